/*
 * Prepares the home page for a logged-in user. Once the session-security and logon checks pass, it
 * reads the offline flag from the XML configuration and stores the matching download-link base
 * from the message resources in the request attribute _OFFLINE_LINK. It then shows the input page.
 * Failed checks lead to the automatic-logout forward, exceptions to the internal-error forward.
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

public class HomeAction extends BasicDispatchAction {
    public HomeAction() {
        super();
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest req, HttpServletResponse res)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + req);
        log.debug("Methodenparameter -> response: " + res);
        //Parameter
        HttpSession session = null;

        try {
            session = getValidSession(req);
            pageDo(mapping, req, true, true);

            //Session Security
            if (!checkSecuritySessionValues(req, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");

                // A failed security check here logs the user off through the autologout forward.
                return toPage(mapping, form, req, true, true, "global_logoff_autologout");
            }

            //Default Einlogging Ueberpruefung
            if (!checkDefaultLogonValues(req)) {
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());

                // Missing logon or rights also end in autologout, so the input page is reached
                // only after both checks pass.
                return toPage(mapping, form, req, true, true, "global_logoff_autologout");
            }

            //Parameter
            FormValue fv = null;
            XMLConfigBean xmlcb = getXMLConfigBean(req);
            boolean offlineVersion = xmlcb.getOfflineVersion();
            MessageResources messages = super.getResources(req);
            // Only the message key differs; both branches fill the same request attribute.
            if (offlineVersion) {
                req.setAttribute("_OFFLINE_LINK", messages.getMessage("offline.download.linkbase"));
            } else {
                req.setAttribute("_OFFLINE_LINK", messages.getMessage("online.download.linkbase"));
            }
            return toInputPage(mapping, form, req, true, false, false, fv);
        } catch (Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            // Exceptions go to the internal-error page, leaving autologout for failed checks only.
            return toPage(mapping, form, req, true, true, "global_error_internalerror");
        }
    }
}
