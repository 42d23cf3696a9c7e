/*
 * Runs the logon screen as a dispatch action. execute checks the request's method name and either
 * builds the empty input mask in start or hands off to the base class, which handles "login".
 * login validates the entered credentials and loads the user according to its status id. It then
 * stores the user object, rights bean and contact link in the session and picks a forward from the
 * saved project data. Both handlers read and write the same DynaValidatorForm fields (i_benkenn,
 * i_passwort, c_extendednavtree), and when Constants.CONFIG_GENERATENEWSESSION is set they discard
 * the old session before working. Exceptions are logged and turned into an error forward instead
 * of being thrown.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.UserBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.sessionbusiness.UserLogSessionBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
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
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Action zum Einloggen
 * 
 */
public class LogonAction extends BasicDispatchAction {

    /**
     * Handler name that execute falls back to; it is also the first entry of the allowed list
     * below.
     */
    private static final String DEFAULTPARAMETER = "start";
    /**
     * Allowed method names checked by isCorrectParameter in execute; only "start" and "login" are
     * passed on to the base dispatch, and any other value gets the wrong-parameter error page.
     */
    private static final String[] PARAMETERS = {
            DEFAULTPARAMETER, "login"};
    
    /**
     * Entry point for every request to this action. It creates a session if none exists, then
     * routes on the method name read by getMethod.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            //Parameter holen
            String parameter = getMethod(request);

            //erzeugt die Session
            request.getSession(true);
            
            // A request without a method name, such as the first call of the logon page, goes
            // straight to start without the allowed-list check.
            if (BasicFunktionBean.isEmpty(parameter)) {
                return start(mapping, form, request, response);
            }
            
            if (BasicFunktionBean.isEmpty(parameter)) {
                parameter = DEFAULTPARAMETER;
            }
            
            // Example: "login" is in PARAMETERS and goes to super.execute, while "logout" is
            // logged at info level and forwarded to global_error_wrongparameter_logon.
            if (isCorrectParameter(PARAMETERS, parameter)) {
                return super.execute(mapping, form, request, response);
            } else {
                log.info("Die angegebene Methode (" + parameter + ") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
                return toPage(mapping, form, request, true, true, "global_error_wrongparameter_logon");
            }
            
        } catch (Exception ex) {
            // This catch also covers exceptions thrown out of the dispatched handler, so every
            // failure ends on global_error_internalerror_logon.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror_logon");
        }
    }

    /**
     * Aufbau der Eingabemaske
     * (Default EventHandler)
     * 
     * @param mapping       Das ActionMapping, dass verwendet wurde, um diese Instanz zu ermitteln
     * @param form          Das optionale ActionForm-Bean für diese Anfrage
     * @param request       Die HTTP-Anfrage, die gerade bearbeitet wird
     * @param response      Die HTTP-Antwort, die erzeugt wird
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Builds the empty logon mask. It is also where login falls back when no known button was
        // pressed, so it must not depend on any submitted values.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);
        
        try {
            //Session holen
            getValidSession(request);

            pageDo(mapping, request, true, false);
            
            //Temporaeren Session-Parameter loeschen
            clearTempSessionValues(request);
         
            // With the config flag set, the old session is cleared (true flag here, false in
            // login) and getValidSession is called again, so the steps below work on the new
            // session.
            if (Constants.CONFIG_GENERATENEWSESSION) {
                clearSession(request, response, true);
                getValidSession(request); 
            }
            
            //geladene FormValue (FormValue)
            FormValue formValue = null;

            // The listbox bean is fetched before the form is touched and reset below, so listboxes
            // and dynamic texts from an earlier page do not show on the mask.
            ListboxBean listboxBean = getListboxBean(request);
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            
            //Errors
            ActionMessages errors = new ActionMessages();

            //Listboxen und Dynamische Texte zuruecksetzen
            listboxBean.reset();
            
            //FormFelder initialisieren
            setInitFormFields(form, request);

            //Errors ueberpruefen  
            errors = checkDefaultErrors(request, form, false, true, true, "1.0");

            // Errors from checkDefaultErrors are only saved for display; unlike in login, they do
            // not stop the mask from being built.
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
            }
       
            //Values setzen
            dForm.set("status", "Open");
            
            // formValue is still null here, so no loaded form value is passed; the form carries
            // the reset fields and status "Open" set just above.
            return toInputPage(mapping, form, request, true, false, false, formValue);
            
        } catch (Exception ex) {
            // An exception while building the mask, including one rethrown by setInitFormFields,
            // ends on the internal error page for logon.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror_logon");
        }
    }

    /**
     * Logt den Benutzer ein bzw. muss die Applikation beenden
     * 
     * @param mapping       Das ActionMapping, dass verwendet wurde, um diese Instanz zu ermitteln
     * @param form          Das optionale ActionForm-Bean für diese Anfrage
     * @param request       Die HTTP-Anfrage, die gerade bearbeitet wird
     * @param response      Die HTTP-Antwort, die erzeugt wird
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward login(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Handles a submitted logon form. The pressed button is compared with the localized button
        // labels to choose between logging in, first registration and lost password. Any other
        // value, no button at all, or missing message resources falls back to start.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> mapping: " + mapping);
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> response: " + response);

        try {
            //i18n
            MessageResources messages = getResources(request);
            
            //Session holen
            HttpSession session = getValidSession(request);

            //Temporaeren Session-Parameter loeschen
            clearTempSessionValues(request);
            
            // The session variable is reassigned after clearing, so later session.getId() calls in
            // logging and log lines refer to the new session.
            if (Constants.CONFIG_GENERATENEWSESSION) {
                clearSession(request, response, false);
                session = getValidSession(request);
            }

            //geladene FormValue (FormValue)
            FormValue formValue = null;

            // Both beans are fetched once; a wrong or successful logon is only written to the user
            // log when the config bean exists and reports logging as active.
            XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
            UserLogSessionBean userLogBean = getUserLogSessionBean(request);
            
            DynaValidatorForm dForm = (DynaValidatorForm)form;
            
            //Errors
            ActionMessages errors = new ActionMessages();

            //ausgewaehlter Button
            String action = getButton(form);
            
            //laedt den einzuloggenden User
            UserBean bean = new UserBean();
            // Created empty. It is filled only on the OK-status path, while the one-time-password
            // path stores it in the session as created.
            RechteBean rechteBean = new RechteBean();
            UserObject userObject = null;
            ProjectDataObject projectDataObject = null;

            String statusid = null;
            String kontaktLink = null;
        
            // Cancel is checked before fields are read or validated, so a cancelled submit skips
            // every check; the cancel marker is removed before forwarding to "cancel".
            if(isCancelled(request)) {
                deleteCancelButton(request);
                return toPage(mapping, form, request, true, true, "cancel");
            }
            
            // Read once here and reused for both loadUser calls; checkErrorLogin reads the same
            // two fields again on its own.
            String username = BasicFunktionBean.changeStringEmpty((String)dForm.get("i_benkenn"));
            String password = BasicFunktionBean.changeStringEmpty((String)dForm.get("i_passwort"));

            //Errors ueberpruefen  
            errors = checkDefaultErrors(request, form, false, true, true, "1.0");

            // Validation errors send the user back to the mask before any button is evaluated, so
            // none of the three button branches runs on invalid input.
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return toInputPage(mapping, form, request, true, false, false, formValue);
            }
            
            // The button value is the displayed label text, so it matches only when it equals the
            // text of the resource key for the current locale.
            if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
                if (action.equals(messages.getMessage("button.login"))) {//Benutzer einloggen
                    //checkt die Daten des Benutzer (z.B. Benutzer existsiert)
                    errors = checkErrorLogin(request, form);

                    // Rejected credentials are logged as a wrong logon with the entered name,
                    // session id and remote address when logging is active, then the mask is shown
                    // again with the errors.
                    if (!errors.isEmpty()) {
                        if (xmlConfigBean != null && xmlConfigBean.getUserLoggingActive())
                            userLogBean.wrongUserLogon(BasicFunktionBean.changeStringEmpty((String)dForm.get("i_benkenn")), session.getId(), request.getRemoteAddr(), xmlConfigBean.getUserLoggingFile());

                        saveErrors(request, errors);
                        return toInputPage(mapping, form, request, true, false, false, formValue);
                    }
                    
                    // The first load, with a null third argument, is used only to read the status
                    // id, and that id decides which of the two reloads below runs. A failing load
                    // ends on "load_error".
                    try {
                        statusid = bean.loadUser(username, password, null).getStatusid();
                    } catch (Exception ex) {
                        log.info("Beim Laden des UserObject-Objektes mit dem username (" + username + ") ist ein Fehler aufgetreten (" + ex + ")");
                        return toPage(mapping, form, request, true, true, "load_error");
                    }

                    //Benutzer je nach Status laden
                    if (BasicFunktionBean.isNotEmpty(statusid) && Constants.LOGON_STATUSID_OK.equals(statusid)) {
                        // For status OK the user is reloaded with "07", the code checkErrorLogin
                        // tries first, and the rights list is then loaded by the user's intkey.
                        try {
                            userObject = (bean.loadUser(username, password, "07"));
                        } catch (Exception ex) {
                            log.info("Beim Laden des UserObject-Objektes mit dem username (" + username + ") ist ein Fehler aufgetreten (" + ex + ")");
                            return toPage(mapping, form, request, true, true, "load_error");
                        }

                        try {
                            rechteBean.loadListe(userObject.getIntkey());
                        }catch (Exception ex2) {
                            log.info("Beim Laden des RechteBean-Objektes mit der id (" + userObject.getIntkey() + ") ist ein Fehler aufgetreten (" + ex2 + ")");
                            return toPage(mapping, form, request, true, true, "load_error");
                        }
                        
                        // The checkbox value is turned into a boolean and set on the user object
                        // before saveSession, so the stored user already carries the nav tree
                        // choice.
                        userObject.setExtendedNavTree(BasicFunktionBean.booleanValue(BasicFunktionBean.changeStringNull((String)dForm.get("c_extendednavtree"))));
                        kontaktLink = generateKontaktLink(request, userObject);
                        
                        //tun die daten auf die Session
                        saveSession(request, userObject, rechteBean, kontaktLink);                   
                        
                        //Pruefen, ob der Benutzer eingeloggt ist bzw. eingeloggt sein durfte
                        if(!checkDefaultLogonValues(request)) {
                            // saveSession has already run, so this check sees the new session
                            // values; if it rejects them, the user is forwarded to the auto-logout
                            // page.
                            log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                            return toPage(mapping, form, request, true, true, "global_logoff_autologout");
                        }    
                    } else if (BasicFunktionBean.isNotEmpty(statusid) && Constants.LOGON_STATUSID_EINMALPASSWORTVERGEBEN.equals(statusid)) {
                        // For a one-time password the user is reloaded with "05", no rights are
                        // loaded, and the check below uses the first-registration variant instead
                        // of checkDefaultLogonValues.
                        try {
                            userObject = (bean.loadUser(username, password, "05"));
                        } catch (Exception ex) {
                            log.info("Beim Laden des UserObject-Objektes mit dem username (" + username + ") ist ein Fehler aufgetreten (" + ex + ")");
                            return toPage(mapping, form, request, true, true, "load_error");
                        }
                        
                        userObject.setExtendedNavTree(BasicFunktionBean.booleanValue(BasicFunktionBean.changeStringNull((String)dForm.get("c_extendednavtree"))));
                        kontaktLink = generateKontaktLink(request, userObject);

                        saveSession(request, userObject, rechteBean, kontaktLink);

                        //Pruefen, ob der Benutzer eingeloggt ist bzw. eingeloggt sein durfte
                        if(!checkDefaultLogonErstanmeldungValues(request)) {
                            log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());
                            return toPage(mapping, form, request, true, true, "global_logoff_autologout");
                        }
                    }

                    //Anmeldung protokollieren
                    if (userLogBean != null && xmlConfigBean != null && xmlConfigBean.getUserLoggingActive())
                        userLogBean.userLogon(userObject.getBenkenn(), session.getId(), request.getRemoteAddr(), xmlConfigBean.getUserLoggingFile());
                    
                    //tun die Values auf die Session oder auf die DB auf die Session
                    loadUserSessionValues(request);

                    //Verteile nun den user auf die einzelnen Dienste, wenn Benutzer die Applikation benutzen darf 
                    if (userObject.getBenutzgr() != null) {
                        // For status OK the forward depends on project data; a one-time password
                        // always leads to the password change page, and any other status is logged
                        // off.
                        if (BasicFunktionBean.isNotEmpty(statusid) && Constants.LOGON_STATUSID_OK.equals(statusid)) {
                            // The project data object decides the target. Its module picks the
                            // forward family and the first non-empty of level1ID, level0ID and
                            // jahr picks the level. Example: module "PRTR" with empty level1ID and
                            // a set level0ID gives success_prtr_level0. With none set the forward
                            // is "global_startpage_" plus the user group, e.g. group "A" gives
                            // global_startpage_A.
                            projectDataObject = getProjectDataObject(request);
                            if (projectDataObject != null) {
                                if ("Stammdaten".equals(projectDataObject.getModul())) {
                                    if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel1ID())) {
                                        return toPage(mapping, form, request, true, true, "success_stammdaten_level1");
                                    }else if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) {
                                        return toPage(mapping, form, request, true, true, "success_stammdaten_level0");
                                    }else if (BasicFunktionBean.isNotEmpty(projectDataObject.getJahr())) {
                                        return toPage(mapping, form, request, true, true, "success_stammdaten_jahr");
                                    }else {
                                        return toPage(mapping, form, request, true, true, "global_startpage_" + userObject.getBenutzgr());
                                    }
                                } else if ("PRTR".equals(projectDataObject.getModul())) {
                                    if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel1ID())) {
                                        return toPage(mapping, form, request, true, true, "success_prtr_level1");
                                    }else if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) {
                                        return toPage(mapping, form, request, true, true, "success_prtr_level0");
                                    }else if (BasicFunktionBean.isNotEmpty(projectDataObject.getJahr())) {
                                        return toPage(mapping, form, request, true, true, "success_prtr_jahr");
                                    }else {
                                        return toPage(mapping, form, request, true, true, "global_startpage_" + userObject.getBenutzgr());
                                    }
                                } else if ("GFA".equals(projectDataObject.getModul())) {
                                    // GFA has no level1 target, so a GFA entry that has only
                                    // level1ID set falls through to the user group's start page.
                                    if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) {
                                        return toPage(mapping, form, request, true, true, "success_gfa_level0");
                                    }else if (BasicFunktionBean.isNotEmpty(projectDataObject.getJahr())) {
                                        return toPage(mapping, form, request, true, true, "success_gfa_jahr");
                                    }else {
                                        return toPage(mapping, form, request, true, true, "global_startpage_" + userObject.getBenutzgr());
                                    }
                                } else if ("E11".equals(projectDataObject.getModul())) {
                                    if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel1ID())) {
                                        return toPage(mapping, form, request, true, true, "success_e11_level1");
                                    }else if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) {
                                        return toPage(mapping, form, request, true, true, "success_e11_level0");
                                    }else if (BasicFunktionBean.isNotEmpty(projectDataObject.getJahr())) {
                                        return toPage(mapping, form, request, true, true, "success_e11_jahr");
                                    }else {
                                        return toPage(mapping, form, request, true, true, "global_startpage_" + userObject.getBenutzgr());
                                    }
                                } else {
                                    // A module other than the four names above also lands on the
                                    // user group's start page.
                                    return toPage(mapping, form, request, true, true, "global_startpage_" + userObject.getBenutzgr());
                                }
                            }else {
                                return toPage(mapping, form, request, true, true, "global_startpage_" + userObject.getBenutzgr());
                            }
                        } else if (BasicFunktionBean.isNotEmpty(statusid) && Constants.LOGON_STATUSID_EINMALPASSWORTVERGEBEN.equals(statusid)) {
                            return toPage(mapping, form, request, true, true, "success_passwortaenderung");
                        }else {
                            return toPage(mapping, form, request, true, true, "global_logoff_autologout");    
                        }
                    }else {
                        // A user without a user group is logged off, even though the session was
                        // already filled above.
                        return toPage(mapping, form, request, true, true, "global_logoff_autologout");    
                    }
                } else if (action.equals(messages.getMessage("button.registry"))) {//Erstanmeldung durchfuehren
                    // Registration and lost password only forward; the credential check is
                    // skipped, but the default validation above has already run.
                    return toPage(mapping, form, request, true, true, "success_erstanmeldung");
                } else if (action.equals(messages.getMessage("button.lostpassword"))) {//Passwort vergessen

                    return toPage(mapping, form, request, true, true, "success_pwvergessen");
                }
            }//Ende if(action)

            // Reached when the action is empty, the resources are null, or the label matches none
            // of the three buttons.
            return start(mapping, form, request, response);

        } catch (Exception ex) {
            // Any exception in the logon flow that is not caught by the inner load handlers ends
            // on the internal logon error page.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            return toPage(mapping, form, request, true, true, "global_error_internalerror_logon");
        }
    }

    /**
     * Initialisiert die Form-Felder des ValidatorForms
     * 
     * @param form          Das optionale ActionForm-Bean für diese Anfrage
     * @param request       Die HTTP-Anfrage, die gerade bearbeitet wird
     * @throws Exception
     */
    @Override
    protected void setInitFormFields(ActionForm form, HttpServletRequest request) throws Exception {
        // Resets both credential fields to changeStringEmpty(null) and sets the extended nav tree
        // checkbox to its "true" string, so the box is ticked by default. Errors are logged and
        // rethrown for start's catch to handle.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> form: " + form);
        log.debug("Methodenparameter -> request: " + request);

        DynaValidatorForm dForm = (DynaValidatorForm)form;
        
        try {
            dForm.set("i_benkenn", BasicFunktionBean.changeStringEmpty(null));
            dForm.set("i_passwort", BasicFunktionBean.changeStringEmpty(null)); 
            dForm.set("c_extendednavtree", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoString(true)));
        } catch(Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        
        log.debug("Methodenende");
    }
    
