/*
 * Handles a Struts dispatch page that lists, shows, creates, updates and deletes SQueObject
 * records belonging to the project level IDs held in the session. execute runs the session, logon,
 * project and role checks, aligns the stored project levels with the session value "art", and then
 * lets the superclass dispatch to the handler named by the request parameter. Every handler
 * reloads the list bean kept in the session under "SQueListBean" before rendering the list view or
 * one of the form views through toInputPage with a FormValue. setFormFields and getFormFields move
 * data between the DynaValidatorForm and SQueObject, and SQueBean does the loading, adding, saving
 * and deleting. When "art" equals PARAM_KIND_S_ANL the handlers work one project level deeper
 * (level 1 instead of level 0), and they use different navigation tree node keys.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.SQueBean;
import de.renrorel.bube.business.SQueListBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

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
 * Every public handler has the same shape: a role check for its own method name, a navigation tree
 * update, a list reload scoped to the session's level 0 and level 1 IDs, and then a forward. Any
 * exception a handler does not catch itself is logged and turned into the
 * "global_error_internalerror" page. Handlers call each other directly (for example select calls
 * newEntry and start), so a nested handler runs its own role check and reload again.
 */
public class SQueAction extends BasicDispatchAction {
	/**
	 * Role object key used by checkParameterRoleValues and seitenRecht, and also used as the scope
	 * for the form primary key stored in the session by setSessionPrimaryKey and verified by
	 * checkSessionPrimaryKey.
	 */
	private static final String ROLEOBJECTNAME = "s_que";

	// Standard-Methode
	private static final String DEFAULTPARAMETER = "start";

	// Alle Methoden
	private static final String[] PARAMETERS = { "start", "newEntry",
			"loadEntry", "addEntry", "saveEntry", "showEntry", "navigate",
			"sort", "select" };

	// Nur Lesezugriff
	private static final String[] PARAMETERS_RO = { "start", "loadEntry",
			"showEntry", "navigate", "sort", "select" };

	// Schreibzugriff
	private static final String[] PARAMETERS_RW = { "newEntry", "addEntry",
			"saveEntry" };

	/**
	 * Sort column passed on every loadListe and reloadListe call, always together with "ASC", so
	 * each reload starts from this default order. The sort handler only applies a user-chosen
	 * order after such a reload.
	 */
	private static final String DEFAULTSORTCOLS = "1";

	/**
	 * Compared with the session value "art". When they match, the handlers check and store project
	 * level 1 instead of level 0 and build the navigation tree keys with this value as the prefix.
	 * setKindValue is the only place in this class that sets or removes "art".
	 */
	private static final String PARAM_KIND_S_ANL = "sque_sanl";

