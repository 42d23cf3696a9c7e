/*
 * Serves the user records of the i_ben table in a Struts front end: searching and listing them,
 * creating, editing, showing and deleting one entry, and importing users from an uploaded XML
 * file. execute checks session, logon and role, then the dispatch superclass calls the handler
 * named by the method parameter, and handlers call one another for the follow-up page. State lives
 * in the HTTP session: IBenSuchObject keeps the search criteria, IBenListBean the list and the
 * import-mode flag, ListboxBean the option lists. newEntry or loadEntry must store the "i_ben"
 * session primary key before addEntry, saveEntry or showEntry accept a posted form.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.IBenBean;
import de.renrorel.bube.business.IBenListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.JasyptSecurityBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.IBenSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.business.XML6Bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.exolab.castor.xml.MarshalException;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;

/**
 * Every public handler ends in an ActionForward, built either by toInputPage with a FormValue
 * naming the view or by toPage with a forward name for errors and cancel. Each handler repeats the
 * role check for its own name, because handlers are often entered from another handler rather than
 * through execute.
 */
public class IBenAction extends BasicDispatchAction {
	
	/**
	 * Role object name passed to every checkParameterRoleValues and seitenRecht call; loadEntry
	 * compares the seitenRecht result for it with "RW" and "RO" to choose an editable or a
	 * read-only view.
	 */
	private static final String ROLEOBJECTNAME = "i_ben";
	/**
	 * Passed to every role check as the fallback method name.
	 */
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Whitelist for execute: only these names reach super.execute, and anything else ends on
	 * global_error_wrongparameter. importModusWechsel and importUser are not in it, so they are
	 * entered only through the import buttons handled in select.
	 */
	private static final String[] PARAMETERS = { "start", "search", "loadList", "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort", "select" };
	/**
	 * Method names a read-only role may call; passed together with PARAMETERS_RW to every role
	 * check.
	 */
	private static final String[] PARAMETERS_RO = { "start", "search", "loadList", "loadEntry", "showEntry", "navigate", "sort", "select" };
	/**
	 * Method names that need write access. The import methods appear here, so their own role check
	 * also covers them even though they are reached through select.
	 */
	private static final String[] PARAMETERS_RW = { "newEntry", "addEntry", "saveEntry", "importModusWechsel", "importUser" };
	/**
	 * Sort column handed together with "ASC" to every loadListe and reloadListe call, so each load
	 * and reload uses ascending order on column "1" before sort applies a user's choice.
	 */
	private static final String DEFAULTSORTCOLS = "1";
	
