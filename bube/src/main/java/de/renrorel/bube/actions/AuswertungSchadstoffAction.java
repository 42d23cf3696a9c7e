/*
 * Serves the pollutant evaluation page: it checks the session, the login and the user's role,
 * shows a selection form, and turns the chosen query type into a report file for download. execute
 * runs the security checks. It then either opens start directly or passes a method name listed in
 * PARAMETERS on to the inherited execute. start resets the listboxes and, through
 * setInitFormFields, the form fields, then shows the input page. select reads the form, builds one
 * of two reports depending on s_abfrart, optionally zips the bytes, and streams them with a
 * content type taken from s_art. Many non-download paths of select end in start, which resets the
 * form again.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.report.SchadstoffPFreisReport;
import de.renrorel.bube.report.SchadstoffPVabwReport;
import de.renrorel.bube.util.Constants;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * 
 * Diese Klasse realisiert die Schadstoff-Auswertungen, die als Report zum
 * Download erstellt werden.
 * 
 * 
 */
public class AuswertungSchadstoffAction extends BasicDispatchAction {

    /* Lokale Konstanten */
    private final static String ROLEOBJECTNAME = "auswertung_schadstoff";

    /**
     * Fallback method name handed to every checkParameterRoleValues call, used there when no
     * method parameter is given.
     */
    private final static String DEFAULTPARAMETER = "start";

    /**
     * Whitelist checked by execute before delegating, so only these three names can reach the
     * inherited execute; any other name ends on the wrong-parameter page.
     */
    final private static String PARAMETERS[] = { "start", "select", "download"
    };

    /**
     * Method names passed as the read-only list to the role check; it holds the same three names
     * as PARAMETERS.
     */
    final private static String PARAMETERS_RO[] = { "start", "select",
            "download"
    };

    /**
     * Empty list of methods needing write rights, handed to the role check alongside
     * PARAMETERS_RO.
     */
    final private static String PARAMETERS_RW[] = {};

