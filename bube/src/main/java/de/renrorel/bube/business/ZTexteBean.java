/*
 * Stores and reads long texts in table z_texte, keyed by a reference table name and reference key,
 * as rows of at most 2000 characters numbered by the column zeile. addEintrag deletes every row
 * already stored for the reference and saves the new text in chunks. loadEintraege fetches the
 * rows sorted by zeile, and the three-argument loadEintrag joins them back into one string. The
 * two-argument loadEintrag opens its own Hibernate session and transaction around that join,
 * commits and closes the session. Every other method works inside the caller's session and leaves
 * commit and close to the caller.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.ZTexteObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * @description     Bean-Klasse zum Laden der Z-Texte
 */
public class ZTexteBean implements Serializable {

	private static final long serialVersionUID = -2041551881745156299L;
	private static final Logger log            = Logger.getLogger(ZTexteBean.class);
	/**
	 * Transaction and Hibernate messages go to a separate log4j logger named "database", so they
	 * can be routed apart from the class logger.
	 */
	private static final Logger database       = Logger.getLogger("database");

	public static final String CLASS_KEY  = "ZTexteBean";
	/**
	 * Within this class the table name appears only in log messages; the query itself targets the
	 * mapped class ZTexteObject.
	 */
	public static final String DATATABLE  = "z_texte";

	/**
	 * @description     Prozedur laesst den kompletten Eintrag aus Tabelle 'z_texte' zum Referenzobjekt laden
	 *
	 * @param           reftable (Referenzobjekttabelle)
	 * @param           refkey (Referenzobjektkey)
	 * @return          Tabelleneintrag(!= null)
	 * @exception       HibernateException
	 */
	public String loadEintrag(String reftable, Long refkey) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> reftable: "   + reftable);
		log.debug("Methodenparameter -> refkey: "     + refkey);

		// Eingabeparameterueberpruefung
		if (BasicFunktionBean.isEmpty(reftable) || (refkey == null) || (refkey.longValue() < 0)) {
			// Rejects an empty reftable and a null or negative refkey before any session is
			// opened; a refkey of zero is accepted.
			log.warn("Methodenparameter reftable ("  + reftable + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter reftable (" + reftable + ") oder refkey (" + refkey + ") " +
										 " nicht korrekt");
		}

		// Starts as an empty string, so a reference without rows returns "" and never null.
		String text = "";
		Session sess = null;
		Transaction trx = null;
		// Opening the session has its own try block because no transaction exists yet, so a
		// failure here is only logged and rethrown, with no rollback.
		try {
			// Session-Objekt erzeugen
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// The text is read inside the transaction begun above, through the same session.
			text = loadEintrag(reftable, refkey, sess);

			// The Constants flag decides whether the commit goes through the session's current
			// transaction or through the reference kept from beginTransaction.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// If the rollback itself throws, that exception propagates instead of the original
			// Hibernate error, which then survives only in the log entry above.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			// Runs on success and on failure; an exception from close replaces any exception
			// already in flight.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + text);
		return text;
	}

	/**
	 * @description     Prozedur laesst den kompletten Eintrag aus Tabelle 'z_texte' zum Referenzobjekt laden
	 *
	 * @param           reftable (Referenzobjekttabelle)
	 * @param           refkey (Referenzobjektkey)
	 * @param           sess (Session-Objekt)
	 * @return          Tabelleneintrag(!= null)
	 * @exception       HibernateException
	 */
	public String loadEintrag(String reftable, Long refkey, Session sess) throws ParameterException,
																			 HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> reftable: " + reftable);
		log.debug("Methodenparameter -> refkey: "   + refkey);
		log.debug("Methodenparameter -> sess: "     + sess);

		// Eingabeparameterueberpruefung
		if (BasicFunktionBean.isEmpty(reftable) || (refkey == null) || (refkey.longValue() < 0) || sess == null) {
			// Unlike the two-argument variant, a null session is rejected as well.
			log.warn("Methodenparameter reftable ("  + reftable + "), refkey (" + refkey + ") oder sess (" + sess +
					 ") nicht korrekt");
			throw new ParameterException("Methodenparameter reftable (" + reftable + "), refkey (" + refkey + ") oder " +
										 "sess (" + sess + ") nicht korrekt");
		}

