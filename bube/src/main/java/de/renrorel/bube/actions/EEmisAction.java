/*
 * Runs the Struts list and form pages for rows of table e_emis that hang off one parent row of
 * e_ev. The parent key is the project's level 6 ID when the session value "art" equals
 * PARAM_KIND_E_AN, and the level 4 ID otherwise. The same choice also picks the project-level
 * check, the navigation-tree string and the uniqueness query scope. execute runs the session,
 * logon, project and rights checks and then hands the named method to the parent dispatcher. The
 * list pages (start, select, navigate, sort) share one EEmisListBean kept in the session. The form
 * pages depend on call order: newEntry, loadEntry and fromSearch store a session primary key and
 * write the project ID into the form. addEntry, saveEntry and showEntry then refuse any form whose
 * key or project ID no longer matches. The session attribute "eEmisObject" carries unsaved form
 * values from the Stoffsuche button across to fromSearch.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EEmisBean;
import de.renrorel.bube.business.EEmisListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.math.BigDecimal;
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
 * <p>
 * E-Emis-Action
 * </p>
 */
public class EEmisAction extends BasicDispatchAction {

    /**
     * Role object name given to every checkParameterRoleValues and seitenRecht call. It is also
     * the key under which setSessionPrimaryKey and checkSessionPrimaryKey store and compare the
     * form's primary key, so all of these must use the same value.
     */
    private static final String       ROLEOBJECTNAME            = "e_emis";
    private static final String       DEFAULTPARAMETER          = "start";
    /**
     * Whitelist that execute checks before handing the request to the parent dispatcher. Each of
     * the ten names here appears in exactly one of PARAMETERS_RO (six names) or PARAMETERS_RW
     * (four names). A new dispatch method therefore has to be added here and in one of those two
     * arrays.
     */
    private static final String[]     PARAMETERS                = { "start", "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort", "select", "fromSearch" };
    /**
     * Method names passed to checkParameterRoleValues as the read-only group. With the read-write
     * group below, they decide which page rights a user needs before a method may run.
     */
    private static final String[]     PARAMETERS_RO             = { "start", "loadEntry", "showEntry", "navigate", "sort", "select" };
    /**
     * Method names passed to checkParameterRoleValues as the read-write group. fromSearch sits
     * here next to the add and save methods because it fills the entry form from a held search
     * result.
     */
    private static final String[]     PARAMETERS_RW             = { "newEntry", "addEntry", "saveEntry", "fromSearch" };
    /**
     * Sort column handed, together with "ASC", to every loadListe and reloadListe call. sort()
     * applies the user's own column and direction only after such a reload, through listBean.sort.
     */
    private static final String       DEFAULTSORTCOLS           = "1";
    /**
     * Value of the session attribute "art" that switches the whole action to the level 6 parent.
     * With any other value, or with no "art" in the session, the level 4 ID is used as the parent
     * key instead.
     */
    private static final String       PARAM_KIND_E_AN           = "eemis_ean";

    /**
     * METHODE: execute()
     * <p>
     * Klassenintern wird bestimmt, welche Methode ausgef&uuml;hrt wird und ob
     * der Benutzer das Recht bzw. gr&uuml;ne Flagge hat, diese Methode
     * auszuf&uuml;hren.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Each method here logs its entry and its arguments at debug level before doing any work.
        // These lines have no effect on control flow.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // Any exception thrown by a check or by the dispatched method is caught below, logged, and
        // turned into the internal-error page. Because of this, callers of execute never see an
        // exception.
        try {
            // Abfrage, ob Session vorhanden
            HttpSession session = getValidSession(request);

            // Auslesen des Parammeters
            String parameter = getMethod(request);

            // Abfragen, ob die Session gueltige Werte enthaelt.
            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                // Session contents failed the remote, header or session-code check, so the user is
                // sent to the automatic logoff page instead of any E-Emis page.
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }

            // Abfragen, ob der User im System angemeldet bzw. ob die
            // notwendigen Rechte vorhanden sind.
            if (!checkDefaultLogonValues(request)) {
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }

            // Abfragen, ob notwendige Projektdaten in der Session sind
            if (!checkDefaultProjectValues(request, "E11")) {
                log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                // Project data is missing, so the user goes to a start page whose forward name
                // ends with the user's group taken from getBenutzgr. For example, group "x" yields
                // the forward "global_startpage_x".
                return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
            }

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
                // The user's rights for the requested method failed. The same check is repeated
                // inside each dispatch method, because those methods are also called directly from
                // one another.
                log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Abfragen, ob notwendige Projektdaten angemessen sind
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                // For the PARAM_KIND_E_AN kind the project must be filled down to level 6;
                // otherwise level 4 is enough. An incomplete level leads to the wrong-project
                // error page.
                if (!checkDefaultProjectLevelValues(request, "E11", 6)) {
                    log.info("Keine Projektdaten vorhanden");
                    return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                }
                // The navigation tree is set with the primary key here, before dispatch. The
                // dispatched method may set it again, with or without the key.
                setNavTreeNode(request, form, true);
            } else {
                if (!checkDefaultProjectLevelValues(request, "E11", 4)) {
                    log.info("Keine Projektdaten vorhanden");
                    return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                }
                setNavTreeNode(request, form, true);
            }

            // Überprüfung und Setzen des Lesekopfes
            reloadLesekopfObjectValues(request);

            // Abfragen ob Methode leer ist
            if (BasicFunktionBean.isEmpty(parameter)) {
                // An empty method parameter goes straight to start without the whitelist check.
                // start still runs its own rights check.
                return start(mapping, form, request, response);
            }
            if (BasicFunktionBean.isEmpty(parameter)) {
                parameter = DEFAULTPARAMETER;
            }
            // Abfragen ob die "Methode" eingetragen ist
            if (isCorrectParameter(PARAMETERS, parameter)) {
                return super.execute(mapping, form, request, response);
            }
            // "Methode" ist nicht enthalten bzw. nicht erlaubt
            log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
            return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Listenmethoden
     */

