/*
 * Builds, holds and pages the hit list for the e_betrst table. A search object and the user data
 * are turned into one native SQL query, run through a Hibernate session, and each result row
 * becomes an EBetrstListObject in the list array. The five-argument loadListe opens a session and
 * transaction, hands them to the session-taking overload, then commits or rolls back and closes;
 * reloadListe calls it only while the array is null or empty. After a load, length is reset and
 * the paging state inherited from NaviTableBase moves to the first page, which getListeNavi uses
 * to cut out the current page. sort reorders the array in memory and records column and direction,
 * as a successful load also does.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstListObject;
import de.renrorel.bube.object.EBetrstSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EBetrstListComparator;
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
 * Diese Bean enthält den Inhalt und die Logik der Trefferliste der Tabelle "e_betrst".
 */
public class EBetrstListBean extends NaviTableBase implements Serializable{

    private static final long serialVersionUID = -3866571831368810679L;
    
    /** Log4j-Instanz */
    private static final Logger log = Logger.getLogger(EBetrstListBean.class);
    /**
     * Separate logger named "database" receives transaction start and end, the generated SQL and
     * Hibernate errors, so these messages can be routed apart from the class logger.
     */
    private static final Logger database = Logger.getLogger("database");
    
    /** Bean-ID */
	public static final String CLASS_KEY = "EBetrstListBean";
	
	/** Name der korrespondierenden Tabelle */
	public static final String DATATABLE = "e_betrst";
	
	/** Array mit den für die Anzeige erforderlichen Listeninhalten. */
	private EBetrstListObject[] list = new EBetrstListObject[0];
	/**
	 * Number of hits shown per page when non-zero; 0 makes getAnzeigeLaenge fall back to
	 * getAnzahlProSeite. Every completed load sets it back to 0, and setAllLength sets it to the
	 * full hit count.
	 */
	private int length= 0;
	
	/** Spalte, nach der sortiert wird */
	private String sortierSpalte = null;
		
	/** Richtung, in die sortiert wird */
	private String sortierRichtg = null;
	
	/**
	 * Rückgabe einer bestimmten Listen-Instanz.
	 * @param index Index, nach dem das Array indiziert wird
	 * @return Liste-Instanz
	 */
	public EBetrstListObject getListe(int index){
		// An out-of-range index returns null instead of throwing, e.g. index 5 on a five-element
		// array gives null, as does index -1.
		if (index < 0 || index >= list.length){
			return null;
		} else {
			return list[index];
		}
	}
	
	/**
	 * Setzen einer bestimmten Listen-Instanz.
	 * @param index Index, nach dem das Array indiziert wird
	 * @param liste Liste-Instanz
	 */
	public void setListe(int index, EBetrstListObject liste){
		// Out-of-range writes are dropped without any message; the array is never grown here, so
		// only existing slots can be replaced.
		if (index < 0 || index >= list.length){
			// an dieser Stelle keine Fehlerbehandlung
		} else {
			list[index] = liste;
		}
	}
	
	/**
	 * Rückgabe der Listen-Array-Instanz.
	 * @return Liste
	 */
	public EBetrstListObject[] getListe(){
		// Returns the internal array itself, so a caller that changes its elements changes this
		// bean's list and what getListeNavi pages through.
		return list;
	}
	
	/**
	 * Setzen der Listen-Array-Instanz.
	 * @param liste Liste
	 */
	public void setListe(EBetrstListObject[] liste){
		// Replaces the array without touching length, sort state or paging; passing null makes
		// getTrefferAnzahl return 0 and the next reloadListe load again.
		list = liste;
	}
	
	/**
	 * Neuladen der Liste im JDBC-Modus, wenn die Liste noch nicht geladen wurde oder leer ist.
	 * 
	 * @param suchObject Suchkriterien
	 * @param sortierSpalte Spalte, nach der sortiert werden soll
	 * @param sortierRichtg Richtung, in die sortiert werden soll
	 * @param userObject Benutzerdaten
	 * @throws ParameterException Fehlerhafte Methodenparameter
	 * @throws HibernateException Hibernate-Fehler
	 * @throws Exception JDBC-Fehler
	 */
	public void reloadListe(EBetrstSuchObject suchObject, String sortierSpalte,
			String sortierRichtg, UserObject userObject)
		throws ParameterException, HibernateException, Exception {
		// Only a null or empty list triggers a load. A list that is already loaded is kept even
		// when suchObject or the sort arguments differ, so new criteria need a direct loadListe
		// call.
		if (list == null || list.length <= 0){
			loadListe(suchObject, sortierSpalte, sortierRichtg, userObject);
		}
	}

