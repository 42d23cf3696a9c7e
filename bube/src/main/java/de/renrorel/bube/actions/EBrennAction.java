/*
 * Handles one record kind in a Struts dispatch action: showing a new or stored entry, adding it,
 * saving or deleting it, and filling reference values for a chosen Stoffnr. execute runs a chain
 * of gates (session security values, logon, project data, method rights, a required project level)
 * and sets the navigation tree node. It then reloads the header values and dispatches through
 * super.execute to the method named in the request. The session attributes "art2" and "art" are
 * compared with PARAM_KIND_E_GHS and PARAM_KIND_E_AN, and the result picks the project level (1,
 * 2, 3 or 5) and the parent ID passed to EBrennBean. Data reaches the form through
 * setInitFormFields and setFormFields and goes back as an EBrennObject through getFormFields.
 * newEntry and loadEntry store a session primary key, and addEntry, saveEntry and showEntry go on
 * only while the form's intkey still matches it.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EBrennBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Each public dispatch method repeats its own checkParameterRoleValues call, because the methods
 * also call each other directly without passing through execute: start calls newEntry or
 * loadEntry, and the write methods end in start, newEntry or loadEntry. A target reached this way
 * is checked again under its own name.
 */
public class EBrennAction extends BasicDispatchAction {

	/**
	 * Role object key used in every rights check, every seitenRecht call and every session primary
	 * key call, so page rights and the stored key are both tied to this name.
	 */
	private static final String ROLEOBJECTNAME = "e_brenn";
	/**
	 * Passed to checkParameterRoleValues in execute as the method assumed when the request names
	 * none.
	 */
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Whitelist checked by isCorrectParameter before super.execute dispatches. loadEntry is not in
	 * it, so a request cannot name it directly; it runs only when start, addEntry or saveEntry
	 * call it.
	 */
	private static final String[] PARAMETERS =
		{"start", "newEntry", "addEntry", "saveEntry", "showEntry"};
	/**
	 * Read-only group of method names handed to checkParameterRoleValues next to PARAMETERS_RW;
	 * each public method passes both lists together with its own name.
	 */
	private static final String[] PARAMETERS_RO =
		{"start", "loadEntry", "showEntry"};
	/**
	 * Read-write group for the same rights check; newEntry, addEntry and saveEntry are listed
	 * here, not in PARAMETERS_RO.
	 */
	private static final String[] PARAMETERS_RW =
		{"newEntry", "addEntry", "saveEntry"};

	/**
	 * Compared with the session attribute "art". When it matches, work goes on project level 5 (or
	 * level 2 if "art2" also matches), and level 5 supplies the parent ID.
	 */
	private static final String PARAM_KIND_E_AN = "ebrenn_ean";
	/**
	 * Compared with the session attribute "art2". When it matches, execute and newEntry choose
	 * level 1, or level 2 when "art" also matches PARAM_KIND_E_AN. Neither attribute matching
	 * means level 3.
	 */
	private static final String PARAM_KIND_E_GHS = "ebrenn_ghs";

	/* (non-Javadoc)
	 * @see de.renrorel.bube.baseaction.BasicDispatchAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Each method starts with the same debug lines, so its inputs can be traced per request
		// when debug logging is on.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// The gates below run in this order; each returns a forward as soon as it fails. Any
		// exception from a gate or from dispatch is logged and mapped to the internal error page.
		try {
			// The session is used here only for its id in the log lines below.
			final HttpSession session = getValidSession(request);
			// Name of the dispatch method taken from the request. It may be empty, and it is
			// checked against the role lists before it is used.
			String parameter = getMethod(request);

			/*
			 * Weiterleiten zur ServerMessagePage, wenn die prüfenden
			 * Sessionparameter nicht korrekt sind
			 */
			if (!checkSecuritySessionValues(request,
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// Failing the security values ends the request at the auto-logout page, before
				// logon or rights are looked at.
				log.info("Session " + session.getId()
						+ " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			/*
			 * Weiterleiten zur ServerMessagePage, wenn der Nutzer nicht
			 * eingeloggt ist
			 */
			if (!checkDefaultLogonValues(request)) { // Session ohne Rechte
				// Same auto-logout target as the security gate, but logged separately so the two
				// causes can be told apart.
				log.info(
						"Benutzer nicht eingeloggt bzw. keine Rechte in Session "
								+ session.getId());
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Projektdaten
			 * vorhanden sind
			 */
			if (!checkDefaultProjectValues(request,
					"E11")) { // Keine Projektdaten
				// Missing project data sends the user to the start page of their own user group,
				// built as "global_startpage_" plus getBenutzgr().
				log.info("Keine Projektdaten in Session " + session.getId()
						+ " vorhanden");
				// The forward name depends on the user group, so the user object must be in the
				// session even when the project data is absent.
				return toPage(mapping, form, request, true, true,
						"global_startpage_"
								+ getUserObject(request).getBenutzgr());
			}

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Parameterrechte
			 * vorhanden sind
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER,
					true)) {
				// This check uses the method name from the request; the dispatch targets then
				// repeat it under their own names.
				log.info(
						"Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("
								+ parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Einträge
			if (checkSessionValue("art2",
					request) && PARAM_KIND_E_GHS.equals(
							getSessionValue("art2", request))) {
				// "art2" plus "art" both matching selects level 2; this mirrors newEntry, addEntry
				// and setNavTreeNode, which use the same combinations of the two attributes.
				if (checkSessionValue("art",
						request) && PARAM_KIND_E_AN.equals(
								getSessionValue("art", request))) {
					// Level 2 of the project data must be present, or the request ends at the
					// wrong-project-id page.
					if (!checkDefaultProjectLevelValues(request,
							"E11", 2)) {
						log.info("Keine Projektdaten vorhanden");
						return toPage(mapping, form, request, true, true,
								"global_error_wrongprojectid");
					}
					/*
					 * Den NavTree für die EGhsAnlageEintragAuswahl öffnen
					 */
					setNavTreeNode(request, form, true);
				} else {
					// Level-2 values are removed before level 1 is required. As a result, when
					// "art" no longer matches, only the level-1 selection remains in the session
					// for this record kind.
					deleteProjectIDLevelValues(request, "E11", 2);
					if (!checkDefaultProjectLevelValues(request,
							"E11", 1)) {
						log.info("Keine Projektdaten vorhanden");
						return toPage(mapping, form, request, true, true,
								"global_error_wrongprojectid");
					}
					/*
					 * Den NavTree für die EGhsEintragAuswahl öffnen
					 */
					setNavTreeNode(request, form, true);
				}
			} else // weitere Kinder
			if (checkSessionValue("art",
					request) && PARAM_KIND_E_AN.equals(
							getSessionValue("art", request))) {
				// Only "art" matches, so level 5 must exist; this is the same level whose ID
				// loadEntry, addEntry and saveEntry pass as the parent.
				if (!checkDefaultProjectLevelValues(request,
						"E11", 5)) {
					log.info("Keine Projektdaten vorhanden");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongprojectid");
				}
				/*
				 * Den NavTree für die EAnlageEintragAuswahl öffnen
				 */
				setNavTreeNode(request, form, true);
				// Stammdaten
			} else {
				// Neither attribute matches: level 3 is required, and its ID becomes the parent in
				// the bean calls.
				if (!checkDefaultProjectLevelValues(request,
						"E11", 3)) {
					log.info("Keine Projektdaten vorhanden");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongprojectid");
				}
				/*
				 * Den NavTree für die EGhsAuswahl öffnen
				 */
				setNavTreeNode(request, form, true);
			}

			/*
			 * LeseKopfObjectwerte aus der Datenbank (Overviewleft) neu holen
			 */
			reloadLesekopfObjectValues(request);

			// An empty method name goes straight to start, without the isCorrectParameter
			// whitelist check.
			if (BasicFunktionBean.isEmpty(parameter)) { // Methode nicht
				// vorhanden
				return start(mapping, form, request, response);
			} else { // Methode vorhanden

				/*
				 * Defaultmethode setzen, wenn keine Methode übergeben wurde
				 */
				if (BasicFunktionBean.isEmpty(parameter)) {
					parameter = DEFAULTPARAMETER;
				}

				/*
				 * Prüfung, ob auf Parameter direkt zugegriffen werden darf und
				 * ob Parameter vorhanden ist
				 */
				if (isCorrectParameter(PARAMETERS, parameter)) {
					/*
					 * Aufruf der Dispatcher-Methode
					 */
					return super.execute(mapping, form, request, response);
				} else // falscher Parameter
				{
					// Reached for names such as "loadEntry", which are in the role lists but not
					// in PARAMETERS.
					log.info("Die angegebene Methode (" + parameter
							+ ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongparameter");
				}
			}

		} catch (Exception ex) {
			// Failures from any gate or from the dispatched method are mapped to one generic error
			// page; the details go only to the log.
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}

	}

	/**
	 * Init EBrenn
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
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
			// The name here matches the one start passes to its own rights check.
			final String METHOD = "start"; // Methodenname
			String id = null;

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Rechte für die
			 * Prüfung vorhanden sind
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, "start", "start", true)) { // Keine
				// Berechtigung
				log.info("Kein Zugriff auf Methode (start) erlaubt");
				// Rights are checked again because start is also reached from the write methods,
				// not only through execute.
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			/*
			 * Aktiven Knoten in der EG-Struktur setzen
			 */
			setNavTreeNode(request, form, false);

			/*
			 * Sessionparameter löschen
			 */
			clearTempSessionValues(request);

			/*
			 * Verwaltungsvariablen setzen
			 */
			pageDo(mapping, request, true, false);

			/*
			 * Nur für Listboxobject
			 */
			ListboxBean listboxBean = getListboxBean(request);
			// Key stored by setPrimaryKey or from an earlier request. Worked: null, "" or "abc"
			// leads to newEntry; "42" passes isLong and leads to loadEntry.
			id = getPrimaryKey(request);
			// The listbox bean is reset here; setInitFormFields, which both targets call, then
			// loads the R3005 options again.
			listboxBean.reset();

			/*
			 * Wenn der Schlüssel nicht korrekt ist
			 */
			if (BasicFunktionBean.isEmpty(id)
					|| !BasicFunktionBean.isLong(id)) {
				/*
				 * newEntry
				 */
				return newEntry(mapping, form, request, response);
			} else {
				/*
				 * loadEntry
				 */
				return loadEntry(mapping, form, request, response);
			}

		} catch (Exception ex) {
			// Exceptions thrown by newEntry or loadEntry are caught inside those methods, so this
			// handler covers start's own steps.
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}

	}

	/**
	 * Laden der Seite mit einem leeren Formular
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward newEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// This name is the one passed to the rights check below.
			final String METHOD = "newEntry"; // Methodenname

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Rechte für die
			 * Prüfung vorhanden sind
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, "newEntry", "start", true)) { // Keine
				// Berechtigung
				log.info("Kein Zugriff auf Methode (newEntry) erlaubt");
				// newEntry belongs to PARAMETERS_RW, so a user with read-only rights ends at the
				// no-access page.
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			/*
			 * Aktiven Knoten in der EG-Struktur setzen
			 */
			setNavTreeNode(request, form, false);

			/*
			 * Verwaltungsvariablen setzen
			 */
			pageDo(mapping, request, true, false);

			// formValue carries the view name, the page right and the disable flag to toInputPage.
			FormValue formValue = null;
			// The cast needs the Struts form to be configured as a DynaValidatorForm; a
			// ClassCastException falls into the generic internal error handling.
			DynaValidatorForm dForm = (DynaValidatorForm) form;

			/*
			 * Init mit Nullwerten
			 */
			setInitFormFields(form, request);

			/*
			 * Primärschlüssel setzen
			 */
			setSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME);