    /**
     * METHODE: start()
     * <p>
     * Die Daten werden an die Liste &uuml;bergeben.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            final String METHOD = "start";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, false);
            // Temporaere Session-Werte loeschen
            clearTempSessionValues(request);
            // Seitenaufruf verarbeiten
            pageDo(mapping, request, true, false);

            // Created just before the final forward. It carries the view name and the page right
            // that toInputPage needs.
            FormValue formValue = null;

            // Beans anfragen
            ListboxBean listboxBean = getListboxBean(request);
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);

            // Start
            listboxBean.reset();
            setInitListFields(form, request);

            // Laden
            listBean.resetLength();
            try {
                // start uses loadListe, whereas every other method uses reloadListe. The arguments
                // are the parent key, sort "1" ASC, the user, the project year and land, and
                // false.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                // A load failure is logged at info level and shown as the load_error page, not as
                // the internal-error page.
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Seitenrecht
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

            // List pages pass false as the last flag of toInputPage. The entry-form pages pass
            // true.
            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * METHODE: select()
     * <p>
     * Die &uuml;bergebenen Listeneintr&auml;ge werden gel&ouml;scht.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            // The button labels are compared as localized text from these resources. If no
            // resources are found, no button branch is taken, and select falls back to start.
            MessageResources messages = getResources(request);
            final String METHOD = "select";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, false);

            FormValue formValue = null;

            // Formulare anfragen
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);
            EEmisBean bean = new EEmisBean();

            // Interne Variablen
            ActionMessages errors = new ActionMessages();
            // action holds the label text of the pressed submit button, and each branch below
            // compares it with a message key's text. jsAction is a separate button value that is
            // only cleared.
            String action = getButton(form);
            String jsAction = getJSButton(form);
            String[] wahl = null;
            Long[] wahlLong = null;

            // Abbrechen
            if (isCancelled(request)) {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }

            // Laden
            try {
                // The list is reloaded before any button is handled, so select-all and delete work
                // on the current rows of the parent.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // JSButton entfernen
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // The JS button value is removed so that it does not trigger again on the next
                // submit of the same form.
                deleteJSButton(form);
            }

            // Button ermitteln
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // The new button is handed to newEntry inside the same request. Its rights check
                // then applies the read-write group.
                if (action.equals(messages.getMessage("button.new"))) {
                    return newEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.selectAll"))) {
                    // Select-all builds one string per list slot, in list order, from each row's
                    // intkey. Null rows leave a null slot. For example, rows with keys 7, null and
                    // 9 give {"7", null, "9"} in c_wahl.
                    if (listBean.getListe() != null) {
                        wahl = new String[listBean.getListe().length];
                        for (int i = 0; i < listBean.getListe().length; i++) {
                            if (listBean.getListe()[i] != null) {
                                wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
                            }
                        }
                        if (wahl != null) {
                            dForm.set("c_wahl", wahl);
                        }
                    }
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    return toInputPage(mapping, form, request, false, false, false, formValue);
                } else if (action.equals(messages.getMessage("button.unselectAll"))) {
                    // Unselect-all just clears c_wahl and shows the list again, without reloading
                    // or changing data.
                    dForm.set("c_wahl", null);
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    return toInputPage(mapping, form, request, false, false, false, formValue);
                } else if (action.equals(messages.getMessage("button.delete"))) {
                    // Abfrage des Rechtepaares (Methode - Benutzer)(Buttons)
                    if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] { "RW" }, true)) {
                        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                        return toPage(mapping, form, request, true, true, "global_error_noaccess");
                    }

                    // Fehler ermitteln
                    errors = checkErrorDelete(request, form);
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    }

                    try {
                        // c_wahl holds the ticked row keys as strings. If nothing is ticked it is
                        // null, and nothing is deleted, yet the success status below is still set.
                        wahl = (String[]) dForm.get("c_wahl");
                        if (wahl != null) {
                            // String-Array in Long-Array umwandeln
                            wahlLong = new Long[wahl.length];
                            for (int i = 0; i < wahl.length; i++) {
                                if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
                                    wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
                                }
                            }
                            // The parent key is passed along with the keys, so the deletion is
                            // tied to the current level 6 or level 4 parent.
                            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                                bean.deleteEintraege(wahlLong, userObject, BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()));
                            } else {
                                bean.deleteEintraege(wahlLong, userObject, BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()));
                            }
                        }
                    } catch (Exception ex) {
                        log.info("Beim Löschen des Eintrag-Objektes mit der id (" + (dForm.get("c_wahl")) + ") ist ein Fehler aufgetreten (" + ex + ")");
                        // The config flag decides whether the exception text is added to the
                        // status message. In both cases the list is shown again with the same form
                        // values.
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
                            setStatusError(request, "status.delete.error");
                        } else {
                            setStatusError(request, "status.delete.error", ex);
                        }
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    }
                    // After a successful delete, start reloads the list. It also clears c_wahl
                    // through setInitListFields.
                    setStatusCorrect(request, "status.delete.correct");

                    return start(mapping, form, request, response);
                }
            }
            // Reached when there is no button, no message resources, or a label that matches none
            // of the branches. In each case the list is simply rebuilt.
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Eintragsmethoden
     */

