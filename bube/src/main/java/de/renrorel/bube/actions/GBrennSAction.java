package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Dispatch action for the "g_gfa" role object. Each target method repeats the role check for its
 * own name and sets the navigation node, because addEntry and saveEntry also call start()
 * directly, bypassing execute().
 */
public class GBrennSAction extends BasicDispatchAction
{
  // Parameter
  public final static String PARAM_GGFA_KEY  = "ggfaKey";
  /**
   * These keys are read as request attributes by setFormFieldsFromRequestParameters, using the
   * literal strings "refKey", "brstoff" and "engeins", not these constants. A rename here has to
   * be repeated there.
   */
  public static final String PARAM_REF_KEY   = "refKey";
  public static final String PARAM_BRSTOFF   = "brstoff";
  public static final String PARAM_ENGEINS   = "engeins";

  // Allgemeine Daten der Action
  private static final String        ROLEOBJECTNAME = "g_gfa";
  /**
   * Used as the fallback name in every role check, and listed in both PARAMETERS and
   * PARAMETERS_RO.
   */
  private static final String        DEFAULTPARAMETER = "start";
  /**
   * Whitelist for dispatch. Each name must match a public method with the Struts signature. A new
   * method has to be added here and also to PARAMETERS_RO or PARAMETERS_RW, or the role check will
   * not know it.
   */
  private static final String[]      PARAMETERS = {DEFAULTPARAMETER, "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry"};
  /**
   * Methods open to read-only rights. None of them writes entries.
   */
  private static final String[]      PARAMETERS_RO = {DEFAULTPARAMETER, "loadEntry", "showEntry"};
  /**
   * Methods that need write rights. addEntry and saveEntry write to or delete from the database.
   * newEntry only prepares the form for addEntry.
   */
  private static final String[]      PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry"};
  
  /**
  * execute, Originalmethode von Struts      
  */
  public ActionForward execute
    (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
    // begin execute
    
    // Debuginformationen
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try
    {
      // Deklaration
      HttpSession session   = getValidSession(request);
      // The method name is read once. It drives both the role check and the dispatch decision. An
      // empty value goes straight to start() and never reaches the PARAMETERS whitelist.
      String parameter      = getMethod(request);
    
      // Pruefung Session (Remote-Adresse), Header und SessionCode-Pruefung (falls gewuenscht)
      if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, 
                                      Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, 
                                      Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE))
      {
        // Debuginformationen
        log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
        // Session ungueltig -> Benutzer wird ausgeloggt
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      // Pruefung, ob Benutzer angemeldet bzw. ggf. Passwort aendern muss und dann erstmal Daten eingeben muss
      if (!checkDefaultLogonValues(request))
      {
        // Debuginformationen
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
        // Session ungueltig -> Benutzer wird ausgeloggt
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      // Pruefung, ob der Benutzer die Berechtigung fuer die Seite besitzt bzw. ob ein Zugriff auf die Seite erlaubt ist
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false))
      {
        // Debuginformationen
        log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
        // Zugriff auf Methode nicht erlaubt
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Aktuellen NavigationTreeNode ermitteln
      setNavTreeNode(request, form);
      
      // wenn parameter == null, dann Lade-Methode ausfuehren
      if (BasicFunktionBean.isEmpty(parameter))
        return start(mapping, form, request, response);
      
      // im Parameter muss "method" stehen und im Wert die aufzurufende Methode                        
      if (BasicFunktionBean.isEmpty(parameter)) parameter = DEFAULTPARAMETER;
      
      // Pruefung, ob das uebergebene Filter ein Default-Filter oder ein von dieser Methode unterstuetzts ist
      if (isCorrectParameter(PARAMETERS, parameter))
      {
        // Aufruf von DispatchAction, Rueckgabewert von super.execute wird von aufrufender Methode zurueckgegeben
        return super.execute(mapping, form, request, response);
      }
      else
      {
        // kein korrekter Parameter per dispatcherMethod()-Aufruf uebergeben
       log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
        // Session ungueltig -> Benutzer wird ausgeloggt
        return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
      }
    } 
    catch (Exception ex)
    {
      // Fehler aufgetreten, ins Error-Log schreiben
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Fehlermeldung, dass die Methode nicht korrekt ausgefuehrt werden kann
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
    // end execute    
  }
  
