package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.UBAFreigabeBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.business.ZTexteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.report.PRTRReport;
import de.renrorel.bube.thread.XML0ExportThread;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.business.XML0Bean;
import de.renrorel.bube.xml.business.XML1Bean;
import de.renrorel.bube.xml.business.XML4Bean;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.jdom.Document;

/**
 * Dispatch action whose public methods with the ActionMapping, ActionForm, request and response
 * signature are the dispatch targets. The method name comes from getMethod in execute, and only
 * names listed in PARAMETERS reach the superclass dispatch. The private helpers build mail
 * recipient lists, check uploaded files and set the navigation tree node, and several handlers
 * share them.
 */
public class HomePRTRAction extends BasicDispatchAction
{
    /**
     * Name of the session attribute whose presence marks the select02 mail form as open. select02
     * code 09 stores "true" under it and shows the form page directly. start removes it when
     * present, and a completed send in select02 removes it as well.
     */
    private static final String          EMAIL_FORM_OPEN       = "email.form.open";
    
    /**
     * Base role object that execute and every public handler check with the current method name.
     * The same name goes to seitenRecht whenever a FormValue for the result page is built. Each
     * selectNN handler also checks its own object, formed as this name plus "_select" and the
     * two-digit number, e.g. "home_prtr_select04".
     */
    private static final String ROLEOBJECTNAME = "home_prtr";
    /**
     * Default method name passed to every checkParameterRoleValues call next to the requested
     * method name. The same string is also the first entry of PARAMETERS and PARAMETERS_RO, so
     * start counts as a read-only method.
     */
    private static final String DEFAULTPARAMETER = "start";
    /**
     * Holds all twelve names that execute lets through to dispatch. The list is exactly the union
     * of the seven read-only and five writing names below. A new handler must be added here,
     * otherwise execute shows global_error_wrongparameter even when the role check passes. The
     * role lists decide whether the method needs read or write rights.
     */
    private static final String[] PARAMETERS = { "start", "select01", "select02", "select03", "select04", "select05", "select06", "select07", "select08", "select09", "select10", "download" };
    /** Berechtigte Parameter (nur lesend) */
    private static final String[] PARAMETERS_RO = { "start", "select01", "select02", "select06", "select08", "select10", "download" };
    /** Berechtigte Parameter (schreibend) */
    private static final String[] PARAMETERS_RW = { "select03", "select04", "select05", "select07", "select09" };
    
    /**
     * Stylesheet handed to the FOP transformer for the PDF reports of select02 codes 04 and 07. It
     * is resolved on each request under the real path of /WEB-INF/report in the servlet context,
     * with a "/" placed between the directory and this name.
     */
    private static final String XSLFILE  = "PRTR_report_de.xsl";
    
    /**
     * execute.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    @Override
    public ActionForward execute(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Front controller for every request on this action. It rejects the request unless the
        // session security data, the login and the role right for the requested method all check
        // out, then prepares the project data and dispatches. Debug logging of all four arguments
        // runs first, so the log shows the call even when a check fails right after.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        // Any exception from the checks, from the project handling or from the dispatched handler
        // ends in the catch below and yields the internal-error page. No checked or runtime
        // exception leaves execute.
        try
        {
            /* Session-Objekt */
            HttpSession session = getValidSession(request);
            /* Action-Parameter */
            String parameter = getMethod(request);
            
