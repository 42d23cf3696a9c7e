/*
 * Serves the list and the entry form for e_ghs records that belong to the current project level:
 * listing, paging, sorting, creating, editing, deleting, copying, moving, and jumping to related
 * pages. execute runs the session, logon, project and role checks in a fixed order and then hands
 * the request to the superclass execute for one of the names in PARAMETERS. Each handler repeats
 * its own role check, reloads the session-held EGhsListBean and ends on a forward or on the input
 * page described by a FormValue. The session attribute "art" equal to "eghs_ean" switches every
 * method between project level 2 and level 1. The session attributes "eGhsObject" and "eGhsOldkey"
 * carry a form snapshot from saveEntry, showEntry or addEntry to fromSearch, fromCopy and
 * fromMove.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EGhsBean;
import de.renrorel.bube.business.EGhsListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;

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
 * Most handlers share one skeleton: check access, set the nav-tree node, reload the list bean, act
 * on the pressed button, and forward. Any exception caught inside a handler becomes the
 * "global_error_internalerror" page instead of propagating to Struts.
 */
public class EGhsAction extends BasicDispatchAction {

    /**
     * Konstanten
     */
    
    private static final String ROLEOBJECTNAME = "e_ghs";
    /**
     * The method name treated as the default in each checkParameterRoleValues call.
     */
    private static final String DEFAULTPARAMETER = "start";
    /**
     * Whitelist that execute tests with isCorrectParameter; a public handler whose name is missing
     * here is answered with "global_error_wrongparameter" instead of being dispatched.
     */
    private static final String[] PARAMETERS = {"start", "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort", "select", "fromSearch", "fromCopy", "fromMove"};
    /**
     * Read-only method names. "select" is listed here even though it can delete, so its delete
     * branch runs a second check that requires "RW".
     */
    private static final String[] PARAMETERS_RO = {"start", "loadEntry", "showEntry", "navigate", "sort", "select"};
    /**
     * Method names that change data or rebuild state from the session; passed with PARAMETERS_RO
     * so the role check can tell which level of right a method needs.
     */
    private static final String[] PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry", "fromSearch", "fromCopy", "fromMove"};
    /**
     * Every loadListe and reloadListe call passes this column with "ASC"; a different order
     * reaches the list only through sort.
     */
    private static final String DEFAULTSORTCOLS = "1";
    /**
     * Value of the session attribute "art" that puts the action in level-2 mode. In that mode
     * project level 2 is checked and set, the nav tree uses the "eghs_ean.jsp" nodes, and
     * checkErrorCalc reads nr4bv from e_an.
     */
    private static final String PARAM_KIND_E_AN = "eghs_ean";
    
    /**
     * Ueberschriebene Struts-Methoden
     */
    
    /** ueberschriebene Action-Methode */
    @Override
    public ActionForward execute(ActionMapping mapping, 
                                 ActionForm form,
                                 HttpServletRequest request, 
                                 HttpServletResponse response)
    throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        // Each check below returns a forward as soon as it fails, so the later checks rely on the
        // earlier ones having passed: session integrity first, then logon, then project data, then
        // the right for the requested method.
        try {
            // getMethod yields the dispatch name used below both for the role check and for the
            // whitelist test.
            HttpSession session = getValidSession(request);
            String parameter = getMethod(request);
            
            /* Sicherheitstest Sessionwerte */
            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                
                /* Session beinhaltet ungueltige Informationen */
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                // A session that fails the integrity check is logged off automatically instead of
                // being shown an error.
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            } //if
            
            /* Default-Logondaten pruefen */
            if (!checkDefaultLogonValues(request)) {
                
                /* Benutzer nicht eingeloggt bzw. keine Rechte */
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            } //if
            
            /* Default-Projektdaten prüfen */
            if (!checkDefaultProjectValues(request, "E11")) {
                
                /* Keine Projektdaten in Session */
                log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                // The forward name is built from the user group, e.g. group "A" gives
                // "global_startpage_A", so each group needs its own mapping of that name.
                return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
            } //if
            
            /* Rechte pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
                
                /* Benutzer gescheitert */
                log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
                // This check uses the requested parameter; each handler repeats it with its own
                // fixed METHOD name, which also covers internal calls between handlers.
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* Projekt-Daten setzen */
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                // In level-2 mode both project levels must be valid; an invalid level-2 id sends
                // the user to "global_error_wrongprojectid".
                if (!checkDefaultProjectLevelValues(request, "E11", 2)) {
                    
                    /* Keine Projektdaten vorhanden */
                    log.info("Keine Projektdaten vorhanden");
                    return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                } //if
                
