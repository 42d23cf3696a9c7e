/*
 * Keeps a ProjectDataObject in the HTTP session under the attribute "ProjectDataObject" and gives
 * Struts dispatch actions helpers to read it, test it against a module name and optional level,
 * compare its project ID with the one carried by a form, and copy that ID into a form.
 * saveProjectIDValues builds and stores the object, saveProjectIDLevelValues and
 * deleteProjectIDLevelValues change it in place and store it again, and the clear methods hand the
 * session to a new SpecialSessionBean. Every session access goes through getValidSession of the
 * parent class. Forms are handled only as DynaValidatorForm, through the "projectId" property, or
 * as BasicValidatorForm, through its projectId accessors; other form types raise
 * ParameterException. The check and set methods therefore only succeed in requests that come after
 * saveProjectIDValues has stored an object for the same session.
 */
package de.renrorel.bube.commons.struts.baseaction;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.special.business.SpecialSessionBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.baseform.BasicValidatorForm;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.validator.DynaValidatorForm;

public abstract class BasicSpecialDispatchAction extends BasicDispatchAction {

	/**
	 * Built from getClass(), so log output is filed under the concrete subclass rather than this
	 * abstract class.
	 */
	protected Logger log = Logger.getLogger(getClass());
	
	/**
	 * Property name passed to DynaValidatorForm.get and set when reading or writing the project
	 * ID; the form bean has to declare a property with this name.
	 */
	public static final String BASEFORM_PROJECTID_KEY = "projectId";

	/**
	 * Global forward names for subclasses to return on no-access, internal-error and
	 * wrong-parameter outcomes, mostly with _EMPTY and _LOGON variants; no-access has no _LOGON
	 * variant.
	 */
	public static final String FORWARD_GLOBAL_ERROR_NOACCESS = "global_error_noaccess";
	public static final String FORWARD_GLOBAL_ERROR_NOACCESS_EMPTY = "global_error_noaccess_empty";
	public static final String FORWARD_GLOBAL_ERROR_INTERNALERROR = "global_error_internalerror";
	public static final String FORWARD_GLOBAL_ERROR_INTERNALERROR_EMPTY = "global_error_internalerror_empty";
	public static final String FORWARD_GLOBAL_ERROR_INTERNALERROR_LOGON = "global_error_internalerror_logon";
	public static final String FORWARD_GLOBAL_ERROR_WRONGPARAMETER = "global_error_wrongparameter";
	public static final String FORWARD_GLOBAL_ERROR_WRONGPARAMETER_EMPTY = "global_error_wrongparameter_empty";
	public static final String FORWARD_GLOBAL_ERROR_WRONGPARAMETER_LOGON = "global_error_wrongparameter_logon";


	/**
	 * Returns the session's "ProjectDataObject" attribute cast to ProjectDataObject, or null when
	 * the attribute is absent; an attribute of another type under that key causes a
	 * ClassCastException.
	 */
	protected ProjectDataObject getProjectDataObject(HttpServletRequest request) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		
		if (request == null) {
			this.log.warn("Methodenparameter request ("+request+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") nicht korrekt");
		}

		HttpSession session = getValidSession(request);
		
		ProjectDataObject bean = null;
		Object obj = session.getAttribute("ProjectDataObject");
		if (obj != null) {
			bean = (ProjectDataObject) obj;
		}
		else {
			bean = null;
		}

