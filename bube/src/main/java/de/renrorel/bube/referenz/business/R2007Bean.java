/*
 * Reads, updates, inserts and deletes R2007Object rows of table r2007 through Hibernate. Each
 * operation comes as a pair of overloads. The one without a Session opens a session, begins a
 * transaction and calls the overload that takes a Session. It then commits, rolls back on an
 * exception, and closes the session in finally. The Session overloads work inside the caller's
 * transaction, so several of them can be combined into one unit of work. Every query here is
 * narrowed by SQLBerechtigungBean.whereReferenzDaten for the given user, but the insert in
 * addEintrag is not, and filterEintraege picks an entry from an already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2007IdObject;
import de.renrorel.bube.referenz.object.R2007Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Holds no instance fields, only static loggers and a constant, so calls on one instance never
 * leave state behind that a later call could see.
 */
public class R2007Bean implements java.io.Serializable
{
   private static final long serialVersionUID = 2525578455335610829L;
   private static final org.apache.log4j.Logger log = org.apache.log4j.Logger
         .getLogger(R2007Bean.class);
   /**
    * A second logger named "database" takes transaction boundaries, rollbacks and Hibernate
    * errors, so these can be routed apart from the method tracing written to log.
    */
   private static final org.apache.log4j.Logger database = org.apache.log4j.Logger
         .getLogger("database");

   /**
    * Used only in log and exception texts; the queries reach the table through the R2007Object
    * mapping, not through this name.
    */
   public static final String DATATABLE = "r2007";

   /**
    * Loads one row by its id in a transaction of its own. The result is never null, because the
    * Session overload throws when no visible row matches. Once the session is closed in finally,
    * the returned object is detached, so later changes reach the database only through
    * saveEintrag.
    */
   public R2007Object loadEintrag(R2007IdObject id, UserObject userObject)
         throws ParameterException, HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> id: " + id);
      log.debug("Methodenparameter -> userObject: " + userObject);

      // Checked before any session is opened, so invalid parameters never allocate database
      // resources.
      if (id == null || userObject == null)
      {
         // Exception
         log.warn("Methodenparameter id (" + id + ") oder userObject ("
               + userObject + ") nicht korrekt");
         throw new ParameterException("Methodenparameter id (" + id
               + ") oder userObject (" + userObject + ") nicht korrekt");
      }

      // interne Variablen und Typen
      Session sess = null;
      Transaction trx = null;
      R2007Object item = null;

      // Opening the session and the transaction has its own try, so a failure here is logged and
      // rethrown without entering the rollback branches below.
      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Lesen der Daten
         item = loadEintrag(id, userObject, sess);

         // The flag only chooses how the transaction is reached, through the session or through
         // the handle kept from beginTransaction; both denote the transaction begun above. The
         // commit also ends a read-only transaction, which would otherwise stay open until close.
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            sess.getTransaction().commit();
         else
            trx.commit();

