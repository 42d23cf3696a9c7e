/*
 * Serves one list page and one entry form for records of the p_vabf table as a Struts action.
 * execute runs the session, logon, project and role guards and then passes the request to the
 * superclass, which lands on one of the nine public handlers named in PARAMETERS. The list state
 * lives in a session-held PVabfListBean that every handler reloads before acting. Form data moves
 * between the DynaValidatorForm and a PVabfObject through setFormFields and getFormFields.
 * newEntry and loadEntry store the form intkey as the session primary key, and addEntry, saveEntry
 * and showEntry check the posted intkey against it.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PVabfBean;
import de.renrorel.bube.business.PVabfListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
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
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * Handlers call each other directly, for example select to newEntry and addEntry to start,
 * loadEntry or newEntry, bypassing execute. That is why each one repeats the role check with its
 * own method name. ROLEOBJECTNAME "p_vabf" keys both the role lookups and the session primary key.
 * PARAMETERS_RO holds the methods open to read-only roles and PARAMETERS_RW those that need a
 * read-write role.
 */
public class PVabfAction extends BasicDispatchAction {

	// Konstanten bzw. Variablen

	// Name des Seitenobjektes
	private static final String		ROLEOBJECTNAME						= "p_vabf";
	// Default Parameter (Zugriff)
	private static final String		DEFAULTPARAMETER					= "start";
	// Verwaltete Zugriffsmethoden
	private static final String[]	PARAMETERS							= { "start", "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort", "select" };
	// Verwaltete Zugriffsmethoden bei Rolle mit nur Leseberechtigung
	private static final String[]	PARAMETERS_RO						= { "start", "loadEntry", "showEntry", "navigate", "sort", "select" };
	// Verwaltete Zugriffsmethoden bei Rolle mit Lese- und Schreibberechtigung
	private static final String[]	PARAMETERS_RW						= { "newEntry", "addEntry", "saveEntry" };
	// Standard-Sortierspalte der Liste
	private static final String		DEFAULTSORTCOLS						= "1";

	// EIGENTLICHE OBJEKTFUNKTIONEN

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Entry point for every request to this action. The guards run in a fixed order: security
		// session values, logon values, project data for "PRTR", and the role check for the
		// requested method. A failing guard returns a global forward instead of throwing. Only
		// after all guards pass are the project level values trimmed, the navigation node set and
		// the Lesekopf object reloaded, so these side effects never happen for a rejected request.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// The single try makes any exception from a guard or a handler end on
		// global_error_internalerror instead of reaching the servlet container.
		try {
			HttpSession session;
			String parameter;

			// The session is fetched before the guards because their log lines print
			// session.getId().
			session = getValidSession(request);

			// Standard-Parameter fuer Action-Klasse holen
			parameter = getMethod(request);

			// Session auf ungueltige Werte ueberpruefen
			if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");

				// Both this guard and the logon guard below send the user to the same auto-logout
				// forward.
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			// Defaultwerte ueberpruefen
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());

				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			// Projektdaten ueberpruefen
			if (!checkDefaultProjectValues(request, "PRTR")) {
				log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");

				// The forward name is built from the user group. A group value "A" would give
				// "global_startpage_A", so each group needs its own forward in the mapping.
				return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
			}

			// Rollenwerte bzw. Zugriffsmethode ueberpruefen
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
				// Reached when the requested method is not allowed for the user's role on p_vabf.
				// The check receives both method lists and "start" as the default method name.
				log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Projektlevelwerte ab Level 1 loeschen
			deleteProjectIDLevelValues(request, "PRTR", 1);

			// Projektlevelobjekte ueberpruefen
			if (!checkDefaultProjectLevelValues(request, "PRTR", 0)) {
				// Level values from 1 upward were just deleted, so only the level 0 entry of
				// "PRTR" is checked here. The rest of the class works only at level 0:
				// setProjectIdLevel and checkProjectIDLevelValues are always called with 0.
				log.info("Keine Projektdaten vorhanden");

				return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
			}

			// Navigation setzen
			setNavTreeNode(request, form, true);

			// Lesekopfobjekt neu laden
			reloadLesekopfObjectValues(request);

			// Ueberpruefen, ob Parameter angegeben ist
			if (BasicFunktionBean.isEmpty(parameter)) {
				// An empty method parameter calls start directly, without going through
				// super.execute.
				return start(mapping, form, request, response);
			}

			// Ohne Parameter den Standard-Parameter verwenden
			if (BasicFunktionBean.isEmpty(parameter)) {
				parameter = DEFAULTPARAMETER;
			}

			// Ueberpruefen, ob der uebergebene Parameter erlaubt ist
			if (isCorrectParameter(PARAMETERS, parameter)) {
				// The superclass execute takes over from here. The nine names in PARAMETERS match
				// the nine public handlers of this class one to one, so a new handler must also be
				// added to PARAMETERS and to PARAMETERS_RO or PARAMETERS_RW.
				return super.execute(mapping, form, request, response);
			} else {
				// Fehlerseite aufrufen
				log.info("Die angegebene Methode (" + parameter + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");

				// A name outside PARAMETERS is refused here even if it passed the role check
				// above.
				return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Builds the list page from scratch. It checks the "start" role, sets the list navigation
	 * node, clears temporary session values, resets the listboxes and the c_wahl checkboxes,
	 * resets the list length and loads the list. It is the common landing point after cancel,
	 * delete, save and most errors in the other handlers, so everything it clears is cleared on
	 * each of those paths.
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// METHOD is what the role check tests, so the check applies to start even when another
			// handler calls this method directly.
			final String METHOD = "start";

			FormValue formValue = null;
			UserObject userObject = null;
			ListboxBean listboxBean = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, false);

			// Temporaere Sessionvariablen loeschen
			clearTempSessionValues(request);

			// Seiteninhalt laden
			pageDo(mapping, request, true, false);

			// Listenseite
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			userObject = getUserObject(request);
			// The user and project objects come from the session. Their level 0 id, getJahr() and
			// getLand() values select which entries the list loads.
			listboxBean = getListboxBean(request);
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);

			// Listboxen der Form zuruecksetzen
			listboxBean.reset();

			// Listboxen der Form setzen
			setInitListFields(form, request);

			// Laenge der Liste zuruecksetzen
			listBean.resetLength();