	/**
	 * Laden der Liste im JDBC-Modus und Aufruf der eigentlichen Verarbeitungslogik.
	 * Erzeugt und schließt Hibernate-Session.
	 * 
	 * @param suchObject Suchkriterien
	 * @param sortierSpalte Spalte, nach der sortiert werden soll
	 * @param sortierRichtg Richtung, in die sortiert werden soll
	 * @param userObject Benutzerdaten
	 * @throws ParameterException Fehlerhafte Methodenparameter
	 * @throws HibernateException Hibernate-Fehler
	 * @throws Exception JDBC-Fehler
	 */
	public void loadListe(EBetrstSuchObject suchObject, String sortierSpalte, String sortierRichtg,
			UserObject userObject)
		throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> suchObject: " + suchObject);
    	log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
    	log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
    	log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Parametercheck
		if (suchObject == null || userObject == null){
			log.warn("Methodenparameter suchObject (" + suchObject + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + ") oder userObject (" + userObject + ") nicht korrekt");
		} else {
			// Declared before the try blocks so that the rollback branches and the finally block
			// can still reach the session and transaction.
			Session sess = null;
			Transaction trx = null;
			
	    	// Hibernate-Session erzeugen
	    	try{
	    		database.info("Beginn der Datenbank-Transaktion");
	    		// A failure while getting the session or beginning the transaction is logged and
	    		// rethrown here, before the second try block, so its rollback and close code does
	    		// not run for it.
	    		sess = HibernateSessionFactory.getSession();
	    		trx  = sess.beginTransaction();
	    	} catch(HibernateException he){
	    		database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));
				throw he;
			} catch(Exception e){
	    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}

			// Loading, commit, rollback and close form one unit: the overload fills list, and only
			// a successful return reaches the commit.
			try{
				// Hibernate-Session übergeben und weiter zur eigentlichen Verarbeitung
				loadListe(suchObject, sortierSpalte, sortierRichtg, userObject, sess);
				
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
					// The Constants flag decides whether the commit goes through the session's
					// current transaction or the trx handle from beginTransaction; both rollback
					// branches below follow the same flag.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException he){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));
				
				// If the rollback itself fails, that exception is logged and thrown in place of
				// the original HibernateException.
				try{
					// Rollback
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
						if (sess != null && sess.getTransaction() != null){
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null){
							trx.rollback();
						}
					}
				} catch(Exception e){
					database.error("Rollbackfehler (" + e + ")");
					throw e;
				}
				database.info("Rollback der Datenbank-Transaktion");
				
				// After a successful rollback the original HibernateException is passed on
				// unchanged to the caller.
				throw he;
			} catch(Exception e){
				// Every other failure, including a ParameterException from the overload's sort
				// checks, takes the same rollback path and is rethrown.
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				try{
					// Rollback
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
						if (sess != null && sess.getTransaction() != null){
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null){
							trx.rollback();
						}
					}
				} catch(Exception e2){
					database.error("Rollbackfehler (" + e2 + ")");
					throw e2;
				}
				database.info("Rollback der Datenbank-Transaktion");
				
				throw e;
			} finally {
				// Hibernate-Session schließen
				if (sess != null){
					// Runs after commit or rollback. An exception thrown from close leaves the
					// finally block and so replaces any exception that was already on its way out.
					try{
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Eigentliche Verarbeitungslogik im JDBC-Modus.
	 * 
	 * @param suchObject Suchkriterien
	 * @param sortierSpalte Spalte, nach der sortiert werden soll
	 * @param sortierRichtg Richtung, in die sortiert werden soll
	 * @param userObject Benutzerdaten
	 * @param sess Hibernate-Session
	 * @throws ParameterException Fehlerhafte Methodenparameter
	 * @throws HibernateException Hibernate-Fehler
	 * @throws Exception JDBC-Fehler
	 */
	public void loadListe(EBetrstSuchObject suchObject, String sortierSpalte, String sortierRichtg,
			UserObject userObject, Session sess)
		throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> suchObject: " + suchObject);
    	log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
    	log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
    	log.debug("Methodenparameter -> userObject: " + userObject);
    	log.debug("Methodenparameter -> sess: " + sess);
		
		// Parametercheck
		if (suchObject == null || userObject == null || sess == null){
			log.warn("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			int i;
			
			// Parametercheck
			if (!SQLBasicFunktionBean.checkDBSort(EBetrstListComparator.SORTCOLS, sortierSpalte)){
				log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
			} else if (BasicFunktionBean.isEmpty(sortierRichtg) || ("ASC".equals(sortierRichtg) == false && "DESC".equals(sortierRichtg) == false)){
				log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
			} else {
				// Ten columns in a fixed order: the row loop reads obj[0] to obj[9] by position
				// and addScalar names the same columns, so all three must change together.
				String select    = "e_betrst.intkey, e_betrst.behnr, e_betrst.astnr, e_betrst.name1, e_betrst.name2, e_betrst.plzstr, e_betrst.ort, e_betrst.strasse, e_betrst.nr, geheim_temp.geheim AS geheimktext";
				String from      = "e_betrst";
				// The derived table geheim_temp gathers distinct (refkey, geheim) pairs from
				// e_anlage directly and through e_an, e_ghs, e_ev and e_emis, plus e_quelle.
				// Putting geheim='J' into the ON clause keeps e_betrst rows without such a pair,
				// with a null geheimktext, and DISTINCT leaves at most one matching pair per
				// refkey, so this join does not repeat rows.
				String join      = "LEFT OUTER JOIN (" +
									"SELECT DISTINCT refkey, geheim FROM (" +
										"SELECT refkey, geheim FROM e_anlage " +
										"UNION " +
										"SELECT e_anlage.refkey, e_an.geheim FROM e_anlage JOIN e_an ON e_anlage.intkey = e_an.refkey " +
										"UNION " +
										"SELECT refkey, geheim FROM e_quelle " +
										"UNION " + 
										"SELECT e_anlage.refkey, e_ghs.geheim FROM e_anlage JOIN e_ghs ON e_anlage.intkey = e_ghs.refkey " +
										"UNION " + 
										"SELECT e_anlage.refkey, e_ev.geheim FROM e_anlage JOIN e_ev ON e_anlage.intkey = e_ev.refkey " +
										"UNION " + 
										"SELECT e_anlage.refkey, e_emis.geheim FROM e_anlage JOIN e_ev ON e_anlage.intkey = e_ev.refkey JOIN e_emis ON e_ev.intkey = e_emis.refkey" +
									") geheim_temp2" +
								") geheim_temp ON e_betrst.intkey = geheim_temp.refkey AND geheim='J'";
				// Each condition below is prefixed with " AND " only when where already holds
				// text, so the first condition starts without a connector.
				String where     = "";
				String query     = null;
				
				// Marks whether the opening parenthesis of the current OR group still has to be
				// written.
				boolean isFirst  = false;
				
				boolean isE_anlage     = false;
				boolean isE_an     		= false;
				// These join flags live across all criteria so that each table is joined at most
				// once, however many criteria need it.
				boolean isE_anlageJoin = false;
				boolean isE_anJoin     = false;
				boolean isE_evJoin     = false;
				boolean isE_quJoin     = false;
				boolean isE_ghsJoin    = false;
				
				String geheim = null;
				
				// Each ? appended to where adds its value here in the same order, because the
				// values are bound by list position when the query is run.
				List params = new ArrayList();
				
				// With the module check off, s_arb is joined under a condition built from the user
				// data; the akz filter further down then refers to s_arb.akz through this join.
				if (Constants.CONFIG_CHECKRECHTEAKZMODULE == false){
					join += " LEFT OUTER JOIN s_arb ON " + SQLBerechtigungBean.whereS_ArbDatenList(DATATABLE + ".refkey=s_arb.intkey", "s_arb", userObject);
				}
				
				// Bearbeitung der where-Bedingungen
				where = SQLBerechtigungBean.whereE_BetrstDatenList(where, DATATABLE, userObject);
				
				where = SQLBerechtigungBean.where_ArbGkzEinschraenkung(where, DATATABLE, userObject);
				
				// Text filters are case-insensitive substring matches: the input is lower-cased
				// and wrapped in %, e.g. "Ab" binds "%ab%" against LOWER(e_betrst.astnr).
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_astnr())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".astnr" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_astnr().toLowerCase() + "%");
				}
					
				// jahr is compared for equality with the string exactly as entered, without
				// lower-casing or wildcards.
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_jahr())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += DATATABLE + ".jahr " +
							 "= ?";
					params.add(suchObject.getS_jahr());
				}
				
				// Only the value "J" adds this condition, which keeps rows that found a 'J' pair
				// in geheim_temp; no parameter is bound for it.
				if (BasicFunktionBean.isNotEmpty(suchObject.getC_istgeheim()) && "J".equals(suchObject.getC_istgeheim())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "(geheim_temp.geheim='J')";
				}
				
				// Multi-value criteria become one parenthesised OR group of their non-empty
				// entries, e.g. {"1","","3"} gives "(e_betrst.behnr = ? OR e_betrst.behnr = ?)"
				// with params "1" and "3".
				if (suchObject.getM_behnr() != null){
					isFirst = true;
					for (i=0; i < suchObject.getM_behnr().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_behnr()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".behnr " +
									 "= ?";
							params.add(suchObject.getM_behnr()[i]);
						}
					}
					// The group is closed only if it was opened; an array holding only empty
					// entries leaves where unchanged.
					if (isFirst == false){
						where += ")";
					}
				}
				
				// bname1, bstrasse, bnr, bplzstr and bort below use the same lower-cased %value%
				// pattern as astnr.
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_bname1())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".bname1" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_bname1().toLowerCase() + "%");
				}

				if (BasicFunktionBean.isNotEmpty(suchObject.getI_bstrasse())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".bstrasse" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_bstrasse().toLowerCase() + "%");
				}

				if (BasicFunktionBean.isNotEmpty(suchObject.getI_bnr())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".bnr" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_bnr().toLowerCase() + "%");
				}

				if (BasicFunktionBean.isNotEmpty(suchObject.getI_bplzstr())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".bplzstr" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_bplzstr().toLowerCase() + "%");
				}

				if (BasicFunktionBean.isNotEmpty(suchObject.getI_bort())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".bort" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_bort().toLowerCase() + "%");
				}
				
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_name1())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".name1" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_name1().toLowerCase() + "%");
				}
				
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_strasse())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".strasse" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_strasse().toLowerCase() + "%");
				}
				
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_nr())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".nr" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_nr().toLowerCase() + "%");
				}
				
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_plzstr())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".plzstr" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_plzstr().toLowerCase() + "%");
				}
				
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_ort())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".ort" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_ort().toLowerCase() + "%");
				}

				// gemde follows the same OR-group pattern as behnr.
				if (suchObject.getM_gemde() != null){
					isFirst = true;
					for (i=0; i < suchObject.getM_gemde().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_gemde()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".gemde " +
									 "= ?";
							params.add(suchObject.getM_gemde()[i]);
						}
					}
					if (isFirst == false){
						where += ")";
					}
				}
				
				// ortstl uses the same substring match as the other text fields.
				if (BasicFunktionBean.isNotEmpty(suchObject.getI_ortstl())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "LOWER(" +
							DATATABLE + ".ortstl" +  ") " +
							"LIKE ?";
					params.add("%" + suchObject.getI_ortstl().toLowerCase() + "%");
				}
				
				// nace follows the same OR-group pattern.
				if (suchObject.getM_nace() != null){
					isFirst = true;
					for (i=0; i < suchObject.getM_nace().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_nace()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".nace " +
									 "= ?";
							params.add(suchObject.getM_nace()[i]);
						}
					}
					if (isFirst == false){
						where += ")";
					}
				}
				
				// Each nr4bv entry is checked against both e_anlage and e_an and so binds its
				// value twice, e.g. {"7"} gives "(e_anlage.nr4bv = ? OR e_an.nr4bv = ?)" with
				// params "7" and "7".
				if (suchObject.getM_nr4bv() != null){
					isFirst = true;
					// Reset per criterion so that a later criterion adds joins only for its own
					// non-empty entries.
					isE_anlage = false;
					isE_an = false;
					for (i=0; i < suchObject.getM_nr4bv().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_nr4bv()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "e_anlage.nr4bv " +
									 "= ?";
							params.add(suchObject.getM_nr4bv()[i]);
							where += " OR e_an.nr4bv " +
							 "= ?";
							params.add(suchObject.getM_nr4bv()[i]);
							isE_anlage = true;
							isE_an = true;
						}
					}
					if (isFirst == false){
						where += ")";
					}
					
					// The joins are added only if at least one entry was non-empty and the table
					// is not yet joined. These joins can yield several rows per e_betrst row,
					// which is why the query later switches to SELECT DISTINCT.
					if (isE_anlage == true && isE_anlageJoin == false){
						join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey ";
						isE_anlageJoin = true;
					}
					if (isE_an == true && isE_anJoin == false){
						// e_an is reached through e_anlage, so e_anlage is joined first if no
						// earlier criterion has added it.
						if (isE_anlageJoin == false){
							join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey";
							isE_anlageJoin = true;
						}
						join += " LEFT OUTER JOIN e_an ON e_anlage.intkey=e_an.refkey";
						isE_anJoin = true;
					}
				}
				
				// nrivu repeats the nr4bv pattern: two placeholders per entry and the e_anlage and
				// e_an joins when needed.
				if (suchObject.getM_nrivu() != null){
					isFirst = true;
					isE_anlage = false;
					isE_an = false;
					for (i=0; i < suchObject.getM_nrivu().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_nrivu()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "e_anlage.nrivu " +
									 "= ?";
							params.add(suchObject.getM_nrivu()[i]);
							where += " OR e_an.nrivu " +
							 "= ?";
							params.add(suchObject.getM_nrivu()[i]);
							isE_anlage = true;
							isE_an = true;
						}
					}
					if (isFirst == false){
						where += ")";
					}
					
					if (isE_anlage == true && isE_anlageJoin == false){
						join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey ";
						isE_anlageJoin = true;
					}
					if (isE_an == true && isE_anJoin == false){
						if (isE_anlageJoin == false){
							join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey";
							isE_anlageJoin = true;
						}
						join += " LEFT OUTER JOIN e_an ON e_anlage.intkey=e_an.refkey";
						isE_anJoin = true;
					}
				}
				
				// nrprtr repeats the nr4bv pattern with both tables and the join flags.
				if (suchObject.getM_nrprtr() != null){
					isFirst = true;
					isE_anlage = false;
					isE_an = false;
					for (i=0; i < suchObject.getM_nrprtr().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_nrprtr()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "e_anlage.nrprtr " +
									 "= ?";
							params.add(suchObject.getM_nrprtr()[i]);
							where += " OR e_an.nrprtr " +
							 "= ?";
							params.add(suchObject.getM_nrprtr()[i]);
							isE_anlage = true;
							isE_an = true;
						}
					}
					if (isFirst == false){
						where += ")";
					}
					
					if (isE_anlage == true && isE_anlageJoin == false){
						join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey ";
						isE_anlageJoin = true;
					}
					if (isE_an == true && isE_anJoin == false){
						if (isE_anlageJoin == false){
							join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey";
							isE_anlageJoin = true;
						}
						join += " LEFT OUTER JOIN e_an ON e_anlage.intkey=e_an.refkey";
						isE_anJoin = true;
					}
				}
				
				// epflicht repeats the nr4bv pattern with both tables and the join flags.
				if (suchObject.getM_epflicht() != null){
					isFirst = true;
					isE_anlage = false;
					isE_an = false;
					for (i=0; i < suchObject.getM_epflicht().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_epflicht()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "e_anlage.epflicht " +
									 "= ?";
							params.add(suchObject.getM_epflicht()[i]);
							where += " OR e_an.epflicht " +
							 "= ?";
							params.add(suchObject.getM_epflicht()[i]);
							isE_anlage = true;
							isE_an = true;
						}
					}
					if (isFirst == false){
						where += ")";
					}
					
					if (isE_anlage == true && isE_anlageJoin == false){
						join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey ";
						isE_anlageJoin = true;
					}
					if (isE_an == true && isE_anJoin == false){
						if (isE_anlageJoin == false){
							join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey";
							isE_anlageJoin = true;
						}
						join += " LEFT OUTER JOIN e_an ON e_anlage.intkey=e_an.refkey";
						isE_anJoin = true;
					}
				}
				
				// erklart repeats the nr4bv pattern with both tables and the join flags.
				if (suchObject.getM_erklart() != null){
					isFirst = true;
					isE_anlage = false;
					isE_an = false;
					for (i=0; i < suchObject.getM_erklart().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_erklart()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += "e_anlage.erklart " +
									 "= ?";
							params.add(suchObject.getM_erklart()[i]);
							where += " OR e_an.erklart " +
							 "= ?";
							params.add(suchObject.getM_erklart()[i]);
							isE_anlage = true;
							isE_an = true;
						}
					}
					if (isFirst == false){
						where += ")";
					}
					
					if (isE_anlage == true && isE_anlageJoin == false){
						join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey ";
						isE_anlageJoin = true;
					}
					if (isE_an == true && isE_anJoin == false){
						if (isE_anlageJoin == false){
							join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey";
							isE_anlageJoin = true;
						}
						join += " LEFT OUTER JOIN e_an ON e_anlage.intkey=e_an.refkey";
						isE_anJoin = true;
					}
				}
				
				// Only "J" adds a filter that keeps rows with a non-null bemerk; no parameter is
				// bound.
				if (BasicFunktionBean.isNotEmpty(suchObject.getC_bemerk()) && "J".equals(suchObject.getC_bemerk())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "(" +
							DATATABLE + ".bemerk" +  " IS NOT NULL)";
				}
				
				// This branch is only reached when the value equals "J", so "J" is what gets bound
				// for e_ev.istgen.
				if (BasicFunktionBean.isNotEmpty(suchObject.getC_istgen()) && "J".equals(suchObject.getC_istgen())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "e_ev.istgen" +  " = ?";
					params.add(suchObject.getC_istgen());
					
					// e_ev is joined through e_anlage, so e_anlage is added first if no earlier
					// criterion joined it; isE_evJoin also turns on DISTINCT.
					if (isE_anlageJoin == false){
						join += " LEFT OUTER JOIN e_anlage ON " + DATATABLE + ".intkey=e_anlage.refkey ";
						isE_anlageJoin = true;
					}
					
					if (isE_evJoin == false){
						join += " LEFT OUTER JOIN e_ev ON e_anlage.intkey=e_ev.refkey ";
						isE_evJoin = true;
					}
				}
				
				// bearb follows the same OR-group pattern as behnr.
				if (suchObject.getM_bearb() != null){
					isFirst = true;
					for (i=0; i < suchObject.getM_bearb().length; i++){
						if (BasicFunktionBean.isNotEmpty(suchObject.getM_bearb()[i])){
							if (isFirst == true){
								if (BasicFunktionBean.isNotEmpty(where)){
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += DATATABLE + ".bearb " +
									 "= ?";
							params.add(suchObject.getM_bearb()[i]);
						}
					}
					if (isFirst == false){
						where += ")";
					}
				}

				// pruefg and pruefl are exact-match filters on the value as entered.
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_pruefg())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += DATATABLE + ".pruefg = ?";
					params.add(suchObject.getS_pruefg());
				}
				
				if (BasicFunktionBean.isNotEmpty(suchObject.getS_pruefl())){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += DATATABLE + ".pruefl = ?";
					params.add(suchObject.getS_pruefl());
				}
				
				// Both the column and the bound are cut to the day through TO_CHAR and TO_DATE
				// with DD.MM.YYYY, so the time of day is ignored and the range includes both end
				// days. The bound is formatted in Java and written into the SQL text, so it adds
				// no entry to params.
				if (suchObject.getI_freigabe_von() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".freigabe" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							">=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_von(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				
				// Upper bound, inclusive, with the same day-level comparison as the lower bound.
				if (suchObject.getI_freigabe_bis() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".freigabe" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							"<=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_bis(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}

				// pruefdb range, lower bound, day-level as above.
				if (suchObject.getI_pruefdb_von() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".pruefdb" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							">=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_von(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				

				// pruefdb range, upper bound, inclusive.
				if (suchObject.getI_pruefdb_bis() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".pruefdb" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							"<=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_bis(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				
				// abgabe range, lower bound, day-level.
				if (suchObject.getI_abgabe_von() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".abgabe" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							">=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabe_von(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				// abgabe range, upper bound, inclusive.
				if (suchObject.getI_abgabe_bis() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".abgabe" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							"<=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabe_bis(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}

				// abgabel range, lower bound, day-level.
				if (suchObject.getI_abgabel_von() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".abgabel" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							">=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabel_von(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				// abgabel range, upper bound, inclusive.
				if (suchObject.getI_abgabel_bis() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".abgabel" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							"<=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_abgabel_bis(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}

				// laenddat range, lower bound, day-level.
				if (suchObject.getI_laenddat_von() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".laenddat" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							">=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_laenddat_von(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				// laenddat range, upper bound, inclusive.
				if (suchObject.getI_laenddat_bis() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".laenddat" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							"<=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_laenddat_bis(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}

				// aenddat range, lower bound, day-level.
				if (suchObject.getI_aenddat_von() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".aenddat" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							">=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_von(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				// aenddat range, upper bound, inclusive.
				if (suchObject.getI_aenddat_bis() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += "TO_DATE(" +
							"TO_CHAR(" +
							DATATABLE + ".aenddat" +
							", '" + "DD.MM.YYYY" + "')" +
							", '" + "DD.MM.YYYY" + "')" +
							"<=" +
							"TO_DATE(" +
							"'" + BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_bis(), "dd.MM.yyyy") + "'" +
							", '" + "DD.MM.YYYY" + "')";
				}
				
				// The same flag as at the s_arb join: when on, akz is matched on e_betrst itself;
				// when off, on s_arb, which exists only because that join was added.
				if (Constants.CONFIG_CHECKRECHTEAKZMODULE){
					if (BasicFunktionBean.isNotEmpty(suchObject.getI_akz())){
						if (BasicFunktionBean.isNotEmpty(where)){
							where += " AND ";
						}
						where += "LOWER(" +
								DATATABLE + ".akz" +  ") " +
								"LIKE ?";
						params.add("%" + suchObject.getI_akz().toLowerCase() + "%");
					}
				} else {
					if (BasicFunktionBean.isNotEmpty(suchObject.getI_akz())){
						if (BasicFunktionBean.isNotEmpty(where)){
							where += " AND ";
						}
						where += "LOWER(s_arb.akz) " +
								"LIKE ?";
						params.add("%" + suchObject.getI_akz().toLowerCase() + "%");
					}
				}
				
				// refkey is written into the SQL as its string value with no placeholder, so the
				// order of params is not affected.
				if (suchObject.getRefkey() != null){
					if (BasicFunktionBean.isNotEmpty(where)){
						where += " AND ";
					}
					where += DATATABLE + ".refkey" +  " = " +
							suchObject.getRefkey();
					
				}
				
				// Collects the built row objects before they are copied into the array.
				Vector vec = new Vector(1, 1);
				List listItemsTemp = new ArrayList();
				Query qry = null;
				Object obj[] = null;
				
				// Four query shapes arise: with or without WHERE, and with DISTINCT only when
				// e_anlage, e_an or e_ev has been joined. The checked column and direction form
				// the ORDER BY in each.
				if (BasicFunktionBean.isEmpty(where)){
					if (isE_anlageJoin == false && isE_anJoin == false && isE_evJoin == false){
						query = "SELECT " +
								select +
								" FROM " +
								from +
								" " +
								join +
								" ORDER BY " +
								sortierSpalte + " " + sortierRichtg;
					} else {
						query = "SELECT DISTINCT " +
								select +
								" FROM " +
								from +
								" " +
								join +
								" ORDER BY " +
								sortierSpalte + " " + sortierRichtg;
					}
				} else {
					if (isE_anlageJoin == false && isE_anJoin == false && isE_evJoin == false){
						query = "SELECT " +
								select +
								" FROM " +
								from +
								" " +
								join +
								" WHERE " +
								where +
								" ORDER BY " +
								sortierSpalte + " " + sortierRichtg;
					} else {
						query = "SELECT DISTINCT " +
								select +
								" FROM " +
								from +
								" " +
								join +
								" WHERE " +
								where +
								" ORDER BY " +
								sortierSpalte + " " + sortierRichtg;
					}
				}
				
				// Query-Statement in Log-File ausgeben
		    	database.debug("SQL-Query: \"" + query + "\"");
		    	
		    	try{
			    	log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
			    	// addScalar fixes the result types by alias, intkey as Long and the rest as
			    	// String, so each row comes back as an Object[] of ten entries in this order.
			    	qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG)
			    									.addScalar("behnr", Hibernate.STRING)
			    									.addScalar("astnr", Hibernate.STRING)
			    									.addScalar("name1", Hibernate.STRING)
			    									.addScalar("name2", Hibernate.STRING)
			    	        						.addScalar("plzstr", Hibernate.STRING)
			    	        						.addScalar("ort", Hibernate.STRING)
			    	        						.addScalar("strasse", Hibernate.STRING)
			    	        						.addScalar("nr", Hibernate.STRING)
			    									.addScalar("geheimktext", Hibernate.STRING);
					// Placeholders are bound by zero-based position, which is why params has to
					// follow the exact order of the ? marks in where.
					for (int p = 0; p < params.size(); p++){
						qry.setParameter(p, params.get(p));
					}
					listItemsTemp = qry.list();
					
					if (listItemsTemp != null){
						Iterator iter = listItemsTemp.iterator();
						while (iter.hasNext()){
							obj = (Object[]) iter.next();
							// Rows that are null or have no intkey are skipped and do not appear
							// in the list.
							if (obj != null && obj[0] != null){
								// geheimktext "J" becomes "Ja"; any other value, null included,
								// becomes "Nein".
								if (BasicFunktionBean.isNotEmpty((String) obj[9]) && "J".equals(obj[9])){
									geheim = "Ja";
								} else {
									geheim = "Nein";
								}
								vec.add(new EBetrstListObject((Long)obj[0], (String)obj[1], (String)obj[2], (String)obj[3], (String)obj[4], (String)obj[5],(String)obj[6],(String)obj[7],(String)obj[8], geheim));
							}
						}
					}
					
					// Zum Einlesen aller Daten aus der Tabelle ist keine Berechtigung erforderlich.
					// Berechtigungen werden direkt im SQL-Statement gesetzt
					
					if (vec != null && vec.size() > 0){
						// list is only replaced after the whole result has been turned into
						// objects; if an exception occurs earlier, the previous list remains.
						list = (EBetrstListObject[]) vec.toArray(new EBetrstListObject[vec.size()]);
					} else {
						list = new EBetrstListObject[0];
					}
					
					log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
		    	} catch(HibernateException he){
		    		database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));
					throw he;
				} catch(Exception e){
		    		log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
					throw e;
				}
				
				// The sort state is recorded only after a successful query, so it matches the
				// ORDER BY of the loaded list.
				this.sortierSpalte = sortierSpalte;
				this.sortierRichtg = sortierRichtg;
			}
			// Each completed load resets length and moves navigation to the first page, with the
			// per-page value worked out by NaviLogic from "10".
			resetLength();
			NaviLogic.first(this,NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Rückgabe der Trefferanzahl.
	 * @return Anzahl an Treffern
	 */
	public int getTrefferAnzahl(){
		// A null list counts as zero hits rather than throwing.
		return (list != null ? list.length : 0);
	}
	
	/**
	 * Rückgabe des Wertes der Länge der anzuzeigenden Treffer.
	 * @return Länge der anzuzeigenden Treffer
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Setzen der Länge der anzuzeigenden Treffer.
	 * @param length Länge der anzuzeigenden Treffer
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Zurücksetzen der Länge der anzuzeigenden Treffer auf den Standardwert 0
	 */
	public void resetLength(){
		this.length = 0;
	}
	
	/**
	 * Setzen der Länge der anzuzeigenden Treffer auf die Anzahl aller
	 * Treffer.
	 */
	public void setAllLength(){
		// Makes getAnzeigeLaenge return every hit, so one page shows the whole list.
		this.length = getTrefferAnzahl();
	}
	
	/**
	 * Rückgabe der Länge der anzuzeigenden Treffer
	 * @return Länge der anzuzeigenden Treffer
	 */
	public int getAnzeigeLaenge(){
		// 0 is the marker for "not set", falling back to the page size from NaviTableBase.
		if (getLength() == 0){
			return getAnzahlProSeite();
		} else {
			return getLength();
		}
	}

	/**
	 * Rückgabe des Listeninhalts für die aktuelle Seite
	 * @return Listeninhalt für die aktuelle Seite
	 */
	public EBetrstListObject[] getListeNavi(){
		log.debug("Methodenbeginn");
		
		Vector vec = new Vector(1, 1);
		EBetrstListObject[] temp = null;
	    
		// A start index past the end yields an empty array rather than an error.
		if(list == null || list.length < getStartIndex()){
	    	// an dieser Stelle keine Fehlerbehandlung
	    } else {
	    	// Copies at most getAnzeigeLaenge entries from the start index and stops at the end of
	    	// the array, e.g. 25 hits, start 20 and length 10 give entries 20 to 24.
	    	for (int i = getStartIndex(); i < list.length && i < getStartIndex() + getAnzeigeLaenge(); i++){
	    		vec.add(list[i]);
	    	}
	    }
		if (vec != null && vec.size() > 0){
			temp = (EBetrstListObject[]) vec.toArray(new EBetrstListObject[vec.size()]);
		} else {
			temp = new EBetrstListObject[0];
		}
		
		log.debug("Rückgabeparameter <- " + temp);
		
		return temp;
	}
	
	/**
	 * Sortieren der Trefferliste
	 * @param column Spalte, nach der sortiert werden soll
	 * @param direction Richtung, in die sortiert werden soll
	 */
	public void sort(String column, String direction){
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);
		
		// Sorts only a non-empty list with a non-empty column. The direction is handed to the
		// comparator without checks here, and the array is sorted in place, so references from
		// getListe() see the new order while the paging position stays.
		if (list != null && list.length > 0){
			if (BasicFunktionBean.isNotEmpty(column)){
				Arrays.sort(list, new EBetrstListComparator(column, direction));
				sortierSpalte = column;
				sortierRichtg = direction;
			}
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Rückgabe der Spalte, nach der sortiert wird
	 * @return Spalte, nach der sortiert wird
	 */
	public String getSortierSpalte(){
		return sortierSpalte;
	}
	
	/**
	 * Rückgabe der Richtung, in die sortiert wird
	 * @return Richtung, in die sortiert wird
	 */
	public String getSortierRichtg(){
		return sortierRichtg;
	}
	
	/**
	 * Setzen der Spalte, nach der sortiert wird
	 * @param sortierSpalte Spalte, nach der sortiert wird
	 */
	public void setSortierSpalte(String sortierSpalte){
		this.sortierSpalte = sortierSpalte;
	}
	
	/**
	 * Setzen der Richtung, in die sortiert wird
	 * @param sortierRichtg Richtung, in die sortiert wird
	 */
	public void setSortierRichtg(String sortierRichtg){
		this.sortierRichtg = sortierRichtg;
	}
	
	/**
	 * Zurücksetzen der Sortierung auf die Standardwerte
	 */
	public void resetSortier(){
		// Clears only the recorded sort state; the list keeps its current order.
		sortierSpalte = null;
		sortierRichtg = null;
	}
}
