/*
 * Serves the GFA home page as a Struts dispatch action. execute applies the session, login and
 * role gates, requires a selected GFA project for select02, select03, select06 and select09, and
 * then passes the request to super.execute, which dispatches to the public method named by the
 * request parameter. Each selectNN handler checks roles again, honours Cancel, and acts only when
 * the pressed button's text equals a localized label. It then branches on a two-digit listbox code
 * to load, save, export, import, mail or render data. Most paths end in start, which rebuilds the
 * form.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.UBAFreigabeBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.business.ZTexteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.report.GFAReport;
import de.renrorel.bube.thread.XML0ExportThread;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.business.XML0Bean;
import de.renrorel.bube.xml.business.XML1Bean;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.jdom.Document;

/**
 * Holds only static configuration. Every handler takes its state from the request, the session and
 * beans it creates itself, so the instance keeps nothing between requests.
 */
public class HomeGFAAction extends BasicDispatchAction {

	/**
	 * Session-Attribut, das ein geöffnetes E-Mail-Formular markiert
	 */
	private static final String EMAIL_FORM_OPEN = "email.form.open";
	/**
	 * Konfiguration des Actions
	 */
	private final static String ROLEOBJECTNAME = "home_gfa";
	/**
	 * Name used when the request names no method: execute then calls start directly. Every role
	 * check also passes this name as the fallback method name.
	 */
	private final static String DEFAULTPARAMETER = "start";
	/**
	 * The twelve names execute accepts for dispatch, each matching a public handler below. Any
	 * other non-empty value that gets past the role check ends at global_error_wrongparameter.
	 */
	private final static String[] PARAMETERS = new String[] { DEFAULTPARAMETER,
			"select01", "select02", "select03", "select04", "select05",
			"select06", "select07", "select08", "select09", "select10",
			"download" };
	/**
	 * Seven of the twelve names, passed as the first list to every checkParameterRoleValues call.
	 * Together with PARAMETERS_RW it holds each entry of PARAMETERS exactly once.
	 */
	private final static String[] PARAMETERS_RO = new String[] {
			DEFAULTPARAMETER, "select01", "select02", "select06", "select08",
			"select10", "download" };
	/**
	 * The other five names, passed as the second list to each role check. These are the handlers
	 * that save, copy, import or delete data: select03, select04, select05, select07 and select09.
	 */
	private final static String[] PARAMETERS_RW = new String[] { "select03",
			"select04", "select05", "select07", "select09" };

	/**
	 * Konfiguration des Actions
	 */
	private final static String XSLFILE = "GFA_report_de.xsl";

