/*
 * Struts dispatch action that shows the master data overview for the project chosen at level 0:
 * one record's address fields plus two lists held in session beans. execute applies gates in order
 * (session security values, logon, role rights for the named method, project data, level 0 project
 * data) and forwards to a named global page at the first failure. start resets the list state,
 * fills the form from the loaded record, loads both lists for the project's year and land, and
 * shows the input page. select handles cancel and default form errors, then always redisplays
 * through start. The list beans are kept in the HTTP session under "SAnlListBean" and
 * "SQueListBean" and reused across requests.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.SAnlListBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.SQueListBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.SArbObject;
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

public class UebersichtStammdatenAction extends BasicDispatchAction {

	/**
	 * Passed to checkParameterRoleValues and seitenRecht to look up the user's rights for this
	 * page.
	 */
	private static final String ROLEOBJECTNAME = "uebersicht_stammdaten";

	/**
	 * Method used when the request names none; also passed to every role check.
	 */
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Whitelist checked in execute before the base class dispatches; a method name not listed here
	 * forwards to global_error_wrongparameter.
	 */
	private static final String[] PARAMETERS = new String[] { "start", "select" };
	/**
	 * Both methods are registered as read methods and none as write methods, so the role check
	 * treats every entry point of this page as reading.
	 */
	private static final String[] PARAMETERS_RO = new String[] { "start", "select" };
	private static final String[] PARAMETERS_RW = new String[] {};

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// The session is fetched first so its id can appear in the log lines of the failing
			// checks below.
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
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "
						+ session.getId());
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, parameter,
					DEFAULTPARAMETER, false)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("
						+ parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Runs after the role check but before the project checks, so the tree node is set
			// even when a later check redirects.
			setNavTreeNode(request, form);

			// Without "Stammdaten" project data the user is sent to the start page of their user
			// group; a group value "A" yields the forward "global_startpage_A".
			if (!checkDefaultProjectValues(request, "Stammdaten")) {
				log.info("Keine Projektdaten in Session " + session.getId()
						+ " vorhanden");
				return toPage(mapping, form, request, true, true,
						"global_startpage_"
								+ getUserObject(request).getBenutzgr());
			}

			// Level 1 project values of "Stammdaten" are cleared, leaving level 0 as this page's
			// context; level 0 values must then exist or the user gets
			// global_error_wrongprojectid.
			deleteProjectIDLevelValues(request, "Stammdaten", 1);

			if (!checkDefaultProjectLevelValues(request, "Stammdaten", 0)) {
				log.info("Keine Projektdaten vorhanden");
				return toPage(mapping, form, request, true, true,
						"global_error_wrongprojectid");
			}

			// An empty method name goes straight to start without the PARAMETERS whitelist check.
			if (BasicFunktionBean.isEmpty(parameter)) {
				return start(mapping, form, request, response);
			}

			if (BasicFunktionBean.isEmpty(parameter)) {
				parameter = DEFAULTPARAMETER;
			}
			// Only whitelisted names reach the base class dispatch, which calls the public method
			// of that name on this class.
			if (isCorrectParameter(PARAMETERS, parameter)) {
				return super.execute(mapping, form, request, response);
			}
			log.info("Die angegebene Methode (" + parameter
					+ ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
			return toPage(mapping, form, request, true, true,
					"global_error_wrongparameter");
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			String METHOD = "start";

			// The role check is repeated here because start is also reached directly from execute
			// and from select.
			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			setNavTreeNode(request, form);

			// Temporary session values are cleared on every display, including the redisplays
			// triggered from select.
			clearTempSessionValues(request);
			pageDo(mapping, request, true, false);

			FormValue formValue = null;

			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			// Created per request, unlike the two list beans, which come from the session.
			SArbBean sArbBean = new SArbBean();
			SAnlListBean sAnlListBean = getSAnlListBean(request);
			SQueListBean sQueListBean = getSQueListBean(request);

			// Lists and list box state are reset before loading so no data from a previous project
			// remains if a load fails.
			listboxBean.reset();
			setInitListFields(form, request);
			sAnlListBean.resetLength();
			sQueListBean.resetLength();

			// Load failures are reported through the "load_error" forward, apart from the generic
			// internal error of the outer catch.
			try {
				setFormFields(
						form,
						sArbBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject),
						request);

				// Loads the SAnl list for the same level 0 ID, limited by the project's year and
				// land, in ascending order.
				sAnlListBean.loadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						"2",
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						true,
						true);

				// The SQue list load takes an additional null argument before the order values,
				// otherwise mirroring the SAnl call.
				sQueListBean.loadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						null,
						"2",
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						true);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex
						+ ")");
				return toPage(mapping, form, request, true, true,
						"load_error");
			}

			// Wraps the page right from seitenRecht under the name "form" so the input page can
			// receive it.
			formValue = new FormValue("form",
					seitenRecht(request, ROLEOBJECTNAME, false));

			return toInputPage(mapping, form, request, true, false, true,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			MessageResources messages = getResources(request);

			String METHOD = "select";

			if (!checkParameterRoleValues(request, PARAMETERS_RO,
					PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			setNavTreeNode(request, form);

			ActionMessages errors = new ActionMessages();
			// Button values are read before the cancel check, though they are only used after it.
			String action = getButton(form);
			String jsAction = getJSButton(form);

			// A cancel forwards to "cancel" and skips validation entirely.
			if (isCancelled(request)) {
				// cancel button
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// On validation errors the messages are saved in the request and the page is rebuilt
			// through start, which reloads the data.
			errors = checkDefaultErrors(request, form, true, true, false,
					"1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			// A pending JavaScript button value is removed from the form before the redisplay.
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
			}

			// Every non-error path of select ends here, so the page is always reloaded from the
			// data store.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Blanks the h_ display fields before a load; intkey is not touched here and is set only by
	 * setFormFields.
	 */
	@Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		// The cast lies outside the try, so a form of another type throws ClassCastException
		// without the error log line.
		DynaValidatorForm dForm = (DynaValidatorForm) form;

		try {
			dForm.set("h_astnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_name1", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_name2", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_plzstr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_ort", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_strasse", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_nr", BasicFunktionBean.changeStringEmpty(null));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Copies the loaded record into the form; text values go through defaultString, and the
	 * numeric key goes from Long to String.
	 */
	private void setFormFields(ActionForm form, SArbObject item, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;

		try {
			// The Long key is converted to text and passed through changeStringEmpty before being
			// stored as intkey.
			dForm.set("intkey",
					BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.set("h_astnr", BasicFunktionBean.defaultString(item.getAstnr()));
			dForm.set("h_name1", BasicFunktionBean.defaultString(item.getName1()));
			dForm.set("h_name2", BasicFunktionBean.defaultString(item.getName2()));
			dForm.set("h_plzstr", BasicFunktionBean.defaultString(item.getPlzstr()));
			dForm.set("h_ort", BasicFunktionBean.defaultString(item.getOrt()));
			dForm.set("h_strasse", BasicFunktionBean.defaultString(item.getStrasse()));
			dForm.set("h_nr", BasicFunktionBean.defaultString(item.getNr()));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Returns a new, empty ActionMessages; nothing is added to it.
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		ActionMessages errors = new ActionMessages();
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * Get-or-create: an existing session bean is reused, otherwise a new one is stored in the
	 * session so later requests find it.
	 */
	private SAnlListBean getSAnlListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		// The session is fetched before the lookup so a newly created bean is stored in that same
		// session.
		HttpSession session = getValidSession(request);

		SAnlListBean bean = null;
		Object obj = getSessionValue("SAnlListBean", request);
		if (obj != null) {
			bean = (SAnlListBean) obj;
		} else {
			bean = new SAnlListBean();
			session.setAttribute("SAnlListBean", bean);
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}

	/**
	 * Same get-or-create pattern as getSAnlListBean, under the session key "SQueListBean".
	 */
	private SQueListBean getSQueListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		HttpSession session = getValidSession(request);

		SQueListBean bean = null;
		Object obj = getSessionValue("SQueListBean", request);
		if (obj != null) {
			bean = (SQueListBean) obj;
		} else {
			bean = new SQueListBean();
			session.setAttribute("SQueListBean", bean);
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}

	/**
	 * Marks the navigation tree node for this project as open; its key embeds the level 0 ID, so
	 * ID 42 gives "sarb.jsp_42_".
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		ProjectDataObject projectDataObject = getProjectDataObject(request);

		setDynaTreeOpenNodeValue(request, "sarb.jsp_" + projectDataObject.getLevel0ID() + "_");

		log.debug("Methodenende");
	}
}
