package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.IBenBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.UserBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.JasyptSecurityBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Action-Klasse für den View <i>passwortaenderung</i> des Benutzers
 * 
 * Die Pr&uuml;fung des Parameters "method" findet in <i>execute()</i> statt
 */

public class PasswortaenderungAction
  extends BasicDispatchAction
{
	/**
	 * Key under which this view stores its session primary key and checks page rights; start and
	 * saveEntry must use the same value or the key check in saveEntry fails.
	 */
	private final static String ROLEOBJECTNAME = "passwortaenderung";
	
  // Defaultparameter für den direkten Aufruf des Seite
	private final static String DEFAULTPARAMETER = "start";
	
  // Parameter, welche aufgerufen werden dürfen
	private final static String[] PARAMETERS = {DEFAULTPARAMETER, "saveEntry"};

//---------------------------------------------------------------------------------

  @Override
  public ActionForward execute(final ActionMapping pMapping,
  			       														 final ActionForm pForm,
  			       														 final HttpServletRequest pRequest,
  			       														 final HttpServletResponse pResponse) throws Exception
  {
    /* Lokale Definitionen */
    HttpSession sSession = null;
    String sParameter = null;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + pMapping);
    log.debug("Methodenparameter -> form: " + pForm);
    log.debug("Methodenparameter -> request: " + pRequest);
    log.debug("Methodenparameter -> response: " + pResponse);
    
    // The session and parameter checks run before any dispatch, so a request that fails them never
    // reaches start or saveEntry.
    try {
      // Aktuelle Session holen
      sSession = getValidSession(pRequest);
      
      // Aufzurufende Methode holen
      sParameter = getMethod(pRequest);
      
      /* Sicherheitscheck */
      /* prüfe die Session gegen unerwartete Parameter */
      if (!checkSecuritySessionValues(pRequest, 
    		  													Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, 
    		  													Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, 
    		  													Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
      	log.info("Session " + sSession.getId() + " beinhaltet ungueltige Informationen");
      	// Any mismatch in remote, header or session-code values logs the user off instead of
      	// showing an error page.
      	return toPage(pMapping, pForm, pRequest, true, true, "global_logoff_autologout");
      }
      
      /* prüfe die Session gegen die Defaultwerte */
      if (!checkDefaultLogonErstanmeldungValues(pRequest)) {
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + sSession.getId());
        return toPage(pMapping, pForm, pRequest, true, true, "global_logoff_autologout");        
      }
      
      // Aktualisiere den Navigation-Tree-Node
      setNavTreeNode(pRequest, pForm);
      
      /* Prüfe, ob ein allgemeiner Aufruf vorhanden ist */
      if (BasicFunktionBean.isEmpty(sParameter)) {
        // A request without a method name always opens the page through start, bypassing the
        // whitelist below.
        return start(pMapping, pForm, pRequest, pResponse);              
      }
      else if (BasicFunktionBean.isEmpty(sParameter)) {
        sParameter = DEFAULTPARAMETER;
      }
      
      // Prüfe, ob die Page gefunden wird
      if (isCorrectParameter(PARAMETERS, sParameter)) {
      	// Falls ja, führe das Default-Execute der Superklasse durch
      	return super.execute(pMapping, pForm, pRequest, pResponse);
      }
      else {
      	// Fehler-Seite asuchen
        log.info("Die angegebene Methode (" + sParameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
      	// Only names listed in PARAMETERS are passed to the dispatcher; any other method name ends
      	// on the wrong-parameter page.
      	return toPage(pMapping, pForm, pRequest, true, true, "global_error_wrongparameter");
      }
    }
    // alle uebrigen Exceptions jagen lassen
    catch (Exception ex) {
    	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Every exception not handled further down ends on the internal error page, so this action
      // never throws to the container.
      return toPage(pMapping, pForm, pRequest, true, true, "global_error_internalerror");
    }
  }
  
//---------------------------------------------------------------------------------

  /**
   * zeigt die Seite des Benutzer-Views an
   */
  public ActionForward start(final ActionMapping pMapping,
  													 final ActionForm pForm,
  													 final HttpServletRequest pRequest,
  													 final HttpServletResponse pResponse) throws Exception
  {
    /* Lokale Definitionen */
    FormValue sFormValue = null;
    DynaValidatorForm sForm = null;
    ListboxBean sListboxBean = null;
    UserObject sUserObject = null;
    IBenBean sBean = null;
    IBenObject sItem = null;
    Long sId = null;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + pMapping);
    log.debug("Methodenparameter -> form: " + pForm);
    log.debug("Methodenparameter -> request: " + pRequest);
    log.debug("Methodenparameter -> response: " + pResponse);
    
    try {
      // aktualisiere den Navigation-Tree-Node
      setNavTreeNode(pRequest, pForm);
    	
    	// Alle temporaeren Session-Objekte loeschen
      clearTempSessionValues(pRequest);

    	// Allgemeine Page-Seiteneinstellung
      pageDo(pMapping, pRequest, true, false);

      // Initiiere die lokalen Definitionen
      sFormValue = null;
      // The cast requires the form bean for this mapping to be a DynaValidatorForm with the fields
      // intkey, h_benkenn, i_passwort and i_passwort2.
      sForm = (DynaValidatorForm) pForm;
      sListboxBean = getListboxBean(pRequest);
      sUserObject = getUserObject(pRequest);
      sBean = new IBenBean();
      sItem = new IBenObject();
      // The key always comes from the logged-in user in the session, never from the request, so
      // this page only ever edits the current user's own entry.
      sId = sUserObject.getIntkey();
      
      // Optionale Listbox-Leeren
      sListboxBean.reset();
      
      // Benutzer-Eingabefelder allgemein initialisieren
      setInitFormFields(pForm, pRequest);
      
      // Status-Objekt fuer den Benutzer vorbereiten
      sItem.setIntkey(sId);
      // Each display of the page writes status "08" when the config flag is set; a successful save
      // in saveEntry writes "07" through getFormFields.
      sItem.setStatusid(Constants.LOGON_STATUSID_EINMALPASSWORTVERWENDET_ERNEUTESANMELDEN);
      
      // Objekt speichern
      try {
      	// Speichere nur, falls der Config-Parameter gesetzt ist
      	if (Constants.CONFIG_CHANGEUSERSTATUSFIRSTLOGON) {
      		sBean.saveStatusidEintrag(sItem, sUserObject);
      	}
      }
      catch (Exception ex) {
      	// Falls Fehler aufgetreten sind, gebe diese aus
        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) sForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
        if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
        	setStatusError(pRequest, "status.save.error", ex);
        }
        else {
        	setStatusError(pRequest, "status.save.error");
        }
        // Eingabe-Page-Seite erneut anzeigen
       	sFormValue = new FormValue("form", seitenRecht(pRequest, ROLEOBJECTNAME, false), false);
        return toInputPage(pMapping, pForm, pRequest, true, false, true, sFormValue);
      }
      
      // Lade das Objekt
      try {
      	// Loading runs after the status write, so the form shows the entry as stored. It
      	// overwrites the "-1" key set by setInitFormFields with the real key.
      	setFormFields(pForm, sBean.loadEintrag(sId, sUserObject), pRequest);
    	}
      catch (Exception ex) {
      	// Falls Fehler aufgetreten sind, gebe diese aus
        log.info("Beim Laden des Eintrag-Objektes mit der id (" + sId + ") ist ein Fehler aufgetreten (" + ex + ")");
        return toPage(pMapping, pForm, pRequest, true, true, "load_error");
      }
      
      // Session-PrimaryKey speichern (für saveEntry notwendig)
      setSessionPrimaryKey(pRequest, (String) sForm.get("intkey"), ROLEOBJECTNAME);
      
      // Eingabe-Page-Seite anzeigen
      sFormValue = new FormValue("form", null, false);
      return toInputPage(pMapping, pForm, pRequest, true, false, true, sFormValue);
    }
    // alle uebrigen Exceptions jagen lassen
    catch (Exception ex) {
    	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(pMapping, pForm, pRequest, true, true, "global_error_internalerror");
    }
  }
  
