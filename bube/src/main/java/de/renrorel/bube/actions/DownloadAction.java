/*
 * Shows a download page whose link base depends on whether the application is configured as an
 * offline version. The request first has to pass the session-security check and the logon check,
 * and there is no role-object check as in the other actions. The chosen message text is placed in
 * the request attribute "_OFFLINE_LINK" for the input page to use.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

public class DownloadAction extends BasicDispatchAction {

  /**
   * Konstruktor
   */
  public DownloadAction() {
    super();
  }

  /**
   * Standard-FormHandler für Downloads
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward-Instanz mit den weiterzuleitenden Daten
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response) throws Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    try {
      HttpSession session = null;
      session = getValidSession(request);
      // Called before the security checks, so it runs even for requests that are then logged off.
      pageDo(mapping, request, true, true);

      // The session-security check runs before the logon check; failing either one leads to the
      // auto-logout page.
      if (!checkSecuritySessionValues( request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, 
                                       Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE ) ) {
        log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");          // Fehlermeldung, da Session ungueltige Informationen enthaelt
      }
      else if (!checkDefaultLogonValues(request)) {                                             // Test ob Benutzer eingeloggt ist und ob überhaupt Rechte existieren
        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
        return toPage(mapping, form, request, true, true, "global_logoff_autologout");          // Fehlermeldung, da kein Benutzer eingeloggt, bzw. Benutzer ohne Rechte
      }
      FormValue formValue = null;
      XMLConfigBean configBean = getXMLConfigBean(request);                                     // Konfigurationsdateienverwaltung auslesen
      // Read from the XML configuration on each request and decides which link base message is
      // used.
      boolean offlineVersion = configBean.getOfflineVersion();                                  // Merker für Offline-Version
      MessageResources messages = getResources(request);                                        // MessageResources für i18n
      // Both branches set the same request attribute, so the page always finds "_OFFLINE_LINK" and
      // only its text differs.
      if (offlineVersion) {                                                                     // OfflineVersion gesetzt
        request.setAttribute("_OFFLINE_LINK", messages.getMessage("offline.download.linkbase")); // Link für Offline-Version
      }
      else {
        request.setAttribute("_OFFLINE_LINK", messages.getMessage("online.download.linkbase")); // Link für Online-Version
      }
      // formValue stays null here, so the input page is shown without a page state or page rights.
      return toInputPage(mapping, form, request, true, false, false, formValue);
    }
    catch (Exception ex) {
      // Any failure in the checks or while reading the configuration leads to the internal-error
      // page.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

}
