package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SAnListObject;
import de.renrorel.bube.object.SAnlListObject;
import de.renrorel.bube.object.SQueListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.SAnlListComparator;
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
 * Bean zur Verwaltung aller Darstellungen von Anlagen (Nebenanlagen) in
 * Listen und Detailansichten.
 * 
 * @see de.renrorel.bube.object.SAnlListObject
 */
public class SAnlListBean extends NaviTableBase implements Serializable 
{
	// UID des Interfaces Serializable. ( @see Serializable )
	private static final long serialVersionUID = 616125761043715379L;
	
	private static final Logger log = Logger.getLogger(SAnlListBean.class);
	/**
	 * Separate named logger for SQL text and transaction steps.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	public static final String CLASS_KEY = "SAnlListBean";
	
	/**
	 * Also written literally as the s_anl. prefix in the SELECT column list, so renaming this
	 * value alone leaves the two out of step.
	 */
	public static final String DATATABLE = "s_anl";
	
	private SAnlListObject[] list = new SAnlListObject[0];
	
	/**
	 * 0 means no explicit display length, and getAnzeigeLaenge then falls back to the page size.
	 */
	private int length = 0;
	
	private String sortierSpalte = null;
	private String sortierRichtg = null;
	
	/**
	 * Liefert den Eintrag aus der Gesamt-Eintragsmenge an der gewünschten
	 * Position.
	 * 
	 * @param i int-Wert für die Position des Eintrages in der Gesamt-
	 * 			Eintragsmenge
	 * @return SAnlListObject-Objekt aus der Gesamt-Eintragsmenge an der Position
	 * 			'i' oder null wenn die gewünschte Position nicht existiert
	 */
	public SAnlListObject getListe(int i) {
		
		// An index outside the array returns null and does not throw.
		if(i >= 0 && i < list.length) {
			return list[i];
		}
		
		return null;
	}
	
	/**
	 * Setzt den Eintrag aus der Gesamt-Eintragsmenge an der gewünsichten
	 * Position.
	 * 
	 * @param i int-Wert für die Position des Eintrags in der Gesamt-
	 * 			Eintragsmenge
	 * @param list SAnlListObject-Objekt als zu setzender Eintrag
	 */
	public void setListe(int i, SAnlListObject list) {
		
		// An index outside the array is ignored without any error.
		if(i >= 0 && i < this.list.length) {
			this.list[i] = list;
		}
		
	}
	
	/**
	 * Liefert die Gesamt-Eintragsmenge als SAnlListObject-Array zurück.
	 * 
	 * @return SAnlListObject-Array aus allen Einträgen
	 */
	public SAnlListObject[] getListe() {
		
		// Returns the internal array itself, so changes made by the caller affect this bean.
		return list;
	}
	
	/**
	 * Setzt die komplette Gesamt-Eintragsmenge als SAnlListObject-Array.
	 * 
	 * @param list SAnlListObject-Array als zu setzende Gesamt-Eintragsmenge
	 */
	public void setListe(SAnlListObject[] list) {
		
		// Stores the reference as passed, including null; the reading methods treat null as an
		// empty list.
		this.list = list;
	}
	
