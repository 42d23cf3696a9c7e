/*
 * Struts dispatch action that lists, pages, sorts, multi-selects and deletes, creates, edits and
 * shows the entries held under the role object "s_anl" for the current level-0 project. execute
 * runs the session-security, logon, project-data and role checks, checks the requested method name
 * against PARAMETERS, and then hands the request to the base class's execute for dispatch. Each
 * handler repeats its own role check, reloads the SAnlListBean kept in the session, and forwards
 * to an input page described by a FormValue (view name, page right, field lock). An edited entry
 * is tied to its request by the "intkey" form field, which is mirrored into the session and
 * compared again on submit; the value "-1" marks a new entry. The private filter methods keep the
 * s_nr4bv, s_nrivu and s_nrprtr listboxes consistent with each other through joins on r1104.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.SAnlBean;
import de.renrorel.bube.business.SAnlListBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 <p>
 &Uuml;bersicht &uuml;ber die w&auml;hrend des Dispatchings aufzurufende Methoden im Action: </p>
 <ul>
 <li>start: Erstanzeige (Standard)</li>
 <li>select: Auswahl (l&ouml;schen)</li>
 <li>newEntry: Neuanlage (Formular)</li>
 <li>loadEntry: Laden (Formular)</li>
 <li>addEntry: Hinzuf&uuml;gen (Daten)</li>
 <li>saveEntry: Speichern (Daten)</li>
 <li>showEntry: Anzeigen (Formular)</li>
 <li>sort: Sortieren (Liste)</li>
 <li>navigate: Bl&auml;ttern (Liste)</li>
 </ul>
*/
public class SAnlAction extends BasicDispatchAction {

   //=============================================================
   //CONSTANTS
   //=============================================================
   // Konstante, die die Bezeichnung des (fachlichen) Rollenobjektes beinhaltet
   private static final String ROLEOBJECTNAME              = "s_anl";

   // Konstante, die die standardm&auml;ssig aufzurufende Methode bezeichnet
   private static final String DEFAULTPARAMETER            = "start";

   // Konstante, die alle zur Verf&uuml;gung stehenden Methoden des Actions beinhaltet
   private static final String[] PARAMETERS                = {"start","newEntry","loadEntry","addEntry","saveEntry","showEntry","navigate","sort","select"};

   // Konstante, die alle zur Verf&uuml;gung stehenden RO-Methoden des Actions beinhaltet
   private static final String[] PARAMETERS_RO             = {"start",         "loadEntry",          "showEntry",        "navigate","sort","select"};

   // Konstante, die alle zur Verf&uuml;gung stehenden RW-Methoden des Actions beinhaltet
   private static final String[] PARAMETERS_RW             = {"newEntry","addEntry","saveEntry"};

   // Konstante, die die zu sortierende(n) Spalte(n) (Default-Wert) beinhaltet
   private static final String DEFAULTSORTCOLS             = "1";

