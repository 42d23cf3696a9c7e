package de.renrorel.bube.commons.business;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * @description     Bean-Klasse zum Schreiben von Loginformationen in eine Datei
 */
public class UserLogBean implements Serializable {

	private static final long serialVersionUID = -6686965312715751799L;
	private static Logger log = Logger.getLogger(UserLogBean.class);

	/**
	 * Also used as the attribute name that SessionBean.clearAllSessionBeans removes from the HTTP
	 * session.
	 */
	public static final String CLASS_KEY = "UserLogBean";			//! Klassenkonstante in der Session

	/**
	 * A relative name, so FileWriter resolves it against the process working directory.
	 */
	private static final String DEFAULTLOGFILE = "user.log";			//! Standard-Log-Datei

	private boolean autologout = false;								//! Autologoutstatus
	private String userId = null;                                   //! Benutzererkennung (User)
	private String session = null;									//! Session
	private String userIP = null;									//! UserIP
	private String logPathFile = null;								//! Logging-Pfad-Datei


	/**
	 * Konstruktor
	 */
	public UserLogBean() {
		reset();
	}

	/**
	 * @return          Autologoutstatus
	 */
	public boolean getAutologout() {
		return this.autologout;
	}

	/**
	 * @return          Benutzererkennung
	 */
	public String getUserId() {
		return this.userId;
	}

	/**
	 * @return          Session
	 */
	public String getSession() {
		return this.session;
	}

	/**
	 * @return          UserIP
	 */
	public String getUserIP() {
		return this.userIP;
	}

	/**
	 * @return          Logging-Pfad-Datei
	 */
	public String getLogPathFile() {
		return this.logPathFile;
	}

	/**
	 * @description     Autologoutstatus setzen
	 *
	 * @param           autologout (Autologoutstatus)
	 */
	public void setAutologout(boolean autologout) {
		this.autologout = autologout;
	}

	/**
	 * @description     Benutzererkennung setzen
	 *
	 * @param           userId (Benutzererkennung)
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @description     Session setzen
	 *
	 * @param           session (Session)
	 */
	public void setSession(String session) {
		this.session = session;
	}

	/**
	 * @description     Benutzer-IP-Adresse setzen
	 *
	 * @param           userIP (Benutzer-IP-Adresse)
	 */
	public void setUserIP(String userIP) {
		this.userIP = userIP;
	}

	/**
	 * @description     Logging-Pfad-Datei setzen
	 *
	 * @param           logPathFile (Logging-Pfad-Datei)
	 */
	public void setLogPathFile(String logPathFile) {
		this.logPathFile = logPathFile;
	}


	/**
	 * @description     Bean in Anfangsstatus setzen
	 */
	public void reset() {
		this.autologout = false;
		this.userId = null;
		this.session = null;
		this.userIP = null;
		this.logPathFile = null;
	}

	/**
	 * @description     Userlogging (allgemein)
	 *
	 * @param           msg (Meldungstext)
	 * @param           path (Pfad der Loggingdatei)
	 */
	public void userLogging(String msg, String path) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> msg: " + msg);
		log.debug("Methodenparameter -> path: " + path);

		// A new formatter is created on each call, since a SimpleDateFormat must not be shared
		// between threads without locking.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String userlogDatum = sdf.format(new Date());
		String loggingText = "";

		// A non-empty path wins and is kept in logPathFile for later calls. With no path, the
		// remembered file is used; if none is remembered, user.log is used and then kept as well.
		if (BasicFunktionBean.isEmpty(msg)) msg = "";
		if (BasicFunktionBean.isEmpty(path)) {
			if (BasicFunktionBean.isEmpty(logPathFile)) {
				logPathFile = DEFAULTLOGFILE;
			} else {
				path = logPathFile;
			}
		} else {
			logPathFile = path;
		}

