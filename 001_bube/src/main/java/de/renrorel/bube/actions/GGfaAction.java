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

/*
 * <p>Title: G_GFA </p>
 * <p>Description: Action-Klasse für das Modul G_GFA </p>  
 * <p>tabelle / maske: g_gfa</p>
 *
 */
public class GGfaAction extends BasicDispatchAction {
  
  //	Variable fuer Rollen Objekt Namen, Parameter fuer Initialisierung und Zugriff
  private static final String ROLEOBJECTNAME = "g_gfa";
  private static final String DEFAULTPARAMETER = "start";
  /**
   * Whitelist used by execute to decide which method names super.execute may dispatch to; keep it
   * in step with the public action methods.
   */
  private static final String[] PARAMETERS = {"start", "search", "loadList", "loadEntry", "saveEntry",
                                              "showEntry", "navigate", "sort", "select"};
  /**
   * Method names allowed for read-only access to ROLEOBJECTNAME; checkParameterRoleValues decides
   * access from this list and PARAMETERS_RW.
   */
  private static final String[] PARAMETERS_RO = {"start", "search", "loadList", "loadListResearch", "loadEntry", "showEntry", "navigate", "sort", "select"};
  private static final String[] PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry"};
  /**
   * Default sort column handed to loadListe, always paired with "ASC" where no stored sort exists.
   */
  private static final String DEFAULTSORTCOLS = "3";
  public static final String PARAM_JUMP_TO_GBRENN_TABLE =
      "jumpToGBrennTable";
  private static final String XSLFILE = "GFA_report_de.xsl";
  