	/**
	 * Erzeugt eine Action, die Daten zum Zustand der GFAs anzeigt
	 * 
	 * Bei dieser Action handelt es sich um eine Parameter-Action. Das bedeutet,
	 * dass durch Setzen des Request-Parameter 'method' die entsprechende
	 * Methode aufgerufen wird.
	 * 
	 * Wird kein Request-Parameter 'method' gesetzt, wird standardmäßig die
	 * Methode 'start' aufgerufen.
	 * 
	 * Return-Codes: global_logoff_autologout -> toPage global_startpage_x ->
	 * toPage global_error_wrongprojectid -> toPage global_error_wrongparameter
	 * -> toPage global_error_noaccess -> toPage global_error_internalerror ->
	 * toPage
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The gates run in a fixed order and the first failure returns: invalid security session
		// values, then a missing login, then missing rights for the requested method, each with
		// its own forward. The navigation node and the project data are touched only after all
		// three pass, so a rejected request never changes project state in the session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			HttpSession session = getValidSession(request);
			// Set before any gate, so every forward this method returns, the error ones included,
			// carries the module name.
			request.setAttribute("modul", "gfa");

			// Die anzusteuernde Methode steht in dem Parameter 'method' der
			// Anfrage
			String parameter = getMethod(request);
			/*
			 * Prüfung der Session und der Parameter der Session
			 */
			if (!checkSecuritySessionValues(request,
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// Only the session id is logged, not the offending values. The user is sent to the
				// automatic logoff page.
				log.info("Session " + session.getId()
						+ " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}
			/*
			 * Prüft, ob der Benutzer angemeldet ist
			 */
			if (!checkDefaultLogonValues(request)) {
				// A failed login check uses the same logoff forward as an invalid session, so the
				// user sees the same result in both cases.
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "
						+ session.getId());
				return toPage(mapping, form, request, true, true,
						"global_logoff_autologout");
			}
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false)) {
				// The name checked here is the raw request value, which may be empty, with
				// DEFAULTPARAMETER passed as the fallback. Each handler repeats the check with its
				// own fixed name, so the check also holds when handlers call each other directly.
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("
						+ parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Setzt das Navtree Element
			 */
			setNavTreeNode(request, form);
			/*
			 * Prüft die vorhandenen Projektdaten, wenn die ausgewählte Methoden
			 * Projektdaten erfordern
			 */
			if (BasicFunktionBean.isNotEmpty(parameter)
					&& BasicFunktionBean.valuesEqual(new String[] { "select02",
							"select03", "select06", "select09" }, parameter)) {
				// These four handlers read the selected GFA's level-0 ID without checking for
				// project data themselves. select04 checks inside its branches instead. Without
				// project data the user goes to the start page of his user group, built from
				// getBenutzgr; for example, group 9 gives global_startpage_9.
				if (!checkDefaultProjectValues(request, "GFA")) {
					log.info("Keine Projektdaten in Session " + session.getId()
							+ " vorhanden");
					return toPage(mapping, form, request, true, true,
							"global_startpage_"
									+ getUserObject(request).getBenutzgr());
				}
				/*
				 * Löscht die Projekt-IDs der unteren Ebene und prüft in
				 * welcher Ebene die ProjektID steht
				 */
				deleteProjectIDLevelValues(request, "GFA", 1);
				// Level-1 project IDs are dropped first, so the check that follows succeeds only
				// when the project ID is on level 0.
				if (!checkDefaultProjectLevelValues(request, "GFA", 0)) {
					log.info("Keine Projektdaten vorhanden");
					return toPage(mapping, form, request,
							true, true, "global_error_wrongprojectid");
				}
			}
			/*
			 * Lesekopf nur neu laden, wenn ein Projekt ausgewählt ist
			 */
			if (getProjectDataObject(request) != null) {
				// Skipped when no project is selected, since there is nothing to reload.
				reloadLesekopfObjectValues(request);
			}

			/*
			 * Wenn keine Methode gefunden wurde, dann Default aufrufen
			 */
			if (BasicFunktionBean.isEmpty(parameter)) {
				// An empty method goes straight to start, so the PARAMETERS check below only ever
				// sees non-empty names. The repeated emptiness test after this return therefore
				// never changes the parameter.
				return start(mapping, form, request, response);
			}
			/*
			 * Es wird überprüft, ob die ausgesuchte Methode überhaupt erlaubt
			 * ist
			 */
			if (BasicFunktionBean.isEmpty(parameter))
				parameter = DEFAULTPARAMETER;
			// Only names in PARAMETERS reach the inherited dispatch. A name that is not in the
			// list, such as select11, ends at global_error_wrongparameter if it gets this far.
			if (isCorrectParameter(PARAMETERS, parameter)) {
				return super.execute(mapping, form, request, response);
			} else {
				log.info("Die angegebene Methode (" + parameter
						+ ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_wrongparameter");
			}
		} catch (Exception ex) {
			// Exceptions from the gates, the navigation node or the project checks end here on the
			// internal-error page. The handlers catch their own exceptions in the same way.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Erzeugt die leere Startseite
	 * 
	 * Return-Codes: global_error_noaccess -> toPage global_error_internalerror
	 * -> toPage
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Almost every handler calls start to finish a request, so it must not depend on form
		// input. It repeats the role check under the name start, clears temporary session values,
		// resets and refills the listboxes and form defaults, closes the e-mail form, and shows
		// the input page with the page right for home_gfa.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			/*
			 * Standardfunktionen
			 */
			// Name der Methode im Modul
			String METHOD = "start";
			// Prüft, ob er Benutzer für diese Aktion die nötigen Rechte besitzt
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * Aufräumen der Session-Objekte
			 */
			clearTempSessionValues(request);

			/*
			 * interne Funktionen
			 */
			pageDo(mapping, request, true, false);

			/*
			 * Variablendeklaration
			 */
			FormValue formValue = null;
			// The listbox bean for this request is reset before setInitFormFields rebuilds every
			// option list, so options from an earlier selection cannot carry over.
			ListboxBean listboxBean = getListboxBean(request);
			listboxBean.reset();
			/*
			 * Laden der Startwerte, wenn vorhanden
			 */
			setInitFormFields(form, request);

			/*
			 * Links auf Default, etc. setzen und das Objekt abspeichern
			 */
			HttpSession session = getValidSession(request);
			// Any return to the start page closes the e-mail form that select02 opens with code
			// 07. The form is therefore shown only directly after that selection.
			if (session.getAttribute(EMAIL_FORM_OPEN) != null) {
				session.removeAttribute(EMAIL_FORM_OPEN);
			}
			// seitenRecht computes the page right for the role object home_gfa. All handlers build
			// this same "form" FormValue whenever they redisplay the input page.
			formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME,
					false));
			return toInputPage(mapping, form, request, true, false, true,
					formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Methode, um zur Auswahl der GFAs weiterzuleiten
	 * 
	 * Return-Codes: success_ggfa -> toPage cancel -> toPage
	 * global_error_noaccess -> toPage global_error_internalerror -> toPage
	 */
	public ActionForward select01(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Handles the GFA search choice. Code 00 leads to the GFA selection page through
		// success_ggfa, any other allowed code redisplays the form, and a request without the
		// start button falls back to start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select01";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				// First check: the user's right to this method on the role object home_gfa.
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				// Second check, against the method's own role object, here home_gfa_select01. Both
				// checks must pass.
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			// The navigation tree node is opened before any branching, so error pages and input
			// pages alike show the current GFA node.
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			// The form must be a DynaValidatorForm. Any other type throws here and ends on the
			// internal-error page through the catch below.
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				// Cancel is handled before validation, so a cancelled request never runs
				// checkDefaultErrors.
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			// Basic form errors are saved for display and the start page is rebuilt; the handler
			// stops there.
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// A JavaScript button value is only cleared here and never evaluated.
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				// Buttons are recognised by their label: the value from getButton is compared with
				// the localized button.start message. Changing that message text therefore changes
				// which submit counts as Start.
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select01");
					// checkErrorSelect tests only the select05 and select09 uploads. For select01
					// it returns an empty list, so this branch is not taken.
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_suchtyp_01")))) {
						// The listbox right is checked per code; for example, code 00 is checked
						// as f_gfasuchtyp01_00. This call passes false, whereas select02, select03
						// and select09 pass true.
						if (!checkListboxRoleValues(request, "f_gfasuchtyp01_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_suchtyp_01")), false)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_suchtyp_01"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						// Only code 00 leaves this page; all other codes fall through to the
						// redisplay below.
						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_suchtyp_01")))) {
							return toPage(mapping, form, request, true, true,
									"success_ggfa");
						}
					}
					// Reached for an empty code or any code other than 00.
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Any exception not handled above, including a failed form cast, ends on the
			// internal-error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Methode, um Prüf- oder Abgabeberichte anzuzeigen, bzw. (erneut) zu
	 * versenden
	 * 
	 * Return-Codes: success_pruefgfa -> toPage cancel -> toPage
	 * global_error_noaccess -> toPage global_error_internalerror -> toPage
	 */
	public ActionForward select02(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Works on the GFA selected in the session, identified by its level-0 ID. Code 01 shows
		// the check view, 02 downloads the stored check text, 03 generates and downloads the
		// submission text, 06 renders a PDF report, and 07 opens the e-mail form with recipients
		// filled in. The send button then mails the header and body from that form.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);
			// Session
			HttpSession session = getValidSession(request);

			// Name der Methode im Modul
			String METHOD = "select02";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			// Used by every code. When the request came through execute, execute has already
			// checked project data for select02; branch 01 still tests for null.
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			// A second message bundle, "alternate", used only for the PDF report.
			MessageResources messagesAlternate = getResources(
					request, "alternate");
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// Beans
			GGfaBean gGfaBean = new GGfaBean();
			ZTexteBean zTexteBean = new ZTexteBean();
			MailBean mailBean = new MailBean();
			// One buffer collects the bytes of whichever download branch runs; each branch writes
			// to it once.
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Variablen
			String text = "";
			String filename = null;
			String contentType = null;
			String[] empfaenger = null;
			String[] empfaengerCC = null;
			// Objekte
			GGfaObject gGfaObject = null;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select02");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_suchtyp_02")))) {
						// Unlike select01, this listbox right check passes true. The key is built
						// the same way; for example, the report code is checked as
						// f_gfasuchtyp02_06.
						if (!checkListboxRoleValues(request, "f_gfasuchtyp02_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_suchtyp_02")), true)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_suchtyp_02"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						/*
						 * keine Aktion
						 */
						if (!"00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_suchtyp_02")))) {
							/*
							 * Ansicht der Prüfung (freiwillig)
							 */
							if ("01".equals(BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_suchtyp_02")))) {
								// The list selection is set only when a project exists, but
								// success_pruefgfa is returned in either case.
								if (projectDataObject != null) {
									setListAuswahlValues("GFA", projectDataObject
											.getJahr(), new Long[] { BasicFunktionBean
											.convertLong(projectDataObject
													.getLevel0ID()) }, request);
								}
								return toPage(mapping, form, request, true,
										true, "success_pruefgfa");
							}
							/*
							 * Prüfbericht herunterladen
							 */
							if ("02".equals(BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_suchtyp_02")))) {
								try {
									// The check report is stored as text under the table key g_gfa
									// and the GFA's level-0 ID, converted to a Long.
									text = zTexteBean
											.loadEintrag(
													"g_gfa",
													Long
															.valueOf(BasicFunktionBean
																	.convertLong(projectDataObject
																			.getLevel0ID())));
									// An empty text skips the download. Control then reaches the
									// noprueftext status and the start page below.
									if (BasicFunktionBean.isNotEmpty(text)) {
										gGfaObject = gGfaBean
												.loadEintrag(
														BasicFunktionBean
																.convertLongObject(projectDataObject
																		.getLevel0ID()),
														userObject);
										// Dateinamen und Content des Exports
										// generieren
										filename = BasicFunktionBean
												.getExportFileName(
														"gfa",
														"pruef",
														gGfaBean
																.getGfaNummer(gGfaObject),
														"txt");
										// Ausgaben schreiben
										if (Constants.CONFIG_DOWNLOADZIPFILE) {
											// When zipping is on, the archive entry is always
											// named pruefbericht.txt while the download name gets
											// .zip appended, so a name N becomes N.zip.
											writerBytes
													.write(fileOpBean
															.packZipFile(
																	text
																			.getBytes(),
																	"pruefbericht.txt"));
											filename = filename + ".zip";
											contentType = "application/zip";
										} else {
											writerBytes.write(text.getBytes());
											contentType = "text/plain";
										}
										// Returns the text as an attachment; the request ends here
										// without a page.
										return toFileDownload(mapping, form,
												request, response, writerBytes,
												filename, contentType,
												"attachment; ");
									}
								} catch (Exception ex) {
									// Load errors return to the input page with the "list"
									// FormValue rather than "form". Whether the exception text is
									// shown depends on the load display setting.
									log
											.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
													+ ex + ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
										setStatusError(request,
												"status.load.error");
									} else {
										setStatusError(request,
												"status.load.error", ex);
									}
									formValue = new FormValue("list",
											seitenRecht(request,
													ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request,
											true, false, true, formValue);
								}
								// Reached only when the stored check text is empty.
								setStatusError(request, "homegfa.status.noprueftext");
								return start(mapping, form, request, response);
							}
							/*
							 * Abgabebericht herunterladen
							 */
							if ("03".equals(BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_suchtyp_02")))) {
								try {
									// The message homegfa.email.abgabe.body is the template that
									// generateAbgabe fills for this GFA. The result is offered as
									// a download here, not mailed.
									text = messages
											.getMessage("homegfa.email.abgabe.body");
									text = gGfaBean.generateAbgabe(
											BasicFunktionBean
													.convertLongObject(projectDataObject
															.getLevel0ID()),
											text, userObject);
									// An empty result leaves this branch without a return and ends
									// at the form redisplay after the code chain.
									if (BasicFunktionBean.isNotEmpty(text)) {
										gGfaObject = gGfaBean
												.loadEintrag(
														BasicFunktionBean
																.convertLongObject(projectDataObject
																		.getLevel0ID()),
														userObject);
										// Dateinamen und Content des Exports
										// generieren
										filename = BasicFunktionBean
												.getExportFileName(
														"gfa",
														"abgabe",
														gGfaBean
																.getGfaNummer(gGfaObject),
														"txt");
										// Ausgaben schreiben
										if (Constants.CONFIG_DOWNLOADZIPFILE) {
											// Here the zip entry keeps the export file name,
											// unlike branch 02, which uses a fixed entry name.
											writerBytes
													.write(fileOpBean
															.packZipFile(text
																	.getBytes(),
																	filename));
											filename = filename + ".zip";
											contentType = "application/zip";
										} else {
											writerBytes.write(text.getBytes());
											contentType = "text/plain";
										}
										return toFileDownload(mapping, form,
												request, response, writerBytes,
												filename, contentType,
												"attachment; ");
									}
								} catch (Exception ex) {
									// Failures in this branch use the save status keys and the
									// save display setting, and return to the "form" FormValue.
									log
											.info("Beim Speichern des Eintrag-Objektes mit der id ("
													+ BasicFunktionBean
															.convertLongObject(projectDataObject
																	.getLevel0ID())
													+ ") ist ein Fehler aufgetreten ("
													+ ex + ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
										setStatusError(request,
												"status.save.error");
									} else {
										setStatusError(request,
												"status.save.error", ex);
									}
									formValue = new FormValue("form",
											seitenRecht(request,
													ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request,
											true, false, true, formValue);
								}
							} else
							/*
							 * GFA-Report
							 */
							if ("06".equals(BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_suchtyp_02")))) {
								try {
									// The report is built from a one-element key array holding the
									// level-0 ID, together with the user and the alternate
									// messages.
									GFAReport xml1Bean = new GFAReport();
									Long[] intkey = { BasicFunktionBean
											.convertLongObject(projectDataObject
													.getLevel0ID()) };
									Document doc = xml1Bean
											.generateGFAReport(intkey,
													userObject,
													messagesAlternate);
									// A null document skips rendering and output. Control then
									// reaches the load-correct status and start, with no download.
									if (doc != null) {
										// Generierung PDF
										FOPTransformerBean fopTransformerBean = new FOPTransformerBean();

										ByteArrayOutputStream out;
										// With CONFIG_SAVEFILETOTEMPDIR the PDF is rendered into a
										// file with its own name in a fixed directory, read back into memory and
										// then deleted. Otherwise it is rendered straight into a
										// byte stream.
										if (Constants.CONFIG_SAVEFILETOTEMPDIR) {
											FileObject fileObject = new FileObject();
											out = new ByteArrayOutputStream();
											fileObject
													.setSpeicherort("/home/bube/temp/gfa_"
															+ UUID.randomUUID()
															+ ".pdf");
											// The delete location is set to the storage path, so
											// deleteFile below removes exactly the file that was
											// just rendered.
											fileObject
													.setLoeschort(fileObject
															.getSpeicherort());
											// The stylesheet is found on disk through the servlet
											// context: the real path of /WEB-INF/report, then a
											// slash, then XSLFILE. Both rendering variants pass
											// the same stylesheet, document and UTF-8 encoding.
											fopTransformerBean
													.makeTransformPDF(
															session
																	.getServletContext()
																	.getRealPath(
																			"/WEB-INF/report")
																	+ "/"
																	+ XSLFILE,
															doc,
															"UTF-8",
															fileObject, false);
											out
													.write(fileOpBean
															.readFile(fileObject
																	.getSpeicherort()));
											fileOpBean.deleteFile(fileObject);
										} else {
											out = fopTransformerBean
													.makeTransformPDF(
															session
																	.getServletContext()
																	.getRealPath(
																			"/WEB-INF/report")
																	+ "/"
																	+ XSLFILE,
															doc, "UTF-8", false,
															false);
										}
										// A null stream from direct rendering skips the download
										// in the same way as a null document.
										if (out != null) {
											// Generiere Dateinamen
											gGfaObject = gGfaBean
													.loadEintrag(
															BasicFunktionBean
																	.convertLongObject(projectDataObject
																			.getLevel0ID()),
															userObject);
											// Dateinamen und Content des
											// Exports generieren
											filename = BasicFunktionBean
													.getExportFileName(
															"gfa",
															null,
															gGfaBean
																	.getGfaNummer(gGfaObject),
															"pdf");
											// Ausgaben schreiben
											if (Constants.CONFIG_DOWNLOADZIPFILE) {
												writerBytes
														.write(fileOpBean
																.packZipFile(
																		out
																				.toByteArray(),
																		filename));
												filename = filename + ".zip";
												contentType = "application/zip";
											} else {
												writerBytes
														.write(out
																.toByteArray());
												contentType = "application/pdf";
											}
											// Der Download wird als Parameter
											// der Folgeseite mit angegeben
											ActionForward defaultForward = mapping
													.findForward("download");
											ActionForward forward = new ActionForward();
											de.renrorel.bube.commons.struts.baseaction.BasicDispatchAction.DownloadJob downloadJob;
											String tempFilePath;
											String tempFileUrl;

											// The bytes go to createDownloadFile, which returns an
											// id. The download job for that id then supplies the
											// temporary file path used below.
											String downloadId = createDownloadFile(
													request,
													writerBytes,
													filename,
													contentType,
													"attachment; ",
													true);
											downloadJob = this
													.getDownloadJob(downloadId);
											tempFilePath = downloadJob
													.getTempFile();
											// Keeps the path from the last download_tmp onward;
											// for example, /x/y/download_tmp/a.pdf becomes
											// download_tmp/a.pdf. If the path does not contain
											// download_tmp, lastIndexOf returns -1 and substring
											// throws, which the catch below turns into a load
											// error.
											tempFileUrl = tempFilePath
													.substring(tempFilePath
															.lastIndexOf("download_tmp"));
											// The forward is server-side, not a redirect. The
											// parameter is joined with an ampersand, so the
											// configured download path must already carry a query
											// string.
											forward.setRedirect(false);
											forward
													.setPath(defaultForward
															.getPath()
															+ "&downloadUrl="
															+ tempFileUrl);
											log
													.debug("Rueckgabeparameter <- "
															+ forward);
											// Unlike the other downloads, the PDF is not streamed
											// in this response; the follow-up page receives its
											// location in downloadUrl.
											return forward;
										}
									}
								} catch (Exception ex) {
									log
											.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
													+ ex + ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
										setStatusError(request,
												"status.load.error");
									} else {
										setStatusError(request,
												"status.load.error", ex);
									}
									formValue = new FormValue("list",
											seitenRecht(request,
													ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request,
											true, false, true, formValue);
								}
								// Reached when no document or no PDF bytes came back; the status
								// still reports a correct load.
								setStatusCorrect(request, "status.load.correct");
								return start(mapping, form, request, response);
							} else
							/*
							 * E-Mail-Formular öffnen
							 */
							if ("07".equals(BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_suchtyp_02")))) {
								// Branch 07 loads the GFA, fills the recipient and CC fields with
								// comma-separated addresses from GfaUtils, marks the form as open
								// in the session, and falls through to the form redisplay.
								gGfaObject = gGfaBean.loadEintrag(
										BasicFunktionBean
												.convertLongObject(projectDataObject
														.getLevel0ID()),
										userObject);
								dForm
										.set("i_email_recipients",
												BasicFunktionBean
														.getCommaSeparatedString(GfaUtils
																.getEmpfaenger(gGfaObject)));
								dForm
										.set("i_email_cc",
												BasicFunktionBean
														.getCommaSeparatedString(GfaUtils
																.getEmpfaengerCC(
																		userObject,
																		gGfaObject)));
								// start removes this flag again, so the form stays open only until
								// the next return to the start page.
								session.setAttribute(EMAIL_FORM_OPEN, "true");
							}
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				} else if (action.equals(messages.getMessage("button.send"))) {
					String eMailHeader = (String) dForm.get("i_email_header");
					String eMailBody = (String) dForm.get("i_email_body");

					gGfaObject = gGfaBean.loadEintrag(BasicFunktionBean
							.convertLongObject(projectDataObject
									.getLevel0ID()), userObject);
					if (BasicFunktionBean.isEmpty(eMailHeader)) {
						setStatusError(request, "homegfa.error.required.email_header");
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					if (BasicFunktionBean.isEmpty((eMailBody))) {
						setStatusError(request, "homegfa.error.required.email_body");
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					if (BasicFunktionBean.isEmpty(gGfaObject.getEmail())) {
						setStatusError(request, "homegfa.error.noemail");
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Email verschicken
					try {
						// Mail is sent only when a sender address and an SMTP host are configured,
						// the GFA has an e-mail address, and the mode is online or offline with
						// CONFIG_OFFLINE_SENDEMAILS. If any condition fails, nothing is sent and
						// this handler sets no status.
						if (BasicFunktionBean.isNotEmpty(xmlConfigBean
								.getEMailConfigSenderEmail())
								&& BasicFunktionBean.isNotEmpty(xmlConfigBean
										.getEMailConfigSMTPHost())
								&& (!xmlConfigBean.getOfflineVersion() || (xmlConfigBean
										.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
								&& BasicFunktionBean.isNotEmpty(gGfaObject
										.getEmail())) {
							// Recipients are computed again from the GFA and the user. The
							// i_email_recipients and i_email_cc values shown in the form are not
							// read here.
							empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
							empfaengerCC = GfaUtils.getEmpfaengerCC(
									userObject, gGfaObject);
							// Only the header and body come from the form. Sender, host,
							// authentication and send limits come from the XML configuration, and
							// UTF-8 is the encoding.
							mailBean
									.sendMail(
											empfaenger,
											empfaengerCC,
											null,
											BasicFunktionBean
													.defaultString(eMailHeader),
											BasicFunktionBean
													.defaultString(eMailBody),
											xmlConfigBean
													.getEMailConfigSenderEmail(),
											xmlConfigBean
													.getEMailConfigSMTPHost(),
											xmlConfigBean
													.getEMailConfigAuthActive(),
											xmlConfigBean
													.getEMailConfigAuthUsername(),
											xmlConfigBean
													.getEMailConfigAuthPassword(),
											xmlConfigBean
													.getEMailConfigMaxSendCount(),
											xmlConfigBean
													.getEMailConfigMaxSendWait(),
											"UTF-8", null);
							// On success the flag is dropped and the sent status is set. start
							// runs afterwards in both outcomes.
							session.removeAttribute(EMAIL_FORM_OPEN);
							setStatusCorrect(request, "homegfa.status.email_sent");
						}
					} catch (Exception ex) {
						// A send failure sets only a status. Control continues to start, so the
						// user lands on the start page rather than on the mail form.
						log
								.info("Beim Versenden der Email ist ein Fehler aufgetreten ("
										+ ex + ")");
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
							setStatusError(request, "status.send.error");
						} else {
							setStatusError(request, "status.send.error", ex);
						}
					}
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Methode, um Prüf- oder Abgabeberichte abzugeben, bzw. die
	 * zurückgegebenen Eintrage in den Ursprungszustand zu versetzen
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select03(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Changes the workflow state of the selected GFA. A value in s_workflowtyp_03 is saved
		// directly as the new state; if both fields are set, this one wins. Otherwise
		// s_abrueckgabe_03 chooses: 01 submits after a check, 02 resets to 03, 03 sends a
		// reminder, and 04 returns to 01 with a notice mail. Successful actions reload the project
		// values before start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select03";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// Beans/Objekte
			GGfaBean gGfaBean = new GGfaBean();
			ZPruefBean zpruefBean = new ZPruefBean();
			MailBean mailBean = new MailBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Statusvariablen
			PruefObject oPruef = null;
			// Es gibt hier nur einen Eintrag
			Long[] wahlLong = null;
			String eMailHeader = null;
			String eMailBody = null;
			GGfaObject gGfaObject = null;
			String[] empfaenger = null;
			String[] empfaengerCC = null;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select03");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean
							.isNotEmpty(BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_workflowtyp_03")))) {
						// The workflow value is authorised against the r0002 listbox; for example,
						// code 02 is checked as r0002_02. setInitFormFields reads the state text
						// from the same table.
						if (!checkListboxRoleValues(request, "r0002_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_workflowtyp_03")), true)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_workflowtyp_03"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						// Daten der Texteingabe in das Objekt setzen und
						// abspeichern
						try {
							// Saves the chosen state for the level-0 ID with the user and rights.
							// Every saveBearbEintrag call in this handler passes true and false as
							// the last two arguments.
							gGfaBean
									.saveBearbEintrag(
											BasicFunktionBean
													.convertLongObject(projectDataObject
															.getLevel0ID()),
											BasicFunktionBean
													.changeStringNull((String) dForm
															.get("s_workflowtyp_03")),
											userObject, rechteBean, true, false);
						} catch (Exception ex) {
							// A failed save redisplays the form without reloading the project
							// values.
							log.info("Beim Speichern des Eintrag-Objektes mit der id ("
									+ (String) dForm.get("intkey")
									+ ") ist ein Fehler aufgetreten ("
									+ ex
									+ ")");
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
								setStatusError(request, "status.save.error");
							} else {
								setStatusError(request, "status.save.error", ex);
							}
							formValue = new FormValue("form", seitenRecht(
									request, ROLEOBJECTNAME, false));
							return toInputPage(mapping, form, request, true,
									false, true, formValue);
						}
						// Reloaded only after a successful save, so the session's project data,
						// and the state text shown by setInitFormFields, match the stored state.
						reloadProjectValues(request);
						setStatusCorrect(request, "status.save.correct");
						return start(mapping, form, request, response);
					} else if (BasicFunktionBean
							.isNotEmpty(BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_abrueckgabe_03")))) {
						// The submit/return listbox is authorised per code; for example, code 04
						// is checked as f_gfaabrueckgabe03_04.
						if (!checkListboxRoleValues(request,
								"f_gfaabrueckgabe03_"
										+ BasicFunktionBean
												.changeStringNull((String) dForm
														.get("s_abrueckgabe_03")),
								true)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_abrueckgabe_03"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						/*
						 * Gfas abgeben
						 */
						if ("01".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_abrueckgabe_03")))) {
							// Gfas abgeben
							try {
								if (projectDataObject != null) {
									// wahlLong stays null when no project is selected; otherwise
									// it holds the single level-0 ID.
									wahlLong = new Long[] { BasicFunktionBean
											.convertLong(projectDataObject
													.getLevel0ID()) };
								}
								// Prüfen
								oPruef = zpruefBean.pruefe_gfas(wahlLong,
										userObject, rechteBean);
								// Abgeben, wenn keine Fehler gefunden wurden
								if (oPruef.getErrors() > 0) {
									// Any error count above zero blocks the submission. For
									// example, 2 errors from pruefe_gfas give homegfa.error.abgabe
									// and nothing is saved, while 0 lets saveAbgabe run.
									errors.add("de.renrorel.bube.action.GLOBAL_STATUS",
											new ActionMessage(
													"homegfa.error.abgabe"));
									saveErrors(request, errors);
									formValue = new FormValue("form",
											seitenRecht(request,
													ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request,
											true, false, true, formValue);
								}
								// wenn keine Fehler vorhanden waren
								eMailHeader = messages
										.getMessage("homegfa.email.abgabe.header");
								eMailBody = messages
										.getMessage("homegfa.email.abgabe.body");
								eMailBody = gGfaBean
										.saveAbgabe(
												BasicFunktionBean
														.convertLongObject(projectDataObject
																.getLevel0ID()),
												BasicFunktionBean
														.convertIntegerObject(projectDataObject
																.getJahr()),
												"03", xmlConfigBean,
												eMailHeader, eMailBody,
												userObject, rechteBean, true,
												false);
							} catch (MailException mex) {
								// MailException is handled ahead of the general handler, so a mail
								// failure reports the send error rather than the save error.
								log
										.info("Beim Versenden der Email ist ein Fehler aufgetreten ("
												+ mex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
									setStatusError(request, "status.send.error");
								} else {
									setStatusError(request, "status.send.error",
											mex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes mit der id ("
												+ BasicFunktionBean
														.convertLongObject(projectDataObject
																.getLevel0ID())
												+ ") ist ein Fehler aufgetreten ("
												+ ex
												+ ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// After a submission the project values are reloaded before the
							// success status is set.
							reloadProjectValues(request);
							setStatusCorrect(request,
									"status.send.correct.abgabe");
							return start(mapping, form, request, response);
						}
						/*
						 * Gfas auf "in Bearbeitung" zurück setzen
						 */
						else if ("02".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_abrueckgabe_03")))) {
							// Daten der Texteingabe in das Objekt setzen und
							// abspeichern
							try {
								// Resets to the fixed state 03, whatever the GFA's current state
								// is.
								gGfaBean
										.saveBearbEintrag(
												BasicFunktionBean
														.convertLongObject(projectDataObject
																.getLevel0ID()),
												"03", userObject, rechteBean,
												true, false);
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes mit der id ("
												+ (String) dForm.get("intkey")
												+ ") ist ein Fehler aufgetreten ("
												+ ex
												+ ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							reloadProjectValues(request);
							setStatusCorrect(request, "status.save.correct");
							return start(mapping, form, request, response);
						}
						/*
						 * Erinnerung versenden
						 */
						else if ("03".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_abrueckgabe_03")))) {
							// Emails verschicken
							try {
								// The reminder loads the GFA and fills both message templates
								// through GfaUtils before checking whether mail can be sent.
								gGfaObject = gGfaBean.loadEintrag(BasicFunktionBean
										.convertLongObject(projectDataObject
												.getLevel0ID()), userObject);
								eMailHeader = messages
										.getMessage("homegfa.email.erinnerungabgabe.header");
								eMailHeader = GfaUtils.getEmailHeader(
										gGfaObject, eMailHeader);
								eMailBody = messages
										.getMessage("homegfa.email.erinnerungabgabe.body");
								eMailBody = GfaUtils.getEmailBody(
										gGfaObject, userObject, eMailBody);
								// Unlike branch 04, a missing prerequisite is an error here.
								// Without a sender, an SMTP host, an allowed mode or a GFA e-mail
								// address, the form is shown with homegfa.error.noemail and
								// nothing is sent.
								if (!(BasicFunktionBean.isNotEmpty(xmlConfigBean
										.getEMailConfigSenderEmail())
										&& BasicFunktionBean
												.isNotEmpty(xmlConfigBean
														.getEMailConfigSMTPHost()) && (!xmlConfigBean
										.getOfflineVersion() || (xmlConfigBean
										.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
										&& BasicFunktionBean
												.isNotEmpty(gGfaObject
														.getEmail()))) {
									errors
											.add(
													"de.renrorel.bube.action.GLOBAL_STATUS",
													new ActionMessage(
															"homegfa.error.noemail"));
									saveErrors(request, errors);
									formValue = new FormValue("form",
											seitenRecht(request,
													ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request,
											true, false, true, formValue);
								}
								empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
								empfaengerCC = GfaUtils.getEmpfaengerCC(
										userObject, gGfaObject);
								mailBean
										.sendMail(
												empfaenger,
												empfaengerCC,
												null,
												BasicFunktionBean
														.defaultString(eMailHeader),
												BasicFunktionBean
														.defaultString(eMailBody),
												xmlConfigBean
														.getEMailConfigSenderEmail(),
												xmlConfigBean
														.getEMailConfigSMTPHost(),
												xmlConfigBean
														.getEMailConfigAuthActive(),
												xmlConfigBean
														.getEMailConfigAuthUsername(),
												xmlConfigBean
														.getEMailConfigAuthPassword(),
												xmlConfigBean
														.getEMailConfigMaxSendCount(),
												xmlConfigBean
														.getEMailConfigMaxSendWait(),
												"UTF-8", null);
							} catch (Exception ex) {
								log
										.info("Beim Versenden der Email ist ein Fehler aufgetreten ("
												+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
									setStatusError(request, "status.send.error");
								} else {
									setStatusError(request, "status.send.error",
											ex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// The reload runs even though the reminder saved nothing.
							reloadProjectValues(request);
							setStatusCorrect(request, "status.send.correct");
							return start(mapping, form, request, response);
						}
						/*
						 * Eintrag zurückgeben
						 */
						else if ("04".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_abrueckgabe_03")))) {
							// Daten der Texteingabe in das Objekt setzen und
							// abspeichern
							try {
								// Sets the state to 01 first, then reloads the GFA, so the mail
								// texts are built from the saved record.
								gGfaBean
										.saveBearbEintrag(
												BasicFunktionBean
														.convertLongObject(projectDataObject
																.getLevel0ID()),
												"01", userObject, rechteBean,
												true, false);
								gGfaObject = gGfaBean.loadEintrag(BasicFunktionBean
										.convertLongObject(projectDataObject
												.getLevel0ID()), userObject);
								eMailHeader = messages
										.getMessage("homegfa.email.rueckgabeBearbeitung.header");
								eMailHeader = GfaUtils.getEmailHeader(
										gGfaObject, eMailHeader);
								eMailBody = messages
										.getMessage("homegfa.email.rueckgabeBearbeitung.body");
								eMailBody = GfaUtils.getEmailBody(
										gGfaObject, userObject, eMailBody);
								// The notice is mailed only if every prerequisite holds. If not,
								// the state change still stands and success is reported without
								// any mail.
								if (BasicFunktionBean.isNotEmpty(xmlConfigBean
										.getEMailConfigSenderEmail())
										&& BasicFunktionBean
												.isNotEmpty(xmlConfigBean
														.getEMailConfigSMTPHost())
										&& (!xmlConfigBean.getOfflineVersion() || (xmlConfigBean
												.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
										&& BasicFunktionBean
												.isNotEmpty(gGfaObject
														.getEmail())) {
									empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
									empfaengerCC = GfaUtils.getEmpfaengerCC(
											userObject, gGfaObject);
									mailBean.sendMail(empfaenger,
											empfaengerCC, null, BasicFunktionBean
													.defaultString(eMailHeader),
											BasicFunktionBean
													.defaultString(eMailBody),
											xmlConfigBean
													.getEMailConfigSenderEmail(),
											xmlConfigBean
													.getEMailConfigSMTPHost(),
											xmlConfigBean
													.getEMailConfigAuthActive(),
											xmlConfigBean
													.getEMailConfigAuthUsername(),
											xmlConfigBean
													.getEMailConfigAuthPassword(),
											xmlConfigBean
													.getEMailConfigMaxSendCount(),
											xmlConfigBean
													.getEMailConfigMaxSendWait(),
											"UTF-8", null);
								}
							} catch (Exception ex) {
								// An IllegalMonitorStateException is only logged as a mail error.
								// The handler then goes on to reload and report success, with no
								// error status.
								if (ex instanceof IllegalMonitorStateException) {
									log.error("Beim Versand der Mail ist ein Fehler aufgetreten ("
											+ ex + ")");
								} else {
									log
											.info("Beim Speichern des Eintrag-Objektes mit der id ("
													+ (String) dForm
															.get("intkey")
													+ ") ist ein Fehler aufgetreten ("
													+ ex
													+ ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
										setStatusError(request,
												"status.save.error");
									} else {
										setStatusError(request,
												"status.save.error", ex);
									}
									formValue = new FormValue("form",
											seitenRecht(request,
													ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request,
											true, false, true, formValue);
								}
							}
							reloadProjectValues(request);
							setStatusCorrect(request, "status.save.correct");
							return start(mapping, form, request, response);
						}
					}
					// Reached when neither field holds a value or the code matches no branch.
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Methode, um Eintraege fuer die Sachbearbeitung abzuspeichern bzw. in das
	 * Jahr zu kopieren
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select04(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Saves or copies case-handling entries. Codes 00 and 02 save the entries of the year
		// before and two years before the current year, 01 copies the selected GFA within its
		// year, and 03 saves only the selected GFA. Codes 01 and 03 check project data themselves,
		// because execute does not do so for this handler.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);
			// Session
			HttpSession session = getValidSession(request);

			// Name der Methode im Modul
			String METHOD = "select04";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			// Beans
			GGfaBean gGfaBean = new GGfaBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Holds the bean's result. 0, -1 and -2 select distinct messages and any other value
			// reports success; -1 is also set locally when there is no level-0 ID.
			int iStatus = 0;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select04");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm.get("s_suchtyp_04")))) {
						if (!checkListboxRoleValues(request, "f_gfasuchtyp04_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm.get("s_suchtyp_04")),
								false)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_suchtyp_04"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						// The year is computed as text: the current date is formatted as yyyy,
						// converted to an int, reduced by 1 and turned back into a String. For a
						// year Y, the entries of Y-1 are saved. The first argument is null.
						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_suchtyp_04")))) {
							// Speichert Eintraege fuer das Vorjahr
							try {
								iStatus = gGfaBean
										.addSaveSArbEintraege(null, String
												.valueOf(BasicFunktionBean
														.convertInt(BasicFunktionBean
																.datetoStringformat(
																		new Date(),
																		"yyyy")) - 1),
												userObject, rechteBean, false, true);
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückmeldung
							if (iStatus == 0) {
								// A result of 0 reports homegfa.save.nouebernahme and anything
								// else homegfa.save.correct. In both cases the key is resolved to
								// text before it is set.
								setStatusCorrect(request, messages
										.getMessage("homegfa.save.nouebernahme"));
							} else {
								setStatusCorrect(request, messages
										.getMessage("homegfa.save.correct"));
							}
							return start(mapping, form, request, response);
						} else if ("01".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_suchtyp_04")))) {
							// Prüft, ob ueberhaupt Projekte vorhanden sind
							if (!checkDefaultProjectValues(request, "GFA")) {
								// Fails when there is no project data. select04 must check this
								// itself because it is not among the handlers whose project data
								// execute checks.
								log.info("Keine Projektdaten in Session "
										+ session.getId() + " vorhanden");
								setStatusError(request, messages
										.getMessage("homegfa.status.nobetrieb"));
								return start(mapping, form, request, response);
							}
							// Löscht die Projekt-IDs der unteren Ebene und
							// prüft in
							// welcher Ebene die ProjektID steht
							deleteProjectIDLevelValues(request, "GFA", 1);
							// As in execute, level-1 IDs are dropped first, so only a level-0
							// project passes.
							if (!checkDefaultProjectLevelValues(request, "GFA",
									0)) {
								log.info("Keine Projektdaten vorhanden");
								setStatusError(request, messages
										.getMessage("homegfa.status.nobetrieb"));
								return start(mapping, form, request, response);
							}
							// Eintraege kopieren
							try {
								// Without a level-0 ID the copy is skipped and iStatus becomes -1.
								if (BasicFunktionBean
										.isNotEmpty(projectDataObject
												.getLevel0ID())) {
									// Source year and target year are both the project's year, so
									// the entry is copied within the same year.
									iStatus = gGfaBean
											.copyJahrEintrag(
													projectDataObject.getJahr(),
													projectDataObject.getJahr(),
													Long
															.valueOf(BasicFunktionBean
																	.convertLong(projectDataObject
																			.getLevel0ID())),
													userObject, rechteBean,
													false, true, false, true);
								} else {
									iStatus = -1;
								}
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückmeldung
							if (iStatus == 0) {
								// Here 0 maps to status.save.nouebernahme, while branches 00 and
								// 02 use homegfa.save.nouebernahme. -1 and -2 are reported as
								// errors.
								setStatusCorrect(request, messages
										.getMessage("status.save.nouebernahme"));
							} else if (iStatus == -1) {
								setStatusError(request, messages
										.getMessage("homegfa.status.nobetrieb"));
							} else if (iStatus == -2) {
								setStatusError(request, messages
										.getMessage("homegfa.status.wrongbearb"));
							} else {
								setStatusCorrect(request,
										"status.save.correct");
							}
							return start(mapping, form, request, response);
						} else if ("02".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_suchtyp_04")))) {
							// Speichert Eintraege fuer das Vorvorjahr
							try {
								// Same as code 00 with an offset of 2: for a year Y, the entries
								// of Y-2 are saved.
								iStatus = gGfaBean
										.addSaveSArbEintraege(null, String
												.valueOf(BasicFunktionBean
														.convertInt(BasicFunktionBean
																.datetoStringformat(
																		new Date(),
																		"yyyy")) - 2),
												userObject, rechteBean, false, true);
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückmeldung
							if (iStatus == 0) {
								setStatusCorrect(request, messages
										.getMessage("homegfa.save.nouebernahme"));
							} else {
								setStatusCorrect(request, messages
										.getMessage("homegfa.save.correct"));
							}
							return start(mapping, form, request, response);
						} else if ("03".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_suchtyp_04")))) {
							// Prüft, ob ueberhaupt Projekte vorhanden sind
							if (!checkDefaultProjectValues(request, "GFA")) {
								log.info("Keine Projektdaten in Session "
										+ session.getId() + " vorhanden");
								setStatusError(request, messages
										.getMessage("homegfa.status.nobetrieb"));
								return start(mapping, form, request, response);
							}
							// Löscht die Projekt-IDs der unteren Ebene und
							// prüft in
							// welcher Ebene die ProjektID steht
							deleteProjectIDLevelValues(request, "GFA", 1);
							if (!checkDefaultProjectLevelValues(request, "GFA",
									0)) {
								log.info("Keine Projektdaten vorhanden");
								setStatusError(request, messages
										.getMessage("homegfa.status.nobetrieb"));
								return start(mapping, form, request, response);
							}
							// Speichert den ausgewählten Eintrag
							try {
								// Saves only the selected GFA's entry. Without a level-0 ID the
								// result is -1, as in branch 01.
								if (BasicFunktionBean
										.isNotEmpty(projectDataObject
												.getLevel0ID())) {
									iStatus = gGfaBean
											.saveSArbEintrag(
													Long
															.valueOf(BasicFunktionBean
																	.convertLong(projectDataObject
																			.getLevel0ID())),
													userObject, rechteBean,
													false, true);
								} else {
									iStatus = -1;
								}
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("form", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückmeldung
							if (iStatus == 0) {
								setStatusCorrect(request, messages
										.getMessage("status.save.nouebernahme"));
							} else if (iStatus == -1) {
								setStatusError(request, messages
										.getMessage("homegfa.status.nobetrieb"));
							} else if (iStatus == -2) {
								setStatusError(request, messages
										.getMessage("homegfa.status.wrongbearb"));
							} else {
								setStatusCorrect(request,
										"status.save.correct");
							}
							return start(mapping, form, request, response);
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Methode, um über eine XML-Datei Gfas zu importieren
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select05(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Imports an uploaded XML file. Codes 00 and 01 run the XML0 import with the first two
		// flags swapped and report reference counts. Code 02 runs the XML1 import for module GFA
		// and reports eight counters. Each import validates against an XSD on disk under the
		// application's /XSD directory, and checkErrorSelect has already rejected an upload that
		// is not XML.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select05";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// Beans
			XML0Bean xml0Bean = new XML0Bean();
			XML1Bean xml1Bean = new XML1Bean();
			XMLBean xmlBean = new XMLBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Variablen
			Document doc = null;
			// Objekt
			XMLStatusObject xmlStatusObject = null;
			String xmlStatus = null;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select05");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_xmlaktion_05")))) {
						if (!checkListboxRoleValues(request, "f_gfaxmlaktion05_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_xmlaktion_05")), false)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_xmlaktion_05"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						// Referenzen importieren
						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_05")))) {
							// XML importieren
							try {
								// Without an uploaded file, doc and xmlStatusObject stay null and
								// the generic save-correct status is shown.
								if (dForm.get("f_datei_05") != null) {
									doc = xmlBean
											.convertBytetoXML(((FormFile) dForm
													.get("f_datei_05"))
													.getFileData());
									if (doc != null) {
										// The schema path is the real path of /XSD plus
										// /XML0/bube_xml_0.xsd, taken from the servlet field that
										// Struts provides to every action.
										xmlStatusObject = xml0Bean
												.importEintraege(
														true,
														false,
														doc,
														servlet
																.getServletContext()
																.getRealPath(
																		"/XSD")
																+ "/XML0/bube_xml_0.xsd",
														userObject);
									}
								}
							} catch (MarshalException mExc) {
								// A Castor MarshalException gets the XML-validation status and
								// returns to the input page with the "list" FormValue.
								log
										.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ mExc + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request,
											"status.xmlvalidate.error");
								} else {
									setStatusError(request,
											"status.xmlvalidate.error", mExc);
								}

								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								// Other failures show the save error, but in codes 00 and 01
								// whether the exception text appears follows the XML-validation
								// setting.
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückgabewerte umwandeln
							if (xmlStatusObject != null) {
								// Counts are inserted into the message text by placeholder. With
								// counts 5 and 1, "<countReferenzCorrect> ok, <countReferenzError>
								// failed" becomes "5 ok, 1 failed".
								xmlStatus = messages
										.getMessage("status.save.xmlstatus.referenz.correct");
								if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
									xmlStatus = BasicFunktionBean
											.replaceAll(
													xmlStatus,
													"<countReferenzCorrect>",
													BasicFunktionBean
															.changeLongToString(xmlStatusObject
																	.getCountReferenzCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(
													xmlStatus,
													"<countReferenzError>",
													BasicFunktionBean
															.changeLongToString(xmlStatusObject
																	.getCountReferenzError()));
									setStatusCorrect(request, xmlStatus);
								} else {
									// An empty template falls back to the generic save-correct
									// status.
									setStatusCorrect(request,
											"status.save.correct");
								}
							} else {
								setStatusCorrect(request, "status.save.correct");
							}
							return start(mapping, form, request, response);
						}
						// Referenzen importieren (zweite Variante)
						else if ("01".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_05")))) {
							// XML importieren
							try {
								if (dForm.get("f_datei_05") != null) {
									doc = xmlBean
											.convertBytetoXML(((FormFile) dForm
													.get("f_datei_05"))
													.getFileData());
									if (doc != null) {
										// Same import as code 00 with the first two flags swapped:
										// false and true instead of true and false.
										xmlStatusObject = xml0Bean.importEintraege(
														false,
														true,
														doc,
														servlet
																.getServletContext()
																.getRealPath("/XSD")
																+ "/XML0/bube_xml_0.xsd",
														userObject);
									}
								}
							} catch (MarshalException mExc) {
								log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ mExc
										+ ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request, "status.xmlvalidate.error");
								} else {
									setStatusError(request, "status.xmlvalidate.error", mExc);
								}
								formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex
												+ ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückgabewerte umwandeln
							if (xmlStatusObject != null) {
								xmlStatus = messages
										.getMessage("status.save.xmlstatus.referenz.correct");
								if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
									xmlStatus = BasicFunktionBean
											.replaceAll(
													xmlStatus,
													"<countReferenzCorrect>",
													BasicFunktionBean
															.changeLongToString(xmlStatusObject
																	.getCountReferenzCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(
													xmlStatus,
													"<countReferenzError>",
													BasicFunktionBean
															.changeLongToString(xmlStatusObject
																	.getCountReferenzError()));
									setStatusCorrect(request, xmlStatus);
								} else {
									setStatusCorrect(request,
											"status.save.correct");
								}
							} else {
								setStatusCorrect(request, "status.save.correct");
							}
							return start(mapping, form, request, response);
						}
						// XML importieren
						else if ("02".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_05")))) {
							// XML importieren
							try {
								if (dForm.get("f_datei_05") != null) {
									doc = xmlBean
											.convertBytetoXML(((FormFile) dForm
													.get("f_datei_05"))
													.getFileData());
									// Users in group 9 or 10 get a call that depends on offline
									// mode. A null group, or any other group, gets exactly the
									// arguments of the offline call.
									if (doc != null) {
										// Benutzergruppe und Offline-Version
										// prüfen
										if (userObject.getBenutzgr() != null
												&& (9 == userObject
														.getBenutzgr()
														.intValue() || 10 == userObject
														.getBenutzgr()
														.intValue())) {
											// The offline and online calls differ only in the 4th,
											// 11th, 13th and 14th arguments. The 15th is null in
											// all three calls.
											if (xmlConfigBean.getOfflineVersion()) {
												xmlStatusObject = xml1Bean
														.importEintraege(
																doc,
																servlet
																		.getServletContext()
																		.getRealPath(
																				"/XSD")
																		+ "/XML1/bube_xml_1.xsd",
																"GFA", true,
																false, true,
																false,
																userObject,
																rechteBean,
																false, true,
																false, false,
																false, null, true,
																false, false);
											} else {
												xmlStatusObject = xml1Bean
														.importEintraege(
																doc,
																servlet
																		.getServletContext()
																		.getRealPath(
																				"/XSD")
																		+ "/XML1/bube_xml_1.xsd",
																"GFA", false,
																false, true,
																false,
																userObject,
																rechteBean,
																false, false,
																false, true,
																true, null, true,
																false, false);
											}
										} else {
											// Identical arguments to the offline call above.
											xmlStatusObject = xml1Bean
													.importEintraege(
															doc,
															servlet
																	.getServletContext()
																	.getRealPath(
																			"/XSD")
																	+ "/XML1/bube_xml_1.xsd",
															"GFA", true, false,
															true, false,
															userObject,
															rechteBean, false,
															true, false, false,
															false, null, true,
															false, false);
										}
									}
								}
							} catch (MarshalException mExc) {
								log
										.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ mExc + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request,
											"status.xmlvalidate.error");
								} else {
									setStatusError(request,
											"status.xmlvalidate.error", mExc);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								// Unlike codes 00 and 01, code 02 follows the save display setting
								// for failures.
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückgabewerte umwandeln
							if (xmlStatusObject != null) {
								// Eight counters, one correct and one failed count for each of
								// four record kinds, replace their placeholders. For example, a
								// countGGfaCorrect of 3 turns <countGGfaCorrect> into 3.
								xmlStatus = messages
										.getMessage("status.save.xmlstatus.project.correct");
								if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countSArbCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countSArbError>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbError()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countPBetriebCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countPBetriebError>",
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countGGfaCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countGGfaError>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaError()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countEBetrstCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countEBetrstError>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstError()));
									setStatusCorrect(request, xmlStatus);
								} else {
									setStatusCorrect(request,
											"status.save.correct");
								}
							} else {
								setStatusCorrect(request, "status.save.correct");
							}
							return start(mapping, form, request, response);
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Methode, um Gfas als nutzerbezogene XML-Datei herunterzuladen
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select06(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Exports the selected GFA as XML1. In thread mode a background thread does the export and
		// sends the mail; otherwise the document is built during the request and returned as an
		// XML or zip download.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select06";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			// Beans/Objekte
			GGfaBean gGfaBean = new GGfaBean();
			GGfaObject gGfaObject = null;
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// Beans
			XML1Bean xml1Bean = new XML1Bean();
			XMLBean xmlBean = new XMLBean();
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Variablen
			Document doc = null;
			String filename = null;
			String contentType = null;
			// Export-Thread
			XML1ExportThread xml1ExportThread = null;
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select06");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_xmlaktion_06")))) {
						if (!checkListboxRoleValues(request, "f_gfaxmlaktion06_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_xmlaktion_06")), false)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_xmlaktion_06"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						// Gfa exportieren
						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_06")))) {
							try {
								// In thread mode the request does not wait. The thread receives
								// the mail texts for success and failure and is started, and the
								// user sees status.thread.email on the start page.
								if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
									eMailHeader = messages
											.getMessage("homegfa3.email.xml1.header");
									eMailBody = messages
											.getMessage("homegfa3.email.xml1.body");
									eMailHeaderError = messages
											.getMessage("homegfa3.email.xml1.headererror");
									eMailBodyError = messages
											.getMessage("homegfa3.email.xml1.bodyerror");
									// The thread gets the same ID array, module and thirteen flags
									// as the synchronous export below, plus the configuration and
									// the four mail texts.
									xml1ExportThread = new XML1ExportThread(
											new Long[] { BasicFunktionBean
													.convertLongObject(projectDataObject
															.getLevel0ID()) },
											"GFA", true, false, true, false,
											false, false, false, false, false,
											false, false, false, false,
											userObject, xmlConfigBean,
											eMailHeader, eMailBody,
											eMailHeaderError, eMailBodyError);
									xml1ExportThread.start();
									setStatusCorrect(request,
											"status.thread.email");
									return start(mapping, form, request,
											response);
								}
								// Export
								doc = xml1Bean
										.exportEintraege(
												new Long[] { BasicFunktionBean
														.convertLongObject(projectDataObject
																.getLevel0ID()) },
												"GFA", true, false, true, false,
												false, false, false, false, false,
												false, false, false, false,
												userObject);
								// A null document falls through to load-correct and start, with no
								// download.
								if (doc != null) {
									gGfaObject = gGfaBean
											.loadEintrag(
													BasicFunktionBean
															.convertLongObject(projectDataObject
																	.getLevel0ID()),
													userObject);
									// Dateinamen und Content des Exports
									// generieren
									filename = BasicFunktionBean
											.getExportFileName(
													"gfa",
													"xml1",
													gGfaBean
															.getGfaNummer(gGfaObject),
													"xml");
									// Ausgaben schreiben
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// When zipping is on, the zip entry takes the export name
										// and the download name gets .zip appended; otherwise the
										// XML is sent as is.
										writerBytes.write(fileOpBean
												.packZipFile(xmlBean
														.convertXMLtoByte(doc),
														filename));
										filename = filename + ".zip";
										contentType = "application/zip";
									} else {
										writerBytes.write(xmlBean
												.convertXMLtoByte(doc));
										contentType = "application/xml";
									}
									return toFileDownload(mapping, form,
											request, response, writerBytes,
											filename, contentType,
											"attachment; ");
								}
							} catch (ValidationException vExc) {
								// A Castor ValidationException gets the XML-validation status;
								// every other failure gets the load status.
								log
										.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ vExc + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request,
											"status.xmlvalidate.error");
								} else {
									setStatusError(request,
											"status.xmlvalidate.error", vExc);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							} catch (Exception ex) {
								log
										.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
									setStatusError(request,
											"status.load.error");
								} else {
									setStatusError(request,
											"status.load.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							setStatusCorrect(request, "status.load.correct");
							return start(mapping, form, request, response);
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Methode, um Projektdaten/Sachbearbeitung zu löschen
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select07(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Deletes the data of the selected year. Code 00 calls deleteEintraege with the project's
		// year, then clears the project session values and restores only module and year. Any
		// other code redisplays the form.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select07";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			// Beans
			GGfaBean gGfaBean = new GGfaBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Session-Hilfsobjekte
			String modul = null;
			String jahr = null;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select07");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_loeschtyp_07")))) {
						if (!checkListboxRoleValues(request, "f_gfaloeschtyp07_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_loeschtyp_07")), false)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_loeschtyp_07"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_loeschtyp_07")))) {
							// The year comes from the session project. A failure returns to the
							// input page with the delete status and the "list" FormValue.
							try {
								// Projektdaten löschen
								gGfaBean.deleteEintraege(projectDataObject
										.getJahr(), userObject);
							} catch (Exception ex) {
								log
										.info("Beim Löschen des Eintrag-Objektes mit der jahr ("
												+ projectDataObject.getJahr()
												+ ") ist ein Fehler aufgetreten ("
												+ ex
												+ ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
									setStatusError(request,
											"status.delete.error");
								} else {
									setStatusError(request,
											"status.delete.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Session bereinigen und evtl. letzten Projekt
							// setzen
							if (BasicFunktionBean.isNotEmpty(projectDataObject
									.getModul())
									&& BasicFunktionBean
											.isNotEmpty(projectDataObject
													.getJahr())) {
								// Module and year are copied out before the session is cleared.
								// The project is restored only if both values are non-empty.
								modul = projectDataObject.getModul();
								jahr = projectDataObject.getJahr();
							}
							// Clears the project session values, which is why module and year had
							// to be saved first.
							clearProjectSessionValues(request);
							if (BasicFunktionBean.isNotEmpty(modul)
									&& BasicFunktionBean.isNotEmpty(jahr)) {
								// Selects module and year again; no ID is passed.
								setProjectValues(modul, jahr, request);
							}
							// Rückmeldung
							setStatusCorrect(request, "status.delete.correct");
							return start(mapping, form, request, response);
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}

	/**
	 * Methode, um Daten als XML-Datei herunterzuladen
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select08(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Exports XML0 data, synchronously or through a background thread that mails the result.
		// Code 00 uses the flags true and false and file key 00; code 01 uses false and true, with
		// the user's Land as key.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select08";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// Beans
			XML0Bean xml0Bean = new XML0Bean();
			XMLBean xmlBean = new XMLBean();
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Variablen
			Document doc = null;
			String filename = null;
			String contentType = null;
			// Export-Thread
			XML0ExportThread xml0ExportThread = null;
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select08");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_xmlaktion_08")))) {
						if (!checkListboxRoleValues(request, "f_gfaxmlaktion08_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_xmlaktion_08")), false)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_xmlaktion_08"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						// XML0 exportieren
						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_08")))) {
							try {
								// Thread mode returns at once with status.thread.email. The thread
								// receives the same two flags as the synchronous export below.
								if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
									eMailHeader = messages
											.getMessage("homegfa3.email.xml0.header");
									eMailBody = messages
											.getMessage("homegfa3.email.xml0.body");
									eMailHeaderError = messages
											.getMessage("homegfa3.email.xml0.headererror");
									eMailBodyError = messages
											.getMessage("homegfa3.email.xml0.bodyerror");
									xml0ExportThread = new XML0ExportThread(
											true, false, userObject, xmlConfigBean,
											eMailHeader, eMailBody,
											eMailHeaderError, eMailBodyError);
									xml0ExportThread.start();
									setStatusCorrect(request, "status.thread.email");
									return start(mapping, form, request, response);
								}
								// Export
								doc = xml0Bean.exportEintraege(true, false, userObject);
								// In this branch the file name uses the fixed key 00.
								if (doc != null) {
									// Dateinamen und Content des Exports
									// generieren
									filename = BasicFunktionBean
											.getExportFileName("xml0", null,
													"00", "xml");
									// Ausgaben schreiben
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										writerBytes.write(fileOpBean.packZipFile(
												xmlBean.convertXMLtoByte(doc),
												filename));
										filename = filename + ".zip";
										contentType = "application/zip";
									} else {
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";
									}
									return toFileDownload(mapping, form, request,
											response, writerBytes, filename,
											contentType,
											"attachment; ");
								}
							} catch (ValidationException vExc) {
								log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ vExc + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request, "status.xmlvalidate.error");
								} else {
									setStatusError(request, "status.xmlvalidate.error", vExc);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true,
										false, true, formValue);
							} catch (Exception ex) {
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
									setStatusError(request, "status.load.error");
								} else {
									setStatusError(request, "status.load.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true,
										false, true, formValue);
							}
							setStatusCorrect(request, "status.load.correct");
							return start(mapping, form, request, response);
						}
						// XML0 landesbezogen exportieren
						else if ("01".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_08")))) {
							try {
								if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
									eMailHeader = messages
											.getMessage("homegfa3.email.xml0.header");
									eMailBody = messages
											.getMessage("homegfa3.email.xml0.body");
									eMailHeaderError = messages
											.getMessage("homegfa3.email.xml0.headererror");
									eMailBodyError = messages
											.getMessage("homegfa3.email.xml0.bodyerror");
									xml0ExportThread = new XML0ExportThread(
											false, true, userObject, xmlConfigBean,
											eMailHeader, eMailBody, eMailHeaderError,
											eMailBodyError);
									xml0ExportThread.start();
									setStatusCorrect(request, "status.thread.email");
									return start(mapping, form, request, response);
								}
								// Export
								doc = xml0Bean.exportEintraege(false, true, userObject);
								// Here the file name uses the user's Land as its key instead of
								// 00.
								if (doc != null) {
									// Dateinamen und Content des Exports
									// generieren
									filename = BasicFunktionBean
											.getExportFileName("xml0", null,
													userObject.getLand(), "xml");
									// Ausgaben schreiben
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										writerBytes.write(fileOpBean.packZipFile(
												xmlBean.convertXMLtoByte(doc),
												filename));
										filename = filename + ".zip";
										contentType = "application/zip";
									} else {
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";
									}
									return toFileDownload(mapping, form, request,
											response, writerBytes, filename,
											contentType,
											"attachment; ");
								}
							} catch (ValidationException vExc) {
								log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ vExc + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request, "status.xmlvalidate.error");
								} else {
									setStatusError(request, "status.xmlvalidate.error", vExc);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true,
										false, true, formValue);
							} catch (Exception ex) {
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
									setStatusError(request, "status.load.error");
								} else {
									setStatusError(request, "status.load.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true,
										false, true, formValue);
							}
							setStatusCorrect(request, "status.load.correct");
							return start(mapping, form, request, response);
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Methode, um über eine XML-Datei Daten zum ausgewählten GFA zu
	 * importieren
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select09(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Imports an XML1 file into the selected GFA. It works like select05 code 02, but passes
		// the level-0 ID as the 15th argument, and in the offline and non-group calls it passes a
		// true 14th argument. Upload presence and format follow the same rules as in select05.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select09";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			RechteBean rechteBean = getRechteBean(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// Beans
			XML1Bean xml1Bean = new XML1Bean();
			XMLBean xmlBean = new XMLBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Variablen
			Document doc = null;
			// Objekt
			XMLStatusObject xmlStatusObject = null;
			String xmlStatus = null;

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select09");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_xmlaktion_09")))) {
						// Listbox right check with true, as in select02 and select03.
						if (!checkListboxRoleValues(request, "f_gfaxmlaktion09_"
								+ BasicFunktionBean
										.changeStringNull((String) dForm
												.get("s_xmlaktion_09")), true)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
											.changeStringNull((String) dForm
													.get("s_xmlaktion_09"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
									"global_error_noaccess");
						}

						// GGfas importieren
						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_09")))) {
							// XML importieren
							try {
								// Without a file the import is skipped and the generic
								// save-correct status is shown.
								if (dForm.get("f_datei_09") != null) {
									doc = xmlBean
											.convertBytetoXML(((FormFile) dForm
													.get("f_datei_09"))
													.getFileData());
									if (doc != null) {
										// Benutzergruppe und Offline-Version
										// prüfen
										if (userObject.getBenutzgr() != null
												&& (9 == userObject
														.getBenutzgr()
														.intValue() || 10 == userObject
														.getBenutzgr()
														.intValue())) {
											// The offline and online calls differ in the 4th, 11th
											// and 13th arguments. The level-0 ID is the 15th
											// argument in all three calls.
											if (xmlConfigBean.getOfflineVersion()) {
												xmlStatusObject = xml1Bean
														.importEintraege(
																doc,
																servlet
																		.getServletContext()
																		.getRealPath(
																				"/XSD")
																		+ "/XML1/bube_xml_1.xsd",
																"GFA",
																true,
																false,
																true,
																false,
																userObject,
																rechteBean,
																false,
																true,
																false,
																false,
																true,
																BasicFunktionBean
																		.convertLongObject(projectDataObject
																				.getLevel0ID()),
																true, false,
																false);
											} else {
												xmlStatusObject = xml1Bean
														.importEintraege(
																doc,
																servlet
																		.getServletContext()
																		.getRealPath(
																				"/XSD")
																		+ "/XML1/bube_xml_1.xsd",
																"GFA",
																false,
																false,
																true,
																false,
																userObject,
																rechteBean,
																false,
																false,
																false,
																true,
																true,
																BasicFunktionBean
																		.convertLongObject(projectDataObject
																				.getLevel0ID()),
																true, false,
																false);
											}
										} else {
											// Same arguments as the offline call above. It is used
											// for a null group and for groups other than 9 and 10.
											xmlStatusObject = xml1Bean
													.importEintraege(
															doc,
															servlet
																	.getServletContext()
																	.getRealPath(
																			"/XSD")
																	+ "/XML1/bube_xml_1.xsd",
															"GFA",
															true,
															false,
															true,
															false,
															userObject,
															rechteBean,
															false,
															true,
															false,
															false,
															true,
															BasicFunktionBean
																	.convertLongObject(projectDataObject
																			.getLevel0ID()),
															true, false,
															false);
										}
									}
								}
							} catch (MarshalException mExc) {
								log
										.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ mExc + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request,
											"status.xmlvalidate.error");
								} else {
									setStatusError(request,
											"status.xmlvalidate.error", mExc);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							} catch (Exception ex) {
								log
										.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten ("
												+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
									setStatusError(request,
											"status.save.error");
								} else {
									setStatusError(request,
											"status.save.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request,
										true, false, true, formValue);
							}
							// Rückgabewerte umwandeln
							if (xmlStatusObject != null) {
								// Same eight placeholders as in select05 code 02.
								xmlStatus = messages
										.getMessage("status.save.xmlstatus.project.correct");
								if (BasicFunktionBean.isNotEmpty(xmlStatus)) {
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countSArbCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countSArbError>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountSArbError()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countPBetriebCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countPBetriebError>",
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountPBetriebError()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countGGfaCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countGGfaError>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountGGfaError()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countEBetrstCorrect>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
									xmlStatus = BasicFunktionBean
											.replaceAll(xmlStatus,
													"<countEBetrstError>", 
													BasicFunktionBean.changeLongToString(xmlStatusObject.getCountEBetrstError()));
									setStatusCorrect(request, xmlStatus);
								} else {
									setStatusCorrect(request,
											"status.save.correct");
								}
							} else {
								setStatusCorrect(request, "status.save.correct");
							}
							return start(mapping, form, request, response);
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror");
		}
	}
	
	/**
	 * Methode, um die UBA-Freigabe für GFAs zu starten
	 * 
	 * Return-Codes: cancel -> toPage global_error_noaccess -> toPage
	 * global_error_internalerror -> toPage
	 */
	public ActionForward select10(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Starts the UBA release of GFA data for one year. The export directory comes from the XML
		// configuration and the year from the selected project or the desktop. Each result of
		// freigabeStarten maps to one status message.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			/*
			 * Standardfunktionen
			 */
			// MessageResources
			MessageResources messages = getResources(request);

			// Name der Methode im Modul
			String METHOD = "select10";
			/*
			 * Prüft, ob der Benutzer für diese Aktion die nötigen Rechte
			 * besitzt
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			/*
			 * Prüft zusätzlich die Rechte am Rollen-Objekt der Methode
			 */
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ROLEOBJECTNAME + "_" + METHOD, METHOD, DEFAULTPARAMETER,
					false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_noaccess");
			}
			setNavTreeNode(request, form);

			/*
			 * interne Funktionen
			 */
			// Variablendeklaration
			FormValue formValue = null;
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// Daten des angemeldeten Benutzers
			UserObject userObject = getUserObject(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);

			// Ueberprueft den Cancel-Button
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// Ueberprueft die Grunddaten
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				// Fehlerhafte Daten gefunden
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}

			/*
			 * JS Buttons erkennen
			 */
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				deleteJSButton(form);
			}

			/*
			 * Laden eines Eintrages
			 */

			// Überprüft den Button (Start)
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// Überprüft die Eingabe des Formulars
					errors = checkErrorSelect(request, form, "select10");
					if (!errors.isEmpty()) {
						// Fehlerhafte Daten gefunden
						saveErrors(request, errors);
						formValue = new FormValue("form", seitenRecht(
								request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false,
								true, formValue);
					}
					// Bearbeitet die Eingabe
					if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
							.changeStringNull((String) dForm
									.get("s_xmlaktion_10")))) {
						if (!checkListboxRoleValues(request,
								"f_gfaxmlaktion10_"
								+ BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_10")), false)) {
							log.info("Kein Zugriff auf Eintrag ("
									+ BasicFunktionBean
									.changeStringNull((String) dForm
											.get("s_xmlaktion_10"))
											+ ") erlaubt");
							return toPage(mapping, form, request, true, true,
							"global_error_noaccess");
						}

						// UBA-Freigabe starten
						if ("00".equals(BasicFunktionBean
								.changeStringNull((String) dForm
										.get("s_xmlaktion_10")))) {
							try {
								// Read for every start of the release; the release result
								// distinguishes a missing export directory.
								String exportPath = xmlConfigBean
										.getUBAFreigabeExportDirectory();
								ProjectDataObject projectDataObject = getProjectDataObject(request);
								DesktopObject desktopObject = getDesktopObject(request);
								String jahr = null;
								// The project's year wins over the desktop's. With neither a
								// project nor a desktop, null is passed as the year.
								if (projectDataObject != null) {
									jahr = projectDataObject.getJahr();
								} else if (desktopObject != null) {
									jahr = desktopObject.getJahr();
								}
								UBAFreigabeBean ubaFreigabeBean = new UBAFreigabeBean();
								// freigabeStarten also receives the module name gfa, the messages,
								// the configuration and the user.
								de.renrorel.bube.business.UBAFreigabeBean.UBAFreigabeResult result =
									ubaFreigabeBean.freigabeStarten(exportPath, "gfa", jahr, messages, xmlConfigBean, userObject);
								// Four results have their own messages, and any other value sets
								// error.internalerror. A null result throws here and ends in the
								// load-error handler below.
								switch (result) {
								case OFFLINE_MODE_ACTIVE:
									setStatusError(request, messages.getMessage("status.gfa.uba_freigabe.offline_mode_active"));
									break;
								case NO_EXPORT_DIRECTORY:
									setStatusError(request, messages.getMessage("status.gfa.uba_freigabe.no_export_directory"));
									break;
								case NO_EXPORT_DATA:
									setStatusError(request, messages.getMessage("status.gfa.uba_freigabe.no_export_data"));
									break;
								case RELEASE_SUCCESSFUL:
									setStatusCorrect(request, messages.getMessage("status.gfa.uba_freigabe.release_successful"));
									break;
								default:
									setStatusError(request, messages.getMessage("error.internalerror"));
								}
							} catch (ValidationException vExc) {
								log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ vExc + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
									setStatusError(request, "status.xmlvalidate.error");
								} else {
									setStatusError(request, "status.xmlvalidate.error", vExc);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true,
										false, true, formValue);
							} catch (Exception ex) {
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
										+ ex + ")");
								if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
									setStatusError(request, "status.load.error");
								} else {
									setStatusError(request, "status.load.error", ex);
								}
								formValue = new FormValue("list", seitenRecht(
										request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true,
										false, true, formValue);
							}
							// The start page then shows whichever status the switch set.
							return start(mapping, form, request, response);
						}
					}
					formValue = new FormValue("form", seitenRecht(request,
							ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false,
							true, formValue);
				}
			}
			/*
			 * Wenn keine Aktion gespeichert wurde, dann die Startseite
			 * anzeigen
			 */
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
	 * Methode, um eine bereitgestellte Download-Datei auszuliefern; ohne
	 * Parameter 'now=true' wird die Startseite angezeigt
	 */
	public ActionForward download(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Sofortiger Download der bereitgestellten Datei
		if ("true".equals(request.getParameter("now"))) {
			// Only the literal value now=true streams the prepared file; any other value, or none,
			// shows the start page. This handler has no role check of its own and relies on the
			// check in execute, where download is in the read-only list.
			return toFileDownloadNow(mapping, form, request, response);
		}
		return start(mapping, form, request, response);
	}

	/**
	 * FUNKTION
	 * 
	 * Setzt die Standardwerte bzw. Vorgabewerte fuer die Felder der Formulare
	 * dieses Aktions
	 * 
	 * Return-Codes: Exception -> Action
	 */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		// Resets every selection field, shows the current workflow state of the selected project,
		// and fills all listboxes for the project's year, Land and state. An exception is logged
		// and rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		/*
		 * Deklaration
		 */
		// Formular
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		// Beans
		ListboxBean listboxBean = getListboxBean(request);
		// Objekte
		UserObject userObject = getUserObject(request);
		RechteBean rechteBean = getRechteBean(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		// Sonstige
		String jahr = null;
		String land = null;
		String bearb = null;
		String where = null;
		String workflowtyp_03 = null;

		try {
			// Only the select01 choice starts preset, to 00; the other selections start empty.
			dForm.set("s_suchtyp_01", BasicFunktionBean.changeStringEmpty("00"));
			dForm.set("s_suchtyp_02", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("h_workflowtyp_03", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_workflowtyp_03", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_abrueckgabe_03", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_suchtyp_04", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_xmlaktion_05", BasicFunktionBean.changeStringEmpty(null));
			// The file fields are cleared so that an earlier upload is not submitted again.
			dForm.set("f_datei_05", null);
			dForm.set("s_xmlaktion_06", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_loeschtyp_07", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_xmlaktion_08", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_xmlaktion_09", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("f_datei_09", null);

			/*
			 * Anzeige des aktuellen Bearbeitungsstands
			 */
			if (projectDataObject != null) {
				// The state code is escaped for SQL and placed in a schl= condition. That
				// condition is then extended with the default rights on table r0002 for the
				// project's year and Land.
				bearb = projectDataObject.getBearb();
				where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(bearb)) + "'";
				where = SQLBerechtigungBean.whereReferenzDefault(where, "r0002", projectDataObject.getJahr(),
						projectDataObject.getLand(), userObject);
				// The display text is the code, " | ", then the short text. For example, code 02
				// with short text T becomes "02 | T".
				workflowtyp_03 = BasicFunktionBean.defaultString(bearb) + " | "
						+ BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("ktext",
								"r0002", where, Hibernate.STRING));
				dForm.set("h_workflowtyp_03", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
						.defaultString(workflowtyp_03)));
			}

			/*
			 * ListAuswahlWerte
			 */
			if (projectDataObject != null) {
				// Without a project, year, Land and state stay null and the listboxes are built
				// with nulls.
				jahr = projectDataObject.getJahr();
				land = projectDataObject.getLand();
				bearb = projectDataObject.getBearb();
			}
			// Each option list takes the user and rights. The lists with a state filter also take
			// the current state, so their offered choices can depend on it.
			listboxBean.getR0002Options(userObject, rechteBean, true, bearb,
					jahr, land);
			listboxBean.getGfaSuchtyp01Options(userObject, rechteBean, jahr,
					land);
			listboxBean.getGfaSuchtyp02Options(userObject, rechteBean, true,
					bearb, jahr, land);
			listboxBean.getGfaAbrueckgabe03Options(userObject, rechteBean, true,
					bearb, jahr, land);
			listboxBean.getGfaSuchtyp04Options(userObject, rechteBean, true,
					bearb, jahr, land);
			listboxBean.getGfaXmlaktion05Options(userObject, rechteBean, jahr,
					land);
			listboxBean.getGfaXmlaktion06Options(userObject, rechteBean, jahr,
					land);
			listboxBean.getGfaLoeschtyp07Options(userObject, rechteBean, jahr,
					land);
			listboxBean.getGfaXmlaktion08Options(userObject, rechteBean, jahr,
					land);
			listboxBean.getGfaXmlaktion09Options(userObject, rechteBean, true,
					bearb, jahr, land);
		} catch (Exception ex) {
			// Rethrown, so the handler in start turns it into the internal-error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * FUNKTION
	 * 
	 * Selectmethoden Vor dem Absenden der Daten vom Formular an den Action
	 * werden dort die eingegebenen Daten ueberprueft
	 * 
	 * select05, select09: hochgeladene Datei muss eine XML-Datei sein
	 * 
	 * Return-Codes: ActionMessages -> Methodenaufruf / Action
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request,
			ActionForm form, String method) throws Exception {
		// Checks only uploads. For select05 and select09, a present file for which isXML returns
		// false adds homegfa.error.novalidxmlfile under the global status key. For every other
		// method, or when no file is present, the returned list is empty.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> method: " + method);

		/*
		 * Deklaration
		 */
		// Formular
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		// Errors
		ActionMessages errors = new ActionMessages();
		// XML-Bean
		XMLBean xmlBean = new XMLBean();

		if (BasicFunktionBean.isNotEmpty(method)) {
			//
			// select05 Import von Xml Files
			//
			if ("select05".equals(method)
					&& dForm.get("f_datei_05") != null
					&& !xmlBean.isXML(((FormFile) dForm.get("f_datei_05"))
							.getInputStream())) {
				// No file means no error here; the import branch then skips the import itself.
				errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
						"homegfa.error.novalidxmlfile"));
			}
			//
			// select09 Import von Xml Files zum ausgewählten GFA
			//
			if ("select09".equals(method)
					&& dForm.get("f_datei_09") != null
					&& !xmlBean.isXML(((FormFile) dForm.get("f_datei_09"))
							.getInputStream())) {
				errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
						"homegfa.error.novalidxmlfile"));
			}
		}
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * FUNKTION
	 * 
	 * Benutzt die Methode setDynaTreeOpenNodeValue von der Oberklasse, um den
	 * spezifischen Knoten beim DynaTree aufzumachen
	 * 
	 * Return-Codes: Exception -> Action
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form)
			throws Exception {
		// Opens the tree node of the selected GFA when the session project belongs to module GFA
		// and has a level-0 ID; otherwise it opens the general GFA node.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		/*
		 * Deklaration
		 */
		// Projektdaten auslesen
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		// Öffnet den Knoten des ausgewählten GFA, sonst den allgemeinen Knoten
		if (projectDataObject != null
				&& BasicFunktionBean
						.isNotEmpty(projectDataObject.getLevel0ID())
				&& BasicFunktionBean.isNotEmpty(projectDataObject.getModul())
				&& "GFA".equals(projectDataObject.getModul())
				) {
			// The node key is built from the ID; for example, level-0 ID 42 gives ggfa.jsp_42_.
			setDynaTreeOpenNodeValue(request, "ggfa.jsp_"
					+ projectDataObject.getLevel0ID()
					+ "_");
		} else {
			// Also used when a project of another module, or a project without a level-0 ID, is
			// selected.
			setDynaTreeOpenNodeValue(request, "ggfa.jsp");
		}

		log.debug("Methodenende");		
	}

}
