/*
 * Runs Hibernate HQL and native SQL against a caller-supplied session to support reporting on
 * facilities stored in p_betrieb. It reads threshold values and group reference tables for a given
 * year, and it lists facilities by state and year. It also finds which facilities exceeded a
 * threshold in releases (p_freis), water transfers (p_vabw) or summed waste quantities (p_vabf).
 * It maintains the r_eu table of delivered and candidate facilities. The write methods begin and
 * commit their own transaction on the session they receive.
 */
package de.renrorel.bube.xml2;

import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.business.R2005Bean;
import de.renrorel.bube.referenz.object.R2003Object;
import de.renrorel.bube.referenz.object.R2005Object;
import de.renrorel.bube.xml2.process.ValidatorXML;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class PrtrService {

    /**
     * Output from this class is logged under the ValidatorXML category.
     */
    private static final Logger log = Logger.getLogger( ValidatorXML.class );

    private R2005Bean r2005DAO = new R2005Bean();

    /**
     * isReadyPBetrieb treats a facility as not ready when its bearb equals either of these two
     * codes.
     */
    private static final String BEARB_BETREIBER = "01";
    private static final String BEARB_UN = "00";

    /**
     * The bound year is compared with jahrvon and jahrbis, so only reference rows valid in that
     * year are loaded.
     */
    private static final String SubstanceGroups="from R2003Object r where r.id.jahrvon <= :jahr and r.jahrbis >= :jahr";
    /**
     * Only facilities with abgabele set and bearb between 03 and 06 are returned.
     */
    private static final String PBetriebLandYear="from PBetriebObject b where b.jahr = :jahr and b.land = :land and not b.abgabele is null and b.bearb in ('03','04','05','06')";


    /**
     * Facility numbers whose yearly load in a release exceeds the r2005 threshold for the same
     * medium and substance, counting only threshold rows valid in that year. Because bearb is
     * compared as a string, "02" and above qualify.
     */
    private static final String AbgabeFreisUeber = "SELECT distinct b.kennnr FROM (p_betrieb b INNER JOIN p_freis f ON b.intkey = f.refkey) INNER JOIN r2005 s ON ((f.medium = s.refmed) AND (f.stoffnr = s.refpstf)) WHERE  not b.abgabele is null and b.bearb > '01' and b.jahr = (:jahr) and b.land = (:land) and ((:jahr) >= s.jahrvon and (:jahr) <= s.jahrbis) and f.jfracht > s.schwellw";
    /**
     * The inner query sums menge for each facility and abfart, and keeps abfart '1' totals above 2
     * and abfart '2' totals above 2000. The outer query maps those facility keys back to kennnr.
     */
    private static final String AbgabeVabfUeber = "select distinct b.kennnr from p_betrieb b, p_vabf f, (SELECT b.intkey as bstkey, f.abfart FROM p_betrieb b INNER JOIN p_vabf f ON b.intkey = f.refkey where  not b.abgabele is null and b.bearb > '01' and b.jahr = (:jahr) and b.land = (:land) GROUP BY b.intkey, f.abfart having ((f.abfart='1' and sum(f.menge) > 2) or (f.abfart='2' and sum(f.menge) > 2000))) s where f.refkey = b.intkey and f.refkey = s.bstkey and f.abfart = s.abfart";
    /**
     * The same threshold test as for releases, but for water transfers, with the medium fixed to
     * 'W'.
     */
    private static final String AbgabeVabwUeber = "SELECT distinct b.kennnr FROM (p_betrieb b INNER JOIN p_vabw f ON b.intkey = f.refkey) INNER JOIN r2005 s ON ('W' = s.refmed) AND (f.stoffnr = s.refpstf) where  not b.abgabele is null and b.bearb > '01' and b.jahr = (:jahr) and b.land = (:land) and ((:jahr)>=s.jahrvon And (:jahr)<=s.jahrbis) and f.jfracht > s.schwellw";

    /**
     * The table key is pasted into the SQL text through MessageFormat, while the table name is
     * bound as a parameter.
     */
    private static final String Confidentialities= "select g.ref_geheimk from z_geheimk g where g.refkey = {0} and g.ref_table = (:tabelle)";

    /**
     * Leaves delivered rows untouched.
     */
    private static final String DeleteCandidates="delete from r_eu r where r.land = (:land) and r.jahr = (:jahr) and not r.delivered";
    /**
     * Returns the latest delivered year strictly before the given year for one facility.
     */
    private static final String LastDelivery= "select max(jahr) from r_eu r where r.land = :land and r.kennnr = :kennnr and r.jahr < :jahr and r.delivered";

    /**
     * In MessageFormat, doubled single quotes produce one literal quote, so year 2012 becomes
     * ('2012')>=r.jahrvon.
     */
    private static final String Groups="select r.schl, r.ktext from r2004 r where ((''{0}'')>=r.jahrvon And (''{0}'')<=r.jahrbis)";

    public PrtrService() {
        
    }
    
    /**
     * Loads every R2005 entry with null filters and keeps those where jahrvon <= year <= jahrbis.
     * Each entry is keyed by refmed followed by refpstf, so medium "W" and substance "12" give
     * "W12". A later entry with the same key overwrites an earlier one.
     */
    @SuppressWarnings("unchecked")
    public Map<String, BigDecimal> getThresholds( Integer year, UserObject userObject, Session sess) throws Exception {
        Map<String, BigDecimal> result = new HashMap<String, BigDecimal>();
        for( R2005Object r: r2005DAO.loadEintraege( null, null, null, userObject, sess) ) {
            if( year.compareTo( new Integer( r.getJahrbis())) <= 0 && year.compareTo( new Integer(r.getId().getJahrvon())) >= 0 ) {
                result.put( r.getRefmed() + r.getRefpstf(), r.getSchwellw());
            }
        }
        return result;
    }
    
    /**
     * Maps each substance key schl to its group refstfgr, for the rows valid in the given year.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> getSubstanceGroups( Integer year, Session sess) {
        Map<String, String> result = new HashMap<String, String>();
        Query qu = sess.createQuery( SubstanceGroups);
        qu.setParameter( "jahr", year.toString());
        List<R2003Object> list = qu.list();
        for( R2003Object r2003: list) {
            result.put(r2003.getId().getSchl(), r2003.getRefstfgr());
        }
        return result;        
    }

    /**
     * Maps each group key schl to its short text ktext for the given year; the query text is built
     * by MessageFormat.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> getGruppen( Integer year, Session sess) {
        Map<String, String> result = new HashMap<String, String>();
        String sSQL = Groups;
        Object[] pars = { year.toString() };
        Query q = sess.createQuery( MessageFormat.format(sSQL, pars));
        List<Object[]> list = q.list();
        for( Object[] o: list)
            result.put((String)o[0], (String)o[1]);
        return result;
    }
    
    /**
     * Returns, for each facility, the last year before rYear in which it exceeded any threshold.
     * Years are scanned upward from 2007, so later years overwrite earlier ones: with rYear 2010
     * and excesses in 2007 and 2009, the result is 2009. If rYear is 2007 or less, the map is
     * empty.
     */
    @SuppressWarnings("unchecked")
	public Map<String,Integer> findLastAbgabeUeber( Integer rYear, String land, Session sess) {
    	Map<String,Integer> result = new HashMap<String,Integer>();
    	int first = 2007, last = rYear.intValue();
    	Set<String> yL = new HashSet<String>();
    	// Each year runs the three threshold queries and gathers the facility numbers from all of
    	// them into yL.
    	for( int j=first; j<last; j++) {   
            String sSQL = AbgabeFreisUeber;
            Query q = sess.createSQLQuery(sSQL);
            q.setString( "jahr", "" + j);
            q.setString( "land", land);
            for( Object o: q.list())
                yL.add((String)o);

            sSQL = AbgabeVabfUeber;
            q = sess.createSQLQuery(sSQL);
            q.setString( "jahr", "" + j);
            q.setString( "land", land);
            for( Object o: q.list())
                yL.add((String)o);

            sSQL = AbgabeVabwUeber;
            q = sess.createSQLQuery(sSQL);
            q.setString( "jahr", "" + j);
            q.setString( "land", land);
            for( Object o: q.list())
                yL.add((String)o);    		
            
            // jetzt schreiben
    		for( String d: yL) {
    			if( result.containsKey(d) ) // ersetzen
    				result.remove(d);
    			result.put(d, new Integer(j));
    		}
    		// Emptying yL after each year keeps a facility from being stamped with later years in
    		// which it did not exceed a threshold.
    		yL.clear();
    	}
    	return result;
    }

    /**
     * Returns -1 when the facility has no earlier delivery or the maximum year is not numeric; the
     * cast requires the column to come back as a String.
     */
    public int findLastEUDelivery( String land, String nummer, String jahr, Session sess) {
        Query q = sess.createSQLQuery(LastDelivery);
        q.setString( "land", land);
        q.setString( "kennnr", nummer);
        q.setString( "jahr", jahr);
        Object o = q.uniqueResult();
        if( o != null)
            try {
                return Integer.parseInt((String)o);
            } catch (NumberFormatException e) {
                return -1;
            }
        return -1;
    }

    /**
     * find all PBetriebe WHERE land = [land] AND jahr = [jahr] and bearb in ('03', '04', '05', '06')
     * 
     * @param land the state to find, e.g. 'NI'
     * @param year as string '2012'
     * @param sess
     * @return List is not null.
     */
    @SuppressWarnings("unchecked")
    public List<PBetriebObject> findPBetriebYear( String land, String year, Session sess) {
        // An empty land or year skips the query and returns an empty list, never null.
        if( StringUtils.isEmpty( land) || StringUtils.isEmpty(year))
            return new ArrayList<PBetriebObject>();
        
        Query q = sess.createQuery( PBetriebLandYear);
        q.setParameter( "jahr", year);
        q.setParameter( "land", land);
        return q.list();
    }

    /** returns a count(*) of undelivered (not kommuniziert) details */
    public int countPBetriebYearUndelivered( String land, String year, Session sess) {
        // -1 for empty input keeps it apart from a real count of 0. The count covers facilities
        // with no abgabele or with bearb 00 or 01.
        if( StringUtils.isEmpty( land) || StringUtils.isEmpty(year))
            return -1;
        String sq = "select count(*) from p_betrieb b where b.jahr = :jahr and b.land = :land and (b.abgabele is null or b.bearb in ('00','01'))";
        Query q = sess.createSQLQuery(sq);
        q.setString( "jahr", year);
        q.setString( "land", land);
        // The cast requires the driver to return count(*) as BigInteger.
        BigInteger anz = (BigInteger)q.uniqueResult();
        return anz.intValue();
    }

    /**
     * find a single PBetrieb by Id
     * @param id
     * @return PBetrieb
     */
    public PBetriebObject findPBetriebById( Long id) {
        PBetriebBean pBetriebBean = new PBetriebBean();
        return pBetriebBean.findById(id, false);
    }
    
    public boolean isReadyPBetrieb( PBetriebObject pbetrieb) {
        // Ready means abgabeer is set and bearb is neither "00" nor "01"; a null argument throws
        // NullPointerException.
        return pbetrieb.getAbgabeer() != null && !BEARB_UN.equals(pbetrieb.getBearb()) && !BEARB_BETREIBER.equals(pbetrieb.getBearb());
    }

    public Set<String> findConfidentialities( Long tabkey, String tabelle, Session sess) {
        // Passing the key as a String means MessageFormat inserts the digits as-is, so 1234 is not
        // formatted as "1,234".
        Object[] pars = { StringUtils.stripEnd(tabkey.toString(), ".") };
        Set<String> r = new HashSet<String>();
        Query q = sess.createSQLQuery(MessageFormat.format(Confidentialities, pars));
        q.setString( "tabelle", tabelle);
        r.addAll( q.list());
        return r;
    }

    /**
     * Empties r_eu in one transaction, then fills it in a second transaction with every distinct
     * land, kennnr and year that exceeded a threshold in any year, marking these rows delivered.
     * Returns the number of inserted rows.
     */
    public int initREu( Session sess) {
    	emptyREu( sess);
    	String nativeSQL = "insert into r_eu(jahr, land, kennnr, delivered) " +
    			"select d.jahr, d.land, d.kennnr, true from (" +
    			"SELECT distinct b.land, b.kennnr, b.jahr FROM (p_betrieb b INNER JOIN p_vabw f ON b.intkey = f.refkey) " + 
				"INNER JOIN r2005 s ON (('W' = s.refmed) AND (f.stoffnr = s.refpstf)) " + 
				"WHERE  not b.abgabele is null and b.bearb > '01' " + 
				"and b.jahr >= s.jahrvon and b.jahr <= s.jahrbis and f.jfracht > s.schwellw " +
				"UNION " +
				"SELECT distinct b.land, b.kennnr, b.jahr FROM (p_betrieb b INNER JOIN p_freis f ON b.intkey = f.refkey) " + 
				"INNER JOIN r2005 s ON ((f.medium = s.refmed) AND (f.stoffnr = s.refpstf)) " + 
				"WHERE  not b.abgabele is null and b.bearb > '01' " + 
				"and b.jahr >= s.jahrvon and b.jahr <= s.jahrbis and f.jfracht > s.schwellw " +
				"UNION " +
				"SELECT distinct b.land, b.kennnr, b.jahr FROM p_betrieb b " + 
				"INNER JOIN (SELECT b.intkey as bstkey, f.abfart FROM p_betrieb b INNER JOIN p_vabf f ON b.intkey = f.refkey " + 
				"where  not b.abgabele is null and b.bearb > '01' " +
				"GROUP BY b.intkey, f.abfart having ((f.abfart='1' and sum(f.menge) > 2) or (f.abfart='2' and sum(f.menge) > 2000)) ) " + 
				"s on b.intkey = s.bstkey " +
				") d";    	
    	Query q = sess.createSQLQuery( nativeSQL);
    	sess.getTransaction().begin();
    	int jj = q.executeUpdate();
    	sess.getTransaction().commit();
    	log.debug( "+++ r_eu initialized with " + jj + " DS");
    	return jj;
    }
    
    /**
     * Deletes every r_eu row in its own committed transaction and returns how many it removed.
     */
    private int emptyREu( Session sess) {
    	sess.getTransaction().begin();
    	int dels = sess.createSQLQuery( "delete from r_eu").executeUpdate();
    	sess.getTransaction().commit();
    	log.debug( "+++ deleted from r_eu " + dels + " DS");
    	return dels;
    }
    
    /**
     * Deletes the undelivered rows for one state and year, flushing before the commit. On any
     * error it rolls back if a transaction is still active and returns -1.
     */
    public int deleteCandidatesREu( String theState, String year, Session sess) {
        Query q = sess.createSQLQuery(DeleteCandidates);
        q.setString( "land", theState);
        q.setString( "jahr", year);
        try {
            sess.getTransaction().begin();
            int dels = q.executeUpdate();
            sess.flush();
            sess.getTransaction().commit();
            log.debug( "+++ candidates deleted from r_eu " + dels + " DS, land = " + theState + ", Jahr = " + year);
            return dels;
        } catch (Exception e) {
            log.error( "+++ error deleting from r_eu: " + e.getMessage());
            if( sess.getTransaction().isActive())
                sess.getTransaction().rollback();
            return -1;
        }
    }
    
    /**
     * Inserts one undelivered row using positional parameters. Returns 1 after the commit, or 0
     * after rolling back a failed insert.
     */
    public int insertCandidate( String theState, String year, String kennnr, Session sess) {
    	String nativeSQL = "insert into r_eu(jahr, land, kennnr, delivered) values(?, ?, ?, ?)";
    	Query q = sess.createSQLQuery( nativeSQL);
    	q.setParameter( 0, year);
    	q.setParameter( 1, theState);
    	q.setParameter( 2, kennnr);
    	q.setParameter( 3, new Boolean( false));
    	sess.getTransaction().begin();
    	try {
        	q.executeUpdate();
		} catch (Exception e) {
			log.error( "+++ error writing candidate: ", e);
			sess.getTransaction().rollback();
			return 0;
		}
    	sess.getTransaction().commit();
    	return 1;
    }

}