         database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
         // On a Hibernate error the transaction is rolled back first and the original exception is
         // rethrown afterwards. If the rollback itself fails, that rollback exception is thrown
         // instead, and the original one survives only in this log entry.
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      }
      catch (Exception ex)
      {
         // Any other exception, such as the one raised for a missing row, takes the same rollback
         // path as a Hibernate error.
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      }
      finally
      {
         // The session is closed whether the commit succeeded or not. An exception thrown by close
         // replaces any exception already on its way out, and the return below runs only when
         // closing succeeded.
         try
         {
            /*
             * Die geöffnete Session wird geschlossen.
             */
            if (sess != null)
               sess.close();

         }
         catch (Exception e)
         {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
         }
      }

      log.debug("Rückgabeparameter <- " + item);
      return item;
   }

   /**
    * Writes the changeable fields of item onto the stored row with the same id, in a transaction
    * of its own. Item itself is not attached to the session; only the commit makes the update
    * permanent.
    */
   public void saveEintrag(R2007Object item, UserObject userObject)
         throws ParameterException, HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (item == null || userObject == null)
      {
         // Exception
         log.warn("Methodenparameter item (" + item + ") oder userObject ("
               + userObject + ") nicht korrekt");
         throw new ParameterException("Methodenparameter item (" + item
               + ") oder userObject (" + userObject + ") nicht korrekt");
      }

      // interne Variablen und Typen
      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Speichern der Daten
         saveEintrag(item, userObject, sess);

         // Without CONFIG_HIBERNATE_SESSION_FLUSH the UPDATE may first be sent at this commit, so
         // errors from the write can appear here and still reach the rollback branches below.
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            sess.getTransaction().commit();
         else
            trx.commit();

         database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      }
      catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      }
      finally
      {
         try
         {
            /*
             * Die geöffnete Session wird geschlossen.
             */
            if (sess != null)
               sess.close();

         }
         catch (Exception e)
         {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
         }
      }

      log.debug("Methodenende");
   }

   /**
    * Inserts item as a new row in a transaction of its own. Unlike saveEintrag it does not read
    * the row first, so an id already present makes the insert fail and the transaction is rolled
    * back.
    */
   public void addEintrag(R2007Object item, UserObject userObject)
         throws ParameterException, HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (item == null || userObject == null)
      {
         // Exception
         log.warn("Methodenparameter item (" + item + ") oder userObject ("
               + userObject + ") nicht korrekt");
         throw new ParameterException("Methodenparameter item (" + item
               + ") oder userObject (" + userObject + ") nicht korrekt");
      }

      // interne Variablen und Typen
      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Hinzufügen der Daten
         addEintrag(item, userObject, sess);

         // When flushing is not configured, the INSERT may only run at this commit, so a key
         // collision can surface here rather than inside addEintrag.
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            sess.getTransaction().commit();
         else
            trx.commit();

         database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      }
      catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      }
      finally
      {
         try
         {
            /*
             * Die geöffnete Session wird geschlossen.
             */
            if (sess != null)
               sess.close();

         }
         catch (Exception e)
         {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
         }
      }

      log.debug("Methodenende");
   }

   /**
    * Deletes the row with the given id in a transaction of its own. A missing or invisible id ends
    * in an exception and a rollback instead of a silent no-op.
    */
   public void deleteEintrag(R2007IdObject id, UserObject userObject)
         throws ParameterException, HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> id " + id);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (id == null || userObject == null)
      {
         // Exception
         log.warn("Methodenparameter id (" + id + ") oder userObject ("
               + userObject + ") nicht korrekt");
         throw new ParameterException("Methodenparameter id (" + id
               + ") oder userObject (" + userObject + ") nicht korrekt");
      }

      // interne Variablen und Typen
      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Löschen der Daten
         deleteEintrag(id, userObject, sess);

         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            sess.getTransaction().commit();
         else
            trx.commit();

         database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      }
      catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      }
      finally
      {
         try
         {
            /*
             * Die geöffnete Session wird geschlossen.
             */
            if (sess != null)
               sess.close();

         }
         catch (Exception e)
         {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
         }
      }

      log.debug("Methodenende");
   }

   /**
    * Transactional wrapper around the flag-based list query; it returns an empty array when
    * nothing matches.
    */
   public R2007Object[] loadEintraege(boolean bland00, boolean blandUser,
         UserObject userObject) throws ParameterException, HibernateException,
         Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> bland00: " + bland00);
      log.debug("Methodenparameter -> blandUser: " + blandUser);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (userObject == null)
      {
         // Exception
         log.warn("Methodenparameter userObject (" + userObject
               + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
               + userObject + ") nicht korrekt");
      }

      // interne Variablen und Typen
      Session sess = null;
      Transaction trx = null;
      R2007Object[] list = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Lesen der Daten
         list = loadEintraege(bland00, blandUser, userObject, sess);

         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            sess.getTransaction().commit();
         else
            trx.commit();

         database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      }
      catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      }
      finally
      {
         try
         {
            /*
             * Die geöffnete Session wird geschlossen.
             */
            if (sess != null)
               sess.close();

         }
         catch (Exception e)
         {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
         }
      }

      log.debug("Rückgabeparameter <- " + list);
      return list;
   }

   /**
    * Deletes all rows the flag query returns within one transaction. If any single delete fails,
    * the rollback also undoes the deletes already done in the same call.
    */
   public void deleteEintraege(boolean bland00, boolean blandUser,
         UserObject userObject) throws ParameterException, HibernateException,
         Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> bland00: " + bland00);
      log.debug("Methodenparameter -> blandUser: " + blandUser);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (userObject == null)
      {
         // Exception
         log.warn("Methodenparameter userObject (" + userObject
               + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
               + userObject + ") nicht korrekt");
      }

      // interne Variablen und Typen
      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Löschen der Daten
         deleteEintraege(bland00, blandUser, userObject, sess);

         // Reached only after the whole loop has run; until this commit none of the deletes is
         // final.
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            sess.getTransaction().commit();
         else
            trx.commit();

         database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      }
      catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      }
      finally
      {
         try
         {
            /*
             * Die geöffnete Session wird geschlossen.
             */
            if (sess != null)
               sess.close();

         }
         catch (Exception e)
         {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
         }
      }

      log.debug("Methodenende");
   }

   /**
    * Transactional wrapper around the query by schl, jahr and bland. A criterion that
    * BasicFunktionBean.isNotEmpty rejects is left out, so with all three rejected every visible
    * row is returned.
    */
   public R2007Object[] loadEintraege(String schl, String jahr, String bland,
         UserObject userObject) throws ParameterException, HibernateException,
         Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> schl: " + schl);
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> bland: " + bland);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (userObject == null)
      {
         // Exception
         log.warn("Methodenparameter userObject (" + userObject
               + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
               + userObject + ") nicht korrekt");
      }

      // interne Variablen und Typen
      Session sess = null;
      Transaction trx = null;
      R2007Object[] list = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Lesen der Daten
         list = loadEintraege(schl, jahr, bland, userObject, sess);

         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            sess.getTransaction().commit();
         else
            trx.commit();

         database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      }
      catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
                  sess.getTransaction().rollback();
            }
            else
            {
               if (trx != null)
                  trx.rollback();
            }
         }
         catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      }
      finally
      {
         try
         {
            /*
             * Die geöffnete Session wird geschlossen.
             */
            if (sess != null)
               sess.close();

         }
         catch (Exception e)
         {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
         }
      }

      log.debug("Rückgabeparameter <- " + list);
      return list;
   }

   /**
    * Loads one row by id inside the caller's session, combining the permission restriction and an
    * id equality into one criteria query.
    */
   public R2007Object loadEintrag(R2007IdObject id, UserObject userObject,
         org.hibernate.Session sess) throws ParameterException,
         ApplicationException, HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> id: " + id);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (id == null || userObject == null || sess == null)
      {
         // Exception
         log.warn("Methodenparameter id (" + id + "), userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter id (" + id
               + "), userObject (" + userObject + ") oder sess (" + sess
               + ") nicht korrekt");
      }

      // interne Variablen und Typen
      org.hibernate.Criteria criteria = null;
      R2007Object item = null;

      try
      {
         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
               + " werden geladen");
         criteria = sess.createCriteria(R2007Object.class);
         // whereReferenzDaten returns the criteria that further restrictions must be added to, so
         // its result replaces the local variable before idEq is added.
         criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
         criteria.add(Restrictions.idEq(id));

         // uniqueResult yields null when the id does not exist or when the permission restriction
         // hides it; the check below treats both cases alike.
         item = (R2007Object) criteria.uniqueResult();

         // The second test compares the loaded id with the requested one by equals, so it depends
         // on how R2007IdObject compares ids; a row failing it is reported as missing too.
         if (item == null || !id.equals(item.getId()))
         {
            log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id
                  + " vorhanden");
            throw new ApplicationException("Keine Daten in Tabelle '"
                  + DATATABLE + "' zur id " + id + " vorhanden");
         }

         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
               + " erfolgreich geladen");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         // Non-Hibernate exceptions, including the one for a missing row, go to log rather than
         // database and are rethrown unchanged.
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + item);
      return item;
   }

   /**
    * Updates an existing row inside the caller's session. It loads the row through loadEintrag,
    * which applies the permission restriction and throws when the row is missing, then copies the
    * changeable fields onto that managed instance. The id is never copied, so a save cannot move a
    * row to another key.
    */
   public void saveEintrag(R2007Object item, UserObject userObject,
         org.hibernate.Session sess) throws ParameterException,
         ApplicationException, HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (item == null || userObject == null || sess == null)
      {
         // Exception
         log.warn("Methodenparameter item (" + item + "), userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter item (" + item
               + "), userObject (" + userObject + ") oder sess (" + sess
               + ") nicht korrekt");
      }

      // interne Variablen und Typen
      R2007Object itemValue = null;

      try
      {
         log.info("Daten in Tabelle '" + DATATABLE + "' mit id "
               + item.getId() + " werden gespeichert");
         itemValue = loadEintrag(item.getId(), userObject, sess);

         if (itemValue == null)
         {
            log.warn("Daten in Tabelle '" + DATATABLE + "' mit id "
                  + item.getId() + " nicht oder nicht mehr vorhanden");
            throw new ApplicationException("Daten in Tabelle '" + DATATABLE
                  + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
         }

         // Only sortier, ktext, ltext, jahrbis and aenddat are taken from item; any other field of
         // item is ignored.
         itemValue.setSortier(item.getSortier());
         itemValue.setKtext(item.getKtext());
         itemValue.setLtext(item.getLtext());
         itemValue.setJahrbis(item.getJahrbis());
         // The change date comes from the system clock when CONFIG_SETSYSTEMAENDDAT is set or when
         // item carries none. For example, with the flag false and aenddat set, that date is kept;
         // with the flag true it is overwritten with now.
         if (Constants.CONFIG_SETSYSTEMAENDDAT
               || item.getAenddat() == null)
            itemValue.setAenddat(new Date());
         else
            itemValue.setAenddat(item.getAenddat());

         // itemValue was loaded in this session, so update only marks it; the SQL UPDATE is issued
         // at the next flush.
         sess.update(itemValue);

         // An explicit flush sends the statement now, so database errors appear inside this method
         // rather than at the caller's commit.
         if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
            sess.flush();

         // clear detaches every object held by the session, including ones the caller loaded
         // earlier in the same transaction; later changes to those are no longer tracked.
         if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
            sess.clear();

         log.info("Daten in Tabelle '" + DATATABLE + "' mit id "
               + item.getId() + " erfolgreich gespeichert");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * Inserts a new row inside the caller's session, built as a fresh R2007Object from item, so
    * item itself never becomes attached to the session. userObject is only checked for null; no
    * permission restriction applies to the insert.
    */
   public void addEintrag(R2007Object item, UserObject userObject,
         org.hibernate.Session sess) throws ParameterException,
         HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (item == null || userObject == null || sess == null)
      {
         // Exception
         log.warn("Methodenparameter item (" + item + "), userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter item (" + item
               + "), userObject (" + userObject + ") oder sess (" + sess
               + ") nicht korrekt");
      }

      // interne Variablen und Typen
      R2007Object itemValue = new R2007Object();

      try
      {
         log.info("Daten in Tabelle 'r2007' werden hinzugefügt");
         // Unlike saveEintrag, the id is copied as well, because it forms the key of the new row.
         itemValue.setId(item.getId());
         itemValue.setSortier(item.getSortier());
         itemValue.setKtext(item.getKtext());
         itemValue.setLtext(item.getLtext());
         itemValue.setJahrbis(item.getJahrbis());
         // Same change-date rule as in saveEintrag: the system time is used unless the flag is off
         // and item brings a date.
         if (Constants.CONFIG_SETSYSTEMAENDDAT
               || item.getAenddat() == null)
            itemValue.setAenddat(new Date());
         else
            itemValue.setAenddat(item.getAenddat());

         // save schedules the INSERT. If the id already exists in the table or in the session, the
         // failure appears here, at the flush below or at the caller's commit.
         sess.save(itemValue);

         if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
            sess.flush();

         if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
            sess.clear();

         log
               .info("Daten in Tabelle 'r2007' erfolgreich hinzugefügt");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * Deletes by id inside the caller's session. Loading the row first through loadEintrag applies
    * the permission restriction and turns an unknown id into an ApplicationException before
    * anything is deleted.
    */
   public void deleteEintrag(R2007IdObject id, UserObject userObject,
         org.hibernate.Session sess) throws ParameterException,
         ApplicationException, HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> id: " + id);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (id == null || userObject == null || sess == null)
      {
         // Exception
         log.warn("Methodenparameter id (" + id + "), userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter id (" + id
               + "), userObject (" + userObject + ") oder sess (" + sess
               + ") nicht korrekt");
      }

      // interne Variablen und Typen
      R2007Object itemValue = null;

      try
      {
         log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
               + " werden gelöscht");
         itemValue = loadEintrag(id, userObject, sess);

         // delete takes the instance loaded in this session; the row is removed at the next flush.
         sess.delete(itemValue);

         if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
            sess.flush();

         if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
            sess.clear();

         log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
               + " erfolgreich gelöscht");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * Lists visible rows by land rules inside the caller's session: bland00 selects rows with bland
    * "00" or no bland, and blandUser selects rows of the user's land.
    */
   public R2007Object[] loadEintraege(boolean bland00, boolean blandUser,
         UserObject userObject, org.hibernate.Session sess)
         throws ParameterException, ApplicationException, HibernateException,
         Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> bland00: " + bland00);
      log.debug("Methodenparameter -> blandUser: " + blandUser);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (userObject == null || sess == null)
      {
         // Exception
         log.warn("Methodenparameter userObject (" + userObject
               + ") oder sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
      }

      // interne Variablen und Typen
      org.hibernate.Criteria criteria = null;
      List result = null;
      R2007Object[] list = null;

      try
      {
         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 "
               + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
         criteria = sess.createCriteria(R2007Object.class);
         criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
         // Collects the land alternatives; it is attached below only when at least one flag is
         // set.
         Disjunction blandOr = Restrictions.disjunction();
         // The bland00 and blandUser restrictions are combined with OR. With both flags set, the
         // rows of both are returned. With neither flag set, only the permission restriction
         // applies.
         if (bland00)
            blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"),
                Restrictions.isNull("id.bland")));
         // The else binds to the inner if. With blandUser set and a user land, that land matches;
         // with blandUser set and no user land, every row with a bland other than "00" matches.
         // For example, user land "05" with both flags set gives rows with bland "05", "00" or
         // null.
         if (blandUser)
            if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
               blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
            else
               blandOr.add(Restrictions.and(
                     Restrictions.not(Restrictions.like("id.bland", "00")),
                     Restrictions.isNotNull("id.bland")));
         if (bland00 || blandUser) criteria.add(blandOr);
         // Without CONFIG_HIBERNATE_ORDER_LIST, the rows come in whatever order the database
         // returns.
         if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
            criteria.addOrder(Order.asc("id.schl"));

         // The list is copied into a presized typed array, so an empty result gives an empty
         // array; the array stays null only if no list comes back at all.
         result = criteria.list();
         if (result != null)
            list = (R2007Object[]) result.toArray(new R2007Object[result
                  .size()]);

         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 "
               + bland00 + " bzw. BlandUser " + blandUser
               + " erfolgreich geladen");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + list);
      return list;
   }

   /**
    * Deletes every row the flag query returns inside the caller's session. A failing delete
    * propagates and stops the loop; the remaining rows of the array are not touched in this call.
    */
   public void deleteEintraege(boolean bland00, boolean blandUser,
         UserObject userObject, org.hibernate.Session sess)
         throws ParameterException, ApplicationException, HibernateException,
         Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> bland00: " + bland00);
      log.debug("Methodenparameter -> blandUser: " + blandUser);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (userObject == null || sess == null)
      {
         // Exception
         log.warn("Methodenparameter userObject (" + userObject
               + ") oder sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
      }

      // interne Variablen und Typen
      R2007Object[] list = null;

      try
      {
         // The same bland00, blandUser and permission rules as in loadEintraege decide which rows
         // are deleted.
         list = loadEintraege(bland00, blandUser, userObject, sess);

         if (list != null)
         {
            for (int i = 0; i < list.length; i++)
            {
               // Entries without an id cannot be deleted by key and are skipped. deleteEintrag
               // reloads each row by id, so only the ids of the array are used, even if
               // CONFIG_HIBERNATE_SESSION_CLEAR detaches the entries after the first delete.
               if (list[i] != null && list[i].getId() != null)
               {
                  log.info("Daten aus Tabelle '" + DATATABLE + "' mit id "
                        + list[i].getId() + " werden gelöscht");
                  deleteEintrag(list[i].getId(), userObject, sess);
                  log.info("Daten aus Tabelle '" + DATATABLE + "' mit id "
                        + list[i].getId() + " erfolgreich gelöscht");
               }
            }
         }
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * Lists visible rows matching optional key, year and land criteria inside the caller's session;
    * each criterion is added only when BasicFunktionBean.isNotEmpty accepts it.
    */
   public R2007Object[] loadEintraege(String schl, String jahr, String bland,
         UserObject userObject, org.hibernate.Session sess)
         throws ParameterException, ApplicationException, HibernateException,
         Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> schl: " + schl);
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> bland: " + bland);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (userObject == null || sess == null)
      {
         // Exception
         log.warn("Methodenparameter userObject (" + userObject
               + ") oder sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
      }

      // interne Variablen und Typen
      org.hibernate.Criteria criteria = null;
      List result = null;
      R2007Object[] list = null;

      try
      {
         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
               + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
         criteria = sess.createCriteria(R2007Object.class);
         criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
         // like keeps SQL wildcards, so a schl containing % or _ matches a pattern, and one
         // without them matches the exact key.
         if (BasicFunktionBean.isNotEmpty(schl))
            criteria.add(Restrictions.like("id.schl", schl));
         // A row is valid for jahr when jahrvon is at most jahr or missing, and jahrbis is at
         // least jahr or missing. For example, jahr "2008" with jahrvon "2005" and jahrbis "2010"
         // matches, while jahrbis "2007" excludes the row. jahrvon belongs to the id, jahrbis to
         // the entity itself.
         if (BasicFunktionBean.isNotEmpty(jahr))
            criteria
                  .add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),
                      Restrictions.isNull("id.jahrvon")),
                      Restrictions.or(Restrictions.ge("jahrbis", jahr),
                          Restrictions.isNull("jahrbis"))));
         // Besides the requested land, rows with bland "00" or no bland always match, so
         // land-specific and general rows come back together.
         if (BasicFunktionBean.isNotEmpty(bland))
            criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland",
                bland), Restrictions.like("id.bland", "00")), Restrictions
                .isNull("id.bland")));
         if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
            criteria.addOrder(Order.asc("id.schl"));

         result = criteria.list();
         if (result != null)
            list = (R2007Object[]) result.toArray(new R2007Object[result
                  .size()]);

         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
               + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
      }
      catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: "
               + BasicFunktionBean.getExceptionString(e));
         throw e;
      }
      catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + list);
      return list;
   }

   /**
    * Picks from an already loaded array, without a database call, the first entry that meets every
    * given criterion. The rules are close to those of the query in loadEintraege by schl, jahr and
    * bland. Returns null when no entry matches or the array is empty.
    */
   public R2007Object filterEintraege(R2007Object[] list,
         String schl, String jahr, String bland) throws ParameterException,
         ApplicationException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> list: " + list);
      log.debug("Methodenparameter -> schl: " + schl);
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> bland: " + bland);

      if (list == null)
      {
         // Exception
         log.warn("Methodenparameter list (" + list + ") nicht korrekt");
         throw new ParameterException("Methodenparameter list (" + list
               + ") nicht korrekt");
      }

      // interne Variablen und Typen
      R2007Object item = null;
      boolean isCorrect = false;

      for (int i = 0; i < list.length; i++)
      {
         // Entries without an id are skipped. If schl, jahr and bland are all empty, no entry
         // passes this test and the method returns null.
         if (list[i] != null &&
             list[i].getId() != null &&
             (BasicFunktionBean.isNotEmpty(schl) ||
              BasicFunktionBean.isNotEmpty(jahr) ||
              BasicFunktionBean.isNotEmpty(bland)))
         {
            // Each entry starts as a match, and each given criterion can only clear the flag,
            // never set it again.
            isCorrect = true;

            // Unlike the like in the query, schl must equal the entry's key exactly, and an entry
            // with an empty key fails.
            if (isCorrect && BasicFunktionBean.isNotEmpty(schl))
               if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) ||
                   !schl.equals(list[i].getId().getSchl()))
                  isCorrect = false;

            // Years are compared as numbers through convertInt, not as strings. An entry fails
            // when jahr lies below its jahrvon or above its jahrbis. For example, jahr "2008"
            // passes with jahrvon "2005" and jahrbis "2010", but fails with jahrbis "2007", since
            // 2008 > 2007.
            if (isCorrect && BasicFunktionBean.isNotEmpty(jahr))
               if (
                   (
                    (
                     !BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
                     BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())
                    ) &&
                    !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
                   ) ||
                   (
                    (
                     !BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
                     BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())
                    ) &&
                    !BasicFunktionBean.isEmpty(list[i].getJahrbis())
                   )
                  )
                  isCorrect = false;

            // An entry with a bland passes only when its bland equals the requested land or is
            // "00". For example, for bland "05", entries "05" and "00" pass and "03" fails.
            if (isCorrect && BasicFunktionBean.isNotEmpty(bland))
               if (
                   (
                    !BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) ||
                    (
                     !bland.equals(list[i].getId().getBland()) &&
                     !"00".equals(list[i].getId().getBland())
                    )
                   ) &&
                   !BasicFunktionBean.isEmpty(list[i].getId().getBland())
                  )
                  isCorrect = false;

            // The first passing entry wins, so with several matches the array order decides;
            // loadEintraege sorts by schl only when CONFIG_HIBERNATE_ORDER_LIST is set.
            if (isCorrect)
            {
               item = list[i];
               break;
            }
         }
      }

      log.debug("Rückgabeparameter <- " + item);
      return item;
   }
}
