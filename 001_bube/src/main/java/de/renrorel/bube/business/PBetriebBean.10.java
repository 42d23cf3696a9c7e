package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Service for records of table p_betrieb. It recomputes the threshold flags per release medium and
 * sets or withdraws the release date.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(PBetriebBean.class);
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * F&uuml;r einen Datensatz in der Tabelle 'p_betrieb' mit dem &uuml;bergebenen Prim&auml;rschl&uuml;ssel 'intkey'
	 * die Schwellwert-Kennzeichen neu berechnen (Status-Parameter ungleich "5") oder leere Kennzeichen
	 * auf "5" setzen (Status-Parameter = "5") und dann speichern.
	 * @param intkey
	 * @param status
	 * @param userObject
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveSchwellw(Long intkey, String status, UserObject userObject, org.hibernate.Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Flag codes set here: "1" means only values at or below the limit were found, "2" only
		// values above it, "3" both, "5" is written only when the caller passes status "5", and
		// null means nothing to classify.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> status: " + status);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        // intkey 0 is accepted and only negative keys are rejected. Any non-empty status other
        // than "5" triggers a full recomputation.
        if (intkey == null || intkey < 0 || BasicFunktionBean.isEmpty(status) || userObject == null || sess == null) {
        	log.warn("Methodenparameter intkey (" + intkey + "), status (" + status + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        	throw new ParameterException("Methodenparameter intkey (" + intkey + "), status (" + status + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        PBetriebObject itemValue = null;
        Query qry = null;
        String query = "";
        int iCnt = 0;
        Date datum = new Date();
        try {
            log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
            itemValue = loadEintrag(intkey, userObject, sess);
            if (itemValue == null) {
            	log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            	throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            }
			// Every medium block below either runs its first step, which overwrites the flag, or
			// finds no rows. So on recomputation an old flag survives only if it is "5" and the
			// table has no rows for that medium.
			if (!"5".equals(status)) {
				// Freisetzung Boden
				query = "SELECT * FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'B'";
				qry = sess.createSQLQuery(query);
				// No soil rows: a "5" flag is kept and any other value is cleared. If rows exist,
				// a "5" is replaced by the computed code.
				if (qry.list().size() == 0) {
					if (!"5".equals(itemValue.getFreisb())) itemValue.setFreisb(null);
				} else {
					// Summe der Stoffe 062, 065, 073, 078 <= 200
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'B' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum <= 200";
					// The SUM is wrapped so the outer WHERE can filter on it. The result has at
					// most one row. If none of the four substances is present, SUM is NULL, the
					// comparison is not true and no row comes back.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// This first step always overwrites the flag. Later steps only fill an empty
					// flag or raise an opposite code to "3", so this step must stay first.
					if (iCnt == 0) itemValue.setFreisb(null);
					else if (iCnt > 0) itemValue.setFreisb("1");
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'B' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum > 200";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// Example: 062 = 120 and 065 = 100 gives a sum of 220. The previous step
					// cleared the flag, so this sets "2". With a sum of 110 the flag is already
					// "1" and becomes "3" here.
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisb()) && "1".equals(itemValue.getFreisb())) itemValue.setFreisb("3");
					// <= Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'B' AND p_freis.jfracht <= r2005.schwellw";
					// Because the comparison is against r2005.schwellw, rows without a matching
					// r2005 entry have a NULL limit and count in neither this step nor the next.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// A flag already at "3", or at the same code, is left unchanged. Only "2" plus
					// a value at or below the limit becomes "3".
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb("1");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisb()) && "2".equals(itemValue.getFreisb())) itemValue.setFreisb("3");
					// > Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'B' AND p_freis.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisb()) && "1".equals(itemValue.getFreisb())) itemValue.setFreisb("3");
				}
				// Freisetzung Luft
				query = "SELECT * FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'L'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					// Same empty rule as for soil: only "5" survives.
					if (!"5".equals(itemValue.getFreisl())) itemValue.setFreisl(null);
				} else {
					// <= Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.medium = 'L' AND p_freis.jfracht <= r2005.schwellw";
					// Air has no summed substance group, so this at-or-below step is the one that
					// resets the flag and must precede the above-limit step.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0) itemValue.setFreisl(null);
					else if (iCnt > 0) itemValue.setFreisl("1");
					// > Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.medium = 'L' AND p_freis.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisl())) itemValue.setFreisl(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisl())) itemValue.setFreisl("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisl()) && "1".equals(itemValue.getFreisl())) itemValue.setFreisl("3");
				}
				// Freisetzung Wasser
				query = "SELECT * FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'W'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					// Same empty rule as for soil: only "5" survives.
					if (!"5".equals(itemValue.getFreisw())) itemValue.setFreisw(null);
				} else {
					// Summe der Stoffe 062, 065, 073, 078 <= 200
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'W' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum <= 200";
					// Water uses the same sequence as soil: group sum first, then each remaining
					// substance against its own limit.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0) itemValue.setFreisw(null);
					else if (iCnt > 0) itemValue.setFreisw("1");
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'W' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum > 200";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisw()) && "1".equals(itemValue.getFreisw())) itemValue.setFreisw("3");
					// <= Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'W' AND p_freis.jfracht <= r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw("1");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisw()) && "2".equals(itemValue.getFreisw())) itemValue.setFreisw("3");
					// > Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'W' AND p_freis.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisw()) && "1".equals(itemValue.getFreisw())) itemValue.setFreisw("3");
				}
				// Verbringung in Wasser
				query = "SELECT * FROM p_vabw WHERE refkey = " + intkey;
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					// Same empty rule as for soil: only "5" survives.
					if (!"5".equals(itemValue.getVerbw())) itemValue.setVerbw(null);
				} else {
					// Summe der Stoffe 062, 065, 073, 078 <= 200
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_vabw WHERE refkey = " + intkey + " AND p_vabw.stoffnr IN ('062','065','073','078')) a WHERE a.ssum <= 200";
					// p_vabw has no medium column. The group sum covers all rows of the record,
					// and the limits below are looked up with medium 'W'.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0) itemValue.setVerbw(null);
					else if (iCnt > 0) itemValue.setVerbw("1");
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_vabw WHERE refkey = " + intkey + " AND p_vabw.stoffnr IN ('062','065','073','078')) a WHERE a.ssum > 200";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getVerbw()) && "1".equals(itemValue.getVerbw())) itemValue.setVerbw("3");
					// <= Schwellwert
					query = "SELECT * FROM p_vabw LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_vabw.stoffnr AND r2005.refmed = 'W'", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_vabw.stoffnr NOT IN ('062','065','073','078') AND p_vabw.jfracht <= r2005.schwellw";
					// Rows without a matching r2005 entry fall in neither count, as for the
					// release tables.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw("1");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getVerbw()) && "2".equals(itemValue.getVerbw())) itemValue.setVerbw("3");
					// > Schwellwert
					query = "SELECT * FROM p_vabw LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_vabw.stoffnr AND r2005.refmed = 'W'", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_vabw.stoffnr NOT IN ('062','065','073','078') AND p_vabw.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getVerbw()) && "1".equals(itemValue.getVerbw())) itemValue.setVerbw("3");
				}
				// Verbringung von Abfällen, abfart '1'
				// <= 2
				query = "SELECT * FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '1'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					// Same empty rule as for soil: only "5" survives.
					if (!"5".equals(itemValue.getVerba())) itemValue.setVerba(null);
				} else {
					query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '1'" +
							" ) a WHERE a.ssum <= 2";
					// The two sum ranges exclude each other, so this flag is only ever "1", "2" or
					// null, never "3". If every menge is NULL, the sum is NULL and neither query
					// returns a row, which leaves null.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt > 0) itemValue.setVerba("1");
					else if (iCnt == 0) {
						// > 2
						query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '1'" +
								" ) a WHERE a.ssum > 2";
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();
						if (iCnt == 0) itemValue.setVerba(null);
						else if (iCnt > 0) itemValue.setVerba("2");
					}
				}
				// Verbringung von Abfällen, abfart '2'
				// <= 2000
				query = "SELECT * FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '2'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					// Same empty rule as for soil: only "5" survives.
					if (!"5".equals(itemValue.getVerbang())) itemValue.setVerbang(null);
				} else {
					query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '2'" +
							") a WHERE a.ssum <= 2000";
					// Same scheme as above with limit 2000: "1", "2" or null, never "3".
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt > 0) itemValue.setVerbang("1");
					else if (iCnt == 0) {
						// > 2000
						query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '2'" +
								") a WHERE a.ssum > 2000";
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();
						if (iCnt == 0) itemValue.setVerbang(null);
						else if (iCnt > 0) itemValue.setVerbang("2");
					}
				}
				// Forcing status away from "5" guarantees that the fill block below runs only when
				// the caller passed "5", never after a recomputation.
				status = "9";
			}
			// Only empty flags are filled. Flags that already hold a code keep it, and no
			// recomputation happens in this path.
			if ("5".equals(status)) {
				if (BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(status);
				if (BasicFunktionBean.isEmpty(itemValue.getFreisl())) itemValue.setFreisl(status);
				if (BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(status);
				if (BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(status);
				if (BasicFunktionBean.isEmpty(itemValue.getVerba())) itemValue.setVerba(status);
				if (BasicFunktionBean.isEmpty(itemValue.getVerbang())) itemValue.setVerbang(status);
			}
			// The change date is set on both paths, even when no flag changed.
			itemValue.setAenddat(datum);
			// Daten in Tabelle 'p_betrieb' mit übergebenem primary key speichern
			sess.update(itemValue);
			// Flush and clear depend on configuration. Without flush, errors from the update may
			// only surface later when the caller's session flushes.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
        } catch (HibernateException e) {
            // The HibernateException catch must stay before the general one, so database errors go
            // to the "database" logger. Both are rethrown unchanged.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        	throw e; // Fehler weiterwerfen
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        	throw ex; // Fehler weiterwerfen
        }
	}

	/**
	 * Einen Datensatz in der Tabelle 'p_betrieb' mit dem übergebenen Prim&auml;rschl&uuml;ssel 'intkey'
	 * als zur Freigabe oder Freigabezur&uuml;cknahme markieren.
	 * @param intkey
	 * @param set
	 * @param userObject
	 * @param rechteBean
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveFreigabeEintrag(Long intkey, boolean set, UserObject userObject, RechteBean rechteBean, org.hibernate.Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Sets or withdraws the release date of one p_betrieb record.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> sess: " + sess);
        // Unlike saveSchwellw, this method needs rechteBean to check the user's rights.
        if (intkey == null || intkey < 0 || userObject == null || rechteBean == null || sess == null) {
        	log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        	throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
        PBetriebObject itemValue = null;
        Date datum = new Date();
        try {
            log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
            itemValue = loadEintrag(intkey, userObject, sess);
            if (itemValue == null) {
            	log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            	throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            }
            // Setting requires all of: set, "RW" rights on page p_betrieb for "01", and a record
            // with bearb "01". The rights check runs before bearb is read. If any condition fails,
            // freigabe keeps its old value.
            if (set && "RW".equals(rechteBean.getRechtBySeite("p_betrieb", true, "01")) && itemValue.getBearb().equals("01")) { // nur Landesdaten können freigegeben werden und Datensatz auf Landesebene angelegt
    			itemValue.setFreigabe(datum);
            } else if (!set) {
    			itemValue.setFreigabe(null);
            }
			// Daten in Tabelle 'p_betrieb' mit übergebenem primary key speichern
			sess.update(itemValue);
			// update is called even when no branch above changed the record. This method does not
			// touch the change date.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
        	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        	throw e; // Fehler weiterwerfen
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        	throw ex; // Fehler weiterwerfen
        }
		log.debug("Methodenende");
	}

}