	/**
	 * Entry point for every request. The checks run in a fixed order: security values kept in the
	 * session, then a logged-in user, then the role for the requested method. A failure in either
	 * of the first two logs the user off; a failed role check shows the no-access page. No handler
	 * is chosen before all three have passed. Any exception, including one a dispatched handler
	 * does not catch itself, ends on the internal-error page.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)	throws Exception {
        log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
    	try {
    		HttpSession session = getValidSession(request);
    		String parameter = getMethod(request);
    		// Compares the request with values held in the session, using the three
    		// CECKSECURITYSESSION switches from Constants; a mismatch is handled like an expired
    		// login.
    		if (!checkSecuritySessionValues(request,Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
    			log.info("Session "+session.getId()+" beinhaltet ungueltige Informationen");
    			return toPage(mapping,form,request,true,true,"global_logoff_autologout");
    		}
    		if (!checkDefaultLogonValues(request)) {
    			log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+session.getId());
    			return toPage(mapping,form,request,true,true,"global_logoff_autologout");
    		}
    		// The requested name is checked against the read-only and read-write lists for role
    		// object i_ben before any session state is changed.
    		if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,parameter,DEFAULTPARAMETER,false)) {
    			log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("+parameter+") gescheitert");
    			return toPage(mapping,form,request,true,true,"global_error_noaccess");
    		}
    		setNavTreeNode(request,form);
    		// With CONFIG_IBEN_DELETEPROJECT on, project values and the desktop in the session are
    		// cleared on every request to this action, before any handler runs.
    		if (Constants.CONFIG_IBEN_DELETEPROJECT) {
    			clearProjectSessionValues(request);
    			clearDesktop(request);
    		}
    		// A request without a method parameter goes straight to start, bypassing the dispatch
    		// superclass.
    		if (BasicFunktionBean.isEmpty(parameter))
    			return start(mapping,form,request,response);
    		if (BasicFunktionBean.isEmpty(parameter))
    			parameter = DEFAULTPARAMETER;
    		// Only whitelisted names are handed to the dispatch superclass, which then calls the
    		// matching handler with the same four arguments.
    		if (isCorrectParameter(PARAMETERS,parameter))
    			return super.execute(mapping,form,request,response);
    		log.info("Die angegebene Methode ("+parameter+") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
    		return toPage(mapping,form,request,true,true,"global_error_wrongparameter");
    	} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	} 	
	}
	
	/**
	 * Opens the search form in a clean state: temporary session values are cleared, all listbox
	 * options are reset and rebuilt by setInitSucheFormFields, and the criteria of the last saved
	 * search are copied back into the form. search, select and the fallback paths of the other
	 * handlers end here, so this method reads no button or other form input.
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "start";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
			// clears all project-relevant session-objects, if necessary
			clearTempSessionValues(request);
			pageDo(mapping,request,true,false);
			
			FormValue formValue = null;			

			// The order below matters: reset the listboxes, fill the form with empty defaults,
			// then restore from the session. Restoring first would let the defaults overwrite the
			// user's earlier criteria.
			ListboxBean listboxBean = getListboxBean(request);
			// reset of all listbox-values
			listboxBean.reset();
			// sets the init-fields
			setInitSucheFormFields(form,request);
			// load the form-fields from the session-object
			formSucheSession(form,request);
			// set the own view-jsp-name
			formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
			return toInputPage(mapping,form,request,true,false,false,formValue);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Handles the buttons of the search form. The pressed button is recognised by comparing its
	 * label with localized texts from the message resources, so if two buttons shared a label
	 * text, the first matching branch would win. Search saves the criteria and loads the list;
	 * reset empties the form; the two add buttons extend the astnr or gkznr options. Every other
	 * case, including no button at all, goes back to start.
	 */
	public ActionForward search(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
		try {
			MessageResources messages = getResources(request);
			final String METHOD = "search";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
			
			FormValue formValue = null;		
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			ActionMessages errors = new ActionMessages();
			// Both values are compared below with localized button labels fetched through
			// messages.getMessage.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// cancel-button was pushed
			if (isCancelled(request)) {
				// Cancel is handled before any validation, so a cancelled form never shows error
				// messages; here it leads to the "cancel" forward and not to start.
				deleteCancelButton(request);
				return toPage(mapping,form,request,true,true,"cancel");
			}
			// generate all errors of this class
			errors = checkDefaultErrors(request,form,false,true,false,"1.0");
			// Default errors send the user to start, which refills the form from the saved
			// criteria and so discards what was typed in this request.
			if (!errors.isEmpty()) {
				saveErrors(request,errors);
				return start(mapping,form,request,response);
			}
			// we have activated my own logic, so we would not display errors
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
				deleteJSButton(form);
			// Without a button label or without message resources none of the branches below apply
			// and the method ends in start.
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {			
				// search-button was pushed
				if (action.equals(messages.getMessage("button.search"))) {
					// generate all errors
					errors = checkErrorSearch(request,form);
					if (!errors.isEmpty()) {
						saveErrors(request,errors);
						formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
						return toInputPage(mapping,form,request,true,false,false,formValue);
					}					
					// save all form-fields
					setInitListFields(form,request);
					// save all selection fields of the web form internal in a session object
					saveSucheSession(form,request);
					// The other handlers call reloadListe with the criteria already in the
					// session. A new search instead calls resetLength and then loadListe with the
					// criteria saved just above.
					listBean.resetLength();
					try {
						// Arguments: the search object saveSucheSession has just stored, sort
						// column "1" ascending, the logged-in user and the current year formatted
						// as yyyy.
						listBean.loadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
					} catch (Exception ex) {
						// A failing load shows the load_error forward instead of the
						// internal-error page; the criteria are already saved in the session, so
						// start shows them again later.
						log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
						return toPage(mapping,form,request,true,true,"load_error");
					}
					// set the own view-jsp-name in the seitenNavBar
					formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,false,formValue);
				// reset-button was pushed
				} else if (action.equals(messages.getMessage("button.reset"))) {
					// sets the init-fields
					setInitSucheFormFields(form,request);
					// set the own view-jsp-name
					formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
					return toInputPage(mapping,form,request,true,false,false,formValue);
				// add-button (aus-astnr) was pushed
				} else if (action.equals(messages.getMessage("button.add.ast"))) {
					// add a new aus_astnr
					if (BasicFunktionBean.isNotEmpty((String)dForm.get("i_astnr_suche")))
						listboxBean.addOptions(listboxBean.getIBenAstnrMultiOptions(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")),userObject),BasicFunktionBean.changeStringNull((String)dForm.get("i_astnr_suche")));
					// set new form fields
					dForm.set("i_astnr_suche",BasicFunktionBean.changeStringEmpty(null));
					// set the return form-view
					formValue = new FormValue("list_form_suche",seitenRecht(request,ROLEOBJECTNAME,false));
					// The typed astnr was added only as a new option of this form's astnr listbox,
					// and only when it was not empty. m_astnr_suche is not changed here, unlike
					// the add branch in addEntry. The input field is then emptied, so the next
					// submit starts blank.
					return toInputPage(mapping,form,request,true,false,false,formValue);
                    // add-button (Gebietskennzahl) was pushed
                } else if (action.equals(messages.getMessage("button.add.gkz"))) {
                    // load pattern and generate a list of Gebietskennzahlen that fulfill it
                    final String iGkzNr = BasicFunktionBean.changeStringNull((String)dForm.get("i_gkznr_suche"));
                    // getGkzFromPattern first runs checkPattern, which accepts only digits and
                    // '%': "05%" passes, while "05a" or a null value throw InvalidPatternException
                    // and lead to the catch below.
                    try {
                        List<LabelValueBean> gkzFromPattern = getGkzFromPattern(iGkzNr, userObject);
                        // An empty result adds no options. It can come from no matching rows or
                        // from a database failure inside getGkzFromPattern. appendToArray still
                        // runs and then only copies the current selection.
                        if (!gkzFromPattern.isEmpty()) {
                            // add the list to the listbox
                            final String intkey = BasicFunktionBean.changeStringNull((String)dForm.get("intkey"));
                            // Unlike the astnr branch, null is passed instead of the user when
                            // fetching the option list for this intkey.
                            listboxBean.addOptions(listboxBean.getIBenGkznrMultiOptions(intkey, null), gkzFromPattern);
                        }
                        
                        // set input for new list
                        final String[] gkzList = (String[])dForm.get("m_gkznr_suche");
                        // Appends the matches to the current selection without removing
                        // duplicates, so they are selected even when nothing was selected before.
                        String[] sGkznrs = appendToArray(gkzList, gkzFromPattern);
                        // The matches become selected search values, so the next search includes
                        // them in the criteria.
                        dForm.set("m_gkznr_suche", sGkznrs);

                        // reset the field
                        dForm.set("i_gkznr_suche", BasicFunktionBean.changeStringEmpty(null));
                        
                        // go back to page
                        formValue = new FormValue("list_form_suche", seitenRecht(request,ROLEOBJECTNAME,false));
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                        
                    } catch (InvalidPatternException ipe) {
                        // The message collection is still empty at this point because
                        // checkDefaultErrors found nothing, so the pattern error is the only
                        // message. This return passes an extra false argument to FormValue and
                        // sets the third toInputPage flag to true, unlike the other search-form
                        // returns.
                        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("errors.gkzpattern.invalid"));
                        saveErrors(request, errors);
                        formValue = new FormValue("list_form_suche", seitenRecht(request,ROLEOBJECTNAME,false), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }
				}
			}
			// default-redirect, if a error occurs
			return start(mapping,form,request,response);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Shows the list for the criteria already in the session, without reading the search form. If
	 * no IBenSuchObject exists yet, getIBenSuchObject creates and stores an empty one, and the
	 * list is loaded with empty criteria. Cancel, save and delete in the other handlers use this
	 * method as their follow-up page.
	 */
	public ActionForward loadList(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "loadList";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
			
			FormValue formValue = null;		
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);		
			
			// sets the init-fields
			setInitListFields(form,request);
			
			listBean.resetLength();
			try {
				// Same reset and load as the search button, with the stored criteria instead of
				// freshly saved ones.
				listBean.loadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			// set the own view-jsp-name in the seitenNavBar
			formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
			return toInputPage(mapping,form,request,true,false,false,formValue);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Handles the buttons on the list page. The list is reloaded on every call so the page can be
	 * rebuilt with the stored criteria. Before any button is evaluated, a second role check with
	 * the value "RW" runs; if it fails the no-access page is shown, so a user who passes only the
	 * first check can reach the reload but no button action.
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
		try {
			MessageResources messages = getResources(request);
			DynaValidatorForm dForm = (DynaValidatorForm)form;
	    	final String METHOD = "select";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
    		setNavTreeNode(request,form);
			
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			// cancel-button was pushed
			if (isCancelled(request)) {
				deleteCancelButton(request);
				// Cancel on the list page returns to the search form, not to the list.
				return start(mapping,form,request,response);
			}
			
			// every times loading the list with the actual parameter
			try {
				// A failing reload shows load_error before any button is looked at.
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			
			// we have activated my own logic, so we would not display errors
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
				deleteJSButton(form);
			// The overloaded role check below takes the role object, the name "select", the
			// accepted right "RW" and a true flag; its failure ends on the no-access page.
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// right-check of all selections
				if (!checkParameterRoleValues(request,ROLEOBJECTNAME,"select", new String[] { "RW" },true)) {
					log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
					return toPage(mapping,form,request,true,true,"global_error_noaccess");
				}
				// new-button was pushed
				if (action.equals(messages.getMessage("button.new")))
					return newEntry(mapping,form,request,response);
				// delete-button was pushed
				else if (action.equals(messages.getMessage("button.delete"))) {
					// check every checked row
					String[] wahl = (String[])dForm.get("c_wahl");
					// c_wahl holds the intkeys of the checked rows. Each non-null entry is deleted
					// in its own deleteEintrag call, so entries deleted before a failing one stay
					// deleted. A non-numeric key makes Long.valueOf throw, and the outer catch
					// then shows the internal-error page.
					for (String intkey : wahl)	{
						if (intkey != null) {
							IBenBean ibenBean = new IBenBean();
							ibenBean.deleteEintrag(Long.valueOf(intkey),userObject);
						}
					}
					// The success status is set before loadList, so it is shown on the rebuilt
					// list, where the deleted rows no longer appear.
					setStatusCorrect(request, "status.delete.correct");
					return loadList(mapping,form,request,response);
                // import-button
                } else if (action.equals(messages.getMessage("button.import"))) {
                    // Both import paths run only after the RW check above has passed.
                    return importModusWechsel(mapping, form, request, response);
                // user-import-button
                } else if (action.equals(messages.getMessage("button.start"))) {
                    return importUser(mapping, form, request, response);
				}
			}
			return start(mapping,form,request,response);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Prepares an empty entry form. The list is reloaded first; setInitFormFields then empties the
	 * form and sets intkey to "-1", and that "-1" is stored as the session primary key. addEntry
	 * later compares the posted intkey with it through checkSessionPrimaryKey.
	 */
	public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
    	try {
			final String METHOD = "newEntry";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
			
			pageDo(mapping,request,true,false);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			
			// every times loading the list with the actual parameter
			try {
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
		
			setInitFormFields(form,request);
			// The form's intkey was set to "-1" one line earlier, so the stored key marks an
			// unsaved entry.
			setSessionPrimaryKey(request,(String)dForm.get("intkey"),"i_ben");
			formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
			// The third FormValue argument is false, the same value loadEntry uses for an editable
			// form.
			return toInputPage(mapping,form,request,true,false,true,formValue);
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping,form,request,true,true,"global_error_internalerror");
		}
	}

    /**
     * Switches the import mode of the user list on or off
     * @param mapping mapping
     * @param form form
     * @param request request
     * @param response response
     * @return ActionForward
     * @throws Exception exception
     */
    private ActionForward importModusWechsel(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
        log.debug("Methodenparameter -> request: "+ request);
        log.debug("Methodenparameter -> response: "+ response);
        try {
            final String METHOD = "importModusWechsel";
            if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
                log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
                return toPage(mapping,form,request,true,true,"global_error_noaccess");
            }
            setNavTreeNode(request,form);

            pageDo(mapping,request,true,false);
            FormValue formValue = null;

            final DynaValidatorForm dForm = (DynaValidatorForm)form;
            final IBenListBean listBean = getIBenListBean(request);
            // Flips the flag kept in the session list bean, so a second press restores the
            // previous mode. The list itself is not reloaded. The form and session primary key are
            // then reset as in newEntry, and the list view is shown.
            listBean.setImportMode(!listBean.isImportMode());

            setInitFormFields(form,request);
            setSessionPrimaryKey(request,(String)dForm.get("intkey"),"i_ben");
            formValue = new FormValue("list", seitenRecht(request,ROLEOBJECTNAME,false));
            return toInputPage(mapping,form,request,true,false,true,formValue);
        } catch (Exception ex) {
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping,form,request,true,true,"global_error_internalerror");
        }
    }

    /**
     * Imports Users from XML-File to database
     * @param mapping mapping
     * @param form form
     * @param request request
     * @param response response
     * @return ActionForward
     * @throws Exception exception
     */
    private ActionForward importUser(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
        log.debug("Methodenparameter -> request: "+ request);
        log.debug("Methodenparameter -> response: "+ response);
        try {
            final String METHOD = "importUser";
            final MessageResources messages = getResources(request);
            if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
                log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
                return toPage(mapping,form,request,true,true,"global_error_noaccess");
            }
            setNavTreeNode(request,form);

            pageDo(mapping,request,true,false);
            FormValue formValue = null;

            final DynaValidatorForm dForm = (DynaValidatorForm)form;
            final UserObject userObject = getUserObject(request);
            final IBenListBean listBean = getIBenListBean(request);

            // One upload is parsed, checked against the XSD and imported in a single
            // importEintraege call; the counts it returns become the status text on the list page.
            final XML6Bean xml6Bean = new XML6Bean();
            final XMLBean xmlBean = new XMLBean();
            Document doc = null;
            XMLStatusObject xmlStatusObject = null;
            String xmlStatus = null;
            // When f_datei is null nothing is imported and xmlStatus stays null when it is passed
            // to setStatusCorrect.
            if (dForm.get("f_datei") != null) {
                final FormFile formFile = (FormFile)dForm.get("f_datei");
                // A file part with an empty file name counts as no file and yields the
                // keine_user_import_datei message instead of an import.
                if (StringUtils.isNotEmpty(formFile.getFileName())) {
                    // transform byte to xml
                    doc = xmlBean.convertBytetoXML(formFile.getFileData());
                    // The whole upload is read into memory by getFileData and parsed. When
                    // convertBytetoXML returns null, no import runs and no status text is built,
                    // but import mode is still switched off below.
                    if (doc != null) {
                        // The XSD is looked up under the web application's real path at
                        // /XSD/XML6/bube_xml_6.xsd, so that file must be deployed there. The two
                        // leading boolean flags are passed to importEintraege unchanged.
                        try {
                            // try to import user-data in xml-structure
                            xmlStatusObject = xml6Bean.importEintraege(false, true,	doc, servlet.getServletContext().getRealPath("/XSD") + "/XML6/bube_xml_6.xsd", userObject);
                            // The status text is built from the counts only when importEintraege
                            // returned normally.
                            xmlStatus = buildUserImportStatusMessage(messages, xmlStatusObject);
                        } catch (MarshalException ex) {
                            // A MarshalException from the import shows its own message as the
                            // status instead of the count summary; any other exception reaches the
                            // outer catch and the internal-error page.
                            xmlStatus = ex.getMessage();
                        }
                    }
                    // change to list-mode
                    listBean.setImportMode(false);
                } else {
                    xmlStatus = messages.getMessage("iben.error.keine_user_import_datei");
                }
            }
            // Import mode was switched off for every upload that had a file name, whether or not
            // the import worked. The status is set as a correct status even when it holds the
            // MarshalException text.
            setStatusCorrect(request, xmlStatus);
            setInitFormFields(form,request);
            setSessionPrimaryKey(request,(String)dForm.get("intkey"),"i_ben");
            formValue = new FormValue("list", seitenRecht(request,ROLEOBJECTNAME,false));
            // Returns the list view without reloading the list, as importModusWechsel does.
            return toInputPage(mapping,form,request,true,false,true,formValue);
        } catch (Exception ex) {
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping,form,request,true,true,"global_error_internalerror");
        }
    }
	
