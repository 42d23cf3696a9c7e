/*
 * Reads and writes the rows of the s_que table through Hibernate and checks them against
 * configured criteria. Each public method without a Session parameter opens a session, begins a
 * transaction and delegates to the overload that takes a Session. It then commits, rolls back on
 * any exception and closes the session in finally. The Session overloads run inside the caller's
 * transaction: they never commit or roll back and rethrow every exception after logging it. Rows
 * are always addressed by intkey together with refkey, so a row stored under another refkey counts
 * as missing. For checks, pruefeEintraege fills the shared qry field with criteria, loads the rows
 * and passes each one to pruefeEintrag, which sends "$" criteria to pruefeSpecial and collects
 * messages and counts in one PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Apart from the loggers, the only instance state is the cached criteria array qry, so a reused
 * instance carries criteria from earlier check runs.
 */
public class SQueBean implements Serializable
{
   private static final long    serialVersionUID = 7243014360876204740L;

   /**
    * Class logger for parameter tracing, validation warnings and general errors.
    */
   private static final Logger  log              = Logger.getLogger(SQueBean.class);

   /**
    * Named logger "database", kept apart from the class logger so its output can be configured on
    * its own; it takes transaction begin, end and rollback messages and Hibernate errors.
    */
   private static final Logger  database         = Logger.getLogger("database");

   /**
    * Used in log texts, in the SQL and HQL built by pruefeEintrag, and compared with the
    * criterion's module in pruefeSpecial, so it must match both the physical table name and the
    * module name stored with the criteria.
    */
   static final public String   DATATABLE        = "s_que";

   /**
    * Filled by pruefeEintraege; unless CONFIG_MODULKRITERIEN is set, it is loaded on the first
    * call only and then reused, even when later calls pass another bland or jahr.
    */
   private ZPruefObject         qry[]            = null;                                 // nur laden, wenn Konstante
                                                                                       // nicht anders gesetzt

   public SQueObject loadEintrag(final Long intkey, final Long refkey) throws ParameterException, HibernateException,
         Exception
   {

      // Wraps the Session overload in its own short transaction; the returned object belongs to a
      // session that is closed before the method returns.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> refkey: " + refkey);

      // Keys are checked before any session is opened: -1 or null throws ParameterException here,
      // while 0 passes and is then looked up normally.
      if (intkey == null || intkey < 0 || refkey == null || refkey < 0)
      {
         log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey
               + ") nicht korrekt");
      }

      Session sess = null;
      Transaction trx = null;
      SQueObject item = null;

