/*
 * Handles the screens for one kind of record attached to the current level-1 project: a list with
 * paging, sorting, multi-select and delete, plus a form to create, edit, copy or move a single
 * entry. execute runs the session, login, project and role checks, then passes control to one of
 * the handler methods. Those handlers share state through the session: the EAnListBean that holds
 * the list, the primary key and project level recorded when a form opens, and the
 * eAnOldkey/eAnObject pair left by the copy button. Forms must be opened by newEntry, loadEntry,
 * fromCopy or fromMove before addEntry, saveEntry or showEntry will accept a submit.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EAnBean;
import de.renrorel.bube.business.EAnListBean;
import de.renrorel.bube.business.EAnlageBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EAnObject;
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
 * Each public method with the ActionMapping/form/request/response signature is a dispatch target
 * listed in PARAMETERS. Handlers also call each other directly, for example select calls newEntry
 * and addEntry calls loadEntry. Such internal calls rerun the callee's own role check and list
 * reload. Each handler catches any exception itself, logs it and returns the
 * global_error_internalerror forward instead of letting it propagate.
 */
public class EAnAction extends BasicDispatchAction {

    // Objektname fuer die Rechtepruefung
    private static final String ROLEOBJECTNAME = "e_an";
    // Definition der erlaubten / gueltigen Parameterwerte
    private static final String DEFAULTPARAMETER = "start";
    /**
     * Names execute accepts for dispatch, checked by isCorrectParameter. A new handler method must
     * be added here, and also to PARAMETERS_RO or PARAMETERS_RW. The two lists below hold 6 and 5
     * names, which together are exactly these 11.
     */
    private static final String[] PARAMETERS = { "start", "newEntry", "loadEntry",
            "addEntry", "saveEntry", "showEntry", "navigate", "sort", "select", "fromCopy", "fromMove" };
    /**
     * Methods passed as the read list to checkParameterRoleValues. select is listed here even
     * though one of its buttons deletes entries, which is why its delete branch makes a second
     * check for "RW".
     */
    private static final String[] PARAMETERS_RO = { "start", "loadEntry", "showEntry", "navigate", "sort", "select" };
    /**
     * Methods passed as the write list to the role checks. fromCopy and fromMove belong here even
     * though they only prefill a form, because they lead to addEntry, which writes.
     */
    private static final String[] PARAMETERS_RW = { "newEntry", "addEntry", "saveEntry", "fromCopy", "fromMove" };
    // Definition der Standardsortierung
    private static final String DEFAULTSORTCOLS = "1";

    /**
     * Einstiegsmethode der Dispatch-Action.
     * 
     * @param mapping der ActionMapping Deskriptor
     * @param form die ActionForm, die die Formularparameter kapselt
     * @param request der HTTP-Request
     * @param response die HTTP-Response
     * @return die ActionForward-Instanz, die die Folgeseite identifiziert
     * @exception Exception
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // The checks run in a fixed order, and the first one that fails decides the forward:
        // security values in the session, login, project data, role for the requested method, then
        // the level-1 project. Only after all of them pass is the navigation tree marked and the
        // read head refreshed.
        try {
            // The session is used in execute only to put its ID into the log messages of failed
            // checks.
            HttpSession session = getValidSession(request);
            // May be empty when the request names no method. That case is handled below by calling
            // start directly.
            String parameter = getMethod(request);

            // The three configuration flags choose which session security values are compared. A
            // mismatch is treated like an expired login and ends in the auto-logout page.
            if (!checkSecuritySessionValues(request,
                    Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
                    Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
                    Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            if (!checkDefaultLogonValues(request)) {
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            // Without project data for "E11", the user goes back to a start page chosen by user
            // group. The forward name is built by appending the group, so group "X" gives
            // "global_startpage_X".
            if (!checkDefaultProjectValues(request, "E11")) {
                log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
            }
            // The role check uses the requested name, so a user allowed only the read list is
            // refused any name from PARAMETERS_RW before dispatch.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
                log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            //ungueltige 1. Projektdaten loeschen (hoechster zu loeschender Level)
            deleteProjectIDLevelValues(request, "E11", 2);
            //korrekte 1. Projektdaten pruefen und Defaultwerte setzen
            if (!checkDefaultProjectLevelValues(request, "E11", 1)) {
                // Reached after the level-2 project values for "E11" have been deleted and the
                // level-1 values checked. A failure here means the level-1 project data are not
                // usable.
                log.info("Keine Projektdaten vorhanden");
                return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, true);
            // Lesekopf aktualisieren
            reloadLesekopfObjectValues(request);

            // Abfrage zur Standardseite
            if (BasicFunktionBean.isEmpty(parameter)) {
                // An empty method name goes straight to start and skips the base-class dispatch
                // and the whitelist check.
                return this.start(mapping, form, request, response);
            } else {
                if (BasicFunktionBean.isEmpty(parameter)) {
                    parameter = DEFAULTPARAMETER;
                }
                // Only whitelisted names reach the base-class execute, which dispatches to the
                // method of this class with that name. Any other name gets the wrong-parameter
                // page, even if a public method with that name exists.
                if (isCorrectParameter(PARAMETERS, parameter)) {
                    return super.execute(mapping, form, request, response);
                } else {
                    log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
                    return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
                }
            }
        } catch (Exception ex) {
            // Any exception thrown by the checks above, or by a dispatched handler that did not
            // catch it, ends on the internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Shows the list page and is the fallback target of most other handlers. It clears temporary
     * session values and the selection, resets the listbox bean and the list length, then loads
     * the list of the current level-1 project sorted by column "1" ascending.
     */
    public ActionForward start(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            // The method name is passed to the role check, so start is checked even when another
            // handler calls it directly.
            String METHOD = "start";

            // Rechteüberprüfung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, false);
            // temporaere Session-Variablen loeschen
            clearTempSessionValues(request);
            pageDo(mapping, request, true, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;

            // Benoetigte Bean-Objekte
            ListboxBean listboxBean = this.getListboxBean(request);
            // The user, the project data and the list bean come from the session. The list bean is
            // created there on first use by getEAnListBean, so list state carries over between
            // requests.
            UserObject userObject = this.getUserObject(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);

            // Beans ggf. zuruecksetzen
            listboxBean.reset();
            // Formularfelder der Liste initialisieren
            this.setInitListFields(form, request);
            // The length is reset before loadListe so that paging starts fresh each time the list
            // page is entered through start.
            listBean.resetLength();

            // Informationen in ListBean laden
            try {
                // Only start uses loadListe; the other handlers use reloadListe. The level-1 ID is
                // a string in the session and is converted to a Long here. A load failure returns
                // the "load_error" forward, not the internal-error page.
                listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Aktion bestimmen (z.B. lesen/schreiben)
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            // Auf Eingabeseite verzweigen
            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Handles the buttons of the list page: new, select all, unselect all and delete. Any other or
     * missing button, including a JavaScript button, ends in start.
     */
    public ActionForward select(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            // Buttons are identified by comparing the submitted label with the localized texts
            // from the message resources. If messages is null, no branch matches and the request
            // falls through to start.
            MessageResources messages = getResources(request);
            String METHOD = "select";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;
            // The form must be a DynaValidatorForm with the field "c_wahl". A different form type
            // throws a ClassCastException, which the outer catch turns into the internal-error
            // page.
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // Benoetigte Bean-Objekte
            UserObject userObject = this.getUserObject(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);
            // A fresh EAnBean per request, used here only for deleting. Unlike the list bean, it
            // keeps no state in the session.
            EAnBean bean = new EAnBean();
            // Standard-Error-Container
            ActionMessages errors = new ActionMessages();
            // Button und (moegliche) JS-Button bestimmen
            String action = getButton(form);
            // JavaScript buttons are only cleared in this handler; none of them is acted on.
            String jsAction = getJSButton(form);
            // Hilfsvariablen
            String[] wahl = null;
            Long[] wahlLong = null;

            // Cancel-Button pruefen
            if (isCancelled(request)) {
                // Buttons loeschen
                deleteCancelButton(request);
                // Cancel goes to the "cancel" forward, while the form handlers answer cancel with
                // start.
                return toPage(mapping, form, request, true, true, "cancel");
            }

            // Informationen in ListBean neu laden
            try {
                // The list is reloaded before any button is handled, so select all below sees the
                // current entries.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // JavaScript Button hat Vorrang, ansonsten normalen Button bearbeiten
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // (moegliche) JS-Buttons loeschen
                deleteJSButton(form);
            }

            // Button in Struts-Messages ueberpruefen
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // newEntry is in the write list, so its own role check refuses users who may only
                // read, even though select itself is a read method.
                if (action.equals(messages.getMessage("button.new"))) {
                    return newEntry(mapping, form, request, response);

                } else if (action.equals(messages.getMessage("button.selectAll"))) {
                    // alle selektieren
                    if (listBean.getListe() != null) {
                        // The selection array has one slot per list row and holds each row's
                        // intkey as a string. For rows with intkeys 5, 7 and 9 it becomes
                        // {"5","7","9"}. A null row leaves a null slot at its index.
                        wahl = new String[listBean.getListe().length];
                        for (int i = 0; i < listBean.getListe().length; i++) {
                            if (listBean.getListe()[i] != null) {
                                wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
                            }
                        }
                        if (wahl != null) {
                            // Stored in "c_wahl", the same form field that the delete branch and
                            // setInitListFields use.
                            dForm.set("c_wahl", wahl);
                        }
                    }

                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, false, false, false, formValue);

                } else if (action.equals(messages.getMessage("button.unselectAll"))) {
                    // Alle deselektieren
                    dForm.set("c_wahl", null);

                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, false, false, false, formValue);

                } else if (action.equals(messages.getMessage("button.delete"))) {
                    // fuer die folgenden Aktionen sind weitere Rechte notwendig
                    if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] { "RW" }, true)) {
                        // Deleting needs "RW" on the role object even though select passed the
                        // read check. Users without it get the no-access page.
                        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                        return toPage(mapping, form, request, true, true, "global_error_noaccess");
                    }

