/*
 * Runs in the background to export entries as an XML document and mail it to the user, optionally
 * zipped. The caller sets the two flags, user, configuration and mail texts through the full
 * constructor or the setters before start(). run() asks XML0Bean for the document, wraps it as a
 * single attachment and sends it. Mail is skipped when the sender or SMTP host is empty or offline
 * rules forbid it. A MailException is only logged, while any other failure is logged and answered
 * with an attachment-free error mail.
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
import de.renrorel.bube.xml.business.XML0Bean;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.apache.log4j.Logger;
import org.jdom.Document;

public class XML0ExportThread extends Thread {
	private static final Logger log = Logger.getLogger(XML0ExportThread.class);
	
	/**
	 * The two flags are passed in this order to exportEintraege and are read nowhere else in run.
	 */
	private boolean Bland00 = false;
	private boolean BlandUser = false;
	private UserObject userObject = null;
	private XMLConfigBean xmlConfigBean = null;
	/**
	 * Subject and body of the export mail; the two Error fields serve only the failure mail, and
	 * all four pass through defaultString before sending.
	 */
	private String eMailHeader = null;
	private String eMailBody = null;
	private String eMailHeaderError = null;
	private String eMailBodyError = null;

	/**
	 * Every field starts null or false, so run only warns unless at least userObject and
	 * xmlConfigBean are set afterwards.
	 */
	public XML0ExportThread() {
		super();
		this.reset();
	}

	public XML0ExportThread(boolean bland00, boolean blandUser, UserObject userObject, XMLConfigBean xmlConfigBean, String eMailHeader, String eMailBody, String eMailHeaderError, String eMailBodyError) {
		super();
		this.reset();
		this.Bland00=bland00;
		this.BlandUser=blandUser;
		this.userObject=userObject;
		this.xmlConfigBean=xmlConfigBean;
		this.eMailHeader=eMailHeader;
		this.eMailBody=eMailBody;
		this.eMailHeaderError=eMailHeaderError;
		this.eMailBodyError=eMailBodyError;
	}

	public boolean getBland00(){
		return Bland00;
	}

	public boolean getBlandUser(){
		return BlandUser;
	}

	public UserObject getUserObject() {
		return this.userObject;
	}

	public XMLConfigBean getXMLConfigBean() {
		return this.xmlConfigBean;
	}

	public String getEMailHeader() {
		return eMailHeader;
	}

	public String getEMailBody() {
		return eMailBody;
	}

	public String getEMailHeaderError() {
		return eMailHeaderError;
	}

	public String getEMailBodyError() {
		return eMailBodyError;
	}

	public void setBland00(boolean bland00) {
		this.Bland00 = bland00;
	}

	public void setBlandUser(boolean blandUser) {
		this.BlandUser = blandUser;
	}
	
	public void setUserObject(UserObject userObject) {
		this.userObject=userObject;
	}

	public void setXMLConfigBean(XMLConfigBean xmlConfigBean) {
		this.xmlConfigBean=xmlConfigBean;
	}
	
	public void setEMailHeader(String eMailHeader) {
		this.eMailHeader = eMailHeader;
	}

	public void setEMailBody(String eMailBody) {
		this.eMailBody = eMailBody;
	}

	public void setEMailHeaderError(String eMailHeaderError) {
		this.eMailHeaderError = eMailHeaderError;
	}

	public void setEMailBodyError(String eMailBodyError) {
		this.eMailBodyError = eMailBodyError;
	}

	/**
	 * Puts both flags back to false and every reference to null; if start follows without new
	 * values, run takes the warning branch.
	 */
	public void reset(){
		this.Bland00 = false;
		this.BlandUser = false;
		this.userObject = null;
		this.xmlConfigBean=null;
		this.eMailHeader = null;
		this.eMailBody = null;
		this.eMailHeaderError = null;
		this.eMailBodyError = null;
	}

	/**
	 * Only one mail is sent on success, carrying the whole export as its single attachment.
	 */
	public void run() {
		log.debug("Methodenbeginn");
		// Both objects are dereferenced later, including in the error path, so without them
		// nothing is attempted.
		if(this.userObject!=null && this.xmlConfigBean!=null) {
			XML0Bean xml0Bean = null;
			XMLBean xmlBean = null;
			MailBean mailBean = null;
			ByteArrayOutputStream writerBytes = null;
			FileOpBean fileOpBean = null;
			Date datum = null;
			Document doc = null;
			FileObject attachment = null;
			String filename = null;
			String contentType = null;

			try {
				xml0Bean = new XML0Bean(); 
				xmlBean = new XMLBean();
				mailBean = new MailBean();
				writerBytes = new ByteArrayOutputStream();
				fileOpBean = new FileOpBean();
				datum = new Date();
				
				// A null document means no mail at all, and the method ends normally with the end
				// log.
				doc = xml0Bean.exportEintraege(this.Bland00, this.BlandUser, this.userObject);

				if(doc!=null) {
					// With the constant on, the attachment is export_xml0.xml.zip
					// (application/zip); with it off, it is export_xml0.xml (application/xml).
					if(Constants.CONFIG_DOWNLOADZIPFILE_THREAD) {
						writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), "export_xml0.xml"));
						filename = "export_xml0.xml.zip";
						contentType = "application/zip";
					} else {
						writerBytes.write(xmlBean.convertXMLtoByte(doc));
						filename = "export_xml0.xml";
						contentType = "application/xml";
					}
					if(writerBytes!=null) {
						attachment = new FileObject();
						attachment.setDateiname(filename);
						// The timestamp comes from datum, taken once before the export, formatted
						// as dd.MM.yyyy HH:mm:ss.
						attachment.setErstellungsdatum(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy HH:mm:ss"));
						attachment.setStream(writerBytes);
						attachment.setContentType(contentType);
					}

					if(attachment!=null) {
						if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSenderEmail())) {
							if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSMTPHost())) {
								// Because && binds tighter than ||, this sends when the
								// installation is not offline, or when it is offline and
								// CONFIG_OFFLINE_SENDEMAILS is true.
								if(this.xmlConfigBean.getOfflineVersion()==false || this.xmlConfigBean.getOfflineVersion()==true && Constants.CONFIG_OFFLINE_SENDEMAILS==true) { 
									// The sender address fills both the from list and the sender
									// argument, and the user's Bemail is the only recipient.
									mailBean.sendMail(new String[] {this.xmlConfigBean.getEMailConfigSenderEmail()}, new String[] {this.userObject.getBemail()}, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), this.xmlConfigBean.getEMailConfigSenderEmail(), this.xmlConfigBean.getEMailConfigSMTPHost(), this.xmlConfigBean.getEMailConfigAuthActive(), this.xmlConfigBean.getEMailConfigAuthUsername(), this.xmlConfigBean.getEMailConfigAuthPassword(), this.xmlConfigBean.getEMailConfigMaxSendCount(), this.xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", new FileObject[]{attachment});
								}
							}
						}
					}
				}
			} catch(MailException mex) {
				// When the mail itself failed, no error mail is tried, and the thread ends.
				log.error("Email-Fehler: "+BasicFunktionBean.getExceptionString(mex));
				return;
			} catch(Exception ex) {
				// This covers failures in exportEintraege, the XML-to-byte conversion and zipping.
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				// SendEmail mit Fehlermeldung
				try {
					if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSenderEmail())) {
						if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSMTPHost())) {
							if(this.xmlConfigBean.getOfflineVersion()==false || this.xmlConfigBean.getOfflineVersion()==true && Constants.CONFIG_OFFLINE_SENDEMAILS==true) { 
								// A new MailBean is created because the exception may have come
								// before the one in the try block was assigned.
								mailBean = new MailBean();
								// Sends the Error subject and body with a null attachment array.
								mailBean.sendMail(new String[] {this.xmlConfigBean.getEMailConfigSenderEmail()}, new String[] {this.userObject.getBemail()}, null, BasicFunktionBean.defaultString(eMailHeaderError), BasicFunktionBean.defaultString(eMailBodyError), this.xmlConfigBean.getEMailConfigSenderEmail(), this.xmlConfigBean.getEMailConfigSMTPHost(), this.xmlConfigBean.getEMailConfigAuthActive(), this.xmlConfigBean.getEMailConfigAuthUsername(), this.xmlConfigBean.getEMailConfigAuthPassword(), this.xmlConfigBean.getEMailConfigMaxSendCount(), this.xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
							}
						}
					}
				} catch(Exception ex2) {
					// A failure while sending the error mail is only logged.
					log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex2));
				}
				return;
			}
			// Reached only when the try block finished without an exception.
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter userObject ("+this.userObject+") oder xmlConfigBean ("+this.xmlConfigBean+") nicht korrekt");
		}
	}
}