	/**
	 * Lädt die komplette Anlagen-Eintragsmenge (aus Tabelle 's_anl') als SAnlListObject-Array unter
	 * der Voraussetzung, dass noch gar keine Liste vorliegt.
	 * 
	 * @param refkey Long-Wert für die Referenz-Nr. der Mutterobjekte (-> Tabelle 's_bv') 
	 * @param sortierSpalte String-Wert für die Sortierspalte (mögliche Werte (siehe Tabelle 's_anl'): 
	 * 			'intkey' = int-Key; 'anlnr' = Anlagen-Nr.; 'anlbez' = Anlagen-Bezeichnung; 
	 * 			'nr4bv' = LuT-Nr; 'nrivu' = IVU-Nr; 'nrprtr' = E-PRTR-Nr; 
	 * 			'u11bvktext' = Anlagenart 1.1 BV; 'u13bvktext' = Anlagenart 1.3 BV; 
	 * 			'u17bvktext' = Anlagenart 1.7 BV; 'leistung' = Bezugsleistung;
	 * 			'u11bv' = redundant -> Anlagenart 1.1 BV; 'u13bv' = redundant -> Anlagenart 1.3 BV
	 * @param sortierRichtg String-Wert für die Sortierrichtung ('ASC' (aufsteigend) bzw.
	 * 			'DESC' (absteigend))
	 * @param userObject UserObject-Objekt mit den Zugriffsdaten für die Datenbank
	 * @param jahr String-Wert für das Erfassungsjahr
	 * @param land String-Wert für das Land
	 * @param loadList boolean-Wert, ob die Liste geladen werden soll
	 * @param loadSpecialJoins boolean-Wert, ob spezielle Verknüpfungen notwendig sind
	 * @throws ParameterException ungültige Übergabeparameter
	 * @throws HibernateException Fehler bei Ausführung der Hibernate-Datenbankabfrage
	 * @throws Exception sonstiger Fehler
	 */
	public void reloadListe(Long refkey, String sortierSpalte, String sortierRichtg, 
			UserObject userObject, String jahr, String land, boolean loadList, boolean loadSpecialJoins) 
			throws ParameterException, HibernateException, Exception
	{
		// Loads only while the list is null or empty; an existing list is kept even when refkey,
		// sort, jahr or land differ, while an empty earlier result is queried again on every call.
		if(list == null || list.length <= 0) {
			
			loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadList, loadSpecialJoins);
			
		}
		
	}
	
	/**
	 * Lädt die komplette Eintragsmenge (aus Tabelle 's_anl') als SAnlListObject-Array.
	 * 
	 * @param refkey Long-Wert für die Referenz-Nr. der Mutterobjekte (-> Tabelle 's_bv') 
	 * @param sortierSpalte String-Wert für die Sortierspalte (mögliche Werte (siehe Tabelle 's_anl'): 
	 * 			'intkey' = int-Key; 'anlnr' = Anlagen-Nr.; 'anlbez' = Anlagen-Bezeichnung; 
	 * 			'nr4bv' = LuT-Nr; 'nrivu' = IVU-Nr; 'nrprtr' = E-PRTR-Nr; 
	 * 			'u11bvktext' = Anlagenart 1.1 BV; 'u13bvktext' = Anlagenart 1.3 BV; 
	 * 			'u17bvktext' = Anlagenart 1.7 BV; 'leistung' = Bezugsleistung;
	 * 			'u11bv' = redundant -> Anlagenart 1.1 BV; 'u13bv' = redundant -> Anlagenart 1.3 BV
	 * @param sortierRichtg String-Wert für die Sortierrichtung ('ASC' (aufsteigend) bzw.
	 * 			'DESC' (absteigend))
	 * @param userObject UserObject-Objekt mit den Zugriffsdaten für die Datenbank
	 * @param jahr String-Wert für das Erfassungsjahr
	 * @param land String-Wert für das Land
	 * @param loadList boolean-Wert, ob die Liste geladen werden soll
	 * @param loadSpecialJoins boolean-Wert, ob spezielle Verknüpfungen notwendig sind
	 * @throws ParameterException ungültige Übergabeparameter
	 * @throws HibernateException Fehler bei Ausführung der Hibernate-Datenbankabfrage
	 * @throws Exception sonstiger Fehler
	 */
	public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, 
			UserObject userObject, String jahr, String land, boolean loadList, boolean loadSpecialJoins) 
			throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadList: " + loadList);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		
		// jahr must be non-empty and refkey must be zero or more; land is not checked and is
		// passed on as given.
		if(refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) 
		{
			
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + 
					") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + 
					userObject + ") oder jahr (" + jahr + ") nicht korrekt");
		
		} else {
			
			Session sess = null;
			Transaction trx = null;

			// Beginn der Transaktion
			try {
				
				database.info("Beginn der Datenbank-Transaktion");
				// The session is opened here and closed in the finally block below; a failure
				// while opening is rethrown without a rollback.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
				
			} catch (HibernateException e) {
				
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
				
			} catch (Exception ex) {
				
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
				
			}
			
			// Durchführung der Transaktion
			try {
				
				loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadList, loadSpecialJoins, sess);
				
				// Commit and rollback both use the same configuration switch to choose between the
				// session's current transaction and the transaction object kept from
				// beginTransaction.
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
				
			} catch (HibernateException e) {
				
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				// Rollback der Transaktion
				try {
					
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if(trx != null) {
							trx.rollback();
						}
					}
					
				} catch (Exception xz) {
					
					database.error("Rollbackfehler (" + xz + ")");
					// A failing rollback throws its own exception, so the original error is known
					// only from the log line above.
					throw xz;
					
				}
				
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
				
			} catch (Exception ex) {
				
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
				// Rollback der Transaktion
				try {
					
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if(trx != null) {
							trx.rollback();
						}
					}
					
				} catch (Exception xz) {
					
					database.error("Rollbackfehler (" + xz + ")");
					throw xz;
					
				}
				
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
				
			} finally {
				
				// Schließen der Session
				if (sess != null) {
					
					try {
						
						sess.close();
						
					} catch (Exception e) {
						
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						// An exception from close replaces any exception already in flight from
						// the try block.
						throw e;
						
					}
				}
			}
			
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Lädt die komplette Eintragsmenge (aus Tabelle 's_anl') als SAnlListObject-Array.
	 * 
	 * @param refkey Long-Wert für die Referenz-Nr. der Mutterobjekte (-> Tabelle 's_bv') 
	 * @param sortierSpalte String-Wert für die Sortierspalte (mögliche Werte (siehe Tabelle 's_anl'): 
	 * 			'intkey' = int-Key; 'anlnr' = Anlagen-Nr.; 'anlbez' = Anlagen-Bezeichnung; 
	 * 			'nr4bv' = LuT-Nr; 'nrivu' = IVU-Nr; 'nrprtr' = E-PRTR-Nr; 
	 * 			'u11bvktext' = Anlagenart 1.1 BV; 'u13bvktext' = Anlagenart 1.3 BV; 
	 * 			'u17bvktext' = Anlagenart 1.7 BV; 'leistung' = Bezugsleistung;
	 * 			'u11bv' = redundant -> Anlagenart 1.1 BV; 'u13bv' = redundant -> Anlagenart 1.3 BV
	 * @param sortierRichtg String-Wert für die Sortierrichtung ('ASC' (aufsteigend) bzw.
	 * 			'DESC' (absteigend))
	 * @param userObject UserObject-Objekt mit den Zugriffsdaten für die Datenbank
	 * @param jahr String-Wert für das Erfassungsjahr
	 * @param land String-Wert für das Land
	 * @param loadList boolean-Wert, ob die Liste geladen werden soll
	 * @param loadSpecialJoins boolean-Wert, ob spezielle Verknüpfungen notwendig sind
	 * @param sess Session-Objekt
	 * @throws ParameterException ungültige Übergabeparameter
	 * @throws HibernateException Fehler bei Ausführung der Hibernate-Datenbankabfrage
	 * @throws Exception sonstiger Fehler
	 */
	public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, 
			UserObject userObject, String jahr, String land, boolean loadList, boolean loadSpecialJoins, 
			Session sess) throws ParameterException, HibernateException, Exception
	{
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadList: " + loadList);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) 
		{
			
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + 
					"), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + 
					userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
			
		} else {
			
			// The sort column and direction are concatenated verbatim into the ORDER BY text, so
			// they are checked against SAnlListComparator.SORTCOLS and the literals ASC and DESC
			// before the query is built.
			if(!SQLBasicFunktionBean.checkDBSort(SAnlListComparator.SORTCOLS, sortierSpalte)) {
				
				log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
				
			}
			
			if(BasicFunktionBean.isEmpty(sortierRichtg) || 
				!("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg)) ) 
			{
				
				log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
				
			}
			
			// Tabelle 's_anl'*
			String select = "s_anl.intkey, s_anl.anlnr, s_anl.anlbez, s_anl.nr4bv, s_anl.nrivu, s_anl.nrprtr, " + 
							"r0001.ktext AS u11bvktext, r0001_2.ktext AS u13bvktext, r0001_3.ktext AS u17bvktext, " + 
							"s_anl.leistung, s_anl.leistein, s_anl.leistbez, " + 
							"s_anl.u11bv, s_anl.u13bv";
			String from = DATATABLE;
			String table = "";
			String join = "";
			String where = "";
			String query = null;
			
			// Hilfsvariablen
			Vector vec = new Vector(1, 1);
			List listItemsTemp = new ArrayList();
			SAnListBean sAnListBean = new SAnListBean();
			SQueListBean sQueListBean = new SQueListBean();
			Query qry = null;
			Object[] obj = null;
			SAnListObject[] sAnListObject = null;
			SQueListObject[] sQueListObject = null;
			String value = null;
			String leistbez = null;
			
			// Tabellen 'r0001'* (Anlagenart 1.1 BV bzw. redundant)
			table = "r0001";
			// r0001 is joined three times, as r0001, r0001_2 and r0001_3, one per code column
			// (u11bv, u13bv, u17bv); the outer joins keep anlage rows without a matching code,
			// whose ktext is then null.
			join += " LEFT OUTER JOIN " + table + " ON " + 
					SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".u11bv = " + table + 
							".schl", table, jahr, land, userObject);
			
			// Tabellen 'r0001'* (Anlagenart 1.3 BV bzw. redundant)
			table = "r0001";
			join += " LEFT OUTER JOIN " + table + " r0001_2 ON " +    
					SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".u13bv = r0001_2" + 
							".schl", "r0001_2", jahr, land, userObject);
			
			// Tabellen 'r0001'* (Anlagenart 1.7 BV bzw. redundant)
			table = "r0001";
			join += " LEFT OUTER JOIN " + table + " r0001_3 ON " + 
					SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".u17bv = r0001_3" + 
							".schl", "r0001_3", jahr, land, userObject);
			
			// Verweis auf den Mutterwert anfügen (falls nicht anderweitig gegeben)
			if(BasicFunktionBean.isNotEmpty(where)) 
			{
				where += " AND ";
			}
			where += DATATABLE + ".refkey" + " = " + "" + refkey + "";
			
			// Statement basteln und Abfrage starten
			if(BasicFunktionBean.isEmpty(where)) 
			{
				
				query = "SELECT " + select + " FROM " + from + " " + join + 			
					" ORDER BY " + sortierSpalte + " " + sortierRichtg;
				
			} 
			else 
			{
				
				query = "SELECT " + select + " FROM " + from + " " + join + 
					" WHERE " + where + 
					" ORDER BY " + sortierSpalte + " " + sortierRichtg;
				
			}
			
			database.debug("SQL-Query: \"" + query + "\"");
			
			try {
				
				// Erstellen der Query
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
				// Only the registered scalars come back, in this order, so each row's obj indices
				// are 0 intkey, 1 anlnr, 2 anlbez, 3 nr4bv, 4 nrivu, 5 nrprtr, 6 to 8 the three
				// ktext columns, 9 leistung, 10 leistein and 11 leistbez; u11bv and u13bv are
				// selected but not returned.
				qry = sess.createSQLQuery(query)
					.addScalar("intkey", Hibernate.LONG)
					.addScalar("anlnr", Hibernate.STRING)
					.addScalar("anlbez", Hibernate.STRING)
					.addScalar("nr4bv", Hibernate.STRING)
					.addScalar("nrivu", Hibernate.STRING)
					.addScalar("nrprtr", Hibernate.STRING)
					.addScalar("u11bvktext", Hibernate.STRING)
					.addScalar("u13bvktext", Hibernate.STRING)
					.addScalar("u17bvktext", Hibernate.STRING)
					.addScalar("leistung", Hibernate.BIG_DECIMAL)
					.addScalar("leistein", Hibernate.STRING)
					.addScalar("leistbez", Hibernate.STRING)
					;
				
				// ... und durchführen
				listItemsTemp = qry.list();
				
				if(listItemsTemp != null) {
					
					// Befüllung des Vector mit SAnlListObjects
					Iterator iter = listItemsTemp.iterator();
					
					while(iter.hasNext()) {
						
						obj = (Object[])iter.next();
						
						// Rows without an intkey are skipped, so they never appear in the list.
						if(obj != null && obj[0] != null) {
							
							// Reset per row, so that a row loaded with loadList false does not
							// carry the child arrays of the previous row.
							sAnListObject = null;
							sQueListObject = null;
							
							if(loadList) {
								
								// Every result row costs up to three extra queries (child lists
								// from SAnListBean and SQueListBean, sorted by "2" ASC, plus the
								// r1106 lookup), all run on the same session and therefore inside
								// the caller's transaction.
								sAnListBean.loadListe((Long)obj[0], "2", "ASC", userObject, jahr, land, loadSpecialJoins, sess);
								
								if(sAnListBean.getListe() != null) {
									
									sAnListObject = sAnListBean.getListe();
								}
								
								sQueListBean.loadListe(refkey, (Long)obj[0], "2", "ASC", userObject, jahr, land, loadSpecialJoins, sess);
								
								if(sQueListBean.getListe() != null) {
									
									sQueListObject = sQueListBean.getListe();
								}
							}
							
							// Reset per row for the same reason, so no label leaks from the
							// previous row.
							leistbez = null;
							
							// The displayed leistbez is the ktext from r1106 whose schl matches
							// obj[10], masked before it is quoted; if obj[10] is empty or no text
							// is found, the raw obj[10] value is used instead.
							if(BasicFunktionBean.isNotEmpty((String)obj[10])) 
							{
								
								where = "schl='" + 
									SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String)obj[10])) + "'";
								
								where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
								
								value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
								
								if(BasicFunktionBean.isNotEmpty(value)) 
								{
									
									leistbez = value;
									
								}
								else 
								{
									
									leistbez = (String)obj[10];
									
								}
								
							}
							else 
							{
								
								leistbez = (String)obj[10];
								
							}
							
							vec.add(new SAnlListObject((Long)obj[0], (String)obj[1], (String)obj[2], (String)obj[3], (String)obj[4], 
												(String)obj[5], (String)obj[6], (String)obj[7], (String)obj[8], 
												(BigDecimal)obj[9], (String)obj[10], leistbez, sAnListObject, sQueListObject));
						}
						
					}
					
				}
				
				// An empty or null query result leaves an empty array, never null, so
				// getTrefferAnzahl returns 0.
				if(vec != null && vec.size() > 0) {
					list = (SAnlListObject[])vec.toArray(new SAnlListObject[vec.size()]);
				}
				else {
					list = new SAnlListObject[0];
				}
				
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
				
			} catch (HibernateException e) {
				
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
				
			} catch (Exception ex) {
				
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
				
			}
			
			// Sort state and list are replaced only after a successful load; if an exception
			// occurs, both keep their previous values.
			this.sortierSpalte = sortierSpalte;
			this.sortierRichtg = sortierRichtg;
			
			// After each load, length 0 means the page size is used again, and navigation restarts
			// on the first page, with 10 passed to calcTrefferProSeite as the hits per page.
			resetLength();
			NaviLogic.first(this,NaviLogic.calcTrefferProSeite(this,String.valueOf(10)));
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Liefert die Anzahl der Treffer in der Gesamt-Eintragsmenge an NaviTreffern
	 * zurück.
	 * 
	 * @return int-Wert für die Anzahl der Treffer in der Gesamt-Eintragsmenge
	 */
	public int getTrefferAnzahl() {
		
		// A null list counts as 0 hits.
		return list != null ? list.length : 0;
	}
	
	
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void resetLength() {
		this.length = 0;
	}
	
	/**
	 * Sets the display length to all hits, so a single page shows the whole list.
	 */
	public void setAllLength(){
		this.length = getTrefferAnzahl();
	}
	
	/**
	 * length 0 means show one page. Example: with 23 hits and 10 per page this returns 10, and
	 * after setAllLength it returns 23.
	 */
	public int getAnzeigeLaenge() {
		if(getLength() == 0){
			return getAnzahlProSeite();
		} else {
			return(getLength());
		}
	}
	
	/**
	 * Liefert die Einträge entsprechend dem vorliegenden Startindex für die
	 * aktuelle NaviTabelle und der Anzahl an Treffern pro Seite (von diesem
	 * Startindex an).
	 * 
	 * @return SAnlListObject-Array mit den enstprechenden Einträgen der Gesamt-
	 * 			Eintragsmenge
	 */
	public SAnlListObject[] getListeNavi() 
	{
		
		log.debug("Methodenbeginn");
		
		Vector vec = new Vector(1, 1);
		
		SAnlListObject[] temp = null;
		
		if(list != null && list.length >= getStartIndex()) 
		{
			
			// The slice runs from the start index for the display length, cut off at the list end.
			// Example: with 23 entries, start 20 and length 10, the entries 20 to 22 are returned
			// (3 entries); with start 23 the result is an empty array.
			for(int i = getStartIndex(); i < list.length && i < (getStartIndex() + getAnzeigeLaenge()); i++) 
			{
				vec.add(list[i]);
			}
			
		}
		
		if(vec != null && vec.size() > 0) 
		{
			temp = (SAnlListObject[])vec.toArray(new SAnlListObject[vec.size()]);
		}
		else 
		{
			temp = new SAnlListObject[0];
		}
		log.debug("Rückgabeparameter <- " + temp);
		
		return temp;
	}
	
	/**
	 * Sortiert die Gesamt-Eintragsmenge.
	 * 
	 * @param column SAnlListObject-Eigenschaft, nach der sortiert werden soll
	 * @param direction Sortierrichtung
	 * 
	 * @see SAnlListComparator#SAnlListComparator(String, String)
	 */
	public void sort(String column, String direction) 
	{
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);
		
		// Sorts the array in place; the direction is not checked here, and the stored sort state
		// changes only when a sort actually takes place.
		if(list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) 
		{
			Arrays.sort(list, new SAnlListComparator(column, direction));
			
			this.sortierSpalte = column;
			this.sortierRichtg = direction;
			
		}
		
		log.debug("Methodenende");
		
	}

	public String getSortierSpalte() {
		return sortierSpalte;
	}

	public String getSortierRichtg() {
		return sortierRichtg;
	}

	public void setSortierSpalte(String sortierSpalte) {
		this.sortierSpalte = sortierSpalte;
	}

	public void setSortierRichtg(String sortierRichtg) {
		this.sortierRichtg = sortierRichtg;
	}

	public void resetSortier() {
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}
	
}