    /**
     * METHODE: newEntry()
     * <p>
     * Das Formular wird auf EINEN neuen Eintrag gesetzt.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            final String METHOD = "newEntry";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, false);
            // Seitenaufruf verarbeiten
            pageDo(mapping, request, true, false);

            FormValue formValue = null;

            // Formulare anfragen
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);

            // Laden
            try {
                // The list is reloaded so that the session list bean stays current while the form
                // is shown.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Start
            setInitFormFields(form, request);
            // PrimaryKey
            setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // ProjectID
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                // Writes the project ID for the chosen level into the form. addEntry, saveEntry
                // and showEntry check it against the session with checkProjectIDLevelValues.
                setProjectIdLevel(request, form, "E11", 6);
            } else {
                setProjectIdLevel(request, form, "E11", 4);
            }

            // Erstelltes neues Formular ermitteln
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * METHODE: loadEntry()
     * <p>
     * Das Formular wird auf EINEN &uuml;bergebenen Eintrag gesetzt.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            final String METHOD = "loadEntry";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, true);
            // Seitenaufruf verarbeiten
            pageDo(mapping, request, true, false);

            FormValue formValue = null;

            // Formulare anfragen
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);
            EEmisBean bean = new EEmisBean();

            // Interne Variablen
            String viewValue = null;
            boolean disableFieldValue = false;
            // The key of the entry to open. addEntry, saveEntry and the reset button set it
            // through setPrimaryKey before they call this method.
            String id = getPrimaryKey(request);

            // Laden
            try {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Start
            setInitFormFields(form, request);
            // Seitenrecht
            if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
                viewValue = "list_form_bearbeiten";
                disableFieldValue = false;
            } else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
                viewValue = "list_form_anzeigen";
                disableFieldValue = true;
            }

            // The key is checked only after the list reload and the form reset. A blank or
            // non-numeric key ends on load_error.
            if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
                log.info("Übermittelte id (" + id + ") ist ungültig");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Einen Eintrag (EEmisBean) laden
            try {
                // The entry is loaded with both its key and the current parent key. setFormFields
                // then copies it into the form.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    setFormFields(form, bean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID())), request);
                } else {
                    setFormFields(form, bean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID())), request);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }
            // PrimaryKey
            setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // ProjectID
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                setProjectIdLevel(request, form, "E11", 6);
            } else {
                setProjectIdLevel(request, form, "E11", 4);
            }

            // Erstelltes neues Formular ermitteln
            formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);

            // The entry-form pages pass true as the last flag of toInputPage. The list pages pass
            // false.
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * METHODE: addEntry()
     * <p>
     * Ein neuer Eintrag wird der Datenbank hinzugef&uuml;gt.<br>
     * Das Formular wird auf EINEN neuen Eintrag gesetzt.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            MessageResources messages = getResources(request);
            // The session is needed here only for the Stoffsuche branch, which parks the form
            // values under "eEmisObject".
            HttpSession session = getValidSession(request);
            final String METHOD = "addEntry";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, false);

            FormValue formValue = null;

            // Formulare anfragen
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            RechteBean rechteBean = getRechteBean(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);
            EEmisBean bean = new EEmisBean();

            // Interne Variablen
            EEmisObject eEmisObject = new EEmisObject();
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            Long id = null;
            Long refkey = null;
            BigDecimal dGdauer = null;

            // PrimaryKey
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // ProjectID
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                if (!checkProjectIDLevelValues(request, form, "E11", 6)) {
                    log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                    return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                }
            } else {
                if (!checkProjectIDLevelValues(request, form, "E11", 4)) {
                    log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                    return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                }
            }

            // Abbrechen
            if (isCancelled(request)) {
                deleteCancelButton(request);
                return start(mapping, form, request, response);
            }

            // Laden
            try {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Fehler ermitteln
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }

            // JSButton entfernen
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                deleteJSButton(form);
            }

            // Button ermitteln
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // Save and save-and-new share the whole insert path. They differ only in the
                // forward chosen after a successful insert.
                if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
                    // Fehler ermitteln
                    errors = checkErrorInsert(request, form);
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Einen Eintrag (EEmisObject) der Datenbank hinzufuegen
                    try {
                        eEmisObject = getFormFields(form, request);
                        // The state is forced to "1" on insert, whatever the form sent in
                        // i_zustand.
                        eEmisObject.setZustand("1");
                        if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                            refkey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
                        } else {
                            refkey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
                        }
                        // Reads gdauer of the parent e_ev row. When it is null or zero, gesamt is
                        // set to 0 before the insert. For example, with gdauer 0, a typed gesamt
                        // of "5,5" is stored as 0.
                        dGdauer = (BigDecimal) SQLHibernateFunktionBean.findDBValue("gdauer", "e_ev", "intkey = " + refkey, Hibernate.BIG_DECIMAL);
                        if (dGdauer == null || dGdauer.doubleValue() == 0) {
                            eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint("0")));
                        }
                        // addEintrag returns the new row's key. The key is only used below when
                        // CONFIG_SAVETOLIST is off, to open the saved entry.
                        id = bean.addEintrag(eEmisObject, refkey, userObject, rechteBean, true, false, true);
                    } catch (Exception ex) {
                        log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                            setStatusError(request, "status.save.error");
                        } else {
                            setStatusError(request, "status.save.error", ex);
                        }
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    // The same null-or-zero gdauer test picks a warning status instead of the
                    // normal success status. The warning text is resolved here through
                    // messages.getMessage and is not passed as a key.
                    if (dGdauer == null || dGdauer.doubleValue() == 0) {
                        setStatusCorrect(request, messages.getMessage("status.save.warn.eemis_gdauer_0"));
                    } else {
                        setStatusCorrect(request, "status.save.correct");
                    }

                    // return the correct action
                    if (action.equals(messages.getMessage("button.saveAndNew"))) {
                        return newEntry(mapping, form, request, response);
                    } else {
                        if (Constants.CONFIG_SAVETOLIST) {
                            return start(mapping, form, request, response);
                        } else {
                            // The new key is put in place for loadEntry, which reads it through
                            // getPrimaryKey and reopens the record from the database.
                            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return loadEntry(mapping, form, request, response);
                        }
                    }
                    // Stoffsuche
                } else if (action.equals(messages.getMessage("button.stoffsuche"))) {
                    // Formularwerte fuer die Rueckkehr aus der Suche merken
                    session.setAttribute("eEmisObject", getFormFields(form, request));
                    return toPage(mapping, form, request, true, true, "success_estoffsuche");
                }
            }

            // Reached when no known button was pressed or no message resources were available. The
            // request then ends on the list.
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * METHODE: saveEntry()
     * <p>
     * Ein verändere Eintrag wird in der Datenbank abgespeichert.<br>
     * Das Formular wird auf EINEN neuen Eintrag zurückgesetzt.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            MessageResources messages = getResources(request);
            HttpSession session = getValidSession(request);
            final String METHOD = "saveEntry";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, true);

            FormValue formValue = null;

            // Formulare anfragen
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            EEmisObject eEmisObject = new EEmisObject();
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            RechteBean rechteBean = getRechteBean(request);
            EEmisListBean listBean = getEEmisListBean(request);
            EEmisBean bean = new EEmisBean();

            // Interne Variablen
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            Long id = null;
            Long refkey = null;
            // Holds gdauer of the parent. It is read once before the save to decide on gesamt and
            // once after it to choose the status message.
            BigDecimal dGdauer = null;

            // PrimaryKey
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // ProjectID
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                if (!checkProjectIDLevelValues(request, form, "E11", 6)) {
                    log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                    return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                }
            } else {
                if (!checkProjectIDLevelValues(request, form, "E11", 4)) {
                    log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                    return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                }
            }

            // Abbrechen
            if (isCancelled(request)) {
                deleteCancelButton(request);
                return start(mapping, form, request, response);
            }

            // Laden
            try {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Fehler ermitteln
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }

            // JSButton entfernen
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                deleteJSButton(form);
            }

            // Button ermitteln
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
                    // Fehler ermitteln
                    errors = checkErrorUpdate(request, form);
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Einen Eintrag (EEmisObject) in der Datenbank speichern
                    try {
                        eEmisObject = getFormFields(form, request);
                        // The key for the later loadEntry is taken from the submitted form, which
                        // the session-key check above has already confirmed.
                        id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
                        if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                            refkey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
                        } else {
                            refkey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
                        }
                        dGdauer = (BigDecimal) SQLHibernateFunktionBean.findDBValue("gdauer", "e_ev", "intkey = " + refkey, Hibernate.BIG_DECIMAL);
                        // The gdauer rule matches addEntry: with a null or zero gdauer on the
                        // parent, the stored gesamt becomes 0 whatever was typed.
                        if (dGdauer == null || dGdauer.doubleValue() == 0) {
                            eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint("0")));
                        }
                        // saveEintrag gets the object built from the form, which carries the
                        // intkey, plus the parent key, user and rights.
                        bean.saveEintrag(eEmisObject, refkey, userObject, rechteBean, true, false, true);
                    } catch (Exception ex) {
                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                            setStatusError(request, "status.save.error");
                        } else {
                            setStatusError(request, "status.save.error", ex);
                        }
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    // gdauer is read again after the save to decide between the warning status and
                    // the success status.
                    dGdauer = (BigDecimal) SQLHibernateFunktionBean.findDBValue("gdauer", "e_ev", "intkey = " + refkey, Hibernate.BIG_DECIMAL);
                    if (dGdauer == null || dGdauer.doubleValue() == 0) {
                        setStatusCorrect(request, messages.getMessage("status.save.warn.eemis_gdauer_0"));
                    } else {
                        setStatusCorrect(request, "status.save.correct");
                    }

                    // return the correct action
                    if (action.equals(messages.getMessage("button.saveAndNew"))) {
                        return newEntry(mapping, form, request, response);
                    } else {
                        if (Constants.CONFIG_SAVETOLIST) {
                            return start(mapping, form, request, response);
                        } else {
                            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return loadEntry(mapping, form, request, response);
                        }
                    }
                    // Insert
                } else if (action.equals(messages.getMessage("button.insert"))) {
                    // PrimaryKey
                    dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
                    setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
                    // Knoten des Navigationsbaumes setzen
                    setNavTreeNode(request, form, false);
                    // Formular lesen
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                    // Neu
                } else if (action.equals(messages.getMessage("button.new"))) {
                    return newEntry(mapping, form, request, response);
                    // Zurueck
                } else if (action.equals(messages.getMessage("button.reset"))) {
                    setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
                    return loadEntry(mapping, form, request, response);
                    // Stoffsuche
                } else if (action.equals(messages.getMessage("button.stoffsuche"))) {
                    // Formularwerte fuer die Rueckkehr aus der Suche merken
                    session.setAttribute("eEmisObject", getFormFields(form, request));
                    return toPage(mapping, form, request, true, true, "success_estoffsuche");
                }
            }

            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * METHODE: showEntry()
     * <p>
     * Die Formulardaten werden gepr&uuml;ft und die Liste wird angezeigt.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            MessageResources messages = getResources(request);
            final String METHOD = "showEntry";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, true);

            // Formulare anfragen
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);

            // Interne Variablen
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);

            // PrimaryKey
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // ProjectID
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                if (!checkProjectIDLevelValues(request, form, "E11", 6)) {
                    log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                    return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                }
            } else {
                if (!checkProjectIDLevelValues(request, form, "E11", 4)) {
                    log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                    return toPage(mapping, form, request, true, true, "global_error_wrongproject");
                }
            }

            // Abbrechen
            if (isCancelled(request)) {
                deleteCancelButton(request);
                return start(mapping, form, request, response);
            }

            // Laden
            try {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Fehler ermitteln
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }

            // JSButton entfernen
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                deleteJSButton(form);
            }

            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
            }

            // Every request that passes all the checks above ends in start, which reloads the
            // list, so no button leads anywhere else from this method.
            return start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Navigationsmethoden
     */