			// Einträge
			if (checkSessionValue("art2",
					request) && PARAM_KIND_E_GHS.equals(
							getSessionValue("art2", request))) {
				// The project level written into the form follows the same combinations as
				// execute. addEntry then checks that the posted level still matches the session.
				if (checkSessionValue("art",
						request) && PARAM_KIND_E_AN.equals(
								getSessionValue("art", request))) {
					// "art2" and "art" both match: the form gets level 2.
					setProjectIdLevel(request, form,
							"E11", 2);
				} else {
					// Only "art2" matches: the form gets level 1.
					setProjectIdLevel(request, form,
							"E11", 1);
				}
			} else if (checkSessionValue("art",
					request) && PARAM_KIND_E_AN.equals(
							getSessionValue("art", request))) {
				// Only "art" matches: the form gets level 5.
				setProjectIdLevel(request, form,
						"E11", 5);
			} else { // weitere Kinder
				// Stammdaten
				setProjectIdLevel(request, form,
						"E11", 3);
			}

			/*
			 * besondere Typprüfung und Rechteprüfung der Anzeigeseite (.jsp)
			 * notwendig
			 */
			formValue = new FormValue("list_form_neu",
					seitenRecht(request, ROLEOBJECTNAME, true), false);

			// Forward to the input page with the form as it stands after the initialisation above.
			return toInputPage(mapping, form, request, true, false, true,
					formValue);

		} catch (Exception ex) {
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}

	}

	/**
	 * Laden der Seite mit einem gefüllten Formular
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// This name is the one passed to the rights check below.
			final String METHOD = "loadEntry"; // Methodenname

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Rechte für die
			 * Prüfung vorhanden sind
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, "loadEntry", "start", true)) { // Keine
				// Berechtigung
				log.info("Kein Zugriff auf Methode (loadEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			/*
			 * Aktiven Knoten in der EG-Struktur setzen
			 */
			setNavTreeNode(request, form, true);

			/*
			 * Verwaltungsvariablen setzen
			 */
			pageDo(mapping, request, true, false);

			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Project data supplies the level-3 or level-5 ID that EBrennBean.loadEintrag gets as
			// the parent of the entry.
			ProjectDataObject projectDataObject = getProjectDataObject(
					request);
			// A new bean is created on each call, and this method holds no other bean state.
			EBrennBean bean = new EBrennBean();
			EBrennObject item = null;
			String viewValue = null;
			// Starts as editable; the RO branch and the e_ev check further down may switch it to
			// read-only.
			boolean disableFieldValue = false;
			// Key set by start's caller or by setPrimaryKey in addEntry or saveEntry; it is
			// checked below before use.
			String id = getPrimaryKey(request);

			/*
			 * Init mit Nullwerten
			 */
			setInitFormFields(form, request);

			/*
			 * besondere Typprüfung und Rechteprüfung der Anzeigeseite (.jsp)
			 * notwendig
			 */

			/*
			 * R/W-Seite
			 */
			if ("RW".equals(
					seitenRecht(request, ROLEOBJECTNAME, true))) {
				// RW right: the edit view with editable fields.
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else // R/O-Seite
			if ("RO".equals(
					seitenRecht(request, ROLEOBJECTNAME, true))) {
				// RO right: the display view with disabled fields. Any other result of seitenRecht
				// sets neither branch, so viewValue stays null.
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}

			/*
			 * Keine oder ungültige id
			 */
			if (BasicFunktionBean.isEmpty(id)
					|| !BasicFunktionBean.isLong(id)) {
				// An invalid key is rejected only after the form was reset, so the "load_error"
				// page is reached with an emptied form.
				log.info("Übermittelte id (" + id + ") ist ungültig");
				return toPage(mapping, form, request, true, true,
						"load_error");
			}

			/*
			 * Eintrag-Entity holen, kopieren und im Formular setzen
			 */
			try {

				// With "art" matching, the entry is loaded under the level-5 parent; otherwise
				// under level 3. "art2" is not looked at here.
				if (checkSessionValue("art",
						request) && PARAM_KIND_E_AN.equals(
								getSessionValue("art", request))) {
					item = bean.loadEintrag(
							BasicFunktionBean.convertLongObject(id),
							BasicFunktionBean.convertLongObject(
									projectDataObject.getLevel5ID()));
				} else {
					item = bean.loadEintrag(
							BasicFunktionBean.convertLongObject(id),
							BasicFunktionBean.convertLongObject(
									projectDataObject.getLevel3ID()));
				}
				// Copies the loaded entry into the form, including the intkey that is stored as
				// the session primary key below.
				setFormFields(form, item, request);

			} catch (Exception ex) {
				// Any load failure, including an id that does not exist under the given parent, is
				// logged at info level and leads to "load_error".
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id
						+ ") ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true,
						"load_error");
			}

			// Even with RW rights, the view becomes read-only when e_ev has a row whose refghs
			// equals the entry's refkey. Worked: refkey 17 builds the condition "refghs = 17". A
			// null refkey skips the query entirely.
			if ((item.getRefkey() != null && SQLHibernateFunktionBean
					.checkDataset("intkey", "e_ev",
							"refghs = " + item.getRefkey().toString(),
							Hibernate.LONG))) {
				// Nur Anzeige, wenn in e_ev ein Datensatz auf die GHS verweist
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}

			/*
			 * Primärschlüssel setzen
			 */
			setSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME);

			// Only level 5 or level 3 is written here, matching the two parents used for loading;
			// saveEntry and showEntry check against the same two levels.
			if (checkSessionValue("art",
					request) && PARAM_KIND_E_AN.equals(
							getSessionValue("art", request))) {
				setProjectIdLevel(request, form,
						"E11", 5);
			} else {
				setProjectIdLevel(request, form,
						"E11", 3);
			}

			/*
			 * besondere Typprüfung und Rechteprüfung der Anzeigeseite (.jsp)
			 * notwendig
			 */
			formValue = new FormValue(viewValue,
					seitenRecht(request, ROLEOBJECTNAME, true),
					disableFieldValue);

			// Same forward as newEntry; only the FormValue differs.
			return toInputPage(mapping, form, request, true, false, true,
					formValue);

		} catch (Exception ex) {
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}

	}

	/**
	 * Hinzufügen eines Eintrages
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward addEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// The submitted button labels are compared with these localized messages, so a change
			// to "button.save" and the other keys changes which branch below is taken.
			MessageResources messages = getResources(request);
			// The session is written only by the save-and-new branch, to set "art2".
			final HttpSession session = getValidSession(request);

			// This name is the one passed to the rights check below.
			final String METHOD = "addEntry"; // Methodenname

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Rechte für die
			 * Prüfung vorhanden sind
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, "addEntry", "start", true)) { // Keine
				// Berechtigung
				log.info("Kein Zugriff auf Methode (addEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			/*
			 * Aktiven Knoten in der EG-Struktur setzen
			 */
			setNavTreeNode(request, form, false);

			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// The user object and the rights bean are passed to the bean calls and to the
			// reference lookup in the filter branch.
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(
					request);
			EBrennBean bean = new EBrennBean();
			ActionMessages errors = new ActionMessages();
			// Filled only by addGhsEintrag, which returns the new keys under "eGhsKey" and
			// "eBrennKey".
			Map keys = null;
			// Label of the pressed form button; the JS button below can replace it.
			String action = getButton(form);
			// Label set by a script-driven submit; only the filter label is taken over from it.
			String jsAction = getJSButton(form);
			Long id = null;
			// Set only in the "art2" branch; the level-5 or level-3 registration after the save
			// uses it.
			Long ghsId = null;
			String where = null;
			String sPhase = null;

			/*
			 * Formularprimärschlüssel muss dem Sessionprimärschlüssel
			 * entsprechen bzw. korrekt sein
			 */
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME)) {
				// Überprüfe, ob der Schlüssel im Formular ungleich der aktuellen
				// Ressourcen-ID ist, die in der Session hinterlegt ist
				log.info(
						"Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}

			// Einträge
			if (checkSessionValue("art2",
					request) && PARAM_KIND_E_GHS.equals(
							getSessionValue("art2", request))) {
				// The posted project level is checked against the session using the same
				// combinations that newEntry used to write it: level 2, 1, 5 or 3.
				if (checkSessionValue("art",
						request) && PARAM_KIND_E_AN.equals(
								getSessionValue("art", request))) {
					// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
					// Projekt-ID ist, die in der Session hinterlegt ist
					if (!checkProjectIDLevelValues(request, form,
							"E11", 2)) {
						// A level that differs from the session leads to the wrong-project page
						// before anything is saved.
						log.info(
								"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
						return toPage(mapping, form, request, true, true,
								"global_error_wrongproject");
					}
				} else {
					// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
					// Projekt-ID ist, die in der Session hinterlegt ist
					if (!checkProjectIDLevelValues(request, form,
							"E11", 1)) {
						log.info(
								"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
						return toPage(mapping, form, request, true, true,
								"global_error_wrongproject");
					}
				}
				// weitere Kinder
			} else if (checkSessionValue("art",
					request) && PARAM_KIND_E_AN.equals(
							getSessionValue("art", request))) {
				// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
				// Projekt-ID ist, die in der Session hinterlegt ist
				if (!checkProjectIDLevelValues(request, form,
						"E11", 5)) {
					// "art" alone matching requires level 5, as in execute.
					log.info(
							"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
				// Stammdaten
			} else {
				// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
				// Projekt-ID ist, die in der Session hinterlegt ist
				if (!checkProjectIDLevelValues(request, form,
						"E11", 3)) {
					// Neither attribute matching requires level 3.
					log.info(
							"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			}

			/*
			 * Cancel-Button wurde gedrückt
			 */
			if (isCancelled(request)) {
				// Cancel is handled after the key and project checks, so even a cancel from a
				// stale form is rejected first.
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			/*
			 * DefaultErrors prüfen
			 */
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (!errors.isEmpty()) { // Fehler vorhanden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			} // Keine Fehler vorhanden

			/*
			 * JS-Button wurde benutzt
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction)
					&& messages != null) {
				// Only the filter label is taken over from the JS button; any other JS label is
				// dropped, and the form button decides.
				if (jsAction.equals(messages.getMessage("button.filter"))) {
					// From here on, a JS filter request takes the same branch as the filter form
					// button.
					action = jsAction;
				}

				/*
				 * JS-Button aus dem Formular löschen
				 */
				deleteJSButton(form);
			}

			/*
			 * Formularbutton wurde benutzt
			 */
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {

				/*
				 * save
				 */
				if (action.equals(messages.getMessage("button.save")) || action
						.equals(messages.getMessage("button.saveAndNew"))) {
					/*
					 * besondere Typprüfung und Rechteprüfung der
					 * HinzufügenFunktion notwendig/Fehlermeldungen
					 */
					errors = checkErrorInsert(request, form);
					if (!errors.isEmpty()) {
						/*
						 * Fehler vorhanden
						 */
						saveErrors(request, errors);
						// On errors, the input stays in the form and the new-entry view is shown
						// again.
						formValue = new FormValue("list_form_neu",
								seitenRecht(request, ROLEOBJECTNAME, true),
								false);
						/*
						 * Das Formular neu laden
						 */
						return toInputPage(mapping, form, request, true,
								false, true, formValue);
					}

					/*
					 * Eintrag speichern
					 */
					try {
						// The "art2" branch creates the parent record and the entry in one call,
						// using levels 1 and 2 plus year and country, and gets both new keys back
						// in the map.
						if (checkSessionValue("art2",
								request) && PARAM_KIND_E_GHS.equals(
										getSessionValue("art2", request))) {
							keys = bean.addGhsEintrag(
									getFormFields(form, request),
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel1ID()),
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel2ID()),
									projectDataObject.getJahr(),
									projectDataObject.getLand(), userObject,
									rechteBean, true, false, true);
							// Parent key of the newly created record, used below to register the
							// new project level.
							ghsId = (Long) keys.get("eGhsKey");
							// Key of the new entry, later given to setPrimaryKey so that loadEntry
							// can show it.
							id = (Long) keys.get("eBrennKey");
						} else if (checkSessionValue(
								"art",
								request) && PARAM_KIND_E_AN.equals(
										getSessionValue("art", request))) {
							// Adds the entry under the existing level-5 parent.
							id = bean.addEintrag(getFormFields(form,
									request),
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel5ID()),
									userObject, rechteBean, true, false, true);
						} else {
							// Adds the entry under the existing level-3 parent.
							id = bean.addEintrag(getFormFields(form,
									request),
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel3ID()),
									userObject, rechteBean, true, false, true);
						}

					} catch (Exception ex) {
						// A failed save is logged and reported through the status message. The
						// config flag decides whether the exception is attached, and the form is
						// shown again with the user's input.
						log.info(
								"Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ ex + ")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}
						formValue = new FormValue("list_form_neu",
								seitenRecht(request, ROLEOBJECTNAME, true),
								false);
						/*
						 * Das Formular neu laden
						 */
						return toInputPage(mapping, form, request, true,
								false, true, formValue);
					}

					/*
					 * Statusvariable setzen
					 */
					setStatusCorrect(request, "status.save.correct");

					/*
					 * saveandnew
					 */
					if (action.equals(
							messages.getMessage("button.saveAndNew"))) {
						// Setting "art2" sends newEntry into the level-1 or level-2 branch for the
						// next entry, whatever mode was active before.
						session.setAttribute(
								"art2",
								PARAM_KIND_E_GHS);
						return newEntry(mapping, form, request, response);
					}
					/*
					 * new
					 */
					else {
						// After an "art2" add, the flag is cleared and the new parent key is
						// registered as level 5 (when "art" matches) or level 3. loadEntry reads
						// exactly those levels, so it finds the new entry under its new parent.
						if ((checkSessionValue(
								"art2",
								request) && PARAM_KIND_E_GHS.equals(
										getSessionValue("art2", request)))) {

							// aus der neuen Session: EGhs Bezug
							clearSessionValue(
									"art2",
									request);

							if (checkSessionValue(
									"art",
									request) && PARAM_KIND_E_AN.equals(
											getSessionValue("art", request))) {
								// Registers ghsId at level 5 with the label "Bezeichnung".
								setProjectLevelValues(
										"E11",
										BasicFunktionBean.changeLongToString(
												ghsId), "Bezeichnung", 5,
										request);
							} else {
								// Registers ghsId at level 3 with the label "Bezeichnung".
								setProjectLevelValues(
										"E11",
										BasicFunktionBean.changeLongToString(
												ghsId), "Bezeichnung", 3,
										request);
							}

						}
						// loadEntry reads this key with getPrimaryKey; without it the reload would
						// fail the id check and end at "load_error".
						setPrimaryKey(request,
								BasicFunktionBean.changeLongToString(id));
						return loadEntry(mapping, form, request, response);
					}
					/*
					 * filter
					 */
				} else if (action.equals(
						messages.getMessage("button.filter"))) {
					where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(
							BasicFunktionBean
									.changeStringNull((String) dForm.get(
											"s_stoffnr")))
							+ "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where,
							"r3005",
							projectDataObject.getJahr(),
							projectDataObject.getLand(), userObject);
					// Phase, Dichte, Heizwert, S-Gehalt, K-Gehalt aus Referenztabelle
					sPhase = (String) SQLHibernateFunktionBean
							.findDBValue("phase", "r3005", where,
									Hibernate.STRING);
					// Phase comes from r3005, looked up by the masked s_stoffnr and restricted by
					// whereReferenzDefault to year, country and user. "s", "l" and "g" map to
					// their display texts. Any other non-empty code sets h_phase only and leaves
					// i_phase as it was.
					if (BasicFunktionBean.isNotEmpty(sPhase)) {
						dForm.set("h_phase", BasicFunktionBean
								.changeStringEmpty(sPhase));
						if ("s".equals(sPhase)) {
							dForm.set("i_phase", BasicFunktionBean
									.changeStringEmpty("s-fest"));
						} else if ("l".equals(sPhase)) {
							dForm.set("i_phase", BasicFunktionBean
									.changeStringEmpty("l-flüssig"));
						} else if ("g".equals(sPhase)) {
							dForm.set("i_phase", BasicFunktionBean
									.changeStringEmpty("g-gasförmig"));
						}
					} else {
						// No phase found: both the stored code and the display text are cleared.
						dForm.set("h_phase",
								BasicFunktionBean.changeStringEmpty(null));
						dForm.set("i_phase",
								BasicFunktionBean.changeStringEmpty(null));
					}
					// Density, heating value and the two content values come from the same r3005
					// row through the same where clause. They are formatted with the pattern used
					// in setFormFields, so the filtered values look the same as loaded ones.
					dForm.set("i_dichte",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("dichte", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					// Heating value is looked up and formatted the same way as density.
					dForm.set("i_heizwert",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("heizwert", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					// S-Gehalt is looked up and formatted the same way as density.
					dForm.set("i_sgehalt",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("sgehalt", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					// K-Gehalt is looked up and formatted the same way as density.
					dForm.set("i_kgehalt",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("kgehalt", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));

					// The filter result stays on the new-entry view; nothing is saved.
					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, true),
							false);

					/*
					 * Formular neu laden
					 */
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}

			}

			/*
			 * Kein passender Formularbutton übergeben: Startmethode aufrufen
			 */
			return start(mapping, form, request, response);

		} catch (Exception ex) {
			// Exceptions from the nested start, newEntry or loadEntry calls are caught inside
			// those methods; this handler covers addEntry's own steps.
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}

	}

	/**
	 * Speichern des Eintrages
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// As in addEntry, the branches below are chosen by comparing the button text with
			// these localized labels.
			MessageResources messages = getResources(request);
			final HttpSession session = getValidSession(request);

			// This name is the one passed to the first rights check below; the delete branch
			// checks it again with a different overload.
			final String METHOD = "saveEntry"; // Methodenname

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Rechte für die
			 * Prüfung vorhanden sind
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, "saveEntry", "start", true)) { // Keine
				// Berechtigung
				log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			/*
			 * Aktiven Knoten in der EG-Struktur setzen
			 */
			setNavTreeNode(request, form, true);

			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(
					request);
			EBrennBean bean = new EBrennBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Parsed from the posted intkey, both for a save and for a delete.
			Long id = null;
			String where = null;
			String sPhase = null;

			/*
			 * Formularprimärschlüssel muss dem Sessionprimärschlüssel
			 * entsprechen bzw. korrekt sein
			 */
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME)) {
				// Überprüfe, ob der Schlüssel im Formular ungleich der aktuellen
				// Ressourcen-ID ist, die in der Session hinterlegt ist
				log.info(
						"Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}

			// Only "art" is looked at here: level 5 for a match, level 3 otherwise, the same two
			// levels loadEntry writes. "art2" plays no part in this check.
			if (checkSessionValue("art",
					request) && PARAM_KIND_E_AN.equals(
							getSessionValue("art", request))) {
				// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
				// Projekt-ID ist, die in der Session hinterlegt ist
				if (!checkProjectIDLevelValues(request, form,
						"E11", 5)) {
					log.info(
							"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
				// Stammdaten
			} else {
				// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
				// Projekt-ID ist, die in der Session hinterlegt ist
				if (!checkProjectIDLevelValues(request, form,
						"E11", 3)) {
					log.info(
							"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			}

			/*
			 * Cancel-Button wurde gedrückt
			 */
			if (isCancelled(request)) {
				// Cancel is handled only after the key and project checks have passed.
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			/*
			 * DefaultErrors prüfen
			 */
			errors = checkDefaultErrors(request, form, true, true, false,
					"1.0");
			// Errors are kept on the request, and start then rebuilds the page from the stored
			// key.
			if (!errors.isEmpty()) { // Fehler vorhanden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			} // Keine Fehler vorhanden

			/*
			 * JS-Button wurde benutzt
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction)
					&& messages != null) {
				// As in addEntry, only the filter label is taken over from the JS button.
				if (jsAction.equals(messages.getMessage("button.filter"))) {
					action = jsAction;
				}

				/*
				 * JS-Button aus dem Formular löschen
				 */
				deleteJSButton(form);
			}

			/*
			 * Formularbutton wurde benutzt
			 */
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {

				/*
				 * save
				 */
				if (action.equals(messages.getMessage("button.save")) || action
						.equals(messages.getMessage("button.saveAndNew"))) {
					/*
					 * besondere Typprüfung und Rechteprüfung der
					 * SpeichernFunktion notwendig/Fehlermeldungen
					 */
					errors = checkErrorUpdate(request, form);
					if (!errors.isEmpty()) {
						/*
						 * Fehler vorhanden
						 */
						saveErrors(request, errors);
						// On errors, the edit view is shown again with the user's input.
						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, true),
								false);
						/*
						 * Das Formular neu laden
						 */
						return toInputPage(mapping, form, request, true,
								false, true, formValue);
					}

					/*
					 * Eintrag speichern
					 */
					try {
						// The key is parsed before the save; the reload below uses it when the
						// save succeeds.
						id = BasicFunktionBean.convertLongObject(
								BasicFunktionBean.changeStringNull(
										(String) dForm.get("intkey")));
						if (checkSessionValue(
								"art",
								request) && PARAM_KIND_E_AN.equals(
										getSessionValue("art", request))) {
							// Saves under the level-5 parent and passes year and country as well.
							bean.saveGhsEintrag(getFormFields(form, request),
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel5ID()),
									projectDataObject.getJahr(),
									projectDataObject.getLand(), userObject,
									rechteBean, true, false, true);
						} else {
							// Saves under the level-3 parent.
							bean.saveGhsEintrag(getFormFields(form, request),
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel3ID()),
									projectDataObject.getJahr(),
									projectDataObject.getLand(), userObject,
									rechteBean, true, false, true);
						}
					} catch (Exception ex) {
						// The failure message logs the raw form key; the status message follows
						// the same config flag as in addEntry.
						log.info(
								"Beim Speichern des Eintrag-Objektes mit der id ("
										+ (String) dForm.get("intkey")
										+ ") ist ein Fehler aufgetreten ("
										+ ex + ")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}
						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, true),
								false);
						/*
						 * Das Formular neu laden
						 */
						return toInputPage(mapping, form, request, true,
								false, true, formValue);
					}

					/*
					 * Statusvariable setzen
					 */
					setStatusCorrect(request, "status.save.correct");

					/*
					 * saveandnew
					 */
					if (action.equals(
							messages.getMessage("button.saveAndNew"))) {
						// As in addEntry, "art2" is set so that newEntry uses the level-1 or
						// level-2 branch.
						session.setAttribute(
								"art2",
								PARAM_KIND_E_GHS);
						return newEntry(mapping, form, request, response);
					}
					/*
					 * save
					 */
					else {
						// The saved entry is reloaded through its key, which makes loadEntry run
						// the e_ev check again on the stored data.
						setPrimaryKey(request,
								BasicFunktionBean.changeLongToString(id));
						return loadEntry(mapping, form, request, response);
					}

					/*
					 * delete
					 */
				} else if (action
						.equals(messages.getMessage("button.delete"))) {
					/*
					 * Weiterleiten zur ServerMessagePage, wenn keine Rechte für
					 * die Prüfung vorhanden sind
					 */
					if (!checkParameterRoleValues(request, ROLEOBJECTNAME,
							"saveEntry", new String[] {
									"RW" },
							true)) { // Keine
						// Berechtigung
						log.info(
								"Kein Zugriff auf Methode (saveEntry) erlaubt");
						return toPage(mapping, form, request, true, true,
								"global_error_noaccess");
					}

					/*
					 * besondere Typprüfung und Rechteprüfung der
					 * LöschenFunktion notwendig/Fehlermeldungen
					 */
					errors = checkErrorDelete(request, form);
					if (!errors.isEmpty()) {
						/*
						 * Fehler vorhanden
						 */
						saveErrors(request, errors);
						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, true),
								false);
						/*
						 * Das Formular neu laden
						 */
						return toInputPage(mapping, form, request, true,
								false, true, formValue);
					}

					/*
					 * Eintrag löschen
					 */
					try {
						// The key is parsed from the posted intkey, which must have matched the
						// session key above.
						id = BasicFunktionBean.convertLongObject(
								BasicFunktionBean.changeStringNull(
										(String) dForm.get("intkey")));
						if (checkSessionValue(
								"art",
								request) && PARAM_KIND_E_AN.equals(
										getSessionValue("art", request))) {
							// Deletes under the level-5 parent for the user.
							bean.deleteEintrag(id,
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel5ID()),
									userObject);
						} else {
							// Deletes under the level-3 parent for the user.
							bean.deleteEintrag(id,
									BasicFunktionBean.convertLongObject(
											projectDataObject.getLevel3ID()),
									userObject);
						}
					} catch (Exception ex) {
						// A failed delete is reported with the delete status keys and its own
						// config flag, and the edit view is shown again.
						log.info(
								"Beim Löschen des Eintrag-Objektes mit der id ("
										+ (String) dForm.get("intkey")
										+ ") ist ein Fehler aufgetreten ("
										+ ex + ")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
							setStatusError(request, "status.delete.error");
						} else {
							setStatusError(request, "status.delete.error", ex);
						}
						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, true),
								false);
						/*
						 * Das Formular neu laden
						 */
						return toInputPage(mapping, form, request, true,
								false, true, formValue);
					}

					/*
					 * Statusvariable setzen
					 */
					setStatusCorrect(request, "status.delete.correct");

					/*
					 * Aufrufen der Artseite, wenn die Löschoperation
					 * erfolgreich war
					 */
					return toPage(mapping, form, request, true, true,
							"cancel");
					/*
					 * insert
					 */
				} else if (action
						.equals(messages.getMessage("button.insert"))) {

					// Insert starts a new entry in "art2" mode on the page itself, without going
					// through newEntry.
					session.setAttribute(
							"art2",
							PARAM_KIND_E_GHS);

					/*
					 * Sessionprimary setzen
					 */
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty(
							"-1"));

					setSessionPrimaryKey(request,
							(String) dForm.get("intkey"), ROLEOBJECTNAME);
					// Level 2 or 1 is chosen by the same combinations that addEntry checks when
					// "art2" is set, so the next add passes its project check.
					if (checkSessionValue(
							"art",
							request) && PARAM_KIND_E_AN.equals(
									getSessionValue("art", request))) {
						setProjectIdLevel(request, form,
								"E11", 2);
					} else {
						setProjectIdLevel(request, form,
								"E11", 1);
					}
					/*
					 * Aktiven Knoten in der EG-Struktur setzen
					 */
					setNavTreeNode(request, form, false);
					// The new-entry view keeps the fields the user filled in, because insert does
					// not call setInitFormFields.
					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, true),
							false);
					/*
					 * "Neuen Eintrag für diese GHS hinzufügen" zeigen
					 */
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
					/*
					 * new
					 */
				} else if (action.equals(messages.getMessage("button.new"))) {
					// Unlike insert, new goes through newEntry, which clears the form and stores
					// "-1" itself.
					session.setAttribute(
							"art2",
							PARAM_KIND_E_GHS);
					/*
					 * Neuen Eintrag für EGhsEintragAuswahl zeigen
					 */
					return newEntry(mapping, form, request, response);
					/*
					 * reset
					 */
				} else if (action
						.equals(messages.getMessage("button.reset"))) {
					// Reset reloads the stored state of the entry shown, using the posted key, and
					// drops unsaved edits.
					setPrimaryKey(request,
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("intkey")));
					return loadEntry(mapping, form, request, response);
					/*
					 * filter
					 */
				} else if (action.equals(
						messages.getMessage("button.filter"))) {
					where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(
							BasicFunktionBean
									.changeStringNull((String) dForm.get(
											"s_stoffnr")))
							+ "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where,
							"r3005",
							projectDataObject.getJahr(),
							projectDataObject.getLand(), userObject);
					// Phase, Dichte, Heizwert, S-Gehalt, K-Gehalt aus Referenztabelle
					sPhase = (String) SQLHibernateFunktionBean
							.findDBValue("phase", "r3005", where,
									Hibernate.STRING);
					// Same r3005 lookup and phase mapping as in addEntry's filter branch; here the
					// result stays in the edit view.
					if (BasicFunktionBean.isNotEmpty(sPhase)) {
						dForm.set("h_phase", BasicFunktionBean
								.changeStringEmpty(sPhase));
						if ("s".equals(sPhase)) {
							dForm.set("i_phase", BasicFunktionBean
									.changeStringEmpty("s-fest"));
						} else if ("l".equals(sPhase)) {
							dForm.set("i_phase", BasicFunktionBean
									.changeStringEmpty("l-flüssig"));
						} else if ("g".equals(sPhase)) {
							dForm.set("i_phase", BasicFunktionBean
									.changeStringEmpty("g-gasförmig"));
						}
					} else {
						// No phase found: both the stored code and the display text are cleared.
						dForm.set("h_phase",
								BasicFunktionBean.changeStringEmpty(null));
						dForm.set("i_phase",
								BasicFunktionBean.changeStringEmpty(null));
					}
					// Density is looked up with the same where clause and shown with the common
					// number pattern.
					dForm.set("i_dichte",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("dichte", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					// Heating value is looked up and formatted the same way as density.
					dForm.set("i_heizwert",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("heizwert", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					// S-Gehalt is looked up and formatted the same way as density.
					dForm.set("i_sgehalt",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("sgehalt", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					// K-Gehalt is looked up and formatted the same way as density.
					dForm.set("i_kgehalt",
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("kgehalt", "r3005",
													where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));

					// The filter result is shown in the edit view; nothing is stored until save.
					formValue = new FormValue("list_form_bearbeiten",
							seitenRecht(request, ROLEOBJECTNAME, true),
							false);

					/*
					 * Formular neu laden
					 */
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}

			}

			/*
			 * Kein passender Formularbutton übergeben: Startmethode aufrufen
			 */
			return start(mapping, form, request, response);

		} catch (Exception ex) {
			// Exceptions from the nested start, newEntry or loadEntry calls are caught there; this
			// handler covers saveEntry's own steps.
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}

	}

	/**
	 * Anzeige/Bearbeiteoption eines Eintrages
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward showEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Used only to require resources before the JS button is removed.
			MessageResources messages = getResources(request);

			// This name is the one passed to the rights check below.
			final String METHOD = "showEntry"; // Methodenname

			/*
			 * Weiterleiten zur ServerMessagePage, wenn keine Rechte für die
			 * Prüfung vorhanden sind
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, "showEntry", "start",
					true)) { // Keine Berechtigung
				log.info("Kein Zugriff auf Methode (showEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			/*
			 * Aktiven Knoten in der EG-Struktur setzen
			 */
			setNavTreeNode(request, form, true);

			// The button labels are read, but no branch acts on them; once the key, project and
			// error checks pass, this method ends in start whatever was pressed.
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);

			/*
			 * Formularprimärschlüssel muss dem Sessionprimärschlüssel
			 * entsprechen bzw. korrekt sein
			 */
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME)) {
				// Überprüfe, ob der Schlüssel im Formular ungleich der aktuellen
				// Ressourcen-ID ist, die in der Session hinterlegt ist
				log.info(
						"Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}

			// Project levels are checked as in saveEntry: 5 when "art" matches, 3 otherwise.
			if (checkSessionValue("art",
					request) && PARAM_KIND_E_AN.equals(
							getSessionValue("art", request))) {
				// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
				// Projekt-ID ist, die in der Session hinterlegt ist
				if (!checkProjectIDLevelValues(request, form,
						"E11", 5)) {
					log.info(
							"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
				// Stammdaten
			} else {
				// Überprüfe, ob die Projekt-ID eines Fremdobjekts ungleich der aktuellen
				// Projekt-ID ist, die in der Session hinterlegt ist
				if (!checkProjectIDLevelValues(request, form,
						"E11", 3)) {
					log.info(
							"Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			}

			/*
			 * Cancel-Button wurde gedrückt
			 */
			if (isCancelled(request)) {
				// Cancel leaves through the same forward as in the other write methods.
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			/*
			 * DefaultErrors prüfen
			 */
			errors = checkDefaultErrors(request, form, true, true, false,
					"1.0");
			// Errors are saved for display, and start rebuilds the page.
			if (!errors.isEmpty()) { // Fehler vorhanden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			} // Keine Fehler vorhanden

			/*
			 * JS-Button wurde benutzt
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction)
					&& messages != null) {

				/*
				 * JS-Button aus dem Formular löschen
				 */
				deleteJSButton(form);
			}

			/*
			 * Formularbutton wurde benutzt
			 */
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
			}

			/*
			 * Startmethode aufrufen
			 */
			return start(mapping, form, request, response);

		} catch (Exception ex) {
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}

	}

	/**
	 * Initialisierung mit Nullwerten
	 * 
	 * @param form
	 * @param request
	 * @throws Exception
	 */
	@Override
	protected void setInitFormFields(ActionForm form,
			HttpServletRequest request) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		// The listbox, user and project objects are fetched before the try, so a failure here is
		// not logged by this method's handler.
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(
				request);

		// Clears every field the page uses and reloads the R3005 options for the Stoffnr selection
		// from year, country and user. Exceptions are logged and rethrown, so the calling dispatch
		// method turns them into its error page.
		try {
			// "-1" marks a new entry: setNavTreeNode treats it as no key, and newEntry stores it
			// as the session primary key.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(
					"-1"));

			dForm.set("h_phase",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_stoffnr",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_phase",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_dichte",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_menge",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_gj", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_heizwert",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_sgehalt",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_kgehalt",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_einsatz",
					BasicFunktionBean.changeStringEmpty(null));
			// The year is pre-filled from the project data and not left empty; setFormFields sets
			// it from the same source.
			dForm.set("i_ejahr", BasicFunktionBean
					.changeStringEmpty(projectDataObject.getJahr()));
			dForm.set("i_aenddat",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_geheim",
					BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_geheimb",
					BasicFunktionBean.changeStringEmpty(null));

			// Referenzdaten - Stoffnr
			listboxBean.getR3005Options(userObject,
					projectDataObject.getJahr(),
					projectDataObject.getLand());

		} catch (Exception ex) {
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");

	}

	/**
	 * Formularwerte setzen
	 * 
	 * @param form
	 * @param item
	 * @param request
	 * @throws Exception
	 */
	private void setFormFields(ActionForm form, EBrennObject item,
			HttpServletRequest request) throws Exception {

		// Fills the form from a loaded EBrennObject, using the same field names and number pattern
		// as the filter branches. It also loads the einsatz value from the referenced e_ghs row.
		// Exceptions are logged and rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		// Stays null unless the entry has a positive refkey, so i_einsatz is then formatted from a
		// null value.
		BigDecimal einsatz = null;

		try {
			// The intkey set here is what loadEntry stores as the session primary key.
			dForm.set("intkey", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.changeLongToString(
							item.getIntkey())));
			// Eintrag-Daten
			dForm.set("h_phase", BasicFunktionBean
					.changeStringEmpty(item.getPhase()));
			// s_stoffnr restores the selected reference key; the select options themselves come
			// from setInitFormFields.
			dForm.set("s_stoffnr", BasicFunktionBean
					.changeStringEmpty(item.getStoffnr()));
			// Decimal values go through the pattern "###################0.0###########", which
			// keeps at least one digit before and after the decimal mark, as in the filter
			// branches.
			dForm.set("i_dichte", BasicFunktionBean
					.changeStringEmpty(
							BasicFunktionBean
									.convertPointToComma(
											item.getDichte(),
											"###################0.0###########")));
			dForm.set("i_menge",
					BasicFunktionBean.changeStringEmpty(BasicFunktionBean
							.convertPointToComma(item.getMenge(),
									"###################0.0###########")));
			// GJ is a whole number and is converted as a long, not with the decimal pattern.
			dForm.set("i_gj",
					BasicFunktionBean.changeStringEmpty(BasicFunktionBean
							.changeLongToString(item.getGj())));
			dForm.set("i_heizwert",
					BasicFunktionBean
							.changeStringEmpty(BasicFunktionBean
									.convertPointToComma(
											item.getHeizwert(),
											"###################0.0###########")));
			dForm.set("i_sgehalt", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean
							.convertPointToComma(item.getSgehalt(),
									"###################0.0###########")));
			dForm.set("i_kgehalt", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean
							.convertPointToComma(item.getKgehalt(),
									"###################0.0###########")));
			// The year is taken from the project data, not from the stored entry.
			dForm.set("i_ejahr", BasicFunktionBean
					.changeStringEmpty(projectDataObject.getJahr()));
			// The change date is shown with date and time to the second.
			dForm.set("i_aenddat", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.datetoStringformat(
							item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			// Eintrag-Einsatz
			if (item.getRefkey() != null && item.getRefkey() > 0) {
				// Einsatz is not a field of the entry; it is read from e_ghs through the refkey.
				// Worked: refkey 17 queries "intkey=17".
				einsatz = (BigDecimal) SQLHibernateFunktionBean.findDBValue(
						"einsatz", "e_ghs", "intkey=" + item.getRefkey(),
						Hibernate.BIG_DECIMAL);
			}
			// Two config flags choose the format: exponent format with or without the form-filter
			// variant, or otherwise the common decimal pattern.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					dForm.set("i_einsatz", BasicFunktionBean
							.changeStringEmpty(
									CommonUtils.convertPointToCommaExponent(
											einsatz, true)));
				} else {
					dForm.set("i_einsatz", BasicFunktionBean
							.changeStringEmpty(
									CommonUtils.convertPointToCommaExponent(
											einsatz, false)));
				}
			} else {
				dForm.set("i_einsatz",
						BasicFunktionBean.changeStringEmpty(BasicFunktionBean
								.convertPointToComma(einsatz,
										"###################0.0###########")));
			}
			// Eintrag-Zusatzdaten
			if (BasicFunktionBean.isNotEmpty(item.getPhase())) {
				// Only "s", "l" and "g" get a display text; any other code leaves i_phase as
				// setInitFormFields cleared it.
				if ("s".equals(item.getPhase())) {
					dForm.set("i_phase", BasicFunktionBean
							.changeStringEmpty("s-fest"));
				} else if ("l".equals(item.getPhase())) {
					dForm.set("i_phase", BasicFunktionBean
							.changeStringEmpty("l-flüssig"));
				} else if ("g".equals(item.getPhase())) {
					dForm.set("i_phase", BasicFunktionBean
							.changeStringEmpty("g-gasförmig"));
				}
			}
			// Eintrag-GHS-Geheimhaltungsdaten
			dForm.set("c_geheim",
					BasicFunktionBean.changeStringEmpty(
							BasicFunktionBean.booleantoStringValueDB(
									item.getGhsGeheim())));
			// The confidentiality text is copied as stored; c_geheim above is converted from the
			// boolean through booleantoStringValueDB.
			dForm.set("t_geheimb",
					BasicFunktionBean.changeStringEmpty(
							item.getGhsGeheimb()));

		} catch (Exception ex) {
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");

	}

	/**
	 * Rückgabe einer Entity mit den Formularieren Daten
	 * 
	 * @param form
	 * @param request
	 * @return
	 * @throws Exception
	 */
	private EBrennObject getFormFields(ActionForm form,
			HttpServletRequest request) throws Exception {

		// Builds the entity that the bean's add and save calls receive. It reads the posted
		// fields, converts comma decimals and looks up the Stoffnr text in r3001. The change date
		// is set to the current time. Exceptions are logged and rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		// A new object is built on each call; addEntry and saveEntry each call this method once
		// per bean call.
		EBrennObject item = new EBrennObject();
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(
				request);

		String where = null;
		// The current time becomes the change date on every add or save, whatever i_aenddat holds
		// in the form.
		Date datum = new Date();

		try {
			// For a new entry the posted key is "-1" and is converted as it stands; the add and
			// save paths receive it inside the object.
			item.setIntkey(BasicFunktionBean.convertLongObject(
					BasicFunktionBean
							.changeStringNull((String) dForm.get("intkey"))));
			// Eintrag-Daten
			item.setStoffnr(BasicFunktionBean.changeStringNull(
					(String) dForm.get("s_stoffnr")));
			where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(
					BasicFunktionBean.changeStringNull(item.getStoffnr()))
					+ "'";
			where = SQLBerechtigungBean.whereReferenzDefault(where, "r3001",
					projectDataObject.getJahr(),
					projectDataObject.getLand(), userObject);
			// The text is read from r3001, not from r3005 like the filter values, using the same
			// year, country and user restriction. defaultString applies to the result when no row
			// is found.
			item.setGhsStoffbez(BasicFunktionBean.defaultString(
					(String) SQLHibernateFunktionBean.findDBValue("ktext",
							"r3001", where, Hibernate.STRING)));
			// The phase comes from the hidden code field h_phase; the display text i_phase is not
			// read back.
			item.setPhase(BasicFunktionBean
					.changeStringNull((String) dForm.get("h_phase")));
			// Menge, Heizwert and Dichte convert the comma decimal to a point before parsing as
			// BigDecimal; an empty field stays null.
			item.setMenge(BasicFunktionBean.convertBigDecimalObject(
					BasicFunktionBean.convertCommaToPoint(
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("i_menge")))));
			item.setHeizwert(BasicFunktionBean.convertBigDecimalObject(
					BasicFunktionBean.convertCommaToPoint(
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("i_heizwert")))));
			item.setDichte(BasicFunktionBean.convertBigDecimalObject(
					BasicFunktionBean.convertCommaToPoint(
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("i_dichte")))));
			// GJ wird nicht übernommen, wenn Menge und GJ beide ungleich 0 angegeben sind
			if ((BasicFunktionBean
					.convertBigDecimalObject(
							BasicFunktionBean
									.convertCommaToPoint(
											BasicFunktionBean
													.changeStringNull(
															(String) dForm
																	.get("i_menge"))))) != null
					&& (BasicFunktionBean
							.convertBigDecimalObject(
									BasicFunktionBean
											.convertCommaToPoint(
													BasicFunktionBean
															.changeStringNull(
																	(String) dForm
																			.get("i_menge")))))
							.doubleValue() != 0
					&& (BasicFunktionBean
							.convertBigDecimalObject(
									BasicFunktionBean
											.convertCommaToPoint(
													BasicFunktionBean
															.changeStringNull(
																	(String) dForm
																			.get("i_gj")))))
							!= null
					&& (BasicFunktionBean
							.convertBigDecimalObject(
									BasicFunktionBean
											.convertCommaToPoint(
													BasicFunktionBean
															.changeStringNull(
																	(String) dForm
																			.get("i_gj")))))
							.doubleValue() != 0) {
				// GJ is dropped when Menge and GJ both parse to non-zero values. Worked: Menge
				// "12,5" and GJ "40" stores null; Menge "0" and GJ "40" stores 40; empty Menge and
				// GJ "40" stores 40.
				item.setGj(BasicFunktionBean.convertLongObject(BasicFunktionBean
						.changeStringNull(null)));
			} else {
				// In every other case GJ is taken from the form as a long.
				item.setGj(BasicFunktionBean.convertLongObject(BasicFunktionBean
						.changeStringNull((String) dForm.get("i_gj"))));
			}
			// S-Gehalt and K-Gehalt follow the same comma-to-point conversion as Menge.
			item.setSgehalt(BasicFunktionBean.convertBigDecimalObject(
					BasicFunktionBean.convertCommaToPoint(
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("i_sgehalt")))));
			item.setKgehalt(BasicFunktionBean.convertBigDecimalObject(
					BasicFunktionBean.convertCommaToPoint(
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("i_kgehalt")))));
			// Set from the time taken when this method started, not from the form.
			item.setAenddat(datum);
			// The year is posted back from the field that setInitFormFields and setFormFields fill
			// from the project data.
			item.setEjahr(BasicFunktionBean
					.changeStringNull((String) dForm.get("i_ejahr")));
			// Eintrag-GHS-Geheimhaltungsdaten
			item.setGhsGeheim(BasicFunktionBean.stringtobooleanValueDB(
					BasicFunktionBean
							.changeStringNull((String) dForm.get("c_geheim"))));
			// The boolean above is converted from c_geheim through stringtobooleanValueDB; the
			// text is copied as posted.
			item.setGhsGeheimb(BasicFunktionBean.changeStringNull(
					(String) dForm.get("t_geheimb")));

		} catch (Exception ex) {
			log.error(
					"Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);

		return item;

	}

	/**
	 * Besondere Überprüfungen für die Löschenoperation
	 * 
	 * @param request
	 * @param form
	 * @return
	 * @throws Exception
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request,
			ActionForm form) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// No delete-specific rules: the empty collection makes the caller's isEmpty check pass.
		final ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);

		return errors;

	}

	/**
	 * Besondere Überprüfungen für die Hinzufügenoperation
	 * 
	 * @param request
	 * @param form
	 * @return
	 * @throws Exception
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request,
			ActionForm form) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// No insert-specific rules: the empty collection lets addEntry go on with the save.
		final ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);

		return errors;

	}

	/**
	 * Besondere Überprüfungen für die Speicherenoperation
	 * 
	 * @param request
	 * @param form
	 * @return
	 * @throws Exception
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request,
			ActionForm form) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// No update-specific rules: the empty collection lets saveEntry go on with the save.
		final ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);

		return errors;

	}

	/**
	 * Setzen des aktiven Knoten in der EG-Struktur
	 * 
	 * @param request
	 * @param form
	 * @param usePrimaryKey
	 *            (wenn der Formular-PrimaryKey für weitere Berechnungen
	 *            benutzt werden soll)
	 * @throws Exception
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form,
			boolean usePrimaryKey) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug(
				"Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
		// Chooses the open tree node string from "art2", "art", the level IDs and, optionally, the
		// entry key. With the key, a child node of the entry is opened; without it, only the
		// parent node is opened.
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		UserObject userObject = getUserObject(request);
		// The level IDs are read as they stand and joined as text, so a missing level shows up as
		// "null" in the node string.
		ProjectDataObject projectDataObject = getProjectDataObject(
				request);

		/*
		 * Wenn Ui für Einträge
		 */
		if (checkSessionValue("art2",
				request) && PARAM_KIND_E_GHS.equals(
						getSessionValue("art2", request))) {
			// "art2" mode opens the node of the parent page, without the entry key. Worked with
			// level2 7, level1 3, level0 1: "7|3-1_eghs_ean.jsp" when "art" matches, else
			// "3-1_eghs.jsp".
			if (checkSessionValue("art",
					request) && PARAM_KIND_E_AN.equals(
							getSessionValue("art", request))) {
				/*
				 * Den EGhsAnlageEanEintrag öffnen
				 */
				setDynaTreeOpenNodeValue(request,
						projectDataObject.getLevel2ID() + "|"
								+ projectDataObject.getLevel1ID() + "-"
								+ projectDataObject.getLevel0ID() + "_"
								+ "eghs_ean.jsp");
			} else {
				/*
				 * Den EGhsEintrag öffnen
				 */
				setDynaTreeOpenNodeValue(request,
						projectDataObject.getLevel1ID() + "-"
								+ projectDataObject.getLevel0ID() + "_"
								+ "eghs.jsp");
			}
		}
		/*
		 * sonstige Einträge
		 */
		else if (checkSessionValue("art",
				request) && PARAM_KIND_E_AN.equals(
						getSessionValue("art", request))) {
			/*
			 * Es wurde ein Formular-PrimaryKey angegeben bzw. Es wurde ein Formular-PrimaryKey gesetzt
			 */
			if (usePrimaryKey && (BasicFunktionBean
					.isNotEmpty(getPrimaryKey(request))
					|| (dForm != null && BasicFunktionBean.isNotEmpty(
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("intkey")))
							&& !"-1"
									.equals(BasicFunktionBean.changeStringNull(
											(String) dForm.get("intkey")))))
					&& Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null
					&& userObject.getExtendedNavTree()) {
				/*
				 * Wenn Seite bearbeitet, aber noch auf Speichern gewartet (Formular-PrimaryKey)
				 */
				if (dForm != null && BasicFunktionBean.isNotEmpty(
						BasicFunktionBean.changeStringNull(
								(String) dForm.get("intkey")))
						&& !"-1"
								.equals(BasicFunktionBean.changeStringNull(
										(String) dForm.get("intkey")))) {
					/*
					 * Unterknoten des aktiven Knoten in der EG-Struktur setzen
					 */
					setDynaTreeOpenNodeValue(request,
							"ebrenn_ean.jsp_"
									+ BasicFunktionBean
											.changeStringNull((String) dForm.get(
													"intkey"))
									+ "*"
									+ projectDataObject.getLevel5ID()
									+ "!"
									+ projectDataObject.getLevel2ID() + "|"
									+ projectDataObject.getLevel1ID() + "-"
									+ projectDataObject.getLevel0ID() + "_");
				} else {
					// Reached when the form key is empty or "-1" but the session key is set; the
					// string is built the same way with the session key.
					setDynaTreeOpenNodeValue(request,
							"ebrenn_ean.jsp_"
									+ getPrimaryKey(request)
									+ "*"
									+ projectDataObject.getLevel5ID()
									+ "!"
									+ projectDataObject.getLevel2ID() + "|"
									+ projectDataObject.getLevel1ID() + "-"
									+ projectDataObject.getLevel0ID() + "_");

				}
			} else {
				/*
				 * Sonst wird nur der übergeordnete Knoten geöffnet
				 */
				setDynaTreeOpenNodeValue(request,
						projectDataObject.getLevel5ID() + "!"
								+ projectDataObject.getLevel2ID() + "|"
								+ projectDataObject.getLevel1ID() + "-"
								+ projectDataObject.getLevel0ID() + "_"
								+ "ebrenn_ean.jsp");
			}
		}
		/*
		 * weitere Einträge
		 */
		else {
			/*
			 * Es wurde ein Formular-PrimaryKey angegeben bzw. Es wurde ein
			 * Formular-PrimaryKey gesetzt
			 */
			if (usePrimaryKey && (BasicFunktionBean
					.isNotEmpty(getPrimaryKey(request))
					|| (dForm != null && BasicFunktionBean.isNotEmpty(
							BasicFunktionBean.changeStringNull(
									(String) dForm.get("intkey")))
							&& !"-1"
									.equals(BasicFunktionBean.changeStringNull(
											(String) dForm.get("intkey")))))
					&& Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null
					&& userObject.getExtendedNavTree()) {
				/*
				 * Wenn Seite bearbeitet, aber noch auf Speichern gewartet (Formular-PrimaryKey)
				 */
				if (dForm != null && BasicFunktionBean.isNotEmpty(
						BasicFunktionBean.changeStringNull(
								(String) dForm.get("intkey")))
						&& !"-1"
								.equals(BasicFunktionBean.changeStringNull(
										(String) dForm.get("intkey")))) {
					/*
					 * Unterknoten des aktiven Knoten in der EG-Struktur setzen
					 */
					setDynaTreeOpenNodeValue(request,
							"ebrenn.jsp_"
									+ BasicFunktionBean
											.changeStringNull((String) dForm.get(
													"intkey"))
									+ "!"
									+ projectDataObject.getLevel3ID()
									+ "|" + projectDataObject.getLevel1ID() + "-"
									+ projectDataObject.getLevel0ID() + "_");
				} else {
					// The session key fallback, with the same shape as the form key branch above.
					setDynaTreeOpenNodeValue(request,
							"ebrenn.jsp_"
									+ getPrimaryKey(request)
									+ "!"
									+ projectDataObject.getLevel3ID()
									+ "|" + projectDataObject.getLevel1ID() + "-"
									+ projectDataObject.getLevel0ID() + "_");

				}
			} else {
				/*
				 * Sonst wird nur der übergeordnete Knoten geöffnet
				 */

				setDynaTreeOpenNodeValue(request,
						projectDataObject.getLevel3ID() + "|"
								+ projectDataObject.getLevel1ID() + "-"
								+ projectDataObject.getLevel0ID() + "_"
								+ "ebrenn.jsp");

			}
		}

		log.debug("Methodenende");

	}

}
