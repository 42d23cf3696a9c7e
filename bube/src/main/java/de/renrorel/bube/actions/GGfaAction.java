/*
 * Struts dispatch action for the GFA module. execute validates the session, the login and the role
 * for the requested method, then hands over to public methods of the same name that search, list,
 * page, sort, select in bulk, create, load, edit, check, export and hand over records. Shared
 * state lives in the HTTP session: the GGfaListBean with the loaded list and sort, the
 * GGfaSuchObject with the criteria and year, the project and desktop objects, and the session
 * primary key. Typical order: start, then search or loadList, then loadEntry, then saveEntry or
 * showEntry, which end in loadListResearch or loadEntry again.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GGfaListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.GGfaSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.object.GGfaListObject;
import de.renrorel.bube.object.GGfaObject;
import java.util.HashSet;
import java.util.Set;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.GBrennPojo;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.report.GFAReport;
import de.renrorel.bube.util.SQLBerechtigungBean;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import org.apache.struts.action.ActionMessage;
import org.hibernate.Hibernate;
import org.jdom.Document;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.commons.util.FunktionBean;
import java.util.Vector;
import java.util.ArrayList;
import java.util.UUID;

/*
 * <p>Title: G_GFA </p>
 * <p>Description: Action-Klasse für das Modul G_GFA </p>  
 * <p>tabelle / maske: g_gfa</p>
 *
 */
public class GGfaAction extends BasicDispatchAction {
  
  //	Variable fuer Rollen Objekt Namen, Parameter fuer Initialisierung und Zugriff
  private static final String ROLEOBJECTNAME = "g_gfa";
  /**
   * Method run when the request names none; it is also passed as the default method to every
   * checkParameterRoleValues call.
   */
  private static final String DEFAULTPARAMETER = "start";
  /**
   * Only names in this array pass isCorrectParameter in execute and reach the base class dispatch.
   * Any other name, even one with a public method below, is sent to global_error_wrongparameter by
   * execute.
   */
  private static final String[] PARAMETERS = {"start", "search", "loadList", "loadEntry", "saveEntry",
                                              "showEntry", "navigate", "sort", "select"};
  /**
   * Method names handed to checkParameterRoleValues together with PARAMETERS_RW. The base class
   * helper decides from both lists and the role object g_gfa whether the user may call a method,
   * so adding a method means adding it to the right list here.
   */
  private static final String[] PARAMETERS_RO = {"start", "search", "loadList", "loadListResearch", "loadEntry", "showEntry", "navigate", "sort", "select"};
  /**
   * Methods that change data. They appear in the role check together with the read-only list, so a
   * method added here needs write rights for g_gfa to be allowed.
   */
  private static final String[] PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry"};
  /**
   * Sort column passed as text to loadListe and reloadListe, always together with direction ASC,
   * whenever no stored sort is used. loadListResearch falls back to it only when the list bean
   * holds no column.
   */
  private static final String DEFAULTSORTCOLS = "3";
  /**
   * Public name of the request attribute that asks the entry page to scroll to the fuel table.
   * loadEntry reads the attribute under the same literal text, so both must stay equal.
   */
  public static final String PARAM_JUMP_TO_GBRENN_TABLE =
      "jumpToGBrennTable";
  private static final String XSLFILE = "GFA_report_de.xsl";
  
  /**
   * Fallback label for key values that have no text for the report year. getWaendtxtString and
   * getErmString build the same text inline, with char 252 for the umlaut.
   */
  public static final String UNGUELTIGER_WERT = "Ungültiger Wert für das aktuelle Berichtsjahr";
  