    /**
     * Liefert den zentralen Einstiegspunkt der Klasse. <br>
     * Die Methode beinhaltet alle erkennbaren Sicherheitsbestimmungen, die zum
     * Aufruf notwendig sind.
     * 
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     * @param mapping
     *            Mapping
     * @param form
     *            ActionForm
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     * @throws Exception
     *             Exception
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // The argument values are concatenated into the messages before log.debug is called, so
        // the toString calls run even when debug output is off.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {

            // Beschaffe Session-Objekt und Methodenname
            HttpSession session = getValidSession(request);
            // The method name read from the request drives both the role check and the dispatch
            // decision further down; it may be empty.
            String parameter = getMethod(request);

            // Session integrity is checked first, against the configured remote, header and
            // session-code values; a failed check ends on the auto-logout page before login or
            // role are looked at.
            if (!checkSecuritySessionValues(request,
                    Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
                    Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
                    Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                // Only the session id is logged, not the offending values.
                log
                        .info("Session " + session.getId()
                                + " beinhaltet ungueltige Informationen");
                // The boolean flags passed to toPage are the same in every exit of execute; only
                // the forward name differs.
                return toPage(mapping, form, request, true, true,
                        "global_logoff_autologout");
            }

            // Pruefe ob Benutzer eingeloggt ist
            if (!checkDefaultLogonValues(request)) {
                // Reached when checkDefaultLogonValues rejects the request; like a failed session
                // check it leads to auto-logout rather than to an error page.
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "
                        + session.getId());
                return toPage(mapping, form, request, true, true,
                        "global_logoff_autologout");
            }

            // Pruefe auf erlaubte Rechte / Methoden
            if (!checkParameterRoleValues(request, PARAMETERS_RO,
                    PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER,
                    false)) {
                // The role check runs with the requested name, and with DEFAULTPARAMETER when the
                // name is empty, against the role object auswertung_schadstoff; a failure here
                // shows no-access instead of logging the user out.
                log
                        .info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("
                                + parameter + ") gescheitert");
                // The no-access page is shown here even though the user passed the login check, so
                // a missing right never ends the session.
                return toPage(mapping, form, request, true, true,
                        "global_error_noaccess");
            }

            // Setze Navigationsbaum Knoten ein
            setNavTreeNode(request, form);

            // Springe direkt zur Startseite
            if (BasicFunktionBean.isEmpty(parameter)) {
                // An empty method name skips the whitelist and the inherited dispatch and goes
                // straight to start, which runs its own role check again.
                return start(mapping, form, request, response);
            }

            // Both checks test the same value, so this step only matters for a non-empty name.
            if (BasicFunktionBean.isEmpty(parameter)) {
                parameter = DEFAULTPARAMETER;
            }

            // A non-empty name that is not in PARAMETERS, for example "delete", skips delegation
            // and falls through to the wrong-parameter page below.
            if (isCorrectParameter(PARAMETERS, parameter)) {
                // Control passes to the inherited execute with the same arguments; this class
                // expects it to reach start, select or download.
                return super.execute(mapping, form, request, response);
            }

            // Logged at info level because a bad name points to a hand-made URL, not to an
            // internal failure.
            log
                    .info("Die angegebene Methode ("
                            + parameter
                            + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
            // Reached only for a non-empty name outside PARAMETERS.
            return toPage(mapping, form, request, true, true,
                    "global_error_wrongparameter");

        } catch (Exception ex) {
            // Any exception from the checks, from the navigation setup or from the delegated
            // method lands here and is turned into the internal-error page; nothing is rethrown to
            // Struts.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true,
                    "global_error_internalerror");
        }
    }

    /**
     * Liefert die Startseite.
     * 
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     * @param mapping
     *            Mapping
     * @param form
     *            ActionForm
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     * @throws Exception
     *             Exception
     * @return ActionForward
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

            // A fixed method name is used for the role check because start is also called directly
            // from execute, from select and from download, so the request's own method name may
            // differ.
            final String METHOD = "start";

            // Repeats the role check for start itself; callers such as select therefore cannot
            // bypass it by calling start after a failed download.
            if (!checkParameterRoleValues(request, PARAMETERS_RO,
                    PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
                    false)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                // Same no-access outcome as in execute.
                return toPage(mapping, form, request, true, true,
                        "global_error_noaccess");
            }

            // Setze Navigationsbaum Knoten ein
            setNavTreeNode(request, form);

            // Lösche die temporären Sessionattribute
            clearTempSessionValues(request);
            // Setze die Werte für die Seitennavigation zurück
            pageDo(mapping, request, true, false);

            // Set below once the page right has been looked up.
            FormValue formValue = null;
            // The listbox bean comes from the request context and is reset below before
            // setInitFormFields refills its options.
            ListboxBean listboxBean = getListboxBean(request);

            // Setzte die Listboxen zurück
            listboxBean.reset();

            // Setze die Formularfelder auf ihre Startwerte
            setInitFormFields(form, request);

            // The page right for auswertung_schadstoff is wrapped under the key "form"; select's
            // catch blocks use "list" instead.
            formValue = new FormValue("form", seitenRecht(request,
                    ROLEOBJECTNAME, false));
            // The input page is returned with the freshly reset form, so any earlier user
            // selections are lost whenever a path ends in start.
            return toInputPage(mapping, form, request, true, false, true,
                    formValue);

        } catch (Exception ex) {
            // Exceptions thrown by setInitFormFields, which logs and rethrows, also end here.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true,
                    "global_error_internalerror");
        }
    }

    /**
     * Erstellt den ausgewählten Schadstoff-Report zum Download.
     * 
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     * @param mapping
     *            Mapping
     * @param form
     *            ActionForm
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     * @throws Exception
     *             Exception
     * @return ActionForward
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

            // Definitionen
            MessageResources messages = getResources(request);
            // Fixed name for the role check, as in start.
            final String METHOD = "select";

            // select runs its own role check because it can be reached through the inherited
            // dispatch after execute's check, and the check is repeated here for this method name.
            if (!checkParameterRoleValues(request, PARAMETERS_RO,
                    PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
                    false)) {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                // No report is built when the role check fails.
                return toPage(mapping, form, request, true, true,
                        "global_error_noaccess");
            }

            // Setze Navigationsbaum Knoten ein
            setNavTreeNode(request, form);

            // Definitionen der Variablen
            FormValue formValue = null;
            // The cast assumes a DynaValidatorForm; any other form type throws here and is caught
            // by the outer handler, giving the internal-error page.
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // The user object is handed to the report classes, which receive it as their last
            // argument.
            UserObject userObject = getUserObject(request);
            // This placeholder is replaced by the results of checkDefaultErrors and later of
            // checkErrorSelect.
            ActionMessages errors = new ActionMessages();
            // Both report objects are created on every call, although each request builds at most
            // one report.
            SchadstoffPFreisReport schadstoffPFreisReport = new SchadstoffPFreisReport();
            SchadstoffPVabwReport schadstoffPVabwReport = new SchadstoffPVabwReport();
            // Used only when CONFIG_DOWNLOADZIPFILE is set, to pack the report into a zip archive.
            FileOpBean fileOpBean = new FileOpBean();
            // The normal button value is compared below with the localized label of button.start,
            // so a different label in the message resources would stop reports from being created.
            String action = getButton(form);
            // The JavaScript button value only triggers its removal from the form; it starts no
            // evaluation.
            String jsAction = getJSButton(form);
            // Stays null when no report is built; a null result after createXLS skips the
            // download.
            ByteArrayOutputStream writerBytes = null;
            String reportFile = null;
            String filename = null;
            String contentType = null;

            // Pruefe auf Abbruch
            if (isCancelled(request)) {
                // The cancel button is removed before forwarding so a stale value does not cancel
                // the next request.
                deleteCancelButton(request);
                // Cancel is checked before the form is validated, so a cancelled request never
                // shows validation errors.
                return toPage(mapping, form, request, true, true, "cancel");
            }

            // ************************************************
            // Standard Prüfung des Formulars
            // ************************************************
            errors = checkDefaultErrors(request, form, false, true, false,
                    "1.0");

            // Standard validation errors send the user to start, which resets the form fields, so
            // the messages are shown next to default values and not next to the user's entries.
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }

            // ************************************************
            // JScript aktiv
            // ************************************************
            if (BasicFunktionBean.isNotEmpty(jsAction)) {

                // The JavaScript button is cleared only when message resources are available;
                // without them it stays on the form, and the start-button check below then fails
                // too.
                if (messages != null) {
                    deleteJSButton(form);
                }

            }

            // *********************************************
            // Auswertung starten
            // *********************************************
            if (BasicFunktionBean.isNotEmpty(action) && messages != null
                    && action.equals(messages.getMessage("button.start"))) {
                // checkErrorSelect returns a new empty ActionMessages, so in this code the error
                // branch below is never taken and report creation always follows.
                errors = checkErrorSelect(request, form);

                // Unlike the standard check above, this path keeps the user's form by returning
                // toInputPage directly instead of calling start.
                if (!errors.isEmpty()) {
                    saveErrors(request, errors);
                    formValue = new FormValue("form", seitenRecht(request,
                            ROLEOBJECTNAME, false));
                    // The "form" key matches what start uses for the input page.
                    return toInputPage(mapping, form, request, true, false,
                            true, formValue);
                }

                // Report nach Abfrageart erstellen
                if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
                        .changeStringNull((String) dForm.get("s_abfrart")))) {

                    // Query type "00" selects the SchadstoffPFreisReport and its XML template;
                    // "01" below selects the SchadstoffPVabwReport, and any other non-empty value
                    // builds nothing.
                    if ("00".equals(BasicFunktionBean
                            .changeStringNull((String) dForm.get("s_abfrart")))) {

                        // This inner try turns report and zip failures into a status message on
                        // the input page instead of the global internal-error page.
                        try {

                            // Aufbau des Daten-Reports
                            reportFile = servlet.getServletContext()
                                    .getRealPath("/WEB-INF/report") + "/"
                                    + "Schadstoff_p_freis_report_de.xml";
                            // Arguments in order: template path, output format s_art, reference
                            // year s_jahr, then the multi-select arrays m_behnr, m_medium,
                            // m_stoffnr and m_jfracht, and the user object; the single values go
                            // through changeStringNull and the arrays through
                            // changeArrayStringNull.
                            writerBytes = schadstoffPFreisReport
                                    .createXLS(
                                            reportFile,
                                            BasicFunktionBean
                                                    .changeStringNull((String) dForm
                                                            .get("s_art")),
                                            BasicFunktionBean
                                                    .changeStringNull((String) dForm
                                                            .get("s_jahr")),
                                            BasicFunktionBean
                                                    .changeArrayStringNull((String[]) dForm
                                                            .get("m_behnr")),
                                            BasicFunktionBean
                                                    .changeArrayStringNull((String[]) dForm
                                                            .get("m_medium")),
                                            BasicFunktionBean
                                                    .changeArrayStringNull((String[]) dForm
                                                            .get("m_stoffnr")),
                                            BasicFunktionBean
                                                    .changeArrayStringNull((String[]) dForm
                                                            .get("m_jfracht")),
                                            userObject);

                            // A null result means no report bytes; control then skips the download
                            // and reaches the success status and start after the catch.
                            if (writerBytes != null) {

                                // With zipping on, the raw bytes become a single zip entry named
                                // after the format; for example s_art "csv" gives entry
                                // report_schadstoff_p_freis.csv inside
                                // report_schadstoff_p_freis.csv.zip, sent as application/zip.
                                if (Constants.CONFIG_DOWNLOADZIPFILE) {
                                    // The original stream is kept in rawBytes because writerBytes
                                    // is reassigned to a new stream that receives the packed
                                    // bytes.
                                    ByteArrayOutputStream rawBytes = writerBytes;
                                    writerBytes = new ByteArrayOutputStream();
                                    // ByteArrayOutputStream.write(byte[]) is inherited from
                                    // OutputStream and declares IOException, which the surrounding
                                    // catch handles.
                                    writerBytes
                                            .write(fileOpBean
                                                    .packZipFile(
                                                            rawBytes
                                                                    .toByteArray(),
                                                            "report_schadstoff_p_freis."
                                                                    + BasicFunktionBean
                                                                            .changeStringEmpty((String) dForm
                                                                                    .get("s_art"))));
                                    // The archive name repeats the entry name and adds ".zip".
                                    filename = "report_schadstoff_p_freis." + BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")) + ".zip";
                                    // The zip content type is used whatever format s_art names.
                                    contentType = "application/zip";

                                } else {
                                    // Without zipping, the download name ends in the format string
                                    // itself, for example report_schadstoff_p_freis.xls for s_art
                                    // "xls".
                                    filename = "report_schadstoff_p_freis." + BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art"));
                                    
                                    // Only the exact lowercase values xls, csv and xml get a
                                    // matching content type.
                                    if ("xls".equals(BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")))) {
                                        // The XLS content type goes with the default format that
                                        // setInitFormFields puts into s_art.
                                        contentType = "application/vnd.ms-excel";           
                                    } else if ("csv".equals(BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")))) {
                                        // CSV output gets its own content type rather than the
                                        // plain-text fallback.
                                        contentType = "application/csv";   
                                    } else if ("xml".equals(BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")))) {
                                        // The XML content type is chosen only for the exact value
                                        // "xml".
                                        contentType = "application/xml";
                                    } else {
                                        // Any other format, including an empty one, falls back to
                                        // text/plain while the file name still carries that
                                        // format.
                                        contentType = "text/plain";                                           
                                    }
                           
                                }

                                // Download der Dateien
                                return toFileDownload(mapping, form, request,
                                        response, writerBytes, filename, contentType, "attachment; ");

                            }

                        } catch (Exception ex) {
                            // Failures in building, packing or naming the report are logged at
                            // info level only, with the exception's toString rather than a full
                            // stack trace.
                            log
                                    .info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
                                            + ex + ")");

                            // The configuration flag decides whether the exception is attached to
                            // the status message shown to the user.
                            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
                                // Only the status key is set, with no exception details.
                                setStatusError(request, "status.load.error");
                            } else {
                                // The exception is passed along with the same status key.
                                setStatusError(request, "status.load.error", ex);
                            }
                            // Umlenkung auf die Eingabeseite
                            formValue = new FormValue("list", seitenRecht(
                                    request, ROLEOBJECTNAME, false));
                            // The input page keeps the user's selections because start is not
                            // called; the page right goes under the "list" key here, not "form".
                            return toInputPage(mapping, form, request, true,
                                    false, true, formValue);
                        }

                        // Reached only when createXLS returned null without throwing; a success
                        // status is set although nothing is downloaded, and start then resets the
                        // form.
                        setStatusCorrect(request, "status.load.correct");
                        // start resets the form fields and listboxes before showing the input
                        // page.
                        return start(mapping, form, request, response);

                    } else if ("01".equals(BasicFunktionBean
                            .changeStringNull((String) dForm.get("s_abfrart")))) {

                        // Mirrors the "00" branch, with its own template and file names.
                        try {

                            // Aufbau des Daten-Reports
                            reportFile = servlet.getServletContext()
                                    .getRealPath("/WEB-INF/report") + "/"
                                    + "Schadstoff_p_vabw_report_de.xml";
                            // Same argument order as the other report except that m_medium is not
                            // passed, so the medium selection has no effect for query type "01".
                            writerBytes = schadstoffPVabwReport
                                    .createXLS(
                                            reportFile,
                                            BasicFunktionBean
                                                    .changeStringNull((String) dForm
                                                            .get("s_art")),
                                            BasicFunktionBean
                                                    .changeStringNull((String) dForm
                                                            .get("s_jahr")),
                                            BasicFunktionBean
                                                    .changeArrayStringNull((String[]) dForm
                                                            .get("m_behnr")),
                                            BasicFunktionBean
                                                    .changeArrayStringNull((String[]) dForm
                                                            .get("m_stoffnr")),
                                            BasicFunktionBean
                                                    .changeArrayStringNull((String[]) dForm
                                                            .get("m_jfracht")),
                                            userObject);

                            // As above, a null result skips the download and falls through to the
                            // success status after the catch.
                            if (writerBytes != null) {

                                // Same zip handling as the "00" branch, with the base name
                                // report_schadstoff_p_vabw; s_art "xml" gives
                                // report_schadstoff_p_vabw.xml.zip.
                                if (Constants.CONFIG_DOWNLOADZIPFILE) {
                                    // Keeps the unpacked bytes while writerBytes is replaced by
                                    // the stream for the archive.
                                    ByteArrayOutputStream rawBytes = writerBytes;
                                    writerBytes = new ByteArrayOutputStream();
                                    // The packed bytes are written into the new stream; a write
                                    // failure is caught below.
                                    writerBytes
                                            .write(fileOpBean
                                                    .packZipFile(
                                                            rawBytes
                                                                    .toByteArray(),
                                                            "report_schadstoff_p_vabw."
                                                                    + BasicFunktionBean
                                                                            .changeStringEmpty((String) dForm
                                                                                    .get("s_art"))));
                                    // The archive name is the entry name plus ".zip".
                                    filename = "report_schadstoff_p_vabw." + BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")) + ".zip";
                                    // As in the other branch, the zip content type overrides the
                                    // format.
                                    contentType = "application/zip";

                                } else {
                                    // Without zipping, the file name ends in the format string,
                                    // for example report_schadstoff_p_vabw.csv.
                                    filename = "report_schadstoff_p_vabw." + BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art"));
                                    
                                    // Same format-to-content-type mapping as in the "00" branch.
                                    if ("xls".equals(BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")))) {
                                        // Excel content type for "xls".
                                        contentType = "application/vnd.ms-excel";           
                                    } else if ("csv".equals(BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")))) {
                                        // CSV content type for "csv".
                                        contentType = "application/csv";   
                                    } else if ("xml".equals(BasicFunktionBean
                                            .changeStringEmpty((String) dForm.get("s_art")))) {
                                        // XML content type for "xml".
                                        contentType = "application/xml";
                                    } else {
                                        // Fallback for every other format value, including an
                                        // empty one.
                                        contentType = "text/plain";                                           
                                    }
                       
                                }

                                // Download der Dateien
                                return toFileDownload(mapping, form, request,
                                        response, writerBytes, filename, contentType, "attachment; ");

                            }

                        } catch (Exception ex) {
                            // Same logging as in the "00" branch.
                            log
                                    .info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
                                            + ex + ")");
                            // The same configuration flag controls whether exception details reach
                            // the status message.
                            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
                                // Status key only, with no exception details.
                                setStatusError(request, "status.load.error");
                            } else {
                                // The status key with the exception attached.
                                setStatusError(request, "status.load.error", ex);
                            }
                            // Umlenkung auf die Eingabeseite
                            formValue = new FormValue("list", seitenRecht(
                                    request, ROLEOBJECTNAME, false));
                            // Returns to the input page with the user's entries kept, using the
                            // "list" form value.
                            return toInputPage(mapping, form, request, true,
                                    false, true, formValue);
                        }

                        // Reached only when createXLS returned null without throwing.
                        setStatusCorrect(request, "status.load.correct");
                        // Resets the form and shows the input page.
                        return start(mapping, form, request, response);
                    }

                }

                // Reached when s_abfrart is empty or is neither "00" nor "01"; no report is built,
                // but the success status is still set.
                setStatusCorrect(request, "status.load.correct");
                // The form is reset, so the chosen query type is lost.
                return start(mapping, form, request, response);

            }

            // Any request without the start button, for example one sent by the JavaScript button
            // or with the message resources missing, just reloads the start page with reset
            // fields.
            return start(mapping, form, request, response);

        } catch (Exception ex) {
            // Exceptions outside the inner report try blocks, such as a failed cast or a failed
            // validation step, end on the internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true,
                    "global_error_internalerror");
        }

    }

    /**
     * Liefert den sofortigen Datei-Download oder die Startseite.
     * 
     * @see org.apache.struts.actions.DispatchAction#execute(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     * @param mapping
     *            Mapping
     * @param form
     *            ActionForm
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     * @throws Exception
     *             Exception
     * @return ActionForward
     */
    public ActionForward download(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Only the exact parameter value "true" triggers the immediate download; a missing
        // parameter or any other value such as "TRUE" shows the start page instead.
        if ("true".equals(request.getParameter("now"))) {
            // toFileDownloadNow receives no file data from this class.
            return toFileDownloadNow(mapping, form, request, response);
        }

        // Without the flag, download behaves like start, including start's own role check.
        return start(mapping, form, request, response);
    }

