/*
 * Handles the e_betrst records in a Struts dispatch action: searching and listing them, opening
 * one for display or editing, creating and saving them, and running bulk operations on a list
 * selection, such as delete, XML export and two kinds of marking. execute checks session security
 * values, logon and role rights, then passes whitelisted method names to the superclass. Each
 * handler repeats the role check for its own name, because handlers also call one another
 * directly. The handlers share two session objects: the EBetrstSuchObject holding the current
 * search and the EBetrstListBean holding the loaded rows. They also share the project and desktop
 * data kept by the base class, and usually end in toInputPage with a FormValue naming the view to
 * show.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.EBetrstListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.FunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EBetrstSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.business.XML1Bean;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.jdom.Document;

import static de.renrorel.bube.commons.util.BasicFunktionBean.*;
import static de.renrorel.bube.util.Constants.*;

public class EBetrstAction extends BasicDispatchAction  {
	
	/**
	 * Role object name for every checkParameterRoleValues and seitenRecht call in this class. The
	 * same string is the table name queried in checkErrorDelete and the ref_table value tested in
	 * checkErrorExport.
	 */
	private static final String ROLEOBJECTNAME = "e_betrst";
	/**
	 * Method name used when the request names none. start passes it both as the method and as the
	 * default argument of its own role check.
	 */
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Whitelist that execute tests the requested method against before dispatching. newEntry,
	 * addEntry and loadListResearch are not in it; other handlers in this class reach them by
	 * calling them directly.
	 */
	private static final String[] PARAMETERS = {"start", "search", "loadList", "loadEntry", "saveEntry", "showEntry", "navigate", "sort", "select", "download"};
	/**
	 * Names handed to checkParameterRoleValues as read-only methods. It contains loadListResearch
	 * but not saveEntry, which appears only among the write names.
	 */
	private static final String[] PARAMETERS_RO = {"start", "search", "loadList", "loadEntry", "loadListResearch", "showEntry", "navigate", "sort", "select", "download"};
	/**
	 * Names handed to the role check as write methods. Of these three, only saveEntry also appears
	 * in PARAMETERS.
	 */
	private static final String[] PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry"};
	
	/**
	 * Sort column passed together with "ASC" to every loadListe and reloadListe call. Every load
	 * and reload therefore uses column "1" ascending, and sort applies a user's column only after
	 * its own reload.
	 */
	private static final String DEFAULTSORTCOLS = "1";
	
	/**
	 * Hauptmethode
     * 
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
     */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			// The session is fetched first because the failure branches below log its id.
			HttpSession session = getValidSession(request);
			String METHOD = getMethod(request);
			// The guards run in a fixed order: session security values, then logon, then role
			// rights for the requested method. Each failure returns a forward before any handler
			// or project check runs.
			if (!checkSecuritySessionValues(request, CONFIG_CECKSECURITYSESSION_REMOTEVALUES, CONFIG_CECKSECURITYSESSION_HEADERVALUES, CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session "+ session.getId() +" beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+ session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			
			// METHOD may be empty at this point, and DEFAULTPARAMETER is passed alongside it. The
			// final false matches what the list handlers pass, while loadEntry, saveEntry and
			// showEntry pass true in their own checks.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("+ METHOD +") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			// The tree node is set with usePrimaryKey true, so a request that carries an entry key
			// opens that entry's node, whichever handler follows.
			setNavTreeNode(request, form, true);
			// When the request carries a primary key, project values for "E11" are set from it
			// together with the user. This happens before the entry checks below, which read those
			// values.
			if (isNotEmpty(getPrimaryKey(request))) {
				setProjectValues("E11", getPrimaryKey(request), getUserObject(request), request);
			}
			// The three entry methods need existing project data for "E11", otherwise the user
			// goes to the start page for their user group. Level 1 values are then deleted and
			// level 0 must still be present, otherwise the forward is global_error_wrongprojectid.
			if (isNotEmpty(METHOD) && valuesEqual(new String[] {"loadEntry", "saveEntry", "showEntry"}, METHOD)) {
				if (!checkDefaultProjectValues(request, "E11")) {
					log.info("Keine Projektdaten in Session "+ session.getId() +" vorhanden");
					return toPage(mapping, form, request, true, true, "global_startpage_"+ getUserObject(request).getBenutzgr());
				}
				deleteProjectIDLevelValues(request, "E11", 1);
				if (!checkDefaultProjectLevelValues(request, "E11", 0)) {
					log.info("Keine Projektdaten vorhanden");
					return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
				}
			}
			// An empty method skips the dispatcher and runs start directly, so the whitelist test
			// below only ever sees non-empty names.
			if (isEmpty(METHOD)) return start(mapping, form, request, response);
			if (isEmpty(METHOD)) METHOD = DEFAULTPARAMETER;
			// Only names in PARAMETERS reach super.execute. Any other name, for example addEntry
			// sent in a request, is answered with global_error_wrongparameter.
			if (isCorrectParameter(PARAMETERS, METHOD)) {
				return super.execute(mapping, form, request, response);
			}
			else {
				log.info("Die angegebene Methode ("+ METHOD +") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
			}
		}
		catch (Exception ex) {
			// An exception escaping the checks or the dispatched handler is logged with its full
			// text and ends on the internal error page; it does not propagate to the container.
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Funktion, um die Startseite direkt zu laden
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = DEFAULTPARAMETER;
			// start repeats the role check under its own fixed name because search, select and the
			// entry handlers call it directly, bypassing execute's check.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, DEFAULTPARAMETER, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");			
			}
			setNavTreeNode(request, form, false);
			// Temporary session values are cleared and pageDo runs before the search form is
			// built, so no state from an earlier page leaks into the fresh search page.
			clearTempSessionValues(request);
			pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			
			ListboxBean listboxBean = getListboxBean(request);
			
			// The order matters. reset empties the option lists, setInitSucheFormFields writes
			// default fields and rebuilds the options, and formSucheSession then overwrites both
			// from a stored search when one exists. A stored search therefore wins over the
			// defaults.
			listboxBean.reset();
			setInitSucheFormFields(form, request);
			formSucheSession(form, request);
			
			// "list_form_suche" selects the search view, and seitenRecht with false supplies the
			// page right that the view receives.
			formValue = new FormValue("list_form_suche", seitenRecht(request, ROLEOBJECTNAME, false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Funktion, um die Liste mit Suchparametern anzuzeigen
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward search(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final MessageResources messages = getResources(request);
			final String METHOD = "search";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");			
			}
			setNavTreeNode(request, form, false);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			DesktopObject desktopObject = getDesktopObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			ActionMessages errors = new ActionMessages();
			
			// action is the label of the submitted button, and jsAction a label a script may have
			// set. Both are compared below with localized message texts, not with fixed keys.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Cancel is handled before any validation and leads to the "cancel" forward.
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// If the default checks fail, the handler returns through start. start rebuilds the
			// search form from defaults or the stored search, so the values just submitted are
			// replaced.
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			
			// The script label replaces the button label only when it equals the button.filter
			// text. Any other script label is dropped, and the script button is cleared in both
			// cases.
			if (isNotEmpty(jsAction) && messages != null) {
				if (jsAction.equals(messages.getMessage("button.filter"))) action = jsAction;
				deleteJSButton(form);
			}
			
			// Each branch matches on the displayed text of a message key. Changing a resource text
			// therefore changes which branch a submitted button reaches.
			if (isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.search"))) {
					// A search runs these steps in order: validate, clear the list selection,
					// store the form as the session search, reset the length, and load the list
					// from the search just stored.
					errors = checkErrorSearch(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_suche", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					
					setInitListFields(form, request);
					saveSucheSession(form, request);
					// resetLength comes before each fresh loadListe in this class (search,
					// loadList, loadListResearch). navigate calls it only after its reload.
					listBean.resetLength();
					try {
						// The search object is fetched again here rather than taken from earlier,
						// because saveSucheSession has just put a new instance into the session.
						listBean.loadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
					}
					catch (Exception ex) {
						// A failed load goes to load_error. The new search stays stored in the
						// session, so a later reload uses it again.
						log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
						return toPage(mapping, form, request, true, true, "load_error");
					}
					// Project values now follow the year of the search. The project object is
					// fetched again so the desktop check below sees the values just set.
					setProjectValues("E11", changeStringNull(getEBetrstSuchObject(request).getS_jahr()), request);
					projectDataObject = getProjectDataObject(request);
					// The desktop is reloaded for "E11" and the project year when there is no
					// desktop, when its module is empty or not "E11", or when its year is empty or
					// differs. Example: project year "A" with desktop module "E11" and year "B"
					// triggers a reload; year "A" on both does not.
					if (projectDataObject != null && (desktopObject == null || isEmpty(desktopObject.getModul()) || !"E11".equals(desktopObject.getModul())
							|| isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
						loadDesktop(request, "E11", projectDataObject.getJahr());
					}
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, false, formValue);
				}
				else if (action.equals(messages.getMessage("button.reset"))) {
					setInitSucheFormFields(form, request);
					formValue = new FormValue("list_form_suche", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, false, formValue);
				}
				else if (action.equals(messages.getMessage("button.filter"))) {
					listboxBean.getEBetrstJahrOptions(userObject);
					listboxBean.getR0002MultiOptions(userObject, null, false, null, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1002MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1003MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1004MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1009Options(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1010MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1101MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1102MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR1103MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR3002MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					listboxBean.getR3003MultiOptions(userObject, changeStringNull((String)dForm.get("s_jahr_suche")), userObject.getLand());
					formValue = new FormValue("list_form_suche", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, false, formValue);
				}
			}
			// With no button, or a label matching none of the branches, the search page is rebuilt
			// through start.
			return start(mapping, form, request, response);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt. um eine Liste zu loadn
     * 
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
     */
	public ActionForward loadList(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "loadList";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			FormValue formValue = null;
			
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			DesktopObject desktopObject = getDesktopObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			EBetrstSuchObject eBetrstSuchObject = getEBetrstSuchObject(request);
			Long refkey = null;
			
			// The list selection c_wahl is cleared before a fresh load, so ticks from an earlier
			// list cannot refer to rows of the new one.
			setInitListFields(form, request);
			
			// The session search object is reset in place, so loadList always drops earlier
			// criteria. The year is then taken from the project, else from the desktop when
			// checkRequired holds, else from the current date. Example: a current year string "N"
			// is converted to a number and the result is N minus 1.
			eBetrstSuchObject.reset();
			if (projectDataObject != null) eBetrstSuchObject.setS_jahr(projectDataObject.getJahr());
			else if (desktopObject != null && desktopObject.checkRequired()) eBetrstSuchObject.setS_jahr(desktopObject.getJahr());
			else eBetrstSuchObject.setS_jahr(String.valueOf(convertInt(datetoStringformat(new Date(), "yyyy"))-1));
			
			// An optional Long key can arrive as the request attribute "ebetrstrefkey" and narrows
			// the search. A value of another type fails the cast and ends on the internal error
			// page through the outer catch.
			refkey = (Long)request.getAttribute("ebetrstrefkey");
			if (refkey != null) eBetrstSuchObject.setRefkey(refkey);
			listBean.resetLength();
			try {
				listBean.loadListe(eBetrstSuchObject, DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// As in search, project values follow the search year, and the desktop is reloaded
			// when its module or year differ from the project.
			setProjectValues("E11", changeStringNull(eBetrstSuchObject.getS_jahr()), request);
			projectDataObject = getProjectDataObject(request);
			if (projectDataObject != null && (desktopObject == null || isEmpty(desktopObject.getModul()) || !"E11".equals(desktopObject.getModul())
					|| isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
				loadDesktop(request, "E11", projectDataObject.getJahr());
			}
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt. um eine Liste zu loadn
     * 
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
     */
	public ActionForward loadListResearch(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "loadList";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			FormValue formValue = null;
			
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			DesktopObject desktopObject = getDesktopObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			EBetrstSuchObject eBetrstSuchObject = getEBetrstSuchObject(request);
			
			setInitListFields(form, request);
			
			// Unlike loadList, this keeps the stored criteria and fills only an empty year. The
			// handlers use it to return to the same list after saving, deleting, marking or
			// cancelling.
			if (isEmpty(eBetrstSuchObject.getS_jahr())) {
				if (projectDataObject != null) eBetrstSuchObject.setS_jahr(projectDataObject.getJahr());
				else if (desktopObject != null && desktopObject.checkRequired()) eBetrstSuchObject.setS_jahr(desktopObject.getJahr());
				else eBetrstSuchObject.setS_jahr(String.valueOf(convertInt(datetoStringformat(new Date(), "yyyy"))-1));
			}
			listBean.resetLength();
			try {
				listBean.loadListe(eBetrstSuchObject, DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			setProjectValues("E11", changeStringNull(eBetrstSuchObject.getS_jahr()), request);
			projectDataObject = getProjectDataObject(request);
			if (projectDataObject != null && (desktopObject == null || isEmpty(desktopObject.getModul()) || !"E11".equals(desktopObject.getModul())
					|| isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
				loadDesktop(request, "E11", projectDataObject.getJahr());
			}
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt. um in der Liste einen oder mehrere Eintraege auszuwählen
     * 
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
     */
	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final MessageResources messages = getResources(request);
			final String METHOD = "select";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			DesktopObject desktopObject = getDesktopObject(request);
			EBetrstBean eBetrstBean = new EBetrstBean();
			EBetrstListBean listBean = getEBetrstListBean(request);
			EBetrstSuchObject suchObject = getEBetrstSuchObject(request);
			EBetrstBean bean = new EBetrstBean();
			XML1Bean xml1Bean = new XML1Bean();
			XMLBean xmlBean = new XMLBean();
			ActionMessages errors = new ActionMessages();
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			
			String action = getButton(form);
			String jsAction = getJSButton(form);
			String[] wahl = null;
			Long[] wahlLong = null;
			Document doc = null;
			String filename = null;
			String contentType = null;
			XML1ExportThread xml1ExportThread = null;
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;
			// Cancel leaves the list and rebuilds the search page through start.
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			// The list is reloaded from the stored search before any button is handled, so
			// selectAll and the bulk operations see the current rows.
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// A script label is only cleared here; unlike in search, it never replaces the button
			// label.
			if (isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
			
			if (isNotEmpty(action) && messages != null) {
				// selectAll ticks every loaded row by writing the intkeys as strings into c_wahl.
				// Example: rows with keys 5, null entry, 8 give {"5", null, "8"}. The array has
				// the list's length, so positions match the rows.
				if (action.equals(messages.getMessage("button.selectAll"))) {
					if (listBean.getListe() != null) {
						wahl = new String[listBean.getListe().length];
						for (int i=0; i<listBean.getListe().length; i++) {
							if (listBean.getListe()[i] != null) wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
						}
						if(wahl != null) dForm.set("c_wahl", wahl);
					}
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				}
				else if (action.equals(messages.getMessage("button.unselectAll"))) {
					// unselectAll sets c_wahl to null, the same state setInitListFields produces.
					dForm.set("c_wahl", null);
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				}
				else if (action.equals(messages.getMessage("button.delete"))) {
					// Deleting needs RW on the role object. Users whose group is null, 9 or 10 are
					// refused whatever their role right says, and the selection is left untouched.
					if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] {"RW"}, false) || userObject.getBenutzgr() == null || 9 == userObject.getBenutzgr() || 10 == userObject.getBenutzgr()) {
						log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
						return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					// checkErrorDelete then checks each selected entry's bearb against the user's
					// rights. The first entry that fails blocks the whole delete.
					errors = checkErrorDelete(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					try {
						// The selected strings become a Long array of the same length. An entry
						// that is empty or not a long leaves a null at its index. Example: {"5",
						// "x", "8"} becomes {5, null, 8}.
						wahl = (String[])dForm.get("c_wahl");
						if (wahl != null) {
							wahlLong = new Long[wahl.length];
							for (int i=0; i<wahl.length; i++) {
								if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
									wahlLong[i] = convertLongObject(changeStringNull(wahl[i]));	
									// If a selected key equals the project's level 0 id, the
									// project session values are cleared. The session then no
									// longer names an entry that is about to be deleted.
									if (projectDataObject != null && isNotEmpty(projectDataObject.getLevel0ID())) {
										if (convertLongObject(changeStringNull(projectDataObject.getLevel0ID())).equals(convertLongObject(changeStringNull(wahl[i])))) {
											clearProjectSessionValues(request);
										}
									}
								}
							}
							// deleteEintraege receives the whole array, including any null slots
							// from unconvertible entries.
							bean.deleteEintraege(wahlLong, userObject);
						}
					}
					catch (Exception ex) {
						log.info("Beim Löschen des Eintrag-Objektes mit der id ("+ dForm.get("c_wahl") +") ist ein Fehler aufgetreten ("+ ex +")");
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) setStatusError(request, "status.delete.error");
						else setStatusError(request, "status.delete.error", ex);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					// After a successful delete, loadListResearch reloads the list with the same
					// search, so the deleted rows disappear from the view.
					setStatusCorrect(request, "status.delete.correct");
					return loadListResearch(mapping, form, request, response);
				}
				else if (action.equals(messages.getMessage("button.toDesktop"))) {
					// toDesktop adds the selected keys to the desktop for "E11" under the year of
					// the current search. With no selection nothing is added, and the list is
					// still reloaded.
					try {
						wahl = (String[])dForm.get("c_wahl");
						if (wahl != null) {
							wahlLong = new Long[wahl.length];
							for (int i=0; i<wahl.length; i++) {
								if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
									wahlLong[i] = convertLongObject(changeStringNull(wahl[i]));
								}
							}
						}
						if (wahlLong != null) {
							addDesktopLevel0ID(request, "E11", suchObject.getS_jahr(), wahlLong);
						}
					}
					catch (Exception ex) {
						log.info("Beim Speichern des Eintrag-Objektes mit der id ("+ dForm.get("c_wahl") +") ist ein Fehler aufgetreten ("+ ex +")");
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					return loadListResearch(mapping, form, request, response);
				}
				else if (action.equals(messages.getMessage("button.check"))) {
					// check stores the selection as the list choice for "E11", using the project
					// year first and the desktop year second. It then forwards to
					// success_pruefe11, even when neither object existed and nothing was stored.
					wahl = (String[])dForm.get("c_wahl");
					if (wahl != null) {
						wahlLong = new Long[wahl.length];
						for (int i=0; i<wahl.length; i++) {
							if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
								wahlLong[i] = convertLongObject(changeStringNull(wahl[i]));
							}
						}
					}
					if (wahlLong != null) {
						if (projectDataObject != null) {
							setListAuswahlValues("E11", projectDataObject.getJahr(), wahlLong, request);
						}
						else if (desktopObject != null) {
							setListAuswahlValues("E11", desktopObject.getJahr(), wahlLong, request);
						}
					}
					return toPage(mapping, form, request, true, true, "success_pruefe11");
				}
				else if (action.equals(messages.getMessage("button.export"))) {
					// Export, kennzeichnung and ausserbetrieb share checkErrorExport. Any error it
					// reports stops the operation and redisplays the list with the message.
					errors = checkErrorExport(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					try {
						wahl = (String[])dForm.get("c_wahl");
						if (wahl != null) {
							wahlLong = new Long[wahl.length];
							for (int i=0; i<wahl.length; i++) {
								if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
									wahlLong[i] = convertLongObject(changeStringNull(wahl[i]));
								}
							}
						}
						// In thread mode the mail texts are read here from the request's message
						// resources and passed to XML1ExportThread. The handler then returns at
						// once with the status.thread.email status while the export continues on
						// its own thread.
						if (CONFIG_FILEDOWNLOAD_THREAD) {
							if (wahlLong != null) {
								eMailHeader = messages.getMessage("ebetrst.email.xml1.header");
								eMailBody = messages.getMessage("ebetrst.email.xml1.body");
								eMailHeaderError = messages.getMessage("ebetrst.email.xml1.headererror");
								eMailBodyError = messages.getMessage("ebetrst.email.xml1.bodyerror");
								xml1ExportThread = new XML1ExportThread(wahlLong, "E11", true, false, false, false, false, false, false, false, false, false, false, true, false, userObject, xmlConfigBean, eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
								xml1ExportThread.start();
							}
							setStatusCorrect(request, "status.thread.email");
							return loadListResearch(mapping, form, request, response);
						}
						if (wahlLong != null) {
							// In direct mode the selected entries are exported synchronously into
							// a JDOM Document, with the same flags the thread variant receives.
							doc = xml1Bean.exportEintraege(wahlLong, "E11", true, false, false, false, false, false, false, false, false, false, false, true, false, userObject);
						}
						if (doc != null) {
							// With CONFIG_DOWNLOADZIPFILE the XML bytes are packed under the
							// export file name, and ".zip" is appended to the download name.
							// Example: name N becomes N.zip with content type application/zip;
							// otherwise N is sent as application/xml.
							filename = getExportFileName("11bv", "xml1", null, "xml");
							if (CONFIG_DOWNLOADZIPFILE) {
								writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
								filename += ".zip";
								contentType = "application/zip";
							}
							else {
								writerBytes.write(xmlBean.convertXMLtoByte(doc));
								contentType = "application/xml";
							}
							// A document leads to a file download response instead of a page. The
							// bytes go out as an attachment.
							return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
						}
					}
					catch (ValidationException vExc) {
						log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten ("+ vExc +")");
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) setStatusError(request, "status.xmlvalidate.error");
						else setStatusError(request, "status.xmlvalidate.error", vExc);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					catch (Exception ex) {
						log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("+ ex +")");
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) setStatusError(request, "status.load.error");
						else setStatusError(request, "status.load.error", ex);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					// Without a selection, doc stays null, no download happens, and the handler
					// falls through to the load success status and the reloaded list.
					setStatusCorrect(request, "status.load.correct");
					return loadListResearch(mapping, form, request, response);
				}
				else if (action.equals(messages.getMessage("button.kennzeichnung"))) {
					errors = checkErrorExport(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					try {
						wahl = (String[])dForm.get("c_wahl");
						if (wahl != null) {
							wahlLong = new Long[wahl.length];
							for (int i=0; i<wahl.length; i++) {
								if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
									wahlLong[i] = convertLongObject(changeStringNull(wahl[i]));
								}
							}
							// Each selected key is marked with its own
							// kennzeichneAusnahmeParagraph6 call, null slots included. An
							// exception stops the loop, and the calls for earlier keys have
							// already run when the error status is shown.
							if (wahlLong != null) {
								for (Long refkey : wahlLong) {
									eBetrstBean.kennzeichneAusnahmeParagraph6(refkey, userObject, messages);
								}	
							}
						}
					}
					catch (Exception ex) {
						log.info("Beim Kennzeichnen der Objekte ist ein Fehler aufgetreten ("+ ex +")");
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) setStatusError(request, "status.load.error");
						else setStatusError(request, "status.load.error", ex);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					setStatusCorrect(request, "status.modification.correct");
					return loadListResearch(mapping, form, request, response);
				}
				else if (action.equals(messages.getMessage("button.ausserbetrieb"))) {
					errors = checkErrorExport(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					try {
						wahl = (String[])dForm.get("c_wahl");
						if (wahl != null) {
							wahlLong = new Long[wahl.length];
							for (int i=0; i<wahl.length; i++) {
								if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
									wahlLong[i] = convertLongObject(changeStringNull(wahl[i]));
								}
							}
							// Works like the marking above, but calls kennzeichneAusserBetrieb for
							// each key. It also reports status.modification.correct on success.
							if (wahlLong != null) {
								for (Long refkey : wahlLong) {
									eBetrstBean.kennzeichneAusserBetrieb(refkey, userObject, messages);
								}	
							}
						}
					}
					catch (Exception ex) {
						log.info("Beim Kennzeichnen der Objekte ist ein Fehler aufgetreten ("+ ex +")");
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) setStatusError(request, "status.load.error");
						else setStatusError(request, "status.load.error", ex);
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					setStatusCorrect(request, "status.modification.correct");
					return loadListResearch(mapping, form, request, response);
				}
			}
			// A select request without a recognised button rebuilds the search page through start.
			return start(mapping, form, request, response);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt., um den Eingabedialog für einen neuen Eintrag anzuzeigen
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "newEntry";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			// pageDo runs here as in start, before the list is reloaded and the new entry form is
			// prepared.
			pageDo(mapping, request, true, false);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			DesktopObject desktopObject = getDesktopObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			EBetrstSuchObject eBetrstSuchObject = getEBetrstSuchObject(request);
			
			// The search year is filled only when empty. Only in that case is the search object
			// reset first, so an existing search keeps all its criteria.
			if (isEmpty(eBetrstSuchObject.getS_jahr())) {
				eBetrstSuchObject.reset();
				if (projectDataObject != null) eBetrstSuchObject.setS_jahr(projectDataObject.getJahr());
				else if (desktopObject != null && desktopObject.checkRequired()) eBetrstSuchObject.setS_jahr(desktopObject.getJahr());
				else eBetrstSuchObject.setS_jahr(String.valueOf(convertInt(datetoStringformat(new Date(), "yyyy"))-1));
			}
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// setInitFormFields with false takes the year from the search object and the land from
			// the user, and puts the "-1" key marker into intkey.
			setInitFormFields(form, request, false);
			// The session primary key is set to the form's intkey "-1". addEntry compares the
			// submitted form key against this value before inserting.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			// Project values follow the search year, and the desktop is reloaded when its module
			// or year differ, as in the list handlers.
			setProjectValues("E11", changeStringNull(eBetrstSuchObject.getS_jahr()), request);
			projectDataObject = getProjectDataObject(request);
			if (projectDataObject != null && (desktopObject == null || isEmpty(desktopObject.getModul()) || !"E11".equals(desktopObject.getModul())
					|| isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr()))) {
				loadDesktop(request, "E11", projectDataObject.getJahr());
			}
			// The new entry view "list_form_neu" gets enabled fields (false). The last toInputPage
			// flag is true here, as in all entry views, and false in the list views.
			formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, false), false);
			return toInputPage(mapping, form, request, true, false, true, formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt. um einen Eintrag zu loadn und im Formular anzuzeigen
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "loadEntry";
			// The entry handlers pass true as the last role check argument, where the list
			// handlers pass false.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// The tree node uses the primary key, so the navigation opens at the entry being
			// loaded.
			setNavTreeNode(request, form, true);
			pageDo(mapping, request, true, false);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			EBetrstBean bean = new EBetrstBean();
			
			String viewValue = null;
			boolean disableFieldValue = false;
			String id = getPrimaryKey(request);
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// Defaults are written first with project year and land, so no value from an earlier
			// entry survives. setFormFields below then overwrites them with the stored record.
			setInitFormFields(form, request, true);
			// The page right picks the view: RW gives the edit view "list_form_bearbeiten" with
			// enabled fields, and RO gives the display view "list_form_anzeigen" with disabled
			// fields.
			if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			}	
			else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			// The key comes from getPrimaryKey. An empty key or one that is not a long, for
			// example "12a", goes to load_error before the database is asked.
			if (isEmpty(id) || !isLong(id)) {
				log.info("Übermittelte id ("+ id +") ist ungültig");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			try {
				setFormFields(form, bean.loadEintrag(convertLongObject(id), userObject), request);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes mit der id ("+ id +") ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// The session key now holds the loaded intkey. saveEntry and showEntry refuse a form
			// whose intkey differs from it.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			// Level 0 of the project id is set from the form; saveEntry and showEntry compare
			// against it through checkProjectIDLevelValues.
			setProjectIdLevel(request, form, "E11", 0);
			// Every opened entry is added to the desktop under the project year, as toDesktop does
			// for a list selection.
			addDesktopLevel0ID(request, "E11", projectDataObject.getJahr(), new Long[] {convertLongObject(id)});
			
			formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);
			return toInputPage(mapping, form, request, true, false, true, formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt. um einen Eintrag zu speichern
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final MessageResources messages = getResources(request);
			final String METHOD = "addEntry";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			EBetrstSuchObject suchObject = getEBetrstSuchObject(request);
			EBetrstBean bean = new EBetrstBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			Long id = null;
			
			// The form key must match the session key stored by newEntry. A form carrying another
			// intkey is rejected with the internal error page before anything is written.
			if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			// Cancel returns to the list with the stored search, not to the search form.
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return loadListResearch(mapping, form, request, response);
			}
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// The default checks run after the list reload; their failure leads back to start,
			// like in search.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			if (isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
			if (isNotEmpty(action) && messages != null) {
				// save and saveAndNew share validation and insertion and differ only in the page
				// shown afterwards.
				if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
					// checkErrorInsert enforces a unique astnr for the same land, behnr and jahr.
					// A clash redisplays the new entry form with the message and the entered
					// values.
					errors = checkErrorInsert(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, false), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					try {
						// addEintrag returns the key of the new record, which then drives the
						// project values, the desktop and the optional reload below.
						id = bean.addEintrag(getFormFields(form, request), userObject, rechteBean, true, false, true);
					}
					catch (Exception ex) {
						log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten ("+ ex +")");
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) setStatusError(request, "status.save.error");
						else setStatusError(request, "status.save.error", ex);
						formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, false), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					// Project values are set from the new key, and the project object is fetched
					// again because addDesktopLevel0ID needs the year belonging to that key.
					setProjectValues("E11", changeLongToString(id), userObject, request);
					projectDataObject = getProjectDataObject(request);
					addDesktopLevel0ID(request, "E11", projectDataObject.getJahr(), new Long[] {id});
					setStatusCorrect(request, "status.save.correct");
					// saveAndNew opens a fresh new entry form through newEntry. Otherwise
					// CONFIG_SAVETOLIST chooses between the list and the saved entry.
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					}
					else {
						if (CONFIG_SAVETOLIST) return loadListResearch(mapping, form, request, response);
						else {
							// setPrimaryKey must come before loadEntry, which reads the key from
							// the request through getPrimaryKey.
							setPrimaryKey(request, changeLongToString(id));
							return loadEntry(mapping, form, request, response);
						}
					}
				}
				else if (action.equals(messages.getMessage("button.filter"))) {
					// Filter reloads the R1004 options for the search year and the user's land,
					// passing i_fnace as both filter arguments. The entered form values stay in
					// place.
					listboxBean.getR1004Options(userObject, suchObject.getS_jahr(), userObject.getLand(), null, changeStringNull((String)dForm.get("i_fnace")), changeStringNull((String)dForm.get("i_fnace")));
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, false), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}
			return start(mapping, form, request, response);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt. um einen Eintrag zu speichern
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final MessageResources messages = getResources(request);
			final String METHOD = "saveEntry";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, true);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			EBetrstBean bean = new EBetrstBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			Long id = null;
			// The same two guards protect saving: the form key must match the session key, and the
			// form's project level 0 must match the session's, otherwise
			// global_error_wrongproject.
			if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			if (!checkProjectIDLevelValues(request, form, "E11", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return loadListResearch(mapping, form, request, response);
			}
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			if (isNotEmpty(jsAction) && messages != null) {
				// A script label replaces the button label only when it equals the button.filter1
				// text; the script button is cleared in every case.
				if (jsAction.equals(messages.getMessage("button.filter1"))) action = jsAction;
				deleteJSButton(form);
			}
			if (isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.save"))) {
					// checkErrorUpdate repeats the astnr uniqueness test but leaves the record's
					// own key out, so saving a record unchanged does not clash with itself.
					errors = checkErrorUpdate(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					try {
						// The key is parsed from the form before saving. saveEintrag only receives
						// the item, and the key is needed afterwards to reload the saved entry.
						id = convertLongObject(changeStringNull((String)dForm.get("intkey")));
						bean.saveEintrag(getFormFields(form, request), userObject, rechteBean, true, false);
					}
					catch (Exception ex) {
						log.info("Beim Speichern des Eintrag-Objektes mit der id ("+ (String)dForm.get("intkey") +") ist ein Fehler aufgetreten ("+ ex +")");
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) setStatusError(request, "status.save.error");
						else setStatusError(request, "status.save.error", ex);
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					setStatusCorrect(request, "status.save.correct");
					if (CONFIG_SAVETOLIST) return loadListResearch(mapping, form, request, response);
					else {
						setPrimaryKey(request, changeLongToString(id));
						return loadEntry(mapping, form, request, response);
					}
				}
				else if (action.equals(messages.getMessage("button.reset"))) {
					setPrimaryKey(request, changeStringNull((String)dForm.get("intkey")));
					return loadEntry(mapping, form, request, response);
				}
				else if (action.equals(messages.getMessage("button.filter"))) {
					// Filter reloads the R1004 options with the project year and land, using
					// i_fnace as both filter arguments, and keeps the edit form.
					listboxBean.getR1004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, changeStringNull((String)dForm.get("i_fnace")), changeStringNull((String)dForm.get("i_fnace")));
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				else if (action.equals(messages.getMessage("button.filter1"))) {
					// filter1 reloads the R1003 options with the project year and land, filtered
					// by the value entered in i_fgemde.
					String gkz = changeStringNull((String)dForm.get("i_fgemde"));
					listboxBean.getR1003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, gkz, gkz);
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, false), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}
			return start(mapping, form, request, response);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt. um einen Eintrag anzuzeigen
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final MessageResources messages = getResources(request);
			final String METHOD = "showEntry";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, true);
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// showEntry applies the same key and project guards as saveEntry before reloading the
			// list and running the default checks.
			if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			if (!checkProjectIDLevelValues(request, form, "E11", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return loadListResearch(mapping, form, request, response);
			}
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			
			if (isNotEmpty(jsAction) && messages != null) {
				if (jsAction.equals(messages.getMessage("button.filter1"))) action = jsAction;
				deleteJSButton(form);
			}
			// Once the guards, reload and checks pass, showEntry always ends in start.
			return start(mapping, form, request, response);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt., um zu einem bestimmten Navipunkt zu springen
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "navigate";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			FormValue formValue = null;
			
			UserObject userObject = getUserObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			// The requested direction comes from the request parameter "direction" and may be
			// absent.
			String direction = request.getParameter("direction");
			
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// naviMapping derives the effective direction from the current list length and the
			// request value. The length is then reset before the move is applied.
			direction = naviMapping(listBean.getLength(), direction);
			listBean.resetLength();
			if (direction != null) {
				// first, prev, next and last move the list by a page size computed by NaviLogic
				// from the list bean and the string "10". all shows every row and sets the full
				// length. Any other value leaves the list as reloaded.
				if ("first".equals(direction)) NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				else if ("prev".equals(direction)) NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				else if ("next".equals(direction)) NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				else if ("last".equals(direction)) NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				else if ("all".equals(direction)) {
					NaviLogic.all(listBean);
					listBean.setAllLength();
				}
			}
			
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt., um die Liste zu sortieren
     *
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
	 */
	public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+ mapping);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "sort";
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+ METHOD +") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			FormValue formValue = null;
			
			UserObject userObject = getUserObject(request);
			EBetrstListBean listBean = getEBetrstListBean(request);
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");
			
			try {
				listBean.reloadListe(getEBetrstSuchObject(request), DEFAULTSORTCOLS, "ASC", userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ ex +")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// Sorting happens only when both sortcol and sortdir are non-empty. Otherwise the list
			// keeps the default order of the reload above.
			if (isNotEmpty(sortColumn) && isNotEmpty(sortDirection)) listBean.sort(sortColumn, sortDirection);
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
     * Fkt., um die Liste als Result/als Download zu laden
     * 
     * @param mapping - das verwendete Mapping des Aufrufs
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param response - die uebergebene Response
     * @return die nachfolgende Action, die angesprungen werden muss
     */
	public ActionForward download(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		// Only the exact parameter value "true" for "now" sends the prepared file. Any other value
		// reloads the list through loadList, which resets the stored search criteria.
		if ("true".equals(request.getParameter("now"))) return toFileDownloadNow(mapping, form, request, response);
		else return loadList(mapping, form, request, response);
	}
	
	/**
     * Fkt., um beim Start des Moduls die VorgabeFormulardaten zu loadn
     * 
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     */
	protected void setInitSucheFormFields(ActionForm form, HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		DesktopObject desktopObject = getDesktopObject(request);
		
		String jahr = null;
		try {
			dForm.set("i_astnr_suche", changeStringEmpty(null));
			// The default year uses the same chain as the list handlers: project year, then
			// desktop year when checkRequired holds, then the current year minus 1.
			if (projectDataObject != null) jahr = projectDataObject.getJahr();
			else if (desktopObject != null && desktopObject.checkRequired()) jahr = desktopObject.getJahr();
			else jahr = String.valueOf(convertInt(datetoStringformat(new Date(), "yyyy"))-1);
			dForm.set("s_jahr_suche", changeStringEmpty(jahr));
			// Multi-select fields are set to null, while single-value fields go through
			// changeStringEmpty(null); the two kinds of field keep different empty values.
			dForm.set("m_behnr_suche", null);
			dForm.set("i_bname1_suche", changeStringEmpty(null));
			dForm.set("i_bstrasse_suche", changeStringEmpty(null));
			dForm.set("i_bnr_suche", changeStringEmpty(null));
			dForm.set("i_bplzstr_suche", changeStringEmpty(null));
			dForm.set("i_bort_suche", changeStringEmpty(null));
			dForm.set("i_name1_suche", changeStringEmpty(null));
			dForm.set("i_strasse_suche", changeStringEmpty(null));
			dForm.set("i_nr_suche", changeStringEmpty(null));
			dForm.set("i_plzstr_suche", changeStringEmpty(null));
			dForm.set("i_ort_suche", changeStringEmpty(null));
			dForm.set("m_gemde_suche", null);
			dForm.set("i_ortstl_suche", changeStringEmpty(null));
			dForm.set("m_nace_suche", null);
			dForm.set("m_nr4bv_suche", null);
			dForm.set("m_nrivu_suche", null);
			dForm.set("m_nrprtr_suche", null);
			dForm.set("m_epflicht_suche", null);
			dForm.set("m_erklart_suche", null);
			dForm.set("c_bemerk_suche", changeStringEmpty(null));
			dForm.set("c_istgen_suche", changeStringEmpty(null));
			dForm.set("c_istgeheim_suche", changeStringEmpty(null));
			dForm.set("m_bearb_suche", null);
			dForm.set("s_pruefg_suche", changeStringEmpty(null));
			dForm.set("s_pruefl_suche", changeStringEmpty(null));
			dForm.set("i_freigabe_von_suche", changeStringEmpty(null));
			dForm.set("i_freigabe_bis_suche", changeStringEmpty(null));
			dForm.set("i_pruefdb_von_suche", changeStringEmpty(null));
			dForm.set("i_pruefdb_bis_suche", changeStringEmpty(null));
			dForm.set("i_abgabe_von_suche", changeStringEmpty(null));
			dForm.set("i_abgabe_bis_suche", changeStringEmpty(null));
			dForm.set("i_abgabel_von_suche", changeStringEmpty(null));
			dForm.set("i_abgabel_bis_suche", changeStringEmpty(null));
			dForm.set("i_aenddat_von_suche", changeStringEmpty(null));
			dForm.set("i_aenddat_bis_suche", changeStringEmpty(null));
			dForm.set("i_laenddat_von_suche", changeStringEmpty(null));
			dForm.set("i_laenddat_bis_suche", changeStringEmpty(null));
			dForm.set("i_akz_suche", changeStringEmpty(null));
			
			// All search option lists are rebuilt for the default year and the user's land. R1009
			// is loaded as a single-choice list, the others as multi-choice lists.
			listboxBean.getEBetrstJahrOptions(userObject);
			listboxBean.getR0002MultiOptions(userObject, null, false, null, jahr, userObject.getLand());
			listboxBean.getR1002MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR1003MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR1004MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR1009Options(userObject, jahr, userObject.getLand());
			listboxBean.getR1010MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR1101MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR1102MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR1103MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR3002MultiOptions(userObject, jahr, userObject.getLand());
			listboxBean.getR3003MultiOptions(userObject, jahr, userObject.getLand());
		}
		catch (Exception ex) {
			// Errors are logged and rethrown, so the calling handler's catch turns them into the
			// internal error page.
			log.info("Beim Laden ist ein Fehler aufgetreten ("+ ex +")");
			throw ex;
		}
		log.debug("Methodenende");
		return;
	}
	
	/**
     * Fkt., um beim initialisieren der Liste die Formulardaten zu loadn
     * 
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     */
	protected void setInitListFields(ActionForm form, HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		try {
			// Only the selection is cleared here; the list itself is left to the caller to load.
			dForm.set("c_wahl", null);
		}
		catch (Exception ex) {
			log.info("Beim Laden ist ein Fehler aufgetreten ("+ ex +")");
			throw ex;
		}
		log.debug("Methodenende");
		return;
	}
	
	/**
     * Fkt., um beim editieren des Eintrages die VorgabeFormulardaten zu loadn
     * 
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @param projectListbox - Flag, ob die Projectdaten verwendet werden sollen
     */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request, boolean projectListbox)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> projectListbox: "+ projectListbox);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		EBetrstSuchObject suchObject = getEBetrstSuchObject(request);
		
		String jahr = null;
		String land = null;
		try {
			// "-1" marks a form without a stored record. setNavTreeNode treats this value like an
			// absent key, and newEntry stores it as the session key.
			dForm.set("intkey", changeStringEmpty("-1"));
			dForm.set("h_akz", changeStringEmpty(null));
			dForm.set("h_ejahr", changeStringEmpty(null));
			dForm.set("s_gemde", changeStringEmpty(null));
			dForm.set("i_astnr", changeStringEmpty(null));
			// With projectListbox true the year comes from the project (loadEntry); with false it
			// comes from the search object (newEntry). Either way a missing source leaves the
			// field empty.
			if (projectListbox) {
				if (projectDataObject != null) dForm.set("i_jahr", changeStringEmpty(projectDataObject.getJahr()));
				else dForm.set("i_jahr", changeStringEmpty(null));
			}
			else {
				if (suchObject != null) dForm.set("i_jahr", changeStringEmpty(suchObject.getS_jahr()));
				else dForm.set("i_jahr", changeStringEmpty(null));
			}
			// Authority number and land default to the logged-in user's values, so a new entry
			// starts under the user's own authority and land.
			if (userObject != null) {
				dForm.set("s_behnr", changeStringEmpty(userObject.getBehnr()));
				dForm.set("s_land", changeStringEmpty(userObject.getLand()));
			}
			else {
				dForm.set("s_behnr", changeStringEmpty(null));
				dForm.set("s_land", changeStringEmpty(null));
			}
			dForm.set("i_bname1", changeStringEmpty(null));
			dForm.set("i_bname2", changeStringEmpty(null));
			dForm.set("i_bstrasse", changeStringEmpty(null));
			dForm.set("i_bnr", changeStringEmpty(null));
			dForm.set("i_bplzstr", changeStringEmpty(null));
			dForm.set("i_bort", changeStringEmpty(null));
			dForm.set("i_bortstl", changeStringEmpty(null));
			dForm.set("i_bplzf", changeStringEmpty(null));
			dForm.set("i_bpfach", changeStringEmpty(null));
			dForm.set("i_name1", changeStringEmpty(null));
			dForm.set("i_name2", changeStringEmpty(null));
			dForm.set("i_strasse", changeStringEmpty(null));
			dForm.set("i_nr", changeStringEmpty(null));
			dForm.set("i_plzstr", changeStringEmpty(null));
			dForm.set("i_ort", changeStringEmpty(null));
			dForm.set("i_ortstl", changeStringEmpty(null));
			dForm.set("i_plzf", changeStringEmpty(null));
			dForm.set("i_pfach", changeStringEmpty(null));
			dForm.set("s_nace", changeStringEmpty(null));
			dForm.set("i_email", changeStringEmpty(null));
			dForm.set("i_sname", changeStringEmpty(null));
			dForm.set("i_semail", changeStringEmpty(null));
			dForm.set("i_stelefon", changeStringEmpty(null));
			dForm.set("i_sfax", changeStringEmpty(null));
			dForm.set("t_bemerk", changeStringEmpty(null));
			dForm.set("s_bearb", changeStringEmpty(null));
			dForm.set("i_abgabe", changeStringEmpty(null));
			dForm.set("i_abgabel", changeStringEmpty(null));
			dForm.set("i_freigabe", changeStringEmpty(null));
			dForm.set("i_pruefdb", changeStringEmpty(null));
			dForm.set("s_pruefg", changeStringEmpty(null));
			dForm.set("s_pruefl", changeStringEmpty(null));
			dForm.set("t_bbemerk", changeStringEmpty(null));
			dForm.set("i_aenddat", changeStringEmpty(null));
			dForm.set("i_laenddat", changeStringEmpty(null));
			dForm.set("i_fnace", changeStringEmpty(null));
			// The option lists use project year and land when projectListbox is true; both stay
			// null if there is no project. With false they use the search year and the user's
			// land.
			if (projectListbox) {
				if (projectDataObject != null) {
					jahr = projectDataObject.getJahr();
					land = projectDataObject.getLand();
				}
			}
			else {
				if (suchObject != null) jahr = suchObject.getS_jahr();
				if (userObject != null) land = userObject.getLand();
			}
			listboxBean.getR0002Options(userObject, null, false, null, jahr, land);
			listboxBean.getR1001Options(userObject, jahr, land);
			listboxBean.getR1002Options(userObject, jahr, land);
			listboxBean.getR1009Options(userObject, jahr, land);
			listboxBean.getR1010Options(userObject, jahr, land);
			// R1004 is loaded with "-1" here, whereas setFormFields passes the stored nace code in
			// the same position for a loaded record.
			listboxBean.getR1004Options(userObject, jahr, land, "-1", null, null);
		}
		catch (Exception ex) {
			log.info("Beim Laden ist ein Fehler aufgetreten ("+ ex +")");
			throw ex;
		}
		log.debug("Methodenende");
		return;
	}
	
	/**
     * Funktion, um das Formular mit den Daten zu befüllen
     * 
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param item - das Datenobjekt
     * @param request - der uebergebene Request
     */
	private void setFormFields(ActionForm form, EBetrstObject item, HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> item: "+ item);
		log.debug("Methodenparameter -> request: "+ request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		try {
			// The Long key is turned into a string for the form field. An existing record
			// therefore never shows the "-1" marker of a new one.
			dForm.set("intkey", changeStringEmpty(changeLongToString(item.getIntkey())));
			dForm.set("h_akz", changeStringEmpty(item.getAkz()));
			dForm.set("h_ejahr", changeStringEmpty(item.getEjahr()));
			dForm.set("s_gemde", changeStringEmpty(item.getGemde()));
			dForm.set("i_astnr", changeStringEmpty(item.getAstnr()));
			dForm.set("i_jahr", changeStringEmpty(item.getJahr()));
			dForm.set("s_behnr", changeStringEmpty(item.getBehnr()));
			dForm.set("s_land", changeStringEmpty(item.getLand()));
			dForm.set("i_bname1", changeStringEmpty(item.getBname1()));
			dForm.set("i_bname2", changeStringEmpty(item.getBname2()));
			dForm.set("i_bstrasse", changeStringEmpty(item.getBstrasse()));
			dForm.set("i_bnr", changeStringEmpty(item.getBnr()));
			dForm.set("i_bplzstr", changeStringEmpty(item.getBplzstr()));
			dForm.set("i_bort", changeStringEmpty(item.getBort()));
			dForm.set("i_bortstl", changeStringEmpty(item.getBortstl()));
			dForm.set("i_bplzf", changeStringEmpty(item.getBplzf()));
			dForm.set("i_bpfach", changeStringEmpty(item.getBpfach()));
			dForm.set("i_name1", changeStringEmpty(item.getName1()));
			dForm.set("i_name2", changeStringEmpty(item.getName2()));
			dForm.set("i_strasse", changeStringEmpty(item.getStrasse()));
			dForm.set("i_nr", changeStringEmpty(item.getNr()));
			dForm.set("i_plzstr", changeStringEmpty(item.getPlzstr()));
			dForm.set("i_ort", changeStringEmpty(item.getOrt()));
			dForm.set("i_ortstl", changeStringEmpty(item.getOrtstl()));
			dForm.set("i_plzf", changeStringEmpty(item.getPlzf()));
			dForm.set("i_pfach", changeStringEmpty(item.getPfach()));
			dForm.set("s_nace", changeStringEmpty(item.getNace()));
			// The two checkbox values are set directly without changeStringEmpty, and
			// getFormFields reads them back as Boolean.
			dForm.set("c_geheimpd", item.getGeheimpd());
			dForm.set("c_geheimpdz", item.getGeheimpdz());
			dForm.set("i_email", changeStringEmpty(item.getEmail()));
			dForm.set("i_sname", changeStringEmpty(item.getSname()));
			dForm.set("i_semail", changeStringEmpty(item.getSemail()));
			dForm.set("i_stelefon", changeStringEmpty(item.getStelefon()));
			dForm.set("i_sfax", changeStringEmpty(item.getSfax()));
			dForm.set("t_bemerk", changeStringEmpty(item.getBemerk()));
			dForm.set("s_bearb", changeStringEmpty(item.getBearb()));
			// Dates are formatted with the pattern "dd.MM.yyyy HH:mm:ss", which getFormFields also
			// uses for parsing. A loaded value therefore reaches the next save with its seconds
			// intact.
			dForm.set("i_abgabe", changeStringEmpty(datetoStringformat(item.getAbgabe(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("i_abgabel", changeStringEmpty(datetoStringformat(item.getAbgabel(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("i_freigabe", changeStringEmpty(datetoStringformat(item.getFreigabe(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("i_pruefdb", changeStringEmpty(datetoStringformat(item.getPruefdb(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("s_pruefg", changeStringEmpty(item.getPruefg()));
			dForm.set("s_pruefl", changeStringEmpty(item.getPruefl()));
			dForm.set("t_bbemerk", changeStringEmpty(item.getBbemerk()));
			dForm.set("i_aenddat", changeStringEmpty(datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("i_laenddat", changeStringEmpty(datetoStringformat(item.getLaenddat(), "dd.MM.yyyy HH:mm:ss")));
			
			// R1003 and R1004 options are loaded only when the record has a gemde or nace code,
			// with that code as the fourth argument. Both calls dereference projectDataObject, so
			// they depend on project values being present, as execute's entry checks and
			// addEntry's setProjectValues ensure.
			String gkz = changeStringNull((String)dForm.get("s_gemde"));
			if (isNotEmpty(gkz)) {
				listboxBean.getR1003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), gkz, null, null);
			}
			if (isNotEmpty(changeStringNull((String)dForm.get("s_nace")))) {
				listboxBean.getR1004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), changeStringNull((String)dForm.get("s_nace")), null, null);	
			}
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
		return;
	}
	
	/**
     * Funktion, um die Formulardaten in ein Datenobjekt zu übernehmen
     * 
     * @param form - das zum Aufruf gehoerige Formular (ValidatorForm)
     * @param request - der uebergebene Request
     * @return das befüllte Datenobjekt
     */
	private EBetrstObject getFormFields(ActionForm form, HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		EBetrstObject item = new EBetrstObject();
		UserObject userObject = getUserObject(request);
		String where = null;
		Object[] object = null;
		// A single Date instance is used for both change timestamps, so aenddat and laenddat of a
		// saved item are always equal.
		Date datum = new Date();
		try {
			item.setIntkey(convertLongObject(changeStringNull((String)dForm.get("intkey"))));
			item.setAkz(changeStringNull((String)dForm.get("h_akz")));
			item.setEjahr(changeStringNull((String)dForm.get("h_ejahr")));
			item.setAenddat(datum);
			item.setLaenddat(datum);
			item.setOrt(changeStringNull((String)dForm.get("i_ort")));
			
			// Year and land are read once because both the community lookup below and the item
			// itself use them.
			String jahr = changeStringNull((String)dForm.get("i_jahr"));
			String land = changeStringNull((String)dForm.get("s_land"));
			
			// ohne gewaehlte Gemeinde wird der Gemeindeschluessel ueber den Ortsnamen ermittelt
			if (FunktionBean.isEmpty(FunktionBean.changeStringNull((String)dForm.get("s_gemde")))) {
				// The place name is lowercased, masked and compared with LOWER(ktext) in r1003,
				// with the query restricted by whereReferenzDefault for year, land and user. Only
				// exactly one non-empty result sets gemde. Example: two matching rows, or none,
				// leave gemde as taken from the form.
				if (isNotEmpty(changeStringNull((String)dForm.get("i_ort")))) {
					where = "LOWER(ktext)='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("i_ort")).toLowerCase()) +"'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r1003", jahr, land, userObject);
					object = SQLHibernateFunktionBean.findDBValues("schl", "r1003", where, Hibernate.STRING);
					if (object != null && object.length == 1 && object[0] != null && isNotEmpty((String)object[0])) {
						item.setGemde(changeStringNull((String)object[0]));
					}
					else {
						item.setGemde(FunktionBean.changeStringNull((String)dForm.get("s_gemde")));
					}
				}
				else {
					item.setGemde(FunktionBean.changeStringNull((String)dForm.get("s_gemde")));
				}
			}
			else {
				item.setGemde(FunktionBean.changeStringNull((String)dForm.get("s_gemde")));
			}
			// The remaining fields are copied one to one. changeStringNull is applied to each text
			// field before it goes into the item.
			item.setAstnr(changeStringNull((String)dForm.get("i_astnr")));
			item.setJahr(jahr);
			item.setBehnr(changeStringNull((String)dForm.get("s_behnr")));
			item.setLand(land);
			item.setBname1(changeStringNull((String)dForm.get("i_bname1")));
			item.setBname2(changeStringNull((String)dForm.get("i_bname2")));
			item.setBstrasse(changeStringNull((String)dForm.get("i_bstrasse")));
			item.setBnr(changeStringNull((String)dForm.get("i_bnr")));
			item.setBplzstr(changeStringNull((String)dForm.get("i_bplzstr")));
			item.setBort(changeStringNull((String)dForm.get("i_bort")));
			item.setBortstl(changeStringNull((String)dForm.get("i_bortstl")));
			item.setBplzf(changeStringNull((String)dForm.get("i_bplzf")));
			item.setBpfach(changeStringNull((String)dForm.get("i_bpfach")));
			item.setName1(changeStringNull((String)dForm.get("i_name1")));
			item.setName2(changeStringNull((String)dForm.get("i_name2")));
			item.setStrasse(changeStringNull((String)dForm.get("i_strasse")));
			item.setNr(changeStringNull((String)dForm.get("i_nr")));
			item.setPlzstr(changeStringNull((String)dForm.get("i_plzstr")));
			item.setOrt(changeStringNull((String)dForm.get("i_ort")));
			item.setOrtstl(changeStringNull((String)dForm.get("i_ortstl")));
			item.setPlzf(changeStringNull((String)dForm.get("i_plzf")));
			item.setPfach(changeStringNull((String)dForm.get("i_pfach")));
			item.setNace(changeStringNull((String)dForm.get("s_nace")));
			item.setEmail(changeStringNull((String)dForm.get("i_email")));
			item.setSname(changeStringNull((String)dForm.get("i_sname")));
			item.setSemail(changeStringNull((String)dForm.get("i_semail")));
			item.setStelefon(changeStringNull((String)dForm.get("i_stelefon")));
			item.setSfax(changeStringNull((String)dForm.get("i_sfax")));
			item.setBemerk(changeStringNull((String)dForm.get("t_bemerk")));
			item.setBearb(changeStringNull((String)dForm.get("s_bearb")));
			item.setGeheimpd((Boolean)dForm.get("c_geheimpd"));
			item.setGeheimpdz((Boolean)dForm.get("c_geheimpdz"));
			item.setBearb(changeStringNull((String)dForm.get("s_bearb")));
			// Date fields are parsed with the same seconds pattern setFormFields writes, so the
			// form text and the stored value agree.
			item.setAbgabe(stringToDateformat((String)dForm.get("i_abgabe"), "dd.MM.yyyy HH:mm:ss"));
			item.setAbgabel(stringToDateformat((String)dForm.get("i_abgabel"), "dd.MM.yyyy HH:mm:ss"));
			item.setFreigabe(stringToDateformat((String)dForm.get("i_freigabe"), "dd.MM.yyyy HH:mm:ss"));
			item.setPruefdb(stringToDateformat((String)dForm.get("i_pruefdb"), "dd.MM.yyyy HH:mm:ss"));
			item.setPruefg(changeStringNull((String)dForm.get("s_pruefg")));
			item.setPruefl(changeStringNull((String)dForm.get("s_pruefl")));
			item.setBbemerk(changeStringNull((String)dForm.get("t_bbemerk")));
		}
		catch (Exception ex) {
			log.error("Fehler: "+ getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- "+ item);
		return item;
	}
	
	/**
     * Fkt. um die Eingabedaten bei der Suche zu prüfen 
     * 
     * @param request - der uebergebene Request
     * @param form - das zum Aufruf gehoerige Formular
     * @return ActionMessages - samt den aufgetretenen Fehlermeldungen, falls welche aufgetreten sind
     */
	private ActionMessages checkErrorSearch(HttpServletRequest request, ActionForm form)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> form: "+ form);
		ActionMessages errors = new ActionMessages();
		log.debug("Rückgabeparameter <- "+ errors);
		return errors;
	}
	
	/**
     * Fkt. um die Löschanfrage zu prüfen 
     * 
     * @param request - der uebergebene Request
     * @param form - das zum Aufruf gehoerige Formular
     * @return ActionMessages - samt den aufgetretenen Fehlermeldungen, falls welche aufgetreten sind
     */
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> form: "+ form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		UserObject userObject = getUserObject(request);
		
		String[] wahl = null;
		String bearb = null;
		String where = null;
		
		// Each selected key that is a long is looked up once. Empty or non-numeric entries are
		// skipped, matching how select builds its Long array.
		wahl = (String[])dForm.get("c_wahl");
		if (wahl != null) {
			for (int i=0; i< wahl.length; i++) {
				if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
					where = "intkey="+ convertLongObject(wahl[i]);
					where = SQLBerechtigungBean.whereE_BetrstDatenList(where, ROLEOBJECTNAME, userObject);
					bearb = (String)SQLHibernateFunktionBean.findDBValue("bearb", "e_betrst", where, Hibernate.STRING);
					if (isNotEmpty(bearb)) {
						// A non-empty bearb that the user lacks RW rights for adds one message and
						// stops the loop. Example: with three selected keys where the second
						// fails, the third is never checked.
						if (!checkParameterRoleValues(request, ROLEOBJECTNAME, "RW", true, bearb)) {
    						// The bearb value is passed through replaceForHTML before it is placed
    						// into the message shown on the page.
    						errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("ebetrst.error.delete.notwriteable", FunktionBean.replaceForHTML(bearb)));
    						break;
    					}
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+ errors);
		return errors;
	}
	
	/**
     * Fkt. um die Exportanfrage zu prüfen 
     * 
     * @param request - der uebergebene Request
     * @param form - das zum Aufruf gehoerige Formular
     * @return ActionMessages - samt den aufgetretenen Fehlermeldungen, falls welche aufgetreten sind
     */
	private ActionMessages checkErrorExport(HttpServletRequest request, ActionForm form)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> form: "+ form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		String[] wahl = null;
		boolean isError = false;
		
		// With CONFIG_CHECKFORXMLEXPORT off, no check runs and an empty message list is returned,
		// so export and marking always proceed.
		if (CONFIG_CHECKFORXMLEXPORT) {
			try {
				wahl = (String[])dForm.get("c_wahl");
				if (wahl != null) {
					for (int i=0; i< wahl.length; i++) {
						if (isNotEmpty(wahl[i]) && isLong(wahl[i])) {
							// Each numeric key needs a z_texte row with ref_table 'e_betrst' and
							// that refkey. Example: keys 5 and 8 where only 5 has a row set
							// isError, and a single message covers the whole selection.
							if (!SQLHibernateFunktionBean.checkDataset("refkey", "z_texte", "ref_table='e_betrst' AND refkey="+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull(wahl[i])), Hibernate.LONG)) {
								isError = true;
							}
						}
					}
				}
				if (isError) errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("ebetrst.error.required.pruefung"));
			}
			catch (Exception ex) {
				log.warn("Warnung: "+ getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		log.debug("Rückgabeparameter <- "+ errors);
		return errors;
	}
	
	/**
     * Fkt. um die Eintragsanfrage zu prüfen 
     * 
     * @param request - der uebergebene Request
     * @param form - das zum Aufruf gehoerige Formular
     * @return ActionMessages - samt den aufgetretenen Fehlermeldungen, falls welche aufgetreten sind
     */
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> form: "+ form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		// The check runs only when an astnr is entered. An empty astnr never clashes, so any
		// number of records may leave it blank.
		if (isNotEmpty(changeStringNull((String)dForm.get("i_astnr")))) {
			try {
				// A clash means another row with the same astnr, land, behnr and jahr. Example:
				// astnr "A1" already stored for the same land, authority and year blocks the
				// insert; the same astnr in another year does not.
				if (SQLHibernateFunktionBean.checkDataset("intkey", "e_betrst", "astnr='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("i_astnr"))) +"'"+
					" AND land='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("s_land"))) +"'"+
					" AND behnr='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("s_behnr"))) +"'"+
					" AND jahr='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("i_jahr"))) +"'", Hibernate.LONG)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ebetrst.error.unique.i_astnr"));
				}
			}
			catch (Exception ex) {
				log.warn("Warnung: "+ getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		log.debug("Rückgabeparameter <- "+ errors);
		return errors;
	}
	
	/**
     * Fkt. um die Eintragsbearbeitungsanfrage zu prüfen 
     * 
     * @param request - der uebergebene Request
     * @param form - das zum Aufruf gehoerige Formular
     * @return ActionMessages - samt den aufgetretenen Fehlermeldungen, falls welche aufgetreten sind
     */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> form: "+ form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		if (isNotEmpty(changeStringNull((String)dForm.get("i_astnr")))) {
			try {
				// Same test as for inserts, plus intkey != the form's key. Example: record 12
				// keeping its astnr "A1" passes, but record 13 taking "A1" under the same land,
				// behnr and jahr fails.
				if (SQLHibernateFunktionBean.checkDataset("intkey", "e_betrst", "astnr='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("i_astnr"))) +"'"+
					" AND land='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("s_land"))) +"'"+
					" AND behnr='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("s_behnr"))) +"'"+
					" AND jahr='"+ SQLBasicFunktionBean.maskInstrSQL(changeStringNull((String)dForm.get("i_jahr"))) +"'"+
					" AND intkey!="+ convertLongObject(changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ebetrst.error.unique.i_astnr"));
				}
			}
			catch (Exception ex) {
				log.warn("Warnung: "+ getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		log.debug("Rückgabeparameter <- "+ errors);
		return errors;
	}
	
	/**
     * Fkt., um die Eintragsliste zu loadn
     * 
     * @param request - der uebergebene Request
     */
	private EBetrstListBean getEBetrstListBean(HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		HttpSession session = getValidSession(request);
		
		EBetrstListBean bean = null;
		// The list bean lives in the session under "EBetrstListBean" and is created on first use.
		// Every handler of a session therefore works on the same loaded list.
		Object obj = getSessionValue("EBetrstListBean", request);
		if (obj != null) bean = (EBetrstListBean)obj;
		else {
			bean = new EBetrstListBean();
			session.setAttribute("EBetrstListBean", bean);
		}
		
		log.debug("Rückgabeparameter <- "+ bean);
		return bean;
	}
	
	/**
     * Fkt., um das Suchobjekt aus der Session zu laden bzw. neu anzulegen
     * 
     * @param request - der uebergebene Request
     * @return das Suchobjekt
     */
	protected EBetrstSuchObject getEBetrstSuchObject(HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		if (request == null) {
			log.warn("Methodenparameter request ("+ request +") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+ request +") nicht korrekt");
		}
		HttpSession session = getValidSession(request);
		EBetrstSuchObject bean = null;
		// The search object is created on first use under "EBetrstSuchObject". Callers change it
		// in place, as loadList does with reset, and those changes persist in the session.
		Object obj = session.getAttribute("EBetrstSuchObject");
		if (obj != null) bean = (EBetrstSuchObject)obj;
		else {
			bean = new EBetrstSuchObject();
			session.setAttribute("EBetrstSuchObject", bean);
		}
		
		log.debug("Rückgabeparameter <- "+ bean);
		return bean;
	}
	
	/**
     * Funktion, um den aktuellen Treenode zu setzen
     * @param request - der uebergebene Request
     */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> usePrimaryKey: "+ usePrimaryKey);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		
		// With usePrimaryKey true, a form intkey other than "-1" wins over the request key.
		// Example: form "42" gives "ebetrst.jsp_42_"; form "-1" with request key "7" gives
		// "ebetrst.jsp_7_"; with neither, or with usePrimaryKey false, the node is "ebetrst.jsp".
		if (usePrimaryKey && (isNotEmpty(getPrimaryKey(request)) || (dForm != null && isNotEmpty(changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(changeStringNull((String)dForm.get("intkey")))))) {
			if (dForm != null && isNotEmpty(changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(changeStringNull((String)dForm.get("intkey")))) setDynaTreeOpenNodeValue(request, "ebetrst.jsp_"+ changeStringNull((String)dForm.get("intkey")) +"_");
			else setDynaTreeOpenNodeValue(request, "ebetrst.jsp_"+ getPrimaryKey(request) +"_");
		}
		else {
			setDynaTreeOpenNodeValue(request, "ebetrst.jsp");
		}
		log.debug("Methodenende");
		return;
	}
	
	/**
     * Fkt., um zu ueberpruefen, dass ein Eintrag in der Session generiert wurde
     * 
     * @param request - der uebergebene Request
     * @return boolean - Flag, ob das Suchobjekt in der Session vorhanden ist
     */
	protected boolean checkDefaultEBetrstSucheValues(HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+ request);
		if (request == null) {
			log.warn("Methodenparameter request ("+ request +") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+ request +") nicht korrekt");
		}
		boolean valueOut = false;
		
		// Returns true only when a search object is already in the session. This lets
		// formSucheSession skip restoring instead of creating an empty search object through
		// getEBetrstSuchObject.
		if (!checkSessionValue("EBetrstSuchObject", request)) valueOut = false;
		else valueOut = true;
		
		log.debug("Rückgabeparameter <- "+ valueOut);
		return valueOut;
	}
	
	/**
     * Fkt., um das SucheObject in der Session zu speichern
     * 
     * @param form - das zu loadnde Formular
     * @param request - der uebergebene Request
     */
	@SuppressWarnings("deprecation")
	private void saveSucheSession(ActionForm form, HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		
		HttpSession session = getValidSession(request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		
		// A new search object is built from the form. Multi-selects pass through
		// changeArrayStringNull, checkboxes through stringtobooleanValueDB, and date ranges are
		// parsed with the day-only pattern "dd.MM.yyyy". The last constructor argument is always
		// null.
		EBetrstSuchObject suchObject = new EBetrstSuchObject(changeStringNull((String)dForm.get("i_astnr_suche")), 
				changeStringNull((String)dForm.get("s_jahr_suche")), 
				changeArrayStringNull((String[])dForm.get("m_behnr_suche")), 
				changeStringNull((String)dForm.get("i_bname1_suche")), 
				changeStringNull((String)dForm.get("i_bstrasse_suche")), 
				changeStringNull((String)dForm.get("i_bnr_suche")), 
				changeStringNull((String)dForm.get("i_bplzstr_suche")), 
				changeStringNull((String)dForm.get("i_bort_suche")), 
				changeStringNull((String)dForm.get("i_name1_suche")), 
				changeStringNull((String)dForm.get("i_strasse_suche")), 
				changeStringNull((String)dForm.get("i_nr_suche")), 
				changeStringNull((String)dForm.get("i_plzstr_suche")), 
				changeStringNull((String)dForm.get("i_ort_suche")), 
				changeArrayStringNull((String[])dForm.get("m_gemde_suche")), 
				changeStringNull((String)dForm.get("i_ortstl_suche")), 
				changeArrayStringNull((String[])dForm.get("m_nace_suche")), 
				changeArrayStringNull((String[])dForm.get("m_nr4bv_suche")), 
				changeArrayStringNull((String[])dForm.get("m_nrivu_suche")), 
				changeArrayStringNull((String[])dForm.get("m_nrprtr_suche")), 
				changeArrayStringNull((String[])dForm.get("m_epflicht_suche")), 
				changeArrayStringNull((String[])dForm.get("m_erklart_suche")), 
				stringtobooleanValueDB(changeStringNull((String)dForm.get("c_bemerk_suche"))), 
				stringtobooleanValueDB(changeStringNull((String)dForm.get("c_istgen_suche"))), 
				stringtobooleanValueDB(changeStringNull((String)dForm.get("c_istgeheim_suche"))), 
				changeArrayStringNull((String[])dForm.get("m_bearb_suche")), 
				changeStringNull((String)dForm.get("s_pruefg_suche")), 
				changeStringNull((String)dForm.get("s_pruefl_suche")), 
				stringToDateformat(changeStringNull((String)dForm.get("i_freigabe_von_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_freigabe_bis_suche")), "dd.MM.yyyy"), 
				stringToDateformat(changeStringNull((String)dForm.get("i_pruefdb_von_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_pruefdb_bis_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_abgabe_von_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_abgabe_bis_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_abgabel_von_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_abgabel_bis_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_aenddat_von_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_aenddat_bis_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_laenddat_von_suche")), "dd.MM.yyyy"),
				stringToDateformat(changeStringNull((String)dForm.get("i_laenddat_bis_suche")), "dd.MM.yyyy"),
				changeStringNull((String)dForm.get("i_akz_suche")), 
				null);
		
		// The new object replaces the session value. References fetched earlier in the same
		// request still point at the old instance, which is why search fetches it again after
		// saving.
		session.setAttribute("EBetrstSuchObject", suchObject);
		log.debug("Methodenende");
		return;
	}
	
	/**
     * Fkt., um das Suchformular mit dem Objekt zu loadn
     * 
     * @param form - das zu loadnde Formular
     * @param request - der uebergebene Request
     */
	private void formSucheSession(ActionForm form, HttpServletRequest request)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+ form);
		log.debug("Methodenparameter -> request: "+ request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String jahr = null;
		// Nothing is restored when no search is stored, so the defaults from
		// setInitSucheFormFields stay in the form.
		if (checkDefaultEBetrstSucheValues(request)) {
			EBetrstSuchObject suchObject = getEBetrstSuchObject(request);
			if (suchObject != null) {
				dForm.set("i_astnr_suche", changeStringEmpty(suchObject.getI_astnr()));
				// The project year takes precedence when it is non-empty and differs from the
				// stored search year. Example: project "A" with search "B" shows "A"; an empty
				// project year shows "B".
				if (projectDataObject != null && isNotEmpty(projectDataObject.getJahr()) && !projectDataObject.getJahr().equals(suchObject.getS_jahr())) {
					jahr = projectDataObject.getJahr(); 
				}
				else {
					jahr = suchObject.getS_jahr();
				}
				dForm.set("s_jahr_suche", changeStringEmpty(jahr));
				dForm.set("m_behnr_suche", suchObject.getM_behnr());
				dForm.set("i_bname1_suche", changeStringEmpty(suchObject.getI_bname1()));
				dForm.set("i_bstrasse_suche", changeStringEmpty(suchObject.getI_bstrasse()));
				dForm.set("i_bnr_suche", changeStringEmpty(suchObject.getI_bnr()));
				dForm.set("i_bplzstr_suche", changeStringEmpty(suchObject.getI_bplzstr()));
				dForm.set("i_bort_suche", changeStringEmpty(suchObject.getI_bort()));
				dForm.set("i_name1_suche", changeStringEmpty(suchObject.getI_name1()));
				dForm.set("i_strasse_suche", changeStringEmpty(suchObject.getI_strasse()));
				dForm.set("i_nr_suche", changeStringEmpty(suchObject.getI_nr()));
				dForm.set("i_plzstr_suche", changeStringEmpty(suchObject.getI_plzstr()));
				dForm.set("i_ort_suche", changeStringEmpty(suchObject.getI_ort()));
				dForm.set("m_gemde_suche", suchObject.getM_gemde());
				dForm.set("i_ortstl_suche", changeStringEmpty(suchObject.getI_ortstl()));
				dForm.set("m_nace_suche", suchObject.getM_nace());
				dForm.set("m_nr4bv_suche", suchObject.getM_nr4bv());
				dForm.set("m_nrivu_suche", suchObject.getM_nrivu());
				dForm.set("m_nrprtr_suche", suchObject.getM_nrprtr());
				dForm.set("m_epflicht_suche", suchObject.getM_epflicht());
				dForm.set("m_erklart_suche", suchObject.getM_erklart());
				dForm.set("c_bemerk_suche", changeStringEmpty(suchObject.getC_bemerk()));
				dForm.set("c_istgen_suche", changeStringEmpty(suchObject.getC_istgen()));
				dForm.set("c_istgeheim_suche", changeStringEmpty(suchObject.getC_istgeheim()));
				dForm.set("m_bearb_suche", suchObject.getM_bearb());
				dForm.set("s_pruefg_suche", changeStringEmpty(suchObject.getS_pruefg()));
				dForm.set("s_pruefl_suche", changeStringEmpty(suchObject.getS_pruefl()));
				// Stored dates are written back with the same day-only pattern saveSucheSession
				// parsed them with, so a restored range can be submitted again unchanged.
				dForm.set("i_freigabe_von_suche", changeStringEmpty(datetoStringformat(suchObject.getI_freigabe_von(), "dd.MM.yyyy")));
				dForm.set("i_freigabe_bis_suche", changeStringEmpty(datetoStringformat(suchObject.getI_freigabe_bis(), "dd.MM.yyyy")));
				dForm.set("i_pruefdb_von_suche", changeStringEmpty(datetoStringformat(suchObject.getI_pruefdb_von(), "dd.MM.yyyy")));
				dForm.set("i_pruefdb_bis_suche", changeStringEmpty(datetoStringformat(suchObject.getI_pruefdb_bis(), "dd.MM.yyyy")));
				dForm.set("i_abgabe_von_suche", changeStringEmpty(datetoStringformat(suchObject.getI_abgabe_von(), "dd.MM.yyyy")));
				dForm.set("i_abgabe_bis_suche", changeStringEmpty(datetoStringformat(suchObject.getI_abgabe_bis(), "dd.MM.yyyy")));
				dForm.set("i_abgabel_von_suche", changeStringEmpty(datetoStringformat(suchObject.getI_abgabel_von(), "dd.MM.yyyy")));
				dForm.set("i_abgabel_bis_suche", changeStringEmpty(datetoStringformat(suchObject.getI_abgabel_bis(), "dd.MM.yyyy")));
				dForm.set("i_aenddat_von_suche", changeStringEmpty(datetoStringformat(suchObject.getI_aenddat_von(), "dd.MM.yyyy")));
				dForm.set("i_aenddat_bis_suche", changeStringEmpty(datetoStringformat(suchObject.getI_aenddat_bis(), "dd.MM.yyyy")));
				dForm.set("i_laenddat_von_suche", changeStringEmpty(datetoStringformat(suchObject.getI_laenddat_von(), "dd.MM.yyyy")));
				dForm.set("i_laenddat_bis_suche", changeStringEmpty(datetoStringformat(suchObject.getI_laenddat_bis(), "dd.MM.yyyy")));
				dForm.set("i_akz_suche", changeStringEmpty(suchObject.getI_akz()));
				
				// The option lists are rebuilt for the year chosen above and the user's land,
				// replacing those built from the defaults in setInitSucheFormFields.
				listboxBean.getEBetrstJahrOptions(userObject);
				listboxBean.getR0002MultiOptions(userObject, null, false, null, jahr, userObject.getLand());
				listboxBean.getR1002MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR1003MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR1004MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR1009Options(userObject, jahr, userObject.getLand());
				listboxBean.getR1010MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR1101MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR1102MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR1103MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR3002MultiOptions(userObject, jahr, userObject.getLand());
				listboxBean.getR3003MultiOptions(userObject, jahr, userObject.getLand());
			}
		}
		log.debug("Methodenende");
		return;
	}
}
