package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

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
 * Dispatch action of the "uebergabe" area. It copies the entries selected in the ListAuswahl into
 * the PRTR, 11. BImSchV and GFA modules for the year of the current project.
 */
public class UebergabeAction extends BasicDispatchAction {
	
	/** --- Beschreibung der Struts-Action Klasse UebergabeAction ---  */
	
	// Grundsaetzlich fuer diesen Aktionsbereich wichtige Konstanten
	private static final String ROLEOBJECTNAME  = "uebergabe";        // Das Rollenkonstante fuer die Abfrage der Jsp-Rechte
	private static final String DEFAULTPARAMETER = "start";             // Default-Methodenname
	/**
	 * super.execute dispatches only to names in this list. Any other method name leads to
	 * global_error_wrongparameter, so a new public action method must be listed here.
	 */
	private static final String[] PARAMETERS = new String[] {           // Liste der erlaubten Methoden dieses Aktionsbereiches
    	"start", "select"
 	};
    /**
     * Both methods are listed here and PARAMETERS_RW is empty, so no method of this area gets the
     * readonly rights adjustment.
     */
    private static final String[] PARAMETERS_RO = new String[] {        // Liste der Methoden bei denen KEINE Rechteanpassung auf READONLY notwendig ist
    	"start", "select"
 	};
    private static final String[] PARAMETERS_RW = new String[] {        // Liste der Methoden bei denen eine Rechteanpassung auf READONLY notwendig ist
 	};
	
	// *** Hauptmethoden dieses Aktionsbereiches innerhalb dieser Aktionsklasse ***
	
	@Override
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug ("Methodenbeginn");               
		log.debug ("Methodenparameter -> mapping: " + mapping);
		log.debug ("Methodenparameter -> form: " + form);
		log.debug ("Methodenparameter -> request: " + request);
		log.debug ("Methodenparameter -> response: " + response);
		
