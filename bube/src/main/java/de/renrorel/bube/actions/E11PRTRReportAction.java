/*
 * Serves a Struts dispatch action for the E11 PRTR report page, where a user views an operating
 * site with its activities and air releases and can save those releases. execute runs a fixed
 * chain of guards (session security, login, project, method role, level-0 project data), and each
 * failed guard returns a named forward at once; only after all of them pass does it hand the
 * request to start, sort or select. The three handlers share three list beans kept in the HTTP
 * session under fixed attribute names: the report list, an activity list taken from the report
 * item, and a second activity list loaded by the site key. start resets and loads these lists,
 * sort reloads them and re-sorts the report list from request parameters, and select reloads them
 * and then validates, checks write rights and stores the air releases through PFreisBean.
 * setNavTreeNode reads the project data object, so it may only run once the project checks have
 * passed.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.E11PRTRReportListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PFreisBean;
import de.renrorel.bube.business.PTaetListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PTaetListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.hibernate.Hibernate;

/**
 * All three dispatch names appear in the read-only list given to checkParameterRoleValues, and the
 * read-write list is empty. Writing is therefore not guarded by that list: select checks the write
 * right itself by comparing seitenRecht with "RW" before it saves.
 */
public class E11PRTRReportAction extends BasicDispatchAction {


  // Rolle für Maske
  private static final String ROLEOBJECTNAME = "e_11prtrreport";

  // Standard-Methode für Dispatch
  private static final String DEFAULTPARAMETER = "start";

  // verfügbare Methoden (für alle Parameter)
  private static final String[] PARAMETERS = new String[]{"start", "sort", "select"};

  // verfügbare Methoden (für read-only)
  private static final String[] PARAMETERS_RO = new String[]{"start", "sort", "select"};

  // verfügbare Methoden (für read-write)
  private static final String[] PARAMETERS_RW = new String[]{};

  // Standard-Sort-Position
  private static final String DEFAULTSORTCOLS = "1";
  /**
   * The sort positions are passed as strings: "1" is the default column for the report list and
   * "2" for both activity lists. The activity lists always use "2" ascending, even after sort
   * changes the order of the report list.
   */
  private static final String DEFAULTSORTCOLS_PTAET = "2";

