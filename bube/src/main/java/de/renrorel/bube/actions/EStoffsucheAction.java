package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.EStoffsucheObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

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
 * Substance search, reachable from eGHS or eEMIS. The caller is recognised by the session objects
 * "eGhsObject" and "eEmisObject". The chosen substance number is written back into that object
 * before control returns to the caller.
 */
public class EStoffsucheAction extends BasicDispatchAction {

	/** Name des Objektes in der Rolle */
	private static final String ROLEOBJECTNAME = "e_stoffsuche";

	/** Default Methode, die aufgerufen wird */
	private static final String DEFAULTPARAMETER = "start";

	/** Liste der zulässigen Methoden */
	private static final String[] PARAMETERS = { "start", "search", "select" };

	/** liste der zulässigen parameter die ROLE || FULL benötigen */
	private static final String[] PARAMETERS_RO = { "start", "search", "select" };

	/** liste der zulässigen parameter die RW benötigen */
	private static final String[] PARAMETERS_RW = {};

    /**
     * Einsprungsmethode für Struts
     * 
     * @param mapping
     *            Die Struts-Mapping Object, das die aktuelle Action beschreibt
     * @param form
     *            Die verknüpfte Webseitenformularklasse
     * @param request
     *            Das Requestobjekt
     * @param response
     *            Das Responseobjekt
     * @return ActionForward Struts-Object zur Weiterleitung zu einer JSP-Seite
     * @throws Exception
     *             Sämtliche Fehler werden abgefangen
     */
    @Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// The checks run in a fixed order: session security, logon, project data for "E11",
			// then rights for the method. The first one that fails decides the target page.
			HttpSession session = getValidSession(request);

			// Ermittlung der Methode
			String parameter = getMethod(request);

