package de.renrorel.bube.commons.struts.baseaction;

import de.renrorel.bube.commons.business.VisibleBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.sessionbusiness.UserLogSessionBean;
import de.renrorel.bube.commons.struts.actionstatus.ActionStatus;
import de.renrorel.bube.commons.struts.actionstatus.ActionStatuses;
import de.renrorel.bube.commons.struts.baseform.BasicValidatorForm;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.JspHelperBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Abstrakte Basisklasse fuer Anwendungsfaelle auf Basis der Struts-Klasse <code>DispatchAction</code>.
 * Sie stellt Hilfsmethoden bereit fuer:<br>
 * - Standard-Fehlerpruefungen (Token, Datenbankverbindung, Datenbankversion)<br>
 * - Sitzungsverwaltung und Sicherheitspruefungen der Sitzung<br>
 * - Weiterleitungen und das Setzen von Basiswerten in Formen (<code>DynaValidatorForm</code> bzw. <code>BasicValidatorForm</code>)<br>
 * - Datei-Downloads ueber temporaere Dateien<br>
 * - Primaerschluessel im Request bzw. in der Sitzung<br>
 * - Speichern, Lesen und Loeschen von Werten in Sitzung, Request und Anwendung<br>
 */
public abstract class BasicDispatchAction extends DispatchAction {
  
  // Lokale Datenfelder
  protected Logger log = Logger.getLogger(this.getClass());
	/**
	 * Marks a session that getValidSession has set up; when the flag is missing, the setup runs
	 * again.
	 */
	final public static String SESSION_FLAG = "session_flag";
  final public static String SESSION_REMOTEADDR = "session_remoteaddr";
  final public static String SESSION_REMOTEHOST = "session_remotehost";
  final public static String SESSION_REMOTEUSER = "session_remoteuser";
  final public static String SESSION_HEADER_PART = "session_header_";
  /**
   * Header names in lower case; the incoming name is lowercased before it is compared with this
   * list.
   */
  final public static String[] SESSION_HEADERS_VALID = { "host", "user-agent", "accept-language", "accept-encoding", "accept-charset", "keep-alive", "connection" };
  final public static String SESSION_SESSIONCODE = "session_sessioncode";
  final public static String PARAM_PK_KEY = "pk";
  final public static String PARAM_METHOD_KEY = "method";
  /**
   * The session code uses the name sc both as request parameter and as request attribute.
   */
  final public static String PARAM_SESSIONCODE_KEY = "sc";
  final public static String BASEFORM_VIEW_KEY = "view";
  final public static String BASEFORM_RIGHT_KEY = "right";
  final public static String BASEFORM_DISABLEFIELD_KEY = "disableField";
  final public static String BASEFORM_ACTION_KEY = "action";
  final public static String BASEFORM_JSACTION_KEY = "jsAction";
  final public static String BASEFORM_FORWARD_KEY = "forward";
  final public static String FORWARD_GLOBAL_LOGOFF_AUTOLOGOUT = "global_logoff_autologout";
  final public static String SESSION_PRIMARYKEY = "session_primarykey";