		this.log.debug("Rückgabeparameter <- "+bean);
		return bean;
	}

	/**
	 * Returns true only when checkSessionValue accepts the "ProjectDataObject" key, the stored
	 * object's checkRequired returns true, and its module equals modul exactly. A null request or
	 * empty modul throws ParameterException instead of returning false.
	 */
	protected boolean checkDefaultProjectValues(HttpServletRequest request, String modul) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> modul: "+modul);
		
		if (request == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") oder modul ("+modul+") nicht korrekt");
		}

		boolean valueOut = false;

		// The && chain stops at the first false, so the object's methods run only after
		// checkSessionValue has accepted the key; the object is read from the session twice.
		// Example: stored module "A" with modul "B" gives false even when checkRequired is true.
		if (checkSessionValue("ProjectDataObject", request) && getProjectDataObject(request).checkRequired() && modul.equals(getProjectDataObject(request).getModul())) {
			valueOut = true;
		}
		else {
			valueOut = false;
		}

		this.log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Same test as checkDefaultProjectValues, except that the stored object's
	 * checkRequiredLevel(level) is used in place of checkRequired.
	 */
	protected boolean checkDefaultProjectLevelValues(HttpServletRequest request, String modul, int level) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> modul: "+modul);
		this.log.debug("Methodenparameter -> level: "+level);

		if (request == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") oder modul ("+modul+") nicht korrekt");
		}

		boolean valueOut = false;

		if (checkSessionValue("ProjectDataObject", request) && getProjectDataObject(request).checkRequiredLevel(level) && modul.equals(getProjectDataObject(request).getModul())) {
			valueOut = true;
		}
		else {
			valueOut = false;
		}

		this.log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Returns true only when the form's project ID is non-empty, checkDefaultProjectValues passes
	 * for modul, and the session object's project ID equals the form's ID. Missing data yields
	 * false rather than an exception; only a null request or form, an empty modul or an
	 * unsupported form type throw.
	 */
	protected boolean checkProjectIDValues(HttpServletRequest request, ActionForm form, String modul) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
		this.log.debug("Methodenparameter -> modul: "+modul);

		if (request == null || form == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
		}

		boolean valueOut = false;
		ProjectDataObject projectDataObject = null;
		String projectIDSession = null;
		String formProjectID = null;

		if (form instanceof org.apache.struts.validator.DynaValidatorForm) {

			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// The cast assumes the dynamic property is declared as a String; any other declared
			// type throws ClassCastException here.
			formProjectID   = (String) dForm.get(BasicSpecialDispatchAction.BASEFORM_PROJECTID_KEY);
		}
		else if (form instanceof de.renrorel.bube.commons.struts.baseform.BasicValidatorForm) {
			BasicValidatorForm dForm = (BasicValidatorForm) form;
			formProjectID = dForm.getProjectId();
		}
		else {
			this.log.warn("Keine gueltige Form");
			throw new ParameterException("Keine gueltige Form");
		}

		// An empty form ID returns false before the session is touched, so a form that was never
		// filled cannot pass.
		if (BasicFunktionBean.isEmpty(formProjectID)) {
			this.log.warn("Methodenparameter formProjectID ("+formProjectID+") nicht korrekt");
			valueOut =  false;

			this.log.debug("Rückgabeparameter <- "+valueOut);
			return valueOut;
		}
		else if (!checkDefaultProjectValues(request, modul)) {
			valueOut = false;

			this.log.debug("Rückgabeparameter <- "+valueOut);
			return valueOut;
		}
		else {
			projectDataObject = getProjectDataObject(request);
			// The session is read again after the default check, so a null here still counts as a
			// failed match rather than an error.
			if (projectDataObject == null) {
				valueOut = false;
			}
			else {
				projectIDSession = projectDataObject.getProjectID();

				if (BasicFunktionBean.isEmpty(projectIDSession)) {
					valueOut = false;
				}
				else if (!projectIDSession.equals(formProjectID)) {
					valueOut = false;
				}
				else {
					valueOut = true;
				}
			}
		}

		this.log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Level variant of checkProjectIDValues: checkDefaultProjectLevelValues gates the comparison,
	 * and the form ID is compared with getProjectIDLevel(level) instead of getProjectID.
	 */
	protected boolean checkProjectIDLevelValues(HttpServletRequest request, ActionForm form, String modul, int level) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
		this.log.debug("Methodenparameter -> modul: "+modul);
		this.log.debug("Methodenparameter -> level: "+level);

		if (request == null || form == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), form ("+form+") nicht korrekt");
		}

		boolean valueOut = false;
		ProjectDataObject projectDataObject;
		String projectIDSession = null;
		String formProjectID = null;

		if (form instanceof org.apache.struts.validator.DynaValidatorForm) {

			DynaValidatorForm dForm = (DynaValidatorForm) form;
			formProjectID   = (String) dForm.get(BasicSpecialDispatchAction.BASEFORM_PROJECTID_KEY);
		}
		else if (form instanceof de.renrorel.bube.commons.struts.baseform.BasicValidatorForm) {
			BasicValidatorForm dForm = (BasicValidatorForm) form;
			formProjectID = dForm.getProjectId();
		}
		else {
			this.log.warn("Keine gueltige Form");
			throw new ParameterException("Keine gueltige Form");
		}

		if (BasicFunktionBean.isEmpty(formProjectID)) {
			this.log.warn("Methodenparameter formProjectID ("+formProjectID+") nicht korrekt");
			valueOut =  false;

			this.log.debug("Rückgabeparameter <- "+valueOut);
			return valueOut;
		}
		else if (!checkDefaultProjectLevelValues(request, modul, level)) {
			valueOut = false;

			this.log.debug("Rückgabeparameter <- "+valueOut);
			return valueOut;
		}
		else {
			projectDataObject = getProjectDataObject(request);
			if (projectDataObject == null) {
				valueOut = false;
			}
			else {
				// The comparison for this level uses the ID stored for that level, not the base
				// project ID.
				projectIDSession = projectDataObject.getProjectIDLevel(level);

				if (BasicFunktionBean.isEmpty(projectIDSession)) {
					valueOut = false;
				}
				else if (!projectIDSession.equals(formProjectID)) {
					valueOut = false;
				}
				else {
					valueOut = true;
				}
			}
		}

		this.log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Copies the session object's project ID into the form's projectId. Throws
	 * ApplicationException when checkDefaultProjectValues fails for modul; when the stored ID is
	 * empty the form is left unchanged without any error.
	 */
	protected void setProjectId(HttpServletRequest request, ActionForm form, String modul) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
		this.log.debug("Methodenparameter -> modul: "+modul);

		if (request == null || form == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
		}

		ProjectDataObject projectDataObject = null;
		String projectIDSession = null;

		if (!checkDefaultProjectValues(request, modul)) {
			this.log.warn("Project-Daten nicht vorhanden");
			throw new ApplicationException("Project-Daten nicht vorhanden");
		}
		else {
			projectDataObject = getProjectDataObject(request);
			if (projectDataObject != null) {
				projectIDSession = projectDataObject.getProjectID();
				// The form type is only examined inside this branch, so an unsupported form passes
				// silently whenever the session ID is empty.
				if (BasicFunktionBean.isNotEmpty(projectIDSession)) {
					if (form instanceof org.apache.struts.validator.DynaValidatorForm) {
						DynaValidatorForm dForm = (DynaValidatorForm) form;
						dForm.set(BasicSpecialDispatchAction.BASEFORM_PROJECTID_KEY, projectIDSession);
					}
					else if (form instanceof de.renrorel.bube.commons.struts.baseform.BasicValidatorForm) {
						BasicValidatorForm dForm = (BasicValidatorForm) form;
						dForm.setProjectId(projectIDSession);
					}
					else {
						this.log.warn("Keine gueltige Form");
						throw new ParameterException("Keine gueltige Form");
					}
				}
			}
		}

		this.log.debug("Methodenende");
	}

	/**
	 * Level variant of setProjectId: gated by checkDefaultProjectLevelValues and writes
	 * getProjectIDLevel(level) into the form's projectId.
	 */
	protected void setProjectIdLevel(HttpServletRequest request, ActionForm form, String modul, int level) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
		this.log.debug("Methodenparameter -> modul: "+modul);
		this.log.debug("Methodenparameter -> level: "+level);

		if (request == null || form == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
		}

		ProjectDataObject projectDataObject = null;
		String projectIDSession = null;

		if (!checkDefaultProjectLevelValues(request, modul, level)) {
			this.log.warn("Project-Daten nicht vorhanden");
			throw new ApplicationException("Project-Daten nicht vorhanden");
		}
		else {
			projectDataObject = getProjectDataObject(request);
			if (projectDataObject != null) {
				projectIDSession = projectDataObject.getProjectIDLevel(level);

				if (BasicFunktionBean.isNotEmpty(projectIDSession)) {
					if (form instanceof org.apache.struts.validator.DynaValidatorForm) {
						DynaValidatorForm dForm = (DynaValidatorForm) form;
						dForm.set(BASEFORM_PROJECTID_KEY, projectIDSession);
					}
					else if (form instanceof de.renrorel.bube.commons.struts.baseform.BasicValidatorForm) {
						BasicValidatorForm dForm = (BasicValidatorForm) form;
						dForm.setProjectId(projectIDSession);
					}
					else {
						this.log.warn("Keine gueltige Form");
						throw new ParameterException("Keine gueltige Form");
					}
				}
			}
		}

		this.log.debug("Methodenende");
	}

	/**
	 * Runs the parent's four-argument setFormBaseValues first and then, only if setproject is
	 * true, setProjectId. modul is checked before anything else, so an empty modul throws even
	 * when setproject is false and no base value has been set.
	 */
	protected void setFormBaseValues(HttpServletRequest request, ActionForm form, String view, String right, boolean setproject, String modul) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
		this.log.debug("Methodenparameter -> view: "+view);
		this.log.debug("Methodenparameter -> right: "+right);
		this.log.debug("Methodenparameter -> setproject: "+setproject);
		this.log.debug("Methodenparameter -> modul: "+modul);

		if (request == null || form == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
		}

		setFormBaseValues(request, form, view, right);

		if (setproject) {
			setProjectId(request, form, modul);
		}

		this.log.debug("Methodenende");
	}

	/**
	 * Same sequence as the overload above, except that setProjectIdLevel with the given level
	 * fills the project ID.
	 */
	protected void setFormBaseValues(HttpServletRequest request, ActionForm form, String view, String right, boolean setproject, String modul, int level) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
		this.log.debug("Methodenparameter -> view: "+view);
		this.log.debug("Methodenparameter -> right: "+right);
		this.log.debug("Methodenparameter -> setproject: "+setproject);
		this.log.debug("Methodenparameter -> modul: "+modul);
		this.log.debug("Methodenparameter -> level: "+level);

		if (request == null || form == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), form ("+form+") oder modul ("+modul+") nicht korrekt");
		}

		setFormBaseValues(request, form, view, right);

		if (setproject) {
			setProjectIdLevel(request, form, modul, level);
		}

		this.log.debug("Methodenende");
	}

	/**
	 * Replaces the session's project data with a new ProjectDataObject built from the arguments
	 * and returns it. modul, jahr, level0ID and level0Bezeichnung must be non-empty, while land
	 * and bearb are passed to the constructor without any check.
	 */
	protected ProjectDataObject saveProjectIDValues(HttpServletRequest request, String modul, String jahr, String land, String bearb, String level0ID, String level0Bezeichnung) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> modul: "+modul);
		this.log.debug("Methodenparameter -> jahr: "+jahr);
		this.log.debug("Methodenparameter -> land: "+land);
		this.log.debug("Methodenparameter -> bearb: "+bearb);
		this.log.debug("Methodenparameter -> level0ID: "+level0ID);
		this.log.debug("Methodenparameter -> level0Bezeichnung: "+level0Bezeichnung);
		
		if (request == null || BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(level0ID) || BasicFunktionBean.isEmpty(level0Bezeichnung)) {
			this.log.warn("Methodenparameter request ("+request+"), modul ("+modul+"), jahr ("+jahr+"), level0ID ("+level0ID+") oder level0Bezeichnung ("+level0Bezeichnung+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), modul ("+modul+"), jahr ("+jahr+"), level0ID ("+level0ID+") oder level0Bezeichnung ("+level0Bezeichnung+") nicht korrekt");
		}

		HttpSession session = getValidSession(request);

		ProjectDataObject projectDataObject = null;

		// clearProjectSessionValues runs before the new object is built and checked, so it has
		// already run when any of the later steps throw.
		clearProjectSessionValues(request);

		try {
			projectDataObject = new ProjectDataObject(modul, jahr, land, bearb, level0ID, level0Bezeichnung);
		}
		catch (Exception e) {
			this.log.error("Fehler: "+e);
			throw new ApplicationException("Fehler: "+e);
		}

		if (projectDataObject != null && projectDataObject.checkRequired()) {
			// The object is stored only if its own level0 ID equals the one passed in; on a
			// mismatch it is discarded and ApplicationException is thrown.
			if (!level0ID.equals(projectDataObject.getLevel0ID())) {
				this.log.warn("falsche Project-Daten vorhanden");
				throw new ApplicationException("falsche Project-Daten vorhanden");
			}

			session.setAttribute("ProjectDataObject", projectDataObject);

			this.log.debug("Rückgabeparameter <- "+projectDataObject);
			return projectDataObject;
		}
		else {
			this.log.warn("keine Project-Daten vorhanden");
			// Reached when checkRequired rejects the new object, which is then not stored in the
			// session.
			throw new ApplicationException("keine Project-Daten vorhanden");
		}
	}

	/**
	 * Adds or updates one level on the stored project object through saveProjectIDLevel. Unlike
	 * the check methods, no module is compared; only the presence of a stored object is required,
	 * and its absence throws ApplicationException.
	 */
	protected void saveProjectIDLevelValues(HttpServletRequest request, String id, String bezeichnung, int level) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> id: "+id);
		this.log.debug("Methodenparameter -> bezeichnung: "+bezeichnung);
		this.log.debug("Methodenparameter -> level: "+level);

		if (request == null || BasicFunktionBean.isEmpty(id) || BasicFunktionBean.isEmpty(bezeichnung)) {
			this.log.warn("Methodenparameter request ("+request+"), id ("+id+") oder bezeichnung ("+bezeichnung+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+"), id ("+id+") oder bezeichnung ("+bezeichnung+") nicht korrekt");
		}
		
		HttpSession session = getValidSession(request);

		ProjectDataObject projectDataObject = null;
		
		projectDataObject = getProjectDataObject(request);
		
		if(projectDataObject == null) {
			this.log.warn("keine Project-Daten vorhanden");
			throw new ApplicationException("keine Project-Daten vorhanden");
		}
		
		projectDataObject.saveProjectIDLevel(id, bezeichnung, level);
		// The changed object is set on the session again under the same key, so the session
		// receives an explicit write of the updated state.
		session.setAttribute("ProjectDataObject", projectDataObject);
		
		this.log.debug("Methodenende");
	}

	/**
	 * Removes one level from the stored project object when checkDefaultProjectValues passes for
	 * modul; in every other case all project values are cleared through clearProjectSessionValues.
	 * Example: stored module "A" with modul "B" clears everything instead of a single level.
	 */
	protected void deleteProjectIDLevelValues(HttpServletRequest request, String modul, int level) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> modul: "+modul);
		this.log.debug("Methodenparameter -> level: "+level);

		if (request == null || BasicFunktionBean.isEmpty(modul)) {
			this.log.warn("Methodenparameter request ("+request+") oder modul ("+modul+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") oder modul ("+modul+") nicht korrekt");
		}
		
		HttpSession session = getValidSession(request);

		ProjectDataObject projectDataObject = null;
		
		// The gate uses the level-free checkRequired test, so the level being removed does not
		// have to pass checkRequiredLevel first.
		if(checkDefaultProjectValues(request, modul)) {
			
			projectDataObject = getProjectDataObject(request);
			
			if(projectDataObject == null) {
				clearProjectSessionValues(request);
			} else {
				projectDataObject.deleteProjectIDLevel(level);
				
				session.setAttribute("ProjectDataObject", projectDataObject);
			}
		} else {
			clearProjectSessionValues(request);
		}

		this.log.debug("Methodenende");
	}

	/**
	 * Passes the session to clearSpecialTempSessionBeans on a SpecialSessionBean created for this
	 * call; no project data is read or checked here.
	 */
	protected void clearTempSessionValues(HttpServletRequest request) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		
		if (request == null) {
			this.log.warn("Methodenparameter request ("+request+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") nicht korrekt");
		}
		
		HttpSession session = getValidSession(request);

		SpecialSessionBean sessionBean = new SpecialSessionBean();
		sessionBean.clearSpecialTempSessionBeans(session);
		
		this.log.debug("Methodenende");
	}

	/**
	 * Passes the session to SpecialSessionBean.clearProjectSessionValues; saveProjectIDValues and
	 * deleteProjectIDLevelValues both call this before storing new data or after a failed check.
	 */
	protected void clearProjectSessionValues(HttpServletRequest request) throws Exception {
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		
		if (request == null) {
			this.log.warn("Methodenparameter request ("+request+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") nicht korrekt");
		}
		
		HttpSession session = getValidSession(request);

		SpecialSessionBean sessionBean = new SpecialSessionBean();
		sessionBean.clearProjectSessionValues(session);

		this.log.debug("Methodenende");
	}

}
