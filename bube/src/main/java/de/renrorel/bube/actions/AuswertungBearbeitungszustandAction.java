/*
 * Serves a search form for the processing-state evaluation and turns the submitted criteria into a
 * downloadable report. execute runs session, logon and role checks and then dispatches to start,
 * select or download through the superclass. start clears temporary session values, resets the
 * listbox bean and fills defaults and option lists through setInitFormFields. select validates the
 * form, builds the report bytes with BearbeitungszustandReport from a definition under
 * WEB-INF/report, optionally zips them and hands them to toFileDownload. Failures are logged and
 * mapped to named forwards instead of being thrown to the container.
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
import de.renrorel.bube.report.BearbeitungszustandReport;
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
 * Stellt die Auswertung des Bearbeitungszustands nach ausgewählten Kriterien bereit.
 */
public class AuswertungBearbeitungszustandAction extends BasicDispatchAction {
   
  /** Action Role Object Name */
  private static final String ROLEOBJECTNAME = "auswertung_bearbeitungszustand";
  /** Default Method vor init */
  private static final String DEFAULTPARAMETER = "start";
  /** Method Ressource-Parameter Zuordnung der Action-Methoden */
  private static final String[] PARAMETERS = new String[]{"start","select","download"};  
  /** Method Ressource-Parameter Zuordnung der Read-Only Recht-Methoden */
  private static final String[] PARAMETERS_RO = new String[]{"start","select","download"};
  /** Method Ressource-Parameter Zuordnung der Write-Recht Recht-Methoden */
  private static final String[] PARAMETERS_RW = new String[]{};
  
