/*
 * Runs a multi-step Struts flow that prefills a selection form from an EGhs entry, collects
 * calculation inputs, loads a list of result rows through EBerechnungListBean and saves the
 * selected rows through EEvBean. execute applies security, login, project, role and feasibility
 * gates and a level check, then passes whitelisted method names (start, choice, calc, select,
 * sort) on to the base class. calc stores the inputs as an EBerechnungCalcObject in the session,
 * and select, sort and getFormFields read that object back, so they need a prior calc in the same
 * session. Level ids come from the session ProjectDataObject by the art2/art mapping: with art2
 * equal to PARAM_KIND_E_EV (called EEv mode below) it is level 6 if art is PARAM_KIND_E_AN_E_EV,
 * else level 4; otherwise it is level 5 if art is PARAM_KIND_E_AN_E_GHS, else level 3.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EBerechnungListBean;
import de.renrorel.bube.business.EEvBean;
import de.renrorel.bube.business.EGhsBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EBerechnungCalcListObject;
import de.renrorel.bube.object.EBerechnungCalcObject;
import de.renrorel.bube.object.EBerechnungListObject;
import de.renrorel.bube.object.EBerechnungObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.math.BigDecimal;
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
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Each public step method repeats the role check and sets the tree node itself. This is needed
 * because choice, calc and select call start directly, and start calls choice, within one request,
 * so the inner call never passes through the gates in execute. Every step method catches Exception
 * at its outer level, logs it and forwards to global_error_internalerror.
 */
public class EBerechnungAction extends BasicDispatchAction {
    // Konstanten
    private static final String ROLEOBJECTNAME = "e_berechnung";

    /**
     * Passed to checkParameterRoleValues as the fallback method name. execute itself routes an
     * empty parameter straight to start.
     */
    private static final String DEFAULTPARAMETER = "start";

    /**
     * Whitelist checked by isCorrectParameter in execute. A requested method outside these five
     * names gets the wrong-parameter page instead of reaching the base class.
     */
    private static final String [] PARAMETERS = {
        "start",
        "choice",
        "calc",
        "sort",
        "select"
    };

    /**
     * Passed as the read-only list to checkParameterRoleValues and names all five methods. The
     * write requirement for saving is checked separately in select, by comparing seitenRecht with
     * "RW".
     */
    private static final String [] PARAMETERS_RO = {
        "start",
        "choice",
        "calc",
        "sort",
        "select"
    };

    /**
     * Passed as the read-write list to checkParameterRoleValues. It is empty, so no method name is
     * singled out there.
     */
    private static final String [] PARAMETERS_RW = {};

    /**
     * Sort column for every loadListe and reloadListe call, always with direction ASC. sort
     * applies the user's column only afterwards, through listBean.sort.
     */
    private static final String DEFAULTSORTCOLS = "1";
    
    /**
     * Value of session attribute art that selects level 5 outside EEv mode and makes nr4bv come
     * from e_an. After the first save, select switches art from this value to
     * PARAM_KIND_E_AN_E_EV.
     */
    private static final String PARAM_KIND_E_AN_E_GHS = "eghs_ean";
    /**
     * Value of art that, together with art2 equal to PARAM_KIND_E_EV, selects level 6. The e_an
     * lookups are then keyed by the level-2 id.
     */
    private static final String PARAM_KIND_E_AN_E_EV = "eev_ean";
    /**
     * Value of art2 that puts every method into EEv mode, which works on an existing EEv entry at
     * level 4 or 6. select sets it after adding a new entry, so later saves update that entry
     * instead of adding another.
     */
    private static final String PARAM_KIND_E_EV = "eev_eberechnung";
    

    /**
     * Runs the gate checks in a fixed order, and each forwards to a global page on failure:
     * session security values, login data, project data, method role, feasibility of a
     * calculation, the level id for the art2/art mapping and, for sort and select, a complete calc
     * object in the session. Login is checked before project data because the start-page forward
     * is built from the user object. Any exception below, including database errors from
     * checkIfCalcPossible, ends on global_error_internalerror.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            // Variablen deklarieren
            String parameter = null;
            // The session is fetched up front because its id is written into the log lines of the
            // failed checks below.
            HttpSession session = getValidSession(request);
            ActionForward forward = null;

            // Methodenparameter holen
            parameter = getMethod(request);

            // Security-Session-Test durchfuehren
            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");

                // A failed security-session check is treated like an expired login: the forward
                // goes to the automatic logoff page, not to an error page.
                forward = toPage(mapping, form, request, true, true, "global_logoff_autologout");
                return forward;
            }

            // Login-Daten vorhanden?
            if (!checkDefaultLogonValues(request)) {
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());

                // Missing login data is handled the same way as the security failure above, with a
                // forward to the automatic logoff page.
                forward = toPage(mapping, form, request, true, true, "global_logoff_autologout");
                return forward;
            }

            // ProjectID vorhanden?
            if (!checkDefaultProjectValues(request, "E11")) {
                log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");

                // Without project data for "E11", the user goes back to the start page of his user
                // group. The forward name is "global_startpage_" followed by getBenutzgr(), which
                // relies on the user object checked just above.
                forward = toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
                return forward;
            }

            // Rolle fuer diese Objekt-Methode vorhanden?
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
                log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");

                // The role check uses the raw requested method name, with DEFAULTPARAMETER as
                // fallback. This happens before the name is validated against PARAMETERS.
                forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                return forward;
            }

            // Berechnung moeglich?
            if (!checkIfCalcPossible(request)) {
                log.info("Berechnung ist f\u00fcr diese Auswahl nicht m\u00f6glich.");

                // checkIfCalcPossible returns false only when the EGhs entry exists but no
                // matching r1315/r1310 row is found for it. This is shown as the no-access page
                // rather than as a form message, so the selection form is never reached.
                forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                return forward;
            }

            // ProjectLevelID vorhanden?
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                // Level check for the art2/art mapping: in EEv mode it uses level 6 for
                // PARAM_KIND_E_AN_E_EV, else level 4. setNavTreeNode runs only after the check
                // passes, because it builds the tree key from these same level ids.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    if (!checkDefaultProjectLevelValues(request, "E11", 6)) {
                        log.info("Keine Projektdaten vorhanden");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                        return forward;
                    }
                    setNavTreeNode(request, form);
                } else {
                    if (!checkDefaultProjectLevelValues(request, "E11", 4)) {
                        log.info("Keine Projektdaten vorhanden");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                        return forward;
                    }
                    setNavTreeNode(request, form);
                }
            } else {
                // Outside EEv mode the level id points directly at the EGhs entry: level 5 for the
                // PARAM_KIND_E_AN_E_GHS variant, level 3 otherwise.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    if (!checkDefaultProjectLevelValues(request, "E11", 5)) {
                        log.info("Keine Projektdaten vorhanden");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                        return forward;
                    }
                    setNavTreeNode(request, form);
                } else {
                    if (!checkDefaultProjectLevelValues(request, "E11", 3)) {
                        log.info("Keine Projektdaten vorhanden");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                        return forward;
                    }
                    setNavTreeNode(request, form);
                }
            }
            
            // Calc-Werte vorhanden?
            if (BasicFunktionBean.isNotEmpty(parameter) && BasicFunktionBean.valuesEqual(new String[] {"sort", "select"}, parameter)) {
                // sort and select work on the EBerechnungCalcObject that calc stored in the
                // session. If it is missing or fails checkRequired, for example in a session where
                // calc never ran, they are refused here before any list reload.
                if (!checkDefaultEBerechnungCalcValues(request)) {
                    log.info("Keine Calcdaten in Session " + session.getId() + " vorhanden");

                    forward = toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
                    return forward;
                }
            }

            // Bei Bedarf Lesekopf neu laden
            reloadLesekopfObjectValues(request);

            // Parameter vorhanden?
            if (BasicFunktionBean.isEmpty(parameter)) {
                    // An empty method name goes straight to start, without the PARAMETERS
                    // whitelist check. start is therefore the entry point for a plain request to
                    // this action.
                    forward = start(mapping, form, request, response);
                    return forward;
            }

            // Default Parameter setzen
            if (BasicFunktionBean.isEmpty(parameter)) {
                parameter = DEFAULTPARAMETER;
            }

            // Parameter korrekt?
            if (isCorrectParameter(PARAMETERS, parameter)) {
                // Only names in PARAMETERS reach super.execute. Anything else ends on
                // global_error_wrongparameter, even a name that passed the role check above.
                forward = super.execute(mapping, form, request, response);
                return forward;
            } else {
                log.info("Die angegebene Methode (" + parameter + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");

                forward = toPage(mapping, form, request, true, true, "global_error_wrongparameter");
                return forward;
            }
        } catch (Exception ex) {
            // Catch-all for the gate logic: the exception text is logged at error level and the
            // user sees the internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * First step of the flow. It clears temporary session values and option lists, prefills the
     * selection form from the EGhs entry (reached through the EEv entry in EEv mode) and writes
     * the level ids into the form. When both s_nrbeart and s_nrbetyp end up filled, or in EEv
     * mode, it skips the selection page and continues directly in choice; otherwise it shows
     * list_form_auswahl. choice, calc and select also fall back to it.
     */
    public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            // The message resources supply the localized button labels. The shortcut below writes
            // the emissiongenerate label into the action field, so choice treats it as a pressed
            // button.
            MessageResources messages = getResources(request);
            String METHOD = "start";

            ActionForward forward = null;

            // Rechte pruefen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

                forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                return forward;
            }

            // Lesekopf erstellen
            setNavTreeNode(request, form);

            // Temporaere Session-Variablen loeschen
            clearTempSessionValues(request);

            // Page Generieren
            pageDo(mapping, request, true, false);

            // Variablen deklarieren
            FormValue formValue = null;
            // All form fields are read and written through this DynaValidatorForm view. The cast
            // fails for any other form type, and the outer catch then shows the internal-error
            // page.
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            ListboxBean listboxBean = getListboxBean(request);
            // EGhsBean and EEvBean are created per request; only the ListboxBean comes from
            // getListboxBean.
            EGhsBean eghsBean = new EGhsBean();
            EEvBean eevBean = new EEvBean();
            EEvObject eevObject = null;
            // id ends up holding the EGhs key as a string and evId the EEv key. Both stay null
            // until the mode branch below sets them.
            String id = null;
            String evId = null;

            // Listboxen setzen
            // Attribute loeschen
            listboxBean.reset();

            // Initialisierungswerte setzen
            setInitAuswahlFormFields(form, request);

            // In EEv mode the EGhs key is not part of the project data. The EEv entry at level 6
            // (PARAM_KIND_E_AN_E_EV) or level 4 is loaded with the level-1 id, and its refghs
            // becomes id. If loadEintrag returns null, both id and eevObject stay null.
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    evId = projectDataObject.getLevel6ID();
                } else {
                    evId = projectDataObject.getLevel4ID();
                }

                // A load failure here does not go to the internal-error page as the outer catch
                // would. It forwards to the action's load_error page instead.
                try {
                    // Eintrag auslesen
                    eevObject = eevBean.loadEintrag(BasicFunktionBean.convertLongObject(evId), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));

                    // ID setzen
                    if (eevObject != null) {
                        id = BasicFunktionBean.changeLongToString(eevObject.getRefghs());
                    }
                } catch (Exception ex) {
                    log.info("Beim Laden des Eintrag-Objektes mit der evId (" + evId + ") ist ein Fehler aufgetreten (" + ex + ")");

                    forward = toPage(mapping, form, request, true, true, "load_error");
                    return forward;
                }
            } else {
                // Outside EEv mode the EGhs key is taken directly from the project data: level 5
                // for PARAM_KIND_E_AN_E_GHS, level 3 otherwise.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // ID setzen
                    id = projectDataObject.getLevel5ID();
                } else {
                    // ID setzen
                    id = projectDataObject.getLevel3ID();
                }
            }

            // Loading the EGhs entry and filling the form share one try block, so an error in the
            // load or in the option-list queries of setAuswahlFormFields goes to load_error.
            // eevObject is null outside EEv mode, which makes setAuswahlFormFields auto-pick
            // nrbeart and nrbetyp instead of copying them.
            try {
                // Eintrag auslesen
                EGhsObject eghsObject = eghsBean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));

                // eghsObject setzen
                setAuswahlFormFields(form, eghsObject, request, eevObject);
            } catch (Exception ex) {
                log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");

                forward = toPage(mapping, form, request, true, true, "load_error");
                return forward;
            }
            
            // The level ids are copied into the form with setProjectIdLevel, using the same
            // mapping as in execute. choice compares them with the session through
            // checkProjectIDLevelValues, so without this step the next submit would go to
            // global_error_wrongproject.
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 6);
                } else {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 4);
                }
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 5);
                } else {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 3);
                }
            }

            // Default-Check durchfuehren?
            if ((BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbetyp")))) || (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request)))) {
                // Direkt Schritt 2
                saveRequestValue("true", "nodefaulterrorcheck", request);

                // Button setzen
                dForm.set("action", messages.getMessage("button.emissiongenerate"));

                // Parameter aendern
                forward = choice(mapping, form, request, response);

                // Shortcut result when both type fields are already filled or the flow is in EEv
                // mode. start has set the request flag nodefaulterrorcheck and put the
                // emissiongenerate label into action, so choice skips checkDefaultErrors and goes
                // straight to the calculation form. Example: r1315 and r1316 each offered exactly
                // two elements, setAuswahlFormFields filled both fields, and the selection page is
                // never shown.
                return forward;
            }

            // Normal path: the selection page list_form_auswahl is built with the page right that
            // seitenRecht returns for ROLEOBJECTNAME.
            formValue = new FormValue("list_form_auswahl", seitenRecht(request, ROLEOBJECTNAME, true));

            forward = toInputPage(mapping, form, request, true, false, true, formValue);

            return forward;
        } catch (Exception ex) {
            // Any unexpected error, including a failing cast or a failing option-list load in
            // setInitAuswahlFormFields, ends on the internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Second step, reached from the selection page or directly from start. After the role and
     * level checks it handles cancel, and runs the default error check unless start set
     * nodefaulterrorcheck. The emissiongenerate button prefills and shows the calculation form
     * list_form_berechnen, and the filter button narrows the r1316 list and re-shows the selection
     * page. Any other or missing button falls back to start.
     */
    public ActionForward choice(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            // If messages is null, both button branches below are skipped and the method falls
            // back to start.
            MessageResources messages = getResources(request);
            String METHOD = "choice";

            ActionForward forward = null;

            // Rechte pruefen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

                forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                return forward;
            }

            // Lesekopf erstellen
            setNavTreeNode(request, form);

            // Variablen deklarieren
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            ListboxBean listboxBean = getListboxBean(request);
            ActionMessages errors = new ActionMessages();
            EEvBean eevBean = new EEvBean();
            // action is the label of the submitted button and jsAction a label set by script. Both
            // are compared with message texts, not with fixed keys.
            String action = getButton(form);
            String jsAction = getJSButton(form);
            EEvObject eevObject = null;
            String evId = null;
            // where holds the r1310 filter built for the filter button and stays empty otherwise.
            String where = "";

            // ProjektID pruefen
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                // Confirms that the level id sent back in the form equals the session value for
                // the art2/art mapping. A mismatch goes to global_error_wrongproject before
                // anything else runs.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 6)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 4)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                }
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 5)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 3)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                }
            }

            // Abbruch?
            if (isCancelled(request)) {
                // On cancel the flow leaves through the action's cancel forward, with no
                // validation.
                deleteCancelButton(request);

                forward = toPage(mapping, form, request, true, true, "cancel");
                return forward;
            }

            // Bei Bedarf Default-Test durchfuehren
            if (!checkRequestValue("nodefaulterrorcheck", request)) {
                // checkDefaultErrors is skipped only when start set the nodefaulterrorcheck
                // request value in the same request, so a real submit from the selection page is
                // always checked. If there are errors, the messages are saved and the user goes
                // back through start.
                errors = checkDefaultErrors(request, form, true, true, false, "1.0");
                if (!errors.isEmpty()) {
                    saveErrors(request, errors);

                    forward = start(mapping, form, request, response);
                    return forward;
                }
            }

            // JavaScript-Button gefunden?
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // A script value replaces action only when it equals the filter label, so a filter
                // triggered by script takes the same branch as the filter button. deleteJSButton
                // runs for any non-empty script value.
                if (jsAction.equals(messages.getMessage("button.filter"))) {
                    // Button aendern
                    action = jsAction;
                }

                // Attribute loeschen
                deleteJSButton(form);
            }

            // Button- und ID-Werte setzen
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // emissiongenerate: after checkErrorChoice, setInitFormFields prefills the
                // calculation form and list_form_berechnen is shown.
                if (action.equals(messages.getMessage("button.emissiongenerate"))) {
                    // Fehlerpruefung
                    errors = checkErrorChoice(request, form);
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);

                        formValue = new FormValue("list_form_auswahl", seitenRecht(request, ROLEOBJECTNAME, true));

                        forward = toInputPage(mapping, form, request, true, false, true, formValue);
                        return forward;
                    }

                    // In EEv mode the existing EEv entry (level 6 or 4) is loaded, so
                    // setInitFormFields fills the calculation form from it. Outside EEv mode
                    // eevObject stays null and the derived defaults are used.
                    if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                        if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                            evId = projectDataObject.getLevel6ID();
                        } else {
                            evId = projectDataObject.getLevel4ID();
                        }

                        try {
                            // Eintrag auslesen
                            eevObject = eevBean.loadEintrag(BasicFunktionBean.convertLongObject(evId), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
                        } catch (Exception ex) {
                            // A failed EEv load forwards to load_error without showing the form.
                            log.info("Beim Laden des Eintrag-Objektes mit der evId (" + evId + ") ist ein Fehler aufgetreten (" + ex + ")");

                            forward = toPage(mapping, form, request, true, true, "load_error");
                            return forward;
                        }
                    }

                    // Felder Vorbelegen
                    setInitFormFields(form, request, eevObject);

                    formValue = new FormValue("list_form_berechnen", seitenRecht(request, ROLEOBJECTNAME, true));

                    forward = toInputPage(mapping, form, request, true, false, true, formValue);

                    return forward;
                }
                // filter: the r1316 option list is reloaded, joined to r1310 and limited by the
                // current stoffnr, verwend, nr4bv and nrbeart, with nrbetyp passed as null. The
                // r1310 join also matches rows whose nrbetyp is '%'.
                if (action.equals(messages.getMessage("button.filter"))) {
                    where = listboxBean.createR1310WhereString(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart")), true, null, false, true, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                    // Dropdown-Werte laden
                    listboxBean.getR1316Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1316.schl = r1310.nrbetyp OR r1310.nrbetyp = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), where);

                    formValue = new FormValue("list_form_auswahl", seitenRecht(request, ROLEOBJECTNAME, true));

                    forward = toInputPage(mapping, form, request, true, false, true, formValue);

                    return forward;
                }
            }

            // Parameter aendern
            forward = start(mapping, form, request, response);
            // Fallback when no known button was pressed or messages is null: the flow restarts at
            // start, which rebuilds the selection form.
            return forward;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Third step, from the calculation form. On the calculate button it validates with
     * checkErrorCalc and clears the selection and efaktor fields. It then stores the form as a new
     * EBerechnungCalcObject in the session, drops any stored efaktor overrides and loads the
     * result list in DEFAULTSORTCOLS ascending order, with every row preselected. Cancel leaves
     * through cancel_eev in EEv mode or restarts at start; an unknown button also restarts at
     * start.
     */
    public ActionForward calc(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            MessageResources messages = getResources(request);
            String METHOD = "calc";

            ActionForward forward = null;
            
            // Rechte pruefen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

                forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                return forward;
            }

            // Lesekopf erstellen
            setNavTreeNode(request, form);

            // Variablen deklarieren
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            // The list bean lives in the session, so the list loaded here is the one that select
            // and sort later reload and reorder.
            EBerechnungListBean listBean = getEBerechnungListBean(request);
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            EBerechnungCalcObject eBerechnungCalcObject = null;
            String [] wahl = null;
            
            // ProjektID pruefen
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                // Same form-versus-session level check as in choice. It must pass before any
                // calculation state in the session is changed.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 6)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 4)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                }
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 5)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 3)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                }
            }

            // Abbruch?
            if (isCancelled(request)) {
                deleteCancelButton(request);

                // Cancel from the calculation form: in EEv mode the user leaves through
                // cancel_eev; otherwise the flow restarts at start with a fresh selection form.
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    forward = toPage(mapping, form, request, true, true, "cancel_eev");
                    return forward;
                } else {
                    forward = start(mapping, form, request, response);
                    return forward;
                }
            }
            
            // Default-Test durchfuehren
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            // Default errors are checked on every calc request, with no nodefaulterrorcheck
            // bypass. If there are errors, the user goes back to start.
            if (!errors.isEmpty()) {
                saveErrors(request, errors);

                forward = start(mapping, form, request, response);
                return forward;
            }

            // JavaScript-Button gefunden?
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // Attribute loeschen
                deleteJSButton(form);
            }

            // Button- und ID-Werte setzen
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                // Only the calculate button changes state. The order of the calls below matters,
                // because getEBerechnungCalcObject must read the object that saveCalcSession has
                // just stored.
                if (action.equals(messages.getMessage("button.calculate"))) {
                    // Fehlerpruefung
                    errors = checkErrorCalc(request, form);
                    // If checkErrorCalc fails, the calculation form is shown again with the
                    // messages. Any session calc state from an earlier calculation is left as it
                    // was.
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);

                        formValue = new FormValue("list_form_berechnen", seitenRecht(request, ROLEOBJECTNAME, true));

                        forward = toInputPage(mapping, form, request, true, false, true, formValue);
                        return forward;
                    }

                    // Initialisierungswerte setzen
                    setInitListFields(form, request);

                    // Calc-Werte speichern
                    saveCalcSession(form, request);

                    // EBerechnungCalcObject holen
                    eBerechnungCalcObject = getEBerechnungCalcObject(request);

                    // Liste neu laden
                    listBean.resetLength();
                    // Removing the stored EBerechnungCalcListObject means a new calculation starts
                    // without the efaktor overrides of the previous list. loadListe below gets
                    // null for them, and later reloads in select and sort read the same empty
                    // state.
                    getValidSession(request).removeAttribute("EBerechnungCalcListObject");
                    // Loads the rows for year, land and the new calc object, sorted by
                    // DEFAULTSORTCOLS ascending. A failure forwards to load_error.
                    try {
                        // Load list
                        listBean.loadListe(projectDataObject.getJahr(), projectDataObject.getLand(), eBerechnungCalcObject, null, DEFAULTSORTCOLS, "ASC", userObject);
                    } catch (Exception ex) {
                        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

                        forward = toPage(mapping, form, request, true, true, "load_error");
                        return forward;
                    }
                    
                    setCalcFormFields(form, eBerechnungCalcObject, request);
                    
                    // Wahl-Feld setzen
                    if (listBean.getListe() != null) {
                        // Every loaded row is preselected: c_wahl receives the stoffnr of each
                        // non-null row in list order, and a null row leaves a null slot. Example:
                        // rows with stoffnr A, null, C give c_wahl {A, null, C}.
                        wahl = new String[listBean.getListe().length];
                        for (int i = 0; i < listBean.getListe().length; i++) {
                            if (listBean.getListe()[i] != null) {
                                wahl[i] = String.valueOf(listBean.getListe()[i].getStoffnr());
                            }
                        }
                        if (wahl != null) {
                            dForm.set("c_wahl", wahl);
                        }
                    }
                    
                    // The result list page list_form_berechnen_list is shown with the page right
                    // for ROLEOBJECTNAME.
                    formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                    forward = toInputPage(mapping, form, request, true, false, true, formValue);

                    return forward;
                }
            }

            // Parameter aendern
            forward = start(mapping, form, request, response);
            return forward;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Fourth step, on the result list. It reloads the list from the session's calc object and
     * efaktor overrides, then handles selectAll, unselectAll, save and newCalculate. save
     * validates with checkErrorInsert and needs the page right RW; it updates the EEv entry in EEv
     * mode, or else adds a new one and switches the session into EEv mode for it. newCalculate
     * stores the edited efaktor values and reloads the list with them.
     */
    public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            MessageResources messages = getResources(request);
            // The session is needed to switch art and art2 after a new entry has been added.
            HttpSession session = getValidSession(request);
            String METHOD = "select";

            ActionForward forward = null;
            
            // Rechte pruefen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

                forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                return forward;
            }

            // Lesekopf erstellen
            setNavTreeNode(request, form);

            // Variablen deklarieren
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            // The rights bean and the user object are handed to the save calls of EEvBean.
            RechteBean rechteBean = getRechteBean(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EBerechnungListBean listBean = getEBerechnungListBean(request);
            // The calc object stored by calc drives every reload here. execute has already refused
            // select if that object is missing or incomplete.
            EBerechnungCalcObject eBerechnungCalcObject = getEBerechnungCalcObject(request);
            ActionMessages errors = new ActionMessages();
            EEvBean bean = new EEvBean();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            // id receives the key returned by addEBerechnungEintrag, which becomes the new level
            // id.
            Long id = null;
            EBerechnungCalcListObject[] eBerechnungCalcListObjects = null;
            String [] wahl = null;
            
            // ProjektID pruefen
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 6)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 4)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                }
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    if (!checkProjectIDLevelValues(request, form, "E11", 5)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                } else {
                    if (!checkProjectIDLevelValues(request, form, "E11", 3)) {
                        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

                        forward = toPage(mapping, form, request, true, true, "global_error_wrongproject");
                        return forward;
                    }
                }
            }

            // Abbruch?
            if (isCancelled(request)) {
                // Cancel from the result list returns to the calculation form list_form_berechnen.
                // The stored calc object and the list stay in the session.
                deleteCancelButton(request);
                
                formValue = new FormValue("list_form_berechnen", seitenRecht(request, ROLEOBJECTNAME, true));

                forward = toInputPage(mapping, form, request, true, false, true, formValue);
                return forward;
            }

            // The list is reloaded on every select, so the row array used for c_wahl, efaktor
            // matching and saving reflects the session calc object and the overrides saved by the
            // last newCalculate.
            try {
                // Load list
                listBean.reloadListe(projectDataObject.getJahr(), projectDataObject.getLand(), eBerechnungCalcObject, getEBerechnungCalcListObject(request), DEFAULTSORTCOLS, "ASC", userObject);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

                forward = toPage(mapping, form, request, true, true, "load_error");
                return forward;
            }
            
            // JavaScript-Button gefunden?
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // Attribute loeschen
                deleteJSButton(form);
            }

            // Button- und ID-Werte setzen
            if (BasicFunktionBean.isNotEmpty(action) && messages != null ) {
                // selectAll puts the stoffnr of every non-null row into c_wahl, built the same way
                // as after calc.
                if (action.equals(messages.getMessage("button.selectAll"))) {
                    // Wahl-Feld setzen
                    if (listBean.getListe() != null) {
                        wahl = new String[listBean.getListe().length];
                        for (int i = 0; i < listBean.getListe().length; i++) {
                            if (listBean.getListe()[i] != null) {
                                wahl[i] = String.valueOf(listBean.getListe()[i].getStoffnr());
                            }
                        }
                        if (wahl != null) {
                            dForm.set("c_wahl", wahl);
                        }
                    }
                    
                    formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                    forward = toInputPage(mapping, form, request, true, false, true, formValue);

                    return forward;
                }
                // unselectAll clears the selection completely by setting c_wahl to null.
                if (action.equals(messages.getMessage("button.unselectAll"))) {
                    // Wahl-Feld setzen
                    dForm.set("c_wahl", null);
                    
                    formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                    forward = toInputPage(mapping, form, request, true, false, true, formValue);

                    return forward;
                }
                // save runs validation first, then the RW right check, then the database call.
                // Because validation comes first, a user without RW still sees validation messages
                // before being refused.
                if (action.equals(messages.getMessage("button.save"))) {
                    // Fehlerpruefung
                    errors = checkErrorInsert(request, form);
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        
                        formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                        forward = toInputPage(mapping, form, request, true, false, true, formValue);
                        return forward;
                    }

                    // Schreibzugriff vorhanden?
                    if (!"RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
                        // Any page right other than "RW" stops the save with the no-access page.
                        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

                        forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                        return forward;
                    }

                    // Insert
                    try {
                        // In EEv mode the existing entry is updated through
                        // saveEBerechnungEintrag; otherwise addEBerechnungEintrag creates a new
                        // one and returns its key. Both receive the EBerechnungObject that
                        // getFormFields builds from the session calc object and the currently
                        // selected rows.
                        if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                            // Update
                            bean.saveEBerechnungEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), getFormFields(form, request, listBean.getListe()), userObject, rechteBean, false, false);
                        } else {
                            // Eintrag speichern
                            id = bean.addEBerechnungEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), getFormFields(form, request, listBean.getListe()), userObject, rechteBean, false, false);

                            // After an add, the new key becomes a project level. It is level 6
                            // with art switched to PARAM_KIND_E_AN_E_EV when art was
                            // PARAM_KIND_E_AN_E_GHS, and level 4 otherwise; both use the label
                            // "Bezeichnung".
                            if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                                // 6-Level setzen
                                setProjectLevelValues("E11", BasicFunktionBean.changeLongToString(id), "Bezeichnung", 6, request);
                                session.setAttribute("art", PARAM_KIND_E_AN_E_EV);
                            } else {
                                // 4-Level setzen
                                setProjectLevelValues("E11", BasicFunktionBean.changeLongToString(id), "Bezeichnung", 4, request);
                            }
                                
                            // Setting art2 to PARAM_KIND_E_EV puts the session into EEv mode. The
                            // next save from the same list therefore updates the entry just added
                            // instead of adding a second one.
                            session.setAttribute("art2", PARAM_KIND_E_EV);
                            
                            // The form level id is rewritten for the new mode. Without this, the
                            // next select would fail checkProjectIDLevelValues, because the
                            // session now expects level 6 or 4.
                            if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                                // ProjectDataObject setzen
                                setProjectIdLevel(request, form, "E11", 6);
                            } else {
                                // ProjectDataObject setzen
                                setProjectIdLevel(request, form, "E11", 4);
                            }
                        }
                    } catch (Exception ex) {
                        log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");

                        // CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE decides whether the
                        // exception is passed into the status message. In both cases the result
                        // list is shown again and the session mode is left unchanged by this
                        // branch.
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                            setStatusError(request, "status.save.error");
                        } else {
                            setStatusError(request, "status.save.error", ex);
                        }

                        formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                        forward = toInputPage(mapping, form, request, true, false, true, formValue);
                        return forward;
                    }
                    // On success a status message is set and the same result list page is shown
                    // again, now in EEv mode.
                    setStatusCorrect(request, "status.save.correct");

                    formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                    forward = toInputPage(mapping, form, request, true, false, true, formValue);
                    return forward;
                }
                // newCalculate: after checkErrorCalcList, the posted efaktor values are stored as
                // EBerechnungCalcListObject entries in the session, and the list is loaded again
                // with them.
                if (action.equals(messages.getMessage("button.newCalculate"))) {
                    // Fehlerpruefung
                    errors = checkErrorCalcList(request, form);
                    if (!errors.isEmpty()) {
                        saveErrors(request, errors);
                        
                        formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                        forward = toInputPage(mapping, form, request, true, false, true, formValue);
                        return forward;
                    }
                    
                    // Calc-Liste-Werte speichern
                    saveCalcListSession(form, request);

                    // EBerechnungCalcListObjects holen
                    eBerechnungCalcListObjects = getEBerechnungCalcListObject(request);

                    // Liste neu laden
                    listBean.resetLength();
                    // Loads the list with the calc object and the new efaktor overrides, in
                    // DEFAULTSORTCOLS ascending order. The selection in c_wahl is left as posted.
                    try {
                        // Load list
                        listBean.loadListe(projectDataObject.getJahr(), projectDataObject.getLand(), eBerechnungCalcObject, eBerechnungCalcListObjects, DEFAULTSORTCOLS, "ASC", userObject);
                    } catch (Exception ex) {
                        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

                        forward = toPage(mapping, form, request, true, true, "load_error");
                        return forward;
                    }
                    
                    formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

                    forward = toInputPage(mapping, form, request, true, false, true, formValue);

                    return forward;
                }
            }

            // Parameter aendern
            forward = start(mapping, form, request, response);
            // If the button is unknown or messages is missing, the flow restarts at start.
            return forward;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Re-sorts the result list. It reloads the list from the session state and sorts it when both
     * sortcol and sortdir are given. It then refills the calculation and efaktor fields from the
     * session, writes the level ids into the form and shows the list page with every row selected
     * again.
     */
    public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            String METHOD = "sort";

            ActionForward forward = null;

            // Rechte pruefen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

                forward = toPage(mapping, form, request, true, true, "global_error_noaccess");
                return forward;
            }

            // Lesekopf erstellen
            setNavTreeNode(request, form);

            // Page Generieren
            pageDo(mapping, request, true, false);

            // Variablen deklarieren
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EBerechnungListBean listBean = getEBerechnungListBean(request);
            EBerechnungCalcObject eBerechnungCalcObject = getEBerechnungCalcObject(request);
            String [] wahl = null;

            // Parameter uebergeben
            String sortColumn = request.getParameter("sortcol");
            // sortcol and sortdir come straight from the request. Sorting happens only when both
            // are non-empty; otherwise the list stays in DEFAULTSORTCOLS ascending order.
            String sortDirection = request.getParameter("sortdir");
            
            // The list is reloaded in the default order first; listBean.sort then reorders the
            // loaded rows.
            try {
                // Load list
                listBean.reloadListe(projectDataObject.getJahr(), projectDataObject.getLand(), eBerechnungCalcObject, getEBerechnungCalcListObject(request), DEFAULTSORTCOLS, "ASC", userObject);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

                forward = toPage(mapping, form, request, true, true, "load_error");
                return forward;
            }
            
            // Parameter fuer Sortieren korrekt?
            if (BasicFunktionBean.isNotEmpty (sortColumn) && BasicFunktionBean.isNotEmpty (sortDirection)) {
                listBean.sort(sortColumn, sortDirection);
            }
            
            // Form-Felder fuellen
            formCalcSession(form, request);
            
            // The form is rebuilt from the session: formCalcSession restores the calculation
            // fields and formCalcListSession restores the efaktor column in the current row order.
            formCalcListSession(form, request);

            // ProjektID setzen
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                // The level ids go back into the form, so later submits on the list page pass
                // checkProjectIDLevelValues.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 6);
                } else {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 4);
                }
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 5);
                } else {
                    // ProjectDataObject setzen
                    setProjectIdLevel(request, form, "E11", 3);
                }
            }
            
            // Wahl-Feld setzen
            if (listBean.getListe() != null) {
                // c_wahl is rebuilt from all rows, so after sorting every row is selected,
                // whatever was selected before.
                wahl = new String[listBean.getListe().length];
                for (int i = 0; i < listBean.getListe().length; i++) {
                    if (listBean.getListe()[i] != null) {
                        wahl[i] = String.valueOf(listBean.getListe()[i].getStoffnr());
                    }
                }
                if (wahl != null) {
                    dForm.set("c_wahl", wahl);
                }
            }

            formValue = new FormValue("list_form_berechnen_list", seitenRecht(request, ROLEOBJECTNAME, true));

            forward = toInputPage(mapping, form, request, true, false, true, formValue);

            return forward;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }
    


    /**
     * Weist den uebergebenen Felder des Formulars Vorgabewerte zu.
     *
     * @param form Formular der {@link java.lang.Object eform}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @throws java.lang.Exception Standard-Exception
     */
    protected void setInitAuswahlFormFields(ActionForm form, HttpServletRequest request) throws Exception {
        // Resets the six selection fields through changeStringEmpty(null) and loads the option
        // lists r1101, r1315, r1316, r3001 and r3004 for the user, year and land. r1315 and r1316
        // get null join and where parts here; in start, setAuswahlFormFields narrows them right
        // afterwards.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ListboxBean listboxBean = getListboxBean(request);
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        try {
            // Parameter setzen
            dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_verwend", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_nrbeart", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_nrbetyp", BasicFunktionBean.changeStringEmpty(null));

            // Parameter setzen
            listboxBean.getR1101Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR1315Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
            listboxBean.getR1316Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
            listboxBean.getR3001Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR3004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            // Errors are logged and rethrown; in start they reach the outer catch and the
            // internal-error page.
            throw ex;
        }
        log.debug("Methodenende");
    }
    
    /**
     * Weist den uebergebenen Felder des Formulars Vorgabewerte zu.
     *
     * @param form Formular der {@link java.lang.Object eform}
     * @param item der {@link de.renrorel.bube.object.EGhsObject eItem}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @param eevObject der {@link de.renrorel.bube.object.EEvObject eevObject}
     * @throws java.lang.Exception Standard-Exception
     */
    private void setAuswahlFormFields(ActionForm form, EGhsObject item, HttpServletRequest request, EEvObject eevObject) throws Exception {
        // Fills the selection form from the EGhs item and, in EEv mode, from the EEv entry, then
        // narrows the r1315 and r1316 lists to combinations found in r1310. Without an EEv entry,
        // a list with exactly two elements auto-selects its element at index 1. With an EEv entry,
        // a copied value is cleared when its list has at most one element. item must not be null,
        // because its getters are called without a check.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> eevObject: " + eevObject);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ListboxBean listboxBean = getListboxBean(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        UserObject userObject = getUserObject(request);
        String where = null;
        String nr4bv = null;
        try {
            // nr4bv is read from e_an by the level-2 id when art is PARAM_KIND_E_AN_E_EV (EEv
            // mode) or PARAM_KIND_E_AN_E_GHS, and from e_anlage by the level-1 id otherwise.
            // defaultString is applied to the looked-up value.
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    // Where-Clause setzen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID()));
                    // NR4BV holen
                    nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_an", where, Hibernate.STRING));
                } else {
                    // Where-Clause setzen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()));
                    // NR4BV holen
                    nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_anlage", where, Hibernate.STRING));
                }
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // Where-Clause setzen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID()));
                    // NR4BV holen
                    nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_an", where, Hibernate.STRING));
                } else {
                    // where Klausel setzen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()));
                    // NR4BV holen
                    nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_anlage", where, Hibernate.STRING));
                }
            }

            // Parameter setzen
            dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(nr4bv));
            // stoffnr and verwend come from the EGhs item. Together with nr4bv they form the base
            // filter for the r1310 lookups below.
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(item.getStoffnr()));
            dForm.set("s_verwend", BasicFunktionBean.changeStringEmpty(item.getVerwend()));
            // CONFIG_BIGDECIMAL_EXPONENT selects exponent-aware formatting. Otherwise the pattern
            // gives one to twelve fraction digits with a comma, e.g. 12.5 becomes "12,5" and 3
            // becomes "3,0".
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getEinsatz(), false)));
            } else {
                dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getEinsatz(), "###################0.0###########")));
            }
            // In EEv mode the nrbeart and nrbetyp stored in the EEv entry are copied into the
            // form.
            if (eevObject != null) {
                dForm.set("s_nrbeart", BasicFunktionBean.changeStringEmpty(eevObject.getNrbeart()));
                dForm.set("s_nrbetyp", BasicFunktionBean.changeStringEmpty(eevObject.getNrbetyp()));
            }

            // Listboxen setzen
            if (eevObject != null) {
                // where Clause fuer Dropdown setzen
                where = listboxBean.createR1310WhereString(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbetyp")), true, false, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                // Dropdown-Werte laden
                listboxBean.getR1315Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1315.schl = r1310.nrbeart OR r1310.nrbeart = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), where);
    
                // where Clause fuer Dropdown setzen
                where = listboxBean.createR1310WhereString(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbetyp")), true, true, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                // Dropdown-Werte laden
                listboxBean.getR1316Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1316.schl = r1310.nrbetyp OR r1310.nrbetyp = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), where);
    
                // With an EEv entry, both lists are filtered by all five selection values; the
                // r1315 query uses false and the r1316 query true as the last flag. A list that is
                // null or has at most one element clears its field, since the code treats the
                // elements from index 1 on as the choices.
                if (listboxBean.getR1315Options() == null || listboxBean.getR1315Options().size() <= 1) {
                    dForm.set("s_nrbeart", BasicFunktionBean.changeStringEmpty(null));
                }
                if (listboxBean.getR1316Options() == null || listboxBean.getR1316Options().size() <= 1) {
                    dForm.set("s_nrbetyp", BasicFunktionBean.changeStringEmpty(null));
                }
            } else {
                // where Clause fuer Dropdown setzen
                where = listboxBean.createR1310WhereString(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")), true, null, false, null, false, false, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                // Dropdown-Werte laden
                listboxBean.getR1315Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1315.schl = r1310.nrbeart OR r1310.nrbeart = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), where);
    
                // Without an EEv entry, r1315 is filtered by stoffnr, verwend and nr4bv only. If
                // it holds exactly two elements, the value at index 1 becomes s_nrbeart and r1316
                // is then filtered with it. Example: r1315 = [first, X] sets s_nrbeart to X, while
                // three or more elements leave the field empty.
                if (listboxBean.getR1315Options() != null && listboxBean.getR1315Options().size() == 2) {
                    dForm.set("s_nrbeart", BasicFunktionBean.changeStringEmpty(((LabelValueBean)listboxBean.getR1315Options().get(1)).getValue()));

                    // where Clause fuer Dropdown setzen
                    where = listboxBean.createR1310WhereString(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart")), true, null, false, true, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                    // Dropdown-Werte laden
                    listboxBean.getR1316Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1316.schl = r1310.nrbetyp OR r1310.nrbetyp = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), where);
                        
                    // The same rule applies one level down: exactly two r1316 elements preselect
                    // s_nrbetyp. With both fields filled, start then jumps straight to choice.
                    if (listboxBean.getR1316Options() != null && listboxBean.getR1316Options().size() == 2) {
                        dForm.set("s_nrbetyp", BasicFunktionBean.changeStringEmpty(((LabelValueBean)listboxBean.getR1316Options().get(1)).getValue()));
                    }
                }
            }
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            throw ex;
        }
        log.debug("Methodenende");
    }
    
    /**
     * Weist den uebergebenen Felder des Formulars Vorgabewerte zu.
     *
     * @param form Formular der {@link java.lang.Object eform}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @throws java.lang.Exception Standard-Exception
     */
    @Override
    protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
        // Clears the row selection c_wahl and the efaktor column before calc loads a new list, so
        // values posted for the previous list are not applied to the new rows.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        try {
            // Daten setzen
            dForm.set("c_wahl", null);
            dForm.set("i_efaktor", null);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * Weist den uebergebenen Felder des Formulars Vorgabewerte zu.
     *
     * @param form Formular der {@link java.lang.Object eform}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @param item der {@link de.renrorel.bube.object.EEvObject item}
     * @throws java.lang.Exception Standard-Exception
     */
    protected void setInitFormFields(ActionForm form, HttpServletRequest request, EEvObject item) throws Exception {
        // Prefills the calculation form. refvorg comes from r1310, phase and the standard
        // heizwert, sgehalt and kgehalt from r3005, the actual values from e_brenn or e_ghs, and
        // defaults from r1311 via refvorg. The remaining tmenge is einsatz of the e_ghs row minus
        // the tmenge already used by e_ev rows. An existing EEv item overrides all editable
        // fields; without it the derived values are used.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> item: " + item);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ListboxBean listboxBean = getListboxBean(request);
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        // ghsIntkey is the key for the e_ghs, e_ev and e_brenn lookups below. It is taken from the
        // level id given by the art2/art mapping.
        Long ghsIntkey = null;
        String where = "";
        String whereFilter = "";
        String whereR1310 = "";
        String stoffnr = null;
        String refvorg = null;
        String phase = null;
        BigDecimal einsatz = null;
        BigDecimal tmenge = null;
        // Running sum of tmenge over the e_ev rows, kept as a double and added up according to the
        // configured calculation mode.
        double tmengeVerwendet = 0;
        Object [] tmengeVerwendetObject = null;
        Integer heizwert = null;
        Integer heizwertStandard = null;
        BigDecimal sgehalt = null;
        BigDecimal sgehaltStandard = null;
        BigDecimal kgehalt = null;
        BigDecimal kgehaltStandard = null;
        String evbez = null;
        String evart = null;
        BigDecimal abgasvol = null;
        Short feuchte = null;
        Short temp = null;
        try {
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    ghsIntkey = BasicFunktionBean.convertLong(BasicFunktionBean.changeStringNull(projectDataObject.getLevel6ID()));
                } else {
                    ghsIntkey = BasicFunktionBean.convertLong(BasicFunktionBean.changeStringNull(projectDataObject.getLevel4ID()));
                }
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    ghsIntkey = BasicFunktionBean.convertLong(BasicFunktionBean.changeStringNull(projectDataObject.getLevel5ID()));
                } else {
                    ghsIntkey = BasicFunktionBean.convertLong(BasicFunktionBean.changeStringNull(projectDataObject.getLevel3ID()));
                }
            }

            // Berechtigungs-Where-Clause definieren
            whereFilter = SQLBerechtigungBean.whereReferenzDefault(whereFilter, projectDataObject.getJahr(), projectDataObject.getLand(), userObject);

            // whereFilter starts empty and is replaced by the restriction that
            // whereReferenzDefault returns for year, land and user. It is prefixed to every r3005
            // and r1311 query below.
            stoffnr = BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"));

            // Refvorg ueber R1310 suchen bzw. Default Werte bestimmen
            if (BasicFunktionBean.isNotEmpty(stoffnr) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbetyp")))) {
                // refvorg is looked up in r1310 only when all five selection fields are filled,
                // since the where string is built from all five. Otherwise it stays null and the
                // r1311 defaults are skipped.
                whereR1310 = listboxBean.createR1310WhereString(stoffnr, true, BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart")), true, BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbetyp")), true, false, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                refvorg = (String)SQLHibernateFunktionBean.findDBValue("refvorg", "r1310", whereR1310, Hibernate.STRING);
            }

            // Phase suchen bzw. Default-Werte bestimmen
            if (BasicFunktionBean.isNotEmpty(stoffnr)) {
                // The where part is the filter, then " AND " only when the filter is non-empty,
                // then schl='<masked stoffnr>'. With an empty filter, the result is just the schl
                // condition.
                if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                    where = " AND ";
                } else {
                    where = "";
                }
                where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(stoffnr)) + "'";

                // Phase bestimmen
                phase = (String)SQLHibernateFunktionBean.findDBValue("phase", "r3005", where, Hibernate.STRING);
            }
            
            where = "intkey = " + ghsIntkey;
            // einsatz of the e_ghs row is the total available quantity. Without it, tmenge stays
            // null.
            einsatz = (BigDecimal)SQLHibernateFunktionBean.findDBValue("einsatz", "e_ghs", where, Hibernate.BIG_DECIMAL);
            
            if (einsatz != null) {
                where = "refghs = " + ghsIntkey;
                tmengeVerwendetObject = SQLHibernateFunktionBean.findDBValues("tmenge", "e_ev", where, Hibernate.BIG_DECIMAL);
                
                if (tmengeVerwendetObject != null) {
                    // Sums every non-null tmenge of the e_ev rows whose refghs equals ghsIntkey;
                    // null entries are skipped.
                    for (int j = 0; j < tmengeVerwendetObject.length; j++) {
                        if (tmengeVerwendetObject[j] != null) {
                            // CONFIG_BIGDECIMAL_CALC adds in BigDecimal. CONFIG_DOUBLE_CALC_ROUND
                            // adds in double and rounds to the larger scale of the two operands.
                            // Otherwise plain double addition is used, and the sum is stored as a
                            // double in every mode.
                            if (Constants.CONFIG_BIGDECIMAL_CALC) {
                                tmengeVerwendet = BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet).add((BigDecimal)tmengeVerwendetObject[j]).doubleValue();
                            } else if (Constants.CONFIG_DOUBLE_CALC_ROUND) {
                                tmengeVerwendet = BasicFunktionBean.roundDouble(tmengeVerwendet + ((BigDecimal)tmengeVerwendetObject[j]).doubleValue(), CommonUtils.getMaxScale((BigDecimal)tmengeVerwendetObject[j], BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet)));
                            } else {
                                tmengeVerwendet = tmengeVerwendet + ((BigDecimal)tmengeVerwendetObject[j]).doubleValue();
                            }
                        }
                    }
                }
                
                // The remaining quantity is einsatz minus the used sum, computed in the same mode.
                // Example: einsatz 100 with e_ev rows 30 and 25.5 gives 55.5 used and a tmenge of
                // 44.5.
                if (Constants.CONFIG_BIGDECIMAL_CALC) {
                    tmenge = einsatz.subtract(BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet));
                } else if (Constants.CONFIG_DOUBLE_CALC_ROUND) {
                    tmenge = BasicFunktionBean.convertDoubleToBigDecimal(BasicFunktionBean.roundDouble(einsatz.doubleValue() - tmengeVerwendet, CommonUtils.getMaxScale(einsatz, BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet))));
                } else {
                    tmenge = BasicFunktionBean.convertDoubleToBigDecimal(einsatz.doubleValue() - tmengeVerwendet);
                }
            }

            // Heizwert, Schwefel- und Kohlenstoffgehalt bestimmen
            if (BasicFunktionBean.isNotEmpty(stoffnr)) {
                if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                    where = " AND ";
                } else {
                    where = "";
                }
                where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(stoffnr)) + "'";

                // Heizwert holen
                heizwertStandard = (Integer)SQLHibernateFunktionBean.findDBValue("heizwert", "r3005", where, Hibernate.INTEGER);
                // The r3005 values for this stoffnr serve as the standards and as fallbacks for
                // the actual values.
                sgehaltStandard = (BigDecimal)SQLHibernateFunktionBean.findDBValue("sgehalt", "r3005", where, Hibernate.BIG_DECIMAL);
                kgehaltStandard = (BigDecimal)SQLHibernateFunktionBean.findDBValue("kgehalt", "r3005", where, Hibernate.BIG_DECIMAL);

                // E_BRENN suchen
                where = "refkey = " + ghsIntkey;
                // Actual values come from e_brenn when a row with refkey equal to ghsIntkey
                // exists. Otherwise only heizwert is read from e_ghs, and sgehalt and kgehalt stay
                // null, so they fall back to the standards.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "e_brenn", where, Hibernate.LONG)) {
                    // Heizwert holen
                    heizwert = (Integer)SQLHibernateFunktionBean.findDBValue("heizwert", "e_brenn", where, Hibernate.INTEGER);
                    sgehalt = (BigDecimal)SQLHibernateFunktionBean.findDBValue("sgehalt", "e_brenn", where, Hibernate.BIG_DECIMAL);
                    kgehalt = (BigDecimal)SQLHibernateFunktionBean.findDBValue("kgehalt", "e_brenn", where, Hibernate.BIG_DECIMAL);
                } else {
                    where = "intkey = " + ghsIntkey;
                    // Heizwert holen
                    heizwert = (Integer)SQLHibernateFunktionBean.findDBValue("heizwert", "e_ghs", where, Hibernate.INTEGER);
                }

                // Default-Werte setzen
                if (heizwert == null || heizwert.intValue() == 0) {
                    // A null or zero actual value is replaced by the r3005 standard. Example:
                    // e_brenn heizwert 0 and r3005 heizwert 40 give 40.
                    heizwert = heizwertStandard;
                }
                if (sgehalt == null || sgehalt.doubleValue() == 0) {
                    sgehalt = sgehaltStandard;
                }
                if (kgehalt == null || kgehalt.doubleValue() == 0) {
                    kgehalt = kgehaltStandard;
                }
            }

            // R1311 ueber R1310 suchen bzw. Default-Werte bestimmen
            if (BasicFunktionBean.isNotEmpty(refvorg)) {
                // evbez, evart, abgasvol, feuchte and temper come from r1311 via refvorg, with the
                // same filter prefix as the r3005 lookups.
                if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                    where = " AND ";
                } else {
                    where = "";
                }
                where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refvorg)) + "'";

                // Werte setzen
                evbez = (String)SQLHibernateFunktionBean.findDBValue("evbez", "r1311", where, Hibernate.STRING);
                evart = (String)SQLHibernateFunktionBean.findDBValue("evart", "r1311", where, Hibernate.STRING);
                abgasvol = (BigDecimal)SQLHibernateFunktionBean.findDBValue("abgasvol", "r1311", where, Hibernate.BIG_DECIMAL);
                feuchte = (Short)SQLHibernateFunktionBean.findDBValue("feuchte", "r1311", where, Hibernate.SHORT);
                temp = (Short)SQLHibernateFunktionBean.findDBValue("temper", "r1311", where, Hibernate.SHORT);
            }
            
            // Parameter setzen
            dForm.set("h_phase", BasicFunktionBean.changeStringEmpty(phase));
            // The h_ fields always carry the r3005 standard values, not the actual ones.
            // saveCalcSession later stores them in the calc object next to the editable i_ values.
            dForm.set("h_heizwert", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(heizwertStandard)));
            dForm.set("h_sgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(sgehaltStandard, "###################0.0###########")));
            dForm.set("h_kgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(kgehaltStandard, "###################0.0###########")));

            // For an existing EEv item, every editable field is taken from the item, including its
            // stored tmenge, and the derived tmenge, heizwert and r1311 defaults are not used.
            // i_aenddat is formatted as dd.MM.yyyy HH:mm:ss.
            if (item != null) {
                // Parameter setzen
                dForm.set("s_refque", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefque())));
                dForm.set("i_ebvnr", BasicFunktionBean.changeStringEmpty(item.getEbvnr()));
                dForm.set("i_ebvbez", BasicFunktionBean.changeStringEmpty(item.getEbvbez()));
                dForm.set("s_ebvart", BasicFunktionBean.changeStringEmpty(item.getEbvart()));
                dForm.set("i_gdauer", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getGdauer(), "###################0.0###########")));
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                    dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getAbgasvol(), false)));
                } else {
                    dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getAbgasvol(), "###################0.0###########")));
                }
                dForm.set("i_feuchte", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getFeuchte())));
                dForm.set("i_temp", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getTemp())));
                dForm.set("s_agrnr1", BasicFunktionBean.changeStringEmpty(item.getAgrnr1()));
                dForm.set("s_agrnr2", BasicFunktionBean.changeStringEmpty(item.getAgrnr2()));
                dForm.set("s_agrnr3", BasicFunktionBean.changeStringEmpty(item.getAgrnr3()));
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                    dForm.set("i_tmenge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getTmenge(), false)));
                } else {
                    dForm.set("i_tmenge", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getTmenge(), "###################0.0###########")));
                }
                dForm.set("i_heizwert", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getHeizwert())));
                dForm.set("i_sgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getSgehalt(), "###################0.0###########")));
                dForm.set("i_kgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getKgehalt(), "###################0.0###########")));
                dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
                dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(item.getGeheimb()));
                dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
            } else {
                // Parameter setzen
                dForm.set("s_refque", BasicFunktionBean.changeStringEmpty(null));
                dForm.set("i_ebvnr", BasicFunktionBean.changeStringEmpty(null));
                // For a new entry, evbez and evart fill i_ebvbez and s_ebvart, and i_tmenge,
                // i_heizwert, i_sgehalt and i_kgehalt get the derived values. ebvnr, gdauer, the
                // agrnr fields, geheim, geheimb and aenddat start empty.
                dForm.set("i_ebvbez", BasicFunktionBean.changeStringEmpty(evbez));
                dForm.set("s_ebvart", BasicFunktionBean.changeStringEmpty(evart));
                dForm.set("i_gdauer", BasicFunktionBean.changeStringEmpty(null));
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                    dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(abgasvol, false)));
                } else {
                    dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(abgasvol, "###################0.0###########")));
                }
                dForm.set("i_feuchte", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(feuchte)));
                dForm.set("i_temp", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(temp)));
                dForm.set("s_agrnr1", BasicFunktionBean.changeStringEmpty(null));
                dForm.set("s_agrnr2", BasicFunktionBean.changeStringEmpty(null));
                dForm.set("s_agrnr3", BasicFunktionBean.changeStringEmpty(null));
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                    // Example: a derived tmenge of 44.5 is shown as "44,5" in the pattern branch.
                    dForm.set("i_tmenge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(tmenge, false)));
                } else {
                    dForm.set("i_tmenge", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(tmenge, "###################0.0###########")));
                }
                dForm.set("i_heizwert", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(heizwert)));
                dForm.set("i_sgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(sgehalt, "###################0.0###########")));
                dForm.set("i_kgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(kgehalt, "###################0.0###########")));
                dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
                dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(null));
                dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
            }

            // Listboxen setzen
            // Dropdown-Werte laden
            listboxBean.getEBetrstQuelleOptions(projectDataObject.getLevel0ID(), projectDataObject.getLevel1ID());
            // The EBetrstQuelle list is keyed by the level-0 and level-1 ids; r3007 and r3008 are
            // keyed by user, year and land.
            listboxBean.getR3007Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR3008Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        } catch (Exception ex) {
            // Logged at info level and rethrown. choice then shows the internal-error page through
            // its outer catch.
            log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");

            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * Holt Formularwerte aus dem {@link java.lang.Object form}
     * und speichert diese in ein {@link de.renrorel.bube.object.EBerechnungObject item}
     *
     * @param form Formular der {@link java.lang.Object eform}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @param list der {@link de.renrorel.bube.object.EBerechnungListObject list}
     * @return der {@link de.renrorel.bube.object.EBerechnungObject item}
     * @throws java.lang.Exception Standard-Exception
     */
    private EBerechnungObject getFormFields(ActionForm form, HttpServletRequest request, EBerechnungListObject [] list) throws Exception {
        // Builds the EBerechnungObject for saving from the session calc object, not from the
        // posted fields; only c_wahl is read from the form. intkey is the EEv key in EEv mode,
        // which makes it an update, and null otherwise. The selected rows are resolved against
        // list by stoffnr.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> list: " + list);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        EBerechnungCalcObject calcObject = getEBerechnungCalcObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        EBerechnungObject item = new EBerechnungObject();
        // One timestamp, taken when the object is built, becomes aenddat.
        Date datum = new Date();
        Long id = null;
        Long evId = null;
        String [] wahl = null;
        EBerechnungListObject [] listWahl = null;

        try {
            // In EEv mode intkey is the level-6 or level-4 id of the edited entry; otherwise it
            // stays null for a new entry.
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    item.setIntkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID()));
                } else {
                    item.setIntkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID()));
                }
            } else {
                item.setIntkey(null);    
            }

            // ProjectDataObject setzen
            if (projectDataObject != null) {
                // refkey is the level-1 id and refan the level-2 id. If projectDataObject is null,
                // refkey, refan, refghs and ejahr stay unset.
                item.setRefkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
                item.setRefan(BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()));

                // In EEv mode refghs is read from the e_ev row of the current EEv key, since the
                // project data holds no EGhs level there. Otherwise it is the level-5 or level-3
                // id.
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
                    } else {
                        evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
                    }
                    
                    // GHS-Referenz suchen
                    id = (Long)SQLHibernateFunktionBean.findDBValue("refghs", "e_ev", "intkey=" + evId, Hibernate.LONG);
                    // A missing e_ev row leaves refghs null.
                    item.setRefghs(id);
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        item.setRefghs(BasicFunktionBean.convertLongObject(projectDataObject.getLevel5ID()));
                    } else {
                        item.setRefghs(BasicFunktionBean.convertLongObject(projectDataObject.getLevel3ID()));
                    }
                }
            }

            // Objekt-Werte setzen
            if (calcObject != null) {
                // All entry values come from the calc object stored by calc. If no calc object is
                // in the session, they stay unset.
                item.setRefque(calcObject.getS_refque());
                item.setNrbeart(BasicFunktionBean.changeStringNull(calcObject.getS_nrbeart()));
                item.setNrbetyp(BasicFunktionBean.changeStringNull(calcObject.getS_nrbetyp()));
                item.setStoffnr(BasicFunktionBean.changeStringNull(calcObject.getS_stoffnr()));
                item.setEbvnr(BasicFunktionBean.changeStringNull(calcObject.getI_ebvnr()));
                item.setEbvbez(BasicFunktionBean.changeStringNull(calcObject.getI_ebvbez()));
                item.setEbvart(BasicFunktionBean.changeStringNull(calcObject.getS_ebvart()));
                item.setGdauer(calcObject.getI_gdauer());
                item.setAbgasvol(calcObject.getI_abgasvol());
                item.setFeuchte(calcObject.getI_feuchte());
                item.setTemp(calcObject.getI_temp());
                item.setAgrnr1(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr1()));
                item.setAgrnr2(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr2()));
                item.setAgrnr3(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr3()));
                item.setTmenge(calcObject.getI_tmenge());
                item.setHeizwert(calcObject.getI_heizwert());
                item.setSgehalt(calcObject.getI_sgehalt());
                item.setKgehalt(calcObject.getI_kgehalt());
                item.setGeheim(calcObject.getC_geheim());
                item.setGeheimb(calcObject.getT_geheimb());
            }

            // Defaultwerte setzen
            item.setIstgen("J");
            item.setZustand("2");
            
            // Datenbankfelder setzen
            if (projectDataObject != null) {
                // ejahr is the project year, set only when project data exists.
                item.setEjahr(BasicFunktionBean.changeStringNull(projectDataObject.getJahr()));
            }
            item.setAenddat(datum);
            
            // Ausgewaehlte Werte setzen
            wahl = (String [])dForm.get("c_wahl");
            // Maps each selected stoffnr to its list row. listWahl has one slot per c_wahl value,
            // and an empty value or a value with no matching row leaves its slot null. Example:
            // c_wahl {A, C} with rows A, B, C gives {row A, row C}. If list or c_wahl is null,
            // listWahl stays null.
            if (list != null && wahl != null) {
                listWahl = new EBerechnungListObject[wahl.length];
                for (int i = 0; i < wahl.length; i++) {
                    if (BasicFunktionBean.isNotEmpty(wahl[i])) {
                        for (int j = 0; j < list.length; j++) {

                            // Matching uses equals on stoffnr, so rows with an empty stoffnr are
                            // never selected. If several rows share a stoffnr, the last one wins.
                            if (list[j] != null && BasicFunktionBean.isNotEmpty(list[j].getStoffnr()) && list[j].getStoffnr().equals(wahl[i])) {
                                listWahl[i] = list[j];
                            }
                        }
                    }
                }
            }
            item.setEBerechnungListObject(listWahl);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
    }

    /**
     * Prueft die in der {@link org.apache.struts.validator.DynaValidatorForm form}
     * vorhandenen Daten auf das Vorhandensein von Fehlern.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm form}
     * @return Fehler-Objekte vom Typ {@link org.apache.struts.action.ActionMessages errors}
     * @throws java.lang.Exception Standard-Exception
     */
    private ActionMessages checkErrorChoice(HttpServletRequest request, ActionForm form) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        // Variablen deklarieren
        ActionMessages errors = new ActionMessages();

        log.debug("R\u00fcckgabeparameter <- " + errors);
        return errors;
    }
    
    /**
     * Prueft die in der {@link org.apache.struts.validator.DynaValidatorForm form}
     * vorhandenen Daten auf das Vorhandensein von Fehlern.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm form}
     * @return Fehler-Objekte vom Typ {@link org.apache.struts.action.ActionMessages errors}
     * @throws java.lang.Exception Standard-Exception
     */
    private ActionMessages checkErrorCalc(HttpServletRequest request, ActionForm form) throws Exception {
        // Validates the calculation form. tmenge must be filled and above zero, and tmenge plus
        // the tmenge of the other e_ev rows of the same EGhs entry must not exceed its einsatz.
        // The ebvnr/refque combination must be unique among e_ev rows with the same refkey and
        // refan. Database errors become an error.internalerror message instead of an exception.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ActionMessages errors = new ActionMessages();
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        String where = "";
        BigDecimal einsatz = null;
        // einsatzDouble stays 0 when einsatz is missing, so any positive tmenge then fails the
        // limit check.
        double einsatzDouble = 0;
        double tmengeVerwendet = 0;
        Object [] tmengeVerwendetObject = null;
        String id = null;
        Long evId = null;
        Long ghsId = null;

        // tmenge pruefen
        if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) || BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).doubleValue() <= 0) {
            // Empty or non-positive tmenge: for example, "0" or "-1,5" adds
            // eberechnung.error.input.tmenge. The limit check below still runs.
            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.input.tmenge"));
        }
        try {
            // einsatz holen
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                // In EEv mode the EGhs key is read from the refghs of the current e_ev row (level
                // 6 or 4). Otherwise the level-5 or level-3 id is used directly.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
                } else {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
                }
                ghsId = (Long)SQLHibernateFunktionBean.findDBValue("refghs", "e_ev", "intkey=" + evId, Hibernate.LONG);
                where = "intkey = " + ghsId;
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // einsatz holen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel5ID()));
                } else {
                    // einsatz holen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel3ID()));
                }
            }
            einsatz = (BigDecimal)SQLHibernateFunktionBean.findDBValue("einsatz", "e_ghs", where, Hibernate.BIG_DECIMAL);
            if (einsatz != null) {
                einsatzDouble = einsatz.doubleValue();
            }
            
            // tmenge holen
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
                } else {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
                }
                // In EEv mode the current entry is excluded with intkey != evId, so its own old
                // tmenge is not counted. Outside EEv mode all e_ev rows of the EGhs entry count.
                ghsId = (Long)SQLHibernateFunktionBean.findDBValue("refghs", "e_ev", "intkey=" + evId, Hibernate.LONG);
                where = "refghs = " + ghsId + " AND intkey != " + evId;
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // tmenge holen
                    where = "refghs = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel5ID()));
                } else {
                    // tmenge holen
                    where = "refghs = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel3ID()));
                }
            }
            tmengeVerwendetObject = SQLHibernateFunktionBean.findDBValues("tmenge", "e_ev", where, Hibernate.BIG_DECIMAL);
            
            if (tmengeVerwendetObject != null) {
                // Sums the tmenge of those rows in the configured calculation mode, skipping
                // nulls.
                for (int j = 0; j < tmengeVerwendetObject.length; j++) {
                    if (tmengeVerwendetObject[j] != null) {
                        if (Constants.CONFIG_BIGDECIMAL_CALC) {
                            tmengeVerwendet = BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet).add((BigDecimal)tmengeVerwendetObject[j]).doubleValue();
                        } else if (Constants.CONFIG_DOUBLE_CALC_ROUND) {
                            tmengeVerwendet = BasicFunktionBean.roundDouble(tmengeVerwendet + ((BigDecimal)tmengeVerwendetObject[j]).doubleValue(), CommonUtils.getMaxScale((BigDecimal)tmengeVerwendetObject[j], BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet)));
                        } else {
                            tmengeVerwendet = tmengeVerwendet + ((BigDecimal)tmengeVerwendetObject[j]).doubleValue();
                        }
                    }
                }
            }
            
            // Pruefen des Einsatzes
            if (Constants.CONFIG_BIGDECIMAL_CALC) {
                // Limit check: the posted tmenge plus the used sum must not exceed einsatz.
                // Example: einsatz 100, others 60, tmenge "40" gives 100 and passes, while "40,01"
                // gives 100.01 and adds eberechnung.error.calc.tmenge.
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).add(BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet)).doubleValue() > einsatzDouble) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.calc.tmenge"));
                }
            } else if (Constants.CONFIG_DOUBLE_CALC_ROUND) {
                // Rounded variant: the sum is rounded to the larger scale of the posted tmenge and
                // the used sum before comparing. For example, 0.1 + 0.2 is compared as 0.3 after
                // rounding to one decimal place.
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) && BasicFunktionBean.roundDouble(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).doubleValue() + tmengeVerwendet, CommonUtils.getMaxScale(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))), BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet))) > einsatzDouble) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.calc.tmenge"));
                }
            } else {
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) && (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).doubleValue() + tmengeVerwendet) > einsatzDouble) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.calc.tmenge"));
                }
            }
        } catch (Exception ex) {
            // Any database or conversion error in this block adds error.internalerror, and
            // validation continues with the ebvnr check.
            log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
        }
        
        // ebvnr pruefen
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque")))) {
            // ebvnr uniqueness when both ebvnr and refque are filled: another e_ev row with the
            // same ebvnr and refque under the same refkey is an error. refan must equal the
            // level-2 id for the PARAM_KIND_E_AN_E_EV and PARAM_KIND_E_AN_E_GHS variants and be
            // NULL otherwise.
            try {
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        id = projectDataObject.getLevel6ID();
                        
                        // The edited entry (level-6 id) is excluded, so saving it with an
                        // unchanged ebvnr does not collide with itself.
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())) + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        id = projectDataObject.getLevel4ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL" + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        // A new entry has no key yet, so no intkey condition is added.
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL", Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        } else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque")))) {
            // When ebvnr is filled and refque is empty, the same checks run with refque IS NULL.
            // The same ebvnr can therefore appear once per distinct refque.
            try {
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        id = projectDataObject.getLevel6ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())) + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        id = projectDataObject.getLevel4ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL" + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL", Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        } else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque")))) {
            // When ebvnr is empty and refque is filled, rows with an empty or NULL ebvnr and the
            // same refque conflict, so only one such row is allowed per refque. With both fields
            // empty, no uniqueness check is made.
            try {
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        id = projectDataObject.getLevel6ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())) + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        id = projectDataObject.getLevel4ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL" + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL", Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        }

        log.debug("R\u00fcckgabeparameter <- " + errors);
        return errors;
    }
    
    /**
     * Prueft die in der {@link org.apache.struts.validator.DynaValidatorForm form}
     * vorhandenen Daten auf das Vorhandensein von Fehlern.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm form}
     * @return Fehler-Objekte vom Typ {@link org.apache.struts.action.ActionMessages errors}
     * @throws java.lang.Exception Standard-Exception
     */
    private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
        // Repeats the tmenge limit and ebvnr uniqueness checks of checkErrorCalc just before
        // saving, because the e_ev rows counted there can change between calc and save. It also
        // rejects negative efaktor values in the posted list. After the first save the session is
        // in EEv mode, so a repeated save excludes the entry's own tmenge and ebvnr through the
        // intkey conditions.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ActionMessages errors = new ActionMessages();
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        String where = "";
        BigDecimal einsatz = null;
        double einsatzDouble = 0;
        double tmengeVerwendet = 0;
        Object [] tmengeVerwendetObject = null;
        String id = null;
        Long evId = null;
        Long ghsId = null;

        // tmenge pruefen
        if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) || BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).doubleValue() <= 0) {
            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.input.tmenge"));
        }
        try {
            // einsatz holen
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
                } else {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
                }
                ghsId = (Long)SQLHibernateFunktionBean.findDBValue("refghs", "e_ev", "intkey=" + evId, Hibernate.LONG);
                where = "intkey = " + ghsId;
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // einsatz holen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel5ID()));
                } else {
                    // einsatz holen
                    where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel3ID()));
                }
            }
            einsatz = (BigDecimal)SQLHibernateFunktionBean.findDBValue("einsatz", "e_ghs", where, Hibernate.BIG_DECIMAL);
            if (einsatz != null) {
                einsatzDouble = einsatz.doubleValue();
            }
           
            // In EEv mode the used sum excludes the current entry, so saving the same quantity
            // twice passes. Example: einsatz 100, tmenge 60 and no other rows gives 60 on both
            // saves.
            if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
                } else {
                    evId = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
                }
                ghsId = (Long)SQLHibernateFunktionBean.findDBValue("refghs", "e_ev", "intkey=" + evId, Hibernate.LONG);
                where = "refghs = " + ghsId + " AND intkey != " + evId;
            } else {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                    // tmenge holen
                    where = "refghs = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel5ID()));
                } else {
                    // tmenge holen
                    where = "refghs = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel3ID()));
                }
            }
            tmengeVerwendetObject = SQLHibernateFunktionBean.findDBValues("tmenge", "e_ev", where, Hibernate.BIG_DECIMAL);
            
            if (tmengeVerwendetObject != null) {
                for (int j = 0; j < tmengeVerwendetObject.length; j++) {
                    if (tmengeVerwendetObject[j] != null) {
                        if (Constants.CONFIG_BIGDECIMAL_CALC) {
                            tmengeVerwendet = BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet).add((BigDecimal)tmengeVerwendetObject[j]).doubleValue();
                        } else if (Constants.CONFIG_DOUBLE_CALC_ROUND) {
                            tmengeVerwendet = BasicFunktionBean.roundDouble(tmengeVerwendet + ((BigDecimal)tmengeVerwendetObject[j]).doubleValue(), CommonUtils.getMaxScale((BigDecimal)tmengeVerwendetObject[j], BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet)));
                        } else {
                            tmengeVerwendet = tmengeVerwendet + ((BigDecimal)tmengeVerwendetObject[j]).doubleValue();
                        }
                    }
                }
            }
            
            // Pruefen des Einsatzes
            if (Constants.CONFIG_BIGDECIMAL_CALC) {
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).add(BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet)).doubleValue() > einsatzDouble) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.calc.tmenge"));
                }
            } else if (Constants.CONFIG_DOUBLE_CALC_ROUND) {
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) && BasicFunktionBean.roundDouble(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).doubleValue() + tmengeVerwendet, CommonUtils.getMaxScale(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))), BasicFunktionBean.convertDoubleToBigDecimal(tmengeVerwendet))) > einsatzDouble) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.calc.tmenge"));
                }
            } else {
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge"))) && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))).doubleValue() + tmengeVerwendet > einsatzDouble) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.calc.tmenge"));
                }
            }
        } catch (Exception ex) {
            log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
        }
        
        // ebvnr pruefen
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque")))) {
            try {
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        id = projectDataObject.getLevel6ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())) + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        id = projectDataObject.getLevel4ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL" + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL", Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        } else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque")))) {
            try {
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        id = projectDataObject.getLevel6ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())) + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        id = projectDataObject.getLevel4ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL" + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) + "'" + " AND refque IS NULL" + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL", Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        } else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr"))) && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque")))) {
            try {
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        id = projectDataObject.getLevel6ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())) + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        id = projectDataObject.getLevel4ID();
                        
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL" + " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(id)), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())), Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    } else {
                        if (SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "(ebvnr='' OR ebvnr IS NULL) AND refque=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))) + " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) + " AND refan IS NULL", Hibernate.LONG)) {
                            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.unique.i_ebvnr"));
                        }
                    }
                }
            } catch (Exception ex) {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
            }
        }

        // efaktor check: the first entry that is not null, not "-", parses to a value and is
        // negative adds one eberechnung.error.input.efaktor and ends the loop. Example: {"1,5",
        // "-", "-0,2"} gives one error at the third entry. An entry for which
        // convertBigDecimalObject returns null is not reported.
        if (((String [])dForm.get("i_efaktor")) != null) {
            for (int i = 0; i < ((String [])dForm.get("i_efaktor")).length; i++) {
                if (((String [])dForm.get("i_efaktor"))[i] != null && !"-".equals(((String [])dForm.get("i_efaktor"))[i]) && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String [])dForm.get("i_efaktor"))[i]))) != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String [])dForm.get("i_efaktor"))[i]))).doubleValue() < 0) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.input.efaktor"));
                    break;
                }
            }
        }

        log.debug("R\u00fcckgabeparameter <- " + errors);
        return errors;
    }
    
    /**
     * Prueft die in der {@link org.apache.struts.validator.DynaValidatorForm form}
     * vorhandenen Daten auf das Vorhandensein von Fehlern.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm form}
     * @return Fehler-Objekte vom Typ {@link org.apache.struts.action.ActionMessages errors}
     * @throws java.lang.Exception Standard-Exception
     */
    private ActionMessages checkErrorCalcList(HttpServletRequest request, ActionForm form) throws Exception {
        // Validates only the efaktor column before newCalculate, with the same negative-value rule
        // as checkErrorInsert. "-" is the value formCalcListSession writes for rows whose
        // showEfaktor is false, and it is skipped here.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        ActionMessages errors = new ActionMessages();
        if (((String [])dForm.get("i_efaktor")) != null) {
            for (int i = 0; i < ((String [])dForm.get("i_efaktor")).length; i++) {
                if (((String [])dForm.get("i_efaktor"))[i] != null && !"-".equals(((String [])dForm.get("i_efaktor"))[i]) && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String [])dForm.get("i_efaktor"))[i]))) != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String [])dForm.get("i_efaktor"))[i]))).doubleValue() < 0) {
                    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eberechnung.error.input.efaktor"));
                    break;
                }
            }
        }
        log.debug("R\u00fcckgabeparameter <- " + errors);

        return errors;
    }

    /**
     * Returns the session-wide EBerechnungListBean, creating it on first use and storing it under
     * "EBerechnungListBean". The loaded rows and their order therefore carry over between calc,
     * select and sort.
     */
    private EBerechnungListBean getEBerechnungListBean(HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        // Variablen deklarieren
        HttpSession session = getValidSession(request);
        EBerechnungListBean bean = null;
        Object obj = null;

        // EBerechnungListBean versuchen zu holen
        obj = getSessionValue("EBerechnungListBean", request);
        if (obj != null) {
            bean = (EBerechnungListBean)obj;
        } else {
            // EBerechnungListBean erstellen
            bean = new EBerechnungListBean();

            // EBerechnungListBean in Session setzen
            session.setAttribute("EBerechnungListBean", bean);
        }

        log.debug("R\u00fcckgabeparameter <- " + bean);
        return bean;
    }
    
    /**
     * Versucht den {@link de.renrorel.bube.object.EBerechnungCalcObject bean} aus
     * dem {@link javax.servlet.http.HttpServletRequest request} zu lesen.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @return der {@link de.renrorel.bube.object.EBerechnungCalcObject beans}
     * @throws java.lang.Exception Standard-Exception
     */
    protected EBerechnungCalcObject getEBerechnungCalcObject(HttpServletRequest request) throws Exception {
        // Returns the EBerechnungCalcObject that saveCalcSession stored, or null when calc has not
        // run in this session. A null request raises ParameterException.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        if (request == null) {
            log.warn("Methodenparameter request (" + request + ") nicht korrekt");

            throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
        }

        // Variablen deklarieren
        HttpSession session = getValidSession(request);
        EBerechnungCalcObject bean = null;
        Object obj = null;

        // Lookup only: unlike getEBerechnungListBean, nothing is created when the attribute is
        // absent.
        obj = session.getAttribute("EBerechnungCalcObject");
        if (obj != null) {
            bean = (EBerechnungCalcObject)obj;
        } else {
            bean = null;
        }

        log.debug("R\u00fcckgabeparameter <- " + bean);
        return bean;
    }
    
    /**
     * Versucht den {@link de.renrorel.bube.object.EBerechnungCalcListObject bean} aus
     * dem {@link javax.servlet.http.HttpServletRequest request} zu lesen.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @return der {@link de.renrorel.bube.object.EBerechnungCalcListObject beans}
     * @throws java.lang.Exception Standard-Exception
     */
    protected EBerechnungCalcListObject [] getEBerechnungCalcListObject(HttpServletRequest request) throws Exception {
        // Returns the efaktor overrides stored by saveCalcListSession, or null when none are
        // stored, including after calc has removed them. A null request raises ParameterException.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        if (request == null) {
            log.warn("Methodenparameter request (" + request + ") nicht korrekt");

            throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
        }

        // Variablen deklarieren
        HttpSession session = getValidSession(request);
        EBerechnungCalcListObject [] bean = null;
        Object obj = null;

        obj = session.getAttribute("EBerechnungCalcListObject");
        if (obj != null) {
            bean = (EBerechnungCalcListObject [])obj;
        } else {
            bean = null;
        }

        log.debug("R\u00fcckgabeparameter <- " + bean);
        return bean;
    }

    /**
     * Setzt den geoeffneten Knoten des Navigationsbaums.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm form}
     * @throws java.lang.Exception Standard-Exception
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
        // Builds the key of the navigation-tree node to open from the level ids. In EEv mode with
        // CONFIG_EEV_EDIT_EBERECHNUNG, the key starts with the page name and the EEv id; in every
        // other case it ends with the page name.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        // Variablen deklarieren
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // Daten angeben
        if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
            // With the flag set, keys take the form page_id[!level2]|level1-level0_. For example,
            // level ids 6=7, 2=3, 1=2, 0=1 give "eev_ean.jsp_7!3|2-1_".
            if (Constants.CONFIG_EEV_EDIT_EBERECHNUNG) {
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    // Node setzen
                    setDynaTreeOpenNodeValue(request, "eev_ean.jsp_" + projectDataObject.getLevel6ID() + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                } else {
                    // Node setzen
                    setDynaTreeOpenNodeValue(request, "eev.jsp_" + projectDataObject.getLevel4ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
                }
            } else {
                // Without the flag, the key names the parent ids and ends with the page. The same
                // ids give "3|2-1_eev_ean.jsp", or "2-1_eev.jsp" for the level-4 variant.
                if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                    // Node setzen
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eev_ean.jsp");
                } else {
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eev.jsp");
                }
            }
        } else {
            // Outside EEv mode the same ids give "3|2-1_eghs_ean.jsp" for PARAM_KIND_E_AN_E_GHS
            // and "2-1_eghs.jsp" otherwise.
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs_ean.jsp");
            } else {
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs.jsp");
            }
        }

        log.debug("Methodenende");
    }
    
    /**
     * Prueft ob fuer die ausgewaehlten Daten eine Berechnung moeglich ist.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @return ob Berechnung moeglich ist {@link java.lang.Object boolean}
     * @throws java.lang.Exception Standard-Exception
     */
    private boolean checkIfCalcPossible(HttpServletRequest request) throws Exception {
        // Tells execute whether the current EGhs entry has any r1315 row joined to r1310 for its
        // stoffnr, verwend and nr4bv. It returns true when no EGhs key can be determined or the
        // entry is not found, and false only when the lookup finds no row. Loading errors are not
        // caught here and end on the internal-error page in execute.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        // Variablen holen
        UserObject userObject = getUserObject(request);
        ListboxBean listboxBean = getListboxBean(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        EGhsBean eghsBean = new EGhsBean();
        EEvBean eevBean = new EEvBean();
        // The default is true, so only a failed existence check returns false.
        boolean valueOut = true;
        EGhsObject eghsObject = null;
        EEvObject eevObject = null;
        String where = "";
        String id = null;
        String evId = null;
        String nr4bv = null;
        
        // The EGhs key is resolved as in start: via the EEv entry's refghs in EEv mode, else from
        // the level-5 or level-3 id.
        if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                evId = projectDataObject.getLevel6ID();
            } else {
                evId = projectDataObject.getLevel4ID();
            }

            // Eintrag auslesen
            eevObject = eevBean.loadEintrag(BasicFunktionBean.convertLongObject(evId), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
            
            // ID setzen
            if (eevObject != null) {
                id = BasicFunktionBean.changeLongToString(eevObject.getRefghs());
            }
        } else {
            if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                // ID setzen
                id = projectDataObject.getLevel5ID();
            } else {
                // ID setzen
                id = projectDataObject.getLevel3ID();
            }
        }
        
        // Without an EGhs key the existence check is skipped and the result stays true.
        if (BasicFunktionBean.isNotEmpty(id)) {
            // Eintrag auslesen
            eghsObject = eghsBean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
            
            // nr4bv is looked up as in setAuswahlFormFields: from e_an by the level-2 id for the
            // PARAM_KIND_E_AN_E_EV and PARAM_KIND_E_AN_E_GHS variants, and from e_anlage by the
            // level-1 id otherwise.
            if (eghsObject != null) {
                if (checkSessionValue("art2", request) && PARAM_KIND_E_EV.equals(getSessionValue("art2", request))) {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_EV.equals(getSessionValue("art", request))) {
                        // Where-Clause setzen
                        where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID()));
                        // NR4BV holen
                        nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_an", where, Hibernate.STRING));
                    } else {
                        // Where-Clause setzen
                        where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()));
                        // NR4BV holen
                        nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_anlage", where, Hibernate.STRING));
                    }
                } else {
                    if (checkSessionValue("art", request) && PARAM_KIND_E_AN_E_GHS.equals(getSessionValue("art", request))) {
                        // Where-Clause setzen
                        where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID()));
                        // NR4BV holen
                        nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_an", where, Hibernate.STRING));
                    } else {
                        // where Klausel setzen
                        where = "intkey = " + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()));
                        // NR4BV holen
                        nr4bv = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr4bv", "e_anlage", where, Hibernate.STRING));
                    }
                }
                
                // where Clause fuer Dropdown setzen
                where = listboxBean.createR1310WhereString(BasicFunktionBean.changeStringNull(eghsObject.getStoffnr()), true, BasicFunktionBean.changeStringNull(eghsObject.getVerwend()), true, BasicFunktionBean.changeStringNull(nr4bv), true, null, false, null, false, false, userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                // Datensatz Existenz pruefen
                where = SQLBerechtigungBean.whereReferenzDefault(where, "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                // The r1310 filter for stoffnr, verwend and nr4bv, without nrbeart or nrbetyp, is
                // extended by the restriction for r1310 and checked against r1315 LEFT OUTER JOIN
                // r1310. r1310 rows with nrbeart '%' join every r1315 key. If no row is found, no
                // calculation is possible.
                if (!SQLHibernateFunktionBean.checkDataset("stoffnr", "r1315 LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1315.schl = r1310.nrbeart OR r1310.nrbeart = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), where, Hibernate.STRING)) {
                    valueOut = false;
                }
            }
        }
        
        log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
    }
    
    /**
     * Vergleicht alle Daten in der {@link de.renrorel.bube.object.EBerechnungCalcObject bean}
     * auf das Vorhandensein aller Requiredfelder.
     *
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest request}
     * @return {@link java.lang.Object boolean}
     */
    protected boolean checkDefaultEBerechnungCalcValues(HttpServletRequest request) throws Exception {
        // Returns true only when the session holds an EBerechnungCalcObject whose checkRequired
        // passes. execute uses it to gate sort and select, and formCalcSession uses it to decide
        // whether to refill the form.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        if (request == null) {
            log.warn("Methodenparameter request (" + request + ") nicht korrekt");

            throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
        }

        // Variablen holen und setzen
        boolean valueOut = false;

        // The session value is checked before getEBerechnungCalcObject is called, so checkRequired
        // is never called on a null object.
        if (checkSessionValue("EBerechnungCalcObject", request)) {
            if (getEBerechnungCalcObject(request).checkRequired()) {
                valueOut = true;
            } else {
                valueOut = false;
            }
        } else {
            valueOut = false;
        }

        // Daten versenden
        log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
    }
    
    /**
     * Holt Formularwerte aus dem {@link java.lang.Object form}
     * und speichert diese in ein {@link de.renrorel.bube.object.EBerechnungCalcObject bean}.
     *
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm form}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @throws java.lang.Exception Standard-Exception
     */
    private void saveCalcSession(ActionForm form, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        // Variablen deklarieren
        HttpSession session = getValidSession(request);
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        // The form strings are converted to typed values: decimals through convertCommaToPoint, so
        // "12,5" becomes 12.5; integer and short fields directly; c_geheim through
        // stringtobooleanValueDB; and i_aenddat with dd.MM.yyyy HH:mm:ss. The new object replaces
        // any earlier one under EBerechnungCalcObject, which getFormFields and every list reload
        // read later.
        EBerechnungCalcObject calcObject = null;

        // Objekt erstellen
        calcObject = new EBerechnungCalcObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")), BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")), BasicFunktionBean.changeStringNull((String)dForm.get("s_verwend")), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_einsatz")))), BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbeart")), BasicFunktionBean.changeStringNull((String)dForm.get("s_nrbetyp")), BasicFunktionBean.changeStringNull((String)dForm.get("h_phase")), BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("h_heizwert"))), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("h_sgehalt")))), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("h_kgehalt")))), BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_refque"))), BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvnr")), BasicFunktionBean.changeStringNull((String)dForm.get("i_ebvbez")), BasicFunktionBean.changeStringNull((String)dForm.get("s_ebvart")), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_gdauer")))), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_abgasvol")))), BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_feuchte"))), BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_temp"))), BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr1")), BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr2")), BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr3")), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_tmenge")))), BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_heizwert"))), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgehalt")))), BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_kgehalt")))), BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheim"))), BasicFunktionBean.changeStringNull((String)dForm.get("t_geheimb")), BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull((String)dForm.get("i_aenddat")), "dd.MM.yyyy HH:mm:ss"));

        // Session setzen
        session.setAttribute("EBerechnungCalcObject", calcObject);

        log.debug("Methodenende");
    }
    
    /**
     * Fuellt die Felder aus dem {@link de.renrorel.bube.object.EBerechnungCalcObject bean}-Objekt in
     * das Formular.
     *
     * @param form Formular der {@link java.lang.Object def}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @throws java.lang.Exception Standard-Exception
     */
    private void formCalcSession(ActionForm form, HttpServletRequest request) throws Exception {
        // Reverse of saveCalcSession: writes the stored calc values back into the form with the
        // same number and date formats. This happens only when checkDefaultEBerechnungCalcValues
        // passes; otherwise the form is left untouched.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;

        // Daten setzen
        if (checkDefaultEBerechnungCalcValues(request)) {
            // Objekte holen
            EBerechnungCalcObject calcObject = getEBerechnungCalcObject(request);
            
            // Objekt-Werte setzen
            if (calcObject != null) {
                // The selection fields are written first, then the h_ standard values, then the
                // editable i_ values, in the same order as the constructor arguments in
                // saveCalcSession.
                dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(calcObject.getS_nr4bv()));
                dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(calcObject.getS_stoffnr()));
                dForm.set("s_verwend", BasicFunktionBean.changeStringEmpty(calcObject.getS_verwend()));
                // Exponent formatting is used for einsatz, abgasvol and tmenge when
                // CONFIG_BIGDECIMAL_EXPONENT is set. The other decimals always use the fixed
                // pattern, e.g. 0.5 becomes "0,5".
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                    dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_einsatz(), false)));
                } else {
                    dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_einsatz(), "###################0.0###########")));
                }
                dForm.set("s_nrbeart", BasicFunktionBean.changeStringEmpty(calcObject.getS_nrbeart()));
                dForm.set("s_nrbetyp", BasicFunktionBean.changeStringEmpty(calcObject.getS_nrbetyp()));
                dForm.set("h_phase", BasicFunktionBean.changeStringEmpty(calcObject.getH_phase()));
                dForm.set("h_heizwert", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(calcObject.getH_heizwert())));
                dForm.set("h_sgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getH_sgehalt(), "###################0.0###########")));
                dForm.set("h_kgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getH_kgehalt(), "###################0.0###########")));
                dForm.set("s_refque", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(calcObject.getS_refque())));
                dForm.set("i_ebvnr", BasicFunktionBean.changeStringEmpty(calcObject.getI_ebvnr()));
                dForm.set("i_ebvbez", BasicFunktionBean.changeStringEmpty(calcObject.getI_ebvbez()));
                dForm.set("s_ebvart", BasicFunktionBean.changeStringEmpty(calcObject.getS_ebvart()));
                dForm.set("i_gdauer", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_gdauer(), "###################0.0###########")));
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                    dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_abgasvol(), false)));
                } else {
                    dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_abgasvol(), "###################0.0###########")));
                }
                dForm.set("i_feuchte", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(calcObject.getI_feuchte())));
                dForm.set("i_temp", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(calcObject.getI_temp())));
                dForm.set("s_agrnr1", BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr1()));
                dForm.set("s_agrnr2", BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr2()));
                dForm.set("s_agrnr3", BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr3()));
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                    dForm.set("i_tmenge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_tmenge(), false)));
                } else {
                    dForm.set("i_tmenge", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_tmenge(), "###################0.0###########")));
                }
                dForm.set("i_heizwert", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(calcObject.getI_heizwert())));
                dForm.set("i_sgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_sgehalt(), "###################0.0###########")));
                dForm.set("i_kgehalt", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_kgehalt(), "###################0.0###########")));
                dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(calcObject.getC_geheim())));
                dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(calcObject.getT_geheimb()));
                dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(calcObject.getI_aenddat(), "dd.MM.yyyy HH:mm:ss")));
            }
        }
        log.debug("Methodenende");
    }
    
    /**
     * Fuellt die Felder aus dem {@link de.renrorel.bube.object.EBerechnungCalcObject bean}-Objekt in
     * das Formular.
     *
     * @param form Formular der {@link java.lang.Object def}
     * @param item der {@link de.renrorel.bube.object.EBerechnungCalcObject dataRecord}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @throws java.lang.Exception Standard-Exception
     */
    private void setCalcFormFields(ActionForm form, EBerechnungCalcObject item, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> request: " + request);
        
        log.debug("Methodenende");
    }
    
    /**
     * Holt Formularwerte aus dem {@link java.lang.Object form}
     * und speichert diese in ein {@link de.renrorel.bube.object.EBerechnungCalcListObject [] items}.
     *
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm form}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @throws java.lang.Exception Standard-Exception
     */
    private void saveCalcListSession(ActionForm form, HttpServletRequest request) throws Exception {
        // Pairs the posted efaktor column with the current list rows by position and stores the
        // result under the session attribute EBerechnungCalcListObject. Entry i of i_efaktor is
        // taken as the value for row i of the list, so the list must be in the order in which the
        // page was rendered.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        // Variablen deklarieren
        HttpSession session = getValidSession(request);
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        EBerechnungListBean listBean = getEBerechnungListBean(request);
        Vector vec = new Vector(1, 1);
        BigDecimal efaktor = null;
        EBerechnungCalcListObject [] calcListObjects = null;

        // EBerechnungCalcListObject-Objekte erstellen
        if (((String [])dForm.get("i_efaktor")) != null && listBean != null && listBean.getListe() != null) {
            // A row contributes only when both the row and its efaktor entry are non-null, and "-"
            // stores a null efaktor. Example: rows A, B with {"2,0", "-"} give (A, 2.0) and (B,
            // null).
            for (int i = 0; i < listBean.getListe().length; i++) {
                if (listBean.getListe()[i] != null && ((String [])dForm.get("i_efaktor"))[i] != null) {
                    if ("-".equals(((String [])dForm.get("i_efaktor"))[i])) {
                        efaktor = null;
                    } else {
                        efaktor = BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String [])dForm.get("i_efaktor"))[i])));
                    }
                    // Each entry keeps the row's intkey and stoffnr, so formCalcListSession can
                    // match it to rows by stoffnr after sorting.
                    vec.add(new EBerechnungCalcListObject(listBean.getListe()[i].getIntkey(), listBean.getListe()[i].getStoffnr(), efaktor));
                }
            }
            // An empty result is stored as null. When i_efaktor or the list is missing, null is
            // stored too, so older overrides are always replaced.
            if (vec != null && vec.size() > 0) {
                calcListObjects = (EBerechnungCalcListObject [])vec.toArray(new EBerechnungCalcListObject [vec.size()]);
            } else {
                calcListObjects = null;
            }
        }

        // Session setzen
        session.setAttribute("EBerechnungCalcListObject", calcListObjects);

        log.debug("Methodenende");
    }
    
    /**
     * Fuellt die Felder aus dem {@link de.renrorel.bube.object.EBerechnungCalcListObject [] list}-Objekt in
     * das Formular.
     *
     * @param form Formular der {@link org.apache.struts.validator.DynaValidatorForm def}
     * @param request Interface fuer den {@link javax.servlet.http.HttpServletRequest hrequest}
     * @throws java.lang.Exception Standard-Exception
     */
    private void formCalcListSession(ActionForm form, HttpServletRequest request) throws Exception {
        // Rebuilds the efaktor column from the stored overrides in the current list order,
        // matching rows by stoffnr. Only overrides with a non-null efaktor produce a value, so the
        // array can have fewer entries than the list. Nothing is set when no overrides are stored.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        // Variablen deklarieren
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        EBerechnungListBean listBean = getEBerechnungListBean(request);
        Vector vec = new Vector(1, 1);
        String [] efaktor = null;

        // Daten setzen
        if (getEBerechnungCalcListObject(request) != null) {
            // Objekte holen
            EBerechnungCalcListObject [] calcListObjects = getEBerechnungCalcListObject(request);
            
            // Objekt-Werte setzen
            if (calcListObjects != null && listBean != null) {
                for (int i = 0; i < listBean.getListe().length; i++) {
                    if (listBean.getListe()[i] != null) {
                        for (int j = 0; j < calcListObjects.length; j++) {
                            if (calcListObjects[j].getEfaktor() != null && BasicFunktionBean.isNotEmpty(calcListObjects[j].getStoffnr()) && calcListObjects[j].getStoffnr().equals(listBean.getListe()[i].getStoffnr())) {
                                // Rows whose showEfaktor is false get "-". The others get
                                // efaktorAngepasst formatted with a comma, e.g. 1.25 becomes
                                // "1,25".
                                if (listBean.getListe()[i].getShowEfaktor() == false) {
                                    vec.add(new String(BasicFunktionBean.changeStringEmpty("-")));
                                } else {
                                    vec.add(new String(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(listBean.getListe()[i].getEfaktorAngepasst(), "###################0.0###########"))));
                                }
                            }
                        }
                    }
                }
                // An empty result sets i_efaktor to null.
                if (vec != null && vec.size() > 0) {
                    efaktor = (String [])vec.toArray(new String [vec.size()]);
                } else {
                    efaktor = null;
                }
                dForm.set("i_efaktor", efaktor);
            }
        }
        log.debug("Methodenende");
    }
}
