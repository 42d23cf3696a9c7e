/*
 * Handles a Struts screen where a user picks criteria for a main-activity report and downloads the
 * result as a file. execute checks session security, logon and role rights in that order, then
 * either calls start directly or hands a known method name to the base class. start clears
 * temporary session values and reloads the listbox options and form defaults. select builds the
 * report bytes from the form fields and returns them as a download, zipped when configured, while
 * download either streams a file at once or falls back to start. Any failure leads to one of the
 * shared global error or logoff pages.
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
import de.renrorel.bube.report.HaupttaetigkeitReport;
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

public class AuswertungHaupttaetigkeitAction extends BasicDispatchAction
{

	/** Variables: RoleObjects **/
	private static final String ROLEOBJECTNAME = "auswertung_haupttaetigkeit";
	/** Variables: RoleValues **/
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Method names that execute accepts for dispatch; any other non-empty name leads to the
	 * wrong-parameter page.
	 */
	private static final String[] PARAMETERS = {"start","select","download"};
	/**
	 * Passed to checkParameterRoleValues as the read-only method list; it holds the same three
	 * names as PARAMETERS.
	 */
	private static final String[] PARAMETERS_RO = {"start","select","download"};
	/**
	 * Passed to checkParameterRoleValues as the read-write method list, which is empty for this
	 * action.
	 */
	private static final String[] PARAMETERS_RW = {};
	
	/**
	 * This is the main action called from the Struts framework.
	 * @param mapping The ActionMapping used to select this instance.
	 * @param form The optional ActionForm bean for this request.
	 * @param request The HTTP Request we are processing.
	 * @param response The HTTP Response we are processing.
	 * @throws Exception
	 * @return forward
	 */
	@Override
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception 
	{
		log.debug("Methodenbeginn");			
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);			
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try
		{
			// The session is used here only for its id in the log messages below.
			HttpSession session = getValidSession(request);
			String parameter = getMethod(request);			
			// The three checks run in a fixed order, security values, then logon, then role
			// rights, and the first one that fails ends the request on a global page before any
			// method runs.
			if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE))
			{
				log.info("Session "+session.getId()+" beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			if (!checkDefaultLogonValues(request))
			{
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");			
			}
			// The requested method is checked against the role object, with DEFAULTPARAMETER
			// passed as the fallback name.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false))
			{
				log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode ("+parameter+") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");			
			}		
			setNavTreeNode(request, form);
			// A request without a method name skips dispatch and goes straight to start.
			if (BasicFunktionBean.isEmpty(parameter))
			{
				return start(mapping, form, request, response);
			}
			else
			{
				if (BasicFunktionBean.isEmpty(parameter))
				{
					parameter=DEFAULTPARAMETER;
				}			
				// Only names listed in PARAMETERS reach the base class execute.
				if (isCorrectParameter(PARAMETERS, parameter))
				{
					return super.execute(mapping, form, request, response);
				}
				else
				{
					log.info("Die angegebene Methode ("+parameter+") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
					return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
				}
			}
		}
		catch (Exception ex)
		{
			// Any exception from the checks or the dispatched method ends on the internal-error
			// page.
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}			
	}

	/**
	 * Method called first
	 * @param mapping The ActionMapping used to select this instance.
	 * @param form The optional ActionForm bean for this request.
	 * @param request The HTTP Request we are processing.
	 * @param response The HTTP Response we are processing.
	 * @throws Exception
	 * @return forward
	 */	
	public ActionForward start(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try
		{
			final String METHOD = "start";
			// METHOD is passed as both the requested and the default name, so the rights check is
			// made for start itself even when start is called from select or download.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, METHOD, false))
			{
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}			
			setNavTreeNode(request, form);							
			// Temporary session values from earlier use are cleared before the form is rebuilt.
			clearTempSessionValues(request);
			pageDo(mapping, request, true, false); 
			FormValue formValue = null;
			ListboxBean listboxBean = getListboxBean(request);
			// The listbox bean is reset before setInitFormFields fills it again, so options from
			// an earlier page do not remain.
			listboxBean.reset();
			setInitFormFields(form, request);		
			// The input page is shown in "form" mode with the page rights taken from the role
			// object.
			formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME,false));			
			return toInputPage(mapping, form, request, true, false, true, formValue);
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Method called second
	 * @param mapping The ActionMapping used to select this instance.
	 * @param form The optional ActionForm bean for this request.
	 * @param request The HTTP Request we are processing.
	 * @param response The HTTP Response we are processing.
	 * @throws Exception
	 * @return forward
	 */		
	public ActionForward select(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try
		{			
			final MessageResources messages = getResources(request);			
			final String METHOD = "select";
			// The check is made for select, with DEFAULTPARAMETER as the fallback name.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form);
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ActionMessages errors = new ActionMessages();
			HaupttaetigkeitReport haupttaetigkeitReport = new HaupttaetigkeitReport();
			FileOpBean fileOpBean = new FileOpBean();
			String action = getButton(form);
			String jsAction = getJSButton(form);   
			ByteArrayOutputStream writerBytes = null;
			String reportFile = null;
			String filename = null;
			String contentType = null;
			// A cancel is handled before any validation, so a cancelled form is never checked.
			if (isCancelled(request)) 
			{           
			    deleteCancelButton(request);
			    return toPage(mapping, form, request, true, true, "cancel");
			}		
			//Standardfehler prüfen			
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty())
			{
				saveErrors(request, errors);				
				return start(mapping, form, request, response);
			}  
			//Löschen der temporären JavaScript Buttons	
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages!=null)
			{
				deleteJSButton(form);
			}	
			//Aktion Start
			if (BasicFunktionBean.isNotEmpty(action) && messages!=null && action.equals(messages.getMessage("button.start")))
			{			
				// checkErrorSelect as written adds no messages, so this branch returns to the
				// input page only if that method later reports errors.
				errors = checkErrorSelect(request, form);
				if (!errors.isEmpty())
				{
					saveErrors(request, errors);
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME,false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				try
				{
					// Pfad der Reportdatei im WEB-INF-Verzeichnis
					reportFile = servlet.getServletContext().getRealPath("/WEB-INF/report")
								+ "/" +  "Haupttaetigkeit_report_de.xml";
					// The output format, the year and the two multi-select lists from the form are
					// passed to the report builder together with the logged-in user.
					writerBytes = haupttaetigkeitReport.createXLS(reportFile
																, BasicFunktionBean.changeStringNull((String)dForm.get("s_art"))
																, BasicFunktionBean.changeStringNull((String)dForm.get("s_jahr"))
																, BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_behnr"))
																, BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_nrprtr"))
																, userObject);					
					// Erzeuge Datei zum Download
					if (null != writerBytes)
					{
						// With zipping on, the report is packed under the name
						// report_haupttaetigkeit.<s_art>; for example, s_art "csv" gives the
						// download name report_haupttaetigkeit.csv.zip with type application/zip.
						if (Constants.CONFIG_DOWNLOADZIPFILE)
						{
							byte[] zipBytes = fileOpBean.packZipFile(writerBytes.toByteArray(), "report_haupttaetigkeit."+BasicFunktionBean.changeStringEmpty((String)dForm.get("s_art")));
							// The buffer is cleared before the zip bytes are written into it,
							// otherwise the zip would be appended after the raw report.
							writerBytes.reset();
							writerBytes.write(zipBytes);
							filename = "report_haupttaetigkeit."+BasicFunktionBean.changeStringEmpty((String)dForm.get("s_art"))+".zip";
							contentType = "application/zip";
						}
						else
						{
							filename = "report_haupttaetigkeit."+BasicFunktionBean.changeStringEmpty((String)dForm.get("s_art"));
							// The content type follows s_art: xls, csv and xml get their own
							// types, and any other value, such as "pdf", is sent as text/plain.
							if ("xls".equals(BasicFunktionBean.changeStringEmpty((String)dForm.get("s_art"))))
							{
								contentType = "application/vnd.ms-excel";
							}
							else if ("csv".equals(BasicFunktionBean.changeStringEmpty((String)dForm.get("s_art"))))
							{
								contentType = "application/csv";
							}
							else if ("xml".equals(BasicFunktionBean.changeStringEmpty((String)dForm.get("s_art"))))
							{
								contentType = "application/xml";
							}
							else
							{
								contentType = "text/plain";
							}
						}						
						// The bytes are sent as an attachment, so the browser offers a download
						// instead of showing them inline.
						return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
					}
				}
				catch (Exception ex)
				{
					// A failure while building the report is logged at info level, and
					// configuration decides whether the exception itself is shown in the status
					// message.
					log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");				
					if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
					{
						setStatusError(request,"status.load.error");
					}
					else
					{
						setStatusError(request,"status.load.error",ex);
					}					
					// After a report error the input page opens in "list" mode, while the
					// validation error above uses "form".
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME,false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}	
				// This point is reached only when createXLS returned null, which is reported as a
				// successful load before the form is reset through start.
				setStatusCorrect(request,"status.load.correct");
				return start(mapping, form, request, response);
			}				
			else
			{
				return start(mapping, form, request, response);
			}
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
	 * Method called third
	 * @param mapping The ActionMapping used to select this instance.
	 * @param form The optional ActionForm bean for this request.
	 * @param request The HTTP Request we are processing.
	 * @param response The HTTP Response we are processing.
	 * @throws Exception
	 * @return forward
	 */
	public ActionForward download(ActionMapping mapping,
				  				  ActionForm form,
				  				  HttpServletRequest request,
				  				  HttpServletResponse response)
				  				  throws Exception
	{
		// Only the exact value "true" in the parameter now starts an immediate download; a missing
		// or different value shows the start page.
		if ("true".equals(request.getParameter("now")))
		{
			return toFileDownloadNow(mapping, form, request, response);
		}
		else
		{
			return start(mapping, form, request, response);
		}
	}



	/**
	 * Set Standardvariablen
	 * @param form The optional ActionForm bean for this request.
	 * @param request The HTTP Request we are processing.
	 * @throws Exception 
	 */
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		DesktopObject desktopObject = getDesktopObject(request);
		try
		{
			// The output format defaults to xls on every reset.
			dForm.set("s_art", BasicFunktionBean.changeStringEmpty("xls"));					
			// The default year comes first from the project data, then from the desktop object if
			// its checkRequired passes, and otherwise is the current year minus one, taken from
			// the date formatted as yyyy.
			if (projectDataObject!=null)
			{
				dForm.set("s_jahr",  BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
			}
			else if (desktopObject!=null && desktopObject.checkRequired())
			{
				dForm.set("s_jahr",  BasicFunktionBean.changeStringEmpty(desktopObject.getJahr()));
			}
			else
			{
				dForm.set("s_jahr",  BasicFunktionBean.changeStringEmpty(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy"))-1)));
			}
			// Both multi-select lists start with no selection.
			dForm.set("m_behnr", null);
			dForm.set("m_nrprtr", null);
			// Option lists are loaded into the listbox bean that start reset just before this
			// call; the two multi-select lists are limited to the user's Land.
			listboxBean.getPBetriebJahrOptions(userObject);
			listboxBean.getR1002MultiOptions(userObject, null, userObject.getLand());		
			listboxBean.getR1103MultiOptions(userObject, null, userObject.getLand());
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			// The exception is rethrown so that the caller's catch block sends the request to the
			// internal-error page.
			throw ex;
		}	
		log.debug("Methodenende");
	}	
	
	/**
	 * Set Standardfehler
	 * @param request The HTTP Request we are processing.
	 * @param form The HTTP Form we are processing.
	 * @return errors
	 * @throws Exception 
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		// Returns a new, empty message list, since no select-specific checks are made here.
		ActionMessages errors = new ActionMessages();
		log.debug("R\u00fcckgabeparameter <- "+errors);
		return errors;
	}	
	
	/**
	 * Navigations Knoten bei Dynatree setzen
	 * @param request The HTTP Request we are processing.
	 * @param form The HTTP Form we are processing.
	 * @throws Exception 
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);	
		// Marks the tree node for pbetrieb.jsp as open; execute, start and select each call this
		// on every request.
		setDynaTreeOpenNodeValue(request, "pbetrieb.jsp");
		log.debug("Methodenende");
	}	
	
}
