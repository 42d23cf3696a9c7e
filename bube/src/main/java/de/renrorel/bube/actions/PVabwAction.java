/*
 * Runs the list page and the create and edit forms for p_vabw entries that belong to the project
 * stored in the session, as a Struts dispatch action. execute first checks the session, the logon,
 * the "PRTR" project data and the role for the requested method, then hands the request to the
 * base class, which runs the handler named by the parameter. Every handler checks the role again,
 * refreshes a PVabwListBean kept in the session, and ends in toInputPage or toPage with a forward
 * name or a FormValue view. newEntry and loadEntry store a session primary key and a project level
 * in the form. addEntry, saveEntry and showEntry check both of these before they act, so the form
 * must first be opened through one of those two methods. The filter buttons rebuild dependent
 * listboxes in the session ListboxBean through where clauses assembled from form fields.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PVabwBean;
import de.renrorel.bube.business.PVabwListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PVabwObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Every public handler has the Struts dispatch signature and returns a forward, so a handler added
 * here must also be listed in PARAMETERS and in one of the role arrays.
 */
public class PVabwAction extends BasicDispatchAction {

	   
	/**
	 * Role object name passed to every checkParameterRoleValues call. seitenRecht and
	 * setSessionPrimaryKey are given the literal "p_vabw" instead, so renaming it means changing
	 * those calls as well.
	 */
	private static final String ROLEOBJECTNAME = "p_vabw";
		    
	/**
	 * Method used when a role check needs a fallback. start also passes it as its own method name,
	 * because the other handlers call start directly after they finish.
	 */
	private static final String DEFAULTPARAMETER = "start";
	    
	/**
	 * Whitelist that execute tests with isCorrectParameter. A handler method that exists but is
	 * missing here answers with global_error_wrongparameter.
	 */
	private static final String PARAMETERS[] = {
			"start",
			"newEntry",
			"loadEntry",
			"addEntry",
			"saveEntry",
			"showEntry",
			"navigate",
			"sort",
			"select"
        };
		    
	/**
	 * Methods that a read-only role may call, passed as the first list to every
	 * checkParameterRoleValues call. The delete branch inside select adds its own "RW" check,
	 * because select itself is read-only.
	 */
	private static final String PARAMETERS_RO[] = {
			"start",
			"loadEntry",
			"showEntry",
			"navigate",
			"sort",
			"select"
		};
   
	/**
	 * Methods that need write access. They change data or open a form for a new entry.
	 */
	private static final String PARAMETERS_RW[] = {
			"newEntry",
			"addEntry",
			"saveEntry"
		};
   
	/**
	 * Sort column key sent with "ASC" to every loadListe and reloadListe call. sort applies the
	 * user's column only afterwards, on top of this default order.
	 */
	private static final String DEFAULTSORTCOLS = "1";
           
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Each method logs its entry and its parameters at debug level. These lines have no effect
		// on the result.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			// Session and method name are read before the checks so that the log messages and the
			// role check can use them.
			HttpSession session = getValidSession(request);
			String parameter = getMethod(request);
	            
