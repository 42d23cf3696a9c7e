package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.IBenListObject;
import de.renrorel.bube.object.IBenSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.IBenListComparator;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Holds the complete hit list of an i_ben search with its sort state. The navigation fields
 * inherited from NaviTableBase select the page returned by getListeNavi.
 */
public class IBenListBean extends NaviTableBase implements Serializable {
	private static final long	serialVersionUID		= -5660241911487798980L;

	/**
	 * Logger fuer diese Klasse
	 */
	private static final Logger	log					= Logger.getLogger(IBenListBean.class);

	/**
	 * Logger fuer Datenbank-Tabellenzugriffe
	 */
	private static final Logger	database			= Logger.getLogger("database");

	/**
	 * Klassenbezeichner fuer Instanzen dieser Klasse.
	 */
	public static final String	CLASS_KEY			= "IBenListBean";

	/**
	 * Datentabellenname dieses Beans.
	 */
	public static final String	DATATABLE			= "i_ben";

	/**
	 * Eintragsarray fuer alle Treffereintraege der Datenermittlung.
	 */
	private IBenListObject[]	list					= new IBenListObject[0];

	/**
	 * Attribut fuer die Laenge der anzuzeigenden Liste, wird auch fuer die
	 * Navigierung benutzt
	 */
	private int				length				= 0;

	/**
	 * Attribut fuer die Sortierspalte der Ermittlungsquery
	 */
	private String				sortierSpalte		= null;

	/**
	 * Attribut fuer die Sortierreihenfolge der Ermittlungsquery
	 */
	private String				sortierRichtg		= null;

	/**
	 * Kennzeichen fuer den Importmodus.
	 */
	private boolean			importMode			= false;

	/**
	 * Liefert den Listeneintrag mit der Listenposition <code>index</code>, bzw.
	 * <code>null</code>, wenn dort kein Eintrag vorliegt.
	 * 
	 * @param index
	 *            Listenposition.
	 * 
	 * @return Listeneintrag mit der Listenposition <code>index</code>, bzw.
	 *         <code>null</code>.
	 */
	public IBenListObject getListe(int index) {
		// Out-of-range positions yield null instead of throwing.
		if (index >= 0 && index < list.length) {
			return list[index];
		} else {
			return null;
		}
	}

	/**
	 * Setzt den Listeneintrag mit der Listenposition <code>index</code> auf
	 * den Eintrag <code>liste</code>. Ist <code>index</code> ungueltig, so
	 * wird keine Aktion ausgefuehrt.
	 * 
	 * @param index
	 *            Listenposition.
	 * @param liste
	 *            Neuer Listeneintrag mit der Listenposition <code>index</code>.
	 */
	public void setListe(int index, IBenListObject liste) {
		// Out-of-range positions are ignored without notice.
		if (index >= 0 && index < list.length) {
			list[index] = liste;
		}
	}

	/**
	 * Liefert <code>list</code> zurueck.
	 * 
	 * @return <code>list</code>.
	 */
	public IBenListObject[] getListe() {
		// The internal array itself is returned, so changes by the caller affect this bean.
		return list;
	}

	/**
	 * Setzt <code>list</code> auf <code>liste</code>.
	 * 
	 * @param liste
	 *            <code>list</code>.
	 */
	public void setListe(IBenListObject[] liste) {
		// The array reference is stored as given. A null list is allowed and counts as zero hits.
		this.list = liste;
	}

