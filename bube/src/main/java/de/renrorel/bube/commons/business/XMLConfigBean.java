/*
 * Holds application settings for user logging, an offline flag, e-mail sending, an SFTP connection
 * and export and notification targets, and fills them from an XML file. Every constructor first
 * calls reset to set the defaults. The path constructors then call load, which resets again, works
 * out the file name, reads the document through XMLBean and copies each element it finds into its
 * field through the matching setter. Each element is looked up on its own, so a missing element or
 * section leaves only that field at its default and does not stop the load. Callers can change any
 * value afterwards through the setters, which store what they are given without checks.
 */
package de.renrorel.bube.commons.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

/**
 * Eine Business-Bean, welches Konfigurationsparameter enthält.
 * 
 */
public class XMLConfigBean implements Serializable{

    /**
     * Fixed value, so serialized instances stay readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1415700578137081758L;

    /**
     * Static, so all instances share it and it is not written when an instance is serialized.
     */
    private static final Logger log = Logger.getLogger(XMLConfigBean.class);
    
    public static final String CLASS_KEY = "XMLConfigBean";
    /**
     * Default file name that load appends to a directory when pathWithFilename is false; for path
     * "/opt/conf" it reads "/opt/conf/commons_config.xml".
     */
    public static final String XMLCONFIG = "commons_config.xml";

    // Variablen
    private boolean userLoggingActive = false;
    private String userLoggingFile = null;
    private boolean offlineVersion = false;
    private String eMailConfigSMTPHost = null;
    private boolean eMailConfigAuthActive = false;
    private String eMailConfigAuthUsername = null;
    private String eMailConfigAuthPassword = null;
    private String eMailConfigSenderEmail = null;
    /**
     * Starts at 1, and load never stores a value below 1, so readers can rely on at least 1 unless
     * a caller sets something else through the setter.
     */
    private int eMailConfigMaxSendCount = 1;
    /**
     * Starts at 0, and load stores either a value of at least 1 or 0, never a negative number.
     */
    private long eMailConfigMaxSendWait = 0;
    private String sftpConfigHostname = null;
    private String sftpConfigPort = null;
    private String sftpConfigUsername = null;
    private String sftpConfigPassword = null;
    private String sftpConfigRemotePath = null;
    private String ubaFreigabeExportDirectory = null;
    private String ubaFreigabeEmailAddressPRTR = null;
    private String ubaFreigabeEmailAddressGFA = null;
    
    // Konstruktor
    public XMLConfigBean() {
    	super();
    	
    	// Sets only the defaults; nothing is read from a file until load is called.
    	this.reset();
    }
    
    // Konstruktor
    public XMLConfigBean(String path) {
    	super();
    	
    	// Defaults are set before load, so the object holds defined values even if load fails
    	// early; load itself resets again after its parameter check.
    	this.reset();
    	
    	try {
    		// Treats path as a directory and reads commons_config.xml inside it.
    		this.load(path, false); 
		}
		catch (Exception e) {
			// Any failure, including an empty path or a file that cannot be read, is printed to
			// standard error and not rethrown, so the constructor returns normally with defaults
			// for every setting not assigned before the failure.
			e.printStackTrace();
		}
    }
    
    // Konstruktor
    public XMLConfigBean(String path, boolean pathWithFilename) {
    	super();
    	
    	this.reset();
    	
    	try {
    		// With pathWithFilename true, path is used as the complete file name; with false it is
    		// treated as a directory, as in the one-argument constructor.
    		this.load(path, pathWithFilename); 
		}
		catch (Exception e) {
			// As in the one-argument constructor, the error is only printed and the caller gets no
			// exception.
			e.printStackTrace();
		}
    }
    
