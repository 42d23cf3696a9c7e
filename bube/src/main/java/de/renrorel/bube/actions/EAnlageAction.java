/*
 * Serves the list and edit pages for e_anlage records in a Struts dispatch action: execute runs
 * the session, login, project and rights checks, then hands valid method names to the base
 * dispatch, which ends in one of the public handlers. start, navigate and sort show the list held
 * in a session-cached EAnlageListBean, and select acts on list buttons such as delete. newEntry,
 * loadEntry, fromCopy and fromMove fill the form and store its intkey as the session primary key.
 * addEntry and saveEntry require that key to match the posted form before they insert or update.
 * Copying passes the edited record from saveEntry to fromCopy through the session attributes
 * eAnlageOldkey and eAnlageObject.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EAnlageBean;
import de.renrorel.bube.business.EAnlageListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EAnlageObject;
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
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Every public handler follows one pattern: a rights check for its own method name, a refresh of
 * the navigation-tree key, a reload of the session list bean, then button handling; any exception
 * ends in the global_error_internalerror forward rather than reaching the container.
 */
public class EAnlageAction extends BasicDispatchAction {
	
	/**
	 * One key names the role object in every rights check, in seitenRecht and in the session
	 * primary-key slot; the uniqueness queries use the same text as a table name literal.
	 */
	private static final String ROLEOBJECTNAME = "e_anlage";
	
	/**
	 * Passed to each rights check as the default method, and it heads PARAMETERS, the full set of
	 * names execute will dispatch; a handler missing from PARAMETERS is rejected even when it
	 * exists as a public method.
	 */
	private static final String DEFAULTPARAMETER = "start";
	
	/* erlaubte Methoden (alle, nur lesend, schreibend) */
	private static final String[] PARAMETERS = {DEFAULTPARAMETER, "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort", "select", "fromCopy", "fromMove"};
	/**
	 * Names that need only read rights; start, navigate, sort and select are here, so delete
	 * inside select carries its own stricter RW check.
	 */
	private static final String[] PARAMETERS_RO = {DEFAULTPARAMETER, "loadEntry", "showEntry", "navigate", "sort", "select"};
	/**
	 * Names that change data or open an input form; the two arrays together hold every entry of
	 * PARAMETERS, so a new handler must be added to PARAMETERS and to one of these.
	 */
	private static final String[] PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry", "fromCopy", "fromMove"};
	
	/* Standard-Sortier-Spalten (wird beim ersten laden der Liste zumindest benoetigt) */
	private static final String DEFAULTSORTCOLS = "1";
	
	
	/**
	 * Runs the gates in a fixed order: session tampering, then login, then project in session,
	 * then method rights, then a reset of level-1 project values and a level-0 check. Each failed
	 * gate returns its own forward at once, and later gates assume the earlier ones passed. An
	 * empty method name goes straight to start; any other name must be in PARAMETERS before
	 * super.execute is called.
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		// Debug lines print each argument through string concatenation, so they call toString on
		// the mapping, form, request and response.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		// Any exception thrown by a gate, the list helpers or the dispatched handler is caught
		// below and turned into the internal-error forward.
		try {
			/* Methodenzugriff auf Gueltigkeit des Objektes, etc testen */
			HttpSession	session = getValidSession(request);
			// The dispatch method name taken from the request; it may be empty, which is the plain
			// list entry.
			String 		parameter = getMethod(request);
			
