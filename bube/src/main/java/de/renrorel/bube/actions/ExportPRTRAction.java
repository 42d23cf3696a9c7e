/*
 * Serves the PRTR export screen for the records whose keys sit in the session's list selection.
 * execute runs session, logon, role and list-selection checks, then passes only the method names
 * start, select and download to the superclass dispatcher. start clears temporary state, reloads
 * the export-type options and shows the input form. select reads the export code s_exportart and
 * either starts an export thread, which is given mail texts from the message resources, or builds
 * the export in the request and returns it as a file download, zipped if configured. Codes 00 to
 * 05 go through XML1Bean and differ only in their boolean flags and file tag, while 06 goes
 * through XML2Bean and a temporary zip file on disk.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.thread.XML2ExportThread;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.business.XML1Bean;
import de.renrorel.bube.xml.business.XML2Bean;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FileUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Each dispatch method repeats the role check against export_prtr, because start is also called
 * directly from select and download and so does not always pass through execute.
 */
public class ExportPRTRAction extends BasicDispatchAction {
  /**
   * Role object name used by every checkParameterRoleValues and seitenRecht call in this action;
   * the per-type listbox rights in select use their own prefix.
   */
  private static final String ROLEOBJECTNAME = "export_prtr";
  /**
   * Method name given to the role checks as the default when the request names no method.
   */
  private static final String DEFAULTPARAMETER = "start";
  /**
   * Whitelist that execute applies before handing over to super.execute; a new public dispatch
   * method is unreachable until its name is added here.
   */
  private static final String[] PARAMETERS = new String[] {"start", "select", "download"};
  /**
   * Passed as the first method list to checkParameterRoleValues; it holds the same three names as
   * PARAMETERS.
   */
  private static final String[] PARAMETERS_RO = new String[] {"start", "select", "download"};
  /**
   * Passed as the second method list to checkParameterRoleValues; it is empty, so no method of
   * this action appears in it.
   */
  private static final String[] PARAMETERS_RW = new String[] {};
  
