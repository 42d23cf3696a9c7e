package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZSessionObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Data access for table z_session. The first three public methods open a session, run one
 * transaction and close the session. The methods below the marker run on a session and transaction
 * owned by the caller and never commit or roll back.
 */
public class ZSessionBean implements Serializable {

	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = -6535571795586069411L;

	/**
	 * Logger für diese Klasse
	 */
	private static final Logger log = Logger.getLogger(ZSessionBean.class);

	/**
	 * Logger für Datenbankzugriffe
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Konstante mit Tabellennamen der persistenten Klasse
	 */
	public static final String DATATABLE = "z_session";

	/**
	 * Daten eines Eintrags laden (Methode öffnet und schliesst Hibernate
	 * Session)
	 * 
	 * @param intkey
	 *            Primärschlüssel in Tabelle {@value #DATATABLE}
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * @return Objekt mit Daten oder null
	 * @throws ParameterException
	 *             Fehler in Übergabeparametern der Methode
	 * @throws HibernateException
	 *             Datenbank-Ausnahme
	 * @throws Exception
	 *             Allgemeine Ausnahme
	 */
	public ZSessionObject loadEintrag(Long intkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Prüfung auf korrekte Eingabeparameter
		if (intkey != null && intkey >= 0 && userObject != null) {

			// Hibernate-Session und Transaction-Objekte
			Session sess = null;
			Transaction trx = null;

			// Rückgabeobjekt
			ZSessionObject item = null;

			// Initialisierung Session (wichtig!)
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// Everything after the transaction starts sits in this try, so any failure triggers a
			// rollback and the session is always closed.
			try {
				// Daten über allgemeine Methode laden
				item = loadEintrag(intkey, userObject, sess);
				// Bei Erfolg Transaktion durch umgebende Methode ausführen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// Both branches commit the transaction begun above. The flag only decides
					// whether it is fetched from the session or taken from the local reference.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

				// Ausnahme
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				// Entweder Rollback
				try {
					// The null checks cover a session or transaction that was never obtained.
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {

						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					// A failure during rollback is rethrown in place of the original exception, so
					// the original is then only in the log.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;

			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				// Entweder Rollback
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;

			} finally {
				// Hibernate-Session schliessen
				if (sess != null) {
					try {
						// An exception from close is thrown from finally and replaces any
						// exception already in flight, including the one from a failed rollback.
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + item);

			return item;
		} else {
			log.warn("Methodenparameter intkey (" + intkey
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		// Reached only when the parameter check fails, because the valid branch always returns or
		// throws.
		throw new ParameterException("Methodenparameter intkey (" + intkey
				+ ") oder userObject (" + userObject + ") nicht korrekt");
	}

	/**
	 * Daten eines Eintrags hinzufügen/speichern (Methode öffnet und schliesst
	 * Hibernate Session)
	 * 
	 * @param item
	 *            Objekt mit Daten
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * @return Primaerschlüssel in Tabelle {@value #DATATABLE}
	 * @throws ParameterException
	 *             Fehler in Übergabeparametern der Methode
	 * @throws HibernateException
	 *             Datenbank-Ausnahme
	 * @throws Exception
	 *             Allgemeine Ausnahme
	 */
	public Long addSaveEintrag(ZSessionObject item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Prüfung auf korrekte Eingabeparameter
		if (item != null && userObject != null) {

			// Hibernate-Session und Transaction-Objekte
			Session sess = null;
			Transaction trx = null;

			// Rückgabeobjekt
			Long intkey = null;

			// Initialisierung Session (wichtig!)
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try {
				intkey = addSaveEintrag(item, userObject, sess);
				// Bei Erfolg Transaktion durch umgebende Methode ausführen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// Commits the insert together with the delete of the previous entry done
					// inside addSaveEintrag.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				// Entweder Rollback
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {

						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;

			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				// Entweder Rollback
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;

			} finally {
				// Hibernate-Session schliessen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + intkey);

			return intkey;
		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}
		throw new ParameterException("Methodenparameter item (" + item
				+ ") oder userObject (" + userObject + ") nicht korrekt");
	}

	/**
	 * Daten eines Eintrags löschen (Methode öffnet und schliesst Hibernate
	 * Session)
	 * 
	 * @param intkey
	 *            Primärschlüssel in Tabelle {@value #DATATABLE}
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * @throws ParameterException
	 *             Fehler in Übergabeparametern der Methode
	 * @throws HibernateException
	 *             Datenbank-Ausnahme
	 * @throws Exception
	 *             Allgemeine Ausnahme
	 */
	public void deleteEintrag(Long intkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Prüfung auf korrekte Eingabeparameter
		if (intkey != null && intkey >= 0 && userObject != null) {

			// Hibernate-Session und Transaction-Objekte
			Session sess = null;
			Transaction trx = null;

			// Initialisierung Session (wichtig!)
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try {
				// Daten über allgemeine Methode löschen
				deleteEintrag(intkey, userObject, sess);
				// Bei Erfolg Transaktion durch umgebende Methode ausführen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// Commits even when no row existed, since the nested delete is a no-op then.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				// Entweder Rollback
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;

			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				// Entweder Rollback
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;

			} finally {
				// Hibernate-Session schliessen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");

		} else {
			log.warn("Methodenparameter intkey (" + intkey
					+ ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/******************************************************************************
	 * AB HIER KEINE TRANSAKTIONEN
	 ******************************************************************************/

	/**
	 * Daten eines Eintrags laden
	 * 
	 * @param intkey
	 *            Primärschlüssel in Tabelle {@value #DATATABLE}
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * @param sess
	 *            Hibernate-Session
	 * @return Objekt mit Daten oder null
	 * @throws ParameterException
	 *             Fehler in Übergabeparametern der Methode
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Datenbank-Ausnahme
	 * @throws Exception
	 *             Allgemeine Ausnahme
	 */
	public ZSessionObject loadEintrag(Long intkey, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Precondition: the caller has opened sess and a transaction on it. This method does not
		// begin or end either.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfung auf korrekte Eingabeparameter
		if (intkey != null && intkey >= 0 && userObject != null && sess != null) {
			// Criteria für Datenbankabfrage
			Criteria criteria = null;
			// Rückgabeobjekt
			ZSessionObject item = null;
			try {
				// Lade Daten zur intkey aus zugehöriger Tabelle
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey "
						+ intkey + " werden geladen");
				criteria = sess.createCriteria(ZSessionObject.class);
				criteria.add(Restrictions.idEq(intkey));
				// idEq matches at most one row. uniqueResult returns null when nothing matches.
				item = (ZSessionObject) criteria.uniqueResult();
				// A loaded row is accepted only when its key equals the requested one. In every
				// other case the method returns null, so a missing entry is not an error here.
				if (item != null && intkey.equals(item.getIntkey())) {
					log.debug("Daten aus Tabelle '" + DATATABLE
							+ "' mit intkey " + intkey
							+ " erfolgreich geladen");
				} else {
					log.warn("Keine Daten in Tabelle '" + DATATABLE
							+ "' zur intkey " + intkey + " vorhanden");
					item = null;
				}
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + item);

			return item;
		} else {
			log.warn("Methodenparameter intkey (" + intkey
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Daten eines Eintrags hinzufügen/speichern. Ein vorhandener Eintrag mit
	 * dem Schlüssel des Benutzers wird vorher gelöscht.
	 * 
	 * @param item
	 *            Objekt mit Daten
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * @param sess
	 *            Hibernate-Session
	 * @return Primaerschlüssel in Tabelle {@value #DATATABLE}
	 * @throws ParameterException
	 *             Fehler in Übergabeparametern der Methode
	 * @throws HibernateException
	 *             Datenbank-Ausnahme
	 * @throws Exception
	 *             Allgemeine Ausnahme
	 */
	public Long addSaveEintrag(ZSessionObject item, UserObject userObject,
			Session sess) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfung auf korrekte Eingabeparameter
		if (item != null && userObject != null && sess != null) {
			// Zu speicherndes Objekt
			ZSessionObject itemValue = new ZSessionObject();
			// Rückgabeobjekt
			Long intkey = null;
			try {
				// The row whose key equals the user's own intkey is deleted first, in the same
				// session, so each save replaces that entry instead of adding a second one. If the
				// user's intkey is null or negative, the nested delete throws ParameterException
				// and nothing is saved.
				this.deleteEintrag(userObject.getIntkey(), userObject, sess);
				log.info("Daten in Tabelle '" + DATATABLE
						+ "' werden hinzugefügt");

				itemValue.setIntkey(item.getIntkey());

				itemValue.setModul(item.getModul());
				itemValue.setJahr(item.getJahr());
				itemValue.setLevel0refkey(item.getLevel0refkey());
				itemValue.setLevel1refkey(item.getLevel1refkey());
				itemValue.setLevel2refkey(item.getLevel2refkey());

				sess.save(itemValue);

				// Datenbankabgleich
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				// The returned key is read from itemValue after save and the optional flush and
				// clear, so it is whatever value save left on the saved copy. It is not taken from
				// item directly.
				intkey = itemValue.getIntkey();

				log.info("Daten in Tabelle '" + DATATABLE
						+ "' erfolgreich hinzugefügt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		} else {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Daten eines Eintrags löschen
	 * 
	 * @param intkey
	 *            Primärschlüssel in Tabelle {@value #DATATABLE}
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * @param sess
	 *            Hibernate-Session
	 * @throws ParameterException
	 *             Fehler in Übergabeparametern der Methode
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Datenbank-Ausnahme
	 * @throws Exception
	 *             Allgemeine Ausnahme
	 */
	public void deleteEintrag(Long intkey, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// The row is loaded through loadEintrag first so that a missing key can be skipped without
		// an error.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfung auf korrekte Eingabeparameter
		if (intkey != null && intkey >= 0 && userObject != null && sess != null) {
			// Zu löschendes Objekt
			ZSessionObject itemValue = null;
			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey "
						+ intkey + " werden gelöscht");

				// A key with no row is a no-op. The success message below is logged in that case
				// too.
				itemValue = this.loadEintrag(intkey, userObject, sess);
				if (itemValue != null) {
					sess.delete(itemValue);

					// Datenbankabgleich
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
						sess.flush();
					}
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
						sess.clear();
					}
				}

				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey "
						+ intkey + " erfolgreich gelöscht");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter intkey (" + intkey
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Returns all rows whose property "intkey" equals ibenKey. The array is empty when no row
	 * matches and null only if the query result was null.
	 */
	private ZSessionObject[] loadEintraegeOfUser(Long ibenKey, Session sess)
			throws Exception {
		log.debug("Loading iben_list of ibenKey " + ibenKey + " with Session"
				+ sess);

		Criteria criteria = null;
		List<ZSessionObject> result = null;
		ZSessionObject[] list = null;

		try {
			criteria = sess.createCriteria(ZSessionObject.class);
			criteria.add(Restrictions.eq("intkey", ibenKey));
			result = criteria.list();
			if (result != null) {
				list = result.toArray(new ZSessionObject[result.size()]);
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		return list;
	}

	/**
	 * Löscht alle z_session Einträge eines Benutzers.
	 * 
	 * @param ibenKey
	 *            Schlüssel des Benutzers
	 * @param sess
	 *            Hibernate-Session
	 * @throws Exception
	 *             Allgemeine Ausnahme
	 * @throws HibernateException
	 *             Datenbank-Ausnahme
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws ParameterException
	 *             Fehler in Übergabeparametern der Methode
	 */
	public void deleteEintragOfUser(Long ibenKey, Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {

		// Unlike the other methods, a negative ibenKey is accepted here. Only null arguments are
		// rejected.
		if (ibenKey != null && sess != null) {
			ZSessionObject[] list = null;
			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit ibenKey "
						+ ibenKey + " werden gelöscht");

				list = loadEintraegeOfUser(ibenKey, sess);

				if (list != null) {
					// Null slots are skipped. Flush and clear run once per deleted row, not once
					// after the loop.
					for (int i = 0; i < list.length; i++) {
						if (list[i] != null) {
							sess.delete(list[i]);

							// Datenbankabgleich
							if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
								sess.flush();
							}
							if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
								sess.clear();
							}
						}
					}
				}
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter ibenKey (" + ibenKey + ") oder sess ("
					+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter ibenKey ("
					+ ibenKey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
}
