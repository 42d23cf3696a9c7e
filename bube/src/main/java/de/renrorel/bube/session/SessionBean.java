/*
 * Removes groups of named attributes from an HttpSession so that per-user state can be reset.
 * clearTempSessionBeans first calls the commons SessionBean of the same name, then drops list
 * beans and calculation objects. clearCopySessionAttributes drops pairs of copied objects and old
 * keys. clearRightSessionValues drops every attribute whose name starts with "RechteBean_".
 * clearAllSessionBeans runs those three, then the commons full clear, then removes user, rights,
 * desktop and search objects. Each public method logs a warning and does nothing else when the
 * session is null; the class itself holds only static constants.
 */
package de.renrorel.bube.session;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Enumeration;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * zentraler Zugriff auf die Session-Parameter 
 */
public class SessionBean implements Serializable {

    /**
     * The fixed UID keeps serialized instances readable after recompiles, which matters because
     * beans stored in a session may be serialized by the container.
     */
    private static final long serialVersionUID = 101411678574377350L;
    private static final Logger log = Logger.getLogger(SessionBean.class);

    /**
     * Methode zum löschen aller TempSessionBeans
     * 
     * @param session Parameter session als HttpSession
     */
    public void clearTempSessionBeans(HttpSession session) {
        log.debug("Methodenbeginn");    

        log.debug("Methodenparameter -> session: " + session);

        // A null session is only logged, never thrown, so callers get no signal that nothing was
        // cleared.
        if (session == null) {
            log.warn("Methodenparameter session (" + session + ") nicht korrekt");
        } else {        
            // The fully qualified name is needed because the commons-layer class shares this
            // class's simple name; a fresh instance is created on every call and clears its own
            // temporary attributes before the application-specific ones below.
            de.renrorel.bube.commons.business.SessionBean sessionBean = new de.renrorel.bube.commons.business.SessionBean();       
            sessionBean.clearTempSessionBeans(session);

            // Names must match exactly, case included, the keys under which these beans were
            // stored; removing a name that is not present does nothing under the servlet API.
            session.removeAttribute("IBenListBean");
            session.removeAttribute("SArbListBean");
            session.removeAttribute("SQueListBean");
            session.removeAttribute("SAnListBean");
            session.removeAttribute("SAnlListBean");

            session.removeAttribute("PBetriebListBean");
            session.removeAttribute("PTaetListBean");
            session.removeAttribute("PFreisListBean");
            session.removeAttribute("PVabfListBean");
            session.removeAttribute("PVabwListBean");
            session.removeAttribute("PBerechListBean");
            session.removeAttribute("PBerechCalcObject");
            session.removeAttribute("PBerechCalcListObject");

            // Suffixed variants are separate attributes, so removing the base names above leaves
            // them in place; each has to be listed here.
            session.removeAttribute("PFreisListBean_L");
            session.removeAttribute("PFreisListBean_W");
            session.removeAttribute("PFreisListBean_B");
            session.removeAttribute("PVabfListBean_1");
            session.removeAttribute("PVabfListBean_2");          

            session.removeAttribute("GGfaListBean");

            session.removeAttribute("EBetrstListBean");
            session.removeAttribute("EQuelleListBean");
            session.removeAttribute("EAnlageListBean");
            session.removeAttribute("EAnListBean");
            session.removeAttribute("EGhsListBean");
            session.removeAttribute("EEvListBean");
            session.removeAttribute("EEmisListBean");
            session.removeAttribute("EBerechnungListBean");
            session.removeAttribute("EBerechnungCalcObject");                
            session.removeAttribute("EBerechnungCalcListObject");  
            
            session.removeAttribute("E11PRTRReportListBean");
            session.removeAttribute("PTaetListBean2");
        }

        log.debug("Methodenende");
    }
    
    /**
     * Methode zum löschen der RechteValues Session
     * 
     * @param session Parameter session als HttpSession
     */
    public void clearRightSessionValues(HttpSession session) {
        log.debug("Methodenbeginn");    

        log.debug("Methodenparameter -> session: " + session);

        String attributeName = null;
        
        if (session == null) {
            log.warn("!!!! Methodenparameter session (" + session + ") nicht korrekt !!!!");
        } else {
            // Walks every attribute name. For example, "RechteBean_12" matches the prefix and is
            // removed, while plain "RechteBean" lacks the underscore and stays;
            // clearAllSessionBeans removes that one by name.
            Enumeration e = session.getAttributeNames();
            
            while (e.hasMoreElements()) {
                attributeName = (String)e.nextElement(); 
                
                // The emptiness check runs first so that startsWith is only reached for a
                // non-empty name.
                if (BasicFunktionBean.isNotEmpty(attributeName) && attributeName.startsWith("RechteBean_")) {
                    session.removeAttribute(attributeName);
                } 
            }            
        }

        log.debug("Methodenende");
    }          

    /**
     * Methode zum löschen aller SessionBeans
     * 
     * @param session Parameter session als HttpSession
     */
    public void clearAllSessionBeans(HttpSession session) {
        log.debug("Methodenbeginn");    

        log.debug("Methodenparameter -> session: " + session);

        if (session == null) {
            log.warn("Methodenparameter session (" + session + ") nicht korrekt");
        } else {
            // Because the session is known to be non-null here, the null checks inside these three
            // calls never fire; each call logs its own begin and end.
            clearTempSessionBeans(session);
            clearCopySessionAttributes(session);
            clearRightSessionValues(session);
                    
            de.renrorel.bube.commons.business.SessionBean sessionBean = new de.renrorel.bube.commons.business.SessionBean();       
            sessionBean.clearAllSessionBeans(session);   

            session.removeAttribute("ListboxBean");
            // After this step every attribute name listed anywhere in this class has been removed
            // from the session.
            session.removeAttribute("UserObject");
            session.removeAttribute("RechteBean");
            session.removeAttribute("DesktopObject");
            session.removeAttribute("IBenSuchObject");
            session.removeAttribute("SArbSuchObject");
            session.removeAttribute("PBetriebSuchObject");
            session.removeAttribute("GGfaSuchObject");
            session.removeAttribute("EBetrstSuchObject");
            
            session.removeAttribute("ListAuswahlObject");
            session.removeAttribute("kontaktLink");
        }
        
        log.debug("Methodenende");
    }   
    
    /**
     * Methode zum löschen aller CopySessionAttributes
     * 
     * @param session Parameter session als HttpSession
     */
    public void clearCopySessionAttributes(HttpSession session) {
        log.debug("Methodenbeginn");    

        log.debug("Methodenparameter -> session: " + session);

        if (session == null) {
            log.warn("Methodenparameter session (" + session + ") nicht korrekt");
        } else {
            // Each copied object is removed together with its old key, so neither is left behind
            // without the other.
            session.removeAttribute("eAnlageObject");
            session.removeAttribute("eAnlageOldKey");
            
            session.removeAttribute("eAnObject");
            session.removeAttribute("eAnOldKey");
            
            session.removeAttribute("eQuelleObject");
            session.removeAttribute("eQuelleOldKey");
            
            session.removeAttribute("eGhsObject");
            session.removeAttribute("eGhsOldKey");
            
            session.removeAttribute("eEvObject");
            session.removeAttribute("eEvOldKey");
        }

        log.debug("Methodenende");
    }          
}
