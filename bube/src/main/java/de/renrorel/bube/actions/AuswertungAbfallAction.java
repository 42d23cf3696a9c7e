/*
 * Struts dispatch action for building the AbfallReport and sending it to the browser as a
 * download. execute runs a security-session check, a logon check and a role check for the
 * requested method, in that order, before dispatching to start, select or download. start clears
 * temporary session and listbox state, fills form defaults and shows the input page. select reads
 * the chosen format, year and two multi-selections from the DynaValidatorForm, lets AbfallReport
 * build the file, optionally zips it, and streams it as an attachment. download delivers a
 * prepared file only when the request asks for it at once.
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
import de.renrorel.bube.report.AbfallReport;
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

public class AuswertungAbfallAction extends BasicDispatchAction {

	/**
	 * Role object name passed to every role check and to seitenRecht, so all methods of this
	 * action share one permission entry.
	 */
	private static final String ROLEOBJECTNAME = "auswertung_abfall";

	private static final String DEFAULTPARAMETER = "start";

	/**
	 * Whitelist of method names execute lets through to the superclass dispatch; any other name
	 * ends on the global_error_wrongparameter page.
	 */
	private static final String[] PARAMETERS = { "start", "select", "download" };

	/**
	 * All three methods are listed for read-only rights, so a user with read access can reach
	 * every method here.
	 */
	private static final String[] PARAMETERS_RO = { "start", "select",
			"download" };

	/**
	 * Empty, so no method of this action demands write rights.
	 */
	private static final String[] PARAMETERS_RW = {};

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Each check below returns an error or logoff page at once; only a request that passes all
		// three reaches setNavTreeNode and the dispatch.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			HttpSession session = getValidSession(request);
			String parameter = getMethod(request);

			if (!checkSecuritySessionValues(request,
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId()
						+ " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			if (!checkDefaultLogonValues(request)) {
				log
						.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "
								+ session.getId());
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, parameter,
					DEFAULTPARAMETER, false)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("+ parameter +") gescheitert");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			setNavTreeNode(request, form);

			// A request without a method parameter goes straight to start rather than through the
			// superclass dispatch.
			if (BasicFunktionBean.isEmpty(parameter)){
				return start(mapping, form, request, response);
			} else {
				if (BasicFunktionBean.isEmpty(parameter)) {
					parameter = DEFAULTPARAMETER;
				}

				// super.execute dispatches by the parameter's value, calling start, select or
				// download by name.
				if (isCorrectParameter(PARAMETERS, parameter)) {
					return super.execute(mapping, form, request, response);
				} else {
					log
							.info("Die angegebene Methode ("
									+ parameter
									+ ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongparameter");
				}
			}
		} catch (Exception ex) {
			// Any exception from the checks or the dispatched method is logged and mapped to the
			// internal error page instead of propagating.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	public ActionForward start(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			final String METHOD = "start";

			// The role check is repeated here because select also calls start directly, bypassing
			// execute.
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			setNavTreeNode(request, form);

			// Temporary session values are cleared before the listbox bean is reset and refilled
			// by setInitFormFields.
			clearTempSessionValues(request);

			pageDo(mapping, request, true, false);

			FormValue formValue = null;
			ListboxBean listboxBean = getListboxBean(request);

			// Sessionvariablen leer setzen
			listboxBean.reset();

			// Overwrites the form with defaults, so any values the user entered are lost whenever
			// start runs.
			setInitFormFields(form, request);

			// Seitenzugriffsrechte definieren
			formValue = new FormValue("form", seitenRecht(request,
					ROLEOBJECTNAME, false));
			return toInputPage(mapping, form, request, true, false, true,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	public ActionForward select(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Initialize local parameters of method
			MessageResources messages = getResources(request);
			final String METHOD = "select";

			// Same role check as in execute, kept because select can be reached from start's page
			// without a fresh execute pass.
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			setNavTreeNode(request, form);

			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			ActionMessages errors = new ActionMessages();
			AbfallReport abfallReport = new AbfallReport();
			FileOpBean fileOpBean = new FileOpBean();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			ByteArrayOutputStream writerBytes = null;
			String reportFile = null;
			String filename = null;
			String contentType = null;

			// Bei Abbruch
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true,
						"cancel");
			}

			// On default errors select returns via start, which resets the form to defaults rather
			// than keeping the user's input.
			errors = checkDefaultErrors(request, form, false, true, false,
					"1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			// The report is built only when the pressed button's label equals the localized
			// button.start text; any other button falls through to start at the end.
			if (BasicFunktionBean.isNotEmpty(action) && messages != null
					&& action.equals(messages.getMessage("button.start"))) {
				// checkErrorSelect returns an empty ActionMessages, so this branch never re-shows
				// the page and the report is always built.
				errors = checkErrorSelect(request, form);

				if (!errors.isEmpty()) {
					saveErrors(request, errors);
					// Seitenzugriffsrechte definieren
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}

				try {
					// The report template is resolved inside the deployed web application under
					// WEB-INF/report.
					reportFile = servlet.getServletContext().getRealPath(
							"/WEB-INF/report")
							+ "/" + "Abfall_report_de.xml";
					// Null form values are passed through changeStringNull and
					// changeArrayStringNull before the format, year and both multi-selections
					// reach createXLS along with the user.
					writerBytes = abfallReport
							.createXLS(reportFile,
									BasicFunktionBean.changeStringNull((String) dForm
											.get("s_art")),
									BasicFunktionBean.changeStringNull((String) dForm
											.get("s_jahr")),
									BasicFunktionBean.changeArrayStringNull((String[]) dForm
											.get("m_behnr")),
									BasicFunktionBean.changeArrayStringNull((String[]) dForm
											.get("m_nrprtr")), userObject);

					// A null result skips the download entirely; control then reaches
					// setStatusCorrect and start.
					if (writerBytes != null) {
						if (Constants.CONFIG_DOWNLOADZIPFILE) {
							// The zip entry is named from the format, e.g. s_art "csv" gives the
							// entry report_abfall.csv and the download name report_abfall.csv.zip.
							byte[] zipBytes = fileOpBean.packZipFile(
									writerBytes.toByteArray(), "report_abfall."
									+ BasicFunktionBean.changeStringEmpty((String) dForm
											.get("s_art")));
							// Nur das ZIP-Archiv ausliefern, nicht zusaetzlich den Rohbericht
							writerBytes.reset();
							writerBytes.write(zipBytes);
							filename = "report_abfall."
									+ BasicFunktionBean.changeStringEmpty((String) dForm
											.get("s_art")) + ".zip";
							contentType = "application/zip";
						} else {
							// Without zipping, the file name is report_abfall plus the format, and
							// the content type follows it: xls, csv and xml map to their types,
							// anything else to text/plain.
							filename = "report_abfall."
									+ BasicFunktionBean.changeStringEmpty((String) dForm
									.get("s_art"));
							if ("xls".equals(BasicFunktionBean.changeStringEmpty((String) dForm
									.get("s_art"))))
								contentType = "application/vnd.ms-excel";
							else if ("csv"
									.equals(BasicFunktionBean.changeStringEmpty((String) dForm
											.get("s_art"))))
								contentType = "application/csv";
							else if ("xml"
									.equals(BasicFunktionBean.changeStringEmpty((String) dForm
											.get("s_art"))))
								contentType = "application/xml";
							else
								contentType = "text/plain";
						}

						// The "attachment; " disposition makes the browser save the file rather
						// than display it.
						return toFileDownload(mapping, form, request,
								response, writerBytes, filename, contentType,
								"attachment; ");
					}
				} catch (Exception ex) {
					// Any failure while building or packing the report is logged at info level and
					// shown as a load error; the configuration flag decides whether the exception
					// text is included.
					log
							.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
									+ ex + ")");
					if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
						setStatusError(request, "status.load.error");
					} else {
						setStatusError(request, "status.load.error", ex);
					}
					// The error page is built with FormValue "list", while the other input-page
					// returns use "form".
					formValue = new FormValue("list", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}

				// Reached only when createXLS returned null, since a non-null result has already
				// returned the download.
				setStatusCorrect(request, "status.load.correct");
			}

			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Liefert die vorbereitete Datei aus, wenn der Parameter "now" gesetzt ist,
	 * sonst Rueckkehr zur Startseite
	 *
	 * @param mapping
	 *            Domain object mapping
	 * @param form
	 *            Bean to accumulate form data
	 * @param request
	 *            HttpServletRequest request
	 * @param response
	 *            HttpServletResponse response
	 *
	 * @return Navigation target
	 *
	 */
	public ActionForward download(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Only the exact string "true" triggers delivery; a missing or other value returns to the
		// start page.
		if ("true".equals(request.getParameter("now")))
			return toFileDownloadNow(mapping, form, request, response);
		else
			return start(mapping, form, request, response);
	}

	/**
	 * Set fields on page init
	 *
	 * @param form
	 *            passed ActionForm
	 * @param request
	 *            passed HttpServletRequest
	 */
	@Override
	protected void setInitFormFields(ActionForm form,
			HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		DesktopObject desktopObject = getDesktopObject(request);

		try {
			// The output format always starts as xls.
			dForm.set("s_art", BasicFunktionBean.changeStringEmpty("xls"));

			// Year source order: project data first, then the desktop object if its checkRequired
			// passes, else the current year minus one, e.g. a current year N gives the string N-1.
			if (projectDataObject != null)
				dForm.set("s_jahr", BasicFunktionBean
						.changeStringEmpty(projectDataObject.getJahr()));
			else if (desktopObject != null && desktopObject.checkRequired()) {
				dForm.set("s_jahr", BasicFunktionBean
						.changeStringEmpty(desktopObject.getJahr()));
			} else
				dForm.set("s_jahr", BasicFunktionBean
						.changeStringEmpty(String.valueOf(BasicFunktionBean
								.convertInt(BasicFunktionBean.datetoStringformat(
										new Date(), "yyyy")) - 1)));

			// Both multi-selections start empty, so no entry is preselected.
			dForm.set("m_behnr", null);
			dForm.set("m_nrprtr", null);

			// Fills the listbox bean with option lists for the page, the two multi lists filtered
			// by the user's Land.
			listboxBean.getPBetriebJahrOptions(userObject);
			listboxBean.getR1002MultiOptions(userObject, null, userObject
					.getLand());
			listboxBean.getR1103MultiOptions(userObject, null, userObject
					.getLand());
		} catch (Exception ex) {
			// The exception is rethrown so the caller's catch maps it to the internal error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Validation rules for select method
	 *
	 * @param request
	 *            passed HttpServletRequest
	 * @param form
	 *            passed ActionForm
	 *
	 * @return return an ActionMessages object (error messages)
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request,
			ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// A fresh ActionMessages with no entries is returned, so select's check always passes.
		ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * Set the left navigation tab
	 *
	 * @param request
	 *            passed HttpServletRequest
	 * @param form
	 *            passed ActionForm
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// execute, start and select all call this to keep the same navigation tree node open.
		setDynaTreeOpenNodeValue(request, "pbetrieb.jsp");

		log.debug("Methodenende");
	}
}
