/*
 * Runs an XML export on its own thread and mails the result to the user. The constructor or the
 * setters fill in the export flags, record keys, module, user, mail configuration and mail texts.
 * run() hands keys, module, flags and user to XML1Bean to build a JDOM document, turns it into
 * bytes (zipped or plain, chosen by a constant), wraps them in a FileObject and sends it through
 * MailBean. If anything other than a MailException is thrown, a second mail with the error texts
 * and no attachment is tried instead. Fields must be set before start(), because run() reads them
 * on the new thread without synchronisation.
 */
package de.renrorel.bube.thread;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.business.XML1Bean;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.apache.log4j.Logger;
import org.jdom.Document;

/**
 * Thread for the XML export.
 *
 */
public class XML1ExportThread extends Thread {

	private static final Logger log = Logger.getLogger(XML1ExportThread.class);
	
	/**
	 * Record keys passed to XML1Bean.exportEintraege; null skips the export, so run() builds and
	 * sends nothing.
	 */
	private Long[] intkeys = null;
	/**
	 * Module name for the export; if BasicFunktionBean.isNotEmpty rejects it, the export is
	 * skipped as well.
	 */
	private String modul = null;
	/**
	 * Each flag from here down to checkGfaPruef is passed unchanged, in declaration order, to
	 * XML1Bean.exportEintraege; run() reads them nowhere else.
	 */
	private boolean exportStammdaten = false;
	private boolean exportPRTR = false;
	private boolean exportGFA= false;
	private boolean exportPRTRPTaet = false;
	private boolean exportPRTRPFreis = false;
	private boolean exportPRTRPFreisL = false;
	private boolean exportPRTRPFreisW = false;
	private boolean exportPRTRPFreisB = false;
	private boolean exportPRTRPVabw = false;
	private boolean exportPRTRPVabf = false;
	private boolean exportPRTRSchwellwerte = false;
	private boolean exportE11 = false;
	private boolean checkGfaPruef = false;
	/**
	 * Required for run() to do anything; its getBemail() is the only recipient of both the result
	 * mail and the error mail.
	 */
	private UserObject userObject = null;
	/**
	 * Mail settings (sender, SMTP host, authentication, send limits, offline flag); run() does
	 * nothing without it and sends no mail when sender or SMTP host is empty.
	 */
	private XMLConfigBean xmlConfigBean = null;
	/**
	 * Subject and body of the success mail; the two error fields below serve the error mail, and
	 * all four pass through BasicFunktionBean.defaultString before sending.
	 */
	private String eMailHeader = null;
	private String eMailBody = null;
	private String eMailHeaderError = null;
	private String eMailBodyError = null;
	
	/**
	 * Leaves every field at its reset value; the setters must then fill at least userObject and
	 * xmlConfigBean before start(), or run() only logs a warning.
	 */
	public XML1ExportThread() {
		super();
		reset();
	}
	
