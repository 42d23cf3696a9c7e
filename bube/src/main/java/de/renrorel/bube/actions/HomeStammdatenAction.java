/*
 * Serves the start page of the Stammdaten module and its actions. execute checks the session
 * security values, the logon and the role for the requested method, prepares the navigation tree
 * and project context, and then lets the inherited dispatch call start, download or one of the
 * selectNN handlers named by the request parameter. Each handler checks the role for the method
 * and for its entry, handles cancel and default form errors, and acts only when the pressed button
 * carries the start label; otherwise it falls back to start. A two-digit listbox code in the form
 * then chooses the work: forwarding to another page, streaming a text, PDF, XML or zip download,
 * importing an uploaded XML file, starting an export thread, or deleting the year's records. start
 * clears temporary session values and refills the form and listboxes through setInitFormFields,
 * and most branches end by calling start so the page is rebuilt after a status message has been
 * set.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.ZTexteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.report.StammdatenReport;
import de.renrorel.bube.thread.XML0ExportThread;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.business.XML0Bean;
import de.renrorel.bube.xml.business.XML1Bean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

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
import org.jdom.Element;

/**
 * Klasse für die Startseite des Stammdaten-Moduls 
 */

public class HomeStammdatenAction extends BasicDispatchAction {

	// Roleobjektname
	private static final String ROLEOBJECTNAME = "home_stammdaten";
	// Defaultparameter
	private static final String DEFAULTPARAMETER = "start";
	
	// Parameter
	private static final String[] PARAMETERS = {"start","select01","select02","select03","select04","select05","select06","select07","download"};
	
	// ReadOnly-Parameter
	private static final String[] PARAMETERS_RO = {"start","select01","select02","select04","select06","select07","download"};
	
	// ReadWrite-Parameter
	private static final String[] PARAMETERS_RW = {"select03","select05"};
	
	// XSL-Datei
	private static final String XSLFILE = "Stammdaten.xsl";
	