  /**
   * Public message text for a value that is not valid for the current reporting year.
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

  log.debug("Methodenbeginn");
  log.debug("Methodenparameter -> mapping: "+ mapping);
  log.debug("Methodenparameter -> form: "+ form);
  log.debug("Methodenparameter -> request: "+ request);
  log.debug("Methodenparameter -> response: "+ response);
  
    try {

      //	Session ueberpruefen
      HttpSession session = getValidSession(request);
      // Set before any check, so the attribute is present on every forward, including the error
      // and logout pages.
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
        
        // Security values in the session no longer match the request, so the user is logged off.
        log.info("Session " + session.getId() +
                 " beinhaltet ungueltige Informationen");
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      // Not logged in or without rights: same logoff forward as above.
      if (!checkDefaultLogonValues(request)) { //	Benutzer ist nicht eingeloggt bzw. hat keine Rechte
        
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " +
                 session.getId());
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
                                    ROLEOBJECTNAME, parameter,
                                    DEFAULTPARAMETER, false)) { //	keine Rolle
         log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }

      
      //  NavigationLeistenObjekt setzen
      setNavTreeNode(request, form, true);
      
      // Project values are taken from the primary key before the project checks below, so those
      // checks see them.
      if (BasicFunktionBean.isNotEmpty(getPrimaryKey(request))) { //	Projektobjekte setzen, jahr
         setProjectValues("GFA", getPrimaryKey(request), getUserObject(request), request);
      }
      
      //	Ueberpruefungen in Bezug auf das Projekt
      if (BasicFunktionBean.isNotEmpty(parameter) &&
          BasicFunktionBean.valuesEqual(new String[]{"loadEntry", "saveEntry",
                                        "showEntry"}, parameter)) {
        if (!checkDefaultProjectValues(request, "GFA")) { 
          log.info("Keine Projektdaten in Session " + session.getId() +
                   " vorhanden");
          // The fallback forward depends on the user's group, e.g. group "X" forwards to
          // "global_startpage_X".
          return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
        }
        // Level-1 project values are dropped first, so the level-0 check below runs after that
        // removal.
        deleteProjectIDLevelValues(request, "GFA", 1);
        
        if (!checkDefaultProjectLevelValues(request, "GFA", 0)) { 
          log.info("Keine Projektdaten vorhanden");
          return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
        }
        
      }

      //	Methode pruefen
      if (BasicFunktionBean.isEmpty(parameter)) { //	Methode leer
        return start(mapping, form, request, response);
      }
      
      //	Methode pruefen
      if (BasicFunktionBean.isEmpty(parameter)) { //	Methode leer
        parameter = DEFAULTPARAMETER;
      }
      
      // Only names listed in PARAMETERS are dispatched. A name that appears only in PARAMETERS_RO
      // or PARAMETERS_RW, such as loadListResearch or newEntry, passes the role check but is
      // answered here with global_error_wrongparameter.
      if (isCorrectParameter(PARAMETERS, parameter)) { //	Methode gefunden 
        return super.execute(mapping, form, request, response);
      } else { //	Methode konnte nicht gefunden werden
        log.info("Die angegebene Methode (" + parameter +
                 ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
      }

    } catch (Exception ex) {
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

    try {
        //	Methode
        final String METHOD = DEFAULTPARAMETER;
        
        // start is also called from execute and from search, so it repeats the role check for its
        // own name.
        if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "start", DEFAULTPARAMETER, false)) { //	keine Rolle
             log.info("Kein Zugriff auf Methode (start) erlaubt");
             return toPage(mapping, form, request, true, true, "global_error_noaccess");
        } 
         
        //  NavigationLeistenObjekt setzen
        setNavTreeNode(request, form, false);        

        // Temporary session values are cleared on every return to the search start page.
        clearTempSessionValues(request);
        
        // Seite wird komplett neu geladen
        pageDo(mapping, request, true, false);

        FormValue formValue = null;
        ListboxBean listboxBean = getListboxBean(request);
        // Listbox contents are reset before the search form fields are initialised.
        listboxBean.reset();
        setInitSucheFormFields(form, request);
        formSucheSession(form, request);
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
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: "+ mapping);
    log.debug("Methodenparameter -> form: "+ form);
    log.debug("Methodenparameter -> request: "+ request);
    log.debug("Methodenparameter -> response: "+ response);
    
    try {
      MessageResources messages = this.getResources(request);
      //	Methode
      final String METHOD = "search";
      
      // Each dispatched method repeats the role check for its own name, independent of the check
      // done in execute.
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "search", DEFAULTPARAMETER, false)) { //	keine Rolle
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // NavigationLeistenObjekt setzen
      setNavTreeNode(request, form, false);
      
      //  Objekte
      FormValue formValue = null;
      GGfaForm dForm = (GGfaForm)form;
      ListboxBean listboxBean = getListboxBean(request);
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      DesktopObject desktopObject = getDesktopObject(request);
      GGfaListBean listBean = getGGfaListBean(request);
      
      //  Variablen
      ActionMessages errors = new ActionMessages();
      String action = getButton(form);
      String jsAction = getJSButton(form);
      
      // Cancel is handled before any validation, so a cancelled form is never checked.
      if (isCancelled(request)) { //	Cancel-Button pruefen
        deleteCancelButton(request);
        return toPage(mapping, form, request, true, true, "cancel");
      }
     
      
 // These basic checks run before any button handling. On error start is shown, which resets the
 // search form fields but keeps the saved errors in the request.
 errors = checkDefaultErrors(request, form, false, true, false, "1.0");
      
      if (!errors.isEmpty()) { // einfache Pruefungen
        saveErrors(request, errors);
        return start(mapping, form, request, response);
      }
      
      
      // A JS button value replaces the normal button only when it equals the filter label. Any
      // other JS value is ignored but still removed from the form.
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) { //	JS-Buttons
        if (jsAction.equals(messages.getMessage("button.filter"))) {
        	action = jsAction;
        }
        deleteJSButton(form);
      }
      
      // Buttons are matched against the texts from the message resources, so changing those texts
      // changes which branch runs. Without resources no button is handled and start is shown.
      if (BasicFunktionBean.isNotEmpty(action) && messages != null) { //	Buttons pruefen
        if (action.equals(messages.getMessage("button.search"))) { //	Suchen-Button
          
          
          
        errors = checkErrorSearch(request, form);

          // Unlike the check above, a failed search validation returns to the search form without
          // resetting the entered values.
          if (!errors.isEmpty()) { // einfache Pruefungen
            saveErrors(request, errors);
            formValue = new FormValue("list_form_suche", seitenRecht(request, "g_gfa", false));
            return toInputPage(mapping, form, request, true, false, false, formValue);
          }

          // Ausgabesuchdaten speichern
          setInitListFields(form, request);
          saveSucheSession(form, request);
          
          // The list length is reset before every load.
          listBean.resetLength();
          try {
            listBean.loadListe(getGGfaSuchObject(request),DEFAULTSORTCOLS,"ASC", userObject);
            
          } catch (Exception ex) {
            // Load failures are logged at info level and forwarded to "load_error", not to the
            // internal error page.
            log.info(
                "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
                ex + ")");
            return toPage(mapping, form, request, true, true, "load_error");
          }

          // The search year becomes the project year after the list has loaded. A null year is
          // passed through changeStringNull.
          setProjectValues("GFA", BasicFunktionBean.changeStringNull(getGGfaSuchObject(request).getS_jahr()), request);
          
          // Re-read after setProjectValues so the following check sees the value now in the
          // session.
          projectDataObject = getProjectDataObject(request);      
          if (desktopObject == null || 
              BasicFunktionBean.isEmpty(desktopObject.getModul()) ||
              !"GFA".equals(desktopObject.getModul()) ||
              projectDataObject != null ||
              BasicFunktionBean.isEmpty(desktopObject.getJahr()) ||
              !projectDataObject.getJahr().equals(desktopObject.getJahr())) {
            loadDesktop(request, "GFA", projectDataObject.getJahr());
          }

          formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
          return toInputPage(mapping, form, request, true, false, false, formValue);

        } else if(action.equals(messages.getMessage("button.reset"))) {
          setInitSucheFormFields(form, request);
          formValue = new FormValue("list_form_suche", seitenRecht(request, "g_gfa", false));
          return toInputPage(mapping, form, request, true, false, false, formValue);

        } else if (action.equals(messages.getMessage("button.filter"))) { //	Filtern-Button
          // Filter reloads every option list for the year currently typed into the search form,
          // without running a search.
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

      // No known button was pressed, so the search start page is shown.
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

  log.debug("Methodenbeginn");
  log.debug("Methodenparameter -> mapping: "+mapping);
  log.debug("Methodenparameter -> form: "+form);
  log.debug("Methodenparameter -> request: "+request);
  log.debug("Methodenparameter -> response: "+response);
  
    try {

        //	Methode
        final String METHOD = "loadList";
        
        if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "loadList", DEFAULTPARAMETER, false)) { //	keine Rolle
            log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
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

        setInitListFields(form, request);
        // The search object is cleared first, so only the reference key and the year below carry
        // into this load.
        gGfaSuchObject.reset();
        // The reference key comes from a request attribute, not from the form. It is applied only
        // when present.
        Long refkey = (Long)request.getAttribute("ggfarefkey");
        if (refkey != null) {
          gGfaSuchObject.setRefkey(refkey);
        }
        
        // Year priority: project year, then desktop year if checkRequired holds, then the year
        // before the current calendar year.
        if (projectDataObject != null) {
          gGfaSuchObject.setS_jahr(projectDataObject.getJahr());
        } else if (desktopObject != null && desktopObject.checkRequired()) {
          gGfaSuchObject.setS_jahr(desktopObject.getJahr());
        } else {
          // Vorjahr als Standard-Berichtsjahr
          gGfaSuchObject.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy"))-1));
        }        

        // The list length is reset before every load.
        listBean.resetLength();
        try {
          listBean.loadListe(gGfaSuchObject, DEFAULTSORTCOLS,"ASC", userObject);
        } catch (Exception ex) {
          log.info(
              "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
              ex + ")");
         return toPage(mapping, form, request, true, true, "load_error");

        }
        
        setProjectValues("GFA", BasicFunktionBean.changeStringNull(gGfaSuchObject.getS_jahr()), request);

          projectDataObject = getProjectDataObject(request);      
          if (desktopObject == null || 
              BasicFunktionBean.isEmpty(desktopObject.getModul()) ||
              !"GFA".equals(desktopObject.getModul()) ||
              projectDataObject != null ||
              BasicFunktionBean.isEmpty(desktopObject.getJahr()) ||
              !projectDataObject.getJahr().equals(desktopObject.getJahr())) {
              loadDesktop(request, "GFA", projectDataObject.getJahr());
          }

        formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));

        return toInputPage(mapping, form, request, true, false, false, formValue);

    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }

  }
  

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
      
      setInitListFields(form, request);
      
      // Unlike loadList, the stored search criteria are kept. Only a missing year is filled, using
      // the same priority as loadList.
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
      String sortColumn = null;
      String sortDirection = "";
      
      // The list length is reset before the stored sort settings are read.
      listBean.resetLength();
      
      //      übernahme Sortierungsspalte
      sortColumn = listBean.getSortierSpalte();
      if(BasicFunktionBean.isEmpty(sortColumn)){
        sortColumn = DEFAULTSORTCOLS;
      }
      
//      übernahme Sortierungsrichtung
      sortDirection = listBean.getSortierRichtg();
      if(BasicFunktionBean.isEmpty(sortDirection)){
        sortDirection = "ASC";
      }
      
      try {
        listBean.loadListe(gGfaSuchObject, sortColumn,sortDirection, userObject);
      } catch (Exception ex) {
        log.info(
            "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
            ex + ")");
       // Load failures go to "load_error", as in loadList.
       return toPage(mapping, form, request, true, true, "load_error");

      }
      
      setProjectValues("GFA", BasicFunktionBean.changeStringNull(gGfaSuchObject.getS_jahr()), request);
        projectDataObject = getProjectDataObject(request);      
        if (desktopObject == null || 
            BasicFunktionBean.isEmpty(desktopObject.getModul()) ||
            !"GFA".equals(desktopObject.getModul()) ||
            projectDataObject != null ||
            BasicFunktionBean.isEmpty(desktopObject.getJahr()) ||
            !projectDataObject.getJahr().equals(desktopObject.getJahr())) {
          loadDesktop(request, "GFA", projectDataObject.getJahr());
        }
      formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));

      return toInputPage(mapping, form, request, true, false, false, formValue);
      
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  
  }

}
