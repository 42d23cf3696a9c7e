/*
 * Runs the second XML export on its own thread and mails the result to the user as a zip. run()
 * lets XML2Bean write a zip file from keys, module, resource and export paths, configuration and
 * user. It reads that file fully into memory, attaches it as export_xml2.zip and sends it through
 * MailBean. Other failures trigger an error mail without attachment, while a MailException is only
 * logged. A finally block deletes the zip file on every path out of the try, and fields must be
 * set before start() to be seen by run().
 */
package de.renrorel.bube.thread;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.business.XML2Bean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Thread for the XML export.
 *
 */
public class XML2ExportThread extends Thread {

	private static final Logger log = Logger.getLogger(XML2ExportThread.class);
	
	/**
	 * Record keys for XML2Bean.exportEintraege; null, like an empty modul, skips the export and
	 * all mail.
	 */
	private Long[] intkeys = null;
	private String modul = null;
	private UserObject userObject = null;
	private XMLConfigBean xmlConfigBean = null;
	private String eMailHeader = null;
	private String eMailBody = null;
	private String eMailHeaderError = null;
	private String eMailBodyError = null;
	/**
	 * Both paths go unchanged to XML2Bean. Only the argument constructor sets them: they have no
	 * accessors and reset() leaves them alone.
	 */
	private String resourcePath = null;
	private String exportPath = null;
	
	/**
	 * Starts empty, and since resourcePath and exportPath cannot be set afterwards, an export from
	 * such an instance gets null paths.
	 */
	public XML2ExportThread() {
		super();
		reset();
	}
	
	public XML2ExportThread(
			Long[] intkeys,
			String resourcePath,
			String exportPath,
			String modul,
			UserObject userObject,
			XMLConfigBean xmlConfigBean,
			String eMailHeader,
			String eMailBody,
			String eMailHeaderError,
			String eMailBodyError
			) {
		super();
		reset();
		this.intkeys = intkeys;
		this.resourcePath = resourcePath;
		this.exportPath = exportPath;
		this.modul = modul;
		this.userObject = userObject;
		this.xmlConfigBean = xmlConfigBean;
		this.eMailHeader = eMailHeader;
		this.eMailBody = eMailBody;
		this.eMailHeaderError = eMailHeaderError;
		this.eMailBodyError = eMailBodyError;
	}
	
	// Getter
	public Long[] getIntkeys() { return intkeys; }
	public String getModul() { return modul; }
	public UserObject getUserObject() { return userObject; }
	public XMLConfigBean getXMLConfigBean() { return xmlConfigBean; }
	public String getEMailHeader() { return eMailHeader; }
	public String getEMailBody() { return eMailBody; }
	public String getEMailHeaderError() { return eMailHeaderError; }
	public String getEMailBodyError() { return eMailBodyError; }
	
	// Setter
	public void setIntkeys(Long[] intkeys) { this.intkeys = intkeys; }
	public void setModul(String modul) { this.modul = modul; }
	public void setUserObject(UserObject userObject) { this.userObject = userObject; }
	public void setXMLConfigBean(XMLConfigBean xmlConfigBean) { this.xmlConfigBean = xmlConfigBean; }
	public void setEMailHeader(String eMailHeader) { this.eMailHeader = eMailHeader; }
	public void setEMailBody(String eMailBody) { this.eMailBody = eMailBody; }
	public void setEMailHeaderError(String eMailHeaderError) { this.eMailHeaderError = eMailHeaderError; }
	public void setEMailBodyError(String eMailBodyError) { this.eMailBodyError = eMailBodyError; }
	
	/**
	 * Variablen zuruecksetzen (ohne resourcePath und exportPath).
	 */
	public void reset() {
		intkeys = null;
		modul = null;
		userObject = null;
		xmlConfigBean = null;
		eMailHeader = null;
		eMailBody = null;
		eMailHeaderError = null;
		eMailBodyError = null;
	}
	