//---------------------------------------------------------------------------------

  /**
   * speichert die Daten der View
   */
  public ActionForward saveEntry(final ActionMapping pMapping,
  															 final ActionForm pForm,
  															 final HttpServletRequest pRequest,
  															 final HttpServletResponse pResponse) throws Exception
  {
    /* Lokale Definitionen */
    FormValue sFormValue = null;
    DynaValidatorForm sForm = null;
    UserObject sUserObject = null;
    IBenBean sBean = null;
    UserBean sUserBean = null;
    RechteBean sRechteBean = null;
    ActionMessages sErrors = null;
    String sButton, sJSButton = null;
    Long sId = null;
    Boolean sUser = true, sForce = false, sReportGruppe = true;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + pMapping);
    log.debug("Methodenparameter -> form: " + pForm);
    log.debug("Methodenparameter -> request: " + pRequest);
    log.debug("Methodenparameter -> response: " + pResponse);
    
    try {
    	// Ressource holen
    	MessageResources sMsg = getResources(pRequest);
    	// aktuelle Session holen
      HttpSession sSession = getValidSession(pRequest);
      
      // aktualisiere den Navigation-Tree-Node
      setNavTreeNode(pRequest, pForm);
      
    	// Allgemeine Seteneinstellungen
      sFormValue = null;
      sForm = (DynaValidatorForm) pForm;
    	sUserObject = getUserObject(pRequest);
    	sBean = new IBenBean();
      sUserBean = new UserBean();
      sRechteBean = new RechteBean();
    	sErrors = new ActionMessages();
      sButton = getButton(pForm);
      sJSButton = getJSButton(pForm);
      
      /* Prüfe den Identifier-Wert */
      /* Formular-PrimaryKey muss mit dem Session-PrimaryKey uebereinstimmen */
      if (!checkSessionPrimaryKey(pRequest, (String) sForm.get("intkey"), ROLEOBJECTNAME)) {
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
        return toPage(pMapping, pForm, pRequest, true, true, "global_error_internalerror");
      }
      
      /* ButtonSperre im Cancelfall */
      /* ist der Cancel-Button gedrueckt, breche die Speicherfunktion ab */
      /* und springe in die nächste View */
      if (isCancelled(pRequest)) {
        // Cancel-Button entfernen
        deleteCancelButton(pRequest);
        return toPage(pMapping, pForm, pRequest, true, true, "cancel");
      }
      
      // nur Pruefungen auf vorhandene Werte
      sErrors = checkDefaultErrors(pRequest, pForm, true, sUser, sForce, "1.0");
      
      // On missing values start is called again, which clears the password fields, rewrites the
      // status and reloads the entry before the errors are shown.
      if (!sErrors.isEmpty()) {
        saveErrors(pRequest, sErrors);
        // Initiiere die Seite
        return start(pMapping, pForm, pRequest, pResponse);              
      }
      
      /* Prüfe die JS-Buttons */
      if (BasicFunktionBean.isNotEmpty(sJSButton)) {
        // JS-Button ist vorhanden, Initwert entfernen
        if (sMsg != null) deleteJSButton(pForm);
      }
      
      // Befehle in den Button-Tasten der Seite
      if (BasicFunktionBean.isNotEmpty(sButton)) {
        // The pressed button is recognised by its label text from the message resources, so
        // changing that message text changes which submit triggers the save. Any other button
        // falls through to start.
        if (sMsg != null && sButton.equals(sMsg.getMessage("button.confirmpassword"))) {
        	// Prüfe die zusätzlichen Fehler aus
          sErrors = checkErrorUpdate(pRequest, pForm);
          // Fehler noch nicht jagen lassen
          if (!sErrors.isEmpty()) {
            saveErrors(pRequest, sErrors);
            sFormValue = new FormValue("form", null, false);
            return toInputPage(pMapping, pForm, pRequest, true, false, true, sFormValue);
          }
          
          // Nutze den Extended Navtree des aktuellen Benutzers
          sReportGruppe = sUserObject.getExtendedNavTree();
          
          try {                                                  
           	// Paramterdaten setzen
            sId = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) sForm.get("intkey")));
          	// Speichere das Objekt
        		sBean.savePasswortStatusidEintrag(getFormFields(pForm, pRequest), sUserObject);
          }  
          catch (final Exception ex) {
      	  	// Warnung an den User und Seite erneut anzeigen
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) sForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              setStatusError(pRequest, "status.save.error", ex);
            }
            else {
	            setStatusError(pRequest, "status.save.error");
            }
	          // Eingabe-Page-Seite erneut anzeigen
	          sFormValue = new FormValue("form", null, false);
	          // On a failed save the user stays on the form with the same session and rights.
	          return toInputPage(pMapping, pForm, pRequest, true, false, true, sFormValue);
          }
          
          // Erzeuge neue Session, falls der Config-Parameter gesetzt ist
          if (Constants.CONFIG_GENERATENEWSESSION) {
        		// The password is already stored at this point. The session is replaced only after
        		// a successful save, and sSession is fetched again so later log lines show the new
        		// session id.
        		clearSession(pRequest, pResponse, false);
            // Session holen
            sSession = getValidSession(pRequest);
          }
          
          // Lade das Objekt erneut
          try {
          	// Reloaded with the same status value "07" that getFormFields writes. A failure here
          	// or in the rights load below does not undo the stored password.
          	sUserObject = sUserBean.loadUser(sId, "07");
          }
          catch (final Exception ex) {
          	// Falls Fehler aufgetreten sind, gebe diese aus
            log.info("Beim Laden des UserObject-Objektes mit der id (" + sId + ") ist ein Fehler aufgetreten (" + ex + ")");
            return toPage(pMapping, pForm, pRequest, true, true, "load_error");
          }
            
          // Lade die Listenklasse erneut
          try {
            sRechteBean.loadListe(sUserObject.getIntkey());
          }
          catch (final Exception ex) {
      	  	// Falls Fehler aufgetreten sind, gebe diese aus
            log.info("Beim Laden des RechteBean-Objektes mit der id (" + sUserObject.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            return toPage(pMapping, pForm, pRequest, true, true, "load_error");
          }
          
          // Setze den Wert des Extended Navtree
          sUserObject.setExtendedNavTree(sReportGruppe);
          
          // UserObject/RechteBean speichern
          saveSession(pRequest, sUserObject, sRechteBean);
          
          // Falls keine Defaultrechte vorliegen, breche ab
          if (!checkDefaultLogonValues(pRequest)) {
        	  log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + sSession.getId());
        	  return toPage(pMapping, pForm, pRequest, true, true, "global_logoff_autologout");        
          }
          
          // Erfolgsmeldung setzen und zur Startseite springen
	        setStatusCorrect(pRequest, "status.save.correct");
      		// The forward name is built from the user group, e.g. group "2" gives
      		// "global_startpage_2"; a forward must exist for every group value.
      		return toPage(pMapping, pForm, pRequest, true, true, "global_startpage_" + sUserObject.getBenutzgr());
        }
      }
      
    	// Eingabe-Page-Seite anzeigen
      return start(pMapping, pForm, pRequest, pResponse);
    }
    // alle uebrigen Exceptions jagen lassen
    catch (Exception ex) {
    	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(pMapping, pForm, pRequest, true, true, "global_error_internalerror");
    }
  }
  