    /**
     * METHODE: navigate()
     * <p>
     * Die Daten werden an die Liste &uuml;bergeben und der derzeitige Navigator
     * wird gesetzt.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            final String METHOD = "navigate";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, false);
            // Seitenaufruf verarbeiten
            pageDo(mapping, request, true, false);

            FormValue formValue = null;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);

            // Laden
            String direction = request.getParameter("direction");
            try {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    // The list is reloaded with the default sort before paging, so any sort order
                    // set earlier by sort() is not kept through paging.
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // The direction is adjusted using the current list length before the length is reset
            // for paging.
            direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);

            // Blaettern
            listBean.resetLength();
            if (direction != null) {
                if ("first".equals(direction)) {
                    // The page size comes from calcTrefferProSeite with "10" as its argument, and
                    // first, prev, next and last all use the same value.
                    NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("prev".equals(direction)) {
                    NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("next".equals(direction)) {
                    NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("last".equals(direction)) {
                    NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("all".equals(direction)) {
                    // "all" shows every row. setAllLength then corrects the navigator so that it
                    // shows no further pages.
                    NaviLogic.all(listBean);
                    // Korrektur des Navigators
                    listBean.setAllLength();
                }
            }

            // Seitenrecht
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * METHODE: sort()
     * <p>
     * Die Daten werden an die Liste &uuml;bergeben.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            final String METHOD = "sort";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Knoten des Navigationsbaumes setzen
            setNavTreeNode(request, form, false);
            // Seitenaufruf verarbeiten
            pageDo(mapping, request, true, false);

            FormValue formValue = null;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);

            // Laden
            String sortColumn = request.getParameter("sortcol");
            String sortDirection = request.getParameter("sortdir");
            try {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    // The list is rebuilt with the default column "1" ASC first, so the user's
                    // sort always starts from the reloaded data.
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Sortieren
            if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
                listBean.sort(sortColumn, sortDirection);
            }

            // Seitenrecht
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Schnittstellen
     */

