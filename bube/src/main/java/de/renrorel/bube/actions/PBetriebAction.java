/*
 * Struts controller for the "p_betrieb" records: a search page, a paged and sortable result list
 * with actions on checked rows, and forms to create, edit or view one record. execute runs the
 * session, logon and rights checks, records the navigation tree node, prepares the "PRTR" project
 * values for the entry methods, and then hands the request to the base class's execute for the
 * requested method. Each handler checks its own rights again, because several handlers also call
 * one another directly. Between requests they share the session attributes "PBetriebListBean" (the
 * loaded list) and "PBetriebSuchObject" (the stored search), plus the form, the list box bean and
 * the project and desktop objects. A search has to store its criteria with saveSucheSession before
 * the later list, paging, sort and entry handlers can rebuild the list from them.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.PBetriebListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PBetriebSuchObject;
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
 * <p>Methoden des Struts Frameworks</p>
 */
public class PBetriebAction extends BasicDispatchAction
{
	/**
	 * <p>Kennzeichen für die Rechteprüfung</p>
	 */
	private static final String ROLEOBJECTNAME = "p_betrieb";
	
    /**
     * <p>Standard Methoden-Parameter die gesetzt werden, wenn kein anderer
     * Methoden-Parameter vorhanden ist</p>
     */
    private static final String DEFAULTPARAMETER = "start";
    
    /**
     * <p>Alle erlaubten Parameterwerte</p>
     */
    private static final String[] PARAMETERS = { "start",
                                                 "search",
                                                 "loadList",
                                                 "loadEntry",
                                                 "saveEntry",
                                                 "showEntry",
                                                 "navigate",
                                                 "sort",
                                                 "select" };
    
    /**
     * <p>Parameterwerte, die mindestens Leserecht brauchen</p>
     */
    private static final String[] PARAMETERS_RO = { "start",
                                                    "search",
                                                    "loadList",
                                                    "loadEntry",
                                                    "loadListResearch",
                                                    "showEntry",
                                                    "navigate",
                                                    "sort",
                                                    "select" };
    
    /**
     * <p>Parameterwerte, die mindestens Schreibrecht brauchen</p>
     */
    private static final String[] PARAMETERS_RW = { "newEntry",
                                                    "addEntry",
                                                    "saveEntry" };
    
    /**
     * <p>Standardinhalt für die Listenspalte der Sortierung</p>
     */
    private static final String DEFAULTSORTCOLS = "1";
    
