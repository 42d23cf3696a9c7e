package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.SAnBean;
import de.renrorel.bube.business.SAnListBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;

/**
 * This dispatch action serves the list and entry forms under ROLEOBJECTNAME. Each public method
 * repeats its own rights check because the methods also call one another.
 */
public class SAnAction extends BasicDispatchAction
{

	/**
	 * This name is the role object for every rights check and the scope of the session primary
	 * key.
	 */
	private static final String ROLEOBJECTNAME = "s_an";
    /**
     * Optional (eigentlich immer vorhanden): Default-Parameter für die Methode. Wird gesetzt, wenn kein Parameter mitgegeben wurde.
     */
	private static final String DEFAULTPARAMETER = "start";
    /**
     * Optional: Alle möglichen Parameter für die Methode.
     */
	private static final String[] PARAMETERS = {"start",
												"newEntry",
												"loadEntry",
												"addEntry",
												"saveEntry",
												"showEntry",
												"navigate",
												"sort",
												"select"};
    /**
     * Optional: Nur die Lesezugriff-haltigen Parameter für die Methode.
     */
	private static final String[] PARAMETERS_RO = {"start",
												   "loadEntry",
												   "showEntry",
												   "navigate",
												   "sort",
												   "select"};
    /**
     * Optional: Nur die Schreibzugriff-haltigen Parameter für die Methode.
     */
	private static final String[] PARAMETERS_RW = {"newEntry",
												   "addEntry",
												   "saveEntry"};
    /**
     * Optional: Default-Sortierspalten für die Methode. Wird gesetzt, wenn keine Sortierspalte mitgegeben wurde.
     */
	private static final String DEFAULTSORTCOLS = "1";
	


//	------------------------------------------------------------------------
    /**
     * Einsprungsmethode. 
     * Wird von Anforderungen des Frameworks genutzt, um die Aktion auszufuehren.
     * In der Methode erfolgt jedes Mal ein Ueberpruefung
     * auf gegebene Rechte anhand des uebergebenen Parameters. Ist kein Parameter
     * gegeben, so wird der Standard-Parameter herangezogen. Wenn kein Zugriff auf
     * den Parameter besteht, so wird Methode nicht ausgeführt. Eigene Methoden,
     * die nicht direkt von außen verfügbar sein sollen, sollten korrekt zurückweisen.
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	@Override
    public ActionForward execute(
    	ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
    				throws Exception
	{
		// Every request passes these steps in a fixed order: session security values, logon,
		// project data, rights for the requested method, removal of level-2 project values, and
		// the level-1 check. Each failure has its own forward, and any exception ends on the
		// internal-error page.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen		
		try
		{
			// Attribute fuer die Steuerung der Methode
			HttpSession session = getValidSession(request);
			String parameter = getMethod(request);
		
			// Ueberprüfe Allgemeine Dinge
			if (!checkSecuritySessionValues(request,
					Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
					Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE))
			{
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			
			// Ueberpruefe Anmeldedaten
			if (!checkDefaultLogonValues(request))
			{
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			// Ueberpruefe Projektdaten
			if (!checkDefaultProjectValues(request, "Stammdaten"))
			{
				log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
				// The forward name is built from the user's group, e.g. group "A" gives
				// "global_startpage_A", so each group value needs a forward of that name.
				return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
			}

			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									parameter, DEFAULTPARAMETER, false))
			{
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Level-2 project values are removed before the level-1 check and before dispatch, so
			// no dispatched method sees them.
			deleteProjectIDLevelValues(request, "Stammdaten", 2);
			
			if (!checkDefaultProjectLevelValues(request, "Stammdaten", 1))
			{
				log.info("Keine Projektdaten vorhanden");
				return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");				
			}
			
			setNavTreeNode(request, form, true);
			reloadLesekopfObjectValues(request);
			
			// With no method parameter, start runs directly instead of through super.execute. The
			// rights check above then ran with DEFAULTPARAMETER.
			if (BasicFunktionBean.isEmpty(parameter))
			{
				return start(mapping, form, request, response);
			}
			
			if (BasicFunktionBean.isEmpty(parameter))
			{
				parameter = DEFAULTPARAMETER;
			}
			
			// Only names listed in PARAMETERS are handed to super.execute. This list is checked
			// separately from the rights arrays, so a method name must be added to both.
			if (isCorrectParameter(PARAMETERS, parameter))
			{
				return super.execute(mapping, form, request, response);
			}
			log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
			return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

//	------------------------------------------------------------------------
    /**
     * Die Standard-Methode, welche die Liste und dazugehörige Daten anzeigt.
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward start(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		// start is also called from the other methods after cancel, errors or saving. Its rights
		// check therefore runs under the name "start" whichever method was requested.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

// sichere Ueberpruefungen
		try
		{
			// Attribute fuer die Steuerung der Methode
			final String METHOD = "start";
			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			setNavTreeNode(request, form, false);


// beginn der eigentlichen methode: start		
			// bei Start immer das Pagehandling deaktivieren
			// ansonsten bleibt der Inhalt des Pagedo-Objektes erhalten
			clearTempSessionValues(request);
			pageDo(mapping, request, true, false);
	
	
			// Deklaration der Typen
			FormValue formValue = null;
	
	
			// Objekte instanzieren
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
	
	
			//  *** start: Bereite Liste auf
	
	
			listboxBean.reset();
			// Clearing c_wahl here means every return to the list drops the checkbox selection.
			setInitListFields(form, request);
			listBean.resetLength();
			
			// *** start: Lade Liste
			
			try
			{
				// Only start uses loadListe; every other method calls reloadListe on the session
				// list bean.
				listBean.loadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				// A load failure leads to "load_error", not to the internal-error page.
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Liste
	
			formValue = new FormValue("list",
					seitenRecht(request, ROLEOBJECTNAME, false));
			
			return toInputPage(mapping, form, request,
					true,
					false,
					false,
					formValue);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
//	------------------------------------------------------------------------
    /**
     * Kontrolliert eine Liste mit angekreuzten Checkboxen. Der Benutzer kann
     * 'Neu' oder 'Loeschen' auswaehlen (mehrere
     * Eintraege koennen gleichzeitig angekreuzt werden). Der Benutzer kann
     * 'Alle waehlen' benutzen, um alle Eintraege auszuwaehlen, bzw.
     * 'Keine waehlen', um alle Eintraege wieder abzuwaehlen.
     * 
     * @see  BasicFunktionBean#changeStringNull
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward select(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen
		try
		{
			// Attribute fuer die Steuerung der Methode
			MessageResources messages = getResources(request);
			final String METHOD = "select";
			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			setNavTreeNode(request, form, false);
	
	
// beginn der eigentlichen methode: select
			// Deklaration der Typen
			FormValue formValue = null;
			
			
			// Objekte instanzieren
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
			SAnBean bean = new SAnBean();
			ActionMessages errors = new ActionMessages();
			
			// Deklaration
			String action = getButton(form);
			String jsAction = getJSButton(form);
			String wahl[] = null;
			Long wahlLong[] = null;
	
// beginn ueberpruefung der buttons
			if (isCancelled(request))
			{
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
			
			// *** start: Lade Liste
			
			try
			{
				// The list is reloaded before the buttons are evaluated, so select-all works on
				// current data.
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
	
			// *** ende: Lade Liste
	
// beginn: rueckfrage
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
			{
				deleteJSButton(form);
			}
// ende: rueckfrage
			
// beginn: verzweige
			
			if (BasicFunktionBean.isNotEmpty(action) && messages != null)
			{
				// newEntry checks rights for "newEntry" itself. Since that name is in
				// PARAMETERS_RW, a user with read rights only gets the no-access page there, not
				// here.
				if (action.equals(messages.getMessage("button.new")))
				{
					return newEntry(mapping, form, request, response);
				}
				if (action.equals(messages.getMessage("button.selectAll")))
				{
					if (listBean.getListe() != null)
					{
						// wahl gets one slot per entry of the list as reloaded above. A null entry
						// leaves its slot null.
						wahl = new String[listBean.getListe().length];
						for (int i = 0; i < listBean.getListe().length; i++)
						{
							if (listBean.getListe()[i] != null)
							{
								wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
							}
						}
						if (wahl != null)
						{
							dForm.set("c_wahl", wahl);
						}
					}
					
					formValue = new FormValue("list",
							seitenRecht(request, ROLEOBJECTNAME, false));
					
					return toInputPage(mapping, form, request,
							false,
							false,
							false,
							formValue);
				}
				if (action.equals(messages.getMessage("button.unselectAll")))
				{
					// This clears c_wahl the same way setInitListFields does.
					dForm.set("c_wahl", null);
				
					formValue = new FormValue("list",
							seitenRecht(request, ROLEOBJECTNAME, false));
					
					return toInputPage(mapping, form, request,
							false,
							false,
							false,
							formValue);
				}
				// select is listed in PARAMETERS_RO, so reaching it needs only read rights. The
				// delete branch therefore checks RW itself before anything is removed.
				if (action.equals(messages.getMessage("button.delete")))
				{
					// Loeschen erfordert Schreibrechte
					if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] { "RW" }, false))
					{
						log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
						return toPage(mapping, form, request, true, true, "global_error_noaccess");
					}
					
					// The delete is refused as a whole if any chosen key is still referenced, and
					// nothing is removed in that case. A failure inside the check also yields an
					// error and blocks the delete.
					errors = checkErrorDelete(request, form);
					
					if (!errors.isEmpty())
					{
						saveErrors(request, errors);
	
						formValue = new FormValue("list",
								seitenRecht(request, ROLEOBJECTNAME, false));
						
						return toInputPage(mapping, form, request,
								true,
								false,
								false,
								formValue);
					}
					try
					{
						wahl = ((String[])dForm.get("c_wahl"));

						if (wahl != null)
						{
							wahlLong = new Long[wahl.length];
							// Entries that are empty or not numeric stay null in wahlLong, so
							// wahlLong keeps the length and positions of wahl. Example: {"12", "",
							// "x", "15"} gives {12, null, null, 15}.
							for (int i = 0; i < wahl.length; i++)
							{
								if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i]))
								{
									wahlLong[i] = BasicFunktionBean.convertLongObject(
														BasicFunktionBean.changeStringNull(wahl[i]));
								}
							}
							// The keys are passed together with the project's Level1ID and the
							// user. With no checkbox ticked wahl is null, deleteEintraege is not
							// called, and the success status below is still set.
							bean.deleteEintraege(wahlLong,
									BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
									userObject);
						}
					}
					catch(Exception ex)
					{
						log.info("Beim Löschen des Eintrag-Objektes mit der id (" +
								dForm.get("c_wahl") + ") ist ein Fehler aufgetreten (" + ex + ")");
						
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
						{
							setStatusError(request, "status.delete.error");
						}
						else
						{
							setStatusError(request, "status.delete.error", ex);
						}
	
						formValue = new FormValue("list",
								seitenRecht(request, ROLEOBJECTNAME, false));
						
						return toInputPage(mapping, form, request,
								true,
								false,
								false,
								formValue);
					}
	
					setStatusCorrect(request, "status.delete.correct");

					// start reloads the list through loadListe and clears c_wahl, so no selection
					// survives a delete.
					return start(mapping, form, request, response);					
				}
			}
			// ende: verzweige
			return start(mapping, form, request, response);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

//	------------------------------------------------------------------------
    /**
     * Zeigt ein Eingabe-Formular fuer neue Daten an.
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward newEntry(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen
		try
		{
			// Attribute fuer die Steuerung der Methode
			final String METHOD = "newEntry";
			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			setNavTreeNode(request, form, false);
			
			
// beginn der eigentlichen methode: newEntry
			// bei Start immer das Pagehandling deaktivieren
			// ansonsten bleibt der Inhalt des Pagedo-Objektes erhalten
			pageDo(mapping, request, true, false);
	
	
			// Deklarationen der Typen
			FormValue formValue = null;
			
	
			// Objekte instanzieren
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
	
	
			//  *** start: Lade Liste
			
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Liste
			
			
			// *** start: Bereite Liste auf

				
			setInitFormFields(form, request);
	
			// setInitFormFields has just set intkey to "-1" and must run first, because the key is
			// read back from the form here. Storing it as session primary key lets
			// checkSessionPrimaryKey in addEntry accept the posted form. setProjectIdLevel does
			// the same for checkProjectIDLevelValues.
			setSessionPrimaryKey(request,
					(String) dForm.get("intkey"), ROLEOBJECTNAME);
			setProjectIdLevel(request, form, "Stammdaten", 1);

			
			// *** ende: Bereite Liste auf	
	
			
			formValue = new FormValue("list_form_neu",
					seitenRecht(request, ROLEOBJECTNAME, false), false);
			
			return toInputPage(mapping, form, request,
					true,
					false,
					true,
					formValue);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
//	------------------------------------------------------------------------
    /**
     * Laedt den Eintrag mit dem uebergebenen PrimaryKey in das Formular
     * und zeigt es an. Bei Schreibrecht (RW) wird das Bearbeiten-Formular,
     * bei Leserecht (RO) das Anzeige-Formular mit gesperrten Feldern
     * angezeigt. Bei ungueltiger id wird die Fehlerseite angezeigt.
     * 
     * @see  BasicFunktionBean#isEmpty
     * @see  BasicFunktionBean#isLong
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward loadEntry(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen
		try
		{
			// Attribute fuer die Steuerung der Methode
			final String METHOD = "loadEntry";
			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// true lets the tree node name the loaded entry, as in saveEntry and showEntry.
			setNavTreeNode(request, form, true);
			
			
// beginn der eigentlichen methode: loadEntry
			// bei Start immer das Pagehandling deaktivieren
			// ansonsten bleibt der Inhalt des Pagedo-Objektes erhalten
			pageDo(mapping, request, true, false);
	
	
			// Deklarationen der Typen
			FormValue formValue = null;
			
	
			// Objekte instanzieren
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
			SAnBean bean = new SAnBean();
			
			// Deklarationen
			String viewValue = null;
			boolean disableFieldValue = false;
			// The id comes from getPrimaryKey. addEntry, saveEntry and the reset button set it
			// through setPrimaryKey before calling this method.
			String id = getPrimaryKey(request);
	
	
			//  *** start: Lade Liste
			
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Liste
			
			
			// *** start: Lade Eintrag
			
			// The form is reset to defaults before the id check, so no values from a previously
			// shown entry remain.
			setInitFormFields(form, request);
			
			// ueberpruefe Rolleobjekt, welche Formularseite aufgerufen wird: RW oeffnet das
			// Bearbeiten-Formular, RO das Anzeige-Formular mit gesperrten Feldern.
			if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, false)))
			{
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			}
			else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, false)))
			{
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}
			
			// An empty or non-numeric id ends on load_error before any database access.
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id))
			{
				log.info("Übermittelte id (" + id + ") ist ungültig");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			try
			{
				// The entry is looked up within the current Anlage (refkey equals Level1ID). Any
				// failure, including an id of another Anlage, ends on load_error.
				setFormFields(form,
						bean.loadEintrag(
								BasicFunktionBean.convertLongObject(id),
								BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID())),
						request);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Eintrag
			
			
			// The session key is taken from the loaded intkey, so saveEntry and showEntry must
			// post this same key. setProjectIdLevel does the same for checkProjectIDLevelValues.
			setSessionPrimaryKey(request,
					(String) dForm.get("intkey"), ROLEOBJECTNAME);
			setProjectIdLevel(request, form, "Stammdaten", 1);
	
			
			formValue = new FormValue(viewValue,
					seitenRecht(request, ROLEOBJECTNAME, false), disableFieldValue);
			
			return toInputPage(mapping, form, request,
					true,
					false,
					true,
					formValue);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
//	------------------------------------------------------------------------
    /**
     * Es wird ueberprueft, ob der Eintrag bereits existiert.
     * Wenn ja, wird ein Hinweis ausgegeben. Andernfalls wird
     * der Eintrag neu angelegt und mit 'intkey' versehen. Wurde
     * der Button 'Speichern und neu erfassen' gedrueckt, so wird
     * die Hintergrundfunktion zum Thema 'Eingabe Formular' benutzt.
     * 
     * @see  BasicFunktionBean#isNotEmpty
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward addEntry(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen
		try
		{
			// Attribute fuer die Steuerung der Methode
			MessageResources messages = getResources(request);
			final String METHOD = "addEntry";
			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			setNavTreeNode(request, form, false);
	
	
// beginn der eigentlichen methode: addEntry		
			// Deklaration der Typen 
			FormValue formValue = null;
			
			
			// Objekte instanzieren
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
			SAnBean bean = new SAnBean();
			ActionMessages errors = new ActionMessages();
			
			// Deklarationen
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Long id = null;
	
			
// beginn ueberpruefung der buttons
			if (!checkSessionPrimaryKey(request,
					(String) dForm.get("intkey"), ROLEOBJECTNAME))
			{
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
 				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			if (!checkProjectIDLevelValues(request, form, "Stammdaten", 1))
			{
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			// Cancel is honoured only after the key and project checks, so a cancelled form whose
			// key does not match still ends on an error page.
			if (isCancelled(request))
			{
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
	
			// *** start: Lade Liste
			
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
	
			// *** ende: Lade Liste
	
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
	
			// Errors from the general check lead back to the list, not to the form.
			if (!errors.isEmpty())
			{
				saveErrors(request, errors);

				return start(mapping, form, request, response);
			}	
			// beginn: rueckfrage
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
			{
				// A JS button carrying one of the four filter labels is taken over as the action,
				// replacing any normal button value, so the filter branches below handle it. Other
				// JS button values are ignored for branching, but deleteJSButton still runs for
				// every non-empty JS button.
				if (jsAction.equals(messages.getMessage("button.filter1")) ||
						jsAction.equals(messages.getMessage("button.filter2")) ||
						jsAction.equals(messages.getMessage("button.filter3")) ||
						jsAction.equals(messages.getMessage("button.filter4")))
				{
					action = jsAction;
				}
				
				deleteJSButton(form);
			}
			// ende: rueckfrage		
			
			// beginn: verzweige
			if (BasicFunktionBean.isNotEmpty(action) && messages != null)
			{
				if (action.equals(messages.getMessage("button.save"))
						|| action.equals(messages.getMessage("button.saveAndNew")))
				{
					// annr must be unique within the project (refkey equals Level1ID). An error
					// keeps the user on the new-entry form with the input intact.
					errors = checkErrorInsert(request, form);
					
					if (!errors.isEmpty())
					{
						saveErrors(request, errors);
						
						formValue = new FormValue("list_form_neu",
								seitenRecht(request, ROLEOBJECTNAME, false), false);
						
						return toInputPage(mapping, form, request,
								true,
								false,
								true,
								formValue);
					}
					
					try
					{
						// id is the key returned by addEintrag; it is used only when neither
						// saveAndNew nor CONFIG_SAVETOLIST applies.
						id = bean.addEintrag(
								getFormFields(form, request),
								BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
								false);
					}
					catch(Exception ex)
					{
						log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");

						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
						{
							setStatusError(request, "status.save.error");
						}
						else
						{
							setStatusError(request, "status.save.error", ex);
						}

						formValue = new FormValue("list_form_neu",
								seitenRecht(request, ROLEOBJECTNAME, false), false);
						
						return toInputPage(mapping, form, request,
								true,
								false,
								true,
								formValue);
					}

					setStatusCorrect(request, "status.save.correct");
					
					// saveAndNew takes precedence over CONFIG_SAVETOLIST. Only when neither
					// applies is the saved entry reopened through loadEntry under its key.
					if (action.equals(messages.getMessage("button.saveAndNew")))
					{
						return newEntry(mapping, form, request, response);
					}
					else if (Constants.CONFIG_SAVETOLIST)
					{
						return start(mapping, form, request, response);
					}
					
					setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
					
					return loadEntry(mapping, form, request, response);
				}
				// Filter: Reihenfolge der Listenabgleiche haengt vom ausloesenden Feld ab
				if (action.equals(messages.getMessage("button.filter1")))
				{
					// filter1 clears the three dependent keys first, so the lists are rebuilt from
					// s_u4bv alone. filterNr4bv restricts on s_u4bv and may fill s_nr4bv when a
					// single choice remains. filterNrivu and filterNrprtr then narrow against that
					// value.
					dForm.set("s_nr4bv", "");
					dForm.set("s_nrivu", "");
					dForm.set("s_nrprtr", "");
					
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
				if (action.equals(messages.getMessage("button.filter2")))
				{
					// filter2 to filter4 first derive s_u4bv from s_nr4bv and then run the other
					// filters. Each filter reads the current values of the other keys, and may
					// clear its own key when it is no longer in its list or fill it when exactly
					// one choice remains. Later filters therefore see the changes of earlier ones,
					// and swapping calls changes which selections survive. In this branch
					// filterNr4bv runs last, against the narrowed Nrivu and Nrprtr.
					filterU4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
				if (action.equals(messages.getMessage("button.filter3")))
				{
					// Here Nr4bv and Nrprtr are narrowed first, and filterNrivu runs last against
					// both.
					filterU4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
				if (action.equals(messages.getMessage("button.filter4")))
				{
					// Here Nr4bv and Nrivu are narrowed first, and filterNrprtr runs last against
					// both.
					filterU4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
			}
			return start(mapping, form, request, response);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

//	------------------------------------------------------------------------
    /**
     * Speichert die geaenderten Daten eines bestehenden Eintrags.
     * Zusaetzlich werden die Buttons 'Einfuegen', 'Neu', 'Zuruecksetzen'
     * und die Filter-Buttons ausgewertet.
     * 
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#changeStringEmpty
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward saveEntry(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen
		try
		{
			// Attribute fuer die Steuerung der Methode
			MessageResources messages = getResources(request);
			final String METHOD = "saveEntry";

			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			// Unlike start, navigate and sort, this passes true, so the tree node can name the
			// edited entry.
			setNavTreeNode(request, form, true);
	
	
// beginn der eigentlichen methode: saveEntry
			// Deklaration der Typen
			FormValue formValue = null;
			
	
			// Objekte instanzieren
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
			SAnBean bean = new SAnBean();
			ActionMessages errors = new ActionMessages();
			
			// Deklarationen
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Long id = null;
			
			
// beginn ueberpruefung der buttons		
			if (!checkSessionPrimaryKey(request,
					(String) dForm.get("intkey"), ROLEOBJECTNAME))
			{
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			if (!checkProjectIDLevelValues(request, form, "Stammdaten", 1))
			{
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			if (isCancelled(request))
			{
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			
			// *** start: Lade Liste
			
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Liste
			
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			
			if (!errors.isEmpty())
			{
				saveErrors(request, errors);

				return start(mapping, form, request, response);
			}
			// beginn: rueckfrage
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
			{
				if (jsAction.equals(messages.getMessage("button.filter1")) ||
						jsAction.equals(messages.getMessage("button.filter2")) ||
						jsAction.equals(messages.getMessage("button.filter3")) ||
						jsAction.equals(messages.getMessage("button.filter4")))
				{
					action = jsAction;
				}
				
				deleteJSButton(form);
			}
			// ende: rueckfrage
			
			// beginn: verzweige
			if (BasicFunktionBean.isNotEmpty(action) && messages != null)
			{
				if (action.equals(messages.getMessage("button.save"))
						|| action.equals(messages.getMessage("button.saveAndNew")))
				{
					errors = checkErrorUpdate(request, form);
					
					if (!errors.isEmpty())
					{
						saveErrors(request, errors);
						
						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, false), false);
						
						return toInputPage(mapping, form, request,
								true,
								false,
								true,
								formValue);
					}
					
					try
					{
						// id is taken from the form, since the return value of saveEintrag is not
						// used. It serves only to reopen the entry afterwards.
						id = BasicFunktionBean.convertLongObject(
								BasicFunktionBean.changeStringNull(
										(String) dForm.get("intkey")));
					
						bean.saveEintrag(
								getFormFields(form, request),
								BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
								false);
					}
					catch(Exception ex)
					{
						log.info("Beim Speichern des Eintrag-Objektes mit der id (" +
								(String) dForm.get("intkey") + ") ist ein Fehler aufgetreten (" + ex + ")");
						
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
						{
							setStatusError(request, "status.save.error");
						}
						else
						{
							setStatusError(request, "status.save.error", ex);
						}

						formValue = new FormValue("list_form_bearbeiten",
								seitenRecht(request, ROLEOBJECTNAME, false), false);
						
						return toInputPage(mapping, form, request,
								true,
								false,
								true,
								formValue);
					}

					setStatusCorrect(request, "status.save.correct");
					
					if (action.equals(messages.getMessage("button.saveAndNew")))
					{
						return newEntry(mapping, form, request, response);
					}
					else if (Constants.CONFIG_SAVETOLIST)
					{
						return start(mapping, form, request, response);
					}
					
					setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
					
					return loadEntry(mapping, form, request, response);
				}
				if (action.equals(messages.getMessage("button.insert")))
				{
					// Insert turns the shown entry into a template for a new one. Only intkey is
					// reset to "-1" and stored as session key; all other fields keep their values,
					// and the new-entry form is shown.
					dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
					
					setSessionPrimaryKey(request,
							(String) dForm.get("intkey"), ROLEOBJECTNAME);
					
					// After the reset the tree points to the list, since the form no longer names
					// an existing entry.
					setNavTreeNode(request, form, false);
					
					formValue = new FormValue("list_form_neu",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
				if (action.equals(messages.getMessage("button.new")))
				{		
					return newEntry(mapping, form, request, response);
				}
				if (action.equals(messages.getMessage("button.reset")))
				{		
					// Reset reloads the entry from its stored key, discarding unsaved edits in the
					// form.
					setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
					
					return loadEntry(mapping, form, request, response);
				}
				// Filter: Reihenfolge der Listenabgleiche haengt vom ausloesenden Feld ab
				if (action.equals(messages.getMessage("button.filter1")))
				{
					// These are the same filter sequences as in addEntry, differing only in the
					// form shown afterwards ("list_form_bearbeiten"). Both copies must keep the
					// same call order.
					dForm.set("s_nr4bv", "");
					dForm.set("s_nrivu", "");
					dForm.set("s_nrprtr", "");
					
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
				if (action.equals(messages.getMessage("button.filter2")))
				{
					// The order is the same as filter2 in addEntry: Nr4bv is narrowed last.
					filterU4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
				if (action.equals(messages.getMessage("button.filter3")))
				{
					filterU4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
				if (action.equals(messages.getMessage("button.filter4")))
				{
					filterU4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
							userObject, listboxBean);
					
					formValue = new FormValue("list_form_bearbeiten",
							seitenRecht(request, ROLEOBJECTNAME, false), false);
					
					return toInputPage(mapping, form, request,
							true,
							false,
							true,
							formValue);
				}
			}
			return start(mapping, form, request, response);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

//	------------------------------------------------------------------------
    /**
     * Prueft die Formulardaten eines angezeigten Eintrags und
     * fuehrt anschliessend zur Liste zurueck.
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward showEntry(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen
		try
		{
			// Attribute fuer die Steuerung der Methode
			MessageResources messages = getResources(request);
			final String METHOD = "showEntry";
			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			setNavTreeNode(request, form, true);
	
	
// beginn der eigentlichen methode: showEntry
			// Objekte instanzieren
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
			ActionMessages errors = new ActionMessages();
			
			// Deklarationen
			String action = getButton(form);
			String jsAction = getJSButton(form);
			
			
// beginn ueberpruefung der buttons		
			if (!checkSessionPrimaryKey(request,
					(String) dForm.get("intkey"), ROLEOBJECTNAME))
			{
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return toPage(mapping, form, request, true, true, "global_error_internalerror");
			}
			if (!checkProjectIDLevelValues(request, form, "Stammdaten", 1))
			{
				log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
				return toPage(mapping, form, request, true, true, "global_error_wrongproject");
			}
			if (isCancelled(request))
			{
				deleteCancelButton(request);
				return start(mapping, form, request, response);
			}
			
			// *** start: Lade Liste
			
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Liste
			
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");
			
			if (!errors.isEmpty())
			{
				saveErrors(request, errors);

				return start(mapping, form, request, response);
			}
			// beginn: rueckfrage
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
			{
				deleteJSButton(form);
			}
			// ende: rueckfrage
	
			// beginn: verzweige
			if (BasicFunktionBean.isNotEmpty(action) && messages != null)
			{
			}

			return start(mapping, form, request, response);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

//	------------------------------------------------------------------------
    /**
     * Stellt eine Seite mit mehreren Eintraegen bereit, um zwischen
     * diesen navigieren zu koennen (erste, vorherige, naechste oder
     * letzte Seite bzw. alle Eintraege).
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward navigate(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen		
		try
		{
			// Attribute fuer die Steuerung der Methode
			final String METHOD = "navigate";

			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			
			// Deklaration der Typen
			FormValue formValue = null;
			
			
			// Objekte instanzieren
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
			
			String direction = request.getParameter("direction");
			
			//	*** start: Lade Liste
			
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Liste
			
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
			
			// naviMapping has already read the list length; resetLength must stay after it.
			listBean.resetLength();
	
			// A null direction, or one not handled below, leaves the position unchanged.
			if (direction != null)
			{
				if ("first".equals(direction))
				{
					// The page size is passed as the string "10" to calcTrefferProSeite.
					NaviLogic.first(listBean, 
							NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				else if ("prev".equals(direction))
				{
					NaviLogic.prev(listBean, 
							NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				else if ("next".equals(direction))
				{
					NaviLogic.next(listBean, 
							NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				else if ("last".equals(direction))
				{
					NaviLogic.last(listBean, 
							NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}
				else if ("all".equals(direction))
				{
					// Only the "all" direction calls setAllLength after resetLength.
					NaviLogic.all(listBean);
		
					listBean.setAllLength();
				}
			}

			formValue = new FormValue("list",
					seitenRecht(request, ROLEOBJECTNAME, false));
			
			return toInputPage(mapping, form, request,
					true,
					false,
					false,
					formValue);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	
//	------------------------------------------------------------------------
    /**
     * Stellt die Liste mit vielen Eintraege bereit, um zwischen
     * diesen sortieren zu koennen. Der Benutzer kann auch
     * seine Auwahl aendern, indem er auf die Ueberschriften der
     * jeweiligen Spalten klickt.
     * 
     * @see  BasicFunktionBean#isNotEmpty
     * 
	 * @param  mapping
	 * 			Die von Struts verwendete ActionMapping-Instanz.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  response
	 * 		    Das HttpServletResponse-Objekt, das mit der HTTP-Antwort
	 * 			verknuepft ist, die in Reaktion auf die Anforderung
	 * 			gesendet wird.
	 * 
     * @return Ein ActionForward-Objekt, das reprasentiert die Seite,
     * 			an die das Framework weiterleitet, um die Anforderung
     * 			fertigzustellen. Falls <code>null</code> gegeben ist,
     * 			wird der Aufruf als vollstaendig erledigt betrachtet.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	public ActionForward sort(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		
// sichere Ueberpruefungen	
		try
		{
			// Attribute fuer die Steuerung der Methode
			final String METHOD = "sort";
			
			// uebeprüfe Rechte
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME,
									METHOD, DEFAULTPARAMETER, false))
			{
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}

			setNavTreeNode(request, form, false);
			pageDo(mapping, request, true, false);
			
			
			// Deklaration der Typen
			FormValue formValue = null;
			
			
			// Objekte instanzieren
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			SAnListBean listBean = getSAnListBean(request);
			
			String sortColumn = request.getParameter("sortcol"); 
			String sortDirection = request.getParameter("sortdir"); 
			
			//	*** start: Lade Liste
			
			try
			{
				listBean.reloadListe(
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
						DEFAULTSORTCOLS,
						"ASC",
						userObject,
						projectDataObject.getJahr(),
						projectDataObject.getLand(),
						false);
			}
			catch(Exception ex)
			{
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
			}
			
			// *** ende: Lade Liste
	
			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection))
			{
				// Sorting is applied only when both sortcol and sortdir are given; otherwise the
				// list stays as reloadListe left it.
				listBean.sort(sortColumn, sortDirection);
			}
			
			formValue = new FormValue("list",
					seitenRecht(request, ROLEOBJECTNAME, false));
			
			return toInputPage(mapping, form, request,
					true,
					false,
					false,
					formValue);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
// Hilfsmethoden

//	------------------------------------------------------------------------
    /**
     * Bereitet die Auswahlliste fuer die Erstellung vor, indem es die
     * checkboxes ruecksetzt (deselektiert).
     * 
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	@Override
	protected void setInitListFields(
		ActionForm form,
		HttpServletRequest request)
							throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		DynaValidatorForm dForm = (DynaValidatorForm)form;

		try
		{
			dForm.set("c_wahl", null);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
//	------------------------------------------------------------------------
    /**
     * Bereitet das eigentliche Formular fuer die Erstellung vor,
     * indem es die Felder auf moeglichst sinnvollen Belegungen
     * anpasst (valide Werte, Standardwerte, nicht mehr benoetigte
     * Daten muessen entfernt werden = ruecksetzen).
     * Die Listfelder werden dabei ebenfalls geladen.
     * 
     * @see  BasicFunktionBean#changeStringEmpty
     * 
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	@Override
	protected void setInitFormFields(
		ActionForm form,
		HttpServletRequest request)
							throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		try
		{
			// "-1" marks an unsaved entry. getFormFields and setNavTreeNode treat it like an empty
			// key.
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
			// The year is prefilled from the project; every other field starts empty.
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
			dForm.set("i_annr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_u4bv", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_anbez", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_nrprtr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_htprtr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_u11bv", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_u13bv", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_gfaidnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_agfaidnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_u17bv", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_leistein", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("s_aend", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_aanlnr", BasicFunktionBean.changeStringEmpty(null));
			dForm.set("i_aannr", BasicFunktionBean.changeStringEmpty(null));

			listboxBean.getR0001Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR1011Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR1101Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR1105Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			listboxBean.getR1106Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
			
			// R1102 and R1103 are loaded with no join and no condition until a filter button
			// narrows them.
			listboxBean.getR1102Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
			listboxBean.getR1103Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
//	------------------------------------------------------------------------
    /**
     * Fuellt das eigentliche Formular fuer die Bearbeitung,
     * indem es die angegebenen Parameter in die Formularfelder
     * speichert.
     * 
     * @see  BasicFunktionBean#changeStringEmpty
     * @see  BasicFunktionBean#datetoStringformat
     * @see  BasicFunktionBean#changeLongToString
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#convertPointToComma
     * @see  SQLBasicFunktionBean#maskInstrSQL
     * @see  SQLHibernateFunktionBean#checkDataset
     * 
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  item
	 * 			Die zu setzenden Objekt-Informationen.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private void setFormFields(
		ActionForm form,
		SAnObject item,
		HttpServletRequest request)
							throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		try
		{
			dForm.set("intkey", BasicFunktionBean.changeStringEmpty(
					BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(item.getJahr()));
			dForm.set("i_annr", BasicFunktionBean.changeStringEmpty(item.getAnnr()));
			dForm.set("s_u4bv", BasicFunktionBean.changeStringEmpty(item.getU4bv()));
			dForm.set("i_anbez", BasicFunktionBean.changeStringEmpty(item.getAnbez()));
			dForm.set("s_nr4bv", BasicFunktionBean.changeStringEmpty(item.getNr4bv()));
			dForm.set("s_nrivu", BasicFunktionBean.changeStringEmpty(item.getNrivu()));
			dForm.set("s_nrprtr", BasicFunktionBean.changeStringEmpty(item.getNrprtr()));
			dForm.set("s_htprtr", BasicFunktionBean.changeStringEmpty(item.getHtprtr()));
			dForm.set("s_u11bv", BasicFunktionBean.changeStringEmpty(item.getU11bv()));
			dForm.set("s_u13bv", BasicFunktionBean.changeStringEmpty(item.getU13bv()));
			dForm.set("i_gfaidnr", BasicFunktionBean.changeStringEmpty(item.getGfaidnr()));
			dForm.set("i_agfaidnr", BasicFunktionBean.changeStringEmpty(item.getAgfaidnr()));
			dForm.set("s_u17bv", BasicFunktionBean.changeStringEmpty(item.getU17bv()));
			// The three renderings of Leistung depend on the same two flags that getFormFields
			// tests. With both flags on, the text produced here is what getFormFields compares
			// against to decide whether the stored value is kept, so both places must stay in
			// step.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT)
			{
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
				{
					dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(
												CommonUtils.convertPointToCommaExponent(
													item.getLeistung(), true)));				
				}
				else
				{
					dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(
												CommonUtils.convertPointToCommaExponent(
													item.getLeistung(), false)));
				}
			}
			else
			{
				dForm.set("i_leistung", BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.convertPointToComma(
								item.getLeistung(), "###################0.0###########")));
			}
			dForm.set("s_leistein", BasicFunktionBean.changeStringEmpty(item.getLeistein()));
			// This is the split for display. A stored Leistbez that exists as schl in r1106 goes
			// into the listbox field, and the free-text field is cleared. An empty value, or one
			// without a matching row, goes into the free-text field. The value is passed through
			// maskInstrSQL because it is placed inside quotes in the condition.
			if (BasicFunktionBean.isNotEmpty(item.getLeistbez()) && SQLHibernateFunktionBean.checkDataset(
					"schl", "r1106",
					"schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringEmpty(item.getLeistbez())) + "'",
					Hibernate.STRING))
			{												
				dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(item.getLeistbez()));
				dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(null));				
			}
			else
			{
				dForm.set("s_leistbez", BasicFunktionBean.changeStringEmpty(null));
				dForm.set("i_leistbez", BasicFunktionBean.changeStringEmpty(item.getLeistbez()));
			}
			// The date is shown with day first and seconds. It is display only, because
			// getFormFields stamps the current time on save.
			dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(
											BasicFunktionBean.datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			dForm.set("s_aend", BasicFunktionBean.changeStringEmpty(item.getAend()));
			dForm.set("i_aanlnr", BasicFunktionBean.changeStringEmpty(item.getAanlnr()));
			dForm.set("i_aannr", BasicFunktionBean.changeStringEmpty(item.getAannr()));
			
			// This rebuilds the dependent lists for the loaded entry. A stored key no longer in
			// its list is cleared in the form and shown as a hint entry instead.
			filterNr4bv(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
					userObject, listboxBean);
			filterNrivu(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
					userObject, listboxBean);
			filterNrprtr(dForm, projectDataObject.getJahr(), projectDataObject.getLand(),
					userObject, listboxBean);
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
//	------------------------------------------------------------------------
    /**
     * Übertraegt die Daten aus dem aktuellen Formular in ein Objekt, 
     * welches zur Speicherung dient.
     * 
     * @see  BasicFunktionBean#changeStringNull
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#convertBigDecimalObject
     * @see  BasicFunktionBean#convertCommaToPoint
     * @see  BasicFunktionBean#getExceptionString
     * @see  BasicFunktionBean#convertLongObject
     * @see  SQLBerechtigungBean#whereReferenzDefault
     * @see  SQLBasicFunktionBean#maskInstrSQL
     * @see  SQLHibernateFunktionBean#findDBValue
     * @see  CommonUtils#convertPointToCommaExponent
     * 
	 * @param  form
	 * 		   Die Formulardaten, die zu speichern sind.
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * 
     * @return Das Objekt "SAnObject", mit den Formulardaten der aktuellen Formularausfuellung.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private SAnObject getFormFields(
		ActionForm form,
		HttpServletRequest request)
							throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		SAnObject item = new SAnObject();
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String where = null;
		String value = null;
		Date datum = new Date();
		SAnBean bean = new SAnBean();
		SAnObject itemTemp = null;
		
		try
		{
			// The stored entry is loaded only when both exponent flags are on and intkey names an
			// existing entry. An empty intkey or "-1" skips the load and leaves itemTemp null.
			// "-1" is the marker that setInitFormFields and the insert button write for an unsaved
			// entry.
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER &&
					BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) &&
					!"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))
			{
				itemTemp = bean.loadEintrag(
						BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(
								(String) dForm.get("intkey"))),
						BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
				
			}

			item.setIntkey(BasicFunktionBean.convertLongObject(
					BasicFunktionBean.changeStringNull(
							(String) dForm.get("intkey"))));
			// Aenddat always gets the current time on save; the i_aenddat form field is shown but
			// never read back.
			item.setAenddat(datum);
			item.setJahr(BasicFunktionBean.changeStringNull((String) dForm.get("i_jahr")));
			item.setAnnr(BasicFunktionBean.changeStringNull((String) dForm.get("i_annr")));
			item.setU4bv(BasicFunktionBean.changeStringNull((String) dForm.get("s_u4bv")));
			item.setAnbez(BasicFunktionBean.changeStringNull((String) dForm.get("i_anbez")));
			item.setNr4bv(BasicFunktionBean.changeStringNull((String) dForm.get("s_nr4bv")));
			item.setNrivu(BasicFunktionBean.changeStringNull((String) dForm.get("s_nrivu")));
			item.setNrprtr(BasicFunktionBean.changeStringNull((String) dForm.get("s_nrprtr")));
			item.setHtprtr(BasicFunktionBean.changeStringNull((String) dForm.get("s_htprtr")));
			item.setU11bv(BasicFunktionBean.changeStringNull((String) dForm.get("s_u11bv")));
			item.setU13bv(BasicFunktionBean.changeStringNull((String) dForm.get("s_u13bv")));
			item.setGfaidnr(BasicFunktionBean.changeStringNull((String) dForm.get("i_gfaidnr")));
			item.setAgfaidnr(BasicFunktionBean.changeStringNull((String) dForm.get("i_agfaidnr")));
			item.setU17bv(BasicFunktionBean.changeStringNull((String) dForm.get("s_u17bv")));
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
			{
				// The stored Leistung is kept only when four things hold: an existing entry was
				// loaded, it has a Leistung, the form text parses as a number, and the form text
				// equals the stored value rendered by convertPointToCommaExponent(..., true). That
				// rendering is what setFormFields writes into the field under the same two flags.
				// So a field the user left untouched saves the stored BigDecimal rather than one
				// parsed back from its display text. Any edit, a blank field or a new entry takes
				// the parsed form text instead.
				if ( !( itemTemp != null && itemTemp.getLeistung() != null &&
						BasicFunktionBean.convertBigDecimalObject(
								BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(
										(String) dForm.get("i_leistung")))) != null &&
												CommonUtils.convertPointToCommaExponent(
														itemTemp.getLeistung(), true).equals(
																BasicFunktionBean.changeStringNull(
																		(String) dForm.get("i_leistung"))) ) )		
				{
					item.setLeistung(BasicFunktionBean.convertBigDecimalObject(
						BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(
								(String) dForm.get("i_leistung")))));
				}
				else
				{
					// This branch is reached only with itemTemp non-null, because a null itemTemp
					// makes the negated condition above true.
					item.setLeistung(itemTemp.getLeistung());
				}
			}
			else
			{
				item.setLeistung(BasicFunktionBean.convertBigDecimalObject(
						BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(
								(String) dForm.get("i_leistung")))));
			}
			item.setLeistein(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistein")));
			
			// Leistbez is fed from two form fields: s_leistbez holds a key of r1106 chosen in the
			// listbox, and i_leistbez holds free text. With CONFIG_FREITEXTERSETZTLISTBOX a
			// non-empty free text wins over any listbox choice. Otherwise a chosen key is resolved
			// first.
			if (Constants.CONFIG_FREITEXTERSETZTLISTBOX && BasicFunktionBean.isNotEmpty(
					BasicFunktionBean.changeStringNull((String) dForm.get("i_leistbez"))))
			{
				item.setLeistbez(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistbez")));
			}
			else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistbez"))))
			{
				where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(
						BasicFunktionBean.changeStringNull((String) dForm.get("s_leistbez"))) + "'";
	
				where = SQLBerechtigungBean.whereReferenzDefault(
						where, "r1106", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
	
				// The saved value is the ktext of the r1106 row whose schl equals the chosen key,
				// not the key itself. The row is restricted by whereReferenzDefault to the
				// project's year, country and user.
				value = (String) SQLHibernateFunktionBean.findDBValue(
						"ktext", "r1106", where, Hibernate.STRING);
				
				item.setLeistbez(BasicFunktionBean.changeStringNull(value));
			}
			else if (Constants.CONFIG_FREITEXTERSETZTLISTBOX)
			{
				// Here both fields are empty, so with the flag on Leistbez is set from the empty
				// s_leistbez.
				item.setLeistbez(BasicFunktionBean.changeStringNull((String) dForm.get("s_leistbez")));
			}
			else
			{
				// Without the flag the free text is used only when no listbox key was chosen.
				item.setLeistbez(BasicFunktionBean.changeStringNull((String) dForm.get("i_leistbez")));
			}
			
			item.setAend(BasicFunktionBean.changeStringNull((String) dForm.get("s_aend")));
			item.setAanlnr(BasicFunktionBean.changeStringNull((String) dForm.get("i_aanlnr")));
			item.setAannr(BasicFunktionBean.changeStringNull((String) dForm.get("i_aannr")));
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
//	------------------------------------------------------------------------
    /**
     * Ueberpruefen, ob die ausgewaehlten Eintraege noch in anderen
     * Tabellen (g_gfa, e_an) referenziert werden.
     * 
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * 
     * @return Ein ActionMessages-Objekt, das die Fehler enthaelt.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private ActionMessages checkErrorDelete(
		HttpServletRequest request,
		ActionForm form)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		String wahl[] = null;
		boolean isErrorGFA = false;
		boolean isErrorE11 = false;

		try
		{
			wahl = ((String[])dForm.get("c_wahl"));

			if (wahl != null)
			{
				// All chosen keys are checked. Each table adds at most one message, however many
				// entries reference it.
				for (int i = 0; i < wahl.length; i++)
				{
					if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i]))
					{
						// Keys are inserted unquoted after maskInstrSQLNumber. Empty or
						// non-numeric entries are skipped, as in the delete itself.
						if (SQLHibernateFunktionBean.checkDataset(
								"refkatan", "g_gfa",
								"refkatan=" + SQLBasicFunktionBean.maskInstrSQLNumber(
										BasicFunktionBean.changeStringNull(wahl[i])),
								Hibernate.LONG))
						{
							isErrorGFA = true;
						}
						if (SQLHibernateFunktionBean.checkDataset(
								"refan", "e_an",
								"refan=" + SQLBasicFunktionBean.maskInstrSQLNumber(
										BasicFunktionBean.changeStringNull(wahl[i])),
								Hibernate.LONG))
						{
							isErrorE11 = true;
						}
					}
				}
			}
			
			if (isErrorGFA)
			{
				errors.add("de.renrorel.bube.action.GLOBAL_STATUS",
						new ActionMessage("san.error.available.gfa"));
			}
			if (isErrorE11)
			{
				errors.add("de.renrorel.bube.action.GLOBAL_STATUS",
						new ActionMessage("san.error.available.e11"));
			}
		}
		catch(Exception ex)
		{
			log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
			// A failed lookup adds an error as well, so the delete is blocked instead of running
			// without the reference check.
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage("error.internalerror"));
		}

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
//	------------------------------------------------------------------------
    /**
     * Liefert die Fehler fuer das Kopieren eines Eintrags
     * (derzeit ohne Pruefungen).
     * 
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * 
     * @return Ein ActionMessages-Objekt, das die Fehler enthaelt.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	@SuppressWarnings("unused")
	private ActionMessages checkErrorCopy(
		HttpServletRequest request,
		ActionForm form)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		ActionMessages errors = new ActionMessages();
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;	
	}
	
//	------------------------------------------------------------------------
    /**
     * Ueberpruefen, ob die Nummer (annr) im aktuellen Projekt
     * bereits vergeben ist.
     * 
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * 
     * @return Ein ActionMessages-Objekt, das die Fehler enthaelt.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private ActionMessages checkErrorInsert(
		HttpServletRequest request,
		ActionForm form)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		// An empty annr is not checked for uniqueness.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("i_annr"))))
		{
			try
			{
				// Any existing row with the same annr in the project counts as a conflict. A
				// lookup failure is reported as an internal error and also blocks saving.
				if (SQLHibernateFunktionBean.checkDataset(
						"intkey", "s_an",
						"annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_annr"))) + "'" +
						" AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())),
						Hibernate.LONG))
				{
					errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
							new ActionMessage("san.error.unique.i_annr"));
				}
			}
			catch(Exception ex)
			{
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
						new ActionMessage("error.internalerror"));
			}
		}

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
//	------------------------------------------------------------------------
    /**
     * Ueberpruefen, ob die Nummer (annr) im aktuellen Projekt
     * bereits von einem anderen Eintrag verwendet wird.
     * 
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * 
     * @return Ein ActionMessages-Objekt, das die Fehler enthaelt.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private ActionMessages checkErrorUpdate(
		HttpServletRequest request,
		ActionForm form)
					throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;
		ActionMessages errors = new ActionMessages();
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("i_annr"))))
		{
			try
			{
				// This is the same rule as checkErrorInsert, but the entry itself is excluded by
				// intkey, so saving an unchanged annr passes.
				if (SQLHibernateFunktionBean.checkDataset(
						"intkey", "s_an",
						"annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("i_annr"))) + "'" +
						" AND refkey=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())) +
						" AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(
								(String) dForm.get("intkey"))),
						Hibernate.LONG))
				{
					errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
							new ActionMessage("san.error.unique.i_annr"));
				}
			}
			catch(Exception ex)
			{
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
						new ActionMessage("error.internalerror"));
			}
		}

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
//	------------------------------------------------------------------------
    /**
     * Liefert das Sessionobjekt "SAnListBean" zur Sessionverwaltung zurueck.
     * 
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * 
     * @return Das Objekt "SAnListBean" mit den Sessiondaten.
     * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private SAnListBean getSAnListBean(HttpServletRequest request) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		
		HttpSession session = getValidSession(request);
		SAnListBean bean = null;
		Object obj = getSessionValue("SAnListBean", request);
	
		// There is one list bean per session under "SAnListBean", created on first use. It carries
		// the list state that navigate, sort and select-all work on between requests, which is why
		// start resets its length.
		if (obj != null)
		{
			bean = (SAnListBean) obj;
		}
		else
		{
			bean = new SAnListBean();
			session.setAttribute("SAnListBean", bean);
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}
	
//	------------------------------------------------------------------------
    /**
     * Setzt den TOC-Knoten fuer das derzeitige Objekt (plus einzelnes
     * Objekt, wenn existent).
     * 
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#changeStringNull
     * 
	 * @param  request
	 * 		    Das HttpServletRequest-Objekt, das zur aktuellen Anforderung gehört.
	 * @param  form
	 * 			Die von Struts verwendete ActionForm-Instanz.
	 * @param  usePrimaryKey
	 * 		    Gibt an, ob ein übergebener Primaerschluessel beruecksichtigt wird.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private void setNavTreeNode(
			HttpServletRequest request,
			ActionForm form,
			boolean usePrimaryKey)
			throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
		
		DynaValidatorForm dForm = (DynaValidatorForm)form;

		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		
		// The extended tree node names the single entry and is used only when all of these hold:
		// usePrimaryKey is set, the configuration enables the extended tree, the user has it
		// switched on, and a key exists. That key comes either from getPrimaryKey or from a form
		// intkey other than "-1". In every other case the plain list node below is set.
		if (usePrimaryKey && (BasicFunktionBean.isNotEmpty(
								getPrimaryKey(request)) ||
								(dForm != null &&
											BasicFunktionBean.isNotEmpty(
													BasicFunktionBean.changeStringNull(
													(String) dForm.get("intkey"))) &&
											!"-1".equals(BasicFunktionBean.changeStringNull(
															(String) dForm.get("intkey"))))) &&
								Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null &&
								userObject.getExtendedNavTree())
		{
			// The form's intkey takes precedence over getPrimaryKey. Example: intkey "42",
			// Level1ID "7" and Level0ID "3" give "san.jsp_42|7-3_".
			if (dForm != null &&
					BasicFunktionBean.isNotEmpty(
							BasicFunktionBean.changeStringNull(
							(String) dForm.get("intkey"))) &&
						!"-1".equals(BasicFunktionBean.changeStringNull(
								(String) dForm.get("intkey"))))
			{
				setDynaTreeOpenNodeValue(request, "san" +
						".jsp_" + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "|" +
						projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
			}
			else
			{
				setDynaTreeOpenNodeValue(request, "san" +
						".jsp_" + getPrimaryKey(request) + "|" +
						projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
			}
		}
		else
		{
			// This is the plain node for the list; with Level1ID "7" and Level0ID "3" it reads
			// "7-3_san.jsp".
			setDynaTreeOpenNodeValue(request,
					projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_" +
					"san" + ".jsp");
		}
		
		log.debug("Methodenende");
	}
	
//	------------------------------------------------------------------------
    /**
     * Setzt 'U4BV' anhand der gewaehlten Nr. 4. BImSchV.
     *
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#changeStringNull
     * 
	 * @param  dForm
	 * 		   Das DynaValidatorForm-Objekt, mit dessen Hilfe Listbox gefuellt wird.
	 * @param  year
	 * 		   Beschreibt den Jahrgang der Daten.
	 * @param  country
	 * 		   Beschreibt das Land der Daten.
	 * @param  userObject
	 * 		   Das Objekt "UserObject" mit den Informationen ueber den Benutzer.
	 * @param  listboxBean
	 * 		   Das Objekt "ListboxBean" fuer die Slectbox.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private void filterU4bv(
		DynaValidatorForm dForm,
		String year,
		String country,
		UserObject userObject,
		ListboxBean listboxBean)
							throws Exception
	{
		// Rueckfrage zuerst
		String sNr4bv = BasicFunktionBean.changeStringNull((String) dForm.get("s_nr4bv"));

		// s_u4bv is derived from s_nr4bv: "9999.9" gives "N", any other non-empty value "J", and
		// an empty value "". filterNr4bv applies the reverse mapping, so both must stay
		// consistent.
		if ("9999.9".equals(sNr4bv))
		{
			dForm.set("s_u4bv", "N");
		}
		else if (BasicFunktionBean.isNotEmpty(sNr4bv))
		{
			dForm.set("s_u4bv", "J");
		}
		else
		{
			dForm.set("s_u4bv", "");
		}
	}
	
//	------------------------------------------------------------------------
    /**
     * Liefert die zulaessigen Eintraege in 'R4BV'.
     *
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#changeStringNull
     * 
	 * @param  dForm
	 * 		   Das DynaValidatorForm-Objekt, mit dessen Hilfe Listbox gefuellt wird.
	 * @param  year
	 * 		   Beschreibt den Jahrgang der Daten.
	 * @param  country
	 * 		   Beschreibt das Land der Daten.
	 * @param  userObject
	 * 		   Das Objekt "UserObject" mit den Informationen ueber den Benutzer.
	 * @param  listboxBean
	 * 		   Das Objekt "ListboxBean" fuer die Slectbox.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private void filterNr4bv(
		DynaValidatorForm dForm,
		String year,
		String country,
		UserObject userObject,
		ListboxBean listboxBean)
							throws Exception
	{
		// Rueckfrage zuerst
		String sU4bv = BasicFunktionBean.changeStringNull((String) dForm.get("s_u4bv"));
		String sNrivu = BasicFunktionBean.changeStringNull((String) dForm.get("s_nrivu"));
		String sNr4bv = BasicFunktionBean.changeStringNull((String) dForm.get("s_nr4bv"));
		String sNrprtr = BasicFunktionBean.changeStringNull((String) dForm.get("s_nrprtr"));
		String whereR1104 = SQLBerechtigungBean.whereReferenzDefaultListbox(
				"", "r1104", year, country, userObject);
		String where = "1=1";
		String wNrivu = "1=1";
		String wNrprtr = "1=1";

		// Nrivu and Nrprtr each add a quoted, escaped condition on r1104.
		if (BasicFunktionBean.isNotEmpty(sNrivu))
		{
			wNrivu = "r1104.nrivu = '" + SQLBasicFunktionBean.maskInstrSQL(sNrivu) + "'";
		}

		if (BasicFunktionBean.isNotEmpty(sNrprtr))
		{
			wNrprtr = "r1104.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(sNrprtr) + "'";
		}

		// This is the reverse of filterU4bv. "N" allows only r1101.schl '9999.9', any other
		// non-empty value excludes it, and an empty value leaves it open.
		if ("N".equals(sU4bv))
		{
			where = "r1101.schl='9999.9'";
		}
		else if (BasicFunktionBean.isNotEmpty(sU4bv))
		{
			where = "NOT r1101.schl='9999.9'";
		}
		
		List<LabelValueBean> list = null;

		// The r1104 join is added only when s_nrivu or s_nrprtr is set.
		if (BasicFunktionBean.isEmpty(sNrivu) && BasicFunktionBean.isEmpty(sNrprtr))
		{
			list = listboxBean.getR1101Options(userObject, year, country, null, where);
		}
		else
		{
			list = listboxBean.getR1101Options(userObject, year, country, 
					" LEFT OUTER JOIN r1104 ON " +
					SQLBerechtigungBean.whereReferenzDefaultListbox(
							"r1101.schl = r1104.nr4bv", "r1104", year, country, userObject) +
					" AND " + whereR1104, 
					where + " AND " + wNrivu + " AND " + wNrprtr);
		}			

		// A current value missing from the list is shown as a first entry with a null value and a
		// note, and the field is cleared. An existing value is never replaced by the auto-pick
		// below.
		if (sNr4bv != null)
		{
			boolean elementFound = false;
			
			for (LabelValueBean item : list)
			{
				if (sNr4bv.equals(item.getValue()))
				{
					elementFound = true;
					break;
				}
			}

			if (!elementFound)
			{
				list.add(0, new LabelValueBean(sNr4bv + " - Ungültiger Wert für das aktuelle Berichtsjahr", null));
				
				dForm.set("s_nr4bv", null);
			}

			return;
		}
		else if (list.size() == 2)
		{
			// With no value set and exactly two entries, the second is preselected.
			dForm.set("s_nr4bv", list.get(1).getValue());			
		}
	}
	
//	------------------------------------------------------------------------
    /**
     * Liefert die zulaessigen Eintraege in 'RIVU'.
     *
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#changeStringNull
     * @see  SQLBasicFunktionBean#maskInstrSQL
     * @see  ListboxBean#isItemInList
     * 
	 * @param  dForm
	 * 		   Das DynaValidatorForm-Objekt, mit dessen Hilfe Listbox gefuellt wird.
	 * @param  year
	 * 		   Beschreibt den Jahrgang der Daten.
	 * @param  country
	 * 		   Beschreibt das Land der Daten.
	 * @param  userObject
	 * 		   Das Objekt "UserObject" mit den Informationen ueber den Benutzer.
	 * @param  listboxBean
	 * 		   Das Objekt "ListboxBean" fuer die Slectbox.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private void filterNrivu(
		DynaValidatorForm dForm,
		String year,
		String country,
		UserObject userObject,
		ListboxBean listboxBean)
							throws Exception
	{
		// Rueckfrage zuerst
		String sNrivu = BasicFunktionBean.changeStringNull((String) dForm.get("s_nrivu"));
		String sNr4bv = BasicFunktionBean.changeStringNull((String) dForm.get("s_nr4bv"));
		String sNrprtr = BasicFunktionBean.changeStringNull((String) dForm.get("s_nrprtr"));
		String whereR1104 = SQLBerechtigungBean.whereReferenzDefaultListbox(
				"", "r1104", year, country, userObject);
		String wNr4bv = "1=1";
		String wNrprtr = "1=1";
		
		// Nr4bv and Nrprtr each add a condition on r1104. The values are escaped with maskInstrSQL
		// because they are quoted into SQL.
		if (BasicFunktionBean.isNotEmpty(sNr4bv))
		{
			wNr4bv = "r1104.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(sNr4bv) + "'";
		}

		if (BasicFunktionBean.isNotEmpty(sNrprtr))
		{
			wNrprtr = "r1104.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(sNrprtr) + "'";
		}

		List<LabelValueBean> list = null;
		
		// Without Nr4bv and Nrprtr the plain R1102 options are used, with no join.
		if (BasicFunktionBean.isEmpty(sNrprtr) && BasicFunktionBean.isEmpty(sNr4bv))
		{
			list = listboxBean.getR1102Options(userObject, year, country);
		}
		else
		{
			list = listboxBean.getR1102Options(userObject, year, country,
					" LEFT OUTER JOIN r1104 ON " +
					SQLBerechtigungBean.whereReferenzDefaultListbox(
							"r1102.schl = r1104.nrivu", "r1104", year, country, userObject) +
					" AND " + whereR1104, 
					wNr4bv + " AND " + wNrprtr);
		}
		
		if (sNrivu != null)
		{
			boolean elementFound = false;
			
			for (LabelValueBean item : list)
			{
				if (sNrivu.equals(item.getValue()))
				{
					elementFound = true;
					break;
				}
			}
			
			if (!elementFound)
			{
				String text = "";
				
				// Two hints are told apart. A key absent from r1102 for the year is an invalid
				// value. A key present there but dropped by the r1104 join is an invalid
				// combination with the other two keys.
				if (!listboxBean.isItemInList("r1102", sNrivu, year, country, userObject))
				{
					text = sNrivu + " - Ungültiger Wert für das aktuelle Berichtsjahr";
				}
				else
				{
					text = sNrivu +
							" - Ungültige Kombination (Nr. PRTR/Nr. IVU zu Nr. 4. BImSchV)" +
								" für das aktuelle Berichtsjahr";
				}
				
				list.add(0, new LabelValueBean(text, null));
				
				dForm.set("s_nrivu", null);
			}

			return;
		}
		else if (list.size() == 2)
		{
			// With no value set and exactly two entries, the second is preselected.
			dForm.set("s_nrivu", list.get(1).getValue());
		}
	}
	
//	------------------------------------------------------------------------
    /**
     * Liefert die zulaessigen Eintraege in 'RPRTR'.
     *
     * @see  BasicFunktionBean#isNotEmpty
     * @see  BasicFunktionBean#changeStringNull
     * @see  SQLBasicFunktionBean#maskInstrSQL
     * @see  ListboxBean#isItemInList
     * 
	 * @param  dForm
	 * 		   Das DynaValidatorForm-Objekt, mit dessen Hilfe Listbox gefuellt wird.
	 * @param  year
	 * 		   Beschreibt den Jahrgang der Daten.
	 * @param  country
	 * 		   Beschreibt das Land der Daten.
	 * @param  userObject
	 * 		   Das Objekt "UserObject" mit den Informationen ueber den Benutzer.
	 * @param  listboxBean
	 * 		   Das Objekt "ListboxBean" fuer die Slectbox.
	 * 
     * @throws Exception
     * 			Im Fehlerfall wird eine Exception ausgeloest.
     */
	private void filterNrprtr(
		DynaValidatorForm dForm,
		String year,
		String country,
		UserObject userObject,
		ListboxBean listboxBean)
							throws Exception
	{
		// Rueckfrage zuerst
		String sNrivu = BasicFunktionBean.changeStringNull((String) dForm.get("s_nrivu"));
		String sNr4bv = BasicFunktionBean.changeStringNull((String) dForm.get("s_nr4bv"));
		String sNrprtr = BasicFunktionBean.changeStringNull((String) dForm.get("s_nrprtr"));
		String whereR1104 = SQLBerechtigungBean.whereReferenzDefaultListbox(
				"", "r1104", year, country, userObject);
		String wNr4bv = "1=1";
		String wNrivu = "1=1";

		// Nrivu and Nr4bv each add a quoted, escaped condition on r1104.
		if (BasicFunktionBean.isNotEmpty(sNrivu))
		{
			wNrivu = "r1104.nrivu = '" + SQLBasicFunktionBean.maskInstrSQL(sNrivu) + "'";
		}

		if (BasicFunktionBean.isNotEmpty(sNr4bv))
		{
			wNr4bv = "r1104.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(sNr4bv) + "'";
		}

		List<LabelValueBean> list = null;
		
		if (BasicFunktionBean.isEmpty(sNrivu) && BasicFunktionBean.isEmpty(sNr4bv))
		{
			list = listboxBean.getR1103Options(userObject, year, country);
		}
		else
		{
			list = listboxBean.getR1103Options(userObject, year, country,
					" LEFT OUTER JOIN r1104 ON " +
					SQLBerechtigungBean.whereReferenzDefaultListbox(
							"r1103.schl = r1104.nrprtr", "r1104", year, country, userObject) +
					" AND " + whereR1104, 
					wNrivu + " AND " + wNr4bv);
		}

		if (sNrprtr != null)
		{
			boolean elementFound = false;
			
			for (LabelValueBean item : list)
			{
				if (sNrprtr.equals(item.getValue()))
				{
					elementFound = true;
					break;
				}
			}
			
			if (!elementFound)
			{
				String text = "";
				
				// The same two hints as in filterNrivu apply, checked against r1103.
				if (!listboxBean.isItemInList("r1103", sNrprtr, year, country, userObject))
				{
					text = sNrprtr + " - Ungültiger Wert für das aktuelle Berichtsjahr";
				}
				else
				{
					text = sNrprtr +
							" - Ungültige Kombination (Nr. PRTR/Nr. IVU zu Nr. 4. BImSchV)" +
								" für das aktuelle Berichtsjahr";
				}
				
				list.add(0, new LabelValueBean(text, null));
				
				dForm.set("s_nrprtr", null);
			}

			return;
		}
		else if (list.size() == 2)
		{
			// With no value set and exactly two entries, the second is preselected.
			dForm.set("s_nrprtr", list.get(1).getValue());			
		}
	}
	
}