    /**
     * METHODE: fromSearch()
     * <p>
     * Die Variablen werden von der StoffFeldSuche verarbeitet.
     * </p>
     * 
     * @param mapping
     *            her sind die Struts ActionMappings gespeichert
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @param response
     *            eine HTTP-Response
     * @return ActionForward
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    public ActionForward fromSearch(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            // The session holds the "eEmisObject" that addEntry or saveEntry parked before the
            // substance search.
            HttpSession session = getValidSession(request);
            final String METHOD = "fromSearch";

            // Abfrage des Rechtepaares (Methode - Benutzer)
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Seitenaufruf verarbeiten
            pageDo(mapping, request, true, false);

            FormValue formValue = null;

            // Formulare anfragen
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Beans anfragen
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EEmisListBean listBean = getEEmisListBean(request);

            // Interne Variablen
            EEmisObject item = null;
            String viewValue = null;
            String where = "";

            // Laden
            try {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                } else {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Start
            setInitFormFields(form, request);

            // Objekt holen
            item = (EEmisObject) session.getAttribute("eEmisObject");
            if (item == null) {
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }

            // Entscheidung ueber das anzusteuernde Objekt
            if ((item.getIntkey() == null) || (item.getIntkey().longValue() == -1L)) {
                viewValue = "list_form_neu";
                // Navi
                setNavTreeNode(request, form, false);
            } else {
                viewValue = "list_form_bearbeiten";
                // Zu ladender Eintrag
                setPrimaryKey(request, BasicFunktionBean.changeLongToString(item.getIntkey()));
                // Navi
                setNavTreeNode(request, form, true);
            }

            // Einen Eintrag der Datenbank laden
            try {
                // Inhaltliche Spezifikation
                where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getStoffnr())) + "'";
                where = SQLBerechtigungBean.whereReferenzDefault(where, "r3001", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                // Spezifische Anpassungen am Objekt
                item.setAggrnr(BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("phase", "r3001", where, Hibernate.STRING)));
                setFormFields(form, item, request);
                // The parked object is removed only after the form was filled. If the lookup
                // throws, it stays in the session and the page ends on load_error.
                session.removeAttribute("eEmisObject");
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }
            // PrimaryKey
            setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // ProjectID
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                setProjectIdLevel(request, form, "E11", 6);
            } else {
                setProjectIdLevel(request, form, "E11", 4);
            }

            // Erstelltes neues Formular ermitteln
            formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), false);

            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * FORMULARFELDER
     */

