/*
 * Serves a report page where a logged-in user picks criteria and downloads one of two
 * pollutant-spectrum reports as a file. execute checks, in order, the session security values, the
 * logon and the role rights for the requested method before passing control on. start resets the
 * form to defaults and rebuilds the option lists. select builds the report on the start button,
 * chosen by the query type, optionally packs it into a ZIP and hands the bytes to the download
 * helper. download forwards to the immediate download only when asked to, and otherwise falls back
 * to start.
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
import de.renrorel.bube.report.SchadstoffspektrumPFreisReport;
import de.renrorel.bube.report.SchadstoffspektrumPVabwReport;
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
 * Every public method repeats the role check for its own method name, because start is also called
 * directly from execute, select and download.
 */
public class AuswertungSchadstoffspektrumAction extends BasicDispatchAction {

  /**
   * Passed to every role check and to every seitenRecht call, so both the access rights and the
   * page rights for this page come from this one role object.
   */
  private static final String ROLEOBJECTNAME = "auswertung_schadstoffspektrum";                  // Name des Rollenobjektes für die Action

  /**
   * Handed to each checkParameterRoleValues call together with the method name being checked.
   */
  private static final String DEFAULTPARAMETER = "start";                                        // Defaultparameter für die Action

  // Zulässige Parameter (start ist Defaultparameter (muß auch in der Liste enthalten sein))
  private static final String [] PARAMETERS =
    new String[] {"start", "select", "download"};

  // Zulässige Parameter für ReadOnly-Zugriff laut Rollenobjekt (start ist Defaultparameter (muß auch in der Liste enthalten sein))
  private static final String [] PARAMETERS_RO =
    new String[] {"start", "select", "download" };

  // Zulässige Parameter für ReadWrite-Zugriff laut Rollenobjekt (leer lassen bei ReadOnly-Zugriff)
  private static final String [] PARAMETERS_RW =
    new String[] {};

  /**
   * Konstruktor
   */
  public AuswertungSchadstoffspektrumAction() {
    super();
  }

