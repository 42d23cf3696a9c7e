package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnListObject;
import de.renrorel.bube.object.EEvListObject;
import de.renrorel.bube.object.EGesamtEmisListObject;
import de.renrorel.bube.object.EGhsListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EAnListComparator;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * Holds the e_an rows for one refkey, each optionally with its sublists, plus the sort state and
 * the display length for page-wise navigation.
 */
public class EAnListBean extends NaviTableBase implements Serializable {

	private static final long serialVersionUID = -2949671877074462784L;
	private static final Logger log = Logger.getLogger(EAnListBean.class);
	private static final Logger database = Logger.getLogger("database");

	public static final String CLASS_KEY = "EAnListBean";

	public static final String DATATABLE = "e_an";

	/**
	 * Starts as an empty array, not null, so the count and the page slice work before any load.
	 */
	private EAnListObject[] list = new EAnListObject[0];

	// für Navigation
	private int length = 0;

	// für Sortierung
	private String sortierSpalte = null;
	private String sortierRichtg = null;

	/**
	 * Liefert ein Element.
	 *
	 * @param i
	 * @return ein Element
	 */
	public EAnListObject getListe(int i) {
		// An index outside the list returns null instead of throwing.
		if (i >= 0 && i < list.length) {
			return list[i];
		}else {
			return null;
		}
	}

	/**
	 * Setzt ein Element.
	 *
	 * @param i
	 * @param list
	 */
	public void setListe(int i, EAnListObject list) {
		// An index outside the list is ignored without notice.
		if (i >= 0 && i < this.list.length) {
			this.list[i] = list;
		}
	}

	/**
	 * Liefert alle Elemente.
	 *
	 * @return alle Elemente
	 */
	public EAnListObject[] getListe() {
		return list;
	}

	/**
	 * Setzt alle Elemente.
	 *
	 * @param list alle Elemente
	 */
	public void setListe(EAnListObject[] list) {
		// Stores the given array itself and accepts null; reloadListe then treats the list as
		// empty.
		this.list = list;
	}