	/**
	 * Runs the gatekeeping checks in a fixed order: session security, logon, project data, then
	 * method role. Each failing check returns straight away with its own forward, so later checks
	 * can assume that the earlier ones passed.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Every method logs its entry and arguments at debug level. These lines have no effect on
		// the result.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		HttpSession session = null;
		String parameter = null;
		try {
			// The session is fetched first because the log messages of the following checks use
			// its id.
			session = getValidSession(request);

			// Parameter Bestimmung
			parameter = getMethod(request);

			// A session whose remote, header or session-code values do not match is sent to the
			// automatic logoff page before any user or project data is read.
			if (!checkSecuritySessionValues(request,
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// Keine Sessiondaten vorhanden bzw. nicht korrekt
				log.info("Session " + session.getId()
						+ " beinhaltet ungueltige Informationen");

				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			// Logon is checked before project data, because the project failure branch below calls
			// getUserObject to build its forward name.
			if (!checkDefaultLogonValues(request)) {
				// Benutzer nicht eingeloggt bzw. nicht angemeldet
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "
						+ session.getId());

				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}

			// With no project data for "Stammdaten", the user is sent to a start page chosen by
			// user group. For example, a Benutzgr of "admin" forwards to "global_startpage_admin".
			if (!checkDefaultProjectValues(request,
					"Stammdaten")) {
				// Keine Projektdaten vorhanden
				log.info("Keine Projektdaten in Session " + session.getId()
						+ " vorhanden");

				return toPage(mapping, form, request, true, true,
						"global_startpage_"
								+ getUserObject(request).getBenutzgr());
			}

			// Checks the requested method name against the read-only and read-write lists for
			// ROLEOBJECTNAME. DEFAULTPARAMETER is the fallback name passed along for the check.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false)) {
				// Keine Berechtigung fuer die Seite
				log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode ("
						+ parameter + ") gescheitert");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Benutzer-, Projektdaten und ID-Werte pruefen

			if (checkSessionValue("art", request)
					&& PARAM_KIND_S_ANL.equals(getSessionValue(
							"art", request))) {
				// In the "art" case, every stored project level from 2 downward is dropped and
				// level 1 must then be valid. This keeps deeper selections from an earlier page
				// from leaking into this page.
				deleteProjectIDLevelValues(request,
						"Stammdaten", 2);

				if (!checkDefaultProjectLevelValues(request,
						"Stammdaten", 1)) {
					// Keine Projektdaten vorhanden
					log.info("Keine Projektdaten vorhanden");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongprojectid");
				}

				setNavTreeNode(request, form, true);
			} else { // Ein Blatt hoeher wechseln bzw. Standardvorgang
				// In the standard case, levels from 1 downward are dropped and only level 0 has to
				// be present, so this page always works directly under level 0.
				deleteProjectIDLevelValues(request,
						"Stammdaten", 1);

				if (!checkDefaultProjectLevelValues(request,
						"Stammdaten", 0)) {
					// Keine Projektdaten vorhanden
					log.info("Keine Projektdaten vorhanden");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongprojectid");
				}

				setNavTreeNode(request, form, true);
			}

			// Aktualisiere Leseobjekte
			reloadLesekopfObjectValues(request);

			// Parameter Bestimmung und Standard-Methode
			if (BasicFunktionBean.isEmpty(parameter)) {
				// An empty method parameter goes straight to start. It does not pass the
				// PARAMETERS check or the superclass dispatch.
				return start(mapping, form, request, response);
			} else if (BasicFunktionBean.isEmpty(parameter)) {
				parameter = DEFAULTPARAMETER;
			}

			// Only names listed in PARAMETERS reach the superclass dispatch. Any other value, even
			// one that has a matching public method, leads to the wrong-parameter page.
			if (isCorrectParameter(PARAMETERS, parameter)) {
				return super.execute(mapping, form, request, response);
			} else {
				log.info("Die angegebene Methode ("
						+ parameter
						+ ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_wrongparameter");
			}
		} catch (Exception ex) {
			// Any exception thrown during the checks or the dispatched handler ends here. It is
			// logged with its full text and shown as the generic internal error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Start Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		final String METHOD = "start";
		FormValue formValue = null;
		ListboxBean listboxBean = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;

		try {
			// start passes its own name for both the requested and the default method, so the
			// check is always made against "start" itself.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "start", METHOD, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, false);
			// Temporary session values are cleared only on the list entry point. The form handlers
			// keep theirs so they can work across several requests.
			clearTempSessionValues(request);
			pageDo(mapping, request, true, false);

			// Lokale Variablen initialisieren
			listboxBean = getListboxBean(request);
			// User and project objects come from the session. Their level IDs, year and Land scope
			// the list that is loaded below.
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			// Returns the list bean that is shared through the session, so the loading, paging and
			// sorting done here affect later navigate and sort requests.
			listBean = getSQueListBean(request);

			// Listenobjekt erzeugen
			listboxBean.reset();
			// Clears the checkbox selection "c_wahl" so that a new list view starts with nothing
			// selected.
			setInitListFields(form, request);

			// Ergebnisobjekt erzeugen
			listBean.resetLength();

			try {
				// start uses loadListe, while every other handler calls reloadListe with the same
				// arguments. The level IDs are stored as strings and converted to Long objects for
				// the query.
				listBean
						.loadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				// A failed list load is logged at info level only and forwards to "load_error",
				// not to the generic internal error page.
				return toPage(mapping, form, request, true, true, "load_error");
			}

			// The list view gets the user's page right for ROLEOBJECTNAME (for example "RW" or
			// "RO"), so the JSP can decide which actions to offer.
			formValue = new FormValue("list", seitenRecht(request,
					ROLEOBJECTNAME, false));

			return toInputPage(mapping, form, request, true, false, false,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Select Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		MessageResources messages = null;
		final String METHOD = "select";
		DynaValidatorForm dForm = null;
		FormValue formValue = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;
		SQueBean bean = null;
		ActionMessages errors = null;
		String action = null;
		String jsAction = null;
		String[] wahl = null;
		Long[] wahlLong = null;

		try {
			// Message resources are needed because buttons are recognised by comparing the
			// submitted label with the localised texts "button.new", "button.selectAll" and so on.
			messages = getResources(request);

			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "select", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, false);

			// The cast assumes the mapping configures a DynaValidatorForm. Any other form type
			// throws here and ends in the internal error page.
			dForm = (DynaValidatorForm) form;

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);
			bean = new SQueBean();
			errors = new ActionMessages();
			// getButton returns the label of the submitted button, and getJSButton a label set by
			// script. Only the first one chooses the branch below.
			action = getButton(form);
			jsAction = getJSButton(form);

			// A cancelled submit forwards to "cancel" before the list is reloaded, and the cancel
			// marker is removed so it does not affect the next request.
			if (isCancelled(request)) {
				deleteCancelButton(request);

				return toPage(mapping, form, request, true, true,
						"cancel");
			}

			// The list is reloaded before any button is evaluated, so selectAll below works on the
			// entries as they are currently stored.
			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// The script button value is cleared so it is not submitted again. Its value is never
			// used for dispatching here.
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// "New" is handed to newEntry in the same request. newEntry runs its own role
				// check and reloads the list again.
				if (action.equals(messages.getMessage("button.new"))) {
					return newEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.selectAll"))) {
					if (listBean.getListe() != null) {
						// Builds one selection string per list row from that row's intkey. A null
						// row leaves its slot null. For example, rows with intkeys 7, 9 and 12
						// give {"7","9","12"}.
						wahl = new String[listBean.getListe().length];

						for (int i = 0; i < listBean.getListe().length; i++) {
							if (listBean.getListe()[i] != null) {
								wahl[i] = String.valueOf(listBean.getListe()[i]
										.getIntkey());
							}
						}

						if (wahl != null) {
							dForm.set("c_wahl", wahl);
						}
					}

					formValue = new FormValue("list", seitenRecht(request,
							ROLEOBJECTNAME, false));

					return toInputPage(mapping, form, request, false, false,
							false, formValue);
				} else if (action.equals(messages
						.getMessage("button.unselectAll"))) {
					// Setting "c_wahl" to null unchecks all rows. The list is not reloaded a
					// second time, and the view is rendered straight away.
					dForm.set("c_wahl", null);

					formValue = new FormValue("list", seitenRecht(request,
							ROLEOBJECTNAME, false));

					return toInputPage(mapping, form, request, false, false,
							false, formValue);
				} else if (action.equals(messages.getMessage("button.delete"))) {
					// Delete needs write access ("RW") on ROLEOBJECTNAME even though select itself
					// only needs read access. For this, the check uses the overload that takes an
					// explicit list of required rights.
					if (!checkParameterRoleValues(request, ROLEOBJECTNAME,
							"select", new String[] { "RW" }, false)) {
						log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

						return toPage(mapping, form, request, true, true,
								"global_error_noaccess");
					}

					// checkErrorDelete returns an empty ActionMessages, so with the code shown
					// this branch always goes on to the delete.
					errors = checkErrorDelete(request, form); // Fehlerpruefungen

					if (!errors.isEmpty()) {
						saveErrors(request, errors);

						formValue = new FormValue("list", seitenRecht(request,
								ROLEOBJECTNAME, false));

						return toInputPage(mapping, form, request, true, false,
								false, formValue);
					}

					try {
						wahl = (String[]) dForm.get("c_wahl");

						if (wahl != null) {
							// Keeps the indexes of the selected strings. Entries that are empty or
							// not numeric stay null in wahlLong. For example, {"7","x"} becomes
							// {7, null}.
							wahlLong = new Long[wahl.length];

							for (int i = 0; i < wahl.length; i++) {
								if (BasicFunktionBean.isNotEmpty(wahl[i])
										&& BasicFunktionBean.isLong(wahl[i])) {
									wahlLong[i] = BasicFunktionBean
											.convertLongObject(BasicFunktionBean
													.changeStringNull(wahl[i]));
								}
							}

							// Deletes the selected entries within the current level 0 ID, which is
							// passed to SQueBean along with the keys.
							bean
									.deleteEintraege(
											wahlLong,
											BasicFunktionBean
													.convertLongObject(projectDataObject
															.getLevel0ID()));
						}
					} catch (Exception ex) {
						log.info("Beim L\u00f6schen des Eintrag-Objektes mit der id ("
								+ dForm.get("c_wahl")
								+ ") ist ein Fehler aufgetreten ("
								+ ex
								+ ")");

						// A configuration flag chooses whether the status message includes the
						// exception or only the generic "status.delete.error" text.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
							setStatusError(request, "status.delete.error");
						} else {
							setStatusError(request, "status.delete.error", ex);
						}

						formValue = new FormValue("list", seitenRecht(request,
								ROLEOBJECTNAME, false));

						return toInputPage(mapping, form, request, true, false,
								false, formValue);
					}

					// A successful delete sets a success status and then re-enters start, which
					// reloads the list so that the deleted rows disappear.
					setStatusCorrect(request, "status.delete.correct");

					return start(mapping, form, request, response);
				}
			}

			// Any other button, or no button at all, falls back to the plain list view.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * New Entry Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward newEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		final String METHOD = "newEntry";
		FormValue formValue = null;
		DynaValidatorForm dForm = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;

		try {
			// Creating an entry is one of PARAMETERS_RW, so users with only read rights for
			// ROLEOBJECTNAME are stopped here.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "newEntry", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, false);
			// pageDo is called only by handlers that render a page directly (start, newEntry,
			// loadEntry, navigate, sort), not by handlers that first process a submit.
			pageDo(mapping, request, true, false);

			dForm = (DynaValidatorForm) form;

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);

			// The list is reloaded even though the new-entry form is shown, so the list bean stays
			// current when the user returns to the list.
			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Formularobjekt erzeugen
			setInitFormFields(form, request);

			// Formular-Schl\u00fcssel-id in den Sessionwerten setzen
			setSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME);

			// Records the project level in the form according to "art". addEntry later compares it
			// with the session through checkProjectIDLevelValues, so a form from a different
			// project is rejected.
			if (checkSessionValue("art", request)
					&& PARAM_KIND_S_ANL.equals(getSessionValue(
							"art", request))) {
				setProjectIdLevel(request, form,
						"Stammdaten", 1);
			} else { // Ein Blatt hoeher wechseln bzw. Standardvorgang
				setProjectIdLevel(request, form,
						"Stammdaten", 0);
			}

			// "list_form_neu" is always rendered with editable fields, whatever the page right is.
			formValue = new FormValue("list_form_neu",
					seitenRecht(request, ROLEOBJECTNAME, false), false);

			return toInputPage(mapping, form, request, true, false, true,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Load Entry Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward loadEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		final String METHOD = "loadEntry";
		FormValue formValue = null;
		DynaValidatorForm dForm = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;
		SQueBean bean = null;
		String viewValue = null;
		boolean disableFieldValue = false;
		String id = null;

		try {
			// Loading is a read-only method, so users with "RO" rights reach this handler and get
			// the disabled display view.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "loadEntry", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, true);
			// Loading an entry updates the navigation tree with usePrimaryKey true, so the tree
			// can open the node of the selected record.
			pageDo(mapping, request, true, false);

			dForm = (DynaValidatorForm) form;

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);
			bean = new SQueBean();
			// The record key comes from getPrimaryKey, which addEntry and saveEntry set through
			// setPrimaryKey before they call this handler.
			id = getPrimaryKey(request);

			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Formularobjekt erzeugen
			setInitFormFields(form, request);

			// Chooses the view from the page right. "RW" gives the editable
			// "list_form_bearbeiten", and "RO" gives "list_form_anzeigen" with the fields
			// disabled. Any other right leaves viewValue null and disableFieldValue false.
			if ("RW"
					.equals(seitenRecht(request, ROLEOBJECTNAME, false))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if ("RO"
					.equals(seitenRecht(request, ROLEOBJECTNAME, false))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}

			// A missing key or one that cannot be parsed as a long forwards to "load_error" before
			// the database is touched. For example, "abc" or an empty key both end here.
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				log.info("\u00dcbermittelte id (" + id + ") ist ung\u00fcltig");

				return toPage(mapping, form, request, true, true, "load_error");
			} else {
				try {
					// Loads the record within the current level 0 ID and fills the form from it.
					// setInitFormFields has already run, so any field that setFormFields leaves
					// unset keeps its initial value.
					setFormFields(form, bean.loadEintrag(
							BasicFunktionBean.convertLongObject(id),
							BasicFunktionBean.convertLongObject(projectDataObject
									.getLevel0ID())), request);
				} catch (Exception ex) {
					log
							.info("Beim Laden des Eintrag-Objektes mit der id ("
									+ id
									+ ") ist ein Fehler aufgetreten ("
									+ ex + ")");

					return toPage(mapping, form, request, true, true,
							"load_error");
				}
			}

			// Formular-Schl\u00fcssel-id in den Sessionwerten setzen
			setSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME);

			// Stores the level that matches "art" in the form, in the same way as newEntry, for
			// the checks in saveEntry and showEntry.
			if (checkSessionValue("art", request)
					&& PARAM_KIND_S_ANL.equals(getSessionValue(
							"art", request))) {
				setProjectIdLevel(request, form,
						"Stammdaten", 1);
			} else { // Ein Blatt hoeher wechseln bzw. Standardvorgang
				setProjectIdLevel(request, form,
						"Stammdaten", 0);
			}

			// The form is shown with the view and the disabled flag chosen above, together with
			// the page right.
			formValue = new FormValue(viewValue, seitenRecht(request,
					ROLEOBJECTNAME, false), disableFieldValue);

			return toInputPage(mapping, form, request, true, false, true,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Add Entry Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward addEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		MessageResources messages = null;
		final String METHOD = "addEntry";
		FormValue formValue = null;
		DynaValidatorForm dForm = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;
		SQueBean bean = null;
		ActionMessages errors = null;
		String action = null;
		String jsAction = null;
		Long id = null;

		try {
			messages = getResources(request);

			// Adding is a write method, so it is role-checked here even when called from newEntry
			// or a form post.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "addEntry", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, false);

			dForm = (DynaValidatorForm) form;

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);
			bean = new SQueBean();
			errors = new ActionMessages();
			action = getButton(form);
			jsAction = getJSButton(form);

			// The submitted intkey must match the key stored for ROLEOBJECTNAME by newEntry or
			// loadEntry. A form posted for another record fails here with the internal error page.
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME)) {
				log
						.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}

			// The project level stored in the form must still match the session, using level 1
			// when "art" is set and level 0 otherwise. A mismatch forwards to
			// "global_error_wrongproject".
			if (checkSessionValue("art", request)
					&& PARAM_KIND_S_ANL.equals(getSessionValue(
							"art", request))) {
				if (!checkProjectIDLevelValues(request, form,
						"Stammdaten", 1)) {
					log
							.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			} else { // Ein Blatt hoeher wechseln bzw. Standardvorgang
				if (!checkProjectIDLevelValues(request, form,
						"Stammdaten", 0)) {
					log
							.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			}

			// Cancel is honoured only after the key and project checks and goes back to the list.
			// The cancel marker is cleared first.
			if (isCancelled(request)) {
				deleteCancelButton(request);

				return start(mapping, form, request, response);
			}

			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Default validation failures return to the list view with the errors saved, not to
			// the form.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0"); // Fehlerpruefungen

			if (!errors.isEmpty()) {
				saveErrors(request, errors);

				return start(mapping, form, request, response);
			}

			// The script button value is cleared after validation. Branching below uses only the
			// normal button label.
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			// Only "save" or "saveAndNew" writes anything. Any other label falls through to the
			// list at the end.
			if (BasicFunktionBean.isNotEmpty(action)
					&& messages != null
					&& (action.equals(messages.getMessage("button.save")) || action
							.equals(messages.getMessage("button.saveAndNew")))) {
				// Checks that the source number is unique before inserting. Errors keep the user
				// on the new-entry form with the submitted values.
				errors = checkErrorInsert(request, form); // Fehlerpruefungen

				if (!errors.isEmpty()) {
					saveErrors(request, errors);

					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);

					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}

				try {
					// addEintrag returns the new record's id, which is used below to reopen the
					// record when saving does not return to the list.
					id = bean.addEintrag(
						getFormFields(form, request),
						BasicFunktionBean.convertLongObject(projectDataObject
								.getLevel0ID()), false);
				} catch (Exception ex) {
					log.info("Beim Hinzuf\u00fcgen des Eintrag-Objektes ist ein Fehler aufgetreten ("
							+ ex + ")");

					// Same configuration switch as for delete. It chooses whether the save error
					// status includes the exception.
					if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
						setStatusError(request, "status.save.error");
					} else {
						setStatusError(request, "status.save.error", ex);
					}

					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);

					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}

				setStatusCorrect(request, "status.save.correct");

				// "saveAndNew" opens a fresh empty form after a successful insert, and newEntry
				// resets the fields through setInitFormFields.
				if (action.equals(messages.getMessage("button.saveAndNew"))) {
					return newEntry(mapping, form, request, response);
				}

				// CONFIG_SAVETOLIST decides whether a save returns to the list or reopens the
				// saved record.
				if (Constants.CONFIG_SAVETOLIST) {
					return start(mapping, form, request, response);
				} else {
					// setKindValue sets or clears "art" from the saved s_refanl before loadEntry
					// runs, so the reopened record uses the matching project level.
					setKindValue(request, form);
					// loadEntry reads the key through getPrimaryKey, so the new id must be stored
					// first. For example, a new id of 42 is stored as "42".
					setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));

					return loadEntry(mapping, form, request, response);
				}
			}

			// Reached when the action is empty, the messages are missing, or the label is not a
			// save button.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Save Entry Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		MessageResources messages = null;
		final String METHOD = "saveEntry";
		FormValue formValue = null;
		DynaValidatorForm dForm = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;
		SQueBean bean = null;
		ActionMessages errors = null;
		String action = null;
		String jsAction = null;
		Long id = null;

		try {
			// Same validation chain as addEntry: role, session key, project level, cancel, reload,
			// then default errors.
			messages = getResources(request);

			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "saveEntry", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, true);

			dForm = (DynaValidatorForm) form;

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);
			bean = new SQueBean();
			errors = new ActionMessages();
			action = getButton(form);
			jsAction = getJSButton(form);

			// The edited record's key must match the session key set when loadEntry displayed it.
			// This ties the save to the record that was actually shown.
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME)) {
				log
						.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}

			if (checkSessionValue("art", request)
					&& PARAM_KIND_S_ANL.equals(getSessionValue(
							"art", request))) {
				if (!checkProjectIDLevelValues(request, form,
						"Stammdaten", 1)) {
					log
							.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			} else { // Ein Blatt hoeher wechseln bzw. Standardvorgang
				if (!checkProjectIDLevelValues(request, form,
						"Stammdaten", 0)) {
					log
							.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			}

			if (isCancelled(request)) {
				deleteCancelButton(request);

				return start(mapping, form, request, response);
			}

			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			errors = checkDefaultErrors(request, form, true, true, false, "1.0"); // Fehlerpruefungen

			if (!errors.isEmpty()) {
				saveErrors(request, errors);

				return start(mapping, form, request, response);
			}

			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.save"))
						|| action.equals(messages
								.getMessage("button.saveAndNew"))) {
					// The update check ignores the record's own intkey, so an unchanged source
					// number does not count as a duplicate of itself.
					errors = checkErrorUpdate(request, form); // Fehlerpruefungen

					if (!errors.isEmpty()) {
						saveErrors(request, errors);

						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, false),
								false);

						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}

					try {
						// The id is read from the form before saving, so it can be used to reopen
						// the record after a successful save.
						id = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
										.changeStringNull((String) dForm
												.get("intkey")));

						// getFormFields builds the whole object from the form, including the
						// intkey, so saveEintrag updates the record the form came from.
						bean.saveEintrag(
							getFormFields(form, request),
							BasicFunktionBean
									.convertLongObject(projectDataObject
											.getLevel0ID()), false);
					} catch (Exception ex) {
						log.info("Beim Speichern des Eintrag-Objektes mit der id ("
								+ (String) dForm.get("intkey")
								+ ") ist ein Fehler aufgetreten ("
								+ ex
								+ ")");
						// Save failures keep the edit view open with the user's values, and the
						// status shows the exception only when the configuration allows it.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", ex);
						}

						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, false),
								false);

						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}

					setStatusCorrect(request, "status.save.correct");

					// As in addEntry, "saveAndNew" continues with an empty new form after the
					// update.
					if (action.equals(messages
							.getMessage("button.saveAndNew"))) {
						return newEntry(mapping, form, request, response);
					}

					if (Constants.CONFIG_SAVETOLIST) {
						return start(mapping, form, request, response);
					} else {
						// Updates "art" from the saved s_refanl, so that the following loadEntry
						// and later requests use the matching level.
						setKindValue(request, form);
						setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));

						return loadEntry(mapping, form, request, response);
					}
				} else if (action.equals(messages.getMessage("button.insert"))) {
					// "insert" turns the open record into a new-entry form. Only the key is reset,
					// so the other fields keep their submitted values.
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));

					// Formular-Schl\u00fcssel-id in den Sessionwerten setzen
					setSessionPrimaryKey(request, (String) dForm.get("intkey"),
							ROLEOBJECTNAME);

					// Navigationsbaum und Seitenvariablen setzen
					setNavTreeNode(request, form, false);

					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);

					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				} else if (action.equals(messages.getMessage("button.new"))) {
					return newEntry(mapping, form, request, response);
				} else if (action.equals(messages.getMessage("button.reset"))) {
					setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm
							.get("intkey")));

					return loadEntry(mapping, form, request, response);
				}
			}

			// Reached for an empty action, missing messages or an unknown button label.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Show Entry Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward showEntry(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		MessageResources messages = null;
		final String METHOD = "showEntry";
		DynaValidatorForm dForm = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;
		ActionMessages errors = null;
		String action = null;
		String jsAction = null;

		try {
			// showEntry runs the same key and project checks as saveEntry, but it never writes
			// data.
			messages = getResources(request);

			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "showEntry", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, true);

			dForm = (DynaValidatorForm) form;

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);
			errors = new ActionMessages();
			action = getButton(form);
			jsAction = getJSButton(form);

			// The form's intkey must match the session key, as in the write handlers.
			if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"),
					ROLEOBJECTNAME)) {
				log
						.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

				return toPage(mapping, form, request, true, true,
						"global_error_internalerror");
			}

			if (checkSessionValue("art", request)
					&& PARAM_KIND_S_ANL.equals(getSessionValue(
							"art", request))) {
				if (!checkProjectIDLevelValues(request, form,
						"Stammdaten", 1)) {
					log
							.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			} else { // Ein Blatt hoeher wechseln bzw. Standardvorgang
				if (!checkProjectIDLevelValues(request, form,
						"Stammdaten", 0)) {
					log
							.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

					return toPage(mapping, form, request, true, true,
							"global_error_wrongproject");
				}
			}

			if (isCancelled(request)) {
				deleteCancelButton(request);

				return start(mapping, form, request, response);
			}

			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			errors = checkDefaultErrors(request, form, true, true, false, "1.0"); // Fehlerpruefungen

			if (!errors.isEmpty()) {
				saveErrors(request, errors);

				return start(mapping, form, request, response);
			}

			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {

			}

			// After the checks and the reload, this handler always ends in the list view,
			// whichever button was sent.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Navigate Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward navigate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		final String METHOD = "navigate";
		FormValue formValue = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;
		String direction = null;

		try {
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "navigate", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);
			// The requested page direction is read from the raw request parameter "direction".
			direction = request.getParameter("direction");

			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// naviMapping takes the current list length into account when mapping the requested
			// direction. The result may be null, and then no paging step is taken.
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);

			// Ergebnisobjekt erzeugen
			listBean.resetLength();

			// Each paging step uses a page size of 10, converted by calcTrefferProSeite for the
			// list bean.
			if (direction != null) {
				if ("first".equals(direction)) {
					NaviLogic
							.first(
									listBean,
									NaviLogic
											.calcTrefferProSeite(
													listBean,
													String
															.valueOf(10)));
				} else if ("prev".equals(direction)) {
					NaviLogic
							.prev(
									listBean,
									NaviLogic
											.calcTrefferProSeite(
													listBean,
													String
															.valueOf(10)));
				} else if ("next".equals(direction)) {
					NaviLogic
							.next(
									listBean,
									NaviLogic
											.calcTrefferProSeite(
													listBean,
													String
															.valueOf(10)));
				} else if ("last".equals(direction)) {
					NaviLogic
							.last(
									listBean,
									NaviLogic
											.calcTrefferProSeite(
													listBean,
													String
															.valueOf(10)));
				} else if ("all".equals(direction)) {
					// "all" shows every row and sets the list length to the full size, so the
					// paging limits no longer apply.
					NaviLogic.all(listBean);
					listBean.setAllLength();
				}
			}

			// Navigation re-renders the list view with the list bean as moved above.
			formValue = new FormValue("list", seitenRecht(request,
					ROLEOBJECTNAME, false));

			return toInputPage(mapping, form, request, true, false, false,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Sort Method
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward sort(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// Lokale Variablen
		final String METHOD = "sort";
		FormValue formValue = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;
		SQueListBean listBean = null;
		String sortColumn = null;
		String sortDirection = null;

		try {
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, "sort", DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");

				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}

			// Navigationsbaum und Seitenvariablen setzen
			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);

			// Lokale Variablen initialisieren
			userObject = getUserObject(request);
			projectDataObject = getProjectDataObject(request);
			listBean = getSQueListBean(request);
			// The sort column and direction come from the request parameters "sortcol" and
			// "sortdir".
			sortColumn = request.getParameter("sortcol");
			sortDirection = request.getParameter("sortdir");

			// The reload always uses the default sort, so a requested sort is applied afterwards
			// to the reloaded list.
			try {
				// Listenobjekt und Ergebnisobjekt neu erzeugen bzw. aktualisieren
				listBean
						.reloadListe(BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel0ID()), BasicFunktionBean
								.convertLongObject(projectDataObject
										.getLevel1ID()), DEFAULTSORTCOLS,
								"ASC", userObject,
								projectDataObject.getJahr(), projectDataObject
										.getLand(), false);
			} catch (Exception ex) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
						+ ex + ")");

				return toPage(mapping, form, request, true, true, "load_error");
			}

			// The list is sorted only when both parameters are given. If either is missing, the
			// default order from the reload stays.
			if (BasicFunktionBean.isNotEmpty(sortColumn)
					&& BasicFunktionBean.isNotEmpty(sortDirection)) {
				listBean.sort(sortColumn, sortDirection);
			}

			formValue = new FormValue("list", seitenRecht(request,
					ROLEOBJECTNAME, false));

			return toInputPage(mapping, form, request, true, false, false,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Loads the listfields initialvalues
	 * 
	 * @param form
	 *            Actionform
	 * @param request
	 *            HttpServletrequest
	 * @throws Exception
	 */
	protected void setInitListFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		// Lokale Variablen initialisieren
		DynaValidatorForm dForm = (DynaValidatorForm) form;