//---------------------------------------------------------------------------------

  /**
   * Initialisiert die Eingabefelder des Beans zum Zugriff via html:
   * @param pForm Formularobjekt der View
   * @param pRequest HttpServletRequest-Bean
   */
	@Override
	protected void setInitFormFields(final ActionForm pForm, 
																	 final HttpServletRequest pRequest) throws Exception 
  {
  	/* Lokale Definitionen */
		DynaValidatorForm sForm = null;

    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + pForm);
    log.debug("Methodenparameter -> request: " + pRequest);
    
    // Initiiere die Daten
    sForm = (DynaValidatorForm) pForm;
    
    try {
      // Setze Default-Werte
      sForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
 
      // Initiiere die Daten
      sForm.set("h_benkenn", BasicFunktionBean.changeStringEmpty(null));
      // Both password fields are emptied on every display, so entered passwords are never sent
      // back to the page.
      sForm.set("i_passwort", BasicFunktionBean.changeStringEmpty(null));
      sForm.set("i_passwort2", BasicFunktionBean.changeStringEmpty(null));
    }
    catch (Exception ex) {
    	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	throw ex;
    }
    
    log.debug("Methodenende");
  }
  
//---------------------------------------------------------------------------------

  /**
   * Setzt die Eingabefelder des Beans aus dem geladenen Objekt
   * @param pForm Benutzereingabeform-Bean des Formulars
   * @param pItem IBenObject-Speicherobjekt-Bean
   * @param pRequest HttpServletRequest-Bean
   */
  private void setFormFields(final ActionForm pForm, 
  													 final IBenObject pItem,
  													 final HttpServletRequest pRequest) throws Exception
  {
  	/* Lokale Definitionen */
		DynaValidatorForm sForm = null;
  	
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + pForm);
    log.debug("Methodenparameter -> item: " + pItem);
    log.debug("Methodenparameter -> request: " + pRequest);
    
    // Initiiere die Daten
    sForm = (DynaValidatorForm) pForm;
    
    try {
      // Lese die Daten aus
      sForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(pItem.getIntkey())));
      // Only the key and the login name are filled from the entry; the stored password never
      // reaches the form.
      sForm.set("h_benkenn", BasicFunktionBean.changeStringEmpty(pItem.getBenkenn()));
    }
    catch (Exception ex) {
    	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	throw ex;
    }
    
		log.debug("Methodenende");
  }

