/*
 * Runs a Struts dispatch action that leads the user through four steps: picking medium, process
 * and input values, running a calculation that loads a result list, and saving chosen rows of that
 * list as one PBerechObject. execute first runs a fixed chain of session, login, project, role and
 * feasibility checks. It then calls start itself or passes one of the names in PARAMETERS to
 * super.execute. State between requests lives in the HTTP session: the list bean under
 * "PBerechListBean", the calculation input under "PBerechCalcObject" (written by calc) and per-row
 * factors under "PBerechCalcListObject" (written by select's new-calculation button). The expected
 * order is start, then choice to fix the input kind, then calc, after which select and sort work
 * on the stored calculation. execute turns away sort and select while no stored calculation passes
 * checkRequired.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PBerechBean;
import de.renrorel.bube.business.PBerechListBean;
import de.renrorel.bube.business.PTaetBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PBerechCalcListObject;
import de.renrorel.bube.object.PBerechCalcObject;
import de.renrorel.bube.object.PBerechListObject;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ArrayUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Each public handler repeats the role check, sets the navigation node and returns a page through
 * toInputPage or toPage. Any exception inside a handler is logged and mapped to the
 * "global_error_internalerror" forward instead of being thrown to the container.
 */
public class PBerechAction extends BasicDispatchAction {
	
	/**
	 * Role object name passed to checkParameterRoleValues and seitenRecht; seitenRecht's result
	 * also decides whether select may write.
	 */
	private static final String ROLEOBJECTNAME = "p_berech";
  
	private static final String DEFAULTPARAMETER = "start";
  
  	/**
  	 * Method names execute accepts before handing the request to super.execute; every other
  	 * non-empty name leads to the "global_error_wrongparameter" page.
  	 */
  	private static final String[] PARAMETERS = {"start","choice","calc","sort","select"};
  
  	/**
  	 * All five names are in the read list and the write list is empty, so the role check treats
  	 * every handler alike; write access for saving is checked separately in select through
  	 * seitenRecht returning "RW".
  	 */
  	private static final String[] PARAMETERS_RO = {"start","choice","calc","sort","select"};
  
  	private static final String[] PARAMETERS_RW = {};
  
	/**
	 * Sort column "1" with direction "ASC" is passed on every list load and reload; a user-chosen
	 * order is applied afterwards only in sort.
	 */
	private static final String DEFAULTSORTCOLS = "1";
  
