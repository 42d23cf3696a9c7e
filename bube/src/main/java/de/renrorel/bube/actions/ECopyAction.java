/*
 * Handles a form for copying or moving a record held in the HTTP session to another Anlage
 * (s_anlnr) and, for some types, an AN (s_annr). execute runs session, login, project and role
 * checks, then serves the request with start or hands it to the dispatch base class. start works
 * out from the session objects how the view may browse, resets the list boxes and fills the header
 * fields. copy reacts to the pressed button, writes the chosen target keys into the session object
 * and forwards to a success page per object type. The session attributes eEvObject, eGhsObject,
 * eAnObject, eAnlageObject and eQuelleObject are the shared state: which of them is non-null
 * decides every branch in start and copy.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.ECopyObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.EQuelleObject;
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
import org.hibernate.Hibernate;

/**
 * Each public method catches its own exceptions and forwards to the internal error page, so errors
 * end as a page rather than leaving the action.
 */
public class ECopyAction extends BasicDispatchAction {
	
	/**
	 * Role object name passed to every rights check and to seitenRecht when the page's FormValue
	 * is built.
	 */
	private static final String ROLEOBJECTNAME = "e_copy";
	
	private static final String DEFAULTPARAMETER = "start";
	
	/**
	 * Whitelist checked by isCorrectParameter in execute; a method name outside it leads to the
	 * wrong-parameter page.
	 */
	private static final String[] PARAMETERS = {"start", "copy", "select"}; // alle Methoden, die angesprochen werden können!!!
	
	/**
	 * Passed together with the empty PARAMETERS_RW to every checkParameterRoleValues call in this
	 * class.
	 */
	private static final String[] PARAMETERS_RO = {"start", "copy", "select"};
	
	private static final String[] PARAMETERS_RW = {};
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
        	 // Attribute der Methode
            HttpSession session = this.getValidSession(request);
            // Method name requested by the client; it may be empty, which is handled after the
            // checks below.
            String parameter = this.getMethod(request);
            
            // The session consistency check comes first, so a session whose stored values do not
            // match this request is logged off before any user or project data is read.
            if (!this.checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
            	// Werte in der Session stimmen nicht mit der aktuellen Anfrage überein
            	log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return this.toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            if (!this.checkDefaultLogonValues(request)) {
            	// Benutzerwerte notwendig!
            	log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return this.toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }

            // Without project data for "E11" the user is sent to a start page chosen by user
            // group, e.g. group "A" gives the forward "global_startpage_A".
            if (!this.checkDefaultProjectValues(request, "E11")) {
            	// Projektwerte notwendig!
            	log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                return this.toPage(mapping, form, request, true, true, "global_startpage_" + this.getUserObject(request).getBenutzgr());
            }
            
            // Rights are checked for the requested method, with DEFAULTPARAMETER passed along for
            // the case of no method name.
            if (!this.checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
            	// Benutzer hat keine Rechte
            	log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert"); 
                return this.toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
           
            // An empty method name is served by start directly instead of going through the base
            // class dispatch.
            if (BasicFunktionBean.isEmpty(parameter))
                return this.start(mapping, form, request, response);

            if (BasicFunktionBean.isEmpty(parameter)) {
            	// kein Parameter -> setze default
            	parameter = DEFAULTPARAMETER;
            }
            // Only whitelisted names reach the base class execute; anything else is logged and
            // refused.
            if (this.isCorrectParameter(PARAMETERS, parameter)) {
            	// korrekter Parameter
                return super.execute(mapping, form, request, response);
            } else {
            	// Methode ist nicht vorgesehen
            	log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
                return this.toPage(mapping, form, request, true, true, "global_error_wrongparameter");
            }
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return this.toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
    }
	
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
        	// Attribute der Methode
        	HttpSession session = this.getValidSession(request);
        	String METHOD = "start";
            
            // start checks rights itself because copy calls it directly on several paths, without
            // passing through execute.
            if (!this.checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
            	// Benutzer hat keine Rechte
            	log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return this.toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            
            // Temporary session values are cleared before the page is prepared, so each call of
            // start begins from a fresh page state.
            this.clearTempSessionValues(request);
            this.pageDo(mapping, request, true, false);
            
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            ListboxBean listboxBean = this.getListboxBean(request);
            
            EAnObject eAnObject = null;
            EAnlageObject eAnlageObject = null;
            EQuelleObject eQuelleObject = null;
            // "AN" is kept only when none of the three session objects is present.
            String viewField = "AN";

            eAnObject  = (EAnObject)session.getAttribute("eAnObject");
            eAnlageObject  = (EAnlageObject)session.getAttribute("eAnlageObject");
            eQuelleObject  = (EQuelleObject)session.getAttribute("eQuelleObject");
            
            // The first non-null object in the order Anlage, AN, Quelle decides; e.g. with both
            // eAnObject and eQuelleObject set, viewField becomes "ANL" without looking at the
            // Quelle.
            if (eAnlageObject != null) {                 //kein Blättern wenn Anlage vorgewählt
                   viewField = "";
            } else if (eAnObject != null) {               //Blättern nur innerhalb Anlagen möglich
                   viewField = "ANL";
            } else if (eQuelleObject != null) {
                   if (eQuelleObject.getRefanl() != null) {               //es ist eine Anlagen-Quelle
                	   viewField = "ANL";
                   } else {                     //es ist eine Anlagenteile-Quelle
                        viewField = "";
                   }
            }
            
            // The computed value is stored in the form so the page can use it.
            dForm.set("viewField", viewField);
            // The list boxes are reset before setInitFormFields reloads the Anlage and AN options.
            listboxBean.reset();

            this.setInitFormFields(form, request);
            // The "form" FormValue carries the page rights from seitenRecht for the input page.
            formValue = new FormValue("form", this.seitenRecht(request, ROLEOBJECTNAME, true));
            
            return this.toInputPage(mapping, form, request, true, false, true, formValue);
        }catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return this.toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
	}
	