//---------------------------------------------------------------------------------

  /**
   * Gibt die Eingabefelder des Beans als IBenObject zurueck
   * @param pForm Benutzereingabeform-Bean des Formulars
   * @param pRequest HttpServletRequest-Bean
   * @return IBenObject mit Schluessel, verschluesseltem Passwort und Status
   */
  private IBenObject getFormFields(final ActionForm pForm, 
			   										 					 final HttpServletRequest pRequest) throws Exception
  {
  	/* Lokale Definitionen */
  	DynaValidatorForm sForm = null;
		IBenObject sItem = null;
		
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + pForm);
    log.debug("Methodenparameter -> request: " + pRequest);
    
    // Initiiere die Daten
    sForm = (DynaValidatorForm) pForm;
    sItem = new IBenObject();
    
    try {
      // Establishing Primary Key
      sItem.setIntkey(BasicFunktionBean.convertLongObject((BasicFunktionBean.changeStringNull((String) sForm.get("intkey")))));
      // The new password is stored only in encrypted form; i_passwort2 is used only for the
      // equality check in checkErrorUpdate.
      sItem.setPasswort(JasyptSecurityBean.verschluesseln(BasicFunktionBean.changeStringNull((String) sForm.get("i_passwort"))));
      // Status "07" replaces the "08" that start may have written on opening the page.
      sItem.setStatusid(Constants.LOGON_STATUSID_OK);
    }
    catch (Exception ex) {
    	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	throw ex;
    }
    
    log.debug("Rückgabeparameter <- " + sItem);
    
    return sItem;
  }