	/**
	 * Lädt die Liste, falls sie leer ist.
	 *
	 * @param refkey
	 * @param sortierSpalte
	 * @param sortierRichtg
	 * @param userObject
	 * @param jahr
	 * @param land
	 * @param loadSpecialJoins	Spezielle Joins aktivieren (TRUE; FALSE=Performance)
	 * @param loadList			Sublisten ebenso laden (TRUE; FALSE=Performance)
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void reloadListe(
			Long refkey,
			String sortierSpalte,
			String sortierRichtg,
			UserObject userObject,
			String jahr,
			String land,
			boolean loadSpecialJoins,
			boolean loadList
	) throws ParameterException, HibernateException, Exception {
		// Loads only when nothing is loaded, so a filled list is kept even if refkey, jahr or the
		// sort arguments differ from the last load.
		if (list == null || list.length <= 0) {
			loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, loadList);
		}
	}


	/**
	 * Lädt aus Tabelle 'e_an' alle Datensätze zum angegebenen refkey
	 * innerhalb einer eigenen Datenbank-Transaktion.
	 *
	 * @param refkey
	 * @param sortierSpalte
	 * @param sortierRichtg
	 * @param userObject
	 * @param jahr
	 * @param land
	 * @param loadSpecialJoins	Spezielle Joins aktivieren (TRUE; FALSE=Performance)
	 * @param loadList			Sublisten ebenso laden (TRUE; FALSE=Performance)
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void loadListe(
			Long refkey,
			String sortierSpalte,
			String sortierRichtg,
			UserObject userObject,
			String jahr,
			String land,
			boolean loadSpecialJoins,
			boolean loadList
	) throws
		ParameterException,
		HibernateException,
		Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		log.debug("Methodenparameter -> loadList: " + loadList);

		// The checks run before a session is opened, so bad input never opens a transaction.
		if (refkey == null || refkey < 0L || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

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
		try {
			loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, loadList, sess);

			// The config flag decides whether to commit through the session's current transaction
			// or through the handle returned by beginTransaction; the rollback branches below
			// follow the same choice.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// A failing rollback throws its own exception instead of the original one; only a
			// successful rollback lets the original exception through.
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			// The session is closed on success and on failure; if closing fails, that exception is
			// thrown and replaces any exception already on its way out.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Lädt aus Tabelle 'e_an' alle Datensätze zum angegebenen refkey
	 * über die übergebene Session.
	 *
	 * @param refkey
	 * @param sortierSpalte
	 * @param sortierRichtg
	 * @param userObject
	 * @param jahr
	 * @param land
	 * @param loadSpecialJoins	Spezielle Joins aktivieren (TRUE; FALSE=Performance)
	 * @param loadList			Sublisten ebenso laden (TRUE; FALSE=Performance)
	 * @param sess
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void loadListe(
			Long refkey,
			String sortierSpalte,
			String sortierRichtg,
			UserObject userObject,
			String jahr,
			String land,
			boolean loadSpecialJoins,
			boolean loadList,
			Session sess
	) throws
		ParameterException,
		HibernateException,
		Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		log.debug("Methodenparameter -> loadList: " + loadList);
		log.debug("Methodenparameter -> sess: " + sess);

		// This variant neither commits nor closes; the caller owns the session and its
		// transaction.
		if (refkey == null || refkey < 0L || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Sort column and direction are pasted into the SQL text, so the column must appear in
		// EAnListComparator.SORTCOLS and the direction must be exactly "ASC" or "DESC",
		// case-sensitive; anything else ends in a ParameterException before any query runs.
		if (!SQLBasicFunktionBean.checkDBSort(EAnListComparator.SORTCOLS, sortierSpalte)) {
			log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
		}
		if (BasicFunktionBean.isEmpty(sortierRichtg) ||
			!("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
			log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
		}

		// Basis-Tabelle
		// e_an	EAnObject			e_an.nr			.nr			String		-	-
		// e_an	EAnObject			e_an.name		.name		String		-	-
		// e_an	EAnObject			e_an.nr4bv		.nr4bv		String		-	-
		// e_an	EAnObject			e_an.epflicht	.epflicht	String		-	-
		// e_an	EAnObject			e_an.erklart	.erklart	String		-	-
		// e_an	EAnObject			e_an.geheim		.geheim		String		-	-
		// e_an	EAnObject			e_an.nrivu		.nrivu		String		-	-
		// e_an	EAnObject			e_an.nrprtr		.nrprtr		String		-	-
		// e_an	EAnObject			e_an.leistung	.leistung	BigDecimal	-	-
		// e_an	EAnObject			e_an.leistein	.leistein	String		-	-
		// e_an	EAnObject			e_an.leistbez	.leistbez	String		-	-

		String select = "e_an.intkey, e_an.nr, e_an.name, e_an.nr4bv, e_an.epflicht, " +
				"e_an.erklart, e_an.geheim AS geheimktext, e_an.nrivu, " +
				"e_an.nrprtr, e_an.leistung, e_an.leistein, e_an.leistbez";
		String from = "e_an";
		String join = "";
		String where = "";
		String sql = null;
		Query qry = null;
		List listeTemp = new ArrayList();
		Vector vec = new Vector(1,1);
		Object[] obj = null;

		EGhsListBean eghslistbean = new EGhsListBean();
		EEvListBean eevlistbean = new EEvListBean();
		EGesamtEmisListBean egesamtemislistbean = new EGesamtEmisListBean();
		EGhsListObject[] eghslistobject = null;
		EEvListObject[] eevlistobject = null;
		EGesamtEmisListObject[] egesamtemislistobject = null;

		String geheimktext = null;

		// Selektionskriterien / WHERE
		if (BasicFunktionBean.isNotEmpty(where)) {
			where += " AND ";
		}
		where += DATATABLE + ".refkey = " + refkey;

		// The refkey condition is always added, so where is never empty here and the WHERE branch
		// is the one taken.
		if (BasicFunktionBean.isEmpty(where)) {
			sql = "SELECT " + select + " FROM " + from + " " + join +
					" ORDER BY " + sortierSpalte + " " + sortierRichtg;
		} else {
			sql = "SELECT " + select + " FROM " + from + " " + join +
					" WHERE " + where +
					" ORDER BY " + sortierSpalte + " " + sortierRichtg;
		}

		database.debug("SQL-Query: \"" + sql + "\"");

		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
			// The order of these scalars fixes the obj indexes read below (0 = intkey through 11 =
			// leistbez); e_an.geheim is aliased to geheimktext, so the alias and the scalar name
			// must match.
			qry = sess.createSQLQuery(sql)
					.addScalar("intkey", Hibernate.LONG)
					.addScalar("nr", Hibernate.STRING)
					.addScalar("name", Hibernate.STRING)
					.addScalar("nr4bv", Hibernate.STRING)
					.addScalar("epflicht", Hibernate.STRING)
					.addScalar("erklart", Hibernate.STRING)
					.addScalar("geheimktext", Hibernate.STRING)
					.addScalar("nrivu", Hibernate.STRING)
					.addScalar("nrprtr", Hibernate.STRING)
					.addScalar("leistung", Hibernate.BIG_DECIMAL)
					.addScalar("leistein", Hibernate.STRING)
					.addScalar("leistbez", Hibernate.STRING)
					;

			listeTemp = qry.list();
			if (listeTemp != null) {
				Iterator iter = listeTemp.iterator();
				while (iter.hasNext()) {
					// Reihenfolge der select-Felder!!!
					obj = (Object[]) iter.next();

					// Rows with a null intkey are skipped, because the sublist loads need it as a
					// key.
					if (obj != null && obj[0] != null) {

						// These two start as null for every row; when loadList is false they stay
						// null in the object.
						eghslistobject = null;
						eevlistobject = null;
						if (loadList) {
							// The same three sublist beans serve every row; each result is read
							// right after its own load, before the next row loads again.
							eghslistbean.loadListe(refkey, (Long) obj[0], "2", "ASC", userObject, jahr, land, loadSpecialJoins, sess);
							if (eghslistbean.getListe() != null) {
								eghslistobject = eghslistbean.getListe();
							}

							eevlistbean.loadListe(refkey, (Long) obj[0], "2", "ASC", userObject, jahr, land, loadList, loadSpecialJoins, sess);
							if (eevlistbean.getListe() != null) {
								eevlistobject = eevlistbean.getListe();
							}

							egesamtemislistbean.loadListe(refkey, (Long) obj[0], false, "1", "ASC", userObject, jahr, land, sess);
							if (egesamtemislistbean.getListe() != null) {
								egesamtemislistobject = egesamtemislistbean.getListe();
							}
						}

						// setze geheim-Value
						if (BasicFunktionBean.isNotEmpty((String) obj[6]) && "J".equals(obj[6])) {
							geheimktext = "Ja";
						} else {
							geheimktext = "Nein";
						}

						EAnListObject anobject = new EAnListObject(
								(Long) obj[0],
								(String) obj[1],
								(String) obj[2],
								(String) obj[3],
								(String) obj[4],
								(String) obj[5],
								geheimktext,
								(String) obj[7],
								(String) obj[8],
								(BigDecimal) obj[9],
								(String) obj[10],
								(String) obj[11],
								eghslistobject,
								eevlistobject,
								egesamtemislistobject
						);
						vec.add(anobject);
					}
				}
			}

			// Object mit Daten füllen
			if (vec != null && vec.size() > 0)
				list = (EAnListObject[]) vec.toArray(new EAnListObject[vec.size()]);
			else
				list = new EAnListObject[0];

			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// The sort state is stored only after a load has finished without an exception.
		this.sortierSpalte = sortierSpalte;
		this.sortierRichtg = sortierRichtg;

		resetLength();
		// After every load the display length is cleared and navigation goes back to the first
		// page, with 10 hits per page passed to NaviLogic.
		NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

		log.debug("Methodenende");
	}

	/**
	 * Liefert die Anzahl der betroffenen Tabellen-Datensätze.
	 *
	 * @return Anzahl der betroffenen Tabellen-Datensätze
	 */
	public int getTrefferAnzahl() {
		// A null list, which setListe allows, counts as 0 hits.
		return list != null ? list.length : 0;
	}


