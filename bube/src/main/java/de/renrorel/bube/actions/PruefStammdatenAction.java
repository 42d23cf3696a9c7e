package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.ByteArrayOutputStream;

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
 * <p>PruefStammdatenAction ist eine Action-Klasse, welche die Pruefung
 * der Stammdaten ausfuehrt und den Pruefbericht zum Download anbietet.</p>
 */
public class PruefStammdatenAction extends BasicDispatchAction {



	/** Enthaelt die zu preufenden Rechte anhand des Parameters */
	private static final String ROLEOBJECTNAME = "home_stammdaten";

	/** Enthaelt den Standard-Parameter */
	private static final String DEFAULTPARAMETER = "start";

	/** Enthaelt alle vorhandenen Parameter */
	private static final String[] PARAMETERS = { "start",
													"pruefreport" };

	/** Enthaelt alle Parameter die durch die Rechtepruefung eingeschraenkt
	 * sein koennen
	 */
	private static final String[] PARAMETERS_RO = { "start",
													"pruefreport" };

	/** Enthaelt alle Parameter die durch die Rechtepruefung eingeschraenkt
	 * sein koennen
	 */
	private static final String[] PARAMETERS_RW = { "start",
													"pruefreport" };

	/**
	 * <p>Prueft ob der uebergebene Parameter den Anforderungen entspricht
	 * und leitet auf die richtige Methode zum Bearbeiten.</p>
	 * <p>Eine Klassenueberschreibung von {@link BasicDispatchAction#execute}.</p>
	 *
	 * @param mapping Contains the mapping information for the current request
	 * @param form Contains the ActionForm for the current request
	 * @param request The current HttpServletRequest
	 * @param response The current HttpServletResponse
	 */
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		
		try {
			
			HttpSession session = getValidSession(request);
			String parameter = getMethod(request);
			
			// The checks run in a fixed order: session integrity, then logon, then role, then list
			// selection. The first check that fails decides the page: the first two log off, the
			// role check denies access, and the selection check goes to the start page.
			if (!checkSecuritySessionValues(request,
							Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
							Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
							Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session "+session.getId()+
						" beinhaltet ungueltige Informationen");
				return toPage(mapping,form,request,true,true,
									"global_logoff_autologout");
			}
			
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in "+
						"Session "+session.getId());
				return toPage(mapping,form,request,true,true,
									"global_logoff_autologout");
			}
			
			if (!checkParameterRoleValues(request,
										PARAMETERS_RO,
										PARAMETERS_RW,
										ROLEOBJECTNAME,
										parameter, 
										DEFAULTPARAMETER,
										false)) {
				log.info("Benutzer ist an der Rechteprüfung für die "+
						"ausgewählte Methode ("+parameter+") gescheitert");
				return toPage(mapping,form,request,true,true,
									"global_error_noaccess");
			}
			
			// A selection list for "Stammdaten" must be in the session. Without it the user goes
			// to the start page of their group, which is "global_startpage_" followed by
			// getBenutzgr().
			if (!checkDefaultListAuswahlValues(request,"Stammdaten")) {
				log.info("Keine ListAuswahl in Session "+session.getId()+
						" vorhanden");
				return toPage(mapping,
						form,
						request,
						true,
						true,
						"global_startpage_"+getUserObject(request).getBenutzgr());
			}
			
			// An empty method parameter goes straight to start and never reaches the PARAMETERS
			// check.
			if (BasicFunktionBean.isEmpty(parameter)) {
				//Ohne Parameter direkt zur Startmethode
				return start(mapping, form, request, response);
			}
			
			//Prüfe Parameter
			if (BasicFunktionBean.isEmpty(parameter)) parameter=DEFAULTPARAMETER;
			// Only names in PARAMETERS are passed to super.execute. Any other name ends on
			// global_error_wrongparameter.
			if (isCorrectParameter(PARAMETERS,parameter)) {
				return super.execute(mapping, form, request, response);
			} else {
				log.info("Die angegebene Methode ("+parameter+") ist nicht "+
						"verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping,
						form,
						request,
						true,
						true,
						"global_error_wrongparameter");
			}
				
		} catch (Exception ex) {
			// An exception from any check or from the dispatched method ends on the internal error
			// page.
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping,form,request,true,true,
									"global_error_internalerror");
		}
	}

	/**
	 * <p>Startmethode.</p>
	 *
	 * <p>Aufgrund von nicht verfuegbaren Informationen koennen bestimmte
	 * Formularfelder oder Abfragen nicht durchgefuehrt werden.</p>
	 *
	 * @param mapping Contains the mapping information for the current request
	 * @param form Contains the ActionForm for the current request
	 * @param request The current HttpServletRequest
	 * @param response The current HttpServletResponse
	 */
	public ActionForward start(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		final String METHOD = "start";
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		
		try {
			
			//Der Benutzer darf die Seite aufrufen
			if (!checkParameterRoleValues(request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD, 
					DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,
									"global_error_noaccess");
			}
			
			// pruefreport returns through start on several paths, so each of those paths also
			// clears the temporary session values.
			clearTempSessionValues(request);
			
			//Es muss alles prozessiert werden
			//(Seitenobjekte hinzufügen, etc...)
			pageDo(mapping,request,true,false);
			
			FormValue formValue = null;
			
			//Setze alle benoetigten Parameter vor dem Aufruf
			//der Seite
			setInitFormFields(form,
					request);
			
			// Pruefe ob die Werte editierbar sind und
			// setze alle notwendigen Werte
			formValue = new FormValue(
								"form",
								seitenRecht(request,
													ROLEOBJECTNAME,
													false));
			
			return toInputPage(mapping, form, request, true, false, true, formValue);
			
		}catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping,form,request,true,true,
									"global_error_internalerror");
		}
	}

	/**
	 * <p>Die Pruefung wird durchgefuehrt und das Prueftext wird angezeigt.</p>
	 *
	 * @param mapping Contains the mapping information for the current request
	 * @param form Contains the ActionForm for the current request
	 * @param request The current HttpServletRequest
	 * @param response The current HttpServletResponse
	 */
	public ActionForward pruefreport(ActionMapping mapping,
					ActionForm form,
					HttpServletRequest request,
					HttpServletResponse response) throws Exception {

		final String METHOD = "pruefreport";
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		
		try {
			
			// The buttons are told apart by comparing the submitted label with these message
			// texts. Changing a text in the resources changes which branch runs.
			MessageResources messages = this.getResources(request);
			
			//Der Benutzer darf die Seite aufrufen
			if (!checkParameterRoleValues(request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD, 
					DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,
									"global_error_noaccess");
			}
			
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			ListAuswahlObject listAuswahlObject =
											getListAuswahlObject(request);
			ZPruefBean zpruefBean = new ZPruefBean();
			SArbBean sArbBean = new SArbBean();
			ByteArrayOutputStream writerBytes =new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			PruefObject oPruef = null;
			String text = "";
			Long[] wahlLong = null;
			String filename = null;
			String contentType = null;
			
			//Der Button "Abbrechen" wurde gedrückt
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping,form,request,true,true,"cancel");
			}
			
			//Prüfen ob die übergebenen Parameter das allgemeine
			//Format besitzen
			errors = checkDefaultErrors(
							request,
							form,
							false,
							true,
							false,
							"1.0");
			if (!errors.isEmpty()) {
				saveErrors(request,errors);
				// On format errors start runs again, which repeats the role check and clears the
				// temporary session values.
				return start(mapping, form, request, response);
			}
			
			//Lösche den JavaScript-Button Wert falls es einen Wert
			//beinhaltet
			if (BasicFunktionBean.isNotEmpty(jsAction)
					&& messages!=null) deleteJSButton(form);
			
			//Gewählten Button auswerten oder DEFAULT weiterleiten lassen
			if (!BasicFunktionBean.isNotEmpty(action)
				|| messages==null) {return start(mapping, form, request, response);}
			else if (action.equals(messages.getMessage("button.pruefstart"))) {

				//Da es mehrere Submitbuttons gibt, muss hier auch der
				//Standard-Prüfung durchgeführt werden
				errors = checkErrorSelect(request, form);
				
				if (!errors.isEmpty()) {
					saveErrors(request,errors);
					//Weiterleiten auf jsp = input
					formValue = new FormValue(
						"form",
						seitenRecht(request,
										ROLEOBJECTNAME,
										false));
					
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// The entries checked are those from the session list selection, not from the
				// form.
				wahlLong = listAuswahlObject.getIntkeys();
				oPruef=zpruefBean.pruefe_stammdaten(wahlLong,userObject);
				
				String astNr = null;
				// Check, ob nur ein Element ausgewählt wurde, denn sonst wird
				// keine Bezeichnung berücksichtigt
				if (wahlLong != null && wahlLong.length == 1) {
					SArbObject sArbObject =
												sArbBean.loadEintrag(
																wahlLong[0],
																userObject);
					astNr = sArbObject.getAstnr();
				}
				filename =
							BasicFunktionBean.getExportFileName(
														"stamm",
														"pruef",
														astNr, "txt");
				// The report text and file name are kept in form fields. The download branch reads
				// them back from the form and does not run the check again.
				dForm.set("t_prueftext", oPruef.getText());
				dForm.set("i_pruefdatei", filename);
				
				// One or more errors reported by the check selects the error status text. Zero
				// errors selects the success text.
				if (oPruef.getErrors()>0) 
					dForm.set(
							 "i_status",messages.getMessage("pruefstammdaten.text_fehler"));
				else 
					dForm.set(
							 "i_status",messages.getMessage("pruefstammdaten.text_erfolg"));
				
				//Weiterleiten auf jsp = input
				formValue = new FormValue(
					"form_bearbeiten",
					seitenRecht(request,
									ROLEOBJECTNAME,
									false));
				
				return toInputPage(mapping, form, request, true, false, true, formValue);
			}else if(action.equals(messages.getMessage("button.download"))){
	
				try {
					//Die Daten laden
					text = (String)dForm.get("t_prueftext");
					
					// An empty report creates no file and continues below to the success status
					// and the start page.
					if (BasicFunktionBean.isNotEmpty(text)) {

						// With zip download on, the text is packed under the i_pruefdatei name and
						// the download gets ".zip" appended, e.g. "a.txt" becomes "a.txt.zip".
						if(Constants.CONFIG_DOWNLOADZIPFILE){
							writerBytes.
							write(fileOpBean.
										packZipFile(
													text.getBytes(), 
													BasicFunktionBean.changeStringEmpty(
														(String)dForm.
																get("i_pruefdatei"))));
							filename = "" + 
									BasicFunktionBean.changeStringEmpty(
														(String)dForm.
														get("i_pruefdatei")) + ".zip";
							contentType = "application/zip";
						}else{
							writerBytes.write(text.getBytes());
							filename = "" + 
										BasicFunktionBean.changeStringEmpty(
												(String)dForm.get("i_pruefdatei"));
							contentType = "text/plain";
						}
						
						//Die File-Informationen verarbeiten
						String downloadId = createDownloadFile(
								request,
								writerBytes,
								filename,
								contentType,
								"attachment; ");
							
						// A successful download returns here, so the code after this try block
						// only runs for an empty report.
						return toFileDownloadNow(mapping,form,request, response,downloadId);
					}
						
				} catch (Exception ex) {
					log.info("Beim Laden des Eintrag-Objektes ist ein"+
											" Fehler aufgetreten ("+ex+")");
					
					//Für die Action Status Informationen
					if (!Constants.
							CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
						setStatusError(request,	"status.load.error");
					} else {
						setStatusError(request,	"status.load.error",ex);
					}

					formValue = new FormValue(
							"list",
							seitenRecht(request,
											ROLEOBJECTNAME,
											false));
					
					//Weiterleiten auf jsp = input
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				//Für die Action Status Informationen
				setStatusCorrect(request, "status.load.correct");

				 // Zurueck zur Startseite
				return start(mapping, form, request, response);
			}else if(action.equals(messages.getMessage("button.back"))){
				return start(mapping, form, request, response);
			}
			// Unknown button labels are treated like "back".
			return start(mapping, form, request, response);

		}catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping,form,request,true,true,
									"global_error_internalerror");
		}
	}

	/**
	 * <p>Prueft die Auswahl der Eintraege.</p>
	 *
	 * @param request The current HttpServletRequest
	 * @param form Contains the ActionForm for the current request
	 * @return ein ActionMessages-Objekt mit allen gefundenen Fehlern
	 * (derzeit immer leer)
	 */
	private ActionMessages checkErrorSelect(
									HttpServletRequest request,
									ActionForm form) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		
		ActionMessages errors = new ActionMessages();
		
		log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}
}