  /** 
  * Startmethode, Auswahlliste  
  */  
  public ActionForward start
    (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
    // begin start
    
    // Debuginformationen
    log.debug("Methodenbeginn");
    // Selection page. It is also the fallback of addEntry and saveEntry after default errors,
    // unknown buttons or a filter click. For that reason the role check here uses "start" and not
    // the caller's method name.
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try
    {
      // Deklaration
      final String METHOD       = "start";
      de.renrorel.bube.commons.struts.object.FormValue formValue = null;
      ListboxBean listboxBean     = null;
      
      // Pruefung, ob der Benutzer die Berechtigung fuer die Seite besitzt bzw. ob ein Zugriff auf die Seite erlaubt ist
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
      {
        // Debuginformationen
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        // Zugriff auf Methode nicht erlaubt
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Aktuellen NavigationTreeNode ermitteln
      setNavTreeNode(request, form);
      
      // ActionForm-Daten des Benutzers loeschen (d.h. uebergeben bzw. nur die Filterdaten)
      clearTempSessionValues(request);
      
      // Sperre ueber Seitenaufruf setzen
      pageDo(mapping, request, true, false);
      
      // Liste in session loeschen
      listboxBean = getListboxBean(request);
      // The reset comes after the page lock is set. The list page therefore opens empty each time,
      // including when reached through addEntry or saveEntry.
      listboxBean.reset();
      
      // form aufrufen um Ergebnisliste darzustellen
      // PageRecht kann nicht "RO" sein, da sonst der Error-Tag nicht da waere
      formValue = new de.renrorel.bube.commons.struts.object.FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, false));
      // hier werden nur Sperren ueberprueft, die Session wird nicht als "dirty" angesehen.
      return toInputPage(mapping, form, request, true, false, false, formValue);
    } 
    catch (Exception ex)
    {
      // Fehler aufgetreten, ins Error-Log schreiben
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Fehlermeldung, dass die Methode nicht korrekt ausgefuehrt werden kann
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
    // end start    
  }
  
