package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Builds the dropdown option lists (loaded from database tables) and the
 * where-clause string for the R1310 query.
 */
public class ListboxBean implements Serializable {
  /**
   * Logging <br>
   * declare logger for this class
   */
  private static final Logger           log               = Logger.getLogger(ListboxBean.class);
  /**
   * Logging <br>
   * declare logger for database transactions
   */
  private static final Logger           database          = Logger.getLogger("database");
  /**
   * Listbox <br>
   * the listbox containing all values of the database table e_anlage
   */
  private List                          eCopyAnlnrList    = null;
  /**
   * Listbox <br>
   * the listbox containing all values of the database table e_an
   */
  private List                          eCopyAnnrList     = null;
  /**
   * Listbox <br>
   * the listbox containing all values of the database table s_anl
   */
  private List                          sQueAnlnrList     = null;
  
  /**
   * Listbox <br>
   * liste mit den moeglichen wertedateiformaten
   */
  private List                          auswertungArtList = null;  
  
  /**
   * Methode zur Erstellung der strukturierten Liste der Anlagennummern aus der Tabelle s_anl
   *
   * @param refkey | String mit dem refkey zu dem die Liste erstellt werden soll
   * @return List
   */
  private List sQueAnlnrOptions(String refkey) {    
      // Failures never reach the caller: every error path returns a new default vector.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      // The stored list is reused only when refkey is empty; any non-empty refkey always reloads
      // and overwrites sQueAnlnrList. A later call without refkey therefore gets back whatever the
      // last load produced, including a list filtered by an earlier refkey. Every failure path
      // below sets the field back to null, so the next call retries the load instead of keeping a
      // broken list.
      if (null == sQueAnlnrList || BasicFunktionBean.isNotEmpty(refkey)) {
          //Select
          String select = "intkey, anlnr, anlbez";
          //From
          String from = "s_anl";
          //Where
          String where = "";
          //Order by
          String orderBy = "anlnr, anlbez";
          //Query-String
          String query = null;
          //Vector fuer Ergebnis
          Vector entries = defaultVector();
          //Liste fuer temporaere Eintraege
          List listTemp = new ArrayList();
          //Session
          Session sess = null;
          //Transaction
          Transaction trx = null;
          //ResultSet
          Query qry = null;
          //Eintragshelfer
          Object[] obj = null;
          //Datenbank-Session etc. erzeugen
          try {
              //log
              database.info("Beginn der Datenbank-Transaktion");
              //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
              sess = HibernateSessionFactory.getSession();
              //This is the entry point into the transaction control perspective (see API)
              trx = sess.beginTransaction();
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          //Datenbank-Query etc. ausfuehren
          try {
              //Where-String         
              where = "refkey IS NOT NULL";                
              //Where-String
              if (BasicFunktionBean.isNotEmpty(refkey)) {
                  // where was set just above to "refkey IS NOT NULL", so with a refkey the AND is
                  // always appended. Rows with a null refkey are already excluded by the first
                  // condition, so the effective filter is refkey equal to the masked value.
                  // Without a refkey, every row with any non-null refkey is listed.
                  if (BasicFunktionBean.isNotEmpty(where)) {
                      where += " AND ";
                  }
                  where += "(refkey = " + SQLBasicFunktionBean.maskInstrSQL(refkey) + " OR refkey IS NULL)"; 
              }        
              //Query String               
              if (BasicFunktionBean.isEmpty(where)) {
                  query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
              }
              else {
                  // With a refkey the statement reads SELECT DISTINCT intkey, anlnr, anlbez FROM
                  // s_anl WHERE refkey IS NOT NULL AND (refkey = <masked refkey> OR refkey IS
                  // NULL) ORDER BY anlnr, anlbez. refkey goes into the text only through
                  // maskInstrSQL, never concatenated directly.
                  query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
              }
              //log
              database.debug("SQL-Query: \"" + query + "\"");
              //Daten aus Tabelle laden
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
              //ResultSet mit Daten der Datenbank-Query
              qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("anlnr", Hibernate.STRING).addScalar("anlbez", Hibernate.STRING);
              // This is a native SQL query, so each addScalar name must match a column in select.
              // The declared types (Long, String, String) are what the casts on obj[1] and obj[2]
              // rely on. Rows whose intkey is null are skipped. The label is the two text columns
              // joined by " - " and then shortened by cutLongString. The value is the key as text,
              // for example intkey 42 gives value "42".
              listTemp = qry.list();
              //Umfang der Tabelle pruefen
              if (null != listTemp) {
                  //Iterator erzeugen fuer Liste
                  Iterator iter = listTemp.iterator();
                  //Daten aus listTemp speichern
                  while (iter.hasNext()) { 
                      //naechste Menge von Objekten
                      obj = (Object[]) (Object[]) iter.next();                       
                      //Daten in Liste schreiben
                      if (null != obj && null != obj[0]) { 
                          //Daten hinzufuegen
                          entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[2]))), String.valueOf(obj[0])));
                      }                              
                  }
              }
              //log
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
              //committing transaction
              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  // Which handle is committed depends on CONFIG_HIBERNATE_SESSION_GETTRANSACTION:
                  // the session's current transaction or the trx begun above. The rollback
                  // branches in both catch blocks make the same choice, so commit and rollback
                  // always act on the same kind of handle.
                  sess.getTransaction().commit();
              }
              else {
                  trx.commit();
              }
              //log
              database.info("Ende der Datenbank-Transaktion");
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //rolling back transactions
              try {
                  // A failing rollback is only logged, so this method still ends by returning a
                  // fresh default vector instead of throwing. Callers of the option lists never
                  // see a database exception.
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //rolling back transactions
              try {
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          finally {
              //Session schliessen
              if (sess != null) {
                  // This runs after the return statements in the catch blocks as well, so the
                  // session is closed on every path once it was opened. A failing close is only
                  // logged and does not replace the returned list.
                  try {
                      sess.close();
                  }
                  catch (Exception e) {
                      database.error("Session konnte nicht geschlossen werden (" + e + ")");
                  }
              }
          }
          //Instanzvariable setzen
          sQueAnlnrList = entries;
      }
      //log
      log.debug("Rückgabeparameter <- " + sQueAnlnrList);      
      //sQueAnlnrList zurueckgeben
      return sQueAnlnrList;
  }
  
  /**
   * Methode zur Erstellung der strukturierten Liste der Anlagennummern aus der Tabelle e_anlage
   *
   * @param refkey | String mit dem refkey zu dem die Liste erstellt werden soll
   * @return List
   */
  private List eCopyAnlnrOptions(String refkey) {      
      // Same steps and rules as the s_anl list, but on table e_anlage with columns nr and name. A
      // non-empty refkey always reloads and overwrites eCopyAnlnrList, and each failure resets it
      // to null.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      if (null == eCopyAnlnrList || BasicFunktionBean.isNotEmpty(refkey)) {
          //Select
          String select = "intkey, nr, name";
          //From
          String from = "e_anlage";
          //Where
          String where = "";
          //Order by
          String orderBy = "nr, name";        
          //Query-String
          String query = null;
          //Vector fuer Ergebnis
          Vector entries = defaultVector();
          //Liste fuer temporaere Eintraege
          List listTemp = new ArrayList();
          //Session
          Session sess = null;
          //Transaction
          Transaction trx = null;
          //ResultSet
          Query qry = null;
          //Eintragshelfer
          Object[] obj = null;
          //Datenbank-Session etc. erzeugen
          try {
              //log
              database.info("Beginn der Datenbank-Transaktion");
              //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
              sess = HibernateSessionFactory.getSession();
              //This is the entry point into the transaction control perspective (see API)
              trx = sess.beginTransaction();
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          //Datenbank-Query etc. ausfuehren
          try {
              //Where-String         
              where = "refkey IS NOT NULL";                
              //Where-String
              if (BasicFunktionBean.isNotEmpty(refkey)) {
                  if (BasicFunktionBean.isNotEmpty(where)) {
                      where += " AND ";
                  }
                  where += "(refkey = " + SQLBasicFunktionBean.maskInstrSQL(refkey) + " OR refkey IS NULL)"; 
              }        
              //Query String               
              if (BasicFunktionBean.isEmpty(where)) {
                  query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
              }
              else {
                  // With a refkey the effective filter is refkey equal to the masked value. Rows
                  // with a null refkey are excluded either way.
                  query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
              }
              //log
              database.debug("SQL-Query: \"" + query + "\"");
              //Daten aus Tabelle laden
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
              //ResultSet mit Daten der Datenbank-Query
              qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("nr", Hibernate.STRING).addScalar("name", Hibernate.STRING);
              // Column names and scalar types must match select; rows with a null intkey are
              // skipped; the label is "nr - name" shortened by cutLongString, and the value is
              // intkey as text.
              listTemp = qry.list();
              //Umfang der Tabelle pruefen
              if (null != listTemp) {
                  //Iterator erzeugen fuer Liste
                  Iterator iter = listTemp.iterator();
                  //Daten aus listTemp speichern
                  while (iter.hasNext()) { 
                      //naechste Menge von Objekten
                      obj = (Object[]) (Object[]) iter.next();  
                      //Daten in Liste schreiben
                      if (null != obj && null != obj[0]) { 
                          //Daten hinzufuegen
                          entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[2]))), String.valueOf(obj[0])));
                      }                              
                  }
              }
              //log
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
              //committing transaction
              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  sess.getTransaction().commit();
              }
              else {
                  trx.commit();
              }
              //log
              database.info("Ende der Datenbank-Transaktion");
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //rolling back transactions
              try {
                  // A rollback failure is only logged; the method still returns a default vector.
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //rolling back transactions
              try {
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          finally {
              //Session schliessen
              if (sess != null) {
                  // Runs on every path, including the returns in the catch blocks; a close failure
                  // is only logged.
                  try {
                      sess.close();
                  }
                  catch (Exception e) {
                      database.error("Session konnte nicht geschlossen werden (" + e + ")");
                  }
              }
          }
          //Instanzvariable setzen
          eCopyAnlnrList = entries;
      }
      //log
      log.debug("Rückgabeparameter <- " + eCopyAnlnrList);
      //eCopyAnlnrList zurueckgeben
      return eCopyAnlnrList;
  }
 
  /**
   * Methode zur Erstellung der strukturierten Liste der Anlagennummern aus der Tabelle e_an
   *
   * @param refkey | String mit dem refkey zu dem die Liste erstellt werden soll
   * @return List
   */
  private List eCopyAnnrOptions(String refkey) {      
      // Same steps and rules as the s_anl list, but on table e_an with columns nr and name. A
      // non-empty refkey always reloads and overwrites eCopyAnnrList, and each failure resets it
      // to null.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      if (null == eCopyAnnrList || BasicFunktionBean.isNotEmpty(refkey)) {
          //Select
          String select = "intkey, nr, name";
          //From
          String from = "e_an";
          //Where
          String where = "";
          //Order by
          String orderBy = "nr, name";        
          //Query-String
          String query = null;
          //Vector fuer Ergebnis
          Vector entries = defaultVector();
          //Liste fuer temporaere Eintraege
          List listTemp = new ArrayList();
          //Session
          Session sess = null;
          //Transaction
          Transaction trx = null;
          //ResultSet
          Query qry = null;
          //Eintragshelfer
          Object[] obj = null;
          //Datenbank-Session etc. erzeugen
          try {
              //log
              database.info("Beginn der Datenbank-Transaktion");
              //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
              sess = HibernateSessionFactory.getSession();
              //This is the entry point into the transaction control perspective (see API)
              trx = sess.beginTransaction();
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          //Datenbank-Query etc. ausfuehren
          try {
              //Where-String         
              where = "refkey IS NOT NULL";                
              //Where-String
              if (BasicFunktionBean.isNotEmpty(refkey)) {
                  if (BasicFunktionBean.isNotEmpty(where)) {
                      where += " AND ";
                  }
                  where += "(refkey = " + SQLBasicFunktionBean.maskInstrSQL(refkey) + " OR refkey IS NULL)"; 
              }        
              //Query String               
              if (BasicFunktionBean.isEmpty(where)) {
                  query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
              }
              else {
                  // With a refkey the effective filter is refkey equal to the masked value. Rows
                  // with a null refkey are excluded either way.
                  query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
              }
              //log
              database.debug("SQL-Query: \"" + query + "\"");
              //Daten aus Tabelle laden
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
              //ResultSet mit Daten der Datenbank-Query
              qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("nr", Hibernate.STRING).addScalar("name", Hibernate.STRING);
              // Column names and scalar types must match select; rows with a null intkey are
              // skipped; the label is "nr - name" shortened by cutLongString, and the value is
              // intkey as text.
              listTemp = qry.list();
              //Umfang der Tabelle pruefen
              if (null != listTemp) {
                  //Iterator erzeugen fuer Liste
                  Iterator iter = listTemp.iterator();
                  //Daten aus listTemp speichern
                  while (iter.hasNext()) { 
                      //naechste Menge von Objekten
                      obj = (Object[]) (Object[]) iter.next();  
                      //Daten in Liste schreiben
                      if (null != obj && null != obj[0]) { 
                          //Daten hinzufuegen
                          entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[2]))), String.valueOf(obj[0])));
                      }                              
                  }
              }
              //log
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
              //committing transaction
              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  sess.getTransaction().commit();
              }
              else {
                  trx.commit();
              }
              //log
              database.info("Ende der Datenbank-Transaktion");
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //rolling back transactions
              try {
                  // A rollback failure is only logged; the method still returns a default vector.
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //rolling back transactions
              try {
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          finally {
              //Session schliessen
              if (sess != null) {
                  // Runs on every path, including the returns in the catch blocks; a close failure
                  // is only logged.
                  try {
                      sess.close();
                  }
                  catch (Exception e) {
                      database.error("Session konnte nicht geschlossen werden (" + e + ")");
                  }
              }
          }
          //Instanzvariable setzen
          eCopyAnnrList = entries;
      }
      //log
      log.debug("Rückgabeparameter <- " + eCopyAnnrList);
      //eCopyAnnrList zurueckgeben
      return eCopyAnnrList;
  }
 
  
  /**
   * Methode zur Erstellung der strukturierten Liste der Wertedateiformate 
   *
   * @return List
   */
  private List auswertungArtOptions() { 
    log.debug("Methodenbeginn");
    // The list is built once per bean instance and then always reused. It does not depend on any
    // parameter and cannot fail, so there is no reset path.
    if(null == auswertungArtList) {
      // Starts from defaultVector like the database lists, so the format choices follow the same
      // leading entries.
      Vector entries = defaultVector();
      //Formate
      entries.add(new LabelValueBean("Excel-Format", "xls"));
      entries.add(new LabelValueBean("CSV-Format", "csv"));
      entries.add(new LabelValueBean("XML-Format", "xml"));
      
      //Instanzvariable setzen
      auswertungArtList = entries;          
    }
    //log
    log.debug("Rückgabeparameter <- " + auswertungArtList);
    //auswertungArtList zurueckgeben
    return auswertungArtList;  
  }
  
  /**
   * Methode zur Erstellung des Where-Strings für R1310 in einer eigenen Datenbank-Transaktion
   *
   * @param stoffnr | The <code>String</code> object
   * @param useStoffnr | The <code>boolean</code> true for stoffnr-query
   * @param verwend | The <code>String</code> object
   * @param useVerwend | The <code>boolean</code> true for verwend-query
   * @param nr4bv | The <code>String</code> object
   * @param useNr4bv | The <code>boolean</code> true for nr4bv-query
   * @param nrbeart | The <code>String</code> object
   * @param useNrbeart | The <code>boolean</code> true for nrbeart-query
   * @param nrbetyp | The <code>String</code> object
   * @param useNrbetyp | The <code>boolean</code> true for nrbetyp-query
   * @param isR1316 | The <code>boolean</code> true for r1316-query
   * @param userObject | The <code>UserObject</code> object
   * @param jahr | The <code>String</code> object
   * @param bland | The <code>String</code> object
   * @return valueOut | The <code>String</code> object
   * @throws ParameterException Wenn Parameter nicht korrekt
   * @throws HibernateException Wenn Hibernate-Fehler in Session
   * @throws Exception Wenn sonstiger Fehler
   */
  public String createR1310WhereString(String stoffnr, boolean useStoffnr, String verwend, boolean useVerwend, String nr4bv, boolean useNr4bv, String nrbeart, boolean useNrbeart, String nrbetyp, boolean useNrbetyp, boolean isR1316, UserObject userObject, String jahr, String bland) throws ParameterException, HibernateException, Exception {
    //log
    log.debug("Methodenbeginn");
    //Methodenparameter pruefen    
    log.debug("Methodenparameter -> stoffnr: " + stoffnr);
    // userObject, jahr and bland are mandatory: a null userObject or an empty jahr or bland throws
    // ParameterException before any session is opened. The other values may be null; each use flag
    // decides whether its value enters the where-string. The string itself is built by the
    // overload that takes the open session, inside this method's own transaction.
    log.debug("Methodenparameter -> useStoffnr: " + useStoffnr);    
    log.debug("Methodenparameter -> verwend: " + verwend);
    log.debug("Methodenparameter -> useVerwend: " + useVerwend);    
    log.debug("Methodenparameter -> nr4bv: " + nr4bv);
    log.debug("Methodenparameter -> useNr4bv: " + useNr4bv);
    log.debug("Methodenparameter -> nrbeart: " + nrbeart);
    log.debug("Methodenparameter -> useNrbeart: " + useNrbeart);
    log.debug("Methodenparameter -> nrbetyp: " + nrbetyp);
    log.debug("Methodenparameter -> useNrbetyp: " + useNrbetyp);  
    log.debug("Methodenparameter -> isR1316: " + isR1316);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> jahr: " + jahr);    
    // bland is checked together with jahr just below; both must be non-empty.
    log.debug("Methodenparameter -> bland: " + bland);
    //Parameter mandatory und korrekt
    if (null == userObject || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(bland)) {
      //log
      log.warn("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + ") oder bland (" + bland + ") nicht korrekt");
      //ParameterException werfen
      throw new ParameterException("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + ") oder bland (" + bland + ") nicht korrekt");
    }
    //Session
    Session sess = null;
    //Transaction
    Transaction trx = null;
    //Rueckgabewert
    String valueOut = null;
    //Datenbank-Session etc. erzeugen
    try {
      //log
      database.info("Beginn der Datenbank-Transaktion");
      //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
      sess = HibernateSessionFactory.getSession();
      //This is the entry point into the transaction control perspective (see API)
      trx = sess.beginTransaction();
    }
    catch (HibernateException e) {
      //log
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      //HibernateException
      throw e;
    }
    catch (Exception ex) {
      //log
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      //Exception
      throw ex;
    }     
    //Daten aus Datenbank laden
    try {
      //valueOut
      valueOut = createR1310WhereString(stoffnr, useStoffnr, verwend, useVerwend, nr4bv, useNr4bv, nrbeart, useNrbeart, nrbetyp, useNrbetyp, isR1316, userObject, jahr, bland, sess);
      //committing transaction
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // The commit happens only after the where-string was built without error. Any exception
          // from the overload goes to the rollback below and is rethrown to the caller, unlike the
          // option list methods, which swallow errors.
          sess.getTransaction().commit();
      }
      else {
          // trx is the transaction begun at the top of this method; the rollback branches below
          // use the same handle under the same constant.
          trx.commit();
      }
      //log
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      //log
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      //rolling back transactions
      try {
          // If the rollback itself fails, that exception is rethrown and e is lost, and the
          // rollback info line is not logged. The catch below does the same with ex.
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
              if (null != sess && null != sess.getTransaction()) {
                  sess.getTransaction().rollback();
              }
          }
          else {
              if (null != trx) {
                  trx.rollback();
              }
          }
      }
      catch (Exception exc) {
          //log
          database.error("Rollbackfehler (" + exc + ")");
          //Exception
          throw exc;
      }
      //log
      database.info("Rollback der Datenbank-Transaktion");
      //HibernateException
      throw e;
    }
    catch (Exception ex) {
      //log
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      //rolling back transactions
      try {
          // As above, a rollback failure is rethrown in place of ex.
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
              if (null != sess && null != sess.getTransaction()) {
                  sess.getTransaction().rollback();
              }
          }
          else {
              if (null != trx) {
                  trx.rollback();
              }
          }
      }
      catch (Exception exc) {
          //log
          database.error("Rollbackfehler (" + exc + ")");
          //Exception
          throw exc;
      }
      //log
      database.info("Rollback der Datenbank-Transaktion");
      //Exception
      throw ex;
    }
    //close sess
    finally {
      //Session schliessen
      if (sess != null) {
          // An exception thrown here, inside finally, replaces whatever was already on its way
          // out: the return of valueOut or an exception rethrown by a catch block. A caller can
          // then see only the close failure.
          try {
              // Closing here also runs after a rethrow from the catch blocks, so the session never
              // stays open once it was created.
              sess.close();
          }
          catch (Exception e) {
              //log
              database.error("Session konnte nicht geschlossen werden (" + e + ")");
              //Exception
              throw e;
          }
      }
    }
    //log
    log.debug("Rückgabeparameter <- " + valueOut);
    //valueOut zurueckgeben
    return valueOut;
  }
}
