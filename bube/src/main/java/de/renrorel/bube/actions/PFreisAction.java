/*
 * Serves the Struts pages for p_freis entries of the current project: a list that can be filtered
 * by medium, paged, sorted and bulk-deleted, and a form to create, view, edit and re-filter a
 * single entry. execute checks the session, the login, the project data and the role for the
 * requested method name, then hands valid names to the inherited execute. Each public action
 * repeats its own role check, because the actions also call one another directly. Every action
 * first refreshes the session-held PFreisListBean for the medium stored under the session key
 * "art", and most end in start, which shows the list. Form data passes through setInitFormFields,
 * setFormFields and getFormFields, which also refill the dependent selection lists in the
 * session's ListboxBean. Insert and update are guarded by uniqueness checks on medium and stoffnr
 * within the project.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PFreisBean;
import de.renrorel.bube.business.PFreisListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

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
 * Actionklasse fuer P_FREIS
 * 
 * Message Keys:
 * - pfreis.error.unique = Unique Fehlernachrichten mit Bezug auf das Bean
 *  
 */
public class PFreisAction extends BasicDispatchAction
{
    /** Objektname */
    private static final String ROLEOBJECTNAME = "p_freis";

    /** Standard-Parameter fuer die Methoden innerhalb dieser Klasse */
    private static final String DEFAULTPARAMETER = "start";

    /** Methoden innerhalb dieser Klasse */
    private static final String[] PARAMETERS = { "start", "newEntry", "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort",
            "select" };

    /** Lese-Methoden innerhalb dieser Klasse */
    private static final String[] PARAMETERS_RO = { "start", "loadEntry", "showEntry", "navigate", "sort", "select" };

    /** Schreib-Methoden innerhalb dieser Klasse */
    private static final String[] PARAMETERS_RW = { "newEntry", "addEntry", "saveEntry" };

    /** Initiale Sortierungsspalten */
    private static final String DEFAULTSORTCOLS = "1";

    /** Session-Werte fuer die Art (Medium) der Eintraege */
    private static final String PARAM_KIND_L = "pfreis_l";
    /**
     * Values stored under the session key "art" to remember which medium tab is active.
     * setKindValue writes them from the form's s_medium ("L", "W" or "B"), and every list load and
     * setNavTreeNode compares against them. Example: after an entry with medium "W" is loaded, art
     * becomes "pfreis_w", and later list reloads pass "W" as the medium filter.
     */
    private static final String PARAM_KIND_W = "pfreis_w";
    /**
     * Any art value other than these three, or none at all, makes the list load unfiltered by
     * medium, with null as the medium code.
     */
    private static final String PARAM_KIND_B = "pfreis_b";

