/*
 * Guards a GFA export page and turns the current list selection into a downloadable file. execute
 * runs a fixed chain of checks: session integrity, login, role rights for the requested method,
 * and whether a "GFA" list selection exists. It then hands control to start, select or download,
 * or goes to an error forward. start resets the listbox and form fields and shows the input page.
 * select reads the export type from the s_exportart field and builds an XML1 export ("00"), an
 * XML5 export ("01") or a PDF report ("02") from the selected keys. The XML exports either run in
 * a background thread that reports by e-mail, or return the file directly, zipped when configured.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.report.GFAReport;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.thread.XML5ExportThread;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.business.XML1Bean;
import de.renrorel.bube.xml.business.XML5Bean;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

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
 * Exportiert die GFA-Daten
 *
 */
public class ExportGFAAction extends BasicDispatchAction {

    /** Rollenbezeichnung */
    private static final String ROLEOBJECTNAME = "export_gfa";
    /** Standardmethode */
    private static final String DEFAULTPARAMETER = "start";
    /** Methoden */
    private static final String[] PARAMETERS = new String[] {"start", "select", "download"};
    /** Methoden Readonly */
    private static final String[] PARAMETERS_RO = new String[] {"start", "select", "download"};
	/** Methoden Readwrite */
	private static final String[] PARAMETERS_RW = new String[] {};
	/** XSL-Datei */
	private static final String XSLFILE = "GFA_report_de.xsl";

