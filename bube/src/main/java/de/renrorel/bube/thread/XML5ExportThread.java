/*
 * Builds an XML export of selected entries on a background thread and mails the result to the
 * user. The constructor or setters fill the fields before start(). run() then has XML5Bean build a
 * JDOM document from the keys and turns it into bytes, zipped or plain depending on a constant. It
 * wraps those bytes in a FileObject and sends them to the user's address through MailBean. If a
 * step other than sending mail throws, a second mail with the error subject and body and no
 * attachment goes out instead.
 */
package de.renrorel.bube.thread;

import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.business.XML5Bean;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.Logger;

/**
 * Every field should be set before start(), because run reads them without locking and only writes
 * made before start() are guaranteed visible to the new thread.
 */
public class XML5ExportThread extends Thread {

	private static final Logger log = Logger.getLogger(XML5ExportThread.class);
	
	/**
	 * Keys of the entries handed to exportEintraege; when null, no document is built and the
	 * thread sends no mail at all.
	 */
	private java.lang.Long[] intkeys = null;
	private String modul = null;
	private boolean checkGfaPruef = false;
	/**
	 * Supplies the single recipient address through getBemail(); if it or xmlConfigBean is null,
	 * run only logs a warning.
	 */
	private de.renrorel.bube.object.UserObject userObject = null;
	private de.renrorel.bube.commons.business.XMLConfigBean xmlConfigBean = null;
	/**
	 * Subject and body of the success mail; the two fields ending in Error are used only for the
	 * failure mail.
	 */
	private String eMailHeader = null;
	private String eMailBody = null;
	private String eMailHeaderError = null;
	private String eMailBodyError = null;
	/**
	 * Target path passed unchanged to exportEintraege.
	 */
	private String exportPath = null;
	
	public XML5ExportThread() {
		super();
		reset();
	}
	
	public XML5ExportThread(java.lang.Long[] intkeys
						   ,String exportPath
						   ,String modul
        				   ,boolean checkGfaPruef
        				   ,de.renrorel.bube.object.	UserObject userObject
        				   ,de.renrorel.bube.commons.business.XMLConfigBean xmlConfigBean
        				   ,String eMailHeader
        				   ,String eMailBody
        				   ,String eMailHeaderError
        				   ,String eMailBodyError) {
		super();
		reset();
		this.intkeys = intkeys;
		this.exportPath = exportPath;
		this.modul = modul;
		this.checkGfaPruef = checkGfaPruef;
		this.userObject = userObject;
		this.xmlConfigBean = xmlConfigBean;
		this.eMailHeader = eMailHeader;
		this.eMailBody = eMailBody;
		this.eMailHeaderError = eMailHeaderError;
		this.eMailBodyError = eMailBodyError;
	}
	
	public java.lang.Long[] getIntkeys() {
		return this.intkeys;
	}
	public String getModul() {
		return this.modul;
	}
	public boolean getCheckGfaPruef() {
		return this.checkGfaPruef;
	}
	public de.renrorel.bube.object.UserObject getUserObject() {
		return this.userObject;
	}
	public de.renrorel.bube.commons.business.XMLConfigBean getXMLConfigBean() {
		return this.xmlConfigBean;
	}
	public String getEMailHeader() {
		return this.eMailHeader;
	}
	public String getEMailBody() {
		return this.eMailBody;
	}
	public String getEMailHeaderError() {
		return this.eMailHeaderError;
	}
	public String getEMailBodyError() {
		return this.eMailBodyError;
	}
	