  /**
   * Ends in "; " because "filename=" is appended directly after it.
   */
  final public static String CONTENT_DISPOSITION_ATTACHMENT = "attachment; ";
	
  
  /**
   * Setzen der Knotenabhaengigen initialen Form-Daten.
   * Leere Standardimplementierung, die in abgeleiteten Klassen ueberschrieben werden kann.
   * @param   form              Action-Form.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Hook for subclasses; this default only logs.
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request); log.debug("Methodenende");
	}
  
  
  /**
   * Setzen der Knotenabhaengigen initialen Listenfeld-Daten.
   * Leere Standardimplementierung, die in abgeleiteten Klassen ueberschrieben werden kann.
   * @param   form              Action-Form.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Hook for subclasses; this default only logs.
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request); log.debug("Methodenende");
	}

  
  /**
   * Standard-Fehlerbehandlung durchfuehren.
   * In dieser Methode werden allgemeine Punkte abgearbeitet bzw. geprueft, die sich kaum ueberspringen lassen:<br>
   * - Token-Wert stimmt mit Wert in der Session ueberein.<br>
   * - Prueft, ob die Datenbankverbindung in Ordnung ist.<br>
   * - Prueft, ob die die Datenbankversion stimmt.<br>
   * @param   request           Http-ServletRequest.
   * @param   form              Action-Form.
   * @param   checkToken        true = Pruefe Token, false = Pruefe Token nicht.
   * @param   checkDBConnection true = Pruefe DB-Verbindung, false = Pruefe DB-Verbindung nicht.
   * @param   checkDBVersion    true = Pruefe DB-Version, false = Pruefe DB-Version nicht.
   * @param   dbVersionCurrent  Angabe der zu pruefenden Datenbankversion.
   * @return  ActionMessages    Zurueckgegebene Fehler.
   * @throws  Exception         Allgemeine Exception.
   */
	protected ActionMessages checkDefaultErrors(HttpServletRequest request, ActionForm form, boolean checkToken, boolean checkDBConnection, boolean checkDBVersion, String dbVersionCurrent) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request); log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> checkToken: " + checkToken); log.debug("Methodenparameter -> checkDBConnection: " + checkDBConnection);
    log.debug("Methodenparameter -> checkDBVersion: " + checkDBVersion); log.debug("Methodenparameter -> dbVersionCurrent: " + dbVersionCurrent);
		// dbVersionCurrent is required only when checkDBVersion is true. form must be non-null
		// even though this method only logs it.
		if (request == null || form == null || (checkDBVersion == true && BasicFunktionBean.isEmpty(dbVersionCurrent) )) {
			log.warn("Methodenparameter request (" + request + "), form (" + form + ") oder dbVersionCurrent (" + dbVersionCurrent + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), form (" + form + ") oder dbVersionCurrent (" + dbVersionCurrent + ") nicht korrekt");
    }
		ActionMessages errors = new ActionMessages();
		// Check Token Value
		if (checkToken == true) {
			if (!isTokenValid(request)) {
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.transaction.token"));
			}
			// The token is reset whether or not it matched, so each token serves one submission
			// only. Sending the same page a second time then yields error.transaction.token.
			resetToken(request);
		}
		// Check Database
		if (checkDBConnection == true || checkDBVersion == true) {
			if (!SQLHibernateFunktionBean.checkDBConnection()) {
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.nodbconnection"));
			}
			else {
				// Check DB Versionumber
				try {
          if (checkDBVersion == true && !SQLHibernateFunktionBean.checkCurrentDBVersion(dbVersionCurrent)) {
						errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.wrongdbversion"));
          }
        }
        catch (Exception ex) {
          log.error("**** Fehler: " + ex + " ****");
          errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
        }
			}
		}
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	
	/**
   * Liefert ein gueltiges Sitzungsobjekt.
   * Ist die Sitzung ungueltig oder fehlt das Sitzungsflag, wird eine Sitzung mit den Rahmenwerten
   * (Remote-Werte, Header-Werte, Sitzungscode) eingerichtet.
   * @param   request           Http-ServletRequest.
   * @return  HttpSession       Liefert die anzulegende Sitzung zurueck.
   * @throws  Exception         Allgemeine Exception.
   */
	protected HttpSession getValidSession(HttpServletRequest request) throws Exception {
		// getSession creates a session when none exists. The set-up block then stores the remote
		// values, the listed headers and a new session code.
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
		// Objekt Initiieren und moeglicherweise extra Erstellen
		HttpSession session = request.getSession();
    String headerName = null;
    String sessionCode = null;
		if (request.isRequestedSessionIdValid() == false || session == null || session.getAttribute(SESSION_FLAG) == null) {
			session = request.getSession(true);
			session.setAttribute(SESSION_FLAG, new Boolean(true));
			session.setAttribute(SESSION_REMOTEADDR, BasicFunktionBean.changeStringEmpty(request.getRemoteAddr()));
			session.setAttribute(SESSION_REMOTEHOST, BasicFunktionBean.changeStringEmpty(request.getRemoteHost()));
			session.setAttribute(SESSION_REMOTEUSER, BasicFunktionBean.changeStringEmpty(request.getRemoteUser()));
			Enumeration e = request.getHeaderNames();
			while (e.hasMoreElements()) {
				headerName = (String)e.nextElement();
			  // Header names are matched in lower case against SESSION_HEADERS_VALID but stored
			  // under their incoming spelling. For example, "User-Agent" becomes
			  // "session_header_User-Agent". checkSecuritySessionValues builds the key the same
			  // way, so a client that later changes the spelling of a header name fails the header
			  // check.
			  if (BasicFunktionBean.isNotEmpty(headerName) && BasicFunktionBean.valuesEqual(SESSION_HEADERS_VALID, headerName.toLowerCase()) == true) {
					session.setAttribute(SESSION_HEADER_PART + headerName, BasicFunktionBean.changeStringEmpty(request.getHeader(headerName)));
			  }
      }
		  // random SessionCode generieren
		  sessionCode = BasicFunktionBean.zufallswert(15, 25, "^[0-9a-zA-Z]*$");
		  session.setAttribute(SESSION_SESSIONCODE, sessionCode);
		  request.setAttribute(PARAM_SESSIONCODE_KEY, sessionCode);
		}
		log.debug("Rückgabeparameter <- " + session);
		return session;
	}
	
	
	/**
   * Liefert, ob der uebergebene Parameter in der Sitzung gueltig ist.
   * @param   value             Schluessel der zu pruefenden Sitzungsvariable.
   * @param   request           Http-ServletRequest.
   * @return  boolean           true = Datenwert in der Sitzung gefunden, false = Datenwert nicht gefunden.
   * @throws  Exception         Allgemeine Exception.
   */
	protected boolean checkSessionValue(String value, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
		log.debug("Methodenparameter -> request: " + request);
    // getValidSession runs before the argument check, so a null request throws ParameterException
    // rather than returning false.
    HttpSession session = getValidSession(request);
    boolean valueOut = false;
		if (request == null || BasicFunktionBean.isEmpty(value)) {
			log.warn("Methodenparameter request (" + request + ") oder value (" + value + ") nicht korrekt");
			valueOut = false; log.debug("Rückgabeparameter <- " + valueOut); return valueOut;
    }
		if (session.getAttribute(value) != null) {
			valueOut = true;
		}
		else {
			valueOut = false;
    }
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}
	
	
	/**
   * Liefert, ob der uebergebene Parameter im Request gueltig ist.
   * @param   value             Schluessel der zu pruefenden Requestvariable.
   * @param   request           Http-ServletRequest.
   * @return  boolean           true = Datenwert im Request gefunden, false = Datenwert nicht gefunden.
   * @throws  Exception         Allgemeine Exception.
   */
	protected boolean checkRequestValue(String value, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
		log.debug("Methodenparameter -> request: " + request);
    boolean valueOut = false;
		if (request == null || BasicFunktionBean.isEmpty(value)) {
			log.warn("Methodenparameter request (" + request + ") oder value (" + value + ") nicht korrekt");
			valueOut = false; log.debug("Rückgabeparameter <- " + valueOut); return valueOut;
    }
		if (request.getAttribute(value) != null) {
			valueOut = true;
		}
		else {
			valueOut = false;
    }
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}
	
	
	/**
   * Liefert, ob der uebergebene Parameter in der Anwendung gueltig ist.
   * @param   value             Schluessel der zu pruefenden Anwendungsvariable.
   * @param   request           Http-ServletRequest.
   * @return  boolean           true = Datenwert in der Anwendung gefunden, false = Datenwert nicht gefunden.
   * @throws  Exception         Allgemeine Exception.
   */
	protected boolean checkApplicationValue(String value, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
		log.debug("Methodenparameter -> request: " + request);
    // As in checkSessionValue, a null request throws in getValidSession before the argument check.
    HttpSession session = getValidSession(request);
    ServletContext application = session.getServletContext();
    boolean valueOut = false;
		if (request == null || BasicFunktionBean.isEmpty(value)) {
			log.warn("Methodenparameter request (" + request + ") oder value (" + value + ") nicht korrekt");
			valueOut = false; log.debug("Rückgabeparameter <- " + valueOut); return valueOut;
    }
		if (application.getAttribute(value) != null) {
			valueOut = true;
		}
		else {
			valueOut = false;
    }
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}
	
	
  /**
   * Loeschen des Attributes zu <code>mapping</code> im uebergebenen <code>request</code>.
   * @param   mapping           Action-Mapping.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
	 */
	protected void deleteMapping(ActionMapping mapping, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> request: " + request);
		if (mapping == null || request == null) {
			log.warn("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
    }
		// This may set up a new session as a side effect before the attribute is removed.
		HttpSession session = getValidSession(request);
		// Mappings without a form attribute name are left unchanged.
		if (mapping.getAttribute() != null) {
			// Any scope other than "request", including none, is handled as session, the Struts
			// default scope for form beans.
			if ("request".equals(mapping.getScope())) {
				request.removeAttribute(mapping.getAttribute());
			}
			else {
			  session.removeAttribute(mapping.getAttribute());
      }
		}
		log.debug("Methodenende");
	}

  
  /**
   * Speichern des Datenobjektes zu <code>mapping</code> in der uebergebenen <code>form</code> im uebergebenen <code>request</code>.
   * @param   mapping           Action-Mapping.
   * @param   form              Action-Form.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
	 */
	protected void saveMapping(ActionMapping mapping, ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form); log.debug("Methodenparameter -> request: " + request);
		if (mapping == null || form == null || request == null) {
			log.warn("Methodenparameter mapping (" + mapping + "), form (" + form + ") oder request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter mapping (" + mapping + "), form (" + form + ") oder request (" + request + ") nicht korrekt");
    }
		HttpSession session = getValidSession(request);
		if (mapping.getAttribute() != null) {
			// Mirrors deleteMapping: the form is stored under the mapping's attribute name in
			// request scope, otherwise in the session.
			if ("request".equals(mapping.getScope())) {
				request.setAttribute(mapping.getAttribute(), form);
			}
			else {
			  session.setAttribute(mapping.getAttribute(), form);
      }
		}
		log.debug("Methodenende");
	}
	
	
  /**
   * Prueft, ob in der Liste <code>parameterValues</code> ein Eintrag mit dem Wert <code>parameter</code> enthalten ist.
   * @param   parameterValues   Liste.
   * @param   parameter         Wert.
   * @return  boolean           true = Wert in der Liste enthalten, false = Wert nicht in der Liste enthalten.
   * @throws  Exception         Allgemeine Exception.
   */
	protected boolean isCorrectParameter(String[] parameterValues, String parameter) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> parameterValues: " + parameterValues);
		log.debug("Methodenparameter -> parameter: " + parameter);
    boolean correct = false;
		if (parameterValues == null) {
			log.warn("Methodenparameter parameterValues (" + parameterValues + ") nicht korrekt");
			correct = false; log.debug("Rückgabeparameter <- " + correct); return correct;
		}
		if (BasicFunktionBean.isEmpty(parameter)) {
			log.warn("Methodenparameter parameter (" + parameter + ") nicht korrekt");
			correct = false; log.debug("Rückgabeparameter <- " + correct); return correct;
		}
		for (int i=0; i < parameterValues.length; i++) {
			// Entries must not be null, because equals is called on each of them. The loop does
			// not stop at the first hit, so duplicates do no harm.
			if (parameterValues[i].equals(parameter)) {
				correct = true;
      }
    }
    log.debug("Rückgabeparameter <- " + correct);
		return correct;
	}
	

  /**
   * Fuehrt Standard-Schritte vor Seitenaufruf bzw. Verzweigung aus.
   * @param   mapping           Action-Mapping.
   * @param   request           Http-ServletRequest.
   * @param   resetTokenValue   true = setzt den Token-Wert neu, false = setzt den Token-Wert nicht neu.
   * @param   deleteMappingValue true = loescht das Attribut fuer den Zustand zu <code>mapping</code>, false = loescht das Attribut fuer den Zustand zu <code>mapping</code> nicht.
   * @throws  Exception         Allgemeine Exception.
	 */
	protected void pageDo(ActionMapping mapping, HttpServletRequest request, boolean resetTokenValue, boolean deleteMappingValue) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> request: " + request); log.debug("Methodenparameter -> resetTokenValue: " + resetTokenValue);
    log.debug("Methodenparameter -> deleteMappingValue: " + deleteMappingValue);
		if (mapping == null || request == null) {
 			log.warn("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
    }
    if (resetTokenValue == true) {
      resetToken(request);
    }
    if (deleteMappingValue == true) {
      deleteMapping(mapping, request);
    }
		log.debug("Methodenende");
	}
	
	
	/**
   * Generiert eine <code>ActionForward</code>-Struktur fuer die allgemeine Weiterleitung zur naechsten Seite.
   * Ist kein Forward angegeben, wird auf die globale Logoff-Seite weitergeleitet.
   * @param   mapping           Action-Mapping.
   * @param   form              Action-Form.
   * @param   request           Http-ServletRequest.
   * @param   resetTokenValue   true = setzt den Token-Wert neu, false = setzt den Token-Wert nicht neu.
   * @param   deleteMappingValue true = loescht das Attribut fuer den Zustand zu <code>mapping</code>, false = loescht das Attribut fuer den Zustand zu <code>mapping</code> nicht.
   * @param   forward           Forward zur naechsten Seite.
   * @return  ActionForward     Zurueckgegebene <code>ActionForward</code>-Struktur.
   * @throws  Exception         Allgemeine Exception.
	 */
	protected ActionForward toPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, boolean resetTokenValue, boolean deleteMappingValue, String forward) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> resetTokenValue: " + resetTokenValue); log.debug("Methodenparameter -> deleteMappingValue: " + deleteMappingValue);
    log.debug("Methodenparameter -> forward: " + forward);
		if (mapping == null || request == null) {
 			log.warn("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
    }
		ActionForward actionForward = null;
    if (BasicFunktionBean.isEmpty(forward)) {
			// An empty forward overrides both flags: the token is reset, the mapping attribute is
			// removed and the request goes to global_logoff_autologout.
			pageDo(mapping, request, true, true);
			log.warn("Methodenparameter forward (" + forward + ") nicht korrekt");
			forward = FORWARD_GLOBAL_LOGOFF_AUTOLOGOUT;
    }
    else {
			pageDo(mapping, request, resetTokenValue, deleteMappingValue);
    }
		log.info("---- Vorwärts zur " + forward + "-Seite ----");
    actionForward = mapping.findForward(forward);
    // When the mapping has no forward of that name, the string itself is used as the path, e.g.
    // "/start.jsp".
    if (actionForward == null) actionForward = new ActionForward(forward);
		log.debug("Rückgabeparameter <- " + actionForward);
		return actionForward;
	}
	

	/**
   * Generiert eine <code>ActionForward</code>-Struktur fuer die bedingte Weiterleitung zur naechsten Seite und setzt die Basiswerte der Form.
   * Ist kein Forward angegeben, wird auf die globale Logoff-Seite weitergeleitet.
   * @param   mapping           Action-Mapping.
   * @param   form              Action-Form.
   * @param   request           Http-ServletRequest.
   * @param   resetTokenValue   true = setzt den Token-Wert neu, false = setzt den Token-Wert nicht neu.
   * @param   deleteMappingValue true = loescht das Attribut fuer den Zustand zu <code>mapping</code>, false = loescht das Attribut fuer den Zustand zu <code>mapping</code> nicht.
   * @param   saveTokenValue    true = speichert einen neuen Token-Wert, false = speichert keinen Token-Wert.
   * @param   forward           Forward zur naechsten Seite.
   * @param   formValue         Durch die weitergehende Form und anschliessende Action durchzureichende Daten.
   * @return  ActionForward     Zurueckgegebene <code>ActionForward</code>-Struktur.
   * @throws  Exception         Allgemeine Exception.
	 */
	protected ActionForward toPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, boolean resetTokenValue, boolean deleteMappingValue, boolean saveTokenValue, String forward, FormValue formValue) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> resetTokenValue: " + resetTokenValue); log.debug("Methodenparameter -> deleteMappingValue: " + deleteMappingValue);
    log.debug("Methodenparameter -> saveTokenValue: " + saveTokenValue); log.debug("Methodenparameter -> forward: " + forward);
    log.debug("Methodenparameter -> formValue: " + formValue);
		if (mapping == null || request == null) {
 			log.warn("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
    }
		ActionForward actionForward = null;
    if (BasicFunktionBean.isEmpty(forward)) {
			// On this fallback path neither saveTokenValue nor formValue is applied.
			pageDo(mapping, request, true, true);
			log.warn("Methodenparameter forward (" + forward + ") nicht korrekt");
			forward = FORWARD_GLOBAL_LOGOFF_AUTOLOGOUT;
    }
    else {
			pageDo(mapping, request, resetTokenValue, deleteMappingValue);
      if (saveTokenValue == true) {
        // saveToken runs after pageDo, so with both flags set the old token is dropped and a fresh
        // one is stored for the next page.
        saveToken(request);
      }
      if (formValue != null && form != null) {
        // Form entweder vom Typ DynaValidatorForm oder von BasicValidatorForm
        if (form instanceof DynaValidatorForm) {
          // Only properties defined in the form bean are set, since a DynaValidatorForm raises an
          // exception on unknown property names.
          DynaValidatorForm dForm = (DynaValidatorForm)form;
          // Fuelle wesentliche Form-Werte
          if (isFormField(form, BASEFORM_VIEW_KEY) == true) {
            dForm.set(BASEFORM_VIEW_KEY, formValue.getView());
          }
          if (isFormField(form, BASEFORM_RIGHT_KEY) == true) {
            dForm.set(BASEFORM_RIGHT_KEY, formValue.getRight());
          }
          if (isFormField(form, BASEFORM_DISABLEFIELD_KEY) == true) {
            dForm.set(BASEFORM_DISABLEFIELD_KEY, BasicFunktionBean.booleantoString(formValue.getDisableField()));
          }
        }
        else if (form instanceof BasicValidatorForm) {
          // A BasicValidatorForm always has all three setters, so no presence check is needed.
          BasicValidatorForm dForm = (BasicValidatorForm)form;
          // Fuelle wesentliche Form-Werte
          dForm.setView(formValue.getView());
          dForm.setRight(formValue.getRight());
          dForm.setDisableField(BasicFunktionBean.booleantoString(formValue.getDisableField()));
        }
        else {
          // An unsupported form type is rejected only after the token and mapping steps above have
          // already run.
          log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
        }
      }
    }
		log.info("---- Vorwärts zur " + forward + "-Seite ----");
    actionForward = mapping.findForward(forward);
    if (actionForward == null) actionForward = new ActionForward(forward);
		log.debug("Rückgabeparameter <- " + actionForward);
		return actionForward;
	}
	

	/**
   * Generiert eine <code>ActionForward</code>-Struktur fuer die Weiterleitung auf die Eingabeseite.
   * @param   mapping           Action-Mapping.
   * @param   form              Action-Form.
   * @param   request           Http-ServletRequest.
   * @param   resetTokenValue   true = setzt den Token-Wert neu, false = setzt den Token-Wert nicht neu.
   * @param   deleteMappingValue true = loescht das Attribut fuer den Zustand zu <code>mapping</code>, false = loescht das Attribut fuer den Zustand zu <code>mapping</code> nicht.
   * @param   saveTokenValue    true = speichert einen neuen Token-Wert, false = speichert keinen Token-Wert.
   * @param   formValue         Durch die weitergehende Form und anschliessende Action durchzureichende Daten.
   * @return  ActionForward     Zurueckgegebene <code>ActionForward</code>-Struktur.
   * @throws  Exception         Allgemeine Exception.
	 */
	protected ActionForward toInputPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, boolean resetTokenValue, boolean deleteMappingValue, boolean saveTokenValue, FormValue formValue) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> resetTokenValue: " + resetTokenValue); log.debug("Methodenparameter -> deleteMappingValue: " + deleteMappingValue);
    log.debug("Methodenparameter -> saveTokenValue: " + saveTokenValue); log.debug("Methodenparameter -> formValue: " + formValue);
		if (mapping == null || request == null) {
 			log.warn("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter mapping (" + mapping + ") oder request (" + request + ") nicht korrekt");
    }
    // Unlike toPage there is no logoff fallback; the flags are always honoured and the result is
    // the mapping's input forward.
    pageDo(mapping, request, resetTokenValue, deleteMappingValue);
    if (saveTokenValue == true) {
      saveToken(request);
    }
    if (formValue != null && form != null) {
      // Form entweder vom Typ DynaValidatorForm oder von BasicValidatorForm
      if (form instanceof DynaValidatorForm) {
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        // Fuelle wesentliche Form-Werte
        if (isFormField(form, BASEFORM_VIEW_KEY) == true) {
          dForm.set(BASEFORM_VIEW_KEY, formValue.getView());
        }
        if (isFormField(form, BASEFORM_RIGHT_KEY) == true) {
          dForm.set(BASEFORM_RIGHT_KEY, formValue.getRight());
        }
        if (isFormField(form, BASEFORM_DISABLEFIELD_KEY) == true) {
          dForm.set(BASEFORM_DISABLEFIELD_KEY, BasicFunktionBean.booleantoString(formValue.getDisableField()));
        }
      }
      else if (form instanceof BasicValidatorForm) {
        BasicValidatorForm dForm = (BasicValidatorForm)form;
        // Fuelle wesentliche Form-Werte
        dForm.setView(formValue.getView());
        dForm.setRight(formValue.getRight());
        dForm.setDisableField(BasicFunktionBean.booleantoString(formValue.getDisableField()));
      }
      else {
        log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
      }
    }
		log.info("---- Vorwärts zur Eingabeseite-Seite ----");
    log.debug("Rückgabeparameter <- " + mapping.getInputForward());
		return mapping.getInputForward();
	}

	/**
	 * Download-Auftraege, abgelegt unter ihrer Download-ID.
	 */
  protected Map<String, DownloadJob> map = new ConcurrentHashMap<String, DownloadJob>();



	/**
	 * Immutable record of one prepared download: the file name offered to the browser, the content
	 * type, an optional disposition prefix, the path of the temporary file and its length in
	 * bytes. The size is an int, matching ByteArrayOutputStream.size and setContentLength.
	 */
	protected static class DownloadJob {
		/** Name of the download file. */
		private String fileName;
		/** Type of content. */
		private String contentType;
		/** Content disposition to use. */
		private String contentDisposition;
		/** Local name of temporary file. */
		private String tempFile;
		/** Length of file in bytes. */
		private int size;

		public DownloadJob(String fileName, String contentType, String contentDisposition, String tempFile, int size) {
			super();
			this.fileName = fileName;
			this.contentType = contentType;
			this.contentDisposition = contentDisposition;
			this.tempFile = tempFile;
			this.size = size;
		}

		public String getFileName() {
			return fileName;
		}

		public String getContentType() {
			return contentType;
		}

		public String getContentDisposition() {
			return contentDisposition;
		}

		public String getTempFile() {
			return tempFile;
		}

		public int getSize() {
			return size;
		}
	}

  /**
   * Reads the id from request parameter downloadId, the name toFileDownload appends to the forward
   * path.
   */
  protected ActionForward toFileDownloadNow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    // Key,ID auslesen
    String downloadId = request.getParameter("downloadId");
    return toFileDownloadNow(mapping, form, request, response, downloadId);
  }
  protected ActionForward toFileDownloadNow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, String downloadId) throws Exception {
		// Erzeugen der Verbindung vom Browser zur Download-Datei
    ServletOutputStream writer = null;
		// The job map is an instance field, so the download must be served by the same action
		// instance that created the job. An unknown or null id throws before the response is
		// touched.
		DownloadJob downloadJob = map.get(downloadId);
		if (downloadJob == null) {
			throw new IllegalArgumentException("The download ID was unknown");
		}

    // Mit Ausgabestream verbinden
    response.reset();
    writer = response.getOutputStream();
		if (BasicFunktionBean.isEmpty(downloadJob.getContentDisposition())) {
			response.setHeader("Content-Disposition", "attachment; filename=" + BasicFunktionBean.maskFilename(downloadJob.getFileName()));
		} else {
			// A supplied disposition is put directly in front of "filename=", so it has to end
			// with "; " as CONTENT_DISPOSITION_ATTACHMENT does. For example, "attachment; " gives
			// "attachment; filename=" followed by the masked file name.
			response.setHeader("Content-Disposition", downloadJob.getContentDisposition() + "filename=" + BasicFunktionBean.maskFilename(downloadJob.getFileName()));
		}
		response.setHeader("Content-Type", downloadJob.getContentType());
		// A job whose temporary file was removed by the one-day cleanup in createDownloadFile
		// but is still in the map fails here with FileNotFoundException, after the headers were set.
		FileInputStream fileInputStream = new FileInputStream(downloadJob.getTempFile());
		// The length comes from the size recorded in the job, not from the file on disk.
		response.setContentLength(downloadJob.getSize());
		IOUtils.copy(fileInputStream, writer);
		IOUtils.closeQuietly(fileInputStream);
    writer.flush();
    writer.close();
		// Returning null tells Struts the response has been written and no forward follows.
		return null;
	}

	/**
	 * Writes the bytes to a temporary file, registers a DownloadJob and returns a forward carrying
	 * its id. The bytes themselves are sent by a later toFileDownloadNow call on this action.
	 * filename and contentType must be non-empty; contentDisposition may be empty, in which case
	 * an attachment disposition is used when serving.
	 */
	protected ActionForward toFileDownload(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ByteArrayOutputStream stream, String filename, String contentType, String contentDisposition) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form); log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response); log.debug("Methodenparameter -> stream: " + stream);
    log.debug("Methodenparameter -> filename: " + filename); log.debug("Methodenparameter -> contentType: " + contentType);
    log.debug("Methodenparameter -> contentDisposition: " + contentDisposition);

    // Neue Datei im Arbeitsverzeichnis erstellen
    if (mapping == null || request == null || response == null || stream == null || BasicFunktionBean.isEmpty(filename) || BasicFunktionBean.isEmpty(contentType)) {
      log.warn("Methodenparameter mapping (" + mapping + "), request (" + request + "), stream (" + stream + "), filename (" + filename + ") oder contentType (" + contentType + ") nicht korrekt");
      throw new ParameterException("Methodenparameter mapping (" + mapping + "), request (" + request + "), stream (" + stream + "), filename (" + filename + ") oder contentType (" + contentType + ") nicht korrekt");
    }
    // The mapping must define a forward named download, because its path is read below without a
    // null check.
    ActionForward defaultForward = mapping.findForward("download");
    ActionForward forward = new ActionForward();
    String sessionId = JspHelperBean.generateRequestIdForm(request.getSession());
    String downloadId = createDownloadFile(request, stream, filename, contentType, contentDisposition);
    // A server-side forward keeps the call inside this request. The id travels as query parameter
    // downloadId, which the toFileDownloadNow variant without an id argument reads.
    forward.setRedirect(false);
    // The download forward's path must already contain a query string, since the id is appended
    // with "&". For example, "/x.do?a=1" becomes "/x.do?a=1&downloadId=" plus the UUID, followed
    // by the value from JspHelperBean.
    forward.setPath(defaultForward.getPath() + "&downloadId=" + downloadId + sessionId);
    log.debug("Rueckgabeparameter <- " + forward);
    return forward;
  }

	protected String createDownloadFile(HttpServletRequest request, ByteArrayOutputStream stream, String filename, String contentType, String contentDisposition) throws IOException, FileNotFoundException {
		// Uses a generated temporary file name instead of a separate directory per download.
		return createDownloadFile(request, stream, filename, contentType, contentDisposition, false);
	}

	protected String createDownloadFile(HttpServletRequest request, ByteArrayOutputStream stream, String filename, String contentType, String contentDisposition, boolean createDir) throws IOException, FileNotFoundException {
		String downloadId = UUID.randomUUID().toString();
		// The folder download_tmp lies inside the web application's own directory. It therefore
		// needs a deployment in which getRealPath resolves to a real file path.
		String realPath = request.getSession().getServletContext().getRealPath("/download_tmp");
		// Pfad erzeugen
		File downloadTempFolder = new File(realPath);
		// A failed mkdir is only logged; the method carries on.
		if (!downloadTempFolder.exists()) {
			boolean success = downloadTempFolder.mkdir();
			if (!success) {
				log.error("Cannot create temporary folder at " + downloadTempFolder.getAbsolutePath());
			}
		}
		// Alte Download-Dateien entfernen
		File[] listFiles = downloadTempFolder.listFiles();
		// Files whose last change lies more than one calendar day back are removed. For example, a
		// run at 10:00 uses 10:00 of the previous day as cutoff, so a file written at 09:59 the
		// day before is deleted. This cleanup happens on each new download, not on a timer.
		Date today = addDays(new Date(), -1);
		for (File file : listFiles) {
			Date date = new Date(file.lastModified());
			if (date.before(today)) {
				// forceDelete also removes the per-download directories made with createDir
				// together with their files. A failure is logged and the loop goes on with the
				// next file.
				try {
					// Alle älter als einen Tag löschen
					FileUtils.forceDelete(file);
				} catch (IOException ioe) {
					log.warn("Cannot delete file " + file.getAbsolutePath(), ioe);
				}
			}
		}
		// Auftraege ohne Datei aus der Map entfernen
		for (Map.Entry<String, DownloadJob> entry : map.entrySet()) {
			if (!new File(entry.getValue().getTempFile()).exists()) {
				map.remove(entry.getKey());
			}
		}
		// In den Temporary-Ordner den Outputstream schreiben
		File tempFile = null;
		if (createDir) {
			// nextInt covers the whole int range, so the directory name may carry a minus sign, as
			// in "download-42". The separate directory lets the file keep the caller's filename on
			// disk.
			File tempDir= new File(downloadTempFolder, "download" + new SecureRandom().nextInt());
			FileUtils.forceMkdir(tempDir);
			tempFile = new File(tempDir, filename);
		} else {
			// Without createDir the file on disk gets a generated name starting with "download"
			// and ending in ".tmp", and the caller's filename is kept only in the job.
			tempFile = File.createTempFile("download", ".tmp", downloadTempFolder);
		}
		FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
		stream.writeTo(fileOutputStream);
		IOUtils.closeQuietly(fileOutputStream);
		// Closing a ByteArrayOutputStream has no effect, so stream.size() below still returns the
		// number of bytes written.
		IOUtils.closeQuietly(stream);
		// In Map speichern
		map.put(downloadId, new DownloadJob(filename, contentType, contentDisposition, tempFile.getPath(), stream.size()));
		return downloadId;
	}

	/**
	 * Same lookup rule as toFileDownloadNow: an unknown id raises IllegalArgumentException, so
	 * this method never returns null.
	 */
	protected DownloadJob getDownloadJob(String downloadId) {
		DownloadJob downloadJob = map.get(downloadId);
		if (downloadJob == null) {
			throw new IllegalArgumentException("The download ID was unknown");
		}
		return downloadJob;
	}

	/**
	 * Calendar works in the default time zone and rolls over month ends. For example, 1 March
	 * minus one day gives 28 or 29 February, and across a daylight saving change one day is 23 or
	 * 25 hours.
	 */
	public static Date addDays(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DATE, days); //minus number would decrement the days
		return cal.getTime();
	}
  
	/**
   * Holt Benutzerprotokoll-Daten aus <code>UserLogSessionBean</code> bzw. setzt die Benutzerprotokoll-Daten in <code>UserLogSessionBean</code>.
   * Wenn noch kein <code>UserLogSessionBean</code>-Objekte vorhanden ist, wird es in dieser Methode eingerichtet.
   * @param   request           Http-ServletRequest.
   * @return  UserLogSessionBean Die <code>UserLogSessionBean</code>-Daten.
   * @throws  Exception         Allgemeine Exception.
   */
  protected UserLogSessionBean getUserLogSessionBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    HttpSession session = getValidSession(request);
    // Objekt Initiieren und moeglicherweise extra Erstellen
    UserLogSessionBean bean = null;
    Object obj = session.getAttribute("UserLogSessionBean");
    // The bean is kept per session: it is created on the first call and the same object is
    // returned afterwards.
    if (obj != null) {
      bean = (UserLogSessionBean)obj;
    }
    else {
	    bean = new UserLogSessionBean();
			session.setAttribute("UserLogSessionBean", bean);
		}
    log.debug("Rückgabeparameter <- " + bean);
		return bean;
	} 


	/**
   * Holt Parameter-Daten aus <code>XMLConfigBean</code> bzw. setzt die Rahmen-Daten in <code>XMLConfigBean</code>.
   * Wenn noch kein <code>XMLConfigBean</code>-Objekte vorhanden ist, wird es in dieser Methode eingerichtet.
   * @param   request           Http-ServletRequest.
   * @return  XMLConfigBean     Die <code>XMLConfigBean</code>-Daten.
   * @throws  Exception         Allgemeine Exception.
   */
  protected XMLConfigBean getXMLConfigBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    HttpSession session = getValidSession(request);
    ServletContext application = session.getServletContext();
    // Objekt Initiieren und moeglicherweise extra Erstellen
    XMLConfigBean bean = null;
    // The bean is shared by all sessions of the application and is created on the first call.
    Object obj = application.getAttribute("XMLConfigBean");
    if (obj != null) {
      bean = (XMLConfigBean)obj;
    }
    else {
	    this.getClass().getClassLoader();
			bean = new XMLConfigBean();
      application.setAttribute("XMLConfigBean", bean);
    }
    log.debug("Rückgabeparameter <- " + bean);
		return bean;
	} 
	
	
	/**
   * Holt Sichtbarkeits-Daten aus <code>VisibleBean</code> bzw. setzt die Sichtbarkeits-Daten in <code>VisibleBean</code>.
   * Wenn noch kein <code>VisibleBean</code>-Objekte vorhanden ist, wird es in dieser Methode eingerichtet.
   * @param   request           Http-ServletRequest.
   * @return  VisibleBean       Die <code>VisibleBean</code>-Daten.
   * @throws  Exception         Allgemeine Exception.
   */
  protected VisibleBean getVisibleBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    HttpSession session = getValidSession(request);
    ServletContext application = session.getServletContext();
    // Objekt Initiieren und moeglicherweise extra Erstellen
    VisibleBean bean = null;
    // Read through getApplicationValue, which calls getValidSession once more.
    Object obj = getApplicationValue("VisibleBean", request);
    if (obj != null) {
      bean = (VisibleBean)obj;
    }
    else {
			bean = new VisibleBean();
      application.setAttribute("VisibleBean", bean);
    }
    log.debug("Rückgabeparameter <- " + bean);
		return bean;
	} 
	
	
	/**
   * Liefert den aktuellen Methodennamen.
   * @param   request           Http-ServletRequest.
   * @return  String            Aktueller Methodenname.
   * @throws  Exception         Allgemeine Exception.
   */
  protected String getMethod(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
		String method = request.getParameter(PARAM_METHOD_KEY);
    log.debug("Rückgabeparameter <- " + method);
    return method;
	} 

	
	/**
   * Liefert den von der Form uebergebenen Schalterwert.
   * @param   form              Action-Form.
   * @return  String            Uebergebener Schalterwert.
   * @throws  Exception         Allgemeine Exception.
   */
  protected String getButton(ActionForm form) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    if (form == null) {
 			log.warn("Methodenparameter form (" + form + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") nicht korrekt");
    }
    String action = null;
    if (form instanceof DynaValidatorForm) {
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      // The property must be a String. An empty value yields null, just like a missing one.
      if (dForm != null && dForm.get(BASEFORM_ACTION_KEY) != null && BasicFunktionBean.isNotEmpty((String)dForm.get(BASEFORM_ACTION_KEY))) {
        action = (String)dForm.get(BASEFORM_ACTION_KEY);
      }
    }
    else if (form instanceof BasicValidatorForm) {
      BasicValidatorForm dForm = (BasicValidatorForm)form;
      if (dForm != null && BasicFunktionBean.isNotEmpty(dForm.getAction())) {
        action = dForm.getAction();
      }
    }
    else {
      log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
    }
    log.debug("Rückgabeparameter <- " + action);
    return action;
	} 


	/**
   * Liefert den von der Form uebergebenen JS-Schalterwert.
   * @param   form              Action-Form.
   * @return  String            Uebergebener Schalterwert.
   * @throws  Exception         Allgemeine Exception.
   */
  protected String getJSButton(ActionForm form) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    if (form == null) {
 			log.warn("Methodenparameter form (" + form + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") nicht korrekt");
    }
    String action = null;
    if (form instanceof DynaValidatorForm) {
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      // The property must be a String. An empty value yields null, just like a missing one.
      if (dForm != null && dForm.get(BASEFORM_JSACTION_KEY) != null && BasicFunktionBean.isNotEmpty((String)dForm.get(BASEFORM_JSACTION_KEY))) {
        action = (String)dForm.get(BASEFORM_JSACTION_KEY);
      }
    }
    else if (form instanceof BasicValidatorForm) {
      BasicValidatorForm dForm = (BasicValidatorForm)form;
      if (dForm != null && BasicFunktionBean.isNotEmpty(dForm.getJsAction())) {
        action = dForm.getJsAction();
      }
    }
    else {
      log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
    }
    log.debug("Rückgabeparameter <- " + action);
    return action;
	} 
	
	
	/**
   * Liefert die von der Form uebergebene Forward-Eigenschaft.
   * @param   form              Action-Form.
   * @return  String            Uebergebener Schalterwert.
   * @throws  Exception         Allgemeine Exception.
   */
  protected String getForward(ActionForm form) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    if (form == null) {
 			log.warn("Methodenparameter form (" + form + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") nicht korrekt");
    }
    String forward = null;
    if (form instanceof DynaValidatorForm) {
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      // The property must be a String. An empty value yields null, just like a missing one.
      if (dForm != null && dForm.get(BASEFORM_FORWARD_KEY) != null && BasicFunktionBean.isNotEmpty((String)dForm.get(BASEFORM_FORWARD_KEY))) {
        forward = (String)dForm.get(BASEFORM_FORWARD_KEY);
      }
    }
    else if (form instanceof BasicValidatorForm) {
      BasicValidatorForm dForm = (BasicValidatorForm)form;
      if (dForm != null && BasicFunktionBean.isNotEmpty(dForm.getForward())) {
        forward = dForm.getForward();
      }
    }
    else {
      log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
    }
    log.debug("Rückgabeparameter <- " + forward);
    return forward;
	} 


	/**
   * Loescht den JS-Schalterwert in der uebergebenen Form.
   * @param   form              Action-Form.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void deleteJSButton(ActionForm form) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    if (form == null) {
 			log.warn("Methodenparameter form (" + form + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") nicht korrekt");
    }
    if (form instanceof DynaValidatorForm) {
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      if (dForm != null) {
        // With the property set to null, getJSButton returns null until the form sends a new
        // value.
        dForm.set(BASEFORM_JSACTION_KEY, null);
      }
    }
    else if (form instanceof BasicValidatorForm) {
      BasicValidatorForm dForm = (BasicValidatorForm)form;
      if (dForm != null) {
        dForm.setJsAction(null);
      }
    }
    else {
      log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
    }
		log.debug("Methodenende");
	}
  

	/**
   * Loescht den Request-Attributswert fuer das Schluesselwort <code>CANCEL</code>.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void deleteCancelButton(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
		// Without this attribute, the Struts isCancelled check returns false for the rest of this
		// request.
		request.removeAttribute(Globals.CANCEL_KEY);
		log.debug("Methodenende");
	}

  
	/**
   * Speichert die uebergebene Status-Liste.
   * @param   request           Http-ServletRequest.
   * @param   status            <code>ActionStatuses</code>-Statusinformationen.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void saveStatus(HttpServletRequest request, ActionStatuses status) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> status: " + status);
		if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    // A null or empty list removes the attribute, so a status saved earlier in this request does
    // not reach the page.
    if (status != null && status.isEmpty() == false) {
			request.setAttribute("de.renrorel.bube.commons.struts.actionstatus.STATUS", status);
    }
    else {
			request.removeAttribute("de.renrorel.bube.commons.struts.actionstatus.STATUS");
    }
		log.debug("Methodenende");
	}


	/**
   * Speichert eine neue Status-Liste mit einer <code>correct</code>-Meldung.
   * @param   request           Http-ServletRequest.
   * @param   message           correct-Meldung.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setStatusCorrect(HttpServletRequest request, String message) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    if (request == null || BasicFunktionBean.isEmpty(message)) {
 			log.warn("Methodenparameter request (" + request + ") oder message (" + message + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") oder message (" + message + ") nicht korrekt");
    }
    ActionStatuses status = new ActionStatuses();
		// setStatusCorrect passes "false" and setStatusError passes "true" as the second
		// ActionStatus value. Either call replaces any status list already in the request.
		status.add("de.renrorel.bube.commons.struts.actionstatus.GLOBAL_STATUS", new ActionStatus(message, "false"));
    saveStatus(request, status);
    log.debug("Methodenende");
	}
	
	
	/**
   * Speichert eine neue Status-Liste mit einer <code>error</code>-Meldung.
   * @param   request           Http-ServletRequest.
   * @param   message           error-Meldung.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setStatusError(HttpServletRequest request, String message) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> message: " + message);
    if (request == null || BasicFunktionBean.isEmpty(message)) {
 			log.warn("Methodenparameter request (" + request + ") oder message (" + message + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") oder message (" + message + ") nicht korrekt");
    }
    ActionStatuses status = new ActionStatuses();
		status.add("de.renrorel.bube.commons.struts.actionstatus.GLOBAL_STATUS", new ActionStatus(message, "true"));
    saveStatus(request, status);
    log.debug("Methodenende");
	}


	/**
   * Setzt am uebergebenen Objekt das Sicht-Attribut <code>View</code> auf den uebergebenen Wert.
   * @param   form              Action-Form.
   * @param   view              View-Wert.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setView(ActionForm form, String view) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> view: " + view);
    if (form == null || BasicFunktionBean.isEmpty(view)) {
 			log.warn("Methodenparameter form (" + form + ") oder view (" + view + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") oder view (" + view + ") nicht korrekt");
    }
    if (form instanceof DynaValidatorForm) {
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      dForm.set(BASEFORM_VIEW_KEY, view);
    }
    else if (form instanceof BasicValidatorForm) {
      BasicValidatorForm dForm = (BasicValidatorForm)form;
      dForm.setView(view);
    }
    else {
      log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
    }
    log.debug("Methodenende");
	}
	

	/**
   * Setzt am uebergebenen Objekt das Recht-Attribut <code>Right</code> auf den uebergebenen Wert.
   * @param   form              Action-Form.
   * @param   right             Right-Wert.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setRight(ActionForm form, String right) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> right: " + right);
    if (form == null || BasicFunktionBean.isEmpty(right)) {
 			log.warn("Methodenparameter form (" + form + ") oder right (" + right + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") oder right (" + right + ") nicht korrekt");
    }
    if (form instanceof DynaValidatorForm) {
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      dForm.set(BASEFORM_RIGHT_KEY, right);
    }
    else if (form instanceof BasicValidatorForm) {
      BasicValidatorForm dForm = (BasicValidatorForm)form;
      dForm.setRight(right);
    }
    else {
      log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
    }
    log.debug("Methodenende");
	}
	

	/**
   * Setzt am uebergebenen Objekt das Deaktivierungsflag-Attribut <code>DisableField</code> auf den uebergebenen Wert.
   * @param   form              Action-Form.
   * @param   disableField      Deaktivierungsflag-Wert.
   * @throws  Exception         Allgemeine Exception.
   */
  protected void setDisableField(ActionForm form, boolean disableField) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> disableField: " + disableField);
    if (form == null) {
 			log.warn("Methodenparameter form (" + form + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") nicht korrekt");
    }
    if (form instanceof DynaValidatorForm) {
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      // booleantoString gives the String form that both form types hold for this flag.
      dForm.set(BASEFORM_DISABLEFIELD_KEY, BasicFunktionBean.booleantoString(disableField));
    }
    else if (form instanceof BasicValidatorForm) {
      BasicValidatorForm dForm = (BasicValidatorForm)form;
      dForm.setDisableField(BasicFunktionBean.booleantoString(disableField));
    }
    else {
      log.warn("Keine gueltige Form"); throw new ParameterException("Keine gueltige Form");
    }
    log.debug("Methodenende");
	}
	

	/**
   * Setzt validator-Standard-Werte in eine Form.
   * @param   request           Http-ServletRequest.
   * @param   form              Action-Form.
   * @param   view              View-Wert.
   * @param   right             Right-Wert.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setFormBaseValues(HttpServletRequest request, ActionForm form, String view, String right) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form); log.debug("Methodenparameter -> view: " + view);
    log.debug("Methodenparameter -> right: " + right);
		if (request == null || form == null) {
 			log.warn("Methodenparameter request (" + request + ") oder form (" + form + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") oder form (" + form + ") nicht korrekt");
    }
    // Empty values are skipped, leaving the form's current value. As a result, setView and
    // setRight never receive an empty value from here.
    if (BasicFunktionBean.isNotEmpty(view)) {
      setView(form, view);
    }
    if (BasicFunktionBean.isNotEmpty(right)) {
      setRight(form, right);
    }
		log.debug("Methodenende");
	}


	/**
   * Prueft eine Rollen- und Methoden-Kombination auf Unterstuetzung.
   * @param   request           Http-ServletRequest.
   * @param   actionname        actionname fuer Pruefvorgang.
   * @param   parameter         parameter fuer Pruefvorgang.
   * @param   requiredRight     Angeforderte interne Rechte.
   * @param   right             Aufgerufenes interne Recht.
   * @return  boolean           true = Kombination ist OK, false = Kombination nicht unterstuetzt.
   * @throws  Exception         Allgemeine Exception.
   */
	protected boolean checkParameterRoleValues(HttpServletRequest request, String actionname, String parameter, String[] requiredRight, String right) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> actionname: " + actionname); log.debug("Methodenparameter -> parameter: " + parameter);
    log.debug("Methodenparameter -> requiredRight: " + requiredRight); log.debug("Methodenparameter -> right: " + right);
		if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    boolean valueOut = false;
    if (BasicFunktionBean.isEmpty(actionname) || BasicFunktionBean.isEmpty(parameter) || requiredRight == null || BasicFunktionBean.isEmpty(right)) {
 			log.warn("Methodenparameter actionname (" + actionname + "), parameter (" + parameter + "), requiredRight (" + requiredRight + ") oder right (" + right + ") nicht korrekt");
      valueOut = false; log.debug("Rückgabeparameter <- " + valueOut); return valueOut;
    }
		// Only right is compared. actionname and parameter must be non-empty but take no part in
		// the match, and requiredRight entries must not be null.
		for (int i=0; i < requiredRight.length; i++) {
			if (requiredRight[i].equals(right)) {
        valueOut = true;
			}
		}
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}


	/**
   * Prueft View-Werte auf Sichtbarkeit.
   * @param   request           Http-ServletRequest.
   * @param   source            Quellvorgabe fuer Pruefvorgang.
   * @param   page              Seite fuer Pruefvorgang.
   * @param   field             Feld fuer Pruefvorgang.
   * @return  boolean           true = View-Elemente sichtbar, false = View-Elemente nicht sichtbar.
   * @throws  Exception         Allgemeine Exception.
   */
  protected boolean checkVisibleValues(HttpServletRequest request, String source, String page, String field) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> source: " + source); log.debug("Methodenparameter -> page: " + page);
    log.debug("Methodenparameter -> field: " + field);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    // getVisibleBean creates the application bean on first use, so the bean here is not null.
    VisibleBean visibleBean = getVisibleBean(request);
    String sourceValue = null;
    boolean valueOut = false;
    if (BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(field)) {
 			log.warn("Methodenparameter page (" + page + ") oder field (" + field + ") nicht korrekt");
      valueOut = false; log.debug("Rückgabeparameter <- " + valueOut); return valueOut;
    }
		// Source-Wert vorbereiten
    if (BasicFunktionBean.isEmpty(source)) sourceValue = "All";
    else sourceValue = source;
    if (visibleBean != null) {
      valueOut = visibleBean.getVisibleByFeld(sourceValue, page, field);
    }
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}


	/**
   * Prueft Sitzungswerte auf Wirksamkeit.
   * @param   request           Http-ServletRequest.
   * @param   checkRemoteValues true = Pruefe Remote-Werte, false = Pruefe Remote-Werte nicht.
   * @param   checkHeaderValues true = Pruefe Header-Werte, false = Pruefe Header-Werte nicht.
   * @param   checkSessionCode  true = Pruefe Sessionsschluessel, false = Pruefe Sessionsschluessel nicht.
   * @return  boolean           true = Werte stimmen ueberein, false = Abweichung gefunden.
   * @throws  Exception         Allgemeine Exception.
   */
  protected boolean checkSecuritySessionValues(HttpServletRequest request, boolean checkRemoteValues, boolean checkHeaderValues, boolean checkSessionCode) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> checkRemoteValues: " + checkRemoteValues); log.debug("Methodenparameter -> checkHeaderValues: " + checkHeaderValues);
    log.debug("Methodenparameter -> checkSessionCode: " + checkSessionCode);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    boolean valueOut = true;
    String headerName = null;
    String sessionSessionCode = null;
    String paramSessionCode = null;
    // If getValidSession has just set up the session for this request, the stored remote and
    // header values come from this same request. The new code also sits in the request attribute
    // sc, so all three checks pass for a fresh session.
    HttpSession session = getValidSession(request);
    // Every enabled check runs, and there is no early return. A single mismatch in any of them
    // turns the result to false.
    if (checkRemoteValues == true) {
			// remoteUser, remoteHost, remoteAddr
			if (BasicFunktionBean.changeStringEmpty(request.getRemoteAddr()).equals(session.getAttribute(SESSION_REMOTEADDR)) == false) {
				valueOut = false;
      }
			if (BasicFunktionBean.changeStringEmpty(request.getRemoteHost()).equals(session.getAttribute(SESSION_REMOTEHOST)) == false) {
			  valueOut = false;
      }
			if (BasicFunktionBean.changeStringEmpty(request.getRemoteUser()).equals(session.getAttribute(SESSION_REMOTEUSER)) == false) {
			  valueOut = false;
      }
    }
    if (checkHeaderValues == true) {
			Enumeration e = request.getHeaderNames();
			while (e.hasMoreElements()) {
				headerName = (String)e.nextElement();
			  // Only listed headers present in the current request are compared, so a header
			  // captured at session setup but missing now does not count as a mismatch. Stored and
			  // current values both pass through changeStringEmpty, so they are compared in the
			  // same form.
			  if (BasicFunktionBean.isNotEmpty(headerName) && BasicFunktionBean.valuesEqual(SESSION_HEADERS_VALID, headerName.toLowerCase()) && BasicFunktionBean.changeStringEmpty(request.getHeader(headerName)).equals(session.getAttribute(SESSION_HEADER_PART + headerName)) == false) {
					valueOut = false;
			  }
      }
    }
		if (checkSessionCode == true) {
			sessionSessionCode = (String)session.getAttribute(SESSION_SESSIONCODE);
			// A session without a stored code skips this check, and the result stays as the remote
			// and header checks left it.
			if (BasicFunktionBean.isNotEmpty(sessionSessionCode)) {
			  paramSessionCode = request.getParameter(PARAM_SESSIONCODE_KEY);
			  // The parameter sc is tried first, then the request attribute sc. A matching value
			  // is written back as request attribute so later calls and pages in the same request
			  // find it without the parameter.
			  if (BasicFunktionBean.isEmpty(paramSessionCode) == false && sessionSessionCode.equals(paramSessionCode)) {
			    request.setAttribute(PARAM_SESSIONCODE_KEY, paramSessionCode);
			  }
			  else {
			    paramSessionCode = (String)request.getAttribute(PARAM_SESSIONCODE_KEY);
			    if (BasicFunktionBean.isEmpty(paramSessionCode) == false && sessionSessionCode.equals(paramSessionCode)) {
			      request.setAttribute(PARAM_SESSIONCODE_KEY, paramSessionCode);
			    }
			    else {
				  	valueOut = false;
          }
			  }
      }
    }
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}


  /**
   * Setzt den Main-Primaerschluessel im Request.
   * @param   request           Http-ServletRequest.
   * @param   primaryKey        Primaerschluessel.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setPrimaryKey(HttpServletRequest request, String primaryKey) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> primaryKey: " + primaryKey);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
		// An empty key is only logged; an attribute set earlier stays in place.
		if (BasicFunktionBean.isEmpty(primaryKey)) {
 			log.warn("Methodenparameter primaryKey (" + primaryKey + ") nicht korrekt");
    }
    else {
			request.setAttribute(PARAM_PK_KEY, primaryKey);
		}
		log.debug("Methodenende");
	}
	
	
  /**
   * Liest den Main-Primaerschluessel im Request.
   * @param   request           Http-ServletRequest.
   * @return  String            Primaerschluessel.
   * @throws  Exception         Allgemeine Exception.
   */
	protected String getPrimaryKey(HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    }
    // The request parameter wins over the attribute. For example, with parameter pk=7 and
    // attribute pk=9 the result is 7. The attribute carries a key set by setPrimaryKey earlier in
    // the same request.
    String pk = request.getParameter(PARAM_PK_KEY);
		if (BasicFunktionBean.isEmpty(pk)) {
			pk = (String)request.getAttribute(PARAM_PK_KEY);
		}
		log.debug("Rückgabeparameter <- " + pk);
		return pk;
	}
	
  
  /**
	 * Gibt einen Parameter zurueck (Request-Parameter, sonst Request-Attribut).
   */
	protected String getParameter(HttpServletRequest request, String parameterName) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> parameterName: " + parameterName);
    if (request == null || BasicFunktionBean.isEmpty(parameterName)) {
 			log.warn("Methodenparameter request (" + request + ") oder parameterName (" + parameterName + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") oder parameterName (" + parameterName + ") nicht korrekt");
    }
		// Uses the same precedence as getPrimaryKey. The attribute must hold a String, or the cast
		// fails.
		String parameter = request.getParameter(parameterName);
		if (BasicFunktionBean.isEmpty(parameter)) {
			parameter = (String)request.getAttribute(parameterName);
		}
		log.debug("Rückgabeparameter <- " + parameter);
		return parameter;
	}
	
  
  /**
   * Setzt den Session-Primaerschluessel in der Session (<Parameter formname> = null) bzw. der formularbezogenen Session (<Parameter formname> = "...").
   * @param   request           Http-ServletRequest.
   * @param   primaryKey        Primaerschluessel.
   * @param   formname          Formular-Name wenn formularbezogen, sonst null.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void setSessionPrimaryKey(HttpServletRequest request, String primaryKey, String formname) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> primaryKey: " + primaryKey); log.debug("Methodenparameter -> formname: " + formname);
    if (request == null || BasicFunktionBean.isEmpty(primaryKey)) {
 			log.warn("Methodenparameter request (" + request + ") oder primaryKey (" + primaryKey + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") oder primaryKey (" + primaryKey + ") nicht korrekt");
    }
    HttpSession session = getValidSession(request);
    // For example, formname "order" stores under "session_primarykey_order", which keeps the keys
    // of different forms apart. Without a form name the shared key is used.
    if (BasicFunktionBean.isNotEmpty(formname)) session.setAttribute(SESSION_PRIMARYKEY + "_" + formname, primaryKey);
		else session.setAttribute(SESSION_PRIMARYKEY, primaryKey);
		log.debug("Methodenende");
	}


  /**
   * Prueft, ob der Session-Primaerschluessel in der Session (<Parameter formname> = null) bzw. der formularbezogenen Session (<Parameter formname> = "...") gefunden wird.
   * @param   request           Http-ServletRequest.
   * @param   primaryKey        Primaerschluessel.
   * @param   formname          Formular-Name wenn formularbezogen, sonst null.
   * @return  boolean           true = gleich, false = nicht gleich.
   * @throws  Exception         Allgemeine Exception.
   */
	protected boolean checkSessionPrimaryKey(HttpServletRequest request, String primaryKey, String formname) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> primaryKey: " + primaryKey); log.debug("Methodenparameter -> formname: " + formname);
    if (request == null || BasicFunktionBean.isEmpty(primaryKey)) {
 			log.warn("Methodenparameter request (" + request + ") oder primaryKey (" + primaryKey + ") nicht korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") oder primaryKey (" + primaryKey + ") nicht korrekt");
    }
    HttpSession session = getValidSession(request);
    boolean valueOut = false;
		String primarykeySession = null;
    if (BasicFunktionBean.isNotEmpty(formname)) primarykeySession = (String)session.getAttribute(SESSION_PRIMARYKEY + "_" + formname);
    else primarykeySession = (String)session.getAttribute(SESSION_PRIMARYKEY);
    // An empty stored key never matches, since primaryKey itself must be non-empty.
    if (BasicFunktionBean.isEmpty(primarykeySession)) valueOut = false;
		else if (primarykeySession.equals(primaryKey) == false) valueOut = false;
		else valueOut = true;
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}


  /**
   * Prueft, ob ein uebergebener Feldname in einer Struts-Form existiert.
   * @param   form              Action-Form.
   * @param   field             Feldname.
   * @return  boolean           true = Feld in der Datenform enthalten, false = Nicht in der Datenform enthalten.
   * @throws  Exception         Allgemeine Exception.
   */
  protected boolean isFormField(ActionForm form, String field) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> field: " + field);
    if (form == null || BasicFunktionBean.isEmpty(field)) {
 			log.warn("Methodenparameter form (" + form + ") oder field (" + field + ") nicht korrekt");
      throw new ParameterException("Methodenparameter form (" + form + ") oder field (" + field + ") nicht korrekt");
    }
    boolean returnValue = false;
    // The cast sits outside the try, so only a missing property gives false. The callers in this
    // class pass only DynaValidatorForm instances. get on an undefined property throws, and the
    // catch turns that into false; a defined property holding null still gives true.
    DynaValidatorForm dForm = (DynaValidatorForm)form;
    try {
      dForm.get(field);
      returnValue = true;
    }
		catch (Exception ex) {
			returnValue = false;
    }
    log.debug("Rückgabeparameter <- " + returnValue);
    return returnValue;
	}


  /**********************************************************************************************************************
	 * Zugriff auf Speicher-Wert-Bereiche (Sitzung, Request, Anwendung).<br><br>
	 *********************************************************************************************************************/
  

	/**
   * Abspeicherung eines Objektwertes in einer Sitzungsvariablen.
   * @param   obj               Objekt.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void saveSessionValue(Object obj, String value, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> obj: " + obj);
    log.debug("Methodenparameter -> value: " + value); log.debug("Methodenparameter -> request: " + request);
    if (BasicFunktionBean.isEmpty(value) || request == null) {
 			log.warn("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
      throw new ParameterException("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
    }
    HttpSession session = getValidSession(request);
    // A null object is only logged; a value already stored under this key stays unchanged rather
    // than being removed.
    if (obj == null) {
 			log.warn("!!!! Methodenparameter obj (" + obj + ") nicht korrekt !!!!");
    }
    else {
			session.setAttribute(value, obj);
    }
		log.debug("Methodenende");
	}


	/**
   * Abspeicherung eines Objektwertes in einer Requestvariablen.
   * @param   obj               Objekt.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void saveRequestValue(Object obj, String value, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> obj: " + obj);
		log.debug("Methodenparameter -> value: " + value); log.debug("Methodenparameter -> request: " + request);
    if (BasicFunktionBean.isEmpty(value) || request == null) {
 			log.warn("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
      throw new ParameterException("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
    }
    // As in saveSessionValue, a null object leaves any existing request attribute in place.
    if (obj == null) {
 			log.warn("!!!! Methodenparameter obj (" + obj + ") nicht korrekt !!!!");
    }
    else {
			request.setAttribute(value, obj);
    }
	}


	/**
   * Abspeicherung eines Objektwertes in einer Anwendungsvariablen.
   * @param   obj               Objekt.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void saveApplicationValue(Object obj, String value, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> obj: " + obj);
    log.debug("Methodenparameter -> value: " + value); log.debug("Methodenparameter -> request: " + request);
    if (BasicFunktionBean.isEmpty(value) || request == null) {
 			log.warn("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
      throw new ParameterException("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
    }
    HttpSession session = getValidSession(request);
    ServletContext application = session.getServletContext();
    // As in saveSessionValue, a null object leaves any existing application attribute in place.
    if (obj == null) {
 			log.warn("!!!! Methodenparameter obj (" + obj + ") nicht korrekt !!!!");
    }
    else {
			application.setAttribute(value, obj);
    }
	}


	/**
   * Auslesen eines Objektwertes aus einer Sitzungsvariablen.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @return  Object            Objekt.
   * @throws  Exception         Allgemeine Exception.
   */
	protected Object getSessionValue(String value, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
		log.debug("Methodenparameter -> request: " + request);
    // getValidSession runs before the argument check and throws ParameterException for a null
    // request. Only an empty key reaches the null return below.
    HttpSession session = getValidSession(request);
    Object obj = null;
    if (BasicFunktionBean.isEmpty(value) || request == null) {
 			log.warn("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
      obj = null; log.debug("Rückgabeparameter <- " + obj); return obj;
    }
	  obj = session.getAttribute(value);
		log.debug("Rückgabeparameter <- " + obj);
		return obj;
	}


	/**
   * Auslesen eines Objektwertes aus einer Requestvariablen.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @return  Object            Objekt.
   * @throws  Exception         Allgemeine Exception.
   */
	protected Object getRequestValue(String value, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
		log.debug("Methodenparameter -> request: " + request);
    Object obj = null;
    if (BasicFunktionBean.isEmpty(value) || request == null) {
 			log.warn("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
      obj = null; log.debug("Rückgabeparameter <- " + obj); return obj;
    }
	  obj = request.getAttribute(value);
		log.debug("Rückgabeparameter <- " + obj);
		return obj;
	}


	/**
   * Auslesen eines Objektwertes aus einer Anwendungsvariablen.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @return  Object            Objekt.
   * @throws  Exception         Allgemeine Exception.
   */
	protected Object getApplicationValue(String value, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
    log.debug("Methodenparameter -> request: " + request);
    // getValidSession runs first, so a null request throws there instead of returning null.
    HttpSession session = getValidSession(request);
    ServletContext application = session.getServletContext();
    Object obj = null;
    if (BasicFunktionBean.isEmpty(value) || request == null) {
 			log.warn("Methodenparameter value (" + value + ") oder request (" + request + ") ist korrekt");
   		obj = null; log.debug("Rückgabeparameter <- " + obj); return obj;
   	}
    obj = application.getAttribute(value);
		log.debug("Rückgabeparameter <- " + obj);
    return obj;
	}


	/**
   * Loeschen eines Objektwertes aus einer Sitzungsvariablen.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void clearSessionValue(String value, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
		log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
 			log.warn("Methodenparameter request (" + request + ") ist korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") ist korrekt");
    }
    HttpSession session = getValidSession(request);
    if (BasicFunktionBean.isEmpty(value)) {
 			log.warn("Methodenparameter value (" + value + ") nicht korrekt");
    }
    else {
			session.removeAttribute(value);
		}
		log.debug("Methodenende");
	}
	
	
  /**
   * Loeschen eines Objektwertes aus einer Requestvariablen.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void clearRequestValue(String value, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
    log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
   		log.warn("Methodenparameter request (" + request + ") ist korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") ist korrekt");
    }
    if (BasicFunktionBean.isEmpty(value)) {
 			log.warn("Methodenparameter value (" + value + ") nicht korrekt");
    }
    else {
      request.removeAttribute(value);
		}
		log.debug("Methodenende");
	}
	
	
  /**
   * Loeschen eines Objektwertes aus einer Anwendungsvariablen.
   * @param   value             Schluessel fuer den Speicherort.
   * @param   request           Http-ServletRequest.
   * @throws  Exception         Allgemeine Exception.
   */
	protected void clearApplicationValue(String value, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn"); log.debug("Methodenparameter -> value: " + value);
    log.debug("Methodenparameter -> request: " + request);
    if (request == null) {
   		log.warn("Methodenparameter request (" + request + ") ist korrekt");
      throw new ParameterException("Methodenparameter request (" + request + ") ist korrekt");
    }
    HttpSession session = getValidSession(request);
    ServletContext application = session.getServletContext();
    if (BasicFunktionBean.isEmpty(value)) {
 			log.warn("Methodenparameter value (" + value + ") nicht korrekt");
    }
    else {
      application.removeAttribute(value);
    }
		log.debug("Methodenende");
	}

}