    /**
     * METHODE: setInitListFields()
     * <p>
     * Die Initial-Variablen der Listeneintr&auml;ge werden gesetzt.
     * </p>
     * 
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    @Override
    protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        DynaValidatorForm dForm = (DynaValidatorForm) form;

        try {
            // Clears the row selection, so no checkbox is ticked when the list is built.
            dForm.set("c_wahl", null);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * METHODE: setInitFormFields()
     * <p>
     * Die Initial-Variablen der Formulare werden gesetzt.
     * </p>
     * 
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    @Override
    protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ListboxBean listboxBean = getListboxBean(request);
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        BigDecimal abgasvol = null;

        try {
            // Beschreibung
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
            // Reads abgasvol from the parent e_ev row, using the same level choice as every other
            // parent lookup here.
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                abgasvol = (BigDecimal) SQLHibernateFunktionBean.findDBValue("abgasvol", "e_ev", "intkey = " + BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), Hibernate.BIG_DECIMAL);
            } else {
                abgasvol = (BigDecimal) SQLHibernateFunktionBean.findDBValue("abgasvol", "e_ev", "intkey = " + BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), Hibernate.BIG_DECIMAL);
            }
            // The concentration field is enabled only when abgasvol is present and not zero. For
            // example, a null or zero abgasvol sets disableField_i_konz from true.
            if (abgasvol != null && abgasvol.doubleValue() != 0) {
                dForm.set("disableField_i_konz", BasicFunktionBean.booleantoString(false));
            } else {
                dForm.set("disableField_i_konz", BasicFunktionBean.booleantoString(true));
            }
            // Entwicklung
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_name", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_aggrnr", BasicFunktionBean.changeStringEmpty(null));
            // Quelle
            dForm.set("i_mstrom", BasicFunktionBean.changeStringEmpty(null));
            // Concentration starts as "0,0", written with a comma as the decimal separator, which
            // matches the comma-to-point conversion in getFormFields.
            dForm.set("i_konz", BasicFunktionBean.changeStringEmpty("0,0"));
            dForm.set("i_gesamt", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty(null));
            // Co
            dForm.set("i_zustand", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_efaktor", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_ermartkm", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_abgrad", BasicFunktionBean.changeStringEmpty(null));
            // Partikel
            dForm.set("i_pm01ant", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_pm01ea", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_pm10ant", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_pm10ea", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_pm25ant", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_pm25ea", BasicFunktionBean.changeStringEmpty(null));
            // Datum
            dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
            // Listenwerte
            listboxBean.getR1201Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR3010Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR3011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * METHODE: setFormFields()
     * <p>
     * Die Formulareigenschaften eines Eintrages werden gesetzt.
     * </p>
     * 
     * @param form
     *            das ActionForm
     * @param item
     *            das EEmisObject
     * @param request
     *            ein HTTP-Request-Objekt
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    private void setFormFields(ActionForm form, EEmisObject item, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> request: " + request);

        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        UserObject userObject = getUserObject(request);
        BigDecimal abgasvol = null;
        String where = null;
        String sText = null;

        try {
            // Beschreibung
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
            // The enable rule for the concentration field is the same as in setInitFormFields and
            // depends only on the parent's abgasvol.
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                abgasvol = (BigDecimal) SQLHibernateFunktionBean.findDBValue("abgasvol", "e_ev", "intkey = " + BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()), Hibernate.BIG_DECIMAL);
            } else {
                abgasvol = (BigDecimal) SQLHibernateFunktionBean.findDBValue("abgasvol", "e_ev", "intkey = " + BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()), Hibernate.BIG_DECIMAL);
            }
            if (abgasvol != null && abgasvol.doubleValue() != 0) {
                dForm.set("disableField_i_konz", BasicFunktionBean.booleantoString(false));
            } else {
                dForm.set("disableField_i_konz", BasicFunktionBean.booleantoString(true));
            }
            // Entwicklung
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(item.getStoffnr()));
            // The substance name is looked up in r3001 only when stoffnr is not blank. Otherwise
            // sText stays null and the name field is filled from null.
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(item.getStoffnr()))) {
                where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getStoffnr())) + "'";
                where = SQLBerechtigungBean.whereReferenzDefault(where, "r3001", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                sText = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("ktext", "r3001", where, Hibernate.STRING));
            }
            dForm.set("i_name", BasicFunktionBean.changeStringEmpty(sText));
            dForm.set("s_aggrnr", BasicFunktionBean.changeStringEmpty(item.getAggrnr()));
            // Quelle
            BigDecimal biofracht = item.getBiofracht();
            if (biofracht == null) {
                biofracht = BigDecimal.ZERO;
            }
            // Four amounts are formatted in one of three ways: the exponent format with a true
            // flag when FORMFILTER is on, the exponent format with false, or the fixed pattern
            // when exponents are off. getFormFields compares these texts to keep stored values.
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                    dForm.set("i_mstrom", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getMstrom(),true)));
                    dForm.set("i_konz", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getKonz(),true)));
                    dForm.set("i_gesamt", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getGesamt(),true)));
                    dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(biofracht, true)));
                } else {
                    dForm.set("i_mstrom", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getMstrom(),false)));
                    dForm.set("i_konz", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getKonz(),false)));
                    dForm.set("i_gesamt", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getGesamt(),false)));
                    dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(biofracht, false)));
                }
            } else {
                dForm.set("i_mstrom", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getMstrom(), "###################0.0###########")));
                dForm.set("i_konz", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getKonz(), "###################0.0###########")));
                dForm.set("i_gesamt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getGesamt(), "###################0.0###########")));
                dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(biofracht, "###################0.0###########")));
            }
            // Co
            dForm.set("i_zustand", BasicFunktionBean.changeStringEmpty(item.getZustand()));
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                    dForm.set("i_efaktor", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getEfaktor(),false)));
                } else {
                    dForm.set("i_efaktor", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getEfaktor(),false)));
                }
            } else {
                dForm.set("i_efaktor", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getEfaktor(), "###################0.0###########")));
            }
            dForm.set("s_ermartkm", BasicFunktionBean.changeStringEmpty(item.getErmartkm()));
            // abgrad and the particle shares always use the fixed pattern, whatever the exponent
            // settings are.
            dForm.set("i_abgrad", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getAbgrad(), "###################0.0###########")));
            // Partikel
            dForm.set("i_pm01ant", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getPm01ant(), "###################0.0###########")));
            dForm.set("s_pm01ea", BasicFunktionBean.changeStringEmpty(item.getPm01ea()));
            dForm.set("i_pm10ant", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getPm10ant(), "###################0.0###########")));
            dForm.set("s_pm10ea", BasicFunktionBean.changeStringEmpty(item.getPm10ea()));
            dForm.set("i_pm25ant", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getPm25ant(), "###################0.0###########")));
            dForm.set("s_pm25ea", BasicFunktionBean.changeStringEmpty(item.getPm25ea()));
            // Datum
            dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
            // The year comes from the project, not from the entry, and the change date is shown as
            // dd.MM.yyyy HH:mm:ss.
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * METHODE: getFormFields()
     * <p>
     * Die Formulareigenschaften eines Eintrages werden geholt.
     * </p>
     * 
     * @param form
     *            das ActionForm
     * @param request
     *            ein HTTP-Request-Objekt
     * @return EEmisObject
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    private EEmisObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        DynaValidatorForm dForm = (DynaValidatorForm) form;
        EEmisObject item = new EEmisObject();
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        // Every object built from the form gets the current time as its change date, so a save
        // always updates aenddat.
        Date datum = new Date();
        EEmisBean bean = new EEmisBean();
        EEmisObject itemTemp = null;

        try {
            // The stored row is loaded only when exponent display with FORMFILTER is on and the
            // form carries a real key, that is not blank and not "-1". New entries never load it.
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                    && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
                // Einen Eintrag (itemTemp) laden
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
                    itemTemp = bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))), BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()));
                } else {
                    itemTemp = bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))), BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()));
                }
            }

            // Beschreibung
            item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))));
            // Entwicklung
            item.setStoffnr(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")));
            item.setAggrnr(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr")));
            // Quelle
            String biofracht = (String) dForm.get("i_biofracht");
            if(BasicFunktionBean.isEmpty(biofracht)){
            	biofracht = "0";
            }
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                // If the field still shows exactly the formatted text of the stored value, the
                // stored BigDecimal is kept. This way an unchanged field does not lose digits
                // through the text round-trip. Any edit parses the typed text, with its comma
                // turned into a point.
                if (itemTemp != null && itemTemp.getKonz() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_konz")))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getKonz(),true).equals(BasicFunktionBean.changeStringNull((String) dForm.get("i_konz")))) {
                    item.setKonz(itemTemp.getKonz());
                } else {
                    item.setKonz(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_konz")))));
                }
                if (itemTemp != null && itemTemp.getMstrom() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_mstrom")))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getMstrom(),true).equals(BasicFunktionBean.changeStringNull((String) dForm.get("i_mstrom")))) {
                    item.setMstrom(itemTemp.getMstrom());
                } else {
                    item.setMstrom(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_mstrom")))));
                }
                if (itemTemp != null && itemTemp.getGesamt() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_gesamt")))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getGesamt(),true).equals(BasicFunktionBean.changeStringNull((String) dForm.get("i_gesamt")))) {
                    item.setGesamt(itemTemp.getGesamt());
                    // biofracht is copied only when stoffnr equals that fixed code. For any other
                    // substance it stays unset on the built object.
                    if(item.getStoffnr() != null && item.getStoffnr().equals("00001120")){
                        item.setBiofracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(biofracht))));
                    }
                } else {
                    item.setGesamt(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_gesamt")))));
                    if(item.getStoffnr() != null && item.getStoffnr().equals("00001120")){
                        item.setBiofracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(biofracht))));
                    }
                }
            } else {
                // Without exponent filtering, every amount is parsed from the form text, with
                // commas replaced by points.
                item.setKonz(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_konz")))));
                item.setMstrom(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_mstrom")))));
                item.setGesamt(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_gesamt")))));
                if(item.getStoffnr() != null && item.getStoffnr().equals("00001120")){
                    item.setBiofracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(biofracht))));
                }
            }
            // Co
            item.setZustand(BasicFunktionBean.changeStringNull((String) dForm.get("i_zustand")));
            // The emission factor follows the same keep-or-parse rule as the amounts above. The
            // comparison uses the exponent text with the true flag.
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                if (itemTemp != null && itemTemp.getEfaktor() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_efaktor")))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getEfaktor(),true).equals(BasicFunktionBean.changeStringNull((String) dForm.get("i_efaktor")))) {
                    item.setEfaktor(itemTemp.getEfaktor());
                } else {
                    item.setEfaktor(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_efaktor")))));
                }
            } else {
                item.setEfaktor(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_efaktor")))));
            }
            item.setErmartkm(BasicFunktionBean.changeStringNull((String) dForm.get("s_ermartkm")));
            item.setAbgrad(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_abgrad")))));
            // Partikel
            item.setPm01ant(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_pm01ant")))));
            item.setPm01ea(BasicFunktionBean.changeStringNull((String) dForm.get("s_pm01ea")));
            item.setPm10ant(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_pm10ant")))));
            item.setPm10ea(BasicFunktionBean.changeStringNull((String) dForm.get("s_pm10ea")));
            item.setPm25ant(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_pm25ant")))));
            item.setPm25ea(BasicFunktionBean.changeStringNull((String) dForm.get("s_pm25ea")));
            // Datum
            item.setAenddat(datum);
            item.setEjahr(BasicFunktionBean.changeStringNull((String) dForm.get("i_ejahr")));
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Rückgabeparameter <- " + item);
        return item;

    }

    /**
     * Fehlermethoden
     */

