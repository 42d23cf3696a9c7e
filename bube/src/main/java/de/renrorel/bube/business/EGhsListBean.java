/*
 * Loads the e_ghs rows that belong to one refkey and an optional refan through a native SQL query
 * in Hibernate, turns each row into an EGhsListObject and keeps them as an array for paging and
 * in-memory re-sorting. A caller goes through reloadListe, which loads only when nothing is held,
 * or through loadListe. That method opens and closes its own session and transaction around the
 * overload that takes a session, and the overload builds the SQL, maps the rows and replaces the
 * array. With loadSpecialJoins the query also joins flags from e_brenn and e_tier, plus einsatz
 * values of matching rows from the e_betrst row whose jahr is four lower. After a load the display
 * length goes back to 0 and NaviLogic.first is called. getListeNavi then slices the array by the
 * inherited start index and getAnzeigeLaenge, and sort reorders the same array in place.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EGhsListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EGhsListComparator;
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
 * The bean is Serializable, so the result array, display length and sort fields are serialized
 * with it. The Hibernate session is never kept in a field: it is either passed in or opened and
 * closed within one call.
 */
public class EGhsListBean
    extends NaviTableBase
    implements Serializable {

    private static final long serialVersionUID = 4976969803262521632L;

    /**
     * log takes method traces and parameter errors. The separate logger named database receives
     * transaction, SQL-text and Hibernate error messages, so each channel can be routed and
     * levelled on its own.
     */
    private static final Logger log = Logger.getLogger(EGhsListBean.class);
    private static final Logger database = Logger.getLogger("database");

    public static final String CLASS_KEY = "EGhsListBean";
    /**
     * Used both as the FROM table and as the prefix of every column reference and derived alias
     * (e_ghs_letzteabgabe, e_ghs_letzteabgabe_summe) in the generated SQL, so changing it renames
     * all of them together.
     */
    public static final String DATATABLE = "e_ghs";

    /**
     * Starts as an empty array rather than null and is replaced as a whole by each successful
     * load. It can become null only through setListe(array), which getTrefferAnzahl, getListeNavi,
     * sort and reloadListe each check for.
     */
    private EGhsListObject list[] = new EGhsListObject[0];
    /**
     * Display length for paging. 0 means use the page size from getAnzahlProSeite; any other value
     * is the number of rows getListeNavi returns from the start index.
     */
    private int length = 0;
    /**
     * Column and direction of the last applied ordering. They are set by a successful load, by
     * sort or by the setters, and cleared by resetSortier.
     */
    private String sortierSpalte = null;
    private String sortierRichtg = null;

    public EGhsListBean() {
    }

    /**
     * Bounds-checked access: an index below 0, or at or past the array length, yields null instead
     * of an exception.
     */
    public EGhsListObject getListe(int index) {
        if((index >= 0) && (index < list.length)) return list[index];
        return null;
    }

    /**
     * Out-of-range indexes are ignored without error, so the array size never changes through this
     * setter.
     */
    public void setListe(int index, EGhsListObject in) {
        if((index >= 0) && (index < list.length)) this.list[index] = in;
    }

    /**
     * Returns the field itself, not a copy, so element changes made by the caller are seen by
     * getListeNavi and sort.
     */
    public EGhsListObject[] getListe() {
        return this.list;
    }

    /**
     * Replaces the whole result array. The display length and sort fields stay as they were and
     * are not checked against the new rows.
     */
    public void setListe(EGhsListObject in[]) {
        this.list = in;
    }

	/**
	 * Loads only when nothing is held: a null or empty list triggers loadListe with all arguments.
	 * A filled list is kept even if refkey, refan, jahr or the sort arguments differ from the last
	 * load. A load that found no rows leaves an empty array, so the next call queries again.
	 */
	public void reloadListe(Long refkey, Long refan, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins) throws ParameterException, HibernateException, Exception {
		if ((this.list == null) || (this.list.length <= 0))
			this.loadListe(refkey, refan, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins);
	}
	
    /**
     * Wraps the session-taking overload in its own session and transaction. It validates refkey
     * (non-null, at least 0), userObject and jahr, opens a session, begins a transaction,
     * delegates and then commits. refan, land and the sort arguments are passed on unchecked and
     * are validated by the other overload. Invalid arguments raise ParameterException before any
     * session is opened.
     */
    public void loadListe(Long refkey, Long refan, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> refan: " + refan);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
        
        if((refkey != null) && (refkey.longValue() >= 0) && (userObject != null) && (!BasicFunktionBean.isEmpty(jahr))) {
        	Session sess = null;
        	Transaction trx = null;
            try {
                database.info("Beginn der Datenbank-Transaktion");
                // Failures while getting the session or beginning the transaction are logged on
                // the matching logger and rethrown before the delegated load runs.
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch(HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch(Exception e) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            }
            try {
            	this.loadListe(refkey, refan, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, sess);
                // Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing the
                // session's current transaction and committing the trx reference taken at begin.
                // Both rollback paths below follow the same switch.
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
            } catch(HibernateException e) {
                // HibernateException and every other exception take the same path: log, roll back
                // through the configured transaction handle, then rethrow the original exception.
                // If the rollback itself fails, the rollback's exception is thrown instead and the
                // original appears only in the log.
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    	if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                    } else {
                    	if(trx != null) trx.rollback();
                    }
                } catch(Exception e2) {
                    database.error("Rollbackfehler (" + e2 + ")");
                    throw e2;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
            } catch(Exception e) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    	if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                    } else {
                    	if(trx != null) trx.rollback();
                    }
                } catch(Exception e2) {
                    database.error("Rollbackfehler (" + e2 + ")");
                    throw e2;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
            } finally {
            	// The session is closed on every path, success or failure. An exception from close
            	// is logged and thrown, and by Java finally semantics it then replaces any
            	// exception already propagating.
            	if(sess != null) {
            		try {
            			sess.close();
            		} catch(Exception e) {
            			database.error("Session konnte nicht geschlossen werden (" + e + ")");
            			throw e;
            		}
            	}
            }
            log.debug("Methodenende");
        } else {
        	// Only refkey, userObject and jahr are checked here; the session does not exist yet,
        	// so the message leaves out sess.
        	log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
        	throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
        }
    }

    /**
     * Runs the actual query inside a session and transaction owned by the caller and neither
     * commits nor closes them. On success it replaces list, records the sort column and direction,
     * sets length to 0 and calls NaviLogic.first. Calling it directly lets several loads share one
     * transaction.
     */
    public void loadListe(Long refkey, Long refan, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins, Session sess) throws ParameterException, HibernateException, Exception {
    	log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> refan: " + refan);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
        log.debug("Methodenparameter -> sess: " + sess);
        
        // sess is required here on top of the other overload's checks. refan may be null, zero or
        // negative; each of these selects rows whose refan IS NULL.
        if((refkey != null) && (refkey.longValue() >= 0) && (userObject != null) && (!BasicFunktionBean.isEmpty(jahr)) && (sess != null)) {
        	// Because sortierSpalte is written into the ORDER BY text, it is first checked by
        	// checkDBSort against EGhsListComparator.SORTCOLS. A failing column raises
        	// ParameterException before the direction is examined.
        	if(!SQLBasicFunktionBean.checkDBSort(EGhsListComparator.SORTCOLS, sortierSpalte)) {
        		log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        		throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        	} else if((!BasicFunktionBean.isEmpty(sortierRichtg) && ("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg)))) {
                // Fourteen output columns in a fixed order, whose aliases must match the addScalar
                // calls below. Without loadSpecialJoins the last six are NULL literals under the
                // same aliases, so the scalar mapping and the row positions 8 to 13 stay identical
                // whether or not the extra joins are built.
                final String select = new StringBuilder().append(EGhsListBean.DATATABLE).append(".intkey, ").append(EGhsListBean.DATATABLE).append(".stoffnr, ").append(EGhsListBean.DATATABLE).append(".stoffbez, ").append(EGhsListBean.DATATABLE).append(".verwend, r3004.ktext AS verwendktext, ").
                									   append(EGhsListBean.DATATABLE).append(".heizwert, ").append(EGhsListBean.DATATABLE).append(".einsatz, ").append(EGhsListBean.DATATABLE).append(".geheim AS geheimktext, ").append(loadSpecialJoins ? (EGhsListBean.DATATABLE + "_letzteabgabe" + ".einsatz") : "NULL").append(" AS einsatzletzteabgabe").append(", ").append(loadSpecialJoins ? (EGhsListBean.DATATABLE + "_letzteabgabe_summe" + ".einsatz") : "NULL").append(" AS einsatzletzteabgabesumme").append(", ").
                									   append(loadSpecialJoins ? "tempbrenn.isbrennstoff" : "NULL").append(" AS isbrennstoff").append(", ").append(loadSpecialJoins ? "temptier.istierhaltung" : "NULL").append(" AS istierhaltung").append(", ").append(loadSpecialJoins ? "tempbrenn.intkey" : "NULL").append(" AS ebrennintkey").append(", ").append(loadSpecialJoins ? "temptier.intkey" : "NULL").append(" AS etierintkey").toString();
                final String from = EGhsListBean.DATATABLE;
                String table = "";
                String join = "";
                String where = "";
                String query = null;
                Vector vec = new Vector(1,1);
                List listItemsTemp = new ArrayList();
                Query qry = null;
                Object obj[] = null;
                Iterator iter = null;
                String geheim = null, isBrennstoff = null, isTierhaltung = null;
                BigDecimal einsatz = null;
                
                if(loadSpecialJoins) {
					// Each derived table tags every e_brenn or e_tier row with the literal 'J'. An
					// e_ghs row with a matching refkey gets 'J' and that row's intkey; a row
					// without a match gets NULL in both columns. Several matching e_brenn or
					// e_tier rows for one e_ghs row give one result row per match.
					join += new StringBuilder().append(" LEFT OUTER JOIN (SELECT intkey, refkey, '").append("J").append("' AS isbrennstoff FROM e_brenn) tempbrenn ON ").append(EGhsListBean.DATATABLE).append(".intkey = ").append("tempbrenn").append(".refkey").
							 			  append(" LEFT OUTER JOIN (SELECT intkey, refkey, '").append("J").append("' AS istierhaltung FROM e_tier) temptier ON ").append(EGhsListBean.DATATABLE).append(".intkey = ").append("temptier").append(".refkey").
							 			  toString();
                }
                
				// The r3004 join is always added, with or without loadSpecialJoins, and supplies
				// verwendktext. Its ON condition starts from e_ghs.verwend = r3004.schl and is
				// extended by whereReferenzDefault with the table name, jahr, land and userObject.
				// table is reassigned below for other aliases, so this join has to be built first.
				table = "r3004";
				join += " LEFT OUTER JOIN " + table + " ON " + SQLBerechtigungBean.whereReferenzDefault(new StringBuilder().append(EGhsListBean.DATATABLE).append(".").append("verwend = ").append(table).append(".").append("schl").toString(), table, jahr, land, userObject);
        		
        		// Both derived tables below are built only with loadSpecialJoins. Without them
        		// einsatzletzteabgabe and einsatzletzteabgabesumme are NULL in every row.
        		if(loadSpecialJoins) {
        			// Einsatz der letzten Abgabe (vier Jahre zuvor)
        			table = EGhsListBean.DATATABLE + "_letzteabgabe";
					// From e_betrst the subquery reaches the e_betrst row with the same astnr,
					// behnr and land whose jahr, read as a number, is 4 lower (for jahr N, rows
					// with jahr N − 4). It then reaches that row's e_anlage with an equal nr,
					// where null and '' count as equal, and that anlage's distinct e_ghs value
					// sets. These are matched on stoffnr, stoffbez, verwend, heizwert and einsatz,
					// and the outer ON repeats these five matches. With refan above 0 the outer ON
					// also requires e_ghs.refan = eanintkey; otherwise both must be NULL.
					join += " LEFT OUTER JOIN (" +
										   "SELECT DISTINCT e_anlage.intkey AS eanlageintkey, e_an.intkey AS eanintkey, " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr, " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez, " + EGhsListBean.DATATABLE + "_letzteabgabe.verwend, " + EGhsListBean.DATATABLE + "_letzteabgabe.heizwert, " + EGhsListBean.DATATABLE + "_letzteabgabe.einsatz " +
										   "FROM e_betrst " +
										   "LEFT OUTER JOIN e_anlage ON e_betrst.intkey = e_anlage.refkey " +
										   "LEFT OUTER JOIN " + EGhsListBean.DATATABLE + " ON e_anlage.intkey = " + EGhsListBean.DATATABLE + ".refkey " +
										   "LEFT OUTER JOIN e_an ON e_anlage.intkey = e_an.refkey AND " + EGhsListBean.DATATABLE + ".refan = e_an.intkey " +
										   "LEFT OUTER JOIN e_betrst e_betrst_letzteabgabe ON " + SQLBerechtigungBean.whereE_BetrstDatenList("e_betrst.astnr = e_betrst_letzteabgabe.astnr AND e_betrst.behnr = e_betrst_letzteabgabe.behnr AND TO_NUMBER(e_betrst_letzteabgabe.jahr, '9999') = (TO_NUMBER(e_betrst.jahr, '9999') - 4) AND e_betrst_letzteabgabe.land = e_betrst.land", "e_betrst_letzteabgabe", userObject) + " " +
										   "LEFT OUTER JOIN e_anlage e_anlage_letzteabgabe ON e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND (((e_anlage.nr IS NULL OR e_anlage.nr = '') AND (e_anlage_letzteabgabe.nr IS NULL OR e_anlage_letzteabgabe.nr = '')) OR e_anlage.nr = e_anlage_letzteabgabe.nr) " +
										   "LEFT OUTER JOIN (SELECT refkey, refan, stoffnr, stoffbez, verwend, heizwert, einsatz FROM " + EGhsListBean.DATATABLE + " GROUP BY refkey, refan, stoffnr, stoffbez, verwend, heizwert, einsatz) " + EGhsListBean.DATATABLE + "_letzteabgabe ON e_anlage_letzteabgabe.intkey = " + EGhsListBean.DATATABLE + "_letzteabgabe.refkey " +
										   "AND (((" + EGhsListBean.DATATABLE + ".stoffnr IS NULL OR " + EGhsListBean.DATATABLE + ".stoffnr = '') AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr IS NULL OR " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr = '')) OR " + EGhsListBean.DATATABLE + ".stoffnr = " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr) " +
										   "AND (((" + EGhsListBean.DATATABLE + ".stoffbez IS NULL OR " + EGhsListBean.DATATABLE + ".stoffbez = '') AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez IS NULL OR " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez = '')) OR " + EGhsListBean.DATATABLE + ".stoffbez = " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez) " +
										   "AND (((" + EGhsListBean.DATATABLE + ".verwend IS NULL OR " + EGhsListBean.DATATABLE + ".verwend = '') AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.verwend IS NULL OR " + EGhsListBean.DATATABLE + "_letzteabgabe.verwend = '')) OR " + EGhsListBean.DATATABLE + ".verwend = " + EGhsListBean.DATATABLE + "_letzteabgabe.verwend) AND (((" + EGhsListBean.DATATABLE + ".heizwert IS NULL) AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.heizwert IS NULL)) OR " + EGhsListBean.DATATABLE + ".heizwert = " + EGhsListBean.DATATABLE + "_letzteabgabe.heizwert) AND (((" + EGhsListBean.DATATABLE + ".einsatz IS NULL) AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.einsatz IS NULL)) OR " + EGhsListBean.DATATABLE + ".einsatz = " + EGhsListBean.DATATABLE + "_letzteabgabe.einsatz) " +
										   "LEFT OUTER JOIN e_an e_an_letzteabgabe ON e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND " + EGhsListBean.DATATABLE + "_letzteabgabe.refan = " + "e_an_letzteabgabe.intkey AND (((e_an.nr IS NULL OR e_an.nr = '') AND (e_an_letzteabgabe.nr IS NULL OR e_an_letzteabgabe.nr = '')) OR e_an.nr = e_an_letzteabgabe.nr) " +
										   "WHERE " + SQLBerechtigungBean.whereE_BetrstDatenList("e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND e_anlage_letzteabgabe.intkey = " + EGhsListBean.DATATABLE + "_letzteabgabe.refkey AND ((e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.refan = e_an_letzteabgabe.intkey OR " + EGhsListBean.DATATABLE + "_letzteabgabe.refan IS NULL) AND e_anlage.intkey = e_an.refkey AND (" + EGhsListBean.DATATABLE + ".refan = e_an.intkey OR " + EGhsListBean.DATATABLE + ".refan IS NULL)) OR (e_an_letzteabgabe.refkey IS NULL AND " + EGhsListBean.DATATABLE + "_letzteabgabe.refan IS NULL AND e_an.refkey IS NULL AND " + EGhsListBean.DATATABLE + ".refan IS NULL)) ", "e_betrst", userObject) + ") " + table + " ON " + EGhsListBean.DATATABLE + ".refkey = " + table + ".eanlageintkey " + (refan != null && refan.longValue() > 0 ? (" AND " + EGhsListBean.DATATABLE + ".refan = " + table + ".eanintkey ") : (" AND " + EGhsListBean.DATATABLE + ".refan IS NULL AND " + table + ".eanintkey IS NULL ")) +
						 			  "AND (" + EGhsListBean.DATATABLE + ".stoffnr = " + table + ".stoffnr OR ((" + EGhsListBean.DATATABLE + ".stoffnr IS NULL OR " + EGhsListBean.DATATABLE + ".stoffnr = '') AND (" + table + ".stoffnr IS NULL OR " + table + ".stoffnr = ''))) " + 
						 			  "AND (" + EGhsListBean.DATATABLE + ".stoffbez = " + table + ".stoffbez OR ((" + EGhsListBean.DATATABLE + ".stoffbez IS NULL OR " + EGhsListBean.DATATABLE + ".stoffbez = '') AND (" + table + ".stoffbez IS NULL OR " + table + ".stoffbez = ''))) " + 
						 			  "AND (" + EGhsListBean.DATATABLE + ".verwend = " + table + ".verwend OR ((" + EGhsListBean.DATATABLE + ".verwend IS NULL OR " + EGhsListBean.DATATABLE + ".verwend = '') AND (" + table + ".verwend IS NULL OR " + table + ".verwend = ''))) " + 
						 			  "AND (" + EGhsListBean.DATATABLE + ".heizwert = " + table + ".heizwert OR ((" + EGhsListBean.DATATABLE + ".heizwert IS NULL) AND (" + table + ".heizwert IS NULL))) " + 
						 			  "AND (" + EGhsListBean.DATATABLE + ".einsatz = " + table + ".einsatz OR ((" + EGhsListBean.DATATABLE + ".einsatz IS NULL) AND (" + table + ".einsatz IS NULL)))";
											
					// Summierter Einsatz der letzten Abgabe
					table = EGhsListBean.DATATABLE + "_letzteabgabe_summe";
					// Same shape as the previous derived table, except that the grouped e_ghs
					// subquery sums einsatz per refkey, refan, stoffnr, stoffbez, verwend and
					// heizwert, and einsatz takes part in no match. Example: two earlier rows with
					// equal stoffnr, stoffbez, verwend and heizwert and einsatz 30 and 12 collapse
					// to one row with 42. That value becomes einsatzletzteabgabesumme for a
					// current row whatever its own einsatz is.
					join += " LEFT OUTER JOIN (" +
										   "SELECT DISTINCT e_anlage.intkey AS eanlageintkey, e_an.intkey AS eanintkey, " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr, " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez, " + EGhsListBean.DATATABLE + "_letzteabgabe.verwend, " + EGhsListBean.DATATABLE + "_letzteabgabe.heizwert, " + EGhsListBean.DATATABLE + "_letzteabgabe.einsatz " +
										   "FROM e_betrst " +
										   "LEFT OUTER JOIN e_anlage ON e_betrst.intkey = e_anlage.refkey " +
										   "LEFT OUTER JOIN " + EGhsListBean.DATATABLE + " ON e_anlage.intkey = " + EGhsListBean.DATATABLE + ".refkey " +
										   "LEFT OUTER JOIN e_an ON e_anlage.intkey = e_an.refkey AND " + EGhsListBean.DATATABLE + ".refan = e_an.intkey " +
										   "LEFT OUTER JOIN e_betrst e_betrst_letzteabgabe ON " + SQLBerechtigungBean.whereE_BetrstDatenList("e_betrst.astnr = e_betrst_letzteabgabe.astnr AND e_betrst.behnr = e_betrst_letzteabgabe.behnr AND TO_NUMBER(e_betrst_letzteabgabe.jahr, '9999') = (TO_NUMBER(e_betrst.jahr, '9999') - 4) AND e_betrst_letzteabgabe.land = e_betrst.land", "e_betrst_letzteabgabe", userObject) + " " +
										   "LEFT OUTER JOIN e_anlage e_anlage_letzteabgabe ON e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND (((e_anlage.nr IS NULL OR e_anlage.nr = '') AND (e_anlage_letzteabgabe.nr IS NULL OR e_anlage_letzteabgabe.nr = '')) OR e_anlage.nr = e_anlage_letzteabgabe.nr) " +
										   "LEFT OUTER JOIN (SELECT refkey, refan, stoffnr, stoffbez, verwend, heizwert, SUM(einsatz) AS einsatz FROM " + EGhsListBean.DATATABLE + " GROUP BY refkey, refan, stoffnr, stoffbez, verwend, heizwert) " + EGhsListBean.DATATABLE + "_letzteabgabe ON e_anlage_letzteabgabe.intkey = " + EGhsListBean.DATATABLE + "_letzteabgabe.refkey " +
										   "AND (((" + EGhsListBean.DATATABLE + ".stoffnr IS NULL OR " + EGhsListBean.DATATABLE + ".stoffnr = '') AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr IS NULL OR " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr = '')) OR " + EGhsListBean.DATATABLE + ".stoffnr = " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffnr) " +
										   "AND (((" + EGhsListBean.DATATABLE + ".stoffbez IS NULL OR " + EGhsListBean.DATATABLE + ".stoffbez = '') AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez IS NULL OR " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez = '')) OR " + EGhsListBean.DATATABLE + ".stoffbez = " + EGhsListBean.DATATABLE + "_letzteabgabe.stoffbez) " +
										   "AND (((" + EGhsListBean.DATATABLE + ".verwend IS NULL OR " + EGhsListBean.DATATABLE + ".verwend = '') AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.verwend IS NULL OR " + EGhsListBean.DATATABLE + "_letzteabgabe.verwend = '')) OR " + EGhsListBean.DATATABLE + ".verwend = " + EGhsListBean.DATATABLE + "_letzteabgabe.verwend) AND (((" + EGhsListBean.DATATABLE + ".heizwert IS NULL) AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.heizwert IS NULL)) OR " + EGhsListBean.DATATABLE + ".heizwert = " + EGhsListBean.DATATABLE + "_letzteabgabe.heizwert) " +
										   "LEFT OUTER JOIN e_an e_an_letzteabgabe ON e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND " + EGhsListBean.DATATABLE + "_letzteabgabe.refan = " + "e_an_letzteabgabe.intkey AND (((e_an.nr IS NULL OR e_an.nr = '') AND (e_an_letzteabgabe.nr IS NULL OR e_an_letzteabgabe.nr = '')) OR e_an.nr = e_an_letzteabgabe.nr) " +
										   "WHERE " + SQLBerechtigungBean.whereE_BetrstDatenList("e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND e_anlage_letzteabgabe.intkey = " + EGhsListBean.DATATABLE + "_letzteabgabe.refkey AND ((e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND (" + EGhsListBean.DATATABLE + "_letzteabgabe.refan = e_an_letzteabgabe.intkey OR " + EGhsListBean.DATATABLE + "_letzteabgabe.refan IS NULL) AND e_anlage.intkey = e_an.refkey AND (" + EGhsListBean.DATATABLE + ".refan = e_an.intkey OR " + EGhsListBean.DATATABLE + ".refan IS NULL)) OR (e_an_letzteabgabe.refkey IS NULL AND " + EGhsListBean.DATATABLE + "_letzteabgabe.refan IS NULL AND e_an.refkey IS NULL AND " + EGhsListBean.DATATABLE + ".refan IS NULL)) ", "e_betrst", userObject) + ") " + table + " ON " + EGhsListBean.DATATABLE + ".refkey = " + table + ".eanlageintkey " + (refan != null && refan.longValue() > 0 ? (" AND " + EGhsListBean.DATATABLE + ".refan = " + table + ".eanintkey ") : (" AND " + EGhsListBean.DATATABLE + ".refan IS NULL AND " + table + ".eanintkey IS NULL ")) +
						 			  "AND (" + EGhsListBean.DATATABLE + ".stoffnr = " + table + ".stoffnr OR ((" + EGhsListBean.DATATABLE + ".stoffnr IS NULL OR " + EGhsListBean.DATATABLE + ".stoffnr = '') AND (" + table + ".stoffnr IS NULL OR " + table + ".stoffnr = ''))) " + 
						 			  "AND (" + EGhsListBean.DATATABLE + ".stoffbez = " + table + ".stoffbez OR ((" + EGhsListBean.DATATABLE + ".stoffbez IS NULL OR " + EGhsListBean.DATATABLE + ".stoffbez = '') AND (" + table + ".stoffbez IS NULL OR " + table + ".stoffbez = ''))) " + 
						 			  "AND (" + EGhsListBean.DATATABLE + ".verwend = " + table + ".verwend OR ((" + EGhsListBean.DATATABLE + ".verwend IS NULL OR " + EGhsListBean.DATATABLE + ".verwend = '') AND (" + table + ".verwend IS NULL OR " + table + ".verwend = ''))) " + 
						 			  "AND (" + EGhsListBean.DATATABLE + ".heizwert = " + table + ".heizwert OR ((" + EGhsListBean.DATATABLE + ".heizwert IS NULL) AND (" + table + ".heizwert IS NULL)))";
        		}
        		// where is still empty here, so it starts with the refkey condition. refkey and
        		// refan are Long values and are written into the SQL as plain numbers.
        		if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        		where += (EGhsListBean.DATATABLE + ".refkey = " + refkey);
        		// Example: refkey 12 with refan 5 gives "e_ghs.refkey = 12 AND e_ghs.refan = 5".
        		// With refan null, 0 or negative it gives "e_ghs.refkey = 12 AND e_ghs.refan IS
        		// NULL", matching the refan rule in the derived-table ON clauses.
        		if((refan != null) && (refan > 0)) {
            		if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
            		where += (EGhsListBean.DATATABLE + ".refan = " + refan);
        		} else {
            		if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
            		where += (EGhsListBean.DATATABLE + ".refan IS NULL");
        		}
        		// The database applies the validated sortierSpalte and sortierRichtg, so the array
        		// arrives already in the order that is later recorded in the sort fields.
        		if(BasicFunktionBean.isEmpty(where)) query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
        		else query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
	            database.debug("SQL-Query: \"" + query + "\"");
	            try {
	                log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_ghs' wird geladen");
	                // createSQLQuery runs the text as native SQL. Each addScalar names an alias
	                // with its Hibernate type, and their order fixes the positions in each
	                // returned Object[]: 0 intkey, 1 stoffnr, 2 stoffbez, 3 verwend, 4
	                // verwendktext, 5 heizwert, 6 einsatz, 7 geheimktext, 8 einsatzletzteabgabe, 9
	                // einsatzletzteabgabesumme, 10 isbrennstoff, 11 istierhaltung, 12
	                // ebrennintkey, 13 etierintkey.
	                qry = sess.createSQLQuery(query).
	                				addScalar("intkey", Hibernate.LONG).
	                				addScalar("stoffnr", Hibernate.STRING).
	                				addScalar("stoffbez", Hibernate.STRING).
	                				addScalar("verwend", Hibernate.STRING).
	                				addScalar("verwendktext", Hibernate.STRING).
	                				addScalar("heizwert", Hibernate.BIG_DECIMAL).
	                				addScalar("einsatz", Hibernate.BIG_DECIMAL).
	                				addScalar("geheimktext", Hibernate.STRING).
	                				addScalar("einsatzletzteabgabe", Hibernate.BIG_DECIMAL).
	                				addScalar("einsatzletzteabgabesumme", Hibernate.BIG_DECIMAL).
	                				addScalar("isbrennstoff", Hibernate.STRING).
	                				addScalar("istierhaltung", Hibernate.STRING).
	                				addScalar("ebrennintkey", Hibernate.LONG).
	                				addScalar("etierintkey", Hibernate.LONG);
	                listItemsTemp = qry.list();
	                if(listItemsTemp != null) {
	                	iter = listItemsTemp.iterator();
			            while(iter.hasNext()) {
			            	obj = (Object[]) iter.next();
			            	// Rows with a null intkey are skipped and never reach the array.
			            	if(obj != null && obj[0] != null) {
			            		// geheimktext, isbrennstoff and istierhaltung become display text:
			            		// exactly "J" gives "Ja", while null, empty or any other value
			            		// gives "Nein".
			            		if(BasicFunktionBean.isNotEmpty((String) obj[7]) && "J".equals(obj[7])) geheim = "Ja";
			            		else geheim = "Nein";
			            		if(BasicFunktionBean.isNotEmpty((String) obj[10]) && "J".equals(obj[10])) isBrennstoff = "Ja";
			            		else isBrennstoff = "Nein";
			            		if(BasicFunktionBean.isNotEmpty((String) obj[11]) && "J".equals(obj[11])) isTierhaltung = "Ja";
			            		else isTierhaltung = "Nein";
			            		// Takes einsatzletzteabgabe when present and falls back to
			            		// einsatzletzteabgabesumme. Example: position 8 null and 9 = 42
			            		// gives 42, while 8 = 30 gives 30 whatever 9 holds. Without
			            		// loadSpecialJoins both are NULL, so the value is null.
			            		einsatz = ((BigDecimal) obj[8]) == null ? (BigDecimal) obj[9] : (BigDecimal) obj[8];
			            		// The constructor receives the mapped texts in place of positions
			            		// 7, 10 and 11 and the chosen value in place of 8 and 9. All other
			            		// columns pass through by position.
			            		vec.add(new EGhsListObject((Long) obj[0], (String) obj[1], (String) obj[2], (String) obj[3], (String) obj[4], (BigDecimal) obj[5], (BigDecimal) obj[6], geheim, einsatz, isBrennstoff, isTierhaltung, (Long) obj[12], (Long) obj[13]));
				            }
			            }
	                }
	                // list is replaced only here, after every row is mapped, so an exception
	                // earlier leaves the previous array in place. No rows gives an empty array,
	                // not null.
	                if(vec != null && vec.size() > 0) this.list = (EGhsListObject[]) vec.toArray(new EGhsListObject[vec.size()]);
	                else this.list = new EGhsListObject[0];
	                log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_ghs' erfolgreich geladen");
	            } catch(HibernateException e) {
		            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		            throw e;
	            } catch(Exception e) {
		            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
		            throw e;
	            }
	            // The sort fields are recorded only after a successful query and describe the
	            // order the database applied.
	            this.sortierSpalte = sortierSpalte;
	            this.sortierRichtg = sortierRichtg;
	            // length goes back to 0 so that a display length chosen for the previous list, for
	            // example by setAllLength, does not carry over; getAnzeigeLaenge then falls back
	            // to getAnzahlProSeite.
	            this.resetLength();
	            NaviLogic.first(this,NaviLogic.calcTrefferProSeite(this,String.valueOf(10)));
	            log.debug("Methodenende");
        	} else {
        		// Only the exact uppercase strings "ASC" and "DESC" pass. null, empty, "asc" or
        		// anything else raises ParameterException, because the direction is also written
        		// into ORDER BY.
        		log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        		throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        	}
        } else {
        	log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
        	throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * Total number of loaded rows regardless of paging; 0 when list is null or empty.
     */
    public int getTrefferAnzahl() {
        return (list!=null ? list.length : 0);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length=length;
    }

    public void resetLength() {
        this.length = 0;
    }

    /**
     * Sets the display length to the full row count, so getListeNavi returns every row from the
     * start index on. With no rows the count is 0, which getAnzeigeLaenge treats as page-size mode
     * again.
     */
    public void setAllLength() {
        this.length = this.getTrefferAnzahl();
    }

    /**
     * Example: after setAllLength on 25 rows it returns 25; after resetLength it returns the page
     * size.
     */
    public int getAnzeigeLaenge() {
        if (this.getLength() == 0) {
            // Anzahl pro Seite anzeigen
            return this.getAnzahlProSeite();
        } else {
            // Nur bestimmte Eintrage anzeigen
            return this.getLength();
        }
    }

    /**
     * Copies the current page: indexes from getStartIndex up to but not including getStartIndex
     * plus getAnzeigeLaenge, cut off at the end of list. Example: 25 rows, start index 20 and page
     * size 10 give rows 20 to 24, five in all. A start index at or beyond the row count, or a null
     * list, gives an empty array, never null.
     */
    public EGhsListObject[] getListeNavi() {
    	log.debug("Methodenbeginn");
        Vector vec = new Vector(1,1);
        EGhsListObject temp[] = null;
        if(list != null && list.length >= this.getStartIndex()) {
            for(int i = (this.getStartIndex());(i < list.length && i < this.getStartIndex()+this.getAnzeigeLaenge());i++) {
                vec.add(list[i]);
            }
        }
        if(vec!=null && vec.size()>0) {
        	temp = (EGhsListObject[]) vec.toArray(new EGhsListObject[vec.size()]);
        } else {
        	temp = new EGhsListObject[0];
        }
        log.debug("Rückgabeparameter <- " + temp);
        return temp;
    }

    /**
     * Re-sorts the loaded rows in place with EGhsListComparator instead of querying again.
     * Arrays.sort on objects is stable, so rows that compare equal keep their current relative
     * order. Nothing happens, and the sort fields stay unchanged, when list is null or empty or
     * column fails isNotEmpty. direction is handed to the comparator unchecked, unlike in
     * loadListe.
     */
    public void sort(String column, String direction) {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> column: " + column);
    	log.debug("Methodenparameter -> direction: " + direction);
        if(list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
            Arrays.sort(list, new EGhsListComparator(column,direction));
            this.sortierSpalte = column;
            this.sortierRichtg = direction;
        }
        log.debug("Methodenende");
    }

    public String getSortierSpalte() {
        return this.sortierSpalte;
    }

    public String getSortierRichtg() {
    	return this.sortierRichtg;
    }

    /**
     * Records a column without reordering list; only sort and loadListe change the order of the
     * rows.
     */
    public void setSortierSpalte(String in) {
        this.sortierSpalte = in;
    }

    public void setSortierRichtg(String in) {
    	this.sortierRichtg = in;
    }


    /**
     * Clears both sort fields; list keeps its current order.
     */
    public void resetSortier() {
		this.sortierSpalte = null;
		this.sortierRichtg = null;
    }
}