    /**
     * <p>zentrale Methode des struts-Frameworks, wo die möglichen
     * Methodendurchläufe aufgesetzt werden</p>
     */
    @Override
    public ActionForward
    execute( ActionMapping mapping, ActionForm form,
    		 HttpServletRequest request,
             HttpServletResponse response ) throws Exception
    {
    	// Debug logging of the incoming arguments; every handler below opens with the same
    	// preamble, and it only produces output when debug logging is on.
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> mapping: " + mapping );
    	log.debug( "Methodenparameter -> form: " + form );
    	log.debug( "Methodenparameter -> request: " + request );
    	log.debug( "Methodenparameter -> response: " + response );
    	
    	// Every check and the final dispatch run inside this try, so any exception ends on the
    	// internal-error page and is never thrown out to Struts.
    	try {
    		// richtige Session vorhanden
        	HttpSession session = getValidSession( request );
        	
	        // Methodenparameter holen
	        String parameter = getMethod( request );
    	    
	        // Sicherheitsanweisungen
	        if ( !checkSecuritySessionValues( request,
	                                          Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
	                                          Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
	                                          Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE ) ) {
	        	// Reached when checkSecuritySessionValues rejects the request under the configured
	        	// remote-value, header-value and session-code settings; the session id is logged
	        	// so the rejected session can be found in the log.
	        	log.info( "Session " + session.getId() + " beinhaltet ungueltige Informationen" );

	            // The session check returns before the logon and rights checks, so a rejected
	            // session never reaches any method-specific code.
	            return toPage( mapping, form, request, true, true,
	                             "global_logoff_autologout" );
	        }
	        
	        // Benutzer ist in Session eingeloggt
	        if ( !checkDefaultLogonValues( request ) ) {
	        	// The logon check runs only after the session passed the security check above, so
	        	// a logged-off user is always caught here.
	        	log.info( "Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId() );
	        	
            	// Same autologout target as a failed session check, so the user sees the same page
            	// in both cases.
            	return toPage( mapping, form, request, true, true,
            			  	   "global_logoff_autologout" );
            }
            
	        // Prüfen, ob der Benutzer Rechte für die ausgesuchten 
	        // Methodenparameter hat  
	        if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
	        							    ROLEOBJECTNAME, parameter,
	        							    "start", false ) ) {
	        	// Rights are checked for the requested parameter against PARAMETERS_RO and
	        	// PARAMETERS_RW on the "p_betrieb" role object, with "start" passed as the
	        	// default. These lists are not the same as PARAMETERS: "loadListResearch",
	        	// "newEntry" and "addEntry" have rights entries but are not in PARAMETERS.
	        	log.info( "Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" +
	        			  parameter + ") gescheitert" );
	        	
            	// Failing the rights check stops here, before the navigation tree or the project
            	// values in the session are changed.
            	return toPage( mapping, form, request, true, true, "global_error_noaccess" );
            }
            
	        // Navigationseitenbaum setzen
	        setNavTreeNode( request, form, true );
	        
	        // Projektvorgaben
	        {
	            // Wenn vorhanden, dann Session speichern
		        if ( BasicFunktionBean.isNotEmpty( getPrimaryKey( request ) ) ) {
		        	// A primary key in the request becomes the "PRTR" project value before the
		        	// project checks below, so a record picked in this request already counts as
		        	// the current project when loadEntry, saveEntry or showEntry is checked.
		        	setProjectValues( "PRTR", getPrimaryKey( request ),
		                	          getUserObject( request ), request );
		        }
	        	
		        // falls übergebene Methodenparameter die Modul-Projektdaten benötigen
		        // -> Session prüfen, Session-Projektdaten übernehmen
		        // -> Formular-Projektdaten entfernen
		        if ( BasicFunktionBean.isNotEmpty( parameter ) &&
		             BasicFunktionBean.valuesEqual( new String[] { "loadEntry", "saveEntry", "showEntry" },
		             			  					parameter ) ) {
		        	// Projektdatenwerte prüfen
				    if ( !checkDefaultProjectValues( request, "PRTR" ) ) {
				        // For loadEntry, saveEntry and showEntry without project data, the user
				        // goes to a start page chosen by user group: the forward name is
				        // "global_startpage_" plus getBenutzgr(), so group 3 gives
				        // "global_startpage_3".
				        log.info( "Keine Projektdaten in Session " + session.getId() + " vorhanden" );
				        
				        // Seite anzeigen
				        return toPage( mapping, form, request, true, true, 
				        			   "global_startpage_" + getUserObject( request ).getBenutzgr() );
				    }
		        	
				    // bestimmte Projektdaten-Leveldaten entfernen
				    deleteProjectIDLevelValues( request, "PRTR", 1 );
				    
					// folgende Session-Projektvorgaben (Level 0) vorhanden ?
					if ( !checkDefaultProjectLevelValues( request, "PRTR", 0 ) ) {
						// Level-1 project IDs were removed just before this check, so only a
						// level-0 project value can satisfy it; if none is left the
						// wrong-project-id page is shown.
						log.info( "Keine Projektdaten vorhanden" );
						
				        // Seite anzeigen
				        return toPage( mapping, form, request, true, true, 
				        			   "global_error_wrongprojectid" );
					}
		        }
			}
	        
			// Standard Methode setzen
			if ( BasicFunktionBean.isEmpty( parameter ) ) {
	            // An empty method parameter runs start directly and skips the isCorrectParameter
	            // check and the base-class dispatch.
	            return start( mapping, form, request, response );
			}
	        else if ( BasicFunktionBean.isEmpty( parameter ) ) {
	        	parameter = DEFAULTPARAMETER;
	        }
	        
	        // Methode vorhanden
	        if ( isCorrectParameter( PARAMETERS, parameter ) ) {
				// Only names listed in PARAMETERS are dispatched. "newEntry", "addEntry" and
				// "loadListResearch" are not listed, so they run only when another handler in this
				// class calls them, never straight from a request.
				return super.execute( mapping, form, request, response );
			}
			else {
				// Wenn Methode nicht vorhanden, dann Fehlerseite
				log.info( "Die angegebene Methode (" + parameter +
						  ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt" );
				
				// Seite anzeigen
		        return toPage( mapping, form, request, true, true, 
		        			   "global_error_wrongparameter" );
			}
	    }
	    catch( Exception ex ) {
			// The full exception string is logged at error level; the user only sees the generic
			// internal-error page.
			log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );

            return toPage( mapping, form, request, true, true,
                             "global_error_internalerror" );
		}
    }
    
	/**
	 * <p>Navigation aus dem Pfad</p>
	 */
	public ActionForward
    start( ActionMapping mapping, ActionForm form,
    	   HttpServletRequest request,
           HttpServletResponse response ) throws Exception
	{
    	// start is the landing point of this class: execute uses it for an empty parameter, and
    	// the other handlers call it after validation errors, after a cancel and when no button
    	// matches.
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> mapping: " + mapping );
    	log.debug( "Methodenparameter -> form: " + form );
    	log.debug( "Methodenparameter -> request: " + request );
    	log.debug( "Methodenparameter -> response: " + response );
		
		try {
			// aktuelle Methode
			final String METHOD = "start";
			
	        // Prüfen auf Benutzerrechte für Methode
	        if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
	        							    ROLEOBJECTNAME, METHOD,
	        							    DEFAULTPARAMETER, false ) ) {

	        	// The rights check is repeated here because other handlers call start directly,
	        	// and those calls never pass through execute's check.
	        	log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
		        return toPage( mapping, form, request, true, true, 
		        			   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
	        
	        // Werte loeschen
	        clearTempSessionValues( request );
		    
	        // Projektvorgaben
	        {
	        	// pageDo runs after clearTempSessionValues, so it works on the already cleared
	        	// temporary session values before the search form is rebuilt.
	        	pageDo( mapping, request, true, false );
	        }
	        
	        // Navigationsvorlagen
	        FormValue formValue = null;
	        
	        // Listboxen zurücksetzen
	        ListboxBean listboxBean = getListboxBean( request );
	        // The list box bean is reset before setInitSucheFormFields loads new options.
	        // formSucheSession then copies any stored search back over those defaults and reloads
	        // the options for the stored year, so the order of these three calls matters.
	        listboxBean.reset();
			
	        // Formular laden
			setInitSucheFormFields( form, request );
			// FormValue wieder herstellen
			formSucheSession( form, request );
	        
	        // Formularnavigation
	        formValue = new FormValue( "list_form_suche",
	        						   seitenRecht( request, ROLEOBJECTNAME, false ) );
			
			// Seite anzeigen
			return toInputPage( mapping, form, request, true,
								false, false, formValue );
		}
		catch( Exception ex ) {
		    // Errors from the form and list box setup end up here, because setInitSucheFormFields
		    // and formSucheSession throw them on instead of handling them.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Suchseite</p>
	 */
	public ActionForward
	search( ActionMapping mapping, ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
    	// search handles the buttons of the search page: cancel, search, reset and filter; a
    	// JavaScript submit can trigger a filter, and any other action falls back to start.
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> mapping: " + mapping );
    	log.debug( "Methodenparameter -> form: " + form );
    	log.debug( "Methodenparameter -> request: " + request );
    	log.debug( "Methodenparameter -> response: " + response );
		
		try {
			// If the message resources are null, both button blocks below are skipped and the
			// request falls through to start.
			MessageResources messages = getResources( request );
			
			// aktuelle Methode
			final String METHOD = "search";
			
	        // Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, false ) ) {

				// Logged at info level because a refused method is an expected outcome and not a
				// program error.
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
		        return toPage( mapping, form, request, true, true, 
		        			   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
			
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			DynaValidatorForm dForm = ( DynaValidatorForm )form;
			// The session-scoped list box bean; the filter branch below refills its options in
			// place for the year chosen in the form.
			ListboxBean listboxBean = getListboxBean( request );
			UserObject userObject = getUserObject( request );
			// Read before the search runs; after setProjectValues it is read again, because that
			// call replaces the project data in the session.
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			// The desktop object is read only once; after a search, its module and year are
			// compared with the new project data.
			DesktopObject desktopObject = getDesktopObject( request );
	        // Taken from the session, or created and stored there on first use, so the loaded list
	        // survives into the paging, sort and select requests.
	        PBetriebListBean listBean = getPBetriebListBean( request );
	        // Starts empty and is replaced by each validation step below.
	        ActionMessages errors = new ActionMessages();
	        
	        // Button-Click Name (alle Elemente die submitten)
			String action = getButton( form );
			
	        // Button-Click Name (nur listbox-Elemente die submitten)
			String jsAction = getJSButton( form );
			
			// Buttons die nicht gesubmittet werden
			if ( isCancelled( request ) ) {
				// The cancel marker is removed before leaving, so it cannot trigger again on the
				// next request; the "cancel" forward is returned without any search work.
				deleteCancelButton( request );
				
				// Seite anzeigen
		        return toPage( mapping, form, request, true, true, 
		        			   "cancel" );
			}
			
	        // Fehlerprüfungen
	        {
				// Default validation runs before any button is looked at. If it reports errors,
				// they are saved to the request and start builds the search form again, where the
				// messages can be shown.
				errors = checkDefaultErrors( request, form, false,
											 true, false, "1.0" );
				
				// Es sind Fehler aufgetreten
				if ( !errors.isEmpty() ) {
					// Saved before start runs, so the redisplayed search page can show the
					// messages.
					saveErrors( request, errors );
					
					// Methode wieder neu durchlaufen
					return start( mapping, form, request, response );
				}
	        }
	        
			// 'onchange', 'onfocus', 'onblur', 'onclick', 'onselect' Bereich
			if ( BasicFunktionBean.isNotEmpty( jsAction ) && messages != null ) {
				// Button-Click Name (nur javaScript-Elemente die submitten)
				if ( jsAction.equals( messages.getMessage( "button.filter" ) ) ||
					 jsAction.equals( messages.getMessage( "button.filter1" ) ) ) {
					// A JavaScript submit whose label equals "button.filter" or "button.filter1"
					// replaces the normal button name, so the filter branch below handles it. Any
					// other JavaScript value is only cleared. The filter branch reloads every
					// search list box for the year currently in "s_jahr_suche".
					action = jsAction;
				}
	            
				// JavaScript-Button löschen
				deleteJSButton( form );
			}
			
			// Buttons
			if ( BasicFunktionBean.isNotEmpty( action ) && messages != null ) {
				// Suche ausführen
				if ( action.equals( messages.getMessage( "button.search" ) ) ) {
					// Formularfelder prüfen
					errors = checkErrorSearch( request, form );
					
					// Wenn Fehler aufgetreten sind
			        if ( !errors.isEmpty() ) {
			        	// Errors from checkErrorSearch send the user back to the search form with
			        	// the messages, and no list is loaded.
			        	saveErrors( request, errors );
			        	
			        	// Formular laden
				        formValue = new FormValue( "list_form_suche",
				        						   seitenRecht( request, ROLEOBJECTNAME, false ) );
			        	
			        	// The search form is shown again without saving the criteria, so the
			        	// stored search in the session stays as it was.
			        	return toInputPage( mapping, form, request, true,
			        						false, false, formValue );
			        }
			        
			        // Formular laden (Listenfelder)
					setInitListFields( form, request );
					
					// bei korrekter Prüfung -> Sessionvalues speichern
					saveSucheSession( form, request );
        	        
					// The list bean's length is reset before a new list is loaded, so a setting
					// left by an earlier request, such as setAllLength from navigate, does not
					// carry over into the new result.
					listBean.resetLength();
        	        
        	        // Liste folgendermaßen erstellen
					try {
	        			// The list is loaded from the search object that saveSucheSession has just
	        			// stored, sorted by default column "1" ascending.
	        			listBean.loadListe( getPBetriebSuchObject( request ),
	        						        DEFAULTSORTCOLS, "ASC",
	        						        userObject );
		        	}
		        	catch( Exception ex ) {
						// A failed list load is logged at info level and shows the "load_error"
						// page instead of the internal-error page.
						log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
								  ex + ")" );
						
				        return toPage( mapping, form, request, true, true,
				        				 "load_error" );
					}
	        	    
			        // für Suchanfrage die Projektdaten aktualisieren
        	        setProjectValues( "PRTR",
			                		  BasicFunktionBean.changeStringNull( getPBetriebSuchObject( request ).getS_jahr() ),
			                		  request );
        	        // The project data is read again because setProjectValues has replaced it with
        	        // the searched year. The desktop is reloaded when there is no desktop object,
        	        // when its module is empty or not "PRTR", or when its year is empty or
        	        // differs: for example, project year "A" against desktop year "B" loads the
        	        // desktop for "A".
        	        projectDataObject = getProjectDataObject( request );
        	        
        	        // Desktopdaten aktualisieren
        	        // ist überhaupt ein DesktopObject gespeichert bzw. ist das Modul vorhanden
        	        if ( projectDataObject != null && ( desktopObject == null || BasicFunktionBean.isEmpty( desktopObject.getModul() ) ||
        	        	 !"PRTR".equals( desktopObject.getModul() ) ||
        	        	 BasicFunktionBean.isEmpty( desktopObject.getJahr() ) ||
        	        	 !projectDataObject.getJahr().equals( desktopObject.getJahr() ) ) ) {
        	        	// Desktopdaten für Modul und Projekt aktualisieren
        	        	loadDesktop( request,
        	        			     "PRTR",
        	                   		 projectDataObject.getJahr() );
        	        }
        	        
					// Formularnavigation (Listform)
			        formValue = new FormValue( "list",
			        						   seitenRecht( request, ROLEOBJECTNAME, false ) );
	        	    
					// Seite anzeigen
					return toInputPage( mapping, form, request, true,
										false, false, formValue );
				}
				else if ( action.equals( messages.getMessage( "button.reset") ) ) {
	        	    // Formular laden
					setInitSucheFormFields( form, request );
	        	    
					// Formularnavigation
			        formValue = new FormValue( "list_form_suche",
			        						   seitenRecht( request, ROLEOBJECTNAME, false ) );
		        	
					// Seite anzeigen
					return toInputPage( mapping, form, request, true, 
			        					false, false, formValue );
				}
				else if ( action.equals( messages.getMessage( "button.filter" ) ) ) {
					// Jahr
					listboxBean.getPBetriebJahrOptions( userObject );
					
					// Land
					listboxBean.getR0002MultiOptions( userObject, null, false,
													  null, BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// Regierungsbezirk-filtern
					listboxBean.getR1002MultiOptions( userObject,
													  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// Landkreis/Stadt-filtern
					listboxBean.getR1003MultiOptions( userObject,
													  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// NACE-Codes-filtern
					listboxBean.getR1004MultiOptions( userObject,
													  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// Betriebsstätten-filtern
					listboxBean.getR1009Options( userObject,
												 BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
												 userObject.getLand() );
					
					// Verändert-filtern
					listboxBean.getR1010MultiOptions( userObject,
													  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// Einleit-filtern
					listboxBean.getR1102MultiOptions( userObject,
													  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// Anlagen-filtern
					listboxBean.getR1103MultiOptions( userObject,
													  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// Erzeugerabfallart-filtern
					listboxBean.getR2001Options( userObject,
												 BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
												 userObject.getLand() );
					
					// Abfallbezeichnung-filtern
					listboxBean.getR2012MultiOptions( userObject,
													  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
													  userObject.getLand() );
					
					// Formularnavigation
				    formValue = new FormValue( "list_form_suche",
				    						   seitenRecht( request, ROLEOBJECTNAME, false ) );
					
				    // Seite anzeigen
					return toInputPage( mapping, form, request, true,
										false, false, formValue );
				}
			}
			
	        // Standard-Weiterleitungsbutton
			return start( mapping, form, request, response );
		}
		catch( Exception ex ) {
		    // Any failure outside the inner list-load try, including list box loading in the
		    // filter branch, ends here.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	loadList( ActionMapping mapping, ActionForm form, HttpServletRequest request,
	   	      HttpServletResponse response ) throws Exception
	{
		// loadList rebuilds the list from nothing: it clears every stored search criterion and
		// keeps only a year and, if one was passed, a reference key used to select a row.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {	
			// aktuelle Methode
			final String METHOD = "loadList";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, false ) ) {

				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
			
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			UserObject userObject = getUserObject( request );
			// The project data has the highest priority when the search year is chosen below.
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			DesktopObject desktopObject = getDesktopObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// The session search object is reset below, so search criteria entered earlier are
			// dropped on this path, unlike in loadListResearch.
			PBetriebSuchObject pBetriebSuchObject = getPBetriebSuchObject( request );
			// Stays null unless another request step has put a Long under "pbetriebrefkey".
			Long refkey = null;
			
			// Formular laden
			setInitListFields( form, request );
			
			// alten Wert löschen
			pBetriebSuchObject.reset();
			
			// direkt Wert aus DesktopObjekt bzw. ProjektObjekt
			// entsprechendes Objekt vorhanden 
			if ( projectDataObject != null ) {
				// First choice for the year: the current project data.
				pBetriebSuchObject.setS_jahr( projectDataObject.getJahr() );
			}
			else if ( desktopObject != null && desktopObject.checkRequired() ) {
				// Second choice: the desktop year, used only when checkRequired() on the desktop
				// object succeeds.
				pBetriebSuchObject.setS_jahr( desktopObject.getJahr() );
			}
			// Default-Wert: Vorjahr
			else {
				// Fallback is the previous year: the current year is formatted as "yyyy",
				// converted to an int, reduced by one and turned back into a string.
				pBetriebSuchObject.setS_jahr( String.valueOf( BasicFunktionBean.convertInt( BasicFunktionBean.datetoStringformat( new Date(), "yyyy" ) ) - 1 ) );
			}
			
			// gleichen Eintrag nach dem Laden der Liste suchen und ermittelte Zeile direkt selektieren
			refkey = ( Long )request.getAttribute( "pbetriebrefkey" );
			// The request attribute is cast to Long; any other type there raises a
			// ClassCastException, which the outer catch turns into the internal-error page.
			if ( refkey != null ) {
				// Per the code's own comment, the key lets the list find the same record after
				// loading and select that row directly.
				pBetriebSuchObject.setRefkey( refkey );
			}
			
			// Liste folgendermaßen erstellen
			listBean.resetLength();
			// The list's length is reset just before this load, for the same reason as in search.
			try {
				// loadList and search call loadListe, while the other handlers rebuild the stored
				// list with reloadListe.
				listBean.loadListe( pBetriebSuchObject,
								    DEFAULTSORTCOLS, "ASC",
								    userObject );
			}
			catch( Exception ex ) {
				// Only the list load is guarded here; the project and desktop updates below are
				// skipped when it fails.
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
	        
	        // für Suchanfrage die Projektdaten aktualisieren
	        setProjectValues( "PRTR",
	                		  BasicFunktionBean.changeStringNull( pBetriebSuchObject.getS_jahr() ),
	                		  request );
	        // Read again because setProjectValues has replaced the project data with the year that
	        // was just searched.
	        projectDataObject = getProjectDataObject( request );
	        
	        // Desktopdaten aktualisieren
	        // ist überhaupt ein DesktopObject gespeichert bzw. ist das Modul vorhanden
	        if ( projectDataObject != null && ( desktopObject == null || BasicFunktionBean.isEmpty( desktopObject.getModul() ) ||
	        	 !"PRTR".equals( desktopObject.getModul() ) ||
	        	 BasicFunktionBean.isEmpty( desktopObject.getJahr() ) ||
	        	 !projectDataObject.getJahr().equals( desktopObject.getJahr() ) ) ) {
	        	// Desktopdaten für Modul und Projekt aktualisieren
	        	loadDesktop( request,
	        			     "PRTR",
	                   		 projectDataObject.getJahr() );
	        }
			
	        // Formularnavigation
	        formValue = new FormValue( "list",
	        						   seitenRecht( request, ROLEOBJECTNAME, false ) );
			
			// Seite anzeigen
			return toInputPage( mapping, form, request, true,
								false, false, formValue );
		}
		catch( Exception ex ) {
		    // Same catch-all as in the other handlers: the error is logged and the generic error
		    // page is shown.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	loadListResearch( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		   	          HttpServletResponse response ) throws Exception
	{
		// loadListResearch rebuilds the list while keeping the stored search criteria and fills in
		// a year only when none is stored. select, addEntry, saveEntry and showEntry use it to
		// return to the list after delete, desktop, save or cancel.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {	
		
			// aktuelle Methode
			final String METHOD = "loadList";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, false ) ) {

				// The rights check passes the method name "loadList", so this handler is allowed
				// or refused exactly like loadList.
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
			
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			UserObject userObject = getUserObject( request );
			// Used below only when the stored search has no year.
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			DesktopObject desktopObject = getDesktopObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// The search object is not reset here, so the criteria saved by the last search stay
			// in effect.
			PBetriebSuchObject pBetriebSuchObject = getPBetriebSuchObject( request );
			
			// Formular laden
			setInitListFields( form, request );
			
			// wenn Jahr nicht vorhanden
			if ( BasicFunktionBean.isEmpty( pBetriebSuchObject.getS_jahr() ) ) {
				// direkt Wert aus DesktopObjekt bzw. ProjektObjekt
				// entsprechendes Objekt vorhanden 
				if ( projectDataObject != null ) {
					// The year is chosen in the same order as in loadList: project data, then a
					// desktop that passes checkRequired(), then the previous year.
					pBetriebSuchObject.setS_jahr( projectDataObject.getJahr() );
				}
				else if ( desktopObject != null && desktopObject.checkRequired() ) {
					pBetriebSuchObject.setS_jahr( desktopObject.getJahr() );
				}
				// Default-Wert: Vorjahr
				else {
					// Fallback year as in loadList: the "yyyy" year minus one.
					pBetriebSuchObject.setS_jahr( String.valueOf( BasicFunktionBean.convertInt( BasicFunktionBean.datetoStringformat( new Date(), "yyyy" ) ) - 1 ) );
				}
			}
			
			// Liste folgendermaßen erstellen
			listBean.resetLength();
			try {
				// The list is loaded with the full stored criteria and not just the year.
				listBean.loadListe( pBetriebSuchObject,
								    DEFAULTSORTCOLS, "ASC",
								    userObject );
			}
			catch( Exception ex ) {
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				// A load failure shows "load_error"; the project and desktop updates below are
				// then skipped.
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
	        
	        // für Suchanfrage die Projektdaten aktualisieren
	        setProjectValues( "PRTR",
	                		  BasicFunktionBean.changeStringNull( pBetriebSuchObject.getS_jahr() ),
	                		  request );
	        // Read again after setProjectValues so that the desktop comparison below uses the
	        // newly set year.
	        projectDataObject = getProjectDataObject( request );
	        
	        // Desktopdaten aktualisieren
	        // ist überhaupt ein DesktopObject gespeichert bzw. ist das Modul vorhanden
	        if ( projectDataObject != null && ( desktopObject == null || BasicFunktionBean.isEmpty( desktopObject.getModul() ) ||
	        	 !"PRTR".equals( desktopObject.getModul() ) ||
	        	 BasicFunktionBean.isEmpty( desktopObject.getJahr() ) ||
	        	 !projectDataObject.getJahr().equals( desktopObject.getJahr() ) ) ) {
	        	// Desktopdaten für Modul und Projekt aktualisieren
	        	loadDesktop( request,
	        			     "PRTR",
	                   		 projectDataObject.getJahr() );
	        }
			
	        // Formularnavigation
	        formValue = new FormValue( "list",
	        						   seitenRecht( request, ROLEOBJECTNAME, false ) );
			
			// Seite anzeigen
			return toInputPage( mapping, form, request, true,
								false, false, formValue );
		}
		catch( Exception ex ) {
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	select( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		// select handles the toolbar of the result list: select all, unselect all, delete, add to
		// desktop, check and export. All of them work on the record keys checked in the form field
		// "c_wahl".
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {
			// A null resource bundle skips every button branch, and the request ends in start.
			MessageResources messages = getResources( request );
			
			// aktuelle Methode
			final String METHOD = "select";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, false ) ) {

				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
			
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			DynaValidatorForm dForm = ( DynaValidatorForm )form;
			UserObject userObject = getUserObject( request );
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			DesktopObject desktopObject = getDesktopObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// The stored search object; its year is used as the target year when records are added
			// to the desktop.
			PBetriebSuchObject suchObject = getPBetriebSuchObject( request );
			// A new business bean is created for each request; only the delete branch uses it.
			PBetriebBean bean = new PBetriebBean();
			ActionMessages errors = new ActionMessages();
			
			// Button-Click Name (alle Elemente die submitten)
			String action = getButton( form );
			
			// Button-Click Name (nur listbox-Elemente die submitten)
			String jsAction = getJSButton( form );
			
			// Variablen
			String[] wahl = null;
			// Parsed keys are stored at the same index as in "c_wahl"; entries that are empty or
			// not numeric stay null, so {"5","x","7"} gives {5,null,7}.
			Long[] wahlLong = null;
			
			// Cancel on the list page goes back to the search page through start.
			if ( isCancelled( request ) ) {
				// The cancel marker is removed first, so it is not seen again on the next request.
				deleteCancelButton( request );
	        	
				// Seite anzeigen
				return start( mapping, form, request, response );
			}
			
			// Liste folgendermaßen neu erstellen
			try {
				// The list is rebuilt before any button is handled, so "select all" reads the
				// current rows of the stored search.
				listBean.reloadListe( getPBetriebSuchObject( request ),
									  DEFAULTSORTCOLS, "ASC",
									  userObject );
			}
			catch( Exception ex ) {
				// If the list cannot be rebuilt, no button is handled and "load_error" is shown.
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
			
			// 'onchange', 'onfocus', 'onblur', 'onclick', 'onselect' Bereich
			if ( BasicFunktionBean.isNotEmpty( jsAction ) && messages != null ) {
				// JavaScript-Button löschen
				deleteJSButton( form );
			}
			
			// Buttons
			if ( BasicFunktionBean.isNotEmpty( action ) && messages != null ) {
				// "Select all" collects the intkey of every loaded row into "c_wahl".
				if ( action.equals( messages.getMessage( "button.selectAll" ) ) ) {
        	    	// With no loaded list, "c_wahl" is left unchanged.
        	    	if ( listBean.getListe() != null ) {
						// The array has the same length as the list; a null row leaves a null slot
						// at its index.
						wahl = new String[ listBean.getListe().length ];
						for ( int i=0; i<listBean.getListe().length; i++ ) {
							if ( listBean.getListe()[i] != null ) {
								// Each key is stored as a string, because "c_wahl" holds string
								// values from checkboxes.
								wahl[i] = String.valueOf( listBean.getListe()[i].getIntkey() );
							}
						}
					
        	    		// wenn Auswahl vorhanden ist
        	    		if ( wahl != null ) {
        	    			// ausgewählte Werte wieder setzen
        	    			dForm.set( "c_wahl", wahl );
        	    		}
        	    	}
        	    	
        	    	// Formularnavigation
			        formValue = new FormValue( "list",
			        	  					   seitenRecht( request, ROLEOBJECTNAME, false ) );
		        	
					// Seite anzeigen
				    return toInputPage( mapping, form, request, false,
				    				    	  false, false, formValue );
				}
				// "Unselect all" sets "c_wahl" to null; the list itself is not changed.
				if ( action.equals( messages.getMessage( "button.unselectAll" ) ) ) {
					// ausgewählte Werte löschen
        	    	dForm.set( "c_wahl", null );
        	    	
        	    	// Formularnavigation
			        formValue = new FormValue( "list",
			        	  					   seitenRecht( request, ROLEOBJECTNAME, false ) );
		        	
					// Seite anzeigen
				    return toInputPage( mapping, form, request, false,
				    				    false, false, formValue );
				}
				else if ( action.equals( messages.getMessage( "button.delete" ) ) ) {
					// Schreibrecht prüfen
					if ( !checkParameterRoleValues( request,
												    ROLEOBJECTNAME, METHOD,
												    new String[] { "RW" }, false ) ||
						 // Überprüfung der Benutzergruppe
						 userObject.getBenutzgr() == null ||
						 // Benutzergruppen 9 und 10 dürfen nicht löschen
						 9 == userObject.getBenutzgr().intValue() ||
						 10 == userObject.getBenutzgr().intValue() ) {

						// Deleting needs the "RW" right for "select" on "p_betrieb" and a user
						// group that is not null and is neither 9 nor 10. The null test comes
						// first, so intValue() is never called on a null group.
						log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
						// A refused delete shows the no-access page and leaves the selection as it
						// was.
						return toPage( mapping, form, request, true, true, 
									   "global_error_noaccess" );
					}
					
					// Fehlerprüfungen
			        {
						// spezielle Prüfungen zu den Benutzerrechten
						errors = checkErrorDelete( request, form );
						
						// Es sind Fehler aufgetreten
						if ( !errors.isEmpty() ) {
							// If checkErrorDelete finds a record whose editor the user may not
							// write for, the list is shown again with that message and nothing is
							// deleted.
							saveErrors( request, errors );
							
							// Formularnavigation
					        formValue = new FormValue( "list",
					        	  					   seitenRecht( request, ROLEOBJECTNAME, false ) );
				        	
							// Seite anzeigen
						    return toInputPage( mapping, form, request, true,
						    				    false, false, formValue );
						}
			        }
					
					// aktueller Wert
					try {
						// ausgewählte Werte der Komponente lesen und der Bean übergeben
  					    wahl = ( String[] )dForm.get( "c_wahl" );
  					    // With nothing checked, no delete call is made, but the success status is
  					    // still set and the list is reloaded.
  					    if ( wahl != null ) {
  					    	// Sized like the selection; entries that are not numeric stay null in
  					    	// the array passed to deleteEintraege.
  					    	wahlLong = new Long [wahl.length];
  					    	for ( int i=0; i<wahl.length; i++ ) {
  					    		// Only entries that are not empty and pass isLong are converted;
  					    		// all others stay null.
  					    		if ( BasicFunktionBean.isNotEmpty( wahl[i] ) && BasicFunktionBean.isLong( wahl[i] ) ) {
  					    			// changeStringNull is applied before converting, as everywhere
  					    			// else in this class when a form string is turned into a
  					    			// number.
  					    			wahlLong[i] = BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( wahl[i] ) );
  					    			
  					    			// wenn Datensatz geloescht wird, der in den Projektdaten
  					    			// gespeichert wurde -> Projektdaten löschen
  					    		    if ( projectDataObject != null &&
  					    		    	 BasicFunktionBean.isNotEmpty( projectDataObject.getLevel0ID() ) &&
  					    		    	 BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( projectDataObject.getLevel0ID() ) ).equals( BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( wahl[i] ) ) ) ) {
  					    		    	// If a deleted key equals the level-0 ID of the current
  					    		    	// project, the project session values are cleared so they
  					    		    	// no longer point at a removed record: for example,
  					    		    	// project level 0 "42" with "42" checked.
  					    		    	clearProjectSessionValues( request );
  					    		    }
  					    		}
  					    	}
  					    	
  					    	// All checked keys go to the business bean in one call; if it throws,
  					    	// the catch below reports the error and no success status is set.
  					    	bean.deleteEintraege( wahlLong, userObject );
  					    }
					}
					catch( Exception ex ) {
						// Logs the raw "c_wahl" value together with the exception for the failed
						// delete.
						log.info( "Beim L\u00f6schen des Eintrag-Objektes mit der id (" +
								  dForm.get( "c_wahl" ) + ") ist ein Fehler aufgetreten (" + ex + ")" );
						
						// Debug-Info MessageFenster
		        		if ( !Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE ) {
		        			// Without the show-exception setting, only the generic delete error
		        			// message is set.
		        			setStatusError( request,
		                    				"status.delete.error" );
		        		}
		        		else {
		        			// With the show-exception setting on, the exception is attached to the
		        			// status message as well.
		        			setStatusError( request,
                    					    "status.delete.error", ex );
		        		}
		        		
		        		// Formularnavigation
				        formValue = new FormValue( "list",
				        	  					   seitenRecht( request, ROLEOBJECTNAME, false ) );
			        	
						// Seite anzeigen
					    return toInputPage( mapping, form, request, true,
					    				    false, false, formValue );
					}
					
					// Debug-Info MessageFenster
					setStatusCorrect( request,
									  "status.delete.correct" );
					
					// Seite anzeigen
					return loadListResearch( mapping, form, request, response );
				}
				else if ( action.equals( messages.getMessage( "button.toDesktop" ) ) ) {
					// aktueller Wert
					try {
						// ausgewählte Werte der Komponente lesen
  					    wahl = ( String[] )dForm.get( "c_wahl" );
  					    // The same parsing as in the delete branch, without a write-rights check:
  					    // any user who gets past the checks above can add records to the desktop.
  					    if ( wahl != null ) {
  					    	wahlLong = new Long [wahl.length];
  					    	for ( int i=0; i<wahl.length; i++ ) {
  					    		if ( BasicFunktionBean.isNotEmpty( wahl[i] ) && BasicFunktionBean.isLong( wahl[i] ) ) {
  					    			// Keys that fail isLong stay null in the array passed to
  					    			// addDesktopLevel0ID.
  					    			wahlLong[i] = BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( wahl[i] ) );
  					    		}
  					    	}
  					    }
  					    
  					    // wenn tatsächlich Datensätze (wahlLong) übergeben wurden
					    if ( wahlLong != null ) {
					    	// ausgewählte Datensätze auf die Desktopliste
					    	addDesktopLevel0ID( request,
					    						"PRTR", suchObject.getS_jahr(),
					    						wahlLong );
					    }	
					}
					catch( Exception ex ) {
						// On failure the list is shown again; unlike delete, no status message is
						// set.
						log.info( "Beim Speichern des Eintrag-Objektes mit der id (" +
								  dForm.get( "c_wahl" ) + ") ist ein Fehler aufgetreten (" + ex + ")" );
						
						// Formularnavigation
				        formValue = new FormValue( "list",
				        	  					   seitenRecht( request, ROLEOBJECTNAME, false ) );
			        	
						// Seite anzeigen
					    return toInputPage( mapping, form, request, true,
					    				    false, false, formValue );
					}
					
					// Seite anzeigen
					return loadListResearch( mapping, form, request, response );
				}
				else if ( action.equals( messages.getMessage( "button.check" ) ) ) {
					// prüfen der ausgewählten Datensätze
					wahl = ( String[] )dForm.get( "c_wahl" );
					// "Check" stores the checked keys as the list selection for the "PRTR" module
					// and then forwards to "success_pruefprtr".
					if ( wahl != null ) {
				    	wahlLong = new Long [wahl.length];
				    	for ( int i=0; i<wahl.length; i++ ) {
				    		if ( BasicFunktionBean.isNotEmpty( wahl[i] ) && BasicFunktionBean.isLong( wahl[i] ) ) {
				    			// Same conversion as above: keys that are empty or not numeric
				    			// stay null at their index.
				    			wahlLong[i] = BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( wahl[i] ) );
				    		}
				    	}
				    }
					
				    // wenn tatsächlich Datensätze (wahlLong) übergeben wurden
		    	    if ( wahlLong != null ) {
		    	    	// Listenauswahl speichern
				    	if ( projectDataObject != null ) {
				    		// The project year is preferred as the year under which the selection
				    		// is stored.
				    		setListAuswahlValues( "PRTR",
				    							  projectDataObject.getJahr(),
				    							  wahlLong, request );
				    	}
				    	else if ( desktopObject != null ) {
				    		// Without project data, the desktop year is used; with neither object,
				    		// nothing is stored, but the forward below still happens.
				    		setListAuswahlValues( "PRTR",
				    							  desktopObject.getJahr(),
				    							  wahlLong, request );
				    	}
				    }
					
					// Forwards even when nothing was checked, since the forward does not depend on
					// wahlLong.
					return toPage( mapping, form, request, true, true,
									 "success_pruefprtr" );
				}
				else if ( action.equals( messages.getMessage( "button.export" ) ) ) {
					// ausgewählte Datensätze lesen
					wahl = ( String[] )dForm.get( "c_wahl" );
					// "Export" stores the selection in exactly the same way as "check" and differs
					// only in the forward.
					if ( wahl != null ) {
				    	wahlLong = new Long [wahl.length];
				    	for ( int i=0; i<wahl.length; i++ ) {
				    		if ( BasicFunktionBean.isNotEmpty( wahl[i] ) && BasicFunktionBean.isLong( wahl[i] ) ) {
				    			wahlLong[i] = BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( wahl[i] ) );
				    		}
				    	}
				    }
					
		    	    // wenn Datensätze (wahlLong) übergeben wurden
				    if ( wahlLong != null ) {
				    	// Listenauswahl speichern
				    	if ( projectDataObject != null ) {
				    		// Project year first, as in the check branch.
				    		setListAuswahlValues( "PRTR",
				    							  projectDataObject.getJahr(),
				    							  wahlLong, request );
				    	}
				    	else if ( desktopObject != null ) {
				    		// Desktop year as the second choice.
				    		setListAuswahlValues( "PRTR",
				    							  desktopObject.getJahr(),
				    							  wahlLong, request );
				    	}
				    }
					
					// Forward for the export page, taken whether or not a selection was stored.
					return toPage( mapping, form, request, true, true,
									 "success_exportprtr" );
				}
			}
			
	        // Standard-Weiterleitungsbutton
			return start( mapping, form, request, response );
		}
		catch( Exception ex ) {
		    // Errors outside the inner guards, such as a failing getBenutzgr or form access, end
		    // on the internal-error page.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	newEntry( ActionMapping mapping, ActionForm form,
			  HttpServletRequest request,
 		      HttpServletResponse response ) throws Exception
	{
		// newEntry prepares an empty form for a new record. It is not in PARAMETERS, so it runs
		// only when another handler calls it, for example addEntry after "save and new".
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {
			// aktuelle Methode
			final String METHOD = "newEntry";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, false ) ) {
			
				// Still checked against PARAMETERS_RW, which lists "newEntry", so only users with
				// write rights get the empty form.
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
			
	        // Projektvorgaben
	        {
	        	// The same pageDo project step as in start, run before the form is set up.
	        	pageDo( mapping, request, true, false );
	        }
	        
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			DynaValidatorForm dForm = ( DynaValidatorForm )form;
			UserObject userObject = getUserObject( request );
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			DesktopObject desktopObject = getDesktopObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// Unlike loadList, the stored search is reset only when it has no year, so an existing
			// search survives creating a new record.
			PBetriebSuchObject pBetriebSuchObject = getPBetriebSuchObject( request );
			
			// prüfen, ob Object vorhanden und gefuellt
			if ( BasicFunktionBean.isEmpty( pBetriebSuchObject.getS_jahr() ) ) {
				// Suchobjekt zurücksetzen
				pBetriebSuchObject.reset();
				
				// direkt Wert aus DesktopObjekt bzw. ProjektObjekt
				// entsprechendes Objekt vorhanden 
				if ( projectDataObject != null ) {
					// Year order for an empty search: project data, then a desktop that passes
					// checkRequired(), then the previous year.
					pBetriebSuchObject.setS_jahr( projectDataObject.getJahr() );
				}
				else if ( desktopObject != null && desktopObject.checkRequired() ) {
					pBetriebSuchObject.setS_jahr( desktopObject.getJahr() );
				}
				// Default-Wert: Vorjahr
				else {
					// Previous-year fallback: the "yyyy" year minus one.
					pBetriebSuchObject.setS_jahr( String.valueOf( BasicFunktionBean.convertInt( BasicFunktionBean.datetoStringformat( new Date(), "yyyy" ) ) - 1 ) );
				}
			}
			
			// Liste folgendermaßen neu erstellen
			try {
				// The list is rebuilt from the stored search before the form is set up, so the
				// list and the form use the same year.
				listBean.reloadListe( pBetriebSuchObject,
									  DEFAULTSORTCOLS, "ASC",
									  userObject );
			}
			catch( Exception ex ) {
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				// If the list cannot be rebuilt, no form is shown.
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
	        
			// Formular-Felder laden
			setInitFormFields( form, request, false );
			
			// Sessionvalue (PrimaryKey) speichern
			setSessionPrimaryKey( request, ( String )dForm.get( "intkey" ), ROLEOBJECTNAME );
	        
			// für Suchanfrage die Projektdaten aktualisieren
			setProjectValues( "PRTR",
	                		  BasicFunktionBean.changeStringNull( pBetriebSuchObject.getS_jahr() ),
	                		  request );
			// By this point setInitFormFields(false) has set intkey to "-1" and year and land from
			// the search object and the user, and that "-1" has been stored as the session primary
			// key for "p_betrieb"; addEntry later compares its form key with it. The project data
			// is then read again after setProjectValues.
			projectDataObject = getProjectDataObject( request );
			
	        // Desktopdaten aktualisieren
	        // ist überhaupt ein DesktopObject gespeichert bzw. ist das Modul vorhanden
	        if ( projectDataObject != null && ( desktopObject == null || BasicFunktionBean.isEmpty( desktopObject.getModul() ) ||
	        	 !"PRTR".equals( desktopObject.getModul() ) ||
	        	 BasicFunktionBean.isEmpty( desktopObject.getJahr() ) ||
	        	 !projectDataObject.getJahr().equals( desktopObject.getJahr() ) ) ) {
	        	// Desktopdaten fuer das Projekt aktualisieren
	        	loadDesktop( request,
	        			     "PRTR",
	                   		 projectDataObject.getJahr() );
	        }
			
			// Formularnavigation
	        formValue = new FormValue( "list_form_neu",
	        				  		   seitenRecht( request, ROLEOBJECTNAME, false ),
	        				  		   false );
			
			// Seite anzeigen
			return toInputPage( mapping, form, request, true,
								false, true, formValue );
		}
		catch( Exception ex ) {
			// Failures from form setup and list box loading end on the internal-error page.
			log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
			
			return toPage( mapping, form, request, true, true,
						   "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	loadEntry( ActionMapping mapping, ActionForm form,
			   HttpServletRequest request,
			   HttpServletResponse response ) throws Exception
	{
		// loadEntry loads one record by the request's primary key into the form, either for
		// editing or for display only, and makes it the current level-0 project and desktop entry.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {	
			// aktuelle Methode
			final String METHOD = "loadEntry";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, true ) ) {
			
				// The last argument is true here and in saveEntry and showEntry, while the list
				// handlers pass false.
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, true );
			
	        // Projektvorgaben
	        {
	        	// pageDo runs before the form is loaded, as in start and newEntry.
	        	pageDo( mapping, request, true, false );
	        }
	        
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			DynaValidatorForm dForm = ( DynaValidatorForm )form;
			UserObject userObject = getUserObject( request );
			// Its year is used for the desktop entry below. On the path through execute for
			// "loadEntry", checkDefaultProjectValues has already passed.
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// The business bean that loads the record by its key.
			PBetriebBean bean = new PBetriebBean();
			
			// Navigationssteuerung
			String viewValue = null;
			// If the page right is neither "RW" nor "RO", viewValue stays null and the fields stay
			// enabled.
			boolean disableFieldValue = false;
	        
			// Parameter
			String id = getPrimaryKey( request );
			
			// Liste folgendermaßen neu erstellen
			try {
				listBean.reloadListe( getPBetriebSuchObject( request ),
									  DEFAULTSORTCOLS, "ASC",
									  userObject );
			}
			catch( Exception ex ) {
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
			
			// Formular-Felder laden
			setInitFormFields( form, request, true );
			
			// Navigationssteuerung
			if ( "RW".equals( seitenRecht( request, ROLEOBJECTNAME, true ) ) ) {
				// Users with the "RW" right get the edit view with enabled fields.
				viewValue = "list_form_bearbeiten";
				// Fields stay enabled for editing.
				disableFieldValue = false;
			}
			else if ( "RO".equals( seitenRecht( request, ROLEOBJECTNAME, true ) ) ) {
				// Users with only the "RO" right get the display view.
				viewValue = "list_form_anzeigen";
				// In the display view all fields are disabled.
				disableFieldValue = true;
			}
			
			// wenn Primarykey nicht gefuellt
			if ( BasicFunktionBean.isEmpty( id ) || !BasicFunktionBean.isLong( id ) ) {
				// The key is checked only after the list reload and form setup; a missing or
				// non-numeric key shows "load_error".
				log.info( "\u00dcbermittelte id (" + id + ") ist ung\u00fcltig" );
				
				// Nothing from a previous record remains in the form, because setInitFormFields
				// has cleared it.
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
			
			// If loading the record fails, for example because the key does not exist,
			// "load_error" is shown.
			try {
				// setFormFields copies the loaded record into the form and loads the list boxes
				// that depend on its values.
				setFormFields( form, bean.loadEintrag( BasicFunktionBean.convertLongObject( id ), userObject ), request );
			}
			catch( Exception ex ) {
				log.info( "Beim Laden des Eintrag-Objektes mit der id (" + id +
						  ") ist ein Fehler aufgetreten (" + ex + ")" );
				
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
			
			// Sessionvalue (PrimaryKey) speichern
			setSessionPrimaryKey( request, ( String )dForm.get( "intkey" ), ROLEOBJECTNAME );
			
			// Projektfeld wieder setzen
			setProjectIdLevel( request, form, "PRTR", 0 );
			
	        // Desktopdaten aktualisieren
			addDesktopLevel0ID( request,
								"PRTR", projectDataObject.getJahr(),
								new Long[] { BasicFunktionBean.convertLongObject( id ) } );
			
			// Formularnavigation
	        formValue = new FormValue( viewValue,
	        				  		   seitenRecht( request, ROLEOBJECTNAME, true ),
	        				  		   disableFieldValue );
			
			// Seite anzeigen
			return toInputPage( mapping, form, request, true,
								false, true, formValue );
		}
		catch( Exception ex ) {
		    // Errors after loading, for example in setProjectIdLevel or addDesktopLevel0ID, end on
		    // the internal-error page.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, 
	        			   "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	addEntry( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		      HttpServletResponse response ) throws Exception
	{
		// addEntry handles the submit of the new-record form: cancel, save, save-and-new, and two
		// filter buttons. "filter1" reloads the R1003 options for "i_fgemde" with the project year
		// and land, and "filter" reloads the R1004 options for "i_fnace" with the search year and
		// the user's land.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {
			// If the resource bundle is null, no button is handled and the request ends in start.
			MessageResources messages = getResources( request );
			
			// aktuelle Methode
			final String METHOD = "addEntry";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, false ) ) {
			
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				// A user without write rights gets the no-access page before anything in the form
				// is read.
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
			
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			DynaValidatorForm dForm = ( DynaValidatorForm )form;
			ListboxBean listboxBean = getListboxBean( request );
			UserObject userObject = getUserObject( request );
			// The rights bean is passed to addEintrag together with the user.
			RechteBean rechteBean = getRechteBean( request );
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// Its year is used by the NACE filter branch below.
			PBetriebSuchObject suchObject = getPBetriebSuchObject( request );
			// The business bean that inserts the record.
			PBetriebBean bean = new PBetriebBean();
			// Replaced first by the default checks and then by checkErrorInsert.
			ActionMessages errors = new ActionMessages();
			
			// Button-Click Name (alle Elemente die submitten)
			String action = getButton( form );
			
			// Button-Click Name (nur listbox-Elemente die submitten)
			String jsAction = getJSButton( form );
			
			// Variablen
			Long id = null;
			
			// FormValue prüfen
			{
				// Darüber kann festgestellt werden, ob es sich um eine Update- oder Add-Situation handelt
				// Bsp. falscher Zugriff über den Browser ohne Parameter
				if ( !checkSessionPrimaryKey( request, ( String )dForm.get( "intkey" ), ROLEOBJECTNAME ) ) {
					// The form key must match the session primary key that newEntry stored; this
					// runs before the cancel test, so even a cancel needs a matching key.
					log.info( "Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein" );
					
					// A mismatch shows the internal-error page and not a validation message.
					return toPage( mapping, form, request, true, true, 
								   "global_error_internalerror" );
				}
			}
			
			// Cancel goes back to the list with the stored search still in place.
			if ( isCancelled( request ) ) {
				// The cancel marker is removed first, as in the other handlers.
				deleteCancelButton( request );
	        	
				// Seite anzeigen
				return loadListResearch( mapping, form, request, response );
			}
			
			// Liste folgendermaßen neu erstellen
			try {
				listBean.reloadListe( getPBetriebSuchObject( request ),
									  DEFAULTSORTCOLS, "ASC",
									  userObject );
			}
			catch( Exception ex ) {
				// The list is rebuilt even before saving, so the list shown afterwards comes from
				// the stored search.
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				// A failed list rebuild stops before anything is saved.
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
			
			// Fehlerprüfungen
	        {
				// Default checks with true as the third argument, while search passes false.
				errors = checkDefaultErrors( request, form, true,
											 true, false, "1.0" );
				
				// Es sind Fehler aufgetreten
				if ( !errors.isEmpty() ) {
					// Default validation errors go to start, which is the search page and not the
					// entry form.
					saveErrors( request, errors );
					
					// validate-Methode wieder neu durchlaufen
					return start( mapping, form, request, response );
				}
	        }
			

			// 'onchange', 'onfocus', 'onblur', 'onclick', 'onselect' Bereich
			if ( BasicFunktionBean.isNotEmpty( jsAction ) && messages != null ) {
				// JavaScript-Button löschen
				deleteJSButton( form );
			}
			
			// Buttons
			if ( BasicFunktionBean.isNotEmpty( action ) && messages != null ) {
				// Daten speichern
				if ( action.equals( messages.getMessage( "button.save" ) ) ||
					 action.equals( messages.getMessage( "button.saveAndNew" ) ) ) {
					// Formularfelder prüfen
					errors = checkErrorInsert( request, form );

					// Wenn Fehler aufgetreten sind
			        if ( !errors.isEmpty() ) {
			        	// A duplicate "kennnr" or a failed uniqueness lookup shows the new form
			        	// again with the messages, and no insert happens.
			        	saveErrors( request, errors );
			        	
						// Formularnavigation
				        formValue = new FormValue( "list_form_neu",
				        				  		   seitenRecht( request, ROLEOBJECTNAME, false ),
				        				  		   false );
						
						// Seite anzeigen
						return toInputPage( mapping, form, request, true,
											false, true, formValue );
			        }
					
					// aktueller Wert
					try {
						// getFormFields builds the record from the form and may fill in a missing
						// "gemde" from the town name; addEintrag returns the new key.
						id = bean.addEintrag( getFormFields( form, request ),
											  userObject, rechteBean, true, false, true );
					}
					catch( Exception ex ) {
						// The insert failed; the form is shown again as a new form, so the user's
						// input stays on the page.
						log.info( "Beim Hinzuf\u00fcgen des Eintrag-Objektes ist ein Fehler aufgetreten (" +
								  ex + ")" );
						
						// Debug-Info MessageFenster
		        		if ( !Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE ) {
		        			// Generic save error message, used when the show-exception setting is
		        			// off.
		        			setStatusError( request,
                    						"status.save.error" );
		        		}
		        		else {
		        			// With the show-exception setting on, the exception is included in the
		        			// status message.
		        			setStatusError( request,
                    					    "status.save.error", ex );
		        		}
						
						// Formularnavigation
				        formValue = new FormValue( "list_form_neu",
				        				  		   seitenRecht( request, ROLEOBJECTNAME, false ),
				        				  		   false );
						
						// Seite anzeigen
						return toInputPage( mapping, form, request, true,
											false, true, formValue );
					}
					
			        // aktualisierte Werte zurückgeben, da werden die neuen Projektdaten gesetzt
					setProjectValues( "PRTR",
					                  BasicFunktionBean.changeLongToString( id ),
					                  userObject, request );
					// The new key becomes the "PRTR" project value; the project data is then read
					// again so that the desktop entry is made under that project's year.
					projectDataObject = getProjectDataObject( request );
					
			        // Desktopdaten aktualisieren
					addDesktopLevel0ID( request,
										"PRTR", projectDataObject.getJahr(),
										new Long[] { id } );
					
					// Debug-Info MessageFenster
					setStatusCorrect( request,
									  "status.save.correct" );
					
					// wenn speichern und neu, dann neuen Formulareintrag
					if ( action.equals( messages.getMessage( "button.saveAndNew" ) ) ) {
						// After a successful save there are three paths: "save and new" opens a
						// fresh form, CONFIG_SAVETOLIST goes back to the list, and otherwise the
						// new key is set as primary key and the record opens in loadEntry.
						return newEntry( mapping, form, request, response );
					}
					else if ( Constants.CONFIG_SAVETOLIST ) {
						// Seite anzeigen
						return loadListResearch( mapping, form, request, response );
					}
					else {
						// PrimaryKey setzen
						setPrimaryKey( request, BasicFunktionBean.changeLongToString( id ) );
						
						// Seite bearbeiten
						return loadEntry( mapping, form, request, response );
					}
				}
				else if ( action.equals( messages.getMessage( "button.filter1" ) ) ) {
					// aktueller Wert auslesen
					String gkz = BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_fgemde" ) );
					
					// Landkreis/Stadt
					listboxBean.getR1003Options( userObject, projectDataObject.getJahr(),
												 projectDataObject.getLand(),
												 null, gkz, gkz );
					
					// Formularnavigation
			        formValue = new FormValue( "list_form_neu",
		        				  			   seitenRecht( request, ROLEOBJECTNAME, false ),
		        				  			   false );
			        
					// Seite anzeigen
					return toInputPage( mapping, form, request, true,
										false, true, formValue );
				}
				else if ( action.equals( messages.getMessage( "button.filter" ) ) ) {
					// aktueller Wert auslesen
					String fnace = BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_fnace" ) );
					
					// NACE-Code
					listboxBean.getR1004Options( userObject, suchObject.getS_jahr(),
							 					 userObject.getLand(),
												 null, fnace, fnace );
					
					// Formularnavigation
			        formValue = new FormValue( "list_form_neu",
		        				  			   seitenRecht( request, ROLEOBJECTNAME, false ),
		        				  			   false );
			        
					// Seite anzeigen
					return toInputPage( mapping, form, request, true,
										false, true, formValue );
				}
			}
			
	        // Standard-Weiterleitungsbutton
			return start( mapping, form, request, response );
		}
		catch( Exception ex ) {
		    // Any exception outside the inner guards, including one from the filter list boxes,
		    // ends on the internal-error page.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, 
	        			   "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	saveEntry( ActionMapping mapping, ActionForm form,
			   HttpServletRequest request,
			   HttpServletResponse response ) throws Exception
	{
		// saveEntry handles the submit of the edit form: cancel, save, reset, and two filter
		// buttons that reload R1003 or R1004 options for the project year and land.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		// ändert die Daten in der DB
		try {
			// A null resource bundle skips every button, and the request ends in start.
			MessageResources messages = getResources( request );
			
			// aktuelle Methode
			final String METHOD = "saveEntry";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, true ) ) {
			
				// Refused users get the no-access page before any form value is read.
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, true );
			
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			DynaValidatorForm dForm = ( DynaValidatorForm )form;
			// Used only by the two filter branches.
			ListboxBean listboxBean = getListboxBean( request );
			UserObject userObject = getUserObject( request );
			// The rights bean is passed to saveEintrag.
			RechteBean rechteBean = getRechteBean( request );
			ProjectDataObject projectDataObject = getProjectDataObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// The business bean that updates the record.
			PBetriebBean bean = new PBetriebBean();
			ActionMessages errors = new ActionMessages();
			
			// Button-Click Name (alle Elemente die submitten)
			String action = getButton( form );
			
			// Button-Click Name (nur listbox-Elemente die submitten)
			String jsAction = getJSButton( form );
			
			// Variablen
			Long id = null;
			
			// FormValue prüfen
			{
				// Darüber kann festgestellt werden, ob es sich um eine Update- oder Add-Situation handelt
				// Bsp. falscher Zugriff über den Browser ohne Parameter
				if ( !checkSessionPrimaryKey( request, ( String )dForm.get( "intkey" ), ROLEOBJECTNAME ) ) {
					// The form key must match the session primary key stored by loadEntry;
					// otherwise the internal-error page is shown.
					log.info( "Kein korrektes Formular-PrimaryKey vorhanden bzw. " +
							  "Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein" );
					
					// Checked before cancel, so a form with a changed key is refused even when it
					// is only cancelled.
					return toPage( mapping, form, request, true, true, 
								   "global_error_internalerror" );
				}
				
				// Darüber kann festgestellt werden, ob das Formular mit anderen Projektdaten übergeben wurde
				if ( !checkProjectIDLevelValues( request, form, "PRTR", 0 ) ) {
					// The level-0 project ID in the form must match the session project; a form
					// submitted under another project shows the wrong-project page.
					log.info( "Keine korrekten Formular-Projektdaten vorhanden bzw. " +
							  "Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein" );
					
					// Checked before any write, so a record is never updated under the wrong
					// project.
					return toPage( mapping, form, request, true, true, 
								   "global_error_wrongproject" );
				}
			}
			
			// Cancel returns to the list with the stored search.
			if ( isCancelled( request ) ) {
				// The cancel marker is removed so that it does not trigger again.
				deleteCancelButton( request );
	        	
				// Seite anzeigen
				return loadListResearch( mapping, form, request, response );
			}
			
			// Liste folgendermaßen neu erstellen
			try {
				listBean.reloadListe( getPBetriebSuchObject( request ),
									  DEFAULTSORTCOLS, "ASC",
									  userObject );
			}
			catch( Exception ex ) {
				// A failed list rebuild stops the handler before anything is saved.
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				// The record stays unchanged when this page is shown.
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
			
			// Fehlerprüfungen
	        {
				// The same default checks as in addEntry.
				errors = checkDefaultErrors( request, form, true,
											 true, false, "1.0" );
				
				// Es sind Fehler aufgetreten
				if ( !errors.isEmpty() ) {
					// Errors here go to start and not back to the edit form.
					saveErrors( request, errors );
					
					// validate-Methode wieder neu durchlaufen
					return start( mapping, form, request, response );
				}
	        }

			// 'onchange', 'onfocus', 'onblur', 'onclick', 'onselect' Bereich
			if ( BasicFunktionBean.isNotEmpty( jsAction ) && messages != null ) {
				// JavaScript-Button löschen
				deleteJSButton( form );
			}
			
			// Buttons
			if ( BasicFunktionBean.isNotEmpty( action ) && messages != null ) {
				// Daten speichern
				if ( action.equals( messages.getMessage( "button.save" ) ) ) {
					// Formularfelder prüfen
					errors = checkErrorUpdate( request, form );

					// Wenn Fehler aufgetreten sind
			        if ( !errors.isEmpty() ) {
			        	// Errors from checkErrorUpdate, such as a "kennnr" already used by another
			        	// record, show the edit form again and nothing is saved.
			        	saveErrors( request, errors );
						
						// Formularnavigation
				        formValue = new FormValue( "list_form_bearbeiten",
				        				  		   seitenRecht( request, ROLEOBJECTNAME, true ),
				        				  		   false );
				        
						// Seite anzeigen
						return toInputPage( mapping, form, request, true,
											false, true, formValue );
			        }
					
					// aktueller Wert
					try {
						// The key is parsed before saving so that it is still available to reopen
						// the record after the save.
						id = BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) );
						// The record built from the form replaces the stored one through
						// saveEintrag.
						bean.saveEintrag( getFormFields( form, request ),
										  userObject, rechteBean, true, false );
					}
					catch( Exception ex ) {
						// Logs the form key of the record that failed to save.
						log.info( "Beim Speichern des Eintrag-Objektes mit der id (" +
								  ( String )dForm.get( "intkey" ) + ") ist ein Fehler aufgetreten (" + ex + ")" );
						
						// Debug-Info MessageFenster
		        		if ( !Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE ) {
		        			// Generic save error message when the show-exception setting is off.
		        			setStatusError( request,
                    						"status.save.error" );
		        		}
		        		else {
		        			// With the show-exception setting on, the exception is added to the
		        			// status message.
		        			setStatusError( request,
                    					    "status.save.error", ex );
		        		}
						
						// Formularnavigation
				        formValue = new FormValue( "list_form_bearbeiten",
				        				  		   seitenRecht( request, ROLEOBJECTNAME, true ),
				        				  		   false );
				        
						// Seite anzeigen
						return toInputPage( mapping, form, request, true,
											false, true, formValue );
					}
					
					// Debug-Info MessageFenster
					setStatusCorrect( request,
									  "status.save.correct" );
					
					// After a successful save, CONFIG_SAVETOLIST chooses between the list and
					// reopening the record. The reset button reopens the record with the key from
					// the form, which throws away any unsaved edits.
					if ( Constants.CONFIG_SAVETOLIST ) {
						// Seite anzeigen
						return loadListResearch( mapping, form, request, response );
					}
					else {
						// PrimaryKey setzen
						setPrimaryKey( request, BasicFunktionBean.changeLongToString( id ) );
						
						// Seite bearbeiten
						return loadEntry( mapping, form, request, response );
					}
				}
				else if ( action.equals( messages.getMessage( "button.reset" ) ) ) {
					// PrimaryKey setzen
					setPrimaryKey( request, BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) );
					
					// Seite bearbeiten
					return loadEntry( mapping, form, request, response );
				}
				else if ( action.equals( messages.getMessage( "button.filter1" ) ) ) {
					// aktueller Wert auslesen
					String gkz = BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_fgemde" ) );
					
					// Landkreis/Stadt
					listboxBean.getR1003Options( userObject, projectDataObject.getJahr(),
												 projectDataObject.getLand(),
												 null, gkz, gkz );
					
					// Formularnavigation
			        formValue = new FormValue( "list_form_bearbeiten",
		        				  		   	   seitenRecht( request, ROLEOBJECTNAME, false ),
		        				  		   	   false );
			        
					// Seite anzeigen
					return toInputPage( mapping, form, request, true,
										false, true, formValue );
				}
				else if ( action.equals( messages.getMessage( "button.filter" ) ) ) {
					// aktueller Wert auslesen
					String fnace = BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_fnace" ) );
					
					// NACE-Code
					listboxBean.getR1004Options( userObject, projectDataObject.getJahr(),
							 					 projectDataObject.getLand(),
												 null, fnace, fnace );
					
					// Formularnavigation
			        formValue = new FormValue( "list_form_bearbeiten",
		        				  			   seitenRecht( request, ROLEOBJECTNAME, true ),
		        				  			   false );
			        
					// Seite anzeigen
					return toInputPage( mapping, form, request, true,
										false, true, formValue );
				}
			}
			
	        // Standard-Weiterleitungsbutton
			return start( mapping, form, request, response );
		}
		catch( Exception ex ) {
		    // Any exception outside the inner guards ends on the internal-error page.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, 
	        			   "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	showEntry( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			   HttpServletResponse response ) throws Exception
	{
		// showEntry runs the same key, project, list and validation checks as saveEntry, but has
		// no buttons of its own, so every path that passes the checks ends in start.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {
			// The resources are loaded, but the button block below contains no branches.
			MessageResources messages = getResources( request );
			
			// aktuelle Methode
			final String METHOD = "showEntry";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, true ) ) {
			
				// The rights check uses the entry variant, with true as the last argument.
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, true );
			
			// Initialisierung
			DynaValidatorForm dForm = ( DynaValidatorForm )form;
			UserObject userObject = getUserObject( request );
			PBetriebListBean listBean = getPBetriebListBean( request );
			// Replaced by the default checks below.
			ActionMessages errors = new ActionMessages();
			
			// Button-Click Name (alle Elemente die submitten)
			String action = getButton( form );
			
			// Button-Click Name (nur listbox-Elemente die submitten)
			String jsAction = getJSButton( form );
			
			// FormValue prüfen
			{
				// Darüber kann festgestellt werden, ob es sich um eine Update- oder Add-Situation handelt
				// Bsp. falscher Zugriff über den Browser ohne Parameter
				if ( !checkSessionPrimaryKey( request, ( String )dForm.get( "intkey" ), ROLEOBJECTNAME ) ) {
					// The form key must match the session primary key.
					log.info( "Kein korrektes Formular-PrimaryKey vorhanden bzw. " +
							  "Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein" );
					
					// A key mismatch shows the internal-error page.
					return toPage( mapping, form, request, true, true, 
								   "global_error_internalerror" );
				}
				
				// Darüber kann festgestellt werden, ob das Formular mit anderen Projektdaten übergeben wurde
				if ( !checkProjectIDLevelValues( request, form, "PRTR", 0 ) ) {
					// The form must belong to the current level-0 project.
					log.info( "Keine korrekten Formular-Projektdaten vorhanden bzw. " +
							  "Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein" );
					
					// A foreign project shows the wrong-project page.
					return toPage( mapping, form, request, true, true, 
								   "global_error_wrongproject" );
				}
			}
			
			// Cancel returns to the list with the stored search.
			if ( isCancelled( request ) ) {
				// The cancel marker is removed first.
				deleteCancelButton( request );
	        	
				// Seite anzeigen
				return loadListResearch( mapping, form, request, response );
			}
			
			// Liste folgendermaßen neu erstellen
			try {
				listBean.reloadListe( getPBetriebSuchObject( request ),
									  DEFAULTSORTCOLS, "ASC",
									  userObject );
			}
			catch( Exception ex ) {
				// Logged at info level; the user sees "load_error".
				log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
				
				return toPage( mapping, form, request, true, true,
							   "load_error" );
			}
			
			// Fehlerprüfungen
	        {
				// Default checks; errors go to start, the same place the handler goes without
				// errors.
				errors = checkDefaultErrors( request, form, true,
											 true, false, "1.0" );
				
				// Es sind Fehler aufgetreten
				if ( !errors.isEmpty() ) {
					// Saved before start so the search page can show them.
					saveErrors( request, errors );
					
					// validate-Methode wieder neu durchlaufen
					return start( mapping, form, request, response );
				}
	        }
			

			// 'onchange', 'onfocus', 'onblur', 'onclick', 'onselect' Bereich
			if ( BasicFunktionBean.isNotEmpty( jsAction ) && messages != null ) {
				// JavaScript-Button löschen
				deleteJSButton( form );
			}
			
			// Buttons
			if ( BasicFunktionBean.isNotEmpty( action ) && messages != null ) {
				// keine Buttons vorgesehen
			}
			
	        // Standard-Weiterleitungsbutton
			return start( mapping, form, request, response );
		}
		catch( Exception ex ) {
		    // Same catch-all as in the other handlers.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, 
	        			   "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	navigate( ActionMapping mapping, ActionForm form, HttpServletRequest request,
	    	  HttpServletResponse response ) throws Exception
	{
		// navigate moves the list's visible window using the "direction" request parameter.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {	
			// aktuelle Methode
			final String METHOD = "navigate";
			
			// Prüfen auf Benutzerrechte für Methode
			if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
										    ROLEOBJECTNAME, METHOD,
										    DEFAULTPARAMETER, false ) ) {

				// Logged when the paging request is refused.
				log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
				return toPage( mapping, form, request, true, true, 
							   "global_error_noaccess" );
			}
			
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
			
	        // Projektvorgaben
	        {
	        	// The same pageDo project step as in start.
	        	pageDo( mapping, request, true, false );
	        }
			
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			UserObject userObject = getUserObject( request );
	        // The session list bean whose window is moved.
	        PBetriebListBean listBean = getPBetriebListBean( request );
	        // A raw request value; naviMapping works it out against the list length before it is
	        // used.
	        String direction = request.getParameter( "direction" );
			
	        // alle Einträge aus Datenbank
	        try {
	        	listBean.reloadListe( getPBetriebSuchObject( request ),
	        						  DEFAULTSORTCOLS, "ASC",
	        						  userObject );
	        }
	        catch( Exception ex ) {
	        	// If the list cannot be rebuilt, no paging happens.
	        	log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
	        			  ex + ")" );
	        			
	        	// "load_error" is shown instead of the list.
	        	return toPage( mapping, form, request, true, true,
	        			   		 "load_error" );
	        }
	        
	        // ermittle Richtung
        	direction = BasicFunktionBean.naviMapping( listBean.getLength(), direction );
        	
        	// Angaben zurücksetzen
        	listBean.resetLength();
        	
        	// führe Navigation aus
        	if ( direction != null ) {
	        	// rufe direkte Methode auf
	        	if ( "first".equals( direction ) ) {
	        		// The page size comes from calcTrefferProSeite with the value "10" passed as a
	        		// string; the same value is used for every direction below.
	        		NaviLogic.first( listBean, NaviLogic.calcTrefferProSeite( listBean, String.valueOf( 10 ) ) );
	        	}
	        	else if ( "prev".equals( direction ) ) {
	        		// Moves one page back, using the same page size.
	        		NaviLogic.prev( listBean, NaviLogic.calcTrefferProSeite( listBean, String.valueOf( 10 ) ) );
	        	}
	        	else if ( "next".equals( direction ) ) {
	        		// Moves one page forward, using the same page size.
	        		NaviLogic.next( listBean, NaviLogic.calcTrefferProSeite( listBean, String.valueOf( 10 ) ) );
	        	}
	        	else if ( "last".equals( direction ) ) {
	        		// Jumps to the last page, using the same page size.
	        		NaviLogic.last( listBean, NaviLogic.calcTrefferProSeite( listBean, String.valueOf( 10 ) ) );
	        	}
	        	else if ( "all".equals( direction ) ) {
	        		// "all" shows every row, and setAllLength records that state on the list. The
	        		// next load through search, loadList or loadListResearch undoes it by calling
	        		// resetLength.
	        		NaviLogic.all( listBean );
	        		// Runs after NaviLogic.all; the preceding resetLength call in this method is
	        		// therefore overridden only for "all".
	        		listBean.setAllLength();
	        	}
	        }
			
        	// Formularnavigation
	        formValue = new FormValue( "list",
	        	  					   seitenRecht( request, ROLEOBJECTNAME, false ) );
        	
			// Seite anzeigen
		    return toInputPage( mapping, form, request, true,
		    				    false, false, formValue );
		}
		catch( Exception ex ) {
		    // Same catch-all as in the other handlers.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, "global_error_internalerror" );
		}
	}
	
	/**
	 * <p>Navigation aus der Listen-Uebersichtsseite</p>
	 */
	public ActionForward
	sort( ActionMapping mapping, ActionForm form, HttpServletRequest request,
    	  HttpServletResponse response ) throws Exception
	{
		// sort rebuilds the stored list with the default sort and then sorts it by the requested
		// column and direction.
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> mapping: " + mapping );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> response: " + response );
		
		try {	
			// aktuelle Methode
			final String METHOD = "sort";
			
	        // Prüfen auf Benutzerrechte für Methode
	        if ( !checkParameterRoleValues( request, PARAMETERS_RO, PARAMETERS_RW,
	        							    ROLEOBJECTNAME, METHOD,
	        							    DEFAULTPARAMETER, false ) ) {
	
	        	// Logged when sorting is refused.
	        	log.info( "Kein Zugriff auf Methode (" + METHOD + ") erlaubt" );
	        	return toPage( mapping, form, request, true, true, 
	        				   "global_error_noaccess" );
	        }
	        
			// Navigationseitenbaum setzen
	        setNavTreeNode( request, form, false );
	        
	        // Projektvorgaben
	        {
	        	// The same pageDo project step as in start.
	        	pageDo( mapping, request, true, false );
	        }
	        
			// Navigationsvorlagen
			FormValue formValue = null;
			
			// Initialisierung
			UserObject userObject = getUserObject( request );
	        // The session list bean that is sorted in place.
	        PBetriebListBean listBean = getPBetriebListBean( request );
	        // Both "sortcol" and "sortdir" must be present and not empty, otherwise the list keeps
	        // the default column "1" in ascending order.
	        String sortColumn = request.getParameter( "sortcol" );
	        // Passed to listBean.sort unchanged, without any check here.
	        String sortDirection = request.getParameter( "sortdir" );
	        
			// alle Einträge aus Datenbank
	        try {
	        	listBean.reloadListe( getPBetriebSuchObject( request ),
	                				  DEFAULTSORTCOLS, "ASC",
	                				  userObject );
	        }
	        catch( Exception ex ) {
	        	// A failed rebuild shows "load_error" and nothing is sorted.
	        	log.info( "Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" +
						  ex + ")" );
		
	        	return toPage( mapping, form, request, true, true,
	        				   "load_error" );
	        }
	        
	        // wenn Sortierspalte und Sortierrichtung vorhanden
	        if ( BasicFunktionBean.isNotEmpty( sortColumn ) && BasicFunktionBean.isNotEmpty( sortDirection ) ) {
		        // Sortierung setzen
	        	listBean.sort( sortColumn, sortDirection );
	        }
	        
	        // Formularnavigation
	        formValue = new FormValue( "list",
	        	  					   seitenRecht( request, ROLEOBJECTNAME, false ) );
        	
			// Seite anzeigen
		    return toInputPage( mapping, form, request, true,
		    				    false, false, formValue );
		}
		catch( Exception ex ) {
		    // Same catch-all as in the other handlers.
		    log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
	
	        return toPage( mapping, form, request, true, true, "global_error_internalerror" );
		}
	}
	
	/**
	 * Clears every "_suche" field of the search form, sets the search year, and loads all search
	 * list boxes filtered by that year and the user's land.
	 */
	protected void
	setInitSucheFormFields( ActionForm form, HttpServletRequest request ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
		// The list box options loaded at the end of this method are stored in this bean.
		final ListboxBean listboxBean = getListboxBean( request );
	    final UserObject userObject = getUserObject( request );
	    ProjectDataObject projectDataObject = getProjectDataObject( request );
	    DesktopObject desktopObject = getDesktopObject( request );
	    
	    // Decided once and used both for "s_jahr_suche" and for every list box below.
	    String jahr = null;

		try {
			// Kennnummer
			dForm.set( "i_kennnr_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Startwert aus Projektdaten buchen
			if ( projectDataObject != null ) {
				// Project data comes first.
				jahr = projectDataObject.getJahr();
        	}
			// direkt Wert aus DesktopObjekt
			else if ( desktopObject != null && desktopObject.checkRequired() ) {
				// Then a desktop that passes checkRequired().
				jahr = desktopObject.getJahr();
			}
			// Default-Wert: Vorjahr
			else {
				// Fallback: the "yyyy" year minus one.
				jahr = String.valueOf( BasicFunktionBean.convertInt( BasicFunktionBean.datetoStringformat( new Date(), "yyyy" ) ) - 1 );
			}
			// The year field is written through changeStringEmpty, as the text fields are, while
			// the multi-select fields are set straight to null.
			dForm.set( "s_jahr_suche", BasicFunktionBean.changeStringEmpty( jahr ) );
			
			// Anlagenbezeichnung
			dForm.set( "i_name1_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Behörde
			dForm.set( "m_behnr_suche", null );
			
			// Betriebsstättenname
			dForm.set( "i_bname1_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Strasse
			dForm.set( "i_strasse_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Hausnummer
			dForm.set( "i_nr_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Postleitzahl
			dForm.set( "i_plzstr_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Regierungsbezirk
			dForm.set( "m_gemde_suche", null );
			
			// Ort
			dForm.set( "i_ort_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// NACE-Code
			dForm.set( "m_nace_suche", null );
			
			// Geheimhaltung Behörde
			dForm.set( "c_geheimk_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltungsgründe
			dForm.set( "m_geheimk_suche", null );
			
			// Geheimhaltung persönlichen Daten
			dForm.set( "c_geheimpd_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung
			dForm.set( "c_geheimd_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Luft
			dForm.set( "s_freisl_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Verbot Luft
			dForm.set( "s_verba_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Wasser
			dForm.set( "s_freisw_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Verbot Wasser
			dForm.set( "s_verbw_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Boden
			dForm.set( "s_freisb_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Verbot Angaben
			dForm.set( "s_verbang_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
        	// PRTR_Stoffliste
			dForm.set( "m_nrprtr_suche", null );
			
			// IVU-Liste
			dForm.set( "m_nrivu_suche", null );
			
			// Prüfpersonal
			dForm.set( "m_pruefg_suche", null );
			
			// Bearbeiter
			dForm.set( "m_bearb_suche", null );
			
			// Geheimhaltung Prüfbemerkungen
			dForm.set( "c_bgeheimb_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Luft
			dForm.set( "s_pruefl_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Boden
			dForm.set( "s_pruefb_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Wasser
			dForm.set( "s_pruefw_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Abgabe
			dForm.set( "s_pruefa_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Prüfdatum am
			dForm.set( "i_pruefdb_von_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			// Every date range has a "von" and a "bis" field, and both are cleared together.
			dForm.set( "i_pruefdb_bis_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freigabedatum am
			dForm.set( "i_freigabe_von_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			// End of the release date range.
			dForm.set( "i_freigabe_bis_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// letzte Änderung am
			dForm.set( "i_laenddat_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Abgabe an Erzeuger
			dForm.set( "i_abgabeer_von_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			// End of the range for handover to the producer.
			dForm.set( "i_abgabeer_bis_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Abgabe an Landesbehörde
			dForm.set( "i_abgabele_von_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			// End of the range for handover to the state authority.
			dForm.set( "i_abgabele_bis_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Änderungsdatum
			dForm.set( "i_aenddat_von_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			// End of the change date range.
			dForm.set( "i_aenddat_bis_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Aktenzeichen
			dForm.set( "i_akz_suche",
					   BasicFunktionBean.changeStringEmpty( null ) );
			
			// Listenfelder der Suchseite
			
			// Jahr
			listboxBean.getPBetriebJahrOptions( userObject );
			
			// Land
			listboxBean.getR0002MultiOptions( userObject, null, false,
											  null, jahr, userObject.getLand() );
			
			// Regierungsbezirk-filtern
			listboxBean.getR1002MultiOptions( userObject, jahr, userObject.getLand() );
			
			// Landkreis/Stadt-filtern
			listboxBean.getR1003MultiOptions( userObject, jahr, userObject.getLand() );
			
			// NACE-Codes-filtern
			listboxBean.getR1004MultiOptions( userObject, jahr, userObject.getLand() );
			
			// Betriebsstätten-filtern
			listboxBean.getR1009Options( userObject, jahr, userObject.getLand() );
			
			// Verändert-filtern
			listboxBean.getR1010MultiOptions( userObject, jahr, userObject.getLand() );
			
			// Einleit-filtern
			listboxBean.getR1102MultiOptions( userObject, jahr, userObject.getLand() );
			
			// Anlagen-filtern
			listboxBean.getR1103MultiOptions( userObject, jahr, userObject.getLand() );
			
			// Erzeuger-Abfallart-filtern
			listboxBean.getR2001Options( userObject, jahr, userObject.getLand() );
			
			// Abfall-Bezeichnung-filtern
			listboxBean.getR2012MultiOptions( userObject, jahr, userObject.getLand() );
		}
		catch( Exception ex ) {
			// The error is logged and thrown on, so the calling handler's catch shows the
			// internal-error page.
			log.info( "Beim Laden ist ein Fehler aufgetreten (" + ex + ")" );
	    	throw ex;
		}
		
	    // Only reached when every field and list box was set without error.
	    log.debug( "Methodenende" );
	}
	
	/**
	 * Overrides the base version: on the list page only the checked selection "c_wahl" is cleared,
	 * so old checkmarks never carry over to a newly loaded list.
	 */
	@Override
	protected void
	setInitListFields( ActionForm form, HttpServletRequest request ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
	    
		try {
			// Setting null removes every checked key.
			dForm.set( "c_wahl", null );
		}
		catch( Exception ex ) {
			// Thrown on to the caller, which shows the internal-error page.
			log.info( "Beim Laden ist ein Fehler aufgetreten (" + ex + ")" );
	    	throw ex;
		}
	    
	    log.debug( "Methodenende" );
	}
	
	/**
	 * Resets every field of the entry form to empty, with intkey "-1", and loads its list boxes.
	 * With projectListbox true (loadEntry) year and land come from the project data; with false
	 * (newEntry) the year comes from the search object and the land from the user.
	 */
	protected void
	setInitFormFields( ActionForm form, HttpServletRequest request, boolean projectListbox ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		log.debug( "Methodenparameter -> projectListbox: " + projectListbox );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
		// The form's list boxes are loaded into this bean.
		final ListboxBean listboxBean = getListboxBean( request );
	    final UserObject userObject = getUserObject( request );
	    ProjectDataObject projectDataObject = getProjectDataObject( request );
	    // Never null, because getPBetriebSuchObject creates and stores an empty search object when
	    // none exists.
	    PBetriebSuchObject suchObject = getPBetriebSuchObject( request );
	    
	    // Stays null if the chosen source has no year; the list boxes are then loaded with a null
	    // year.
	    String jahr = null;
	    // Stays null if neither project data nor a user is present.
	    String land = null;
	    
		// intkey "-1" marks the form as a new record; setNavTreeNode treats "-1" as "no record".
		try {
			// reset
			// Key
			dForm.set( "intkey", BasicFunktionBean.changeStringEmpty( "-1" ) );
			
			// Link auf das GIS-Portal
			dForm.set( "h_gislink", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Aktenzeichen
			dForm.set( "h_akz", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Regierungsbezirk, Landkreis/Stadt
			dForm.set( "s_gemde", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Anlagennummer
			dForm.set( "i_kennnr", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Jahr -> Projekt-Jahr
			if ( projectListbox ) {
				// Startwert aus Projektdaten buchen
				// ist überhaupt ein ProjektObjekt gespeichert
				if ( projectDataObject != null ) {
					// Edit path: the form's year is the project year.
					dForm.set( "i_jahr", BasicFunktionBean.changeStringEmpty( projectDataObject.getJahr() ) );
				}
				else {
					// Without project data the year stays empty.
					dForm.set( "i_jahr", BasicFunktionBean.changeStringEmpty( null ) );
				}
			}
			else {
				// Startwert aus Such-Object buchen
				// ist überhaupt ein SuchObjekt gespeichert
				if ( suchObject != null ) {
					// New-record path: the year is taken from the stored search.
					dForm.set( "i_jahr", BasicFunktionBean.changeStringEmpty( suchObject.getS_jahr() ) );
				}
				else {
					// An empty year keeps the form from showing a stale value.
					dForm.set( "i_jahr", BasicFunktionBean.changeStringEmpty( null ) );
				}
			}
			
			// Land and authority always come from the logged-in user, whichever path is taken.
			if ( userObject != null ) {
				// Land und Behörde
				dForm.set( "s_land", BasicFunktionBean.changeStringEmpty( userObject.getLand() ) );
				// The user's authority number becomes the record's authority number.
				dForm.set( "s_behnr", BasicFunktionBean.changeStringEmpty( userObject.getBehnr() ) );
			}
			else {
				// Without a user, both fields stay empty.
				dForm.set( "s_land", BasicFunktionBean.changeStringEmpty( null ) );
				dForm.set( "s_behnr", BasicFunktionBean.changeStringEmpty( null ) );
			}
			
			// ASTNR
			dForm.set( "i_astnr", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Einleitnr
			dForm.set( "i_einleitnr", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Erzeuger
			dForm.set( "i_erzeuger", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Protokoll
			dForm.set( "s_grefsys", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Berichtspflichtig
			dForm.set( "c_bgeheim", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Stoffliste Luft
			dForm.set( "s_freisl", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Stoffliste Wasser gelistet
			dForm.set( "s_verbw", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Stoffliste Wasser nasslistet
			dForm.set( "s_freisw", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Stoffliste Wasser Abw. Erzeuger
			dForm.set( "s_verba", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Stoffliste Boden gelistet
			dForm.set( "s_freisb", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Stoffliste Boden nassgelistet
			dForm.set( "s_verbang", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freigabe am
			dForm.set( "i_freigabe", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Abgabe an Erzeuger
			dForm.set( "i_abgabeer", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Abgabe an Landesbehörde
			dForm.set( "i_abgabele", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Bearbeiter
			dForm.set( "s_bearb", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Prüfdatum am
			dForm.set( "i_pruefdb", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Änderungsdatum
			dForm.set( "i_aenddat", BasicFunktionBean.changeStringEmpty( null ) );
			
			// letzte Änderung am
			dForm.set( "i_laenddat", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Anlagenbezeichnung
			dForm.set( "i_name1", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Zusatz Anlagenbezeichnung
			dForm.set( "i_name2", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Bezeichnung Betriebsstätte
			dForm.set( "i_bname1", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Zusatz Betriebsstätte
			dForm.set( "i_bname2", BasicFunktionBean.changeStringEmpty( null ) );
			
			// neuer Betriebsstättenname
			dForm.set( "i_betname", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Eigentümer
			dForm.set( "i_eigname", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Strasse
			dForm.set( "i_strasse", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Hausnummer
			dForm.set( "i_nr", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Postleitzahl
			dForm.set( "i_plzstr", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Ort
			dForm.set( "i_ort", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Koordinate Rechtswert
			dForm.set( "i_rechtsw", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Koordinate Hochwert
			dForm.set( "i_hochw", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Flächenbezug
			dForm.set( "s_flezgeb", BasicFunktionBean.changeStringEmpty( null ) );
			
        	// NACE-Code
        	dForm.set( "s_nace", BasicFunktionBean.changeStringEmpty( null ) );
        	
        	// Email
        	dForm.set( "i_email", BasicFunktionBean.changeStringEmpty( null ) );
						
			// Produzierte Bruttomenge
			dForm.set( "i_prodvol", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Produzierte Bruttomenge - Schätzwert
			dForm.set( "c_vprodvol", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Anzahl Anlagen
			dForm.set( "i_anlzahl", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Anzahl Anlagen - Schätzwert
			dForm.set( "c_vanlzahl", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Betriebsstunden
			dForm.set( "i_betriebh", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Betriebsstunden - Schätzwert
			dForm.set( "c_vbetriebh", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Beschäftigtenzahl
			dForm.set( "i_beszahl", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Beschäftigtenzahl - Schätzwert
			dForm.set( "c_vbeszahl", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Bemerkung
			dForm.set( "t_bemerk", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Änderungsbemerkung PRTR durch Betreiber
			dForm.set( "t_prtrinfo", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Verantwortlicher
			dForm.set( "i_sname", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Telefonnummer
			dForm.set( "i_stelefon", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Emailadresse
			dForm.set( "i_semail", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung der Auskunft an die Behörde
			dForm.set( "c_geheimk", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltungsgründe
			dForm.set( "m_geheimk", null );
			
			// Geheimhaltungsgründe als Text
			dForm.set( "h_geheimk", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung persönlichen Daten
			dForm.set( "c_geheimpd", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung geographische Koordinaten
			dForm.set( "c_geheimge", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung Betreiber
			dForm.set( "c_geheimbg", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung weitere Daten
			dForm.set( "t_geheimd", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung Prüfpersonal
			dForm.set( "s_pruefg", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Geheimhaltung Prüfbemerkungen
			dForm.set( "t_bgeheimb", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Prüfbemerkungen
			dForm.set( "t_bbemerk", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Luft
			dForm.set( "s_pruefl", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Boden
			dForm.set( "s_pruefb", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Wasser
			dForm.set( "s_pruefw", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Freistellung Abgabe
			dForm.set( "s_pruefa", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Filter Flächenbezug
			dForm.set( "i_fflezgeb", BasicFunktionBean.changeStringEmpty( null ) );
			
			// Filter NACE-Code
			dForm.set( "i_fnace", BasicFunktionBean.changeStringEmpty( null ) );
			
			// The list boxes are filtered by the same year and land source as the "i_jahr" field
			// above.
			if ( projectListbox ) {
				// Jahr und Land aus den Projektdaten
				if ( projectDataObject != null ) {
					// Project year for the edit path.
					jahr = projectDataObject.getJahr();
					// Project land for the edit path.
					land = projectDataObject.getLand();
				}
			}
			else {
				// Jahr aus dem Suchobjekt
				if ( suchObject != null ) {
					// Search year for the new-record path.
					jahr = suchObject.getS_jahr();
				}
				
				// Land aus dem Benutzer
				if ( userObject != null ) {
					// The user's land for the new-record path.
					land = userObject.getLand();
				}
			}
			
			// Listfelder
			// Land
			listboxBean.getR0002Options( userObject, null, false,
										 null, jahr, land );
			
			// Berichtspflicht
			listboxBean.getR1001Options( userObject, jahr, land );
			
			// Regierungsbezirk
			listboxBean.getR1002Options( userObject, jahr, land );
			
			// Stoffliste Wasser gelistet
			listboxBean.getR1005Options( userObject, jahr, land );
			
			// Betriebsstätten
			listboxBean.getR1009Options( userObject, jahr, land );
			
			// Verändert
			listboxBean.getR1010Options( userObject, jahr, land );
			
			// Abfallbezeichnung
			listboxBean.getR2012MultiOptions( userObject, jahr, land );
			
			// Erzeugerabfallart
			listboxBean.getR2001Options( userObject, jahr, land );

			// Filternde Listen
			// NACE-Code
			listboxBean.getR1004Options( userObject, jahr, land,
										 "-1", null, null );
			
			// Loaded last, after the filtering NACE list, which passes "-1" and two nulls.
			listboxBean.getR1007Options( userObject, jahr, land );
		}
		catch( Exception ex ) {
			// Thrown on to the calling handler's catch.
			log.info( "Beim Laden ist ein Fehler aufgetreten (" + ex + ")" );
	    	throw ex;
		}
		
	    log.debug( "Methodenende" );
	}
	
	/**
	 * Copies a loaded PBetriebObject into the edit form, converting numbers, dates and flags to
	 * strings. It then loads the list boxes for the stored "gemde" and NACE code, and builds the
	 * confidentiality reasons as readable text.
	 */
	private void
	setFormFields( ActionForm form, PBetriebObject item, HttpServletRequest request ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> item: " + item );
		log.debug( "Methodenparameter -> request: " + request );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
		// The "gemde" and NACE list boxes are loaded into this bean.
		final ListboxBean listboxBean = getListboxBean( request );
		final UserObject userObject = getUserObject( request );
		// Year and land for the reference lookups come from the project data and not from the
		// record.
		ProjectDataObject projectDataObject = getProjectDataObject( request );
			
		// Variablen
		String where = null;
		// Collects one line per confidentiality reason; it stays empty when there are none.
		String sText = "";
		// The short text found for the current reason, or its default value when none is found.
		String sKtext = "";
			
		// Any error is logged at error level and thrown on at the end.
		try {
			// TableID setzen
			dForm.set( "intkey",
			           BasicFunktionBean.changeStringEmpty( BasicFunktionBean.changeLongToString( item.getIntkey() ) ) );
			
			// GIS-Portal
			if ( BasicFunktionBean.isNotEmpty( item.getLand() ) ) {
				// The GIS link is built only when the record has a land; otherwise "h_gislink"
				// keeps the empty value from setInitFormFields.
				dForm.set( "h_gislink",
						   BasicFunktionBean.changeStringEmpty( generateGISLink( request,
						   									   item.getLand(),
						   									   item.getJahr(),
						   									   item.getRechtsw(),
						   									   item.getHochw() ) ) );
			}
			
			// Aktenzeichen
			dForm.set( "h_akz",
					   BasicFunktionBean.changeStringEmpty( item.getAkz() ) );
			
			// Anlagennummer
			dForm.set( "i_kennnr",
					   BasicFunktionBean.changeStringEmpty( item.getKennnr() ) );
			
			// Jahr
			dForm.set( "i_jahr",
					   BasicFunktionBean.changeStringEmpty( item.getJahr() ) );
			
			// Land
			dForm.set( "s_land",
					   BasicFunktionBean.changeStringEmpty( item.getLand() ) );
			
			// Behörde
			dForm.set( "s_behnr",
					   BasicFunktionBean.changeStringEmpty( item.getBehnr() ) );
			
			// Regierungsbezirk, Landkreis/Stadt
			dForm.set( "s_gemde",
					   BasicFunktionBean.changeStringEmpty( item.getGemde() ) );
			
			// Astnr
			dForm.set( "i_astnr",
					   BasicFunktionBean.changeStringEmpty( item.getAstnr() ) );
			
			// Einleitnr
			dForm.set( "i_einleitnr",
					   BasicFunktionBean.changeStringEmpty( item.getEinleitnr() ) );
			
			// Erzeuger
			dForm.set( "i_erzeuger",
					   BasicFunktionBean.changeStringEmpty( item.getErzeuger() ) );
			
			// Protokoll
			dForm.set( "s_grefsys",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.changeIntegerToString( item.getGrefsys() ) ) );
			
			// Berichtspflichtig
			dForm.set( "c_bgeheim",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getBgeheim() ) ) );
			
			// Stoffliste Luft
			dForm.set( "s_freisl",
					   BasicFunktionBean.changeStringEmpty( item.getFreisl() ) );
			// Each code field has a matching "Text" field filled from the record's description
			// getter.
			dForm.set( "s_freislText",
					   BasicFunktionBean.changeStringEmpty( item.getFreislText() ) );
			
			// Stoffliste Wasser gelistet
			dForm.set( "s_verbw",
					   BasicFunktionBean.changeStringEmpty( item.getVerbw() ) );
			// Description text for "s_verbw".
			dForm.set( "s_verbwText",
					   BasicFunktionBean.changeStringEmpty( item.getVerbwText() ) );
			
			// Stoffliste Wasser nasslistet
			dForm.set( "s_freisw",
					   BasicFunktionBean.changeStringEmpty( item.getFreisw() ) );
			// Description text for "s_freisw".
			dForm.set( "s_freiswText",
					   BasicFunktionBean.changeStringEmpty( item.getFreiswText() ) );
			
			// Stoffliste Wasser Abw. Erzeuger
			dForm.set( "s_verba",
					   BasicFunktionBean.changeStringEmpty( item.getVerba() ) );
			// Description text for "s_verba".
			dForm.set( "s_verbaText",
					   BasicFunktionBean.changeStringEmpty( item.getVerbaText() ) );
			
			// Stoffliste Boden gelistet
			dForm.set( "s_freisb",
					   BasicFunktionBean.changeStringEmpty( item.getFreisb() ) );
			// Description text for "s_freisb".
			dForm.set( "s_freisbText",
					   BasicFunktionBean.changeStringEmpty( item.getFreisbText() ) );
			
			// Stoffliste Boden nassgelistet
			dForm.set( "s_verbang",
					   BasicFunktionBean.changeStringEmpty( item.getVerbang() ) );
			// Description text for "s_verbang".
			dForm.set( "s_verbangText",
					   BasicFunktionBean.changeStringEmpty( item.getVerbangText() ) );
			
			// Freigabe am
			dForm.set( "i_freigabe",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( item.getFreigabe(), "dd.MM.yyyy HH:mm:ss" ) ) );
			
			// Abgabe an Erzeuger
			dForm.set( "i_abgabeer",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( item.getAbgabeer(), "dd.MM.yyyy HH:mm:ss" ) ) );
			
			// Abgabe an Landesbehörde
			dForm.set( "i_abgabele",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( item.getAbgabele(), "dd.MM.yyyy HH:mm:ss" ) ) );
			
			// Bearbeiter
			dForm.set( "s_bearb",
					   BasicFunktionBean.changeStringEmpty( item.getBearb() ) );
			
			// Prüfdatum am
			dForm.set( "i_pruefdb",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( item.getPruefdb(), "dd.MM.yyyy HH:mm:ss" ) ) );
			
			// Änderungsdatum
			dForm.set( "i_aenddat",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( item.getAenddat(), "dd.MM.yyyy HH:mm:ss" ) ) );
			
			// letzte Änderung am
			dForm.set( "i_laenddat",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( item.getLaenddat(), "dd.MM.yyyy HH:mm:ss" ) ) );
			
			// Anlagenbezeichnung
			dForm.set( "i_name1",
					   BasicFunktionBean.changeStringEmpty( item.getName1() ) );
			
			// Zusatz Anlagenbezeichnung
			dForm.set( "i_name2",
					   BasicFunktionBean.changeStringEmpty( item.getName2() ) );
			
			// Bezeichnung Betriebsstätte
			dForm.set( "i_bname1",
					   BasicFunktionBean.changeStringEmpty( item.getBname1() ) );
			
			// Zusatz Betriebsstätte
			dForm.set( "i_bname2",
					   BasicFunktionBean.changeStringEmpty( item.getBname2() ) );
			
			// neuer Betriebsstättenname
			dForm.set( "i_betname",
					   BasicFunktionBean.changeStringEmpty( item.getBetname() ) );
			
			// Eigentümer
			dForm.set( "i_eigname",
					   BasicFunktionBean.changeStringEmpty( item.getEigname() ) );
			
			// Strasse
			dForm.set( "i_strasse",
					   BasicFunktionBean.changeStringEmpty( item.getStrasse() ) );
			
			// Hausnummer
			dForm.set( "i_nr",
					   BasicFunktionBean.changeStringEmpty( item.getNr() ) );
			
			// Postleitzahl
			dForm.set( "i_plzstr",
					   BasicFunktionBean.changeStringEmpty( item.getPlzstr() ) );
			
			// Ort
			dForm.set( "i_ort",
					   BasicFunktionBean.changeStringEmpty( item.getOrt() ) );
			
			// Koordinate Rechtswert
			dForm.set( "i_rechtsw",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.changeIntegerToString( item.getRechtsw() ) ) );
			
			// Koordinate Hochwert
			dForm.set( "i_hochw",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.changeIntegerToString( item.getHochw() ) ) );
			
			// Flächenbezug
			dForm.set( "s_flezgeb",
					   BasicFunktionBean.changeStringEmpty( item.getFlezgeb() ) );
			
        	// NACE-Code
        	dForm.set( "s_nace",
        			   BasicFunktionBean.changeStringEmpty( item.getNace() ) );
        	
        	// Email
        	dForm.set( "i_email",
        			   BasicFunktionBean.changeStringEmpty( item.getEmail() ) );
        	
			// Produzierte Bruttomenge
			dForm.set( "i_prodvol",
					   BasicFunktionBean.changeStringEmpty( item.getProdvol() ) );
			
			// Produzierte Bruttomenge - Schätzwert
			dForm.set( "c_vprodvol",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getVprodvol() ) ) );
			
			// Anzahl Anlagen
			dForm.set( "i_anlzahl",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.changeShortToString( item.getAnlzahl() ) ) );
			
			// Anzahl Anlagen - Schätzwert
			dForm.set( "c_vanlzahl",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getVanlzahl() ) ) );
			
			// Betriebsstunden
			dForm.set( "i_betriebh",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.convertPointToComma( item.getBetriebh(), "###################0.0###########" ) ) );
			
			// Betriebsstunden - Schätzwert
			dForm.set( "c_vbetriebh",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getVbetriebh() ) ) );
			
			// Beschäftigtenzahl
			dForm.set( "i_beszahl",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.changeIntegerToString( item.getBeszahl() ) ) );
			
			// Beschäftigtenzahl - Schätzwert
			dForm.set( "c_vbeszahl",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getVbeszahl() ) ) );
			
			// Bemerkung
			dForm.set( "t_bemerk",
					   BasicFunktionBean.changeStringEmpty( item.getBemerk() ) );
			
			// Änderungsbemerkung PRTR durch den Betreiber
			dForm.set( "t_prtrinfo",
					   BasicFunktionBean.changeStringEmpty( item.getPrtrinfo() ) );
			
			// Verantwortlicher
			dForm.set( "i_sname",
					   BasicFunktionBean.changeStringEmpty( item.getSname() ) );
			
			// Telefonnummer
			dForm.set( "i_stelefon",
					   BasicFunktionBean.changeStringEmpty( item.getStelefon() ) );
			
			// Emailadresse
			dForm.set( "i_semail",
					   BasicFunktionBean.changeStringEmpty( item.getSemail() ) );
			
			// Geheimhaltung der Auskunft an die Behörde
			dForm.set( "c_geheimk",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getGeheimk() ) )	);
			// Geheimhaltungsgründe
			dForm.set( "m_geheimk", item.getSGeheimk() );
			
			// Geheimhaltung persönlichen Daten
			dForm.set( "c_geheimpd",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getGeheimpd() ) )	);
			
			// Geheimhaltung geographische Koordinaten
			dForm.set( "c_geheimge",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getGeheimge() ) ) );
			
			// Geheimhaltung Betreiber
			dForm.set( "c_geheimbg",
					   BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( item.getGeheimbg() ) ) );
			
			// Geheimhaltung weitere Daten
			dForm.set( "t_geheimd",
					   BasicFunktionBean.changeStringEmpty( item.getGeheimd() ) );
			
			// Geheimhaltung Prüfpersonal
			dForm.set( "s_pruefg",
					   BasicFunktionBean.changeStringEmpty( item.getPruefg() ) );
			
			// Geheimhaltung Prüfbemerkungen
			dForm.set( "t_bgeheimb",
					   BasicFunktionBean.changeStringEmpty( item.getBgeheimb() ) );
			
			// Prüfbemerkungen
			dForm.set( "t_bbemerk",
					   BasicFunktionBean.changeStringEmpty( item.getBbemerk() ) );
			
			// Freistellung Luft
			dForm.set( "s_pruefl",
					   BasicFunktionBean.changeStringEmpty( item.getPruefl() ) );
			
			// Freistellung Boden
			dForm.set( "s_pruefb",
					   BasicFunktionBean.changeStringEmpty( item.getPruefb() ) );
			
			// Freistellung Wasser
			dForm.set( "s_pruefw",
					   BasicFunktionBean.changeStringEmpty( item.getPruefw() ) );
			
			// Freistellung Abgabe
			dForm.set( "s_pruefa",
					   BasicFunktionBean.changeStringEmpty( item.getPruefa() ) );
			
			// ******************************************************************
			
			// wenn Landkreis/Stadt gefuellt ist, dann Landkreise/Städte laden
			String gkz = BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_gemde" ) );
			// The "gemde" value is read back from the form just set, and its R1003 options are
			// loaded only when it is not empty, with the project year and land.
			if ( BasicFunktionBean.isNotEmpty( gkz ) ) {
				// The stored key is passed as the preselection, with no filter text.
				listboxBean.getR1003Options( userObject, projectDataObject.getJahr(),
											 projectDataObject.getLand(),
										     gkz,
										     null, null );
			}
			
			// Geheimhaltungsgründe als Text zusammenstellen
			if ( item.getSGeheimk() != null ) {
				// Runs only when the record has a reasons array; each reason takes one database
				// lookup.
				for ( int i=0; i<item.getSGeheimk().length; i++ ) {
					// Empty reasons are skipped. Each remaining one gets a "schl" condition
					// escaped by maskInstrSQL and narrowed by whereReferenzDefault for "r2012",
					// the project year and land, and the user.
					if ( BasicFunktionBean.isNotEmpty( item.getSGeheimk()[i] ) ) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( item.getSGeheimk()[i] ) ) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault( where, "r2012",
													  projectDataObject.getJahr(),
													  projectDataObject.getLand(),
													  userObject );
						
						// Reads the short text "ktext" for the reason from "r2012"; defaultString
						// is applied to the result before it is used.
						sKtext = BasicFunktionBean.defaultString( ( String )SQLHibernateFunktionBean.findDBValue( "ktext", "r2012", where, Hibernate.STRING ) );
						// Builds one line per reason: reasons "A" and "B" with texts "X" and "Y"
						// give "A - X;\nB - Y;\n".
						sText = sText + item.getSGeheimk()[i] + " - " + sKtext + ";\n";
					}
				}
			}
			// GeheimK-Text
			dForm.set( "h_geheimk",
					   BasicFunktionBean.changeStringEmpty( sText ) );
			
			// wenn NACE-Code (s_nace) gefuellt, dann lade NACE-Codes-Werte
			if ( BasicFunktionBean.isNotEmpty( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_nace" ) ) ) ) {
				listboxBean.getR1004Options( userObject, projectDataObject.getJahr(),
							 				 projectDataObject.getLand(),
											 BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_nace" ) ),
											 null, null );
			}
		}
		catch( Exception ex ) {
			// Logged with the full exception string and thrown on.
			log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
			throw ex;
		}
		
		log.debug( "Methodenende" );
	}
	
	/**
	 * Builds a PBetriebObject from the entry form for addEntry and saveEntry. Both change dates
	 * are set to now, a missing "gemde" is looked up from the town name, and the confidentiality
	 * reasons are applied according to the stored flag.
	 */
	private PBetriebObject
	getFormFields( ActionForm form, HttpServletRequest request ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> form: " + form );
		log.debug( "Methodenparameter -> request: " + request );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
		// A new object is filled field by field; nothing is copied from the stored record.
		PBetriebObject item = new PBetriebObject();
		// The user limits the "r1003" lookup for the town name.
		UserObject userObject = getUserObject( request );
			
		// Variablen
		String[] sGeheimk = null;
		// Collects only the reasons that are not empty.
		Vector vec_sGeheimk = new Vector( 1, 1 );
		String where = null;
		Object[] object = null;
		// One timestamp is used for both change date fields, so they are always equal after a
		// save.
		Date datum = new Date();
		// The confidentiality flag currently stored in "p_betrieb" for this key.
		String dbGeheimK = null;
			
		// Any error is logged and thrown on to the caller's catch.
		try {
			// TableID setzen
			item.setIntkey( BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) ) );
			
			// Aktenzeichen
			item.setAkz( BasicFunktionBean.changeStringNull( ( String )dForm.get( "h_akz" ) ) );
			
			// Änderungsdatum
			item.setAenddat( datum );
			
			// letzte Änderung am
			item.setLaenddat( datum );
			
			// Landkreis/Stadt, falls leer anhand des Ortsnamens ermitteln
			if ( BasicFunktionBean.isEmpty( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_gemde" ) ) ) ) {
				// When "s_gemde" is empty but "i_ort" is not, "r1003" is searched for an entry
				// whose lowercased "ktext" equals the lowercased town name, escaped by
				// maskInstrSQL and limited by whereReferenzDefault to the form's year and land.
				if ( BasicFunktionBean.isNotEmpty( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_ort" ) ) ) ) {
					where = "LOWER(ktext)='" +
							SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_ort" ) ).toLowerCase() ) +
							"'";
					
					// Rechte dazu setzen
					where = SQLBerechtigungBean.whereReferenzDefault( where, "r1003", BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_jahr" ) ),
												  BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_land" ) ),
												  userObject );
					
					// auslesen
					object = SQLHibernateFunktionBean.findDBValues( "schl", "r1003", where, Hibernate.STRING );
					// Only exactly one match that is not empty is adopted; no match, or several
					// matches, leaves "gemde" with the form's empty value.
					if ( object != null && object.length == 1 && object[0] != null && BasicFunktionBean.isNotEmpty( ( String )object[0] ) ) {
						// The single matching "schl" becomes the record's "gemde".
						item.setGemde( BasicFunktionBean.changeStringNull( ( String )object[0] ) );
					}
					else {
						// Zero or several matches: the empty form value is kept.
						item.setGemde( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_gemde" ) ) );
					}
				}
				else {
					// Without a town name there is nothing to look up.
					item.setGemde( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_gemde" ) ) );
				}
			}
			else {
				// A "gemde" entered in the form is used as it is.
				item.setGemde( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_gemde" ) ) );
			}
			
			// Anlagennummer
			item.setKennnr( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_kennnr" ) ) );
			
			// Jahr
			item.setJahr( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_jahr" ) ) );
			
			// Land
			item.setLand( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_land" ) ) );
			
			// Behörde
			item.setBehnr( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_behnr" ) ) );
			
			// Astnr
			item.setAstnr( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_astnr" ) ) );
			
			// Einleitnr
			item.setEinleitnr( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_einleitnr" ) ) );
			
			// Erzeuger
			item.setErzeuger( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_erzeuger" ) ) );
			
			// Protokoll
			item.setGrefsys( BasicFunktionBean.convertIntegerObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_grefsys" ) ) ) );
			
			// Berichtspflichtig
			item.setBgeheim( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_bgeheim" ) ) ) );
			
			// Stoffliste Luft
			item.setFreisl( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_freisl" ) ) );
			
			// Stoffliste Wasser gelistet
			item.setVerbw( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_verbw" ) ) );
			
			// Stoffliste Wasser nasslistet
			item.setFreisw( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_freisw" ) ) );
			
			// Stoffliste Wasser Abw. Erzeuger
			item.setVerba( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_verba" ) ) );
			
			// Stoffliste Boden gelistet
			item.setFreisb( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_freisb" ) ) );
			
			// Stoffliste Boden nassgelistet
			item.setVerbang( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_verbang" ) ) );
			
			// Freigabe am
			item.setFreigabe( BasicFunktionBean.stringToDateformat( ( String )dForm.get( "i_freigabe" ), "dd.MM.yyyy HH:mm:ss" ) );
			
			// Abgabe an Erzeuger
			item.setAbgabeer( BasicFunktionBean.stringToDateformat( ( String )dForm.get( "i_abgabeer" ), "dd.MM.yyyy HH:mm:ss" ) );
			
			// Abgabe an Landesbehörde
			item.setAbgabele( BasicFunktionBean.stringToDateformat( ( String )dForm.get( "i_abgabele" ), "dd.MM.yyyy HH:mm:ss" ) );
			
			// Bearbeiter
			item.setBearb( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_bearb" ) ) );
			
			// Prüfdatum am
			item.setPruefdb( BasicFunktionBean.stringToDateformat( ( String )dForm.get( "i_pruefdb" ), "dd.MM.yyyy HH:mm:ss" ) );
			
			// Anlagenbezeichnung
			item.setName1( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_name1" ) ) );
			
			// Zusatz Anlagenbezeichnung
			item.setName2( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_name2" ) ) );
			
			// Bezeichnung Betriebsstätte
			item.setBname1( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_bname1" ) ) );
			
			// Zusatz Betriebsstätte
			item.setBname2( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_bname2" ) ) );
			
			// Betriebsstättenname
			item.setBetname( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_betname" ) ) );
			
			// Eigentümer
			item.setEigname( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_eigname" ) ) );
			
			// Strasse
			item.setStrasse( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_strasse" ) ) );
			
			// Hausnummer
			item.setNr( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_nr" ) ) );
			
			// Postleitzahl
			item.setPlzstr( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_plzstr" ) ) );
			
			// Ort
			item.setOrt( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_ort" ) ) );
			
			// Rechtswert
			item.setRechtsw( BasicFunktionBean.convertIntegerObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_rechtsw" ) ) ) );
			
			// Hochwert
			item.setHochw( BasicFunktionBean.convertIntegerObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_hochw" ) ) ) );
			
			// Flächenbezug
			item.setFlezgeb( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_flezgeb" ) ) );
			
        	// NACE-Code
			item.setNace( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_nace" ) ) );
			
			// Email
			item.setEmail( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_email" ) ) );
        	
			// Produzierte Bruttomenge
			item.setProdvol( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_prodvol" ) ) );
			
			// Produzierte Bruttomenge - Schätzwert
			item.setVprodvol( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_vprodvol" ) ) ) );
			
			// Anzahl Anlagen
			item.setAnlzahl( BasicFunktionBean.convertShortObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_anlzahl" ) ) ) );
			
			// Anzahl Anlagen - Schätzwert
			item.setVanlzahl( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_vanlzahl" ) ) ) );
			
			// Betriebsstunden
			item.setBetriebh( BasicFunktionBean.convertBigDecimalObject( BasicFunktionBean.convertCommaToPoint( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_betriebh" ) ) ) ) );
			
			// Betriebsstunden - Schätzwert
			item.setVbetriebh( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_vbetriebh" ) ) ) );
			
			// Beschäftigtenzahl
			item.setBeszahl( BasicFunktionBean.convertIntegerObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_beszahl" ) ) ) );
			
			// Beschäftigtenzahl - Schätzwert
			item.setVbeszahl( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_vbeszahl" ) ) ) );
			
			// Bemerkung
			item.setBemerk( BasicFunktionBean.changeStringNull( ( String )dForm.get( "t_bemerk" ) ) );
			
			// Änderungsbemerkung PRTR durch den Betreiber
			item.setPrtrinfo( BasicFunktionBean.changeStringNull( ( String )dForm.get( "t_prtrinfo" ) ) );
			
			// Verantwortlicher
			item.setSname( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_sname" ) ) );
			
			// Telefonnummer
			item.setStelefon( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_stelefon" ) ) );
			
			// Emailadresse
			item.setSemail( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_semail" ) ) );
			
			// Geheimhaltung persönlichen Daten
			item.setGeheimpd( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_geheimpd" ) ) ) );
			
			// Geheimhaltung geographische Koordinaten
			item.setGeheimge( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_geheimge" ) ) ) );
			
			// Geheimhaltung Betreiber
			item.setGeheimbg( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_geheimbg" ) ) ) );
			
			// Geheimhaltung weitere Daten
			item.setGeheimd( BasicFunktionBean.changeStringNull( ( String )dForm.get( "t_geheimd" ) ) );
			
			// Geheimhaltung Prüfpersonal
			item.setPruefg( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefg" ) ) );
			
			// Geheimhaltung Prüfbemerkungen
			item.setBgeheimb( BasicFunktionBean.changeStringNull( ( String )dForm.get( "t_bgeheimb" ) ) );
			
			// Prüfbemerkungen
			item.setBbemerk( BasicFunktionBean.changeStringNull( ( String )dForm.get( "t_bbemerk" ) ) );
			
			// Freistellung Luft
			item.setPruefl( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefl" ) ) );
			
			// Freistellung Boden
			item.setPruefb( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefb" ) ) );
			
			// Freistellung Wasser
			item.setPruefw( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefw" ) ) );
			
			// Freistellung Abgabe
			item.setPruefa( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefa" ) ) );
			
			// Geheimhaltung der Auskunft an die Behörde
			item.setGeheimk( BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_geheimk" ) ) ) );
			
			// Geheimhaltungsgründe
			// werden nicht übernommen, wenn die Geheimhaltung in der DB "N" ist und im Formular "J" gesetzt wurde
			dbGeheimK = ( String )SQLHibernateFunktionBean.findDBValue( "geheimk", "p_betrieb", "intkey = " + item.getIntkey(), Hibernate.STRING );
			// The reasons from the form are taken unless the stored flag is "N" and the form says
			// "J", and only when "m_geheimk" is not null. With stored "N" and form "J", sGeheimk
			// stays null.
			if ( ( !"N".equals( dbGeheimK ) || !"J".equals( item.getGeheimk() ) ) &&
				 ( String[] )dForm.get( "m_geheimk" ) != null ) {
				// The form array is fetched again on every pass; its length does not change within
				// the loop.
				for ( int i=0; i<( ( String[] )dForm.get( "m_geheimk" ) ).length; i++ ) {
					// Empty entries are skipped, so {"", "R1"} adds only "R1".
					if ( BasicFunktionBean.isNotEmpty( ( ( String[] )dForm.get( "m_geheimk" ) )[i] ) ) {
						// Each value goes through changeStringNull before it is added.
						vec_sGeheimk.add( new String( BasicFunktionBean.changeStringNull( ( ( String[] )dForm.get( "m_geheimk" ) )[i] ) ) );
					}
				}
				
				// Feld generieren und einlesen
			    if ( vec_sGeheimk != null && vec_sGeheimk.size() > 0 ) {
			    	// The collected reasons become the array stored on the record.
			    	sGeheimk = ( String[] )vec_sGeheimk.toArray( new String[vec_sGeheimk.size()] );
			    }
			    else {
			    	// If every entry was empty, the result is null, the same as having no reasons.
			    	sGeheimk = null;
			    }
			}
			
			// Set in every case, so a null here clears the reasons of the record.
			item.setSGeheimk( sGeheimk );
			
			// With at least one reason the flag is forced to "N", overriding the value from the
			// form; for example {"", "R1"} gives ["R1"] and "N".
			if ( sGeheimk != null ) {
				// Overrides the value set from "c_geheimk" above.
				item.setGeheimk( "N" );
			}
			else {
				// Without reasons, the free-text field "geheimd" is cleared, whatever the form
				// contained.
				item.setGeheimd( null );
			}
		}
		catch( Exception ex ) {
			// Logged and thrown on, so the save handler's catch sets the status message.
			log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
			throw ex;
		}
		
		// The fully built object is logged before it is returned.
		log.debug( "R\u00fcckgabeparameter <- " + item );
		
		return item;
	}
	
	/**
	 * Returns a new, empty message set; the search button path therefore always goes on to load
	 * the list unless the default checks fail.
	 */
	private ActionMessages
	checkErrorSearch( HttpServletRequest request, ActionForm form ) throws Exception
	{
	    log.debug( "Methodenbeginn" );
	    log.debug( "Methodenparameter -> request: " + request );
	    log.debug( "Methodenparameter -> form: " + form );
		
		// Standardinitialisierung
		ActionMessages errors = new ActionMessages();
		
		log.debug( "R\u00fcckgabeparameter <- " + errors );
		
		return errors;
	}
	
	/**
	 * For each checked numeric key, looks up the record's editor "bearb" through
	 * whereP_BetriebDatenList. If an editor is set and the user has no "RW" right for that editor,
	 * it adds one error and stops.
	 */
	private ActionMessages
	checkErrorDelete( HttpServletRequest request, ActionForm form ) throws Exception
	{
	    log.debug( "Methodenbeginn" );
	    log.debug( "Methodenparameter -> request: " + request );
	    log.debug( "Methodenparameter -> form: " + form );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
		// Stays empty when nothing is checked or when every checked record passes.
		ActionMessages errors = new ActionMessages();
		// The user limits the record lookup through whereP_BetriebDatenList.
		UserObject userObject = getUserObject( request );
		
		// Variablen
  	    String[] wahl = null;
  	    // The editor of the record currently being checked.
  	    String bearb = null;
  	    // Built again for each checked key.
  	    String where = null;
		
		// aktueller Wert
  	    wahl = ( String[] )dForm.get( "c_wahl" );
  	    // With no selection, no lookups are made and the result is empty.
  	    if ( wahl != null ) {
  	    	// Checked in the order of the selection; the first failing record stops the loop.
  	    	for ( int i=0; i<wahl.length; i++ ) {
  	    		// Entries that are not numeric are skipped, as in the delete branch of select.
  	    		if ( BasicFunktionBean.isNotEmpty( wahl[i] ) && BasicFunktionBean.isLong( wahl[i] ) ) {
  	    			// hole die Informationen zum Datensatz
  	    			where = "intkey=" + BasicFunktionBean.convertLongObject( wahl[i] );
  	    			where = SQLBerechtigungBean.whereP_BetriebDatenList( where, "p_betrieb", userObject );
  	    			// A record without an editor is not checked against the editor rights.
  	    			bearb = ( String )SQLHibernateFunktionBean.findDBValue( "bearb", "p_betrieb", where, Hibernate.STRING );
  	    			
		    		// Überprüfung auf den Bearbeiter
  	    			if( BasicFunktionBean.isNotEmpty( bearb ) && !checkParameterRoleValues( request,
  	    												  		  ROLEOBJECTNAME, "RW",
  	    												  		  true,
  	    												  		  bearb ) ) {
  	    				// The editor name is passed through replaceForHTML before it goes into the
  	    				// message text.
  	    				errors.add( "de.renrorel.bube.action.GLOBAL_STATUS",
	                      				new ActionMessage( "pbetrieb.error.delete.notwriteable",
	                      						   		   FunktionBean.replaceForHTML( bearb ) ) );
  	    				
  	    				// Only the first record that fails is reported, and the rest of the
  	    				// selection is not checked.
  	    				break;
  	    			}
  	    		}
		    }
  	    }
		
		// The result is logged before it is returned.
		log.debug( "R\u00fcckgabeparameter <- " + errors );
		
		return errors;
	}
	
	/**
	 * Before an insert, checks whether another "p_betrieb" row already has the same "kennnr",
	 * land, authority and year; an empty "kennnr" skips the check.
	 */
	private ActionMessages
	checkErrorInsert( HttpServletRequest request, ActionForm form ) throws Exception
	{
	    log.debug( "Methodenbeginn" );
	    log.debug( "Methodenparameter -> request: " + request );
	    log.debug( "Methodenparameter -> form: " + form );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
		// Stays empty when "kennnr" is empty or no duplicate is found.
		ActionMessages errors = new ActionMessages();
		
		// Prüfen, ob es schon einen Eintrag mit der gleichen Kennnummer gibt
		if ( BasicFunktionBean.isNotEmpty( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_kennnr" ) ) ) ) {
			// The lookup is guarded, so a database error becomes a message and is not thrown.
			try {
				// All four values are escaped with maskInstrSQL before they go into the condition,
				// and any matching "intkey" counts as a duplicate.
				if ( SQLHibernateFunktionBean.checkDataset( "intkey",
															"p_betrieb",
															"kennnr='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_kennnr" ) ) ) + "'" +
															" AND land='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_land" ) ) ) + "'" +
															" AND behnr='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_behnr" ) ) ) + "'" +
															" AND jahr='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_jahr" ) ) ) + "'",
															Hibernate.LONG ) ) {
					// Debug-Info MessageFenster
					errors.add( "org.apache.struts.action.GLOBAL_MESSAGE",
								new ActionMessage( "pbetrieb.error.unique.i_kennnr" ) );
				}
			} catch ( Exception ex) {
				// Debug-Info MessageFenster
				log.warn( "Warnung: " + BasicFunktionBean.getExceptionString( ex ) );
				// A failing lookup adds the internal-error message, which blocks the save the same
				// way a duplicate does.
				errors.add( "org.apache.struts.action.GLOBAL_MESSAGE",
							new ActionMessage( "error.internalerror" ) );
			}
		}
		
		log.debug( "R\u00fcckgabeparameter <- " + errors );
		
		// Returned to addEntry, which blocks the insert when the set is not empty.
		return errors;
	}
	
	/**
	 * The same uniqueness check as for an insert, but the condition excludes the record's own
	 * "intkey", so saving a record without changing its "kennnr" passes.
	 */
	private ActionMessages
	checkErrorUpdate( HttpServletRequest request, ActionForm form ) throws Exception
	{
	    log.debug( "Methodenbeginn" );
	    log.debug( "Methodenparameter -> request: " + request );
	    log.debug( "Methodenparameter -> form: " + form );
		
		// Standardinitialisierung
		final DynaValidatorForm dForm = ( DynaValidatorForm )form;
		// Stays empty when "kennnr" is empty or only the record itself matches.
		ActionMessages errors = new ActionMessages();
		
		// Prüfen, ob es schon einen anderen Eintrag mit der gleichen Kennnummer gibt
		if ( BasicFunktionBean.isNotEmpty( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_kennnr" ) ) ) ) {
			// Guarded so that a lookup error becomes a message.
			try {
				// The form's own key is excluded through "intkey!="; for example, saving key 17
				// ignores row 17 but not row 18 with the same values.
				if ( SQLHibernateFunktionBean.checkDataset( "intkey",
															"p_betrieb",
															"kennnr='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_kennnr" ) ) ) + "'" +
															" AND land='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_land" ) ) ) + "'" +
															" AND behnr='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_behnr" ) ) ) + "'" +
															" AND jahr='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_jahr" ) ) ) + "'" +
															" AND intkey!=" + BasicFunktionBean.convertLongObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) ),
															Hibernate.LONG ) ) {
					// Debug-Info MessageFenster
					errors.add( "org.apache.struts.action.GLOBAL_MESSAGE",
								new ActionMessage( "pbetrieb.error.unique.i_kennnr" ) );
				}
			} catch ( Exception ex ) {
				// Debug-Info MessageFenster
				log.warn( "Warnung: " + BasicFunktionBean.getExceptionString( ex ) );
				// A failing lookup blocks the update with the internal-error message.
				errors.add( "org.apache.struts.action.GLOBAL_MESSAGE",
							new ActionMessage( "error.internalerror" ) );
			}
		}
		
		log.debug( "R\u00fcckgabeparameter <- " + errors );
		
		// Returned to saveEntry, which blocks the update when the set is not empty.
		return errors;
	}
	
	/**
	 * Returns the session's list bean under "PBetriebListBean", creating and storing an empty one
	 * on first use, so every handler works on the same list within one session.
	 */
	private PBetriebListBean
	getPBetriebListBean( HttpServletRequest request ) throws Exception
	{
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> request: " + request );

	    // Obtains the session the new bean is stored in.
	    HttpSession session = getValidSession( request );
		PBetriebListBean bean = null;
		
		// Read through getSessionValue and written through session.setAttribute, both under the
		// same key.
		Object obj = getSessionValue( "PBetriebListBean", request );
		if ( obj != null ) {				   
		    // The object is cast to PBetriebListBean; a different type under this key would make
		    // the cast throw.
		    bean = ( PBetriebListBean ) obj;
		}
		else {
		    // First use in the session: an empty list bean.
		    bean = new PBetriebListBean();
		    // Stored right away, so later requests find the same instance.
		    session.setAttribute( "PBetriebListBean", bean );
		}

    	// Logs the returned bean.
    	log.debug( "R\u00fcckgabeparameter <- " + bean );
		
    	// Never null.
    	return bean;
	}
	
	/**
     * <p>Diese Methode liest das PBetriebSuchObject aus der Session</p>
     * @param request HttpServletRequest
     * @return PBetriebSuchObject
     * @throws Exception allgemeiner Fehler
     */
    protected PBetriebSuchObject getPBetriebSuchObject( HttpServletRequest request ) throws Exception
    {
    	// Returns the stored search object, creating and storing an empty one when none exists, so
    	// callers always get an object.
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> request: " + request );

    	// A null request is refused with a ParameterException before the session is touched.
    	if ( request == null ) {
    		log.warn( "Methodenparameter request (" + request + ") nicht korrekt" );
    		// The message contains the null value of the request.
    		throw new ParameterException( "Methodenparameter request (" + request + ") nicht korrekt" );
    	}
    	
    	// The session the search object is stored in.
    	HttpSession session = getValidSession( request );
    	
    	PBetriebSuchObject bean = null;
    	
    	// The same key that saveSucheSession writes.
    	Object obj = session.getAttribute( "PBetriebSuchObject" );
    	if ( obj != null ) {				   
    	    // Cast to PBetriebSuchObject; a different type under this key would make the cast
    	    // throw.
    	    bean = ( PBetriebSuchObject ) obj;
    	}
    	else {
    	    // An empty search object, whose year is then filled in by the list handlers.
    	    bean = new PBetriebSuchObject();
    	    // Stored at once, so later changes to the object, such as reset and setS_jahr in
    	    // loadList, are seen by later requests.
    	    session.setAttribute( "PBetriebSuchObject", bean );
    	}
    	
    	log.debug( "R\u00fcckgabeparameter <- " + bean );
    	
    	// Never null.
    	return bean;
    }
    
    /**
	 * <p>Diese Methode fügt einen SessionValue auf der Session hinzu</p>
	 * <p>Namen und Wert bilden einen Seitenzugriff dynamisch ab</p>
	 * @param request HttpServletRequest
	 * @param form ActionForm
	 * @param usePrimaryKey boolean Wert ob die Primarykeys genutzt werden sollen
	 * @throws Exception allgemeiner Fehler
	 */
    private void
	setNavTreeNode( HttpServletRequest request, ActionForm form, boolean usePrimaryKey ) throws Exception
	{
    	// The open-node value depends on whether a concrete record is involved: for example, form
    	// key "17" gives "pbetrieb.jsp_17_", and a form key of "-1" or empty without a request key
    	// gives "pbetrieb.jsp".
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> request: " + request );
    	log.debug( "Methodenparameter -> form: " + form );
    	// With usePrimaryKey false, as in the list handlers, the node is always the general one.
    	log.debug( "Methodenparameter -> usePrimaryKey: " + usePrimaryKey );
    	
    	// Standardinitialisierung
    	DynaValidatorForm dForm = ( DynaValidatorForm )form;
    	
    	// wenn PrimaryKeys gefuellt sind
    	if ( usePrimaryKey && ( BasicFunktionBean.isNotEmpty( getPrimaryKey( request ) ) ||
    		 ( dForm != null && BasicFunktionBean.isNotEmpty( BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) ) && !"-1".equals( BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) ) ) ) ) {
    		// Speicher den Eintrag auf der Session mit dem konkreten 
    		// bearbeiteten Eintrag
    		if ( dForm != null && BasicFunktionBean.isNotEmpty( BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) ) && !"-1".equals( BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) ) ) {
    			// The form key takes priority over the request key when both are set.
    			setDynaTreeOpenNodeValue( request, "pbetrieb.jsp_" + BasicFunktionBean.changeStringNull( ( String )dForm.get( "intkey" ) ) + "_" );
    		}
    		else {
    			// Used when only the request carries a key.
    			setDynaTreeOpenNodeValue( request, "pbetrieb.jsp_" + getPrimaryKey( request ) + "_" );
    		}
    	}
    	else {
    		// Speicher den Eintrag auf der Session mit dem ganzen Eintrag
    		setDynaTreeOpenNodeValue( request, "pbetrieb.jsp" );
    	}
    	
    	// The node value is now stored in the session.
    	log.debug( "Methodenende" );
	}
    
    /**<p>Diese Methode prüft, ob das PBetriebSuchObject
     * in der Session vorhanden ist</p>
     * @param request HttpServletRequest
     * @return boolean true, wenn vorhanden
     * @throws Exception allgemeiner Fehler
     */
    protected boolean checkDefaultPBetriebSucheValues( HttpServletRequest request ) throws Exception
    {
    	// Reports whether the session holds an attribute under "PBetriebSuchObject";
    	// formSucheSession uses it to decide whether stored criteria exist.
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> request: " + request );

    	// Standardinitialisierung
    	if ( request == null ) {
    		// A null request is refused before the session is checked.
    		log.warn( "Methodenparameter request (" + request + ") nicht korrekt" );
    		// Thrown instead of returning false.
    		throw new ParameterException( "Methodenparameter request (" + request + ") nicht korrekt" );
    	}
    	
    	// Defaults to false.
    	boolean valueOut = false;
    	
    	// Session-Wert prüfen
    	if ( !checkSessionValue( "PBetriebSuchObject", request ) ) {
    		// No stored search in the session.
    		valueOut = false;
    	}
    	else {
    		// A stored search object exists.
    		valueOut = true;
    	}
    	
    	log.debug( "R\u00fcckgabeparameter <- " + valueOut );
    	
    	// Returns true only when checkSessionValue has found the key.
    	return valueOut;
    }
    
    /**<p>Diese Methode speichert die Suchwerte des Formulars als
     * PBetriebSuchObject in der Session</p>
     * @param form ActionForm
     * @param request HttpServletRequest
     * @throws Exception allgemeiner Fehler
     */
    private void
    saveSucheSession( ActionForm form, HttpServletRequest request ) throws Exception
    {
    	// Builds a new search object from every "_suche" field and replaces the session attribute
    	// with it, so the following list loads use exactly these criteria.
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> form: " + form );
    	log.debug( "Methodenparameter -> request: " + request );
    	
    	// The search object is stored directly in this session.
    	HttpSession session = getValidSession( request );
    	
    	// Standardinitialisierung
    	DynaValidatorForm dForm = ( DynaValidatorForm )form;
    	
    	// Suchobjekt erstellen
    	PBetriebSuchObject suchObject = new PBetriebSuchObject( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_kennnr_suche" ) ),
    															BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_jahr_suche" ) ),
    															BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_name1_suche" ) ),
    															BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_behnr_suche" ) ),
												 	  	 	 	BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_bname1_suche" ) ),
												 				BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_strasse_suche" ) ),
												 				BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_nr_suche" ) ),
												 				BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_plzstr_suche" ) ),
												 				BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_gemde_suche" ) ),
															 	BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_ort_suche" ) ),
															 	BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_nace_suche" ) ),
															 	BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_geheimk_suche" ) ) ),
															 	BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_geheimk_suche" ) ),
															 	BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_geheimpd_suche" ) ) ),
															 	BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_geheimd_suche" ) ) ),
									 	  	 	 				BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_freisl_suche" ) ),
									 				 			BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_verba_suche" ) ),
									 				 			BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_freisw_suche" ) ),
									 				 			BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_verbw_suche" ) ),
									 				 			BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_freisb_suche" ) ),
									 				 			BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_verbang_suche" ) ),
									 				 			BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_nrprtr_suche" ) ),
															 	BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_nrivu_suche" ) ),
															 	BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_bearb_suche" ) ),
															 	BasicFunktionBean.changeArrayStringNull( ( String[] )dForm.get( "m_pruefg_suche" ) ),
				 	  	 	 									BasicFunktionBean.stringtobooleanValueDB( BasicFunktionBean.changeStringNull( ( String )dForm.get( "c_bgeheimb_suche" ) ) ),
				 	  	 	 									BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefl_suche" ) ),
				 				 								BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefb_suche" ) ),
				 				 								BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefw_suche" ) ),
				 				 								BasicFunktionBean.changeStringNull( ( String )dForm.get( "s_pruefa_suche" ) ),
															 	
				 				 								BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_freigabe_von_suche" ) ), "dd.MM.yyyy" ),
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_freigabe_bis_suche" ) ), "dd.MM.yyyy" ),
															 	
															 	BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_laenddat_suche" ) ), "dd.MM.yyyy" ),
																
																BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_pruefdb_von_suche" ) ), "dd.MM.yyyy" ),
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_pruefdb_bis_suche" ) ), "dd.MM.yyyy" ),
															    
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_abgabeer_von_suche" ) ), "dd.MM.yyyy" ),
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_abgabeer_bis_suche" ) ), "dd.MM.yyyy" ),
															    
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_abgabele_von_suche" ) ), "dd.MM.yyyy" ),
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_abgabele_bis_suche" ) ), "dd.MM.yyyy" ),
															    
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_aenddat_von_suche" ) ), "dd.MM.yyyy" ),
															    BasicFunktionBean.stringToDateformat( BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_aenddat_bis_suche" ) ), "dd.MM.yyyy" ),
															    
															    BasicFunktionBean.changeStringNull( ( String )dForm.get( "i_akz_suche" ) ),
															 
															 	null );
    	
		// aktuelle Werte auf der Session sichern
    	session.setAttribute( "PBetriebSuchObject", suchObject );
    	
    	// Reached only after the session attribute has been replaced.
    	log.debug( "Methodenende" );
    }
    
    // Werte von der Session ins Formularobjekt schreiben
    private void
    formSucheSession( ActionForm form, HttpServletRequest request ) throws Exception
    {
    	// Copies a stored search back into the search form and reloads the search list boxes for
    	// its year. With no stored search, the form keeps the defaults from
    	// setInitSucheFormFields.
    	log.debug( "Methodenbeginn" );
    	log.debug( "Methodenparameter -> form: " + form );
    	log.debug( "Methodenparameter -> request: " + request );
    	
    	// The form the stored values are written into.
    	DynaValidatorForm dForm = ( DynaValidatorForm )form;
		
    	// Listfelder
		ListboxBean listboxBean = getListboxBean( request );
		// The user's land filters every list box below.
		UserObject userObject = getUserObject( request );
		// Its year takes priority over the stored search year.
		ProjectDataObject projectDataObject = getProjectDataObject( request );
		
		// Set only when a stored search exists; the list boxes are loaded only inside that branch.
		String jahr = null;
    	
		// aktuelle Infos holen
    	if ( checkDefaultPBetriebSucheValues( request ) ) {
    		// PBetriebSuchObject entnehmen
    		PBetriebSuchObject suchObject = getPBetriebSuchObject( request );
    		// getPBetriebSuchObject never returns null, so this branch runs whenever the session
    		// attribute exists.
    		if ( suchObject != null ) {
    			// Eingabefelder
					// Kennnummer
					dForm.set( "i_kennnr_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_kennnr() ) );
					
					// Jahr
					// SessionProjektdaten und SessionSuchwert unterscheiden sich
					if ( projectDataObject != null && BasicFunktionBean.isNotEmpty( projectDataObject.getJahr() ) &&
					 	 !projectDataObject.getJahr().equals( suchObject.getS_jahr() ) ) {
						// Project data with a different year wins: for example, project year "A"
						// against stored year "B" shows "A" and filters the list boxes by "A".
						jahr = projectDataObject.getJahr();
					}
					// SessionProjektdaten und SessionSuchwert sind gleich
					else {
						// Project data is missing, empty or equal, so the stored search year is
						// used.
						jahr = suchObject.getS_jahr();
					}
    				// The chosen year goes into the form and is also used as the list box filter
    				// below.
    				dForm.set( "s_jahr_suche", BasicFunktionBean.changeStringEmpty( jahr ) );
    				
					// Anlagenbezeichnung
					dForm.set( "i_name1_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_name1() ) );
					
					// Behörde
					dForm.set( "m_behnr_suche", suchObject.getM_behnr() );
					
					// Betriebsstaetten
					dForm.set( "i_bname1_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_bname1() ) );
	
					// Strasse
					dForm.set( "i_strasse_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_strasse() ) );
					
					// Nummer
					dForm.set( "i_nr_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_nr() ) );
					
					// Postleitzahl
					dForm.set( "i_plzstr_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_plzstr() ) );
					
					// Regierungsbezirk
					dForm.set( "m_gemde_suche", suchObject.getM_gemde() );
					
					// Ort
					dForm.set( "i_ort_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_ort() ) );
					
					// NACE-Code
					dForm.set( "m_nace_suche", suchObject.getM_nace() );
					
					// Geheimhaltung der Auskunft an die Behörde
					dForm.set( "c_geheimk_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( suchObject.getC_geheimk() ) ) );
					
					// Geheimhaltungsgruende
					dForm.set( "m_geheimk_suche", suchObject.getM_geheimk() );
					
					// Geheimhaltung personenbezogene Daten
					dForm.set( "c_geheimpd_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( suchObject.getC_geheimpd() ) ) );
					
					// Geheimhaltung weitere Daten
					dForm.set( "c_geheimd_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( suchObject.getC_geheimd() ) ) );
					
					// Stoffliste Luft gelistet
					dForm.set( "s_freisl_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_freisl() ) );
					
					// Stoffliste Luft nassgelistet
					dForm.set( "s_verba_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_verba() ) );
					
					// Stoffliste Wasser gelistet
					dForm.set( "s_freisw_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_freisw() ) );
					
					// Stoffliste Wasser nassgelistet
					dForm.set( "s_verbw_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_verbw() ) );
					
					// Stoffliste Boden gelistet
					dForm.set( "s_freisb_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_freisb() ) );
					
					// Stoffliste Boden nassgelistet
					dForm.set( "s_verbang_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_verbang() ) );
					
					// Schlk_Teil-PRTR-Stoffliste
					dForm.set( "m_nrprtr_suche", suchObject.getM_nrprtr() );
					
					// Schlk_Teil-IVU-Stoffliste
					dForm.set( "m_nrivu_suche", suchObject.getM_nrivu() );
					
					// Bearbeiter
					dForm.set( "m_bearb_suche", suchObject.getM_bearb() );
					
					// Prüfer
	    			dForm.set( "m_pruefg_suche", suchObject.getM_pruefg() );
	    			
					// Geheimhaltung der Prüfbemerkungen
					dForm.set( "c_bgeheimb_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.booleantoStringValueDB( suchObject.getC_bgeheimb() ) ) );
					
					// Freistellung Luft
					dForm.set( "s_pruefl_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_pruefl() ) );
					
					// Freistellung Boden
					dForm.set( "s_pruefb_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_pruefb() ) );
					
					// Freistellung Wasser
					dForm.set( "s_pruefw_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_pruefw() ) );
					
					// Freistellung Abgabe
					dForm.set( "s_pruefa_suche", BasicFunktionBean.changeStringEmpty( suchObject.getS_pruefa() ) );
					
					// von Freigabedatum am
					dForm.set( "i_freigabe_von_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_freigabe_von(), "dd.MM.yyyy" ) ) );
					
					// bis Freigabedatum am
					dForm.set( "i_freigabe_bis_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_freigabe_bis(), "dd.MM.yyyy" ) ) );
					
					// letzte Änderung am
					dForm.set( "i_laenddat_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_laenddat(), "dd.MM.yyyy" ) ) );
					
					// Prüfdatum am
					dForm.set( "i_pruefdb_von_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_pruefdb_von(), "dd.MM.yyyy" ) ) );
					// Date ranges are shown back in "dd.MM.yyyy", the same pattern
					// saveSucheSession uses to parse them.
					dForm.set( "i_pruefdb_bis_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_pruefdb_bis(), "dd.MM.yyyy" ) ) );
					
					// Abgabe an Erzeuger am
					dForm.set( "i_abgabeer_von_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_abgabeer_von(), "dd.MM.yyyy" ) ) );
					// End of the range for handover to the producer.
					dForm.set( "i_abgabeer_bis_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_abgabeer_bis(), "dd.MM.yyyy" ) ) );
					
					// Abgabe an Landesbehoerde am
					dForm.set( "i_abgabele_von_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_abgabele_von(), "dd.MM.yyyy" ) ) );
					// End of the range for handover to the state authority.
					dForm.set( "i_abgabele_bis_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_abgabele_bis(), "dd.MM.yyyy" ) ) );
					
					// Änderungsdatum am
					dForm.set( "i_aenddat_von_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_aenddat_von(), "dd.MM.yyyy" ) ) );
					// End of the change date range.
					dForm.set( "i_aenddat_bis_suche", BasicFunktionBean.changeStringEmpty( BasicFunktionBean.datetoStringformat( suchObject.getI_aenddat_bis(), "dd.MM.yyyy" ) ) );
					
					// Aktenzeichen
					dForm.set( "i_akz_suche", BasicFunktionBean.changeStringEmpty( suchObject.getI_akz() ) );
					
    			// Listenfelder
    			// Jahr
    			listboxBean.getPBetriebJahrOptions( userObject );
    			
    			// Land
    			listboxBean.getR0002MultiOptions( userObject, null, false,
    											  null, jahr, userObject.getLand() );
    			
    			// Regierungsbezirk
    			listboxBean.getR1002MultiOptions( userObject, jahr, userObject.getLand() );
    			
    			// Landkreis/Stadt
    			listboxBean.getR1003MultiOptions( userObject, jahr, userObject.getLand() );
    			
    			// NACE-Code
    			listboxBean.getR1004MultiOptions( userObject, jahr, userObject.getLand() );
    			
    			// Betriebsstätten
    			listboxBean.getR1009Options( userObject, jahr, userObject.getLand() );
    			
    			// Verändert
    			listboxBean.getR1010MultiOptions( userObject, jahr, userObject.getLand() );
    			
    			// Einleit
    			listboxBean.getR1102MultiOptions( userObject, jahr, userObject.getLand() );
    			
    			// Anlagen
    			listboxBean.getR1103MultiOptions( userObject, jahr, userObject.getLand() );
    			
    			// Erzeugerabfallart
    			listboxBean.getR2001Options( userObject, jahr, userObject.getLand() );
    			
    			// Abfallbezeichnung
    			listboxBean.getR2012MultiOptions( userObject, jahr, userObject.getLand() );
    		}
    	}
    	
    	// Reached both when the form was refilled and when no stored search existed.
    	log.debug( "Methodenende" );
    }
}