    /**
     * METHODE: checkErrorDelete()
     * <p>
     * Die Formulareigenschaften eines Eintrages werden auf Fehler beim l&ouml;
     * schen gepr&uuml;ft.
     * </p>
     * 
     * @param request
     *            ein HTTP-Request-Objekt
     * @param form
     *            das ActionForm
     * @return ActionMessages
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Returns an empty message list, so select's delete branch goes on to deleteEintraege.
        ActionMessages errors = new ActionMessages();

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * METHODE: checkErrorInsert()
     * <p>
     * Die Formulareigenschaften eines Eintrages werden auf Fehler beim
     * einf&uuml;gen gepr&uuml;ft.
     * </p>
     * 
     * @param request
     *            ein HTTP-Request-Objekt
     * @param form
     *            das ActionForm
     * @return ActionMessages
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ActionMessages errors = new ActionMessages();
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        Long eEvKey = null;

        // "Stoff"
        // "Aggr"
        if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
            // The parent key scopes the uniqueness query to rows of the same e_ev parent.
            // Duplicates under other parents are allowed.
            eEvKey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel6ID()));
        } else {
            eEvKey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel4ID()));
        }
        // Wenn stoffnr und aggrnr nicht leer sind muss die Kombination stoff - aggr eindeutig sein
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr")))) {
            try {
                // Any existing e_emis row with the same stoffnr and aggrnr under this parent adds
                // the unique error.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_emis", "stoffnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'" + " AND aggrnr='"
                        + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr"))) + "'" + " AND refkey=" + eEvKey, Hibernate.LONG)) {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("eemis.error.unique.s_stoffnr"));
                }
            } catch (Exception ex) {
                // A database failure here does not throw. It adds an internal-error message, which
                // stops the insert like a validation error.
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
            // Wenn stoffnr nicht leer aber aggrnr leer ist muss die Kombination stoff - (aggr = IS NULL)
            // eindeutig sein
        } else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr")))) {
            try {
                // An empty aggrnr is matched against both '' and NULL in the table, so either
                // stored form counts as a duplicate.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_emis", "stoffnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'" + " AND (aggrnr='' OR aggrnr IS NULL)"
                        + " AND refkey=" + eEvKey, Hibernate.LONG)) {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("eemis.error.unique.s_stoffnr"));
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
            // Wenn stoffnr leer aber aggrnr nicht leer ist muss die Kombination (stoff = IS NULL) - aggr
            // eindeutig sein
        } else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr")))) {
            try {
                // The same rule applies the other way round: an empty stoffnr matches rows whose
                // stoffnr is '' or NULL with the same aggrnr.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_emis", "(stoffnr='' OR stoffnr IS NULL) AND aggrnr='"
                        + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr"))) + "'" + " AND refkey=" + eEvKey, Hibernate.LONG)) {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("eemis.error.unique.s_stoffnr"));
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * METHODE: checkErrorUpdate()
     * <p>
     * Die Formulareigenschaften eines Eintrages werden auf Fehler beim
     * aktualisieren gepr&uuml;ft.
     * </p>
     * 
     * @param request
     *            ein HTTP-Request-Objekt
     * @param form
     *            das ActionForm
     * @return ActionMessages
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ActionMessages errors = new ActionMessages();
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        Long eEvKey = null;

        // "Stoff"
        // "Aggr"
        if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
            eEvKey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel6ID()));
        } else {
            eEvKey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel4ID()));
        }
        // Wenn stoffnr und aggrnr nicht leer sind muss die Kombination stoff - aggr eindeutig sein
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr")))) {
            try {
                // The query is the same as the insert check with "intkey != own key" added. For
                // example, saving entry 15 unchanged finds no row other than 15 and passes.
                if (SQLHibernateFunktionBean
                        .checkDataset(
                                "intkey",
                                "e_emis",
                                "stoffnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'"
                                        + " AND aggrnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr"))) + "'" + " AND refkey=" + eEvKey + " AND intkey!="
                                        + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))), Hibernate.LONG)) {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("eemis.error.unique.s_stoffnr"));
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
            // Wenn stoffnr nicht leer aber aggrnr leer ist muss die Kombination stoff - (aggr = IS NULL)
            // eindeutig sein
        } else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr")))) {
            try {
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_emis", "stoffnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'"
                        + " AND (aggrnr='' OR aggrnr IS NULL)" + " AND refkey=" + eEvKey + " AND intkey!="
                        + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))), Hibernate.LONG)) {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("eemis.error.unique.s_stoffnr"));
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
            // Wenn stoffnr leer aber aggrnr nicht leer ist muss die Kombination (stoff = IS NULL) - aggr
            // eindeutig sein
        } else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr")))) {
            try {
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_emis", "(stoffnr='' OR stoffnr IS NULL) AND aggrnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_aggrnr"))) + "'"
                        + " AND refkey=" + eEvKey + " AND intkey!="
                        + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))), Hibernate.LONG)) {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("eemis.error.unique.s_stoffnr"));
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * Beans-Anfragen
     */

