package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PTaetListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.PTaetListComparator;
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
 * Holds the p_taet rows of one refkey for display, with sorting and paging through NaviTableBase.
 * The loggers are static, so they are not part of the serialized state.
 */
public class PTaetListBean extends NaviTableBase implements Serializable {

	private static final long serialVersionUID = -2361294966476865651L;

	private static final Logger log = Logger.getLogger(PTaetListBean.class);
	private static final Logger database = Logger.getLogger("database");

	public static final String CLASS_KEY = "PTaetListBean";
	public static final String DATATABLE = "p_taet";

	/**
	 * Starts as an empty array rather than null, so a fresh bean reports zero hits and reloadListe
	 * loads on first use.
	 */
	private PTaetListObject[] list = new PTaetListObject[0];
	private int length = 0;

	/**************************************************************************************************************************************/

	public PTaetListObject getListe(int i) {
		// An index out of range returns null instead of throwing.
		if ((i >= 0) && (i < this.list.length)) return this.list[i];
		return null;
	}

	public void setListe(int i, PTaetListObject list) {
		// A write to an index out of range is ignored.
		if ((i >= 0) && (i < this.list.length)) this.list[i] = list;
	}

	/**
	 * @return Liste Objekte PTaetListObject
	 */
	public PTaetListObject[] getListe() {
		return this.list;
	}

	/**
	 * @param list
	 *          Liste Objekte PTaetListObject
	 */
	public void setListe(PTaetListObject[] list) {
		this.list = list;
	}

	/**************************************************************************************************************************************/