	/**
	 * Builds the status text shown after an import from message templates; a null status object
	 * gives null. The four placeholders of iben.status.user_import_result are replaced by the
	 * counts. The error and ignored sections are appended only when their counts are above zero,
	 * and their placeholders are replaced after appending. Example: 5 imported, 1 error, 0
	 * duplicates and 6 in total give the result text with 5, 1, 0 and 6, followed by the error
	 * section carrying getUserImportError, and no ignored section.
	 */
	private String buildUserImportStatusMessage(MessageResources messages, XMLStatusObject xmlStatusObject) throws Exception {
		String xmlStatus = null;		
		if (xmlStatusObject != null) {
            xmlStatus = messages.getMessage("iben.status.user_import_result");
            // An empty or absent result template gives the key "status.save.correct" instead, the
            // same key the save handlers pass to setStatusCorrect.
            if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
                xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countUserImported>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountUserImported()));
                xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countUserError>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountUserError()));
                xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countUserDuplicate>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountUserDuplicate()));
                xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<countUserTotal>", BasicFunktionBean.changeLongToString(xmlStatusObject.getCountUserTotal()));
                // replaceAll works on the whole accumulated string, so each appended section is
                // filled after it is joined to the base text.
                if (xmlStatusObject.getCountUserError() > 0) {
                    xmlStatus += messages.getMessage("iben.status.user_import_error");
                    xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<userImportError>", xmlStatusObject.getUserImportError());
                }
                if (xmlStatusObject.getCountUserDuplicate() > 0) {
                    xmlStatus += messages.getMessage("iben.status.user_import_ignored");
                    xmlStatus = BasicFunktionBean.replaceAll(xmlStatus, "<userImportIgnored>", xmlStatusObject.getUserImportIgnored());
                }
            } else {
                xmlStatus = "status.save.correct";
            }
		}
		return xmlStatus;
	}	
	
	/**
	 * Opens one entry by the key from getPrimaryKey, which addEntry and saveEntry set through
	 * setPrimaryKey before calling this method. The page right picks the view: "RW" opens the edit
	 * form, "RO" the read-only display form. The record is then copied into the form and the
	 * session primary key is set to its intkey. The logged-in user's own record, and records for
	 * which checkWrongZ_AstnrDaten reports a wrong astnr, are shown read-only whatever the right.
	 */
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
    	try {
			final String METHOD = "loadEntry";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);

			pageDo(mapping,request,true,false);
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			IBenBean bean = new IBenBean();

			String viewValue = null;
			boolean disableFieldValue = false;
			
			final String id = getPrimaryKey(request);
			
			// every times loading the list with the actual parameter
			try {
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			// sets the init-fields
			setInitFormFields(form,request);
			
			// A right other than "RW" or "RO" leaves viewValue null and the fields enabled.
			if ("RW".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if ("RO".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}

			// The key is validated only after the list reload and the form reset, so an invalid
			// key still leaves the form emptied. Example: "12" passes, while "" or "12a" go to
			// load_error.
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				log.info("Übermittelte id ("+id+") ist ungültig");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			
			try {
				// Any exception from loadEintrag or from copying into the form ends on load_error
				// rather than on the internal-error page.
				setFormFields(form,bean.loadEintrag(BasicFunktionBean.convertLongObject(id),userObject),request);
			} catch (Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes mit der id ("+id+") ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			// The stored key is the intkey of the loaded record, so saveEntry and showEntry accept
			// only a form posted back with that same intkey.
			setSessionPrimaryKey(request,(String)dForm.get("intkey"),"i_ben");
			// self read is not allowed
			if (BasicFunktionBean.convertLongObject(id).equals(userObject.getIntkey()) || SQLBerechtigungBean.checkWrongZ_AstnrDaten((String[])dForm.get("m_astnr"),userObject)) {
				// Reached when the requested key equals the logged-in user's intkey, e.g. id "42"
				// for a user whose intkey is 42, or when checkWrongZ_AstnrDaten returns true for
				// the record's astnr list; the read-only display view is then forced even for RW.
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			formValue = new FormValue(viewValue,seitenRecht(request,ROLEOBJECTNAME,false),disableFieldValue);
			return toInputPage(mapping,form,request,true,false,true,formValue);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}

	/**
	 * Handles the buttons of the new-entry form. The session primary key check runs first, even
	 * before cancel, so a form whose intkey does not match the key newEntry stored ends on the
	 * internal-error page. Save and save-and-new insert the record. The astnr, gkznr and filter
	 * buttons only rebuild option lists and return to the same form, keeping everything typed so
	 * far.
	 */
	public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
    	try {
    		MessageResources messages = getResources(request);
    		final String METHOD = "addEntry";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);

			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			IBenBean bean = new IBenBean();
			
			// Collects the rebuilt astnr selection. Only one button branch runs per request, so it
			// is filled at most once.
			Vector vec_sAstnrs = new Vector(1,1);
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			Long id = null;
			String[] sAstnrs = null;
			LabelValueBean[] labelValueBean = null;
			
			// check the form-primary-key and the session-primary-key
			if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),"i_ben")) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping,form,request,true,true,"global_error_internalerror");
			}
			
			// cancel-button was pushed
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return loadList(mapping,form,request,response);
			}

			// every times loading the list with the actual parameter
			try {
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			
			// generate all errors of this class
			errors = checkDefaultErrors(request,form,true,true,false,"1.0");
			// Default errors send the user to start, so the new-entry form and its input are left
			// behind.
			if (!errors.isEmpty()) {
				saveErrors(request,errors);
				return start(mapping,form,request,response);
			}
			// we have activated my own logic, so we would not display errors
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                // A script-triggered filter, whose JS value equals the filter label, is promoted
                // to the action so that the filter branch below handles it; any other JS value is
                // only cleared.
                if (jsAction.equals(messages.getMessage("button.filter"))) {
                    action = jsAction;
                }
				deleteJSButton(form);
            }
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// save- and saveAndNew-buttons were pushed
				if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
					// generate all errors
					errors = checkErrorInsert(request,form);
					// checkErrorInsert collects every problem at once; the new-entry form is shown
					// again with all messages and the typed values.
					if (!errors.isEmpty()) {
						saveErrors(request,errors);
						formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
						return toInputPage(mapping,form,request,true,false,true,formValue);
					}					
					// is the selected role value allowed
					if (!checkListboxRoleValues(request,"r_rolle_"+BasicFunktionBean.changeStringNull((String)dForm.get("s_benutzgr")),false)) {
						// Reached when the chosen user group is not allowed for the current user:
						// for s_benutzgr "3" the listbox role key checked was "r_rolle_3". A
						// refusal shows the no-access page rather than a form error.
						log.info("Kein Zugriff auf Eintrag ("+BasicFunktionBean.changeStringNull((String)dForm.get("s_benutzgr"))+") erlaubt");
						return toPage(mapping,form,request,true,true,"global_error_noaccess");
					}
					// insert the entry-object
					try {
						// getFormFields builds the object, encrypting a newly typed password;
						// addEintrag returns the new record's key, which is used below when the
						// detail view follows.
						id = bean.addEintrag(getFormFields(form,request),userObject);
					} catch (Exception ex) {
						log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
						// CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE decides whether the
						// exception is attached to the status; either way the form is shown again
						// with its input.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
							setStatusError(request,"status.save.error");
						else 
							setStatusError(request,"status.save.error",ex);
						formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
						return toInputPage(mapping,form,request,true,false,true,formValue);
					}
					setStatusCorrect(request,"status.save.correct");
					// the saveAndNew-button was pushed
					if (action.equals(messages.getMessage("button.saveAndNew")))
						return newEntry(mapping,form,request,response);
					// Save-and-new has already returned through newEntry. Otherwise
					// CONFIG_SAVETOLIST chooses between the list and reopening the new record
					// through setPrimaryKey and loadEntry.
					if (Constants.CONFIG_SAVETOLIST)
						return loadList(mapping,form,request,response);
					else {
						setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
						return loadEntry(mapping,form,request,response);
					}
				// add-button (aus-astnr) was pushed
				} else if (action.equals(messages.getMessage("button.add.ast"))) {
					// the add-button (aus-astnr) was pushed
					if (BasicFunktionBean.isNotEmpty((String)dForm.get("i_astnr")))
						listboxBean.addOptions(listboxBean.getIBenAstnrMultiOptions(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")),null),BasicFunktionBean.changeStringNull((String)dForm.get("i_astnr")));
					// generate a new list with the new option
					if ((String[])dForm.get("m_astnr") != null) {
						for (int i=0; i<((String[])dForm.get("m_astnr")).length; i++) {
							if (BasicFunktionBean.isNotEmpty(((String[])dForm.get("m_astnr"))[i]))
								vec_sAstnrs.add(new String(BasicFunktionBean.changeStringNull(((String[])dForm.get("m_astnr"))[i])));
						}
					}
					if (BasicFunktionBean.isNotEmpty((String)dForm.get("i_astnr")))
						vec_sAstnrs.add(new String(BasicFunktionBean.changeStringNull((String)dForm.get("i_astnr"))));
					if (vec_sAstnrs != null && vec_sAstnrs.size() > 0) {
						sAstnrs = new String[vec_sAstnrs.size()];
						sAstnrs = (String[])vec_sAstnrs.toArray(sAstnrs);
					} else
						sAstnrs = null;
					// set new form fields
					dForm.set("m_astnr",sAstnrs);
					dForm.set("i_astnr",BasicFunktionBean.changeStringEmpty(null));
					// set the return form-view
					formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
					return toInputPage(mapping,form,request,true,false,true,formValue);
				} else if (action.equals(messages.getMessage("button.remove.ast"))) {
					// Every selected value is first removed from the option list; the new
					// selection then becomes all remaining option values. Example: options 101,
					// 102 and 103 with 102 selected leave options 101 and 103, and both end up
					// selected.
					if ((String[])dForm.get("m_astnr") != null) {
						for (int i=0; i<((String[])dForm.get("m_astnr")).length; i++) {
							if (BasicFunktionBean.isNotEmpty(((String[])dForm.get("m_astnr"))[i]))
								listboxBean.removeOptions(listboxBean.getIBenAstnrMultiOptions(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")),null),BasicFunktionBean.changeStringNull(((String[])dForm.get("m_astnr"))[i]));
						}
					}
					// The getter without arguments returns the option list as left by the removals
					// above; if it is null, m_astnr is set to null.
					if (listboxBean.getIBenAstnrMultiOptions() != null) {
						labelValueBean = new LabelValueBean[listboxBean.getIBenAstnrMultiOptions().size()];
						labelValueBean = (LabelValueBean[])listboxBean.getIBenAstnrMultiOptions().toArray(labelValueBean);
						if (labelValueBean != null) {
							for (int i=0; i<labelValueBean.length; i++) {
								if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue()))
									vec_sAstnrs.add(new String(BasicFunktionBean.changeStringNull(labelValueBean[i].getValue())));
							}
						}
					}
					if (vec_sAstnrs != null && vec_sAstnrs.size() > 0) {
						sAstnrs = new String[vec_sAstnrs.size()];
						sAstnrs = (String[])vec_sAstnrs.toArray(sAstnrs);
					} else
						sAstnrs = null;
					// set new form fields
					dForm.set("m_astnr",sAstnrs);
					// set the return form-view
					formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
					return toInputPage(mapping,form,request,true,false,true,formValue);
                } else if (action.equals(messages.getMessage("button.add.gkz"))) {
                    // load pattern and generate a list of Gebietskennzahlen that fulfill it
                    final String iGkzNr = BasicFunktionBean.changeStringNull((String)dForm.get("i_gkznr"));
                    // Same pattern lookup as on the search form, but on the i_gkznr and m_gkznr
                    // fields of the entry form, returning to the new-entry view.
                    try {

                        List<LabelValueBean> gkzFromPattern = getGkzFromPattern(iGkzNr, userObject);
                        if (!gkzFromPattern.isEmpty()) {
                            final String intkey = BasicFunktionBean.changeStringNull((String)dForm.get("intkey"));
                            listboxBean.addOptions(listboxBean.getIBenGkznrMultiOptions(intkey, null), gkzFromPattern);
                        }
                        
                        // append new selection to old one
                        final String[] gkzList = (String[])dForm.get("m_gkznr");
                        String[] sGkznrs = appendToArray(gkzList, gkzFromPattern);
                        dForm.set("m_gkznr", sGkznrs);

                        // reset the field
                        dForm.set("i_gkznr", BasicFunktionBean.changeStringEmpty(null));
                        
                        // go back to page
                        formValue = new FormValue("list_form_neu", seitenRecht(request,ROLEOBJECTNAME,false),false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                        
                    } catch (InvalidPatternException ipe) {
                        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("errors.gkzpattern.invalid"));
                        saveErrors(request, errors);
                        formValue = new FormValue("list_form_neu", seitenRecht(request,ROLEOBJECTNAME,false),false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                } else if (action.equals(messages.getMessage("button.remove.gkz"))) {
                    // delete all selected items  
                    final String[] gkzList = (String[])dForm.get("m_gkznr");
                    // Each selected value is removed from the option list for this intkey. As with
                    // the astnr removal, the remaining options then become the whole selection,
                    // built by createListFromOptions.
                    if (gkzList != null) {
                        for (int i=0; i<gkzList.length; i++) {
                            if (BasicFunktionBean.isNotEmpty(gkzList[i])) {
                                final String intkey = BasicFunktionBean.changeStringNull((String)dForm.get("intkey"));
                                final String gkzItem = BasicFunktionBean.changeStringNull(((String[])dForm.get("m_gkznr"))[i]);
                                listboxBean.removeOptions(listboxBean.getIBenGkznrMultiOptions(intkey,null), gkzItem);
                            }
                        }
                    }
                    
                    // create new list from current status
                    String[] currentGkzList = createListFromOptions(listboxBean.getIBenGkznrMultiOptions());
                    dForm.set("m_gkznr", currentGkzList);
                    
                    // set the return form-view
                    formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
                    return toInputPage(mapping,form,request,true,false,true,formValue);

				} else if (action.equals(messages.getMessage("button.filter"))) {
					// Reloads the r1002 options for the value chosen in s_land, passing null as
					// the year. s_behnr is cleared so that no value from the old option list stays
					// chosen.
					listboxBean.getR1002Options(userObject,null,BasicFunktionBean.changeStringNull((String)dForm.get("s_land")));
					// set new form fields
					dForm.set("s_behnr",BasicFunktionBean.changeStringEmpty(null));
					// set the return form-view
					formValue = new FormValue("list_form_neu",seitenRecht(request,ROLEOBJECTNAME,false),false);
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}
			}
			// An unknown button leads to the search form, and the typed entry is not kept.
			return start(mapping,form,request,response);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Turns option beans into their non-empty values in list order. A null or empty list, or one
	 * whose values are all empty, gives null rather than an empty array; addEntry and saveEntry
	 * store that null in m_gkznr. Example: values "0101", "" and "0102" give {"0101", "0102"}.
	 */
	private String[] createListFromOptions(List<LabelValueBean> gkzOptions) {
        ArrayList<String> list = new ArrayList<String>(gkzOptions != null ? gkzOptions.size() : 0);
        if (gkzOptions != null) {
            for (LabelValueBean labelValueBean : gkzOptions) {
                final String value = BasicFunktionBean.changeStringNull(labelValueBean.getValue());
                if (BasicFunktionBean.isNotEmpty(value)) {
                    list.add(value);
                }
            }
        }
        String[] result = null;
        if (!list.isEmpty()) {
            result = list.toArray(new String[list.size()]);
        }
        return result;
    }

    /**
     * Example: gkzList {"0101", ""} and options with values "0102" and "0101" give {"0101",
     * "0102", "0101"}. Empty selected entries are dropped, while values from valueList are added
     * without an emptiness check; only null beans are skipped.
     */
    private String[] appendToArray(String[] gkzList, List<LabelValueBean> valueList) {
        String[] result = null;
        // A null gkzList counts as empty. If valueList is null, nothing is copied and the result
        // is an empty array, never null.
        if (valueList != null) {
            ArrayList<String> list = new ArrayList<String>((gkzList != null ? gkzList.length : 0) + valueList.size());
            for (int i=0; gkzList != null && i<gkzList.length; i++) {
                if (BasicFunktionBean.isNotEmpty(gkzList[i])) {
                    list.add(gkzList[i]);
                }
            }
            for (LabelValueBean value : valueList) {
                if (value != null)
                    list.add(value.getValue());            
            }
            
            if (!list.isEmpty()) {
                result = list.toArray(new String[list.size()]);
            }
        }
        
        return (result == null ? new String[0] : result);
        
    }

	/**
	 * Handles the buttons of the edit form. Apart from delete it follows addEntry, but it
	 * validates with checkErrorUpdate and updates instead of inserting. The session primary key
	 * check requires the posted intkey to match the record loadEntry opened; a mismatch ends on
	 * the internal-error page before any other step.
	 */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
    	try {
    		MessageResources messages = getResources(request);
    		final String METHOD = "saveEntry";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
                        
			FormValue formValue = null;
			
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			IBenBean bean = new IBenBean();
			
			Vector vec_sAstnrs = new Vector(1,1);
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			Long id = null;
			String[] sAstnrs = null;
			LabelValueBean[] labelValueBean = null;
			
			// check the form-primary-key and the session-primary-key
			if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),"i_ben")) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping,form,request,true,true,"global_error_internalerror");
			}
			// cancel-button was pushed
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return loadList(mapping,form,request,response);
			}
			// every times loading the list with the actual parameter
			try {
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			// generate all errors of this class
			errors = checkDefaultErrors(request,form,true,true,false,"1.0");
			if (!errors.isEmpty()) {
				saveErrors(request,errors);
				return start(mapping,form,request,response);
			}
			// we have activated my own logic, so we would not display errors
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
                if (jsAction.equals(messages.getMessage("button.filter"))) {
                    action = jsAction;
                }
				deleteJSButton(form);
            }
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// Computed once for both the save and the delete branch; at this point it has
				// already passed the session primary key check.
				final Long ibenKey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
				// save- and saveAndNew-buttons were pushed
				if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))) {
					// generate all errors
					errors = checkErrorUpdate(request,form);
					if (!errors.isEmpty()) {
						saveErrors(request,errors);
						formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
						return toInputPage(mapping,form,request,true,false,true,formValue);
					}
					// is the selected role value allowed
					if (!checkListboxRoleValues(request,"r_rolle_"+BasicFunktionBean.changeStringNull((String)dForm.get("s_benutzgr")),false)) {
						log.info("Kein Zugriff auf Eintrag ("+BasicFunktionBean.changeStringNull((String)dForm.get("s_benutzgr"))+") erlaubt");
						return toPage(mapping,form,request,true,true,"global_error_noaccess");
					}
					// update the entry-object
					try {
						// id is set before saving, so the detail view that may follow reopens the
						// same record.
						id = ibenKey;
						bean.saveEintrag(getFormFields(form,request),userObject);
					} catch (Exception ex) {
						log.info("Beim Speichern des Eintrag-Objektes mit der id ("+(String)dForm.get("intkey")+") ist ein Fehler aufgetreten ("+ex+")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
							setStatusError(request,"status.save.error");
						else 
							setStatusError(request,"status.save.error",ex);
						formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
						return toInputPage(mapping,form,request,true,false,true,formValue);
					}
					setStatusCorrect(request,"status.save.correct");
					// the saveAndNew-button was pushed
					if (action.equals(messages.getMessage("button.saveAndNew")))
						return newEntry(mapping,form,request,response);
					if (Constants.CONFIG_SAVETOLIST)
						return loadList(mapping,form,request,response);
					else {
						setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
						return loadEntry(mapping,form,request,response);
					}
				// delete-button was pushed
				} else if (action.equals(messages.getMessage("button.delete"))) {
					// generate all errors
					errors = checkErrorDelete(request,form);
					// Errors keep the user on the edit form with the messages, and nothing is
					// deleted.
					if (!errors.isEmpty()) {
						saveErrors(request,errors);
						formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
						return toInputPage(mapping,form,request,true,false,true,formValue);
					}
					// delete the entry-object
					try {
						// A failed delete keeps the edit form with the delete error status; the
						// exception is attached only when
						// CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE is set.
						bean.deleteEintrag(ibenKey,userObject);
					} catch (Exception ex) {
						log.info("Beim Löschen des Eintrag-Objektes mit der id ("+(String)dForm.get("intkey")+") ist ein Fehler aufgetreten ("+ex+")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
							setStatusError(request,"status.delete.error");
						else
							setStatusError(request,"status.delete.error",ex);
						formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
						return toInputPage(mapping,form,request,true,false,true,formValue);
					}
					setStatusCorrect(request,"status.delete.correct");					
					// After a delete the list is shown, since the removed record can no longer be
					// opened.
					return loadList(mapping,form,request,response);
				// add-button (aus-astnr) was pushed
				} else if (action.equals(messages.getMessage("button.add.ast"))) {
					// the add-button (aus-astnr) was pushed
					if (BasicFunktionBean.isNotEmpty((String)dForm.get("i_astnr")))
						listboxBean.addOptions(listboxBean.getIBenAstnrMultiOptions(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")),null),BasicFunktionBean.changeStringNull((String)dForm.get("i_astnr")));
					// generate a new list with the new option
					if ((String[])dForm.get("m_astnr") != null) {
						// Same rebuild of m_astnr as in addEntry, ending on the edit view instead
						// of the new-entry view.
						for (int i=0; i<((String[])dForm.get("m_astnr")).length; i++) {
							if (BasicFunktionBean.isNotEmpty(((String[])dForm.get("m_astnr"))[i]))
								vec_sAstnrs.add(new String(BasicFunktionBean.changeStringNull(((String[])dForm.get("m_astnr"))[i])));
						}
					}
					if (BasicFunktionBean.isNotEmpty((String)dForm.get("i_astnr")))
						vec_sAstnrs.add(new String(BasicFunktionBean.changeStringNull((String)dForm.get("i_astnr"))));
					if (vec_sAstnrs != null && vec_sAstnrs.size() > 0) {
						sAstnrs = new String[vec_sAstnrs.size()];
						sAstnrs = (String[])vec_sAstnrs.toArray(sAstnrs);
					} else
						sAstnrs = null;
					// set new form fields
					dForm.set("m_astnr",sAstnrs);
					dForm.set("i_astnr",BasicFunktionBean.changeStringEmpty(null));
					// set the return form-view
					formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
					return toInputPage(mapping,form,request,true,false,true,formValue);
				} else if (action.equals(messages.getMessage("button.remove.ast"))) {
					// As in addEntry, all options left after the removal become the selection.
					if ((String[])dForm.get("m_astnr") != null) {
						for (int i=0; i<((String[])dForm.get("m_astnr")).length; i++) {
							if (BasicFunktionBean.isNotEmpty(((String[])dForm.get("m_astnr"))[i]))
								listboxBean.removeOptions(listboxBean.getIBenAstnrMultiOptions(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")),null),BasicFunktionBean.changeStringNull(((String[])dForm.get("m_astnr"))[i]));
						}
					}
					// get the return-array
					if (listboxBean.getIBenAstnrMultiOptions() != null) {
						labelValueBean = new LabelValueBean[listboxBean.getIBenAstnrMultiOptions().size()];
						labelValueBean = (LabelValueBean[])listboxBean.getIBenAstnrMultiOptions().toArray(labelValueBean);
						if (labelValueBean != null) {
							for (int i=0; i<labelValueBean.length; i++) {
								if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue()))
									vec_sAstnrs.add(new String(BasicFunktionBean.changeStringNull(labelValueBean[i].getValue())));
							}
						}
					}
					if (vec_sAstnrs != null && vec_sAstnrs.size() > 0) {
						sAstnrs = new String[vec_sAstnrs.size()];
						sAstnrs = (String[])vec_sAstnrs.toArray(sAstnrs);
					} else
						sAstnrs = null;
					// set new form fields
					dForm.set("m_astnr",sAstnrs);
					// set the return form-view
					formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
					return toInputPage(mapping,form,request,true,false,true,formValue);

                } else if (action.equals(messages.getMessage("button.add.gkz"))) {
                    // load pattern and generate a list of Gebietskennzahlen that fulfill it
                    final String iGkzNr = BasicFunktionBean.changeStringNull((String)dForm.get("i_gkznr"));
                    // Same pattern lookup as in addEntry; an invalid pattern returns to the edit
                    // form with the pattern error.
                    try {
                        List<LabelValueBean> gkzFromPattern = getGkzFromPattern(iGkzNr, userObject);
                        if (!gkzFromPattern.isEmpty()) {
                            // add the list to the listbox
                            final String intkey = BasicFunktionBean.changeStringNull((String)dForm.get("intkey"));
                            listboxBean.addOptions(listboxBean.getIBenGkznrMultiOptions(intkey, null), gkzFromPattern);
                        }
                        
                        // set input for new list
                        final String[] gkzList = (String[])dForm.get("m_gkznr");
                        String[] sGkznrs = appendToArray(gkzList, gkzFromPattern);
                        dForm.set("m_gkznr", sGkznrs);

                        // reset the field
                        dForm.set("i_gkznr", BasicFunktionBean.changeStringEmpty(null));
                        
                        // go back to page
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,ROLEOBJECTNAME,false),false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                        
                    } catch (InvalidPatternException ipe) {
                        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("errors.gkzpattern.invalid"));
                        saveErrors(request, errors);
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,ROLEOBJECTNAME,false),false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                } else if (action.equals(messages.getMessage("button.remove.gkz"))) {
                    // delete all selected items  
                    final String[] gkzList = (String[])dForm.get("m_gkznr");
                    if (gkzList != null) {
                        for (int i=0; i<gkzList.length; i++) {
                            if (BasicFunktionBean.isNotEmpty(gkzList[i])) {
                                final String intkey = BasicFunktionBean.changeStringNull((String)dForm.get("intkey"));
                                final String gkzItem = BasicFunktionBean.changeStringNull(((String[])dForm.get("m_gkznr"))[i]);
                                listboxBean.removeOptions(listboxBean.getIBenGkznrMultiOptions(intkey,null), gkzItem);
                            }
                        }
                    }
                    
                    // create new list from current status
                    String[] currentGkzList = createListFromOptions(listboxBean.getIBenGkznrMultiOptions());
                    // createListFromOptions gives null when no option remains, which clears
                    // m_gkznr.
                    dForm.set("m_gkznr", currentGkzList);
                    
                    // set the return form-view
                    formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
                    return toInputPage(mapping,form,request,true,false,true,formValue);

				} else if (action.equals(messages.getMessage("button.filter"))) {
					// Same filter handling as in addEntry, returning to the edit view.
					listboxBean.getR1002Options(userObject,null,BasicFunktionBean.changeStringNull((String)dForm.get("s_land")));
					// set new form fields
					dForm.set("s_behnr",BasicFunktionBean.changeStringEmpty(null));
					// set the return form-view
					formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
					return toInputPage(mapping,form,request,true,false,true,formValue);
				}
			}
			// An unknown button leads to the search form; unsaved changes are not kept.
			return start(mapping,form,request,response);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Checks the session primary key, handles cancel by showing the list, reloads the list and
	 * runs the default checks; after these steps the search form is shown.
	 */
	public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
    	try {
    		MessageResources messages = getResources(request);
    		final String METHOD = "showEntry";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
						
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);

			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			// check the form-primary-key and the session-primary-key
			if (!checkSessionPrimaryKey(request,(String)dForm.get("intkey"),"i_ben")) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping,form,request,true,true,"global_error_internalerror");
			}
			// cancel-button was pushed
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return loadList(mapping,form,request,response);
			}
			// every times loading the list with the actual parameter
			try {
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			
			// generate all errors of this class
			errors = checkDefaultErrors(request,form,true,true,false,"1.0");
			if (!errors.isEmpty()) {
				saveErrors(request,errors);
				return start(mapping,form,request,response);
			}
			// we have activated my own logic, so we would not display errors
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
            }
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
			}
			return start(mapping,form,request,response);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Moves the visible page of the stored list. The direction parameter is first mapped by
	 * naviMapping against the list length; the mapped value selects first, prev, next, last or
	 * all, and any other value, including null, leaves the position unchanged. The string "10" is
	 * passed to calcTrefferProSeite for every single-page move, while all shows every row and
	 * calls setAllLength.
	 */
	public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "navigate";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
			
			pageDo(mapping,request,true,false);
			FormValue formValue = null;
			
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			String direction = request.getParameter("direction");

			// every times loading the list with the actual parameter
			try {
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			
			// map the navigation-string to a valid navigation-string
			direction = BasicFunktionBean.naviMapping(listBean.getLength(),direction);
			listBean.resetLength();
			if (direction != null) {
				if ("first".equals(direction))
					NaviLogic.first(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
				else if ("prev".equals(direction))
					NaviLogic.prev(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
				else if ("next".equals(direction))
					NaviLogic.next(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
				else if ("last".equals(direction))
					NaviLogic.last(listBean,NaviLogic.calcTrefferProSeite(listBean,String.valueOf(10)));
				else if ("all".equals(direction)) {
					NaviLogic.all(listBean);
					listBean.setAllLength();
				}
			}
			// set the own view-jsp-name in the seitenNavBar
			formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
			return toInputPage(mapping,form,request,true,false,false,formValue);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Reloads the list in the default order and then applies the sort column and direction from
	 * the request; if either parameter is missing or empty, the default order is shown.
	 */
	public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: "+ mapping);
        log.debug("Methodenparameter -> form: "+ form);
    	log.debug("Methodenparameter -> request: "+ request);
    	log.debug("Methodenparameter -> response: "+ response);
		try {
			final String METHOD = "sort";
			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			setNavTreeNode(request,form);
			
			pageDo(mapping,request,true,false);
			FormValue formValue = null;
			
			UserObject userObject = getUserObject(request);
			IBenListBean listBean = getIBenListBean(request);
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");
			// every times loading the list with the actual parameter
			try {
				listBean.reloadListe(getIBenSuchObject(request),DEFAULTSORTCOLS,"ASC",userObject,BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy")));
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection))
				listBean.sort(sortColumn,sortDirection);
			// set the own view-jsp-name in the seitenNavBar
			formValue = new FormValue("list",seitenRecht(request,ROLEOBJECTNAME,false));
			return toInputPage(mapping,form,request,true,false,false,formValue);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
	}
	
	/**
	 * Empties every search field and rebuilds the multi-select option lists of the search form.
	 * Reference lists are filtered by the user's land and the current year. The astnr and gkznr
	 * option lists are set to null; on the search form they are filled only through the add
	 * buttons. An exception is logged and rethrown to the calling handler.
	 */
	protected void setInitSucheFormFields(ActionForm form, HttpServletRequest request)	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		RechteBean rechteBean = getRechteBean(request);
		
		String jahr = null;

		try {			
			dForm.set("i_benkenn_suche",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_bemail_suche",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("m_land_suche",null);
			dForm.set("i_astnr_suche",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("m_astnr_suche",null);
			dForm.set("m_gkznr_suche",null);
			dForm.set("m_behnr_suche",null);
			dForm.set("m_akz_suche",null);
			dForm.set("m_benutzgr_suche",null);
			dForm.set("m_status_suche",null);
			dForm.set("s_gueltig_suche",BasicFunktionBean.changeStringEmpty(null));
			// get the actual year
			jahr = BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy"));
			// set the r-rolle-options
			listboxBean.getRRolleMultiOptions(rechteBean);
			// set the i-ben-astnr-options
			listboxBean.setIBenAstnrMultiOptions(null);
			// set the i-ben-gkznr-options
			listboxBean.setIBenGkznrMultiOptions(null);
			// set the r0001-land-options
			listboxBean.getR0001Options(userObject,jahr,userObject.getLand());
			// set the r0051-akz-options
			listboxBean.getR0051MultiOptions(userObject,jahr,userObject.getLand());
			// set the r1001-land-options
			listboxBean.getR1001MultiOptions(userObject,jahr,userObject.getLand());
			// set the r1002-land-options
			listboxBean.getR1002MultiOptions(userObject,jahr,userObject.getLand());
			// set the i-ben-akz-options
			listboxBean.getIBenAkzMultiOptions(userObject);
		} catch (Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		throw ex;
    	}
    	log.debug("Methodenende");
	}
	
	/**
	 * Empties the entry form and loads the single-select options, while the search form uses the
	 * multi-select variants. intkey becomes "-1", which marks an unsaved entry: newEntry stores it
	 * as the session primary key, and checkBenutzergruppenWechsel skips keys below zero.
	 */
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request)	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		RechteBean rechteBean = getRechteBean(request);
		
		String jahr = null;
		
		try {			
			dForm.set("intkey",BasicFunktionBean.changeStringEmpty("-1"));
			dForm.set("i_bemail",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_benkenn",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_passwort",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_land",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_astnr",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("m_astnr",null);
			dForm.set("m_gkznr",null);
			dForm.set("s_behnr",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_akz",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_benutzgr",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_statusid",BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_gueltig",BasicFunktionBean.changeStringEmpty(null));
			// get the actual year
			jahr = BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy"));
			
			// set the r-rolle-options
			listboxBean.getRRolleOptions(rechteBean);
			// set the i-ben-astnr-options
			listboxBean.setIBenAstnrMultiOptions(null);
			// set the i-ben-gkznr-options
			listboxBean.setIBenGkznrMultiOptions(null);
			// set the r0001-land-options
			listboxBean.getR0001Options(userObject,jahr,userObject.getLand());						
			// set the r0051-akz -options
			listboxBean.getR0051Options(userObject,jahr,userObject.getLand());
			// set the r1001-land-options
			listboxBean.getR1001Options(userObject,jahr,userObject.getLand());
			// set the r1002-land-options
			listboxBean.getR1002Options(userObject,jahr,userObject.getLand());
			
		} catch (Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		throw ex;
    	}
    	log.debug("Methodenende");
	}
	
	/**
	 * Copies a loaded record into the edit form. The stored password is never copied; when one
	 * exists the form shows "********", which getFormFields and both error checks treat as
	 * unchanged. The astnr and gkznr option lists are loaded for this record's intkey and the
	 * r1002 options for its land, so the saved selections can be shown.
	 */
	private void setFormFields(ActionForm form, IBenObject item, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		
		String jahr = null;
		
		try {			
			dForm.set("intkey",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.set("i_bemail",BasicFunktionBean.changeStringEmpty(item.getBemail()));
			dForm.set("i_benkenn",BasicFunktionBean.changeStringEmpty(item.getBenkenn()));
			if (BasicFunktionBean.isNotEmpty(item.getPasswort()))
				dForm.set("i_passwort", BasicFunktionBean.changeStringEmpty("********"));
			else
				dForm.set("i_passwort", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_land",BasicFunktionBean.changeStringEmpty(item.getLand()));
			dForm.set("m_astnr",item.getSAstnrs());
			dForm.set("m_gkznr",item.getSGkznrs());
			dForm.set("s_behnr",BasicFunktionBean.changeStringEmpty(item.getBehnr()));
			dForm.set("i_akz",BasicFunktionBean.changeStringEmpty(item.getAkz()));
			dForm.set("s_benutzgr",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getBenutzgr())));
			dForm.set("s_statusid",BasicFunktionBean.changeStringEmpty(item.getStatusid()));
			dForm.set("s_gueltig",BasicFunktionBean.changeStringEmpty(item.getGueltig()));
			// get the actual year
			jahr = BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(),"yyyy"));
			// set the iben-astnr-options
			listboxBean.getIBenAstnrMultiOptions(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")),null);
			// set the iben-gkznr-options
			listboxBean.getIBenGkznrMultiOptions(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")),null);
			// set the r1002-land-options
			listboxBean.getR1002Options(userObject,jahr,BasicFunktionBean.changeStringNull((String)dForm.get("s_land")));
		} catch (Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		throw ex;
    	}
    	log.debug("Methodenende");
	}
	
	/**
	 * Builds the record object from the form. A password other than the "********" mask is
	 * encrypted with JasyptSecurityBean; the mask itself is kept as the literal string. Empty
	 * entries are removed from the astnr and gkznr arrays. checkBenutzergruppenWechsel runs last
	 * because it may clear behnr, which would otherwise be set again afterwards.
	 */
	private IBenObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		String[] sAstnrs = null;
		String[] sGkznrs = null;
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		IBenObject item = new IBenObject();
		UserObject userObject = getUserObject(request);
		Vector vec_sAstnrs = new Vector(1,1);
		Vector vec_sGkznrs = new Vector(1,1);
		try {
			// set the affected properties
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
			item.setBemail(BasicFunktionBean.changeStringNull((String)dForm.get("i_bemail")));
			item.setBenkenn(BasicFunktionBean.changeStringNull((String)dForm.get("i_benkenn")));
			// The mask comes from setFormFields; any other value, including a freshly typed one,
			// is encrypted before it leaves the form.
			if (!"********".equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort"))))
				item.setPasswort(JasyptSecurityBean.verschluesseln(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort"))));
			else
				item.setPasswort("********");
			item.setLand(BasicFunktionBean.changeStringNull((String)dForm.get("s_land")));
			// Example: m_astnr {"101", ""} becomes {"101"}; {""} becomes null, and so does a null
			// array. m_gkznr is handled the same way below.
			if ((String[])dForm.get("m_astnr") != null) {
				for (int i=0; i<((String[])dForm.get("m_astnr")).length; i++) {
					if (BasicFunktionBean.isNotEmpty(((String[])dForm.get("m_astnr"))[i]))
						vec_sAstnrs.add(new String(BasicFunktionBean.changeStringNull(((String[])dForm.get("m_astnr"))[i])));
				}
				if (vec_sAstnrs != null && vec_sAstnrs.size() > 0) {
					sAstnrs = new String[vec_sAstnrs.size()];
					sAstnrs = (String[])vec_sAstnrs.toArray(sAstnrs);
				} else
					sAstnrs = null;
			}
			item.setSAstnrs(sAstnrs);
			if ((String[])dForm.get("m_gkznr") != null) {
                			  String[] gkzList = (String[])dForm.get("m_gkznr");
				for (int i=0; i<gkzList.length; i++) {
                    if (BasicFunktionBean.isNotEmpty(gkzList[i]))
						vec_sGkznrs.add(new String(BasicFunktionBean.changeStringNull(gkzList[i])));
				}
				if (vec_sGkznrs != null && vec_sGkznrs.size() > 0) {
					sGkznrs = new String[vec_sGkznrs.size()];
					sGkznrs = (String[])vec_sGkznrs.toArray(sGkznrs);
				} else
					sGkznrs = null;
			}
			item.setSGkznrs(sGkznrs);
			item.setBehnr(BasicFunktionBean.changeStringNull((String)dForm.get("s_behnr")));
			item.setAkz(BasicFunktionBean.changeStringNull((String)dForm.get("i_akz")));
			item.setBenutzgr(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_benutzgr"))));
			item.setStatusid(BasicFunktionBean.changeStringNull((String)dForm.get("s_statusid")));
			item.setGueltig(BasicFunktionBean.changeStringNull((String)dForm.get("s_gueltig")));
			// wurde der BenutzerGruppe gewechselt?
			checkBenutzergruppenWechsel(item, userObject);
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		throw ex;
    	}
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}

    /**
     * Überprüfung, ob die Benutzergruppe des gespeicherten Benutzers von 9 auf 10
     * gewechselt wurde; in diesem Fall wird die Behördennummer zurückgesetzt.
     * @param item IBenObject (neues)
     * @param userObject userObject
     * @throws Exception Exception
     */
    private void checkBenutzergruppenWechsel(IBenObject item, final UserObject userObject) throws Exception {
		try {
			final IBenBean bean = new IBenBean();
			final Long intkey = item.getIntkey();
			// New entries carry intkey "-1" and have no stored record, so the comparison is
			// skipped. A missing group on either side counts as -1. Example: stored group 9 and
			// form group 10 clear behnr; stored 10 with form 9, or 9 with 9, leave it unchanged.
			if (intkey != null && (intkey.longValue() >= 0)) {
                // Exceptions from loadEintrag are logged and rethrown through getFormFields, so
                // the calling save branch shows its save-error status.
                final IBenObject oldIBen = bean.loadEintrag(intkey, userObject);
                int oldGroup = ((oldIBen.getBenutzgr() != null) ? oldIBen.getBenutzgr().intValue() : -1);
                int newGroup = ((item.getBenutzgr() != null) ? item.getBenutzgr().intValue() : -1);
                if (9 == oldGroup && 10 == newGroup) {
                    item.setBehnr(null);
                }
            }
		} catch(Exception ex) {
    		log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
    		throw ex;
    	}
	}

    private ActionMessages checkErrorSearch(HttpServletRequest request, ActionForm form) throws Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> request: "+request);
    	log.debug("Methodenparameter -> form: "+form);
    	ActionMessages errors = new ActionMessages();
    	log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}

	/**
	 * Validates the new-entry form and returns all messages together instead of stopping at the
	 * first. The user id must not exist in i_ben, and the typed value passes through maskInstrSQL
	 * before the query. A database failure adds error.internalerror instead of throwing. A typed
	 * password must pass checkPasswort unless it is the mask. Land, behnr and akz must equal the
	 * logged-in user's own values whenever the user has one. A user with astnr rights must choose
	 * astnr values inside them.
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		UserObject userObject = getUserObject(request);
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_benkenn")))) {
			try {
				// checkDataset asks whether table i_ben holds an intkey with this benkenn; a hit
				// means the user id is taken.
				if (SQLHibernateFunktionBean.checkDataset("intkey","i_ben","benkenn='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_benkenn")))+"'",Hibernate.LONG))
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.userid.available"));
			} catch (Exception ex) {
				log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}	
		}
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort"))) 
				&& !"********".equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort")))
				&& !checkPasswort(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort")))) {
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.password.notsecure"));	
		}
		// Example: a user with land "05" and a form with land "07", or none, gets
		// notallowedvalue.land; a user without land may choose any value. behnr and akz follow the
		// same rule below.
		if (BasicFunktionBean.isNotEmpty(userObject.getLand()) && (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_land"))) || !userObject.getLand().equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_land")))))
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.land"));					
		if (BasicFunktionBean.isNotEmpty(userObject.getBehnr()) && (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_behnr"))) || !userObject.getBehnr().equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_behnr")))))
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.behnr"));
		if (BasicFunktionBean.isNotEmpty(userObject.getAkz()) && (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_akz"))) || !userObject.getAkz().equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_akz")))))
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.akz"));
		// With CONFIG_ROLEUSENULLVALUES off, a null m_astnr yields both the required and the
		// notallowedvalue message; with it on, only notallowedvalue.
		if (userObject.getSAstnrs() != null) {
			if (!Constants.CONFIG_ROLEUSENULLVALUES && (String[])dForm.get("m_astnr") == null)
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.required.astnr"));
			if (((String[])dForm.get("m_astnr") == null) || SQLBerechtigungBean.checkWrongZ_AstnrDaten((String[])dForm.get("m_astnr"),userObject))
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.astnr"));
		}
		log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}
	
	/**
	 * Like checkErrorInsert, with three differences. The uniqueness query excludes the edited
	 * record's own intkey. A changed password may not contain a '*' character. The gkznr selection
	 * is checked against the user's gkznr rights in the same way as astnr.
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		MessageResources messages = getResources(request);
		ActionMessages errors = new ActionMessages();
		UserObject userObject = getUserObject(request);
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_benkenn")))) {
			try {
				// Example: renaming record 42 to a benkenn held only by record 42 itself finds no
				// row, because of the intkey!=42 condition.
				if (SQLHibernateFunktionBean.checkDataset("intkey","i_ben","benkenn='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_benkenn")))+"' AND intkey!="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),Hibernate.LONG))
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.userid.available"));
			} catch (Exception ex) {
				log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}	
		}
		// The first character of the mask is '*', so a value such as "ab*cd" is rejected as
		// invalid, while the unchanged mask passes both password checks.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort"))) 
				&& !"********".equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort")))
				&& BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort")).indexOf("********".substring(0,1))>=0)
			errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("errors.invalid", messages.getMessage("iben.field.i_passwort")));
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort"))) 
				&& !"********".equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort")))
				&& !checkPasswort(BasicFunktionBean.changeStringNull((String)dForm.get("i_passwort")))) {
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.password.notsecure"));	
		}
		if (BasicFunktionBean.isNotEmpty(userObject.getLand()) && (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_land"))) || !userObject.getLand().equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_land")))))
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.land"));
		if (BasicFunktionBean.isNotEmpty(userObject.getBehnr()) && (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_behnr"))) || !userObject.getBehnr().equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_behnr")))))
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.behnr"));
		if (BasicFunktionBean.isNotEmpty(userObject.getAkz()) && (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_akz"))) || !userObject.getAkz().equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_akz")))))
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.akz"));
		if (userObject.getSAstnrs() != null) {
			if (!Constants.CONFIG_ROLEUSENULLVALUES && (String[])dForm.get("m_astnr") == null)
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.required.astnr"));
			if (((String[])dForm.get("m_astnr") == null) || SQLBerechtigungBean.checkWrongZ_AstnrDaten((String[])dForm.get("m_astnr"),userObject))
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.astnr"));
		}
		// A null gkznr selection counts as not allowed whenever the user has gkznr rights; the
		// required message depends on CONFIG_ROLEUSENULLVALUES, as for astnr.
		if (userObject.getSGkznrs() != null) {
			if (!Constants.CONFIG_ROLEUSENULLVALUES && (String[])dForm.get("m_gkznr") == null) {
			    errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.required.gkznr"));
            }
            final String[] gkzNr = (String[])dForm.get("m_gkznr");
			if ((gkzNr == null) || SQLBerechtigungBean.checkWrongZ_GkznrDaten(gkzNr, userObject)) {
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("iben.error.notallowedvalue.gkznr"));
            }
		}
        
		log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}
	
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		ActionMessages errors = new ActionMessages();
		log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}
	
	/**
	 * Returns the list bean kept in the session under "IBenListBean", creating and storing an
	 * empty one on first use. Every handler therefore works on the same list, paging and
	 * import-mode state for the whole session.
	 */
	private IBenListBean getIBenListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		HttpSession session = getValidSession(request);
		IBenListBean bean = null;
		Object obj = getSessionValue("IBenListBean",request);
		if (obj != null )
			bean = (IBenListBean)obj;
		else {
			bean = new IBenListBean();
			session.setAttribute("IBenListBean",bean);
		}
		log.debug("Rückgabeparameter <- "+bean);
		return bean;
	}
	
	/**
	 * gets the IBenSuchObject-class from session
	 */	
	protected IBenSuchObject getIBenSuchObject(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		if (request == null) {
			log.warn("Methodenparameter request ("+request+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") nicht korrekt");
		}
		HttpSession session = getValidSession(request);
		IBenSuchObject bean = null;
		// A missing search object is created empty and stored, so loadList and the reload calls
		// also work before any search, with empty criteria.
		Object obj = session.getAttribute("IBenSuchObject");		
		if (obj != null )
			bean = (IBenSuchObject)obj;
		else {
			bean = new IBenSuchObject();
			session.setAttribute("IBenSuchObject",bean);
		}
		log.debug("Rückgabeparameter <- "+bean);
		return bean;
	}
	
	/**
	 * navigation tree hook; currently only logs its parameters
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenende");
	}

	/**
	 * checks the existings of the session object IBenSuchObject
	 */
	protected boolean checkDefaultIBenSucheValues(HttpServletRequest request) throws Exception {
		// Reports whether the session holds an IBenSuchObject. getIBenSuchObject stores a new one
		// whenever it is missing, so this is true after any list load.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		if (request == null) {
			log.warn("Methodenparameter request ("+request+") nicht korrekt");
			throw new ParameterException("Methodenparameter request ("+request+") nicht korrekt");
		}
		boolean valueOut = false;
		if (!checkSessionValue("IBenSuchObject",request))
			valueOut = false;
		else
			valueOut = true;
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;		
	}
	
	/**
	 * Replaces the session search object with a new one built from the current form. Later
	 * reloads, paging and sorting use these criteria until the next search saves again.
	 */
	private void saveSucheSession(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		HttpSession session = getValidSession(request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		IBenSuchObject suchObject = new IBenSuchObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_benkenn_suche")),
													   BasicFunktionBean.changeStringNull((String)dForm.get("i_bemail_suche")),
												  	   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_land_suche")),
												  	   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_astnr_suche")),
                                                       BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_gkznr_suche")),
												  	   BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_behnr_suche")),
											  	       BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_akz_suche")),
											  	       BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_benutzgr_suche")),
											  	       BasicFunktionBean.changeArrayStringNull((String[])dForm.get("m_status_suche")),
											  	       BasicFunktionBean.changeStringNull((String)dForm.get("s_gueltig_suche")));
		session.setAttribute("IBenSuchObject",suchObject);
		log.debug("Methodenende");
	}
	
	/**
	 * Copies the saved criteria back into the search form; without a saved object the form keeps
	 * the defaults set by setInitSucheFormFields.
	 */
	private void formSucheSession(ActionForm form, HttpServletRequest request)	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		if (checkDefaultIBenSucheValues(request)) {
			// load the data from session
			IBenSuchObject suchObject = getIBenSuchObject(request);
			if (suchObject != null) {
				// set the data to the form
				dForm.set("i_benkenn_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_benkenn()));
				dForm.set("i_bemail_suche",BasicFunktionBean.changeStringEmpty(suchObject.getI_bemail()));
				dForm.set("m_land_suche",suchObject.getM_land());
				dForm.set("m_astnr_suche",suchObject.getM_astnr());
                dForm.set("m_gkznr_suche",suchObject.getM_gkznr());
				dForm.set("m_behnr_suche",suchObject.getM_behnr());
				dForm.set("m_akz_suche",suchObject.getM_akz());
				dForm.set("m_benutzgr_suche",suchObject.getM_benutzgr());
				dForm.set("m_status_suche",suchObject.getM_status());
				dForm.set("s_gueltig_suche",BasicFunktionBean.changeStringEmpty(suchObject.getS_gueltig()));
			}
		}
		log.debug("Methodenende");
	}

    /**
     * Load the Geb. Ktnr. that fulfill the pattern from database
     * @param pattern pattern
     * @param userObject userObject
     * @return List&lt;LabelValueBean&gt;
     * @throws InvalidPatternException
     */
    private List<LabelValueBean> getGkzFromPattern(String pattern, UserObject userObject) throws InvalidPatternException {
        // checkPattern runs before any database work, so an invalid pattern reaches the caller as
        // InvalidPatternException. Every database failure below is caught and turns into an empty
        // list instead.
        checkPattern(pattern);
        final String select = "schl, ktext";
        final String from = "r1003";
        String join = "";
        String where = "";
        final String orderBy = "schl, ktext";
        String query = null;
        List<LabelValueBean> entries = new ArrayList<LabelValueBean>();
        Session sess = null;
        Transaction trx = null;
        Query qry = null;
        Object obj = null; 

        // *****************************
        // create the session and transaction
        // *****************************
        try {
            // If no session or transaction can be opened, an empty list is returned at once, the
            // same result as a pattern without matches.
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            return new ArrayList();
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return new ArrayList();
        }

        // *****************************
        // database-transaction
        // *****************************
        try {
            // When a user with a land is given, the results are limited to that land, and the
            // pattern condition is joined to it with AND; a user without land is not restricted.
            if (userObject != null && userObject.getLand() != null)
                   where = "bland='"+userObject.getLand()+"'";
            // optional where-part
            if (BasicFunktionBean.isNotEmpty(where))
                where += " AND ";
            where += "schl like '"+pattern+"'";
            // Example: land "05" and pattern "01%" give SELECT DISTINCT schl, ktext FROM r1003
            // with WHERE bland='05' AND schl like '01%' and ORDER BY schl, ktext; the empty join
            // only adds a space.
            query = "SELECT DISTINCT "+select+" FROM "+from+" "+join+" WHERE "+where+
                         " ORDER BY "+orderBy;
            database.debug("SQL-Query: \"" + query + "\"");
            qry = sess.createSQLQuery(query);
            List listTemp = qry.list();
            if (listTemp != null) {
                Iterator iter = listTemp.iterator();
                while (iter.hasNext()) {
                    obj = iter.next();
                    if (obj != null) {
                        // Column order follows the select list: index 0 is schl, used as the
                        // option value, and index 1 is ktext, used in the label.
                        String label = (String)((Object[])obj)[1];
                        String value = (String)((Object[])obj)[0];
                        // The label becomes "schl (text)", with the text shortened by
                        // cutLongString, or just schl when the text is empty. For schl "0101" and
                        // text "Nord" the label is "0101 (Nord)".
                        String labelvalue = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(label));
                        labelvalue = BasicFunktionBean.cutLongString(labelvalue);
                        if (BasicFunktionBean.isNotEmpty(labelvalue))
                            entries.add(new LabelValueBean(value+" ("+labelvalue+")",value));
                        else
                            entries.add(new LabelValueBean(value,value));
                    }
                }
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle '"+from+"' erfolgreich geladen");
            // CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses whether the commit goes through the
            // session's current transaction or through the handle returned by beginTransaction;
            // both rollback paths below follow the same switch.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // A rollback failure is only logged; the caller still receives an empty list.
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null)
                        sess.getTransaction().rollback();
                } else {
                    if (trx != null)
                        trx.rollback();
                }
            } catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = new ArrayList();
            return entries;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null)
                        sess.getTransaction().rollback();
                } else {
                    if (trx != null)
                        trx.rollback();
                }
            } catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = new ArrayList();
            log.debug("Rückgabeparameter <- "+entries);
            return entries;
        } finally {
            // The finally block closes the session on every path once it has been opened,
            // including the early returns from both catch blocks.
            if (sess != null)
                try {
                    sess.close();
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                }
        }

        // Reached only after a successful commit, with the rows in the query's order by schl and
        // ktext.
        return entries;
    }

    /** list of characters that may appear in a valid pattern (including %) */
    private static final char[] validPatternCharacters = new char[] 
                                                                  { '0','1','2','3','4','5','6','7','8','9','%'};
    
    /**
     * Check for valid pattern
     * @param pattern the pattern to check
     * @throws InvalidPatternException if the pattern is null or contains characters other than the valid ones
     */
    private void checkPattern(String pattern) throws InvalidPatternException {
        
        // check if it is a valid pattern (numbers and % are ok)
        if (pattern == null || !StringUtils.containsOnly(pattern, validPatternCharacters))
            throw new InvalidPatternException(pattern);
    }

}