    //*********************************************************************************************
    // Get-Methoden
    //*********************************************************************************************
    public boolean getUserLoggingActive() {
    	return this.userLoggingActive;
    }
    public String getUserLoggingFile() {
    	return this.userLoggingFile;
    }
    public boolean getOfflineVersion() {
    	return this.offlineVersion;
    }
    public String getEMailConfigSMTPHost() {
    	return this.eMailConfigSMTPHost;
    }
    public boolean getEMailConfigAuthActive() {
    	return this.eMailConfigAuthActive;
    }
    public String getEMailConfigAuthUsername() {
    	return this.eMailConfigAuthUsername;
    }
    public String getEMailConfigAuthPassword() {
    	return this.eMailConfigAuthPassword;
    }
    public String getEMailConfigSenderEmail() {
    	return this.eMailConfigSenderEmail;
    }
    public int getEMailConfigMaxSendCount() {
    	return this.eMailConfigMaxSendCount;
    }
    public long getEMailConfigMaxSendWait() {
    	return this.eMailConfigMaxSendWait;
    }
    public String getSftpConfigHostname() {
    	return this.sftpConfigHostname;
    }
    public String getSftpConfigPort() {
    	return this.sftpConfigPort;
    }
    public String getSftpConfigUsername() {
    	return this.sftpConfigUsername;
    }
    public String getSftpConfigPassword() {
    	return this.sftpConfigPassword;
    }
    public String getSftpConfigRemotePath() {
    	return this.sftpConfigRemotePath;
    }
    public String getUBAFreigabeExportDirectory() {
    	return this.ubaFreigabeExportDirectory;
    }
    public String getUBAFreigabeEmailAddressPRTR() {
    	return this.ubaFreigabeEmailAddressPRTR;
    }
    public String getUBAFreigabeEmailAddressGFA() {
    	return this.ubaFreigabeEmailAddressGFA;
    }

    
    
    
    //*********************************************************************************************
    // Set-Methoden
    //*********************************************************************************************
    public void setUserLoggingActive(boolean userLoggingActive) {
    	this.userLoggingActive = userLoggingActive;
    }
    public void setUserLoggingFile(String userLoggingFile) {
    	this.userLoggingFile = userLoggingFile;
    }
    public void setOfflineVersion(boolean offlineVersion) {
    	this.offlineVersion = offlineVersion;
    }
    public void setEMailConfigSMTPHost(String eMailConfigSMTPHost) {
    	this.eMailConfigSMTPHost = eMailConfigSMTPHost;
    }
    public void setEMailConfigAuthActive(boolean eMailConfigAuthActive) {
    	this.eMailConfigAuthActive = eMailConfigAuthActive;
    }
    public void setEMailConfigAuthUsername(String eMailConfigAuthUsername) {
    	this.eMailConfigAuthUsername = eMailConfigAuthUsername;
    }
    public void setEMailConfigAuthPassword(String eMailConfigAuthPassword) {
    	this.eMailConfigAuthPassword = eMailConfigAuthPassword;
    }
    public void setEMailConfigSenderEmail(String eMailConfigSenderEmail) {
    	this.eMailConfigSenderEmail = eMailConfigSenderEmail;
    }
    /**
     * Stores the value unchanged; the lower bound of 1 that load applies is not enforced here.
     */
    public void setEMailConfigMaxSendCount(int eMailConfigMaxSendCount) {
    	this.eMailConfigMaxSendCount = eMailConfigMaxSendCount;
    }
    /**
     * Stores the value unchanged, without the mapping of values below 1 to 0 that load performs.
     */
    public void setEMailConfigMaxSendWait(long eMailConfigMaxSendWait) {
    	this.eMailConfigMaxSendWait = eMailConfigMaxSendWait;
    }
    public void setSftpConfigHostname(String sftpConfigHostname) {
    	this.sftpConfigHostname = sftpConfigHostname;
    }
    public void setSftpConfigPort(String sftpConfigPort) {
    	this.sftpConfigPort = sftpConfigPort;
    }
    public void setSftpConfigUsername(String sftpConfigUsername) {
    	this.sftpConfigUsername = sftpConfigUsername;
    }
    public void setSftpConfigPassword(String sftpConfigPassword) {
    	this.sftpConfigPassword = sftpConfigPassword;
    }
    public void setSftpConfigRemotePath(String sftpConfigRemotePath) {
    	this.sftpConfigRemotePath = sftpConfigRemotePath;
    }
    public void setUBAFreigabeExportDirectory(String ubaFreigabeExportDirectory) {
    	this.ubaFreigabeExportDirectory = ubaFreigabeExportDirectory;
    }
    public void setUBAFreigabeEmailAddressPRTR(String ubaFreigabeEmailAddressPRTR) {
    	this.ubaFreigabeEmailAddressPRTR = ubaFreigabeEmailAddressPRTR;
    }
    public void setUBAFreigabeEmailAddressGFA(String ubaFreigabeEmailAddressGFA) {
    	this.ubaFreigabeEmailAddressGFA = ubaFreigabeEmailAddressGFA;
    }

    
    
    
    //*********************************************************************************************
    // Diverse sonstige Methoden
    //*********************************************************************************************
    
