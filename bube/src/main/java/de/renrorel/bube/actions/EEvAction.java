/*
 * Handles the web requests for e_ev entries of the project held in the session: a paged, sortable
 * list, a form for new entries, an edit or read-only form, saving, deleting, copying and moving,
 * plus a hand-off to the page behind the forward "success_eberechnung". execute runs the security,
 * logon, project and role checks. It uses the session attribute "art" to pick one-level or
 * two-level project mode, then lets the superclass call the public handler whose name the request
 * carries. Each handler checks its role again, sets the navigation tree node and reloads the
 * EEvListBean kept in the session. It then answers with toInputPage or toPage. State shared
 * between requests lives in the session: "art", "art2", "EEvListBean", "eEvObject", "eEvOldkey"
 * and the session primary key. Copying and moving need a set order of calls: saveEntry stores the
 * entry, fromCopy or fromMove load it into the form, and addEntry writes it.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EEvBean;
import de.renrorel.bube.business.EEvListBean;
import de.renrorel.bube.business.EGhsBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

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
 * Struts dispatch action for the role object "e_ev". Any handler may call another directly (for
 * example select calls newEntry and start, and addEntry calls loadEntry), so each handler checks
 * its own access rights and does not rely on execute having checked them. PARAMETERS_RO and
 * PARAMETERS_RW together name every handler the role check knows of. PARAMETERS is the list of
 * names that execute lets through to dispatch.
 */
public class EEvAction extends BasicDispatchAction {
  // Rollen- / Objektname *******************************************************
  private static final String ROLEOBJECTNAME = "e_ev";
  // Standard-Parameter ********************************************************
  private static final String DEFAULTPARAMETER = "start";
  // erlaubte Parameter (komplett) / Lese-Schreibrechte / ***********************
  private static final String[] PARAMETERS = { "start", "newEntry",
      "loadEntry", "addEntry", "saveEntry", "showEntry", "navigate", "sort",
      "select", "fromCopy", "fromMove" };
  // aufzurufende Parameter mit Leserecht *******************************************
  private static final String[] PARAMETERS_RO = { "start", "loadEntry",
      "showEntry", "navigate", "sort", "select" };
  // aufzurufende Parameter mit Schreibrecht ****************************************
  private static final String[] PARAMETERS_RW = { "newEntry", "addEntry",
      "saveEntry", "fromCopy", "fromMove" };
  // Standard-Sortierung / Anzeigesortierung ***********************************
  private static final String DEFAULTSORTCOLS = "1";
  
  // Konstanten fuer Sessionwerte **********************************************
  private static final String PARAM_KIND_E_AN = "eev_ean";

  // Methoden ******************************************************************

  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    // execute passes a request through four gates in a fixed order: session security values, logon
    // data, project data, then the role rights for the requested method. Each failure goes to its
    // own global forward. The order matters: the project check's failure path reads the user
    // object to build the start page name, and that object only exists once the logon check has
    // passed.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    // Every exception from the checks or from the dispatched handler is caught here and turned
    // into the internal error forward, so nothing propagates to the servlet container.
    try {
      // Zugriffsdaten aus Request auslesen
      HttpSession session = getValidSession(request);
      // ermittle entsprechende Methode des Requests
      String parameter = getMethod(request);

      // ueber zentrale Sicherheitsueberpruefung gehen *************************
      if (!checkSecuritySessionValues(request,
          Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
          Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
          Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
        // On a failed security check the session id is logged and the user goes to the auto-logout
        // page, the same target as a failed logon check.
        log.info("Session " + session.getId()
            + " beinhaltet ungueltige Informationen");
        // auf die Seite zum Einloggen oder zum Abmelden umleiten
        return toPage(mapping, form, request, true, true,
            "global_logoff_autologout");

      }
      // Zugriffsberechtigung pruefen ******************************************
      if (!checkDefaultLogonValues(request)) {
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "
            + session.getId());
        // auf die Seite zum Einloggen oder zum Abmelden umleiten
        return toPage(mapping, form, request, true, true,
            "global_logoff_autologout");
      }

      // Ueberpruefung Projektdaten *********************************************
      if (!checkDefaultProjectValues(request, "E11")) {
        // The forward name is built from the user group. A user of group "ADM", for example, is
        // sent to "global_startpage_ADM", so a global forward of that name must exist for each
        // group.
        log.info("Keine Projektdaten in Session " + session.getId()
            + " vorhanden");

        // auf die Startseite der Benutzergruppe umleiten
        return toPage(mapping, form, request, true, true,
            "global_startpage_" + getUserObject(request)
                .getBenutzgr());
      }
      // Ueberpruefung auf Zugriff nach Benutzerrolle ***************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
        // The request's method name, the read-only and read-write lists, and DEFAULTPARAMETER are
        // all passed in. A method in neither list, or one the role may not use, ends on the
        // no-access page.
        log.info("Benutzer ist an der Rechtepr\u00fcfung f\u00fcr die ausgew\u00e4hlte Methode (" + parameter + ") gescheitert");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // Navigationsbaum einstellen
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        // Ebervnr + Anlage
        // Projektauswahl ***********************************************
        if (!checkDefaultProjectLevelValues(request, "E11", 2)) {
          // Two-level mode (session "art" equals "eev_ean") requires a valid level-2 project id.
          // Without one, the user is sent to the wrong-project-id page before any list is loaded.
          log.info("Keine Projektdaten vorhanden");
          // auf die Fehler-Seite (Projektdaten nicht vorhanden) umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongprojectid");
        }
        // The tree node is set with usePrimaryKey true, so an entry that is already open can be
        // marked in the extended tree.
        setNavTreeNode(request, form, true);
      } else {
        // Eberbvnr

        // Projektauswahl ***********************************************
        deleteProjectIDLevelValues(request, "E11", 2); 
        // In one-level mode the level-2 values are deleted first, so the level-2 id that the
        // handlers later pass to the list load cannot come from an earlier two-level visit. Only
        // level 1 is then required.
        if (!checkDefaultProjectLevelValues(request, "E11", 1)) {
          log.info("Keine Projektdaten vorhanden");
          // auf die Fehler-Seite (Projektdaten nicht vorhanden) umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongprojectid");
        }
        // Same tree update as in two-level mode. setNavTreeNode itself reads "art" again to choose
        // the node format.
        setNavTreeNode(request, form, true);

      }
      
      // Reload LesekopfObjektValues
      reloadLesekopfObjectValues(request); 
      
