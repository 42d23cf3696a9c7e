/*
 * Runs the check workflow for selected PRTR entries as a Struts action. execute checks session
 * security, login, rights for the requested method and a PRTR selection list in that order, then
 * calls start or passes a listed method name to the inherited execute. start clears temporary
 * session values, reinitializes the form and shows it. pruefreport handles the buttons. A check
 * runs ZPruefBean.pruefe_prtrs on the selected keys and writes the report and a file name into the
 * form fields t_prueftext and i_pruefdatei. A download reads those fields back from the submitted
 * form to build the file.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.PBetriebObject;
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
 * Aktion zum Pruefen von PRTR-Eintraegen.
 */
public class PruefPRTRAction extends BasicDispatchAction {

	// interne Informationen
	private final static String ROLEOBJECTNAME = "home_prtr";
	/**
	 * Fallback method name used by each rights check and assigned when the request carries no
	 * method name.
	 */
	private final static String DEFAULTPARAMETER = "start";

	// Hinweis: Die Parameter muessen die gleiche Schreibweise besitzen, wie das Rechtekuerzel
	private final static String[] PARAMETERS = { "start", "pruefreport" };
	/**
	 * Handed with PARAMETERS_RW to each checkParameterRoleValues call; both lists repeat the two
	 * names of PARAMETERS.
	 */
	private final static String[] PARAMETERS_RO = { "start", "pruefreport" };
	private final static String[] PARAMETERS_RW = { "start", "pruefreport" };

	/**
	 * Each guard can end the request on its own, and the order matters: a broken session or a
	 * missing login forwards to the logout page before rights or the method name are judged.
	 */
	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// The session is fetched only to put its id into the log lines of failing guards.
			HttpSession session = getValidSession(request);

			// Auslesen des gewuenschten Parameters
			String parameter = getMethod(request);

			// CheckSession - spezielle Sicherheitseinstellungen und Sessionverwaltung
			if (!checkSecuritySessionValues(
				request,
				Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
				Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
				Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(
					mapping,
					form,
					request,
					true,
					true,
					"global_logoff_autologout");
			}

			// Ueberpruefe Default-Logon-Informationen in der Session - direkt Seite reinladen
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(
					mapping,
					form,
					request,
					true,
					true,
					"global_logoff_autologout");
			}

