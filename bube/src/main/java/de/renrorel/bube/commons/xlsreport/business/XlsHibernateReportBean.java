/*
 * Produces an XLS report as an in-memory byte stream inside one Hibernate transaction. createXLS
 * checks the report path, opens a session from HibernateSessionFactory and begins a transaction.
 * It then hands the session to the session-taking createXLS overload from XlsBasicReportBean,
 * which does the report work. On success the transaction is committed; on any failure it is rolled
 * back and the exception is rethrown. The session is closed in the finally block on every path.
 */
package de.renrorel.bube.commons.xlsreport.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.AuswertungErweiterungObject;
import de.renrorel.bube.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 *          Klasse für die serverseitige Verarbeitung (Logik) für die Erstellung
 *          eines XLS-ByteArray-Objektes.
 * 
 */
public class XlsHibernateReportBean extends XlsBasicReportBean implements
		Serializable {

	/**
	 * Seriennummer der Serialisierung
	 */
	private static final long serialVersionUID = -7481491836690309849L;

	/**
	 * Logger fuer diese Klasse
	 */
	private static final Logger log = Logger
			.getLogger(XlsHibernateReportBean.class);

	/**
	 * Methode erstellt ein XLS-Report und gibt ein ByteArrayOutputStream-Objekt
	 * zurück.
	 * 
	 * @param xmlDoc
	 *            Muss ein vollqualifizierter Pfad der XML-Datei (Report)
	 *            vorhanden sein.
	 * @param sqlSpecialSelect
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialFrom
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialWhere
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialOrderby
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialGroupby
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param art
	 *            Muss ein gültige Art der zu erstellenden Report-Excel-Datei
	 *            vorhanden sein.
	 * @param erweiterungObject
	 *            ist ein Erweiterungsobjekt der speziellen Projektparameter, wie
	 *            Datum der Bestandsbezugsaufnahme, Raster, Überschriften.
	 * @return ByteArrayOutputStream-Objekt
	 * @throws ParameterException 
	 * @throws HibernateException 
	 * @throws Exception 
	 */
    public ByteArrayOutputStream createXLS(final String xmlDoc, final String sqlSpecialSelect,
            final String sqlSpecialFrom, final String sqlSpecialWhere, final String sqlSpecialOrderby,
            final String sqlSpecialGroupby, final String art, final AuswertungErweiterungObject erweiterungObject) throws ParameterException, HibernateException, Exception {
       log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);
        log.debug("Methodenparameter -> sqlSpecialSelect: " + sqlSpecialSelect);
        log.debug("Methodenparameter -> sqlSpecialFrom: " + sqlSpecialFrom);
        log.debug("Methodenparameter -> sqlSpecialWhere: " + sqlSpecialWhere);
        log.debug("Methodenparameter -> sqlSpecialOrderby: " + sqlSpecialOrderby);
        log.debug("Methodenparameter -> sqlSpecialGroupby: " + sqlSpecialGroupby);
        log.debug("Methodenparameter -> art: " + art);
        log.debug("Methodenparameter -> erweiterungObject: " + erweiterungObject);

        // Only xmlDoc is checked here; art and erweiterungObject appear in the message but are
        // passed on unchanged, even when null or empty.
        if (BasicFunktionBean.isEmpty(xmlDoc)) {
            log.warn("Methodenparameter xmlDoc (" + xmlDoc + "), art (" + art + ") oder erweiterungObject (" + erweiterungObject
					+ ")  nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc
					+ "), art (" + art + ") oder erweiterungObject ("
					+ erweiterungObject + ") nicht korrekt");
        }

		// Declared outside the try blocks so that the commit, rollback and finally code can reach
		// them; they stay null if opening the session fails.
		Session sess = null;
		Transaction trx = null;
		// Byte ByteArrayOutputStream
		ByteArrayOutputStream valueOut = null;

		// Opening the session and starting the transaction are kept apart from the report work, so
		// failures here are logged and rethrown without any rollback attempt.
		try {
			log.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
            // The report is built with this session, so all of its database access runs inside the
            // transaction begun above.
            valueOut = createXLS( xmlDoc,  sqlSpecialSelect, sqlSpecialFrom, sqlSpecialWhere,  sqlSpecialOrderby,
                 sqlSpecialGroupby,  art, erweiterungObject, sess);

			// The configuration flag picks how to commit: through the transaction the session
			// currently reports, or through the trx handle kept from beginTransaction.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			log.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// If the rollback itself throws, that exception is rethrown instead, and the original
			// error survives only in the log.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The null checks cover a missing session or transaction, so the rollback step
					// itself cannot fail with a NullPointerException.
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				log.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			log.info("Rollback der Datenbank-Transaktion");
			// After a successful rollback, the original HibernateException goes to the caller.
			throw e;
		} catch (Exception ex) {
			// Any failure that is not a HibernateException takes the same rollback path, and after
			// the rollback the original exception is rethrown.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				log.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			log.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			// Runs on success and on failure; if close throws, that exception replaces whatever
			// the try block was about to throw or return.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					log.error("Session konnte nicht geschlossen werden (" + e
							+ ")");
					throw e;
				}
			}

		}
		// valueOut is whatever the session-taking overload returned; this method adds nothing to
		// it.
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

}