      // Parameter pruefen ******************************************************
      if (BasicFunktionBean.isEmpty(parameter)) {
        // A request without a method name goes straight to start and never reaches the superclass
        // dispatch.
        return start(mapping, form, request, response);
      }
      if (BasicFunktionBean.isEmpty(parameter)) {
        parameter = DEFAULTPARAMETER;
      }
      // Only names listed in PARAMETERS reach the superclass execute. A request for "delete", for
      // example, is not in the list and ends on global_error_wrongparameter even if the role would
      // allow it.
      if (isCorrectParameter(PARAMETERS, parameter)) {
        return super.execute(mapping, form, request, response);
      } else {
        log
            .info("Die angegebene Methode ("
                + parameter
                + ") ist nicht verf\u00fcgbar bzw. es ist kein direkter Zugriff erlaubt");
        // auf die Fehler-Seite (Methode nicht verfuegbar) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_wrongparameter");
      }

    } catch (Exception ex) {
      // The full exception text goes to the error log before the generic internal error page is
      // shown.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }

  }

  /**
   * start shows the list view from scratch. It clears the temporary session values, resets the
   * list boxes and the selection, and loads the list again with loadListe. Almost every other
   * handler falls back to start after success, after cancel, or when no button matched, so changes
   * here affect all of those paths.
   */
  public ActionForward start(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "start";

    try {
      // Ueberpruefung auf Zugriff nach Benutzerrolle ***************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "start", "start", true)) {
        // start runs its own role check because it is called directly by other handlers, which
        // bypass the check in execute.
        log.info("Kein Zugriff auf Methode (start) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // The list view has no open entry, so the node is set without the primary key and shows the
      // project-level node.
      setNavTreeNode(request, form, false);
      // Sessionnamen loeschen ********************************************
      clearTempSessionValues(request);

      // Page-Do ***********************************************************
      pageDo(mapping, request, true, false);

      // Variablen ********************************************

      FormValue formValue = null;
      // The list box bean, user object and project data come from the request/session through
      // base-class helpers. The list bean is the per-session instance from getEEvListBean.
      ListboxBean listboxBean = getListboxBean(request);
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvListBean listBean = getEEvListBean(request);

      // Listboxen zuruecksetzen *******************************************
      listboxBean.reset();

      // Felder initialisieren *********************************************
      setInitListFields(form, request);

      // Clears the length state of the session list bean before the fresh load. navigate may have
      // changed that state with setAllLength.
      listBean.resetLength();

      // Liste laden *******************************************************
      try {
        // The list is filtered by the level-1 and level-2 ids converted to Long (the level-2 id is
        // null in one-level mode), by the project year and by the project country. It is sorted by
        // DEFAULTSORTCOLS "1" in "ASC" order. Only start uses loadListe; every other handler calls
        // reloadListe with the same arguments.
        listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        // Only the short exception text goes to the info log here, and the user sees load_error
        // instead of the internal error page.
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // zurueckzugebende Seite *************************************************
      formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME,
          true));

      // The page right returned by seitenRecht for "e_ev" goes into the FormValue, so the list
      // page can tell read-only from read-write users.
      return toInputPage(mapping, form, request, true, false, false, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * select handles the buttons on the list page: new, select all, unselect all, delete and the
   * calculation hand-off. A request without a recognised button falls through to start.
   */
  public ActionForward select(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "select";

    try {
      // A button is recognised by comparing the submitted label with the localized text from the
      // message resources. A label change in the resources therefore changes the matching too, and
      // nothing matches when messages is null.
      MessageResources messages = getResources(request);

      // The session is needed later to set the "art2" marker before the calculation forward.
      HttpSession session = getValidSession(request);

      // Ueberpruefung auf Zugriff nach Benutzerrolle ***************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "select", "start", true)) {
        log.info("Kein Zugriff auf Methode (select) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // Like start, select works on the list, so the tree node is set without the primary key.
      setNavTreeNode(request, form, false);

      // Variablen ********************************************

      FormValue formValue = null;
      // The form is configured as a DynaValidatorForm. The selection is read from and written to
      // its property "c_wahl" as a String array.
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvListBean listBean = getEEvListBean(request);
      EEvBean bean = new EEvBean();
      ActionMessages errors = new ActionMessages();
      String action = getButton(form);
      String jsAction = getJSButton(form);
      String[] wahl = null;
      Long[] wahlLong = null;

      // Abbruch-Button gedrueckt *******************************************
      if (isCancelled(request)) {
        // The cancel marker is removed before the "cancel" forward, so a later request is not read
        // as cancelled again.
        deleteCancelButton(request);
        return toPage(mapping, form, request, true, true, "cancel");
      }

      // Liste laden im Formular ********************************************
      try {
        // The list is reloaded before the buttons are handled, because select all reads the rows
        // from listBean.getListe().
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // JavaScript-Button wurde gedrueckt ********************************
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        // A JavaScript-triggered button value is only cleared here and starts no action of its
        // own.
        deleteJSButton(form);
      }

      // Button wurde gedrueckt ********************************************
      if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
        // Neu
        if (action.equals(messages.getMessage("button.new"))) {
          // The new button leaves the list for the empty form. newEntry runs its own role check.
          return newEntry(mapping, form, request, response);
        }
        // Alle auswaehlen
        else if (action.equals(messages.getMessage("button.selectAll"))) {
          // Builds one selection slot per list row from the row's intkey. For example, rows with
          // intkeys 7, 9 and 12 give c_wahl {"7", "9", "12"}. A null row leaves a null slot at its
          // position.
          if (listBean.getListe() != null) {
            wahl = new String[listBean.getListe().length];

            for (int i = 0; i < listBean.getListe().length; i++) {
              if (listBean.getListe()[i] != null) {
                wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
              }
            }

            // wahl was just assigned a new array, so c_wahl is set whenever the list exists. If
            // the list is null, the previous selection stays.
            if (wahl != null) {
              dForm.set("c_wahl", wahl);
            }

          }
          // zurf\u00fcckzugebende Seite
          formValue = new FormValue("list", seitenRecht(request,
              ROLEOBJECTNAME, true));
          // The first flag is false here, where most other list returns pass true, and the list is
          // not reloaded, so the page shows the new selection on the rows already in the bean.
          return toInputPage(mapping, form, request, false, false, false,
              formValue);
        }
        // Alle deselektieren
        else if (action.equals(messages.getMessage("button.unselectAll"))) {
          // Setting c_wahl to null removes every checkbox selection in one step.
          dForm.set("c_wahl", null);

          // zurf\u00fcckzugebende Seite
          formValue = new FormValue("list", seitenRecht(request,
              ROLEOBJECTNAME, true));
          return toInputPage(mapping, form, request, false, false, false,
              formValue);
        }
        // Loeschen
        else if (action.equals(messages.getMessage("button.delete"))) {
          // Ueberpruefung auf Zugriff nach Benutzerrolle ***************************
          if (!checkParameterRoleValues(request, ROLEOBJECTNAME, "select",
              new String[] { "RW" }, true)) {
            // select is a read-only method, so reaching it needs only read rights. Deleting
            // therefore demands "RW" in a separate check, and a read-only user ends here.
            log.info("Kein Zugriff auf Methode (select) erlaubt");
            // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
            return toPage(mapping, form, request, true, true,
                "global_error_noaccess");
          }
          // Fehler pruefen ****************************************************
          errors = checkErrorDelete(request, form);

          // checkErrorDelete returns an empty collection, so this branch does not stop the delete.
          if (!errors.isEmpty()) {
            saveErrors(request, errors);

            // zurf\u00fcckzugebende Seite
            formValue = new FormValue("list", seitenRecht(request,
                ROLEOBJECTNAME, true));
            return toInputPage(mapping, form, request, true, false, false,
                formValue);
          }

          // Eintraege loeschen ************************************************
          try {
            // Selected keys arrive as strings. Entries that are empty or not a number stay null in
            // wahlLong. For example, {"5", "x", "8"} becomes {5, null, 8}, and that array goes to
            // deleteEintraege as it is.
            wahl = (String[]) dForm.get("c_wahl");

            if (wahl != null) {
              wahlLong = new Long[wahl.length];

              for (int i = 0; i < wahl.length; i++) {
                if (BasicFunktionBean.isNotEmpty(wahl[i])
                    && BasicFunktionBean.isLong(wahl[i])) {
                  wahlLong[i] = BasicFunktionBean
                      .convertLongObject(BasicFunktionBean
                          .changeStringNull(wahl[i]));
                }
              }

              // The deletion is limited to the current level-1 id and carries the user object, so
              // the bean gets the project context along with the keys.
              bean.deleteEintraege(wahlLong, BasicFunktionBean
                  .convertLongObject(projectDataObject.getLevel1ID()),
                  userObject);
            }

          } catch (Exception ex) {
            // The whole c_wahl array goes into the log line, and the user stays on the list with a
            // status error.
            log.info("Beim L\u00f6schen des Eintrag-Objektes mit der id ("
                + dForm.get("c_wahl")
                + ") ist ein Fehler aufgetreten (" + ex + ")");

            // Status-Fehler ausgeben
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE) {
              // The configuration flag decides whether the exception text is shown to the user
              // along with the status message.
              setStatusError(request, "status.delete.error");
            } else {
              setStatusError(request, "status.delete.error", ex);
            }

            // zurf\u00fcckzugebende Seite
            formValue = new FormValue("list", seitenRecht(request,
                ROLEOBJECTNAME, true));
            return toInputPage(mapping, form, request, true, false, false,
                formValue);

          }

          // Erfolg-Status ausgeben
          setStatusCorrect(request, "status.delete.correct");

          // After a successful delete, start reloads the list with loadListe, so the deleted rows
          // disappear and the selection is cleared.
          return start(mapping, form, request, response);
        }
        // Emissionsberechnung
        else if (action.equals(messages.getMessage("button.emiscalc"))) {
          // Fehler pruefen ****************************************************
          errors = checkErrorCalc(request, form);

          // checkErrorCalc requires exactly one numeric selection and existing calculation data
          // for it. Otherwise the list is shown again with the collected status errors.
          if (!errors.isEmpty()) {
            saveErrors(request, errors);

            // zurf\u00fcckzugebende Seite
            formValue = new FormValue("list", seitenRecht(request,
                ROLEOBJECTNAME, true));
            return toInputPage(mapping, form, request, true, false, false,
                formValue);
          }

          // Only the first selected key is used. checkErrorCalc has already made sure that exactly
          // one valid key was selected.
          wahl = (String[]) dForm.get("c_wahl");

          if (wahl != null) {
            // Projektlevels fuer die Emissionsberechnung setzen
            if (checkSessionValue("art", request)
                && "eev_ean".equals(getSessionValue("art", request))) {
              // The selected key is written into the project levels under "E11". Two-level mode
              // passes 6 and one-level mode passes 4, the same pair loadEntry uses before the same
              // forward.
              setProjectLevelValues("E11", wahl[0], "Bezeichnung", 6, request);
            } else {
              setProjectLevelValues("E11", wahl[0], "Bezeichnung", 4, request);
            }
            // The "art2" marker is set before the calculation forward, as in loadEntry.
            session.setAttribute("art2", "eev_eberechnung");

            return toPage(mapping, form, request, true, true,
                "success_eberechnung");
          }

        }

      }

      // Reached when no known button was pressed or the calculation branch found no selection. The
      // list is then rebuilt from scratch.
      return start(mapping, form, request, response);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * newEntry shows an empty form for a new entry, together with the list. It loads defaults and
   * list box options, marks the entry as new with the key "-1", and copies the project levels into
   * the form for the later check in addEntry.
   */
  public ActionForward newEntry(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "newEntry";

    try {
      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "newEntry", "start", true)) {
        log.info("Kein Zugriff auf Methode (newEntry) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // A new entry has no key yet, so the tree shows the project-level node.
      setNavTreeNode(request, form, false);

      // Page-Do *************************************************************
      pageDo(mapping, request, true, false);

      // Variablen **************************************************

      FormValue formValue = null;
      // The form is read after setInitFormFields has run, so the session primary key gets the
      // default intkey "-1".
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvListBean listBean = getEEvListBean(request);

      // Liste laden im Formular ********************************************
      try {
        // The list is reloaded because the form page shows the list next to the form.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // Felder Initialisieren *********************************************
      setInitFormFields(form, request);

      // Primaeren Sessionkey setzen *********************************************
      setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);

      // Setze Projektlevels
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        // The project level ids are written into the form. addEntry later compares them with the
        // session project data and refuses the post if they differ. Two-level mode writes level 2,
        // one-level mode level 1.
        setProjectIdLevel(request, form, "E11", 2);
      } else {
        setProjectIdLevel(request, form, "E11", 1);
      }

      // zurf\u00fcckzugebende Seite
      formValue = new FormValue("list_form_neu", seitenRecht(request,
          ROLEOBJECTNAME, true), false);

      // The third FormValue argument false keeps the fields enabled. loadEntry uses true for its
      // read-only view.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * loadEntry opens the entry named by the session primary key. Depending on the page right it
   * shows an edit or a read-only form. When calculation data exists, the configuration allows it
   * and the user has rights on e_berechnung, it goes to the calculation page instead.
   */
  public ActionForward loadEntry(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "loadEntry";
    try {
      // The session is needed to set the "art2" marker if the calculation forward is taken.
      HttpSession session = getValidSession(request);

      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "loadEntry", "start", true)) {
        log.info("Kein Zugriff auf Methode (loadEntry) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // The tree may mark the opened entry, so usePrimaryKey is true.
      setNavTreeNode(request, form, true);

      // Page-Do *************************************************************
      pageDo(mapping, request, true, false);

      // Variablen **************************************************

      FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      UserObject userObject = getUserObject(request);
      ListboxBean listboxBean = getListboxBean(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvListBean listBean = getEEvListBean(request);
      // EEvBean loads the entry. EGhsBean loads the record that the entry's refghs points to.
      EEvBean bean = new EEvBean();
      EGhsBean eghsBean = new EGhsBean();
      String viewValue = null;
      boolean disableFieldValue = false;
      // refGhs and loadEBerechnung stay null and false unless the database lookups below find
      // data, so by default the form is shown.
      Long refGhs = null;
      boolean loadEBerechnung = false;
      EGhsObject eghsObject = null;
      String where = "";
      String nr4bv = null;

      // Primaerer Session-Key *****************************************
      String id = getPrimaryKey(request);

      // Liste laden im Formular ********************************************
      try {
        // The list is reloaded because the form page shows the list next to the form.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // Felder Initialisieren *********************************************
      setInitFormFields(form, request);

      // Rechte pruefen ****************************************************
      if ("RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
        // The page right picks the view: "RW" opens the edit form with enabled fields, "RO" opens
        // the display form with disabled fields. Any other value leaves viewValue null and the
        // fields enabled.
        viewValue = "list_form_bearbeiten";
        disableFieldValue = false;
      } else if ("RO".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
        viewValue = "list_form_anzeigen";
        disableFieldValue = true;
      }
      
      // The id must be present and numeric before it goes into the refghs query and the entry
      // load. An empty or non-numeric key ends on load_error.
      if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
        log.info("\u00dcbermittelte id (" + id + ") ist ung\u00fcltig");

        // auf die Fehler-Seite (Fehler beim Laden des Objektes) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      } 
      
        // Ref GHS
      refGhs = (Long)SQLHibernateFunktionBean.findDBValue(
          "refghs",
          "e_ev",
          "intkey = "
              + SQLBasicFunktionBean.maskInstrSQL(id),
          Hibernate.LONG);
      
      
      // Pruefung auf loadEBerechnung
      if(refGhs != null && refGhs >= 0) {
      // Only a refghs of 0 or more is looked up. The EGhs record is loaded within the current
      // level-1 id, and a null result skips the whole data check.
      eghsObject = eghsBean.loadEintrag(refGhs, BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
      
      // Berechnungen vorhanden
      if (eghsObject != null) {
      // nr4bv comes from e_an (row with the level-2 id) in two-level mode and from e_anlage (row
      // with the level-1 id) otherwise. defaultString handles a missing value before it is used in
      // the where clause.
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
          where = "intkey = "
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                .changeStringNull(projectDataObject.getLevel2ID()));
          nr4bv = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue(
              "nr4bv", "e_an", where, Hibernate.STRING));
        } else {
          where = "intkey = "
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                .changeStringNull(projectDataObject.getLevel1ID()));
        nr4bv = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue(
            "nr4bv", "e_anlage", where, Hibernate.STRING));
        }
        
        // r1310 Datensaetze auf diesen Eintrag finden
        where = listboxBean.createR1310WhereString(BasicFunktionBean
            .changeStringNull(eghsObject.getStoffnr()), true, BasicFunktionBean
            .changeStringNull(eghsObject.getVerwend()), true, BasicFunktionBean
            .changeStringNull(nr4bv), true, null, false,
            null, false, false, userObject, projectDataObject
                .getJahr(), projectDataObject.getLand());
        
        where = SQLBerechtigungBean.whereReferenzDefault(where, "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
      
        
        // The r1310 filter combines stoffnr and verwend from the EGhs record with nr4bv, then adds
        // the permission clause for year and country. The join accepts r1310 rows whose nrbeart
        // matches r1315.schl or is the literal '%'. One matching row is enough to set
        // loadEBerechnung.
        if(SQLHibernateFunktionBean.checkDataset(
            "stoffnr",
            "r1315 LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1315.schl = r1310.nrbeart OR r1310.nrbeart = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
            where,
            Hibernate.STRING)) {
          // loadEBerechnung is true only when refGhs is 0 or more, the EGhs record exists and the
          // joined query finds a row.
          loadEBerechnung = true;
        }
        
      }
      }
      
      // Emisionsberechung Parameter gesetzt
      // Emisionsberechung Rechte auf Emission ,Projektbsearbeitung gesetzt
      if(Constants.CONFIG_EEV_EDIT_EBERECHNUNG && loadEBerechnung && (checkParameterRoleValues(request,
                                                        "e_berechnung",
                                                        "RO",
                                                        true,
                                                        projectDataObject.getBearb())
          || checkParameterRoleValues(request,
                                                        "e_berechnung",
                                                        "RW",
                                                        true,
                                                        projectDataObject.getBearb()))
                                                        ) {

        // Projektlevels fuer die Emissionsberechnung setzen
        if (checkSessionValue("art", request)
            && "eev_ean".equals(getSessionValue("art", request))) {
          // If the configuration flag is set, calculation data exists and the user has "RO" or
          // "RW" on e_berechnung for the project's bearb, the entry form is skipped. The entry's
          // id goes into the project levels (6 in two-level mode, 4 otherwise) and the request is
          // forwarded to the calculation page.
          setProjectLevelValues("E11", id, "Bezeichnung", 6, request);
        } else {
          setProjectLevelValues("E11", id, "Bezeichnung", 4, request);
        }

        // Sets the same "art2" marker as select before the same forward.
        session.setAttribute("art2", "eev_eberechnung");
        
        return toPage(mapping, form, request, true, true,
            "success_eberechnung");
      }

      // Daten laden *******************************************************
      try {
        // The entry is loaded within the current level-1 id and copied into the form fields. A
        // failed load ends on load_error.
        setFormFields(form, bean.loadEintrag(BasicFunktionBean
            .convertLongObject(id), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel1ID())), request);
      } catch (Exception ex) {
        log.info("Beim Laden des Eintrag-Objektes mit der id (" + id
            + ") ist ein Fehler aufgetreten (" + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden des Objektes) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // Primaeren Sessionkey setzen *********************************************
      setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);

      // Setze Projektlevels
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        // After loading, the session primary key takes the entry's own intkey from the form, and
        // the project levels are written to the form for the check in saveEntry.
        setProjectIdLevel(request, form, "E11", 2);
      } else {
        setProjectIdLevel(request, form, "E11", 1);
      }

      // zurf\u00fcckzugebende Seite
      formValue = new FormValue(viewValue, seitenRecht(request, ROLEOBJECTNAME,
          true), disableFieldValue);

      // viewValue and disableFieldValue come from the page-right check above.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * addEntry saves the form from newEntry, fromCopy or fromMove as a new entry. The h_copymove
   * form field decides between a plain insert, copyEintrag and moveEintrag. For copy and move, the
   * session project data is switched to the target project while the entry is checked and saved,
   * and set back if that fails.
   */
  public ActionForward addEntry(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "addEntry";

    try {
      // Button labels are matched against these localized texts.
      MessageResources messages = getResources(request);

      // The session is needed to switch "art" when the target project of a copy or move changes
      // the mode.
      HttpSession session = getValidSession(request);

      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "addEntry", "start", true)) {
        log.info("Kein Zugriff auf Methode (addEntry) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // The form shows a new, unsaved entry, so the tree node is set without the primary key.
      setNavTreeNode(request, form, false);

      // Variablen **************

      FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      UserObject userObject = getUserObject(request);
      // The rights bean is passed to the bean methods that save, copy or move.
      RechteBean rechteBean = getRechteBean(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvObject itemGet = null;
      EEvListBean listBean = getEEvListBean(request);
      EEvBean bean = new EEvBean();
      ActionMessages errors = new ActionMessages();
      String action = getButton(form);
      String jsAction = getJSButton(form);
      String oldLevel1ID = null;
      String oldLevel2ID = null;
      Long id = null;

      // ueberpruefe Formularwerte ***********************************************
      if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
        // The intkey posted in the form must match the session primary key set when the form was
        // shown ("-1" for a new entry or a copy). A form posted for any other entry ends on the
        // internal error page.
        log
            .info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

        // auf die Fehler-Seite umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_internalerror");
      }
      // ueberpruefe Projektdaten *************************************************
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        // The project ids that newEntry or fromCopy wrote into the form must match the session
        // project data for the current mode. A post from another project ends on
        // global_error_wrongproject.
        if (!checkProjectIDLevelValues(request, form, "E11", 2)) {
          log
              .info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

          // auf die Fehler-Seite umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongproject");
        }
      } else {
        if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
          log
              .info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

          // auf die Fehler-Seite umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongproject");
        }
      }
      // Abbruch-Button gedrueckt *******************************************
      if (isCancelled(request)) {
        // Cancel discards the form and goes back to the freshly loaded list.
        deleteCancelButton(request);
        return start(mapping, form, request, response);
      }

      // Liste laden im Formular *********************************************
      try {
        // The list is reloaded because any form page returned below shows it.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // Standardtests Formular *********************************************
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");

      // If the standard form checks fail, the user goes back to the list, not to the form, with
      // the errors saved in the request.
      if (!errors.isEmpty()) {
        saveErrors(request, errors);

        return start(mapping, form, request, response);
      }

      // JavaScript-Button wurde gedrueckt ********************************
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        // A JavaScript-triggered button value is only cleared and starts no action.
        deleteJSButton(form);
      }

      // Button wurde gedrueckt ********************************************
      if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
        // Speichern || Speichern+Neu
        if (action.equals(messages.getMessage("button.save"))
            || action.equals(messages.getMessage("button.saveAndNew"))) {
          // Formularwerte uebernehmen ****************************************
          itemGet = getFormFields(form, request);

          // bisherige Projektlevel merken
          oldLevel1ID = projectDataObject.getLevel1ID();
          // Both level ids are saved before a copy or move overwrites the shared session project
          // data, so that every failure path below can restore them.
          oldLevel2ID = projectDataObject.getLevel2ID();

          // bei Kopie/Verschieben projectDataObject neu belegen
          if (BasicFunktionBean.isNotEmpty((String) dForm.get("h_copymove"))) {
            // For a copy or move, the session project data is switched to the target held in the
            // form. getFormFields took refkey and refan from i_refkey and i_refan in that case.
            // The uniqueness check and the save then run against the target project.
            projectDataObject.setLevel1ID(BasicFunktionBean
                .changeLongToString(itemGet.getRefkey()));
            projectDataObject.setLevel2ID(BasicFunktionBean
                .changeLongToString(itemGet.getRefan()));

            // The mode follows the target: with a refan, "art" becomes "eev_ean" (two-level).
            // Without one, "art" is removed, which means one-level mode.
            if (itemGet.getRefan() != null) {
              session.setAttribute("art", "eev_ean");
            } else {
              session.removeAttribute("art");
            }
          }

          // Fehler pruefen ****************************************************
          errors = checkErrorInsert(request, form);

          // The uniqueness check ran against the target. On failure the old level ids and the
          // matching "art" value are restored before the form is shown again.
          if (!errors.isEmpty()) {
            projectDataObject.setLevel1ID(oldLevel1ID);
            projectDataObject.setLevel2ID(oldLevel2ID);

            if (oldLevel2ID != null) {
              session.setAttribute("art", "eev_ean");
            } else {
              session.removeAttribute("art");
            }

            // The errors are saved and the new-entry form is shown with editable fields, keeping
            // what the user typed.
            saveErrors(request, errors);

            // zurf\u00fcckzugebende Seite
            formValue = new FormValue("list_form_neu", seitenRecht(request,
                ROLEOBJECTNAME, true), false);
            return toInputPage(mapping, form, request, true, false, true,
                formValue);
          }

          // Daten speichern ***************************************************
          try {
            // Daten speichern
            if (BasicFunktionBean.isEmpty((String) dForm.get("h_copymove"))) {
              // A plain insert stores the entry under the current level-1 id and returns the new
              // key, which is used later to reopen the entry.
              id = bean.addEintrag(itemGet, BasicFunktionBean
                  .convertLongObject(projectDataObject.getLevel1ID()),
                  userObject, rechteBean, true, false);
            }
            // Kopieren
            else if ("COPY".equals((String) dForm.get("h_copymove"))) {
              // A copy writes the form's entry into the target refkey. The key of the original
              // entry comes from the h_oldkey form field, and the project year is passed along.
              id = bean.copyEintrag(
                      itemGet,
                      itemGet.getRefkey(),
                      BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
                          .get("h_oldkey"))), projectDataObject.getJahr(), userObject,
                      rechteBean, true, false, false);

            }
            // Verschieben
            else if ("MOVE".equals((String) dForm.get("h_copymove"))) {
              // A move uses the level-1 id, which already points to the target after the switch
              // above, together with the old key from h_oldkey.
              id = bean.moveEintrag(
                  itemGet,
                  BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()),
                  BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
                      .get("h_oldkey"))), projectDataObject.getJahr(),
                      userObject, rechteBean, true, true);
            }
          } catch (Exception ex) {
            // If saving fails, the user stays on the new-entry form with a status error. The
            // session project data and "art" are restored as after a failed check.
            log.info("Beim Hinzuf\u00fcgen des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");

            // Status-Fehler ausgeben
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              setStatusError(request, "status.save.error");
            } else {
              setStatusError(request, "status.save.error", ex);
            }

            projectDataObject.setLevel1ID(oldLevel1ID);
            projectDataObject.setLevel2ID(oldLevel2ID);

            if (oldLevel2ID != null) {
              session.setAttribute("art", "eev_ean");
            } else {
              session.removeAttribute("art");
            }

            // zurf\u00fcckzugebende Seite
            formValue = new FormValue("list_form_neu", seitenRecht(request,
                ROLEOBJECTNAME, true), false);
            return toInputPage(mapping, form, request, true, false, true,
                formValue);

          }

          // Erfolg-Status ausgeben
          setStatusCorrect(request, "status.save.correct");

          // Save-and-new opens an empty form right away. For a copy or move, the session project
          // data keeps pointing to the target.
          if (action.equals(messages.getMessage("button.saveAndNew"))) {
          return newEntry(mapping, form, request, response);
          }
          

          // The configuration flag decides where a successful save leads: back to the list, or the
          // new entry reopened through loadEntry with its key as the session primary key.
          if (Constants.CONFIG_SAVETOLIST) {
            return start(mapping, form, request, response);
          } else {
            setPrimaryKey(request, BasicFunktionBean
                .changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
      }

      // No known button: the list is shown again.
      return start(mapping, form, request, response);

    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * saveEntry handles the buttons of the edit form: save, save-and-new, the concentration and
   * massflow buttons, insert (the edited values become a new entry), copy, new and reset. When
   * gdauer or abgasvol change on an entry that has e_emis rows, it decides which of the two
   * calculation bases saveEintrag should use.
   */
  public ActionForward saveEntry(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "saveEntry";

    try {
      // Button labels are matched against these localized texts.
      MessageResources messages = getResources(request);

      // The session is needed to store the copy data for fromCopy and fromMove.
      HttpSession session = getValidSession(request);

      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "saveEntry", "start", true)) {
        log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // The form shows an existing entry, so the tree node may include its key.
      setNavTreeNode(request, form, true);

      // Variablen **************

      FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      UserObject userObject = getUserObject(request);
      RechteBean rechteBean = getRechteBean(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvObject item = null;
      EEvListBean listBean = getEEvListBean(request);
      EEvBean bean = new EEvBean();
      ActionMessages errors = new ActionMessages();
      String action = getButton(form);
      String jsAction = getJSButton(form);
      Long id = null;
      // At most one of the two flags ends up true. saveEintrag receives both and the success
      // message depends on them.
      boolean calcBasisKonzentration = false;
      boolean calcBasisMassenstrom = false;

      // ueberpruefe Formularwerte ***********************************************
      if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
        // The form's intkey must match the session primary key that loadEntry set for the open
        // entry. A mismatch ends on the internal error page.
        log
            .info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

        // auf die Fehler-Seite umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_internalerror");
      }
      // ueberpruefe Projektdaten *************************************************
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        // The project ids in the form must match the session project data for the current mode.
        if (!checkProjectIDLevelValues(request, form, "E11", 2)) {
          log
              .info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

          // auf die Fehler-Seite umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongproject");
        }
      } else {
        if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
          log
              .info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

          // auf die Fehler-Seite umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongproject");
        }
      }
      // Abbruch-Button gedrueckt *******************************************
      if (isCancelled(request)) {
        // Cancel discards the edits and shows the list.
        deleteCancelButton(request);

        return start(mapping, form, request, response);
      }

      // Liste laden im Formular *********************************************
      try {
        // The list is reloaded because the form page shows it.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // Standardtests Formular *********************************************
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");

      // If the standard form checks fail, the user goes back to the list with the errors saved.
      if (!errors.isEmpty()) {
        saveErrors(request, errors);

        return start(mapping, form, request, response);
      }
      // JavaScript-Button wurde gedrueckt ********************************
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        // A JavaScript-triggered button value is only cleared and starts no action.
        deleteJSButton(form);
      }

      // Button wurde gedrueckt *******************************************
      if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
        // Speichern || Speichern+Neu || Emissionsberechnung
        if (action.equals(messages.getMessage("button.save"))
            || action.equals(messages.getMessage("button.saveAndNew"))
            || action.equals(messages.getMessage("button.concentration"))
            || action.equals(messages.getMessage("button.massflow"))) {
          // Fehler pruefen ****************************************************
          errors = checkErrorUpdate(request, form);

          // The uniqueness check for update ignores the entry's own row. On failure the edit form
          // is shown again with the errors and enabled fields.
          if (!errors.isEmpty()) {
            saveErrors(request, errors);

            // zurf\u00fcckzugebende Seite
            formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,
                ROLEOBJECTNAME, true), false);
            return toInputPage(mapping, form, request, true, false, true,
                formValue);
          }

          // The concentration and massflow buttons set their flag directly and skip the change
          // detection. Only save and save-and-new load the stored entry and compare it with the
          // form.
          if (!action.equals(messages.getMessage("button.save")) && !action.equals(messages.getMessage("button.saveAndNew"))) {
            // Emissionsberechnung auf Basis Konzentration bzw. Massenstrom
            if (action.equals(messages.getMessage("button.concentration"))) {
              calcBasisKonzentration = true;
            } else if (action.equals(messages.getMessage("button.massflow"))) {
              calcBasisMassenstrom = true;
            }
          } else {
            // Daten laden *******************************************************
            try { 
              // The stored entry is loaded under the form's intkey within the level-1 id, so its
              // gdauer and abgasvol can be compared with the submitted values.
              item = bean.loadEintrag(BasicFunktionBean.convertLongObject(
                    BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))), BasicFunktionBean
                .convertLongObject(projectDataObject.getLevel1ID()));
            } catch (Exception ex) {
              // A failed load of the stored entry ends on load_error, and nothing is saved.
              log.info("Beim Laden des Eintrag-Objektes mit der id (" + id
                  + ") ist ein Fehler aufgetreten (" + ex + ")");

              // auf die Fehler-Seite (Fehler beim Laden des Objektes) umleiten
              return toPage(mapping, form, request, true, true,
                  "load_error");
            }

            // Gdauer oder Abgasvol geaendert und Emissionsberechnungen vorhanden
            if(((item.getGdauer() == null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_gdauer")))) != null) ||
               (item.getGdauer() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_gdauer")))) == null) ||
               (item.getGdauer() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_gdauer")))) != null && item.getGdauer().doubleValue() != BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_gdauer")))).doubleValue()) ||
               (item.getAbgasvol() == null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                        .changeStringNull((String) dForm.get("i_abgasvol")))) != null) ||
               (item.getAbgasvol() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                        .changeStringNull((String) dForm.get("i_abgasvol")))) == null) ||
               (item.getAbgasvol() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                        .changeStringNull((String) dForm.get("i_abgasvol")))) != null && item.getAbgasvol().doubleValue() != BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                        .changeStringNull((String) dForm.get("i_abgasvol")))).doubleValue()))
               && SQLHibernateFunktionBean.checkDataset("intkey", "e_emis", "refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean
                      .changeStringNull((String) dForm.get("intkey"))), Hibernate.LONG)) {
              // The outer test fires when gdauer or abgasvol differ (null against a value, or
              // unequal values compared as double after the comma becomes a point) and e_emis rows
              // with this refkey exist. Example: stored gdauer 8 and abgasvol 1000, form "10" and
              // "1000". Only gdauer changed and abgasvol is equal, so massflow is chosen.
              if (((item.getGdauer() == null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_gdauer")))) != null) ||
                  (item.getGdauer() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_gdauer")))) == null) ||
                  (item.getGdauer() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_gdauer")))) != null && item.getGdauer().doubleValue() != BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_gdauer")))).doubleValue()))
                  && ((item.getAbgasvol() == null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_abgasvol")))) == null) ||
                  (item.getAbgasvol() != null && BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_abgasvol")))) != null && item.getAbgasvol().doubleValue() == BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_abgasvol")))).doubleValue()))) {
                // nur Gdauer ver\u00e4ndert (Neuberechnung Massenstrom)
                calcBasisMassenstrom = true;
              } else if (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_abgasvol")))) != null &&
                  BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                  .changeStringNull((String) dForm.get("i_abgasvol")))).doubleValue() != 0.0) {
                // If the new abgasvol is not empty and not 0, the new gdauer decides. Example:
                // form gdauer "8", abgasvol "1200": both are non-zero, so the choice page is
                // shown. Form gdauer "0", abgasvol "1200": concentration is chosen. An empty or 0
                // abgasvol goes to the final else and chooses massflow.
                if (BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                    .changeStringNull((String) dForm.get("i_gdauer")))) != null &&
                    BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
                    .changeStringNull((String) dForm.get("i_gdauer")))).doubleValue() != 0.0) {
                  // Abgasvol und Gdauer gueltig (Abfrage der Berechnungsbasis)
                  formValue = new FormValue("list_form_bearbeiten_emissionsberechnung", seitenRecht(request,
                    ROLEOBJECTNAME, true), true);
                  // With both values valid the user has to pick the basis. The choice view opens
                  // with the third FormValue argument true, and nothing is saved yet.
                  return toInputPage(mapping, form, request, true, false, true,
                    formValue);
                }
                // Gdauer ungueltig/0 (Neuberechnung Konzentration)
                calcBasisKonzentration = true;
              } else {
                // Abgasvol ungueltig/0 (Neuberechnung Massenstrom)
                calcBasisMassenstrom = true;
              }
            }
          } 
          
          try {
            // The key is read from the form, so that loadEntry can reopen this entry after the
            // save.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
                .get("intkey")));

            // Daten speichern
            bean.saveEintrag(getFormFields(form, request), BasicFunktionBean
                .convertLongObject(projectDataObject.getLevel1ID()),
                userObject, rechteBean, true, false, true, calcBasisKonzentration, calcBasisMassenstrom);

          } catch (Exception ex) {
            // If saving fails, the edit form is shown again with a status error. The configuration
            // flag decides whether the exception text is shown.
            log
                .info("Beim Speichern des Eintrag-Objektes mit der id ("
                    + (String) dForm.get("intkey") + ") ist ein Fehler aufgetreten ("
                    + ex + ")");

            // Status-Fehler ausgeben
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              setStatusError(request, "status.save.error");
            } else {
              setStatusError(request, "status.save.error", ex);
            }

            // zurf\u00fcckzugebende Seite
            formValue = new FormValue("list_form_bearbeiten", seitenRecht(request,
                ROLEOBJECTNAME, true), false);
            return toInputPage(mapping, form, request, true, false, true,
                formValue);
          }

          // A calculation-specific success message is shown when either basis flag was set, the
          // plain save message otherwise.
          if(calcBasisKonzentration || calcBasisMassenstrom) { 
          // Erfolg-Status ausgeben
            setStatusCorrect(request, messages.getMessage("status.save.correct.eemiscalc"));
          } else { 
            // Erfolg-Status ausgeben
            setStatusCorrect(request, "status.save.correct");
          }

          // Save-and-new goes to an empty form once the save has succeeded.
          if (action.equals(messages.getMessage("button.saveAndNew"))) {
            return newEntry(mapping, form, request, response);
          }

          // The configuration flag decides between the list and the entry reopened through
          // loadEntry.
          if (Constants.CONFIG_SAVETOLIST) {
            return start(mapping, form, request, response);
          } else {
            setPrimaryKey(request, BasicFunktionBean
                .changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        // Einfuegen *******************************************************
        else if (action.equals(messages.getMessage("button.insert"))) {
          // Insert turns the open entry into a template. intkey and the session primary key become
          // "-1" while all other fields keep their values, so the next post goes to addEntry as a
          // new entry.
          dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
          setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
          // The form now shows an unsaved entry, so the tree node is set without the key.
          setNavTreeNode(request, form, false);

          // zurf\u00fcckzugebende Seite
          formValue = new FormValue("list_form_neu", seitenRecht(request,
              ROLEOBJECTNAME, true), false);
          return toInputPage(mapping, form, request, true, false, true,
              formValue);
        }
        // Kopieren *******************************************************
        else if (action.equals(messages.getMessage("button.copy"))) {
          // Copy is allowed only when i_istgen is empty or "N". Otherwise a status message is
          // shown and the user stays on the form.
          if (BasicFunktionBean.isEmpty(BasicFunktionBean
              .changeStringNull((String) dForm.get("i_istgen")))
              || "N".equals(BasicFunktionBean.changeStringNull((String) dForm
                  .get("i_istgen")))) {
            // Old copy data is removed from the session before the key and the entry built from
            // the form are stored for fromCopy or fromMove.
            clearCopySessionValues(request);
            // eEvOldkey keeps the original entry's key. fromCopy and fromMove put it into
            // h_oldkey, and addEntry passes it to copyEintrag or moveEintrag.
            session.setAttribute("eEvOldkey", dForm.get("intkey"));
            session.setAttribute("eEvObject", getFormFields(form, request));
  
            return toPage(mapping, form, request, true, true,
                "success_ecopy");
          } else {
            // A status message is set instead of copying, and the current form page is shown
            // again.
            setStatusCorrect(request, messages
                .getMessage("status.eevcopy.error"));
  
            return toInputPage(mapping, form, request, true, false, true,
                formValue);
          }
        }
        // Neu
        else if (action.equals(messages.getMessage("button.new"))) {
          // New starts an empty form. Unsaved edits are dropped.
          return newEntry(mapping, form, request, response);
        }
        // Zurueck
        else if (action.equals(messages.getMessage("button.reset"))) {
          // Reset loads the stored entry again through loadEntry, dropping the edits in the form.
          setPrimaryKey(request, BasicFunktionBean.changeStringNull((String) dForm
              .get("intkey")));
          return loadEntry(mapping, form, request, response);
        }
      }

      // No known button: the list is shown again.
      return start(mapping, form, request, response);

    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * showEntry runs the same session, project and form checks as the other form handlers and
   * reloads the list. It reacts to no button and always ends in start.
   */
  public ActionForward showEntry(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "showEntry";

    try {
      // messages is only used in the button tests below.
      MessageResources messages = getResources(request);

      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "showEntry", "start", true)) {
        log.info("Kein Zugriff auf Methode (showEntry) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // The form belongs to an existing entry, so the tree node may include its key.
      setNavTreeNode(request, form, true);

      // Variablen *************

      DynaValidatorForm dForm = (DynaValidatorForm) form;
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvListBean listBean = getEEvListBean(request);
      ActionMessages errors = new ActionMessages();
      String action = getButton(form);
      String jsAction = getJSButton(form);

      // ueberpruefe Formularwerte ***********************************************
      if (!checkSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME)) {
        // As in the other form handlers, the form's intkey must match the session primary key.
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");

        // auf die Fehler-Seite umleiten
        return toPage(mapping, form, request, true, true, "global_error_internalerror");
      }
      // ueberpruefe Projektdaten *************************************************
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        if (!checkProjectIDLevelValues(request, form, "E11", 2)) {
          log
              .info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

          // auf die Fehler-Seite umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongproject");
        }
      } else {
        if (!checkProjectIDLevelValues(request, form, "E11", 1)) {
          log
              .info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");

          // auf die Fehler-Seite umleiten
          return toPage(mapping, form, request, true, true,
              "global_error_wrongproject");
        }
      }
      // Abbruch-Button gedrueckt **************************************
      if (isCancelled(request)) {
        deleteCancelButton(request);

        return start(mapping, form, request, response);
      }

      // Liste laden im Formular *********************************************
      try {
        // The list is reloaded before the standard checks, as in addEntry and saveEntry.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // Standardtests Formular *********************************************
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");

      // If the standard form checks fail, the user goes back to the list with the errors saved.
      if (!errors.isEmpty()) {
        saveErrors(request, errors);

        return start(mapping, form, request, response);
      }

      // JavaScript-Button wurde gedrueckt ********************************
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        deleteJSButton(form);
      }

      // Button wurde gedrueckt *******************************************
      if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
      }

      // With no action in the button block, every path that passes the checks shows the list.
      return start(mapping, form, request, response);

    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * navigate moves the paged list to the first, previous, next or last page, or shows all rows, as
   * the request parameter "direction" asks. It works on the list bean stored in the session.
   */
  public ActionForward navigate(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "navigate";

    try {
      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "navigate", "start", true)) {
        log.info("Kein Zugriff auf Methode (navigate) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }
      setNavTreeNode(request, form, false);

      // Page-Do ******************************************************
      pageDo(mapping, request, true, false);

      FormValue formValue = null;

      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvListBean listBean = getEEvListBean(request);
      // "direction" is read straight from the request and then passed through naviMapping together
      // with the list length.
      String direction = request.getParameter("direction");

      // Liste laden im Formular *************************************************
      try {
        // The list is reloaded so the page moves work on the current rows.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // naviMapping gets the list length and the raw direction and returns the direction actually
      // used. A null result leaves the page unchanged.
      direction = BasicFunktionBean.naviMapping(listBean.getLength(),
          direction);

      // The length state is reset before every page move. Only "all" sets it again with
      // setAllLength.
      listBean.resetLength();
      if (direction != null) {
        if ("first".equals(direction)) {
          // first, prev, next and last each take a value from calcTrefferProSeite, computed from
          // the list bean and the string "10".
          NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean,
              String.valueOf(10)));
        } else if ("prev".equals(direction)) {
          NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean,
              String.valueOf(10)));
        } else if ("next".equals(direction)) {
          NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean,
              String.valueOf(10)));
        } else if ("last".equals(direction)) {
          NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean,
              String.valueOf(10)));
        } else if ("all".equals(direction)) {
          // all shows every row and sets the length to match.
          NaviLogic.all(listBean);
          listBean.setAllLength();
        }
      }

      // zurf\u00fcckzugebende Seite
      formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME,
          true));
      // The list page is shown with the page right for "e_ev".
      return toInputPage(mapping, form, request, true, false, false, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }

  /**
   * sort reloads the list in default order and then sorts it by the column and direction from the
   * request.
   */
  public ActionForward sort(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    
    @SuppressWarnings("unused")
    String METHOD = "sort";

    try {
      // Ueberpruefung auf Zugriff nach Benutzerrolle *****************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "sort", "start", true)) {
        log.info("Kein Zugriff auf Methode (sort) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      setNavTreeNode(request, form, false);

      // Page-Do ******************************************************
      pageDo(mapping, request, true, false);

      FormValue formValue = null;

      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      EEvListBean listBean = getEEvListBean(request);
      // sortcol and sortdir come straight from the request. Both must be present for the sort to
      // run.
      String sortColumn = request.getParameter("sortcol");
      String sortDirection = request.getParameter("sortdir");

      // Liste laden im Formular ********************************************
      try {
        // reloadListe always gets DEFAULTSORTCOLS "1" and "ASC". The requested order is applied
        // afterwards.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()), BasicFunktionBean
            .convertLongObject(projectDataObject.getLevel2ID()),
            DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(),
            projectDataObject.getLand(), false, false);
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden der Liste) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // If either parameter is missing, for example sortdir, the list stays in the default order.
      if (BasicFunktionBean.isNotEmpty(sortColumn)
          && BasicFunktionBean.isNotEmpty(sortDirection)) {
        // The list bean sorts the rows it already holds.
        listBean.sort(sortColumn, sortDirection);
      }

      // zurf\u00fcckzugebende Seite
      formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME,
          true));
      // Antwort anzeigen
      return toInputPage(mapping, form, request, true, false, false, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }

  }

  /**
   * Clears the list selection, so start shows no boxes checked.
   */
  @Override
  protected void setInitListFields(ActionForm form, HttpServletRequest request)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);

    DynaValidatorForm dForm = (DynaValidatorForm) form;

    try {
      dForm.set("c_wahl", null);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Methodenende");
  }

  /**
   * Sets the form to its new-entry defaults and loads the list box options that the form needs.
   * newEntry, loadEntry, fromCopy and fromMove run it before filling fields. setFormFields
   * overwrites the defaults afterwards where an entry exists.
   */
  @Override
  protected void setInitFormFields(ActionForm form, HttpServletRequest request)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);

    DynaValidatorForm dForm = (DynaValidatorForm) form;
    ListboxBean listboxBean = getListboxBean(request);
    UserObject userObject = getUserObject(request);
    ProjectDataObject projectDataObject = getProjectDataObject(request);

    try {
      // h_oldkey and h_copymove are cleared, so an entry started from this form is saved in
      // addEntry and getFormFields as a plain insert, not as a copy or move.
      dForm.set("h_oldkey", BasicFunktionBean.changeStringEmpty(null));
      dForm.set("h_copymove", BasicFunktionBean.changeStringEmpty(null));

      // "-1" marks an unsaved entry. getFormFields and setNavTreeNode test for this exact value,
      // and it becomes the session primary key in newEntry.
      dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
      // A new entry takes its year from the project year.
      dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
      dForm
          .set("i_refkey", BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_refan", BasicFunktionBean
          .changeStringEmpty(null));
      dForm.set("s_refque", BasicFunktionBean
          .changeStringEmpty(null));
      dForm.set("i_ebvnr", BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_ebvbez", BasicFunktionBean.changeStringEmpty(null));
      dForm
          .set("s_ebvart", BasicFunktionBean.changeStringEmpty(null));
      dForm
          .set("i_gdauer", BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_abgasvol", BasicFunktionBean
          .changeStringEmpty(null));
      dForm.set("i_feuchte", BasicFunktionBean
          .changeStringEmpty(null));
      dForm.set("i_temp", BasicFunktionBean.changeStringEmpty(null));
      dForm
          .set("s_agrnr1", BasicFunktionBean.changeStringEmpty(null));
      dForm
          .set("s_agrnr2", BasicFunktionBean.changeStringEmpty(null));
      dForm
          .set("s_agrnr3", BasicFunktionBean.changeStringEmpty(null));
      dForm.set("s_agrz", BasicFunktionBean.changeStringEmpty(null));
      // i_istgen starts as "N", which is one of the two values that allow the copy button in
      // saveEntry.
      dForm.set("i_istgen", BasicFunktionBean.changeStringEmpty("N"));
      // s_zustand starts as "1".
      dForm.set("s_zustand", BasicFunktionBean.changeStringEmpty("1"));
      dForm
          .set("c_geheim", BasicFunktionBean.changeStringEmpty(null));
      dForm
          .set("t_geheimb", BasicFunktionBean.changeStringEmpty(null));
      dForm.set("i_aenddat", BasicFunktionBean
          .changeStringEmpty(null));

      // Options for R3007, R3008, R3009 and R3012 are loaded by user, project year and project
      // country.
      listboxBean.getR3007Options(userObject, projectDataObject
          .getJahr(), projectDataObject.getLand());
      listboxBean.getR3008Options(userObject, projectDataObject
          .getJahr(), projectDataObject.getLand());
      listboxBean.getR3009Options(userObject, projectDataObject
          .getJahr(), projectDataObject.getLand());
      listboxBean.getR3012Options(userObject, projectDataObject
          .getJahr(), projectDataObject.getLand());
      // The source options are limited to the project's level-0 and level-1 ids.
      listboxBean.getEBetrstQuelleOptions(projectDataObject.getLevel0ID(), projectDataObject.getLevel1ID());
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }
    log.debug("Methodenende");

  }

  /**
   * Copies an EEvObject into the string form fields. Numbers are written with a comma as decimal
   * mark, and the change date uses the pattern shown below. The source options are then reloaded
   * for the entry's own refkey.
   */
  private void setFormFields(ActionForm form, EEvObject item,
      HttpServletRequest request) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> request: " + request);

    DynaValidatorForm dForm = (DynaValidatorForm) form;
    ListboxBean listboxBean = getListboxBean(request);
    ProjectDataObject projectDataObject = getProjectDataObject(request);

    try {
      // Long ids become strings through changeLongToString, and changeStringEmpty is applied to
      // each value before it is put into the form.
      dForm.set("intkey", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
          .changeLongToString(item.getIntkey())));
      dForm.set("i_ejahr", BasicFunktionBean.changeStringEmpty(item.getEjahr()));
      dForm.set("i_refkey", BasicFunktionBean
          .changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefkey())));
      dForm.set("i_refan", BasicFunktionBean
          .changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefan())));
      dForm.set("s_refque", BasicFunktionBean
          .changeStringEmpty(BasicFunktionBean.changeLongToString(item.getRefque())));
      dForm.set("i_ebvnr", BasicFunktionBean.changeStringEmpty(item.getEbvnr()));
      dForm.set("i_ebvbez", BasicFunktionBean.changeStringEmpty(item.getEbvbez()));
      dForm.set("s_ebvart", BasicFunktionBean.changeStringEmpty(item.getEbvart()));
      // gdauer is formatted with a pattern that has a required digit before and after the decimal
      // point, and the point becomes a comma.
      dForm.set("i_gdauer", BasicFunktionBean.changeStringEmpty(
    		  BasicFunktionBean.convertPointToComma(item.getGdauer(),"###################0.0###########")));
      // abgasvol has three display modes. If both exponent flags are set, the exponent format is
      // called with true. If only the first flag is set, it is called with false. Otherwise the
      // same decimal pattern as gdauer is used. getFormFields compares the display text against
      // the true variant when reading it back.
      if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
          if(Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
            dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(
            		CommonUtils.convertPointToCommaExponent(item.getAbgasvol(),true)));
          } else {
            dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(
        		  CommonUtils.convertPointToCommaExponent(item.getAbgasvol(),false)));  
          }
      } else {
        dForm.set("i_abgasvol", BasicFunktionBean.changeStringEmpty(
            	BasicFunktionBean.convertPointToComma(item.getAbgasvol(),"###################0.0###########")));
      }
      // Short values for feuchte and temp are converted with changeShortToString.
      dForm.set("i_feuchte", BasicFunktionBean
          .changeStringEmpty(BasicFunktionBean.changeShortToString(item.getFeuchte())));
      dForm.set("i_temp", BasicFunktionBean
          .changeStringEmpty(BasicFunktionBean.changeShortToString(item.getTemp())));
      dForm.set("s_agrnr1", BasicFunktionBean
          .changeStringEmpty(item.getAgrnr1()));
      dForm.set("s_agrnr2", BasicFunktionBean
          .changeStringEmpty(item.getAgrnr2()));
      dForm.set("s_agrnr3", BasicFunktionBean
          .changeStringEmpty(item.getAgrnr3()));
      dForm.set("s_agrz", BasicFunktionBean.changeStringEmpty(item.getAgrz()));
      dForm.set("i_istgen", BasicFunktionBean.changeStringEmpty(item.getIstgen()));
      dForm.set("s_zustand", BasicFunktionBean
          .changeStringEmpty(item.getZustand()));
      // The boolean geheim becomes its database string form for the checkbox. getFormFields
      // reverses it with stringtobooleanValueDB.
      dForm.set("c_geheim", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
          .booleantoStringValueDB(item.getGeheim())));
      dForm.set("t_geheimb", BasicFunktionBean
          .changeStringEmpty(item.getGeheimb()));
      // The change date is shown with the pattern "dd.MM.yyyy HH:mm:ss".
      dForm.set("i_aenddat", BasicFunktionBean.changeStringEmpty(BasicFunktionBean
          .datetoStringformat(item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));

      // The source options use the level-1 id from i_refkey, not from the session. In fromCopy and
      // fromMove the entry may belong to a different level 1 than the project shown.
      listboxBean.getEBetrstQuelleOptions(projectDataObject.getLevel0ID(), (String) dForm
              .get("i_refkey"));
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }
    log.debug("Methodenende");
  }

  /**
   * Builds a new EEvObject from the form fields. Strings go through changeStringNull, and numbers
   * are converted from comma to point before parsing. The change date is always set to the current
   * time. Both addEntry and saveEntry rely on it.
   */
  private EEvObject getFormFields(ActionForm form, HttpServletRequest request)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);

    ProjectDataObject projectDataObject = getProjectDataObject(request);
    DynaValidatorForm dForm = (DynaValidatorForm) form;
    EEvObject item = new EEvObject();
    // The current time is set as the change date of every object built here.
    Date datum = new Date();
    EEvBean bean = new EEvBean();
    EEvObject itemTemp = null;

    // The stored entry is loaded only when both exponent flags are set and the form holds a real
    // key (not empty and not "-1"), because only then is abgasvol compared with its stored value.
    try {
      // Daten laden *******************************************************
      if((Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) && BasicFunktionBean.isNotEmpty(BasicFunktionBean
          .changeStringNull((String) dForm.get("intkey")))&& !"-1".equals(BasicFunktionBean
              .changeStringNull((String) dForm.get("intkey")))) {
        itemTemp = bean.loadEintrag(BasicFunktionBean
          .convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
              .get("intkey"))), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
      }

      // The key is taken from the form as a Long. A new entry carries -1.
      item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean
          .changeStringNull((String) dForm.get("intkey"))));
      // Kopieren/Verschieben
      if (BasicFunktionBean.isEmpty((String) dForm.get("h_copymove"))) {
        // Without copy or move, the entry belongs to the current session project (level-1 id as
        // refkey, level-2 id as refan, which is null in one-level mode).
        item.setRefkey(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel1ID()));
        item.setRefan(BasicFunktionBean.convertLongObject(projectDataObject
            .getLevel2ID()));
      }
      // Beim Copy/Move uebergebene Projektdaten werden uebernommen
      else {
        // For a copy or move, the target comes from the form's i_refkey and i_refan, which
        // addEntry then puts into the session project data.
        item.setRefkey(BasicFunktionBean
            .convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
                .get("i_refkey"))));
        item.setRefan(BasicFunktionBean
            .convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
                .get("i_refan"))));
      }

      item.setRefque(BasicFunktionBean
          .convertLongObject(BasicFunktionBean.changeStringNull((String) dForm
              .get("s_refque"))));
      item.setAenddat(datum);
      item.setEjahr(BasicFunktionBean
          .changeStringNull((String) dForm.get("i_ejahr")));
      item.setEbvnr(BasicFunktionBean
          .changeStringNull((String) dForm.get("i_ebvnr")));
      item.setEbvbez(BasicFunktionBean
          .changeStringNull((String) dForm.get("i_ebvbez")));
      item.setEbvart(BasicFunktionBean
          .changeStringNull((String) dForm.get("s_ebvart")));
      // The gdauer text is parsed after the comma becomes a point. For example, "8,5" gives 8.5.
      item.setGdauer(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_gdauer")))));
      if(Constants.CONFIG_BIGDECIMAL_EXPONENT && Constants.CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER) {
    	  // In exponent filter mode, if the form text still equals the exponent display of the
    	  // stored abgasvol, the stored BigDecimal is kept instead of the parsed text. The saved
    	  // value then stays what it was unless the user edits the field.
    	  if(!(itemTemp == null || itemTemp.getAbgasvol() == null || BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_abgasvol")))) == null) && 
    		(CommonUtils.convertPointToCommaExponent(itemTemp.getAbgasvol(),true).equals(BasicFunktionBean.changeStringNull((String) dForm.get("i_abgasvol"))))) {
    		// alten BigDecimal Wert setzen
    		item.setAbgasvol(itemTemp.getAbgasvol());
          } else {
        	// A changed, new or empty text is parsed like gdauer.
        	item.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_abgasvol")))));
          }
      } else {
        item.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull((String) dForm.get("i_abgasvol")))));
      }
      // feuchte and temp are parsed as Short values.
      item.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean
          .changeStringNull((String) dForm.get("i_feuchte"))));
      item.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean
          .changeStringNull((String) dForm.get("i_temp"))));
      item.setAgrnr1(BasicFunktionBean.changeStringNull((String) dForm
          .get("s_agrnr1")));
      item.setAgrnr2(BasicFunktionBean.changeStringNull((String) dForm
          .get("s_agrnr2")));
      item.setAgrnr3(BasicFunktionBean.changeStringNull((String) dForm
          .get("s_agrnr3")));
      item.setAgrz(BasicFunktionBean
          .changeStringNull((String) dForm.get("s_agrz")));
      item.setIstgen(BasicFunktionBean
          .changeStringNull((String) dForm.get("i_istgen")));
      item.setZustand(BasicFunktionBean
          .changeStringNull((String) dForm.get("s_zustand")));
      // The checkbox string is turned back into a boolean with the reverse of the conversion in
      // setFormFields.
      item.setGeheim(BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean
          .changeStringNull((String) dForm.get("c_geheim"))));
      item.setGeheimb(BasicFunktionBean
          .changeStringNull((String) dForm.get("t_geheimb")));
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Rückgabeparameter <- " + item);

    return item;
  }

  /**
   * Always returns an empty collection, so the delete in select goes ahead once the role check has
   * passed.
   */
  private ActionMessages checkErrorDelete(HttpServletRequest request,
      ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);

    ActionMessages errors = new ActionMessages();

    log.debug("Rückgabeparameter <- " + errors);

    return errors;
  }

  /**
   * Checks before an insert that no e_ev row in the same project already has the same ebvnr
   * together with the same refque. refkey is the level-1 id, and refan is the level-2 id or NULL
   * in one-level mode. When both ebvnr and refque are empty, no query runs and no error is added.
   */
  private ActionMessages checkErrorInsert(HttpServletRequest request,
      ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);

    DynaValidatorForm dForm = (DynaValidatorForm) form;
    ActionMessages errors = new ActionMessages();
    ProjectDataObject projectDataObject = getProjectDataObject(request);

    // EBVNr + Stoffliche Ausgangstabelle gefuellt
    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm
        .get("i_ebvnr")))
        && BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull((String) dForm.get("s_refque")))) {
      // In this branch both ebvnr and refque are filled. Example: ebvnr "A1", refque 5, level-1 id
      // 3, level-2 id 7 gives the condition ebvnr='A1' AND refque=5 AND refkey=3 AND refan=7.
      try {
        // Eberbvnr + Anlage
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull(projectDataObject.getLevel2ID()))) {
          // The ebvnr text goes through maskInstrSQL before it is placed in quotes. The numeric
          // parts are converted to Long before they are concatenated.
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel2ID())),
                  Hibernate.LONG)) {
            // A match adds the unique error under the global message key, shown at the top of the
            // form.
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
        // keine Eberbvnr + Anlage
        else {
          // One-level mode compares with refan IS NULL, so two-level entries with the same numbers
          // do not count.
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan IS NULL",
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
      } catch (Exception ex) {
        // A failing query becomes an internal error message in the collection, so the insert is
        // stopped and no exception reaches addEntry.
        log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
        errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
            new ActionMessage("error.internalerror"));
      }
    }
    // EBVNr gefuellt / Stoffliche Ausgangstabelle nicht ausgefuellt
    else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
        .changeStringNull((String) dForm.get("i_ebvnr")))
        && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm
            .get("s_refque")))) {
      // ebvnr is filled and refque is empty, so duplicates are searched with refque IS NULL.
      try {
        // Eberbvnr + Anlage
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull(projectDataObject.getLevel2ID()))) {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque IS NULL"
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel2ID())),
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
        // keine Eberbvnr + Anlage
        else {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque IS NULL"
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan IS NULL",
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
      } catch (Exception ex) {
        log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
        errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
            new ActionMessage("error.internalerror"));
      }
    }
    // EBVNr nicht gefuellt / Stoffliche Ausgangstabelle gefuellt
    else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm
        .get("i_ebvnr")))
        && BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull((String) dForm.get("s_refque")))) {
      // ebvnr is empty and refque is filled.
      try {
        // Eberbvnr + Anlage
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull(projectDataObject.getLevel2ID()))) {
          // An empty ebvnr matches rows holding either '' or NULL, so both forms of "no number"
          // are treated as equal.
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "(ebvnr='' OR ebvnr IS NULL)"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel2ID())),
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
        // keine Eberbvnr + Anlage
        else {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "(ebvnr='' OR ebvnr IS NULL)"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan IS NULL",
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
      } catch (Exception ex) {
        log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
        errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
            new ActionMessage("error.internalerror"));
      }
    }

    log.debug("Rückgabeparameter <- " + errors);

    return errors;
  }

  /**
   * Runs the same three uniqueness cases as checkErrorInsert for the current project. It adds
   * intkey != own key to every query, so that an entry saved without changes does not clash with
   * its own row.
   */
  private ActionMessages checkErrorUpdate(HttpServletRequest request,
      ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);

    DynaValidatorForm dForm = (DynaValidatorForm) form;
    ActionMessages errors = new ActionMessages();
    ProjectDataObject projectDataObject = getProjectDataObject(request);

    // EBVNr + Stoffliche Ausgangstabelle gefuellt
    if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm
        .get("i_ebvnr")))
        && BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull((String) dForm.get("s_refque")))) {
      // Example: entry 42 with ebvnr "A1" and refque 5 only counts as a duplicate if another row
      // with those values exists in the same project, because intkey!=42 excludes itself.
      try {
        // Eberbvnr + Anlage
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull(projectDataObject.getLevel2ID()))) {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel2ID()))
                      + " AND intkey!="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("intkey"))),
                  Hibernate.LONG)) {
            // A match adds the same unique error message as the insert check.
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
        // keine Eberbvnr + Anlage
        else {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan IS NULL"
                      + " AND intkey!="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("intkey"))),
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
      } catch (Exception ex) {
        // A failing query becomes an internal error message, so saveEntry shows the form again
        // instead of saving.
        log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
        errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
            new ActionMessage("error.internalerror"));
      }
    }
    // EBVNr gefuellt / Stoffliche Ausgangstabelle nicht ausgefuellt
    else if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
        .changeStringNull((String) dForm.get("i_ebvnr")))
        && BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm
            .get("s_refque")))) {
      try {
        // Eberbvnr + Anlage
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull(projectDataObject.getLevel2ID()))) {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque IS NULL"
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel2ID()))
                      + " AND intkey!="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("intkey"))),
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
        // keine Eberbvnr + Anlage
        else {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "ebvnr='"
                      + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                          .changeStringNull((String) dForm.get("i_ebvnr")))
                      + "'"
                      + " AND refque IS NULL"
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan IS NULL"
                      + " AND intkey!="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("intkey"))),
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
      } catch (Exception ex) {
        log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
        errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
            new ActionMessage("error.internalerror"));
      }
    }
    // EBVNr nicht gefuellt / Stoffliche Ausgangstabelle gefuellt
    else if (BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull((String) dForm
        .get("i_ebvnr")))
        && BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull((String) dForm.get("s_refque")))) {
      try {
        // Eberbvnr + Anlage
        if (BasicFunktionBean.isNotEmpty(BasicFunktionBean
            .changeStringNull(projectDataObject.getLevel2ID()))) {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "(ebvnr='' OR ebvnr IS NULL)"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel2ID()))
                      + " AND intkey!="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("intkey"))),
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
        // keine Eberbvnr + Anlage
        else {
          if (SQLHibernateFunktionBean
              .checkDataset(
                  "intkey",
                  "e_ev",
                  "(ebvnr='' OR ebvnr IS NULL)"
                      + " AND refque="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("s_refque")))
                      + " AND refkey="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull(projectDataObject.getLevel1ID()))
                      + " AND refan IS NULL"
                      + " AND intkey!="
                      + BasicFunktionBean.convertLongObject(BasicFunktionBean
                          .changeStringNull((String) dForm.get("intkey"))),
                  Hibernate.LONG)) {
            errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                new ActionMessage("eev.error.unique.i_ebvnr"));
          }
        }
      } catch (Exception ex) {
        log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
        errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
            new ActionMessage("error.internalerror"));
      }
    }

    log.debug("Rückgabeparameter <- " + errors);

    return errors;
  }

  /**
   * Checks the list selection before the calculation hand-off. Exactly one numeric key must be
   * selected, and that entry must have refghs data and matching r1310/r1315 rows, checked as in
   * loadEntry. Selection and data problems go under the GLOBAL_STATUS key, query failures under
   * the global message key.
   */
  private ActionMessages checkErrorCalc(HttpServletRequest request,
      ActionForm form) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);

    DynaValidatorForm dForm = (DynaValidatorForm) form;
    ActionMessages errors = new ActionMessages();
    UserObject userObject = getUserObject(request);
    ListboxBean listboxBean = getListboxBean(request);
    ProjectDataObject projectDataObject = getProjectDataObject(request);
    EGhsBean eghsBean = new EGhsBean();
    EGhsObject eghsObject = null;

    String[] wahl = null;
    int anzahlWahl = 0;
    Long refGhs = null;
    String where = "";
    String nr4bv = null;
    
    // The selection is read from c_wahl and may be null when nothing was selected.
    wahl = (String[]) dForm.get("c_wahl");

    if (wahl != null) {
      // Only non-empty numeric keys are counted. For example, {"4", "", "abc"} counts as one
      // selection.
      for (int i = 0; i < wahl.length; i++) {
        if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
          anzahlWahl++;
        }
      }
    }

    // Pruefung auf genau einen Eintrag **********************************************
    if (anzahlWahl != 1) {
      // Zero or several valid selections add the one-select error, and the data checks below still
      // run.
      errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
          "eev.error.select.calconeselect"));
    }

    // The first selected key is converted to Long before it goes into the query, as the existing
    // comment says.
    try {
      // Ref GHS (ausgewaehlter Schluessel nur als Zahl in die Abfrage)
      refGhs = (Long)SQLHibernateFunktionBean.findDBValue(
          "refghs",
          "e_ev",
          "intkey = "
              + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[0])),
          Hibernate.LONG);

      // Pruefung auf loadEBerechnung
      if (refGhs != null && refGhs >= 0) {
      // The inner try turns a failure while loading the EGhs record or running the r1310 query
      // into an internal error message, just like the outer try.
      try {
      eghsObject = eghsBean.loadEintrag(refGhs, BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
      
      // Berechnungen vorhanden
      if (eghsObject != null) {
      // nr4bv comes from e_an in two-level mode and from e_anlage otherwise, as in loadEntry.
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
          where = "intkey = "
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                .changeStringNull(projectDataObject.getLevel2ID()));
          nr4bv = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue(
              "nr4bv", "e_an", where, Hibernate.STRING));
        } else {
          where = "intkey = "
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                .changeStringNull(projectDataObject.getLevel1ID()));
        nr4bv = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue(
            "nr4bv", "e_anlage", where, Hibernate.STRING));
        }
        
        // r1310 Datensaetze auf diesen Eintrag finden
        where = listboxBean.createR1310WhereString(BasicFunktionBean
            .changeStringNull(eghsObject.getStoffnr()), true, BasicFunktionBean
            .changeStringNull(eghsObject.getVerwend()), true, BasicFunktionBean
            .changeStringNull(nr4bv), true, null, false,
            null, false, false, userObject, projectDataObject
                .getJahr(), projectDataObject.getLand());
        
        where = SQLBerechtigungBean.whereReferenzDefault(where, "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
        
        // No matching r1310/r1315 row adds the no-calculation error. A refghs that is null or
        // negative adds the same error in the else branch.
        if(!SQLHibernateFunktionBean.checkDataset(
            "stoffnr",
            "r1315 LEFT OUTER JOIN r1310 ON " + SQLBerechtigungBean.whereReferenzDefault("(r1315.schl = r1310.nrbeart OR r1310.nrbeart = '%')", "r1310", projectDataObject.getJahr(), projectDataObject.getLand(), userObject),
            where,
            Hibernate.STRING)) {
          errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
          "eev.error.select.nocalc"));
        }
        }
      } catch (Exception ex) {
        // Logausgabe
        log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

        // Fehlerausgabe
        errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage(
            "error.internalerror"));
      }
      } else {
        // Fehlerausgabe
        errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage(
              "eev.error.select.nocalc"));
      }
    } catch (Exception ex) {
      // Logausgabe
      log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));

      // Fehlerausgabe
      errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage(
          "error.internalerror"));
    }

    // The collected errors are logged and returned. select shows the list again whenever this is
    // not empty.
    log.debug("Rückgabeparameter <- " + errors);

    return errors;
  }

  /**
   * Returns the one EEvListBean per session under "EEvListBean" and creates it on first use. Row
   * data, sort order and paging state therefore persist across requests and are shared by every
   * handler of the session.
   */
  private EEvListBean getEEvListBean(HttpServletRequest request)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);

    HttpSession session = getValidSession(request);
    EEvListBean bean = null;
    Object obj = getSessionValue("EEvListBean", request);

    // An existing session attribute is cast to EEvListBean.
    if (obj != null) {
      bean = (EEvListBean)obj;
    } else {
      bean = new EEvListBean();
      // A new bean is stored in the session right away, so the next call gets the same instance.
      session.setAttribute("EEvListBean", bean);
    }

    log.debug("Rückgabeparameter <- " + bean);

    return bean;
  }

  /**
   * Builds the string for setDynaTreeOpenNodeValue from the mode, an entry key if one applies, and
   * the level ids. Example with level 0 = 1, level 1 = 3, level 2 = 7 and key 42: two-level
   * extended "eev_ean.jsp_42!7|3-1_", two-level plain "7|3-1_eev_ean.jsp", one-level extended
   * "eev.jsp_42|3-1_", one-level plain "3-1_eev.jsp".
   */
  private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);

    DynaValidatorForm dForm = (DynaValidatorForm) form;
    UserObject userObject = getUserObject(request);
    ProjectDataObject projectDataObject = getProjectDataObject(request);
    if (checkSessionValue("art", request)
        && "eev_ean".equals(getSessionValue("art", request))) {
      // The entry form of the node is used only if the caller asks for it, a key exists (session
      // primary key non-empty, or form intkey non-empty and not "-1"), the configuration flag
      // allows the extended tree and the user has it switched on.
      if (usePrimaryKey 
          && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean
              .changeStringNull((String) dForm.get("intkey")))))
          && Constants.CONFIG_SHOWEXTENDEDNAVTREE
          && userObject != null && userObject.getExtendedNavTree()) {
          

          // A real key in the form is preferred over the session primary key, so the node follows
          // the entry shown in the form.
          if(dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
            setDynaTreeOpenNodeValue(request, "eev_ean.jsp_" + BasicFunktionBean
                  .changeStringNull((String) dForm.get("intkey")) + "!" + projectDataObject.getLevel2ID() + "|"
                  + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
          } else {
            setDynaTreeOpenNodeValue(request, "eev_ean.jsp_" + getPrimaryKey(request) + "!" + projectDataObject.getLevel2ID() + "|"
            + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
          }
      } else {
      // PARAM_KIND_E_AN holds "eev_ean", the same value as "art" in two-level mode, so the plain
      // node ends in "eev_ean.jsp".
      setDynaTreeOpenNodeValue(request, projectDataObject.getLevel2ID() + "|"
          + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID()
          + "_" + PARAM_KIND_E_AN + "." + "jsp");
      }
    } else {
      // One-level mode uses the same conditions but builds the node without the level-2 id.
      if (usePrimaryKey 
          && (BasicFunktionBean.isNotEmpty(getPrimaryKey(request)) || (dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean
              .changeStringNull((String) dForm.get("intkey")))))
          && Constants.CONFIG_SHOWEXTENDEDNAVTREE 
          && userObject != null && userObject.getExtendedNavTree()) {
        if(dForm != null && BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull((String) dForm.get("intkey"))) && !"-1".equals(BasicFunktionBean.changeStringNull((String) dForm.get("intkey")))) {
          setDynaTreeOpenNodeValue(request, "eev.jsp_" + BasicFunktionBean
              .changeStringNull((String) dForm.get("intkey")) + "|"
              + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
        } else {
          setDynaTreeOpenNodeValue(request, "eev.jsp_" + getPrimaryKey(request) + "|"
              + projectDataObject.getLevel1ID() + "-" + projectDataObject.getLevel0ID() + "_");
        }
      } else {
      // The plain one-level node joins level 1, level 0 and "eev.jsp".
      setDynaTreeOpenNodeValue(request, projectDataObject.getLevel1ID() + "-"
          + projectDataObject.getLevel0ID() + "_" + "eev.jsp");
      }
    }

    log.debug("Methodenende");
  }
  
  /**
   * fromCopy shows the new-entry form filled with the entry that saveEntry stored for copying. It
   * sets h_copymove to "COPY" and h_oldkey to the original key, so that addEntry saves through
   * copyEintrag. The stored session objects are removed once the form is filled.
   */
  public ActionForward fromCopy(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "fromCopy";

    try {
      // The session holds eEvObject and eEvOldkey from saveEntry's copy button.
      HttpSession session = getValidSession(request);

      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "fromCopy", "start", true)) {
        log.info("Kein Zugriff auf Methode (fromCopy) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // Page-Do *************************************************************
      pageDo(mapping, request, true, false);

      // Variablen **************************************************

      FormValue formValue = null;
      // setInitFormFields resets every field first. The hidden fields and the stored entry then
      // replace those defaults.
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      EEvObject item = null;

      // Felder initialisieren *********************************************
      setInitFormFields(form, request);

      // HiddenFields fuellen
      dForm.set("h_copymove", "COPY");
      // h_oldkey is set before the null check, so it holds whatever the session has under
      // eEvOldkey.
      dForm.set("h_oldkey", session.getAttribute("eEvOldkey"));

      // Werte aus Session-Objekt fuellen ********************************
      item =  (EEvObject)session.getAttribute("eEvObject");

      // Without a stored entry (for example when this page is reloaded after the session objects
      // were removed), the user is sent to the internal error page.
      if (item == null) {
        // auf die Fehler-Seite umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_internalerror");
      }

      // ebvnr and refque are cleared on the stored object, so the copy starts with both empty.
      // With both empty, checkErrorInsert runs no uniqueness query unless the user fills one in.
      item.setEbvnr(null);
      item.setRefque(null);

      // Daten laden *******************************************************
      try {
        // setFormFields also sets intkey from the stored entry and loads the source options for
        // the entry's refkey.
        setFormFields(form, item, request);
        // The session objects are removed only after the form was filled. If filling fails they
        // stay and the user sees load_error.
        session.removeAttribute("eEvObject");
        session.removeAttribute("eEvOldkey");
      } catch (Exception ex) {
        log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden des Objektes) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // intkey is set back to "-1" after setFormFields, and the session primary key follows, so
      // addEntry's key check matches and the copy is saved as a new entry.
      dForm.set("intkey", BasicFunktionBean.changeStringEmpty("-1"));
      setSessionPrimaryKey(request, (String) dForm.get("intkey"), ROLEOBJECTNAME);
      // Setze Projektlevels
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        // The form gets the project levels of the current mode for addEntry's project check.
        setProjectIdLevel(request, form, "E11", 2);
      } else {
        setProjectIdLevel(request, form, "E11", 1);
      }

      // zurf\u00fcckzugebende Seite
      formValue = new FormValue("list_form_neu", seitenRecht(request,
          ROLEOBJECTNAME, true), true);

      // Passes true as the third FormValue argument, the value loadEntry uses for its read-only
      // view.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }
  
  /**
   * fromMove is built like fromCopy, but marks the form with "MOVE", so that addEntry saves
   * through moveEintrag. Unlike fromCopy, it does not reset intkey and does not set the session
   * primary key.
   */
  public ActionForward fromMove(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    @SuppressWarnings("unused")
    String METHOD = "fromMove";

    try {
      HttpSession session = getValidSession(request);

      // Ueberpruefung auf Zugriff nach Benutzerrolle *************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW,
          ROLEOBJECTNAME, "fromMove", "start", true)) {
        log.info("Kein Zugriff auf Methode (fromMove) erlaubt");
        // auf die Fehler-Seite (keinen Zugriff erlaubt) umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_noaccess");
      }

      // Page-Do *************************************************************
      pageDo(mapping, request, true, false);

      // Variablen **************************************************

      FormValue formValue = null;
      DynaValidatorForm dForm = (DynaValidatorForm) form;
      EEvObject item = null;
      
      // Felder initialisieren *********************************************
      setInitFormFields(form, request);

      // HiddenFields fuellen
      dForm.set("h_copymove", "MOVE");
      // h_oldkey takes the original key stored by saveEntry, which moveEintrag later receives.
      dForm.set("h_oldkey", session.getAttribute("eEvOldkey"));
      
      // Werte aus Session-Objekt fuellen ********************************
      item =  (EEvObject)session.getAttribute("eEvObject");

      // Without a stored entry the user is sent to the internal error page.
      if (item == null) {
        // auf die Fehler-Seite umleiten
        return toPage(mapping, form, request, true, true,
            "global_error_internalerror");
      }

      // As in fromCopy, ebvnr and refque are cleared before the form is filled.
      item.setEbvnr(null);
      item.setRefque(null);

      // Daten laden *******************************************************
      try {
        setFormFields(form, item, request);
        // The copy data is removed from the session only after the form was filled.
        session.removeAttribute("eEvObject");
        session.removeAttribute("eEvOldkey");
      } catch (Exception ex) {
        log.info("Beim Laden des Eintrag-Objektes ist ein Fehler aufgetreten ("
            + ex + ")");

        // auf die Fehler-Seite (Fehler beim Laden des Objektes) umleiten
        return toPage(mapping, form, request, true, true,
            "load_error");
      }

      // Setze Projektlevels
      if (checkSessionValue("art", request)
          && "eev_ean".equals(getSessionValue("art", request))) {
        // The form gets the project levels of the current mode for addEntry's project check.
        setProjectIdLevel(request, form, "E11", 2);
      } else {
        setProjectIdLevel(request, form, "E11", 1);
      }


      // zurf\u00fcckzugebende Seite
      formValue = new FormValue("list_form_neu", seitenRecht(request,
          ROLEOBJECTNAME, true), true);

      // The new-entry view opens with the third FormValue argument true, as in fromCopy.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      // auf die Fehler-Seite (interner Fehler) umleiten
      return toPage(mapping, form, request, true, true,
          "global_error_internalerror");
    }
  }
}