		try {
			// Parameter:
			HttpSession session = this.getValidSession(request);
			String parameter = this.getMethod(request);
			
			// Prueft ob die ueber die Session uebergebenen Informationen ok sind
			if (!this.checkSecuritySessionValues (request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info ("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				// Langt hier rein, dann wurde eine Aktion angestossen welche nicht durch die ueblichen Schutzmechanismen bei
				// Standardanfragen gelaufen ist. Betreffende Personen zur LogoffSeite weiterleiten!
				return (this.toPage (mapping, form, request, true, true, "global_logoff_autologout"));
			}
			
			// Hat der Benutzer ueberhaupt dem System angemeldet? (nur ueber Login mit Rechte!!!)
			if (!this.checkDefaultLogonValues (request)) {
				log.info ("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
    			// Betreffende Personen zur LogoffSeite weiterleiten!
				return (this.toPage (mapping, form, request, true, true, "global_logoff_autologout"));
			} else if (!this.checkParameterRoleValues (request, UebergabeAction.PARAMETERS_RO, UebergabeAction.PARAMETERS_RW, UebergabeAction.ROLEOBJECTNAME, parameter, UebergabeAction.DEFAULTPARAMETER, false)) {
				log.info ("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");
				// Zur Error-Seite weiterleiten
				return (this.toPage (mapping, form, request, true, true, "global_error_noaccess"));
			} else {
				// Hier wird der Punkt in der TreeView markiert welcher ausgewaehlt wurde 
				this.setNavTreeNode (request, form);
			}
			
			// Hat der Benutzer eine Liste mit auszuwaehlenden Eintraegen?
			if (!this.checkDefaultListAuswahlValues (request, "Stammdaten")) {
				log.info ("Keine ListAuswahl in Session " + session.getId() + " vorhanden");
				// Ansonsten zur normalen Startseite welcher entsprechenden Benutzers
				return (this.toPage (mapping, form, request, true, true, "global_startpage_" + this.getUserObject (request).getBenutzgr()));
			} else {
				// Standard-Funktionalitaet
				
				// Default-Methode?!
				if (BasicFunktionBean.isEmpty (parameter)) {
					// An empty method name calls start() directly, bypassing super.execute.
					return(this.start (mapping, form, request, response));
				} else { 
					// Methodenvariable setzen --> ohne Methodenvariable funktionieren die Sicherheitsfunktionen nicht mehr...
					if (BasicFunktionBean.isEmpty (parameter)) {
						parameter = UebergabeAction.DEFAULTPARAMETER;
					}
					
					// Methode korrekt angegeben?
					if (this.isCorrectParameter (UebergabeAction.PARAMETERS, parameter)) {
						return (super.execute (mapping, form, request, response));
					} else {
						// Methode nicht verfuegbar bzw. kein direkter Zugriff erlaubt
						log.info ("Die angegebene Methode (" + parameter + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
						return (this.toPage (mapping, form, request, true, true, "global_error_wrongparameter"));
					}
				}
    		}
		} catch (Exception ex) {
			// Every exception ends on the internal error page, so none reaches the servlet
			// container.
			log.error ("Fehler: " + BasicFunktionBean.getExceptionString (ex));
			return (this.toPage (mapping, form, request, true, true, "global_error_internalerror"));
		}
	}

	/**
	 * Startmethode...
	 * WICHTIG: die Parameter muessen identische Name besitzen wie in der Oberklasse, da diese ueberschrieben wird!
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward start (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug ("Methodenbeginn");               
		log.debug ("Methodenparameter -> mapping: " + mapping);
		log.debug ("Methodenparameter -> form: " + form);
		log.debug ("Methodenparameter -> request: " + request);
		log.debug ("Methodenparameter -> response: " + response);
		
		try {
			// Die derzeitige Startmethode
			final String METHOD = "start";
			// Hier wird geprueft ob die Startmethode dieses Aktionsbereiches nicht gesperrt ist
			if (!this.checkParameterRoleValues (request, UebergabeAction.PARAMETERS_RO, UebergabeAction.PARAMETERS_RW, UebergabeAction.ROLEOBJECTNAME, METHOD, UebergabeAction.DEFAULTPARAMETER, false)) {
				log.info ("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				// Zur Error-Seite weiterleiten
				return (this.toPage (mapping, form, request, true, true, "global_error_noaccess"));
			} else {
				// Hier wird der Punkt in der TreeView markiert welcher ausgewaehlt wurde
				this.setNavTreeNode (request, form);
				
				// Variablendeklarationen...
				// Session-Beans
				FormValue formValue = null;
				ListboxBean listboxBean = this.getListboxBean (request);
				
				// Temporaere Session-Werte zuruecksetzen
				this.clearTempSessionValues (request);
				
				this.pageDo (mapping, request, true, false);
				
				// Erstelle das Form fuer die Ein- bzw. Ausgabe
				// Erzeuge neue Listboxen + Mache Reset der Beans
				listboxBean.reset();
				// Make init-field-reset fuer die Seite
				this.setInitFormFields (form, request);
				// Erstelle das Formular-Objekt
				formValue = new FormValue ("form", this.seitenRecht (request, UebergabeAction.ROLEOBJECTNAME, false));
				// Zu dieser bestimmten Seite weiterleiten, abschliessend....
				return (this.toInputPage (mapping, form, request, true, false, true, formValue));
    		}
		} catch (Exception ex) {
			log.error ("Fehler: " + BasicFunktionBean.getExceptionString (ex));
			return (this.toPage (mapping, form, request, true, true, "global_error_internalerror"));
		}
	}
	
	/**
	 * Uebernahme der ausgewaehlten Eintraege in die gewaehlten Module
	 * WICHTIG: die Parameter muessen identische Name besitzen wie in der Oberklasse, da diese ueberschrieben wird!
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward select (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug ("Methodenbeginn");               
		log.debug ("Methodenparameter -> mapping: " + mapping);
		log.debug ("Methodenparameter -> form: " + form);
		log.debug ("Methodenparameter -> request: " + request);
		log.debug ("Methodenparameter -> response: " + response);
		
		try {
			
			// Variablen fuer die Bereitstellung von Sprach-Texten
			MessageResources messages = this.getResources (request);
			
			// Die derzeitige Methode
			final String METHOD = "select";
			// Hier wird geprueft ob die Methode dieses Aktionsbereiches nicht gesperrt ist
			if (!this.checkParameterRoleValues (request, UebergabeAction.PARAMETERS_RO, UebergabeAction.PARAMETERS_RW, UebergabeAction.ROLEOBJECTNAME, METHOD, UebergabeAction.DEFAULTPARAMETER, false)) {
				log.info ("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				// Zur Error-Seite weiterleiten
				return (this.toPage (mapping, form, request, true, true, "global_error_noaccess"));
			} else {
				// Hier wird der Punkt in der TreeView markiert welcher ausgewaehlt wurde
				this.setNavTreeNode (request, form);
				
				// Variablendeklaration:
				FormValue formValue = null;
				DynaValidatorForm dForm = (DynaValidatorForm) form;
				UserObject userObject = this.getUserObject (request);
				ListAuswahlObject listAuswahlObject = this.getListAuswahlObject (request);
				ProjectDataObject projectDataObject = this.getProjectDataObject (request);
				RechteBean rechteBean = this.getRechteBean (request);
				ActionMessages errors = new ActionMessages();
				String action = this.getButton (form);
				String jsAction = this.getJSButton (form);
				String sModul = "";
				String statusText = "";
				Long[] wahlLong = null;
				PBetriebBean pBetriebBean;
				GGfaBean gGfaBean;
				EBetrstBean eBetrstBean;
				int iStatus = 0;
				
				// 1. Abbruch
				if (this.isCancelled (request)) {
					this.deleteCancelButton (request);
					// Auf die Abbruchseite weiterleiten
					return (this.toPage (mapping, form, request, true, true, "cancel"));
				}
				
				// 2. Ohne Fehler --> Alles gemaess Rechte bzw. Fehler bei Rechte?!
				errors = this.checkDefaultErrors (request, form, false, true, false, "1.0");
				if (!errors.isEmpty()) {
					this.saveErrors (request, errors);
					// This returns through start(), which resets the listboxes and s_modul, so the
					// user's choices are not kept here.
					return (this.start (mapping, form, request, response));
				}
				
				// 3. JS-Button: Ruecksetzen
				if (BasicFunktionBean.isNotEmpty (jsAction) && messages != null) {
					this.deleteJSButton (form);
				}
				
				// 4. Standard-Button: Uebernahme der ausgewaehlten Eintraege in die Module
				if ((BasicFunktionBean.isNotEmpty (action)) && (messages != null) && (action.equals (messages.getMessage ("button.start")))) {
					errors = this.checkErrorSelect (request, form);
					// On selection errors the input page is shown directly instead of start(), so
					// the entered form values are kept for correction.
					if (!errors.isEmpty()) {
						this.saveErrors (request, errors);
						// Erstelle das Formular-Objekt
						formValue = new FormValue ("form", this.seitenRecht (request, UebergabeAction.ROLEOBJECTNAME, false));
						// Zur bestimmten Seite weiterleiten, abschliessend....
						return (this.toInputPage (mapping, form, request, true, false, true, formValue));
					} else {
						// Alle wichtigen Elemente sind kontrolliert worden, somit kann die Speicherung beginnen.
						if (BasicFunktionBean.isNotEmpty (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_modul")))) {
							wahlLong = listAuswahlObject.getIntkeys();
							if ((wahlLong != null) && (wahlLong.length > 0)) {
								try {
									sModul = BasicFunktionBean.changeStringNull ((String) dForm.get ("s_modul"));
									
									// Uebernahme Eintrag PRTR
									if ("00".equals (sModul) || "01".equals (sModul)) {
										pBetriebBean = new PBetriebBean();
										iStatus = pBetriebBean.addSaveSArbEintraege (wahlLong, projectDataObject.getJahr(), userObject, rechteBean, false, true);
										// A status of 0 adds the "nouebernahme" text and any other
										// value adds "correct". The "<br>" separator is added only
										// once statusText already holds text, so "00" with three
										// successful modules gives three <li> entries joined by
										// two <br>.
										if (iStatus == 0) {
											statusText = statusText + (BasicFunktionBean.isEmpty (statusText) ? "" : "<br>") + "<li> Modul: PRTR - </li>" + messages.getMessage ("uebergabe.save.nouebernahme");
										} else {
											statusText = statusText + (BasicFunktionBean.isEmpty (statusText) ? "" : "<br>") + "<li> Modul: PRTR - </li>" + messages.getMessage ("uebergabe.save.correct");
										}
									}
									
									// Uebernahme Eintrag 11. BImSchV
									if ("00".equals (sModul) || "02".equals (sModul)) {
										eBetrstBean = new EBetrstBean();
										iStatus = eBetrstBean.addSaveSArbEintraege (wahlLong, projectDataObject.getJahr(), userObject, rechteBean, false, true);
										if (iStatus == 0) {
											statusText = statusText + (BasicFunktionBean.isEmpty (statusText) ? "" : "<br>") + "<li> Modul: 11. BImSchV - </li>" + messages.getMessage ("uebergabe.save.nouebernahme");
										} else {
											statusText = statusText + (BasicFunktionBean.isEmpty (statusText) ? "" : "<br>") + "<li> Modul: 11. BImSchV - </li>" + messages.getMessage ("uebergabe.save.correct");
										}
									}
									
									// Uebernahme Eintrag GFA
									if ("00".equals (sModul) || "03".equals (sModul)) {
										gGfaBean = new GGfaBean();
										iStatus = gGfaBean.addSaveSArbEintraege (wahlLong, projectDataObject.getJahr(), userObject, rechteBean, false, true);
										if (iStatus == 0) {
											statusText = statusText + (BasicFunktionBean.isEmpty (statusText) ? "" : "<br>") + "<li> Modul: GFA - </li>" + messages.getMessage ("uebergabe.save.nouebernahme");
										} else {
											statusText = statusText + (BasicFunktionBean.isEmpty (statusText) ? "" : "<br>") + "<li> Modul: GFA - </li>" + messages.getMessage ("uebergabe.save.correct");
										}
									}
							   } catch (Exception ex) {
									// An exception in one module skips the modules after it, and
									// the statusText gathered so far is dropped. This method does
									// not roll back saves that earlier modules already made.
									log.info ("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
									// The configuration flag decides whether the exception itself
									// is passed on to the status output or only the generic save
									// error key.
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
										// Ohne Exception
										this.setStatusError (request, "status.save.error");
									} else {
										// Eigentliche Exception des Fehlers
										this.setStatusError (request, "status.save.error", ex);
									}
									// Erstelle das Formular-Objekt
									formValue = new FormValue ("form", this.seitenRecht (request, UebergabeAction.ROLEOBJECTNAME, false));
									// Zu dieser bestimmten Seite weiterleiten, abschliessend....
									return (this.toInputPage (mapping, form, request, true, false, true, formValue));
								}
								// The assembled HTML text is passed here as the status value,
								// while the other status calls pass message keys.
								this.setStatusCorrect (request, statusText);
								return (this.start (mapping, form, request, response));
							} else {
								// No keys are selected, so nothing is saved and only the load
								// status is set.
								this.setStatusCorrect (request, "status.load.correct");
								return (this.start (mapping, form, request, response));
							}
						}
					}
				}
				// Zur Startseite zurückleiten
				return (this.start (mapping, form, request, response));
    		}
		} catch (Exception ex) {
			log.error ("Fehler: " + BasicFunktionBean.getExceptionString (ex));
			return (this.toPage (mapping, form, request, true, true, "global_error_internalerror"));
		}
	}
	
	// *** Teilmethoden dieses Aktionsbereiches innerhalb dieser Aktionsklasse ***
	
	@Override
	protected void setInitFormFields (ActionForm form, HttpServletRequest request) throws Exception {
		log.debug ("Methodenbeginn");
		log.debug ("Methodenparameter -> form: " + form);
		log.debug ("Methodenparameter -> request: " + request);
		
		// Variablendeklaration
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = this.getListboxBean (request); 
		UserObject userObject = this.getUserObject (request);
		RechteBean rechteBean = this.getRechteBean (request);
		

        // Initiale Felder! 
        try {
        	// This clears the module choice, so every visit to start() begins without a module.
        	dForm.set ("s_modul", BasicFunktionBean.changeStringEmpty (null));
        	// The export options are built for the user's Land. The rethrow below lets the
        	// caller's catch show the internal error page.
        	listboxBean.getPrtrExportOptions (userObject, rechteBean, null, userObject.getLand());
        } catch (Exception ex) {
        	log.error ("Fehler: " + BasicFunktionBean.getExceptionString (ex));
           	throw ex;
        }
        log.debug ("Methodenende");
	}
	
	/**
	 * This validation is active only when CONFIG_CHECKFORXMLEXPORT is set. Without that setting it
	 * always returns an empty message list. Exceptions are turned into an internal error message
	 * instead of being thrown.
	 */
	private ActionMessages checkErrorSelect (HttpServletRequest request, ActionForm form) throws Exception {
		log.debug ("Methodenbeginn");
		log.debug ("Methodenparameter -> request: " + request);
		log.debug ("Methodenparameter -> form: " + form);
		
		// Variablendeklaration
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ActionMessages errors = new ActionMessages ();
		ListAuswahlObject listAuswahlObject = this.getListAuswahlObject (request);
		Long[] wahlLong = null;
		boolean isError = false;
		
		// Bei korrektem Zustand der Konfigurationsvariable findet die Kontrolle der Pflichtpruefung bei der XML-PRTR-Auswahl statt
		if (Constants.CONFIG_CHECKFORXMLEXPORT) {
			try {
				// The check applies only to export types "00" to "05". An empty or other
				// s_exportart skips it, and this class never resets that field.
				if (BasicFunktionBean.isNotEmpty (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_exportart"))) && (("00".equals (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_exportart")))) || ("01".equals (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_exportart")))) || ("02".equals (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_exportart")))) || ("03".equals (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_exportart")))) || ("04".equals (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_exportart")))) || ("05".equals (BasicFunktionBean.changeStringNull ((String) dForm.get ("s_exportart")))))) {
					// Fuer jeden ausgewaehlten Betrieb muss ein Pruefungseintrag in z_texte vorhanden sein
					wahlLong = listAuswahlObject.getIntkeys();
					if (wahlLong != null) {
						for (int i=0; i<wahlLong.length; i++) {
							// Every selected key needs a z_texte row with ref_table 'p_betrieb'.
							// Null entries are skipped, and any number of missing rows yields a
							// single error message.
							if (((wahlLong[i] != null) && (!SQLHibernateFunktionBean.checkDataset ("refkey", "z_texte", "ref_table='p_betrieb' AND refkey=" + wahlLong[i], Hibernate.LONG)))) {
								isError = true;
							}
						}
					}
				}
				
				if (isError) {
					errors.add ("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage ("exportprtr.error.required.pruefung"));
				}
			} catch (Exception ex) {
				log.warn ("Warnung: " +  BasicFunktionBean.getExceptionString (ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage ("error.internalerror"));
			}
		}
		
		log.debug ("R\u00fcckgabeparameter <- " + errors);
		return(errors);
	}
	
	/**
	 * This marks the pbetrieb.jsp node of the DYNA selection tree as chosen for every method of
	 * this area.
	 */
	private void setNavTreeNode (HttpServletRequest request, ActionForm form) throws Exception {
		log.debug ("Methodenbeginn");
		log.debug ("Methodenparameter -> request: " + request);
		log.debug ("Methodenparameter -> form: " + form);		
		
		// Hier wird der Punkt in der TreeView markiert welcher ausgewaehlt wurde
		this.setDynaTreeOpenNodeValue (request, "pbetrieb.jsp");            // DYNA: Auswahl-Baum
		
		log.debug ("Methodenende");
	}
	
}