	/**
	 * Laedt eine Liste Eintraege aus der Datenbank, wenn keine Eintraege
	 * vorhanden sind.
	 * 
	 * @param suchObject
	 *            Such-Objekt (<code>null</code> nicht erlaubt).
	 * @param sortSQLSpalte
	 *            Sortierspalte.
	 * @param sortSQLRichtg
	 *            Sortierrichtung.
	 * @param userObject
	 *            Berechtigungs-Objekt (<code>null</code> nicht erlaubt).
	 * @param jahr
	 *            Berechtigungs-Jahr (<code>null</code> und leer nicht
	 *            erlaubt).
	 * 
	 * @throws ParameterException
	 *             Ausnahme fuer inkorrekten Methodenaufruf.
	 * @throws HibernateException
	 *             Ausnahme fuer Hibernate-Exceptions.
	 * @throws Exception
	 *             Ausnahme fuer alle anderen Exceptions.
	 */
	public void reloadListe(IBenSuchObject suchObject,
			String sortSQLSpalte, String sortSQLRichtg,
			UserObject userObject, String jahr) throws ParameterException,
			HibernateException, Exception {
		// A list that is non-empty is kept as it is, even if the search, sort or year arguments
		// differ. Only a null or empty list triggers a load.
		if (list == null || list.length <= 0)
			loadListe(suchObject, sortSQLSpalte, sortSQLRichtg, userObject, jahr);
	}