   //=============================================================
   //METHODS
   //=============================================================
   /**
    * Startet das Dispatching innerhalb des Action. Nach den Sicherheits-, Anmelde-,
    * Projekt- und Rechtepr&uuml;fungen wird die angeforderte Methode aufgerufen.
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   @Override
   public ActionForward execute(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         // The session is used here only for its id in log messages.
         HttpSession session=getValidSession(request);
         // Name of the requested dispatch method; it is checked for access rights below before it
         // is checked against the PARAMETERS whitelist.
         String parameter=getMethod(request);

         // !Erlaubten Remote-User, Remote-Addr ueberpruefen
         if (!checkSecuritySessionValues(request,Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
            // If the remote user, remote address, header values or session code do not match what
            // is stored for the session, the user is logged off at once, before any logon or
            // rights check runs.
            log.info("Session "+session.getId()+" beinhaltet ungueltige Informationen");
            return toPage(mapping,form,request,true,true,"global_logoff_autologout");
         }

         // !Anmeldedaten ueberpruefen
         if (!checkDefaultLogonValues(request)) {
            // A session without valid logon data also ends in the automatic logoff forward.
            log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+session.getId());
            return toPage(mapping,form,request,true,true,"global_logoff_autologout");
         }

         // !Projektdaten ueberpruefen
         if (!checkDefaultProjectValues(request,"Stammdaten")) {
            // A logged-in user without project data goes back to the start page of their user
            // group, so the forward name depends on getBenutzgr; for example, group "x" gives
            // "global_startpage_x".
            log.info("Keine Projektdaten in Session "+session.getId()+" vorhanden");
            return toPage(mapping,form,request,true,true,"global_startpage_"+getUserObject(request).getBenutzgr());
         }
         // !Rechte ueberpruefen
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,parameter,DEFAULTPARAMETER,false)) {
            // The rights check uses the RO and RW method lists, so a user with only read rights on
            // "s_anl" fails here for newEntry, addEntry or saveEntry.
            log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode ("+parameter+") gescheitert");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }
         // Project ids stored for level 1 of "Stammdaten" are removed first, so only the level-0
         // project remains relevant for this action and for the level-0 check that follows.
         deleteProjectIDLevelValues(request,"Stammdaten",1);
         // !Projekte fuer alle Actions ueberpruefen
         if (!checkDefaultProjectLevelValues(request,"Stammdaten",0)) {
            // Without a valid level-0 project no handler can build its list, because each one
            // passes getLevel0ID as the list key.
            log.info("Keine Projektdaten vorhanden");
            return toPage(mapping,form,request,true,true,"global_error_wrongprojectid");
         }

         // Navigation setzen
         setNavTreeNode(request,form,true);
         // The tree node and the header object values are refreshed before dispatch, so every
         // handler starts from current navigation state.
         reloadLesekopfObjectValues(request);

         // Default Parameter aufrufen, wenn kein spezifischer Parameter uebermittelt wurde
         if (BasicFunktionBean.isEmpty(parameter)) return start(mapping,form,request,response);

         // !Methode pruefen + ggf. korrigieren
         if (BasicFunktionBean.isEmpty(parameter)) parameter=DEFAULTPARAMETER;
         // Only the nine names in PARAMETERS reach the dispatcher; any other value, including a
         // misspelled one, ends on the wrong-parameter page.
         if (isCorrectParameter(PARAMETERS,parameter)) {
            // The base class invokes the handler method, so that handler's own checks run in
            // addition to the checks above.
            return super.execute(mapping,form,request,response);
         } else {
            log.info("Die angegebene Methode ("+parameter+") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_wrongparameter");
         }

      } catch (Exception ex) {

         // Any exception thrown during the checks or escaping a handler is logged with its full
         // text and shown to the user only as the generic internal-error page.
         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * In dieser Methode wird die Liste der Eintr&auml;ge aufgebaut. Sortiert wird
    * nach der Default-Spalte (DEFAULTSORTCOLS).
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward start(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         final String METHOD="start";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"start",DEFAULTPARAMETER,false)) {
            // The handler checks rights again because select, addEntry, saveEntry and showEntry
            // call start directly, and those calls do not pass through execute.
            log.info("Kein Zugriff auf Methode (start) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }

         // With usePrimaryKey false the tree node points at the project-level list, not at a
         // single entry.
         setNavTreeNode(request,form,false);
         //Session-Objekte bereinigen
         clearTempSessionValues(request);
         pageDo(mapping,request,true,false);

         //Variablendeklaration
         FormValue formValue=null;
         // The listbox bean is reset below, so listbox options loaded for an earlier form do not
         // carry over into the list view.
         ListboxBean listboxBean=getListboxBean(request);      
   
         UserObject userObject=getUserObject(request);      
         ProjectDataObject projectDataObject=getProjectDataObject(request);                     
         // The list bean lives in the session, so its loaded rows, paging length and sort order
         // survive until the next request.
         SAnlListBean listBean=getSAnlListBean(request);

         //Defaultinitialisierung Listbox-Objekt
         listboxBean.reset();

         //Defaultinitialisierung ActionForm-Objekt
         setInitListFields(form,request);

         //Defaultinitialisierung Listen-Objekt vorm Laden
         listBean.resetLength();

         //Laden Listen-Objekt
         try {
            // Only start calls loadListe; the other handlers call reloadListe with the same
            // arguments. Rows are sorted by the default column "1" in ascending order for the
            // project's level-0 id, year and land.
            listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            // A failure while loading the list leads to the "load_error" forward instead of the
            // internal-error page, so the user sees that the data could not be loaded.
            return toPage(mapping,form,request,true,true,"load_error");
         }

         // The view "list" is shown with the page right that seitenRecht computes for "s_anl", so
         // the page can hide write controls from read-only users.
         formValue=new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
         // Start rebuilds the list, so the handlers that call it after a save, a delete or a
         // cancel end on a freshly loaded list.
         return toInputPage(mapping,form,request,true,false,false,formValue);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * Verarbeitet die Auswahl in der Liste: alle bzw. keine Eintr&auml;ge ausw&auml;hlen,
    * Neuanlage oder L&ouml;schen der ausgew&auml;hlten Eintr&auml;ge.
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward select(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         // Buttons are identified by comparing the submitted button text with labels from the
         // message resources, so a label change in the resources changes which branch runs.
         MessageResources messages=getResources(request);
         final String METHOD="select";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"select",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (select) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }

         setNavTreeNode(request,form,false);
         //Variablendeklaration
         FormValue formValue=null;
         // Every handler casts the form to DynaValidatorForm; the form mapped to this action has
         // to be of that type, or the cast throws and the user sees the internal-error page.
         DynaValidatorForm dForm=(DynaValidatorForm)form;
         UserObject userObject=getUserObject(request);              
         ProjectDataObject projectDataObject=getProjectDataObject(request);                     
         SAnlListBean listBean=getSAnlListBean(request);
         SAnlBean bean=new SAnlBean();
         ActionMessages errors=new ActionMessages();

         //Button ueberpruefen
         String action=getButton(form);
         // The JS button value is set by script on the page; in select it is only cleared, never
         // acted on.
         String jsAction=getJSButton(form);

         //Eintrag-Stringfelder Deklaration
         String[] wahl=null;
         Long[] wahlLong=null;

         // Cancel-Button ueberpruefen
         if (isCancelled(request)) {
            // The cancel marker is removed before the forward, so the next request is not seen as
            // cancelled as well.
            deleteCancelButton(request);
            return toPage(mapping,form,request,true,true,"cancel");
         }

         //Laden Listen-Objekt
         try {
            // The list is reloaded before the buttons are evaluated, so "select all" uses the
            // current rows of the session list.
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }

         //JS-Button
         if (BasicFunktionBean.isNotEmpty(jsAction) && messages!=null) {
            // The JS button field is cleared so it does not trigger again on the next submit.
            deleteJSButton(form);
         }

         //Button
         if (BasicFunktionBean.isNotEmpty(action) && messages!=null) {
            // The new button goes straight to newEntry, which runs its own rights check because it
            // is called without execute.
            if (action.equals(messages.getMessage("button.new"))) return newEntry(mapping,form,request,response);
            
            // Select all builds c_wahl with one slot per list row, holding each row's intkey as
            // text; for example, rows with intkeys 10, 11 and 12 give {"10","11","12"}, and a null
            // row leaves its slot null.
            if (action.equals(messages.getMessage("button.selectAll"))) {
               if (listBean.getListe()!=null) {
                  wahl=new String[listBean.getListe().length];
                  for (int i=0;i<listBean.getListe().length;i++) {
                     if (listBean.getListe()[i]!=null) {
                        wahl[i]=String.valueOf(listBean.getListe()[i].getIntkey());
                     }
                  }
                  if (wahl!=null) dForm.set("c_wahl",wahl);
               }
               formValue=new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));            
               // The list is shown again with the new selection; unlike the other list forwards,
               // the first flag to toInputPage is false here.
               return toInputPage(mapping,form,request,false,false,false,formValue);
            }
            if (action.equals(messages.getMessage("button.unselectAll"))) {
               // Clearing c_wahl removes every check mark when the list is shown again.
               dForm.set("c_wahl",null);
               formValue=new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
               return toInputPage(mapping,form,request,false,false,false,formValue);
            }
            // Deleting also requires the RW right on "s_anl", because select itself is in the
            // read-only method list and read-only users can reach it.
            if (action.equals(messages.getMessage("button.delete"))) {
               // Rechtepruefung
               if (!checkParameterRoleValues(request,ROLEOBJECTNAME,"select",new String[]{"RW"},false)) {
                  log.info("Kein Zugriff auf Methode (select) erlaubt");
                  return toPage(mapping,form,request,true,true,"global_error_noaccess");
               }
               // Deletion is refused as a whole if any selected entry is still referenced
               // elsewhere; see checkErrorDelete.
               errors=checkErrorDelete(request,form);

               // On refusal the list is shown again with the messages, and the selection stays in
               // the form.
               if (!errors.isEmpty()) {
                  saveErrors(request,errors);
                  formValue=new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
                  return toInputPage(mapping,form,request,true,false,false,formValue);
               } else {
                  //Loeschen des Objektes
                  try {
                     // The selected keys are read again from the form, not from the list bean,
                     // because the user may have changed the check marks.
                     wahl=(String[])dForm.get("c_wahl");
                     if (wahl!=null) {
                        // wahlLong has the same length as wahl; empty or non-numeric entries stay
                        // null at their index, so {"5","","x"} becomes {5,null,null} before it is
                        // passed to deleteEintraege.
                        wahlLong=new Long[wahl.length];
                        for(int i=0;i<wahl.length;i++) {
                           if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
                              wahlLong[i]=BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
                           }
                        }
                        // The delete is scoped to the current level-0 project and receives the
                        // user object.
                        bean.deleteEintraege(wahlLong,BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),userObject);
                     }
                  } catch (Exception ex) {
                     log.info("Beim L\u00f6schen des Eintrag-Objektes mit der id ("+dForm.get("c_wahl")+") ist ein Fehler aufgetreten ("+ex+")");
                     // A configuration switch decides whether the exception text is added to the
                     // status message or only the generic delete error is shown.
                     if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) setStatusError(request,"status.delete.error");
                     else setStatusError(request,"status.delete.error",ex);
                     formValue=new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
                     return toInputPage(mapping,form,request,true,false,false,formValue);
                  }
                  // After a successful delete, start reloads the list with loadListe, so the
                  // deleted rows disappear from the session list.
                  setStatusCorrect(request,"status.delete.correct");
                  return start(mapping,form,request,response);
               }
            }
         }

         // Submits without a known button, including JS-only submits, end on the normal list.
         return start(mapping,form,request,response);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * Initialisiert das Formular f&uuml;r die Neuanlage eines Eintrages
    * (intern definierte ID mit dem Wert -1).
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward newEntry(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         final String METHOD="newEntry";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"newEntry",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (newEntry) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }

         // A new entry has no key yet, so the tree node is set at project level.
         setNavTreeNode(request,form,false);
         pageDo(mapping,request,true,false);

         //Variablendeklaration
         FormValue formValue=null;
         DynaValidatorForm dForm=(DynaValidatorForm)form;
         UserObject userObject=getUserObject(request);              
         ProjectDataObject projectDataObject=getProjectDataObject(request);                     
         SAnlListBean listBean=getSAnlListBean(request);

         //Laden Listen-Objekt
         try {
            // The list is reloaded so the list page still shows current rows when the user returns
            // to it from the form.
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }

         // setInitFormFields sets intkey to "-1" and clears all entry fields, which is what marks
         // the form as a new entry.
         setInitFormFields(form,request);
         // The "-1" key is stored in the session; addEntry later rejects a submit whose form key
         // does not match it.
         setSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME);
         // The level-0 project is written into the form, so a later submit can be checked against
         // the project held in the session.
         setProjectIdLevel(request,form,"Stammdaten",0);

         // The new-entry view is shown with editable fields, since the third FormValue argument
         // controls field locking, as loadEntry shows.
         formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
         // The last flag is true for form views and false for the list views in this class.
         return toInputPage(mapping,form,request,true,false,true,formValue);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * Mit dieser Methode wird der Eintrag mit dem &uuml;bergebenen PrimaryKey in das
    * Formular geladen. Bei ung&uuml;ltiger ID wird die Fehlerseite angezeigt.
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward loadEntry(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         final String METHOD="loadEntry";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"loadEntry",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (loadEntry) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }
         
         // With usePrimaryKey true the tree node points at the entry being loaded, taken from the
         // request key or the form key.
         setNavTreeNode(request,form,true);
         pageDo(mapping,request,true,false);

         //Variablendeklaration
         FormValue formValue=null;
         DynaValidatorForm dForm=(DynaValidatorForm)form;
         UserObject userObject=getUserObject(request);      
         ProjectDataObject projectDataObject=getProjectDataObject(request);                     
         SAnlListBean listBean=getSAnlListBean(request);         
         SAnlBean bean=new SAnlBean();

         String viewValue=null;
         boolean disableFieldValue=false;
         // The key comes from getPrimaryKey, which addEntry, saveEntry and the reset button fill
         // through setPrimaryKey before they call this method.
         String id=getPrimaryKey(request);

         //Laden Listen-Objekt
         try {
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }

         // The form is reset to its new-entry defaults before loading, so no field of a previously
         // shown entry survives when the loaded entry leaves it empty.
         setInitFormFields(form,request);

         // Ueberpruefe Rolleobjekt, welche Formularseite aufgerufen wird
         if ("RW".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
            // bearbeitbar
            viewValue="list_form_bearbeiten";
            // With the RW right the edit view is used and its fields stay editable.
            disableFieldValue=false;
         } else if ("RO".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
            // nur anzeigen
            viewValue="list_form_anzeigen";
            // With only the RO right the display view is used and all fields are locked; with
            // neither right viewValue stays null.
            disableFieldValue=true;
         }

         // Ueberpruefe id
         if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
            // The key is checked only after the list reload and the form reset; an empty or
            // non-numeric key ends in "load_error".
            log.info("\u00dcbermittelte id ("+id+") ist ung\u00fcltig");
            return toPage(mapping,form,request,true,true,"load_error");
         }
         try {
            // The entry is loaded by key within the current level-0 project and copied into the
            // form; any failure, such as an unknown key, also ends in "load_error".
            setFormFields(form,bean.loadEintrag(BasicFunktionBean.convertLongObject(id),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())),request);
         } catch (Exception ex) {
            log.info("Beim Laden des Eintrag-Objektes mit der id ("+id+") ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }
         // The session key is taken from the form after setFormFields has filled it, so it is the
         // key of the entry just loaded and saveEntry accepts only a submit for that entry.
         setSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME);
         setProjectIdLevel(request,form,"Stammdaten",0);

         // The view and lock flag chosen from the page right above decide whether the entry is
         // shown for editing or only for display.
         formValue=new FormValue(viewValue,seitenRecht(request,ROLEOBJECTNAME,false),disableFieldValue);
         return toInputPage(mapping,form,request,true,false,true,formValue);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * In dieser Methode werden die Angaben eines neuen Eintrages &uuml;berpr&uuml;ft und
    * hinzugef&uuml;gt. Bei Fehlern wird das Neuanlage-Formular wieder angezeigt.
    * Je nach Button wird gespeichert, neu angelegt oder die Listboxen gefiltert.
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward addEntry(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         MessageResources messages=getResources(request);
         final String METHOD="addEntry";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"addEntry",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (addEntry) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }

         setNavTreeNode(request,form,false);
         //Variablendeklaration
         FormValue formValue=null;
         DynaValidatorForm dForm=(DynaValidatorForm)form;
         ListboxBean listboxBean=getListboxBean(request);
         UserObject userObject=getUserObject(request);              
         ProjectDataObject projectDataObject=getProjectDataObject(request);         
         SAnlListBean listBean=getSAnlListBean(request);
         SAnlBean bean=new SAnlBean();
         ActionMessages errors=new ActionMessages();

         //Button ueberpruefen
         String action=getButton(form);
         String jsAction=getJSButton(form);

         //Eintrag-Stringfelder Deklaration
         Long id=null;
         
         //Projekt-Informationen ueberpruefen
         if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME)) {
            // The key in the submitted form must match the key stored in the session by newEntry
            // or by the duplicate button; otherwise the request is treated as an internal error
            // and nothing is saved.
            log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
            return toPage(mapping,form,request,true,true,"global_error_internalerror");
         }
         // The form must carry the same level-0 project as the session, so an entry cannot be
         // added to a project other than the one in use.
         if (!checkProjectIDLevelValues(request,form,"Stammdaten",0)) {
            log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
            return toPage(mapping,form,request,true,true,"global_error_wrongproject");
         }
   
         // Cancel-Button ueberpruefen
         if (isCancelled(request)) {
            // Cancel in the form returns to the list, unlike cancel in select, which uses the
            // "cancel" forward.
            deleteCancelButton(request);
            return start(mapping,form,request,response);
         }

         //Laden Listen-Objekt
         try {
            // The list is reloaded before validation so the list view is current if a later branch
            // ends in start.
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }

         //Pflichtfelder ueberpruefen
         errors=checkDefaultErrors(request,form,true,true,false,"1.0");
         // If the default field validation (version "1.0") fails, the messages are saved and the
         // list is shown, not the form.
         if (!errors.isEmpty()) {
            saveErrors(request,errors);
            return start(mapping,form,request,response);
         }

         //JS-Button
         if (BasicFunktionBean.isNotEmpty(jsAction) && messages!=null) {
            // A JS submit counts as a button press only when its value is one of the four filter
            // labels; it then replaces the normal button value.
            if (jsAction.equals(messages.getMessage("button.filter1")) || jsAction.equals(messages.getMessage("button.filter2"))
                || jsAction.equals(messages.getMessage("button.filter3"))
                || jsAction.equals(messages.getMessage("button.filter4"))
               ) action=jsAction;
            // The JS button field is cleared whether or not its value was used.
            deleteJSButton(form);
         }

         //Button
         if (BasicFunktionBean.isNotEmpty(action) && messages!=null) {
            
            // Save and save-and-new share the same checks and insert, and differ only in where
            // they go afterwards.
            if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
               // Rejects a plant number (i_anlnr) that already exists in the same level-0 project.
               errors=checkErrorInsert(request,form);

               if (errors.isEmpty()) {
                  try {
                     // addEintrag returns the key of the new entry, which is needed to reload it
                     // afterwards.
                     id=bean.addEintrag(getFormFields(form,request),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),false);
                  } catch (Exception ex) {
                     log.info("Beim Hinzuf\u00fcgen des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
                     // The same switch as for delete decides whether the exception text is shown
                     // with the save error; the user stays on the new-entry form with the entered
                     // values.
                     if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) setStatusError(request,"status.save.error");
                     else setStatusError(request,"status.save.error",ex);
                     formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
                     return toInputPage(mapping,form,request,true,false,true,formValue);
                  }
                  // After a successful insert the order of the checks decides the target:
                  // save-and-new wins over CONFIG_SAVETOLIST, and only if both do not apply is the
                  // new entry loaded for editing.
                  setStatusCorrect(request,"status.save.correct");
                  if (action.equals(messages.getMessage("button.saveAndNew"))) return newEntry(mapping,form,request,response);
                  if (Constants.CONFIG_SAVETOLIST) return start(mapping,form,request,response);
                  // The new key is handed over as the request primary key, because loadEntry reads
                  // its key from there.
                  setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
                  return loadEntry(mapping,form,request,response);
               } else {
                  // Validation errors show the new-entry form again with the entered values and
                  // the messages.
                  saveErrors(request,errors);
                  formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
                  return toInputPage(mapping,form,request,true,false,true,formValue);
               }
            }
            // filter1 clears the three dependent selections and then rebuilds their listboxes;
            // filterNr4bv still reads s_u4bv, so its options depend on that field, while the other
            // two lists are unfiltered because all three selections are now empty.
            if (action.equals(messages.getMessage("button.filter1"))) {
               dForm.set("s_nr4bv","");
               dForm.set("s_nrivu","");
               dForm.set("s_nrprtr","");
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               
               formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
            // filter2 first derives s_u4bv from the current s_nr4bv and then rebuilds IVU, PRTR
            // and 4bv; the order matters because each filter may clear its field or set it
            // automatically, and the later filters read those values.
            if (action.equals(messages.getMessage("button.filter2"))) {
               filterU4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);

               formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
            // filter3 uses the same steps as filter2 but rebuilds the IVU list last, after the 4bv
            // and PRTR selections have been settled.
            if (action.equals(messages.getMessage("button.filter3"))) {
               filterU4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);

               formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
            // filter4 rebuilds the PRTR list last, after the 4bv and IVU selections have been
            // settled.
            if (action.equals(messages.getMessage("button.filter4"))) {
               filterU4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);

               formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
         }
         
         // A submit without a known button returns to the list without saving.
         return start(mapping,form,request,response);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * In dieser Methode werden die Angaben eines bestehenden Eintrages &uuml;berpr&uuml;ft
    * und gespeichert. Bei Fehlern wird das Bearbeiten-Formular wieder angezeigt.
    * Je nach Button wird gespeichert, dupliziert, neu angelegt, zur&uuml;ckgesetzt
    * oder die Listboxen gefiltert.
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward saveEntry(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         MessageResources messages=getResources(request);
         final String METHOD="saveEntry";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"saveEntry",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }
         
         // For an existing entry the tree node points at that entry.
         setNavTreeNode(request,form,true);
         //Variablendeklaration
         FormValue formValue=null;
         DynaValidatorForm dForm=(DynaValidatorForm)form;
         ListboxBean listboxBean=getListboxBean(request);
         UserObject userObject=getUserObject(request);              
         ProjectDataObject projectDataObject=getProjectDataObject(request);         
         SAnlListBean listBean=getSAnlListBean(request);
         SAnlBean bean=new SAnlBean();
         ActionMessages errors=new ActionMessages();

         //Button ueberpruefen
         String action=getButton(form);
         String jsAction=getJSButton(form);

         //Eintrag-Stringfelder Deklaration
         Long id=null;
         
         //Projekt-Informationen ueberpruefen
         if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME)) {
            // The form key must match the key loadEntry stored in the session, so a form posted
            // for another entry cannot overwrite this one.
            log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
            return toPage(mapping,form,request,true,true,"global_error_internalerror");
         }
         if (!checkProjectIDLevelValues(request,form,"Stammdaten",0)) {
            log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
            return toPage(mapping,form,request,true,true,"global_error_wrongproject");
         }
         
         // Cancel-Button ueberpruefen
         if (isCancelled(request)) {
            deleteCancelButton(request);
            return start(mapping,form,request,response);
         }

         //Laden Listen-Objekt
         try {
            // The list is reloaded before validation so that every branch ending in start shows
            // current rows.
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }

         //Pflichtfelder ueberpruefen
         errors=checkDefaultErrors(request,form,true,true,false,"1.0");
         // As in addEntry, failed default validation shows the list with the messages instead of
         // the form.
         if (!errors.isEmpty()) {
            saveErrors(request,errors);
            return start(mapping,form,request,response);
         }

         //JS-Button
         if (BasicFunktionBean.isNotEmpty(jsAction) && messages!=null) {
            if (jsAction.equals(messages.getMessage("button.filter1")) || jsAction.equals(messages.getMessage("button.filter2"))
                || jsAction.equals(messages.getMessage("button.filter3"))
                || jsAction.equals(messages.getMessage("button.filter4"))
               ) action=jsAction;
            deleteJSButton(form);
         }

         //Button
         if (BasicFunktionBean.isNotEmpty(action) && messages!=null) {
            
            if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
               // Like the insert check, except that the entry's own key is excluded, so an entry
               // that keeps its plant number passes.
               errors=checkErrorUpdate(request,form);

               if (errors.isEmpty()) {
                  try {
                     // The key is read from the form before saving; after a successful save it is
                     // used to reload the entry.
                     id=BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
                     // saveEintrag receives the whole object built from the form, including its
                     // key, within the current level-0 project.
                     bean.saveEintrag(getFormFields(form,request),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),false);
                  } catch (Exception ex) {
                     log.info("Beim Speichern des Eintrag-Objektes mit der id ("+(String)dForm.get("intkey")+") ist ein Fehler aufgetreten ("+ex+")");
                     if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) setStatusError(request,"status.save.error");
                     else setStatusError(request,"status.save.error",ex);
                     // On a save failure the edit form is shown again with the entered values and
                     // an error status.
                     formValue=new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
                     return toInputPage(mapping,form,request,true,false,true,formValue);
                  }
                  setStatusCorrect(request,"status.save.correct");
                  // The targets after saving follow the same order as in addEntry: save-and-new,
                  // then the list if CONFIG_SAVETOLIST is set, then the reloaded entry.
                  if (action.equals(messages.getMessage("button.saveAndNew"))) return newEntry(mapping,form,request,response);
                  if (Constants.CONFIG_SAVETOLIST) return start(mapping,form,request,response);
                  setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
                  return loadEntry(mapping,form,request,response);
               } else {
                  saveErrors(request,errors);
                  formValue=new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
                  return toInputPage(mapping,form,request,true,false,true,formValue);
               }
            }
            // Duplicating keeps all entered field values but changes the key to "-1", so the form
            // now describes a new entry.
            if (action.equals(messages.getMessage("button.insert"))) {
               // Eintrag als neuen Eintrag duplizieren
               dForm.set("intkey",BasicFunktionBean.changeStringEmpty("-1"));
               // The session key is changed to "-1" as well, so a later submit that carries the
               // new key passes checkSessionPrimaryKey.
               setSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME);
               //Navigation setzen
               setNavTreeNode(request,form,false);
               
               // The copy is shown in the new-entry view with editable fields.
               formValue=new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
            // The new button discards the current form and starts a new entry.
            if (action.equals(messages.getMessage("button.new"))) return newEntry(mapping,form,request,response);
            // Reset discards all unsaved edits by loading the stored entry again under the form's
            // key.
            if (action.equals(messages.getMessage("button.reset"))) {
               setPrimaryKey(request,BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
               return loadEntry(mapping,form,request,response);
            }
            // The filter branches match those in addEntry but return to the edit view.
            if (action.equals(messages.getMessage("button.filter1"))) {
               dForm.set("s_nr4bv","");
               dForm.set("s_nrivu","");
               dForm.set("s_nrprtr","");
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               
               formValue=new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
            // Same order as filter2 in addEntry: derive s_u4bv, then IVU, PRTR and 4bv.
            if (action.equals(messages.getMessage("button.filter2"))) {
               filterU4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);

               formValue=new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }   
            // Same order as filter3 in addEntry, with the IVU list rebuilt last.
            if (action.equals(messages.getMessage("button.filter3"))) {
               filterU4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);

               formValue=new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
            // Same order as filter4 in addEntry, with the PRTR list rebuilt last.
            if (action.equals(messages.getMessage("button.filter4"))) {
               filterU4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
               filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);

               formValue=new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
               return toInputPage(mapping,form,request,true,false,true,formValue);
            }
         }
         
         // Without a known button the handler returns to the list without saving.
         return start(mapping,form,request,response);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * Verarbeitet die Anzeige eines Eintrages. Nach den Pr&uuml;fungen wird zur
    * Liste (start) zur&uuml;ckgekehrt.
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward showEntry(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         MessageResources messages=getResources(request);
         final String METHOD="showEntry";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"showEntry",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (showEntry) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }
         
         // The tree node points at the entry named by the request key or the form key.
         setNavTreeNode(request,form,true);
         //Variablendeklaration
         DynaValidatorForm dForm=(DynaValidatorForm)form;
         UserObject userObject=getUserObject(request);              
         ProjectDataObject projectDataObject=getProjectDataObject(request);                     
         SAnlListBean listBean=getSAnlListBean(request);
         ActionMessages errors=new ActionMessages();

         //Button ueberpruefen
         String action=getButton(form);
         String jsAction=getJSButton(form);

         //Projekt-Informationen ueberpruefen
         if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),ROLEOBJECTNAME)) {
            // The form key and the project are checked against the session as in saveEntry, even
            // though nothing is written here.
            log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
            return toPage(mapping,form,request,true,true,"global_error_internalerror");
         }
         if (!checkProjectIDLevelValues(request,form,"Stammdaten",0)) {
            log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
            return toPage(mapping,form,request,true,true,"global_error_wrongproject");
         }
   
         // Cancel-Button ueberpruefen
         if (isCancelled(request)) {
            deleteCancelButton(request);
            return start(mapping,form,request,response);
         }

         //Laden Listen-Objekt
         try {
            // The list is reloaded because every path through this handler ends on the list view.
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }
         
         //Pflichtfelder ueberpruefen
         errors=checkDefaultErrors(request,form,true,true,false,"1.0");
         // Failed default validation saves the messages and shows the list.
         if (!errors.isEmpty()) {
            saveErrors(request,errors);
            return start(mapping,form,request,response);
         }

         //JS-Button
         if (BasicFunktionBean.isNotEmpty(jsAction) && messages!=null) {
            // Only clears the JS button field; showEntry evaluates no button.
            deleteJSButton(form);
         }

         //Button
         if (BasicFunktionBean.isNotEmpty(action) && messages!=null) {
         }

         // After the checks the user always ends on the list page.
         return start(mapping,form,request,response);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * Die Methode navigate dient dem Bl&auml;ttern innerhalb der Liste. Die Richtung
    * wird &uuml;ber den Requestparameter direction &uuml;bergeben (first, prev, next,
    * last, all).
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward navigate(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         final String METHOD="navigate";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"navigate",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (navigate) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }
         
         // Paging keeps the tree node on the project-level list.
         setNavTreeNode(request,form,false);
         pageDo(mapping,request,true,false);
         FormValue formValue=null;
         UserObject userObject=getUserObject(request);              
         ProjectDataObject projectDataObject=getProjectDataObject(request);                     
         SAnlListBean listBean=getSAnlListBean(request);

         //Requestparameter einlesen
         String direction=request.getParameter("direction");

         //Laden Listen-Objekt
         try {
            // The list is reloaded with the default sort before paging; the paging below works on
            // the reloaded list.
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }
         
         // The current paging length is read before resetLength runs, and naviMapping uses it
         // together with the requested direction to choose the branch; a null result leaves the
         // page position as it is.
         direction=BasicFunktionBean.naviMapping(listBean.getLength(),direction);
         // The length is reset after naviMapping has read it; the "all" branch then sets it with
         // setAllLength.
         listBean.resetLength();
         if (direction!=null) {
            // The page size comes from calcTrefferProSeite with the value "10"; a direction other
            // than the five known words changes nothing.
            if ("first".equals(direction)) NaviLogic.first(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
            else if ("prev".equals(direction)) NaviLogic.prev(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
            else if ("next".equals(direction)) NaviLogic.next(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
            else if ("last".equals(direction)) NaviLogic.last(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
            else if ("all".equals(direction)) {NaviLogic.all(listBean);listBean.setAllLength();}
         }

         // The list view is shown at the new position.
         formValue=new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
         return toInputPage(mapping,form,request,true,false,false,formValue);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * Sortiert die Liste nach der Spalte und Richtung, die in den Requestparametern
    * sortcol und sortdir &uuml;bergeben wurden. Sortiert wird nur, wenn beide
    * Werte nicht leer sind.
    *
    * @param mapping ActionMapping
    * @param form ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @exception Exception
    */
   public ActionForward sort(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> mapping: "+mapping);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> response: "+response);