			// :: TEST 1 AUF SICHERHEIT UND GÜLTIGE SESSION ::
			if (!checkSecuritySessionValues(request,
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log
						.info("Session " + session.getId()
								+ " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			// :: TEST 2 AUF EXISTIERENDE STANDARD-LOGON-DATEN IN SESSION ::
			if (!checkDefaultLogonValues(request)) {
				log
						.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "
								+ session.getId());
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			// :: TEST 3 AUF EXISTIERENDE STANDARD-PROJECT-DATEN IN SESSION ::
			if (!checkDefaultProjectValues(request, "E11")) {
				log.info("Keine Projektdaten in Session " + session.getId()
						+ " vorhanden");
				// The user object is present here because the logon check above has already
				// passed. The start page is chosen per user group.
				return toPage(mapping, form, request, true, true,
						"global_startpage_"
								+ getUserObject(request).getBenutzgr());
			}

			// :: TEST 4 AUF RECHTE DER GEWÜNSCHTEN FUNKTION ::
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, parameter,
					DEFAULTPARAMETER, false)) {
				log
						.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("
								+ parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// :: AUSFÜHRUNG ::
			// wenn parameter nicht belegt ist, dann start
			if (BasicFunktionBean.isEmpty(parameter)) {
				return start(mapping, form, request, response);
			}

			// ansonsten wird parameter neu mit der default-einstellung belegt,
			// damit ein wert vorhanden ist
			if (BasicFunktionBean.isEmpty(parameter)) {
				parameter = DEFAULTPARAMETER;
			}

			// Only names listed in PARAMETERS reach super.execute, which dispatches to the method
			// of that name.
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
		} catch (Exception ex) {
			// Any exception ends on the internal error page and is not passed on to Struts.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

    /**
     * Ladet die Ausgangsdaten
     * 
     * @param mapping
     *            Die Struts-Mapping Object, das die aktuelle Action beschreibt
     * @param form
     *            Die verknüpfte Webseitenformularklasse
     * @param request
     *            Das Requestobjekt
     * @param response
     *            Das Responseobjekt
     * @return ActionForward Struts-Object zur Weiterleitung zu einer JSP-Seite
     * @throws Exception
     *             Sämtliche Fehler werden abgefangen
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
			HttpSession session = getValidSession(request);

			// Rights are checked again here because search also calls start directly, not only the
			// dispatcher.
			final String METHOD = "start";

			// :: TEST 1 AUF RECHTE DER GEWÜNSCHTEN FUNKTION ::
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// :: VORBEREITUNG ::
			clearTempSessionValues(request);

			pageDo(mapping, request, true, false);

            FormValue formValue = null;
            ListboxBean listboxBean = getListboxBean(request);
            EGhsObject eGhsObject = null;
            EEmisObject eEmisObject = null;
            boolean isEGhs = false;
            // A local flag for this request; setInitSucheFormFields reads the caller from the session itself.
            boolean isEEmis = false;

            // Unterscheidung, ob aus eGHS/eEMIS aufgerufen wurde
            eGhsObject = (EGhsObject) session.getAttribute("eGhsObject");
            eEmisObject = (EEmisObject) session.getAttribute("eEmisObject");
			// If both session objects are present, eGHS takes precedence and isEEmis stays false.
			if (eGhsObject != null)
				isEGhs = true;
			else if (eEmisObject != null)
				isEEmis = true;

			// :: AUSFÜHRUNG ::

			// Listbean
			listboxBean.reset();

			// Formularfelder besetzen
            setInitSucheFormFields(form, request);

            // Seite mit Fehlern, Felder und Listen neu laden
			formValue = new FormValue("form", seitenRecht(request,
					ROLEOBJECTNAME, false));
			// The form is shown with the page rights for this role object. Fields and list have
			// just been reset.
			return toInputPage(mapping, form, request, true, false,
					true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

    /**
     * Funktion für die Suche nach Stoffen
     * 
     * @param mapping
     *            Die Struts-Mapping Object, das die aktuelle Action beschreibt
     * @param form
     *            Die verknüpfte Webseitenformularklasse
     * @param request
     *            Das Requestobjekt
     * @param response
     *            Das Responseobjekt
     * @return ActionForward Struts-Object zur Weiterleitung zu einer JSP-Seite
     * @throws Exception
     *             Sämtliche Fehler werden abgefangen
     */
    public ActionForward search(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			MessageResources messages = getResources(request);
			HttpSession session = getValidSession(request);

			final String METHOD = "search";

			// :: TEST 1 AUF RECHTE DER GEWÜNSCHTEN FUNKTION ::
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// :: VORBEREITUNG ::
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            UserObject userObject = getUserObject(request);
            ListboxBean listboxBean = getListboxBean(request);
            ProjectDataObject projectDataObject = getProjectDataObject(request);
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            EGhsObject eGhsObject = null;
            EEmisObject eEmisObject = null;
            boolean isEGhs = false;
            // A local flag, so that the value from another request cannot decide the list filter.
            boolean isEEmis = false;

            // Unterscheidung, ob aus eGHS/eEMIS aufgerufen wurde
            eGhsObject = (EGhsObject) session.getAttribute("eGhsObject");
            eEmisObject = (EEmisObject) session.getAttribute("eEmisObject");
			// eGHS wins over eEMIS here too, matching start.
			if (eGhsObject != null)
				isEGhs = true;
			else if (eEmisObject != null)
				isEEmis = true;

			// :: TEST AUF ABBRECHEN ::
			if (isCancelled(request)) {
				// On cancel without an eGHS or eEMIS caller, processing continues with validation
				// as if nothing was cancelled.
				deleteCancelButton(request);
				// wenn man aus eEmis oder eGHS
				// gekommen ist, dann wird hier entsprechend weitgeleitet
				if (isEGhs)
					return toPage(mapping, form, request, true, true,
							"success_eghs");
				else if (isEEmis)
					return toPage(mapping, form, request, true, true,
							"success_eemis");
			}

			// :: AUSFÜHRUNG ::
			// PFLICHTFELDER/MAXLENGTH/ETC-TESTEN
			errors = checkDefaultErrors(request, form, true, true, false,
					"1.0");
			// After validation errors, start reinitialises the form fields and the list, so
			// entered values are lost. The saved errors still appear on the page.
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			// AUFGABEN
			// Benutzeraktion ermitteln und Methodespezifisch weiterverarbeiten
			// und anschließend, die Seite mit Fehlern, Felder und Listen neu
			// laden
			if ((BasicFunktionBean.isNotEmpty(jsAction)) && (messages != null)) {
				deleteJSButton(form);
			}

			// Buttons are recognised by comparing the submitted label with the text from the
			// message resources. Changing a label in the resources changes the matching as well.
			if ((BasicFunktionBean.isNotEmpty(action)) && (messages != null)) {

				// SPEZIFISCHE FEHLERPRÜFUNG VORNEHMEN
				if (action.equals(messages.getMessage("button.stoffsuche"))) {
					errors = checkErrorSearch(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request,
								true, false, true, formValue);
					}

					// Listen neu füllen
					try {
						// The list filter "E_EMIS" is used only when called from eEMIS; otherwise
						// an empty string is passed. Year and country come from the project data.
						listboxBean.getEStoffsucheOptions(getFormFields(form,
								request), (isEEmis) ? "E_EMIS" : "",
								userObject, projectDataObject.getJahr(),
								projectDataObject.getLand());
					} catch (Exception ex) {
						// A failed list load leads to "load_error", not to the internal error
						// page.
						log
								.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
										+ ex + ")");
						return toPage(mapping, form, request, true, true,
								"load_error");
					}

					// Seite mit Fehlern, Felder und Listen neu laden
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true,
							false, true, formValue);

				} else if (action.equals(messages.getMessage("button.reset"))) {
					// Reset clears the search fields and reloads the unfiltered list, as on the
					// first call.
					setInitSucheFormFields(form, request);

					// Seite mit Fehlern, Felder und Listen neu laden
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true,
							false, true, formValue);

				} else if (action.equals(messages
						.getMessage("button.stoff_uebernehmen"))) {
					// The selected substance from s_stoffsuche is stored in the caller's session
					// object before returning to it.
					if (isEGhs) {
						eGhsObject.setStoffnr(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_stoffsuche")));
						return toPage(mapping, form, request, true, true,
								"success_eghs");
					} else if (isEEmis) {
						eEmisObject.setStoffnr(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_stoffsuche")));
						return toPage(mapping, form, request, true, true,
								"success_eemis");
					}
				}
			}

			// DEFAULT-Return
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	// ****************************************************************
	// * HILFSMETHODEN
	// * ****************************************************************

	/**
	 * Befüllt das Formular mit Standards
	 * 
	 * @param form
	 *            Das dazu passende Formular-Object
	 * @throws Exception
	 *             Sämtliche Fehler werden hier abgefangen
	 */
    protected void setInitSucheFormFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
        ListboxBean listboxBean = getListboxBean(request);
        UserObject userObject = getUserObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        HttpSession session = getValidSession(request);
        // eGHS takes precedence over eEMIS, as in start and search.
        boolean isEEmis = session.getAttribute("eGhsObject") == null
                && session.getAttribute("eEmisObject") != null;

        try {
			// All search fields and the selection are emptied. Only i_ejahr is prefilled, with the
			// project year.
			dForm.set("i_stoffnr_suche", BasicFunktionBean
					.changeStringEmpty(null));
			dForm.set("i_casnr_suche", BasicFunktionBean
					.changeStringEmpty(null));
			dForm.set("i_ktext_suche", BasicFunktionBean
					.changeStringEmpty(null));
			dForm.set("i_suformel_suche", BasicFunktionBean
					.changeStringEmpty(null));
			dForm.set("s_stoffsuche", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject
					.getJahr()));
			
			// Listen neufüllen
			listboxBean.getEStoffsucheOptions(null, 
                                              (isEEmis) ? "E_EMIS" : "", 
							                   userObject, 
							                   projectDataObject.getJahr(), 
							                   projectDataObject.getLand());
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// The exception is rethrown so that the caller's catch sends the user to the error
			// page.
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Ladet die Werte aus dem Formular in ein Daten-Object
	 * 
	 * @param form
	 *            Das dazu passende Formular-Formular-Object
	 * @throws Exception
	 *             Sämtliche Fehler werden hier abgefangen
	 * @return EStoffsucheObject Das gefüllte Daten-Object
	 */
	private EStoffsucheObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		EStoffsucheObject item = null;
		DynaValidatorForm dForm = (DynaValidatorForm) form;

		// Each form field is copied through changeStringNull before it goes into the search
		// object.
		item = new EStoffsucheObject();

		try {
			// Die Werte aus dem Formular in das Daten-Object laden
			item
					.setStoffnr_suche(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("i_stoffnr_suche")));
			item.setCasnr_suche(BasicFunktionBean
					.changeStringNull((String) dForm.get("i_casnr_suche")));
			item.setKtext_suche(BasicFunktionBean
					.changeStringNull((String) dForm.get("i_ktext_suche")));
			item.setSuformel_suche(BasicFunktionBean
					.changeStringNull((String) dForm.get("i_suformel_suche")));
			item.setStoffsuche(BasicFunktionBean
					.changeStringNull((String) dForm.get("s_stoffsuche")));
			item.setEjahr(BasicFunktionBean
					.changeStringNull((String) dForm.get("i_ejahr")));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Daten-Object zurückliefern
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Führt spezifische Fehlerabfragen der Stoffsuchfunktion aus
	 * 
	 * @param request
	 *            Das Servlet-Request Object
	 * @param form
	 *            Das dazu passende Formular-Formular-Object
	 * @throws Exception
	 *             Sämtliche Fehler werden hier abgefangen
	 * @return ActionMessages Eine Struts-Objekt-Liste mit den Fehlermeldungen
	 */
	private ActionMessages checkErrorSearch(HttpServletRequest request,
			ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		ActionMessages errors = new ActionMessages();

		// Fehler zurückliefern
		log.debug("Rückgabeparameter <- " + errors);

		return errors;
	}
}