	public XML1ExportThread(
			Long[] intkeys,
			String modul,
			boolean exportStammdaten, boolean exportPRTR, boolean exportGFA, 
			boolean exportPRTRPTaet, boolean exportPRTRPFreis, boolean exportPRTRPFreisL, boolean exportPRTRPFreisW, boolean exportPRTRPFreisB, boolean exportPRTRPVabw, boolean exportPRTRPVabf,
			boolean exportPRTRSchwellwerte,
			boolean exportE11,
			boolean checkGfaPruef,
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
		this.modul = modul;
		this.exportStammdaten = exportStammdaten;
		this.exportPRTR = exportPRTR;
		this.exportGFA = exportGFA;
		this.exportPRTRPTaet = exportPRTRPTaet;
		this.exportPRTRPFreis = exportPRTRPFreis;
		this.exportPRTRPFreisL = exportPRTRPFreisL;
		this.exportPRTRPFreisW = exportPRTRPFreisW;
		this.exportPRTRPFreisB = exportPRTRPFreisB;
		this.exportPRTRPVabw = exportPRTRPVabw;
		this.exportPRTRPVabf = exportPRTRPVabf;
		this.exportPRTRSchwellwerte = exportPRTRSchwellwerte;
		this.exportE11 = exportE11;
		this.checkGfaPruef = checkGfaPruef;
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
	public boolean getExportStammdaten() { return exportStammdaten; }
	public boolean getExportPRTR() { return exportPRTR; }
	public boolean getExportGFA() { return exportGFA; }
	public boolean getExportPRTRPTaet() { return exportPRTRPTaet; }
	public boolean getExportPRTRPFreis() { return exportPRTRPFreis; }
	public boolean getExportPRTRPFreisL() { return exportPRTRPFreisL; }
	public boolean getExportPRTRPFreisW() { return exportPRTRPFreisW; }
	public boolean getExportPRTRPFreisB() { return exportPRTRPFreisB; }
	public boolean getExportPRTRPVabw() { return exportPRTRPVabw; }
	public boolean getExportPRTRPVabf() { return exportPRTRPVabf; }
	public boolean getExportPRTRSchwellwerte() { return exportPRTRSchwellwerte; }
	public boolean getExportE11() { return exportE11; }
	public boolean getCheckGfaPruef() { return checkGfaPruef; }
	public UserObject getUserObject() { return userObject; }
	public XMLConfigBean getXMLConfigBean() { return xmlConfigBean; }
	public String getEMailHeader() { return eMailHeader; }
	public String getEMailBody() { return eMailBody; }
	public String getEMailHeaderError() { return eMailHeaderError; }
	public String getEMailBodyError() { return eMailBodyError; }
	
	// Setter
	public void setIntkeys(Long[] intkeys) { this.intkeys = intkeys; }
	/**
	 * A setter only takes effect for run() if it is called before start(); a later change has no
	 * visibility guarantee on the running thread, since the fields are not volatile.
	 */
	public void setModul(String modul) { this.modul = modul; }
	public void setExportStammdaten(boolean exportStammdaten) { this.exportStammdaten = exportStammdaten; }
	public void setExportPRTR(boolean exportPRTR) { this.exportPRTR = exportPRTR; }
	public void setExportGFA(boolean exportGFA) { this.exportGFA = exportGFA; }
	public void setExportPRTRPTaet(boolean exportPRTRPTaet) { this.exportPRTRPTaet = exportPRTRPTaet; }
	public void setExportPRTRPFreis(boolean exportPRTRPFreis) { this.exportPRTRPFreis = exportPRTRPFreis; }
	public void setExportPRTRPFreisL(boolean exportPRTRPFreisL) { this.exportPRTRPFreisL = exportPRTRPFreisL; }
	public void setExportPRTRPFreisW(boolean exportPRTRPFreisW) { this.exportPRTRPFreisW = exportPRTRPFreisW; }
	public void setExportPRTRPFreisB(boolean exportPRTRPFreisB) { this.exportPRTRPFreisB = exportPRTRPFreisB; }
	public void setExportPRTRPVabw(boolean exportPRTRPVabw) { this.exportPRTRPVabw = exportPRTRPVabw; }
	public void setExportPRTRPVabf(boolean exportPRTRPVabf) { this.exportPRTRPVabf = exportPRTRPVabf; }
	public void setExportPRTRSchwellwerte(boolean exportPRTRSchwellwerte) { this.exportPRTRSchwellwerte = exportPRTRSchwellwerte; }
	public void setExportE11(boolean exportE11) { this.exportE11 = exportE11; }
	public void setCheckGfaPruef(boolean checkGfaPruef) { this.checkGfaPruef = checkGfaPruef; }
	public void setUserObject(UserObject userObject) { this.userObject = userObject; }
	public void setXMLConfigBean(XMLConfigBean xmlConfigBean) { this.xmlConfigBean = xmlConfigBean; }
	public void setEMailHeader(String eMailHeader) { this.eMailHeader = eMailHeader; }
	public void setEMailBody(String eMailBody) { this.eMailBody = eMailBody; }
	public void setEMailHeaderError(String eMailHeaderError) { this.eMailHeaderError = eMailHeaderError; }
	public void setEMailBodyError(String eMailBodyError) { this.eMailBodyError = eMailBodyError; }
	
	/**
	 * Alle Variablen zuruecksetzen.
	 */
	public void reset() {
		// Restores null references and false flags; after this, run() only logs a warning because
		// userObject and xmlConfigBean are null.
		intkeys = null;
		modul = null;
		exportStammdaten = false;
		exportPRTR = false;
		exportGFA = false;
		exportPRTRPTaet = false;
		exportPRTRPFreis = false;
		exportPRTRPFreisL = false;
		exportPRTRPFreisW = false;
		exportPRTRPFreisB = false;
		exportPRTRPVabw = false;
		exportPRTRPVabf = false;
		exportPRTRSchwellwerte = false;
		exportE11 = false;
		checkGfaPruef = false;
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
		// Both objects are dereferenced in the mail steps and in the error handling, so without
		// them nothing is attempted and only the warning below is logged.
		if (userObject != null && xmlConfigBean != null) {
			try {
				// Klassen vorbereiten
				XML1Bean xml1Bean = new XML1Bean();
				XMLBean xmlBean = new XMLBean();
				MailBean mailBean = new MailBean();
				ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
				FileOpBean fileOpBean = new FileOpBean();
				// Taken once before the export, so the attachment's creation date is the moment
				// run() began, not the moment the document was finished.
				Date datum = new Date();
				
				// Dokument-Objekt erstellen
				Document doc = null;
				FileObject attachment = null;
				String filename = null;
				String contentType = null;
				// With null keys or an empty module, doc stays null and the method ends quietly
				// without any mail, not even an error mail.
				if (intkeys != null && BasicFunktionBean.isNotEmpty(modul)) {
					// XML-Erstellung
					doc = xml1Bean.exportEintraege(intkeys, modul,
							exportStammdaten, exportPRTR, exportGFA, 
							exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf,
							exportPRTRSchwellwerte,
							exportE11,
							checkGfaPruef,
							userObject);
				}
				if (doc != null) {
					// Als Byte-Objekt schreiben
					if (Constants.CONFIG_DOWNLOADZIPFILE_THREAD) {
						// With the zip constant set, the XML bytes are packed by
						// FileOpBean.packZipFile under the name export_xml1.xml, and the
						// attachment becomes export_xml1.xml.zip with type application/zip;
						// otherwise the raw bytes go out as export_xml1.xml with type
						// application/xml.
						writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), "export_xml1.xml"));
						filename = "export_xml1.xml.zip";
						contentType = "application/zip";
					} else {
						writerBytes.write(xmlBean.convertXMLtoByte(doc));
						filename = "export_xml1.xml";
						contentType = "application/xml";
					}
					
					// FileObject vorbereiten
					if (writerBytes != null) {
						attachment = new FileObject();
						attachment.setDateiname(filename);
						// Formats datum as day.month.year hours:minutes:seconds on the 24-hour
						// clock.
						attachment.setErstellungsdatum(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy HH:mm:ss"));
						attachment.setStream(writerBytes);
						attachment.setContentType(contentType);
					}

					// Sending needs both a sender address and an SMTP host, otherwise the built
					// export is silently dropped. The inner offline test reduces to "online, or
					// offline with Constants.CONFIG_OFFLINE_SENDEMAILS set": offline with that
					// constant false sends nothing, while online sends whatever the constant says.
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
				// Only this clause handles a MailException, so a failed result mail is just logged
				// and no error mail is tried.
				log.error("Email-Fehler: " + BasicFunktionBean.getExceptionString(mex));
				return;
			} catch (Exception ex) {
				// Any other failure, for example in the export or the byte conversion, is logged
				// and then reported to the user with the error texts and no attachment, under the
				// same sender, host and offline conditions as the success mail.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// A failure of the error mail itself, a MailException included, is caught here and
				// only logged, so no exception leaves this handler.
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
			}
			// Reached only when the try block completes normally, which includes the case where
			// nothing was exported or mailed.
			log.debug("Methodenende");
		} else {
			// String concatenation prints a missing object as "null", which shows which of the two
			// was absent.
			log.warn("Methodenparameter userObject (" + userObject + ") oder xmlConfigBean (" + xmlConfigBean + ") nicht korrekt");
		}
	}
}