			// Rechtepruefung fuer die angeforderte Methode
			if (!checkParameterRoleValues(
				request,
				PARAMETERS_RO,
				PARAMETERS_RW,
				ROLEOBJECTNAME,
				parameter,
				DEFAULTPARAMETER,
				false)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
				// The rights check runs on the raw method name before the list check, so a user
				// without rights never reaches the selection test.
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Ueberpruefe Default-Auswahllisten-Informationen in der Session - direkt Seite reinladen
			if (!checkDefaultListAuswahlValues(request, "PRTR")) {
				log.info("Keine ListAuswahl in Session " + session.getId() + " vorhanden");
				// The start page is chosen per user group: a group value "y" from getBenutzgr
				// gives the forward "global_startpage_y".
				return toPage(
					mapping,
					form,
					request,
					true,
					true,
					"global_startpage_" + getUserObject(request).getBenutzgr());
			}

			// Parameter nicht vorhanden => Default-Methode aufrufen
			if (BasicFunktionBean.isEmpty(parameter)) {
				// An empty method name goes directly to start, which checks the rights again under
				// the name "start".
				return start(mapping, form, request, response);
			}

			// Parameter vorhanden
			if (BasicFunktionBean.isEmpty(parameter))
				parameter = DEFAULTPARAMETER;
			// A name outside PARAMETERS, e.g. "export", forwards to the wrong-parameter page
			// instead of being dispatched.
			if (isCorrectParameter(PARAMETERS, parameter))
				return super.execute(mapping, form, request, response);
			else {
				// unbekanter bzw. falscher Parameter
				log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(
					mapping,
					form,
					request,
					true,
					true,
					"global_error_wrongparameter");
			}

		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// Exceptions from the guards or the dispatched method are caught here and shown as the
			// internal error page.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	* Methode (start) zum Anzeigen des Startformulars.
	* @param mapping Struts-Mapping-Definition
	* @param form Struts-FormBean
	* @param request die Anfrage von JSP-Seite
	* @param response Antwort an JSP-Seite
	*/
	public ActionForward start(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
		// Called by execute and as the return target of most pruefreport branches; its own rights
		// check under "start" applies on all those paths.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			final String METHOD = "start";

			// Ueberpruefe Default-Rolen-Informationen in der Session - direkt Seite reinladen, Anfrage Methode
			if (!checkParameterRoleValues(
				request,
				PARAMETERS_RO,
				PARAMETERS_RW,
				ROLEOBJECTNAME,
				METHOD,
				DEFAULTPARAMETER,
				false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Verwerfe temporaere Sessionwerte - da neuer Aufruf
			clearTempSessionValues(request);

			// Mappinginfo und Erlaubnis uebernehmen
			pageDo(mapping, request, true, false);
			FormValue formValue = null;

			// Gesamte Formularfelder ggf. zuruecksetzen
			setInitFormFields(form, request);

			// Seitenrechte ermitteln und Formular anzeigen
			formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
			// The variant "form" with rights from seitenRecht shows the plain input form. After a
			// check pruefreport shows "form_bearbeiten", and after a failed download it shows
			// "list".
			return toInputPage(mapping, form, request, true, false, true, formValue);

		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	* Methode (pruefreport) zum Pruefen der PRTR-Daten.
	* @param mapping Struts-Mapping-Definition
	* @param form Struts-FormBean
	* @param request die Anfrage von JSP-Seite
	* @param response Antwort an JSP-Seite
	*/
	public ActionForward pruefreport(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
		// Branches are chosen by comparing the submitted button label with the localized texts of
		// button.pruefstart, button.download and button.back. Unmatched labels and an empty label
		// lead to start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// With no message resources messages is null, the button checks below are skipped and
			// the request ends in start.
			MessageResources messages = getResources(request);

			final String METHOD = "pruefreport";

			// Ueberpruefe Default-Rolen-Informationen in der Session - direkt Seite reinladen, Anfrage Methode
			if (!checkParameterRoleValues(
				request,
				PARAMETERS_RO,
				PARAMETERS_RW,
				ROLEOBJECTNAME,
				METHOD,
				DEFAULTPARAMETER,
				false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			FormValue formValue = null;
			// The form must be a DynaValidatorForm; otherwise the cast throws and the outer catch
			// shows the internal error page.
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			// The selection list whose presence execute checked for PRTR; its integer keys choose
			// the entries to check.
			ListAuswahlObject listAuswahlObject = getListAuswahlObject(request);

			ZPruefBean zpruefBean = new ZPruefBean();
			PBetriebBean pBetriebBean = new PBetriebBean();
			// Buffers the bytes of the download until createDownloadFile stores them under an id.
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			ActionMessages errors = new ActionMessages(); // Fehlerdatenstruktur

			String action = getButton(form); // Aktueller Button
			String jsAction = getJSButton(form); // JavaScript Parameter

			// Ergebnisse der Pruefung und des Downloads
			PruefObject oPruef = null;
			String text = "";
			Long[] wahlLong = null;
			String filename = null;
			String contentType = null;

			// Abbrechen-Button wurde betaetigt
			if (isCancelled(request)) {
				// Loesche Cancel-Button
				deleteCancelButton(request);

				// Cancel always forwards to "cancel" after the cancel button is removed.
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Ueberpruefe Default-Formular-Informationen - bei Fehlern Startseite mit Fehlermeldung anzeigen
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			// Default form errors are saved and shown through start, which reinitializes the form
			// with setInitFormFields.
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			// Bearbeitung der Button
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// JavaScript Action (GotoPage etc.) entfernen
				deleteJSButton(form);
			}
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {

				if (action.equals(messages.getMessage("button.pruefstart"))) {

					// selektierte Eintraege werden geprueft

					// Fehlerueberpruefung
					errors = checkErrorSelect(request, form);

					// Ausgabe ggf. nochmal Fehlermeldungen
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					wahlLong = listAuswahlObject.getIntkeys();
					// The key array, possibly null or empty, is checked together with the user and
					// the user's rights.
					oPruef = zpruefBean.pruefe_prtrs(wahlLong, userObject, rechteBean);

					// prueftextnamen vorbelegen
					String astNr = null;
					// With exactly one key, that entry's Astnr becomes part of the file name. For
					// zero or several keys astNr stays null.
					if (wahlLong != null && wahlLong.length == 1) {
						// bei genau einem Eintrag dessen Nummer fuer den Dateinamen verwenden
						PBetriebObject pBetriebObject = pBetriebBean.loadEintrag(wahlLong[0], userObject);
						astNr = pBetriebObject.getAstnr();
					}
					// File name parts: module "prtr", kind "pruef", the optional number and the
					// extension "txt".
					filename = BasicFunktionBean.getExportFileName("prtr", "pruef", astNr, "txt");

					// The report text and file name live in the form, so the download request can
					// read them back without running the check again.
					dForm.set("t_prueftext", oPruef.getText());
					dForm.set("i_pruefdatei", filename);

					// Status setzen bzw. Erfolgsmeldung anzeigen
					if (oPruef.getErrors() > 0) {
						// A positive error count, e.g. 2, sets the failure text and zero sets the
						// success text; both then show the report.
						dForm.set("i_status", messages.getMessage("pruefprtr.text_fehler"));
					} else if (oPruef.getErrors() == 0) {
						dForm.set("i_status", messages.getMessage("pruefprtr.text_erfolg"));
					} else {
						// kein Recht
						setStatusCorrect(request, messages.getMessage("pruefprtr.status.keine_erlaubnis"));
						// Only a negative error count takes this path: the no-permission text is
						// set as status and start redisplays the form without the report.
						return start(mapping, form, request, response);
					}

					// Formular anzeigen
					formValue = new FormValue("form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, false));
					// The "form_bearbeiten" variant shows the report text with its file name.
					return toInputPage(mapping, form, request, true, false, true, formValue);

				} else if (action.equals(messages.getMessage("button.download"))) {
					// Download als ZIP- bzw. Textdatei
					try {
						// An empty or missing report text skips the file creation and falls
						// through to the success status and start.
						text = (String) dForm.get("t_prueftext");
						if (BasicFunktionBean.isNotEmpty(text)) {
							// When CONFIG_DOWNLOADZIPFILE is on, an i_pruefdatei of "b.txt" is
							// packed by packZipFile under that name and offered as "b.txt.zip"
							// with type application/zip. Otherwise "b.txt" is offered with type
							// text/plain.
							if (Constants.CONFIG_DOWNLOADZIPFILE) {
								writerBytes.write(
									fileOpBean.packZipFile(
										text.getBytes(),
										BasicFunktionBean.changeStringEmpty((String) dForm.get("i_pruefdatei"))));
								filename = "" + BasicFunktionBean.changeStringEmpty((String) dForm.get("i_pruefdatei")) + ".zip";
								contentType = "application/zip";
							} else {
								// als text/plain
								writerBytes.write(text.getBytes());
								filename = "" + BasicFunktionBean.changeStringEmpty((String) dForm.get("i_pruefdatei"));
								contentType = "text/plain";
							}

							// toFileDownloadNow delivers the registered file in this response
							// using the id from createDownloadFile.
							String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ");

							return toFileDownloadNow(mapping, form, request, response, downloadId);
						}
					} catch (Exception ex) {
						// Errors while packing or registering leave the user on the "list"
						// variant. Exception details are added only when
						// CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD is set.
						log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
                            setStatusError(request, "status.load.error");
                        } else {
                            setStatusError(request, "status.load.error", ex);
                        }
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Status setzen bzw. Erfolgsmeldung anzeigen
					setStatusCorrect(request, "status.load.correct");
					// This is reached only with an empty report text: the load-correct status is
					// set and start shows the form.
					return start(mapping, form, request, response);

				} else if (action.equals(messages.getMessage("button.back"))) {
					// Zurueck auf Startseite
					return start(mapping, form, request, response);

				} else {
					// so nicht vorgesehen, direkt zur Startseite
					return start(mapping, form, request, response);
				}

			}

			// Requests without a button label, or without message resources, end in start.
			return start(mapping, form, request, response);

		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	// Ueberpruefung der Auswahl - derzeit ohne zusaetzliche Pruefungen
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception {
		// Returns a new empty ActionMessages each time, so the check branch always goes on to
		// pruefe_prtrs.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		ActionMessages errors = new ActionMessages(); // Fehlerdatenstruktur

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
}
