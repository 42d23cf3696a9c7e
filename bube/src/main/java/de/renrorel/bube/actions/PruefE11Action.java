/*
 * Checks the E11 entries the user selected and offers the check result as a text or zip download.
 * execute runs the session, logon, role and list-selection checks, then either calls start
 * directly or hands off to super.execute for the whitelisted method names. start shows the input
 * form, and pruefreport reacts to the pressed button. The "pruefstart" button checks the selected
 * entries and writes the result text, file name and status into form fields. The "download" button
 * later reads that text and file name back from the form, so the two requests share state only
 * through the form fields t_prueftext and i_pruefdatei.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.PruefObject;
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
 * Action-Class für die Prüfung der ausgewählten E11-Einträge.
 * 
 */
public class PruefE11Action extends BasicDispatchAction
{
	/**
	 * Role object name used in every checkParameterRoleValues and seitenRecht call, so page rights
	 * for this action are looked up under this key.
	 */
	private static final String		ROLEOBJECTNAME				= "home_e11";
	private static final String		DEFAULTPARAMETER			= "start";
	/**
	 * PARAMETERS is the dispatch whitelist checked in execute, while the RO and RW lists are
	 * handed to the role check. All three hold the same two names, so a new dispatch method must
	 * be added to each list to pass both checks.
	 */
	private static final String[]	PARAMETERS					= new String[] { "start", "pruefreport" };
	private static final String[]	PARAMETERS_RO				= new String[] { "start", "pruefreport" };
	private static final String[]	PARAMETERS_RW				= new String[] { "start", "pruefreport" };


	public PruefE11Action()
	{
		super();
	}