	/**
	 * Start des Threads.
	 * 
	 */
	public void run() {
		log.debug("Methodenbeginn");
		// Declared outside the try so the finally block can reach it; it stays null when no export
		// ran, and then nothing is deleted.
		File zipFile = null;
		if (userObject != null && xmlConfigBean != null) {
			try {
				// Klassen vorbereiten
				XML2Bean xml2Bean = new XML2Bean();
				MailBean mailBean = new MailBean();
				ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
				Date datum = new Date();
				
				// Dokument-Objekt erstellen
				FileObject attachment = null;
				String filename = null;
				String contentType = null;
				// The bean receives the configuration through getXMLConfigBean(), which is the
				// same object as the field; a null result means no attachment and no mail.
				if (intkeys != null && BasicFunktionBean.isNotEmpty(modul)) {
					// XML-Erstellung
					zipFile = xml2Bean.exportEintraege(intkeys, resourcePath, exportPath, modul, getXMLConfigBean(), userObject);
				}
				// The whole zip is copied into memory here, so the attachment no longer depends on
				// the file that finally deletes.
				if (zipFile != null) {
					// Als Byte-Objekt schreiben
					writerBytes.write(FileUtils.readFileToByteArray(zipFile));
					filename = "export_xml2.zip";
					contentType = "application/zip";
					
					// FileObject vorbereiten
					if (writerBytes != null) {
						attachment = new FileObject();
						attachment.setDateiname(filename);
						// Formats datum, taken at the start of run(), as day.month.year
						// hours:minutes:seconds on the 24-hour clock.
						attachment.setErstellungsdatum(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy HH:mm:ss"));
						attachment.setStream(writerBytes);
						attachment.setContentType(contentType);
					}

					// Sending needs sender address and SMTP host, and then either online mode or,
					// when offline, Constants.CONFIG_OFFLINE_SENDEMAILS set; otherwise the zip is
					// built and then deleted unsent.
					if (attachment != null
							&& BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
							&& BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())) {
						// Offline-Modus
						if (!xmlConfigBean.getOfflineVersion() || (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) {
							// E-Mail versenden
							mailBean.sendMail(
									new String[] { xmlConfigBean.getEMailConfigSenderEmail() },
									new String[] { userObject.getBemail() },
									null,
									BasicFunktionBean.defaultString(eMailHeader),
									BasicFunktionBean.defaultString(eMailBody),
									xmlConfigBean.getEMailConfigSenderEmail(),
									xmlConfigBean.getEMailConfigSMTPHost(),
									xmlConfigBean.getEMailConfigAuthActive(),
									xmlConfigBean.getEMailConfigAuthUsername(),
									xmlConfigBean.getEMailConfigAuthPassword(),
									xmlConfigBean.getEMailConfigMaxSendCount(),
									xmlConfigBean.getEMailConfigMaxSendWait(),
									"UTF-8",
									new FileObject[] { attachment });
						}
					}
				}
			} catch (MailException mex) {
				// A failed result mail is only logged, with no error mail after it, and finally
				// still deletes the zip.
				log.error("Email-Fehler: " + BasicFunktionBean.getExceptionString(mex));
				return;
			} catch (Exception ex) {
				// Other failures are logged and reported with the error texts and no attachment
				// under the same mail conditions; the deletion in finally still runs after this
				// return.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())) {
						// Offline-Modus
						if (!xmlConfigBean.getOfflineVersion() || (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) {
							// E-Mail erstellen
							MailBean mailBean = new MailBean();
							
							// E-Mail versenden
							mailBean.sendMail(
									new String[] { xmlConfigBean.getEMailConfigSenderEmail() },
									new String[] { userObject.getBemail() },
									null,
									BasicFunktionBean.defaultString(eMailHeaderError),
									BasicFunktionBean.defaultString(eMailBodyError),
									xmlConfigBean.getEMailConfigSenderEmail(),
									xmlConfigBean.getEMailConfigSMTPHost(),
									xmlConfigBean.getEMailConfigAuthActive(),
									xmlConfigBean.getEMailConfigAuthUsername(),
									xmlConfigBean.getEMailConfigAuthPassword(),
									xmlConfigBean.getEMailConfigMaxSendCount(),
									xmlConfigBean.getEMailConfigMaxSendWait(),
									"UTF-8",
									null);
						}
					}
				} catch (Exception ex2) {
					log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex2));
				}
				return;
			} finally {
				// Temp.Datei loeschen
				try {
					if (zipFile != null) {
						// Runs after every path out of the try, including the returns in the catch
						// blocks; if forceDelete throws an IOException, it is only logged.
						FileUtils.forceDelete(zipFile);
					}
				} catch (IOException ioe) {
					log.error("Fehler beim Löschen der Datei '" + zipFile.getAbsolutePath() + "'.");
				}
			}
			// Reached only when the try completes normally, after the zip file has already been
			// deleted.
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder xmlConfigBean (" + xmlConfigBean + ") nicht korrekt");
		}
	}
}