      try {
         final String METHOD="sort";

         // Rechtepruefung
         if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,"sort",DEFAULTPARAMETER,false)) {
            log.info("Kein Zugriff auf Methode (sort) erlaubt");
            return toPage(mapping,form,request,true,true,"global_error_noaccess");
         }
         
         // Sorting keeps the tree node on the project-level list.
         setNavTreeNode(request,form,false);
         pageDo(mapping,request,true,false);

         //Variablendeklaration
         FormValue formValue=null;
         UserObject userObject=getUserObject(request);      
         ProjectDataObject projectDataObject=getProjectDataObject(request);                     
         SAnlListBean listBean=getSAnlListBean(request);         
         
         // Column and direction come from the request parameters sortcol and sortdir, for example
         // "2" and "DESC".
         String sortColumn=request.getParameter("sortcol");
         String sortDirection=request.getParameter("sortdir");
         
         //Laden Listen-Objekt
         try {
            // The list is reloaded in default order first, so a sort request re-sorts current
            // data.
            listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),DEFAULTSORTCOLS,"ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),false,false);
         } catch (Exception ex) {
            log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
            return toPage(mapping,form,request,true,true,"load_error");
         }
         
         // The list is re-sorted only when both parameters are set; if either is missing the list
         // stays in the default order of column "1", ascending.
         if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
            listBean.sort(sortColumn,sortDirection);
         }

         // The list view is shown in the new order.
         formValue=new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
         return toInputPage(mapping,form,request,true,false,false,formValue);

      } catch (Exception ex) {

         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         return toPage(mapping,form,request,true,true,"global_error_internalerror");
      }
   }

   /**
    * Die f&uuml;r die Liste relevanten Formularfelder werden hierin initialisiert.
    *
    * @param form ActionForm
    * @param request HttpServletRequest
    * @exception Exception
    */
   @Override
   protected void setInitListFields(ActionForm form,HttpServletRequest request) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);

      // Resets only the list checkbox field; start calls this before each list load.
      DynaValidatorForm dForm=(DynaValidatorForm)form;

      try {
         //Defaultwahl Element
         dForm.set("c_wahl",null);
      } catch (Exception ex) {
         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         // The exception is logged and thrown again, so the calling handler shows its error page.
         throw ex;
      }
      
      log.debug("Methodenende");
   }

   /**
    * Die f&uuml;r die Seite relevanten Formularfelder werden hierin gef&uuml;llt.
    *
    * @param form ActionForm
    * @param request HttpServletRequest
    * @exception Exception
    */
   @Override
   protected void setInitFormFields(ActionForm form,HttpServletRequest request) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);

      // Fills the form with the defaults for a new entry and loads the listbox options; newEntry
      // and loadEntry both call this before anything else.
      DynaValidatorForm dForm=(DynaValidatorForm)form;
      ListboxBean listboxBean=getListboxBean(request);
      UserObject userObject=getUserObject(request);      
      ProjectDataObject projectDataObject=getProjectDataObject(request);            

      try {
         //Defaultwerte
         dForm.set("intkey",BasicFunktionBean.changeStringEmpty("-1"));
         // The year field starts with the project's year; every other entry field starts empty.
         dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
         // The remaining fields get whatever changeStringEmpty returns for null, so a value from
         // an earlier form cannot remain.
         dForm.set("i_anlnr",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_u4bv",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("i_anlbez",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_nr4bv",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_nrivu",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_nrprtr",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_htprtr",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_u11bv",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_u13bv",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("i_gfaidnr",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("i_agfaidnr",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_u17bv",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("i_leistung",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_leistein",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_leistbez",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("i_leistbez",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("i_aenddat",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("s_aend",BasicFunktionBean.changeStringEmpty(null));
         dForm.set("i_aanlnr",BasicFunktionBean.changeStringEmpty(null));

         //Defaultauslesen Initalisierung
         listboxBean.getR0001Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand());
         // All listbox options are loaded for the project's year and land, so the lists on the
         // form match that reporting year.
         listboxBean.getR1011Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand());
         listboxBean.getR1101Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand());
         listboxBean.getR1105Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand());
         listboxBean.getR1106Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand());
         // The R1102 and R1103 lists are loaded without a join or condition; the filter methods
         // later narrow them to valid combinations.
         listboxBean.getR1102Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,null);
         listboxBean.getR1103Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,null);
         
      } catch (Exception ex) {
         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }
      
      log.debug("Methodenende");
   }

   /**
    * In dieser Methode werden die Angaben des uebergebenen Eintrages in die
    * Formularfelder gespeichert.
    *
    * @param form ActionForm
    * @param item SAnlObject
    * @param request HttpServletRequest
    * @exception Exception
    */
   private void setFormFields(ActionForm form,SAnlObject item,HttpServletRequest request) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> item: "+item);
      log.debug("Methodenparameter -> request: "+request);

      DynaValidatorForm dForm=(DynaValidatorForm)form;
      ListboxBean listboxBean=getListboxBean(request);
      UserObject userObject=getUserObject(request);      
      ProjectDataObject projectDataObject=getProjectDataObject(request);            

      try {
         // Copies the loaded entry into the form; the numeric key is turned into text because all
         // form fields are strings.
         dForm.set("intkey",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
         dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(item.getJahr()));
         dForm.set("i_anlnr",BasicFunktionBean.changeStringEmpty(item.getAnlnr()));
         dForm.set("s_u4bv",BasicFunktionBean.changeStringEmpty(item.getU4bv()));
         dForm.set("i_anlbez",BasicFunktionBean.changeStringEmpty(item.getAnlbez()));
         dForm.set("s_nr4bv",BasicFunktionBean.changeStringEmpty(item.getNr4bv()));
         dForm.set("s_nrivu",BasicFunktionBean.changeStringEmpty(item.getNrivu()));
         dForm.set("s_nrprtr",BasicFunktionBean.changeStringEmpty(item.getNrprtr()));
         dForm.set("s_htprtr",BasicFunktionBean.changeStringEmpty(item.getHtprtr()));
         dForm.set("s_u11bv",BasicFunktionBean.changeStringEmpty(item.getU11bv()));
         dForm.set("s_u13bv",BasicFunktionBean.changeStringEmpty(item.getU13bv()));
         dForm.set("i_gfaidnr",BasicFunktionBean.changeStringEmpty(item.getGfaidnr()));
         dForm.set("i_agfaidnr",BasicFunktionBean.changeStringEmpty(item.getAgfaidnr()));
         dForm.set("s_u17bv",BasicFunktionBean.changeStringEmpty(item.getU17bv()));

         // Bei Aktivierung der Exponentendarstellung wird der Wert mit Exponent angezeigt
         if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
            // mit bzw. ohne Formularfilter
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
               // With exponent display on, leistung is shown in exponent notation, and the flag
               // passed to convertPointToCommaExponent follows
               // CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER.
               dForm.set("i_leistung",BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getLeistung(),true)));               
            } else {
               // The same conversion without the form filter.
               dForm.set("i_leistung",BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getLeistung(),false)));
            }            
         // Andernfalls wird der Wert mit festem Dezimalformat angezeigt
         } else {         
	         // Without exponent display the value is shown with the fixed pattern passed to
	         // convertPointToComma.
	         dForm.set("i_leistung",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getLeistung(),"###################0.0###########")));
         }
         
         // The unit is copied unchanged.
         dForm.set("s_leistein",BasicFunktionBean.changeStringEmpty(item.getLeistein()));
         // Leistungsbezeichnung als Listbox-Schluessel oder als Freitext setzen
         if (BasicFunktionBean.isNotEmpty(item.getLeistbez()) && SQLHibernateFunktionBean.checkDataset("schl","r1106","schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringEmpty(item.getLeistbez()))+"'",Hibernate.STRING)) {
            // The free-text field is cleared so the same value is not shown twice.
            dForm.set("s_leistbez",BasicFunktionBean.changeStringEmpty(item.getLeistbez()));
            dForm.set("i_leistbez",BasicFunktionBean.changeStringEmpty(null));
         } else {
            // For free text the listbox is left without a choice; for example, a stored "abc" that
            // is not a key in r1106 appears only in i_leistbez.
            dForm.set("s_leistbez",BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_leistbez",BasicFunktionBean.changeStringEmpty(item.getLeistbez())); 
         }
         // The change date is shown with seconds in the format "dd.MM.yyyy HH:mm:ss".
         dForm.set("i_aenddat",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(),"dd.MM.yyyy HH:mm:ss")));
         dForm.set("s_aend",BasicFunktionBean.changeStringEmpty(item.getAend()));
         dForm.set("i_aanlnr",BasicFunktionBean.changeStringEmpty(item.getAanlnr()));

         //Listboxen setzen
         filterNr4bv(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
         filterNrivu(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
         filterNrprtr(dForm,projectDataObject.getJahr(),projectDataObject.getLand(),userObject,listboxBean);
         
      } catch (Exception ex) {
         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }
      
      log.debug("Methodenende");
   }

   /**
    * In dieser Methode werden die Angaben aus dem Formular in das Table-Object gespeichert.
    *
    * @param form ActionForm
    * @param request HttpServletRequest
    * @return SAnlObject
    * @exception Exception
    */
   private SAnlObject getFormFields(ActionForm form,HttpServletRequest request) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> request: "+request);

      DynaValidatorForm dForm=(DynaValidatorForm)form;
      SAnlObject item=new SAnlObject();
      UserObject userObject=getUserObject(request);      
      ProjectDataObject projectDataObject=getProjectDataObject(request);            
      String where=null;
      String value=null;
      // The change date of the built object is always the current time, so every insert or save
      // stamps the moment of the request.
      Date datum=new Date();

      SAnlBean bean=new SAnlBean();
      SAnlObject itemTemp=null;
      
      try {
         // Bei Aktivierung der Exponentendarstellung mit Formularfilter wird der bisherige Wert aus der DB abgerufen
         if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER
             && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
            // The stored entry is loaded only for an existing key (not empty and not "-1") and
            // only when exponent display with the form filter is on, because only then is the old
            // leistung needed for comparison.
            itemTemp=bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
         }
      
         // The key is taken from the form as it stands, so a new entry carries the converted value
         // of "-1".
         item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
       	// Every field except leistung and leistbez is copied directly, with changeStringNull
       	// applied to each form value.
       	item.setAenddat(datum);
       	item.setJahr(BasicFunktionBean.changeStringNull((String)dForm.get("i_jahr")));
       	item.setAnlnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_anlnr")));
       	item.setU4bv(BasicFunktionBean.changeStringNull((String)dForm.get("s_u4bv")));
       	item.setAnlbez(BasicFunktionBean.changeStringNull((String)dForm.get("i_anlbez")));
       	item.setNr4bv(BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")));
       	item.setNrivu(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")));
       	item.setNrprtr(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")));
       	item.setHtprtr(BasicFunktionBean.changeStringNull((String)dForm.get("s_htprtr")));
       	item.setU11bv(BasicFunktionBean.changeStringNull((String)dForm.get("s_u11bv")));
       	item.setU13bv(BasicFunktionBean.changeStringNull((String)dForm.get("s_u13bv")));
       	item.setGfaidnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_gfaidnr")));
       	item.setAgfaidnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_agfaidnr")));
       	item.setU17bv(BasicFunktionBean.changeStringNull((String)dForm.get("s_u17bv")));
       	
       	// Alter Wert wird nur uebernommen, wenn der angezeigte Wert nicht geaendert wurde
       	if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
               // The stored number is kept when the form text parses as a number and equals the
               // stored value rendered the same way as for display, so an unchanged displayed
               // value does not replace the stored number with one parsed back from its text.
               if (itemTemp!=null && itemTemp.getLeistung()!=null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung"))))!=null
                   && (CommonUtils.convertPointToCommaExponent(itemTemp.getLeistung(),true)).equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung")))) {
                  // The field was not changed, so the exact stored BigDecimal is passed on.
                  item.setLeistung(itemTemp.getLeistung());
               } else {
                  // The field was changed, so the text is parsed: comma to point, then BigDecimal;
                  // for example, "1,5" becomes 1.5.
                  item.setLeistung(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung")))));
               }          
           // Andernfalls werden alte Werte nicht uebernommen, sondern die aktuellen Werte werden durchgereicht
            } else {
               // Without the form filter the entered text is always parsed, for example "2,25"
               // becomes 2.25.
               item.setLeistung(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung")))));
            }       	
       	
       	item.setLeistein(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistein")));
       	// leistbez is chosen in this order: the free text if CONFIG_FREITEXTERSETZTLISTBOX is set
       	// and free text was entered, then the ktext for the chosen listbox key, then the remaining
       	// field depending on the switch.
       	if (Constants.CONFIG_FREITEXTERSETZTLISTBOX && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistbez")))) item.setLeistbez(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistbez")));
       	else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistbez")))) {
            // Text zum gewaehlten Schluessel aus der Referenztabelle lesen
            where="schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistbez")))+"'";
            where=SQLBerechtigungBean.whereReferenzDefault(where,"r1106",projectDataObject.getJahr(),projectDataObject.getLand(),userObject);
            // The text stored for the chosen key is read from r1106 under the same reference
            // restriction as the listbox; for example, with the switch off, key "K1" and free text
            // "x", the ktext of "K1" is stored and "x" is ignored.
            value=(String)SQLHibernateFunktionBean.findDBValue("ktext","r1106",where,Hibernate.STRING);
      	   // The value stored is the looked-up text, not the key.
      	   item.setLeistbez(BasicFunktionBean.changeStringNull(value));
       	} else if (Constants.CONFIG_FREITEXTERSETZTLISTBOX) item.setLeistbez(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistbez")));
       	else item.setLeistbez(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistbez")));
       	// The last two fields are copied directly, like the others.
       	item.setAend(BasicFunktionBean.changeStringNull((String)dForm.get("s_aend")));
       	item.setAanlnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_aanlnr")));
         
      } catch (Exception ex) {
         log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }
      
      log.debug("R\u00fcckgabeparameter <- "+item);
      return item;
   }

   /**
    * In dieser Methode werden die Fehler beim Löschen von Daten geprüft.
    *
    * @param request HttpServletRequest
    * @param form ActionForm
    * @return ActionMessages
    * @exception Exception
    */
   private ActionMessages checkErrorDelete(HttpServletRequest request,ActionForm form) throws Exception {
      
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> form: "+form);
      
      // Builds the messages that block a delete; an empty result allows the delete.
      DynaValidatorForm dForm=(DynaValidatorForm)form;
      ActionMessages errors=new ActionMessages();
      String[] wahl=null;
      boolean isErrorGFA=false;
      boolean isErrorE11=false;
      
      try {
         // The same c_wahl array that select later converts and deletes.
         wahl=(String[])dForm.get("c_wahl");
         if (wahl!=null) {
            for(int i=0;i<wahl.length;i++) {
               // Only non-empty numeric keys are checked, matching the keys select actually passes
               // on.
               if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
                  // An entry still referenced by g_gfa.refkata sets the GFA flag.
                  if (SQLHibernateFunktionBean.checkDataset("refkata","g_gfa","refkata="+SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(wahl[i])),Hibernate.LONG)) isErrorGFA=true;
                  // An entry still referenced by e_anlage.refanl sets the second flag.
                  if (SQLHibernateFunktionBean.checkDataset("refanl","e_anlage","refanl="+SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(wahl[i])),Hibernate.LONG)) isErrorE11=true;
               }
            }
         }         
         // Each message is added at most once however many selected entries are referenced; for
         // example, two entries both used in g_gfa still give a single GFA message.
         if (isErrorGFA) errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("sanl.error.available.gfa"));
         if (isErrorE11) errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("sanl.error.available.e11"));         
      } catch (Exception ex) {
         log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
         // A failed lookup adds an internal-error message, so the delete is refused rather than
         // carried out unchecked.
         errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("error.internalerror"));
      }
      
      log.debug("R\u00fcckgabeparameter <- "+errors);
      return errors;
   }

   /**
    * In dieser Methode werden die Fehler beim Duplizieren von Daten geprüft.
    *
    * @param request HttpServletRequest
    * @param form ActionForm
    * @return ActionMessages
    * @exception Exception
    */
   private ActionMessages checkErrorCopy(HttpServletRequest request,ActionForm form) throws Exception {
      
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> form: "+form);
      
      ActionMessages errors=new ActionMessages();
      
      log.debug("R\u00fcckgabeparameter <- "+errors);
      return errors;
   }

   /**
    * In dieser Methode werden die Fehler beim Hinzuf&uuml;gen von Daten gepr&uuml;ft.
    *
    * @param request HttpServletRequest
    * @param form ActionForm
    * @return ActionMessages
    * @exception Exception
    */
   private ActionMessages checkErrorInsert(HttpServletRequest request,ActionForm form) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> form: "+form);

      DynaValidatorForm dForm=(DynaValidatorForm)form;
      ActionMessages errors=new ActionMessages();
      ProjectDataObject projectDataObject=getProjectDataObject(request);                     
      
      // The uniqueness check runs only when a plant number was entered; an empty number is never
      // reported as a duplicate.
      if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_anlnr")))) {
         try {
            // Looks in the "s_anl" table for the same plant number under the current level-0
            // project (refkey); for example, adding "A1" when "A1" already exists under that
            // refkey gives the unique error.
            if (SQLHibernateFunktionBean.checkDataset("intkey",ROLEOBJECTNAME,"anlnr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_anlnr")))+"'"+" AND refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())),Hibernate.LONG)) {
               errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("sanl.error.unique.i_anlnr"));
            }
         } catch (Exception ex) {
            log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
            // If the lookup fails, an internal-error message blocks the save.
            errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("error.internalerror"));
         }   
      }
                  
      log.debug("R\u00fcckgabeparameter <- "+errors);
      return errors;
   }

   /**
    * In dieser Methode werden die Fehler beim Speichern von Daten gepr&uuml;ft.
    *
    * @param request HttpServletRequest
    * @param form ActionForm
    * @return ActionMessages
    * @exception Exception
    */
   private ActionMessages checkErrorUpdate(HttpServletRequest request,ActionForm form) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> form: "+form);

      DynaValidatorForm dForm=(DynaValidatorForm)form;
      ActionMessages errors=new ActionMessages();
      ProjectDataObject projectDataObject=getProjectDataObject(request);                     
      
      // As for inserts, an empty plant number is not checked.
      if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_anlnr")))) {
         try {
            // The entry's own row is excluded with intkey!=, so saving entry 15 with a number that
            // only entry 15 holds passes, while a number held by another entry in the project
            // fails.
            if (SQLHibernateFunktionBean.checkDataset("intkey",ROLEOBJECTNAME,"anlnr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_anlnr")))+"'"+" AND refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))+" AND intkey!="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),Hibernate.LONG)) {
               errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("sanl.error.unique.i_anlnr"));
            }
         } catch (Exception ex) {
            log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
            errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("error.internalerror"));
         }   
      }
                  
      log.debug("R\u00fcckgabeparameter <- "+errors);
      return errors;
   }

   /**
    * Ruft das SAnlListBean Object aus der Session ab, bzw. legt es dort
    * neu an, wenn nicht vorhanden.
    *
    * @param request HttpServletRequest
    * @return SAnlListBean
    * @exception Exception
    */
   private SAnlListBean getSAnlListBean(HttpServletRequest request) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> request: "+request);

      // Returns the list bean shared by all handlers in the session, creating it on first use.
      HttpSession session=getValidSession(request);
      SAnlListBean bean=null;

      // Listen-Objekt aus der Session holen bzw. dort ablegen
      Object obj=getSessionValue("SAnlListBean",request);
      // An existing bean is reused, which keeps paging and sorting between requests.
      if (obj!=null) bean=(SAnlListBean)obj;
      else {bean=new SAnlListBean();session.setAttribute("SAnlListBean",bean);}

      log.debug("R\u00fcckgabeparameter <- "+bean);
      return bean;
   }

   /**
    * Setzt die Treenavigation
    *
    * @param request HttpServletRequest
    * @param form ActionForm
    * @param usePrimaryKey boolean
    * @exception Exception
    */
   private void setNavTreeNode(HttpServletRequest request,ActionForm form,boolean usePrimaryKey) throws Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> request: "+request);
      log.debug("Methodenparameter -> form: "+form);
      log.debug("Methodenparameter -> usePrimaryKey: "+usePrimaryKey);

      // Builds the tree node value that marks which node is open: the entry when a key is known,
      // otherwise the project's list node.
      DynaValidatorForm dForm=(DynaValidatorForm)form;
      ProjectDataObject projectDataObject=getProjectDataObject(request);                     

      // The entry node is used only when usePrimaryKey is set and there is either a request key or
      // a form key that is not empty and not "-1"; a null form is allowed and then only the
      // request key counts.
      if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))))) {
         // The form key takes precedence over the request key; for example, form key "15" with
         // level-0 id "3" gives "sanl.jsp_15-3_", while the project node in the else branch would
         // be "3_sanl.jsp".
         if (dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) setDynaTreeOpenNodeValue(request,"sanl.jsp_"+BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))+"-"+projectDataObject.getLevel0ID()+"_");
         else setDynaTreeOpenNodeValue(request,"sanl.jsp_"+getPrimaryKey(request)+"-"+projectDataObject.getLevel0ID()+"_");
      } else setDynaTreeOpenNodeValue(request,projectDataObject.getLevel0ID()+"_"+"sanl.jsp");
      log.debug("Methodenende");
   }

   /**
    * Derives s_u4bv from the current s_nr4bv selection: "N" for "9999.9", "J" for any other value,
    * empty otherwise; the other parameters are not used.
    */
   private void filterU4bv(DynaValidatorForm dForm,String jahr,String land,UserObject userObject,ListboxBean listboxBean)
      throws Exception {
      // Falls Freitext in der R 4. BImschV gewaehlt wurde
      String sNr4bv=BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));

      // For example, s_nr4bv "9999.9" sets s_u4bv to "N".
      if ("9999.9".equals(sNr4bv)) {
         dForm.set("s_u4bv","N");
      } else
         // Bestimme U4BV
      if (BasicFunktionBean.isNotEmpty(sNr4bv)) {
         // Any other non-empty selection sets "J", so s_u4bv always follows s_nr4bv after this
         // call.
         dForm.set("s_u4bv","J");
      } else {
         // With no s_nr4bv selected, s_u4bv is cleared, which lifts its restriction in
         // filterNr4bv.
         dForm.set("s_u4bv","");
      }
   }

   /**
    * Rebuilds the 4bv listbox (r1101) from the other selections and checks the current s_nr4bv
    * against it, clearing or auto-setting the field as needed.
    */
   private void filterNr4bv(DynaValidatorForm dForm,String jahr,String land,UserObject userObject,ListboxBean listboxBean)
      throws Exception {
      // Bestimme Listbox Nr. 4. BImSchV
      String sNrivu=BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu"));
      String sNr4bv=BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));
      String sNrprtr=BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr"));
      String sU4bv=BasicFunktionBean.changeStringNull((String)dForm.get("s_u4bv"));

      // Reference restriction for r1104 by year, land and user, added to the join so that only
      // combinations valid for this context count.
      String whereR1104=SQLBerechtigungBean.whereReferenzDefaultListbox("","r1104",jahr,land,userObject);
      // "1=1" is a neutral condition, so the combined WHERE stays valid when a selection is empty.
      String where="1=1";
      String wNrivu="1=1";
      String wNrprtr="1=1";
      // Each non-empty selection in the other two listboxes becomes a condition on the r1104
      // combination table.
      if (BasicFunktionBean.isNotEmpty(sNrivu)) wNrivu="r1104.nrivu = '"+SQLBasicFunktionBean.maskInstrSQL(sNrivu)+"'";
      if (BasicFunktionBean.isNotEmpty(sNrprtr)) wNrprtr="r1104.nrprtr = '"+SQLBasicFunktionBean.maskInstrSQL(sNrprtr)+"'";

      // s_u4bv "N" allows only key 9999.9, any other non-empty value excludes it, and an empty
      // value leaves the list unrestricted.
      if ("N".equals(sU4bv)) where="r1101.schl='9999.9'";
      else if (BasicFunktionBean.isNotEmpty(sU4bv)) where="NOT r1101.schl='9999.9'";

      List<LabelValueBean> list=null;
      // Without IVU or PRTR selections only the s_u4bv condition is applied and no join is needed.
      if (BasicFunktionBean.isEmpty(sNrivu) && BasicFunktionBean.isEmpty(sNrprtr)) {
         list=listboxBean.getR1101Options(userObject,jahr,land,null,where);
      } else {
         // Otherwise r1101 is outer-joined to r1104 on the 4bv key, and the keys are narrowed to
         // combinations matching the chosen IVU and PRTR values.
         list=listboxBean.getR1101Options(userObject,jahr,land," LEFT OUTER JOIN r1104 ON "+SQLBerechtigungBean.whereReferenzDefaultListbox("r1101.schl = r1104.nr4bv","r1104",jahr,land,userObject)+" AND "+whereR1104,where+" AND "+wNrivu+" AND "+wNrprtr);
      }

      // A current selection must appear in the new list; a null selection can instead be filled
      // automatically.
      if (sNr4bv!=null) {
         boolean elementFound=false;
         for (LabelValueBean item : list) {
            if (sNr4bv.equals(item.getValue())) {
               elementFound=true;
               break;
            }
         }

         // If the selection is not among the options, an entry with the old value and a null value
         // is put at the top of the list object returned by the listbox bean, and the field is
         // cleared, so the invalid value is shown but not saved.
         if (!elementFound) {
            // For example, a selection "1.2" missing from the list shows "1.2 - Ungültiger Wert
            // für das aktuelle Berichtsjahr" at the top.
            list.add(0,new LabelValueBean(sNr4bv+" - "+"Ung\u00fcltiger Wert f\u00fcr das aktuelle Berichtsjahr",null));
            dForm.set("s_nr4bv",null);
         }
      } else if (list.size()==2) {
         // Falls nur ein Eintrag in der Listbox ist, wird der Wert automatisch gesetzt
         dForm.set("s_nr4bv",list.get(1).getValue());
      }
   }

   /**
    * Rebuilds the IVU listbox (r1102) from the 4bv and PRTR selections and checks or auto-sets
    * s_nrivu in the same way as filterNr4bv.
    */
   private void filterNrivu(DynaValidatorForm dForm,String jahr,String land,UserObject userObject,ListboxBean listboxBean)
      throws Exception {
      // Bestimme Listbox Nr. IVU
      String sNrivu=BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu"));
      String sNr4bv=BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));
      String sNrprtr=BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr"));

      // The same r1104 reference restriction as in filterNr4bv.
      String whereR1104=SQLBerechtigungBean.whereReferenzDefaultListbox("","r1104",jahr,land,userObject);
      String wNr4bv="1=1";
      String wNrprtr="1=1";

      if (BasicFunktionBean.isNotEmpty(sNr4bv)) wNr4bv="r1104.nr4bv = '"+SQLBasicFunktionBean.maskInstrSQL(sNr4bv)+"'";
      if (BasicFunktionBean.isNotEmpty(sNrprtr)) wNrprtr="r1104.nrprtr = '"+SQLBasicFunktionBean.maskInstrSQL(sNrprtr)+"'";

      List<LabelValueBean> list=null;

      // With neither 4bv nor PRTR selected, the unfiltered R1102 options are used.
      if (BasicFunktionBean.isEmpty(sNrprtr) && BasicFunktionBean.isEmpty(sNr4bv)) {
         list=listboxBean.getR1102Options(userObject,jahr,land);
      } else {
         // Otherwise only IVU keys that r1104 pairs with the chosen 4bv and PRTR values remain.
         list=listboxBean.getR1102Options(userObject,jahr,land," LEFT OUTER JOIN r1104 ON "+SQLBerechtigungBean.whereReferenzDefaultListbox("r1102.schl = r1104.nrivu","r1104",jahr,land,userObject)+" AND "+whereR1104,wNr4bv+" AND "+wNrprtr);
      }

      // The current IVU selection is checked only if one exists.
      if (sNrivu!=null) {
         boolean elementFound=false;
         for (LabelValueBean item : list) {
            if (sNrivu.equals(item.getValue())) {
               elementFound=true;
               break;
            }
         }

         if (!elementFound) {
            String text="";
            // isItemInList separates a key missing from r1102 for this year from a key that exists
            // but does not fit the chosen 4bv/PRTR combination, so the user sees which of the two
            // applies.
            if (!listboxBean.isItemInList("r1102",sNrivu,jahr,land,userObject)) {
               text=sNrivu+" - "+"Ung\u00fcltiger Wert f\u00fcr das aktuelle Berichtsjahr";
            } else {
               text=sNrivu+" - "+"Ung\u00fcltige Kombination (Nr. PRTR/Nr. IVU zu Nr. 4. BImSchV) f\u00fcr das aktuelle Berichtsjahr";
            }
            // The explanatory label goes to the top with a null value and the field is cleared, as
            // in filterNr4bv.
            list.add(0,new LabelValueBean(text,null));
            dForm.set("s_nrivu",null);
         }
      } else if (list.size()==2) {
         // When the list holds exactly two items and nothing is selected, the item at index 1 is
         // selected automatically.
         dForm.set("s_nrivu",list.get(1).getValue());
      }
   }

   /**
    * Rebuilds the PRTR listbox (r1103) from the IVU and 4bv selections and checks or auto-sets
    * s_nrprtr in the same way as the other two filters.
    */
   private void filterNrprtr(DynaValidatorForm dForm,String jahr,String land,UserObject userObject,ListboxBean listboxBean)
      throws Exception {
      // Bestimme Listbox Nr. PRTR
      String sNrivu=BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu"));
      String sNr4bv=BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));
      String sNrprtr=BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr"));

      // The same r1104 reference restriction as in the other filters.
      String whereR1104=SQLBerechtigungBean.whereReferenzDefaultListbox("","r1104",jahr,land,userObject);
      String wNr4bv="1=1";
      String wNrivu="1=1";

      if (BasicFunktionBean.isNotEmpty(sNrivu)) wNrivu="r1104.nrivu = '"+SQLBasicFunktionBean.maskInstrSQL(sNrivu)+"'";
      if (BasicFunktionBean.isNotEmpty(sNr4bv)) wNr4bv="r1104.nr4bv = '"+SQLBasicFunktionBean.maskInstrSQL(sNr4bv)+"'";

      List<LabelValueBean> list=null;

      // With neither IVU nor 4bv selected, the unfiltered R1103 options are used.
      if (BasicFunktionBean.isEmpty(sNrivu) && BasicFunktionBean.isEmpty(sNr4bv)) {
         list=listboxBean.getR1103Options(userObject,jahr,land);
      } else {
         // Otherwise only PRTR keys that r1104 pairs with the chosen IVU and 4bv values remain.
         list=listboxBean.getR1103Options(userObject,jahr,land," LEFT OUTER JOIN r1104 ON "+SQLBerechtigungBean.whereReferenzDefaultListbox("r1103.schl = r1104.nrprtr","r1104",jahr,land,userObject)+" AND "+whereR1104,wNrivu+" AND "+wNr4bv);
      }

      if (sNrprtr!=null) {
         boolean elementFound=false;
         for (LabelValueBean item : list) {
            if (sNrprtr.equals(item.getValue())) {
               elementFound=true;
               break;
            }
         }

         if (!elementFound) {
            String text="";
            // As for IVU, an unknown key and a valid key in the wrong combination get different
            // labels.
            if (!listboxBean.isItemInList("r1103",sNrprtr,jahr,land,userObject)) {
               text=sNrprtr+" - "+"Ung\u00fcltiger Wert f\u00fcr das aktuelle Berichtsjahr";
            } else {
               text=sNrprtr+" - "+"Ung\u00fcltige Kombination (Nr. PRTR/Nr. IVU zu Nr. 4. BImSchV) f\u00fcr das aktuelle Berichtsjahr";
            }
            // The label is put at the top with a null value and s_nrprtr is cleared, so an invalid
            // value is not saved.
            list.add(0,new LabelValueBean(text,null));
            dForm.set("s_nrprtr",null);
         }
      } else if (list.size()==2) {
         // With exactly two list items and no selection, the item at index 1 becomes the PRTR
         // selection.
         dForm.set("s_nrprtr",list.get(1).getValue());
      }
   }

}