		try {
			// BufferedWriter erzeugen
			Writer w = new BufferedWriter(new FileWriter(logPathFile, true));

			// Praefix mit Zeitstempel erzeugen
			loggingText = "[" + userlogDatum + " / " + UserLogBean.class + " / userLogging] - ";

			// Logausgabe in Datei
			loggingText = loggingText + msg + System.getProperty("line.separator");
			w.write(loggingText);
			w.flush();
			w.close();

		} catch(FileNotFoundException fnfe) {
			log.error("**** Datei nicht gefunden-Fehler: " + fnfe + " ****");
		} catch(IOException ioe) {
			log.error("**** Fehler: " + ioe + " ****");
		} catch(Exception ex) {
			log.error("**** Fehler: " + ex + " ****");
		}

		log.debug("Methodenende");
	}

	/**
	 * @description     Userlogon
	 *
	 * @param           userId (Benutzererkennung)
	 * @param           session (Session)
	 * @param           userIP (Benutzer-IP-Adresse)
	 * @param           path (Pfad der Loggingdatei)
	 */
	public void userLogon(String userId, String session, String userIP, String path) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userId: "    + userId);
		log.debug("Methodenparameter -> session: "   + session);
		log.debug("Methodenparameter -> userIP: "    + userIP);
		log.debug("Methodenparameter -> path: "      + path);

		// Null or empty values become "", so after a logon the bean's fields are "" rather than
		// null and the message never shows "null" for them.
		if (BasicFunktionBean.isEmpty(userId))    userId = "";
		if (BasicFunktionBean.isEmpty(session))   session = "";
		if (BasicFunktionBean.isEmpty(userIP))    userIP = "";

		this.userId = userId;
		this.session = session;
		this.userIP = userIP;
		// autologout is true after userLogon and false after userLogoff. wrongUserLogon leaves the
		// bean's fields untouched.
		this.autologout = true;

		userLogging("Benutzer mit UserID '" + userId + "' eingeloggt in Session " + session + " (von IP: " + userIP + ")", path);

		log.debug("Methodenende");
	}

	/**
	 * @description     Userlogoff
	 *
	 * @param           userId (Benutzererkennung)
	 * @param           session (Session)
	 * @param           userIP (Benutzer-IP-Adresse)
	 * @param           path (Pfad der Loggingdatei)
	 */
	public void userLogoff(String userId, String session, String userIP, String path) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userId: "    + userId);
		log.debug("Methodenparameter -> session: "   + session);
		log.debug("Methodenparameter -> userIP: "    + userIP);
		log.debug("Methodenparameter -> path: "      + path);

		if (BasicFunktionBean.isEmpty(userId))    userId = "";
		if (BasicFunktionBean.isEmpty(session))   session = "";
		if (BasicFunktionBean.isEmpty(userIP))    userIP = "";

		this.userId = userId;
		this.session = session;
		this.userIP = userIP;
		this.autologout = false;

		userLogging("Benutzer mit UserID '" + userId + "' ausgeloggt aus Session " + session + " (von IP: " + userIP + ")", path);

		log.debug("Methodenende");
	}

	/**
	 * @description     wrongUserLogon
	 *
	 * @param           userId (Benutzererkennung)
	 * @param           session (Session)
	 * @param           userIP (Benutzer-IP-Adresse)
	 * @param           path (Pfad der Loggingdatei)
	 */
	public void wrongUserLogon(String userId, String session, String userIP, String path) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userId: "    + userId);
		log.debug("Methodenparameter -> session: "   + session);
		log.debug("Methodenparameter -> userIP: "    + userIP);
		log.debug("Methodenparameter -> path: "      + path);

		if (BasicFunktionBean.isEmpty(userId))    userId = "";
		if (BasicFunktionBean.isEmpty(session))   session = "";
		if (BasicFunktionBean.isEmpty(userIP))    userIP = "";

		userLogging("Fehlerhafte Benutzeranmeldung mit UserID '" + userId + "' in Session " + session + " (von IP: " + userIP + ")", path);

		log.debug("Methodenende");
	}

}