  /**
   * Method execute
   *
   * @param mapping  a value of type 'ActionMapping'
   * @param form     a value of type 'ActionForm'
   * @param request  a value of type 'HttpServletRequest'
   * @param response a value of type 'HttpServletResponse'
   * @return an ActionForward object
   * @exception Exception
   * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
   *      org.apache.struts.action.ActionForm,
   *      javax.servlet.http.HttpServletRequest,
   *      javax.servlet.http.HttpServletResponse)
   */
  @Override
  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {
      // Here the session is used only to put its id into the log lines of the guard failures
      // below.
      HttpSession session = getValidSession(request);
      // The dispatch method name comes from the request and may be empty; an empty name ends up in
      // start without passing through the dispatch.
      String parameter = getMethod(request);

      //----------------------------------------------------------------------
      // Sicherheit: Ueberpruefung Session
      //----------------------------------------------------------------------
      if (!checkSecuritySessionValues(request,
          Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
          Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
          Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
        // Each guard returns a forward at once, so a later check runs only when every earlier one
        // passed. A failed security or login check forwards to the automatic logoff page.
        log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }

      //----------------------------------------------------------------------
      // Benutzer eingeloggt?
      //----------------------------------------------------------------------
      if (!checkDefaultLogonValues(request)) {
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }

      //----------------------------------------------------------------------
      // Projekt definiert?
      //----------------------------------------------------------------------
      if (!checkDefaultProjectValues(request, "E11")) {
        log.info("Keine Projektdaten in Session " + session.getId() + " vorhanden");
        // The start page forward is built from the user group, so a user in group "X" is sent to
        // "global_startpage_X".
        return toPage(mapping, form, request, true, true, "global_startpage_" + getUserObject(request).getBenutzgr());
      }

      //----------------------------------------------------------------------
      // Aufruf-Parameter: Rolle
      //----------------------------------------------------------------------
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, true)) {
        // The role check gets the requested method name and DEFAULTPARAMETER as the fallback name.
        // Each handler repeats this check because it can also be reached without going through
        // this guard.
        log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode (" + parameter + ") gescheitert");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }

      //----------------------------------------------------------------------
      // Projektdaten-Ueberpruefung
      //----------------------------------------------------------------------
      deleteProjectIDLevelValues(request, "E11", 1);
      // Level-1 project-ID values for E11 are deleted first, and then level 0 must be present;
      // without level 0 the request goes to global_error_wrongprojectid and nothing is loaded.
      if (!checkDefaultProjectLevelValues(request, "E11", 0)) {
        log.info("Keine Projektdaten vorhanden");
        return toPage(mapping, form, request, true, true, "global_error_wrongprojectid");
      }

      //----------------------------------------------------------------------
      // Session-Variablen neu laden
      //----------------------------------------------------------------------
      setNavTreeNode(request, form);
      // The navigation node and these session values are refreshed on every request that passed
      // all guards, before any handler runs.
      reloadLesekopfObjectValues(request);

      //----------------------------------------------------------------------
      // Standard-Methode?
      //----------------------------------------------------------------------
      if (BasicFunktionBean.isEmpty(parameter)) {
        // An empty method name calls start directly instead of going through the dispatch of the
        // superclass.
        return start(mapping, form, request, response);
      }

      //----------------------------------------------------------------------
      // Methode aufrufen (über "DispatchAction")
      //----------------------------------------------------------------------
      if (BasicFunktionBean.isEmpty(parameter)) {
        parameter = DEFAULTPARAMETER;
      }
      if (isCorrectParameter(PARAMETERS, parameter)) {
        // The name was checked against PARAMETERS, so only start, sort or select reach the
        // dispatch in BasicDispatchAction.execute; any other name forwards to
        // global_error_wrongparameter.
        return super.execute(mapping, form, request, response);
      } else {
        log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
      }
    } catch (Exception ex) {
      // An exception thrown by a guard, or one that escapes a handler, is logged with its full
      // text and turned into the internal-error page rather than propagated to the container.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /**
   * METHODE E11PRTRReportAction: start
   *
   * @param mapping  a value of type 'ActionMapping'
   * @param form     a value of type 'ActionForm'
   * @param request  a value of type 'HttpServletRequest'
   * @param response a value of type 'HttpServletResponse'
   * @return an ActionForward object
   * @exception Exception
   */
  public ActionForward start(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {
      // *******************************************************************
      // Methodenstart
      // *******************************************************************
      String METHOD = "start";

      // *******************************************************************
      // Methoden-Rolle definiert
      // *******************************************************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
        // The role check is repeated because start is also entered from execute for an empty
        // method name and from select when no known button was pressed.
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }

      // *******************************************************************
      // Session-Daten zurücksetzen (für Untermenüs)
      // *******************************************************************
      setNavTreeNode(request, form);

      // *******************************************************************
      // Formular-Objekte initialisieren
      // *******************************************************************
      clearTempSessionValues(request);
      // Temporary session values are cleared and pageDo runs before the list beans are fetched, so
      // each start begins from a reset page state; sort calls pageDo the same way but does not
      // clear them.
      pageDo(mapping, request, true, false);

      // *******************************************************************
      // Variablendefinition
      // *******************************************************************
      FormValue formValue = null;
      // Listbox
      ListboxBean listboxBean = getListboxBean(request);
      // Session-Objekte
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      // These getters create and store a bean when the session holds none, so none of the three
      // local beans is null afterwards.
      E11PRTRReportListBean listBean = getE11PRTRReportListBean(request);
      PTaetListBean list2Bean = getPTaetListBean(request);
      PTaetListBean list3Bean = getPTaetListBean2(request);

      // *******************************************************************
      // Listbox-Objekte
      // *******************************************************************
      listboxBean.reset();

      // *******************************************************************
      // Formular-Objekte initialisieren
      // *******************************************************************
      setInitListFields(form, request);
      // Only start resets the lengths of all three lists before loading; select and sort call
      // reloadListe without this reset.
      listBean.resetLength();
      list2Bean.resetLength();
      list3Bean.resetLength();

      // *******************************************************************
      // Objekte aus Datenbank-Tabelle laden (List)
      // *******************************************************************
      try {

        // The report list is loaded for the level-0 project id (converted to a Long) with the
        // project's year and country, sorted by column 1 ascending. Any exception while loading
        // leads to the load_error forward below.
        listBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        // When the loaded item carries an activity array, that array becomes the content of the
        // first activity list, sorted by column 2. Otherwise an empty array is set and the length
        // and sort state are reset, so the page shows no rows.
        if (listBean != null && listBean.getItem() != null && listBean.getItem().getPTaetListObject() != null) {
          list2Bean.setListe(listBean.getItem().getPTaetListObject());
          list2Bean.sort(DEFAULTSORTCOLS_PTAET, "ASC");
        } else {
          list2Bean.setListe(new PTaetListObject[0]);
          list2Bean.resetLength();
          list2Bean.resetSortier();
        }
        // The second activity list is loaded only for a site key that is present and greater than
        // zero. For example, a key of null or 0 gives an empty list. The load uses the site's own
        // year and country, not those of the project, and passes true as its last argument.
        if (listBean != null && listBean.getItem() != null && listBean.getItem().getPBetriebObject() != null && listBean.getItem().getPBetriebObject().getIntkey() != null && listBean.getItem().getPBetriebObject().getIntkey() > 0) {

          list3Bean.loadListe(listBean.getItem().getPBetriebObject().getIntkey(), DEFAULTSORTCOLS_PTAET, "ASC", userObject, listBean.getItem().getPBetriebObject().getJahr(),
              listBean.getItem().getPBetriebObject().getLand(), true);
        } else {
          list3Bean.setListe(new PTaetListObject[0]);
          list3Bean.resetLength();
          list3Bean.resetSortier();
        }
      } catch (Exception ex) {
        // Load failures are logged at info level and get their own load_error forward, separate
        // from the internal-error page used for other exceptions.
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
        return toPage(mapping, form, request, true, true, "load_error");
      }

      // *******************************************************************
      // Session-Objekte setzen
      // *******************************************************************
      setProjectIdLevel(request, form, "E11", 0);

      // *******************************************************************
      // Weiterleitung auf Seite
      // *******************************************************************
      formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
      // The page is shown as the "list" view, and FormValue also carries the right string that
      // seitenRecht returns for this role object.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }


  /**
   * METHODE E11PRTRReportAction: select
   *
   * @param mapping  a value of type 'ActionMapping'
   * @param form     a value of type 'ActionForm'
   * @param request  a value of type 'HttpServletRequest'
   * @param response a value of type 'HttpServletResponse'
   * @return an ActionForward object
   * @exception Exception
   */
  public ActionForward select(ActionMapping mapping,
                              ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {
      // *******************************************************************
      // Variablendefinition
      // *******************************************************************
      MessageResources messages = this.getResources(request);
      // *******************************************************************
      // Methodenstart
      // *******************************************************************
      String METHOD = "select";

      // *******************************************************************
      // Methoden-Rolle definiert?
      // *******************************************************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
        // The role check is repeated for select because execute may have passed the check under a
        // different name, and start reaches select's fallback path too.
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }

      // *******************************************************************
      // Session-Daten zurücksetzen (für Untermenüs)
      // *******************************************************************
      setNavTreeNode(request, form);

      // *******************************************************************
      // Variablendefinition
      // *******************************************************************
      FormValue formValue = null;
      // Session-Objekte
      UserObject userObject = getUserObject(request);
      // The rights bean is passed on to the save call below together with the user.
      RechteBean rechteBean = getRechteBean(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      E11PRTRReportListBean listBean = getE11PRTRReportListBean(request);
      PTaetListBean list2Bean = getPTaetListBean(request);
      PTaetListBean list3Bean = getPTaetListBean2(request);

      // *******************************************************************
      // Formular-Objekte initialisieren
      // *******************************************************************
      ActionMessages errors = new ActionMessages();
      // A new PFreisBean is created for each request; it performs the write to the database.
      PFreisBean pFreisBean = new PFreisBean();
      // getButton returns the label of the pressed button, which is compared below with the
      // message texts for save, apply and cancel. The JavaScript button value is handled
      // separately.
      String action = this.getButton(form);
      String jsAction = this.getJSButton(form);

      // This flag is only set when the save button is pressed and matching release rows already
      // exist; it then leads to the note view instead of writing.
      boolean isPFreisAvailable = false;

      // *******************************************************************
      // Session-Objekte
      // *******************************************************************
      if (!checkProjectIDLevelValues(request, form, "E11", 0)) {
        // The project data in the form must match the level-0 project data in the session before
        // anything is loaded. A mismatch forwards to global_error_wrongproject.
        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
      }

      // *******************************************************************
      // "Abbruch"-Methode?
      // *******************************************************************
      if (isCancelled(request)) {
        // The Struts cancel flag is handled before any list is loaded: the cancel marker is
        // removed and the request goes to the "cancel" forward.
        deleteCancelButton(request);
        return toPage(mapping, form, request, true, true, "cancel");
      }

      // *******************************************************************
      // Objekte aus Datenbank-Tabelle laden (List)
      // *******************************************************************
      try {

        // select uses reloadListe with the same arguments that start passes to loadListe, so the
        // item checked and saved below reflects what is stored now, not the state when the page
        // was opened.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        if (listBean != null && listBean.getItem() != null && listBean.getItem().getPTaetListObject() != null) {
          list2Bean.setListe(listBean.getItem().getPTaetListObject());
          list2Bean.sort(DEFAULTSORTCOLS_PTAET, "ASC");
        } else {
          list2Bean.setListe(new PTaetListObject[0]);
          list2Bean.resetLength();
          list2Bean.resetSortier();
        }
        if (listBean != null && listBean.getItem() != null && listBean.getItem().getPBetriebObject() != null && listBean.getItem().getPBetriebObject().getIntkey() != null && listBean.getItem().getPBetriebObject().getIntkey() > 0) {
          // As in start, the second activity list is reloaded only for a site key greater than
          // zero, with the site's year and country.
          list3Bean.reloadListe(listBean.getItem().getPBetriebObject().getIntkey(), DEFAULTSORTCOLS_PTAET, "ASC", userObject, listBean.getItem().getPBetriebObject().getJahr(), listBean.getItem().getPBetriebObject().getLand(), true);
        } else {
          list3Bean.setListe(new PTaetListObject[0]);
          list3Bean.resetLength();
          list3Bean.resetSortier();
        }
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
        return toPage(mapping, form, request, true, true, "load_error");
      }

      // *******************************************************************
      // JS-Methode vorhanden?
      // *******************************************************************
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        // A pending JavaScript button value is removed from the form; the messages null check also
        // guards this branch.
        deleteJSButton(form);
      }

      // *******************************************************************
      // Button "Speichern", "Übernehmen" oder "Abbruch" gedrückt?
      // *******************************************************************
      if (BasicFunktionBean.isNotEmpty(action) && messages != null &&
          (action.equals(messages.getMessage("button.save")) ||
              action.equals(messages.getMessage("button.apply")) ||
              action.equals(messages.getMessage("button.cancel")))) {
        // *******************************************************************
        // Überprüfung der Eingabefelder
        // *******************************************************************
        errors = checkErrorInsert(request, form);
        // Validation errors are saved and the list view is shown again before the write right is
        // checked, so a user without write access still sees the validation messages first.
        if (!errors.isEmpty()) {
          saveErrors(request, errors);
          formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
          return toInputPage(mapping, form, request, true, false, true, formValue);
        }

        // *******************************************************************
        // Schreibrecht vorhanden?
        // *******************************************************************
        if (!"RW".equals(seitenRecht(request, ROLEOBJECTNAME, true))) {
          // Saving, applying and cancelling through this branch all need the page right "RW"; any
          // other right forwards to global_error_noaccess.
          log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
          return toPage(mapping, form, request, true, true, "global_error_noaccess");
        }

        // Hinweismeldung anzeigen?
        if (action.equals(messages.getMessage("button.save"))) {
          // Only the save button runs this existence check. It looks for p_freis rows whose refkey
          // is the site key and whose medium is 'L'. For example, when site key 17 already has
          // such rows, the "list_note" view is shown and nothing is written. The apply button
          // skips this check and writes directly.
          if (SQLHibernateFunktionBean.checkDataset("intkey", "p_freis", "refkey=" + listBean.getItem().getPBetriebObject().getIntkey() + " AND medium='L'", Hibernate.LONG)) {
            isPFreisAvailable = true;
          }
          if (isPFreisAvailable) {
            formValue = new FormValue("list_note", seitenRecht(request, ROLEOBJECTNAME, true));
            return toInputPage(mapping, form, request, true, false, true, formValue);
          }
        }
        // oder "Abbruch"
        else if (action.equals(messages.getMessage("button.cancel"))) {
          // The cancel button text shows the list view without writing, but only after validation
          // and the write-right check above have passed.
          formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
          return toInputPage(mapping, form, request, true, false, true, formValue);
        }

        // *******************************************************************
        // Aktualisierung in Datenbank-Tabelle
        // *******************************************************************
        try {
          // Eintrag
          pFreisBean.addE11PRTRReportEintraege(listBean.getItem().getPFreisObject_Luft(),
              listBean.getItem().getPBetriebObject().getIntkey(), "L", userObject, rechteBean, true, false, true);

        } catch (Exception ex) {
          // The save error is logged at info level and reported on the page as a status message.
          // No exception is raised, and the list view is shown again.
          log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
          // The configuration flag decides whether the exception is passed along with the save
          // error status or only the message key is set.
          if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
            setStatusError(request, "status.save.error");
          } else {
            setStatusError(request, "status.save.error", ex);
          }
          formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
          return toInputPage(mapping, form, request, true, false, true, formValue);
        }

        // *******************************************************************
        // Status-Meldungen erzeugen
        // *******************************************************************
        setStatusCorrect(request, "status.save.correct");

        // *******************************************************************
        // Weiterleitung auf Seite
        // *******************************************************************
        formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
        // After a successful write, the status message for a correct save is shown on the same
        // list view.
        return toInputPage(mapping, form, request, true, false, true, formValue);

        // Button nicht definiert
      } else {
        // When no button is pressed, or the label matches none of the three, the request falls
        // back to start, which resets the temporary values and loads the lists again.
        return start(mapping, form, request, response);
      }
    } catch (Exception ex) {
      // Exceptions outside the inner load and save blocks end on the internal-error page, as they
      // do in execute.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /**
   * METHODE E11PRTRReportAction: sort
   *
   * @param mapping  a value of type 'ActionMapping'
   * @param form     a value of type 'ActionForm'
   * @param request  a value of type 'HttpServletRequest'
   * @param response a value of type 'HttpServletResponse'
   * @return an ActionForward object
   * @exception Exception
   */
  public ActionForward sort(ActionMapping mapping,
                            ActionForm form,
                            HttpServletRequest request,
                            HttpServletResponse response)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);
    try {
      // *******************************************************************
      // Methodenstart
      // *******************************************************************
      String METHOD = "sort";

      // *******************************************************************
      // Methoden-Rolle definiert
      // *******************************************************************
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, true)) {
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }

      // *******************************************************************
      // Session-Daten zurücksetzen (für Untermenüs)
      // *******************************************************************
      setNavTreeNode(request, form);

      // pageDo is called with the same arguments as in start, but sort keeps the temporary session
      // values and the list lengths.
      pageDo(mapping, request, true, false);

      // *******************************************************************
      // Variablendefinition
      // *******************************************************************
      FormValue formValue = null;
      // Session-Objekte
      UserObject userObject = getUserObject(request);
      ProjectDataObject projectDataObject = getProjectDataObject(request);
      E11PRTRReportListBean listBean = getE11PRTRReportListBean(request);
      PTaetListBean list2Bean = getPTaetListBean(request);
      PTaetListBean list3Bean = getPTaetListBean2(request);

      // *******************************************************************
      // Formular-Objekte initialisieren
      // *******************************************************************
      String sortColumn = request.getParameter("sortcol");
      // Both the column and the direction come from request parameters and are used only if both
      // are non-empty.
      String sortDirection = request.getParameter("sortdir");

      // *******************************************************************
      // Objekte aus Datenbank-Tabelle laden (List)
      // *******************************************************************
      try {

        // The lists are first reloaded with their default order (column 1 for the report list,
        // column 2 for the activity lists); only afterwards is the requested order applied.
        listBean.reloadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), DEFAULTSORTCOLS, "ASC", userObject, projectDataObject.getJahr(), projectDataObject.getLand());
        if (listBean != null && listBean.getItem() != null && listBean.getItem().getPTaetListObject() != null) {
          list2Bean.setListe(listBean.getItem().getPTaetListObject());
          list2Bean.sort(DEFAULTSORTCOLS_PTAET, "ASC");
        } else {
          list2Bean.setListe(new PTaetListObject[0]);
          list2Bean.resetLength();
          list2Bean.resetSortier();
        }
        if (listBean != null && listBean.getItem() != null && listBean.getItem().getPBetriebObject() != null && listBean.getItem().getPBetriebObject().getIntkey() != null && listBean.getItem().getPBetriebObject().getIntkey() > 0) {
          list3Bean.reloadListe(listBean.getItem().getPBetriebObject().getIntkey(), DEFAULTSORTCOLS_PTAET, "ASC", userObject, listBean.getItem().getPBetriebObject().getJahr(), listBean.getItem().getPBetriebObject().getLand(), true);
        } else {
          list3Bean.setListe(new PTaetListObject[0]);
          list3Bean.resetLength();
          list3Bean.resetSortier();
        }
      } catch (Exception ex) {
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
        return toPage(mapping, form, request, true, true, "load_error");
      }

      // *******************************************************************
      // Daten sortieren
      // *******************************************************************
      if (BasicFunktionBean.isNotEmpty(sortColumn) && (BasicFunktionBean.isNotEmpty(sortDirection))) {
        // Only the report list is re-sorted. For example, sortcol=3 with sortdir=DESC calls
        // sort("3", "DESC"), while a missing direction leaves the list on column 1 ascending. The
        // activity lists are not re-sorted.
        listBean.sort(sortColumn, sortDirection);
      }

      // *******************************************************************
      // Session-Objekte setzen
      // *******************************************************************
      // Projektdaten setzen
      setProjectIdLevel(request, form, "E11", 0);

      // *******************************************************************
      // Weiterleitung auf Seite
      // *******************************************************************
      formValue = new FormValue("list", seitenRecht(request, ROLEOBJECTNAME, true));
      // The result is shown in the same "list" view as in start, with the page right from
      // seitenRecht.
      return toInputPage(mapping, form, request, true, false, true, formValue);
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /**
   * Method setInitListFields
   *
   * @param form    a value of type 'ActionForm'
   * @param request a value of type 'HttpServletRequest'
   * @exception Exception
   */
  @Override
  protected void setInitListFields(ActionForm form,
                                   HttpServletRequest request)
      throws Exception {
    // No list, window or shared default values are set; the override only logs, although start
    // calls it before each load.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    // LISTE
    // keine Standardwerte definiert

    // FENSTER
    // keine Standardwerte definiert

    // ALLE
    // keine Standardwerte definiert
    log.debug("Methodenende");
  }

  /**
   * Method checkErrorInsert
   *
   * @param request a value of type 'HttpServletRequest'
   * @param form    a value of type 'ActionForm'
   * @return an ActionMessages object
   * @exception Exception
   */
  private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    // All checks run and add their messages, so one call can report several problems at once; an
    // empty result lets the save go ahead.
    ActionMessages errors = new ActionMessages();
    // The getter creates a new empty bean when the session holds none, so the missing-item branch
    // below can still be reached with a non-null bean.
    E11PRTRReportListBean listBean = getE11PRTRReportListBean(request);

    // Fehlermeldungen, wenn
    // - Rechte nicht vorhanden sind
    // - Betrieb oder Freisetzungen nicht vorhanden sind
    if (listBean != null && listBean.getItem() != null) {
      // 1.  Überprüfung der Objekte

      // b) für Betrieb
      if (listBean.getItem().getPBetriebObject() != null && listBean.getItem().getPBetriebObject().getIntkey() != null) {
        // Betrieb darf nur gespeichert werden, wenn Rechte für p_freis vorhanden sind
        if (!checkParameterRoleValues(request, "p_freis", "RW", true, listBean.getItem().getPBetriebObject().getBearb())) {
          // The write right for p_freis is checked against the site's bearb value. Without it, a
          // no-right message is added under the GLOBAL_STATUS key.
          errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("e11prtrreport.error.noright.pfreisrw"));
        }
      } else {
        // Fehler: Es muss ein Betrieb existieren
        errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("e11prtrreport.error.notexists.pbetrieb"));
      }

      // c) für Freisetzung
      if (listBean.getItem().getPFreisObject_Luft() == null || listBean.getItem().getPFreisObject_Luft().length <= 0) {
        // A null or empty array of air releases adds its own message. For example, a missing site
        // key together with no releases yields two messages.
        errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("e11prtrreport.error.notexists.pfreis"));
      }

    } else {
      // Seite darf nicht ausgegeben werden, wenn kein List-Objekt vorhanden ist
      errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
    }

    // An empty ActionMessages object means the input passed every check.
    log.debug("Rückgabeparameter <- " + errors);
    return errors;
  }

  /**
   * Method getE11PRTRReportListBean
   *
   * @param request a value of type 'HttpServletRequest'
   * @return an E11PRTRReportListBean object
   * @exception Exception
   */
  private E11PRTRReportListBean getE11PRTRReportListBean(HttpServletRequest request)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    // The session is needed only to store a newly created bean; reading goes through
    // getSessionValue.
    HttpSession session = getValidSession(request);

    E11PRTRReportListBean bean = null;
    // The attribute name "E11PRTRReportListBean" must match the one used when storing below, or
    // every call would create a new bean.
    Object obj = getSessionValue("E11PRTRReportListBean", request);
    if (obj != null) {
      bean = (E11PRTRReportListBean) obj;
    } else {
      bean = new E11PRTRReportListBean();
      // Storing the new bean lets later requests in the same session reuse it, which select and
      // sort rely on when they call reloadListe.
      session.setAttribute("E11PRTRReportListBean", bean);
    }

    log.debug("Rückgabeparameter <- " + bean);
    return bean;
  }

  /**
   * Method getPTaetListBean
   *
   * @param request a value of type 'HttpServletRequest'
   * @return an PTaetListBean object
   * @exception Exception
   */
  private PTaetListBean getPTaetListBean(HttpServletRequest request)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    HttpSession session = getValidSession(request);

    PTaetListBean bean = null;
    // The first activity list uses the attribute "PTaetListBean"; it is filled from the report
    // item, not loaded separately.
    Object obj = getSessionValue("PTaetListBean", request);
    if (obj != null) {
      bean = (PTaetListBean) obj;
    } else {
      bean = new PTaetListBean();
      // Stored once per session so that start, sort and select all work on the same instance.
      session.setAttribute("PTaetListBean", bean);
    }

    log.debug("Rückgabeparameter <- " + bean);
    return bean;
  }

  /**
   * Method getPTaetListBean2
   *
   * @param request a value of type 'HttpServletRequest'
   * @return an PTaetListBean object
   * @exception Exception
   */
  private PTaetListBean getPTaetListBean2(HttpServletRequest request)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    HttpSession session = getValidSession(request);

    PTaetListBean bean = null;
    // The second activity list uses its own attribute "PTaetListBean2", so it does not overwrite
    // the first list although both have the same type.
    Object obj = getSessionValue("PTaetListBean2", request);
    if (obj != null) {
      bean = (PTaetListBean) obj;
    } else {
      bean = new PTaetListBean();
      // Stored once per session so that the site-based list loaded in start is the same instance
      // that select and sort reload.
      session.setAttribute("PTaetListBean2", bean);
    }

    log.debug("Rückgabeparameter <- " + bean);
    return bean;
  }

  /**
   * Method setNavTreeNode
   *
   * @param request a value of type 'HttpServletRequest'
   * @param form    a value of type 'ActionForm'
   * @exception Exception
   */
  private void setNavTreeNode(HttpServletRequest request, ActionForm form)
      throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> form: " + form);
    // URL aus Navigationsbaum
    ProjectDataObject projectDataObject = getProjectDataObject(request);
    // The open node key is built from the level-0 project id, so id 42 gives "ebetrst.jsp_42_".
    // The project data object must already be present in the session, which the checks in execute
    // ensure before this is called.
    setDynaTreeOpenNodeValue(request, "ebetrst.jsp" + "_" + projectDataObject.getLevel0ID() + "_");
    log.debug("Methodenende");
  }


}