	public ActionForward copy(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
        	//Attribute der Methode
            MessageResources messages = this.getResources(request);
            HttpSession session = this.getValidSession(request);
            String METHOD = "copy";
        	
            // Rights are checked again here for the same reason as in start: copy is also entered
            // without execute.
            if (!this.checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
            	// Benutzer hat keine Rechte
            	log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return this.toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            
            FormValue formValue = null;
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            ListboxBean listboxBean = this.getListboxBean(request);

            // This empty list is replaced right away by the result of checkDefaultErrors.
            ActionMessages errors = new ActionMessages();
            EEvObject eEvObject = null;
            EGhsObject eGhsObject = null;
            EAnObject eAnObject = null;
            EAnlageObject eAnlageObject = null;
            EQuelleObject eQuelleObject = null;
            
            // Button label sent with the form; a JavaScript-set label may replace it below.
            String action = this.getButton(form);
            String jsAction = this.getJSButton(form);
            String forward = "";
            
            Long refanl = null;
            Long refan = null;

            // On default errors start re-renders the page, and because start calls
            // setInitFormFields, the user's Anlage and AN choice is cleared as well.
            errors = this.checkDefaultErrors(request, form, true, true, false, "1.0");
            if(!errors.isEmpty()){
                this.saveErrors(request, errors);
                return this.start(mapping, form, request, response);
            }
            
            eEvObject  = (EEvObject)session.getAttribute("eEvObject");
            eGhsObject  = (EGhsObject)session.getAttribute("eGhsObject");
            eAnObject  = (EAnObject)session.getAttribute("eAnObject");
            eAnlageObject  = (EAnlageObject)session.getAttribute("eAnlageObject");
            eQuelleObject  = (EQuelleObject)session.getAttribute("eQuelleObject");
            
            // On cancel the forward is chosen by priority Anlage, AN, Quelle, GHS, EV, with
            // "cancel" when none is in the session; the choice is made before the copy session
            // values are cleared.
            if (isCancelled(request)) {
            	forward = "cancel";
                this.deleteCancelButton(request);
                
                if (eAnlageObject != null){
                    forward = "cancel_eanlage";
                } else if (eAnObject != null){
                    forward = "cancel_ean";
                } else if (eQuelleObject != null){
                    forward = "cancel_equelle";
                } else if (eGhsObject != null){
                    forward = "cancel_eghs";
                } else if (eEvObject != null){
                    forward = "cancel_eev";
                }
                this.clearCopySessionValues(request);
                return this.toPage(mapping, form, request, true, true, forward);
            }
            
            // Both selections are read as Long values; a null refanl is treated below as "no
            // Anlage chosen", while a null refan is passed on as is.
            refanl = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_anlnr")));
            refan = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_annr")));
            
            // A JavaScript-set button replaces the submitted one only when it carries the filter
            // label; it is deleted from the form either way, so it does not act again on the next
            // submit.
            if(BasicFunktionBean.isNotEmpty(jsAction) && messages != null){
                if (jsAction.equals(messages.getMessage("button.filter"))){
                    action = jsAction;
                }
                this.deleteJSButton(form);
            }
            // Buttons are told apart by comparing their label with the message resource texts, so
            // the page's labels must match button.filter, button.copy, button.move and
            // button.reset.
            if(BasicFunktionBean.isNotEmpty(action) && messages != null){
                // button.filter
                if (action.equals(messages.getMessage("button.filter"))){
                    // checkErrorSearch returns an empty list in this class, so the filter branch
                    // always goes on to load the AN options.
                    errors = this.checkErrorSearch(request, form);
                    if (!errors.isEmpty()) {
                        this.saveErrors(request, errors);
                        formValue = new FormValue("form", this.seitenRecht(request, ROLEOBJECTNAME, true));
                        return this.toInputPage(mapping, form, request, true, false, true, formValue);
                    }
                    try{
                        // The AN list is reloaded for the chosen Anlage and s_annr is cleared, so
                        // an AN picked under the previous Anlage is not kept.
                        listboxBean.getECopyAnnrOptions(BasicFunktionBean.changeStringNull(dForm.getString("s_anlnr")));
                        dForm.set("s_annr", "");
                    } catch(Exception ex) {
                        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                        return this.toPage(mapping, form, request, true, true, "load_error");
                    }
                    formValue = new FormValue("form", this.seitenRecht(request, ROLEOBJECTNAME, true));
                    return this.toInputPage(mapping, form, request, true, false, true, formValue);
                // button.copy
                }else if (action.equals(messages.getMessage("button.copy"))){
                    // Copy checks the objects in the order EV, GHS, AN, Anlage, Quelle, which
                    // differs from the cancel order; e.g. with eEvObject and eAnObject both set,
                    // copy works on eEvObject while cancel returns to "cancel_ean".
                    if (eEvObject != null) {
                        if(refanl != null){
                            eEvObject.setRefkey(refanl);
                            // EV and GHS take both target keys; refan may be null when no AN was
                            // chosen.
                            eEvObject.setRefan(refan);
                            return this.toPage(mapping, form, request, true, true, "success_eev_copy");
                        } else {
                            this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                            // On a missing Anlage the page is shown again with the "list_form_neu"
                            // FormValue and a status error, keeping the form input.
                            formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                            return this.toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                    } else if (eGhsObject != null) {
                        if(refanl != null){
                            eGhsObject.setRefkey(refanl);
                            eGhsObject.setRefan(refan);
                            return this.toPage(mapping, form, request, true, true, "success_eghs_copy");
                        } else {
                            this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                            formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                            return this.toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                    } else if (eAnObject != null) {
                        if(refanl != null){
                            // For an AN only the Anlage key is set, since the target is an Anlage
                            // alone.
                            eAnObject.setRefkey(refanl);
                            return this.toPage(mapping, form, request, true, true, "success_ean_copy");
                        } else {
                            this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                            formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                            return this.toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                    } else if (eAnlageObject != null) {
                        // An Anlage needs no target selection and is forwarded straight to its
                        // copy success page.
                        return this.toPage(mapping, form, request, true, true, "success_eanlage_copy");
                    } else if (eQuelleObject != null) {
                        // A Quelle needs a target Anlage only when it belongs to an Anlage; an
                        // Anlagenteile-Quelle is forwarded unchanged.
                        if (eQuelleObject.getRefanl() != null) {
                            if (refanl == null) {
                                this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                                formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                                return this.toInputPage(mapping, form, request, true, false, true, formValue);
                            } else {
                                eQuelleObject.setRefanl(refanl);
                            }
                        }
                        return this.toPage(mapping, form, request, true, true, "success_equelle_copy");
                    }
                    // With none of the five objects in the session, the page is built anew by
                    // start.
                    return this.start(mapping, form, request, response);
                // button.move
                }else if(action.equals(messages.getMessage("button.move"))){
                    // Move follows the copy rules per object type, with the differences for Anlage
                    // and Quelle below.
                    if (eEvObject != null) {
                        if (refanl != null) {
                            eEvObject.setRefkey(refanl);
                            eEvObject.setRefan(refan);
                            return this.toPage(mapping, form, request, true, true, "success_eev_move");
                        } else {
                            this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                            formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                            return this.toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                    } else if (eGhsObject != null) {
                        if (refanl != null) {
                            eGhsObject.setRefkey(refanl);
                            eGhsObject.setRefan(refan);
                            return this.toPage(mapping, form, request, true, true, "success_eghs_move");
                        } else {
                            this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                            formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                            return this.toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                    } else if (eAnObject != null) {
                        if (refanl != null) {
                            eAnObject.setRefkey(refanl);
                            return this.toPage(mapping, form, request, true, true, "success_ean_move");
                        } else {
                            this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                            formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                            return this.toInputPage(mapping, form, request, true, false, true, formValue);
                        }
                    } else if (eAnlageObject != null) {
                        // An Anlage cannot be moved; the page returns with the
                        // "status.error.nomove" message.
                        this.setStatusError(request, messages.getMessage("status.error.nomove"));
                        formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return this.toInputPage(mapping, form, request, true, false, true, formValue);
                    } else if (eQuelleObject != null) {
                        // refanl is read from the same form field again, giving the value already
                        // read above.
                        refanl = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_anlnr")));
                        if (eQuelleObject.getRefanl() != null) {
                            // Verschieben nicht erlaubt, wenn die Quelle in e_ev referenziert wird
                            if ((eQuelleObject.getRefkey() != null) &&
                                SQLHibernateFunktionBean.checkDataset("intkey", "e_ev", "refque = " + eQuelleObject.getIntkey(), Hibernate.LONG)) {
                                this.setStatusError(request, messages.getMessage("status.error.nocopy_with_eev"));
                                return this.toInputPage(mapping, form, request, true, false, true, formValue);
                            }
                            if (refanl == null) {
                                this.setStatusError(request, messages.getMessage("status.error.copy_missing_anlage"));
                                formValue = new FormValue("list_form_neu", this.seitenRecht(request, ROLEOBJECTNAME, true), false);
                                return this.toInputPage(mapping, form, request, true, false, true, formValue);
                            } else {
                                eQuelleObject.setRefanl(refanl);
                            }
                        }
                        // A move that matches no session object leaves this block and ends in
                        // start at the end of the method.
                        return this.toPage(mapping, form, request, true, true, "success_equelle_move");
                    }
                }
                // button.reset
                else if(action.equals(messages.getMessage("button.reset"))){
                    // Reset reloads the header fields and clears both selections and option lists;
                    // the session objects stay untouched.
                    this.setInitFormFields(form, request);
                    formValue = new FormValue("form", this.seitenRecht(request, ROLEOBJECTNAME, true));
                    return this.toInputPage(mapping, form, request, true, false, true, formValue);
                }
            }
            // Reached for an empty or unknown button label and for a move with no matching session
            // object.
            return this.start(mapping, form, request, response);
        }catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return this.toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
	}

	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception{
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        
        // Called from start and from the reset button; it sets the header, clears the selections
        // and reloads both option lists.
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ListboxBean listboxBean = this.getListboxBean(request);
        ProjectDataObject projectDataObject = this.getProjectDataObject(request);
        
        try{
    		// Four separate single-value queries on e_betrst all use the project's level 0 ID;
    		// e.g. behnr "12" and astnr "3" give "12 / 3".
    		dForm.set("i_beh_ast", (String)SQLHibernateFunktionBean.findDBValue("behnr", "e_betrst", "intkey=" + projectDataObject.getLevel0ID(), Hibernate.STRING) + " / " +
    							   (String)SQLHibernateFunktionBean.findDBValue("astnr", "e_betrst", "intkey=" + projectDataObject.getLevel0ID(), Hibernate.STRING));
    		// Only name2 is passed through defaultString before being joined to name1 with a
    		// space.
    		dForm.set("i_werk_name", (String)SQLHibernateFunktionBean.findDBValue("name1", "e_betrst", "intkey=" + projectDataObject.getLevel0ID(), Hibernate.STRING) + " " +
    							   	 BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("name2", "e_betrst", "intkey=" + projectDataObject.getLevel0ID(), Hibernate.STRING)));
    		// Both selections are set from changeStringEmpty(null), so no Anlage or AN stays
    		// chosen after init or reset.
    		dForm.set("s_anlnr", BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_annr", BasicFunktionBean.changeStringEmpty(null));
            // Anlage options come from the project's level 0 ID; the AN options are loaded with
            // "-1" until a filter submit reloads them with the chosen s_anlnr.
            listboxBean.getECopyAnlnrOptions(projectDataObject.getLevel0ID());
            listboxBean.getECopyAnnrOptions("-1");
    	}catch(Exception ex){
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw(ex);
        }
        
        log.debug("Methodenende");
	}

	/**
	 * Builds a new ECopyObject from the two selection fields, passing each through
	 * changeStringNull; errors are logged and rethrown to the caller.
	 */
	private ECopyObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ECopyObject item = new ECopyObject();
        
        try{
            item.setAnlnr(BasicFunktionBean.changeStringNull((String)dForm.get("s_anlnr")));
            item.setAnnr(BasicFunktionBean.changeStringNull((String)dForm.get("s_annr")));
        }catch(Exception ex){
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw(ex);
        }
        log.debug("Rückgabeparameter <- " + item);
        return item;
	}

    /**
     * Returns a new, empty ActionMessages and performs no checks, so the filter button in copy
     * never stops at this step.
     */
    private ActionMessages checkErrorSearch(HttpServletRequest request, ActionForm form) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        
        ActionMessages errors = new ActionMessages();
        
        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }
}
