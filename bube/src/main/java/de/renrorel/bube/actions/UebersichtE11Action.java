/*
 * Serves a Struts overview page at project level E11: it shows one EBetrst record and an EAnlage
 * list, both keyed on the level-0 project id. execute runs every request through a chain of
 * guards: session security values, logon, role rights for the requested method, and project data.
 * It then hands off to start or select. start clears session and form state, loads the record into
 * the form's h_ fields and fills the EAnlage list bean, then forwards to the input page. select
 * handles cancel and the default checks, then always ends in start. The list bean lives in the
 * session under "EAnlageListBean", so it keeps its state across requests.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EAnlageListBean;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;

public class UebersichtE11Action extends BasicDispatchAction {
    /**
     * Role object name that checkParameterRoleValues and seitenRecht use to look up the user's
     * rights for this page.
     */
    private static final String ROLEOBJECTNAME = "uebersicht_e11";

    /**
     * Passed to every role check as the default method name.
     */
    private static final String DEFAULTPARAMETER = "start";

    /**
     * Only these method names pass isCorrectParameter in execute. Any other non-empty name is sent
     * to global_error_wrongparameter.
     */
    private static final String[] PARAMETERS = {
            DEFAULTPARAMETER,
            "select",
    };

    /**
     * Handed to checkParameterRoleValues together with PARAMETERS_RW. It holds the same two names
     * as PARAMETERS.
     */
    private static final String[] PARAMETERS_RO = {
            DEFAULTPARAMETER,
            "select",
    };

    /**
     * Empty, so the second method list given to the role check contains no method of this action.
     */
    private static final String[] PARAMETERS_RW = {};

    /**
     * Each guard that fails forwards to a global page and ends the request. The order is session
     * security, logon, method role, project data. Any exception is logged and turned into a
     * forward to global_error_internalerror instead of being thrown.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            HttpSession session = getValidSession(request);
            String parameter = getMethod(request);

            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            if (!checkDefaultLogonValues(request)) {
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false)) {
                log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Set before the project check, so a redirect to the start page still carries the tree
            // node. It reads getLevel0ID from the project data object.
            setNavTreeNode(request, form);
            if (!checkDefaultProjectValues(request, "E11")) {
                log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                // The start page depends on the user group, for example group "A" gives the
                // forward "global_startpage_A".
                return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
            }
            // Drops the E11 values of level 1 before checking level 0. Only the level-0 id is read
            // later by start and setNavTreeNode.
            deleteProjectIDLevelValues(request, "E11", 1);
            if (!checkDefaultProjectLevelValues(request, "E11", 0)) {
                log.info("Keine Projektdaten vorhanden");
                return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
            }
            // An empty method name goes straight to start and bypasses both isCorrectParameter and
            // the superclass dispatch.
            if (BasicFunktionBean.isEmpty(parameter)) return this.start(mapping, form, request, response);
            if (BasicFunktionBean.isEmpty(parameter)) parameter = DEFAULTPARAMETER;
            // Only names listed in PARAMETERS reach the dispatcher in super.execute, which calls
            // start or select by name.
            if (isCorrectParameter(PARAMETERS, parameter)) {
                return super.execute(mapping, form, request, response);
            } else {
                log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
            }
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Also called at the end of select, so it repeats its own role check on every call. It
     * rebuilds the page from stored data and never reads form input.
     */
    public ActionForward start(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            final String METHOD = "start";
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            setNavTreeNode(request, form);
            // Temporary session values are cleared before anything is loaded, so no earlier page
            // state is carried into this one.
            clearTempSessionValues(request);
            pageDo(mapping, request, true, false);
            FormValue formValue = null;
            ListboxBean listboxBean = getListboxBean(request);
            UserObject userObject = getUserObject(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            EBetrstBean eBetrstBean = new EBetrstBean();
            EAnlageListBean eAnlageListBean = getEAnlageListBean(request);
            // Order matters: reset the listbox, blank the h_ fields, reset the list length, then
            // load. If the load fails, the form stays blank instead of showing an earlier record.
            listboxBean.reset();
            setInitListFields(form, request);
            eAnlageListBean.resetLength();
            try {
                // Both loads use the same level-0 id converted to Long. The inner try forwards any
                // failure of either load to load_error rather than to the internal error page.
                setFormFields(form, eBetrstBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject), request);
                eAnlageListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "2", "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), true, true);
            } catch (Exception ex) {
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }
            // Carries the page rights from seitenRecht for ROLEOBJECTNAME to the input page under
            // the name "form".
            formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
            return toInputPage(mapping, form, request, true, false, true, formValue);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Every path without an exception ends in a forward, and apart from cancel or a failed role
     * check that forward comes from start. The record and list are therefore reloaded after each
     * submit.
     */
    public ActionForward select(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        try {
            MessageResources messages = getResources(request);
            final String METHOD = "select";
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            setNavTreeNode(request, form);
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            // Cancel is checked before validation, so a cancelled submit is never validated. The
            // cancel button is removed from the request before forwarding to "cancel".
            if (this.isCancelled(request)) {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            // If any errors are found, they are saved to the request before start reloads the
            // page, so the input page can show them.
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return this.start(mapping, form, request, response);
            }
            // The JS button value is removed from the form once it has been seen.
            if (BasicFunktionBean.isNotEmpty(jsAction) && (messages != null)) {
                deleteJSButton(form);
            }
            if (BasicFunktionBean.isNotEmpty(action) && (messages != null)) {
            }
            return this.start(mapping, form, request, response);
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * Blanks the seven h_ fields by calling changeStringEmpty(null). Any exception is logged and
     * rethrown, and start's outer catch then forwards to the internal error page.
     */
    @Override
    protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        try {
            dForm.set("h_astnr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("h_name1", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("h_name2", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("h_plzstr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("h_ort", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("h_strasse", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("h_nr", BasicFunktionBean.changeStringEmpty(null));
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * Fills the same h_ fields that setInitListFields blanked. intkey goes Long to String through
     * changeLongToString, then through changeStringEmpty. Text fields pass through defaultString.
     * Exceptions are rethrown, and inside start's inner try they lead to load_error.
     */
    private void setFormFields(ActionForm form, EBetrstObject item, HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> request: " + request);
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        try {
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
            dForm.set("h_astnr", BasicFunktionBean.defaultString(item.getAstnr()));
            dForm.set("h_name1", BasicFunktionBean.defaultString(item.getName1()));
            dForm.set("h_name2", BasicFunktionBean.defaultString(item.getName2()));
            dForm.set("h_plzstr", BasicFunktionBean.defaultString(item.getPlzstr()));
            dForm.set("h_ort", BasicFunktionBean.defaultString(item.getOrt()));
            dForm.set("h_strasse", BasicFunktionBean.defaultString(item.getStrasse()));
            dForm.set("h_nr", BasicFunktionBean.defaultString(item.getNr()));
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * Builds a new, empty ActionMessages and returns it. It does not look at the request or the
     * form.
     */
    private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        ActionMessages errors = new ActionMessages();
        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * Keeps one list bean per session under "EAnlageListBean". The bean is created and stored on
     * first use and returned as-is on later calls, which is why start resets its length before
     * each load.
     */
    private EAnlageListBean getEAnlageListBean(HttpServletRequest request) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        HttpSession session = getValidSession(request);
        EAnlageListBean bean = null;
        Object obj = null;
        obj = getSessionValue("EAnlageListBean", request);
        if (obj != null) {
            bean = (EAnlageListBean) obj;
        } else {
            bean = new EAnlageListBean();
            session.setAttribute("EAnlageListBean", bean);
        }
        log.debug("Rückgabeparameter <- " + bean);
        return bean;
    }

    /**
     * The node key is built from the level-0 id: an id of 42 gives "ebetrst.jsp_42_".
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        setDynaTreeOpenNodeValue(request, "ebetrst.jsp_" + projectDataObject.getLevel0ID() + "_");
        log.debug("Methodenende");
    }
}
