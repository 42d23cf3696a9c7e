/*
 * Handles one kind of record for the role object e_tier in a Struts dispatch action: it shows a
 * blank or loaded form, then creates, updates or deletes the record through ETierBean. The execute
 * method runs session, logon, project and role checks before handing any allowed method name to
 * the inherited dispatcher. The start method routes to newEntry or loadEntry, and addEntry and
 * saveEntry read the pressed button and usually end by reloading or restarting the form. The
 * session attributes "art" and "art2" pick one of the project levels 1, 2, 3 or 5, and every
 * method must agree on that level for checks, form project ids, bean calls and the navigation
 * tree. Form fields are reset by setInitFormFields, filled from a record by setFormFields and read
 * back into a new ETierObject by getFormFields.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ETierBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.ETierObject;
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
 * <br>Projekt: BUBE
 * <br>Package: de.renrorel.bube.actions
 * <br>Klasse: ETierAction
 * <br>Beschreibung: 
 * Business-Methoden der E-Tier Daten
 */

public class ETierAction extends BasicDispatchAction {

	// Rolle der Objektes
	private static final String ROLEOBJECTNAME = "e_tier";
	// Standardparameter der Klasse
	private static final String DEFAULTPARAMETER = "start";
	// Erlaubte Parameter
	private static final String[] PARAMETERS = new String[] { DEFAULTPARAMETER,
			"newEntry", "addEntry", "saveEntry", "showEntry" };
	// Erlaubte Parameter für Leserechtprüfung
	private static final String[] PARAMETERS_RO = new String[] {
			DEFAULTPARAMETER, "loadEntry", "showEntry" };
	// Erlaubte Parameter für Schreibrechtprüfung
	private static final String[] PARAMETERS_RW = new String[] { "newEntry",
			"addEntry", "saveEntry" };

	/**
	 * Value that session attribute "art" holds when entries are handled at project level 5 instead
	 * of 3. The code compares it with equals on the session value. loadEntry is in PARAMETERS_RO
	 * but not in PARAMETERS; it is reached from start, addEntry and saveEntry.
	 */
	private static final String PARAM_KIND_E_AN = "etier_ean";

	/**
	 * Value that session attribute "art2" holds while a GHS entry is being created. saveEntry and
	 * addEntry set it, and addEntry clears it again after a successful GHS insert.
	 */
	private static final String PARAM_KIND_E_GHS = "etier_ghs";