    /**
     * Hauptmethode zur Verwaltung
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // The same trace of the arguments opens every method. It only builds log strings and does
        // not change the flow.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  session: Session-Objekt
        //  parameter: Parameter der Methode

        
        try
        {
            // The session is fetched first because its id appears in the log lines of the checks
            // below.
            HttpSession session = getValidSession(request);
            // Name of the requested method as given in the request. It may be empty; that case is
            // handled after the security checks.
            String parameter = getMethod(request);

            // ***** BEGIN ************************************************************************************
            // CHECK SECURITY

            // Pruefe, ob Sessiondaten komplett und korrekt sind
            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE))
            {
                // The session fails the consistency check configured by the three Constants
                // values, so the user is logged off before anything else is evaluated.
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            // Pruefe, ob Benutzer angemeldet ist bzw. ob Benutzer Rechte hat
            if (!checkDefaultLogonValues(request))
            {
                // Runs only after the session check. A user who is not logged on, or has no
                // rights, goes to the same automatic logoff page.
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return toPage(mapping, form, request, true, true, "global_logoff_autologout");
            }
            // Pruefe, ob korrekte Projektdaten da sind
            if (!checkDefaultProjectValues(request, "PRTR"))
            {
                // Project data for the level code "PRTR" must be present. Without it the user goes
                // back to the start page of the user group, read from the user object once the
                // logon check above has passed.
                log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
                return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
            }

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true))
            {
                // The name is checked against the read list PARAMETERS_RO and the write list
                // PARAMETERS_RW for the role object "p_freis", with DEFAULTPARAMETER passed in for
                // an empty name.
                log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }
            // Ueberpruefen ob PRTRID korrekt ist und in Session steht
            deleteProjectIDLevelValues(request, "PRTR", 1);
            // Level-1 project ids are removed from the session before level 0 is verified. This
            // way no deeper selection from another page remains while this page works on the
            // level-0 project.
            if (!checkDefaultProjectLevelValues(request, "PRTR", 0))
            {
                log.info("Keine Projektdaten vorhanden");
                return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
            }

            // Session Objekt: NaviList für Navigationsbaum
            setNavTreeNode(request, form, true);
            // Lesekopf aktualisieren
            reloadLesekopfObjectValues(request);

            // Wenn keine Methode angegeben, dann Standard-Methode ausfuehren
            if (BasicFunktionBean.isEmpty(parameter))
            {
                // An empty name goes straight to start instead of through the dispatch below.
                return start(mapping, form, request, response);
            }
            else
            // Wenn keine korrekte Methode angegeben, dann Standard-Methode ausfuehren
            {
                if (BasicFunktionBean.isEmpty(parameter))
                    parameter = DEFAULTPARAMETER;
            }

            // CHECK SECURITY
            // ***** END **************************************************************************************

            // Pruefen ob Parameter gueltig ist
            if (isCorrectParameter(PARAMETERS, parameter))
            // Rueckgabe der Methode
            {
                // Only names listed in PARAMETERS reach the inherited execute. Any other name,
                // even one that matches a public method of this class, ends on the wrong-parameter
                // page.
                return super.execute(mapping, form, request, response);
            }
            else
            // Unbekannte Methode
            {
                log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
            }
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            // Any exception from the checks or from the dispatched method is logged and turned
            // into the internal-error page. Nothing propagates to the container, even though the
            // signature declares Exception.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    // ************************************************************************************************** 
    // ************************************************************************************************** 

    /**
     * Methode um Liste mit Initialen
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  METHOD:
        //  formValue: Werte der Webseite

        try
        {
            // Method names are taken by index from PARAMETERS (0 is "start", 8 is "select").
            // Reordering that array changes which name each method checks its role against.
            final String METHOD = PARAMETERS[0];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                // Repeated here because select, addEntry, saveEntry and showEntry also call start
                // directly, which bypasses the check in execute.
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // AKTION

            // Session Objekt: ID nicht mehr benoetigt
            setNavTreeNode(request, form, false);
            // Only start clears the temporary session values. navigate, sort and select keep
            // whatever the previous request left there.
            clearTempSessionValues(request);

            // Session Objekt: Seiten-Objekt laden
            pageDo(mapping, request, true, false);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Session Objekt: Listbox-Objekt laden
            ListboxBean listboxBean = getListboxBean(request);
            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);

            // Session: optionale Parameter zuruecksetzen
            listboxBean.reset();

            // Initialwerte setzen
            setInitListFields(form, request);

            // The hit count is cleared before loading so that the list sets it again. navigate
            // relies on that count when it maps the paging direction.
            listBean.resetLength();
            // The four branches differ only in the medium code. Session art "pfreis_l" gives "L",
            // "pfreis_w" gives "W", "pfreis_b" gives "B", and a missing or other value gives null.
            // All of them load with the project's level-0 id as reference key, sort column "1"
            // ascending, and the project's year and land. start uses loadListe, while the other
            // actions use reloadListe.
            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    // No medium tab is active, so null is passed as the medium code.
                    listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                // A failed list load is logged at info level with only the exception text, and the
                // load_error page is shown.
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // The list view receives the page right from seitenRecht, the same value that
            // loadEntry compares against "RW" and "RO".
            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            return toInputPage(mapping, form, request, true, false, false, formValue);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            // Catches anything outside the inner list-load try, including the role and session
            // lookups.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um Ausgewaehlte loeschen
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  messages: Struts-Nachrichten
        //  METHOD:
        //  formValue: Werte der Webseite
        //  dForm: Formular
        //  wahl: Selektionsobjekte
        //  wahlLong: Selektionsobjekte in Long

        try
        {
            // Buttons are recognised by comparing the submitted label with the resource texts
            // below. Changing a button text in the message resources therefore also changes which
            // branch a click takes.
            final MessageResources messages = getResources(request);
            // "select" is listed in PARAMETERS_RO, so read-only users reach this method. For that
            // reason the delete branch checks separately for write access.
            final String METHOD = PARAMETERS[8];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: ID nicht mehr benoetigt
            setNavTreeNode(request, form, false);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Formular laden
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);
            // Bean Objekt
            PFreisBean bean = new PFreisBean();

            // Starts empty and is reassigned by checkErrorDelete in the delete branch.
            ActionMessages errors = new ActionMessages();
            // Label of the pressed button. The JavaScript action jsAction is read too, but in this
            // method it is only cleared, never acted on.
            String action = getButton(form);
            String jsAction = getJSButton(form);
            // wahl holds the ticked row keys as text from c_wahl, and wahlLong holds the same keys
            // as numbers for deleteEintraege.
            String[] wahl = null;
            Long[] wahlLong = null;
            // refkey is set to the project's level-0 id just before the deletion.
            Long refkey = null;

            // Abbrechen
            if (isCancelled(request))
            {
                // The cancel marker is removed so the next request is not seen as cancelled.
                // Unlike the form actions, which return to start, the list goes to the "cancel"
                // forward.
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }

            // The list is reloaded for the active medium before any button is handled, so
            // select-all below works on the current list content.
            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Eventuelles JavaScript
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
            {
                // Javascript loeschen
                deleteJSButton(form);
            }

            // Button, Enter, Javascript
            if (BasicFunktionBean.isNotEmpty(action) && messages != null)
            {
                // Neu
                if (action.equals(messages.getMessage("button.new")))
                {
                    // For a new entry, newEntry runs its own role check, which requires write
                    // access because newEntry is in PARAMETERS_RW.
                    return newEntry(mapping, form, request, response);
                }
                // SelectAll
                else if (action.equals(messages.getMessage("button.selectAll")))
                {
                    // Selektionsobjekte in das Formular schreiben
                    // Selektionsobjekte
                    if (listBean.getListe() != null)
                    {
                        // Gets one slot per list row; a null row leaves its slot null. Example:
                        // rows with intkey 4, 9 and 17 give {"4", "9", "17"}.
                        wahl = new String[listBean.getListe().length];
                        for (int i = 0; i < listBean.getListe().length; i++)
                        {
                            if (listBean.getListe()[i] != null)
                                wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
                        }
                        if (wahl != null)
                        {
                            // Writing all keys into c_wahl makes every row appear ticked when the
                            // list is shown again.
                            dForm.set("c_wahl", wahl);
                        }
                    }

                    // The list view is returned without calling start, because start runs
                    // setInitListFields, which would set c_wahl back to null and undo the
                    // selection.
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    return toInputPage(mapping, form, request, false, false, false, formValue);
                }
                // UnselectAll
                else if (action.equals(messages.getMessage("button.unselectAll")))
                {
                    // Selektionsobjekte in das Formular loeschen
                    dForm.set("c_wahl", null);

                    // Null clears every tick. The list view is returned directly, for the same
                    // reason as select-all.
                    formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                    return toInputPage(mapping, form, request, false, false, false, formValue);
                }
                // Delete
                else if (action.equals(messages.getMessage("button.delete")))
                {
                    // Second role check: besides the object name and the method, write access "RW"
                    // is required. A read-only user who can reach select therefore cannot delete.
                    if (!checkParameterRoleValues(request, ROLEOBJECTNAME, METHOD, new String[] { "RW" }, true))
                    {
                        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                        return toPage(mapping, form, request, true, true, "global_error_noaccess");
                    }

                    // DELETE-FEHLER AUSWERTEN
                    errors = checkErrorDelete(request, form);
                    // checkErrorDelete returns an empty collection, so this branch is taken only
                    // if that method starts adding messages.
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);

                        // Validation errors keep the user on the list, with the ticks still set.
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    }
                    try
                    {
                        // Selektionsobjekte
                        wahl = (String[]) dForm.get("c_wahl");
                        // With nothing ticked c_wahl is null and no delete call is made. The
                        // method still continues to the confirmation and to start.
                        if (wahl != null)
                        {
                            refkey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID());
                            // wahlLong keeps the positions of wahl, and empty or non-numeric
                            // entries stay null. Example: {"12", "", "x7"} becomes {12, null,
                            // null}, and the whole array is handed to deleteEintraege.
                            wahlLong = new Long[wahl.length];
                            for (int i = 0; i < wahl.length; i++)
                            {
                                if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i]))
                                    wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
                            }

                            // Eintraege loeschen
                            bean.deleteEintraege(wahlLong, refkey, userObject, true);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Fehler beim Loeschen
                        log.info("Beim Löschen des Eintrag-Objektes mit der id (" + dForm.get("c_wahl") + ") ist ein Fehler aufgetreten (" + ex + ")");
                        // The Constants flag decides whether the exception is passed to the status
                        // message or only the generic delete-error text is shown.
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE)
                            setStatusError(request, "status.delete.error");
                        else
                            setStatusError(request, "status.delete.error", ex);

                        // After a failed delete the list is shown again with the ticks kept,
                        // instead of being reloaded through start.
                        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    }

                    // Bestaetigungsmeldung
                    setStatusCorrect(request, "status.delete.correct");

                    // Liste neu laden
                    return start(mapping, form, request, response);
                } // Delete Ende
            }

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            // Liste ohne Aenderungen neu laden
            return start(mapping, form, request, response);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um Eintrag neu zu erstellen
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  METHOD:
        //  formValue: Werte der Webseite
        //  dForm: Formular

        try
        {
            // "newEntry" is in PARAMETERS_RW, so only users with write access pass the check
            // below.
            final String METHOD = PARAMETERS[1];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: ID nicht mehr benoetigt
            setNavTreeNode(request, form, false);

            // Session Objekt: Seiten-Objekt laden
            pageDo(mapping, request, true, false);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Formular laden
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);

            // The list bean is refreshed here as well, as in every action, before the empty form
            // is prepared.
            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Formular leeren
            setInitFormFields(form, request);

            // Session Objekt: PrimaryKey setzen, zum spaeteren Vergleich
            setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // Session Objekt: ProjektID und Ebene setzen, zum spaeteren Vergleich
            setProjectIdLevel(request, form, "PRTR", 0);

            // setInitFormFields has put "-1" into intkey. Storing that key and the level-0 project
            // data in the session lets addEntry verify that the submitted form belongs to this
            // new-entry page. The false argument is the disable flag, as the disableFieldValue
            // passed in loadEntry shows, so the fields stay editable.
            formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            return toInputPage(mapping, form, request, true, false, true, formValue);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um Eintrag zu laden
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  METHOD:
        //  formValue: Werte der Webseite
        //  dForm: Formular
        //  bean: Bean
        //  item: Objekt
        //  viewValue: Bezeichner fuer die Ansichtsseite
        //  disableFieldValue: Bearbeitungswert der Seitenfelder
        //  id: Selektions-ID

        try
        {
            // "loadEntry" is a read method, so read-only users may open entries; the view chosen
            // below then depends on their right.
            final String METHOD = PARAMETERS[2];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: Navigationsbaum setzen
            setNavTreeNode(request, form, true);

            // Session Objekt: Seiten-Objekt laden
            pageDo(mapping, request, true, false);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Formular laden
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);
            // Bean
            PFreisBean bean = new PFreisBean();

            // If seitenRecht returns neither "RW" nor "RO", viewValue stays null and the fields
            // stay enabled.
            String viewValue = null;
            boolean disableFieldValue = false;

            // Key of the entry to show. addEntry, saveEntry and the reset button set it with
            // setPrimaryKey before they call this method.
            String id = getPrimaryKey(request);

            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Formular leeren
            setInitFormFields(form, request);

            // Anzeigen mit Änderungsrechten oder ohne Änderungsrechten
            if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true)))
            {
                // Users with write access get the edit view with enabled fields.
                viewValue = "list_form_bearbeiten";
                disableFieldValue = false;
            }
            else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true)))
            {
                // Users with read access only get the display view with disabled fields.
                viewValue = "list_form_anzeigen";
                disableFieldValue = true;
            }

            // Aktuelles Item laden
            if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id))
            {
                // Fehler, weil id nicht korrekt uebertragen wurde
                log.info("Übermittelte id (" + id + ") ist ungültig");
                // A key that is empty or not a whole number leads to load_error. The check runs
                // after setInitFormFields, so the form has already been reset by then.
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Werte dem Formular hinzufuegen
            try
            {
                // The entry is looked up by its key together with the project's level-0 id.
                PFreisObject item = bean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject
                        .getLevel0ID()));

                // setFormFields overwrites the initial values just set and refills the dependent
                // selection lists for the loaded medium, stoffnr, bestim and bvcode.
                setFormFields(form, item, request);
            }
            catch (Exception ex)
            {
                // Fehler beim Laden des Objektes
                log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Session Objekt: Art setzen
            setKindValue(request, form);
            // setKindValue has just stored the loaded entry's medium as art. The navigation node
            // is computed again afterwards because setNavTreeNode branches on art, and the call at
            // the top still saw the old value.
            setNavTreeNode(request, form, true);
            // Session Objekt: PrimaryKey setzen, zum spaeteren Vergleich
            setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
            // Session Objekt: ProjektID und Ebene setzen, zum spaeteren Vergleich
            setProjectIdLevel(request, form, "PRTR", 0);

            formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME, true), disableFieldValue);

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            return toInputPage(mapping, form, request, true, false, true, formValue);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um Eintrag hinzuzufuegen
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  messages: Struts-Nachrichten
        //  METHOD:
        //  formValue: Werte der Webseite
        //  dForm: Formular
        //  listboxBean: Auswahllistenwerte
        //  labelValueBean: Auswahllistenobjekt
        //  whereR2006: Where fuer R2006
        //  whereR2014: Where fuer R2014
        //  sRefstfgr: String fuer Stofftextschluessel
        //  sBestim: String fuer Bestimmungsmethode
        //  sMedium: String fuer Medium
        //  sSchl1: String fuer Bestimmungverfahrensschluessel spezifisch
        //  where: Where fuer DB-Abfrage

        try
        {
            // The resource texts identify the pressed button, as in select.
            MessageResources messages = getResources(request);
            // Index 3 is "addEntry", a write method.
            final String METHOD = PARAMETERS[3];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: ID nicht mehr benoetigt
            setNavTreeNode(request, form, false);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Formular laden
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // Session Objekt: Listbox-Objekt laden
            ListboxBean listboxBean = getListboxBean(request);
            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Rechte-Objekt laden
            RechteBean rechteBean = getRechteBean(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);
            // Bean
            PFreisBean bean = new PFreisBean();

            // Local state for the button handling. where, whereR2006 and whereR2014 collect SQL
            // conditions for the selection lists and are rebuilt from an empty string in each
            // filter branch.
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);
            Long id = null;
            LabelValueBean[] labelValueBean = null;

            String where = null;
            String sRefstfgr = null;
            String sBestim = null;
            String sMedium = null;
            String whereR2006 = "";
            String whereR2014 = "";
            String sSchl1 = null;

            // Session Objekt: PrimaryKey auslesen, zum spaetere Vergleich
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME))
            // Fehler, weil PrimaryKey nicht korrekt ist
            {
                // The key in the form must match the one stored by newEntry, normally "-1". A
                // mismatch means the form does not belong to the current new-entry page and is
                // treated as an internal error.
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey"
                        + " passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // Session Objekt: Projektdaten auslesen, zum spaeteren Vergleich
            if (!checkProjectIDLevelValues(request, form, "PRTR", 0))
            // Fehler, weil ProjektID nicht korrekt ist
            {
                // The project id and level in the form must likewise match those stored in the
                // session for level 0.
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten"
                        + " passen nicht mit Formular-Projektdaten überein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }

            // Abbrechen
            if (isCancelled(request))
            {
                // Cancel returns to the list, not to the cancel forward used by select.
                deleteCancelButton(request);
                return start(mapping, form, request, response);
            }

            // The list is refreshed for the active medium before any save or filter.
            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Standardfehler
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            // Default form errors send the user back to the list, not to the form, with the
            // messages saved; this happens before the pressed button is looked at. After that, a
            // JavaScript action replaces the button only if it is one of filter1 to filter4, and
            // any other JavaScript action is dropped.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }

            // Eventuelles JavaScript
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
            {
                // Java Script Werte uebernehmen
                if (jsAction.equals(messages.getMessage("button.filter1")) || jsAction.equals(messages.getMessage("button.filter2"))
                        || jsAction.equals(messages.getMessage("button.filter3")) || jsAction.equals(messages.getMessage("button.filter4")))
                    action = jsAction;

                // Javascript loeschen
                deleteJSButton(form);
            }

            // Button, Enter, Javascript
            if (BasicFunktionBean.isNotEmpty(action) && messages != null)
            {
                // Save, SaveAndNew
                if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew")))
                {
                    // INSERT-FEHLER AUSWERTEN
                    errors = checkErrorInsert(request, form);
                    // Uniqueness of medium and stoffnr within the project is checked before
                    // saving. On a conflict the new-entry form is shown again with the messages.
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Speichern
                    try
                    {
                        // addEintrag returns the key of the new row, which is used below when the
                        // entry is reopened.
                        id = bean.addEintrag(getFormFields(form, request), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
                                userObject, rechteBean, true, false, true);
                    }
                    catch (Exception ex)
                    {
                        // Fehler beim Hinzufuegen
                        log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                        // The same switch as for delete, with the save texts.
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                            setStatusError(request, "status.save.error");
                        else
                            setStatusError(request, "status.save.error", ex);

                        // A failed insert keeps the user on the new-entry form with the entered
                        // values.
                        formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Bestaetigungsmeldung
                    setStatusCorrect(request, "status.save.correct");

                    // Save-and-new goes to newEntry, which clears the form and stores "-1" as the
                    // session key again.
                    if (action.equals(messages.getMessage("button.saveAndNew")))
                    {
                        return newEntry(mapping, form, request, response);
                    }
                    else
                    {
                        // Wenn in Liste zurueckgesprungen werden soll
                        if (Constants.CONFIG_SAVETOLIST)
                        {
                            // With CONFIG_SAVETOLIST the user returns to the list; otherwise the
                            // new entry is opened in the form.
                            return start(mapping, form, request, response);
                        }
                        else
                        {
                            // Neue ID setzen
                            setKindValue(request, form);
                            // setKindValue runs first so the new entry's medium becomes the active
                            // tab; then setPrimaryKey passes the new key to loadEntry. Example: a
                            // saved entry with medium "B" and new key 51 sets art to "pfreis_b"
                            // and loads entry 51.
                            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return loadEntry(mapping, form, request, response);
                        }
                    }
                }
                // Filter1
                else if (action.equals(messages.getMessage("button.filter1")))
                {
                    // Werte fuer Listbox laden
                    listboxBean.getR2003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r2005 ON "
                            + SQLBerechtigungBean.whereReferenzDefaultListbox("refmed = '"
                                    + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))) + "'",
                                    "r2005", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), "r2003.schl = r2005.refpstf");

                    // Werte fuer Listbox laden
                    sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
                    // Einschraenken nach Medium
                    if ("L".equals(sMedium) || "W".equals(sMedium) || "B".equals(sMedium))
                        listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
                                "(auswahl != 'F' OR auswahl='' OR auswahl IS NULL)");
                    else
                        listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand());

                    // Details abhaengiger Werte
                    dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
                    // Filter1 refreshes the lists that depend on the medium. The r2003 options are
                    // reloaded through a join with r2005 restricted to refmed, the r2012 options
                    // are restricted by auswahl when the medium is "L", "W" or "B", and stoffnr,
                    // stoffsw and stoffgr are emptied here (s_stoffnr on the line before).
                    dForm.set("s_stoffsw", BasicFunktionBean.changeStringEmpty(null));
                    dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(null));

                    // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
                    whereR2014 = "";
                    // Medium zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                    {
                        // Each clause is prefixed with " AND " only when earlier clauses exist.
                        // Because s_stoffnr was just emptied, the stoffnr clause below never
                        // contributes in this branch.
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refmed='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))) + "'";
                    }
                    // Stoffnummer zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                                        + "'";
                    }
                    // Bestimmungsverfahrensschluessel zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensschluessel spezifisch
                        sSchl1 = (String) SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);

                        // Only a bvcode whose r2006 row has a non-empty schl1 adds the refbstv
                        // clause; an unknown code adds nothing. Example: medium "W" and a bvcode
                        // whose schl1 is "A" give "refmed='W' AND refbstv='A'".
                        if (BasicFunktionBean.isNotEmpty(sSchl1))
                        {
                            if (BasicFunktionBean.isNotEmpty(whereR2014))
                                whereR2014 += " AND ";
                            whereR2014 +=
                                    "refbstv='"
                                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
                        }
                    }
                    // Listbox laden
                    listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);

                    // Each filter ends on the new-entry form, so the user keeps editing after the
                    // selection lists change.
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
                // Filter2
                else if (action.equals(messages.getMessage("button.filter2")))
                {
                    // Stoffgruppe aus Tabelle suchen und setzen
                    // Suchbedingung
                    where =
                            "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'";
                    where =
                            SQLBerechtigungBean.whereReferenzDefault(where, "r2003", projectDataObject.getJahr(), projectDataObject
                                    .getLand(), userObject);
                    // Filter2 refreshes the lists that depend on stoffnr. Its group refstfgr is
                    // read from r2003 under the default reference condition for the project's year
                    // and land, and it becomes both the r2004 option filter and the value of
                    // s_stoffgr.
                    sRefstfgr = (String) SQLHibernateFunktionBean.findDBValue("refstfgr", "r2003", where, Hibernate.STRING);
                    // Werte fuer Listbox laden
                    listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), sRefstfgr);
                    // Details abhaengiger Werte
                    dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(sRefstfgr));

                    // Stoffidentifikationsklasse aus Tabelle suchen und setzen
                    // Werte fuer Listbox laden
                    listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), (String) dForm.get("s_medium"),
                            (String) dForm.get("s_stoffnr"));

                    // Detail abhaengiger Wert 
                    if (listboxBean.getR2005Options() != null)
                    {
                        // The r2005 options were just reloaded for the medium and stoffnr. The
                        // first option with a non-empty value becomes s_stoffsw, so a leading
                        // empty entry is skipped. Example: values {"", "K2", "K5"} set s_stoffsw
                        // to "K2".
                        labelValueBean =
                                (LabelValueBean[]) listboxBean.getR2005Options().toArray(
                                        new LabelValueBean[listboxBean.getR2005Options().size()]);
                        if (labelValueBean != null)
                        {
                            for (int i = 0; i < labelValueBean.length; i++)
                            {
                                if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue()))
                                {
                                    dForm.set("s_stoffsw", new String(BasicFunktionBean.changeStringNull(labelValueBean[i].getValue())));
                                    // Stops at the first match, so later options never overwrite
                                    // it.
                                    break;
                                }
                            }
                        }
                    }
                    // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
                    whereR2014 = "";
                    // Medium zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                    {
                        // Same whereR2014 rule as in filter1, but here a filled stoffnr also adds
                        // "refpstf='...'". Example: medium "L", stoffnr "123" and no bvcode give
                        // "refmed='L' AND refpstf='123'".
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refmed='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                                        + "'";
                    }
                    // Stoffnummer zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                                        + "'";
                    }
                    // Bestimmungsverfahrensschluessel zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensschluessel spezifisch
                        sSchl1 = (String) SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);

                        if (BasicFunktionBean.isNotEmpty(sSchl1))
                        {
                            if (BasicFunktionBean.isNotEmpty(whereR2014))
                                whereR2014 += " AND ";
                            whereR2014 +=
                                    "refbstv='"
                                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
                        }
                    }
                    // Listbox laden
                    listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);

                    // Detail abhaengiger Wert, notwendig bei Eintrag neu
                    dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty("0,0"));
                    // A stoffnr change resets the biofracht amount to "0,0", the same
                    // comma-decimal default that setInitFormFields uses.
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
                // Filter3
                else if (action.equals(messages.getMessage("button.filter3")))
                {
                    // Messverfahrensangabe laden
                    // Details abhaengiger Werte
                    whereR2006 = "";
                    // Filter3 refreshes the lists that depend on bestim. The r2006 options are
                    // limited by the flag column of the selected medium, or by any of the three
                    // flags when no medium is set.
                    sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
                    if (BasicFunktionBean.isNotEmpty(sMedium))
                    {
                        // A non-empty medium other than "L", "W" or "B" leaves whereR2006 empty,
                        // so no flag condition applies.
                        if ("L".equals(sMedium))
                            whereR2006 = "reffreisl='J'";
                        else if ("W".equals(sMedium))
                            whereR2006 = "reffreisw='J'";
                        else if ("B".equals(sMedium))
                            whereR2006 = "reffreisb='J'";
                    }
                    else
                        whereR2006 = "(reffreisl='J' OR reffreisw='J' OR reffreisb='J')";

                    // With a bestim, the refbstm condition comes first and the flag condition is
                    // appended. Example: bestim "M" and medium "L" give "refbstm = 'M' AND
                    // reffreisl='J'". With an unknown medium only "refbstm = 'M'" remains, because
                    // the empty condition gets no prefix.
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2006))
                            whereR2006 = " AND " + whereR2006;

                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))) + "'"
                                + whereR2006);
                    }
                    else
                    {
                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
                    }

                    // Detail abhaengiger Wert
                    dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));

                    // s_bvcode has been emptied just before, since the r2006 options it was chosen
                    // from have changed.
                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
                // Filter4
                else if (action.equals(messages.getMessage("button.filter4")))
                {
                    // Messverfahrensangabe laden
                    // Details abhaengiger Werte
                    whereR2006 = "";
                    // Filter4 refreshes the lists that depend on bvcode, starting from the same
                    // medium flag condition as filter3.
                    sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
                    if (BasicFunktionBean.isNotEmpty(sMedium))
                    {
                        if ("L".equals(sMedium))
                            whereR2006 = "reffreisl='J'";
                        else if ("W".equals(sMedium))
                            whereR2006 = "reffreisw='J'";
                        else if ("B".equals(sMedium))
                            whereR2006 = "reffreisb='J'";
                    }
                    else
                        whereR2006 = "(reffreisl='J' OR reffreisw='J' OR reffreisb='J')";

                    // With a bvcode, its refbstm is looked up in r2006 and written to s_bestim,
                    // and the r2006 options are limited to that bestim. Without one, s_bestim is
                    // emptied and only the flag condition applies.
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensmethode spezifisch
                        sBestim = (String) SQLHibernateFunktionBean.findDBValue("refbstm", "r2006", where, Hibernate.STRING);
                        // Detail abhaengiger Wert
                        dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(sBestim));

                        // The prefix joins the flag condition after the refbstm condition, as in
                        // filter3.
                        if (BasicFunktionBean.isNotEmpty(whereR2006))
                            whereR2006 = " AND " + whereR2006;

                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sBestim)) + "'" + whereR2006);
                    }
                    else
                    {
                        // Detail abhaengiger Wert
                        dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));

                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
                    }

                    // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
                    whereR2014 = "";
                    // Medium zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                    {
                        // whereR2014 is rebuilt with the same three optional clauses as in
                        // filter2.
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refmed='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                                        + "'";
                    }
                    // Stoffnummer zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                                        + "'";
                    }
                    // Bestimmungsverfahrensschluessel zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensschluessel spezifisch
                        sSchl1 = (String) SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);

                        if (BasicFunktionBean.isNotEmpty(sSchl1))
                        {
                            if (BasicFunktionBean.isNotEmpty(whereR2014))
                                whereR2014 += " AND ";
                            whereR2014 +=
                                    "refbstv='"
                                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
                        }
                    }
                    // Listbox laden
                    listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);

                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
            }

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            return start(mapping, form, request, response);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um Eintrag zu speichern
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  messages: Struts-Nachrichten
        //  METHOD:
        //  formValue: Werte der Webseite
        //  dForm: Formular
        //  listboxBean: Auswahllistenwerte
        //  labelValueBean: Auswahllistenobjekt
        //  whereR2006: Where fuer R2006
        //  whereR2014: Where fuer R2014
        //  sRefstfgr: String fuer Stofftextschluessel
        //  sBestim: String fuer Bestimmungsmethode
        //  sMedium: String fuer Medium
        //  sSchl1: String fuer Bestimmungverfahrensschluessel spezifisch
        //  where: Where fuer DB-Abfrage

        try
        {
            // Buttons are matched against resource texts here too. saveEntry handles the edit form
            // and also offers insert, new and reset.
            MessageResources messages = getResources(request);
            // Index 4 is "saveEntry", a write method.
            final String METHOD = PARAMETERS[4];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: Navigationsbaum setzen
            setNavTreeNode(request, form, true);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Formular laden
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // Session Objekt: Listbox-Objekt laden
            ListboxBean listboxBean = getListboxBean(request);
            // Holds the r2005 options as an array when filter2 picks the first non-empty value.
            LabelValueBean[] labelValueBean = null;
            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Rechte-Objekt laden
            RechteBean rechteBean = getRechteBean(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);
            // Bean
            PFreisBean bean = new PFreisBean();

            // Same local state as in addEntry; the SQL condition strings start empty and are
            // rebuilt in each filter branch.
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);

            // id keeps the edited entry's key so that the entry can be reopened after saving.
            Long id = null;
            String where = null;
            String sRefstfgr = null;
            String sBestim = null;
            String sMedium = null;
            String whereR2006 = "";
            String whereR2014 = "";
            String sSchl1 = null;

            // Session Objekt: PrimaryKey auslesen, zum spaetere Vergleich
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME))
            // Fehler, weil PrimaryKey nicht korrekt ist
            {
                // The form's key must match the session key that loadEntry stored for this entry.
                // A different key means the form is not the one opened last.
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey" + " passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // Session Objekt: Projektdaten auslesen, zum spaeteren Vergleich
            if (!checkProjectIDLevelValues(request, form, "PRTR", 0))
            // Fehler, weil ProjektID nicht korrekt ist
            {
                // The project id and level of the form must match the session values stored for
                // level 0.
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten"
                        + " passen nicht mit Formular-Projektdaten überein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }

            // Abbrechen
            if (isCancelled(request))
            {
                // Cancel discards the edits and returns to the list.
                deleteCancelButton(request);
                return start(mapping, form, request, response);
            }

            // The list for the active medium is refreshed before the buttons are handled.
            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Standardfehler
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            // Default errors return to the list with the messages before any button is processed.
            // JavaScript actions are taken over only for the four filters.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }

            // Eventuelles JavaScript
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
            {
                // Java Script Werte uebernehmen
                if (jsAction.equals(messages.getMessage("button.filter1")) || jsAction.equals(messages.getMessage("button.filter2"))
                        || jsAction.equals(messages.getMessage("button.filter3")) || jsAction.equals(messages.getMessage("button.filter4")))
                    action = jsAction;

                // Javascript loeschen
                deleteJSButton(form);
            }

            // Button, Enter, Javascript
            if (BasicFunktionBean.isNotEmpty(action) && messages != null)
            {
                // Save, SaveAndNew
                if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew")))
                {
                    // UPDATE-FEHLER AUSWERTEN
                    errors = checkErrorUpdate(request, form);
                    // Uniqueness is checked with the entry's own key excluded, so saving an
                    // unchanged entry does not collide with itself. Errors keep the user on the
                    // edit form.
                    if (!errors.isEmpty())
                    {
                        saveErrors(request, errors);
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Speichern
                    try
                    {
                        // The key is taken from the form before saving, because it is needed to
                        // reopen the same entry afterwards.
                        id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
                        // getFormFields builds the object, including its intkey, from the
                        // submitted form, and the project's level-0 id is passed along.
                        bean.saveEintrag(getFormFields(form, request), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
                                userObject, rechteBean, true, false, true);
                    }
                    catch (Exception ex)
                    {
                        // Fehler beim Speichern
                        log
                                .info("Beim Speichern des Eintrag-Objektes mit der id (" + (String) dForm.get("intkey")
                                        + ") ist ein Fehler aufgetreten (" + ex + ")");
                        // The same exception-detail switch as for insert.
                        if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                            setStatusError(request, "status.save.error");
                        else
                            setStatusError(request, "status.save.error", ex);

                        // A failed update keeps the edit form with the user's values.
                        formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                        return toInputPage(mapping, form, request, true, false, true, formValue);
                    }

                    // Bestaetigungsmeldung
                    setStatusCorrect(request, "status.save.correct");

                    // Save-and-new continues with an empty new-entry form.
                    if (action.equals(messages.getMessage("button.saveAndNew")))
                    {
                        return newEntry(mapping, form, request, response);
                    }
                    else
                    {
                        // Wenn in Liste zurueckgesprungen werden soll
                        if (Constants.CONFIG_SAVETOLIST)
                        {
                            // The configuration decides between returning to the list and
                            // reopening the entry, as after an insert.
                            return start(mapping, form, request, response);
                        }
                        else
                        {
                            // Neue ID setzen
                            setKindValue(request, form);
                            // The medium is stored first so the tab follows a changed medium; then
                            // the same key is reloaded from the database. Example: an entry with
                            // key 20 changed from medium "L" to "W" sets art to "pfreis_w" and
                            // reopens entry 20.
                            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
                            return loadEntry(mapping, form, request, response);
                        }
                    }
                }
                // Insert
                else if (action.equals(messages.getMessage("button.insert")))
                {
                    // PrimaryKey neu setzen -> Neu-Modus aktiv
                    dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));

                    // Session Objekt: ID nicht mehr benoetigt, Neuen PrimaryKey setzen
                    setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
                    // Insert keeps all field values but switches the form key and the session key
                    // to "-1", so the current entry's values appear in the new-entry view. The
                    // navigation node is then computed without a key.
                    setNavTreeNode(request, form, false);

                    formValue = new FormValue("list_form_neu", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
                // Neu
                else if (action.equals(messages.getMessage("button.new")))
                {
                    // New discards the form and opens an empty new entry.
                    return newEntry(mapping, form, request, response);
                }
                // Zuruecksetzen
                else if (action.equals(messages.getMessage("button.reset")))
                {
                    // Eintrag neu laden
                    setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm.get("intkey")));
                    // Reset reloads the entry from the database with the form's key, which
                    // discards unsaved edits.
                    return loadEntry(mapping, form, request, response);
                }
                // Filter1
                else if (action.equals(messages.getMessage("button.filter1")))
                {
                    // Werte fuer Listbox laden
                    listboxBean.getR2003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r2005 ON "
                            + SQLBerechtigungBean.whereReferenzDefaultListbox("refmed = '"
                                    + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))) + "'",
                                    "r2005", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), "r2003.schl = r2005.refpstf");

                    // Werte fuer Listbox laden
                    sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
                    // Einschraenken nach Medium
                    if ("L".equals(sMedium) || "W".equals(sMedium) || "B".equals(sMedium))
                        listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
                                "(auswahl != 'F' OR auswahl='' OR auswahl IS NULL)");
                    else
                        listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand());

                    // Details abhaengiger Werte
                    dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
                    // Filter1 on the edit form reloads the r2003 and r2012 options as in addEntry
                    // and empties stoffnr, stoffsw and stoffgr.
                    dForm.set("s_stoffsw", BasicFunktionBean.changeStringEmpty(null));
                    dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(null));

                    // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
                    whereR2014 = "";
                    // Medium zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                    {
                        // Conditions are joined with " AND " only after a first clause. Because
                        // stoffnr was just emptied, the result holds at most a medium clause and a
                        // refbstv clause.
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refmed='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                                        + "'";
                    }
                    // Stoffnummer zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                                        + "'";
                    }
                    // Bestimmungsverfahrensschluessel zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensschluessel spezifisch
                        sSchl1 = (String) SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);

                        // Example: medium "B" and a bvcode whose schl1 is "Q" give "refmed='B' AND
                        // refbstv='Q'"; with no medium the result is just "refbstv='Q'".
                        if (BasicFunktionBean.isNotEmpty(sSchl1))
                        {
                            if (BasicFunktionBean.isNotEmpty(whereR2014))
                                whereR2014 += " AND ";
                            whereR2014 +=
                                    "refbstv='"
                                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
                        }
                    }
                    // Listbox laden
                    listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);

                    // Filters on the edit form return to the edit view, not to the new-entry view.
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
                // Filter2
                else if (action.equals(messages.getMessage("button.filter2")))
                {
                    // Stoffgruppe aus Tabelle suchen und setzen
                    // Suchbedingung
                    where =
                            "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'";
                    where =
                            SQLBerechtigungBean.whereReferenzDefault(where, "r2003", projectDataObject.getJahr(), projectDataObject
                                    .getLand(), userObject);
                    // Filter2 on the edit form derives stoffgr from the r2003 row of the chosen
                    // stoffnr and uses it to filter r2004.
                    sRefstfgr = (String) SQLHibernateFunktionBean.findDBValue("refstfgr", "r2003", where, Hibernate.STRING);
                    // Werte fuer Listbox laden
                    listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), sRefstfgr);
                    // Details abhaengiger Werte
                    dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(sRefstfgr));

                    // Stoffidentifikationsklasse aus Tabelle suchen und setzen
                    // Werte fuer Listbox laden
                    listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), (String) dForm.get("s_medium"),
                            (String) dForm.get("s_stoffnr"));

                    // Detail abhaengiger Wert 
                    if (listboxBean.getR2005Options() != null)
                    {
                        // The first non-empty r2005 value becomes s_stoffsw.
                        labelValueBean =
                                (LabelValueBean[]) listboxBean.getR2005Options().toArray(
                                        new LabelValueBean[listboxBean.getR2005Options().size()]);
                        if (labelValueBean != null)
                        {
                            for (int i = 0; i < labelValueBean.length; i++)
                            {
                                if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue()))
                                {
                                    dForm.set("s_stoffsw", new String(BasicFunktionBean.changeStringNull(labelValueBean[i].getValue())));
                                    break;
                                }
                            }
                        }
                    }
                    // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
                    whereR2014 = "";
                    // Medium zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                    {
                        // whereR2014 combines medium, stoffnr and, when it can be resolved,
                        // refbstv. Example: medium "W", stoffnr "88" and a bvcode with schl1 "C"
                        // give "refmed='W' AND refpstf='88' AND refbstv='C'".
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refmed='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                                        + "'";
                    }
                    // Stoffnummer zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                                        + "'";
                    }
                    // Bestimmungsverfahrensschluessel zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensschluessel spezifisch
                        sSchl1 = (String) SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);

                        if (BasicFunktionBean.isNotEmpty(sSchl1))
                        {
                            if (BasicFunktionBean.isNotEmpty(whereR2014))
                                whereR2014 += " AND ";
                            whereR2014 +=
                                    "refbstv='"
                                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
                        }
                    }
                    // Listbox laden
                    listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);

                    // Detail abhaengiger Wert
                    dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty("0,0"));

                    // biofracht is reset to "0,0" after a stoffnr change on the edit form as well,
                    // which replaces the stored amount in the form.
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
                // Filter3
                else if (action.equals(messages.getMessage("button.filter3")))
                {
                    // Messverfahrensangabe laden
                    // Details abhaengiger Werte
                    whereR2006 = "";
                    // Filter3 on the edit form limits the r2006 options by the flag of the current
                    // medium, as in addEntry.
                    sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
                    if (BasicFunktionBean.isNotEmpty(sMedium))
                    {
                        if ("L".equals(sMedium))
                            whereR2006 = "reffreisl='J'";
                        else if ("W".equals(sMedium))
                            whereR2006 = "reffreisw='J'";
                        else if ("B".equals(sMedium))
                            whereR2006 = "reffreisb='J'";
                    }
                    else
                        whereR2006 = "(reffreisl='J' OR reffreisw='J' OR reffreisb='J')";

                    // Example: bestim "T" with no medium gives "refbstm = 'T' AND (reffreisl='J'
                    // OR reffreisw='J' OR reffreisb='J')".
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2006))
                            whereR2006 = " AND " + whereR2006;

                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))) + "'"
                                + whereR2006);
                    }
                    else
                    {
                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
                    }

                    // Detail abhaengiger Wert
                    dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));

                    // s_bvcode was emptied just before, because the r2006 options changed.
                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
                // Filter4
                else if (action.equals(messages.getMessage("button.filter4")))
                {
                    // Messverfahrensangabe laden
                    // Details abhaengiger Werte
                    whereR2006 = "";
                    // Filter4 on the edit form builds the flag condition as in filter3.
                    sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
                    if (BasicFunktionBean.isNotEmpty(sMedium))
                    {
                        if ("L".equals(sMedium))
                            whereR2006 = "reffreisl='J'";
                        else if ("W".equals(sMedium))
                            whereR2006 = "reffreisw='J'";
                        else if ("B".equals(sMedium))
                            whereR2006 = "reffreisb='J'";
                    }
                    else
                        whereR2006 = "(reffreisl='J' OR reffreisw='J' OR reffreisb='J')";

                    // A chosen bvcode determines bestim through its r2006 row; otherwise bestim is
                    // emptied.
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensmethode spezifisch
                        sBestim = (String) SQLHibernateFunktionBean.findDBValue("refbstm", "r2006", where, Hibernate.STRING);
                        // Detail abhaengiger Wert
                        dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(sBestim));

                        if (BasicFunktionBean.isNotEmpty(whereR2006))
                            whereR2006 = " AND " + whereR2006;

                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sBestim)) + "'" + whereR2006);
                    }
                    else
                    {
                        // Detail abhaengiger Wert
                        dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));

                        // Werte fuer Listbox laden
                        listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
                    }

                    // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
                    whereR2014 = "";
                    // Medium zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                    {
                        // whereR2014 then follows the same medium, stoffnr and refbstv rule as the
                        // other filters.
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refmed='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                                        + "'";
                    }
                    // Stoffnummer zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
                    {
                        if (BasicFunktionBean.isNotEmpty(whereR2014))
                            whereR2014 += " AND ";
                        whereR2014 +=
                                "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")))
                                        + "'";
                    }
                    // Bestimmungsverfahrensschluessel zuweisen
                    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
                    {
                        // Suchbedingung
                        where =
                                "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                        where =
                                SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                        .getLand(), userObject);
                        // Bestimmungsverfahrensschluessel spezifisch
                        sSchl1 = (String) SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);

                        if (BasicFunktionBean.isNotEmpty(sSchl1))
                        {
                            if (BasicFunktionBean.isNotEmpty(whereR2014))
                                whereR2014 += " AND ";
                            whereR2014 +=
                                    "refbstv='"
                                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
                        }
                    }
                    // Listbox laden
                    listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);

                    formValue = new FormValue("list_form_bearbeiten", seitenRecht(request, ROLEOBJECTNAME, true), false);
                    return toInputPage(mapping, form, request, true, false, true, formValue);
                }
            }

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            // Liste ohne Aenderungen neu laden
            return start(mapping, form, request, response);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um Eintrag anzuzeigen
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward showEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  messages: Struts-Nachrichten
        //  METHOD:
        //  dForm: Formular

        try
        {
            // The resources are loaded only to test that they exist before the button checks.
            MessageResources messages = getResources(request);
            // Index 5 is "showEntry", a read method.
            final String METHOD = PARAMETERS[5];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: Navigationsbaum setzen
            setNavTreeNode(request, form, true);

            // Formular laden
            DynaValidatorForm dForm = (DynaValidatorForm) form;
            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);

            // Errors, button and JavaScript action are read in the same way as in the edit
            // actions.
            ActionMessages errors = new ActionMessages();
            String action = getButton(form);
            String jsAction = getJSButton(form);

            // Session Objekt: PrimaryKey auslesen, zum spaeteren Vergleich
            if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME))
            // Fehler, weil PrimaryKey nicht korrekt ist
            {
                // The form key and the session key must match, as in saveEntry.
                log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey" + " passen nicht mit Formular-PrimaryKey überein");
                return toPage(mapping, form, request, true, true, "global_error_internalerror");
            }
            // Session Objekt: Projektdaten auslesen, zum spaeteren Vergleich
            if (!checkProjectIDLevelValues(request, form, "PRTR", 0))
            // Fehler, weil ProjektID nicht korrekt ist
            {
                log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten"
                        + " passen nicht mit Formular-Projektdaten überein");
                return toPage(mapping, form, request, true, true, "global_error_wrongproject");
            }

            // Abbrechen
            if (isCancelled(request))
            {
                deleteCancelButton(request);
                return start(mapping, form, request, response);
            }

            // The list is refreshed for the active medium.
            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // Standardfehler
            errors = checkDefaultErrors(request, form, true, true, false, "1.0");
            // Default errors are saved for display. With or without them, and whatever button was
            // pressed, the method ends in start and shows the list.
            if (!errors.isEmpty())
            {
                saveErrors(request, errors);
                return start(mapping, form, request, response);
            }

            // Eventuelles JavaScript
            if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null)
            {
                // Javascript loeschen
                deleteJSButton(form);
            }

            // Button, Enter, Javascript
            if (BasicFunktionBean.isNotEmpty(action) && messages != null)
            {
            }

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            // Liste ohne Aenderungen neu laden
            return start(mapping, form, request, response);

            // RUECKGABE

        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um in Anzeige zu blaettern (vor, zurueck)
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  METHOD:
        //  formValue: Werte der Webseite
        //  direction: Richtung des Blaetterns

        try
        {
            // Index 6 is "navigate".
            final String METHOD = PARAMETERS[6];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: ID nicht mehr benoetigt
            setNavTreeNode(request, form, false);

            // Session Objekt: Seiten-Objekt laden
            pageDo(mapping, request, true, false);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);

            // Requested paging direction, taken from the request parameter "direction"; it may be
            // null.
            String direction = request.getParameter("direction");

            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // naviMapping receives the current hit count and the requested direction and returns
            // the direction actually applied. It must run before resetLength, which clears that
            // count. A null result leaves the page position unchanged.
            direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
            // Anzahl der Treffer auf Null setzen (wird dann von der Liste neu gesetzt)
            listBean.resetLength();

            // AKTION
            if (direction != null)
            {
                // The page size comes from calcTrefferProSeite with "10" as the value passed. The
                // list bean holds the position that first, prev, next and last move.
                if ("first".equals(direction))
                    NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                else if ("prev".equals(direction))
                    NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                else if ("next".equals(direction))
                    NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                else if ("last".equals(direction))
                    NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
                else if ("all".equals(direction))
                {
                    // "all" shows every hit, and setAllLength records that on the list bean.
                    NaviLogic.all(listBean);
                    listBean.setAllLength();
                }
            }

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

            // The list view is returned directly, without start, so the position just set is kept.
            return toInputPage(mapping, form, request, true, false, false, formValue);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    /**
     * Methode um nach Spalte zu sortieren
     * 
     * @param mapping 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     * @param response HTTP-Response
     * @return Rueckgabe fuer die Webseite
     */
    public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        // ***** BEGIN ************************************************************************************
        // INITIALISIERUNG

