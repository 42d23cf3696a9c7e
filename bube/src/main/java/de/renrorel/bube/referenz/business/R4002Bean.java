/*
 * Reads and changes rows of the r4002 reference table through Hibernate Criteria queries and
 * session operations. Each operation comes in two forms. The form without a Session gets one from
 * HibernateSessionFactory, begins a transaction and delegates to the form that takes a Session. It
 * then commits, rolls back on any Exception, and closes the session in its finally block. The
 * Session-taking forms do the work inside the caller's transaction, and every read goes through
 * the permission filter from SQLBerechtigungBean.whereReferenzDaten, so save and delete only reach
 * rows the user may see. Flags in Constants decide how commits are addressed, whether writes are
 * flushed and the session cleared, whether lists are sorted, and how the change date is set.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4002IdObject;
import de.renrorel.bube.referenz.object.R4002Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * r4002.
 *
 * Klassendefinition:
 * Diese Klasse enthaelt die Methoden, um DB Zugriffe fuer die Tabelle
 * r4002 (R4002Object) durchfuehren zu koennen.
 */
public class R4002Bean implements Serializable {

  private static final long serialVersionUID   = -5679010159547028050L;

  /**
   * Class logger for method tracing and for non-Hibernate errors inside the Session-taking
   * methods.
   */
  private static final Logger log              = Logger
                                                   .getLogger(R4002Bean.class);
  /**
   * Separate log4j logger named "database" that receives transaction begin, commit and rollback
   * messages and Hibernate errors, which a log4j configuration can route apart from the class
   * logger.
   */
  private static final Logger database         = Logger.getLogger("database");

