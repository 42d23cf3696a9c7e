/*
 * Handles the re-keying page for the record that the session's project data points to at level 0,
 * as a Struts dispatch action. execute runs a fixed chain of session, logon, project, rights and
 * project-level checks, then hands the call to start, loadEntry or saveEntry through the
 * superclass dispatch. start clears temporary session values and resets the listboxes, then
 * continues in loadEntry. loadEntry loads the record with UmschluesselnBean, copies it into
 * UmschluesselnForm and picks an edit or display view from the page right. saveEntry validates the
 * new key values and the GFA id rows, builds an SArbObject from the "_n" form fields and saves it
 * with the bean. Failures lead to named forwards instead of exceptions.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.UmschluesselnBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.forms.UmschluesselnForm;
import de.renrorel.bube.object.GfaIdListObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.hibernate.Hibernate;

/**
 * Umschlüsseln
 */
public class UmschluesselnAction extends BasicDispatchAction {

	/**
	 * Role object name that checkParameterRoleValues and seitenRecht use to look up the user's
	 * right on this page.
	 */
	private static final String ROLEOBJECTNAME = "umschluesseln";
	
	/**
	 * Method name given to the rights check as its default. An empty method name in execute goes
	 * straight to start.
	 */
	private static final String DEFAULTPARAMETER = "start";
	
	/**
	 * Whitelist of dispatchable method names. execute hands over to super.execute only if the
	 * requested name is in this array.
	 */
	private static final String[] PARAMETERS = {
		DEFAULTPARAMETER,
		"loadEntry",
		"saveEntry"
	};
	
	/**
	 * Method names passed to checkParameterRoleValues as the read-only group.
	 */
	private static final String[] PARAMETERS_RO = {
		"start",
		"loadEntry"		
	};
	
	/**
	 * Method names passed to checkParameterRoleValues as the read-write group.
	 */
	private static final String[] PARAMETERS_RW = {
		"saveEntry"
	};

	
	/* Start (Default-Method) */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
	    log.debug("Methodenparameter -> response: " + response);
	    