	/**
	 * Laedt die Daten wie <code>loadListe(IBenSuchObject, String, String,
	 * UserObject, String, Session)</code>, oeffnet dabei jedoch eine eigene
	 * <code>Session</code> mit Transaktion und schliesst diese wieder.
	 * 
	 * @param suchObject
	 *            Such-Objekt (<code>null</code> nicht erlaubt).
	 * @param sortSQLSpalte
	 *            Sortierspalte.
	 * @param sortSQLRichtg
	 *            Sortierrichtung.
	 * @param userObject
	 *            Berechtigungs-Objekt (<code>null</code> nicht erlaubt).
	 * @param jahr
	 *            Berechtigungs-Jahr (<code>null</code> und leer nicht
	 *            erlaubt).
	 * 
	 * @throws ParameterException
	 *             Ausnahme fuer inkorrekten Methodenaufruf.
	 * @throws HibernateException
	 *             Ausnahme fuer Hibernate-Exceptions.
	 * @throws Exception
	 *             Ausnahme fuer alle anderen Exceptions.
	 */
	public void loadListe(IBenSuchObject suchObject,
			String sortSQLSpalte, String sortSQLRichtg,
			UserObject userObject, String jahr) throws ParameterException,
			HibernateException, Exception {
		// Deklarationen
		Session sess		= null;
		Transaction trx	= null;
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: "
				+ suchObject);
		log.debug("Methodenparameter -> sortierSpalte: "
				+ sortSQLSpalte);
		log.debug("Methodenparameter -> sortierRichtg: "
				+ sortSQLRichtg);
		log.debug("Methodenparameter -> userObject: "
						+ userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		// Invalid arguments are rejected before any session is opened, so nothing has to be rolled
		// back or closed.
		if (suchObject != null && userObject != null && !BasicFunktionBean.isEmpty(jahr)) {
			// session anfordern
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception e) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			// eigentliche SQL-Statements
			try {
				loadListe(suchObject, sortSQLSpalte, sortSQLRichtg, userObject, jahr, sess);
				// The config flag only decides which handle commits. Both paths refer to the
				// transaction begun above.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				// Exception weiterreichen
				// Bei Hibernate-Exceptions ist Rollback sinnvoll
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// If the rollback fails, its exception is thrown instead of the original one. The
				// "Rollback" log line below is reached only after a successful rollback.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception er) {
					database.error("Rollbackfehler (" + er + ")");
					throw er;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception e) {
				// Exception weiterreichen
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Same rollback rule as for HibernateException: a failed rollback replaces the
				// original exception.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception er) {
					database.error("Rollbackfehler (" + er + ")");
					throw er;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} finally {
				// session schliessen
				if (sess != null) {
					// A failing close throws from finally, which replaces any exception already on
					// its way out of the try block.
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		} else {
			log.warn("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
		}
		// This is reached only after a commit and a close.
		log.debug("Methodenende");
	}

	/**
	 * Laedt die Daten in die Eintrags-Elemente aus der Datenbank anhand der
	 * uebergebenen Suchcriterien in <code>suchObject</code> und der
	 * Berechtigungen von <code>userObject</code> mit SQL-Statements, wobei
	 * die uebergebene <code>Session</code> <code>sess</code> verwendet wird.
	 * 
	 * @param suchObject
	 *            Such-Objekt (<code>null</code> nicht erlaubt).
	 * @param sortSQLSpalte
	 *            Sortierspalte.
	 * @param sortSQLRichtg
	 *            Sortierrichtung.
	 * @param userObject
	 *            Berechtigungs-Objekt (<code>null</code> nicht erlaubt).
	 * @param jahr
	 *            Berechtigungs-Jahr (<code>null</code> und leer nicht
	 *            erlaubt).
	 * @param sess
	 *            Datenbankverbindungsobjekt (<code>null</code> nicht
	 *            erlaubt).
	 * 
	 * @throws ParameterException
	 *             Ausnahme fuer inkorrekten Methodenaufruf.
	 * @throws HibernateException
	 *             Ausnahme fuer Hibernate-Exceptions.
	 * @throws Exception
	 *             Ausnahme fuer alle anderen Exceptions.
	 */
	public void loadListe(IBenSuchObject suchObject,
			String sortSQLSpalte, String sortSQLRichtg,
			UserObject userObject, String jahr, Session sess)
			throws ParameterException, HibernateException, Exception {
		// Deklarationen
		String selectString			= null;
		String fromString				= null;
		String joinString				= null;
		String whereString			= null;
		String query					= null;
		boolean multipleCriteria		= false;
		boolean advancedSearchAstnr	= false;
		boolean advancedSearchGkznr	= false;
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: " + suchObject);
		log.debug("Methodenparameter -> sortierSpalte: " + sortSQLSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortSQLRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> sess: " + sess);
		// This overload neither commits nor closes the session. The caller owns the session and
		// its transaction.
		if (suchObject != null && userObject != null && !BasicFunktionBean.isEmpty(jahr) && sess != null) {
			// Parametercheck fuer Sortieroperationen
			if (!SQLBasicFunktionBean.checkDBSort(IBenListComparator.SORTCOLS, sortSQLSpalte)) {
				log.warn("Methodenparameter sortierSpalte (" + sortSQLSpalte + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierSpalte (" + sortSQLSpalte + ") nicht korrekt");
			}
			if (BasicFunktionBean.isEmpty(sortSQLRichtg) || (!"ASC".equals(sortSQLRichtg) && !"DESC".equals(sortSQLRichtg))) {
				log.warn("Methodenparameter sortierRichtg (" + sortSQLRichtg + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierRichtg (" + sortSQLRichtg + ") nicht korrekt");
			}
			// SQL-Statements zusammensetzen
			// SELECT
			selectString =	DATATABLE + ".intkey, "
							+ DATATABLE + ".benkenn, "
							+ "r1001.schl AS landschl, "
							+ "r1001.ktext AS landktext, "
							+ "r1002.schl AS behnrschl, "
							+ "r1002.ktext AS behnrktext, "
							+ DATATABLE + ".akz, "
							+ "r_rolle.intkey AS benutzgrintkey, "
							+ "r_rolle.ktext AS benutzgrktext, "
							+ "r0001.ktext AS gueltigktext, "
							+ "r0051.schl AS statusidschl, "
							+ "r0051.ktext AS statusidktext";
			// FROM: (kein Uebergabeparameter notwendig)
			fromString =	DATATABLE;
			// JOIN:
			joinString =	"LEFT OUTER JOIN r1001 ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".land=r1001.schl AND (" + DATATABLE + ".land=r1001.bland OR r1001.bland='00' OR r1001.bland IS NULL)", "r1001", jahr, null, userObject)
							+ " LEFT OUTER JOIN r1002 ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".behnr=r1002.schl AND (" + DATATABLE + ".land=r1002.bland OR r1002.bland='00' OR r1002.bland IS NULL)", "r1002", jahr, null, userObject)
							+ " LEFT OUTER JOIN r_rolle ON " + DATATABLE + ".benutzgr=r_rolle.intkey"
							+ " LEFT OUTER JOIN r0001 ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".gueltig=r0001.schl AND (" + DATATABLE + ".land=r0001.bland OR r0001.bland='00' OR r0001.bland IS NULL)", "r0001", jahr, null, userObject)
							+ " LEFT OUTER JOIN r0051 ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".statusid=r0051.schl AND (" + DATATABLE + ".land=r0051.bland OR r0051.bland='00' OR r0051.bland IS NULL)", "r0051", jahr, null, userObject);
			// WHERE:
			whereString =	"";
			// Falls Berechtigungs-Listen vorliegen, dann join mit den betreffenden Tabellen vornehmen, sofern noch nicht geschehen
			if (userObject.getSAstnrs() != null && !advancedSearchAstnr) {
				// The permission lists need the z_astnr and z_gkznr joins, since
				// whereI_BenDatenList is given these table names. The flags stop the search
				// criteria below from joining the same table a second time.
				joinString +=	" LEFT OUTER JOIN z_astnr ON " + DATATABLE + ".intkey=z_astnr.ref_i_ben";
				advancedSearchAstnr = true;
			}
			if (userObject.getSGkznrs() != null && !advancedSearchGkznr) {
				joinString +=	" LEFT OUTER JOIN z_gkznr ON " + DATATABLE + ".intkey=z_gkznr.ref_i_ben";
				advancedSearchGkznr = true;
			}
			// WHERE: Berechtigungseinschraenkungen
			whereString = SQLBerechtigungBean.whereI_BenDatenList(whereString, DATATABLE, "z_astnr", "z_gkznr", userObject);
			// WHERE: eigene Einschraenkungen
			// Benutzerkennung
			if (BasicFunktionBean.isNotEmpty(suchObject.getI_benkenn())) {
				if (BasicFunktionBean.isNotEmpty(whereString))
					whereString += " AND ";
				// Both the column and the search term are lowercased and wrapped in %, so this is
				// a case-insensitive substring match. "Mai" becomes LIKE '%mai%'.
				whereString += "LOWER(" + DATATABLE + ".benkenn) LIKE '%" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getI_benkenn().toLowerCase()) + "%'";
			}
			// E-Mail-Adresse	 (case insensitive)
			if (BasicFunktionBean.isNotEmpty(suchObject.getI_bemail())) {
				if (BasicFunktionBean.isNotEmpty(whereString))
					whereString += " AND ";
				whereString += "LOWER(" + DATATABLE + ".bemail) LIKE '%" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getI_bemail().toLowerCase()) + "%'";
			}
			// Land
			if (suchObject.getM_land() != null) {
				// The multipleCriteria flag is true while no group has been opened for this
				// criterion. The first non-empty value opens "(", with a leading AND if the clause
				// already has text. Later values are joined with OR, and ")" is added only if a
				// group was opened. For land {"01", "", "05"} this gives (i_ben.land = '01' OR
				// i_ben.land = '05'). A null array, an empty array or only empty values adds
				// nothing.
				multipleCriteria = true;
				for (int i = 0; i < suchObject.getM_land().length; i++) {
					if (BasicFunktionBean.isNotEmpty(suchObject.getM_land()[i])) {
						if (multipleCriteria) {
							if (BasicFunktionBean.isNotEmpty(whereString))
								whereString += " AND ";
							whereString += "(";
							multipleCriteria = false;
						} else {
							whereString += " OR ";
						}
						whereString += DATATABLE + ".land = '" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getM_land()[i]) + "'";
					}
				}
				if (!multipleCriteria)
					whereString += ")";
			}
			// Astnr.
			if (suchObject.getM_astnr() != null) {
				multipleCriteria = true;
				for (int i = 0; i < suchObject.getM_astnr().length; i++) {
					if (BasicFunktionBean.isNotEmpty(suchObject.getM_astnr()[i])) {
						if (multipleCriteria) {
							if (BasicFunktionBean.isNotEmpty(whereString))
								whereString += " AND ";
							whereString += "(";
							multipleCriteria = false;
						} else {
							whereString += " OR ";
						}
						// The join is added only if neither the permission step nor an earlier
						// value has added it. The flag set below also switches the query to SELECT
						// DISTINCT.
						if (!advancedSearchAstnr) {
							joinString +=	" LEFT OUTER JOIN z_astnr ON " + DATATABLE + ".intkey=z_astnr.ref_i_ben";
						}
						whereString += "z_astnr.astnr = '" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getM_astnr()[i]) + "'";
						advancedSearchAstnr = true;
					}
				}
				if (!multipleCriteria)
					whereString += ")";
			}
			// GKZ-Nr.
			String[] gkzList = suchObject.getM_gkznr();
			if (gkzList != null) {
				multipleCriteria = true;
				for (int i = 0; i < gkzList.length; i++) {
					if (BasicFunktionBean.isNotEmpty(gkzList[i])) {
						if (multipleCriteria) {
							if (BasicFunktionBean.isNotEmpty(whereString))
								whereString += " AND ";
							whereString += "(";
							multipleCriteria = false;
						} else {
							whereString += " OR ";
						}
						// Same rule as for z_astnr, and here too the flag switches the query to SELECT DISTINCT.
						if (!advancedSearchGkznr) {
							joinString +=	" LEFT OUTER JOIN z_gkznr ON " + DATATABLE + ".intkey=z_gkznr.ref_i_ben";
							advancedSearchGkznr = true;
						}
						whereString += "z_gkznr.gkznr = '" + SQLBasicFunktionBean.maskInstrSQL(gkzList[i]) + "'";
					}
				}
				if (!multipleCriteria)
					whereString += ")";
			}
			// Behoerden-Nr.
			if (suchObject.getM_behnr() != null) {
				multipleCriteria = true;
				for (int i = 0; i < suchObject.getM_behnr().length; i++) {
					if (BasicFunktionBean.isNotEmpty(suchObject.getM_behnr()[i])) {
						if (multipleCriteria) {
							if (BasicFunktionBean.isNotEmpty(whereString))
								whereString += " AND ";
							whereString += "(";
							multipleCriteria = false;
						} else {
							whereString += " OR ";
						}
						whereString += DATATABLE + ".behnr = '" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getM_behnr()[i]) + "'";
					}
				}
				if (!multipleCriteria)
					whereString += ")";
			}
			// AKZ
			if (suchObject.getM_akz() != null) {
				multipleCriteria = true;
				for (int i = 0; i < suchObject.getM_akz().length; i++) {
					if (BasicFunktionBean.isNotEmpty(suchObject.getM_akz()[i])) {
						if (multipleCriteria) {
							if (BasicFunktionBean.isNotEmpty(whereString))
								whereString += " AND ";
							whereString += "(";
							multipleCriteria = false;
						} else {
							whereString += " OR ";
						}
						whereString += DATATABLE + ".akz = '" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getM_akz()[i]) + "'";
					}
				}
				if (!multipleCriteria)
					whereString += ")";
			}
			// Benutzergruppe (numerischer Schluessel, daher ohne Anfuehrungszeichen)
			if (suchObject.getM_benutzgr() != null) {
				multipleCriteria = true;
				for (int i = 0; i < suchObject.getM_benutzgr().length; i++) {
					if (BasicFunktionBean.isNotEmpty(suchObject.getM_benutzgr()[i])) {
						if (multipleCriteria) {
							if (BasicFunktionBean.isNotEmpty(whereString))
								whereString += " AND ";
							whereString += "(";
							multipleCriteria = false;
						} else {
							whereString += " OR ";
						}
						// The group key goes in without quotes as a parsed number, so "007"
						// becomes 7. A non-numeric value makes Long.parseLong throw
						// NumberFormatException. This happens outside the query try block, so it
						// reaches the caller without being logged here.
						whereString += DATATABLE + ".benutzgr = " + Long.parseLong(suchObject.getM_benutzgr()[i]);
					}
				}
				if (!multipleCriteria)
					whereString += ")";
			}
			// Status
			if (suchObject.getM_status() != null) {
				multipleCriteria = true;
				for (int i = 0; i < suchObject.getM_status().length; i++) {
					if (BasicFunktionBean.isNotEmpty(suchObject.getM_status()[i])) {
						if (multipleCriteria) {
							if (BasicFunktionBean.isNotEmpty(whereString))
								whereString += " AND ";
							whereString += "(";
							multipleCriteria = false;
						} else {
							whereString += " OR ";
						}
						whereString += DATATABLE + ".statusid = '" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getM_status()[i]) + "'";
					}
				}
				if (!multipleCriteria)
					whereString += ")";
			}
			// Gueltigkeit
			if (BasicFunktionBean.isNotEmpty(suchObject.getS_gueltig())) {
				if (BasicFunktionBean.isNotEmpty(whereString))
					whereString += " AND ";
				whereString += DATATABLE + ".gueltig = '" + SQLBasicFunktionBean.maskInstrSQL(suchObject.getS_gueltig()) + "'";
			}
			// Daten abholen
			Vector vec = new Vector(1,1);
			List listItemsTemp = new ArrayList();
			ZAstnrBean zAstnrBean = new ZAstnrBean();
			ZGkznrBean zGkznrBean = new ZGkznrBean();
			Query qry = null;
			Object[] obj = null;
			if (BasicFunktionBean.isEmpty(whereString)) {
				// DISTINCT is used only when z_astnr or z_gkznr was joined, whether by permissions
				// or by the search, because each matching row there would repeat a user row. Both
				// flags are checked here.
				if (advancedSearchAstnr || advancedSearchGkznr)
					query = 	"SELECT DISTINCT " + selectString
								+ " FROM " + fromString
								+ " " + joinString
								+ " ORDER BY " + sortSQLSpalte + " " + sortSQLRichtg;
				else
					query = 	"SELECT " + selectString
								+ " FROM " + fromString
								+ " " + joinString
								+ " ORDER BY " + sortSQLSpalte + " " + sortSQLRichtg;
			} else {
				// gefilterte Datensaetze suchen
				if (advancedSearchAstnr || advancedSearchGkznr)
					query = 	"SELECT DISTINCT " + selectString
								+ " FROM " + fromString
								+ " " + joinString
								+ " WHERE " + whereString
								+ " ORDER BY " + sortSQLSpalte + " " + sortSQLRichtg;
				else
					query = 	"SELECT " + selectString
								+ " FROM " + fromString
								+ " " + joinString
								+ " WHERE " + whereString
								+ " ORDER BY " + sortSQLSpalte + " " + sortSQLRichtg;
			}
			database.debug("SQL-Query: \"" + query + "\"");
			// Datenbankabfrage durchfuehren
			try {
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
				// The scalar names must match the aliases in selectString. Their order fixes the
				// obj indices read below: 0 intkey, 1 benkenn, 2 landschl, 3 landktext, 4
				// behnrschl, 5 behnrktext, 6 akz, 7 benutzgrintkey, 8 benutzgrktext, 9
				// gueltigktext, 10 statusidschl, 11 statusidktext.
				qry = sess.createSQLQuery(query)
						.addScalar("intkey", Hibernate.LONG)
						.addScalar("benkenn", Hibernate.STRING)
						.addScalar("landschl", Hibernate.STRING)
						.addScalar("landktext", Hibernate.STRING)
						.addScalar("behnrschl", Hibernate.STRING)
						.addScalar("behnrktext", Hibernate.STRING)
						.addScalar("akz", Hibernate.STRING)
						.addScalar("benutzgrintkey", Hibernate.INTEGER)
						.addScalar("benutzgrktext", Hibernate.STRING)
						.addScalar("gueltigktext", Hibernate.STRING)
						.addScalar("statusidschl", Hibernate.STRING)
						.addScalar("statusidktext", Hibernate.STRING);
				listItemsTemp = qry.list();
				// Ergebnismenge in temp. Vektor einlesen
				if (listItemsTemp != null) {
					for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
						// Rows without an intkey are skipped, so the hit count can be lower than
						// the number of rows the query returned.
						obj = (Object[]) iter.next();
						// Nur nicht-null-Eintraege beachten!
						if (obj != null && obj[0] != null) {
							// Falls Funktion "loadOneToManyListEntries" in der Config aktiviert ist, obj-Felder befuellen
							String[] astnrList = null;
							String[] gkznrList = null;
							// With this config flag set, every row costs two further queries on
							// the same session. Otherwise both arrays stay null in the list
							// entries.
							if (Constants.CONFIG_LOADONETOMANYLISTENTRIES) {
								// Astnr.
								astnrList = zAstnrBean.loadListe((Long) obj[0], userObject, sess);
								// GKZ-Nr.
								gkznrList = zGkznrBean.loadListe((Long) obj[0], userObject, sess);
							}
							// The constructor takes astnrList and gkznrList between obj[5] and
							// obj[6], so the obj indices do not match the argument positions. Keep
							// both in step when columns change.
							vec.add(new IBenListObject((Long) obj[0], (String) obj[1], (String) obj[2],
								(String) obj[3], (String) obj[4], (String) obj[5], astnrList,
								gkznrList, (String) obj[6], (Integer) obj[7], (String) obj[8],
								(String) obj[9], (String) obj[10], (String) obj[11], userObject));
						}
					}
				}
				// Ergebnismenge in Klasseninstanz einlesen und temp. Variablen wieder freigeben
				if (vec != null && vec.size() > 0)
					list = (IBenListObject[]) vec.toArray(new IBenListObject[vec.size()]);
				else
					list = new IBenListObject[0];
				log.debug("Gesamt-Eintragsmenge aus Tabelle '"
									+ DATATABLE + "' erfolgreich geladen");
			} catch (HibernateException e) {
				// Hibernate-Exceptions weiterreichen
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception e) {
				// Sonstige Exceptions weiterreichen
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			// Suchquery und Sortierparameter setzen
			// Wichtig: diese Sortier-Parameter werden fuer die Gesamt-Liste (<code>list</code>) gesetzt!
			sortierSpalte = sortSQLSpalte;
			// The sort settings are stored only after a successful load, so they describe the
			// order of the list just loaded. A failure keeps the previous list and sort settings.
			sortierRichtg =	sortSQLRichtg;
			// Navigationsparameter initialisieren
			resetLength();
			// Length 0 makes the page size fall back to the default, and navigation restarts at
			// the first page. The page size is computed from the string "10".
			NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
		} else {
			log.warn("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * Liefert die Gesamtanzahl der ermittelten Treffer bzw. Eintraege dieses Beans
	 * zurueck.
	 * 
	 * @return Gesamtanzahl der Eintraege dieses Beans.
	 */
	public int getTrefferAnzahl() {
		// A null list counts as zero hits.
		return list != null ? list.length : 0;
	}

	/**
	 * Liefert <code>length</code> zurueck.
	 * 
	 * @return <code>length</code>.
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Setzt <code>length</code> auf <code>length</code>.
	 * 
	 * @param length
	 *            Neue Anzahl anzuzeigender Eintraege (fuer Navigierung).
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Setzt <code>length</code> auf 0.
	 */
	public void resetLength() {
		// Length 0 makes getAnzeigeLaenge use the default page size.
		this.length = 0;
	}

	/**
	 * Setzt <code>length</code> auf die Gesamtanzahl der Eintraege dieses
	 * Beans.
	 */
	public void setAllLength() {
		// With an empty list this sets length to 0, which getAnzeigeLaenge reads as the default
		// page size.
		this.length = getTrefferAnzahl();
	}

	/**
	 * Ermittelt die Anzahl der maximal anzuzeigenden Treffer in der
	 * Trefferliste auf Basis von <code>length</code> und der
	 * Standard-Trefferanzahl pro Seite, wobei eine Trefferanzahl von 0
	 * (entspricht hier <code>length</code>) die Standard-Treffermenge pro
	 * Seite bedeutet.
	 * 
	 * @return Anzahl der maximal anzuzeigenden Treffer in der Trefferliste.
	 */
	public int getAnzeigeLaenge() {
		// A length of 0 means "default entries per page", not "show nothing".
		if (getLength() == 0)
			return getAnzahlProSeite();
		else
			return getLength();
	}

	/**
	 * Liefert die Unterliste von Eintragen dieses Beans als Array zurueck, die
	 * angezeigt werden sollen, um die Navigierung auf der Seite zu
	 * ermoeglichen.
	 * Diese Unterliste enthaelt entsprechend der Navigierungseinstellungen
	 * nur die aktuell anzuzeigenden Eintraege.
	 * 
	 * @return <code>list</code> im Rahmen der Navigierungseinstellungen als
	 *         Array.
	 */
	public IBenListObject[] getListeNavi() {
		// Deklarationen
		log.debug("Methodenbeginn");
		Vector vec			= new Vector(1, 1);
		IBenListObject[] temp	= null;
		// sonstige Eigenschaften der Tabellendaten laden
		if (list != null && list.length >= getStartIndex()) {
			// The page slice runs from the start index for getAnzeigeLaenge() entries, capped at
			// the list end. With start 20, length 0 and 10 per page, it holds entries 20 to 29. A
			// start at or beyond the list end yields an empty array.
			for (int i = getStartIndex(); i < list.length && i < (getStartIndex() + getAnzeigeLaenge()); i++) {
				vec.add(list[i]);
			}
		}
		if (vec != null && vec.size() > 0)
			temp = (IBenListObject[]) vec.toArray(new IBenListObject[vec.size()]);
		else
			temp	= new IBenListObject[0];
		log.debug("R\u00fcckgabeparameter <- " + temp);
		return	temp;
	}

	/**
	 * Sortiert <code>list</code> mit der Sortierspalte <code>column</code>
	 * in der Sortierrichtung <code>direction</code> und setzt
	 * <code>sortierSpalte</code> und <code>sortierRichtg</code> entsprechend.
	 * Ist <code>column</code> leer oder <code>list</code> leer bzw.
	 * <code>null</code>, so wird keine Aktion ausgefuehrt.
	 * 
	 * @param column
	 *            Sortierspalte.
	 * @param direction
	 *            Sortierrichtung.
	 */
	public void sort(String column, String direction) {
		// Deklarationen
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);
		// Check der Parameter
		if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
			// Liste sortieren
			Arrays.sort(list, new IBenListComparator(column, direction));
			// Sortierparameter uebernehmen
			sortierSpalte = column;
			// These are updated only when a sort ran. With an empty list or column the previous
			// values stay. The direction is passed to the comparator without the ASC/DESC check
			// used for database loads.
			sortierRichtg	= direction;
		}
		log.debug("Methodenende");
	}

	/**
	 * Liefert <code>sortierSpalte</code> zurueck.
	 * 
	 * @return <code>sortierSpalte</code>.
	 */
	public String getSortierSpalte() {
		return	sortierSpalte;
	}

	/**
	 * Liefert <code>sortierRichtg</code> zurueck.
	 * 
	 * @return <code>sortierRichtg</code>.
	 */
	public String getSortierRichtg() {
		return	sortierRichtg;
	}

	/**
	 * Setzt <code>sortierSpalte</code> auf <code>sortSpalte</code>.
	 * 
	 * @param sortSpalte
	 *            <code>sortierSpalte</code>
	 */
	public void setSortierSpalte(String sortSpalte) {
		this.sortierSpalte = sortSpalte;
	}

	/**
	 * Setzt <code>sortierRichtg</code> auf <code>sortRichtung</code>.
	 * 
	 * @param sortRichtung
	 *            <code>sortierRichtg</code>
	 */
	public void setSortierRichtg(String sortRichtung) {
		this.sortierRichtg = sortRichtung;
	}

	/**
	 * Reseted die Sortierungsparameter <code>sortierSpalte</code> und
	 * <code>sortierRichtg</code>.
	 */
	public void resetSortier() {
		// After this, getSortierSpalte and getSortierRichtg return null until the next load or
		// sort.
		sortierSpalte		= null;
		sortierRichtg		= null;
	}

	/**
	 * Setzt <code>importMode</code> auf <code>importMode</code>.
	 * 
	 * @param importMode
	 *            Neuer Importmodus.
	 */
	public void setImportMode(boolean importMode) {
		this.importMode = importMode;
	}

	/**
	 * Liefert <code>importMode</code> zurueck.
	 * 
	 * @return <code>importMode</code>.
	 */
	public boolean isImportMode() {
		return importMode;
	}

}