  /**
   * Standard-FormHandler für Anfragen
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward-Instanz mit den weiterzuleitenden Daten
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response) throws Exception {
    // Logs the entry and its arguments, then runs the three access checks in a fixed order before
    // any method is chosen.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    // Any exception thrown by the checks or by the dispatched method that is not handled there
    // ends on the global internal-error page.
    try {
      String parameter = null;                                                                  // Parametername
      HttpSession session = null;                                                               // HttpSession-Objekt

      // The session is used here only to put its id into the log lines below.
      session = getValidSession(request);
      // The requested dispatch method name; an empty value is routed straight to start further
      // down.
      parameter = getMethod(request);
      // The session-security check comes first, so a session with invalid values is logged off
      // before its logon state is even looked at.
      if (!checkSecuritySessionValues( request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, 
                                       Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE ) ) {
        log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");          // Fehlermeldung, da Session ungueltige Informationen enthaelt
      }
      else if (!checkDefaultLogonValues(request)) {                                             // Test ob Benutzer eingeloggt ist und ob überhaupt Rechte existieren
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");          // Fehlermeldung, da kein Benutzer eingeloggt, bzw. Benutzer ohne Rechte
      }
      else if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false) ) {
        log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");             // Fehlermeldung, da kein Zugriff auf eine der Methoden erlaubt ist
      }
      // Done only after all three checks pass, so a rejected request never changes the navigation
      // tree.
      setNavTreeNode(request, form);                                                            // Knoten im Navigationsbaum markieren
      // With no method name, start is called directly and the PARAMETERS whitelist below is not
      // consulted.
      if (BasicFunktionBean.isEmpty(parameter)) {
        return start(mapping, form, request, response);
      } 
      else {
        if (BasicFunktionBean.isEmpty(parameter))
          parameter = DEFAULTPARAMETER;                                                         // Hier wird der Default-Parameter gesetzt, da ansonsten kein Aufruf über Parameter erfolgt ist

        // Only start, select and download are handed on to the base class's execute; for example
        // "delete" is refused with the wrong-parameter page.
        if (isCorrectParameter(PARAMETERS, parameter))
          return super.execute(mapping, form, request, response);
        else {
          log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
          return toPage(mapping, form, request, true, true, "global_error_wrongparameter");     // Fehlermeldung, da falsche Parameter übergeben wurden
        }
      }
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /**
   * Standardmethode für Eingabe
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward-Instanz mit den weiterzuleitenden Daten
   */
  public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                             HttpServletResponse response) throws Exception {
    // start shows the empty input page; select and download also return here to redisplay the
    // form.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    try {
      // Because this constant is always "start", the rights for start are checked even when start
      // is reached from select or download.
      final String METHOD = "start";                                                            // Methodenname

      // Rollenprüfung für Methode
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false) ) {
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      setNavTreeNode(request, form);                                                            // Knoten im Navigationsbaum markieren
      // Removes leftover temporary session data before the form is rebuilt, so values from an
      // earlier run do not leak into this one.
      clearTempSessionValues(request);                                                          // Alte temporäre Session-Daten entfernen
      pageDo(mapping, request, true, false);                                                    // Status für Trennung von Formulardaten setzen
      FormValue formValue = null;
      ListboxBean listboxBean = getListboxBean(request);                                        // ListboxBean für Optionslisten
      // The option lists are cleared first and then refilled in setInitFormFields; changing this
      // order would show emptied dropdowns or keep stale options.
      listboxBean.reset();                                                                      // Dropdown-Listen (Listboxen) löschen

      // Overwrites every search field with its default, so the user's earlier selections are lost
      // whenever a path returns through start.
      setInitFormFields(form, request);                                                         // Initialisierung
      // The page state is "form" together with the page rights for this role object; the error
      // path in select uses "list" instead.
      formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
      // Shows the input page filled in by setInitFormFields.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /**
   * Standardmethode für Verarbeitung der Eingabe
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward-Instanz mit den weiterzuleitenden Daten
   */
  public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                              HttpServletResponse response) throws Exception {
    // select either returns the report as a file download or leads back to an input page with a
    // status or error message.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    try {
      // Needed because the pressed button is recognised by its localized label, not by a fixed
      // key.
      final MessageResources MESSAGES = getResources(request);                                  // MessageResources für i18n
      final String METHOD = "select";                                                           // Methodenname

      // Rollenprüfung für Methode
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false) ) {
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      setNavTreeNode(request, form);                                                            // Knoten im Navigationsbaum markieren
      FormValue formValue = null;
      // Assumes a DynaValidatorForm; any other form type throws here and is caught by the outer
      // handler, which shows the internal-error page.
      final DynaValidatorForm DFORM = (DynaValidatorForm)form;                                  // Formular formatiert ansprechen
      UserObject userObject = getUserObject(request);                                           // Benutzerobjekt zum Rechteprüfen
      ActionMessages errors = new ActionMessages();                                             // Fehlerausgabe Objekt
      // Both report objects and the ZIP helper are created on every call, even though at most one
      // report is built.
      SchadstoffspektrumPFreisReport schadstoffspektrumPFreisReport = new SchadstoffspektrumPFreisReport();
      SchadstoffspektrumPVabwReport schadstoffspektrumPVabwReport = new SchadstoffspektrumPVabwReport();
      FileOpBean fileOpBean = new FileOpBean();                                                 // Zum Packen der ZIP-Datei
      // The label of the submit button that was pressed; it is compared with the localized
      // "button.start" text below.
      final String ACTION = getButton(form);                                                    // Art des Ausführen-Buttons
      final String JSACTION = getJSButton(form);                                                // Art des Ausführen-Buttons über JavaScript-Submit

      ByteArrayOutputStream writerBytes = null;
      String reportFile = null;
      String filename = null;
      String contentType = null;

      // A cancelled form goes back to the menu before any validation runs.
      if (isCancelled(request)) {                                                               // Formular wurde abgebrochen
        deleteCancelButton(request);                                                            // Cancel-Button im Formular löschen
        return toPage(mapping, form, request, true, true, "cancel");                            // Zurück zum Menü
      }
      // If the standard checks find errors, they are saved and start redisplays the page, which
      // also resets the form fields to their defaults.
      errors = checkDefaultErrors(request, form, false, true, false, "1.0");                    // Standard-Fehlerbehandlung
      if (!errors.isEmpty()) {
        saveErrors(request, errors);
        return start(mapping, form, request, response);                                         // Wiederholung der Eingabe
      }
      // The JavaScript submit value is only removed from the form here; the choice of report below
      // depends on ACTION alone.
      if (BasicFunktionBean.isNotEmpty(JSACTION) && MESSAGES != null) {
        deleteJSButton(form);
      }
      // Button Start für Report
      if (BasicFunktionBean.isNotEmpty(ACTION) && MESSAGES != null && ACTION.equals(MESSAGES.getMessage("button.start"))) {
        errors = checkErrorSelect(request, form);                                                     // Formularprüfung
        if (!errors.isEmpty()) {
          saveErrors(request, errors);
          formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
          return toInputPage(mapping, form, request, true, false, true, formValue);
        }

        // s_abfrart picks the report: "00" gives the PFreis report and "01" the PVabw report; an
        // empty or any other value falls through to the success status below without building
        // anything.
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)DFORM.get("s_abfrart")))) {
          if ("00".equals(BasicFunktionBean.changeStringNull((String)DFORM.get("s_abfrart")))) {
            // This inner try means a failing report leaves the user on the input page with a
            // status message instead of the global error page.
            try {
              // The report definition file is resolved from /WEB-INF/report inside the deployed
              // web application.
              reportFile = servlet.getServletContext().getRealPath("/WEB-INF/report") + "/" + "Schadstoffspektrum_p_freis_report_de.xml";      // Name der Report-Datei
              // Passes the output type s_art, the year s_jahr and the four multi-select lists,
              // including the medium list that the "01" report does not take.
              writerBytes = schadstoffspektrumPFreisReport.createXLS(reportFile, BasicFunktionBean.changeStringNull((String)DFORM.get("s_art")), 
                                                                                 BasicFunktionBean.changeStringNull((String)DFORM.get("s_jahr")), 
                                                                                 BasicFunktionBean.changeArrayStringNull((String[])DFORM.get("m_behnr")), 
                                                                                 BasicFunktionBean.changeArrayStringNull((String[])DFORM.get("m_medium")), 
                                                                                 BasicFunktionBean.changeArrayStringNull((String[])DFORM.get("m_nrprtr")), 
                                                                                 BasicFunktionBean.changeArrayStringNull((String[])DFORM.get("m_jfracht")), 
                                                                                 userObject);
              // If the report returns null, no download is sent; control goes on to the success
              // status and start below.
              if (writerBytes != null) {
                // In ZIP mode the stream is rewritten so that it holds the packed archive instead
                // of the raw report.
                if (Constants.CONFIG_DOWNLOADZIPFILE) {
                  // The bytes must be copied before reset, because reset discards the stream's
                  // content that packZipFile still needs.
                  byte[] reportBytes = writerBytes.toByteArray();
                  writerBytes.reset();                                                          // Stream enthält danach nur die ZIP-Datei
                  // The ZIP entry is named after the output type; for example s_art "csv" gives
                  // the entry "report_schadstoffspektrum_p_freis.csv".
                  writerBytes.write(fileOpBean.packZipFile(reportBytes, "report_schadstoffspektrum_p_freis." + BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))));
                  // The download name adds ".zip" to the entry name, for example
                  // "report_schadstoffspektrum_p_freis.csv.zip".
                  filename = "report_schadstoffspektrum_p_freis." + BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art")) + ".zip";
                  contentType = "application/zip";
                }
                else {
                  // Without ZIP, the content type follows s_art: "xls" gives
                  // application/vnd.ms-excel, "csv" gives application/csv, "xml" gives
                  // application/xml, and any other value gives text/plain.
                  filename = "report_schadstoffspektrum_p_freis." + BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"));
                  if ("xls".equals(BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))))
                    contentType = "application/vnd.ms-excel";
                  else if ("csv".equals(BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))))
                    contentType = "application/csv";
                  else if ("xml".equals(BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))))
                    contentType = "application/xml";
                  else
                    contentType = "text/plain";
                }
                // Returns the bytes as a download, passing "attachment; " so the browser is asked
                // to save the file instead of showing it.
                return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
              }
            }
            catch (Exception ex) {
              // Only the exception's toString is logged at info level here, unlike the full
              // exception string logged by the outer handler.
              log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
              // The configuration flag decides whether the status window shows only the generic
              // load error or the exception as well.
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)                       // Im Statusfenster wird nur eine abstrakte Fehlermeldung angezeigt
                setStatusError(request, "status.load.error");
              else
                setStatusError(request, "status.load.error", ex);
              // This error path returns with page state "list", not "form" as the other input-page
              // returns do.
              formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
              return toInputPage(mapping, form, request, true, false, true, formValue);
            }
            // Reached only when createXLS returned null without throwing.
            setStatusCorrect(request, "status.load.correct");
            return start(mapping, form, request, response);
          }
          else if ("01".equals(BasicFunktionBean.changeStringNull((String)DFORM.get("s_abfrart")))) {
            try {
              // The report definition file is resolved from /WEB-INF/report inside the deployed
              // web application.
              reportFile = servlet.getServletContext().getRealPath("/WEB-INF/report") + "/" + "Schadstoffspektrum_p_vabw_report_de.xml";      // Name der Report-Datei
              // Takes the output type, the year and three selection lists; m_medium is not passed
              // for this query type.
              writerBytes = schadstoffspektrumPVabwReport.createXLS(reportFile, BasicFunktionBean.changeStringNull((String)DFORM.get("s_art")), 
                                                                                 BasicFunktionBean.changeStringNull((String)DFORM.get("s_jahr")), 
                                                                                 BasicFunktionBean.changeArrayStringNull((String[])DFORM.get("m_behnr")), 
                                                                                 BasicFunktionBean.changeArrayStringNull((String[])DFORM.get("m_nrprtr")), 
                                                                                 BasicFunktionBean.changeArrayStringNull((String[])DFORM.get("m_jfracht")), 
                                                                                 userObject);
              // A null result skips the download and goes on to the success status and start
              // below.
              if (writerBytes != null) {
                if (Constants.CONFIG_DOWNLOADZIPFILE) {
                  // The bytes are copied before reset for the same reason as in the "00" branch:
                  // reset would discard the report.
                  byte[] reportBytes = writerBytes.toByteArray();
                  writerBytes.reset();                                                          // Stream enthält danach nur die ZIP-Datei
                  writerBytes.write(fileOpBean.packZipFile(reportBytes, "report_schadstoffspektrum_p_vabw." + BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))));
                  // For example s_art "xls" gives the download name
                  // "report_schadstoffspektrum_p_vabw.xls.zip".
                  filename = "report_schadstoffspektrum_p_vabw." + BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art")) + ".zip";
                  contentType = "application/zip";
                }
                else {
                  // Uses the same mapping from s_art to content type as the "00" branch, with
                  // text/plain for any value not listed.
                  filename = "report_schadstoffspektrum_p_vabw." + BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"));
                  if ("xls".equals(BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))))
                    contentType = "application/vnd.ms-excel";
                  else if ("csv".equals(BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))))
                    contentType = "application/csv";
                  else if ("xml".equals(BasicFunktionBean.changeStringEmpty((String)DFORM.get("s_art"))))
                    contentType = "application/xml";
                  else
                    contentType = "text/plain";
                }
                // Sends the file as an attachment with the name and content type chosen above.
                return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
              }
            }
            catch (Exception ex) {
              // A report failure is logged at info level and shown as a status message on the
              // input page.
              log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)                       // Im Statusfenster wird nur eine abstrakte Fehlermeldung angezeigt
                setStatusError(request, "status.load.error");
              else
                setStatusError(request, "status.load.error", ex);
              // Redisplays the input page with page state "list" after a failed report.
              formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
              return toInputPage(mapping, form, request, true, false, true, formValue);
            }
            // Reached only when createXLS returned null without throwing.
            setStatusCorrect(request, "status.load.correct");
            return start(mapping, form, request, response);
          }
        }
        // Reached when s_abfrart is empty or is neither "00" nor "01"; the success status is set
        // and start resets the form.
        setStatusCorrect(request, "status.load.correct");
        return start(mapping, form, request, response);
      }
      else
        return start(mapping, form, request, response);
    }
    catch (Exception ex) {
      // Catches failures outside the report branches, such as a failed role check call or a failed
      // form cast.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /**
   * Standardmethode für Downloads
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward-Instanz mit den weiterzuleitenden Daten
   */
  public ActionForward download(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                HttpServletResponse response) throws Exception {
    // Only the exact parameter value "true" starts the download; a missing value or any other
    // value shows the start page instead.
    if ("true".equals(request.getParameter("now"))) {                                           // true: Download soll jetzt gestartet werden
      return toFileDownloadNow(mapping, form, request, response);
    }
    else
      return start(mapping, form, request, response);
  }

  //----------------------------------------------------------------------------------
  // Programminterne Methoden
  //----------------------------------------------------------------------------------
  /**
   * Initialisiert die Suche
   *
   * @param form ActionForm
   * @param request HttpServletRequest
   */
  protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
    // Fills the form with defaults and loads all dropdown lists; start calls it after the lists
    // have been reset.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);

    // Assumes a DynaValidatorForm; a different form type throws here, before the try block,
    // straight to the caller.
    DynaValidatorForm dForm = (DynaValidatorForm)form;                                          // Formular formatiert ansprechen
    ListboxBean listboxBean = getListboxBean(request);                                          // ListboxBean für Optionslisten
    UserObject userObject = getUserObject(request);                                             // Benutzerobjekt zum Rechte prüfen
    ProjectDataObject projectDataObject = getProjectDataObject(request);                        // Projektdatenobjekt
    DesktopObject desktopObject = getDesktopObject(request);                                    // Desktopdaten zur Prüfung des Bezugsjahr

    try {
      // The output type always starts as xls, which matches the content-type mapping used in
      // select.
      dForm.set("s_art", BasicFunktionBean.changeStringEmpty("xls"));                           // Default Art der Ausgabedatei ist xls
      // The year comes from the project data first, then from the desktop data if its
      // checkRequired passes, and only otherwise from the current date.
      if (projectDataObject != null)
        dForm.set("s_jahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));  // Jahr aus den Projektdaten
      else if (desktopObject != null && desktopObject.checkRequired())
        dForm.set("s_jahr", BasicFunktionBean.changeStringEmpty(desktopObject.getJahr()));      // Jahr aus dem Arbeitsvorrat
      else                                                                                      // Default Jahr ist aktuelles Jahr - 1
        dForm.set("s_jahr", BasicFunktionBean.changeStringEmpty(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")) - 1)));
      // Clears the earlier multi-selections so that a new visit starts with nothing selected.
      dForm.set("m_behnr", null);
      dForm.set("s_abfrart", BasicFunktionBean.changeStringEmpty(null));                        // Abfrageart
      dForm.set("m_medium", null);                                                              // Medium
      dForm.set("m_nrprtr", null);
      dForm.set("m_jfracht", null);                                                             // Jahresfracht

      // Suchoptionen
      listboxBean.getPBetriebJahrOptions(userObject);
      // Every option list is loaded for the user's Land taken from userObject; a null userObject
      // throws here and is rethrown to the caller.
      listboxBean.getR1002MultiOptions(userObject, null, userObject.getLand());
      listboxBean.getR1103MultiOptions(userObject, null, userObject.getLand());
      listboxBean.getR2001MultiOptions(userObject, null, userObject.getLand());
      listboxBean.getR2003MultiOptions(userObject, null, userObject.getLand());
      listboxBean.getAuswertungAbfrartOptions(userObject, null, userObject.getLand());
    }
    catch (Exception ex) {
      // Logs and rethrows, so start's own catch block turns the failure into the internal-error
      // page.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Methodenende");
  }

  /**
   * Testet, ob bei SelectionDaten alles richtig angegeben wurde
   *
   * @param request HttpServletRequest
   * @param form ActionForm
   * @return ActionMessages mit den Fehlern (leer, wenn alles ok)
   */
  private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);

    ActionMessages errors = new ActionMessages();                                               // Fehlerausgabe Objekt

    log.debug("Rückgabeparameter <- " + errors);
    return errors;
  }

  /**
   * Setzt den ausgewählten Knoten im Navigationsbaum
   *
   * @param request HttpServletRequest
   * @param form ActionForm
   * @throws Exception
   */
  private void setNavTreeNode(HttpServletRequest request, ActionForm form)
  throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);

    // Called by execute, start and select, so the pbetrieb.jsp node is marked again on each of
    // those paths.
    setDynaTreeOpenNodeValue(request, "pbetrieb.jsp"); // Knoten pbetrieb.jsp wird im Navigationsbaum geöffnet.

    log.debug("Methodenende");
  }

}