			/* uebermittelte Session-Werte werden auf ihre Gueltigkeit bzw. aufgrund von Manipulation geprueft (Login) */
			if(!checkSecuritySessionValues(
					request,
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// The session id is logged so a failed check can be traced to its session; the
				// user is sent to the auto-logout page.
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			/* es wird geprueft ob Benutzer nicht eingeloggt bzw. keine Rechte besitzt (Login) */
			if(!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				// Same logoff forward as the tampering case, so both failures look the same to the
				// user.
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			
			/* es wird geprueft ob Projekt in Session gespeichert bzw. nicht Benutzer vorhanden (Login) */
			if(!checkDefaultProjectValues(request, "E11")) {
				log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
				// The forward name is built from the user's group, e.g. a group value G gives
				// global_startpage_G, so each group needs a matching forward in the mapping.
				return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
			}
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht (Login) */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					parameter,
					DEFAULTPARAMETER,
					true)) {
				// The method name from the request is logged as given, so an unknown or forbidden
				// name shows up here before the PARAMETERS check.
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			/* Projektdaten der Ebene 1 werden zurueckgesetzt */
			deleteProjectIDLevelValues(request, "E11", 1);
			
			/* es wird geprueft ob Projekt in Session gespeichert bzw. nicht Benutzer vorhanden */
			if(!checkDefaultProjectLevelValues(request, "E11", 0)) {
				// Reached after the level-1 values for E11 were removed, when level-0 project data
				// is still missing or does not fit.
				log.info("Keine Projektdaten vorhanden");
				return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
			}
			
			/* Navigationsbaum aktualisieren */
			setNavTreeNode(request, form, true);
			
			/* die Lesekopfabhaengigen Daten werden neu geladen */
			reloadLesekopfObjectValues(request);
			
			// An empty name skips isCorrectParameter and super.execute and calls start directly;
			// start then runs its own rights check.
			if(BasicFunktionBean.isEmpty(parameter)) {				
				return start(mapping, form, request, response);
			}

			if(BasicFunktionBean.isEmpty(parameter)) parameter=DEFAULTPARAMETER;

			/* es wird geprueft ob uebergebene Methode (parameter), die Moeglichkeit dieser Klasse darstellt */
			if(isCorrectParameter(PARAMETERS, parameter)) {
				// Only names listed in PARAMETERS get this far into the base class's execute.
				return super.execute(mapping, form, request, response);
			} else {
				log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				// Any name outside PARAMETERS, including a real public method of this class, ends
				// on the wrong-parameter page.
				return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
			}
		} catch(Exception ex) {
			// The full exception text is logged at error level; the user only sees the generic
			// internal-error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
	/**
	 * Methode zur Listenanzeige bzw.
	 * zum Initialisieren bzw.
	 * Index-Methode
	 * 		[start]
	 */
	public ActionForward start(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {	
			// The fixed method name is used for the rights check and the log line, independent of
			// the request parameter.
			final String METHOD = "start";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				// Handlers repeat the rights check because other handlers call them directly,
				// bypassing execute.
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
						
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, false);
			
			/* Session-relavante Werte bzw. Standardwerte werden aus der Session entfernt */
			clearTempSessionValues(request);
			
			/* Vorgaenge werden durchgefuehrt */
			pageDo(mapping, request, true, false);
			
			// The list view is built from a FormValue whose page name is list and whose right
			// comes from seitenRecht.
			FormValue formValue = null;
			// All helpers here come from base-class getters keyed on the request, so handlers that
			// call one another share the same objects.
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			// Session-cached list bean; start, select and the other handlers all see the same
			// instance and its paging state.
			EAnlageListBean listBean = getEAnlageListBean(request);
			
			// Reset on every list entry; the form handlers fill the listbox bean again through
			// setInitFormFields and the filter calls.
			listboxBean.reset();
			
			
			/* ***************************** */
			/* Listbean wird geladen */
			setInitListFields(form, request);
			// start uses loadListe after resetting the length, while all other handlers use
			// reloadListe; this is the one place the list is loaded from the start.
			listBean.resetLength();
			
			// Loads the entries below the project's level-0 ID, sorted by column "1" ascending,
			// using the user and the project's getJahr and getLand values.
			try {
				listBean.loadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);
			} catch(Exception ex) {
				// A list failure is logged at info and sent to load_error, not to the
				// internal-error page used for other exceptions.
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			/* ***************************** */
			
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
			// The list is shown with the c_wahl selection cleared earlier by setInitListFields.
			return toInputPage(mapping, form, request, true, false, false, formValue);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	
	/**
	 * Methode zur Listenanzeige bzw.
	 * Verteilerfunktion zum Loeschen von Eintraegen bzw.
	 * Anlegen von neuen Eintraegen
	 * 		[select]
	 */
	public ActionForward select(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			// Buttons are identified by comparing the submitted label with the localized texts in
			// these resources, so a changed label text changes which branch runs.
			MessageResources	messages = getResources(request);
			final String METHOD = "select";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, false);
			
			FormValue formValue = null;
			// The cast fails for any form that is not a DynaValidatorForm; the outer catch then
			// gives the internal-error page.
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);
			EAnlageBean bean = new EAnlageBean();
			ActionMessages errors = new ActionMessages();
			// action is the pressed form button label and jsAction a label set by script; both are
			// compared against message texts below.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// wahl holds the selected intkeys as strings and wahlLong their parsed form for
			// deletion.
			String[] wahl = null;
			Long[] wahlLong = null;

			/* es wird geprueft ob der 'Abbrechen'-Button betaetigt wurde */
			if(isCancelled(request)) {
				// The cancel flag is cleared before leaving, so a later request is not seen as
				// cancelled again.
				deleteCancelButton(request);
				// Cancel on the list uses the mapping's cancel forward, not start.
				return toPage(mapping, form, request, true, true, "cancel");
			}
	
			try {
				// The list is refreshed before any button is handled, so select-all and delete
				// work on the entries held for the current project.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			/* Button-Wahl ueberpruefen und uebernehmen */				
			if(BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// A script button is only cleared here; select does not act on its value.
				deleteJSButton(form);
			}
			
			// Without a button label, or without resources to compare it to, select falls through
			// to start.
			if(BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if(action.equals(messages.getMessage("button.new"))) {
					// newEntry is called directly and runs its own rights check, since the RO
					// check at the top of select also admits read-only users.
					return newEntry(mapping, form, request, response);
				}
				
				// Select-all copies every listed intkey into c_wahl; e.g. entries with intkeys 5,
				// 7 and 9 give {"5", "7", "9"}, and a null list entry leaves a null slot at its
				// index.
				if(action.equals(messages.getMessage("button.selectAll"))) {
					if(listBean.getListe() != null) {
						wahl = new String[listBean.getListe().length];
						
						for(int i=0; i<listBean.getListe().length; i++) {
							if(listBean.getListe()[i] != null) {
								wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
							}
						}
						
						if(wahl != null) {
							// The filled array replaces whatever c_wahl held, so earlier manual
							// choices are lost.
							dForm.set("c_wahl", wahl);
						}
					}
					
					
					// The list is shown again without reloading it through start, so the new
					// selection stays on the form.
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				}
				
				if(action.equals(messages.getMessage("button.unselectAll"))) {
					// Clearing sets c_wahl to null rather than an empty array, the same value
					// setInitListFields uses.
					dForm.set("c_wahl", null);
					
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
					return toInputPage(mapping, form, request, false, false, false, formValue);
				}
				
				// Deleting needs the RW right through the overload that takes an explicit right
				// list, although select itself passes the RO check.
				if(action.equals(messages.getMessage("button.delete"))) {
					/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
					if(!checkParameterRoleValues(
							request,
							ROLEOBJECTNAME,
							METHOD,
							new String[]{"RW"},
							true)) {
						// A read-only user pressing delete ends on the no-access page even though
						// select was allowed.
						log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
						return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					
					/* Fehlertest ausfuehren (Abhaengigkeiten) */
					errors = checkErrorDelete(request, form);
					// As shown, checkErrorDelete adds no messages, so every delete that passes the
					// rights check reaches the delete call.
					if(!errors.isEmpty()) {
						saveErrors(request, errors);
						
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					
					try {
						// c_wahl is read as a String array; when nothing is selected it is null
						// and no delete is made, yet the success status is still set.
						wahl = (String[])dForm.get("c_wahl");
						
						if(wahl != null) {
							// The Long array keeps the positions of wahl; empty or non-numeric
							// entries stay null, e.g. {"5", "", "x"} becomes {5, null, null}, and
							// the whole array goes to deleteEintraege.
							wahlLong = new Long[wahl.length];
							
							for(int i=0; i<wahl.length; i++) {
								if(BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
								}
							}
							
							// Deletion is scoped by the project's level-0 ID and the user passed
							// along.
							bean.deleteEintraege(wahlLong, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject);
						}
					} catch(Exception ex) {
						// Concatenating the String array shows its object identity, not the
						// selected keys.
						log.info("Beim Löschen des Eintrag-Objektes mit der id (" + dForm.get("c_wahl") + ") ist ein Fehler aufgetreten (" + ex + ")");
						// A configuration flag decides whether the exception itself is attached to
						// the status message shown to the user.
						if(!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
							setStatusError(request, "status.delete.error");
						} else {
							setStatusError(request, "status.delete.error", ex);
						}
						
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}
					
					// Success status is set before start, which keeps it for the list page.
					setStatusCorrect(request, "status.delete.correct");
					
					// start reloads the list with loadListe, so deleted entries vanish from the
					// page.
					return start(mapping, form, request, response);
				}
			}

			// Any other label, including unknown ones, leads to the list page.
			return start(mapping, form, request, response);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
	/**
	 * Methode zur Anzeige einer Eingabe-Seite
	 * 		[newEntry]
	 */
	public ActionForward newEntry(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			// Method name for the rights check; newEntry is in PARAMETERS_RW, so read-only users
			// are refused here.
			final String METHOD = "newEntry";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, false);
			
			/* Vorgaenge werden durchgefuehrt */
			pageDo(mapping, request, true, false);
			
			// The form is reused as is; setInitFormFields below overwrites its fields with blank
			// defaults.
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);	
			
			try {
				// The list is refreshed even though an input page is shown, keeping the session
				// list current for the return to the list.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// Blanks the form, sets intkey to "-1" and the year field to the project's year, and
			// fills the listbox options.
			setInitFormFields(form, request);
			// Stores "-1" as the session primary key; addEntry rejects the post unless the form
			// still carries that same key.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			// Records level-0 project data for E11 so that checkProjectIDLevelValues in addEntry
			// and saveEntry can compare the posted form with it.
			setProjectIdLevel(request, form, "E11", 0);
			
			// The third argument false leaves the fields editable on the new-entry page.
			formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
			// The last flag differs from the list views, which pass false.
			return toInputPage(mapping, form, request, true, false, true, formValue);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	

	/**
	 * Methode zur Anzeige einer Eingabe-Seite
	 * 		[loadEntry]
	 */
	public ActionForward loadEntry(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			final String METHOD = "loadEntry";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, true);
			
			/* Vorgaenge werden durchgefuehrt */
			pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);
			EAnlageBean bean = new EAnlageBean();
			// viewValue stays null and fields stay enabled when the page right is neither "RW" nor
			// "RO".
			String viewValue = null;
			boolean disableFieldValue = false;
			// The id comes from the request's primary key, which addEntry and saveEntry set with
			// setPrimaryKey before calling this handler.
			String id = getPrimaryKey(request);

			try {
				// The list is refreshed first so a load error is reported before the entry itself
				// is read.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);				
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// Runs before setFormFields so the listbox options are filled and h_copymove and
			// h_oldkey are blank, fields that setFormFields never writes.
			setInitFormFields(form, request);
			
			// "RW" opens the edit page with enabled fields, "RO" the display page with disabled
			// fields.
			if("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			
			/* es wird versucht einen gueltigen Listeneintrag zu laden */
			if(BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				// An empty or non-numeric id, e.g. "abc", ends on load_error before any database
				// access.
				log.info("Übermittelte id (" + id + ") ist ungültig");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// The entry is loaded by its id and the project's level-0 ID; a failure to load goes
			// to load_error.
			try {
				setFormFields(form, bean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())), request);
			} catch(Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// The intkey just loaded becomes the session primary key that saveEntry and showEntry
			// will check against the form.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			setProjectIdLevel(request, form, "E11", 0);
			
			// disableFieldValue decides whether the view renders the fields read-only.
			formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);
			return toInputPage(mapping, form, request, true, false, true, formValue);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}	
	}
	
	
	/**
	 * Methode zur Anzeige einer Eingabe-Seite
	 * 		[addEntry]
	 */
	public ActionForward addEntry(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			// Resources are needed to map button labels back to actions below.
			MessageResources	messages = getResources(request);
			final String METHOD = "addEntry";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);
			EAnlageBean bean = new EAnlageBean();
			// item holds the record built from the form; id receives the key returned by the
			// insert, copy or move call.
			EAnlageObject item = null;
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Keeps the session's level-0 ID so it can be restored when a copy or move is rejected
			// or fails.
			String oldLevel0ID = null;
			Long id = null;
			
			/* es wird geprueft ob Formular-PrimaryKey und Session-PrimaryKey uebereinstimmen */
			if(!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
				// The form's intkey must equal the session key set when the form was opened ("-1"
				// for new entries); a mismatch ends on the internal-error page.
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			
			// The posted project data must match what setProjectIdLevel stored when the form was
			// opened.
			if(!checkProjectIDLevelValues(request, form, "E11", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			
			/* es wird geprueft ob der 'Abbrechen'-Button betaetigt wurde */
			if(isCancelled(request)) {
				// Cancel is checked only after both key checks, so a stale form cannot reach start
				// through cancel.
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
	
			try {
				// The list is reloaded before saving so start and the error paths below see
				// current data.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			/* Standard-Fehlertest ausfuehren */
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			// Errors from the standard checks lead back to the list, not to the input form.
			if(!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			
			/* Button-Wahl ueberpruefen und uebernehmen */				
			if(BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// Only the five filter labels are promoted from the script button to action;
				// button.filter1 has no branch below and therefore ends at start.
				if(jsAction.equals(messages.getMessage("button.filter1"))    ||
				   jsAction.equals(messages.getMessage("button.filter2"))    ||
				   jsAction.equals(messages.getMessage("button.filter3"))    ||
				   jsAction.equals(messages.getMessage("button.filter4"))    ||
				   jsAction.equals(messages.getMessage("button.filter5"))) action = jsAction;
				// Cleared in every case so the script value does not trigger again on the next
				// post.
				deleteJSButton(form);
			}
			
			if(BasicFunktionBean.isNotEmpty(action) && messages != null) {
				
				// Save and save-and-new share one path; they differ only in where the user goes
				// afterwards.
				if(action.equals(messages.getMessage("button.save")) || 
				   action.equals(messages.getMessage("button.saveAndNew"))) {
					// Builds the record from the form; for a copy or move its refkey comes from
					// the form field i_refkey instead of the session.
					item = getFormFields(form, request);
					
					/* change level0ID */
					oldLevel0ID = projectDataObject.getLevel0ID();
					// For a copy or move the session's level-0 ID is switched to the target
					// refkey, e.g. from "10" to "20", so the uniqueness check and the move call
					// use the target; after a success it stays switched.
					if(BasicFunktionBean.isNotEmpty((String)dForm.get("h_copymove"))) {
						projectDataObject.setLevel0ID(BasicFunktionBean.changeLongToString(item.getRefkey()));
					}
					
					/* Fehler vor dem speichern ausfuehren */
					errors = checkErrorInsert(request, form);
					// A duplicate number restores the old level-0 ID before the new-entry form is
					// shown again with the errors.
					if(!errors.isEmpty()) {
						saveErrors(request, errors);
						
						/* reset level0ID */
						projectDataObject.setLevel0ID(oldLevel0ID);
						
						// The form is shown as a new entry again, keeping the posted values.
						formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					
					try {
						// An empty h_copymove means a plain insert; "COPY" and "MOVE" use the
						// source key from h_oldkey; any other value calls nothing and leaves id
						// null.
						if(BasicFunktionBean.isEmpty((String)dForm.get("h_copymove"))) {
							id = bean.addEintrag(item, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, rechteBean, true, false);
						} else if("COPY".equals(dForm.get("h_copymove"))) {
							id = bean.copyEintrag(
												item,
												item.getRefkey(),
												BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("h_oldkey"))),
												projectDataObject.getJahr(),
												userObject,
												rechteBean,
												true,
												false,
												false,
												false);
						} else if("MOVE".equals(dForm.get("h_copymove"))) {
							// The move target is the session's level-0 ID, which was switched to
							// the refkey above.
							id = bean.moveEintrag(
												item,
												BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
												BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("h_oldkey"))),
												projectDataObject.getJahr(),
												userObject,
												rechteBean,
												true,
												true);
						}
					} catch(Exception ex) {
						// The form's intkey is logged; for new entries it is "-1".
						log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String)dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
						// Exception details reach the user only when the save flag in Constants
						// allows it.
						if(!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}
						
						/* reset level0ID */
						projectDataObject.setLevel0ID(oldLevel0ID);
						
						// After a failed save the form stays a new entry, keeping the input.
						formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					
					// Status is set before either follow-up handler runs.
					setStatusCorrect(request, "status.save.correct");
					
					// Save-and-new opens a blank new form through newEntry, which sets its own
					// session key.
					if(action.equals(messages.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					} else {
						// The configuration flag chooses between returning to the list and
						// reopening the saved record.
						if(Constants.CONFIG_SAVETOLIST) {
							return start(mapping, form, request, response);
						} else {
							// setPrimaryKey passes the new id to loadEntry, which reads it through
							// getPrimaryKey.
							setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
							return loadEntry(mapping, form, request, response);
						}
					}
				}

				// Each filter button calls the same four filters on the form and listbox bean, but
				// in a different order; keep each sequence as it stands when changing one.
				if(action.equals(messages.getMessage("button.filter2"))) {
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					// After filtering, the new-entry form is shown again with the refreshed
					// options.
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// filter3 starts with filterNr4bv, then filterNrprtr and filterNrivu.
				if(action.equals(messages.getMessage("button.filter3"))) {
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// filter4 runs filterNr4bv, then filterNrivu, then filterNrprtr.
				if(action.equals(messages.getMessage("button.filter4"))) {
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// filter5 starts with filterEpflicht and ends with filterNrivu.
				if(action.equals(messages.getMessage("button.filter5"))) {
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
			}

			// Any other or missing label, including button.filter1, shows the list.
			return start(mapping, form, request, response);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	

	/**
	 * Methode zur Anzeige einer Eingabe-Seite
	 * 		[saveEntry]
	 */
	public ActionForward saveEntry(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			MessageResources	messages = getResources(request);
			// The session is needed for the copy branch, which passes the record to fromCopy
			// through two attributes.
			HttpSession session = getValidSession(request);
			final String METHOD = "saveEntry";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
	
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, true);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;			
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);
			EAnlageBean bean = new EAnlageBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// id is parsed from the form's intkey and used only to reopen the record after a plain
			// save.
			Long id = null;
			
			/* es wird geprueft ob Formular-PrimaryKey und Session-PrimaryKey uebereinstimmen */
			if(!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
				// The form's intkey must match the key stored when the record was loaded, so a
				// form for another record cannot overwrite this one.
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			
			// The project data in the form must match the session's level-0 values for E11.
			if(!checkProjectIDLevelValues(request, form, "E11", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			
			/* es wird geprueft ob der 'Abbrechen'-Button betaetigt wurde */
			if(isCancelled(request)) {
				// Cancel discards the edits and shows the list.
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
	
			try {
				// The list is reloaded before any action, as in addEntry.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);	
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}

			/* Standard-Fehlertest ausfuehren */
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			// Standard check errors return to the list with the messages saved.
			if(!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/* Button-Wahl ueberpruefen und uebernehmen */				
			if(BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// Unlike addEntry, the copy label is also accepted from the script button here.
				if(jsAction.equals(messages.getMessage("button.filter1"))    ||
				   jsAction.equals(messages.getMessage("button.filter2"))    ||
				   jsAction.equals(messages.getMessage("button.filter3"))    ||
				   jsAction.equals(messages.getMessage("button.filter4"))    ||
				   jsAction.equals(messages.getMessage("button.filter5"))    ||
				   jsAction.equals(messages.getMessage("button.copy"))         ) action = jsAction;
				// The script button is cleared even when its label was not promoted.
				deleteJSButton(form);
			}
			
			/* Vorgaenge werden ausgefuehrt */

			if(BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// The record is built once from the form and used by both the save and the copy
				// branch.
				EAnlageObject eAnlageObject = getFormFields(form, request);

				if(action.equals(messages.getMessage("button.save")) || 
				   action.equals(messages.getMessage("button.saveAndNew"))) {
					
					/* Fehler vor dem speichern ausfuehren */
					errors = checkErrorUpdate(request, form);
					// A duplicate number keeps the user on the edit form with the errors.
					if(!errors.isEmpty()) {
						saveErrors(request, errors);
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					
					try {
						// Parsed before the save so the redirect to loadEntry can use it.
						id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
						// The update is scoped by the session's level-0 ID and checked with the
						// rights bean.
						bean.saveEintrag(eAnlageObject, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, rechteBean, true, false);
						
						/* Anlage ausser Betrieb kennzeichnen */
						if("A".equals(eAnlageObject.getErklart())) {
							// These marking calls run only after saveEintrag returned; if one
							// throws, the save-error page is shown although the main update
							// already ran.
							bean.kennzeichneAusserBetrieb(eAnlageObject, userObject);
						}
						
						/* Ausnahme nach Paragraph 6 kennzeichnen */
						if("2".equals(eAnlageObject.getEpflicht())) {
							// Runs only when getEpflicht is exactly "2", independent of the
							// previous check.
							bean.kennzeichneAusnahmeParagraph6(eAnlageObject, userObject);
						}
					} catch(Exception ex) {
						// The log line uses the intkey from the form.
						log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String)dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
						if(!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}
						
						// After a failed save the edit form is shown again with the posted values.
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					
					// Success status is set before either follow-up handler runs.
					setStatusCorrect(request, "status.save.correct");
					
					// Save-and-new leaves the edited record and opens a blank form via newEntry.
					if(action.equals(messages.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					} else {
						if(Constants.CONFIG_SAVETOLIST) {
							return start(mapping, form, request, response);
						} else {
							// The parsed form key tells loadEntry which record to reopen.
							setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
							return loadEntry(mapping, form, request, response);
						}
					}
				}
			
				// Turns the open form into a new entry: intkey and session key become "-1" while
				// the other field values stay, so the next post is checked as an insert.
				if(action.equals(messages.getMessage("button.insert"))) {
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
					setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
					// With usePrimaryKey false the navigation tree falls back to the standard key.
					setNavTreeNode(request, form, false);
					
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// Opens a blank new form; newEntry checks RW rights itself.
				if(action.equals(messages.getMessage("button.new"))) {
					return newEntry(mapping, form, request, response);
				}
				
				// Reset reloads the stored record by the form's intkey, dropping unsaved edits.
				if(action.equals(messages.getMessage("button.reset"))) {
					setPrimaryKey(request, BasicFunktionBean.changeStringNull((String)dForm.get("intkey")));
					return loadEntry(mapping, form, request, response);
				}

				// Same filter sequences as in addEntry, but the edit page is shown afterwards.
				if(action.equals(messages.getMessage("button.filter2"))) {
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);				
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// filter3 order: filterNr4bv, filterNrprtr, filterNrivu, filterEpflicht.
				if(action.equals(messages.getMessage("button.filter3"))) {
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}

				// filter4 order: filterNr4bv, filterNrivu, filterNrprtr, filterEpflicht.
				if(action.equals(messages.getMessage("button.filter4"))) {
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// filter5 order: filterEpflicht, filterNr4bv, filterNrprtr, filterNrivu.
				if(action.equals(messages.getMessage("button.filter5"))) {
					bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// Copying clears earlier copy values, stores the source key and the record just
				// built from the form, then calls fromCopy in the same request.
				if(action.equals(messages.getMessage("button.copy"))) {
					/* alle vorhandenen Kopier-Session-Werte werden entfernt */
					clearCopySessionValues(request);
					
					// The source intkey string later becomes h_oldkey, which copyEintrag receives
					// as the source key.
					session.setAttribute("eAnlageOldkey", dForm.get("intkey"));
					// The record is stored with the user's unsaved edits, so the copy starts from
					// what is on screen.
					session.setAttribute("eAnlageObject", eAnlageObject);
					
					// fromCopy runs directly; it is not reached through execute, so it repeats the
					// rights check.
					return fromCopy(mapping, form, request, response);
				}
			}
			
			// Any other or missing label shows the list.
			return start(mapping, form, request, response);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
	/**
	 * Methode zur Anzeige einer Eingabe-Seite
	 * 		[showEntry]
	 */
	public ActionForward showEntry(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			// Resources are fetched for the label checks, as in the other form handlers.
			MessageResources	messages = getResources(request);
			final String METHOD = "showEntry";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, true);

			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);
			// errors starts empty and is replaced by the standard checks below.
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			/* es wird geprueft ob Formular-PrimaryKey und Session-PrimaryKey uebereinstimmen */
			if(!checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME)) {
				// The form's intkey must match the session key, as in saveEntry.
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			
			// Project data in the form must match the session's level-0 values.
			if(!checkProjectIDLevelValues(request, form, "E11", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			
			/* es wird geprueft ob der 'Abbrechen'-Button betaetigt wurde */
			if(isCancelled(request)) {
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
	
			// The list is refreshed before the standard checks run.
			try {
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);	
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			/* Standard-Fehlertest ausfuehren */
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			// Errors from the standard checks return to the list with the messages saved.
			if(!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}
			
			
			/* Button-Wahl ueberpruefen und uebernehmen */				
			if(BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// The script button is cleared so it does not fire again.
				deleteJSButton(form);
			}
			
			if(BasicFunktionBean.isNotEmpty(action) && messages != null) {
				
			}
			
			// Whatever button was pressed, showEntry ends on the list page once the checks pass.
			return start(mapping, form, request, response);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	

	/**
	 * Methode zur Listennavigation
	 * 		[navigate]
	 */
	public ActionForward navigate(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			final String METHOD = "navigate";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, false);
			
			/* Vorgaenge werden durchgefuehrt */
			pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);
			// The direction comes raw from the request and is passed through naviMapping before
			// use.
			String direction = request.getParameter("direction");
			
			try {
				// The list is reloaded before paging so the page bounds fit the current entries.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			/* Mapping durchfuehren */
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
			
			// The length is reset after naviMapping has read it, so the NaviLogic calls start from
			// a reset length.
			listBean.resetLength();
			
			// A null direction after mapping leaves the list as reloaded.
			if(direction != null) {
				if("first".equals(direction)) {
					// Each paging direction passes the string "10" to calcTrefferProSeite for the
					// hits per page.
					NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("prev".equals(direction)) {
					NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("next".equals(direction)) {
					NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("last".equals(direction)) {
					NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				} else if("all".equals(direction)) {
					// "all" shows every entry and sets the length to the full list.
					NaviLogic.all(listBean); listBean.setAllLength();
				}
			}
			
			// Paging ends on the list view, like start.
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
						
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
	/**
	 * Methode zur Listening sortieren
	 * 		[sort]
	 */
	public ActionForward sort(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			final String METHOD = "sort";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Navigationbaum-Key wird gesetzt bzw. zusammengebaut */
			setNavTreeNode(request, form, false);
			
			/* Vorgaenge werden durchgefuehrt */
			pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			EAnlageListBean listBean = getEAnlageListBean(request);
			// Both values come from the request; without either one, no sort is applied.
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");
			
			try {
				// The list is reloaded with the default sort column "1" ascending, and the
				// requested sort is applied on top.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false,
						false);
			} catch(Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// Only when column and direction are both given is the reloaded list re-sorted.
			if(BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
				listBean.sort(sortColumn, sortDirection);
			}
			
			// The list is shown with the new order.
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
			return toInputPage(mapping, form, request, true, false, false, formValue);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
	/**
	 * @param form
	 * @param request
	 * @throws Exception
	 * 
	 * Diese Methode setzt die Listenauswahl (c_wahl) zurueck
	 */
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		
		// The cast sits outside the try, so a wrong form type is thrown without this method's log
		// line.
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		
		try {
			dForm.set("c_wahl", null);
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// The exception is rethrown so the calling handler's catch chooses the forward.
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	/**
	 * Resets the form to a blank new entry and loads the listbox options. Called by newEntry and
	 * loadEntry, and by fromCopy and fromMove, which set copy or move values right after it.
	 * intkey becomes "-1", the year field gets the project's year, and every other field is
	 * emptied through changeStringEmpty(null).
	 */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		
		DynaValidatorForm 	dForm = (DynaValidatorForm)form;
		ListboxBean 		listboxBean = getListboxBean(request);
		UserObject 			userObject = getUserObject(request);
		ProjectDataObject 	projectDataObject = getProjectDataObject(request);
		
		try {
			/* leere Struts-Wert */
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			// h_copymove and h_oldkey are emptied, so a form opened here saves as a plain insert
			// unless fromCopy or fromMove sets them after this call.
			dForm.set("h_copymove", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_oldkey", BasicFunktionBean.changeStringEmpty(null));
			
			dForm.set("i_refkey", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_nr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_name", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nrprtr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_htprtr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_epflicht", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_erklart", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_leistein", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(null));
			// New entries take the project's year as their default year value.
			dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));		
			
			/* leere Struts-Wert */
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
			
			// Each options call fills the listbox bean for the user and the project's getJahr and
			// getLand values; R1102 and R1103 receive two further arguments, passed as null.
			listboxBean.getR0001Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR1101Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
			listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
			listboxBean.getR1105Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR1106Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR3002Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR3003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// Rethrown so the caller's error forward applies.
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	/**
	 * Copies a stored record into the form fields as strings, choosing the number format for
	 * leistung by configuration and deciding whether leistbez belongs in the listbox or in free
	 * text. It ends with the four filter calls so the dependent listboxes fit the loaded values.
	 * Used by loadEntry, fromCopy and fromMove; both copy handlers overwrite the intkey it sets.
	 */
	private void setFormFields(ActionForm form, EAnlageObject item, HttpServletRequest request) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);
		
		DynaValidatorForm 	dForm = (DynaValidatorForm)form;
		ProjectDataObject 	projectDataObject = getProjectDataObject(request);
		ListboxBean 		listboxBean = getListboxBean(request);
		UserObject 			userObject = getUserObject(request);
		EAnlageBean bean = new EAnlageBean();
		
		try {
			// Long keys become strings; intkey here is the stored key, which the copy handlers
			// replace with "-1" afterwards.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.set("i_refkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefkey())));
			dForm.set("i_nr", BasicFunktionBean.changeStringEmpty(item.getNr()));
			dForm.set("i_name", BasicFunktionBean.changeStringEmpty(item.getName()));
			dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(item.getNr4bv()));
			dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(item.getNrivu()));
			dForm.set("s_nrprtr", BasicFunktionBean.changeStringEmpty(item.getNrprtr()));
			dForm.set("s_htprtr", BasicFunktionBean.changeStringEmpty(item.getHtprtr()));
			dForm.set("s_epflicht", BasicFunktionBean.changeStringEmpty(item.getEpflicht()));
			dForm.set("s_erklart", BasicFunktionBean.changeStringEmpty(item.getErklart()));	
			// leistung is formatted in one of three ways: exponent form with or without the form
			// filter, or a fixed pattern that, read as a decimal format, gives at least one
			// integer digit, at least one and at most twelve fraction digits.
			if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if(Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getLeistung(), true)));
				} else {
					dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getLeistung(), false)));
				}
			} else {
				dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getLeistung(), "###################0.0###########")));
			}
			dForm.set("s_leistein", BasicFunktionBean.changeStringEmpty(item.getLeistein()));
			
			/* prüft ob Schlüssel in r1106 enthalten ist */
			if(BasicFunktionBean.isNotEmpty(item.getLeistbez()) &&
			   SQLHibernateFunktionBean.checkDataset("schl", "r1106", "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringEmpty(item.getLeistbez()))+"'", Hibernate.STRING)) {
				// A leistbez found as a schl in r1106 goes to the listbox field and clears the
				// free text; any other value, e.g. text that is no key, goes to the free-text
				// field i_leistbez.
				dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(item.getLeistbez()));
				dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(null));
			} else {
				// Not a known key, so the listbox stays empty and the value is shown as free text.
				dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(null));
				dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(item.getLeistbez()));
			}
			// The year is taken from the record, not from the project, unlike a new form.
			dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(item.getEjahr()));
			
			// geheim is stored as a boolean and shown through its database string form.
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
			dForm.set("t_geheimb", BasicFunktionBean.changeStringEmpty(item.getGeheimb()));
			// The change date is shown as "dd.MM.yyyy HH:mm:ss", e.g. 05.03.2020 14:07:09.
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			
			// The filters run after all fields are set, in the order filterNr4bv, filterNrivu,
			// filterNrprtr, filterEpflicht.
			bean.filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
			bean.filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
			bean.filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
			bean.filterEpflicht(dForm, projectDataObject.getJahr(), projectDataObject.getLand(), userObject, listboxBean);
						
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}

	
	/**
	 * Builds a new record from the posted form fields, reversing setFormFields. The refkey comes
	 * from the session's level-0 ID or, for a copy or move, from the form. An unchanged leistung
	 * keeps the stored BigDecimal when exponent formatting is on. leistbez is chosen from free
	 * text or the listbox by configuration. aenddat is always set to the current time.
	 */
	private EAnlageObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		
		DynaValidatorForm 	dForm = (DynaValidatorForm)form;
		EAnlageObject 		item = new EAnlageObject();
		UserObject 			userObject = getUserObject(request);
		ProjectDataObject 	projectDataObject = getProjectDataObject(request);
		String 				where = null;
		String 				value = null;
		// Taken once when the method starts and used as the change date of the record.
		Date 				datum = new Date();
		EAnlageBean			bean = new EAnlageBean();
		EAnlageObject		itemTemp = null;
						
		try {
			/* bei vorhandenem Eintrag wird der gespeicherte Stand geladen (Vergleich der Exponentendarstellung) */
			if(Constants.CONFIG_BIGDECIMAL_EXPONENT &&
			   Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER &&
			   BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) &&
			   !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
				// The stored record is loaded only with both exponent flags on and a real intkey,
				// i.e. one that is non-empty and not "-1"; otherwise itemTemp stays null.
				itemTemp = bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
			}
			
			// The intkey is parsed from the form; new entries carry "-1".
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));
			
			/* beim Kopieren bzw. Verschieben wird der Struts-Wert uebernommen */
			if(BasicFunktionBean.isEmpty((String)dForm.get("h_copymove"))) {
				// A plain insert or update takes the refkey from the session project; a copy or
				// move takes it from i_refkey.
				item.setRefkey(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
			} else {
				item.setRefkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("i_refkey"))));
			}
			
			item.setNr(BasicFunktionBean.changeStringNull((String)dForm.get("i_nr")));
			item.setName(BasicFunktionBean.changeStringNull((String)dForm.get("i_name")));
			item.setNr4bv(BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv")));
			item.setNrivu(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu")));
			item.setNrprtr(BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr")));
			item.setHtprtr(BasicFunktionBean.changeStringNull((String)dForm.get("s_htprtr")));
			item.setEpflicht(BasicFunktionBean.changeStringNull((String)dForm.get("s_epflicht")));
			item.setErklart(BasicFunktionBean.changeStringNull((String)dForm.get("s_erklart")));
			// With exponent formatting and form filter on, the leistung comparison below applies;
			// otherwise the text is always parsed.
			if(Constants.CONFIG_BIGDECIMAL_EXPONENT &&
			   Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
				// When the form text equals the stored value's exponent text, the stored
				// BigDecimal is kept, so an unchanged field keeps its exact value rather than one
				// parsed back from the display text.
				if(itemTemp!=null                                   &&
				   itemTemp.getLeistung()!=null                     &&
				   BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung"))))!=null &&
				   CommonUtils.convertPointToCommaExponent(itemTemp.getLeistung(), true).equals(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung")))) {
					item.setLeistung(itemTemp.getLeistung());
				} else {
					// Changed or new input is parsed after turning the decimal comma into a point.
					item.setLeistung(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung")))));
				}
			} else {
				// Without exponent formatting the text is always parsed back.
				item.setLeistung(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistung")))));
			}
			// Stored as the form's string, with no lookup.
			item.setLeistein(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistein")));
			
			/* Leistungsbezeichnung aus Freitext oder aus der Listbox (Kurztext aus r1106) uebernehmen */
			if(Constants.CONFIG_FREITEXTERSETZTLISTBOX && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistbez")))) {
				// With free text overriding the listbox and free text present, the free text is
				// stored as leistbez.
				item.setLeistbez(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistbez")));
			} else if(BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistbez")))) {
				where = "schl=" + "'" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistbez"))) + "'";
				where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
				// Otherwise a listbox selection is looked up as a schl in r1106, limited by
				// whereReferenzDefault, and its ktext is stored rather than the key.
				value = (String)SQLHibernateFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING);
				// An absent row gives null, stored as is.
				item.setLeistbez(BasicFunktionBean.changeStringNull(value));
			} else if(Constants.CONFIG_FREITEXTERSETZTLISTBOX) {
				// Reached with the override flag on but both fields empty; the empty listbox value
				// is stored.
				item.setLeistbez(BasicFunktionBean.changeStringNull((String)dForm.get("s_leistbez")));
			} else {
				// With the flag off and no listbox selection, the free text is stored.
				item.setLeistbez(BasicFunktionBean.changeStringNull((String)dForm.get("i_leistbez")));
			}
			
			/* Aenderungsdatum wird auf das aktuelle Datum gesetzt */
			item.setAenddat(datum);
			// The year comes from the form, defaulted to the project's year for new entries.
			item.setEjahr(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")));
			// The checkbox string is turned back into the stored boolean, reversing setFormFields.
			item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String)dForm.get("c_geheim"))));
			item.setGeheimb(BasicFunktionBean.changeStringNull((String)dForm.get("t_geheimb")));
			
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		// The record is returned as built; nothing is saved here.
		return item;
	}
	 

	/**
	 * Returns an empty message set, so the delete branch in select never stops on dependency
	 * errors.
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		ActionMessages 	errors = new ActionMessages();
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	
	/**
	 * Checks that a non-empty i_nr is not already used by an e_anlage row with the same ejahr and
	 * the refkey of the session's level-0 ID. A failed query adds error.internalerror instead of
	 * throwing, so the insert is then refused. Example: nr "A1", ejahr "2020", level-0 7, with
	 * such a row present, adds eanlage.error.unique.i_nr.
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		DynaValidatorForm	dForm = (DynaValidatorForm)form;
		ActionMessages 		errors = new ActionMessages();
		ProjectDataObject	projectDataObject = getProjectDataObject(request);
		
		/* prueft ob Eintrags-Nummer innerhalb des Projektjahres eindeutig ist */
		if(BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_nr")))) {
			try {
				// String values pass through maskInstrSQL before being quoted; the refkey is
				// inserted as a number without quotes.
				if(SQLHibernateFunktionBean.checkDataset("intkey", "e_anlage", "nr="+"'"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_nr")))+"'"+" AND ejahr="+"'"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")))+"'"+" AND refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())), Hibernate.LONG)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eanlage.error.unique.i_nr"));
				}
			} catch(Exception ex) {
				// The query failure is logged as a warning and reported to the user as an internal
				// error.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	
	/**
	 * Same number check as for inserts, but the record's own intkey is excluded, so saving record
	 * 42 with its unchanged number "A1" finds no conflict.
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages 		errors = new ActionMessages();
		ProjectDataObject	projectDataObject = getProjectDataObject(request);
		
		/* prueft ob Eintrags-Nummer innerhalb des Projektjahres eindeutig ist */
		if(BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("i_nr")))) {
			try {
				// The extra intkey condition keeps the record from clashing with itself.
				if(SQLHibernateFunktionBean.checkDataset("intkey", "e_anlage", "nr="+"'"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_nr")))+"'"+" AND ejahr="+"'"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)dForm.get("i_ejahr")))+"'"+" AND refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))+" AND "+
															 "intkey!="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))), Hibernate.LONG)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("eanlage.error.unique.i_nr"));
				}
			} catch(Exception ex) {
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	
	/**
	 * Returns the session's list bean, creating and storing one under EAnlageListBean when none
	 * exists. Every handler works on this one instance per session, so loaded entries, sort order
	 * and paging state persist between requests.
	 */
	private EAnlageListBean getEAnlageListBean(HttpServletRequest request) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		
		HttpSession 	session = getValidSession(request);
		EAnlageListBean bean = null;
		
		// Read through the base-class helper but stored directly on the session, both under the
		// same name.
		Object obj = getSessionValue("EAnlageListBean", request);
		
		if(obj != null) {
			bean = (EAnlageListBean)obj;
		} else {
			bean = new EAnlageListBean();
			session.setAttribute("EAnlageListBean", bean);
		}
		
		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}
	
	
	/**
	 * Sets the open node of the navigation tree. With usePrimaryKey, a real key, the extended tree
	 * enabled in Constants and for the user, the key is eanlage.jsp_<intkey>-<level0>_, e.g.
	 * eanlage.jsp_42-7_. Otherwise it is <level0>_eanlage.jsp, e.g. 7_eanlage.jsp.
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
		
		DynaValidatorForm 	dForm = (DynaValidatorForm)form;
		UserObject 			userObject = getUserObject(request);
		ProjectDataObject 	projectDataObject = getProjectDataObject(request);
		
		if(usePrimaryKey &&
		   (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) ) &&
		   Constants.CONFIG_SHOWEXTENDEDNAVTREE &&
		   userObject    != null &&
		   userObject.getExtendedNavTree()) {
			// A real form intkey wins over the request's primary key; "-1" counts as no key.
			if(dForm!=null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String)dForm.get("intkey")))) {
				setDynaTreeOpenNodeValue(request, "eanlage.jsp" + "_" + BasicFunktionBean.changeStringNull((String)dForm.get("intkey")) + "-" + projectDataObject.getLevel0ID() + "_");
			} else {
				// Falls back to the request's primary key, which the entry condition guarantees is
				// non-empty here.
				setDynaTreeOpenNodeValue(request, "eanlage.jsp" + "_" + getPrimaryKey(request) + "-" + projectDataObject.getLevel0ID() + "_");
			}
		} else {
			/* setzt den Standard-Navigationbaum-Key */
			setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "eanlage.jsp");
		}
		
