/*
 * Serves the navigation tree of a logged-in user as a JSON endpoint. A request body holding a JSON
 * array is saved through NavTreeService under the user name, year and module, and an empty body
 * returns the stored array as the response text. Every path returns a null forward, so the
 * response holds only what was written here; failed checks, read errors and bad JSON are only
 * logged.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.commons.struts.navtree.dynatree.business.NavTreeService;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Action zum Speichern und Laden des NavTree
 * 
 */
public class NavTreeAction extends BasicDispatchAction {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            //Session holen
            HttpSession session = getValidSession(request);

            // The three config flags choose which stored request and session values are compared;
            // a mismatch ends with no response body.
            if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
                log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
                return null;
            }

            //Pruefen, ob der Benutzer eingeloggt ist bzw. eingeloggt sein durfte
            if(!checkDefaultLogonErstanmeldungValues(request)) {
                log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                return null;
            }
            
            // User name, year and module come from objects already in the session and together
            // form the storage key for the tree.
            UserObject userObject = getUserObject(request);
            String user = userObject.getBenkenn();
            DesktopObject desktopObject = getDesktopObject(request);
            String jahr = desktopObject.getJahr();
            String modul = desktopObject.getModul();
            StringBuffer jb = new StringBuffer();
            String line = null;
            try {
              // The body is decoded as UTF-8 and its lines are joined without separators, which
              // keeps valid JSON valid because JSON allows no raw line breaks inside strings.
              BufferedReader reader = new BufferedReader(new InputStreamReader(request.getInputStream(), "UTF-8"));
              while ((line = reader.readLine()) != null) {
                jb.append(line);
              }
            } catch (Exception e) { 
                log.error("Fehler beim Auslesen der POST-Daten.");
                return null;
            }
            
            //Mit POST-Daten wird gespeichert, ohne wird der gespeicherte NavTree geliefert
            NavTreeService ntService = NavTreeService.getInstance();
            String json = jb.toString();
            // A non-empty body is treated as a save; text that does not parse as a JSON array is
            // logged and nothing is stored.
            if (!BasicFunktionBean.isEmpty(json)) {
                try {
                    JSONArray jarr = new JSONArray(json);
                    ntService.setNavigation(user, jahr, modul, jarr);
                } catch(JSONException e)
                {
                    log.error("Ungueltige JSON-Daten '" + json + "'.");
                    return null;
                }
            } else {
                JSONArray jarr = ntService.getNavigation(user, jahr, modul);
                // If no tree is stored for the key, nothing is written and the response body stays
                // empty.
                if (jarr != null) {
                    String data = jarr.toString();
                    response.setStatus(HttpServletResponse.SC_OK);
                    response.setCharacterEncoding("UTF-8");
                    response.getWriter().write(data);
                    response.getWriter().flush();
                }
            }
            
            return null;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return null;
        }
    }
}