    /**
     * Setzt die zugehoerigen Formularfelder zurueck.
     * 
     * @param form
     *            ActionForm
     * @param request
     *            HttpServletRequest
     * @throws Exception
     *             Exception
     */
    protected void setInitFormFields(ActionForm form,
            HttpServletRequest request) throws Exception {

        // Callers such as start rely on this method to overwrite every selection field; it is
        // called after the listbox bean has been reset.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        // The cast throws for a form that is not a DynaValidatorForm, before the try block, so
        // that failure is not logged here but reaches the caller.
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // The same bean that start just reset receives new options below.
        ListboxBean listboxBean = getListboxBean(request);
        // The user's Land value, read from this object, restricts the four multi-option lists and
        // the query-type list below.
        UserObject userObject = getUserObject(request);
        // A project data object, when present, takes priority as the source of the reference year.
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        // The desktop object is only used for the year when there is no project data and
        // checkRequired returns true.
        DesktopObject desktopObject = getDesktopObject(request);

        // Begin der Prozedur
        try {

            // Formatvorgabe
            dForm.set("s_art", BasicFunktionBean
                    .changeStringEmpty("xls"));

            // Bezugsjahr
            if (projectDataObject != null) {
                // The project's year is used even if the desktop object also holds one.
                dForm.set("s_jahr", BasicFunktionBean
                        .changeStringEmpty(projectDataObject.getJahr()));
            } else {
                // Both conditions must hold; a missing desktop object or a failed checkRequired
                // leads to the computed default.
                if ((desktopObject != null) && (desktopObject.checkRequired())) {
                    // The desktop year is taken as given.
                    dForm.set("s_jahr", BasicFunktionBean
                            .changeStringEmpty(desktopObject.getJahr()));
                } else {
                    // The default year is computed by formatting today with the pattern "yyyy",
                    // converting the text to int and subtracting one, which gives the previous
                    // calendar year.
                    dForm
                            .set("s_jahr", BasicFunktionBean
                                    .changeStringEmpty(String
                                            .valueOf(BasicFunktionBean
                                                    .convertInt(BasicFunktionBean
                                                            .datetoStringformat(
                                                                    new Date(),
                                                                    "yyyy")) - 1)));
                }
            }

            // Parameter
            dForm.set("m_behnr", null);
            // The query type starts out empty, so pressing start without choosing one builds no
            // report and ends in the success-status path of select.
            dForm.set("s_abfrart", BasicFunktionBean.changeStringEmpty(null));
            // Clears the medium selection, which only the "00" report uses.
            dForm.set("m_medium", null);
            // Clears the substance selection used by both reports.
            dForm.set("m_stoffnr", null);
            // Clears the m_jfracht selection used by both reports.
            dForm.set("m_jfracht", null);

            // Setze die Optionen der Listboxen
            listboxBean.getPBetriebJahrOptions(userObject);
            // The return values of these option calls are discarded here; each call passes null as
            // its second argument and the user's Land as its third.
            listboxBean.getR1002MultiOptions(userObject, null, userObject
                    .getLand());
            // Same pattern as the call above, for the R2001 list.
            listboxBean.getR2001MultiOptions(userObject, null, userObject
                    .getLand());
            // Same pattern, for the R2002 list.
            listboxBean.getR2002MultiOptions(userObject, null, userObject
                    .getLand());
            // Same pattern, for the R2003 list.
            listboxBean.getR2003MultiOptions(userObject, null, userObject
                    .getLand());
            // Options for the query type, whose values select compares against "00" and "01".
            listboxBean.getAuswertungAbfrartOptions(userObject, null, userObject
                    .getLand());

        } catch (Exception ex) {
            // Errors are logged here and rethrown unchanged, so start's catch turns them into the
            // internal-error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // Reached only when no exception was thrown.
        log.debug("Methodenende");
    }

    /**
     * Liefert die Fehlerpruefung der Selectionsmethode.
     * 
     * @param request
     *            HttpServletRequest
     * @param form
     *            ActionForm
     * @throws Exception
     *             Exception
     * @return ActionMessages
     */
    private ActionMessages checkErrorSelect(HttpServletRequest request,
            ActionForm form) throws Exception {
        
        // Holds no field checks: it logs its arguments and returns a fresh empty ActionMessages.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Definition der Rueckgabevariablen
        ActionMessages errors = new ActionMessages();

        // Begin der Prozedur
        // Kein globaler Fehler aufgetreten
        log.debug("Rückgabeparameter <- " + errors);
        // An empty result tells select to go on with report creation.
        return errors;
    }

    /**
     * Verarbeitet den Navigations-Baum.
     * 
     * @param request
     *            HttpServletRequest
     * @param form
     *            ActionForm
     * @throws Exception
     *             Exception
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form)
            throws Exception {

        // Both arguments are only logged; the node set below is fixed and does not depend on the
        // form.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Merkt den übergeordneten Knoten
        setDynaTreeOpenNodeValue(request, "pbetrieb.jsp");

        // Logged once the fixed node has been marked as the open parent in the navigation tree.
        log.debug("Methodenende");
    }

}
