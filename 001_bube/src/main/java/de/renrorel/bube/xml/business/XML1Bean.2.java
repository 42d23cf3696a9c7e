package de.renrorel.bube.xml.business;

import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;

/**
 * Bundles the XML export and import of cadastre entries for four modules. Export works in a
 * session the caller supplies; import opens, commits and closes its own session.
 */
public class XML1Bean implements Serializable {

    private static final Logger log = Logger.getLogger(XML1Bean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * Export von Kataster-Einträgen in XML
     * <p/>
     * @param jahr Jahr der Kataster-Einträge
     * @param modul Modulkennung
     * @return XML-Document
     * @throws ParameterException
     * @throws HibernateException
     * @throws MarshalException
     * @throws ValidationException
     * @throws Exception
     */
    public Document exportEintraege(String jahr, String modul,
            boolean exportStammdaten, boolean exportPRTR, boolean exportGFA,
            boolean exportPRTRPTaet, boolean exportPRTRPFreis, boolean exportPRTRPFreisL, boolean exportPRTRPFreisW, boolean exportPRTRPFreisB,
            boolean exportPRTRPVabw, boolean exportPRTRPVabf, boolean exportPRTRSchwellwerte, boolean exportE11,
            boolean checkGfaPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
        // Callers must pass a non-empty jahr and modul and a non-null userObject and sess, or a
        // ParameterException is thrown. The session is neither opened nor closed here, so the
        // caller owns it and its transaction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr " + jahr);
        log.debug("Methodenparameter -> modul " + modul);
        log.debug("Methodenparameter -> exportStammdaten: " + exportStammdaten);
        log.debug("Methodenparameter -> exportPRTR: " + exportPRTR);
        log.debug("Methodenparameter -> exportGFA: " + exportGFA);
        log.debug("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
        log.debug("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
        log.debug("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
        log.debug("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
        log.debug("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
        log.debug("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
        log.debug("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
        log.debug("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
        log.debug("Methodenparameter -> exportE11: " + exportE11);
        log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // The return value is null, not an exception, when modul is none of "Stammdaten", "PRTR",
        // "GFA" or "E11", or when the loaded entries yield no keys.
        if(!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(modul) && (userObject != null) && (sess != null)) {
            // This vector is shared by all branches, but only one branch runs per call, so the
            // keys of different modules never mix.
            Vector vec = new Vector(1, 1);
            SArbBean sArbBean = new SArbBean();
            PBetriebBean pBetriebBean = new PBetriebBean();
            GGfaBean gGfaBean = new GGfaBean();
            EBetrstBean eBetrstBean = new EBetrstBean();
            Document doc = null;
            SArbObject[] sArbObject = null;
            PBetriebObject[] pBetriebObject = null;
            GGfaObject[] gGfaObject = null;
            EBetrstObject[] eBetrstObject = null;
            Long[] intkeys = null;
            try {
                if("Stammdaten".equals(modul)) {
                    // Null array elements and entries without an intkey are skipped. Three loaded
                    // entries where one has a null key give two keys. Duplicate keys are kept as
                    // they come.
                    sArbObject = sArbBean.loadEintraege(jahr, userObject, sess);
                    if(sArbObject != null) {
                        for(int i = 0; i < sArbObject.length; i++) {
                            if((sArbObject[i] != null) && (sArbObject[i].getIntkey() != null)) {
                                vec.add(sArbObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            // A null or all-keyless result leaves intkeys null, so the export
                            // below is skipped.
                            intkeys = null;
                        }
                    }
                } else if("PRTR".equals(modul)) {
                    pBetriebObject = pBetriebBean.loadEintraege(jahr, userObject, sess);
                    if(pBetriebObject != null) {
                        for(int i = 0; i < pBetriebObject.length; i++) {
                            if((pBetriebObject[i] != null) && (pBetriebObject[i].getIntkey() != null)) {
                                vec.add(pBetriebObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            intkeys = null;
                        }
                    }
                } else if("GFA".equals(modul)) {
                    gGfaObject = gGfaBean.loadEintraege(jahr, userObject, sess);
                    if(gGfaObject != null) {
                        for(int i = 0; i < gGfaObject.length; i++) {
                            if((gGfaObject[i] != null) && (gGfaObject[i].getIntkey() != null)) {
                                vec.add(gGfaObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            intkeys = null;
                        }
                    }
                } else if("E11".equals(modul)) {
                    eBetrstObject = eBetrstBean.loadEintraege(jahr, userObject, sess);
                    if(eBetrstObject != null) {
                        for(int i = 0; i < eBetrstObject.length; i++) {
                            if((eBetrstObject[i] != null) && (eBetrstObject[i].getIntkey() != null)) {
                                vec.add(eBetrstObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            intkeys = null;
                        }
                    }
                }
                // Only here is the document built, by the key-based overload. Every path that
                // found no keys returns null.
                if(intkeys != null) {
                    doc = exportEintraege(intkeys, modul, exportStammdaten, exportPRTR, exportGFA, exportPRTRPTaet,
                            exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB,
                            exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, exportE11, checkGfaPruef, userObject, sess);
                }
            } catch(HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch(Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Rückgabeparameter <- " + doc);
            return doc;
        }
        log.warn("Methodenparameter jahr ("+jahr+"), modul ("+modul+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
        throw new ParameterException("Methodenparameter jahr ("+jahr+"), modul ("+modul+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

    /**
     * Import von Kataster-Einträgen im XML-Format
     * <p/>
     * @param doc XML-Document
     * @param xsdFile Pfad des XSD-Schemas
     * @param modul Modulkennung
     * @param checkRechte Prüfen der Rechte bei Import
     * @param userObject
     * @param rechteBean
     * @return XMLStatusObject
     * @throws ParameterException
     * @throws HibernateException
     * @throws MarshalException
     * @throws ValidationException
     * @throws Exception
     */
    public XMLStatusObject importEintraege(Document doc, String xsdFile, String modul,
            boolean importStammdaten, boolean importPRTR, boolean importGFA, boolean importE11, UserObject userObject, RechteBean rechteBean,
            boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialValues,
            boolean updateOnly, Long updateIntkey, boolean setEmptyJahr, boolean calcGhs, boolean calcEmis)
            throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
        // Checks doc, modul, userObject and rechteBean only. xsdFile and updateIntkey may be null
        // and are passed on as they are.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> doc " + doc);
        log.debug("Methodenparameter -> xsdFile: " + xsdFile);
        log.debug("Methodenparameter -> modul " + modul);
        log.debug("Methodenparameter -> importStammdaten: " + importStammdaten);
        log.debug("Methodenparameter -> importPRTR: " + importPRTR);
        log.debug("Methodenparameter -> importGFA: " + importGFA);
        log.debug("Methodenparameter -> importE11: " + importE11);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
        log.debug("Methodenparameter -> setSpecialValues: " + setSpecialValues);
        log.debug("Methodenparameter -> updateOnly: " + updateOnly);
        log.debug("Methodenparameter -> updateIntkey: " + updateIntkey);
        log.debug("Methodenparameter -> setEmptyJahr: " + setEmptyJahr);
        log.debug("Methodenparameter -> calcGhs: " + calcGhs);
        log.debug("Methodenparameter -> calcEmis: " + calcEmis);
        if((doc != null) && !BasicFunktionBean.isEmpty(modul) && (userObject != null) && (rechteBean != null)) {
            XMLStatusObject xmlStatusObject = null;
            Session sess = null;
            Transaction trx = null;
            // The session is opened in its own try, so a failure here is rethrown before any
            // rollback or close logic runs.
            try {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch(HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch(Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            try {
                // All import work runs in this one transaction. Any exception from the
                // session-based overload rolls back everything imported in this call.
                xmlStatusObject = importEintraege(doc, xsdFile, modul, importStammdaten, importPRTR, importGFA,
                        importE11, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb,
                        setSpecialValues, updateOnly, updateIntkey, setEmptyJahr, calcGhs, calcEmis, sess);
                // The configuration flag decides whether the session's current transaction or the
                // handle kept from beginTransaction is committed. Rollback below follows the same
                // flag, so both handles must stay consistent.
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch(HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // If the rollback itself fails, the rollback exception is thrown and the original
                // error survives only in the log.
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        // The transaction may be missing when the failure happened before one was
                        // bound, so rollback is attempted only on a non-null transaction.
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                // After a successful rollback the original exception is rethrown, so callers see
                // the real cause rather than a wrapper.
                throw e;
            } catch(MarshalException mExc) {
                database.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw mExc;
            } catch(ValidationException vExc) {
                database.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw vExc;
            } catch(Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
            } finally {
                // The session is closed on every path after it was opened, including after commit.
                // An exception from close replaces both the return value and any exception already
                // in flight.
                if(sess != null) {
                    try {
                        sess.close();
                    } catch(Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
            }
            // The status object comes straight from the session-based overload and may be null if
            // that overload returns null.
            log.debug("Rückgabeparameter <- " + xmlStatusObject);
            return xmlStatusObject;
        }
        // Reached only when the parameter check above fails. The same message is logged and
        // thrown.
        log.warn("Methodenparameter doc ("+doc+"), modul ("+modul+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
        throw new ParameterException("Methodenparameter doc ("+doc+"), modul ("+modul+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
    }

}
