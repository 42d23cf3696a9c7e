/*
 * Struts dispatch action that lists, creates, edits, deletes, copies and moves e_quelle entries
 * inside the project context held in the session. execute runs the session, logon, project and
 * role checks, resets the project level values, and then hands the request to the public handler
 * named by the request parameter. Every handler checks the role again, refreshes the session-held
 * EQuelleListBean, and moves data between EQuelleObject and the DynaValidatorForm through
 * setInitFormFields, setFormFields and getFormFields. The session attribute "art" equal to
 * PARAM_KIND_E_ANLAGE switches the whole flow to project level 1, meaning entries beneath an
 * Anlage; otherwise level 0 is used. Copy and move span several requests: saveEntry parks the
 * entry in the session, fromCopy or fromMove loads it into the form with h_copymove set, and
 * addEntry finally calls copyEintrag or moveEintrag.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EQuelleBean;
import de.renrorel.bube.business.EQuelleListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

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
import org.apache.struts.util.ResponseUtils;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Dispatch action whose public handlers share the signature (mapping, form, request, response) and
 * are picked by name from PARAMETERS. Each handler wraps its work in a try block and turns any
 * uncaught exception into the global_error_internalerror forward, so exceptions never reach
 * Struts.
 */
public class EQuelleAction extends BasicDispatchAction
{

	/**
	 * Role object key given to checkParameterRoleValues, seitenRecht and setSessionPrimaryKey, so
	 * page rights and the remembered primary key are looked up under this name.
	 */
	private static final String ROLEOBJECTNAME = "e_quelle";
	
	/**
	 * Fallback method name passed to every role check; it is listed in PARAMETERS and
	 * PARAMETERS_RO, so read-only users can reach the list page.
	 */
	private static final String DEFAULTPARAMETER = "start";
	
	/**
	 * Whitelist checked by isCorrectParameter before dispatching. Each name matches a public
	 * handler of this class, and PARAMETERS_RO plus PARAMETERS_RW together hold exactly these
	 * eleven names, so a new handler must be added here and to one of those two arrays.
	 */
	private static final String[] PARAMETERS = { 
			DEFAULTPARAMETER, 
			"newEntry",
			"loadEntry", 
			"addEntry",
			"saveEntry",
			"showEntry",
			"navigate",
			"sort",
			"select",
            "fromCopy",
            "fromMove"
        };
	/**
	 * Handlers a user with read-only rights may call. select is listed here even though its delete
	 * button changes data, which is why select runs an extra RW check before deleting.
	 */
	private static final String[] PARAMETERS_RO = { 
            DEFAULTPARAMETER, 
			"loadEntry",
			"showEntry",
			"navigate",
			"sort",
			"select" 
        };
	/**
	 * Handlers that create or change entries. checkParameterRoleValues receives this array
	 * together with PARAMETERS_RO to decide whether the current user may call the requested
	 * method.
	 */
	private static final String[] PARAMETERS_RW = { 
			"newEntry",
			"addEntry",
			"saveEntry",
	        "fromCopy",
	        "fromMove"
        };
	
	private static final String DEFAULTSORTCOLS = "1";
    
    /**
     * Value of the session attribute "art" that marks entries beneath an Anlage, selecting project
     * level 1 instead of 0. It is also the prefix of the navigation tree node ids built in
     * setNavTreeNode.
     */
    private static final String PARAM_KIND_E_ANLAGE = "equelle_eanlage";
    

