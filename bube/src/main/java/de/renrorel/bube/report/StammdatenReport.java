/*
 * Builds a master-data report as a JDOM document for one SArb record, looked up by its key.
 * createXML loads the record, its own SQue entries and its SAnl entries, which can be narrowed to
 * a given key list. For each SAnl it also loads that SAnl's SQue entries and its SAn entries, and
 * copies every field into Castor-mapped Sarb, Sque, Sanl and San objects. Coded values get their
 * text from twelve reference tables, either held in memory or queried one field at a time. The
 * five-argument generateXML wraps the tree in a Stammdaten root, marshals it into a DOM and
 * converts that to JDOM. The four-argument generateXML runs all of this in its own Hibernate
 * session and transaction, commits on success, rolls back on any failure and closes the session in
 * a finally block.
 */
package de.renrorel.bube.report;

import de.renrorel.bube.business.SAnBean;
import de.renrorel.bube.business.SAnlBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.SQueBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.business.R1001Bean;
import de.renrorel.bube.referenz.business.R1002Bean;
import de.renrorel.bube.referenz.business.R1003Bean;
import de.renrorel.bube.referenz.business.R1004Bean;
import de.renrorel.bube.referenz.business.R1005Bean;
import de.renrorel.bube.referenz.business.R1007Bean;
import de.renrorel.bube.referenz.business.R1008Bean;
import de.renrorel.bube.referenz.business.R1011Bean;
import de.renrorel.bube.referenz.business.R1101Bean;
import de.renrorel.bube.referenz.business.R1102Bean;
import de.renrorel.bube.referenz.business.R1103Bean;
import de.renrorel.bube.referenz.business.R1106Bean;
import de.renrorel.bube.referenz.object.R1001Object;
import de.renrorel.bube.referenz.object.R1002Object;
import de.renrorel.bube.referenz.object.R1003Object;
import de.renrorel.bube.referenz.object.R1004Object;
import de.renrorel.bube.referenz.object.R1005Object;
import de.renrorel.bube.referenz.object.R1007Object;
import de.renrorel.bube.referenz.object.R1008Object;
import de.renrorel.bube.referenz.object.R1011Object;
import de.renrorel.bube.referenz.object.R1101Object;
import de.renrorel.bube.referenz.object.R1102Object;
import de.renrorel.bube.referenz.object.R1103Object;
import de.renrorel.bube.referenz.object.R1106Object;
import de.renrorel.bube.report.object.stammdaten.San;
import de.renrorel.bube.report.object.stammdaten.Sanl;
import de.renrorel.bube.report.object.stammdaten.Sarb;
import de.renrorel.bube.report.object.stammdaten.Sque;
import de.renrorel.bube.report.object.stammdaten.Sque_list;
import de.renrorel.bube.report.object.stammdaten.Stammdaten;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;

/**
 * StammdatenReport. Reports erzeugen.
 */
public class StammdatenReport implements Serializable {

    /**
     * The class keeps no instance fields, so a serialized instance carries no state; the UID only
     * fixes the stream version for this class.
     */
    private static final long   serialVersionUID = 4070500236787830746L;

    /**
     * Class logger for the method trace (entry, parameters, return value at debug level) and for
     * errors that are not tied to the database transaction.
     */
    private static final Logger log = Logger.getLogger(StammdatenReport.class);
    