		// Interne Objekte
		ZTexteObject[] list = null;
		String text = "";

		try {
			// Gesamteintragsmenge laden
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
			// Rows arrive sorted ascending by zeile, which the concatenation below depends on.
			list = loadEintraege(reftable, refkey, sess);

			// Text aufbauen
			if (list != null) {
				// Joining in row order rebuilds the stored text, e.g. rows "ab" (zeile 1) and "cd"
				// (zeile 2) give "abcd"; null array entries are skipped.
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null)
						text = text + list[i].getText();
				}
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + text);
		return text;
	}

	/**
	 * @description     Prozedur laesst die komplette Eintragsmenge aus Tabelle 'z_texte' zum Referenzobjekt laden
	 *
	 * @param           reftable (Referenzobjekttabelle)
	 * @param           refkey (Referenzobjektkey)
	 * @param           sess (Session-Objekt)
	 * @return          Tabelleneintrag(!= null)
	 * @exception       HibernateException
	 */
	public ZTexteObject[] loadEintraege(String reftable, Long refkey, Session sess) throws ParameterException,
																						   ApplicationException,
																						   HibernateException,
																						   Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> reftable: " + reftable);
		log.debug("Methodenparameter -> refkey: "   + refkey);
		log.debug("Methodenparameter -> sess: "     + sess);

		// Eingabeparameterueberpruefung
		if (BasicFunktionBean.isEmpty(reftable) || (refkey == null) || (refkey.longValue() < 0) || sess == null) {
			log.warn("Methodenparameter reftable ("  + reftable + "), refkey (" + refkey + ") oder sess (" + sess +
					 ") nicht korrekt");
			throw new ParameterException("Methodenparameter reftable (" + reftable + "), refkey (" + refkey + ") oder " +
										 "sess (" + sess + ") nicht korrekt");
		}


		// Interne Objekte
		Criteria criteria = null;
		List result = null;
		ZTexteObject[] list = null;

		try {
			// Gesamteintragsmenge laden
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");

			// reftable is compared with LIKE, so '%' or '_' in the argument act as SQL wildcards,
			// while refkey must match exactly.
			criteria = sess.createCriteria(ZTexteObject.class);
			criteria.add(Restrictions.like("reftable", reftable));
			criteria.add(Restrictions.eq("refkey", refkey));
			// Without this ordering the chunks could be rejoined in a different sequence than they
			// were written.
			criteria.addOrder(Order.asc("zeile"));
			result = criteria.list();

			// If the query returns null, list stays null; loadEintrag and deleteEintraege both
			// check for that.
			if (result != null) {
				// Converts the raw List into a typed array sized exactly to the result.
				list = (ZTexteObject[])(result.toArray(new ZTexteObject[result.size()]));
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * @description     Prozedur loescht die komplette Menge der Eintraege aus Tabelle 'z_texte'
	 *
	 * @param           reftable (Referenzobjekttabelle)
	 * @param           refkey (Referenzobjektkey)
	 * @param           sess (Session-Objekt)
	 * @exception       HibernateException
	 */
	public void deleteEintraege(String reftable, Long refkey, Session sess) throws ParameterException,
																				   ApplicationException,
																				   HibernateException,
																				   Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> reftable: " + reftable);
		log.debug("Methodenparameter -> refkey: "   + refkey);
		log.debug("Methodenparameter -> sess: "     + sess);

		// Eingabeparameterueberpruefung
		if (BasicFunktionBean.isEmpty(reftable) || (refkey == null) || (refkey.longValue() < 0) || sess == null) {
			log.warn("Methodenparameter reftable ("  + reftable + "), refkey (" + refkey + ") oder sess (" + sess +
					 ") nicht korrekt");
			throw new ParameterException("Methodenparameter reftable (" + reftable + "), refkey (" + refkey + ") oder " +
										 "sess (" + sess + ") nicht korrekt");
		}

		// Interne Objekte
		ZTexteObject[] list = null;

		try {
			// Gesamteintragsmenge laden
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden gelöscht");
			// Rows are loaded and deleted one entity at a time through the session rather than by
			// a bulk statement.
			list = loadEintraege(reftable, refkey, sess);

			// Gesamteintragsmenge loeschen
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null) {
						sess.delete(list[i]);
						// Flushing sends each delete to the database at once; clearing empties the
						// whole persistence context, including objects the caller loaded through
						// the same session.
						if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
							sess.flush();
						}
						if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)  {
							sess.clear();
						}
					}
				}
			}

			log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich gelöscht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * @description     Prozedur fuegt Eintrag in Tabelle 'z_texte' hinzu
	 *
	 * @param           reftable (Referenzobjekttabelle)
	 * @param           refkey (Referenzobjektkey)
	 * @param           text Beschreibungstext
	 * @param           sess (Session-Objekt)
	 * @exception       HibernateException
	 */
	public void addEintrag(String reftable, Long refkey, String text, Session sess) throws ParameterException,
																						   HibernateException,
																						   Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> reftable: " + reftable);
		log.debug("Methodenparameter -> refkey: "   + refkey);
		log.debug("Methodenparameter -> text: "     + text);
		log.debug("Methodenparameter -> sess: "     + sess);

		// Eingabeparameterueberpruefung
		if (BasicFunktionBean.isEmpty(reftable) || (refkey == null) || sess == null) {
			// Unlike the other methods, a negative refkey is not rejected here.
			log.warn("Methodenparameter reftable ("  + reftable + "), refkey (" + refkey + ") oder sess (" + sess +
					 ") nicht korrekt");
			throw new ParameterException("Methodenparameter reftable (" + reftable + "), refkey (" + refkey + ") oder " +
										 "sess (" + sess + ") nicht korrekt");
		}

		// Interne Objekte
		int i = 0;
		int iLen = 0;
		int iBeg = 0;
		// iBeg and iEnd bound the current chunk as a half-open range [iBeg, iEnd), 2000 characters
		// wide.
		int iEnd = 2000;
		ZTexteObject itemValue = null;
		// All chunks of one call share this single timestamp.
		Date datum = new Date();

		// The old rows are deleted first, so the call replaces the whole text; an empty or null
		// text leaves the reference with no rows at all.
		try {
			// Datensatz hinzufuegen
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

			// Alte Daten loeschen
			deleteEintraege(reftable, refkey, sess);

			// Neue Datensaetze in Abschnitten zu je 2000 Zeichen
			if (BasicFunktionBean.isNotEmpty(text) && text.length() > 0) {
				// Example with 4500 characters: [0,2000) becomes zeile 1, [2000,4000) becomes
				// zeile 2, then iEnd 6000 is clamped to 4500, giving [4000,4500) as zeile 3, and
				// the loop ends.
				iLen = text.length();
				while (iLen > 0) {
					itemValue = new ZTexteObject();
					itemValue.setReftable(reftable);
					itemValue.setRefkey(refkey);
					// The pre-increment numbers rows from 1, matching the ascending zeile order
					// that loadEintraege uses.
					itemValue.setZeile(++i);
					// Clamps only the last chunk to the text length, so substring never runs past
					// the end.
					if (iEnd > iLen) {
						iEnd = iLen;
					}
					itemValue.setText(text.substring(iBeg, iEnd));
					itemValue.setAenddat(datum);
					sess.save(itemValue);
					// The same Constants flags as in deleteEintraege control a flush and clear
					// after each saved chunk.
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
						sess.flush();
					}
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)  {
						sess.clear();
					}
					// Once the clamped end reaches the length, setting iLen to 0 ends the loop; a
					// text of exactly 2000 characters thus yields a single row.
					if (iEnd == iLen) {
						iLen = 0;
					} else {
						iBeg = iEnd;
						// Moves the window forward by exactly one chunk width.
						iEnd += 2000;
					}
				}
			}

			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

}