	/**
	 * Die Methode execute ist der Standard-Einstiegspunkt für alle Action-Classen.
	 * Hier werden alle Sicherheitstest durchgeführt und anschließend wird der korrekte
	 * Aufruf der gewünschten Methode der Action-Class durchgeführt.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward									forward = null;
		try
		{
			HttpSession									session = null;
			String										parameter = null;

			log.debug("Methodenbeginn");
			log.debug("Methodenparameter -> mapping: " + mapping);
			log.debug("Methodenparameter -> form: " + form);
			log.debug("Methodenparameter -> request: " + request);
			log.debug("Methodenparameter -> response: " + response);

			// The session is used here only to put its id into the log messages of the failed
			// checks below.
			session = getValidSession(request);
			parameter = getMethod(request);

			// The result is negated, so a failed security check, with or without a usable session
			// code, ends in an automatic logoff.
			if(!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE) == true)
			{
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			if(checkDefaultLogonValues(request) == false)
			{
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			// The role check runs on the requested method name before the list selection is looked
			// at, so a user without rights gets the no-access page, not the start page.
			if(checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false) == false)
			{
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Requires an E11 list selection in the session. Without one, the user goes to the
			// start page of their user group, whose forward name is built from the group, for
			// example "global_startpage_" plus the group value.
			if(checkDefaultListAuswahlValues(request, "E11") == false)
			{
				log.info("Keine ListAuswahl in Session " + session.getId() + " vorhanden");
				return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
			}

			// An empty method parameter bypasses the whitelist and super.execute and goes straight
			// to start.
			if(BasicFunktionBean.isEmpty(parameter) == true)
			{
				forward = start(mapping, form, request, response);
			}
			else
			{
				if(BasicFunktionBean.isEmpty(parameter) == true)
				{
					parameter = DEFAULTPARAMETER;
				}
				// Only names in PARAMETERS reach super.execute; any other name gets the
				// wrong-parameter page instead of being dispatched.
				if(isCorrectParameter(PARAMETERS ,parameter) == true)
				{
					forward = super.execute(mapping, form, request, response);
				}
				else
				{
					log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
					forward = toPage(mapping, form, request, true, true, "global_error_wrongparameter");
				}
			}
		}
		catch(Exception ex)
		{
			// Any exception from the checks or from the dispatched method ends on the
			// internal-error page rather than propagating to the container.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			forward = toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
		return forward;
	}


	/**
	 * Die Methode start ist die Standard-Einstiegsmethode für die E11-Prüfung.
	 * Hier wird das Start-Formular angezeigt (bei Fehler wird auf die Fehlerseite umgeleitet).
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward									forward = null;
		try
		{
			FormValue								formValue;

			String									METHOD;

			log.debug("Methodenbeginn");
			log.debug("Methodenparameter -> mapping: " + mapping);
			log.debug("Methodenparameter -> form: " + form);
			log.debug("Methodenparameter -> request: " + request);
			log.debug("Methodenparameter -> response: " + response);

			// The role check is repeated because start is also called directly from execute and
			// from pruefreport, which skip the dispatch-level check.
			METHOD = "start";
			if(checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false) == false)
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			clearTempSessionValues(request);
			pageDo(mapping, request, true, false);

			formValue = null;

			// Centerseite: Formularanzeige für die E11-Prüfung.
			setInitFormFields(form, request);


			// The "form" view selects the plain input form, and the page rights come from the role
			// object for this action.
			formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
			forward = toInputPage(mapping, form, request, true, false, true, formValue);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			forward = toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
		return forward;
	}


	/**
	 * Durchführen der Prüfung bzw. Download des Prüfergebnisses.
	 */
	public ActionForward pruefreport(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward									forward = null;
		try
		{
			MessageResources						messages;

			String									METHOD;

			log.debug("Methodenbeginn");
			log.debug("Methodenparameter -> mapping: " + mapping);
			log.debug("Methodenparameter -> form: " + form);
			log.debug("Methodenparameter -> request: " + request);
			log.debug("Methodenparameter -> response: " + response);

			// messages may be null. In that case every button branch below is skipped and the
			// request falls through to start.
			messages = getResources(request);

			// Same role check as in start, because this method can be reached through
			// super.execute with only the whitelist test having run on the name.
			METHOD = "pruefreport";
			if(checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false) == false)
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			FormValue								formValue;
			DynaValidatorForm						dForm;
			UserObject								userObject;
			RechteBean								rechteBean;
			ListAuswahlObject						listAuswahlObject;
			ZPruefBean								zpruefBean;
			EBetrstBean								eBetrstBean;
			ActionMessages							errors;
			String									action;
			String									jsAction;

			PruefObject								oPruef;
			String									text;
			Long[]									wahlLong;
			String									filename;
			String									contentType;
			ByteArrayOutputStream					writerBytes;
			FileOpBean								fileOpBean;


			formValue = null;
			dForm = (DynaValidatorForm)form;

			// Hole das Session-Objekt, in dem alle Artefakte des Benutzers verwaltet werden.
			userObject = getUserObject(request);
			rechteBean = getRechteBean(request);
			listAuswahlObject = getListAuswahlObject(request);

			// Beans für Prüfung und Stammdaten erzeugen
			zpruefBean = new ZPruefBean();

			eBetrstBean = new EBetrstBean();

			// The buffer is filled only in the download branch and stays empty otherwise.
			writerBytes = new ByteArrayOutputStream();

			fileOpBean = new FileOpBean();

			errors = new ActionMessages();
			action = getButton(form);
			jsAction = getJSButton(form);

			oPruef = null;
			text = "";

			wahlLong = null;

			filename = null;
			contentType = null;

			// Cancel is tested before validation, so cancelling works even when the submitted
			// fields are invalid.
			if(isCancelled(request) == true)
			{
				// Löschen der Values (nicht zwingend erforderlich).
				deleteCancelButton(request);

				return toPage(mapping, form, request, true, true, "cancel");
			}

			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if(!errors.isEmpty())
			{
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}


			// Abbruch der JavaScript-Aktion.
			if((BasicFunktionBean.isNotEmpty(jsAction) == true) && (messages != null))
			{
				// Löschen der JavaScript-Values (nicht zwingend erforderlich).
				deleteJSButton(form);
			}


			// Buttons are told apart by comparing the submitted label with the localized texts
			// from the message resources. Changing a label text in the resources therefore changes
			// which branch runs.
			if((BasicFunktionBean.isNotEmpty(action) == true) && (messages != null))
			{
				if(action.equals(messages.getMessage("button.pruefstart")) == true)
				{
					errors = checkErrorSelect(request, form);
					if(!errors.isEmpty())
					{
						saveErrors(request, errors);
	
						// Centerseite: Formularanzeige für die E11-Prüfung.
						formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// The keys come from the session list selection whose presence execute has
					// already checked.
					wahlLong = listAuswahlObject.getIntkeys();

					// Prüfen der ausgewählten Einträge
					oPruef = zpruefBean.pruefe_e11s(wahlLong, userObject, rechteBean);

					String								astNr;
					astNr = null;
					// Only when exactly one entry is selected is it loaded, so its number can go
					// into the file name. For two or more entries, astNr stays null.
					if((wahlLong != null) && (wahlLong.length == 1))
					{
						EBetrstObject					eBetrstObject;

						eBetrstObject = eBetrstBean.loadEintrag(wahlLong[0], userObject);

						// Nummer aus den geladenen Stammdaten für den Dateinamen übernehmen
						astNr = eBetrstObject.getAstnr();
					}
					// The export name is built from the fixed prefix "11bv", the kind "pruef", the
					// optional number and the extension "txt".
					filename = BasicFunktionBean.getExportFileName("11bv", "pruef", astNr, "txt");
					// Result text and file name are stored in form fields because the later
					// download request reads them back from there. They are not kept in the
					// session.
					dForm.set("t_prueftext", oPruef.getText());
					dForm.set("i_pruefdatei", filename);

					// The error count chooses the outcome: above zero shows the failure status
					// text, exactly zero the success text, and a negative value takes the
					// no-permission branch. For example, getErrors() returning -1 sets a status
					// message and returns to start without showing the result view.
					if(oPruef.getErrors() > 0)
					{
						dForm.set("i_status", messages.getMessage("pruefe11.text_fehler"));
					}
					else if(oPruef.getErrors() == 0)
					{
						dForm.set("i_status", messages.getMessage("pruefe11.text_erfolg"));
					}
					else
					{
						// Statusmeldung anzeigen.
						setStatusCorrect(request, messages.getMessage("pruefe11.status.keine_erlaubnis"));

						return start(mapping, form, request, response);
					}

					// "form_bearbeiten" is the view that displays the check result instead of the
					// start form.
					formValue = new FormValue("form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				else if(action.equals(messages.getMessage("button.download")) == true)
				{
					// Abfangen von Ausnahmen, die bei der Aktion auftreten können.
					try
					{
						// Prüftext aus dem Formular holen
						text = (String)dForm.get("t_prueftext");
						// With an empty text nothing is written or downloaded; control falls
						// through to the success status and start.
						if(BasicFunktionBean.isNotEmpty(text) == true)
						{
							// Prüftext (optional gezippt) in den Download-Puffer schreiben
							if(Constants.CONFIG_DOWNLOADZIPFILE == true)
							{
								// The zip entry is named after i_pruefdatei, and the download name
								// gets ".zip" appended, so "a.txt" becomes "a.txt.zip". getBytes
								// uses the platform default charset.
								writerBytes.write(fileOpBean.packZipFile(text.getBytes(), BasicFunktionBean.changeStringEmpty((String)dForm.get("i_pruefdatei"))));
								filename = BasicFunktionBean.changeStringEmpty((String)dForm.get("i_pruefdatei")) + ".zip";
								contentType = "application/zip";
							}
							else
							{
								// Unzipped, the text bytes are served as plain text under the
								// stored file name.
								writerBytes.write(text.getBytes());
								filename = "" + BasicFunktionBean.changeStringEmpty((String)dForm.get("i_pruefdatei"));
								contentType = "text/plain";
							}

							// Vorbereitung und Speichern einer Downloaddatei.
							String				downloadId;
							// The buffered bytes are registered under a download id, and
							// toFileDownloadNow uses that id to deliver the file in this response.
							downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ");

							// Anzeigen der Downloaddatei.
							return toFileDownloadNow(mapping, form, request, response, downloadId);
						}
					}
					catch(Exception ex)
					{
						// On a download failure the status carries the load-error key, and the
						// "list" view is shown instead of the form.
						log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
						// The configuration flag decides whether the exception detail is shown to
						// the user along with the status message.
						if(Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD == false)
						{
							setStatusError(request, "status.load.error");
						}
						else
						{
							setStatusError(request, "status.load.error", ex);
						}

						// Centerseite: Listenanzeige.
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Erfolgrichtigkeit über Statusmodul als Message anzeigen.
					setStatusCorrect(request, "status.load.correct");

					// Reached only when the stored check text was empty.
					return start(mapping, form, request, response);
				}
				else if(action.equals(messages.getMessage("button.back")) == true)
				{
					// The back button returns to the start form.
					return start(mapping, form, request, response);
				}
				else
				{
					// Für alle nicht definierten Action-Kommandos wird die start-Methode aufgerufen.
					return start(mapping, form, request, response);
				}
			}
			else
			{
				// Für alle nicht definierten Action-Kommandos wird die start-Methode aufgerufen.
				forward = start(mapping, form, request, response);
			}
		}
		catch(Exception ex)
		{
			// Exceptions thrown by start or by the beans end on the internal-error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			forward = toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
		return forward;
	}


	/**
	 * Testen der Daten und Rückmeldung der Fehler. Für Auswahl tätigen.
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception
	{
		// Called before the check runs; returning any message here stops the check and shows the
		// form again with those errors.
		ActionMessages								errors;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// Derzeit keine zusätzlichen Prüfungen vorgesehen.
		errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
}