    /**
     * Reset aller Variablen.
     */
    public void reset() {
    	// These values must match the field initializers, because load calls this first and relies
    	// on it for every setting whose element is missing or empty.
    	this.userLoggingActive = false;
    	this.userLoggingFile = null;
    	this.offlineVersion = false;
		this.eMailConfigSMTPHost = null;
		this.eMailConfigAuthActive = false;
		this.eMailConfigAuthUsername = null;
		this.eMailConfigAuthPassword = null;
		this.eMailConfigSenderEmail = null;
		// The only non-zero default; it matches the fallback load stores for invalid or too small
		// counts.
		this.eMailConfigMaxSendCount = 1;
		this.eMailConfigMaxSendWait = 0;
		this.sftpConfigHostname = null;
		this.sftpConfigPort = null;
		this.sftpConfigUsername = null;
		this.sftpConfigPassword = null;
		this.sftpConfigRemotePath = null;
		this.ubaFreigabeExportDirectory = null;
		this.ubaFreigabeEmailAddressPRTR = null;
		this.ubaFreigabeEmailAddressGFA = null;
    }
    
    /**
     * Laden der Config-Datei als XML. Die Variablen in der Klasse werden mit
     * den Inhalten des XML belegt. 
     * 
     * @param path
     * @param pathWithFilename
     * 
     * @throws Exception
     */
    public void load(String path, boolean pathWithFilename) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> path: " + path);
		log.debug("Methodenparameter -> pathWithFilename: " + pathWithFilename);
    	
