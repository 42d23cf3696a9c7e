/*
 * Serves the list and the entry form for p_taet records of the project chosen at level 0 under
 * "PRTR", as a Struts dispatch action. execute runs session, login, project and role gates. It
 * then runs start for an empty method name, or passes a name from PARAMETERS to the superclass
 * dispatch. Each handler repeats the role check, reloads the session-held PTaetListBean for the
 * level-0 ID, year and land, and renders through toInputPage. addEntry, saveEntry and showEntry
 * compare the posted intkey and project level with the session values stored when the form was
 * rendered, so the form must have been rendered first.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PTaetBean;
import de.renrorel.bube.business.PTaetListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.UserObject;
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
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Each public handler has the Struts execute signature so the inherited dispatch can call it by
 * name. Each one catches its own exceptions and forwards to global_error_internalerror instead of
 * rethrowing, while the private helpers log and rethrow.
 */
public class PTaetAction extends BasicDispatchAction {

	/**
	 * Role object name handed to every checkParameterRoleValues call. The seitenRecht lookups and
	 * the session primary-key calls spell the same "p_taet" as a literal, so a rename has to touch
	 * those too.
	 */
	private static final String ROLEOBJECTNAME = "p_taet";
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Whitelist checked in execute before dispatch: a non-empty method name outside it goes to
	 * global_error_wrongparameter even if a public method of that name exists.
	 */
	private static final String[] PARAMETERS = { "start", "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort", "select" };
    /**
     * Names passed as the read list to checkParameterRoleValues. select sits here although its
     * delete button writes, which is why that branch runs a second check for "RW".
     */
    private static final String[] PARAMETERS_RO = { "start", "loadEntry", "showEntry", "navigate", "sort", "select" };
    /**
     * Names passed as the write list; together with the read list they cover all nine entries of
     * PARAMETERS.
     */
    private static final String[] PARAMETERS_RW = { "newEntry", "addEntry", "saveEntry" };
	/**
	 * Sort column handed with "ASC" to every loadListe and reloadListe call in this class; a
	 * requested column is applied afterwards by sort.
	 */
	private static final String DEFAULTSORTCOLS = "1";
	