  /**
   * Methode laedt die Liste aller PTaetList-Objekte zu einem bestimmten Berichtsjahr, sofern
   * noch keine Daten vorhanden sind.
   * 
   * @param refkey Referenzschluessel, fuer den die Liste geladen werden soll
   * @param sortierSpalte Sortierspalte
   * @param sortierRichtg Sortierrichtung (ASC oder DESC)
   * @param userObject Benutzerobjekt
   * @param jahr Jahr, fuer das Daten geladen werden sollen
   * @param land Landeskennung
   * @param loadSpecialJoins wird nicht ausgewertet
   * @throws ParameterException Fehler bei den Methodenparameterrn
   * @throws HibernateException Fehler bei der Arbeit mit Hibernate
   * @throws Exception Ein nicht naeher spezifizierter Fehler trat auf
   */
	public void reloadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject,
			String jahr, String land, boolean loadSpecialJoins) throws ParameterException, HibernateException,
			Exception {
		// Loads only while the list is empty. refkey, jahr and land are not compared with the
		// previous load, so a filled list is kept even if they differ. An earlier load that found
		// nothing triggers a new query on every call.
		if ((list == null) || (list.length <= 0)) {
			loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins);
		}
	}

	/**************************************************************************************************************************************/

	/**
	 * Methode laedt die Liste aller PTaetList-Objekte zu einem bestimmten Berichtsjahr.
	 * 
	 * @param refkey Referenzschluessel, fuer den die Liste geladen werden soll
	 * @param sortierSpalte Sortierspalte
	 * @param sortierRichtg Sortierrichtung (ASC oder DESC)
	 * @param userObject Benutzerobjekt
	 * @param jahr Jahr, fuer das Daten geladen werden sollen
	 * @param land Landeskennung
	 * @param loadSpecialJoins wird nicht ausgewertet
	 * @throws ParameterException Fehler bei den Methodenparameterrn
	 * @throws HibernateException Fehler bei der Arbeit mit Hibernate
	 * @throws Exception Ein nicht naeher spezifizierter Fehler trat auf
	 */
	public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject,
			String jahr, String land, boolean loadSpecialJoins) throws ParameterException, HibernateException,
			Exception {

		// Variable(n) für das Logging
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);

		// The same checks as the session overload, except sess, so bad arguments fail before a
		// session is opened.
		if ((refkey == null || refkey < 0) || (userObject == null) || (BasicFunktionBean.isEmpty(jahr))) {

			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
					+ ") oder jahr (" + jahr + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Datenbank-Transaktion
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			// Variable(n) für das Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			// Variable(n) für das Logging
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		try { // Datenbank-Transaktion

			// Ausführung Methode "loadListe" mit Session
			loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, sess);

			// Commit und Ende der Datenbank-Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");

		} catch (HibernateException e) {
			// Variable(n) für das Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// If the rollback itself fails, its exception is thrown instead of the original one.
			// The finally block still closes the session.
			try { // Rollback der Datenbank-Transaktion
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				} else {
					if (trx != null) trx.rollback();
				}
			} catch (Exception e2) {
				// Variable(n) für das Logging
				database.error("Rollbackfehler (" + e2 + ")");
				throw e2;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			// Variable(n) für das Logging
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try { // Rollback der Datenbank-Transaktion
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				} else {
					if (trx != null) trx.rollback();
				}
			} catch (Exception e2) {
				// Variable(n) für das Logging
				database.error("Rollbackfehler (" + e2 + ")");
				throw e2;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			// Runs on success and on failure. An exception from close replaces any exception
			// already being thrown.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					// Variable(n) für das Logging
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Variable(n) für das Logging
		log.debug("Methodenende");
	}

	/**
	 * Methode laedt die Liste aller PTaetList-Objekte zu einem bestimmten Berichtsjahr.
	 * 
	 * @param refkey Referenzschluessel, fuer den die Liste geladen werden soll
	 * @param sortierSpalte Sortierspalte
	 * @param sortierRichtg Sortierrichtung (ASC oder DESC)
	 * @param userObject Benutzerobjekt
	 * @param jahr Jahr, fuer das Daten geladen werden sollen
	 * @param land Landeskennung
	 * @param loadSpecialJoins wird nicht ausgewertet
	 * @param sess Sessionobjekt fuer die Datenbankverbindung
	 * @throws ParameterException Fehler bei den Methodenparameterrn
	 * @throws HibernateException Fehler bei der Arbeit mit Hibernate
	 * @throws Exception Ein nicht naeher spezifizierter Fehler trat auf
	 */
	public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject,
			String jahr, String land, boolean loadSpecialJoins, Session sess) throws ParameterException,
			HibernateException, Exception {

		// Variable(n) für das Logging
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		log.debug("Methodenparameter -> sess: " + sess);

		// The caller owns sess and its transaction. This overload neither commits nor closes it.
		if ((refkey == null || refkey < 0) || (userObject == null) || (BasicFunktionBean.isEmpty(jahr))
				|| (sess == null)) {

			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
					+ "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
		}

		// sortierSpalte goes unquoted into ORDER BY, so only names accepted by
		// PTaetListComparator.SORTCOLS pass.
		if (!SQLBasicFunktionBean.checkDBSort(PTaetListComparator.SORTCOLS, sortierSpalte)) {
			log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
		}

		// Only the exact upper-case strings "ASC" and "DESC" are accepted, because the value goes
		// straight into the SQL.
		if ((BasicFunktionBean.isEmpty(sortierRichtg))
				|| ((!"ASC".equals(sortierRichtg)) && (!"DESC".equals(sortierRichtg)))) {

			log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg
					+ ") nicht korrekt");
		}

		// Datenquellen-Abfrage
		String select = PTaetListBean.DATATABLE
				+ ".intkey, "
				+ PTaetListBean.DATATABLE + ".nrprtr, "
				+ "htprtr.ktext AS htprtrktext, "
				+ "r0001.ktext AS geheimktext, "
				+ "r1103.ktext AS nrprtrktext, "
				+ PTaetListBean.DATATABLE + ".nrivu, "
				+ "r1102.ktext AS nrivuktext, "
				+ PTaetListBean.DATATABLE + ".refkey, "
				+ PTaetListBean.DATATABLE + ".geheim, "
				+ PTaetListBean.DATATABLE + ".htprtr";
		String from = PTaetListBean.DATATABLE;
		String table = "";
		String join = "";
		String where = "";
		String query = null;
		Vector vec = new Vector(1, 1);
		List listItemsTemp = new ArrayList();
		Query qry = null;
		Object[] obj = null;

		// Variable(n) für Z_GEHEIMK
		String[] sGeheimk = null;
		Object[] sGeheimkObject = null;
		String whereSGeheimk = null;

		// r0001 is joined twice, once for htprtr and once for geheim. The alias keeps the two
		// joins apart and feeds the htprtrktext column.
		table = "htprtr";
		join += " LEFT OUTER JOIN r0001 " + table + " ON "
				+ SQLBerechtigungBean.whereReferenzDefault(PTaetListBean.DATATABLE + ".htprtr = "
						+ table + ".schl",
						table, jahr, land, userObject);

		table = "r0001";
		join += " LEFT OUTER JOIN " + table + " ON "
				+ SQLBerechtigungBean.whereReferenzDefault(PTaetListBean.DATATABLE + ".geheim = "
						+ table + ".schl",
						table, jahr, land, userObject);

		table = "r1103";
		join += " LEFT OUTER JOIN " + table + " ON "
				+ SQLBerechtigungBean.whereReferenzDefault(PTaetListBean.DATATABLE + ".nrprtr = "
						+ table + ".schl",
						table, jahr, land, userObject);

		table = "r1102";
		join += " LEFT OUTER JOIN " + table + " ON "
				+ SQLBerechtigungBean.whereReferenzDefault(PTaetListBean.DATATABLE + ".nrivu = "
						+ table + ".schl",
						table, jahr, land, userObject);

		if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
		where += from + ".refkey = " + refkey;

		if (BasicFunktionBean.isEmpty(where)) {
			query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " "
					+ sortierRichtg;
		} else {
			query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY "
					+ sortierSpalte + " " + sortierRichtg;
		}

		// Variable(n) für das Logging
		database.debug("SQL-Query: \"" + query + "\"");

		try { // Laden der Eintraege

			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + PTaetListBean.DATATABLE + "' wird geladen");

			// Ausführen der Query
			qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("nrprtr",
					Hibernate.STRING).addScalar("htprtrktext", Hibernate.STRING).addScalar("geheimktext",
					Hibernate.STRING).addScalar("nrprtrktext", Hibernate.STRING).addScalar("nrivu",
					Hibernate.STRING).addScalar("nrivuktext", Hibernate.STRING);
			listItemsTemp = qry.list();

			if (listItemsTemp != null) {

				Iterator iter = listItemsTemp.iterator();
				while (iter.hasNext()) {

					// Objekte-Array holen
					obj = (Object[]) iter.next();
					if (obj == null) continue;
					// A row without intkey is skipped, because intkey is the key for the z_geheimk
					// lookup and for the list object.
					if (obj[0] == null) continue;

					// Variable(n) für Z_GEHEIMK
					sGeheimk = null;
					// This runs one extra query per row, inside the same session as the main
					// query.
					whereSGeheimk = "refkey=" + obj[0] + " AND ref_table='" + DATATABLE + "'";
					sGeheimkObject = SQLBasicFunktionBean.findDBValues("ref_geheimk",
							"z_geheimk", whereSGeheimk, Hibernate.STRING, sess);

					if (sGeheimkObject != null) {
						// The array keeps the length of the result, so a null value leaves a null
						// slot at its position rather than shortening the array.
						sGeheimk = new String[sGeheimkObject.length];
						for (int j = 0; j < sGeheimkObject.length; j++) {
							if (sGeheimkObject[j] == null) continue;
							sGeheimk[j] = (String) sGeheimkObject[j];
						}
					}

					vec.add(new PTaetListObject((Long) obj[0], (String) obj[1], (String) obj[2],
							(String) obj[3], (String) obj[4], (String) obj[5], (String) obj[6], sGeheimk));
				}
			}
			// An empty result gives an empty array, never null. getTrefferAnzahl then returns 0.
			if (vec != null && vec.size() > 0) {
				// The list is replaced only after every row has been read. If an exception is
				// thrown earlier, the previous list stays in place.
				this.list = (PTaetListObject[]) vec.toArray(new PTaetListObject[vec.size()]);
			} else {
				this.list = new PTaetListObject[0];
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + PTaetListBean.DATATABLE
					+ "' erfolgreich geladen");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception e) {
			// Variable(n) für das Logging
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// Setzen der Sortiervariable(n)
		this.sortierSpalte = sortierSpalte;
		this.sortierRichtg = sortierRichtg;

		// Zurücksetzen der Liste der anzuzeigenden Eintraege
		resetLength();
		NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

		log.debug("Methodenende");
	}

	/**
	 * Methode liefert die Anzahl der aktuellen Treffer
	 * 
	 * @return Trefferanzahl
	 */
	public int getTrefferAnzahl() {
		return (this.list != null) ? this.list.length : 0;
	}

	/**************************************************************************************************************************************/

	public int getLength() {
		return this.length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void resetLength() {
		this.length = 0;
	}

	public void setAllLength() {
		// Makes getListeNavi return every hit from the start index onward.
		this.length = getTrefferAnzahl();
	}

	public int getAnzeigeLaenge() {
		// 0 means "one page". Any other value is used as the exact number of rows to show.
		return (getLength() == 0) ? getAnzahlProSeite() : getLength();
	}

	public PTaetListObject[] getListeNavi() {

		// Variablendefinition
		log.debug("Methodenbeginn");
		Vector vec = new Vector(1, 1);
		PTaetListObject[] temp = null;

		// sortierte Liste durchgehen und entsprechende Objekte in der neuen Liste speichern
		if (this.list != null && this.list.length >= getStartIndex()) {
			// Example: 25 hits, start index 20, display length 10 gives indices 20 to 24, so 5
			// rows.
			for (int i = getStartIndex(); ((i < this.list.length) && (i < getStartIndex() + getAnzeigeLaenge())); i++) {
				vec.add(this.list[i]);
			}
		}
		if (vec != null && vec.size() > 0) {
			temp = (PTaetListObject[]) vec.toArray(new PTaetListObject[vec.size()]);
		} else {
			temp = new PTaetListObject[0];
		}

		log.debug("Rückgabeparameter <- " + temp);

		return temp;
	}

	public void sort(String column, String direction) {

		// Variable(n) für das Logging
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);

		// Nothing happens when the list is empty or no column is given. direction is passed to the
		// comparator without being checked here. The stored sort state changes only when a sort
		// actually runs.
		if ((this.list != null) && (this.list.length > 0)) {
			if (BasicFunktionBean.isNotEmpty(column)) {

				// Sortieren
				Arrays.sort(this.list, new PTaetListComparator(column, direction));
				this.sortierSpalte = column;
				this.sortierRichtg = direction;
			}
		}

		log.debug("Methodenende");
	}

	/**************************************************************************************************************************************/

	/**************************************************************************************************************************************/

	// Sortiervariable(n)

	private String sortierSpalte = null;
	private String sortierRichtg = null;

	public String getSortierSpalte() {
		return this.sortierSpalte;
	}

	public String getSortierRichtg() {
		return this.sortierRichtg;
	}

	/**
	 * Methode um die Variable sortierSpalte von ausserhalb der Klasse zu setzen
	 * 
	 * @param sortierSpalte der Aufsteigend oder absteigen sortiert wird
	 */
	public void setSortierSpalte(String sortierSpalte) {
		this.sortierSpalte = sortierSpalte;
	}

	/**
	 * Methode um die Variable sortierRichtung von ausserhalb der Klasse zu setzen
	 * 
	 * @param sortierRichtg der Aufsteigend oder absteigen sortiert wird
	 */
	public void setSortierRichtg(String sortierRichtg) {
		this.sortierRichtg = sortierRichtg;
	}

	public void resetSortier() {
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}

}