	public void setIntkeys(java.lang.Long[] intkeys) {
		this.intkeys = intkeys;
	}
	public void setModul(String modul) {
		this.modul = modul;
	}
	public void setCheckGfaPruef(boolean checkGfaPruef) {
		this.checkGfaPruef = checkGfaPruef;
	}
	public void setUserObject(de.renrorel.bube.object.UserObject userObject) {
		this.userObject = userObject;
	}
	public void setXMLConfigBean(de.renrorel.bube.commons.business.XMLConfigBean xmlConfigBean) {
		this.xmlConfigBean = xmlConfigBean;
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
	 * Restores the defaults of every field except exportPath, which it leaves untouched.
	 */
	public void reset() {
		intkeys = null;
		modul = null;
		checkGfaPruef = false;
		userObject = null;
		xmlConfigBean = null;
		eMailHeader = null;
		eMailBody = null;
		eMailHeaderError = null;
		eMailBodyError = null;
	}
	
	public void run() {
		log.debug("Methodenbeginn");
		// The whole try statement is the body of this if, so the else below belongs to it: a
		// missing user or config logs a warning and returns without mailing.
		if (userObject != null
		&&  xmlConfigBean != null) try {
			XML5Bean xml5Bean = new XML5Bean();
			XMLBean xmlBean = new XMLBean();
			MailBean mailBean = new MailBean();
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			// Taken once when run starts and stored on the attachment as its creation time in
			// dd.MM.yyyy HH:mm:ss form.
			java.util.Date datum = new java.util.Date();
			org.jdom.Document doc = null;
			FileObject attachment = null;
			String filename = null;
			String contentType = null;

			// With no keys or an empty modul, doc stays null, the mailing block is skipped and the
			// thread ends without any mail, not even the error mail.
			if (intkeys != null
			&&  BasicFunktionBean.isNotEmpty(modul)) {
				doc = xml5Bean.exportEintraege(intkeys
											  ,exportPath
											  ,modul
		  	    	  						  ,xmlConfigBean
				               				  ,checkGfaPruef
		  	    	  						  	  ,userObject	);
			}
			if (doc != null) {
				// With the constant true, the XML bytes are zipped under the entry name
				// export_uba_xml1.xml and sent as export_uba_xml1.xml.zip with application/zip;
				// otherwise the raw bytes go out as export_uba_xml1.xml with application/xml.
				if (Constants.CONFIG_DOWNLOADZIPFILE_THREAD) {
					writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), "export_uba_xml1.xml"));
					filename = "export_uba_xml1.xml.zip";
					contentType = "application/zip";
				}
				else {
					writerBytes.write(xmlBean.convertXMLtoByte(doc));
					filename = "export_uba_xml1.xml";
					contentType = "application/xml";
				}
			    if (writerBytes != null) {
			    	attachment= new FileObject();
			    	attachment.setDateiname(filename);
			    	attachment.setErstellungsdatum(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy HH:mm:ss"));
			    	attachment.setStream(writerBytes);
			    	attachment.setContentType(contentType);
			    }
			    // Mail is sent only when both sender and SMTP host are configured and the
			    // installation is either online or offline with CONFIG_OFFLINE_SENDEMAILS set;
			    // otherwise the built export is dropped without a log entry.
			    if (attachment != null
			    &&  BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
		        &&  BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
		        &&  (!xmlConfigBean.getOfflineVersion()
		            ||   (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS) )) {
		    	    // The configured sender address is passed twice, once in the first array and
		    	    // once on its own; the user's address is the only entry in the second array,
		    	    // and the third argument is null.
		    	    mailBean.sendMail(new String[] {xmlConfigBean.getEMailConfigSenderEmail()}
		           	    	  	     ,new String[] {userObject.getBemail()}
		           	    	  	     ,null
		           	    	  	     ,BasicFunktionBean.defaultString(eMailHeader)
		           	    	  	     ,BasicFunktionBean.defaultString(eMailBody)
		           	    	  	     ,xmlConfigBean.getEMailConfigSenderEmail()
		           	    	  	     ,xmlConfigBean.getEMailConfigSMTPHost()
		           	    	  	     ,xmlConfigBean.getEMailConfigAuthActive()
		           	    	  	     ,xmlConfigBean.getEMailConfigAuthUsername()
		           	    	  	     ,xmlConfigBean.getEMailConfigAuthPassword()
		           	    	  	     ,xmlConfigBean.getEMailConfigMaxSendCount()
		           	    	  	     ,xmlConfigBean.getEMailConfigMaxSendWait()
		           	    	  	     ,"UTF-8"
		           	    	  	     ,new FileObject[] {attachment}	);
			    }
			}
		} catch(MailException mex) {
			// A failure while sending the success mail ends here, so it never triggers the error
			// mail; this catch must stay ahead of the general Exception catch.
			log.error("Email-Fehler: " + BasicFunktionBean.getExceptionString(mex));
			return;
		} catch(Exception ex) {
			// Any other failure, for example in exportEintraege or while zipping, sends the error
			// subject and body under the same configuration test as the success mail, with null
			// where the attachments go.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
			    if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
			    &&  BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
			    &&  (!xmlConfigBean.getOfflineVersion()
			    	||   (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS) )) {
				    MailBean mailBean = new MailBean();
		    	    mailBean.sendMail(new String[] {xmlConfigBean.getEMailConfigSenderEmail()}
		           	    	  	     ,new String[] {userObject.getBemail()}
		           	    	  	     ,null
		           	    	  	     ,BasicFunktionBean.defaultString(eMailHeaderError)
		           	    	  	     ,BasicFunktionBean.defaultString(eMailBodyError)
		           	    	  	     ,xmlConfigBean.getEMailConfigSenderEmail()
		           	    	  	     ,xmlConfigBean.getEMailConfigSMTPHost()
		           	    	  	     ,xmlConfigBean.getEMailConfigAuthActive()
		           	    	  	     ,xmlConfigBean.getEMailConfigAuthUsername()
		           	    	  	     ,xmlConfigBean.getEMailConfigAuthPassword()
		           	    	  	     ,xmlConfigBean.getEMailConfigMaxSendCount()
		           	    	  	     ,xmlConfigBean.getEMailConfigMaxSendWait()
		           	    	  	     ,"UTF-8"
		           	    	  	     ,null	);
			    }
			} catch (Exception ex2) {
				// A failure of the error mail itself is only logged, so the thread still ends
				// without throwing.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex2));
			}
			return;
		}
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder xmlConfigBean ("+xmlConfigBean+") nicht korrekt");
			return;
		}
		// Reached only when the try block finishes without an exception, since every catch and the
		// else branch return early.
		log.debug("Methodenende");
	}	
}