            // The three checks run in a fixed order, and each failure returns at once. First the
            // session security values are compared against the configured remote, header and
            // session-code settings, then the login data, then the role right for the method. The
            // first two failures send the user to the automatic logoff forward.
            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE))
            {
                // Only the session ID is logged, not the values that failed the check.
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            else if (!checkDefaultLogonValues(request))
            {
                // A failed login check also logs the user off, not just blocks the request.
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            else if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false))
            {
                // Unlike the first two checks, a failed role check keeps the session and shows the
                // no-access page. The log line carries the rejected method name, which may be
                // empty when no method was sent.
                log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            else
            {
                /* Navigationsbaum des aktuellen Menueeintrages setzen */
                setNavTreeNode(request, form);
                /* Überprüfung, ob ein gültiger Projektschlüssel vorliegt */
                if (BasicFunktionBean.isNotEmpty(parameter) && BasicFunktionBean.valuesEqual(new String[] { "select02", "select03", "select06", "select09" }, parameter))
                {
                    // Only select02, select03, select06 and select09 need valid PRTR project data
                    // before they run. Without it the user goes to the start page of their user
                    // group. The forward name is built by concatenation, so a group value of 3
                    // gives "global_startpage_3".
                    if (!checkDefaultProjectValues(request, "PRTR"))
                    {
                        log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                        return toPage(mapping, form, request, true, true, "global_startpage_" + this.getUserObject(request).getBenutzgr());
                    }
                    else
                    {
                        // Level-1 project IDs for PRTR are removed before level 0 is validated, so
                        // these four methods see only the level-0 ID. If level 0 is then invalid,
                        // the wrong-project-ID page is shown and the handler never runs.
                        deleteProjectIDLevelValues(request, "PRTR", 1);
                        if (!checkDefaultProjectLevelValues(request, "PRTR", 0))
                        {
                            log.info("Keine Projektdaten vorhanden");
                            return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
                        }
                    }
                }
                /* Projektdaten neu laden */
                if (getProjectDataObject(request) != null)
                {
                    // Project data found in the session is reloaded on every request before
                    // dispatch, so handlers read current values. With no project data this step is
                    // skipped, and handlers get null from getProjectDataObject.
                    reloadLesekopfObjectValues(request);
                }
                
                // A request without a method name calls start directly. This bypasses
                // isCorrectParameter and the superclass dispatch. The role check above was already
                // made with that empty name.
                if (BasicFunktionBean.isEmpty(parameter))
                {
                    /* Methode aufrufen */
                    return start(mapping, form, request, response);
                }
                else
                {
                    /* Action-Parameter */
                    if (BasicFunktionBean.isEmpty(parameter))
                    {
                        parameter = "start";
                    }
                    /* Überprüfung, ob Methode im Parameter gespeichert ist */
                    if (isCorrectParameter(PARAMETERS, parameter))
                    {
                        /* Methode aufrufen */
                        return super.execute(mapping, form, request, response);
                    }
                    else
                    {
                        // Reached for any name outside PARAMETERS, e.g. "select11". No handler
                        // runs, and the user sees the wrong-parameter page.
                        log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
                        return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // The full exception text from getExceptionString is logged at error level. The user
            // sees only the generic internal-error forward.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }
    
    /**
     * download.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward download(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Only the exact, case-sensitive value "true" of the request parameter now triggers the
        // immediate download. An absent parameter, "TRUE" or "1" all show the start page instead.
        if ("true".equals(request.getParameter("now")))
        {
            // The download is handled entirely by toFileDownloadNow from the superclass. Nothing
            // on the form or in the session is reset first.
            return toFileDownloadNow(mapping, form, request, response);
        }
        else
        {
            // Methode aufrufen
            return start(mapping, form, request, response);
        }
    }
    
    /**
     * start.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward start(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Renders the PRTR home form from a clean state: temporary session values, option lists
        // and every selection field are reset, the mail form is closed and the input page is
        // shown. Every handler comes back here after a successful action or after failed default
        // checks, so a change here affects nearly every result page of this action.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        // Failures while rebuilding the page, including exceptions rethrown by setInitFormFields,
        // end on the internal-error page rather than on a partly built form.
        try
        {
            /* Konstante für aktuelle Methode */
            final String METHOD = "start";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                // The role check is repeated here because handlers call start directly and the
                // superclass can dispatch to it by name. The check in execute is therefore not the
                // only way into this method.
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Temporäre Session-Werte löschen */
            clearTempSessionValues(request);
            /* Seite setzen */
            pageDo(mapping, request, true, false);
            // Create default Objects
            FormValue formValue = null;
            
            /* ListboxBean */
            ListboxBean listboxBean = getListboxBean(request);
            /* Optionslisten neu aufbauen (leeren) */
            listboxBean.reset();
            /* Initialwerte für verschiedene Formularfelder setzen */
            setInitFormFields(form, request);
            
            // eMail Formular schließen
            HttpSession session = getValidSession(request);
            // Removes the mail-form flag if an earlier select02 call left it set, so passing
            // through start closes the mail form. The attribute is touched only when it exists.
            if (session.getAttribute(EMAIL_FORM_OPEN) != null)
            {
                session.removeAttribute(EMAIL_FORM_OPEN);
            }
            
            /* Verlinkung */
            formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
            // The page gets the "form" FormValue carrying the page right that seitenRecht computes
            // for ROLEOBJECTNAME. Handlers build the same value when they keep the user on the
            // form after an error.
            return toInputPage(mapping, form, request, true, false, true, formValue);
        }
        catch (Exception ex)
        {
            // The message is logged at error level, while handled business failures in the
            // handlers are logged at info level.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    public ActionForward select01(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Forwards to one of six pages chosen by the s_suchtyp_01 code. It writes nothing, and
        // execute requires no project data for it, which fits its place in the read-only parameter
        // list. The form value is read again through changeStringNull for each comparison.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        // All work runs inside this try, so even a failed cast of the form to DynaValidatorForm
        // leads to the internal-error page.
        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select01";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Besides the shared role object, the handler needs the right on its own object
            // "home_prtr_select01". Both checks must pass, and either failure shows the no-access
            // page before any form value is read.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select01", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            // Create default Objects
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            
            /* Abgebrochen-Parameter */
            if (isCancelled(request))
            {
                // A cancelled submit clears the cancel marker and leaves through the "cancel"
                // forward. No form check and no action runs.
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            // Default form errors from checkDefaultErrors are saved for display, and the request
            // goes back to start. start resets every selection the user made, so the user sees the
            // errors on a fresh form.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    // The JavaScript button value was already read into jsAction above, so
                    // clearing it from the form does not change this request's flow. It is cleared
                    // only when message resources exist.
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    // checkErrorSelect checks uploads only for select05 and select09. For this
                    // method the list it returns is always empty, and the else branch always runs.
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        /* Überprüfung, ob ein Zugriff auf diesen Eintrag erlaubt ist */
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01"))))
                        {
                            // The chosen code is checked as its own listbox entry, e.g. code 03 as
                            // "f_prtrsuchtyp01_03", with the last argument false. A user can
                            // therefore be refused one entry even though the method right was
                            // granted.
                            if (!checkListboxRoleValues(request, "f_prtrsuchtyp01_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01")), false))
                            {
                                // The refused code is logged as submitted, and the request ends on
                                // the no-access page instead of returning to the form.
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            // Codes map to fixed forwards: 00 to success_pbetrieb, and 01 to 05 to
                            // the five success_auswertung forwards. The comparisons use equals on
                            // the literal, so a null form value simply matches nothing.
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01"))))
                            {
                                /* Weiterleitung */
                                return toPage(mapping, form, request, true, true, "success_pbetrieb");
                            }
                            else if ("01".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01"))))
                            {
                                /* Weiterleitung */
                                return toPage(mapping, form, request, true, true, "success_auswertunghaupttaetigkeit");
                            }
                            else if ("02".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01"))))
                            {
                                /* Weiterleitung */
                                return toPage(mapping, form, request, true, true, "success_auswertungschadstoff");
                            }
                            else if ("03".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01"))))
                            {
                                /* Weiterleitung */
                                return toPage(mapping, form, request, true, true, "success_auswertungabfall");
                            }
                            else if ("04".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01"))))
                            {
                                /* Weiterleitung */
                                return toPage(mapping, form, request, true, true, "success_auswertungschadstoffspektrum");
                            }
                            else if ("05".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_01"))))
                            {
                                /* Weiterleitung */
                                return toPage(mapping, form, request, true, true, "success_auswertungbearbeitungszustand");
                            }
                        }
                        
                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // An empty code, or one outside 00 to 05, keeps the user on the form with
                        // the current page right. The selection is not reset here.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            // Reached when no button, or a button other than start, was pressed. start then resets
            // the form.
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            // Any failure, including a form that is not a DynaValidatorForm, ends on the
            // internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * select02.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select02(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Handles actions on the single PRTR entry whose level-0 ID is in the project data:
        // forwards, text and PDF downloads, writes on the entry, and the mail form. The start
        // button branches on s_suchtyp_02, and the send button mails the text typed into the mail
        // form. When dispatched through execute, the PRTR project data and its level 0 have
        // already been validated.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        // Most helper objects are created before the cancel check, so they exist on every path,
        // even those that return early.
        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Session-Objekt */
            HttpSession session = getValidSession(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select02";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select02". Both this and the shared check must
            // succeed before anything runs.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select02", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* ProjectDataObject */
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            /* XMLConfigBean */
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            /* Resources-Objekt */
            MessageResources messagesAlternate = getResources(request, "alternate");
            /* PRTRReport-Objekt */
            PRTRReport prtrReport = new PRTRReport();
            /* FOPTransformerBean-Objekt */
            FOPTransformerBean fopTransformerBean = new FOPTransformerBean();
            /*  PBetriebBean-Objekt */
            PBetriebBean pBetriebBean = new PBetriebBean();
            /* ZTexteBean-Objekt */
            ZTexteBean zTexteBean = new ZTexteBean();
            /* ByteArrayOutputStream-Objekt */
            ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
            /* FileOpBean-Objekt */
            FileOpBean fileOpBean = new FileOpBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            /* ByteArrayOutputStream-Objekt */
            ByteArrayOutputStream out = null;
            /* Dokument-Objekt */
            Document doc = null;
            /* MailBean-Objekt */
            MailBean mailBean = new MailBean();
            /* String-Objekt */
            String text = "";
            /* String-Objekt */
            String filename = null;
            /* String-Objekt */
            String contentType = null;
            /*  PBetriebObject-Objekt */
            PBetriebObject pBetriebObject = null;
            /* Empfängerstring-Array */
            String[] empfaenger = null;
            /* Empfängerstring-Array */
            String[] empfaengerCC = null;

            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                // Cancelling leaves any open mail form flag in the session untouched, because
                // start is not called on this path.
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            // Default Fehlermeldungen
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            // Default errors return to start, which also removes the mail-form flag.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                // Check JavaScript-Button
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    // Only the form copy of the JavaScript button is cleared; the local jsAction
                    // is not used after this point.
                    deleteJSButton(form);
                }
                // Prüfung Standard-Button
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null))
                {
                    // Two buttons are recognised by comparing the submitted label with the
                    // localized texts of button.start and button.send. Any other label falls
                    // through to start at the end.
                    if (action.equals(messages.getMessage("button.start")))
                    {
                        /* Überprüfung der Fehler */
                        errors = checkErrorSelect(request, form, METHOD);
                        // errors is always empty for select02, since checkErrorSelect checks only
                        // select05 and select09. The error branch stays for a uniform structure.
                        if (!errors.isEmpty())
                        {
                            saveErrors(request, errors);
                            formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                            return toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                        else
                        {
                            /* Überprüfung, ob ein Zugriff auf diesen Eintrag erlaubt ist */
                            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                            {
                                // The listbox right for the chosen code is checked with the last
                                // argument true, unlike select01 which passes false. For example,
                                // code 07 is checked as "f_prtrsuchtyp02_07".
                                if (!checkListboxRoleValues(request, "f_prtrsuchtyp02_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02")), true))
                                {
                                    log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02")) + ") erlaubt");
                                    return toPage(mapping, form, request, true, true, "global_error_noaccess");
                                }
                                // Code 00 only forwards to the PRTR overview. Nothing on the entry
                                // is read or written.
                                if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    /* Weiterleitung */
                                    return toPage(mapping, form, request, true, true, "success_uebersichtprtr");
                                }
                                else if ("01".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    /* Auswahlwerte setzen */
                                    if (projectDataObject != null)
                                    {
                                        // The selection list holds exactly one ID, the level-0
                                        // entry, stored for the project year before the forward to
                                        // the check page. Without project data the forward still
                                        // happens, but no selection is stored.
                                        setListAuswahlValues("PRTR", projectDataObject.getJahr(), new Long[] { BasicFunktionBean.convertLong(projectDataObject.getLevel0ID()) }, request);
                                    }
                                    /* Weiterleitung */
                                    return toPage(mapping, form, request, true, true, "success_pruefprtr");
                                }
                                else if ("02".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    // Code 02 downloads the stored check text that ZTexteBean
                                    // loads for p_betrieb under the entry ID. Any failure while
                                    // loading, naming or packing shows the list page with a load
                                    // error.
                                    try
                                    {
                                        /* Lade Text */
                                        text = zTexteBean.loadEintrag("p_betrieb", BasicFunktionBean.convertLong(projectDataObject.getLevel0ID()));
                                        // An empty text skips the download and falls through to
                                        // the homeprtr.status.noprueftext error below, followed by
                                        // start.
                                        if (BasicFunktionBean.isNotEmpty(text))
                                        {
                                            /* Lade Eintrag */
                                            pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                            /* Dateiname */
                                            filename = BasicFunktionBean.getExportFileName("prtr", "pruef", pBetriebObject.getAstnr(), "txt");
                                            
                                            // When zip downloads are on, the bytes are packed
                                            // under the plain file name and only then is ".zip"
                                            // appended. The archive entry keeps the name from
                                            // getExportFileName, and the download gets that name
                                            // plus ".zip". Otherwise the raw bytes go out as
                                            // text/plain.
                                            if (Constants.CONFIG_DOWNLOADZIPFILE)
                                            {
                                                writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
                                                filename = filename + ".zip";
                                                contentType = "application/zip";
                                            }
                                            else
                                            {
                                                // String.getBytes() without a charset uses the
                                                // platform default encoding, so the encoding of the
                                                // downloaded text follows the server setting.
                                                writerBytes.write(text.getBytes());
                                                contentType = "text/plain";
                                            }
                                            /* Datei-Download */
                                            return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        // Load failures log the exception and show the list page.
                                        // CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD decides
                                        // whether the exception itself goes into the status
                                        // message.
                                        log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
                                        {
                                            setStatusError(request, "status.load.error");
                                        }
                                        else
                                        {
                                            setStatusError(request, "status.load.error", ex);
                                        }
                                        /* listenseite */
                                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    // Reached only when the loaded text was empty. The user gets
                                    // an error status and a fresh form from start.
                                    setStatusError(request, "homeprtr.status.noprueftext");
                                    /* Methode aufrufen */
                                    return start(mapping, form, request, response);
                                }
                                else if ("04".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    // Code 04 builds the PRTR report XML and renders it to PDF
                                    // with the stylesheet. The download is returned only when both
                                    // the XML document and the PDF stream are non-null.
                                    try
                                    {
                                        /* Report erzeugen */
                                        if (Constants.CONFIG_PRTRREPORTCHECKSCHWELLW)
                                        {
                                            // CONFIG_PRTRREPORTCHECKSCHWELLW only changes the
                                            // sixth argument of generateXML. The seventh stays
                                            // false here, while code 07 passes true for both. The
                                            // version string comes from the "alternate" message
                                            // bundle key app.current.version.simple.
                                            doc = prtrReport.generateXML(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, projectDataObject.getJahr(), projectDataObject.getLand(), messagesAlternate.getMessage("app.current.version.simple"), true, false);
                                        }
                                        else
                                        {
                                            doc = prtrReport.generateXML(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, projectDataObject.getJahr(), projectDataObject.getLand(), messagesAlternate.getMessage("app.current.version.simple"), false, false);
                                        }
                                        
                                        // The stylesheet path is joined as the real path of
                                        // /WEB-INF/report, then "/", then XSLFILE. The PDF is
                                        // transformed with UTF-8 and two false flags, while code
                                        // 07 sets the last flag to true.
                                        if (doc != null)
                                        {
                                            /* Report in PDF umwandeln */
                                            out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + XSLFILE, doc, "UTF-8", false, false);
                                            
                                            // The entry is loaded only to name the file after its
                                            // Astnr. The name part is null for this report,
                                            // whereas code 07 uses "uba" and the text downloads
                                            // use "pruef" and "abgabe".
                                            if (out != null)
                                            {
                                                /* Lade Eintrag */
                                                pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                                /* Dateiname */
                                                filename = BasicFunktionBean.getExportFileName("prtr", null, pBetriebObject.getAstnr(), "pdf");
                                                
                                                // The zip rule matches the text download: pack under
                                                // the plain name, then append ".zip". Without
                                                // zipping, the PDF goes out as application/pdf.
                                                if (Constants.CONFIG_DOWNLOADZIPFILE)
                                                {
                                                    writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
                                                    filename = filename + ".zip";
                                                    contentType = "application/zip";
                                                }
                                                else
                                                {
                                                    writerBytes.write(out.toByteArray());
                                                    contentType = "application/pdf";
                                                }
                                                /* Datei-Download */
                                                return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
                                            }
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        // Failures in report generation, transformation or loading
                                        // share one handler: the list page with status.load.error.
                                        log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
                                        {
                                            setStatusError(request, "status.load.error");
                                        }
                                        else
                                        {
                                            setStatusError(request, "status.load.error", ex);
                                        }
                                        /* listenseite */
                                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    setStatusCorrect(request, "status.load.correct");
                                    /* Methode aufrufen */
                                    return start(mapping, form, request, response);
                                }
                                else if ("05".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    try
                                    {
                                        // Code 05 calls setGeheimk for the entry ID converted to a
                                        // primitive long. On failure the list page shows a save
                                        // error. On success start follows with the text of
                                        // status.setgeheimk_prtr.correct.
                                        pBetriebBean.setGeheimk(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID()), userObject);
                                    }
                                    catch (Exception ex)
                                    {
                                        // The log line uses the level-0 ID from the project data,
                                        // the same ID that setGeheimk received.
                                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + projectDataObject.getLevel0ID() + ") ist ein Fehler aufgetreten (" + ex + ")");
                                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                        {
                                            setStatusError(request, "status.save.error");
                                        }
                                        else
                                        {
                                            setStatusError(request, "status.save.error", ex);
                                        }
                                        /* listenseite */
                                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    // The status text is resolved from the bundle here, while most
                                    // other branches pass a key to setStatusCorrect.
                                    setStatusCorrect(request, messages.getMessage("status.setgeheimk_prtr.correct"));
                                    /* Methode aufrufen */
                                    return start(mapping, form, request, response);
                                }
                                else if ("06".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    try
                                    {
                                        // Code 06 stores the value "5" through saveSchwellw for
                                        // the entry and then reports
                                        // homeprtr.status.schwellwertunter. A failure keeps the
                                        // user on the form page, not the list page, with a save
                                        // error.
                                        pBetriebBean.saveSchwellw(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "5", userObject);
                                    }
                                    catch (Exception ex)
                                    {
                                        // This log line reads the hidden form field intkey, not
                                        // the project ID passed to saveSchwellw.
                                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                        {
                                            setStatusError(request, "status.save.error");
                                        }
                                        else
                                        {
                                            setStatusError(request, "status.save.error", ex);
                                        }
                                        // Bearbeitungsseite
                                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    setStatusCorrect(request, "homeprtr.status.schwellwertunter");
                                    /* Methode aufrufen */
                                    return start(mapping, form, request, response);
                                }
                                else if ("07".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    // Code 07 differs from code 04 in the report and PDF flags,
                                    // which are all true here, and in the "uba" file-name part.
                                    // The same zip and content-type rules apply, and the download
                                    // happens only when both document and PDF exist.
                                    try
                                    {
                                        /* Report erzeugen */
                                        doc = prtrReport.generateXML(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, projectDataObject.getJahr(), projectDataObject.getLand(), messagesAlternate.getMessage("app.current.version.simple"), true, true);
                                        
                                        if (doc != null)
                                        {
                                            /* Report in PDF umwandeln */
                                            out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + XSLFILE, doc, "UTF-8", false, true);
                                            
                                            if (out != null)
                                            {
                                                /* Lade Eintrag */
                                                pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                                /* Dateiname */
                                                filename = BasicFunktionBean.getExportFileName("prtr", "uba", pBetriebObject.getAstnr(), "pdf");
                                                
                                                if (Constants.CONFIG_DOWNLOADZIPFILE)
                                                {
                                                    writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
                                                    filename = filename + ".zip";
                                                    contentType = "application/zip";
                                                }
                                                else
                                                {
                                                    writerBytes.write(out.toByteArray());
                                                    contentType = "application/pdf";
                                                }
                                                /* Datei-Download */
                                                return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
                                            }
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        // Failures report as load errors on the list page, the
                                        // same as for code 04.
                                        log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
                                        {
                                            setStatusError(request, "status.load.error");
                                        }
                                        else
                                        {
                                            setStatusError(request, "status.load.error", ex);
                                        }
                                        /* listenseite */
                                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    setStatusCorrect(request, "status.load.correct");
                                    /* Methode aufrufen */
                                    return start(mapping, form, request, response);
                                }
                                else if ("08".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    // Code 08 fills the message template
                                    // homeprtr.email.abgabe.body through generateAbgabe for the
                                    // entry. The result is offered as a text download named with
                                    // "abgabe"; nothing is mailed here.
                                    try
                                    {
                                        /* Text abrufen */
                                        text = messages.getMessage("homeprtr.email.abgabe.body");
                                        /* Abgabe-Text erstellen */
                                        text = pBetriebBean.generateAbgabe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), text, userObject);
                                        
                                        // If generateAbgabe returns an empty text, no download is
                                        // produced, and control reaches the form page at the end
                                        // of this block.
                                        if (BasicFunktionBean.isNotEmpty(text))
                                        {
                                            /* Lade Eintrag */
                                            pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                            /* Dateiname */
                                            filename = BasicFunktionBean.getExportFileName("prtr", "abgabe", pBetriebObject.getAstnr(), "txt");
                                            
                                            // Same packing rule as the other text download: entry
                                            // name first, ".zip" appended after packing, otherwise
                                            // text/plain in the platform charset.
                                            if (Constants.CONFIG_DOWNLOADZIPFILE)
                                            {
                                                writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
                                                filename = filename + ".zip";
                                                contentType = "application/zip";
                                            }
                                            else
                                            {
                                                writerBytes.write(text.getBytes());
                                                contentType = "text/plain";
                                            }
                                            /* Datei-Download */
                                            return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        // Failures in this branch report as save errors and keep
                                        // the form page. The ID is logged as a Long.
                                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()) + ") ist ein Fehler aufgetreten (" + ex + ")");
                                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                        {
                                            setStatusError(request, "status.save.error");
                                        }
                                        else
                                        {
                                            setStatusError(request, "status.save.error", ex);
                                        }
                                        // Bearbeitungsseite
                                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                }
                                else if ("09".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_02"))))
                                {
                                    // Lade Eintrag
                                    pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                    /* Email-Empfänger setzen */
                                    dForm.set("i_email_recipients", BasicFunktionBean.getCommaSeparatedString(getEmpfaenger(pBetriebObject)));
                                    // Email-Empfänger (CC)
                                    dForm.set("i_email_cc", BasicFunktionBean.getCommaSeparatedString(getEmpfaengerCC(userObject, pBetriebObject)));
                                    // Für eMail-Formular
                                    session.setAttribute(EMAIL_FORM_OPEN, "true");
                                }
                            }
                            
                            /* Verlinkung */
                            formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                            // Empty or unmatched codes, an empty abgabe text and code 09 end here.
                            // For code 09 the mail fields were prefilled with the comma-separated
                            // recipient and CC lists, and EMAIL_FORM_OPEN was set. Returning the
                            // form page directly, not via start, keeps that flag, because start
                            // removes it.
                            return toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                    }
                    else if (action.equals(messages.getMessage("button.send")))
                    {
                        /* Email-Header */
                        String eMailHeader = (String) dForm.get("i_email_header");
                        /* Email-Body */
                        String eMailBody = (String) dForm.get("i_email_body");
                        /* Lade Eintrag */
                        pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                        // The send path loads the entry first, then checks in order: header, body,
                        // the entry's email. The first empty value shows the form again with its
                        // own error key, so the mail form flag stays set.
                        if (BasicFunktionBean.isEmpty(eMailHeader))
                        {
                            // An empty subject stops the send before the body is looked at.
                            setStatusError(request, "homeprtr.error.required.email_header");
                            /* Verlinkung */
                            formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                            return toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                        else if (BasicFunktionBean.isEmpty(eMailBody))
                        {
                            // An empty body is reported only when the header passed.
                            setStatusError(request, "homeprtr.error.required.email_body");
                            /* Verlinkung */
                            formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                            return toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                        else if (BasicFunktionBean.isEmpty(pBetriebObject.getEmail()))
                        {
                            // Without an email on the entry nothing can be sent. The error is
                            // shown even when the recipient list prefilled in the form is not
                            // empty, since the form field is not read here.
                            setStatusError(request, "homeprtr.error.noemail");
                            /* Ausgabe Seite */
                            formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                            return toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                        else
                        {
                            try
                            {
                                // Mail goes out only when sender and SMTP host are configured, the
                                // installation is online or may send while offline, and the entry
                                // has an email. The middle term reduces to !offline ||
                                // CONFIG_OFFLINE_SENDEMAILS. Example: offline true with
                                // CONFIG_OFFLINE_SENDEMAILS false gives false, so nothing is sent
                                // and no status is set before start runs.
                                if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) && ((!xmlConfigBean.getOfflineVersion()) || ((xmlConfigBean.getOfflineVersion()) && (Constants.CONFIG_OFFLINE_SENDEMAILS))) && BasicFunktionBean.isNotEmpty(pBetriebObject.getEmail()))
                                {
                                    /* Email-Empfänger */
                                    empfaenger = getEmpfaenger(pBetriebObject);
                                    /* Empfängerstring-Array */
                                    empfaengerCC = getEmpfaengerCC(userObject, pBetriebObject);
                                    // Versende eMail
                                    mailBean.sendMail(empfaenger, empfaengerCC, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
                                    
                                    /* eMail Formular schließen */
                                    session.removeAttribute(EMAIL_FORM_OPEN);
                                    
                                    /* Statusmeldung */
                                    setStatusCorrect(request, "homeprtr.status.email_sent");
                                }
                            }
                            catch (Exception ex)
                            {
                                // A send failure sets status.send.error, with or without the
                                // exception depending on
                                // CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND. start is reached
                                // next and removes the mail-form flag anyway.
                                log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
                                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
                                {
                                    setStatusError(request, "status.send.error");
                                }
                                else
                                {
                                    setStatusError(request, "status.send.error", ex);
                                }
                            }
                        }
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            // Failures outside the inner handlers, such as a null project data object in the send
            // path, end on the internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }
    
    /**
     * Builds the To list from the entry's email and, when it is not empty, its Semail. The HashSet
     * drops a duplicate, so two equal values give a one-element array. getEmail is added without a
     * check; the send paths test it for emptiness before calling this.
     */
    private String[] getEmpfaenger(final PBetriebObject pBetriebObject)
    {
        /* Set mit Empfängerstrings */
        final Set<String> empfaenger = new HashSet<>(2);
        /* Email hinzufügen */
        empfaenger.add(pBetriebObject.getEmail());
        /* Semail abrufen */
        String semail = pBetriebObject.getSemail();
        // StringUtils.isNotEmpty treats null and "" alike, so either one leaves the set with a
        // single entry. The array order follows the HashSet iteration and is not the insertion
        // order.
        if (StringUtils.isNotEmpty(semail))
            empfaenger.add(semail);
        /* Ergebnis als String-Array */
        return empfaenger.toArray(new String[empfaenger.size()]);
    }
    /**
     * Looks up the CC addresses: behemail from r1002 for the entry's Behnr, and lbehemail from
     * r1001 for its Land. Each where clause is extended by SQLBerechtigungBean with the entry's
     * year, its land and the user. The key values are put inside single quotes after maskInstrSQL.
     */
    private String[] getEmpfaengerCC(final UserObject userObject, final PBetriebObject pBetriebObject) throws ParameterException, Exception
    {
        /* Empfängerstring-Array */
        String[] empfaengerCC = null;
        /* SQL-Where-String */
        String where = "r1002.schl = '" +  SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebObject.getBehnr())) + "'";
        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(pBetriebObject.getJahr()), BasicFunktionBean.changeStringNull(pBetriebObject.getLand()), userObject);
        /* Behörden-Email-Adresse abrufen */
        final String empfaengerCC1 = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING));
        /* SQL-Where-String */
        where = "r1001.schl = '" +  SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebObject.getLand())) + "'";
        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001", BasicFunktionBean.changeStringNull(pBetriebObject.getJahr()), BasicFunktionBean.changeStringNull(pBetriebObject.getLand()), userObject);
        /* Landesbehörde-Email-Adresse abrufen */
        final String empfaengerCC2 = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("lbehemail", "r1001", where, Hibernate.STRING));
        
        // Result by case: both values found gives {r1002 value, r1001 value}, one found gives a
        // one-element array, none gives null. Equal values are not merged, unlike the To list.
        // Callers pass a null result on to sendMail and getCommaSeparatedString as it is.
        if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2))
        {
            empfaengerCC = new String[] { empfaengerCC1, empfaengerCC2 };
        }
        else if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isEmpty(empfaengerCC2))
        {
            empfaengerCC = new String[] { empfaengerCC1 };
        }
        else if (BasicFunktionBean.isEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) 
        {
            empfaengerCC = new String[] { empfaengerCC2 };
        }
        /* Rückgabe */
        return empfaengerCC;
    }
    /**
     * select03.
     *
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select03(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Writing actions on the processing state of the current PRTR entry. The user either sets
        // a workflow code directly or picks one of four submission and return actions, some of
        // which mail the entry and its authorities. After each successful write the project
        // session data is reloaded, so start shows the new state.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);

            /* Konstante für aktuelle Methode */
            final String METHOD = "select03";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select03". This method is in the writing parameter
            // list, so the shared check already required write rights.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select03", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* RechteBean */
            RechteBean rechteBean = getRechteBean(request);
            /* ProjectDataObject */
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            /*  XMLConfigBean */
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            /*  PBetriebBean-Objekt */
            PBetriebBean pBetriebBean = new PBetriebBean();
            /*  ZPruefBean-Objekt */
            ZPruefBean zpruefBean = new ZPruefBean();
            /*  mailBean-Objekt */
            MailBean mailBean = new MailBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);

            /*  PruefObject-Objekt */
            PruefObject oPruef = null;
            /* Email-Header */
            String eMailHeader = null;
            /* Email-Body */
            String eMailBody = null;
            /* Langes Primärschlüssel-Array */
            Long[] wahlLong = null;
            /*  PBetriebObject-Objekt */
            PBetriebObject pBetriebObject = null;
            /* SQL-String */
            String where = "";
            /*  int-Objekt */
            int jahrZahl = 0;
            /*  int-Objekt */
            int jahrAktuellZahl = 0;
            /* String-Objekt */
            String jahrBerechnung = null;
            /* Empfängerstring-Array */
            String[] empfaenger = null;
            /* Empfängerstring-Array */
            String[] empfaengerCC = null;
            
            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                // Cancel returns before any state change. Nothing is saved and no mail is sent.
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }

            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            // Default form errors return to start without saving.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    // No upload is checked for select03, so this list is always empty after
                    // checkErrorSelect.
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        /* Überprüfung, ob ein Zugriff auf diesen Eintrag erlaubt ist */
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_workflowtyp_03"))))
                        {
                            // A workflow code takes precedence over the s_abrueckgabe_03 choice
                            // when both are set. It is checked as "r0002_" plus the code, e.g.
                            // "r0002_02", with the last argument true.
                            if (!checkListboxRoleValues(request, "r0002_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_workflowtyp_03")), true))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_workflowtyp_03")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            // saveBearbEintrag writes the chosen code as the entry's processing
                            // state. A failure shows the form with a save error and skips
                            // reloading the project data.
                            try
                            {
                                /* Speichere Bearbeitungsstand */
                                pBetriebBean.saveBearbEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), BasicFunktionBean.changeStringNull((String) dForm.get("s_workflowtyp_03")), userObject, rechteBean, true, false);
                            }
                            catch (Exception ex)
                            {
                                // The log names the form field intkey, while the entry written is
                                // the level-0 ID from the project data.
                                log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                {
                                    setStatusError(request, "status.save.error");
                                }
                                else
                                {
                                    setStatusError(request, "status.save.error", ex);
                                }
                                // Bearbeitungsseite
                                formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                /* Verlinkung */
                                return toInputPage(mapping, form, request, true, false, true, formValue);
                            }
                            /* Projektdaten-Session-Wert aktualisieren */
                            reloadProjectValues(request);
                            
                            // The reload runs before the status is set, so start builds the option
                            // lists and the h_workflowtyp_03 display from the new state.
                            setStatusCorrect(request, "status.save.correct");
                            
                            /* Methode aufrufen */
                            return start(mapping, form, request, response);
                        }
                        else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_abrueckgabe_03"))))
                        {
                            // The return choice is checked as "f_prtrabrueckgabe03_" plus the
                            // code. Codes 01 to 04 each end in start after success; any other code
                            // falls to the form page below.
                            if (!checkListboxRoleValues(request, "f_prtrabrueckgabe03_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_abrueckgabe_03")), true))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_abrueckgabe_03")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            /* Überprüfung des Parameters */
                            if ("01".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_abrueckgabe_03"))))
                            {
                                // Code 01 submits the entry. It is checked first, and only a check
                                // without errors lets saveAbgabe run with code "03", the project
                                // year, the mail configuration and the abgabe header and body
                                // templates.
                                try
                                {
                                    /* Prüfung */
                                    if (projectDataObject != null)
                                    {
                                        // Without project data, wahlLong stays null and is passed
                                        // as is to pruefe_prtrs.
                                        wahlLong = new Long[] { BasicFunktionBean.convertLong(projectDataObject.getLevel0ID()) };
                                    }
                                    /* Prüfe die ausgewählten Berichtsstellen */
                                    oPruef = zpruefBean.pruefe_prtrs(wahlLong, userObject, rechteBean);
                                    // Any check error blocks the submission. A global
                                    // homeprtr.error.abgabe message is saved and the form is
                                    // shown, so saveAbgabe does not run.
                                    if (oPruef.getErrors() > 0)
                                    {
                                        errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homeprtr.error.abgabe"));
                                        // The error goes through saveErrors under the global
                                        // status key, not through setStatusError like the other
                                        // failures.
                                        saveErrors(request, errors);
                                        /* Verlinkung */
                                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    /* Text abrufen */
                                    eMailHeader = messages.getMessage("homeprtr.email.abgabe.header");
                                    eMailBody = messages.getMessage("homeprtr.email.abgabe.body");
                                    /* Abgabe speichern */
                                    eMailBody = pBetriebBean.saveAbgabe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), BasicFunktionBean.convertIntegerObject(projectDataObject.getJahr()), "03", xmlConfigBean, eMailHeader, eMailBody, userObject, rechteBean, true, false);
                                }
                               catch (MailException mex)
                               {
                                   // Listed before the general catch, so a MailException from
                                   // saveAbgabe reports a send error. Any other exception falls to
                                   // the save-error handler below.
                                   log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + mex + ")");
                                   if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
                                   {
                                       setStatusError(request, "status.send.error");
                                   }
                                   else
                                   {
                                       setStatusError(request, "status.send.error", mex);
                                   }
                                   /* Verlinkung */
                                   formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                   /* Verlinkung */
                                   return toInputPage(mapping, form, request, true, false, true, formValue);
                               }
                                catch (Exception ex)
                                {
                                    // Non-mail failures of the check or the save report as save
                                    // errors and keep the form page.
                                    log.info("Beim Speichern des Eintrag-Objektes mit der id (" + BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()) + ") ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // Bearbeitungsseite
                                    formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                /* Projektdaten-Session-Wert aktualisieren */
                                reloadProjectValues(request);
                                /* Statusmeldung */
                                setStatusCorrect(request, "status.send.correct.abgabe");
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("02".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_abrueckgabe_03"))))
                            {
                                // Code 02 sets the processing state to "03" directly, without the
                                // check or the mail of code 01.
                                try
                                {
                                    /* Bearbeitungsstand setzen */
                                    pBetriebBean.saveBearbEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "03", userObject, rechteBean, true, false);
                                }
                                catch (Exception ex)
                                {
                                    // The same save-error handling as for a direct workflow
                                    // change, including the intkey log field.
                                    log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // Bearbeitungsseite
                                    formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                /* Projektdaten-Session-Wert aktualisieren */
                                reloadProjectValues(request);

                                // Success reloads the project data first, so the new state appears
                                // in the rebuilt form.
                                setStatusCorrect(request, "status.save.correct");
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("03".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_abrueckgabe_03"))))
                            {
                                // Code 03 mails a reminder built from the
                                // homeprtr.email.erinnerungabgabe templates. The processing state
                                // is not changed, yet the project data is still reloaded
                                // afterwards.
                                try
                                {
                                    /* Text abrufen */
                                    eMailHeader = messages.getMessage("homeprtr.email.erinnerungabgabe.header");
                                    eMailBody = messages.getMessage("homeprtr.email.erinnerungabgabe.body");
                                    /* Lade Eintrag */
                                    pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                    // Header placeholders are replaced only when the template
                                    // exists. The header supports four entry fields: jahr, name1,
                                    // name2 and kennnr.
                                    if (BasicFunktionBean.isNotEmpty(eMailHeader))
                                    {
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getJahr())));
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName1())));
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName2())));
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getKennnr())));
                                    }
                                    // The body supports eight entry fields, the computed due date,
                                    // a reply date fourteen days ahead and eight authority fields
                                    // from r1002.
                                    if (BasicFunktionBean.isNotEmpty(eMailBody))
                                    {
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName1())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName2())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.strasse>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getStrasse())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.nr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getNr())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.plzstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getPlzstr())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.ort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getOrt())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getKennnr())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getJahr())));
                                        // The due date text is computed only when the entry year
                                        // is a valid integer. Otherwise jahrBerechnung stays null
                                        // when its placeholder is replaced.
                                        if (BasicFunktionBean.isNotEmpty(pBetriebObject.getJahr()) && BasicFunktionBean.isInt(pBetriebObject.getJahr()))
                                        {
                                            jahrZahl = BasicFunktionBean.convertInt(BasicFunktionBean.changeStringNull(pBetriebObject.getJahr()));
                                            // The current year is taken by formatting today's date
                                            // as "yyyy" and converting it back to an int.
                                            jahrAktuellZahl = BasicFunktionBean.convertInt(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")));
                                            // For entry year Y the text is "15.06." when the
                                            // current calendar year is exactly Y+1, and "31.05."
                                            // in every other case, earlier or later. If the
                                            // current year is Y+2, for example, the 31.05. variant
                                            // is chosen.
                                            if (((jahrZahl + 1) == jahrAktuellZahl))
                                            {
                                                /* Setze neuen Datum-String */
                                                jahrBerechnung = "15.06.";
                                            }
                                            else
                                            {
                                                /* Setze neuen Datum-String */
                                                jahrBerechnung = "31.05.";
                                            }
                                            // The int Y+1 is appended in decimal, so the result is
                                            // the day and month prefix followed directly by the
                                            // year, e.g. "31.05." plus Y+1.
                                            jahrBerechnung += (jahrZahl + 1);
                                        }
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.jahrBerechnung>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(jahrBerechnung)));
                                        // The reply date is now plus 14 * 86400000 ms =
                                        // 1,209,600,000 ms, exactly fourteen 24-hour days. The
                                        // product fits in an int (limit 2,147,483,647), so it does
                                        // not overflow before being added to the long time.
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<datumBerechnung>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(new Date().getTime() + 14 * 86400000), "dd.MM.yyyy"))));
                                        /* SQL-Where-String */
                                        where = "r1002.schl = '" +  SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebObject.getBehnr())) + "'";
                                        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(pBetriebObject.getJahr()), BasicFunktionBean.changeStringNull(pBetriebObject.getLand()), userObject);
                                        // Each of the eight authority placeholders runs its own
                                        // findDBValue query on r1002, all with the same where
                                        // clause built from the entry's Behnr, year, land and the
                                        // user.
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING))));
                                    }
                                    // This is the exact negation of the send condition used
                                    // elsewhere. The inner offline term reduces to offline &&
                                    // !CONFIG_OFFLINE_SENDEMAILS. So a missing sender or host,
                                    // offline without permission to send, or an entry without
                                    // email adds homeprtr.error.noemail and shows the form;
                                    // nothing is sent.
                                    if ((!BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())) || (!BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())) || ((xmlConfigBean.getOfflineVersion()) && ((!xmlConfigBean.getOfflineVersion()) || (!Constants.CONFIG_OFFLINE_SENDEMAILS))) || (!BasicFunktionBean.isNotEmpty(pBetriebObject.getEmail())))
                                    {
                                        errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homeprtr.error.noemail"));
                                        saveErrors(request, errors);
                                        /* Verlinkung */
                                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    /* Email-Empfänger */
                                    empfaenger = getEmpfaenger(pBetriebObject);
                                    /* Empfängerstring-Array */
                                    empfaengerCC = getEmpfaengerCC(userObject, pBetriebObject);
                                    // Versende eMail für Erinnerung
                                    mailBean.sendMail(empfaenger, empfaengerCC, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
                                }
                                catch (Exception ex)
                                {
                                    // Failures while loading, looking up or sending all report as
                                    // send errors and skip the project reload.
                                    log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
                                    {
                                        setStatusError(request, "status.send.error");
                                    }
                                    else
                                    {
                                        // With CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND set,
                                        // the exception is passed into the status message.
                                        setStatusError(request, "status.send.error", ex);
                                    }
                                    /* Verlinkung */
                                    formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                /* Projektdaten-Session-Wert aktualisieren */
                                reloadProjectValues(request);
                                
                                // After a sent reminder the success status uses the send key,
                                // while the state-changing codes use the save key.
                                setStatusCorrect(request, "status.send.correct");
                                
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("04".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_abrueckgabe_03"))))
                            {
                                // Code 04 returns the entry for processing. State "01" is saved
                                // first; then the rueckgabeBearbeitung mail is built with the same
                                // placeholders as the reminder and sent when mail is possible.
                                try
                                {
                                    /* Bearbeitungsstand setzen */
                                    pBetriebBean.saveBearbEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "01", userObject, rechteBean, true, false);
                                    /* Text abrufen */
                                    eMailHeader = messages.getMessage("homeprtr.email.rueckgabeBearbeitung.header");
                                    // Both templates are read only after the state change has run.
                                    eMailBody = messages.getMessage("homeprtr.email.rueckgabeBearbeitung.body");
                                    /* Lade Eintrag */
                                    pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                    if (BasicFunktionBean.isNotEmpty(eMailHeader))
                                    {
                                        // Header placeholders match the reminder: jahr, name1,
                                        // name2 and kennnr of the entry.
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getJahr())));
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName1())));
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName2())));
                                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getKennnr())));
                                    }
                                    if (BasicFunktionBean.isNotEmpty(eMailBody))
                                    {
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName1())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getName2())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.strasse>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getStrasse())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.nr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getNr())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.plzstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getPlzstr())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.ort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getOrt())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getKennnr())));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(pBetriebObject.getJahr())));
                                        // The same due-date rule as the reminder: "15.06." plus
                                        // Y+1 only when the current year is Y+1, otherwise
                                        // "31.05." plus Y+1.
                                        if (BasicFunktionBean.isNotEmpty(pBetriebObject.getJahr()) && BasicFunktionBean.isInt(pBetriebObject.getJahr()))
                                        {
                                            jahrZahl = BasicFunktionBean.convertInt(BasicFunktionBean.changeStringNull(pBetriebObject.getJahr()));
                                            jahrAktuellZahl = BasicFunktionBean.convertInt(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")));
                                            if (((jahrZahl + 1) == jahrAktuellZahl))
                                            {
                                                /* Setze neuen Datum-String */
                                                jahrBerechnung = "15.06.";
                                            }
                                            else
                                            {
                                                /* Setze neuen Datum-String */
                                                jahrBerechnung = "31.05.";
                                            }
                                            jahrBerechnung += (jahrZahl + 1);
                                        }
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.jahrBerechnung>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(jahrBerechnung)));
                                        // The reply date is again fourteen days from now, computed
                                        // with int arithmetic that stays below the int limit.
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<datumBerechnung>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(new Date().getTime() + 14 * 86400000), "dd.MM.yyyy"))));
                                        /* SQL-Where-String */
                                        where = "r1002.schl = '" +  SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebObject.getBehnr())) + "'";
                                        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(pBetriebObject.getJahr()), BasicFunktionBean.changeStringNull(pBetriebObject.getLand()), userObject);
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING))));
                                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING))));
                                    }
                                    // Unlike code 03, an unusable mail configuration is not an
                                    // error here. The mail is skipped and the success status still
                                    // follows.
                                    if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) && ((!xmlConfigBean.getOfflineVersion()) || ((xmlConfigBean.getOfflineVersion()) && (Constants.CONFIG_OFFLINE_SENDEMAILS))) && BasicFunktionBean.isNotEmpty(pBetriebObject.getEmail()))
                                    {
                                        /* Email-Empfänger */
                                        empfaenger = getEmpfaenger(pBetriebObject);
                                        /* Empfängerstring-Array */
                                        empfaengerCC = getEmpfaengerCC(userObject, pBetriebObject);
                                        // Versende eMail für Rückgabe zur Bearbeitung
                                        mailBean.sendMail(empfaenger, empfaengerCC, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
                                        
                                    }
                                }
                                catch (Exception ex)
                                {
                                    // An IllegalMonitorStateException is only logged as a mail
                                    // error. Flow continues to the reload and the success status,
                                    // since the state change above has already run.
                                    if (!(ex instanceof java.lang.IllegalMonitorStateException))
                                    {
                                        // Every other exception shows the form with a save error,
                                        // even when it came from building or sending the mail.
                                        log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
                                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                        {
                                            setStatusError(request, "status.save.error");
                                        }
                                        else
                                        {
                                            setStatusError(request, "status.save.error", ex);
                                        }
                                        // Bearbeitungsseite
                                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                        /* Verlinkung */
                                        return toInputPage(mapping, form, request, true, false, true, formValue);
                                    }
                                    else
                                    {
                                        // This case is logged at error level but does not reach
                                        // the user, who sees status.save.correct.
                                        log.error("Beim Versand der Mail ist ein Fehler aufgetreten (" + ex + ")");
                                    }
                                }
                                /* Projektdaten-Session-Wert aktualisieren */
                                reloadProjectValues(request);

                                // Reached after a successful save, whether or not mail was sent.
                                setStatusCorrect(request, "status.save.correct");
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }
                        
                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Reached when neither a workflow code nor a return action was chosen, or
                        // when the return code is not 01 to 04.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * select04.
     *
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select04(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Takes over or copies processing records. Codes 00 and 02 call addSaveSArbEintraege
        // without an ID for the year one or two before the current calendar year. Codes 01 and 03
        // act on the current entry and validate the project data themselves, because execute does
        // not require project data for select04.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Session-Objekt */
            HttpSession session = getValidSession(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select04";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                // The shared role check fails before the method-specific object
                // "home_prtr_select04" is examined.
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select04", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* ProjectDataObject */
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* RechteBean */
            RechteBean rechteBean = getRechteBean(request);
            /** PBetriebBean-Objekt */
            PBetriebBean pBetriebBean = new PBetriebBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            /** Status-Variable */
            int iStatus = 0;
            
            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                // Cancel returns before any takeover or copy.
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            // Default errors return to start without writing anything.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        /* Überprüfung, ob ein Zugriff auf diesen Eintrag erlaubt ist */
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_04"))))
                        {
                            // The code is checked as "f_prtrsuchtyp04_" plus the code, with the
                            // last argument false.
                            if (!checkListboxRoleValues(request, "f_prtrsuchtyp04_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_04")), false))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_04")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            // Codes 00 and 02 do not need project data; codes 01 and 03 validate
                            // it before writing.
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_04"))))
                            {
                                try
                                {
                                    // The year string is the current calendar year minus one. With
                                    // a current year of N the call gets String.valueOf(N - 1). A
                                    // result of 0 means nothing was taken over.
                                    iStatus = pBetriebBean.addSaveSArbEintraege(null, String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")) - 1), userObject, rechteBean, false, true);
                                }
                                catch (Exception ex)
                                {
                                    // Failures show the form with a save error; iStatus is not
                                    // evaluated.
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // Bearbeitungsseite
                                    formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                // Only zero is treated specially. Any other result, negative
                                // values included, reports homeprtr.save.correct.
                                if (iStatus == 0)
                                {
                                    // The status text is resolved here from
                                    // homeprtr.save.nouebernahme, a different key from the
                                    // status.save.nouebernahme used by codes 01 and 03.
                                    setStatusCorrect(request, messages.getMessage("homeprtr.save.nouebernahme"));
                                }
                                else
                                {
                                    setStatusCorrect(request, messages.getMessage("homeprtr.save.correct"));
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("01".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_04"))))
                            {
                                /* Überprüfung, ob ein gültiger Projektschlüssel vorliegt */
                                if (!checkDefaultProjectValues(request, "PRTR"))
                                {
                                    // projectDataObject was read at the start of the method,
                                    // before this validation; the check itself is made against the
                                    // session.
                                    log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                                    setStatusError(request, messages.getMessage("homeprtr.status.nobetrieb"));
                                    /* Methode aufrufen */
                                    return start(mapping, form, request, response);
                                }
                                else
                                {
                                    // The same project validation that execute makes for select02
                                    // and related methods. A failure here shows
                                    // homeprtr.status.nobetrieb and returns to start instead of
                                    // leaving the page.
                                    deleteProjectIDLevelValues(request, "PRTR", 1);
                                    if (!checkDefaultProjectLevelValues(request, "PRTR", 0))
                                    {
                                        log.info("Keine Projektdaten vorhanden");
                                        setStatusError(request, messages.getMessage("homeprtr.status.nobetrieb"));
                                        /* Methode aufrufen */
                                        return start(mapping, form, request, response);
                                    }
                                }
                                try
                                {
                                    // An empty level-0 ID is mapped to -1, so it shares the
                                    // nobetrieb message below.
                                    if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID()))
                                    {
                                        // The project year is passed as both the source and the
                                        // target year of copyJahrEintrag, together with the entry
                                        // ID as a long.
                                        iStatus = pBetriebBean.copyJahrEintrag(projectDataObject.getJahr(), projectDataObject.getJahr(), BasicFunktionBean.convertLong(projectDataObject.getLevel0ID()), userObject, rechteBean, false, true, false, true);
                                    }
                                    else
                                    {
                                        iStatus = -1;
                                    }
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // Bearbeitungsseite
                                    formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                // Result mapping: 0 means no takeover, -1 no entry, -2 a wrong
                                // processing state, and any other value success.
                                if (iStatus == 0)
                                {
                                    setStatusCorrect(request, messages.getMessage("status.save.nouebernahme"));
                                }
                                else if (iStatus == -1)
                                {
                                    // -1 can come from copyJahrEintrag or from the empty-ID case
                                    // above; both show the same error.
                                    setStatusError(request, messages.getMessage("homeprtr.status.nobetrieb"));
                                }
                                else if (iStatus == -2)
                                {
                                    // -2 is reported as homeprtr.status.wrongbearb; the state
                                    // itself is not changed here.
                                    setStatusError(request, messages.getMessage("homeprtr.status.wrongbearb"));
                                }
                                else
                                {
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("02".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_04"))))
                            {
                                try
                                {
                                    // The same as code 00, but for the current year minus two,
                                    // e.g. N - 2 for a current year N.
                                    iStatus = pBetriebBean.addSaveSArbEintraege(null, String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")) - 2), userObject, rechteBean, false, true);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // Bearbeitungsseite
                                    formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                // The same zero-or-success mapping as code 00.
                                if (iStatus == 0)
                                {
                                    setStatusCorrect(request, messages.getMessage("homeprtr.save.nouebernahme"));
                                }
                                else
                                {
                                    setStatusCorrect(request, messages.getMessage("homeprtr.save.correct"));
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("03".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_suchtyp_04"))))
                            {
                                /* Überprüfung, ob ein gültiger Projektschlüssel vorliegt */
                                if (!checkDefaultProjectValues(request, "PRTR"))
                                {
                                    log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                                    setStatusError(request, messages.getMessage("homeprtr.status.nobetrieb"));
                                    /* Methode aufrufen */
                                    return start(mapping, form, request, response);
                                }
                                else
                                {
                                    // Level-1 IDs are cleared before level 0 is checked, as in
                                    // execute for the project-bound methods.
                                    deleteProjectIDLevelValues(request, "PRTR", 1);
                                    if (!checkDefaultProjectLevelValues(request, "PRTR", 0))
                                    {
                                        log.info("Keine Projektdaten vorhanden");
                                        setStatusError(request, messages.getMessage("homeprtr.status.nobetrieb"));
                                        /* Methode aufrufen */
                                        return start(mapping, form, request, response);
                                    }
                                }
                                try
                                {
                                    if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID()))
                                    {
                                        // saveSArbEintrag works on the current entry alone. Its
                                        // result is mapped with the same codes as code 01.
                                        iStatus = pBetriebBean.saveSArbEintrag(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID()), userObject, rechteBean, false, true);
                                    }
                                    else
                                    {
                                        iStatus = -1;
                                    }
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // Bearbeitungsseite
                                    formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                // 0 gives no takeover, -1 and -2 give errors, anything else is
                                // success.
                                if (iStatus == 0)
                                {
                                    setStatusCorrect(request, messages.getMessage("status.save.nouebernahme"));
                                }
                                else if (iStatus == -1)
                                {
                                    setStatusError(request, messages.getMessage("homeprtr.status.nobetrieb"));
                                }
                                else if (iStatus == -2)
                                {
                                    setStatusError(request, messages.getMessage("homeprtr.status.wrongbearb"));
                                }
                                else
                                {
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }
                        
                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Empty or unmatched codes keep the user on the form.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * select05.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select05(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Imports an uploaded XML file in one of four ways chosen by s_xmlaktion_05: two XML0
        // variants, an XML1 project import, and an XML4 import shared by codes 03 and 04. Each
        // import is validated against a schema below /XSD of the servlet context, and the returned
        // status object fills a counts template for the status line.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select05";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select05". The method is in the writing list, so the
            // shared check already required write rights.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select05", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* RechteBean */
            RechteBean rechteBean = getRechteBean(request);
            /* XMLConfigBean */
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            /* XML0Bean-Objekt */
            XML0Bean xml0Bean = new XML0Bean();
            /* XML1Bean-Objekt */
            XML1Bean xml1Bean = new XML1Bean();
            /* XML4Bean-Objekt */
            XML4Bean xml4Bean = new XML4Bean();
            /* XMLBean-Objekt */
            XMLBean xmlBean = new XMLBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            /* Dokument-Objekt */
            Document doc = null;
            /* XML-Status-Object */
            XMLStatusObject xmlStatusObject = null;
            /* String-Objekt */
            String xmlStatus = null;
            
            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                // Cancel returns before the uploaded file is read.
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            // Default errors return to start, which clears the file field.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    // For this method checkErrorSelect has read the upload and added
                    // homeprtr.error.novalidxmlfile when it is not XML. The form is then shown
                    // again without importing.
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        /* Überprüfung, ob ein Zugriff auf diesen Eintrag erlaubt ist */
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05"))))
                        {
                            // The code is checked as "f_prtrxmlaktion05_" plus the code, with the
                            // last argument false.
                            if (!checkListboxRoleValues(request, "f_prtrxmlaktion05_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05")), false))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05"))))
                            {
                                try
                                {
                                    // Without an uploaded file, doc stays null, no import runs,
                                    // xmlStatusObject stays null and only status.save.correct is
                                    // shown.
                                    if (dForm.get("f_datei_05") != null)
                                    {
                                        // The upload is read as a byte array through getFileData
                                        // and parsed into a JDOM document by XMLBean.
                                        doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05")).getFileData());
                                        if (doc != null)
                                        {
                                            // The schema path is the real path of /XSD followed by
                                            // "/XML0/bube_xml_0.xsd". The first two flags are
                                            // true, false here and swapped for code 01.
                                            xmlStatusObject = xml0Bean.importEintraege(true, false, doc, servlet.getServletContext().getRealPath("/XSD") + "/XML0/bube_xml_0.xsd", userObject);
                                        }
                                    }
                                }
                                catch (MarshalException mExc)
                                {
                                    // Castor marshal errors are reported as XML validation errors
                                    // and show the list page.
                                    log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", mExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    // Other import failures show status.save.error. Whether the
                                    // exception is shown depends on
                                    // CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION in
                                    // this branch and code 01, but on the SAVE flag for codes 02
                                    // to 04.
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                // The template status.save.xmlstatus.referenz.correct gets the
                                // correct and error reference counts. An empty template falls back
                                // to the plain save message.
                                if (xmlStatusObject != null)
                                {
                                    xmlStatus = messages.getMessage("status.save.xmlstatus.referenz.correct");
                                    if (BasicFunktionBean.isNotEmpty(xmlStatus))
                                    {
                                        // The counts go through changeLongToString. For example,
                                        // 12 correct and 3 failed references replace
                                        // <countReferenzCorrect> with "12" and
                                        // <countReferenzError> with "3".
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countReferenzCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countReferenzError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzError()));
                                        /* Statusmeldung */
                                        setStatusCorrect(request, xmlStatus);
                                    }
                                    else
                                    {
                                        setStatusCorrect(request, "status.save.correct");
                                    }
                                }
                                else
                                {
                                    /* Statusmeldung */
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("01".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05"))))
                            {
                                // Code 01 uses the same XML0 schema and status template as code
                                // 00.
                                try
                                {
                                    if (dForm.get("f_datei_05") != null)
                                    {
                                        doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05")).getFileData());
                                        if (doc != null)
                                        {
                                            // Only the first two flags differ from code 00: false,
                                            // true instead of true, false.
                                            xmlStatusObject = xml0Bean.importEintraege(false, true, doc, servlet.getServletContext().getRealPath("/XSD") + "/XML0/bube_xml_0.xsd", userObject);
                                        }
                                    }
                                }
                                catch (MarshalException mExc)
                                {
                                    log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", mExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                if (xmlStatusObject != null)
                                {
                                    xmlStatus = messages.getMessage("status.save.xmlstatus.referenz.correct");
                                    if (BasicFunktionBean.isNotEmpty(xmlStatus))
                                    {
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countReferenzCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countReferenzError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzError()));
                                        /* Statusmeldung */
                                        setStatusCorrect(request, xmlStatus);
                                    }
                                    else
                                    {
                                        setStatusCorrect(request, "status.save.correct");
                                    }
                                }
                                else
                                {
                                    /* Statusmeldung */
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("02".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05"))))
                            {
                                try
                                {
                                    // Code 02 imports an XML1 project file against
                                    // "/XML1/bube_xml_1.xsd" with "PRTR" as the module. No entry
                                    // ID is passed, so the argument after the flags is null.
                                    if (dForm.get("f_datei_05") != null)
                                    {
                                        doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05")).getFileData());
                                        if (doc != null)
                                        {
                                            // User groups 9 and 10 are tested before the offline
                                            // switch. In the offline version they get the same
                                            // flags as every other group; only online groups 9 and
                                            // 10 use the other combination.
                                            if ((userObject.getBenutzgr() != null) && ((9 == userObject.getBenutzgr()) || (10 == userObject.getBenutzgr())))
                                            {
                                                if (xmlConfigBean.getOfflineVersion())
                                                {
                                                    // Offline flag set for groups 9 and 10, identical to
                                                    // the call for all other groups below.
                                                    xmlStatusObject = xml1Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd", "PRTR", true, true, false, false, userObject, rechteBean, false, true, false, false, false, null, true, false, false);
                                                }
                                                else
                                                {
                                                    // Online groups 9 and 10 change the first flag to
                                                    // false, the tenth to false, and the twelfth and
                                                    // thirteenth to true.
                                                    xmlStatusObject = xml1Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd", "PRTR", false, true, false, false, userObject, rechteBean, false, false, false, true, true, null, true, false, false);
                                                }
                                            }
                                            else
                                            {
                                                // Flag set for every user group other than 9 and 10,
                                                // online or offline.
                                                xmlStatusObject = xml1Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd", "PRTR", true, true, false, false, userObject, rechteBean, false, true, false, false, false, null, true, false, false);
                                            }
                                        }
                                    }
                                }
                                catch (MarshalException mExc)
                                {
                                    log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
                                    // Marshal failures report as XML validation errors on the list
                                    // page.
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", mExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    // For the XML1 import, other failures use the SAVE
                                    // show-exception flag.
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                if (xmlStatusObject != null)
                                {
                                    // The project template takes eight counts: correct and error
                                    // counts for SArb, PBetrieb, GGfa and EBetrst.
                                    xmlStatus = messages.getMessage("status.save.xmlstatus.project.correct");
                                    if (BasicFunktionBean.isNotEmpty(xmlStatus))
                                    {
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countSArbCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countSArbError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbError()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countGGfaCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countGGfaError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaError()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countEBetrstCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countEBetrstError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstError()));
                                        /* Statusmeldung */
                                        setStatusCorrect(request, xmlStatus);
                                    }
                                    else
                                    {
                                        // An empty template falls back to status.save.correct, as
                                        // does a null status object.
                                        setStatusCorrect(request, "status.save.correct");
                                    }
                                }
                                else
                                {
                                    /* Statusmeldung */
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("03".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05"))))
                            {
                                try
                                {
                                    if (dForm.get("f_datei_05") != null)
                                    {
                                        doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05")).getFileData());
                                        if (doc != null)
                                        {
                                            // Codes 03 and 04 share the XML4 import against
                                            // "/XML4/bube_xml_4.xsd". They differ only in the code
                                            // passed on to importEintraege, which here is "03".
                                            xmlStatusObject = xml4Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML4/bube_xml_4.xsd", "PRTR", BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05")), userObject, rechteBean);
                                        }
                                    }
                                }
                                catch (MarshalException mExc)
                                {
                                    log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", mExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                if (xmlStatusObject != null)
                                {
                                    // The pruefstatus template gets only the PBetrieb correct and
                                    // error counts.
                                    xmlStatus = messages.getMessage("status.save.xmlstatus.pruefstatus.correct");
                                    if (BasicFunktionBean.isNotEmpty(xmlStatus))
                                    {
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
                                        /* Statusmeldung */
                                        setStatusCorrect(request, xmlStatus);
                                    }
                                    else
                                    {
                                        setStatusCorrect(request, "status.save.correct");
                                    }
                                }
                                else
                                {
                                    /* Statusmeldung */
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("04".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05"))))
                            {
                                try
                                {
                                    if (dForm.get("f_datei_05") != null)
                                    {
                                        doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05")).getFileData());
                                        if (doc != null)
                                        {
                                            // The same call as code 03, but the code passed on is
                                            // "04".
                                            xmlStatusObject = xml4Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML4/bube_xml_4.xsd", "PRTR", BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_05")), userObject, rechteBean);
                                        }
                                    }
                                }
                                catch (MarshalException mExc)
                                {
                                    log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", mExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                // Status handling is identical to code 03.
                                if (xmlStatusObject != null)
                                {
                                    xmlStatus = messages.getMessage("status.save.xmlstatus.pruefstatus.correct");
                                    if (BasicFunktionBean.isNotEmpty(xmlStatus))
                                    {
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
                                        /* Statusmeldung */
                                        setStatusCorrect(request, xmlStatus);
                                    }
                                    else
                                    {
                                        setStatusCorrect(request, "status.save.correct");
                                    }
                                }
                                else
                                {
                                    /* Statusmeldung */
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }
                        
                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Empty or unmatched codes, and uploads rejected by checkErrorSelect, keep
                        // the form page.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }
    
    /**
     * select06.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select06(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Exports the current entry as XML1. The result is either a direct download or, when
        // Constants.CONFIG_FILEDOWNLOAD_THREAD is set, produced in a background thread that
        // receives the xml1 mail templates for success and error.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select06";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select06". execute has already ensured PRTR project
            // data for this method.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select06", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* ProjectDataObject */
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            /* PBetriebBean-Objekt */
            PBetriebBean pBetriebBean = new PBetriebBean();
            /* PBetriebObject-Objekt */
            PBetriebObject pBetriebObject = null;
            /* XMLConfigBean */
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            /* XML1Bean-Objekt */
            XML1Bean xml1Bean = new XML1Bean();
            /* XMLBean-Objekt */
            XMLBean xmlBean = new XMLBean();
            /* ByteArrayOutputStream-Objekt */
            ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
            /* FileOpBean-Objekt */
            FileOpBean fileOpBean = new FileOpBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            /* Dokument-Objekt */
            Document doc = null;
            /* String-Objekt */
            String filename = null;
            /* String-Objekt */
            String contentType = null;
            /* XML1ExportThread-Objekt */
            XML1ExportThread xml1ExportThread = null;
            /* Email-Header */
            String eMailHeader = null;
            /* Email-Body */
            String eMailBody = null;
            /* Email-Header (Fehlerfall) */
            String eMailHeaderError = null;
            /* Email-Body (Fehlerfall) */
            String eMailBodyError = null;
            
            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        // No upload is involved, so checkErrorSelect always returns an empty list
                        // for this method.
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_06"))))
                        {
                            // The code is checked as "f_prtrxmlaktion06_" plus the code, with the
                            // last argument false.
                            if (!checkListboxRoleValues(request, "f_prtrxmlaktion06_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_06")), false))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_06")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            // Only code 00 is handled; any other code falls to the form page
                            // below.
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_06"))))
                            {
                                try
                                {
                                    // In thread mode the request does not wait for the export. The
                                    // thread is started, status.thread.email is shown and start
                                    // follows. Exceptions inside the thread are not caught here.
                                    if (Constants.CONFIG_FILEDOWNLOAD_THREAD)
                                    {
                                        /* Text abrufen */
                                        eMailHeader = messages.getMessage("homeprtr.email.xml1.header");
                                        eMailBody = messages.getMessage("homeprtr.email.xml1.body");
                                        eMailHeaderError = messages.getMessage("homeprtr.email.xml1.headererror");
                                        eMailBodyError = messages.getMessage("homeprtr.email.xml1.bodyerror");
                                        /* Starte Export */
                                        xml1ExportThread = new XML1ExportThread(new Long[] { BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()) }, "PRTR", true, true, false, true, true, false, false, false, true, true, false, false, false, userObject, xmlConfigBean, eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
                                        // The thread receives the single level-0 ID, "PRTR",
                                        // thirteen flags, the user, the mail configuration and the
                                        // four templates read above.
                                        xml1ExportThread.start();
                                        
                                        /* Statusmeldung */
                                        setStatusCorrect(request, "status.thread.email");
                                        
                                        /* Methode aufrufen */
                                        return start(mapping, form, request, response);
                                    }
                                    else
                                    {
                                        // Direct mode builds the export with the same thirteen
                                        // flags as the thread and the single level-0 ID.
                                        doc = xml1Bean.exportEintraege(new Long[] { BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()) }, "PRTR", true, true, false, true, true, false, false, false, true, true, false, false, false, userObject);
                                        // With a null document no file is sent, and the flow
                                        // reaches the status below.
                                        if (doc != null)
                                        {
                                            /* Lade Eintrag */
                                            pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
                                            /* Dateiname */
                                            filename = BasicFunktionBean.getExportFileName("prtr", "xml1", pBetriebObject.getAstnr(), "xml");
                                            
                                            if (Constants.CONFIG_DOWNLOADZIPFILE)
                                            {
                                                // The XML is serialised to bytes by XMLBean, then
                                                // packed and named as for the other downloads, with
                                                // ".zip" appended after packing.
                                                writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
                                                filename = filename + ".zip";
                                                contentType = "application/zip";
                                            }
                                            else
                                            {
                                                // Without zipping the bytes go out as
                                                // application/xml.
                                                writerBytes.write(xmlBean.convertXMLtoByte(doc));
                                                contentType = "application/xml";
                                            }
                                            /* Datei-Download */
                                            return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
                                        }
                                    }
                                }
                                catch (ValidationException vExc)
                                {
                                    // A Castor ValidationException from the export shows the XML
                                    // validation status. Every other failure, including loading
                                    // the entry for its file name, shows the load status.
                                    log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", vExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    // Load errors respect
                                    // CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD and show the
                                    // list page.
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
                                    {
                                        setStatusError(request, "status.load.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.load.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                /* Statusmeldung */
                                setStatusCorrect(request, "status.load.correct");
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }
                        
                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Empty or unmatched codes keep the form page.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }
    
    /**
     * select07.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select07(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Deletes all entries of the project year through deleteEintraege, then resets the project
        // session data. Module and year are kept across the reset.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select07";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select07". The method is in the writing list.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select07", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* ProjectDataObject */
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            /* PBetriebBean-Objekt */
            PBetriebBean pBetriebBean = new PBetriebBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            /* String-Objekt */
            String modul = null;
            /* String-Objekt */
            String jahr = null;

            
            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        // Only s_loeschtyp_07 is read. No upload or project check is made here
                        // beyond the role checks.
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_loeschtyp_07"))))
                        {
                            // The code is checked as "f_prtrloeschtyp07_" plus the code, with the
                            // last argument false.
                            if (!checkListboxRoleValues(request, "f_prtrloeschtyp07_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_loeschtyp_07")), false))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_loeschtyp_07")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_loeschtyp_07"))))
                            {
                                try
                                {
                                    // The year comes from the project data read at the start of
                                    // the method. A failure shows the list page with a delete
                                    // error and leaves the session project data as it was.
                                    pBetriebBean.deleteEintraege(projectDataObject.getJahr(), userObject);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Löschen des Eintrag-Objektes mit der jahr (" + projectDataObject.getJahr() + ") ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
                                    {
                                        setStatusError(request, "status.delete.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.delete.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                // Module and year are copied before clearProjectSessionValues
                                // wipes the project data. Both must be non-empty, otherwise
                                // neither is restored.
                                if (BasicFunktionBean.isNotEmpty(projectDataObject.getModul()) && BasicFunktionBean.isNotEmpty(projectDataObject.getJahr()))
                                {
                                    modul = projectDataObject.getModul();
                                    jahr = projectDataObject.getJahr();
                                }
                                /* Lösche Projektdaten-Session-Wert */
                                clearProjectSessionValues(request);
                                // The saved module and year are written back as return values, so
                                // the session keeps pointing at the same module and year after the
                                // delete.
                                if (BasicFunktionBean.isNotEmpty(modul) && BasicFunktionBean.isNotEmpty(jahr))
                                {
                                    /* Rücksprungwerte für Projektdaten in Session setzen */
                                    setProjectValues(modul, jahr, request);
                                }
                                /* Statusmeldung */
                                setStatusCorrect(request, "status.delete.correct");
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }
                        
                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Empty or unmatched codes keep the form page and delete nothing.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * select08.
     *
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select08(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Exports XML0 data for the user, not bound to a project entry. Code 00 passes the flags
        // true, false and uses "00" in the file name; code 01 passes false, true and uses the
        // user's Land. The thread mode works as in select06, with the xml0 mail templates.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select08";

            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select08". The method is in the read-only list.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select08", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);

            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* XMLConfigBean */
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            /* XML0Bean-Objekt */
            XML0Bean xml0Bean = new XML0Bean();
            /* XMLBean-Objekt */
            XMLBean xmlBean = new XMLBean();
            /* ByteArrayOutputStream-Objekt */
            ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
            /* FileOpBean-Objekt */
            FileOpBean fileOpBean = new FileOpBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            /* Dokument-Objekt */
            Document doc = null;
            /* String-Objekt */
            String filename = null;
            /* String-Objekt */
            String contentType = null;
            /* XML0ExportThread-Objekt */
            XML0ExportThread xml0ExportThread = null;
            /* Email-Header */
            String eMailHeader = null;
            /* Email-Body */
            String eMailBody = null;
            /* Email-Header (Fehlerfall) */
            String eMailHeaderError = null;
            /* Email-Body (Fehlerfall) */
            String eMailBodyError = null;

            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }

            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        // No upload is involved, so the error list from checkErrorSelect is always
                        // empty here.
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_08"))))
                        {
                            // The code is checked as "f_prtrxmlaktion08_" plus the code, with the
                            // last argument false.
                            if (!checkListboxRoleValues(request, "f_prtrxmlaktion08_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_08")), false))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_08")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_08"))))
                            {
                                try
                                {
                                    // The thread receives only the two flags, the user, the mail
                                    // configuration and the templates; there is no entry ID.
                                    if (Constants.CONFIG_FILEDOWNLOAD_THREAD)
                                    {
                                        /* Text abrufen */
                                        eMailHeader = messages.getMessage("homeprtr.email.xml0.header");
                                        eMailBody = messages.getMessage("homeprtr.email.xml0.body");
                                        eMailHeaderError = messages.getMessage("homeprtr.email.xml0.headererror");
                                        eMailBodyError = messages.getMessage("homeprtr.email.xml0.bodyerror");
                                        /* Starte Export */
                                        xml0ExportThread = new XML0ExportThread(true, false, userObject, xmlConfigBean, eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
                                        // The request returns at once with status.thread.email;
                                        // the export runs in the thread.
                                        xml0ExportThread.start();

                                        /* Statusmeldung */
                                        setStatusCorrect(request, "status.thread.email");

                                        /* Methode aufrufen */
                                        return start(mapping, form, request, response);
                                    }
                                    else
                                    {
                                        // Direct export with the same flags as the thread variant
                                        // for this code.
                                        doc = xml0Bean.exportEintraege(true, false, userObject);
                                        if (doc != null)
                                        {
                                            /* Dateiname */
                                            filename = BasicFunktionBean.getExportFileName("xml0", null, "00", "xml");

                                            if (Constants.CONFIG_DOWNLOADZIPFILE)
                                            {
                                                // The file name uses "xml0" with "00" in the
                                                // position that the entry exports fill with the
                                                // Astnr.
                                                writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
                                                filename = filename + ".zip";
                                                contentType = "application/zip";
                                            }
                                            else
                                            {
                                                writerBytes.write(xmlBean.convertXMLtoByte(doc));
                                                contentType = "application/xml";
                                            }
                                            /* Datei-Download */
                                            return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
                                        }
                                    }
                                }
                                catch (ValidationException vExc)
                                {
                                    log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
                                    // Validation errors show the XML validation status on the list
                                    // page.
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", vExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    // Other failures show the load status on the list page.
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
                                    {
                                        setStatusError(request, "status.load.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.load.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                /* Statusmeldung */
                                setStatusCorrect(request, "status.load.correct");
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                            else if ("01".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_08"))))
                            {
                                try
                                {
                                    // Code 01 mirrors code 00 with the flags swapped.
                                    if (Constants.CONFIG_FILEDOWNLOAD_THREAD)
                                    {
                                        /* Text abrufen */
                                        eMailHeader = messages.getMessage("homeprtr.email.xml0.header");
                                        eMailBody = messages.getMessage("homeprtr.email.xml0.body");
                                        eMailHeaderError = messages.getMessage("homeprtr.email.xml0.headererror");
                                        eMailBodyError = messages.getMessage("homeprtr.email.xml0.bodyerror");
                                        /* Starte Export */
                                        xml0ExportThread = new XML0ExportThread(false, true, userObject, xmlConfigBean, eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
                                        // The thread for code 01 gets false, true as its flags.
                                        xml0ExportThread.start();

                                        /* Statusmeldung */
                                        setStatusCorrect(request, "status.thread.email");

                                        /* Methode aufrufen */
                                        return start(mapping, form, request, response);
                                    }
                                    else
                                    {
                                        // Direct export for code 01; the file name part is the
                                        // user's Land instead of "00".
                                        doc = xml0Bean.exportEintraege(false, true, userObject);
                                        if (doc != null)
                                        {
                                           /* Dateiname */
                                            filename = BasicFunktionBean.getExportFileName("xml0", null, userObject.getLand(), "xml");

                                            if (Constants.CONFIG_DOWNLOADZIPFILE)
                                            {
                                                writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
                                                filename = filename + ".zip";
                                                contentType = "application/zip";
                                            }
                                            else
                                            {
                                                writerBytes.write(xmlBean.convertXMLtoByte(doc));
                                                contentType = "application/xml";
                                            }
                                            /* Datei-Download */
                                            return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
                                        }
                                    }
                                }
                                catch (ValidationException vExc)
                                {
                                    log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", vExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
                                    {
                                        setStatusError(request, "status.load.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.load.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                /* Statusmeldung */
                                setStatusCorrect(request, "status.load.correct");
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }

                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Empty or unmatched codes keep the form page.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * select09.
     * 
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select09(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Imports an uploaded XML1 file for the current project entry. It works like select05 code
        // 02, but passes the level-0 ID of the project data as an extra argument and sets the flag
        // before it to true in the offline and default calls. Its listbox right is checked with
        // true.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select09";
            
            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select09". execute has already validated the PRTR
            // project data for this method.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select09", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);
            
            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* RechteBean */
            RechteBean rechteBean = getRechteBean(request);
            /* ProjectDataObject */
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            /* XMLConfigBean */
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            /* XML1Bean-Objekt */
            XML1Bean xml1Bean = new XML1Bean();
            /* XMLBean-Objekt */
            XMLBean xmlBean = new XMLBean();
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);
            /* Dokument-Objekt */
            Document doc = null;
            /* XML-Status-Object */
            XMLStatusObject xmlStatusObject = null;
            /* String-Objekt */
            String xmlStatus = null;
            
            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    // For this method checkErrorSelect has read the upload in f_datei_09 and
                    // reports a file that is not XML. The form is shown again without importing.
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        /* Überprüfung, ob ein Zugriff auf diesen Eintrag erlaubt ist */
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_09"))))
                        {
                            // The code is checked as "f_prtrxmlaktion09_" plus the code, with the
                            // last argument true.
                            if (!checkListboxRoleValues(request, "f_prtrxmlaktion09_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_09")), true))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_09")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_09"))))
                            {
                                try
                                {
                                    // Without an upload nothing is imported, and the plain
                                    // status.save.correct is shown.
                                    if (dForm.get("f_datei_09") != null)
                                    {
                                        doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_09")).getFileData());
                                        if (doc != null)
                                        {
                                            // User groups 9 and 10 are tested first. The offline
                                            // version and all other groups use the same flag set;
                                            // only online groups 9 and 10 differ.
                                            if ((userObject.getBenutzgr() != null) && ((9 == userObject.getBenutzgr()) || (10 == userObject.getBenutzgr())))
                                            {
                                                if (xmlConfigBean.getOfflineVersion())
                                                {
                                                    // The level-0 ID is converted to a Long object and
                                                    // passed after the flags, where select05 passes
                                                    // null.
                                                    xmlStatusObject = xml1Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd", "PRTR", true, true, false, false, userObject, rechteBean, false, true, false, false, true, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), true, false, false);
                                                }
                                                else
                                                {
                                                    // Online groups 9 and 10 use the alternative flags,
                                                    // as in select05, together with the entry ID.
                                                    xmlStatusObject = xml1Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd", "PRTR", false, true, false, false, userObject, rechteBean, false, false, false, true, true, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), true, false, false);
                                                }
                                            }
                                            else
                                            {
                                                xmlStatusObject = xml1Bean.importEintraege(doc, servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd", "PRTR", true, true, false, false, userObject, rechteBean, false, true, false, false, true, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), true, false, false);
                                            }
                                        }
                                    }
                                }
                                catch (MarshalException mExc)
                                {
                                    // Marshal errors show the XML validation status on the list
                                    // page.
                                    log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
                                    {
                                        setStatusError(request, "status.xmlvalidate.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.xmlvalidate.error", mExc);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                catch (Exception ex)
                                {
                                    log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    // Other failures use the SAVE show-exception flag.
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                                    {
                                        setStatusError(request, "status.save.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.save.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                if (xmlStatusObject != null)
                                {
                                    // The same eight-count project template as select05 code 02.
                                    xmlStatus = messages.getMessage("status.save.xmlstatus.project.correct");
                                    if (BasicFunktionBean.isNotEmpty(xmlStatus))
                                    {
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countSArbCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countSArbError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbError()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countPBetriebError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countGGfaCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countGGfaError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaError()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countEBetrstCorrect>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
                                        xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countEBetrstError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstError()));
                                        /* Statusmeldung */
                                        setStatusCorrect(request, xmlStatus);
                                    }
                                    else
                                    {
                                        setStatusCorrect(request, "status.save.correct");
                                    }
                                }
                                else
                                {
                                    /* Statusmeldung */
                                    setStatusCorrect(request, "status.save.correct");
                                }
                                
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }
                        
                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Empty or unmatched codes keep the form page.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }

    /**
     * select10.
     *
     * @param mapping
     *        ActionMapping
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @param response
     *        HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward select10(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception
    {
        // Starts the UBA release run for PRTR data of one year through UBAFreigabeBean and turns
        // the outcome into a status line. Apart from the action code, no form values are used.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try
        {
            /* Ressourcen-Objekt */
            MessageResources messages = getResources(request);
            /* Konstante für aktuelle Methode */
            final String METHOD = "select10";

            /* Überprüfung, ob ein Zugriff auf diese Methode erlaubt ist */
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Second role check on "home_prtr_select10". The method is in the read-only list.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "home_prtr_select10", METHOD, DEFAULTPARAMETER, false))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            /* Navigationsbaum des aktuellen Menueeintrages setzen */
            setNavTreeNode(request, form);

            /* Create default Objects */
            FormValue formValue = null;
            /* DynaForm */
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            /* UserObject */
            UserObject userObject = getUserObject(request);
            /* XMLConfigBean */
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            /* Errors */
            ActionMessages errors = new ActionMessages();
            /* Standard-Button */
            String action = getButton(form);
            /* JavaScript-Button */
            String jsAction = getJSButton(form);

            // Abgebrochen-Parameter
            if (isCancelled(request))
            {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }

            /* Default Fehlermeldungen */
            errors = checkDefaultErrors(request, form, false, true, false, "1.0");
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }
            else
            {
                /* Check JavaScript-Button */
                if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
                {
                    deleteJSButton(form);
                }
                /* Prüfung Standard-Button */
                if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && (action.equals(messages.getMessage("button.start"))))
                {
                    /* Überprüfung der Fehler */
                    errors = checkErrorSelect(request, form, METHOD);
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    else
                    {
                        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_10"))))
                        {
                            // The code is checked as "f_prtrxmlaktion10_" plus the code, with the
                            // last argument false.
                            if (!checkListboxRoleValues(request, "f_prtrxmlaktion10_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_10")), false))
                            {
                                log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_10")) + ") erlaubt");
                                return toPage(mapping, form, request, true, true, "global_error_noaccess");
                            }
                            if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_xmlaktion_10"))))
                            {
                                try
                                {
                                    // The export directory comes from the XML configuration and is
                                    // passed to freigabeStarten without a check here.
                                    String exportPath = xmlConfigBean.getUBAFreigabeExportDirectory();
                                    ProjectDataObject projectDataObject = getProjectDataObject(request);
                                    DesktopObject desktopObject = getDesktopObject(request);
                                    String jahr = null;
                                    // The year comes from the project data when present, otherwise
                                    // from the desktop object. With neither, null is passed on.
                                    if (projectDataObject != null)
                                    {
                                        jahr = projectDataObject.getJahr();
                                    }
                                    else if (desktopObject != null)
                                    {
                                        jahr = desktopObject.getJahr();
                                    }

                                    UBAFreigabeBean ubaFreigabeBean = new UBAFreigabeBean();
                                    // freigabeStarten receives the directory, the module key
                                    // "prtr", the year, the message resources, the configuration
                                    // and the user, and reports one enum result.
                                    UBAFreigabeBean.UBAFreigabeResult result = ubaFreigabeBean.freigabeStarten(exportPath, "prtr", jahr, messages, xmlConfigBean, userObject);
                                    // Four outcomes map to their own status keys, resolved here to
                                    // message text. Any other value shows the text of
                                    // error.internalerror.
                                    switch (result)
                                    {
                                        case OFFLINE_MODE_ACTIVE :
                                            setStatusError(request, messages.getMessage("status.prtr.uba_freigabe.offline_mode_active"));
                                            break;
                                        case NO_EXPORT_DIRECTORY :
                                            setStatusError(request, messages.getMessage("status.prtr.uba_freigabe.no_export_directory"));
                                            break;
                                        case NO_EXPORT_DATA :
                                            setStatusError(request, messages.getMessage("status.prtr.uba_freigabe.no_export_data"));
                                            break;
                                        case RELEASE_SUCCESSFUL :
                                            setStatusCorrect(request, messages.getMessage("status.prtr.uba_freigabe.release_successful"));
                                            break;
                                        default :
                                            setStatusError(request, messages.getMessage("error.internalerror"));
                                            break;
                                    }
                                }
                                catch (Exception ex)
                                {
                                    // Exceptions from the release run are reported as load errors
                                    // on the list page.
                                    log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                                    if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
                                    {
                                        setStatusError(request, "status.load.error");
                                    }
                                    else
                                    {
                                        setStatusError(request, "status.load.error", ex);
                                    }
                                    // listenseite
                                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
                                    /* Verlinkung */
                                    return toInputPage(mapping, form, request, true, false, true, formValue);
                                }
                                /* Methode aufrufen */
                                return start(mapping, form, request, response);
                            }
                        }

                        /* Verlinkung */
                        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
                        // Empty or unmatched codes keep the form page.
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                }
            }
            /* Methode aufrufen */
            return start(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            /* Ausgabe Seite */
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }
    
    /**
     * setInitFormFields.
     * 
     * @param form
     *        ActionForm
     * @param request
     *        HttpServletRequest
     * @throws Exception
     */
    @Override
    protected void setInitFormFields(final ActionForm form, final HttpServletRequest request) throws Exception
    {
        // Resets the form to its start state and rebuilds every option list for the current
        // project. start calls it right after resetting the ListboxBean, and any failure is logged
        // and rethrown to start.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        
        /* DynaForm */
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        /* ListboxBean */
        ListboxBean listboxBean = getListboxBean(request);
        /* UserObject */
        UserObject userObject = getUserObject(request);
        /* RechteBean */
        RechteBean rechteBean = getRechteBean(request);
        /* ProjectDataObject-Objekt */
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        /* String-Objekt */
        String jahr = null;
        /* String-Objekt */
        String land = null;
        /* String-Objekt */
        String bearb = null;
        /* SQL-Where-String */
        String where = null;
        /* String-Objekt */
        String workflowtyp_03 = null;
        
        // s_suchtyp_01 starts on "00", while every other selection is cleared and both upload
        // fields are set to null, so a stale choice or file cannot trigger an action. With project
        // data, h_workflowtyp_03 shows bearb, " | " and the ktext read from r0002 for that bearb;
        // for example bearb "03" with text T shows "03 | T". The option lists get the project's
        // year, land and bearb, or null for all three.
        try
        {
            /* Wert setzen */
            dForm.set("s_suchtyp_01", BasicFunktionBean.changeStringEmpty("00"));
            /* Wert setzen */
            dForm.set("s_suchtyp_02", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("h_workflowtyp_03", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("s_workflowtyp_03", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("s_abrueckgabe_03", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("s_suchtyp_04", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("s_xmlaktion_05", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("f_datei_05", null);
            /* Wert setzen */
            dForm.set("s_xmlaktion_06", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("s_loeschtyp_07", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("s_xmlaktion_08", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("s_xmlaktion_09", BasicFunktionBean.changeStringEmpty(null));
            /* Wert setzen */
            dForm.set("f_datei_09", null);
            /* Wert setzen */
            dForm.set("s_xmlaktion_10", BasicFunktionBean.changeStringEmpty(null));
            
            /* Workflow-Typ 03 */
            if (projectDataObject != null)
            {
                /* Bearb-Wert */
                bearb = projectDataObject.getBearb();
                /* Where-String */
                where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(bearb)) + "'";
                /* Where-String */
                where = SQLBerechtigungBean.whereReferenzDefault(where, "r0002", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                /* String-Objekt */
                workflowtyp_03 = BasicFunktionBean.defaultString(bearb) + " | " + BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("ktext", "r0002", where, Hibernate.STRING));
                /* Anzeigewert des Bearbeitungsstandes setzen */
                dForm.set("h_workflowtyp_03", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.defaultString(workflowtyp_03)));
            }
            /* Projektwerte für die Optionslisten */
            if (projectDataObject != null)
            {
                /* Projekt-Jahr */
                jahr = projectDataObject.getJahr();
                /* Projekt-Land */
                land = projectDataObject.getLand();
                /* Projekt-Bearbeitungsstand */
                bearb = projectDataObject.getBearb();
            }
            /* Optionsliste aufbauen */
            listboxBean.getR0002Options(userObject, rechteBean, true, bearb, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrSuchtyp01Options(userObject, rechteBean, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrSuchtyp02Options(userObject, rechteBean, true, bearb, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrAbrueckgabe03Options(userObject, rechteBean, true, bearb, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrSuchtyp04Options(userObject, rechteBean, bearb, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrXmlaktion05Options(userObject, rechteBean, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrXmlaktion06Options(userObject, rechteBean, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrLoeschtyp07Options(userObject, rechteBean, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrXmlaktion08Options(userObject, rechteBean, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrXmlaktion09Options(userObject, rechteBean, true, bearb, jahr, land);
            /* Optionsliste aufbauen */
            listboxBean.getPrtrXmlaktion10Options(userObject, rechteBean, jahr, land);
        }
        catch (Exception ex)
        {
            // Exceptions are logged and rethrown, so start shows the internal-error page instead
            // of a half-initialised form.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        // Logged only when every field and option list was set without an exception.
        log.debug("Methodenende");
    }
    
    /*
     * ############################################################## Private
     * Methoden ##############################################################
     */
    
    /**
     * checkErrorSelect.
     * 
     * @param request
     *        HttpServletRequest
     * @param form
     *        ActionForm
     * @param method
     *        String
     * @return Fehlerobjekt
     * @throws Exception
     */
    private ActionMessages checkErrorSelect(final HttpServletRequest request, final ActionForm form, final String method) throws Exception
    {
        // Validates uploads for the two import handlers only. select05 and select09 get a global
        // homeprtr.error.novalidxmlfile error when the uploaded file does not parse as XML; every
        // other method name yields an empty list.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> method: " + method);
        
        /* DynaForm */
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        /* Errors */
        ActionMessages errors = new ActionMessages();
        /* XMLBean-Objekt */
        XMLBean xmlBean = new XMLBean();
        
        // An empty method name skips every check and returns an empty list.
        if (BasicFunktionBean.isNotEmpty(method))
        {
            /* Prüfungen, ob die hochgeladene Datei eine gültige XML-Datei ist */
            if (("select05".equals(method)) && (dForm.get("f_datei_05") != null) && (!xmlBean.isXML(((FormFile) dForm.get("f_datei_05")).getInputStream())))
            {
                // isXML reads the file's input stream; the import later reads the data again
                // through getFileData.
                errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homeprtr.error.novalidxmlfile"));
            }
            // The same test for the select09 upload field. A method name matches only one of the
            // two branches, so at most one error is added.
            if (("select09".equals(method)) && (dForm.get("f_datei_09") != null) && (!xmlBean.isXML(((FormFile) dForm.get("f_datei_09")).getInputStream())))
            {
                errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homeprtr.error.novalidxmlfile"));
            }
        }
        /* Logging aktualisieren */
        log.debug("Rückgabeparameter <- " + errors);
        // The caller saves a non-empty list and shows the form without running the action.
        return errors;
    }
    
    /**
     * setzt Navigationsbaum anhand der aktuellen Projektdaten
     * 
     * @param request
     *        HttpServletRequest
     * @param form
     *        ActionForm
     * @throws Exception
     */
    private void setNavTreeNode(final HttpServletRequest request, final ActionForm form) throws Exception
    {
        // Opens the navigation tree node of the current PRTR entry; for example, level-0 ID 42
        // gives "pbetrieb.jsp_42_". Without project data, with an empty ID, or with a module other
        // than "PRTR", the general node "pbetrieb.jsp" is opened.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        
        /* ProjectDataObject */
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        
        // The module must equal "PRTR" exactly. Project data of another module opens the general
        // node even when it has a level-0 ID.
        if (projectDataObject != null && BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID()) && BasicFunktionBean.isNotEmpty(projectDataObject.getModul()) && "PRTR".equals(projectDataObject.getModul()))
        {
            /* Navigationsbaum */
            setDynaTreeOpenNodeValue(request, "pbetrieb.jsp_" + projectDataObject.getLevel0ID() + "_");
        }
        else
        {
            /* Navigationsbaum */
            setDynaTreeOpenNodeValue(request, "pbetrieb.jsp");
        }
        // The node value is set on every handler call, because each handler runs this method right
        // after its role checks.
        log.debug("Methodenende");
    }
}
