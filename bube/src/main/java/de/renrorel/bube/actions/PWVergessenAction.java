/*
 * Handles a forgotten-password request in a Struts dispatch action. execute checks the requested
 * method name against PARAMETERS and hands allowed names to the parent's execute, which leads to
 * start or login. start shows an empty input form. When the lost-password button was pressed,
 * login checks the user ID and e-mail pair, stores an encrypted one-time password with a new
 * status, and mails the plain password to the user. If the pair does not match but the user ID
 * exists, login instead mails the user ID and the entered address to the admin addresses of the
 * user's land and shows the errors.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.IBenBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.UserBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.JasyptSecurityBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

public class PWVergessenAction extends BasicDispatchAction {

	// Konfigurationsparameter

	private static final String DEFAULTPARAMETER = "start";

	/**
	 * Whitelist of dispatchable method names; any other value, e.g. "delete", is logged at info
	 * level and forwarded to global_error_wrongparameter_logon instead of reaching the parent's
	 * execute.
	 */
	private static final String[] PARAMETERS = { "start", "login" };

	// Implementierte Methoden von der Elternklasse ----------------------------

	/**
	 * Lesen schalten der Parameter
	 * 
	 * @param mapping
	 *            Struts-Konfigurationsklasse der genutzten Action
	 * @param form
	 *            Formular-Klasse mit den Ein- und Ausgabewerten
	 * @param request
	 *            Request-Parameter des Clients
	 * @param response
	 *            Response-Parameter an den Client
	 * @return Auflösbare Jsp-Seite
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// An empty method name goes straight to start below without consulting PARAMETERS.
			String parameter = getMethod(request);

			// Creates the session if none exists yet, so the session helpers in start and login
			// always have one to work on.
			request.getSession(true); // Sessionobjekt erzeugen

			// Default-Zugriff, wenn kein Parameter übergeben wurde
			if (BasicFunktionBean.isEmpty(parameter)) {
				return start(mapping, form, request, response);
			}

			// Default-Parameter setzten, wenn kein Parameter übergeben wurde
			if (BasicFunktionBean.isEmpty(parameter)) {
				parameter = DEFAULTPARAMETER;
			}

			// Zugriff, nur wenn der Parameterzugriff nicht direkt verboten ist
			if (isCorrectParameter(PARAMETERS, parameter)) {
				return super.execute(mapping, form, request, response);
			} else {
				log
						.info("Die angegebene Methode (" + parameter
								+ ") ist nicht verfügbar bzw. "
								+ "es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true,
						"global_error_wrongparameter_logon");
			}

		} catch (Exception ex) {
			// Catches failures of the parameter check and the parent's execute; start and login
			// catch their own exceptions and end on the same forward.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true,
					"global_error_internalerror_logon");
		}
	}

	/**
	 * Initialisierungsmethode für den ersten Aufruf der Eingabeseite
	 * 
	 * @param mapping
	 *            Struts-Konfigurationsklasse der genutzten Action
	 * @param form
	 *            Formular-Klasse mit den Ein- und Ausgabewerten
	 * @param request
	 *            Request-Parameter des Clients
	 * @param response
	 *            Response-Parameter an den Client
	 * @return Auflösbare Jsp-Seite
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {

			getValidSession(request); // Session holen/erzeugen

			// gehe zur DoJSP
			pageDo(mapping, request, true, false);

			// Temporary session values are removed before the optional session rebuild, so they
			// never reach the input page.
			clearTempSessionValues(request); // temporäre Werte löschen

			// neue Session aufbauen
			if (Constants.CONFIG_GENERATENEWSESSION) {
				// With CONFIG_GENERATENEWSESSION the old session is discarded and getValidSession
				// is called again, so the following helpers work on a fresh session rather than on
				// the cleared one.
				clearSession(request, response, false);
				getValidSession(request);
			}

			// ForwardVar, ActionForwardMessages, ActionForwardParameters
			FormValue formValue = null;

			ListboxBean listboxBean = getListboxBean(request); // Listbox-Bean

			ActionMessages errors = new ActionMessages(); // Fehler

			// Listbox state left over from earlier pages is reset before the form is built.
			listboxBean.reset(); // Listbox-Bean aufräumen

			// Both input fields are emptied before the default checks run, so the page always
			// starts blank.
			setInitFormFields(form, request); // Formular generieren

			// Prüfung der immer durchgeführt Fehlerprüfungen
			errors = checkDefaultErrors(request, form, false, true, false,
					"1.0");

			// gefundenen Fehler abspeichern
			if (!errors.isEmpty()) {
				// Errors are only stored for display; start shows the input page whether or not
				// errors were found.
				saveErrors(request, errors);
			}

			// formValue stays null here, so no extra forward values are passed to the input page.
			return toInputPage(mapping, form, request, true, false, false,
					formValue);

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror_logon");
		}
	}

	/**
	 * Neues Passwort für den Benutzer anfordern
	 * 
	 * @param mapping
	 *            Struts-Konfigurationsklasse der genutzten Action
	 * @param form
	 *            Formular-Klasse mit den Ein- und Ausgabewerten
	 * @param request
	 *            Request-Parameter des Clients
	 * @param response
	 *            Response-Parameter an den Client
	 * @return Auflösbare Jsp-Seite
	 */
	public ActionForward login(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {

			//---------------------------Objekte------------------------------

			MessageResources messages = getResources(request); // Resourcen

			getValidSession(request); // Session holen

			clearTempSessionValues(request); // temporäre Werte löschen

			// neue Session aufbauen
			if (Constants.CONFIG_GENERATENEWSESSION) {
				clearSession(request, response, false);
				// Same session rebuild as in start, done before the form values are read, which
				// stay in the submitted form object.
				getValidSession(request);
			}

			// ForwardVar, ActionForwardMessages, ActionForwardParameters
			FormValue formValue = null;

			XMLConfigBean xmlConfigBean = getXMLConfigBean(request); // configBean

			DynaValidatorForm dForm = (DynaValidatorForm) form; // Formular

			UserBean bean = new UserBean(); // UserBean

			IBenBean iBenBean = new IBenBean(); // IBenBean

			MailBean mailBean = new MailBean(); // E-Mail-Bean

			ActionMessages errors = new ActionMessages(); // Fehler

			// The pressed button is identified by its label, which is compared below with the
			// localized text of button.lostpassword, so the form label and the resource entry must
			// match exactly.
			String action = getButton(form); // ausgelöster Button

			UserObject userObject = null; // UserObjekt

			IBenObject iBenObject = null; // IBenObjekt

			String passwort = null; // neues Passwort

			Object[] bAdminEmailObject = null; // BAdmin-Email-Adressen(Object[])

			String where = null; // Where-Clause für DB-Funktionen

			String eMailHeader = null; // E-Mail-Header

			String eMailBody = null; // E-Mail-Body

			String[] bAdminEmail = null; // BAdmin-Email-Adressen(String[])

			//---------------------------Logik--------------------------------
			
			// Cancel gedrückt
			if (isCancelled(request)) {
				// The cancel marker is removed before forwarding to "cancel", so a later submit is
				// not treated as cancelled again.
				deleteCancelButton(request);
				
				return toPage(mapping, form, request, true, true, "cancel");
			}
			
			// Parameter des E-Mail-Formulars laden 
			String benkenn = BasicFunktionBean
					.changeStringEmpty((String) dForm.get("i_benkenn"));
			// Both values are read once here and reused for the admin mail, the account lookups
			// and the error checks.
			String bemail = BasicFunktionBean
					.changeStringEmpty((String) dForm.get("i_bemail"));

			// Prüfung der immer durchgeführt Fehlerprüfungen
			errors = checkDefaultErrors(request, form, false, true, false,
					"1.0");

			// gefundenen Fehler abspeichern
			if (!errors.isEmpty()) {
				saveErrors(request, errors);

				// Default errors end the request on the input page before any button is evaluated.
				return toInputPage(mapping, form, request, true, false, false,
						formValue);
			}

			// Paswort-Verlierer-Button
			if (BasicFunktionBean.isNotEmpty(action)
					&& messages != null
					&& action.equals(messages
							.getMessage("button.lostpassword"))) {

				// Prüfung der Anmelde-Parameter
				errors = checkErrorLogin(request, form);

				// gefundenen Fehler abspeichern
				if (!errors.isEmpty()) {
					
					// E-Mail an lokalen BAdmin senden
					if (bean.checkUserBenkenn(benkenn, null)) {

						// UserObject laden
						try {
							// Reached when checkErrorLogin reports a mismatch but checkUserBenkenn
							// finds the user ID; the account is loaded only to learn its land for
							// the admin search below.
							userObject = bean.loadUserBenkenn(
									benkenn, null);
						} catch (Exception ex) {
							log
									.info("Beim Laden des UserObject-Objektes mit dem benkenn ("
											+ benkenn
											+ ") ist ein Fehler aufgetreten ("
											+ ex + ")");
							return toPage(mapping, form, request, true, true,
									"load_error");
						}

						// Email-Versenden
						try {
							// A null userObject sends no mail and falls through to saving the
							// errors and showing the input page.
							if (userObject != null) {
								where = new StringBuilder()
										.append(
												"land='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringEmpty(userObject
																				.getLand())))
										.append("'").append(" AND benutzgr='12'")
										.append(
												" AND gueltig='"
														+ "J"
														+ "'").toString();
								// The where clause selects rows whose land equals the user's land,
								// after passing through maskInstrSQL, with benutzgr '12' and
								// gueltig 'J'; for land "NRW" it reads land='NRW' AND
								// benutzgr='12' AND gueltig='J'. Only the bemail column is
								// returned, as an Object array.
								bAdminEmailObject = SQLHibernateFunktionBean
										.findDBValues("bemail",
												"i_ben",
												where, Hibernate.STRING);

								// Mail goes out only when sender address and SMTP host are
								// configured, the installation is online or
								// CONFIG_OFFLINE_SENDEMAILS allows offline mail, and the query
								// returned an array; otherwise nothing is sent and the user just
								// sees the errors.
								if (BasicFunktionBean
										.isNotEmpty(xmlConfigBean
												.getEMailConfigSenderEmail())
										&& BasicFunktionBean
												.isNotEmpty(xmlConfigBean
														.getEMailConfigSMTPHost())
										&& (!xmlConfigBean
												.getOfflineVersion()
												|| (xmlConfigBean
														.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
										&& bAdminEmailObject != null) {
									eMailHeader = messages
											.getMessage("pwvergessen.email.benadmin.header");
									eMailBody = messages
											.getMessage("pwvergessen.email.benadmin.body");

									// <benkenn>,<bemail>
									if (BasicFunktionBean
											.isNotEmpty(eMailBody)) {
										// The placeholders are filled with the entered values, not
										// the stored ones, and only when the resource text for the
										// body is not empty.
										eMailBody = BasicFunktionBean
												.replaceAll(
														eMailBody,
														"<benkenn>",
														BasicFunktionBean
																.defaultString(BasicFunktionBean
																		.changeStringNull(benkenn)));
										eMailBody = BasicFunktionBean
												.replaceAll(
														eMailBody,
														"<bemail>",
														BasicFunktionBean
																.defaultString(BasicFunktionBean
																		.changeStringNull(bemail)));
									}
									
									// The copy keeps the positions of the query result: three
									// results with the second one null give {a, null, c}.
									bAdminEmail = new String[bAdminEmailObject.length];
									for (int i = 0; i < bAdminEmailObject.length; i++) {
										if (bAdminEmailObject[i] != null) {
											bAdminEmail[i] = (String)bAdminEmailObject[i];
										}
									}

									if (bAdminEmail != null) {
										// E-Mail versenden
										mailBean
												.sendMail(
														bAdminEmail,
														null,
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
									}
								}
							}
						} catch (Exception ex) {
							// A failing query or mail shows the send error on the input page; the
							// mismatch errors are not saved on this path.
							log
									.info("Beim Versenden der Email ist ein Fehler aufgetreten ("
											+ ex + ")");

							// Status-Parameter setzen
							if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
								// CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND decides whether the
								// exception itself is attached to the status message.
								setStatusError(request, "status.send.error");
							} else
								setStatusError(request, "status.send.error",
										ex);

							return toInputPage(mapping, form, request, true,
									false, false, formValue);
						}
					}
					
					// Every other outcome of the mismatch case ends here: unknown user ID, no
					// matching account, mail settings missing, or admin mail sent.
					saveErrors(request, errors);

					return toInputPage(mapping, form, request, true, false,
							false, formValue);
				}
				
				// UserObjekt über Parameter laden
				try {
					// The lookup order is "05", then "08"; the final "07" load is not checked
					// again, because checkErrorLogin has just confirmed that one of the three
					// codes matches.
					if (bean.checkUserEmail(benkenn, bemail,
							"05")) {
						userObject = bean.loadUserEmail(
								benkenn, bemail,
								"05");
					} else if (bean.checkUserEmail(benkenn, bemail,
							"08")) {
						userObject = bean.loadUserEmail(
								benkenn,
								bemail,
								"08");
					} else {
						userObject = bean.loadUserEmail(
								benkenn, bemail,
								"07");
					}
				} catch (Exception ex) {
					log
							.info("Beim Laden des UserObject-Objektes mit dem benkenn ("
									+ benkenn
									+ ") ist ein Fehler aufgetreten ("
									+ ex + ")");
					return toPage(mapping, form, request, true, true,
							"load_error");
				}

				// IBenObject laden
				try {
					// The login entry is loaded by the user's intkey; any failure ends on the
					// load_error forward.
					iBenObject = iBenBean.loadEintrag(
							userObject.getIntkey(), userObject);
				} catch (Exception ex) {
					log
							.info("Beim Laden des Eintrag-Objektes mit der id ("
									+ userObject.getIntkey()
									+ ") ist ein Fehler aufgetreten ("
									+ ex + ")");
					return toPage(mapping, form, request, true, true,
							"load_error");
				}

				// neues Passwort generieren
				if (BasicFunktionBean
						.isNotEmpty(xmlConfigBean
								.getEMailConfigSenderEmail())
						&& BasicFunktionBean
								.isNotEmpty(xmlConfigBean
										.getEMailConfigSMTPHost())
						&& (!xmlConfigBean
								.getOfflineVersion() || (xmlConfigBean
								.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))) {
					// A generated password is used only under the same mail conditions as the
					// admin mail; otherwise every reset gets the fixed CONFIG_OFFLINE_PASSWORT.
					passwort = generatePasswort();
				} else {
					passwort = Constants.CONFIG_OFFLINE_PASSWORT;
				}
				// The entry stores the encrypted password, while the plain value is kept in
				// passwort for the mail body; both changes exist only in memory until
				// savePasswortStatusidEintrag runs.
				iBenObject
						.setPasswort(JasyptSecurityBean.verschluesseln(BasicFunktionBean
								.changeStringNull(passwort)));
				iBenObject
						.setStatusid(Constants.LOGON_STATUSID_EINMALPASSWORTVERGEBEN);

				// Email versenden und IBenObject speichern
				try {
					eMailHeader = messages
							.getMessage("pwvergessen.email.user.header");
					eMailBody = messages
							.getMessage("pwvergessen.email.user.body");

					// <benkenn>,<passwort>
					if (BasicFunktionBean.isNotEmpty(eMailBody)) {
						// The user ID placed in the mail comes from the stored entry, not from the
						// form input.
						eMailBody = BasicFunktionBean
								.replaceAll(
										eMailBody,
										"<benkenn>",
										BasicFunktionBean
												.defaultString(BasicFunktionBean
														.changeStringNull(iBenObject.getBenkenn())));
						eMailBody = BasicFunktionBean
								.replaceAll(
										eMailBody,
										"<passwort>",
										BasicFunktionBean
												.defaultString(BasicFunktionBean
														.changeStringNull(passwort)));
					}

					// Saving the entry and sending the mail happen in one call; the two catch
					// blocks below tell a MailException (send error) apart from any other failure
					// (save error).
					iBenBean
							.savePasswortStatusidEintrag(
									iBenObject, userObject, xmlConfigBean,
									eMailHeader, eMailBody);

				} catch (MailException mex) {
					log
							.info("Beim Versenden der Email ist ein Fehler aufgetreten ("
									+ mex + ")");

					// Status-Parameter setzen
					if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
						// Same status choice as above, controlled by
						// CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND.
						setStatusError(request, "status.send.error");
					} else
						setStatusError(request, "status.send.error", mex);

					return toInputPage(mapping, form, request, true, false,
							false, formValue);
				} catch (Exception ex) {
					log
							.info("Beim Speichern des Eintrag-Objektes mit der id ("
									+ userObject.getIntkey()
									+ ") ist ein Fehler aufgetreten ("
									+ ex + ")");

					// Status-Parameter setzen
					if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
						// Save failures use their own switch,
						// CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE.
						setStatusError(request, "status.save.error");
					} else
						setStatusError(request, "status.save.error", ex);

					return toInputPage(mapping, form, request, true, false,
							false, formValue);
				}

				// The success status is set only after the save and send call returned without an
				// exception.
				setStatusCorrect(request, "status.send.correct");

				// gehe zur Success-Seite
				return toPage(mapping, form, request, true, true,
						"success_logon");

			}

			// Any other button, or none, is handled by start, which empties the form and shows it
			// again.
			return start(mapping, form, request, response);

			//----------------------Exception---------------------------------
		} catch (Exception ex) {
			// Reached by unexpected failures, such as a form field that is not a String or a
			// missing resource, and not by the handled load, send or save errors.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			return toPage(mapping, form, request, true, true,
					"global_error_internalerror_logon");
		}
	}

	// Interne Methoden
	
	/**
	 * Setzt die Formularfelder auf ihre Initialwerte
	 * 
	 * @param form
	 *            Formular-Klasse mit den Ein- und Ausgabewerten
	 * @param request
	 *            Request-Parameter des Clients
	 */
	@Override
	protected void setInitFormFields(ActionForm form, HttpServletRequest request)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm) form;

		try {
			// Both fields get changeStringEmpty(null), the same normalised empty value that login
			// later reads back.
			dForm.set("i_benkenn", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_bemail", BasicFunktionBean.changeStringEmpty(null));
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// The exception is rethrown after logging, so the catch in start turns it into the
			// internal-error forward.
			throw ex;
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Prüfung der Eingabeparameter für das Anmelde-Formular
	 * 
	 * @param request
	 *            Request-Parameter des Clients
	 * @param form
	 *            Formular-Klasse mit den Ein- und Ausgabewerten
	 * @return gefundene Fehler
	 */
	private ActionMessages checkErrorLogin(HttpServletRequest request,
			ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		DynaValidatorForm dForm = (DynaValidatorForm) form; // ausgefülltes
															// Formular

		UserBean bean = new UserBean(); // UserBean

		ActionMessages errors = new ActionMessages(); // Rückgabevariable

		String benkenn = BasicFunktionBean
				.changeStringEmpty((String) dForm.get("i_benkenn"));

		String bemail = BasicFunktionBean
				.changeStringEmpty((String) dForm.get("i_bemail"));

		// error.email.mismatch is added only when the pair matches under none of the codes "07",
		// "05" and "08"; a matching code is enough, and the order of the checks does not change
		// the result.
		try {
			// Prüfe Anmeldung
			if (!bean.checkUserEmail(benkenn, bemail,
					"07")
					&& !bean.checkUserEmail(benkenn, bemail,
							"05")
					&& !bean.checkUserEmail(benkenn, bemail,
							"08")) {

				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(
						"error.email.mismatch"));
			}
		} catch (Exception ex) {
			log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

			// A lookup failure is only logged as a warning but still makes the result non-empty,
			// so login treats it like a mismatch and may send the admin mail.
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(
					"error.internalerror"));
		}

		log.debug("Rückgabeparameter <- " + errors);

		// An empty result means the pair matched under at least one code, which login relies on
		// when loading the account.
		return errors;
	}
}