	/**
	 * Struts-Action-Methode
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,			
								 HttpServletRequest request, HttpServletResponse response) throws Exception {				

		// Entry point for every request to this action. The guards run in a fixed order (session
		// security, logon, method role) and each failure returns a global forward before any
		// navigation or project state is changed, so later steps can assume a logged-in user who
		// holds the method's role.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			// The session is used here only for its id in log lines; getValidSession comes from
			// the base action.
			HttpSession session = getValidSession(request);
			// The method name is read from the request and may be empty, in which case start is
			// called further down without going through the inherited dispatch.
			String parameter = getMethod(request);

			// Test, ob die Sicherheitswerte der Session stimmig sind
			if(!checkSecuritySessionValues(request,Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// A mismatch in the stored security values ends the request on the automatic
				// logout page, the same forward used when the logon check fails.
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen"); 
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			
			// Test, ob der Logonbenutzer erfolgreich eingeloggt und dessen Rechte besitzt
			if(!checkDefaultLogonValues(request)) {
				// Reached when no user is logged in or the user's rights are missing from the
				// session.
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Parameter besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,parameter,DEFAULTPARAMETER,false)) {
				// The requested method is matched against the two lists: select03 and select05
				// appear only in PARAMETERS_RW, all other handled names in PARAMETERS_RO. The
				// helper decides from this, the role object home_stammdaten and the default method
				// whether access is granted.
				log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);
			
			// Test, ob fuer select02 und select04 ein Projekt im Lesekopf ausgewaehlt wurde
			if (BasicFunktionBean.isNotEmpty(parameter) && BasicFunktionBean.valuesEqual(new String[] {"select02","select04"},parameter)) {
				// Test, ob die existierenden Projektwerte eingetragen sind
				if(!checkDefaultProjectValues(request,"Stammdaten")) {
					// select02 and select04 work on the level-0 record of the current project, so
					// without project values the user is sent to the start page of their user
					// group; for user group 9 the forward name is global_startpage_9.
					log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
					return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
				}
				
				// Projekt-IDs ab Level 1 löschen
				deleteProjectIDLevelValues(request,"Stammdaten",1);
				
				// Test, ob die ProjektID-Level0 in den Projektwerten vorhanden und gültig ist
				if (!checkDefaultProjectLevelValues(request,"Stammdaten",0)) {
					// Project ids from level 1 upward have just been removed, so only the level-0
					// id is left to check; select02 and select04 read it through getLevel0ID and
					// would have no record to work on without it.
					log.info("Keine Projektdaten vorhanden");
					return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");					
				}			
			}
			// Labels im Lesekopf neu setzen, falls ein Projekt gewaehlt wurde
			if (getProjectDataObject(request) != null) {
				// Runs for every method, not only select02 and select04, whenever a project object
				// is in the session.
				reloadLesekopfObjectValues(request);
			}
				
			// Wenn kein Parameter vorhanden ist, dann wird die start-Methode aufgerufen
			if	(BasicFunktionBean.isEmpty(parameter))
				return start(mapping, form, request, response);

			// Wenn kein Parameter vorhanden ist, dann wird die default-Methode verwendet
			if	(BasicFunktionBean.isEmpty(parameter))
				parameter = DEFAULTPARAMETER;

			// Only names listed in PARAMETERS reach the inherited dispatch, which calls the
			// handler of the same name; anything else, including a real public method not in the
			// list, ends on the wrong-parameter page.
			if (isCorrectParameter (PARAMETERS,parameter))
				return super.execute(mapping, form, request, response);
			else {
				// Logged at info level because an unknown method name is treated as a user error,
				// not an internal one.
				log.info("Die angegebene Methode (" + parameter + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
			}	
		}
		catch (Exception ex) {
			// Any exception thrown by the checks or not handled inside the dispatched method is
			// logged with its full text and shown as the internal error page instead of
			// propagating to the container.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
	 * Methode, um die Downloadpage aufzurufen
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	public ActionForward download(ActionMapping mapping, ActionForm form,			
			 					  HttpServletRequest request, HttpServletResponse response) throws Exception {

		request.getParameter("downloadId");
		
		// falls flag now gesetzt ist, dann wird direkte Weiterverarbeitung durchgeführt
		if ("true".equals(request.getParameter("now"))) {
			// Only the exact string true in the now parameter streams the pending file at once; a
			// missing or different value shows the start page.
			return toFileDownloadNow(mapping,form,request,response);
		}
		else {
			return start(mapping, form, request, response);
		}
	}
	
	
	/**
	 * Struts-Action-Methode für Startseite
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form,			
							   HttpServletRequest request, HttpServletResponse response) throws Exception {		

		// Shared landing method: execute, download and almost every handler end here, so its role
		// check and form reset run after every action.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		// The role check is repeated here because other handlers call start directly and bypass
		// the check made in execute for their own method.
		try {
			// aktuelle Methode
			String METHOD = "start";
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Methode besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}			

			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);
			
			// Zuruecksetzen aller temp. Werte in der Session
			clearTempSessionValues(request);
			
			// Aufrufen des Anwenderlogs
			pageDo(mapping,request,true,false);
						
			// The listbox bean is reset before setInitFormFields fills it again, so options built
			// for an earlier request or another year do not remain in the listboxes.
			FormValue formValue = null;
			ListboxBean listboxBean = getListboxBean(request);
			listboxBean.reset();
			
			// Formularfelder initialisieren
			setInitFormFields(form,request);
			
			// an die Seite weitergeben
			formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
			// The page right computed by seitenRecht for home_stammdaten is passed with the key
			// form, which the input page uses to decide what the user may do.
			return toInputPage(mapping,form,request,true,false,true,formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	
	/**
	 * Handles the search box that leads to the SArb page. Two role checks run: one on
	 * home_stammdaten for the method and one on home_stammdaten_select01 for the entry itself.
	 */
	public ActionForward select01(ActionMapping mapping, ActionForm form,			
								  HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		// Message resources are needed to compare the pressed button against the localized label
		// button.start; if they are null, the start branch is never taken.
		try {
	    	// Ressource fuer mehrsprachige Label laden
			MessageResources messages = getResources(request);
			
			// aktuelle Methode
			String METHOD = "select01";
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Methode besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME + "_" + METHOD,METHOD,DEFAULTPARAMETER,false)) {
				// The second check uses the composed role object home_stammdaten_select01, so a
				// role can allow the method but not this particular box.
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}			

			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);

			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			ActionMessages errors = new ActionMessages();
			// getButton returns the label of the pressed submit button and getJSButton a value set
			// by script; both come from the form.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			// wenn cancel-Button, dann zurückverweisen auf die action cancel
			if (isCancelled(request)) {
				// The cancel marker is removed before forwarding so that it does not cancel the
				// next request again.
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Test, ob die Formularfelder korrekt sind
			errors = checkDefaultErrors(request,form,false,true,false,"1.0");
			// Default validation errors go back through start, which also resets the form, so the
			// user's selection is lost and only the error messages remain.
			if (!(errors.isEmpty())) {
				// bei Fehlern: weiter zur Eingabe, ohne dass die Elemente des temp. Bearbeitungsbereiches initialisiert sind
				saveErrors(request,errors);
				return  start(mapping, form, request, response);
			}
			
			// temp. jsAction-Button-Feld loeschen ...
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// The script button field is cleared so a value set by script is not seen again on
				// the next submit.
				deleteJSButton(form);
			}
			
			// Test, ob der Start-Button gedrueckt wurde
			if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && action.equals(messages.getMessage("button.start"))) {					
				// Test, ob die Formularfelder korrekt sind
				errors = checkErrorSelect(request,form,METHOD);
				// checkErrorSelect adds messages only for select03 and select05, so for this
				// method the list is always empty and this branch is not entered.
				if (!(errors.isEmpty())) {
					saveErrors(request,errors);
					formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}											
					
				// zur entsprechenden Seite je nach gewaehlten Eintrag verweisen
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_01")))) {
					// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
					if (!checkListboxRoleValues(request,"f_stammdatensuchtyp01_" + BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_01")),false)) {
							// Denied when the listbox entry role f_stammdatensuchtyp01_ followed
							// by the chosen code is missing, e.g. f_stammdatensuchtyp01_00 for the
							// default choice.
							log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_01")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}					
						
					// Weiterleitung auf die jeweilige Seite
					if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_01")))) {
						// Code 00 is the only choice handled; setInitFormFields preselects it, and
						// any other permitted code falls through to redisplaying the page.
						return toPage(mapping,form,request,true,true,"success_sarb");
					}
				}
				
				// andernfalls (wenn nichts gewaehlt wurde) ... Seite wieder anzeigen
				formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
				// Reached when nothing was chosen or the code has no branch; the page is shown
				// again without a status message.
				return toInputPage(mapping,form,request,true,false,true,formValue);					
			}
			else {
				// A submit by any other button, or no button, just rebuilds the start page.
				return start(mapping,form,request,response);
			}
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	
	/**
	 * Struts-Action-Methode ... Stammdaten-Auswertung
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	public ActionForward select02(ActionMapping mapping, ActionForm form,			
								  HttpServletRequest request, HttpServletResponse response) throws Exception {	

		// Evaluation and download functions for the level-0 record of the current project; execute
		// has already checked that a project with a valid level-0 id exists.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
	    	// Ressource fuer mehrsprachige Label laden
			MessageResources messages = getResources(request);
			
			// The session gives access to the servlet context, which is needed to locate the XSL
			// file for the PDF report in branch 06.
			HttpSession session = getValidSession(request);
			
			// aktuelle Methode
			String METHOD = "select02";
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Methode besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME + "_" + METHOD,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}						

			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);
									
			// Beans and buffers are created for every request, even when only one branch or none
			// uses them.
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			// Branches 01, 03 and 05 test the project object for null before using it; the
			// download branches call getLevel0ID directly and rely on the project check in
			// execute.
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			ZTexteBean zTexteBean = new ZTexteBean();
			SArbBean bean = new SArbBean();
			FOPTransformerBean fopTransformerBean = new FOPTransformerBean();
			// One buffer is shared by all download branches; at most one branch writes into it per
			// request before it is handed to toFileDownload.
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean ();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			// Pruefobjekt
			PruefObject oPruef = null;
			
			// Text 
			String text = "";
			
			// Datenfelder fuer den Download
			String filename = null;
			String contentType = null;
			ByteArrayOutputStream out = null;
			Document doc = null;
			
			// Objekt fuer die Reports
			StammdatenReport stammdatenReport = new StammdatenReport();
			
			// wenn cancel-Button, dann zurueckverweisen auf die action cancel
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Test, ob die Formularfelder korrekt sind
			errors = checkDefaultErrors(request,form,false,true,false,"1.0");
			if (!(errors.isEmpty())) {
				// bei Fehlern: weiter zur Eingabe, ohne dass die Elemente des temp. Bearbeitungsbereiches initialisiert sind
				saveErrors(request,errors);
				return  start(mapping, form, request, response);
			}
				
			// temp. jsAction-Button-Feld loeschen ...
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
	
			// Test, ob der Start-Button gedrueckt wurde
			if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && action.equals(messages.getMessage("button.start"))) {
				// Test, ob die Formularfelder korrekt sind
				errors = checkErrorSelect(request,form,METHOD);
				if (!(errors.isEmpty())) {
					saveErrors(request,errors);
					formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}
				
				// zur entsprechenden Seite je nach gewaehlten Eintrag verweisen
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
					// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
					if (!checkListboxRoleValues(request,"f_stammdatensuchtyp02_" + BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")),false)) {
							log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}					
											
					// Weiterleitung auf die jeweilige Seite
					// Übersichtstammdaten
					if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
						// Code 00 only forwards to the overview page; no data is loaded here.
						return toPage(mapping,form,request,true,true,"success_uebersichtstammdaten");
					}
					// Prüftexte bearbeiten
					else if ("01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
						// Auswahlwerte setzen
					    if (projectDataObject != null) {
					    	// The year and the single level-0 id are stored as selection values
					    	// under Stammdaten so that the target page opens on this record.
					    	setListAuswahlValues("Stammdaten",projectDataObject.getJahr(),new Long[] {BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())},request);
					    }
					    return toPage(mapping,form,request,true,true,"success_pruefstammdaten");
					}
					// Prüftext in Datei
					else if ("02".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
						try {
							// Prueftext laden ...
							text = zTexteBean.loadEintrag("s_arb",Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())));
							if (BasicFunktionBean.isNotEmpty(text)) {
								// SArbObject ermitteln
								SArbObject sArbObject = bean.loadEintrag(Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())),userObject);
							
								// Dateinamen ermitteln
								filename = BasicFunktionBean.getExportFileName("stamm","pruef",sArbObject.getAstnr(),"txt");
								
								// Header fuer Download
								if (Constants.CONFIG_DOWNLOADZIPFILE) {
									// Text als zip-File
									writerBytes.write(fileOpBean.packZipFile(text.getBytes(),filename));
									// The zip entry keeps the plain name and only the download
									// name gets the suffix, e.g. an entry name.txt is delivered as
									// name.txt.zip with content type application/zip.
									filename = filename + ".zip";
									contentType = "application/zip";
								}
								else {
									// Text direkt als Textdatei
									writerBytes.write(text.getBytes());
									contentType = "text/plain";
								}
							
								// Downloadfile bereitstellen
								return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
							}
						}
						catch (Exception ex) {
							// Load errors are shown as a status with or without the exception
							// text, depending on the configuration flag, and the input page is
							// shown with the key list instead of form.
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein Text aus der DB ermittelt wurde
						setStatusError(request,"homestammdaten.status.noprueftext");
						return start(mapping, form, request, response);
					}
					// Prüfabgleich
					else if ("03".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
						// Auswahlwerte setzen
					    if (projectDataObject != null) {
					    	setListAuswahlValues("Stammdaten",projectDataObject.getJahr(),new Long[] {BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())},request);
					    }
						try {
							// Pruefobjekt aus der Methode beziehen
							oPruef = bean.matchMasterData(new Long[] {Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID()))},userObject);
							if (oPruef != null) {
								text = oPruef.getText();
							}
							if (BasicFunktionBean.isNotEmpty(text)) {
								// SArbObject ermitteln
								SArbObject sArbObject = bean.loadEintrag(Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())),userObject);
							
								// Dateinamen ermitteln
								filename = BasicFunktionBean.getExportFileName("stamm","abgleich",sArbObject.getAstnr(),"txt");
								
								// Header fuer Download
								if (Constants.CONFIG_DOWNLOADZIPFILE) {
									// Text als zip-File
									writerBytes.write(fileOpBean.packZipFile(text.getBytes(),filename));
									filename = filename + ".zip";
									contentType = "application/zip";
								}
								else {
									// Text direkt als Textdatei
									writerBytes.write(text.getBytes());
									contentType = "text/plain";
								}
							
								// Downloadfile bereitstellen
								return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
							}
						}
						catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein Abgleichtext vorhanden ist
						setStatusCorrect(request,"status.load.correct");
						return start(mapping, form, request, response);
					}
					// Abgleichtext in Datei
					else if ("04".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
						try {							
							// Abgleichtext laden ...
							text = zTexteBean.loadEintrag("s_arb1",Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())));
							if (BasicFunktionBean.isNotEmpty(text)) {
								// SArbObject ermitteln
								SArbObject sArbObject = bean.loadEintrag(Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())),userObject);
							
								// Dateinamen ermitteln
								filename = BasicFunktionBean.getExportFileName("stamm","abgleich",sArbObject.getAstnr(),"txt");
								
								// Header fuer Download
								if (Constants.CONFIG_DOWNLOADZIPFILE) {
									// Text als zip-File
									writerBytes.write(fileOpBean.packZipFile(text.getBytes(),filename));
									filename = filename + ".zip";
									contentType = "application/zip";
								}
								else {
									// Text direkt als Textdatei
									writerBytes.write(text.getBytes());
									contentType = "text/plain";
								}
							
								// Downloadfile bereitstellen
								return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
							}
						}
						catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein Abgleichtext aus der DB ermittelt wurde
						setStatusError(request,"homestammdaten.status.noabgleichtext");
						return start(mapping, form, request, response);
					}
					// Umschluesselung
					else if ("05".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
						// Auswahlwerte setzen
					    if (projectDataObject != null) {
					    	setListAuswahlValues("Stammdaten",projectDataObject.getJahr(),new Long[] {BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())},request);
					    }
					    // Like branch 01, the selection values are stored before forwarding so the
					    // target page opens on the current record.
					    return toPage(mapping,form,request,true,true,"success_umschluesseln");
					}
					// Gesamtübersicht
					else if ("06".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_suchtyp_02")))) {
						try {
						    // StammdatenReport als XML erzeugen
							MessageResources messagesAlternate = getResources(request,"alternate");
		    				ArrayList<Long> anlagenIntKeys = new ArrayList<Long>();
		    				// The report is built for the single level-0 record with all its
		    				// Anlagen (empty anlagenIntKeys), and the version text comes from the
		    				// "alternate" message resources.
		    				doc = stammdatenReport.generateXML(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),userObject,messagesAlternate.getMessage("app.current.version"),anlagenIntKeys);												
		    				if (doc != null) {
		    					// Root-Element und neues Dokument erzeugen
		    					Element rootElement = new Element("root");
		    					Document root = new Document(rootElement);
		    					
		    					// XML-Dokument als Element einhaengen
		    					rootElement.addContent(doc.getRootElement().detach());
		    					
		    					// XML-Dokument transformieren
		    					out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + XSLFILE,root,"UTF-8",false,false);
		    					if (out != null) {
		    						// SArbObject ermitteln
									SArbObject sArbObject = bean.loadEintrag(Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())),userObject);
								
									// Dateinamen ermitteln
									filename = BasicFunktionBean.getExportFileName("stamm",null,sArbObject.getAstnr(),"pdf");
									
									// Header fuer Download						
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Text als zip-File
										writerBytes.write(fileOpBean.packZipFile(out.toByteArray(),filename));
										filename = filename + ".zip";									
										contentType = "application/zip";
									}
									else {
										// Text direkt als PDF
										writerBytes.write(out.toByteArray());
										// Without zip packing the PDF bytes are sent as they are
										// with content type application/pdf.
										contentType = "application/pdf";
									}								
								
									// Downloadfile bereitstellen
									return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");									
		    					}
		    				}		
						}
						catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein PDF-Dokument erzeugt wurde
						setStatusCorrect(request,"status.load.correct");
						return start(mapping, form, request, response);
					}
				}
					
				// andernfalls (wenn nichts gewaehlt wurde) ... Seite wieder anzeigen
				formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
				// Reached when no code was chosen or the code has no branch.
				return toInputPage(mapping,form,request,true,false,true,formValue);					
			}
			else {
				return start(mapping, form, request, response);
			}
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}		
	}
	
	
	/**
	 * Struts-Action-Methode ... Stammdaten-Import
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	public ActionForward select03(ActionMapping mapping, ActionForm form,
								  HttpServletRequest request, HttpServletResponse response) throws Exception {				

		// Imports uploaded XML files. It is the only handler that reads the file field f_datei_03,
		// and its content check runs in checkErrorSelect before any import.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
	    	// Ressource fuer mehrsprachige Label laden
			MessageResources messages = getResources(request);
						
			// aktuelle Methode
			String METHOD = "select03";
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Methode besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}		
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME + "_" + METHOD,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}					

			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			// The rights bean and the XML configuration bean come from the session; the rights
			// bean is passed to every XML1 import call.
			RechteBean rechteBean = getRechteBean(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			XML0Bean xml0Bean = new XML0Bean();
			XML1Bean xml1Bean = new XML1Bean();
			XMLBean xmlBean = new XMLBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null;
			XMLStatusObject xmlStatusObject = null;
			String xmlStatus = null;
			
			// wenn cancel-Button, dann zurückverweisen auf die action cancel
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Test, ob die Formularfelder korrekt sind
			errors = checkDefaultErrors(request,form,false,true,false,"1.0");
			if (!(errors.isEmpty())) {
				// bei Fehlern: weiter zur Eingabe, ohne dass die Elemente des temp. Bearbeitungsbereiches initialisiert sind
				saveErrors(request,errors);
				return  start(mapping, form, request, response);
			}
			
			// temp. jsAction-Button-Feld loeschen ...
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
	
			// Test, ob der Start-Button gedrueckt wurde
			if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && action.equals(messages.getMessage("button.start"))) {
				// For this method checkErrorSelect reports an uploaded file that is not XML; an
				// absent file raises no error here.
				errors = checkErrorSelect(request,form,METHOD);
				if (!(errors.isEmpty())) {
					saveErrors(request,errors);
					formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}
				
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_03")))) {
					// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
					if (!checkListboxRoleValues(request,"f_stammdatenxmlaktion03_" + BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_03")),false)) {
							log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_03")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					
					// XML0-Import (Auswahl 00)
					if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_03")))) {
						try {
							// XML-Datei aus dem Upload holen
							if (dForm.get("f_datei_03") != null) {
								// Create new XML-Document
								doc = xmlBean.convertBytetoXML(((FormFile)dForm.get("f_datei_03")).getFileData());				
								if (doc != null) {									
									// XML-Document und Schema zur Validierung uebergeben
									xmlStatusObject = xml0Bean.importEintraege(true,false,doc,servlet.getServletContext().getRealPath("/XSD") + "/XML0/bube_xml_0.xsd",userObject);									
								}
							}
						}
						catch (MarshalException mExc) {
							// MarshalException has to be caught before the general Exception,
							// because a catch for a subclass after its superclass does not compile
							// in Java.
							log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",mExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);						    
						}
						catch (Exception ex) {
							log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							// In both XML0 branches, save errors also use the XML validation flag
							// to decide whether the exception text is shown.
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.save.error");
							}
							else {
								setStatusError(request,"status.save.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						// je nach Statusobjekt die Meldung ableiten
						if (xmlStatusObject != null) {
							// Meldung mit Zaehlern, falls vorhanden, sonst generische Meldung
							xmlStatus = messages.getMessage("status.save.xmlstatus.referenz.correct");
							if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countReferenzCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countReferenzError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzError()));
								setStatusCorrect(request,xmlStatus);
							}
							else {
								// An empty template falls back to the plain save-correct message
								// key.
								setStatusCorrect(request,"status.save.correct");
							}
						}
						else {
							setStatusCorrect(request,"status.save.correct");
						}
						return start(mapping, form, request, response);
					}
					// XML0-Import (Auswahl 01)
					else if ("01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_03")))) {
						try {
							// XML-Datei aus dem Upload holen
							if (dForm.get("f_datei_03") != null) {
								// Create new XML-Document
								doc = xmlBean.convertBytetoXML(((FormFile)dForm.get("f_datei_03")).getFileData());				
								if (doc != null) {									
									// XML-Document und Schema zur Validierung uebergeben
									xmlStatusObject = xml0Bean.importEintraege(false,true,doc,servlet.getServletContext().getRealPath("/XSD") + "/XML0/bube_xml_0.xsd",userObject);									
								}
							}
						}
						catch (MarshalException mExc) {
							log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",mExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);						    
						}
						catch (Exception ex) {
							log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.save.error");
							}
							else {
								setStatusError(request,"status.save.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						// je nach Statusobjekt die Meldung ableiten
						if (xmlStatusObject != null) {
							// Meldung mit Zaehlern, falls vorhanden, sonst generische Meldung
							xmlStatus = messages.getMessage("status.save.xmlstatus.referenz.correct");
							if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countReferenzCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countReferenzError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountReferenzError()));
								setStatusCorrect(request,xmlStatus);
							}
							else {
								setStatusCorrect(request,"status.save.correct");
							}
						}
						else {
							setStatusCorrect(request,"status.save.correct");
						}
						return start(mapping, form, request, response);
					}
					// XML1-Import (Auswahl 02)
					else if ("02".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_03")))) {
						try {							
							// XML-Datei aus dem Upload holen
							if (dForm.get("f_datei_03") != null) {
								// Create new XML-Document
								doc = xmlBean.convertBytetoXML(((FormFile)dForm.get("f_datei_03")).getFileData());				
								if (doc != null) {									
									// XML-Document und Schema zur Validierung uebergeben (Benutzergruppen 9 und 10 je nach Offline-Version)
									if (userObject.getBenutzgr() != null && (9 == userObject.getBenutzgr().intValue() || 
											 							     10 == userObject.getBenutzgr().intValue())) {
										if (xmlConfigBean.getOfflineVersion()) {
											xmlStatusObject = xml1Bean.importEintraege(doc,servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd","Stammdaten",true,false,false,false,userObject,rechteBean,false,true,false,false,false,null,true,false,false);
										}
										else {
											// This call differs from the other two in several
											// boolean arguments, among them the first flag after
											// Stammdaten and two flags near the end.
											xmlStatusObject = xml1Bean.importEintraege(doc,servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd","Stammdaten",false,false,false,false,userObject,rechteBean,false,false,false,true,true,null,true,false,false);
										}
									}
									else {
										xmlStatusObject = xml1Bean.importEintraege(doc,servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd","Stammdaten",true,false,false,false,userObject,rechteBean,false,true,false,false,false,null,true,false,false);
									}
								}
							}
						}
						catch (MarshalException mExc) {
							log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",mExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);						    
						}
						catch (Exception ex) {
							log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							// XML1 save errors use the save flag to decide whether the exception
							// text is shown, unlike the XML0 branches.
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
								setStatusError(request,"status.save.error");
							}
							else {
								setStatusError(request,"status.save.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						// je nach Statusobjekt die Meldung ableiten
						if (xmlStatusObject != null) {
							// Meldung mit Zaehlern, falls vorhanden, sonst generische Meldung
							xmlStatus = messages.getMessage("status.save.xmlstatus.project.correct");
							if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countSArbCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countSArbError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbError()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countPBetriebCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countPBetriebError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countGGfaCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countGGfaError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaError()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countEBetrstCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countEBetrstError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstError()));
								setStatusCorrect(request,xmlStatus);
							}
							else {
								setStatusCorrect(request,"status.save.correct");
							}
						}
						else {
							setStatusCorrect(request,"status.save.correct");
						}
						return start(mapping, form, request, response);
					}
					// XML1-Import (Auswahl 03)
					else if ("03".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_03")))) {
						try {							
							// XML-Datei aus dem Upload holen
							if (dForm.get("f_datei_03") != null) {
								// Create new XML-Document
								doc = xmlBean.convertBytetoXML(((FormFile)dForm.get("f_datei_03")).getFileData());				
								if (doc != null) {									
									// XML-Document und Schema zur Validierung uebergeben (Benutzergruppen 9 und 10 je nach Offline-Version)
									if (userObject.getBenutzgr() != null && (9 == userObject.getBenutzgr().intValue() || 
										 									 10 == userObject.getBenutzgr().intValue())) {
										if (xmlConfigBean.getOfflineVersion()) {
											// Code 03 passes the same arguments as code 02 except
											// that the three flags after the first one following
											// Stammdaten are true instead of false.
											xmlStatusObject = xml1Bean.importEintraege(doc,servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd","Stammdaten",true,true,true,true,userObject,rechteBean,false,true,false,false,false,null,true,false,false);
										}
										else {
											xmlStatusObject = xml1Bean.importEintraege(doc,servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd","Stammdaten",false,true,true,true,userObject,rechteBean,false,false,false,true,true,null,true,false,false);
										}
									}
									else {
										xmlStatusObject = xml1Bean.importEintraege(doc,servlet.getServletContext().getRealPath("/XSD") + "/XML1/bube_xml_1.xsd","Stammdaten",true,true,true,true,userObject,rechteBean,false,true,false,false,false,null,true,false,false);
									}
								}
							}
						}
						catch (MarshalException mExc) {
							log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",mExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);						    
						}
						catch (Exception ex) {
							log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
								setStatusError(request,"status.save.error");
							}
							else {
								setStatusError(request,"status.save.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						// je nach Statusobjekt die Meldung ableiten
						if (xmlStatusObject != null) {
							// Meldung mit Zaehlern, falls vorhanden, sonst generische Meldung
							xmlStatus = messages.getMessage("status.save.xmlstatus.project.correct");
							if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countSArbCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countSArbError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbError()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countPBetriebCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countPBetriebError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countGGfaCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countGGfaError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaError()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countEBetrstCorrect>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
								xmlStatus = BasicFunktionBean.replaceAll(xmlStatus,"<countEBetrstError>",BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstError()));
								setStatusCorrect(request,xmlStatus);
							}
							else {
								setStatusCorrect(request,"status.save.correct");
							}
						}
						else {
							setStatusCorrect(request,"status.save.correct");
						}
						return start(mapping, form, request, response);
					}
				}

				// andernfalls (wenn nichts gewaehlt wurde) ... Seite wieder anzeigen
				formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
				return toInputPage(mapping,form,request,true,false,true,formValue);		
			}
			else {
				return start(mapping, form, request, response);
			}
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}	
	
	
	/**
	 * Struts-Action-Methode ... Stammdaten-Export
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	public ActionForward select04(ActionMapping mapping, ActionForm form,
								  HttpServletRequest request, HttpServletResponse response) throws Exception {	

		// Exports the level-0 record as XML1, either as a direct download or through a background
		// thread, depending on the configuration.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
	    	// Ressource fuer mehrsprachige Label laden
			MessageResources messages = getResources(request);
			
			// aktuelle Methode
			String METHOD = "select04";
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Methode besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}		
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME + "_" + METHOD,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}					

			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);
									
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			// The level-0 id of this object is the only record exported; execute has already
			// checked that it exists.
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SArbBean bean = new SArbBean();
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			XML1Bean xml1Bean = new XML1Bean();
			XMLBean xmlBean = new XMLBean();
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean ();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null;
			
			// Datenfelder fuer den Download
			String filename = null;
			String contentType = null;

			// XML1-Export-Threadobjekt
			XML1ExportThread xml1ExportThread = null;

			// Anzeigetexte fuer die EMail
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;
			
			// wenn cancel-Button, dann zurückverweisen auf die action cancel
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Test, ob die Formularfelder korrekt sind
			errors = checkDefaultErrors(request,form,false,true,false,"1.0");
			if (!(errors.isEmpty())) {
				// bei Fehlern: weiter zur Eingabe, ohne dass die Elemente des temp. Bearbeitungsbereiches initialisiert sind
				saveErrors(request,errors);
				return  start(mapping, form, request, response);
			}
			
			// temp. jsAction-Button-Feld loeschen ...
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
						
			// Test, ob der Start-Button gedrueckt wurde
			if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && action.equals(messages.getMessage("button.start"))) {
				errors = checkErrorSelect(request,form,METHOD);
				if (!(errors.isEmpty())) {
					saveErrors(request,errors);
					formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}
									
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_04")))) {
					// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
					if (!checkListboxRoleValues(request,"f_stammdatenxmlaktion04_" + BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_04")),false)) {
							log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_04")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					
					// XML1-Export (Auswahl 00)
					if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_04")))) {
						try {
							// Export als Thread (Versand per EMail) oder direkt als Download
							if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
								// die Meldungen, EMail-Objekt und den Thread zusammenbauen
								eMailHeader = messages.getMessage("homestammdaten.email.xml1.header");
								eMailBody = messages.getMessage("homestammdaten.email.xml1.body");
								eMailHeaderError = messages.getMessage("homestammdaten.email.xml1.headererror");
								eMailBodyError = messages.getMessage("homestammdaten.email.xml1.bodyerror");								
								// The thirteen booleans here match the direct export call below,
								// so both paths produce the same content.
								xml1ExportThread = new XML1ExportThread(new Long [] {BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())},
										 								"Stammdaten",
										 								true,
										 								true,
										 								true,
										 								true,
										 								true,
										 								false,
										 								false,
										 								false,
										 								true,
										 								true,
										 								false,
										 								true,
										 								false,
										 								userObject,
										 								xmlConfigBean,
										 								eMailHeader,
										 								eMailBody,
										 								eMailHeaderError,
										 								eMailBodyError);
								// Thread starten
								xml1ExportThread.start();
								
								// Statusmeldung setzen
								setStatusCorrect(request,"status.thread.email");
								return start(mapping, form, request, response);															
							}
							else {
								// Direct export builds the whole document in memory before it is
								// converted to bytes for the download.
								doc = xml1Bean.exportEintraege(new Long [] {BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())},
															   "Stammdaten",
															   true,
															   true,
															   true,
															   true,
															   true,
															   false,
															   false,
															   false,
															   true,
															   true,
															   false,
															   true,
															   false,
															   userObject);
								if (doc != null) {
									// SArbObject ermitteln
									SArbObject sArbObject = bean.loadEintrag(Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())),userObject);
								
									// Dateinamen ermitteln
									filename = BasicFunktionBean.getExportFileName("stamm","xml1",sArbObject.getAstnr(),"xml");
									
									// Header fuer Download
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Text als zip-File
										writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc),filename));
										filename = filename + ".zip";
										contentType = "application/zip";
									}
									else {
										// Text direkt als XML
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";									
									}
								
									// Downloadfile bereitstellen
									return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
								}
							}
						}
						catch (ValidationException vExc) {
							log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",vExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein XML-Dokument erzeugt wurde
						setStatusCorrect(request,"status.load.correct");
						return start(mapping, form, request, response);
					}
					// XML1-Export nur Stammdaten (Auswahl 01)
					else if ("01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_04")))) {
						try {
							// Export als Thread (Versand per EMail) oder direkt als Download
							if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
								// die Meldungen, EMail-Objekt und den Thread zusammenbauen
								eMailHeader = messages.getMessage("homestammdaten.email.xml1.header");
								eMailBody = messages.getMessage("homestammdaten.email.xml1.body");
								eMailHeaderError = messages.getMessage("homestammdaten.email.xml1.headererror");
								eMailBodyError = messages.getMessage("homestammdaten.email.xml1.bodyerror");								
								// Code 01 sets only the first flag after Stammdaten and clears all
								// others, both here and in the direct call below.
								xml1ExportThread = new XML1ExportThread(new Long [] {BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())},
										 								"Stammdaten",
										 								true,
										 								false,
										 								false,
										 								false,
										 								false,
										 								false,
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
								// Thread starten
								xml1ExportThread.start();
								
								// Statusmeldung setzen
								setStatusCorrect(request,"status.thread.email");
								return start(mapping, form, request, response);															
							}
							else {
								doc = xml1Bean.exportEintraege(new Long [] {BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())},
									 						   "Stammdaten",
									 						   true,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   false,
									 						   userObject);								
								if (doc != null) {
									// SArbObject ermitteln
									SArbObject sArbObject = bean.loadEintrag(Long.valueOf(BasicFunktionBean.convertLong(projectDataObject.getLevel0ID())),userObject);
								
									// Dateinamen ermitteln
									filename = BasicFunktionBean.getExportFileName("stamm","xml1s",sArbObject.getAstnr(),"xml");
									
									// Header fuer Download
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Text als zip-File
										writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc),filename));
										filename = filename + ".zip";
										contentType = "application/zip";
									}
									else {
										// Text direkt als XML
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";									
									}
								
									// Downloadfile bereitstellen
									return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
								}
							}
						}
						catch (ValidationException vExc) {
							log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",vExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein XML-Dokument erzeugt wurde
						setStatusCorrect(request,"status.load.correct");
						return start(mapping, form, request, response);
					}
				}
					
				// andernfalls (wenn nichts gewaehlt wurde) ... Seite wieder anzeigen
				formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
				return toInputPage(mapping,form,request,true,false,true,formValue);					
			}
			else {
				return start(mapping, form, request, response);
			}
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	
	/**
	 * Struts-Action-Methode ... Stammdaten-Löschung
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	public ActionForward select05(ActionMapping mapping, ActionForm form,
								  HttpServletRequest request, HttpServletResponse response) throws Exception {	

		// Deletes all SArb records of the project year, but only after checkErrorSelect has found
		// none of them still referenced by other modules.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
	    	// Ressource fuer mehrsprachige Label laden
			MessageResources messages = getResources(request);
			
			// aktuelle Methode
			String METHOD = "select05";
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Methode besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}		
			// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME + "_" + METHOD,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}					

			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);
									
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SArbBean sArbBean = new SArbBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			String modul = null;
			String jahr = null;
			
			// wenn cancel-Button, dann zurückverweisen auf die action cancel
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Test, ob die Formularfelder korrekt sind
			errors = checkDefaultErrors(request,form,false,true,false,"1.0");
			if (!(errors.isEmpty())) {
				// bei Fehlern: weiter zur Eingabe, ohne dass die Elemente des temp. Bearbeitungsbereiches initialisiert sind
				saveErrors(request,errors);
				return  start(mapping, form, request, response);
			}
			
			// temp. jsAction-Button-Feld loeschen ...
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
						
			// Test, ob der Start-Button gedrueckt wurde
			if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && action.equals(messages.getMessage("button.start"))) {
				// For code 00 this runs the usage check; any message returned stops the request
				// before the deletion.
				errors = checkErrorSelect(request,form,METHOD);
				if (!(errors.isEmpty())) {
					saveErrors(request,errors);
					formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}
									
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_loeschtyp_05")))) {
					// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
					if (!checkListboxRoleValues(request,"f_stammdatenloeschtyp05_" + BasicFunktionBean.changeStringNull((String)dForm.get("s_loeschtyp_05")),false)) {
							log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String)dForm.get("s_loeschtyp_05")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					
					// Alle Anlagenstammdaten
					if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_loeschtyp_05")))) {
						// Daten entfernen
						try {
							// Every record of the project year is removed in one call, not only
							// the selected level-0 record.
							sArbBean.deleteEintraege(projectDataObject.getJahr(),userObject);
						}
						catch (Exception ex) {
							// A failed deletion keeps the session's project values, because they
							// are cleared only after a successful delete.
							log.info("Beim L\u00f6schen des Eintrag-Objektes mit der jahr (" + projectDataObject.getJahr() + ") ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
								setStatusError(request,"status.delete.error");
							}
							else {
								setStatusError(request,"status.delete.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// die Projektwerte merken 
						if (BasicFunktionBean.isNotEmpty(projectDataObject.getModul()) && BasicFunktionBean.isNotEmpty(projectDataObject.getJahr())) {
							modul = projectDataObject.getModul();
							jahr = projectDataObject.getJahr();
						}
						
						// alle Projektwerte loeschen
						clearProjectSessionValues(request);
						
						// wiederherstellen der Projektwerte, falls noch vorhanden
						if (BasicFunktionBean.isNotEmpty(modul) && BasicFunktionBean.isNotEmpty(jahr)) {
							setProjectValues(modul,jahr,request);
						}
						setStatusCorrect(request,"status.delete.correct");
						// The success status is set before start, which rebuilds the listboxes for
						// the remaining data.
						return start(mapping, form, request, response);
					}	
				}

				// andernfalls (wenn nichts gewaehlt wurde) ... Seite wieder anzeigen
				formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
				return toInputPage(mapping,form,request,true,false,true,formValue);					
			}
			else {
				return start(mapping, form, request, response);
			}
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
	 * Struts-Action-Methode ... XML0-Export
	 * @param mapping	Struts-Action-Mapping
	 * @param form		Struts-Action-Form
	 * @param request 	HTTP-Request
	 * @param response	HTTP-Response
	 * @return	ActionForward
	 */
	public ActionForward select06(ActionMapping mapping, ActionForm form,			
								  HttpServletRequest request, HttpServletResponse response) throws Exception {				

		// Exports XML0 data without using the project object; only the user and the XML
		// configuration are needed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
	    	// Ressource fuer mehrsprachige Label laden
			MessageResources messages = getResources(request);
			
			// aktuelle Methode
			String METHOD = "select06";
			
			// Test, ob der Anwender ein entsprechendes Recht bezueglich der Methode besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}		
			// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME + "_" + METHOD,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}					
			// Navigationsbaum vorbereiten
			setNavTreeNode(request,form);
									
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);			
			XML0Bean xml0Bean = new XML0Bean();
			XMLBean xmlBean = new XMLBean();
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean ();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null;
			
			// Datenfelder fuer den Download
			String filename = null;
			String contentType = null;
			// XML0-Export-Threadobjekt
			XML0ExportThread xml0ExportThread = null;
			
			// Anzeigetexte fuer die EMail
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;

			// wenn cancel-Button, dann zurückverweisen auf die action cancel
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Test, ob die Formularfelder korrekt sind
			errors = checkDefaultErrors(request,form,false,true,false,"1.0");
			if (!(errors.isEmpty())) {
				// bei Fehlern: weiter zur Eingabe, ohne dass die Elemente des temp. Bearbeitungsbereiches initialisiert sind
				saveErrors(request,errors);
				return  start(mapping, form, request, response);
			}
			
			// temp. jsAction-Button-Feld loeschen ...
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
						
			// Test, ob der Start-Button gedrueckt wurde
			if (BasicFunktionBean.isNotEmpty(action) && (messages != null) && action.equals(messages.getMessage("button.start"))) {
				errors = checkErrorSelect(request,form,METHOD);
				if (!(errors.isEmpty())) {
					saveErrors(request,errors);
					formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}
									
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_06")))) {
					// Test, ob der Anwender ein entsprechendes Recht bezueglich des Eintrages besitzt
					if (!checkListboxRoleValues(request,"f_stammdatenxmlaktion06_" + BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_06")),false)) {
							log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_06")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					
					// XML0-Export (Auswahl 00)
					if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_06")))) {
						try {
							// Export als Thread (Versand per EMail) oder direkt als Download
							if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
								// die Meldungen, EMail-Objekt und den Thread zusammenbauen
								eMailHeader = messages.getMessage("homestammdaten.email.xml0.header");
								eMailBody = messages.getMessage("homestammdaten.email.xml0.body");
								eMailHeaderError = messages.getMessage("homestammdaten.email.xml0.headererror");
								eMailBodyError = messages.getMessage("homestammdaten.email.xml0.bodyerror");								
								// The thread takes the same two leading flags as the direct export
								// of the same code, here true,false for code 00.
								xml0ExportThread = new XML0ExportThread(true,false,userObject,xmlConfigBean,eMailHeader,eMailBody,eMailHeaderError,eMailBodyError);							
								// Thread starten
								xml0ExportThread.start();
								// Statusmeldung setzen
								setStatusCorrect(request,"status.thread.email");
								return start(mapping, form, request, response);									
							}
							else {
								doc = xml0Bean.exportEintraege(true,false,userObject);							
								if (doc != null) {									
									// Dateinamen ermitteln
									filename = BasicFunktionBean.getExportFileName("xml0",null,"00","xml");
									
									// Header fuer Download
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Text als zip-File
										writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc),filename));
										filename = filename + ".zip";
										contentType = "application/zip";
									}
									else {
										// Text direkt als XML
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";									
									}
								
									// Downloadfile bereitstellen
									return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
								}
							}
						}
						catch (ValidationException vExc) {
							log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",vExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein XML-Dokument erzeugt wurde
						setStatusCorrect(request,"status.load.correct");
						return start(mapping, form, request, response);
					}
					// XML0-Export (Auswahl 01, Dateiname mit Land des Benutzers)
					else if ("01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_xmlaktion_06")))) {
						try {
							// Export als Thread (Versand per EMail) oder direkt als Download
							if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
								// die Meldungen, EMail-Objekt und den Thread zusammenbauen
								eMailHeader = messages.getMessage("homestammdaten.email.xml0.header");
								eMailBody = messages.getMessage("homestammdaten.email.xml0.body");
								eMailHeaderError = messages.getMessage("homestammdaten.email.xml0.headererror");
								eMailBodyError = messages.getMessage("homestammdaten.email.xml0.bodyerror");								
								xml0ExportThread = new XML0ExportThread(false,true,userObject,xmlConfigBean,eMailHeader,eMailBody,eMailHeaderError,eMailBodyError);							
								// Thread starten
								xml0ExportThread.start();
								// Statusmeldung setzen
								setStatusCorrect(request,"status.thread.email");
								return start(mapping, form, request, response);									
							}
							else {
								doc = xml0Bean.exportEintraege(false,true,userObject);							
								if (doc != null) {									
									// Dateinamen ermitteln
									filename = BasicFunktionBean.getExportFileName("xml0",null,userObject.getLand(),"xml");
									
									// Header fuer Download
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Text als zip-File
										writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc),filename));
										filename = filename + ".zip";
										contentType = "application/zip";
									}
									else {
										// Text direkt als XML
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";									
									}
								
									// Downloadfile bereitstellen
									return toFileDownload(mapping,form,request,response,writerBytes,filename,contentType,"attachment; ");
								}
							}
						}
						catch (ValidationException vExc) {
							log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
								setStatusError(request,"status.xmlvalidate.error");
							}
							else {
								setStatusError(request,"status.xmlvalidate.error",vExc);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);
						}
						catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
								setStatusError(request,"status.load.error");
							}
							else {
								setStatusError(request,"status.load.error",ex);
							}
							formValue = new FormValue ("list",seitenRecht(request,ROLEOBJECTNAME,false));
							return toInputPage(mapping,form,request,true,false,true,formValue);					
						}
						// wenn kein XML-Dokument erzeugt wurde
						setStatusCorrect(request,"status.load.correct");
						return start(mapping, form, request, response);
					}
				}
					
				// andernfalls (wenn nichts gewaehlt wurde) ... Seite wieder anzeigen
				formValue = new FormValue ("form",seitenRecht(request,ROLEOBJECTNAME,false));
				return toInputPage(mapping,form,request,true,false,true,formValue);					
			}
			else {
				return start(mapping, form, request, response);
			}
		}	
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}	
	                          
	

	/**
	 * Methode zum Setzen der Form-Felder
	 * @param form				Form
	 * @param request HTTP-Request
	 */
	@Override
	protected void setInitFormFields (ActionForm form, 
							  		  HttpServletRequest request) throws Exception {
		
		// Resets every selection field of the page and rebuilds the six listboxes; start calls it
		// after each action, so a form that has been processed is always shown empty again.
		log.debug("Methodenbeginn");	
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
						
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		RechteBean rechteBean = getRechteBean(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String jahr = null;
		String land = null;
		
		try {
			// The first search box is preselected with 00, the only code select01 handles; all
			// other selections are reset to empty values.
			dForm.set("s_suchtyp_01",BasicFunktionBean.changeStringEmpty("00"));
			dForm.set("s_suchtyp_02",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_xmlaktion_03",BasicFunktionBean.changeStringEmpty(null));
			// The upload field is cleared so an earlier file is not imported again by a later
			// submit.
			dForm.set("f_datei_03",null);
			dForm.set("s_xmlaktion_04",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_loeschtyp_05",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_xmlaktion_06",BasicFunktionBean.changeStringEmpty(null));
			
			// Werte je nach Projektdatenobjekt einstellen
	    	if (projectDataObject != null) {			        
				// Year and Land are taken from the project when one is selected and otherwise stay
				// null for the listbox queries.
				jahr = projectDataObject.getJahr();
				land = projectDataObject.getLand();
			}
	    	
	    	// Listbox-Auswahlwerte setzen
	    	listboxBean.getStammdatenSuchtyp01Options(userObject,rechteBean,jahr,land);
	    	listboxBean.getStammdatenSuchtyp02Options(userObject,rechteBean,jahr,land);
	    	listboxBean.getStammdatenXmlaktion03Options(userObject,rechteBean,jahr,land);
	    	listboxBean.getStammdatenXmlaktion04Options(userObject,rechteBean,jahr,land);
	    	listboxBean.getStammdatenLoeschtyp05Options(userObject,rechteBean,jahr,land);
	    	listboxBean.getStammdatenXmlaktion06Options(userObject,rechteBean,jahr,land);
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// The exception is rethrown so the calling method shows the internal error page.
			throw ex;
		}
		
		log.debug("Methodenende");
	}	
	
	
	/**
	 * Methode zum Pruefen der uebergebenen Parameter
	 * @param request 	HTTP-Request
	 * @param form		Struts-Action-Form
	 * @param method			aktuelle Methode
	 * @return	ActionMessages
	 */
	private ActionMessages checkErrorSelect (HttpServletRequest request, ActionForm form, String method) throws Exception {
		
		// Additional checks after the start button. Only select03 and select05 can produce
		// messages; for every other method the list returned is empty.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> method: " + method);
		
		// Project object, SArb bean and the three usage flags are used only by the deletion check
		// for select05.
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ActionMessages errors = new ActionMessages();
		MessageResources messages = getResources(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		XMLBean xmlBean = new XMLBean();
		SArbBean sArbBean = new SArbBean();
		SArbObject[] sArbObject = null;
		boolean isPRTR = false;
		boolean isGFA = false;
		boolean isE11 = false;
		String errorMessage = null;
		String verwendung = "";
		
		if (BasicFunktionBean.isNotEmpty(method)) {
			if ("select03".equals(method)) {
				// XML-File
				if ((dForm.get("f_datei_03") != null) && !xmlBean.isXML(((FormFile)dForm.get("f_datei_03")).getInputStream())) 					
						errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homestammdaten.error.novalidxmlfile"));																
			}
			else if ("select05".equals(method)) {
				// Only code 00 is checked, the one choice select05 actually carries out.
				if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_loeschtyp_05")))) {
					// Stammdaten des Jahres laden
					sArbObject = sArbBean.loadEintraege(projectDataObject.getJahr(),userObject);
					if (sArbObject != null) {
						// alle Eintraege pruefen, ob sie in anderen Modulen verwendet werden
						for (int i=0;i<sArbObject.length;i++) {
							// nur Eintraege mit Schluessel pruefen
							if (sArbObject[i] != null && sArbObject[i].getIntkey() != null) {
								// Test, ob der Eintrag fuer den jeweiligen Modul vorhanden ist
								if (!isPRTR && SQLHibernateFunktionBean.checkDataset("intkey","p_betrieb","refkey = " + sArbObject[i].getIntkey(),Hibernate.LONG)) { 
									isPRTR = true;									
								}
							
								// Test, ob der Eintrag fuer den jeweiligen Modul vorhanden ist
								if (!isGFA && SQLHibernateFunktionBean.checkDataset("intkey","g_gfa","refkey = " + sArbObject[i].getIntkey(),Hibernate.LONG)) { 
									isGFA = true;
								}
							
								// Test, ob der Eintrag fuer den jeweiligen Modul vorhanden ist
								if (!isE11 && SQLHibernateFunktionBean.checkDataset("intkey","e_betrst","refkey = " + sArbObject[i].getIntkey(),Hibernate.LONG)) { 
									isE11 = true;
								}
							
								// falls alle gesetzt wurden, wird die For-Schleife verlassen
								if (isPRTR && isGFA && isE11)
									break;
							}
						}
					}
					// genaue Fehlermeldung ausgeben (falls ermittelt wurde, dass ein irgendein Eintrag vorhanden ist)
					if (isPRTR || isGFA || isE11) {
						// The template receives the list of modules in use, joined by a comma and
						// a space. If PRTR and E11 are set but GFA is not, the text becomes PRTR,
						// 11. BImSchV.
						errorMessage = messages.getMessage("homestammdaten.error.sarbinuse");
						if (BasicFunktionBean.isNotEmpty(errorMessage)) {
							if (isPRTR) {
								// wenn der String nicht leer ist, Trennzeichen setzen
								if (BasicFunktionBean.isNotEmpty(verwendung))
									verwendung += ", ";
								verwendung += "PRTR";				
							}
													
							if (isGFA) {
								// wenn der String nicht leer ist, Trennzeichen setzen
								if (BasicFunktionBean.isNotEmpty(verwendung))
									verwendung += ", ";
								verwendung += "GFA";				
							}
													
							if (isE11) {
								// wenn der String nicht leer ist, Trennzeichen setzen
								if (BasicFunktionBean.isNotEmpty(verwendung))
									verwendung += ", ";
								verwendung += "11. BImSchV";					
							}
							
							errorMessage = BasicFunktionBean.replaceAll(errorMessage,"<verwendung>",verwendung);
							// The second argument false makes Struts treat the string as literal
							// text instead of a resource key, because it has already been filled
							// in.
							errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(errorMessage,false));
						}
						else {
							// An empty template falls back to the plain message key without the
							// list of modules.
							errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homestammdaten.error.sarbinuse"));						
						}
					}										 	
				}
			}
		}
					
		log.debug("R\u00fcckgabeparameter <- " + errors);
		return errors;
	}		
	
	/**
	 * Methode zum Setzen des aktuellen Navigationsbaumknoten
	 * @param request					Request
	 * @param form				Form
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// Called at the start of each handler so the navigation tree shows the right node.
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		// The node names the level-0 record only for a Stammdaten project with a level-0 id; for
		// id 4711 the open node is sarb.jsp_4711_, and in all other cases it is plain sarb.jsp.
		if (projectDataObject != null && BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID()) && BasicFunktionBean.isNotEmpty(projectDataObject.getModul()) && "Stammdaten".equals(projectDataObject.getModul())) 
			setDynaTreeOpenNodeValue(request,"sarb.jsp_" + projectDataObject.getLevel0ID() + "_");
		else
			setDynaTreeOpenNodeValue(request,"sarb.jsp");
		
		log.debug("Methodenende");	
	}
}
