package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.ProfilBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Action-Class für das Objekt Profil.
 * 
 */
public class ProfilAction extends BasicDispatchAction
{
	/**
	 * Session key under which start stores the loaded primary key and saveEntry checks it. Both
	 * methods must use the same name, or every save is rejected.
	 */
	private static final String		ROLEOBJECTNAME				= "profil";
	private static final String		DEFAULTPARAMETER			= "start";
	/**
	 * Only these method names are dispatched. Any other value of the method parameter leads to the
	 * wrong-parameter page.
	 */
	private static final String[]	PARAMETERS					= new String[] { "start", "saveEntry" };

	
	/**
	 * Constructs an instance of this class.
	 *
	 */
	public ProfilAction()
	{
		super();
	}

	
	/**
	 * Die Methode execute ist der Standard-Einstiegspunkt für alle Action-Classen.
	 * Hier werden alle Sicherheitstest durchgeführt und anschließend wird der korrekte
	 * Aufruf der gewünschten Methode der Action-Class durchgeführt.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// Order of checks: valid session, session security values, then logon. Any exception in
		// this method ends on the internal-error page and is never rethrown.
		ActionForward									forward = null;
		try
		{
			HttpSession									session = null;
			String										parameter = null;

			log.debug("Methodenbeginn");
			log.debug("Methodenparameter -> mapping: " + mapping);
			log.debug("Methodenparameter -> form: " + form);
			log.debug("Methodenparameter -> request: " + request);
			log.debug("Methodenparameter -> response: " + response);

			session = getValidSession(request);
			parameter = getMethod(request);

			if(!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE) == true)
			{
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			// Only a logged-on user is required here. start loads the profile by the session
			// user's own key, not by a request value.
			if(checkDefaultLogonErstanmeldungValues(request) == false)
			{
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}

			// Navigations-Baum setzen
			setNavTreeNode(request, form);

			// An empty method parameter goes straight to start without the dispatcher.
			if(BasicFunktionBean.isEmpty(parameter) == true)
			{
				forward = start(mapping, form, request, response);
			}
			else
			{
				if(BasicFunktionBean.isEmpty(parameter) == true)
				{
					parameter = DEFAULTPARAMETER;
				}
				if(isCorrectParameter(PARAMETERS ,parameter) == true)
				{
					// The superclass dispatches to the method named by the parameter, so each
					// entry in PARAMETERS needs a public method of that name.
					forward = super.execute(mapping, form, request, response);
				}
				else
				{
					log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
					forward = toPage(mapping, form, request, true, true, "global_error_wrongparameter");
				}
			}
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			forward = toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
		return forward;
	}


	/**
	 * Die Methode start ist die Standard-Einstiegsmethode für das Profilformular.
	 * Hier werden sämtliche Daten für die Anzeige des Formulars aus der Datenbank
	 * gelesen und in die Auswahllisten und die dazugehörigen Formularfelder
	 * gesetzt. Wenn das Laden eines Eintrags erfolgreich war wird zur Formularseite
	 * geleitet (bei Fehler wird auf die Fehlerseite umgeleitet).
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward									forward = null;
		try
		{
			FormValue								formValue;
			DynaValidatorForm						dForm;
			ListboxBean								listboxBean;

			log.debug("Methodenbeginn");
			log.debug("Methodenparameter -> mapping: " + mapping);
			log.debug("Methodenparameter -> form: " + form);
			log.debug("Methodenparameter -> request: " + request);
			log.debug("Methodenparameter -> response: " + response);

			// Navigations-Baum setzen
			setNavTreeNode(request, form);

			clearTempSessionValues(request);
			pageDo(mapping, request, true, false);

			formValue = null;
			dForm = (DynaValidatorForm)form;

			listboxBean = getListboxBean(request);

			// Defaults are set first and then overwritten by the loaded object. The key stored in
			// the session is therefore the one from the database, or "-1" if loading fails before
			// setFormFields.
			UserObject								userObject;
			ProfilBean								bean;
			IBenObject								tObject;
			Long									id;

			// Hole das Session-Objekt, in dem alle Artefakte des Benutzers verwaltet werden.
			userObject = getUserObject(request);

			// Daten-Bean für das Eintrag-Objekt erzeugen
			bean = new ProfilBean();

			// Das zu dem selektierten Eintrag zugehörige Formular-Objekt.
			tObject = new IBenObject();

			// Initialisiere den Primary-Key.
			id = userObject.getIntkey();

			// Initialisiere die Auswahllisten.
			listboxBean.reset();

			// Formularfelder mit Default-Werten belegen.
			setInitFormFields(form, request);

			// Eintrag aus der Datenbank laden
			try
			{
				// Laden des Eintragsobjektes.
				tObject = bean.loadEintrag(id, userObject);

				// Übertragen der Daten aus dem Objekt in das Formular.
				setFormFields(form, tObject, request);
			}
			catch(Exception e)
			{
				// On a load failure this call returns before the session primary key is set, so it
				// stores no key for a following saveEntry.
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + e + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}

			// Setze den Primary-Key in die Session (wird bei saveEntry geprüft).
			setSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME);

			formValue = new FormValue("form", null, false);
			forward = toInputPage(mapping, form, request, true, false, true, formValue);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			forward = toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
		return forward;
	}


	/**
	 * Die Methode saveEntry speichert einen Eintrag in der Datenbank.
	 */
	public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward									forward = null;
		try
		{
			MessageResources						messages;
			FormValue								formValue;
			DynaValidatorForm						dForm;
			UserObject								userObject;
			ProfilBean								bean;
			IBenObject								object;
			ActionMessages							errors;
			String									action;
			String									jsAction;

			log.debug("Methodenbeginn");
			log.debug("Methodenparameter -> mapping: " + mapping);
			log.debug("Methodenparameter -> form: " + form);
			log.debug("Methodenparameter -> request: " + request);
			log.debug("Methodenparameter -> response: " + response);

			messages = getResources(request);

			// Navigations-Baum setzen
			setNavTreeNode(request, form);

			formValue = null;
			dForm = (DynaValidatorForm)form;

			// Hole das Session-Objekt, in dem alle Artefakte des Benutzers verwaltet werden.
			userObject = getUserObject(request);

			// Daten-Bean für das Eintrag-Objekt erzeugen
			bean = new ProfilBean();

			errors = new ActionMessages();
			action = getButton(form);
			jsAction = getJSButton(form);

			// Überprüfe vor dem Request-Kommando, ob der Primärschlüssel der Session mit dem im Formular übereinstimmt
			if(checkSessionPrimaryKey(request, (String)dForm.get("intkey"), ROLEOBJECTNAME) == false)
			{
				// The key check runs before cancel and validation. A form whose intkey differs
				// from the one start stored is rejected whatever button was pressed.
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}

			if(isCancelled(request) == true)
			{
				// Löschen der Values (nicht zwingend erforderlich).
				deleteCancelButton(request);

				return toPage(mapping, form, request, true, true, "cancel");
			}

			// Prüfe die eingegebenen Daten hinsichtlich ihrer Korrektheit.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			// start reloads the form from the database, so the user's input is replaced by stored
			// values. Only the saved error messages remain.
			if(!errors.isEmpty())
			{
				// Wenn Fehler in den eingegebenen Daten vorliegen, dann Maske neu anzeigen.
				saveErrors(request, errors);
				return start(mapping, form, request, response);
			}


			// Abbruch der JavaScript-Aktion.
			if((BasicFunktionBean.isNotEmpty(jsAction) == true) && (messages != null))
			{
				// Löschen der JavaScript-Values (nicht zwingend erforderlich).
				deleteJSButton(form);
			}


			// The button is identified by comparing its label with the localized text. Without
			// message resources, every request falls back to start.
			if((BasicFunktionBean.isNotEmpty(action) == true) && (messages != null))
			{
				if(action.equals(messages.getMessage("button.confirmemail")) == true)
				{
					// checkErrorUpdate always returns an empty collection, so this branch always
					// goes on to save.
					errors = checkErrorUpdate(request, form);
					if(!errors.isEmpty())
					{
						// Wenn Fehler in den eingegebenen Daten vorliegen, dann Maske neu anzeigen.
						saveErrors(request, errors);
						// Unlike the general validation above, this path redisplays the form with
						// the values the user entered.
						formValue = new FormValue("form", null, false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Abfangen von Ausnahmen, die bei der Aktion auftreten können.
					try
					{
						// Veränderte Werte übertragen.
						object = getFormFields(form, request);

						// Speichern des Eintragsobjektes
						bean.saveEmailEintrag(object, userObject);
					}
					catch(Exception ex)
					{
						log.info("Beim Speichern des Eintrag-Objektes mit der id (" + (String)dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
						// The exception text is shown to the user only when the configuration flag
						// is set. Either way, the entered values stay in the form.
						if(Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE == false)
						{
							setStatusError(request, "status.save.error");
						}
						else
						{
							setStatusError(request, "status.save.error", ex);
						}
						formValue = new FormValue("form", null, false);
						return toInputPage(mapping, form, request, true, false, true, formValue);
					}

					// Erfolgrichtigkeit über Statusmodul als Message anzeigen.
					setStatusCorrect(request, "status.save.correct");

				    forward = toInputPage(mapping, form, request, true, false, true, formValue);
				}
				else
				{
					// Für alle nicht definierten Action-Kommandos wird die start-Methode aufgerufen.
					forward = start(mapping, form, request, response);
				}
			}
			else
			{
				// Für alle nicht definierten Action-Kommandos wird die start-Methode aufgerufen.
				forward = start(mapping, form, request, response);
			}
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			forward = toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
		return forward;
	}


	/**
	 * Setzen der Default-Werte der Formularfelder.
	 */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception
	{
		DynaValidatorForm							dForm;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		dForm = (DynaValidatorForm)form;

		try
		{
			// "-1" marks a form that has not been loaded yet.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));

			// h_benkenn is not copied back by getFormFields, so saving never changes it from this
			// form.
			dForm.set("h_benkenn", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_bemail", BasicFunktionBean.changeStringEmpty(null));
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}


	/**
	 * Laden der Objektdaten in das Formular.
	 */
	private void setFormFields(ActionForm form, IBenObject item, HttpServletRequest request) throws Exception
	{
		DynaValidatorForm							dForm;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);

		dForm = (DynaValidatorForm)form;

		try
		{
			// This key is what start puts in the session and what saveEntry later compares with
			// the submitted intkey.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));

			dForm.set("h_benkenn", BasicFunktionBean.changeStringEmpty(item.getBenkenn()));
			dForm.set("i_bemail", BasicFunktionBean.changeStringEmpty(item.getBemail()));
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}


	/**
	 * Laden der Formulardaten in das Objekt.
	 */
	private IBenObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception
	{
		IBenObject									item;
		DynaValidatorForm							dForm;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		dForm = (DynaValidatorForm)form;

		item = new IBenObject();

		try
		{
			// Any exception here, including a key that cannot be converted, is logged, rethrown
			// and reported by saveEntry as a save error.
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("intkey"))));

			item.setBemail(BasicFunktionBean.changeStringNull((String)dForm.get("i_bemail")));
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}


	/**
	 * Testen der Daten und Rückmeldung der Fehler. Für Änderung.
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception
	{
		// Always returns an empty collection.
		ActionMessages								errors;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);

		// Derzeit keine zusätzlichen Prüfungen vorgesehen.
		errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}


	/**
	 * Setzen der Navigationsstruktur (derzeit ohne Funktion).
	 * @param request
	 * @param form
	 * @throws Exception
	 */
	private void setNavTreeNode(HttpServletRequest request, ActionForm form) throws Exception
	{
		// Only logs, so calling it in both execute and the dispatched method has no further
		// effect.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenende");
	}
}