			// Guards run in a fixed order: session security values, logon, project data, then
			// role. Each failing guard leaves through its own forward, and the later guards rely
			// on the user and project objects that the earlier ones confirm.
			if (! checkSecuritySessionValues(request,
											Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
											Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
											Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			if (! checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			// "PRTR" is the project key shared by every project check in this class.
			if (! checkDefaultProjectValues(request, "PRTR")) {
				log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
				// The start page forward is built from the user's group. For example, a group
				// value "A" yields "global_startpage_A", so each group needs a matching forward.
				return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
			}
			// Role check for the requested method. The RO and RW lists decide whether the current
			// page right allows it.
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// Level 1 project values are removed on every request, so only level 0 has to be
			// present for the check that follows.
			deleteProjectIDLevelValues(request, "PRTR", 1);
			if (! checkDefaultProjectLevelValues(request, "PRTR", 0)) {
				log.info("Keine Projektdaten vorhanden");
				return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
			}
			// Opens the navigation tree node before dispatch. Most handlers call setNavTreeNode
			// again with their own flag.
			setNavTreeNode(request, form, true);
			reloadLesekopfObjectValues(request);
			// A request without a method parameter goes straight to start and skips the whitelist
			// check below.
			if (BasicFunktionBean.isEmpty(parameter)) {
				return start(mapping, form, request, response);
			}
			if (BasicFunktionBean.isEmpty(parameter)) {
				parameter = DEFAULTPARAMETER;
			}
			// Only whitelisted names reach the base class dispatch, which invokes the public
			// method of the same name.
			if (isCorrectParameter(PARAMETERS, parameter)) {
				return super.execute(mapping, form, request, response);
			} else {
				log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			String METHOD = DEFAULTPARAMETER;
			FormValue formValue = null;
           
			// The check uses DEFAULTPARAMETER as the method name even when start is reached from
			// select, addEntry or saveEntry. The list page therefore only needs the read-only
			// right.
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, DEFAULTPARAMETER, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + DEFAULTPARAMETER + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// false means the tree opens the project-level node and not a single entry.
			setNavTreeNode(request, form, false);
			clearTempSessionValues(request);
			pageDo(mapping, request, true, false);
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
           
			// Clears the cached listbox options and then the row selection, so the list page
			// starts with no rows ticked.
			listboxBean.reset();
			setInitListFields(form, request);
			// resetLength runs before loadListe. start is the only handler that loads the list
			// from scratch; the other handlers call reloadListe with the same arguments.
			listBean.resetLength();
			try {
				// The list is restricted to the level 0 project id, converted to Long, and to the
				// project's year and country, in the default sort order.
				listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
									false,
									DEFAULTSORTCOLS,
									"ASC",
									userObject,
									projectDataObject.getJahr(),
									projectDataObject.getLand(),
									false
									);
			} catch (Exception ex) {
				// A failed list load goes to "load_error", which keeps it apart from the internal
				// error page used for unexpected exceptions.
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
           
			// View "list" is shown with the page right that seitenRecht returns for p_vabw. The
			// JSP can use that right to decide which buttons appear.
			formValue = new FormValue("list", seitenRecht(request, "p_vabw", true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			MessageResources messages = getResources(request);
			String METHOD = "select";
			FormValue formValue = null;
           
			// Row selection and the list buttons are allowed with read-only rights. Deleting is
			// checked separately further down.
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
			PVabwBean bean = new PVabwBean();
			ActionMessages errors = new ActionMessages();
			// action holds the pressed submit button and jsAction holds a button set by script.
			// Both are compared with localized message texts, not with fixed keys.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			String wahl[] = null;
			Long wahlLong[] = null;
			
			// Cancel is handled before the list reload and forwards to "cancel", while the other
			// handlers return to start.
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			try {
				// The list is reloaded before a button is acted on, so selectAll reads the rows
				// that are currently on screen.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
									false,
									DEFAULTSORTCOLS,
									"ASC",
									userObject,
									projectDataObject.getJahr(),
									projectDataObject.getLand(),
									false
									);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			 
			// A script button carries no meaning in select. It is only cleared so it does not
			// stick in the form.
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
			// Buttons are told apart by their label text from the message resources, so changing a
			// label in the resources changes the matching here. With no resources nothing matches
			// and the code falls through to start.
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.new"))) {
					return newEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.selectAll"))) {
					// Builds one selection entry per list row from its intkey, at the same index.
					// Rows 5, 7 and 9 give {"5","7","9"}, and a null row leaves a null entry.
					if (listBean.getListe() != null) {
						wahl = new String[listBean.getListe().length];
						for (int i = 0; i < listBean.getListe().length; i++) {
							if (listBean.getListe()[i] != null) {
								wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
							}
						}
						if (wahl != null) {
							dForm.set("c_wahl", wahl);
						}
					}
					formValue = new FormValue("list", seitenRecht(request, "p_vabw", true));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				} else if (action.equals(messages.getMessage("button.unselectAll"))) {
					// Clearing c_wahl unticks every row. The list is shown again without a reload
					// of its rows.
					dForm.set("c_wahl", null);
					formValue = new FormValue("list", seitenRecht(request, "p_vabw", true));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				} else if (action.equals(messages.getMessage("button.delete"))) {
					// Delete needs "RW" on p_vabw even though select is in the read-only list.
					if (! checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] { "RW" }, true)) {
						log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
						return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					// checkErrorDelete returns an empty ActionMessages as written, so this branch
					// goes on to delete.
					errors = checkErrorDelete(request, form);
					if (! errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list", seitenRecht(request, "p_vabw", true));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					try {
						// Selected ids are converted to Long at their own index. An empty or
						// non-numeric entry stays null, so {"5","x"} becomes {5, null}, and the
						// array is passed with the level 0 project id as refkey.
						wahl = (String[])dForm.get("c_wahl");
						if (wahl != null) {
							Long refkey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID());
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) {
								if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
								}
							}
							bean.deleteEintraege(wahlLong,
												refkey, 
												userObject,
												true
												);
						}
					} catch (Exception ex) {
						// On failure a configuration flag decides whether the exception text is
						// added to the status message. The user stays on the list with the
						// selection kept.
						log.info("Beim Löschen des Eintrag-Objektes mit der id (" + dForm.get("c_wahl") + ") ist ein Fehler aufgetreten (" + ex + ")");
						if (! Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
							setStatusError(request, "status.delete.error");
						else
							setStatusError(request, "status.delete.error", ex);
						formValue = new FormValue("list", seitenRecht(request, "p_vabw", true));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					// After a successful delete, start reloads the list from scratch and clears
					// the selection.
					setStatusCorrect(request, "status.delete.correct");
					return start(mapping, form, request, response);
				}
			}
			// Buttons not matched above, and requests without a button, show the list again.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror"); 
		}
	}
    