	/* ###
	 * Sektion für Start
	 */

	/**
	 * Stellt die Länge der Liste zur Anzeige ein.
	 *
	 * Muss nach der Belegung von <code>list</code> gesetzt werden.
	 */
	public int getLength() { return length; }
	public void setLength(int length) { this.length = length; }
	public void resetLength() { this.length = 0; }
	public void setAllLength() { this.length = getTrefferAnzahl(); }

	/**
	 * Liefert die Anzeigelänge; ohne gesetzte Länge die Anzahl pro Seite.
	 */
	public int getAnzeigeLaenge() {
		// A length of 0 means "not set", so the page size applies; setAllLength shows every hit.
		if (getLength() == 0) {
			return getAnzahlProSeite();
		}
		return getLength();
	}

	/**
	 * Liefert nur den anzuzeigenden Listenausschnitt.
	 *
	 * @return der anzuzeigende Listenausschnitt
	 */
	public EAnListObject[] getListeNavi() {
		log.debug("Methodenbeginn");

		Vector vec = new Vector(1,1);
		EAnListObject[] temp = null;

		// Copies the page slice from the start index up to start plus display length, capped at
		// the list end. For example, start 20, length 10 and 25 entries give entries 20 to 24. A
		// start past the end gives an empty array.
		if (list != null && list.length >= getStartIndex()) {
			for (int i = getStartIndex(); i < list.length && i < (getStartIndex() + getAnzeigeLaenge()); i++) {
				vec.add(list[i]);
			}
		}

		// Object mit Daten füllen
		if (vec != null && vec.size() > 0) {
			temp = (EAnListObject[]) vec.toArray(new EAnListObject[vec.size()]);
		} else {
			temp = new EAnListObject[0];
		}

		log.debug("Rückgabeparameter <- " + temp);
		return temp;
	}

