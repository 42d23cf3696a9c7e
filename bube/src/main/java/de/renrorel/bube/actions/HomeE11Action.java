/*
 * Serves the emission-report start page. execute checks session, logon and role rights, requires
 * selected project data for select02, select03, select06 and select09, and passes names listed in
 * PARAMETERS to the superclass execute. Each selectNN method checks rights for home_e11 and for
 * home_e11 plus its own name, then branches on a two-digit listbox code to save workflow states,
 * send mails, import or export XML, or build PDF and text downloads. Project data held in the
 * session is the shared state most branches read. Many branches finish through start, which
 * rebuilds every listbox via setInitFormFields and renders the input page.
 */
package de.renrorel.bube.actions;

import static de.renrorel.bube.commons.util.BasicFunktionBean.changeLongToString;
import static de.renrorel.bube.commons.util.BasicFunktionBean.changeStringEmpty;
import static de.renrorel.bube.commons.util.BasicFunktionBean.changeStringNull;
import static de.renrorel.bube.commons.util.BasicFunktionBean.convertInt;
import static de.renrorel.bube.commons.util.BasicFunktionBean.convertIntegerObject;
import static de.renrorel.bube.commons.util.BasicFunktionBean.convertLong;
import static de.renrorel.bube.commons.util.BasicFunktionBean.convertLongObject;
import static de.renrorel.bube.commons.util.BasicFunktionBean.datetoStringformat;
import static de.renrorel.bube.commons.util.BasicFunktionBean.defaultString;
import static de.renrorel.bube.commons.util.BasicFunktionBean.getExceptionString;
import static de.renrorel.bube.commons.util.BasicFunktionBean.getExportFileName;
import static de.renrorel.bube.commons.util.BasicFunktionBean.isEmpty;
import static de.renrorel.bube.commons.util.BasicFunktionBean.isInt;
import static de.renrorel.bube.commons.util.BasicFunktionBean.isNotEmpty;
import static de.renrorel.bube.commons.util.BasicFunktionBean.replaceAll;
import static de.renrorel.bube.commons.util.BasicFunktionBean.valuesEqual;
import static de.renrorel.bube.commons.util.SQLBasicFunktionBean.maskInstrSQL;
import static de.renrorel.bube.commons.util.SQLHibernateFunktionBean.findDBValue;
import static de.renrorel.bube.util.Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE;
import static de.renrorel.bube.util.Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD;
import static de.renrorel.bube.util.Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE;
import static de.renrorel.bube.util.Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND;
import static de.renrorel.bube.util.Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION;
import static de.renrorel.bube.util.Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES;
import static de.renrorel.bube.util.Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES;
import static de.renrorel.bube.util.Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE;
import static de.renrorel.bube.util.Constants.CONFIG_FILEDOWNLOAD_THREAD;
import static de.renrorel.bube.util.Constants.CONFIG_FILEDOWNLOAD_THREAD_EMISSIONSERKLAERUNG;
import static de.renrorel.bube.util.Constants.CONFIG_OFFLINE_SENDEMAILS;
import static de.renrorel.bube.util.Constants.CONFIG_SAVEFILETOTEMPDIR;
import static de.renrorel.bube.util.SQLBerechtigungBean.whereReferenzDefault;
import static de.renrorel.bube.util.SQLBerechtigungBean.whereReferenzDefaultListbox;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EAnlageBean;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.business.ZTexteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.exception.ParameterException;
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
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.report.E11PRTRReport;
import de.renrorel.bube.report.EmissionserklaerungReport;
import de.renrorel.bube.thread.EmissionserklaerungThread;
import de.renrorel.bube.thread.XML0ExportThread;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.business.XML0Bean;
import de.renrorel.bube.xml.business.XML1Bean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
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
 * Action-Klasse der Startseite der Emissionsberichte
 */
public class HomeE11Action extends BasicDispatchAction {

	/**
	 * Session attribute name used as a marker for the mail form. select02 code 13 sets it to
	 * "true" after prefilling the recipients, a successful send in select02 removes it, and start
	 * removes it on each pass. Code 13 renders the page directly instead of calling start, so the
	 * marker is present for exactly that render.
	 */
	private static final String EMAIL_FORM_OPEN = "email.form.open";

	// Rollenobjektname

	private static final String ROLEOBJECTNAME = "home_e11";

	// Default-Parameter

	private static final String DEFAULTPARAMETER = "start";

	// zulaessige Paramter

	private static final String PARAMETERS[] = { "start", "select01", "select02", "select03", "select04", "select05",
			"select06", "select07", "select08", "select09", "download" ,"download_aaee"};

	// Parameter nur Leserechte

	private static final String PARAMETERS_RO[] = { "start", "select01", "select02", "select06", "select08", "download","download_aaee" };

	// Parameter lese- und schreibbar

	private static final String PARAMETERS_RW[] = { "select03", "select04", "select05", "select07", "select09" };

	// Konstante der Reportgenerierung
	private static final String XSLFILE = "E11_PRTR_report_de.xsl";
	/**
	 * Stylesheet in /WEB-INF/report used by prepareEmissionsaerklerungReport. select02 code 07
	 * writes the same file name out as a literal, so renaming the stylesheet affects both places.
	 */
	private static final String XSLFILE_EMISSIONSERKLAERUNG = "Emissionserklaerung.xsl";

	/**
	 * Methode, die beim Start aufgerufen wird
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Rights are checked before anything is read from the form. The session is checked first,
		// against the remote, header and session-code values chosen by the three
		// CONFIG_CECKSECURITYSESSION flags. The logon values come next, then the requested
		// parameter against PARAMETERS_RO and PARAMETERS_RW for role object home_e11, with start
		// as the default. The first two failures log the user out through
		// global_logoff_autologout; a failed role check shows global_error_noaccess.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		// The whole method runs in one try. Any exception thrown here, or by a dispatched method
		// that lets one escape, is logged and turned into the global_error_internalerror page.
		try {
			// Variablen
			HttpSession session = getValidSession(request); // Session holen
			// getMethod yields the dispatch parameter. An empty value passes the checks below and
			// then goes straight to start, so a bare request with no parameter renders the start
			// page.
			String parameter = getMethod(request); // Parameter einlesen

			// Rollenpruefungen
			// Sessionprüfung
			if (!checkSecuritySessionValues(request, CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					CONFIG_CECKSECURITYSESSION_HEADERVALUES, CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// The session values do not match this request, so the user is logged out rather
				// than shown an error page.
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			// Defaultpruefung bei allen Aktionen
			if (!checkDefaultLogonValues(request)) {
				// Without valid logon values the user gets the same automatic logoff forward as
				// for a bad session.
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			// Parameterpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter,
					DEFAULTPARAMETER, false)) {
				// The refused method name is written to the log before the no-access page is
				// shown. Read-only names are start, select01, select02, select06, select08,
				// download and download_aaee; the other select methods are in the read-write list.
				log.info("Benutzer ist an der Rechteprüfung für die ausgewühlte Methode (" + parameter
						+ ") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Projektdatenpruefung
			if (isNotEmpty(parameter)
					&& valuesEqual(new String[] { "select02", "select03", "select06", "select09" }, parameter)) {
				// Projektdaten vorhanden?
				if (!checkDefaultProjectValues(request, "E11")) {
					// select02, select03, select06 and select09 dereference the session project in
					// several branches, so they are only dispatched once project data for E11 is
					// present. select04 repeats the same checks itself for the codes that need a
					// project. On failure the forward name is built from the user group, e.g.
					// group 3 leads to global_startpage_3.
					log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
					return toPage(mapping, form, request, true, true, "global_startpage_"
							+ getUserObject(request).getBenutzgr());
				}
				deleteProjectIDLevelValues(request, "E11", 1); // Projekt-ID,
																						// die
																						// nicht
																						// gelesen
																						// werden
																						// wollen,
																						// werden
																						// entfernt
				// Projektdaten-Level gesetzt?
				if (!checkDefaultProjectLevelValues(request, "E11", 0)) {
					// Project data exists but the level-0 check for E11 fails. This is reported as
					// a wrong project ID instead of sending the user back to the start page.
					log.info("Keine Projektdaten vorhanden");
					return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
				}
			}

			// Projektdaten anzeigen
			if (getProjectDataObject(request) != null) {
				// Runs for every parameter whenever a project is in the session, not only for the
				// four methods checked above.
				reloadLesekopfObjectValues(request);
			}

			// Parameter ueberpruefen
			// leer?
			if (isEmpty(parameter)) {
				// Start
				return start(mapping, form, request, response);

			}
			if (isEmpty(parameter)) {
				// Standardparameter setzen
				parameter = DEFAULTPARAMETER;
			}
			// korrekter Parameter
			if (isCorrectParameter(PARAMETERS, parameter)) {
				// Only names present in PARAMETERS reach the superclass dispatch. A new public
				// action method therefore needs its name added to PARAMETERS as well as to the
				// role lists that checkParameterRoleValues receives, otherwise it ends at
				// global_error_wrongparameter.
				return super.execute(mapping, form, request, response);
			}
			// falscher Parameter

			log.info("Die angegebene Methode (" + parameter
					+ ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
			// Reached for any non-empty name that is not in PARAMETERS, e.g. a hand-typed
			// select10.
			return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			// Catches everything not handled inside the dispatched method, including failures of
			// the checks themselves.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Generierung des Downloads
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward download(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Only the exact string "true" in request parameter now sends the file at once through
		// toFileDownloadNow. An absent, empty or differently written value such as "TRUE"
		// redisplays the start page. The literal is on the left, so a missing parameter cannot
		// cause a NullPointerException.
		if ("true".equals(request.getParameter("now"))) {
			return toFileDownloadNow(mapping, form, request, response);
		}

		// nochmal ganz zum Start
		return start(mapping, form, request, response);
	}
	
	
	/**
	 * Erstellen des Emissionserklaerungspdfs
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward download_aaee(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The installation selection prepared by select02 code 11 leads here. Only selected=true
		// builds the PDF; any other value, or none, shows the start page again.
		if ("true".equals(request.getParameter("selected"))) {
			return prepareEmissionsaerklerungReport(mapping,form,request,response);
		}

		// nochmal ganz zum Start
		return start(mapping, form, request, response);
	}

	/**
	 * Builds the emission-declaration PDF for the level-0 entry of the session project, limited to
	 * the installation keys posted in form field anlagen, and streams it as a download named with
	 * eek and the entry's astnr. It returns null when no XML document or no PDF stream is
	 * produced, so Struts follows no forward. It is private and called only from download_aaee, so
	 * it runs after execute's checks but makes none of its own.
	 */
	private ActionForward prepareEmissionsaerklerungReport(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// Every step sits in this try, so a failure anywhere, including a bad key or a failed
		// transform, is reported as status.load.error.
		try {
			// Variablen
			EmissionserklaerungReport emissionserklaerungReport=new EmissionserklaerungReport();
			// The alternate bundle supplies app.current.version, which generateXML receives as the
			// version text.
			MessageResources messagesAlternate = getResources(request, "alternate");/* MessageResources extrahieren */
			ProjectDataObject projectDataObject = getProjectDataObject(request); /* Projektdaten holen */
			EBetrstBean eBetrstBean = new EBetrstBean();/* EBetrstBean initialisieren */
			EBetrstObject eBetrstObject = null;
			UserObject userObject = getUserObject(request); /* UserObject holen */
			Document doc = null;/* DOM document */
			ByteArrayOutputStream out = null;/* Outputstream fuer die PDF-Datei */
			FOPTransformerBean fopTransformerBean = new FOPTransformerBean();/* FOP-Transformer-Bean */
			// The session is needed only for the servlet context, whose real path of
			// /WEB-INF/report locates the stylesheet.
			HttpSession session = getValidSession(request);
			// Zip-Variablen
			FileOpBean fileOpBean = new FileOpBean();/* FileOpBean initialisieren */
			// Collects the final response body: either the zip produced by packZipFile or the raw
			// PDF bytes.
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream(); /* ByteArrayOutputStream initialisieren */
			String filename = null; /* Dateiname */
			String contentType = null;/* ContentType */
			
			 // Installation keys parsed from the form. The list stays empty when no value was
			 // posted.
			 List<Long> anlagenIntKeys = new ArrayList<Long>();
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			// The form property holds the selected keys as strings, and each is parsed with
			// Long.valueOf, e.g. {"12", "40"} becomes [12, 40]. A non-numeric value throws
			// NumberFormatException, which the catch below reports as status.load.error.
			String[] anlagen = (String[]) dForm.get("anlagen");
			
			if (anlagen!= null) {
				for (String anlageIntKey : anlagen) {
					anlagenIntKeys.add(Long.valueOf(anlageIntKey));
				}
			}

			/* doc generieren */
			doc = emissionserklaerungReport.generateXML(
					convertLongObject(projectDataObject.getLevel0ID()),
					userObject, messagesAlternate.getMessage("app.current.version"),anlagenIntKeys);
		
			// kein Dokument erzeugt
			if (doc == null) {
				// With no XML document there is nothing to render, so null is returned and no
				// forward is followed.
				return null;
			}

			// With CONFIG_SAVEFILETOTEMPDIR, the PDF is written to a per-request file path, read back
			// into memory and then deleted. Otherwise the transformer returns the bytes directly.
			if (CONFIG_SAVEFILETOTEMPDIR) {
				// Temp-file path. Storage and delete location are set to the same path, so the
				// file object describes one file for both writing and deleting. The random UUID in
				// the name keeps concurrent requests from writing to the same file.
				FileObject fileObject = new FileObject();
				out = new ByteArrayOutputStream();/* neuen ByteArrayOutputStream initialisieren */
				fileObject.setSpeicherort("/home/bube/temp/Emissionserklaerung_" + UUID.randomUUID() + ".pdf");
				fileObject.setLoeschort(fileObject.getSpeicherort());
				// Transformation in die Outputdatei
				fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/"
						+ XSLFILE_EMISSIONSERKLAERUNG, doc, // doc
						"UTF-8", // CharSet
						fileObject, // OutputFileObject
						true);

				// The bytes must be read into out before deleteFile runs, since the file is the
				// only copy of the PDF in this branch.
				out.write(fileOpBean.readFile(fileObject.getSpeicherort()));/* Datei in den Byteoutputstream lesen */
				fileOpBean.deleteFile(fileObject);
			} else {

				/* FOP Transformation Normalfall */

				// Transformation
				out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/"
						+ XSLFILE_EMISSIONSERKLAERUNG, doc, // doc
						"UTF-8",//
						true,
						false);
			}

			// A null stream from the in-memory transform ends the method the same way as a missing
			// document.
			if (out == null) {
				return null;
			}