                /* NavTree-Knoten setzen */
                setNavTreeNode(request, form, true);
            } else {
                // Outside level-2 mode the level-2 project values are deleted before level 1 is
                // checked, so only level-1 data is expected in this mode.
                deleteProjectIDLevelValues(request, "E11", 2);
                if (!checkDefaultProjectLevelValues(request, "E11", 1)) {
                    
                    /* Keine Projektdaten vorhanden */
                    log.info("Keine Projektdaten vorhanden");
                    return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                } //if
                
                /* NavTree-Knoten setzen */
                setNavTreeNode(request, form, true);
            } //if
            
            /* Lesekopf-Werte nachladen */
            reloadLesekopfObjectValues(request);
            
            // A request without a method name goes straight to start rather than through the
            // whitelist test and superclass dispatch.
            if (BasicFunktionBean.isEmpty(parameter)) {
                return start(mapping, form, request, response);
            } //if
            
            /* Default-Parameter setzen */
            if (BasicFunktionBean.isEmpty(parameter)) {
                parameter = DEFAULTPARAMETER;
            } //if
            
            /* Methoden-Parameter richtig */
            if (isCorrectParameter(PARAMETERS, parameter)) {
                
                /* Webseite starten */
                return super.execute(mapping, form, request, response);
            } else {
                // Reached for names that are not in PARAMETERS, such as private helpers or
                // mistyped values.
                log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
            } //if
        } catch (Exception ex) {
            // Catches anything thrown by the checks or by the dispatched handler and logs it with
            // the full exception text.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //execute
    
    /*
     * Definierte Methoden
     */
    
    /* Startseite der Liste */
    public ActionForward start(ActionMapping mapping, 
                               ActionForm form,
                               HttpServletRequest request, 
                               HttpServletResponse response)
    throws Exception {
        // Entry point of the list view; select, addEntry, saveEntry, showEntry, fromCopy and
        // fromMove all end here, so its reset steps run after every one of those flows.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            // Fixed name for the role check, because start is also called directly from other
            // handlers whose own name was checked before.
            final String METHOD = "start";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                // A failed check here also ends flows such as a successful delete, since those
                // call start at their end.
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, false);
            
            /* Sessionwerte loeschen */
            clearTempSessionValues(request);
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            FormValue formValue = null;
            // listboxBean is reset below, dropping option lists that an earlier form view loaded.
            ListboxBean listboxBean = getListboxBean(request);
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            // Comes from the session, so the list object filled here is the same one that later
            // requests reload.
            EGhsListBean listBean = getEGhsListBean(request);
            
            /* Auswahllisten initialisieren */
            listboxBean.reset();
            
            /* Form-Bean initialisieren */
            setInitListFields(form, request);
            // Clears the paging length set by navigate, including the "all" length from
            // setAllLength.
            listBean.resetLength();
            
            /* Bean laden und befüllen */
            try {
                // The only loadListe call in the class; every other handler calls reloadListe with
                // the same arguments. String ids from the project data are converted to Long, and
                // jahr and land are passed through.
                listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                // A failing list load gives the "load_error" forward rather than the
                // internal-error page.
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* Form-Kopf und Rechte zuweisen */
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            
            /* Webseite starten */
            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            // Errors outside the inner load, for example from the role check or pageDo, land here.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //start
    
    /* Bildschirmseite durchfuehren */
    public ActionForward select(ActionMapping mapping, 
                                ActionForm form,
                                HttpServletRequest request, 
                                HttpServletResponse response)
    throws Exception {
        // Handles the buttons on the list page; the pressed button is known only by its label
        // text, which is compared with message resources.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            // Needed because the button value sent by the form is the localized label, e.g. the
            // text behind "button.delete", not a fixed code.
            final MessageResources messages = getResources(request);
            HttpSession session = getValidSession(request);
            final String METHOD = "select";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, false);
            
            /* Variablen */
            FormValue formValue = null;
            // The cast requires the mapping to use a DynaValidatorForm; any other form type throws
            // and ends on the internal-error page.
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            EGhsBean bean = new EGhsBean();
            // Replaced by checkErrorDelete or checkErrorCalc in the branches that validate.
            ActionMessages errors = new ActionMessages();
            // Label of the submit button pressed on the page; empty when the page was posted
            // without one.
            String action = getButton(form);
            String jsAction = getJSButton(form);
            String[] wahl = null;
            // Filled only in the delete branch, one slot per selected value.
            Long[] wahlLong = null;
            
            /* Cancel Test */
            if (isCancelled(request)) {
                
                /* Cancel-Button loeschen */
                deleteCancelButton(request);
                
                /* Navigierseite aufrufen */
                return toPage(mapping, form, request, true, true, "cancel");
            } //if
            
            /* Bean laden und befüllen */
            try {
                // Reloaded before the buttons are evaluated because "button.selectAll" reads the
                // keys from the list bean.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* AktionButtons deaktivieren */
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                
                /* JS-Button loeschen */
                deleteJSButton(form);
            } //if
            
            /* Aktion-Button Vorhanden */
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // Branches are tested in order and the first label that matches wins; an action
                // that matches none falls through to start.
                if (action.equals(messages.getMessage("button.new"))) {
                    
                    /* neuen Eintrag hinzufuegen */
                    return newEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.selectAll"))) {
                    // With no list loaded nothing is selected, and the page is still redrawn.
                    if (listBean.getListe() != null) {
                        // Holds one key per list row in row order, e.g. rows with intkeys 7, 9 and
                        // 12 give {"7", "9", "12"}; a null row leaves its slot null.
                        wahl = new String[listBean.getListe().length];
                        for (int i = 0; i < listBean.getListe().length; i++) {
                            if (listBean.getListe()[i] != null) {
                                wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
                            } //if
                        } //for
                        if (wahl != null) {
                            // Writes the keys into the checkbox field so the redrawn page shows
                            // all rows ticked.
                            dForm.set("c_wahl", wahl);
                        } //if
                    } //if
                    
                    /* Form-Kopf und Rechte zuweisen */
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    
                    /* Webseite starten */
                    return toInputPage(mapping, form, request, false, false, false, formValue);
                } else if (action.equals(messages.getMessage("button.unselectAll"))) {
                    
                    /* alle Auswahlwerte loeschen */
                    dForm.set("c_wahl", null);
                    
                    /* Form-Kopf und Rechte zuweisen */
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    
                    /* Webseite starten */
                    return toInputPage(mapping, form, request, false, false, false, formValue);
                } else if (action.equals(messages.getMessage("button.delete"))) {
                    
                    /* Zugriff pruefen */
                    if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] {"RW"}, true)) {
                        
                        /* kein Zugriff erlaubt */
                        log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                        return toPage(mapping, form, request, true, true, "global_error_noaccess");
                    } //if
                    
                    /* Eintrag-Objekt loeschen */
                    
                    /* Dateneingaben pruefen */
                    errors = checkErrorDelete(request, form);
                    
                    /* Fehler definiert */
                    if (!errors.isEmpty()) {
                        // Errors are kept in the request so the redrawn list can show them.
                        saveErrors(request, errors);
                        
                        /* Form-Kopf und Rechte zuweisen */
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    } //if
                    
                    // Parse and delete share one try, so a failure in either shows the delete
                    // error on the list instead of the internal-error page.
                    try {
                        // Null when nothing was ticked, and then no delete is attempted but the
                        // success message below is still set.
                        wahl = (String[])dForm.get("c_wahl");
                        if (wahl != null) {
                            // Same length as the selection, so index i of the Long array matches
                            // index i of wahl. Entries that are empty or not numeric stay null,
                            // e.g. {"5", "", "x"} gives {5, null, null}.
                            wahlLong = new Long[wahl.length];
                            for (int i = 0; i < wahl.length; i++) {
                                if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
                                    // changeStringNull is applied before converting, so the
                                    // converter receives the normalised text.
                                    wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
                                } //if
                            } //for
                            
                            /* Liste von Eintraegen loeschen */
                            bean.deleteEintraege(wahlLong, BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), userObject);
                        } //if
                    } catch (Exception ex) {
                        // c_wahl is an array, so the log shows the array object, not the single
                        // ids.
                        log.info("Beim Löschen des Eintrag-Objektes mit der id (" + dForm.get("c_wahl") + ") ist ein Fehler aufgetreten (" + ex + ")");
                        // The config flag decides whether the exception is handed to the status
                        // message or only the generic delete error is shown.
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
                            setStatusError(request, "status.delete.error");
                        } else {
                            setStatusError(request, "status.delete.error", ex);
                        } //if
                        
                        /* Form-Kopf und Rechte zuweisen */
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    } //try
                    
                    /* O.K.-Meldung */
                    setStatusCorrect(request, "status.delete.correct");
                    
                    /* Liste starten */
                    return start(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.new.brenn"))) {
                    
                    /* Bildschirmseite wechseln */
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                        // In level-2 mode "art" becomes "ebrenn_ean"; otherwise it is removed.
                        // Either way level-2 mode of this action ends for the session.
                        session.setAttribute("art", "ebrenn_ean");
                    } else {
                        session.removeAttribute("art");
                    } //if
                    // "art2" is always set to "ebrenn_ghs" before the forward to "success_ebrenn".
                    session.setAttribute("art2", "ebrenn_ghs");
                    return toPage(mapping, form, request, true, true, "success_ebrenn");
                } else if (action.equals(messages.getMessage("button.new.tier"))) {
                    
                    /* Bildschirmseite wechseln */
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                        // Same switch as the brenn button, with "etier_ean" as the level-2 value.
                        session.setAttribute("art", "etier_ean");
                    } else {
                        session.removeAttribute("art");
                    } //if
                    // "art2" records "etier_ghs" before the forward to "success_etier".
                    session.setAttribute("art2", "etier_ghs");
                    return toPage(mapping, form, request, true, true, "success_etier");
                } else if (action.equals(messages.getMessage("button.emiscalc"))) {
                    
                    /* E_V berechnen */
                    
                    /* Dateneingaben pruefen */
                    errors = checkErrorCalc(request, form);
                    
                    /* Fehler definiert */
                    if (!errors.isEmpty()) {
                        // Any error keeps the user on the list with the selection still ticked.
                        saveErrors(request, errors);
                        
                        /* Form-Kopf und Rechte zuweisen */
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    } //if
                    
                    /* ausgewaehlten Eintrag laden */
                    wahl = (String[])dForm.get("c_wahl");
                    // Null means nothing was ticked; the branch is then skipped and the code falls
                    // through to start.
                    if (wahl != null) {
                        
                        /* Projekt-Ebene setzen */
                        if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                            // The first selected key becomes the project level id under "E11" with
                            // label "Bezeichnung", at level 5 in level-2 mode and level 3
                            // otherwise.
                            setProjectLevelValues("E11", wahl[0], "Bezeichnung", 5, request);
                        } else {
                            setProjectLevelValues("E11", wahl[0], "Bezeichnung", 3, request);
                        } //if
                        
                        /* Sessionwert loeschen */
                        session.removeAttribute("art2");
                        
                        /* Bildschirmseite wechseln */
                        return toPage(mapping, form, request, true, true, "success_eberechnung");
                    } //if
                } //if
            } //if
            
            /* Liste starten */
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            // Also catches failures from handlers called inside this method, such as newEntry or
            // start.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //select
    
    /* neuen Eintrag starten */
    public ActionForward newEntry(ActionMapping mapping, 
                                  ActionForm form,
                                  HttpServletRequest request, 
                                  HttpServletResponse response)
    throws Exception {
        // Prepares an empty form for a new entry; the save then arrives at addEntry.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            // Used for the role check because newEntry is also called from select, addEntry and
            // saveEntry.
            final String METHOD = "newEntry";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                // A user without the write right who presses "button.new" on the list ends here.
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, false);
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            
            /* Bean laden und befüllen */
            try {
                // Reloaded so the shared list bean stays current while the form is shown.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* Feldlisten mit Basiswerten belegen */
            setInitFormFields(form, request);
            
            /* Sessionwert setzen */
            setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
            
            /* Projekt-Ebene setzen */
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                // Records the project level on the form; addEntry later checks the same level with
                // checkProjectIDLevelValues, so the levels must match.
                setProjectIdLevel(request, form, "E11", 2);
            } else {
                setProjectIdLevel(request, form, "E11", 1);
            } //if
            
            /* Form-Kopf und Rechte zuweisen */
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
            
            /* Webseite starten */
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //newEntry
    
    /* bestehenden Eintrag starten */
    public ActionForward loadEntry(ActionMapping mapping, 
                                   ActionForm form,
                                   HttpServletRequest request, 
                                   HttpServletResponse response)
    throws Exception {
        // Opens an existing entry whose key comes from getPrimaryKey, as set by a list link or by
        // setPrimaryKey in addEntry, saveEntry or fromSearch.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            final String METHOD = "loadEntry";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, true);
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            EGhsBean bean = new EGhsBean();
            // Stays null if the user has neither "RW" nor "RO", and the FormValue is then built
            // with a null view name.
            String viewValue = null;
            // Passed to FormValue to disable all input fields in the read-only view.
            boolean disableFieldValue = false;
            // Read before the list is reloaded; it is validated only after the view has been
            // chosen.
            String id = getPrimaryKey(request);
            
            /* Bean laden und befüllen */
            try {
                // Reloaded before the entry so that the list bean matches the current project.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* Feldlisten mit Basiswerten belegen */
            setInitFormFields(form, request);
            
            /* Lesegeschuetzte / felderdeaktivierten Bildschirm bestimmen */
            if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
                
                /* id nur als Zahl in die Abfragen uebernehmen */
                if (BasicFunktionBean.isNotEmpty(id) && BasicFunktionBean.isLong(id) &&
                    (SQLHibernateFunktionBean.checkDataset("intkey", "e_brenn", "refkey = " + SQLBasicFunktionBean.maskInstrSQL(id), Hibernate.LONG) ||
                     SQLHibernateFunktionBean.checkDataset("intkey", "e_tier", "refkey = " + SQLBasicFunktionBean.maskInstrSQL(id), Hibernate.LONG) ||
                     SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "refghs = " + SQLBasicFunktionBean.maskInstrSQL(id), Hibernate.LONG))) {
                    
                    /* abhaengige Datensaetze vorhanden: nur lesen */
                    viewValue = "list_form_anzeigen";
                    // Even a user with write right sees the read-only view once other records
                    // refer to this entry; saveEntry refuses the save for the same reason.
                    disableFieldValue = true;
                } else {
                    viewValue = "list_form_bearbeiten";
                    // No dependent records, so the entry opens in the editable view.
                    disableFieldValue = false;
                } //if
            } else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
                
                /* ReadOnly */
                viewValue = "list_form_anzeigen";
                // The read-only right always gives the display view with disabled fields.
                disableFieldValue = true;
            } //if
            
            /* id pruefen */
            if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
                // An empty or non-numeric key, e.g. "abc", ends on "load_error" without a database
                // read.
                log.info("Übermittelte id (" + id + ") ist ungültig");
                return toPage(mapping, form, request, true, true, "load_error");
            } //if
            
            /* Eintrag-Objekt laden */
            try {
                // loadEintrag is given the entry key and the level-1 project id, and setFormFields
                // copies the result into the form, replacing the defaults set above.
                setFormFields(form, bean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID())), request);
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* Sessionwert setzen */
            setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
            
            /* Projekt-Ebene setzen */
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                setProjectIdLevel(request, form, "E11", 2);
            } else {
                setProjectIdLevel(request, form, "E11", 1);
            } //if
            
            /* Form-Kopf und Rechte zuweisen */
            formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);
            
            /* Webseite starten */
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //loadEntry
    
    /* neuen Eintrag abschliessen */
    public ActionForward addEntry(ActionMapping mapping, 
                                  ActionForm form,
                                  HttpServletRequest request, 
                                  HttpServletResponse response)
    throws Exception {
        // Completes a new entry submitted from the form that newEntry prepared.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            final MessageResources messages = getResources(request);
            HttpSession session = getValidSession(request);
            final String METHOD = "addEntry";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, false);
            
            /* Variablen */
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            // Passed to addEintrag together with the user.
            RechteBean rechteBean = getRechteBean(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsObject item = null;
            EGhsListBean listBean = getEGhsListBean(request);
            EGhsBean bean = new EGhsBean();
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            // Receives the new key from addEintrag, so the entry can be reopened when
            // CONFIG_SAVETOLIST is off.
            Long id = null;
            
            /* Eingabe ueberpruefen */
            if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
                
                /* Session-PrimaryKey stimmt nicht mit Formular-PrimaryKey ueberein */
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            } else {
                // The project level checked must match the one newEntry set: 2 in level-2 mode, 1
                // otherwise.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 2)) {
                        
                        /* Session-Projektdaten passen nicht mit Formular-Projektdaten ueberein */
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                    } //if
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
                        
                        /* Session-Projektdaten passen nicht mit Formular-Projektdaten ueberein */
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                    } //if
                } //if
            } //if
            
            /* Cancel Test */
            if (isCancelled(request)) {
                
                /* Cancel-Button loeschen */
                deleteCancelButton(request);
                
                /* Navigierseite aufrufen */
                return start(mapping, form, request, response);
            } //if
            
            /* Bean laden und befüllen */
            try {
                // Reloaded so the list shown after save or cancel reflects the current data.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* allgemeine Dateneingaben pruefen (Status-Eingaben, ...) */
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            
            /* Fehler definiert */
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                // start clears the form fields, so the entered values are not redisplayed on this
                // path.
                return start(mapping, form, request, response);
            } //if
            
            /* AktionButtons deaktivieren */
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                
                /* JS-Button loeschen */
                deleteJSButton(form);
            } //if
            
            /* Aktion-Button Vorhanden */
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // "button.save" and "button.saveAndNew" share the insert; the label is tested
                // again after saving to pick the next page.
                if (action.equals(messages.getMessage("button.save"))
                        || action.equals(messages.getMessage("button.saveAndNew"))) {
                    
                    /* Feldlisten in Objekte wandeln */
                    item = getFormFields(form, request);
                    
                    /* Dateneingaben pruefen */
                    errors = checkErrorInsert(request, form);
                    
                    /* Fehler definiert */
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        
                        /* Form-Kopf und Rechte zuweisen */
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    } //if
                    
                    /* Einfuegen von Objekten */
                    try {
                        // Inserts under the current level-1 project id; refkey and refan in item
                        // also come from the project data, not from the form.
                        id = bean.addEintrag(item, BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), userObject, rechteBean, true, false);
                    } catch (Exception ex) {
                        log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                        
                        /* Fehlermeldung setzen, Form-Kopf und Rechte zuweisen */
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                            setStatusError(request, "status.save.error");
                        } else {
                            setStatusError(request, "status.save.error", ex);
                        } //if
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    } //try
                    
                    /* O.K.-Meldung */
                    setStatusCorrect(request, "status.save.correct");
                    
                    /* neuen Eintrag oder Liste starten */
                    if (action.equals(messages.getMessage("button.saveAndNew"))) {
                        // newEntry resets the fields and the session key to "-1", ready for the
                        // next insert.
                        return newEntry(mapping, form, request, response);
                    } else {
                        // Config flag choosing between returning to the list and reopening the
                        // saved entry.
                        if (Constants.CONFIG_SAVETOLIST) {
                            return start(mapping, form, request, response);
                        } else {
                            // loadEntry reads its key through getPrimaryKey, so the new id must be
                            // stored first.
                            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return loadEntry(mapping, form, request, response);
                        } //if
                    } //if
                } else if (action.equals(messages.getMessage("button.stoffsuche"))) {
                    
                    /* Feldlisten in Objekte wandeln */
                    session.setAttribute("eGhsObject", getFormFields(form, request));
                    
                    /* Bildschirmseite wechseln */
                    return toPage(mapping, form, request, true, true, "success_estoffsuche");
                } //if
            } //if
            
            /* Liste starten */
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //addEntry
    
    /* bestehenden Eintrag abschliessen */
    public ActionForward saveEntry(ActionMapping mapping, 
                                   ActionForm form,
                                   HttpServletRequest request, 
                                   HttpServletResponse response)
    throws Exception {
        // Completes changes to an existing entry from the editable form that loadEntry or
        // fromSearch showed.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            final MessageResources messages = getResources(request);
            HttpSession session = getValidSession(request);
            final String METHOD = "saveEntry";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, true);
            
            /* Variablen */
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            // Passed to saveEintrag together with the user.
            RechteBean rechteBean = getRechteBean(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            EGhsBean bean = new EGhsBean();
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            // Parsed before saving so loadEntry can reopen the same record afterwards.
            Long id = null;
            
            /* Datenbank pruefen (Formular-PrimaryKey nur als Zahl in die Abfragen uebernehmen) */
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && BasicFunktionBean.isLong(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) &&
                (SQLHibernateFunktionBean.checkDataset("intkey", "e_brenn", "refkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG) ||
                 SQLHibernateFunktionBean.checkDataset("intkey", "e_tier", "refkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG) ||
                 SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "refghs = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG))) {
                
                /* abhaengige Datensaetze vorhanden: keine Aenderung erlaubt */
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* Eingabe ueberpruefen */
            if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
                
                /* Session-PrimaryKey stimmt nicht mit Formular-PrimaryKey ueberein */
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            } else {
                // Same level selection as in the other save paths: 2 in level-2 mode, 1 otherwise.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 2)) {
                        
                        /* Session-Projektdaten passen nicht mit Formular-Projektdaten ueberein */
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                    } //if
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
                        
                        /* Session-Projektdaten passen nicht mit Formular-Projektdaten ueberein */
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                    } //if
                } //if
            } //if
            
            /* Cancel Test */
            if (isCancelled(request)) {
                
                /* Cancel-Button loeschen */
                deleteCancelButton(request);
                
                /* Navigierseite aufrufen */
                return start(mapping, form, request, response);
            } //if
            
            /* Bean laden und befüllen */
            try {
                // Reloaded so the list bean is current when the next page is shown.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* allgemeine Dateneingaben pruefen (Status-Eingaben, ...) */
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            
            /* Fehler definiert */
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            } //if
            
            /* AktionButtons deaktivieren */
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                
                /* JS-Button loeschen */
                deleteJSButton(form);
            } //if
            
            /* Aktion-Button Vorhanden */
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // Save and save-and-new share the update; the label decides the next page
                // afterwards.
                if (action.equals(messages.getMessage("button.save"))
                        || action.equals(messages.getMessage("button.saveAndNew"))) {
                    
                    /* Dateneingaben pruefen */
                    errors = checkErrorUpdate(request, form);
                    
                    /* Fehler definiert */
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        
                        /* Form-Kopf und Rechte zuweisen */
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    } //if
                    
                    /* Speichern von Objekten */
                    try {
                        // Kept for the reopen at the end; convertLongObject runs on text that
                        // already passed the numeric test above, or that matched the session key.
                        id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
                        // The object is built by getFormFields here, so in exponent filter mode it
                        // may load the stored row first to keep an unchanged Einsatz value.
                        bean.saveEintrag(getFormFields(form, request), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), userObject, rechteBean, true, false);
                    } catch (Exception ex) {
                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                        
                        /* Fehlermeldung setzen, Form-Kopf und Rechte zuweisen */
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                            setStatusError(request, "status.save.error");
                        } else {
                            setStatusError(request, "status.save.error", ex);
                        } //if
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    } //try
                    
                    /* O.K.-Meldung */
                    setStatusCorrect(request, "status.save.correct");
                    
                    /* neuen Eintrag oder Liste starten */
                    if (action.equals(messages.getMessage("button.saveAndNew"))) {
                        // Leaves the edited record and starts a blank form for a new one.
                        return newEntry(mapping, form, request, response);
                    } else {
                        // Config flag choosing between the list and reopening the saved entry.
                        if (Constants.CONFIG_SAVETOLIST) {
                            return start(mapping, form, request, response);
                        } else {
                            // Puts the saved id where loadEntry reads it.
                            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return loadEntry(mapping, form, request, response);
                        } //if
                    } //if
                } else if (action.equals(messages.getMessage("button.insert"))) {
                    
                    /* Sessionwert setzen */
                    dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
                    setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
                    
                    /* NavTree-Knoten setzen */
                    setNavTreeNode(request, form, false);
                    
                    /* Form-Kopf und Rechte zuweisen */
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    
                    /* Webseite starten */
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.copy"))) {
                    
                    /* Sessionwerte loeschen */
                    clearCopySessionValues(request);
                    
                    /* Feldlisten in Objekte wandeln */
                    session.setAttribute("eGhsOldkey", dForm.get("intkey"));
                    // The snapshot holds the form values as edited, not the stored row.
                    session.setAttribute("eGhsObject", getFormFields(form, request));
                    
                    /* Bildschirmseite wechseln */
                    return toPage(mapping, form, request, true, true, "success_ecopy");
                } else if (action.equals(messages.getMessage("button.new"))) {
                    
                    /* neuen Eintrag hinzufuegen */
                    return newEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.reset"))) {
                    
                    /* alle Feldwerte zuruecksetzen (wieder aus Datenbank laden) */
                    setPrimaryKey(request, BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
                    // loadEntry checks the right and the key again, so a reset on a read-only
                    // entry shows the display view.
                    return loadEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.stoffsuche"))) {
                    
                    /* Feldlisten in Objekte wandeln */
                    session.setAttribute("eGhsObject", getFormFields(form, request));
                    
                    /* Bildschirmseite wechseln */
                    return toPage(mapping, form, request, true, true, "success_estoffsuche");
                } //if
            } //if
            
            /* Liste starten */
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //saveEntry
    
    /* bestehenden Eintrag anzeigen */
    public ActionForward showEntry(ActionMapping mapping, 
                                   ActionForm form,
                                   HttpServletRequest request, 
                                   HttpServletResponse response)
    throws Exception {
        // Handles the read-only display form; only "button.copy" does anything here.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            final MessageResources messages = getResources(request);
            HttpSession session = getValidSession(request);
            final String METHOD = "showEntry";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, true);
            
            /* Variablen */
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            
            /* Eingabe ueberpruefen */
            if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
                
                /* Session-PrimaryKey stimmt nicht mit Formular-PrimaryKey ueberein */
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            } else {
                // Level 2 is checked in level-2 mode and level 1 otherwise, as in the save
                // handlers.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 2)) {
                        
                        /* Session-Projektdaten passen nicht mit Formular-Projektdaten ueberein */
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                    } //if
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
                        
                        /* Session-Projektdaten passen nicht mit Formular-Projektdaten ueberein */
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                    } //if
                } //if
            } //if
            
            /* Cancel Test */
            if (isCancelled(request)) {
                
                /* Cancel-Button loeschen */
                deleteCancelButton(request);
                
                /* Navigierseite aufrufen */
                return start(mapping, form, request, response);
            } //if
            
            /* Bean laden und befüllen */
            try {
                // Reloaded so the list bean matches the project when the page changes.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* allgemeine Dateneingaben pruefen (Status-Eingaben, ...) */
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            
            /* Fehler definiert */
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            } //if
            
            /* AktionButtons deaktivieren */
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                
                /* JS-Button loeschen */
                deleteJSButton(form);
            } //if
            
            /* Aktion-Button Vorhanden */
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // Copy is allowed from the display view because it leaves the shown record
                // unchanged; fromCopy creates a new one.
                if (action.equals(messages.getMessage("button.copy"))) {
                    
                    /* Dateneingaben pruefen */
                    errors = checkErrorUpdate(request, form);
                    
                    /* Fehler definiert */
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        
                        /* Form-Kopf und Rechte zuweisen */
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        
                        /* falsche Eingaben gemacht */
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    } //if
                    
                    if (action.equals(messages.getMessage("button.copy"))) {
                        
                        /* Feldlisten in Objekte wandeln */
                        session.setAttribute("eGhsOldkey", dForm.get("intkey"));
                        session.setAttribute("eGhsObject", getFormFields(form, request));
                        
                        /* Bildschirmseite wechseln */
                        return toPage(mapping, form, request, true, true, "success_ecopy");
                    } //if
                } //if
            } //if
            
            /* Liste starten */
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //showEntry
    
    /* Bildschirmseite navigieren */
    public ActionForward navigate(ActionMapping mapping, 
                                  ActionForm form,
                                  HttpServletRequest request, 
                                  HttpServletResponse response)
    throws Exception {
        // Pages through the list; the request parameter "direction" selects the move.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            final String METHOD = "navigate";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, false);
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            FormValue formValue = null;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            // Raw value such as "first", "prev", "next", "last" or "all"; naviMapping turns it
            // into the value used below.
            String direction = request.getParameter("direction");
            
            /* Bean laden und befüllen */
            try {
                // Reloaded first so paging works on current data.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            // naviMapping gets the current length from the list bean together with the raw
            // direction; its result replaces the raw value.
            direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
            // Reset after naviMapping has read the length; only "all" sets it again below.
            listBean.resetLength();
            
            // A null or unrecognised direction leaves the page position as it is and just redraws
            // the list.
            if (direction != null) {
                if ("first".equals(direction)) {
                    // The page size is computed by NaviLogic.calcTrefferProSeite from the list
                    // bean and the string "10".
                    NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("prev".equals(direction)) {
                    NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("next".equals(direction)) {
                    NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("last".equals(direction)) {
                    NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("all".equals(direction)) {
                    // "all" shows every row and then marks the bean with its full length.
                    NaviLogic.all(listBean);
                    listBean.setAllLength();
                } //if
            } //if
            
            /* Form-Kopf und Rechte zuweisen */
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            
            /* Webseite starten */
            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //navigate
    
    /* Bildschirmseite sortieren */
    public ActionForward sort(ActionMapping mapping, 
                              ActionForm form,
                              HttpServletRequest request, 
                              HttpServletResponse response)
    throws Exception {
        // Sorts the list by the column and direction in the request parameters "sortcol" and
        // "sortdir".
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            final String METHOD = "sort";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* NavTree-Knoten setzen */
            setNavTreeNode(request, form, false);
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            FormValue formValue = null;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            String sortColumn = request.getParameter("sortcol");
            String sortDirection = request.getParameter("sortdir");
            
            /* Bean laden und befüllen */
            try {
                // Reloaded with the default column "1" ascending before the requested sort is
                // applied.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            // Both parameters are needed; if either is missing the list is shown in its loaded
            // order.
            if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
                // The parameters are passed to the bean as they arrive.
                listBean.sort(sortColumn, sortDirection);
            } //if
            
            /* Form-Kopf und Rechte zuweisen */
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            
            /* Webseite starten */
            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //sort
    
    /* von der Suche zurueckkehren */
    public ActionForward fromSearch(ActionMapping mapping, 
                                    ActionForm form,
                                    HttpServletRequest request, 
                                    HttpServletResponse response)
    throws Exception {
        // Restores the form parked in the session as "eGhsObject" after returning from the
        // substance search.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            HttpSession session = getValidSession(request);
            final String METHOD = "fromSearch";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            FormValue formValue = null;
            // Cast needed to set the description field after the lookup.
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsListBean listBean = getEGhsListBean(request);
            EGhsObject item = null;
            String viewValue = null;
            String sText = null;
            String where = null;
            
            /* Bean laden und befüllen */
            try {
                // Reloaded so the list bean is current while the form is shown.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* Feldlisten mit Basiswerten belegen */
            setInitFormFields(form, request);
            
            /* Objekt aus Session laden */
            item = (EGhsObject)session.getAttribute("eGhsObject");
            // Without the parked object there is nothing to restore, e.g. after a second return
            // from the search.
            if (item == null) {
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            } //if
            
            /* Webseite bestimmen */
            if (item.getIntkey() != null && item.getIntkey().longValue() != -1) {
                
                /* bearbeiten */
                viewValue = "list_form_bearbeiten";
                
                /* PrimaryKey setzen */
                setPrimaryKey(request, BasicFunktionBean.changeLongToString(item.getIntkey()));
                
                /* NavTree-Knoten setzen */
                setNavTreeNode(request, form, true);
            } else {
                
                /* neu */
                viewValue = "list_form_neu";
                
                /* NavTree-Knoten setzen */
                setNavTreeNode(request, form, false);
            } //if
            
            /* Formularfelder aus Session-Objekt setzen */
            try {
                // Copies every field of the parked object into the form, including the substance
                // number returned by the search.
                setFormFields(form, item, request);
                
                /* Stoffbezeichnung */
                if (BasicFunktionBean.isNotEmpty(item.getStoffnr())) {
                    where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getStoffnr())) + "'";
                    
                    /* Referenzen einschraenken */
                    where = SQLBerechtigungBean.whereReferenzDefault(where, "r3001", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                    // Reads ktext from r3001; defaultString is applied to the result before it is
                    // written to the form.
                    sText = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("ktext", "r3001", where, Hibernate.STRING));
                    dForm.set("i_stoffbez", BasicFunktionBean.changeStringEmpty(sText));
                } //if
                
                /* Session-Objekt loeschen */
                session.removeAttribute("eGhsObject");
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* Sessionwert setzen */
            setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
            
            /* Projekt-Ebene setzen */
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                // Project level chosen by "art", as in newEntry and loadEntry.
                setProjectIdLevel(request, form, "E11", 2);
            } else {
                setProjectIdLevel(request, form, "E11", 1);
            } //if
            
            /* Form-Kopf und Rechte zuweisen */
            formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), false);
            
            /* Webseite starten */
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //fromSearch
    
    /*
     * Listen-Methoden
     */
    
    /* Liste initialisieren Daten auslesen */
    @Override
    protected void setInitListFields(ActionForm form,
                                     HttpServletRequest request)
    throws Exception {
        // Clears the list checkboxes; start calls it so every fresh list begins with nothing
        // ticked.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        
        /* Variablen */
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        
        /* Methode */
        try {
            
            /* Feldwerte zuweisen */
            dForm.set("c_wahl", null);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Logs and rethrows so the calling handler's catch decides the forward.
            throw ex;
        } //try
        
        log.debug("Methodenende");
    } //setInitListFields
    
    /* Eintrag initialisieren Daten auslesen */
    @Override
    protected void setInitFormFields(ActionForm form,
                                     HttpServletRequest request)
    throws Exception {
        // Puts the new-entry defaults into the form; newEntry, loadEntry, fromSearch and fromCopy
        // call it before filling or using the form.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        
        /* Variablen */
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        // The option list for the form is loaded into this session bean at the end of the method.
        ListboxBean listboxBean = getListboxBean(request);
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        
        /* Methode */
        try {
            
            /* Feldwerte zuweisen */
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_stoffbez", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_verwend", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_heizwert", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(null));
            // The only prefilled value besides intkey: the year comes from the project data.
            dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
            
            /* Listenwerte laden */
            listboxBean.getR3004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rethrown to the handler, which turns it into an error page.
            throw ex;
        } //try
        
        log.debug("Methodenende");
    } //setInitFormFields
    
    /*
     * private Methoden
     */
    
    /* Objekt in Formularfelder-Werte wandeln */
    private void setFormFields(ActionForm form, EGhsObject item, HttpServletRequest request)
    throws Exception {
        // Copies a stored or parked EGhsObject into the form fields as strings.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> request: " + request);
        
        /* Variablen */
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        
        /* Methode */
        try {
            
            /* Feldwerte zuweisen */
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(item.getStoffnr()));
            dForm.set("i_stoffbez", BasicFunktionBean.changeStringEmpty(item.getStoffbez()));
            dForm.set("s_verwend", BasicFunktionBean.changeStringEmpty(item.getVerwend()));
            // Integer values go through changeIntegerToString before the empty-value conversion.
            dForm.set("i_heizwert", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getHeizwert())));
            // Three formats for Einsatz: exponent notation with or without the form filter, or a
            // fixed decimal pattern. getFormFields relies on the filtered exponent format when it
            // compares the displayed text with the stored value.
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                    dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getEinsatz(), true)));
                } else {
                    dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getEinsatz(), false)));
                } //if
            } else {
                // In this pattern the "0" before and after the separator make at least one digit
                // appear on each side, e.g. a whole number such as 2 is shown with one decimal
                // place.
                dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getEinsatz(), "###################0.0###########")));
            } //if
            dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(item.getEjahr()));
            // The boolean is turned into its database string form so the checkbox field receives a
            // string.
            dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
            dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(item.getGeheimb()));
            // The change date is shown to the second in day-first form, e.g. 05.03.2020 14:07:09.
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } //try
        
        log.debug("Methodenende");
    } //setFormFields
    
    /* Formularfelder-Werte in Objekt wandeln */
    private EGhsObject getFormFields(ActionForm form, HttpServletRequest request)
    throws Exception {
        // Builds an EGhsObject from the form for saving, copying or parking in the session.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        
        /* Variablen */
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        // Fresh object per call; it never carries a database state over from an earlier request.
        EGhsObject item = new EGhsObject();
        // Every conversion stamps the current time as change date, whatever the form shows in
        // i_aenddat.
        Date datum  = new Date();
        EGhsBean bean = new EGhsBean();
        EGhsObject itemTemp = null;
        
        /* Methode */
        try {
            
            /* Altes Objekt laden */
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
                    itemTemp = bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
                } //if
            } //if
            
            /* Feldwerte zuweisen */
            item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
            // refkey and refan come from the project data, not from the form, so the entry is
            // always assigned to the current project levels.
            item.setRefkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
            item.setRefan(BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()));
            item.setStoffnr(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")));
            item.setStoffbez(BasicFunktionBean.changeStringNull((String)dForm.get("i_stoffbez")));
            item.setVerwend(BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")));
            // The text is normalised before converting to Integer.
            item.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_heizwert"))));
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                // When the form text equals the stored value formatted exactly as setFormFields
                // shows it, the stored BigDecimal is kept, so an unchanged field does not replace
                // the exact stored number with its displayed form. Any edited text is parsed
                // instead.
                if (itemTemp != null && itemTemp.getEinsatz() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_einsatz")))) != null && CommonUtils.convertPointToCommaExponent(itemTemp.getEinsatz(), true).equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_einsatz")))) {
                    item.setEinsatz(itemTemp.getEinsatz());
                } else {
                    // Comma is turned back into a point before the BigDecimal conversion, e.g.
                    // "2,5" becomes "2.5".
                    item.setEinsatz(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_einsatz")))));
                } //if
            } else {
                // Outside filtered exponent mode the form text is always parsed.
                item.setEinsatz(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_einsatz")))));
            } //if
            item.setAenddat(datum);
            // The year is taken from the form as text, as setInitFormFields and setFormFields put
            // it there.
            item.setEjahr(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")));
            // Reverse of the conversion in setFormFields, from the checkbox string to a boolean.
            item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheim"))));
            item.setGeheimb(BasicFunktionBean.changeStringNull((String)dForm.get("t_geheimb")));
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rethrown so the caller's own try decides the message.
            throw ex;
        } //try
        
        log.debug("Rückgabeparameter <- " + item);
        return item;
    } //getFormFields
    
    /* Dateneingaben pruefen bei Delete */
    private ActionMessages checkErrorDelete(HttpServletRequest request,
                                            ActionForm form)
    throws Exception {
        // Always returns an empty ActionMessages, so the error branch in the delete path is not
        // taken.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        
        /* Variablen */
        ActionMessages errors = new ActionMessages();
        
        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    } //checkErrorDelete
    
    /* Dateneingaben pruefen bei Insert */
    private ActionMessages checkErrorInsert(HttpServletRequest request,
                                            ActionForm form)
    throws Exception {
        // Always returns an empty ActionMessages; the insert then relies on the default checks in
        // addEntry.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        
        /* Variablen */
        ActionMessages errors = new ActionMessages();
        
        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    } //checkErrorInsert
    
    /* Dateneingaben pruefen bei Update */
    private ActionMessages checkErrorUpdate(HttpServletRequest request,
                                            ActionForm form)
    throws Exception {
        // Always returns an empty ActionMessages; used by saveEntry and by the copy in showEntry.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        
        /* Variablen */
        ActionMessages errors = new ActionMessages();
        
        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    } //checkErrorUpdate
    
    /* Dateneingaben pruefen bei Berechnung */
    private ActionMessages checkErrorCalc(HttpServletRequest request,
                                          ActionForm form)
    throws Exception {
        // Checks that a calculation can start: exactly one numeric selection, and at least one
        // matching substance list entry for that record.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        
        /* Variablen */
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ActionMessages errors = new ActionMessages();
        UserObject userObject = getUserObject(request);
        ListboxBean listboxBean = getListboxBean(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        EGhsBean eghsBean = new EGhsBean();
        EGhsObject item = null;
        String[] wahl = null;
        int anzahlWahl = 0;
        // Reused for two different where clauses, first for nr4bv and then for the substance list.
        String where = "";
        String nr4bv = null;
        
        wahl = (String[])dForm.get("c_wahl");
        // Counts only non-empty numeric values, e.g. {"4", "", "x"} counts 1 and passes, while
        // {"4", "8"} counts 2 and fails.
        if (wahl != null) {
            for (int i = 0; i < wahl.length; i++) {
                if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
                    anzahlWahl++;
                } //if
            } //for
        } //if
        // Zero or several selections add the same message; the message key is shown under
        // GLOBAL_STATUS.
        if (anzahlWahl != 1) {
            
            /* Es muss genau ein Wert ausgewählt werden */
            errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("eghs.error.select.calconeselect"));
        } //if
        
        // The lookup below runs even after a selection error. If c_wahl is null, wahl[0] throws
        // and the catch adds the internal-error message as well.
        try {
            // The first array element is taken as the entry key, loaded within the level-1
            // project.
            item = eghsBean.loadEintrag(BasicFunktionBean.convertLongObject(wahl[0]), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
            if (item != null) {
                
                /* nr4bv der Anlage bzw. des Anlagenteils ermitteln */
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID()));
                    nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_an", where, Hibernate.STRING));
                } else {
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()));
                    nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_anlage", where, Hibernate.STRING));
                } //if
                
                /* Stoffliste pruefen */
                where = listboxBean.createR1310WhereString(BasicFunktionBean.changeStringNull(item.getStoffnr()), true, BasicFunktionBean.changeStringNull(item.getVerwend()), true, BasicFunktionBean.changeStringNull(nr4bv), true, null, false, null, false, false, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                where = SQLBerechtigungBean.whereReferenzDefault(where, "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                // The join matches r1315.schl to r1310.nrbeart or to a nrbeart of '%' and is
                // itself restricted by year, country and user; if no row satisfies the built
                // where, the calculation is refused.
                if (!SQLHibernateFunktionBean.checkDataset("stoffnr", "r1315 LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1315.schl = r1310.nrbeart OR r1310.nrbeart = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), where, Hibernate.STRING)) {
                    
                    /* Zur Stoffberechnung muss mindestens ein Eintrag in der Stoffliste gefunden werden */
                    errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("eghs.error.select.nocalc"));
                } //if
            } //if
        } catch (Exception ex) {
            // Any failure in the lookup becomes a generic internal error message on the list page
            // rather than an exception.
            log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
            
            /* Interner Fehler */
            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
        } //try
        
        log.debug("Rückgabeparameter <- " + errors);
        // The calling select branch redraws the list when this contains anything.
        return errors;
    } //checkErrorCalc
    
    /*
     * Session-Methoden
     */
    
    /* Session-Methoden fuer Instanzen */
    private EGhsListBean getEGhsListBean(HttpServletRequest request)
    throws Exception {
        // Returns the list bean kept in the session under "EGhsListBean", creating and storing it
        // on first use so every handler in the session works on one instance.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        
        /* Variablen */
        HttpSession session = getValidSession(request);
        EGhsListBean bean = null;
        // getSessionValue is read first; only when it gives null is a new bean created.
        Object obj = getSessionValue("EGhsListBean", request);
        
        if (obj != null) {
            bean = (EGhsListBean)obj;
        } else {
            bean = new EGhsListBean();
            // Stored immediately, so the next request reloads this same object instead of making a
            // new one.
            session.setAttribute("EGhsListBean", bean);
        } //if
        
        log.debug("Rückgabeparameter <- " + bean);
        return bean;
    } //getEGhsListBean
    
    /*
     * NavTree-Methoden
     */
    
    /* NavTree-Methoden */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey)
    throws Exception {
        // Sets the nav-tree node to open via setDynaTreeOpenNodeValue. With usePrimaryKey true and
        // a known key, the extended tree can open the entry's own node instead of the level node.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
        
        /* Variablen */
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // The node strings differ by level: level-2 nodes contain level2|level1-level0, level-1
        // nodes only level1-level0.
        if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {

            /*
             * NavTree-Ebene 2
             */
            
            /* NavTree-Werte bestimmen */
            if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) ||
                                  (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))))
                && Constants.CONFIG_SHOWEXTENDEDNAVTREE
                && userObject != null
                && userObject.getExtendedNavTree()) {
                
                /* Erweiterter NavTree */
                if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
                    // With CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG on, an entry that has e_brenn or
                    // e_tier rows opens the level node; with the flag off, the condition is false
                    // and the entry node is always used.
                    if (Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG && (!Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_brenn", "refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG) ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_tier", "refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG))) {
                        // Level node, e.g. level2 "20", level1 "10" and level0 "1" give
                        // "20|10-1_eghs_ean.jsp".
                        setDynaTreeOpenNodeValue(request, projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs_ean.jsp");
                    } else {
                        // Entry node, e.g. key "42" gives "eghs_ean.jsp_42!20|10-1_".
                        setDynaTreeOpenNodeValue(request, "eghs_ean.jsp" + "_" + BasicFunktionBean.changeStringNull((String)dForm.get("intkey")) + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                    } //if
                } else {
                    // Same test as above, but with the request primary key as refkey.
                    if (Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG && (!Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_brenn", "refkey=" + BasicFunktionBean.convertLongObject(getPrimaryKey(request)), Hibernate.LONG) ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_tier", "refkey=" + BasicFunktionBean.convertLongObject(getPrimaryKey(request)), Hibernate.LONG))) {
                        setDynaTreeOpenNodeValue(request, projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs_ean.jsp");
                    } else {
                        // Entry node built from the request primary key.
                        setDynaTreeOpenNodeValue(request, "eghs_ean.jsp" + "_" + getPrimaryKey(request) + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                    } //if
                } //if
            } else {
                
                /* Gewoehnlicher NavTree */
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs_ean.jsp");
            } //if
        } else {
            
            /*
             * NavTree-Ebene 1
             */
            
            /* NavTree-Werte bestimmen */
            if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) ||
                                  (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))))
                && Constants.CONFIG_SHOWEXTENDEDNAVTREE
                && userObject != null
                && userObject.getExtendedNavTree()) {
                
                /* Erweiterter NavTree */
                if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
                    // Same summary test as in level-2 mode, applied to the level-1 node strings.
                    if (Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG && (!Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_brenn", "refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG) ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_tier", "refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG))) {
                        // Level-1 node, e.g. level1 "10" and level0 "1" give "10-1_eghs.jsp".
                        setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs.jsp");
                    } else {
                        // Entry node at level 1, e.g. key "42" gives "eghs.jsp_42|10-1_".
                        setDynaTreeOpenNodeValue(request, "eghs.jsp" + "_" + BasicFunktionBean.changeStringNull((String)dForm.get("intkey")) + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                    } //if
                } else {
                    if (Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG && (!Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_brenn", "refkey=" + BasicFunktionBean.convertLongObject(getPrimaryKey(request)), Hibernate.LONG) ||
                                                                             SQLHibernateFunktionBean.checkDataset("intkey", "e_tier", "refkey=" + BasicFunktionBean.convertLongObject(getPrimaryKey(request)), Hibernate.LONG))) {
                        // Same fallback with the request primary key.
                        setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs.jsp");
                    } else {
                        // Level-1 entry node from the request primary key.
                        setDynaTreeOpenNodeValue(request, "eghs.jsp" + "_" + getPrimaryKey(request) + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                    } //if
                } //if
            } else {
                
                /* Gewoehnlicher NavTree */
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs.jsp");
            } //if
        } //if
        
        log.debug("Methodenende");
    } //setNavTreeNode
    
    /* von GHS-Kopieren zurueckkehren */
    public ActionForward fromCopy(ActionMapping mapping, 
                                  ActionForm form,
                                  HttpServletRequest request, 
                                  HttpServletResponse response)
    throws Exception {
        // Finishes a copy started with "button.copy": the parked object is copied to the location
        // in its own refkey and refan, and the list of that location is shown.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            HttpSession session = getValidSession(request);
            // Checked as a write method from PARAMETERS_RW.
            final String METHOD = "fromCopy";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            RechteBean rechteBean = getRechteBean(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsObject item = null;
            EGhsBean bean = new EGhsBean();
            Long id = null;
            
            /* Feldlisten mit Basiswerten belegen */
            setInitFormFields(form, request);
            
            /* Kopierhilfswerte ermitteln */
            dForm.set("h_copymove", "COPY");
            dForm.set("h_oldkey", session.getAttribute("eGhsOldkey"));
            
            /* Objekt aus Session laden */
            item = (EGhsObject)session.getAttribute("eGhsObject");
            // Without the parked object the copy cannot run, e.g. when the page is reloaded after
            // a finished copy.
            if (item == null) {
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            } //if
            
            /* Eintrag-Objekt kopieren */
            try {
                // The target is the refkey stored in the object, the source is the old key from
                // h_oldkey, and the project year is passed along.
                id = bean.copyEintrag(item, item.getRefkey(), BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("h_oldkey"))), projectDataObject.getJahr(), userObject, rechteBean, true, false, true, false);
                
                /* Session-Objekt loeschen */
                session.removeAttribute("eGhsObject");
                session.removeAttribute("eGhsOldkey");
            } catch (Exception ex) {
                // A failed copy is reported as "load_error".
                log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* ProjectDaten setzen */
            projectDataObject.setLevel1ID(BasicFunktionBean.changeLongToString(item.getRefkey()));
            projectDataObject.setLevel2ID(BasicFunktionBean.changeLongToString(item.getRefan()));
            // A refan means the target is below level 2, so level-2 mode is set; otherwise it is
            // cleared.
            if (item.getRefan() != null) {
                session.setAttribute("art", "eghs_ean");
            } else {
                session.removeAttribute("art");
            } //if
            
            /* Sessionwert setzen */
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
            setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
            
            /* Projekt-Ebene setzen */
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                setProjectIdLevel(request, form, "E11", 2);
            } else {
                setProjectIdLevel(request, form, "E11", 1);
            } //if
            
            /* Liste starten */
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //fromCopy
    
    /* von GHS-Verschieben zurueckkehren */
    public ActionForward fromMove(ActionMapping mapping, 
                                  ActionForm form,
                                  HttpServletRequest request, 
                                  HttpServletResponse response)
    throws Exception {
        // Finishes a move: same session hand-over and project switch as fromCopy, but calls
        // moveEintrag and does not reset the form defaults or the key.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            HttpSession session = getValidSession(request);
            final String METHOD = "fromMove";
            
            /* Zugriff pruefen */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                
                /* kein Zugriff erlaubt */
                log.info("Kein Zugriff auf Methode (" + METHOD  + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            } //if
            
            /* Seitenwerte setzen */
            pageDo(mapping, request, true, false);
            
            /* Variablen */
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            RechteBean rechteBean = getRechteBean(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EGhsObject item = null;
            EGhsBean bean = new EGhsBean();
            Long id = null;
            
            /* Verschiebehilfswerte ermitteln */
            dForm.set("h_copymove", "MOVE");
            dForm.set("h_oldkey", session.getAttribute("eGhsOldkey"));
            
            /* Objekt aus Session laden */
            item = (EGhsObject)session.getAttribute("eGhsObject");
            // Without the parked object there is nothing to move.
            if (item == null) {
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            } //if
            
            /* Eintrag-Objekt verschieben */
            try {
                // The record given by the old key is moved to the refkey stored in the object,
                // together with the project year.
                id = bean.moveEintrag(item, item.getRefkey(), BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("h_oldkey"))), projectDataObject.getJahr(), userObject, rechteBean, true, true);
                
                /* Session-Objekt loeschen */
                session.removeAttribute("eGhsObject");
                session.removeAttribute("eGhsOldkey");
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            } //try
            
            /* ProjectDaten setzen */
            projectDataObject.setLevel1ID(BasicFunktionBean.changeLongToString(item.getRefkey()));
            projectDataObject.setLevel2ID(BasicFunktionBean.changeLongToString(item.getRefan()));
            // Level-2 mode follows whether the moved object has a refan.
            if (item.getRefan() != null) {
                session.setAttribute("art", "eghs_ean");
            } else {
                session.removeAttribute("art");
            } //if
            
            /* Projekt-Ebene setzen */
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                setProjectIdLevel(request, form, "E11", 2);
            } else {
                setProjectIdLevel(request, form, "E11", 1);
            } //if
            
            /* Liste starten */
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        } //try
    } //fromMove
} //EGhsAction