  /**
   * Prueft vor der ausfuehrung der Methode, ob alle Parameter uebereinstimmen.
   *
   * @param mapping Struts-Parameter
   * @param form Struts-Parameter
   * @param request Struts-Parameter
   * @param response Struts-Parameter
   * @return ActionForward zur uebergebenen Ressource (value)
   * @throws Exception
   */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {     
      // The session is fetched first so that its id can appear in the log messages of rejected
      // requests.
      HttpSession session = getValidSession(request);
      // The requested dispatch method name is used both for the role check and for choosing the
      // method to run.
      String parameter = getMethod(request);
      
      // The checks run in a fixed order: session security values, then logon, then the role for
      // the requested method. Each failure returns its own forward, and nothing is dispatched
      // until all three pass.
      if (!checkSecuritySessionValues(request,Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
        log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
        return toPage(mapping,form,request,true,true,"global_logoff_autologout");
      }
      else if (!checkDefaultLogonValues(request)) {
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
        return toPage(mapping,form,request,true,true,"global_logoff_autologout");
      }
      else if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,parameter,DEFAULTPARAMETER,false)) {
        log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
        return toPage(mapping,form,request,true,true,"global_error_noaccess");
      }
      // The navigation node is set before dispatching, so it is marked even when the request falls
      // back to start.
      setNavTreeNode(request,form);
      // An empty method parameter goes straight to start without passing through super.execute.
      if (BasicFunktionBean.isEmpty(parameter)) {
        return start(mapping,form,request,response);
      }
      else if (BasicFunktionBean.isEmpty(parameter)) {
        parameter = DEFAULTPARAMETER;
      }
      // Only names listed in PARAMETERS are handed on to super.execute. For example, "select" is
      // dispatched, while "delete" ends on global_error_wrongparameter.
      if (isCorrectParameter(PARAMETERS,parameter)) {
        return super.execute(mapping,form,request,response);
      }
      else {
        log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
        return toPage(mapping,form,request,true,true,"global_error_wrongparameter");
      }
    } catch (Exception ex) {   
      // Any exception from the checks or from the dispatched method ends on the internal-error
      // forward and is not rethrown.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));     
      return toPage(mapping,form,request,true,true,"global_error_internalerror");
    }
  }
  
  /**
   * Startet die Suche im Suchmodus.
   *
   * @param mapping Struts-Parameter
   * @param form Struts-Parameter
   * @param request Struts-Parameter
   * @param response Struts-Parameter
   * @return ActionForward zur uebergebenen Ressource (value)
   * @throws Exception
   */
  public ActionForward start (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {      
      // METHOD is DEFAULTPARAMETER, so this role check tests the start entry even when start is
      // reached from select or download.
      final String METHOD = DEFAULTPARAMETER;      
      // PruefeZugriffsrechte
      if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping,form,request,true,true,"global_error_noaccess");
      }
      setNavTreeNode(request,form);
      
      // Loeschen der Tabellensessionobjekte
      clearTempSessionValues(request);
      
      pageDo(mapping,request,true,false);
      
      FormValue formValue = null;
      // The bean is reset before setInitFormFields fills the option lists again, so lists built
      // for an earlier page do not remain.
      ListboxBean listboxBean = getListboxBean(request);            
      listboxBean.reset();

      // All search fields are overwritten with defaults, so every path into start, including the
      // error and success returns from select, discards the criteria the user entered.
      setInitFormFields(form,request);

      // The "form" value together with the page right for ROLEOBJECTNAME is passed to toInputPage
      // to render the input page.
      formValue = new FormValue("form",seitenRecht(request,ROLEOBJECTNAME,false));          
      return toInputPage(mapping,form,request,true,false,true,formValue);
    } catch (Exception ex) {      
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); 
      return toPage(mapping,form,request,true,true,"global_error_internalerror");
    }
  }
  
  /**
   * Erstellt den Report nach den ausgewaehlten Kriterien und bietet ihn zum Download an.
   *
   * @param mapping Struts-Parameter
   * @param form Struts-Parameter
   * @param request Struts-Parameter
   * @param response Struts-Parameter
   * @return ActionForward zur uebergebenen Ressource (value)
   * @throws Exception
   */
  public ActionForward select (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {      
      // The resources supply the localized label of the start button. If they are null, the button
      // comparison below fails and no report is built.
      MessageResources messages = getResources(request);
      final String METHOD = "select";
      if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping,form,request,true,true,"global_error_noaccess");
      }
      setNavTreeNode(request,form);
      FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      UserObject userObject = getUserObject(request);
      ActionMessages errors = new ActionMessages();
      BearbeitungszustandReport bearbeitungszustandReport = new BearbeitungszustandReport();
      FileOpBean fileOpBean = new FileOpBean();
      // action holds the label of the pressed submit button and jsAction the value of a
      // script-triggered button. Both are read before any form value changes.
      String action = getButton(form);
      String jsAction = getJSButton(form);
      ByteArrayOutputStream writerBytes = null;
      String reportFile = null;
      String filename = null;
      String contentType = null;
      
      // Cancel is checked before validation, so a cancelled form never produces validation errors.
      if (isCancelled(request)) {
        deleteCancelButton(request);
        return toPage(mapping,form,request,true,true,"cancel");
      }      
      
      // If the default checks find errors, they are saved and start is called. Because start
      // resets the fields, the errors are shown on a form that holds default values.
      errors = checkDefaultErrors(request,form,false,true,false,"1.0");
      if (!errors.isEmpty()) {
        saveErrors(request,errors); 
        return start(mapping,form,request,response);
      }
      else {
        // The script button value is removed from the form before the pressed button is evaluated.
        if (BasicFunktionBean.isNotEmpty(jsAction) && (messages != null)) {
          deleteJSButton(form);
        }
        // A report is built only when the button label equals the localized "button.start" text.
        // Any other button leads to start without a report.
        if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && action.equals(messages.getMessage("button.start"))) {
          // checkErrorSelect returns an empty ActionMessages, so this check lets the request
          // through to report generation.
          errors = checkErrorSelect(request,form);
          if (!errors.isEmpty()) {
            saveErrors(request,errors);
            formValue = new FormValue("form",seitenRecht(request,ROLEOBJECTNAME,false));          
            return toInputPage(mapping,form,request,true,false,true,formValue);
          }
          else {
            try {
              // The report definition is resolved as a file path inside the deployed web
              // application and passed to createXLS together with the criteria.
              reportFile = servlet.getServletContext().getRealPath("/WEB-INF/report") + "/" + "Bearbeitungszustand_report_de.xml";
              // The arguments are positional and must match createXLS in this order: s_art,
              // s_jahr, m_behnr, m_nrprtr, c_geheimk converted to a boolean, m_geheimk, m_bearb,
              // the date range parsed with dd.MM.yyyy, the six s_ fields and the user. Adding a
              // form field means changing both sides.
              writerBytes = bearbeitungszustandReport.createXLS(reportFile,BasicFunktionBean.changeStringNull((String) dForm.get("s_art")),BasicFunktionBean.changeStringNull((String) dForm.get("s_jahr")),
                                                                BasicFunktionBean.changeArrayStringNull((String[]) dForm.get("m_behnr")),BasicFunktionBean.changeArrayStringNull((String[]) dForm.get("m_nrprtr")),BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_geheimk"))),
                                                                BasicFunktionBean.changeArrayStringNull((String[]) dForm.get("m_geheimk")),BasicFunktionBean.changeArrayStringNull((String[]) dForm.get("m_bearb")),
                                                                BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull((String) dForm.get("i_abgabele_von")),"dd.MM.yyyy"),BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull((String) dForm.get("i_abgabele_bis")),"dd.MM.yyyy"),
                                                                BasicFunktionBean.changeStringNull((String) dForm.get("s_freisl")),
                                                                BasicFunktionBean.changeStringNull((String) dForm.get("s_verbw")),
                                                                BasicFunktionBean.changeStringNull((String) dForm.get("s_freisw")),
                                                                BasicFunktionBean.changeStringNull((String) dForm.get("s_verba")),
                                                                BasicFunktionBean.changeStringNull((String) dForm.get("s_freisb")),
                                                                BasicFunktionBean.changeStringNull((String) dForm.get("s_verbang")),
                                                                userObject);
              // When createXLS returns null, no download happens, and control reaches the success
              // status and start.
              if (writerBytes != null) {
                if (Constants.CONFIG_DOWNLOADZIPFILE) {
                  // Report durch das gepackte Archiv ersetzen
                  byte[] zipBytes = fileOpBean.packZipFile(writerBytes.toByteArray(),"report_bearbeitungszustand." + BasicFunktionBean.changeStringEmpty((String) dForm.get("s_art")));
                  // The same stream is reused: it is emptied and refilled with the zip bytes, so
                  // the download call below works for both variants. For example, with s_art "csv"
                  // the archive entry is report_bearbeitungszustand.csv, the file name is
                  // report_bearbeitungszustand.csv.zip and the type is application/zip.
                  writerBytes.reset();
                  writerBytes.write(zipBytes);
                  filename = "report_bearbeitungszustand." + BasicFunktionBean.changeStringEmpty((String) dForm.get("s_art")) + ".zip";
                  contentType = "application/zip";
                }
                else {
                  filename = "report_bearbeitungszustand." + BasicFunktionBean.changeStringEmpty((String) dForm.get("s_art"));
                  // The content type follows s_art: xls gives application/vnd.ms-excel, csv gives
                  // application/csv, xml gives application/xml, and anything else gives
                  // text/plain. For example, "pdf" is sent as report_bearbeitungszustand.pdf with
                  // text/plain.
                  if ("xls".equals(BasicFunktionBean.changeStringEmpty((String) dForm.get("s_art")))) {
                    contentType = "application/vnd.ms-excel";
                  }
                  else if ("csv".equals(BasicFunktionBean.changeStringEmpty((String) dForm.get("s_art")))) {
                    contentType = "application/csv";
                  }
                  else if ("xml".equals(BasicFunktionBean.changeStringEmpty((String) dForm.get("s_art")))) {
                    contentType = "application/xml";
                  }
                  else {
                    contentType = "text/plain";
                  }
                }
                // The "attachment; " disposition makes the browser save the bytes as a file
                // instead of rendering them.
                return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
              }
            } catch (Exception ex) {      
              // A failure in report creation, zipping or the download call stays inside this
              // method. It is logged at info level and reported as a load status, and the
              // configuration flag decides whether the exception itself is attached to that
              // status.
              log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
                setStatusError(request,"status.load.error");
              }
              else {
                setStatusError(request,"status.load.error",ex);
              }
              // After a failed load, the input page is shown with the "list" value instead of
              // "form", and the entered criteria are kept because start is not called.
              formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));          
              return toInputPage(mapping,form,request,true,false,true,formValue);
            }
          }
          // This line is reached only when createXLS returned null. A success status is set, and
          // start then resets the form.
          setStatusCorrect(request,"status.load.correct");             
          return start(mapping,form,request,response);
        }
        else {
          return start(mapping,form,request,response);
        }
      }
    } catch (Exception ex) {      
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); 
      return toPage(mapping,form,request,true,true,"global_error_internalerror");
    }
  }
  
  /**
   * Download der Datei ausführen (nach erneuten aufrufen der entsprechenden Seite).
   *
   * @param mapping Struts-Parameter
   * @param form Struts-Parameter
   * @param request Struts-Parameter
   * @param response Struts-Parameter
   * @return ActionForward zur uebergebenen Ressource (value)
   * @throws Exception
   */
  public ActionForward download (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    // Only the exact parameter value "true" triggers the immediate download. A missing or
    // different value leads to start.
    if ("true".equals(request.getParameter("now"))) {
      return toFileDownloadNow(mapping,form,request,response);
    }
    else {
      return start(mapping,form,request,response);
    }
  }
  
  /**
   * Setzt die Standard-Werte fuer die Felder.
   *
   * @param form Struts-Parameter
   * @param request Struts-Parameter
   * @throws Exception
   */
  @Override
  protected void setInitFormFields (ActionForm form, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    DynaValidatorForm dForm = (DynaValidatorForm) form;
    ListboxBean listboxBean = getListboxBean(request);
    UserObject userObject = getUserObject(request);
    ProjectDataObject projectDataObject = getProjectDataObject(request);
    DesktopObject desktopObject = getDesktopObject(request);
    try {
      // The report format defaults to xls, which selects the Excel content type in select.
      dForm.set("s_art",BasicFunktionBean.changeStringEmpty("xls"));
      // The year comes from the first available source: the project data, then the desktop object
      // if checkRequired passes, then the previous calendar year. For that last case, the
      // formatted current year is converted to an int, decreased by one and turned back into a
      // string.
      if (projectDataObject != null) {
        dForm.set("s_jahr",BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
      }
      else if ((desktopObject != null) && desktopObject.checkRequired()) {
        dForm.set("s_jahr",BasicFunktionBean.changeStringEmpty(desktopObject.getJahr()));
      }
      else {
        dForm.set("s_jahr",BasicFunktionBean.changeStringEmpty(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")) - 1)));
      }
      // Multi-select fields are cleared with null, while single-value fields get
      // changeStringEmpty(null). The two kinds are reset differently, so a new field should follow
      // the pattern of its kind.
      dForm.set("m_behnr",null);
      dForm.set("m_nrprtr",null);
      dForm.set("c_geheimk",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("m_geheimk",null);
      dForm.set("m_bearb",null);
      dForm.set("i_abgabele_von",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_abgabele_bis",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_freisl",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_verbw",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_freisw",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_verba",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_freisb",BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_verbang",BasicFunktionBean.changeStringEmpty(null));
      // These calls are made only for their effect on the listbox bean, because their return
      // values are not used. Most of them are limited by the user's Land value.
      listboxBean.getPBetriebJahrOptions(userObject);
      listboxBean.getR0002MultiOptions(userObject,null,false,null,null,userObject.getLand());
      listboxBean.getR1002MultiOptions(userObject,null,userObject.getLand());
      listboxBean.getR1103MultiOptions(userObject,null,userObject.getLand());
      listboxBean.getR2001Options(userObject,null,userObject.getLand());
      listboxBean.getR2012MultiOptions(userObject,null,userObject.getLand());
    }
    catch (Exception ex) {   
      // The exception is logged and rethrown, so the catch block in start turns it into the
      // internal-error forward.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));   
      throw(ex);
    }    
    log.debug("Methodenende");
  }
  
  /**
   * Prueft das ActionForm auf Fehler im Suchformular.
   *
   * @param request Struts-Parameter
   * @param form Struts-Parameter
   * @return ActionMessages die Errors beinhaltet (wenn Fehler auftreten)
   * @throws Exception
   */
  private ActionMessages checkErrorSelect (HttpServletRequest request, ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    // Callers treat an empty container as "no errors". Any select-specific checks would add their
    // messages here before the return.
    ActionMessages errors = new ActionMessages();
    log.debug("Rückgabeparameter <- " + errors);
    return errors;
  }

  /**
   * Setzt den Knoten im Navigationsbaum entsprechend der ausgefuehrten Aktion.
   *
   * @param request Struts-Parameter
   * @param form Struts-Parameter
   * @throws Exception
   */
  private void setNavTreeNode (HttpServletRequest request, ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    // The "pbetrieb.jsp" node is marked open on each call from execute, start and select, so the
    // tree shows the same position for every step of this action.
    setDynaTreeOpenNodeValue(request,"pbetrieb.jsp");
    log.debug("Methodenende");
  }
  
}