	/**
	 * Each failed check returns a forward at once, so later checks never run for a request that an
	 * earlier one turned away. The order matters: project data must exist before the level checks
	 * and before checkIfCalcPossible, which reads the level IDs.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> mapping: " + mapping);
   		log.debug("Methodenparameter -> form: " + form);
   		log.debug("Methodenparameter -> request: " + request);
   		log.debug("Methodenparameter -> response: " + response);
  		
  		try {
  			// The session is fetched here mainly for its id in the log lines below.
  			HttpSession session = getValidSession(request);
  			
  			// The method name the request asks for; it decides below whether start is called
  			// directly or the name goes to super.execute.
  			String parameter = getMethod(request);
  			
  			// Session pruefen
  			if (!checkSecuritySessionValues(request,Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// Reached when the stored remote, header or session-code values do not match the
				// request; the user is sent to the automatic logoff page.
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping,form,request,true,true,"global_logoff_autologout");
			}
  			
  			// Benutzer eingeloggt und Rechte in Session
  			if (!checkDefaultLogonValues(request)) {
  				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
   	 			return toPage(mapping,form,request,true,true,"global_logoff_autologout");
   			}
   			
   			// Sind Projektdaten vorhanden
   			if (!checkDefaultProjectValues(request,"PRTR")) {
   	 			log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
   	 			// Without project data the user goes back to the start page of their user group,
   	 			// whose forward name is built from getBenutzgr, e.g. group "X" gives
   	 			// "global_startpage_X".
   	 			return toPage(mapping,form,request,true,true,"global_startpage_" + getUserObject(request).getBenutzgr());
   			}
   			
   			// Rechte der ausgewaehlten Methode pruefen wenn Projektdaten vorhanden
   			if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,parameter,DEFAULTPARAMETER,true)) {
   				log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");
   				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			
			// Ist Projektlevelnummer und ID gleich
   			deleteProjectIDLevelValues(request,"PRTR",2);
  			if (!checkDefaultProjectLevelValues(request,"PRTR",1)) {
  				log.info("Keine Projektdaten vorhanden");
				return toPage(mapping,form,request,true,true,"global_error_wrongprojectid");
			}
			
			// Ist Berechnung moeglich
			if (!checkIfCalcPossible(request)) {
				// checkIfCalcPossible returns false when the r1321 rows for the project's nrprtr
				// give no input kind, or give one outside "01" to "05".
				log.info("Berechnung ist f\u00fcr diese Auswahl nicht m\u00f6glich.");
				return toPage(mapping,form,request,true,true,"global_error_noaccess");
			}
			
   			// Node im Navigationsbaum setzen (DynaNode)
  			setNavTreeNode(request,form);
  			
  			// Beim Sortieren oder Auswaehlen muss das Berechnungsobjekt vorhanden sein
  			if (BasicFunktionBean.isNotEmpty(parameter) && BasicFunktionBean.valuesEqual(new String[]{"sort","select"},parameter) && !checkDefaultPBerechCalcValues(request)) {
  	 			// sort and select read PBerechCalcObject from the session and call getArt on it,
  	 			// so they are refused here when calc has not stored a calculation that passes
  	 			// checkRequired.
  	 			log.info("Keine Calcdaten in Session " + session.getId() + " vorhanden");
  	 			return toPage(mapping,form,request,true,true,"global_startpage_" + getUserObject(request).getBenutzgr());   				
  			}
			
			// Muss ein Reload des Lesekopfes stattfinden
			reloadLesekopfObjectValues(request);
			
			// Ist ein Methodenparameter angegeben
  			if (BasicFunktionBean.isEmpty(parameter)) return start(mapping,form,request,response);
  			
  			// Defaultmaessig wird immer eine Methode angesprungen wenn keine Methode angegeben ist
  			if (BasicFunktionBean.isEmpty(parameter)) parameter = DEFAULTPARAMETER;
  			
  			// Ist Methodenparameter vorhanden und korrekt
  			if (!isCorrectParameter(PARAMETERS,parameter)) {
  				// Only names listed in PARAMETERS get past this point to super.execute.
  				log.info("Die angegebene Methode (" + parameter + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
  				return toPage(mapping,form,request,true,true,"global_error_wrongparameter");
  			}
			
  			// Parameter wird wie eine Methode angesprungen
  			return super.execute(mapping,form,request,response);
  		}
    	catch (Exception ex) {
    		// Any exception from the checks or from the handler reached through super.execute ends
    		// on the internal-error page.
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		return toPage(mapping,form,request,true,true,"global_error_internalerror");
  		}
  	}
	
	/**
	 * Shows the selection form with fresh list boxes and empty selection fields. choice, calc and
	 * select also return here after validation errors, a cancel or an unknown button, so calling
	 * it discards the current selection.
	 */
	public ActionForward start(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
    		final String METHOD = "start";
    		
    		// Rechte pruefen
      		if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,true)) {
      			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
      			return toPage(mapping,form,request,true,true,"global_error_noaccess");
      		}
	    	
    		// Setzen des Nodewertes im Navigationsbau TreeView
      		setNavTreeNode(request,form);
      		
      		// Setze doSomething-Wert
      		clearTempSessionValues(request);
	    	// Called with the same flags in sort; clearTempSessionValues just before removes
	    	// temporary session values from earlier pages.
	    	pageDo(mapping,request,true,false);
    		
    		// Objekte
    		FormValue formValue = null;
    		// The list box bean is shared through the session; reset clears its option lists, and
    		// setInitAuswahlFormFields fills the medium, process and input-value options again.
    		ListboxBean listboxBean = getListboxBean(request);
    		
    		// Reset der Listboxen
    		listboxBean.reset();
    		
    		// Initwerte der Formfelder setzen (Dynaform)
    		setInitAuswahlFormFields(form,request);
    		
    		// Formularfelder fuellen mit aktuellem Prj
    		setProjectIdLevel(request,form,"PRTR",1);
    		
    		// The right returned by seitenRecht is stored with the page name so the page knows
    		// whether the user may write.
    		formValue = new FormValue("list_form_auswahl",seitenRecht(request,ROLEOBJECTNAME,true));
    		
    		// Ausgabe des Ergebnisses auf entsprechende Jsp
    		return toInputPage(mapping,form,request,true,false,true,formValue);
    	}
    	catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    }
  }
	
	/**
	 * Handles the selection form. The two filter buttons narrow the process and input-value lists
	 * step by step. The next button looks up the input kind for the chosen combination and shows
	 * that kind's input form.
	 */
	public ActionForward choice(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
    		// Button values are the display labels, so the pressed button is found by comparing
    		// with the resource texts; with no resources no button branch runs and start is shown.
    		MessageResources messages = getResources(request);
    		
    		final String METHOD = "choice";
    		
    		// Rechte pruefen
      		if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,true)) {
      			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
      			return toPage(mapping,form,request,true,true,"global_error_noaccess");
      		}
	    	
    		// Setzen des Nodewertes im Navigationsbau TreeView
      		setNavTreeNode(request,form);
    		
    		// Objekte
    		FormValue formValue = null;
    		DynaValidatorForm dForm = (DynaValidatorForm)form;  // DynaForm fuer die JSP
    		ListboxBean listboxBean = getListboxBean(request);
    		UserObject userObject = getUserObject(request);
    		ProjectDataObject projectDataObject = getProjectDataObject(request);
    		ActionMessages errors = new ActionMessages();
    		PTaetBean pTaetBean = new PTaetBean();
    		
    		// Variablen mit den Buttonfeldwerten
    		String action = getButton(form);
    		// Value set by a script-triggered submit; it is only used below when it equals one of
    		// the two filter labels.
    		String jsAction = getJSButton(form);
    		
    		// Sonstige Variablen
    		PTaetObject pTaetObject = null;
    		String art = null;
    		String where = "";
    		
    		// Ist das Projekt korrekt
      		if (!checkProjectIDLevelValues(request,form,"PRTR",1)) {
      			// The project IDs sent with the form must match the session's level-1 project,
      			// otherwise nothing in the form is used.
      			log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
   	 			return toPage(mapping,form,request,true,true,"global_error_wrongproject");
   			}
    		
    		// Alle Aktionen ohne Validierung
    		if (isCancelled(request)) {
    	    	// The cancel marker is removed before leaving, so the next request is not seen as
    	    	// cancelled again.
    	    	deleteCancelButton(request);
    	    	
    			return toPage(mapping,form,request,true,true,"cancel");
    		}
    		
    		// Pruefen des Formulars auf Fehler mit Standardvalidierung
    		errors = checkDefaultErrors(request,form,true,true,false,"1.0");
   			if (!errors.isEmpty()) {
    			saveErrors(request,errors);
    			return start(mapping,form,request,response);
    		}
    		
    		if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
    			// A script-driven filter takes the place of the normal button; any other script
    			// value is dropped, but the field is cleared either way.
    			if (jsAction.equals(messages.getMessage("button.filter1")) || jsAction.equals(messages.getMessage("button.filter2"))) action = jsAction;
    			deleteJSButton(form);
    		}
    		
    		if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
    			// Next: the medium, process and input value from the form together pick one r1321
    			// row, whose eingabes value becomes the form field "kind".
    			if (action.equals(messages.getMessage("button.next"))) {
    				// checkErrorChoice returns an empty collection, so this branch goes on to the
    				// lookup.
    				errors = checkErrorChoice(request,form);
    				if (!errors.isEmpty()) {
    					saveErrors(request,errors);
    					formValue = new FormValue("list_form_auswahl",seitenRecht(request,ROLEOBJECTNAME,true));
            			return toInputPage(mapping,form,request,true,false,true,formValue);
    				}
    				
    				// Kind laden
    				try {
    					where = "medium='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_medium"))) + "' AND " +
    							"nrverfah='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah"))) + "' AND " +
    							"refstoff='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff"))) + "'";
   						where = SQLBerechtigungBean.whereReferenzDefault(where,"r1321",projectDataObject.getJahr(),projectDataObject.getLand(),userObject);
  						// The where clause joins medium, nrverfah and refstoff with the masked
  						// form values, and whereReferenzDefault then restricts it by year, land
  						// and user before eingabes is read as a string.
  						art = (String)SQLHibernateFunktionBean.findDBValue("eingabes","r1321",where,Hibernate.STRING);
    					dForm.set("kind",art);
    				}
					catch (Exception ex) {
						log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
						// A failing lookup shows the "load_error" page instead of the
						// internal-error page.
						return toPage(mapping,form,request,true,true,"load_error");
					}
					
      				// Felder setzen (Dynaform)
  					setInitFormFields(form,request,art);
	    		
  					// An empty input kind means the combination had no r1321 row, and the
  					// internal-error page is shown.
  					if (BasicFunktionBean.isNotEmpty(art)) {
	    				// The input page name ends with the kind, e.g. kind "03" opens
	    				// "list_form_berechnen_03".
	    				formValue = new FormValue("list_form_berechnen_" + art,seitenRecht(request,ROLEOBJECTNAME,true));
			    		return toInputPage(mapping,form,request,true,false,true,formValue);
  					}
	    		
  					// Ausgabe des Ergebnisses auf Fehlerjsp
  					return toPage(mapping,form,request,true,true,"global_error_internalerror");
    			}
    			
    			// Filter 1 narrows the process options to the chosen medium, clears process and
    			// input value, and reloads the input-value options without a process filter.
    			if (action.equals(messages.getMessage("button.filter1"))) {
    				try {
    					// The activity row is looked up by level-1 and level-0 ID; its nrprtr
    					// narrows the options, and when no row comes back the options are loaded
    					// with null instead.
    					pTaetObject = pTaetBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
    				}
    				catch (Exception ex) {
    					log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
    					return toPage(mapping,form,request,true,true,"load_error");
    				}
    				
    				if (pTaetObject != null) {
    					listboxBean.getR1321BverfahOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),pTaetObject.getNrprtr(),BasicFunktionBean.changeStringNull((String)dForm.get("s_medium")));
    				}
    				else {
    					listboxBean.getR1321BverfahOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,BasicFunktionBean.changeStringNull((String)dForm.get("s_medium")));
    				}
    				// Clearing the dependent fields keeps an earlier process or input value from
    				// surviving a change of medium.
    				dForm.set("s_verfah",BasicFunktionBean.changeStringEmpty(null));
    				dForm.set("s_eingstoff",BasicFunktionBean.changeStringEmpty(null));
    				if (pTaetObject != null) {
    					listboxBean.getR1321StoffOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),pTaetObject.getNrprtr(),null);
    				}
    				else {
    					listboxBean.getR1321StoffOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,null);
    				}
    				
					formValue = new FormValue("list_form_auswahl",seitenRecht(request,ROLEOBJECTNAME,true));
	    			return toInputPage(mapping,form,request,true,false,true,formValue);
    			}
    			     			
    			// Filter 2 narrows the input-value options to the chosen process and clears only
    			// the input value; medium and process stay as chosen.
    			if (action.equals(messages.getMessage("button.filter2"))) {
    				try {
    					pTaetObject = pTaetBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
    				}
    				catch (Exception ex) {
    					log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
    					return toPage(mapping,form,request,true,true,"load_error");
    				}
    				
    				if (pTaetObject != null) {
    					listboxBean.getR1321StoffOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),pTaetObject.getNrprtr(),BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah")));
    				}
    				else {
    					listboxBean.getR1321StoffOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah")));
    				}
    				
    				dForm.set("s_eingstoff",BasicFunktionBean.changeStringEmpty(null));
					
					formValue = new FormValue("list_form_auswahl",seitenRecht(request,ROLEOBJECTNAME,true));
	    			return toInputPage(mapping,form,request,true,false,true,formValue);
    			}
    		}
    		
    		// Ausgabe des Ergebnisses auf Ergebnisjsp
  			return start(mapping,form,request,response);
    	}
    	catch (Exception ex) {
    		// Any exception not caught by the inner load blocks ends on the internal-error page.
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
  	}
	
	/**
	 * Handles the kind-specific input form. The calculate button stores the input as
	 * PBerechCalcObject in the session and loads the result list from it. It then marks every row
	 * as chosen and shows the list page of that kind.
	 */
	public ActionForward calc(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
    		MessageResources messages = getResources(request);
    		
    		final String METHOD = "calc";
    		
    		// Rechte pruefen
      		if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,true)) {
      			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
      			return toPage(mapping,form,request,true,true,"global_error_noaccess");
      		}
	    	
    		// Setzen des Nodewertes im Navigationsbau TreeView
      		setNavTreeNode(request,form);
    		
    		// Objekte
    		FormValue formValue = null;
    		UserObject userObject = getUserObject(request);
    		ProjectDataObject projectDataObject = getProjectDataObject(request);
    		PBerechListBean listBean = getPBerechListBean(request);
    		ActionMessages errors = new ActionMessages();
    		PTaetBean pTaetBean = new PTaetBean();
    		
    		// Variablen mit den Buttonfeldwerten
    		String action = getButton(form);
    		String jsAction = getJSButton(form);
    		
    		// Sonstige Variablen
    		String art = null;
    		PTaetObject pTaetObject = null;
    		PBerechCalcObject pBerechCalcObject = null;
    		String[] wahl = null;
    		DynaValidatorForm dForm = (DynaValidatorForm)form;
    		
    		// Ist das Projekt korrekt
      		if (!checkProjectIDLevelValues(request,form,"PRTR",1)) {
      			log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
   	 			return toPage(mapping,form,request,true,true,"global_error_wrongproject");
   			}
    		
    		// Alle Aktionen ohne Validierung
    		if (isCancelled(request)) {
    	    	deleteCancelButton(request);
    	    	
    			// Unlike choice, a cancel here returns to the selection form through start rather
    			// than the "cancel" forward.
    			return start(mapping,form,request,response);
    		}
    		
    		// Pruefen des Formulars auf Fehler mit Standardvalidierung
    		errors = checkDefaultErrors(request,form,true,true,false,"1.0");
   			if (!errors.isEmpty()) {
    			saveErrors(request,errors);
    			return start(mapping,form,request,response);
    		}
    		
    		if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
    			// A script-driven value has no meaning on this form; it is only cleared.
    			deleteJSButton(form);
    		}
    		
    		if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
    			if (action.equals(messages.getMessage("button.calculate"))) {
    				// checkErrorCalc returns an empty collection, so the calculation always
    				// proceeds here.
    				errors = checkErrorCalc(request,form);
    				if (!errors.isEmpty()) {
    					saveErrors(request,errors);
    					formValue = new FormValue("list_form_berechnen_" + art,seitenRecht(request,ROLEOBJECTNAME,true));
            			return toInputPage(mapping,form,request,true,false,true,formValue);
    				}
    					
      				// Felder setzen (Dynaform)
          			setInitListFields(form,request);
    					
    	    		// saveCalcSession must run before getPBerechCalcObject, since the next line
    	    		// reads back the object it has just stored.
    	    		saveCalcSession(form,request);
    	    		pBerechCalcObject = getPBerechCalcObject(request);
    	    		
    	    		try {
    					pTaetObject = pTaetBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
    				}
    				catch (Exception ex) {
    					log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
    					return toPage(mapping,form,request,true,true,"load_error");
    				}
    	    		
    	    		// Ladevorgang der Liste
    	    		listBean.resetLength();
    	    		// The list length is reset before loading so the new result does not carry
    	    		// over the size of an earlier list.
    	    		try {
    	    			// The factor list is null here, so the first load works without per-row
    	    			// factors; the loaded rows stay in the session-held list bean for select
    	    			// and sort.
    	    			listBean.loadListe(pBerechCalcObject.getArt(),pTaetObject.getNrprtr(),projectDataObject.getJahr(),projectDataObject.getLand(),pBerechCalcObject,null,DEFAULTSORTCOLS,"ASC",userObject);
    	    		}
    				catch (Exception ex) {
    					log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
    					return toPage(mapping,form,request,true,true,"load_error");
    				}
    	    	
    	    		// Setze Formularfelder (Dynaform)
    	    		setCalcFormFields(form,pBerechCalcObject,request);
    	    		
    	    		// Every loaded row is chosen: c_wahl gets the stoffnr of each row at the same
    	    		// position, e.g. three rows give three entries, while a null row leaves a null
    	    		// entry.
    	    		if (listBean.getListe() != null) {
    	    			// Liste selektieren
    	    			wahl = new String[listBean.getListe().length];
    	    			for (int i = 0; i < listBean.getListe().length; i++) {
    	    				if (listBean.getListe()[i] != null) wahl[i] = String.valueOf(listBean.getListe()[i].getStoffnr());
    	    			}
    	    			if (wahl != null) dForm.set("c_wahl",wahl);
    	    		}
    	    		
    	    		// The list page name adds "_list" to the kind, e.g.
    	    		// "list_form_berechnen_04_list".
    	    		formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list",seitenRecht(request,ROLEOBJECTNAME,true));
        			return toInputPage(mapping,form,request,true,false,true,formValue);
    			}
    		}
    		
    		// Ausgabe des Ergebnisses auf Ergebnisjsp
  			return start(mapping,form,request,response);
    	}
    	catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
  	}
	
	/**
	 * Works on the result list of a stored calculation. It can choose all rows or none, save the
	 * chosen rows (asking first whether to add when data already exists) or recalculate with
	 * per-row factors. execute has already made sure PBerechCalcObject is present.
	 */
	public ActionForward select(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
    		MessageResources messages = getResources(request);
    		
    		final String METHOD = "select";
    		
    		// Rechte pruefen
      		if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,true)) {
      			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
      			return toPage(mapping,form,request,true,true,"global_error_noaccess");
      		}
	    	
    		// Setzen des Nodewertes im Navigationsbau TreeView
      		setNavTreeNode(request,form);
    		
    		// Objekte
    		FormValue formValue = null;
    		UserObject userObject = getUserObject(request);
    		RechteBean rechteBean = getRechteBean(request);
    		ProjectDataObject projectDataObject = getProjectDataObject(request);
    		PBerechListBean listBean = getPBerechListBean(request);
    		// Read from the session without a null check; execute's checkDefaultPBerechCalcValues
    		// guards this for requests that pass through it.
    		PBerechCalcObject pBerechCalcObject = getPBerechCalcObject(request);
    		PBerechBean bean = new PBerechBean();
    		PTaetBean pTaetBean = new PTaetBean();
    		ActionMessages errors = new ActionMessages();
    		
    		// Variablen mit den Buttonfeldwerten
    		String action = getButton(form);
    		String jsAction = getJSButton(form);
    		
    		// Sonstige Variablen
    		PTaetObject pTaetObject = null;
    		PBerechCalcListObject[] pBerechCalcListObjects = null;
    		PBerechListObject[] listObject = null;
    		boolean addition = false;
    		boolean isStoffAvailable = false;
    		String[] wahl = null;
    		DynaValidatorForm dForm = (DynaValidatorForm)form;
    		
    		// Ist das Projekt korrekt
      		if (!checkProjectIDLevelValues(request,form,"PRTR",1)) {
      			log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
   	 			return toPage(mapping,form,request,true,true,"global_error_wrongproject");
   			}
    		
    		// Alle Aktionen ohne Validierung
    		if (isCancelled(request)) {
    	    	deleteCancelButton(request);
    	    	
    	    	// Cancel goes back to the input form of the stored kind, keeping the calculation
    	    	// in the session.
    	    	formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt(),seitenRecht(request,ROLEOBJECTNAME,true));
    			return toInputPage(mapping,form,request,true,false,true,formValue);
    		}
    		
    		try {
				// Loaded before any button is handled, because the list reload below needs the
				// activity's nrprtr.
				pTaetObject = pTaetBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
			}
			catch (Exception ex) {
				log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
    		
    		// Ladevorgang der Liste
    		try {
    			// The list is reloaded on every select request before the buttons are handled, so
    			// getListe below matches the session's calculation.
    			listBean.reloadListe(pBerechCalcObject.getArt(),pTaetObject.getNrprtr(),projectDataObject.getJahr(),projectDataObject.getLand(),pBerechCalcObject,null,DEFAULTSORTCOLS,"ASC",userObject);
    		}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
    		
    		if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
    			deleteJSButton(form);
    		}
    		
    		if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
    			// Same preselection as in calc: each row's stoffnr is put at its own position in
    			// c_wahl.
    			if (action.equals(messages.getMessage("button.selectAll"))) {
    				// Liste selektieren
					if (listBean.getListe() != null) {
						wahl = new String[listBean.getListe().length];
						for (int i = 0; i < listBean.getListe().length; i++) {
							if (listBean.getListe()[i] != null) wahl[i] = String.valueOf(listBean.getListe()[i].getStoffnr());
						}
						if (wahl != null) dForm.set("c_wahl",wahl);
					}		
					
					// Both choose-all and choose-none open "list_form_berechnen_list", a name
					// without the kind.
					formValue = new FormValue("list_form_berechnen_list",seitenRecht(request,ROLEOBJECTNAME,true));
	        		return toInputPage(mapping,form,request,true,false,true,formValue);
    			}
    			
    			if (action.equals(messages.getMessage("button.unselectAll"))) {
    				// Liste deselektieren
    				dForm.set("c_wahl",null);
						
    				formValue = new FormValue("list_form_berechnen_list",seitenRecht(request,ROLEOBJECTNAME,true));
	        		return toInputPage(mapping,form,request,true,false,true,formValue);
    			}
    			
    			// Save, add and no-add share the validation and the write check; only save may
    			// stop to ask the question, the two answer buttons always go on to saving.
    			if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.yesAdd")) || action.equals(messages.getMessage("button.noAdd"))) {
    				// checkErrorInsert requires at least one chosen row and no negative factor.
    				errors = checkErrorInsert(request,form);
    				if (!errors.isEmpty()) {
    					saveErrors(request,errors);
    					
    					formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list",seitenRecht(request,ROLEOBJECTNAME,true));
	            		return toInputPage(mapping,form,request,true,false,true,formValue);
    				}
    				
    				// Schreibrechte pruefen
    				if (!"RW".equals(seitenRecht(request,ROLEOBJECTNAME,true))) {
    					// Writing needs the page right "RW"; the role check at the top of the
    					// handler passes read-only users too.
    					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
    					return toPage(mapping,form,request,true,true,"global_error_noaccess");
    				}
    				
    				if (action.equals(messages.getMessage("button.save"))) {
    					addition = false;
    					
    					PBerechListObject[] list = listBean.getListe();
    					wahl = (String[])dForm.get("c_wahl");
    					
    					// getSelectedObjects turns the chosen stoffnr values back into list rows
    					// in the order of c_wahl.
    					listObject = getSelectedObjects(list,wahl);
    					
    					// Entscheiden ob eine Nachfrage kommen muss.
    					if (listObject != null && BasicFunktionBean.isNotEmpty(pBerechCalcObject.getS_medium())) {
    						for (int i = 0; i < listObject.length; i++) {
    							// For each chosen row with a stoffnr, checks for a p_freis row
    							// with refkey equal to the level-0 ID and the same medium and
    							// stoffnr; the first hit ends the loop.
    							if (listObject[i] != null && BasicFunktionBean.isNotEmpty(listObject[i].getStoffnr())) {
    								// Stoff in Freisetzung vorhanden
    								if (SQLHibernateFunktionBean.checkDataset("intkey","p_freis",
    			    						"refkey=" + BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()) + 
    			    						" AND medium='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBerechCalcObject.getS_medium())) + "'" +
    			    						" AND stoffnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(listObject[i].getStoffnr())) + "'",Hibernate.LONG)) {
    									isStoffAvailable = true;
    									break;
    								}
    							}
    						}
    					}
    					
    					// When such data exists nothing is saved yet; the addition page offers the
    					// yes-add and no-add buttons, which come back here as separate actions.
    					if (isStoffAvailable) {
    						formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list_addition",seitenRecht(request,ROLEOBJECTNAME,true));
	            			return toInputPage(mapping,form,request,true,false,true,formValue);
    					}
    				}
    				else if (action.equals(messages.getMessage("button.yesAdd"))) {
    					// The answer only sets the addition flag handed to addEintrag; everything
    					// else is saved as for save.
    					addition = true;
    				}
    				else if (action.equals(messages.getMessage("button.noAdd"))) {
    					addition = false;
    				}
    				
    				try {
    					// The saved object is built from the session's calculation and the chosen
    					// rows of the current list, with the level-1 and level-0 IDs of the
    					// project.
    					bean.addEintrag(getFormFields(form,request,listBean.getListe()),
    		    					BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
    		    					userObject,rechteBean,false,addition,false);
					}
					catch (Exception ex) {
						// On a failed save the user stays on the list page; a config constant
						// decides whether the status message carries the exception.
						log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
						
						// Exception anzeigen oder nur Standard
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) setStatusError(request,"status.save.error");
						else setStatusError(request,"status.save.error",ex);
						
	    		    	formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list",seitenRecht(request,ROLEOBJECTNAME,true));
	    				return toInputPage(mapping,form,request,true,false,true,formValue);
					}
    	    		
    	    		setStatusCorrect(request,"status.save.correct");
    	    		
    	    		formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list",seitenRecht(request,ROLEOBJECTNAME,true));
    				return toInputPage(mapping,form,request,true,false,true,formValue);
    			}
    			
    			// New calculation: the entered factors are checked and stored per row in the
    			// session, and the list is loaded again using them.
    			if (action.equals(messages.getMessage("button.newCalculate"))) {
    				errors = checkErrorCalcList(request,form);
    				if (!errors.isEmpty()) {
    					saveErrors(request,errors);
    					
    					formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list",seitenRecht(request,ROLEOBJECTNAME,true));
	            		return toInputPage(mapping,form,request,true,false,true,formValue);
    				}
    				
    				// saveCalcListSession reads the factor fields against the list as last loaded,
    				// so it must run before loadListe replaces that list.
    				saveCalcListSession(form,request);
    	    		pBerechCalcListObjects = getPBerechCalcListObject(request);
    	    		
    	    		// Ladevorgang der Liste
    	    		listBean.resetLength();
    	    		try {
    	    			// Unlike the first load in calc, the stored per-row factors are passed in.
    	    			listBean.loadListe(pBerechCalcObject.getArt(),pTaetObject.getNrprtr(),projectDataObject.getJahr(),projectDataObject.getLand(),pBerechCalcObject,pBerechCalcListObjects,DEFAULTSORTCOLS,"ASC",userObject);
    	    		}
					catch (Exception ex) {
						log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
						return toPage(mapping,form,request,true,true,"load_error");
					}
    	    		
    	    		formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list",seitenRecht(request,ROLEOBJECTNAME,true));
    				return toInputPage(mapping,form,request,true,false,true,formValue);
    			}
    		}
    		
    		// Ausgabe des Ergebnisses auf Ergebnisjsp
  			return start(mapping,form,request,response);
    	}
    	catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      		return toPage(mapping,form,request,true,true,"global_error_internalerror");
    	}
  	}
  	
	/**
	 * Reloads the result list from the stored calculation and factors. If the request names both a
	 * column and a direction it sorts by them. It then refills the form from the session so the
	 * list page shows the same inputs again.
	 */
	public ActionForward sort(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
    		final String METHOD = "sort";
    		
    		// Rechte pruefen
      		if (!checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,ROLEOBJECTNAME,METHOD,DEFAULTPARAMETER,true)) {
      			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
      			return toPage(mapping,form,request,true,true,"global_error_noaccess");
      		}
	    	
    		// Setzen des Nodewertes im Navigationsbau TreeView
      		setNavTreeNode(request,form);
	    	
	    	// Setze doSomething-Wert
	    	pageDo(mapping,request,true,false);
	    	
	    	// Objekte
	    	FormValue formValue = null;
	    	UserObject userObject = getUserObject(request);
	    	ProjectDataObject projectDataObject = getProjectDataObject(request);
	    	PBerechListBean listBean = getPBerechListBean(request);
	    	PBerechCalcObject pBerechCalcObject = getPBerechCalcObject(request);
	    	PTaetBean pTaetBean = new PTaetBean();
			
			// Sonstige Variablen
	    	PTaetObject pTaetObject = null;
	    	// Both sort values come from the request; when either is empty the order from the
	    	// reload (column "1", ascending) stays.
	    	String sortColumn = request.getParameter("sortcol");
	    	String sortDirection = request.getParameter("sortdir");
			
			try {
				pTaetObject = pTaetBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
			}
			catch (Exception ex) {
				log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
			
			// Ladevorgang der Liste
			try {
				// Passes the stored factor list as well, so the sorted list shows the same factors
				// as after the last new calculation.
				listBean.reloadListe(pBerechCalcObject.getArt(),pTaetObject.getNrprtr(),projectDataObject.getJahr(),projectDataObject.getLand(),pBerechCalcObject,getPBerechCalcListObject(request),DEFAULTSORTCOLS,"ASC",userObject);
			}
			catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping,form,request,true,true,"load_error");
			}
		
	    	// Sorting is done by the list bean after the reload, since the reload itself always
	    	// sorts by DEFAULTSORTCOLS.
	    	if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) listBean.sort(sortColumn,sortDirection);
    		
    		// Werte der Formularfelder der gespeicherten Session setzen
    		formCalcSession(form,request);
    		// Werte der Listenfelder der gespeicherten Session setzen
    		formCalcListSession(form,request);
    		
    		// Formularfelder fuellen
    		setProjectIdLevel(request,form,"PRTR",1);
    		
    		// The kind of the stored calculation picks the list page, e.g. "03" gives
    		// "list_form_berechnen_03_list".
    		formValue = new FormValue("list_form_berechnen_" + pBerechCalcObject.getArt() + "_list",seitenRecht(request,ROLEOBJECTNAME,true));
    		return toInputPage(mapping,form,request,true,false,true,formValue);
    	}
    	catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      		return toPage(mapping,form,request,true,true,"global_error_internalerror");
		}
	}
	
    /**
     * Clears the three selection fields and fills the medium, process and input-value option lists
     * for the current project. Called by start; a failed load is thrown on, so start's catch shows
     * the internal-error page.
     */
    protected void setInitAuswahlFormFields(ActionForm form,HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
      	
    	final DynaValidatorForm dForm = (DynaValidatorForm)form;
    	ListboxBean listboxBean = getListboxBean(request);
    	UserObject userObject = getUserObject(request);
    	ProjectDataObject projectDataObject = getProjectDataObject(request);
		PTaetBean pTaetBean = new PTaetBean();
		PTaetObject pTaetObject = null;
      	
    	try {
    		dForm.set("s_medium",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_verfah",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_eingstoff",BasicFunktionBean.changeStringEmpty(null));
			
			try {
				// The activity row supplies nrprtr, which narrows all three option lists when
				// present.
				pTaetObject = pTaetBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
			}
			catch (Exception ex) {
				log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
				throw ex;
			}
			
    		// With no activity row the same three option lists are loaded with null for nrprtr and
    		// the process.
    		if (pTaetObject != null) {
    			listboxBean.getR1321MediumOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),pTaetObject.getNrprtr());
    			listboxBean.getR1321BverfahOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),pTaetObject.getNrprtr(),null);
    			listboxBean.getR1321StoffOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),pTaetObject.getNrprtr(),null);
    		}
    		else {
    			listboxBean.getR1321MediumOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null);
    			listboxBean.getR1321BverfahOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,null);
    			listboxBean.getR1321StoffOptions(userObject,projectDataObject.getJahr(),projectDataObject.getLand(),null,null);
    		}
    	}
    	catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      		throw ex;
		}
      	log.debug("Methodenende");
	}
	
	/**
	 * Overrides the base version: only the factor field is cleared, so a new calculation starts
	 * with no factors from an earlier list.
	 */
	@Override
	protected void setInitListFields(ActionForm form,HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	
    	final DynaValidatorForm dForm = (DynaValidatorForm)form;
    	
    	try {
    		// Vorbelegung der Listenfelder
			dForm.set("i_efaktor",null);
    	}
    	catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		throw ex;
		}
    	log.debug("Methodenende");
	}
	
  	/**
  	 * Fills the kind-specific input form for the chosen input value. For "03" it reads phase,
  	 * dichte, heizwert, sgehalt and kgehalt from r3005; for "04" masse from r3006; for "05"
  	 * refspekt from r1321 and then doc, cgeh and danteil from r1323. Every kind's fields are then
  	 * set, and the ones not looked up are emptied.
  	 */
  	protected void setInitFormFields(ActionForm form,HttpServletRequest request,String art) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> art: " + art);
    	
    	final DynaValidatorForm dForm = (DynaValidatorForm)form;
    	ListboxBean listboxBean = getListboxBean(request);
    	UserObject userObject = getUserObject(request);
    	ProjectDataObject projectDataObject = getProjectDataObject(request);
    	String where = "";
    	String whereFilter = "";
    	
    	// Art 03
    	String refstoff_03 = null;
    	String phase_03 = null;
    	String phase_03String = null;
    	BigDecimal dichte_03 = null;
    	Integer heizwert_03 = null;
    	BigDecimal sgehalt_03 = null;
    	BigDecimal kgehalt_03 = null;
    	
    	// Art 04
    	String refstoff_04 = null;
    	BigDecimal masse_04 = null;
    	
    	// Art 05
    	String refspekt_05 = null;
    	BigDecimal doc_05 = null;
    	BigDecimal cgeh_05 = null;
    	Short danteil_05 = null;
		
    	try {
    		// An empty kind skips all lookups, so only the emptied fields and the r3008 options
    		// are set.
    		if (BasicFunktionBean.isNotEmpty(art)) {
    			if ("03".equals(art)) {
    				// Filter fuer Referenzen ueber Zeitbund
    				whereFilter = SQLBerechtigungBean.whereReferenzDefault(whereFilter,projectDataObject.getJahr(),projectDataObject.getLand(),userObject);
    				
    				// The chosen input value is the key (schl) of the r3005 row for kind "03".
    				refstoff_03 = BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff"));
					if (BasicFunktionBean.isNotEmpty(refstoff_03)) {
						where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
						where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refstoff_03)) + "'";
						// Each lookup builds its clause the same way: with a filter "F" the result
						// is "F AND schl='v'", without one just "schl='v'".
						phase_03 = (String)SQLHibernateFunktionBean.findDBValue("phase","r3005",where,Hibernate.STRING);
					}
					
					if (BasicFunktionBean.isNotEmpty(phase_03)) {
						// Maps the stored phase code to the text shown: "s" to "fest", "l" to
						// "flüssig", "g" to "gasförmig"; other codes leave the text null.
						if ("s".equals(phase_03)) phase_03String = "fest";
		  				else if ("l".equals(phase_03)) phase_03String = "fl\u00fcssig";
		  				else if ("g".equals(phase_03)) phase_03String = "gasf\u00f6rmig";
					}
					
					if (BasicFunktionBean.isNotEmpty(refstoff_03)) {
						where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
						where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refstoff_03)) + "'";
						// dichte must be read before heizwert, because the gas case below uses it.
						dichte_03 = (BigDecimal)SQLHibernateFunktionBean.findDBValue("dichte","r3005",where,Hibernate.BIG_DECIMAL);
					}
      				
					if (BasicFunktionBean.isNotEmpty(refstoff_03)) {
						where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
						where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refstoff_03)) + "'";
						heizwert_03 = (Integer)SQLHibernateFunktionBean.findDBValue("heizwert","r3005",where,Hibernate.INTEGER);
						// For phase "g" heizwert is multiplied by dichte and cut to an int, e.g.
						// heizwert 10 and dichte 1.25 give 12.5, stored as 12.
						if ("g".equals(phase_03) && heizwert_03 != null && dichte_03 != null) heizwert_03 = new Integer((int)(heizwert_03.intValue()*(dichte_03.doubleValue())));
					}
					
      				if (BasicFunktionBean.isNotEmpty(refstoff_03)) {
      					where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
      					where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refstoff_03)) + "'";
      					sgehalt_03 = (BigDecimal)SQLHibernateFunktionBean.findDBValue("sgehalt","r3005",where,Hibernate.BIG_DECIMAL);
      				}
      				
      				if (BasicFunktionBean.isNotEmpty(refstoff_03)) {
      					where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
      					where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refstoff_03)) + "'";
      					kgehalt_03 = (BigDecimal)SQLHibernateFunktionBean.findDBValue("kgehalt","r3005",where,Hibernate.BIG_DECIMAL);
      				}
    			}
    			
    			else if ("04".equals(art)) {
    				// Filter fuer Referenzen ueber Zeitbund
    				whereFilter = SQLBerechtigungBean.whereReferenzDefault(whereFilter,projectDataObject.getJahr(),projectDataObject.getLand(),userObject);
    				
    				refstoff_04 = BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff"));
      				if (BasicFunktionBean.isNotEmpty(refstoff_04)) {
      					where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
      					where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refstoff_04)) + "'";
  						// For kind "04" only masse is looked up, in r3006 by the chosen input
  						// value.
  						masse_04 = (BigDecimal)SQLHibernateFunktionBean.findDBValue("masse","r3006",where,Hibernate.BIG_DECIMAL);
      				}
    			}
    			
    			else if ("05".equals(art)) {
    				// Filter fuer Referenzen ueber Zeitbund
    				whereFilter = SQLBerechtigungBean.whereReferenzDefault(whereFilter,projectDataObject.getJahr(),projectDataObject.getLand(),userObject);
    				
    				where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
      				where = whereFilter + where + "refstoff='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff"))) + "'";
      				// For kind "05" the r1321 row of the input value gives refspekt, and the three
      				// lookups below use refspekt as schl in r1323; with no refspekt all three stay
      				// null.
      				refspekt_05 = (String)SQLHibernateFunktionBean.findDBValue("refspekt","r1321",where,Hibernate.STRING);
      				
      				if (BasicFunktionBean.isNotEmpty(refspekt_05)) {
      					where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
          				where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refspekt_05)) + "'";
  						doc_05 = (BigDecimal)SQLHibernateFunktionBean.findDBValue("doc","r1323",where,Hibernate.BIG_DECIMAL);
      				}
      				
      				if (BasicFunktionBean.isNotEmpty(refspekt_05)) {
      					where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
          				where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refspekt_05)) + "'";
  						cgeh_05 = (BigDecimal)SQLHibernateFunktionBean.findDBValue("cgeh","r1323",where,Hibernate.BIG_DECIMAL);
      				}
      				
      				if (BasicFunktionBean.isNotEmpty(refspekt_05)) {
      					where = BasicFunktionBean.isNotEmpty(whereFilter) ? " AND " : "";
          				where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(refspekt_05)) + "'";
  						danteil_05 = (Short)SQLHibernateFunktionBean.findDBValue("danteil","r1323",where,Hibernate.SHORT);
      				}
      			}
    		}
    		
    		// Artspezifischen Attribute setzen
    		dForm.set("i_menge_01",BasicFunktionBean.changeStringEmpty(null));
    		// Fields of all kinds are set on every call, so values left over from another kind are
    		// emptied; only the looked-up fields get values.
    		dForm.set("i_menge_02",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr1_02",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr2_02",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr3_02",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("h_phase_03",BasicFunktionBean.changeStringEmpty(phase_03));
    		dForm.set("i_phase_03",BasicFunktionBean.changeStringEmpty(phase_03String));
    		dForm.set("i_menge_03",BasicFunktionBean.changeStringEmpty(null));
    		// Decimal values are formatted with the long pattern also used in formCalcSession; a
    		// null value gives an emptied field.
    		dForm.set("i_dichte_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(dichte_03,"###################0.0###########")));
    		dForm.set("i_gj_03",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("i_heizwert_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(heizwert_03)));
    		dForm.set("i_bmenge_03",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("i_sgeh_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(sgehalt_03,"###################0.0###########")));
    		dForm.set("i_kgeh_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(kgehalt_03,"###################0.0###########")));
    		dForm.set("s_agrnr1_03",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr2_03",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr3_03",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("i_tierzahl_04",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("i_masse_04",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(masse_04,"###################0.0###########")));
      		// Kind "04" starts with the range "01.01." to "31.12." already filled in.
      		dForm.set("i_von_04",BasicFunktionBean.changeStringEmpty("01.01."));
      		dForm.set("i_bis_04",BasicFunktionBean.changeStringEmpty("31.12."));
    		dForm.set("i_menge_04",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr1_04",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr2_04",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("s_agrnr3_04",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("i_menge_05",BasicFunktionBean.changeStringEmpty(null));
    		dForm.set("i_doc_05",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(doc_05,"###################0.0###########")));
    		dForm.set("i_cgeh_05",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(cgeh_05,"###################0.0###########")));
    		dForm.set("i_danteil_05",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(danteil_05)));
    		dForm.set("i_abljahr_05",BasicFunktionBean.changeStringEmpty(null));
    		
    		// The r3008 options are loaded for every kind, after the fields are set.
    		listboxBean.getR3008Options(userObject,projectDataObject.getJahr(),projectDataObject.getLand());
    	}
    	catch (Exception ex) {
    		// Errors are logged and thrown on; choice's outer catch then shows the internal-error
    		// page.
    		log.info("Beim Laden ist ein Fehler aufgetreten (" + ex + ")");
    		throw ex;
		}
      	log.debug("Methodenende");
  	}
	
  	/**
  	 * Builds the object to save. It takes kind-specific values from the session's
  	 * PBerechCalcObject rather than from the form, the year from the project data, and the chosen
  	 * rows of the given list. Only c_wahl is read from the form.
  	 */
  	private PBerechObject getFormFields(ActionForm form,HttpServletRequest request,PBerechListObject[] list) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> list: " + list);
    	
    	PBerechCalcObject calcObject = getPBerechCalcObject(request);
        ProjectDataObject projectDataObject = getProjectDataObject(request);
	   	PBerechObject item = new PBerechObject();
	   	Date datum = new Date();
	   	DynaValidatorForm dForm = (DynaValidatorForm)form;
	   	
	   	try {   		
	   		// A null intkey and the current time as change date; any key is left to addEintrag.
	   		item.setIntkey(null);
            item.setAenddat(datum);
            
            // Without a stored calculation only year and chosen rows are set.
            if (calcObject != null) {
            	item.setMedium(BasicFunktionBean.changeStringNull(calcObject.getS_medium()));
            	item.setVerfah(BasicFunktionBean.changeStringNull(calcObject.getS_verfah()));
            	item.setEingstoff(BasicFunktionBean.changeStringNull(calcObject.getS_eingstoff()));
            	
            	if ("01".equals(calcObject.getArt())) {
            		item.setMenge(calcObject.getI_menge_01());
            	}
            	else if ("02".equals(calcObject.getArt())) {
            		item.setMenge(calcObject.getI_menge_02());
            		item.setAgrnr1(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr1_02()));
   					item.setAgrnr2(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr2_02()));
   					item.setAgrnr(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr3_02()));
            	}
            	else if ("03".equals(calcObject.getArt())) {
            		item.setMenge(calcObject.getI_menge_03());
            		item.setAgrnr1(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr1_03()));
   					item.setAgrnr2(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr2_03()));
   					item.setAgrnr(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr3_03()));
   					item.setDichte(calcObject.getI_dichte_03());
   					// For kind "03" the stored phase code, not the display text, goes into the
   					// object.
   					item.setPhase(BasicFunktionBean.changeStringNull(calcObject.getH_phase_03()));
   					item.setHeizwert(calcObject.getI_heizwert_03());
   					item.setBmenge(calcObject.getI_bmenge_03());
   					item.setGj(calcObject.getI_gj_03());
   					item.setSgeh(calcObject.getI_sgeh_03());
   					item.setKgeh(calcObject.getI_kgeh_03());
            	}
            	else if ("04".equals(calcObject.getArt())) {
            		item.setMenge(calcObject.getI_menge_04());
            		item.setAgrnr1(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr1_04()));
   					item.setAgrnr2(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr2_04()));
   					item.setAgrnr(BasicFunktionBean.changeStringNull(calcObject.getS_agrnr3_04()));
   					item.setTierzahl(calcObject.getI_tierzahl_04());
   					item.setMasse(calcObject.getI_masse_04());
   					item.setVon(BasicFunktionBean.changeStringNull(calcObject.getI_von_04()));
   					item.setBis(BasicFunktionBean.changeStringNull(calcObject.getI_bis_04()));
            	}
            	else if ("05".equals(calcObject.getArt())) {
            		item.setMenge(calcObject.getI_menge_05());
            		item.setDoc(calcObject.getI_doc_05());
            		item.setDanteil(calcObject.getI_danteil_05());
            		item.setCgeh(calcObject.getI_cgeh_05());
   					item.setAbljahr(BasicFunktionBean.changeStringNull(calcObject.getI_abljahr_05()));
            	}
            }
       	
       		if (projectDataObject != null) {
       			item.setJahr(BasicFunktionBean.changeStringNull(projectDataObject.getJahr()));
            }
   			
   			// The rows come from the list passed in, which in select is the list reloaded at the
   			// start of the request.
   			String[] wahl = (String[])dForm.get("c_wahl");
   			PBerechListObject[] listWahl = getSelectedObjects(list,wahl);
   			item.setPBerechListObject(listWahl);
        }
        catch (Exception ex) {
        	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
           	throw ex;
       	}
      	
   		log.debug("R\u00fcckgabeparameter <- " + item);
      	return item;
	}
	
	/**
	 * Returns an array as long as wahl in which position i holds the list row whose stoffnr equals
	 * wahl[i]. Positions without a match stay null, and if several rows match, the last one wins.
	 * Example: rows with stoffnr A, B, C and wahl [C, X] give [row C, null].
	 */
	private PBerechListObject[] getSelectedObjects(PBerechListObject[] list,String[] wahl) {
		// The result size is fixed by wahl alone, so wahl must be non-null when this is called.
		PBerechListObject[] listWahl = new PBerechListObject[wahl.length];
		
		if (list != null && wahl != null) {
			for (int i = 0; i < wahl.length; i++) {
				if (BasicFunktionBean.isNotEmpty(wahl[i])) {
					for (int j = 0; j < list.length; j++) {
						if (list[j] != null) {
							boolean stoffNrNotEmpty = BasicFunktionBean.isNotEmpty(list[j].getStoffnr());
							// Pruefen
							if (stoffNrNotEmpty && list[j].getStoffnr().equals(wahl[i])) {
								// Uebertragen
								listWahl[i] = list[j];
							}
						}
					}
				}
			}
		}
		
		return listWahl;
	}
	
  	/**
  	 * Returns an empty message collection, so choice's next button never stops at this check.
  	 */
  	private ActionMessages checkErrorChoice(HttpServletRequest request,ActionForm form) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> form: " + form);
    	
    	ActionMessages errors = new ActionMessages();
    	
    	log.debug("R\u00fcckgabeparameter <- " + errors);
      	return errors;
	}
	
  	/**
  	 * Returns an empty message collection, so calc's calculate button never stops at this check.
  	 */
  	private ActionMessages checkErrorCalc(HttpServletRequest request,ActionForm form) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> form: " + form);
    	
    	ActionMessages errors = new ActionMessages();
		
      	log.debug("R\u00fcckgabeparameter <- " + errors);
      	return errors;
	}

  	
  	/**
  	 * Adds one message when no row is chosen, and one more when any factor entry is negative.
  	 * Entries of "-" or null and text that does not convert to a number are passed over. A comma
  	 * is read as the decimal point, e.g. "-1,5" becomes -1.5 and adds the error.
  	 */
  	private ActionMessages checkErrorInsert(HttpServletRequest request,ActionForm form) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> form: " + form);
    	
    	DynaValidatorForm dForm = (DynaValidatorForm)form;
    	ActionMessages errors = new ActionMessages();
	   	
	   	String[] wahl = (String[])dForm.get("c_wahl");
		
	   	// Both null and a zero-length c_wahl count as nothing chosen.
	   	if (wahl == null || ArrayUtils.isEmpty(wahl)) {
			errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("pberech.error.waehlen"));
		}
		
		if ((String[])dForm.get("i_efaktor") != null) {
			// The loop stops at the first negative factor, so at most one factor message is added
			// however many are negative.
			for (int i = 0; i < ((String[])dForm.get("i_efaktor")).length; i++) {
				if (((String[])dForm.get("i_efaktor"))[i] != null && !"-".equals(((String[])dForm.get("i_efaktor"))[i]) && 
					(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String[])dForm.get("i_efaktor"))[i]))) != null && 
					BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String[])dForm.get("i_efaktor"))[i]))).doubleValue() < 0)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("pberech.error.input.efaktor"));
					break;
				}
			}
		}
 		
      	log.debug("R\u00fcckgabeparameter <- " + errors);
      	return errors;
	}
  	
  	/**
  	 * Checks only the factors, in the same way as checkErrorInsert; no chosen row is needed to
  	 * recalculate.
  	 */
  	private ActionMessages checkErrorCalcList(HttpServletRequest request,ActionForm form) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> form: " + form);
    	
    	DynaValidatorForm dForm = (DynaValidatorForm)form;
    	ActionMessages errors = new ActionMessages();
	   	
	   	if ((String[])dForm.get("i_efaktor") != null) {
			for (int i = 0; i < ((String[])dForm.get("i_efaktor")).length; i++) {
				if (((String[])dForm.get("i_efaktor"))[i] != null && !"-".equals(((String[])dForm.get("i_efaktor"))[i]) && 
					(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String[])dForm.get("i_efaktor"))[i]))) != null &&
					BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String[])dForm.get("i_efaktor"))[i]))).doubleValue() < 0)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("pberech.error.input.efaktor"));
					break;
			   	}
		   	}
		}
 		
      	log.debug("R\u00fcckgabeparameter <- " + errors);
      	return errors;
	}
  	
	/**
	 * Returns the session's list bean, creating one and storing it under "PBerechListBean" on
	 * first use, so all handlers of a session share one list.
	 */
	private PBerechListBean getPBerechListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		
		HttpSession session = getValidSession(request);
		PBerechListBean bean = null;
		Object obj = getSessionValue("PBerechListBean",request);
		
		if (obj != null) bean = (PBerechListBean)obj;
		else {
			bean = new PBerechListBean();
			session.setAttribute("PBerechListBean",bean);
		}
		
		log.debug("R\u00fcckgabeparameter <- " + bean);
		return bean;
	}
	
	/**
	 * Returns the calculation stored by saveCalcSession, or null when the session has none; a null
	 * request raises ParameterException.
	 */
	protected PBerechCalcObject getPBerechCalcObject(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		
		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}
		
		HttpSession session = getValidSession(request);
		PBerechCalcObject bean = null;
		Object obj = session.getAttribute("PBerechCalcObject");
		
		if (obj != null) bean = (PBerechCalcObject)obj;
		else bean = null;
		
		log.debug("R\u00fcckgabeparameter <- " + bean);
		return bean;
	}
	
	/**
	 * Returns the factor array stored by saveCalcListSession, or null when none is stored.
	 */
	protected PBerechCalcListObject[] getPBerechCalcListObject(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		
		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}
		
		HttpSession session = getValidSession(request);
		PBerechCalcListObject[] bean = null;
		Object obj = session.getAttribute("PBerechCalcListObject");
		
		if (obj != null) bean = (PBerechCalcListObject[])obj;
		else bean = null;
		
		log.debug("R\u00fcckgabeparameter <- " + bean);
		return bean;
	}
    
  	/**
  	 * Marks the activity node of the project in the navigation tree; e.g. level-1 ID 12 and
  	 * level-0 ID 5 give the value "ptaet.jsp_12-5_".
  	 */
  	private void setNavTreeNode(HttpServletRequest request,ActionForm form) throws Exception {
  		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> form: " + form);
    	        
    	ProjectDataObject projectDataObject = getProjectDataObject(request);
    	
    	// Setze Node fuer den Navigationsbau
		setDynaTreeOpenNodeValue(request,"ptaet.jsp_" + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
    	
    	log.debug("Methodenende");
    }
    
	/**
	 * Looks up the activity's nrprtr in p_taet by the level-1 ID and then every eingabes value of
	 * the r1321 rows for that nrprtr, filtered by year, land and user. The result is true only if
	 * every value is one of "01" to "05".
	 */
	private boolean checkIfCalcPossible(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> request: " + request);
    	
    	UserObject userObject = getUserObject(request);
    	ProjectDataObject projectDataObject = getProjectDataObject(request);
		boolean valueOut = true;
    	String where = "";
    	String nrprtr = null;
    	Object[] art = null;
    	
    	// The level-1 ID is masked and placed into the clause without quotes.
    	nrprtr = (String)SQLHibernateFunktionBean.findDBValue("nrprtr","p_taet","intkey = " + SQLBasicFunktionBean.maskInstrSQL(projectDataObject.getLevel1ID()),Hibernate.STRING);
    	
		where = "nrprtr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(nrprtr)) + "'";
		where = SQLBerechtigungBean.whereReferenzDefault(where,"r1321",projectDataObject.getJahr(),projectDataObject.getLand(),userObject);
		art = SQLHibernateFunktionBean.findDBValues("eingabes","r1321",where,Hibernate.STRING);
		
		// A null result counts as not possible; an empty array keeps the result true, because the
		// loop finds nothing to object to.
		if (art == null) valueOut = false;
		else {
			for (int i = 0; i < art.length; i++) {
				// A null value becomes the text "null" through String.valueOf, which is not in the
				// allowed list and so makes the result false.
				if (BasicFunktionBean.isEmpty(String.valueOf(art[i])) || !BasicFunktionBean.valuesEqual(new String[]{"01","02","03","04","05"},String.valueOf(art[i]))) {
					valueOut = false;
				}
			}
		}
		
    	log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
    }
	
	/**
	 * True only when the session holds PBerechCalcObject and that object's checkRequired returns
	 * true; execute uses this to guard sort and select, and formCalcSession to decide whether to
	 * refill the form.
	 */
	protected boolean checkDefaultPBerechCalcValues(HttpServletRequest request) throws Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> request: " + request);
    	
    	if (request == null) {
    		log.warn("Methodenparameter request (" + request + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
    	}
    	
    	boolean valueOut = false;
    	
    	if (checkSessionValue("PBerechCalcObject",request)) {
    		if (getPBerechCalcObject(request).checkRequired()) valueOut = true;
    		else valueOut = false;
    	}
    	else valueOut = false;
    	
    	log.debug("R\u00fcckgabeparameter <- " + valueOut);
    	return valueOut;
	}
	
  	/**
  	 * Builds a PBerechCalcObject from the form, using the constructor that matches the kind in the
  	 * field "kind", and stores it in the session. Decimal fields have their comma read as the
  	 * decimal point. A kind outside "01" to "05" leaves the object null, so the stored calculation
  	 * is replaced by null.
  	 */
  	private void saveCalcSession(ActionForm form,HttpServletRequest request) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	
    	HttpSession session = getValidSession(request);
    	DynaValidatorForm dForm = (DynaValidatorForm)form;
    	PBerechCalcObject calcObject = null;
    	
    	// Formulardaten ziehen (Dynaform)
    	if ("01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("kind")))) {
    		// Kind "01" adds only the amount to the four selection values.
    		calcObject = new PBerechCalcObject(BasicFunktionBean.changeStringNull((String)dForm.get("kind")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_medium")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff")),
    				
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_menge_01")))));
    	}
    	else if ("02".equals(BasicFunktionBean.changeStringNull((String)dForm.get("kind")))) {
    		calcObject = new PBerechCalcObject(BasicFunktionBean.changeStringNull((String)dForm.get("kind")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_medium")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff")),
    				
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_menge_02")))),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr1_02")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr2_02")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr3_02")));
    	}
    	else if ("03".equals(BasicFunktionBean.changeStringNull((String)dForm.get("kind")))) {
    		// Nur einer der Werte bmenge, menge oder gj wird uebernommen
    		BigDecimal menge03 = BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_bmenge_03"))));
    		// Only one of the three amounts of kind "03" is kept: a bmenge above 0 clears menge
    		// and gj; otherwise a number in menge clears bmenge and gj; otherwise a number in gj
    		// clears the other two. E.g. bmenge "0" and menge "5" clear bmenge and gj.
    		if (menge03 != null && menge03.floatValue() > 0) {
    			dForm.set("i_menge_03",null);
    			dForm.set("i_gj_03",null);
    		}
    		else if (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_menge_03")))) != null) {
				dForm.set("i_bmenge_03",null);
    			dForm.set("i_gj_03",null);
			}
    		else if (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_gj_03")))) != null) {
				dForm.set("i_bmenge_03",null);
    			dForm.set("i_menge_03",null);
			}
    		
    		// menge03 was read before the fields were cleared, so the constructor gets bmenge as
    		// entered even when the form field was just set to null.
    		calcObject = new PBerechCalcObject(BasicFunktionBean.changeStringNull((String)dForm.get("kind")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_medium")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("h_phase_03")),
    				
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_menge_03")))),
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_dichte_03")))),
    				BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_gj_03"))),
    				BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_heizwert_03"))),
    				
    				menge03,
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_sgeh_03")))),
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_kgeh_03")))),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr1_03")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr2_03")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr3_03")));
    	}
    	else if ("04".equals(BasicFunktionBean.changeStringNull((String)dForm.get("kind")))) {
    		// For kind "04" an amount that converts to a number clears tierzahl, so the stored
    		// object then has a null tierzahl.
    		if (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_menge_04")))) != null) {
				dForm.set("i_tierzahl_04",null);
    		}
    		
    		calcObject = new PBerechCalcObject(BasicFunktionBean.changeStringNull((String)dForm.get("kind")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_medium")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff")),
    				
    				BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_tierzahl_04"))),
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_masse_04")))),
    				BasicFunktionBean.changeStringNull((String)dForm.get("i_von_04")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("i_bis_04")),
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_menge_04")))),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr1_04")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr2_04")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_agrnr3_04")));
    	}
    	else if ("05".equals(BasicFunktionBean.changeStringNull((String)dForm.get("kind")))) {
    		// Kind "05" passes amount, doc, cgeh, danteil and abljahr, with danteil converted to a
    		// Short.
    		calcObject = new PBerechCalcObject(BasicFunktionBean.changeStringNull((String)dForm.get("kind")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_medium")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_verfah")),
    				BasicFunktionBean.changeStringNull((String)dForm.get("s_eingstoff")),
    				
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_menge_05")))),
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_doc_05")))),
    				BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_cgeh_05")))),
    				BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_danteil_05"))),
    				BasicFunktionBean.changeStringNull((String)dForm.get("i_abljahr_05")));
    	}
    	
    	// weiterzufuehrendes Objekt in der Session speichern
    	session.setAttribute("PBerechCalcObject",calcObject);
    	
    	log.debug("Methodenende");
	}
  	
  	/**
  	 * Writes the stored calculation back into the form fields, the reverse of saveCalcSession, so
  	 * the list page shows the inputs it was computed from. It only does so when
  	 * checkDefaultPBerechCalcValues passes; otherwise the form stays as it is.
  	 */
  	private void formCalcSession(ActionForm form,HttpServletRequest request) throws Exception {
  	  	log.debug("Methodenbeginn");
  	  	log.debug("Methodenparameter -> form: " + form);
  	    log.debug("Methodenparameter -> request: " + request);
  	    
  	    DynaValidatorForm dForm = (DynaValidatorForm)form;
  	    
  	    if (checkDefaultPBerechCalcValues(request)) {
  	    	PBerechCalcObject calcObject = getPBerechCalcObject(request);
  	    	
  	    	if (calcObject != null) {
  	    		// The kind and the three selection values are restored for every kind before the
  	    		// kind-specific fields.
  	    		dForm.set("kind",BasicFunktionBean.changeStringEmpty(calcObject.getArt()));
  	    		dForm.set("s_medium",BasicFunktionBean.changeStringEmpty(calcObject.getS_medium()));
  	    		dForm.set("s_verfah",BasicFunktionBean.changeStringEmpty(calcObject.getS_verfah()));
  	    		dForm.set("s_eingstoff",BasicFunktionBean.changeStringEmpty(calcObject.getS_eingstoff()));
  	    		
  	    		if ("01".equals(calcObject.getArt())) {
  	    			// Umwandeln der Big-Decimal-Formfelder (abhaengig von der Konfigurationseinstellung)
  					if (Constants.CONFIG_BIGDECIMAL_EXPONENT) dForm.set("i_menge_01",BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_menge_01(),false)));
  					else dForm.set("i_menge_01",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_menge_01(),"###################0.0###########")));
  				}
  				
  	    		else if ("02".equals(calcObject.getArt())) {
  	    			// Umwandeln der Big-Decimal-Formfelder (abhaengig von der Konfigurationseinstellung)
  					if (Constants.CONFIG_BIGDECIMAL_EXPONENT) dForm.set("i_menge_02",BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_menge_02(),false)));
  					else dForm.set("i_menge_02",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_menge_02(),"###################0.0###########")));
  					// The three grouping fields are strings and are copied without conversion.
  					dForm.set("s_agrnr1_02",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr1_02()));
  					dForm.set("s_agrnr2_02",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr2_02()));
  					dForm.set("s_agrnr3_02",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr3_02()));
  				}
  				
  				else if ("03".equals(calcObject.getArt())) {
  					// The phase code goes into the hidden field and its display text into
  					// i_phase_03, with the same mapping as setInitFormFields.
  					dForm.set("h_phase_03",BasicFunktionBean.changeStringEmpty(calcObject.getH_phase_03()));
  					
  					if (BasicFunktionBean.isNotEmpty(calcObject.getH_phase_03())) {
  						if ("s".equals(calcObject.getH_phase_03())) dForm.set("i_phase_03",BasicFunktionBean.changeStringEmpty("fest"));
     	    			else if ("l".equals(calcObject.getH_phase_03())) dForm.set("i_phase_03",BasicFunktionBean.changeStringEmpty("fl\u00fcssig"));
     	    			else if ("g".equals(calcObject.getH_phase_03())) dForm.set("i_phase_03",BasicFunktionBean.changeStringEmpty("gasf\u00f6rmig"));
					}
  					
  					// Umwandeln der Big-Decimal-Formfelder (abhaengig von der Konfigurationseinstellung)
					if (Constants.CONFIG_BIGDECIMAL_EXPONENT) dForm.set("i_menge_03",BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_menge_03(),false)));
					else dForm.set("i_menge_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_menge_03(),"###################0.0###########")));
					
					// Unlike the amount fields, these decimal fields always use the fixed pattern,
					// whatever CONFIG_BIGDECIMAL_EXPONENT says.
					dForm.set("i_dichte_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_dichte_03(),"###################0.0###########")));
					dForm.set("i_gj_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(calcObject.getI_gj_03())));
					dForm.set("i_heizwert_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(calcObject.getI_heizwert_03())));
					dForm.set("i_bmenge_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_bmenge_03(),"###################0.0###########")));
					dForm.set("i_sgeh_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_sgeh_03(),"###################0.0###########")));
					dForm.set("i_kgeh_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_kgeh_03(),"###################0.0###########")));
					dForm.set("s_agrnr1_03",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr1_03()));
  					dForm.set("s_agrnr2_03",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr2_03()));
  					dForm.set("s_agrnr3_03",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr3_03()));
  				}
  				
  				else if ("04".equals(calcObject.getArt())) {
  					// tierzahl is an Integer and is turned into text; a null gives an emptied
  					// field.
  					dForm.set("i_tierzahl_04",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(calcObject.getI_tierzahl_04())));
  					// Umwandeln der Big-Decimal-Formfelder (abhaengig von der Konfigurationseinstellung)
  					if (Constants.CONFIG_BIGDECIMAL_EXPONENT) dForm.set("i_masse_04",BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_masse_04(),false)));
  					else dForm.set("i_masse_04",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_masse_04(),"###################0.0###########")));
  					dForm.set("i_von_04",BasicFunktionBean.changeStringEmpty(calcObject.getI_von_04()));
  					dForm.set("i_bis_04",BasicFunktionBean.changeStringEmpty(calcObject.getI_bis_04()));
  					// The kind-"04" amount uses the fixed pattern, while masse follows the
  					// exponent setting.
  					dForm.set("i_menge_04",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_menge_04(),"###################0.0###########")));
  					dForm.set("s_agrnr1_04",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr1_04()));
  					dForm.set("s_agrnr2_04",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr2_04()));
  					dForm.set("s_agrnr3_04",BasicFunktionBean.changeStringEmpty(calcObject.getS_agrnr3_04()));
  				}
  				
  				else if ("05".equals(calcObject.getArt())) {
  					// Umwandeln der Big-Decimal-Formfelder (abhaengig von der Konfigurationseinstellung)
  					if (Constants.CONFIG_BIGDECIMAL_EXPONENT) dForm.set("i_menge_05",BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(calcObject.getI_menge_05(),false)));
  					else dForm.set("i_menge_05",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_menge_05(),"###################0.0###########")));
  					dForm.set("i_doc_05",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_doc_05(),"###################0.0###########")));
  					dForm.set("i_cgeh_05",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(calcObject.getI_cgeh_05(),"###################0.0###########")));
  					// danteil is a Short and is turned into text like tierzahl.
  					dForm.set("i_danteil_05",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(calcObject.getI_danteil_05())));
  					dForm.set("i_abljahr_05",BasicFunktionBean.changeStringEmpty(calcObject.getI_abljahr_05()));
  				}
  	    	}
  	    }
  	    
  	    log.debug("Methodenende");
  	}
  	 	
    /**
     * After a calculation, rewrites only the field the list load may have changed: i_bmenge_03 for
     * kind "03" and i_menge_04 for kind "04", using shorter patterns than those used elsewhere in
     * this class. Kinds "01", "02" and "05" leave the form unchanged.
     */
    private void setCalcFormFields(ActionForm form,PBerechCalcObject item,HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> item: " + item);
    	log.debug("Methodenparameter -> request: " + request);
    	
    	DynaValidatorForm dForm = (DynaValidatorForm)form;
    	           
    	try {
    		if ("01".equals(item.getArt()) || "02".equals(item.getArt())) {
    			
    		}
    		else if ("03".equals(item.getArt())) {
   				// The value comes from the object passed in, which calc reads from the session
   				// after loadListe.
   				dForm.set("i_bmenge_03",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getI_bmenge_03(),"###############0.0##")));
   			}
    		else if ("04".equals(item.getArt())) {
    			dForm.set("i_menge_04",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getI_menge_04(),"#########0.0##")));
   			}
    		else if ("05".equals(item.getArt())) {
    			
   			}
    	}
    	catch (Exception ex) {
           	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
           	throw ex;
        }
    	
       	log.debug("Methodenende");
	}
    
  	/**
  	 * Turns the factor fields of the list page into PBerechCalcListObject entries (row intkey,
  	 * stoffnr, factor) and stores them as "PBerechCalcListObject". Factor text "-" means no value.
  	 * Without factor fields or without a list, null is stored and any earlier factors are dropped.
  	 */
  	private void saveCalcListSession(ActionForm form,HttpServletRequest request) throws Exception {
  		log.debug("Methodenbeginn");
  		log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	
    	HttpSession session = getValidSession(request);
    	DynaValidatorForm dForm = (DynaValidatorForm)form;
    	PBerechListBean listBean = getPBerechListBean(request);
    	Vector vec = new Vector(1,1);
    	
    	BigDecimal efaktor = null;
    	PBerechCalcListObject[] calcListObjects = null;
    	
		// Formulardaten ziehen (Dynaform)
		if ((String[])dForm.get("i_efaktor") != null && listBean != null && listBean.getListe() != null) {
			// The factor array is indexed by list position, so entry i must belong to row i and
			// the array must be at least as long as the list.
			for (int i = 0; i < listBean.getListe().length; i++) {
				// Rows that are null, or whose factor entry is null, add no element, so the stored
				// array can be shorter than the list.
				if (listBean.getListe()[i] != null && ((String[])dForm.get("i_efaktor"))[i] != null) {
    				// Umwandeln der Efaktor-Formfelder ("-" steht fuer keinen Wert)
    				if ("-".equals(((String[])dForm.get("i_efaktor"))[i])) efaktor = null;
    				else efaktor = BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(((String[])dForm.get("i_efaktor"))[i])));
					// A factor that does not convert to a number is stored as null, like "-".
					vec.add(new PBerechCalcListObject(listBean.getListe()[i].getIntkey(),listBean.getListe()[i].getStoffnr(),efaktor));
				}
			}
			
			// An empty result is stored as null rather than as an empty array.
			if (vec != null && vec.size() > 0) calcListObjects = (PBerechCalcListObject[])vec.toArray(new PBerechCalcListObject[vec.size()]);
			else calcListObjects = null;
		}
    	
    	// weiterzufuehrendes Objekt in der Session speichern
    	session.setAttribute("PBerechCalcListObject",calcListObjects);
    	
    	log.debug("Methodenende");
	}
    
  	/**
  	 * Rebuilds the factor fields from the stored factors for the rows of the current list, the
  	 * reverse of saveCalcListSession. For each row with a saved non-null factor of the same
  	 * stoffnr it adds "-" when the row hides its factor, and the formatted adjusted factor
  	 * otherwise. Rows without such a match add nothing.
  	 */
  	private void formCalcListSession(ActionForm form,HttpServletRequest request) throws Exception {
  	  	log.debug("Methodenbeginn");
  	  	log.debug("Methodenparameter -> form: " + form);
  	    log.debug("Methodenparameter -> request: " + request);
  	    
  	    DynaValidatorForm dForm = (DynaValidatorForm)form;
  	    PBerechListBean listBean = getPBerechListBean(request);
  	    Vector vec = new Vector(1,1);
  	    
  	    String[] efaktor = null;
  	    
  	    if (getPBerechCalcListObject(request) != null) {
  	    	PBerechCalcListObject[] calcListObjects = getPBerechCalcListObject(request);
  	    	
  	    	if (calcListObjects != null && listBean != null) {
  	    		// Rows are walked in list order, so after a sort the factor texts follow the new
  	    		// order.
  	    		for (int i = 0; i < listBean.getListe().length; i++) {
  	    			if (listBean.getListe()[i] != null) {
  	    				for (int j = 0; j < calcListObjects.length; j++) {
  	       					// A saved entry counts only when its factor is non-null and its
  	       					// stoffnr equals the row's; a row matched by two saved entries adds
  	       					// two texts.
  	       					if (calcListObjects[j].getEfaktor() != null && BasicFunktionBean.isNotEmpty(calcListObjects[j].getStoffnr()) && 
  	       						calcListObjects[j].getStoffnr().equals(listBean.getListe()[i].getStoffnr())) {
  	       						if (!listBean.getListe()[i].getShowEfaktor()) {
  	       	       					// "-" is the same marker that saveCalcListSession reads as no
  	       	       					// value, so hidden factors stay empty after the next new
  	       	       					// calculation.
  	       	       					vec.add(new String(BasicFunktionBean.changeStringEmpty("-")));
  	       	       				}
  	       	       				else {
  	       	       					// The row's adjusted factor is shown, not the saved factor
  	       	       					// value itself.
  	       	       					vec.add(new String(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(listBean.getListe()[i].getEfaktorAngepasst(),"###################0.0###########"))));
  	       	       				}
  	       					}
  	    				}
  	    			}
  	    		}
  	    		
  				if (vec != null && vec.size() > 0) efaktor = (String[])vec.toArray(new String[vec.size()]);
  				else efaktor = null;
  				// With no matching rows the field is set to null, which empties all factor inputs.
  				dForm.set("i_efaktor",efaktor);
  	    	}
  	    }
  	    
  	    log.debug("Methodenende");
  	}
}
