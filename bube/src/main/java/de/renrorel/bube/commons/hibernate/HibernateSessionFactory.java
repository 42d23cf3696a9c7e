/*
 * Builds one SessionFactory lazily on the first getSession call and reuses it for every later
 * call. Each call still returns its own new session.
 */
package de.renrorel.bube.commons.hibernate;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Stellt die Hibernate-Sessions bereit. Die SessionFactory wird einmal aus der
 * Konfiguration hibernate.cfg.xml im Klassenpfad aufgebaut; jeder Aufruf von
 * getSession() oeffnet eine neue Session, die der Aufrufer selbst schliesst.
 */
public class HibernateSessionFactory {

	private static final Logger log = Logger.getLogger(HibernateSessionFactory.class);

	private static final String CONFIG_FILE = "/hibernate.cfg.xml";

	private static SessionFactory sessionFactory = null;

	private HibernateSessionFactory() {
	}

	/**
	 * Oeffnet eine neue Session.
	 * 
	 * @return Session
	 */
	public static Session getSession() {
		return getSessionFactory().openSession();
	}

	/**
	 * Synchronized so that concurrent first callers build the factory only once. Every later call
	 * also takes the lock.
	 */
	private static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			log.info("SessionFactory wird aus " + CONFIG_FILE + " aufgebaut");
			// If building throws, the field stays null and the next call tries again.
			sessionFactory = new Configuration().configure(CONFIG_FILE).buildSessionFactory();
		}
		return sessionFactory;
	}
}
