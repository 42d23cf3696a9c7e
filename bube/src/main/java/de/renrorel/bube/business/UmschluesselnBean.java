/*
 * Reads and updates rows of the s_arb table through Hibernate and carries changed astnr, behnr and
 * kennnr values and new GFA id numbers over to rows in other tables that refer to an s_arb row.
 * Most operations come in pairs: one opens its own session and transaction from
 * HibernateSessionFactory, calls the overload that takes a Session, then commits, or rolls back on
 * any exception, and closes the session. The Session overload does the work and leaves transaction
 * control to its caller. The save path reloads the stored row through the Session loadEintrag and
 * keeps its old astnr and behnr. It then updates that row and its dependents in e_betrst,
 * p_betrieb, g_gfa, s_anl, s_an and the i_ben/z_astnr link, all in one session. loadGfaIdList
 * returns flat s_anl/s_an id rows, and getSchwellwert returns "J" or "" from flags of a p_betrieb
 * row.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.GfaIdListObject;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * <p>
 * Klasse, in der alle Funktionen und Prozeduren f&uuml;r Objct SArb enthalten sind.
 * </p>
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class UmschluesselnBean implements Serializable {
    private static final long serialVersionUID = 7960028331967490229L;
    // Logger for method flow, parameters and errors that are not database errors.
    private static final Logger log = Logger.getLogger(UmschluesselnBean.class);
    // Separate logger named "database" that receives transaction start, commit, rollback,
    // session-close and SQL-query messages, so those can be routed apart from the class logger.
    private static final Logger database = Logger.getLogger("database");
    public static final String DATATABLE = "s_arb";

    /**
     * L&auml;dt einen Eintrag aus der Tabelle 's_arb' mit zugehoerigen
     * Untereintr&auml;gen und Untereintragslisten. Es wird eine Transaktion
     * gestartet und nach der Beendigung durchgef&uuml;hrt bzw. bei einem
     * HibernateException wird die Transaktion abgebrochen.
     * 
     * @param intkey
     *            interner Schluessel des Eintrags.
     * @return SArbObject des Eintrags.
     * @exception HibernateException
     *                im Fehlerfall.
     * @exception Exception
     *                im Fehlerfall.
     */
    public SArbObject loadEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        // Self-contained wrapper: it opens the session, owns it and closes it in the finally
        // block, so the SArbObject it returns is detached from any session when handed back.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        /* Pruefungen */
        if (intkey == null || intkey < 0 || userObject == null) {
            log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        SArbObject item = null;

        /* Verbindung zur Datenbank herstellen und Transaktion starten */
        try {
            database.info("Beginn der Datenbank-Transaktion");
            // Opening the session and beginning the transaction sit in their own try, so a failure
            // here is logged and rethrown without any rollback attempt, since no transaction has
            // been begun yet.
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        /* Daten aus der Datenbank laden */
        try {
            // The Session overload does the lookup, so the user restrictions and the two attached
            // string lists are the same as when that overload is called directly inside a larger
            // transaction.
            item = loadEintrag(intkey, userObject, sess);

            // Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses whether the commit goes
            // through the session's current transaction or through the Transaction object returned
            // by beginTransaction; both refer to the transaction begun above.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

            // Rollback follows the same switch as the commit, and the null checks cover a
            // transaction that was never obtained. If the rollback itself fails, that exception is
            // logged and thrown in place of the original one.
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
            } catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }

            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (Exception ex) {
            // Any non-Hibernate failure, including the ApplicationException the Session overload
            // raises when no row matches, takes the same rollback path and is then rethrown
            // unchanged.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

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
            } catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }

            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        } finally {
            // The session is closed whether the commit succeeded or not; an exception from close
            // is thrown out of the finally block and so replaces any exception already
            // propagating.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
    }

    /**
     * Speichert einen Eintrag in der Tabelle 's_arb' mit zugehoerigen
     * Untereintr&auml;gen. Es wird eine Transaktion gestartet und nach der
     * Beendigung durchgef&uuml;hrt bzw. bei einem HibernateException wird die
     * Transaktion abgebrochen.
     * 
     * @param item
     *            SArbObject, der alle zu speichernden Werte enthaelt.
     * @exception HibernateException
     *                im Fehlerfall.
     * @exception Exception
     *                im Fehlerfall.
     */
    public void saveEintrag(SArbObject item, ArrayList gfalist, UserObject userObject, boolean saveDisableFields)
            throws ParameterException, HibernateException, Exception {
        // Arguments are passed on unchanged to the Session overload, which does all reading and
        // writing inside the transaction opened here.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> gfalist: " + gfalist);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

        /* Pruefungen */
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        /* Verbindung zur Datenbank herstellen und Transaktion starten */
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

        /* Daten in die Datenbank schreiben */
        try {
            // Every update the Session overload makes, across s_arb and its dependent tables,
            // shares this single transaction, so a failure at any step rolls back all changes
            // together.
            saveEintrag(item, gfalist, userObject, saveDisableFields, sess);

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

            // Same rollback switch and null checks as in loadEintrag; a failed rollback is logged
            // and its exception replaces the original one.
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
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                } else {
                    if (trx != null) {
                        trx.rollback();
                    }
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
    }

    /**
     * L&auml;dt einen Eintrag aus der Tabelle 's_arb' mit zugehoerigen
     * Untereintr&auml;gen und Untereintragslisten. Es wird
     * <strong>keine</strong> Transaktion gestartet bzw. durchgef&uuml;hrt.
     * 
     * @param intkey
     *            interner Schluessel des Eintrags.
     * @return SArbObject des Eintrags.
     * @exception ApplicationException
     *                wenn keine Daten vorhanden sind.
     * @exception HibernateException
     *                im Fehlerfall.
     * @exception Exception
     *                im Fehlerfall.
     */
    public SArbObject loadEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException,
            ApplicationException, HibernateException, Exception {
        // Runs inside the caller's session and transaction and neither commits nor closes
        // anything; saveEintrag relies on this to read the stored row and write its changes in one
        // unit.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        /* Pruefungen */
        if (intkey == null || intkey < 0 || userObject == null || sess == null) {
            log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        ZGeheimkBean zgeheimhBean = new ZGeheimkBean();
        Criteria criteria = null;
        SArbObject item = null;
        String[] sBgeheimh = null;
        String[] sGeheimh = null;

        /* Daten aus der Datenbank laden */
        try {
            log.debug("Daten aus Tabelle 's_arb' mit intkey " + intkey + " werden geladen");

            // The criteria first receive whatever restrictions SQLBerechtigungBean.whereS_ArbDaten
            // adds for the user, and the id restriction is added afterwards. Criteria restrictions
            // are combined with AND, so a row that exists but is filtered out behaves exactly like
            // a missing row.
            criteria = sess.createCriteria(SArbObject.class);
            criteria = SQLBerechtigungBean.whereS_ArbDaten(criteria, userObject);

            /* ID-Auswahl */
            criteria.add(Restrictions.idEq(intkey));

            // uniqueResult returns null when nothing matches; the id restriction allows at most
            // one matching row.
            item = (SArbObject) criteria.uniqueResult();

            /* Weitere Pruefungen */
            if (item == null || !intkey.equals(item.getIntkey())) {
                log.warn("Keine Daten in Tabelle 's_arb' zur intkey " + intkey + " vorhanden");
                throw new ApplicationException("Keine Daten in Tabelle 's_arb' zur intkey " + intkey + " vorhanden");
            }

            log.debug("Daten aus Tabelle 's_arb' mit intkey " + intkey + " erfolgreich geladen");

            /* S_Bgeheimh */
            if (item != null) {
                // Two string arrays are loaded through ZGeheimkBean in the same session, keyed by
                // the literal list names "s_arb_1" and "s_arb_2" together with the intkey, and set
                // on the object. They come from separate queries, not from the criteria query
                // above.
                sBgeheimh = zgeheimhBean.loadListe("s_arb_1", intkey, sess);
                item.setSBgeheimh(sBgeheimh);
            }

            /* s_geheimh */
            if (item != null) {
                sGeheimh = zgeheimhBean.loadListe("s_arb_2", intkey, sess);
                item.setSGeheimh(sGeheimh);
            }
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
    }

    /**
     * Speichert einen Eintrag in der Tabelle 's_arb' mit zugehoerigen
     * Untereintr&auml;gen. Es wird <strong>keine</strong> Transaktion
     * gestartet bzw. durchgef&uuml;hrt.
     * 
     * @param item
     *            SArbObject, der alle zu speichernden Werte enthaelt.
     * @exception HibernateException
     *                im Fehlerfall.
     * @exception Exception
     *                im Fehlerfall.
     */
    public void saveEintrag(SArbObject item, ArrayList gfalist, UserObject userObject, boolean saveDisableFields,
            Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        // Works entirely in the caller's session. It reloads the stored row, keeps its old astnr
        // and behnr, writes six fields from item onto it, then pushes the new values to every
        // dependent row it finds. Nothing is committed here.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> gfalist: " + gfalist);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        /* Pruefungen */
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        SArbObject itemValue = null;

        PBetriebBean pBetriebBean = new PBetriebBean();
        GGfaBean gGfaBean = new GGfaBean();
        SAnlBean sanlBean = new SAnlBean();
        SAnBean sanBean = new SAnBean();
        ZAstnrBean zAstnrBean = new ZAstnrBean();
        EBetrstBean eBetrstBean = new EBetrstBean();
        IBenBean iBenBean = new IBenBean();
        GGfaObject[] gGfaObjectList = null;
        SAnlObject[] sAnlObjectList = null;
        SAnObject[] sAnObjectList = null;
        SAnObject oSAn = null;
        SAnlObject oSAnl = null;
        IBenObject oIBen = null;

        GfaIdListObject oGfaIdList = null;

        Object[] oSArbKeys = null;
        Object[] oIBenKeys = null;

        String where = "";

        String sAstnr = "";
        String sBehnr = "";

        boolean change = true;

        Long pBetriebIntkey = null;
        Long eBetrstIntkey = null;
        Long gGfaIntkey = null;

        /* Daten in die Datenbank schreiben */
        try {

            // The stored row is reloaded through loadEintrag with the same user restrictions, so
            // saving a key the user cannot load fails with ApplicationException before anything is
            // written; item itself serves only as the source of new values.
            log.info("Daten in Tabelle 's_arb' mit intkey " + item.getIntkey() + " werden gespeichert");

            /* Vor dem Speichern: Daten laden */
            itemValue = loadEintrag(item.getIntkey(), userObject, sess);

            if (itemValue != null) {
                // The old astnr and behnr are kept before the copy below overwrites them on
                // itemValue. The lookup of rows sharing the old astnr and the later old-versus-new
                // comparisons depend on these saved values.
                sAstnr = itemValue.getAstnr();
                sBehnr = itemValue.getBehnr();

                /* Eintraege mit gleichem Land und bisheriger astnr ermitteln */
                where = "s_arb.land = '"
                        + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand()))
                        + "'";
                where += " AND s_arb.astnr = '"
                        + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAstnr)) + "'";

                // Collects the intkeys of all s_arb rows with the same land and the old astnr,
                // this row included, before anything is updated; values are passed through
                // changeStringNull and maskInstrSQL before being quoted. Example: if two rows have
                // land X and astnr A1, oSArbKeys has length 2. That length later decides whether
                // old z_astnr entries are deleted and how i_ben rows change.
                oSArbKeys = SQLBasicFunktionBean.findDBValues("intkey", "s_arb", where, Hibernate.LONG, sess);

                if (!change) {
                    log.warn("Daten in Tabelle 's_arb' mit intkey " + item.getIntkey()
                            + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 's_arb' mit intkey " + item.getIntkey()
                            + " nicht oder nicht mehr vorhanden");
                } else {

                    // Only these six fields are taken from item; every other column keeps its
                    // stored value, so item does not need to be fully populated by the caller.
                    itemValue.setAstnr(item.getAstnr());
                    itemValue.setBehnr(item.getBehnr());
                    itemValue.setKennnr(item.getKennnr());
                    itemValue.setAastnr(item.getAastnr());
                    itemValue.setAbehnr(item.getAbehnr());
                    itemValue.setAkennnr(item.getAkennnr());

                    /* Tabellendaten speichern */
                    sess.update(itemValue);
                    // Flush must precede clear, because clearing a session drops pending changes
                    // that were not yet flushed. After a clear, itemValue is detached, but its
                    // in-memory values such as land and kennnr are still read further down.
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    // The e_betrst row whose refkey is the s_arb key, if one exists, receives the
                    // new astnr and behnr; when none exists the step is skipped without error.
                    eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "e_betrst",
                            "refkey = " + item.getIntkey(), Hibernate.LONG, sess);

                    /* Pruefen, ob eBetrstIntkey vorhanden ist */
                    if (eBetrstIntkey != null) {
                        eBetrstBean.saveUmschluesseln(eBetrstIntkey, item.getAstnr(), item.getBehnr(), userObject,
                                true, sess);
                    }

                    // After the copy above, itemValue's kennnr equals item's, so the p_betrieb row
                    // is only touched when the new kennnr is not empty. It then receives the new
                    // astnr, behnr and kennnr.
                    if (!BasicFunktionBean.isEmpty(itemValue.getKennnr())) {
                        pBetriebIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb",
                                "refkey = " + item.getIntkey(), Hibernate.LONG, sess);

                        /* Pruefen, ob pBetriebIntkey vorhanden ist */
                        if (pBetriebIntkey != null) {
                            pBetriebBean.saveUmschluesseln(pBetriebIntkey, item.getAstnr(), item.getBehnr(),
                                    item.getKennnr(), userObject, true, sess);
                        }

                    }

                    // Every g_gfa row referring to this s_arb key receives the new astnr and
                    // behnr, with null passed as the third value. The gfalist entries handled
                    // afterwards may update a matching g_gfa row a second time, this time with its
                    // new id number.
                    gGfaObjectList = gGfaBean.loadSArbRefEintraege(item.getIntkey(), userObject, sess);

                    if (gGfaObjectList != null) {
                        for (int j = 0; j < gGfaObjectList.length; j++) {
                            if (gGfaObjectList[j] != null) {
                                gGfaBean.saveUmschluesseln(gGfaObjectList[j].getIntkey(), item.getAstnr(),
                                        item.getBehnr(), null, userObject, true, sess);
                            }
                        }
                    }

                    // gfalist holds GfaIdListObject entries; a null list skips this block and null
                    // entries are skipped. For each entry with a gfakey and a non-empty gfa_id_n,
                    // agfakey picks the target table: null or 0 selects s_anl rows, a value above
                    // 0 selects s_an rows, and a negative value selects neither.
                    if (gfalist != null) {

                        for (int i = 0; i < gfalist.size(); i++) {

                            // Both arrays are reset on each pass, so an entry that meets neither
                            // condition cannot reuse rows loaded for the previous entry.
                            sAnlObjectList = null;
                            sAnObjectList = null;

                            if (gfalist.get(i) != null) {

                                oGfaIdList = (GfaIdListObject) gfalist.get(i);

                                /* S_Anl */
                                if (oGfaIdList.getGfakey() != null
                                        && BasicFunktionBean.isNotEmpty(oGfaIdList.getGfa_id_n())
                                        && (oGfaIdList.getAgfakey() == null || oGfaIdList.getAgfakey() == 0)) {
                                    // s_anl rows are looked up by the s_arb key and the entry's
                                    // old gfa_id, whereas the s_an lookup below uses the entry's
                                    // gfakey instead of the s_arb key.
                                    sAnlObjectList = sanlBean.loadEintraege(item.getIntkey(), oGfaIdList.getGfa_id(),
                                            sess);
                                }
                                if (sAnlObjectList != null) {
                                    for (int j = 0; j < sAnlObjectList.length; j++) {

                                        // The agfakey test repeats the selection condition. Each
                                        // matching s_anl row gets the new gfa_id_n and agfa_id_n
                                        // as gfaidnr and agfaidnr and is updated, with the same
                                        // flush-then-clear order as for the s_arb row.
                                        if (sAnlObjectList[j] != null
                                                && (oGfaIdList.getAgfakey() == null || oGfaIdList.getAgfakey() == 0)) {

                                            oSAnl = sAnlObjectList[j];

                                            oSAnl.setGfaidnr((oGfaIdList.getGfa_id_n()));
                                            oSAnl.setAgfaidnr(oGfaIdList.getAgfa_id_n());

                                            /* Tabellendaten speichern */
                                            sess.update(oSAnl);

                                            /* Session-flush + -clear */
                                            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                                                sess.flush();
                                            }
                                            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                                                sess.clear();
                                            }
                                        }
                                    }
                                }

                                /* S_An */
                                if (oGfaIdList.getGfakey() != null
                                        && BasicFunktionBean.isNotEmpty(oGfaIdList.getGfa_id_n())
                                        && oGfaIdList.getAgfakey() != null && oGfaIdList.getAgfakey() > 0) {
                                    // Example: an entry with gfakey 7, a non-empty gfa_id_n and
                                    // agfakey 3 loads the s_an rows for gfakey 7 and its old
                                    // gfa_id and rewrites their gfaidnr and agfaidnr. With agfakey
                                    // 0 the same entry would have gone to s_anl instead.
                                    sAnObjectList = sanBean.loadEintraege(oGfaIdList.getGfakey(),
                                            oGfaIdList.getGfa_id(), sess);
                                }

                                if (sAnObjectList != null) {
                                    for (int jj = 0; jj < sAnObjectList.length; jj++) {

                                        if (sAnObjectList[jj] != null && oGfaIdList.getAgfakey() != null
                                                && oGfaIdList.getAgfakey() > 0) {

                                            oSAn = sAnObjectList[jj];

                                            oSAn.setGfaidnr((oGfaIdList.getGfa_id_n()));
                                            oSAn.setAgfaidnr(oGfaIdList.getAgfa_id_n());

                                            /* Tabellendaten speichern */
                                            sess.update(oSAn);

                                            /* Session-flush + -clear */
                                            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                                                sess.flush();
                                            }
                                            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                                                sess.clear();
                                            }
                                        }
                                    }
                                }

                                // The g_gfa row with this s_arb key and idnr equal to the old
                                // gfa_id receives the new astnr, behnr and gfa_id_n. This lookup
                                // runs for every non-null entry, even when neither s_anl nor s_an
                                // rows were selected for it.
                                gGfaIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "g_gfa",
                                        "refkey = " + item.getIntkey() + " AND idnr = '"
                                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                                                        .changeStringNull(oGfaIdList.getGfa_id())) + "'", Hibernate.LONG,
                                        sess);

                                /* Pruefen, ob gGfaIntkey vorhanden ist */
                                if (gGfaIntkey != null) {
                                    gGfaBean.saveUmschluesseln(gGfaIntkey, item.getAstnr(), item.getBehnr(),
                                            oGfaIdList.getGfa_id_n(), userObject, true, sess);
                                }

                            }

                        }
                    }

                    // i_ben rows are found through the old astnr and the land, joined via
                    // z_astnr.ref_i_ben, so this query must run before the z_astnr entries are
                    // changed below.
                    if (oSArbKeys != null) {
                        where = "z_astnr.astnr = '"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAstnr)) + "'";
                        where += " AND i_ben.intkey = z_astnr.ref_i_ben";
                        where += " AND i_ben.land = '"
                                + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue
                                        .getLand())) + "'";

                        // The table list is passed as the plain string "i_ben,z_astnr", so the
                        // join condition lives in the where clause built above.
                        oIBenKeys = SQLBasicFunktionBean.findDBValues("i_ben.intkey", "i_ben,z_astnr", where,
                                Hibernate.LONG, sess);

                        // z_astnr entries change only when astnr really changed, meaning both
                        // values are non-null and different, and both key lookups returned a
                        // result. If this row was the only s_arb row with the old astnr (oSArbKeys
                        // length 1), deleteIBenEintraege runs for the old astnr. In every case the
                        // found i_ben keys are then added under the new astnr.
                        if (sAstnr != null && item.getAstnr() != null && !sAstnr.equals(item.getAstnr())
                                && oIBenKeys != null && oSArbKeys.length > 0) {
                            if (oSArbKeys.length == 1) {
                                zAstnrBean.deleteIBenEintraege(sAstnr, userObject, sess);
                            }
                            zAstnrBean.addIBenEintraege(item.getAstnr(), oIBenKeys, userObject, sess);
                        }
                        if (oIBenKeys != null && sBehnr != null && item.getBehnr() != null
                                && !sBehnr.equals(item.getBehnr())) {
                            for (int j = 0; j < oIBenKeys.length; j++) {
                                if (oIBenKeys[j] != null) {
                                    oIBen = iBenBean.loadEintrag((Long) oIBenKeys[j], userObject, sess);
                                    // Runs only when behnr changed. benutzgr 9, when several s_arb
                                    // rows share the old astnr, becomes 10 and its behnr is
                                    // cleared. Example: benutzgr 9 with oSArbKeys length 2 gives
                                    // benutzgr 10 and behnr null. benutzgr 9 with only this row
                                    // gets the new behnr if it had one, benutzgr 10 loses its
                                    // behnr, and any other value is left as is.
                                    if (oIBen.getBenutzgr() == 9 && oSArbKeys.length > 1) {
                                        oIBen.setBenutzgr(10);
                                        oIBen.setBehnr(null);
                                    } else if (oIBen.getBenutzgr() == 9 && oSArbKeys.length == 1) {
                                        if (oIBen.getBehnr() != null) {
                                            oIBen.setBehnr(item.getBehnr());
                                        }
                                    } else if (oIBen.getBenutzgr() == 10) {
                                        oIBen.setBehnr(null);
                                    }

                                    // Each loaded i_ben row is saved through IBenBean in the same
                                    // session, including rows that none of the branches above
                                    // changed.
                                    iBenBean.saveEintrag(oIBen, userObject, sess);
                                }
                            }
                        }
                    }

                    log.info("Daten beim 'Umschluesseln' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
                }

            }
        } catch (HibernateException e) {
            // Exceptions are only logged and rethrown here; rollback is left to whoever owns the
            // transaction, such as the wrapper saveEintrag.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("Methodenende");
    }

    public ArrayList loadGfaIdList(Long refkey, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        // Same open, commit or rollback, and close pattern as loadEintrag, wrapped around the
        // Session overload; the loaded list is returned after the session is closed.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        /* Pruefungen */
        if (refkey == null || refkey < 0 || userObject == null) {
            log.warn("Methodenparameter refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        ArrayList aList = null;

        /* Verbindung zur Datenbank herstellen und Transaktion starten */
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

        /* Daten aus der Datenbank laden */
        try {
            // aList receives the Object[] rows described at the Session overload.
            aList = loadGfaIdList(refkey, userObject, sess);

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
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                } else {
                    if (trx != null) {
                        trx.rollback();
                    }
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
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                } else {
                    if (trx != null) {
                        trx.rollback();
                    }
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

        log.debug("R\u00fcckgabeparameter <- " + aList);
        return aList;
    }

    public ArrayList loadGfaIdList(Long refkey, UserObject userObject, Session sess) throws ParameterException,
            HibernateException, Exception {
        // Uses a native SQL query rather than criteria so that s_anl rows and their s_an children
        // come back as flat rows of scalar values.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        /* Pruefungen */
        if (refkey == null || refkey < 0 || userObject == null || sess == null) {
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        String select = "  A.intkey as sanlintkey,"
                + " A.gfaidnr as sanlgfaidnr, A.agfaidnr as sanlagfaidnr, B.intkey as sanintkey, B.gfaidnr as sangfaidnr, B.agfaidnr as sanagfaidnr";
        String from = "s_anl A";
        // The left outer join keeps s_anl rows that have no s_an child, with their s_an columns
        // null. An s_anl row with three s_an children appears three times.
        String join = " LEFT OUTER JOIN s_an B ON A.intkey = B.refkey";
        String where = "";
        String order = " ORDER BY A.gfaidnr,B.gfaidnr";
        String query = null;

        List listItemsTemp = new ArrayList();
        Query qry = null;

        // where starts empty, so the refkey condition is appended without a leading AND and the
        // query is built with the WHERE and ORDER BY parts.
        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }
        where += "A.refkey = " + refkey;

        /* Erzeugen der Query */
        if (BasicFunktionBean.isEmpty(where)) {
            query = "SELECT " + select + " FROM " + from + " " + join;
        } else {
            // Example: refkey 42 yields SELECT ... FROM s_anl A LEFT OUTER JOIN s_an B ON A.intkey
            // = B.refkey WHERE A.refkey = 42 ORDER BY A.gfaidnr,B.gfaidnr. Rows are sorted by the
            // s_anl id number and then by the s_an id number.
            query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + order;
        }
        database.debug("SQL-Query: \"" + query + "\"");

        /* Daten aus der Datenbank laden */
        try {
            log.debug("Gesamt-Eintragsmenge aus Tabelle 's_arb' wird geladen");

            // Each addScalar fixes the type of one column alias, so each list element is an
            // Object[] of six values in alias order: s_anl intkey, gfaidnr and agfaidnr, then the
            // same three for s_an.
            qry = sess.createSQLQuery(query).addScalar("sanlintkey", Hibernate.LONG)
                    .addScalar("sanlgfaidnr", Hibernate.STRING).addScalar("sanlagfaidnr", Hibernate.STRING)
                    .addScalar("sanintkey", Hibernate.LONG).addScalar("sangfaidnr", Hibernate.STRING)
                    .addScalar("sanagfaidnr", Hibernate.STRING);
            listItemsTemp = qry.list();

            log.debug("Gesamt-Eintragsmenge aus Tabelle 's_arb' erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + listItemsTemp);
        // The List from qry.list() is returned as ArrayList; a refkey with no s_anl rows gives an
        // empty list rather than null.
        return (ArrayList) listItemsTemp;
    }

    public String getSchwellwert(Long refkey, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        // No session is passed in or opened here. The key lookup goes through
        // SQLHibernateFunktionBean and the row load through the two-argument loadEintrag of
        // PBetriebBean, so this method shares no caller transaction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        /* Pruefungen */
        if (refkey == null || refkey < 0 || userObject == null) {
            log.warn("Methodenparameter refque (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refque (" + refkey + ") oder userObject (" + userObject
                    + ")  nicht korrekt");
        }

        PBetriebBean pBetriebBean = new PBetriebBean();
        PBetriebObject oPBetrieb = null;

        String sSchwellwert = "";
        Long intkey = null;

        /* Daten aus der Datenbank laden */
        try {

            // Finds the p_betrieb row whose refkey is the given key; when none exists the result
            // stays the empty string.
            intkey = (Long) SQLHibernateFunktionBean.findDBValue("intkey", "p_betrieb", "refkey = " + refkey,
                    Hibernate.LONG);

            if (intkey != null) {
                // "J" is set provisionally and is reset to the empty string only when all six
                // flags are null or "1".
                sSchwellwert = "J";
                oPBetrieb = pBetriebBean.loadEintrag(intkey, userObject);

                // Example: freisb "0" with the other five null keeps "J", while all six null or
                // "1" returns "". A flag holding any other non-null value keeps "J".
                if ((oPBetrieb.getFreisb() == null || "1".equals(oPBetrieb.getFreisb()))
                        && (oPBetrieb.getFreisl() == null || "1".equals(oPBetrieb.getFreisl()))
                        && (oPBetrieb.getFreisw() == null || "1".equals(oPBetrieb.getFreisw()))
                        && (oPBetrieb.getVerba() == null || "1".equals(oPBetrieb.getVerba()))
                        && (oPBetrieb.getVerbang() == null || "1".equals(oPBetrieb.getVerbang()))
                        && (oPBetrieb.getVerbw() == null || "1".equals(oPBetrieb.getVerbw()))) {
                    sSchwellwert = "";
                }
            }

        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + sSchwellwert);
        return sSchwellwert;
    }
}