	/*
	 * Sektion für Ende
	 * ###
	 */


	/**
	 * Sortiert Tabelle aufsteigend/absteigend nach Spaltennamen.
	 */
	public void sort(String column, String direction) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);
		// Sorts in memory only; an empty list or an empty column leaves the list and the stored
		// sort state untouched. The direction is not checked here and goes to the comparator as
		// given.
		if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
			Arrays.sort(list, new EAnListComparator(column, direction));
			this.sortierSpalte = column;
			this.sortierRichtg = direction;
		}
		log.debug("Methodenende");
	}

	/**
	 * Liefert String-Wert der Sortier-Spalte.
	 */
	public String getSortierSpalte() { return sortierSpalte; }

	/**
	 * Liefert String-Wert der Sortier-Richtung.
	 */
	public String getSortierRichtg() { return sortierRichtg; }

	/**
	 * Setzt String-Wert der Sortierspalte.
	 */
	public void setSortierSpalte(String sortierSpalte) { this.sortierSpalte = sortierSpalte; }

	/**
	 * Setzt String-Wert der Sortierrichtung.
	 */
	public void setSortierRichtg(String sortierRichtg) { this.sortierRichtg = sortierRichtg; }

	/**
	 * Setzt Sortierspalte und Sortierrichtung zurück, entspricht keiner
	 * Sortierung.
	 */
	public void resetSortier() {
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}

}
