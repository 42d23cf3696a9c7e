/*
 * Loads the rows of table e_anlage that belong to one refkey through a native SQL query, turns
 * each row into an EAnlageListObject and keeps them in the array list, which paging and sorting
 * then work on. The loadListe variant without a session opens a Hibernate session and transaction,
 * delegates to the session variant and commits, or rolls back and rethrows on failure, closing the
 * session in the finally block. When loadList is set, the session variant also fills each row with
 * child arrays from five other list beans, all queried in the same session with the row's intkey.
 * After a load the sort column and direction are remembered, the display length is reset and
 * NaviLogic moves to the first page. getListeNavi then returns the slice for the current page, and
 * sort reorders the loaded array in memory.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnListObject;
import de.renrorel.bube.object.EAnlageListObject;
import de.renrorel.bube.object.EEvListObject;
import de.renrorel.bube.object.EGesamtEmisListObject;
import de.renrorel.bube.object.EGhsListObject;
import de.renrorel.bube.object.EQuelleListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EAnlageListComparator;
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

public class EAnlageListBean extends NaviTableBase implements Serializable {


	private static final long serialVersionUID = -4519418412859291214L;

	private static final Logger log = Logger.getLogger(EAnlageListBean.class);
	
	/**
	 * Separate logger named "database" that receives the SQL text, transaction begin and end,
	 * rollbacks and Hibernate errors, while log takes the method trace.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	public static final String CLASS_KEY = "EAnlageListBean";
	/**
	 * Table name used both in FROM and as the prefix of every selected column, so the query reads
	 * for example "e_anlage.nr".
	 */
	public static final String DATATABLE = "e_anlage";
	
	/**
	 * Starts as an empty array rather than null, so getTrefferAnzahl and getListeNavi give 0 and
	 * an empty page before any load; setListe(array) can still put null here, which both of them
	 * guard against.
	 */
	private EAnlageListObject[] list = new EAnlageListObject[0];
    /**
     * Number of rows to display as set by the caller; 0 means the page size of getAnzahlProSeite
     * is used, see getAnzeigeLaenge.
     */
    private int length = 0;
    /**
     * Sort column and direction last applied by loadListe or sort; resetSortier sets both back to
     * null.
     */
    private String sortierSpalte = null;
	private String sortierRichtg = null;
    
    
    //	GETTER & SETTER	--------------------------------------------------------------------------------------------------------------------------
    /**
     * Returned das EAnlageListObject des angegebenen Index der Liste.
     * 
     * @param index
     *            Index des EAnlageListObject
     * @return
     * 		das gefundene EAnlageListObject an dem angegebenen Index oder null.
     */
    public EAnlageListObject getListe(int index) {
    	// Out-of-range indexes, negative ones included, return null instead of throwing; with
    	// three entries, index 3 gives null.
    	if (index >= 0 && index < list.length)
    		return list[index];
    	
    	return null;
    }

    /**
     * Setzt das angegebene EAnlageListObject an der Index Stelle in der Liste.
     * 
     * @param index Index des EAnlageListObject
     * @param list EAnlageListObject
     */
    public void setListe(int index, EAnlageListObject list) {
    	// Writes in place only inside the current array length; an index outside it does nothing,
    	// and the array is never grown.
    	if (index >= 0 && index < this.list.length) 
    		this.list[index] = list;
    }    
    
    /**
     * Liefert die EAnlageListObjects als EAnlageListObjectenarray zurück.
     * 
     * @return EAnlageListObjectes
     */
    public EAnlageListObject[] getListe() {
        // Returns the internal array itself, so element changes by the caller show up in this
        // bean.
        return list;
    }

    /**
     * Setzt die EAnlageListObjects
     * 
     * @param list
     */
    public void setListe(EAnlageListObject[] list) {
        // Replaces the array without touching length, sort state or navigation position.
        this.list = list;
    }
    
    //	BUSINESS-LOGIK	------------------------------------------------------------------------------------------------------------------------------

    public void reloadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins, boolean loadList) throws ParameterException, HibernateException, Exception {
    	// Queries only when nothing is loaded yet; a loaded list is kept as it is, while an empty
    	// result of length 0 is loaded again on every call.
    	if (list == null || list.length <= 0)
    		loadListe( refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, loadList ); 	    	
    }
    
    /**
     *	Laedt die Anlagen zum angegebenen refkey in einer eigenen Datenbank-Transaktion.
     *  
     *  	 
     *  @param refkey Long
     *  @param sortierSpalte String Sortierung der Spalte
     *  @param sortierRichtg String Richtung der Sortierung
     *  @param userObject UserObject 
     *  @param jahr String
     *  
	 *  @throws ParameterException
	 *  @throws HibernateException
	 *  @throws Exception
     */
    public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, 
    					  UserObject userObject, String jahr, String land, boolean loadSpecialJoins, boolean loadList ) throws ParameterException, HibernateException, Exception {
    	
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
	    log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins );
	    log.debug("Methodenparameter -> loadList: " + loadList );
    	
		// Checks the same parameters as the session variant except the session, so bad input fails
		// before a session is opened.
		if (refkey == null || refkey< 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
    		log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
    	}    	
    	
    	Session sess = null;
    	Transaction trx = null;
    	
    	try {
    		database.info("Beginn der Datenbank-Transaktion");
            // Session comes from the shared factory; the transaction begun here is the one
            // committed or rolled back below.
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
    		
    		// All queries, including those of the child beans, run in this one session and thus
    		// inside this transaction.
    		loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, loadList, sess);
    		
            // The config flag selects whether commit goes through sess.getTransaction() or through
            // the trx reference kept from beginTransaction; both rollback paths below make the
            // same choice.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            	sess.getTransaction().commit();
            else
            	trx.commit();
            
            database.info("Ende der Datenbank-Transaktion");
            
        } catch (HibernateException e) {
        	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        	try	{
        		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		            if (sess != null && sess.getTransaction() != null)
		            	sess.getTransaction().rollback();
        		} else {
            		if (trx != null)
            			trx.rollback();
            	}
        	} catch (Exception ex) {
        		database.error("Rollbackfehler (" + ex + ")");
        		throw ex;
        	}
        	database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (Exception e) {
        	database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
        	try	{
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                	if (sess != null && sess.getTransaction() != null)
                		sess.getTransaction().rollback();
                } else {
            		if (trx != null)
            			trx.rollback();
                }
        	} catch (Exception ex) {
        		database.error("Rollbackfehler (" + ex + ")");
        		throw ex;
        	}
        	database.info("Rollback der Datenbank-Transaktion");
        	throw e;
        } finally {
        	try {
        		if (sess != null)
        			sess.close();
        	} catch (Exception e) {
        		database.error("Session konnte nicht geschlossen werden (" + e + ")");
        		throw e;
        	}
        }    	
        
    	log.debug("Methodenende");        
    }
    
    /**
     *	Laedt die Anlagen zum angegebenen refkey innerhalb der uebergebenen Session.
     *  
     *  	 
     *  @param refkey Long
     *  @param sortierSpalte String Sortierung der Spalte
     *  @param sortierRichtg String Richtung der Sortierung
     *  @param userObject UserObject 
     *  @param jahr String
     *  @param land String
     *  @param loadSpecialJoins boolean
     *  @param loadList boolean
     *  @param sess Session   
     *  
	 *  @throws ParameterException
	 *  @throws HibernateException
	 *  @throws Exception
     */
    public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, 
    					  UserObject userObject, String jahr, String land, boolean loadSpecialJoins, boolean loadList, Session sess) throws ParameterException, HibernateException, Exception {
    	
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);		
		log.debug("Methodenparameter -> land: " + land);
	    log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins );
	    log.debug("Methodenparameter -> loadList: " + loadList );
	    log.debug("Methodenparameter -> sess: " + sess );
    	
    	// Here sess must be given as well; refkey 0 passes, negative values do not.
    	if (refkey == null || refkey< 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
    		log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
    	}
    	
    	// The sort column is concatenated into ORDER BY, so it has to pass checkDBSort against
    	// EAnlageListComparator.SORTCOLS; otherwise the load ends with a ParameterException before
    	// any query runs.
    	if (!SQLBasicFunktionBean.checkDBSort(EAnlageListComparator.SORTCOLS, sortierSpalte)) {
    		log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
    	}
    	
    	// Direction must be exactly "ASC" or "DESC", case-sensitive, so "asc" is rejected; it is
    	// also concatenated into ORDER BY.
    	if (BasicFunktionBean.isEmpty(sortierRichtg) || (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg))) {
    		log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
    	}    		

		// spezial-Parameter fuer Abfrage
		String select = 	DATATABLE + ".intkey, " + 
							DATATABLE + ".nr, " + 
							DATATABLE + ".name, " + 
							DATATABLE + ".nr4bv, " + 
							DATATABLE + ".epflicht, " + 
							DATATABLE + ".erklart, " + 
							DATATABLE + ".geheim AS geheimktext, " +
							DATATABLE + ".nrivu, " + 
							DATATABLE + ".nrprtr, " +  
							DATATABLE + ".leistung, " + 
							DATATABLE + ".leistein, " +   
							DATATABLE + ".leistbez";


		String from = DATATABLE;        	
    	String join = "";
		String where = "";
       	String query = null;
       	// Collects the built row objects before they are copied into the array.
       	Vector vec = new Vector(1,1);
       	List listItemsTemp = new ArrayList();
        // The child beans are created once per call and reused for every row; each loadListe call
        // on them replaces their list, which is read right after that call.
        EAnListBean eAnListBean = new EAnListBean();
        EQuelleListBean eQuelleListBean = new EQuelleListBean();
        EGhsListBean eGhsListBean = new EGhsListBean();
        EEvListBean eEvListBean = new EEvListBean();
        EGesamtEmisListBean eGesamtEmisListBean = new EGesamtEmisListBean();
       	Query qry = null;
       	Object[] obj = null;
       	EAnListObject[] eAnListObject = null;
       	EQuelleListObject[] eQuelleListObject = null;
       	EGhsListObject[] eGhsListObject = null;
       	EEvListObject[] eEvListObject = null;
       	EGesamtEmisListObject[] eGesamtEmisListObject = null;

       	
       	String geheim = null;

       	if (BasicFunktionBean.isNotEmpty(where))
       		where += " AND ";
       	where += DATATABLE + ".refkey = " + refkey;        		

        if (BasicFunktionBean.isEmpty(where)) {
            query = "SELECT " + select + " FROM " + from + " " + join + " " +
        			"ORDER BY " + sortierSpalte + " " + sortierRichtg;
        } else {
            query = "SELECT " + select + " FROM " + from + " " + join + " " +
        			"WHERE " + where + " " +
        			"ORDER BY " + sortierSpalte + " " + sortierRichtg;
        }
        
        database.debug("SQL-Query: \"" + query + "\"");
        try {
        	log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
        	// addScalar declares name and Hibernate type of each result column, so every row comes
        	// back as an Object[] in this order with intkey as Long and leistung as BigDecimal,
        	// which the casts below rely on.
        	qry= sess.createSQLQuery(query)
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
	   		 .addScalar("leistbez", Hibernate.STRING);

	        listItemsTemp = qry.list();

	        if (listItemsTemp != null) {
	        	Iterator iter = listItemsTemp.iterator();
	        	while (iter.hasNext()) {
	        		obj = (Object[]) iter.next();
	        		if (obj != null) {
	        			// Rows with a null intkey are skipped, since intkey is the key handed to
	        			// the child beans and the id of the list object.
	        			if (obj[0] != null) {
	        				
	        				// With loadList false, every child array stays null, so each row is
	        				// built without children.
	        				eAnListObject = null;
	        				eQuelleListObject = null;
	        				eGhsListObject = null;
	        				eEvListObject = null;
	        				
	        				
	        				// Each child bean is queried with this row's intkey, the same session
	        				// and fixed sort arguments; only the quelle bean also gets the parent
	        				// refkey. A child result is taken only when that bean's getListe is
	        				// not null.
	        				if (loadList) {
	        					
		        				eAnListBean.loadListe( (Long) obj[0], "2", "ASC", userObject, jahr, land, loadSpecialJoins, loadList, sess );
		        				if (eAnListBean.getListe() != null)
		        					eAnListObject = eAnListBean.getListe();
		        				
		        				eQuelleListBean.loadListe( refkey, (Long) obj[0], "10", "ASC", userObject, jahr, land, loadSpecialJoins, sess );
		        				if (eQuelleListBean.getListe() != null)
		        					eQuelleListObject = eQuelleListBean.getListe();
		        				

		        				eGhsListBean.loadListe((Long)obj[0], null, "2", "ASC", userObject, jahr, land, loadSpecialJoins, sess );
		        				if (eGhsListBean.getListe() != null)
		        					eGhsListObject = eGhsListBean.getListe();		      
	        					
		        				eEvListBean.loadListe((Long)obj[0], null, "17", "ASC", userObject, jahr, land, loadSpecialJoins, loadList, sess );
		        				if (eEvListBean.getListe() != null)
		        					eEvListObject = eEvListBean.getListe();		        				
		        				
		        				eGesamtEmisListBean.loadListe((Long)obj[0], null, false, "1", "ASC", userObject, jahr, land, sess );
		        				if (eGesamtEmisListBean.getListe() != null)
		        					eGesamtEmisListObject = eGesamtEmisListBean.getListe();		        				
	        				}
	       					
	       					// The stored geheim value is shown as "Ja" only when it is exactly
	       					// "J"; null, empty or any other value, such as "N" or "j", gives
	       					// "Nein".
	       					if (BasicFunktionBean.isNotEmpty((String)obj[6]) && "J".equals(obj[6]))
	       						geheim = "Ja";
	    					else
	    						geheim = "Nein"; 
	       					
        				
	        				// Arguments follow the select order, except that obj[6] is replaced by
	        				// the translated geheim text.
	        				vec.add(new EAnlageListObject((Long)obj[0], 
				        							  	(String)obj[1], 
														(String)obj[2], 
														(String)obj[3], 
														(String)obj[4], 
														(String)obj[5], 
														geheim,
														(String)obj[7],
														(String)obj[8],
														(BigDecimal)obj[9],
														(String)obj[10],
														(String)obj[11],
														eAnListObject, 
														eQuelleListObject, 
														eGhsListObject,
														eEvListObject,
														eGesamtEmisListObject));
	        			}	        				
	        		}
	        	}    
	        }	
 	        
	        // An empty result sets list to an empty array, not null, and any earlier contents are
	        // replaced in full.
	        if (vec != null && vec.size() > 0) {
	        	list = (EAnlageListObject[]) vec.toArray(new EAnlageListObject[vec.size()]);
            } else {
            	list = new EAnlageListObject[0];
        	}
	        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");        	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception e) {
        	log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
        	throw e;
        } 

    	// Sort state is stored only after a successful load, so it describes the order the
    	// database returned.
    	this.sortierSpalte = sortierSpalte;
    	this.sortierRichtg = sortierRichtg;

    	// Clears any requested display length and then puts navigation on the first page, with 10
    	// passed to calcTrefferProSeite as the hits per page.
    	resetLength();
    	NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
                        		
		log.debug("Methodenende");        	
    }

    /**
     * Liefert die Anzahl der EAnlageListObjects zurück.
     * 
     * @return Anzahl
     */
    public int getTrefferAnzahl() {
        // Returns 0 when list has been set to null.
        return list != null ? list.length : 0;
    }


    //	NAVIGATION	------------------------------------------------------------------------------------------------------------------------------

    /**
     * Returned die Anzahl der anzuzeigenden Daten.
     * 
     * @return int
     */
    public int getLength() {
        return length;
    }

    /**
     * Setzt die Anzahl der anzuzeigenden Daten.
     * 
     * @param i
     */
    public void setLength(int i ) {
        this.length = i;
    }

    /**
     * Setzt die Anzahl der zu ladenen Daten zurück.
     * Initaler Wert.
     */
    public void resetLength() {
        length=0;
    }
    
    /**
     * Setzt alles Anzahl der zu Ladendaten mit Trefferanzahl
     */
    public void setAllLength() {
        // Makes getAnzeigeLaenge cover every loaded row; with 37 rows the length becomes 37 and
        // one page shows all of them.
        length=getTrefferAnzahl();
    }
    
    /**
     * Returned die Länge der Anzeigedaten.
     */
    public int getAnzeigeLaenge(){
        // A length of 0 falls back to getAnzahlProSeite from NaviTableBase.
        if (getLength() == 0 )
            return getAnzahlProSeite();
        else
            return getLength();
    }
    
    /**
     * 	returned die NavigationsObjects
     */
    public EAnlageListObject[] getListeNavi() {    	
        log.debug("Methodenbeginn");
        Vector vec = new Vector(1,1);
        EAnlageListObject[] temp = null;
        
        // Copies the window from getStartIndex for getAnzeigeLaenge entries, cut at the end of the
        // array; with 25 rows, start 20 and display length 10 it returns indexes 20 to 24, five
        // entries. A start index past the array length gives an empty array.
        if (list != null && list.length >= getStartIndex()) {
        	for (int i=getStartIndex(); i<list.length && i<getStartIndex()+getAnzeigeLaenge(); i++)
        		vec.add(list[i]);        
        }
        if (vec != null && vec.size() > 0)
        	temp = (EAnlageListObject[])vec.toArray(new EAnlageListObject[vec.size()]);
        else
        	temp = new EAnlageListObject[0];
        log.debug("Rückgabeparameter <- " + temp);
        return temp;
    }
    
    //	SORTIER-LOGIK	----------------------------------------------------------------------------------------------------------------------------    
    
	/**
	 *	Sortiert die Liste nach der angegebenen Spalte und Richtung.
	 *  
	 *  	 
	 *  @param column String
	 *  @param direction String
	 * 
	 */
	public void sort(String column, String direction){
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);		
		if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {			
			// Sorts the loaded array in place, so later getListe and getListeNavi see the new
			// order; an empty list or an empty column leaves the order and the stored sort state
			// unchanged. Unlike loadListe, the direction is not checked here.
			Arrays.sort( list, new EAnlageListComparator(column, direction) );
			sortierSpalte = column;
			sortierRichtg = direction;	
		}
		log.debug("Methodenende");        
    }
	
	/**
	 * Liefert die aktuelle Sortierspalte
	 */
	public String getSortierSpalte(){
    		return sortierSpalte;
    }
	
	/**
	 * Liefert die Richtung der aktuellen Sortierspalte
	 */
		public String getSortierRichtg(){
    		return sortierRichtg;
    }
	
	/**
	 * Setzt die aktuelle Sortierspalte
	 */
	public void setSortierSpalte(String sortierSpalte){
		this.sortierSpalte = sortierSpalte;
	}
	
	/**
	 * Setzt die Richtung der aktuellen Sortierspalte
	 */
	public void setSortierRichtg(String sortierRichtg){
		this.sortierRichtg = sortierRichtg;
	}
	
	/**
	 * Setzt die Sortierung wieder auf die erzeugte Reihenfolge zurueck
	 */
	public void resetSortier(){
		// Only the remembered sort state is cleared; the array keeps whatever order it currently
		// has.
		sortierSpalte=null;
		sortierRichtg=null;
	}	
	
}