    /**
     * Looked up by the name "database" rather than by class, so transaction begin, commit,
     * rollback and Hibernate errors follow whatever appenders are configured for that name, apart
     * from the class trace.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Runs the five-argument generateXML inside a session and transaction opened here and owned by
     * this method. It needs intkey non-null and at least 0 (0 passes, -1 fails), a non-null
     * userObject and a non-empty version; otherwise it throws ParameterException before any
     * session exists. A null or empty anlagenIntKeys means no SAnl filtering. The document is
     * returned only after the commit succeeds and the session closes. Each failure is logged,
     * rolled back and rethrown as the same object.
     */
    public Document generateXML(Long intkey, 
    		                    UserObject userObject,
    		                    String version,
    		                    List<Long> anlagenIntKeys)
                                    throws ParameterException, HibernateException, 
                                           MarshalException, ValidationException,
                                           Exception {
        // Debug tracing only; the parameter values logged here are the same ones checked just
        // below.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey "+intkey);
        log.debug("Methodenparameter -> userObject: "+userObject);
        log.debug("Methodenparameter -> version: "+version);
        // The session parameter of the inner methods is missing here because it is created below,
        // so only the three caller-supplied values are checked.
        if (intkey != null && intkey.longValue()>=0 && userObject != null &&
                !BasicFunktionBean.isEmpty(version)) {
            // Declared before both try blocks so the catch and finally blocks further down can
            // still reach the session and the transaction.
            Session sess = null;
            Transaction trx = null;
            Document doc = null;
            // Opening is kept apart from report generation. If getSession or beginTransaction
            // throws, there is no transaction to roll back, so the exception is only logged and
            // rethrown.
            try {
                // Logged before the session is requested, so a begin entry without a later end or
                // rollback entry marks a failure in between.
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            }
            catch (HibernateException e) {
                database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
                // Rethrown as the same HibernateException so callers keep the specific type
                // declared in the throws clause.
                throw e;
            }
            catch (Exception ex) {
                // Any other failure while opening is logged on the class logger, not the database
                // logger, and passed on unchanged.
                log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // From here on everything runs inside the open transaction. Each exception type gets
            // its own catch, which attempts a rollback and rethrows. The finally block closes the
            // session in every case.
            try {
                // Passes the session it just opened, so every load in the report reads through
                // this one transaction; anlagenIntKeys goes through untouched.
                doc = this.generateXML(intkey, userObject, version, sess, anlagenIntKeys);
                // commit
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // With CONFIG_HIBERNATE_SESSION_GETTRANSACTION set, the transaction is taken
                    // from the session again; otherwise the handle from beginTransaction is used.
                    // The flag only decides which handle commits.
                    sess.getTransaction().commit();
                }
                else {
                    // Commits through the handle kept from beginTransaction when the configuration
                    // flag is off.
                    trx.commit();
                }
                // Logged only after commit returns, so a begin entry without this line shows that
                // generation or commit failed.
                database.info("Ende der Datenbank-Transaktion");
            }
            catch (HibernateException e) {
                // The catch order matters: Hibernate, Castor marshal and Castor validation
                // exceptions must come before the general Exception so each is logged with its own
                // label. All four blocks then run the same rollback steps.
                database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
                // rollback
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        // The null checks keep a missing session or transaction from raising a
                        // NullPointerException during rollback, which would replace the error
                        // being handled.
                        if (sess != null && sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    }
                    else {
                        // In the handle-based mode only trx is needed; it was set by the
                        // successful first try block.
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                }
                catch (Exception exc) {
                    // If the rollback itself fails, the rollback exception is thrown and the
                    // original e appears only in the log line above. The finally block still
                    // closes the session.
                    database.error("Rollbackfehler ("+exc+")");
                    throw exc;
                }
                // Reached only when the rollback succeeded; the original exception is then
                // rethrown unchanged.
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
            }
            catch (MarshalException mExc) {
                // Castor failed to marshal the report tree; the open transaction is still rolled
                // back before the session closes.
                database.error("Marshal-Fehler: "+BasicFunktionBean.getExceptionString(mExc));
                // rollback
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if (sess != null && sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    }
                    else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                }
                catch (Exception exc) {
                    database.error("Rollbackfehler ("+exc+")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                // The marshal exception reaches the caller as the same object, after the rollback.
                throw mExc;
            }
            catch (ValidationException vExc) {
                // Castor validation of the report objects failed; it is handled exactly like the
                // marshal case.
                database.error("Validation-Fehler: "+BasicFunktionBean.getExceptionString(vExc));
                // rollback
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if (sess != null && sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    }
                    else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                }
                catch (Exception exc) {
                    database.error("Rollbackfehler ("+exc+")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw vExc;
            }
            catch (Exception ex) {
                // Catches any other Exception from report generation or commit; it is logged on
                // the database logger and rolled back the same way.
                database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
                // rollback
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if (sess != null && sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    }
                    else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                }
                catch (Exception exc) {
                    database.error("Rollbackfehler ("+exc+")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
            }
            finally {
                // Runs after success and after every catch, so the session opened above is always
                // closed when it exists. A close failure is logged and thrown.
                if (sess != null) {
                    try {
                        sess.close();
                    }
                    catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden ("+e+")");
                        // An exception thrown from a finally block replaces any exception already
                        // propagating, so a close failure would hide an earlier error.
                        throw e;
                    }
                }
            }
            // Reached only after commit and close. doc is never null here, because the inner
            // method throws instead of returning null.
            log.debug("R\u00fcckgabeparameter <- "+doc);
            // Rueckgabe
            return doc;
        }
        else {
            // Rejects bad input before any session is opened; the message includes all three
            // values so the faulty one can be seen in it.
            log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+
                     ") oder version ("+version+") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey ("+intkey+
                                             "), userObject ("+userObject+
                                             ") oder version ("+version+") nicht korrekt");
        }
    }
    
    /**
     * Builds the JDOM document inside a session owned by the caller; it never commits, rolls back
     * or closes sess. It needs intkey at least 0, a non-null userObject, a non-empty version and a
     * non-null sess, otherwise it throws ParameterException. createXML supplies the Sarb tree,
     * which goes into a new Stammdaten root. Castor marshals that into a fresh DOM document, and
     * XMLBean converts it to JDOM. It never returns null: a missing document raises
     * ApplicationException.
     */
    public Document generateXML(Long intkey, 
                                UserObject userObject,
                                String version,
                                Session sess,
                                List<Long> anlagenIntKeys)
                                    throws ParameterException, HibernateException, 
                                           MarshalException, ValidationException,
                                           Exception {
        // Debug trace of the inputs, including the session, which the outer method created.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: "+intkey);
        log.debug("Methodenparameter -> userObject: "+userObject);
        log.debug("Methodenparameter -> version: "+version);
        log.debug("Methodenparameter -> sess: "+sess);
        // Unlike the outer method, a null session is also rejected here, since every load needs
        // it.
        if (intkey != null && intkey.longValue()>=0 && userObject != null &&
                !BasicFunktionBean.isEmpty(version) && sess != null) {
            // A new factory and builder are made on each call. The builder only supplies an empty
            // DOM document as the marshalling target; nothing is parsed.
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            // XMLBean is used only for the DOM-to-JDOM step at the end.
            XMLBean xmlBean = new XMLBean();
            // Root object of the report. It stays without a Sarb when createXML returns null and
            // is marshalled either way.
            Stammdaten xml = new Stammdaten();
            SArbBean sArbBean = new SArbBean();
            org.w3c.dom.Document w3cDoc = null;
            Document doc = null;
            Object obj = null;
            Sarb sarb = null;
            SArbObject sArbObject = null;
            // createXML returns either null, when no SArb record exists for intkey, or a Sarb; the
            // cast below relies on that.
            try {
                // SArb laden
                sArbObject = sArbBean.loadEintrag(intkey, userObject, sess);
                // Stammdaten erzeugen
                obj = createXML(intkey, userObject, version, sess, anlagenIntKeys);
                // When obj is null, xml keeps no Sarb and the bare Stammdaten root is still
                // marshalled into the document.
                if (obj != null) {
                    sarb = (Sarb)obj;
                    if (sarb != null) {
                        xml.setSarb(sarb);
                    }
                }
                // Castor's Marshaller writes the Stammdaten tree into the empty DOM document. If
                // any of the three steps leaves its result null, doc stays null and the check
                // below turns that into an ApplicationException instead of a NullPointerException.
                if (docBuilder != null) {
                    // XML-Dokument
                    w3cDoc = docBuilder.newDocument();
                    // Marshalling des Stammdaten-Objektes in das XML-Dokument
                    Marshaller.marshal(xml, w3cDoc);
                    // JDOM-Dokument
                    if (w3cDoc != null) {
                        // XMLBean converts the W3C DOM into the JDOM Document type that this class
                        // returns.
                        doc = xmlBean.convertDOMtoJDOM(w3cDoc);
                    }
                }
                // Any step above that leaves doc null ends here, so callers never receive a null
                // document from this method.
                if (doc == null) {
                    log.warn("Keine XML-Datei erzeugbar");
                    throw new ApplicationException("Keine XML-Datei erzeugbar");
                }
            }
            catch (HibernateException e) {
                // Hibernate errors from loading go to the database logger; marshal, validation and
                // other errors go to the class logger. All are rethrown unchanged so the outer
                // method can roll back.
                database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
                throw e;
            }
            catch (MarshalException mExc) {
                log.error("Marshal-Fehler: "+BasicFunktionBean.getExceptionString(mExc));
                throw mExc;
            }
            catch (ValidationException vExc) {
                log.error("Validation-Fehler: "+BasicFunktionBean.getExceptionString(vExc));
                throw vExc;
            }
            catch (Exception ex) {
                log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // Logged only on success; doc is a non-null JDOM document at this point.
            log.debug("R\u00fcckgabeparameter <- "+doc);
            // Rueckgabe
            return doc;
        }
        else {
            // The message lists all four checked values, including the session.
            log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+
                     "), version ("+version+") oder sess ("+sess+") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey ("+intkey+
                                             "), userObject ("+userObject+
                                             "), version ("+version+") oder sess ("+sess+") nicht korrekt");
        }
    }
    
    /**
     * Builds the Sarb tree for the SArb record with key intkey, or returns null when loadEintrag
     * finds no record. It copies the record's own fields and its SQue entries. It then processes
     * each SAnl, optionally filtered by anlagenIntKeys, together with that SAnl's SQue entries and
     * its SAn entries. Text for coded fields comes from twelve reference tables. With
     * CONFIG_LOADREFERENCEOBJECT set, each table is loaded once and filtered in memory; without
     * it, each field issues its own findDBValue query under a WHERE filter built from year, land
     * and user.
     */
    public Object createXML(Long intkey, 
                            UserObject userObject,
                            String version,
                            Session sess,
                            List<Long> anlagenIntKeys)
                                throws ParameterException, HibernateException, Exception {
        // Debug trace of all inputs except anlagenIntKeys, which is not logged.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: "+intkey);
        log.debug("Methodenparameter -> userObject: "+userObject);
        log.debug("Methodenparameter -> version: "+version);
        log.debug("Methodenparameter -> sess: "+sess);
        // Same preconditions as generateXML; the session is required because every load below runs
        // through it.
        if (intkey != null && intkey.longValue()>=0 && userObject != null &&
                !BasicFunktionBean.isEmpty(version) && sess != null) {
            // The four entity beans are created per call and used only with the session passed in.
            SArbBean sArbBean = new SArbBean();
            SAnlBean sAnlBean = new SAnlBean();
            SAnBean sAnBean = new SAnBean();
            SQueBean sQueBean = new SQueBean();
            // obj is the return value and is set only once the Sarb is complete, so an exception
            // leaves nothing half-built to return.
            Object obj = null;
            // where is rebuilt before each database lookup. whereFilter is computed once per call
            // and reused as the prefix of every lookup. value carries one looked-up text at a time
            // and is reset before each field.
            String where = null, whereFilter = null, value = null;
            Sarb sarb = null;
            // sque_list1 holds the record-level SQue entries, and sque_list2 is recreated for each
            // SAnl; they are kept as two names so the lists never mix.
            Sque_list sque_list1 = null, sque_list2 = null;
            Sque sque = null;
            Sanl sanl = null;
            San san = null;
            SArbObject sArbObject = null;
            // The three arrays hold loader results. sQueObjectList is reused: first for the
            // record's entries, then overwritten for each SAnl.
            SAnlObject [] sAnlObjectList = null;
            SAnObject [] sAnObjectList = null;
            SQueObject [] sQueObjectList = null;
            // One timestamp for the whole call, so every erstelltAm in the tree shows the same
            // instant in the format dd.MM.yyyy HH:mm:ss.
            Date datum = new Date();
            boolean isGeheim = false;
            // The reference beans stay null unless CONFIG_LOADREFERENCEOBJECT is set. The
            // in-memory branches below test the same flag, so they never run with a null bean.
            R1001Bean r1001Bean = null;
            R1002Bean r1002Bean = null;
            R1003Bean r1003Bean = null;
            R1004Bean r1004Bean = null;
            R1005Bean r1005Bean = null;
            R1007Bean r1007Bean = null;
            R1008Bean r1008Bean = null;
            R1011Bean r1011Bean = null;
            R1101Bean r1101Bean = null;
            R1102Bean r1102Bean = null;
            R1103Bean r1103Bean = null;
            R1106Bean r1106Bean = null;
            // With the flag set, these hold the full reference tables for the record's year and
            // land, loaded once each. Every field lookup then filters these arrays instead of
            // querying the database.
            R1001Object [] r1001ObjectList = null;
            R1002Object [] r1002ObjectList = null;
            R1003Object [] r1003ObjectList = null;
            R1004Object [] r1004ObjectList = null;
            R1005Object [] r1005ObjectList = null;
            R1007Object [] r1007ObjectList = null;
            R1008Object [] r1008ObjectList = null;
            R1011Object [] r1011ObjectList = null;
            R1101Object [] r1101ObjectList = null;
            R1102Object [] r1102ObjectList = null;
            R1103Object [] r1103ObjectList = null;
            R1106Object [] r1106ObjectList = null;
            // These hold the latest filter hit per table and are overwritten by every lookup
            // against that table, so each one is read right after its filter call.
            R1001Object r1001Object = null;
            R1002Object r1002Object = null;
            R1003Object r1003Object = null;
            R1004Object r1004Object = null;
            R1005Object r1005Object = null;
            R1007Object r1007Object = null;
            R1008Object r1008Object = null;
            R1011Object r1011Object = null;
            R1101Object r1101Object = null;
            R1102Object r1102Object = null;
            R1103Object r1103Object = null;
            R1106Object r1106Object = null;
            // A failure anywhere in this block aborts the whole report. The half-filled tree is
            // dropped because obj is assigned only at the very end.
            try {
                // Init
                sarb = null;
                sanl = null;
                san = null;
                sque_list1 = null;
                sque_list2 = null;
                sque = null;
                // SArb laden
                sArbObject = sArbBean.loadEintrag(intkey, userObject, sess);
                // When no SArb record is loaded, everything is skipped and null is returned.
                // Otherwise whereFilter is built once from the record's year and land and the
                // user, with where still null, and the twelve tables are loaded when the flag is
                // set.
                if (sArbObject != null) {
	                   // WHERE-Klausel-Filter
                    whereFilter = SQLBerechtigungBean.whereReferenzDefault(where, 
                                                                           sArbObject.getJahr(), 
                                                                           sArbObject.getLand(), 
                                                                           userObject);
	                   // Referenzdaten laden
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       // Bundesland
                           r1001Bean = new R1001Bean();
                           // Behoerde
                           r1002Bean = new R1002Bean();
                           // Gemeinde
                           r1003Bean = new R1003Bean();
                           // NACE
                           r1004Bean = new R1004Bean();
                           // GREFSYS
                           r1005Bean = new R1005Bean();
                           // FLEZGEB
                           r1007Bean = new R1007Bean();
                           // Gewaesser
                           r1008Bean = new R1008Bean();
                           // AEND
                           r1011Bean = new R1011Bean();
                           // NR4BV
                           r1101Bean = new R1101Bean();
                           // NRIVU
                           r1102Bean = new R1102Bean();
                           // NRPRTR
                           r1103Bean = new R1103Bean();
                           // LEISTBEZ
                           r1106Bean = new R1106Bean();
                           // Bundesland
                           r1001ObjectList = r1001Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // Behoerde
                           r1002ObjectList = r1002Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // Gemeinde
                           r1003ObjectList = r1003Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // NACE
                           r1004ObjectList = r1004Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // GREFSYS
                           r1005ObjectList = r1005Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // FLEZGEB
                           r1007ObjectList = r1007Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // Gewaesser
                           r1008ObjectList = r1008Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // AEND
                           r1011ObjectList = r1011Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // NR4BV
                           r1101ObjectList = r1101Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // NRIVU
                           r1102ObjectList = r1102Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // NRPRTR
                           r1103ObjectList = r1103Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
                           // LEISTBEZ
                           r1106ObjectList = r1106Bean.loadEintraege(null, 
                                                                     sArbObject.getJahr(), 
                                                                     sArbObject.getLand(), 
                                                                     userObject, 
                                                                     sess);
	                   }
	                   // sarb
	                   sarb = new Sarb();
	                   // sarb -> SA_INTKEY
	                   sarb.setSaintkey(BasicFunktionBean.changeLongToString(sArbObject.getIntkey()));
	                   // sarb -> erstelltAm
	                   sarb.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
	                   // sarb -> SAREFKAT
	                   sarb.setSarefkat(sArbObject.getRefkat());
	                   // sarb -> SALAND
	                   sarb.setSaland(sArbObject.getLand());
	                   // sarb -> SABEHNR
	                   sarb.setSabehnr(sArbObject.getBehnr());
	                   // sarb -> SAASTNR
	                   sarb.setSaastnr(sArbObject.getAstnr());
	                   // sarb -> SAAKZ
	                   sarb.setSaakz(sArbObject.getAkz());
	                   // sarb -> SABNAME1
	                   sarb.setSabname1(sArbObject.getBname1());
	                   // sarb -> SABNAME2
	                   sarb.setSabname2(sArbObject.getBname2());
	                   // sarb -> SABSTRASSE
	                   sarb.setSabstrasse(sArbObject.getBstrasse());
	                   // sarb -> SABNR
	                   sarb.setSabnr(sArbObject.getBnr());
	                   // sarb -> SABPLZSTR
	                   sarb.setSabplzstr(sArbObject.getBplzstr());
	                   // sarb -> SABORT
	                   sarb.setSabort(sArbObject.getBort());
	                   // sarb -> SABORTST
	                   sarb.setSabortst(sArbObject.getBortst());
	                   // sarb -> SABPLZF
	                   sarb.setSabplzf(sArbObject.getBplzf());
	                   // sarb -> SABPFACH
	                   sarb.setSabpfach(sArbObject.getBpfach());
	                   // sarb -> SABGEHEIMH
	                   sarb.setSabgeheimh(sArbObject.getSBgeheimh()!=null?"Ja":null);
	                   // sarb -> SANAME1
	                   sarb.setSaname1(sArbObject.getName1());
	                   // sarb -> SANAME2
	                   sarb.setSaname2(sArbObject.getName2());
	                   // sarb -> SASTRASSE
	                   sarb.setSastrasse(sArbObject.getStrasse());
	                   // sarb -> SANR
	                   sarb.setSanr(sArbObject.getNr());
	                   // sarb -> SAPLZSTR
	                   sarb.setSaplzstr(sArbObject.getPlzstr());
	                   // sarb -> SAORT
	                   sarb.setSaort(sArbObject.getOrt());
       	                // sarb -> SAGEMDE
	                   sarb.setSagemde(sArbObject.getGemde());
	                   // sarb -> SAORTST
	                   sarb.setSaortst(sArbObject.getOrtst());
	                   // sarb -> SAPLZF
	                   sarb.setSaplzf(sArbObject.getPlzf());
	                   // sarb -> SAPFACH
	                   sarb.setSapfach(sArbObject.getPfach());
	                   // sarb -> SAEMAIL
	                   sarb.setSaemail(sArbObject.getEmail());
	                   // sarb -> SAGEHEIMH
	                   sarb.setSageheimh(sArbObject.getSGeheimh()!=null?"Ja":null);
	                   // sarb -> SARECHTSW
	                   sarb.setSarechtsw(BasicFunktionBean.changeIntegerToString(sArbObject.getRechtsw()));
	                   // sarb -> SAHOCHW
	                   sarb.setSahochw(BasicFunktionBean.changeIntegerToString(sArbObject.getHochw()));
	                   // sarb -> SAGREFSYS
	                   sarb.setSagrefsys(BasicFunktionBean.changeIntegerToString(sArbObject.getGrefsys()));
	                   // sarb -> SAGREFSYSKTEXT
	                   value = null;
	                   // SAGREFSYSKTEXT. The in-memory branch matches grefsys after converting the
	                   // Integer to a string key. The database branch puts the Integer straight
	                   // into schl='...' without maskInstrSQL. Example: grefsys 3 with a filter F
	                   // gives F AND schl='3'; with an empty filter it gives schl='3'.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       // A null table array leaves value null, so the field is set to null
	                       // rather than left from an earlier lookup.
	                       if (r1005ObjectList != null) {
	                           // filterEintraege receives the key and two null arguments and
	                           // returns one matching entry or null.
	                           r1005Object = r1005Bean.filterEintraege(r1005ObjectList, BasicFunktionBean.changeStringNull(BasicFunktionBean.changeIntegerToString(sArbObject.getGrefsys())), null, null);
		                       if (r1005Object != null) {
			                      value = r1005Object.getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   // The AND connector is added only when there is a filter to join, so
		                   // the clause never starts with AND.
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               "schl='"+sArbObject.getGrefsys()+
                               "'";
		                   // findDBValue reads column ktext of table r1005 under that clause as a
		                   // Hibernate string, and the result is cast to String.
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1005", where, Hibernate.STRING, sess);
	                   }
	                   // Set in both modes, and possibly null when no reference row matches.
	                   sarb.setSagrefsysktext(value);
	                   // sarb -> SANACE
	                   sarb.setSanace(sArbObject.getNace());
	                   // sarb -> SAFLEZGEB
	                   sarb.setSaflezgeb(sArbObject.getFlezgeb());
	                   // sarb -> SAGEWAES
	                   sarb.setSagewaes(sArbObject.getGewaes());
	                   // sarb -> SAKENNNR
	                   sarb.setSakennnr(sArbObject.getKennnr());
	                   // sarb -> SAEINLEITNR
	                   sarb.setSaeinleitnr(sArbObject.getEinleitnr());
	                   // sarb -> SAERZEUGNR
	                   sarb.setSaerzeugnr(sArbObject.getErzeugnr());
	                   // sarb -> SABEMERK
	                   sarb.setSabemerk(sArbObject.getBemerk());
	                   // sarb -> SAAEND
	                   sarb.setSaaend(sArbObject.getAend());
	                   // sarb -> SAAASTNR
	                   sarb.setSaaastnr(sArbObject.getAastnr());
	                   // sarb -> SAABEHNR
	                   sarb.setSaabehnr(sArbObject.getAbehnr());
	                   // sarb -> SAAKENNNR
	                   sarb.setSaakennnr(sArbObject.getAkennnr());
	                   // sarb -> SAJAHR
	                   sarb.setSajahr(sArbObject.getJahr());
	                   // sarb -> SAAENDDAT
	                   sarb.setSaaenddat(BasicFunktionBean.datetoStringformat(sArbObject.getAenddat(), "dd.MM.yyyy HH:mm:ss"));
	                   // sarb -> RefBundeslandName
	                   value = null;
	                   // RefBundeslandName. The land code is passed through maskInstrSQL before it
	                   // is quoted, unlike the numeric grefsys above.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1001ObjectList != null) {
	                           // The in-memory lookup uses the same land value that the database
	                           // branch quotes.
	                           r1001Object = r1001Bean.filterEintraege(r1001ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getLand()), null, null);
		                       if (r1001Object != null) {
			                      value = r1001Object.getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               " schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getLand()))+
                               "'";
		                   // The clause built here stays in where and is used again by the sortier
		                   // query just below.
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1001", where, Hibernate.STRING, sess);
	                   }
	                   // Only ktext is taken here; the sortier column of the same r1001 row
	                   // follows as a separate lookup.
	                   sarb.setRefBundeslandName(value);
	                   // sarb -> RefBundeslandNummer
	                   value = null;
	                   // RefBundeslandNummer reads column sortier of r1001 for the same land. In
	                   // memory the filter call is simply repeated.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1001ObjectList != null) {
	                           r1001Object = r1001Bean.filterEintraege(r1001ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getLand()), null, null);
		                       if (r1001Object != null) {
			                      value = r1001Object.getSortier();
		                       }
	                       }
	                   }
	                   else {
	                       // No new clause is built here. where still holds the r1001 clause for
	                       // the land from the name lookup above, so both columns come from the
	                       // same row.
	                       value = (String)SQLBasicFunktionBean.findDBValue("sortier", "r1001", where, Hibernate.STRING, sess);
	                   }
	                   // Set to null when neither mode finds a row.
	                   sarb.setRefBundeslandNummer(value);
	                   // sarb -> RefGemeinde
	                   value = null;
	                   // RefGemeinde is keyed by the record's gemde value in r1003.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1003ObjectList != null) {
	                           r1003Object = r1003Bean.filterEintraege(r1003ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getGemde()), null, null);
		                       // The r1003 object keeps ktext inside its id, so both the hit and
		                       // its id must be non-null before the text is read.
		                       if (r1003Object != null && r1003Object.getId()!=null) {
			                      value = r1003Object.getId().getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getGemde()))+
                               "'";
		                   // Database mode reads ktext of r1003 directly by schl, without going
		                   // through an id.
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1003", where, Hibernate.STRING, sess);
	                   }
	                   sarb.setRefGemeinde(value);
	                   // sarb -> SANACEKTEXT
	                   value = null;
	                   // SANACEKTEXT comes from r1004 keyed by the nace value, with the same
	                   // two-mode pattern as the fields above.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1004ObjectList != null) {
	                           r1004Object = r1004Bean.filterEintraege(r1004ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getNace()), null, null);
		                       if (r1004Object != null) {
			                      value = r1004Object.getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getNace()))+
                               "'";
		                   // One query per report for this field, since the SArb is a single
		                   // record.
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1004", where, Hibernate.STRING, sess);
	                   }
	                   sarb.setSanacektext(value);
	                   // sarb -> SAFLEZGEBKTEXT
	                   value = null;
	                   // SAFLEZGEBKTEXT comes from r1007 keyed by flezgeb.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1007ObjectList != null) {
	                           r1007Object = r1007Bean.filterEintraege(r1007ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getFlezgeb()), null, null);
		                       if (r1007Object != null) {
			                      value = r1007Object.getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getFlezgeb()))+
                               "'";
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1007", where, Hibernate.STRING, sess);
	                   }
	                   sarb.setSaflezgebktext(value);
	                   // sarb -> SAAENDKTEXT
	                   value = null;
	                   // SAAENDKTEXT comes from r1011 keyed by aend. The same table also supplies
	                   // the aend text of every SQue, SAnl and SAn below.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1011ObjectList != null) {
	                           r1011Object = r1011Bean.filterEintraege(r1011ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getAend()), null, null);
		                       if (r1011Object != null) {
			                      value = r1011Object.getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getAend()))+
                               "'";
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1011", where, Hibernate.STRING, sess);
	                   }
	                   sarb.setSaaendktext(value);
	                   // sarb -> SABEHNRKTEXT
	                   value = null;
	                   // SABEHNRKTEXT comes from r1002 keyed by behnr.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1002ObjectList != null) {
	                           r1002Object = r1002Bean.filterEintraege(r1002ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getBehnr()), null, null);
		                       if (r1002Object != null) {
			                      value = r1002Object.getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getBehnr()))+
                               "'";
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1002", where, Hibernate.STRING, sess);
	                   }
	                   sarb.setSabehnrktext(value);
	                   // sarb -> SAGEWAESKTEXT
	                   value = null;
	                   // SAGEWAESKTEXT comes from r1008 keyed by gewaes. This is the last of the
	                   // SArb-level lookups; in database mode they cost nine findDBValue calls per
	                   // report in total, including the separate sortier query.
	                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                       if (r1008ObjectList != null) {
	                           r1008Object = r1008Bean.filterEintraege(r1008ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getGewaes()), null, null);
		                       if (r1008Object != null) {
			                      value = r1008Object.getKtext();
		                       }
	                       }
	                   }
	                   else {
		                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
	  	                       where = " AND ";
		                   }
		                   else {
		                       where = "";
		                   }
	                       where = whereFilter+where+
                               "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getGewaes()))+
                               "'";
		                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1008", where, Hibernate.STRING, sess);
	                   }
	                   // Once this line has run, the Sarb holds all of its own fields; the child
	                   // lists are attached below.
	                   sarb.setSagewaesktext(value);
	                   // sarb -> version
	                   sarb.setVersion(version);
	                   // sarb -> sque_list1
	                   if (sArbObject.getIntkey()!=null && sArbObject.getIntkey().longValue()>0) {
		                   // Loads the record's own SQue entries; it runs only for a record key
		                   // above zero. The boolean argument is false here and in the per-SAnl
		                   // load below; the third argument is null here and the SAnl key there.
		                   sQueObjectList = sQueBean.loadEintraege(sArbObject.getIntkey(), false, null, sess);
		                   // sque_list1 is created only when at least one entry came back, so a
		                   // record without SQue entries gets no list at all.
		                   if (sQueObjectList != null && sQueObjectList.length>0) {
			                   sque_list1 = new Sque_list();
			                   // Null array elements are skipped and add nothing to the list.
			                   for (int j=0;j < sQueObjectList.length;j++) {
			                       sque = null;
				                   if (sQueObjectList[j] != null) {
                                       // Each SQue entry gets the call's shared timestamp and its
                                       // own fields, converted to strings.
                                       sque = new Sque();
                                       // sque -> SQ_INTKEY
                                       sque.setQuintkey(BasicFunktionBean.changeLongToString(sQueObjectList[j].getIntkey()));
                                       // sque -> erstelltAm
				                       sque.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
                                       // sque -> QUREFKAT
                                       sque.setQurefkat(sQueObjectList[j].getRefkat());
					                   // sque -> QUREFKEY
				                       sque.setQurefkey(BasicFunktionBean.changeLongToString(sQueObjectList[j].getRefkey()));
                                       // sque -> QUREFANL
                                       sque.setQurefanl(BasicFunktionBean.changeLongToString(sQueObjectList[j].getRefanl()));
					                   // sque -> SQQUELLNR
				                       sque.setQuquellnr(sQueObjectList[j].getQuellnr());
                                       // sque -> SQQUELLBEZ
                                       sque.setQuquellbez(sQueObjectList[j].getQuellbez());
                                       // sque -> SQRECHTS
                                       sque.setQurechts(BasicFunktionBean.changeIntegerToString(sQueObjectList[j].getRechts()));
                                       // sque -> SQHOCH
                                       sque.setQuhoch(BasicFunktionBean.changeIntegerToString(sQueObjectList[j].getHoch()));
                                       // sque -> SQGREFSYS
                                       sque.setQugrefsys(BasicFunktionBean.changeIntegerToString(sQueObjectList[j].getGrefsys()));
					                   // sque -> SQFLAECHE
				                       if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                                           // With CONFIG_BIGDECIMAL_EXPONENT set, the area goes
                                           // through convertBigDecimalToString; otherwise it goes
                                           // through the fixed pattern below. Both results pass
                                           // through convertCommaToPoint.
                                           sque.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sQueObjectList[j].getFlaeche())));
				                       }
				                       else {
                                           // Read as a DecimalFormat-style pattern, it keeps at
                                           // least one integer digit and one to twelve fraction
                                           // digits, so 3 would give 3.0 and 12.25 would give
                                           // 12.25. Geomhoeh always uses this pattern, whatever
                                           // the flag.
                                           sque.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[j].getFlaeche(), "###################0.0###########")));
				                       }
                                       // sque -> SQGEOMHOEH
				                       sque.setQugeomhoeh(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[j].getGeomhoeh(), "###################0.0###########")));
				                       // sque -> SQAEND
				                       sque.setQuaend(sQueObjectList[j].getAend());
                                       // sque -> SQJAHR
				                       sque.setQujahr(sQueObjectList[j].getJahr());
				                       // sque -> SQAENDDAT
				                       sque.setQuaenddat(BasicFunktionBean.datetoStringformat(sQueObjectList[j].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
                                       // sque -> SQGREFSYSKTEXT
				                       value = null;
				                       // SQGREFSYSKTEXT repeats the record-level grefsys lookup
				                       // for each SQue entry; in database mode that is one query
				                       // per entry.
				                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
				                           if (r1005ObjectList != null) {
				                               // The same r1005 array serves every entry, so memory
				                               // mode makes no extra queries however many entries
				                               // there are.
				                               r1005Object = r1005Bean.filterEintraege(r1005ObjectList, BasicFunktionBean.changeStringNull(BasicFunktionBean.changeIntegerToString(sQueObjectList[j].getGrefsys())), null, null);
				                               if (r1005Object != null) {
				                                   value = r1005Object.getKtext();
				                               }
				                           }
				                       }
				                       else {
				                           // where is rebuilt from whereFilter for each entry, so
				                           // nothing from the previous entry's clause carries
				                           // over.
				                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
				                               where = " AND ";
				                           }
				                           else {
				                               where = "";
				                           }
				                           where = whereFilter+where+
				                                   "schl='"+sQueObjectList[j].getGrefsys()+
				                                   "'";
				                           // The Integer grefsys is quoted unmasked, exactly as at
				                           // record level.
				                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1005", where, Hibernate.STRING, sess);
				                       }
				                       sque.setQugrefsysktext(value);
				                       // sque -> SQAENDKTEXT
                                       value = null;
                                       // SQAENDKTEXT comes from r1011. It is the second and last
                                       // lookup per SQue entry, so database mode costs two queries
                                       // per entry.
                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
                                           if (r1011ObjectList != null) {
                                               r1011Object = r1011Bean.filterEintraege(r1011ObjectList, BasicFunktionBean.changeStringNull(sQueObjectList[j].getAend()), null, null);
                                               if (r1011Object != null) {
                                                   value = r1011Object.getKtext();
                                               }
                                           }
                                       }
                                       else {
                                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                                               where = " AND ";
                                           }
                                           else {
                                               where = "";
                                           }
                                           where = whereFilter+where+
                                                   "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sQueObjectList[j].getAend()))+
                                                   "'";
                                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1011", where, Hibernate.STRING, sess);
                                       }
                                       sque.setQuaendktext(value);
                                       // Daten hinzufuegen
				                       if (sque != null) {
					                      // Entries are appended in array order, so the report
					                      // keeps the order that loadEintraege returned.
					                      sque_list1.addSque(sque);
				                       }
                                   }
					               // Runs on every pass of the loop and sets the same list object
					               // each time. After the loop the Sarb holds the list with all
					               // non-null entries, or an empty list if every element was null.
					               sarb.setSque_list(sque_list1);
			                    }
		                   }
	                   }
		               // sarb -> sanl
	                   if (sArbObject.getIntkey()!=null && sArbObject.getIntkey().longValue()>0) {
		                   // All SAnl entries of the record are loaded first and narrowed
		                   // afterwards in memory.
		                   sAnlObjectList = sAnlBean.loadEintraege(sArbObject.getIntkey(), null, sess);
		                   
		                  // wenn die Anlagenberechtigungen gesetzt sind, dann nur die Anlagen durchlaufen,
		                  // fuer die eine Berechtigung gesetzt ist 
		                  if (anlagenIntKeys != null && !anlagenIntKeys.isEmpty() && sAnlObjectList != null) {
		                      // Filtering happens only when a non-empty key list is given; null or
		                      // empty keeps every SAnl. Example: keys [5, 7] with loaded SAnl keys
		                      // 5, 6 and 7 keep 5 and 7 in their loaded order. Keys [9] keep none,
		                      // which leaves an empty array, so no Sanl is added.
		                      List<SAnlObject> anlageObjects = new ArrayList<SAnlObject>();
		                      for (SAnlObject sAnlObject : sAnlObjectList) {
		                	      // contains relies on Long.equals, so keys match by value rather
		                	      // than by reference; null elements are dropped here too.
		                	      if (sAnlObject != null && anlagenIntKeys.contains(sAnlObject.getIntkey())) {
		                		      anlageObjects.add(sAnlObject);
		                	      }
		                      }
		                	  // The kept entries replace the loaded array, so the code below never
		                	  // sees the dropped SAnl entries or their SQue and SAn data.
		                	  sAnlObjectList = anlageObjects.toArray(new SAnlObject[0]);
		                  }
		                	
		                   // An empty array, whether loaded that way or left empty by filtering,
		                   // skips the whole block and leaves the Sarb without Sanl children.
		                   if (sAnlObjectList != null && sAnlObjectList.length>0) {
			                   for (int j=0;j < sAnlObjectList.length;j++) {
			                       // sanl is reset on each pass, so a null array element leaves it
			                       // null and the add at the end of the pass is skipped.
			                       sanl = null;
				                   if (sAnlObjectList[j] != null) {
                                       // Each Sanl gets the shared timestamp and the SAnl fields
                                       // converted to strings.
                                       sanl = new Sanl();
                                       // sanl -> AN_INTKEY
                                       sanl.setAnintkey(BasicFunktionBean.changeLongToString(sAnlObjectList[j].getIntkey()));
                                       // sanl -> erstelltAm
				                       sanl.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
					                   // sanl -> AN_REFKAT
				                       sanl.setAnrefkat(sAnlObjectList[j].getRefkat());
                                       // sanl -> AN_REFKEY
                                       sanl.setAnrefkey(BasicFunktionBean.changeLongToString(sAnlObjectList[j].getRefkey()));
                                       // sanl -> ANLNR
                                       sanl.setAnlnr(sAnlObjectList[j].getAnlnr());
                                       // sanl -> ANLBEZ
                                       sanl.setAnlbez(sAnlObjectList[j].getAnlbez());
                                       // sanl -> NR4BV
                                       sanl.setAnnr4bv(sAnlObjectList[j].getNr4bv());
                                       // sanl -> NRIVU
                                       sanl.setAnnrivu(sAnlObjectList[j].getNrivu());
                                       // sanl -> NRPRTR
                                       sanl.setAnnrprtr(sAnlObjectList[j].getNrprtr());
					                   // sanl -> HTPRTR
				                       sanl.setAnhtprtr(sAnlObjectList[j].getHtprtr());
					                   // sanl -> U4BV
				                       sanl.setAnu4bv(sAnlObjectList[j].getU4bv());
                                       // sanl -> U11BV
                                       sanl.setAnu11bv(sAnlObjectList[j].getU11bv());
				                       // sanl -> U13BV
				                       sanl.setAnu13bv(sAnlObjectList[j].getU13bv());
				                       // sanl -> U17BV
				                       sanl.setAnu17bv(sAnlObjectList[j].getU17bv());
                                       // sanl -> GFAIDNR
                                       sanl.setAngfaidnr(sAnlObjectList[j].getGfaidnr());
                                       // sanl -> AGFAIDNR
                                       sanl.setAnagfaidnr(sAnlObjectList[j].getAgfaidnr());
					                   // sanl -> LEISTUNG
				                       if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                                           // Leistung uses the same flag-chosen conversion as the
                                           // SQue area, followed by convertCommaToPoint.
                                           sanl.setAnleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sAnlObjectList[j].getLeistung())));
                                       }
				                       else {
                                           // Same fixed pattern as for the SQue area: at least one
                                           // integer digit and up to twelve fraction digits.
                                           sanl.setAnleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sAnlObjectList[j].getLeistung(), "###################0.0###########")));
				                       }
					                   // sanl -> LEISTEIN
                                       sanl.setAnleistein(sAnlObjectList[j].getLeistein());
					                   // sanl -> LEISTBEZ
                                       if (BasicFunktionBean.isNotEmpty(sAnlObjectList[j].getLeistbez())) {
	                                       // LEISTBEZ. A non-empty code is replaced by its r1106
	                                       // text when one is found; if the lookup comes back
	                                       // empty, the raw code is kept. An empty code is copied
	                                       // unchanged without any lookup.
	                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
	                                    	   // value is reset only in this branch, because the
	                                    	   // database branch overwrites it with the query
	                                    	   // result; either way no earlier text can carry over.
	                                    	   value = null;
				                               if (r1106ObjectList != null) {
				                                   // In memory mode, a null r1106 array or a missing
				                                   // match leaves value null, which leads to the
				                                   // raw-code fallback below.
				                                   r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(sAnlObjectList[j].getLeistbez()), null, null);
				                                   if (r1106Object != null) {
				                                       value = r1106Object.getKtext();
				                                   }
				                               }
	                                       }
				                           else {
				                               if (BasicFunktionBean.isNotEmpty(whereFilter)) {
				                                   where = " AND ";
				                               }
				                               else {
				                                   where = "";
				                               }
				                               where = whereFilter+where+
				                                       "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObjectList[j].getLeistbez()))+
				                                       "'";
				                               // In database mode this query runs only for a
				                               // non-empty code, so an SAnl with no leistbez makes
				                               // no r1106 query.
				                               value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
				                           }
                                           // isNotEmpty decides. Example: code K with an r1106 row
                                           // gives that row's ktext; code K with no row, or with
                                           // an empty ktext, gives K itself.
                                           if (BasicFunktionBean.isNotEmpty(value)) {
                                               sanl.setAnleistbez(value);
                                           }
                                           else {
                                               sanl.setAnleistbez(sAnlObjectList[j].getLeistbez());
                                           }
                                       }
                                       else {
                                           // A null or empty code is stored as loaded, and no
                                           // lookup is made.
                                           sanl.setAnleistbez(sAnlObjectList[j].getLeistbez());
                                       }
                                       // sanl -> AANLNR
                                       sanl.setAnaanlnr(sAnlObjectList[j].getAanlnr());
                                       // sanl -> AEND
                                       sanl.setAnaend(sAnlObjectList[j].getAend());
                                       // sanl -> JAHR
                                       sanl.setAnjahr(sAnlObjectList[j].getJahr());
                                       // sanl -> AENDDAT
                                       sanl.setAnaenddat(BasicFunktionBean.datetoStringformat(sAnlObjectList[j].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
                                       // sanl -> ANNRIVUKTEXT
                                       value = null;
                                       // ANNRIVUKTEXT comes from r1102 keyed by nrivu. Unlike
                                       // LEISTBEZ there is no fallback, so with no match the text
                                       // is null.
                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
                                           if (r1102ObjectList != null) {
                                               r1102Object = r1102Bean.filterEintraege(r1102ObjectList, BasicFunktionBean.changeStringNull(sAnlObjectList[j].getNrivu()), null, null);
                                               if (r1102Object != null) {
                                                   value = r1102Object.getKtext();
                                               }
                                           }
                                       }
                                       else {
                                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                                               where = " AND ";
                                           }
                                           else {
                                               where = "";
                                           }
                                           where = whereFilter+where+
                                                   "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObjectList[j].getNrivu()))+
                                                   "'";
                                           // One query per SAnl in database mode.
                                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1102", where, Hibernate.STRING, sess);
                                       }
                                       sanl.setAnnrivuktext(value);
                                       // sanl -> ANNR4BVKTEXT
                                       value = null;
                                       // ANNR4BVKTEXT comes from r1101 keyed by nr4bv, with no
                                       // fallback.
                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
                                           if (r1101ObjectList != null) {
                                               r1101Object = r1101Bean.filterEintraege(r1101ObjectList, BasicFunktionBean.changeStringNull(sAnlObjectList[j].getNr4bv()), null, null);
                                               if (r1101Object != null) {
                                                   value = r1101Object.getKtext();
                                               }
                                           }
                                       }
                                       else {
                                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                                               where = " AND ";
                                           }
                                           else {
                                               where = "";
                                           }
                                           where = whereFilter+where+
                                                   "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObjectList[j].getNr4bv()))+
                                                   "'";
                                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1101", where, Hibernate.STRING, sess);
                                       }
                                       sanl.setAnnr4bvktext(value);
                                       // sanl -> ANNRPRTRKTEXT
                                       value = null;
                                       // ANNRPRTRKTEXT comes from r1103 keyed by nrprtr, with no
                                       // fallback.
                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
                                           if (r1103ObjectList != null) {
                                               r1103Object = r1103Bean.filterEintraege(r1103ObjectList, BasicFunktionBean.changeStringNull(sAnlObjectList[j].getNrprtr()), null, null);
                                               if (r1103Object != null) {
                                                   value = r1103Object.getKtext();
                                               }
                                           }
                                       }
                                       else {
                                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                                               where = " AND ";
                                           }
                                           else {
                                               where = "";
                                           }
                                           where = whereFilter+where+
                                                   "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObjectList[j].getNrprtr()))+
                                                   "'";
                                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1103", where, Hibernate.STRING, sess);
                                       }
                                       sanl.setAnnrprtrktext(value);
                                       // sanl -> ANAENDKTEXT
                                       value = null;
                                       // ANAENDKTEXT comes from r1011 keyed by aend. In database
                                       // mode each SAnl costs these four queries, plus one more
                                       // when LEISTBEZ is non-empty.
                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
                                           if (r1011ObjectList != null) {
                                               r1011Object = r1011Bean.filterEintraege(r1011ObjectList, BasicFunktionBean.changeStringNull(sAnlObjectList[j].getAend()), null, null);
                                               if (r1011Object != null) {
                                                   value = r1011Object.getKtext();
                                               }
                                           }
                                       }
                                       else {
                                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                                               where = " AND ";
                                           }
                                           else {
                                               where = "";
                                           }
                                           where = whereFilter+where+
                                                   "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObjectList[j].getAend()))+
                                                   "'";
                                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1011", where, Hibernate.STRING, sess);
                                       }
                                       sanl.setAnaendktext(value);
				                       // sque -> sque_list2
				                       if (sArbObject.getIntkey()!=null && sArbObject.getIntkey().longValue()>0 &&
				                           sAnlObjectList[j].getIntkey()!=null && sAnlObjectList[j].getIntkey().longValue()>0) {
				                           // Loads this SAnl's SQue entries and requires both the
				                           // record key and the SAnl key to be above zero. The
				                           // result replaces sQueObjectList, which held the
				                           // record-level entries used earlier.
				                           sQueObjectList = sQueBean.loadEintraege(sArbObject.getIntkey(), false, sAnlObjectList[j].getIntkey(), sess);
				                           // When no entries are found, the Sanl gets no list, and
				                           // sque_list2 may still point to the previous SAnl's
				                           // list, though it is not set on this sanl.
				                           if (sQueObjectList != null && sQueObjectList.length>0) {
					                           // A fresh Sque_list for each SAnl, so entries never
					                           // mix between SAnl elements.
					                           sque_list2 = new Sque_list();
					                           // Index k is separate from j, which still points at
					                           // the current SAnl.
					                           for (int k=0;k < sQueObjectList.length;k++) {
					                               sque = null;
						                           if (sQueObjectList[k] != null) {
                                                       sque = new Sque();
                                                       // sque -> SQ_INTKEY
                                                       sque.setQuintkey(BasicFunktionBean.changeLongToString(sQueObjectList[k].getIntkey()));
                                                       // sque -> erstelltAm
                                                       sque.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
                                                       // sque -> QUREFKAT
                                                       sque.setQurefkat(sQueObjectList[k].getRefkat());
                                                       // sque -> QUREFKEY
                                                       sque.setQurefkey(BasicFunktionBean.changeLongToString(sQueObjectList[k].getRefkey()));
                                                       // sque -> QUREFANL
                                                       sque.setQurefanl(BasicFunktionBean.changeLongToString(sQueObjectList[k].getRefanl()));
                                                       // sque -> SQQUELLNR
                                                       sque.setQuquellnr(sQueObjectList[k].getQuellnr());
                                                       // sque -> SQQUELLBEZ
                                                       sque.setQuquellbez(sQueObjectList[k].getQuellbez());
                                                       // sque -> SQRECHTS
                                                       sque.setQurechts(BasicFunktionBean.changeIntegerToString(sQueObjectList[k].getRechts()));
                                                       // sque -> SQHOCH
                                                       sque.setQuhoch(BasicFunktionBean.changeIntegerToString(sQueObjectList[k].getHoch()));
                                                       // sque -> SQGREFSYS
                                                       sque.setQugrefsys(BasicFunktionBean.changeIntegerToString(sQueObjectList[k].getGrefsys()));
                                                       // sque -> SQFLAECHE
                                                       if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                                                           // The field mapping is the same as in the
                                                           // record-level SQue loop, only with k as the index;
                                                           // keep the two in step when changing either.
                                                           sque.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sQueObjectList[k].getFlaeche())));
                                                       }
                                                       else {
                                                           sque.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[k].getFlaeche(), "###################0.0###########")));
                                                       }
                                                       // sque -> SQGEOMHOEH
                                                       sque.setQugeomhoeh(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[k].getGeomhoeh(), "###################0.0###########")));
                                                       // sque -> SQAEND
                                                       sque.setQuaend(sQueObjectList[k].getAend());
                                                       // sque -> SQJAHR
                                                       sque.setQujahr(sQueObjectList[k].getJahr());
                                                       // sque -> SQAENDDAT
                                                       sque.setQuaenddat(BasicFunktionBean.datetoStringformat(sQueObjectList[k].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
                                                       // sque -> SQGREFSYSKTEXT
                                                       value = null;
                                                       // The grefsys text for each SAnl-level SQue; in
                                                       // database mode the Integer is again quoted
                                                       // unmasked.
                                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
                                                           if (r1005ObjectList != null) {
                                                               r1005Object = r1005Bean.filterEintraege(r1005ObjectList, BasicFunktionBean.changeStringNull(BasicFunktionBean.changeIntegerToString(sQueObjectList[k].getGrefsys())), null, null);
                                                               if (r1005Object != null) {
                                                                   value = r1005Object.getKtext();
                                                               }
                                                           }
                                                       }
                                                       else {
                                                           // where is rebuilt per entry from whereFilter, as in
                                                           // every other lookup.
                                                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                                                               where = " AND ";
                                                           }
                                                           else {
                                                               where = "";
                                                           }
                                                           where = whereFilter+where+
                                                                   "schl='"+sQueObjectList[k].getGrefsys()+
                                                                   "'";
                                                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1005", where, Hibernate.STRING, sess);
                                                       }
                                                       sque.setQugrefsysktext(value);
                                                       // sque -> SQAENDKTEXT
                                                       value = null;
                                                       // The aend text for each SQue entry comes from
                                                       // r1011.
                                                       if (Constants.CONFIG_LOADREFERENCEOBJECT) {
                                                           if (r1011ObjectList != null) {
                                                               r1011Object = r1011Bean.filterEintraege(r1011ObjectList, BasicFunktionBean.changeStringNull(sQueObjectList[k].getAend()), null, null);
                                                               if (r1011Object != null) {
                                                                   value = r1011Object.getKtext();
                                                               }
                                                           }
                                                       }
                                                       else {
                                                           if (BasicFunktionBean.isNotEmpty(whereFilter)) {
                                                               where = " AND ";
                                                           }
                                                           else {
                                                               where = "";
                                                           }
                                                           where = whereFilter+where+
                                                                   "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sQueObjectList[k].getAend()))+
                                                                   "'";
                                                           value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1011", where, Hibernate.STRING, sess);
                                                       }
                                                       sque.setQuaendktext(value);
                                                       // Daten hinzufuegen
                                                       if (sque != null) {
                                                          // Appended in array order to this SAnl's own list.
                                                          sque_list2.addSque(sque);
                                                       }
                                                   }
							                       // As in the record-level loop, this runs on every
							                       // pass and sets the same list object on this sanl.
							                       sanl.setSque_list(sque_list2);
							                    }
						                   }
				                       }
				                       // sanl -> san
				                       if (sAnlObjectList[j].getIntkey()!=null && sAnlObjectList[j].getIntkey().longValue()>0) {
				                           // SAn entries load for any SAnl whose key is above
				                           // zero, independently of whether SQue entries were
				                           // found just before.
				                           sAnObjectList = sAnBean.loadEintraege(sAnlObjectList[j].getIntkey(), null, sess);
				                           // When there are no SAn entries, the Sanl simply has no
				                           // San children.
				                           if (sAnObjectList != null && sAnObjectList.length>0) {
					                           for (int k=0;k < sAnObjectList.length;k++) {
					                               // san is reset on each pass, so a null element
					                               // leaves it null and nothing is added.
					                               san = null;
						                           if (sAnObjectList[k] != null) {
		                                               // Each San gets the shared timestamp and the SAn
		                                               // fields converted to strings.
		                                               san = new San();
		                                               // san -> NE_INTKEY
		                                               san.setNeintkey(BasicFunktionBean.changeLongToString(sAnObjectList[k].getIntkey()));
		                                               // san -> erstelltAm
		                                               san.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
		    					                       // san -> NE_REFKAT
		                                               san.setNerefkat(sAnObjectList[k].getRefkat());
		                                               // san -> NE_REFKEY
		                                               san.setNerefkey(BasicFunktionBean.changeLongToString(sAnObjectList[k].getRefkey()));
		                                               // san -> ANNR
		                                               san.setNeannr(sAnObjectList[k].getAnnr());
		                                               // san -> ANBEZ
		                                               san.setNeanbez(sAnObjectList[k].getAnbez());
		                                               // san -> NR4BV
		                                               san.setNenr4bv(sAnObjectList[k].getNr4bv());
		                                               // san -> NRIVU
		                                               san.setNenrivu(sAnObjectList[k].getNrivu());
		                                               // san -> NRPRTR
		                                               san.setNenrprtr(sAnObjectList[k].getNrprtr());
		    					                       // san -> HTPRTR
		                                               san.setNehtprtr(sAnObjectList[k].getHtprtr());
		    					                       // san -> U4BV
		                                               san.setNeu4bv(sAnObjectList[k].getU4bv());
		                                               // san -> U11BV
		                                               san.setNeu11bv(sAnObjectList[k].getU11bv());
		    				                           // san -> U13BV
		                                               san.setNeu13bv(sAnObjectList[k].getU13bv());
		    				                           // san -> U17BV
		                                               san.setNeu17bv(sAnObjectList[k].getU17bv());
		                                               // san -> GFAIDNR
		                                               san.setNegfaidnr(sAnObjectList[k].getGfaidnr());
		                                               // san -> AGFAIDNR
		                                               san.setNeagfaidnr(sAnObjectList[k].getAgfaidnr());
		    					                       // san -> LEISTUNG
	                                                   if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
		                                                   // The same flag-chosen Leistung conversion as at
		                                                   // SAnl level.
		                                                   san.setNeleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sAnObjectList[k].getLeistung())));
	                                                   }
	    				                           else {
		                                               // The fixed pattern, used when
		                                               // CONFIG_BIGDECIMAL_EXPONENT is off.
		                                               san.setNeleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sAnObjectList[k].getLeistung(), "###################0.0###########")));
	    				                           }
		    					                   // san -> LEISTEIN
		                                               san.setNeleistein(sAnObjectList[k].getLeistein());
		    					                   // san -> LEISTBEZ
	                                                   if (BasicFunktionBean.isNotEmpty(sAnObjectList[k].getLeistbez())) {
		                                                   // LEISTBEZ for SAn follows the SAnl rule: the r1106
		                                                   // text if one is found, else the raw code. An empty
		                                                   // code is copied without a lookup.
		                                                   if (Constants.CONFIG_LOADREFERENCEOBJECT) {
		                                                	   // The reset happens only in memory mode, where the
		                                                	   // filter might not assign value.
		                                                	   value = null;
					                                           if (r1106ObjectList != null) {
					                                               r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(sAnObjectList[k].getLeistbez()), null, null);
					                                               if (r1106Object != null) {
					                                                   value = r1106Object.getKtext();
					                                               }
					                                           }
		                                                   }
						                           else {
						                               if (BasicFunktionBean.isNotEmpty(whereFilter)) {
						                                   where = " AND ";
						                               }
						                               else {
						                                   where = "";
						                               }
						                               where = whereFilter+where+
						                                       "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObjectList[k].getLeistbez()))+
						                                       "'";
						                               value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
						                           }
	                                               // Found text wins; otherwise the SAn's own leistbez
	                                               // is kept.
	                                               if (BasicFunktionBean.isNotEmpty(value)) {
	                                                   san.setNeleistbez(value);
	                                               }
	                                               else {
	                                                   san.setNeleistbez(sAnObjectList[k].getLeistbez());
	                                               }
	                                           }
	    					                   else {
	                                               // A null or empty code is copied as loaded, without
	                                               // a query.
	                                               san.setNeleistbez(sAnObjectList[k].getLeistbez());
	                                           }
		    					                   // san -> AANLNR
		                                               san.setNeaanlnr(sAnObjectList[k].getAanlnr());
		    					                   // san -> AANNR
		                                               san.setNeaannr(sAnObjectList[k].getAannr());
		                                               // san -> AEND
		                                               san.setNeaend(sAnObjectList[k].getAend());
		                                               // san -> JAHR
		                                               san.setNejahr(sAnObjectList[k].getJahr());
		                                               // san -> AENDDAT
		                                               san.setNeaenddat(BasicFunktionBean.datetoStringformat(sAnObjectList[k].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
		                                               // san -> NENR4BVKTEXT
		                                               value = null;
		                                               // NENR4BVKTEXT comes from r1101. In database mode
		                                               // each SAn costs four lookups, plus one when
		                                               // LEISTBEZ is non-empty.
		                                               if (Constants.CONFIG_LOADREFERENCEOBJECT) {
		                                                   if (r1101ObjectList != null) {
		                                                       r1101Object = r1101Bean.filterEintraege(r1101ObjectList, BasicFunktionBean.changeStringNull(sAnObjectList[k].getNr4bv()), null, null);
		                                                       if (r1101Object != null) {
		                                                           value = r1101Object.getKtext();
		                                                       }
		                                                   }
		                                               }
		                                               else {
		                                                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
		                                                       where = " AND ";
		                                                   }
		                                                   else {
		                                                       where = "";
		                                                   }
		                                                   where = whereFilter+where+
		                                                           "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObjectList[k].getNr4bv()))+
		                                                           "'";
		                                                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1101", where, Hibernate.STRING, sess);
		                                               }
		                                               san.setNenr4bvktext(value);
		                                               // san -> NENRIVUKTEXT
		                                               value = null;
		                                               // NENRIVUKTEXT comes from r1102, with no fallback to
		                                               // the code.
		                                               if (Constants.CONFIG_LOADREFERENCEOBJECT) {
		                                                   if (r1102ObjectList != null) {
		                                                       r1102Object = r1102Bean.filterEintraege(r1102ObjectList, BasicFunktionBean.changeStringNull(sAnObjectList[k].getNrivu()), null, null);
		                                                       if (r1102Object != null) {
		                                                           value = r1102Object.getKtext();
		                                                       }
		                                                   }
		                                               }
		                                               else {
		                                                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
		                                                       where = " AND ";
		                                                   }
		                                                   else {
		                                                       where = "";
		                                                   }
		                                                   where = whereFilter+where+
		                                                           "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObjectList[k].getNrivu()))+
		                                                           "'";
		                                                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1102", where, Hibernate.STRING, sess);
		                                               }
		                                               san.setNenrivuktext(value);
		                                               // san -> NENRPRTRKTEXT
		                                               value = null;
		                                               // NENRPRTRKTEXT comes from r1103, with no fallback
		                                               // to the code.
		                                               if (Constants.CONFIG_LOADREFERENCEOBJECT) {
		                                                   if (r1103ObjectList != null) {
		                                                       r1103Object = r1103Bean.filterEintraege(r1103ObjectList, BasicFunktionBean.changeStringNull(sAnObjectList[k].getNrprtr()), null, null);
		                                                       if (r1103Object != null) {
		                                                           value = r1103Object.getKtext();
		                                                       }
		                                                   }
		                                               }
		                                               else {
		                                                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
		                                                       where = " AND ";
		                                                   }
		                                                   else {
		                                                       where = "";
		                                                   }
		                                                   where = whereFilter+where+
		                                                           "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObjectList[k].getNrprtr()))+
		                                                           "'";
		                                                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1103", where, Hibernate.STRING, sess);
		                                               }
		                                               san.setNenrprtrktext(value);
		                                               // san -> NEAENDKTEXT
		                                               value = null;
		                                               // NEAENDKTEXT comes from r1011 and is the fourth of
		                                               // the fixed SAn lookups.
		                                               if (Constants.CONFIG_LOADREFERENCEOBJECT) {
		                                                   if (r1011ObjectList != null) {
		                                                       r1011Object = r1011Bean.filterEintraege(r1011ObjectList, BasicFunktionBean.changeStringNull(sAnObjectList[k].getAend()), null, null);
		                                                       if (r1011Object != null) {
		                                                           value = r1011Object.getKtext();
		                                                       }
		                                                   }
		                                               }
		                                               else {
		                                                   if (BasicFunktionBean.isNotEmpty(whereFilter)) {
		                                                       where = " AND ";
		                                                   }
		                                                   else {
		                                                       where = "";
		                                                   }
		                                                   where = whereFilter+where+
		                                                           "schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObjectList[k].getAend()))+
		                                                           "'";
		                                                   value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1011", where, Hibernate.STRING, sess);
		                                               }
		                                               san.setNeaendktext(value);
		        						               // Daten hinzufuegen
		        						               if (san != null) {
		        							              // Appended to the current sanl, which is non-null
		        							              // because this code runs only inside its non-null
		        							              // branch.
		        							              sanl.addSan(san);
		                                              }
		                                          }
                                               }
                                           }
                                       }
				                       // Daten hinzufuegen
				                       if (sanl != null) {
					                      // The finished Sanl, with its SQue list and San
					                      // children, is added to the Sarb in the order of the
					                      // filtered array.
					                      sarb.addSanl(sanl);
				                       }
                                   }
			                   }
		                   }
	                   }
		               // Daten hinzufuegen
		               if (sarb != null) {
			                // obj becomes non-null only here, so a null return always means no
			                // SArb record was loaded.
			                obj = sarb;
		               }
                }
            }
            catch(HibernateException e)  {
                // Hibernate errors from any load are logged on the database logger and rethrown
                // unchanged; the caller decides whether to roll back.
                database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
                throw e;
            }
            catch(Exception ex) {
                // Other errors, such as a failed cast of a findDBValue result, are logged and
                // rethrown as the same object.
                log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // The return value is either null or a Sarb, and generateXML relies on exactly those
            // two cases.
            log.debug("R\u00fcckgabeparameter <- "+obj);
            // Rueckgabe
            return obj;
        }
        else {
            // Rejects invalid input before any load and names all four checked values in the
            // message.
            log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+
                     "), version ("+version+") oder sess ("+sess+") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey ("+intkey+
                                             "), userObject ("+userObject+
                                             "), version ("+version+") oder sess ("+sess+") nicht korrekt");
        }
    }

}
