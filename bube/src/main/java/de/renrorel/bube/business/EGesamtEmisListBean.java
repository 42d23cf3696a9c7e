/*
 * Builds and holds a list of per-stoffnr emission totals for one reference key. The totals are
 * read by a native SQL query on table e_emis and can be paired with the totals of a matching
 * record whose jahr is 4 lower. The transactional loadListe opens a Hibernate session and
 * transaction and hands off to the session-taking overload, which checks the sort parameters,
 * assembles and runs the query and fills the shared array list; the caller then commits or rolls
 * back and closes the session in a finally block. The flag Constants.CONFIG_GESAMTEMIS_LIST_SQL
 * decides whether prior totals come from a nested subquery or from one extra query per result row.
 * After loading, sort re-orders the array in memory, and getListeNavi cuts out the page given by
 * the inherited start index and the display length.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EGesamtEmisListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EGesamtEmisListComparator;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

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
 * Java-Bean-Klasse EGesamtEmisListBean: Liste Gesamt-Emissionen.
 */
public class EGesamtEmisListBean extends NaviTableBase implements
		Serializable {

	/** serialVersionUID für Serializable. */
	private static final long serialVersionUID = -1050729584828464571L;

	/** Logger für logging- Methodenbeginn, Methodendetails und -ende mit log4j. */
	private static final Logger log = Logger.getLogger(EGesamtEmisListBean.class);

	/** Database-Logger für logging- Methodenbeginn, Methodendetails und -ende mit log4j. */
	private static final Logger database = Logger.getLogger("database");

	/** Klassen-Key für Java-Bean-Klasse. */
	public static final String CLASS_KEY = "EGesamtEmisListBean";
	
	/** Tabellenname. */
	public static final String DATATABLE = "e_emis";

	/** Liste geladener Gesamt-Emissionen. */
	private EGesamtEmisListObject[] list = new EGesamtEmisListObject[0];

	/** Länge der Navigations-Liste für die JSP-Seite. */
	private int length = 0;
	
	/** Kriterien, nach denen die Liste sortiert ist. - sortierSpalte: display= SQL, key= Attribute. */
	private String sortierSpalte = null;
	
	/** Kriterien, nach denen die Liste sortiert ist. - sortierRichtg: display= SQL, key= ASC, DESC. */
	private String sortierRichtg = null;

	/** Standard-Konstruktor. */
	public EGesamtEmisListBean() {}

	/**
	 * Liefert ein bestimmtes Gesamt-Emissionen-List-Objekt in der Liste.
	 * 
	 * @param i int
	 * @return EGesamtEmisListObject
	 */
	public EGesamtEmisListObject getListe (int i) {
		// Out-of-range indexes, including negative ones, yield null instead of an exception, so
		// page code may ask past the end.
		if (i >= 0 && i < list.length) {
			return list[i];
		} else {
			return null;
		}
	}
	
	/**
	 * Setzt ein bestimmtes Gesamt-Emissionen-List-Objekt in der Liste.
	 *  
	 * @param i int
	 * @param list EGesamtEmisListObject
	 */
	public void setListe (int i, EGesamtEmisListObject list) {
		// Writes outside the current bounds are silently ignored; the array never grows here.
		if (i >= 0 && i < this.list.length) this.list[i] = list;
	}
	
	/**
	 * Liefert das Feld der geladenen Gesamt-Emissionen-List-Objekte.
	 * 
	 * @return EGesamtEmisListObject[]
	 */
	public EGesamtEmisListObject[] getListe () {
		return list;
	}

	/**
	 * Setzt das Feld der Gesamt-Emissionen-List-Objekte.
	 * 
	 * @param list EGesamtEmisListObject[]
	 */
	public void setListe (EGesamtEmisListObject[] list) {
		// Stores the given array itself, so later changes the caller makes to it show here; null
		// is accepted and then reloaded by reloadListe.
		this.list = list;
	}
	
	/**
	 * Lädt bzw. lädt erneut die Liste der Gesamt-Emissionen, falls nicht schon geschehen.
	 * 
	 * @param refkey Long
	 * @param refan Long
	 * @param isErmartkm boolean
	 * @param sortierSpalte String
	 * @param sortierRichtg String
	 * @param userObject UserObject
	 * @param jahr String
	 * @param land String
	 * @throws ParameterException
	 */
	public void reloadListe (Long refkey, Long refan, boolean isErmartkm, String sortierSpalte, String sortierRichtg,
							 UserObject userObject, String jahr, String land)
												throws ParameterException, HibernateException, Exception {
		// Loads only when nothing is loaded yet. A filled list is kept even if refkey, jahr or the
		// sort differ, while an empty result is queried again on each call.
		if (list==null || list.length<=0) {
			loadListe(refkey, refan, isErmartkm, sortierSpalte, sortierRichtg, userObject, jahr, land);
		}
	}

	/**
	 * Lädt die Liste der Gesamt-Emissionen aus der Tabelle 'e_emis' in einer eigenen
	 * Datenbank-Transaktion.
	 * 
	 * @param refkey Long
	 * @param refan Long
	 * @param isErmartkm boolean
	 * @param sortierSpalte String
	 * @param sortierRichtg String
	 * @param userObject UserObject
	 * @param jahr String
	 * @param land String
	 * @throws ParameterException
	 */
	public void loadListe (Long refkey, Long refan, boolean isErmartkm,
						   String sortierSpalte, String sortierRichtg,
						   UserObject userObject, String jahr, String land)
								throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> isErmartkm: " + isErmartkm);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);

		// Check Parameter
		if (refkey!=null && refkey>=0 && userObject!=null
									  && !BasicFunktionBean.isEmpty(jahr)) {
			// Methodenvariablen
			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				
				// Create a Hibernate Session, Transaction
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
				
			} catch (HibernateException e) {
				// Failures while opening the session or transaction are rethrown directly; no
				// rollback is tried because no query has run yet.
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception e) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			
			try {
				// The session overload does the remaining checks (sort column, direction, session)
				// and the query; a ParameterException from it lands in the general catch below and
				// rolls back the transaction just begun.
				loadListe(refkey, refan, isErmartkm, sortierSpalte, sortierRichtg, userObject, jahr, land, sess);
				
				// Commit the Transaction
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The configuration constant chooses between the session's current transaction
					// and the handle from beginTransaction; commit and both rollback branches
					// follow the same choice, so each mode uses one kind of handle throughout.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
				
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				// A failure during rollback is logged and thrown in place of the original error.
				try {
					// Rollback the Transaction
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback();
					} else {
						if (trx!=null) trx.rollback();
					}
				} catch (Exception e1) {
					database.error("Rollbackfehler (" + e1 + ")");
					throw e1;
				}
				database.info("Rollback der Datenbank-Transaktion");
				// The original Hibernate error is rethrown after the rollback, so callers still
				// learn why loading failed.
				throw e;
			} catch (Exception e) {
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback the Transaction
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback();
					} else {
						if (trx!=null) trx.rollback();
					}
				} catch (Exception e1) {
					database.error("Rollbackfehler (" + e1 + ")");
					throw e1;
				}
				database.info("Rollback der Datenbank-Transaktion");
				// Same as above for non-Hibernate errors, including a ParameterException from the
				// inner checks.
				throw e;
			} finally {
				// Close the Hibernate Session
				if (sess!=null) {
					try {
						// Closing sits in finally, so it runs after a commit as well as after a
						// rollback; an error while closing is thrown and replaces any error
						// already in flight.
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			log.debug("Methodenende");
			
		} else {
			// refan, land and the sort values are not required here; only refkey (0 or more),
			// userObject and a non-empty jahr are.
			log.warn("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder jahr ("+jahr+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder jahr ("+jahr+") nicht korrekt");
		}
	}


	/**
	 * Lädt die Liste der Gesamt-Emissionen aus der Tabelle 'e_emis' in der übergebenen Session.
	 * 
	 * @param refkey Long
	 * @param refan Long
	 * @param isErmartkm boolean
	 * @param sortierSpalte String
	 * @param sortierRichtg String
	 * @param userObject UserObject
	 * @param jahr String
	 * @param land String
	 * @param sess Session
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void loadListe (Long refkey, Long refan, boolean isErmartkm,
						   String sortierSpalte, String sortierRichtg,
						   UserObject userObject, String jahr, String land,
						   Session sess)
								throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> isErmartkm: " + isErmartkm);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> sess: " + sess);

		// Check Parameter
		if (refkey!=null && refkey>=0 && userObject!=null
									  && !BasicFunktionBean.isEmpty(jahr) && sess!=null) {
			// Check sortierSpalte
			if (!SQLBasicFunktionBean.checkDBSort(EGesamtEmisListComparator.SORTCOLS, sortierSpalte)) {
				// sortierSpalte is later concatenated unquoted into ORDER BY, so only values that
				// checkDBSort accepts against the comparator's SORTCOLS may pass.
				log.warn("Methodenparameter sortierSpalte ("+sortierSpalte+") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierSpalte ("+sortierSpalte+") nicht korrekt");
			}
			// Check sortierRichtg
			if (BasicFunktionBean.isEmpty(sortierRichtg) ||
				(!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg))) {
				// The direction must be exactly "ASC" or "DESC"; lowercase "asc", null or empty
				// values are rejected.
				log.warn("Methodenparameter sortierRichtg ("+sortierRichtg+") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierRichtg ("+sortierRichtg+") nicht korrekt");
			}
			
			// Methodenvariablen
			String select = "";
			String from = "";
			String table = "";
			String join = "";
			String where = "";
			String groupBy = "";
			String query = null;
			// Collects the result objects in query order; it becomes the list array at the end.
			Vector vec = new Vector(1,1);
			// - für SQL-Abfrage
			List listItemsTemp = new ArrayList();
			Query qry = null;
			Object[] obj = null;
			BigDecimal emisGesamt = null;
			// Holds the per-row subquery text for prior totals, used only when
			// CONFIG_GESAMTEMIS_LIST_SQL is false.
			String tableEmisGesamt = "";
		
			// Methodenutil - Felder zusammenstellen
			select = select
					 + "e_emis.stoffnr,r3001.ktext AS stoffnrktext"
					 + ",e_emis.aggrnr"
					 + ",SUM(e_emis.mstrom) AS summemstrom"
					 + ",SUM(e_emis.gesamt) AS summegesamt"
					 + "," + (isErmartkm ? "e_emis.ermartkm" : "NULL AS ermartkm")
					 + "," + (Constants.CONFIG_GESAMTEMIS_LIST_SQL ? "SUM(e_emis_letzteabgabe.gesamt)" : "NULL")
					 +	" AS summegesamtletzteabgabe"
					 + ","
					 + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
							? "NULL"
							: (refan!=null && refan>0 ? "e_emis_letzteabgabe.eevlabgaberefkey" : "MAX(e_emis_letzteabgabe.eevlabgaberefkey)")
						)
					 + " AS eevrefkeyletzteabgabe"
					 + ","
					 + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
							? "NULL"
							: (refan!=null && refan>0 ? "e_emis_letzteabgabe.eevlabgaberefan" : "NULL")
						)
					 + " AS eevrefanletzteabgabe"
					 + "";
			
			// The select list built above always has nine columns in the order that addScalar
			// later reads, whatever the flags; columns that do not apply in the current mode are
			// emitted as NULL AS name, so positions in obj stay fixed. With the SQL flag on, the
			// seventh column (obj[6]) carries the summed prior total and the last two are NULL;
			// with it off, obj[6] is NULL and obj[7], obj[8] carry the prior keys. Without a
			// positive refan the prior refkey is wrapped in MAX, because it is then not part of
			// GROUP BY.
			from = DATATABLE;
			
			// Each e_emis row is joined to its e_ev row through refkey = intkey; because the WHERE
			// filters on e_ev.refkey, e_emis rows without a matching e_ev row drop out.
			join = join
					+ "LEFT OUTER JOIN e_ev ON e_emis.refkey = e_ev.intkey"
					+ "";
			
			where = where
					+ "";
			
			// Each plain (non-summed) select column must appear here for the same flag
			// combination, so select and groupBy have to change together.
			groupBy = groupBy
					  + "e_emis.stoffnr,r3001.ktext"
					  + ",e_emis.aggrnr"
					  + (isErmartkm ? ",e_emis.ermartkm" : "")
					  + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
							? ""
							: (refan!=null && refan>0 ? ",e_emis_letzteabgabe.eevlabgaberefkey" : "")
						)
					  + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
							? ""
							: (refan!=null && refan>0 ? ",e_emis_letzteabgabe.eevlabgaberefan" : "")
						)
					  + "";
			
			// The r3001 join condition comes from whereReferenzDefault, built from the stoffnr
			// match together with jahr, land and userObject, and is placed after ON as returned.
			table = "r3001";
			join = join
					+ " LEFT OUTER JOIN " + table
					+ " ON "
				 	+ SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".stoffnr = " + table + ".schl", table, jahr, land, userObject)
				 	+ "";
			
			// Daten der letzten Abgabe (Betriebsstätte vier Jahre zuvor) zuordnen
			table = "e_emis_letzteabgabe";
			// The derived table links each current e_ev row (eevintkey, eevrefkey) to the e_ev row
			// of the e_betrst with the same astnr, behnr and land whose jahr, read as a number, is
			// 4 lower. Anlage, an and e_ev are matched by nr or ebvnr, and quelle by quellnr,
			// where NULL and '' count as equal, so ebvnr NULL now matches ebvnr '' then. With the
			// SQL flag on, it also joins summed gesamt per refkey, aggrnr, stoffnr (and ermartkm)
			// and matches those keys in the outer ON.
			join = join
					+ " LEFT OUTER JOIN (SELECT e_ev.intkey AS eevintkey, e_ev.refkey AS eevrefkey"
					+ (Constants.CONFIG_GESAMTEMIS_LIST_SQL
							? ", e_emis_letzteabgabe.aggrnr, e_emis_letzteabgabe.stoffnr, " + (isErmartkm ? "e_emis_letzteabgabe.ermartkm, " : "") + "e_emis_letzteabgabe.gesamt"
							: ", e_ev_letzteabgabe.refkey AS eevlabgaberefkey" +
								(refan!=null && refan>0 ? ", e_ev_letzteabgabe.refan AS eevlabgaberefan" : "")
						)
					+ " FROM e_betrst "
					+ "LEFT OUTER JOIN e_anlage ON e_betrst.intkey = e_anlage.refkey "
					+ "LEFT OUTER JOIN e_ev ON e_anlage.intkey = e_ev.refkey "
					+ "LEFT OUTER JOIN e_quelle ON e_betrst.intkey = e_quelle.refkey AND (e_anlage.intkey = e_quelle.refanl OR e_quelle.refanl IS NULL) AND e_ev.refque = e_quelle.intkey "
					+ "LEFT OUTER JOIN e_an ON e_anlage.intkey = e_an.refkey AND e_ev.refan = e_an.intkey "
					+ "LEFT OUTER JOIN e_betrst e_betrst_letzteabgabe ON "
					+ SQLBerechtigungBean.whereE_BetrstDatenList("e_betrst.astnr = e_betrst_letzteabgabe.astnr AND "
											   + "e_betrst.behnr = e_betrst_letzteabgabe.behnr AND "
											   + "TO_NUMBER(e_betrst_letzteabgabe.jahr, '9999') = (TO_NUMBER(e_betrst.jahr, '9999') - 4) AND "
											   + "e_betrst_letzteabgabe.land = e_betrst.land",
								  "e_betrst_letzteabgabe", userObject)
					+ " "
					+ "LEFT OUTER JOIN e_anlage e_anlage_letzteabgabe ON e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND"
					+ " (((e_anlage.nr IS NULL OR e_anlage.nr = '') AND (e_anlage_letzteabgabe.nr IS NULL OR e_anlage_letzteabgabe.nr = ''))"
					+ " OR e_anlage.nr = e_anlage_letzteabgabe.nr) "
					+ "LEFT OUTER JOIN e_ev e_ev_letzteabgabe ON e_anlage_letzteabgabe.intkey = e_ev_letzteabgabe.refkey AND"
					+ " (((e_ev.ebvnr IS NULL OR e_ev.ebvnr = '') AND (e_ev_letzteabgabe.ebvnr IS NULL OR e_ev_letzteabgabe.ebvnr = ''))"
					+ " OR e_ev.ebvnr = e_ev_letzteabgabe.ebvnr) "
					+ "LEFT OUTER JOIN e_quelle e_quelle_letzteabgabe ON "
					+ "e_betrst_letzteabgabe.intkey = e_quelle_letzteabgabe.refkey AND (e_anlage_letzteabgabe.intkey = e_quelle_letzteabgabe.refanl OR e_quelle_letzteabgabe.refanl IS NULL) AND e_ev_letzteabgabe.refque = e_quelle_letzteabgabe.intkey AND"
					+ " (((e_quelle.quellnr IS NULL OR e_quelle.quellnr = '') AND (e_quelle_letzteabgabe.quellnr IS NULL OR e_quelle_letzteabgabe.quellnr = ''))"
					+ " OR e_quelle.quellnr = e_quelle_letzteabgabe.quellnr) "
					+ "LEFT OUTER JOIN e_an e_an_letzteabgabe ON "
					+ "e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND e_ev_letzteabgabe.refan = e_an_letzteabgabe.intkey AND"
					+ " (((e_an.nr IS NULL OR e_an.nr = '') AND (e_an_letzteabgabe.nr IS NULL OR e_an_letzteabgabe.nr = ''))"
					+ " OR e_an.nr = e_an_letzteabgabe.nr) "
					+ (Constants.CONFIG_GESAMTEMIS_LIST_SQL
							? "LEFT OUTER JOIN (SELECT refkey, aggrnr, stoffnr, " + (isErmartkm ? "ermartkm, " : "") + "SUM(gesamt) AS gesamt FROM e_emis GROUP BY refkey, aggrnr, stoffnr" + (isErmartkm ? ", ermartkm" : "") + ") e_emis_letzteabgabe ON e_ev_letzteabgabe.intkey = e_emis_letzteabgabe.refkey "
							: ""
					) +
					"WHERE "
					+ SQLBerechtigungBean.whereE_BetrstDatenList(   "e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND "
																  + "e_anlage_letzteabgabe.intkey = e_ev_letzteabgabe.refkey AND "
																  + "e_betrst_letzteabgabe.intkey = e_quelle_letzteabgabe.refkey AND "
																  + "e_ev_letzteabgabe.refque = e_quelle_letzteabgabe.intkey AND"
																  + " ((e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND (e_ev_letzteabgabe.refan = e_an_letzteabgabe.intkey OR e_ev_letzteabgabe.refan IS NULL)"
																  + " AND e_anlage.intkey = e_an.refkey AND (e_ev.refan = e_an.intkey OR e_ev.refan IS NULL))"
																  + " OR (e_an_letzteabgabe.refkey IS NULL AND e_ev_letzteabgabe.refan IS NULL AND e_an.refkey IS NULL AND e_ev.refan IS NULL))"
																  + " "
																  + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
																		  ? "AND e_ev_letzteabgabe.intkey = e_emis_letzteabgabe.refkey "
																		  : ""
																  ),
											"e_betrst", userObject)
					+ ") "+table+" ON "+DATATABLE+".refkey = "+table+".eevintkey AND e_ev.refkey = "+table+".eevrefkey"
					+ (Constants.CONFIG_GESAMTEMIS_LIST_SQL
							? (" AND " +
								   "(" + DATATABLE + ".aggrnr = " + table + ".aggrnr OR " +
										 "((" + DATATABLE + ".aggrnr IS NULL OR " + DATATABLE + ".aggrnr = '') "+
								   		  "AND (" + table + ".aggrnr IS NULL OR " + table + ".aggrnr = ''))"+
										 " OR ((" + DATATABLE + ".aggrnr IS NULL OR " + DATATABLE + ".aggrnr = '') "+
								   		  "AND (" + table + ".aggrnr IS NULL OR " + table + ".aggrnr = ''))" +
						    	   ")" +
							   " AND " +
								   "(" + DATATABLE + ".stoffnr = " + table + ".stoffnr OR " +
								  	     "((" + DATATABLE + ".stoffnr IS NULL OR " + DATATABLE + ".stoffnr = '') "+
								   		  "AND (" + table + ".stoffnr IS NULL OR " + table + ".stoffnr = '')))"
								 + (isErmartkm
										? (" AND " +
										   "(" + DATATABLE + ".ermartkm = " + table + ".ermartkm OR " +
										   		 "((" + DATATABLE + ".ermartkm IS NULL OR " + DATATABLE + ".ermartkm = '') "+
										   		  "AND (" + table + ".ermartkm IS NULL OR " + table + ".ermartkm = '')))"
										  )
										: ""
									)
							)
							: "") +
					"";
			
			// where
			if (BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
			where = where + "e_ev.refkey = "+refkey;
			// refan narrows the list only when above 0; null, 0 or negative values list every
			// refan under refkey. Both are Long, so the concatenated text holds only digits and a
			// sign.
			if (refan!=null && refan>0L) {
				if (BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
				where = where + "e_ev.refan = "+refan;
			}

			// SQL-Befehl zusammenstellen
			if (BasicFunktionBean.isEmpty(where)) {
				query =   "SELECT " + select +
						  " FROM " + from + " " + join +
						  " GROUP BY " + groupBy +
						  " ORDER BY " + sortierSpalte + " " + sortierRichtg +
						  "";
			} else {
				// Clauses are appended in fixed SQL order; ORDER BY takes the checked column and
				// direction as plain text.
				query =   "SELECT " + select +
						  " FROM " + from + " " + join +
						  " WHERE " + where +
						  " GROUP BY " + groupBy +
						  " ORDER BY " + sortierSpalte + " " + sortierRichtg +
						  "";
			}
			database.debug("SQL-Query: \""+query+"\"");

			try {
				log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' wird geladen");
				
				// addScalar declares names and types of the nine columns in select order; obj[0]
				// to obj[8] below rely on this order, so select, addScalar and the indexes must
				// change together.
				qry = sess.createSQLQuery(query)
						  .addScalar("stoffnr", Hibernate.STRING)
						  .addScalar("stoffnrktext", Hibernate.STRING)
						  .addScalar("aggrnr", Hibernate.STRING)
						  .addScalar("summemstrom", Hibernate.BIG_DECIMAL)
						  .addScalar("summegesamt", Hibernate.BIG_DECIMAL)
						  .addScalar("ermartkm", Hibernate.STRING)
						  .addScalar("summegesamtletzteabgabe", Hibernate.BIG_DECIMAL)
						  .addScalar("eevrefkeyletzteabgabe", Hibernate.LONG)
						  .addScalar("eevrefanletzteabgabe", Hibernate.LONG);
				listItemsTemp = qry.list();
				
				// A null result or null row is skipped, so it adds nothing to the list.
				if (listItemsTemp != null) {
					for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
						obj = (Object[]) iter.next();
						if (obj != null) {
							// In per-row mode each result with a prior refkey (obj[7]) triggers
							// one more query in the same session, so n rows can cost up to n+1
							// queries.
							if (!Constants.CONFIG_GESAMTEMIS_LIST_SQL) {
								// SummeGesamt - falls eevrefkeyletzteabgabe != NULL, tabelle zusammenstellen mit
								//				 eevrefkey, aggrnr, stoffnr, ermartkm (falls isErmartkm), gesamt
								if ((Long) obj[7] != null) {
									// Sums gesamt of the e_emis rows under the prior refkey and,
									// when refan was given, the prior refan (obj[8]), narrowed to
									// this row's aggrnr, stoffnr and, if isErmartkm, ermartkm.
									tableEmisGesamt =   "(SELECT e_ev.refkey, e_emis.aggrnr, e_emis.stoffnr, " +
														     (isErmartkm ? "e_emis.ermartkm, " : "") +
														     "SUM(e_emis.gesamt) AS gesamt" +
														 		" FROM e_emis " +
														 		"LEFT OUTER JOIN e_ev ON e_ev.intkey = e_emis.refkey " +
														 		"WHERE e_ev.refkey = " + obj[7] +
									    				"";
									if (refan!=null && refan>0L) {
										tableEmisGesamt = tableEmisGesamt +
														  " AND e_ev.refan = " + obj[8] +
														  "";
									}
									// A non-empty value goes through changeStringNull and
									// maskInstrSQL before being quoted; a null or empty one
									// becomes an IS NULL OR = '' test, so a row with aggrnr NULL
									// also sums prior rows with aggrnr ''.
									if (BasicFunktionBean.isNotEmpty((String) obj[2])) {
										tableEmisGesamt = tableEmisGesamt +
												  		  " AND e_emis.aggrnr = '" +
														  SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) obj[2])) +
														  "'" +
									    				  "";
									} else {
										tableEmisGesamt = tableEmisGesamt +
														  " AND (e_emis.aggrnr IS NULL OR e_emis.aggrnr = '')" +
														  "";
									}
									if (BasicFunktionBean.isNotEmpty((String) obj[0])) {
										tableEmisGesamt = tableEmisGesamt +
												  		  " AND e_emis.stoffnr = '" +
														  SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) obj[0])) +
														  "'" +
														  "";
									} else {
										tableEmisGesamt = tableEmisGesamt +
														  " AND (e_emis.stoffnr IS NULL OR e_emis.stoffnr = '')" +
														  "";
									}
									// ermartkm is compared only when the list is grouped by it;
									// otherwise the prior total spans every ermartkm value.
									if (isErmartkm) {
										if (BasicFunktionBean.isNotEmpty((String) obj[5])) {
												tableEmisGesamt = tableEmisGesamt +
														  " AND e_emis.ermartkm = '" +
														  SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) obj[5])) +
														  "'" +
														  "";
										} else {
											tableEmisGesamt = tableEmisGesamt +
															  " AND (e_emis.ermartkm IS NULL OR e_emis.ermartkm = '')" +
															  "";
										}
									}
									// The GROUP BY leaves one row per key combination; findDBValue
									// is asked for its gesamt column with the where text 1=1.
									tableEmisGesamt = tableEmisGesamt +
													  " GROUP BY e_ev.refkey, e_emis.aggrnr, e_emis.stoffnr" + (isErmartkm ? ", e_emis.ermartkm" : "") +
													  ") e_emis_letzteabgabe" +
						    						  "";
									// Summenfeld auslesen
									emisGesamt = (BigDecimal) SQLBasicFunktionBean
											.findDBValue("gesamt",
														   tableEmisGesamt,
														   "1=1",
														   Hibernate.BIG_DECIMAL,
														   sess);
								} else {
									// With no prior refkey there is no matching earlier record, so
									// the prior total stays null rather than zero.
									emisGesamt = null;
								}
							}
							// summegesamtletzteabgabe comes from obj[6] in SQL mode and from the
							// per-row query otherwise; obj[7] and obj[8] are not kept in the list
							// object.
							vec.add(new EGesamtEmisListObject((String) obj[0],			// stoffnr
															  (String) obj[1],			// stoffnrktext
															  (String) obj[2],			// aggrnr
															  (BigDecimal) obj[3],		// mstrom
															  (BigDecimal) obj[4],		// gesamt
															  (String) obj[5],			// ermartkm
															  (Constants.CONFIG_GESAMTEMIS_LIST_SQL
																 ? (BigDecimal) obj[6]
																 : emisGesamt					// summegesamtletzteabgabe
															  )
									));
						}
					}
				}
				
				// Feld zusammenstellen
				if (vec!=null && vec.size()>0) {
					// list is replaced only after all rows are read, so an exception above leaves
					// the previous list in place.
					list = (EGesamtEmisListObject[]) vec.toArray(new EGesamtEmisListObject[vec.size()]);
				} else {
					// An empty result gives a zero-length array, not null, so the getters and
					// navigation need no null checks.
					list = new EGesamtEmisListObject[0];
				}
				
				log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' erfolgreich geladen");
				
			} catch (HibernateException e) {
				// On a query error, list and the sort fields stay unchanged; in the transactional
				// overload the rollback follows.
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception e) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}

			// Sortierung übernehmen
			this.sortierSpalte = sortierSpalte;
			// The sort state is recorded only after a successful load, so getSortierSpalte reports
			// what the SQL ordered by.
			this.sortierRichtg = sortierRichtg;
			
			// Navigation eine Seite + Defaultanzahl Treffer pro Seite einstellen
			resetLength();
			// Runs after list is replaced, so navigation is set up against the new row count;
			// resetLength first sets the display length to 0, which getAnzeigeLaenge reads as
			// per-page mode.
			NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
			
			log.debug("Methodenende");
			
		} else {
			// Also rejected when sess is null, so callers bringing their own session must open it
			// first.
			log.warn("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+"), jahr ("+jahr+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+"), jahr ("+jahr+") oder sess ("+sess+") nicht korrekt");
		}
	}

	/**
	 * Liefert die Anzahl der Treffer in der Liste.
	 * 
	 * @return Gesamt-Emissionen-List-Objekt-Feld-Länge
	 */
	public int getTrefferAnzahl() {
		// Guards against null, since setListe(array) accepts it.
		return list!=null ? list.length : 0;
	}

	/**
	 * Liefert die Länge der Navigations-Liste für die JSP-Seite.
	 * 
	 * @return length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Any value is accepted; 0 makes getAnzeigeLaenge fall back to the per-page count.
	 */
	public void setLength(final int length) {
		this.length = length;
	}

	public void resetLength() {
		this.length = 0;
	}

	/**
	 * Sets the display length to every row, e.g. 37 rows give 37, so getListeNavi from start index
	 * 0 returns the whole list; with an empty list this gives 0, which switches back to per-page
	 * mode.
	 */
	public void setAllLength() {
		this.length = getTrefferAnzahl();
	}

	/**
	 * Liefert die Anzeigelänge.
	 * 
	 * @return length (Anzeigelänge)
	 */
	public int getAnzeigeLaenge() {
		// A length of 0 means no explicit length, so the inherited getAnzahlProSeite is used.
		if (getLength() == 0) {
			return getAnzahlProSeite();
		} else {
			return getLength();
		}
	}

	public EGesamtEmisListObject [] getListeNavi () {
		log.debug("Methodenbeginn");
		// Methodenvariablen
		Vector vec = new Vector(1,1);
		EGesamtEmisListObject[] temp = null;
		
		// Methodenroutinen
		if (list!=null && list.length>=getStartIndex()) {
			// Copies at most getAnzeigeLaenge entries from getStartIndex and stops at the end:
			// start 20, length 10 and 25 rows give indexes 20 to 24, five entries. A start equal
			// to list.length passes the guard but copies nothing.
			for (int i=getStartIndex(); i<list.length && i<(getStartIndex()+getAnzeigeLaenge()); i++) {
				vec.add(list[i]);
			}
		}
		
		// Feld zusammenstellen
		if (vec!=null && vec.size()>0) {
			// Returns a new array holding the same objects, so reordering it does not change list,
			// but changes to the entries show in both.
			temp = (EGesamtEmisListObject[]) vec.toArray(new EGesamtEmisListObject[vec.size()]);
		} else {
			temp = new EGesamtEmisListObject[0];			
		}

		log.debug("Rückgabeparameter <- " + temp);
		return temp;
	}

	/**
	 * Sortiert die Liste der Gesamt-Emissionen-List-Objekte nach Kriterien, die in den Parametern übergeben werden.
	 * 
	 * @param column String
	 * @param direction String
	 */
	public void sort(String column, String direction) {
		// Does nothing when list is empty or column is empty; direction reaches
		// EGesamtEmisListComparator unchecked here, and Arrays.sort on objects is stable, so rows
		// with equal keys keep their previous relative order.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: "+column);
		log.debug("Methodenparameter -> direction: "+direction);
		
		// Check Parameter
		if (list!=null && list.length>0 && BasicFunktionBean.isNotEmpty(column)) {
			// Methodenroutine
			Arrays.sort(list, new EGesamtEmisListComparator(column, direction));
			
			// Sortierung übernehmen
			this.sortierSpalte = column;
			// The stored column now holds the comparator's column name; it is checked against
			// SORTCOLS again only if passed to loadListe.
			this.sortierRichtg = direction;
		}

		log.debug("Methodenende");
	}

	/**
	 * Liefert die nach was die Liste der Gesamt-Emissionen-List-Objekte sortiert ist.
	 * 
	 * @return sortierSpalte
	 */
	public String getSortierSpalte() {
		return sortierSpalte;
	}

	/**
	 * Liefert wie die Liste der Gesamt-Emissionen-List-Objekte sortiert ist.
	 * 
	 * @return sortierRichtg
	 */
	public String getSortierRichtg() {
		return sortierRichtg;
	}

	/**
	 * Setzt, nach was die Liste der Gesamt-Emissionen-List-Objekte sortiert ist.
	 * 
	 * @param sortierSpalte String
	 */
	public void setSortierSpalte(String sortierSpalte) {
		// The sort setters only record state; they neither re-sort list nor reload it.
		this.sortierSpalte = sortierSpalte;
	}

	/**
	 * Setzt wie die Liste der Gesamt-Emissionen-List-Objekte sortiert ist.
	 * 
	 * @param sortierRichtg String
	 */
	public void setSortierRichtg(String sortierRichtg) {
		this.sortierRichtg = sortierRichtg;
	}

	/**
	 * Setzt die nach was und wie die Liste der Gesamt-Emissionen-List-Objekte sortiert ist.
	 * 
	 */
	public void resetSortier() {
		// Clears only the recorded sort; the order of list itself stays as it was.
		sortierSpalte = null;
		sortierRichtg = null;
	}

}