  /**
   * Table name used only in log and exception texts; the queries target the mapped class
   * R4002Object, not this string.
   */
  public static final String DATATABLE = "r4002";

  
  /**
   * Methode laedt einen Eintrag aus der Tabelle.
   * 
   * @param id 
   *          Key Object
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * 
   * @return Das Ergebnis der Abfrage als R4002Object.
   */
  public R4002Object loadEintrag(R4002IdObject id, UserObject userObject)
    throws ParameterException, HibernateException, Exception
  {
    
    // The message strings are built by concatenation before log4j is called, so each parameter's
    // toString runs even when debug output is switched off.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: "+id);
    log.debug("Methodenparameter -> userObject: "+userObject);
    
    // Both the key and the user are required; a null in either is rejected in the else branch with
    // a ParameterException before any session is opened.
    if(id != null && userObject != null) {
      
      // Declared outside the try blocks so that the rollback branches and the finally block below
      // can still reach them.
      Session sess = null;
      Transaction trx = null;
      R4002Object item = null;
      
      //Verbindung holen
      try {
        database.info("Beginn der Datenbank-Transaktion");

        /* Verbindung holen -> Session */
        sess = HibernateSessionFactory.getSession();
        // The transaction is begun before the delegate runs, so the query in loadEintrag(id,
        // userObject, sess) executes inside it. A failure to get the session or begin the
        // transaction is logged and rethrown unchanged.
        trx = sess.beginTransaction();
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      //Abfrage absenden und ueberpruefen
      try {        
        // Delegates the query. The delegate throws ApplicationException when no visible row has
        // this key, which lands in the generic catch below and causes a rollback.
        item = this.loadEintrag(id, userObject, sess);
        
        // With CONFIG_HIBERNATE_SESSION_GETTRANSACTION set, the commit goes to the transaction the
        // session currently reports instead of the handle trx from beginTransaction. The rollback
        // branches follow the same flag, so commit and rollback address the same object.
        if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        // Rollback is only attempted on a transaction that exists. If the rollback itself throws,
        // that error is logged and thrown instead of e, so the caller then sees the rollback
        // failure rather than the original cause.
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        // After a successful rollback the original exception is rethrown unchanged, so the caller
        // still gets the real cause.
        throw e;
      } catch(Exception ex) {
        // Covers every exception that is not a HibernateException, including ApplicationException
        // from the delegate, with the same rollback handling.
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      } finally {
        // The finally block runs after commit as well as after rollback. A failure to close is
        // logged and thrown, and because it is thrown from finally it takes the place of any
        // exception already on its way out.
        if(sess != null) {
          try {
            sess.close();
          } catch(Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }

      // item is never null at this point, because the delegate throws instead of returning null
      // when nothing is found.
      log.debug("Rückgabeparameter <- "+item);
      return item;

    } else {
      log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode speichert einen Eintrag in der Tabelle.
   * 
   * @param item 
   *          Uebergebenes Item, welches in die Session geschrieben wird
   * @param userObject 
   *          Information ueber den angemeldeten User              
   */
  public void saveEintrag(R4002Object item, UserObject userObject)
    throws ParameterException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: "+item);
    log.debug("Methodenparameter -> userObject: "+userObject);
    
    // Only null is checked here. The delegate reads item.getId() and throws if no row with that
    // key is visible to the user.
    if(item != null && userObject != null) {
      
      Session sess = null;
      Transaction trx = null;
      
      //Verbindung holen
      try {
        database.info("Beginn der Datenbank-Transaktion");

        /* Verbindung holen -> Session */
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      
      //Abfrage absenden und ueberpruefen
      try {        
        // The changes made by the delegate become permanent only with the commit below; if
        // anything throws first, the rollback also undoes an update that was already flushed.
        this.saveEintrag(item, userObject, sess);
        
        if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch(Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      } finally {
        if(sess != null) {
          try {
            sess.close();
          } catch(Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode fuegt einen Eintrag in die Tabelle hinzu.
   * 
   * @param item 
   *          Uebergebenes Item, welches in die Session geschrieben wird
   * @param userObject 
   *          Information ueber den angemeldeten User              
   */
  public void addEintrag(R4002Object item, UserObject userObject)
    throws ParameterException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: "+item);
    log.debug("Methodenparameter -> userObject: "+userObject);
    
    if(item != null && userObject != null) {
      
      Session sess = null;
      Transaction trx = null;
      
      //Verbindung holen
      try {
        database.info("Beginn der Datenbank-Transaktion");

        /* Verbindung holen -> Session */
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      
      //Abfrage absenden und ueberpruefen
      try {        
        // With an assigned key the INSERT may be deferred until flush or commit, so a database
        // error for the new row can first appear at the commit line; it is still inside this try
        // and leads to the rollback branch.
        this.addEintrag(item, userObject, sess);     
        
        if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch(Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      } finally {
        if(sess != null) {
          try {
            sess.close();
          } catch(Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }      

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode loescht einen Eintrag aus der Tabelle anhand seiner ID.
   * 
   * @param id 
   *          Key Object
   * @param userObject 
   *          Information ueber den angemeldeten User              
   */
  public void deleteEintrag(R4002IdObject id, UserObject userObject)
    throws ParameterException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id "+id);
    log.debug("Methodenparameter -> userObject: "+userObject);
    
    // The key and the user must both be present; the user drives the permission filter used for
    // the lookup before the delete.
    if(id != null && userObject != null) {
      
      Session sess = null;
      Transaction trx = null;
      
      //Verbindung holen
      try {
        database.info("Beginn der Datenbank-Transaktion");

        /* Verbindung holen -> Session */
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      
      //Abfrage absenden und ueberpruefen
      try {        
        // Removes one row by key within this transaction. A key the user cannot see produces
        // ApplicationException from the lookup, and nothing is deleted.
        this.deleteEintrag(id, userObject, sess);     
        
        if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch(Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      } finally {
        if(sess != null) {
          try {
            sess.close();
          } catch(Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode laedt alle Eintraege anhand der Bland des Benutzers aus der Tabelle.
   * 
   * - Bland00 = Bundeseintraege
   * - BlandUser = Eintraege des Landes in welchem der Benutzer angemeldet ist
   * - Beide Checkboxen True = Verkniepfung
   * - Beide Checkboxen False = Alle Eintraege zurueckgeben
   * 
   * @param bland00 
   *          Eintrage des Bundes
   * @param blandUser 
   *          Eintrage des Landes
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * 
   * @return Das Ergebnis der Abfrage als R4002Object[] oder null.
   */
  public R4002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
    throws ParameterException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: "+bland00);
    log.debug("Methodenparameter -> blandUser: "+blandUser);
    log.debug("Methodenparameter -> userObject: "+userObject);
    
    // Only the user is checked; every combination of the two flags is valid, with both false
    // selecting all rows the user may see.
    if(userObject != null) {
      
      Session sess = null;
      Transaction trx = null;
      R4002Object[] list = null;
      
      //Verbindung holen
      try {
        database.info("Beginn der Datenbank-Transaktion");

        /* Verbindung holen -> Session */
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      //Abfrage absenden und ueberpruefen
      try {        
        // Once the finally block closes the session, the returned objects are detached, so later
        // changes to them are not written by this session.
        list = this.loadEintraege(bland00, blandUser, userObject, sess);  
        
        if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch(Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      } finally {
        if(sess != null) {
          try {
            sess.close();
          } catch(Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }

      log.debug("Rückgabeparameter <- "+list);
      return list;

    } else {
      log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
    }

  }
  
  
 /**
   * Methode loescht alle Eintraege anhand der Bland des Benutzers aus der Tabelle.
   * 
   * - Bland00 = Bundeseintraege
   * - BlandUser = Eintraege des Landes in welchem der Benutzer angemeldet ist
   * - Beide Checkboxen True = Verkniepfung
   * - Beide Checkboxen False = Alle Eintraege loeschen
   * 
   * @param bland00 
   *          Eintrage des Bundes
   * @param blandUser 
   *          Eintrage des Landes
   * @param userObject 
   *          Information ueber den angemeldeten User              
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
    throws ParameterException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: "+bland00);
    log.debug("Methodenparameter -> blandUser: "+blandUser);
    log.debug("Methodenparameter -> userObject: "+userObject);
    
    // As with loading, only the user is required; the flags select which rows are deleted.
    if(userObject != null) {
      
      Session sess = null;
      Transaction trx = null;
      
      //Verbindung holen
      try {
        database.info("Beginn der Datenbank-Transaktion");

        /* Verbindung holen -> Session */
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      //Abfrage absenden
      try {        
        // All deletions of the selection run in this single transaction, so a failure on any row
        // rolls back the rows already deleted in the same call.
        this.deleteEintraege(bland00, blandUser, userObject, sess);
        
        if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch(Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      } finally {
        if(sess != null) {
          try {
            sess.close();
          } catch(Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode laedt alle Eintraege anhand der uebergebenen Parameter aus der Tabelle.
   * 
   * @param schl 
   *          Schluessel
   * @param jahr 
   *          Jahrvon (technisch relevant)
   * @param bland 
   *          Bundesland
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * 
   * @return Das Ergebnis der Abfrage als R4002Object[] oder null.
   */
  public R4002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
    throws ParameterException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> schl: "+schl);
    log.debug("Methodenparameter -> jahr: "+jahr);
    log.debug("Methodenparameter -> bland: "+bland);
    log.debug("Methodenparameter -> userObject: "+userObject);
    
    // schl, jahr and bland may be null or empty; the delegate then leaves out the matching
    // restriction, and with all three empty only the permission filter applies.
    if(userObject != null) {
      
      Session sess = null;
      Transaction trx = null;
      R4002Object[] list = null;
      
      //Verbindung holen
      try {
        database.info("Beginn der Datenbank-Transaktion");

        /* Verbindung holen -> Session */
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      //Abfrage absenden und ueberpruefen
      try {        
        // The array comes back from the delegate and is returned after the session is closed,
        // detached like the single-row load.
        list = this.loadEintraege(schl, jahr, bland, userObject, sess);  
        
        if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch(Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        try {
          if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if(sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else {
            if(trx != null)
              trx.rollback();
          }
        } catch(Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      } finally {
        if(sess != null) {
          try {
            sess.close();
          } catch(Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }

      log.debug("Rückgabeparameter <- "+list);
      return list;

    } else {
      log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode laedt einen Eintrag aus der Tabelle.
   * 
   * @param id 
   *          Key Object
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * @param sess 
   *          Session von aussen uebergeben
   *        
   * @return Das Ergebnis der Abfrage als R4002Object.
   */
  public R4002Object loadEintrag(R4002IdObject id, UserObject userObject, Session sess)
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> id: "+id);
   log.debug("Methodenparameter -> userObject: "+userObject);
   log.debug("Methodenparameter -> sess: "+sess);
    
    // The session belongs to the caller, who began its transaction and must commit and close it;
    // this method does neither.
    if(id != null && userObject != null && sess != null) {
      
      Criteria criteria = null;
      R4002Object item = null;
      
      //Abfrage absenden und ueberpruefen
      try {        
        // Builds a Criteria on R4002Object, lets whereReferenzDaten add the permission
        // restrictions for this user and then restricts to the primary key. uniqueResult throws a
        // HibernateException if more than one row matches.
        log.debug("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit id "+id+" werden geladen");

        /* Abfrage zusammenbauen */
        criteria = sess.createCriteria(R4002Object.class);

        /* Berechtigungen setzen */
        criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

        /* Selektieranweisungen setzen */
        criteria.add(Restrictions.idEq(id));

        /* Ergebnis zurueckholen, bei Fehler Exception werfen */
        item = (R4002Object) criteria.uniqueResult();

        /* Liste muss mit uebergebenen Parametern uebereinstimmen und != null sein */
        if(item == null || !id.equals(item.getId())) {
          // A row hidden by the permission filter looks the same as a missing row: both end here
          // with ApplicationException, so callers never receive null. The comparison uses
          // R4002IdObject.equals on the loaded and the requested key.
          log.warn("Keine Daten in Tabelle '"+R4002Bean.DATATABLE+"' zur id "+id+" vorhanden");
          throw new ApplicationException("Keine Daten in Tabelle '"+R4002Bean.DATATABLE+"' zur id "+id+" vorhanden");
        }

        log.debug("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit id "+id+" erfolgreich geladen");

      } catch(HibernateException e) {
        // Errors are only logged and rethrown here; rolling back is left to whoever began the
        // transaction on sess.
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }      

      log.debug("Rückgabeparameter <- "+item);
      return item;

    } else {
      log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode speichert einen Eintrag in der Tabelle.
   * 
   * @param item 
   *          Uebergebenes Item, welches in die Session geschrieben wird
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * @param sess 
   *          Session von aussen uebergeben
   */
  public void saveEintrag(R4002Object item, UserObject userObject, Session sess)
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> item: "+item);
   log.debug("Methodenparameter -> userObject: "+userObject);
   log.debug("Methodenparameter -> sess: "+sess);
    
    // All three arguments are required; the session must already carry an open transaction from
    // the caller.
    if(item != null && userObject != null && sess != null) {
      
      R4002Object itemValue = null;
      
      //Abfrage absenden und ueberpruefen
      try {        
        // The current row is loaded first under the permission filter. An unknown or hidden key
        // ends in ApplicationException from loadEintrag, so no update is attempted.
        log.info("Daten in Tabelle '"+R4002Bean.DATATABLE+"' mit id "+item.getId()+" werden gespeichert");

        /* Daten muss zu uebergebenen Parametern existieren */
        itemValue = this.loadEintrag(item.getId(), userObject, sess);
        if(itemValue == null) {
          log.warn("Daten in Tabelle '"+R4002Bean.DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
          throw new ApplicationException("Daten in Tabelle '"+R4002Bean.DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
        }

        //Daten setzen
        itemValue.setSortier(item.getSortier());
        // Only these fields and the change date are copied onto the loaded row. The key in
        // item.getId() only selects the row and is never written, so this method cannot move a row
        // to another schl, jahrvon or bland.
        itemValue.setKtext(item.getKtext());
        itemValue.setLtext(item.getLtext());
        itemValue.setVorschrift(item.getVorschrift());
        itemValue.setRefbericht(item.getRefbericht());
        itemValue.setJahrbis(item.getJahrbis());
        // Change date rule, example: with CONFIG_SETSYSTEMAENDDAT false and item.getAenddat() set,
        // that value is kept; with the flag true, or with a null date in item, the current time is
        // stored.
        if(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
          itemValue.setAenddat(new Date());
        else
          itemValue.setAenddat(item.getAenddat());

        /* Item mit Daten aktualisieren */
        sess.update(itemValue);

        /* Flush ausloesen */
        if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
          sess.flush();

        /* Session leeren */
        if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
          sess.clear();

        // Unless CONFIG_HIBERNATE_SESSION_FLUSH forced the SQL out, the UPDATE is still pending
        // until the caller commits. With CONFIG_HIBERNATE_SESSION_CLEAR the session has been
        // emptied, so itemValue and every object loaded earlier in it are now detached.
        log.info("Daten in Tabelle '"+R4002Bean.DATATABLE+"' mit id "+item.getId()+" erfolgreich gespeichert");

      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode fuegt einen Eintrag in die Tabelle hinzu.
   * 
   * @param item 
   *          Uebergebenes Item, welches in die Session geschrieben wird
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * @param sess 
   *          Session von aussen uebergeben
   */
  public void addEintrag(R4002Object item, UserObject userObject, Session sess)
    throws ParameterException, HibernateException, Exception
  {
    
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> item: "+item);
   log.debug("Methodenparameter -> userObject: "+userObject);
   log.debug("Methodenparameter -> sess: "+sess);
    
    // Only null is checked; no row is loaded first, so whether the key is already taken is left to
    // the database.
    if(item != null && userObject != null && sess != null) {
      
      // A fresh object is filled from item and saved instead of item itself, so the caller's
      // instance is not handed to the session.
      R4002Object itemValue = new R4002Object();
      
      //Absenden und Ueberpruefen
      try {        
        log.info("Daten in Tabelle '"+R4002Bean.DATATABLE+"' werden hinzugefügt");

        // Unlike saveEintrag, the key is taken from item here, so the caller decides schl, jahrvon
        // and bland of the new row.
        itemValue.setId(item.getId());
        itemValue.setSortier(item.getSortier());
        itemValue.setKtext(item.getKtext());
        itemValue.setLtext(item.getLtext());
        itemValue.setVorschrift(item.getVorschrift());
        itemValue.setRefbericht(item.getRefbericht());
        itemValue.setJahrbis(item.getJahrbis());
        if(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
          itemValue.setAenddat(new Date());
        else
          itemValue.setAenddat(item.getAenddat());

        /* Item mit Daten speichern */
        sess.save(itemValue);

        /* Flush ausloesen */
        if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
          sess.flush();

        /* Session leeren */
        if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
          sess.clear();

        // With flushing off, the INSERT is normally sent at the caller's commit, so a database
        // error for the new row, such as a duplicate key, is reported there rather than by
        // sess.save.
        log.info("Daten in Tabelle '"+R4002Bean.DATATABLE+"' erfolgreich hinzugefügt");

      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

  }
  
  /** 
   * Methode loescht einen Eintrag aus der Tabelle anhand seiner ID.
   * 
   * @param id 
   *          Key Object
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * @param sess 
   *          Session von aussen uebergeben
   */
  public void deleteEintrag(R4002IdObject id, UserObject userObject, Session sess)
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: "+id);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> sess: "+sess);

    // All three arguments are required; the delete joins the caller's transaction and becomes
    // final only when the caller commits.
    if(id != null && userObject != null && sess != null) {

      R4002Object itemValue = null;      

      //Abfrage absenden und ueberpruefen
      try {
        // loadEintrag both checks that the row exists and is visible to the user and supplies the
        // persistent instance that sess.delete needs; a missing or hidden key throws before
        // anything is deleted.
        log.info("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit id "+id+" werden gelöscht");

        //Daten muss zu uebergebenen Parametern existieren
        itemValue = this.loadEintrag(id, userObject, sess);
        // Marks the loaded instance for deletion; the DELETE statement is sent at flush, forced
        // below when CONFIG_HIBERNATE_SESSION_FLUSH is set, or at the caller's commit.
        sess.delete(itemValue);

        /* Flush ausloesen */
        if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
          sess.flush();

        /* Session leeren */
        if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
          sess.clear();

        log.info("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit id "+id+" erfolgreich gelöscht");

      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode laedt Eintraege in Abhaengigkeit vom Parameter bland00 und blandUser.
   * 
   * @param bland00 
   *          Eintrage des Bundes
   * @param blandUser 
   *          Eintrage des Landes
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * @param sess 
   *          Session von aussen uebergeben
   * 
   * @return Das Ergebnis der Abfrage als R4002Object[] oder null.
   */
  @SuppressWarnings("unchecked")
  public R4002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> bland00: "+bland00);
   log.debug("Methodenparameter -> blandUser: "+blandUser);
   log.debug("Methodenparameter -> userObject: "+userObject);
   log.debug("Methodenparameter -> sess: "+sess);
    
    // The session is required because this method only queries within the caller's transaction;
    // the flags need no check.
    if(userObject != null && sess != null) {
      
      Criteria criteria = null;
      List result = null;
      R4002Object[] list = null;
      
      //Abfrage absenden und ueberpruefen
      try {        
        log.debug("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" werden geladen");

        /* Abfrage zusammenbauen */
        criteria = sess.createCriteria(R4002Object.class);

        /* Berechtigungen setzen */
        criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

        /* Selektieranweisungen setzen */
        Disjunction blandOr = Restrictions.disjunction();
        // The federal condition accepts rows whose bland is "00" and rows with no bland at all.
        if(bland00)
          blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
        // The flag restrictions are combined with OR. With both flags set, a row must meet the
        // bland00 condition or the blandUser condition. With both flags false, only the permission
        // filter from whereReferenzDaten applies, so every row the user may see is returned. LIKE
        // with a value free of wildcards compares for equality.
        if(blandUser){
          // With a Land on the user, only that Land's rows are added. Without one, every row whose
          // bland is neither "00" nor null is added. Example: Land "05" with both flags selects
          // bland "00", null or "05".
          if(BasicFunktionBean.isNotEmpty(userObject.getLand()))
            blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
          else
            blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));         
        }
        // The disjunction is only attached when at least one flag has added a condition to it.
        if (bland00 || blandUser) criteria.add(blandOr);
          
        // Sorting by the key's schl is optional; without CONFIG_HIBERNATE_ORDER_LIST the query has
        // no ORDER BY and the row order is up to the database.
        if(Constants.CONFIG_HIBERNATE_ORDER_LIST)
          criteria.addOrder(Order.asc("id.schl"));

        /* Ergebnis zurueckholen, bei Fehler Exception werfen */
        result = criteria.list();

        /* Liste in Array umwandeln, falls vorhanden */
        if(result != null) {
          // Criteria.list returns an empty list when nothing matches, which becomes a zero-length
          // array, so the array is null only if the list itself were null.
          list = (R4002Object[]) result.toArray(new R4002Object[result.size()]);
        }

        log.debug("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" erfolgreich geladen");

      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }      

      log.debug("Rückgabeparameter <- "+list);
      return list;

    } else {
      log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

  }
 
  
 /**
   * Methode loescht Eintraege in Abhaengigkeit vom Parameter bland00 und blandUser.
   * 
   * @param bland00 
   *          Eintrage des Bundes
   * @param blandUser 
   *          Eintrage des Landes
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * @param sess 
   *          Session von aussen uebergeben
   * 
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: "+bland00);
    log.debug("Methodenparameter -> blandUser: "+blandUser);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> sess: "+sess);

    // The user and the session are required; the selection uses the same flags as loadEintraege.
    if(userObject != null && sess != null) {

      R4002Object[] list = null;

      //Abfrage absenden und ueberpruefen
      try {
        
        // Selects with the same flags and permission filter as loadEintraege, so the rows that
        // method would list are the ones deleted. An empty result deletes nothing and returns
        // normally.
        list = this.loadEintraege(bland00, blandUser, userObject, sess);
        if(list != null) {
          for(int i=0;i<list.length;i++) {
            // Entries without a key are skipped, because deleteEintrag needs one to look the row
            // up.
            if(list[i] != null && list[i].getId() != null) {
              log.info("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit id "+list[i].getId()+" werden gelöscht");

              // deleteEintrag looks each row up again by key instead of deleting list[i] directly.
              // This still works after CONFIG_HIBERNATE_SESSION_CLEAR has detached the instances
              // in list. An exception on any row stops the loop and propagates to the caller.
              this.deleteEintrag(list[i].getId(), userObject, sess);

              log.info("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit id "+list[i].getId()+" erfolgreich gelöscht");
            }
          }
        }

      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      log.debug("Methodenende");

    } else {
      log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode laedt Eintraege in Abhaengigkeit der uebergebenen Parameter.
   * 
   * @param schl 
   *          Schluessel
   * @param jahr 
   *          Jahrvon (technisch relevant)
   * @param bland 
   *          Bundesland
   * @param userObject 
   *          Information ueber den angemeldeten User              
   * @param sess 
   *          Session von aussen uebergeben
   * 
   * @return Ergebnis der Abfrage oder null als R4002Object[]
   * 
   */
  @SuppressWarnings("unchecked")
  public R4002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> schl: "+schl);
   log.debug("Methodenparameter -> jahr: "+jahr);
   log.debug("Methodenparameter -> bland: "+bland);
   log.debug("Methodenparameter -> userObject: "+userObject);
   log.debug("Methodenparameter -> sess: "+sess);
    
    // The user and the session are required; each of schl, jahr and bland is optional.
    if(userObject != null && sess != null) {
      
      Criteria criteria = null;
      List result = null;
      R4002Object[] list = null;
      
      //Abfrage absenden und ueberpruefen
      try {        
        // Each non-empty argument adds one restriction, and all of them are joined by AND with the
        // permission filter. schl is matched with LIKE, so % or _ in it act as wildcards.
        log.debug("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" werden geladen");

        /* Abfrage zusammenbauen */
        criteria = sess.createCriteria(R4002Object.class);

        /* Berechtigungen setzen */
        criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

        /* Selektieranweisungen setzen */
        if(BasicFunktionBean.isNotEmpty(schl))
          criteria.add(Restrictions.like("id.schl", schl));
        // The row's validity range must contain jahr, with a null jahrvon or jahrbis treated as
        // open. Example: jahr 12 matches jahrvon 10 with jahrbis 15 or null, but not with jahrbis
        // 11. jahrvon is part of the key and jahrbis is a plain column.
        if(BasicFunktionBean.isNotEmpty(jahr)) {
          criteria.add(Restrictions.and(
              Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
              Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))
            ));
        }
        // The requested bland is widened with rows for "00" and rows with a null bland, so these
        // are always returned alongside it. Example: bland "05" returns rows with "05", "00" or
        // null.
        if(BasicFunktionBean.isNotEmpty(bland))
          criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
       
        if(Constants.CONFIG_HIBERNATE_ORDER_LIST)
          criteria.addOrder(Order.asc("id.schl"));

        /* Ergebnis zurueckholen, bei Fehler Exception werfen */
        result = criteria.list();

        /* Liste in Array umwandeln, falls vorhanden */
        if(result != null) {
          // As in the flag-based load, an empty match yields a zero-length array.
          list = (R4002Object[]) result.toArray(new R4002Object[result.size()]);
        }

        log.debug("Daten aus Tabelle '"+R4002Bean.DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" erfolgreich geladen");

      } catch(HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch(Exception ex) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }      

      log.debug("Rückgabeparameter <- "+list);
      return list;

    } else {
      log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

  }
  
  
  /**
   * Methode filtert den benoetigten Eintrag aus einer bereits bestehenden Liste heraus.
   * 
   * @param list 
   *          Liste
   * @param schl 
   *          Schluessel
   * @param jahr 
   *          Jahrvon (technisch relevant)
   * @param bland 
   *          Bundesland
   *          
   * @return R4002Object oder null
   */
  public R4002Object filterEintraege(R4002Object[] list, String schl, String jahr, String bland)
    throws ParameterException, ApplicationException, Exception
  {
    
   log.debug("Methodenbeginn");
   log.debug("Methodenparameter -> list: "+list);
   log.debug("Methodenparameter -> schl: "+schl);
   log.debug("Methodenparameter -> jahr: "+jahr);
   log.debug("Methodenparameter -> bland: "+bland);
    
    // Works in memory on the given array and returns the first entry that passes every given
    // criterion, or null. Only a null array is rejected; an empty array returns null.
    if(list != null) {
      
      R4002Object item = null;
      boolean isCorrect = false;

      //Items filtern
      for(int i=0;i<list.length;i++) {
        // An entry is only examined if it has a key and at least one criterion is non-empty; with
        // schl, jahr and bland all empty, no entry qualifies and the result is null.
        if(list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
          // isCorrect starts as true for each entry, and each of the checks below can only set it
          // to false.
          isCorrect = true;

          // schl must match exactly with equals, unlike the LIKE used in the database query, and
          // an entry with an empty schl fails this check.
          if(isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
            if(!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))
              isCorrect = false;
          }   

          // Rejects the entry when jahr, converted with convertInt, lies before jahrvon or after
          // jahrbis; a bound only applies when isEmpty does not report it empty. Example: jahr 12
          // passes jahrvon 10 with jahrbis 15, and fails with jahrbis 11.
          if(isCorrect && BasicFunktionBean.isNotEmpty(jahr)
                  && ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
                  || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())))
            isCorrect = false; 
          
          // Accepts an entry whose bland equals the requested one, is "00", or is reported empty
          // by isEmpty, like the OR in the database query. Example: bland "05" accepts "05" and
          // "00" but rejects "07".
          if(isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
            if((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland()))
              isCorrect = false;
          }

          // The first match in array order wins and later matches are ignored, so the order of
          // list decides between several valid entries.
          if(isCorrect) {
            item = list[i];
            break;
          }
        }  
      }

      log.debug("Rückgabeparameter <- "+item);
      return item;

    } else {
      log.warn("Methodenparameter list ("+list+") nicht korrekt");
      throw new ParameterException("Methodenparameter list ("+list+") nicht korrekt");
    }

  }
  
}