	public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			String METHOD = "newEntry";
			FormValue formValue = null;
           
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			// pageDo runs before the form is prepared, as it does in loadEntry, navigate and sort.
			pageDo(mapping, request, true, false);
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
           
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
										false,
										DEFAULTSORTCOLS,
										"ASC",
										userObject,
										projectDataObject.getJahr(),
										projectDataObject.getLand(),
										false
										);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// setInitFormFields sets intkey to "-1". The next line stores that value as the
			// session primary key, so the later checkSessionPrimaryKey in addEntry finds the form
			// and the session in agreement.
			setInitFormFields(form, request);
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_vabw");
			// Stores the level 0 project id in the form. addEntry and saveEntry compare it with
			// checkProjectIDLevelValues, which rejects a form submitted under a different project.
			setProjectIdLevel(request, form, "PRTR", 0);
			// View "list_form_neu" with fields enabled; the false argument here matches the
			// disableFieldValue that loadEntry uses for write access.
			formValue = new FormValue("list_form_neu",
									seitenRecht(request, "p_vabw", true),
									false
									);
			// toInputPage differs from the list calls only in its last flag, which is true for
			// every form view in this class.
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			String METHOD = "loadEntry";
			FormValue formValue = null;
           
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// true lets the navigation tree open the node of the entry being loaded when a primary
			// key is known.
			setNavTreeNode(request, form, true);
			pageDo(mapping, request, true, false);
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
			PVabwBean bean = new PVabwBean();
			String viewValue = null;
			boolean disableFieldValue = false;
			// The entry id comes from getPrimaryKey, which saveEntry sets before it calls
			// loadEntry and which the reset button also sets.
			String id = getPrimaryKey(request);
           
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
										false,
										DEFAULTSORTCOLS,
										"ASC",
										userObject,
										projectDataObject.getJahr(),
										projectDataObject.getLand(),
										false
										);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// Default fields and listboxes are loaded first. setFormFields then overwrites the
			// fields and narrows only the listboxes that depend on the stored values.
			setInitFormFields(form, request);
			// Write access shows the edit view with enabled fields, and read-only access shows the
			// display view with disabled fields. Any other right leaves viewValue null and
			// disableFieldValue false.
			if ("RW".equals(seitenRecht(request, "p_vabw", true))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if ("RO".equals(seitenRecht(request, "p_vabw", true))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			// The id is checked only after the view is chosen. An empty or non-numeric id such as
			// "abc" leads to "load_error" before any database access.
			if (BasicFunktionBean.isEmpty(id) || ! BasicFunktionBean.isLong(id)) {
				log.info("Übermittelte id (" + id + ") ist ungültig");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			try {
				// The entry is loaded by its id together with the project's level 0 id, so ids
				// from another project are not looked up under this project.
				setFormFields(form,
								bean.loadEintrag(BasicFunktionBean.convertLongObject(id),
												BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())
												),
								request
								);
			} catch (Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// The session primary key now holds the loaded intkey, which saveEntry compares with
			// the submitted form.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_vabw");
			setProjectIdLevel(request, form, "PRTR", 0);
			formValue = new FormValue(viewValue,
									seitenRecht(request, "p_vabw", true),
									disableFieldValue
									);
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			MessageResources messages = getResources(request);
			String METHOD = "addEntry";
			FormValue formValue = null;
           
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
			PVabwBean bean = new PVabwBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Long id = null;
			LabelValueBean[] labelValueBean = null;
			String where = null;
			String sRefstfgr = null;
			String sBestim = null;
			String whereR2006 = "";
			String whereR2014 = "";
			String sSchl1 = null;
           
			// The form intkey must equal the key stored by newEntry or loadEntry ("-1" for a new
			// entry). Without this a submitted form could name a different record.
			if (! checkSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_vabw")) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}

			if (! checkProjectIDLevelValues(request, form, "PRTR", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			// Cancel returns to the list without saving and without any further check.
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			try {
				// The list is reloaded with default sorting before any checks, so the list page
				// shown after an error is current.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
										false,
										DEFAULTSORTCOLS,
										"ASC",
										userObject,
										projectDataObject.getJahr(),
										projectDataObject.getLand(),
										false
										);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// If the shared form checks fail, the errors are shown on the list page and not on the
			// form.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (! errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			
			// Only the three filter buttons may come from script. They replace the submit button
			// so the branches below handle them, and any script button is cleared afterwards.
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				if (jsAction.equals(messages.getMessage("button.filter1"))
					|| jsAction.equals(messages.getMessage("button.filter2"))
					|| jsAction.equals(messages.getMessage("button.filter3"))) {
					action = jsAction;
				}
				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.save"))
					|| action.equals(messages.getMessage("button.saveAndNew"))) {
					// checkErrorInsert refuses an s_stoffnr that already exists under this
					// project. The form is shown again with the error and the entered values kept.
					errors = checkErrorInsert(request, form);
					if (! errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_neu",
												seitenRecht(request, "p_vabw", true),
												false
												);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					try {
						// The entry is built from the form fields and stored under the level 0
						// project id. The returned id is used only when the saved entry is opened
						// again.
						id = bean.addEintrag(getFormFields(form, request),
												BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
												userObject,
												rechteBean,
												true,
												false,
												true
												);
					} catch (Exception ex) {
						log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
						// As in delete, a configuration flag decides whether the exception text
						// appears in the status message. The new-entry form stays open.
						if (! Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
							setStatusError(request, "status.save.error");
						else
							setStatusError(request, "status.save.error", ex);
						formValue = new FormValue("list_form_neu",
												seitenRecht(request, "p_vabw", true),
												false
												);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					setStatusCorrect(request, "status.save.correct");
					// After saving, "save and new" opens a fresh form, CONFIG_SAVETOLIST returns
					// to the list, and otherwise the new id, for example 42 as "42", becomes the
					// primary key and loadEntry shows the entry.
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					} else if (Constants.CONFIG_SAVETOLIST) {
						return start(mapping, form, request, response);
					} else {
						setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
						return loadEntry(mapping, form, request, response);
					}
				} else if (action.equals(messages.getMessage("button.filter1"))) {
					where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r2003", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
					// Filter 1 reads refstfgr from r2003 for the chosen s_stoffnr, within the
					// default reference restrictions for year, country and user. It then loads the
					// r2004 options for that group and writes the group into s_stoffgr.
					sRefstfgr = (String)SQLHibernateFunktionBean.findDBValue("refstfgr", "r2003", where, Hibernate.STRING);
					listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), sRefstfgr);
					dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(sRefstfgr));
					// The r2005 options are loaded for medium "W" and the chosen s_stoffnr. The
					// first option with a non-empty value becomes s_stoffsw, and a list without
					// such an option leaves s_stoffsw unchanged.
					listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "W", (String)dForm.get("s_stoffnr"));
					if (listboxBean.getR2005Options() != null) {
						labelValueBean = (LabelValueBean[])listboxBean.getR2005Options().toArray(new LabelValueBean[listboxBean.getR2005Options().size()]);
						if (labelValueBean != null) {
							for (int i = 0; i < labelValueBean.length; i++) {
								if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue())) {
									dForm.set("s_stoffsw", new String(BasicFunktionBean.changeStringNull(labelValueBean[i].getValue())));
									break;
								}
							}
						}
					}
					// The r2014 filter grows from "refmed='W'". Stoffnr "A1" adds " AND
					// refpstf='A1'", and a s_bvcode whose r2006 schl1 is "B2" adds " AND
					// refbstv='B2'". The values go through maskInstrSQL before they are quoted.
					whereR2014 = "refmed='W'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
						whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
					}
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						sSchl1 = (String)SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);
						if (BasicFunktionBean.isNotEmpty(sSchl1)) {
							whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refbstv='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
						}
					}
					listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);
					formValue = new FormValue("list_form_neu",
											seitenRecht(request, "p_vabw", true),
											false
											);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter2"))) {
					// Filter 2 limits the r2006 options to refverbw='J'. A set s_bestim "X" yields
					// "refbstm = 'X' AND refverbw='J'", because the prefix turns the second part
					// into " AND refverbw='J'".
					whereR2006 = "refverbw='J'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bestim")))) {
						whereR2006 = (BasicFunktionBean.isNotEmpty(whereR2006) ? " AND " : "") + whereR2006;
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bestim"))) + "'" + whereR2006);
					} else {
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
					}
					// s_bvcode is cleared because the r2006 options it was chosen from have just
					// been replaced.
					dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));
					formValue = new FormValue("list_form_neu",
											seitenRecht(request, "p_vabw", true),
											false
											);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter3"))) {
					// Filter 3 works in the other direction. The chosen s_bvcode fills s_bestim
					// with its refbstm from r2006 and narrows the r2006 options to that refbstm,
					// while an empty s_bvcode clears s_bestim and loads every refverbw='J' entry.
					whereR2006 = "refverbw='J'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						sBestim = (String)SQLHibernateFunktionBean.findDBValue("refbstm", "r2006", where, Hibernate.STRING);
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(sBestim));
						whereR2006 = (BasicFunktionBean.isNotEmpty(whereR2006) ? " AND " : "") + whereR2006;
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sBestim)) + "'" + whereR2006);
					} else {
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
					}
					// The r2014 options are rebuilt in the same way as in filter 1, so the list
					// follows the changed s_bvcode.
					whereR2014 = "refmed='W'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
						whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
					}
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						sSchl1 = (String)SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);
						if (BasicFunktionBean.isNotEmpty(sSchl1)) {
							whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refbstv='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
						}
					}
					listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);
					formValue = new FormValue("list_form_neu",
											seitenRecht(request, "p_vabw", true),
											false
											);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}
			// A submission without a known button returns to the list and saves nothing.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			MessageResources messages = getResources(request);
			String METHOD = "saveEntry";
			FormValue formValue = null;
           
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// true opens the tree node of the edited entry, because the form intkey is set.
			setNavTreeNode(request, form, true);
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
			PVabwBean bean = new PVabwBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Long id = null;
			LabelValueBean[] labelValueBean = null;
			String where = null;
			String sRefstfgr = null;
			String sBestim = null;
			String whereR2006 = "";
			String whereR2014 = "";
			String sSchl1 = null;
           
			// The form intkey must equal the key that loadEntry stored, which stops a save from
			// being redirected to another record.
			if (! checkSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_vabw")) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}

			if (! checkProjectIDLevelValues(request, form, "PRTR", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
										false,
										DEFAULTSORTCOLS,
										"ASC",
										userObject,
										projectDataObject.getJahr(),
										projectDataObject.getLand(),
										false
										);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// Shared form errors send the user to the list, the same as in addEntry.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (! errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				if (jsAction.equals(messages.getMessage("button.filter1"))
					|| jsAction.equals(messages.getMessage("button.filter2"))
					|| jsAction.equals(messages.getMessage("button.filter3"))) {
					action = jsAction;
				}
				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.save"))
					|| action.equals(messages.getMessage("button.saveAndNew"))) {
					// checkErrorUpdate leaves out the edited record itself when it checks that
					// s_stoffnr is unique under this project.
					errors = checkErrorUpdate(request, form);
					if (! errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_bearbeiten",
												seitenRecht(request, "p_vabw", true),
												false
												);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					try {
						// The id is taken from the form before saving, so it is known even if
						// saveEintrag fails. It is used to reopen the entry afterwards.
						id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
						bean.saveEintrag(getFormFields(form, request),
												BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
												userObject,
												rechteBean,
												true,
												false,
												true
												);
					} catch (Exception ex) {
						log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String)dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
						if (! Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
							setStatusError(request, "status.save.error");
						else
							setStatusError(request, "status.save.error", ex);
						formValue = new FormValue("list_form_bearbeiten",
												seitenRecht(request, "p_vabw", true),
												false
												);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					// The branches after a save match addEntry: "save and new", the list when
					// CONFIG_SAVETOLIST is set, or the saved entry opened again by its id.
					setStatusCorrect(request, "status.save.correct");
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					} else if (Constants.CONFIG_SAVETOLIST) {
						return start(mapping, form, request, response);
					} else {
						setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
						return loadEntry(mapping, form, request, response);
					}
				}
				else if (action.equals(messages.getMessage("button.insert"))) {
					// Insert turns the open form into a new entry: intkey and session key become
					// "-1" and the other field values stay in place to fill the new form.
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
					setSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_vabw");
					setNavTreeNode(request, form, false);
					formValue = new FormValue("list_form_neu",
											seitenRecht(request, "p_vabw", true),
											false
											);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.new"))) {
					// The "new" button opens a fully reset form, unlike insert, which keeps the
					// current values.
					return newEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.reset"))) {
					// Reset loads the stored record again under the form's intkey, which drops
					// unsaved edits.
					setPrimaryKey(request, BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
					return loadEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.filter1"))) {
					where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r2003", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
					sRefstfgr = (String)SQLHibernateFunktionBean.findDBValue("refstfgr", "r2003", where, Hibernate.STRING);
					listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), sRefstfgr);
					dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(sRefstfgr));
					listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "W", (String)dForm.get("s_stoffnr"));
					if (listboxBean.getR2005Options() != null) {
						labelValueBean = (LabelValueBean[])listboxBean.getR2005Options().toArray(new LabelValueBean[listboxBean.getR2005Options().size()]);
						if (labelValueBean != null) {
							for (int i = 0; i < labelValueBean.length; i++) {
								if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue())) {
									dForm.set("s_stoffsw", new String(BasicFunktionBean.changeStringNull(labelValueBean[i].getValue())));
									break;
								}
							}
						}
					}
					whereR2014 = "refmed='W'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
						whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
					}
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						sSchl1 = (String)SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);
						if (BasicFunktionBean.isNotEmpty(sSchl1)) {
							whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refbstv='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
						}
					}
					listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);
					formValue = new FormValue("list_form_bearbeiten",
											seitenRecht(request, "p_vabw", true),
											false
											);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter2"))) {
					// Filter 2 builds its where clause as in addEntry: "refverbw='J'" alone, or
					// after a refbstm condition when s_bestim is set.
					whereR2006 = "refverbw='J'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bestim")))) {
						whereR2006 = (BasicFunktionBean.isNotEmpty(whereR2006) ? " AND " : "") + whereR2006;
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bestim"))) + "'" + whereR2006);
					} else {
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
					}
					dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));
					formValue = new FormValue("list_form_bearbeiten",
											seitenRecht(request, "p_vabw", true),
											false
											);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter3"))) {
					// Filter 3 copies refbstm for the chosen s_bvcode into s_bestim, narrows r2006
					// to it, and then rebuilds r2014 from s_stoffnr and the schl1 of s_bvcode.
					whereR2006 = "refverbw='J'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						sBestim = (String)SQLHibernateFunktionBean.findDBValue("refbstm", "r2006", where, Hibernate.STRING);
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(sBestim));
						whereR2006 = (BasicFunktionBean.isNotEmpty(whereR2006) ? " AND " : "") + whereR2006;
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sBestim)) + "'" + whereR2006);
					} else {
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));
						listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
					}
					whereR2014 = "refmed='W'";
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
						whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
					}
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						sSchl1 = (String)SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);
						if (BasicFunktionBean.isNotEmpty(sSchl1)) {
							whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refbstv='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
						}
					}
					listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);
					formValue = new FormValue("list_form_bearbeiten",
											seitenRecht(request, "p_vabw", true),
											false
											);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}
			// Other buttons, and submissions without a button, return to the list without saving.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			MessageResources messages = getResources(request);
			String METHOD = "showEntry";
           
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, true);
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
           
			// The key and project checks run as for saving, although this handler changes no data.
			if (! checkSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_vabw")) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}

			if (! checkProjectIDLevelValues(request, form, "PRTR", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
										false,
										DEFAULTSORTCOLS,
										"ASC",
										userObject,
										projectDataObject.getJahr(),
										projectDataObject.getLand(),
										false
										);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (! errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			
			// No script or submit button is acted on in showEntry, so every path that passes the
			// checks ends at the list.
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
        
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
			}
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			String METHOD = "navigate";
			FormValue formValue = null;
           
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
			// Direction comes from the "direction" request parameter. naviMapping combines it with
			// the list length before the direction names are compared.
			String direction = request.getParameter("direction");
           
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
									false,
									DEFAULTSORTCOLS,
									"ASC",
									userObject,
									projectDataObject.getJahr(),
									projectDataObject.getLand(),
									false
									);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// The list length is read before resetLength clears it. The page size is passed to
			// calcTrefferProSeite as the string "10".
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
			listBean.resetLength();
			// A null direction leaves the list position unchanged. "all" shows every row and sets
			// the length to the full list, and unknown names also leave the position unchanged.
			if (direction != null) {
				if ("first".equals(direction)) {
					NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if ("prev".equals(direction)) {
					NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if ("next".equals(direction)) {
					NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if ("last".equals(direction)) {
					NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("all".equals(direction)) {
					NaviLogic.all(listBean);
					listBean.setAllLength();
				}
			}
			formValue = new FormValue("list", seitenRecht(request, "p_vabw", true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			String METHOD = "sort";
			FormValue formValue = null;
           
			if (! checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PVabwListBean listBean = getPVabwListBean(request);
			// Column and direction come from the "sortcol" and "sortdir" request parameters.
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");
           
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
									false,
									DEFAULTSORTCOLS,
									"ASC",
									userObject,
									projectDataObject.getJahr(),
									projectDataObject.getLand(),
									false
									);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			// The list is first reloaded in the default order. It is sorted by the requested
			// column only when both parameters are present, so a missing sortdir keeps the default
			// order.
			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
				listBean.sort(sortColumn, sortDirection);
			}
			formValue = new FormValue("list", seitenRecht(request, "p_vabw", true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
    
	@Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
       
		try {
			dForm.set("c_wahl", null);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String where[] = null;
		String whereR2006 = "";
		String whereR2014 = "";
       
		try {
			// "-1" marks an entry not yet saved. getFormFields and setNavTreeNode test for this
			// value.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("m_messverf", null);
			dForm.set("t_messverf", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_bvmet", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_geheimk", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("m_geheimk", null);
			dForm.set("h_geheimk", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_geheimd", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_bgeheimb", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_stoffsw", BasicFunktionBean.changeStringEmpty(null));
			listboxBean.getR1201Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			// The r2005 options are loaded with empty medium and empty substance, which is the
			// unfiltered starting state that filter 1 later narrows.
			listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), BasicFunktionBean.changeStringEmpty(null), BasicFunktionBean.changeStringEmpty(null));
			listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			where = new String[2];
			where[0] = "LEFT OUTER JOIN r2005 ON " + SQLBerechtigungBean.whereReferenzDefaultListbox("refmed = 'W'", "r2005", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
			where[1] = "r2003.schl = r2005.refpstf";
			// r2003 options are joined to r2005 on schl = refpstf. The join condition comes from
			// whereReferenzDefaultListbox for medium 'W' and the user's reference defaults.
			listboxBean.getR2003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), where[0], where[1]);
			// A null group loads the r2004 options with no group filter.
			listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null);
			whereR2006 = "refverbw='J'";
			// Starting filters: r2006 entries with refverbw='J' and r2014 entries with refmed='W'.
			// The filter buttons rebuild these same clauses.
			listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
			whereR2014 = "refmed='W'";
			listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Copies a loaded entry into the form strings and narrows the dependent listboxes to its
	 * stored values. It throws on any lookup failure, and loadEntry turns that into "load_error".
	 */
	private void setFormFields(ActionForm form, PVabwObject item, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		LabelValueBean[] labelValueBean = null;
		String where = null;
		String sText = "";
		String sKtext = "";
		String sRefstfgr = "";
		String sBestim = "";
		String whereR2006 = "";
		String whereR2014 = "";
		String sSchl1 = null;
		
		try {
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(item.getJahr()));
			// The change date is shown as "dd.MM.yyyy HH:mm:ss". getFormFields sets a new date on
			// saving and does not read this field back.
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
			dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(item.getStoffnr()));
			// With the exponent setting, both amounts are shown through
			// convertPointToCommaExponent, using the form filter flag. getFormFields compares
			// against the same formatting with flag true.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getJfracht(), true)));
				} else {
					dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getJfracht(), false)));
				}
			} else {
				// Without the exponent setting, the DecimalFormat-style pattern asks for at least
				// one integer digit and one fractional digit and allows up to twelve more
				// fractional digits.
				dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getJfracht(), "###################0.0###########")));
			}
			dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(item.getBestim()));
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getBamenge(), true)));
				} else {
					dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getBamenge(), false)));
				}
			} else {
				dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getBamenge(), "###################0.0###########")));
			}
			dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(item.getBvcode()));
			// The measuring method is shown only as text in t_messverf; the multi-select starts
			// empty.
			dForm.set("m_messverf", null);
			dForm.set("t_messverf", BasicFunktionBean.changeStringEmpty(item.getMessverf()));
			dForm.set("t_bvmet", BasicFunktionBean.changeStringEmpty(item.getBvmet()));
			dForm.set("c_geheimk", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheimk())));
			dForm.set("m_geheimk", item.getSGeheimk());
			dForm.set("t_geheimd", BasicFunktionBean.changeStringEmpty(item.getGeheimd()));
			dForm.set("t_bgeheimb", BasicFunktionBean.changeStringEmpty(item.getBgeheimb()));
			// Builds the h_geheimk display text from each stored code and its r2012 ktext. Codes
			// "A" and "B" give "A - <text>;\nB - <text>;\n", and a code without ktext shows "null"
			// as its text.
			if (item.getSGeheimk() != null) {
				for (int i = 0; i < item.getSGeheimk().length; i++) {
					where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getSGeheimk()[i])) + "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r2012", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
					sKtext = (String)SQLHibernateFunktionBean.findDBValue("ktext", "r2012", where, Hibernate.STRING);
					sText += item.getSGeheimk()[i] + " - " + sKtext + ";\n";
				}
			}
			dForm.set("h_geheimk", BasicFunktionBean.changeStringEmpty(sText));
			whereR2006 = "";
			// r2006 is narrowed to the stored s_bestim here. The same listbox is reloaded from the
			// refbstm of s_bvcode at the end of this method, and that later load is what stays.
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bestim")))) {
				whereR2006 = " AND refverbw='J'";
				listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bestim"))) + "'" + whereR2006);
			}
			listboxBean.getR2003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
										"LEFT OUTER JOIN r2005 ON " + SQLBerechtigungBean.whereReferenzDefaultListbox("refmed = 'W'", "r2005", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
										"r2003.schl = r2005.refpstf");
			// The substance group is looked up from s_stoffnr in r2003. If none is found, the
			// r2004 options keep their earlier state and s_stoffgr is set from the empty value.
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
				where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
				where = SQLBerechtigungBean.whereReferenzDefault(where, "r2003", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
				sRefstfgr = (String)SQLHibernateFunktionBean.findDBValue("refstfgr", "r2003", where, Hibernate.STRING);
			}
			if (BasicFunktionBean.isNotEmpty(sRefstfgr)) {
				listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), sRefstfgr);
			}
			dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(sRefstfgr));
			// r2005 is narrowed to medium "W" and the stored substance only when s_stoffnr is set.
			// Otherwise the unfiltered options from setInitFormFields stay.
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
				listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "W", BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")));
			}
			// The r2014 clause is built as in the filter buttons: refmed, then refpstf from
			// s_stoffnr, then refbstv when s_bvcode resolves to a schl1.
			whereR2014 = "refmed='W'";
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
				whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'";
			}
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
				where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
				where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
				sSchl1 = (String)SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);
				if (BasicFunktionBean.isNotEmpty(sSchl1)) {
					whereR2014 += (BasicFunktionBean.isNotEmpty(whereR2014) ? " AND " : "") + "refbstv='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
				}
			}
			listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);
			// s_stoffsw becomes the first non-empty value among whatever r2005 options are loaded
			// at this point.
			if (listboxBean.getR2005Options() != null) {
				labelValueBean = (LabelValueBean[])listboxBean.getR2005Options().toArray(new LabelValueBean[listboxBean.getR2005Options().size()]);
				if (labelValueBean != null) {
					for (int i = 0; i < labelValueBean.length; i++) {
						if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue())) {
							dForm.set("s_stoffsw", BasicFunktionBean.changeStringEmpty(labelValueBean[i].getValue()));
							break;
						}
					}
				}
			}
			sBestim = "";
			// refbstm of the stored s_bvcode decides the final r2006 filter. If there is none,
			// every refverbw='J' entry is offered.
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")))) {
				where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode"))) + "'";
				where = SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
				sBestim = (String)SQLHibernateFunktionBean.findDBValue("refbstm", "r2006", where, Hibernate.STRING);
			}
			whereR2006 = "refverbw='J'";
			if (BasicFunktionBean.isNotEmpty(sBestim)) {
				whereR2006 = (BasicFunktionBean.isNotEmpty(whereR2006) ? " AND " : "") + whereR2006;
				listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sBestim)) + "'" + whereR2006);
			} else {
				listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Builds a PVabwObject from the form for addEntry and saveEntry. Numbers are parsed from comma
	 * notation, and the measuring method and the confidentiality codes are resolved into stored
	 * values.
	 */
	private PVabwObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		PVabwObject item = new PVabwObject();
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String sGeheimk[] = null;
		Vector vec_sGeheimk = new Vector(1, 1);
		Date datum = new Date();
		String dbGeheimK = null;
		PVabwBean bean = new PVabwBean();
		PVabwObject itemTemp = null;
		String sMessverf[] = null;
		String where = null;
		String value = "";
		
		try {
			// With exponent display and form filtering on, an existing entry (intkey not empty and
			// not "-1") is loaded first. Its exact amounts can then be kept when the displayed
			// text was not changed.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT
				&& Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER
				&& BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))
				&& ! "-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
				itemTemp = bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),
											BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())
											);
			}
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
			// The change date is always the time of this call, whatever i_aenddat contains.
			item.setAenddat(datum);
			item.setJahr(BasicFunktionBean.changeStringNull((String)dForm.get("i_jahr")));
			item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheim"))));
			item.setStoffnr(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")));
			// The stored amount is kept only when a stored record and a stored amount exist, the
			// form text parses, and the form text equals the stored amount in its display
			// formatting. Otherwise the form text is parsed after the comma becomes a point.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT
				&& Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
				if (itemTemp == null
					|| itemTemp.getJfracht() == null
					|| BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_jfracht")))) == null
					|| ! CommonUtils.convertPointToCommaExponent(itemTemp.getJfracht(), true).equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_jfracht")))) {
					item.setJfracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_jfracht")))));
				} else {
					item.setJfracht(itemTemp.getJfracht());
				}
			} else {
				item.setJfracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_jfracht")))));
			}
			item.setBestim(BasicFunktionBean.changeStringNull((String)dForm.get("s_bestim")));
			// Same rule for the second amount: an untouched display string keeps the stored
			// number, and any edit or any missing stored value uses the parsed form text.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT
				&& Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
				if (itemTemp == null
					|| itemTemp.getBamenge() == null
					|| BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_bamenge")))) == null
					|| ! (CommonUtils.convertPointToCommaExponent(itemTemp.getBamenge(), true).equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_bamenge"))))) {
					item.setBamenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_bamenge")))));
				} else {
					item.setBamenge(itemTemp.getBamenge());
				}
			} else {
				item.setBamenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_bamenge")))));
			}
			item.setBvcode(BasicFunktionBean.changeStringNull((String)dForm.get("s_bvcode")));
			// Free text wins when CONFIG_FREITEXTERSETZTLISTBOX is set and t_messverf is filled.
			// Otherwise the selected codes are resolved.
			if (Constants.CONFIG_FREITEXTERSETZTLISTBOX && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("t_messverf")))) {
				item.setMessverf(BasicFunktionBean.changeStringNull((String)dForm.get("t_messverf")));
			} else {
				sMessverf = (String[])dForm.get("m_messverf");
				if (sMessverf != null && sMessverf.length > 0) {
					for (int i = 0; i < sMessverf.length; i++) {
						// Each non-empty selected code is replaced by its r2014 ktext, joined with
						// ";". Codes {"M1","M2"} give "<ktext1>;<ktext2>", and empty codes are
						// skipped.
						if (BasicFunktionBean.isNotEmpty(sMessverf[i])) {
							where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sMessverf[i])) + "'";
							where = SQLBerechtigungBean.whereReferenzDefault(where, "r2014", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
							value += (BasicFunktionBean.isNotEmpty(value) ? ";" : "") + (String)SQLHibernateFunktionBean.findDBValue("ktext", "r2014", where, Hibernate.STRING);
						}
					}
					item.setMessverf(BasicFunktionBean.changeStringNull(value));
				} else if (Constants.CONFIG_FREITEXTERSETZTLISTBOX) {
					item.setMessverf(BasicFunktionBean.changeStringNull(null));
				} else {
					item.setMessverf(BasicFunktionBean.changeStringNull((String)dForm.get("t_messverf")));
				}
			}
			item.setBvmet(BasicFunktionBean.changeStringNull((String)dForm.get("t_bvmet")));
			item.setGeheimd(BasicFunktionBean.changeStringNull((String)dForm.get("t_geheimd")));
			item.setBgeheimb(BasicFunktionBean.changeStringNull((String)dForm.get("t_bgeheimb")));
			item.setGeheimk(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheimk"))));
			// Reads the stored geheimk of this intkey from p_vabw. For a new entry the key is -1.
			dbGeheimK = (String)SQLHibernateFunktionBean.findDBValue("geheimk", "p_vabw", "intkey = " + item.getIntkey(), Hibernate.STRING);
			// Codes from m_geheimk are collected unless the stored value is "N" and the form value
			// is "J". In that case no codes are kept.
			if (! "N".equals(dbGeheimK) || ! "J".equals(item.getGeheimk())) {
				if ((String[])dForm.get("m_geheimk") != null) {
					for (int i = 0; i < ((String[])dForm.get("m_geheimk")).length; i++) {
						if(BasicFunktionBean.isNotEmpty(((String[])dForm.get("m_geheimk"))[i])) {
							vec_sGeheimk.add(new String(BasicFunktionBean.changeStringNull(((String[])dForm.get("m_geheimk"))[i])));
						}
					}
					// Empty selections are dropped. If none remain, the codes stay null, the same
					// as when nothing was selected.
					if (vec_sGeheimk != null && vec_sGeheimk.size() > 0) {
						sGeheimk = (String[])vec_sGeheimk.toArray(new String[vec_sGeheimk.size()]);
					} else {
						sGeheimk = null;
					}
				}
			}
			// When codes exist, geheimk is set to "N". When there are none, geheimd is cleared, so
			// a text is only stored together with at least one code.
			item.setSGeheimk(sGeheimk);
			if (sGeheimk != null) {
				item.setGeheimk("N");
			} else {
				item.setGeheimd(null);
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Delete checks run before deleting. As written the result is always an empty list, so every
	 * delete goes ahead.
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		ActionMessages errors = new ActionMessages();
       
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
    
	/**
	 * Insert check: if s_stoffnr is filled and another p_vabw row under the same refkey already
	 * has it, a uniqueness error is added. An empty s_stoffnr is not checked.
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
       
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
			try {
				if (SQLHibernateFunktionBean.checkDataset("intkey",
												"p_vabw",
												"stoffnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'"
												+ " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())),
												Hibernate.LONG
												)
					) {
						errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("pvabw.error.unique.s_stoffnr"));
					}
				} catch (Exception ex) {
					// A failed lookup adds a general internal error instead of passing the
					// exception on, so the user sees the form again.
					log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
				}
			}
       
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
    
	/**
	 * Same uniqueness check as for insert, but it leaves out the row with the form's own intkey,
	 * so re-saving an unchanged s_stoffnr passes.
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
       
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr")))) {
			try {
				if (SQLHibernateFunktionBean.checkDataset("intkey",
												"p_vabw",
												"stoffnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_stoffnr"))) + "'"
												+ " AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))
												+ " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),
												Hibernate.LONG
												)
					) {
						errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("pvabw.error.unique.s_stoffnr"));
					}
				} catch (Exception ex) {
					log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
				}
			}
       
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
    
	/**
	 * Keeps one list bean per session under "PVabwListBean" and creates it on first use. Length,
	 * paging and sort state therefore carry over between requests.
	 */
	private PVabwListBean getPVabwListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		HttpSession session = getValidSession(request);
		PVabwListBean bean = null;
		Object obj = getSessionValue("PVabwListBean", request);
		if (obj != null) {
			bean = (PVabwListBean)obj;
		} else {
			bean = new PVabwListBean();
			session.setAttribute("PVabwListBean", bean);
		}
		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}
        
	
	/**
	 * Chooses the navigation tree node to open. An entry node is used only when usePrimaryKey is
	 * set, a key exists, CONFIG_SHOWEXTENDEDNAVTREE is on and the user has the extended tree
	 * enabled.
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
       
		if (usePrimaryKey
			&& (BasicFunktionBean.isNotEmpty(getPrimaryKey(request))
				|| (dForm != null
					&& BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))
					&& ! "-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))))
				)
			&& Constants.CONFIG_SHOWEXTENDEDNAVTREE
			&& (userObject != null && userObject.getExtendedNavTree())
			) {
				// The form intkey is preferred over getPrimaryKey. Intkey "42" with level 0 id "7"
				// gives "pvabw.jsp_42-7_".
				if (dForm != null
						&& BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))
						&& ! "-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
			setDynaTreeOpenNodeValue(request, "pvabw.jsp_" + BasicFunktionBean.changeStringNull((String)dForm.get("intkey")) + "-" + projectDataObject.getLevel0ID() + "_");
		} else {
			setDynaTreeOpenNodeValue(request, "pvabw.jsp_" + getPrimaryKey(request) + "-" + projectDataObject.getLevel0ID() + "_");
		}
		} else {
		// Without an entry node the project node is opened: level 0 id "7" gives "7_pvabw.jsp".
		setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pvabw.jsp");
	} 
	log.debug("Methodenende");
	}

}