		log.debug("Methodenende");
	}

	
	/**
	 * Methode zur Anzeige einer Eingabe-Seite
	 * (zum Kopieren eines Datensatzes)
	 * 		[fromCopy]
	 */
	public ActionForward fromCopy(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {		
			/* Objektzugriff wird ueberprueft */
			HttpSession	session = getValidSession(request);
			// fromCopy is in PARAMETERS_RW, so read-only users are refused here.
			final String METHOD = "fromCopy";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Vorgaenge werden durchgefuehrt */
			pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			EAnlageObject item = null;
			
			// Must run before the two sets below, because it empties h_copymove and h_oldkey.
			setInitFormFields(form, request);
			dForm.set("h_copymove", "COPY");
			// The source key stored by saveEntry becomes h_oldkey, which addEntry passes to
			// copyEintrag.
			dForm.set("h_oldkey", session.getAttribute("eAnlageOldkey"));
			// The record saved by saveEntry's copy branch; missing when fromCopy is reached
			// without it.
			item = (EAnlageObject)session.getAttribute("eAnlageObject");
						
			/* es wird ueberprueft ob alle Objekte vorhanden sind */
			if(item==null) {
				// Without the stored record there is nothing to copy; the session attributes
				// remain untouched.
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
						
			/* Nummer wird zurueckgesetzt */
			item.setNr(null);

			// The number was cleared on the stored record just above, so the copy opens without
			// the source's number; setFormFields then writes the record's fields.
			try {
				setFormFields(form, item, request);
				// The attributes are removed only after the form is filled; a failure in
				// setFormFields leaves them in the session.
				session.removeAttribute("eAnlageObject"); session.removeAttribute("eAnlageOldkey");
			} catch(Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// setFormFields wrote the source intkey, so it is put back to "-1" to make the copy a
			// new entry.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			// The session key must be "-1" so addEntry accepts the posted copy.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			// Records project data for the check in addEntry.
			setProjectIdLevel(request, form, "E11", 0);

			// The copy opens as a new, editable entry.
			formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
			return toInputPage(mapping, form, request, true, false, true, formValue);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}	
	}
	
	
	/**
	 * Methode zur Anzeige einer Eingabe-Seite
	 * (zum Verschieben eines Datensatzes)
	 * 		[fromMove]
	 */
	public ActionForward fromMove(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		try {
			/* Objektzugriff wird ueberprueft */
			HttpSession	session = getValidSession(request);
			final String METHOD = "fromMove";
			
			/* es wird geprueft ob detaillierte Rechte am Objekt besitzt oder nicht */
			if(!checkParameterRoleValues(
					request,
					PARAMETERS_RO,
					PARAMETERS_RW,
					ROLEOBJECTNAME,
					METHOD,
					DEFAULTPARAMETER,
					true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			
			/* Vorgaenge werden durchgefuehrt */
			pageDo(mapping, request, true, false);
			
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			EAnlageObject item = null;
			
			setInitFormFields(form, request);
			// MOVE makes addEntry call moveEintrag with the source key from h_oldkey.
			dForm.set("h_copymove", "MOVE");
			dForm.set("h_oldkey", session.getAttribute("eAnlageOldkey"));
			// The record is read from the same session attribute as in fromCopy.
			item = (EAnlageObject)session.getAttribute("eAnlageObject");
			
			/* es wird ueberprueft ob alle Objekte vorhanden sind */
			if(item==null) {
				// Without the stored record the move cannot start; the attributes stay in the
				// session.
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			
			/* Nummer wird zurueckgesetzt */
			item.setNr(null);
			
			// intkey and session key are set to "-1" before setNavTreeNode, so the tree uses the
			// standard key.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			setNavTreeNode(request, form, false);
			
			try {
				setFormFields(form, item, request);
				session.removeAttribute("eAnlageObject"); session.removeAttribute("eAnlageOldkey");
				// setFormFields overwrote intkey with the source key, so it is set to "-1" again.
				dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			} catch(Exception ex) {
				log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// The session key is stored again after the reset, matching the form's "-1" for
			// addEntry.
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);
			setProjectIdLevel(request, form, "E11", 0);
			
			// The move opens as a new, editable entry, like a copy.
			formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
			return toInputPage(mapping, form, request, true, false, true, formValue);
			
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}	
	}
}