		// Ein- und Ausgabeparameter
		if (BasicFunktionBean.isEmpty(path)) {
			// BasicFunktionBean.isEmpty decides what counts as empty; such a path fails before
			// reset runs, so an object that was loaded before keeps its previous values.
			log.warn("Methodenparameter path (" + path + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter path (" + path + ") nicht korrekt");
		}

		// Allgemeine Parameter
		XMLBean xmlBean = new XMLBean();
		// Fields are reset just below, after the parameter check, so a repeated load on the same
		// object never mixes values from an earlier file with the new one.
		String fileName = null;
		
		// Reset
    	this.reset();
		
    	// Config-File ermitteln
    	if (!pathWithFilename)
    		fileName = path + "/" + XMLCONFIG;
    	else
    		fileName = path;
		
		// The resolved name differs from path only when pathWithFilename is false, by the appended
		// "/commons_config.xml".
		log.debug("Config-File: " + fileName);
		
    	// Daten einlesen
		try {
        	// XML-File einlesen
			Document document = xmlBean.readXML(fileName);
			
	        // Root-Element bestimmen
	        Element rootElement = document.getRootElement();
	        
        	// Each reference stays null when its lookup fails, and the assignment steps below
        	// treat null as an absent element.
        	Element elemUserLoggingActive = null;
        	Element elemUserLoggingFile = null;
        	Element elemOfflineVersion = null;
    		Element elemEMailConfigSMTPHost = null;
        	Element elemEMailConfigAuthActive = null;
    		Element elemEMailConfigAuthUsername = null;
    		Element elemEMailConfigAuthPassword = null;
    		Element elemEMailConfigSenderEmail = null;
        	Element elemEMailConfigMaxSendCount = null;
            Element elemEMailConfigMaxSendWait = null;
    		Element elemSftpConfigHostname = null;
    		Element elemSftpConfigPort = null;
    		Element elemSftpConfigUsername = null;
    		Element elemSftpConfigPassword = null;
    		Element elemSftpConfigRemotePath = null;
    		Element elemUBAFreigabeExportDirectory = null;
    		Element elemUBAFreigabeEmailAddressPRTR = null;
    		Element elemUBAFreigabeEmailAddressGFA = null;
	    	
        	// JDOM's getChild returns null when no such child exists, so a file without a
        	// UserLogging section makes the second getChild throw a NullPointerException; the
        	// catch logs a warning and leaves the reference null, so one missing section does not
        	// stop the remaining lookups.
        	try {elemUserLoggingActive = rootElement.getChild("UserLogging").getChild("Active");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemUserLoggingActive = null;}
        	try {elemUserLoggingFile = rootElement.getChild("UserLogging").getChild("File");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemUserLoggingFile = null;}
        	// Top-level elements are looked up in a single step, so a missing one just yields null
        	// without reaching the catch.
        	try {elemOfflineVersion = rootElement.getChild("OfflineVersion");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemOfflineVersion = null;}
        	try {elemEMailConfigSMTPHost = rootElement.getChild("EMailConfig").getChild("SMTPHost");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemEMailConfigSMTPHost = null;}
        	try {elemEMailConfigAuthActive = rootElement.getChild("EMailConfig").getChild("AuthActive");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemEMailConfigAuthActive = null;}
        	try {elemEMailConfigAuthUsername = rootElement.getChild("EMailConfig").getChild("AuthUsername");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemEMailConfigAuthUsername = null;}
        	try {elemEMailConfigAuthPassword = rootElement.getChild("EMailConfig").getChild("AuthPassword");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemEMailConfigAuthPassword = null;}
        	try {elemEMailConfigSenderEmail = rootElement.getChild("EMailConfig").getChild("SenderEmail");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemEMailConfigSenderEmail = null;}
        	try {elemEMailConfigMaxSendCount = rootElement.getChild("EMailConfig").getChild("MaxSendCount");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemEMailConfigMaxSendCount = null;}
            try {elemEMailConfigMaxSendWait = rootElement.getChild("EMailConfig").getChild("MaxSendWait");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemEMailConfigMaxSendWait = null;}
        	try {elemSftpConfigHostname = rootElement.getChild("SFTPConfig").getChild("Hostname");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemSftpConfigHostname = null;}
        	try {elemSftpConfigPort = rootElement.getChild("SFTPConfig").getChild("Port");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemSftpConfigPort = null;}
        	try {elemSftpConfigUsername = rootElement.getChild("SFTPConfig").getChild("Username");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemSftpConfigUsername = null;}
        	try {elemSftpConfigPassword = rootElement.getChild("SFTPConfig").getChild("Password");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemSftpConfigPassword = null;}
        	try {elemSftpConfigRemotePath = rootElement.getChild("SFTPConfig").getChild("RemotePath");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemSftpConfigRemotePath = null;}
        	try {elemUBAFreigabeExportDirectory = rootElement.getChild("UBAFreigabeExportDirectory");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemUBAFreigabeExportDirectory = null;}
        	// The PRTR and GFA addresses share the UBAFreigabeEmailAddress parent; without that
        	// parent both lookups fail and both fields keep null.
        	try {elemUBAFreigabeEmailAddressPRTR = rootElement.getChild("UBAFreigabeEmailAddress").getChild("PRTR");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemUBAFreigabeEmailAddressPRTR = null;}
        	try {elemUBAFreigabeEmailAddressGFA = rootElement.getChild("UBAFreigabeEmailAddress").getChild("GFA");} catch (Exception e) {log.warn("**** Fehler: " + e + " ****"); elemUBAFreigabeEmailAddressGFA = null;}


    	    // UserLoggingActive: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
        	if (elemUserLoggingActive != null)
        		this.setUserLoggingActive(BasicFunktionBean.booleanValue(elemUserLoggingActive.getText()));
    		// Unlike the text settings, the flag above is assigned whenever the element exists,
    		// even with empty text, so BasicFunktionBean.booleanValue decides the value for that
    		// text; only a missing element keeps the false default.
    		log.debug("UserLoggingActive: " + this.getUserLoggingActive());

    	    // UserLoggingFile: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
        	if (elemUserLoggingFile != null && BasicFunktionBean.isNotEmpty(elemUserLoggingFile.getText()))
        		this.setUserLoggingFile(elemUserLoggingFile.getText());
    		// Text settings are copied only when the element exists and isNotEmpty accepts its
    		// text; JDOM returns an empty string for an element without content, so an empty File
    		// element keeps the null default instead of storing an empty string.
    		log.debug("UserLoggingFile: " + this.getUserLoggingFile());

            // OfflineVersion: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
            if (elemOfflineVersion != null)
            	this.setOfflineVersion(BasicFunktionBean.booleanValue(elemOfflineVersion.getText()));
    		log.debug("OfflineVersion: " + this.getOfflineVersion());

            // EMailConfigSMTPHost: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
            if (elemEMailConfigSMTPHost != null && BasicFunktionBean.isNotEmpty(elemEMailConfigSMTPHost.getText()))
            	this.setEMailConfigSMTPHost(elemEMailConfigSMTPHost.getText());
    		log.debug("EMailConfigSMTPHost: " + this.getEMailConfigSMTPHost());
            
	        // EMailConfigAuthActive: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
	        if (elemEMailConfigAuthActive != null)
	        	this.setEMailConfigAuthActive(BasicFunktionBean.booleanValue(elemEMailConfigAuthActive.getText()));
    		log.debug("EMailConfigAuthActive: " + this.getEMailConfigAuthActive());
	        
            // EMailConfigAuthUsername: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
            if (elemEMailConfigAuthUsername != null && BasicFunktionBean.isNotEmpty(elemEMailConfigAuthUsername.getText()))
            	this.setEMailConfigAuthUsername(elemEMailConfigAuthUsername.getText());
    		log.debug("EMailConfigAuthUsername: " + this.getEMailConfigAuthUsername());

            // EMailConfigAuthPassword: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
            if (elemEMailConfigAuthPassword != null && BasicFunktionBean.isNotEmpty(elemEMailConfigAuthPassword.getText()))
            	this.setEMailConfigAuthPassword(elemEMailConfigAuthPassword.getText());
    		// Only a mask or null is logged, never the password text itself.
    		log.debug("EMailConfigAuthPassword: " + (this.getEMailConfigAuthPassword() != null ? "****" : null));

            // EMailConfigSenderEmail: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
            if (elemEMailConfigSenderEmail != null && BasicFunktionBean.isNotEmpty(elemEMailConfigSenderEmail.getText()))
            	this.setEMailConfigSenderEmail(elemEMailConfigSenderEmail.getText());
    		log.debug("EMailConfigSenderEmail: " + this.getEMailConfigSenderEmail());

            // EMailConfigMaxSendCount: Wenn Node nicht vorhanden erfolgt keine Zuweisung,
            // ungueltige Werte oder Werte kleiner 1 ergeben 1.
            if (elemEMailConfigMaxSendCount != null) {
				// Example: "3" stores 3; "0" or "-2" pass isInt but fail the check below and store
				// 1; text that isInt rejects also stores 1; a missing element leaves the reset
				// value of 1.
				if (BasicFunktionBean.isInt(elemEMailConfigMaxSendCount.getText())) {
					if (Integer.parseInt(elemEMailConfigMaxSendCount.getText()) >= 1)
						this.setEMailConfigMaxSendCount(Integer.parseInt(elemEMailConfigMaxSendCount.getText()));
					else
						this.setEMailConfigMaxSendCount(1);
				}
				else {
					this.setEMailConfigMaxSendCount(1);
				}
			}
    		log.debug("EMailConfigMaxSendCount: " + this.getEMailConfigMaxSendCount());

            // EMailConfigMaxSendWait: Wenn Node nicht vorhanden erfolgt keine Zuweisung,
            // ungueltige Werte oder Werte kleiner 1 ergeben 0.
            if (elemEMailConfigMaxSendWait != null) {
            	// Example: "5000" stores 5000; "0" and "-5" store 0; text that isLong rejects
            	// stores 0; a missing element keeps the reset value of 0.
            	if (BasicFunktionBean.isLong(elemEMailConfigMaxSendWait.getText())) {
            		if (Long.parseLong(elemEMailConfigMaxSendWait.getText()) >= 1)
            			this.setEMailConfigMaxSendWait(Long.parseLong(elemEMailConfigMaxSendWait.getText())); 
            		else
            			this.setEMailConfigMaxSendWait(0);
            	}
            	else {
            		this.setEMailConfigMaxSendWait(0);
            	}
            }
    		log.debug("EMailConfigMaxSendWait: " + this.getEMailConfigMaxSendWait());

            // SFTPConfigHostname: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("SFTPConfigHostname: " + this.getSftpConfigHostname());
	    	if (elemSftpConfigHostname != null && BasicFunktionBean.isNotEmpty(elemSftpConfigHostname.getText()))
	        	this.setSftpConfigHostname(elemSftpConfigHostname.getText());
    		
	        // SFTPConfigPort: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("SFTPConfigPort: " + this.getSftpConfigPort());
	    	// The port is kept as text with no numeric check, so any non-empty string is accepted
	    	// as it stands.
	    	if (elemSftpConfigPort != null && BasicFunktionBean.isNotEmpty(elemSftpConfigPort.getText()))
	        	this.setSftpConfigPort(elemSftpConfigPort.getText());
	    		
	        // SFTPConfigUsername: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("SFTPConfigUsername: " + this.getSftpConfigUsername());
	    	if (elemSftpConfigUsername != null && BasicFunktionBean.isNotEmpty(elemSftpConfigUsername.getText()))
	        	this.setSftpConfigUsername(elemSftpConfigUsername.getText());

	        // SFTPConfigPassword: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("SFTPConfigPassword: " + this.getSftpConfigPassword());
	    	if (elemSftpConfigPassword != null && BasicFunktionBean.isNotEmpty(elemSftpConfigPassword.getText()))
	        	this.setSftpConfigPassword(elemSftpConfigPassword.getText());
	        
    		// SFTPConfigRemotePath: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("SFTPConfigRemotePath: " + this.getSftpConfigRemotePath());
            if (elemSftpConfigRemotePath != null && BasicFunktionBean.isNotEmpty(elemSftpConfigRemotePath.getText()))
            	this.setSftpConfigRemotePath(elemSftpConfigRemotePath.getText());

            // UBAFreigabeExportDirectory: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("UBAFreigabeExportDirectory: " + this.getUBAFreigabeExportDirectory());
            if (elemUBAFreigabeExportDirectory != null && BasicFunktionBean.isNotEmpty(elemUBAFreigabeExportDirectory.getText()))
            	this.setUBAFreigabeExportDirectory(elemUBAFreigabeExportDirectory.getText());
    		
            // UBAFreigabeEmailAddress PRTR: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("UBAFreigabeEmailAddress: " + this.getUBAFreigabeEmailAddressPRTR());
            if (elemUBAFreigabeEmailAddressPRTR != null && BasicFunktionBean.isNotEmpty(elemUBAFreigabeEmailAddressPRTR.getText()))
            	this.setUBAFreigabeEmailAddressPRTR(elemUBAFreigabeEmailAddressPRTR.getText());
    		
            // UBAFreigabeEmailAddress GFA: Wenn Node nicht vorhanden erfolgt keine Zuweisung.
    		log.debug("UBAFreigabeEmailAddress: " + this.getUBAFreigabeEmailAddressGFA());
            // Last setting; if no exception occurred up to here, every element that was found has
            // been applied to its field.
            if (elemUBAFreigabeEmailAddressGFA != null && BasicFunktionBean.isNotEmpty(elemUBAFreigabeEmailAddressGFA.getText()))
            	this.setUBAFreigabeEmailAddressGFA(elemUBAFreigabeEmailAddressGFA.getText());
    		
		}
		catch (JDOMException ex) {
			// JDOM exceptions from reading the document are logged at error level and rethrown
			// unchanged, so the caller, or the catch in a constructor, sees the original
			// exception; the fields keep the defaults from reset.
			log.error("**** Fehler: " + ex + " ****");
			throw ex;
		}
		catch (Exception e) {
			// Any other exception from reading the file or getting the root element is handled the
			// same way; the method declares throws Exception so it can pass the exception on as it
			// is.
			log.error("**** Fehler: " + e + " ****");
			throw e;
		}

		// Reached only when the read succeeded; missing elements along the way do not prevent it.
		log.debug("Methodenende");
    }

}