                    // Fehlerbehandlung beim Loeschen durchfuehren
                    errors = checkErrorDelete(request, form);
                    // Errors from the delete check send the user back to the list with the
                    // messages shown, and nothing is deleted.
                    if (!errors.isEmpty()) {
                        // Fehler setzen
                        saveErrors(request, errors);
                        // Aktion bestimmen (z.B. lesen/schreiben)
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        // Auf Listenseite verzweigen mit Error-Messages (-> true)
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    }

                    // Eintrag loeschen
                    try {
                        // The selected keys come from the submitted form, not from the list bean.
                        // If nothing is selected, no delete is attempted, yet the success status
                        // below is still set.
                        wahl = (String[]) dForm.get("c_wahl");
                        if (wahl != null) {
                            // Keys that are empty or not numeric stay null at their index. For
                            // example {"5","x"} becomes {5, null}, and the array keeps the same
                            // length as the selection.
                            wahlLong = new Long[wahl.length];
                            for (int i = 0; i < wahl.length; i++) {
                                if (BasicFunktionBean.isNotEmpty(wahl[i])
                                        && BasicFunktionBean.isLong(wahl[i])) {
                                    wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
                                }
                            }
                            // The delete is also given the current level-1 project ID and the
                            // user. A failure returns to the list with an error status instead of
                            // going to start.
                            bean.deleteEintraege(wahlLong,
                                    BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), userObject);
                        }
                    } catch (Exception ex) {
                        // Whether the exception text is added to the error status depends on a
                        // configuration flag.
                        log.info("Beim Löschen des Eintrag-Objektes mit der id (" + dForm.get("c_wahl") + ") ist ein Fehler aufgetreten (" + ex + ")");
                        // Fehler setzen
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
                            this.setStatusError(request, "status.delete.error");
                        } else {
                            this.setStatusError(request, "status.delete.error", ex);
                        }
                        // Aktion bestimmen (z.B. lesen/schreiben)
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        // Auf Listenseite verzweigen mit Error-Messages (-> true)
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    }
                    // Erfolgsmeldung setzen
                    this.setStatusCorrect(request, "status.delete.correct");
                    // Standardevent
                    return this.start(mapping, form, request, response);
                }
            }

            // Standardevent
            return this.start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Opens an empty entry form. After reloading the list it sets the default field values (intkey
     * "-1"), stores "-1" as the session primary key for the role object and records the level-1
     * project ID. addEntry needs both of these stored values for its submit checks.
     */
    public ActionForward newEntry(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            String METHOD = "newEntry";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, false);
            pageDo(mapping, request, true, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Benoetigte Bean-Objekte
            UserObject userObject = this.getUserObject(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);

            // Informationen in ListBean neu laden
            try {
                // The list is reloaded even though this page shows a form, so the list bean stays
                // current for the page that is rendered.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // SETZE STANDARDFELDER
            this.setInitFormFields(form, request);
            // eingebettetes Objekt muss sich ggf. selbst PrimaryKey setzen
            this.setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // ProjektID des Levels, in dem man sich befindet in Session merken
            this.setProjectIdLevel(request, form, "E11", 1);

            // Aktion bestimmen (z.B. lesen/schreiben)
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
            // Auf Eingabeseite verzweigen
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Opens the entry whose key was stored as the request primary key. Users with "RW" get an
     * editable form, users with "RO" get the same data with disabled fields. After loading, the
     * entry's own intkey becomes the session primary key that saveEntry and showEntry check.
     */
    public ActionForward loadEntry(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            String METHOD = "loadEntry";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, true);
            pageDo(mapping, request, true, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Benoetigte Bean-Objekte
            UserObject userObject = this.getUserObject(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);
            EAnBean bean = new EAnBean();
            // Aktion bestimmen (z.B. lesen/schreiben)
            String viewValue = null;
            // If the page right is neither "RW" nor "RO", viewValue stays null and the fields stay
            // enabled.
            boolean disableFieldValue = false;

            // Primaery-Key bestimmen
            String id = this.getPrimaryKey(request);

            // Informationen in ListBean neu laden
            try {
                // The list is reloaded and the defaults set before the key is validated, so the
                // listboxes are filled even on the paths that end in "load_error".
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // SETZE STANDARDFELDER
            this.setInitFormFields(form, request);

            // Aktion bestimmen (z.B. lesen/schreiben)
            if (("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true)))) {
                // With write rights, the edit view with enabled fields.
                viewValue = "list_form_bearbeiten";
                disableFieldValue = false;
            } else if (("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true)))) {
                // With read rights only, the display view, whose fields are disabled through the
                // third FormValue argument.
                viewValue = "list_form_anzeigen";
                disableFieldValue = true;
            }

            // pruefe auf korrekte uebergebene id
            if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
                // An empty or non-numeric key ends in "load_error". For example "abc" fails here,
                // while "42" is then loaded within the current level-1 project.
                log.info("Übermittelte id (" + id + ") ist ungültig");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Informationen zum Primaery-Key in Eingabefelder laden
            try {
                // Objekt laden
                this.setFormFields(form, bean.loadEintrag(BasicFunktionBean.convertLongObject(id),
                        BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID())), request);
            } catch (Exception ex) {
                // A failure of the load, or of copying its fields into the form, also ends in
                // "load_error".
                log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // eingebettetes Objekt muss sich ggf. selbst PrimaryKey setzen
            this.setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // ProjektID des Levels, in dem man sich befindet in Session merken
            this.setProjectIdLevel(request, form, "E11", 1);

            // Aktion bestimmen (z.B. lesen/schreiben)
            formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);
            // Auf Eingabeseite verzweigen
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Submit target of the new-entry form. Save and save-and-new insert a record, or copy or move
     * one when h_copymove is set. The buttons filter2 to filter5 refresh the listboxes and show
     * the form again. Any other button ends in start.
     */
    public ActionForward addEntry(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            // Localized button texts, used to identify the pressed button as in select.
            MessageResources messages = getResources(request);
            String METHOD = "addEntry";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Benoetigte Bean-Objekte
            ListboxBean listboxBean = this.getListboxBean(request);
            UserObject userObject = this.getUserObject(request);
            RechteBean rechteBean = this.getRechteBean(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);
            EAnBean bean = new EAnBean();
            // Only used to refresh the listboxes for the filter buttons.
            EAnlageBean eAnlageBean = new EAnlageBean();

            // ProjekObjekt
            EAnObject item = null;
            // Standard-Error-Container
            ActionMessages errors = new ActionMessages();
            // Button und (moegliche) JS-Button bestimmen
            String action = getButton(form);
            String jsAction = getJSButton(form);
            // Hilfsvariablen
            String oldLevel1ID = null;
            // Stays null if neither insert, copy nor move runs. It is used only when the saved
            // record is reopened through loadEntry.
            Long id = null;

            // pruefe, ob das mitgesendete Formular-PrimaryKey mit dem in der Session gespeicherten uebereinstimmen
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
                // The submitted intkey must equal the key stored by the handler that opened the
                // form, "-1" for new, copied or moved entries. A mismatch, for example a form from
                // an older tab, ends on the internal-error page.
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // pruefe, ob die mitgesendete Formular-Projektdaten mit denen in der Session gespeicherten uebereinstimmen
            if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
                // The form's project level data must match what setProjectIdLevel stored when the
                // form was opened, otherwise the wrong-project page is shown.
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }

            // Cancel-Button pruefen
            if (isCancelled(request)) {
                // Buttons loeschen
                deleteCancelButton(request);
                // Standardevent
                return this.start(mapping, form, request, response);
            }

            // Informationen in ListBean neu laden
            try {
                // Reloaded before validation, so that start and the form pages both see the
                // current list.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // allgemeine Fehlerpruefung zuerst durchfuehren
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            // The general form validation runs before any button is handled. Its errors are saved
            // and shown on the list page through start, not on the form.
            if (!errors.isEmpty()) {
                // Errors speichern
                saveErrors(request, errors);
                // Standardevent
                return this.start(mapping, form, request, response);
            }

            // JavaScript Button hat Vorrang, ansonsten normalen Button bearbeiten
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // Filter-Buttons uebernehmen
                if (jsAction.equals(messages.getMessage("button.filter1"))
                        || jsAction.equals(messages.getMessage("button.filter2"))
                        || jsAction.equals(messages.getMessage("button.filter3"))
                        || jsAction.equals(messages.getMessage("button.filter4"))
                        || jsAction.equals(messages.getMessage("button.filter5"))) {
                    // A JavaScript button replaces the normal button only if it is one of the five
                    // filter buttons. filter1 is accepted but has no branch below, so it ends in
                    // start.
                    action = jsAction;
                }
                // (moegliche) JS-Buttons loeschen
                deleteJSButton(form);
            }

            // Button in Struts-Messages ueberpruefen
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // Save and save-and-new share the same insert logic and differ only in the page
                // shown afterwards.
                if (action.equals(messages.getMessage("button.save"))
                        || action.equals(messages.getMessage("button.saveAndNew"))) {
                    // Form-Parameter auslesen
                    item = this.getFormFields(form, request);
                    // For copy and move, the session's level-1 ID is switched to the target
                    // project before validation. The old value is kept so that both error paths
                    // can switch it back. After a successful copy or move it stays switched, so
                    // the next page shows the target project.
                    oldLevel1ID = projectDataObject.getLevel1ID();
                    // beim Kopieren/Verschieben zuerst das Level1-Projekt des Eintrags setzen
                    if (BasicFunktionBean.isNotEmpty((String) dForm.get("h_copymove"))) {
                        // The target project comes from item.getRefkey(), which getFormFields took
                        // from "i_refkey" because h_copymove is set. With i_refkey "42", the
                        // session level-1 ID becomes "42".
                        projectDataObject.setLevel1ID(BasicFunktionBean.changeLongToString(item.getRefkey()));
                    }

                    // Fehlerbehandlung durchfuehren
                    errors = checkErrorInsert(request, form);
                    // The uniqueness check reads the level-1 ID from the session. Because of the
                    // switch above, during copy or move it tests the number against the target
                    // project.
                    if (!errors.isEmpty()) {
                        // Fehler setzen
                        saveErrors(request, errors);
                        // zu alter Projekt-ID zurueckgehen
                        projectDataObject.setLevel1ID(oldLevel1ID);
                        // Aktion bestimmen (z.B. lesen/schreiben)
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        // Auf Eingabeseite verzweigen mit Error-Messages (-> true)
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Eintrag in Datenbank speichern
                    try {
                        // A plain insert under the current level-1 project when the form is not in
                        // copy/move mode.
                        if (BasicFunktionBean.isEmpty((String) dForm.get("h_copymove"))) {
                            id = bean.addEintrag(item, BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                                    userObject, rechteBean, true, false);
                        } else if ("COPY".equals(dForm.get("h_copymove"))) {
                            // Copy: the target is the item's refkey, the source record is the key
                            // in "h_oldkey" that fromCopy took from the session, and the year
                            // comes from the project data.
                            id = bean.copyEintrag(item, item.getRefkey(),
                                    BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("h_oldkey"))),
                                    projectDataObject.getJahr(), userObject, rechteBean, true, false, true, true, false);
                        } else if ("MOVE".equals(dForm.get("h_copymove"))) {
                            // Move: the target is the session level-1 ID, already set to the
                            // item's refkey above, and the source is again "h_oldkey". If
                            // h_copymove holds any value other than "COPY" or "MOVE", nothing is
                            // written and id stays null.
                            id = bean.moveEintrag(item, BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                                    BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("h_oldkey"))),
                                    projectDataObject.getJahr(), userObject, rechteBean, true, true, true);
                        }
                    } catch (Exception ex) {
                        // A save failure restores the project ID and shows the new-entry form
                        // again with an error status, keeping the user's input.
                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                        // Fehler setzen
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                            this.setStatusError(request, "status.save.error");
                        } else {
                            this.setStatusError(request, "status.save.error", ex);
                        }
                        // zu alter Projekt-ID zurueckgehen
                        projectDataObject.setLevel1ID(oldLevel1ID);
                        // Aktion bestimmen (z.B. lesen/schreiben)
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        // Auf Eingabeseite verzweigen mit Error-Messages (-> true)
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    // Erfolgsmeldung setzen
                    this.setStatusCorrect(request, "status.save.correct");
                    // Fallunterscheidung, ob nochmals ein Eintrag hinzugefuegt werden soll oder bearbeitet werden
                    if (action.equals(messages.getMessage("button.saveAndNew"))) {
                        // Standardevent
                        return this.newEntry(mapping, form, request, response);
                    } else {
                        // The configuration decides whether a successful save returns to the list
                        // or reopens the saved record. Reopening sets the new id as the primary
                        // key and calls loadEntry.
                        if (Constants.CONFIG_SAVETOLIST) {
                            // Standard-Event (Listenansicht)
                            return this.start(mapping, form, request, response);
                        } else {
                            // Standard-Event (Auswahlansicht)
                            this.setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return this.loadEntry(mapping, form, request, response);
                        }
                    }
                } else if (action.equals(messages.getMessage("button.filter2"))) {
                    // Each filter button runs the same four listbox filters on the current form
                    // values, but in a different order: filter2 starts with filterNrivu, filter3
                    // with filterNr4bv then filterNrprtr, filter4 with filterNr4bv then
                    // filterNrivu, and filter5 with filterEpflicht. All calls share dForm and
                    // listboxBean, so keep the order when editing a branch.
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.filter3"))) {
                    // Same four filters, starting with filterNr4bv and then filterNrprtr, before
                    // showing the new-entry form again.
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.filter4"))) {
                    // Same four filters, starting with filterNr4bv and then filterNrivu.
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.filter5"))) {
                    // Same four filters, starting with filterEpflicht and ending with filterNrivu.
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
            }

            // Standard-Event (Listenansicht)
            return this.start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Submit target of the edit form. save and save-and-new update the record. insert turns the
     * current form into a new entry, new opens an empty form, reset reloads the stored record,
     * filter2 to filter5 refresh the listboxes, and copy saves the entry in the session for a
     * later copy or move. Any other button ends in start.
     */
    public ActionForward saveEntry(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            MessageResources messages = getResources(request);
            // Needed only by the copy branch, which leaves the source key and the item in the
            // session for fromCopy and fromMove.
            HttpSession session = getValidSession(request);
            String METHOD = "saveEntry";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, true);

            // Dynavalidator/Actionform
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Benoetigte Bean-Objekte
            ListboxBean listboxBean = this.getListboxBean(request);
            UserObject userObject = this.getUserObject(request);
            RechteBean rechteBean = this.getRechteBean(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);
            EAnBean bean = new EAnBean();
            EAnlageBean eAnlageBean = new EAnlageBean();

            // Standard-Error-Container
            ActionMessages errors = new ActionMessages();
            // Button und (moegliche) JS-Button bestimmen
            String action = getButton(form);
            String jsAction = getJSButton(form);
            // Hilfsvariablen
            Long id = null;

            // pruefe, ob das mitgesendete Formular-PrimaryKey mit dem in der Session gespeicherten uebereinstimmen
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // pruefe, ob die mitgesendete Formular-Projektdaten mit denen in der Session gespeicherten uebereinstimmen
            if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }

            // Cancel-Button pruefen
            if (isCancelled(request)) {
                // Buttons loeschen
                deleteCancelButton(request);
                // Standardevent
                return this.start(mapping, form, request, response);
            }

            // Informationen in ListBean neu laden
            try {
                // The list is reloaded before validation, as in addEntry.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // allgemeine Fehlerpruefung zuerst durchfuehren
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            // General validation errors are shown through start on the list page.
            if (!errors.isEmpty()) {
                // Errors speichern
                saveErrors(request, errors);
                // Standardevent
                return this.start(mapping, form, request, response);
            }

            // JavaScript Button hat Vorrang, ansonsten normalen Button bearbeiten
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // Filter- und Kopier-Buttons uebernehmen
                if (jsAction.equals(messages.getMessage("button.filter1"))
                        || jsAction.equals(messages.getMessage("button.filter2"))
                        || jsAction.equals(messages.getMessage("button.filter3"))
                        || jsAction.equals(messages.getMessage("button.filter4"))
                        || jsAction.equals(messages.getMessage("button.filter5"))
                        || jsAction.equals(messages.getMessage("button.copy"))) {
                    // Unlike addEntry, the copy button is accepted from JavaScript here as well as
                    // the filter buttons.
                    action = jsAction;
                }
                // (moegliche) JS-Buttons loeschen
                deleteJSButton(form);
            }

            // Button in Struts-Messages ueberpruefen
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // ProjekObjekt
                EAnObject item = this.getFormFields(form, request);

                // item is read from the form before the branches so that the copy branch can store
                // it. Under the exponent settings, getFormFields also loads the stored record to
                // compare the power value.
                if (action.equals(messages.getMessage("button.save"))
                        || action.equals(messages.getMessage("button.saveAndNew"))) {
                    // Fehlerbehandlung
                    errors = checkErrorUpdate(request, form);
                    // The update check skips the record's own key, so saving with an unchanged
                    // number is not reported as a duplicate.
                    if (!errors.isEmpty()) {
                        // Fehler setzen
                        saveErrors(request, errors);
                        // Aktion bestimmen (z.B. lesen/schreiben)
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        // Auf Eingabeseite verzweigen mit Error-Messages (-> true)
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Eintrag updaten in Datenbank speichern
                    try {
                        // The key is taken from the form so that loadEntry can reopen the record
                        // after the save.
                        id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
                        // The update runs under the current level-1 project. The two markings
                        // below run in the same try block after it, so a failure in one of them is
                        // reported as a save error even though saveEintrag has already returned.
                        bean.saveEintrag(item, BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                                userObject, rechteBean, true, false);
                        // bei Erklaerungsart "A" bzw. Erklaerungspflicht "2" zusaetzlich kennzeichnen
                        if ("A".equals(item.getErklart())) {
                            // Applies when the declaration type is "A".
                            bean.kennzeichneAusserBetrieb(item, userObject);
                        }
                        if ("2".equals(item.getEpflicht())) {
                            // Applies when the declaration duty is "2". An item can receive both
                            // markings.
                            bean.kennzeichneAusnahmeParagraph6(item, userObject);
                        }
                    } catch (Exception ex) {
                        // On failure the edit form is shown again with the user's input and an
                        // error status.
                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                        // Fehler setzen
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                            this.setStatusError(request, "status.save.error");
                        } else {
                            this.setStatusError(request, "status.save.error", ex);
                        }
                        // Aktion bestimmen (z.B. lesen/schreiben)
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        // Auf Eingabeseite verzweigen mit Error-Messages (-> true)
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    // Erfolgsmeldung setzen
                    this.setStatusCorrect(request, "status.save.correct");
                    // Fallunterscheidung, ob nochmals ein Eintrag hinzugefuegt werden soll oder bearbeitet werden
                    if (action.equals(messages.getMessage("button.saveAndNew"))) {
                        // Standardevent
                        return this.newEntry(mapping, form, request, response);
                    } else {
                        // As in addEntry, the configuration decides whether the user returns to
                        // the list or to the saved record.
                        if (Constants.CONFIG_SAVETOLIST) {
                            // Standard-Event (Listenansicht)
                            return this.start(mapping, form, request, response);
                        } else {
                            // Standard-Event (Auswahlansicht)
                            this.setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return this.loadEntry(mapping, form, request, response);
                        }
                    }
                } else if (action.equals(messages.getMessage("button.insert"))) {
                    // Formular fuer einen neuen Eintrag vorbereiten
                    dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
                    // The insert button turns the current edit form into a new entry: intkey and
                    // the session key both become "-1" and the other fields keep their values. The
                    // next submit therefore passes addEntry's key check and inserts a new record
                    // based on these values.
                    this.setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
                    // Navigationsbaum markieren (ohne PrimaryKey)
                    setNavTreeNode(request, form, false);

                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.new"))) {
                    // Standardevent
                    return this.newEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.reset"))) {
                    // Standardevent (um auf entsprechenden Eintrag zu gelangen)
                    this.setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
                    // Reset ignores the submitted values and reloads the record with the form's
                    // intkey from the database through loadEntry.
                    return this.loadEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.filter2"))) {
                    // Same four filters as in addEntry's filter2 branch, but the form is shown
                    // again in edit view.
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.filter3"))) {
                    // Filter order as in addEntry's filter3 branch, in edit view.
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.filter4"))) {
                    // Filter order as in addEntry's filter4 branch, in edit view.
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.filter5"))) {
                    // Filter order as in addEntry's filter5 branch, in edit view.
                    eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                            userObject, listboxBean);
                    // Aktion bestimmen (z.B. lesen/schreiben)
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    // Auf Eingabeseite verzweigen
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.copy"))) {
                    // temporaere Session-Variablen loeschen
                    clearCopySessionValues(request);

                    // alten Object-Key in der Session merken
                    session.setAttribute("eAnOldkey", dForm.get("intkey"));
                    // The old key and the item read from the form are stored under "eAnOldkey" and
                    // "eAnObject". fromCopy or fromMove reads them and removes them after use. The
                    // previous copy values are cleared first by clearCopySessionValues.
                    session.setAttribute("eAnObject", item);

                    // Nachrichtenausgabe
                    return toPage(mapping, form, request, true, true, "success_ecopy");
                }
            }
            // Standard-Event (Listenansicht)
            return this.start(mapping, form, request, response);
        } catch (Exception ex) {
            // Any uncaught exception in the edit handler ends on the internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Runs the same key, project, cancel, reload and validation steps as the form handlers, clears
     * any JavaScript button, and then shows the list through start. No button leads anywhere else.
     */
    public ActionForward showEntry(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            MessageResources messages = getResources(request);
            String METHOD = "showEntry";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, true);

            // Dynavalidator/Actionform
            DynaValidatorForm dForm = (DynaValidatorForm) form;

            // Benoetigte Bean-Objekte
            UserObject userObject = this.getUserObject(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);

            // Standard-Error-Container
            ActionMessages errors = new ActionMessages();
            // Button und (moegliche) JS-Button bestimmen
            String action = getButton(form);
            // Only used to decide whether a JavaScript button must be cleared.
            String jsAction = getJSButton(form);

            // pruefe, ob das mitgesendete Formular-PrimaryKey mit dem in der Session gespeicherten uebereinstimmen
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
                // Needs the session key stored by loadEntry, like saveEntry.
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // pruefe, ob die mitgesendete Formular-Projektdaten mit denen in der Session gespeicherten uebereinstimmen
            if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
                // The project level data of the form must match those stored when the entry was
                // opened.
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }

            // Cancel-Button pruefen
            if (isCancelled(request)) {
                // Buttons loeschen
                deleteCancelButton(request);
                // Standardevent
                return this.start(mapping, form, request, response);
            }

            // Informationen in ListBean neu laden
            try {
                // The list is reloaded here, and start loads it again afterwards.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // allgemeine Fehlerpruefung zuerst durchfuehren
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            // Validation errors are saved and shown on the list page, the same page the handler
            // reaches without errors.
            if (!errors.isEmpty()) {
                // Errors speichern
                saveErrors(request, errors);
                // Standardevent
                return this.start(mapping, form, request, response);
            }

            // JavaScript Button hat Vorrang, ansonsten normalen Button bearbeiten
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // (moegliche) JS-Buttons loeschen
                deleteJSButton(form);
            }

            // Button in Struts-Messages ueberpruefen
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
            }

            // Standardevent
            return this.start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Moves through the pages of the list. The "direction" request parameter selects first, prev,
     * next, last or all, after it has been checked against the current list length.
     */
    public ActionForward navigate(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            String METHOD = "navigate";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, false);
            pageDo(mapping, request, true, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;

            // Benoetigte Bean-Objekte
            UserObject userObject = this.getUserObject(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);
            // Navigationsrichtung
            String direction = request.getParameter("direction");

            // Informationen in ListBean neu laden
            try {
                // The list is reloaded with the default sort before paging, so the page refers to
                // the freshly read entries.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // uebergebenen direction-Wert ueberpruefen und gueltige Werte zurueckgeben
            direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);

            // listBean.getLength() aktualisieren
            listBean.resetLength();

            // Navigation beachten
            if (direction != null) {
                if ("first".equals(direction)) {
                    // The page size is derived by calcTrefferProSeite from the list and the fixed
                    // value "10". prev, next and last below use the same calculation.
                    NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("prev".equals(direction)) {
                    NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("next".equals(direction)) {
                    NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("last".equals(direction)) {
                    NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                } else if ("all".equals(direction)) {
                    // "all" shows the entire list, and setAllLength then sets the length to match,
                    // after the reset above.
                    NaviLogic.all(listBean);
                    // listBean.getLength() aktualisieren
                    listBean.setAllLength();
                }
            }

            // Aktion bestimmen (z.B. lesen/schreiben)
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            // Auf Eingabeseite verzweigen
            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Sorts the list page by the "sortcol" and "sortdir" request parameters.
     */
    public ActionForward sort(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            String METHOD = "sort";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Navigationsbaum markieren
            setNavTreeNode(request, form, false);
            pageDo(mapping, request, true, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;

            // Benoetigte Bean-Objekte
            UserObject userObject = this.getUserObject(request);
            ProjectDataObject projectDataObject = this.getProjectDataObject(request);
            EAnListBean listBean = this.getEAnListBean(request);
            // Spalte nach der sortiert wird
            String sortColumn = request.getParameter("sortcol");
            // Richtung der Sortierung
            String sortDirection = request.getParameter("sortdir");

            // Informationen in ListBean neu laden
            try {
                // The list is first reloaded in default order, column "1" ascending.
                listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                        DEFAULTSORTCOLS, "ASC", userObject,
                        projectDataObject.getJahr(), projectDataObject.getLand(),
                        false, false);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Sortierung durchfuehren
            if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
                // The requested sort is applied only if both column and direction are given;
                // otherwise the default order from the reload stays.
                listBean.sort(sortColumn, sortDirection);
            }

            // Aktion bestimmen (z.B. lesen/schreiben)
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
            // Auf Eingabeseite verzweigen
            return toInputPage(mapping, form, request, true, false, false, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Setzt die initialen Formularfelder der Liste.
     * 
     * @param form
     * @param request
     * @throws Exception
     */
    @Override
    protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
        // Clears the multi-select field "c_wahl" so that a fresh list page starts with nothing
        // selected. Exceptions are logged and rethrown to the calling handler's catch.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        // Dynavalidator/Actionform
        DynaValidatorForm dForm = (DynaValidatorForm) form;

        try {
            dForm.set("c_wahl", null);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");
    }

    /**
     * Weist den Formularfeldern Standard-Werte zu und laedt die Listboxen.
     * @param form
     * @param request
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    @Override
    protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
        // Resets every field of the entry form to an empty value, except intkey and i_ejahr, and
        // fills the listbox options for the project's year and land. newEntry, loadEntry, fromCopy
        // and fromMove call it before putting record data into the form.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        // Dynavalidator/Actionform
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Benoetigte Bean-Objekte
        ListboxBean listboxBean = this.getListboxBean(request);
        UserObject userObject = this.getUserObject(request);
        ProjectDataObject projectDataObject = this.getProjectDataObject(request);

        try {
            // Setze leere Formularwerte
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
            dForm.set("h_copymove", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("h_oldkey", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_refkey", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_nr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_name", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_nrprtr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_htprtr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_epflicht", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_erklart", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_leistein", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(null));
            // The year field defaults to the year of the current project data, not to an empty
            // value.
            dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
            dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));

            // Laedt die Listboxen fuer das Formular
            listboxBean.getR0001Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR1101Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
            listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
            listboxBean.getR1105Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR1106Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR3002Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR3003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * Kopiert die im EAn-Item gespeicherten Informationen in das DynaValidatorForm-Objekt.
     * 
     * @param form die ActionForm, die die Formularparameter kapselt
     * @param item EAn-Item-Objekt
     * @param request der HTTP-Request
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    private void setFormFields(ActionForm form, EAnObject item, HttpServletRequest request) throws Exception {
        // Copies a loaded or stashed EAnObject into the form fields. It formats the power value
        // according to the configuration and decides whether the stored label goes into the
        // selection field or the free-text field. It then refreshes the four dependent listboxes
        // from the filled form.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> request: " + request);

        // Dynavalidator/Actionform
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Benoetigte Bean-Objekte
        ProjectDataObject projectDataObject = this.getProjectDataObject(request);
        ListboxBean listboxBean = this.getListboxBean(request);
        UserObject userObject = this.getUserObject(request);
        EAnlageBean eAnlageBean = new EAnlageBean();

        try {
            // Werte des Objektes in die Formularfelder uebernehmen
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
            dForm.set("i_refkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefkey())));
            dForm.set("i_nr", BasicFunktionBean.changeStringEmpty(item.getNr()));
            dForm.set("i_name", BasicFunktionBean.changeStringEmpty(item.getName()));
            dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(item.getNr4bv()));
            dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(item.getNrivu()));
            dForm.set("s_nrprtr", BasicFunktionBean.changeStringEmpty(item.getNrprtr()));
            dForm.set("s_htprtr", BasicFunktionBean.changeStringEmpty(item.getHtprtr()));
            dForm.set("s_epflicht", BasicFunktionBean.changeStringEmpty(item.getEpflicht()));
            dForm.set("s_erklart", BasicFunktionBean.changeStringEmpty(item.getErklart()));
            // Exponentendarstellung bei Vorbedingung Allgemeine Konstante + Formularfilter
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                    dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getLeistung(), true)));
                } else {
                    dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getLeistung(), false)));
                }
            } else {
                dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getLeistung(),
                        "###################0.0###########")));
            }
            dForm.set("s_leistein", BasicFunktionBean.changeStringEmpty(item.getLeistein()));
            // If the stored label is non-empty and exists as a key in the "schl" column of table
            // r1106, it fills the selection field "s_leistbez" and the free-text field is cleared.
            // Otherwise it goes into the free-text field "i_leistbez". For example, a value not
            // found as a key shows up as free text.
            if (BasicFunktionBean.isNotEmpty(item.getLeistbez())
                    && (SQLHibernateFunktionBean.checkDataset("schl", "r1106",
                            "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringEmpty(item.getLeistbez())) + "'", Hibernate.STRING))) {
                dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(item.getLeistbez()));
                dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(null));
            } else {
                dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(null));
                dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(item.getLeistbez()));
            }
            dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(item.getEjahr()));
            // The stored boolean becomes the database string form expected by the checkbox field.
            dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
            dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(item.getGeheimb()));
            // The change date is shown as day.month.year hours:minutes:seconds. The field is
            // filled only for display; getFormFields replaces the date with the current time.
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(),
                    "dd.MM.yyyy HH:mm:ss")));

            // Listboxen aktualisieren
            eAnlageBean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                    userObject, listboxBean);
            // The filters run only after all fields are set, because each of them reads the filled
            // form.
            eAnlageBean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                    userObject, listboxBean);
            eAnlageBean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                    userObject, listboxBean);
            eAnlageBean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
                    userObject, listboxBean);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * Kopiert die Informationen aus dem DynaValidatorForm-Objekt in das EAn-Item-Objekt.
     * 
     * @param form die ActionForm, die die Formularparameter kapselt
     * @param request der HTTP-Request
     * @return EAn-Item-Objekt
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    private EAnObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
        // Builds a new EAnObject from the submitted form, converting strings to Long, BigDecimal
        // and boolean. It takes the refkey from the session or from the form depending on
        // copy/move mode, and resolves the label field. The change date is always set to the
        // current time.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        // Dynavalidator/Actionform
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Rueckgabeobjekt
        EAnObject item = new EAnObject();
        // Benoetigte Bean-Objekte
        UserObject userObject = this.getUserObject(request);
        ProjectDataObject projectDataObject = this.getProjectDataObject(request);

        // Hilfsvariablen
        String where = null;
        String value = null;
        // Becomes the change date of the returned object, whatever the form field "i_aenddat"
        // holds.
        Date datum = new Date();
        // Zusatzvariablen wegen ggf. zu uebernehmender Exponentendarstellung
        EAnBean bean = new EAnBean();
        EAnObject itemTemp = null;

        try {
            // ggf. aktuellen Datensatz mit allen Daten wegen Ueberpruefung wg. moeglicher Uebernahme der Wertedarstellung in Exponentendarstellung laden
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER
                    && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                    && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
                // The stored record is loaded only when both exponent settings are on and the form
                // holds a real key, not empty and not "-1". It is needed to tell whether the user
                // left the displayed power value unchanged.
                itemTemp = bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))),
                        BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
            }

            // Uebernahme der Formularfelder in die Objektvariable
            item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))));
            // Die ProjektID ist abhaengig davon, ob ein Kopier- bzw. Umhaenge-Vorgang vorliegt
            if (BasicFunktionBean.isEmpty((String) dForm.get("h_copymove"))) {
                // Outside copy/move, the entry belongs to the session's current level-1 project.
                // During copy/move, the submitted "i_refkey" names the target project.
                item.setRefkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
            } else {
                item.setRefkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("i_refkey"))));
            }
            item.setNr(BasicFunktionBean.changeStringNull((String) dForm.get("i_nr")));
            item.setName(BasicFunktionBean.changeStringNull((String) dForm.get("i_name")));
            item.setNr4bv(BasicFunktionBean.changeStringNull((String) dForm.get("s_nr4bv")));
            item.setNrivu(BasicFunktionBean.changeStringNull((String) dForm.get("s_nrivu")));
            item.setNrprtr(BasicFunktionBean.changeStringNull((String) dForm.get("s_nrprtr")));
            item.setHtprtr(BasicFunktionBean.changeStringNull((String) dForm.get("s_htprtr")));
            item.setEpflicht(BasicFunktionBean.changeStringNull((String) dForm.get("s_epflicht")));
            item.setErklart(BasicFunktionBean.changeStringNull((String) dForm.get("s_erklart")));
            // Exponentendarstellung bei Vorbedingung Allgemeine Konstante + Formularfilter
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
                // Falls der eingegebene Wert der Darstellung des Datenbankwertes entspricht, wird der Datenbankwert uebernommen
                if (itemTemp != null && itemTemp.getLeistung() != null
                        && (BasicFunktionBean.convertBigDecimalObject(
                                BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistung")))) != null)
                        && (CommonUtils.convertPointToCommaExponent(itemTemp.getLeistung(), true)
                                .equals(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistung"))))) {
                    // If the submitted text equals the exponent display of the stored value and
                    // parses as a number, the exact stored BigDecimal is kept. Otherwise the less
                    // precise value parsed from the rounded display would replace it.
                    item.setLeistung(itemTemp.getLeistung());
                } else {
                    // Otherwise the input is converted from comma to point notation and parsed. A
                    // value that cannot be parsed becomes whatever convertBigDecimalObject returns
                    // for it.
                    item.setLeistung(BasicFunktionBean.convertBigDecimalObject(
                            BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistung")))));
                }
            } else {
                item.setLeistung(BasicFunktionBean.convertBigDecimalObject(
                        BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistung")))));
            }
            item.setLeistein(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistein")));
            item.setLeistbez(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistbez")));
            // The label is resolved in this order. With free text allowed and "i_leistbez" filled,
            // the free text wins. A selected key is replaced by its "ktext" from r1106, limited by
            // the default reference filter for year, land and user. Otherwise the configuration
            // decides which of the two fields is taken as is.
            if (Constants.CONFIG_FREITEXTERSETZTLISTBOX
                    && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistbez")))) {
                item.setLeistbez(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistbez")));

            } else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistbez")))) {
                where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistbez"))) + "'";
                where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                // If no row matches, value is null and the label ends up null.
                value = (String) SQLHibernateFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING);
                item.setLeistbez(BasicFunktionBean.changeStringNull(value));

            } else if (Constants.CONFIG_FREITEXTERSETZTLISTBOX) {
                item.setLeistbez(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistbez")));

            } else {
                item.setLeistbez(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistbez")));
            }
            // The change date is set here on every call, for new and for edited entries.
            item.setAenddat(datum);
            item.setEjahr(BasicFunktionBean.changeStringNull((String) dForm.get("i_ejahr")));
            // The checkbox string is converted back to a boolean in the database convention used
            // by setFormFields.
            item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_geheim"))));
            item.setGeheimb(BasicFunktionBean.changeStringNull((String) dForm.get("t_geheimb")));

        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Rückgabeparameter <- " + item);
        return item;
    }

    /**
     * Ueberpruefung auf Loeschmoeglichkeit.
     * 
     * @param request der HTTP-Request
     * @param form die ActionForm, die die Formularparameter kapselt
     * @return den ActionMessages Errorcontainer
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
        // Hook for checks before deleting. It returns a new ActionMessages container that select
        // tests with isEmpty before deleting the selected entries.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Standard-Error-Container
        ActionMessages errors = new ActionMessages();

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * Ueberpruefung auf Einfuegemoeglichkeit.
     * 
     * @param request der HTTP-Request
     * @param form die ActionForm, die die Formularparameter kapselt
     * @return den ActionMessages Errorcontainer
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
        // Refuses a new entry whose number already exists in table e_an for the same year and
        // level-1 project. With number "A1" already stored under refkey 42 and the same year, the
        // unique-number error is added. The check is skipped when the number is empty.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Dynavalidator/Actionform
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Standard-Error-Container
        ActionMessages errors = new ActionMessages();
        // Benoetigte Bean-Objekte
        ProjectDataObject projectDataObject = this.getProjectDataObject(request);

        // UNIQUE-Ueberpruefung: Nr. darf je Projekt und Jahr nur einmal existieren
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("i_nr")))) {
            try {
                // The number and year are escaped with maskInstrSQL and quoted; the refkey is
                // appended unquoted as a Long. During copy/move, the session level-1 ID already
                // points to the target project.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_an", 
                        "nr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_nr"))) + "'"
                        + " AND ejahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_ejahr"))) + "'"
                        + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())),
                        Hibernate.LONG)) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ean.error.unique.i_nr"));
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                // A failing lookup does not throw. It adds a general internal-error message, which
                // stops the insert just like a duplicate would.
                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        }

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * Ueberpruefung auf Editiermoeglichkeit.
     * 
     * @param request der HTTP-Request
     * @param form die ActionForm, die die Formularparameter kapselt
     * @return den ActionMessages Errorcontainer
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
        // Same uniqueness rule as for inserts, but the record being edited is left out of the
        // search.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Dynavalidator/Actionform
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Standard-Error-Container
        ActionMessages errors = new ActionMessages();
        // Benoetigte Bean-Objekte
        ProjectDataObject projectDataObject = this.getProjectDataObject(request);

        // UNIQUE-Ueberpruefung: Nr. darf je Projekt und Jahr nur einmal existieren
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("i_nr")))) {
            try {
                // "intkey!=" excludes the record's own row. Editing record 7 with its unchanged
                // number therefore finds no other match and passes.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_an", 
                        "nr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_nr"))) + "'"
                        + " AND ejahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_ejahr"))) + "'"
                        + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()))
                        + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))),
                        Hibernate.LONG)) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ean.error.unique.i_nr"));
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                // As for inserts, a lookup failure becomes a general error message instead of an
                // exception.
                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        }

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * Liefert die EAnListBean aus der Session bzw. legt sie neu an.
     * 
     * @param request der HTTP-Request
     * @return die Listobjekt-Bean
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    private EAnListBean getEAnListBean(HttpServletRequest request) throws Exception {
        // Returns the list bean kept in the session under "EAnListBean", creating and storing it
        // on first use. Because all handlers share this one instance, paging and sort state carry
        // over between requests.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);

        HttpSession session = this.getValidSession(request);
        EAnListBean bean = null;
        Object obj = this.getSessionValue("EAnListBean", request);

        if (obj != null) {
            bean = (EAnListBean) obj;
        } else {
            bean = new EAnListBean();
            session.setAttribute("EAnListBean", bean);
        }
        log.debug("Rückgabeparameter <- " + bean);
        return bean;
    }

    /**
     * Markiert im Navigationsbaum die gerade aktive Seite.
     * 
     * @param request der HTTP-Request
     * @param form die ActionForm, die die Formularparameter kapselt
     * @param usePrimaryKey fall zusaetzlich der Primaerkey beachtet werden soll oder nicht
     * @throws Exception Liste aller potenziell auftretenden Exceptions
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
        // Sets the node of the navigation tree that should appear open. With a record key, the
        // extended tree enabled in the configuration and the user's setting, the node points at
        // the record. Otherwise it points at the list page of the project.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);

        // Dynavalidator/Actionform
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Benoetigte Bean-Objekte
        UserObject userObject = this.getUserObject(request);
        ProjectDataObject projectDataObject = this.getProjectDataObject(request);

        // The record node needs usePrimaryKey, a key in the request or a real form intkey (not
        // empty and not "-1"), the configuration flag and a user with the extended tree enabled.
        if (usePrimaryKey
                && (BasicFunktionBean.isNotEmpty(this.getPrimaryKey(request))
                        || (dForm != null
                        && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                        && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))))
                && Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) {
            // The form's intkey is preferred over the request key. With intkey "7", level-1 ID
            // "42" and level-0 ID "3", the value is "ean.jsp_7|42-3_".
            if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                    && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
                this.setDynaTreeOpenNodeValue(request, "ean.jsp_"
                        + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "|"
                        + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
            } else {
                this.setDynaTreeOpenNodeValue(request, "ean.jsp_"
                        + this.getPrimaryKey(request) + "|"
                        + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
            }
        } else {
            // List node with the same example IDs: "42-3_ean.jsp". The order of the parts differs
            // from the record node form.
            this.setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "ean.jsp");
        }

        log.debug("Methodenende");
    }

    /**
     * Opens a new-entry form filled from the entry that saveEntry's copy button left in the
     * session, and marks it as a copy. addEntry then calls copyEintrag with the source key taken
     * from "h_oldkey".
     */
    public ActionForward fromCopy(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            HttpSession session = getValidSession(request);
            String METHOD = "fromCopy";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            pageDo(mapping, request, true, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // ProjekObjekt
            EAnObject item = null;

            // SETZE STANDARDFELDER
            this.setInitFormFields(form, request);
            // im Dynavalidatorobjekt merken, dass einkopiert bzw. verschoben wird
            dForm.set("h_copymove", "COPY");
            // The source key comes from the session. If the attribute is missing, "h_oldkey" is
            // set to null.
            dForm.set("h_oldkey", session.getAttribute("eAnOldkey"));
            item = (EAnObject) session.getAttribute("eAnObject");
            // Without a stashed item, for example when fromCopy runs a second time after the
            // attributes were removed, the internal-error page is shown. Otherwise the item's
            // number is cleared before it goes into the form, so the copy starts with an empty
            // number.
            if (item == null) {
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // Nr leeren
            item.setNr(null);

            // Informationen des Objektes in Eingabefelder laden
            try {
                // Objekt laden
                this.setFormFields(form, item, request);
                // temporaere Session-Variablen loeschen
                session.removeAttribute("eAnObject");
                // The session attributes are removed only after setFormFields succeeds. If the
                // form cannot be filled, they stay for another attempt.
                session.removeAttribute("eAnOldkey");
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // eingebettetes Objekt muss sich ggf. selbst PrimaryKey setzen
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
            // setFormFields copied the source record's intkey into the form, so it is reset to
            // "-1" here. Only then does addEntry's session key check pass and the submit count as
            // a new entry.
            this.setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // ProjektID des Levels, in dem man sich befindet in Session merken
            this.setProjectIdLevel(request, form, "E11", 1);

            // Aktion bestimmen (z.B. lesen/schreiben)
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
            // Auf Eingabeseite verzweigen
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Same as fromCopy, but marks the form with "MOVE", so that addEntry calls moveEintrag to hang
     * the entry under the refkey chosen in the form. The session values are read, checked and
     * removed in the same way, and intkey is reset to "-1" for the same reason.
     */
    public ActionForward fromMove(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            HttpSession session = getValidSession(request);
            String METHOD = "fromMove";

            // Rechtepruefung
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            pageDo(mapping, request, true, false);

            // Dynavalidator/Actionform
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // ProjekObjekt
            EAnObject item = null;

            // SETZE STANDARDFELDER
            this.setInitFormFields(form, request);
            // im Dynavalidatorobjekt merken, dass einkopiert bzw. verschoben wird
            dForm.set("h_copymove", "MOVE");
            dForm.set("h_oldkey", session.getAttribute("eAnOldkey"));
            // The object is read from the session, the same one left by saveEntry's copy button. A
            // missing object leads to the internal-error page below.
            item = (EAnObject) session.getAttribute("eAnObject");
            if (item == null) {
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // Nr leeren
            item.setNr(null);

            // Informationen des Objektes in Eingabefelder laden
            try {
                // Objekt laden
                this.setFormFields(form, item, request);
                // temporaere Session-Variablen loeschen
                session.removeAttribute("eAnObject");
                // The attributes are removed only after the form has been filled, as in fromCopy.
                session.removeAttribute("eAnOldkey");
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // eingebettetes Objekt muss sich ggf. selbst PrimaryKey setzen
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
            // The reset to "-1" is needed here as in fromCopy, because setFormFields copied the
            // source record's intkey.
            this.setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // ProjektID des Levels, in dem man sich befindet in Session merken
            this.setProjectIdLevel(request, form, "E11", 1);

            // Aktion bestimmen (z.B. lesen/schreiben)
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
            // Auf Eingabeseite verzweigen
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

}