	    // The checks run in this order and the first one that fails decides the forward. For
	    // example, a user without a valid logon is sent to the logoff page and never reaches the
	    // method rights check.
	    try {
	    	
	    	//Session holen
	    	HttpSession session = getValidSession(request);	    	
	    	//Methodenparameter auslesen
	    	String parameter = getMethod(request);
	    	
	    	//SicherheitsAbfrage
	    	if (!checkSecuritySessionValues(request,Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
	    		log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
	    		return toPage(mapping,form,request, true,true,"global_logoff_autologout");
	    	}

	    	//Userobjekt prüfen
	    	if (!checkDefaultLogonValues(request)) {
	    		log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
	    		return toPage(mapping,form,request, true,true,"global_logoff_autologout");
	    	}
	    	
	    	//Projektobjekt prüfen
	    	if (!checkDefaultProjectValues(request,"Stammdaten")) {
	    		// The start page is chosen by user group, e.g. group "X" forwards to
	    		// "global_startpage_X".
	    		log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
	    		//zur Startseite der Benutzergruppe
	    		return toPage(mapping,form,request, true,true,"global_startpage_" + getUserObject(request).getBenutzgr());	    		
	    	}
	    	
	    	//Rechte des Benutzers zur Methode
	    	if (!checkParameterRoleValues(request,PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false)) {
	    		log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
	    		//zum Errorscreen
	    		return toPage(mapping,form,request, true,true,"global_error_noaccess");	    		
	    	}
	    	
	    	// Level-1 ids under "Stammdaten" are removed first, and then level 0 must be present,
	    	// because loadEntry and saveEntry both work on getLevel0ID.
	    	deleteProjectIDLevelValues(request,"Stammdaten",1);
	    	if (!checkDefaultProjectLevelValues(request,"Stammdaten",0)) {
	    		log.info("Keine Projektdaten vorhanden");
	    		//zum Errorscreen
	    		return toPage(mapping,form,request, true,true,"global_error_wrongprojectid");	
	    	}	    	
	    	
	    	//Methode überprüfen
	    	if (BasicFunktionBean.isEmpty(parameter)) return start(mapping,form,request,response);
			
			//Parameter überprüfen
			if (BasicFunktionBean.isEmpty(parameter)) parameter = DEFAULTPARAMETER;
			
			//Methode vorhanden?
			if (isCorrectParameter(PARAMETERS,parameter)) return super.execute(mapping,form,request,response);		
			else {
			    // Any name outside PARAMETERS ends here. For example, a request for "deleteEntry"
			    // is forwarded to global_error_wrongparameter.
			    log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
			    return toPage(mapping,form,request, true,true,"global_error_wrongparameter");
			}
		
    	} 
    	catch (Exception ex) {
    		// Exceptions from the checks or from the dispatched method are logged and mapped to
    		// the internal error page, not rethrown, even though the signature declares throws
    		// Exception.
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request, true,true,"global_error_internalerror");
    	}	    	
	}
	
	/* Start (Default-Method) */
	public ActionForward start(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
	    log.debug("Methodenparameter -> response: " + response);		

	    // start is also called directly from execute and from saveEntry, so it repeats the rights
	    // check for "start" itself.
	    try {
	    
	    	//Methodenname
	    	String METHOD = "start";
	    	
	    	//Rechte des Benutzers prüfen
	    	if (!checkParameterRoleValues(request,PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "start", DEFAULTPARAMETER, false)) {
	    		log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
	    		//zum Errorscreen
	    		return toPage(mapping,form,request, true,true,"global_error_noaccess");
	    	}

	    	//Session löschen
	    	clearTempSessionValues(request);
	    	pageDo(mapping,request,true,false);
	    	//Listboxen aktualisieren
	    	ListboxBean listboxBean = getListboxBean(request); 
	    	// Resets the shared listbox bean before loadEntry, whose setInitFormFields asks the
	    	// same bean for R1002 options again.
	    	listboxBean.reset();
	    	
	    	//zum Gesamtloaden ...
	    	return loadEntry(mapping,form,request,response);
	    	
	    }
	    catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request, true,true,"global_error_internalerror");
    	}	    	
	}		
	
	/* Eintrag (laden) */
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form,
            						 HttpServletRequest request,
                                     HttpServletResponse response) throws Exception {
	    
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
	    log.debug("Methodenparameter -> response: " + response);	    
		  
	    // Also reached from start and saveEntry, so the right for "loadEntry" is checked here
	    // again.
	    try {
	    
	    	//Methodenname
	    	String METHOD = "loadEntry";	    	
	    	
	    	//Rechte des Benutzers prüfen
	    	if (!checkParameterRoleValues(request,PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "loadEntry", DEFAULTPARAMETER, false)) {
	    		log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
	    		//zum Errorscreen
	    		return toPage(mapping,form,request, true,true,"global_error_noaccess");	    		
	    	}

        	pageDo(mapping,request,true,false);
	    	
	    	FormValue formValue = null;
	    	
	    	ProjectDataObject projectDataObject = getProjectDataObject(request);
	    	UserObject userObject = getUserObject(request);
	    	UmschluesselnBean bean = new UmschluesselnBean();
	    	String viewValue = null;
	    	// View and field state follow the page right. "RW" gives list_form_bearbeiten with
	    	// enabled fields, "RO" gives list_form_anzeigen with disabled fields, and any other
	    	// value, null included, falls back to the editing view.
	    	boolean disableFieldValue = false;
	    	
	    	//initialisieren vom Form
	    	setInitFormFields(form,request);
	    	
	    	//Schreibrechte pruefen
			if ("RW".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			}
			else if ("RO".equals(seitenRecht(request,ROLEOBJECTNAME,false))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			else {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;				
			}	    	
			
	    	//Objekt auslesen
			try {			
		    	// The form is first filled with defaults by setInitFormFields and then overwritten
		    	// with the record loaded by the level-0 id converted to Long. A load failure
		    	// forwards to load_error rather than the internal error page.
		    	setFormFields(form,bean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),userObject),request);
			}
			catch (Exception ex) {
		    	log.info("Beim Laden des Eintrag-Objektes mit der id ("+projectDataObject.getLevel0ID()+") ist ein Fehler aufgetreten (" + ex + ")");
			    return toPage(mapping,form,request, true,true,"load_error");
			}
	    	    	
	        // The page right passed here is the raw value from seitenRecht, next to the chosen
	        // view name and disable flag.
	        formValue = new FormValue(viewValue,seitenRecht(request,ROLEOBJECTNAME,false),disableFieldValue);	        
	    	return toInputPage(mapping,form,request, true,false,true,formValue);	
		} 
	    catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request, true,true,"global_error_internalerror");
    	}
	}
	
	/* Eintrag (speichern) */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form,
						             HttpServletRequest request,
						             HttpServletResponse response) throws Exception {
		    	    
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
	    log.debug("Methodenparameter -> response: " + response);

	    try {
	        
	    	// The message resources give the localized labels "button.save" and "button.reset".
	    	// The pressed button text is compared with them, so if messages is null no button
	    	// branch runs and the method falls through to start.
	    	MessageResources messages = getResources(request);
	        
	    	//Methodenname
	    	String METHOD = "saveEntry";	    	
	    	
	    	//Rechte des Benutzers prüfen
	    	if (!checkParameterRoleValues(request,PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, "saveEntry", DEFAULTPARAMETER, false)) {
	    		log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
	    		//zum Errorscreen
	    		return toPage(mapping,form,request, true,true,"global_error_noaccess");
	    	}

	    	FormValue formValue = null;	    	
	    	
	    	//Form-Objekt holen
	    	UmschluesselnForm dForm = (UmschluesselnForm)form;
	    	UserObject userObject = getUserObject(request);
	    	ProjectDataObject projectDataObject = getProjectDataObject(request);
	    	SArbObject oSArb = null;
	    	GfaIdListObject oGfaId = null;
	    	UmschluesselnBean bean = new UmschluesselnBean();
	    	// Starts as an empty list and is replaced by the form's gfalist, which may be null.
	    	ArrayList<GfaIdListObject> oGfalist = new ArrayList<GfaIdListObject>();
	    	
	    	//Errorpufferdefinition
	    	ActionMessages errors = new ActionMessages();
	    	
	    	//JavaScript-Buttons überprüfen	    		
	    	String action = getButton(form);
	    	// The cancel button is checked before anything else and forwards to "cancel". After
	    	// it, the default checks with "1.0" run, and errors there go back to start, not to the
	    	// form. Only then is a pressed JavaScript button reset.
	    	String jsAction = getJSButton(form);
	    	//Check flag 
	    	boolean isToSave = true;    	
	    	
	    	//'Abbrechen' - Button?
			if ( this.isCancelled(request) ) {	    			
				//Abbrechen-Button im globalen Gedächtnis löschen
				deleteCancelButton(request);
				//Umleitung wieder zur Liste
				return toPage(mapping,form,request, true,true,"cancel");
	    	}
	    	
	    	//Default-Abfragen
			errors = checkDefaultErrors(request,form,true,true,false,"1.0");
	    		
	    	//Fehlerabfrage
	    	if (!errors.isEmpty()) {
	    		//Fehlerbuffer ausgeben
		    	saveErrors(request,errors);
	    		//zurück auf die Liste
		    	return start(mapping,form,request,response);
	    	}		    	
	    	
	    	//Wenn ein Javascript-Button gedruckt wurde wird der Button zurückgesetzt
	    	if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)	deleteJSButton(form);
	    	
	    	//Button wurde gedrückt
	    	if (BasicFunktionBean.isNotEmpty(action) && messages != null)	{
				//Speichern?
	            if (action.equals(messages.getMessage("button.save")))	{
	            	
	            	//Überprüfungen vor dem Update
			    	errors = checkErrorUpdate(request,form);
			    	//Fehlerabfrage
			    	if (!errors.isEmpty()) {
			    		//Fehlerbuffer ausgeben
				    	saveErrors(request,errors);
				    	//zurück zum Formular
						formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);			    	
				    	// Errors from checkErrorUpdate show the editing view with enabled fields,
				    	// whatever the page right is.
				    	return toInputPage(mapping,form,request, true,false,true,formValue);				    	
			    	}	            		
	            	
	    			// Form conversion, both input checks and the save share this try. Any
	    			// exception is turned into a status error on the same editing form.
	    			try {
	    				//SArbObjekt aufbauen
	    				oSArb = getFormFields(form, request);
	    				// The record key comes from the session's level-0 project id, the same id
	    				// loadEntry used, not from a form field.
	    				oSArb.setIntkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
	    				oGfalist = dForm.getGfalist();
	    				
		    			// If an old Kennnummer is present, both new numbers must be filled.
		    			// Example: i_kennnr "A1" with i_kennnr_n "B1" but empty i_akennnr_n gives
		    			// umschluesseln.error.kennnr. With an empty i_kennnr nothing is required.
		    			if (BasicFunktionBean.isNotEmpty(dForm.getI_kennnr()) && ( BasicFunktionBean.isEmpty(dForm.getI_akennnr_n()) || BasicFunktionBean.isEmpty(dForm.getI_kennnr_n())) ){
		    				setStatusError(request, "umschluesseln.error.kennnr");
		    				formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
		    				return toInputPage(mapping,form,request, true,false,true,formValue);	
		    			}
	    				
	    				// Neue GFA-IDs überprüfen
	    				if (oGfalist != null){
		    				// Every non-null row needs both gfa_id_n and agfa_id_n. One missing
		    				// value in any row clears isToSave. Null rows are skipped and a null
		    				// list passes the check.
		    				for (int i = 0; i < oGfalist.size(); i++) {
		    					if (oGfalist.get(i) != null){
		    						oGfaId = oGfalist.get(i);
		    						if (BasicFunktionBean.isEmpty(oGfaId.getGfa_id_n()) || BasicFunktionBean.isEmpty(oGfaId.getAgfa_id_n())){
		    							isToSave = false;
		    						}
		    					}
							}
	    				}
	    				if (isToSave == false){
		    				setStatusError(request, "umschluesseln.error.gfaidnr");
		    				formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
		    				return toInputPage(mapping,form,request, true,false,true,formValue);	
	    				}
	    				// Saves the SArbObject built from the new fields together with the GFA id
	    				// list of the form.
	    				bean.saveEintrag(oSArb, oGfalist,userObject,true);
	    			}
	    			catch (Exception ex) {
	    		    	log.info("Beim Speichern des Eintrag-Objektes mit der id ("+projectDataObject.getLevel0ID()+") ist ein Fehler aufgetreten (" + ex + ")");
	    				// The configuration flag decides whether the exception is passed into the
	    				// status message or only the generic save error is shown.
	    				if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) setStatusError(request,"status.save.error");
	    				else setStatusError(request,"status.save.error", ex);		    				
	    				formValue = new FormValue("list_form_bearbeiten",seitenRecht(request,ROLEOBJECTNAME,false),false);
	    				return toInputPage(mapping,form,request, true,false,true,formValue);	
	    			}
	    			
	    			//korrekt gespeichert
	    			setStatusCorrect(request,"status.save.correct");
	    			// After a save, CONFIG_SAVETOLIST chooses start, which clears temp session
	    			// values and listboxes and then reloads, or a direct reload with loadEntry.
	    			// The reset button below reloads from the database the same way, which
	    			// replaces the user's edits. Any other button falls through to start.
	    			if (Constants.CONFIG_SAVETOLIST) return start(mapping,form,request,response); 
	    			else return loadEntry(mapping,form,request,response);
	            }
	            
	            //Zurücksetzen?
	            if (action.equals(messages.getMessage("button.reset")))	return loadEntry(mapping,form,request,response);
	    	}
	    	
	    	//Standard redirect zur Anfangsseite
        	return start(mapping,form,request,response);	           	
	    }
	    catch (Exception ex) {
			// Same mapping as in execute: the error is logged and the internal error page is
			// returned.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping,form,request, true,true,"global_error_internalerror");
		}	    	
	}
	 
	//Initialisieren der Form-Felder
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
			    
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);
	    
	    // Sets defaults that loadEntry later overwrites through setFormFields. With a user in
	    // session, only country and authority number are taken from it.
	    UmschluesselnForm dForm = (UmschluesselnForm)form;
	    ListboxBean listboxBean = getListboxBean(request);
	    UserObject userObject = getUserObject(request);
	    ProjectDataObject projectDataObject = getProjectDataObject(request);
	    
	    try {	    
	    	
	    	//Initialisieren der Body-Felder
	    	if (userObject != null) dForm.setS_land(BasicFunktionBean.changeStringEmpty(userObject.getLand()));
	    	else dForm.setS_land(BasicFunktionBean.changeStringEmpty(null));
	        
	    	if (userObject != null) dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(userObject.getBehnr()));
	    	else dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(null));	        

	    	// Without a user object, all identity, address, old and new ("_n") key fields are
	    	// blanked through changeStringEmpty(null).
	    	if (userObject == null) {
		    	dForm.setI_idnr(BasicFunktionBean.changeStringEmpty(null));
		    	dForm.setI_name1(BasicFunktionBean.changeStringEmpty(null));        	
		    	dForm.setI_name2(BasicFunktionBean.changeStringEmpty(null));
			    
		    	dForm.setI_astnr(BasicFunktionBean.changeStringEmpty(null));
			   
			    dForm.setI_strasse(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setI_nr(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setI_plzstr(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setI_ort(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setI_beh_ktext(BasicFunktionBean.changeStringEmpty(null));
	
			    dForm.setI_astnr(BasicFunktionBean.changeStringEmpty(null));
	
			    dForm.setI_kennnr(BasicFunktionBean.changeStringEmpty(null));
			    
			    dForm.setS_abehnr(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setI_abeh_ktext(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setI_aastnr(BasicFunktionBean.changeStringEmpty(null));	
			    dForm.setI_akennnr(BasicFunktionBean.changeStringEmpty(null));
			    
			    dForm.setS_behnr_n(BasicFunktionBean.changeStringEmpty(null));
	
			    dForm.setI_astnr_n(BasicFunktionBean.changeStringEmpty(null));
	
			    dForm.setI_kennnr_n(BasicFunktionBean.changeStringEmpty(null));
			    
			    dForm.setS_abehnr_n(BasicFunktionBean.changeStringEmpty(null));
			    dForm.setI_aastnr_n(BasicFunktionBean.changeStringEmpty(null));	
			    dForm.setI_akennnr_n(BasicFunktionBean.changeStringEmpty(null));
	    	}
		    
	    	// Requests the R1002 options for user, project year and project country. R1002 is the
	    	// table that setFormFields also queries for authority short texts.
	    	listboxBean.getR1002Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
		    
		} 
	    catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		// Rethrown after logging, so loadEntry's outer catch maps it to the internal error
    		// page.
    		throw ex;
    	}

	    log.debug("Methodenende");
	}	
	
	/**
	 * Copies a loaded SArbObject into the form. The old key values go into the plain fields, the
	 * "_n" fields start as copies of behnr, astnr and kennnr, the authority short texts are looked
	 * up in r1002, and the GFA id list is built without duplicate ids.
	 */
	private void setFormFields(ActionForm form,  SArbObject item, HttpServletRequest request) throws Exception {
		    
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
	    log.debug("Methodenparameter -> request: " + request);
	    
	    UmschluesselnForm dForm = (UmschluesselnForm)form;
	    UmschluesselnBean umschluesselnBean = new UmschluesselnBean();
	    UserObject userObject = getUserObject(request);
	    List<GfaIdListObject> oGfaIdList = new ArrayList<GfaIdListObject>();
	    ArrayList gfalist = null;
	    ArrayList alCompare = new ArrayList();
	    Object[] obj = null;
    	String where = "";

	    try {

	    	//Initialisieren der Body-Felder
	    	dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(item.getJahr()));
	    	dForm.setS_land(BasicFunktionBean.changeStringEmpty(item.getLand()));
		    
	    	dForm.setI_name1(BasicFunktionBean.changeStringEmpty(item.getName1()));
		    dForm.setI_name2(BasicFunktionBean.changeStringEmpty(item.getName2()));
		    
		    dForm.setI_strasse(BasicFunktionBean.changeStringEmpty(item.getStrasse()));
		    dForm.setI_nr(BasicFunktionBean.changeStringEmpty(item.getNr()));
		    dForm.setI_plzstr(BasicFunktionBean.changeStringEmpty(item.getPlzstr()));
		    dForm.setI_ort(BasicFunktionBean.changeStringEmpty(item.getOrt()));
		    // The authority number is passed through maskInstrSQL into a where clause on
		    // r1002.schl, and whereReferenzDefaultListbox then adds conditions from year, country
		    // and user. For behnr "123" the clause starts as r1002.schl = '123'. The ktext found
		    // becomes i_beh_ktext, and defaultString handles the case of no match.
		    dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(item.getBehnr()));


			where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr()))+ "'";
			where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(item.getJahr()), BasicFunktionBean.changeStringNull(item.getLand()), userObject);
	    	//Behördenname
			dForm.setI_beh_ktext(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)SQLHibernateFunktionBean.findDBValue("ktext", "r1002", where, Hibernate.STRING))));
		    
		    dForm.setI_astnr(BasicFunktionBean.changeStringEmpty(item.getAstnr()));
		    
		    dForm.setI_kennnr(BasicFunktionBean.changeStringEmpty(item.getKennnr()));
		    
		    // The new fields start equal to the current values, so the user edits only what
		    // changes.
		    dForm.setS_behnr_n(BasicFunktionBean.changeStringEmpty(item.getBehnr()));

		    dForm.setI_astnr_n(BasicFunktionBean.changeStringEmpty(item.getAstnr()));

		    dForm.setI_kennnr_n(BasicFunktionBean.changeStringEmpty(item.getKennnr()));
		    
		    dForm.setS_abehnr(BasicFunktionBean.changeStringEmpty(item.getAbehnr()));
	    	
		    //Behördenname
			where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getAbehnr()))+ "'";
			where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(item.getJahr()), BasicFunktionBean.changeStringNull(item.getLand()), userObject);
			// Same r1002 lookup as above, this time keyed by abehnr, for the short text of the
			// second authority.
			dForm.setI_abeh_ktext(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)SQLHibernateFunktionBean.findDBValue("ktext", "r1002", where, Hibernate.STRING))));

		    dForm.setI_aastnr(BasicFunktionBean.changeStringEmpty(item.getAastnr()));
		    
		    dForm.setI_akennnr(BasicFunktionBean.changeStringEmpty(item.getAkennnr()));
		    
		    // The second set of new fields is filled from behnr, astnr and kennnr of the item, as
		    // the first set is.
		    dForm.setS_abehnr_n(BasicFunktionBean.changeStringEmpty(item.getBehnr()));

		    dForm.setI_aastnr_n(BasicFunktionBean.changeStringEmpty(item.getAstnr()));
		    
		    dForm.setI_akennnr_n(BasicFunktionBean.changeStringEmpty(item.getKennnr()));
		    
		    
		    // The threshold is read separately through the bean by the record's intkey.
		    dForm.setI_schwellwert(umschluesselnBean.getSchwellwert(item.getIntkey(), userObject));
		    
		    //GFAlist
		    try{
		    	// An ApplicationException is only logged as a warning. gfalist then stays null and
		    	// the form gets an empty list. Other exceptions reach the outer catch.
		    	gfalist = umschluesselnBean.loadGfaIdList(item.getIntkey(),userObject);
		    } catch (ApplicationException ex) {
		    	 log.warn(ex);		    	
		    }
		    
		    if (gfalist != null ){

			    Iterator iter = gfalist.iterator();
			    
				while (iter.hasNext()) {
					// Each row is an Object[]. By the casts below, [0] and [3] are Long, and [1],
					// [2], [4] and [5] are String. [1] and [4] hold the two id columns. Rows with
					// a null [0] are skipped.
					obj = (Object[]) iter.next();
					
					
					if (obj != null){
					// jede Kennnummer nur einmal aufnehmen
						if (obj[0] != null ){
						
				    		// alCompare collects ids already added from both columns. Example: row
				    		// 1 has gfa "X" and agfa "Y", and row 2 has gfa "Y". Row 2's "Y" is
				    		// skipped because row 1 already added it from the agfa column.
				    		if (BasicFunktionBean.isNotEmpty((String)obj[1]) && !alCompare.contains(obj[1])){
				    			//Kennnummer - Gfa_id
				    			oGfaIdList.add(new GfaIdListObject((Long)obj[0],(String)obj[1],(String)obj[1], null, (String)obj[2], (String)obj[1])); 
				    			alCompare.add(obj[1]);
				    		}
				    		if (BasicFunktionBean.isNotEmpty((String)obj[4]) && !alCompare.contains(obj[4])){
				    			//Kennnummer - Agfa_id
				    			oGfaIdList.add(new GfaIdListObject((Long)obj[0],(String)obj[4],(String)obj[4], (Long)obj[3], (String)obj[5], (String)obj[4])); 
				    			alCompare.add(obj[4]);
				    		}
						}
					}
				}
				
				// The first collected id is shown as i_idnr. If nothing was collected, i_idnr
				// keeps its value from setInitFormFields.
				if (oGfaIdList != null && oGfaIdList.size() > 0){
					dForm.setI_idnr(BasicFunktionBean.changeStringEmpty(oGfaIdList.get(0).getGfa_id()));
				}
		    }

		    // The cast holds because oGfaIdList is created as an ArrayList. An empty list is
		    // stored when no ids were found.
		    dForm.setGfalist((ArrayList) oGfaIdList);		    
		}
	    catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		throw ex;
    	}
	    
	    log.debug("Methodenende");	    
	}
	
	/**
	 * Builds the object to save only from the "_n" form fields, each passed through
	 * changeStringNull. The key is not set here; saveEntry sets intkey right after this call.
	 */
	private SArbObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
			    
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);
	    
	    //Form-Objekt holen
	    UmschluesselnForm dForm = (UmschluesselnForm)form;
	    SArbObject item = new SArbObject();
	    
	    try {
	    	
	    	item.setAstnr(BasicFunktionBean.changeStringNull(dForm.getI_astnr_n()));
	    	item.setBehnr(BasicFunktionBean.changeStringNull(dForm.getS_behnr_n()));
		    item.setKennnr(BasicFunktionBean.changeStringNull(dForm.getI_kennnr_n()));
		    item.setAastnr(BasicFunktionBean.changeStringNull(dForm.getI_aastnr_n()));
		    item.setAbehnr(BasicFunktionBean.changeStringNull(dForm.getS_abehnr_n()));
		    item.setAkennnr(BasicFunktionBean.changeStringNull(dForm.getI_akennnr_n()));

		    
	    }
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	    
	    log.debug("Rückgabeparameter <- " + item);	    
	    return item;
	}		
	
	
	//Fehler vor dem update
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
	    log.debug("Methodenparameter -> form: " + form);

	    //Errorpufferdefinition
	    ActionMessages errors = new ActionMessages();
	    
	    // Returns an empty ActionMessages, so saveEntry's update error check lets the save
	    // continue. Anything added here would send the user back to the editing view.
	    log.debug("Rückgabeparameter <- " + errors);	    
	    return errors;
	}	
	
	
}
