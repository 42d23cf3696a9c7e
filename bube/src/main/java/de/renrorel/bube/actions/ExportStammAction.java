/*
 * Handles a Struts dispatch action that exports the records held in the session's list selection,
 * as XML or as a PDF report, depending on the form field s_exportart. execute runs its checks in a
 * fixed order: session security values, logon, method rights, then the list selection. Only after
 * all of them pass does it hand an allowed parameter to the inherited dispatch, which calls start,
 * select or download. start resets the listbox lists and form fields and shows the input page.
 * select validates the form, the selected records and the right for the chosen export type, then
 * either streams the built file back as a download, optionally zipped, or starts a background
 * thread that mails the result.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.report.StammdatenReport;
import de.renrorel.bube.thread.XML1ExportThread;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.business.XML1Bean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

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
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Its three request methods (start, select, download) all return to start when they finish without
 * a download, so the input page is rebuilt with fresh defaults after each action.
 */
public class ExportStammAction extends BasicDispatchAction {

	/**
	 * Role object name under which method rights and page rights (seitenRecht) are looked up for
	 * this page.
	 */
	private final static String ROLEOBJECTNAME = "export_stamm";

	// Methode genutzt um anhand des Request Parameters die eigentliche Methode auszuführen bzw. die Sicherheitsfunktionen zu nutzen
	private final static String defaultParameter = "start";

	// Erlaubte Parameter für den Clientrequest
	private final static String[] parameters = {"start", "select", "download"};

	// Erlaubte Parameter für den Clientrequest bei Nur-Lese-Rechten
	private final static String[] parametersRO = {"start", "select", "download"};

	// Erlaubte Parameter für den Clientrequest bei Schreib-/Leserechten
	private final static String[] parametersRW = {};

