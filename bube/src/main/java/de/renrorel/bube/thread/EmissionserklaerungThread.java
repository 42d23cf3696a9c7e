/*
 * Runs in the background to build an XML document for one record key, user and version and mail it
 * to the user's address. It can send two mails: first the raw XML, if enabled, then a PDF rendered
 * from the same document with an XSL stylesheet. The caller fills the fields through the full
 * constructor or the setters before start(); run() only reads them. A global constant decides
 * whether each attachment is zipped. A MailException is only logged, while any other failure is
 * logged and answered with an error mail that has no attachment.
 */
package de.renrorel.bube.thread;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.report.EmissionserklaerungReport;
import de.renrorel.bube.util.Constants;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.jdom.Document;

/**
 * Inputs live in fields because Thread.run takes no parameters, so every setter call must happen
 * before start() for run to see the value.
 */
public class EmissionserklaerungThread extends Thread {
	private static final Logger log = Logger.getLogger(EmissionserklaerungThread.class);
	private static final String XSLFILE_EMISSIONSERKLAERUNG = "Emissionserklaerung.xsl";
	/**
	 * Passed to generateXML unchecked; run null-checks only userObject and xmlConfigBean.
	 */
	private Long intkey = null;
	private String version = null;
	/**
	 * Directory of the stylesheet, joined as reportPath + "/" + XSLFILE_EMISSIONSERKLAERUNG, so
	 * "reports" gives "reports/Emissionserklaerung.xsl".
	 */
	private String reportPath = null;
	private UserObject userObject = null;
	private XMLConfigBean xmlConfigBean = null;
	/**
	 * Subject and body of both success mails; the two Error fields are used only for the failure
	 * mail, and all four pass through defaultString before sending.
	 */
	private String eMailHeader = null;
	private String eMailBody = null;
	private String eMailHeaderError = null;
	private String eMailBodyError = null;

	/**
	 * With this constructor every field stays null, so run only logs a warning unless the setters
	 * supply at least userObject and xmlConfigBean.
	 */
	public EmissionserklaerungThread() {
		super();
		this.reset();
	}

	public EmissionserklaerungThread(Long intkey, String version, String reportPath, UserObject userObject, XMLConfigBean xmlConfigBean, String eMailHeader, String eMailBody, String eMailHeaderError, String eMailBodyError) {
		super();
		this.reset();
		this.intkey=intkey;
		this.version=version;
		this.reportPath=reportPath;
		this.userObject=userObject;
		this.xmlConfigBean=xmlConfigBean;
		this.eMailHeader=eMailHeader;
		this.eMailBody=eMailBody;
		this.eMailHeaderError=eMailHeaderError;
		this.eMailBodyError=eMailBodyError;
	}

	public Long getIntkey() {
		return intkey;
	}

	public String getVersion() {
		return version;
	}

	public String getReportPath() {
		return reportPath;
	}

	public UserObject getUserObject() {
		return userObject;
	}

	public XMLConfigBean getXMLConfigBean() {
		return xmlConfigBean;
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
	
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setReportPath(String reportPath) {
		this.reportPath = reportPath;
	}

	public void setUserObject(UserObject userObject) {
		this.userObject = userObject;
	}

	public void setXMLConfigBean(XMLConfigBean xmlConfigBean) {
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
	 * Puts every input back to null; if start follows without new values, run takes the warning
	 * branch.
	 */
	public void reset() {
		this.intkey = null;
		this.version = null;
		this.reportPath = null;
		this.userObject = null;
		this.xmlConfigBean=null;
		this.eMailHeader = null;
		this.eMailBody = null;
		this.eMailHeaderError = null;
		this.eMailBodyError = null;
	}

	/**
	 * The XML mail, when enabled, is sent before the PDF is rendered, and both use the same
	 * subject and body. With CONFIG_SENDEMISSIONSERKLAERUNGXML and CONFIG_DOWNLOADZIPFILE_THREAD
	 * both true, the user gets emissionserklaerung.xml.zip and then emissionserklaerung.pdf.zip in
	 * two separate mails.
	 */
	public void run() {
		log.debug("Methodenbeginn");
		// Both objects are dereferenced throughout, including in the error path, so without them
		// nothing is attempted.
		if(this.userObject!=null && this.xmlConfigBean!=null) {
			EmissionserklaerungReport emissionserklaerungReport = null;
			FOPTransformerBean fopTransformerBean = null;
			MailBean mailBean = null;
			ByteArrayOutputStream writerBytes = null;
			FileOpBean fileOpBean = null;
			XMLBean xmlBean = null;
			Date datum = null;
			ByteArrayOutputStream out = null;
			Document doc = null;
			FileObject attachment = null;
			String filename = null;
			String contentType = null;
			FileObject fileObject = null;
			
			try {
				emissionserklaerungReport = new EmissionserklaerungReport();
				fopTransformerBean = new FOPTransformerBean();
				mailBean = new MailBean();
				writerBytes = new ByteArrayOutputStream();
				fileOpBean = new FileOpBean();
				xmlBean = new XMLBean();
				datum = new Date();
				
				// A null document skips both mails, and the method ends normally with the end log.
				doc = emissionserklaerungReport.generateXML(this.intkey, this.userObject, this.version, null);

				if(doc!=null) {
					// With this flag off, only the PDF mail can go out.
					if(Constants.CONFIG_SENDEMISSIONSERKLAERUNGXML) {
						if(Constants.CONFIG_DOWNLOADZIPFILE_THREAD) {
							// The XML bytes and the name emissionserklaerung.xml go to
							// packZipFile, whose result becomes the attachment content.
							writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), "emissionserklaerung.xml"));
							filename = "emissionserklaerung.xml.zip";
							contentType = "application/zip";
						} else {
							writerBytes.write(xmlBean.convertXMLtoByte(doc));
							filename = "emissionserklaerung.xml";
							contentType = "application/xml";
						}
						if(writerBytes!=null) {
							attachment = new FileObject();
							attachment.setDateiname(filename);
							// datum is taken once before generation, so both attachments carry the
							// same timestamp in the pattern dd.MM.yyyy HH:mm:ss.
							attachment.setErstellungsdatum(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy HH:mm:ss"));
							attachment.setStream(writerBytes);
							attachment.setContentType(contentType);
						}

						if(attachment!=null) {
							// Mail is attempted only when both the sender address and the SMTP
							// host are non-empty; otherwise the step is skipped silently.
							if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSenderEmail())) {
								if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSMTPHost())) {
									// Because && binds tighter than ||, this sends when the
									// installation is not offline, or when it is offline and
									// CONFIG_OFFLINE_SENDEMAILS allows it.
									if(this.xmlConfigBean.getOfflineVersion()==false || this.xmlConfigBean.getOfflineVersion()==true && Constants.CONFIG_OFFLINE_SENDEMAILS==true) {
										// The sender address fills both the from list and the
										// sender argument, and the user's Bemail is the sole
										// recipient. A MailException thrown here jumps to the
										// first catch, so the PDF step does not run.
										mailBean.sendMail(new String[] {this.xmlConfigBean.getEMailConfigSenderEmail()}, new String[] {this.userObject.getBemail()}, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), this.xmlConfigBean.getEMailConfigSenderEmail(), this.xmlConfigBean.getEMailConfigSMTPHost(), this.xmlConfigBean.getEMailConfigAuthActive(), this.xmlConfigBean.getEMailConfigAuthUsername(), this.xmlConfigBean.getEMailConfigAuthPassword(), this.xmlConfigBean.getEMailConfigMaxSendCount(), this.xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", new FileObject[]{attachment});
									}
								}
							}
						}
					}


