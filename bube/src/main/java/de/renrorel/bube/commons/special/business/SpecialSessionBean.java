package de.renrorel.bube.commons.special.business;

import de.renrorel.bube.commons.business.SessionBean;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * SessionBean fuer allgemeine Sessions
 *
 */
public class SpecialSessionBean extends SessionBean {

	private static final long serialVersionUID = -2608037155830684183L;
	
	/** Logger fuer die Klasse */
	private static final Logger log = Logger.getLogger(SpecialSessionBean.class);
	
	/**
	 * Entfernt das Projekt-Datenobjekt aus der Session
	 * @param session Objekt der aktuellen Session
	 */
	public void clearProjectSessionValues(HttpSession session){
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> session: " + session);
        
        // A null session only produces a warning. Nothing is removed and no exception is thrown.
        if(session == null){
        	log.warn("Methodenparameter session (" + session + ") nicht korrekt");
        }else{
            // This name must match the key under which the project object was stored.
            session.removeAttribute("ProjectDataObject");
        }
        
        log.debug("Methodenende");
	}	
	
	/**
	 * Loescht die temporaeren Session-Objekte in einer Special-Anwendung
	 * @param session Objekt der gewuenschten Session
	 */
	public void clearSpecialTempSessionBeans(HttpSession session){
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> session: " + session);
		
		// temporaere Session-Objekte aufraeumen
		clearTempSessionBeans(session);
		
		if(session == null){
			log.warn("Methodenparameter session (" + session + ") nicht korrekt");
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Loeschen aller Session-Objekte, egal ob temp oder nicht
	 * @param session Objekt der gewuenschten Session
	 */
	public void clearSpecialAllSessionBeans(HttpSession session){
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> session: " + session);
		
		// ruft die Methoden zum Loeschen der Session-Objekte auf
		clearAllSessionBeans(session);
		
		
		if(session == null){
			log.warn("Methodenparameter session (" + session + ") nicht korrekt");
		}else{
			// clearTempSessionBeans runs here and again inside clearSpecialTempSessionBeans, so
			// its steps must tolerate running twice.
			clearTempSessionBeans(session);
			clearSpecialTempSessionBeans(session);
			clearProjectSessionValues(session);
		}
		
		log.debug("Methodenende");
	}

}
