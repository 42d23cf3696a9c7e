/*
 * Loads the p_betrieb rows that match a search object into an in-memory array and serves them page
 * by page to a list view that can be navigated and sorted. The four-argument loadListe opens a
 * Hibernate session and transaction, delegates to the five-argument loadListe, and then commits or
 * rolls back. The five-argument form validates the sort arguments and builds a native SQL query
 * from permission clauses, optional filters and joins added only when needed. It binds the
 * collected string parameters and maps each row to a PBetriebListObject. The result array, the
 * display length and the recorded sort column and direction are state shared by all methods:
 * getListeNavi slices the array by the start index of the NaviTableBase parent, sort reorders it
 * in memory without a new query, and reloadListe queries only while the array is null or empty.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebListObject;
import de.renrorel.bube.object.PBetriebSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.PBetriebListComparator;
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
 * Paging relies on getStartIndex and getAnzahlProSeite inherited from NaviTableBase. Because the
 * bean is Serializable, the loaded result array and the sort state are part of its serialized
 * form.
 */
public class PBetriebListBean extends NaviTableBase implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -1089602310507289653L;

	/**
	 * Logging für die Klasse
	 */
    private static final Logger log = Logger.getLogger(PBetriebListBean.class);
    
	/**
	 * Logging für die Datenbankaktivitäten
	 */
    private static final Logger database = Logger.getLogger("database");

	/**
	 * Klassen-Key der Bean
	 */
	public static final String CLASS_KEY = "PBetriebListBean";
	
	/**
	 * Relevante Datentabelle für das BusinessObject
	 */
	public static final String DATATABLE = "p_betrieb";
	
	/**
	 * Feld für die Ergebnis-Liste
	 */
	private PBetriebListObject[] list=new PBetriebListObject[0];

	/**
	 * Attribute für das Steuern der Navigierbaren Listen
	 */
	private int length = 0;
	
	/**
	 * Attribute für das Steuern der Sortierbaren Listen
	 */
	private String sortierSpalte = null;
	/**
	 * Together with sortierSpalte, this records the sort that loadListe or sort last applied, so a
	 * view can show the current order. resetSortier sets both back to null. The setters store any
	 * value without checking it.
	 */
	private String sortierRichtg = null;
	
	/**
	 * Standard-Konstruktor für die Bean PBetriebListBean
	 */
	public PBetriebListBean() {
		super();
	}

	/**
	 * Getter für ein Listen-Element
	 * @param idx
	 * @return element
	 */
	public PBetriebListObject getListe(int idx) {
		// An index outside 0 to length-1 returns null instead of throwing. A null array set
		// through setListe(PBetriebListObject[]) still throws here, because list.length is read
		// first.
		if ((idx >= 0) && (idx < list.length)) {
			return list[idx];
		}
		return null;
	}

	/**
	 * Setter für ein Listen-Element
	 * @param idx
	 * @param element
	 */
	public void setListe(int idx, PBetriebListObject element) {
		// Writes outside the current bounds are silently dropped. The array is never enlarged, so
		// new entries can only come from loadListe or from replacing the whole array.
		if ((idx >= 0) && (idx < list.length)) { 
			list[idx] = element;
		}
	}

	/**
	 * Getter für das gesamte Array
	 * @return array
	 */
	public PBetriebListObject[] getListe() {
		// Returns the bean's own array and not a copy, so changes a caller makes to its elements
		// or order are seen by getListeNavi and getTrefferAnzahl.
		return list;
	}

	/**
	 * Setter für das gesamte Array
	 * @param liste
	 */
	public void setListe(PBetriebListObject[] liste) {
		// Stores the caller's array reference directly and accepts null. getTrefferAnzahl and
		// getListeNavi treat null as an empty list.
		this.list = liste;
	}

    /**
     * Methode, welche die Liste der Ergebnisobjekte reloaden soll
     * @param suchObject
     * @param sortierSpalte
     * @param sortierRichtg
     * @param userObject
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
	 */
    public void reloadListe(PBetriebSuchObject suchObject,
                            String sortierSpalte,
            				String sortierRichtg,
            				UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Queries only when nothing is loaded yet. A non-empty list is kept even if the search
        // criteria or sort arguments differ. An empty result leaves a zero-length array, so every
        // later call queries again.
        if (this.list == null || this.list.length <= 0) {
            loadListe(suchObject, sortierSpalte, sortierRichtg, userObject);
        }
    }
    
	/**
	 * Methode, welche die Liste der Ergebnisobjekte laden soll
	 * @param suchObject
	 * @param sortierSpalte
	 * @param sortierRichtg
	 * @param userObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void loadListe(PBetriebSuchObject suchObject,
						  String sortierSpalte,
						  String sortierRichtg,
												    UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: " + suchObject);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Only these two arguments are checked here, before any session is opened, so a missing
		// argument fails without touching the database. The sort column and direction are checked
		// in the five-argument overload.
		if (suchObject == null || userObject == null) {
			log.warn("Methodenparameter suchObject (" + suchObject + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		// Hibernate-Session-Variable deklarieren
    	Session sess = null;
    	// Both references start as null so the rollback and close code below can tell how far
    	// acquisition got.
    	Transaction trx = null;
    	// Failures while getting the session or beginning the transaction are logged and rethrown
    	// from this separate try. They never reach the rollback handlers or the finally block
    	// below.
    	try {
    		database.info("Beginn der Datenbank-Transaktion");
        	// Hibernate-Session holen und Transaktion beginnen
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
    		// Hibernate-DB-Abfrage an die Objektmethode zum DB-Laden weiterleiten
    		loadListe(suchObject, sortierSpalte, sortierRichtg, userObject, sess);
    		// Commit der Datenbank-Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            sess.getTransaction().commit();	
			} else {
				trx.commit();
			}
    		database.info("Ende der Datenbank-Transaktion");
    	} catch (HibernateException e) {
    		database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    		// A failure inside the delegated load, including the commit itself, is rolled back
    		// before the original exception is rethrown.
    		try {
    			// Rollback ausführen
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
        		// If the rollback itself fails, that exception is thrown instead, and the original
        		// failure appears only in the log line above.
        		throw ex; 
        	}
    		database.info("Rollback der Datenbank-Transaktion");
    		throw e;
    	} catch (Exception e) {
    		database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
    		try {
    			// Rollback ausführen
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
    		// Session schliessen
    		if (sess != null) {
    			try {
    				// Runs on success and on every failure path after the session was obtained, so
    				// the session opened in this method is always closed here. An exception from
    				// close propagates in place of any exception already in flight.
    				sess.close();
    			} catch (Exception e) {
    				database.error("Session konnte nicht geschlossen werden (" + e + ")");
    				throw e;
    			}
    		}
    	}
		// Reached only after a successful commit and close.
		log.debug("Methodenende");
	}

	/**
	 * Methode, welche die Liste der Ergebnisobjekte laden soll
	 * @param suchObject
	 * @param sortierSpalte
	 * @param sortierRichtg
	 * @param userObject
	 * @param sess
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void loadListe(PBetriebSuchObject suchObject,
						  String sortierSpalte,
						  String sortierRichtg,
						                       UserObject userObject,
						                       Session sess) throws ParameterException, HibernateException, Exception {
		// Works inside a session and transaction that the caller owns and never commits or closes
		// them. The four-argument overload supplies both; other callers can use this form to run
		// the load inside a larger transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: " + suchObject);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// The session is required here as well, because the query is created on it directly.
		if (suchObject == null || userObject == null || sess == null) {
			log.warn("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Überprüfung der Parameter
		if (SQLBasicFunktionBean.checkDBSort(PBetriebListComparator.SORTCOLS, sortierSpalte)) {
			// The direction must be exactly "ASC" or "DESC". String.equals is case-sensitive, so
			// "asc" is rejected with a ParameterException.
			if (!BasicFunktionBean.isEmpty(sortierRichtg) && ("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
				// Variablen zum Erstellen der SQL-Queries deklarieren
				String select = DATATABLE + ".intkey, " /* INDEX: 0 */
							  + DATATABLE + ".kennnr, " /* INDEX: 1 */
							  + DATATABLE + ".name1, " /* INDEX: 2 */
							  + DATATABLE + ".name2, " /* INDEX: 3 */
							  + DATATABLE + ".plzstr, " /* INDEX: 4 */
							  + DATATABLE + ".ort, " /* INDEX: 5 */
							  + DATATABLE + ".strasse, " /* INDEX: 6 */
							  + DATATABLE + ".nr, " /* INDEX: 7 */
							  + "geheim_temp.geheim AS bgeheimktext"; /* INDEX: 8 */
				// All filters refer to the base table by its full name, p_betrieb, because the
				// FROM clause uses no alias.
				String from = DATATABLE;
				// This join is always present and fills the select column bgeheimktext. The
				// derived table unions intkey and bgeheim from p_betrieb with refkey and geheim
				// from the four child tables, and DISTINCT collapses duplicate pairs. The ON
				// condition keeps only geheim='J', so each business joins to at most one row: 'J'
				// if any of the five sources says 'J', otherwise NULL.
				String join = "LEFT OUTER JOIN (SELECT DISTINCT refkey, geheim FROM ("
							+ "SELECT intkey as refkey, bgeheim as geheim from " + DATATABLE + " "
							+ "UNION SELECT refkey, geheim FROM p_taet "
							+ "UNION SELECT refkey, geheim FROM p_vabw "
							+ "UNION SELECT refkey, geheim FROM p_vabf "
							+ "UNION SELECT refkey, geheim FROM p_freis "
							+ ") geheim_temp2) geheim_temp ON " + DATATABLE + ".intkey=geheim_temp.refkey AND geheim='J'";
				// The where clause starts empty and is passed through the permission helpers
				// below, so their conditions come first.
				String where = "";
				String query = null;
				// Holds the values for the ? placeholders in the order they are added. Each filter
				// must call params.add in the same order it appends its ?, because binding below
				// is purely positional.
				List params = new ArrayList();
				// Steuervariablen für Where-Abschnitte und Joins deklarieren
				boolean isFirst = false;
				// Reset before each p_taet-based multi-value filter. It records whether that
				// filter wrote at least one condition that refers to p_taet.
				boolean isP_taet = false;
				// Each join flag notes that a join under a fixed alias was already appended, so a
				// later filter reuses it instead of adding it twice. Any flag set to true also
				// switches the final query to SELECT DISTINCT.
				boolean isP_taetJoin = false;
				boolean isP_freisJoin = false;
				boolean isP_vabwJoin = false;
				boolean isP_vabfJoin = false;
				boolean isZ_geheimk = false;
				boolean isZ_geheimkJoin = false;
				boolean isZ_geheimkAnzahlJoin = false;
				// Verknüpfung mit der Tabelle s_arb aufbauen falls die Rechteakz-Module NICHT gecheckt werden
				if (!Constants.CONFIG_CHECKRECHTEAKZMODULE) {
					// Without the akz permission module, s_arb is joined on a condition built by
					// whereS_ArbDatenList, and the akz filter further down targets s_arb.akz. This
					// join sets no flag and does not trigger DISTINCT.
					join += " LEFT OUTER JOIN s_arb ON " + SQLBerechtigungBean.whereS_ArbDatenList(DATATABLE + ".refkey=s_arb.intkey", "s_arb", userObject);
				}
				// Prüfung der gespeicherten Berechtigungsgruppen und Erstellen des korrespondierenden Where-Abschnitts
				where = SQLBerechtigungBean.whereP_BetriebDatenList(where, DATATABLE, userObject);
				// Prüfung der Arb-Gkz-Einschränkungen und Erstellen des korrespondierenden Where-Abschnitts
				where = SQLBerechtigungBean.where_ArbGkzEinschraenkung(where, DATATABLE, userObject);
				// Anpassen der Where-Teilvariable (Kennnr)
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_kennnr())) {
					// The permission helpers may already have filled where, so each filter adds "
					// AND " only when something precedes it. The same check opens every filter
					// below.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "LOWER(" + DATATABLE + ".kennnr) LIKE ?";
					// The search text is lower-cased and wrapped in % on both sides against
					// LOWER(kennnr), giving a case-insensitive substring match. For example, input
					// "AB12" binds "%ab12%".
					params.add("%" + suchObject.getI_kennnr().toLowerCase() + "%");
				}
				// Anpassen der Where-Teilvariable (Jahr)
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_jahr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += DATATABLE + ".jahr = ?";
					// Unlike the text fields, the year is an exact match, and the value is bound
					// as given without changing its case.
					params.add(suchObject.getS_jahr());
				}
				// Anpassen der Where-Teilvariable (Name1)
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_name1())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "LOWER(" + DATATABLE + ".name1) LIKE ?";
					params.add("%" + suchObject.getI_name1().toLowerCase() + "%");
				}
				// Anpassen der Where-Teilvariable (BehNr)
				if (suchObject.getM_behnr() != null) {
					// Empty entries are skipped, and the non-empty ones are ORed inside one pair
					// of parentheses. For example, {"", "12", "15"} yields "(p_betrieb.behnr = ?
					// OR p_betrieb.behnr = ?)" and binds "12" and then "15".
					isFirst = true;
					for (int i = 0; i < suchObject.getM_behnr().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_behnr()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".behnr = ?";
							params.add(suchObject.getM_behnr()[i]);
						}
					}
					// A closing parenthesis is written only if one was opened. An array that is
					// empty or holds only empty entries adds no condition at all.
					if (isFirst == false) {
						where += ")";
					}
				}
				// Anpassen der Where-Teilvariable (BName1)
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_bname1())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "LOWER(" + DATATABLE + ".bname1) LIKE ?";
					params.add("%" + suchObject.getI_bname1().toLowerCase() + "%");
				}
				// Anpassen der Where-Teilvariable (Strasse)
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_strasse())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "LOWER(" + DATATABLE + ".strasse) LIKE ?";
					params.add("%" + suchObject.getI_strasse().toLowerCase() + "%");
				}
				// Anpassen der Where-Teilvariable (NR)
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_nr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "LOWER(" + DATATABLE + ".nr) LIKE ?";
					params.add("%" + suchObject.getI_nr().toLowerCase() + "%");
				}
				// Anpassen der Where-Teilvariable (PLZstr)
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_plzstr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "LOWER(" + DATATABLE + ".plzstr) LIKE ?";
					params.add("%" + suchObject.getI_plzstr().toLowerCase() + "%");
				}
				// Anpassen der Where-Teilvariable (GemDe)
				if (suchObject.getM_gemde() != null) {
					isFirst = true;
					for (int i = 0; i < suchObject.getM_gemde().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_gemde()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".gemde = ?";
							params.add(suchObject.getM_gemde()[i]);
						}
					}
					if (isFirst == false) {
						where += ")";
					}
				}
				// Anpassen der Where-Teilvariable (Ort)
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_ort())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "LOWER(" + DATATABLE + ".ort) LIKE ?";
					params.add("%" + suchObject.getI_ort().toLowerCase() + "%");
				}
				// Anpassen der Where-Teilvariable (Nace)
				if (suchObject.getM_nace() != null) {
					isFirst = true;
					for (int i = 0; i < suchObject.getM_nace().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_nace()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".nace = ?";
							params.add(suchObject.getM_nace()[i]);
						}
					}
					if (isFirst == false) {
						where += ")";
					}
				}
				// Anpassen der Where-Teilvariable (Geheimk-Anzahl)
				if (BasicFunktionBean.isNotEmpty(suchObject.getC_geheimk()) && "J".equals(suchObject.getC_geheimk())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "(z_geheimk_anzahl.ref_geheimk <= 0"
						   + " OR z_geheimk_anzahl.ref_geheimk IS NULL)";
					// The joined derived table is grouped by refkey, so it adds at most one row
					// per business. Its flag still switches the query to DISTINCT.
					if (isZ_geheimkAnzahlJoin == false) {
						join += " LEFT OUTER JOIN (SELECT refkey, COUNT(ref_geheimk) AS ref_geheimk FROM ("
								+ "SELECT p_betrieb.intkey as refkey, z_geheimk_p_betrieb.ref_geheimk FROM p_betrieb"
									+ " JOIN z_geheimk z_geheimk_p_betrieb ON p_betrieb.intkey = z_geheimk_p_betrieb.refkey AND z_geheimk_p_betrieb.ref_table='p_betrieb'"
								+ " UNION SELECT p_taet.refkey, z_geheimk_p_taet.ref_geheimk FROM p_taet"
									+ " JOIN z_geheimk z_geheimk_p_taet ON p_taet.intkey = z_geheimk_p_taet.refkey AND z_geheimk_p_taet.ref_table='p_taet'"
								+ " UNION SELECT p_freis.refkey, z_geheimk_p_freis.ref_geheimk FROM p_freis"
									+ " JOIN z_geheimk z_geheimk_p_freis ON p_freis.intkey = z_geheimk_p_freis.refkey AND z_geheimk_p_freis.ref_table='p_freis'"
								+ " UNION SELECT p_vabw.refkey, z_geheimk_p_vabw.ref_geheimk FROM p_vabw"
									+ " JOIN z_geheimk z_geheimk_p_vabw ON p_vabw.intkey = z_geheimk_p_vabw.refkey AND z_geheimk_p_vabw.ref_table='p_vabw'"
								+ " UNION SELECT p_vabf.refkey, z_geheimk_p_vabf.ref_geheimk FROM p_vabf"
									+ " JOIN z_geheimk z_geheimk_p_vabf ON p_vabf.intkey = z_geheimk_p_vabf.refkey AND z_geheimk_p_vabf.ref_table='p_vabf'"
								+ ") z_geheimk_temp GROUP BY refkey) z_geheimk_anzahl ON " + DATATABLE + ".intkey=z_geheimk_anzahl.refkey";
						isZ_geheimkAnzahlJoin = true;
					}
				}
				// Anpassen der Where-Teilvariable (Geheimkstellen)
				if (suchObject.getM_geheimk() != null) {
					isFirst = true;
					// Reset so that the join decision below reflects only this filter's values.
					isZ_geheimk = false;
					for (int i = 0; i < suchObject.getM_geheimk().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_geheimk()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "z_geheimk.ref_geheimk = ?";
							params.add(suchObject.getM_geheimk()[i]);
							isZ_geheimk = true;
						}
					}
					if (isFirst == false) {
						where += ")";
					}
					// The joined union can return several rows per business, one for each linked
					// entry. The DISTINCT this triggers keeps each business once.
					if (isZ_geheimk && isZ_geheimkJoin == false) {
						join += " LEFT OUTER JOIN (" 
							+ "SELECT p_betrieb.intkey as refkey, z_geheimk_p_betrieb.ref_geheimk FROM p_betrieb"
								+ " JOIN z_geheimk z_geheimk_p_betrieb ON p_betrieb.intkey = z_geheimk_p_betrieb.refkey AND z_geheimk_p_betrieb.ref_table='p_betrieb'"
							+ " UNION SELECT p_taet.refkey, z_geheimk_p_taet.ref_geheimk FROM p_taet"
								+ " JOIN z_geheimk z_geheimk_p_taet ON p_taet.intkey = z_geheimk_p_taet.refkey AND z_geheimk_p_taet.ref_table='p_taet'"
							+ " UNION SELECT p_freis.refkey, z_geheimk_p_freis.ref_geheimk FROM p_freis"
								+ " JOIN z_geheimk z_geheimk_p_freis ON p_freis.intkey = z_geheimk_p_freis.refkey AND z_geheimk_p_freis.ref_table='p_freis'"
							+ " UNION SELECT p_vabw.refkey, z_geheimk_p_vabw.ref_geheimk FROM p_vabw"
								+ " JOIN z_geheimk z_geheimk_p_vabw ON p_vabw.intkey = z_geheimk_p_vabw.refkey AND z_geheimk_p_vabw.ref_table='p_vabw'"
							+ " UNION SELECT p_vabf.refkey, z_geheimk_p_vabf.ref_geheimk FROM p_vabf"
								+ " JOIN z_geheimk z_geheimk_p_vabf ON p_vabf.intkey = z_geheimk_p_vabf.refkey AND z_geheimk_p_vabf.ref_table='p_vabf'"
							+ ") z_geheimk ON " + DATATABLE + ".intkey=z_geheimk.refkey";
						isZ_geheimkJoin = true;
					}
				}
				// Anpassen der Where-Teilvariable (GeheimPD)
				if (BasicFunktionBean.isNotEmpty(suchObject.getC_geheimpd()) && "J".equals(suchObject.getC_geheimpd())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += DATATABLE + ".geheimpd = ?";
					params.add(suchObject.getC_geheimpd());
				}
				// Anpassen der Where-Teilvariable (GeheimD)
				if (BasicFunktionBean.isNotEmpty(suchObject.getC_geheimd())) {
					if ("J".equals(suchObject.getC_geheimd())) {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += "(" + 
								DATATABLE + ".geheimd IS NOT NULL" + 
								" OR p_taet.geheimd IS NOT NULL" + 
								" OR p_freis.geheimd IS NOT NULL" +
								" OR p_vabw.geheimd IS NOT NULL" +
								" OR p_vabf.geheimd IS NOT NULL)";
					}
					// Join mit den Tabellen p_taet, p_freis, p_vabw und p_vabf
					if (isP_taetJoin == false)
					{
						// These LEFT JOINs can multiply rows per business, once per matching child
						// row, which is why their flags force DISTINCT. Setting isP_taetJoin here
						// lets the nrprtr and nrivu filters reuse this p_taet join.
						join += " LEFT OUTER JOIN p_taet ON " + 
								DATATABLE + ".intkey=p_taet.refkey ";
						isP_taetJoin = true;
					}
					if (isP_freisJoin == false)
					{
						join += " LEFT OUTER JOIN p_freis ON " + 
								DATATABLE + ".intkey=p_freis.refkey ";
						isP_freisJoin = true;
					}
					if (isP_vabwJoin == false)
					{
						join += " LEFT OUTER JOIN p_vabw ON " + 
								DATATABLE + ".intkey=p_vabw.refkey ";
						isP_vabwJoin = true;
					}
					if (isP_vabfJoin == false)
					{
						join += " LEFT OUTER JOIN p_vabf ON " + 
								DATATABLE + ".intkey=p_vabf.refkey ";
						isP_vabfJoin = true;
					}
				}
				// Anpassen der Where-Teilvariable (FreisL)
				String s_freisl = suchObject.getS_freisl();
				if (BasicFunktionBean.isNotEmpty(s_freisl)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					// For freisl and the five similar fields below, the value "4" selects rows
					// where the column IS NULL and binds no parameter. Any other non-empty value
					// is an exact match bound as given.
					if ("4".equals(s_freisl)) {
						where += DATATABLE + ".freisl IS NULL";
					} else {
						where += DATATABLE + ".freisl = ?";
						params.add(s_freisl);
					}
				}
				// Anpassen der Where-Teilvariable (Verba)
				String s_verba = suchObject.getS_verba();
				if (BasicFunktionBean.isNotEmpty(s_verba)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if ("4".equals(s_verba)) {
						where += DATATABLE + ".verba IS NULL";
					} else {
						where += DATATABLE + ".verba = ?";
						params.add(s_verba);
					}
				}
				// Anpassen der Where-Teilvariable (FreisW)
				String s_freisw = suchObject.getS_freisw();
				if (BasicFunktionBean.isNotEmpty(s_freisw)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if ("4".equals(s_freisw)) {
						where += DATATABLE + ".freisw IS NULL";
					} else {
						where += DATATABLE + ".freisw = ?";
						params.add(s_freisw);
					}
				}
				// Anpassen der Where-Teilvariable (VerbW)
				String s_verbw = suchObject.getS_verbw();
				if (BasicFunktionBean.isNotEmpty(s_verbw)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if ("4".equals(s_verbw)) {
						where += DATATABLE + ".verbw IS NULL";
					} else {
						where += DATATABLE + ".verbw = ?";
						params.add(s_verbw);
					}
				}
				// Anpassen der Where-Teilvariable (FreisB)
				String s_freisb = suchObject.getS_freisb();
				if (BasicFunktionBean.isNotEmpty(s_freisb)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if ("4".equals(s_freisb)) {
						where += DATATABLE + ".freisb IS NULL";
					} else {
						where += DATATABLE + ".freisb = ?";
						params.add(s_freisb);
					}
				}
				// Anpassen der Where-Teilvariable (Verbang)
				String s_verbang = suchObject.getS_verbang();
				if (BasicFunktionBean.isNotEmpty(s_verbang)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if ("4".equals(s_verbang)) {
						where += DATATABLE + ".verbang IS NULL";
					} else {
						where += DATATABLE + ".verbang = ?";
						params.add(s_verbang);
					}
				}
				// Anpassen der Where-Teilvariable (NrPrTr)
				if (suchObject.getM_nrprtr() != null) {
					// The conditions refer to the alias p_taet, so the join must exist whenever at
					// least one value was written. Empty entries add neither a condition nor the
					// join.
					isFirst = true;
					isP_taet = false;
					for (int i = 0; i < suchObject.getM_nrprtr().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_nrprtr()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "p_taet.nrprtr = ?";
							params.add(suchObject.getM_nrprtr()[i]);
							isP_taet = true;
						}
					}
					if (isFirst == false) {
						where += ")";
					}
					// The join is skipped if the geheimd filter already added p_taet, so the alias
					// appears only once in the FROM clause.
					if (isP_taet && isP_taetJoin == false)
					{
						join += " LEFT OUTER JOIN p_taet ON " + 
								DATATABLE + ".intkey=p_taet.refkey ";
						isP_taetJoin = true;
					}
				}
				// Anpassen der Where-Teilvariable (NrIVU)
				if (suchObject.getM_nrivu() != null) {
					isFirst = true;
					// This uses the same pattern as nrprtr for p_taet.nrivu. If nrprtr already
					// added the p_taet join, only the condition is appended here.
					isP_taet = false;
					for (int i = 0; i < suchObject.getM_nrivu().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_nrivu()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "p_taet.nrivu = ?";
							params.add(suchObject.getM_nrivu()[i]);
							isP_taet = true;
						}
					}
					if (isFirst == false) {
						where += ")";
					}
					if (isP_taet && isP_taetJoin == false)
					{
						join += " LEFT OUTER JOIN p_taet ON " + 
								DATATABLE + ".intkey=p_taet.refkey ";
						isP_taetJoin = true;
					}
				}
				// Anpassen der Where-Teilvariable (Bearb)
				if (suchObject.getM_bearb() != null) {
					// This uses the same OR-group pattern as behnr, applied to bearb and later to
					// pruefg.
					isFirst = true;
					for (int i = 0; i < suchObject.getM_bearb().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_bearb()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".bearb = ?";
							params.add(suchObject.getM_bearb()[i]);
						}
					}
					if (isFirst == false) {
						where += ")";
					}
				}
				// Anpassen der Where-Teilvariable (Pruefg)
				if (suchObject.getM_pruefg() != null) {
					isFirst = true;
					for (int i = 0; i < suchObject.getM_pruefg().length; i++) {
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_pruefg()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".pruefg = ?";
							params.add(suchObject.getM_pruefg()[i]);
						}
					}
					if (isFirst == false) {
						where += ")";
					}
				}
				// Anpassen der Where-Teilvariable (BGeheimb)
				if (BasicFunktionBean.isNotEmpty(suchObject.getC_bgeheimb()) && "J".equals(suchObject.getC_bgeheimb())) {
					// Only "J" adds a condition, which keeps rows whose bgeheimb is set. Nothing
					// is bound.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "(" + 
							DATATABLE + ".bgeheimb IS NOT NULL)";
				}
				// Anpassen der Where-Teilvariable (Pruefl)
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_pruefl())) {
					// This field and pruefb, pruefw and pruefa are exact matches, each bound as
					// one string parameter in this order.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += DATATABLE + ".pruefl = ?";
					params.add(suchObject.getS_pruefl());
				}
				// Anpassen der Where-Teilvariable (Pruefb)
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_pruefb())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += DATATABLE + ".pruefb = ?";
					params.add(suchObject.getS_pruefb());
				}
				// Anpassen der Where-Teilvariable (Pruefw)
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_pruefw())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += DATATABLE + ".pruefw = ?";
					params.add(suchObject.getS_pruefw());
				}
				// Anpassen der Where-Teilvariable (Pruefa)
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_pruefa())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += DATATABLE + ".pruefa = ?";
					params.add(suchObject.getS_pruefa());
				}
				// Anpassen der Where-Teilvariable (Freigabe_von)
				if (suchObject.getI_freigabe_von() != null) {
					// Converting the column to a DD.MM.YYYY string and back removes any time of
					// day, so the bound compares whole days. A record stamped late on the boundary
					// day is still included. The date is written into the SQL text as a literal
					// and adds nothing to params.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".freigabe, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							">=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_von(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Freigabe_bis)
				if (suchObject.getI_freigabe_bis() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".freigabe, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							"<=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_bis(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Laenddat)
				if (suchObject.getI_laenddat() != null) {
					// Unlike the von/bis pairs, laenddat is a single-day equality under the same
					// day-level truncation.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".laenddat, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							"=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_laenddat(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Pruefdb_von)
				if (suchObject.getI_pruefdb_von() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".pruefdb, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							">=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_von(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Pruefdb_bis)
				if (suchObject.getI_pruefdb_bis() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".pruefdb, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							"<=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_bis(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Abgabeer_von)
				if (suchObject.getI_abgabeer_von() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".abgabeer, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							">=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_von(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Abgabeer_bis)
				if (suchObject.getI_abgabeer_bis() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".abgabeer, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							"<=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_bis(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Abgabele_von)
				if (suchObject.getI_abgabele_von() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".abgabele, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							">=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_von(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Abgabele_bis)
				if (suchObject.getI_abgabele_bis() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".abgabele, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							"<=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_bis(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Aenddat_von)
				if (suchObject.getI_aenddat_von() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".aenddat, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							">=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_von(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (Aenddat_bis)
				if (suchObject.getI_aenddat_bis() != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "TO_DATE(TO_CHAR(" + DATATABLE + ".aenddat, 'DD.MM.YYYY'), 'DD.MM.YYYY')" +
							"<=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_bis(), "dd.MM.yyyy") + "', 'DD.MM.YYYY')";
				}
				// Anpassen der Where-Teilvariable (RechteAkz)
				if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
					// With the akz permission module enabled, the akz text filter targets
					// p_betrieb.akz. In the else branch it targets the joined s_arb.akz. Both use
					// the same lower-cased %...% substring pattern.
					if (BasicFunktionBean.isNotEmpty(suchObject.getI_akz())) {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += "LOWER(" + DATATABLE + ".akz) LIKE ?";
						params.add("%" + suchObject.getI_akz().toLowerCase() + "%");
					}
				} else {
					if (BasicFunktionBean.isNotEmpty(suchObject.getI_akz())) {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += "LOWER(s_arb.akz) LIKE ?";
						params.add("%" + suchObject.getI_akz().toLowerCase() + "%");
					}
				}
				// Anpassen der Where-Teilvariable (Refkey)
				if (suchObject.getRefkey() != null) {
					// The refkey value is written directly into the SQL text and not bound, so it
					// adds nothing to params and leaves the positional binding unaffected.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += DATATABLE + ".refkey = " + suchObject.getRefkey();
				}
				// Variablen fuer die Ergebnisliste definieren
				Vector vec = new Vector(1, 1);
				List listItemsTemp = new ArrayList();
				Query qry = null;
				Object[] obj = null;
				// Query erstellen
				if (BasicFunktionBean.isEmpty(where)) {
					// DISTINCT is needed whenever a join that can repeat base rows was added.
					// Without a where clause, the WHERE keyword is left out entirely, so an empty
					// string never produces "WHERE ORDER BY".
					if (isP_taetJoin || isP_freisJoin || isP_vabwJoin || isP_vabfJoin || isZ_geheimkJoin || isZ_geheimkAnzahlJoin) {
						query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
					} else {
						query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
					}
				} else {
					if (isP_taetJoin || isP_freisJoin || isP_vabwJoin || isP_vabfJoin || isZ_geheimkJoin || isZ_geheimkAnzahlJoin) {
						query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
					} else {
						query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
					}
				}
				// Logs the full SQL with its placeholders. The bound values are not part of the
				// logged text.
				database.debug("SQL-Query: \"" + query + "\"");
				try {
					// Feldabfrage ausfuehren
					log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
					// Each scalar is read by its select alias. The Object[] of each row follows
					// the order of these addScalar calls, so indexes 0 to 8 match the INDEX
					// markers in select, with intkey typed as Long.
					qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG)
													.addScalar("kennnr", Hibernate.STRING)
													.addScalar("name1", Hibernate.STRING)
													.addScalar("name2", Hibernate.STRING)
													.addScalar("plzstr", Hibernate.STRING)
													.addScalar("ort", Hibernate.STRING)
													.addScalar("strasse", Hibernate.STRING)
													.addScalar("nr", Hibernate.STRING)
													.addScalar("bgeheimktext", Hibernate.STRING);
					// Every parameter is bound as a string at position i, the same order in which
					// params was filled, so the order of the filters above determines the
					// placeholder numbering.
					for (int i = 0; i < params.size(); i++) {
						qry.setString(i, (String) params.get(i));
					}
					// Replacing a list that starts as empty means a null return is still handled
					// by the check below.
					listItemsTemp = qry.list();
					// Ergebnisliste abarbeiten und PBetriebListObjekte erzeugen
					if (listItemsTemp != null)
					{
						String geheim = null;
						for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
							obj = (Object[]) iter.next();
							// Rows without an intkey are skipped, so the result can hold fewer
							// objects than the query returned rows.
							if (obj == null || obj[0] == null) {
								continue;
							}
							// Geheimkennzeichen auswerten
							if (BasicFunktionBean.isNotEmpty((String)obj[8]) && "J".equals(obj[8])) {
								geheim = "Ja";
							} else {
								geheim = "Nein";
							}
							vec.add(new PBetriebListObject(
									(Long)obj[0],
									(String)obj[1],
									(String)obj[2],
									(String)obj[3],
									(String)obj[4],
									(String)obj[5],
									(String)obj[6],
									(String)obj[7],
									geheim
							));
						}
					}
					// list is replaced only here, after the query succeeded. If an exception
					// occurs earlier, the previously loaded array stays in place.
					if (vec != null && vec.size() > 0) {
						list = (PBetriebListObject[])vec.toArray(new PBetriebListObject[vec.size()]);
					} else {
						list = new PBetriebListObject[0];
					}
					log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
				} catch (HibernateException e) {
					database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
					throw e;
				} catch (Exception e) {
					log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
					throw e;
				}
				// The sort is recorded only after a successful load, so the stored column and
				// direction describe the current list.
				this.sortierSpalte = sortierSpalte;
				this.sortierRichtg = sortierRichtg;
				// Reset to 0 so getAnzeigeLaenge falls back to the page size instead of an earlier
				// "show all" length.
				resetLength();
				// Resets navigation through NaviLogic to the first page, with calcTrefferProSeite
				// given the string "10", so each new result starts at its beginning.
				NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
			} else {
				// Reached when the column passed checkDBSort but the direction was empty or not
				// exactly ASC or DESC. No SQL is run, and list stays unchanged.
				log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
			}
		} else {
			// An unaccepted sort column rejects the whole load before any query is built, and list
			// stays unchanged.
			log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * Getter für die Anzahl der Treffer der Listenobjekte
	 * @return int
	 */
	public int getTrefferAnzahl() {
		// A null array counts as zero hits, so callers may set null through setListe without
		// breaking the count.
		return (list != null) ? list.length : 0;
	}
	
	/**
	 * Getter für die Anzahl der Listenobjekte, die angezeigt werden sollen
	 * @return int
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Setter für die Anzahl der Listenobjekte, die angezeigt werden sollen
	 * @param length
	 */
	public void setLength(int length) {
		this.length = length;
	}
	
	/**
	 * Reset für die Anzahl der Listenobjekte, die angezeigt werden sollen
	 */
	public void resetLength() {
		this.length = 0;
	}
	
	/**
	 * Bestimmt die Anzahl der Listenobjekte, die angezeigt werden sollen (alle Objekte)
	 */
	public void setAllLength() {
		// Setting the length to the hit count makes getListeNavi return everything from the start
		// index on, instead of one page.
		this.length = getTrefferAnzahl();
	}
	
	/**
	 * Getter für die Anzahl der Listenobjekte, die angezeigt werden sollen
	 * @return int
	 */
	public int getAnzeigeLaenge() {
		// A length of 0 means no explicit size was chosen, so the page size from NaviTableBase is
		// used. For example, with length 0 and 10 per page, ten entries are shown.
		if (getLength() == 0) {
			return getAnzahlProSeite();
		} else {
			return getLength();
		}
	}
	
	/**
	 * Getter für die Liste der Listenobjekte, die angezeigt werden sollen
	 * @return PBetriebListObject[]
	 */
	public PBetriebListObject[] getListeNavi() {
		log.debug("Methodenbeginn");
		Vector vec = new Vector(1, 1);
		PBetriebListObject[] temp = null;
		// A start index equal to the array length passes this check, but the loop then adds
		// nothing. A start index beyond the length skips the loop, so both cases give an empty
		// result instead of an exception.
		if (list != null && list.length >= getStartIndex()) {
			// Stops at whichever comes first, the end of the array or start plus display length.
			// With 25 entries, start 20 and a display length of 10, indexes 20 to 24 are returned,
			// so the last page holds 5 entries.
			for (int i = getStartIndex(); (i < list.length && i < (getStartIndex() + getAnzeigeLaenge())); i++) {
				vec.add(list[i]);
			}
		}
		// Always returns a fresh array, empty when nothing is in range, so callers never receive
		// null.
		if (vec != null && vec.size() > 0) {
			temp = (PBetriebListObject[])vec.toArray(new PBetriebListObject[vec.size()]);
		} else {
			temp = new PBetriebListObject[0];
		}
		log.debug("Rückgabeparameter <- " + temp);
		return temp;
	}
	
	/**
	 * Methode zum Sortieren der Ergebnisliste
	 * @param column
	 * @param direction
	 */
	public void sort(String column, String direction) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);
		// An empty or null list, or an empty column, leaves both the order and the recorded sort
		// unchanged. The direction is passed on to the comparator without being checked here.
		if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
			// Sorts the loaded array in place with the comparator, without a new query. getListe()
			// callers holding the array therefore see the new order.
			Arrays.sort(list, new PBetriebListComparator(column, direction));
			sortierSpalte = column;
			sortierRichtg = direction;
		}
		log.debug("Methodenende");
	}

	/**
	 * Getter für die Sortier-Spalte
	 * @return String
	 */
	public String getSortierSpalte() {
		return sortierSpalte;
	}

	/**
	 * Getter für die Sortier-Richtung
	 * @return String
	 */
	public String getSortierRichtg() {
		return sortierRichtg;
	}

	/**
	 * Setter für die Sortier-Spalte
	 * @param sortierSpalte
	 */
	public void setSortierSpalte(String sortierSpalte) {
		this.sortierSpalte = sortierSpalte;
	}

	/**
	 * Setter für die Sortier-Richtung
	 * @param sortierRichtg
	 */
	public void setSortierRichtg(String sortierRichtg) {
		this.sortierRichtg = sortierRichtg;
	}
	
	/**
	 * Methode für das Resetten der Sortierung in dieser Liste
	 */
	public void resetSortier() {
		// Clears only the recorded sort. The array keeps its current order until the next load or
		// sort.
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}
}
