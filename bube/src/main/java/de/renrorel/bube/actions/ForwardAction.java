package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Only the method names in PARAMETERS may be dispatched; at present that is just "start".
 */
public class ForwardAction extends BasicDispatchAction {
  // Mögliche Parameter
  private static final String DEFAULTPARAMETER = "start";

  // Erlaubte Methodenaufrufe
  private static final String[] PARAMETERS =
  {
  DEFAULTPARAMETER
  };

  /** execute - prüft Session und Anmeldung und ruft die im Parameter angegebene Methode auf */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    try {
      // Session ermitteln

      HttpSession session = getValidSession(request);

      // Parameter ermitteln

      // Methode auslesen
      String parameter = getMethod(request);

      // Benutzereingaben überprüfen

      // Ueberpruefen, ob ungueltige Informationen in der Session vorhanden sind
      if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
        // The session-content check runs before the logon check, so a session holding invalid
        // values is logged off even when logon data is present.
        log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }

      // Vorhandensein der Informationen ueberpruefen
      if (!checkDefaultLogonValues(request)) {
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");
      }

      // Überprüfen, ob im Request ein Parameter vorhanden ist
      if (BasicFunktionBean.isEmpty(parameter)) {
        // A request without a method name is served by start directly and never reaches the
        // whitelist check below.
        return start(mapping, form, request, response);
      }

      // wenn kein Parameter angegeben wurde, Default auswählen
      if (BasicFunktionBean.isEmpty(parameter)) {
        parameter = DEFAULTPARAMETER;
      }

      // Überprüfen, ob der angegebene Parameter bzw. die speziell angegebene Methode vorhanden ist
      if (isCorrectParameter(PARAMETERS, parameter)) {
        // Any name outside PARAMETERS gets the wrong-parameter page instead of being dispatched.
        return super.execute(mapping, form, request, response);
      }
      else {
        log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
        return toPage(mapping, form, request, true, true, "global_error_wrongparameter");
      }
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Every exception, including one thrown by the checks above, ends on the internal-error page
      // instead of propagating.
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

  /** start - Leitet auf die im Request-Parameter "page" angegebene Seite weiter */
  public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    try {
      // Kopfdaten ermitteln

      clearTempSessionValues(request);
      // Runs before any request parameter is read, so the forward starts from cleared temporary
      // session values.
      pageDo(mapping, request, true, false);

      // Sessionobjekte holen
      UserObject userObject = getUserObject(request);
      ListboxBean listboxBean = getListboxBean(request);

      String pk = null;
      String page = null;
      String art = null;

      // The session's list box bean is reset on every forward, whatever the target page.
      listboxBean.reset();

      // Primärschlüssel
      pk = getPrimaryKey(request);

      // Dynamische Weiterleitung
      page = request.getParameter("page");

      // Art der Dynamik
      art = request.getParameter("art");

      // Primärschlüssel in der Session setzen
      if (BasicFunktionBean.isNotEmpty(pk))
        setPrimaryKey(request, pk);

      // Dynamik: bei Art "rolle" wird die Benutzergruppe an die Seite angehängt
      if (BasicFunktionBean.isNotEmpty(art) && "rolle".equals(art) && BasicFunktionBean.isNotEmpty(page))
        page = page + "_" + userObject.getBenutzgr();

      // With art "rolle" the user's group has been appended, so page "liste" and group "3" give
      // "liste_3". A missing page parameter ends on the internal-error page.
      if (BasicFunktionBean.isEmpty(page))
        return toPage(mapping, form, request, true, true, "global_error_internalerror");

      return toPage(mapping, form, request, true, true, page);
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }
}