			// The entry is loaded only after a PDF exists; its astnr goes into the download name.
			eBetrstObject = eBetrstBean.loadEintrag(convertLongObject(projectDataObject.getLevel0ID()), userObject);			
			
			
			// Dateiname
			filename = getExportFileName("11bv", "eek",
					eBetrstObject.getAstnr(), "pdf");

			// File ist gezippt
			if (Constants.CONFIG_DOWNLOADZIPFILE) {
				// The zip entry keeps the unsuffixed name and only the download name gains .zip,
				// so a file name N is sent as N.zip containing N.
				writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
				filename = filename + ".zip";
				contentType = "application/zip";
				// File ist ungezippt
			} else {
				// Without zipping, the PDF bytes are copied unchanged and sent as application/pdf.
				writerBytes.write(out.toByteArray());
				contentType = "application/pdf";
			}

			// The PDF or zip is sent as an attachment with the content type chosen above.
			return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");

		} catch (Exception ex) {
			try {
				// Exception Handling
				log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				// CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD decides whether the exception is
				// passed into the status message or only the message key is set. The same pattern,
				// with the SAVE, SEND, DELETE and XMLVALIDATION flags, recurs throughout this
				// class.
				if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
					setStatusError(request, "status.load.error");
				else
					setStatusError(request, "status.load.error", ex);
				// gesamter try-catch-Block in einem weiteren try-catch-Block,
				// da moeglich bei einer Exception eine Fehlermeldung im Status
				// nicht gesetzt werden kann
				return toInputPage(mapping, form, request, true, false, true, null);
			} catch (Exception ex2) {
				// If setting the status or rendering the input page fails as well, the error is
				// logged and null is returned, so no forward is followed.
				log.error("Failed to handle the error and set a status error.", ex2);
				return null;
			}
		}
	}

	/**
	 * Start-Methode
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Landing method that many branches of the select methods return to. It checks the start
		// right, clears temporary session values, resets and refills the listboxes through
		// setInitFormFields, drops the mail-form marker and renders the input page in form view
		// with the page rights from seitenRecht.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			String METHOD = "start"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				// Even start needs its own role check, because the select methods call it directly
				// without passing through execute again.
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen
			clearTempSessionValues(request); // Alte Sessionwerte loeschen
			pageDo(mapping, request, true, false);

			// Daten laden
			FormValue formValue = null; // das Beanobjekt
			// The listbox holder comes from the session. It is reset before setInitFormFields
			// refills it with options for the current user, rights and project.
			ListboxBean listboxBean = getListboxBean(request); // ListboxBean-Objekt
			// holen
			listboxBean.reset();

			// Daten manipulieren
			// Formfelder initialisieren
			setInitFormFields(form, request);

			HttpSession session = getValidSession(request);
			// ModalWindow Schalter pruefen
			if (null != session.getAttribute(EMAIL_FORM_OPEN)) {
				// The marker set by select02 code 13 is cleared here. The mail form is therefore
				// flagged only on the page that code 13 renders directly.
				session.removeAttribute(EMAIL_FORM_OPEN);
			}

			// weiter
			formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));

			// Renders the input page in form view. The same argument pattern is used for the other
			// form renders in this class.
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			// Any failure while preparing the start page, including an exception rethrown by
			// setInitFormFields, leads to the internal-error page.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Weitere Emissionserklaerungen auswaehlen
	 */
	public ActionForward select01(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Handles the first selection box. After the page and per-method role checks, only the
		// start button with code 00 leads on, to success_ebetrst. Every other permitted code
		// redisplays the form, and any other submit goes back to start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			String METHOD = "select01"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				// Second check against home_e11_select01. The method needs rights on both the page
				// role object and its own, so rights can be withdrawn for this method alone. The
				// other select methods repeat this pattern with their own names.
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			// The form is a DynaValidatorForm, so every field is read by name and cast to its
			// declared type.
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			// getButton returns the label of the pressed submit button. The label is compared with
			// localized resource texts, so a changed button.start text changes which branch runs.
			String action = getButton(form);
			// In this method the JS button value is only removed from the form below; it never
			// selects an action.
			String jsAction = getJSButton(form);

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			// Errors from the default checks are saved to the request, and start then rebuilds the
			// page around them.
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null && action.equals(messages.getMessage("button.start"))) {
				// weiter
				// Fehlerpruefung
				errors = checkErrorSelect(request, form, "select01");
				// checkErrorSelect inspects uploads only for select05 and select09, so for
				// select01 it returns no errors and this branch is not taken.
				if (!errors.isEmpty()) {
					// Fehler...
					saveErrors(request, errors); // Fehlermeldungen setzen
					// weiter
					formValue = new FormValue("form",
							seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				// auszufuehrende Aktion erkunden
				if (isNotEmpty(changeStringNull((String) dForm.get("s_suchtyp_01")))) {

					// Berechtigungen fuer Eintrag pruefen
					if (!checkListboxRoleValues(request,
							"f_e11suchtyp01_" + changeStringNull((String) dForm.get("s_suchtyp_01")),
							false)) {
						// The listbox right key joins a prefix and the chosen code, e.g. code 00
						// is checked as f_e11suchtyp01_00. select01 passes false as the last
						// argument, while select02 passes true.
						log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_suchtyp_01"))
								+ ") erlaubt");
						return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					// zum Eintrag gehen
					if ("00".equals(changeStringNull((String) dForm.get("s_suchtyp_01")))) {
						// Weiterleitung
						// Success in ebetrst.jsp
						return toPage(mapping, form, request, true, true, "success_ebetrst");
					}
				}

				// weiter
				formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
				// Reached with button.start when the code is empty or not 00.
				return toInputPage(mapping, form, request, true, false, true, formValue);
			}

			// Reached when no button label is set or it is not button.start.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			// Catches failures of the role checks, the cast to DynaValidatorForm and the forwards
			// themselves.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Uebersicht der Emissionserklaerungen
	 */
	public ActionForward select02(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Second selection box, working on the level-0 entry of the session project. With
		// button.start the two-digit code in s_suchtyp_02 picks the action: forwards (00, 01, 09,
		// 11), text or PDF downloads (02, 04, 07, 08), flag updates (05, 10, 12) or prefilling the
		// mail form (13). With button.send it mails the edited header and body to the entry's
		// addresses.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			// The session supplies the servlet context for the report paths and holds the
			// EMAIL_FORM_OPEN marker.
			HttpSession session = getValidSession(request); // Session holen
			String METHOD = "select02"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			UserObject userObject = getUserObject(request); // UserObject holen
			ProjectDataObject projectDataObject = getProjectDataObject(request); /* Projektdaten holen */
			// The alternate bundle provides the version texts placed into the generated reports.
			MessageResources messagesAlternate = getResources(request, "alternate");/* MessageResources extrahieren */
			E11PRTRReport e11prtrReport = new E11PRTRReport();/* E11PRTRReport initialisieren */
			EmissionserklaerungReport emissionserklaerungReport=new EmissionserklaerungReport();
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request); /* xmlConfigBean-Objekt holen */
			FOPTransformerBean fopTransformerBean = new FOPTransformerBean();/* FOP-Transformer-Bean */
			EBetrstBean eBetrstBean = new EBetrstBean();/* EBetrstBean initialisieren */
			ZTexteBean zTexteBean = new ZTexteBean();/* ZTexteBean initialisieren */
			// Used only by the button.send branch.
			MailBean mailBean = new MailBean(); /* MailBean initialisieren */
			// Zip-Variablen
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream(); /* ByteArrayOutputStream initialisieren */
			FileOpBean fileOpBean = new FileOpBean();/* FileOpBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// PDF bytes produced by the FOP transformer for codes 04 and 07.
			ByteArrayOutputStream out = null;/* Outputstream fuer die PDF-Datei */
			Document doc = null;/* DOM document */
			// Holds the loaded text for code 02, or the generated Abgabe text for code 08, that is
			// offered as a download.
			String text = ""; /* String */
			String filename = null; /* Dateiname */
			String contentType = null;/* ContentType */
			// Background job for code 07, used only when
			// CONFIG_FILEDOWNLOAD_THREAD_EMISSIONSERKLAERUNG is on.
			EmissionserklaerungThread emissionserklaerungThread = null;
			FileObject fileObject = null; /* FileObject für Emissionserklärung */
			// Mailausgabewerte
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;
			String empfaenger[] = null;
			String empfaengerCC[] = null;
			EBetrstObject eBetrstObject = null;

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			// As in select01, errors from the default checks send the user back to start with
			// those errors saved to the request.
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				// Only two labels are acted on: button.start runs the chosen code and button.send
				// sends the prefilled mail. Any other label ends at start.
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select02");
					// checkErrorSelect returns no errors for select02, so this exit is not taken.
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_suchtyp_02")))) {

						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request,
								"f_e11suchtyp02_"
										+ changeStringNull((String) dForm.get("s_suchtyp_02")),
								true)) {
							// The code's right is checked with true as the last argument, e.g.
							// code 04 is checked as f_e11suchtyp02_04.
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_suchtyp_02"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// Merkliste
						if ("00".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Weiterleitung fuer das Zielfenster
							// success in uebersichte11.jsp
							return toPage(mapping, form, request, true, true, "success_uebersichte11");
						}
						// Pruefungsliste
						if ("01".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Wahlliste besetzen
							if (projectDataObject != null) {
								// Code 01: the selection list for E11 and the project year is
								// filled with the single level-0 ID before forwarding to the check
								// page. Without project data, setListAuswahlValues is skipped.
								setListAuswahlValues("E11", projectDataObject.getJahr(),
										new Long[] { convertLong(projectDataObject.getLevel0ID()) }, request);
							}
							// Weiterleitung fuer das Zielfenster
							// success in pruefe11.jsp
							return toPage(mapping, form, request, true, true, "success_pruefe11");
						}
						// Prüftext
						if ("02".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Code 02: the text that zTexteBean loads for e_betrst and the level-0
							// ID is offered as a text file. An empty text ends with
							// homee11.status.noprueftext and the start page.
							try {
								// Text holen
								text = zTexteBean.loadEintrag("e_betrst",
										Long.valueOf(convertLong(projectDataObject.getLevel0ID())));
								// Text als File versenden
								if (isNotEmpty(text)) {
									// The entry is loaded only to take its astnr for the download
									// name.
									eBetrstObject = eBetrstBean
											.loadEintrag(convertLongObject(projectDataObject.getLevel0ID()), userObject);
									filename = getExportFileName("11bv",
											"pruef", eBetrstObject.getAstnr(), "txt");
									// Mit ZIP "packen"
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Byte anpassen
										writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
										// In the zip case the entry inside keeps the .txt name and
										// the download name gains .zip. getBytes() encodes the
										// text with the platform default charset.
										filename += ".zip";
										contentType = "application/zip";
									} else {
										// Byte anpassen
										writerBytes.write(text.getBytes());
										contentType = "text/plain";
									}
									// Returns the download directly; start is not called on this
									// path.
									return toFileDownload(mapping, form, request, response, writerBytes, filename,
											contentType, "attachment; ");
								}
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								// A failure while loading the text or building the file reports
								// status.load.error and renders the page in list view.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
									setStatusError(request, "status.load.error");
								else
									setStatusError(request, "status.load.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Text fehlt
							setStatusError(request, "homee11.status.noprueftext");
							// Reached only when the loaded text is empty.
							return start(mapping, form, request, response);
						}
						// Emissionen zurückmelden als PDF
						if ("04".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Code 04: the E11PRTR report XML is built for the entry, the project
							// year and state, rendered with XSLFILE into a PDF and offered as a
							// download named with prtr and the astnr. If either the document or
							// the PDF stream is null, no file is sent and the branch continues to
							// status.load.correct and the start page.
							try {
								doc = e11prtrReport.generateXML(convertLongObject(projectDataObject.getLevel0ID()),
										userObject, projectDataObject.getJahr(),
										projectDataObject.getLand(),
										messagesAlternate.getMessage("app.current.version.simple"));

								if (doc != null) {
									// Transformation
									out = fopTransformerBean.makeTransformPDF(
											session.getServletContext().getRealPath("/WEB-INF/report") + "/" + XSLFILE,
											doc, "UTF-8", false, false);

									/* Container erzeugen */
									if (out != null) {
										eBetrstObject = eBetrstBean.loadEintrag(
												convertLongObject(projectDataObject.getLevel0ID()), userObject);

										filename = getExportFileName("11bv",
												"prtr", eBetrstObject.getAstnr(), "pdf");

										// Mit ZIP "packen"
										if (Constants.CONFIG_DOWNLOADZIPFILE) {
											// Byte anpassen
											writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
											filename += ".zip";
											contentType = "application/zip";
										} else {
											// Byte anpassen
											writerBytes.write(out.toByteArray());
											contentType = "application/pdf";
										}

										// The download replaces the page, so the status message
										// set further down is reached only when no file was
										// produced.
										return toFileDownload(mapping, form, request, response, writerBytes, filename,
												contentType, "attachment; ");
									}
								}
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
									setStatusError(request, "status.load.error");
								else
									setStatusError(request, "status.load.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								// Any failure in report generation, transformation or entry
								// loading lands here and renders the list view.
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Erzeugung korrekt?
							setStatusCorrect(request, "status.load.correct");
							// weiter
							return start(mapping, form, request, response);
						}
						// Betrieb geheimhalten
						if ("05".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Code 05: eBetrstBean.setGeheimk is applied to the level-0 entry. A
							// failure reports status.save.error; success shows the resolved text
							// of status.setgeheimk_e11.correct and returns to start.
							try {
								// Eintrag setzen
								eBetrstBean.setGeheimk(
										Long.valueOf(convertLong(projectDataObject.getLevel0ID())),
										userObject);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes mit der id ("
										+ projectDataObject.getLevel0ID() + ") ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								// Renders the list view with the save error, leaving the mark
								// unchanged from the user's point of view.
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Erfolgreich
							setStatusCorrect(request,
									messages.getMessage("status.setgeheimk_e11.correct"));
							// weiter
							return start(mapping, form, request, response);
						}
						// Emissionserklärung zurückmelden
						if ("07".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Code 07: the emission declaration is built for the whole entry, with
							// null in place of the installation key list that
							// prepareEmissionsaerklerungReport passes.
							try {
								// With this flag on, EmissionserklaerungThread produces the PDF
								// after this request returns. Because it runs outside the request,
								// it gets the report directory and all four mail texts as
								// constructor arguments, and the user only sees
								// status.thread.email.
								if (CONFIG_FILEDOWNLOAD_THREAD_EMISSIONSERKLAERUNG) {	
									eMailHeader = messages.getMessage("homee11.email.emissionserklaerung.header");
									eMailBody = messages.getMessage("homee11.email.emissionserklaerung.body");
									eMailHeaderError = messages.getMessage("homee11.email.emissionserklaerung.headererror");
									eMailBodyError = messages.getMessage("homee11.email.emissionserklaerung.bodyerror");										
									emissionserklaerungThread = new EmissionserklaerungThread(
											convertLongObject(projectDataObject.getLevel0ID()),
											messagesAlternate.getMessage("app.current.version"),
											session.getServletContext().getRealPath("/WEB-INF/report"),
											userObject, xmlConfigBean, 
											eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
									// The thread is started and the request returns at once; its
									// result reaches the user by mail, not in this response.
									emissionserklaerungThread.start();

									setStatusCorrect(request, "status.thread.email");
									// Weiterleitung
									return start(mapping, form, request, response);
								}
								
								// Synchronous path: generateXML gets a null key list, cast to
								// List<Long>.
								doc = emissionserklaerungReport.generateXML(
										convertLongObject(projectDataObject.getLevel0ID()),
										userObject, messagesAlternate.getMessage("app.current.version"), (List<Long>)null);
								

								// Dokument erzeugt?
								if (doc != null) {

									// Same temp-file or in-memory choice as in
									// prepareEmissionsaerklerungReport, but with the stylesheet
									// name written out and false as the last transform argument.
									if (CONFIG_SAVEFILETOTEMPDIR) {
										fileObject = new FileObject();
										out = new ByteArrayOutputStream();/* neuen ByteArrayOutputStream initialisieren */
										fileObject.setSpeicherort("/home/bube/temp/Emissionserklaerung_" + UUID.randomUUID() + ".pdf");
										fileObject.setLoeschort(fileObject.getSpeicherort());
										// Transformation in die Outputdatei
										fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/"
												+ "Emissionserklaerung.xsl", doc, // doc
												"UTF-8", // CharSet
												fileObject, // OutputFileObject
												false);

										// The file is read back before it is deleted, as in the
										// other temp-file branch.
										out.write(fileOpBean.readFile(fileObject.getSpeicherort()));/* Datei in den Byteoutputstream lesen */
										fileOpBean.deleteFile(fileObject);
									} else {

										/* FOP Transformation Normalfall */

										// Transformation
										out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/"
												+ "Emissionserklaerung.xsl", doc, // doc
												"UTF-8",//
												false,
												false);
									}
									
									/* Container erzeugen */
									if (out != null) {
										// The entry is loaded only to take its astnr for the eek
										// download name.
										eBetrstObject = eBetrstBean.loadEintrag(
												convertLongObject(projectDataObject.getLevel0ID()), userObject);

										filename = getExportFileName("11bv",
												"eek", eBetrstObject.getAstnr(), "pdf");

										// Mit ZIP "packen"
										if (Constants.CONFIG_DOWNLOADZIPFILE) {
											// Byte anpassen
											writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
											// As for the other downloads, the zip entry keeps the
											// .pdf name and the download name gains .zip.
											filename += ".zip";
											contentType = "application/zip";
										} else {
											// Byte anpassen
											writerBytes.write(out.toByteArray());
											contentType = "application/pdf";
										}

										// A produced PDF returns here; a null document or stream
										// falls through to status.load.correct and start.
										return toFileDownload(mapping, form, request, response, writerBytes, filename,
												contentType, "attachment; ");
									}
								}
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								// Any failure in the synchronous or the thread path is reported as
								// a load error with the list view.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
									setStatusError(request, "status.load.error");
								else
									setStatusError(request, "status.load.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								// Renders the list view with the error status.
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Erzeugung korrekt?
							setStatusCorrect(request, "status.load.correct");
							// weiter
							return start(mapping, form, request, response);
						}
						// Abgabe zurückmelden
						if ("08".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Code 08: the Abgabe text is generated from the template
							// homee11.email.abgabe.body for the entry and offered as a text
							// download. If the generated text is empty, no file is sent and
							// control leaves the if-else chain to redisplay the form.
							try {
								// Abgabe generieren
								text = messages.getMessage("homee11.email.abgabe.body");
								// generateAbgabe receives the template and returns the finished
								// text, which replaces the template in text.
								text = eBetrstBean.generateAbgabe(
										convertLongObject(projectDataObject.getLevel0ID()), text,
										userObject);

								// Text als File versenden
								if (isNotEmpty(text)) {
									eBetrstObject = eBetrstBean
											.loadEintrag(convertLongObject(projectDataObject.getLevel0ID()), userObject);
									// The download name uses abgabe and the entry's astnr with the
									// txt extension.
									filename = getExportFileName("11bv",
											"abgabe", eBetrstObject.getAstnr(), "txt");
									// Mit ZIP "packen"
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Byte anpassen
										writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
										filename += ".zip";
										contentType = "application/zip";
									} else {
										// Byte anpassen
										writerBytes.write(text.getBytes());
										contentType = "text/plain";
									}
									// Returns the text file directly.
									return toFileDownload(mapping, form, request, response, writerBytes, filename,
											contentType, "attachment; ");
								}
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes mit der id ("
										+ convertLongObject(projectDataObject.getLevel0ID())
										+ ") ist ein Fehler aufgetreten (" + ex + ")");
								// Failures in this branch are reported as save errors, and the
								// form view is rendered.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								// Unlike the other download branches, this one renders the form
								// view, not the list view.
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
						}
						// PRTR-Report
						else if ("09".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Weiterleitung fuer das Zielfenster
							return toPage(mapping, form, request, true, true, "success_e11prtrreport");
						}
						
						// Kennzeichnen der Anlage im §6 Fall
						else if ("10".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							
							// Code 10: the level-0 entry is marked through
							// kennzeichneAusnahmeParagraph6 on a new EBetrstBean. The success text
							// is then shown and the form is redisplayed below instead of going to
							// start. With no local catch, an exception reaches the outer catch and
							// the internal-error page.
							Long refKey = convertLongObject(projectDataObject.getLevel0ID());
							
							EBetrstBean betrstBean = new EBetrstBean();
							
							// The message resources are passed in, so the bean can use resource
							// texts while marking.
							betrstBean.kennzeichneAusnahmeParagraph6(refKey, userObject, messages);
							
							// The success status holds the resolved text, not a message key.
							setStatusCorrect(request, messages.getMessage("status.kennzeichnung_anlagen_success"));
							
		
						}
						
						// Anlagenauswahl zum Download
						else if ("11".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							
							
							// Code 11: all installations of the entry are loaded and stored in the
							// session listbox holder, and the forward download_aaee shows them.
							// download_aaee with selected=true then builds the PDF from the keys
							// posted in anlagen.
							Long refKey = convertLongObject(projectDataObject.getLevel0ID());
							EAnlageBean eAnlageBean = new EAnlageBean();
							// Arrays.asList wraps the returned array as a fixed-size list.
							List<EAnlageObject> anlageObjects = Arrays.asList(eAnlageBean.loadEintraege(refKey));
												
							// The same session holder that start resets, so the list stays
							// available until the next pass through start.
							ListboxBean listboxBean = getListboxBean(request);
							listboxBean.setAnlagenList(anlageObjects);
							
							
							// Forwards to the installation selection instead of redisplaying this
							// page.
							return toPage(mapping, form, request, true, true, "download_aaee");
		
						}
						
						// Kennzeichnen als ausser Betrieb
						else if ("12".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Code 12: same pattern as code 10, using kennzeichneAusserBetrieb and
							// its own success text. Here, too, the form is redisplayed below.
							Long refKey = convertLongObject(projectDataObject.getLevel0ID());
							EBetrstBean betrstBean = new EBetrstBean();
							betrstBean.kennzeichneAusserBetrieb(refKey, userObject, messages);
							setStatusCorrect(request, messages.getMessage("status.kennzeichnung_ausserbetrieb_success"));
						}

						// weiter
						// EMail
						else if ("13".equals(changeStringNull((String) dForm.get("s_suchtyp_02")))) {
							// Code 13: the recipient and copy fields of the mail form are
							// prefilled with comma-separated addresses from getEmpfaenger and
							// getEmpfaengerCC, and EMAIL_FORM_OPEN is set. The user can edit them
							// before pressing button.send.
							eBetrstObject = eBetrstBean
									.loadEintrag(convertLongObject(projectDataObject.getLevel0ID()), userObject);
							dForm.set("i_email_recipients", BasicFunktionBean.getCommaSeparatedString(getEmpfaenger(eBetrstObject)));
							dForm.set("i_email_cc", BasicFunktionBean.getCommaSeparatedString(getEmpfaengerCC(userObject, eBetrstObject)));
							
							// Because this branch falls through to the direct render below instead
							// of calling start, the marker survives for that render.
							session.setAttribute(EMAIL_FORM_OPEN, "true");
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					// Common end of the button.start branch: codes that fall through (08 with an
					// empty text, 10, 12, 13), codes without a branch and an empty code all render
					// the form here.
					return toInputPage(mapping, form, request, true, false, true, formValue);
				} else if (action.equals(messages.getMessage("button.send"))) {

					// weiter
					eMailHeader = (String) dForm.get("i_email_header");
					// Header and body come from the edited mail form fields, not from resource
					// templates.
					eMailBody = (String) dForm.get("i_email_body");
					// The entry is loaded before the checks because its email decides the third
					// one.
					eBetrstObject = eBetrstBean
							.loadEintrag(convertLongObject(projectDataObject.getLevel0ID()), userObject);
					// Pruefen ob ein Header vorhanden ist
					if (isEmpty(eMailHeader)) {
						// Header, body and the entry's email are checked in that order. The first
						// missing one sets its status key and re-renders the form with the entered
						// values.
						setStatusError(request, "homee11.error.required.email_header");
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					// Pruefen ob ein Body vorhanden ist
					if (isEmpty(eMailBody)) {
						// Empty body: same handling as an empty header, with its own status key.
						setStatusError(request, "homee11.error.required.email_body");
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}
					// Pruefen, ob die Email-Adresse fuer E11-BV vorhanden ist
					if (isEmpty(eBetrstObject.getEmail())) {
						// Without an entry email there is no main recipient, so the mail is
						// refused before any configuration is read.
						setStatusError(request, "homee11.error.noemail");
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Email versenden
					try {
						// Email versenden oder Offlineversion
						if (isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
								&& isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
								&& (!xmlConfigBean.getOfflineVersion() || (xmlConfigBean.getOfflineVersion()
										&& CONFIG_OFFLINE_SENDEMAILS))) {

							// Email-Adresse vorhanden?
							if (isNotEmpty(eBetrstObject.getEmail())) {

								// Email-Adressen des Betriebes und
								// der zuständigen Behörden holen 
								empfaenger = getEmpfaenger(eBetrstObject);
								// Sending happens only when sender address and SMTP host are
								// configured and the installation is online, or is offline with
								// CONFIG_OFFLINE_SENDEMAILS set. Otherwise nothing is sent, no
								// status is set and the method ends at start. Copies go to the
								// authority addresses, or to none when getEmpfaengerCC returns
								// null.
								empfaengerCC = getEmpfaengerCC(userObject, eBetrstObject);
									
								// Email versenden
								mailBean.sendMail(empfaenger, empfaengerCC,
										null,
										defaultString(eMailHeader), // Betreff
										defaultString(eMailBody), // Mailbody
										xmlConfigBean.getEMailConfigSenderEmail(),
										xmlConfigBean.getEMailConfigSMTPHost(),
										xmlConfigBean.getEMailConfigAuthActive(),
										xmlConfigBean.getEMailConfigAuthUsername(),
										xmlConfigBean.getEMailConfigAuthPassword(),
										xmlConfigBean.getEMailConfigMaxSendCount(),
										xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
								// The marker is cleared once sendMail has returned without an
								// exception.
								session.removeAttribute(EMAIL_FORM_OPEN);
								// OK
								setStatusCorrect(request, "homee11.status.email_sent");
							}
						}
					} catch (Exception ex) {
						// Exception Handling
						log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
						// A send failure only sets the status; the method still ends at start.
						if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
							setStatusError(request, "status.send.error");
						else
							setStatusError(request, "status.send.error", ex);

					}
				}
			}

			// Reached when no button or an unknown label was submitted, and after every
			// button.send.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			// Outer catch for anything the branch-level catches do not cover, such as a missing
			// project in codes without a local try.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Gibt die Empfänger der Email bezüglich der Emissionserklärung zurück:
	 * die Email-Adresse des Betriebes sowie, falls vorhanden, dessen zweite
	 * Email-Adresse.
	 * 
	 * @param eBetrstObject
	 * @return Emailadressen
	 */
	private String[] getEmpfaenger(EBetrstObject eBetrstObject) {
		// Collects the entry's addresses: the main email first, the second one only when
		// non-empty. A second address equal to the first is stored once, so equal values give a
		// one-element array. The HashSet gives no fixed order in the returned array.
		Set<String> empfaenger = new HashSet<String>(2);
		empfaenger.add(eBetrstObject.getEmail());
		String semail = eBetrstObject.getSemail();
		// StringUtils.isNotEmpty treats null and the empty string alike, so neither adds a second
		// recipient.
		if (StringUtils.isNotEmpty(semail)) {
			empfaenger.add(semail);
		}

		// Sized to the set, so the array has one or two elements.
		return empfaenger.toArray(new String[empfaenger.size()]);
	}

	/**
	 * Gibt die Empfänger in CarbonCopy der Email bezüglich der
	 * Emissionserklärung zurück: die Email-Adresse der zuständigen Behörde
	 * (r1002) sowie die der Landesbehörde (r1001), soweit vorhanden.
	 * 
	 * @param eBetrstObject
	 * @return Emailadressen
	 * @throws ParameterException
	 * @throws Exception
	 */
	private String[] getEmpfaengerCC(UserObject userObject, EBetrstObject eBetrstObject) throws ParameterException,
			Exception {
		// Looks up the email of the authority from r1002, keyed by the entry's behnr, and of the
		// state authority from r1001, keyed by the entry's land. The entry's year and land are
		// passed to whereReferenzDefaultListbox for both. Keys go through maskInstrSQL before
		// being put into the quoted condition.
		String empfaengerCC[] = null;
		// zunaechst die EMail-Adressen definieren
		String where = "r1002.schl = '"
				+ maskInstrSQL(changeStringNull(eBetrstObject.getBehnr())) + "'";
		where = whereReferenzDefaultListbox(where, "r1002", changeStringNull(eBetrstObject
				.getJahr()), changeStringNull(eBetrstObject.getLand()), userObject);
		// Behörden-EMail setzen

		String empfaengerCC1 = changeStringNull((String) findDBValue("behemail",
				"r1002", where, Hibernate.STRING));

		// Landesbehörden-EMail
		where = "r1001.schl = '" + maskInstrSQL(changeStringNull(eBetrstObject.getLand())) + "'";
		where = whereReferenzDefaultListbox(where, "r1001", changeStringNull(eBetrstObject
				.getJahr()), changeStringNull(eBetrstObject.getLand()), userObject);

		// Same lookup pattern against r1001 with column lbehemail.
		String empfaengerCC2 = changeStringNull((String) findDBValue("lbehemail",
				"r1001", where, Hibernate.STRING));

		// The order is fixed, with the r1002 address first. E.g. only the state authority found
		// gives a one-element array holding that address.
		if (isNotEmpty(empfaengerCC1) && isNotEmpty(empfaengerCC2)) {
			empfaengerCC = new String[] { empfaengerCC1, empfaengerCC2 };
		} else if (isNotEmpty(empfaengerCC1) && isEmpty(empfaengerCC2)) {
			empfaengerCC = new String[] { empfaengerCC1 };
		} else if (isEmpty(empfaengerCC1) && isNotEmpty(empfaengerCC2)) {
			empfaengerCC = new String[] { empfaengerCC2 };
		}
		
		// Returns null, not an empty array, when neither address was found; callers pass it on to
		// sendMail and getCommaSeparatedString as it is.
		return empfaengerCC;
	}

	/**
	 * Emissionserklaerung bearbeiten
	 */
	public ActionForward select03(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Processes the session entry. It either saves a chosen workflow code from
		// s_workflowtyp_03 or runs one of the return actions in s_abrueckgabe_03; the workflow
		// choice wins when both are set. Successful saves reload the project data, so the session
		// shows the new state, and then return to start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			String METHOD = "select03"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			UserObject userObject = getUserObject(request); // UserObject holen
			// Rights object passed to the save and check calls.
			RechteBean rechteBean = getRechteBean(request); // RechteBean-Objekt
			// holen
			ProjectDataObject projectDataObject = getProjectDataObject(request); /* Projektdaten holen */
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request); /* xmlConfigBean-Objekt holen */
			EBetrstBean eBetrstBean = new EBetrstBean();/* EBetrstBean initialisieren */
			ZPruefBean zpruefBean = new ZPruefBean(); /* ZPruefBean initialisieren */
			MailBean mailBean = new MailBean(); /* MailBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Result of pruefe_e11s; its error count decides whether code 01 may proceed.
			PruefObject oPruef = null; /* PruefObject */
			// Mailausgabewerte
			String eMailHeader = null;
			String eMailBody = null;
			// Wahllisten
			Long wahlLong[] = null; /* Long Wahlarray */
			EBetrstObject eBetrstObject = null;
			// Filter string, rebuilt for each authority lookup when filling the mail body.
			String where = ""; // WHERE-String
			// Entry year and current year as numbers, used to pick the deadline date in the mail
			// body.
			int jahrZahl = 0;
			int jahrAktuellZahl = 0;
			// Stays null when the entry year is empty or not an integer. The placeholder then
			// receives whatever defaultString returns for null.
			String jahrBerechnung = null;
			String empfaenger[] = null;
			String empfaengerCC[] = null;

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				// Only button.start is handled here; any other label ends at start.
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select03");
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_workflowtyp_03")))) {
						// Workflow ändern
						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request, "r0002_"
								+ changeStringNull((String) dForm.get("s_workflowtyp_03")), true)) {
							// Workflow rights are checked against the key r0002_ plus the chosen
							// code.
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm
									.get("s_workflowtyp_03")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}

						// The chosen workflow code is saved for the level-0 entry.
						// reloadProjectValues afterwards brings the session project data in line
						// with the saved state before start rebuilds the listboxes.
						try {
							// Eintrag speichern
							eBetrstBean.saveBearbEintrag(
									convertLongObject(projectDataObject.getLevel0ID()), changeStringNull((String) dForm.get("s_workflowtyp_03")),
									userObject, rechteBean, true, false);
						} catch (Exception ex) {
							// Exception Handling
							log.info("Beim Speichern des Eintrag-Objektes mit der id ("
									+ (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten ("
									+ ex + ")");
							// A failed save renders the form with the save error and skips the
							// project reload.
							if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
								setStatusError(request, "status.save.error");
							else
								setStatusError(request, "status.save.error", ex);
							// weiter
							formValue = new FormValue("form",
									seitenRecht(request, ROLEOBJECTNAME, false));
							return toInputPage(mapping, form, request, true, false, true, formValue);
						}
						// Projektdaten refreshen
						reloadProjectValues(request);
						// Setzen
						setStatusCorrect(request, "status.save.correct");
						// weitere Bearbeitung
						return start(mapping, form, request, response);
					} else if (isNotEmpty(changeStringNull((String) dForm.get("s_abrueckgabe_03")))) {
						// Rueckgabe
						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request, "f_e11abrueckgabe03_"
								+ changeStringNull((String) dForm.get("s_abrueckgabe_03")), true)) {
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm
									.get("s_abrueckgabe_03")) + ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// als korrekt markieren
						if ("01".equals(changeStringNull((String) dForm.get("s_abrueckgabe_03")))) {
							// Code 01: the entry is checked with pruefe_e11s, and an error count
							// above zero stops with homee11.error.abgabe. Otherwise saveAbgabe
							// stores processing code 03 and receives the mail header, body and
							// xmlConfigBean. A MailException from it is reported as a send error,
							// any other exception as a save error.
							try {
								// pruefen
								// Wahlliste besetzten...
								if (projectDataObject != null) {
									// The check list holds just the level-0 ID; without project
									// data wahlLong stays null.
									wahlLong = new Long[] { convertLong(projectDataObject.getLevel0ID()) };
								}

								// Checks run before anything is saved, so a failing check leaves
								// the entry unchanged.
								oPruef = zpruefBean.pruefe_e11s(wahlLong, userObject, rechteBean);

								// Fehler vorhanden?
								if (oPruef.getErrors() > 0) {
									// Fehler...
									errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
											"homee11.error.abgabe"));
									saveErrors(request, errors); // Fehlermeldungen setzen
									// weiter
									formValue = new FormValue("form",
											seitenRecht(request, ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request, true, false, true, formValue);
								}
								// Email-Header
								eMailHeader = messages.getMessage("homee11.email.abgabe.header");
								// Email-Body
								eMailBody = messages.getMessage("homee11.email.abgabe.body");
								// The saved body returned by saveAbgabe replaces the template
								// text.
								eMailBody = eBetrstBean.saveAbgabe(
										convertLongObject(projectDataObject.getLevel0ID()),
										convertIntegerObject(projectDataObject.getJahr()), "03", xmlConfigBean,
										eMailHeader, eMailBody, userObject, rechteBean, true, false);

							} catch (MailException mex) {
								// Exception Handling
								log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + mex + ")");
								// MailException is caught before the generic Exception, so mail
								// problems get the send-error status.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
									setStatusError(request, "status.send.error");
								else
									setStatusError(request, "status.send.error", mex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes mit der id ("
										+ convertLongObject(projectDataObject.getLevel0ID())
										+ ") ist ein Fehler aufgetreten (" + ex + ")");
								// Any other failure in checking or saving is reported as a save
								// error.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Projektdaten refreshen
							reloadProjectValues(request);
							// Setzen
							setStatusCorrect(request, "status.send.correct.abgabe");
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
						// zuruecksenden
						else if ("02".equals(changeStringNull((String) dForm.get("s_abrueckgabe_03")))) {
							// Code 02: saves processing code 03 directly, without the check and
							// without a mail.
							try {
								// Eintrag speichern
								eBetrstBean.saveBearbEintrag(
										convertLongObject(projectDataObject.getLevel0ID()), "03", userObject,
										rechteBean, true, false);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes mit der id ("
										+ (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten ("
										+ ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Projektdaten refreshen
							reloadProjectValues(request);
							// Setzen
							setStatusCorrect(request, "status.save.correct");
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}

						// Erinnerung Abgabe (Eingangsbestätigung) zurücksenden
						else if ("03".equals(changeStringNull((String) dForm.get("s_abrueckgabe_03")))) {
							// Code 03: builds a reminder mail from the erinnerungabgabe templates.
							// Entry fields replace the <e_betrst.*> placeholders, the deadline
							// replaces <e_betrst.ejahrBerechnung> and authority data replaces
							// <r1002.*>. <datumBerechnung> becomes today plus 1209600000 ms (14 ×
							// 24 × 3600 × 1000, i.e. 14 days), formatted as dd.MM.yyyy. The mail
							// goes to the entry's addresses with the authorities in copy.
							try {
								// Erinnerungsabgabe generieren
								eMailHeader = messages.getMessage("homee11.email.erinnerungabgabe.header");
								eMailBody = messages.getMessage("homee11.email.erinnerungabgabe.body");
								// For authority data, users with state code 08 get the lbeh*
								// columns of the r1001 row with key 08; all other users get the
								// r1002 row keyed by the entry's behnr. Either way the values fill
								// the same <r1002.*> placeholders. The state code comes from the
								// user, the r1002 key from the entry.
								eBetrstObject = eBetrstBean.loadEintrag(
										convertLongObject(projectDataObject.getLevel0ID()), userObject);
								
								// EMail-Header zusammensetzen
								if (isNotEmpty(eMailHeader)) {
									// Satz ejahr
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.ejahr>",
											defaultString(changeStringNull(eBetrstObject.getEjahr())));
									// Satz Text name1
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.name1>",
											defaultString(changeStringNull(eBetrstObject.getName1())));
									// Satz Text name2
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.name2>",
											defaultString(changeStringNull(eBetrstObject.getName2())));
									// Satz Text astnr
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.astnr>",
											defaultString(changeStringNull(eBetrstObject.getAstnr())));
								}

								// EMail-Body zusammensetzen
								if (isNotEmpty(eMailBody)) {
									// Satz Text name1
									eMailBody = replaceAll(eMailBody, "<e_betrst.name1>",
											defaultString(changeStringNull(eBetrstObject.getName1())));
									// Satz Text name2
									eMailBody = replaceAll(eMailBody, "<e_betrst.name2>",
											defaultString(changeStringNull(eBetrstObject.getName2())));
									// Satz Text strasse
									eMailBody = replaceAll(eMailBody, "<e_betrst.strasse>",
											defaultString(changeStringNull(eBetrstObject.getStrasse())));
									// Satz Text nr
									eMailBody = replaceAll(eMailBody, "<e_betrst.nr>",
											defaultString(changeStringNull(eBetrstObject.getNr())));
									// Satz Text plzstr
									eMailBody = replaceAll(eMailBody, "<e_betrst.plzstr>",
											defaultString(changeStringNull(eBetrstObject.getPlzstr())));
									// Satz Text ort
									eMailBody = replaceAll(eMailBody, "<e_betrst.ort>",
											defaultString(changeStringNull(eBetrstObject.getOrt())));
									// Satz Text astnr
									eMailBody = replaceAll(eMailBody, "<e_betrst.astnr>",
											defaultString(changeStringNull(eBetrstObject.getAstnr())));
									// Satz Text ejahr
									eMailBody = replaceAll(eMailBody, "<e_betrst.ejahr>",
											defaultString(changeStringNull(eBetrstObject.getEjahr())));
									// Abgabedatum der E11 errechnen
									if (isNotEmpty(eBetrstObject.getJahr()) && isInt(eBetrstObject.getJahr())) {
										// Integer-Darstellung
										jahrZahl = convertInt(changeStringNull(eBetrstObject.getJahr()));
										// Deadline rule: for entry year J, if the current year
										// equals J+1 the text is 15.06. followed by J+1, otherwise
										// 31.05. followed by J+1. The year is appended after the
										// branch.
										jahrAktuellZahl = convertInt(changeStringNull(datetoStringformat(new Date(),
												"yyyy")));
										// vom Jahr abhängiges Datum errechnen
										if (jahrZahl + 1 == jahrAktuellZahl) {
											jahrBerechnung = "15.06.";
										} else {
											jahrBerechnung = "31.05.";
										}
										// Jahreszahl anhaengen
										jahrBerechnung += (jahrZahl + 1);
									}
									// Satz Text ejahrBerechnung
									eMailBody = replaceAll(eMailBody, "<e_betrst.ejahrBerechnung>",
											defaultString(changeStringNull(jahrBerechnung)));
									// Eingangsdatum (aktuelles Datum + 14 Tage)
									eMailBody = replaceAll(eMailBody, "<datumBerechnung>", defaultString(changeStringNull(datetoStringformat(new Date(new Date().getTime() + 1209600000L), "dd.MM.yyyy"))));
									// Behördendaten
									// Land 08: Daten der Landesbehörde (r1001)
									if ("08".equals(userObject.getLand())) {
										where = "r1001.schl = '08'";
										where = whereReferenzDefaultListbox(where, "r1001",
												changeStringNull(eBetrstObject.getJahr()), changeStringNull(eBetrstObject
														.getLand()), userObject);
										// Behördenname
										eMailBody = replaceAll(eMailBody, "<r1002.ltext>", defaultString(changeStringNull((String) findDBValue("lbehname",
												"r1001", where, Hibernate.STRING))));
										// Straße
										eMailBody = replaceAll(eMailBody, "<r1002.behstr>", defaultString(changeStringNull((String) findDBValue("lbehstr",
												"r1001", where, Hibernate.STRING))));
										// Hausnummer
										eMailBody = replaceAll(eMailBody, "<r1002.behnr>", defaultString(changeStringNull((String) findDBValue("lbehnr",
												"r1001", where, Hibernate.STRING))));
										// PLZ
										eMailBody = replaceAll(eMailBody, "<r1002.behplz>", defaultString(changeStringNull((String) findDBValue("lbehplz",
												"r1001", where, Hibernate.STRING))));
										// Ort
										eMailBody = replaceAll(eMailBody, "<r1002.behort>", defaultString(changeStringNull((String) findDBValue("lbehort",
												"r1001", where, Hibernate.STRING))));
										// Telefon
										eMailBody = replaceAll(eMailBody, "<r1002.behtel>", defaultString(changeStringNull((String) findDBValue("lbehtel",
												"r1001", where, Hibernate.STRING))));
										// Fax
										eMailBody = replaceAll(eMailBody, "<r1002.behfax>", defaultString(changeStringNull((String) findDBValue("lbehfax",
												"r1001", where, Hibernate.STRING))));
										// Email
										eMailBody = replaceAll(eMailBody, "<r1002.behemail>", defaultString(changeStringNull((String) findDBValue("lbehemail",
												"r1001", where, Hibernate.STRING))));
									} else {
										where = "r1002.schl = '"
												+ maskInstrSQL(changeStringNull(eBetrstObject.getBehnr()))
												+ "'";
										where = whereReferenzDefaultListbox(where, "r1002",
												changeStringNull(eBetrstObject.getJahr()), changeStringNull(eBetrstObject
														.getLand()), userObject);
										// Behördenname
										eMailBody = replaceAll(eMailBody, "<r1002.ltext>", defaultString(changeStringNull((String) findDBValue("ltext",
												"r1002", where, Hibernate.STRING))));
										// Straße
										eMailBody = replaceAll(eMailBody, "<r1002.behstr>", defaultString(changeStringNull((String) findDBValue("behstr",
												"r1002", where, Hibernate.STRING))));
										// Hausnummer
										eMailBody = replaceAll(eMailBody, "<r1002.behnr>", defaultString(changeStringNull((String) findDBValue("behnr",
												"r1002", where, Hibernate.STRING))));
										// PLZ
										eMailBody = replaceAll(eMailBody, "<r1002.behplz>", defaultString(changeStringNull((String) findDBValue("behplz",
												"r1002", where, Hibernate.STRING))));
										// Ort
										eMailBody = replaceAll(eMailBody, "<r1002.behort>", defaultString(changeStringNull((String) findDBValue("behort",
												"r1002", where, Hibernate.STRING))));
										// Telefon
										eMailBody = replaceAll(eMailBody, "<r1002.behtel>", defaultString(changeStringNull((String) findDBValue("behtel",
												"r1002", where, Hibernate.STRING))));
										// Fax
										eMailBody = replaceAll(eMailBody, "<r1002.behfax>", defaultString(changeStringNull((String) findDBValue("behfax",
												"r1002", where, Hibernate.STRING))));
										// Email
										eMailBody = replaceAll(eMailBody, "<r1002.behemail>", defaultString(changeStringNull((String) findDBValue("behemail",
												"r1002", where, Hibernate.STRING))));
									}
								}

								// Email versenden oder Offlineversion
								if (!isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
										|| !isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
										|| (xmlConfigBean.getOfflineVersion() && (!xmlConfigBean.getOfflineVersion()
												|| !CONFIG_OFFLINE_SENDEMAILS)) || !isNotEmpty(eBetrstObject
														.getEmail())) {// Fehlermeldungen
									// Fehler...
									errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
											"homee11.error.noemail"));
									// Refused with homee11.error.noemail when the sender address
									// or SMTP host is empty, when the installation is offline and
									// CONFIG_OFFLINE_SENDEMAILS is off, or when the entry has no
									// email. The offline part of the condition reduces to offline
									// and not CONFIG_OFFLINE_SENDEMAILS.
									saveErrors(request, errors); // Fehlermeldungen setzen
									// weiter
									formValue = new FormValue("form",
											seitenRecht(request, ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request, true, false, true, formValue);
								}

								// Email-Adressen des Betriebes und der Behörden holen
								empfaenger = getEmpfaenger(eBetrstObject);
								// Recipients are collected only after the refusal check, so
								// getEmpfaengerCC runs only when a mail will be sent.
								empfaengerCC = getEmpfaengerCC(userObject, eBetrstObject);
						
								// Email versenden
								mailBean.sendMail(empfaenger, empfaengerCC,
										null,
										defaultString(eMailHeader), // Betreff
										defaultString(eMailBody), // Mailbody
										xmlConfigBean.getEMailConfigSenderEmail(),
										xmlConfigBean.getEMailConfigSMTPHost(),
										xmlConfigBean.getEMailConfigAuthActive(),
										xmlConfigBean.getEMailConfigAuthUsername(),
										xmlConfigBean.getEMailConfigAuthPassword(),
										xmlConfigBean.getEMailConfigMaxSendCount(),
										xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
								// Any failure, including a lookup or send error, reports a send
								// error and renders the form; reloadProjectValues and the success
								// status are skipped.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
									setStatusError(request, "status.send.error");
								else
									setStatusError(request, "status.send.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Projektdaten refreshen
							reloadProjectValues(request);
							// Setzen
							setStatusCorrect(request, "status.send.correct");
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
						// in Bearbeitung
						else if ("04".equals(changeStringNull((String) dForm.get("s_abrueckgabe_03")))) {
							// Code 04: saves processing code 01 first, then sends the
							// rueckgabeBearbeitung mail, built the same way as the code 03
							// reminder. Unlike code 03, missing mail settings or a missing entry
							// email skip the mail silently, and the save still counts as
							// successful.
							try {
								// Eintrag speichern
								eBetrstBean.saveBearbEintrag(
										convertLongObject(projectDataObject.getLevel0ID()), "01", userObject,
										rechteBean, true, false);

								// E-Mail an Bearbeiter schicken
								// Email-Header
								eMailHeader = messages.getMessage("homee11.email.rueckgabeBearbeitung.header");
								// Email-Body
								eMailBody = messages.getMessage("homee11.email.rueckgabeBearbeitung.body");
								eBetrstObject = eBetrstBean.loadEintrag(
										convertLongObject(projectDataObject.getLevel0ID()), userObject);
								
								// EMail-Header zusammensetzen
								if (isNotEmpty(eMailHeader)) {
									// Satz ejahr
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.ejahr>",
											defaultString(changeStringNull(eBetrstObject.getEjahr())));
									// Satz Text name1
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.name1>",
											defaultString(changeStringNull(eBetrstObject.getName1())));
									// Satz Text name2
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.name2>",
											defaultString(changeStringNull(eBetrstObject.getName2())));
									// Satz Text astnr
									eMailHeader = replaceAll(eMailHeader, "<e_betrst.astnr>",
											defaultString(changeStringNull(eBetrstObject.getAstnr())));
								}

								// EMail-Body zusammensetzen
								if (isNotEmpty(eMailBody)) {
									// Satz Text name1
									eMailBody = replaceAll(eMailBody, "<e_betrst.name1>",
											defaultString(changeStringNull(eBetrstObject.getName1())));
									// Satz Text name2
									eMailBody = replaceAll(eMailBody, "<e_betrst.name2>",
											defaultString(changeStringNull(eBetrstObject.getName2())));
									// Satz Text strasse
									eMailBody = replaceAll(eMailBody, "<e_betrst.strasse>",
											defaultString(changeStringNull(eBetrstObject.getStrasse())));
									// Satz Text nr
									eMailBody = replaceAll(eMailBody, "<e_betrst.nr>",
											defaultString(changeStringNull(eBetrstObject.getNr())));
									// Satz Text plzstr
									eMailBody = replaceAll(eMailBody, "<e_betrst.plzstr>",
											defaultString(changeStringNull(eBetrstObject.getPlzstr())));
									// Satz Text ort
									eMailBody = replaceAll(eMailBody, "<e_betrst.ort>",
											defaultString(changeStringNull(eBetrstObject.getOrt())));
									// Satz Text astnr
									eMailBody = replaceAll(eMailBody, "<e_betrst.astnr>",
											defaultString(changeStringNull(eBetrstObject.getAstnr())));
									// Satz Text ejahr
									eMailBody = replaceAll(eMailBody, "<e_betrst.ejahr>",
											defaultString(changeStringNull(eBetrstObject.getEjahr())));
									// Abgabedatum der E11 errechnen
									if (isNotEmpty(eBetrstObject.getJahr()) && isInt(eBetrstObject.getJahr())) {
										// Integer-Darstellung
										jahrZahl = convertInt(changeStringNull(eBetrstObject.getJahr()));
										// Same deadline rule as in code 03: 15.06. when the
										// current year is the entry year plus one, otherwise
										// 31.05., each followed by entry year plus one.
										jahrAktuellZahl = convertInt(changeStringNull(datetoStringformat(new Date(),
												"yyyy")));
										// vom Jahr abhängiges Datum errechnen
										if (jahrZahl + 1 == jahrAktuellZahl) {
											jahrBerechnung = "15.06.";
										} else {
											jahrBerechnung = "31.05.";
										}
										// Jahreszahl anhaengen
										jahrBerechnung += (jahrZahl + 1);
									}
									// Satz Text ejahrBerechnung
									eMailBody = replaceAll(eMailBody, "<e_betrst.ejahrBerechnung>",
											defaultString(changeStringNull(jahrBerechnung)));
									// Eingangsdatum (aktuelles Datum + 14 Tage)
									eMailBody = replaceAll(eMailBody, "<datumBerechnung>", defaultString(changeStringNull(datetoStringformat(new Date(new Date().getTime() + 1209600000L), "dd.MM.yyyy"))));										
									// Behördendaten
									// Land 08: Daten der Landesbehörde (r1001)
									if ("08".equals(userObject.getLand())) {
										where = "r1001.schl = '08'";
										where = whereReferenzDefaultListbox(where, "r1001",
												changeStringNull(eBetrstObject.getJahr()), changeStringNull(eBetrstObject
														.getLand()), userObject);
										// Behördenname
										eMailBody = replaceAll(eMailBody, "<r1002.ltext>", defaultString(changeStringNull((String) findDBValue("lbehname",
												"r1001", where, Hibernate.STRING))));
										// Straße
										eMailBody = replaceAll(eMailBody, "<r1002.behstr>", defaultString(changeStringNull((String) findDBValue("lbehstr",
												"r1001", where, Hibernate.STRING))));
										// Hausnummer
										eMailBody = replaceAll(eMailBody, "<r1002.behnr>", defaultString(changeStringNull((String) findDBValue("lbehnr",
												"r1001", where, Hibernate.STRING))));
										// PLZ
										eMailBody = replaceAll(eMailBody, "<r1002.behplz>", defaultString(changeStringNull((String) findDBValue("lbehplz",
												"r1001", where, Hibernate.STRING))));
										// Ort
										eMailBody = replaceAll(eMailBody, "<r1002.behort>", defaultString(changeStringNull((String) findDBValue("lbehort",
												"r1001", where, Hibernate.STRING))));
										// Telefon
										eMailBody = replaceAll(eMailBody, "<r1002.behtel>", defaultString(changeStringNull((String) findDBValue("lbehtel",
												"r1001", where, Hibernate.STRING))));
										// Fax
										eMailBody = replaceAll(eMailBody, "<r1002.behfax>", defaultString(changeStringNull((String) findDBValue("lbehfax",
												"r1001", where, Hibernate.STRING))));
										// Email
										eMailBody = replaceAll(eMailBody, "<r1002.behemail>", defaultString(changeStringNull((String) findDBValue("lbehemail",
												"r1001", where, Hibernate.STRING))));
									} else {
										where = "r1002.schl = '"
												+ maskInstrSQL(changeStringNull(eBetrstObject.getBehnr()))
												+ "'";
										where = whereReferenzDefaultListbox(where, "r1002",
												changeStringNull(eBetrstObject.getJahr()), changeStringNull(eBetrstObject
														.getLand()), userObject);
										// Behördenname
										eMailBody = replaceAll(eMailBody, "<r1002.ltext>", defaultString(changeStringNull((String) findDBValue("ltext",
												"r1002", where, Hibernate.STRING))));
										// Straße
										eMailBody = replaceAll(eMailBody, "<r1002.behstr>", defaultString(changeStringNull((String) findDBValue("behstr",
												"r1002", where, Hibernate.STRING))));
										// Hausnummer
										eMailBody = replaceAll(eMailBody, "<r1002.behnr>", defaultString(changeStringNull((String) findDBValue("behnr",
												"r1002", where, Hibernate.STRING))));
										// PLZ
										eMailBody = replaceAll(eMailBody, "<r1002.behplz>", defaultString(changeStringNull((String) findDBValue("behplz",
												"r1002", where, Hibernate.STRING))));
										// Ort
										eMailBody = replaceAll(eMailBody, "<r1002.behort>", defaultString(changeStringNull((String) findDBValue("behort",
												"r1002", where, Hibernate.STRING))));
										// Telefon
										eMailBody = replaceAll(eMailBody, "<r1002.behtel>", defaultString(changeStringNull((String) findDBValue("behtel",
												"r1002", where, Hibernate.STRING))));
										// Fax
										eMailBody = replaceAll(eMailBody, "<r1002.behfax>", defaultString(changeStringNull((String) findDBValue("behfax",
												"r1002", where, Hibernate.STRING))));
										// Email
										eMailBody = replaceAll(eMailBody, "<r1002.behemail>", defaultString(changeStringNull((String) findDBValue("behemail",
												"r1002", where, Hibernate.STRING))));
									}
								}

								// Email versenden oder Offlineversion, Email-Adresse vorhanden?
								if (isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
										&& isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
										&& (!xmlConfigBean.getOfflineVersion() || (xmlConfigBean.getOfflineVersion()
												&& CONFIG_OFFLINE_SENDEMAILS))
										&& isNotEmpty(eBetrstObject.getEmail())) {

									// Email-Adressen des Betriebes und
									// der zuständigen Behörden holen
									empfaenger = getEmpfaenger(eBetrstObject);
									// The copies go to the authority addresses returned by
									// getEmpfaengerCC, or to none when it returns null.
									empfaengerCC = getEmpfaengerCC(userObject, eBetrstObject);
									
									// Email versenden
									mailBean.sendMail(empfaenger, empfaengerCC, null,
											defaultString(eMailHeader), // Betreff
											defaultString(eMailBody), // Mailbody
											xmlConfigBean.getEMailConfigSenderEmail(),
											xmlConfigBean.getEMailConfigSMTPHost(),
											xmlConfigBean.getEMailConfigAuthActive(),
											xmlConfigBean.getEMailConfigAuthUsername(),
											xmlConfigBean.getEMailConfigAuthPassword(),
											xmlConfigBean.getEMailConfigMaxSendCount(),
											xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
								}
							} catch (Exception ex) {
								// Exception Handling
								if (ex instanceof IllegalMonitorStateException) {
									// IllegalMonitorStateException wird nur geloggt, die Bearbeitung gilt als erfolgreich
									log.error("Beim Versand der Mail ist ein Fehler aufgetreten (" + ex + ")");									
								} else{
									// Any exception other than IllegalMonitorStateException,
									// whether from the save, the lookups or the mail, reports
									// status.save.error and skips the project reload. An
									// IllegalMonitorStateException instead falls through to
									// reloadProjectValues and status.save.correct.
									log.info("Beim Speichern des Eintrag-Objektes mit der id ("
											+ (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten ("
											+ ex + ")");
									if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
										setStatusError(request, "status.save.error");
									else
										setStatusError(request, "status.save.error", ex);
									// weiter
									formValue = new FormValue("form",
											seitenRecht(request, ROLEOBJECTNAME, false));
									return toInputPage(mapping, form, request, true, false, true, formValue);
								}								
							}
							// Projektdaten refreshen
							reloadProjectValues(request);
							// Setzen
							setStatusCorrect(request, "status.save.correct");
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					// Reached with button.start when neither field selects an action branch.
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			// Reached when no button label is set or it is not button.start.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Emissionserklaerungen nach D. uebernehmen
	 */
	public ActionForward select04(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Copies entries into what the Javadoc calls D. Codes 00 and 02 call addSaveSArbEintraege
		// with no ID, for the year before the current one or for five years back. Codes 01 and 03
		// work on the session entry, through copyJahrEintrag and saveSArbEintrag. The returned
		// status code picks the message shown before start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			// The session is used only to log its ID when a project check fails.
			HttpSession session = getValidSession(request); // Session holen
			String METHOD = "select04"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			ProjectDataObject projectDataObject = getProjectDataObject(request); /* Projektdaten holen */
			UserObject userObject = getUserObject(request); // UserObject holen
			RechteBean rechteBean = getRechteBean(request); // RechteBean-Objekt holen
			EBetrstBean eBetrstBean = new EBetrstBean();/* EBetrstBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// Result code of the bean call: 0 maps to a no-takeover message, -1 and -2 to errors
			// in codes 01 and 03, and any other value to success.
			int iStatus = 0; /* Status int */

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select04");
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_suchtyp_04")))) {

						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request,
								"f_e11suchtyp04_" + changeStringNull((String) dForm.get("s_suchtyp_04")),
								false)) {
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_suchtyp_04"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// alle (bearbeitbaren) Eintraege nach D.
						if ("00".equals(changeStringNull((String) dForm.get("s_suchtyp_04")))) {
							try {
								// The year argument is computed from today: for current year Y,
								// the string of Y-1 is passed together with null as the first
								// argument.
								iStatus = eBetrstBean.addSaveSArbEintraege(null,
										String.valueOf(convertInt(datetoStringformat(new Date(),
												"yyyy")) - 1),
										userObject, rechteBean, false,
										true/* validieren */);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// For codes 00 and 02 only zero is distinguished; any other value,
							// negative ones included, shows homee11.save.correct.
							if (iStatus == 0) {
								setStatusCorrect(request, messages
										.getMessage("homee11.save.nouebernahme"));
							} else {
								setStatusCorrect(request, messages.getMessage(
										"homee11.save.correct"));
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
						// Emissionserklaerung zuruecksenden
						else if ("01".equals(changeStringNull((String) dForm.get("s_suchtyp_04")))) {
							// Projektdaten gesetzt?
							if (!checkDefaultProjectValues(request, "E11")) {
								// Code 01 needs a project, and select04 is not among the methods
								// execute checks, so the same three checks run here. A failure
								// shows homee11.status.nobetrieb and the start page instead of
								// redirecting.
								log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
								// weiter
								setStatusError(request, messages.getMessage(
										"homee11.status.nobetrieb"));
								return start(mapping, form, request, response);
							}
							deleteProjectIDLevelValues(request, "E11", 1); // Projekt-ID,
							// die
							// nicht
							// gelesen
							// werden
							// wollen,
							// werden
							// entfernt
							// Projektdaten-Level gesetzt?
							if (!checkDefaultProjectLevelValues(request, "E11", 0)) {
								log.info("Keine Projektdaten vorhanden");
								// weiter
								setStatusError(request, messages.getMessage(
										"homee11.status.nobetrieb"));
								return start(mapping, form, request, response);
							}

							try {
								if (isNotEmpty(projectDataObject.getLevel0ID())) {
									// copyJahrEintrag gets the project year as both its first and
									// second argument. An empty level-0 ID is mapped to -1 without
									// calling the bean.
									iStatus = eBetrstBean.copyJahrEintrag(projectDataObject.getJahr(),
											projectDataObject.getJahr(),
											Long.valueOf(convertLong(projectDataObject.getLevel0ID())),
											userObject, rechteBean, false,
											true, false, true/* validieren */);
								} else {
									iStatus = -1;
								}
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Status mapping: 0 gives status.save.nouebernahme (not the homee11
							// key used by codes 00 and 02), -1 gives homee11.status.nobetrieb, -2
							// gives homee11.status.wrongbearb, and anything else gives
							// homee11.save.correcte11.
							if (iStatus == 0) {
								setStatusCorrect(request, messages.getMessage(
										"status.save.nouebernahme"));
							} else if (iStatus == -1) {
								setStatusError(request, messages.getMessage(
										"homee11.status.nobetrieb"));
							} else if (iStatus == -2) {
								setStatusError(request, messages.getMessage(
										"homee11.status.wrongbearb"));
							} else {
								setStatusCorrect(request, messages.getMessage(
										"homee11.save.correcte11"));
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
						// alle (fehlerhaften, nicht bearbeitbaren) Eintraege nach D.
						else if ("02".equals(changeStringNull((String) dForm.get("s_suchtyp_04")))) {
							try {
								// Same call as code 00, but with Y-5 as the year for current year
								// Y.
								iStatus = eBetrstBean.addSaveSArbEintraege(null,								
										String.valueOf(convertInt(datetoStringformat(new Date(),
												"yyyy")) - 5),
										userObject, rechteBean, false,
										true/* validieren */);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							if (iStatus == 0) {
								setStatusCorrect(request, messages.getMessage(
										"homee11.save.nouebernahme"));
							} else {
								setStatusCorrect(request, messages.getMessage(
										"homee11.save.correct"));
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
						// abgegebene (fehlerhafte, nicht bearbeitbare) Emissionserklaerung
						// nach D. uebernehmen
						else if ("03".equals(changeStringNull((String) dForm.get("s_suchtyp_04")))) {
							// Projektdaten gesetzt?
							if (!checkDefaultProjectValues(request, "E11")) {
								// Code 03 repeats the project checks of code 01 with the same
								// messages.
								log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
								// weiter
								setStatusError(request, messages.getMessage(
										"homee11.status.nobetrieb"));
								return start(mapping, form, request, response);
							}
							deleteProjectIDLevelValues(request, "E11", 1); // Projekt-ID,
							// die
							// nicht
							// gelesen
							// werden
							// wollen,
							// werden
							// entfernt
							// Projektdaten-Level gesetzt?
							if (!checkDefaultProjectLevelValues(request, "E11", 0)) {
								log.info("Keine Projektdaten vorhanden");
								// weiter
								setStatusError(request, messages.getMessage(
										"homee11.status.nobetrieb"));
								return start(mapping, form, request, response);
							}

							try {
								if (isNotEmpty(projectDataObject.getLevel0ID())) {
									// saveSArbEintrag works on the single level-0 entry; -1 again
									// marks an empty ID.
									iStatus = eBetrstBean.saveSArbEintrag(
											Long.valueOf(convertLong(projectDataObject.getLevel0ID())),
											userObject, rechteBean, false,
											true/* validieren */);
								} else {
									iStatus = -1;
								}
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);
								// weiter
								formValue = new FormValue("form",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							if (iStatus == 0) {
								setStatusCorrect(request, messages.getMessage(
										"status.save.nouebernahme"));
							} else if (iStatus == -1) {
								setStatusError(request, messages.getMessage(
										"homee11.status.nobetrieb"));
							} else if (iStatus == -2) {
								setStatusError(request, messages.getMessage(
										"homee11.status.wrongbearb"));
							} else {
								// The success case passes a message key, while the other outcomes
								// pass resolved texts; setStatusCorrect is used with both forms in
								// this class.
								setStatusCorrect(request, "status.save.correct");
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					// Reached with button.start when the code is empty or not handled above.
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Import der XML0-Daten
	 */
	public ActionForward select05(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Imports an uploaded XML file from f_datei_05. Codes 00 and 01 use
		// XML0Bean.importEintraege with opposite boolean pairs and the XML0 schema. Code 02 uses
		// XML1Bean with the XML1 schema and a flag set chosen by user group and offline mode. The
		// bean's counters are merged into a status message before returning to start.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			String METHOD = "select05"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			UserObject userObject = getUserObject(request); // UserObject holen
			RechteBean rechteBean = getRechteBean(request); // RechteBean-Objekt
			// holen
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request); /* xmlConfigBean-Objekt holen */
			XML0Bean xml0Bean = new XML0Bean();/* XML0Bean initialisieren */
			XML1Bean xml1Bean = new XML1Bean();/* XML1Bean initialisieren */
			XMLBean xmlBean = new XMLBean();/* XMLBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null; /* DOM document */
			// Stays null when no file was sent or it could not be converted; the generic
			// status.save.correct is then shown.
			XMLStatusObject xmlStatusObject = null; // XMLStatusObject
			String xmlStatus = null; /* String fuer Status */

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				// Only button.start is handled; the upload is processed only with that button.
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select05");
					// For select05, checkErrorSelect reads the upload's input stream and rejects
					// it with homee11.error.novalidxmlfile when isXML reports that it is not XML.
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_xmlaktion_05")))) {

						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request,
								"f_e11xmlaktion05_" + changeStringNull((String) dForm.get("s_xmlaktion_05")),
								false)) {
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_xmlaktion_05"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// Daten als generelles Upgrade uebernehmen
						if ("00".equals(changeStringNull((String) dForm.get("s_xmlaktion_05")))) {
							// Code 00 calls importEintraege with true, false; code 01 calls it
							// with false, true. Both validate against the same XML0 schema.
							try {
								// Prüfen ob das Objekt gesetzt ist
								if (dForm.get("f_datei_05") != null) {
									// XML-Objekt konvertieren
									doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05"))
											.getFileData());
									// Pruefung abgeschlossen
									if (doc != null) {
										// The schema path is resolved from the servlet context's
										// real path of /XSD.
										xmlStatusObject = xml0Bean
												.importEintraege(
														true,
														false, doc,
														servlet.getServletContext().getRealPath("/XSD")
																+ "/XML0/bube_xml_0.xsd",
														userObject);
									}
								}
							} catch (MarshalException mExc) {
								// Exception Handling
								log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
								// A MarshalException is reported as a validation error. Any other
								// exception gives status.save.error, whose detail is governed by
								// the XMLVALIDATION flag in codes 00 and 01 and by the SAVE flag
								// in code 02.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.xmlvalidate.error");
								else
									setStatusError(request, "status.xmlvalidate.error", mExc);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}

							// The counters replace placeholders in the message. E.g. counts 5 and
							// 2 turn "<countReferenzCorrect> ok, <countReferenzError> failed" into
							// "5 ok, 2 failed". An empty template falls back to
							// status.save.correct.
							if (xmlStatusObject != null) {
								// Statusmeldung generieren
								xmlStatus = messages.getMessage(
										"status.save.xmlstatus.referenz.correct");
								// Wenn der Text gefuellt ist
								if (isNotEmpty(xmlStatus)) {
									// countReferenzCorrect
									xmlStatus = replaceAll(xmlStatus, "<countReferenzCorrect>",
											changeLongToString(xmlStatusObject.getCountReferenzCorrect()));
									// countReferenzError
									xmlStatus = replaceAll(xmlStatus, "<countReferenzError>",
											changeLongToString(xmlStatusObject.getCountReferenzError()));

									// Setzen
									setStatusCorrect(request, xmlStatus);
								} else {
									// Setzen
									setStatusCorrect(request, "status.save.correct");
								}
							} else {
								// Setzen
								setStatusCorrect(request, "status.save.correct");
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
						// Daten direkt ueber Loeschen und Import uebernehmen
						else if ("01".equals(changeStringNull((String) dForm.get("s_xmlaktion_05")))) {
							// Code 01 follows the same path as code 00, differing only in the
							// first two boolean arguments.
							try {
								// Prüfen ob das Objekt gesetzt ist
								if (dForm.get("f_datei_05") != null) {
									// XML-Objekt konvertieren
									doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05"))
											.getFileData());
									// Pruefung abgeschlossen
									if (doc != null) {
										xmlStatusObject = xml0Bean
												.importEintraege(
														false,
														true, doc,
														servlet.getServletContext().getRealPath("/XSD")
																+ "/XML0/bube_xml_0.xsd",
														userObject);
									}
								}
							} catch (MarshalException mExc) {
								// Exception Handling
								log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.xmlvalidate.error");
								else
									setStatusError(request, "status.xmlvalidate.error", mExc);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}

							// Same status building as in code 00.
							if (xmlStatusObject != null) {
								// Statusmeldung generieren
								xmlStatus = messages.getMessage(
										"status.save.xmlstatus.referenz.correct");
								// Wenn der Text gefuellt ist
								if (isNotEmpty(xmlStatus)) {
									// countReferenzCorrect
									xmlStatus = replaceAll(xmlStatus, "<countReferenzCorrect>",
											changeLongToString(xmlStatusObject.getCountReferenzCorrect()));
									// countReferenzError
									xmlStatus = replaceAll(xmlStatus, "<countReferenzError>",
											changeLongToString(xmlStatusObject.getCountReferenzError()));

									// Setzen
									setStatusCorrect(request, xmlStatus);
								} else {
									// Setzen
									setStatusCorrect(request, "status.save.correct");
								}
							} else {
								// Setzen
								setStatusCorrect(request, "status.save.correct");
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
						// Daten als Projektimport nach Subset-Anweisung aktualisieren
						else if ("02".equals(changeStringNull((String) dForm.get("s_xmlaktion_05")))) {
							// Users of group 9 or 10 get one flag set when the installation is
							// offline and another when it is online; all other users get the same
							// arguments as the offline case. The XML1 import gets null as the
							// target entry here, where select09 passes the session entry's ID.
							try {
								// Prüfen ob das Objekt gesetzt ist
								if (dForm.get("f_datei_05") != null) {
									// XML-Objekt konvertieren
									doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_05"))
											.getFileData());
									// Pruefung abgeschlossen
									if (doc != null) {
										// Demoversion (Benutzergruppe 9 oder 10)?
										if (userObject.getBenutzgr() != null
												&& (9 == userObject.getBenutzgr()
														.intValue() || 10 == userObject
														.getBenutzgr().intValue())) {
											// Offlineversion?
											if (xmlConfigBean.getOfflineVersion()) {
												xmlStatusObject = xml1Bean.importEintraege(doc,
														servlet.getServletContext().getRealPath("/XSD")
																+ "/XML1/bube_xml_1.xsd",
														/* eintrag */"E11", true,
														false, false,
														true, userObject,
														rechteBean, false, true,
														false, false, false, null,
														true, false, false);
											} else {
												xmlStatusObject = xml1Bean.importEintraege(doc,
														servlet.getServletContext().getRealPath("/XSD")
																+ "/XML1/bube_xml_1.xsd",
														/* eintrag */"E11", false,
														false, false,
														true, userObject,
														rechteBean, false, false, false,
														true, true, null,
														true, false, false);
											}
										} else {
											xmlStatusObject = xml1Bean.importEintraege(doc,
													servlet.getServletContext().getRealPath("/XSD")
															+ "/XML1/bube_xml_1.xsd",
													/* eintrag */"E11", true,
													false, false,
													true, userObject,
													rechteBean, false, true,
													false, false, false, null,
													true, false, false);
										}
									}
								}
							} catch (MarshalException mExc) {
								// Exception Handling
								log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.xmlvalidate.error");
								else
									setStatusError(request, "status.xmlvalidate.error", mExc);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}

							// Eight counters, one correct and one failed count each for SArb,
							// PBetrieb, GGfa and EBetrst, fill the project status template.
							if (xmlStatusObject != null) {
								// Statusmeldung generieren
								xmlStatus = messages.getMessage(
										"status.save.xmlstatus.project.correct");
								// Wenn der Text gefuellt ist
								if (isNotEmpty(xmlStatus)) {
									// countSArbCorrect
									xmlStatus = replaceAll(xmlStatus, "<countSArbCorrect>",
											changeLongToString(xmlStatusObject.getCountSArbCorrect()));
									// countSArbError
									xmlStatus = replaceAll(xmlStatus, "<countSArbError>",
											changeLongToString(xmlStatusObject.getCountSArbError()));
									// countPBetriebCorrect
									xmlStatus = replaceAll(xmlStatus, "<countPBetriebCorrect>",
											changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
									// countPBetriebError
									xmlStatus = replaceAll(xmlStatus, "<countPBetriebError>",
											changeLongToString(xmlStatusObject.getCountPBetriebError()));
									// countGGfaCorrect
									xmlStatus = replaceAll(xmlStatus, "<countGGfaCorrect>",
											changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
									// countGGfaError
									xmlStatus = replaceAll(xmlStatus, "<countGGfaError>",
											changeLongToString(xmlStatusObject.getCountGGfaError()));
									// countEBetrstCorrect
									xmlStatus = replaceAll(xmlStatus, "<countEBetrstCorrect>",
											changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
									// countEBetrstError
									xmlStatus = replaceAll(xmlStatus, "<countEBetrstError>",
											changeLongToString(xmlStatusObject.getCountEBetrstError()));

									// Setzen
									setStatusCorrect(request, xmlStatus);
								} else {
									// Setzen
									setStatusCorrect(request, "status.save.correct");
								}
							} else {
								// Setzen
								setStatusCorrect(request, "status.save.correct");
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					// Reached with button.start when the code is empty or not handled above.
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Export der XML1-Eintraege
	 */
	public ActionForward select06(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Exports the session entry as XML1 with code 00. It is either sent directly as a download
		// named with xml1 and the astnr or, with CONFIG_FILEDOWNLOAD_THREAD, produced by
		// XML1ExportThread, which reports by mail.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			String METHOD = "select06"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			UserObject userObject = getUserObject(request); // UserObject holen
			ProjectDataObject projectDataObject = getProjectDataObject(request); /* Projektdaten holen */
			EBetrstBean eBetrstBean = new EBetrstBean(); /* EBetrstBean initialisieren */
			EBetrstObject eBetrstObject = null; /* EBetrstObject */
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request); /* xmlConfigBean-Objekt holen */
			XML1Bean xml1Bean = new XML1Bean();/* XML1Bean initialisieren */
			XMLBean xmlBean = new XMLBean();/* XMLBean initialisieren */
			// Zip-Variablen
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream(); /* ByteArrayOutputStream initialisieren */
			FileOpBean fileOpBean = new FileOpBean();/* FileOpBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null; /* DOM document */
			String filename = null; /* Dateiname */
			String contentType = null;/* ContentType */
			// Background job used only when CONFIG_FILEDOWNLOAD_THREAD is on.
			XML1ExportThread xml1ExportThread = null; /* XML1ExportThread */
			// Mailausgabewerte
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select06");
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_xmlaktion_06")))) {

						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request,
								"f_e11xmlaktion06_" + changeStringNull((String) dForm.get("s_xmlaktion_06")),
								false)) {
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_xmlaktion_06"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// als XML1 exportieren
						if ("00".equals(changeStringNull((String) dForm.get("s_xmlaktion_06")))) {
							try {
								// With the thread flag, no file is produced in this request; the
								// user sees status.thread.email and the start page.
								if (CONFIG_FILEDOWNLOAD_THREAD) {
									// Email-Header
									eMailHeader = messages
											.getMessage("homee11.email.xml1.header");
									// Email-Body
									eMailBody = messages
											.getMessage("homee11.email.xml1.body");
									// Email-Header - Error
									eMailHeaderError = messages
											.getMessage("homee11.email.xml1.headererror");
									// Email-Body - Error
									eMailBodyError = messages
											.getMessage("homee11.email.xml1.bodyerror");

									// The boolean list is the same as in the direct
									// exportEintraege call below, so both paths export with the
									// same options; the thread additionally gets the mail texts
									// and the config bean.
									xml1ExportThread = new XML1ExportThread(
											new Long[] { convertLongObject(projectDataObject.getLevel0ID()) },
											/* eintrag */"E11",
											true, false,
											false,
											false,
											false, false,
											false, false,
											false, false,
											false, true,
											false, userObject, xmlConfigBean,
											eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
									xml1ExportThread.start();
									// Statusmeldung generieren
									setStatusCorrect(request, "status.thread.email");
									// Weiterleitung
									return start(mapping, form, request, response);
								}

								// XML-Objekt konvertieren
								doc = xml1Bean
										.exportEintraege(
												new Long[] { convertLongObject(projectDataObject.getLevel0ID()) },
												/* eintrag */"E11",
												true, false,
												false,
												false,
												false, false,
												false, false,
												false, false,
												false, true,
												false, userObject);
								// Pruefung abgeschlossen
								if (doc != null) {
									// Reached only with a document. A null document skips the
									// download and ends with status.load.correct and the start
									// page.
									eBetrstObject = eBetrstBean.loadEintrag(
											convertLongObject(projectDataObject.getLevel0ID()), userObject);
									// Dateiname
									filename = getExportFileName("11bv",
											"xml1", eBetrstObject.getAstnr(), "xml");
									// Mit ZIP "packen"
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Byte anpassen
										writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc),
												filename));
										filename += ".zip";
										contentType = "application/zip";
									} else {
										// Byte anpassen
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";
									}
									// The XML bytes come from convertXMLtoByte and are zipped or
									// sent raw as application/xml.
									return toFileDownload(mapping, form, request, response, writerBytes, filename,
											contentType, "attachment; ");
								}
							} catch (ValidationException vExc) {
								// Exception Handling
								log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc
										+ ")");
								// A ValidationException becomes status.xmlvalidate.error and any
								// other exception status.load.error; both render the list view.
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.xmlvalidate.error");
								else
									setStatusError(request, "status.xmlvalidate.error", vExc);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
									setStatusError(request, "status.load.error");
								else
									setStatusError(request, "status.load.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Erzeugung korrekt?
							setStatusCorrect(request, "status.load.correct");
							// weiter
							return start(mapping, form, request, response);
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Loeschen der Eintraege
	 */
	public ActionForward select07(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Deletes the entries of the session project's year (code 00) and then resets the project
		// selection to the same module and year.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			String METHOD = "select07"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			UserObject userObject = getUserObject(request); // UserObject holen
			ProjectDataObject projectDataObject = getProjectDataObject(request); /* Projektdaten holen */
			EBetrstBean eBetrstBean = new EBetrstBean(); /* EBetrstBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			String modul = null; // Projektdaten
			String jahr = null; // Projektdaten

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select07");
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_loeschtyp_07")))) {

						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request,
								"f_e11loeschtyp07_" + changeStringNull((String) dForm.get("s_loeschtyp_07")),
								false)) {
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_loeschtyp_07"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// Daten loeschen
						if ("00".equals(changeStringNull((String) dForm.get("s_loeschtyp_07")))) {
							try {
								// deleteEintraege gets only the project year and the user.
								eBetrstBean.deleteEintraege(projectDataObject.getJahr(), userObject);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim l\u00f6schen des Eintrag-Objektes mit der jahr ("
										+ projectDataObject.getJahr() + ") ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
									setStatusError(request, "status.delete.error");
								else
									setStatusError(request, "status.delete.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								// A failed delete leaves the project data in the session
								// untouched.
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}

							// Projektdaten merken
							if (isNotEmpty(projectDataObject.getModul()) && isNotEmpty(projectDataObject.getJahr())) {
								// Module and year are saved before clearProjectSessionValues and
								// put back with setProjectValues, so only those two are restored.
								// If either is empty, the project data stays cleared.
								modul = projectDataObject.getModul();
								jahr = projectDataObject.getJahr();
							}
							// Projektdaten loeschen
							clearProjectSessionValues(request);
							// Projektdaten neu setzen
							if (isNotEmpty(modul) && isNotEmpty(jahr)) {
								setProjectValues(modul, jahr, request);
							}

							// Erfolgreich
							setStatusCorrect(request, "status.delete.correct");
							// weiter
							return start(mapping, form, request, response);
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Export der XML0-Daten
	 */
	public ActionForward select08(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Exports XML0 data: code 00 with flags true, false and 00 in the file name, code 01 with
		// false, true and the user's state code in the file name. Each runs directly or through
		// XML0ExportThread depending on CONFIG_FILEDOWNLOAD_THREAD. No project data is read.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request);/* MessageResources extrahieren */
			String METHOD = "select08"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			UserObject userObject = getUserObject(request); // UserObject holen
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request); /* xmlConfigBean-Objekt holen */
			XML0Bean xml0Bean = new XML0Bean();/* XML0Bean initialisieren */
			XMLBean xmlBean = new XMLBean();/* XMLBean initialisieren */
			// Zip-Variablen
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream(); /* ByteArrayOutputStream initialisieren */
			FileOpBean fileOpBean = new FileOpBean();/* FileOpBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null; /* DOM document */
			String filename = null; /* Dateiname */
			String contentType = null;/* ContentType */
			XML0ExportThread xml0ExportThread = null; /* XML0ExportThread Thread */
			// Mailausgabewerte
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select08");
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_xmlaktion_08")))) {

						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request,
								"f_e11xmlaktion08_" + changeStringNull((String) dForm.get("s_xmlaktion_08")),
								false)) {
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_xmlaktion_08"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// als XML0 exportieren
						if ("00".equals(changeStringNull((String) dForm.get("s_xmlaktion_08")))) {
							try {
								if (CONFIG_FILEDOWNLOAD_THREAD) {
									// Email-Header
									eMailHeader = messages
											.getMessage("homee11.email.xml0.header");
									// Email-Body
									eMailBody = messages
											.getMessage("homee11.email.xml0.body");
									// Email-Header - Error
									eMailHeaderError = messages
											.getMessage("homee11.email.xml0.headererror");
									// Email-Body - Error
									eMailBodyError = messages
											.getMessage("homee11.email.xml0.bodyerror");

									// The thread flags match the direct exportEintraege call of
									// this branch.
									xml0ExportThread = new XML0ExportThread(true,
											false, userObject, xmlConfigBean, eMailHeader,
											eMailBody, eMailHeaderError, eMailBodyError);
									xml0ExportThread.start();
									// Statusmeldung generieren
									setStatusCorrect(request, "status.thread.email");
									// Weiterleitung
									return start(mapping, form, request, response);
								}

								// XML-Objekt konvertieren
								doc = xml0Bean.exportEintraege(true,
										false, userObject);
								// Pruefung abgeschlossen
								if (doc != null) {
									// Dateiname
									filename = getExportFileName(
											"xml0", null, "00", "xml");
									// Mit ZIP "packen"
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Byte anpassen
										writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc),
												filename));
										// As with the other downloads, the entry inside the zip
										// keeps the .xml name.
										filename += ".zip";
										contentType = "application/zip";
									} else {
										// Byte anpassen
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";
									}

									// A null document skips the download and ends with
									// status.load.correct and start.
									return toFileDownload(mapping, form, request, response, writerBytes, filename,
											contentType, "attachment; ");
								}
							} catch (ValidationException vExc) {
								// Exception Handling
								log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc
										+ ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.xmlvalidate.error");
								else
									setStatusError(request, "status.xmlvalidate.error", vExc);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
									setStatusError(request, "status.load.error");
								else
									setStatusError(request, "status.load.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Erzeugung korrekt?
							setStatusCorrect(request, "status.load.correct");
							// weiter
							return start(mapping, form, request, response);
						}

						// als XML0 exportieren (Land)
						else if ("01".equals(changeStringNull((String) dForm.get("s_xmlaktion_08")))) {
							try {
								if (CONFIG_FILEDOWNLOAD_THREAD) {
									// Email-Header
									eMailHeader = messages
											.getMessage("homee11.email.xml0.header");
									// Email-Body
									eMailBody = messages
											.getMessage("homee11.email.xml0.body");
									// Email-Header - Error
									eMailHeaderError = messages
											.getMessage("homee11.email.xml0.headererror");
									// Email-Body - Error
									eMailBodyError = messages
											.getMessage("homee11.email.xml0.bodyerror");

									// Same as the code 00 thread, but with the flags swapped to
									// false, true.
									xml0ExportThread = new XML0ExportThread(false,
											true, userObject, xmlConfigBean, eMailHeader,
											eMailBody, eMailHeaderError, eMailBodyError);
									xml0ExportThread.start();
									// Statusmeldung generieren
									setStatusCorrect(request, "status.thread.email");
									// Weiterleitung
									return start(mapping, form, request, response);
								}

								// XML-Objekt konvertieren
								doc = xml0Bean.exportEintraege(false,
										true, userObject);
								// Pruefung abgeschlossen
								if (doc != null) {
									// Dateiname
									filename = getExportFileName(
											"xml0", null, userObject.getLand(), "xml");
									// Mit ZIP "packen"
									if (Constants.CONFIG_DOWNLOADZIPFILE) {
										// Byte anpassen
										writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc),
												filename));
										filename += ".zip";
										contentType = "application/zip";
									} else {
										// Byte anpassen
										writerBytes.write(xmlBean.convertXMLtoByte(doc));
										contentType = "application/xml";
									}
									// The file name carries the user's state code instead of 00.
									return toFileDownload(mapping, form, request, response, writerBytes, filename,
											contentType, "attachment; ");
								}
							} catch (ValidationException vExc) {
								// Exception Handling
								log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc
										+ ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.xmlvalidate.error");
								else
									setStatusError(request, "status.xmlvalidate.error", vExc);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
									setStatusError(request, "status.load.error");
								else
									setStatusError(request, "status.load.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}
							// Erzeugung korrekt?
							setStatusCorrect(request, "status.load.correct");
							// weiter
							return start(mapping, form, request, response);
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Import der XML1-Eintraege fuer den aktuellen Betrieb
	 */
	public ActionForward select09(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Imports an uploaded XML1 file from f_datei_09 into the session entry. It uses the same
		// three flag sets as select05 code 02, but with the level-0 ID as the target and true in
		// the argument just before it where select05 passes false. The listbox right is checked
		// with true.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// Variablen
			MessageResources messages = getResources(request); /* MessageResources extrahieren */
			String METHOD = "select09"; // Methodenname

			// Rollenpruefung
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			// RoleValues
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME + "_" + METHOD, METHOD,
					DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Daten extrahieren
			setNavTreeNode(request, form); // Node-Wert fuer den Navigationbaum
			// setzen

			// Daten laden
			// sonstige Variablen
			FormValue formValue = null; // das Beanobjekt
			DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
			UserObject userObject = getUserObject(request); // UserObject holen
			RechteBean rechteBean = getRechteBean(request); // RechteBean-Objekt
			// holen
			ProjectDataObject projectDataObject = getProjectDataObject(request); /* Projektdaten holen */
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request); /* xmlConfigBean-Objekt holen */
			XML1Bean xml1Bean = new XML1Bean();/* XML1Bean initialisieren */
			XMLBean xmlBean = new XMLBean();/* XMLBean initialisieren */
			// sonstige Variablen
			ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null; /* DOM document */
			XMLStatusObject xmlStatusObject = null; // XMLStatusObject
			String xmlStatus = null; /* String fuer Status */

			// Daten manipulieren
			// CancelButton gedrueckt?
			if (isCancelled(request)) {
				// Cancel...
				deleteCancelButton(request);
				// Weiterleitung
				return toPage(mapping, form, request, true, true, "cancel");
			}
			// falscher FileType aufgerufen?
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			if (!errors.isEmpty()) {
				saveErrors(request, errors); // Fehlermeldungen setzen
				// weiter
				return start(mapping, form, request, response);
			}
			// JS-Button?
			if (isNotEmpty(jsAction) && messages != null) {
				// JS-Button entfernen
				deleteJSButton(form);
			}
			// richtiger Submit?
			if (isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.start"))) {
					// weiter
					// Fehlerpruefung
					errors = checkErrorSelect(request, form, "select09");
					if (!errors.isEmpty()) {
						// Fehler...
						saveErrors(request, errors); // Fehlermeldungen setzen
						// weiter
						formValue = new FormValue("form",
								seitenRecht(request, ROLEOBJECTNAME, false));
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// auszufuehrende Aktion erkunden
					if (isNotEmpty(changeStringNull((String) dForm.get("s_xmlaktion_09")))) {

						// Berechtigungen fuer Eintrag pruefen
						if (!checkListboxRoleValues(request,
								"f_e11xmlaktion09_" + changeStringNull((String) dForm.get("s_xmlaktion_09")),
								true)) {
							log.info("Kein Zugriff auf Eintrag (" + changeStringNull((String) dForm.get("s_xmlaktion_09"))
									+ ") erlaubt");
							return toPage(mapping, form, request, true, true, "global_error_noaccess");
						}
						// Daten als Projektimport nach Subset-Anweisung aktualisieren
						if ("00".equals(changeStringNull((String) dForm.get("s_xmlaktion_09")))) {
							try {
								// Prüfen ob das Objekt gesetzt ist
								if (dForm.get("f_datei_09") != null) {
									// XML-Objekt konvertieren
									doc = xmlBean.convertBytetoXML(((FormFile) dForm.get("f_datei_09"))
											.getFileData());
									// Pruefung abgeschlossen
									if (doc != null) {
										// Demoversion (Benutzergruppe 9 oder 10)?
										if (userObject.getBenutzgr() != null
												&& (9 == userObject.getBenutzgr()
														.intValue() || 10 == userObject
														.getBenutzgr().intValue())) {
											// Offlineversion?
											if (xmlConfigBean.getOfflineVersion()) {
												// The target entry is the session project's level-0
												// ID, converted with convertLongObject.
												xmlStatusObject = xml1Bean.importEintraege(doc,
														servlet.getServletContext().getRealPath("/XSD")
																+ "/XML1/bube_xml_1.xsd",
														/* eintrag */"E11", true,
														false, false,
														true, userObject, rechteBean, false,
														true,
														false, false, true,
														convertLongObject(projectDataObject.getLevel0ID()),
														true, false, false);
											} else {
												xmlStatusObject = xml1Bean.importEintraege(doc,
														servlet.getServletContext().getRealPath("/XSD")
																+ "/XML1/bube_xml_1.xsd",
														/* eintrag */"E11", false,
														false, false,
														true, userObject, rechteBean, false,
														false, false,
														true, true,
														convertLongObject(projectDataObject.getLevel0ID()),
														true, false, false);
											}
										} else {
											xmlStatusObject = xml1Bean.importEintraege(doc,
													servlet.getServletContext().getRealPath("/XSD")
															+ "/XML1/bube_xml_1.xsd",
													/* eintrag */"E11", true,
													false, false,
													true, userObject, rechteBean, false, true,
													false, false, true,
													convertLongObject(projectDataObject.getLevel0ID()),
													true, false, false);
										}
									}
								}
							} catch (MarshalException mExc) {
								// Exception Handling
								log.info("Beim Marshalen des Eintrag-Objektes ist ein Fehler aufgetreten (" + mExc + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
									setStatusError(request, "status.xmlvalidate.error");
								else
									setStatusError(request, "status.xmlvalidate.error", mExc);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							} catch (Exception ex) {
								// Exception Handling
								log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
								if (!CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
									setStatusError(request, "status.save.error");
								else
									setStatusError(request, "status.save.error", ex);

								// weiter
								formValue = new FormValue("list",
										seitenRecht(request, ROLEOBJECTNAME, false));
								return toInputPage(mapping, form, request, true, false, true, formValue);
							}

							// Same eight-counter status building as select05 code 02.
							if (xmlStatusObject != null) {
								// Statusmeldung generieren
								xmlStatus = messages.getMessage(
										"status.save.xmlstatus.project.correct");
								// Wenn der Text gefuellt ist
								if (isNotEmpty(xmlStatus)) {
									// countSArbCorrect
									xmlStatus = replaceAll(xmlStatus, "<countSArbCorrect>",
											changeLongToString(xmlStatusObject.getCountSArbCorrect()));
									// countSArbError
									xmlStatus = replaceAll(xmlStatus, "<countSArbError>",
											changeLongToString(xmlStatusObject.getCountSArbError()));
									// countPBetriebCorrect
									xmlStatus = replaceAll(xmlStatus, "<countPBetriebCorrect>",
											changeLongToString(xmlStatusObject.getCountPBetriebCorrect()));
									// countPBetriebError
									xmlStatus = replaceAll(xmlStatus, "<countPBetriebError>",
											changeLongToString(xmlStatusObject.getCountPBetriebError()));
									// countGGfaCorrect
									xmlStatus = replaceAll(xmlStatus, "<countGGfaCorrect>",
											changeLongToString(xmlStatusObject.getCountGGfaCorrect()));
									// countGGfaError
									xmlStatus = replaceAll(xmlStatus, "<countGGfaError>",
											changeLongToString(xmlStatusObject.getCountGGfaError()));
									// countEBetrstCorrect
									xmlStatus = replaceAll(xmlStatus, "<countEBetrstCorrect>",
											changeLongToString(xmlStatusObject.getCountEBetrstCorrect()));
									// countEBetrstError
									xmlStatus = replaceAll(xmlStatus, "<countEBetrstError>",
											changeLongToString(xmlStatusObject.getCountEBetrstError()));

									// Setzen
									setStatusCorrect(request, xmlStatus);
								} else {
									// Setzen
									setStatusCorrect(request, "status.save.correct");
								}
							} else {
								// Setzen
								setStatusCorrect(request, "status.save.correct");
							}
							// weitere Bearbeitung
							return start(mapping, form, request, response);
						}
					}

					// weiter
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));
					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
			}

			return start(mapping, form, request, response);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * Setzen der Formfelder, die initial gesetzt werden muessen (z.B. Selectbox)
	 * 
	 * @param form
	 *            ActionForm
	 * @param request
	 *            HttpServletRequest
	 */
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Resets every selection field to empty, presets s_suchtyp_01 to 00 (the code select01
		// acts on) and clears both file fields. It then fills h_workflowtyp_03 and all listbox
		// option lists from the session project. Without project data, year, state and processing
		// status stay null for the listbox calls, and h_workflowtyp_03 keeps its empty value.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		// Variablen
		DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
		ListboxBean listboxBean = getListboxBean(request); // ListboxBean-Objekt
		// holen
		UserObject userObject = getUserObject(request); // UserObject holen
		RechteBean rechteBean = getRechteBean(request); // RechteBean-Objekt
		ProjectDataObject projectDataObject = getProjectDataObject(request); // Projektdaten
		String jahr = null;
		String land = null;
		String bearb = null;
		String where = null; // WHERE-String
		String workflowtyp_03 = null;

		try {
			// Formularfelder initialisieren
			dForm.set("s_suchtyp_01", changeStringEmpty("00")); // Suchtyp von
			// home
			// aufs
			// ebetrst
			// verweisen
			dForm.set("s_suchtyp_02", changeStringEmpty(null)); // Suchtyp
			dForm.set("h_workflowtyp_03", changeStringEmpty(null)); // Workflow-Hidden-Wert
			dForm.set("s_workflowtyp_03", changeStringEmpty(null)); // Workflow-Werte
			dForm.set("s_abrueckgabe_03", changeStringEmpty(null)); // Rückgabe
			dForm.set("s_suchtyp_04", changeStringEmpty(null)); // Suchart
			dForm.set("s_xmlaktion_05", changeStringEmpty(null)); // Aktion
			dForm.set("f_datei_05", null); // Datei
			dForm.set("s_xmlaktion_06", changeStringEmpty(null)); // Aktion
			dForm.set("s_loeschtyp_07", changeStringEmpty(null)); // Loeschtyp
			dForm.set("s_xmlaktion_08", changeStringEmpty(null)); // Aktion
			dForm.set("s_xmlaktion_09", changeStringEmpty(null)); // Aktion
			dForm.set("f_datei_09", null); // Datei

			// Bearbeitungsstatus-Wert holen
			if (projectDataObject != null) {
				// The hidden workflow value combines the processing code with its short text from
				// r0002, e.g. code 02 with text X gives "02 | X".
				bearb = projectDataObject.getBearb();
				where = "schl='" + maskInstrSQL(changeStringNull(bearb)) + "'";
				where = whereReferenzDefault(where, "r0002", projectDataObject.getJahr(),
						projectDataObject.getLand(), userObject);
				workflowtyp_03 = defaultString(bearb) + " | "
						+ defaultString((String) findDBValue("ktext", "r0002",
								where, Hibernate.STRING));
				dForm.set("h_workflowtyp_03", changeStringEmpty(defaultString(workflowtyp_03))); // Workflow-Hidden-Wert
			}

			// Formfelder setzen
			if (projectDataObject != null) {
				// Read again for the listbox calls; bearb is the same value as above.
				jahr = projectDataObject.getJahr();
				land = projectDataObject.getLand();
				bearb = projectDataObject.getBearb();
			}

			// Formularfelder setzen
			// R0002
			listboxBean.getR0002Options(userObject, rechteBean, true, bearb, jahr, land);
			// E11-Suchtyp01
			listboxBean.getE11Suchtyp01Options(userObject, rechteBean, jahr, land);
			// E11-Suchtyp02
			listboxBean.getE11Suchtyp02Options(userObject, rechteBean, true, bearb, jahr, land);
			// E11-Abrueck03
			listboxBean.getE11Abrueckgabe03Options(userObject, rechteBean, true, bearb, jahr, land);

			// E11-Suchtyp 04
			listboxBean.getE11Suchtyp04Options(userObject, rechteBean, true, bearb, jahr, land);

			// E11-XMLAktion05
			listboxBean.getE11Xmlaktion05Options(userObject, rechteBean, jahr, land);

			// E11-XMLAktion06
			listboxBean.getE11Xmlaktion06Options(userObject, rechteBean, jahr, land);

			// E11-Loeschtyp 07
			listboxBean.getE11Loeschtyp07Options(userObject, rechteBean, jahr, land);

			// E11-XMLAktion08
			listboxBean.getE11Xmlaktion08Options(userObject, rechteBean, jahr, land);

			// E11-XMLAktion09
			listboxBean.getE11Xmlaktion09Options(userObject, rechteBean, true, bearb, jahr, land);
		} catch (Exception ex) {
			// Fehler
			log.error("Fehler: " + getExceptionString(ex));
			// Rethrown after logging, so start's catch shows the internal-error page.
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Fehlerueberpruefung der uebergebenen Formwerte
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param form
	 *            ActionForm
	 * @param method
	 *            String (Methode)
	 * @return ActionMessages (Fehlerobjekt)
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form, String method)
			throws Exception {
		// Only select05 and select09 are checked. An uploaded file that isXML rejects adds
		// homee11.error.novalidxmlfile under the global status key. Any other method name, or no
		// upload, returns an empty ActionMessages.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> method: " + method);

		// Variablen
		DynaValidatorForm dForm = (DynaValidatorForm) form;// Form extrahieren
		ActionMessages errors = new ActionMessages(); // Fehlerobjekt initialisieren
		XMLBean xmlBean = new XMLBean();

		// Daten manipultieren
		// je nach Methode
		if (isNotEmpty(method)) {
			// Pruefung!
			if ("select05".equals(method)) {
				// XML-Pruefung
				if (dForm.get("f_datei_05") != null
						&& !xmlBean.isXML(((FormFile) dForm.get("f_datei_05")).getInputStream())) {
					// Fehlermeldungen setzen
					errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
							"homee11.error.novalidxmlfile")); // noxml
				}
			} else if ("select09".equals(method)) {
				// XML-Pruefung
				if (dForm.get("f_datei_09") != null
						&& !xmlBean.isXML(((FormFile) dForm.get("f_datei_09")).getInputStream())) {
					// Fehlermeldungen setzen
					errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
							"homee11.error.novalidxmlfile")); // noxml
				}
			}
		}

		// Rueckgabe
		log.debug("Rückgabeparameter <- " + errors);

		// An empty result lets the calling select method go on to its action branches.
		return errors;
	}

	/**
	 * Navigationsbaum-Node-Wert setzen fuer die jeweilige Seite
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param form
	 *            ActionForm
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
		// Opens the navigation tree at the current E11 entry when the session project is module
		// E11 with a level-0 ID, e.g. ID 42 gives node ebetrst.jsp_42_. Otherwise the module node
		// ebetrst.jsp is opened.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// Variablen fuellen
		ProjectDataObject projectDataObject = getProjectDataObject(request); // Projektdaten

		// Daten manipulieren
		// Projektdaten gesetzt?
		if (projectDataObject != null && isNotEmpty(projectDataObject.getLevel0ID())
				&& isNotEmpty(projectDataObject.getModul())
				&& "E11".equals(projectDataObject.getModul())) {
			// jeweils entsprechends Projektmodul + dessen Eintragsnummer
			// der Navigationsbaum
			setDynaTreeOpenNodeValue(request, "ebetrst.jsp" + "_"
					+ projectDataObject.getLevel0ID() + "_");
		}
		// kein Projektmodul
		else {
			// der fuer dieses Modul entsprechende Navigationsbaum-Wert
			setDynaTreeOpenNodeValue(request, "ebetrst.jsp");
		}

		log.debug("Methodenende");
	}
}