			// Liste neu laden
			try {
				// This is the only call to loadListe; every other handler uses reloadListe. It
				// runs right after resetLength, with the level 0 id as a Long, sort column
				// DEFAULTSORTCOLS "1" and "ASC".
				listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				// A list load failure goes to "load_error" rather than the internal error page, so
				// the mapping can show a separate message for it.
				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Formular-Werteobjekt mit Liste und Berechtigungen befuellen
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

			// Aufruf der Auswahlseite
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Handles the buttons of the list page. Cancel goes to the "cancel" forward. button.new opens
	 * the new form. selectAll and unselectAll set or clear the c_wahl checkboxes. button.delete,
	 * after a second check for the "RW" right, deletes the checked entries. Any other or missing
	 * button falls through to start.
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Buttons are recognised by comparing the submitted button value with the label texts
			// from the message resources. Renaming a label in the resources therefore changes what
			// this code matches.
			MessageResources messages = getResources(request);

			final String METHOD = "select";

			FormValue formValue = null;
			DynaValidatorForm dForm = null;
			UserObject userObject = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;
			PVabfBean bean = null;
			ActionMessages errors = null;
			String action = null;
			String jsAction = null;
			String[] wahl = null;
			Long[] wahlLong = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, false);

			// Listenseite
			// dynamische Form-Objekt erzeugen
			dForm = (DynaValidatorForm) form;
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);
			// Objekt der Datenbanktabelle erstellen
			bean = new PVabfBean();
			// Errorobjekt erstellen
			errors = new ActionMessages();

			// Buttonwerte aus dem Formular-Objekt holen
			action = getButton(form);
			// The script-triggered button value is only cleared in this handler; none of its
			// values trigger an action here.
			jsAction = getJSButton(form);

			// Sonstiges
			// Formularvariablen auf null setzen
			wahl = null;

			// wurde Cancel ausgefuehrt
			if (isCancelled(request)) {
				// Abbrechen-Button-Objekt aus der Session loeschen
				deleteCancelButton(request);

				// Weiterleitung zur Abbrechen-Seite
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Listenobjekt neu laden
			try {
				// The list is reloaded before the buttons are handled so that selectAll reads the
				// current entries.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Pruefe die Buttons
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// neuer Datensatz
				if (action.equals(messages.getMessage("button.new"))) {
					return newEntry(mapping, form, request, response);
				}
				// alles selektieren
				else if (action.equals(messages.getMessage("button.selectAll"))) {
					// The checkbox array matches the list index by index. For entries with intkey
					// 7, 9 and 12 it becomes {"7","9","12"}, and a null list entry leaves a null
					// at its own index.
					if (listBean.getListe() != null) {
						wahl = new String[listBean.getListe().length];
						for (int i = 0; i < listBean.getListe().length; i++) {
							if (listBean.getListe()[i] != null) {
								wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
							}
						}
						if (wahl != null) {
							// The selectAll and unselectAll views pass false as the first flag of
							// toInputPage, whereas the other list views pass true.
							dForm.set("c_wahl", wahl);
						}
					}

					// Formular-Werteobjekt mit Liste und Berechtigungen befuellen
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

					// Zurueck zur Auswahl mit Wahlboxen-Modus navigieren
					return toInputPage(mapping, form, request, false, false, false, formValue);
				}
				// alles deselektieren
				else if (action.equals(messages.getMessage("button.unselectAll"))) {
					// Clearing c_wahl unchecks every box; the list itself is not reloaded or
					// changed.
					dForm.set("c_wahl", null);

					// Formular-Werteobjekt mit Liste und Berechtigungen befuellen
					formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

					// Zurueck zur Auswahl mit Wahlboxen-Modus navigieren
					return toInputPage(mapping, form, request, false, false, false, formValue);
				}
				// Eintraege loeschen
				else if (action.equals(messages.getMessage("button.delete"))) {
					// Ueberpruefen der Zugriffsrechte
					if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] { "RW" }, true)) {
						// This second check asks for the "RW" right explicitly, because select is
						// in PARAMETERS_RO and a read-only user can reach it.
						log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

						return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}

					// Errorcheck vor dem Loeschen
					errors = checkErrorDelete(request, form);
					// checkErrorDelete returns an empty collection, so as the code stands this
					// branch is not entered and the delete goes ahead.
					if (!errors.isEmpty()) {
						// Errors speichern
						saveErrors(request, errors);

						// Formular-Werteobjekt mit Liste und Berechtigungen befuellen
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

						// Seite bei Error zurueck zur Auswahl mit Wahlboxen-Modus navigieren
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}

					// Ausgewaehlte Eintraege loeschen
					try {
						// The checked values are converted to Longs at the same indices. Empty or
						// non-numeric values stay null, so {"7","x","12"} becomes {7, null, 12}.
						// The level 0 id is passed along as refkey.
						wahl = (String[]) dForm.get("c_wahl");
						if (wahl != null) {
							Long refkey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID());
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) {
								if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
								}
							}
							// deleteEintraege runs only when at least the c_wahl array exists; an
							// unposted c_wahl skips the delete and still reports success below.
							bean.deleteEintraege(wahlLong, refkey, userObject, true);
						}
					} catch (Exception ex) {
						log.info("Beim L\u00f6schen des Eintrag-Objektes mit der id (" + dForm.get("c_wahl") + ") ist ein Fehler aufgetreten (" + ex + ")");

						// This config flag decides whether the exception text is added to the
						// status message or only the generic delete error is shown.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
							setStatusError(request, "status.delete.error");
						} else {
							setStatusError(request, "status.delete.error", ex);
						}

						// Formular-Werteobjekt mit Liste und Berechtigungen befuellen
						formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

						// Seite bei Error zurueck zur Auswahl mit Wahlboxen-Modus navigieren
						return toInputPage(mapping, form, request, true, false, false, formValue);
					}

					// Statusmeldung
					setStatusCorrect(request, "status.delete.correct");

					// Anzeige der Auswahlseite (mit geloeschten Eintraegen)
					return start(mapping, form, request, response);
				}
			}

			// Anzeige der Auswahlseite
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Opens the empty form for a new entry. It reloads the list, resets the form so intkey is
	 * "-1", stores that "-1" as the session primary key and writes the level 0 project ids into
	 * the form. The later posts to addEntry are checked against exactly these values. The form is
	 * shown as "list_form_neu" with fields enabled.
	 */
	public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			final String METHOD = "newEntry";

			FormValue formValue = null;
			DynaValidatorForm dForm = null;
			UserObject userObject = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, false);

			// Seiteninhalt laden
			pageDo(mapping, request, true, false);

			// Neuanlage von Datensatz
			// dynamische Form-Objekt erzeugen
			dForm = (DynaValidatorForm) form;
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);

			// Listenobjekt neu laden
			try {
				// The list is reloaded here too, so a list load failure stops the form from
				// opening and goes to "load_error".
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				// setInitFormFields runs only after a successful reload. It both empties the
				// fields and fills the full listboxes the new form needs.
				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Eingabemaske zuruecksetzen
			setInitFormFields(form, request);

			// Standard bei Neuanlage
			// Standard primary key setzen
			setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
			// Standard projektlevelids setzen
			setProjectIdLevel(request, form, "PRTR", 0);

			// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
			formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

			// Aufruf der Eingabemaske
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Opens an existing entry whose id comes from getPrimaryKey(request). The page right picks the
	 * mode: "RW" gives the edit view, "RO" the read-only view. setInitFormFields runs before
	 * setFormFields so every listbox is filled first, and setFormFields then narrows only the
	 * R2011 listbox. The form intkey after loading becomes the session primary key that saveEntry
	 * and showEntry check.
	 */
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			final String METHOD = "loadEntry";

			FormValue formValue = null;
			DynaValidatorForm dForm = null;
			UserObject userObject = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;
			PVabfBean bean = null;
			String viewValue = null;
			boolean disableFieldValue = false;
			String id = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, true);

			// Seiteninhalt laden
			pageDo(mapping, request, true, false);

			// Bearbeiten bzw. Anzeigen von einem Eintrag
			// dynamische Form-Objekt erzeugen
			dForm = (DynaValidatorForm) form;
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);
			// Objekt der Datenbanktabelle erstellen
			bean = new PVabfBean();
			// Sonstiges
			// Formularvariablen auf null bzw. Werte setzen
			viewValue = null;
			// The field-disable flag starts false, so it stays false unless the "RO" branch below
			// sets it.
			disableFieldValue = false;
			// id auf eigentliche Variable setzen
			id = getPrimaryKey(request);

			// Listenobjekt neu laden
			try {
				// reloadListe keeps the list position and sort of the session list bean, unlike
				// the loadListe call in start.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Eingabemaske zuruecksetzen
			setInitFormFields(form, request);

			// Check zum Laden
			// Bearbeiten-Modus
			if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				// With the "RW" right the entry opens in "list_form_bearbeiten" with editable
				// fields.
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			}
			// Anzeigen-Modus
			else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
				// With the "RO" right it opens in "list_form_anzeigen" with disabled fields. For
				// any other right value viewValue stays null and the FormValue is built with a
				// null view name.
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}

			// Ueberpruefen ob die uebertragene "id" ungueltig ist
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				// The id must be non-empty and parse as a long. An id of "" or "abc" goes to
				// "load_error" before any database access.
				log.info("\u00dcbermittelte id (" + id + ") ist ung\u00fcltig");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Eintrag-Objekt laden
			try {
				// Fuelle das Formular mit den Werten aus dem Objekt
				setFormFields(form, bean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())), request);
			} catch (Exception ex) {
				// Loading uses both the id and the level 0 id, so a failure in loadEintrag for
				// that pair ends on "load_error" as well.
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Setzte PrimaryKey
			setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);

			// Standard projektlevelids setzten
			setProjectIdLevel(request, form, "PRTR", 0);

			// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
			formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);

			// Aufruf der Eingabemaske
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Receives posts from the new-entry form. Guards run in order: role, session primary key,
	 * level 0 project ids, cancel. It then reloads the list and runs the default error check.
	 * Script-triggered filter buttons are then promoted to the action. save and saveAndNew insert
	 * the entry, filter1 to filter4 adjust fields and show the new form again, and anything else
	 * ends at start.
	 */
	public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			MessageResources messages = getResources(request);

			final String METHOD = "addEntry";

			FormValue formValue = null;
			DynaValidatorForm dForm = null;
			ListboxBean listboxBean = null;
			UserObject userObject = null;
			RechteBean rechteBean = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;
			PVabfBean bean = null;
			ActionMessages errors = null;
			String action = null;
			String jsAction = null;
			Long id = null;
			String where = null;
			String sBestim = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, false);

			// Eigentliche Methodik
			// dynamische Form-Objekt erzeugen
			dForm = (DynaValidatorForm) form;
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			listboxBean = getListboxBean(request);
			// rechteBean is read only for the addEintrag call below.
			userObject = getUserObject(request);
			rechteBean = getRechteBean(request);
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);
			// Objekt der Datenbanktabelle erstellen
			bean = new PVabfBean();
			// Errorobjekt erstellen
			errors = new ActionMessages();

			// Buttonwerte aus dem Formular-Objekt holen
			action = getButton(form);
			// The script-triggered button is read separately from the normal button so that filter
			// buttons can be handled in the dispatch below.
			jsAction = getJSButton(form);

			// Sonstiges
			// Formularvariablen auf null setzen
			id = null;
			where = null;
			sBestim = null;

			// Idkey-Ueberpruefung
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
				// The posted intkey must match the one newEntry stored for p_vabf, normally "-1".
				// A form posted for another entry than the session holds ends on the internal
				// error page.
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}

			// Projektlevelueberpruefung fuer Projekt
			if (!checkProjectIDLevelValues(request, form, "PRTR", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

				// Compares the level 0 project ids posted in the form with those written to the
				// session by setProjectIdLevel.
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}

			// wurde Cancel ausgefuehrt
			if (isCancelled(request)) {
				// Abbrechen-Button-Objekt aus der Session loeschen
				deleteCancelButton(request);

				// Anzeige der Auswahlseite
				return start(mapping, form, request, response);
			}

			// Listenobjekt neu laden
			try {
				// Reloading first means a list failure ends on "load_error" before anything is
				// saved.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Defaulterrorueberpruefung
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Errors speichern
				saveErrors(request, errors);

				// Anzeige der Auswahlseite
				return start(mapping, form, request, response);
			}

			// Pruefe die Buttons
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// A script-triggered filter button replaces the normal button value, so a post
				// carrying both follows the filter branch. Script values other than the four
				// filter labels are only cleared.
				if ((jsAction.equals(messages.getMessage("button.filter1"))) || (jsAction.equals(messages.getMessage("button.filter2"))) || (jsAction.equals(messages.getMessage("button.filter3"))) || (jsAction.equals(messages.getMessage("button.filter4")))) {
					action = jsAction;
				}

				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// Eintrag hinzufuegen
				if ((action.equals(messages.getMessage("button.save"))) || (action.equals(messages.getMessage("button.saveAndNew")))) {
					// Errorcheck vor dem Einfuegen
					errors = checkErrorInsert(request, form);
					// checkErrorInsert returns an empty collection, so the insert always proceeds.
					// After success, saveAndNew opens a fresh new form. Otherwise
					// CONFIG_SAVETOLIST chooses between the list via start and the edit form via
					// loadEntry, with the id returned by addEintrag set as the primary key.
					if (!errors.isEmpty()) {
						// Errors speichern
						saveErrors(request, errors);

						// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
						formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

						// Seite bei Error zurueck zur Eingabemaske navigieren
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Eintrag-Objekt hinzufuegen
					try {
						// Fuelle das Objekt mit den Werten aus dem Formular
						id = bean.addEintrag(getFormFields(form, request), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, rechteBean, true, false, true);
					} catch (Exception ex) {
						// On an insert failure the user stays on the new form with the entered
						// values and an error status.
						log.info("Beim Hinzuf\u00fcgen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");

						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							// The config flag decides whether the exception text is shown with the
							// save error.
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}

						// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
						formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

						// Seite bei Error zurueck zur Eingabemaske navigieren
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Statusmeldung
					setStatusCorrect(request, "status.save.correct");

					// Neuanlegen?
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						// Eingabemaske bei Neuanlage aufrufen
						return newEntry(mapping, form, request, response);
					}

					// Laden in die List?
					if (Constants.CONFIG_SAVETOLIST) {
						// Aufruf der Auswahlseite
						return start(mapping, form, request, response);
					} else {
						// Setzte PrimaryKey auf die neu gespeicherte id
						setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));

						// Eingabemaske bei Bearbeitung aufrufen
						return loadEntry(mapping, form, request, response);
					}
				}
				// Filterfunktionen
				else if (action.equals(messages.getMessage("button.filter1"))) {
					// Feldinhalte loeschen
					dForm.set("s_aland", BasicFunktionBean.changeStringEmpty(null));
					// filter1 clears s_aland together with c_vvb and the vb and vbs field group;
					// filter2 below clears the same group but keeps s_aland.
					dForm.set("c_vvb", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbname", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbort", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("c_vvbsv", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbsstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsort", BasicFunktionBean.changeStringEmpty(null));

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter2"))) {
					// Feldinhalte loeschen
					dForm.set("c_vvb", BasicFunktionBean.changeStringEmpty(null));
					// filter2 leaves s_aland unchanged and clears only c_vvb and the vb and vbs
					// fields.
					dForm.set("i_vbname", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbort", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("c_vvbsv", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbsstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsort", BasicFunktionBean.changeStringEmpty(null));

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter3"))) {
					// Befuelle das R_2011-Listbox
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim")))) {
						// With a non-empty s_bestim the R2011 listbox is limited to rows whose
						// refbstm equals it, and the value is quoted through maskInstrSQL. The
						// s_bvcode choice is then cleared, so no earlier selection stays in the
						// form.
						listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))) + "'");
					} else {
						// An empty s_bestim loads the R2011 listbox without a refbstm condition.
						listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
					}

					// Feldinhalte loeschen
					dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter4"))) {
					// Feld mit Daten des Referenzobjektes fuellen
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2011", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						// filter4 looks up the refbstm of the r2011 row whose schl equals
						// s_bvcode, in a where clause extended by whereReferenzDefault with year,
						// country and user. It writes the result into s_bestim and narrows the
						// R2011 listbox to it, so picking a code fills its matching s_bestim
						// value.
						sBestim = (String) SQLHibernateFunktionBean.findDBValue("refbstm", "r2011", where, Hibernate.STRING);
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(sBestim));

						// Befuelle das R_2011-Listbox
						listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sBestim)) + "'");
					} else {
						// With no s_bvcode, s_bestim is cleared but the R2011 listbox keeps
						// whatever it last held.
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));
					}

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			// Anzeige der Auswahlseite
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Receives posts from the edit form and runs the same guard order as addEntry. save and
	 * saveAndNew update through saveEintrag. insert reopens the current values as a new entry with
	 * intkey "-1". new opens an empty form, reset reloads the stored entry, and filter1 to filter4
	 * work as in addEntry but show the edit view again.
	 */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			MessageResources messages = getResources(request);

			final String METHOD = "saveEntry";

			FormValue formValue = null;
			DynaValidatorForm dForm = null;
			ListboxBean listboxBean = null;
			UserObject userObject = null;
			RechteBean rechteBean = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;
			PVabfBean bean = null;
			ActionMessages errors = null;
			String action = null;
			String jsAction = null;
			Long id = null;
			String where = null;
			String sBestim = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, true);

			// Eigentliche Methodik
			// dynamische Form-Objekt erzeugen
			dForm = (DynaValidatorForm) form;
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			listboxBean = getListboxBean(request);
			userObject = getUserObject(request);
			rechteBean = getRechteBean(request);
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);
			// Objekt der Datenbanktabelle erstellen
			bean = new PVabfBean();
			// Errorobjekt erstellen
			errors = new ActionMessages();

			// Buttonwerte aus dem Formular-Objekt holen
			action = getButton(form);
			jsAction = getJSButton(form);

			// Sonstiges
			// Formularvariablen auf null setzen
			id = null;
			where = null;
			sBestim = null;

			// Idkey-Ueberpruefung
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
				// The posted intkey must equal the key loadEntry stored in the session for p_vabf.
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}

			// Projektlevelueberpruefung fuer Projekt
			if (!checkProjectIDLevelValues(request, form, "PRTR", 0)) {
				// The level 0 project ids in the form must match the session values written by
				// loadEntry.
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}

			// wurde Cancel ausgefuehrt
			if (isCancelled(request)) {
				// Abbrechen-Button-Objekt aus der Session loeschen
				deleteCancelButton(request);

				// Anzeige der Auswahlseite
				return start(mapping, form, request, response);
			}

			// Listenobjekt neu laden
			try {
				// The list is reloaded before saving, so a list failure stops the save with
				// "load_error".
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Defaulterrorueberpruefung
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			// Default errors send the user to the list, discarding the edit form.
			if (!errors.isEmpty()) {
				// Errors speichern
				saveErrors(request, errors);

				// Anzeige der Auswahlseite
				return start(mapping, form, request, response);
			}

			// Pruefe die Buttons
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// As in addEntry, a script-triggered filter label overrides the normal button
				// value.
				if ((jsAction.equals(messages.getMessage("button.filter1"))) || (jsAction.equals(messages.getMessage("button.filter2"))) || (jsAction.equals(messages.getMessage("button.filter3"))) || (jsAction.equals(messages.getMessage("button.filter4")))) {
					action = jsAction;
				}

				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// Eintrag speichern
				if ((action.equals(messages.getMessage("button.save"))) || (action.equals(messages.getMessage("button.saveAndNew")))) {
					// Errorcheck vor dem Speichern
					errors = checkErrorUpdate(request, form);
					// checkErrorUpdate returns an empty collection, so the update always proceeds
					// to saveEintrag.
					if (!errors.isEmpty()) {
						// Errors speichern
						saveErrors(request, errors);

						// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);

						// Seite bei Error zurueck zur Eingabemaske navigieren
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Eintrag-Objekt speichern
					try {
						// Fuelle das Objekt mit den Werten aus dem Formular
						id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
						bean.saveEintrag(getFormFields(form, request), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), userObject, rechteBean, true, false, true);
					} catch (Exception ex) {
						// On an update failure the edit view is shown again with the posted values
						// and an error status.
						log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");

						// The same config flag as in addEntry decides whether the exception text
						// is shown.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}

						// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
						formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);

						// Seite bei Error zurueck zur Eingabemaske navigieren
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Statusmeldung
					setStatusCorrect(request, "status.save.correct");

					// Neuanlegen?
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						// Eingabemaske bei Neuanlage aufrufen
						return newEntry(mapping, form, request, response);
					}

					// Laden in die List?
					if (Constants.CONFIG_SAVETOLIST) {
						// Aufruf der Auswahlseite
						return start(mapping, form, request, response);
					} else {
						// Setzte PrimaryKey auf die gespeicherte id
						setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));

						// Eingabemaske bei Bearbeitung aufrufen
						return loadEntry(mapping, form, request, response);
					}
				}
				// Eintrag einfuegen
				else if (action.equals(messages.getMessage("button.insert"))) {
					// -1 kennzeichnet eine Neuanlage
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));

					// Primary key in Session setzen
					setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);

					// Navigation setzen
					setNavTreeNode(request, form, false);

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Aufruf der Eingabemaske
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				// Neuanlage
				else if (action.equals(messages.getMessage("button.new"))) {
					// Eingabemaske bei Neuanlage aufrufen
					return newEntry(mapping, form, request, response);
				}
				// Eintrag neu laden
				else if (action.equals(messages.getMessage("button.reset"))) {
					// Setzte PrimaryKey auf die originale id
					setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));

					// Eingabemaske bei Bearbeitung aufrufen
					return loadEntry(mapping, form, request, response);
				}
				// Filterfunktionen
				else if (action.equals(messages.getMessage("button.filter1"))) {
					// Feldinhalte loeschen
					dForm.set("s_aland", BasicFunktionBean.changeStringEmpty(null));
					// Same clearing as filter1 in addEntry, but the form comes back as
					// "list_form_bearbeiten".
					dForm.set("c_vvb", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbname", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbort", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("c_vvbsv", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbsstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsort", BasicFunktionBean.changeStringEmpty(null));

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter2"))) {
					// Feldinhalte loeschen
					dForm.set("c_vvb", BasicFunktionBean.changeStringEmpty(null));
					// Same clearing as filter2 in addEntry; s_aland is kept.
					dForm.set("i_vbname", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbort", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("c_vvbsv", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsstrnr", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("s_vbsstaat", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsplz", BasicFunktionBean.changeStringEmpty(null));
					dForm.set("i_vbsort", BasicFunktionBean.changeStringEmpty(null));

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter3"))) {
					// Befuelle das R_2011-Listbox
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim")))) {
						// The R2011 listbox is narrowed by the current s_bestim, or loaded in full
						// by the overload below when s_bestim is empty.
						listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))) + "'");
					} else {
						// The s_bvcode choice is cleared below in both cases.
						listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
					}

					// Feldinhalte loeschen
					dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.filter4"))) {
					// Feld mit Daten des Referenzobjektes fuellen
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode")))) {
						where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
						where = SQLBerechtigungBean.whereReferenzDefault(where, "r2011", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
						// Looks up the refbstm for the chosen s_bvcode code in r2011, copies it
						// into s_bestim and narrows the listbox to it.
						sBestim = (String) SQLHibernateFunktionBean.findDBValue("refbstm", "r2011", where, Hibernate.STRING);
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(sBestim));

						// Befuelle das R_2011-Listbox
						listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sBestim)) + "'");
					} else {
						// An empty s_bvcode clears s_bestim and leaves the listbox unchanged.
						dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));
					}

					// Formular-Werteobjekt mit Listbox und Berechtigungen befuellen
					formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);

					// Zurueck zur Eingabemaske navigieren
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			// Anzeige der Auswahlseite
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Runs the same guards, list reload and default error check as saveEntry, but handles no
	 * button. Every path that passes the checks ends at start, so the view only returns to the
	 * list.
	 */
	public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			MessageResources messages = getResources(request);

			final String METHOD = "showEntry";

			DynaValidatorForm dForm = null;
			UserObject userObject = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;
			ActionMessages errors = null;
			String action = null;
			String jsAction = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, true);

			// Eintrag anzeigen
			// dynamische Form-Objekt erzeugen
			dForm = (DynaValidatorForm) form;
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			userObject = getUserObject(request);
			// These objects are needed only for the list reload below.
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);
			// Errorobjekt erstellen
			errors = new ActionMessages();

			// Buttonwerte aus dem Formular-Objekt holen
			action = getButton(form);
			jsAction = getJSButton(form);

			// Idkey-Ueberpruefung
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

				// A primary key mismatch ends on the internal error page, as in addEntry and
				// saveEntry.
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}

			// Projektlevelueberpruefung fuer Projekt
			if (!checkProjectIDLevelValues(request, form, "PRTR", 0)) {
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}

			// wurde Cancel ausgefuehrt
			if (isCancelled(request)) {
				// Abbrechen-Button-Objekt aus der Session loeschen
				deleteCancelButton(request);

				// Anzeige der Auswahlseite
				return start(mapping, form, request, response);
			}

			// Listenobjekt neu laden
			try {
				// A list reload failure goes to "load_error" before the list view is built.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Defaulterrorueberpruefung
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Errors speichern
				saveErrors(request, errors);

				// Anzeige der Auswahlseite
				return start(mapping, form, request, response);
			}

			// Pruefe die Buttons
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// The script-triggered button is only cleared; nothing else reads it here.
				deleteJSButton(form);
			}

			// The normal button value is read but not acted on, so any button ends at start.
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// Keine Aktionen vorgesehen
			}

			// Anzeige der Auswahlseite
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Pages through the session list using the "direction" request parameter. The list is reloaded
	 * first. naviMapping then turns the raw direction into one of "first", "prev", "next", "last"
	 * or "all" using the current list length, and resetLength runs only after that mapping has
	 * read the length. A null or unknown mapped direction leaves the page position unchanged.
	 */
	public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			final String METHOD = "navigate";

			FormValue formValue = null;
			UserObject userObject = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;
			String direction = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, false);

			// Seiteninhalt laden
			pageDo(mapping, request, true, false);

			// Navigieren
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			userObject = getUserObject(request);
			// The project object supplies the level 0 id and the getJahr() and getLand() values
			// for the reload.
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);

			// Uebergabe einer direction
			direction = request.getParameter("direction");

			// Listenobjekt neu laden
			try {
				// The reload uses the default sort column "1" and "ASC", the same arguments as
				// every other handler.
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// direction mappen
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);

			// Laenge der Liste zuruecksetzen
			listBean.resetLength();

			// Navigation durchfuehren
			if (direction != null) {
				// Navigation "first" verwenden
				if ("first".equals(direction)) {
					// Page size goes in as the string "10" and calcTrefferProSeite derives the
					// hits per page from it and the list bean. The same value is used for first,
					// prev, next and last.
					NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Navigation "previous" verwenden
				else if ("prev".equals(direction)) {
					// "prev" steps back one page of that size.
					NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Navigation "next" verwenden
				else if ("next".equals(direction)) {
					// "next" steps forward one page of that size.
					NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Navigation "last" verwenden
				else if ("last".equals(direction)) {
					// "last" jumps to the final page of that size.
					NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				// Navigation "all" verwenden
				else if ("all".equals(direction)) {
					// "all" takes no page size; setAllLength follows so the view shows the whole
					// list.
					NaviLogic.all(listBean);
					listBean.setAllLength();
				}
			}

			// Formular-Werteobjekt mit Liste und Berechtigungen befuellen
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

			// Aufruf der Auswahlseite
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Sorts the session list by the "sortcol" and "sortdir" request parameters after a reload with
	 * the default sort. The sort runs only when both are non-empty, so sortcol=3 with sortdir=DESC
	 * calls sort("3","DESC"), while a missing direction leaves the reload order.
	 */
	public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			final String METHOD = "sort";

			FormValue formValue = null;
			UserObject userObject = null;
			ProjectDataObject projectDataObject = null;
			PVabfListBean listBean = null;
			String sortColumn = null;
			String sortDirection = null;

			// Ueberpruefen der Zugriffsrechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Navigation setzen
			setNavTreeNode(request, form, false);

			// Seiteninhalt laden
			pageDo(mapping, request, true, false);

			// Sortieren
			// Objekte aus Session laden, bzw. neue Objekte erstellen
			userObject = getUserObject(request);
			// The project object gives the level 0 id for the reload.
			projectDataObject = getProjectDataObject(request);
			// Objekt der Listen laden, bzw. neues Objekt erstellen
			listBean = getPVabfListBean(request);

			// Uebergaben der Spalten und der Richtung
			sortColumn = request.getParameter("sortcol");
			sortDirection = request.getParameter("sortdir");

			// Listenobjekt neu laden
			try {
				listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, null, DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Sortieren durchfuehren
			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)) {
				// The sort acts on the reloaded list bean, which stays in the session for the
				// following requests.
				listBean.sort(sortColumn, sortDirection);
			}

			// Formular-Werteobjekt mit Liste und Berechtigungen befuellen
			formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

			// Aufruf der Auswahlseite
			return toInputPage(mapping, form, request, true, false, false, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	// eigentliche Methoden
	@Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Called from start to uncheck every list checkbox by setting c_wahl to null. Any
		// exception is logged and rethrown so start maps it to its own error handling.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;

		try {
			// Formularvariablen auf null setzen
			dForm.set("c_wahl", null);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Weiterreichen der Exception
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Prepares the form for a new entry. intkey is set to "-1", which getFormFields and
	 * setNavTreeNode treat as "no stored entry". i_jahr comes from the project data and every
	 * other field is emptied. It then fills all eight listboxes, including an unrestricted R2011
	 * list that later filters narrow.
	 */
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		// Objekte aus Session laden, bzw. neue Objekte erstellen
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		try {
			// Formularvariablen auf null setzen
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			// The year field is the only one that gets a value here other than intkey; it is taken
			// from the project data.
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_abfart", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_aland", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_verbes", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_menge", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_bvmet", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_vvb", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbname", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbstr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbstrnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_vbstaat", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbplz", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbort", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_vvbsv", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbsstr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbsstrnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_vbsstaat", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbsplz", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_vbsort", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_geheimk", BasicFunktionBean.changeStringEmpty(null));
			// m_geheimk is a multi-value field (read as String[] in getFormFields), so it is set
			// to null directly instead of through changeStringEmpty.
			dForm.set("m_geheimk", null);
			dForm.set("h_geheimk", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_geheimd", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("c_bgeheimp", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("t_bgeheimb", BasicFunktionBean.changeStringEmpty(null));

			// Befuelle alle Listboxen
			listboxBean.getR1001Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			// Each listbox is loaded for the current user and the project's getJahr() and
			// getLand() values.
			listboxBean.getR1201Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR2007Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR2008Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR2009Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR2010Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			// The null condition loads R2011 unrestricted; filter3, filter4 and setFormFields
			// reload it limited by refbstm.
			listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Weiterreichen der Exception
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Copies a loaded PVabfObject into the form as strings. Flags go through
	 * booleantoStringValueDB, aenddat is formatted as "dd.MM.yyyy HH:mm:ss" and menge is formatted
	 * according to the exponent config. h_geheimk is built as a text list of the stored secrecy
	 * codes with their r2012 texts, and the R2011 listbox is narrowed to the stored s_bestim. It
	 * is called only from loadEntry, after setInitFormFields.
	 */
	private void setFormFields(ActionForm form, PVabfObject item, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		// Objekte aus Session laden, bzw. neue Objekte erstellen
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String where = null;
		// sText starts empty, so an entry without codes leaves h_geheimk built from "".
		String sText = "";
		String sKtext = "";

		try {
			// Formularbelegung
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(item.getJahr()));
			// The date is shown as text in the fixed pattern; getFormFields does not read it back
			// and instead sets aenddat to the current time.
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
			dForm.set("s_abfart", BasicFunktionBean.changeStringEmpty(item.getAbfart()));
			dForm.set("s_aland", BasicFunktionBean.changeStringEmpty(item.getAland()));
			dForm.set("s_verbes", BasicFunktionBean.changeStringEmpty(item.getVerbes()));
			// The exponent form uses convertPointToCommaExponent, and the form-filter flag is
			// passed as its boolean. getFormFields compares the form text with the same true-flag
			// formatting, so both methods must keep using matching calls.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					dForm.set("i_menge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getMenge(), true)));
				} else {
					dForm.set("i_menge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getMenge(), false)));
				}
			} else {
				// Without exponent formatting menge goes through convertPointToComma with a fixed
				// pattern; getFormFields reverses it with convertCommaToPoint.
				dForm.set("i_menge", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getMenge(), "###################0.0###########")));
			}
			dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(item.getBestim()));
			dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(item.getBvcode()));
			dForm.set("t_bvmet", BasicFunktionBean.changeStringEmpty(item.getBvmet()));
			dForm.set("c_vvb", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getVvb())));
			dForm.set("i_vbname", BasicFunktionBean.changeStringEmpty(item.getVbname()));
			dForm.set("i_vbstr", BasicFunktionBean.changeStringEmpty(item.getVbstr()));
			dForm.set("i_vbstrnr", BasicFunktionBean.changeStringEmpty(item.getVbstrnr()));
			dForm.set("s_vbstaat", BasicFunktionBean.changeStringEmpty(item.getVbstaat()));
			dForm.set("i_vbplz", BasicFunktionBean.changeStringEmpty(item.getVbplz()));
			dForm.set("i_vbort", BasicFunktionBean.changeStringEmpty(item.getVbort()));
			dForm.set("c_vvbsv", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getVvbsv())));
			dForm.set("i_vbsstr", BasicFunktionBean.changeStringEmpty(item.getVbsstr()));
			dForm.set("i_vbsstrnr", BasicFunktionBean.changeStringEmpty(item.getVbsstrnr()));
			dForm.set("s_vbsstaat", BasicFunktionBean.changeStringEmpty(item.getVbsstaat()));
			dForm.set("i_vbsplz", BasicFunktionBean.changeStringEmpty(item.getVbsplz()));
			dForm.set("i_vbsort", BasicFunktionBean.changeStringEmpty(item.getVbsort()));
			dForm.set("c_geheimk", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheimk())));
			// m_geheimk receives the code array itself, so the multi-select shows the stored codes
			// as selected.
			dForm.set("m_geheimk", item.getSGeheimk());
			dForm.set("t_geheimd", BasicFunktionBean.changeStringEmpty(item.getGeheimd()));
			dForm.set("c_bgeheimp", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getBgeheimp())));
			dForm.set("t_bgeheimb", BasicFunktionBean.changeStringEmpty(item.getBgeheimb()));

			// Feld mit Daten des Referenzobjektes fuellen
			if (item.getSGeheimk() != null) {
				// One r2012 lookup runs per code. Codes {"A1","B2"} with ktext "x" and "y" give
				// "A1 - x;\nB2 - y;\n", one line per code in stored order.
				for (int i = 0; i < item.getSGeheimk().length; i++) {
					where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getSGeheimk()[i])) + "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r2012", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
					// The lookup where clause gets the year, country and user restriction from
					// whereReferenzDefault, like the r2011 lookups in the filters.
					sKtext = (String) SQLHibernateFunktionBean.findDBValue("ktext", "r2012", where, Hibernate.STRING);
					sText = sText + item.getSGeheimk()[i] + " - " + sKtext + ";\n";
				}
			}
			dForm.set("h_geheimk", BasicFunktionBean.changeStringEmpty(sText));

			// Befuelle das R_2011-Listbox
			if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim")))) {
				// Only a non-empty s_bestim narrows the R2011 listbox; otherwise the unrestricted
				// list from setInitFormFields stays.
				listboxBean.getR2011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))) + "'");
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Weiterreichen der Exception
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Builds a PVabfObject from the posted form for addEintrag and saveEintrag. Strings go through
	 * changeStringNull, flags through stringtobooleanValueDB and menge from comma to point form,
	 * and aenddat is set to the current time. The secrecy codes in m_geheimk are collected into
	 * sGeheimk depending on the stored geheimk value. When codes are present geheimk is forced to
	 * "N"; when none are, geheimd is cleared.
	 */
	private PVabfObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		PVabfObject item = new PVabfObject();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String[] sGeheimk = null;
		Vector vec_sGeheimk = new Vector(1, 1);
		// One timestamp is taken when the object is built and becomes aenddat for both insert and
		// update.
		Date datum = new Date();
		String dbGeheimK = null;
		PVabfBean bean = new PVabfBean();
		PVabfObject itemTemp = null;

		try {
			// Objekt fuellen
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					// Holen des alten Objektes, um dessen alten bigdecimal Wert wieder zu verwenden
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && (!"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))) {
						// Only in exponent form-filter mode, and only for a stored entry (intkey
						// not empty and not "-1"), the stored entry is loaded so its exact menge
						// can be reused below.
						itemTemp = bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
					}
				}
			}
			// An intkey of "-1" from a new form is converted as it stands; addEintrag receives the
			// object with that key.
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))));
			item.setAenddat(datum);
			item.setJahr(BasicFunktionBean.changeStringNull((String) dForm.get("i_jahr")));
			item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_geheim"))));
			item.setAbfart(BasicFunktionBean.changeStringNull((String) dForm.get("s_abfart")));
			item.setAland(BasicFunktionBean.changeStringNull((String) dForm.get("s_aland")));
			item.setVerbes(BasicFunktionBean.changeStringNull((String) dForm.get("s_verbes")));
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					// Wenn altes Objekt existiert
					if ((itemTemp != null) && (itemTemp.getMenge() != null) && (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_menge")))) != null)) {
						// Wenn der alte bigdecimal-Wert die alte Formatierung besitzt, dann Rueckgabe des alten bigdecimal-Wertes
						if (CommonUtils.convertPointToCommaExponent(itemTemp.getMenge(), true).equals(BasicFunktionBean.changeStringNull((String) dForm.get("i_menge")))) {
							item.setMenge(itemTemp.getMenge());
						} else {
							item.setMenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_menge")))));
						}
					} else {
						item.setMenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_menge")))));
					}
				} else {
					item.setMenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_menge")))));
				}
			} else {
				// Without exponent formatting menge is always parsed from the posted text after
				// the comma is turned into a point.
				item.setMenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_menge")))));
			}
			item.setBestim(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim")));
			item.setBvcode(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode")));
			item.setBvmet(BasicFunktionBean.changeStringNull((String) dForm.get("t_bvmet")));
			item.setVvb(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_vvb"))));
			item.setVbname(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbname")));
			item.setVbstr(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbstr")));
			item.setVbstrnr(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbstrnr")));
			item.setVbstaat(BasicFunktionBean.changeStringNull((String) dForm.get("s_vbstaat")));
			item.setVbplz(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbplz")));
			item.setVbort(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbort")));
			item.setVvbsv(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_vvbsv"))));
			item.setVbsstr(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbsstr")));
			item.setVbsstrnr(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbsstrnr")));
			item.setVbsstaat(BasicFunktionBean.changeStringNull((String) dForm.get("s_vbsstaat")));
			item.setVbsplz(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbsplz")));
			item.setVbsort(BasicFunktionBean.changeStringNull((String) dForm.get("i_vbsort")));
			item.setGeheimd(BasicFunktionBean.changeStringNull((String) dForm.get("t_geheimd")));
			item.setBgeheimp(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_bgeheimp"))));
			item.setBgeheimb(BasicFunktionBean.changeStringNull((String) dForm.get("t_bgeheimb")));
			item.setGeheimk(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_geheimk"))));
			// Reads the currently stored geheimk for this intkey, so the decision below compares
			// the database value with the posted flag.
			dbGeheimK = (String) SQLHibernateFunktionBean.findDBValue("geheimk", "p_vabf", "intkey = " + item.getIntkey(), Hibernate.STRING);

			// Geheim-Vektor erzeugen
			if ((!"N".equals(dbGeheimK)) || !"J".equals(item.getGeheimk())) {
				if ((String[]) dForm.get("m_geheimk") != null) {
					for (int i = 0; i < ((String[]) dForm.get("m_geheimk")).length; i++) {
						// Empty selections are dropped, so {"", "A1"} yields {"A1"}.
						if (BasicFunktionBean.isNotEmpty(((String[]) dForm.get("m_geheimk"))[i])) {
							vec_sGeheimk.add(new String(BasicFunktionBean.changeStringNull(((String[]) dForm.get("m_geheimk"))[i])));
						}
					}
					// If no non-empty code remains, sGeheimk stays null, as if nothing had been
					// selected.
					if (vec_sGeheimk != null && vec_sGeheimk.size() > 0) {
						sGeheimk = (String[]) vec_sGeheimk.toArray(new String[vec_sGeheimk.size()]);
					} else {
						sGeheimk = null;
					}
				}
			}
			item.setSGeheimk(sGeheimk);
			// Selected codes force geheimk to "N" regardless of the posted flag; no codes clears
			// geheimd instead.
			if (sGeheimk != null) {
				item.setGeheimk("N");
			} else {
				item.setGeheimd(null);
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Weiterreichen der Exception
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + item);

		return item;
	}

	/**
	 * Returns a fresh, empty collection, so the delete error branch in select is never entered as
	 * the code stands.
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		ActionMessages errors = new ActionMessages();

		log.debug("R\u00fcckgabeparameter <- " + errors);

		return errors;
	}

	/**
	 * Returns a fresh, empty collection, so addEntry's insert error branch is never entered as the
	 * code stands.
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		ActionMessages errors = new ActionMessages();

		log.debug("R\u00fcckgabeparameter <- " + errors);

		return errors;
	}

	/**
	 * Returns a fresh, empty collection, so saveEntry's update error branch is never entered as
	 * the code stands.
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		ActionMessages errors = new ActionMessages();

		log.debug("R\u00fcckgabeparameter <- " + errors);

		return errors;
	}

	/**
	 * Returns the list bean stored under the session attribute "PVabfListBean", or creates one on
	 * first use and stores it there. Every handler therefore works on one shared object per
	 * session, and its length, page position and sort carry over between requests.
	 */
	private PVabfListBean getPVabfListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		// The session is fetched up front because a newly created bean is stored with
		// session.setAttribute.
		HttpSession session = getValidSession(request);
		// Listenobjekt-Objekt und Objekt-Objekt
		PVabfListBean bean = null, scopeBean = null;
		// Listenobjekt aus dem Sessionbereich holen
		Object obj = getSessionValue("PVabfListBean", request);

		// Ueberpruefen ob Listenobjekt-Objekt im Session bereich vorhanden ist
		if (obj != null) {
			// Cast Object zu ScopeBean
			scopeBean = (PVabfListBean) obj;
			// Listenobjekt aus dem Session bereich verwenden
			bean = scopeBean;
		} else {
			// Neues leeres Objekt erzeugen
			bean = new PVabfListBean();

			// Rueckgabe aendern
			scopeBean = bean;

			// Setzen in Session
			session.setAttribute("PVabfListBean", scopeBean);
		}

		// Both branches return the same object that the session now holds.
		log.debug("R\u00fcckgabeparameter <- " + bean);

		return bean;
	}

	/**
	 * Sets the open node of the navigation tree. With usePrimaryKey true, a known entry (a session
	 * primary key, or a form intkey that is neither empty nor "-1"), the extended tree config
	 * enabled and the user's extended-tree flag set, the node names the entry. Otherwise it names
	 * the list.
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);

		// The separator "_" builds the node strings. Form intkey 42 with level 0 id 7 gives
		// "pvabf.jsp_42-7_", and the list node is "7_pvabf.jsp".
		final String POSTFIX = "_";

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		// The user object may be null; the condition below checks that before reading the
		// extended-tree flag.
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		// All four parts must hold for an entry node, so with usePrimaryKey false, as in start,
		// newEntry and addEntry, the list node is always set.
		if ((usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (((dForm != null) && (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && (!"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))))))) && Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) {
			// The form intkey takes precedence over the session primary key, so a reload without a
			// usable form intkey falls back to getPrimaryKey(request).
			if (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && (!"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))) {
				// Eingabeseiten-Click
				setDynaTreeOpenNodeValue(request, "pvabf.jsp" + POSTFIX + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "-" + projectDataObject.getLevel0ID() + POSTFIX);
			} else {
				// Eingabeseiten-Reload
				setDynaTreeOpenNodeValue(request, "pvabf.jsp" + POSTFIX + getPrimaryKey(request) + "-" + projectDataObject.getLevel0ID() + POSTFIX);
			}
		} else {
			// Auswahlseite
			setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + POSTFIX + "pvabf.jsp");
		}

		log.debug("Methodenende");
	}
}