	/**
	 * Stylesheet file name, resolved below the servlet context's /WEB-INF/report folder when the
	 * PDF export transforms the combined XML.
	 */
	private static final String XSLFILE = "Stammdaten.xsl";
	
	
	/**
	 * The checks run in this order, and each failure returns at once. Invalid session security
	 * values or a missing logon lead to the autologout page. Failed method rights lead to the
	 * noaccess page. A missing list selection for "Stammdaten" leads to the user group's start
	 * page. Only then is the request dispatched.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");

		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// The session is used here only for its id in log messages.
			HttpSession session = getValidSession(request);
			// The requested method name is read before the rights check, because
			// checkParameterRoleValues tests exactly this name, together with the default "start".
			String parameter = getMethod(request);

			// Prüfe die Sicherheitswerte der Session
			if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			// Prüfe ob der Benutzer Berechtigungen gesetzt hat und eingeloggt ist,
			// anderenfalls ist hier ein Redirect mit der Warnung "Benutzer nicht eingeloggt"
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			// Prüfe die Rechte für die angeforderte Methode
			if (!checkParameterRoleValues(request, parametersRO, parametersRW, ROLEOBJECTNAME, parameter, defaultParameter, false)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true,"global_error_noaccess");
			}

			// Setze Navigationsknoten auf "sarb.jsp"
			setNavTreeNode(request, form);

			// Prüfe ob in der Session ein ListAuswahl-Objekt erfasst wurde, anderenfalls nutze
			// eine andere StartpageKonstante
			if (!checkDefaultListAuswahlValues(request, "Stammdaten")) {
				log.info("Keine ListAuswahl in Session " + session.getId() + " vorhanden");
				// The forward name is built from the user's group value, e.g. a group "X" gives
				// "global_startpage_X".
				return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
			}

			// Falls der Parameter zur Methode noch nicht gesetzt wurde
			// nutze 'start' als Request-Parameter -> starte Standardmethodenaufruf
			if (BasicFunktionBean.isEmpty(parameter))
				return start(mapping, form, request, response);

			// Setze den Standardparameter, falls kein Parameter vorhanden ist
			if (BasicFunktionBean.isEmpty(parameter))
				parameter = "start";

			// Prüfe ob der übergebene Parameter erlaubt ist
			if (isCorrectParameter(parameters, parameter))
				return super.execute(mapping, form, request, response);

			// Reached when the parameter is non-empty but not in the parameters array, e.g.
			// "delete", which then leads to the wrongparameter page.
			log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");

			return toPage(mapping, form, request, true, true,"global_error_wrongparameter");
		} catch (Exception ex) {
			// Any exception from the checks, or from a method dispatched through super.execute,
			// ends on the internal error page instead of reaching the container.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,"global_error_internalerror");
		}
	}
	
	/**
	 * start checks the rights for "start" again because select and download call it directly, so
	 * the check in execute covered only their own names.
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			final String METHOD = "start";

			// Prüfe ob zu METHOD ein Zugriff erlaubt wurde oder nicht
			// Hiermit wird auf die Seitenrechte (d.h. die Methodenrechte getestet)
			if (!checkParameterRoleValues(request, parametersRO, parametersRW, ROLEOBJECTNAME, METHOD, defaultParameter, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,"global_error_noaccess");
			}

			// Setze Navigationsknoten auf "sarb.jsp"
			setNavTreeNode(request, form);

			// Lösche temporäre Session-Werte
			clearTempSessionValues(request);
			// This runs after the temporary session values are cleared and before the lists are
			// reset, so the page state is prepared from an empty temporary state.
			pageDo(mapping, request, true, false);

			FormValue formValue = null;
			// The listbox bean is taken from the request context; reset clears its lists before
			// setInitFormFields fills the export options again.
			ListboxBean listboxBean = getListboxBean(request);

			// Setzt die Listen zurück
			listboxBean.reset();

			// Setzt alle Formularfelder des Startformulars auf die Standardwerte
			setInitFormFields(form, request);

			// Stelle alle Informationen zu den Seitenrechten bereit
			formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));

			// The page rights travel to the input page under the key "form"; the error paths in
			// select use the key "list" instead.
			return toInputPage(mapping, form, request, true, false, true, formValue);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,"global_error_internalerror");
		}
	}

	/**
	 * select handles the form submit. It returns early for cancel or validator errors. For the
	 * start button it checks the selected records and the export type's right, then branches on
	 * the s_exportart codes "00", "01" and "02".
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			MessageResources messages = getResources(request);
			HttpSession session = getValidSession(request);
			final String METHOD = "select";

			// Prüfe ob zu METHOD ein Zugriff erlaubt wurde oder nicht
			// Hiermit wird auf die Seitenrechte (d.h. die Methodenrechte getestet)
			if (!checkParameterRoleValues(request, parametersRO, parametersRW, ROLEOBJECTNAME, METHOD, defaultParameter, false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true,"global_error_noaccess");
			}

			// Setze Navigationsknoten auf "sarb.jsp"
			setNavTreeNode(request, form);

			FormValue formValue = null;
			// The form must be a DynaValidatorForm; any other form type throws ClassCastException,
			// which the outer catch turns into the internal error page.
			DynaValidatorForm dForm = (DynaValidatorForm) form;
			UserObject userObject = getUserObject(request);
			XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
			// The list selection supplies the record keys (getIntkeys) that each export branch
			// works on.
			ListAuswahlObject listAuswahlObject = getListAuswahlObject(request);
			XML1Bean xml1Bean = new XML1Bean();
			XMLBean xmlBean = new XMLBean();
			// Collects the bytes that are finally sent: the raw XML or PDF, or the zip that wraps
			// it.
			ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
			FileOpBean fileOpBean = new FileOpBean();
			ActionMessages errors = new ActionMessages();
			// action holds the label of the pressed button and is compared below with the
			// localized "button.start" text, so the comparison follows the current message
			// resources.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Document doc = null;
			Long wahlLong[] = null;
			String filename = null;
			String contentType = null;
			XML1ExportThread xml1ExportThread = null;
			String eMailHeader = null;
			String eMailBody = null;
			String eMailHeaderError = null;
			String eMailBodyError = null;
			StammdatenReport stammdatenReport = new StammdatenReport();
			FOPTransformerBean fopTransformerBean = new FOPTransformerBean();
			ByteArrayOutputStream out = null;

			// check for cancel button
			if (isCancelled(request)) {
				// delete cancel button
				deleteCancelButton(request);

				// The cancel button value is removed before forwarding, so it does not remain set
				// for the next request.
				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Prüfe ob allgemeine Fehler der Struts-Validator-Komponente vorhanden sind, wenn dem so ist
			// führe hier die Methode start auf ...
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");

			// Prüfe aller Fehlermöglichkeiten hier... wenn Fehler vorhanden führe dazu über ...
			if (!errors.isEmpty()) {
				// speichere Fehler als Request-Wert
				saveErrors(request, errors);

				// führe standard start methode aus
				return start(mapping, form, request, response);
			}

			// Lösche ggf. temporäre Flags (bei diesem Beispiel den JSButton-Wert)
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) 
				deleteJSButton(form);

			// Prüfe welche Aktion vorgenommen werden soll
			if (BasicFunktionBean.isNotEmpty(action) && messages != null && action.equals(messages.getMessage("button.start"))) {
				// Prüfe die markierten Einträge
				errors = checkErrorSelect(request, form);

				// Selection errors keep the user on the input page with the current form values,
				// unlike validator errors, which go through start and reset the form.
				if (!errors.isEmpty()) {
					// speichere Fehler als Request-Wert
					saveErrors(request, errors);

					// Stelle alle Informationen zu den Seitenrechten bereit
					formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));

					return toInputPage(mapping, form, request, true, false, true, formValue);
				}
				
				// An empty export type skips all branches and ends with the success status. A code
				// other than the three handled below does the same once its listbox right passes.
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
					// The right key is built from the code, e.g. "01" checks the listbox right
					// "f_stammexport_01"; if it is denied, the noaccess page is shown before any
					// export runs.
					if (!checkListboxRoleValues(request, "f_stammexport_" + BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")), false)) {
						log.info("Kein Zugriff auf Eintrag (" + BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")) + ") erlaubt");
		
						return toPage(mapping, form, request, true, true,"global_error_noaccess");
					}
	
					// Allgemeiner XML1-Export
					if ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
						try {
							// A null key array means nothing is exported and the flow falls
							// through to the success status.
							wahlLong = listAuswahlObject.getIntkeys();

							// In thread mode the export runs in XML1ExportThread, which gets the
							// user, the config bean and four texts for the success and error
							// mails. The request then returns at once to start with
							// status.thread.email, and this status is set even when no keys were
							// found and no thread was started.
							if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
								if (wahlLong != null) {
									eMailHeader = messages.getMessage("exportstamm.email.xml1.header");
									eMailBody = messages.getMessage("exportstamm.email.xml1.body");
									eMailHeaderError = messages.getMessage("exportstamm.email.xml1.headererror");
									eMailBodyError = messages.getMessage("exportstamm.email.xml1.bodyerror");

									// This uses the same flag sequence as the synchronous
									// exportEintraege call for "00": only the first flag is true.
									xml1ExportThread = new XML1ExportThread(wahlLong, "Stammdaten", true, false, false, false, false, false, false, false, false, false, false, false, false, userObject, xmlConfigBean, eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
									xml1ExportThread.start();
								}

								setStatusCorrect(request, "status.thread.email");

								return start(mapping, form, request, response);
							}

							// Synchronous path: the document is built inside this request.
							if (wahlLong != null)
								doc = xml1Bean.exportEintraege(wahlLong, "Stammdaten", true, false, false, false, false, false, false, false, false, false, false, false, false, userObject);

							// A null document skips the download and leads to the success status
							// and start.
							if (doc != null) {
								// The name uses the prefix "stamm", the tag "xml1s" and the
								// extension "xml"; the "01" branch uses "xml1" instead.
								filename = BasicFunktionBean.getExportFileName("stamm", "xml1s", null, "xml");

								// With zip download enabled, the XML bytes are packed under the
								// plain file name, and ".zip" is appended afterwards. A name N is
								// therefore sent as N.zip with type application/zip and holds an
								// entry named N.
								if (Constants.CONFIG_DOWNLOADZIPFILE) {
									writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
									filename = filename + ".zip";
									contentType = "application/zip";
								}
								else {
									writerBytes.write(xmlBean.convertXMLtoByte(doc));
									contentType = "application/xml";
								}

								// The "attachment; " disposition makes the browser save the file
								// instead of showing it.
								return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
							}
						} catch (ValidationException vExc) {
							// This catch must come before the general Exception catch, because
							// Java rejects a catch for a subtype after the catch for its
							// supertype.
							log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");

							// The config flag decides whether the exception itself is passed into
							// the status message or only the message key.
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
								setStatusError(request, "status.xmlvalidate.error");
							else
								setStatusError(request, "status.xmlvalidate.error", vExc);

							// Errors return to the input page under the key "list", with the
							// fourth boolean set to false, unlike the validator error path.
							formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));

							return toInputPage(mapping, form, request, true, false, false, formValue);
						} catch (Exception ex) {
							// Any other failure while loading or exporting is reported as
							// status.load.error instead of the internal error page, so the user
							// stays on the export page.
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");

							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
								setStatusError(request, "status.load.error");
							else
								setStatusError(request, "status.load.error", ex);

							formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));

							return toInputPage(mapping, form, request, true, false, false, formValue);
						}
					}
					// Stamm XML1-Export
					else if ("01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
						// Same flow as "00", but with a different set of flags for both the thread
						// and the synchronous export.
						try {
							wahlLong = listAuswahlObject.getIntkeys();

							if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
								if (wahlLong != null) {
									eMailHeader = messages.getMessage("exportstamm.email.xml1.header");
									eMailBody = messages.getMessage("exportstamm.email.xml1.body");
									eMailHeaderError = messages.getMessage("exportstamm.email.xml1.headererror");
									eMailBodyError = messages.getMessage("exportstamm.email.xml1.bodyerror");

									// This flag sequence matches the synchronous "01" call below;
									// it differs from "00" in several positions.
									xml1ExportThread = new XML1ExportThread(wahlLong, "Stammdaten", true, true, true, true, true, false, false, false, true, true, false, true, false, userObject, xmlConfigBean, eMailHeader, eMailBody, eMailHeaderError, eMailBodyError);
									xml1ExportThread.start();
								}

								setStatusCorrect(request, "status.thread.email");

								return start(mapping, form, request, response);
							}

							if (wahlLong != null)
								doc = xml1Bean.exportEintraege(wahlLong, "Stammdaten", true, true, true, true, true, false, false, false, true, true, false, true, false, userObject);

							if (doc != null) {
								// Only the tag "xml1" differs from the "00" file name.
								filename = BasicFunktionBean.getExportFileName("stamm", "xml1", null, "xml");

								if (Constants.CONFIG_DOWNLOADZIPFILE) {
									writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), filename));
									filename = filename + ".zip";
									contentType = "application/zip";
								}
								else {
									writerBytes.write(xmlBean.convertXMLtoByte(doc));
									contentType = "application/xml";
								}

								return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");
							}
						} catch (ValidationException vExc) {
							log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");

							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
								setStatusError(request, "status.xmlvalidate.error");
							else
								setStatusError(request, "status.xmlvalidate.error", vExc);

							formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));

							return toInputPage(mapping, form, request, true, false, false, formValue);
						} catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");

							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
								setStatusError(request, "status.load.error");
							else
								setStatusError(request, "status.load.error", ex);

							formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));

							return toInputPage(mapping, form, request, true, false, false, formValue);
						}
					}
					// Stamm PDF-Export
					else if ("02".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) {
						try {
							// The PDF branch builds one report per selected key and transforms all
							// of them together into a single PDF.
							wahlLong = listAuswahlObject.getIntkeys();
							
							if (Constants.CONFIG_FILEDOWNLOAD_THREAD) {
								// Muss noch integriert werden
								throw new IllegalArgumentException("Not yet implemented.");
							}

							// The alternate message resources supply "app.current.version", which
							// is passed into every generated report.
							MessageResources messagesAlternate = getResources(request, "alternate");
							
							// speichert mehrere XML1-DOM-Tree in einen Root-XML1-DOM-Tree
							if (wahlLong != null) {
								// All per-record documents are gathered under one "root" element
								// so that a single XSL-FO transform produces one PDF.
								Element rootElement = new Element("root");
								Document root = new Document(rootElement);
								
								// The records appear in the PDF in the order of getIntkeys; a key
								// whose report is null is left out.
								for (Long key : wahlLong) {
									// The Anlagen list stays empty, so each report holds all Anlagen of its record.
									ArrayList<Long> anlagenIntKeys = new ArrayList<Long>();

									// Each call returns a separate document. The root element is
									// detached from it before it is added, because JDOM refuses to
									// add an element that still has a parent.
									doc = stammdatenReport.generateXML(key, userObject, messagesAlternate.getMessage("app.current.version"), anlagenIntKeys);
									
									if (doc != null)
										rootElement.addContent(doc.getRootElement().detach());
								}
								
								if (root != null) {
									// The stylesheet path is the real path of "/WEB-INF/report"
									// plus "/" and XSLFILE; the combined tree is transformed with
									// UTF-8 encoding.
									out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + XSLFILE, root, "UTF-8", false, false);
									
									if (out != null) {
										// The PDF name has no type tag, only the prefix "stamm"
										// and the extension "pdf".
										filename = BasicFunktionBean.getExportFileName("stamm", null, null, "pdf");
										
										// Zipping works as in the XML branches: the PDF bytes are
										// packed under the plain name, and ".zip" is added
										// afterwards.
										if (Constants.CONFIG_DOWNLOADZIPFILE) {
											writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
											filename = filename + ".zip";
											contentType = "application/zip";
										}
										else {
											writerBytes.write(out.toByteArray());
											contentType = "application/pdf";
										}
										
										return toFileDownload(mapping, form, request, response, writerBytes, filename, contentType, "attachment; ");	
									}
								}
							}						
						} catch (ValidationException vExc) {
							log.info("Beim Validieren des Eintrag-Objektes ist ein Fehler aufgetreten (" + vExc + ")");

							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION)
								setStatusError(request, "status.xmlvalidate.error");
							else
								setStatusError(request, "status.xmlvalidate.error", vExc);

							formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));

							return toInputPage(mapping, form, request, true, false, false, formValue);
						} catch (Exception ex) {
							log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");

							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD)
								setStatusError(request, "status.load.error");
							else
								setStatusError(request, "status.load.error", ex);

							formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, false));

							return toInputPage(mapping, form, request, true, false, false, formValue);
						}
					}
				}

				// Reached when the export type is empty, when there are no keys, or when no
				// document or PDF was produced. start then resets the form.
				setStatusCorrect(request, "status.load.correct");

				return start(mapping, form, request, response);
			}

			// Any other button, or none, just shows the start page again.
			return start(mapping, form, request, response);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,"global_error_internalerror");
		}
	}

	/**
	 * download has no rights check of its own; it relies on execute, which has already checked
	 * "download" before dispatching. Exceptions are not caught here and reach the catch in
	 * execute.
	 */
	public ActionForward download(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// start sofortigen Download der Datei
		if ("true".equals(request.getParameter("now")))
			return toFileDownloadNow(mapping, form, request, response);

		return start(mapping, form, request, response);
	}