        // Feldbeschreibung:
        //  METHOD:
        //  formValue: Werte der Webseite
        //  sortColumn: Spalte fuer Sortierung
        //  sortDirection: Richtung fuer Sortierung

        try
        {
            // Index 7 is "sort".
            final String METHOD = PARAMETERS[7];

            // ***** BEGIN ************************************************************************************
            // CHECK

            // Pruefe, ob Benutzer fuer Methode berechtigt ist bzw. Info setzen
            if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true))
            {
                log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_noaccess");
            }

            // CHECK
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // INITIALISIERUNG

            // Session Objekt: ID nicht mehr benoetigt
            setNavTreeNode(request, form, false);

            // Session Objekt: Seiten-Objekt laden
            pageDo(mapping, request, true, false);

            // INITIALISIERUNG
            FormValue formValue = null;

            // Session Objekt: Login-Objekt laden
            UserObject userObject = getUserObject(request);
            // Session Objekt: Projekt-Objekt laden
            ProjectDataObject projectDataObject = getProjectDataObject(request);

            // Session Objekt: Liste aus Session holen
            PFreisListBean listBean = getPFreisListBean(request);

            // The column and direction come from the request parameters "sortcol" and "sortdir".
            String sortColumn = request.getParameter("sortcol");
            String sortDirection = request.getParameter("sortdir");

            // The list is reloaded with the default sort, column "1" ascending, before the
            // requested sort is applied.
            try
            {
                // Daten des aktiven Tabs
                // Liste mit Werten initialisieren
                if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "L", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "W", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), "B", false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
                else
                {
                    listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, false, DEFAULTSORTCOLS,
                            "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand(), false);
                }
            }
            catch (Exception ex)
            {
                // Fehler beim Laden der Liste
                log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
                return toPage(mapping, form, request, true, true, "load_error");
            }

            // AKTION
            if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection))
            {
                // Sorting is applied only when both values are given; otherwise the list keeps the
                // default order.
                listBean.sort(sortColumn, sortDirection);
            }

            // AKTION
            // ***** END **************************************************************************************

            // ***** BEGIN ************************************************************************************
            // RUECKGABE

            formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));

            // The list view is returned without start, which keeps the sorted state.
            return toInputPage(mapping, form, request, true, false, false, formValue);

            // RUECKGABE
            // ***** END **************************************************************************************
        }
        catch (Exception ex)
        // Bei Exceptions Fehler an die Methode weiterleiten
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Rueckgabe der Methode
            return toPage(mapping, form, request, true, true, "global_error_internalerror");
        }
        // ***** END **************************************************************************************
    }

    // ************************************************************************************************** 
    // ************************************************************************************************** 

    /**
     * Methode um Initialwerte zu setzen (Liste)
     * 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     */
    @Override
    protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        // Feldbeschreibung:
        //  dForm: Formular

        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;

        // Only c_wahl is reset, so start shows the list with no row ticked. select-all and
        // unselect-all avoid start in order to keep their result.
        try
        {
            // Wahl-Feld leeren
            dForm.set("c_wahl", null);
        }
        catch (Exception ex)
        {
            // The error is logged here and rethrown, so the calling action's catch sends the user
            // to its error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");
    }

    /**
     * Methode um Initialwerte zu setzen (Formular)
     * 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     */
    @Override
    protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        // Feldbeschreibung:
        //  dForm: Formular
        //  listboxBean: Auswahllistenwerte
        //  userObject: Login-Objekt
        //  projectDataObject: Projekt-Objekt
        //  whereR2006: Where fuer R2006

        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Session Objekt: Listbox-Objekt laden
        ListboxBean listboxBean = getListboxBean(request);
        // Session Objekt: Login-Objekt laden
        UserObject userObject = getUserObject(request);
        // Session Objekt: Projekt-Objekt laden
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // Messverfahrensangabe laden
        // Details abhaengiger Werte
        String whereR2006 = "";

        // All fields are first set to their empty defaults; then the selection lists are loaded
        // unfiltered for the project's year and land.
        try
        {
            // pk setzen als new
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));

            // Initialwerte zuweisen
            dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
            // intkey "-1" (set just above) marks a new entry, and getFormFields and setNavTreeNode
            // treat "-1" as no stored row. The year comes from the project.
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(null));

            dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_medium", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_vfracht", BasicFunktionBean.changeStringEmpty(null));
            // biofracht starts as "0,0" in comma-decimal form instead of empty. getFormFields also
            // treats an empty biofracht as "0".
            dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty("0,0"));
            // Checkbox and multi-select fields such as c_vbiofracht, m_messverf and m_geheimk are
            // set to null directly, without changeStringEmpty.
            dForm.set("c_vbiofracht", null);
            dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("m_messverf", null);
            dForm.set("t_messverf", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("t_bvmet", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("c_geheimk", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("m_geheimk", null);
            dForm.set("h_geheimk", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("t_geheimd", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("t_bgeheimb", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("s_stoffsw", BasicFunktionBean.changeStringEmpty(null));
            // Werte fuer Listboxen laden
            // Einschraenken nach Projekt
            listboxBean.getR1201Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            listboxBean.getR2002Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand());
            // Einschraenken nach Projekt
            listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand());

            // Einschraenken nach Projekt
            listboxBean.getR2003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
            // The null arguments request the r2003, r2004 and r2005 options without any extra
            // restriction.
            listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null);
            listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, null);
            // The r2006 options are limited to rows where any of the three medium flags is "J",
            // the same condition filter3 uses when no medium is chosen.
            whereR2006 = "(reffreisl='J' OR reffreisw='J' OR reffreisb='J')";
            listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
            // The r2014 options are loaded without an extra condition.
            listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null);
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    // ************************************************************************************************** 
    // ************************************************************************************************** 

    /**
     * Methode um Formularwerte aus Objekt zu setzen
     * 
     * @param form JavaBean fuer das Formular
     * @param item Objekt mit den Werten
     * @param request HTTP-Request
     */
    private void setFormFields(ActionForm form, PFreisObject item, HttpServletRequest request) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> request: " + request);

        // Feldbeschreibung:
        //  dForm: Formular
        //  listboxBean: Auswahllistenwerte
        //  userObject: Login-Objekt
        //  projectDataObject: Projekt-Objekt
        //  labelValueBean: Auswahllistenobjekt
        //  where: Where fuer DB-Abfrage
        //  sText: String fuer Stringverkettung
        //  sKtext: String fuer Stringverkettung in Schleife
        //  sRefstfgr: String fuer Stofftextschluessel
        //  sMedium: String fuer Medium
        //  whereR2006: Where fuer R2006
        //  whereR2014: Where fuer R2014
        //  sSchl1: String fuer Bestimmungverfahrensschluessel spezifisch
        //  biofracht: Biofracht (Standard 0)

        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Session Objekt: Listbox-Objekt laden
        ListboxBean listboxBean = getListboxBean(request);
        // Session Objekt: Login-Objekt laden
        UserObject userObject = getUserObject(request);
        // Session Objekt: Projekt-Objekt laden
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // Locals for the lookups: where is reused for several queries, sText builds up the
        // h_geheimk text, and the whereR2006 and whereR2014 strings mirror the filter branches of
        // addEntry and saveEntry.
        LabelValueBean[] labelValueBean = null;
        String where = null;
        String sText = "";
        String sKtext = "";
        String sRefstfgr = "";
        String sMedium = "";
        // Messverfahrensangabe laden
        // Details abhaengiger Wert
        String whereR2006 = "";
        // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
        String whereR2014 = "";
        // Detail abhaengiger Wert
        String sSchl1 = null;

        // Copies the entry into the form and then rebuilds every dependent selection list from the
        // loaded medium, stoffnr, bestim and bvcode, so the form opens in the state the filters
        // would produce.
        try
        {
            // The numeric key is written as text. loadEntry later stores this field as the session
            // key.
            dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
            dForm.set("i_jahr", BasicFunktionBean.changeStringEmpty(item.getJahr()));
            // The change date is formatted as day.month.year hours:minutes:seconds.
            dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(item.getAenddat(),
                    "dd.MM.yyyy HH:mm:ss")));

            // Boolean flags go through booleantoStringValueDB, as do c_vbiofracht and c_geheimk
            // below. getFormFields converts them back with stringtobooleanValueDB.
            dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheim())));
            dForm.set("s_medium", BasicFunktionBean.changeStringEmpty(item.getMedium()));
            dForm.set("s_stoffnr", BasicFunktionBean.changeStringEmpty(item.getStoffnr()));
            // A missing biofracht is shown as zero, whereas jfracht and vfracht are formatted as
            // they are.
            BigDecimal biofracht = item.getBiofracht();
            if (biofracht == null)
                biofracht = BigDecimal.ZERO;

            // Test fuer Hochkommaformat
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT)
            {
                // With exponent formatting on, the FORMFILTER flag chooses the boolean passed to
                // convertPointToCommaExponent. getFormFields compares against the stored values
                // only when both flags are on.
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
                {
                    dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getJfracht(), true)));
                    dForm.set("i_vfracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getVfracht(), true)));
                    dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(biofracht, true)));
                }
                else
                {
                    dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getJfracht(), false)));
                    dForm.set("i_vfracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getVfracht(), false)));
                    dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(biofracht, false)));
                }
            }
            else
            {
                // Without exponent formatting the amounts use this pattern. Read as a
                // DecimalFormat pattern, it keeps at least one digit before and one after the
                // separator, plus further optional fraction digits.
                dForm.set("i_jfracht", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getJfracht(),
                        "###################0.0###########")));
                dForm.set("i_vfracht", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getVfracht(),
                        "###################0.0###########")));
                dForm.set("i_biofracht", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(biofracht,
                        "###################0.0###########")));
            }
            dForm.set("c_vbiofracht", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getVbiofracht())));
            dForm.set("s_bestim", BasicFunktionBean.changeStringEmpty(item.getBestim()));

            // Test fuer Hochkommaformat
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT)
            {
                // bamenge follows the same three-way formatting as the amounts above.
                if (Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
                {
                    dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getBamenge(), true)));
                }
                else
                {
                    dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(CommonUtils.convertPointToCommaExponent(item.getBamenge(), false)));
                }
            }
            else
            {
                dForm.set("i_bamenge", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(item.getBamenge(),
                        "###################0.0###########")));
            }
            dForm.set("s_bvcode", BasicFunktionBean.changeStringEmpty(item.getBvcode()));
            // m_messverf starts empty; the stored messverf is shown only as text in t_messverf.
            dForm.set("m_messverf", null);
            dForm.set("t_messverf", BasicFunktionBean.changeStringEmpty(item.getMessverf()));
            dForm.set("t_bvmet", BasicFunktionBean.changeStringEmpty(item.getBvmet()));
            dForm.set("c_geheimk", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoStringValueDB(item.getGeheimk())));
            // m_geheimk receives the stored key array directly.
            dForm.set("m_geheimk", item.getSGeheimk());
            dForm.set("t_geheimd", BasicFunktionBean.changeStringEmpty(item.getGeheimd()));
            dForm.set("t_bgeheimb", BasicFunktionBean.changeStringEmpty(item.getBgeheimb()));

            // Daten fuer Seite vorbereiten
            if (item.getSGeheimk() != null)
            {
                // Builds h_geheimk as one line per key, with the ktext looked up in r2012.
                // Example: keys {"A", "C"} with texts "x" and "z" give "A - x;\nC - z;\n".
                for (int i = 0; i < item.getSGeheimk().length; i++)
                {
                    // Suchbedingung
                    where =
                            "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getSGeheimk()[i])) + "'";
                    where =
                            SQLBerechtigungBean.whereReferenzDefault(where, "r2012", projectDataObject.getJahr(), projectDataObject
                                    .getLand(), userObject);
                    // Ktext
                    sKtext = (String) SQLHibernateFunktionBean.findDBValue("ktext", "r2012", where, Hibernate.STRING);

                    sText = sText + item.getSGeheimk()[i] + " - " + sKtext + ";\n";
                }
            }
            // Stays empty when the entry has no keys.
            dForm.set("h_geheimk", BasicFunktionBean.changeStringEmpty(sText));

            // Werte fuer Listbox laden
            sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
            // Einschraenken nach Medium
            if ("L".equals(sMedium) || "W".equals(sMedium) || "B".equals(sMedium))
                listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(),
                        "(auswahl != 'F' OR auswahl='' OR auswahl IS NULL)");
            else
                listboxBean.getR2012MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand());

            // Einschraenken nach Medium
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                listboxBean.getR2003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "LEFT OUTER JOIN r2005 ON "
                        + SQLBerechtigungBean.whereReferenzDefaultListbox("refmed = '"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))) + "'",
                                "r2005", projectDataObject.getJahr(), projectDataObject.getLand(), userObject), "r2003.schl = r2005.refpstf");

            // Messverfahrensangabe laden
            // Details abhaengiger Werte
            whereR2006 = "";
            // The r2006 options are filtered as in filter3: a flag condition for the medium, with
            // refbstm in front when bestim is set.
            sMedium = BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"));
            if (BasicFunktionBean.isNotEmpty(sMedium))
            {
                if ("L".equals(sMedium))
                    whereR2006 = "reffreisl='J'";
                else if ("W".equals(sMedium))
                    whereR2006 = "reffreisw='J'";
                else if ("B".equals(sMedium))
                    whereR2006 = "reffreisb='J'";
            }
            else
                whereR2006 = "(reffreisl='J' OR reffreisw='J' OR reffreisb='J')";

            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))))
            {
                if (BasicFunktionBean.isNotEmpty(whereR2006))
                    whereR2006 = " AND " + whereR2006;

                // Werte fuer Listbox laden
                listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), "refbstm = '"
                        + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim"))) + "'" + whereR2006);
            }
            else
            {
                // Werte fuer Listbox laden
                listboxBean.getR2006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2006);
            }

            // Ergebniswerte filtern, fuer Listbox, mit Medium und ggf. mit Stoffnr und ggf. mit Bestimmungsverfahrensschluessel
            whereR2014 = "";
            // Medium zuweisen
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
            {
                // whereR2014 is built as in the filter branches, here including the loaded
                // stoffnr.
                if (BasicFunktionBean.isNotEmpty(whereR2014))
                    whereR2014 += " AND ";
                whereR2014 +=
                        "refmed='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))) + "'";
            }
            // Stoffnummer zuweisen
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
            {
                if (BasicFunktionBean.isNotEmpty(whereR2014))
                    whereR2014 += " AND ";
                whereR2014 +=
                        "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'";
            }
            // Bestimmungsverfahrensschluessel zuweisen
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))))
            {
                // Suchbedingung
                where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode"))) + "'";
                where =
                        SQLBerechtigungBean.whereReferenzDefault(where, "r2006", projectDataObject.getJahr(), projectDataObject
                                .getLand(), userObject);
                // Bestimmungsverfahrensschluessel spezifisch
                sSchl1 = (String) SQLHibernateFunktionBean.findDBValue("schl1", "r2006", where, Hibernate.STRING);

                if (BasicFunktionBean.isNotEmpty(sSchl1))
                {
                    if (BasicFunktionBean.isNotEmpty(whereR2014))
                        whereR2014 += " AND ";
                    whereR2014 += "refbstv='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sSchl1)) + "'";
                }
            }
            // Listbox laden
            listboxBean.getR2014MultiOptions(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), whereR2014);

            // Stoffgruppe aus Tabelle suchen
            // Suchbedingung
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
            {
                where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'";
                where =
                        SQLBerechtigungBean.whereReferenzDefault(where, "r2003", projectDataObject.getJahr(), projectDataObject
                                .getLand(), userObject);
                // stoffgr is looked up only when stoffnr is set. Otherwise sRefstfgr stays empty
                // and s_stoffgr is emptied below.
                sRefstfgr = (String) SQLHibernateFunktionBean.findDBValue("refstfgr", "r2003", where, Hibernate.STRING);
            }

            // Without a group, the r2004 options keep what setInitFormFields loaded.
            if (BasicFunktionBean.isNotEmpty(sRefstfgr))
            {
                // Einschraenken nach Stoffgruppe
                listboxBean.getR2004Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), sRefstfgr);
            }
            // Detail abhaengiger Wert
            dForm.set("s_stoffgr", BasicFunktionBean.changeStringEmpty(sRefstfgr));

            // Stoffidentifikationsklasse aus Tabelle suchen und setzen
            if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                    || BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
            {
                // The r2005 options are reloaded when medium or stoffnr is set. Otherwise the
                // unfiltered list from setInitFormFields remains, and its first non-empty value is
                // still used below.
                listboxBean.getR2005Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), BasicFunktionBean
                        .changeStringNull((String) dForm.get("s_medium")), BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")));
            }

            // Detail abhaengiger Wert
            if (listboxBean.getR2005Options() != null)
            {
                labelValueBean =
                        (LabelValueBean[]) listboxBean.getR2005Options().toArray(new LabelValueBean[listboxBean.getR2005Options().size()]);
                if (labelValueBean != null)
                {
                    for (int i = 0; i < labelValueBean.length; i++)
                    {
                        // The first non-empty r2005 value becomes s_stoffsw, as in filter2.
                        if (BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue()))
                        {
                            dForm.set("s_stoffsw", BasicFunktionBean.changeStringEmpty(labelValueBean[i].getValue()));
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    /**
     * Methode um Objekt aus Formularwerte zu setzen
     * 
     * @param form JavaBean fuer das Formular
     * @param request HTTP-Request
     */
    private PFreisObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        // Feldbeschreibung:
        //  dForm: Formular
        //  item: Objekt
        //  projectDataObject: Projekt-Objekt
        //  sGeheimk: Geheimhaltungen-Array
        //  vec_sGeheimk: Geheimhaltungen als Vector
        //  dbGeheimK: DB Geheimkennzeichen
        //  datum: Datum 

        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // The object is built anew from the form on each call; only the BigDecimal amounts may be
        // taken over from the stored row.
        PFreisObject item = new PFreisObject();
        // Session Objekt: Login-Objekt laden
        UserObject userObject = getUserObject(request);
        // Session Objekt: Projekt-Objekt laden
        ProjectDataObject projectDataObject = getProjectDataObject(request);
        // sGeheimk stays null unless at least one key survives the filter below; vec_sGeheimk
        // collects the non-empty keys.
        String[] sGeheimk = null;
        Vector vec_sGeheimk = new Vector(1, 1);
        // The current time becomes the change date of every object built here.
        Date datum = new java.util.Date();
        String dbGeheimK = null;
        // Bean
        PFreisBean bean = new PFreisBean();
        // itemTemp is the stored row, loaded only in exponent mode for an existing entry.
        PFreisObject itemTemp = null;
        // Messverfahrensangabe laden
        String[] sMessverf = null;
        String where = null;
        // value collects the ktext of each chosen m_messverf key, separated by ";".
        String value = "";

        try
        {
            // Test fuer Hochkommaformat
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER
                    && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                    && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))
            {
                // The stored row is read only when both exponent flags are on and intkey names an
                // existing entry (not empty, not "-1"). It lets an unchanged amount keep its full
                // stored value instead of the value parsed back from the displayed text.
                itemTemp =
                        bean.loadEintrag(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
                                .get("intkey"))), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
            }

            // The form key is converted as it stands; for a new entry this is the "-1" set by
            // setInitFormFields.
            item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))));
            item.setAenddat(datum);

            item.setJahr(BasicFunktionBean.changeStringNull((String) dForm.get("i_jahr")));
            item.setMedium(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")));
            item.setStoffnr(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr")));

            // Test fuer Hochkommaformat
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
            {
                // The stored jfracht is reused only if the form text parses and equals the stored
                // value formatted the way setFormFields shows it. Any edit makes the parsed form
                // text win. Example: if the field still holds exactly the text produced from the
                // stored value, the stored BigDecimal is kept unchanged.
                if (itemTemp != null
                        && itemTemp.getJfracht() != null
                        && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                                .changeStringNull((String) dForm.get("i_jfracht")))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getJfracht(), true).equals(
                                BasicFunktionBean.changeStringNull((String) dForm.get("i_jfracht"))))
                {
                    item.setJfracht(itemTemp.getJfracht());
                }
                else
                    item.setJfracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                            .changeStringNull((String) dForm.get("i_jfracht")))));
            }
            else
                item.setJfracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                        .changeStringNull((String) dForm.get("i_jfracht")))));

            // Test fuer Hochkommaformat
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
            {
                // Same reuse rule for vfracht.
                if (itemTemp != null
                        && itemTemp.getVfracht() != null
                        && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                                .changeStringNull((String) dForm.get("i_vfracht")))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getVfracht(), true).equals(
                                BasicFunktionBean.changeStringNull((String) dForm.get("i_vfracht"))))
                {
                    item.setVfracht(itemTemp.getVfracht());
                }
                else
                    item.setVfracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                            .changeStringNull((String) dForm.get("i_vfracht")))));
            }
            else
                item.setVfracht(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                        .changeStringNull((String) dForm.get("i_vfracht")))));

            // An empty biofracht is saved as 0, not as null.
            String biofracht = (String) dForm.get("i_biofracht");
            if (BasicFunktionBean.isEmpty(biofracht))
                biofracht = "0";

            // Test fuer Hochkommaformat
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
            {
                // Same reuse rule for biofracht, applied to the text after the empty-to-"0"
                // default.
                if (itemTemp != null
                        && itemTemp.getBiofracht() != null
                        && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                                .changeStringNull(biofracht))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getBiofracht(), true).equals(
                                BasicFunktionBean.changeStringNull(biofracht)))
                {
                    item.setBiofracht(itemTemp.getBiofracht());
                }
                else
                    item.setBiofracht(BasicFunktionBean
                            .convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(biofracht))));
            }
            else
                item.setBiofracht(BasicFunktionBean
                        .convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(biofracht))));

            item.setVbiofracht(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_vbiofracht"))));
            item.setBestim(BasicFunktionBean.changeStringNull((String) dForm.get("s_bestim")));

            // Test fuer Hochkommaformat
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER)
            {
                // Same reuse rule for bamenge.
                if (itemTemp != null
                        && itemTemp.getBamenge() != null
                        && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                                .changeStringNull((String) dForm.get("i_bamenge")))) != null
                        && CommonUtils.convertPointToCommaExponent(itemTemp.getBamenge(), true).equals(
                                BasicFunktionBean.changeStringNull((String) dForm.get("i_bamenge"))))
                {
                    item.setBamenge(itemTemp.getBamenge());
                }
                else
                    item.setBamenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                            .changeStringNull((String) dForm.get("i_bamenge")))));
            }
            else
                item.setBamenge(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                        .changeStringNull((String) dForm.get("i_bamenge")))));
            item.setBvcode(BasicFunktionBean.changeStringNull((String) dForm.get("s_bvcode")));

            // The free text wins when CONFIG_FREITEXTERSETZTLISTBOX is on and t_messverf is
            // filled; otherwise the multi-select m_messverf decides.
            if (Constants.CONFIG_FREITEXTERSETZTLISTBOX && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("t_messverf"))))
                item.setMessverf(BasicFunktionBean.changeStringNull((String) dForm.get("t_messverf")));
            else
            {
                sMessverf = (String[]) dForm.get("m_messverf");
                if (sMessverf != null && sMessverf.length > 0)
                {
                    for (int i = 0; i < sMessverf.length; i++)
                    {
                        // Empty selections are skipped; every other key is resolved to its r2014
                        // ktext under the default reference condition.
                        if (BasicFunktionBean.isNotEmpty(sMessverf[i]))
                        {
                            where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sMessverf[i])) + "'";
                            where =
                                    SQLBerechtigungBean.whereReferenzDefault(where, "r2014", projectDataObject.getJahr(),
                                            projectDataObject.getLand(), userObject);
                            // The separator is added only between entries. Example: keys {"K1",
                            // "", "K2"} with texts "a" and "b" give "a;b".
                            if (BasicFunktionBean.isNotEmpty(value))
                                value += ";";
                            value += (String) SQLHibernateFunktionBean.findDBValue("ktext", "r2014", where, Hibernate.STRING);
                        }
                    }
                    item.setMessverf(BasicFunktionBean.changeStringNull(value));
                }
                else
                {
                    // No selection: with the free-text flag on, messverf becomes empty, since
                    // t_messverf was empty (otherwise the first branch would have applied); with
                    // the flag off, the free text is used.
                    if (Constants.CONFIG_FREITEXTERSETZTLISTBOX)
                        item.setMessverf(BasicFunktionBean.changeStringNull(null));
                    else
                        item.setMessverf(BasicFunktionBean.changeStringNull((String) dForm.get("t_messverf")));
                }
            }
            item.setBvmet(BasicFunktionBean.changeStringNull((String) dForm.get("t_bvmet")));
            item.setGeheimd(BasicFunktionBean.changeStringNull((String) dForm.get("t_geheimd")));
            item.setBgeheimb(BasicFunktionBean.changeStringNull((String) dForm.get("t_bgeheimb")));
            // geheimk comes from the checkbox; it is read again below when deciding whether the
            // keys are kept.
            item.setGeheimk(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull((String) dForm.get("c_geheimk"))));

            // Geheimkennzeichen fuer Datensatz ermittelt
            dbGeheimK =
                    (String) SQLHibernateFunktionBean.findDBValue("geheimk", "p_freis", "intkey = " + item.getIntkey(),
                            Hibernate.STRING);
            // Geheimhaltungen nur uebernehmen, wenn nicht dbGeheimK = N und geheimk = J
            // und Geheimhaltungen ausgewaehlt sind
            if ((!"N".equals(dbGeheimK) || !"J".equals(item.getGeheimk()))
                    && ((String[]) dForm.get("m_geheimk")) != null)
            {
                // The stored geheimk is read from p_freis by intkey just before this. The selected
                // keys are taken over unless the stored value is "N" and the new value is "J".
                // Example: stored "N" and new "J" drop all keys, so sGeheimk stays null.
                for (int i = 0; i < ((String[]) dForm.get("m_geheimk")).length; i++)
                {
                    if (BasicFunktionBean.isNotEmpty(((String[]) dForm.get("m_geheimk"))[i]))
                        vec_sGeheimk.add(new String(BasicFunktionBean.changeStringNull(((String[]) dForm.get("m_geheimk"))[i])));
                }
                if (vec_sGeheimk != null && vec_sGeheimk.size() > 0)
                {
                    // Only non-empty keys are kept; an all-empty selection leaves sGeheimk null.
                    sGeheimk = (String[]) vec_sGeheimk.toArray(new String[vec_sGeheimk.size()]);
                }
                else
                    sGeheimk = null;
            }
            item.setSGeheimk(sGeheimk);
            // wenn Geheimhaltungen definiert
            if (sGeheimk != null)
            {
                // With keys present, geheimk is set to "N"; without keys, the justification
                // geheimd is cleared.
                item.setGeheimk("N");
            }
            else
            {
                // Geheimhaltungsbegruendung loeschen, wenn keine Geheimhaltungen definiert
                item.setGeheimd(null);
            }
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Rückgabeparameter <- " + item);
        return item;
    }

    /**
     * Methode um Fehler beim Loeschen zu auszuwerten
     * 
     * @param request HTTP-Request
     * @param form JavaBean fuer das Formular
     * @return Fehlerobjekt
     */
    private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Feldbeschreibung:
        //  errors: Fehlerobjekt

        ActionMessages errors = new ActionMessages();

        // Nothing is checked before deleting; the returned collection is always empty.
        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * Methode um Fehler beim Hinzufuegen zu auszuwerten
     * 
     * @param request HTTP-Request
     * @param form JavaBean fuer das Formular
     * @return Fehlerobjekt
     */
    private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Feldbeschreibung:
        //  dForm: Formular
        //  errors: Fehlerobjekt
        //  projectDataObject: Projekt-Objekt

        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ActionMessages errors = new ActionMessages();
        // The level-0 project id limits the uniqueness check to the current project.
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // AKTION
        // Unique Tests: Eindeutigkeit von Medium und Stoffnummer
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
        {
            // There are three cases, depending on which of medium and stoffnr are filled. An empty
            // value matches rows where that column is empty or NULL. When both are empty, nothing
            // is checked.
            try
            {
                // A row with the same medium and stoffnr in the project blocks the insert.
                // Example: medium "L", stoffnr "100" and level-0 id 7 query p_freis for medium='L'
                // AND stoffnr='100' AND refkey=7.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis",
                        "medium='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))) + "'"
                                + " AND stoffnr='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'"
                                + " AND refkey="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())),
                        Hibernate.LONG))
                {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("pfreis.error.unique.s_medium_s_stoffnr"));
                }
            }
            catch (Exception ex)
            {
                // If the lookup itself fails, an internal-error message is added, which also
                // blocks the save.
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }
        else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
        {
            try
            {
                // Medium only: an existing row with the same medium and no stoffnr counts as a
                // duplicate.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis",
                        "medium='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                                + "' AND (stoffnr='' OR stoffnr IS NULL)" + " AND refkey="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())),
                        Hibernate.LONG))
                {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("pfreis.error.unique.s_medium_s_stoffnr"));
                }
            }
            catch (Exception ex)
            {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }
        else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
        {
            try
            {
                // stoffnr only: an existing row with the same stoffnr and no medium counts as a
                // duplicate.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis",
                        "(medium='' OR medium IS NULL) AND stoffnr='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'"
                                + " AND refkey="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())),
                        Hibernate.LONG))
                {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("pfreis.error.unique.s_medium_s_stoffnr"));
                }
            }
            catch (Exception ex)
            {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    /**
     * Methode um Fehler beim Speichern zu auszuwerten
     * 
     * @param request HTTP-Request
     * @param form JavaBean fuer das Formular
     * @return Fehlerobjekt
     */
    private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Feldbeschreibung:
        //  dForm: Formular
        //  errors: Fehlerobjekt
        //  projectDataObject: Projekt-Objekt

        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        ActionMessages errors = new ActionMessages();
        // Same project restriction as for insert.
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // AKTION
        // Unique Tests: Eindeutigkeit von Medium und Stoffnummer, ohne den eigenen Datensatz
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
        {
            try
            {
                // The same three cases as in checkErrorInsert, each with the edited row excluded
                // by intkey. Example: editing key 20 to medium "W" and stoffnr "5" in project 7
                // fails only if another row with those values exists.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis",
                        "medium='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))) + "'"
                                + " AND stoffnr='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'"
                                + " AND refkey="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))
                                + " AND intkey!="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))),
                        Hibernate.LONG))
                {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("pfreis.error.unique.s_medium_s_stoffnr"));
                }
            }
            catch (Exception ex)
            {
                // A failed lookup blocks the save with an internal-error message, as on insert.
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }
        else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
        {
            try
            {
                // Medium-only variant, with the own row excluded.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis",
                        "medium='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                                + "' AND (stoffnr='' OR stoffnr IS NULL)" + " AND refkey="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))
                                + " AND intkey!="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))),
                        Hibernate.LONG))
                {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("pfreis.error.unique.s_medium_s_stoffnr"));
                }
            }
            catch (Exception ex)
            {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }
        else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium")))
                && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))))
        {
            try
            {
                // stoffnr-only variant, with the own row excluded.
                if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis",
                        "(medium='' OR medium IS NULL) AND stoffnr='"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) dForm.get("s_stoffnr"))) + "'"
                                + " AND refkey="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()))
                                + " AND intkey!="
                                + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))),
                        Hibernate.LONG))
                {
                    errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("pfreis.error.unique.s_medium_s_stoffnr"));
                }
            }
            catch (Exception ex)
            {
                log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
                errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.internalerror"));
            }
        }

        log.debug("Rückgabeparameter <- " + errors);
        return errors;
    }

    // ************************************************************************************************** 
    // ************************************************************************************************** 

    /**
     * Methode um Session Objekt mit der Liste zu erzeugen oder wiederherzustellen
     * 
     * @param request HTTP-Request
     * @return Objekt mit der Liste
     */
    private PFreisListBean getPFreisListBean(HttpServletRequest request) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);

        // Feldbeschreibung:
        //  session: Session-Objekt
        //  bean:  Objekt mit der Liste

        HttpSession session = getValidSession(request);
        PFreisListBean bean = null;

        // There is one list bean per session, stored under "PFreisListBean". Its loaded rows, hit
        // count and order persist between requests, which navigate, sort and select depend on.
        Object obj = getSessionValue("PFreisListBean", request);
        if (obj != null)
            bean = (PFreisListBean) obj;
        else
        {
            // The first access in a session creates and stores an empty bean.
            bean = new PFreisListBean();
            session.setAttribute("PFreisListBean", bean);
        }

        log.debug("Rückgabeparameter <- " + bean);
        return bean;
    }

    // ************************************************************************************************** 
    // ************************************************************************************************** 

    /**
     * Methode um ID fuer den Navigationsbaum zu setzen
     * 
     * @param request HTTP-Request
     * @param form JavaBean fuer das Formular
     * @param usePrimaryKey Test beeinflussen
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);

        // Feldbeschreibung:
        //  dForm: Formular
        //  userObject: Login-Objekt
        //  projectDataObject: Projekt-Objekt

        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;
        // Session Objekt: Login-Objekt laden
        UserObject userObject = getUserObject(request);
        // Session Objekt: Projekt-Objekt laden
        ProjectDataObject projectDataObject = getProjectDataObject(request);

        // Daten des aktiven Tabs
        // Wenn Medium L gesetzt
        if (checkSessionValue("art", request) && PARAM_KIND_L.equals(getSessionValue("art", request)))
        {
            // For an active medium tab, the extended tree is used only when
            // CONFIG_SHOWEXTENDEDNAVTREE is on and the user has it enabled. Then, if a key is
            // wanted and known, the entry's own node is opened. Otherwise the medium node is
            // opened if the project has p_freis rows with that medium, and the overview node if
            // not.
            if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && (userObject != null) && userObject.getExtendedNavTree())
            {
                // wenn Pk angegeben werden soll
                if (usePrimaryKey
                        && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request))
                                || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1"
                                        .equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))))
                        && Constants.CONFIG_SHOWEXTENDEDNAVTREE && (userObject != null) && userObject.getExtendedNavTree())
                {
                    // The form's key is preferred over getPrimaryKey when it is filled and not
                    // "-1".
                    if ((dForm != null)
                            && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                            && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))
                    {
                        // An entry node id is page name, key, "-", level-0 id, "_". Example: key
                        // 42 in project 7 gives "pfreis_l.jsp_42-7_", while the medium node would
                        // be "7_pfreis_l.jsp".
                        setDynaTreeOpenNodeValue(request, "pfreis_l.jsp_"
                                + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "-"
                                + projectDataObject.getLevel0ID() + "_");
                    }
                    else
                        setDynaTreeOpenNodeValue(request, "pfreis_l.jsp_" + getPrimaryKey(request) + "-"
                                + projectDataObject.getLevel0ID() + "_");
                }
                else if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis", "refkey="
                        + SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0IDString()))
                        + " AND medium='L'", Hibernate.LONG))
                {
                    // Eintraege mit Medium L vorhanden
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis_l.jsp");
                }
                else
                {
                    // keine Eintraege mit Medium L
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis.jsp");
                }
            }
            else
            {
                // Without the extended tree, only the overview node "<level0>_pfreis.jsp" is
                // opened, even for a medium tab.
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis.jsp");
            }
        }
        else if (checkSessionValue("art", request) && PARAM_KIND_W.equals(getSessionValue("art", request)))
        // Wenn Medium W gesetzt
        {
            // Same decision for medium "W", with the page name "pfreis_w.jsp".
            if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && (userObject != null) && userObject.getExtendedNavTree())
            {
                // wenn Pk angegeben werden soll
                if (usePrimaryKey
                        && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request))
                                || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1"
                                        .equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))))
                        && Constants.CONFIG_SHOWEXTENDEDNAVTREE && (userObject != null) && userObject.getExtendedNavTree())
                {
                    if ((dForm != null)
                            && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                            && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))
                    {
                        // Example: key 8 in project 3 gives "pfreis_w.jsp_8-3_".
                        setDynaTreeOpenNodeValue(request, "pfreis_w.jsp_"
                                + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "-"
                                + projectDataObject.getLevel0ID() + "_");
                    }
                    else
                        setDynaTreeOpenNodeValue(request, "pfreis_w.jsp_" + getPrimaryKey(request) + "-"
                                + projectDataObject.getLevel0ID() + "_");
                }
                else if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis", "refkey="
                        + SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0IDString()))
                        + " AND medium='W'", Hibernate.LONG))
                {
                    // Eintraege mit Medium W vorhanden
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis_w.jsp");
                }
                else
                {
                    // keine Eintraege mit Medium W
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis.jsp");
                }
            }
            else
            {
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis.jsp");
            }
        }
        else if (checkSessionValue("art", request) && PARAM_KIND_B.equals(getSessionValue("art", request)))
        // Wenn Medium B gesetzt
        {
            // Same decision for medium "B", with the page name "pfreis_b.jsp".
            if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && (userObject != null) && userObject.getExtendedNavTree())
            {
                // wenn Pk angegeben werden soll
                if (usePrimaryKey
                        && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request))
                                || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1"
                                        .equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))))
                        && Constants.CONFIG_SHOWEXTENDEDNAVTREE && (userObject != null) && userObject.getExtendedNavTree())
                {
                    if ((dForm != null)
                            && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                            && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))
                    {
                        // Example: key 15 in project 2 gives "pfreis_b.jsp_15-2_".
                        setDynaTreeOpenNodeValue(request, "pfreis_b.jsp_"
                                + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "-"
                                + projectDataObject.getLevel0ID() + "_");
                    }
                    else
                        setDynaTreeOpenNodeValue(request, "pfreis_b.jsp_" + getPrimaryKey(request) + "-"
                                + projectDataObject.getLevel0ID() + "_");
                }
                else if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis", "refkey="
                        + SQLBasicFunktionBean.maskInstrSQLNumber(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0IDString()))
                        + " AND medium='B'", Hibernate.LONG))
                {
                    // Eintraege mit Medium B vorhanden
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis_b.jsp");
                }
                else
                {
                    // keine Eintraege mit Medium B
                    setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis.jsp");
                }
            }
            else
            {
                setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis.jsp");
            }
        }
        // wenn pk angegeben werden soll
        else if (usePrimaryKey
                && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null
                        && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1"
                        .equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))))
                && Constants.CONFIG_SHOWEXTENDEDNAVTREE && (userObject != null) && userObject.getExtendedNavTree())
        {
            // No medium tab is active: with a known key and the extended tree enabled, the entry
            // node under "pfreis.jsp" is opened.
            if ((dForm != null)
                    && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))
                    && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))))
            {
                setDynaTreeOpenNodeValue(request, "pfreis.jsp_"
                        + BasicFunktionBean.changeStringNull((String) dForm.get("intkey")) + "-" + projectDataObject.getLevel0ID() + "_");
            }
            else
                setDynaTreeOpenNodeValue(request, "pfreis.jsp_" + getPrimaryKey(request) + "-"
                        + projectDataObject.getLevel0ID() + "_");
        }
        else
        // Uebersicht
        {
            // In every other case the overview node of the project is opened.
            setDynaTreeOpenNodeValue(request, projectDataObject.getLevel0ID() + "_" + "pfreis.jsp");
        }

        log.debug("Methodenende");
    }

    /**
     * Methode um die Art (Medium) in der Session zu setzen
     * 
     * @param request HTTP-Request
     * @param form JavaBean fuer das Formular
     */
    private void setKindValue(HttpServletRequest request, ActionForm form) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);

        // Feldbeschreibung:
        //  session: Session-Objekt
        //  dForm: Formular

        HttpSession session = getValidSession(request);
        // Formular laden
        DynaValidatorForm dForm = (DynaValidatorForm) form;

        // An empty medium removes art, so list loads go back to all media. "L", "W" and "B" map to
        // the three session values, and any other non-empty medium leaves the previous art
        // unchanged.
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
        {
            if ("L".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                session.setAttribute("art", PARAM_KIND_L);
            else if ("W".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                session.setAttribute("art", PARAM_KIND_W);
            else if ("B".equals(BasicFunktionBean.changeStringNull((String) dForm.get("s_medium"))))
                session.setAttribute("art", PARAM_KIND_B);
        }
        else
            session.removeAttribute("art");

        log.debug("Methodenende");
    }

}