  /**
   * neuen Eintrag erstellen
   */
  public ActionForward newEntry
    (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
    // begin newEntry

    // Debuginformationen
    log.debug("Methodenbeginn");
    // Prepares an empty entry. setInitFormFields writes intkey "-1", and that value is stored as
    // the session primary key. addEntry later accepts only a form whose intkey matches it, so
    // setInitFormFields has to run before setSessionPrimaryKey.
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try
    {
      // Deklaration
      final String METHOD       = "newEntry";
      de.renrorel.bube.commons.struts.object.FormValue formValue = null;
      // form must be a DynaValidatorForm. A ClassCastException here is caught below and shows the
      // internal error page.
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      
      // Pruefung, ob der Benutzer die Berechtigung fuer die Seite besitzt bzw. ob ein Zugriff auf die Seite erlaubt ist
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
      {
        // Debuginformationen
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        // Zugriff auf Methode nicht erlaubt
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Aktuellen NavigationTreeNode ermitteln
      setNavTreeNode(request, form);
      
      // Sperre ueber Seitenaufruf setzen
      pageDo(mapping, request, true, false);
      
      // Formularwerte und die Sessionwerte fuer das Formular initialisieren
      setInitFormFields(form, request);
      
      // Primaerschluessel in der Session setzen
      setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
      // Formularwerte werden aus den uebergebenen Parametern geholt
      setFormFieldsFromRequestParameters(dForm, request);    
      
      // form aufrufen um Daten einzutragen
      // PageRecht kann nicht "RO" sein, da sonst der Error-Tag nicht da waere
      formValue = new de.renrorel.bube.commons.struts.object.FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, false), false);
      // The third flag is true because the form holds editable input. start() and the delete error
      // branches pass false for the list views.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } 
    catch (Exception ex)
    {
      // Fehler aufgetreten, ins Error-Log schreiben
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Fehlermeldung, dass die Methode nicht korrekt ausgefuehrt werden kann
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
    // end newEntry    
  }
  
  /**
   * vorhandenen Eintrag laden und bearbeiten (darstellen)
   */
  public ActionForward loadEntry
    (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
    // begin loadEntry

    // Debuginformationen
    log.debug("Methodenbeginn");
    // Opens an existing entry by the primary key from the request. Fields are initialised first,
    // so that values the item does not supply keep their defaults.
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try
    {
      // Deklaration
      final String METHOD       = "loadEntry";
      de.renrorel.bube.commons.struts.object.FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      UserObject userObject;
      GBrennSBean bean;
      GBrennSObject item;
      // If the user is not in group 2, 4 or 6 and the page right is neither "RW" nor "RO",
      // viewValue stays null and disableFieldValue stays false. That null is then passed into the
      // FormValue.
      String viewValue = null;
      boolean disableFieldValue = false;
      String id;
      
      // Pruefung, ob der Benutzer die Berechtigung fuer die Seite besitzt bzw. ob ein Zugriff auf die Seite erlaubt ist
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
      {
        // Debuginformationen
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        // Zugriff auf Methode nicht erlaubt
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Aktuellen NavigationTreeNode ermitteln
      setNavTreeNode(request, form);
      
      // Sperre ueber Seitenaufruf setzen
      pageDo(mapping, request, true, false);
      
      // The user object is needed only for the group test below. It is fetched before the id is
      // checked, so a session without a user object fails into the outer catch.
      userObject = getUserObject(request);
      bean = new GBrennSBean();
      
      // Primaerschluessel aus dem Request ermitteln (falls vorhanden)
      id = getPrimaryKey(request);
      // Formularwerte und die Sessionwerte fuer das Formular initialisieren
      setInitFormFields(form, request);        
      
      // Benutzergruppen 2, 4 und 6 sehen den Eintrag nur lesend, sonst entscheidet das Seitenrecht
      if (2 == userObject.getBenutzgr() || 4 == userObject.getBenutzgr() || 6 == userObject.getBenutzgr())
      {
        // Groups 2, 4 and 6 are tested before the page right. These groups get the read-only view
        // and disabled fields even when the page right is "RW".
        viewValue = "list_form_anzeigen";
        disableFieldValue = true;
      }
      else if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true)))
      {
        viewValue = "list_form_bearbeiten";
        disableFieldValue = false;
      }
      else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true)))
      {
        viewValue = "list_form_anzeigen";
        disableFieldValue = true;
      }
      
      // wenn id leer bzw. ungueltig Fehlermeldung ausgeben
      if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id))
      {
        // Uebergebene id ist ungueltig
        log.info("Übermittelte id (" + id + ") ist ungültig");
        // A missing or non-numeric id is rejected before any database access. For example, "12"
        // passes, while "" or "abc" goes to "load_error".
        return toPage(mapping, form, request, true, true, "load_error");
      }
      
      // Informationen zum Eintrag ermitteln
      try
      {
        // loadEintrag and setFormFields share this try. A missing entry, a database error or a
        // formatting failure all end on "load_error", not on the internal error page.
        item = bean.loadEintrag(BasicFunktionBean.convertLongObject(id));
        setFormFields(form, item, request);
      }
      catch (Exception ex)
      {
        // Fehler aufgetreten, ins Error-Log schreiben
        log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
        // Fehlermeldung ausgeben
        return toPage(mapping, form, request, true, true, "load_error");
      }
      
      // primarykey setzen
      setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
      // form aufrufen um Daten darzustellen
      formValue = new de.renrorel.bube.commons.struts.object.FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, false), disableFieldValue);
      
      // The session primary key was set from the intkey that setFormFields took from the loaded
      // item. saveEntry and showEntry compare the posted intkey against this stored key, so the
      // page is marked dirty here (third flag true).
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } 
    catch (Exception ex)
    {
      // Fehler aufgetreten, ins Error-Log schreiben
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Fehlermeldung, dass die Methode nicht korrekt ausgefuehrt werden kann
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
    // end loadEntry    
  }
  
  /**
   * neuen Eintrag zur Liste hinzufuegen
   */
  public ActionForward addEntry
    (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
    // begin addEntry

    // Debuginformationen
    log.debug("Methodenbeginn");
    // Order of steps: rights, navigation node, buttons, session key check, cancel, default errors,
    // filter, save. Each early return ends the request, so a later step never runs after a failed
    // earlier one.
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try
    {
      // Deklaration
      final MessageResources messages = getResources(request);
      final String METHOD       = "addEntry";
      de.renrorel.bube.commons.struts.object.FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      GBrennSBean bean = new GBrennSBean();
      GBrennSObject item;
      ActionMessages errors = new ActionMessages();
      String action;
      String jsAction;
      String ggfaKey;
      String refKey;
      
      Long id=null;
      
      // Pruefung, ob der Benutzer die Berechtigung fuer die Seite besitzt bzw. ob ein Zugriff auf die Seite erlaubt ist
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
      {
        // Debuginformationen
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        // Zugriff auf Methode nicht erlaubt
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Aktuellen NavigationTreeNode ermitteln
      setNavTreeNode(request, form);
      
      // betaetigte Buttons ermitteln
      action   = getButton(form);
      // The filter button arrives in a separate JS field. It is recognised by comparing against
      // the label text from the message resources.
      jsAction = getJSButton(form);
      
      // Pruefung, ob die eingegebenen Daten korrekt sind
      
      if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME))
      {
        //  Session-Key wird nicht korrekt verwendet
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
        // The posted intkey has to equal the key stored by newEntry (normally "-1"). A form that
        // does not belong to the entry opened in this session is rejected before anything is read
        // from it.
        return toPage(mapping, form, request, true, true, "global_error_internalerror");
      }
      
      // Wert aus dem Formular nehmen fuer den Parameter "ggfaKey" und "refKey"
      ggfaKey = dForm.getString("ggfaKey");
      // Both keys are read before the cancel test. Cancel therefore returns to the parent page
      // even when the rest of the input would fail the default checks.
      refKey  = dForm.getString("refKey");
      // Gibt es ein Cancel-Token? Wurde Abbrechen gedrueckt?
      if (isCancelled(request))
      {
        // Cancel-Token fuer Seite entfernen (damit nicht doppelt verarbeitet wird)
        deleteCancelButton(request);
        // Parameter setzen
        setPrimaryKey(request, ggfaKey);
        // Seite, wo hingesprungen wird
        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false), false);
        // gibt an, dass zu GBrenn-Tabelle gesprungen wird
        request.setAttribute("jumpToGBrennTable", Boolean.TRUE);
        // Zurueck zur Input-Page
        return toPage(mapping, form, request, true, true, "success_gbrenns_cancel");
      }
      
      // Defaultfehler ermitteln um eine komplette Auflistung zu erhalten
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");
      // sind Fehler da -> mit Fehlermeldung wieder auf Anfang, ansonsten weiter verarbeiten
      if (!errors.isEmpty())
      {
        // Fehler in Session speichern
        saveErrors(request, errors);
        // Startmethode ausfuehren
        return start(mapping, form, request, response);
      }
      
      // nur Abfrage, ob es 'filtern' sein koennte
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) 
      {
        // A filter click replaces action. It then matches no save branch and ends in start() at
        // 511. Any other JS value is discarded by deleteJSButton.
        if (jsAction.equals(messages.getMessage("button.filter")))
          action = jsAction;
        // js-button entfernen
        deleteJSButton(form);
      }
      
      // Wurde ein Button betaetigt?
      if (BasicFunktionBean.isNotEmpty(action) && messages != null)
      {
        // Wurde 'Hinzufuegen' betaetigt?      
        if (action.equals(messages.getMessage("button.save")))
        {
          // eigentliche Fehlerpruefung
          errors = checkErrorInsert(request, form);
          // sind Fehler da -> mit Fehlermeldung wieder auf Anfang, ansonsten weiter verarbeiten
          if (!errors.isEmpty())
          {
            // Fehler in Session speichern
            saveErrors(request, errors);
            // form aufrufen um Daten wieder zu korrigieren
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, false), false);
            // Validation errors return to the new-entry form with the input kept and the page
            // marked dirty. They do not go to start().
            return toInputPage(mapping, form, request, true, false, true, formValue);
          }
          
          // Eintrag in der Datenbank speichern
          try
          {
            // The item is built from the form, including intkey as left by newEntry. refKey is
            // passed separately as a Long to link the new entry.
            item = getFormFields(form, request);
            // Eintrag in der Datenbank speichern
            id = bean.addEintrag(item, BasicFunktionBean.convertLongObject(refKey), false);
          }
          catch (Exception ex)
          {
            // Fehler aufgetreten, ins Error-Log schreiben
            log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
            // Fehlermeldung ausgeben
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
              setStatusError(request, "status.save.error");
            else
              setStatusError(request, "status.save.error", ex);
            // form aufrufen um Daten wieder zu korrigieren
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, false), false);
            // A database failure keeps the user on the filled form. Whether the exception text is
            // shown depends on the save config flag.
            return toInputPage(mapping, form, request, true, false, true, formValue);
          }
          
          // Statusmeldung, wenn das Speichern erfolgreich war
          setStatusCorrect(request, "status.save.correct");
          
          // Parameter setzen
          setPrimaryKey(request, ggfaKey);
          // Seite, wo hingesprungen wird
          formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false), false);
          // gibt an, dass zu GBrenn-Tabelle gesprungen wird
          request.setAttribute("jumpToGBrennTable", Boolean.TRUE);
          // Zurueck zur Input-Page
          return toPage(mapping, form, request, true, true, "success_gbrenns_save");
        }
      }
      
      // Reached when no button was pressed, when the button is not save (for example filter), or
      // when no message resources are available.
      return start(mapping, form, request, response);
    } 
    catch (Exception ex)
    {
      // Fehler aufgetreten, ins Error-Log schreiben
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Fehlermeldung, dass die Methode nicht korrekt ausgefuehrt werden kann
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
    // end addEntry    
  }
  
  /**
   * bestehenden Eintrag speichern oder loeschen
   */
  public ActionForward saveEntry
    (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
    // begin saveEntry

    // Debuginformationen
    log.debug("Methodenbeginn");
    // Handles save and delete of an existing entry. Both end on "success_gbrenns_save". The posted
    // intkey must match the key that loadEntry stored in the session.
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try
    {
      // Deklaration
      final MessageResources messages = getResources(request);
      final String METHOD       = "saveEntry";
      de.renrorel.bube.commons.struts.object.FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      GBrennSBean bean = new GBrennSBean();
      GBrennSObject item;
      ActionMessages errors = new ActionMessages();
      String action;
      String jsAction;
      String ggfaKey;
      String refKey;
      
      // Pruefung, ob der Benutzer die Berechtigung fuer die Seite besitzt bzw. ob ein Zugriff auf die Seite erlaubt ist
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
      {
        // Debuginformationen
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        // Zugriff auf Methode nicht erlaubt
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Aktuellen NavigationTreeNode ermitteln
      setNavTreeNode(request, form);
      
      // betaetigte Buttons ermitteln
      action   = getButton(form);
      jsAction = getJSButton(form);
      
      // Pruefung, ob die eingegebenen Daten korrekt sind
      if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME))
      {
        //  Session-Key wird nicht korrekt verwendet
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
        // Same key guard as in addEntry. It also protects the delete below, which uses the posted
        // intkey directly.
        return toPage(mapping, form, request, true, true, "global_error_internalerror");
      }
      
      // Wert aus dem Formular nehmen fuer den Parameter "ggfaKey" und "refKey"
      ggfaKey = dForm.getString("ggfaKey");
      // Read before the cancel test so that cancel works regardless of the input.
      refKey  = dForm.getString("refKey");
      // Gibt es ein Cancel-Token? Wurde Abbrechen gedrueckt?
      if (isCancelled(request))
      {
        // Cancel-Token fuer Seite entfernen (damit nicht doppelt verarbeitet wird)
        deleteCancelButton(request);
        // Parameter setzen
        setPrimaryKey(request, ggfaKey);
        // Seite, wo hingesprungen wird
        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false), false);
        // gibt an, dass zu GBrenn-Tabelle gesprungen wird
        request.setAttribute("jumpToGBrennTable", Boolean.TRUE);
        // Zurueck zur Input-Page
        return toPage(mapping, form, request, true, true, "success_gbrenns_cancel");
      }
      
      // Defaultfehler ermitteln um eine komplette Auflistung zu erhalten
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");
      // sind Fehler da -> mit Fehlermeldung wieder auf Anfang, ansonsten weiter verarbeiten
      if (!errors.isEmpty())
      {
        // Fehler in Session speichern
        saveErrors(request, errors);
        // Startmethode ausfuehren
        return start(mapping, form, request, response);
      }
      
      // nur Abfrage, ob es filter sein koennte
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) 
      {
        // A filter click falls through to start() at 716, as in addEntry.
        if (jsAction.equals(messages.getMessage("button.filter")))
          action = jsAction;
        // js-button entfernen
        deleteJSButton(form);
      }
      
      // Wurde ein Button betaetigt?
      if (BasicFunktionBean.isNotEmpty(action) && messages != null)
      {        
        // Wurde 'Save' betaetigt?
        if (action.equals(messages.getMessage("button.save")))
        {
          // eigentliche Fehlerpruefung
          errors = checkErrorUpdate(request, form);
          // sind Fehler da -> mit Fehlermeldung wieder auf Anfang, ansonsten weiter verarbeiten
          if (!errors.isEmpty())
          {
            // Fehler in Session speichern
            saveErrors(request, errors);
            // form aufrufen um Daten wieder zu korrigieren
            formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, false), false);
            // Update errors keep the edit form, marked dirty, with fields enabled.
            return toInputPage(mapping, form, request, true, false, true, formValue);
          }
          
          // Eintrag in der Datenbank speichern
          try
          {
            // The item carries the intkey checked at 571. refKey is passed separately as a Long.
            item = getFormFields(form, request);
            // Eintrag in der Datenbank speichern
            bean.saveEintrag(item, BasicFunktionBean.convertLongObject(refKey), false);
          }
          catch (Exception ex)
          {
            // Fehler aufgetreten, ins Error-Log schreiben
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String)dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
            // Fehlermeldung ausgeben
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
              setStatusError(request, "status.save.error");
            else
              setStatusError(request, "status.save.error", ex);
            // form aufrufen um Daten wieder zu korrigieren
            formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, false), false);
            // A save failure keeps the edit form. Showing the exception follows the save config
            // flag.
            return toInputPage(mapping, form, request, true, false, true, formValue);
          }
          
          // Statusmeldung, wenn das Speichern erfolgreich war
          setStatusCorrect(request, "status.save.correct");
          
          // Parameter setzen
          setPrimaryKey(request, ggfaKey);
          // Seite, wo hingesprungen wird
          formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false), false);
          // gibt an, dass zu GBrenn-Tabelle gesprungen wird
          request.setAttribute("jumpToGBrennTable", Boolean.TRUE);
          // Zurueck zur Input-Page
          return toPage(mapping, form, request, true, true, "success_gbrenns_save");
        }
        // Wurde 'loeschen' betaetigt?      
        else if (action.equals(messages.getMessage("button.delete")))
        {
          // eigentliche Fehlerpruefung
          errors = checkErrorDelete(request, form);
          // sind Fehler da -> mit Fehlermeldung wieder auf Anfang, ansonsten weiter verarbeiten
          if (!errors.isEmpty())
          {
            // Fehler in Session speichern
            saveErrors(request, errors);
            // list aufrufen nicht als dirty kennzeichnen !weil anderer button click
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            // Delete errors go to the list view with the page right taken with true, and are not
            // marked dirty, because this is a different button click than save.
            return toInputPage(mapping, form, request, true, false, false, formValue);
          }
          
          // Eintrag aus der Datenbank loeschen
          try
          {
            // Eintrag in der Datenbank loeschen
            bean.deleteEintrag(BasicFunktionBean.convertLongObject((String)dForm.get("intkey")));
          }
          catch (Exception ex)
          {
            // Fehler aufgetreten, ins Error-Log schreiben
            log.info("Beim Löschen des Eintrag-Objektes mit der id (" + dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
            // Fehlermeldung ausgeben
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
              setStatusError(request, "status.delete.error");
            else
              setStatusError(request, "status.delete.error", ex);
            // list aufrufen nicht als dirty kennzeichnen !weil anderer button click
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            // A delete failure follows the delete config flag, not the save flag, when deciding
            // whether to show the exception.
            return toInputPage(mapping, form, request, true, false, false, formValue);
          }
          
          // Statusmeldung, wenn das Loeschen erfolgreich war
          setStatusCorrect(request, "status.delete.correct");
          
          // Parameter setzen
          setPrimaryKey(request, ggfaKey);
          // Seite, wo hingesprungen wird
          formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false), false);
          // gibt an, dass zu GBrenn-Tabelle gesprungen wird
          request.setAttribute("jumpToGBrennTable", Boolean.TRUE);
          // Zurueck zur Input-Page
          return toPage(mapping, form, request, true, true, "success_gbrenns_save");
        }
      }
      
      // Reached when no button, the filter button or an unknown button was pressed.
      return start(mapping, form, request, response);
    } 
    catch (Exception ex)
    {
      // Fehler aufgetreten, ins Error-Log schreiben
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Fehlermeldung, dass die Methode nicht korrekt ausgefuehrt werden kann
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
    // end saveEntry    
  }
  
  public ActionForward showEntry
    (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
    // begin showEntry
    
      // Debuginformationen
      log.debug("Methodenbeginn");
      // Changes no data. It only checks the session key and returns to the parent page via
      // "success_gbrenns_cancel", with the jump flag set.
      log.debug("Methodenparameter -> mapping: " + mapping);
      log.debug("Methodenparameter -> form: " + form);
      log.debug("Methodenparameter -> request: " + request);
      log.debug("Methodenparameter -> response: " + response);
    
    // Debuginformationen
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try
    {
      // Deklaration
      getResources(request);
      final String METHOD       = "showEntry";
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      String ggfaKey;
      
      // Pruefung, ob der Benutzer die Berechtigung fuer die Seite besitzt bzw. ob ein Zugriff auf die Seite erlaubt ist
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
      {
        // Debuginformationen
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        // Zugriff auf Methode nicht erlaubt
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Aktuellen NavigationTreeNode ermitteln
      setNavTreeNode(request, form);        
      
      // Pruefung, ob die eingegebenen Daten korrekt sind
      if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME))
      {
        //  Session-Key wird nicht korrekt verwendet
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
        // A posted intkey that differs from the session key ends here, before ggfaKey is used.
        return toPage(mapping, form, request, true, true, "global_error_internalerror");
      }
      
      // Wert aus dem Formular nehmen fuer den Parameter "ggfaKey"
      ggfaKey = dForm.getString("ggfaKey");
      // Parameter setzen
      setPrimaryKey(request, ggfaKey);
      // gibt an, dass zu GBrenn-Tabelle gesprungen wird
      request.setAttribute("jumpToGBrennTable", Boolean.TRUE);
      // Zurueck zur Input-Page
      return toPage(mapping, form, request, true, true, "success_gbrenns_cancel");
    } 
    catch (Exception ex)
    {
      // Fehler aufgetreten, ins Error-Log schreiben
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Fehlermeldung, dass die Methode nicht korrekt ausgefuehrt werden kann
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
    // end showEntry    
  }
  
  /**
  * Eigene Methoden
  */
  
  /**
   * Die Formularfelder werden mit den neuen Standardwerten vorbesetzt
   */
  protected void setInitFormFields(ActionForm form, HttpServletRequest request)
    throws Exception
  {
    // Debuginformationen
    log.debug("Methodenbeginn");
    // Default values for a new or reloaded form. intkey "-1" marks an entry not yet stored.
    // ggfaKey and refKey come from request attributes, and all twelve sgehalt and sabgrad fields
    // are cleared.
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    
    DynaValidatorForm  dForm    = (DynaValidatorForm)form;
    ListboxBean        listboxBean  = getListboxBean(request);
    UserObject         userObject   = getUserObject(request);
    DesktopObject      desktopObject= getDesktopObject(request);
    // A desktop object must be present. Its year selects the r4008 listbox entries below.
    String             jahr = desktopObject.getJahr();
      
    try
    {
      // Initialisierung der Felder
      dForm.set("intkey",            BasicFunktionBean.changeStringEmpty("-1"));
      dForm.set("ggfaKey",           BasicFunktionBean.changeStringEmpty((String)request.getAttribute("ggfaKey")));
      dForm.set("refKey",            BasicFunktionBean.changeStringEmpty((String)request.getAttribute("refKey")));
      dForm.set("s_brstoffnr",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_engeins",         BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_ausngrund",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_ausngrund_str",   BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt01",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt02",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt03",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt04",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt05",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt06",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt07",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt08",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt09",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt10",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt11",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sgehalt12",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad01",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad02",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad03",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad04",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad05",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad06",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad07",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad08",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad09",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad10",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad11",       BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_sabgrad12",       BasicFunktionBean.changeStringEmpty(null));

      // Listboxen setzen
      listboxBean.getR4008Options(userObject, jahr, userObject.getLand());
    }
    catch (Exception ex)
    {
      // Debuginformationen
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rethrown so that the calling action method shows its error page.
      throw(ex);
    }
    
    // Debuginformationen
    log.debug("Methodenende");
  }  
  
  /**
   * Die Formularfelder werden mit den Werten vorbesetzt
   */
  private void setFormFields(ActionForm form, GBrennSObject item, HttpServletRequest request)
    throws Exception
  {
    // Debuginformationen
    log.debug("Methodenbeginn");
    // Request values are applied first and item values second. Fields such as s_brstoffnr
    // therefore always come from the request, and intkey always comes from the item.
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> request: " + request);
    
    DynaValidatorForm  dForm    = (DynaValidatorForm)form;
    ListboxBean        listboxBean  = getListboxBean(request);
    UserObject         userObject   = getUserObject(request);
    DesktopObject      desktopObject= getDesktopObject(request);
    String             jahr = desktopObject.getJahr();
     
    try
    {
      // uebergebene Parameter im Formular setzen (z.B. "ggfaKey", "refKey" usw.)
      setFormFieldsFromRequestParameters(dForm, request);

      // Initialisierung der Felder
      dForm.set("intkey",          BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
      dForm.set("i_ausngrund",     BasicFunktionBean.changeStringEmpty(item.getAusngrund()));
      // Runs while jahr still holds the desktop year. The result is built by getAusngrundStr: null
      // for an empty code, otherwise "code - ktext". For example, code "12" with ktext "abc" gives
      // "12 - abc".
      dForm.set("i_ausngrund_str", getAusngrundStr(item, userObject, jahr, userObject.getLand()));
      // The item's decimals are shown with a comma. The pattern keeps at least one digit before
      // and one after the separator, and shows further fraction digits only when present. For
      // example, 3 gives "3,0" and 0.125 gives "0,125". getFormFields converts the comma back.
      dForm.set("i_sgehalt01",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt01(), "###################0.0###########")));
      dForm.set("i_sgehalt02",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt02(), "###################0.0###########")));
      dForm.set("i_sgehalt03",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt03(), "###################0.0###########")));
      dForm.set("i_sgehalt04",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt04(), "###################0.0###########")));
      dForm.set("i_sgehalt05",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt05(), "###################0.0###########")));
      dForm.set("i_sgehalt06",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt06(), "###################0.0###########")));
      dForm.set("i_sgehalt07",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt07(), "###################0.0###########")));
      dForm.set("i_sgehalt08",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt08(), "###################0.0###########")));
      dForm.set("i_sgehalt09",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt09(), "###################0.0###########")));
      dForm.set("i_sgehalt10",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt10(), "###################0.0###########")));
      dForm.set("i_sgehalt11",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt11(), "###################0.0###########")));
      dForm.set("i_sgehalt12",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt12(), "###################0.0###########")));
      dForm.set("i_sabgrad01",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad01(), "###################0.0###########")));
      dForm.set("i_sabgrad02",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad02(), "###################0.0###########")));
      dForm.set("i_sabgrad03",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad03(), "###################0.0###########")));
      dForm.set("i_sabgrad04",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad04(), "###################0.0###########")));
      dForm.set("i_sabgrad05",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad05(), "###################0.0###########")));
      dForm.set("i_sabgrad06",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad06(), "###################0.0###########")));
      dForm.set("i_sabgrad07",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad07(), "###################0.0###########")));
      dForm.set("i_sabgrad08",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad08(), "###################0.0###########")));
      dForm.set("i_sabgrad09",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad09(), "###################0.0###########")));
      dForm.set("i_sabgrad10",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad10(), "###################0.0###########")));
      dForm.set("i_sabgrad11",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad11(), "###################0.0###########")));
      dForm.set("i_sabgrad12",     BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSabgrad12(), "###################0.0###########")));

      // jahr holds the desktop year, so the listbox below is filled for the same year as new
      // entries. The description text at 891 was built with the same desktop year.
      jahr = desktopObject.getJahr();
      // Listboxen setzen
      listboxBean.getR4008Options(userObject, jahr, userObject.getLand());
    }
    catch (Exception ex)
    {
      // Debuginformationen
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rethrown into loadEntry's inner try, which turns it into "load_error".
      throw(ex);
    }
    
    // Debuginformationen
    log.debug("Methodenende");
  }

  /**
   * Resolves the short text for the item's Ausngrund code from r4008. The where clause is narrowed
   * by the same year, Land and user as the default listbox. An empty code returns null without any
   * database access.
   */
  private String getAusngrundStr(GBrennSObject gBrennSObject, UserObject userObject, String jahr, String land) throws ParameterException, Exception
  {
    if(BasicFunktionBean.isEmpty(gBrennSObject.getAusngrund())) 
      return null;
    // The code from the item goes into a quoted literal of the where clause only after
    // maskInstrSQL. Any change to how the clause is built has to keep that masking step on the
    // value.
    String where = "r4008.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gBrennSObject.getAusngrund())) + "'";
    where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r4008", BasicFunktionBean.changeStringNull(jahr), BasicFunktionBean.changeStringNull(land), userObject);
    String   ktext     = BasicFunktionBean.changeStringNull((String)SQLHibernateFunktionBean.findDBValue("ktext", "r4008", where, Hibernate.STRING));
    // The code is taken as stored in the item, and ktext comes from the lookup. For example, "12"
    // and "abc" give "12 - abc".
    return gBrennSObject.getAusngrund() + " - " + ktext;
  }

  /**
   * Uebergebene Parameter (falls vorhanden) werden im Formular gesetzt
   */
  private void setFormFieldsFromRequestParameters(DynaValidatorForm dForm, HttpServletRequest request)
  {
    // These values are read from request attributes, not request parameters. Only values set by a
    // forwarding action arrive here.
    dForm.set("ggfaKey",         BasicFunktionBean.changeStringEmpty((String)request.getAttribute("ggfaKey")));
    dForm.set("refKey",          BasicFunktionBean.changeStringEmpty((String)request.getAttribute("refKey")));
    dForm.set("s_brstoffnr",     BasicFunktionBean.changeStringEmpty((String)request.getAttribute("brstoff")));
    dForm.set("s_engeins",       BasicFunktionBean.changeStringEmpty((String)request.getAttribute("engeins")));
  }
  
  /**
   * Die Formularfelder werden in ein Objekt geschrieben
   */
  private GBrennSObject getFormFields(ActionForm form, HttpServletRequest request)
    throws Exception
  {
    // Debuginformationen
    log.debug("Methodenbeginn");
    // Reverse of setFormFields: form strings are converted into a new GBrennSObject.
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);        
    
    DynaValidatorForm dForm = (DynaValidatorForm)form;
    GBrennSObject item = new GBrennSObject();
    
    try
    {
      // Parameter setzen
      item.setIntkey          (BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
      item.setAusngrund       (BasicFunktionBean.changeStringNull((String)dForm.get("i_ausngrund")));
      // The comma shown in the form is turned back into a point before the BigDecimal conversion.
      // For example, "0,125" is converted as "0.125".
      item.setSgehalt01       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt01")))));
      item.setSgehalt02       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt02")))));
      item.setSgehalt03       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt03")))));
      item.setSgehalt04       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt04")))));
      item.setSgehalt05       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt05")))));
      item.setSgehalt06       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt06")))));
      item.setSgehalt07       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt07")))));
      item.setSgehalt08       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt08")))));
      item.setSgehalt09       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt09")))));
      item.setSgehalt10       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt10")))));
      item.setSgehalt11       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt11")))));
      item.setSgehalt12       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt12")))));
      item.setSabgrad01       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad01")))));
      item.setSabgrad02       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad02")))));
      item.setSabgrad03       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad03")))));
      item.setSabgrad04       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad04")))));
      item.setSabgrad05       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad05")))));
      item.setSabgrad06       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad06")))));
      item.setSabgrad07       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad07")))));
      item.setSabgrad08       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad08")))));
      item.setSabgrad09       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad09")))));
      item.setSabgrad10       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad10")))));
      item.setSabgrad11       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad11")))));
      item.setSabgrad12       (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sabgrad12")))));
    }
    catch (Exception ex)
    {
      // Debuginformationen
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rethrown so that the save or add branch shows its status error.
      throw(ex);
    }

    // Debuginformationen
    log.debug("Rückgabeparameter <- " + item);
    return item;
  }
  
  /**
   * Die eingegebenen Parameter, wo noetig, auf Fehler pruefen
   */
  private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form)
    throws Exception
  {
    // Debuginformationen
    log.debug("Methodenbeginn");
    // Returns an empty list. For inserts, the checks that apply are those in checkDefaultErrors.
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    
    // Deklaration
    DynaValidatorForm dForm  = (DynaValidatorForm)form;
    ActionMessages errors = new ActionMessages();    
    getUserObject(request);
    
    // das muss man gar nicht pruefen, da alles per Listbox bzw. Grundwerte ist
    
    // Debuginformationen
    log.debug("Rückgabeparameter <- " + errors);
    return errors;
  }    
  
  /**
   * Die eingegebenen Parameter, wo noetig, auf Fehler pruefen
   */
  private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form)
    throws Exception
  {
    // Debuginformationen
    log.debug("Methodenbeginn");
    // Returns an empty list. For updates, the checks that apply are those in checkDefaultErrors.
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    
    // Deklaration
    DynaValidatorForm dForm  = (DynaValidatorForm)form;
    getResources(request);
    ActionMessages errors = new ActionMessages();    
    getUserObject(request);

    // das muss man gar nicht pruefen, da alles per Listbox bzw. Grundwerte ist

    // Debuginformationen
    log.debug("Rückgabeparameter <- " + errors);
    return errors;
  }    

  /**
   * Die eingegebenen Parameter, wo noetig, auf Fehler pruefen
   */
  private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form)
    throws Exception
  {
    // Debuginformationen
    log.debug("Methodenbeginn");
    // Returns an empty list, so saveEntry always goes on to the delete.
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    
    // Deklaration
    ActionMessages errors = new ActionMessages();    
    
    // Debuginformationen
    log.debug("Rückgabeparameter <- " + errors);
    return errors;
  }    
  
  /**
   * Marks the tree node to open. With ggfaKey "17" the node is "ggfa.jsp_17_", and without a
   * ggfaKey it is "ggfa.jsp".
   */
  private void setNavTreeNode(HttpServletRequest request, ActionForm form)
    throws Exception
  {
    // Debuginformationen
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    
    // Aktuellen NavTree aus den Parameter ermitteln
    String ggfaKey = (String)request.getAttribute(PARAM_GGFA_KEY);
    // The trailing underscore is part of the node value. Without it, "ggfa.jsp_1" would be a
    // prefix of "ggfa.jsp_17".
    if (BasicFunktionBean.isNotEmpty(ggfaKey))  setDynaTreeOpenNodeValue(request, "ggfa.jsp_"+ggfaKey+"_");
    else                                        setDynaTreeOpenNodeValue(request, "ggfa.jsp");
  
    // Debuginformationen
    log.debug("Methodenende");
  }
  
}