    /**
     * METHODE: getEEmisListBean()
     * <p>
     * Das SessionAttribute "EEmisListBean" wird geholt. Wenn nicht so wird
     * ein neues Objekt instanziiert.
     * </p>
     * 
     * @param request
     *            ein HTTP-Request-Objekt
     * @return EEmisListBean
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    private EEmisListBean getEEmisListBean(HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);

        HttpSession session = getValidSession(request);
        EEmisListBean bean = null;
        Object obj = null;

        // Bean ermitteln
        obj = getSessionValue("EEmisListBean", request);
        if (obj != null) {
            // Falls vorhanden wird es genommen
            bean = (EEmisListBean) obj;
        } else {
            // Ansonsten wird ein neues Objekt erstellt
            bean = new EEmisListBean();
            // The bean is created on first use and stored at once, so later calls in the same
            // session get the same instance.
            session.setAttribute("EEmisListBean", bean);
        }

        log.debug("Rückgabeparameter <- " + bean);
        return bean;

    }

    /**
     * METHODE: setNavTreeNode()
     * <p>
     * Die Objektnamen des Navigationsbaumes werden gesetzt.
     * </p>
     * 
     * @param request
     *            ein HTTP-Request-Objekt
     * @param form
     *            das ActionForm
     * @param usePrimaryKey
     *            ein Boolean, ob der Prim&auml;rschl&uuml;ssel in die
     *            Gleichung eingesetzt werden sollen oder nicht
     * @exception Exception
     *                alle m&ouml;glichen Exceptions
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);

        DynaValidatorForm dForm = (DynaValidatorForm) form;
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // Objekte für den erweiterten NavTree setzen
        if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
            // An entry-level node is used only when usePrimaryKey is set, a key is known either
            // from getPrimaryKey or from a form intkey other than "-1", CONFIG_SHOWEXTENDEDNAVTREE
            // is on, and the user has the extended tree enabled.
            if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1"
                    .equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))) && Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) {
                // A real form intkey takes precedence over getPrimaryKey when the node string is
                // built.
                if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                        && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
                    // Example with intkey 15, level 6 ID 30, level 2 ID 2, level 1 ID 1 and level
                    // 0 ID 0: "eemis_ean.jsp_15*30!2|1-0_".
                    setDynaTreeOpenNodeValue(request, "eemis_ean.jsp_" + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "*" + projectDataObject.getLevel6ID() + "!"
                            + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                } else {
                    setDynaTreeOpenNodeValue(request, "eemis_ean.jsp_" + getPrimaryKey(request) + "*" + projectDataObject.getLevel6ID() + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-"
                            + projectDataObject.getLevel0ID() + "_");
                }
            } else {
                // Without an entry, the node points at the page itself. With the same example IDs
                // it becomes "30!2|1-0_eemis_ean.jsp".
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel6ID() + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eemis_ean.jsp");
            }
        } else {
            if (usePrimaryKey
                    && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1"
                            .equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))) && Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) {
                if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
                    // The level 4 form leaves out the level 2 part. For example, intkey 15 with
                    // level 4 ID 40, level 1 ID 1 and level 0 ID 0 gives "eemis.jsp_15!40|1-0_".
                    setDynaTreeOpenNodeValue(request, "eemis.jsp_" + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "!" + projectDataObject.getLevel4ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                } else {
                    setDynaTreeOpenNodeValue(request, "eemis.jsp_" + getPrimaryKey(request) + "!" + projectDataObject.getLevel4ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                }
            } else {
                // The page-level node for level 4, for example "40|1-0_eemis.jsp".
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel4ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eemis.jsp");
            }
        }

        log.debug("Methodenende");
    }

}