					// In this mode the PDF is rendered to a file of its own, read back into memory, and
					// then removed.
					if(Constants.CONFIG_SAVEFILETOTEMPDIR) {
						fileObject = new FileObject();
						out = new ByteArrayOutputStream();
						// The random UUID gives each run its own file name, so threads running at
						// the same time do not share a file.
						fileObject.setSpeicherort("/home/bube/temp/Emissionserklaerung_" + UUID.randomUUID() + ".pdf");
						// The delete location is set to the same path before the object is handed
						// to deleteFile.
						fileObject.setLoeschort(fileObject.getSpeicherort());
						fopTransformerBean.makeTransformPDF(this.reportPath+"/"+XSLFILE_EMISSIONSERKLAERUNG, doc, "UTF-8", fileObject, false);
						out.write(fileOpBean.readFile(fileObject.getSpeicherort()));
						fileOpBean.deleteFile(fileObject);
					} else {
						// This mode keeps the PDF in memory; a null return skips the PDF mail.
						out = fopTransformerBean.makeTransformPDF(this.reportPath+"/"+XSLFILE_EMISSIONSERKLAERUNG, doc, "UTF-8", false, false);
					}


					if(out!=null) {
						// fresh buffer so the PDF attachment does not contain the XML bytes
						writerBytes = new ByteArrayOutputStream();
						if(Constants.CONFIG_DOWNLOADZIPFILE_THREAD) {
							writerBytes.write(fileOpBean.packZipFile(out.toByteArray(),"emissionserklaerung.pdf"));
							filename = "emissionserklaerung.pdf.zip";
							contentType = "application/zip";
						} else {
							writerBytes.write(out.toByteArray());
							filename = "emissionserklaerung.pdf";
							contentType = "application/pdf";
						}
						if(writerBytes!=null) {
							attachment = new FileObject();
							attachment.setDateiname(filename);
							attachment.setErstellungsdatum(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy HH:mm:ss"));
							attachment.setStream(writerBytes);
							attachment.setContentType(contentType);
						}

						if(attachment!=null) {
							if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSenderEmail())) {
								if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSMTPHost())) {
									if(this.xmlConfigBean.getOfflineVersion()==false || this.xmlConfigBean.getOfflineVersion()==true && Constants.CONFIG_OFFLINE_SENDEMAILS==true) {
										mailBean.sendMail(new String[] {this.xmlConfigBean.getEMailConfigSenderEmail()}, new String[] {this.userObject.getBemail()}, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), this.xmlConfigBean.getEMailConfigSenderEmail(), this.xmlConfigBean.getEMailConfigSMTPHost(), this.xmlConfigBean.getEMailConfigAuthActive(), this.xmlConfigBean.getEMailConfigAuthUsername(), this.xmlConfigBean.getEMailConfigAuthPassword(), this.xmlConfigBean.getEMailConfigMaxSendCount(), this.xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", new FileObject[]{attachment});
									}
								}
							}
						}
					}
				}
			} catch(MailException mex) {
				// A failed mail gets no error mail in return, and the thread simply ends.
				log.error("Email-Fehler: "+BasicFunktionBean.getExceptionString(mex));
				return;
			} catch(Exception ex) {
				// This covers failures in XML generation, conversion, zipping, the PDF transform
				// and file reading or deleting.
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				// SendEmail mit Fehlermeldung
				try {
					if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSenderEmail())) {
						if(BasicFunktionBean.isNotEmpty(this.xmlConfigBean.getEMailConfigSMTPHost())) {
							if(this.xmlConfigBean.getOfflineVersion()==false || this.xmlConfigBean.getOfflineVersion()==true && Constants.CONFIG_OFFLINE_SENDEMAILS==true) {
								// A new MailBean is created because this path can also be reached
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