    /**
     * Speicher die Session ab
     * 
     * @param request              Die HTTP-Anfrage, die gerade bearbeitet wird
     * @param userObject           Der UserObject
     * @param rechteBean           Das Rechteobjekt
     * @param kontaktLink          Der Kontaktlink
     * @throws Exception           Fehler der geworfen wird
     */
    private void saveSession(HttpServletRequest request, UserObject userObject, RechteBean rechteBean, String kontaktLink) throws Exception {
        // Puts the user, rights and contact link into the session under the keys "UserObject",
        // "RechteBean" and "kontaktLink". setAttribute replaces any earlier value under the same
        // key.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> kontaktLink: " + kontaktLink);
        
        HttpSession session = getValidSession(request);

        session.setAttribute("UserObject", userObject);
        session.setAttribute("RechteBean", rechteBean);
        session.setAttribute("kontaktLink", kontaktLink);
  
        log.debug("Methodenende");
    }
    
    /**
     * Validiert die eingegebenen Daten (login)
     * 
     * @param    request       Die HTTP-Anfrage, die gerade bearbeitet wird
     * @param    form          Das optionale ActionForm-Bean für diese Anfrage
     * @return   ActionMessages
     * @throws   Exception
     */          
    private ActionMessages checkErrorLogin(HttpServletRequest request, ActionForm form) throws Exception {
        // Credentials pass when checkUser accepts them with either "07" or "05". The "05" check
        // runs only if the "07" check fails, so a user valid under both is tested once. An
        // exception gives the error.internalerror message instead of being thrown, so login treats
        // it like rejected credentials.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> request: " + request);
        log.debug("Methodenparameter -> form: " + form);
        
        DynaValidatorForm dForm = (DynaValidatorForm)form;
        UserBean bean = new UserBean();
        ActionMessages errors = new ActionMessages();
        String username = BasicFunktionBean.changeStringEmpty((String)dForm.get("i_benkenn"));
        String password = BasicFunktionBean.changeStringEmpty((String)dForm.get("i_passwort"));
        
        try {
            if (!bean.checkUser(username, password, "07") && !bean.checkUser(username, password, "05")) {
                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.password.mismatch"));
            }
        } catch (Exception ex) {
            log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex)); 
            errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
        }
        
        log.debug("Rückgabeparameter <- " +  errors); 
                
        return errors;
    }
}