      // Acquiring the session and beginning the transaction sit in their own try block, so a
      // failure here is logged and rethrown without a rollback attempt, because no transaction
      // exists yet.
      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         item = loadEintrag(intkey, refkey, sess);
         // The flag selects whether the commit goes through the session's current transaction or
         // through the trx reference taken when the transaction began.
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
         {
            sess.getTransaction().commit();
         } else
         {
            trx.commit();
         }
         database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      } catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      } finally
      {
         if (sess != null)
         {
            try
            {
               sess.close();
            } catch (Exception e)
            {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      // item is non-null here, because the inner lookup throws when no row matches.
      log.debug("Rückgabeparameter <- " + item);

      return item;
   }

   /**
    * Updates an existing row in its own transaction; the target row is found by item's intkey
    * under refkey, so the item must come from a previous load.
    */
   public void saveEintrag(final SQueObject item, final Long refkey, final boolean saveDisableFields)
         throws ParameterException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

      // Only item and refkey are checked here; a null or negative intkey on the item is rejected
      // later by the inner loadEintrag with a ParameterException, which still triggers the
      // rollback below.
      if (item == null || refkey == null || refkey < 0)
      {
         log.warn("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");

         throw new ParameterException("Methodenparameter item (" + item + ") oder refkey (" + refkey
               + ") nicht korrekt");
      }

      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // If the inner call fails after sess.update, the rollback below discards the change,
         // unless the session was already flushed and the database had committed on its own.
         saveEintrag(item, refkey, saveDisableFields, sess);
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
         {
            sess.getTransaction().commit();
         } else
         {
            trx.commit();
         }
         database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      } catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      } finally
      {
         if (sess != null)
         {
            try
            {
               sess.close();
            } catch (Exception e)
            {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      log.debug("Methodenende");
   }

   /**
    * Inserts a copy of item under refkey in its own transaction and returns the key generated for
    * the new row.
    */
   public Long addEintrag(final SQueObject item, final Long refkey, final boolean saveDisableFields)
         throws ParameterException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

      // item.getIntkey() is not examined: the insert builds a new object, so an intkey already on
      // item has no effect.
      if (item == null || refkey == null || refkey < 0)
      {
         log.warn("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");

         throw new ParameterException("Methodenparameter item (" + item + ") oder refkey (" + refkey
               + ") nicht korrekt");
      }

      Session sess = null;
      Transaction trx = null;
      Long intkey = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // The generated key is taken from the inner call before the commit; if the commit then
         // fails, the rollback runs and nothing is returned.
         intkey = addEintrag(item, refkey, saveDisableFields, sess);
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
         {
            sess.getTransaction().commit();
         } else
         {
            trx.commit();
         }
         database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      } catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      } finally
      {
         if (sess != null)
         {
            try
            {
               sess.close();
            } catch (Exception e)
            {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      // intkey holds the value set by the Hibernate save on the new object; the method exits with
      // an exception instead of returning when any step fails.
      log.debug("Rückgabeparameter <- " + intkey);

      return intkey;
   }

   /**
    * Deletes one row in its own transaction; a row that is missing or stored under another refkey
    * makes the inner lookup throw, and the transaction is rolled back.
    */
   public void deleteEintrag(final Long intkey, final Long refkey) throws ParameterException, HibernateException,
         Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey " + intkey);
      log.debug("Methodenparameter -> refkey: " + refkey);

      // Zero passes validation here, unlike deleteEintraege, which skips keys of 0 or less.
      if (intkey == null || intkey < 0 || refkey == null || refkey < 0)
      {
         log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey
               + ") nicht korrekt");
      }

      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // The inner call loads the row before deleting it, so the delete goes through the
         // session's entity handling rather than a bulk statement.
         deleteEintrag(intkey, refkey, sess);
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
         {
            sess.getTransaction().commit();
         } else
         {
            trx.commit();
         }
         database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      } catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      } finally
      {
         if (sess != null)
         {
            try
            {
               sess.close();
            } catch (Exception e)
            {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      log.debug("Methodenende");
   }

   /**
    * Lists rows of refkey in their own transaction; refanl is not validated here, and its meaning
    * depends on loadAll in the Session overload.
    */
   public SQueObject[] loadEintraege(final Long refkey, final boolean loadAll, final Long refanl)
         throws ParameterException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> loadAll: " + loadAll);
      log.debug("Methodenparameter -> refanl: " + refanl);

      if (refkey == null || refkey < 0)
      {
         log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");

         throw new ParameterException("Methodenparameter refkey (" + refkey + ") nicht korrekt");
      }

      Session sess = null;
      Transaction trx = null;
      SQueObject[] list = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // The read-only query still runs inside a committed transaction, the same pattern the
         // writing wrappers use.
         list = loadEintraege(refkey, loadAll, refanl, sess);
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
         {
            sess.getTransaction().commit();
         } else
         {
            trx.commit();
         }
         database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      } catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      } finally
      {
         if (sess != null)
         {
            try
            {
               sess.close();
            } catch (Exception e)
            {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      // list is an empty array, not null, when no row matches, because the Hibernate criteria list
      // is converted to an array of its size.
      log.debug("Rückgabeparameter <- " + list);

      return list;
   }

   /**
    * Deletes several rows in one transaction, so a failure on any key rolls back every deletion
    * made earlier in the same batch.
    */
   public void deleteEintraege(final Long[] intkeys, final Long refkey) throws ParameterException, HibernateException,
         Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkeys " + intkeys);
      log.debug("Methodenparameter -> refkey: " + refkey);

      // Only the array itself must be non-null; null or non-positive entries inside it are skipped
      // by the Session overload.
      if (intkeys == null || refkey == null || refkey < 0)
      {
         log.warn("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey
               + ") nicht korrekt");
      }

      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // All deletions share this session; with CONFIG_HIBERNATE_SESSION_CLEAR set, each one
         // also clears the session before the next load.
         deleteEintraege(intkeys, refkey, sess);
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
         {
            sess.getTransaction().commit();
         } else
         {
            trx.commit();
         }
         database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      } catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      } finally
      {
         if (sess != null)
         {
            try
            {
               sess.close();
            } catch (Exception e)
            {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      log.debug("Methodenende");
   }

   /**
    * Copies the selected rows from refkey to newRefkey in one transaction; newJahr may be null or
    * empty, and then each copy keeps the year of its source.
    */
   public void copyEintraege(final Long[] intkeys, final Long refkey, final Long newRefkey, final String newJahr,
         final boolean saveDisableFields, final boolean setUnique) throws ParameterException, HibernateException,
         Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkeys " + intkeys);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> newRefkey: " + newRefkey);
      log.debug("Methodenparameter -> newJahr: " + newJahr);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> setUnique: " + setUnique);

      // intkeys, refkey and newRefkey are validated here; refkey and newRefkey may be equal, which
      // copies rows within the same refkey.
      if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null || newRefkey < 0)
      {
         log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder newRefkey (" + newRefkey
               + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey
               + ") oder newRefkey (" + newRefkey + ") nicht korrekt");
      }

      Session sess = null;
      Transaction trx = null;

      try
      {
         database.info("Beginn der Datenbank-Transaktion");
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try
      {
         // Each copy gets a new generated key; a failure on any source row rolls back every copy
         // already inserted in this call.
         copyEintraege(intkeys, refkey, newRefkey, newJahr, saveDisableFields, setUnique, sess);
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
         {
            sess.getTransaction().commit();
         } else
         {
            trx.commit();
         }
         database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw e;
      } catch (Exception ex)
      {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         try
         {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
               if (sess != null && sess.getTransaction() != null)
               {
                  sess.getTransaction().rollback();
               }
            } else
            {
               if (trx != null)
               {
                  trx.rollback();
               }
            }
         } catch (Exception exc)
         {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }
         database.info("Rollback der Datenbank-Transaktion");
         throw ex;
      } finally
      {
         if (sess != null)
         {
            try
            {
               sess.close();
            } catch (Exception e)
            {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      // The copies' new keys are not returned; callers have to reload by newRefkey to see them.
      log.debug("Methodenende");
   }

   /**
    * Works inside the caller's session and transaction: it restricts both refkey and the
    * identifier, so a row belonging to another refkey is treated as absent.
    */
   public SQueObject loadEintrag(final Long intkey, final Long refkey, final Session sess) throws ParameterException,
         ApplicationException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> sess: " + sess);

      // Unlike the wrapper, this overload also rejects a null session, because every query below
      // runs on it.
      if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || sess == null)
      {
         log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess
               + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess ("
               + sess + ") nicht korrekt");
      }

      Criteria criteria = null;
      SQueObject item = null;

      try
      {
         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
         criteria = sess.createCriteria(SQueObject.class);
         criteria.add(Restrictions.eq("refkey", refkey));
         criteria.add(Restrictions.idEq(intkey));
         // uniqueResult returns null when nothing matches; the extra intkey comparison guards the
         // returned object against a row with a different key.
         item = (SQueObject) criteria.uniqueResult();
         if (item == null || !intkey.equals(item.getIntkey()))
         {
            log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");

            // The ApplicationException thrown here is caught by the catch for Exception below,
            // logged as an error and rethrown, so callers see it unchanged.
            throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey
                  + " vorhanden");
         }
         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + item);

      // The method never returns null: a missing row always ends in an exception.
      return item;
   }

   /**
    * Copies the editable fields of item onto the row already held in this session and updates it;
    * refkey and intkey of the stored row are never changed here.
    */
   public void saveEintrag(final SQueObject item, final Long refkey, final boolean saveDisableFields, final Session sess)
         throws ParameterException, ApplicationException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> sess: " + sess);

      if (item == null || refkey == null || refkey < 0 || sess == null)
      {
         log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess
               + ") nicht korrekt");

         throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess ("
               + sess + ") nicht korrekt");
      }

      // datum is taken once at method start, so it is the timestamp written to aenddat when the
      // system date is used.
      SQueObject itemValue = null;
      Date datum = new Date();

      try
      {
         log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
         // Loading first makes sure the row exists under refkey and makes itemValue the instance
         // this session tracks, so the update below writes to that instance.
         itemValue = loadEintrag(item.getIntkey(), refkey, sess);
         if (itemValue == null)
         {
            log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey()
                  + " nicht oder nicht mehr vorhanden");

            throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey()
                  + " nicht oder nicht mehr vorhanden");
         }

         // refkat and jahr are copied only when saveDisableFields is true; otherwise the stored
         // values stay, as they do for any field not listed here.
         if (saveDisableFields)
         {
            itemValue.setRefkat(item.getRefkat());
         }
         itemValue.setRefanl(item.getRefanl());
         itemValue.setQuellnr(item.getQuellnr());
         itemValue.setQuellbez(item.getQuellbez());
         itemValue.setRechts(item.getRechts());
         itemValue.setHoch(item.getHoch());
         itemValue.setGrefsys(item.getGrefsys());
         itemValue.setFlaeche(item.getFlaeche());
         itemValue.setGeomhoeh(item.getGeomhoeh());
         itemValue.setAend(item.getAend());
         if (saveDisableFields)
         {
            itemValue.setJahr(item.getJahr());
         }

         // aenddat rule: with CONFIG_SETSYSTEMAENDDAT set, the current time is always written;
         // with it unset, item's aenddat is kept when present and the current time is used only
         // when item's value is null.
         if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
         {
            itemValue.setAenddat(datum);
         } else
         {
            itemValue.setAenddat(item.getAenddat());
         }

         // update on the instance loaded in this session; flush writes the SQL at once so database
         // errors surface inside this method, and clear detaches all objects so later loads read
         // fresh rows.
         sess.update(itemValue);
         if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
         {
            sess.flush();
         }
         if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
         {
            sess.clear();
         }

         log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * Inserts a new row built field by field from item; the passed object itself is never saved, so
    * the caller's item keeps its own intkey and refkey.
    */
   public Long addEintrag(final SQueObject item, final Long refkey, final boolean saveDisableFields, final Session sess)
         throws ParameterException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> sess: " + sess);

      // The refkey parameter, not item.getRefkey(), becomes the new row's refkey, which is what
      // lets copyEintraege move copies to newRefkey.
      if (item == null || refkey == null || refkey < 0 || sess == null)
      {
         log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess
               + ") nicht korrekt");

         throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess ("
               + sess + ") nicht korrekt");
      }

      // A fresh entity is used so that Hibernate assigns a new identifier instead of touching any
      // row item might already represent.
      SQueObject itemValue = new SQueObject();
      Long intkey = null;
      Date datum = new Date();

      try
      {
         log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
         itemValue.setRefkey(refkey);
         // In this insert path refkat and jahr are always taken from item, whatever value
         // saveDisableFields has.
         itemValue.setRefkat(item.getRefkat());
         itemValue.setRefanl(item.getRefanl());
         itemValue.setQuellnr(item.getQuellnr());
         itemValue.setQuellbez(item.getQuellbez());
         itemValue.setRechts(item.getRechts());
         itemValue.setHoch(item.getHoch());
         itemValue.setGrefsys(item.getGrefsys());
         itemValue.setFlaeche(item.getFlaeche());
         itemValue.setGeomhoeh(item.getGeomhoeh());
         itemValue.setAend(item.getAend());
         itemValue.setJahr(item.getJahr());

         // The same aenddat rule as in saveEintrag applies: the system time is used when
         // CONFIG_SETSYSTEMAENDDAT is set or item has no aenddat.
         if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
         {
            itemValue.setAenddat(datum);
         } else
         {
            itemValue.setAenddat(item.getAenddat());
         }

         // Hibernate's save assigns the generated identifier to itemValue, so the key can still be
         // read from the object after flush and clear below.
         sess.save(itemValue);
         if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
         {
            sess.flush();
         }
         if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
         {
            sess.clear();
         }

         intkey = itemValue.getIntkey();

         log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + intkey);

      return intkey;
   }

   /**
    * Deletes one row inside the caller's session; it goes through loadEintrag, so a missing key,
    * or a key under another refkey, throws ApplicationException instead of silently deleting
    * nothing.
    */
   public void deleteEintrag(final Long intkey, final Long refkey, final Session sess) throws ParameterException,
         ApplicationException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> sess: " + sess);

      if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || sess == null)
      {
         log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess
               + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess ("
               + sess + ") nicht korrekt");
      }

      SQueObject itemValue = null;

      try
      {
         log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
         itemValue = loadEintrag(intkey, refkey, sess);
         // The loaded, session-bound instance is passed to delete; with the flush flag set, the
         // DELETE statement runs here and a constraint error shows up in this method.
         sess.delete(itemValue);
         if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
         {
            sess.flush();
         }
         if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
         {
            sess.clear();
         }
         log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * Builds a criteria query on refkey, adds a refanl filter when loadAll is false, and returns
    * the matches as an array.
    */
   public SQueObject[] loadEintraege(final Long refkey, final boolean loadAll, final Long refanl, final Session sess)
         throws ParameterException, ApplicationException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> loadAll: " + loadAll);
      log.debug("Methodenparameter -> refanl: " + refanl);
      log.debug("Methodenparameter -> sess: " + sess);

      if (refkey == null || refkey < 0 || sess == null)
      {
         log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");

         throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess
               + ") nicht korrekt");
      }

      Criteria criteria = null;
      List result = null;
      SQueObject[] list = null;

      try
      {
         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
         criteria = sess.createCriteria(SQueObject.class);
         criteria.add(Restrictions.eq("refkey", refkey));
         // Filter choice: loadAll=true returns every row of refkey; loadAll=false with refanl 17
         // returns rows with refanl 17; loadAll=false with refanl null or 0 returns only rows
         // whose refanl IS NULL.
         if (!loadAll)
         {
            if (refanl != null && refanl > 0)
            {
               criteria.add(Restrictions.eq("refanl", refanl));
            } else
            {
               criteria.add(Restrictions.isNull("refanl"));
            }
         }
         // Without CONFIG_HIBERNATE_ORDER_LIST no order is requested, so the row order is whatever
         // the database delivers.
         if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
         {
            criteria.addOrder(Order.asc("intkey"));
         }
         result = criteria.list();
         if (result != null)
         {
            // An empty result list becomes a zero-length array, so callers can loop over it
            // without a null check.
            list = (SQueObject[]) result.toArray(new SQueObject[result.size()]);
         }
         log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + list);

      return list;
   }

   /**
    * Deletes the given keys one by one in the caller's session; validation covers only the array
    * and refkey, not its entries.
    */
   public void deleteEintraege(final Long[] intkeys, final Long refkey, final Session sess) throws ParameterException,
         ApplicationException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkeys: " + intkeys);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> sess: " + sess);

      if (intkeys == null || refkey == null || refkey < 0 || sess == null)
      {
         log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder sess (" + sess
               + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey
               + ") oder sess (" + sess + ") nicht korrekt");
      }

      try
      {
         for (int i = 0; i < intkeys.length; i++)
         {
            // Null, zero and negative entries are skipped: for {5, null, 0, 7}, only 5 and 7 are
            // deleted. A missing key throws and stops the loop, leaving earlier deletions to the
            // caller's transaction.
            if (intkeys[i] != null && intkeys[i] > 0)
            {
               log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
               deleteEintrag(intkeys[i], refkey, sess);
               log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
            }
         }
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * For each positive key, loads the source row under refkey, adjusts a cloned copy and inserts
    * it under newRefkey via addEintrag in the caller's session.
    */
   public void copyEintraege(final Long[] intkeys, final Long refkey, final Long newRefkey, final String newJahr,
         final boolean saveDisableFields, final boolean setUnique, final Session sess) throws ParameterException,
         ApplicationException, HibernateException, Exception
   {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkeys: " + intkeys);
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> newRefkey: " + newRefkey);
      log.debug("Methodenparameter -> newJahr: " + newJahr);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> setUnique: " + setUnique);
      log.debug("Methodenparameter -> sess: " + sess);

      if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null || newRefkey < 0 || sess == null)
      {
         log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey
               + ") oder sess (" + sess + ") nicht korrekt");

         throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey ("
               + newRefkey + ") oder sess (" + sess + ") nicht korrekt");
      }

      SQueObject itemValue = null;
      SQueObject itemCloneValue = null;
      Long newIntkey = null;
      Long sAnlIntkey = null;
      String sAnlAnlnr = null;
      String where = null;

      try
      {
         for (int i = 0; i < intkeys.length; i++)
         {
            // Entries that are null, zero or negative are skipped, just as in deleteEintraege.
            if (intkeys[i] != null && intkeys[i] > 0)
            {
               log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden kopiert");
               // loadEintrag throws when a key is missing under refkey, which ends the whole loop.
               itemValue = loadEintrag(intkeys[i], refkey, sess);
               itemCloneValue = itemValue.cloning();
               // An empty or null newJahr keeps the source year on the copy.
               if (BasicFunktionBean.isNotEmpty(newJahr))
               {
                  itemCloneValue.setJahr(newJahr);
               }

               // Replaces quellnr with a time-based text: ddMMyyHHmmssSSS, "_" and the key, of
               // which the last 12 characters are kept, so the milliseconds and the key stay.
               if (setUnique)
               {
                  // Example: at 14:05:09.123 with key 42, "ddMMyyHHmmssSSS_42" is 18 characters
                  // and the last 12 give "140509123_42". With key 12345, the 21 characters cut
                  // down to "509123_12345", so longer keys push out more of the time.
                  itemCloneValue.setQuellnr(StringUtils.right(BasicFunktionBean
                        .datetoStringformat(new Date(), "ddMMyyHHmmssSSS")
                        + "_" + intkeys[i], 12));
               }

               // Reset on every pass so that a refanl found for the previous source row can never
               // be carried over to this copy.
               sAnlIntkey = null;
               // The refanl points into s_anl under the old refkey; the matching row under
               // newRefkey is found through the shared anlnr. Example: refanl 17 under refkey 3
               // has anlnr A1, and the s_anl row with anlnr A1 under newRefkey has intkey 42, so
               // the copy gets refanl 42.
               if (itemCloneValue.getRefanl() != null && itemCloneValue.getRefkey() != null)
               {
                  where = "intkey=" + itemCloneValue.getRefanl() + " AND refkey=" + itemCloneValue.getRefkey();
                  sAnlAnlnr = (String) SQLBasicFunktionBean.findDBValue("anlnr", "s_anl", where, Hibernate.STRING,
                        sess);
                  if (BasicFunktionBean.isNotEmpty(sAnlAnlnr))
                  {
                     where = "anlnr='"
                           + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlAnlnr)) + "' AND refkey="
                           + newRefkey;
                     sAnlIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
                  }
               }
               // Always set, so a copy whose source had no refanl, or whose anlnr has no match
               // under newRefkey, ends up with refanl null instead of a key from the old refkey.
               itemCloneValue.setRefanl(sAnlIntkey);

               // The copy is inserted under newRefkey; addEintrag builds a separate object, so the
               // clone itself is not saved.
               newIntkey = addEintrag(itemCloneValue, newRefkey, saveDisableFields, sess);
               log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich kopiert");

            }
         }
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Methodenende");
   }

   /**
    * Checks all rows of refkey, or those of one refanl, against the module criteria and returns
    * oPruef with the accumulated text and counts.
    */
   public PruefObject pruefeEintraege(final Long refkey, final Long refanl, final String bland, final String jahr,
         PruefObject oPruef, final UserObject userObject, final Session sess) throws ParameterException,
         HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      log.debug("Methodenparameter -> refanl: " + refanl);
      log.debug("Methodenparameter -> bland: " + bland);
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> oPruef: " + oPruef);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      // refkey must be strictly positive here, while the CRUD methods accept 0.
      if (refkey == null || refkey <= 0 || BasicFunktionBean.isEmpty(bland) || BasicFunktionBean.isEmpty(jahr)
            || userObject == null || sess == null)
      {
         log.warn("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");

         throw new ParameterException("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr
               + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      }

      ZPruefBean zPruefBean = new ZPruefBean();
      SQueObject[] list = null;
      // ebene is the indentation width for the message text; rows checked per refanl are indented
      // further (9) than rows checked for the whole refkey (5).
      int ebene = 0;
      final int ebeneOhneAnl = 5;
      final int ebeneMitAnl = 9;

      // With CONFIG_MODULKRITERIEN the criteria are reloaded for this bland, jahr and user on
      // every call; otherwise the cached array from an earlier call is used whenever one exists.
      if (Constants.CONFIG_MODULKRITERIEN)
      {
         qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
      } else
      {
         if (qry == null)
         {
            qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
         }
      }
      // A null refanl selects every row of refkey; a non-null refanl loads with loadAll=false, so
      // refanl 0 selects rows without refanl, at ebene 9.
      if (refanl == null)
      {
         ebene = ebeneOhneAnl;
         list = loadEintraege(refkey, true, null, sess);
      } else
      {
         ebene = ebeneMitAnl;
         list = loadEintraege(refkey, false, refanl, sess);
      }

      if (list != null)
      {
         // oPruef is passed from row to row, so every row's messages and counts add up in the same
         // object.
         for (int i = 0; i < list.length; i++)
         {
            oPruef = pruefeEintrag(list[i], qry, ebene, oPruef, userObject, sess);
         }
      }

      log.debug("Rückgabeparameter <- " + oPruef);

      return oPruef;

   }

   /**
    * Runs each criterion as a query restricted to this row's intkey; a result counts as a hit,
    * adds a message line and, for type "e" or "w", increments the error or warning count.
    */
   public PruefObject pruefeEintrag(final SQueObject item, final ZPruefObject[] qry, int ebene,
         PruefObject oPruef, final UserObject userObject, final Session sess) throws ParameterException,
         HibernateException, Exception
   {
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> item: " + item);
      log.debug("Methodenparameter -> qry: " + qry);
      log.debug("Methodenparameter -> ebene: " + ebene);
      log.debug("Methodenparameter -> oPruef: " + oPruef);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      // The qry parameter hides the field of the same name, so the criteria passed in are the ones
      // used here.
      if (item == null || qry == null || userObject == null || sess == null)
      {
         log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject
               + ") oder sess (" + sess + ") nicht korrekt");

         throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
      }

      ZPruefObject zpruef = null;
      SQueObject oSQue = null;
      String modulWhere = "";
      String modulJoin = "";
      String modulFields = "";
      String text = "";

      int iAnf = 0;
      int iEnd = 0;
      Long intkey = null;
      // refkey does not hold the row's refkey: it takes the key returned for each criterion, and a
      // non-null value marks a hit. sArbkey carries the row's refkey instead.
      Long refkey = null;
      Long sArbkey = null;
      int i = 0;

      int errors = 0;
      int warns = 0;
      String sField = "";
      String sVal = "";

      intkey = item.getIntkey();
      sArbkey = item.getRefkey();
      try
      {
         log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

         // With an empty criteria array nothing is appended and oPruef's counts stay as they were.
         if (qry != null && qry.length > 0)
         {
            // Kopfzeilen: Modul und Quelle
            text += "\n" + BasicFunktionBean.replicate(" ", ebene - 2);
            // The module name in the header comes from the first criterion, so all criteria in the
            // array are expected to belong to the same module.
            text += "+++ ";
            text += "Modul: " + qry[0].getModul();

            // Source and message lines are indented five more than the module header: ebene 5 puts
            // the header at 3 spaces and the lines below at 10.
            ebene += 5;

            text += "\n" + BasicFunktionBean.replicate(" ", ebene);
            text += "Quelle: = " + item.getQuellnr();
            text += " " + item.getQuellbez();

            for (int j = 0; j < qry.length; j++)
            {
               // i counts the criteria evaluated, not rows; it is added to records, so 4 criteria
               // over 3 rows add 12.
               i++;
               zpruef = qry[j];

               // The row restriction always comes first: for intkey 42 and xwhere c, the condition
               // is " s_que.intkey = 42 AND c".
               if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere()))
               {
                  modulWhere = " " + DATATABLE + ".intkey = " + intkey + " AND " + zpruef.getXwhere();
               } else
               {
                  modulWhere = " " + DATATABLE + ".intkey = " + intkey;
               }
               if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin()))
               {
                  modulJoin = " " + zpruef.getXjoin();
               } else
               {
                  modulJoin = "";
               }

               // val1 is cleared before each criterion so a value left by an earlier special check
               // cannot feed into this criterion's field substitution.
               oPruef.setVal1(null);
               // An xwhere of exactly "$" marks a special check handled in code instead of by a
               // condition; its non-null result counts as a hit like any query result.
               if ("$".equals(zpruef.getXwhere()))
               {
                  refkey = pruefeSpecial(intkey, sArbkey, oPruef, zpruef, userObject, sess);
               } else
               {
                  // The HQL branch queries the entity alone, using the alias s_que so xwhere can
                  // name its columns; the SQL branch adds xjoin to the table list and selects the
                  // distinct intkey.
                  if (Constants.CONFIG_PRUEF_HQL)
                  {
                     oSQue = (SQueObject) sess.createQuery("FROM SQueObject " + DATATABLE + " WHERE " + modulWhere)
                           .uniqueResult();
                     refkey = (oSQue != null) ? oSQue.getIntkey() : null;
                  } else
                  {
                     refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct " + DATATABLE + ".intkey", DATATABLE
                           + modulJoin, modulWhere, Hibernate.LONG, sess);
                  }
               }

               if (refkey != null)
               {
                  text += "\n" + BasicFunktionBean.replicate(" ", ebene);
                  // The label is "Fehler" only for type "e"; every other type is labelled
                  // "Hinweis", though only "w" is counted below.
                  text += (("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis");
                  text += " " + zpruef.getNr();
                  text += " - " + zpruef.getBeschreibung();

                  if (Constants.CONFIG_PRUEF_FIELDS)
                  {
                     // xfields is a semicolon-separated list; "s_que.flaeche;s_que.hoch" gives
                     // "s_que.flaeche" on the first pass and "s_que.hoch" on the second, after
                     // which modulFields is empty and the loop ends.
                     modulFields = zpruef.getXfields();
                     while (!BasicFunktionBean.isEmpty(modulFields))
                     {
                        sField = "";
                        iAnf = 0;
                        iEnd = modulFields.indexOf(";", iAnf);
                        if (iEnd == -1)
                        {
                           sField = modulFields.substring(iAnf);
                           modulFields = "";
                        } else
                        {
                           sField = modulFields.substring(iAnf, iEnd);
                           modulFields = modulFields.substring(iEnd + 1);
                        }

                        // When val1 is set during this criterion's evaluation, every listed field
                        // is replaced by "abstand" and takes its value from val1, so only a
                        // "$abstand" placeholder receives it.
                        if (!BasicFunktionBean.isEmpty(oPruef.getVal1()))
                        {
                           sField = "abstand";
                        }

                        if (BasicFunktionBean.isNotEmpty(sField))
                        {
                           if (BasicFunktionBean.isEmpty(oPruef.getVal1()))
                           {
                              // Each field is read with the same join and row restriction as the
                              // criterion, so its value belongs to the row that caused the hit.
                              sVal = (String) SQLBasicFunktionBean.findDBValue("distinct " + sField, DATATABLE + modulJoin,
                                    modulWhere, Hibernate.STRING, sess);
                           } else
                           {
                              sVal = oPruef.getVal1();
                           }

                           if (BasicFunktionBean.isEmpty(sVal))
                           {
                              sVal = BasicFunktionBean.defaultString(sVal);
                           }
                           // The table prefix is dropped before substitution: "s_que.flaeche"
                           // replaces "$flaeche"; a name without a dot stays whole, because
                           // indexOf returns -1 and the substring starts at 0.
                           sField = sField.substring(sField.indexOf(".") + 1);

                           // The replacement runs over the whole text built so far, including the
                           // header lines, so a placeholder anywhere in it gets the value.
                           text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean
                                 .defaultString(BasicFunktionBean.changeStringNull(sVal)));
                        }
                     }
                  }

                  // Types other than "e" and "w" add a message line but change neither count.
                  if ("e".equals(zpruef.getTyp()))
                  {
                     errors++;
                  } else
                  {
                     if ("w".equals(zpruef.getTyp()))
                     {
                        warns++;
                     }
                  }
               }
            }

            // Kopfzeilen und Meldungen nur ausgeben, wenn Fehler oder Hinweise gefunden wurden
            if (errors + warns > 0)
            {
               oPruef.setText(oPruef.getText() + text);
               text = "";
            }
            // A closing marker line is appended for each row checked, at the message indentation.
            text += "\n" + BasicFunktionBean.replicate(" ", ebene);
            text += "++++++++++ ";

            oPruef.setText(oPruef.getText() + text);
            // Counts are added to the values already in oPruef instead of replacing them, which is
            // how pruefeEintraege accumulates totals over all rows.
            oPruef.setErrors(oPruef.getErrors() + errors);
            oPruef.setWarns(oPruef.getWarns() + warns);
            oPruef.setRecords(oPruef.getRecords() + i);
         }

         log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + oPruef);

      return oPruef;

   }

   /**
    * Sonderprüfungen 212, 213 und 214: Lage der Quellkoordinaten zu den Gemeindekennziffern der Arbeitsstätte.
    */
   public Long pruefeSpecial(final Long intkey, final Long sArbkey, final PruefObject oPruef, final ZPruefObject zpruef,
         final UserObject userObject, final Session sess) throws ParameterException, HibernateException, Exception
   {
      // Returns a non-null value to signal a hit; for another module or any other criterion number
      // it returns null, which pruefeEintrag treats as no message.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> oPruef: " + oPruef);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      // intkey must be positive and oPruef present, because oPruef is handed to testLageGmd along
      // with the other arguments.
      if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null)
      {
         log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject
               + ") oder sess (" + sess + ")  nicht korrekt");

         throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject ("
               + userObject + ") oder sess (" + sess + ") nicht korrekt");
      }

      Query qry = null;
      SQueObject oSQue = null;
      SArbObject oSArb = null;
      SArbBean sArbBean = new SArbBean();
      String query = "";
      String where = "";
      String table = "";

      Long lRet = null;

      int iCnt = 0;
      BigDecimal pPoly = null;
      BigDecimal pMitte = null;
      int x = 0;
      int y = 0;
      float fpPoly = 0;
      float fpMitte = 0;

      try
      {
         log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert");

         if (DATATABLE.equals(zpruef.getModul()))
         {
            // Only the three numbers named by the ZPruefBean constants enter this branch; each of
            // them shares the same data loading and differs only in the pruefNr passed to
            // testLageGmd.
            int pruefNr = zpruef.getNr();
            if (pruefNr == ZPruefBean.RECHTECKPRUEFUNG || pruefNr == ZPruefBean.MITTELPUNKTPRUEFUNG || pruefNr == ZPruefBean.GEMEINDEPOLYGONPRUEFUNG)
            {
               // The Arbeitsstätte is loaded through SArbBean with sArbkey, the row's refkey, and
               // the source row is loaded under that same key.
               oSArb = sArbBean.loadEintrag(sArbkey, userObject, sess);
               oSQue = loadEintrag(intkey, sArbkey, sess);

               // A missing coordinate becomes 0, and intValue drops any fraction, so 3512345.7
               // becomes 3512345.
               x = (oSQue.getRechts() == null) ? 0 : oSQue.getRechts().intValue();
               y = (oSQue.getHoch() == null) ? 0 : oSQue.getHoch().intValue();

               table = "r1001";
               where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table, BasicFunktionBean
                     .changeStringNull(oSQue.getJahr()), BasicFunktionBean.changeStringNull(oSArb.getLand()), userObject);

               // " AND " is added only when the reference condition is non-empty, so an empty one
               // leaves just the schl condition.
               if (BasicFunktionBean.isNotEmpty(where))
               {
                  where += " AND ";
               }
               where += table + ".schl = '"
                     + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(oSArb.getLand())) + "'";

               // Prüfwerte des Landes der Arbeitsstätte
               pPoly = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefpoly", table, where, Hibernate.BIG_DECIMAL,
                     sess);

               // Missing check values fall back to 0 before they are passed to testLageGmd.
               fpPoly = (pPoly == null) ? 0 : pPoly.floatValue();

               pMitte = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefmitte", table, where, Hibernate.BIG_DECIMAL,
                     sess);
               fpMitte = (pMitte == null) ? 0 : pMitte.floatValue();

               List listItemsTemp = new ArrayList();
               Object[] obj = null;

               // The set of municipality codes comes from the Arbeitsstätte's gemde, behnr and
               // astnr for the row's year and Land; each code is tested in turn below.
               Set<String> gkzSet = sArbBean.getAlleGemeindekennziffern(oSArb.getGemde(), oSArb.getBehnr(), oSArb
                     .getAstnr(), oSQue.getJahr(), oSArb.getLand(), userObject, sess);

               Iterator<String> gkzIterator = gkzSet.iterator();

               // The first code is read before any hasNext test, and the loop continues while the
               // last result is non-null and codes remain.
               do
               {
                  String gkz = gkzIterator.next();
                  obj = null;

                  // where is rebuilt for each code because the previous pass added the r1003
                  // conditions to it.
                  table = "r1003";
                  where = "";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table, BasicFunktionBean
                        .changeStringNull(oSQue.getJahr()), BasicFunktionBean.changeStringNull(oSArb.getLand()),
                        userObject);

                  // testLageGmd receives the row as an Object[] in this column order, so
                  // reordering the column list changes what it reads at each position.
                  query = "select schl, rechtsol, hochol, rechtsur, hochur, rechtsol1, hochol1, rechtsur1, hochur1, rechtsm, hochm, rechtsm1, hochm1, ktext"
                        + " FROM " + table + " WHERE " + table + ".schl = '"
                        + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gkz)) + "'" + " AND "
                        + where;

                  qry = sess.createSQLQuery(query);
                  listItemsTemp = qry.list();
                  iCnt = listItemsTemp.size();

                  if (listItemsTemp != null)
                  {
                     // The loop keeps only the last row read, so when several r1003 rows share the
                     // code, only that last one is tested.
                     Iterator iter = listItemsTemp.iterator();
                     while (iter.hasNext())
                     {
                        obj = (Object[]) iter.next();

                     }

                  }

                  // When no r1003 row exists for a code, testLageGmd is not called, and lRet keeps
                  // the value from the previous code, or null for the first.
                  if (obj != null)
                  {
                     // Example with codes A, B and C: a non-null result for A moves on to B; a
                     // null result for B ends the loop with null, and C is never tested.
                     lRet = sArbBean.testLageGmd(intkey, oPruef, zpruef, pruefNr, x, y, obj, fpPoly, fpMitte, gkz, oSQue
                           .getJahr(), oSArb.getLand(), userObject, sess);

                  }
               } while (lRet != null && gkzIterator.hasNext());

            }
         }
      } catch (HibernateException e)
      {
         database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
         throw e;
      } catch (Exception ex)
      {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("Rückgabeparameter <- " + lRet);

      return lRet;

   }

}