	/**
	 * <br>Struts_folge: 1. -> ETierAction.execute
	 * <br>Beschreibung: 
	 * Führt alle Standardabfragen durch und leitet dann an die entsprechende Methode weiter
	 * @param mapping -> ActionMapping
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @param response -> HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The checks run in a fixed order: session security values, logon, project data for "E11",
		// then the role check for the requested method. Each failure returns a global forward and
		// skips dispatch. After that, the art/art2 combination picks the project level whose data
		// must exist. Any exception is caught and sent to global_error_internalerror, so no error
		// reaches the container.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			// The session is fetched before the checks because its id goes into every rejection
			// log message.
			HttpSession session = getValidSession(request);
			// This requested method name goes to the role check first and is only afterwards
			// checked against PARAMETERS.
			String parameter = getMethod(request);
			
			if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			if (!checkDefaultProjectValues(request, "E11")) {
				log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
				// The start-page forward name is built from the user's group. For example, group
				// "A" gives "global_startpage_A".
				return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
			}
			// The role check gets the read-only and read-write method lists for role object
			// e_tier. A failure ends at global_error_noaccess before any level check runs.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			} else {
				// There are four cases. art2 = etier_ghs with art = etier_ean requires level 2.
				// art2 = etier_ghs alone requires level 1. art = etier_ean alone requires level 5.
				// Neither requires level 3. newEntry, addEntry and setNavTreeNode use the same
				// table.
				if (checkSessionValue("art2", request) && PARAM_KIND_E_GHS.equals(getSessionValue("art2", request))) {
					if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
						if (!checkDefaultProjectLevelValues(request, "E11", 2)) {
							log.info("Keine Projektdaten vorhanden");
							return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
						}
						setNavTreeNode(request, form, true);
					} else {
						// With art2 set but art not etier_ean, level 2 data is removed from the
						// session before level 1 is checked, so no level 2 values stay behind
						// while level 1 is in use.
						deleteProjectIDLevelValues(request, "E11", 2);
						if (!checkDefaultProjectLevelValues(request, "E11", 1)) {
							log.info("Keine Projektdaten vorhanden");
							return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
						}	
						setNavTreeNode(request, form, true);
					}	
				} else if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
					if (!checkDefaultProjectLevelValues(request, "E11", 5)) {
						log.info("Keine Projektdaten vorhanden");
						return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
					}
					setNavTreeNode(request, form, true);
				} else {
					if (!checkDefaultProjectLevelValues(request, "E11", 3)) {
						log.info("Keine Projektdaten vorhanden");
						return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
					}
					setNavTreeNode(request, form, true);
				}
			}
			// Lesekopfbezeichnung aktualisieren
			reloadLesekopfObjectValues(request);
			// An empty method name goes straight to start and bypasses both the PARAMETERS check
			// and the inherited dispatcher.
			if (BasicFunktionBean.isEmpty(parameter)) {
				return start(mapping, form, request, response);
			}
			if (BasicFunktionBean.isEmpty(parameter)) {
				parameter = DEFAULTPARAMETER;
			}
			if (isCorrectParameter(PARAMETERS, parameter)) {
				// A listed name is handed to BasicDispatchAction's execute, which dispatches the
				// request further.
				return super.execute(mapping, form, request, response);
			} else {
				log.info("Die angegebene Methode (" + parameter
						+ ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// This catch also covers exceptions from start and from the dispatched method, since
			// both run inside this try.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * <br>Struts_folge: 1. -> ETierAction.start
	 * <br>Beschreibung: 
	 * Leitet an loadEntry bzw. newEntry weiter
	 * @param mapping -> ActionMapping
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @param response -> HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Repeats the role check for "start", opens the navigation tree without a record key and
		// clears temporary session values. It then routes by the request's primary key. For
		// example, "17" goes to loadEntry, while an empty value or "abc" (not a long) goes to
		// newEntry.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			final String METHOD = "start";

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, METHOD, true)) {
				log.info("Kein Zugriff auf Methode (start) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			// Dynamischen Treebaum
			setNavTreeNode(request, form, false);
			// Temporäre Sessionwerte entfernen
			clearTempSessionValues(request);

			pageDo(mapping, request, true, false);
			ListboxBean listboxBean = getListboxBean(request);
			String id = getPrimaryKey(request);
			// The listbox bean is reset after the key is read and before newEntry or loadEntry
			// refill the form and its options.
			listboxBean.reset();
			// wenn keine id, leite an newEntry weiter, sonst weiter an loadEntry
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				return newEntry(mapping, form, request, response);
			}
			return loadEntry(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * <br>Struts_folge: 1. -> ETierAction.newEntry
	 * 	                 2. -> addEntry
	 * <br>Beschreibung: 
	 * Einleitung der Neuanlage von E-Tier-Sachverhalten
	 * @param mapping -> ActionMapping
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @param response -> HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward newEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Prepares the blank creation form. setInitFormFields puts "-1" into intkey, and that key
		// is stored in the session under e_tier so addEntry's checkSessionPrimaryKey matches the
		// submitted form. The form's project id is set for the same level addEntry will compare.
		// The view is list_form_neu with editable fields.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			final String METHOD = "newEntry";

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (newEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			// Dynamischen Treebaum
			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Must run before the key is stored, because it is what sets intkey to "-1" in the
			// form.
			setInitFormFields(form, request);
			setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
			// PrimaryKey in Session setzen
			setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
			// Projekt in Form setzen
			if (checkSessionValue("art2", request) && PARAM_KIND_E_GHS.equals(getSessionValue("art2", request))) {
				// Same level table as in execute, so the project id written into the form matches
				// what addEntry checks with checkProjectIDLevelValues.
				if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
					setProjectIdLevel(request, form, "E11", 2);
				} else {
					setProjectIdLevel(request, form, "E11", 1);
				}	
			} else if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
				setProjectIdLevel(request, form, "E11", 5);
			} else {
				setProjectIdLevel(request, form, "E11", 3);
			}	

			// Form-Formular für neuen Eintrag setzen
			formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),
					false);
			// Shows the input page with the new-entry view and the user's page right for e_tier.
			return toInputPage(mapping, form, request, true, false, true,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * <br>Struts_folge: 1. -> ETierAction.loadEntry
	 * 	                 2. -> saveEntry
	 * <br>Beschreibung: 
	 * Lädt ausgewählten Eintrag
	 * @param mapping -> ActionMapping
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @param response -> HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Loads one record by the request's primary key and shows it for editing or display. The
		// page right picks the view, and a reference found in e_ev forces display mode. An invalid
		// key or a failed load forwards to load_error.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			final String METHOD = "loadEntry";

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (loadEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			// Dynamischen Treebaum
			setNavTreeNode(request, form, true);
			pageDo(mapping, request, true, false);
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			ETierBean bean = new ETierBean();
			ETierObject item = null;
			String viewValue = null;
			boolean disableFieldValue = false;
			String id = getPrimaryKey(request);

			setInitFormFields(form, request);
			// RW gives the editable list_form_bearbeiten view. RO gives the read-only
			// list_form_anzeigen view. Any other right leaves viewValue null with fields enabled.
			if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			// The id is checked only after setInitFormFields, so the form is already reset when
			// load_error is returned.
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				log.info("Übermittelte id (" + id + ") ist ungültig");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// Eintrag laden
			try {
				// Only "art" decides the level id here (5 or 3). art2 is not consulted, so a
				// loaded entry is always looked up under the level 5 or level 3 id.
				if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
					item = bean.loadEintrag(BasicFunktionBean.convertLongObject(id),
							BasicFunktionBean.convertLongObject(projectDataObject
									.getLevel5ID()));
				} else {
					item = bean.loadEintrag(BasicFunktionBean.convertLongObject(id),
							BasicFunktionBean.convertLongObject(projectDataObject
									.getLevel3ID()));
				}
				// Overwrites the initial values, including intkey, which now holds the loaded
				// record's key instead of "-1".
				setFormFields(form, item, request);
			} catch (Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id
						+ ") ist ein Fehler aufgetreten (" + ex + ")");
				// A bean failure ends here. The outer catch only handles errors outside this
				// block.
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// Wenn Objekt übernommen, dann nur lesen
			if (item.getRefkey() != null
					&& SQLHibernateFunktionBean
							.checkDataset("intkey", "e_ev", "refghs = "
									+ item.getRefkey(), Hibernate.LONG)) {
				// If the record has a refkey and checkDataset finds an e_ev row whose refghs
				// equals it, the form becomes read-only even for RW users.
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			// PrimaryKey in Session setzen
			setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
			// Projekt in Form setzen
			if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
				// The form project id follows the same level (5 or 3) that was used to load the
				// record, which saveEntry later compares.
				setProjectIdLevel(request, form, "E11", 5);
			} else {
				setProjectIdLevel(request, form, "E11", 3);
			}	
			// The chosen view and field state decide whether the input page can be edited.
			formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true),
					disableFieldValue);
			return toInputPage(mapping, form, request, true, false, true,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * <br>Struts_folge: 1. -> ETierAction.addEntry
	 * <br>Beschreibung: 
	 * Neuer Eintrag
	 * @param mapping -> ActionMapping
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @param response -> HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward addEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Works in this order: role check, navigation tree, form key against session key, form
		// project level against session, cancel, default validation, promotion of the JS filter
		// button, then the pressed button. With no matching button it falls back to start, which
		// routes again by primary key.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			MessageResources messages = getResources(request);
			HttpSession session = getValidSession(request);
			final String METHOD = "addEntry";

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (addEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			// Dynamischen Treebaum
			setNavTreeNode(request, form, false);
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			ETierBean bean = new ETierBean();
			ActionMessages errors = new ActionMessages();
			// Filled only on the GHS insert path. It holds the keys "eGhsKey" and "eTierKey".
			Map keys = null;
			// Mögliche Button-Felder setzen
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// objekt IDs
			Long id = null;
			Long ghsId = null;
			String where = null;
			// The submitted intkey must equal the key that newEntry or saveEntry's insert branch
			// stored in the session, normally "-1". Otherwise the request ends at
			// global_error_internalerror.
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}
			// Projektdaten vergleichen
			if (checkSessionValue("art2", request) && PARAM_KIND_E_GHS.equals(getSessionValue("art2", request))) {
				if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
					// The level checked here must be the one newEntry or saveEntry's insert branch
					// wrote into the form: 2 or 1 while art2 is etier_ghs, otherwise 5 or 3.
					if (!checkProjectIDLevelValues(request, form, "E11", 2)) {
						log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
						return toPage(mapping, form, request, true, true,
								"global_error_wrongproject");
					}	
				} else {
					if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
						log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
						return toPage(mapping, form, request, true, true,
								"global_error_wrongproject");
					}	
				}	
			} else if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
				if (!checkProjectIDLevelValues(request, form, "E11", 5)) {
					log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			} else {
				if (!checkProjectIDLevelValues(request, form, "E11", 3)) {
					log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}	
			}	
			// Wenn Button Cancel gedrückt, dann gehe wieder zur Ausgangsseite
			if (isCancelled(request)) {
				// The cancel marker is removed before forwarding to "cancel" so it does not affect
				// a later request.
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Standardvalidierungen
			errors = checkDefaultErrors(request, form, true, true, false,
					"1.0");
			// Default validation failures go back through start, which reloads or recreates the
			// form depending on the request primary key.
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			// wenn Auswahl gesetzt, dann behandle als normaler Button
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// Only a JS button equal to the filter label becomes the action. Any JS value is
				// cleared from the form either way, so it is not reused.
				if (jsAction.equals(messages.getMessage("button.filter"))) {
					action = jsAction;
				}
				deleteJSButton(form);
			}
			// normale Button abarbeiten
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// Buttons are told apart by comparing the submitted value with the resource texts,
				// so the labels on the page must equal these message texts.
				if (action.equals(messages.getMessage("button.save"))
						|| action.equals(messages.getMessage("button.saveAndNew"))) {
					// checkErrorInsert returns an empty collection, so the save always reaches the
					// bean call.
					errors = checkErrorInsert(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_neu", seitenRecht(request,
								ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					try {
						// There are three insert paths. art2 = etier_ghs calls addGhsEintrag with
						// the level 1 and level 2 ids, year and land, and gets back both keys. art
						// = etier_ean calls addEintrag with the level 5 id. Otherwise addEintrag
						// is called with the level 3 id.
						if (checkSessionValue("art2", request) && PARAM_KIND_E_GHS.equals(getSessionValue("art2", request))) {
							keys = bean.addGhsEintrag(getFormFields(form, request),
									BasicFunktionBean.convertLongObject(projectDataObject
											.getLevel1ID()),
									BasicFunktionBean.convertLongObject(projectDataObject
											.getLevel2ID()), projectDataObject.getJahr(),
									projectDataObject.getLand(), userObject, rechteBean,
									true, false, true);
							// ghsId is set only on the GHS path, and it is used after the save to
							// record the new GHS key as a project level.
							ghsId = (Long) keys.get("eGhsKey");
							id = (Long) keys.get("eTierKey");
						} else if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
							id = bean.addEintrag(
									getFormFields(form, request),
									BasicFunktionBean.convertLongObject(projectDataObject
											.getLevel5ID()), userObject, rechteBean,
									true, false, true);
						} else {	
							id = bean.addEintrag(
									getFormFields(form, request),
									BasicFunktionBean.convertLongObject(projectDataObject
											.getLevel3ID()), userObject, rechteBean,
									true, false, true);
						}
					} catch (Exception ex) {
						// A failed insert leaves the user on the new-entry view with the entered
						// values. The status message includes the exception only when the config
						// flag allows it.
						log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten ("
								+ ex + ")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}

						formValue = new FormValue("list_form_neu", seitenRecht(request,
								ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// This status is set before a possible jump to newEntry, so it is also shown
					// on the follow-up form.
					setStatusCorrect(request, "status.save.correct");
					// Wenn Speichern & Neu-Button, dann leite weiter an
					// neuen Eintrag hinzufügen
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						// ArtSession setzen
						session.setAttribute("art2", PARAM_KIND_E_GHS);
						// art2 is set to etier_ghs before newEntry, so the next blank form is a
						// GHS creation at level 2 or 1.
						return newEntry(mapping, form, request, response);
					}
					// ArtSession zurücksetzen
					if (checkSessionValue("art2", request) && PARAM_KIND_E_GHS.equals(getSessionValue("art2", request))) {
						// After a GHS insert, art2 is cleared and the new GHS key is stored as the
						// level 5 (etier_ean) or level 3 project value with the label
						// "Bezeichnung". For example, ghsId 42 becomes "42", and loadEntry then
						// looks the record up under that level id.
						clearSessionValue("art2", request);
						if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
							setProjectLevelValues("E11",
									BasicFunktionBean.changeLongToString(ghsId),
									"Bezeichnung",
									5, request);
						} else {
							setProjectLevelValues("E11",
									BasicFunktionBean.changeLongToString(ghsId),
									"Bezeichnung",
									3, request);
						}	
					}
					// The new record's key becomes the primary key that loadEntry reads, so the
					// saved record is shown.
					setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
					return loadEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.filter"))) {
					where = "schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
									.changeStringNull((String) dForm.get("s_stoffnr")))
							+ "'";
					where = SQLBerechtigungBean
							.whereReferenzDefault(where, "r3006", projectDataObject
									.getJahr(), projectDataObject.getLand(), userObject);
					// Filter: the masse of the entered stoffnr is read from r3006. The stoffnr is
					// passed through maskInstrSQL before it is quoted, and whereReferenzDefault
					// limits the query by year, land and user. The value is formatted with the
					// number pattern into i_masse.
					dForm.set("i_masse", BasicFunktionBean
							.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("masse", "r3006", where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					// The period is set to the whole year, from "01.01." to "31.12.".
					// getFormFields later appends the project year to both.
					dForm.set("i_von", "01.01.");
					dForm.set("i_bis", "31.12.");
					// Form-Formular für neuen Eintrag setzen
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),
							false);
					return toInputPage(mapping, form, request, true, false, true,
							formValue);
				}
			}
			// Reached when no button or resources are present, or when the button is none of save,
			// save-and-new or filter.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * <br>Struts_folge: 1. -> ETierAction.saveEntry
	 * 	                 2. -> loadEntry
	 * <br>Beschreibung: 
	 * Speichert vorhandenen Eintrag
	 * @param mapping -> ActionMapping
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @param response -> HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Same order of checks as addEntry, but only levels 5 and 3 are compared. It then handles
		// save, save-and-new, delete, insert, new, reset and filter, and falls back to start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			MessageResources messages = getResources(request);
			HttpSession session = getValidSession(request);
			final String METHOD = "saveEntry";

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			// Dynamischen Treebaum
			setNavTreeNode(request, form, true);
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			ETierBean bean = new ETierBean();
			ActionMessages errors = new ActionMessages();
			// Mögliche Button-Felder setzen
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// objekt IDs
			Long id = null;
			String where = null;

			// The submitted intkey must equal the key loadEntry stored for e_tier, which ties the
			// update to the record that was loaded.
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}
			// Projektdaten auf Ebene E-Tier vergleichen
			if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
				// The level 5 or 3 id in the form must match the session, the same level loadEntry
				// wrote into the form.
				if (!checkProjectIDLevelValues(request, form, "E11", 5)) {
					log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			} else {
				if (!checkProjectIDLevelValues(request, form, "E11", 3)) {
					log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}	
			}
			// Wenn Button Cancel gedrückt, dann gehe wieder zur Ausgangsseite
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Standardvalidierungen
			errors = checkDefaultErrors(request, form, true, true, false,
					"1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			// wenn Auswahl gesetzt, dann behandle als normaler Button
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				if (jsAction.equals(messages.getMessage("button.filter"))) {
					action = jsAction;
				}
				deleteJSButton(form);
			}
			// normale Button abarbeiten
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.save"))
						|| action.equals(messages.getMessage("button.saveAndNew"))) {
					// checkErrorUpdate returns an empty collection, so the update always reaches
					// the bean call.
					errors = checkErrorUpdate(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,
								ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					try {
						// The record key is taken from the form's intkey and reused afterwards to
						// reload the record.
						id = BasicFunktionBean.convertLongObject(BasicFunktionBean
								.changeStringNull((String) dForm.get("intkey")));
						if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
							// saveGhsEintrag is used on both paths. Only the level id differs:
							// level 5 when art is etier_ean, otherwise level 3.
							bean.saveGhsEintrag(
									getFormFields(form, request),
									BasicFunktionBean
											.convertLongObject(projectDataObject
													.getLevel5ID()), projectDataObject
											.getJahr(), projectDataObject.getLand(),
									userObject, rechteBean, true, false, true);
						} else {
							bean.saveGhsEintrag(
									getFormFields(form, request),
									BasicFunktionBean
											.convertLongObject(projectDataObject
													.getLevel3ID()), projectDataObject
											.getJahr(), projectDataObject.getLand(),
									userObject, rechteBean, true, false, true);
						}	
					} catch (Exception ex) {
						// A failed update keeps the edit view with the user's input and logs the
						// form key.
						log
								.info("Beim Speichern des Eintrag-Objektes mit der id ("
										+ (String) dForm.get("intkey")
										+ ") ist ein Fehler aufgetreten (" + ex + ")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,
								ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					setStatusCorrect(request, "status.save.correct");
					// Wenn Speichern & Neu-Button, dann leite weiter an
					// neuen Eintrag hinzufügen
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						// ArtSession setzen
						session.setAttribute("art2", PARAM_KIND_E_GHS);
						// Starting a new entry from the edit view switches to GHS creation by
						// setting art2 first.
						return newEntry(mapping, form, request, response);
					}
					// Lade wieder den aktuellen Eintrag
					setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
					// The updated record is reloaded through loadEntry, which also decides again
					// between the edit and display views.
					return loadEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.delete"))) {
					// Delete needs the RW right, checked separately for saveEntry, even though the
					// general role check for saveEntry already passed.
					if (!checkParameterRoleValues(request, ROLEOBJECTNAME,
							"saveEntry", new String[] { "RW" }, true)) {
						log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
						return toPage(mapping, form, request, true, true,
								"global_error_noaccess");
					}
					// checkErrorDelete returns an empty collection, so the delete always reaches
					// the bean call.
					errors = checkErrorDelete(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,
								ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					try {
						id = BasicFunktionBean.convertLongObject(BasicFunktionBean
								.changeStringNull((String) dForm.get("intkey")));
						if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
							// The record is deleted by its form key together with the level 5 or
							// level 3 id.
							bean.deleteEintrag(id, BasicFunktionBean
									.convertLongObject(projectDataObject.getLevel5ID()),
									userObject);
						} else {
							bean.deleteEintrag(id, BasicFunktionBean
									.convertLongObject(projectDataObject.getLevel3ID()),
									userObject);
						}		
					} catch (Exception ex) {
						log.info("Beim Löschen des Eintrag-Objektes mit der id ("
								+ (String) dForm.get("intkey")
								+ ") ist ein Fehler aufgetreten (" + ex + ")");
						// A separate config flag controls whether the exception text appears in
						// the delete error status.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
							setStatusError(request, "status.delete.error");
						} else {
							setStatusError(request, "status.delete.error", ex);
						}
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,
								ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// After a delete the request ends at the "cancel" forward, since there is no
					// record left to reload.
					setStatusCorrect(request, "status.delete.correct");
					// rückkehr in den Ausgangszustand (übernahme des Button
					// cancel)
					return toPage(mapping, form, request, true, true, "cancel");
				} else if (action.equals(messages.getMessage("button.insert"))) {
					// ArtSession setzen
					session.setAttribute("art2", PARAM_KIND_E_GHS);
					// Neuen Eintrag vorbereiten
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
					// PrimaryKey in Session setzen
					setSessionPrimaryKey(request, (String) dForm.get("intkey"),
							ROLEOBJECTNAME);
					// Projekt in Form setzen
					if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
						// Insert: art2 is etier_ghs and the session key is "-1", so the form gets
						// project level 2 (etier_ean) or 1. These are exactly the levels addEntry
						// checks next.
						setProjectIdLevel(request, form, "E11", 2);
					} else {
						setProjectIdLevel(request, form, "E11", 1);
					}			
					// The tree node is built without a record key because the form now describes a
					// new entry.
					setNavTreeNode(request, form, false);
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),
							false);
					return toInputPage(mapping, form, request, true, false, true,
							formValue);
				} else if (action.equals(messages.getMessage("button.new"))) {
					// ArtSession setzen
					session.setAttribute("art2", PARAM_KIND_E_GHS);
					// Same as save-and-new but without saving: art2 is switched to GHS and a blank
					// form is prepared.
					return newEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.reset"))) {
					// Reset discards the user's edits by reloading the record whose key is in the
					// form.
					setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm
							.get("intkey")));
					return loadEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.filter"))) {
					where = "schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
									.changeStringNull((String) dForm.get("s_stoffnr")))
							+ "'";
					where = SQLBerechtigungBean
							.whereReferenzDefault(where, "r3006", projectDataObject
									.getJahr(), projectDataObject.getLand(), userObject);
					// Same r3006 masse lookup as in addEntry, but the result stays in the edit
					// view.
					dForm.set("i_masse", BasicFunktionBean
							.changeStringEmpty(BasicFunktionBean
									.convertPointToComma((BigDecimal) SQLHibernateFunktionBean
											.findDBValue("masse", "r3006", where,
													Hibernate.BIG_DECIMAL),
											"###################0.0###########")));
					dForm.set("i_von", "01.01.");
					dForm.set("i_bis", "31.12.");
					// Form-Formular zur Bearbeitung setzen
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true),
							false);
					return toInputPage(mapping, form, request, true, false, true,
							formValue);
				}
			}
			// Without a recognized button the request goes back through start.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * <br>Struts_folge: 1. -> ETierAction.showEntry
	 * <br>Beschreibung: 
	 * Prüft die Formulardaten und leitet an start weiter
	 * @param mapping -> ActionMapping
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @param response -> HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward showEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Repeats saveEntry's key, level, cancel and default-validation checks, clears any JS
		// button value, and then always returns through start, whatever button was pressed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			MessageResources messages = getResources(request);
			final String METHOD = "showEntry";

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (showEntry) erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			// Dynamischen Treebaum
			setNavTreeNode(request, form, true);
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			ActionMessages errors = new ActionMessages();
			// Mögliche Button-Felder setzen
			String action = getButton(form);
			String jsAction = getJSButton(form);

			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}
			// Projektdaten auf Ebene E-Tier vergleichen
			if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
				if (!checkProjectIDLevelValues(request, form, "E11", 5)) {
					log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			} else {
				if (!checkProjectIDLevelValues(request, form, "E11", 3)) {
					log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}	
			}	
			// Wenn Button Cancel gedrückt, dann gehe wieder zur Ausgangsseite
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Standardvalidierungen
			errors = checkDefaultErrors(request, form, true, true, false,
					"1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			// Auswahl-Button entfernen
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// The JS button value is only removed here. It is never promoted to an action.
				deleteJSButton(form);
			}
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
			}
			// Every path that passes the checks ends in start, which routes by the request primary
			// key.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * <br>Beschreibung: 
	 * Setzt die Startwerte der Listboxen und Formularfelder
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @throws Exception
	 */
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		// Resets every form field to changeStringEmpty(null), except intkey, which becomes "-1",
		// and i_ejahr, which gets the project year. It also loads the R3006 options for user, year
		// and land. Errors are logged and rethrown, so the calling action's catch decides the
		// forward.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		try {
			// "-1" marks a new entry. setNavTreeNode treats it like no key, and newEntry stores it
			// as the session primary key.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));

			dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_tierzahl", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_masse", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_von", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_bis", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_einsatz", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject
					.getJahr()));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(null));

			// The return value is not kept here. The call is made for its effect on the listbox
			// bean.
			listboxBean.getR3006Options(userObject, projectDataObject.getJahr(),
					projectDataObject.getLand());
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
		return;
	}

	/**
	 * <br>Beschreibung: 
	 * Füllt das Formular mit den Objektdaten
	 * @param form -> ActionForm
	 * @param item -> ETierObject
	 * @param request -> HttpServletRequest
	 * @throws Exception
	 */
	private void setFormFields(ActionForm form, ETierObject item,
			HttpServletRequest request) throws Exception {
		// Copies the loaded record into the form as strings. von and bis are formatted as "dd.MM."
		// without a year, because getFormFields appends the project year back, while aenddat keeps
		// the full date and time. einsatz is read from the linked e_ghs row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		BigDecimal einsatz = null;
		try {

			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
					.changeLongToString(item.getIntkey())));
			dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(item.getStoffnr()));
			dForm.set("i_tierzahl", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item
							.getTierzahl())));
			dForm.set("i_masse", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.convertPointToComma(item
							.getMasse(), "###################0.0###########")));
			dForm.set("i_von", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.datetoStringformat(item
							.getVon(), "dd.MM.")));
			dForm.set("i_bis", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.datetoStringformat(item
							.getBis(), "dd.MM.")));
			// The year field always shows the project year, not a value from the record.
			dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject
					.getJahr()));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
					.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			// einsatz is looked up only for a positive refkey, in the e_ghs row whose intkey
			// equals it. Otherwise it stays null.
			if (item.getRefkey() != null && item.getRefkey() > 0) {
				einsatz = (BigDecimal) SQLHibernateFunktionBean.findDBValue("einsatz",
						"e_ghs", "intkey=" + item.getRefkey(), Hibernate.BIG_DECIMAL);
			}
			// Two config flags choose the format. With the exponent flag on,
			// convertPointToCommaExponent is called with the form-filter flag as its second
			// argument. With it off, the fixed number pattern is used.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					dForm.set("i_einsatz", BasicFunktionBean
							.changeStringEmpty(CommonUtils.convertPointToCommaExponent(
									einsatz, true)));
				} else {
					dForm.set("i_einsatz", BasicFunktionBean
							.changeStringEmpty(CommonUtils.convertPointToCommaExponent(
									einsatz, false)));
				}	
			} else {
				dForm.set("i_einsatz", BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean.convertPointToComma(
								einsatz, "###################0.0###########")));
			}	
			// The secrecy flag is turned into its database-style string with
			// booleantoStringValueDB, and getFormFields reverses this with stringtobooleanValueDB.
			dForm.set("c_geheim", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item
							.getGhsGeheim())));
			dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(item
					.getGhsGeheimb()));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
		return;
	}

	/**
	 * <br>Beschreibung: 
	 * Holt Formulardaten und erzeugt daraus ein ETier-Objekt
	 * @param form -> ActionForm
	 * @param request -> HttpServletRequest
	 * @return ETierObject
	 * @throws Exception
	 */
	private ETierObject getFormFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		// Builds a new ETierObject from the form. It converts the key and numbers, looks up the
		// stoffnr text in r3001, rebuilds dates with the project year, and stamps the change date
		// with the current time. Errors are logged and rethrown to the calling action.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ETierObject item = new ETierObject();
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String where = null;
		Date datum = new Date();
		try {

			// The form key is converted as entered, so for a new entry the object carries the "-1"
			// key from the form.
			item.setIntkey(BasicFunktionBean
					.convertLongObject(BasicFunktionBean
							.changeStringNull((String) dForm.get("intkey"))));
			item.setStoffnr(BasicFunktionBean.changeStringNull((String) dForm
					.get("s_stoffnr")));
			where = "schl = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getStoffnr())) + "'";
			where = SQLBerechtigungBean.whereReferenzDefault(where, "r3001",
					projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
			// ktext from r3001 is found by the masked stoffnr and limited by year, land and user.
			// defaultString is applied to the lookup result.
			item.setGhsStoffbez(BasicFunktionBean
					.defaultString((String) SQLHibernateFunktionBean.findDBValue("ktext",
							"r3001", where, Hibernate.STRING)));
			item.setTierzahl(BasicFunktionBean
					.convertIntegerObject(BasicFunktionBean.changeStringNull((String) dForm
							.get("i_tierzahl"))));
			// The comma decimal form shown in the form is turned back into a point before it
			// becomes a BigDecimal.
			item.setMasse(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean
					.convertCommaToPoint(BasicFunktionBean
							.changeStringNull((String) dForm.get("i_masse")))));
			if (BasicFunktionBean.isNotEmpty((String) dForm.get("i_von"))) {
				// The day-month text gets the project year appended and is parsed as dd.MM.yyyy.
				// For example, "01.01." followed by the year gives a full start date.
				item.setVon(BasicFunktionBean.stringToDateformat(
						(String) dForm.get("i_von") + projectDataObject.getJahr(),
						"dd.MM.yyyy"));
			} else {
				// An empty field is passed to stringToDateformat as null instead of being
				// concatenated with the year.
				item.setVon(BasicFunktionBean.stringToDateformat(null, "dd.MM.yyyy"));
			}
			if (BasicFunktionBean.isNotEmpty((String) dForm.get("i_bis"))) {
				item.setBis(BasicFunktionBean.stringToDateformat(
						(String) dForm.get("i_bis") + projectDataObject.getJahr(),
						"dd.MM.yyyy"));
			} else {
				item.setBis(BasicFunktionBean.stringToDateformat(null, "dd.MM.yyyy"));
			}
			// Aktuelles Datum als Änderungsdatum setzen
			item.setAenddat(datum);
			// Taken from the form, where setInitFormFields and setFormFields put the project year.
			item.setEjahr(BasicFunktionBean.changeStringNull((String) dForm.get("i_ejahr")));
			item.setGhsGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean
					.changeStringNull((String) dForm.get("c_geheim"))));
			item.setGhsGeheimb(BasicFunktionBean
					.changeStringNull((String) dForm.get("t_geheimb")));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * <br>Beschreibung: 
	 * Datenprüfung für Löschen des Sachverhaltes
	 * @param request -> HttpServletRequest
	 * @param form -> ActionForm
	 * @return ActionMessages
	 * @throws Exception
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request,
			ActionForm form) throws Exception {
		// Returns a new empty ActionMessages, so saveEntry's delete branch goes on to the bean.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * <br>Beschreibung: 
	 * Datenprüfung für Einfügen des Sachverhaltes
	 * @param request -> HttpServletRequest
	 * @param form -> ActionForm
	 * @return ActionMessages
	 * @throws Exception
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request,
			ActionForm form) throws Exception {
		// Returns a new empty ActionMessages, so addEntry's save branch goes on to the bean.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * <br>Beschreibung: 
	 * Datenprüfung für Speichern des Sachverhaltes
	 * @param request -> HttpServletRequest
	 * @param form -> ActionForm
	 * @return ActionMessages
	 * @throws Exception
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request,
			ActionForm form) throws Exception {
		// Returns a new empty ActionMessages, so saveEntry's save branch goes on to the bean.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}	
	
	/**
	 * <br>Beschreibung:
	 * Erzeugt den dynamischen Namen für den Treebaum
	 * @param request -> HttpServletRequest 
	 * @param form -> ActionForm
	 * @param usePrimaryKey -> boolean
	 * @throws Exception 
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
		// Builds the open-node string for the dynamic navigation tree from the project level ids,
		// using the same art/art2 table as the rest of the class. With usePrimaryKey true, a
		// record key present, the extended-tree config flag on and the user's extended tree
		// enabled, the string also names the record.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		if (checkSessionValue("art2", request) && PARAM_KIND_E_GHS.equals(getSessionValue("art2", request))) {
			if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
				// GHS creation under etier_ean. For example, level 2 id 20, level 1 id 10 and
				// level 0 id 1 give "20|10-1_eghs_ean.jsp".
				setDynaTreeOpenNodeValue(request, projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs_ean.jsp");
			} else {
				// GHS creation without etier_ean. For example, level 1 id 10 and level 0 id 1 give
				// "10-1_eghs.jsp".
				setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "eghs.jsp");
			}	
		} else if (checkSessionValue("art", request) && PARAM_KIND_E_AN.equals(getSessionValue("art", request))) {
			// A record counts as present if the request primary key is non-empty, or if the form
			// intkey is neither empty nor "-1". The null check on dForm guards every form access.
			if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))) && Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) { 
				if (dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
					// The form key takes precedence over the request key. For example, intkey 17
					// with level ids 50, 20, 10 and 1 gives "etier_ean.jsp_17*50!20|10-1_".
					setDynaTreeOpenNodeValue(request, "etier_ean.jsp_" + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "*" + projectDataObject.getLevel5ID() + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
				} else {
					setDynaTreeOpenNodeValue(request, "etier_ean.jsp_" + getPrimaryKey(request) + "*" + projectDataObject.getLevel5ID() + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");					
				}
			} else {
				// Without a record the node points at the level 5 list. For example,
				// "50!20|10-1_etier_ean.jsp".
				setDynaTreeOpenNodeValue(request, projectDataObject.getLevel5ID() + "!" + projectDataObject.getLevel2ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "etier_ean.jsp");
			}					
		} else {
			if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))) && Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) { 
				if (dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
					// For example, intkey 17 with level 3 id 30, level 1 id 10 and level 0 id 1
					// gives "etier.jsp_17!30|10-1_".
					setDynaTreeOpenNodeValue(request, "etier.jsp_" + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "!" + projectDataObject.getLevel3ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
				} else {
					// Reached when the form key is empty or "-1" but the request primary key is
					// set.
					setDynaTreeOpenNodeValue(request, "etier.jsp_" + getPrimaryKey(request) + "!" + projectDataObject.getLevel3ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");					
				}
			} else {
				// Default node for the level 3 list. For example, "30|10-1_etier.jsp".
				setDynaTreeOpenNodeValue(request, projectDataObject.getLevel3ID() + "|" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" + "etier.jsp");
			}	
		}
		log.debug("Methodenende");
		return;
		
	}

}