  /**
   *@see BasicDispatchAction#execute(ActionMapping,
   *      ActionForm, HttpServletRequest, HttpServletResponse)
   */
  @Override
  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try {
      // Gets the session that the log messages below use for its id.
      HttpSession session = getValidSession(request);
      // Name of the dispatch method requested; it may be empty, which the checks below handle.
      String parameter = getMethod(request);
      
      // Runs first: a session whose stored remote, header or session-code values do not match is
      // logged off before any user data is read.
      if (!checkSecuritySessionValues(request,
                                      Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
                                      Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
                                      Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
        log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      // A missing logon or missing rights also ends in the automatic logoff page rather than an
      // error page.
      if (!checkDefaultLogonValues(request)) {
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }
      
      // Checks the requested method against the role object; the default name start stands in when
      // the parameter is empty.
      if (!checkParameterRoleValues(request,
                                    PARAMETERS_RO,
                                    PARAMETERS_RW,
                                    ROLEOBJECTNAME,
                                    parameter,
                                    DEFAULTPARAMETER,
                                    false)) {
        log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("
                   + parameter
                   + ") gescheitert");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // Marks the navigation tree node before any page is returned, so the error and start paths
      // below also show it.
      setNavTreeNode(request, form);
      
      // Export needs a list selection of type PRTR in the session; without one the user goes to a
      // start page that depends on their user group, for example group abc leads to forward
      // global_startpage_abc.
      if (!checkDefaultListAuswahlValues(request, "PRTR")) {
        log.info("Keine ListAuswahl in Session " + session.getId() + " vorhanden");
        return toPage(mapping,
                      form,
                      request,
                      true,
                      true,
                      "global_startpage_" + getUserObject(request).getBenutzgr());
      }
      // An empty method name goes straight to start and skips the whitelist and the superclass
      // dispatch.
      if (BasicFunktionBean.isEmpty(parameter)) {
        return start(mapping, form, request, response);
      }
      
      if (BasicFunktionBean.isEmpty(parameter)) {
        parameter = DEFAULTPARAMETER;
      }
      // Only whitelisted names reach super.execute, which picks the public method of that name.
      if (isCorrectParameter(PARAMETERS, parameter)) {
        return super.execute(mapping, form, request, response);
      }
      // Any other name, including public methods of the superclass, ends on the wrong-parameter
      // page.
      log.info("Die angegebene Methode ("
               + parameter
               + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
      return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }
  
  /**
   *@see Action#execute(ActionMapping, ActionForm,
   *      HttpServletRequest, HttpServletResponse)
   */
  public ActionForward start(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {
      // Method name for the role check; it must match the entry in PARAMETERS_RO for the check to
      // pass.
      final String METHOD = "start";
      // Repeated here because select calls start after errors, after thread starts and after
      // downloads that produced nothing, without going through execute.
      if (!checkParameterRoleValues(request,
                                    PARAMETERS_RO,
                                    PARAMETERS_RW,
                                    ROLEOBJECTNAME,
                                    METHOD,
                                    DEFAULTPARAMETER,
                                    false)) {
        log.info("Kein Zugriff auf Methode ("
                   + METHOD
                   + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      setNavTreeNode(request, form);
      
      // Drops temporary session values left by earlier requests, so each visit to start begins
      // from a fresh state.
      clearTempSessionValues(request);
      pageDo(mapping, request, true, false);
      FormValue formValue = null;
      // The listbox bean is reset before setInitFormFields fills it, so the export options shown
      // are those loaded for this user.
      ListboxBean listboxBean = getListboxBean(request);
      listboxBean.reset();
      setInitFormFields(form, request);
      
      // The page right from seitenRecht travels with the form value, so the input page can render
      // according to the user's rights.
      formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }
  
  /**
   *@see Action#execute(ActionMapping, ActionForm,
   *      HttpServletRequest, HttpServletResponse)
   */
  public ActionForward select(ActionMapping mapping,
                              ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    try {
      // May be null; the button and JS-button checks below test for that before using it.
      final MessageResources messages = getResources(request);
      final String METHOD = "select";
      
      if (!checkParameterRoleValues(request,
                                    PARAMETERS_RO,
                                    PARAMETERS_RW,
                                    ROLEOBJECTNAME,
                                    METHOD,
                                    DEFAULTPARAMETER,
                                    false)) {
        log.info("Kein Zugriff auf Methode ("
                   + METHOD
                   + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      setNavTreeNode(request, form);
      
      FormValue formValue = null;
      // The form must be a DynaValidatorForm; any other type fails the cast and lands in the outer
      // catch as an internal error.
      DynaValidatorForm dForm = (DynaValidatorForm)form;
      
      UserObject userObject = getUserObject(request);
      XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
      // Supplies, through getIntkeys, the record keys that every export branch processes.
      ListAuswahlObject listAuswahlObject = getListAuswahlObject(request);
      
      XML1Bean xml1Bean = new XML1Bean();
      XML2Bean xml2Bean = new XML2Bean();
      XMLBean xmlBean = new XMLBean();
      // Collects the bytes to send; each synchronous branch writes into it once before calling
      // toFileDownload.
      ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
	  FileOpBean fileOpBean = new FileOpBean();
      ActionMessages errors = new ActionMessages();
      // Label of the pressed button, compared below with the localized text of button.start.
      String action = getButton(form);
      String jsAction = getJSButton(form);
      
      org.jdom.Document doc = null;
      Long[] wahlLong = null;
      String filename = null;
      String contentType = null;

      XML1ExportThread xml1ExportThread = null;
      XML2ExportThread xml2ExportThread = null;
      String eMailHeader = null;
      String eMailBody = null;
      String eMailHeaderError = null;
      String eMailBodyError = null;

      // Cancel is handled before validation, so a cancelled form is never checked for errors.
      if (isCancelled(request)) {
        deleteCancelButton(request);
        return toPage(mapping, form, request, true, true, "cancel");
      }
      
      /* Checke allgemeine Dinge z. B. Plausibilitaet */
      errors = checkDefaultErrors(request, form, false, true, false, "1.0");
      
      // On general errors the user returns through start, which also resets the export type chosen
      // in the form.
      if (!errors.isEmpty()) {
        saveErrors(request, errors);
        return start(mapping, form, request, response);
      }
      
      // The JS button value is cleared from the form so it does not carry over into the next
      // request.
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        deleteJSButton(form);
      }
      
	    
	  // Only the start button triggers an export; any other button skips to the final call to
	  // start, without a status message.
	  if (BasicFunktionBean.isNotEmpty(action) && messages != null && action.equals(messages.getMessage("button.start"))) {
		  /* Pruefe auf Pflichtfelder */
	      errors = checkErrorSelect(request, form);
	      // Unlike the general errors above, required-field errors show the input page again
	      // without resetting the form, so the chosen export type stays.
	      if (!errors.isEmpty()) {
	        saveErrors(request, errors);
	        formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
	        return toInputPage(mapping, form, request, true, false, true, formValue);
	      }
	      
	      /** PRTR Datei herunterladen **/
	      if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
	    	  // Each export type has its own listbox right, built from the prefix and the code,
	    	  // for example code 03 is checked as f_prtrexport_03.
	    	  if (!checkListboxRoleValues(request,
		                                  "f_prtrexport_"+BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")),
		                                  false)) {
		        log.info("Kein Zugriff auf Eintrag ("
		                   + BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))
		                   + ") erlaubt");
		        return toPage(mapping, form, request, true, true, "global_error_noaccess");
		      }
	    	  // Code 00 with tag xml1; it passes the same thirteen boolean flags to the thread and
	    	  // to the synchronous call, so both modes export the same content.
	    	  if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
	    		  try {
	    			  // A null key array means nothing is exported in either mode below.
	    			  wahlLong = listAuswahlObject.getIntkeys();
	    			  // In thread mode the request does not wait for the export; the success
	    			  // status is set even when the key array was null and no thread started.
	    			  if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
	    				  if (wahlLong != null) {
	    					  eMailHeader = messages.getMessage("exportprtr.email.xml1.header");
	    					  eMailBody = messages.getMessage("exportprtr.email.xml1.body");
	    					  eMailHeaderError = messages.getMessage("exportprtr.email.xml1.headererror");
	    					  eMailBodyError = messages.getMessage("exportprtr.email.xml1.bodyerror");
	    					  // Takes the keys, list type PRTR, thirteen flags, the user, the
	    					  // configuration bean and the four mail texts looked up under the
	    					  // xml1 keys.
	    					  xml1ExportThread = new XML1ExportThread(wahlLong,
	    							  "PRTR",
	    							  true,
	    							  true,
	    							  false,
	    							  true,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  true,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  userObject,
	    							  xmlConfigBean,
	    							  eMailHeader,
	    							  eMailBody,
	    							  eMailHeaderError,
	    							  eMailBodyError);
	    					  // Starts the thread and returns at once; the request does not wait
	    					  // for the export, and any outcome of it is not reported on this
	    					  // page.
	    					  xml1ExportThread.start();
	    				  }
			    		  // The start page then shows the status that the result will come by
			    		  // mail.
			    		  setStatusCorrect(request, "status.thread.email");
			    		  return start(mapping, form, request, response);
	    			  } else {
	    				  if (wahlLong != null) {
		    				  // Synchronous export builds the whole JDOM document in memory before
		    				  // anything is sent.
		    				  doc = xml1Bean.exportEintraege(wahlLong,
		    						  "PRTR",
		    						  true,
		    						  true,
		    						  false,
		    						  true,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  true,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  userObject);
	    				  }
	    				  // With no document, control leaves the try block and ends at the
	    				  // load-correct status, so no download happens.
	    				  if (doc != null) {
	    					  // The export file name is built from prtr, a per-type tag and
	    					  // extension xml; the other XML1 codes use xml1a, xml1w, xml1b, xml1l
	    					  // and xml1s.
	    					  filename = BasicFunktionBean.getExportFileName("prtr", "xml1", null, "xml");
	    					  // When zipping, the archive entry keeps the plain name while the
	    					  // download name gets .zip appended, for example name becomes
	    					  // name.zip, with a matching content type.
	    					  if (Constants.CONFIG_DOWNLOADZIPFILE) {
	    						  writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
	    						  filename = filename + ".zip";
	    						  contentType = "application/zip";
	    					  } else {
	    						  writerBytes.write(xmlBean.convertXMLtoByte(doc));
	    						  contentType = "application/xml";
	    					  }
	    					  // Sends the buffered bytes as an attachment; this forward is what
	    					  // the request returns.
	    					  return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
	    				  }
	    			  }
	    		  } catch (org.exolab.castor.xml.ValidationException vExc) {
				  		log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
				  		// Configuration decides whether the exception itself is attached to the
				  		// status message.
				  		if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
				  			setStatusError(request, "status.xmlvalidate.error");
				  		} else {
				  			setStatusError(request, "status.xmlvalidate.error", vExc);
				  		}
				  		// Validation errors return to the input page with the list form value, and
				  		// the last flag passed to toInputPage is false here, unlike the error path
				  		// above.
				  		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				  		return toInputPage(mapping, form, request, true, false, false, formValue);
				  	} catch (Exception ex) {
	    			  	// Any other failure during loading or writing shows the load error status,
	    			  	// with the exception attached if configured.
	    			  	log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
	    			  	if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
				    			setStatusError(request, "status.load.error");
				    		} else {
				    			setStatusError(request, "status.load.error", ex);
				    		}
				    		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				    		return toInputPage(mapping, form, request, true, false, false, formValue);
	    			  }
	    	  } else if ("01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
	    		  try {
	    			  wahlLong = listAuswahlObject.getIntkeys();
	    			  if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
	    				  if (wahlLong != null) {
	    					  // All codes from 00 to 05 use the same xml1 mail texts, so the mail
	    					  // does not name the variant.
	    					  eMailHeader = messages.getMessage("exportprtr.email.xml1.header");
	    					  eMailBody = messages.getMessage("exportprtr.email.xml1.body");
	    					  eMailHeaderError = messages.getMessage("exportprtr.email.xml1.headererror");
	    					  eMailBodyError = messages.getMessage("exportprtr.email.xml1.bodyerror");
	    					  xml1ExportThread = new XML1ExportThread(wahlLong,
	    							  "PRTR",
	    							  true,
	    							  true,
	    							  false,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  userObject,
	    							  xmlConfigBean,
	    							  eMailHeader,
	    							  eMailBody,
	    							  eMailHeaderError,
	    							  eMailBodyError);
	    					  xml1ExportThread.start();
	    				  }
			    		  setStatusCorrect(request, "status.thread.email");
			    		  return start(mapping, form, request, response);
	    			  } else {
	    				  if (wahlLong != null) {
		    				  doc = xml1Bean.exportEintraege(wahlLong,
		    						  "PRTR",
		    						  true,
		    						  true,
		    						  false,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  userObject);
	    				  }
	    				  if (doc != null) {
	    					  // Tag xml1a keeps this file name apart from those of the other
	    					  // export types.
	    					  filename = BasicFunktionBean.getExportFileName("prtr", "xml1a", null, "xml");
	    					  if (Constants.CONFIG_DOWNLOADZIPFILE) {
	    						  writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
	    						  filename = filename + ".zip";
	    						  contentType = "application/zip";
	    					  } else {
	    						  writerBytes.write(xmlBean.convertXMLtoByte(doc));
	    						  contentType = "application/xml";
	    					  }
	    					  return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
	    				  }
	    			  }
	    		  } catch (org.exolab.castor.xml.ValidationException vExc) {
				  		log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
				  		if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
				  			setStatusError(request, "status.xmlvalidate.error");
				  		} else {
				  			setStatusError(request, "status.xmlvalidate.error", vExc);
				  		}
				  		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				  		return toInputPage(mapping, form, request, true, false, false, formValue);
				  	} catch (Exception ex) {
	    			  	log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
	    			  	if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
				    			setStatusError(request, "status.load.error");
				    		} else {
				    			setStatusError(request, "status.load.error", ex);
				    		}
				    		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				    		return toInputPage(mapping, form, request, true, false, false, formValue);
	    			  }
	    	  } else if ("02".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
	    		  try {
	    			  wahlLong = listAuswahlObject.getIntkeys();
	    			  if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
	    				  if (wahlLong != null) {
	    					  eMailHeader = messages.getMessage("exportprtr.email.xml1.header");
	    					  eMailBody = messages.getMessage("exportprtr.email.xml1.body");
	    					  eMailHeaderError = messages.getMessage("exportprtr.email.xml1.headererror");
	    					  eMailBodyError = messages.getMessage("exportprtr.email.xml1.bodyerror");
	    					  xml1ExportThread = new XML1ExportThread(wahlLong,
	    							  "PRTR",
	    							  true,
	    							  true,
	    							  false,
	    							  true,
	    							  false,
	    							  false,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  userObject,
	    							  xmlConfigBean,
	    							  eMailHeader,
	    							  eMailBody,
	    							  eMailHeaderError,
	    							  eMailBodyError);
	    					  xml1ExportThread.start();
	    				  }
			    		  setStatusCorrect(request, "status.thread.email");
			    		  return start(mapping, form, request, response);
	    			  } else {
	    				  if (wahlLong != null) {
		    				  doc = xml1Bean.exportEintraege(wahlLong,
		    						  "PRTR",
		    						  true,
		    						  true,
		    						  false,
		    						  true,
		    						  false,
		    						  false,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  userObject);
	    				  }
	    				  if (doc != null) {
	    					  // Tag xml1w; the zip and content-type handling is the same as for
	    					  // the other XML1 codes.
	    					  filename = BasicFunktionBean.getExportFileName("prtr", "xml1w", null, "xml");
	    					  if (Constants.CONFIG_DOWNLOADZIPFILE) {
	    						  writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
	    						  filename = filename + ".zip";
	    						  contentType = "application/zip";
	    					  } else {
	    						  writerBytes.write(xmlBean.convertXMLtoByte(doc));
	    						  contentType = "application/xml";
	    					  }
	    					  return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
	    				  }
	    			  }
	    		  } catch (org.exolab.castor.xml.ValidationException vExc) {
				  		log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
				  		if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
				  			setStatusError(request, "status.xmlvalidate.error");
				  		} else {
				  			setStatusError(request, "status.xmlvalidate.error", vExc);
				  		}
				  		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				  		return toInputPage(mapping, form, request, true, false, false, formValue);
				  	} catch (Exception ex) {
	    			  	log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
	    			  	if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
				    			setStatusError(request, "status.load.error");
				    		} else {
				    			setStatusError(request, "status.load.error", ex);
				    		}
				    		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				    		return toInputPage(mapping, form, request, true, false, false, formValue);
	    			  }
	    	  } else if ("03".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
	    		  try {
	    			  wahlLong = listAuswahlObject.getIntkeys();
	    			  if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
					      if (wahlLong != null) {
	    					  eMailHeader = messages.getMessage("exportprtr.email.xml1.header");
	    					  eMailBody = messages.getMessage("exportprtr.email.xml1.body");
	    					  eMailHeaderError = messages.getMessage("exportprtr.email.xml1.headererror");
	    					  eMailBodyError = messages.getMessage("exportprtr.email.xml1.bodyerror");
	    					  xml1ExportThread = new XML1ExportThread(wahlLong,
	    							  "PRTR",
	    							  true,
	    							  true,
	    							  false,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  userObject,
	    							  xmlConfigBean,
	    							  eMailHeader,
	    							  eMailBody,
	    							  eMailHeaderError,
	    							  eMailBodyError);
	    					  xml1ExportThread.start();
	    				  }
			    		  setStatusCorrect(request, "status.thread.email");
			    		  return start(mapping, form, request, response);
	    			  } else {
	    				  if (wahlLong != null) {
		    				  doc = xml1Bean.exportEintraege(wahlLong,
		    						  "PRTR",
		    						  true,
		    						  true,
		    						  false,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  userObject);
	    				  }
	    				  if (doc != null) {
	    					  // Tag xml1b names this file.
	    					  filename = BasicFunktionBean.getExportFileName("prtr", "xml1b", null, "xml");
	    					  if (Constants.CONFIG_DOWNLOADZIPFILE) {
	    						  writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
	    						  filename = filename + ".zip";
	    						  contentType = "application/zip";
	    					  } else {
	    						  writerBytes.write(xmlBean.convertXMLtoByte(doc));
	    						  contentType = "application/xml";
	    					  }
	    					  return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
	    				  }
	    			  }
				  } catch (org.exolab.castor.xml.ValidationException vExc) {
				  		log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
				  		if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
				  			setStatusError(request, "status.xmlvalidate.error");
				  		} else {
				  			setStatusError(request, "status.xmlvalidate.error", vExc);
				  		}
				  		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				  		return toInputPage(mapping, form, request, true, false, false, formValue);
				  	} catch (Exception ex) {
	    			  	log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
	    			  	if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
				    			setStatusError(request, "status.load.error");
				    		} else {
				    			setStatusError(request, "status.load.error", ex);
				    		}
				    		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				    		return toInputPage(mapping, form, request, true, false, false, formValue);
	    			  }
	    	  } else if ("04".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
	    		  try {
	    			  wahlLong = listAuswahlObject.getIntkeys();
	    			  if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
	    				  if (wahlLong != null) {
	    					  eMailHeader = messages.getMessage("exportprtr.email.xml1.header");
	    					  eMailBody = messages.getMessage("exportprtr.email.xml1.body");
	    					  eMailHeaderError = messages.getMessage("exportprtr.email.xml1.headererror");
	    					  eMailBodyError = messages.getMessage("exportprtr.email.xml1.bodyerror");
	    					  xml1ExportThread = new XML1ExportThread(wahlLong,
	    							  "PRTR",
	    							  true,
	    							  true,
	    							  false,
	    							  true,
	    							  false,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  false,
	    							  userObject,
	    							  xmlConfigBean,
	    							  eMailHeader,
	    							  eMailBody,
	    							  eMailHeaderError,
	    							  eMailBodyError);
	    					  xml1ExportThread.start();
	    				  }
			    		  setStatusCorrect(request, "status.thread.email");
			    		  return start(mapping, form, request, response);
	    			  } else {
	    				  if (wahlLong != null) {
		    				  doc = xml1Bean.exportEintraege(wahlLong,
		    						  "PRTR",
		    						  true,
		    						  true,
		    						  false,
		    						  true,
		    						  false,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  false,
		    						  userObject);
	    				  }
	    				  if (doc != null) {
	    					  // Tag xml1l names this file.
	    					  filename = BasicFunktionBean.getExportFileName("prtr", "xml1l", null, "xml");
	    					  if (Constants.CONFIG_DOWNLOADZIPFILE) {
	    						  writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
	    						  filename = filename + ".zip";
	    						  contentType = "application/zip";
	    					  } else {
	    						  writerBytes.write(xmlBean.convertXMLtoByte(doc));
	    						  contentType = "application/xml";
	    					  }
	    					  return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
	    				  }
	    			  }
	    		  } catch (org.exolab.castor.xml.ValidationException vExc) {
				  		log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
				  		if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
				  			setStatusError(request, "status.xmlvalidate.error");
				  		} else {
				  			setStatusError(request, "status.xmlvalidate.error", vExc);
				  		}
				  		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				  		return toInputPage(mapping, form, request, true, false, false, formValue);
				  	} catch (Exception ex) {
	    			  	log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
	    			  	if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
				    			setStatusError(request, "status.load.error");
				    		} else {
				    			setStatusError(request, "status.load.error", ex);
				    		}
				    		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				    		return toInputPage(mapping, form, request, true, false, false, formValue);
	    			  }
	    	  } else if ("05".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
	    		  try {
	    			  wahlLong = listAuswahlObject.getIntkeys();
	    			  if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
	    				  if (wahlLong != null) {
	    					  eMailHeader = messages.getMessage("exportprtr.email.xml1.header");
	    					  eMailBody = messages.getMessage("exportprtr.email.xml1.body");
	    					  eMailHeaderError = messages.getMessage("exportprtr.email.xml1.headererror");
	    					  eMailBodyError = messages.getMessage("exportprtr.email.xml1.bodyerror");
	    					  xml1ExportThread = new XML1ExportThread(wahlLong,
	    							  "PRTR",
	    							  true,
	    							  true,
	    							  false,
	    							  true,
	    							  true,
	    							  false,
	    							  false,
	    							  false,
	    							  true,
	    							  true,
	    							  true,
	    							  false,
	    							  false,
	    							  userObject,
	    							  xmlConfigBean,
	    							  eMailHeader,
	    							  eMailBody,
	    							  eMailHeaderError,
	    							  eMailBodyError);
	    					  xml1ExportThread.start();
	    				  }
			    		  setStatusCorrect(request, "status.thread.email");
			    		  return start(mapping, form, request, response);
	    			  } else {
	    				  if (wahlLong != null) {
		    				  doc = xml1Bean.exportEintraege(wahlLong,
		    						  "PRTR",
		    						  true,
		    						  true,
		    						  false,
		    						  true,
		    						  true,
		    						  false,
		    						  false,
		    						  false,
		    						  true,
		    						  true,
		    						  true,
		    						  false,
		    						  false,
		    						  userObject);
	    				  }
	    				  if (doc != null) {
	    					  // Tag xml1s names this file.
	    					  filename = BasicFunktionBean.getExportFileName("prtr", "xml1s", null, "xml");
	    					  if (Constants.CONFIG_DOWNLOADZIPFILE) {
	    						  writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
	    						  filename = filename + ".zip";
	    						  contentType = "application/zip";
	    					  } else {
	    						  writerBytes.write(xmlBean.convertXMLtoByte(doc));
	    						  contentType = "application/xml";
	    					  }
	    					  return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
	    				  }
	    			  }
	    		  } catch (org.exolab.castor.xml.ValidationException vExc) {
				  		log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
				  		if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
				  			setStatusError(request, "status.xmlvalidate.error");
				  		} else {
				  			setStatusError(request, "status.xmlvalidate.error", vExc);
				  		}
				  		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				  		return toInputPage(mapping, form, request, true, false, false, formValue);
				  	} catch (Exception ex) {
	    			  	log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
	    			  	if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
				    			setStatusError(request, "status.load.error");
				    		} else {
				    			setStatusError(request, "status.load.error", ex);
				    		}
				    		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				    		return toInputPage(mapping, form, request, true, false, false, formValue);
	    			  }
	    		} else if ("06".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
		    		try {
		    			// getRealPath returns null when the web application is not served from a
		    			// folder on disk, and these values are handed on unchanged.
		    			String resourcePath = servlet.getServletContext().getRealPath("/resources");
		    			String exportPath = servlet.getServletContext().getRealPath("/export_tmp");
		    			File zipFile = null;
		    			wahlLong = listAuswahlObject.getIntkeys();
		    			
		    			if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
		    				if (wahlLong != null) {
		    					// Code 06 uses its own xml2 mail texts, unlike the XML1 codes.
		    					eMailHeader = messages.getMessage("exportprtr.email.xml2.header");
		    					eMailBody = messages.getMessage("exportprtr.email.xml2.body");
	    					  eMailHeaderError = messages.getMessage("exportprtr.email.xml2.headererror");
	    					  eMailBodyError = messages.getMessage("exportprtr.email.xml2.bodyerror");
		    					// The thread gets both folder paths along with the keys, so it
		    					// works with the same folders as the synchronous path.
		    					xml2ExportThread = new XML2ExportThread(wahlLong,
		    							resourcePath,
		    							exportPath,
		    							"PRTR",
		    							userObject,
	    							   xmlConfigBean,
	    							   eMailHeader,
	    							   eMailBody,
	    							   eMailHeaderError,
	    							   eMailBodyError);
		    					xml2ExportThread.start();
		    				}
				    		setStatusCorrect(request, "status.thread.email");
				    		return start(mapping, form, request, response);
		    			} else {
		    				if (wahlLong != null) {
		    					// Returns the zip file created below the export folder; it stays
		    					// null when the key array was null.
		    					zipFile = xml2Bean.exportEintraege(wahlLong,
		    							resourcePath,
		    							exportPath,
		    							"PRTR",
		    							xmlConfigBean,
		    							userObject);
		    				}
		    				if (zipFile != null) {
		    					// Reads the whole zip into memory, so the file can be removed
		    					// before the request returns.
		    					writerBytes.write(FileUtils.readFileToByteArray(zipFile));
		    					// The file name always has extension zip here, whatever the
		    					// zip-download setting.
		    					filename = BasicFunktionBean.getExportFileName("prtr", "xml2", null, "zip");
		    					contentType = "application/zip";
		    					// The forward is kept in a variable so the temporary zip can be
		    					// deleted after its bytes were copied into the buffer.
		    					ActionForward res = toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
		    					// forceDelete throws when deletion fails; that exception reaches
		    					// the general catch below and turns into the load error status.
		    					FileUtils.forceDelete(zipFile);
		    					return res;
		    				}
		    			}
		    		} catch (org.exolab.castor.xml.ValidationException vExc) {
				  		log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
				  		if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
				  			setStatusError(request, "status.xmlvalidate.error");
				  		} else {
				  			setStatusError(request, "status.xmlvalidate.error", vExc);
				  		}
				  		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				  		return toInputPage(mapping, form, request, true, false, false, formValue);
				  	} catch (Exception ex) {
	    			  	log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
	    			  	if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
				    			setStatusError(request, "status.load.error");
				    		} else {
				    			setStatusError(request, "status.load.error", ex);
				    		}
				    		formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
				    		return toInputPage(mapping, form, request, true, false, false, formValue);
	    			  }
		    	  } 
	      }
			  // Reached when the export code is empty, matches none of the branches, or the
			  // synchronous export produced no document or file; it reports a successful load on
			  // the start page.
			  setStatusCorrect(request, "status.load.correct");
			  return start(mapping, form, request, response);
	    }
		  // Path for any action other than the start button.
		  return start(mapping, form, request, response);
	  } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /**
   *@see Action#execute(ActionMapping, ActionForm,
   *      HttpServletRequest, HttpServletResponse)
   */
  public ActionForward download(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {
    // Only the exact string true in parameter now serves the prepared download; any other value,
    // or none, shows the start page.
    if ("true".equals(request.getParameter("now"))) {
      return toFileDownloadNow(mapping, form, request, response);
    }
    return start(mapping, form, request, response);
  }

  /**
   * Called by start after the listbox reset; it resets the chosen export type and loads the
   * selectable types.
   */
  @Override
  protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    
    DynaValidatorForm dForm = (DynaValidatorForm)form;
    ListboxBean listboxBean = getListboxBean(request);
    UserObject userObject = getUserObject(request);
    RechteBean rechteBean = getRechteBean(request);
    try {
      // Exportart zuruecksetzen und Exportoptionen laden
      dForm.set("s_exportart", BasicFunktionBean.changeStringEmpty(null));
      // Fills the listbox bean with the PRTR export types allowed for this user's rights and
      // state; the null third argument is passed on unchanged.
      listboxBean.getPrtrExportOptions(userObject, rechteBean, null, userObject.getLand());
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // The exception is rethrown after logging, so start's catch shows the internal error page.
      throw ex;
    }
    
    log.debug("Methodenende");
  }

  /**
   * Runs only for the start button and returns an empty message list unless
   * CONFIG_CHECKFORXMLEXPORT is on.
   */
  private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    
    DynaValidatorForm dForm = (DynaValidatorForm)form;
    ActionMessages errors = new ActionMessages();
    ListAuswahlObject listAuswahlObject = getListAuswahlObject(request);
    Long[] wahlLong = null;
    boolean isError = false;
    if (Constants.CONFIG_CHECKFORXMLEXPORT) {
	    try {
	    	// Only codes 00 to 05 are checked; code 06 and unknown codes pass without a database
	    	// query.
	    	if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) &&
	    	   ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) ||
	    	    "01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) ||
	    	    "02".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) ||
	    	    "03".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) ||
	    	    "04".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) ||
	    	    "05".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))))) {
	    		// The same selection keys that the export will process are checked here.
	    		wahlLong = listAuswahlObject.getIntkeys();
	    		if (wahlLong != null) {
	    			// Every key is queried, one query per key, and a null entry is skipped; the
	    			// loop does not stop at the first key that fails.
	    			for(int i = 0; i < wahlLong.length; i++) {
	    				if (wahlLong[i] != null) {
				    		// Looks for a z_texte row whose ref_table is p_betrieb and whose
				    		// refkey is the key, for example key 42 gives the condition
				    		// ref_table='p_betrieb' AND refkey=42.
				    		if (!SQLHibernateFunktionBean.checkDataset("refkey",
							      "z_texte",
							      "ref_table='p_betrieb' AND refkey="+wahlLong[i],
							      org.hibernate.Hibernate.LONG)) {
				    			// Any one key without such a row is enough to block the whole
				    			// export.
				    			isError = true;
				    		}
	    				}
	    			}
	    		}
	    	}
	    	// Adds one message however many keys failed, under the status key rather than the
	    	// global message key.
	    	if (isError) {
	    		errors.add("de.renrorel.bube.action.GLOBAL_STATUS",
                    	 new ActionMessage("exportprtr.error.required.pruefung"));
	    	}
	    } catch (Exception ex) {
	      log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
	      errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
	                 new ActionMessage("error.internalerror"));
	    }
    }
    log.debug("Rückgabeparameter <- " + errors);
    return errors;
  }
  
  /**
   * Called from execute, start and select, so the tree shows the pbetrieb.jsp node open on every
   * page of this action.
   */
  private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    
    setDynaTreeOpenNodeValue(request, "pbetrieb.jsp");
    
    log.debug("Methodenende");
  }
  
}
