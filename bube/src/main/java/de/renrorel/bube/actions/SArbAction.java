/*
 * Struts dispatch action behind the list, search and single-entry screens of one module, stored
 * through SArbBean and SArbListBean and tied to the project key "Stammdaten". execute runs the
 * session, logon, role and project checks, then passes any method name listed in PARAMETERS on to
 * the base-class execute. Across requests the handlers share the session search object
 * SArbSuchObject, the session SArbListBean, the project data and the desktop object. Handlers also
 * call each other directly, for example save into loadListResearch, loadEntry or newEntry, so one
 * handler may run with a form that another screen filled.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.SArbListBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.SArbSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Vector;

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
 * Every public handler follows the same frame: its own role check through
 * checkParameterRoleValues, setNavTreeNode, the work itself, then a FormValue naming the view,
 * which is handed to toInputPage. Any exception stops at the forward global_error_internalerror
 * and does not propagate. Record keys travel as strings in the form field intkey, where "-1" marks
 * an entry that has not been saved yet.
 */
public class SArbAction extends BasicDispatchAction {
	//
	// Konstanten fuer dieses Modul
	//
	private static final String ROLEOBJECTNAME = "s_arb";
	/**
	 * Method used when the request names none. execute then calls start directly. The role checks
	 * also receive this name as their fallback method name.
	 */
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Whitelist that execute checks with isCorrectParameter; only these names reach the base-class
	 * execute. loadListResearch is allowed in PARAMETERS_RO but is not listed here, so a request
	 * naming it is refused, and it runs only when another handler calls it.
	 */
	private static final String[] PARAMETERS = {DEFAULTPARAMETER,"search","loadList","newEntry","loadEntry","addEntry","saveEntry","showEntry","navigate","sort","select","download"};
	/**
	 * Read-only method group. It is passed together with PARAMETERS_RW and ROLEOBJECTNAME to every
	 * checkParameterRoleValues call in this class.
	 */
	private static final String[] PARAMETERS_RO = {DEFAULTPARAMETER,"search","loadList","loadListResearch","loadEntry","showEntry","navigate","sort","select","download"};
	/**
	 * Read-write method group for creating and saving entries. A new writing handler must also be
	 * listed in PARAMETERS, or execute refuses it with global_error_wrongparameter.
	 */
	private static final String[] PARAMETERS_RW = {"newEntry","addEntry","saveEntry"};
	/**
	 * Sort column sent as "1" with the direction "ASC" to every loadListe and reloadListe call.
	 * sort() applies the user's column afterwards through listBean.sort and leaves this constant
	 * untouched.
	 */
	private static final String DEFAULTSORTCOLS = "1";
	/**
  * Execute-Methode der Action-Class
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 @Override
 public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // The gates run in a fixed order: session security values, then default logon, then the role
   // check for the requested method. Each failed gate returns its forward at once
   // (global_logoff_autologout or global_error_noaccess), so no later step, and no handler, runs
   // on a session that failed an earlier check.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Session holen
     //
     HttpSession session = getValidSession(request);
     //
     // Get Parameter
     //
     String parameter = getMethod(request);
     //
     // Sicherheitspruefung
     //
     if (!checkSecuritySessionValues(request,Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
       //
       // Log
       //
       log.info("Session "+session.getId()+" beinhaltet ungueltige Informationen");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_logoff_autologout");
     }
     //
     // Default-Logindaten pruefen
     //
     if (!checkDefaultLogonValues(request)) {
       //
       // Log
       //
       log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+session.getId());
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_logoff_autologout");
     }
     //
     // Parameter pruefen
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,parameter,DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode ("+parameter+") gescheitert");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,true);
     //
     // Projektdaten setzen
     //
     if (BasicFunktionBean.isNotEmpty(getPrimaryKey(request))) {
       // A primary key in the request sets the project data before the checks that follow, so
       // those checks see data derived from that key. For loadEntry, saveEntry and showEntry,
       // missing project data sends the user to global_startpage_ followed by the user group.
       // Level-1 project IDs are then removed, and the level-0 project data must still be valid,
       // otherwise the request goes to global_error_wrongprojectid.
       setProjectValues("Stammdaten",getPrimaryKey(request),getUserObject(request),request);
     }
     //
     // Pruefen, dass korrekte Projektdaten vorhanden sind
     //
     if (BasicFunktionBean.isNotEmpty(parameter) && BasicFunktionBean.valuesEqual(new String[]{"loadEntry","saveEntry","showEntry"},parameter)) {
       //
       // Pruefen, dass ueberhaupt Projektdaten vorhanden sind
       //
       if (!checkDefaultProjectValues(request,"Stammdaten")) {
         //
         // Log
         //
         log.info("Keine Projektdaten in Session "+session.getId()+" vorhanden");
         //
         // Seitenaufruf
         //
         return toPage(mapping,form,request,true,true,"global_startpage_"+getUserObject(request).getBenutzgr());
       }
       //
       // Projekt-Level loeschen
       //
       deleteProjectIDLevelValues(request,"Stammdaten",1);
       //
       // Pruefen, dass PrimaryKey im richtigen Projekt geladen wird
       //
       if (!checkDefaultProjectLevelValues(request,"Stammdaten",0)) {
         //
         // Log
         //
         log.info("Keine Projektdaten vorhanden");
         //
         // Seitenaufruf
         //
         return toPage(mapping,form,request,true,true,"global_error_wrongprojectid");
       }
     }
     //
     // Default-Parameter pruefen
     //
     if (BasicFunktionBean.isEmpty(parameter)) {
       // An empty method name goes straight to start. It skips both the PARAMETERS whitelist and
       // the base-class execute.
       return start(mapping,form,request,response);
     }
     //
     // Korrekte Methode ueber Parameter
     //
     if (BasicFunktionBean.isEmpty(parameter)) {
       parameter = DEFAULTPARAMETER;
     }
     // A name outside PARAMETERS ends at global_error_wrongparameter even when the role check
     // passed. A request naming loadListResearch therefore stops here.
     if (isCorrectParameter(PARAMETERS,parameter)) {
       return super.execute(mapping,form,request,response);
     } else {
       //
       // Log
       //
       log.info("Die angegebene Methode ("+parameter+") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_wrongparameter");
     }
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Start
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // start returns the module to its search screen. It clears the temporary session values, resets
   // the shared ListboxBean, and fills the search fields with defaults. formSucheSession then
   // overwrites those defaults from a stored SArbSuchObject when one exists, so a returning user
   // sees the last search criteria. Many handlers fall back to start after default errors or an
   // unknown button. Its role check therefore uses "start" as both the method name and the
   // fallback name.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "start";
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"start","start",false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (start) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Session-Werte loeschen
     //
     clearTempSessionValues(request);
     //
     // Seiten Object
     //
     pageDo(mapping,request,true,false);
     //
     // Listbox-Bean
     //
     ListboxBean listboxBean = getListboxBean(request);
     //
     // Listbox zuruecksetzen
     //
     listboxBean.reset();
     //
     // Listen-Suche Formularvariablen befuellen
     //
     setInitSucheFormFields(form,request);
     //
     // Listen-Suche Session speichern per Formularvariablen bzw. Suchobject
     //
     formSucheSession(form,request);
     //
     // Form-Value
     //
     formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
     //
     // Rueckgabe
     //
     return toInputPage(mapping,form,request,true,false,false,formValue);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Suche
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward search(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // search handles the buttons of the search form. The label of the pressed button is compared
   // with the message resources button.search, button.reset, button.filter and button.filter1, so
   // the resource texts are the real dispatch keys. A cancelled request goes to the cancel
   // forward. Default form errors return to start. A missing or unmatched label also falls through
   // to start at the end.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Message-Resources
     //
     MessageResources messages = getResources(request);
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "search";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"search",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (search) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // Formular-Bean
     //
     DynaValidatorForm dForm = (DynaValidatorForm) form;
     //
     // Listbox-Bean
     //
     ListboxBean listboxBean = getListboxBean(request);
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // DesktopObject
     //
     DesktopObject desktopObject = getDesktopObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // ActionMessages
     //
     ActionMessages errors = new ActionMessages();
     //
     // Button/JS-Button
     //
     String action = getButton(form);
     // A submit triggered by JavaScript arrives in a separate button field of the form. It is read
     // here, before any checks, so that it can be promoted or cleared below.
     String jsAction = getJSButton(form);
     //
     // Pruefen, ob Cancel-Button gedrueckt
     //
     if (isCancelled(request)) {
       //
       // CancelCode zuruecksetzen
       //
       deleteCancelButton(request);
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"cancel");
     }
     //
     // Default-Errors pruefen
     //
     errors = checkDefaultErrors(request,form,false,true,false,"1.0");
     // checkDefaultErrors runs with the flags false, true, false and version "1.0". Any message
     // saves the errors and returns to start, which rebuilds the search screen around them.
     if (!errors.isEmpty()) {
       saveErrors(request, errors);
       return start(mapping,form,request,response);
     }
     //
     // Javascript-Button setzen
     //
     if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
       // Only the button.filter1 label is promoted from the JavaScript field to the action. Any
       // other value in that field is ignored.
       if (jsAction.equals(messages.getMessage("button.filter1"))) {
         action = jsAction;
       }
       // The JavaScript field is cleared whether or not it matched, so a later request using this
       // form does not see the old value.
       deleteJSButton(form);
     }
     //
     // Buttons bearbeiten
     //
     if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
       // The search steps depend on their order. c_wahl is cleared, saveSucheSession copies the
       // form into a new session SArbSuchObject, the list length is reset, and only then does
       // loadListe read that new object through getSArbSuchObject.
       if (action.equals(messages.getMessage("button.search"))) {
         //
         // Form-Values pruefen
         //
         errors = checkErrorSearch(request,form);
         if (!errors.isEmpty()) {
           saveErrors(request, errors);
           //
           // Form-Value
           //
           formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
           return toInputPage(mapping,form,request,true,false,false,formValue);
         }
         //
         // Listen-Suche Formularvariablen befuellen
         //
         setInitListFields(form,request);
         //
         // Listen-Suche Session speichern per Formularvariablen bzw. Suchobject
         //
         saveSucheSession(form,request);
         //
         // Listen-Laenge zuruecksetzen
         //
         listBean.resetLength();
         //
         // Get Liste
         //
         try {
           // A failed load is logged at info level and sent to the load_error forward. The project
           // data and the desktop then stay as they were before the search.
           listBean.loadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
         } catch (Exception ex) {
           //
           // Log
           //
           log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
           //
           // Page zurueckgeben
           //
           return toPage(mapping,form,request,true,true,"load_error");
         }
         //
         // Projektdaten setzen
         //
         setProjectValues("Stammdaten",BasicFunktionBean.changeStringNull(getSArbSuchObject(request).getS_jahr()),request);
         //
         // Projektdaten-Object setzen
         //
         projectDataObject = getProjectDataObject(request);
         //
         // Desktop setzen
         //
         if (projectDataObject != null
             && (desktopObject == null
             || BasicFunktionBean.isEmpty(desktopObject.getModul()) || !"Stammdaten".equals(desktopObject.getModul())
             || BasicFunktionBean.isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
           // The project data were just set from the search year. The desktop is reloaded only
           // when project data exist and the desktop is missing, has an empty or different module
           // than "Stammdaten", or has an empty or different year. For example, a Stammdaten
           // desktop already holding the project year is kept, while a search for another year
           // moves the desktop to that year.
           loadDesktop(request,"Stammdaten",projectDataObject.getJahr());
         }
         //
         // Form-Value
         //
         formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
         return toInputPage(mapping,form,request,true,false,false,formValue);
       } else if (action.equals(messages.getMessage("button.reset"))) {
         //
         // Listen-Suche Formularvariablen befuellen
         //
         setInitSucheFormFields(form, request);
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
         // Reset only refills the search fields with their defaults. The stored SArbSuchObject and
         // the loaded list stay unchanged until the next search.
         return toInputPage(mapping,form,request,true,false,false,formValue);
       } else if (action.equals(messages.getMessage("button.filter"))) {
         // The R1008 options are rebuilt from the user, the user's land and the filter text of
         // i_fgewaes_suche, which is given in both trailing argument slots. The year and the
         // fourth slot are null. The search form is then shown again with its current input.
         listboxBean.getR1008Options(userObject,null,userObject.getLand(),null,BasicFunktionBean.changeStringNull((String) dForm.get("i_fgewaes_suche")),BasicFunktionBean.changeStringNull((String) dForm.get("i_fgewaes_suche")));
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
         return toInputPage(mapping,form,request,true,false,false,formValue);
       } else if (action.equals(messages.getMessage("button.filter1"))) {
         //
         // Recall-Listboxen
         //
         listboxBean.getSArbJahrOptions(userObject);
         // All search listboxes are refilled for the year now in s_jahr_suche, so a year change
         // that arrives as button.filter1 through the JavaScript field shows the options of that
         // year.
         listboxBean.getR1002MultiOptions(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1003MultiOptions(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1004MultiOptions(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1006MultiOptions(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1011Options(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1101MultiOptions(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1102MultiOptions(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1103MultiOptions(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         listboxBean.getR1007Options(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand());
         // When s_gewaes_suche holds a value, it goes into the fourth R1008 slot. Otherwise "-1"
         // is passed there, the same value setInitSucheFormFields uses for an empty selection.
         if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_gewaes_suche")))) {
           listboxBean.getR1008Options(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand(),BasicFunktionBean.changeStringNull((String) dForm.get("s_gewaes_suche")),null,null);
         } else {
           listboxBean.getR1008Options(userObject,BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr_suche")),userObject.getLand(),"-1",null,null);
         }
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
         return toInputPage(mapping,form,request,true,false,false,formValue);
       }
     }
     //
     // Page zurueckgeben
     //
     return start(mapping,form,request,response);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Liste wird geladen
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward loadList(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // loadList builds the list from scratch. The session search object is reset, so earlier
   // criteria are lost, and only its year and an optional key are set. The year comes from the
   // project data, else from the desktop when desktop.checkRequired() is true, else it is the year
   // before the current one. download also ends here when now is not "true".
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "loadList";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"loadList",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (loadList) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // DesktopObject
     //
     DesktopObject desktopObject = getDesktopObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Such Object
     //
     SArbSuchObject sArbSuchObject = getSArbSuchObject(request);
     //
     // IntKey
     //
     Long intkey = null;
     //
     // Listen-Suche Formularvariablen befuellen
     //
     setInitListFields(form,request);
     //
     // Listen-Suche Suchobject reset
     //
     sArbSuchObject.reset();
     //
     // Set Search Data
     //
     if (projectDataObject != null) {
       // Project data take precedence over the desktop for the year, so a list opened while a
       // project is active always shows that project's year.
       sArbSuchObject.setS_jahr(projectDataObject.getJahr());
     } else {
       if (desktopObject != null && desktopObject.checkRequired()) {
         sArbSuchObject.setS_jahr(desktopObject.getJahr());
       } else {
         // Fallback year: the current date is formatted as "yyyy", converted to an int and reduced
         // by one. For a current year Y, the search year becomes the string of Y minus one.
         sArbSuchObject.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(),"yyyy"))-1));
       }
     }
     //
     // Get IntKey
     //
     intkey = (Long)request.getAttribute("sarbintkey");
     // Another action may place a Long under the request attribute sarbintkey. When it is present,
     // it is stored as the search key and passed to loadListe along with the year. A value of any
     // other type fails the cast and ends at global_error_internalerror.
     if (intkey != null) {
       sArbSuchObject.setIntkey(intkey);
     }
     //
     // Listen-Laenge zuruecksetzen
     //
     listBean.resetLength();
     //
     // Get Liste
     //
     try {
       // Unlike search, the criteria here come from the reset object above and not from the form
       // fields.
       listBean.loadListe(sArbSuchObject,DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Projektdaten setzen
     //
     setProjectValues("Stammdaten",BasicFunktionBean.changeStringNull(sArbSuchObject.getS_jahr()),request);
     //
     // Projektdaten-Object setzen
     //
     projectDataObject = getProjectDataObject(request);
     //
     // Desktop setzen
     //
     if (projectDataObject != null
         && (desktopObject == null
         || BasicFunktionBean.isEmpty(desktopObject.getModul()) || !"Stammdaten".equals(desktopObject.getModul())
         || BasicFunktionBean.isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
       // Same desktop rule as in search: the desktop is reloaded only when project data exist and
       // the desktop's module or year differs from them.
       loadDesktop(request,"Stammdaten",projectDataObject.getJahr());
     }
     //
     // Form-Value
     //
     formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
     return toInputPage(mapping,form,request,true,false,false,formValue);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Liste wird geladen neu
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward loadListResearch(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // loadListResearch reloads with the criteria already in the session, so the user's last search
   // is kept. Only an empty year is filled, using the same precedence as loadList. After delete,
   // toDesktop, a cancel, or a save with CONFIG_SAVETOLIST, control returns to the list here,
   // which is why the search object is not reset.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "loadListResearch";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"loadListResearch",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (loadListResearch) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // DesktopObject
     //
     DesktopObject desktopObject = getDesktopObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Such Object
     //
     SArbSuchObject sArbSuchObject = getSArbSuchObject(request);
     //
     // Listen-Suche Formularvariablen befuellen
     //
     setInitListFields(form,request);
     //
     // Set Search Data
     //
     if (BasicFunktionBean.isEmpty(sArbSuchObject.getS_jahr())) {
       // The year fallback runs only when the stored year is empty. A stored year is kept even
       // when it differs from the project data.
       if (projectDataObject != null) {
         sArbSuchObject.setS_jahr(projectDataObject.getJahr());
       } else {
         if (desktopObject != null && desktopObject.checkRequired()) {
           sArbSuchObject.setS_jahr(desktopObject.getJahr());
         } else {
           sArbSuchObject.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(),"yyyy"))-1));
         }
       }
     }
     //
     // Listen-Laenge zuruecksetzen
     //
     listBean.resetLength();
     //
     // Get Liste
     //
     try {
       // As in search and loadList, loadListe runs after resetLength. Handlers that only show the
       // list again use reloadListe instead.
       listBean.loadListe(sArbSuchObject,DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Projektdaten setzen
     //
     setProjectValues("Stammdaten",BasicFunktionBean.changeStringNull(sArbSuchObject.getS_jahr()),request);
     //
     // Projektdaten-Object setzen
     //
     projectDataObject = getProjectDataObject(request);
     //
     // Desktop setzen
     //
     if (projectDataObject != null
         && (desktopObject == null
         || BasicFunktionBean.isEmpty(desktopObject.getModul()) || !"Stammdaten".equals(desktopObject.getModul())
         || BasicFunktionBean.isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
       // The desktop is reloaded under the same rule as in loadList, so returning from a save of
       // another year moves the desktop along.
       loadDesktop(request,"Stammdaten",projectDataObject.getJahr());
     }
     //
     // Form-Value
     //
     formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
     return toInputPage(mapping,form,request,true,false,false,formValue);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Auswahl der Liste wird bearbeitet
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // select handles the buttons of the list page. It first reloads the list with the session
   // search object, so selectAll and the delete checks work on the list being shown; a load
   // failure ends at load_error before any button runs. Cancel returns to start. Selected keys
   // arrive as strings in c_wahl. Each branch that uses them converts them to Long and leaves null
   // at positions that were empty or not numeric.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Message-Resources
     //
     MessageResources messages = getResources(request);
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "select";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"select",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (select) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // Formular-Bean
     //
     DynaValidatorForm dForm = (DynaValidatorForm) form;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // DesktopObject
     //
     DesktopObject desktopObject = getDesktopObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Such Object
     //
     SArbSuchObject suchObject = getSArbSuchObject(request);
     //
     // Eintrag Bean
     //
     SArbBean bean = new SArbBean();
     //
     // ActionMessages
     //
     ActionMessages errors = new ActionMessages();
     //
     // StreamWriter/FileOpBean
     //
     ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
     // The byte buffer and the FileOpBean are used only by the matchMasterData branch to build its
     // download.
     FileOpBean fileOpBean = new FileOpBean();
     //
     // Button/JS-Button
     //
     String action = getButton(form);
     String jsAction = getJSButton(form);
     //
     // Treffer-Object
     //
     PruefObject oPruef = null;
     //
     // String-Puffer
     //
     String text = "";
     //
     // Array
     //
     String[] wahl = null;
     // wahlLong keeps the length and positions of c_wahl. For example, c_wahl {"12","x","7"}
     // becomes {12, null, 7}, and that array, null included, is what the delete, desktop and
     // list-selection calls receive.
     Long[] wahlLong = null;
     //
     // Filename/Filetype
     //
     String filename = null;
     String contentType = null;
     //
     // Pruefen, ob Cancel-Button gedrueckt
     //
     if (isCancelled(request)) {
       //
       // CancelCode zuruecksetzen
       //
       deleteCancelButton(request);
       //
       // Aufruf Start-Methode
       //
       return start(mapping,form,request,response);
     }
     //
     // Get Liste
     //
     try {
       listBean.reloadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Javascript-Button setzen
     //
     if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
       // A JavaScript submit has no meaning on the list page, so the field is only cleared.
       deleteJSButton(form);
     }
     //
     // Buttons bearbeiten
     //
     if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
       // button.new hands the same request to newEntry, which runs its own role check for
       // newEntry.
       if (action.equals(messages.getMessage("button.new"))) {
         //
         // Aufruf Methode neuen Eintrag anzeigen
         //
         return newEntry(mapping,form,request,response);
       } else if (action.equals(messages.getMessage("button.selectAll"))) {
         // selectAll writes the string key of every entry of the current list into c_wahl. A null
         // list leaves c_wahl unchanged, and a null entry leaves a null string at its position.
         if (listBean.getListe() != null) {
           wahl = new String[listBean.getListe().length];
           for(int i = 0;i < listBean.getListe().length;i++) {
             if (listBean.getListe()[i] != null) {
               wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
             }
           }
           if (wahl != null) {
             dForm.set("c_wahl",wahl);
           }
         }
         //
         // Form-Value
         //
         formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
         //
         // Rueckgabe
         //
         return toInputPage(mapping,form,request,false,false,false,formValue);
       } else if (action.equals(messages.getMessage("button.unselectAll"))) {
         // Setting c_wahl to null unchecks every row. The list is shown again from the reload at
         // the top of this method.
         dForm.set("c_wahl",null);
         //
         // Form-Value
         //
         formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
         //
         // Rueckgabe
         //
         return toInputPage(mapping,form,request,false,false,false,formValue);
       } else if (action.equals(messages.getMessage("button.delete"))) {
         //
         // Zugriffsrechtepruefung
         //
         if (!checkParameterRoleValues(request,ROLEOBJECTNAME,"select",new String[]{"RW"},false)) {
           //
           // Log
           //
           log.info("Kein Zugriff auf Methode (select) erlaubt");
           //
           // Seitenaufruf
           //
           return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }
         //
         // Pruefen, dass keine Fehler beim Loeschen entstehen
         //
         errors = checkErrorDelete(request,form);
         // Deleting needs RW on ROLEOBJECTNAME on top of the method check, because select itself
         // belongs to the read-only group. A reference found by checkErrorDelete blocks the whole
         // batch: nothing is deleted, and the list reappears with the messages.
         if (!errors.isEmpty()) {
           saveErrors(request, errors);
           //
           // Form-Value
           //
           formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
           return toInputPage(mapping,form,request,true,false,false,formValue);
         }
         //
         // Datensatz loeschen
         //
         try {
           //
           // Array-Ids loeschen
           //
           wahl = (String[]) dForm.get("c_wahl");
           // When c_wahl is null, deleteEintraege is not called, and the code goes on to the
           // success status and the list reload below.
           if (wahl != null) {
             wahlLong = new Long[wahl.length];
             for(int i = 0;i < wahl.length;i++) {
               if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
                 wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
                 //
                 // Projektdaten gesetzt, dann Pruefen, ob der Eintrag verwendet wurde
                 //
                 if (projectDataObject != null && BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) {
                   // When a selected key equals the level-0 ID of the project data, the project
                   // session values are cleared, so the session no longer holds project data for
                   // an entry being deleted. This happens before deleteEintraege runs, so a failed
                   // delete still leaves the project data cleared.
                   if (BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())).equals(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i])))) {
                     //
                     // Projektdaten loeschen
                     //
                     clearProjectSessionValues(request);
                   }
                 }
               }
             }
             // All selected keys go to the bean in one call. A failure is reported as
             // status.delete.error, with the exception attached only when
             // CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE is set, and the list is shown again.
             bean.deleteEintraege(wahlLong,userObject);
           }
         } catch (Exception ex) {
           //
           // Log
           //
           log.info("Beim L\u00f6schen des Eintrag-Objektes mit der id ("+dForm.get("c_wahl")+") ist ein Fehler aufgetreten ("+ex+")");
           //
           // Set Error
           //
           if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
             setStatusError(request,"status.delete.error");
           } else {
             setStatusError(request,"status.delete.error",ex);
           }
           //
           // Form-Value
           //
           formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
           return toInputPage(mapping,form,request,true,false,false,formValue);
         }
         //
         // Status gesetzt
         //
         setStatusCorrect(request,"status.delete.correct");
         //
         // Aufruf Methode neue Liste laden
         //
         return loadListResearch(mapping,form,request,response);
       } else if (action.equals(messages.getMessage("button.toDesktop"))) {
         //
         // Auswahl auf den Desktop uebernehmen
         //
         try {
           //
           // Array-Ids packen
           //
           wahl = (String[]) dForm.get("c_wahl");
           if (wahl != null) {
             wahlLong = new Long[wahl.length];
             for(int i = 0;i < wahl.length;i++) {
               if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
                 wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
               }
             }
           }
           if (wahlLong != null) {
             // The selection is added to the desktop under "Stammdaten" and the year of the
             // session search object, and the list is then reloaded through loadListResearch. When
             // c_wahl is null, wahlLong stays null and nothing is added.
             addDesktopLevel0ID(request,"Stammdaten",suchObject.getS_jahr(),wahlLong);
           }
         } catch (Exception ex) {
           //
           // Log
           //
           log.info("Beim Speichern des Eintrag-Objektes mit der id ("+dForm.get("c_wahl")+") ist ein Fehler aufgetreten ("+ex+")");
           //
           // Form-Value
           //
           formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
           // A failure while adding to the desktop only logs and shows the list again; no status
           // message is set on this path.
           return toInputPage(mapping,form,request,true,false,false,formValue);
         }
         //
         // Aufruf Methode neue Liste laden
         //
         return loadListResearch(mapping,form,request,response);
       } else if (action.equals(messages.getMessage("button.export"))) {
         //
         // Array-Ids packen
         //
         wahl = (String[]) dForm.get("c_wahl");
         if (wahl != null) {
           wahlLong = new Long[wahl.length];
           for(int i = 0;i < wahl.length;i++) {
             if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
               wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
             }
           }
         }
         if (wahlLong != null) {
           //
           // Liste setzen bzw. Desktop uebergeben
           //
           if (projectDataObject != null) {
             // export, check and uebergabe share this pattern. The selection is stored with
             // setListAuswahlValues under the project year, or under the desktop year when there
             // are no project data, and a fixed forward follows, here success_exportstamm. When
             // neither object exists, nothing is stored, but the forward still happens.
             setListAuswahlValues("Stammdaten",projectDataObject.getJahr(),wahlLong,request);
           } else if (desktopObject != null) {
             setListAuswahlValues("Stammdaten",desktopObject.getJahr(),wahlLong,request);
           }
         }
         //
         // Page zurueckgeben
         //
         return toPage(mapping,form,request,true,true,"success_exportstamm");
       } else if (action.equals(messages.getMessage("button.check"))) {
         //
         // Array-Ids packen
         //
         wahl = (String[]) dForm.get("c_wahl");
         if (wahl != null) {
           wahlLong = new Long[wahl.length];
           for(int i = 0;i < wahl.length;i++) {
             if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
               wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
             }
           }
         }
         if (wahlLong != null) {
           //
           // Liste setzen bzw. Desktop uebergeben
           //
           if (projectDataObject != null) {
             // The selection is stored in the same way as for export, and the forward is
             // success_pruefstammdaten.
             setListAuswahlValues("Stammdaten",projectDataObject.getJahr(),wahlLong,request);
           } else if (desktopObject != null) {
             setListAuswahlValues("Stammdaten",desktopObject.getJahr(),wahlLong,request);
           }
         }
         //
         // Page zurueckgeben
         //
         return toPage(mapping,form,request,true,true,"success_pruefstammdaten");
       } else if (action.equals(messages.getMessage("button.matchMasterData"))) {
         //
         // Array-Ids packen
         //
         wahl = (String[]) dForm.get("c_wahl");
         if (wahl != null) {
           wahlLong = new Long[wahl.length];
           for(int i = 0;i < wahl.length;i++) {
             if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
               wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
             }
           }
         }
         // matchMasterData stores the selection like export and then asks SArbBean.matchMasterData
         // for a PruefObject, whose text becomes a download. With no selection, oPruef stays null,
         // no file is produced, and the request ends in start with status.load.correct.
         if (wahlLong != null) {
           //
           // Liste setzen bzw. Desktop uebergeben
           //
           if (projectDataObject != null) {
             setListAuswahlValues("Stammdaten",projectDataObject.getJahr(),wahlLong,request);
           } else if (desktopObject != null) {
             setListAuswahlValues("Stammdaten",desktopObject.getJahr(),wahlLong,request);
           }
           //
           // Aktualisierungsabgleich vornehmen
           //
           oPruef = bean.matchMasterData(wahlLong,userObject);
         }
         //
         // Abgleichstext holen
         //
         try {
           if (oPruef != null) {
             // An empty or missing text also skips the download and leads to the success status
             // and start below.
             text = oPruef.getText();
           }
           //
           // Datei schreiben
           //
           if (BasicFunktionBean.isNotEmpty(text)) {
             // The file name comes from getExportFileName with the parts "stamm" and "abgleich"
             // and the extension "txt". When CONFIG_DOWNLOADZIPFILE is set, the text is packed
             // under that name by FileOpBean.packZipFile, and ".zip" is appended to the name, so a
             // returned name N is sent as N.zip with the type application/zip. Otherwise the raw
             // bytes are sent as text/plain.
             filename = BasicFunktionBean.getExportFileName("stamm","abgleich",null,"txt");
             if (Constants.CONFIG_DOWNLOADZIPFILE) {
               // getBytes() without a charset encodes with the platform default charset, so the
               // bytes of the file follow the server setting.
               writerBytes.write(fileOpBean.packZipFile(text.getBytes(),filename));
               filename += ".zip";
               contentType = "application/zip";
             } else {
               writerBytes.write(text.getBytes());
               contentType = "text/plain";
             }
             //
             // Page zurueckgeben
             //
             return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
           }
         } catch (Exception ex) {
           //
           // Log
           //
           log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
           //
           // Set Error
           //
           if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
             // Load errors go into the status area; the exception is shown there only when
             // CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD is set.
             setStatusError(request,"status.load.error");
           } else {
             setStatusError(request,"status.load.error",ex);
           }
           //
           // Form-Value
           //
           formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
           return toInputPage(mapping,form,request,true,false,true,formValue);
         }
         //
         // Status wird gesetzt
         //
         setStatusCorrect(request,"status.load.correct");
         //
         // Seitenaufruf
         //
         return start(mapping,form,request,response);
       } else if (action.equals(messages.getMessage("button.uebergabe"))) {
         //
         // Array-Ids packen
         //
         wahl = (String[]) dForm.get("c_wahl");
         if (wahl != null) {
           wahlLong = new Long[wahl.length];
           for(int i = 0;i < wahl.length;i++) {
             if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
               wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
             }
           }
         }
         if (wahlLong != null) {
           //
           // Liste setzen bzw. Desktop uebergeben
           //
           if (projectDataObject != null) {
             // uebergabe stores the selection the same way and forwards to success_uebergabe.
             setListAuswahlValues("Stammdaten",projectDataObject.getJahr(),wahlLong,request);
           } else if (desktopObject != null) {
             setListAuswahlValues("Stammdaten",desktopObject.getJahr(),wahlLong,request);
           }
         }
         //
         // Page vorbereiten
         //
         return toPage(mapping,form,request,true,true,"success_uebergabe");
       }
     }
     //
     // Page zurueckgeben
     //
     return start(mapping,form,request,response);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Neuer Eintrag
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // newEntry prepares an empty entry form. If the session search year is empty, the search object
   // is reset and given a year by the usual precedence; otherwise the stored search is kept. The
   // list is reloaded and the entry fields are defaulted from the search year and the user. The
   // form key "-1" written by setInitFormFields is then registered as the session primary key,
   // which addEntry requires to match the submitted form.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "newEntry";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"newEntry",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (newEntry) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Seiten Object
     //
     pageDo(mapping,request,true,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // Formular-Bean
     //
     DynaValidatorForm dForm = (DynaValidatorForm) form;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // DesktopObject
     //
     DesktopObject desktopObject = getDesktopObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Such Object
     //
     SArbSuchObject sArbSuchObject = getSArbSuchObject(request);
     //
     // Listen-Suche Suchobject pruefen und uebergeben
     //
     if (BasicFunktionBean.isEmpty(sArbSuchObject.getS_jahr())) {
       //
       // Reset Search Object
       //
       sArbSuchObject.reset();
       //
       // Set Search Data
       //
       if (projectDataObject != null) {
         sArbSuchObject.setS_jahr(projectDataObject.getJahr());
       } else {
         if (desktopObject != null && desktopObject.checkRequired()) {
           sArbSuchObject.setS_jahr(desktopObject.getJahr());
         } else {
           // Same fallback as in loadList: the year before the current one, as a string.
           sArbSuchObject.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(),"yyyy"))-1));
         }
       }
     }
     //
     // Get Liste
     //
     try {
       // A load failure here ends at load_error before the form fields are touched.
       listBean.reloadListe(sArbSuchObject,DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Eintragsfelder uebergeben
     //
     setInitFormFields(form,request,false);
     //
     // Session-Primary-Key setzen
     //
     setSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME);
     //
     // Projektdaten setzen
     //
     setProjectValues("Stammdaten",BasicFunktionBean.changeStringNull(sArbSuchObject.getS_jahr()),request);
     //
     // Projektdaten-Object setzen
     //
     projectDataObject = getProjectDataObject(request);
     //
     // Desktop setzen
     //
     if (projectDataObject != null
         && (desktopObject == null
         || BasicFunktionBean.isEmpty(desktopObject.getModul()) || !"Stammdaten".equals(desktopObject.getModul())
         || BasicFunktionBean.isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
       // The project data were just set from the search year, so the desktop follows that year
       // under the usual module and year rule.
       loadDesktop(request,"Stammdaten",projectDataObject.getJahr());
     }
     //
     // Form-Value
     //
     formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
     // The third FormValue argument is the field lock. false leaves the new-entry fields editable,
     // while loadEntry passes true there for read-only users.
     return toInputPage(mapping,form,request,true,false,true,formValue);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }

 /**
  * Gespeicherter Eintrag wird geladen
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // loadEntry opens a stored entry by the key from getPrimaryKey; execute has already checked the
   // project data for this method. The fields are first defaulted with listboxes based on the
   // project data (setInitFormFields with true) and then overwritten from the loaded SArbObject.
   // The view and the field lock follow seitenRecht: "RW" gives list_form_bearbeiten with editable
   // fields, and "RO" gives list_form_anzeigen with disabled fields.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "loadEntry";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"loadEntry",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (loadEntry) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,true);
     //
     // Seiten Object
     //
     pageDo(mapping,request,true,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // Formular-Bean
     //
     DynaValidatorForm dForm = (DynaValidatorForm) form;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Eintrag Bean
     //
     SArbBean bean = new SArbBean();
     //
     // Variable
     //
     String viewValue = null;
     boolean disableFieldValue = false;
     String id;
     //
     // id des Eintrags ermitteln
     //
     id = getPrimaryKey(request);
     //
     // Get Liste
     //
     try {
       listBean.reloadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Eintragsfelder uebergeben
     //
     setInitFormFields(form,request,true);
     //
     // Zugriffsrechte setzen
     //
     if ("RW".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
       viewValue = "list_form_bearbeiten";
       disableFieldValue = false;
     } else if ("RO".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
       // Read-only users get the display view with all fields disabled, even though the same form
       // fields are filled.
       viewValue = "list_form_anzeigen";
       disableFieldValue = true;
     }
     //
     // Daten des Eintrags laden
     //
     if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
       //
       // Log
       //
       log.info("\u00dcbermittelte id ("+id+") ist ung\u00fcltig");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     try {
       // An empty or non-numeric key was rejected above. For a valid key such as "15", the bean
       // loads entry 15 and setFormFields copies it into the form. A failed load goes to
       // load_error.
       setFormFields(form,bean.loadEintrag(BasicFunktionBean.convertLongObject(id),userObject),request);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Eintrag-Objektes mit der id ("+id+") ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Session-Primary-Key setzen
     //
     setSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME);
     //
     // Projektdaten setzen
     //
     setProjectIdLevel(request,form,"Stammdaten",0);
     //
     // Desktop setzen
     //
     addDesktopLevel0ID(request,"Stammdaten",projectDataObject.getJahr(),new Long[]{BasicFunktionBean.convertLongObject(id)});
     //
     // Form-Value
     //
     formValue = new FormValue(viewValue,seitenRecht(request,ROLEOBJECTNAME,false),disableFieldValue);
     // At this point the key is registered as the session primary key, project level 0 is set from
     // the form, and the entry is added to the desktop under the project year. saveEntry and
     // showEntry later check the submitted key and project level against these values.
     return toInputPage(mapping,form,request,true,false,true,formValue);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Daten werden hinzugefuegt
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // addEntry handles submits of the new-entry form. The form's intkey must match the session
   // primary key set by newEntry, normally "-1", or the request goes to
   // global_error_internalerror. Cancel returns to the list through loadListResearch. After the
   // list reload and the default error check, the button label chooses between saving and the
   // filter buttons, which only rebuild a listbox.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Message-Resources
     //
     MessageResources messages = getResources(request);
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "addEntry";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"addEntry",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (addEntry) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // Formular-Bean
     //
     DynaValidatorForm dForm = (DynaValidatorForm) form;
     //
     // Listbox-Bean
     //
     ListboxBean listboxBean = getListboxBean(request);
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Such Object
     //
     SArbSuchObject suchObject = getSArbSuchObject(request);
     //
     // Eintrag Bean
     //
     SArbBean bean = new SArbBean();
     //
     // ActionMessages
     //
     ActionMessages errors = new ActionMessages();
     //
     // Button/JS-Button
     //
     String action = getButton(form);
     String jsAction = getJSButton(form);
     //
     // Get Variablen fuer Methode
     //
     Long id = null;
     //
     // Pruefen, ob korrekter PrimaryKey
     //
     if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME)) {
       //
       // Log
       //
       log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_internalerror");
     }
     //
     // Pruefen, ob Cancel-Button gedrueckt
     //
     if (isCancelled(request)) {
       //
       // CancelCode zuruecksetzen
       //
       deleteCancelButton(request);
       //
       // Aufruf Methode laden
       //
       return loadListResearch(mapping,form,request,response);
     }
     //
     // Get Liste
     //
     try {
       listBean.reloadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Default-Errors pruefen
     //
     errors = checkDefaultErrors(request,form,true,true,false,"1.0");
     if (!errors.isEmpty()) {
       saveErrors(request, errors);
       // Default errors send the user to the search start page, not back to the entry form.
       return start(mapping,form,request,response);
     }
     //
     // Javascript-Button setzen
     //
     if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
       deleteJSButton(form);
     }
     //
     // Buttons bearbeiten
     //
     if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
       // Save and save-and-new share validation and the insert; they differ only in where the
       // request goes afterwards.
       if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
         //
         // Form-Values pruefen
         //
         errors = checkErrorInsert(request,form);
         if(!errors.isEmpty()) {
           saveErrors(request, errors);
           //
           // Form-Value
           //
           formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
           // A uniqueness or lookup message from checkErrorInsert shows the new-entry form again
           // with the user's input and editable fields.
           return toInputPage(mapping,form,request,true,false,true,formValue);
         }
         //
         // Daten hinzufuegen
         //
         try {
           // getFormFields builds the SArbObject from the form, including the s_gemde lookup from
           // i_ort. addEintrag returns the new key, which then becomes the project data and a
           // desktop entry.
           id = bean.addEintrag(getFormFields(form,request),userObject,false);
         } catch (Exception ex) {
           //
           // Log
           //
           log.info("Beim Hinzuf\u00fcgen des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
           //
           // Set Error
           //
           if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
             setStatusError(request,"status.save.error");
           } else {
             setStatusError(request,"status.save.error",ex);
           }
           //
           // Form-Value
           //
           formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
           return toInputPage(mapping,form,request,true,false,true,formValue);
         }
         //
         // Projektdaten setzen
         //
         setProjectValues("Stammdaten",BasicFunktionBean.changeLongToString(id),userObject,request);
         //
         // Projektdaten-Object setzen
         //
         projectDataObject = getProjectDataObject(request);
         //
         // Desktop setzen
         //
         addDesktopLevel0ID(request,"Stammdaten",projectDataObject.getJahr(),new Long[]{id});
         //
         // Status gesetzt
         //
         setStatusCorrect(request,"status.save.correct");
         //
         // Ueberpruefen, ob der Button Speichern und neuer Eintrag betaetigt wurde
         //
         if (action.equals(messages.getMessage("button.saveAndNew"))) {
           //
           // Aufruf Methode neuen Eintrag anzeigen
           //
           return newEntry(mapping,form,request,response);
         } else {
           // After a plain save, CONFIG_SAVETOLIST chooses the list (loadListResearch) over
           // reopening the new entry. Reopening stores the new key with setPrimaryKey first,
           // because loadEntry reads its key from getPrimaryKey.
           if (Constants.CONFIG_SAVETOLIST) {
             //
             // Aufruf Methode neue Liste laden
             //
             return loadListResearch(mapping,form,request,response);
           } else {
             //
             // PrimaryKey setzen
             //
             setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
             //
             // Aufruf Methode neuen Eintrag anzeigen
             //
             return loadEntry(mapping,form,request,response);
           }
         }
       } else if (action.equals(messages.getMessage("button.filter1"))) {
         // Filter buttons rebuild one listbox from the filter text in the matching i_f field,
         // given in both trailing slots, for the search year and the user's land, and show the
         // new-entry form again with its current input.
         listboxBean.getR1003Options(userObject,suchObject.getS_jahr(),userObject.getLand(),null,BasicFunktionBean.changeStringNull((String) dForm.get("i_fgemde")),BasicFunktionBean.changeStringNull((String) dForm.get("i_fgemde")));
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       } else if (action.equals(messages.getMessage("button.filter1"))) {
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       } else if (action.equals(messages.getMessage("button.filter2"))) {
         // Same pattern for R1008, with the filter text taken from i_fgewaes.
         listboxBean.getR1008Options(userObject,suchObject.getS_jahr(),userObject.getLand(),null,BasicFunktionBean.changeStringNull((String) dForm.get("i_fgewaes")),BasicFunktionBean.changeStringNull((String) dForm.get("i_fgewaes")));
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       } else if (action.equals(messages.getMessage("button.filter3"))) {
         // Same pattern for R1004, with the filter text taken from i_fnace.
         listboxBean.getR1004Options(userObject,suchObject.getS_jahr(),userObject.getLand(),null,BasicFunktionBean.changeStringNull((String) dForm.get("i_fnace")),BasicFunktionBean.changeStringNull((String) dForm.get("i_fnace")));
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       }
     }
     //
     // Page zurueckgeben
     //
     return start(mapping,form,request,response);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Daten werden gespeichert
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // saveEntry handles submits of the edit form. Besides the session primary key, the form's
   // level-0 project data must match the session (checkProjectIDLevelValues), or the request goes
   // to global_error_wrongproject; both values were set by loadEntry. The button label then
   // chooses between update, insert, new, reset, and the listbox filters. The filters here take
   // the year and land from the project data, so project data must be present.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Message-Resources
     //
     MessageResources messages = getResources(request);
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "saveEntry";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"saveEntry",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,true);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // Formular-Bean
     //
     DynaValidatorForm dForm = (DynaValidatorForm) form;
     //
     // Listbox-Bean
     //
     ListboxBean listboxBean = getListboxBean(request);
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // ProjektdatenObject
     //
     ProjectDataObject projectDataObject = getProjectDataObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Eintrag Bean
     //
     SArbBean bean = new SArbBean();
     //
     // ActionMessages
     //
     ActionMessages errors = new ActionMessages();
     //
     // Button/JS-Button
     //
     String action = getButton(form);
     String jsAction = getJSButton(form);
     //
     // Get Variablen fuer Methode
     //
     Long id = null;
     //
     // Pruefen, ob korrekter PrimaryKey
     //
     if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME)) {
       //
       // Log
       //
       log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_internalerror");
     }
     //
     // Pruefen, ob die im Formular befindlichen Projektdaten die gleichen sind, wie die aktuellen in der Session
     //
     if (!checkProjectIDLevelValues(request,form,"Stammdaten",0)) {
       //
       // Log
       //
       log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_wrongproject");
     }
     //
     // Pruefen, ob Cancel-Button gedrueckt
     //
     if (isCancelled(request)) {
       //
       // CancelCode zuruecksetzen
       //
       deleteCancelButton(request);
       //
       // Aufruf Methode laden
       //
       return loadListResearch(mapping,form,request,response);
     }
     //
     // Get Liste
     //
     try {
       listBean.reloadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Default-Errors pruefen
     //
     errors = checkDefaultErrors(request,form,true,true,false,"1.0");
     if (!errors.isEmpty()) {
       saveErrors(request, errors);
       // As in addEntry, default errors lead to the search start page.
       return start(mapping,form,request,response);
     }
     //
     // Javascript-Button setzen
     //
     if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
       deleteJSButton(form);
     }
     //
     // Buttons bearbeiten
     //
     if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
       if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
         //
         // Form-Values pruefen
         //
         errors = checkErrorUpdate(request,form);
         if (!errors.isEmpty()) {
           saveErrors(request, errors);
           //
           // Form-Value
           //
           formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
           // Uniqueness messages show the edit view again with editable fields and the user's
           // input.
           return toInputPage(mapping,form,request,true,false,true,formValue);
         }
         //
         // Daten Updaten
         //
         try {
           // The key is parsed before saving, so a reopen after the save can load the same entry.
           // The save itself uses the intkey that getFormFields copies from the form.
           id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
           bean.saveEintrag(getFormFields(form,request),userObject,false);
         } catch (Exception ex) {
           //
           // Log
           //
           log.info("Beim Speichern des Eintrag-Objektes mit der id ("+(String)dForm.get("intkey")+") ist ein Fehler aufgetreten ("+ex+")");
           //
           // Set Error
           //
           if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
             setStatusError(request,"status.save.error");
           } else {
             setStatusError(request,"status.save.error",ex);
           }
           //
           // Form-Value
           //
           formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
           return toInputPage(mapping,form,request,true,false,true,formValue);
         }
         //
         // Status gesetzt
         //
         setStatusCorrect(request,"status.save.correct");
         //
         // Ueberpruefen, ob der Button Speichern und neuer Eintrag betaetigt wurde
         //
         if (action.equals(messages.getMessage("button.saveAndNew"))) {
           //
           // Aufruf Methode neuen Eintrag anzeigen
           //
           return newEntry(mapping,form,request,response);
         } else {
           // Same follow-up choice as in addEntry; the reopen uses the key parsed before the save.
           if (Constants.CONFIG_SAVETOLIST) {
             //
             // Aufruf Methode neue Liste laden
             //
             return loadListResearch(mapping,form,request,response);
           } else {
             //
             // PrimaryKey setzen
             //
             setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
             //
             // Aufruf Methode neuen Eintrag anzeigen
             //
             return loadEntry(mapping,form,request,response);
           }
         }
       } else if (action.equals(messages.getMessage("button.insert"))) {
         // Insert turns the edit form into a new-entry form without clearing the fields. intkey
         // becomes "-1", the session key is set to match it, the tree node loses the entry key,
         // and the list_form_neu view is shown with the current values.
         dForm.set("intkey",BasicFunktionBean.changeStringEmpty("-1"));
         //
         // Session-Primary-Key setzen
         //
         setSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME);
         //
         // Set Navi-Tree
         //
         setNavTreeNode(request,form,false);
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
         // The new view is editable (third FormValue argument false) whatever view was shown
         // before.
         return toInputPage(mapping,form,request,true,false,true,formValue);
       } else if (action.equals(messages.getMessage("button.new"))) {
         //
         // Aufruf Methode neuen Eintrag anzeigen
         //
         return newEntry(mapping,form,request,response);
       } else if (action.equals(messages.getMessage("button.reset"))) {
         //
         // PrimaryKey setzen
         //
         setPrimaryKey(request,BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
         //
         // Aufruf Methode neuen Eintrag anzeigen
         //
         return loadEntry(mapping,form,request,response);
       } else if (action.equals(messages.getMessage("button.filter1"))) {
         // Same filters as in addEntry, but the year and land come from the project data, and the
         // edit view is shown again.
         listboxBean.getR1003Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,BasicFunktionBean.changeStringNull((String) dForm.get("i_fgemde")),BasicFunktionBean.changeStringNull((String) dForm.get("i_fgemde")));
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       } else if (action.equals(messages.getMessage("button.filter1"))) {
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       } else if (action.equals(messages.getMessage("button.filter2"))) {
         listboxBean.getR1008Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,BasicFunktionBean.changeStringNull((String) dForm.get("i_fgewaes")),BasicFunktionBean.changeStringNull((String) dForm.get("i_fgewaes")));
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       } else if (action.equals(messages.getMessage("button.filter3"))) {
         listboxBean.getR1004Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,BasicFunktionBean.changeStringNull((String) dForm.get("i_fnace")),BasicFunktionBean.changeStringNull((String) dForm.get("i_fnace")));
         //
         // Form-Value
         //
         formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
         return toInputPage(mapping,form,request,true,false,true,formValue);
       }
     }
     //
     // Page zurueckgeben
     //
     return start(mapping,form,request,response);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }

 /**
  * Daten werden angezeigt, ohne weitere Moeglichkeiten
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // showEntry runs the same key and project-level checks as saveEntry, reloads the list and
   // checks default errors, then always ends in start, whatever button was pressed.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Message-Resources
     //
     MessageResources messages = getResources(request);
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "showEntry";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"showEntry",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (showEntry) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,true);
     //
     // Formular-Bean
     //
     DynaValidatorForm dForm = (DynaValidatorForm) form;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // ActionMessages
     //
     ActionMessages errors = new ActionMessages();
     //
     // Button/JS-Button
     //
     String action = getButton(form);
     String jsAction = getJSButton(form);
     //
     // Pruefen, ob korrekter PrimaryKey
     //
     if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME)) {
       //
       // Log
       //
       log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_internalerror");
     }
     //
     // Pruefen, ob die im Formular befindlichen Projektdaten die gleichen sind, wie die aktuellen in der Session
     //
     if (!checkProjectIDLevelValues(request,form,"Stammdaten",0)) {
       //
       // Log
       //
       log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_wrongproject");
     }
     //
     // Pruefen, ob Cancel-Button gedrueckt
     //
     if (isCancelled(request)) {
       //
       // CancelCode zuruecksetzen
       //
       deleteCancelButton(request);
       //
       // Aufruf Methode laden
       //
       return loadListResearch(mapping,form,request,response);
     }
     //
     // Get Liste
     //
     try {
       listBean.reloadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Default-Errors pruefen
     //
     errors = checkDefaultErrors(request,form,true,true,false,"1.0");
     if (!errors.isEmpty()) {
       saveErrors(request, errors);
       return start(mapping,form,request,response);
     }
     //
     // Javascript-Button setzen
     //
     if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
       deleteJSButton(form);
     }
     //
     // Buttons bearbeiten
     //
     if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
     }
     //
     // Page zurueckgeben
     //
     return start(mapping,form,request,response);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }

 /**
  * Liste wird geladen (ueber Benavigierung)
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // navigate moves through the list already loaded. The list is reloaded with the session
   // criteria. naviMapping turns the request parameter direction into a command using the current
   // list length, the length is reset, and NaviLogic moves the page window. A null or unknown
   // command leaves the list as reloaded.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "navigate";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"navigate",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (navigate) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Seiten Object
     //
     pageDo(mapping,request,true,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Navigationsvariable uebergeben
     //
     String direction = request.getParameter("direction");
     //
     // Get Liste
     //
     try {
       listBean.reloadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Navigationswerte setzen
     //
     direction = BasicFunktionBean.naviMapping(listBean.getLength(),direction);
     //
     // Listen-Laenge zuruecksetzen fuer Berechnung
     //
     listBean.resetLength();
     //
     // Navigation seitenweise
     //
     if (direction != null) {
       // For first, prev, next and last, NaviLogic.calcTrefferProSeite receives the string "10",
       // made by String.valueOf(10), and its result is passed on as the step.
       if ("first".equals(direction)) {
         NaviLogic.first(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
       } else if ("prev".equals(direction)) {
         NaviLogic.prev(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
       } else if ("next".equals(direction)) {
         NaviLogic.next(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
       } else if ("last".equals(direction)) {
         NaviLogic.last(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
       } else if ("all".equals(direction)) {
         // Only the all command calls setAllLength, after NaviLogic.all has run.
         NaviLogic.all(listBean);
         //
         // All-Length setzen
         //
         listBean.setAllLength();
       }
     }
     //
     // Form-Value
     //
     formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
     //
     // Rueckgabe
     //
     return toInputPage(mapping,form,request,true,false,false,formValue);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }
 /**
  * Liste wird geladen (ueber Sortieren)
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // sort reloads the list with the default order "1" ASC and then applies sortcol and sortdir
   // from the request. Both must be non-empty, otherwise the default order stays.
   log.debug("Methodenparameter -> mapping: "+mapping);
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> response: "+response);
   //
   // Beginn Methode
   //
   try {
     //
     // Methode fuer Modul-Inhalte
     //
     final String METHOD = "sort";
     //
     // Pruefen, dass Rollen vorhanden sind
     //
     if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"sort",DEFAULTPARAMETER,false)) {
       //
       // Log
       //
       log.info("Kein Zugriff auf Methode (sort) erlaubt");
       //
       // Seitenaufruf
       //
       return toPage(mapping,form,request,true,true,"global_error_noaccess");
     }
     //
     // Set Navi-Tree
     //
     setNavTreeNode(request,form,false);
     //
     // Seiten Object
     //
     pageDo(mapping,request,true,false);
     //
     // Initialisieren
     //
     FormValue formValue = null;
     //
     // User-Object
     //
     UserObject userObject = getUserObject(request);
     //
     // List Bean
     //
     SArbListBean listBean = getSArbListBean(request);
     //
     // Sortvariable uebergeben
     //
     String sortColumn = request.getParameter("sortcol");
     String sortDirection = request.getParameter("sortdir");
     //
     // Get Liste
     //
     try {
       listBean.reloadListe(getSArbSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject);
     } catch (Exception ex) {
       //
       // Log
       //
       log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
       //
       // Page zurueckgeben
       //
       return toPage(mapping,form,request,true,true,"load_error");
     }
     //
     // Sortierfelder setzen
     //
     if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
       listBean.sort(sortColumn,sortDirection);
     }
     //
     // Form-Value
     //
     formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
     //
     // Rueckgabe
     //
     return toInputPage(mapping,form,request,true,false,false,formValue);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Page zurueckgeben
     //
     return toPage(mapping,form,request,true,true,"global_error_internalerror");
   }
 }

 /**
  * Download-Link
  * @param mapping Mapping
  * @param form Form
  * @param request HTTP-Request
  * @param response HTTP-Response
  * @return Page
  * @throws Exception
  */
 public ActionForward download(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
   //
   // Datei schon geschrieben
   //
   if ("true".equals(request.getParameter("now"))) {
     // With now set to "true", the prepared file is sent by toFileDownloadNow; otherwise the list
     // is rebuilt through loadList. download has no role check of its own beyond the one in
     // execute; the loadList path checks again.
     return toFileDownloadNow(mapping, form, request, response);
   } else {
     return loadList(mapping, form, request, response);
   }
 }