	/**
	 * Override of execute-method*/
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
            // The gates run in a fixed order: session security values, then login, then project
            // data, then the role for the requested method. The first failure decides the target
            // page, and the project level handling and dispatch start only after all four pass.
            HttpSession session = getValidSession(request);
            String parameter = getMethod(request);

            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE))
            {
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            if (!checkDefaultLogonValues(request))
            {
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            // Without "PRTR" project data the user goes to a start page whose forward name ends in
            // the group returned by getBenutzgr, not to the logoff page used by the two gates
            // above.
            if (!checkDefaultProjectValues(request, "PRTR"))
            {
                log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
            }
            // A refusal here stops the request before any list is loaded; the handlers repeat the
            // same check for their own names because they also call each other directly.
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true))
            {
                log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // Level-1 "PRTR" values are cleared on every request before the level-0 check. Level 1
            // is what the calculation button in select fills through setProjectLevelValues before
            // leaving this action.
            deleteProjectIDLevelValues(request, "PRTR", 1);
            // A level-0 ID is required for all later steps, since each handler passes getLevel0ID
            // to its list and record calls.
            if (!checkDefaultProjectLevelValues(request, "PRTR", 0))
            {
                log.info("Keine Projektdaten vorhanden");
                return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
            }


            // Passing true lets the tree open the node of the current record when a primary key is
            // known; each handler calls setNavTreeNode again with its own flag.
            setNavTreeNode(request, form, true);
            reloadLesekopfObjectValues(request);
            // An empty method name goes straight to start without the whitelist test; start still
            // checks the role for "start" itself.
            if (BasicFunktionBean.isEmpty(parameter)) {
                return start(mapping, form, request, response);
            } else {
                if (BasicFunktionBean.isEmpty(parameter))
                    parameter = DEFAULTPARAMETER;

                // Only a listed name is passed on to super.execute for dispatch to the handler of
                // that name.
                if (isCorrectParameter(PARAMETERS, parameter)) {
                    return super.execute(mapping, form, request, response);
                } else {
                    log.info("Die angegebene Methode (" + parameter + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
                    return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
                }
            }
		} catch (Exception ex) {
			// Any exception from the gates, or one escaping a dispatched handler, is logged with
			// its full text and turned into the global_error_internalerror page instead of
			// reaching the container.
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Es wird der Einsprungpunkt definiert*/
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Entry page of the action. It clears temporary session values, resets the listboxes and
		// the row selection, loads the list and shows the "list" view. Many handlers end here
		// after cancel, after messages from checkDefaultErrors, after a delete or after a save. It
		// reads no form input and only resets the form.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			final String METHOD = DEFAULTPARAMETER;

            // The role is checked again for "start" because other handlers reach this method by
            // direct call, past execute's check for "start".
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

			// false keeps the navigation tree on the project node, since the list has no current
			// record.
			setNavTreeNode(request, form, false);
            clearTempSessionValues(request);
            pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			
			//---Listenobjekt laden---
			listboxBean.reset();
			setInitListFields(form, request);
			
			// The list length is reset before loadListe. start is the one place that uses
			// loadListe; every other handler calls reloadListe on the session bean.
			listBean.resetLength();
			try {
				// A load failure is caught here so it leads to the load_error page rather than the
				// general internal error page.
				listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// The FormValue carries the view name "list" and the page right from seitenRecht; the
			// same pair is built at each return to the list in this class.
			formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Die Aktionen der Listenauswahl werden verarbeitet*/
	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Handles the buttons of the list page: new, select all, unselect all, delete and the
		// start of the calculation. The pressed button arrives as its label text, so each
		// comparison looks the label up through getMessage. With no MessageResources or no button
		// the method falls back to start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			MessageResources messages = getResources(request);
			final String METHOD = "select";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
			
			setNavTreeNode(request, form, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			PTaetBean bean = new PTaetBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
            String[] wahl = null;
            Long[] wahlLong = null;
			
			// Cancel is checked before the list reload, so cancelling needs no list access and
			// goes to the "cancel" forward.
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}

			try {
				// The list is reloaded first so that the branches below, select all in particular,
				// work on the reloaded rows of the session bean.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// A pending JavaScript button is cleared and otherwise ignored; unlike addEntry and
			// saveEntry, select gives JavaScript buttons no meaning.
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                if (action.equals(messages.getMessage("button.new"))) {
                    return newEntry(mapping, form, request, response);
                }
				if (action.equals(messages.getMessage("button.selectAll"))) {
					//---alle Auswählen---
					if (listBean.getListe() != null) {
						// Builds one string per list row from its intkey; a null row leaves a null
						// slot at the same index. Example: three rows with keys 4, 9 and 11 give
						// c_wahl {"4","9","11"}.
						wahl = new String[listBean.getListe().length];
						for (int i=0;i<listBean.getListe().length;i++) {
							if (listBean.getListe()[i] != null) {
								wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
							}
						}
						if (wahl != null)
							dForm.set("c_wahl",wahl);
					}
					formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				} else if (action.equals(messages.getMessage("button.unselectAll"))) {
					//---alle Abwählen---
					dForm.set("c_wahl",null);
					formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				} else if (action.equals(messages.getMessage("button.delete"))) {
                    // select is in the read list, so deleting needs this extra check that the
                    // right for this method is "RW".
                    if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] { "RW" }, true))
                    {
                        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                        return toPage(mapping, form, request, true, true, "global_error_noaccess");
                    }
                    // Messages from checkErrorDelete bring back the list without deleting
                    // anything.
                    errors = checkErrorDelete(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					
					//---Eintrag löschen---
					try {
						//---L\u00F6schen durchf\u00FChren---
						wahl = (String[])dForm.get("c_wahl");
						if (wahl != null) {
							// Each selected value becomes a Long at the same index, and empty or
							// non-numeric values leave null there. Example: {"12","","x"} gives
							// {12, null, null}, and the whole array, nulls included, goes to
							// deleteEintraege together with the level-0 ID.
							wahlLong = new Long[wahl.length];
							for (int i=0;i<wahl.length;i++) {
								if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i]))
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
							}
							bean.deleteEintraege(wahlLong, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
						}
					} catch (Exception ex) {
						log.info("Beim L\u00F6schen des Eintrag-Objektes mit der id ("+dForm.get("c_wahl")+") ist ein Fehler aufgetreten ("+ex+")");
						// The config flag decides whether the exception is attached to the status
						// message shown with the list.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
                            setStatusError(request, "status.delete.error");
						else
                            setStatusError(request, "status.delete.error", ex);
						formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					// When c_wahl is null no delete call is made, and the success status is still
					// set before returning to start.
					setStatusCorrect(request, "status.delete.correct");
					return start(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.startCalcDisposal"))) {
                    // checkErrorCalc requires exactly one numeric selection and fitting r1321
                    // entries for the selected row's nrprtr; any message brings back the list.
                    errors = checkErrorCalc(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
							
					//---Untermenüpunkt zur PB-Erechnung wählen---
					wahl = (String[])dForm.get("c_wahl");
					if (wahl != null) {
						// The first c_wahl value is stored as the "PRTR" level-1 ID with the label
						// "Bezeichnung", and the request leaves for success_pberech. execute
						// clears level 1 again the next time this action runs.
						setProjectLevelValues("PRTR", wahl[0], "Bezeichnung", 1, request);
						return toPage(mapping, form, request, true, true, "success_pberech");
					}
				}
			}
			// Unknown labels, an empty button, and a null c_wahl after the calculation check all
			// end in start.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
	 * Eine neue Entry wird angelegt*/
	public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Prepares an empty form for a new record: it reloads the list, resets fields and
		// listboxes, and stores intkey "-1" and the level-0 project ID for the later checks in
		// addEntry. saveAndNew and the new buttons also land here, and their posted values are
		// overwritten.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			final String METHOD = "newEntry";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
			
			setNavTreeNode(request, form, false);
            pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			
			//---Formularfelder laden---
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// setInitFormFields sets intkey to "-1", so the next line stores "-1" as the session
			// primary key for "p_taet". addEntry compares the posted intkey with it through
			// checkSessionPrimaryKey.
			setInitFormFields(form, request);			
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_taet");
			// Records the level-0 project ID for this form; addEntry, saveEntry and showEntry
			// compare it through checkProjectIDLevelValues.
			setProjectIdLevel(request, form, "PRTR", 0);
			
			// The third FormValue argument false leaves the fields enabled. The last toInputPage
			// flag is true for form views and false for list views throughout this class.
			formValue = new FormValue("list_form_neu", seitenRecht(request, "p_taet", true), false);
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
	 * Vorhandene Entry wird geladen*/
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Shows an existing record. The ID comes from getPrimaryKey, the record is read together
		// with the level-0 ID, and the view depends on the page right. addEntry, saveEntry and the
		// reset button reach it after setPrimaryKey.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			final String METHOD = "loadEntry";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

			setNavTreeNode(request, form, true);
            pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			PTaetBean bean = new PTaetBean();
			String viewValue = null;
			boolean disableFieldValue = false;
			String id = getPrimaryKey(request);
			
			
			//---Formularfelder laden---
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// The form is reset and all listboxes filled before the record is copied in, so fields
			// the record leaves empty do not keep values from a previous form.
			setInitFormFields(form, request);
			
			//Bei vorhandenen Rechten "RW" Zugriff auf Bearbeiten
			if ("RW".equals(seitenRecht(request, "p_taet", true))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if ("RO".equals(seitenRecht(request, "p_taet", true))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			// The ID check comes after the list reload. An empty or non-numeric ID ends on
			// load_error, the same page as a failed read.
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				log.info("\u00DCbermittelte id ("+id+") ist ung\u00FCltig");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			try {
				// loadEintrag gets both the record ID and the level-0 ID; a failing read ends on
				// load_error before any session key is changed.
				setFormFields(form, bean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())), request);
			} catch (Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes mit der id ("+id+") ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// The session primary key comes from the loaded intkey rather than from the requested
			// ID, so saveEntry later matches the record actually shown.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_taet");
			setProjectIdLevel(request, form, "PRTR", 0);
			
			formValue = new FormValue(viewValue, seitenRecht(request, "p_taet", true), disableFieldValue);
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Neue Entry wird hinzugefügt*/
	public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Handles posts from the new-record form: save, save and new, and the two listbox filters.
		// The key and project checks run before cancel, so even a cancel needs a form rendered by
		// newEntry or by saveEntry's insert button.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			MessageResources messages = getResources(request);
			final String METHOD = "addEntry";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

			setNavTreeNode(request, form, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			PTaetBean bean = new PTaetBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
            Long id = null;

            // The posted intkey has to agree with the session key stored when the form was
            // rendered ("-1" for a new record). A mismatch goes to the internal error page rather
            // than back to the form.
            if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_taet"))
            {
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }

            if (!checkProjectIDLevelValues(request, form, "PRTR", 0))
            {
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }
			
			// Cancel returns to the list, where start does its own load.
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// checkDefaultErrors runs on every post with the flags and "1.0" shown. Its messages
			// send the user to the list through start, not back to the form.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            if (!errors.isEmpty()) {
                    saveErrors(request, errors);
                    return start(mapping, form, request, response);
            }
		    
		    // Only the filter1 and filter2 JavaScript buttons replace the pressed button; any
		    // other JavaScript value is cleared and the regular button is used.
		    if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
	        	if (   jsAction.equals(messages.getMessage("button.filter1"))
	        		|| jsAction.equals(messages.getMessage("button.filter2"))) 
	                action = jsAction;
		        deleteJSButton(form);
		    }
		    
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// save and saveAndNew share the insert path and differ only in where the user goes
				// afterwards.
				if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
					errors = checkErrorInsert(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_neu", seitenRecht(request, "p_taet", true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					
					//---Eintrag hinzufügen---
					try {
						// addEintrag returns the new record's ID. A plain save needs it when
						// CONFIG_SAVETOLIST is off, to show the new record through loadEntry.
						id = bean.addEintrag(getFormFields(form, request), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, rechteBean, true, false);
					} catch (Exception ex) {
						log.info("Beim Hinzuf\u00FCgen des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                            setStatusError(request, "status.save.error");
						else
                            setStatusError(request, "status.save.error", ex);
						formValue = new FormValue("list_form_neu", seitenRecht(request, "p_taet", true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					setStatusCorrect(request, "status.save.correct");
					// saveAndNew goes to newEntry, which resets the form, so the saved values are
					// not carried into the next record.
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					} else {
						// if save
						if (Constants.CONFIG_SAVETOLIST) {
							return start(mapping, form, request, response);
						} else {
							setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
							return loadEntry(mapping, form, request, response);
						}
					}
				} else if(action.equals(messages.getMessage("button.filter1"))) {
				    //---Listenbox R1102---
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))) {
				    	// With s_nrprtr chosen, the R1102 options are limited through a left join
				    	// on r1104 rows whose nrprtr equals the masked value. The join condition
				    	// passes through whereReferenzDefaultListbox with year, land and user.
				    	// Without it the unrestricted options are loaded.
				    	listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
				    			" LEFT OUTER JOIN r1104 ON "+
								SQLBerechtigungBean.whereReferenzDefaultListbox("r1102.schl = r1104.nrivu", "r1104", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
								"r1104.nrprtr = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))+"'");
						// s_nrivu is emptied because its earlier choice may not be among the
						// narrowed R1102 options.
						dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(null));
					} else {
					    listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
					}
					
					formValue = new FormValue("list_form_neu", seitenRecht(request, "p_taet", true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if(action.equals(messages.getMessage("button.filter2"))) {
					//---Listenbox R1103---
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")))) {
                        // The mirror filter narrows R1103 by r1104.nrivu; it leaves s_nrprtr as it
                        // is, while filter1 empties s_nrivu.
                        listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
								" LEFT OUTER JOIN r1104 ON "+
								SQLBerechtigungBean.whereReferenzDefaultListbox("r1103.schl = r1104.nrprtr", "r1104", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
								"r1104.nrivu = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")))+"'");
					} else {
					    listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
					}
					
					formValue = new FormValue("list_form_neu", seitenRecht(request, "p_taet", true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}
			// Posts with no recognised button, or without MessageResources, end on the list.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	/**
	 * Vorhandene Entry wird geschrieben*/
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Handles posts from the edit form: save, save and new, insert, new, reset and the two
		// filters. The gate order matches addEntry, but the session key to match is the one
		// loadEntry stored from the loaded record.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			MessageResources messages = getResources(request);
			final String METHOD = "saveEntry";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

			setNavTreeNode(request, form, true);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			PTaetBean bean = new PTaetBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);

			Long id = null;
            if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_taet"))
            {
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }

            if (!checkProjectIDLevelValues(request, form, "PRTR", 0))
            {
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }
			
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}

			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            if (!errors.isEmpty()) {
                    saveErrors(request, errors);
                    return start(mapping, form, request, response);
            }

		    if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
	        	if (   jsAction.equals(messages.getMessage("button.filter1"))
	        		|| jsAction.equals(messages.getMessage("button.filter2")))
	                action = jsAction;
		        deleteJSButton(form);
		    }

		    if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
					// checkErrorUpdate repeats the nrprtr uniqueness test but leaves out the
					// record's own intkey, so saving unchanged values does not match itself.
					errors = checkErrorUpdate(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, "p_taet", true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					
					//---Eintrag aktualisieren---
					try {
						// The ID is read from the form before saving so that, with
						// CONFIG_SAVETOLIST off, loadEntry can show the same record again.
						id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
						// saveEintrag receives the record built by getFormFields, which carries
						// the posted intkey, so the record to update is named by the form.
						bean.saveEintrag(getFormFields(form, request), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, rechteBean, true, false);
					} catch (Exception ex) {
						log.info("Beim Speichern des Eintrag-Objektes mit der id ("+(String)dForm.get("intkey")+") ist ein Fehler aufgetreten ("+ex+")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                            setStatusError(request, "status.save.error");
						else
                            setStatusError(request, "status.save.error", ex);
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, "p_taet", true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					setStatusCorrect(request, "status.save.correct");
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					} else {
						// if save
						if (Constants.CONFIG_SAVETOLIST) {
							return start(mapping, form, request, response);
						} else {
							setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
							return loadEntry(mapping, form, request, response);
						}
					}
				} else if (action.equals(messages.getMessage("button.insert"))) {
					// insert keeps the current field values but turns the form into a new record.
					// intkey and the session key become "-1", which is what addEntry's key check
					// expects, and the tree goes back to the project node.
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
					setSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_taet");
					setNavTreeNode(request, form, false);
					formValue = new FormValue("list_form_neu", seitenRecht(request, "p_taet", true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.new"))) {
                    return newEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.reset"))) {
                    // reset stores the form's intkey as primary key and reloads the record through
                    // loadEntry, so unsaved edits are dropped.
                    setPrimaryKey(request, BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
                    return loadEntry(mapping, form, request, response);
                } else if (action.equals(messages.getMessage("button.filter1"))) {
                    //---Listenbox R1102---
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))) {
                        listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
                                " LEFT OUTER JOIN r1104 ON "+
                                        SQLBerechtigungBean.whereReferenzDefaultListbox("r1102.schl = r1104.nrivu", "r1104", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
                                "r1104.nrprtr = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))+"'");
						dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(null));
                    } else {
                        listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
                    }

                    // Filter results here re-render the edit view, where addEntry re-renders the
                    // new-record view.
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, "p_taet", true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                } else if (action.equals(messages.getMessage("button.filter2"))) {
					//---Listenbox R1103---
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")))) {
                        listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
								" LEFT OUTER JOIN r1104 ON "+
								SQLBerechtigungBean.whereReferenzDefaultListbox("r1103.schl = r1104.nrprtr", "r1104", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
								"r1104.nrivu = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")))+"'"
								);
					} else {
                        listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
					}

					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, "p_taet", true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Vorhandene Entry wird angezeigt, anschliessend geht es zur Liste zurueck*/
	public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Runs the same role, key, project, cancel, reload and checkDefaultErrors steps as
		// saveEntry; every path that passes them ends on the list through start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			MessageResources messages = getResources(request);
			final String METHOD = "showEntry";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

			setNavTreeNode(request, form, true);
			
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);

            if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), "p_taet"))
            {
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }

            if (!checkProjectIDLevelValues(request, form, "PRTR", 0))
            {
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }
			
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}

			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}

			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            if (!errors.isEmpty()) {
                    saveErrors(request, errors);
                    return start(mapping, form, request, response);
            }

		    if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
		        deleteJSButton(form);
		    }

		    if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
			}
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Navigation innerhalb der Liste*/
	public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Pages through the session list. naviMapping matches the direction parameter against the
		// list length, then NaviLogic moves the bean's window with a page size from
		// calcTrefferProSeite.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			final String METHOD = "navigate";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			// direction may be null when the parameter is absent; naviMapping receives it as is.
			String direction = request.getParameter("direction");

			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}

			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);	// direction von listBean mit direction vom User vergleichen
			// The length is reset after naviMapping has read it; "all" sets it again through
			// setAllLength.
			listBean.resetLength();
			
			if (direction != null) {    
				if("first".equals(direction)) { // zum Anfang skipen
					// The page size is computed from "10" by calcTrefferProSeite. A null
					// direction, or one not listed here, leaves the window as reloaded and shows
					// the list.
					NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("prev".equals(direction)) { // eine Seite nach links skipen
					NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("next".equals(direction)) { // eine Seite nach rechts skipen
					NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("last".equals(direction)) {	// zum Ende skipen
					NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("all".equals(direction)) {	// Alles anzeigen
					NaviLogic.all(listBean);
                    listBean.setAllLength();
				}
			}
			
			formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Liste wird nach Spalte X sortiert*/
	public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Reloads the list with the default sort, then sorts by the requested column and
		// direction. Both parameters must be non-empty, otherwise the reloaded order is shown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		try {
			final String METHOD = "sort";

            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			 
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			PTaetListBean listBean = getPTaetListBean(request);
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");

			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
				listBean.sort(sortColumn, sortDirection);
			}

			formValue = new FormValue("list", seitenRecht(request, "p_taet", true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	
	//********** Methods that are used to reload the page **********
	/**
	 * Es werden die Werte fuer die Liste festgelegt*/
	@Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		
		try {
			// start calls this before the list load; clearing c_wahl leaves no row checked on a
			// fresh list.
			dForm.set("c_wahl",null);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Es werden die Werte fuer das Formular festgelegt*/
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Resets every form field and fills the four listboxes used by the form. newEntry and
		// loadEntry call it first, and loadEntry then overwrites the fields from the record.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
        ListboxBean listboxBean = getListboxBean(request);
        UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		try {
			// "-1" marks an unsaved record; setNavTreeNode and the key check in addEntry depend on
			// that value, and the insert button sets it the same way.
			dForm.set("intkey",BasicFunktionBean.changeStringEmpty("-1"));
			dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
			dForm.set("i_aenddat",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_geheim",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nrprtr",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_htprtr",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nrivu",BasicFunktionBean.changeStringEmpty(null));
			// c_geheimk and m_geheimk are set to plain null rather than through changeStringEmpty;
			// m_geheimk holds a String array of keys.
			dForm.set("c_geheimk", null);
			dForm.set("m_geheimk", null);
			dForm.set("h_geheimk", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_geheimd",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_bgeheimb",BasicFunktionBean.changeStringEmpty(null));
			
			listboxBean.getR0001Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			// Passing null join and where leaves R1102 and R1103 unrestricted; the filter buttons
			// and setFormFields narrow them later.
			listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
			listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Diese Methode uebernimmt die Werte aus dem Bean-Objekt in das Formular*/
	private void setFormFields(ActionForm form, PTaetObject item, HttpServletRequest request) throws Exception {
		// Copies a loaded PTaetObject into the form and builds the text for the geheimk keys. It
		// then narrows the R1102 and R1103 listboxes to match the stored s_nrprtr and s_nrivu,
		// with the same joins the filter buttons use.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String where = null;
	    String sText = "";
	    String sKtext = "";
		try {
			dForm.set("intkey",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.set("i_jahr",BasicFunktionBean.changeStringEmpty(item.getJahr()));
			// The change date is shown as text in the pattern dd.MM.yyyy HH:mm:ss; getFormFields
			// does not read it back and stamps the current time instead.
			dForm.set("i_aenddat",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("c_geheim",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
			dForm.set("s_nrprtr",BasicFunktionBean.changeStringEmpty(item.getNrprtr()));
			dForm.set("s_htprtr",BasicFunktionBean.changeStringEmpty(item.getHtprtr()));
			dForm.set("s_nrivu",BasicFunktionBean.changeStringEmpty(item.getNrivu()));
			dForm.set("c_geheimk",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheimk())));
			// m_geheimk takes the key array of the record directly, while h_geheimk below gets a
			// text built from the same keys.
			dForm.set("m_geheimk",item.getSGeheimk());
			dForm.set("t_geheimd",BasicFunktionBean.changeStringEmpty(item.getGeheimd()));
			dForm.set("t_bgeheimb",BasicFunktionBean.changeStringEmpty(item.getBgeheimb()));

            // For each key, ktext is looked up in r2012 under the default year, land and user
            // restriction and appended as key, " - ", text, ";" and a newline. Example: keys
            // {"A","B"} with texts "x" and "y" give "A - x;\nB - y;\n".
            if (item.getSGeheimk() != null) {
				for (int i=0;i < item.getSGeheimk().length;i++) {
					where = "schl = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getSGeheimk()[i]))+"'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r2012", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
					sKtext = (String)SQLHibernateFunktionBean.findDBValue("ktext", "r2012", where, Hibernate.STRING);
					sText = sText + item.getSGeheimk()[i]+" - "+sKtext+";\n";
				}
			}

	    	dForm.set("h_geheimk",BasicFunktionBean.changeStringEmpty(sText));
			
			// Loading a record narrows R1102 like filter1, but without emptying s_nrivu, so the
			// stored s_nrivu keeps its value.
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))) {
				listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
						" LEFT OUTER JOIN r1104 ON "+
						SQLBerechtigungBean.whereReferenzDefaultListbox("r1102.schl = r1104.nrivu", "r1104", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
						"r1104.nrprtr = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))+"'");
			}
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")))) {
				listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
						" LEFT OUTER JOIN r1104 ON "+
						SQLBerechtigungBean.whereReferenzDefaultListbox("r1103.schl = r1104.nrprtr", "r1104", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
						"r1104.nrivu = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")))+"'");
			}
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Diese Methode uebernimmt die Werte aus dem Formular in das Bean-Objekt*/
	private PTaetObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Builds a PTaetObject from the form for addEntry and saveEntry. The geheimk key list is
		// taken from m_geheimk except in one case, and whether any keys result decides geheimk and
		// geheimd.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		PTaetObject item = new PTaetObject();
		String[] sGeheimk = null;
		Vector vec_sGeheimk = new Vector(1,1);
		Date datum = new Date();
		String dbGeheimK = null;
		
		try {
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
			// aenddat is set to the time of this call, so each add or save stamps the change date;
			// the i_aenddat shown on the form is not read.
			item.setAenddat(datum);
			item.setJahr(BasicFunktionBean.changeStringNull((String)dForm.get("i_jahr")));
			item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheim"))));
			item.setNrprtr(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")));
			item.setHtprtr(BasicFunktionBean.changeStringNull((String)dForm.get("s_htprtr")));
			item.setNrivu(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")));
			item.setGeheimd(BasicFunktionBean.changeStringNull((String)dForm.get("t_geheimd")));
			item.setBgeheimb(BasicFunktionBean.changeStringNull((String)dForm.get("t_bgeheimb")));
			item.setGeheimk(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheimk"))));
            
			// The currently stored geheimk of this intkey is read so the stored value can be
			// compared with the converted form value.
			dbGeheimK = (String)SQLHibernateFunktionBean.findDBValue("geheimk", "p_taet", "intkey = "+item.getIntkey(), Hibernate.STRING);
			
			// Keys are collected unless the stored value is "N" and the form value "J". Example:
			// stored "N" and form "J" leave sGeheimk null, so geheimd is cleared. Stored "J" and
			// form "J" with m_geheimk {"A",""} collect {"A"} and then set geheimk to "N".
			if (   (!("N".equals(dbGeheimK) && "J".equals(item.getGeheimk())))
				&& ((String[])dForm.get("m_geheimk")) != null) {
                for (int i=0;i < ((String[])dForm.get("m_geheimk")).length;i++) {
					if (BasicFunktionBean.isNotEmpty(((String[])dForm.get("m_geheimk"))[i])) {
						vec_sGeheimk.add(new String(BasicFunktionBean.changeStringNull(((String[])dForm.get("m_geheimk"))[i])));
					}
				}
				
				// An empty result, for example when every m_geheimk entry is empty, becomes null
				// rather than a zero-length array.
				if (vec_sGeheimk != null && vec_sGeheimk.size() > 0)
					sGeheimk = (String[])vec_sGeheimk.toArray(new String[vec_sGeheimk.size()]);
				else
					sGeheimk = null;
			}
			
			item.setSGeheimk(sGeheimk);

			//Mit ausgewaehlten Geheimhaltungsgruenden wird geheimk auf N gesetzt, ohne wird geheimd geleert
			if (sGeheimk != null) 
				item.setGeheimk("N");
			else
                item.setGeheimd(null);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00FCckgabeparameter <- "+item);
		return item;
	}


	//**********Methoden zur Pruefung von Eingaben (Feld- oder Datenbankpruefung)**********
	/**
	 * Pruefung vor dem Loeschen*/
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
		// Check before deleting; it creates an empty message set and returns it, so select goes on
		// to the delete call.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		ActionMessages errors = new ActionMessages();
		
		log.debug("R\u00FCckgabeparameter <- "+errors);
		return errors;
	}
	
	/**
	 * Pruefung vor dem Hinzufuegen*/
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
		// Rejects a new record whose nrprtr already exists in p_taet under the same refkey, the
		// current level-0 ID; an empty s_nrprtr skips the test. Example: "A1" stored for project 7
		// blocks adding "A1" in project 7, but not in project 8.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))) {
			try {
                //--Einzigartigkeit bei Verwendung von Parent-Key prüfen--
				if (SQLHibernateFunktionBean.checkDataset("intkey", "p_taet", "nrprtr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))+"'"+" AND refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())), Hibernate.LONG))
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("ptaet.error.unique.s_nrprtr"));
			} catch (Exception ex) {
				// A failing query becomes an error.internalerror message instead of an exception,
				// so addEntry shows the form again with that message.
				log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
			}
		}
		
		log.debug("R\u00FCckgabeparameter <- "+errors);
		return errors;
	}

	/**
	 * Pruefung vor dem Speichern*/
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))) {
			// Same test as checkErrorInsert plus intkey != the posted intkey, so only other
			// records of the project count as duplicates.
			try {
                //--Einzigartigkeit bei Verwendung von Parent-Key prüfen--
				if (SQLHibernateFunktionBean.checkDataset("intkey", "p_taet", "nrprtr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")))+"'"+" AND refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))+" AND intkey!="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG))
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("ptaet.error.unique.s_nrprtr"));
			} catch (Exception ex) {
				log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
			}
		}
		
		log.debug("R\u00FCckgabeparameter <- "+errors);
		return errors;
	}

	/**
	 * Pruefung vor dem Start der Berechnung*/
	private ActionMessages checkErrorCalc(HttpServletRequest request, ActionForm form) throws Exception {
		// Checks a calculation request from the list. c_wahl must hold exactly one numeric entry,
		// and r1321 rows for the first entry's nrprtr must exist with eingabes values among "01"
		// to "05". Selection messages go under the GLOBAL_STATUS key, failures of the lookups
		// under GLOBAL_MESSAGE.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String[] wahl = null;
		int anzahlWahl = 0;
		String nrprtr = null;
        Object[] art = null;
		String where = null;

		//--Es muss derzeit genau ein Eintrag markiert sein--
		wahl = (String[])dForm.get("c_wahl");
		// Only non-empty numeric values count. Example: {"5","","x"} counts 1 and passes;
		// {"5","7"} counts 2 and adds calconeselect.
		if (wahl != null) {
			for (int i=0;i<wahl.length;i++) {
				if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i]))
					anzahlWahl++;
			}
		}
		if (anzahlWahl != 1)
			errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("ptaet.error.select.calconeselect"));

		// The lookup runs even when the count check failed, so one request may carry both a
		// selection message and a nocalc message.
		try {
			//--Prüfen, ob zu diesem PTaet die Berechnung aktiviert wurde--
			nrprtr = (String)SQLHibernateFunktionBean.findDBValue("nrprtr", "p_taet", "intkey = "+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[0])), Hibernate.STRING);
			where = "nrprtr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(nrprtr))+"'";
			where = SQLBerechtigungBean.whereReferenzDefault(where, "r1321", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
            // The eingabes values of r1321 rows with this nrprtr are fetched under the default
            // year, land and user restriction.
            art = SQLHibernateFunktionBean.findDBValues("eingabes", "r1321", where, Hibernate.STRING);

            // A null result means no calculation entry for the nrprtr. Otherwise each empty value,
            // or one outside the five allowed codes, adds its own nocalc message, so several such
            // rows give several messages.
            if (art==null)
				errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("ptaet.error.select.nocalc"));
			else {
				for (int i = 0;i<art.length;i++) {
					if (BasicFunktionBean.isEmpty(String.valueOf(art[i])) || !BasicFunktionBean.valuesEqual(new String[]{"01","02","03","04","05"},String.valueOf(art[i])))
						errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("ptaet.error.select.nocalc"));

				}
			}
		} catch (Exception ex) {
				// Any failure in the lookups is logged as a warning and reported as
				// error.internalerror. That still blocks the calculation, because select only
				// checks for a non-empty set.
				log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
		}
		
		log.debug("R\u00FCckgabeparameter <- "+errors);
		return errors;
	}

	
	//********** sonstige Methoden **********	
	/**
	 * Ueber diese Methode wird das Beanobjekt erzeugt bzw. ueber die Session geladen*/
	private PTaetListBean getPTaetListBean(HttpServletRequest request) throws Exception {
		// Returns the list bean kept in the session under "PTaetListBean", creating and storing it
		// on first use. All handlers of a session share this instance, so the list state carries
		// over between requests.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		HttpSession session = getValidSession(request);
		PTaetListBean bean = null;
		Object obj = getSessionValue("PTaetListBean", request);
		
		if (obj != null)
			bean = (PTaetListBean)obj;
		else {
			bean = new PTaetListBean();
			session.setAttribute("PTaetListBean", bean);
		}
		
		log.debug("R\u00FCckgabeparameter <- "+bean);
		return bean;
	}
	
	/**
	 * Es wird der uebergeordnete Knoten gesetzt*/
	private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
		// Chooses the tree node to open. A record node is used when usePrimaryKey is true, a key
		// is known from the primary key or a saved form intkey, CONFIG_SHOWEXTENDEDNAVTREE is on,
		// and the user has the extended tree enabled. Otherwise the project node is used.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> usePrimaryKey: "+usePrimaryKey);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		if (   usePrimaryKey && (
                   BasicFunktionBean.isNotEmpty(getPrimaryKey(request))
			    || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))))
			    )
			&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) {
            // The form's intkey wins over getPrimaryKey when it is set and not "-1". Example:
            // intkey "42" with level-0 ID "7" gives "ptaet.jsp_42-7_".
            if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
				setDynaTreeOpenNodeValue(request, "ptaet.jsp" + "_"+BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))+"-"+projectDataObject.getLevel0ID()+"_");
			} else {
				setDynaTreeOpenNodeValue(request, "ptaet.jsp" + "_"+getPrimaryKey(request)+"-"+projectDataObject.getLevel0ID()+"_");
			}
		} else {
            // The project node name puts the level-0 ID first, for example "7_ptaet.jsp" for ID 7.
            setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID()+"_"+"ptaet.jsp");
		}

		log.debug("Methodenende");
	}
}