    /**
     * this is the main action called from the Struts framework.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
    @Override
	public ActionForward execute(
    		ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
     throws Exception
    {
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	// Holds the forward returned at the end; the early exits below return toPage results
    	// directly.
    	ActionForward action = null;
    	
    	// Checks run in a fixed order: session integrity, logon, project data, method role. Each
    	// failure returns at once, so later checks may assume the earlier ones passed.
    	try 
    	{
    		// Session holen, ggf. neu erzeugen
    		HttpSession session = getValidSession(request);
    		// Parameter-Methode herausfinden
    		String parameter = getMethod(request);

    	    // Pruefen, ob die Nutzerdaten in Ordnung sind
        	if (!checkSecuritySessionValues(
        			request,
        			Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
        			Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
        			Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE))
        	{
        		this.log.info("Session "+session.getId()+" beinhaltet ungueltige Informationen");
				// An invalid session or a missing logon both lead to the auto-logout page; no
				// handler runs.
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
        	}
    	    // Pruefen, ob Benutzer eingeloggt ist bzw. entsprechende Rechte erhalten hat
        	if (!checkDefaultLogonValues(request))
        	{
        		this.log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
        	}
    	    // Pruefen, ob Projektdaten in Session vorhanden sind
        	if (!checkDefaultProjectValues(request, "E11"))
        	{
        		this.log.info("Keine Projektdaten in Session "+session.getId()+" vorhanden");
				// The fallback page depends on the user group, for example a group value G gives
				// the forward name global_startpage_G.
				return toPage(mapping, form, request, true, true, "global_startpage_"+getUserObject(request).getBenutzgr());
       		}
    	    

        	// Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
       		if (!checkParameterRoleValues(
       				request,
       				PARAMETERS_RO,
       				PARAMETERS_RW,
       				ROLEOBJECTNAME,
       				parameter,
       				DEFAULTPARAMETER,
       				true))
       		{
        		this.log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("+parameter+") gescheitert");
        		// The role check uses the raw request parameter, so an unauthorised method name is
        		// refused here before the whitelist test further down.
        		return toPage(mapping, form, request, true, true, "global_error_noaccess");
        	}
       		
       		
       		// Session-Werte loeschen, da sich die Seite ggf. an 2 Stellen ergeben kann
            // und sonst die Session-Werte nicht stimmen
        	// => "equelle_eanlage" bedeutet Eintrag unterhalb einer Anlage 
        	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
       		{
        		// Session-Level 2 löschen
        		deleteProjectIDLevelValues(request, "E11", 2);
        		
            	// Projektdaten fuer Gruppenlevel setzen
        		if (!checkDefaultProjectLevelValues(request, "E11", 1))
        		{
        			// Beneath an Anlage only the level-2 values are dropped and level 1 must be
        			// settable; if it cannot be, the project id counts as wrong.
        			this.log.info("Keine Projektdaten vorhanden");
    				return action = toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
        		}

        		// usePrimaryKey is true, so an already selected entry can show up as the open node
        		// in the extended tree.
        		setNavTreeNode(request, form, true);
        	}
       		else
       		{
       			// Session-Level 1 löschen
        		deleteProjectIDLevelValues(request, "E11", 1);
        			
       			// Projektdaten fuer Grundlevel setzen
       			if (!checkDefaultProjectLevelValues(request, "E11", 0))
       			{
       				// Outside an Anlage level 1 and deeper are dropped and the base level 0 must
       				// be settable, otherwise the project id counts as wrong.
       				this.log.info("Keine Projektdaten vorhanden");
       				return action = toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
       			}

       			// Same tree update as in the Anlage branch, but the node id is built with the
       			// equelle.jsp prefix.
       			setNavTreeNode(request, form, true);
       		}

       		// Lesekopfobjekt-Daten bestimmen (nach Resettierung von Session-Level)
       		reloadLesekopfObjectValues(request);
       		
        	// Pruefen, ob Parameter Default-Wert hat
       		if (BasicFunktionBean.isEmpty(parameter))
       		{
       			// With no method name the list page is shown directly, without the whitelist check
       			// or the superclass dispatch.
       			return start(mapping, form, request, response);
       		}
        		
        	if (BasicFunktionBean.isEmpty(parameter)) parameter = DEFAULTPARAMETER;

        	if (isCorrectParameter(PARAMETERS, parameter))
        	{
        		// Hands the request to the superclass execute, which invokes the whitelisted
        		// handler by name.
        		action = super.execute(mapping, form, request, response);
        	}
        	else
        	{
        		this.log.info("Die angegebene Methode ("+parameter+") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
            	// A name that passed the role check but is not in PARAMETERS still ends here.
            	return action = toPage(mapping, form, request, true, true, "global_error_wrongparameter");
        	}
        	
        	return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			// Any exception from the checks or the handler becomes the generic internal error
			// page; only the exception text is logged.
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
   }

    
    /**
     * start the start page for this area.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
    public ActionForward start(
    		ActionMapping mapping,
    		ActionForm form,
    		HttpServletRequest request,
    		HttpServletResponse response)
     throws Exception
    {
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
    	
    	try 
    	{
	    	// The role check is repeated because start is also called directly from select,
	    	// addEntry, saveEntry, showEntry and the cancel paths, where execute's check covered a
	    	// different method name.
	    	final String METHOD = "start";

	    	// Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	   		if (!checkParameterRoleValues(
       				request,
       				PARAMETERS_RO,
       				PARAMETERS_RW,
       				ROLEOBJECTNAME,
       				METHOD,
       				DEFAULTPARAMETER,
       				true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
        	
        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, false);
			
			// Seitenabhaengige Daten erzeugen
			clearTempSessionValues(request);
	    	// pageDo runs before the list is loaded; clearTempSessionValues just before it drops
	    	// temporary session data from earlier steps.
	    	pageDo(mapping, request, true, false);
	    	
	    	FormValue pf = null;

	    	// All four beans come from the session, so the list state built here survives into
	    	// navigate, sort and select.
	    	ListboxBean listboxBean = getListboxBean(request);
	        UserObject userObject = getUserObject(request);
	        ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);

			// Resetting the listbox bean and clearing the c_wahl checkboxes means a fresh list
			// page starts with nothing selected.
			listboxBean.reset();
			setInitListFields(form, request);
			

			// Suchergebnis zuruecksetzen
			listBean.resetLength();
			// Datenbank-Liste generieren
			try
			{
				// Unlike the other handlers, start calls loadListe after resetLength, so paging
				// starts over; the other handlers use reloadListe and keep the current view. Level
				// 1 may be absent outside an Anlage and is passed through convertLongObject like
				// level 0.
				listBean.loadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				// A failed list load goes to load_error instead of the internal error page, and
				// the user keeps the session.
				return action = toPage(mapping, form, request, true, true, "load_error");
			}
	    	
	    	// The "list" view is bound with the page right from seitenRecht, which decides which
	    	// controls the page offers.
	    	pf = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
			action = toInputPage(mapping, form, request, true, false, false, pf);
	
			return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
   }


    /**
     * works out the button pressed by the user.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
	public ActionForward select(
		    ActionMapping mapping,
		    ActionForm form,
		    HttpServletRequest request,
		    HttpServletResponse response)
		  throws Exception
	{
		this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
    	
    	try 
    	{
    		// Buttons are recognised by comparing the submitted caption with the message texts, so
    		// captions must match resources such as button.new and button.delete exactly.
    		MessageResources messages = getResources(request);
    		
	    	final String METHOD = "select";

	    	// Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	   		if (!checkParameterRoleValues(
       				request,
       				PARAMETERS_RO,
       				PARAMETERS_RW,
       				ROLEOBJECTNAME,
       				METHOD,
       				DEFAULTPARAMETER,
       				true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
        	
        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, false);

	    	FormValue pf = null;
			// The form must be a DynaValidatorForm; a different form class would throw here and
			// land in the internal error page.
			DynaValidatorForm dForm = (DynaValidatorForm)form;
	    	
    		UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);
			
			// A fresh business bean is used for the in-use check and for deleting.
			EQuelleBean bean = new EQuelleBean();
	
			ActionMessages errors = new ActionMessages();
			String action2 = getButton(form);
			String jsAction = getJSButton(form);
			
			// evErr collects the HTML description of every selected entry that could not be
			// deleted because it is still in use.
			String evText = "";
			String evErr = "";
			String quellnr = "";
			String quellbez = "";
			
			String [] wahl = null;
			Long [] wahlLong = null;
			Long intkey = null;
			
		   	// Browser-Abbruch-Button getatscht, dann nur entsprechende Rueckgabe
        	if (isCancelled(request))
        	{
        		// Abbruchbutton aus Request loeschen
        		deleteCancelButton(request);
    			// Seitenabhaengige Seiteneigenschaften (Captions, Anmerkungen, ...) erzeugen
				action = toPage(mapping, form, request, true, true, "cancel");
				// A browser cancel goes to the "cancel" forward without touching the list or the
				// selection.
				return action;
        	}
			
			// Datenbank-Liste generieren
			try
			{
				// The list is refreshed before any button is handled, so select all and delete
				// work on the current rows.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}
	
			// JS-Button aus Request loeschen
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
				deleteJSButton(form);

			// Without a button caption or without message resources, nothing is handled and the
			// request falls through to start.
			if (BasicFunktionBean.isNotEmpty(action2) && messages != null)
			{
				// Schaltflaeche pruefen und entsprechende Seite zurückgeben
				if (action2.equals(messages.getMessage("button.new")))
				{
					// The "new" button jumps straight into newEntry, which runs its own RW role
					// check.
					return newEntry(mapping, form, request, response);
				}
				
				// Alle wählen
				if (action2.equals(messages.getMessage("button.selectAll")))
				{
					// Select all copies every row key into c_wahl. For example rows with keys 5, 7
					// and 9 give {"5", "7", "9"}; a null row leaves a null slot at its index.
					if (listBean.getListe() != null)
					{
						wahl = new String[listBean.getListe().length];
						for (int i=0;i<listBean.getListe().length;i++)
						{
							if (listBean.getListe()[i]!=null)
								wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
						}
						if (wahl != null)
							dForm.set("c_wahl", wahl);
					}
					
					pf = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
					// The selection is shown again on the list view without reloading, so the
					// ticked boxes stay as set.
					action = toInputPage(mapping, form, request, false, false, false, pf);
			    	return action;
				}
				
				// Alles abwählen
				if (action2.equals(messages.getMessage("button.unselectAll")))
				{
					// Clearing c_wahl unticks every checkbox on the redisplayed list.
					dForm.set("c_wahl", null);
					pf = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
					action = toInputPage(mapping, form, request, false, false, false, pf);
			    	return action;
				}
				
				// Auswahl in der Tabelle Löschen
				if (action2.equals(messages.getMessage("button.delete")))
				{
					// select sits in the read-only method list, so deleting needs this separate
					// check that the user holds RW on e_quelle.
					if (!checkParameterRoleValues(
		    					request,
		    					ROLEOBJECTNAME,
		    					METHOD,
		    					new String[]{"RW"}, 
		    					true))
		    		{
			    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
			    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					
					// Pruefen, ob Benutzer entsprechende Aktion ausfuehren darf
					errors = checkErrorDelete(request, form);
					
					// Es sind Fehler aufgetreten, dann zurueck zum Formular
					if (!errors.isEmpty()) 
					{
						saveErrors(request, errors);
						
						// Form an Seite gebunden
						pf = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
					    
						action = toInputPage(mapping, form, request, true, false, false, pf);
						return action;
					}
					
					try
					{
			    		// Each selected key that is a number is checked with checkEv; a non-empty
			    		// result means the entry is still referenced, so its number and name are
			    		// looked up, HTML-escaped and appended to evErr, and its slot in wahlLong
			    		// stays null. For example selecting {"5", "7"} with 7 in use gives
			    		// wahlLong {5, null}.
			    		wahl = (String[]) dForm.get("c_wahl");
			    		if (wahl != null)
			    		{
			    			wahlLong = new Long[wahl.length];
			    			// Ausgewählte Einträge in Tabelle via SQL löschen
							for (int i=0;i<wahl.length;i++)
							{
								if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i]))
								{
									// Only entries whose text passed isNotEmpty and isLong reach
									// this conversion, so convertLongObject always gets a numeric
									// string here.
									intkey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
									
									// Pruefen, ob Eintrag noch benutzt wird?
									evText = bean.checkEv(intkey);
									if(BasicFunktionBean.isNotEmpty(evText))
									{
										quellnr = (String)SQLHibernateFunktionBean.findDBValue("quellnr", "e_quelle", "intkey="+intkey, Hibernate.STRING);
										quellnr = BasicFunktionBean.defaultString(quellnr);
										quellbez = (String)SQLHibernateFunktionBean.findDBValue("quellbez", "e_quelle", "intkey="+intkey, Hibernate.STRING);
										quellbez = BasicFunktionBean.defaultString(quellbez);
										
										evErr = evErr+" Quelle: "+ResponseUtils.filter(quellnr)+" "+ResponseUtils.filter(quellbez)+"<br>"+evText;
									}
									else
									{				
										// The free-key slot keeps the same index as in wahl, so
										// entries that are still used leave gaps rather than
										// shifting later keys.
										wahlLong[i] = intkey;
									}
								}
							}
							
							// Objekte löschen
							bean.deleteEintraege(
									wahlLong,
									BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
									userObject);
			    		}
					}
					catch (Exception ex)
					{
						// A failure during the usage checks or the delete call shows the list
						// again with a save-style error status; the exception text is added only
						// when CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE is set.
						this.log.info("Beim Löschen des Eintrag-Objektes mit der id ("+dForm.get("c_wahl")+") ist ein Fehler aufgetreten ("+ex+")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
							setStatusError(request, "status.delete.error");
						else
							setStatusError(request, "status.delete.error", ex);
						// Form an Seite gebunden
						pf = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
					    
						action = toInputPage(mapping, form, request, true, false, false, pf);
						return action;
					}
					
					// If some entries were kept because they are in use, the status.delete.equelle
					// text is shown with its $EVERROR$ placeholder replaced by the collected
					// descriptions; otherwise the plain success message is set.
					if(BasicFunktionBean.isNotEmpty(evErr))
					{
						evText = messages.getMessage("status.delete.equelle");
						evText = BasicFunktionBean.replaceAll(evText, "$EVERROR$", evErr);
						setStatusCorrect(request, evText);
					}
					else
					{
						// Erfolgsmeldung setzen
						setStatusCorrect(request, "status.delete.correct");					
					}

					// After deleting, start reloads the list from the database, so removed rows
					// disappear and the selection is cleared.
					return start(mapping, form, request, response);
				}
	    	}
	    	
			// Any other button, or none, just shows the list page again.
			return action = start(mapping, form, request, response);
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
   }


    /**
     * reset all the important values and return to the edit screen again.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
	public ActionForward newEntry(
	    	ActionMapping mapping,
	    	ActionForm form,
	    	HttpServletRequest request,
	    	HttpServletResponse response)
	 throws Exception
	{
		this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
    	
    	try 
    	{
    		// newEntry is reached through execute and also directly from select, addEntry and
    		// saveEntry, so it checks its own role.
    		final String METHOD = "newEntry";

	        // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	   		if (!checkParameterRoleValues(
		    				request,
		    				PARAMETERS_RO,
		    				PARAMETERS_RW, 
		    				ROLEOBJECTNAME, 
		    				METHOD, 
		    				DEFAULTPARAMETER, 
		    				true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, false);

        	// Seitenabhaengige Daten erzeugen
	    	pageDo(mapping, request, true, false);
			
	    	FormValue pf = null;
	    	DynaValidatorForm dForm = (DynaValidatorForm)form;
	    	
	    	UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);

			// Datenbank-Liste generieren
			try
			{
				// The list is refreshed even though the new-entry form is shown; other views read
				// it from the session bean.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}

			// Formularfelder setzen
			setInitFormFields(form, request);

			// Kontext-sensitive Hilfe ueber intkey ermoeglichen
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			
			// SessionValue art betrifft Unterseiten bzw. Einträge
        	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
       		{
        		// Projektdaten fuer Gruppen-Level setzen
       			setProjectIdLevel(request, form, "E11", 1);
        	}
			else
			{
	        	// Projektdaten fuer Grund-Level setzen
	       		setProjectIdLevel(request, form, "E11", 0);
			}
			
			// The empty form view is opened with editable fields (disabled flag false), and the
			// last flag of toInputPage is true for every form view here, unlike the list views.
			pf = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),false);
	    	action = toInputPage(mapping, form, request, true, false, true, pf);
			
			return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
   }


    /**
     * load the selected object from the database and set the right
     * edit form back.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
    public ActionForward loadEntry(
    		ActionMapping mapping,
    		ActionForm form,
    		HttpServletRequest request,
    		HttpServletResponse response)
     throws Exception
	{
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
		
    	try 
    	{
    		// Reached through execute and also after a save, when CONFIG_SAVETOLIST is off, and by
    		// the reset button of saveEntry.
    		final String METHOD = "loadEntry";

	        // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	    	if (!checkParameterRoleValues(
		    				request,
		    				PARAMETERS_RO,
		    				PARAMETERS_RW, 
		    				ROLEOBJECTNAME, 
		    				METHOD, 
		    				DEFAULTPARAMETER, 
		    				true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
        	
        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, true);

        	// Seitenabhaengige Daten erzeugen
	    	pageDo(mapping, request, true, false);

	    	FormValue pf = null;
	    	DynaValidatorForm dForm = (DynaValidatorForm)form;
	    	
	    	UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);

			EQuelleBean bean = new EQuelleBean();
			
			String viewValue = null;
			boolean disableFieldValue = false;
	    	// The key is read from the request-scoped primary key that addEntry and saveEntry set
	    	// with setPrimaryKey before calling this method.
	    	String id = getPrimaryKey(request);
			
			// Datenbank-Liste generieren
			try
			{
				listBean.reloadListe(
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
			    		"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}

			// Formularfelder setzen
			setInitFormFields(form, request);

			// Erlaubte Änderungen besimmen
			// Erlaube Änderungen
			if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true)))
			{
				// With RW the editing view is used; with RO the display view is used with fields
				// disabled. Any other right leaves viewValue null.
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			}
			// Änderungen nicht erlaubt
			else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true)))
			{
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			
			// Id gueltig
        	if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id))
        	{
	    		// The id is checked only after the list reload and form reset, so an invalid id
	    		// still costs those steps before load_error is returned.
	    		this.log.info("Übermittelte id ("+id+") ist ungültig");
		    	return action = toPage(mapping, form, request, true, true, "load_error");
        	}
        	else
        	{
        		try
        		{
        			// Daten aus Datenbank Laden
					EQuelleObject item = bean.loadEintrag(
							BasicFunktionBean.convertLongObject(id),
							BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
	    			// Formularfelder aus Objekt erzeugen
		        	setFormFields(form, item, request);
				}
				catch (Exception ex)
				{
					this.log.info("Beim Laden des Eintrag-Objektes mit der id ("+id+") ist ein Fehler aufgetreten ("+ex+")");
				    return action = toPage(mapping, form, request, true, true, "load_error");
			    }
            }
			
			// Kontext-sensitive Hilfe ueber intkey ermoeglichen
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			
    		// Projektdaten auf aktuelle Quelle setzen
			// SessionValue art betrifft Unterseiten bzw. Einträge
        	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
       		{
        		// Projektdaten fuer Gruppen-Level setzen
       			setProjectIdLevel(request, form, "E11", 1);
        	}
			else
			{
	        	// Projektdaten fuer Grund-Level setzen
	       		setProjectIdLevel(request, form, "E11", 0);
			}
			
	   		pf = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);
	   		action = toInputPage(mapping, form, request, true, false, true, pf);
			
			return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
	}


    /**
     * if check is ok, add the entry to the list.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
    public ActionForward addEntry(
    		ActionMapping mapping,
    		ActionForm form,
    		HttpServletRequest request,
    		HttpServletResponse response)
     throws Exception
    {
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
		
    	try 
    	{
    		// The session is needed to restore the "art" attribute when a copy or move fails.
    		MessageResources messages = getResources(request);
    		HttpSession session = getValidSession(request);
    		
    		final String METHOD = "addEntry";

	        // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	    	if (!checkParameterRoleValues(
	    				request,
	    				PARAMETERS_RO,
	    				PARAMETERS_RW, 
	    				ROLEOBJECTNAME, 
	    				METHOD, 
	    				DEFAULTPARAMETER, 
	    				true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
        	
        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, false);

        	FormValue pf = null;
	    	DynaValidatorForm dForm = (DynaValidatorForm)form;
	    	
	    	UserObject userObject = getUserObject(request);
	    	RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);
	
			EQuelleBean bean = new EQuelleBean();
			ActionMessages errors = new ActionMessages();
			EQuelleObject item = null;
			String action2 = getButton(form);
			String jsAction = getJSButton(form);
			// Keeps the level-1 id from before a copy or move so that it can be restored if saving
			// fails.
			String oldLevel1ID = null;
			
			// Id fuer Weiterleitungen vorhanden
			Long id = null;
	    	
			//  Kontrolle Id (Kontextsensitive Hilfe) kontrollieren (bei neuem Eintrag muss Wert intkey=-1 sein)
        	if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME))
        	{
	    		this.log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
	    		return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
        	
        	// Kontrolle Projekt-Daten (zu Beginn der Methode); Grundlevel (Ebene=0) kann NICHT geaendert werden)
        	// SessionValue art betrifft Unterseiten bzw. Einträge
        	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
       		{
	    		// Pruefen, ob Projektdaten in Ordnung sind
    			if (!checkProjectIDLevelValues(request, form, "E11", 1))
        		{
		    		this.log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
		    		// The project values in the form must match the session at level 1 beneath an
		    		// Anlage and at level 0 otherwise.
		    		return action = toPage(mapping, form, request, true, true, "global_error_wrongproject");
				}
			}
        	else
			{
    			// Pruefen, ob Projektdaten in Ordnung sind
        		if (!checkProjectIDLevelValues(request, form, "E11", 0))
        		{
		    		this.log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
		    		return action = toPage(mapping, form, request, true, true, "global_error_wrongproject");
				}
			}
			
        	// Browser-Abbruch-Button getatscht, dann nur entsprechende Rueckgabe
        	if (isCancelled(request))
        	{
        		// Abbruchbutton aus Request loeschen
        		deleteCancelButton(request);
    			// Unlike select, a cancel here goes back to the list through start, not to the
    			// "cancel" forward.
    			return action = start(mapping, form, request, response);
        	}
	
			// Datenbank-Liste generieren
			try
			{
				listBean.reloadListe(
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
			    		"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}
	
	        // Grundlegende Fehlerpruefungen fuer diese Methode
        	errors = checkDefaultErrors(request, form, true, true, false, "1.0");
        	
    		// Es sind Fehler aufgetreten, dann zurueck zur Liste
    		if (!errors.isEmpty()) 
    		{
				saveErrors(request, errors);
		    	return action = start(mapping, form, request, response);
	    	}
			
			// JS-Button aus Request loeschen
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
				deleteJSButton(form);

			// Schaltflaeche pruefen und entsprechende Seite zurückgeben
			if (BasicFunktionBean.isNotEmpty(action2) && messages != null)
			{
				// Speichern bzw. Speichern und neuer Eintrag wurde ausgewaehlt
				if ((action2.equals(messages.getMessage("button.save")) ||
					action2.equals(messages.getMessage("button.saveAndNew"))))
				{
					// Daten aus Formular entnehmen
					item = getFormFields(form, request);
					
					// For a copy or move the refanl chosen in the form becomes the level-1 id
					// before the insert check, so checkErrorInsert tests uniqueness against the
					// target Anlage, not the current one.
					oldLevel1ID = projectDataObject.getLevel1ID();
					if(BasicFunktionBean.isNotEmpty((String)dForm.get("h_copymove")))
					{
						// Eine neue LevelID wird gesetzt, da neue Daten eingetragen werden
						projectDataObject.setLevel1ID(BasicFunktionBean.changeLongToString(item.getRefanl()));
					}
							    	
			    	// Fehlerpruefung
			    	errors = checkErrorInsert(request, form);
			    	
		    		// Es sind Fehler aufgetreten, dann zurueck zum Formular
		    		if (!errors.isEmpty()) 
		    		{
						saveErrors(request, errors);
						// On a failed check the old level-1 id is restored, and "art" is set or
						// removed to match it, so the session again describes the Anlage the user
						// came from.
						projectDataObject.setLevel1ID(oldLevel1ID);
						// Session-Art passend zur alten Anlage wiederherstellen
						if (oldLevel1ID != null)
						{
							session.setAttribute("art", PARAM_KIND_E_ANLAGE);
						}
						else
						{
							session.removeAttribute("art");
						}						
						// The failing form is shown again as a new entry with its entered values.
						pf = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),false);
			    	    action = toInputPage(mapping, form, request, true, false, true, pf);
		    	    	return action;
			    	}
		
		    		// Eintrag in die Datenbank einfuegen
		    		try
		    		{
		    			// Kein copy bzw. kein move
		    			if(BasicFunktionBean.isEmpty((String)dForm.get("h_copymove")))
		    			{
		    				// The plain insert returns the new key, which is later used to reopen
		    				// the entry.
		    				id = bean.addEintrag(
		    						item,
		    						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
		    						userObject,
		    						rechteBean,
		    						true,
		    						false);
		    			}
		    			// Kopiervorgang
		    			else if("COPY".equals((String)dForm.get("h_copymove")))
		    			{
		    				// COPY passes the item's refkey, the original key from h_oldkey and
		    				// the project year to copyEintrag, which returns the new key.
		    				id = bean.copyEintrag(
		    						item,
		    						item.getRefkey(),
		    						BasicFunktionBean.convertLongObject(
					    					BasicFunktionBean.changeStringNull((String)dForm.get("h_oldkey"))),
					    					projectDataObject.getJahr(),
					    					userObject,
					    					rechteBean,
		    								true,
		    								false,
		    								false);
		    			}
		    			// Verschiebevorgang
		    			else if("MOVE".equals((String)dForm.get("h_copymove")))
		    			{
		    				// MOVE passes the level-0 key, the original key from h_oldkey and the
		    				// project year to moveEintrag, which returns the key used to reopen
		    				// the entry.
		    				id = bean.moveEintrag(
		    						item,
		    						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
		    						BasicFunktionBean.convertLongObject(
				    						BasicFunktionBean.changeStringNull((String)dForm.get("h_oldkey"))),
				    						projectDataObject.getJahr(),
				    						userObject,
				    						rechteBean,
		    								true,
		    								true);
		    			}
					}
					catch (Exception ex)
					{
						this.log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
							setStatusError(request, "status.save.error");
						else
							setStatusError(request, "status.save.error", ex);
						// A failed insert rolls back the level-1 id and "art" the same way as a
						// failed check; after success the changed level-1 id stays in the project
						// data.
						projectDataObject.setLevel1ID(oldLevel1ID);
						// Session-Art passend zur alten Anlage wiederherstellen
						if (oldLevel1ID != null)
						{
							session.setAttribute("art", PARAM_KIND_E_ANLAGE);
						}
						else
						{
							session.removeAttribute("art");
						}						
						pf = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),false);
						action = toInputPage(mapping, form, request, true, false, true, pf);
						return action;
					}
					
					// Erfolgsmeldung setzen
					setStatusCorrect(request, "status.save.correct");					

					// Speichern und neuer Eintrag wurde ausgewaehlt
					if (action2.equals(messages.getMessage("button.saveAndNew"))) 
					{
						// Save and new goes to a fresh empty form after the success status is set.
						return action = newEntry(mapping, form, request, response);
					}
					
					// Rueckkehr zur Liste auswaehlbar
					if (Constants.CONFIG_SAVETOLIST)
					{
						return action = start(mapping, form, request, response);
					}
					// LoadEntry fuer die gerade eingefuegte Daten
					else
					{
			    	    // With CONFIG_SAVETOLIST off, the new key is placed in the request and
			    	    // loadEntry shows the saved entry.
			    	    setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
			    	    return action = loadEntry(mapping, form, request, response);
					}
				}
			}
			
			return action = start(mapping, form, request, response);
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
   }
    

    /**
     * if check is ok, update the entry, otherwise show the 
     * form again.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
    public ActionForward saveEntry(
    		ActionMapping mapping,
    		ActionForm form,
    		HttpServletRequest request,
    		HttpServletResponse response)
     throws Exception
    {
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
		
    	try 
    	{
        	MessageResources messages = getResources(request);
    	    // The session receives eQuelleOldkey and eQuelleObject when the copy button is
    	    // pressed.
    	    HttpSession session = getValidSession(request);

    	    final String METHOD = "saveEntry";

	        // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	   		if (!checkParameterRoleValues(
	   				request,
	   				PARAMETERS_RO,
	   				PARAMETERS_RW, 
	   				ROLEOBJECTNAME, 
	   				METHOD, 
	   				DEFAULTPARAMETER, 
	   				true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
        	
        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, true);

        	FormValue pf = null;
	    	DynaValidatorForm dForm = (DynaValidatorForm)form;
	    	
	    	UserObject userObject = getUserObject(request);
	    	RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);
	
			EQuelleBean bean = new EQuelleBean();
			EQuelleObject item = null;
			ActionMessages errors = new ActionMessages();
			String action2 = getButton(form);
			String jsAction = getJSButton(form);

			// Id fuer Weiterleitungen vorhanden
			Long id = null;
			
	    	// Kontrolle Id (Kontextsensitive Hilfe) kontrollieren
        	if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME))
        	{
	    		this.log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
	    		return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
        	
        	// Kontrolle Projekt-Daten (zu Beginn der Methode)
        	// SessionValue art betrifft Unterseiten bzw. Einträge
        	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
       		{
	    		// Pruefen, ob Projektdaten in Ordnung sind
    			if (!checkProjectIDLevelValues(request, form, "E11", 1))
        		{
		    		this.log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
		    		return action = toPage(mapping, form, request, true, true, "global_error_wrongproject");
				}
			}
        	else
			{
    			// Pruefen, ob Projektdaten in Ordnung sind
        		if (!checkProjectIDLevelValues(request, form, "E11", 0))
        		{
		    		this.log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
		    		return action = toPage(mapping, form, request, true, true, "global_error_wrongproject");
				}
			}

        	// Browser-Abbruch-Button getatscht, dann nur entsprechende Rueckgabe
        	if (isCancelled(request))
        	{
        		// Abbruchbutton aus Request loeschen
        		deleteCancelButton(request);
    			return action = start(mapping, form, request, response);
        	}
	
			// Datenbank-Liste generieren
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
			    		"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}
	
	        // Grundlegende Fehlerpruefungen fuer diese Methode
        	errors = checkDefaultErrors(request, form, true, true, false, "1.0");
        	
    		// Es sind Fehler aufgetreten, dann zurueck zur Liste
    		if (!errors.isEmpty()) 
    		{
				saveErrors(request, errors);
		    	return action = start(mapping, form, request, response);
	    	}
			
			// JS-Button aus Request loeschen
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
				deleteJSButton(form);

			// Schaltflaeche pruefen und entsprechende Seite zurückgeben
			if (BasicFunktionBean.isNotEmpty(action2) && messages != null)
			{
				// Speichern bzw. Speichern und neuer Eintrag wurde ausgewaehlt
				if (action2.equals(messages.getMessage("button.save"))  || 
					action2.equals(messages.getMessage("button.saveAndNew"))) 
				{
					
			    	// Fehlerpruefung
			    	errors = checkErrorUpdate(request, form);
			    	
		    		// Es sind Fehler aufgetreten, dann zurueck zum Formular
		    		if (!errors.isEmpty()) 
		    		{
						saveErrors(request, errors);
						pf = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
		    	    	action = toInputPage(mapping, form, request, true, false, true, pf);
		    	    	return action;
			    	}
		    		
		    		// Eintrag in der Datenbank speichern
		    		try
		    		{
		    			// The key is taken from the form before saving so loadEntry can reopen the
		    			// same entry afterwards.
		    			id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
		    			// The object to save is rebuilt from the form; getFormFields sets aenddat
		    			// to the current time.
		    			bean.saveEintrag(
		    					getFormFields(form, request),
								BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
								userObject,
								rechteBean,
		    					true,
		    					false);
					}
					catch (Exception ex)
					{
						this.log.info("Beim Speichern des Eintrag-Objektes mit der id ("+(String)dForm.get("intkey")+") ist ein Fehler aufgetreten ("+ex+")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
							setStatusError(request, "status.save.error");
						else
							setStatusError(request, "status.save.error", ex);
						// A failed save shows the editing view again, with exception detail only
						// when CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE is set.
						pf = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true),false);
						action = toInputPage(mapping, form, request, true, false, true, pf);
						return action;
					}
					
					// Erfolgsmeldung setzen
					setStatusCorrect(request, "status.save.correct");					

					// Speichern und neuer Eintrag wurde ausgewaehlt
					if (action2.equals(messages.getMessage("button.saveAndNew"))) 
					{
						return action = newEntry(mapping, form, request, response);
					}
					
					// Rueckkehr zur Liste auswaehlbar
					if (Constants.CONFIG_SAVETOLIST)
					{
						return action = start(mapping, form, request, response);
					}
					// LoadEntry fuer die gerade gespeicherten Daten
					else
					{
			    	    setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
			    	    return action = loadEntry(mapping, form, request, response);
					}
				}
				// Eintrag einfuegen wurde ausgewaehlt
				else if (action2.equals(messages.getMessage("button.insert")))
				{
					// The insert button turns the open form into a new entry: intkey -1 is written
					// to the form and the session so addEntry accepts the post, while the other
					// entered values stay.
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
				    setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
				    
				    // Navigationsleistenbaum-Simulation veraendern
				    setNavTreeNode(request, form, false);
					// The tree is switched to the non-primary-key node because the form no longer
					// shows a stored entry.
					pf = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),false);
					action = toInputPage(mapping, form, request, true, false, true, pf);
					return action;
				}
				// Eintrag kopieren wurde ausgewaehlt
				else if (action2.equals(messages.getMessage("button.copy")))
				{
					// Bereits gesetzte SessionValues loeschen
					clearCopySessionValues(request);
					
		    		// Daten aus Formular entnehmen
					item = getFormFields(form, request);

					// alten PrimaryKey und Objekt in der Session merken
					session.setAttribute("eQuelleOldkey", dForm.get("intkey"));
					// The old key and the object read from the form are parked in the session for
					// fromCopy or fromMove, which remove them again once the form is filled.
					session.setAttribute("eQuelleObject", item);

					// Kommt die Action von einem Eintrag unterhalb einer Anlage (Refanl enthaelt einen Wert?)
					if (item.getRefanl() != null)
					{
						// Abfrage, ob Eintrag wirklich kopiert werden soll?
						return action = toPage(mapping, form, request, true, true, "success_ecopy");
					}
					else
					{
						// Da Eintrag nicht in einer Anlage und somit Hoechsteintrag
						// => Kopiere Eintrag direkt
						return action = fromCopy(mapping, form, request, response);
					}			
				}
				// Neuer Eintrag wurde ausgewaehlt
				else if (action2.equals(messages.getMessage("button.new")))
				{
					// The new button opens an empty form; entered changes are not saved.
					return action = newEntry(mapping, form, request, response);
				}
				// Neu laden wurde ausgewaehlt
				else if (action2.equals(messages.getMessage("button.reset")))
				{
		    	    // Reset discards changes by reloading the stored entry for the form's intkey.
		    	    setPrimaryKey(request, BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
		    	    return action = loadEntry(mapping, form, request, response);
				}
			}

			return action = start(mapping, form, request, response);
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
    }
    

    /**
     * to show all the specific data of this object.
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     */
    public ActionForward showEntry(
    		ActionMapping mapping, 
    		ActionForm form, 
    		HttpServletRequest request, 
    		HttpServletResponse response) 
     throws Exception
    {
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
		
    	try 
    	{
    		MessageResources messages = getResources(request);
    	    
    	    final String METHOD = "showEntry";

	        // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	    	if (!checkParameterRoleValues(
		    				request,
		    				PARAMETERS_RO,
		    				PARAMETERS_RW, 
		    				ROLEOBJECTNAME, 
		    				METHOD, 
		    				DEFAULTPARAMETER, 
		    				true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
        	
			// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, true);
        	
	    	// showEntry runs the same key, project and default checks as saveEntry but handles no
	    	// button, so every path ends in the list page.
	    	DynaValidatorForm dForm = (DynaValidatorForm)form;
	    	
	    	UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);
	
			ActionMessages errors = new ActionMessages();
			String action2 = getButton(form);
			String jsAction = getJSButton(form);
	    	
	    	// Kontrolle Id (Kontextsensitive Hilfe) kontrollieren
        	if (!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME))
        	{
	    		this.log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
	    		return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
        	
        	// Kontrolle Projekt-Daten (zu Beginn der Methode)
        	// SessionValue art betrifft Unterseiten bzw. Einträge
        	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
       		{
	    		// Pruefen, ob Projektdaten in Ordnung sind
    			if (!checkProjectIDLevelValues(request, form, "E11", 1))
        		{
		    		this.log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
		    		return action = toPage(mapping, form, request, true, true, "global_error_wrongproject");
				}
			}
        	else
			{
    			// Pruefen, ob Projektdaten in Ordnung sind
        		if (!checkProjectIDLevelValues(request, form, "E11", 0))
        		{
		    		this.log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
		    		return action = toPage(mapping, form, request, true, true, "global_error_wrongproject");
				}
			}

        	// Browser-Abbruch-Button getatscht, dann nur entsprechende Rueckgabe
        	if (isCancelled(request))
        	{
        		// Abbruchbutton aus Request loeschen
        		deleteCancelButton(request);
    			return action = start(mapping, form, request, response);
        	}
	
			// Datenbank-Liste generieren
			try
			{
				listBean.reloadListe(
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
			    		"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}
	
	        // Grundlegende Fehlerpruefungen fuer diese Methode
        	errors = checkDefaultErrors(request, form, true, true, false, "1.0");
        	
    		// Es sind Fehler aufgetreten, dann zurueck zur Liste
    		if (!errors.isEmpty()) 
    		{
				saveErrors(request, errors);
		    	return action = start(mapping, form, request, response);
	    	}
			
			// JS-Button aus Request loeschen
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
				deleteJSButton(form);

			// Keine Schaltflaeche wird in dieser Methode gesondert behandelt
			if (BasicFunktionBean.isNotEmpty(action2) && messages != null)
			{
			}
			
			return action = start(mapping, form, request, response);
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
    }
   
	
	/**
	 * shows the next / previous page for the list.
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward navigate(
	    	ActionMapping mapping,
	    	ActionForm form,
	    	HttpServletRequest request,
	    	HttpServletResponse response)
	 throws Exception
	{
		this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
    	
    	try 
    	{
    		final String METHOD = "navigate";

	        // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	   		if (!checkParameterRoleValues(
				    		request,
				    		PARAMETERS_RO,
				    		PARAMETERS_RW, 
				    		ROLEOBJECTNAME, 
				    		METHOD, 
				    		DEFAULTPARAMETER, 
				    		true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, false);

        	// Seitenabhaengige Daten erzeugen
	    	pageDo(mapping, request, true, false);

	    	FormValue pf = null;
	    	
	    	UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);
	
			// The direction comes straight from the request parameter "direction" and is mapped
			// with naviMapping against the current list length before use.
			String direction = request.getParameter("direction");
			
			// Datenbank-Liste generieren
			try
			{
				listBean.reloadListe(
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
			    		BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
			    		"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}
			
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
			// The length is reset before paging; the "all" branch then sets the full length again
			// with setAllLength.
			listBean.resetLength();
			
			if (direction!=null)
			{
				// Zur ersten Seite
				if ("first".equals(direction))
				{
					// Each page move uses the hits per page that calcTrefferProSeite works out
					// from the value "10"; a null or unknown direction leaves the list position as
					// it is.
					NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Zur vorhergehenden Seite
				else if ("prev".equals(direction))
				{
					NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Zur nächsten Seite
				else if ("next".equals(direction))
				{
					NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Zur letzten Seite
				else if ("last".equals(direction))
				{
					NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Alle Seiten anzeigen
				else if ("all".equals(direction))
				{
					NaviLogic.all(listBean);
					listBean.setAllLength();
				}
			}

			pf = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
			action = toInputPage(mapping, form, request, true, false, false, pf);
	
			return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
   }

	
	/**
	 * sorts the database query and reshows the table.
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward sort(
	    	ActionMapping mapping,
	    	ActionForm form,
	    	HttpServletRequest request,
	    	HttpServletResponse response)
	 throws Exception
	{
		this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
    	
    	try 
    	{
    		final String METHOD = "sort";

	        // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
	   		if (!checkParameterRoleValues(
				    		request,
				    		PARAMETERS_RO,
				    		PARAMETERS_RW, 
				    		ROLEOBJECTNAME, 
				    		METHOD, 
				    		DEFAULTPARAMETER, 
				    		true))
	   		{
	    		this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
	    		return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
        	
        	// Navigationsleistenbaum Simulation erzeugen
        	setNavTreeNode(request, form, false);

        	// Seitenabhaengige Daten erzeugen
	    	pageDo(mapping, request, true, false);

	    	FormValue pf = null;
	    	
	    	UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EQuelleListBean listBean = getEQuelleListBean(request);
	
			// Sort column and direction come from the request parameters sortcol and sortdir.
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");

			// Datenbank-Liste generieren
			try
			{
				// The list is reloaded with the default column "1" ascending first; the requested
				// order is then applied in the bean, and only when both parameters are non-empty.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						"1",   // Default-Sortierspalte
			    		"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						// Sollen nur die Hoechsteintraege einer Quellnummer aufgelistet werden?
						false);
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("+ex+")");
				return action = toPage(mapping, form, request, true, true, "load_error");
			}

			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
				listBean.sort(sortColumn, sortDirection);
			}

			pf = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
			action = toInputPage(mapping, form, request, true, false, false, pf);
	
			return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
   }

	
    @Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request) 
     throws Exception
	{
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);

    	DynaValidatorForm dForm = (DynaValidatorForm)form;

    	try 
    	{
	
        	// Clearing c_wahl removes every row selection; any exception is logged and rethrown to
        	// the caller.
        	dForm.set("c_wahl", null);
	    }
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
	    }
		
		this.log.debug("Methodenende");
   }

    @Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) 
     throws Exception
	{
    	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);

    	DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		String where = null;
		String grefsys = null;
		String r1001 = null;
		
    	try 
    	{

			// intkey -1 marks the form as a new entry; getFormFields and setNavTreeNode treat -1
			// as having no stored key.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));

			// Copy or move mode and the original key start out empty, so a plain new entry goes
			// through addEintrag.
			dForm.set("h_copymove", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_oldkey", BasicFunktionBean.changeStringEmpty(null));

			dForm.set("i_refkey", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_refanl", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_auslnr", BasicFunktionBean.changeStringEmpty(null));
			
			dForm.set("h_gislink", BasicFunktionBean.changeStringEmpty(null));
			
			dForm.set("h_r1001_special", BasicFunktionBean.changeStringEmpty(null));

			// The survey year is preset from the project data, unlike the other input fields,
			// which start empty.
			dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
			dForm.set("i_quellnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_quellbez", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_rechts", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_hoch", BasicFunktionBean.changeStringEmpty(null));
			
			dForm.set("s_grefsys", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_flaeche", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_geomhoeh", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));

			// READ ONLY Felder
			listboxBean.getR1005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			
        	// The default grid reference system comes from r1005 under the user's permission
        	// filter; a failure here is only logged and leaves s_grefsys empty, so the form still
        	// opens.
        	try
        	{
	        	where = "";
	        	// Daten aus der Datenbank via WHERE-Clause erzeugen
	        	// SQL-Befehl zusammensetzen
	        	where = SQLBerechtigungBean.whereReferenzDefault(where, "r1005", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
	
				// Wert aus Datenbank holen
				grefsys = (String)SQLHibernateFunktionBean.findDBValue("schl", "r1005", where, Hibernate.STRING);
	        	
	        	// Datenwerte in die Formularfelder einsetzen
	        	dForm.set("s_grefsys", BasicFunktionBean.changeStringEmpty(grefsys));
        	}
        	catch (Exception ex)
        	{
        		this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        	}
        	// Spezialwert aus r1001 fuer das Erfassungsland
        	where = "schl='"+SQLBasicFunktionBean.maskInstrSQL(projectDataObject.getLand())+"'";
        	// ggf. Abfrage beschraenken nach Benutzer, Erhebungsjahr, Erfassungsland)
        	where = SQLBerechtigungBean.whereReferenzDefault(where, "r1001", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
        	// Wert aus Datenbank holen
        	r1001 = (String)SQLHibernateFunktionBean.findDBValue("f2", "r1001", where, Hibernate.STRING);
				
    		// Datenwerte in die Formularfelder einsetzen
    		dForm.set("h_r1001_special", BasicFunktionBean.changeStringEmpty(r1001));
			
	    }
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
	    }
		
		this.log.debug("Methodenende");
   }


    /*
     * EQuelle Einträge
     */
    
	private void setFormFields(ActionForm form, EQuelleObject item, HttpServletRequest request)
		throws java.lang.Exception 
	{
        this.log.debug("Methodenbeginn");
        this.log.debug("Methodenparameter -> form: "+form);
        this.log.debug("Methodenparameter -> item: "+item);
        this.log.debug("Methodenparameter -> request: "+request);
	
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String where = null;
		String r1001 = null;
		
    	try 
    	{			
   			// Every form value goes through changeStringEmpty, so the form holds strings even
   			// where the object field is null.
   			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));

   			if (BasicFunktionBean.isNotEmpty(projectDataObject.getLand()))
   			{
   			    // The GIS link is built only when the project has a country, from country, year
   			    // and the entry's easting and northing.
   			    dForm.set("h_gislink", BasicFunktionBean.changeStringEmpty(
   				        generateGISLink(
   				        		request, projectDataObject.getLand(), projectDataObject.getJahr(), item.getRechts(), item.getHoch())));
   			}
   			
			dForm.set("i_refkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefkey())));
			dForm.set("i_auslnr", BasicFunktionBean.changeStringEmpty(item.getAuslnr()));
    		dForm.set("i_refanl", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefanl())));

    		dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(item.getEjahr()));
    	    dForm.set("i_quellnr", BasicFunktionBean.changeStringEmpty(item.getQuellnr()));
    	    dForm.set("i_quellbez", BasicFunktionBean.changeStringEmpty(item.getQuellbez()));
    	    dForm.set("i_rechts", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getRechts())));
    	    dForm.set("i_hoch", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getHoch())));
    	    	
    	    dForm.set("s_grefsys", BasicFunktionBean.changeStringEmpty(
    	    		BasicFunktionBean.changeIntegerToString(item.getGrefsys())));

    	    // With CONFIG_BIGDECIMAL_EXPONENT, the area is shown in comma exponent form, filtered
    	    // when CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER is also set; otherwise a decimal pattern
    	    // with at least one fraction digit is used and the point becomes a comma.
    	    if (Constants.CONFIG_BIGDECIMAL_EXPONENT)
    	    {
    	    	if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
    	    	{
				    dForm.set("i_flaeche", BasicFunktionBean.changeStringEmpty(
							CommonUtils.convertPointToCommaExponent(item.getFlaeche(), true)));
    	    	}
    	    	else
    	    	{
				    dForm.set("i_flaeche", BasicFunktionBean.changeStringEmpty(
				    		CommonUtils.convertPointToCommaExponent(item.getFlaeche(), false)));
    	    	}
    	    }
    	    else
    	    {
    	    	
				dForm.set("i_flaeche", BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.convertPointToComma(
								item.getFlaeche(),
								"###################0.0###########")));
    	    }
			
		    // The geometric height always uses the decimal pattern, whatever the exponent settings
		    // are.
		    dForm.set("i_geomhoeh", BasicFunktionBean.changeStringEmpty(
					BasicFunktionBean.convertPointToComma(
							item.getGeomhoeh(),
							"###################0.0###########")));
		
			// Geheimdaten-Checkbox aus Objekt setzen
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
			
			dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(item.getGeheimb()));
			// The change date is shown as day, month, year and time to seconds.
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(
										BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			
			// Spezialwert aus r1001 fuer das Erfassungsland
        	where = "schl='"+SQLBasicFunktionBean.maskInstrSQL(projectDataObject.getLand())+"'";
        	// ggf. Abfrage beschraenken nach Benutzer, Erhebungsjahr, Erfassungsland)
        	where = SQLBerechtigungBean.whereReferenzDefault(where, "r1001", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
        	// Wert aus Datenbank holen
        	r1001 = (String)SQLHibernateFunktionBean.findDBValue("f2", "r1001", where, Hibernate.STRING);
				
    		// Datenwerte in die Formularfelder einsetzen
    		dForm.set("h_r1001_special", BasicFunktionBean.changeStringEmpty(r1001));
		}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
       
		this.log.debug("Methodenende");
    }

	
    private EQuelleObject getFormFields(ActionForm form, HttpServletRequest request)
		throws Exception 
	{
        this.log.debug("Methodenbeginn");
        this.log.debug("Methodenparameter -> form: "+form);
        this.log.debug("Methodenparameter -> request: "+request);
	
        DynaValidatorForm dForm = (DynaValidatorForm)form;
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		EQuelleObject item = new EQuelleObject();
		Date datum = new Date();
		
		EQuelleBean bean = new EQuelleBean();
		EQuelleObject itemTemp = null;
		
    	try 
    	{
    		// Gespeicherten Eintrag zum Vergleich laden
			if(Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER &&
					BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && 
					!"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))))
			{
				itemTemp = bean.loadEintrag(
						BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
			}
			
    		item.setIntkey(
				BasicFunktionBean.convertLongObject(
						BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
    		// Normales anlegen (ohne Copy bzw. Move)
    		if(BasicFunktionBean.isEmpty((String)dForm.get("h_copymove")))
    		{
        		item.setRefkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
        		item.setRefanl(BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
    		}
    		else
    		{
        		item.setRefkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_refkey"))));
        		item.setRefanl(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_refanl"))));
    		}
			
    		// aenddat is always set to now, so every save or insert stamps the current time.
    		item.setAenddat(datum);
    		item.setAuslnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_auslnr")));
    		
    		item.setEjahr(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")));
    		item.setQuellnr(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellnr")));
    		item.setQuellbez(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellbez")));

    		item.setRechts(BasicFunktionBean.convertIntegerObject(
							BasicFunktionBean.changeStringNull((String)dForm.get("i_rechts"))));

    		item.setHoch(BasicFunktionBean.convertIntegerObject(
							BasicFunktionBean.changeStringNull((String)dForm.get("i_hoch"))));

    		item.setGrefsys(BasicFunktionBean.convertIntegerObject(
						BasicFunktionBean.changeStringNull((String)dForm.get("s_grefsys"))));

    		if(Constants.CONFIG_BIGDECIMAL_EXPONENT)
    		{
    			if(Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
    			{
    				// Originaler Wert ist vorhanden
    				// und durfte nicht verändert werden, da hart gefilterte Daten vorhanden sind
        			if(itemTemp != null && itemTemp.getFlaeche() != null && 
        					BasicFunktionBean.convertBigDecimalObject(
        							BasicFunktionBean.convertCommaToPoint(
        									BasicFunktionBean.changeStringNull((String)dForm.get("i_flaeche")))) != null &&
        			   CommonUtils.convertPointToCommaExponent(itemTemp.getFlaeche(), true).
        			   	equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_flaeche"))))
        			{
        				item.setFlaeche(itemTemp.getFlaeche());
        			}
        			else
        			{
        				// An edited or new area is parsed by turning the comma into a point, for
        				// example "1,5" gives 1.5; empty text gives null.
        				item.setFlaeche(BasicFunktionBean.convertBigDecimalObject(
        						BasicFunktionBean.convertCommaToPoint(
        								BasicFunktionBean.changeStringNull((String)dForm.get("i_flaeche")))));
        			}
    			}
    			else
    			{
    				// Einfach in Point-Bigdecimal umwandeln
    				item.setFlaeche(BasicFunktionBean.convertBigDecimalObject(
    						BasicFunktionBean.convertCommaToPoint(
    								BasicFunktionBean.changeStringNull((String)dForm.get("i_flaeche")))));
    			}
    		}
    		else
    		{
    	    	item.setFlaeche(BasicFunktionBean.convertBigDecimalObject(
						BasicFunktionBean.convertCommaToPoint(
								BasicFunktionBean.changeStringNull((String)dForm.get("i_flaeche")))));
    		}
				
    		item.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(
					BasicFunktionBean.convertCommaToPoint(
							BasicFunktionBean.changeStringNull((String)dForm.get("i_geomhoeh")))));

    		// The secret checkbox text is turned into the stored boolean; its counterpart in
    		// setFormFields does the reverse.
    		item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheim"))));
    		item.setGeheimb(BasicFunktionBean.changeStringNull((String)dForm.get("t_geheimb")));
		}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
       
        this.log.debug("Rückgabeparameter <- "+item);
        return item;
    }
	
	
	private ActionMessages checkErrorDelete(
			HttpServletRequest request,
			ActionForm form)
	    throws Exception
	{
	    this.log.debug("Methodenbeginn");
	    this.log.debug("Methodenparameter -> request: "+request);
	    this.log.debug("Methodenparameter -> form: "+form);
	
	    // No checks are made; the empty result lets every delete proceed.
	    ActionMessages errors = new ActionMessages();
	    
	    this.log.debug("Rückgabeparameter <- "+errors);
	    return errors;
	}

	
	private ActionMessages checkErrorInsert(
			HttpServletRequest request,
			ActionForm form)
		throws Exception 
	{
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
	
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
    	ProjectDataObject projectDataObject = getProjectDataObject(request);

    	// Ist Quellnummer je Erhebungsjahr und Anlage nur einmal vorhanden
    	if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellnr"))))
    	{
			try 
			{
				// Nummer darf nur einmal vorhanden sein, wenn es sich um die gleiche Anlage und das gleiche Erhebungsjahr handelt
			    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())))
			    {
					// Refanl!=null
			    	
					if (SQLHibernateFunktionBean.checkDataset(
								"intkey", 
								"e_quelle", 
							    "quellnr='"+
				    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellnr")))+
				    				"'"+" AND ejahr='"+
				    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")))+
				    				"'"+" AND refanl='"+
				    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()))+
									"' AND refkey="+
				    				BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())),
							    Hibernate.LONG))
					{
						errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("equelle.error.unique.i_quellnr"));
					}
			    }
			    else
			    {
					// Refanl==null
					if (SQLHibernateFunktionBean.checkDataset(
							"intkey", 
							"e_quelle", 
						    "quellnr='"+
			    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellnr")))+
			    				"'"+" AND ejahr='"+
			    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")))+
			    				"'"+" AND refanl IS NULL "+
			    				" AND refkey="+
			    				BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())),
						    Hibernate.LONG))
					{
						errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("equelle.error.unique.i_quellnr"));
					}
			    }
			}
			catch (Exception ex)
			{
				this.log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
				// A database failure is turned into an internal error message instead of an
				// exception, so the form is shown again with that message.
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
	    
		this.log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}
    
    
	private ActionMessages checkErrorUpdate(
			HttpServletRequest request,
			ActionForm form)
		throws Exception 
	{
		this.log.debug("Methodenbeginn");
		this.log.debug("Methodenparameter -> request: "+request);
		this.log.debug("Methodenparameter -> form: "+form);
	
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
    	ProjectDataObject projectDataObject = getProjectDataObject(request);

    	// Ist Quellnummer je Erhebungsjahr und Anlage nur einmal vorhanden (ausser dem Eintrag selbst)
    	if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellnr"))))
    	{
			try 
			{
				// Nummer darf nur einmal vorhanden sein, wenn es sich um die gleiche Anlage und das gleiche Erhebungsjahr handelt
			    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())))
			    {
					// Refanl!=null
			    	
					if (SQLHibernateFunktionBean.checkDataset(
							"intkey", 
							"e_quelle", 
						    "quellnr='"+
		    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellnr")))+
		    				"'"+" AND ejahr='"+
		    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")))+
		    				"'"+" AND refanl='"+
		    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID()))+
		    				"' AND refkey="+
		    				BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))+
		    				" AND intkey!="+
		    				BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),
						    Hibernate.LONG))
					{
						errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("equelle.error.unique.i_quellnr"));
					}
			    }
			    else
			    {
					// Refanl==null
					if (SQLHibernateFunktionBean.checkDataset(
							"intkey", 
							"e_quelle", 
						    "quellnr='"+
		    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_quellnr")))+
		    				"'"+" AND ejahr='"+
		    				SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")))+
		    				"'"+" AND refanl IS NULL"+
		    				" AND refkey="+
		    				BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))+
		    				" AND intkey!="+
		    				BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))),
						    Hibernate.LONG))
					{
						errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("equelle.error.unique.i_quellnr"));
					}
			    }
			}
			catch (Exception ex)
			{
				// As for inserting, a failed query becomes a form error rather than aborting the
				// save.
				this.log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
	
		this.log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}
    
    /**
     * holt die Bean-Datenelemente aus dem Session-Bereich.
     */
    private EQuelleListBean getEQuelleListBean(HttpServletRequest request)
    	throws Exception
    {
        this.log.debug("Methodenbeginn");
        this.log.debug("Methodenparameter -> request: "+request);
        
        HttpSession session = getValidSession(request);
        EQuelleListBean bean = null;
    	
        // The list bean is created on first use and stored in the session, so paging and sorting
        // carry over between requests until start resets them.
        Object obj = getSessionValue("EQuelleListBean", request);
        if (obj != null)
        {
            bean = (EQuelleListBean)obj;
        }
        else
        {
       		bean = new EQuelleListBean();

       		session.setAttribute("EQuelleListBean", bean);
        }
        
        this.log.debug("Rückgabeparameter <- "+bean);
        return bean;
    }
    
    /**
     * erzeugt den Navigationsleistenbaum Simulation.
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey)
    	throws Exception
    {
        this.log.debug("Methodenbeginn");
        this.log.debug("Methodenparameter -> request: "+request);
        this.log.debug("Methodenparameter -> form: "+form);
        this.log.debug("Methodenparameter -> usePrimaryKey: "+usePrimaryKey);

        DynaValidatorForm dForm = (DynaValidatorForm)form;
        UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
        
		// SessionValue art betrifft Unterseiten bzw. Einträge
    	// => PARAM_KIND_E_ANLAGE bedeutet Eintrag unterhalb einer Anlage
    	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
   		{
    		// The entry node is opened only when usePrimaryKey is set, a real key exists in the
    		// request or the form, the extended tree is enabled in configuration and the user has
    		// chosen it.
    		if (usePrimaryKey &&
    		    (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) ||
    		    		dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && 
    		    		!"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) &&
    		    Constants.CONFIG_SHOWEXTENDEDNAVTREE &&
    		    userObject != null && userObject.getExtendedNavTree())
    		{
				// Eintrag hat PrimaryKey
    		    if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && 
	    		    !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))))
				{
    		    	// The form's key takes priority over the request key; for example form key 42,
    		    	// level 1 id 12 and level 0 id 3 give equelle_eanlage.jsp_42|12-3_.
    		    	setDynaTreeOpenNodeValue(
    		    			request, PARAM_KIND_E_ANLAGE+".jsp"+"_"+
    		    			BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))+"|"+
    		    			projectDataObject.getLevel1ID()+"-"+
    		    			projectDataObject.getLevel0ID()+"_");
			    }
    		    else
    		    {
    		    	setDynaTreeOpenNodeValue(
    		    			request, PARAM_KIND_E_ANLAGE+".jsp"+"_"+
    		    			getPrimaryKey(request)+"|"+
    		    			projectDataObject.getLevel1ID()+"-"+
    		    			projectDataObject.getLevel0ID()+"_");
    		    }
    		}
    		else
    		{
    			// Without an entry node the Anlage node is opened, for example
    			// 12-3_equelle_eanlage.jsp for level 1 id 12 and level 0 id 3.
    			setDynaTreeOpenNodeValue(
    					request, 
    					projectDataObject.getLevel1ID()+"-"+
    					projectDataObject.getLevel0ID()+"_"+PARAM_KIND_E_ANLAGE+".jsp");
    		}
    	}
    	else
        {
	    	if (usePrimaryKey &&
	    		(BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) ||
	    				dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && 
	    				!"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) &&
	    		Constants.CONFIG_SHOWEXTENDEDNAVTREE &&
	    		userObject != null && userObject.getExtendedNavTree())
			{
		    	// Eintrag hat PrimaryKey
				if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && 
		    	    !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))))
				{
					// Outside an Anlage the node holds only the entry and level 0 keys, for
					// example equelle.jsp_42-3_ for key 42 and level 0 id 3.
					setDynaTreeOpenNodeValue(
							request,
							"equelle.jsp"+"_"+
							BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))+"-"+
							projectDataObject.getLevel0ID()+"_");
				}
				else
				{
					setDynaTreeOpenNodeValue(
							request,
							"equelle.jsp"+"_"+
							getPrimaryKey(request)+"-"+
							projectDataObject.getLevel0ID()+"_");
				}
			}
			else
			{
				// Without an entry node the top-level list node is opened, for example
				// 3_equelle.jsp for level 0 id 3.
				setDynaTreeOpenNodeValue(
						request,
						projectDataObject.getLevel0ID()+"_"+"equelle.jsp");
			}
        }
        
		this.log.debug("Methodenende");
    }
    
    /**
     * Builds a new-entry form from the entry that saveEntry parked in the session, in COPY mode,
     * so addEntry later calls copyEintrag.
     */
    public ActionForward fromCopy(ActionMapping mapping, ActionForm form, 
    		HttpServletRequest request, HttpServletResponse response) 
     throws Exception
    {
       	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
		
    	try 
    	{
        	HttpSession session = getValidSession(request);
		    
		    final String METHOD = "fromCopy";
		
		    // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
		   	if (!checkParameterRoleValues(
			    				request, 
				    			PARAMETERS_RO,
				    			PARAMETERS_RW, 
				    			ROLEOBJECTNAME, 
				    			METHOD, 
				    			DEFAULTPARAMETER, 
				    			true))
		   	{
		    	this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
		    	return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

		    // Seitenabhaengige Daten erzeugen
		    pageDo(mapping, request, true, false);
		    
		    FormValue pf = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			EQuelleObject item = null;
			 
			// Formularfelder setzen
			setInitFormFields(form, request);
			
			// Entsprechend Modus setzen
			dForm.set("h_copymove", "COPY");

			// h_oldkey receives the original key stored by saveEntry; addEntry passes it on to
			// copyEintrag.
			dForm.set("h_oldkey", session.getAttribute("eQuelleOldkey"));
			item = (EQuelleObject)session.getAttribute("eQuelleObject");

			// Without a parked object, for example when this is called twice or without the copy
			// button, the internal error page is shown.
			if (item == null)
			{
	    		return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    	}

			// Quellnr soll nun vom Benutzer neu gesetzt werden
			item.setQuellnr(null);
			
			try
			{
	    	    // setFormFields also copies the original key and refanl into the form; the key is
	    	    // set back to -1 below, after the session entries are removed.
	    	    setFormFields(form, item, request);
					
				// The parked entries are removed only after the form was filled, so a failed fill
				// leaves them in the session.
				session.removeAttribute("eQuelleObject");
				session.removeAttribute("eQuelleOldkey");
			}
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
			    return action = toPage(mapping, form, request, true, true, "load_error");
		    }

	    	// Kontext-sensitive Hilfe ueber intkey ermoeglichen
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			// Storing -1 as the session primary key lets addEntry's checkSessionPrimaryKey accept
			// this form as a new entry.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
		        
			// SessionValue art betrifft Unterseiten bzw. Einträge
	    	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
	   		{
	    		// Projektdaten fuer Gruppen-Level setzen
	   			setProjectIdLevel(request, form, "E11", 1);
	    	}
	    	else
	    	{
	    		// Projektdaten fuer Grund-Level setzen
	    		setProjectIdLevel(request, form, "E11", 0);
	    	}
	        
		    // The copy appears in the new-entry view with editable fields, and the source number
		    // is empty so the user must enter a new one.
		    pf = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),false);
			action = toInputPage(mapping, form, request, true, false, true, pf);
					
			return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
    }
    
    /**
     * Like fromCopy, but sets MOVE mode so addEntry later calls moveEintrag with the original key
     * from h_oldkey.
     */
    public ActionForward fromMove(ActionMapping mapping, ActionForm form, 
    		HttpServletRequest request, HttpServletResponse response) 
     throws Exception
    {
       	this.log.debug("Methodenbeginn");
    	this.log.debug("Methodenparameter -> mapping: "+mapping);
    	this.log.debug("Methodenparameter -> form: "+form);
    	this.log.debug("Methodenparameter -> request: "+request);
    	this.log.debug("Methodenparameter -> response: "+response);
    	
    	ActionForward action = null;
		
    	try 
    	{
        	HttpSession session = getValidSession(request);
		    
		    final String METHOD = "fromMove";
		
		    // Pruefen, ob Seite fuer diesen Benutzer beruecksichtigt wird
		   	if (!checkParameterRoleValues(
			    				request,
				    			PARAMETERS_RO,
				    			PARAMETERS_RW,
				    			ROLEOBJECTNAME,
				    			METHOD,
				    			DEFAULTPARAMETER, 
				    			true))
		   	{
		    	this.log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
		    	return action = toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

		    // Seitenabhaengige Daten erzeugen
		    pageDo(mapping, request, true, false);

		    FormValue pf = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			EQuelleObject item = null;
			 
			// Formularfelder setzen
			setInitFormFields(form, request);
			
			// Entsprechend Modus setzen
			dForm.set("h_copymove", "MOVE");

			// The original key and object parked by saveEntry are read here; a missing object
			// leads to the internal error page.
			dForm.set("h_oldkey", session.getAttribute("eQuelleOldkey"));
			item = (EQuelleObject)session.getAttribute("eQuelleObject");

			if (item == null)
			{
	    		return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    	}

			// Quellnr soll nun vom Benutzer neu gesetzt werden
			item.setQuellnr(null);

			try
			{
	    	    // Fills the form from the parked object, then removes both session entries, so a
	    	    // second call finds nothing.
	    	    setFormFields(form, item, request);
					
				session.removeAttribute("eQuelleObject");
				session.removeAttribute("eQuelleOldkey");
			}
			
			catch (Exception ex)
			{
				this.log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("+ex+")");
			    return action = toPage(mapping, form, request, true, true, "load_error");
		    }
			
			// SessionValue art betrifft Unterseiten bzw. Einträge
	    	if (checkSessionValue("art", request) && PARAM_KIND_E_ANLAGE.equals(getSessionValue("art", request)))
	   		{
	    		// Projektdaten fuer Gruppen-Level setzen
	   			setProjectIdLevel(request, form, "E11", 1);
	    	}
	    	else
	    	{
	    		// Projektdaten fuer Grund-Level setzen
	    		setProjectIdLevel(request, form, "E11", 0);
	    	}
	        
		    pf = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true),false);
			action = toInputPage(mapping, form, request, true, false, true, pf);
					
			return action;
    	}
		catch (Exception ex)
		{
		    this.log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return action = toPage(mapping, form, request, true, true, "global_error_internalerror");
	    }
    }
}
