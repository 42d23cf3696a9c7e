package de.renrorel.bube.commons.business;

import java.io.Serializable;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * @description     Sessionbean-Klasse
 *                  mit der Session-Verwaltungsfunktionen realisiert sind.
 */
public class SessionBean implements Serializable {

	private static final long serialVersionUID = 150155946265387676L;

	private static final Logger log = Logger.getLogger(SessionBean.class);

	/**
	 * @description     Prozedur fuer temporaere Session-Beans; derzeit werden keine Beans entfernt.
	 *
	 * @param           session (Session, aus der die Beans geloescht werden sollen)
	 */
	public void clearTempSessionBeans(HttpSession session) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> session: " + session);

		// A null session is only logged and no exception is thrown. Either way, no beans are
		// removed.
		if (session == null) {
			log.warn("Methodenparameter session (" + session + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}


	/**
	 * @description     Prozedur loescht alle Session-Beans
	 *
	 * @param           session (Session, aus der die Beans geloescht werden sollen)
	 */
	public void clearAllSessionBeans(HttpSession session) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> session: " + session);

		if (session == null) {
			log.warn("Methodenparameter session (" + session + ") nicht korrekt");
		} else {
			// These attribute names must match the keys under which the beans were stored.
			// UserLogBean.CLASS_KEY resolves to "UserLogBean". A null session only produces a
			// warning.
			clearTempSessionBeans(session);
			session.removeAttribute(UserLogBean.CLASS_KEY);
	  		session.removeAttribute("XMLConfigBean");
	  		session.removeAttribute("UserLogSessionBean");
		}

		log.debug("Methodenende");
	}
}