//-------------------------------------------------------------------------------

  private void saveSession(final HttpServletRequest pRequest, 
  												 final UserObject pUserObject, 
  												 final RechteBean pRechteBean) throws Exception
  {
  	/* Lokale Definitionen */
		HttpSession sSession = null;

    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + pRequest);
    log.debug("Methodenparameter -> userObject: " + pUserObject);
    log.debug("Methodenparameter -> rechteBean: " + pRechteBean);
    // Speichern des Benutzerobjekts und der Rechteliste in der Session
    sSession = getValidSession(pRequest);
    // Overwrites any user object and rights list held under these names, including those from
    // before the session was replaced.
    sSession.setAttribute("UserObject", pUserObject);
    sSession.setAttribute("RechteBean", pRechteBean);
    
    log.debug("Methodenende");
  }
  
//---------------------------------------------
  
  private ActionMessages checkErrorUpdate(final HttpServletRequest pRequest,
  																				final ActionForm pForm) throws Exception
  {
  	/* Lokale Definitionen */
  	String sPasswortAltOrg = null;
  	UserObject sUserObject = null;
		DynaValidatorForm sForm = null;
		
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + pRequest);
    log.debug("Methodenparameter -> form: " + pForm);
		
		// Allgemeine Seteneinstellungen
  	sForm = (DynaValidatorForm) pForm;
    ActionMessages sErrors = new ActionMessages();
    sUserObject = getUserObject(pRequest);

    // Paramterdaten setzen
    String sPasswort = BasicFunktionBean.changeStringEmpty((String) sForm.get("i_passwort"));
    String sPasswort2 = BasicFunktionBean.changeStringEmpty((String) sForm.get("i_passwort2"));

    // Altes Passwort aus der Datenbank oder aus dem Benutzerobjekt holen
    if (Constants.CONFIG_OLDPASSWORT_DATABASE) {
    	try {
    		// The stored old password is read with the key of the session user, not the form key.
    		// If the read fails an error is added but the checks go on with no old password.
    		sPasswortAltOrg = (String) SQLHibernateFunktionBean.findDBValue("passwort", "i_ben", "intkey=" + sUserObject.getIntkey().longValue(), Hibernate.STRING);
    	}
    	catch (Exception ex) {
    		// Bei einer ausnahme Warnung ausgeben und weitermachen
      	log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
        sErrors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
    	}
    }
    else {
    	sPasswortAltOrg = sUserObject.getPasswort();
    }
    
    // Prüfe die Passwörter
    if (!sPasswort.equals(sPasswort2))
    	sErrors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("passwortaenderung.error.password.notequal"));
    
    // Prüfe, ob das neue Passwort dem alten entspricht
    if (BasicFunktionBean.isEmpty(sPasswort) || JasyptSecurityBean.checkPassword(sPasswort, sPasswortAltOrg))
    	sErrors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("passwortaenderung.error.password.equaloldone"));

    // Prüfe nur, ob ein gesetztes Passwort sicher ist
    if (BasicFunktionBean.isNotEmpty(sPasswort) && !checkPasswort(sPasswort)) {
    	sErrors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("passwortaenderung.error.password.notsecure"));
    }
    
    log.debug("Rückgabeparameter <- " + sErrors);
    
  	return sErrors;
  }
  
//---------------------------------------------

  private void setNavTreeNode(final HttpServletRequest pRequest, 
  														final ActionForm pForm) throws Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + pRequest);
    log.debug("Methodenparameter -> form: " + pForm);
  	
  	log.debug("Methodenende");
  }
  
}
