package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Dispatch action for the desktop navigation tree. Every rights check in it names the role object
 * ROLEOBJECTNAME and the method lists declared at the bottom; all four methods appear in
 * PARAMETERS_RO and PARAMETERS_RW is empty.
 */
public class DesktopAction extends BasicDispatchAction {
	/**
	 * Name des Rollenobjektes fuer die Rechtepruefung
	 */
	private static final String 	ROLEOBJECTNAME = "desktop"; 

    /**
     * Default-Methode: start<br>
     * Methodenparameter: start, selectTree, resetTree, removeTree
     * 
     * @see org.apache.struts.actions.DispatchAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	// Entry trace at debug level, written before any check runs; the arguments are logged
    	// through their toString forms.
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	// All checks and the dispatch sit in one try block, so an exception from any of them is
    	// logged and turned into the internal error page instead of leaving the action.
    	try {
    		// In this method the session is used only for its id in the log messages of the first
    		// two checks.
    		HttpSession      session   = getValidSession(request);
    		// Name of the method to run, taken from the request. It feeds the rights check, the
    		// empty-name case and the whitelist check below.
    		String           parameter = getMethod(request); 
    		
    		// *** LOGON ABGEFRAGT ? ***
    		if (checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE) == false) {
    			// The three checks run in a fixed order: the security values of the session, then
    			// the logon state, then the rights for the requested method. Each failure returns
    			// at once, so a later check never runs for a request that failed an earlier one.
    			log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
    			
    			// A session with invalid security values is sent to the automatic logoff page, the
    			// same target as a failed logon check below.
    			return toPage(mapping, form, request, true, true, "global_logoff_autologout");
    		}
    		
    		// *** LOGON-STATUS PRUEFEN
    		if (checkDefaultLogonValues(request)==false) {
    			// checkDefaultLogonValues returned false; the log line reports this as no
    			// logged-in user or no rights in this session.
    			log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
    			
    			// Same logoff target as the failed security check above; only the log line tells
    			// the two cases apart.
    			return toPage(mapping, form, request, true, true, "global_logoff_autologout");
    		}

    		// *** RECHTE PRUEFEN
    		if (checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false)==false) {
    			// The rights check is made with the raw parameter, which may still be empty at
    			// this point, with DEFAULTPARAMETER passed alongside it.
    			log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
    			
    			// A failed rights check leads to the no-access page rather than the logoff page,
    			// since the logon check has already passed here.
    			return toPage(mapping, form, request, true, true, "global_error_noaccess");
    		}
    		
    		// *** START-METHODE? ***
    		if (BasicFunktionBean.isEmpty(parameter)) {
    			// An empty method name runs start directly, without going through super.execute.
    			// start then repeats the rights check under its own fixed name 'start'.
    			return start(mapping, form, request, response);
    		}

    		// *** ERROR? ***
    		if (BasicFunktionBean.isEmpty(parameter)) {
    			parameter = DEFAULTPARAMETER;
    		}
    		
    		// *** PARAMETER PRUEFEN
    		if (isCorrectParameter(PARAMETERS, parameter)) {
    	        // Only names listed in PARAMETERS reach the Struts DispatchAction, which calls the
    	        // public method of that name with the same four arguments. For example, parameter
    	        // 'resetTree' passes the list and super.execute invokes resetTree(mapping, form,
    	        // request, response).
    	        return super.execute(mapping, form, request, response);
    		} else {
    			// Any other name, such as a public method inherited from the base class, is
    			// refused here before dispatch.
    			log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");

    			// Wrong or unlisted method names get their own error page, separate from the
    			// no-access and logoff pages above.
    			return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
    		}
    	} catch (Exception ex) {
    		// Catches errors from the checks and from the dispatched call; the full exception text
    		// is logged at error level before the internal error page is returned.
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
    	}
    }

    /**
     * Default-Methode: start
     * 
     * @see org.apache.struts.actions.DispatchAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	// Entry trace at debug level, as in execute.
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	// Own try block: start is reached both directly from execute and through dispatch, and in
    	// both cases its errors end on the internal error page below.
    	try {
        	// The rights check below uses this fixed name instead of the request parameter,
        	// because start also runs when that parameter is empty.
        	final String      METHOD = "start";

    		// *** RECHTE PRUEFEN
    		if (checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)==false) {
    			// This can deny access even after execute passed its own check, since the two
    			// checks may be made with different method names (empty versus 'start').
    			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

    			return toPage(mapping, form, request, true, true, "global_error_noaccess");
    		}

    		//*** SESSIONWERTE LOESCHEN ***
    		clearTempSessionValues(request);
    		
    		//*** DEFAULT-SETTINGS ***
    		pageDo(mapping, request, true, false);
    		
    		// Before this forward, clearTempSessionValues removes the temporary session values and
    		// pageDo applies the page settings. Here pageDo gets false as its last flag, where the
    		// other methods pass true. The home page is then shown.
    		return toPage(mapping, form, request, true, true, "success_home");
    	} catch (Exception ex) {
    		// Errors from clearing the session values or from pageDo are logged and end on the
    		// internal error page.
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
    	}
    }

    /**
     * Oeffnet den ausgewaehlten Knoten des Navigationsbaums und leitet auf die passende Seite weiter.
     * 
     * @see org.apache.struts.actions.DispatchAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward selectTree(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	// Entry trace at debug level.
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
    		// The session is kept for the 'art' and 'art2' attributes, which several cases below
    		// set or remove before forwarding.
    		HttpSession       session = getValidSession(request);
        	// Fixed method name for the rights check below.
        	final String      METHOD = "selectTree";

    		// *** RECHTE PRUEFEN
    		if (checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)==false) {
    			// This check repeats the one in execute, now under the name 'selectTree'.
    			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

    			// A denied selection stops before the node id is read or stored.
    			return toPage(mapping, form, request, true, true, "global_error_noaccess");
    		}

    		//*** DEFAULT-SETTINGS ***
    		pageDo(mapping, request, true, true);
    		
            // The user object is passed to every setProjectValues call in the module branches
            // below.
            UserObject userObject = getUserObject(request);
    		// Id of the selected tree node. Without it nothing is stored and the load error page
    		// is shown.
    		String     id         = getParameter(request, "id");
       
            if (BasicFunktionBean.isNotEmpty(id) == false) {
    			// A missing node id leads to load_error, not the internal error page, and no tree
    			// or project value has been written at this point.
    			return toPage(mapping, form, request, true, true, "load_error");
            }
            
            // HIER STEHT DAS OPEN NODE-OBJEKT, DASS BEIM LADEN GLEICH OFFEN STEHT
            try {
            	// Stores the node id as the node to keep open when the tree is loaded again. This
            	// step must succeed before any project values or primary key are set, so a failure
            	// leaves those as they were.
            	setDynaTreeOpenNodeValue(request, id);
            } catch (Exception ex) {
            	// A failure here is handled locally: it is logged at info level and leads to
            	// load_error, so the outer catch and its internal error page are not reached.
            	log.info("Beim Speichern des Navigations-Objektes ist ein Fehler aufgetreten (" + ex + ")");
    			return toPage(mapping, form, request, true, true, "load_error");
			}

    		//*** PRIMARYKEY-ID AUS NAVIGATIONS-BEREICH ***
    		String position  = getParameter(request, "pos");
    		// The module from the request, compared below by exact, case-sensitive matches. Null
    		// or any other value matches no branch and reaches the final internal error return.
    		String modul     = getParameter(request, "modul");
    		// level0 to level4 are read up front, but each case checks only the ones it uses. A
    		// level that a case does not use may be empty or non-numeric without any effect.
    		String level0Id  = getParameter(request, "level0");
    		String level1Id  = getParameter(request, "level1");
    		String level2Id  = getParameter(request, "level2");
    		String level3Id  = getParameter(request, "level3");
    		String level4Id  = getParameter(request, "level4");
        	
    		// *** POSITION PRUEFEN? ***
            if (BasicFunktionBean.isNotEmpty(position)==false || BasicFunktionBean.isInt(position)==false) {
                // The position must be non-empty and pass isInt before the switches below call
                // Integer.parseInt on it; otherwise the internal error page is shown.
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
    		}
            
    		//*** MODUL-SPEZIFISCHE UNTERSCHEIDUNG ***
            if ("Stammdaten".equals(modul)) {
            	//*** SONDERFALL: direktzugriff auf stammdaten-ebene ***
            	switch(Integer.parseInt(position)) {
            		//*** LAENDERVORGABEN ***
            		case 1:
                		// *** PRIMARYKEY PRUEFEN ***
                		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
                    		// A level id passes only if it is non-empty and isLong accepts it; a
                    		// single failing id is enough for the internal error page.
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}

                        // Stammdaten position 1 needs only level0, which goes straight to
                        // setPrimaryKey; unlike the deeper positions, no project values are
                        // stored.
                        setPrimaryKey(request, level0Id);
                        
                		return toPage(mapping, form, request, true, true, "success_sarb_detail");

            		//*** LAENDERANLAGE ***
            		case 2:
                		// *** PRIMARYKEY PRUEFEN ***
                		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
                				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}

                		// Position 2: level0 becomes the project through setProjectValues with the
                		// module name, and level1 becomes the primary key of the record shown.
                		setProjectValues(modul, level0Id, userObject, request);
                		
                        setPrimaryKey(request, level1Id);
                        
                		return toPage(mapping, form, request, true, true, "success_sanl_detail");

            		//*** LAENDERANLAGENTEILE ***
            		case 3:
                		// *** PRIMARYKEY PRUEFEN ***
                		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
                				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
                				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}

                		setProjectValues(modul, level0Id, userObject, request);
                		// Position 3 adds one tree level: level1 is stored through
                		// setProjectLevelValues with 'Bezeichnung' and level number 1, and level2
                		// becomes the primary key. Example: level0=5, level1=17 and level2=42
                		// store project 5, level 1 entry 17 and primary key 42, then show
                		// success_san_detail.
                		setProjectLevelValues(modul, level1Id, "Bezeichnung", 1, request);
                		
                        setPrimaryKey(request, level2Id);
                        
                		return toPage(mapping, form, request, true, true, "success_san_detail");

            		//*** STOFFE ***
            		case 4:
                		// *** PRIMARYKEY PRUEFEN ***
                		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
                				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}

                		// Positions 4 and 5 share success_sque_detail. Here 'art' is removed,
                		// while position 5 sets it to 'sque_sanl' and also stores a level 1 value,
                		// so the shared page gets a different 'art' value depending on the
                		// position it was reached from.
                		setProjectValues(modul, level0Id, userObject, request);
                		
                        setPrimaryKey(request, level1Id);
                        
                        // SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.removeAttribute("art");
                        
                		return toPage(mapping, form, request, true, true, "success_sque_detail");

            		//*** EMISSIONSQUELLEN ***
            		case 5:
                		// *** PRIMARYKEY PRUEFEN ***
                		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
                				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
                				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}

                		// Position 5 needs three ids where position 4 needs two; level2 becomes
                		// the primary key.
                		setProjectValues(modul, level0Id, userObject, request);
                		setProjectLevelValues(modul, level1Id, "Bezeichnung", 1, request);
                		
                        setPrimaryKey(request, level2Id);
                        
                        // SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.setAttribute("art", "sque_sanl");
                        
                		return toPage(mapping, form, request, true, true, "success_sque_detail");
            			
            		//*** LAENDER ***
            		case 10:
            			// Position 10 is the top list and needs no ids at all.
            			return toPage(mapping, form, request, true, true, "success_sarb_list");

                    //*** LAENDERANLAGEN ***
            		case 11:
                		// *** PRIMARYKEY PRUEFEN ***
            			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}
            			
            			// The Stammdaten list positions 11 to 14 store the project and, where
            			// deeper, the level values, but never a primary key.
            			setProjectValues(modul, level0Id, userObject, request);
            			
            			return toPage(mapping, form, request, true, true, "success_sanl_list");
            			
            		//*** LAENDERANLAGENTEILE ***
            		case 12:
            			
            			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
                				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}
            			
            			// Position 12 lists below a level1 entry, so it stores level0 and level1
            			// the same way position 3 does, without the primary key.
            			setProjectValues(modul, level0Id, userObject, request);
            			setProjectLevelValues(modul, level1Id, "Bezeichnung", 1, request);
            			
            			return toPage(mapping, form, request, true, true, "success_san_list");
            			
            		//*** LAENDERSTOFFE ***
            		case 13:
                		// *** PRIMARYKEY PRUEFEN ***
            			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}
            			
            			setProjectValues(modul, level0Id, userObject, request);
            			
                        // SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.removeAttribute("art");
                        
            			// Positions 13 and 14 share success_sque_list and differ the way positions
            			// 4 and 5 do: 'art' is removed here and set to 'sque_sanl' in position 14.
            			return toPage(mapping, form, request, true, true, "success_sque_list");
            			
            		//*** EMISSIONSQUELLEN ***
            		case 14:
                		// *** PRIMARYKEY PRUEFEN ***
            			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
                				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
                    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
                		}
            			
            			setProjectValues(modul, level0Id, userObject, request);
                		setProjectLevelValues(modul, level1Id, "Bezeichnung", 1, request);
            			
                        // SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.setAttribute("art", "sque_sanl");
                        
            			// The Stammdaten switch has no default and no return after it, so a
            			// position without a case falls through to the final internal error return
            			// of this method.
            			return toPage(mapping, form, request, true, true, "success_sque_list");
            	}

        	} else if ("PRTR".equals(modul)) {
            	// PRTR branch, with detail positions 1 to 5 and 31 to 33 and list positions 10 to
            	// 14 and 121 to 123. Each case passes the literal 'PRTR' to setProjectValues,
            	// which equals modul here.
            	switch(Integer.parseInt(position)) {
            		//*** BETRIEBSDATEN ***
		    		case 1:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                // Position 1 needs only level0, which is stored as the primary key without
		                // project values.
		                setPrimaryKey(request, level0Id);
		                
		        		return toPage(mapping, form, request, true, true, "success_pbetrieb_detail");
		    		//*** TAETIGKEITEN ***
		    		case 2:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                // Positions 2 to 5 and 31 to 33 share one pattern: level0 is the project
		                // and level1 the primary key; only the target page and the 'art' attribute
		                // differ.
		                setProjectValues("PRTR", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		        		return toPage(mapping, form, request, true, true, "success_ptaet_detail");
		    		//*** ORDNUNGSNUMMERN ***
		    		case 3:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id) == true || BasicFunktionBean.isLong(level0Id) == false
		        				|| BasicFunktionBean.isEmpty(level1Id) == true || BasicFunktionBean.isLong(level1Id) == false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("PRTR", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		                // Positions 3, 31, 32 and 33 all show success_pfreis_detail, and 'art'
		                // selects the variant: removed here, and set to 'pfreis_l', 'pfreis_w' or
		                // 'pfreis_b' in the other three. The removal keeps a value left from an
		                // earlier selection out of this page.
		                session.removeAttribute("art");
		                
		        		return toPage(mapping, form, request, true, true, "success_pfreis_detail");
		    		//*** EMISSIONEN HALLE ***
		    		case 4:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                // Positions 4 and 5 store the same values as position 2 and differ only in
		                // the target page.
		                setProjectValues("PRTR", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		        		return toPage(mapping, form, request, true, true, "success_pvabw_detail");
        			
		    		//*** EMISSIONEN FREI ***
		    		case 5:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("PRTR", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		        		return toPage(mapping, form, request, true, true, "success_pvabf_detail");
        			
        			//*** ABLEITUNG ***
		    		case 31:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("PRTR", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		                // setAttribute overwrites any earlier 'art' value, so this case needs no
		                // separate removal.
		                session.setAttribute("art", "pfreis_l");
		                
		        		return toPage(mapping, form, request, true, true, "success_pfreis_detail");
		    		//*** ZUWEISUNG ***
		    		case 32:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}

			            setProjectValues("PRTR", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		                session.setAttribute("art", "pfreis_w");
		                
		        		return toPage(mapping, form, request, true, true, "success_pfreis_detail");
			    	//*** BERICHT ***
			    	case 33:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
				
		                setProjectValues("PRTR", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
                		// SETZE SESSIONVALUES
                		session.setAttribute("art", "pfreis_b");
                		
		        		return toPage(mapping, form, request, true, true, "success_pfreis_detail");
		        		
            		//*** BETRIEB ***
    				case 10:
    					// The PRTR top list needs no ids.
    					return toPage(mapping, form, request, true, true, "success_pbetrieb_list");
    					
    				//*** TAETIGKEITEN ***
		    		case 11:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
	    				
		        		// Position 11 lists with only the level0 project set.
		        		setProjectValues("PRTR", level0Id, userObject, request);
		            	return toPage(mapping, form, request, true, true, "success_ptaet_list");
	
	    			//*** ORDNUNGSNUMMERN ***
		    		case 12:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
	                		return toPage(mapping, form, request, true, true, "global_error_internalerror");
	            		}
        				// Positions 12, 121, 122 and 123 all show success_pfreis_list and, like
        				// their detail counterparts 3, 31, 32 and 33, differ only in 'art'.
        				setProjectValues("PRTR", level0Id, userObject, request);
    			    	// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.removeAttribute("art");
	            		return toPage(mapping, form, request, true, true, "success_pfreis_list");
            		
            		//*** EMISSIONEN HALLE ***
		    		case 13:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("PRTR", level0Id, userObject, request);
        				
		                // Positions 13 and 14 store only the level0 project and leave 'art' as it
		                // is.
		                return toPage(mapping, form, request, true, true, "success_pvabw_list");
    			    	
    			    //*** EMISSIONEN FREI ***
		    		case 14:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("PRTR", level0Id, userObject, request);

		            	return toPage(mapping, form, request, true, true, "success_pvabf_list");
            	
    		    	//*** ABLEITUNGEN ***
		    		case 121:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("PRTR", level0Id, userObject, request);
        		    	// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.removeAttribute("art");
    			    	session.setAttribute("art", "pfreis_l");
	    			    
    		        	return toPage(mapping, form, request, true, true, "success_pfreis_list");
            		
            		//*** ZUWEISUNGEN ***
		    		case 122:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
	        			setProjectValues("PRTR", level0Id, userObject, request);
        		    	// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.removeAttribute("art");
    			    	session.setAttribute("art", "pfreis_w");
	    			    
	    			    return toPage(mapping, form, request, true, true, "success_pfreis_list");
    			    			    
	    			//*** BERICHTE ***
		    		case 123:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("PRTR", level0Id, userObject, request);
        		    	// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
                        session.removeAttribute("art");
    			    	session.setAttribute("art", "pfreis_b");
	    			    
	    			    return toPage(mapping, form, request, true, true, "success_pfreis_list");
            	}
            	
            	// Reached for a PRTR position without a case, for example 6 or 15.
            	return toPage(mapping, form, request, true, true, "global_error_internalerror");

            } else if ("GFA".equals(modul)) {
            	// GFA branch, which handles positions 1, 2 and 10 only.
            	switch(Integer.parseInt(position)) {
	        		//*** GFA REFERENZEN ***
	        		case 1:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}

		        		// Position 1 passes level0, converted with convertLong, as the request
		        		// attribute 'ggfarefkey' instead of a primary key or project. As a request
		        		// attribute it lasts only for this request and its forward.
		        		request.setAttribute("ggfarefkey", BasicFunktionBean.convertLong(level0Id));
		        		
		        		return toPage(mapping, form, request, true, true, "success_ggfa_list");
				        		
		        	//*** GFA INTERNE REFERENZ ***
	        		case 2:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                // Position 2 uses the same level0 id both as the project and as the
		                // primary key.
		                setProjectValues("GFA", level0Id, userObject, request);
		        		setPrimaryKey(request, level0Id);
		        		
		        		return toPage(mapping, form, request, true, true, "success_ggfa_detail");
        			
            		//*** GFA Referenzen ***
            		case 10:
	        			// Position 10 shows the GFA list without checking or storing any id.
	        			return toPage(mapping, form, request, true, true, "success_ggfa_list");
        		}
	
            	// Any other GFA position ends here on the internal error page.
            	return toPage(mapping, form, request, true, true, "global_error_internalerror");
            	
            } else if ("E11".equals(modul)) {
            	// E11 branch, with detail positions 1 to 15 and list positions 20 to 25, 28 and 31
            	// to 34. In the detail positions, every level id except the last goes into project
            	// or level values and the last becomes the primary key.
            	switch(Integer.parseInt(position)) {
		    		//*** BETREIBER ***
		    		case 1:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                // Position 1 stores only the primary key, like position 1 of Stammdaten
		                // and PRTR.
		                setPrimaryKey(request, level0Id);
		                
		        		return toPage(mapping, form, request, true, true, "success_ebetrst_detail");
            		
		    		//*** ANLAGE ***
		    		case 2:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		        		return toPage(mapping, form, request, true, true, "success_eanlage_detail");
		    		//*** EMISSIONSQUELLEN ***
		    		case 3:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id) == true || BasicFunktionBean.isLong(level0Id) == false
		        				|| BasicFunktionBean.isEmpty(level1Id) == true || BasicFunktionBean.isLong(level1Id) == false
		        				|| BasicFunktionBean.isEmpty(level2Id) == true || BasicFunktionBean.isLong(level2Id) == false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                // Position 3 as a worked case: level0=3, level1=8 and level2=21 store
		                // project 3 and level 1 value 8 with 'Bezeichnung', set primary key 21,
		                // then show success_ean_detail.
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
		        		
		                setPrimaryKey(request, level2Id);
		                
		        		return toPage(mapping, form, request, true, true, "success_ean_detail");
		    		//*** EMISSIONSZEITRÄUME ***
		    		case 4:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setPrimaryKey(request, level1Id);
		                
		                // Positions 4 and 5 share success_equelle_detail. 'art' is removed here
		                // and set to 'equelle_eanlage' in position 5, which also needs level2.
		                session.removeAttribute("art");
		                
		        		return toPage(mapping, form, request, true, true, "success_equelle_detail");
		    		//*** EMISSIONSWERTE ***
		    		case 5:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false ) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
		                
		        		setPrimaryKey(request, level2Id);
		        		
		                session.setAttribute("art", "equelle_eanlage");
		                
		        		return toPage(mapping, form, request, true, true, "success_equelle_detail");
            			
		    		//*** EINHEITENHISTORIE ***
		    		case 6:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false ) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);

		        		setPrimaryKey(request, level2Id);
		        		
		                // Positions 6 and 9 share success_eghs_detail. 'art' is removed here,
		                // where three ids are needed, and set to 'eghs_ean' in position 9, which
		                // needs four.
		                session.removeAttribute("art");
		                
		        		return toPage(mapping, form, request, true, true, "success_eghs_detail");
        			
		    		//*** BRENNSTÖFFE ***
		    		case 7:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false
		        				|| BasicFunktionBean.isEmpty(level3Id)==true || BasicFunktionBean.isLong(level3Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
		                // Position 7 stores level2 with level number 3, while positions 9 to 11
		                // use 2 for the same id; each level number is passed through unchanged.
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 3, request);
		                setPrimaryKey(request, level3Id);
		                
		                // Both 'art' and 'art2' are cleared, so neither value from an earlier
		                // selection reaches success_ebrenn_detail.
		                session.removeAttribute("art");
		                session.removeAttribute("art2");
		                
		        		return toPage(mapping, form, request, true, true, "success_ebrenn_detail");
        			
		    		//*** TIERE / TIERHALTUNG ***
		    		case 8:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false
		        				|| BasicFunktionBean.isEmpty(level3Id)==true || BasicFunktionBean.isLong(level3Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 3, request);
		                setPrimaryKey(request, level3Id);
		                
		                // Position 8 stores the same values as position 7 but leads to
		                // success_etier_detail.
		                session.removeAttribute("art");
		                session.removeAttribute("art2");
		                
		        		return toPage(mapping, form, request, true, true, "success_etier_detail");
        			
		    		//*** EINHEITENHISTORIE ***
		    		case 9:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id) == true || BasicFunktionBean.isLong(level0Id)== false
		        				|| BasicFunktionBean.isEmpty(level1Id) == true || BasicFunktionBean.isLong(level1Id) == false
		        				|| BasicFunktionBean.isEmpty(level2Id) == true || BasicFunktionBean.isLong(level2Id) == false
		        				|| BasicFunktionBean.isEmpty(level3Id) == true || BasicFunktionBean.isLong(level3Id) == false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);    
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
		                
		        		setPrimaryKey(request, level3Id);
		        		
		        		// Overwrites 'art'; 'art2' is left untouched in this case.
		        		session.setAttribute("art", "eghs_ean");
		        		
		        		return toPage(mapping, form, request, true, true, "success_eghs_detail");
            			
		    		//*** VERBINDUNG ***
		    		case 10:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id) == true || BasicFunktionBean.isLong(level0Id)== false
		        				|| BasicFunktionBean.isEmpty(level1Id) == true || BasicFunktionBean.isLong(level1Id) == false
		        				|| BasicFunktionBean.isEmpty(level2Id) == true || BasicFunktionBean.isLong(level2Id) == false
		        				|| BasicFunktionBean.isEmpty(level3Id) == true || BasicFunktionBean.isLong(level3Id) == false
		        				|| BasicFunktionBean.isEmpty(level4Id) == true || BasicFunktionBean.isLong(level4Id) == false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);    
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
		                // Position 10 needs all five level ids: level1 to level3 are stored with
		                // level numbers 1, 2 and 5, and level4 becomes the primary key.
		                setProjectLevelValues("E11", level3Id, "Bezeichnung", 5, request);
		                
		        		setPrimaryKey(request, level4Id);
		        		
		        		session.setAttribute("art", "ebrenn_ean");
		        		// Unlike position 7, 'art' is set to 'ebrenn_ean' here, while 'art2' is
		        		// still removed.
		        		session.removeAttribute("art2");
		        		
		        		return toPage(mapping, form, request, true, true, "success_ebrenn_detail");
            			
		    		//*** VERBINDUNG ***
		    		case 11:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id) == true || BasicFunktionBean.isLong(level0Id)== false
		        				|| BasicFunktionBean.isEmpty(level1Id) == true || BasicFunktionBean.isLong(level1Id) == false
		        				|| BasicFunktionBean.isEmpty(level2Id) == true || BasicFunktionBean.isLong(level2Id) == false
		        				|| BasicFunktionBean.isEmpty(level3Id) == true || BasicFunktionBean.isLong(level3Id) == false
		        				|| BasicFunktionBean.isEmpty(level4Id) == true || BasicFunktionBean.isLong(level4Id) == false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);    
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
		                setProjectLevelValues("E11", level3Id, "Bezeichnung", 5, request);
		                
		        		setPrimaryKey(request, level4Id);
		        		
		        		// Same setup as position 10, for success_etier_detail, with 'art' set to
		        		// 'etier_ean'.
		        		session.setAttribute("art", "etier_ean");
		        		session.removeAttribute("art2");
		        		
		        		return toPage(mapping, form, request, true, true, "success_etier_detail");
            			
		    		//*** EMISSIONSVERHALTEN ***
		    		case 12:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false ) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);

		        		setPrimaryKey(request, level2Id);
		        		
		        		// Positions 12 and 14 share success_eev_detail. 'art' is removed here and
		        		// set to 'eev_ean' in position 14, which needs one more id.
		        		session.removeAttribute("art");
		        		
		        		return toPage(mapping, form, request, true, true, "success_eev_detail");
        			
		    		//*** EMISSIONEN ***
		    		case 13:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false
		        				|| BasicFunktionBean.isEmpty(level3Id)==true || BasicFunktionBean.isLong(level3Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 4, request);

		        		setPrimaryKey(request, level3Id);
		        		
		        		// Positions 13 and 15 share success_eemis_detail. 'art' is removed here
		        		// and set to 'eemis_ean' in position 15.
		        		session.removeAttribute("art");
		        		
		        		return toPage(mapping, form, request, true, true, "success_eemis_detail");
        			
		    		//*** EMISSIONSVERHALTEN ***
		    		case 14:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false
		        				|| BasicFunktionBean.isEmpty(level3Id)==true || BasicFunktionBean.isLong(level3Id)==false ) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
		        		setPrimaryKey(request, level3Id);
		        		
		                session.setAttribute("art", "eev_ean");
		        		
		        		return toPage(mapping, form, request, true, true, "success_eev_detail");
        			
		    		//*** EMISSIONEN ***
		    		case 15:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
		        				|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
		        				|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false
		        				|| BasicFunktionBean.isEmpty(level3Id)==true || BasicFunktionBean.isLong(level3Id)==false
		        				|| BasicFunktionBean.isEmpty(level4Id)==true || BasicFunktionBean.isLong(level4Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
		
		                setProjectValues("E11", level0Id, userObject, request);
		                setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
		                setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
		                // level1 to level3 are stored with level numbers 1, 2 and 6, and level4 is
		                // the primary key.
		                setProjectLevelValues("E11", level3Id, "Bezeichnung", 6, request);
		                
		        		setPrimaryKey(request, level4Id);
		        		
		                session.setAttribute("art", "eemis_ean");
		        		
		        		return toPage(mapping, form, request, true, true, "success_eemis_detail");
        			
	            	//*** BETRIEBSSTAETTE ***
    				case 20:
    					// The E11 top list needs no ids.
    					return toPage(mapping, form, request, true, true, "success_ebetrst_list");
    					
    				//*** ANLAGEN ***
		    		case 21:
		        		// *** PRIMARYKEY PRUEFEN ***
		        		if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
	    				
		        		// Position 21 needs only level0, stored as the project.
		        		setProjectValues("E11", level0Id, userObject, request);
		            	return toPage(mapping, form, request, true, true, "success_eanlage_list");
	
	    			//*** EMISSIONSQUELLEN ***
		    		case 22:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
	        					|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
	                		return toPage(mapping, form, request, true, true, "global_error_internalerror");
	            		}
        				setProjectValues("E11", level0Id, userObject, request);
        				// List position 22 stores level1 as a level value rather than as a primary
        				// key.
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
        				
		                return toPage(mapping, form, request, true, true, "success_ean_list");
            		
            		//*** EMISSIONSZEITRAEUME ***
		    		case 23:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("E11", level0Id, userObject, request);
        				
			    		// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
			    		session.removeAttribute("art");
        				
		                // Positions 23 and 24 share success_equelle_list and mirror detail
		                // positions 4 and 5: 'art' is removed here and set to 'equelle_eanlage' in
		                // position 24.
		                return toPage(mapping, form, request, true, true, "success_equelle_list");
    			    	
    			    //*** EMISSIONSWERTE ***
		    		case 24:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
	        					|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
	                		return toPage(mapping, form, request, true, true, "global_error_internalerror");
	            		}
        				setProjectValues("E11", level0Id, userObject, request);
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
        				
        				session.setAttribute("art", "equelle_eanlage");
        					
        				return toPage(mapping, form, request, true, true, "success_equelle_list");
            	
    		    	//*** EINHEITENHISTORIE ***
		    		case 25:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
        						|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
	        				return toPage(mapping, form, request, true, true, "global_error_internalerror");
	        			}
        			
        				setProjectValues("E11", level0Id, userObject, request);
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
        				
			    		// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
			    		session.removeAttribute("art");
			    		
	    		        // Positions 25 and 28 share success_eghs_list. 'art' is removed here and
	    		        // set to 'eghs_ean' in position 28, as in detail positions 6 and 9.
	    		        return toPage(mapping, form, request, true, true, "success_eghs_list");
            		
            		//*** EINHEITENHISTORIE ***
		    		case 28:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false 
	        					|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
	        					|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("E11", level0Id, userObject, request);
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);    
        				setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
        					
        		        session.setAttribute("art", "eghs_ean"); 
        		        
	    			    return toPage(mapping, form, request, true, true, "success_eghs_list");
    			    			    
	    			//*** EMISSIONSVERHALTEN ***
		    		case 31:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false 
	        					|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("E11", level0Id, userObject, request);
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
        					
        		    	// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
        				session.removeAttribute("art");

        				// Positions 31 and 33 share success_eev_list, and positions 32 and 34
        				// share success_eemis_list. Each pair removes 'art' in the case with fewer
        				// ids and sets it in the case with more.
        				return toPage(mapping, form, request, true, true, "success_eev_list");
        				
		    		//*** EMISSIONEN ***
		    		case 32:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
	        					|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false 
	        					|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false ) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("E11", level0Id, userObject, request);
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
        				setProjectLevelValues("E11", level2Id, "Bezeichnung", 4, request);
        					
        		    	// SETZE SESSIONVALUES BZW. LOESCHE FILTER AUS SESSION
        				session.removeAttribute("art");

        				return toPage(mapping, form, request, true, true, "success_eemis_list");
        				
		    		//*** EMISSIONSVERHALTEN ***
		    		case 33:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
	        					|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
	        					|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("E11", level0Id, userObject, request);
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
        				setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
        					
        		        session.setAttribute("art", "eev_ean");
        		        
	    		        return toPage(mapping, form, request, true, true, "success_eev_list");
	    		        
	    		    //*** EMISSIONEN ***
		    		case 34:
		        		// *** PRIMARYKEY PRUEFEN ***
	        			if (BasicFunktionBean.isEmpty(level0Id)==true || BasicFunktionBean.isLong(level0Id)==false
	        					|| BasicFunktionBean.isEmpty(level1Id)==true || BasicFunktionBean.isLong(level1Id)==false
	        					|| BasicFunktionBean.isEmpty(level2Id)==true || BasicFunktionBean.isLong(level2Id)==false
	        					|| BasicFunktionBean.isEmpty(level3Id)==true || BasicFunktionBean.isLong(level3Id)==false ) {
		            		return toPage(mapping, form, request, true, true, "global_error_internalerror");
		        		}
        			
        				setProjectValues("E11", level0Id, userObject, request);
        				setProjectLevelValues("E11", level1Id, "Bezeichnung", 1, request);
        				setProjectLevelValues("E11", level2Id, "Bezeichnung", 2, request);
        				setProjectLevelValues("E11", level3Id, "Bezeichnung", 6, request);
        					
        		        session.setAttribute("art", "eemis_ean"); 
        		        
	    		        return toPage(mapping, form, request, true, true, "success_eemis_list");
            	}
            	
            	// Any E11 position without a case, such as 26, ends on the internal error page.
            	return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }

    		// Reached for an unknown or missing module, and for a Stammdaten position without a
    		// case, since that switch has no return of its own after it.
    		return toPage(mapping, form, request, true, true, "global_error_internalerror");
    	} catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Exceptions from any branch, including the helpers that store project and level
            // values, are logged and end on the internal error page.
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
    	}
    }

    /**
     * Setzt den Navigationsbaum des aktuellen Moduls zurueck.
     * 
     * @see org.apache.struts.actions.DispatchAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward resetTree(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	// Entry trace at debug level.
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
        	// Fixed method name for the rights check below.
        	final String      METHOD = "resetTree";

    		// *** RECHTE PRUEFEN
    		if (checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)==false) {
    			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

    			return toPage(mapping, form, request, true, true, "global_error_noaccess");
    		}

    		//*** DEFAULT-SETTINGS ***
    		pageDo(mapping, request, true, true);

    		//*** LOESCHE ALLE ANGELEGTEN MODUL-EINTRAEGE ***
    		DesktopObject desktopObject = getDesktopObject(request);
    		
    		// Stored desktop entries are deleted only when the session holds a desktop object with
    		// both module and year set. Otherwise this step is skipped, but the dynamic tree below
    		// is still removed.
    		if (desktopObject != null && BasicFunktionBean.isNotEmpty(desktopObject.getModul()) && BasicFunktionBean.isNotEmpty(desktopObject.getJahr())) {
    			deleteDesktop(request, desktopObject.getModul(), desktopObject.getJahr());
    		}
    		
    		//*** LOESCHE DYNAMIC TREE IN SESSION ***
			deleteSessionDynaNavtree(request);
			
			//*** LADE MODUL ***
			if (desktopObject != null && BasicFunktionBean.isNotEmpty(desktopObject.getModul())) {
				// The target page follows the module of the same desktop object read before the
				// deletion. An unknown or missing module falls through to the home page, unlike
				// getModulDependentForwardPage, which gives the internal error page in that case.
				String modul = desktopObject.getModul();
				
				if ("Stammdaten".equals(modul)) {
					return toPage(mapping, form, request, true, true, "success_sarb_list");
				} else if ("PRTR".equals(modul)) {
					return toPage(mapping, form, request, true, true, "success_pbetrieb_list");
				} else if ("E11".equals(modul)) {
					return toPage(mapping, form, request, true, true, "success_ebetrst_list");
				} else if ("GFA".equals(modul)) {
					return toPage(mapping, form, request, true, true, "success_ggfa_list");
				}
			} 
		
			//*** HOMETEXT ANZEIGEN ***
			return toPage(mapping, form, request, true, true, "success_home");
			
    	} catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
    	}
    }

    /**
     * Entfernt einen Eintrag der obersten Ebene aus dem Navigationsbaum.
     * 
     * @see org.apache.struts.actions.DispatchAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward removeTree(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	// Entry trace at debug level.
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> mapping: " + mapping);
    	log.debug("Methodenparameter -> form: " + form);
    	log.debug("Methodenparameter -> request: " + request);
    	log.debug("Methodenparameter -> response: " + response);
    	
    	try {
        	// Fixed method name for the rights check below.
        	final String      METHOD = "removeTree";

    		// *** RECHTE PRUEFEN
    		if (checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)==false) {
    			log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

    			return toPage(mapping, form, request, true, true, "global_error_noaccess");
    		}

    		//*** DEFAULT-SETTINGS ***
    		pageDo(mapping, request, true, true);

			//*** LADE SESSIONWERTE ***
	        DesktopObject desktopObject = getDesktopObject(request);
	        // The user object is needed only in the GFA branch, to load the entries that share one
	        // reference.
	        UserObject    userObject    = getUserObject(request);
	
	        //*** PRIMARYKEY-ID AUS NAVIGATIONS-BEREICH ***
	        String level0Id  = getParameter(request, "level0");
	        // The request module decides whether the GFA branch runs and, through
	        // getModulDependentForwardPage, which page follows.
	        String modul     = getParameter(request, "modul");

	        // A missing level0 id ends on load_error before anything is removed.
	        if (BasicFunktionBean.isNotEmpty(level0Id)==false) {
				return toPage(mapping, form, request, true, true, "load_error");
	        }
	        
	        // HIER LIEGT DER TREE-NODE, DER GELOESCHT WERDEN SOLL, FEST
	        try {
	        	// The module here comes from the request parameter, while the removal below uses
	        	// module and year from the desktop object in the session. For GFA level0 is the
	        	// reference key of the tree node (as in selectTree, position 1). Every entry that
	        	// carries that key is removed one at a time. For example, if three entries carry
	        	// reference key 7, removeDesktopLevel0ID runs three times and the whole group leaves
	        	// the tree together.
	        	if ("GFA".equals(modul)) {
	        		// *** LADE GGfaBean ***
		            GGfaBean      ggfaBean           = new GGfaBean();
		            // level0 is only checked for being non-empty, so its conversion to a Long
		            // happens here. If the conversion or the load throws, the inner catch leads to
		            // load_error.
		            GGfaObject[]  ggfaObjects        = ggfaBean.loadSArbRefEintraege(BasicFunktionBean.convertLongObject(level0Id), userObject);
		            
		            // alle Eintraege mit derselben Referenz entfernen
		            for (GGfaObject ggfaObject : ggfaObjects) {
		            	// The intkey of each loaded entry, not the reference key itself, is what
		            	// gets removed. An empty result removes nothing and still forwards to the
		            	// list page.
		            	removeDesktopLevel0ID(request, desktopObject.getModul(), desktopObject.getJahr(), new Long[] {ggfaObject.getIntkey()});
		            }

	        	} else {
	        		// For the other modules level0 itself is the id to remove, passed as a
	        		// one-element array.
	        		removeDesktopLevel0ID(request, desktopObject.getModul(), desktopObject.getJahr(), new Long[] {BasicFunktionBean.convertLongObject(level0Id)});
	        	}
	        } catch (Exception ex) {
	        	// Removal errors are handled here, logged at info level and shown as load_error.
	        	// The outer catch only sees errors from the steps around this block, such as the
	        	// rights check, pageDo, reading session values or the forward.
	        	log.info("Beim Speichern des Navigations-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
        
            // *** FORWARD METHODE BEKOMMEN ***
            String forward = getModulDependentForwardPage(modul);
            
			// An unknown module gives global_error_internalerror as the forward name, even though
			// the removal above has already run.
			return toPage(mapping, form, request, true, true, forward);
		} catch (Exception ex) {
    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
    	}
    }
    
    //*** PRIVATE METHODEN ***
    
    private String getModulDependentForwardPage(String modul) throws Exception {
    	// Maps a module name to its top-level list page. Example: 'E11' yields
    	// success_ebetrst_list, while null or an unknown name logs an error and yields
    	// global_error_internalerror, so null is never returned.
    	String  page = null;

        if ("Stammdaten".equals(modul)) {
        	page = "success_sarb_list";
        } else if ("PRTR".equals(modul)) {
        	page = "success_pbetrieb_list";
        } else if ("E11".equals(modul)) {
        	page = "success_ebetrst_list";
        } else if ("GFA".equals(modul)) {
        	page = "success_ggfa_list";
        } else {
    		log.error("Fehler: Behandlung von Modul '" + modul + "' nicht vorgesehen.");
	        // Returns the error forward name instead of throwing, so every caller gets a forward
	        // name it can pass to toPage.
	        return "global_error_internalerror";
       	}   
        
    	return page;
    }
    
	//*** PRIVATE VARIABLEN ***
	
	/**
	 * Bearbeitungsmethoden des Servlets
	 */
	private static final String[] PARAMETERS    = new String[] {"start", "selectTree", "resetTree", "removeTree"};

	/**
	 * Methoden des Servlets, die ausfuehrbar sind, wenn nur Leserechte vorhanden sind
	 */
	private static final String[] PARAMETERS_RO = new String[] {"start", "selectTree", "resetTree", "removeTree"};

	/**
	 * Methoden des Servlets, die zusaetzlich ausfuehrbar sind, wenn Schreibrechte vorhanden sind
	 */
	private static final String[] PARAMETERS_RW = new String[]{};

    /**
     * Default-Methode
     */
    private static final String DEFAULTPARAMETER = "start";
}
