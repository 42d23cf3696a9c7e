package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Data access for 'e_betrst' entries: copying an entry into a new report year and checking a
 * single entry against the check criteria defined for its land and year.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, java.lang.Long> implements Serializable {

	//-- LOG4J
   	private static final Logger log = Logger.getLogger(EBetrstBean.class);
   	/**
   	 * Transaction begin, end and rollback messages and Hibernate errors go to the separate
   	 * "database" logger, not the class logger.
   	 */
   	private static final Logger database = Logger.getLogger("database");
	
	


    /** 
     * Methode zum Kopieren eines Eintrags von einem Jahr ins nächste
     * 
     * @param jahr String; (Referenz auf) bisheriges Berichtsjahr
     * @param newJahr String; (Referenz auf) neues Berichtsjahr
     * @param userObject UserObject; (Referenz auf) Benutzerobjekt
     * @param rechteBean RechteBean; (Referenz auf) Rechteobjekt
     * @param checkRechte boolean; Prüfung der read-only Attribute, ob vorhanden ?
     * @param saveDisableFields boolean; Prüfung der disable-Felder in der Tabelle auf einen Wert
     * @param setDefaultBearb boolean; Gesamt-Status auf 'default' setzen (num undef) ?
     * @param setSpecialBearb boolean; Gesamt-Status auf einen speziellen Wert in Abhängigkeit vom User setzen (str)  
     * @return iStatus int; Status
     * @exception ParameterException; falsche Methodenparameter  
     * @exception ApplicationException; Anwendungsfehler
     * @exception HibernateException; Probleme mit einem Hibernate-Update/einer Hibernate-Deklaration 
     * @exception Exception; Fehler bei der Abfrage 
     */
    public int copyJahrEintrag(String jahr, String newJahr, Long eBetrstIntkey, UserObject userObject, 
                               RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, 
                               boolean setDefaultBearb, boolean setSpecialBearb) 
                               throws ParameterException, ApplicationException, HibernateException, Exception {
        /*
        prüfen, ob Parameter korrekt sind
        Datenbank-Verbindung "sess" erzeugen
        Datenbank-Transaktion "trx" starten
        copyJahrEintrag(jahr, newJahr, eBetrstIntkey, userObject, rechteBean, checkRechte, saveDisableFields, 
                        setDefaultBearb, setSpecialBearb, sess) aufrufen, 
        Datenbank-Transaktion "trx" beenden (bei Fehlern Rollback)
        Datenbank-Verbindung "sess" schliessen
        iStatus zurückgeben 
         */

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr "+jahr);
        log.debug("Methodenparameter -> newJahr "+newJahr);
        log.debug("Methodenparameter -> eBetrstIntkey: "+eBetrstIntkey);
        log.debug("Methodenparameter -> userObject: "+userObject);               
        log.debug("Methodenparameter -> rechteBean: "+rechteBean);
        log.debug("Methodenparameter -> checkRechte: "+checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
        log.debug("Methodenparameter -> setDefaultBearb: "+setDefaultBearb);
        log.debug("Methodenparameter -> setSpecialBearb: "+setSpecialBearb);
        
        // eBetrstIntkey is not checked here. A null key is only rejected by the session-based
        // overload, after the transaction is open, so it ends in a rollback and the
        // ParameterException is passed on.
        if (!BasicFunktionBean.isEmpty(jahr) && 
            !BasicFunktionBean.isEmpty(newJahr) && 
            userObject != null && rechteBean != null) {
            // Dateneobjekte
            Session sess = null;
            Transaction trx = null;
            // Parameter
            int iStatus = 0;
            
            // Datenbank-Session aufbauen
            try {
                database.info("Beginn der Datenbank-Transaktion");
                // Session and transaction are opened before the work starts, so every exit after
                // this point must close the session in the finally block.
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
                // All database work runs in this one transaction. The overload throws on any
                // failure, so a commit is only reached if the whole copy succeeded.
                iStatus = copyJahrEintrag(jahr, newJahr, eBetrstIntkey, userObject, rechteBean, 
                          checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, sess);
                // Erfolgreicher Abschluss der Transaktion
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the session's
                    // current transaction or the handle kept from beginTransaction is committed.
                    // The rollback branches use the same switch, so commit and rollback always go
                    // through the same handle.
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // Ausführen eines Roolback der Transaktion
                try {
                    // The session or transaction can be null only if the failure happened before
                    // they were assigned, so the rollback is guarded instead of assumed.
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
                    database.error("Rollbackfehler ("+exc+")");
                    // If the rollback itself fails, its exception is thrown in place of the
                    // original one, and the original failure is then only visible in the log line
                    // above.
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                // Weiterreichen der Exception
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                // Ausführen eines Roolback der Transaktion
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
                    database.error("Rollbackfehler ("+exc+")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                // Weiterreichen der Exception
                throw ex;
            } finally {
                // Schliessen der Session
                if (sess != null) {
                    // An exception thrown while closing leaves the finally block and replaces both
                    // a pending exception and the normal return value.
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden ("+e+")");
                        throw e;
                    }
                }
            }
            // Rückgabe
            log.debug("Rückgabeparameter <- " + iStatus);
            // The value is the status from the overload. It is 0 when no entry from an earlier
            // year was found.
            return iStatus;
        } else {
            log.warn("Methodenparameter jahr ("+jahr+"), newJahr ("+newJahr+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr ("+jahr+"), newJahr ("+newJahr+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
        }
    }

    /** 
     * Methode zum Kopieren eines Eintrags von einem Jahr ins nächste
     * 
     * @param jahr String; (Referenz auf) bisheriges Berichtsjahr
     * @param newJahr String; (Referenz auf) neues Berichtsjahr
     * @param userObject UserObject; (Referenz auf) Benutzerobjekt
     * @param rechteBean RechteBean; (Referenz auf) Rechteobjekt
     * @param checkRechte boolean; Prüfung der read-only Attribute, ob vorhanden ?
     * @param saveDisableFields boolean; Prüfung der disable-Felder in der Tabelle auf einen Wert
     * @param setDefaultBearb boolean; Gesamt-Status auf 'default' setzen (num undef) ?
     * @param setSpecialBearb boolean; Gesamt-Status auf einen speziellen Wert in Abhängigkeit vom User setzen (str)  
     * @param sess Session; (Referenz auf) Datenbank-Session
     * @return iStatus int; Status
     * @exception ParameterException; falsche Methodenparameter  
     * @exception ApplicationException; Anwendungsfehler
     * @exception HibernateException; Probleme mit einem Hibernate-Update/einer Hibernate-Deklaration 
     * @exception Exception; Fehler bei der Abfrage 
     */
    public int copyJahrEintrag(String jahr, String newJahr, Long eBetrstIntkey, UserObject userObject, 
                               RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, 
                               boolean setDefaultBearb, boolean setSpecialBearb, Session sess) 
                               throws ParameterException, ApplicationException, HibernateException, Exception {
        /*
        falsche Parameter -> Abbruch
        Eintrag zu eBetrstIntkey laden und Filter-Werte
        neuesten Eintrag aus einem früheren Jahr in das neue Jahr kopieren
         */
        
        // Log-Variablen
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: "+jahr);
        log.debug("Methodenparameter -> newJahr: "+newJahr);
        log.debug("Methodenparameter -> eBetrstIntkey: "+eBetrstIntkey);
        log.debug("Methodenparameter -> userObject: "+userObject);               
        log.debug("Methodenparameter -> rechteBean: "+rechteBean);
        log.debug("Methodenparameter -> checkRechte: "+checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
        log.debug("Methodenparameter -> setDefaultBearb: "+setDefaultBearb);
        log.debug("Methodenparameter -> setSpecialBearb: "+setSpecialBearb);
        log.debug("Methodenparameter -> sess: "+sess);
        String sLog = "";
        
        // Query-Variablen
        String where = "";

        // Unlike the outer method, this overload requires eBetrstIntkey and a session that is
        // already open. The caller owns the session and transaction, and nothing is committed or
        // closed here.
        if (!BasicFunktionBean.isEmpty(jahr) && 
            !BasicFunktionBean.isEmpty(newJahr) && 
            eBetrstIntkey != null && userObject != null && rechteBean != null && sess != null) {
            // Dateneobjekte
            EBetrstObject itemValue = null;
            // The vector holds at most one key: the most recent earlier-year entry.
            Vector<Long> vec = new Vector<Long>(1, 1);
            Object[] intkeysObject = null;
            Long[] intkeys = null;
            // Parameter
            int iStatus = 0;
            
            // The source entry is found by the same astnr, behnr and land as the loaded entry, in
            // any year before jahr. The comparison is on strings, so "2019" < "2020" holds only
            // while years have the same number of digits. The permission filter is appended before
            // ORDER BY, so it stays part of the WHERE clause.
            try  {
                // Eintrag zu eBetrstIntkey laden
                itemValue = loadEintrag(eBetrstIntkey, userObject, sess);
                // Filter-Werte
                where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getAstnr()))+"'" +
                        " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr()))+"'" +
                        " AND jahr<'" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr))+"'" +
                        " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand()))+"'";
                where = SQLBerechtigungBean.whereS_ArbDatenList(where, "e_betrst", userObject);
                // Reihenfolge
                where = where + " ORDER BY jahr DESC";

                // nur den neuesten Eintrag aus einem früheren Jahr übernehmen
                intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "e_betrst", where, Hibernate.LONG, sess);
                // Because of ORDER BY jahr DESC, the first key belongs to the latest earlier year.
                // All other rows are ignored.
                if (intkeysObject != null && intkeysObject.length > 0) {
                    vec.add((Long) intkeysObject[0]);
                }
                // vec is never null here, so intkeys is null only when no matching earlier entry
                // exists.
                if (vec != null && vec.size() > 0) {
                    intkeys = vec.toArray(new Long[vec.size()]);
                } else {
                    intkeys = null;
                }
                // gefundenen Eintrag in das neue Jahr kopieren
                if (intkeys != null) {
                    // copyEintraege is called with an array of exactly one key. If no entry
                    // matched, nothing is copied and iStatus stays 0.
                    iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean, 
                                            checkRechte, saveDisableFields, setDefaultBearb, 
                                            setSpecialBearb, true, true, sess);
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // Rückgabe
            log.debug("Rückgabeparameter <- " + iStatus);
            return iStatus;
        } else {
            sLog = "Methodenparameter jahr ("+jahr+"), newJahr ("+newJahr+"), eBetrstIntkey ("+eBetrstIntkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+")";
            sLog += " nicht korrekt";
            log.warn(sLog);
            throw new ParameterException(sLog);
        }
    }


    /**
      * Methode zum Prüfen eines einzelnen Eintrags auf Berechtigung und fachlich
      * 
      * @param intkey Long; Schlüssel des Datensatzes
      * @param userObject object UserObject; (Referenz auf) Benutzerobjekt
      * @param rechteBean object RechteBean; (Referenz auf) Rechteobjekt
      * @param sess object Session; (Referenz auf) Datenbank-Session
      * @return PruefObject obj; (Referenz auf) Objekt mit allen Informationen
      * @exception ParameterException; falsche Methodenparameter 
      * @exception HibernateException; Probleme mit einem Hibernate-Update/einer Hibernate-Deklaration
      * @exception Exception; Fehler bei der Abfrage
      */
     public PruefObject pruefeEintrag(Long intkey, PruefObject oPruef, UserObject userObject, 
                                      RechteBean rechteBean, Session sess) throws ParameterException,
                                                                    HibernateException, Exception {
         /*
         falsche Parameter -> Abbruch
         Objekt der referenzierten Klasse anlegen
         Hauptobjekt anlegen, Eintrag zu intkey laden und Filter-Werte
         alle zum aktuellen Land und Jahr existierenden Prüfkriterien laden

         Pruefliste bestimmen und Pruefungen durchfuehren

         Fehler/Hinweise zählen, referenzierte Module prüfen, Freigabe und Prüfdatum speichern
          */
         
         // Log-Variablen
         log.debug("Methodenbeginn");
         log.debug("Methodenparameter -> intkey: "+intkey);
         log.debug("Methodenparameter -> oPruef: "+oPruef);
         log.debug("Methodenparameter -> userObject: "+userObject);
         log.debug("Methodenparameter -> sess: "+sess);
        
         if (intkey != null && intkey > 0 && oPruef != null && 
             userObject != null && sess != null) {
             // Referenzierte Klassen
             EAnlageBean eAnlageBean = new EAnlageBean();
             EQuelleBean eQuelleBean = new EQuelleBean();
             ZPruefBean zPruefBean = new ZPruefBean();
             // Hilfsobjekte
             ZPruefObject zpruef = null;
             // Dateneobjekte
             EBetrstObject item = null;
             // Query-Variablen
             String modulWhere = "";
             String modulJoin = "";
             String modulFields = "";
             String text = "";
             String sLandname = "";
             String sBehname = "";
             String table = "";
             String where = "";
             // Parameter
             int iAnf = 0;
             int iEnd = 0;
             Long refkey = null;
             int ebene = 0;
             int i = 0;
             int errors = 0;
             int warns = 0;
             // sonstige Variablen
             String sField = "";
             String sVal = "";
             
             try {
                 log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_betrst' wird geladen");
                // gewuenschten Eintrag suchen und laden
                item = loadEintrag(intkey, userObject, sess);
                // For user groups 9 and 10, an entry whose bearb is above 1 is not checked. errors
                // is set to -1 and oPruef is returned without adding text, records or a check
                // date.
                if ((userObject.getBenutzgr().intValue() == 9 || userObject.getBenutzgr().intValue() == 10) && BasicFunktionBean.convertInt(item.getBearb()) > 1) {
                    oPruef.setErrors(-1);
                    return oPruef;
                }
                oPruef.setLand(item.getLand());
                oPruef.setJahr(item.getJahr());

                // Modulliste fuer Land und Jahr bestimmen
                ZPruefObject qry[] = zPruefBean.modulKriterien("e_betrst", item.getLand(), item.getJahr(), 
                        userObject, sess);
                //  falls Prüfmodule für das Berichtsjahr existieren:
                if (qry != null && qry.length > 0) {
                    // The land name comes from r1001 and the authority name from r1002. Both are
                    // looked up by key, restricted by whereReferenzDefaultListbox to the entry's
                    // year and land.
                    table = "r1001";
                    // Filter-Werte                                
                    where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
                            BasicFunktionBean.changeStringNull(item.getJahr()),
                            BasicFunktionBean.changeStringNull(item.getLand()), userObject);
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }
                    where = where + table+".schl = '" + 
                            SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand())) +  "'";
                    sLandname = (String) SQLBasicFunktionBean.findDBValue("ktext", 
                            table, where, Hibernate.STRING, sess);
                    
                    // where is reset because whereReferenzDefaultListbox extends the string it is
                    // given. Without the reset, the r1001 condition would end up in the r1002
                    // query.
                    table = "r1002";
                    where = "";
                    // Filter-Werte                                
                    where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
                            BasicFunktionBean.changeStringNull(item.getJahr()),
                            BasicFunktionBean.changeStringNull(item.getLand()), userObject);
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }
                    where = where + table+".schl = '" + 
                            SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr())) +  "'";
                    sBehname = (String) SQLBasicFunktionBean.findDBValue("ltext", 
                                    table, where, Hibernate.STRING, sess);
                    
                    // Formatierung
                    String header = "";
                    
                    // ebene is never changed in this method, so every line is indented with the
                    // same replicate(" ", 0).
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Berichtsjahr: " + item.getJahr();
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Land: " + sLandname;
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Behörde: " + item.getBehnr() + " - " + sBehname;
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Arbeitsstätten-Nr.: " + item.getAstnr();
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Name:";
                    header += " " + BasicFunktionBean.changeStringEmpty(item.getName1());
                    header += " " + BasicFunktionBean.changeStringEmpty(item.getName2());
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    // Formatierung
                    text += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    // Only the module name of the first criterion is written, although the loop
                    // covers all criteria in qry.
                    text += "Modul: " + qry[0].getModul();

                    // i counts every criterion evaluated, hits or not, and is added to the record
                    // count at the end.
                    for (int j = 0; j < qry.length; j++) {
                        i++;
                        // Referenz auf Hilfs-Objekt
                        zpruef = qry[j];
                        // Auswertung der Beziehung zwischen where und join
                        oPruef.setVal1("");
                        // falls xwhere belegt:
                        if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
                            // The query returns this entry's key only if the criterion's condition
                            // holds for it. A non-null refkey therefore means the defect is
                            // present.
                            modulWhere = " e_betrst.intkey = " + intkey + " AND " + zpruef.getXwhere();
                        // sonst Where nur mit intkey
                        } else {
                            modulWhere = " e_betrst.intkey = " + intkey;
                        }
                        // falls xjoin belegt:
                        if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
                            modulJoin = " " + zpruef.getXjoin();
                        // sonst Join leer
                        } else {
                            modulJoin = "";
                        }
                                            
                        // falls zpruef.getXwhere() == "$":
                        if ("$".equals(zpruef.getXwhere())) {
                                // A criterion whose xwhere is exactly "$" runs no query. refkey
                                // stays null, so it is neither reported nor counted.
                                refkey = null;
                                text += oPruef.getVal1();
                        // falls xwhere nicht "$":                             
                        } else {  
                            // Eintrag suchen
                            refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct e_betrst.intkey", 
                                                     "e_betrst"+modulJoin, modulWhere, Hibernate.LONG, sess);                   
                        }
                        // The "Modul:" line and every defect line go into text, which is only
                        // appended to the result when at least one error or warning was found.
                        if (refkey != null && BasicFunktionBean.isEmpty(oPruef.getVal1())) {
                            // Formatierung des Defekts
                            text += "\n" +  ""+ BasicFunktionBean.replicate(" ", ebene);
                            text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
                            text += " " + zpruef.getNr();
                            text += " - " + zpruef.getBeschreibung();
                            // fuer alle definierten Felder
                                modulFields = zpruef.getXfields();
                                while (!BasicFunktionBean.isEmpty(modulFields)) {
                                    sField = "";
                                    // Feld-Name trennen
                                    iAnf = 0;
                                    // xfields is a semicolon-separated list. For example,
                                    // "e_betrst.name1;e_betrst.ort" is split into two queries.
                                    // Empty segments such as in "a;;b", or after a trailing ";",
                                    // are skipped.
                                    iEnd = modulFields.indexOf(";", iAnf);
                                    if (iEnd == -1) {
                                        sField = modulFields.substring(iAnf);
                                        modulFields = "";
                                    } else {
                                        sField = modulFields.substring(iAnf, iEnd);
                                        modulFields = modulFields.substring(iEnd + 1);
                                    }
                                    if (BasicFunktionBean.isNotEmpty(sField)) {
                                         sVal = (String) SQLBasicFunktionBean.findDBValue("distinct "+sField, 
                                                 "e_betrst"+modulJoin, modulWhere, Hibernate.STRING, sess);
                                         if (BasicFunktionBean.isEmpty(sVal)) {
                                             sVal = BasicFunktionBean.defaultString(sVal);
                                         }
                                         // aus Feld-Namen prefix abtrennen
                                         sField = sField.substring(sField.indexOf(".")+1);
                                         // The table prefix is cut at the first dot
                                         // ("e_betrst.name1" becomes "name1"). A name without a
                                         // dot stays whole, since indexOf gives -1 and -1+1 = 0.
                                         // "$name1" is then replaced in the whole accumulated
                                         // text, not only in this criterion's description.
                                         text = BasicFunktionBean.replaceAll(text, "$"+sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
                                    }
                                }
                        }
                        // Only type "e" counts as an error and "w" as a warning. Any other type is
                        // still printed as "Hinweis" but is not counted.
                        if (refkey != null) {
                            // Feststellen des Fehler-Typs
                            if ("e".equals(zpruef.getTyp())) {
                                errors++;
                            } else if ("w".equals(zpruef.getTyp())) {
                                warns++;
                            }
                        }
                    }
                    // The header is written for every checked entry, whether defects were found or
                    // not.
                    oPruef.setText(oPruef.getText() + header);
                    if ((errors + warns) > 0) {
                        oPruef.setText(oPruef.getText() + text);
                    }
                        
                    // referenzierte Module pruefen (Quellen)
                    oPruef = eQuelleBean.pruefeEintraege(item.getIntkey(), null, item.getLand(), 
                            item.getJahr(), oPruef, userObject, sess);
                    // referenzierte Module pruefen (Anlagen)
                    oPruef = eAnlageBean.pruefeEintraege(item.getIntkey(), item.getLand(), 
                            item.getJahr(), oPruef, userObject, sess);
                        
                    text =  "\n";
                    text +=  "++++++++++ ";
                    text +=  "\n";
                    oPruef.setText(oPruef.getText() + text);

                    // The errors and warnings counted here are added on top of those already in
                    // oPruef, including the ones from the source and plant checks just run and
                    // from earlier calls that shared this oPruef.
                    oPruef.setErrors(oPruef.getErrors() + errors);
                    oPruef.setWarns(oPruef.getWarns() + warns);
                    oPruef.setRecords(oPruef.getRecords() + i);
                        
                    // setzen der Freigabe wenn keine Fehler vorhanden sind
                    if (oPruef.getErrors() == 0) {
                        // The release is saved only when the accumulated total in oPruef is 0. An
                        // error from an earlier record sharing the same oPruef therefore also
                        // blocks the release of this one.
                        saveFreigabeEintrag(intkey, true, userObject, rechteBean, sess);
                     }
                     // akt. Datum fuer letzte Pruefung setzen
                    savePruefDatum(intkey, true, userObject, rechteBean, sess);
                }
                log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_betrst' erfolgreich geladen");
              } catch (HibernateException e) {
                // modulJoin and modulWhere hold the join and condition of the last criterion
                // reached, which ties a Hibernate error to its query.
                database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // Rückgabe
            log.debug("Rückgabeparameter <- " + oPruef);
            return oPruef;
        } else {
            log.warn("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") "+" nicht korrekt");
            throw new ParameterException("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") "+" nicht korrekt");
        }
    }

     
}
