package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Business operations on table 'p_betrieb'. Methods that take a Session work inside the caller's
 * transaction and never commit or close it. The overloads without a Session open their own session
 * and transaction, commit on success, roll back on failure and always close the session.
 */
public class PBetriebBean
        extends AbstractBean<PBetriebObject, Long>
        implements Serializable {

    private static final Logger log = Logger.getLogger(PBetriebBean.class);

    /**
     * A separate named logger receives Hibernate errors and the begin, commit and rollback
     * messages of transactions.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Fügt Einträge bzw. Aktualisiert Einträge in Tabelle 'p_betrieb' und ihre
     * Unterelemente - mit neuen Daten aus Tabelle 's_arb'
     * 
     * @param wahlLong
     *            Array mit den ausgewählten s_arb-Daten
     * @param jahr
     *            Ausgewähltes Projektjahr
     * @param userObject
     *            Benutzer
     * @param rechteBean
     *            Klasse, die die Rechteverwaltung abwickelt
     * @param checkRechte
     *            Flag, das bestimmt, ob Rechte beachtet werden sollen
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * @param sess
     *            Session, in der gearbeitet wird
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws ApplicationException
     *             Fehler in der Methodenlogik
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     * 
     * @return Status
     */
    public int addSaveSArbEintraege(
    		final Long[]               wahlLong, 
    		final String               jahr, 
    		final UserObject           userObject, 
    		final RechteBean           rechteBean, 
    		final boolean              checkRechte, 
    		final boolean              saveDisableFields, 
    		final Session              sess) 
    throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> wahlLong " + wahlLong);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        // jahr, userObject, rechteBean and sess are required, otherwise ParameterException is
        // thrown. wahlLong may be null or empty, in which case nothing is written and 0 is
        // returned. The new row's jahr comes from the s_arb entry, not from this parameter.
        if (   !BasicFunktionBean.isEmpty(jahr) 
        		&& userObject != null 
        		&& rechteBean != null 
        		&& sess != null) {
            SArbBean sArbBean = new SArbBean();
            PTaetBean pTaetBean = new PTaetBean();
            Vector<Long> vec = new Vector<Long>(1, 1);
            PBetriebObject itemValue = null;
            SArbObject sArbObject = null;
            Long intkey = null;
            Long[] intkeys = null;
            Object[] intkeysObject = null;
            String kennnr = null;
            String where = null;
            int iStatus = 0;
            // One timestamp serves the whole call, so every row inserted here gets the same
            // aenddat and laenddat.
            Date datum = new Date();
            try {
                if (wahlLong != null
                        && wahlLong.length > 0) {
                    for (int i = 0; i < wahlLong.length; i++) {
                        sArbObject = sArbBean.loadEintrag(wahlLong[i], userObject, sess);
                        // Entries that do not load, or whose intkey is null, zero or negative, are
                        // skipped without a message.
                        if (sArbObject != null
                                && sArbObject.getIntkey() != null
                                && sArbObject.getIntkey().longValue() > 0){
                            kennnr = sArbObject.getKennnr();
                            // s_arb entries without kennnr are skipped entirely. No p_betrieb row
                            // is inserted or updated for them, and iStatus is unchanged.
                            if (BasicFunktionBean.isNotEmpty(kennnr)) {
                                where = "refkey=" + sArbObject.getIntkey();
                                where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
                                // Existence is tested with the same where clause that the else
                                // branch uses to look up keys, so "exists" here and the rows
                                // updated there are the same set. If any row matches, every
                                // matching p_betrieb row is updated and none is inserted.
                                if (!SQLBasicFunktionBean.checkDataset("intkey", "p_betrieb", where, Hibernate.LONG, sess)) {
                                    log.info("Daten in Tabelle 'p_betrieb' werden hinzugefügt");
                                    iStatus++;
                                    itemValue = new PBetriebObject();
                                    itemValue.setRefkey(sArbObject.getIntkey());
                                    itemValue.setKennnr(kennnr);
                                    itemValue.setJahr(sArbObject.getJahr());
                                    itemValue.setLand(sArbObject.getLand());
                                    itemValue.setBehnr(sArbObject.getBehnr());
                                    itemValue.setAstnr(sArbObject.getAstnr());
                                    itemValue.setAkz(sArbObject.getAkz());
                                    itemValue.setEinleitnr(sArbObject.getEinleitnr());
                                    itemValue.setErzeuger(sArbObject.getErzeugnr());
                                    itemValue.setGrefsys(sArbObject.getGrefsys());
                                    itemValue.setBearb("01");
                                    itemValue.setAenddat(datum);
                                    // bearb was set to "01" just above, so on insert laenddat
                                    // always equals aenddat.
                                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb())
                                    		&& "01".equals(itemValue.getBearb())) {
                                        itemValue.setLaenddat(datum);
                                    }
                                    // The name, address and classification fields are copied only
                                    // if rights are not checked or the user holds "RW" on
                                    // "p_betrieb_orange". Otherwise the new row gets just the key
                                    // and reference fields set above.
                                    if (   !checkRechte
                                    		|| "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null))) {
                                    	itemValue.setGemde(sArbObject.getGemde());
                                    	itemValue.setBname1(sArbObject.getBname1());
                                    	itemValue.setBname2(sArbObject.getBname2());
                                    	itemValue.setName1(sArbObject.getName1());
                                    	itemValue.setName2(sArbObject.getName2());
                                    	itemValue.setStrasse(sArbObject.getStrasse());
                                    	itemValue.setNr(sArbObject.getNr());
                                    	itemValue.setPlzstr(sArbObject.getPlzstr());
                                    	itemValue.setOrt(sArbObject.getOrt());
                                    	itemValue.setRechtsw(sArbObject.getRechtsw());
                                    	itemValue.setHochw(sArbObject.getHochw());
                                    	itemValue.setFlezgeb(sArbObject.getFlezgeb());
                                    	itemValue.setNace(sArbObject.getNace());
                                    	itemValue.setEmail(sArbObject.getEmail());
                                    }
                                    sess.save(itemValue);
                                    // Flush and clear are controlled by global configuration
                                    // flags. With flushing off, constraint violations surface only
                                    // when the caller flushes or commits.
                                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                                        sess.flush();
                                    }
                                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                                        // Clearing detaches every entity in the caller's session,
                                        // not only itemValue. Objects the caller loaded before
                                        // this call are no longer tracked afterwards.
                                        sess.clear();
                                    }
                                    intkey = itemValue.getIntkey();
                                    // This call must come after save, because the new intkey is
                                    // only assigned by sess.save. It gets the s_arb key and the
                                    // new p_betrieb key rather than itemValue, which clear may
                                    // already have detached. It uses the caller's session, so its
                                    // work commits or rolls back together with this insert.
                                    pTaetBean.addSArbEintraege(sArbObject.getIntkey(), intkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
                                } else {
                                    where = "refkey=" + sArbObject.getIntkey();
                                    where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
                                    intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "p_betrieb", where, Hibernate.LONG, sess);
                                    // A fresh vector is created for each s_arb entry, so keys
                                    // found for earlier entries are not updated again.
                                    vec = new Vector<Long>(1, 1);
                                    if (intkeysObject != null) {
                                        for (int j = 0; j < intkeysObject.length; j++) {
                                            if (intkeysObject[j] != null) {
                                                vec.add((Long)intkeysObject[j]);
                                            }
                                        }
                                    }
                                    // If no non-null key was found, intkeys stays null and nothing
                                    // is updated for this refkey.
                                    if (vec != null
                                            && vec.size() > 0) {
                                        intkeys = vec.toArray(new Long[vec.size()]);
                                    } else {
                                    	intkeys = null;
                                    }
                                    if (intkeys != null) {
                                        for (int j = 0; j < intkeys.length; j++) {
                                            if (intkeys[j] != null) {
                                                itemValue = loadEintrag(intkeys[j], userObject, sess);
                                                // The right is checked for each row against that
                                                // row's current bearb. Rows sharing one refkey can
                                                // therefore differ: some are updated and the others
                                                // are skipped without a message.
                                                if ("RW".equals(rechteBean.getRechtBySeite("p_betrieb_ugsave", true, itemValue.getBearb()))) {
                                                    // iStatus is assigned here, not incremented. After
                                                    // an update, the returned value is the last result
                                                    // of saveSArbEintrag, and any later inserts in the
                                                    // same call count on from that value. The update
                                                    // always runs with checkRechte false and
                                                    // saveDisableFields true, whatever the caller
                                                    // passed, so access is decided only by the
                                                    // "p_betrieb_ugsave" right checked above.
                                                    iStatus = saveSArbEintrag(sArbObject, itemValue, userObject, rechteBean, false, true, sess);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (HibernateException e) {
                // HibernateException is caught before Exception, so database errors go to the
                // "database" logger and everything else to the class logger. Both are rethrown
                // unchanged. Nothing is rolled back here; that is left to whoever owns the
                // session.
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Rückgabeparameter <- " + iStatus);
            return iStatus;
        } else {
        	log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * Bearbeitungsstatus eines Eintrages in Tabelle 'p_betrieb' aktualisieren
     * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param bearb
     *            Wert für das Property bearb
     * @param userObject
     *            Benutzer
     * @param rechteBean
     *            Klasse, die die Rechteverwaltung abwickelt
     * @param checkRechte
     *            Flag, das bestimmt, ob Rechte beachtet werden sollen
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * @param sess
     *            Session, in der gearbeitet wird
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws ApplicationException
     *             Fehler in der Methodenlogik
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     */
    public void saveBearbEintrag(
    		final Long                 intkey, 
    		final String               bearb, 
    		final UserObject           userObject, 
    		final RechteBean           rechteBean, 
    		final boolean              checkRechte, 
    		final boolean              saveDisableFields, 
    		final Session              sess) 
    throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> bearb: " + bearb);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        // intkey 0 is accepted, and bearb must be non-empty. A row that cannot be loaded raises
        // ApplicationException, which is logged and rethrown.
        if (   intkey != null
        		&& intkey >= 0
        		&& !BasicFunktionBean.isEmpty(bearb)
        		&& userObject != null 
        		&& rechteBean != null 
        		&& sess != null) {
            PBetriebObject itemValue = null;
            Date datum = new Date();
            String sLastBearb = null;
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
                itemValue = loadEintrag(intkey, userObject, sess);
                if (itemValue != null) {
                    // The previous status is kept before it is overwritten, because laenddat is
                    // stamped only when the row leaves status "01". Example: "01" to "02" sets
                    // aenddat and laenddat; "02" to "03" sets only aenddat; "01" to "01" sets
                    // both.
                    sLastBearb = itemValue.getBearb();
                    itemValue.setBearb(bearb);
                    itemValue.setAenddat(datum);
                    if (BasicFunktionBean.isNotEmpty(sLastBearb)
                    		&& "01".equals(sLastBearb)) {
                        itemValue.setLaenddat(datum);
                    }
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Methodenende");
        } else {
        	log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * Akz eines Eintrags in Tabelle 'p_betrieb' aktualisieren
     * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param akz
     *            Wert für das Property akz
     * @param userObject
     *            Benutzer
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     */
    public void saveAkzEintrag(
    		final Long                 intkey, 
    		final String               akz, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields)
    throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> akz: " + akz);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        if (   intkey != null
        		&& intkey >= 0
        		&& userObject != null) {
            Session sess = null;
            Transaction trx = null;
            try {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            try {
                // akz is not validated; a null or empty value is written as given, but only when
                // saveDisableFields is true.
                saveAkzEintrag(intkey, akz, userObject, saveDisableFields, sess);
                // The flag decides whether the commit goes through the session's current
                // transaction or through the handle from beginTransaction. The rollback branches
                // below follow the same flag, so commit and rollback act on the same transaction.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
                    }
                } catch (Exception exc) {
                    // A rollback failure is rethrown in place of the original error, which has
                    // already been logged just above.
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
                    }
                } catch (Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        // An exception thrown here replaces any exception already leaving the try
                        // block. The method then fails even after a successful commit.
                        throw e;
                    }
                }
            }
            log.debug("Methodenende");
        } else {
        	log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }
    }

    /**
     * Akz eines Eintrags in Tabelle 'p_betrieb' aktualisieren
     * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param akz
     *            Wert für das Property akz
     * @param userObject
     *            Benutzer
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * @param sess
     *            Session, in der gearbeitet wird
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws ApplicationException
     *             Fehler in der Methodenlogik
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     */
    public void saveAkzEintrag(
    		final Long                 intkey, 
    		final String               akz, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields, 
    		final Session              sess)
    throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> akz: " + akz);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        // intkey 0 is accepted. A row that cannot be loaded raises ApplicationException, which is
        // logged and rethrown.
        if (   intkey != null
        		&& intkey >= 0L
        		&& userObject != null
        		&& sess != null) {
            PBetriebObject itemValue = null;
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
                itemValue = loadEintrag(intkey, userObject, sess);
                if (itemValue != null) {
                    // With saveDisableFields false the row is still passed to update, but akz
                    // keeps its loaded value.
                    if (saveDisableFields) {
                        itemValue.setAkz(akz);
                    }
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Methodenende");
        } else {
        	log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

	/**
	 * Speichert die Umschlüsselung nach der Vorlage
	 * des Metadatenteils eines pbetriebobject per primary key (intkey)
	 * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param astnr
     *            Wert für das Property astnr
     * @param behnr
     *            Wert für das Property behnr
     * @param kennnr
     *            Wert für das Property kennnr
	 * @param userObject
	 *            Benutzer
	 * @param saveDisableFields
	 *            Flag, das bestimmt, ob disabled Felder mit speichern
	 * 
	 * @throws ParameterException
	 *             Fehlerhafter Parameter
	 * @throws HibernateException
	 *             Fehler im Hibernate-Framework
	 * @throws Exception
	 *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
	 */
    public void saveUmschluesseln(
    		final Long                 intkey, 
    		final String               astnr, 
    		final String               behnr, 
    		final String               kennnr, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields)
    throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> astnr: " + astnr);
        log.debug("Methodenparameter -> behnr: " + behnr);
        log.debug("Methodenparameter -> kennnr: " + kennnr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        if (   intkey != null
        		&& intkey >= 0
        		&& userObject != null) {
            Session sess = null;
            Transaction trx = null;
            try {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            try {
                // Transaction handling is the same as in saveAkzEintrag: commit on success,
                // rollback and rethrow on any failure, and the session closed in finally.
                saveUmschluesseln(intkey, astnr, behnr, kennnr, userObject, saveDisableFields, sess);
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
                    }
                } catch (Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
                    }
                } catch (Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
            } finally {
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
        } else {
        	log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }
    }

	/**
	 * Speichert die Umschlüsselung in das pbetriebobject nach Vorlage des 
	 * Metadatenteiles des pbetriebobjects per primary key (intkey)
	 * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param astnr
     *            Wert für das Property astnr
     * @param behnr
     *            Wert für das Property behnr
     * @param kennnr
     *            Wert für das Property kennnr
	 * @param userObject
	 *            Benutzer
	 * @param saveDisableFields
	 *            Flag, das bestimmt, ob disabled Felder mit speichern
	 * @param sess
	 *            Session, in der gearbeitet wird
	 * 
	 * @throws ParameterException
	 *             Fehlerhafter Parameter
	 * @throws ApplicationException
	 *             Fehler in der Methodenlogik
	 * @throws HibernateException
	 *             Fehler im Hibernate-Framework
	 * @throws Exception
	 *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
	 */
    public void saveUmschluesseln(
    		final Long                 intkey, 
    		final String               astnr, 
    		final String               behnr, 
    		final String               kennnr, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields, 
    		final Session              sess)
    throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> astnr: " + astnr);
        log.debug("Methodenparameter -> behnr: " + behnr);
        log.debug("Methodenparameter -> kennnr: " + kennnr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        // intkey 0 is accepted. astnr, behnr and kennnr are not checked here.
        if (   intkey != null
        		&& intkey >= 0L
        		&& userObject != null
        		&& sess != null) {
            PBetriebObject itemValue = null;
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
                itemValue = loadEintrag(intkey, userObject, sess);
                if (itemValue != null) {
                    // astnr, behnr and kennnr are written together or not at all, and null values
                    // are written as given. With saveDisableFields false the row keeps all three
                    // loaded values.
                    if (saveDisableFields) {
						itemValue.setAstnr(astnr);
						itemValue.setBehnr(behnr);
						itemValue.setKennnr(kennnr);
                    }
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Methodenende");
        } else {
        	log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

}