 //
 // Methoden fuer dieses Modul
 //
 /**
  * Formularwerte Such-Maske initialisieren
  * @param form Form
  * @param request HTTP-Request
  * @throws Exception
  */
 protected void setInitSucheFormFields(ActionForm form, HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Resets every search field to empty or null and picks the year: the project data's year, else
   // the desktop's when checkRequired() holds, else the year before the current one. The year goes
   // into s_jahr_suche and is used to fill the search listboxes, so they agree with the preset
   // year. Any exception is logged and rethrown to the calling handler.
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   //
   // Beginn
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ListboxBean listboxBean = getListboxBean(request);
   UserObject userObject = getUserObject(request);
   ProjectDataObject projectDataObject = getProjectDataObject(request);
   DesktopObject desktopObject = getDesktopObject(request);
   String jahr = null;
   //
   // Beginn
   //
   try {
     //
     // Felder Form Value zuruecksetzen
     //
     dForm.set("i_astnr_suche",BasicFunktionBean.changeStringEmpty(null));
     //
     // Set Jahr
     //
     if (projectDataObject != null) {
       jahr = projectDataObject.getJahr();
     } else if (desktopObject != null && desktopObject.checkRequired()) {
       jahr = desktopObject.getJahr();
     } else {
       jahr = String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(),"yyyy"))-1);
     }
     //
     // Set Jahr im Formular
     //
     dForm.set("s_jahr_suche",BasicFunktionBean.changeStringEmpty(jahr));
     // Multi-select fields with the m_ prefix are set to null rather than an empty string, because
     // they hold String arrays, as the casts in saveSucheSession show.
     dForm.set("m_land_suche", null);
     dForm.set("i_bname1_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bort_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_bgeheimh_suche", null);
     dForm.set("i_name1_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_strasse_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_nr_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_ortst_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_plzstr_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_gemde_suche", null);
     dForm.set("i_ort_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_geheimh_suche", null);
     dForm.set("s_flezgeb_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_gewaes_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_nace_suche", null);
     dForm.set("i_kennnr_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_akz_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_einleitnr_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_erzeugnr_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_nr4bv_suche", null);
     dForm.set("m_nrivu_suche", null);
     dForm.set("s_pflicht_prtr_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_pflicht_11bv_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_pflicht_13bv_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_pflicht_17bv_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_gfa_bericht_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_nrprtr_suche", null);
     dForm.set("i_aenddat_von_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_aenddat_bis_suche",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_aend_suche",BasicFunktionBean.changeStringEmpty(null));
     //
     // Filter-Variablen initialisieren
     //
     dForm.set("i_fflezgeb_suche",BasicFunktionBean.changeStringEmpty(null));
     // The filter text fields start empty, so a later filter button begins from no filter.
     dForm.set("i_fgewaes_suche",BasicFunktionBean.changeStringEmpty(null));
     //
     // Listboxen fuellen
     //
     listboxBean.getSArbJahrOptions(userObject);
     listboxBean.getR1002MultiOptions(userObject,jahr,userObject.getLand());
     listboxBean.getR1003MultiOptions(userObject,jahr,userObject.getLand());
     listboxBean.getR1004MultiOptions(userObject,jahr,userObject.getLand());
     listboxBean.getR1006MultiOptions(userObject,jahr,userObject.getLand());
     listboxBean.getR1011Options(userObject,jahr,userObject.getLand());
     listboxBean.getR1101MultiOptions(userObject,jahr,userObject.getLand());
     listboxBean.getR1102MultiOptions(userObject,jahr,userObject.getLand());
     listboxBean.getR1103MultiOptions(userObject,jahr,userObject.getLand());
     listboxBean.getR1007Options(userObject,jahr,userObject.getLand());
     // R1008 gets "-1" in its fourth slot here. formSucheSession and the filter1 branch of search
     // pass the selected s_gewaes_suche value there instead when one exists.
     listboxBean.getR1008Options(userObject,jahr,userObject.getLand(),"-1",null,null);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Rueckgabe Exception
     //
     throw ex;
   }
   //
   // Ende Methode
   //
   log.debug("Methodenende");
 }
 /**
  * Formularwerte Listenansicht initialisieren
  * @param form Form
  * @param request HTTP-Request
  * @throws Exception
  */
 @Override
 protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Overrides the base method and only clears the selection c_wahl, so a freshly loaded list
   // starts with nothing checked. search, loadList and loadListResearch call it before loading.
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   //
   // Beginn
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   //
   // Beginn
   //
   try {
     //
     // Listen Value zuruecksetzen
     //
     dForm.set("c_wahl", null);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Rueckgabe Exception
     //
     throw ex;
   }
   //
   // Ende Methode
   //
   log.debug("Methodenende");
 }
 /**
  * Eintragsfelder uebergeben
  * @param form Form
  * @param request HTTP-Request
  * @param projectListbox Projektlistboxen befuellen
  * @throws Exception
  */
 protected void setInitFormFields(ActionForm form, HttpServletRequest request, boolean projectListbox) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Gives every entry field its default. intkey "-1" marks the form as new, while s_land, s_behnr
   // and i_akz come from the user when one is present. With projectListbox true (from loadEntry),
   // the year and land come from the project data; with false (from newEntry), the year comes from
   // the search object and the land from the user. Listboxes are filled for that year and land,
   // with "-1" in the selection slot of R1003, R1004 and R1008.
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> projectListbox: "+projectListbox);
   //
   // Beginn
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ListboxBean listboxBean = getListboxBean(request);
   UserObject userObject = getUserObject(request);
   ProjectDataObject projectDataObject = getProjectDataObject(request);
   SArbSuchObject suchObject = getSArbSuchObject(request);
   String jahr = null;
   String land = null;
   String where = null;
   String grefsys = null;
   //
   // Beginn
   //
   try {
     //
     // Feldwerte zuruecksetzen
     //
     dForm.set("intkey",BasicFunktionBean.changeStringEmpty("-1"));
     dForm.set("h_gislink",BasicFunktionBean.changeStringEmpty(null));
     if (userObject != null) {
       dForm.set("s_land",BasicFunktionBean.changeStringEmpty(userObject.getLand()));
     } else {
       dForm.set("s_land",BasicFunktionBean.changeStringEmpty(null));
     }
     dForm.set("s_gemde",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_grefsys",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_aenddat",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_astnr",BasicFunktionBean.changeStringEmpty(null));
     // i_jahr follows the same source as the listbox year below. A new entry therefore starts in
     // the searched year, and a loaded one in the project year, until setFormFields overwrites it.
     if (projectListbox) {
       if (projectDataObject != null) {
         dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
       } else {
         dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(null));
       }
     } else {
       if (suchObject != null) {
         dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(suchObject.getS_jahr()));
       } else {
         dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(null));
       }
     }
     if (userObject != null) {
       dForm.set("s_behnr",BasicFunktionBean.changeStringEmpty(userObject.getBehnr()));
     } else {
       dForm.set("s_behnr",BasicFunktionBean.changeStringEmpty(null));
     }
     dForm.set("i_bname1",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bname2",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bstrasse",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bnr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bortst",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bplzstr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bort",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bplzf",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_bpfach",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_bgeheimh", null);
     dForm.set("i_name1",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_name2",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_strasse",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_nr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_ortst",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_plzstr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_ort",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_plzf",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_pfach",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_email",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("m_geheimh", null);
     dForm.set("i_rechtsw",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_hochw",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_flezgeb",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_gewaes",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_nace",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_kennnr",BasicFunktionBean.changeStringEmpty(null));
     if (userObject != null) {
       dForm.set("i_akz",BasicFunktionBean.changeStringEmpty(userObject.getAkz()));
     } else {
       dForm.set("i_akz",BasicFunktionBean.changeStringEmpty(null));
     }

     dForm.set("i_einleitnr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_erzeugnr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("t_bemerk",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("s_aend",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_aastnr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_abehnr",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_akennnr",BasicFunktionBean.changeStringEmpty(null));

     //
     // Filter-Variablen initialisieren
     //
     dForm.set("i_fgemde",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_fflezgeb",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_fgewaes",BasicFunktionBean.changeStringEmpty(null));
     dForm.set("i_fnace",BasicFunktionBean.changeStringEmpty(null));
     //
     // Listboxen fuellen
     //
     if (projectListbox) {
       if (projectDataObject != null) {
         jahr = projectDataObject.getJahr();
         land = projectDataObject.getLand();
       }
     } else {
       if (suchObject != null) {
         jahr = suchObject.getS_jahr();
       }
       if (userObject != null) {
         land = userObject.getLand();
       }
     }
     listboxBean.getR1001Options(userObject,jahr,land);
     listboxBean.getR1002Options(userObject,jahr,land);
     listboxBean.getR1005Options(userObject,jahr,land);
     listboxBean.getR1006MultiOptions(userObject,jahr,land);
     listboxBean.getR1011Options(userObject,jahr,land);
     listboxBean.getR1003Options(userObject,jahr,land,"-1",null,null);
     listboxBean.getR1004Options(userObject,jahr,land,"-1",null,null);
     listboxBean.getR1007Options(userObject,jahr,land);
     listboxBean.getR1008Options(userObject,jahr,land,"-1",null,null);
     //
     // Georeferenz Standard setzen, jedoch ueber das Land bestimmen
     //
     if (BasicFunktionBean.isNotEmpty(jahr) && BasicFunktionBean.isNotEmpty(land)) {
       where = "";
       // When both year and land are known, s_grefsys is preset to the schl value of the r1005 row
       // chosen by whereReferenzDefault; the where clause starts empty and only that call extends
       // it. A failed lookup is logged and not rethrown, so s_grefsys stays empty and the form
       // still opens.
       try {
         //
         // Where Default-Land
         //
         where = SQLBerechtigungBean.whereReferenzDefault(where,"r1005",jahr,land,userObject);
         grefsys = (String) SQLHibernateFunktionBean.findDBValue("schl","r1005",where,Hibernate.STRING);
         dForm.set("s_grefsys",BasicFunktionBean.changeStringEmpty(grefsys));
       } catch (Exception ex) {
         //
         // Log
         //
         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
       }
     }
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Rueckgabe Exception
     //
     throw ex;
   }
   //
   // Ende Methode
   //
   log.debug("Methodenende");
 }
 /**
  * Method get Daten from Object in Form
  * @param form Action-Form
  * @param item Object
  * @param request HTTP-Request
  * @throws Exception
  */
 private void setFormFields(ActionForm form, SArbObject item, HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Copies a loaded SArbObject into the form field by field, turning numbers and dates into
   // strings. The listboxes are then limited to the entry's stored s_gemde, s_nace and s_gewaes
   // values, using the project data's year and land, so the project data must be present whenever
   // one of these values is set. With CONFIG_LISTBOX_SETUNDEFINEDVALUES, each stored value is also
   // passed to setUndefinedOptions for its listbox.
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> item: "+item);
   log.debug("Methodenparameter -> request: "+request);
   //
   // Initialisieren
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ListboxBean listboxBean = getListboxBean(request);
   UserObject userObject = getUserObject(request);
   ProjectDataObject projectDataObject = getProjectDataObject(request);
   //
   // Beginn Methode
   //
   try {
     dForm.set("intkey",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
     if (BasicFunktionBean.isNotEmpty(item.getLand())) {
       // The GIS link is built only when the entry has a land. Otherwise h_gislink keeps the empty
       // value written by setInitFormFields, which loadEntry calls first.
       dForm.set("h_gislink",BasicFunktionBean.changeStringEmpty(generateGISLink(request,item.getLand(),item.getJahr(),item.getRechtsw(),item.getHochw())));
     }
     dForm.set("s_land",BasicFunktionBean.changeStringEmpty(item.getLand()));
     dForm.set("s_gemde",BasicFunktionBean.changeStringEmpty(item.getGemde()));
     dForm.set("s_grefsys",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getGrefsys())));
     // The change time is shown as dd.MM.yyyy HH:mm:ss. getFormFields never reads it back and
     // stamps the current time on every save instead.
     dForm.set("i_aenddat",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(),"dd.MM.yyyy HH:mm:ss")));
     dForm.set("i_astnr",BasicFunktionBean.changeStringEmpty(item.getAstnr()));
     dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(item.getJahr()));
     dForm.set("s_behnr",BasicFunktionBean.changeStringEmpty(item.getBehnr()));
     dForm.set("i_bname1",BasicFunktionBean.changeStringEmpty(item.getBname1()));
     dForm.set("i_bname2",BasicFunktionBean.changeStringEmpty(item.getBname2()));
     dForm.set("i_bstrasse",BasicFunktionBean.changeStringEmpty(item.getBstrasse()));
     dForm.set("i_bnr",BasicFunktionBean.changeStringEmpty(item.getBnr()));
     dForm.set("i_bortst",BasicFunktionBean.changeStringEmpty(item.getBortst()));
     dForm.set("i_bplzstr",BasicFunktionBean.changeStringEmpty(item.getBplzstr()));
     dForm.set("i_bort",BasicFunktionBean.changeStringEmpty(item.getBort()));
     dForm.set("i_bplzf",BasicFunktionBean.changeStringEmpty(item.getBplzf()));
     dForm.set("i_bpfach",BasicFunktionBean.changeStringEmpty(item.getBpfach()));
     // Multi-value fields are set as arrays taken straight from the object, without
     // changeStringEmpty.
     dForm.set("m_bgeheimh",item.getSBgeheimh());
     dForm.set("i_name1",BasicFunktionBean.changeStringEmpty(item.getName1()));
     dForm.set("i_name2",BasicFunktionBean.changeStringEmpty(item.getName2()));
     dForm.set("i_strasse",BasicFunktionBean.changeStringEmpty(item.getStrasse()));
     dForm.set("i_nr",BasicFunktionBean.changeStringEmpty(item.getNr()));
     dForm.set("i_ortst",BasicFunktionBean.changeStringEmpty(item.getOrtst()));
     dForm.set("i_plzstr",BasicFunktionBean.changeStringEmpty(item.getPlzstr()));
     dForm.set("i_ort",BasicFunktionBean.changeStringEmpty(item.getOrt()));
     dForm.set("i_plzf",BasicFunktionBean.changeStringEmpty(item.getPlzf()));
     dForm.set("i_pfach",BasicFunktionBean.changeStringEmpty(item.getPfach()));
     dForm.set("i_email",BasicFunktionBean.changeStringEmpty(item.getEmail()));
     dForm.set("m_geheimh",item.getSGeheimh());
     dForm.set("i_rechtsw",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getRechtsw())));
     dForm.set("i_hochw",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getHochw())));
     dForm.set("s_flezgeb",BasicFunktionBean.changeStringEmpty(item.getFlezgeb()));
     dForm.set("s_gewaes",BasicFunktionBean.changeStringEmpty(item.getGewaes()));
     dForm.set("s_nace",BasicFunktionBean.changeStringEmpty(item.getNace()));
     dForm.set("i_kennnr",BasicFunktionBean.changeStringEmpty(item.getKennnr()));
     dForm.set("i_akz",BasicFunktionBean.changeStringEmpty(item.getAkz()));
     dForm.set("i_einleitnr",BasicFunktionBean.changeStringEmpty(item.getEinleitnr()));
     dForm.set("i_erzeugnr",BasicFunktionBean.changeStringEmpty(item.getErzeugnr()));
     dForm.set("t_bemerk",BasicFunktionBean.changeStringEmpty(item.getBemerk()));
     dForm.set("s_aend",BasicFunktionBean.changeStringEmpty(item.getAend()));
     dForm.set("i_aastnr",BasicFunktionBean.changeStringEmpty(item.getAastnr()));
     dForm.set("i_abehnr",BasicFunktionBean.changeStringEmpty(item.getAbehnr()));
     dForm.set("i_akennnr",BasicFunktionBean.changeStringEmpty(item.getAkennnr()));
     //
     // Listboxen nachziehen
     //
     if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_gemde")))) {
       listboxBean.getR1003Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),BasicFunktionBean.changeStringNull((String)dForm.get("s_gemde")),null,null);
     }
     // s_nace narrows R1004 the same way s_gemde narrows R1003 above.
     if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nace")))) {
       listboxBean.getR1004Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),BasicFunktionBean.changeStringNull((String)dForm.get("s_nace")),null,null);
     }
     if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_gewaes")))) {
       listboxBean.getR1008Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),BasicFunktionBean.changeStringNull((String)dForm.get("s_gewaes")),null,null);
     }
     //
     // Pruefen, ob nicht vorhandene Eintraege der Listbox ergaenzt werden muessen
     //
     if (Constants.CONFIG_LISTBOX_SETUNDEFINEDVALUES) {
       // setUndefinedOptions receives the options just built and the current form value, so it
       // must run after the narrowing calls above.
       listboxBean.setUndefinedOptions(listboxBean.getR1001Options(),(String) dForm.get("s_land"));
       listboxBean.setUndefinedOptions(listboxBean.getR1002Options(),(String) dForm.get("s_behnr"));
       listboxBean.setUndefinedOptions(listboxBean.getR1003Options(),(String) dForm.get("s_gemde"));
       listboxBean.setUndefinedOptions(listboxBean.getR1004Options(),(String) dForm.get("s_nace"));
       listboxBean.setUndefinedOptions(listboxBean.getR1005Options(),(String) dForm.get("s_grefsys"));
       listboxBean.setUndefinedOptions(listboxBean.getR1006MultiOptions(),(String[]) dForm.get("m_bgeheimh"));
       listboxBean.setUndefinedOptions(listboxBean.getR1007Options(),(String) dForm.get("s_flezgeb"));
       listboxBean.setUndefinedOptions(listboxBean.getR1008Options(),(String) dForm.get("s_gewaes"));
       listboxBean.setUndefinedOptions(listboxBean.getR1011Options(),(String) dForm.get("s_aend"));
     }
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Rueckgabe Exception
     //
     throw ex;
   }
   //
   // Ende Methode
   //
   log.debug("Methodenende");
 }
 /**
  * Method get Daten from Form in Object
  * @param form Action-Form
  * @param request HTTP-Request
  * @return Object
  * @throws Exception
  */
 private SArbObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Builds a new SArbObject from the form for addEintrag and saveEintrag. aenddat is always set
   // to the current time, not to the shown value. Text fields pass through changeStringNull,
   // numeric fields through convertIntegerObject or convertLongObject, and the two multi-value
   // fields are filtered for empty entries.
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   //
   // Beginn Methode
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   SArbObject item = new SArbObject();
   UserObject userObject = getUserObject(request);
   String[] sBgeheimh = null;
   String[] sGeheimh = null;
   Vector vec_sBgeheimh = new Vector(1,1);
   Vector vec_sGeheimh = new Vector(1,1);
   String where = null;
   //
   // Object-Varaiblen
   //
   Object[] object = null;
   //
   // Datum
   //
   Date datum = new Date();
   //
   // Beginn Methode
   //
   try {
     item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
     item.setAenddat(datum);
     item.setLand(BasicFunktionBean.changeStringNull((String)dForm.get("s_land")));
     // When no s_gemde is chosen but i_ort is filled, r1003 is searched for a case-insensitive
     // ktext match. For example, i_ort "ABC" gives LOWER(ktext)='abc', further limited by
     // whereReferenzDefault for the form's year and land. Exactly one non-empty hit becomes
     // s_gemde; no hit or several hits keep the empty form value.
     if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_gemde")))) {
       if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_ort")))) {
         where = "LOWER(ktext)='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ort")).toLowerCase())+"'";
         where = SQLBerechtigungBean.whereReferenzDefault(where,"r1003",BasicFunktionBean.changeStringNull((String)dForm.get("i_jahr")),BasicFunktionBean.changeStringNull((String)dForm.get("s_land")),userObject);
         // findDBValues returns every matching schl value, which lets the check below tell a
         // unique match apart from an ambiguous one.
         object = SQLHibernateFunktionBean.findDBValues("schl","r1003",where,Hibernate.STRING);
         if (object == null || object.length != 1 || object[0] == null || BasicFunktionBean.isEmpty((String)object[0])) {
           item.setGemde(BasicFunktionBean.changeStringNull((String)dForm.get("s_gemde")));
         } else {
           item.setGemde(BasicFunktionBean.changeStringNull((String)object[0]));
         }
       } else {
         item.setGemde(BasicFunktionBean.changeStringNull((String)dForm.get("s_gemde")));
       }
     } else {
       item.setGemde(BasicFunktionBean.changeStringNull((String)dForm.get("s_gemde")));
     }
     item.setGrefsys(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_grefsys"))));
     item.setAstnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_astnr")));
     item.setJahr(BasicFunktionBean.changeStringNull((String)dForm.get("i_jahr")));
     item.setBehnr(BasicFunktionBean.changeStringNull((String)dForm.get("s_behnr")));
     item.setBname1(BasicFunktionBean.changeStringNull((String)dForm.get("i_bname1")));
     item.setBname2(BasicFunktionBean.changeStringNull((String)dForm.get("i_bname2")));
     item.setBstrasse(BasicFunktionBean.changeStringNull((String)dForm.get("i_bstrasse")));
     item.setBnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_bnr")));
     item.setBortst(BasicFunktionBean.changeStringNull((String)dForm.get("i_bortst")));
     item.setBplzstr(BasicFunktionBean.changeStringNull((String)dForm.get("i_bplzstr")));
     item.setBort(BasicFunktionBean.changeStringNull((String)dForm.get("i_bort")));
     item.setBplzf(BasicFunktionBean.changeStringNull((String)dForm.get("i_bplzf")));
     item.setBpfach(BasicFunktionBean.changeStringNull((String)dForm.get("i_bpfach")));
     item.setName1(BasicFunktionBean.changeStringNull((String)dForm.get("i_name1")));
     item.setName2(BasicFunktionBean.changeStringNull((String)dForm.get("i_name2")));
     item.setStrasse(BasicFunktionBean.changeStringNull((String)dForm.get("i_strasse")));
     item.setNr(BasicFunktionBean.changeStringNull((String)dForm.get("i_nr")));
     item.setOrtst(BasicFunktionBean.changeStringNull((String)dForm.get("i_ortst")));
     item.setPlzstr(BasicFunktionBean.changeStringNull((String)dForm.get("i_plzstr")));
     item.setOrt(BasicFunktionBean.changeStringNull((String)dForm.get("i_ort")));
     item.setPlzf(BasicFunktionBean.changeStringNull((String)dForm.get("i_plzf")));
     item.setPfach(BasicFunktionBean.changeStringNull((String)dForm.get("i_pfach")));
     item.setEmail(BasicFunktionBean.changeStringNull((String)dForm.get("i_email")));
     item.setRechtsw(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_rechtsw"))));
     item.setHochw(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_hochw"))));
     item.setFlezgeb(BasicFunktionBean.changeStringNull((String)dForm.get("s_flezgeb")));
     item.setGewaes(BasicFunktionBean.changeStringNull((String)dForm.get("s_gewaes")));
     item.setNace(BasicFunktionBean.changeStringNull((String)dForm.get("s_nace")));
     item.setKennnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_kennnr")));
     item.setAkz(BasicFunktionBean.changeStringNull((String)dForm.get("i_akz")));
     item.setEinleitnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_einleitnr")));
     item.setErzeugnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_erzeugnr")));
     item.setBemerk(BasicFunktionBean.changeStringNull((String)dForm.get("t_bemerk")));
     item.setAend(BasicFunktionBean.changeStringNull((String)dForm.get("s_aend")));
     item.setAastnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_aastnr")));
     item.setAbehnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_abehnr")));
     item.setAkennnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_akennnr")));
     //
     // Get Array sBgeheimh
     //
     if ((String[]) dForm.get("m_bgeheimh") != null) {
       // Empty strings are dropped, so {"1","","3"} becomes {"1","3"}. If none remain, or the form
       // value is null, the object gets null instead of an empty array.
       for(int i=0;i<((String[]) dForm.get("m_bgeheimh")).length;i++) {
         if (BasicFunktionBean.isNotEmpty(((String[]) dForm.get("m_bgeheimh"))[i])) {
           vec_sBgeheimh.add(new String(BasicFunktionBean.changeStringNull(((String[]) dForm.get("m_bgeheimh"))[i])));
         }
       }
       if (vec_sBgeheimh != null && vec_sBgeheimh.size() > 0) {
         sBgeheimh = (String[]) vec_sBgeheimh.toArray(new String[vec_sBgeheimh.size()]);
       } else {
         sBgeheimh = null;
       }
     }
     item.setSBgeheimh(sBgeheimh);
     //
     // Get Array sGeheimh
     //
     if ((String[]) dForm.get("m_geheimh") != null) {
       // Same filtering as for m_bgeheimh, applied to m_geheimh.
       for(int i=0;i<((String[]) dForm.get("m_geheimh")).length;i++) {
         if (BasicFunktionBean.isNotEmpty(((String[]) dForm.get("m_geheimh"))[i])) {
           vec_sGeheimh.add(new String(BasicFunktionBean.changeStringNull(((String[]) dForm.get("m_geheimh"))[i])));
         }
       }
       if (vec_sGeheimh != null && vec_sGeheimh.size() > 0) {
         sGeheimh = (String[]) vec_sGeheimh.toArray(new String[vec_sGeheimh.size()]);
       } else {
         sGeheimh = null;
       }
     }
     item.setSGeheimh(sGeheimh);
   } catch (Exception ex) {
     //
     // Log
     //
     log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
     //
     // Rueckgabe Exception
     //
     throw ex;
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+item);
   //
   // Rueckgabe
   //
   return item;
 }

 /**
  * Pruefen, dass beim Suchen keine Fehler entstanden sind
  * @param request HTTP-Request
  * @param form Form
  * @return Actionmessages
  * @throws Exception
  */
 private ActionMessages checkErrorSearch(HttpServletRequest request, ActionForm form) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> form: "+form);
   //
   // Initialisieren
   //
   ActionMessages errors = new ActionMessages();
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+errors);
   //
   // Rueckgabe
   //
   return errors;
 }
 /**
  * Pruefen, dass beim Loeschen keine Fehler entstanden sind
  * @param request HTTP-Request
  * @param form Form
  * @return Actionmessages
  * @throws Exception
  */
 private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Checks each numeric selected key against refkey in p_betrieb, g_gfa and e_betrst. Each table
   // raises at most one message, however many keys hit it: keys 5 and 7, with 5 in p_betrieb and 7
   // in g_gfa, give two messages. Non-numeric entries are skipped. A database failure is not
   // rethrown; it adds error.internalerror, which also blocks the delete in select.
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> form: "+form);
   //
   // Initialisieren
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ActionMessages errors = new ActionMessages();
   String[] wahl = null;
   boolean isErrorPRTR = false;
   boolean isErrorGFA = false;
   boolean isErrorE11 = false;
   //
   // Pruefen, dass beim Loeschen alles richtig laeuft
   //
   try {
     //
     // Array-Ids packen
     //
     wahl = (String[]) dForm.get("c_wahl");
     if (wahl != null) {
       for(int i = 0;i < wahl.length;i++) {
         if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
           //
           // Pruefen, ob der Eintrag in p_betrieb referenziert wird
           //
           if (SQLHibernateFunktionBean.checkDataset("refkey","p_betrieb","refkey="+SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(wahl[i])),Hibernate.LONG)) {
             isErrorPRTR = true;
           }
           //
           // Pruefen, ob der Eintrag in g_gfa referenziert wird
           //
           if (SQLHibernateFunktionBean.checkDataset("refkey","g_gfa","refkey="+SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(wahl[i])),Hibernate.LONG)) {
             isErrorGFA = true;
           }
           //
           // Pruefen, ob der Eintrag in e_betrst referenziert wird
           //
           if (SQLHibernateFunktionBean.checkDataset("refkey","e_betrst","refkey="+SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(wahl[i])),Hibernate.LONG)) {
             isErrorE11 = true;
           }
         }
       }
     }
     //
     // Fehler setzen
     //
     if (isErrorPRTR) {
       // Reference messages are stored under de.renrorel.bube.action.GLOBAL_STATUS, while a
       // database failure uses org.apache.struts.action.GLOBAL_MESSAGE.
       errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("sarb.error.available.prtr"));
     }
     //
     // Fehler setzen
     //
     if (isErrorGFA) {
       errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("sarb.error.available.gfa"));
     }
     //
     // Fehler setzen
     //
     if (isErrorE11) {
       errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("sarb.error.available.e11"));
     }
   } catch (Exception ex) {
     //
     // Log
     //
     log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
     errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror") );
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+errors);
   //
   // Rueckgabe
   //
   return errors;
 }
 /**
  * Pruefen, dass beim Uebernehmen keine Fehler entstanden sind
  * @param request HTTP-Request
  * @param form Form
  * @return Actionmessages
  * @throws Exception
  */
 private ActionMessages checkErrorCopy(HttpServletRequest request, ActionForm form) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> form: "+form);
   //
   // Initialisieren
   //
   ActionMessages errors = new ActionMessages();
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+errors);
   //
   // Rueckgabe
   //
   return errors;
 }
 /**
  * Pruefen, dass beim Exportieren keine Fehler entstanden sind
  * @param request HTTP-Request
  * @param form Form
  * @return Actionmessages
  * @throws Exception
  */
 private ActionMessages checkErrorExport(HttpServletRequest request, ActionForm form) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> form: "+form);
   //
   // Initialisieren
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ActionMessages errors = new ActionMessages();
   String[] wahl = null;
   boolean isError = false;
   //
   // Pruefen, dass kein Fehler beim Exportieren entstanden ist
   //
   if (Constants.CONFIG_CHECKFORXMLEXPORT) {
     try {
       //
       // Array-Ids packen
       //
       wahl = (String[]) dForm.get("c_wahl");
       if (wahl != null) {
         for(int i = 0;i < wahl.length;i++) {
           if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
             if (!SQLHibernateFunktionBean.checkDataset("refkey","z_texte","ref_table='s_arb' AND refkey="+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(wahl[i])),Hibernate.LONG)) {
               isError = true;
             }
           }
         }
       }
       //
       // Fehler setzen
       //
       if (isError) {
         errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("sarb.error.required.pruefung"));
       }
     } catch (Exception ex) {
       //
       // Log
       //
       log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
       errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror") );
     }
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+errors);
   //
   // Rueckgabe
   //
   return errors;
 }

 /**
  * Pruefen, dass beim Einfuegen keine Fehler entstanden sind
  * @param request HTTP-Request
  * @param form Form
  * @return Actionmessages
  * @throws Exception
  */
 private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // astnr must be unique for the same land, behnr and jahr. With i_astnr filled, any s_arb row
   // with the same four values adds sarb.error.unique.i_astnr. An empty i_astnr skips the check. A
   // failed lookup adds error.internalerror, which also blocks the insert.
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> form: "+form);
   //
   // Initialisieren
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ActionMessages errors = new ActionMessages();
   //
   // Check Unique
   //
   if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("i_astnr")))) {
     try {
       if (SQLHibernateFunktionBean.checkDataset("intkey",
                                                 "s_arb",
                                                 "astnr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_astnr")))+"'"+" AND "+
                                                 "land='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_land")))+"'"+" AND "+
                                                 "behnr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_behnr")))+"'"+" AND "+
                                                 "jahr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_jahr")))+"'",
                                                 Hibernate.LONG)) {
         errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("sarb.error.unique.i_astnr"));
       }
     } catch (Exception ex) {
       //
       // Log
       //
       log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
       errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror") );
     }
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+errors);
   //
   // Rueckgabe
   //
   return errors;
 }
 /**
  * Pruefen, dass beim Updaten keine Fehler entstanden sind
  * @param request HTTP-Request
  * @param form Form
  * @return Actionmessages
  * @throws Exception
  */
 private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Same uniqueness rule as checkErrorInsert, but the row being edited is excluded by intkey!=.
   // Saving entry 15 unchanged therefore does not collide with itself, while another row with the
   // same four values does.
   log.debug("Methodenparameter -> request: "+request);
   log.debug("Methodenparameter -> form: "+form);
   //
   // Initialisieren
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ActionMessages errors = new ActionMessages();
   //
   // Check Unique
   //
   if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("i_astnr")))) {
     try {
       if (SQLHibernateFunktionBean.checkDataset("intkey",
                                                 "s_arb",
                                                 "astnr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_astnr")))+"'"+" AND "+
                                                 "land='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_land")))+"'"+" AND "+
                                                 "behnr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_behnr")))+"'"+" AND "+
                                                 "jahr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_jahr")))+"'"+" AND "+
                                                 "intkey!="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))),
                                                 Hibernate.LONG)) {
         errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("sarb.error.unique.i_astnr"));
       }
     } catch (Exception ex) {
       //
       // Log
       //
       log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
       errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror") );
     }
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+errors);
   //
   // Rueckgabe
   //
   return errors;
 }
 /**
  * Method get Listenobject from Session
  * @param request HTTP-Request
  * @return ListenBean-Object
  * @throws Exception
  */
 private SArbListBean getSArbListBean(HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Returns the SArbListBean stored in the session under "SArbListBean", creating and storing an
   // empty one on first use. All handlers of a session therefore share one list object between
   // requests.
   log.debug("Methodenparameter -> request: "+request);
   //
   // Beginn Methode
   //
   HttpSession session = getValidSession(request);
   SArbListBean bean = null;
   //
   // Object-Varaiblen
   //
   Object obj = null;
   //
   // Beginn Methode
   //
   obj = getSessionValue("SArbListBean",request);
   if (obj != null) {
     bean = (SArbListBean) obj;
   } else {
     bean = new SArbListBean();
     session.setAttribute("SArbListBean",bean);
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+bean);
   //
   // Rueckgabe
   //
   return bean;
 }
 /**
  * Method get Suchobject from Session
  * @param request HTTP-Request
  * @return Such-Object
  * @throws Exception
  */
 protected SArbSuchObject getSArbSuchObject(HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Get-or-create for the search criteria under "SArbSuchObject". loadList and newEntry change
   // this instance in place, while saveSucheSession replaces it with a new object, so a reference
   // fetched before a search still points at the old criteria.
   log.debug("Methodenparameter -> request: "+request);
   //
   // Pruefen, dass Methodenparameter korrekt sind
   //
   if (request == null) {
     //
     // Log
     //
     log.warn("Methodenparameter request ("+request+") nicht korrekt");
     //
     // ParameterException
     //
     throw new ParameterException("Methodenparameter request ("+request+") nicht korrekt");
   }
   //
   // Beginn Methode
   //
   HttpSession session = getValidSession(request);
   SArbSuchObject bean = null;
   //
   // Object-Varaiblen
   //
   Object obj = null;
   //
   // Beginn Methode
   //
   obj = session.getAttribute("SArbSuchObject");
   if (obj != null) {
     bean = (SArbSuchObject) obj;
   } else {
     bean = new SArbSuchObject();
     session.setAttribute("SArbSuchObject",bean);
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+bean);
   //
   // Rueckgabe
   //
   return bean;
 }
 /**
  * Set Navi-Tree values
  * @param request HTTP-Request
  * @param form Form
  * @param usePrimaryKey PrimaryKey pruefen
  * @throws Exception
  */
 private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
 	//
 	// Log
 	//
 	log.debug("Methodenbeginn");
 	// Picks the open node of the navigation tree. With usePrimaryKey and a real key, the node is
 	// "sarb.jsp_" plus the key plus "_", and the form's intkey wins over the request primary key:
 	// intkey "42" gives "sarb.jsp_42_". An empty intkey or "-1" with no request key, or
 	// usePrimaryKey false, gives the plain "sarb.jsp".
 	log.debug("Methodenparameter -> request: "+request);
 	log.debug("Methodenparameter -> form: "+form);
 	log.debug("Methodenparameter -> usePrimaryKey: "+usePrimaryKey);
 	//
 	// Beginn Methode
 	//
 	DynaValidatorForm dForm = (DynaValidatorForm) form;
 	//
   // Navi-Werte setzen
 	//
 	if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))))) {
   	if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
   		setDynaTreeOpenNodeValue(request,"sarb.jsp_"+BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))+"_");
 	  } else {
 	  	setDynaTreeOpenNodeValue(request,"sarb.jsp_"+getPrimaryKey(request)+"_");
 	  }
 	} else {
 		setDynaTreeOpenNodeValue(request,"sarb.jsp");
 	}
 	//
 	// Ende Methode
 	//
   log.debug("Methodenende");
 }
 /**
  * Pruefen, ob Default-Session-Such-Werte vorhanden sind
  * @param request HTTP-Request
  * @return Vorhanden
  * @throws Exception
  */
 protected boolean checkDefaultSArbSucheValues(HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Returns true when the session holds a SArbSuchObject attribute. formSucheSession uses it to
   // decide whether stored criteria exist.
   log.debug("Methodenparameter -> request: "+request);
   //
   // Pruefen, dass Methodenparameter korrekt sind
   //
   if (request == null) {
     //
     // Log
     //
     log.warn("Methodenparameter request ("+request+") nicht korrekt");
     //
     // ParameterException
     //
     throw new ParameterException("Methodenparameter request ("+request+") nicht korrekt");
   }
   //
   // Initialisieren
   //
   boolean valueOut = false;
   //
   // Vorhanden
   //
   if (!checkSessionValue("SArbSuchObject",request)) {
     valueOut = false;
   } else {
     valueOut = true;
   }
   //
   // Rueckgabe
   //
   log.debug("R\u00fcckgabeparameter <- "+valueOut);
   //
   // Rueckgabe
   //
   return valueOut;
 }
 /**
  * Default-Session-Such-Werte erstellen
  * @param form Form
  * @param request HTTP-Request
  * @throws Exception
  */
 private void saveSucheSession(ActionForm form, HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Replaces the session search object with a new one built from the search form, with arguments
   // in the constructor's positional order, so any change to that constructor must keep this
   // order. Dates are parsed as dd.MM.yyyy, single values pass through changeStringNull and arrays
   // through changeArrayStringNull, and the last constructor argument is always null here.
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   //
   // Beginn Methode
   //
   HttpSession session = getValidSession(request);
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   //
   // Variable
   //
   SArbSuchObject suchObject = null;
   //
   // Beginn Methode
   //
   suchObject = new SArbSuchObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_astnr_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_jahr_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_land_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_bname1_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_bort_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_bgeheimh_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_name1_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_strasse_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_nr_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_ortst_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_plzstr_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_gemde_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_ort_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_geheimh_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_flezgeb_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_gewaes_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_nace_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_kennnr_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_akz_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_einleitnr_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("i_erzeugnr_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_nr4bv_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_nrivu_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_pflicht_prtr_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_pflicht_11bv_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_pflicht_13bv_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_pflicht_17bv_suche")),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_gfa_bericht_suche")),
                                   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_nrprtr_suche")),
                                   BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull((String) dForm.get("i_aenddat_von_suche")),"dd.MM.yyyy"),
                                   BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull((String) dForm.get("i_aenddat_bis_suche")),"dd.MM.yyyy"),
                                   BasicFunktionBean.changeStringNull((String)dForm.get("s_aend_suche")),
                                   null);
   //
   // Session setzen
   //
   session.setAttribute("SArbSuchObject",suchObject);
   //
   // Ende Methode
   //
   log.debug("Methodenende");
 }
 /**
  * Formularelder von Such-Session befuellen
  * @param form Form
  * @param request HTTP-Request
  * @throws Exception
  */
 private void formSucheSession(ActionForm form, HttpServletRequest request) throws Exception {
   //
   // Log
   //
   log.debug("Methodenbeginn");
   // Copies stored search criteria back into the search form and fills the listboxes for the
   // resulting year. Without a stored object nothing happens, and the defaults from
   // setInitSucheFormFields remain. The year is the project data's when that is non-empty,
   // otherwise the stored one: stored year A with project year B gives B, so the search screen
   // follows the project that was last opened.
   log.debug("Methodenparameter -> form: "+form);
   log.debug("Methodenparameter -> request: "+request);
   //
   // Beginn Methode
   //
   DynaValidatorForm dForm = (DynaValidatorForm) form;
   ListboxBean listboxBean = getListboxBean(request);
   UserObject userObject = getUserObject(request);
   ProjectDataObject projectDataObject = getProjectDataObject(request);
   String jahr = null;
   //
   // Suchobject setzen
   //
   if (checkDefaultSArbSucheValues(request)) {
     SArbSuchObject suchObject = getSArbSuchObject(request);
     if (suchObject != null) {
       dForm.set("i_astnr_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_astnr()));
       //
       // Set Jahr (wenn Projektdaten im Programm gesetzt, dann dieses Jahr heranziehen)
       //
       if (projectDataObject != null && BasicFunktionBean.isNotEmpty(projectDataObject.getJahr()) && !projectDataObject.getJahr().equals(suchObject.getS_jahr())) {
         jahr = projectDataObject.getJahr();
       } else {
         jahr = suchObject.getS_jahr();
       }
       dForm.set("s_jahr_suche",BasicFunktionBean.changeStringEmpty(jahr));
       dForm.set("m_land_suche",suchObject.getM_behnr());
       dForm.set("i_bname1_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_bname1()));
       dForm.set("i_bort_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_bort()));
       dForm.set("m_bgeheimh_suche",suchObject.getM_bgeheimh());
       dForm.set("i_name1_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_name1()));
       dForm.set("i_strasse_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_strasse()));
       dForm.set("i_nr_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_nr()));
       dForm.set("i_ortst_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_ortst()));
       dForm.set("i_plzstr_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_plzstr()));
       dForm.set("m_gemde_suche",suchObject.getM_gemde());
       dForm.set("i_ort_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_ort()));
       dForm.set("m_geheimh_suche",suchObject.getM_geheimh());
       dForm.set("s_flezgeb_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_flezgeb()));
       dForm.set("s_gewaes_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_gewaes()));
       dForm.set("m_nace_suche",suchObject.getM_nace());
       dForm.set("i_kennnr_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_kennnr()));
       dForm.set("i_akz_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_akz()));
       dForm.set("i_einleitnr_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_einleitnr()));
       dForm.set("i_erzeugnr_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_erzeugnr()));
       dForm.set("m_nr4bv_suche",suchObject.getM_nr4bv());
       dForm.set("m_nrivu_suche",suchObject.getM_nrivu());
       dForm.set("s_pflicht_prtr_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_pflichtPrtr()));
       dForm.set("s_pflicht_11bv_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_pflicht11bv()));
       dForm.set("s_pflicht_13bv_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_pflicht13bv()));
       dForm.set("s_pflicht_17bv_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_pflicht17bv()));
       dForm.set("s_gfa_bericht_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_gfa_bericht()));
       dForm.set("m_nrprtr_suche",suchObject.getM_nrprtr());
       // Dates are written back as dd.MM.yyyy, the same format saveSucheSession parses.
       dForm.set("i_aenddat_von_suche",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_von(),"dd.MM.yyyy")));
       dForm.set("i_aenddat_bis_suche",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_bis(),"dd.MM.yyyy")));
       dForm.set("s_aend_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_aend()));
       //
       // Listboxen fuellen
       //
       listboxBean.getSArbJahrOptions(userObject);
       listboxBean.getR1002MultiOptions(userObject,jahr,userObject.getLand());
       listboxBean.getR1003MultiOptions(userObject,jahr,userObject.getLand());
       listboxBean.getR1004MultiOptions(userObject,jahr,userObject.getLand());
       listboxBean.getR1006MultiOptions(userObject,jahr,userObject.getLand());
       listboxBean.getR1011Options(userObject,jahr,userObject.getLand());
       listboxBean.getR1101MultiOptions(userObject,jahr,userObject.getLand());
       listboxBean.getR1102MultiOptions(userObject,jahr,userObject.getLand());
       listboxBean.getR1103MultiOptions(userObject,jahr,userObject.getLand());
       listboxBean.getR1007Options(userObject,jahr,userObject.getLand());
       // Same R1008 rule as in the filter1 branch of search: the stored s_gewaes_suche value fills
       // the fourth slot, and "-1" is used when it is empty.
       if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_gewaes_suche")))) {
         listboxBean.getR1008Options(userObject,jahr,userObject.getLand(),BasicFunktionBean.changeStringNull((String)dForm.get("s_gewaes_suche")),null,null);
       } else {
         listboxBean.getR1008Options(userObject,jahr,userObject.getLand(),"-1",null,null);
       }
     }
   }
   //
   // Ende Methode
   //
   log.debug("Methodenende");
 }
}