	/**
	 * Process the specified HTTP request, and create the corresponding HTTP
	 * response (or forward to another web component that will create it).
	 * Return an <code>ActionForward</code> instance describing where and how
	 * control should be forwarded, or <code>null</code> if the response has
	 * already been completed.
	 * 
	 * @param mapping The ActionMapping used to select this instance
	 * @param form The ActionForm bean for this request (if any)
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * 
	 * @exception Exception if Anwendungsfehler
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Allgemeine Logginganweisung
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		// Every check below ends with an early return to a named forward, so the order matters.
		// getUserObject is used only after the login check, so the group-specific forward further
		// down can rely on a logged-in user.
		try {
			// The session is fetched here so that its id can appear in each log message below.
			HttpSession session = getValidSession(request);
			// This is the requested dispatch method name and may be empty; both the role check and
			// the dispatch below are keyed on it.
			String parameter = getMethod(request);

			// Pruefe SecuritySession
			// *********************************
			if (!checkSecuritySessionValues(request, 
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				// A failed session integrity check logs the user off through the autologout
				// forward, not through an error page.
				return toPage(mapping, form, request, true, true, 
            			"global_logoff_autologout");			
			}
			
			// Pruefe DefaultWerte
			// *********************************
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, 
						"global_logoff_autologout");
			}

			// Pruefe Benutzergruppenrechte fuer diese Methode
			// *********************************
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ExportGFAAction.ROLEOBJECTNAME, parameter, ExportGFAAction.DEFAULTPARAMETER, false)) {
				// The role check runs on the raw parameter before dispatch; start and select
				// repeat it with their own fixed names because they can also be reached directly.
				log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true, 
						"global_error_noaccess");		
			}				

			// setze aktuelle Navigationstreeposition
			setNavTreeNode(request, form);

			// pruefe ob notwendige ListAuswahl vorhanden ist
			if (!checkDefaultListAuswahlValues(request, "GFA")) {
				log.info("Keine ListAuswahl in Session " + session.getId() + " vorhanden");
				// The forward name is built from the user group, so a group code "A" leads to
				// "global_startpage_A".
				return toPage(mapping, form, request, true, true, 
						"global_startpage_" + getUserObject(request).getBenutzgr());
			}
						
			// Weiterleitung falls keine Methode angegeben wurde
			// *********************************
			if (BasicFunktionBean.isEmpty(parameter)) {
				// An empty method name goes straight to start and never reaches the superclass
				// dispatch.
				return start(mapping, form, request, response);				
			}
			
			// Ueberpruefe, ob die uebergebene Methode zulaessig ist
			// *********************************
			parameter= (BasicFunktionBean.isEmpty(parameter) ? ExportGFAAction.DEFAULTPARAMETER : parameter);
			// Only the names in PARAMETERS ("start", "select", "download") are handed to the
			// superclass execute; any other name goes to the wrong-parameter forward.
			if (isCorrectParameter(ExportGFAAction.PARAMETERS, parameter)) {
				return super.execute(mapping, form, request, response);
			}
			else {
				// *********************************
				log.info("Die angegebene Methode (" + parameter + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true, 
						"global_error_wrongparameter");		
			}
		}
		catch (Exception ex) {
			// bei allen Fehlern Weiterleitung aug Standardfehlerseite
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// Any exception that escapes the checks or a dispatched method ends at the internal
			// error forward; the exception itself is only logged.
			return toPage(mapping, form, request, true, true, 
				"global_error_internalerror");
		}
	}

	// *******************************************************************
	// Actions der Klasse
	// *******************************************************************
	public ActionForward start(ActionMapping mapping, ActionForm form,
			HttpServletRequest request,	HttpServletResponse response) throws Exception {
		// Allgemeine Logginganweisung
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		// start is also called from select, download and the empty-parameter case in execute, so
		// it checks its own rights on every entry.
		try {
			// The fixed name makes the role check apply to this method whatever the request
			// parameter says.
			String METHOD = "start";

			// Pruefe Benutzergruppenrechte fuer Readonly Seiten
			// *********************************
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ExportGFAAction.ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				// A failed rights check for start leads to the no-access forward, as it does in
				// execute.
				return toPage(mapping, form, request, true, true, 
						"global_error_noaccess");		
			}				

			// setze aktuelle Navigationstreeposition
			setNavTreeNode(request, form);

			// temporaere Sessionwerte loeschen
			clearTempSessionValues(request);

			// seitenbeschreibende Daten setzen
			// *********************************
			pageDo(mapping, request, true, false);

			// Variablen vordefinieren
			// *********************************
			FormValue formValue = null;

			// Listenobjekt holen
			// *********************************
			ListboxBean listboxBean = getListboxBean(request);
			// The listbox holder is cleared before setInitFormFields loads the GFA export options
			// for the user, country and rights.
			listboxBean.reset();

			// Formularfelder setzen
			// *********************************
			setInitFormFields(form, request);
			
			// Zurueckgeschriebene Permissions/Rechte pruefen
			// *********************************
			formValue = new FormValue("form", seitenRecht(request, 
					ExportGFAAction.ROLEOBJECTNAME, false));
			
			// *********************************
			return toInputPage(mapping, form, request, true, false, true, formValue);
		}
		catch (Exception ex) {
			// bei allen Fehlern Weiterleitung aug Standardfehlerseite
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// Errors while building the start page also go to the internal error forward.
			return toPage(mapping, form, request, true, true, 
				"global_error_internalerror");
		}
	}

	/**
	 * Handles submission of the export form. Most paths end either in a file download or in a
	 * status message and a redisplay.
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form,
			HttpServletRequest request,	HttpServletResponse response) throws Exception {
		// Allgemeine Logginganweisung
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
		// Each branch below returns its own forward; falling through every branch sets an OK
		// status and shows start again.
		try {
			// The message bundle supplies the localized button label and the e-mail texts; if it
			// is null, all button handling is skipped.
			MessageResources messages = getResources(request);
            HttpSession session = getValidSession(request);
			// As in start, the rights check uses this method's fixed name.
			String METHOD = "select";

			// Pruefe Benutzergruppenrechte fuer Readonly Seiten
			// *********************************
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
					ExportGFAAction.ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, 
						"global_error_noaccess");		
			}				
			
			// setze aktuelle Navigationstreeposition
			setNavTreeNode(request, form);
			
			// Variablen vordefinieren
			// *********************************
			FormValue formValue = null;
			// The form must be a DynaValidatorForm with a String field s_exportart; the cast
			// throws otherwise, and the outer catch turns that into the internal error forward.
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			// The "alternate" bundle is passed only to the PDF report generator.
			MessageResources messagesAlternate = getResources(request, "alternate");
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// getIntkeys on this object supplies the selected record keys for all three export
			// types.
			ListAuswahlObject listAuswahlObject = getListAuswahlObject(request);
			XML1Bean xml1Bean = new XML1Bean();
			XML5Bean xml5Bean = new XML5Bean();
			XMLBean xmlBean = new XMLBean();
			// This buffer collects the final bytes, plain or zipped, that are handed to
			// toFileDownload.
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			ActionMessages errors = new ActionMessages();
			// action holds the pressed button's label, which is compared with the localized
			// "button.start" text below.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			// doc stays null unless an export produces a document; a null doc skips the download
			// and falls through to the OK status.
			org.jdom.Document doc = null;
			Long[] wahlLong = null;
			String filename = null;
			String contentType = null;
			XML1ExportThread xml1ExportThread = null;
			XML5ExportThread xml5ExportThread = null;
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;

			// Test auf Abbruch
			// *********************************
			if (isCancelled(request)) {
				// The cancel marker is removed before the cancel forward is returned.
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, 
						"cancel");
			}
			
			// pruefe ob die Eingaben in das Formular korrekt sind
			// (lediglich notwendige Felder)
			// *********************************
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");
			// On required-field errors the messages are saved and start is shown. start calls
			// setInitFormFields, so the chosen export type is cleared.
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request, response);				
			}
			
			
			// loesche moegliche JavaScripbutton
			// *********************************
			if (BasicFunktionBean.isNotEmpty(jsAction)) {
				// The JavaScript button is cleared only when the message bundle is available.
				if (messages != null) {
					deleteJSButton(form);
				}
			}

			// Pruefe ausgewaehlten Button (falls alte Eintragsseite)
			// *********************************
			if (BasicFunktionBean.isNotEmpty(action)) {
				// Only the start button triggers an export; any other label falls through to the
				// OK status and start.
				if (messages != null) {
					// Exportieren
					// *********************************
					if (action.equals(messages.getMessage("button.start"))) {
						// pruefe ob Formular korrekt gefuellt ist
						// *********************************
						errors = checkErrorSelect(request, form);							
						// Unlike the branch above, this redisplays the input page directly without
						// start, so the selected export type is kept.
						if (!errors.isEmpty()) {
							// Fehlerausgabe und Seite neu aufbauen
							// *********************************
							saveErrors(request, errors);
							formValue = new FormValue("form", seitenRecht(request, 
									ExportGFAAction.ROLEOBJECTNAME, false));
							
							return toInputPage(mapping, form, request, true, false, 
									true, formValue);
						}

						// Pruefe ausgewaehltes Feld auf korrekte Auswahl
						// *********************************
						if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")))) {
							// Pruefe Benutzergruppenrechte fuer Feld
							// *********************************
							if (!checkListboxRoleValues(request, "f_gfaexport_" + BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")),
									false)) {
								// Rights are checked per option by appending the code to
								// "f_gfaexport_", so code "01" checks "f_gfaexport_01".
								log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")) + ") erlaubt");
								// Without rights for the chosen option, no export runs and the
								// no-access forward is returned.
								return toPage(mapping, form, request, true, true, 
										"global_error_noaccess");		
							}

							// *********************************
							if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")))) {
								// Code "00" produces the XML1 export of the selected keys.
								try {
									// Daten ueber JDOM exportieren
									// *********************************
									wahlLong = listAuswahlObject.getIntkeys();

									// im Thread verarbeiten
									// *********************************
									if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
										// In thread mode, the thread starts only when keys exist,
										// but the e-mail status and the return to start happen in
										// both cases, so the request never waits for the export.
										if (wahlLong != null) {
											eMailHeader = messages.getMessage("exportgfa.email.xml1.header");
											eMailBody = messages.getMessage("exportgfa.email.xml1.body");
											eMailHeaderError = messages.getMessage("exportgfa.email.xml1.headererror");
											eMailBodyError = messages.getMessage("exportgfa.email.xml1.bodyerror");
											// The thread receives the same thirteen boolean flags
											// as the direct exportEintraege call below, so both
											// modes produce the same export options; it also gets
											// the four e-mail texts for success and failure.
											xml1ExportThread = new XML1ExportThread(wahlLong, "GFA",
													true, false, true,
													false, false, false,
													false, false, false,
													false, false, false,
													false, userObject, xmlConfigBean,
													eMailHeader, eMailBody,
													eMailHeaderError, eMailBodyError);
											// From here the export runs outside the request.
											xml1ExportThread.start();
										}
										setStatusCorrect(request, "status.thread.email");
										return start(mapping, form, request, response);
									}

									// abarbeiten
									// *********************************
									if (wahlLong != null) {
										// Direct mode builds the JDOM document synchronously; null
										// keys leave doc null and lead to the OK status.
										doc = xml1Bean.exportEintraege(wahlLong, 
												"GFA",
												true, false, true, 
												false, false, false, 
												false, false, false, 
												false, false, false, 
												false, userObject);						
									}

									// pruefe ob Daten vorhanden sind
									// *********************************
									if (doc != null) {
										// Dateiname setzen
										// *********************************
										filename = BasicFunktionBean.getExportFileName(
												"gfa",
												"xml1",
												null, "xml");
										// When zipping, the archive entry keeps the name from
										// getExportFileName, and only the download name gets
										// ".zip" appended afterwards.
										if (Constants.CONFIG_DOWNLOADZIPFILE) {
											// Zip-Datei erzeugen
											// *********************************
											writerBytes.write(fileOpBean.packZipFile(xmlBean.
													convertXMLtoByte(doc), filename));
											
											// Dateiname aendern
											// *********************************
											filename += ".zip";
											// The content type must match the zip or plain branch,
											// because both are passed to toFileDownload together.
											contentType = "application/zip";
										}
										else {
											// XML-Datei erzeugen
											// *********************************
											writerBytes.write(xmlBean.convertXMLtoByte(doc));
											// Without zipping, the serialized XML bytes are sent
											// as they are.
											contentType = "application/xml";
										}
										
										// Dateidownload beauftragen
										// *********************************
										return toFileDownload(mapping, form, request, response, writerBytes, 
												filename, contentType, "attachment; ");
									}	
								}
								catch (org.exolab.castor.xml.ValidationException vExc) {
									// This Castor validation catch must stay ahead of
									// catch(Exception), or Java rejects it as unreachable; it
									// reports validation failures separately from load failures.
									log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
									// A configuration flag decides whether the status shows only
									// the message key or also the exception.
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
										// Setze Standardfehlerausgabe
										// *********************************
										setStatusError(request, "status.xmlvalidate.error");
									}
									else {
										// Setze ausfuehrliche Fehlerausgabe
										// *********************************
										setStatusError(request, "status.xmlvalidate.error", vExc);
									}
									
									// seitenbeschreibende Daten setzen
									// *********************************
									formValue = new FormValue("list", seitenRecht(request, 
											ExportGFAAction.ROLEOBJECTNAME, false));
									
									// *********************************
									return toInputPage(mapping, form, request, true, false, 
											false, formValue);
								}
								catch (Exception ex) {
									// Any other failure is reported as a load error, and the input
									// page is shown again in list mode.
									log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
										// Setze Standardfehlerausgabe
										// *********************************
										setStatusError(request, "status.load.error");	
									}
									else {
										// Setze ausfuehrliche Fehlerausgabe
										// *********************************
										setStatusError(request, "status.load.error", ex);
									}
									
									// seitenbeschreibende Daten setzen
									// *********************************
									formValue = new FormValue("list", seitenRecht(request, 
											ExportGFAAction.ROLEOBJECTNAME, false));
									
									// *********************************
									return toInputPage(mapping, form, request, true, false, 
											false, formValue);
								}
							}
							else if ("01".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")))) {
								// Code "01" produces the XML5 export, which also needs a working
								// directory.
								try {
									// Daten ueber JDOM exportieren
									// *********************************
									String exportPath = servlet.getServletContext().
										getRealPath("/export_tmp");
									// exportPath is resolved before the thread decision, so the
									// threaded and direct exports use the same "/export_tmp"
									// directory of the web application.
									wahlLong = listAuswahlObject.getIntkeys();

									// im Thread verarbeiten
									// *********************************
									if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
										// Same thread handling as XML1: start only when keys
										// exist, always report by e-mail status and return to
										// start.
										if (wahlLong != null) {
											eMailHeader = messages.getMessage("exportgfa.email.xml5.header");
											eMailBody = messages.getMessage("exportgfa.email.xml5.body");
											eMailHeaderError = messages.getMessage("exportgfa.email.xml5.headererror");
											eMailBodyError = messages.getMessage("exportgfa.email.xml5.bodyerror");
											// Unlike the XML1 thread, this one also receives
											// exportPath and the configuration bean.
											xml5ExportThread = new XML5ExportThread(wahlLong, exportPath, 
													"GFA", false, userObject, xmlConfigBean,
													eMailHeader, eMailBody,
													eMailHeaderError, eMailBodyError);
											xml5ExportThread.start();
										}
										setStatusCorrect(request, "status.thread.email");
										return start(mapping, form, request, response);
									}

									// abarbeiten
									// *********************************
									if (wahlLong != null) {
										// The direct XML5 export is given the configuration bean
										// and the working directory.
										doc = xml5Bean.exportEintraege(wahlLong, exportPath, 
												"GFA", xmlConfigBean, false, userObject);
										
									}

									// pruefe ob Daten vorhanden sind
									// *********************************
									if (doc != null) {
										// Dateiname setzen
										// *********************************
										filename = BasicFunktionBean.getExportFileName(
												"gfa",
												"xml5",
												null, "xml");
										
										// Zip-Datei erzeugen
										// *********************************
										writerBytes.write(fileOpBean.packZipFile(xmlBean.
												convertXMLtoByte(doc), filename));
										
										// Dateiname aendern
										// *********************************
										filename += ".zip";
										// XML5 output is always zipped, whatever
										// CONFIG_DOWNLOADZIPFILE says.
										contentType = "application/zip";
										
										// Dateidownload beauftragen
										// *********************************
										return toFileDownload(mapping, form, request, response, writerBytes, 
												filename, contentType, "attachment; ");
									}	
								}
								catch (org.exolab.castor.xml.ValidationException vExc) {
									// XML5 validation failures are handled the same way as in the
									// XML1 branch.
									log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION) {
										// Setze Standardfehlerausgabe
										// *********************************
										setStatusError(request, "status.xmlvalidate.error");
									}
									else {
										// Setze ausfuehrliche Fehlerausgabe
										// *********************************
										setStatusError(request, "status.xmlvalidate.error", vExc);
									}
									
									// seitenbeschreibende Daten setzen
									// *********************************
									formValue = new FormValue("list", seitenRecht(request, 
											ExportGFAAction.ROLEOBJECTNAME, false));
									
									// *********************************
									return toInputPage(mapping, form, request, true, false, 
											false, formValue);
								}
								catch (Exception ex) {
									// Other XML5 failures are reported as load errors, as in the
									// XML1 branch.
									log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
										// Setze Standardfehlerausgabe
										// *********************************
										setStatusError(request, "status.load.error");	
									}
									else {
										// Setze ausfuehrliche Fehlerausgabe
										// *********************************
										setStatusError(request, "status.load.error", ex);
									}
									
									// seitenbeschreibende Daten setzen
									// *********************************
									formValue = new FormValue("list", seitenRecht(request, 
											ExportGFAAction.ROLEOBJECTNAME, false));
									
									// *********************************
									return toInputPage(mapping, form, request, true, false, 
											false, formValue);
								}
							}
							else if ("02".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")))) {
								// Code "02" renders the GFA report as PDF; it has no thread mode
								// and no separate validation catch, so it always runs within the
								// request.
								try {
									// Report ueber JDOM exportieren
									// *********************************
									GFAReport gfaReportBean = new GFAReport();
									wahlLong = listAuswahlObject.getIntkeys();
									
									// The report document is built from the selected keys, the
									// user and the alternate message bundle.
									doc = gfaReportBean.generateGFAReport(wahlLong, userObject,
											messagesAlternate);

									// pruefe ob Daten vorhanden sind
									// *********************************
									if (doc != null) {
										// XML-Daten mit XSL umwandelnd
										// *********************************
										FOPTransformerBean fopTransformerBean = new FOPTransformerBean();
										// out receives the PDF bytes from whichever of the two
										// rendering paths below is taken.
										ByteArrayOutputStream out = null;
										
										// PDF Datei in Filesystem speichern
										// *********************************
										if (Constants.CONFIG_SAVEFILETOTEMPDIR) {
											// In temp-file mode the PDF is written to disk, read
											// back into out and then deleted.
											FileObject fileObject = new FileObject();
											
											out = new ByteArrayOutputStream();
											// A random UUID in the file name keeps concurrent
											// requests from writing to the same file; the delete
											// location is set to the same path.
											fileObject.setSpeicherort("/home/bube/temp/gfa_" + UUID.randomUUID().toString() + ".pdf");
											fileObject.setLoeschort(fileObject.getSpeicherort());
											
											// The stylesheet path is the "/WEB-INF/report" folder
											// of the servlet context plus XSLFILE, used with UTF-8
											// encoding.
											fopTransformerBean.makeTransformPDF(
													session.getServletContext().getRealPath("/WEB-INF/report") + "/" + ExportGFAAction.XSLFILE,
													doc, "UTF-8", 
													fileObject, false);
											// auslesen des Files
											out.write(fileOpBean.readFile(fileObject.getSpeicherort()));

											// loesche Datei in Filesystem
											// *********************************
											fileOpBean.deleteFile(fileObject);
										}
										else {
											// Without temp files, the transformer's returned
											// stream is used directly.
											out = fopTransformerBean.makeTransformPDF(
												session.getServletContext().getRealPath("/WEB-INF/report") + "/" + ExportGFAAction.XSLFILE,
												doc, "UTF-8", false, false);
										}
										
										// A null stream skips the download and falls through to
										// the OK status and start.
										if (out != null) {
											// Dateiname setzen
											// *********************************
											filename = BasicFunktionBean.getExportFileName(
													"gfa",
													"pdf",
													null, "pdf");
											// Zipping follows the same configuration flag and
											// naming rule as the XML1 branch.
											if (Constants.CONFIG_DOWNLOADZIPFILE) {
												// Zip-Datei erzeugen
												// *********************************
												writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
												
												// Dateiname aendern
												// *********************************
												filename += ".zip";
												contentType = "application/zip";
											}
											else {
												// PDF-Datei erzeugen
												// *********************************
												writerBytes.write(out.toByteArray());
												contentType = "application/pdf";
											}
											
											// Dateidownload beauftragen
											// *********************************
											return toFileDownload(mapping, form, request, response, writerBytes, 
													filename, contentType, "attachment; ");
										}
									}	
								}
								catch (Exception ex) {
									// Any report failure is reported as a load error and
									// redisplays the input page.
									log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
									if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD) {
										// Setze Standardfehlerausgabe
										// *********************************
										setStatusError(request, "status.load.error");	
									}
									else {
										// Setze ausfuehrliche Fehlerausgabe
										// *********************************
										setStatusError(request, "status.load.error", ex);
									}
									
									// seitenbeschreibende Daten setzen
									// *********************************
									formValue = new FormValue("list", seitenRecht(request, 
											ExportGFAAction.ROLEOBJECTNAME, false));
									
									// *********************************
									return toInputPage(mapping, form, request, true, false, 
											true, formValue);
								}
							}
						}
					}
				}
			}						
		
			// OK-Status setzen
			// *********************************
			setStatusCorrect(request, "status.load.correct");
			// *********************************
			return start(mapping, form, request, response);		
		}
		catch (Exception ex) {
			// bei allen Fehlern Weiterleitung aug Standardfehlerseite
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// Failures outside the inner try blocks, such as a failed cast or rights check, go to
			// the internal error forward.
			return toPage(mapping, form, request, true, true, 
				"global_error_internalerror");
		}
	}

	// *******************************************************************
	// weitere Basismethoden
	// *******************************************************************
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Allgemeine Logginganweisung
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		
		// Only s_exportart is reset here; the listbox is then filled with the export options for
		// the user.
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		RechteBean rechteBean = getRechteBean(request);
		
		// The option list depends on the user, their rights bean and their country from the user
		// object.
		try {
			// Formularfelder loeschen
			// *********************************
			dForm.set("s_exportart", BasicFunktionBean.changeStringEmpty(null));
			
			// Listfelder initialisieren
			// *********************************
			listboxBean.getGfaExportOptions(userObject, rechteBean, null, userObject.getLand());
		}
		catch (Exception ex) {
			// The exception is logged and rethrown, so the calling start method's catch sends the
			// user to the internal error forward.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Reached only when both steps succeed.
		log.debug("Methodenende");
	}

	// *******************************************************************
	// weitere Actionmethods
	// *******************************************************************
	public ActionForward download(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Test ob direkter DownloadButton gedrueckt wurde
		if ("true".equals(request.getParameter("now"))) {
			// The request parameter "now" must be exactly "true"; a missing value or any other
			// case or spelling falls back to start.
			return toFileDownloadNow(mapping, form, request, response);
		}
		// sonst Weiterleitung auf Startseite
		else {
	        // Any other request just shows the start page.
	        return start(mapping, form, request, response);
		}
	}

	// *******************************************************************
	// Hilfsmethoden
	// *******************************************************************
	/**
	 * Prueft beim XML1-Export, ob zu allen ausgewaehlten GFA-Eintraegen Texte vorhanden sind
	 * 
	 * @param request           http-request-Objekt
	 * @param form		        http-form-Objekt
	 * @return                 	ActionMessages-Objekt
	 * @exception Exception     falls Fehler auftreten
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception {
		// Allgemeine Logginganweisung
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		// The form is read only for the export type; the keys come from the list selection.
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		// An empty result means no errors, which is what the caller expects when the check is
		// switched off.
		ActionMessages errors = new ActionMessages();
		ListAuswahlObject listAuswahlObject = getListAuswahlObject(request);
		Long[] wahlLong = null;
		// isError is not reset inside the loop, so one key without text is enough, and all keys
		// together add a single message.
		boolean isError = false;

		// With CONFIG_CHECKFORXMLEXPORT off, no database query runs and the errors object stays
		// empty.
		if (Constants.CONFIG_CHECKFORXMLEXPORT) {
			// Pruefe auf Vorhandensein von Pruefungen bei allen anzuschreibenden Objekten
			// *********************************
			try {
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")))) {
					// Only the XML1 export code "00" needs the text check; "01" and "02" pass
					// without queries.
					if ("00".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_exportart")))) {
						// ausgewaehlte Schluessel holen
						// *********************************
						wahlLong = listAuswahlObject.getIntkeys();
						// *********************************
						if (wahlLong != null) {
							// The loop goes through every key and skips null entries instead of
							// failing on them.
							for (int i = 0; i < wahlLong.length; i++) {
								if (wahlLong[i] != null) {
									// Each key is checked for a row in z_texte; key 42 gives the
									// condition "ref_table='g_gfa' AND refkey=42". The keys are
									// Long values, so only digits end up in the SQL.
									if (!SQLHibernateFunktionBean.checkDataset("refkey", "z_texte", "ref_table='g_gfa' AND refkey=" + wahlLong[i], Hibernate.LONG)) {
										isError = true;
									}
								}
							}
						}
					}
				}
				// *********************************
				if (isError) {
					// Fehlerausgabe in Form
				   	errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("exportgfa.error.required.pruefung"));
				}
			}
			catch (Exception ex) {
				// A failing check is logged only as a warning and becomes an internal error
				// message, so select redisplays the form instead of leaving the page.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				// This message uses the global key, while the text-check error above uses the
				// application status key.
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		
		// The caller treats a non-empty result as a reason to skip the export.
		log.debug("R\u00fcckgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * Setzt aktuelle Navigationstreeposition
	 * 
	 * @param request			http-request-Objekt
	 * @param form				http-form-Objekt
	 * @exception Exception     falls Fehler auftreten
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
		// Allgemeine Logginganweisung
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		// Navigationsnode setzen
		// *********************************
		setDynaTreeOpenNodeValue(request, "ggfa.jsp");

		// The open tree node is always "ggfa.jsp", whatever the form contains.
		log.debug("Methodenende");
	}
}