  /**
   * Execute der GFA_Action
   * hier erfolgt die Editier- und Rechteüberprüfung der Session
   * 
   * @param mapping Enthält "mappings" welche über "action forwards" ermöglicht den nachfolgenden Screen oder Action der folgt zu bestimmen 
   * @param form Bean welches die Eingabe Formulare wiederspiegelt
   * @param request Client Request Objekt 
   * @param response server response object
   */
  public ActionForward execute(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response)
      throws Exception {

  // Every public action method starts with the same debug trace of its four arguments, which helps
  // follow nested calls such as saveEntry into loadEntry.
  log.debug("Methodenbeginn");
  log.debug("Methodenparameter -> mapping: "+ mapping);
  log.debug("Methodenparameter -> form: "+ form);
  log.debug("Methodenparameter -> request: "+ request);
  log.debug("Methodenparameter -> response: "+ response);
  
    // Any exception from the checks or from the dispatched method ends on the internal error page
    // instead of reaching the servlet container.
    try {

      //	Session ueberpruefen
      HttpSession session = getValidSession(request);
      // Set before any check, so the attribute is present on every forward from this request,
      // including the error and logoff pages.
      request.setAttribute("modul", "gfa");
      
      //	parameter ermitteln
      String parameter = getMethod(request);
      
      //	Ueberpruefungen
      if (!checkSecuritySessionValues(request,
                                      Constants.
                                      CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
                                      Constants.
                                      CONFIG_CECKSECURITYSESSION_HEADERVALUES,
                                      Constants.
                                      CONFIG_CECKSECURITYSESSION_SESSIONCODE)) { //	Werte in der Session sind nicht mehr gleich
        
        // Reached when the security values stored in the session (remote address, header values
        // and session code, as selected by the Constants flags) no longer match the request; the
        // user is logged off.
        log.info("Session " + session.getId() +
                 " beinhaltet ungueltige Informationen");
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      // The order of checks matters: session security first, then login, then the method role.
      // Each failure returns at once, so the role check never runs for a user who is not logged
      // in.
      if (!checkDefaultLogonValues(request)) { //	Benutzer ist nicht eingeloggt bzw. hat keine Rechte
        
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " +
                 session.getId());
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      // The role check for the requested method uses both method lists; the last argument is false
      // here, while loadEntry, saveEntry and showEntry repeat the check themselves with true.
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
                                    ROLEOBJECTNAME, parameter,
                                    DEFAULTPARAMETER, false)) { //	keine Rolle
         log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }

      
      //  NavigationLeistenObjekt setzen
      setNavTreeNode(request, form, true);
      
      // A primary key in the request sets the GFA project values from that record before the
      // project checks below run, so those checks see the record that is about to be opened.
      if (BasicFunktionBean.isNotEmpty(getPrimaryKey(request))) { //	Projektobjekte setzen, jahr
         setProjectValues("GFA", getPrimaryKey(request), getUserObject(request), request);
      }
      
      //	Ueberpruefungen in Bezug auf das Projekt
      if (BasicFunktionBean.isNotEmpty(parameter) &&
          BasicFunktionBean.valuesEqual(new String[]{"loadEntry", "saveEntry",
                                        "showEntry"}, parameter)) {
        // Only loadEntry, saveEntry and showEntry need project data; list, search and paging
        // methods pass without it. Without project data the user goes to the start page of the
        // user group.
        if (!checkDefaultProjectValues(request, "GFA")) { 
          log.info("Keine Projektdaten in Session " + session.getId() +
                   " vorhanden");
          return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
        }
        // Stored GFA project IDs of level 1 are removed before the level 0 check, so only the
        // record level remains for the entry methods.
        deleteProjectIDLevelValues(request, "GFA", 1);
        
        // Level 0 project values must exist for the entry methods; otherwise the request is
        // refused as a wrong project ID.
        if (!checkDefaultProjectLevelValues(request, "GFA", 0)) { 
          log.info("Keine Projektdaten vorhanden");
          return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
        }
        
      }

      //	Methode pruefen
      if (BasicFunktionBean.isEmpty(parameter)) { //	Methode leer
        // An empty method name shows the search form at once, without the PARAMETERS check below.
        return start(mapping, form, request, response);
      }
      
      //	Methode pruefen
      if (BasicFunktionBean.isEmpty(parameter)) { //	Methode leer
        parameter = DEFAULTPARAMETER;
      }
      
      // Hands over to the base class dispatch, which calls the method named by the parameter; the
      // dispatched method then repeats its own role check.
      if (isCorrectParameter(PARAMETERS, parameter)) { //	Methode gefunden 
        return super.execute(mapping, form, request, response);
      } else { //	Methode konnte nicht gefunden werden
        log.info("Die angegebene Methode (" + parameter +
                 ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
      }

    } catch (Exception ex) {
      // getExceptionString gives the full exception text for the log; the user only sees the
      // generic error page.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }

  }

  /**
   * Liefert den Inputscreen für "suche".
   *
   * @param mapping Enthält "mappings" welche über "action forwards" ermöglicht den nachfolgenden Screen oder Action der folgt zu bestimmen
   * @param form Bean welches die Eingabe Formulare wiederspiegelt
   * @param request Client Request Objekt
   * @param response server response object
   */
  public ActionForward start(ActionMapping mapping, ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response) throws Exception {
  log.debug("Methodenbeginn");
  log.debug("Methodenparameter -> mapping: "+mapping);
  log.debug("Methodenparameter -> form: "+form);
  log.debug("Methodenparameter -> request: "+request);
  log.debug("Methodenparameter -> response: "+response);

    // Shows the search form. The role check is repeated here because start is also called directly
    // from other methods after errors, cancel or unknown buttons, not only through execute.
    try {
        //	Methode
        final String METHOD = DEFAULTPARAMETER;
        
        // The method name is fixed to start here, so callers with fewer rights than the calling
        // method still get this check.
        if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "start", DEFAULTPARAMETER, false)) { //	keine Rolle
             log.info("Kein Zugriff auf Methode (start) erlaubt");
             return toPage(mapping, form, request, true, true, "global_error_noaccess");
        } 
         
        //  NavigationLeistenObjekt setzen
        setNavTreeNode(request, form, false);        

        // Temporary session values are cleared before the page is built, so leftovers from an
        // earlier entry or list flow do not reach the fresh search form.
        clearTempSessionValues(request);
        
        // Seite wird komplett neu geladen
        pageDo(mapping, request, true, false);

        FormValue formValue = null;
        // The listbox bean comes from the session; reset empties its option lists so the following
        // calls rebuild them for the current year.
        ListboxBean listboxBean = getListboxBean(request);
        listboxBean.reset();
        // Defaults are set first; formSucheSession then overwrites them from the stored search
        // object when one exists, so a returning user sees the last criteria instead of empty
        // fields.
        setInitSucheFormFields(form, request);
        formSucheSession(form, request);
        // The view name list_form_suche selects the search part of the page; the page right for
        // g_gfa decides whether fields can be edited.
        formValue = new FormValue("list_form_suche", seitenRecht(request, "g_gfa", false));

        return toInputPage(mapping, form, request, true, false, false, formValue);
     
    } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }


  /**
   * Liefert den Outputscreen für "suche".
   *
   * @param mapping Enthält "mappings" welche über "action forwards" ermöglicht den nachfolgenden Screen oder Action der folgt zu bestimmen
   * @param form Bean welches die Eingabe Formulare wiederspiegelt
   * @param request Client Request Objekt
   * @param response server response object
   */
  public ActionForward search(ActionMapping mapping, ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response) throws Exception {
    
    // Handles the buttons of the search form: search, reset and filter. Any other or missing
    // button falls back to start.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: "+ mapping);
    log.debug("Methodenparameter -> form: "+ form);
    log.debug("Methodenparameter -> request: "+ request);
    log.debug("Methodenparameter -> response: "+ response);
    
    try {
      // The button texts are compared with message texts, so the same key must be used in the JSP
      // and here; a null resource bundle skips all button handling.
      MessageResources messages = this.getResources(request);
      //	Methode
      final String METHOD = "search";
      
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "search", DEFAULTPARAMETER, false)) { //	keine Rolle
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // NavigationLeistenObjekt setzen
      setNavTreeNode(request, form, false);
      
      //  Objekte
      FormValue formValue = null;
      // The form must be a GGfaForm; the cast fails otherwise and the outer catch shows the
      // internal error page.
      GGfaForm dForm = (GGfaForm)form;
      ListboxBean listboxBean = getListboxBean(request);
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      DesktopObject desktopObject = getDesktopObject(request);
      GGfaListBean listBean = getGGfaListBean(request);
      
      //  Variablen
      ActionMessages errors = new ActionMessages();
      // Normal button text of the submit; jsAction below holds the text set by script buttons,
      // which can replace it.
      String action = getButton(form);
      String jsAction = getJSButton(form);
      
      // Cancel leaves the search and forwards to the cancel mapping.
      if (isCancelled(request)) { //	Cancel-Button pruefen
        deleteCancelButton(request);
        return toPage(mapping, form, request, true, true, "cancel");
      }
     
      
 // On default form errors the request goes back through start, which reloads the stored criteria
 // into the form.
 errors = checkDefaultErrors(request, form, false, true, false, "1.0");
      
      if (!errors.isEmpty()) { // einfache Pruefungen
        saveErrors(request, errors);
        return start(mapping, form, request, response);
      }
      
      
      // A script button counts as the action only if its text equals the filter button text; the
      // script button value is cleared so it does not fire again on the next submit.
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) { //	JS-Buttons
        if (jsAction.equals(messages.getMessage("button.filter"))) {
        	action = jsAction;
        }
        deleteJSButton(form);
      }
      
      if (BasicFunktionBean.isNotEmpty(action) && messages != null) { //	Buttons pruefen
        // Search button: validate, store criteria, load the list, align project and desktop with
        // the searched year, then show the list.
        if (action.equals(messages.getMessage("button.search"))) { //	Suchen-Button
          
          
          
        // checkErrorSearch adds no messages in its current form, so this check passes and the flow
        // continues with storing the criteria.
        errors = checkErrorSearch(request, form);

          if (!errors.isEmpty()) { // einfache Pruefungen
            saveErrors(request, errors);
            // On errors the search form is shown again with the entered values, not reset as start
            // would do.
            formValue = new FormValue("list_form_suche", seitenRecht(request, "g_gfa", false));
            return toInputPage(mapping, form, request, true, false, false, formValue);
          }

          // Ausgabesuchdaten speichern
          setInitListFields(form, request);
          // Replaces the session search object with a new one built from the form, so the
          // getGGfaSuchObject call below already returns the new criteria.
          saveSucheSession(form, request);
          
          // The page length is reset before loading, so a new search starts on the normal page
          // size even after the user chose to show all rows.
          listBean.resetLength();
          try {
            // Loads the list with default sort column and ascending direction, discarding any sort
            // the user chose before.
            listBean.loadListe(getGGfaSuchObject(request),DEFAULTSORTCOLS,"ASC", userObject);
            
          } catch (Exception ex) {
            log.info(
                "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
                ex + ")");
            // Load failures are logged at info level and shown on the load_error page rather than
            // the internal error page.
            return toPage(mapping, form, request, true, true, "load_error");
          }

          // The GFA project follows the searched year, so the following entry methods work in the
          // same year as the list.
          setProjectValues("GFA", BasicFunktionBean.changeStringNull(getGGfaSuchObject(request).getS_jahr()), request);
          
          projectDataObject = getProjectDataObject(request);      
          // The desktop is reloaded only when a project exists and the desktop is missing, belongs
          // to another module, has no year or a different year. Example: project year 2022 and a
          // desktop for GFA 2021 reloads the desktop for 2022; a GFA desktop for 2022 is kept.
          if (projectDataObject != null && (desktopObject == null || 
              BasicFunktionBean.isEmpty(desktopObject.getModul()) ||
              !"GFA".equals(desktopObject.getModul()) ||
              BasicFunktionBean.isEmpty(desktopObject.getJahr()) ||
              !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
            loadDesktop(request, "GFA", projectDataObject.getJahr());
          }

          // The view name list shows the result table instead of the search fields.
          formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
          return toInputPage(mapping, form, request, true, false, false, formValue);

        } else if(action.equals(messages.getMessage("button.reset"))) {
          // Reset fills in the defaults again without reading the stored criteria, unlike start.
          setInitSucheFormFields(form, request);
          formValue = new FormValue("list_form_suche", seitenRecht(request, "g_gfa", false));
          return toInputPage(mapping, form, request, true, false, false, formValue);

        } else if (action.equals(messages.getMessage("button.filter"))) { //	Filtern-Button
          // Filter rebuilds all option lists for the year typed into the search form, so dependent
          // lists follow a year change before the search is run.
          listboxBean.getGGfaJahrOptions(userObject);
          listboxBean.getR0002MultiOptions(userObject, null, false, null, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR1002MultiOptions(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR1003MultiOptions(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR1009Options(userObject,BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR4001Options(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR4001OptionsLText(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR4002Options(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand(), null);
          listboxBean.getR4003MultiOptions(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR4005MultiOptions(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          listboxBean.getR4006MultiOptions(userObject, BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()), userObject.getLand());
          
          formValue = new FormValue("list_form_suche", seitenRecht(request, "g_gfa", false));
          return toInputPage(mapping, form, request, true, false, false, formValue);  
       }
      }

      // Reached when no known button was pressed; the search form is shown again.
      return start(mapping, form, request, response);

    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }

  }


  //	Laden des Listen-Objektes (nicht für sortieren, cancel oder zurück Button)
  public ActionForward loadList(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {

  // Loads the list for the current year with empty criteria, optionally narrowed by a reference
  // key passed in by another action.
  log.debug("Methodenbeginn");
  log.debug("Methodenparameter -> mapping: "+mapping);
  log.debug("Methodenparameter -> form: "+form);
  log.debug("Methodenparameter -> request: "+request);
  log.debug("Methodenparameter -> response: "+response);
  
    try {

        //	Methode
        final String METHOD = "loadList";
        
        // Repeats the role check, because loadList is also called directly by name and not only
        // through execute.
        if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "loadList", DEFAULTPARAMETER, false)) { //	keine Rolle
            log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
            return toPage(mapping, form, request, true, true, "global_error_noaccess");
        } 
        
        // NavigationLeistenObjekt setzen
        setNavTreeNode(request, form, false);
        
        //  Objekt
        FormValue formValue = null;
        // All session objects are read before the load, because the year fallback below uses the
        // project and desktop values as they were before this request.
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        DesktopObject desktopObject = getDesktopObject(request);
        GGfaListBean listBean = getGGfaListBean(request);
        GGfaSuchObject gGfaSuchObject = getGGfaSuchObject(request);

        // Clears the row selection so no checkbox from an earlier list stays ticked.
        setInitListFields(form, request);
        // Unlike loadListResearch, the criteria are reset first, so filters of an earlier search
        // are dropped.
        gGfaSuchObject.reset();
        // Optional request attribute ggfarefkey narrows the list to one reference key; it must
        // hold a Long, or the cast throws and the internal error page is shown.
        Long refkey = (Long)request.getAttribute("ggfarefkey");
        if (refkey != null) {
          gGfaSuchObject.setRefkey(refkey);
        }
        
        // Year fallback: the project year first, then the desktop year if the desktop passes
        // checkRequired, else the previous calendar year. Example: no project, no valid desktop
        // and today in 2024 gives the search year 2023.
        if (projectDataObject != null) {
          gGfaSuchObject.setS_jahr(projectDataObject.getJahr());
        } else if (desktopObject != null && desktopObject.checkRequired()) {
          gGfaSuchObject.setS_jahr(desktopObject.getJahr());
        } else {
          // Vorjahr als Standard-Berichtsjahr
          gGfaSuchObject.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy"))-1));
        }        

        // Page length reset before the load, as in search.
        listBean.resetLength();
        try {
          // The reset criteria object is loaded with default sort; it is the session object, so
          // the following requests use the same criteria.
          listBean.loadListe(gGfaSuchObject, DEFAULTSORTCOLS,"ASC", userObject);
        } catch (Exception ex) {
          log.info(
              "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
              ex + ")");
         return toPage(mapping, form, request, true, true, "load_error");

        }
        
        // The project is set from the search year after loading, so project and list share one
        // year.
        setProjectValues("GFA", BasicFunktionBean.changeStringNull(gGfaSuchObject.getS_jahr()), request);

          projectDataObject = getProjectDataObject(request);      
          // Same desktop rule as in search: reload only when the desktop is missing, not GFA,
          // without year or of another year.
          if (projectDataObject != null && (desktopObject == null || 
              BasicFunktionBean.isEmpty(desktopObject.getModul()) ||
              !"GFA".equals(desktopObject.getModul()) ||
              BasicFunktionBean.isEmpty(desktopObject.getJahr()) ||
              !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
              loadDesktop(request, "GFA", projectDataObject.getJahr());
          }

        // Shows the result list with the page right for g_gfa.
        formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));

        return toInputPage(mapping, form, request, true, false, false, formValue);

    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }

  }
  

  /**
   * Reloads the list with the criteria already stored in the session and keeps the sort column and
   * direction of the list bean. Delete, save, cancel and the bulk actions return here so the user
   * sees the same list again.
   */
  public ActionForward loadListResearch(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request,                                
                                HttpServletResponse response) throws Exception {
  
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: "+mapping);
    log.debug("Methodenparameter -> form: "+form);
    log.debug("Methodenparameter -> request: "+request);
    log.debug("Methodenparameter -> response: "+response);
    
    try {
        
      //	Methode
      final String METHOD = "loadListResearch";
      
      // Role check under the name loadListResearch, which the role lists know even though execute
      // does not dispatch it directly.
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "loadListResearch", DEFAULTPARAMETER, false)) { //	keine Rolle
           log.info("Kein Zugriff auf Methode (loadListResearch) erlaubt");
           return toPage(mapping, form, request, true, true, "global_error_noaccess");
      } 
      
      // NavigationLeistenObjekt setzen
      setNavTreeNode(request, form, false);
      
      //  Objekt
      FormValue formValue = null;
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      DesktopObject desktopObject = getDesktopObject(request);
      GGfaListBean listBean = getGGfaListBean(request);
      GGfaSuchObject gGfaSuchObject = getGGfaSuchObject(request);
      
      // Clears the row selection before the reload, so ticks of deleted or changed rows are gone.
      setInitListFields(form, request);
      
      // The year is filled only when missing; stored criteria with a year are used unchanged.
      if (BasicFunktionBean.isEmpty(gGfaSuchObject.getS_jahr())) {
        
        if (projectDataObject != null) {
          gGfaSuchObject.setS_jahr(projectDataObject.getJahr());
        } else if (desktopObject != null && desktopObject.checkRequired()) {
          gGfaSuchObject.setS_jahr(desktopObject.getJahr());
        } else {
          // Vorjahr als Standard-Berichtsjahr
        gGfaSuchObject.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy"))-1));
          } 
      }
      // Sort state is read from the list bean, so a sort chosen by the user survives this reload.
      String sortColumn = null;
      String sortDirection = "";
      
      // Page length is reset before loading, so the list returns to the normal page size.
      listBean.resetLength();
      
      //      übernahme Sortierungsspalte
      sortColumn = listBean.getSortierSpalte();
      // Example: no stored column gives DEFAULTSORTCOLS, that is column 3.
      if(BasicFunktionBean.isEmpty(sortColumn)){
        sortColumn = DEFAULTSORTCOLS;
      }
      
//      übernahme Sortierungsrichtung
      sortDirection = listBean.getSortierRichtg();
      // Example: no stored direction gives ASC.
      if(BasicFunktionBean.isEmpty(sortDirection)){
        sortDirection = "ASC";
      }
      
      try {
        // Loads with the stored or default sort and the session criteria.
        listBean.loadListe(gGfaSuchObject, sortColumn,sortDirection, userObject);
      } catch (Exception ex) {
        log.info(
            "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
            ex + ")");
       return toPage(mapping, form, request, true, true, "load_error");

      }
      
      // Project year set from the search year, as in the other list loads.
      setProjectValues("GFA", BasicFunktionBean.changeStringNull(gGfaSuchObject.getS_jahr()), request);
        projectDataObject = getProjectDataObject(request);      
        // Same desktop reload rule as search and loadList.
        if (projectDataObject != null && (desktopObject == null || 
            BasicFunktionBean.isEmpty(desktopObject.getModul()) ||
            !"GFA".equals(desktopObject.getModul()) ||
            BasicFunktionBean.isEmpty(desktopObject.getJahr()) ||
            !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
          loadDesktop(request, "GFA", projectDataObject.getJahr());
        }
      // Shows the list view with the page right for g_gfa.
      formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));

      return toInputPage(mapping, form, request, true, false, false, formValue);
      
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  
  }




	/**
	 * Auswahl von Datensätzen aus Listen
	 * 
	 * @param mapping struts-mapping
	 * @param form geerbtes Struts-Form
	 * @param request request Http-Request-Objekt
	 * @param response response Http-Response-Objekt
	 * @exception Exception
	 * @return ActionForward
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		// Handles the buttons of the result list, which act on the ticked rows in c_wahl: select
		// all, unselect, delete, desktop, check, export, reminder mail, takeover and status
		// change.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
				// MessageResources
				MessageResources messages = getResources(request);
				// Method name used for the role check and the log messages below.
				String METHOD = "select";
				// Methodenzugriffsrechte pruefen
				if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					return (toPage(mapping, form, request , true , true ,"global_error_noaccess"));
				} // if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {

				// Objekte erzeugen
				setNavTreeNode(request, form, false);
				// FormValue is set per branch, as each branch returns its own view.
				FormValue formValue = null;
				GGfaForm dForm = (GGfaForm)form;

				UserObject userObject = getUserObject(request);
				ProjectDataObject projectDataObject = getProjectDataObject(request);
				DesktopObject desktopObject = getDesktopObject(request);
				// The rights bean decides per record whether the user may send reminders or change
				// the edit status.
				RechteBean rechteBean = getRechteBean(request);
				

				GGfaListBean listBean = getGGfaListBean(request);
				GGfaSuchObject suchObject = getGGfaSuchObject(request);
				// One entry bean serves loading, deleting and status changes for all rows of this
				// request.
				GGfaBean bean = new GGfaBean();

				// Mail settings such as sender, SMTP host and offline mode come from the XML
				// configuration.
				XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
				MailBean mailBean = new MailBean();

				// Errors collected by checkErrorDelete are stored here before being saved in the
				// request.
				ActionMessages errors = new ActionMessages();
				// Button und JavaScript-Button auslesen
				String action = getButton(form);
				String jsAction = getJSButton(form);
				// wahl holds the ticked intkeys as text; wahlLong their numeric form with the same
				// length and index.
				String[] wahl = null;
				Long[] wahlLong = null;
				String[] empfaenger = null;
				String[] empfaengerCC = null;
				String eMailHeader = null;
				String eMailBody = null;
				
			// Cancel returns to the search form via start, not to the list as in the entry
			// methods.
			if (isCancelled(request)){
				deleteCancelButton(request);
				return (start(mapping, form, request, response));
			} else {

				// Listen-Objekt neu laden
				try {
					// The list is reloaded before any button is evaluated, so select all, desktop
					// and the other branches work on the current rows of listBean.getListe().
					listBean.reloadListe(getGGfaSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
				} catch (Exception e) {
					log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
					return (toPage(mapping, form, request, true, true, "load_error"));
				} // catch (Exception e) {

				// JavaScript-Button loeschen
				if ( (BasicFunktionBean.isNotEmpty(jsAction)) && (messages != null) ){
					// The script button is only cleared here; select does not evaluate any script
					// button text.
					deleteJSButton(form);
				} // if ( (BasicFunktionBean.isNotEmpty(jsAction)) && (messages != null) ){

	            // Button auswerten
				if ( (BasicFunktionBean.isNotEmpty(action)) && (messages != null) ){
					
					// Auswahl markieren
					if (action.equals(messages.getMessage("button.selectAll"))) {
						// set c_wahl
						if (listBean.getListe() != null) {
					        // wahl gets one slot per list row; null rows leave null slots.
					        // Example: intkeys 11, null, 13 give the array 11, null, 13 as text.
					        wahl = new String[listBean.getListe().length];
							for (int i = 0; i < listBean.getListe().length; i++) {
				        		if (listBean.getListe()[i] != null) {
				        			wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
				        		} // if (listBean.getListe()[i] != null) {
							} // for (int i = 0; i < listBean.getListe().length; i++) {
							if (wahl != null) {
								dForm.setC_wahl(wahl);
							} // if (wahl != null) {
						} // if (listBean.getListe() != null) {

						// Rückgabe
						formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
						// Shows the list again with every row ticked.
						return (toInputPage(mapping, form, request, false, false, false, formValue));

					// Auswahl auf den Startwert zurücksetzen
					}else if (action.equals(messages.getMessage("button.unselectAll"))) {
						// c_wahl reset
						dForm.setC_wahl(null);

						// Rückgabe
						formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
						// Shows the list with no row ticked.
						return (toInputPage(mapping, form, request, false, false, false, formValue));

					// Löschen und löschen mit Haken
					} else if (action.equals(messages.getMessage("button.delete"))) {
						// Rechte prüfen
						if (!checkParameterRoleValues(request, "g_gfa", "select", new String[] { "RW" }, false)
								|| userObject.getBenutzgr() == null || (9 == userObject.getBenutzgr().intValue()) 
								|| (10 == userObject.getBenutzgr().intValue())) {
							// Delete is refused when the user lacks RW for g_gfa and select, has
							// no user group, or belongs to user group 9 or 10.
							log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
							return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
						} // if (!checkParameterRoleValues(request, "g_gfa", "select", new String[] { "RW" }, false) ...

						// Daten Pruefen
						errors  = checkErrorDelete(request, form);
						// checkErrorDelete stops at the first ticked record whose edit status the
						// user may not write; then nothing at all is deleted.
						if (!errors.isEmpty()) {
							saveErrors(request, errors);
							formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
							return (toInputPage(mapping, form, request, true, false, false, formValue));
						} // if (!errors.isEmpty()) {

						// Löschen
						try {
							// Converts the ticks to Long before deleting; entries that are empty
							// or not numeric leave null at their index in wahlLong.
							wahl = dForm.getC_wahl();
							if (wahl != null) {
				        		// changeStringArrayToLongArray
								wahlLong = new Long[wahl.length];
								for (int i = 0; i < wahl.length; i++) { 
					        		// Only numeric entries are converted and compared with the
					        		// open project; deleteEintraege receives the full array
					        		// including any null slots.
					        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
										wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
										// Prueft, ob Eintrag das aktuelle Projekt ist und setzt die Projektwerte zurueck
										if ( (projectDataObject != null) 
												&& (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) 
												&& (BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())).equals(
														BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i])))) ) {
											// If the record open as project level 0 is among the
											// deleted ones, the project values in the session are
											// cleared so later requests do not refer to a removed
											// record.
											clearProjectSessionValues(request);
										} // if ( (projectDataObject != null) && (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID()))
					        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
								} // for (int i = 0; i < wahl.length; i++) { 
								// All converted ids are deleted in one call with the user's
								// context.
								bean.deleteEintraege(wahlLong, userObject);
							} // if (wahl != null) {
						} catch (Exception e) {
							log.info("Beim L\u00f6schen des Eintrag-Objektes mit der id (" + dForm.getC_wahl() + ") ist ein Fehler aufgetreten (" + e + ")");

							// The configuration flag decides whether the exception text is passed
							// into the status message or only a generic text is shown.
							if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE == false) {
								setStatusError(request, "status.delete.error");
							} else {
								setStatusError(request, "status.delete.error", e);
							}

							// After a failed delete the list is shown without reloading, keeping
							// the ticks so the user can retry.
							formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
							return (toInputPage(mapping, form, request, true, false, false, formValue));
						} // catch (Exception e) {

						// Statusmeldungen setzen
						setStatusCorrect(request, "status.delete.correct");

						// Rückgabe
						return (loadListResearch(mapping, form, request, response));

					// To Desktop
					} else if (action.equals(messages.getMessage("button.toDesktop"))) {
						// Desktop: every ticked record is mapped to its reference key, and all
						// records that share such a key are put on the desktop.
						try {
							wahl = dForm.getC_wahl();
							if (wahl != null) {
				        		// changeStringArrayToLongArray
								wahlLong = new Long[wahl.length];
								for (int i = 0; i < wahl.length; i++) { 
					        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
										wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
					        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
								} // for (int i = 0; i < wahl.length; i++) { 

								if (wahlLong != null) {
									// The list reloaded at the start of select is used to find the
									// reference key of each ticked intkey.
									GGfaListObject[] liste = listBean.getListe();
									
									// HashSets drop duplicates. Example: ticked rows 5 and 7 both
									// have refkey 40, and refkey 40 covers records 5, 7 and 9, so
									// the set of refkeys is {40} and the desktop gets 5, 7 and 9.
									Set<Long> refkeySet = new HashSet<Long>();
									for (int i=0; i < wahlLong.length; i++) {
										Long intkey = wahlLong[i];
										if (intkey != null) {
											for (int j=0; j < liste.length; j++) {
												GGfaListObject object = liste[j];
												// Rows are matched by intkey with equals; the inner
												// loop stops at the first matching row.
												if (intkey.equals(object.getIntkey())) {
													Long refkey = object.getRefkey();
													if (refkey != null) {
														refkeySet.add(refkey);
													}
													break;
												}
											}
										}
									}
									
									// Loads every record of one reference key; their intkeys, not
									// only the ticked ones, go to the desktop.
									GGfaBean ggfaBean = new GGfaBean();
									Set<Long> gfaidSet = new HashSet<Long>();
									for (Long refkey : refkeySet) {
										GGfaObject[] ggfaObjects = ggfaBean.loadSArbRefEintraege(refkey, userObject);
										for (GGfaObject ggfaObject : ggfaObjects) {
											gfaidSet.add(ggfaObject.getIntkey());
										}
									}
									// The set is turned into an array in no defined order.
									Long[] gfaids = gfaidSet.toArray(new Long[gfaidSet.size()]);
									
									// The desktop is filled for the year of the search object, not
									// for the project year.
									addDesktopLevel0ID(request, "GFA", suchObject.getS_jahr(), gfaids);
								}

							} // if (wahl != null) {
						} catch (Exception e) {
							// A failure keeps the list as it is; no status message is set in this
							// branch.
							log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getC_wahl() + ") ist ein Fehler aufgetreten (" + e + ")");
							formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
							return (toInputPage(mapping, form, request, true, false, false, formValue));
						} // catch (Exception e) {

						// Rückgabe
						return (loadListResearch(mapping, form, request, response));

					// Prüfen
					} else if (action.equals(messages.getMessage("button.check"))) {
						// Check: the ticked ids are stored for the check page and the request
						// forwards there.
						wahl = dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {

						// The year comes from the project, or from the desktop when no project
						// exists; when neither exists nothing is stored, yet the forward below
						// still happens.
						if (wahlLong != null) {
				        	// Jahr aus Projekt oder Desktop verwenden
				        	if (projectDataObject != null) {
				        		// The ids are stored under the GFA module for the check page to
				        		// read.
				        		setListAuswahlValues("GFA", projectDataObject.getJahr(), wahlLong, request);
				        	} else if (desktopObject != null) {
				        		setListAuswahlValues("GFA", desktopObject.getJahr(), wahlLong, request);
				        	} // if (projectDataObject != null) {
						} // if (wahlLong != null) {
						
						// Rückgabe
						return (toPage(mapping, form, request , true , true ,"success_pruefgfa"));

					// Exportieren
					} else if (action.equals(messages.getMessage("button.export"))) {
						// Export: same preparation as the check button, with a forward to the
						// export page instead.
						wahl = dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {

						// Same year rule as for the check button: project year first, then desktop
						// year.
						if (wahlLong != null) {
				        	// Jahr aus Projekt oder Desktop verwenden
				        	if (projectDataObject != null) {
				        		setListAuswahlValues("GFA", projectDataObject.getJahr(), wahlLong, request);
				        	} else if (desktopObject != null) {
				        		setListAuswahlValues("GFA", desktopObject.getJahr(), wahlLong, request);
				        	} // if (projectDataObject != null) {
						} // if (wahlLong != null) {

						// Rückgabe
						return (toPage(mapping, form, request , true , true , "success_exportgfa"));
						
					// Erinnerung Abgabe
					} else if (action.equals(messages.getMessage("ggfa.list.button.erinnerungabgabe"))) {
						// Reminder mail to each ticked record that the user may act on; successes
						// and skipped records are counted for the status message.
						wahl = dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {
						// Keine Auswahl: nichts zu verarbeiten
						if (wahlLong == null) {
							// An empty array makes the loop below do nothing, so the status then
							// reports zero for both counters.
							wahlLong = new Long[0];
						}

				        int successCount = 0;
				        int failureCount = 0;
				        
				        for (Long intkey : wahlLong) {
							// Each record is loaded on its own; a record the user may not read
							// makes loadEintrag throw, which ends on the internal error page.
							GGfaObject gGfaObject = bean.loadEintrag(intkey, userObject);
				            // The reminder is sent only when the user has RW on page
				            // f_gfaabrueckgabe03_03 for the record's current edit status; records
				            // without RW count in neither counter.
				            String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_03", true, gGfaObject.getBearb());
				            if ("RW".equals(rechtBySeite)) {
					            try {
									// EMail-Inhalt erzeugen
									eMailHeader = messages.getMessage("homegfa.email.erinnerungabgabe.header");
									// The header and body templates from the message resources are
									// filled with the record's data.
									eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);
									eMailBody = messages.getMessage("homegfa.email.erinnerungabgabe.body");
									eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);

	                            	// Email senden (Pruefen ob Daten fuer den versand vorhanden)
									if ( (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()))
											&& (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()))
											&& (xmlConfigBean.getOfflineVersion() == false 
													|| (xmlConfigBean.getOfflineVersion() == true && Constants.CONFIG_OFFLINE_SENDEMAILS == true))
											&& (BasicFunktionBean.isNotEmpty(gGfaObject.getEmail())) ) {

	                            		// Empfaenger bestimmen 
	                            		empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
								        	
	                                	// The CC list depends on both the user and the record.
	                                	empfaengerCC = GfaUtils.getEmpfaengerCC(userObject, gGfaObject);
								        	
                            			// Email versenden
						        		mailBean.sendMail(empfaenger, empfaengerCC, null,
	                                				BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), 
	                                				xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(),
	                                				xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(),
	                                				xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(),
	                                				xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
						        		// Counted as success once sendMail returns. Without
						        		// sender, without SMTP host, in offline mode unless
						        		// CONFIG_OFFLINE_SENDEMAILS is set, or without an e-mail
						        		// on the record, the record counts as a failure instead.
						        		successCount++;
									} else {
						        		// A record skipped for missing mail data does not stop the
						        		// loop.
						        		failureCount++;
	                            	}
	                        	} catch (Exception e) {
	                            	// The first send exception stops the loop; mails already sent
	                            	// stay sent, and the counters are not shown.
	                            	log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + e + ")");
	                            	if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND == false) {
	                                	setStatusError(request, "status.send.error");
	                            	} else {
	                                	setStatusError(request, "status.send.error", e);
	                            	}
	                            	formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
	                            	return (toInputPage(mapping, form, request, true, false, true, formValue));
	                        	}
				            }
				        } 

				        // The placeholders successCount and failureCount in the text are replaced.
				        // Example: three mails sent and one record without address give the text
				        // with 3 and 1. An empty text falls back to status.send.correct.
				        String status = messages.getMessage("status.gfa.list.erinnerung.abgabe");
				        if (BasicFunktionBean.isNotEmpty(status)) {
				            status = BasicFunktionBean.replaceAll(status, "<successCount>", BasicFunktionBean.changeIntegerToString(successCount));
				            status = BasicFunktionBean.replaceAll(status, "<failureCount>", BasicFunktionBean.changeIntegerToString(failureCount));
				            setStatusCorrect(request, status);
				        } else {
				            setStatusCorrect(request, "status.send.correct");
				        }
				        
				        // The list is reloaded with the stored criteria and sort so the user stays
				        // on the same result.
				        return(loadListResearch(mapping, form, request, response));

				    // Übernahme Bearbeitungsrecht
					} else if (action.equals(messages.getMessage("ggfa.list.button.uebernahmebearbrecht"))) {
						// Takeover of the edit right for all ticked records the user may change.
						wahl = dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {
						// Keine Auswahl: nichts zu verarbeiten
						if (wahlLong == null) {
							wahlLong = new Long[0];
						}

				        int successCount = 0;
				        for (Long intkey : wahlLong) {
				            // Each record is loaded to read its current edit status for the rights
				            // check.
				            GGfaObject gGfaObject = bean.loadEintrag(intkey, userObject);
				            // Records without RW on page r0002_03 for their edit status are
				            // skipped without a message and not counted.
				            String rechtBySeite = rechteBean.getRechtBySeite("r0002_03", true, gGfaObject.getBearb());
				            if ("RW".equals(rechtBySeite)) {
					            try {
									// Sets the edit status to 03; a failure stops the loop, and
									// records changed before it stay changed.
									bean.saveBearbEintrag(intkey, "03", userObject, rechteBean, true, false);
									successCount++;
								} catch (Exception e) {
									log.info("Beim Speichern des Eintrag-Objektes mit der id (" + intkey + ") ist ein Fehler aufgetreten (" + e + ")");
		                            if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE == false) {
		                                setStatusError(request, "status.save.error");
		                            } else {
		                                setStatusError(request, "status.save.error", e);
		                            }
									formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
		                            return (toInputPage(mapping, form, request, true, false, true, formValue));
								}
				            }
				        } 

				        // Only successCount is replaced; the number of skipped records is not
				        // reported.
				        String status = messages.getMessage("status.gfa.list.uebernahme.bearbeitungsrecht");
				        if (BasicFunktionBean.isNotEmpty(status)) {
				            status = BasicFunktionBean.replaceAll(status, "<successCount>", BasicFunktionBean.changeIntegerToString(successCount));
				            setStatusCorrect(request, status);
				        } else {
				            setStatusCorrect(request, "status.save.correct");
				        }
				        
				        return(loadListResearch(mapping, form, request, response));

				    // Setzen Bearbeitungsstatus	
					} else if (action.equals(messages.getMessage("ggfa.list.button.setzenbearbstatus04"))
					        || action.equals(messages.getMessage("ggfa.list.button.setzenbearbstatus05"))
					        || action.equals(messages.getMessage("ggfa.list.button.setzenbearbstatus06"))) {
						wahl = dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {
						// Keine Auswahl: nichts zu verarbeiten
						if (wahlLong == null) {
							wahlLong = new Long[0];
						}

				        // Bearbeitungsstatus aus den letzten beiden Zeichen des Button-Textes
				        String bearb = action.substring(action.length() - 2);
				        // The target code is taken from the button text, so each label must end in
				        // its two-digit code. Example: a label ending in 05 sets the edit status
				        // 05.
				        int successCount = 0;
				        for (Long intkey : wahlLong) {
				            GGfaObject gGfaObject = bean.loadEintrag(intkey, userObject);
				            // The rights check uses page f_gfaabrueckgabe03_04 for the record's
				            // current edit status.
				            String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_04", true, gGfaObject.getBearb());
				            if ("RW".equals(rechtBySeite)) {
					            try {
					                // Records already at the target code are neither saved nor
					                // counted. Example: four ticked records, one already at 05,
					                // give a success count of 3.
					                if (!bearb.equals(gGfaObject.getBearb())) {
					                    bean.saveBearbEintrag(intkey, bearb, userObject, rechteBean, true, false);
					                    successCount++;
					                }
				                } catch (Exception e) {
                                    log.info("Beim Speichern des Eintrag-Objektes mit der id (" + intkey + ") ist ein Fehler aufgetreten (" + e + ")");
                                    if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE == false) {
                                        setStatusError(request, "status.save.error");
                                    } else {
                                    	setStatusError(request, "status.save.error", e);
                                    }
	                            	formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
	                                return (toInputPage(mapping, form, request, true, false, true, formValue));
				                }
				            }
				        } 

				        // The message gets the number of changed records; an empty text falls back
				        // to status.save.correct.
				        String status = messages.getMessage("status.gfa.list.setzen.bearbeitungsstatus");
				        if (BasicFunktionBean.isNotEmpty(status)) {
				            status = BasicFunktionBean.replaceAll(status, "<successCount>", BasicFunktionBean.changeIntegerToString(successCount));
				            setStatusCorrect(request, status);
				        } else {
				            setStatusCorrect(request, "status.save.correct");
				        }
				        
				        return(loadListResearch(mapping, form, request, response));
				    }
				} // if ( (BasicFunktionBean.isNotEmpty(action) ) && (messages != null) ){

				// Standard Rückgabe
				return (start(mapping, form, request, response));

				} // if (isCancelled(request)){
		} catch(Exception e) {
			// Errors outside the inner try blocks, for example while loading a record in a loop,
			// end on the internal error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			return (toPage(mapping, form, request , true, true, "global_error_internalerror"));
		} // catch(Exception e) {
	}



	// *****************************************************************************************************************
	// **********  Start Bereich ***************************************************************************************
	// *****************************************************************************************************************

	public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Opens the form for a new record: prepares year, list and project, sets the defaults and
		// the session primary key that addEntry checks later.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// -- Lokale Variablen ------------------------------------------------------------------------------------
			final String METHOD = "newEntry";

			// -- Seiten-Recht ----------------------------------------------------------------------------------------
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
			}

			setNavTreeNode(request, form, false);
			// pageDo with the same flags as start, as the page is built anew.
			this.pageDo(mapping, request, true, false);

			// -- Lokale Variablen laden ------------------------------------------------------------------------------
			ActionForward r = null;
			FormValue fv = null;

			GGfaForm dForm = (GGfaForm) form;
			UserObject userObject = this.getUserObject(request);
			ProjectDataObject projectDataObject = this.getProjectDataObject(request);
			DesktopObject desktopObject = this.getDesktopObject(request);
			GGfaListBean bean = getGGfaListBean(request);
			GGfaSuchObject suchObject = getGGfaSuchObject(request);

			// The year is only set when the search object has none; the reset then clears any
			// other criteria.
			if (BasicFunktionBean.isEmpty(suchObject.getS_jahr())) {
				suchObject.reset();
	
				// Suchjahr vorbelegen
				if (projectDataObject != null) {
					suchObject.setS_jahr(projectDataObject.getJahr());
				} else if (desktopObject != null && desktopObject.checkRequired()) {
					suchObject.setS_jahr(desktopObject.getJahr());
				} else {
					suchObject.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")) - 1));
				}
			}

			try {
				// The list is reloaded so it is current when the user returns from the new record.
				bean.reloadListe(suchObject, DEFAULTSORTCOLS, "ASC", userObject);
			} catch (Exception e) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// -- Standardwerte setzen --------------------------------------------------------------------------------
			setInitFormFields(form, request, false);

			// -- Primärschlüssel setzen ------------------------------------------------------------------------------
			setSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa");

			// Projekt-Daten in der Session befüllen (Projekt erzeugen)
			setProjectValues("GFA", BasicFunktionBean.changeStringNull(suchObject.getS_jahr()), request);
			// By here setInitFormFields with false has set intkey to -1 and that value is stored
			// as session primary key, which addEntry compares with the posted form. The project
			// values come from the search year, and projectDataObject is read again because that
			// call replaced it.
			projectDataObject = this.getProjectDataObject(request);

			// Same desktop reload rule as in the list methods.
			if (projectDataObject != null && (desktopObject == null || BasicFunktionBean.isEmpty(desktopObject.getModul()) || !"GFA".equals(desktopObject.getModul()) ||
					BasicFunktionBean.isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
				loadDesktop(request, "GFA", projectDataObject.getJahr());
			}

			// -- Seitenansicht bauen ---------------------------------------------------------------------------------
			fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

			// The new-record view list_form_neu is shown with fields enabled, as the third
			// FormValue argument is false.
			r = toInputPage(mapping, form, request, true, false, true, fv);

			return (r);

		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
		}
	}

	// *****************************************************************************************************************
	// **********  Eintrag Bereich *************************************************************************************
	// *****************************************************************************************************************

	public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Loads one record into the form, either editable or read-only, puts all records with the
		// same reference key on the desktop and may request a jump to the fuel table.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// -- Lokale Variablen ------------------------------------------------------------------------------------
			final String METHOD = "loadEntry";

			// -- Seiten-Recht ----------------------------------------------------------------------------------------
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", true)) {
				// The role check is called with true here, as for the other entry methods.
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
			}

			// The navigation node includes the primary key, so the tree opens the node of this
			// record.
			setNavTreeNode(request, form, true);
			this.pageDo(mapping, request, true, false);

			// -- Lokale Variablen laden ------------------------------------------------------------------------------
			ActionForward r = null;
			FormValue fv = null;

			GGfaForm dForm = (GGfaForm) form;
			UserObject userObject = this.getUserObject(request);
			ProjectDataObject projectDataObject = this.getProjectDataObject(request);
			GGfaListBean bean = getGGfaListBean(request);
			// bean loads the list, bean1 the single record.
			GGfaBean bean1 = new GGfaBean();

			String viewValue = null;
			boolean disableFieldValue = false;

			// -- Primärschlüssel holen ------------------------------------------------------------------------------
			String id = getPrimaryKey(request);

			// Laden
			try {
				// The list is reloaded because its rows are used below to find the reference key
				// of the record.
				bean.reloadListe(this.getGGfaSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			} catch (Exception e) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// -- Standardwerte setzen --------------------------------------------------------------------------------
			setInitFormFields(form, request, true);

			// checken ob Änderungen vorgenommen werden können
			if ("RW".equals(seitenRecht(request, "g_gfa", true))) {
				// RW gives the edit view with enabled fields; RO gives the view-only page with
				// disabled fields.
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if ("RO".equals(seitenRecht(request, "g_gfa", true))) {
				// With neither RW nor RO, viewValue stays null and the FormValue below is built
				// without a view name.
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}

			// -- Daten aus der Datenbank holen und als Input setzen --------------------------------------------------
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				// The primary key comes from the request or session via getPrimaryKey; a missing
				// or non-numeric key goes to load_error.
				log.info("Übermittelte id (" + id + ") ist ungültig");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			try {
				// setFormFields runs after setInitFormFields(true), so values that it does not set
				// keep the defaults, and the option lists are filled with the project year and
				// land.
				setFormFields(form, bean1.loadEintrag(BasicFunktionBean.convertLongObject(id), userObject), request);
			} catch (Exception e) {
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// -- Primärschlüssel setzen ------------------------------------------------------------------------------
			setSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa");

			// -- Zusatz-Aufgaben -------------------------------------------------------------------------------------

			// Projekt-Daten in der Session befüllen (Projekt erzeugen)
			setProjectIdLevel(request, form, "GFA", 0);


			// -- AuftretungOrt auf der Desktop setzen and gehe zu G-Brenn-Table ----------------------------------------------------------------
			GGfaListObject[] items = bean.getListe();
			// Same reference key expansion as the desktop button in select, but only for the
			// loaded record; if the id is not in the current list, an empty array is passed.
			Set<Long> refkeySet = new HashSet<Long>();
			// The text id was checked as numeric above, so the conversion gives a value here.
			Long intkey = BasicFunktionBean.convertLongObject(id);
			if(intkey != null){
				for (int i = 0; i< items.length; i++){
					GGfaListObject item = items[i];
					if (intkey.equals(item.getIntkey())){
						Long refkey = item.getRefkey();
						if(refkey != null){
							refkeySet.add(refkey);
						}
						// Only the first matching row is used.
						break;
					}
				}
			}
			GGfaBean gFaBean = new GGfaBean();
			Set<Long> gfaidSet = new HashSet<Long>();
			for(Long refkey: refkeySet){
				// Every record with the same reference key is loaded, and all their intkeys go to
				// the desktop.
				GGfaObject[] gFaWerte = gFaBean.loadSArbRefEintraege(refkey, userObject);
				for (GGfaObject gFaObject : gFaWerte) {
					gfaidSet.add(gFaObject.getIntkey());
				}
			}

			Long[] gfaids = gfaidSet.toArray(new Long[gfaidSet.size()]);
			// projectDataObject here is the one read at the start of this method, not after
			// setProjectIdLevel.
			addDesktopLevel0ID(request,"GFA",projectDataObject.getJahr(),gfaids);

			// Another action can set this attribute; a true value makes the page open at the fuel
			// table.
			Boolean jumpToGBrennTable = (Boolean) request.getAttribute("jumpToGBrennTable");
			if (Boolean.TRUE.equals(jumpToGBrennTable)){
				dForm.setJump_to_gbrenn_table(true);
			}

			// -- Seitenansicht bauen ---------------------------------------------------------------------------------
			fv = new FormValue(viewValue, seitenRecht(request, "g_gfa", true), disableFieldValue);

			// toInputPage with the view and the disabled flag chosen by the page right above.
			r = toInputPage(mapping, form, request, true, false, true, fv);


			return (r);

		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
		}
	}
	/**
	 * Saves a new record from the form created by newEntry; also handles the filter script buttons
	 * of that form.
	 */
	public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// -- Lokale Variablen ------------------------------------------------------------------------------------
			MessageResources messages = getResources(request);
			final String METHOD = "addEntry";

			// -- Seiten-Recht ----------------------------------------------------------------------------------------
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
			}

			setNavTreeNode(request, form, false);

			// -- Lokale Variablen laden ------------------------------------------------------------------------------
			ActionForward r = null;
			FormValue fv = null;

			GGfaForm dForm = (GGfaForm) form;
			ListboxBean listboxBean = this.getListboxBean(request);
			UserObject userObject = this.getUserObject(request);
			ProjectDataObject projectDataObject = this.getProjectDataObject(request);
			// The rights bean is passed to addEintrag so the save can check rights per field or
			// status.
			RechteBean rechteBean = this.getRechteBean(request);
			GGfaListBean bean = getGGfaListBean(request);
			GGfaSuchObject suchObject = this.getGGfaSuchObject(request);
			GGfaBean bean1 = new GGfaBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Long id = null;

			// -- Primärschlüssel prüfen ------------------------------------------------------------------------------
			if (!checkSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa")) {
				// The posted intkey must equal the session key set by newEntry, otherwise the
				// request is treated as an internal error; this blocks posting an old form.
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
			}

			// -- Cancel Button ---------------------------------------------------------------------------------------
			if (isCancelled(request)) {
				deleteCancelButton(request);
				// Cancel returns to the list with the stored criteria.
				return (this.loadListResearch(mapping, form, request, response));
			}

			// Laden
			try {
				// The list is reloaded so it is current when the user returns to it after saving.
				bean.reloadListe(this.getGGfaSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			} catch (Exception e) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// Default form errors send the user back to the search form via start.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");

			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return (start(mapping, form, request, response));
			}

			// -- Javascript Button -----------------------------------------------------------------------------------
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// Script buttons filter2 to filter7 become the action; the script button value is
				// cleared in every case.
				if (jsAction.equals(messages.getMessage("button.filter2")) || 
						jsAction.equals(messages.getMessage("button.filter3")) ||
						jsAction.equals(messages.getMessage("button.filter4")) ||
						jsAction.equals(messages.getMessage("button.filter5")) ||
						jsAction.equals(messages.getMessage("button.filter6")) || 
						jsAction.equals(messages.getMessage("button.filter7"))) {
					action = jsAction;
				}

				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// Save and Save-and-New share validation and insert; they differ only in the page
				// shown afterwards.
				if (action.equals(messages.getMessage("button.save")) || 
						action.equals(messages.getMessage("button.saveAndNew"))) {

					// -- Validator prüfen --  ------------------------------------------------------------------------
					errors = checkErrorInsert(request, form);

					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

						// On validation errors the new-record form is shown again with the entered
						// values.
						r = toInputPage(mapping, form, request, true, false, true, fv);

						return (r);
					}

					// Eintrag hinzufügen
					try {
						// addEintrag returns the intkey of the new record, used for project,
						// desktop and reload.
						id = bean1.addEintrag(this.getFormFields(form, request), userObject, rechteBean, true, false, true);
					} catch (Exception e) {
						log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + e + ")");

						// The flag decides whether the exception text is shown to the user.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", e);
						}

						fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

						r = toInputPage(mapping, form, request, true, false, true, fv);

						return (r);
					}

					// Projekt-Daten in der Session befüllen (Projekt erzeugen)
					setProjectValues("GFA", BasicFunktionBean.changeLongToString(id), userObject, request);
					projectDataObject = this.getProjectDataObject(request);
					// The new record is added to the desktop for the project year.
					addDesktopLevel0ID(request,"GFA",projectDataObject.getJahr(),new Long[] {id});

					setStatusCorrect(request, "status.save.correct");
					// -- je nach Button zu Maske weiterleiten --------------------------------------------------------------------
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						// Save-and-New opens an empty form again via newEntry.
						return (this.newEntry(mapping, form, request, response));
					} else {
						// Lade eine Liste
						if (Constants.CONFIG_SAVETOLIST) {
							// With CONFIG_SAVETOLIST the list is shown; otherwise the new record
							// is opened.
							return (this.loadListResearch(mapping, form, request, response));
						}

						// Lade den soeben hinzugefügten Eintrag
						setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));

						// loadEntry reads the primary key just set and shows the saved record.
						return (this.loadEntry(mapping, form, request, response));
					}

				} else if (action.equals(messages.getMessage("button.filter1"))) {					
					// Rebuilds the community options for the search year and land, using the
					// entered community field for both restriction arguments.
					listboxBean.getR1003Options(userObject, suchObject.getS_jahr(), 
							userObject.getLand(), null, BasicFunktionBean.changeStringNull(dForm.getI_fgemde()), BasicFunktionBean.changeStringNull(dForm.getI_fgemde()));

					fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

					r = toInputPage(mapping, form, request, true, false, true, fv);
					return (r);
				}
			}

			// Reached without a known button; the search form is shown.
			return (this.start(mapping, form, request, response));

		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
		}
	}


  /**
   * Save modifications for a GfaEntry
   *
   * @param mapping Action mapping of the action
   * @param form form of the action
   * @param request HTTP-Request
   * @param response HTTP-Response
   *
   * @return Forward to the next page
   */
  public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    // Handles every button of the edit form. Most branches first validate and save the form, then
    // run their action, then show the list or the record again.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    try{
      // Button texts are compared with message texts; also used for status texts.
      MessageResources messages = getResources(request);
      // The session gives access to the servlet context, which the export needs to find the report
      // stylesheet.
      HttpSession session = this.getValidSession(request);

      final String METHOD = "saveEntry";

      // Role check for saveEntry with the record-level flag true.
      if (!this.checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,"g_gfa", "saveEntry","start", true)){
        log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
        return this.toPage(mapping,form,request, true, true,"global_error_noaccess");
      }

      // set navigation tree node
      this.setNavTreeNode(request, form, true);
      FormValue formValue = null;

      GGfaForm dForm = (GGfaForm) form;
      ListboxBean listboxBean = this.getListboxBean(request);
      UserObject userObject = this.getUserObject(request);
      ProjectDataObject projectDataObject = this.getProjectDataObject(request);
      RechteBean rechteBean = this.getRechteBean(request);
      GGfaListBean listBean = this.getGGfaListBean(request);
      // bean saves the record; further GGfaBean instances below serve single branches.
      GGfaBean bean = new GGfaBean();
      MailBean mailBean = new MailBean();
      ActionMessages errors = new ActionMessages();

      String action = this.getButton(form);
      String jsAction = this.getJSButton(form);

      // id is set inside each branch from the form intkey.
      Long id = null;
      String where = null;

      //check if the session primary key matches the current form primary key
      if (!this.checkSessionPrimaryKey(request, dForm.getIntkey(),"g_gfa")){
        // The posted intkey must match the session key set when the record was loaded.
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
        return this.toPage(mapping,form,request, true, true,"global_error_internalerror");
      }

      //check if the session project data matches the current form project data
      if (!this.checkProjectIDLevelValues(request,form,"GFA",0)){
        // The project level 0 values of the form must match those in the session, so the form
        // cannot save into another project.
        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
        return this.toPage(mapping,form,request, true, true,"global_error_wrongproject");
      }

      // check if cancel button
      if (this.isCancelled(request)){
        this.deleteCancelButton(request);
        // Cancel discards the edits and shows the list.
        return loadListResearch(mapping,form,request,response);
      }

      // reload the list
      try{
        // The list is reloaded so it is current when a branch returns to it.
        listBean.reloadListe(this.getGGfaSuchObject(request),DEFAULTSORTCOLS,"ASC", userObject);
      } catch (Exception ex){
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
        return this.toPage(mapping,form,request, true, true,"load_error");
      }

      //check default errors
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");
      // Default form errors lead back to the search form.
      if (!errors.isEmpty()){
        saveErrors(request, errors);
        return start(mapping, form, request, response);
      }

      // set the select action as the current action
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        // Only the fixed names select.brkatnr and select.brstoffnr are taken from script buttons;
        // they are compared as plain text, not as message texts.
        if (jsAction.equals("select.brkatnr") || jsAction.equals("select.brstoffnr")){
          action = jsAction;
        }
        this.deleteJSButton(form);
      }

      if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
        // Save and Save-and-New both save; Save-and-New has no branch of its own afterwards.
        if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))){

          // checkErrorUpdate rejects an ID number used by another record with the same land,
          // authority, year and report type.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            // The id is taken from the form before saving, so it is known even if the save fails.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            // getFormFields builds the full record from the form, including the fuel list.
            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // Status is set before the forward so the target page shows it.
          this.setStatusCorrect(request, "status.save.correct");

          // With CONFIG_SAVETOLIST the list is shown; otherwise the saved record is reloaded from
          // the database.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

        } else if (action.equals(messages.getMessage("button.reset"))){

          // Reset discards the edits by loading the record again from the database.
          this.setPrimaryKey(request,BasicFunktionBean.changeStringNull(dForm.getIntkey()));
          return loadEntry(mapping, form, request, response);

        } else if (action.equals(messages.getMessage("button.filter1"))){

          // Rebuilds the community options for the project year and land, restricted by the
          // entered community.
          listboxBean.getR1003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, BasicFunktionBean.changeStringNull(dForm.getI_fgemde()), BasicFunktionBean.changeStringNull(dForm.getI_fgemde()));
          
          formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping, form, request, true, false, true, formValue);

        } else if(action.equals(messages.getMessage("ggfa.gbrenn.button.delete"))){

          // Fuel rows are only flagged as deleted here; the form keeps them. c_wahl holds the row
          // intkeys as text, including negative temporary ones, so ticking the row with intkey -2
          // flags that row.
          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
          String[] c_wahl = dForm.getC_wahl();

          if(gbrennlist != null && c_wahl != null) {
	          // Each row is compared with every tick; the inner loop stops at the first match.
	          Iterator<GBrennPojo> gbrennlistIterator = gbrennlist.iterator();
	          while(gbrennlistIterator.hasNext()) {
	            GBrennPojo pojo = gbrennlistIterator.next();
	            String intkey = String.valueOf(pojo.getIntkey());
	            for (String w : c_wahl) {
	              if (intkey.equals(w)) {
	                //mark for delete 
	                pojo.setDeleted(true);
	                break;
	              }
	            }
	          }
          }

          // jump to the breennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          // The edit view is shown again with the flagged rows.
          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if (action.equals(messages.getMessage("ggfa.gbrenn.button.new"))) {

          // Adds an empty fuel row to the form with a new negative temporary intkey and an energy
          // value of zero.
          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
          GBrennPojo brennPojo = new GBrennPojo();
          // getTemporaryId gives a value below all existing intkeys, so the new row cannot clash
          // with a stored row.
          brennPojo.setIntkey(getTemporaryId(gbrennlist));
          // The zero is formatted with the same decimal pattern and comma conversion as the other
          // numeric fields.
          brennPojo.setEngeins(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(BigDecimal.ZERO,"###################0.0###########")));

          // The list is created and put on the form before adding when the form has none.
          if (gbrennlist == null) {
            gbrennlist = new ArrayList<GBrennPojo>();
            dForm.setGbrennlist(gbrennlist);
          }
          // The new row is always the last one in the list.
          gbrennlist.add(brennPojo);

          // The fuel options are built for the index of the new last row.
          listboxBean.getR4006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, (gbrennlist.size() - 1));

          // jump to the brennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          // The edit view opens at the fuel table via the jump flag set above.
          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if(action.equals("select.brkatnr")){

          // A fuel category changed: each row's fuel options are rebuilt and limited to its
          // category, and the exception flag is updated.
          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
          if (gbrennlist != null) {
	          for (int i = 0; i < gbrennlist.size(); i++) {
	            GBrennPojo pojo = gbrennlist.get(i);

	            // An empty category gives no restriction, so the row lists all fuels of the year.
	            if (BasicFunktionBean.isEmpty(pojo.getBrkatnr())) {
	              where = null;
	            } else {
	              where = "refbrkat = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pojo.getBrkatnr())) + "'";
	            }
	            // The options are stored per row index, so row i gets list i.
	            listboxBean.getR4006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), where, i);
	
	            // Whether an exception is possible depends on the form's exception flag and the
	            // row's fuel.
	            updateAusnahme(pojo, dForm.getS_ausnahme(), userObject, projectDataObject);
	          }
          }
          // jump to the breennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if(action.equals("select.brstoffnr")){

          // A fuel changed: each row's category is looked up from the fuel table for the project
          // year and land, so category and fuel stay consistent.
          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();

          if(gbrennlist != null) {
	          for(int i = 0; i < gbrennlist.size(); i++) {
	            GBrennPojo pojo = gbrennlist.get(i);
	
	            // The lookup is restricted by the reference defaults for r4006, year, land and
	            // user.
	            if (!BasicFunktionBean.isEmpty(pojo.getBrstoffnr())) {
	              where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pojo.getBrstoffnr())) + "'";
	              where = SQLBerechtigungBean.whereReferenzDefault(where, "r4006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
	
	              // findDBValue returns the category as text, or null when no row matches, which
	              // then clears the category.
	              String brkatnr = (String) SQLHibernateFunktionBean.findDBValue("refbrkat", "r4006", where, Hibernate.STRING);
	              pojo.setBrkatnr(brkatnr);
	            } else {
	              // An empty fuel also clears its category.
	              pojo.setBrkatnr(null);
	            }
	
	            // The exception flag is updated after the category change.
	            updateAusnahme(pojo, dForm.getS_ausnahme(), userObject, projectDataObject);
	          }
          }
          // jump to the breennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if (action.equals(messages.getMessage("ggfa.button.check"))) {

          // Check: the form is validated and saved first, so the check runs on the stored data.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            // The id from the form is the record that is checked afterwards.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // *** PRÜFUNG gfa ***
          ZPruefBean zpruefBean = new ZPruefBean();
          FileOpBean fileOpBean = new FileOpBean();
          GGfaBean gGfaBean = new GGfaBean();

          PruefObject oPruef = null;
          String contentType = null;
          String filename = null;
          ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();

          // pruefe_gfa returns the error count and the check text for the record.
          oPruef = zpruefBean.pruefe_gfa(id, userObject, rechteBean);

          // The record is loaded to build the file name from its GFA number.
          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          String astNr = gGfaBean.getGfaNummer(gGfaObject);
          // The file name is built from module, type, number and extension.
          filename = BasicFunktionBean.getExportFileName("gfa", "pruef", astNr, "txt");
          String text = oPruef.getText();

          // The check text is shown on the page as well as offered for download.
          dForm.setT_prueftext(text);

          // An empty check text creates no download file.
          if (BasicFunktionBean.isNotEmpty(text)) {

            if (Constants.CONFIG_DOWNLOADZIPFILE) {
              // With CONFIG_DOWNLOADZIPFILE the text is packed as a zip and .zip is appended to
              // the name.
              writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
              filename += ".zip";
              contentType = "application/zip";
            } else {
              // Without zip the text is written as ISO-8859-1 plain text.
              writerBytes.write(text.getBytes("ISO-8859-1"));
              contentType = "text/plain";
            }

            // createDownloadFile stores the bytes as a temp download and returns an id for its
            // job.
            String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
            // The job gives the path of the temp file.
            de.renrorel.bube.commons.struts.baseaction.BasicDispatchAction.DownloadJob downloadJob = getDownloadJob(downloadId);
            String tempFilePath = downloadJob.getTempFile();

            // gets the file name and url, which stored in the temporarily download path "download_tmp"
            String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));

            // The URL is the part of the temp path from the last download_tmp on. Example: a path
            // ending in download_tmp/x.txt gives download_tmp/x.txt. A path without that part
            // makes substring throw and ends on the internal error page.
            dForm.setI_dateiurl(tempFileUrl); 
            // The page shows the download link under this name.
            dForm.setI_dateiname(filename);
          }
          // *** Ende Prüfung gfa ***

          if (oPruef.getErrors() > 0) {
            // More than zero errors give the error text, exactly zero the success text; a negative
            // count is handled as missing permission and returns to start.
            dForm.setI_status(messages.getMessage("pruefgfa.text_fehler"));

          } else if (oPruef.getErrors() == 0) {
            dForm.setI_status(messages.getMessage("pruefgfa.text_erfolg"));

          } else {
            // Fehler bei der Berechtigung
            this.setStatusCorrect(request, messages.getMessage("pruefgfa.status.keine_erlaubnis"));
            // With missing permission the record is not shown again; the search form is shown with
            // a status text.
            return this.start(mapping, form, request, response);
          }

          // Same return rule as saving: list with CONFIG_SAVETOLIST, otherwise the record again.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

          //export for GFA
        } else if (action.equals(messages.getMessage("ggfa.button.export"))) {

          // Export: validate and save first, so the PDF shows the stored data.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }


          // The report texts come from the alternate message resources.
          MessageResources messagesAlternate = getResources(request, "alternate");
          GGfaBean gGfaBean = new GGfaBean();
          ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
          FileOpBean fileOpBean = new FileOpBean();

          String filename = null;
          String contentType = null;
          // generateGFAReport builds an XML document for the given ids; a null document skips the
          // download and goes straight to the return.
          GFAReport xml1Bean = new GFAReport();
          Document doc = null;
          Long intkey[] = { id };
          doc = xml1Bean.generateGFAReport(intkey,userObject,messagesAlternate);

          // Without a document no file is created, but the record is still shown again.
          if (doc != null) {
            FOPTransformerBean fopTransformerBean = new FOPTransformerBean();
            ByteArrayOutputStream out = null;

            // Both branches render GFA_report_de.xsl to PDF. The temp-dir branch writes the PDF to
            // a file of its own, reads it back and deletes it.
            if (Constants.CONFIG_SAVEFILETOTEMPDIR) {
              // The file object holds both the storage place and the delete place, set to the same
              // path.
              FileObject fileObject = new FileObject();
              out = new ByteArrayOutputStream();

              // A random UUID in the name keeps parallel exports from using the same temp file.
              fileObject.setSpeicherort("/home/bube/temp/gfa_" + UUID.randomUUID().toString() + ".pdf");
              fileObject.setLoeschort(fileObject.getSpeicherort());
              // The stylesheet is found under WEB-INF/report of the running web application.
              fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + "GFA_report_de.xsl", doc, "UTF-8", fileObject, false);

              // The PDF is read back into memory before the temp file is removed.
              out.write(fileOpBean.readFile(fileObject.getSpeicherort()));

              // The temp file is deleted via the delete place set above.
              fileOpBean.deleteFile(fileObject);
            } else {
              // In this branch the transformer returns the PDF as a stream directly.
              out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + "GFA_report_de.xsl", doc, "UTF-8", false,false);
            }

            // A null stream means no PDF was made; the page then shows no download.
            if (out != null) {
              GGfaObject gGfaObject = gGfaBean.loadEintrag(id,userObject);
              // The PDF name uses the record's GFA number, as the check file does.
              filename = BasicFunktionBean.getExportFileName("gfa", null, gGfaBean.getGfaNummer(gGfaObject), "pdf");

              if (Constants.CONFIG_DOWNLOADZIPFILE){
                // With CONFIG_DOWNLOADZIPFILE the PDF is zipped and .zip appended.
                writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));

                filename += ".zip";
                contentType = "application/zip";
              } else {
                writerBytes.write(out.toByteArray());

                contentType = "text/plain";
              }

              // Same temp download handling as for the check text.
              String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
              de.renrorel.bube.commons.struts.baseaction.BasicDispatchAction.DownloadJob downloadJob = getDownloadJob(downloadId);
              String tempFilePath = downloadJob.getTempFile();

              // gets the file name and url, which stored in the temporarily download path "download_tmp"
              String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));

              // The old check text is cleared so it is not shown next to the export link.
              dForm.setT_prueftext(null); 
              dForm.setI_dateiurl(tempFileUrl); 
              dForm.setI_dateiname(filename);
              // The status shows the download hint text.
              dForm.setI_status(messages.getMessage("exportgfa.download.hint"));
            }

          }

          // Same return rule as the other branches.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

        } else if (action.equals(messages.getMessage("ggfa.button.uebernahme"))) {

          // Takeover from another year: copies data into the record without saving the form first.
          GGfaBean gGfaBean = new GGfaBean();

          int iStatus = 0;
          // A form without intkey gives id null and the status code -1 below.
          id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

          try {
            if (id != null) {
              // copyJahrEintrag gets the project year for both year arguments and returns a status
              // code.
              iStatus = gGfaBean.copyJahrEintrag(projectDataObject.getJahr(), projectDataObject.getJahr(), id, userObject, rechteBean, false, true, false, true);
            } else {
              // Without an id no copy is tried.
              iStatus = -1;
            }
          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error", ex);
            }
            // On failure the form is shown again with the page right.
            formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", false));
            return this.toInputPage(mapping, form, request, true, false, true, formValue);
          }

          // Status codes: 0 shows the message for no takeover, -1 the missing operator message, -2
          // the wrong edit status message, any other value the save success. Example: 1 gives
          // status.save.correct.
          if (iStatus == 0){
            this.setStatusCorrect(request, messages.getMessage("status.save.nouebernahme"));
          } else if (iStatus == -1) {
            this.setStatusError(request, messages.getMessage("homegfa.status.nobetrieb"));
          } else if (iStatus == -2) {
            this.setStatusError(request, messages.getMessage("homegfa.status.wrongbearb"));
          } else {
            this.setStatusCorrect(request, "status.save.correct");
          }

          // Same return rule as the other branches; id can be null here if the form had no intkey.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

        } else if (action.equals(messages.getMessage("ggfa.button.berichtsabgabe"))) {

          // Submission: validate, save, run the check, and only with zero check errors hand the
          // record over and send the submission mail.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            // id from the form, used for the check and the submission.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // The mail configuration is passed to saveAbgabe.
          XMLConfigBean xmlConfigBean = this.getXMLConfigBean(request);
          GGfaBean gGfaBean = new GGfaBean();
          ZPruefBean zpruefBean = new ZPruefBean();
          PruefObject oPruef = null;
          String eMailHeader = null;
          String eMailBody = null;

          try {
            // A record with check errors cannot be submitted; the form is shown with an error.
            oPruef = zpruefBean.pruefe_gfa(id, userObject, rechteBean);

            if (oPruef.getErrors() > 0) {
              errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("homegfa.error.abgabe"));
              this.saveErrors(request,errors);

              formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
              return this.toInputPage(mapping,form,request, true, false,true, formValue);
            }

            // Header and body templates are passed to saveAbgabe, which sends the mail.
            eMailHeader = messages.getMessage("homegfa.email.abgabe.header");
            eMailBody = messages.getMessage("homegfa.email.abgabe.body");

            // saveAbgabe gets the project year as Integer and the edit status 03. A MailException
            // is reported as a send error, any other exception as a save error.
            eMailBody = gGfaBean.saveAbgabe(id, BasicFunktionBean.convertIntegerObject(projectDataObject.getJahr()), "03", xmlConfigBean, eMailHeader, eMailBody, userObject, rechteBean, true, false);

          } catch (MailException mex) {
            // Mail failures use the send error texts and their own flag for showing the exception.
            log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + mex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
              this.setStatusError(request, "status.send.error");
            } else {
              this.setStatusError(request, "status.send.error",mex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
            return this.toInputPage(mapping,form,request, true, false,true, formValue);
          } catch (Exception ex) {
            // The log names the project level 0 id, not the form id.
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()) + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
            return this.toInputPage(mapping,form,request, true, false,true, formValue);
          }

          // Project values are reloaded so the session reflects the new status of the record.
          this.reloadProjectValues(request);

          //abgabe
          this.setStatusCorrect(request, "status.send.correct.abgabe");

          // Same return rule as the other branches.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        else if (action.equals(messages.getMessage("ggfa.button.erinnerungabgabe")))
        {
          // Reminder for the open record: validate and save first, then send if the user has RW
          // for the record's edit status.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            // id from the form, used to load the record for the mail.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // Mail settings for the send below.
          XMLConfigBean xmlConfigBean = this.getXMLConfigBean(request);
          GGfaBean gGfaBean = new GGfaBean();

          // The record is loaded again after saving, so the mail uses stored values.
          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);

          String eMailHeader = null;
          String eMailBody = null;

          String[] empfaenger = null;
          String[] empfaengerCC = null;

          // status flag; no email is sent without the right, but the error indicator is set
          boolean success = false;

          // get the right for the reminder page
          String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_03",true, gGfaObject.getBearb());

          // only send the reminder with write/save '(RW)' right
          if ("RW".equals(rechtBySeite))
          {
            try
            {
              // The header template is filled with the record's data.
              eMailHeader = messages.getMessage("homegfa.email.erinnerungabgabe.header");
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);

              // The body template is filled with record and user data.
              eMailBody = messages.getMessage("homegfa.email.erinnerungabgabe.body");
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);

              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) 
                  && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) 
                  && (!xmlConfigBean.getOfflineVersion() 
                      || (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
                      && BasicFunktionBean.isNotEmpty(gGfaObject.getEmail())){

                // Recipients come from the record, CC from the user and the record.
                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject,gGfaObject);

                mailBean.sendMail(
                    empfaenger,
                    empfaengerCC,
                    null,
                    BasicFunktionBean.defaultString(eMailHeader),
                    BasicFunktionBean.defaultString(eMailBody),
                    xmlConfigBean.getEMailConfigSenderEmail(),
                    xmlConfigBean.getEMailConfigSMTPHost(),
                    xmlConfigBean.getEMailConfigAuthActive(),
                    xmlConfigBean.getEMailConfigAuthUsername(),
                    xmlConfigBean.getEMailConfigAuthPassword(),
                    xmlConfigBean.getEMailConfigMaxSendCount(),
                    xmlConfigBean.getEMailConfigMaxSendWait(),
                    "UTF-8",
                    null);
                // success is set only after sendMail returns.
                success = true;
              } else {
                // No Emails send
                errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("homegfa.error.noemail"));
                // Missing mail data shows an error on the form; nothing is sent.
                this.saveErrors(request,errors);

                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
                return this.toInputPage(mapping,form,request, true, false,true, formValue);
              }
            }
            catch (Exception ex)
            {
              // A send failure shows the send error on the form and does not reload the record.
              log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
                this.setStatusError(request, "status.send.error");
              } else {
                this.setStatusError(request, "status.send.error",ex);
              }
              formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
              return this.toInputPage(mapping,form,request, true, false,true, formValue);
            } // ende catch
          } // ende nachrichte senden

          // Without RW no mail is sent and the failure status is shown.
          if(success){
            this.setStatusCorrect(request,"status.gfa.erinnerung.abgabe.success");
          }else{
            this.setStatusCorrect(request,"status.gfa.erinnerung.abgabe.failure");
          }

          // Same return rule as the other branches.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        else if (action.equals(messages.getMessage("ggfa.button.uebernahmebearbrecht")))
        {
          // Takeover of the edit right for the open record: validate and save first.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            // id from the form, used for the status change.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          GGfaBean gGfaBean = new GGfaBean();

          // The record is loaded after saving to read its current edit status.
          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          // status flag; set when the edit right has been transferred
          boolean success = false;

          // get the right for the edit right transfer
          String rechtBySeite = rechteBean.getRechtBySeite("r0002_03",true, gGfaObject.getBearb());

          // if I have write/save '(RW)' rigth, the continue with bearb-transfer
          if ("RW".equals(rechtBySeite))
          {
            try
            {
              // transfer status to Betreiber role (03)
              bean.saveBearbEintrag(id, "03", userObject, rechteBean, true, false);
              // success is set only after saveBearbEintrag returns.
              success = true;
            }
            catch (Exception ex)
            {
              log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                this.setStatusError(request, "status.save.error");
              } else {
                this.setStatusError(request, "status.save.error",ex);
              }

              // On failure the form is shown again with the page right.
              formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
              return this.toInputPage(mapping,form,request, true, false,true, formValue);
            } // ende catch
          } // ende bearb status

          // Project values are reloaded so the session shows the new edit status.
          this.reloadProjectValues(request);

          // Without RW the status change is skipped and the failure message shown.
          if (success)
          {
            this.setStatusCorrect(request,"status.gfa.uebernahme.bearbeitungsrecht.success");
          }
          else
          {
            this.setStatusCorrect(request,"status.gfa.uebernahme.bearbeitungsrecht.failure");
          }

          // Same return rule as the other branches.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        else if (action.equals(messages.getMessage("ggfa.button.rueckgabebearbrecht")))
        {
          // Return for rework: validate and save, set the edit status 01, then mail the record's
          // contact.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            // id from the form, used for the status change and the mail.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // status flag; set when the edit status has been returned
          boolean success = false;

          // Mail settings for the notification below.
          XMLConfigBean xmlConfigBean = this.getXMLConfigBean(request);
          GGfaBean gGfaBean = new GGfaBean();

          // First load gives the edit status for the rights check.
          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);

          String eMailHeader = null;
          String eMailBody = null;

          String[] empfaenger = null;
          String[] empfaengerCC = null;

          // get the right for returning the edit status
          String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_04",true,gGfaObject.getBearb());

          // if I have write/save '(RW)' rigth, the continue with bearb-transfer
          if ("RW".equals(rechtBySeite))
          {
            try
            {
              // return the edit status (01)
              bean.saveBearbEintrag(id, "01", userObject, rechteBean, true, false);
              // success is set before the mail is built, so only an exception can still change the
              // outcome.
              success = true;

              // The gfaObject need to be reloaded, after the bearb-value changes 
              gGfaObject = bean.loadEintrag(id, userObject);

              // The record was loaded again after the status change, so the mail reflects the new
              // status.
              eMailHeader = messages.getMessage("homegfa.email.rueckgabeBearbeitung.header");
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);

              eMailBody = messages.getMessage("homegfa.email.rueckgabeBearbeitung.body");
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);

              // The mail is sent only with sender, SMTP host, offline permission and an address;
              // otherwise the return still counts as success, without a message.
              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) 
                  && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) 
                  && (!xmlConfigBean.getOfflineVersion() 
                      || (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
                      && BasicFunktionBean.isNotEmpty(gGfaObject.getEmail())){

                // Recipients come from the record, CC from user and record.
                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject,gGfaObject);

                mailBean.sendMail(
                    empfaenger,
                    empfaengerCC,
                    null,
                    BasicFunktionBean.defaultString(eMailHeader),
                    BasicFunktionBean.defaultString(eMailBody),
                    xmlConfigBean.getEMailConfigSenderEmail(),
                    xmlConfigBean.getEMailConfigSMTPHost(),
                    xmlConfigBean.getEMailConfigAuthActive(),
                    xmlConfigBean.getEMailConfigAuthUsername(),
                    xmlConfigBean.getEMailConfigAuthPassword(),
                    xmlConfigBean.getEMailConfigMaxSendCount(),
                    xmlConfigBean.getEMailConfigMaxSendWait(),
                    "UTF-8",
                    null);
              }
            }
            catch (Exception ex)
            {
              // an IllegalMonitorStateException is only logged
              if (!(ex instanceof IllegalMonitorStateException))
              {
                // Any exception except IllegalMonitorStateException shows the save error on the
                // form and does not reload the project.
                log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                  this.setStatusError(request, "status.save.error");
                } else {
                  this.setStatusError(request, "status.save.error",ex);
                }

                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
                return this.toInputPage(mapping,form,request, true, false,true, formValue);
              }
              else
              {
                // An IllegalMonitorStateException is logged at error level and the flow continues
                // with success as it was.
                log.error("Beim Versand der Mail ist ein Fehler aufgetreten (" + ex + ")");
              }
            } // ende catch
          } // ende bearb status

          // Project values are reloaded so the session shows status 01.
          this.reloadProjectValues(request);

          if (success)
          {
            this.setStatusCorrect(request,"status.gfa.rueckgabe.bearbeitungsstatus.success");
          }
          else
          {
            this.setStatusCorrect(request,"status.gfa.rueckgabe.bearbeitungsstatus.failure");
          }

          // Same return rule as the other branches.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        
      } else if (dForm.getIndexedAction() != null){
        // Reached only when no button text is set. Each slot of indexedAction belongs to the fuel
        // row with the same index, so the loop index is the row number.
        String indexedAction[] = dForm.getIndexedAction();

        if (indexedAction != null) {
          for (int index = 0; index < indexedAction.length; index++){
            String theAction = indexedAction[index];

            // The three exception buttons share one branch; the index says which row's exception
            // to open.
            if (theAction != null && (theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.edit")) || theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.new")) || theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.show")))) {

              // The form is validated and saved first so the edits are not lost when leaving for
              // the exception page.
              errors = this.checkErrorUpdate(request,form);
              if (!errors.isEmpty()) {
                this.saveErrors(request,errors);

                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
                return this.toInputPage(mapping,form,request,true, false,true,formValue);
              }

              try{
                // id from the form.
                id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

                bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

              } catch (Exception ex){
                log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                  this.setStatusError(request, "status.save.error");
                } else {
                  this.setStatusError(request, "status.save.error",ex);
                }
                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
                return this.toInputPage(mapping,form,request,true, false,true,formValue);
              }

              List<GBrennPojo> gbrennlist = dForm.getGbrennlist();

              // Example: index 2 with three rows picks the third row; an index beyond the list
              // does nothing and the loop goes on.
              if (gbrennlist != null && index < gbrennlist.size()) {
                GBrennPojo gbrennPojo = gbrennlist.get(index);

                // A row without intkey cannot be linked to an exception and is skipped.
                if (gbrennPojo != null && gbrennPojo.getIntkey() != null) {
                  where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gbrennPojo.getBrstoffnr())) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefault(where, "r4006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);

                  // The fuel text is looked up for the project year and land to show on the
                  // exception page.
                  String brennstoff = (String) SQLHibernateFunktionBean.findDBValue("ltext", "r4006", where, Hibernate.STRING);

                  // The request attributes pass the record key, row key, fuel text and energy
                  // value to the exception page.
                  request.setAttribute("ggfaKey", dForm.getIntkey());
                  request.setAttribute("refKey", String.valueOf(gbrennPojo.getIntkey()));
                  request.setAttribute("brstoff", brennstoff);
                  request.setAttribute("engeins", gbrennPojo.getEngeins());

                  //look for a GBrennStoffe exception
                  GBrennSBean gbrennSBean = new GBrennSBean();
                  GBrennSObject gbrennSObject = null;

                  // Temporary rows have intkeys of zero or below and are not looked up, so they
                  // always go to the new-exception page.
                  if (!isTemporaryId(gbrennPojo.getIntkey())) {
                    gbrennSObject = gbrennSBean.loadEintragRefCheck(gbrennPojo.getIntkey());
                  }

                  // An existing exception opens its edit page with its intkey as primary key.
                  if (gbrennSObject != null) {
                    //go to the GBrennSEdit page for GBrennstoffe
                    this.setPrimaryKey(request,String.valueOf(gbrennSObject.getIntkey()));

                    formValue = new FormValue("form",this.seitenRecht(request,"g_gfa", false), false);
                    // toPage forwards by the named mapping; the FormValue built before it is not
                    // passed on.
                    return this.toPage(mapping,form,request, true, true,"success_ggfa_gbrenns_edit");

                  } else {
                    // No exception yet: the primary key is cleared so the target page starts a new
                    // one.
                    this.setPrimaryKey(request,null);

                    // go to the GBrennSEdit page for new Brennstoff exception
                    formValue = new FormValue("form",this.seitenRecht(request,"g_gfa", false), false);
                    return this.toPage(mapping,form,request, true, true,"success_ggfa_gbrenns_new");
                  }
                } // ende if gbrennPojo
              } // end if gbrennlist
            }
          }
        }
      }

      // Reached without a known button or indexed action; the search form is shown.
      return start(mapping, form, request, response);
    } catch (Exception ex){
      // Unexpected errors in any branch end on the internal error page.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return this.toPage(mapping,form,request, true, true,"global_error_internalerror");
    }
  }


  /**
   * Ermittelt die temporaere ID fuer einen neuen Datensatz
   * @param gbrennlist Aktuelle Feuerungsanlagenliste aus GFA
   * @return Temporaere ID
   */
  private Long getTemporaryId(final List<GBrennPojo> gbrennlist)
  {
    // Wenn keine Liste vorhanden ist, wird gleich -1 zurueckgeliefert (ohne NullPointerException)
    if (gbrennlist == null)
      return -1L;
    
    // Den Wert auf 0 setzen
    long min = 0;
    
    // Liste der Feuerungsanlagen durchsuchen
    for (final GBrennPojo gbrennPojo : gbrennlist)
    {
      // The result is one below the smallest intkey, or -1 when all are positive. Example: intkeys
      // 12, -1 and -3 give -4; intkeys 5 and 8 give -1.
      if (gbrennPojo.getIntkey() < min)
        min = gbrennPojo.getIntkey();
    }
    
    // Den Wert um eins herabsetzen
    return min - 1L;
  }
  
  
  /**
   * Prueft, ob eine ID eine temporaere ID darstellt oder nicht
   * @param id ID
   * @return TRUE=Temporaere ID; FALSE=Keine temporaere ID
   */
  private boolean isTemporaryId(final Long id)
  {
    // Zero and negative ids count as temporary. Example: -4 and 0 are temporary, 12 is not, and
    // null is not.
    if (id == null)
      return false;
    else 
      return (id <= 0);
  }
  
  
  /**
   * Anzeige eines Eintrages
   * 
   * @param mapping
   *          Mapping-Objekt (siehe Struts Dokumentation)
   * @param form
   *          ActionForm-Objekt (siehe Struts Dokumentation)
   * @param request
   *          Request-Objekt (siehe Struts Dokumentation)
   * @param response
   *          Response-Objekt (siehe Struts Dokumentation)
   * 
   * @return ActionForward (weiterleitungsobjekt)
   * 
   * @throws Exception
   */
  public ActionForward showEntry(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) throws Exception
  {
    // Loggen, dass wir in der Action sind
    log.debug("Methodenbeginn");
    // Same buttons as saveEntry for the read-only view, but without saving the form first; mail
    // and rights errors are shown as status texts and the record is still shown again.
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    /* *********************** */
    /* Initialisierung              */
    /* *********************** */
    
    try
    {
      // Variablen deklarieren
      final MessageResources messages = getResources(request);
      // The session gives access to the servlet context for the export stylesheet path.
      final HttpSession session = getValidSession(request);
      // Method name used in the log messages.
      final String METHOD = "showEntry";
      
      // Ueberpruefen, ob die Rolle das Recht besitzt, diese Operationen auszufuehren
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", "showEntry", "start", true))
      {
        // Info und Abbruch
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // NavTree
      setNavTreeNode(request, form, true);
      
      // The form and session objects are final, as no branch replaces them.
      final GGfaForm dForm = (GGfaForm)form;
      final UserObject userObject = getUserObject(request);
      final ProjectDataObject projectDataObject = getProjectDataObject(request);
      final GGfaListBean listBean = getGGfaListBean(request);
      // Errors of the reminder branch are collected here.
      ActionMessages errors = new ActionMessages();

      /* *********************** */
      /* Auswertung                   */
      /* *********************** */
      
      // Geklickte Buttons ermitteln
      final String action = getButton(form);
      // The script button value is only cleared further down; it is not evaluated.
      final String jsAction = getJSButton(form);
      String where = null;
      
      // Recht ueber Session holen
      final RechteBean rechteBean = getRechteBean(request);
      
      // Uebergabeobjekte deklarieren
      final MailBean mailBean = new MailBean();
      // id is taken from the form after the checks below.
      Long id = null;
      
      // Hat der Benutzer keine gueltige Session-PrimaryKey?
      if (!checkSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa"))
      {
        // Info und Abbruch
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
        // The posted intkey must match the session key of the loaded record.
        return toPage(mapping, form, request, true, true, "global_error_internalerror");
      }
      // Hat der Benutzer keine gueltige Projektdaten-Values?
      else if (!checkProjectIDLevelValues(request, form, "GFA", 0))
      {
        // Info und Abbruch
        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
        // The project values in the form must match those in the session.
        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
      }
      
      // Abbrechen-Button wurde gedrueckt?
      if (isCancelled(request))
      {
        // Abbrechen-Button zuruecksetzen
        deleteCancelButton(request);
        
        // Datenliste neu anzeigen
        return loadListResearch(mapping, form, request, response);
      }
      
      // ID aus dem Formular ermitteln
      id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

      /*
       * ------------------------------------------------------------ Normale Button
       * ------------------------------------------------------------
       */

      // Hat der Benutzer einen Knopf geklickt (1.TEIL d. ABFRAGE)?
      if (BasicFunktionBean.isNotEmpty(action) && (messages != null) )
      {
        // Button wurde geklickt (2.TEIL d. ABFRAGE)?
        if (action.equals(messages.getMessage("ggfa.button.check")))
        {
          // Variablen deklarieren
          final ZPruefBean zpruefBean = new ZPruefBean();
          // Check: same as in saveEntry but on the stored record, as nothing is saved here.
          final FileOpBean fileOpBean = new FileOpBean();
          // The record is loaded for the GFA number in the file name.
          final GGfaBean gGfaBean = new GGfaBean();
          // The check result gives the error count and the text.
          PruefObject oPruef = null;
          String contentType = null;
          String filename = null;
          // Holds the bytes of the download file.
          final ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
          
          // Pruefe den GFA-Eintrag
          oPruef = zpruefBean.pruefe_gfa(id, userObject, rechteBean);
          
          // Laden des Eintragsobjektes
          final GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          // The GFA number is part of the file name.
          final String astNr = gGfaBean.getGfaNummer(gGfaObject);

          // Dateiname fuer Beschreibungstext laden
          filename = BasicFunktionBean.getExportFileName("gfa", "pruef", astNr, "txt");
          
          // Ergebnis speichern
          {
            // Variablen deklarieren
            final String text = oPruef.getText();
            
            // Pruef-Text eintragen
            dForm.setT_prueftext(text);
            
            // Ist was vorhanden?
            if (BasicFunktionBean.isNotEmpty(text))
            {
              // Download-Datei soll ein ZIP-File sein?
              if (Constants.CONFIG_DOWNLOADZIPFILE)
              {
                // Pruefreport komplett in den ZIP-Ausgabestream packen
                writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
                // With CONFIG_DOWNLOADZIPFILE the text is packed as zip and .zip appended.
                filename += ".zip";
                contentType = "application/zip";
              }
              else
              {
                // Pruefreport als TXT-Datei fuer den Download in den Ausgabestream speichern                 
                writerBytes.write(text.getBytes());
                // Without zip the text is written as plain text.
                contentType = "text/plain";
              }
              
              // Pruef-Datei fuer Pruef-Anzeige erzeugen
              final String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
              
              // Laden des Download-Job-Objektes
              final DownloadJob downloadJob = getDownloadJob(downloadId);
              
              // Variablen deklarieren und setzen
              final String tempFilePath = downloadJob.getTempFile();
              // Same URL cut as in saveEntry: the part of the temp path from the last download_tmp
              // on.
              final String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));
              
              // Download-Link fuer Anzeige setzen            
              dForm.setI_dateiurl(tempFileUrl);
              
              // Download-Dateiname setzen
              dForm.setI_dateiname(filename);
            }

            // Pruef-Status eintragen
            if (oPruef.getErrors() > 0)
              dForm.setI_status(messages.getMessage("pruefgfa.text_fehler"));
            else if (oPruef.getErrors() == 0)
              dForm.setI_status(messages.getMessage("pruefgfa.text_erfolg"));
            else
            {
              // A negative error count means missing permission; the search form is shown.
              setStatusCorrect(request, messages.getMessage("pruefgfa.status.keine_erlaubnis"));
              return start(mapping, form, request, response);
            }
          }
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Export-PDF anzeigen
        else if (action.equals(messages.getMessage("ggfa.button.export")))
        {
          // Variablen deklarieren
          final MessageResources messagesAlternate = getResources(request, "alternate");
          // Export: same report creation as in saveEntry, on the stored record.
          final GGfaBean gGfaBean = new GGfaBean();
          // Holds the bytes of the download file.
          final ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
          // Set by one of the two branches below; stays null if no PDF is made.
          ByteArrayOutputStream out = null;
          final FileOpBean fileOpBean = new FileOpBean();
          String filename = null;
          String contentType = null;
          final GFAReport xml1Bean = new GFAReport();
          final Long [] intkey = { id };
          // The report uses the alternate message resources.
          final Document doc = xml1Bean.generateGFAReport(intkey, userObject, messagesAlternate);
          
          // Ist der Report-Befuellungsvorgang fehlerfrei ausgefuehrt worden?
          if (doc != null)
          {
            // Renders the report document to PDF with the stylesheet below.
            final FOPTransformerBean fopTransformerBean = new FOPTransformerBean();

            // XML-Report generieren und Ausgabestream variablisieren
            if (Constants.CONFIG_SAVEFILETOTEMPDIR)
            {
              // Pfade, die fuer die Befuellung bzw. Verschiebung verwendet werden
              final FileObject fileObject = new FileObject();
              
              // Ausgabestream setzen
              out = new ByteArrayOutputStream();
              
              // Pfad und Loeschort fuer temporaere Einpflegung setzen
              fileObject.setSpeicherort("/home/bube/temp/gfa_" + UUID.randomUUID().toString() + ".pdf");
              // Storage and delete place are the same, so the file read below is the one deleted
              // afterwards.
              fileObject.setLoeschort(fileObject.getSpeicherort());
              
              // Report-Erstellung
              fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") +
                                                 "/" + "GFA_report_de.xsl", doc, "UTF-8", fileObject, false);
              
              // Befuellung des Ausgabestreams mit dem verschobenen Report
              out.write(fileOpBean.readFile(fileObject.getSpeicherort()));
              
              // Report innerhalb des Dateisystems loeschen
              fileOpBean.deleteFile(fileObject);
            }
            else
            {
              // Report-Erstellung
              out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") +
                                                        "/" + "GFA_report_de.xsl", doc, "UTF-8", false, false);
            }
            
            // Report erstellt?
            if (out != null)
            {
              // Laden des Eintragsobjektes
              final GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
              
              // Dateiname fuer PDF-Datei laden
              filename = BasicFunktionBean.getExportFileName("gfa", null, gGfaBean.getGfaNummer(gGfaObject), "pdf");
              
              // Download-Datei soll ein ZIP-File sein?
              if (Constants.CONFIG_DOWNLOADZIPFILE)
              {
                // PDF-Report komplett in den ZIP-Ausgabestream packen
                writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
                // With CONFIG_DOWNLOADZIPFILE the PDF is zipped and .zip appended.
                filename += ".zip";
                contentType = "application/zip";
              }
              else
              {
                // PDF-Report fuer den Download in den Ausgabestream speichern                 
                writerBytes.write(out.toByteArray());
                // Without zip the PDF bytes are written as they are.
                contentType = "text/plain";
              }
              
              // Download-Datei erzeugen
              final String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
              
              // Laden des Download-Job-Objektes
              final DownloadJob downloadJob = getDownloadJob(downloadId);
              
              // Variablen deklarieren und setzen
              final String tempFilePath = downloadJob.getTempFile();
              // Same URL cut as for the check file.
              final String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));
              
              // Form-Daten neu setzen
              dForm.setT_prueftext(null);
              dForm.setI_dateiurl(tempFileUrl);
              dForm.setI_dateiname(filename);
              dForm.setI_status(messages.getMessage("exportgfa.download.hint"));
            }
          }
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Erinnerungs-EMail wegen Abgabe versenden
        else if (action.equals(messages.getMessage("ggfa.button.erinnerungabgabe")))
        {
          // Variablen deklarieren und setzen
          final XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
          // The record is loaded to read its edit status, contact and e-mail.
          final GGfaBean gGfaBean = new GGfaBean();
          final GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          String eMailHeader = null;
          String eMailBody = null;
          String[] empfaenger = null;
          String[] empfaengerCC = null;
          // Stays false when the user lacks RW, the mail data is missing or sending fails.
          boolean success = false;
          
          // Recht pro Seite bestimmen (RO oder RW)
          final String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_03", true, gGfaObject.getBearb());
          
          // Berechtigung fuer diese Seite und den Datensatz erteilt
          if ("RW".equals(rechtBySeite))
          {          
            // Unlike saveEntry, a failure here only sets a status; the record is still shown
            // again.
            try
            {
              // EMail-Header setzen
              eMailHeader = messages.getMessage("homegfa.email.erinnerungabgabe.header");
              // The header template is filled with the record's data.
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);
              
              // EMail-Body setzen
              eMailBody = messages.getMessage("homegfa.email.erinnerungabgabe.body");
              // The body template is filled with record and user data.
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);
              
              // EMail-Versand vorbereitet?
              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) &&
                  BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) &&
                  (!xmlConfigBean.getOfflineVersion() ||
                   (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) &&
                  BasicFunktionBean.isNotEmpty(gGfaObject.getEmail()))
              {
                // Empfaenger und kopiedurchschlagende Empfaenger setzen
                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                // CC recipients depend on both user and record.
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject, gGfaObject);
                
                // EMail versenden
                mailBean.sendMail(empfaenger, empfaengerCC, null,
                                  BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody),
                                  xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(),
                                  xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), 
                                  xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
                
                // Versand erfolgreich
                success = true;
              }
              else
              {
                // Fehler-Meldung anzeigen
                errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homegfa.error.noemail"));
                // Missing mail data adds an error, and then the failure status is set as well.
                saveErrors(request, errors);
              }
            }
            catch (final Exception ex)
            {
              // Info
              log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
              
              // Anzeigetexte fuer den Anwender setzen
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
                setStatusError(request, "status.send.error");
              else
                setStatusError(request, "status.send.error", ex);
            }
          }
          
          // Versand der Emails erfolgreich?
          if (success)
            setStatusCorrect(request, "status.gfa.erinnerung.abgabe.success");
          else
            setStatusCorrect(request, "status.gfa.erinnerung.abgabe.failure");
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Uebernahme des Bearbeitungsrechts
        else if (action.equals(messages.getMessage("ggfa.button.uebernahmebearbrecht")))
        {
          // Variablen deklarieren
          final GGfaBean bean = new GGfaBean();
          // The record is loaded for its edit status before the rights check.
          final GGfaObject gGfaObject = bean.loadEintrag(id, userObject);
          // Stays false without RW or on a save failure.
          boolean success = false;
          
          // Recht pro Seite bestimmen (RO oder RW)
          final String rechtBySeite = rechteBean.getRechtBySeite("r0002_03", true, gGfaObject.getBearb());
          
          // Berechtigung fuer diese Seite und den Datensatz erteilt
          if ("RW".equals(rechtBySeite))
          {
            // A save failure only sets the error status; the flow goes on to the reload.
            try
            {
              // Eintrag speichern
              bean.saveBearbEintrag(id, "03", userObject, rechteBean, true, false);
              
              // Uebernahme erfolgreich
              success = true;
            }
            catch (final Exception ex)
            {
              // Info
              log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
              
              // Anzeigetexte fuer den Anwender setzen
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                setStatusError(request, "status.save.error");
              else
                setStatusError(request, "status.save.error", ex);
            }
          }
          
          // Projektwerte neu laden
          reloadProjectValues(request);
          
          // Status-Info setzen
          if (success)
            setStatusCorrect(request, "status.gfa.uebernahme.bearbeitungsrecht.success");
          else
            setStatusCorrect(request, "status.gfa.uebernahme.bearbeitungsrecht.failure");
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Eintrag zur Ueberarbeitung zurueckgeben
        else if (action.equals(messages.getMessage("ggfa.button.rueckgabebearbrecht")))
        {
          // Variablen deklarieren und setzen
          boolean success = false;
          // Mail settings for the notification below.
          final XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
          final GGfaBean bean = new GGfaBean();
          // Loaded first for the rights check and loaded again after the status change.
          GGfaObject gGfaObject = bean.loadEintrag(id, userObject);
          String eMailHeader = null;
          String eMailBody = null;
          String[] empfaenger = null;
          String[] empfaengerCC = null;
          
          // Recht pro Seite bestimmen (RO oder RW)
          final String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_04", true, gGfaObject.getBearb());
          
          // Berechtigung fuer diese Seite und den Datensatz erteilt
          if ("RW".equals(rechtBySeite))
          {
            // Sets status 01, marks success, then mails the contact; an exception other than
            // IllegalMonitorStateException only sets the error status here.
            try
            {
              // Eintrag speichern
              bean.saveBearbEintrag(id, "01", userObject, rechteBean, true, false);
              
              // Rueckgabe erfolgreich
              success = true;
               
              // GFA-Objekt neu laden
              gGfaObject = bean.loadEintrag(id, userObject);
              
              // EMail-Header setzen
              eMailHeader = messages.getMessage("homegfa.email.rueckgabeBearbeitung.header");
              // The header is built from the reloaded record.
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);
              
              // EMail-Body setzen
              eMailBody = messages.getMessage("homegfa.email.rueckgabeBearbeitung.body");
              // The body is built from the reloaded record and the user.
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);
              
              // EMail-Versand vorbereitet und in der Offline-Version erlaubt?
              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) &&
                  BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) &&
                  (!xmlConfigBean.getOfflineVersion() ||
                   (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) &&
                  BasicFunktionBean.isNotEmpty(gGfaObject.getEmail()))
              {
                // Empfaenger und kopiedurchschlagende Empfaenger setzen
                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                // CC recipients depend on user and record.
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject, gGfaObject);
                
                // EMail versenden
                mailBean.sendMail(empfaenger, empfaengerCC, null,
                                  BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody),
                                  xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(),
                                  xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), 
                                  xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
              }
            }
            catch (final Exception ex)
            {
              // Info
              if (!(ex instanceof IllegalMonitorStateException))
              {
                // The error status is set, but success can already be true if the status change
                // worked before the mail failed.
                log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                
                // Anzeigetexte fuer den Anwender setzen
                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                  setStatusError(request, "status.save.error");
                else
                  setStatusError(request, "status.save.error", ex);
              }
              else
                log.error("Beim Versand der Mail ist ein Fehler aufgetreten (" + ex + ")");
            }
          }
          
          // Projektwerte neu laden
          reloadProjectValues(request);
          
          // Status-Info setzen
          if (success)
            setStatusCorrect(request, "status.gfa.rueckgabe.bearbeitungsstatus.success");
          else
            setStatusCorrect(request, "status.gfa.rueckgabe.bearbeitungsstatus.failure");

          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
      }
  
      // Liste neu laden
      try
      {
        // Only reached when no button branch returned; the list is reloaded before the indexed
        // actions.
        listBean.reloadListe(getGGfaSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
      }
      catch (final Exception ex)
      {
        // Info und Abbruch
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
        return toPage(mapping, form, request, true, true, "load_error");
      }
      
      // Standard-Fehlerpruefung
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");
  
      // Default errors lead back to the search form.
      if (!errors.isEmpty())
      {
        saveErrors(request, errors);
        return start(mapping, form, request, response);
      }
      
      /*
       * ------------------------------------------------------------ JavaScript
       * Button
       * ------------------------------------------------------------
       */
  
      // Hat der Benutzer einen JavaScript-Knopf betaetigt?
      if (BasicFunktionBean.isNotEmpty(jsAction) && (messages != null))
        deleteJSButton(form);
      
      // Ohne Button ist eine Indexbehandlung gewaehlt worden? 
      if ((!BasicFunktionBean.isNotEmpty(action) || (messages == null)) && (dForm.getIndexedAction() != null))
      {
        // Index-Parameter holen
        final String [] indexedAction = dForm.getIndexedAction();
        
        // Sind Index-Aktionen vorhanden?
        if (indexedAction != null) 
        {
          // Alle IndexedAction-Eintraege durchlaufen
          for (int x = 0; x < indexedAction.length; x++)
          {
            // Aktions-Variable setzen
            final String theAction = indexedAction[x];
            
            // Ist die Action gueltig?
            if (theAction != null)
            {
              // Bearbeiten-, Neu- oder Anzeigen-Button einer Feuerungsanlage?
              if (theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.edit")) || theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.new")) || 
                  theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.show")))
              {
                // Variablen deklarieren
                final List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
                
                // Ist die Liste initialisiert?
                if (gbrennlist != null)
                {
                  // Ist der Index gueltig?
                  if ((x >= 0) && (x < gbrennlist.size()))
                  {
                    // Variablen deklarieren
                    GBrennSObject gbrennSObject = null;
                    // Example: slot 1 of indexedAction picks the second fuel row.
                    final GBrennPojo gbrennPojo = gbrennlist.get(x);
                    
                    // Ist ein Element vorhanden?
                    if ((gbrennPojo != null) && (gbrennPojo.getIntkey() != null))
                    {
                      // Zusammengesetzte Where-Klausel bauen
                      where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gbrennPojo.getBrstoffnr())) + "'";
                      where = SQLBerechtigungBean.whereReferenzDefault(where, "r4006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                      
                      // The fuel text for the project year and land is passed to the exception
                      // page.
                      final String brennstoff = (String) SQLHibernateFunktionBean.findDBValue("ltext", "r4006", where, Hibernate.STRING);
                    
                      // Primaerschluessel setzen
                      request.setAttribute("ggfaKey", dForm.getIntkey());
                      // The row key is passed as text.
                      request.setAttribute("refKey", String.valueOf(gbrennPojo.getIntkey()));
                      
                      // Brennstoff und Energieeinsatz in den Requestkontext setzen
                      request.setAttribute("brstoff", brennstoff);                      
                      // The energy value is passed as the form holds it.
                      request.setAttribute("engeins", gbrennPojo.getEngeins());
                      
                      // Only stored rows are looked up; temporary rows never find an exception
                      // here.
                      final GBrennSBean gbrennSBean = new GBrennSBean();
                      
                      // Nur fuer nicht temporaere IDs den zugehoerigen Eintrag laden
                      if (!isTemporaryId(gbrennPojo.getIntkey()))
                        gbrennSObject = gbrennSBean.loadEintragRefCheck(gbrennPojo.getIntkey());
                      
                      // Eintrag vorhanden?
                      if (gbrennSObject != null)
                      {
                        // ID des Eintrags setzen
                        setPrimaryKey(request, String.valueOf(gbrennSObject.getIntkey()));
                            
                        // Eintrag ist vorhanden und wird angezeigt
                        return toPage(mapping, form, request, true, true, "success_ggfa_gbrenns_edit");
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
            
      // Weiterleitung an die Standard-Methode
      return start(mapping, form, request, response);
    }
    catch (final Exception ex)
    {
      // Unexpected errors end on the internal error page.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }


	/**
	 * @param mapping weitere Parameter
	 * @param form weitere Parameter
	 * @param request weitere Parameter
	 * @param response weitere Parameter
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		// Moves through the pages of the loaded list by the direction request parameter, without
		// changing criteria or sort column.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			// Method name kept for the local log texts.
			String METHOD = "navigate";
			// Role check for navigate with the record-level flag false.
			if(!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", "navigate", "start", false)){
				log.info("Kein Zugriff auf Methode (navigate) erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			// pageDo as in the list methods.
			this.pageDo(mapping, request, true, false);
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			GGfaListBean listBean = getGGfaListBean(request);
			// The direction comes from the paging links, for example first or next.
			String direction = request.getParameter("direction");
			try {	
				// The list is reloaded with default sort before paging.
				listBean.reloadListe(getGGfaSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
									
			}catch(Exception ex){
			    log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
		    }
			// naviMapping adjusts the direction with the current list length, which must be read
			// before resetLength below.
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
			// Page length goes back to the normal size before paging.
			listBean.resetLength();
			// Wenn direction existiert (normalerweise bei Aktion die Pfeile)
			// Setze die Liste auf ALl-, Next-, Prev-, Last-Wert, abh. von direction (first, last, next,...)
			if (direction != null){
			    if ("first".equals(direction)){
				    // The page size is computed with 10 as the text value passed to
				    // calcTrefferProSeite.
				    NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}else if ("prev".equals(direction)){
				    // One page back with the same page size.
				    NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
	            }else if ("next".equals(direction)){
	                // One page forward with the same page size.
	                NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
	            }else if ("last".equals(direction)){	
	                // Jumps to the last page.
	                NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
	            }else if ("all".equals(direction)){
	                // Shows all rows; setAllLength keeps this length until the next reset.
	                NaviLogic.all(listBean);
	                listBean.setAllLength();
	            }
		    }
		    // Shows the list with the page right.
		    formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * @param mapping weitere Parameter
	 * @param form weitere Parameter
	 * @param request weitere Parameter
	 * @param response weitere Parameter
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		// Sorts the loaded list by the column and direction given in the request parameters
		// sortcol and sortdir.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			// Method name kept for the local log texts.
			String METHOD = "sort";
			// Role check for sort with the record-level flag false.
			if(!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", "sort", "start", false)){
				log.info("Kein Zugriff auf Methode (sort) erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			// pageDo as in the list methods.
			this.pageDo(mapping, request, true, false);
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			GGfaListBean listBean = getGGfaListBean(request);
			// Column and direction come from the sort links as text.
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");
			try {	
				// The list is reloaded with default sort first, so sort then works on fresh data.
				listBean.reloadListe(getGGfaSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
									
			}catch(Exception ex){
			    log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
		    }
			// Both parameters must be set; otherwise the list stays in default order.
			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)){
				// The sort is applied to the list bean, whose state then serves loadListResearch.
				listBean.sort(sortColumn, sortDirection);
		    }
		    // Shows the sorted list.
		    formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}


	/* ***************************************** */
	/* ***************************************** */
	/* ************ Suche ********************** */
	
	/* ***************************************** */
	
	/**
	 * Initialisiert die Felder des Suchformulars.
	 * @param form Das ActionForm
	 * @param request Das HttpServletRequest
	 * @throws Exception
	 */
	protected void setInitSucheFormFields(ActionForm form, HttpServletRequest request) throws Exception
	{
	    // Resets every search field and builds the search option lists for the chosen year and the
	    // user's land.
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);			
	    // The form must be a GGfaForm; the cast fails otherwise.
	    GGfaForm dForm = (GGfaForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		DesktopObject desktopObject = getDesktopObject(request);
		String jahr = null;
	    // Example: no project and no valid desktop, today in 2024, gives the year 2023 in the
	    // search form.
	    try {				
			//Jahr: Projektjahr, sonst Desktop-Jahr, sonst Vorjahr
			if (projectDataObject != null)
			   jahr = projectDataObject.getJahr();
			else if (desktopObject != null && desktopObject.checkRequired())
				jahr = desktopObject.getJahr(); 
			else
			    jahr = String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")) - 1);
		    // Text fields are emptied via changeStringEmpty, multi-select fields set to null.
		    dForm.setI_idnr_suche(BasicFunktionBean.changeStringEmpty(null));
		    //Berichstjahr
		    dForm.setS_jahr_suche(BasicFunktionBean.changeStringEmpty(jahr));
		    //Behörde
		dForm.setM_behnr_suche(null);
			//Name der Anlage	
			dForm.setI_name1_suche(BasicFunktionBean.changeStringEmpty(null));
			//Straße
			dForm.setI_strasse_suche(BasicFunktionBean.changeStringEmpty(null));
			//Nr
			dForm.setI_nr_suche(BasicFunktionBean.changeStringEmpty(null));
			//PLZ
			dForm.setI_plzstr_suche(BasicFunktionBean.changeStringEmpty(null));
			//Ort
			dForm.setI_ort_suche(BasicFunktionBean.changeStringEmpty(null));
			//Gemeinde
			dForm.setM_gemde_suche(null);
			//Anlagetyp
			dForm.setS_anlagetyp_suche(BasicFunktionBean.changeStringEmpty(null));
			//Berichtsart
			dForm.setS_bericht_suche(BasicFunktionBean.changeStringEmpty(null));
			//Fehlanzeige
			dForm.setC_fehlanz_suche(BasicFunktionBean.changeStringEmpty(null));
			//Genehmigung Feuerungswärme
			dForm.setC_fwant_suche(BasicFunktionBean.changeStringEmpty(null));
			//Verzicht Betriebsstunden
			dForm.setC_verzicht_suche(BasicFunktionBean.changeStringEmpty(null));
			//Ausnahme Richtlinie
			dForm.setC_ausnahme_suche(BasicFunktionBean.changeStringEmpty(null));
			//Feuerungsart
			dForm.setM_feuart_suche(null);
			//Brennstoffart Hauptbrennstoff
			dForm.setM_brkatnr_suche(null);
			//Brennstoffart: Bezeichnung
			dForm.setM_brstoffnr_suche(null);
			//geheime postausgangsdaten
			dForm.setC_geheimpd_suche(BasicFunktionBean.changeStringEmpty(null));
			//Bearbeiter
			dForm.setM_bearb_suche(null);
			//Prüfung
			dForm.setS_pruefgfa_suche(BasicFunktionBean.changeStringEmpty(null));
			//Durchgestellt von
			dForm.setI_freigabe_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Durchgestellt bis
			dForm.setI_freigabe_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Prüfung dürchgeführt von
			dForm.setI_pruefdb_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Prüfung dürchgeführt bis
			dForm.setI_pruefdb_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Entscheider von
			dForm.setI_abgabeer_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Entscheider bis
			dForm.setI_abgabeer_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Liste/Erfassung von
			dForm.setI_abgabele_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Liste/Erfassung bis
			dForm.setI_abgabele_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//letzte Änderung von
			dForm.setI_aenddat_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//letzte Änderung bis
			dForm.setI_aenddat_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Akz
			dForm.setI_akz_suche(BasicFunktionBean.changeStringEmpty(null));
			//! Listboxen erstellen
			//Berichtsjahr
			listboxBean.getGGfaJahrOptions(userObject);
			//Behorden
			listboxBean.getR0002MultiOptions(userObject, null, false, null, jahr, userObject.getLand());
			//Berichtsart
			listboxBean.getR1002MultiOptions(userObject, jahr, userObject.getLand());
			//Fehlanzeige
			listboxBean.getR1003MultiOptions(userObject, jahr, userObject.getLand());
			//ja/nein
			listboxBean.getR1009Options(userObject, jahr, userObject.getLand());
			//Feuerungsart
			listboxBean.getR4001Options(userObject, jahr, userObject.getLand());			
			//Brennstoffe
			//1. Hauptbrennstoff: Katalognummer
			listboxBean.getR4001OptionsLText(userObject, jahr, userObject.getLand());
			//2. Hauptbrennstoff: Bezeichnung
			listboxBean.getR4002Options(userObject, jahr, userObject.getLand(), null);
			//Postausgangsdaten - geheim
			listboxBean.getR4004Options(userObject, jahr, userObject.getLand());
			//Bearbeiter
			listboxBean.getR4005MultiOptions(userObject, jahr, userObject.getLand());
			//Prüfung FreigabeDB
			listboxBean.getR4006MultiOptions(userObject, jahr, userObject.getLand());
	    } catch (Exception ex) {
            // Errors are logged and passed on to the calling action, which shows its error page.
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            throw ex;
	    }
	    // End trace for the debug log.
	    log.debug("Methodenende");
	}
	
	/* ***************************************** */
	/* ***************************************** */
	/* ************ Liste ************************ */
	
	/* ***************************************** */
	/**
	 * Initialisiert die Felder der Ergebnisliste.
	 * @param form Das ActionForm
	 * @param request Das HttpServletRequest
	 * @throws Exception
	 */
	@Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception
	{
	    // Only the row selection is reset for a list view.
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);		
	    // The form must be a GGfaForm; the cast fails otherwise.
	    GGfaForm dForm = (GGfaForm) form;		
		try {	
			// Clears the ticked rows, so a new list starts without selection.
			dForm.setC_wahl(null); 
		}catch(Exception ex){
            // Errors are logged and passed on to the caller.
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            throw ex;
      	}
		// End trace for the debug log.
		log.debug("Methodenende");
	}	
	/* ***************************************** */
	/* ***************************************** */
	/* **************Eintrag *******************/
	
	/* ***************************************** */
	/**
	 * Initialisiert die Felder einer Eintrag-Seite (Anzeige, Anlage).
	 * @param form Das ActionForm
	 * @param request Das HttpServletRequest
	 * @param projectListbox die Info, ob Projektjahr verwendet werden muss, optimal als ProjektDaten-Objekt
	 * @throws Exception
	 */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request, boolean projectListbox) throws Exception
	{
	    // Sets defaults for the record form and builds its option lists; the flag picks project or
	    // search object as source of year and land.
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);	
	    log.debug("Methodenparameter -> projectListbox: " + projectListbox);
		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request); 
		GGfaSuchObject suchObject = getGGfaSuchObject(request);
		// Year and land stay null when their source object is missing, and the option lists are
		// then built with null.
		String jahr = null;
		String land = null;
	    // Defaults: intkey -1 marks a record not yet stored, so newEntry and addEntry compare this
	    // value with the session key.
	    try {
	    	//! Felder der Seite
            //Intflag aktueller eintrag
			dForm.setIntkey(BasicFunktionBean.changeStringEmpty("-1")); 
			//Activity 
			dForm.setH_akz(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Allgemeines
			//Berichtsjahr
			//wenn projectListbox -> Projekjahr, wenn nicht -> Projektjahr aus Sucheobjekt
		    if (projectListbox){
		    	// With the project flag the project year is used, or null without a project.
		    	if (projectDataObject != null)
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
		    	else
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(null));
		    }else{
		    	// Without the flag the year comes from the search object.
		    	if (suchObject != null)
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(suchObject.getS_jahr()));
		    	else
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(null));
		    }
			//Bundesland
			if (userObject != null)
				dForm.setS_land(BasicFunktionBean.changeStringEmpty(userObject.getLand()));
			else 
				dForm.setS_land(BasicFunktionBean.changeStringEmpty(null));			
			//Bundesland-Text
			dForm.setS_land_str(BasicFunktionBean.changeStringEmpty(null));
			//Behörde
			if (userObject != null)
				dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(userObject.getBehnr()));
			else 
				dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(null));
			//Behörde-Text
			dForm.setS_behnr_str(BasicFunktionBean.changeStringEmpty(null));					
			//ASt-Nr
			dForm.setI_astnr(BasicFunktionBean.changeStringEmpty(null));
			//Identifikationsnummer
			dForm.setI_idnr(BasicFunktionBean.changeStringEmpty(null));	
			//Betreiber
			dForm.setI_name1(BasicFunktionBean.changeStringEmpty(null));						
			//Firmenzusatz
			dForm.setI_name2(BasicFunktionBean.changeStringEmpty(null));
			//Straße
			dForm.setI_strasse(BasicFunktionBean.changeStringEmpty(null));
			//Nr
			dForm.setI_nr(BasicFunktionBean.changeStringEmpty(null));
			//PLZ
			dForm.setI_plzstr(BasicFunktionBean.changeStringEmpty(null));
			//Ort
			dForm.setI_ort(BasicFunktionBean.changeStringEmpty(null));
			//Email
			dForm.setI_email(BasicFunktionBean.changeStringEmpty(null));						
		    //Gemeinde
			dForm.setS_gemde(BasicFunktionBean.changeStringEmpty(null));
			//Gemeinde-Text
			dForm.setS_gemde_str(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Kontakt
			//Anlagennummer Turbis
			dForm.setI_anlnr_annr(BasicFunktionBean.changeStringEmpty(null));
			//Anlagenname
			dForm.setI_anlname(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Name
			dForm.setI_sname(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Telefonnummer
			dForm.setI_stelefon(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Faxnummer
			dForm.setI_sfax(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Email
			dForm.setI_semail(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Deckblatt/Fehlanzeige
			//Berichtsart
			dForm.setI_bericht(BasicFunktionBean.changeStringEmpty(null));
			//Berichtsart (für suche)
			dForm.setI_bericht_str(BasicFunktionBean.changeStringEmpty(null));
			//Fehlanzeige
			dForm.setC_fehlanzeige(null);
			//Anlagentyp
			dForm.setS_anlagetyp(BasicFunktionBean.changeStringEmpty(null));			
			//Teilraffinerie
			dForm.setS_teilraff(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Feuerungsanlage
			//Feuerungsart	
			dForm.setH_feuart(null);
			// Both the text and the code list of the firing types are cleared.
			dForm.setM_feuart(null);	
			//Nennwärmeleistung Installation
			dForm.setI_fwlinst(BasicFunktionBean.changeStringEmpty(null));
			//Nennwärmeleistung Installation (String in Suche)
			dForm.setI_fwlinst_str(BasicFunktionBean.changeStringEmpty(null));
			//Nennwärmeleistung Genehmigung		
			dForm.setI_fwlgen(BasicFunktionBean.changeStringEmpty(null));
			// The text forms of numbers are cleared with their raw values.
			dForm.setI_fwlgen_str(BasicFunktionBean.changeStringEmpty(null));
			//Betriebsaufnahmedatum
			dForm.setI_betaufdat(BasicFunktionBean.changeStringEmpty(null));			
			//Datum der Änderung
			dForm.setI_waenddat(BasicFunktionBean.changeStringEmpty(null));									
			//Beschreibung der Änderung
			dForm.setS_waendtxt(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Betriebsstunden
			//Betriebsstunden
			dForm.setI_betriebstd(BasicFunktionBean.changeStringEmpty(null));
			// Operating hours and the four earlier years are cleared pairwise.
			dForm.setI_betriebstd_str(BasicFunktionBean.changeStringEmpty(null));
			//Betriebsstunden vorhergehende Jahre
			dForm.setS_bstdvorj(BasicFunktionBean.changeStringEmpty(null));
			// Earlier years one to four each have a raw value and a text form.
			dForm.setI_bstdvorj1(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj1_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj2(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj2_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj3(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj3_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj4(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj4_str(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Feuerungswärme
			//Genehmigung Feuerungswärme
			dForm.setS_fwant(BasicFunktionBean.changeStringEmpty(null));
			// The five text lines for the firing heat are cleared.
			dForm.setI_fwtxt1(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt2(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt3(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt4(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt5(BasicFunktionBean.changeStringEmpty(null));
			//Verzicht Betriebsstunden
			dForm.setS_verzicht(BasicFunktionBean.changeStringEmpty(null));
			// The hours value that belongs to the waiver is cleared.
			dForm.setI_verzbstd(BasicFunktionBean.changeStringEmpty(null));
			//Ausnahme - Richtlinie Artikel 4
			dForm.setS_ausnahme(BasicFunktionBean.changeStringEmpty(null));			
			//! Raster Feuerungsanlage
			//Bezug: Austrittsöffnung
			//SO2
			dForm.setI_auswsox(BasicFunktionBean.changeStringEmpty(null));
			// Each pollutant has a value, a text form, a method code and its text.
			dForm.setI_auswsox_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermsox(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermsox_str(BasicFunktionBean.changeStringEmpty(null));
			//NOX
			dForm.setI_auswnox(BasicFunktionBean.changeStringEmpty(null));
			// Same pattern for NOx as for SO2.
			dForm.setI_auswnox_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermnox(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermnox_str(BasicFunktionBean.changeStringEmpty(null));
			//Staub
			dForm.setI_auswstb(BasicFunktionBean.changeStringEmpty(null));
			// Same pattern for dust.
			dForm.setI_auswstb_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermstb(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermstb_str(BasicFunktionBean.changeStringEmpty(null));			
			//! Raster Bemerkungen
			//Bemerkung
			dForm.setT_bemerk(BasicFunktionBean.changeStringEmpty(null));
			//Bearbeiter
			dForm.setS_bearb(BasicFunktionBean.changeStringEmpty(null));
		    //Abgegeben an Entschneider am
			dForm.setI_abgabeer(BasicFunktionBean.changeStringEmpty(null));			
			//Abgabe an Liste/Erfassung am
			dForm.setI_abgabele(BasicFunktionBean.changeStringEmpty(null));	
			//Durchgestellt von Entscheider am
			dForm.setI_freigabe(BasicFunktionBean.changeStringEmpty(null));				 
			//Zuletzt geändert am
			dForm.setI_aenddat(BasicFunktionBean.changeStringEmpty(null));
			//Bemerkungen für Bearbeiter
			dForm.setT_bbemerk(BasicFunktionBean.changeStringEmpty(null));	
			//Prufung durch Liste/ Datenbasis
			dForm.setS_pruefgfa(BasicFunktionBean.changeStringEmpty(null));
			//Prufung durch Liste/ Datenbasis_String
			dForm.setS_pruefgfa_str(BasicFunktionBean.changeStringEmpty(null));
			//Prüfung durch datenbasis
			dForm.setI_pruefdb(BasicFunktionBean.changeStringEmpty(null));
			//Geändert am
			dForm.setI_aenddatb(BasicFunktionBean.changeStringEmpty(null));			
			//Geändert durch
			dForm.setI_fgemde(BasicFunktionBean.changeStringEmpty(null));		
			//! Show-Variablen für Anzeige:
			//Fehlanzeige
			dForm.setShow_fehlanz("false");
			//Betrieb aufgenommen
			dForm.setShow_betaufdat("false");
			//Betriebsstunden
			dForm.setShow_betriebstd("false");
			//Betriebsstunden der vorhergehenden Jahre:
			dForm.setShow_bstdvorj("false");
			//Genehmigung: Feuerungswärme
			dForm.setShow_fwant("false");
			//Verzicht auf Festlegung
			dForm.setShow_verzicht("false");
			//Ausnahme gem. Richtlinie
			dForm.setShow_ausnahme("false");
			//! Listboxen erstellen
			//wenn projectListbox -> Projekjahr und Land, wenn nicht -> Projektjahr aus Sucheobjekt und Land aus Userobjekt
			if (projectListbox){
		    	// Project year and land are used together; both stay null without a project.
		    	if (projectDataObject != null){
		    		jahr = projectDataObject.getJahr();
		    		land = projectDataObject.getLand();
		    	}
		    }else{
		    	// Year from the search object, land from the user.
		    	if (suchObject != null)
		    		jahr = suchObject.getS_jahr();
		    	if (userObject != null)
		    		land = userObject.getLand();
		    }
		    // Option lists for the record form are built for the chosen year and land.
		    listboxBean.getR0002Options(userObject, null, false, null, jahr, land);
		    //Berichtsart
			listboxBean.getR1001Options(userObject, jahr, land);
			// The report type options for the year and land.
			listboxBean.getR1002Options(userObject, jahr, land);
			//ja/nein
			listboxBean.getR1009Options(userObject, jahr, land);
			//Anlagentyp
			listboxBean.getR1201Options(userObject, jahr, land);	
			//Feuerungsart	
			listboxBean.getR4003MultiOptions(userObject, jahr, land);
			// Options for the change description.
			listboxBean.getR4004Options(userObject, jahr, land);
			//SO2-Frage am Anfang
			for (int i=0; i<3; i++)
				listboxBean.getR4007Options(userObject, jahr, land, i);  
			//Bearbeiter  
			for (int i=0; i<listboxBean.getR4006ListSize(); i++){
				// One pair of category and fuel lists per index, up to the current size of the
				// fuel lists.
				listboxBean.getR4005Options(userObject, jahr, land, null, i);
				// No category restriction at init, so each row lists all fuels.
				listboxBean.getR4006Options(userObject, jahr, land, null, i);
			}
			//Entscheider
			listboxBean.getR1003Options(userObject, jahr, land, "-1", null, null);
	    } catch (Exception ex) {
            // Errors are logged and passed on to the caller.
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            throw ex;
	    }	    
	    // End trace for the debug log.
	    log.debug("Methodenende");		
	}



	/**
	 * Copies a loaded record into the form: raw and display values, key texts looked up for the
	 * project year and land, option lists per fuel row, and the show flags for the page sections.
	 */
	private void setFormFields(ActionForm form, GGfaObject item, HttpServletRequest request) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);
		
		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm)form;

		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		// The project must exist, since year and land are read from it below.
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		String dbSelectString = null;
		// Collects the firing type lines; stays empty when the record has none.
		String sText = "";
		String sKtext = "";
		
		try
		{
			// Looks up the report type text in r4001 for the record's report type, restricted to
			// the project year, land and user.
			dbSelectString = "schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(item.getBericht())) + "'";
			dbSelectString = SQLBerechtigungBean.whereReferenzDefault(dbSelectString,"r4001",
					 projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
			// defaultString keeps the text from being null when no row matches.
			String berichtStr = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("ltext", "r4001", dbSelectString, Hibernate.STRING));

			// Example: installation number 123 and sub-number 4 give 123/4; an empty sub-number
			// gives 123 alone.
			String anlnr_annr = BasicFunktionBean.changeStringEmpty(item.getAnlnr());
			
			if (!BasicFunktionBean.isEmpty(item.getAnnr()))
			{
				anlnr_annr += "/" + BasicFunktionBean.changeStringEmpty(item.getAnnr());
			}
	
			// The stored text is split into five parts, used at index 0 to 4 below.
			String[] fwtxts = GfaUtils.getFwtxtsFromFwtxt(item.getFwtxt());
			
			// The intkey is written as text so the session key check can compare it.
			dForm.setIntkey(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.setH_akz(BasicFunktionBean.changeStringEmpty(item.getAkz()));
			dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(item.getJahr()));
			dForm.setS_land(BasicFunktionBean.changeStringEmpty(item.getLand()));
			// Land, authority, community and other key fields get both the code and a text looked
			// up for the record's year and land.
			dForm.setS_land_str(getLandString(item, userObject));
			dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(item.getBehnr()));
			dForm.setS_behnr_str(getBehnrString(item, userObject));
			dForm.setI_astnr(BasicFunktionBean.changeStringEmpty(item.getAstnr()));
			dForm.setI_idnr(BasicFunktionBean.changeStringEmpty(item.getIdnr()));
			dForm.setI_name1(BasicFunktionBean.changeStringEmpty(item.getName1()));
			dForm.setI_name2(BasicFunktionBean.changeStringEmpty(item.getName2()));
			dForm.setI_strasse(BasicFunktionBean.changeStringEmpty(item.getStrasse()));
			dForm.setI_nr(BasicFunktionBean.changeStringEmpty(item.getNr()));
			dForm.setI_plzstr(BasicFunktionBean.changeStringEmpty(item.getPlzstr()));
			dForm.setI_ort(BasicFunktionBean.changeStringEmpty(item.getOrt()));
			dForm.setI_email(BasicFunktionBean.changeStringEmpty(item.getEmail()));
			dForm.setS_gemde(BasicFunktionBean.changeStringEmpty(item.getGemde()));
			dForm.setS_gemde_str(getGemdeString(item, userObject));
			dForm.setI_anlnr_annr(anlnr_annr);
			dForm.setI_anlname(BasicFunktionBean.changeStringEmpty(item.getAnlname()));
			dForm.setI_sname(BasicFunktionBean.changeStringEmpty(item.getSname()));
			dForm.setI_semail(BasicFunktionBean.changeStringEmpty(item.getSemail()));
			dForm.setI_stelefon(BasicFunktionBean.changeStringEmpty(item.getStelefon()));
			dForm.setI_sfax(BasicFunktionBean.changeStringEmpty(item.getSfax()));
			dForm.setI_bericht(BasicFunktionBean.changeStringEmpty(item.getBericht()));
			dForm.setI_bericht_str(berichtStr);
			dForm.setC_fehlanzeige(item.getFehlanz());
			dForm.setS_anlagetyp(BasicFunktionBean.changeStringEmpty(item.getAnlagetyp()));
			dForm.setS_teilraff(BasicFunktionBean.changeStringEmpty(item.getTeilraff()));
			// The firing types are set as the code array of the record.
			dForm.setM_feuart(item.getSFeuart());
	
			// Raw decimals use the same pattern with point changed to comma; the text form adds
			// digit grouping for display.
			dForm.setI_fwlinst(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getFwlinst(), "###################0.0###########")));
			dForm.setI_fwlinst_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getFwlinst(), "###################0.0###########"))));
			dForm.setI_fwlgen(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getFwlgen(), "###################0.0###########")));
			dForm.setI_fwlgen_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getFwlgen(), "###################0.0###########"))));
			
			// Dates are shown as day.month.year; time stamps below add hours, minutes and seconds.
			dForm.setI_betaufdat(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getBetaufdat(), "dd.MM.yyyy")));
			dForm.setI_waenddat(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getWaenddat(), "dd.MM.yyyy")));
			dForm.setS_waendtxt(BasicFunktionBean.changeStringEmpty(item.getWaendtxt()));
			dForm.setS_waendtxt_str(getWaendtxtString(item, userObject));
			
			// Operating hours are stored as short values and shown as text with grouping.
			dForm.setI_betriebstd(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBetriebstd())));
			dForm.setI_betriebstd_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBetriebstd()))));
			dForm.setS_bstdvorj(BasicFunktionBean.changeStringEmpty(item.getBstdvorj()));
			dForm.setI_bstdvorj1(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj1())));
			dForm.setI_bstdvorj1_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj1()))));
			dForm.setI_bstdvorj2(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj2())));
			dForm.setI_bstdvorj2_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj2()))));
			dForm.setI_bstdvorj3(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj3())));
			dForm.setI_bstdvorj3_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj3()))));
			dForm.setI_bstdvorj4(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj4())));
			dForm.setI_bstdvorj4_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj4()))));
			
			// The firing heat flag and its five text lines.
			dForm.setS_fwant(BasicFunktionBean.changeStringEmpty(item.getFwant()));
			dForm.setI_fwtxt1(BasicFunktionBean.changeStringEmpty(fwtxts[0]));
			dForm.setI_fwtxt2(BasicFunktionBean.changeStringEmpty(fwtxts[1]));
			dForm.setI_fwtxt3(BasicFunktionBean.changeStringEmpty(fwtxts[2]));
			dForm.setI_fwtxt4(BasicFunktionBean.changeStringEmpty(fwtxts[3]));
			dForm.setI_fwtxt5(BasicFunktionBean.changeStringEmpty(fwtxts[4]));
			
			// Waiver flag, waiver hours and exception flag.
			dForm.setS_verzicht(BasicFunktionBean.changeStringEmpty(item.getVerzicht()));
			dForm.setI_verzbstd(BasicFunktionBean.changeStringEmpty(item.getVerzbstd()));
			dForm.setS_ausnahme(BasicFunktionBean.changeStringEmpty(item.getAusnahme()));

			// SO2, NOx and dust each get value, grouped text, method code and method text.
			dForm.setI_auswsox(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getAuswsox(), "###################0.0###########")));
			dForm.setI_auswsox_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getAuswsox(), "###################0.0###########"))));
			dForm.setS_ermsox(BasicFunktionBean.changeStringEmpty(item.getErmsox()));
			dForm.setS_ermsox_str(getErmString(item, userObject, item.getErmsox()));
			
			dForm.setI_auswnox(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getAuswnox(), "###################0.0###########")));
			dForm.setI_auswnox_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getAuswnox(), "###################0.0###########"))));
			dForm.setS_ermnox(BasicFunktionBean.changeStringEmpty(item.getErmnox()));
			dForm.setS_ermnox_str(getErmString(item, userObject, item.getErmnox()));
			
			dForm.setI_auswstb(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getAuswstb(), "###################0.0###########")));
			dForm.setI_auswstb_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getAuswstb(), "###################0.0###########"))));
			dForm.setS_ermstb(BasicFunktionBean.changeStringEmpty(item.getErmstb()));
			dForm.setS_ermstb_str(getErmString(item, userObject, item.getErmstb()));
			
			dForm.setT_bemerk(BasicFunktionBean.changeStringEmpty(item.getBemerk()));
	
			// Edit status code and its text.
			dForm.setS_bearb(BasicFunktionBean.changeStringEmpty(item.getBearb()));
			dForm.setS_bearb_str(getBearbString(item, userObject));
			
			// Time stamps of submission, handover, release and last change.
			dForm.setI_abgabeer(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getAbgabeer(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_abgabele(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
					item.getAbgabele(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_freigabe(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getFreigabe(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_aenddat(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			
			dForm.setT_bbemerk(BasicFunktionBean.changeStringEmpty(item.getBbemerk()));
			
			// Check flag code and its text.
			dForm.setS_pruefgfa(BasicFunktionBean.changeStringEmpty(item.getPruefgfa()));
			dForm.setS_pruefgfa_str(getPruefgfaString(item, userObject));
			
			// Time stamps of the database check and last change by the data base.
			dForm.setI_pruefdb(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getPruefdb(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_aenddatb(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getAenddatb(), "dd.MM.yyyy HH:mm:ss")));

			// The stored change description must appear in its option list for this year, even if
			// no longer valid, which checkMissingValueInList is given the value for.
			List liste = listboxBean.getR4004Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), null);
			
			GfaUtils.checkMissingValueInList(liste, item.getWaendtxt());

			// Index 0 of the method lists belongs to SO2, index 1 to NOx, index 2 to dust.
			liste = listboxBean.getR4007Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), 0);

			// Same missing value handling for the SO2 method.
			GfaUtils.checkMissingValueInList(liste, item.getErmsox());

			liste = listboxBean.getR4007Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), 1);

			// Same missing value handling for the NOx method.
			GfaUtils.checkMissingValueInList(liste,item.getErmnox());

			liste = listboxBean.getR4007Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), 2);

			// Same missing value handling for the dust method.
			GfaUtils.checkMissingValueInList(liste,item.getErmstb());
			
          	// Builds one line per non-empty firing type. Example: codes A, empty and B give A -
          	// text of A, then B - text of B, each ending with a semicolon and line break.
          	if (item.getSFeuart() != null)
          	{    	
        		for (int i = 0; i < item.getSFeuart().length; i++)
        		{
        			if (BasicFunktionBean.isNotEmpty(item.getSFeuart()[i]))
        			{
						dbSelectString = "schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(item.getSFeuart()[i])) + "'";
						dbSelectString = SQLBerechtigungBean.whereReferenzDefault(dbSelectString,"r4003",
								 projectDataObject.getJahr(),projectDataObject.getLand(), userObject);
						// A code without text in r4003 gives an empty text after the dash.
						sKtext = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("ktext", "r4003", dbSelectString, Hibernate.STRING));
                   		sText +=  item.getSFeuart()[i] + " - " + sKtext + ";\n";
        			}
        		}
        	}
        	
			// The joined lines are stored as the display text of the firing types.
			dForm.setH_feuart(BasicFunktionBean.changeStringEmpty(sText));

        	// The form gets the record's list itself, so later changes to the form rows change
        	// this list.
        	List<GBrennPojo> gbrennList = item.getGBrennPojoList();
        	dForm.setGbrennlist(gbrennList);
			
        	if (gbrennList != null)
        	{
	        	// Each fuel row gets its own category list at index i and fuel list at index i.
	        	for (int i=0; i < gbrennList.size(); i++)
	        	{
	        		GBrennPojo pojo = gbrennList.get(i);
					liste = listboxBean.getR4005Options(userObject, 
							projectDataObject.getJahr(), 
							projectDataObject.getLand(), null, i);
					// A stored category missing from this year's list is still kept in it.
					GfaUtils.checkMissingValueInList(liste,pojo.getBrkatnr());
		
					// An empty category gives no restriction of the fuel list.
					if (BasicFunktionBean.isEmpty(pojo.getBrkatnr()))
					{
						dbSelectString = null;
					}
					else
					{
						dbSelectString = "refbrkat = '" 
							+ SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(pojo.getBrkatnr())) + "'";
					}

					liste = listboxBean.getR4006Options(userObject, 
						projectDataObject.getJahr(), 
						projectDataObject.getLand(), dbSelectString, i);
					// A stored fuel missing from this year's list is still kept in it.
					GfaUtils.checkMissingValueInList(liste,pojo.getBrstoffnr());

					// The exception flag of the row follows the record's exception flag and the
					// fuel.
					updateAusnahme(pojo, dForm.getS_ausnahme(), userObject, projectDataObject);
	        	}
        	}
        	// With a community set, the community options are built with it as the selected value.
        	if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getS_gemde())))
        	{
				listboxBean.getR1003Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(),
					BasicFunktionBean.changeStringNull(dForm.getS_gemde()), null, null);
        	}
	
			// The report subtype options are restricted to the record's report type.
			dbSelectString = "refbericht = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(item.getBericht())) + "'";

			listboxBean.getR4002Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), dbSelectString); 
			
			// Each show flag is stored as the text true or false for the page.
			dForm.setShow_fehlanz(GfaUtils.showFehlanz(item, userObject, null) ? "true" : "false");
			dForm.setShow_betaufdat(GfaUtils.showBetaufdat(item) ? "true" : "false");
			dForm.setShow_betriebstd(GfaUtils.showBetriebstd(item) ? "true" : "false");
			dForm.setShow_bstdvorj(GfaUtils.showBstdvorj(item) ? "true" : "false");
			dForm.setShow_fwant(GfaUtils.showFwant(item) ? "true" : "false");
			dForm.setShow_verzicht(GfaUtils.showVerzicht(item) ? "true" : "false");
			dForm.setShow_ausnahme(GfaUtils.showAusnahme(item) ? "true" : "false");
		}
		catch (Exception ex)
		{
			// Errors are logged and passed on to the caller.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
	
			throw ex;
		}
		
		// End trace for the debug log.
		log.debug("Methodenende");
	}

	/**
	 * Sets on one fuel row whether an exception is possible: from r4006 when the record's flag is
	 * J, else N.
	 */
	private void updateAusnahme(GBrennPojo pojo, String ausnahmeFlag, UserObject userObject, 
			ProjectDataObject projectDataObject)
	throws ParameterException, Exception
	{
		String dbSelectString = null;
		
		// Only the flag J triggers the lookup; any other or empty value gives N.
		if ("J".equals(ausnahmeFlag))
		{
			dbSelectString = "schl='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(pojo.getBrstoffnr())) + "'";
			dbSelectString = SQLBerechtigungBean.whereReferenzDefault(dbSelectString,"r4006",
					projectDataObject.getJahr(),projectDataObject.getLand(), userObject );
			// Reads the exception column of the fuel for project year, land and user; no matching
			// row gives null.
			String ausn = (String)SQLHibernateFunktionBean.findDBValue("ausn", 
				"r4006", dbSelectString, Hibernate.STRING);
			// The value is stored as read from the table.
			pojo.setAusnahme_moeglich(ausn);
		}
		else
		{
			// With the flag not J no exception is possible for the row.
			pojo.setAusnahme_moeglich("N");
		}
	}
	
	/**
	 * Text of the land code from r1001 for the record's year and land; null when the record has no
	 * land.
	 */
	private String getLandString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		// Empty land returns null at once without a database query.
		if (BasicFunktionBean.isEmpty(gGfaObject.getLand())) return null;
		
		String dbSelectString = "r1001.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getLand())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r1001",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		// The short text is the result; the land code itself is not added.
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1001", dbSelectString, Hibernate.STRING));
		return ktext;
	}
	
	/**
	 * Authority code with its short text from r1002, as code - text; null when the record has no
	 * authority.
	 */
	private String getBehnrString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		// Empty authority returns null at once.
		if (BasicFunktionBean.isEmpty(gGfaObject.getBehnr())) return null;
		
		String dbSelectString = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getBehnr())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r1002",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1002", dbSelectString, Hibernate.STRING));
		// Example: code 12 with text Nord gives 12 - Nord.
		return gGfaObject.getBehnr() + " - " + ktext;
	}
	
	/**
	 * Short text of the edit status from r0002, looked up for the record's year and land.
	 */
	private String getBearbString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		// The guard tests the land field; with land set, the lookup runs for the edit status code.
		if (BasicFunktionBean.isEmpty(gGfaObject.getLand())) return null;
		
		String dbSelectString = "r0002.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getBearb())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r0002",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		// Only the text is returned, not the code.
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r0002", dbSelectString, Hibernate.STRING));
		return ktext;
	}
	
	/**
	 * Check flag with its text from r1009, as code - text; null when the flag is empty.
	 */
	private String getPruefgfaString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		// Empty flag returns null at once.
		if (BasicFunktionBean.isEmpty(gGfaObject.getPruefgfa())) return null;
		
		String dbSelectString = "r1009.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getPruefgfa())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r1009",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1009", dbSelectString, Hibernate.STRING));
		// Example: code J with text ja gives J - ja.
		return gGfaObject.getPruefgfa() + " - " + ktext;
	}

 

	/**
	 * Community code with its text from r1003, as code - text; null when the record has no
	 * community.
	 */
	@SuppressWarnings({"unchecked"})
	private String getGemdeString(GGfaObject g_gfa_object, UserObject uobj) throws ParameterException, Exception {
		if (BasicFunktionBean.isEmpty(g_gfa_object.getGemde())) {
			return null;
		}

		// The code is masked before it goes into the WHERE text.
		String whereHilf = "r1003.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa_object.getGemde())) + "'";
		whereHilf = SQLBerechtigungBean.whereReferenzDefaultListbox(whereHilf, "r1003", BasicFunktionBean.changeStringNull(g_gfa_object.getJahr()), BasicFunktionBean.changeStringNull(g_gfa_object.getLand()), uobj);
		
		String iKtext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1003", whereHilf,Hibernate.STRING));
		// Example: code 5 with text Mitte gives 5 - Mitte.
		return g_gfa_object.getGemde() + " - " + iKtext;
	}

	/**
	 * Change description code with its text from r4004; a code without text for the year gets the
	 * invalid value label.
	 */
	@SuppressWarnings({"unchecked"})
	private String getWaendtxtString(GGfaObject g_gfa_object, UserObject uobj) throws ParameterException, Exception {
		if (BasicFunktionBean.isEmpty(g_gfa_object.getWaendtxt())) {
			return null;
		}

		// The code is masked before it goes into the WHERE text.
		String whereHilf = "r4004.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa_object.getWaendtxt())) + "'";
		whereHilf = SQLBerechtigungBean.whereReferenzDefaultListbox(whereHilf, "r4004", BasicFunktionBean.changeStringNull(g_gfa_object.getJahr()), BasicFunktionBean.changeStringNull(g_gfa_object.getLand()), uobj);

		String iKtext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r4004", whereHilf,Hibernate.STRING));
		
		// A code stored in an earlier year may have no text in the record's year; it then shows as
		// code - invalid value label.
		if (iKtext == null) {
			iKtext = "Ung" + (char)252 + "ltiger Wert f" + (char)252 + "r das aktuelle Berichtsjahr";
		}

		// The code is always kept in front of the text.
		return g_gfa_object.getWaendtxt() + " - " + iKtext;
	}

	/**
	 * Method code of one pollutant with its text from r4007; shared by SO2, NOx and dust.
	 */
	@SuppressWarnings({"unchecked"})
	private String getErmString(GGfaObject g_gfa_object, UserObject uobj, String value) throws ParameterException, Exception {
		// Empty code returns null at once.
		if (BasicFunktionBean.isEmpty(value)) {
			return null;
		}

		// The given value, not a fixed field, is masked and looked up.
		String whereHilf = "r4007.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(value)) + "'";
		whereHilf = SQLBerechtigungBean.whereReferenzDefaultListbox(whereHilf, "r4007", BasicFunktionBean.changeStringNull(g_gfa_object.getJahr()), BasicFunktionBean.changeStringNull(g_gfa_object.getLand()), uobj);
		
		String iKtext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r4007", whereHilf,Hibernate.STRING));
		
		// A code with no text for the year gets the invalid value label.
		if (iKtext == null) {
			iKtext = "Ung" + (char)252 + "ltiger Wert f" + (char)252 + "r das aktuelle Berichtsjahr";
		}

		// Example: code M with no text gives M - the invalid value label.
		return value + " - " + iKtext;
	}
	
	/**
	 * Übertragen der Werte aus dem ActionForm in eine ObjectInstanz
	 * 
	 * @param form ActionForm mit den Einträgen
	 * @param request Parameter Request
	 * @return Instanz mit den Werten
	 * @throws Exception allgemeine Exception
	 */
	private GGfaObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Builds a new record from the form: texts, numbers from comma decimals, dates from fixed
		// patterns, fields tied to J/N flags, plant type by year, and the fuel list.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm)form;
		GGfaObject item = new GGfaObject();
		UserObject uobj = getUserObject(request);

		// Alle Deklarationen
		String[] sFeuart = null;
		// Collects the non-empty firing type codes from the form.
		Vector vec_sFeuart = new Vector(1,1);
		
		String where = null;
		Object[] object = null;

		try {
			// The intkey from the form, -1 for a new record.
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey())));
			item.setAkz(BasicFunktionBean.changeStringNull(dForm.getH_akz()));
			item.setJahr(BasicFunktionBean.changeStringNull(dForm.getI_jahr()));
			item.setLand(BasicFunktionBean.changeStringNull(dForm.getS_land()));
			item.setBehnr(BasicFunktionBean.changeStringNull(dForm.getS_behnr()));
			item.setAstnr(BasicFunktionBean.changeStringNull(dForm.getI_astnr()));
			item.setIdnr(BasicFunktionBean.changeStringNull(dForm.getI_idnr()));
			item.setName1(BasicFunktionBean.changeStringNull(dForm.getI_name1()));
			item.setName2(BasicFunktionBean.changeStringNull(dForm.getI_name2()));
			item.setStrasse(BasicFunktionBean.changeStringNull(dForm.getI_strasse()));
			item.setNr(BasicFunktionBean.changeStringNull(dForm.getI_nr()));
			item.setPlzstr(BasicFunktionBean.changeStringNull(dForm.getI_plzstr()));
			item.setOrt(BasicFunktionBean.changeStringNull(dForm.getI_ort()));
			item.setEmail(BasicFunktionBean.changeStringNull(dForm.getI_email()));
			
			// Automatisches Anpassen der Gemeinde anhand des Orts, wenn keine Gemeinde angegeben ist
			if(BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull(dForm.getS_gemde()))){
				// Without a community code but with a place name, the community is looked up by
				// matching the name without case against r1003 short texts for the form's year and
				// land.
				if(BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getI_ort()))){
					
					where =  "LOWER(ktext)='"+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_ort()).toLowerCase())+ "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r1003", BasicFunktionBean.changeStringNull(dForm.getI_jahr()),BasicFunktionBean.changeStringNull(dForm.getS_land()), uobj);
					// findDBValues returns all matching codes.
					object = SQLHibernateFunktionBean.findDBValues("schl", "r1003", where, Hibernate.STRING);
					
					// Only exactly one non-empty match is taken. Example: a name that matches two
					// communities keeps the empty community.
					if (object != null && object.length == 1 && object[0] != null && BasicFunktionBean.isNotEmpty( (String) object[0]) ){
						item.setGemde(BasicFunktionBean.changeStringNull((String) object[0]));
					} else {
						// No single match: the community stays as entered.
						item.setGemde(BasicFunktionBean.changeStringNull(dForm.getS_gemde()));
					}
				
				} else { 
					item.setGemde(BasicFunktionBean.changeStringNull(dForm.getS_gemde()));
				}	
			} else {
				item.setGemde(BasicFunktionBean.changeStringNull(dForm.getS_gemde()));
			}
			
			// Installation and sub-number are read from separate form fields.
			item.setAnlnr(BasicFunktionBean.changeStringNull(dForm.getI_anlnr()));
			item.setAnnr(BasicFunktionBean.changeStringNull(dForm.getI_annr()));
			item.setAnlname(BasicFunktionBean.changeStringNull(dForm.getI_anlname()));

			item.setSname(BasicFunktionBean.changeStringNull(dForm.getI_sname()));
			item.setSemail(BasicFunktionBean.changeStringNull(dForm.getI_semail()));
			item.setStelefon(BasicFunktionBean.changeStringNull(dForm.getI_stelefon()));
			item.setSfax(BasicFunktionBean.changeStringNull(dForm.getI_sfax()));
				
			// The report type is taken as the form holds it.
			item.setBericht(dForm.getI_bericht());
			item.setFehlanz(dForm.getC_fehlanzeige());
			item.setTeilraff(BasicFunktionBean.changeStringNull(dForm.getS_teilraff()));
			
			// Example: 12,5 becomes 12.5 and then a BigDecimal.
			item.setFwlinst(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_fwlinst()))));
			item.setFwlgen(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_fwlgen()))));
			
			// Dates are parsed as day.month.year.
			item.setBetaufdat(BasicFunktionBean.stringToDateformat(dForm.getI_betaufdat(),"dd.MM.yyyy"));
			item.setWaenddat(BasicFunktionBean.stringToDateformat(dForm.getI_waenddat(),"dd.MM.yyyy"));
			item.setWaendtxt(BasicFunktionBean.changeStringNull(dForm.getS_waendtxt()));
			item.setBstdvorj(BasicFunktionBean.changeStringNull(dForm.getS_bstdvorj()));
			
			// Operating hours become a short value.
			item.setBetriebstd(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_betriebstd())));
			
			// The earlier years are taken only when the flag is N; any other value clears them.
			if ("N".equals(dForm.getS_bstdvorj())) {
				item.setBstdvorj1(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj1())));
				item.setBstdvorj2(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj2())));
				item.setBstdvorj3(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj3())));
				item.setBstdvorj4(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj4())));
			} else {
				item.setBstdvorj1(null);
				item.setBstdvorj1(null);
				item.setBstdvorj1(null);
				item.setBstdvorj1(null);
			}
			
			// The firing heat flag is stored as entered.
			item.setFwant(BasicFunktionBean.changeStringNull(dForm.getS_fwant()));
			
			// With J the five text lines are joined with the year into one text; otherwise the
			// text is cleared.
			if ("J".equals(dForm.getS_fwant())) {
				item.setFwtxt(GfaUtils.getFwtxtFromFwtxts(dForm.getI_jahr(), dForm.getI_fwtxt1(), dForm.getI_fwtxt2(), dForm.getI_fwtxt3(), dForm.getI_fwtxt4(), dForm.getI_fwtxt5()));				
			} else {
				item.setFwtxt(null);
			}
			
			// The waiver flag is stored as entered.
			item.setVerzicht(BasicFunktionBean.changeStringNull(dForm.getS_verzicht()));
			
			// With J the waiver hours are kept; otherwise they are cleared.
			if ("J".equals(dForm.getS_verzicht())) {
				item.setVerzbstd(BasicFunktionBean.changeStringNull(dForm.getI_verzbstd()));
			} else {
				item.setVerzbstd(null);
			}

			// The exception flag is stored as entered.
			item.setAusnahme(BasicFunktionBean.changeStringNull(dForm.getS_ausnahme()));
			
			// The pollutant values are converted like the other decimals.
			item.setAuswsox(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_auswsox()))));
			
			item.setErmsox(BasicFunktionBean.changeStringNull(dForm.getS_ermsox()));
			
			item.setAuswnox(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_auswnox()))));
			
			item.setErmnox(BasicFunktionBean.changeStringNull(dForm.getS_ermnox()));
			
			item.setAuswstb(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_auswstb()))));
			
			item.setErmstb(BasicFunktionBean.changeStringNull(dForm.getS_ermstb()));
			
			// Remarks, edit status and time stamps follow.
			item.setBemerk(BasicFunktionBean.changeStringNull(dForm.getT_bemerk()));
			item.setBearb(BasicFunktionBean.changeStringNull(dForm.getS_bearb()));
			// Time stamps are parsed with hours, minutes and seconds.
			item.setAbgabeer(BasicFunktionBean.stringToDateformat(dForm.getI_abgabeer(),"dd.MM.yyyy HH:mm:ss"));
			item.setAbgabele(BasicFunktionBean.stringToDateformat(dForm.getI_abgabele(),"dd.MM.yyyy HH:mm:ss"));
			item.setFreigabe(BasicFunktionBean.stringToDateformat(dForm.getI_freigabe(),"dd.MM.yyyy HH:mm:ss"));
			item.setAenddat(BasicFunktionBean.stringToDateformat(dForm.getI_aenddat(),"dd.MM.yyyy HH:mm:ss"));
			item.setBbemerk(BasicFunktionBean.changeStringNull(dForm.getT_bbemerk()));
			item.setPruefgfa(BasicFunktionBean.changeStringNull(dForm.getS_pruefgfa()));
			item.setPruefdb(BasicFunktionBean.stringToDateformat(dForm.getI_pruefdb(),"dd.MM.yyyy HH:mm:ss"));
			item.setAenddatb(BasicFunktionBean.stringToDateformat(dForm.getI_aenddatb(),"dd.MM.yyyy HH:mm:ss"));
			
			// Years before 2016 take the plant type from the form; from 2016 on it is derived from
			// report type and start date. Example: year 2015 keeps the entry, year 2016 derives
			// it.
			if(dForm.getI_jahr_int()<2016){
				// Bei älteren Jahren bis 2015: Direktübernahme
				item.setAnlagetyp(BasicFunktionBean.changeStringNull(dForm.getS_anlagetyp()));
			} else {
				// Bei Berichtsjahr 2016 oder neuer: setzen (nicht eingabbar) je nach Bericht und Datum
				item.setAnlagetyp(getAnlageTypFor(item.getBericht(), item.getBetaufdat()));
			}
			
			// Empty entries are dropped; with no entries left the array is null. Example: empty
			// and A give the array with A only.
			if (dForm.getM_feuart() != null) {
				for (int i=0; i < dForm.getM_feuart().length; i++) {
					
					if (BasicFunktionBean.isNotEmpty(dForm.getM_feuart()[i])) {
						vec_sFeuart.add(new String(BasicFunktionBean.changeStringNull(dForm.getM_feuart()[i])));
					}
				}

				if (vec_sFeuart != null && vec_sFeuart.size() > 0) {
					sFeuart = (String[])vec_sFeuart.toArray(new String[vec_sFeuart.size()]);
				} else {
					sFeuart = null;
				}
			}

			// sFeuart stays null when the form has no firing types.
			item.setSFeuart(sFeuart);
			
			// The form's fuel list is passed on as the same list.
			List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
			item.setGBrennPojoList(gbrennlist);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		// Return trace for the debug log.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Derives the plant type from report type and start date. Example: report type 2 with start
	 * 01.01.2010 is not before 27.11.2003 but before 07.01.2014, so 22.
	 */
	private String getAnlageTypFor(String berichtStr, Date betaufdat) throws Exception {
		// A missing report type or date gives null.
		if(berichtStr==null || betaufdat==null){
			return null;
		}
		// The report type text is converted to a number for the checks below.
		int bericht = BasicFunktionBean.convertInt(berichtStr);
		// Report type 1: before 01.07.1987 gives 12, otherwise 11.
		if(bericht==1){
			if(dateBefore(betaufdat, "01.07.1987")){
				// Bericht 1 und Betriebsaufnahme vor dem 01.07.1987: Anlagetyp 12
				return  "12";
			} else {
				// Bericht 1 und Betriebsaufnahme ab dem 01.07.1987: Anlagetyp 11
				return  "11";
			}
		} else if(bericht==2){
			// Report type 2: three ranges by the two cutoff dates.
			if(dateBefore(betaufdat, "27.11.2003")){
				// Bericht 2 vor dem 27.11.2003: Anlagetyp 23
				return  "23";
			} else if(dateBefore(betaufdat, "07.01.2014") && !dateBefore(betaufdat, "27.11.2003")){
				// Bericht 2 ab dem 27.11.2003 und vor dem 07.01.2014: Anlagetyp 22
				return  "22";
			} else {
				// Bericht 2 ab dem 07.01.2014: Anlagetyp 21
				return  "21";
			}
		} else if(bericht==3){
			// Report type 3: before 07.01.2014 gives 32, otherwise 31.
			if(dateBefore(betaufdat, "07.01.2014")){
				// Bericht 3 und Betriebsaufnahme vor dem 07.01.2014: Anlagetyp 32
				return "32";
			} else {
				// Bericht 3 und Betriebsaufnahme ab dem 07.01.2014: Anlagetyp 31
				return "31";
			}
		}else {
			// Any other report type throws ParameterException, which ends the save with an error.
			throw new ParameterException("Bericht "+berichtStr+") nicht korrekt");
		}
			
	}

	/**
	 * Returns true exactly when compareDateValue of the cutoff and the date returns 1;
	 * getAnlageTypFor reads that as the start date lying before the cutoff.
	 */
	private  boolean dateBefore(Date betaufdat, String cutoffDate) throws Exception{
		// The cutoff text is parsed as day.month.year.
		return BasicFunktionBean.compareDateValue(BasicFunktionBean.stringToDate(cutoffDate, "dd.MM.yyyy"), betaufdat)==1;
	}

	/**
	 * Returns an empty message list; no search field is validated.
	 */
	private ActionMessages checkErrorSearch(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		// The list stays empty for every input.
		ActionMessages errors = new ActionMessages();
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * Prüfung auf dem Löschen eines Datensatzes
	 * 
	 * @param request Parameter Request
	 * @param form ActionForm mit den Einträgen
	 * @return Error
	 * @throws Exception allgemeine Exception
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
		// Finds the first ticked record whose edit status the user may not write and reports it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm)form;
		ActionMessages errors = new ActionMessages();
		UserObject uobj = getUserObject(request);
		
		// String-Array für die ausgewählten Datensätze
		String[] wahl = null;
		String bearb = null;
		
		String where = null;
		
		// The ticks come as intkeys in text form.
		wahl = dForm.getC_wahl();

		if (wahl != null) {
			for (int i=0; i < wahl.length; i++) {
				// Empty or non-numeric ticks are skipped.
				if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
					where = "intkey=" + BasicFunktionBean.convertLongObject(wahl[i]);
					where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", uobj);
					// The edit status is read with a WHERE built by whereG_GfaDatenList, so
					// records the user cannot see give no value and no error.
					bearb = (String) SQLHibernateFunktionBean.findDBValue("bearb", "g_gfa", where,Hibernate.STRING);
					
					if (BasicFunktionBean.isNotEmpty(bearb)) {
						// A status the user may not write adds one error and ends the loop.
						if (! checkParameterRoleValues(request, "g_gfa", "RW", true, bearb)) {
							errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("ggfa.error.delete.notwriteable", FunktionBean.replaceForHTML(bearb)));
							break;
						}
					}
				}
			}
		}

		// Return trace for the debug log.
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * 
	 * Prüfung auf dem Einfügen eines Datensatzes
	 * 
	 * @param request Parameter Request
	 * @param form ActionForm mit den Einträgen
	 * @return Error
	 * @throws Exception allgemeine Exception
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
		// Reports a duplicate when another record has the same ID number, land, authority, year
		// and report type.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm)form;
		ActionMessages errors = new ActionMessages();

		// Without an ID number nothing is checked.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getI_idnr()))) {
			try {
				// All values are masked before they go into the WHERE text.
				if (SQLHibernateFunktionBean.checkDataset("intkey", "g_gfa", "idnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_idnr())) + "'"
																		+ " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_land())) + "'"
																		+ " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_behnr())) + "'"
																		+ " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_jahr())) + "'"
																		+ " AND bericht='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_bericht())) + "'",Hibernate.LONG)) {
					// A match adds one global message.
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ggfa.error.unique.i_idnr"));
				}
			} catch (Exception ex) {
				// Query failures become an internal error message instead of an exception.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		
		// Return trace for the debug log.
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	/**
	 * 
	 * Prüfung auf dem Ändern eines Datensatzes
	 * 
	 * @param request Parameter Request
	 * @param form ActionForm mit den Einträgen
	 * @return Error
	 * @throws Exception allgemeine Exception
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		// Like checkErrorInsert, but the record's own intkey is left out, so saving an unchanged
		// record does not clash with itself.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm)form;
		ActionMessages errors = new ActionMessages();

		// Without an ID number nothing is checked.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getI_idnr()))) {
			try {
				// The own intkey is excluded with intkey not equal to the form value.
				if (SQLHibernateFunktionBean.checkDataset("intkey", "g_gfa", "idnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_idnr())) + "'"
																		+ " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_land())) + "'"
																		+ " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_behnr())) + "'"
																		+ " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_jahr())) + "'"
																		+ " AND bericht='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_bericht())) + "'"
																		+ " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey())),Hibernate.LONG)) {
					// A match adds one global message.
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ggfa.error.unique.i_idnr"));
				}
			} catch (Exception ex) {
				// Query failures become an internal error message.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		
		// Return trace for the debug log.
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	/**
	 * Returns the list bean of the session and creates it on first use; the same instance holds
	 * list, page length and sort across requests.
	 */
	private GGfaListBean getGGfaListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		// getValidSession gives the session for storing a new bean.
		HttpSession session = getValidSession(request); 
		GGfaListBean result = null;
		// Read via getSessionValue from the session.
		Object obj = getSessionValue("GGfaListBean", request);
		
		if (obj != null) {
			result = (GGfaListBean)obj;
		} else {
			// A new bean is stored right away, so the next request finds it.
			result = new GGfaListBean();
			session.setAttribute("GGfaListBean", result);
		}
		
		// Return trace for the debug log.
		log.debug("Rückgabeparameter <- " + result);
		return result;
	}




	/**
	 * Returns the search object of the session and creates an empty one on first use, so callers
	 * never get null.
	 */
	protected GGfaSuchObject getGGfaSuchObject(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		// A null request throws ParameterException.
		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}
		HttpSession session = getValidSession(request);
      
		GGfaSuchObject bean = null;
      
		// Read under the key GGfaSuchObject, the same key saveSucheSession writes.
		Object obj = session.getAttribute("GGfaSuchObject");
		if (obj != null ) 
		{
			bean = (GGfaSuchObject) obj;
		} 
		else
		{
			// A new object is stored right away.
			bean = new GGfaSuchObject();
			session.setAttribute("GGfaSuchObject",bean);          
		}		
		// Return trace for the debug log.
		log.debug("Rückgabeparameter <- " + bean);
		return bean;   
	}    
    
    /**
     * Sets the open tree node: with the flag and a primary key the node of that record, otherwise
     * the module node. Example: primary key 42 gives ggfa.jsp_42_.
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
		// Both the flag and a non-empty key are needed for the record node.
		if (usePrimaryKey && BasicFunktionBean.isNotEmpty(getPrimaryKey(request)))
		{		
		    setDynaTreeOpenNodeValue(request,"ggfa.jsp_"+getPrimaryKey(request)+"_");
		} 
		else
		{		
		    setDynaTreeOpenNodeValue(request,"ggfa.jsp");     
		}
		// End trace for the debug log.
		log.debug("Methodenende");
	}
    
	/**
	 * True when the session holds a search object under the key GGfaSuchObject; getGGfaSuchObject
	 * creates one, so after its first call this returns true.
	 */
	protected boolean checkDefaultGGfaSucheValues(HttpServletRequest request) throws Exception { 
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		// A null request throws ParameterException.
		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}	  
		boolean valueOut = false;
		// checkSessionValue looks for the key in the session.
		if (!checkSessionValue("GGfaSuchObject", request)) 
		{		
			valueOut = false;
		}
		else
		{
			valueOut = true;
		}
		// Return trace for the debug log.
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}    
        
    /**
     * Builds a new search object from the search form and replaces the one in the session; flags
     * are mapped by stringtobooleanValueDB and dates parsed as day.month.year.
     */
    private void saveSucheSession(ActionForm form, HttpServletRequest request) throws Exception  {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		// The session is needed to store the new object.
		HttpSession session = getValidSession(request);
		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm) form;
		// The constructor arguments follow the order of the search fields, so the form field and
		// constructor order must change together.
		GGfaSuchObject suchObject =     
			(new GGfaSuchObject(            
			BasicFunktionBean.changeStringNull(dForm.getI_idnr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()),
			BasicFunktionBean.changeArrayStringNull(dForm.getM_behnr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_name1_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_strasse_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_nr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_plzstr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_ort_suche()),
			BasicFunktionBean.changeArrayStringNull(dForm.getM_gemde_suche()),          
			BasicFunktionBean.changeStringNull(dForm.getS_anlagetyp_suche()),
			BasicFunktionBean.changeStringNull(dForm.getS_bericht_suche()),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_fehlanz_suche())),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_fwant_suche())),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_verzicht_suche())),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_ausnahme_suche())),
			BasicFunktionBean.changeArrayStringNull(dForm.getM_feuart_suche()),
			BasicFunktionBean.changeArrayStringNull(dForm.getM_brkatnr_suche()),
			BasicFunktionBean.changeArrayStringNull(dForm.getM_brstoffnr_suche()),
			BasicFunktionBean.changeArrayStringNull(dForm.getM_bearb_suche()),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_geheimpd_suche())),
			BasicFunktionBean.changeStringNull(dForm.getS_pruefgfa_suche()),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_freigabe_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_freigabe_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_pruefdb_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_pruefdb_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabeer_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabeer_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabele_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabele_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_aenddat_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_aenddat_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.changeStringNull(dForm.getI_akz_suche()),
			null));            
		// Replacing the object drops all earlier criteria, including values not on the form.
		session.setAttribute("GGfaSuchObject", suchObject);
		// End trace for the debug log.
		log.debug("Methodenende");
	}

	/**
	 * Fills the search form from the stored search object and builds the option lists for the
	 * chosen year; does nothing when no object is stored.
	 */
	private void formSucheSession( 
	ActionForm form,
	HttpServletRequest request                              
	) throws Exception {
		// Start trace for the debug log.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		// The form must be a GGfaForm; the cast fails otherwise.
		GGfaForm dForm = (GGfaForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String jahr = null;
      
		// Without a stored search object the defaults from setInitSucheFormFields stay.
		if (checkDefaultGGfaSucheValues(request)) 
		{		
			// Read from the session; the check above makes sure it exists.
			GGfaSuchObject suchObject = getGGfaSuchObject(request);
			if (suchObject!=null)  
			{
				// Each field is copied back in the form format, with flags and dates turned into
				// text.
				dForm.setI_idnr_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_idnr()));                    
				// A project year that differs from the search year wins. Example: search year 2021
				// and project year 2022 give 2022.
				if (projectDataObject!=null && BasicFunktionBean.isNotEmpty(projectDataObject.getJahr()) && !projectDataObject.getJahr().equals(suchObject.getS_jahr())) {
					jahr = projectDataObject.getJahr();
				} else {		
					jahr = suchObject.getS_jahr();
				}
				// The chosen year is also the one used for the option lists below.
				dForm.setS_jahr_suche(BasicFunktionBean.changeStringEmpty(jahr));                                            
				dForm.setM_behnr_suche(suchObject.getM_behnr());                                            
				dForm.setI_name1_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_name1()));                    
				dForm.setI_strasse_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_strasse()));                    
				dForm.setI_nr_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_nr()));                    
				dForm.setI_plzstr_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_plzstr()));                    
				dForm.setI_ort_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_ort()));                    
				dForm.setM_gemde_suche(suchObject.getM_gemde());                                            
				
				dForm.setS_anlagetyp_suche(BasicFunktionBean.changeStringEmpty(suchObject.getS_anlagetyp()));
				dForm.setS_bericht_suche(BasicFunktionBean.changeStringEmpty(suchObject.getS_bericht()));                
				// Boolean flags are turned back into their text form for the checkboxes.
				dForm.setC_fehlanz_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_fehlanz())));                                                         
				dForm.setC_fwant_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_fwant())));             
				dForm.setC_verzicht_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_verzicht())));             
				dForm.setC_ausnahme_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_ausnahme())));             
				dForm.setM_feuart_suche(suchObject.getM_feuart());                                
				dForm.setM_brkatnr_suche(suchObject.getM_brkatnr());
				dForm.setM_brstoffnr_suche(suchObject.getM_brstoffnr());                                    
				dForm.setM_bearb_suche(suchObject.getM_bearb());                                            
				dForm.setC_geheimpd_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_geheimpd())));                                        
				dForm.setS_pruefgfa_suche(BasicFunktionBean.changeStringEmpty(suchObject.getS_pruefgfa()));                
				// Dates are shown as day.month.year.
				dForm.setI_freigabe_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_von(),"dd.MM.yyyy"))); 
				dForm.setI_freigabe_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_bis(),"dd.MM.yyyy"))); 
				dForm.setI_pruefdb_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_von(),"dd.MM.yyyy"))); 
				dForm.setI_pruefdb_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_bis(),"dd.MM.yyyy"))); 
				dForm.setI_abgabeer_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_von(),"dd.MM.yyyy"))); 
				dForm.setI_abgabeer_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_bis(),"dd.MM.yyyy"))); 
				dForm.setI_abgabele_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_von(),"dd.MM.yyyy"))); 
				dForm.setI_abgabele_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_bis(),"dd.MM.yyyy"))); 
				dForm.setI_aenddat_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_von(),"dd.MM.yyyy"))); 
				dForm.setI_aenddat_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_bis(),"dd.MM.yyyy"))); 
				dForm.setI_akz_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_akz()));                    
				// The option lists are built for the chosen year and the user's land, in the same
				// set as the filter button in search.
				listboxBean.getGGfaJahrOptions(userObject); 
				listboxBean.getR0002MultiOptions(userObject, null, false, null, jahr, userObject.getLand()); 
				listboxBean.getR1002MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR1003MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR1009Options(userObject, jahr, userObject.getLand());			           
				listboxBean.getR4001Options(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4001OptionsLText(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4002Options(userObject, jahr, userObject.getLand(), null); 			 
				listboxBean.getR4003MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4005MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4006MultiOptions(userObject, jahr, userObject.getLand()); 
			}
		}
		// End trace for the debug log.
		log.debug("Methodenende");
	}
}