	/**
	 * Methode zum Initialisieren der einzelnen Formularfelder
	 */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		// Sets s_exportart to the value changeStringEmpty gives for null, then fills the stamm
		// export options for the user's rights and Land. Failures are logged and rethrown, so
		// start's catch shows the internal error page.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		RechteBean rechteBean = getRechteBean(request);

		try {
			dForm.set("s_exportart", BasicFunktionBean.changeStringEmpty(null));
			listboxBean.getStammExportOptions(userObject, rechteBean, null, userObject.getLand());
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Prüfen der markierten Einträge, auf dessen Basis im Anschluss der Export starten wird
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// Returns an empty message list unless CONFIG_CHECKFORXMLEXPORT is set; select proceeds
		// only when the result is empty.
		DynaValidatorForm dForm = (DynaValidatorForm) form;
		ActionMessages errors = new ActionMessages();
		ListAuswahlObject listAuswahlObject = getListAuswahlObject(request);
		Long wahlLong[] = null;
		boolean isError = false;

		// Test, ob Prüfungen bei XML-Export vorgenommen werden sollen
		if (Constants.CONFIG_CHECKFORXMLEXPORT) {
			try {
				// Prüfung für die Exportarten 00 bis 05
				if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) && ("00".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) || "01".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) || "02".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) || "03".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) || "04".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart"))) || "05".equals(BasicFunktionBean.changeStringNull((String)dForm.get("s_exportart")))) ) {
					// The check covers only the codes "00" to "05"; for any other code the keys
					// are not examined.
					wahlLong = listAuswahlObject.getIntkeys();

					if (wahlLong != null) {
						for (int i = 0; i < wahlLong.length; i++) {
							// A key counts as an error when no row exists in z_texte with
							// ref_table 'p_betrieb' and refkey equal to the key. The Long key is
							// inserted as a number, and null entries are skipped.
							if (wahlLong[i] != null && !SQLHibernateFunktionBean.checkDataset("refkey", "z_texte", "ref_table='p_betrieb' AND refkey=" + wahlLong[i], Hibernate.LONG))
								isError = true;
						}
					}
				}

				// Resultat der Prüfung bis zu 05
				if (isError)
					errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("export.error.required.pruefung"));
			} catch (Exception ex) {
				// A failure inside the check becomes a generic internal error message under
				// GLOBAL_MESSAGE, which still makes the result non-empty and keeps the user on the
				// input page.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
			}
		}

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	/**
	 * Marks the "sarb.jsp" node as open in the navigation tree; execute, start and select each
	 * call it, so direct calls between them keep the node set.
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		setDynaTreeOpenNodeValue(request, "sarb.jsp");

		log.debug("Methodenende");
	}
	
}