		try {
			// Clearing "c_wahl" resets the checkbox selection. Errors are logged and rethrown to
			// the caller's handler.
			dForm.set("c_wahl", null);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Loads the formfields initialvalues
	 * 
	 * @param form
	 *            Actionform
	 * @param request
	 *            Httpservletrequest
	 * @throws Exception
	 */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		// Lokale Variablen initialisieren
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		// The listbox bean, user and project come from the session and supply the option lists and
		// default year below.
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String refanlrequired = null;

		try {
			// set initialvalues
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			// Derived display fields such as the GIS link and the Anlage name start empty.
			// setFormFields fills them only for a loaded record.
			dForm.set("h_gislink", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_anlbez", BasicFunktionBean.changeStringEmpty(null));

			// s_refanl is marked as required only when it is visible on "sque.jsp" for the user's
			// Land and the dynamic navigation tree is not visible there.
			if (checkVisibleValues(request, userObject.getLand(), "sque.jsp",
					"s_refanl")
					&& !checkVisibleValues(request, userObject.getLand(),
							"dynanavtree", "sque.jsp")) {
				refanlrequired = "true";
			} else {
				refanlrequired = "false";
			}

			// The flag is stored as the text "true" or "false" so the JSP can read it from the
			// string-based form.
			dForm.set("h_refanlrequired", BasicFunktionBean.changeStringEmpty(refanlrequired));
			// A new entry takes its year from the current project data, not from user input.
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
			dForm.set("s_refanl", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_quellnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_quellbez", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_rechts", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_hoch", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_grefsys", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_flaeche", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_geomhoeh", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_aend", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));

			// Listboxobjekte erzeugen
			listboxBean.getR1005Options(userObject, projectDataObject.getJahr(),
					projectDataObject.getLand());
			// Fills the option lists for the form's selects. These are scoped by user, year and
			// Land, and the last list is scoped by the level 0 ID.
			listboxBean.getR1011Options(userObject, projectDataObject.getJahr(),
					projectDataObject.getLand());
			listboxBean.getSQueAnlnrOptions(projectDataObject.getLevel0ID());
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Sets the formfield values
	 * 
	 * @param form
	 *            Actionform
	 * @param item
	 *            SQueObject
	 * @param request
	 *            Httpservletrequest
	 * @throws Exception
	 */
	private void setFormFields(ActionForm form, SQueObject item,
			HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);

		// Lokale Variablen initialisieren
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String anlbez = null;

		try {
			// Set FormFields
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));

			// A GIS link is built only when the project has a Land, using the record's Rechts and
			// Hoch coordinates together with the project year.
			if (BasicFunktionBean.isNotEmpty(projectDataObject.getLand())) {
				dForm
						.set("h_gislink", BasicFunktionBean.changeStringEmpty(generateGISLink(
								request, projectDataObject.getLand(),
								projectDataObject.getJahr(), item.getRechts(),
								item.getHoch())));
			}

			// The Anlage name is looked up in table "s_anl" by the record's refanl key, and an
			// empty result is replaced by defaultString.
			if (item.getRefanl() != null) {
				anlbez = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean
						.findDBValue("anlbez", "s_anl", "intkey="
								+ item.getRefanl(), Hibernate.STRING));

				dForm.set("h_anlbez", BasicFunktionBean.defaultString(anlbez));
			}

			// Record fields are copied into the form as strings. Numeric values go through the
			// change*ToString helpers first.
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(item.getJahr()));
			dForm.set("s_refanl", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.changeLongToString(item
							.getRefanl())));
			dForm.set("i_quellnr", BasicFunktionBean.changeStringEmpty(item.getQuellnr()));
			dForm.set("i_quellbez", BasicFunktionBean.changeStringEmpty(item.getQuellbez()));
			dForm.set("i_rechts", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item
							.getRechts())));
			dForm.set("i_hoch", BasicFunktionBean
					.changeStringEmpty(BasicFunktionBean.changeIntegerToString(item.getHoch())));
			dForm.set("s_grefsys", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
					.changeIntegerToString(item.getGrefsys())));

			// Two configuration flags choose how the area is shown: exponent notation with or
			// without the form filter, or a fixed decimal pattern. getFormFields has to use the
			// same choice to read the value back.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
					dForm.set("i_flaeche", BasicFunktionBean
							.changeStringEmpty(CommonUtils
									.convertPointToCommaExponent(item.getFlaeche(),
											true)));
				} else {
					dForm.set("i_flaeche", BasicFunktionBean
							.changeStringEmpty(CommonUtils
									.convertPointToCommaExponent(item.getFlaeche(),
											false)));
				}
			} else {
				// The DecimalFormat pattern shows at least one integer digit and at least one
				// fraction digit, and drops further trailing zeros in the fraction.
				dForm.set("i_flaeche", BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean.convertPointToComma(
								item.getFlaeche(), "###################0.0###########")));
			}

			// The geometric height always uses the fixed decimal pattern, whatever the exponent
			// configuration flags say.
			dForm.set("i_geomhoeh", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
					.convertPointToComma(item.getGeomhoeh(),
							"###################0.0###########")));
			dForm.set("s_aend", BasicFunktionBean.changeStringEmpty(item.getAend()));
			// The change date is shown as day.month.year with the time down to seconds.
			dForm
					.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
							.datetoStringformat(item.getAenddat(),
									"dd.MM.yyyy HH:mm:ss")));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Gets the formfield values
	 * 
	 * @param form
	 *            Actionform
	 * @param request
	 *            Httpservletrequest
	 * @return SQueObject
	 * @throws Exception
	 */
	private SQueObject getFormFields(ActionForm form,
			HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		// Lokale Variablen initialisieren
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		SQueObject item = new SQueObject();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		// The change date of the object that is built is always the current time, so every save or
		// insert stamps it again.
		Date datum = new Date();
		SQueBean bean = new SQueBean();
		SQueObject itemTemp = null;

		try {
			// The stored record is loaded only for an existing entry (intkey not empty and not
			// "-1") when exponent formatting with the form filter is active, so the area can be
			// compared below.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT
					&& Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER
					&& BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm.get("intkey")))
					&& !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm
							.get("intkey")))) {
				itemTemp = bean
						.loadEintrag(
							BasicFunktionBean.convertLongObject(BasicFunktionBean
									.changeStringNull((String) dForm.get("intkey"))),
							BasicFunktionBean.convertLongObject(projectDataObject
									.getLevel0ID()));
			}

			// Set SQueObject
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean
					.changeStringNull((String) dForm.get("intkey"))));
			// getFormFields sets the change date here rather than reading it from the form. The
			// displayed "i_aenddat" value is ignored.
			item.setAenddat(datum);
			// Every field is read with changeStringNull and, where needed, converted to Long,
			// Integer or BigDecimal for SQueObject.
			item.setJahr(BasicFunktionBean.changeStringNull((String) dForm.get("i_jahr")));
			item.setRefanl(BasicFunktionBean.convertLongObject(BasicFunktionBean
					.changeStringNull((String) dForm.get("s_refanl"))));
			item.setQuellnr(BasicFunktionBean.changeStringNull((String) dForm.get("i_quellnr")));
			item.setQuellbez(BasicFunktionBean.changeStringNull((String) dForm
					.get("i_quellbez")));
			item
					.setRechts(BasicFunktionBean
							.convertIntegerObject(BasicFunktionBean
									.changeStringNull((String) dForm.get("i_rechts"))));
			item.setHoch(BasicFunktionBean.convertIntegerObject(BasicFunktionBean
					.changeStringNull((String) dForm.get("i_hoch"))));
			item
					.setGrefsys(BasicFunktionBean
							.convertIntegerObject(BasicFunktionBean
									.changeStringNull((String) dForm.get("s_grefsys"))));

			if (Constants.CONFIG_BIGDECIMAL_EXPONENT
					&& Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
				// If the submitted area text is numeric and equal to the filtered display of the
				// stored area, the stored BigDecimal is kept. This way a value the user did not
				// change keeps its full stored precision.
				if (itemTemp != null
						&& itemTemp.getFlaeche() != null
						&& BasicFunktionBean
								.convertBigDecimalObject(BasicFunktionBean
										.convertCommaToPoint(BasicFunktionBean
												.changeStringNull((String) dForm
														.get("i_flaeche")))) != null
						&& CommonUtils.convertPointToCommaExponent(itemTemp
								.getFlaeche(), true).equals(BasicFunktionBean
								.changeStringNull((String) dForm.get("i_flaeche")))) {
					item.setFlaeche(itemTemp.getFlaeche());
				} else {
					// Otherwise the submitted text has its comma changed to a point and is parsed
					// as a BigDecimal.
					item
							.setFlaeche(BasicFunktionBean
									.convertBigDecimalObject(BasicFunktionBean
											.convertCommaToPoint(BasicFunktionBean
													.changeStringNull((String) dForm
															.get("i_flaeche")))));
				}
			} else {
				item
						.setFlaeche(BasicFunktionBean
								.convertBigDecimalObject(BasicFunktionBean
										.convertCommaToPoint(BasicFunktionBean
												.changeStringNull((String) dForm
														.get("i_flaeche")))));
			}

			// The geometric height is always parsed from the submitted text. No stored value is
			// compared.
			item
					.setGeomhoeh(BasicFunktionBean
							.convertBigDecimalObject(BasicFunktionBean
									.convertCommaToPoint(BasicFunktionBean
											.changeStringNull((String) dForm
													.get("i_geomhoeh")))));
			item.setAend(BasicFunktionBean.changeStringNull((String) dForm.get("s_aend")));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + item);

		return item;
	}

	/**
	 * Delete directions for errors
	 * 
	 * @param request
	 *            Httpservletrequest
	 * @param form
	 *            Actionform
	 * @return ActionMessages
	 * @throws Exception
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request,
			ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// Builds an empty ActionMessages, so the delete branch in select always finds no errors.
		ActionMessages errors = new ActionMessages();

		log.debug("R\u00fcckgabeparameter <- " + errors);

		return errors;
	}

	/**
	 * Copy directions for errors
	 * 
	 * @param request
	 *            Httpservletrequest
	 * @param form
	 *            Actionform
	 * @return ActionMessages
	 * @throws Exception
	 */
	private ActionMessages checkErrorCopy(HttpServletRequest request,
			ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		ActionMessages errors = new ActionMessages();

		log.debug("R\u00fcckgabeparameter <- " + errors);

		return errors;
	}

	/**
	 * Insert directions for errors
	 * 
	 * @param request
	 *            Httpservletrequest
	 * @param form
	 *            Actionform
	 * @return ActionMessages
	 * @throws Exception
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request,
			ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		// The uniqueness check runs only when a source number is entered. An empty i_quellnr adds
		// no error here.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm
				.get("i_quellnr")))) {
			try {
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
						.changeStringNull((String) dForm.get("s_refanl")))) {
					// With a refanl, checks for an existing s_que record with the same quellnr and
					// refanl under the same level 0 refkey. For example, a quellnr of "Q1" with
					// refanl "5" under refkey 3 fails when such a row exists.
					if (SQLHibernateFunktionBean.checkDataset("intkey", "s_que",
							"quellnr='"
									+ SQLBasicFunktionBean
											.maskInstrSQL(BasicFunktionBean
													.changeStringNull((String) dForm
															.get("i_quellnr"))) + "'"
									+ " AND refanl='"
									+ SQLBasicFunktionBean
											.maskInstrSQL(BasicFunktionBean
													.changeStringNull((String) dForm
															.get("s_refanl"))) + "'"
									+ " AND refkey="
									+ BasicFunktionBean.convertLongObject(BasicFunktionBean
											.changeStringNull(projectDataObject.getLevel0ID())),
							Hibernate.LONG)) {
						errors.add(ActionMessages.GLOBAL_MESSAGE,
								new ActionMessage("sque.error.unique.i_quellnr"));
					}
				} else {
					// Without a refanl, the duplicate check looks only at records whose refanl is
					// NULL, so the same number may exist once with and once without an Anlage.
					if (SQLHibernateFunktionBean.checkDataset("intkey", "s_que",
							"quellnr='"
									+ SQLBasicFunktionBean
											.maskInstrSQL(BasicFunktionBean
													.changeStringNull((String) dForm
															.get("i_quellnr"))) + "'"
									+ " AND refanl IS NULL AND refkey="
									+ BasicFunktionBean.convertLongObject(BasicFunktionBean
											.changeStringNull(projectDataObject.getLevel0ID())),
							Hibernate.LONG)) {
						errors.add(ActionMessages.GLOBAL_MESSAGE,
								new ActionMessage("sque.error.unique.i_quellnr"));
					}
				}
			} catch (Exception ex) {
				// A failed lookup does not throw. It is logged as a warning and reported as an
				// "error.internalerror" message, which stops the insert.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(
						"error.internalerror"));
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + errors);

		return errors;
	}

	/**
	 * Update directions for errors
	 * 
	 * @param request
	 *            Httpservletrequest
	 * @param form
	 *            Actionform
	 * @return ActionMessages
	 * @throws Exception
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request,
			ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		// The same rules as checkErrorInsert, applied only when a source number is entered.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm
				.get("i_quellnr")))) {
			try {
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
						.changeStringNull((String) dForm.get("s_refanl")))) {
					// Adds "intkey!=" with the form key, so the record that is being edited is
					// left out of its own duplicate search.
					if (SQLHibernateFunktionBean.checkDataset("intkey", "s_que",
							"quellnr='"
									+ SQLBasicFunktionBean
											.maskInstrSQL(BasicFunktionBean
													.changeStringNull((String) dForm
															.get("i_quellnr"))) + "'"
									+ " AND refanl='"
									+ SQLBasicFunktionBean
											.maskInstrSQL(BasicFunktionBean
													.changeStringNull((String) dForm
															.get("s_refanl"))) + "'"
									+ " AND refkey="
									+ BasicFunktionBean.convertLongObject(BasicFunktionBean
											.changeStringNull(projectDataObject.getLevel0ID()))
									+ " AND intkey!="
									+ BasicFunktionBean.convertLongObject(BasicFunktionBean
											.changeStringNull((String) dForm.get("intkey"))),
							Hibernate.LONG)) {
						errors.add(ActionMessages.GLOBAL_MESSAGE,
								new ActionMessage("sque.error.unique.i_quellnr"));
					}
				} else {
					// The no-refanl case also leaves out the record's own key when looking for a
					// duplicate.
					if (SQLHibernateFunktionBean.checkDataset("intkey", "s_que",
							"quellnr='"
									+ SQLBasicFunktionBean
											.maskInstrSQL(BasicFunktionBean
													.changeStringNull((String) dForm
															.get("i_quellnr"))) + "'"
									+ " AND refanl IS NULL AND refkey="
									+ BasicFunktionBean.convertLongObject(BasicFunktionBean
											.changeStringNull(projectDataObject.getLevel0ID()))
									+ " AND intkey!="
									+ BasicFunktionBean.convertLongObject(BasicFunktionBean
											.changeStringNull((String) dForm.get("intkey"))),
							Hibernate.LONG)) {
						errors.add(ActionMessages.GLOBAL_MESSAGE,
								new ActionMessage("sque.error.unique.i_quellnr"));
					}
				}
			} catch (Exception ex) {
				// As in the insert check, lookup failures become an internal error message and
				// block the update.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(
						"error.internalerror"));
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + errors);

		return errors;
	}

	/**
	 * Gets the listbean
	 * 
	 * @param request
	 *            Httpservletrequest
	 * @return SQueListBean
	 * @throws Exception
	 */
	private SQueListBean getSQueListBean(HttpServletRequest request)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		// Lokale Variablen initialisieren
		HttpSession session = getValidSession(request);
		SQueListBean bean = null;

		// Lade ListObject
		Object obj = getSessionValue("SQueListBean", request);

		if (obj != null) {
			bean = (SQueListBean) obj;
		} else {
			bean = new SQueListBean();

			session.setAttribute("SQueListBean", bean);
		}

		log.debug("R\u00fcckgabeparameter <- " + bean);

		return bean;
	}

	/**
	 * Sets the navigation tree values at the session
	 * 
	 * @param request
	 *            Httpservletrequest
	 * @throws Exception
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form,
			boolean usePrimaryKey) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);

		// Lokale Variablen initialisieren
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);

		// Builds the key of the tree node to open from "art", the level IDs and, if requested, the
		// record key. The extended form is used only when the configuration and the user both
		// enable the extended tree.
		if (checkSessionValue("art", request)
				&& PARAM_KIND_S_ANL.equals(getSessionValue(
						"art", request))) {
			if ((usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null
					&& BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm.get("intkey"))) && !"-1"
					.equals(BasicFunktionBean.changeStringNull((String) dForm
							.get("intkey")))))
					&& Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null && userObject
					.getExtendedNavTree())) {
				// A real form intkey (not empty and not "-1") is preferred over the stored primary
				// key.
				if (dForm != null
						&& BasicFunktionBean.isNotEmpty(BasicFunktionBean
								.changeStringNull((String) dForm.get("intkey")))
						&& !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm
								.get("intkey")))) {
					// For example, with "art" set, an intkey of 42, level 1 ID 5 and level 0 ID 3,
					// this gives "sque_sanl.jsp_42|5-3_".
					setDynaTreeOpenNodeValue(request, PARAM_KIND_S_ANL +".jsp_"
							+ BasicFunktionBean.changeStringNull((String) dForm
									.get("intkey")) + "|"
							+ projectDataObject.getLevel1ID() + "-"
							+ projectDataObject.getLevel0ID() + "_");
				} else {
					setDynaTreeOpenNodeValue(request, PARAM_KIND_S_ANL+".jsp_"
							+ getPrimaryKey(request) + "|"
							+ projectDataObject.getLevel1ID() + "-"
							+ projectDataObject.getLevel0ID() + "_");
				}
			} else {
				// Without a record key, the node is the page node under both levels. For example,
				// level 1 ID 5 and level 0 ID 3 give "5-3_sque_sanl.jsp".
				setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-"
						+ projectDataObject.getLevel0ID() + "_" +	PARAM_KIND_S_ANL + ".jsp");
			}
		} else {
			if ((usePrimaryKey && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null
					&& BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm.get("intkey"))) && !"-1"
					.equals(BasicFunktionBean.changeStringNull((String) dForm
							.get("intkey")))))
					&& Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null && userObject
					.getExtendedNavTree())) {
				if (dForm != null
						&& BasicFunktionBean.isNotEmpty(BasicFunktionBean
								.changeStringNull((String) dForm.get("intkey")))
						&& !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm
								.get("intkey")))) {
					// In the standard case, an intkey of 42 under level 0 ID 3 gives
					// "sque.jsp_42-3_".
					setDynaTreeOpenNodeValue(request, "sque.jsp_"
							+ BasicFunktionBean.changeStringNull((String) dForm
									.get("intkey")) + "-"
							+ projectDataObject.getLevel0ID() + "_");
				} else {
					setDynaTreeOpenNodeValue(request, "sque.jsp_"
							+ getPrimaryKey(request) + "-"
							+ projectDataObject.getLevel0ID() + "_");
				}
			} else {
				// For example, a level 0 ID of 3 gives the page node "3_sque.jsp".
				setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_"
						+ "sque.jsp");
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Syncs the session value "art" with the form's s_refanl after a save, so the following
	 * requests use the project level that matches the record.
	 */
	private void setKindValue(HttpServletRequest request, ActionForm form)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// Lokale Variablen initialisieren
		HttpSession session = getValidSession(request);
		DynaValidatorForm dForm = (DynaValidatorForm) form;

		// A non-empty refanl becomes project level 1 of "Stammdaten" and sets "art". Without one,
		// "art" is removed, so execute and the handlers go back to level 0.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm
				.get("s_refanl")))) {
			setProjectLevelValues(
				"Stammdaten", BasicFunktionBean
						.changeStringNull((String) dForm.get("s_refanl")),
				"Bezeichnung", 1, request);

			session.setAttribute("art", PARAM_KIND_S_ANL);
		} else {
			session.removeAttribute("art");
		}

		log.debug("Methodenende");
	}
}
