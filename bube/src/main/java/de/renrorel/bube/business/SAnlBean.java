/*
 * Reads, writes, deletes, copies and checks rows of table s_anl through Hibernate. Each public
 * method without a Session argument opens its own session and transaction, calls the overload of
 * the same name that takes a Session, then commits, or rolls back on any exception, and closes the
 * session. The Session overloads do the actual work, so they can be chained inside a caller's
 * transaction. Deletion first removes dependent rows through SAnBean and SQueBean, and copying
 * clones rows and then their SAnBean rows under the new parent. pruefeEintraege and pruefeEintrag
 * evaluate check criteria from ZPruefBean, which are cached in the qry field between calls, and
 * append text and counters to a PruefObject that is passed along and returned.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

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
 * Hibernate-Datenbank-Transaktionen.
 */

public class SAnlBean implements Serializable {


  /** Seriennummer */
  private static final long serialVersionUID = -2691435805065770182L;
  /** Logger */
  private final static Logger log = Logger.getLogger(SAnlBean.class);
  /** Database-Logger */
  private static final Logger database = Logger.getLogger("database");
  /** Tabelle */
  public static final String DATATABLE = "s_anl";
  /** Modul-Bedingung */
  private ZPruefObject[] qry = null;


  /**
   * Object laden.
   * @param intkey gefragter intkey
   * @param refkey gefragter refkey
   * @return object
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public SAnlObject loadEintrag (Long intkey, Long refkey) throws ParameterException,
                                                                  HibernateException, Exception {

    // Opens its own session and transaction around the Session overload, so even this read runs
    // inside a transaction that is committed afterwards. The same sequence of open, delegate,
    // commit, roll back on failure and close is repeated in every public method below that takes
    // no Session.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> refkey: " + refkey);

    // A key of zero passes this check; only null or negative keys are rejected, and that happens
    // before any session is opened, so a ParameterException here never needs a rollback.
    if (intkey == null || intkey < 0 || refkey == null || refkey < 0) {
      log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    SAnlObject item = null;
    try {
      database.info("Beginn der Datenbank-Transaktion");
      // Failures while getting the session or beginning the transaction are logged and rethrown
      // before any work starts, so the rollback handling further down only ever deals with a
      // transaction that was begun.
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
      item = this.loadEintrag(intkey, refkey, sess);

      // Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether commit goes through the
      // session's current transaction or through the trx reference returned by beginTransaction
      // above. Both rollback branches test the same switch, so commit and rollback always take the
      // same route.
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback runs before the original exception is rethrown. If the rollback itself throws,
      // that rollback exception is rethrown instead, and the original HibernateException is then
      // visible only in the log line above.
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
      // Any other failure from the overload, including a ParameterException or an
      // ApplicationException for a missing row, is rolled back in the same way as a
      // HibernateException.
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
      // The session is closed on every path through the second try, whether it succeeds or fails.
      // An exception from close is rethrown and replaces any exception that is already
      // propagating.
      if (sess != null) {
        try {
          sess.close();
        } catch(Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          throw e;
        } // end try - catch
      } // end if
    } // end try - catch - finally

    // The returned object was loaded in a session that is closed by now, so the caller receives a
    // detached instance.
    log.debug("Rückgabeparameter <- " + item);

    // This is never null on a normal return, because the Session overload throws
    // ApplicationException instead of returning a missing row.
    return item;

  } // end loadEintrag


  /**
   * Object speichern.
   * @param item zu aendernde Data
   * @param refkey intkey
   * @param saveDisableFields gefragt
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public void saveEintrag (SAnlObject item,
                             Long refkey, boolean saveDisableFields) throws ParameterException,
                                                                            HibernateException, Exception {

    // Opens a transaction around the Session overload, so the g_gfa lookup, the update and any
    // flush happen together and are undone together on failure.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    // Only item, refkey and the session are validated here. Item's own intkey is checked later by
    // loadEintrag inside the overload, where a null or negative key raises ParameterException and
    // leads to a rollback.
    if (item == null || refkey == null || refkey < 0) {
      log.warn("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");
    }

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
      this.saveEintrag(item, refkey, saveDisableFields, sess);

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
        } catch(Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          throw e;
        } // end try - catch
      } // end if
    } // end try - catch - finally

    log.debug("Methodenende");

    return;

  } // end saveEintrag


  /**
   * Object hinzufuegen.
   * @param item zu aendernde Data
   * @param refkey intkey
   * @param saveDisableFields gefragt
   * @return intkey
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public Long addEintrag (SAnlObject item, Long refkey,
                          boolean saveDisableFields) throws ParameterException, HibernateException, Exception {

    // Wraps the Session overload in its own transaction and returns the key assigned on save. On
    // any failure the insert is rolled back and nothing is returned.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    if (item == null || refkey == null || refkey < 0) {
      log.warn("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    Long intkey = null;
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
      // intkey is read from the overload before the commit; it holds the value that sess.save set
      // on the new object.
      intkey = this.addEintrag(item, refkey, saveDisableFields, sess);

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
        } catch(Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          throw e;
        } // end try - catch
      } // end if
    } // end try - catch - finally

    log.debug("Rückgabeparameter <- " + intkey);

    return intkey;

  } // end addEintrag


  /**
   * Object loeschen.
   * @param intkey gefragter intkey
   * @param refkey gefragter refkey
   * @param userObject gefragt
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public void deleteEintrag (Long intkey, Long refkey, UserObject userObject) throws ParameterException,
                                                                                       HibernateException, Exception {

    // Runs the whole cascade of the Session overload in one transaction: dependent SAnBean and
    // SQueBean rows, the row itself and the optional reference clearing. A failure at any step
    // therefore undoes all earlier deletions of this call.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey " + intkey);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // userObject must be non-null because the Session overload passes it on to the dependent beans
    // and rejects null itself.
    if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || userObject == null) {
      log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
    }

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
      this.deleteEintrag(intkey, refkey, userObject, sess);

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
        } catch(Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          throw e;
        } // end try - catch
      } // end if
    } // end try - catch - finally

    log.debug("Methodenende");

    return;

  } // end deleteEintrag


  /**
   * Liste von Objekten laden.
   * @param refkey gefrgter Refkey
   * @return Liste
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public SAnlObject[] loadEintraege (Long refkey) throws ParameterException, HibernateException, Exception {

    // Loads all rows for one refkey without a gfaidnr filter, because null is passed for it,
    // inside a transaction that is committed after the read.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);

    if (refkey == null || refkey < 0) {
      log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    SAnlObject[] list = null;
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
      list = this.loadEintraege(refkey, null, sess);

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
        } catch(Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          throw e;
        } // end try - catch
      } // end if
    } // end try - catch - finally

    log.debug("Rückgabeparameter <- " + list);

    return list;

  } // end loadEintraege


  /**
   * Liste loeschen.
   * @param intkeys intkeys
   * @param refkey gefragter refkey
   * @param userObject gefragt
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public void deleteEintraege (Long[] intkeys, Long refkey, UserObject userObject) throws ParameterException,
                                                                                             HibernateException, Exception {

    // Deletes a batch in a single transaction. If the cascade for any key fails, the deletions of
    // earlier keys in the same call are rolled back too.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys " + intkeys);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // An empty intkeys array passes this check and commits an empty transaction. Null entries, and
    // keys of zero or less inside the array, are skipped by the Session overload.
    if (intkeys == null || refkey == null || refkey < 0 || userObject == null) {
      log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
    }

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
      this.deleteEintraege(intkeys, refkey, userObject, sess);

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
        } catch(Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          throw e;
        } // end try - catch
      } // end if
    } // end try - catch - finally

    log.debug("Methodenende");

    return;

  } // end deleteEintraege


  /**
   * Liste kopieren.
   * @param intkeys intkeys
   * @param refkey refkey
   * @param newRefkey neuer refkey
   * @param newJahr neues Jahr
   * @param saveDisableFields gefragt
   * @param setUnique setzen
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public void copyEintraege (Long[] intkeys, Long refkey, Long newRefkey, String newJahr,
                             boolean saveDisableFields, boolean setUnique) throws ParameterException,
                                                                                  HibernateException, Exception {

    // Copies the selected rows from refkey to newRefkey in one transaction. A failure while
    // copying one row or its dependent SAnBean rows undoes every copy made by this call.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys " + intkeys);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> newRefkey: " + newRefkey);
    log.debug("Methodenparameter -> newJahr: " + newJahr);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> setUnique: " + setUnique);

    // newJahr is not checked here; a null or empty value makes the overload keep each source row's
    // year.
    if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null || newRefkey < 0) {
      log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder newRefkey (" + newRefkey + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder newRefkey (" + newRefkey + ") nicht korrekt");
    }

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
      this.copyEintraege(intkeys, refkey, newRefkey, newJahr, saveDisableFields, setUnique, sess);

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
        } catch(Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }

    }

    log.debug("Methodenende");
    return;

  } // end copyEintraege


  /**
   * Object laden.
   * @param intkey intkey
   * @param refkey refkey
   * @param sess session
   * @return object
   * @throws ParameterException fehler
   * @throws ApplicationException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public SAnlObject loadEintrag(Long intkey, Long refkey, Session sess) throws ParameterException,
                                                                              ApplicationException, HibernateException, Exception {

    // Fetches one row by identifier and refkey together and never returns null. A missing row
    // raises ApplicationException, which lets saveEintrag, deleteEintrag and copyEintraege use the
    // result without further checks.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> sess: " + sess);

    if (intkey == null || intkey < 0 || refkey == null || refkey < 0 ||  sess == null) {
      log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;

    SAnlObject item = null;
    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
      // Both restrictions apply, so a row that exists under a different refkey is not found.
      // Example: intkey 5 stored with refkey 2 and requested with refkey 3 gives no result and an
      // ApplicationException.
      criteria = sess.createCriteria(SAnlObject.class);
      criteria.add(Restrictions.eq("refkey", refkey));
      criteria.add(Restrictions.idEq(intkey));
      item = (SAnlObject)criteria.
        uniqueResult();

      // The comparison with the loaded intkey repeats the idEq condition as a second guard on the
      // returned row.
      if (item == null || !intkey.equals(item.getIntkey())) {
        log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
        throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
      }

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      // The ApplicationException raised above is caught here, logged as an error and rethrown
      // unchanged.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Rückgabeparameter <- " + item);

    return item;

  } // end loadEintrag


  /**
   * Object speichern.
   * @param item object
   * @param refkey refkey
   * @param saveDisableFields gefragt
   * @param sess session
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws ApplicationException error
   * @throws Exception diverse
   */
  public void saveEintrag (SAnlObject item, Long refkey,
                           boolean saveDisableFields, Session sess) throws ParameterException,
                                                                           ApplicationException,
                                                                           HibernateException, Exception {

    // Overwrites the stored row for item's intkey with item's values, using the caller's session.
    // The stored row must belong to refkey, because it is loaded through loadEintrag with that
    // refkey.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> sess: " + sess);

    if (item == null || refkey == null || refkey < 0 || sess == null) {
      log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
    }

    SAnlObject itemValue = null;
    // datum is captured once, so the fallback change date is the time this method started.
    final Date datum = new Date();

    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
      // loadEintrag throws ApplicationException when the row is absent or belongs to another
      // refkey, which stops the save before any field is touched.
      itemValue = this.loadEintrag(item.getIntkey(), refkey, sess);

        // geaenderte GFA-IDNr. nur, wenn sie nicht in g_gfa verwendet wird
        if ((itemValue.getGfaidnr() != null && item.getGfaidnr() == null) ||
            (itemValue.getGfaidnr() != null && item.getGfaidnr() != null &&
             !itemValue.getGfaidnr().
            equals(item.getGfaidnr()))) {
          // Example: stored 'A1', new 'B2', and a g_gfa row with refkata equal to this intkey and
          // idnr 'A1' give an ApplicationException and no update. Setting a value where none was
          // stored is never checked. The stored value passes through maskInstrSQL before it is
          // placed in the SQL condition.
          if (SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", "refkata=" + item.getIntkey() +
                                               " AND idnr = '" +
                                               SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.
            changeStringNull(itemValue.getGfaidnr())) + "'", Hibernate.LONG, sess) !=
              null) {
            throw new ApplicationException("GFA IDNr.: " + itemValue.getGfaidnr() +
                                           " wird in der 13. BImSchV benutzt und kann daher nicht geändert werden!");
          }
        }

      if (itemValue == null) {
        log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
        throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
      }

      // refkat is overwritten only when saveDisableFields is set; otherwise the stored value is
      // kept, even if item carries another one. The same rule applies to jahr further down.
      if (saveDisableFields) {

        itemValue.setRefkat(item.getRefkat());
      }

      // All remaining fields are copied unconditionally, so a null in item clears the stored
      // value. A save never changes refkey or intkey.
      itemValue.setAnlnr(item.getAnlnr());

      itemValue.setU4bv(item.getU4bv());
      itemValue.setAnlbez(item.getAnlbez());
      itemValue.setNr4bv(item.getNr4bv());
      itemValue.setNrivu(item.getNrivu());
      itemValue.setNrprtr(item.getNrprtr());
      itemValue.setHtprtr(item.getHtprtr());
      itemValue.setU11bv(item.getU11bv());
      itemValue.setU13bv(item.getU13bv());
      itemValue.setGfaidnr(item.getGfaidnr());
      itemValue.setAgfaidnr(item.getAgfaidnr());
      itemValue.setU17bv(item.getU17bv());
      itemValue.setLeistung(item.getLeistung());
      itemValue.setLeistein(item.getLeistein());
      itemValue.setLeistbez(item.getLeistbez());
      itemValue.setAend(item.getAend());
      itemValue.setAanlnr(item.getAanlnr());

      if (saveDisableFields) {

        itemValue.setJahr(item.getJahr());
      }

      // The change date comes from item only when CONFIG_SETSYSTEMAENDDAT is false and item
      // carries a date; otherwise datum is used. Example: with the flag false and a date in item,
      // that date is kept; with the flag true, the current time is always stamped.
      if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
        itemValue.setAenddat(item.getAenddat());
      } else {
        itemValue.setAenddat(datum);
      }

      // itemValue is the instance loaded in this session, so update writes the copied values back
      // to the row with the same intkey.
      sess.update(itemValue);

      // With CONFIG_HIBERNATE_SESSION_FLUSH the SQL runs now, so constraint errors surface inside
      // this method rather than at commit. With CONFIG_HIBERNATE_SESSION_CLEAR every object in the
      // session is detached afterwards, including objects the caller loaded earlier in the same
      // session.
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }

      log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }
    log.debug("Methodenende");

    return;

  } // end saveEintrag


  /**
   * Object hinzufuegen.
   * @param item item
   * @param refkey refkey
   * @param saveDisableFields gefragt
   * @param sess session
   * @return neuer intkey
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public Long addEintrag (SAnlObject item, Long refkey,
                          boolean saveDisableFields, Session sess) throws ParameterException,
                                                                          HibernateException, Exception {

    // Inserts a new row built from item's values under the given refkey and returns the key
    // assigned to it. Item itself is only read, not saved.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> sess: " + sess);

    if (item == null || refkey == null || refkey < 0 || sess == null) {
      log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
    }

    SAnlObject itemValue = new SAnlObject();
    Long intkey = null;
    final Date datum = new Date();

    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
      // refkey comes from the parameter, not from item, which is how copyEintraege places a clone
      // under newRefkey. Unlike saveEintrag, refkat and jahr are always taken from item here,
      // whatever saveDisableFields says.
      itemValue.setRefkey(refkey);
      itemValue.setRefkat(item.getRefkat());
      itemValue.setAnlnr(item.getAnlnr());
      itemValue.setU4bv(item.getU4bv());
      itemValue.setAnlbez(item.getAnlbez());
      itemValue.setNr4bv(item.getNr4bv());
      itemValue.setNrivu(item.getNrivu());
      itemValue.setNrprtr(item.getNrprtr());
      itemValue.setHtprtr(item.getHtprtr());
      itemValue.setU11bv(item.getU11bv());
      itemValue.setU13bv(item.getU13bv());
      itemValue.setGfaidnr(item.getGfaidnr());
      itemValue.setAgfaidnr(item.getAgfaidnr());
      itemValue.setU17bv(item.getU17bv());
      itemValue.setLeistung(item.getLeistung());
      itemValue.setLeistein(item.getLeistein());
      itemValue.setLeistbez(item.getLeistbez());
      itemValue.setAend(item.getAend());
      itemValue.setAanlnr(item.getAanlnr());
      itemValue.setJahr(item.getJahr());

      // The change date follows the same rule as in saveEintrag: item's date only when
      // CONFIG_SETSYSTEMAENDDAT is false and the date is set, otherwise the current time.
      if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
        itemValue.setAenddat(item.getAenddat());
      } else {
        itemValue.setAenddat(datum);
      }

      // save assigns the identifier to itemValue. It is read only after the optional flush and
      // clear, which leave the value already set on the object.
      sess.save(itemValue);

      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }

      intkey = itemValue.getIntkey();

      log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Rückgabeparameter <- " + intkey);

    return intkey;

  } // end addEintrag


  /**
   * Object loeschen.
   * @param intkey intkey
   * @param refkey refkey
   * @param userObject gefragt
   * @param sess session
   * @throws ParameterException fehler
   * @throws ApplicationException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) throws ParameterException,
                                                                                                  ApplicationException,
                                                                                                  HibernateException, Exception {

    // Deletes one row after its dependants, in this order: the SAnBean rows whose parent is this
    // intkey, the SQueBean rows found for refkey and this intkey, and then the row itself. With
    // CONFIG_DELETE_SARBREFVALUES, it also clears the refkata links in g_gfa and the refanl links
    // in e_anlage. Every step uses the caller's session, so commit or rollback is left to the
    // caller.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || userObject == null || sess == null) {
      log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    SAnlObject itemValue = null;

    Long[] sAnIntkeys = null;
    Long[] sQueIntkeys = null;

    SAnObject[] sAnObjectList = null;
    SQueObject[] sQueObjectList = null;

    SAnBean sAnBean = new SAnBean();
    SQueBean sQueBean = new SQueBean();
    EAnlageBean eAnlageBean = new EAnlageBean();
    GGfaBean gGfaBean = new GGfaBean();

    EAnlageObject[] eAnlageObjectList = null;
    GGfaObject[] gGfaObjectList = null;

    try {
      // loeschen aller Inhaltsstoffe
      sAnObjectList = sAnBean.loadEintraege(intkey, null, sess);

      // The key array has the same length as the loaded list, and a null list entry leaves a null
      // slot. When the list is empty, an empty array is still built and passed on.
      sAnIntkeys = null;
      if (sAnObjectList != null) {
        sAnIntkeys = new Long[sAnObjectList.length];
        for (int j=0; j < sAnObjectList.length; j++) {
          if (sAnObjectList[j] != null) {
            sAnIntkeys[j] = sAnObjectList[j].getIntkey();
          }
        }
      }

      // intkey is passed as the refkey of the dependent rows, because they were loaded with this
      // intkey as their parent.
      if (sAnIntkeys != null) {
        sAnBean.deleteEintraege(sAnIntkeys, intkey, userObject, sess);
      }


      // Loeschen der Querverweise
      sQueObjectList = sQueBean.loadEintraege(refkey, false, intkey, sess);

      // Cross-reference keys are gathered the same way, but those rows are loaded and deleted with
      // this row's refkey rather than its intkey, and their delete call takes no userObject.
      sQueIntkeys = null;
      if (sQueObjectList != null) {
        sQueIntkeys = new Long[sQueObjectList.length];
        for (int j=0; j < sQueObjectList.length; j++) {
          if (sQueObjectList[j] != null) {
            sQueIntkeys[j] = sQueObjectList[j].getIntkey();
          }
        }
      }

      if (sQueIntkeys != null) {
        sQueBean.deleteEintraege(sQueIntkeys, refkey, sess);
      }

      log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
      // The row is loaded only after its dependants are gone. If it is missing, loadEintrag throws
      // here after those deletions, and they are undone only if the caller rolls back.
      itemValue = this.loadEintrag(intkey, refkey, sess);

      sess.delete(itemValue);

      // With flushing on, the DELETE reaches the database before the g_gfa and e_anlage rows are
      // updated. Clearing detaches every object loaded so far in this session.
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }

      log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");

      if (Constants.CONFIG_DELETE_SARBREFVALUES) {
        // Verweise auf die Anlage in g_gfa und e_anlage entfernen
        gGfaObjectList = gGfaBean.loadRefkataEintraege(intkey, userObject, sess);

        // Each g_gfa row that named this intkey in refkata gets refkata set to null and is written
        // back through GGfaBean in the same session; null list entries are skipped.
        if (gGfaObjectList != null && gGfaObjectList.length > 0) {
          for (int i=0; i < gGfaObjectList.length; i++) {
            if (gGfaObjectList[i] != null) {
              gGfaObjectList[i].setRefkata(null);
              gGfaBean.setSArbRefEintrag(gGfaObjectList[i], userObject, true, sess);
            }
          }
        }

        // e_anlage references are cleared whether or not a g_gfa row referred to the deleted row.
        eAnlageObjectList = eAnlageBean.loadRefanlEintraege(intkey, sess);

        // Each e_anlage row loaded by refanl gets refanl set to null and is saved with its own
        // refkey, not with this row's refkey.
        if (eAnlageObjectList != null && eAnlageObjectList.length > 0) {
          for (int i=0; i < eAnlageObjectList.length; i++) {
            if (eAnlageObjectList[i] != null) {
              eAnlageObjectList[i].setRefanl(null);
              eAnlageBean.setSArbRefEintrag(eAnlageObjectList[i], eAnlageObjectList[i].getRefkey(), userObject, true, sess);
            }
          }
        }
      }
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }
    log.debug("Methodenende");

    return;

  } // end deleteEintrag


  /**
   * Liste von Objekten laden.
   * @param refkey refkey
   * @param gfaidnr gfaidnr
   * @param sess session
   * @return liste
   * @throws ParameterException fehler
   * @throws ApplicationException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public SAnlObject[] loadEintraege(Long refkey, String gfaidnr, Session sess) throws ParameterException,
                                                                                       ApplicationException,
                                                                                       HibernateException, Exception {

    // Returns the rows of one refkey, optionally narrowed to one gfaidnr; a null gfaidnr means no
    // filter on that column.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> sess: " + sess);

    if (refkey == null || refkey < 0 || sess == null) {
      log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;
    List result = null;

    SAnlObject[] list = null;
    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
      criteria = sess.createCriteria(SAnlObject.class);
      criteria.add(Restrictions.eq("refkey", refkey));
      if (gfaidnr != null) {
        criteria.add(Restrictions.eq("gfaidnr", gfaidnr));
      }

      // Rows come sorted by ascending intkey only when CONFIG_HIBERNATE_ORDER_LIST is set.
      // Otherwise they come in whatever order the database returns, and pruefeEintraege follows
      // that order when it builds its report.
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        criteria.addOrder(Order.asc("intkey"));
      }
      result = criteria.list();

      // An empty result gives an empty array, so callers that loop over the array see zero rows
      // rather than null.
      if (result != null) {
        list = (SAnlObject[]) result.toArray(new SAnlObject[result.size()]);
      }

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Rückgabeparameter <- " + list);

     return list;

  } // end loadEintraege

  /**
   * loeschen.
   * @param intkeys intkeys
   * @param refkey refkey
   * @param userObject gefragt
   * @param sess session
   * @throws ParameterException fehler
   * @throws ApplicationException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public void deleteEintraege (Long[] intkeys, Long refkey, UserObject userObject,
                               Session sess) throws ParameterException, ApplicationException,
                                                    HibernateException, Exception {

    // Deletes each listed row with the full cascade of deleteEintrag, in array order, all under
    // the same refkey and session.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys: " + intkeys);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (intkeys == null || refkey == null || refkey < 0 || userObject == null || sess == null) {
      log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    try {
      for (int i=0; i < intkeys.length; i++) {
        // Null entries and keys of zero or less are skipped silently. Example: {3, null, 0, 7}
        // deletes 3 and then 7. The first failing key stops the loop, and the rows already deleted
        // stay pending in the session until the caller commits or rolls back.
        if (intkeys[i] != null && intkeys[i] > 0) {
          log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
          this.deleteEintrag(intkeys[i], refkey, userObject, sess);
          log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
        }
      }
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Methodenende");

    return;

  } // end deleteEintraege


  /**
   * Liste von Objekten kopieren.
   * @param intkeys intkey
   * @param refkey refkey
   * @param newRefkey neuer refkey
   * @param newJahr neues Jahr
   * @param saveDisableFields gefragt
   * @param setUnique setzen
   * @param sess session
   * @throws ParameterException fehler
   * @throws ApplicationException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   */
  public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr,
                            boolean saveDisableFields, boolean setUnique,
                            Session sess) throws ParameterException, ApplicationException,
                                                 HibernateException, Exception {

    // For each positive key, loads the source row under refkey, clones it and optionally replaces
    // its year and anlnr. It then inserts the clone under newRefkey and copies the source's
    // SAnBean rows so that they hang under the new row's key.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys: " + intkeys);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> newRefkey: " + newRefkey);
    log.debug("Methodenparameter -> newJahr: " + newJahr);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> setUnique: " + setUnique);
    log.debug("Methodenparameter -> sess: " + sess);

    if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null ||
        newRefkey < 0 || sess == null) {
      log.
        warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey +
             ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException
        ("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey +
         ") oder sess (" + sess + ") nicht korrekt");
    }

    SAnlObject itemValue = null;
    SAnlObject itemCloneValue = null;
    Long newIntkey = null;

    Long[] sAnIntkeys = null;

    SAnObject[] sAnObjectList = null;

    SAnBean sAnBean = new SAnBean();

    try {
      for (int i = 0; i < intkeys.length; i++) {
        // Null and non-positive keys are skipped, as in deleteEintraege.
        if (intkeys[i] != null && intkeys[i] > 0) {
          log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden kopiert");

            // A source key that is not under refkey makes loadEintrag throw, which aborts the rest
            // of the loop; copies made earlier remain in the session.
            itemValue = this.loadEintrag(intkeys[i], refkey, sess);
            itemCloneValue = itemValue.cloning();
            // A null or empty newJahr leaves the clone with the source year. addEintrag then
            // stores the clone's year unconditionally.
            if (BasicFunktionBean.isNotEmpty(newJahr)) {
              itemCloneValue.setJahr(newJahr);
            }
            if (setUnique) {
              // setUnique replaces anlnr with the current time in the pattern "ddMMyyHHmmssSSS",
              // then "_", then the source intkey. For key 17 that is "<timestamp>_17", of which
              // the last 4 characters are kept.
              itemCloneValue.setAnlnr(StringUtils.right(BasicFunktionBean.datetoStringformat
                                                  (new Date(), "ddMMyyHHmmssSSS") + "_" + intkeys[i], 4));
            }
            // newIntkey is the key of the inserted clone and becomes the parent key for the
            // dependent copies below.
            newIntkey = this.addEintrag(itemCloneValue, newRefkey, saveDisableFields, sess);

          log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich kopiert");

          // kopieren aller Inhaltsstoffe
          sAnObjectList = sAnBean.loadEintraege(intkeys[i], null, sess);

          // The key list is rebuilt for every source row, so the dependants of one row are never
          // copied under another.
          sAnIntkeys = null;
          if (sAnObjectList != null) {
            sAnIntkeys = new Long[sAnObjectList.length];
            for (int j = 0; j < sAnObjectList.length; j++) {
              if (sAnObjectList[j] != null) {
                sAnIntkeys[j] = sAnObjectList[j].getIntkey();
              }
            }
          }

          if (sAnIntkeys != null) {
            // The source intkey serves as the old parent and newIntkey as the new parent.
            // setUnique is always false for dependants, while the same newJahr and
            // saveDisableFields are passed on.
            sAnBean.copyEintraege(sAnIntkeys, intkeys[i], newIntkey, newJahr, saveDisableFields, false, sess);
          }
        }
      }
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;

    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;

    }

    log.debug("Methodenende");
    return;

  } // end copyEintraege


  /**
    * Methode prueft Datensaetze.
    * @param intkey intkey
    * @param bland bland
    * @param jahr jahr
    * @param oPruef Felder
    * @param userObject gefragt
    * @param sess session
    * @throws ParameterException fehler
    * @throws HibernateException db fehler
    * @throws Exception diverse
    * @return Pruefergebnis
    */
  public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, PruefObject oPruef,
                                     UserObject userObject, Session sess) throws ParameterException,
                                                                                 HibernateException, Exception {

    // Checks every row whose refkey is intkey and, for each of them, its SAnBean rows. oPruef is
    // threaded through all calls, so the text and counters accumulate in one object.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> oPruef: " + oPruef);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Unlike the load methods, this rejects a key of zero, and bland and jahr must be non-empty
    // because they select the criteria.
    if (intkey == null || intkey <= 0 || BasicFunktionBean.isEmpty(bland) || BasicFunktionBean.isEmpty(jahr) ||
        oPruef == null || userObject == null || sess == null) {
      log.warn("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr +
               "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr +
                                   "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    final SAnBean sAnBean = new SAnBean();
    final ZPruefBean zPruefBean = new ZPruefBean();

    SAnlObject[] list = null;

    // With CONFIG_MODULKRITERIEN the criteria are reloaded on every call. Without it they are
    // loaded once into the qry field and reused by later calls on the same bean, even when those
    // calls pass another bland or jahr.
    if (Constants.CONFIG_MODULKRITERIEN) {
      qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
    } else {
      if (qry == null) { // Kriterien noch nicht geladen
        qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
      }
    }

    // Anlagen
    list = this.loadEintraege(intkey, null, sess);
    // For each row, the row's own criteria run first and then the SAnBean checks for that row's
    // dependants. pruefeEintrag rejects a null qry with ParameterException, so a row to check
    // without a criteria array stops the run.
    for (int i=0; list != null && i < list.length; i++) {
      oPruef = pruefeEintrag(list[i], qry, oPruef, userObject, sess);
      oPruef = sAnBean.pruefeEintraege(list[i].getIntkey(), bland, jahr, oPruef, userObject, sess);
    }

    log.debug("Rückgabeparameter <- " + oPruef);

    return oPruef;

  } // end pruefeEintraege


  /**
   * Methode prueft Datensatz.
   * @param item objekt
   * @param qry qry
   * @param oPruef Felder
   * @param userObject gefragt
   * @param sess session
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @throws Exception diverse
   * @return error, warnt
   */
  public PruefObject pruefeEintrag(SAnlObject item, ZPruefObject[] qry,
                                   PruefObject oPruef, UserObject userObject,
                                   Session sess) throws ParameterException, HibernateException, Exception {

    // Runs every criterion in qry against one row and appends a report block to oPruef. The block
    // holds a header with the module and the row's anlnr and anlbez, one line per matching
    // criterion, and a closing marker. Error and warning counts and the number of criteria
    // evaluated are added to oPruef's totals.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> qry: " + qry);
    log.debug("Methodenparameter -> oPruef: " + oPruef);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (item == null || qry == null || oPruef == null || userObject == null || sess == null) {
      log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef +
               "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef +
                                   "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    int i = 0;
    int j = 0;
    ZPruefObject zpruef = null;

    SAnlObject oSAnl = null;

    String modulWhere = "";
    String modulJoin = "";
    String modulFields = "";

    String text = "";
    int iAnf = 0;
    int iEnd = 0;

    // ebene is the indentation: the header line gets ebene - 2 = 7 spaces, and ebene then rises to
    // 14 for the row line and every hit line.
    int ebene = 9; // align
    Long intkey = null;
    Long refkey = null;

    int errors = 0;
    int warns = 0;
    String sField = "";
    String sVal = "";

    intkey = item.getIntkey();

    try {
      log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

      // Daten pruefen
      if (qry != null && qry.length > 0) {
        // With an empty qry nothing is appended and the counters stay unchanged.
        text = text + "\n" + BasicFunktionBean.replicate(" ", ebene - 2);
        text = text + "+++ ";
        text = text + "Modul: " + qry[0].getModul();
        ebene = ebene + 5;
        text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
        text = text + "Anlage: = " + item.getAnlnr();
        text = text + " " + item.getAnlbez();

        for (j = 0; j < qry.length; j++) {
          // i counts every criterion evaluated, matched or not, and is added to the records total
          // at the end.
          i = i + 1;
          // refkey is reset for each criterion; a non-null value after evaluation means the
          // criterion matched this row.
          refkey = null;
          zpruef = qry[j];
          if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
            // Every condition is anchored to this row's intkey. Example: intkey 42 with xwhere
            // "s_anl.anlnr IS NULL" gives " s_anl.intkey = 42 AND s_anl.anlnr IS NULL".
            modulWhere = " s_anl.intkey = " + intkey + " AND " + zpruef.getXwhere();
          } else {
            modulWhere = " s_anl.intkey = " + intkey;
          }
          // xjoin is appended after the table name, so it can bring in other tables for xwhere and
          // xfields to refer to.
          if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
            modulJoin = " " + zpruef.getXjoin();
          } else {
            modulJoin = "";
          }

          // An xwhere of exactly "$" marks a criterion that pruefeSpecial evaluates in code; for
          // such a criterion the match query below is not run.
          if ("$".equals(zpruef.getXwhere())) { // Spezialpruefungen
            refkey = pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);
          } else {
            // With CONFIG_PRUEF_HQL the condition runs as HQL on SAnlObject under the alias s_anl,
            // without xjoin, and uniqueResult fails if more than one row matches. Otherwise native
            // SQL selects the distinct s_anl.intkey over the table plus the join.
            if (Constants.CONFIG_PRUEF_HQL) {
              oSAnl = (SAnlObject)sess.createQuery("FROM SAnlObject s_anl WHERE " + modulWhere).uniqueResult();
              if (oSAnl != null) {
                refkey = oSAnl.getIntkey();
              }
            } else {
              refkey = (Long)SQLBasicFunktionBean.findDBValue("distinct s_anl.intkey", DATATABLE + modulJoin,
                                                              modulWhere, Hibernate.LONG, sess);
            }
          }

          if (refkey != null) {
            text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);

            // Type "e" is labelled Fehler; every other type, including "w", is labelled Hinweis.
            text = text + (("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis");

            text = text + " " + zpruef.getNr();
            text = text + " - " + zpruef.getBeschreibung();

            if (Constants.CONFIG_PRUEF_FIELDS) {
              // xfields is a semicolon-separated list of column names. Each name is queried with
              // the same join and condition, its prefix up to the first dot is dropped, and every
              // "$name" in the text is replaced by the value. Example: "s_anl.anlnr;s_anl.anlbez"
              // fills $anlnr and then $anlbez.
              modulFields = zpruef.getXfields();
              while (!BasicFunktionBean.isEmpty(modulFields)) {
                sField = "";
                iAnf = 0;
                // iAnf stays 0 because each round cuts the consumed part off modulFields, so
                // indexOf finds the next separator. An empty piece, such as the one between two
                // adjacent semicolons, is skipped.
                iEnd = modulFields.indexOf(";", iAnf);

                if (iEnd == -1) {
                  sField = modulFields.substring (iAnf);
                  modulFields = "";
                } else {
                  sField = modulFields.substring (iAnf, iEnd);
                  modulFields = modulFields.substring(iEnd + 1);
                } // end if

                if (BasicFunktionBean.isNotEmpty(sField)) { // Inhalt
                  sVal = (String)SQLBasicFunktionBean.findDBValue("distinct " + sField, DATATABLE + modulJoin,
                                                                  modulWhere, Hibernate.STRING, sess);
                  if (BasicFunktionBean.isEmpty(sVal)) {
                    sVal = BasicFunktionBean.defaultString(sVal);
                  } // end if
                  // A field without a dot keeps its full name, because indexOf returns -1 and
                  // substring then starts at 0.
                  sField = sField.substring(sField.indexOf(".") + 1); // ohne Modul
                  // The replacement works on the whole text built so far in this call, so a
                  // placeholder in an earlier hit line of this row is filled as well.
                  text = BasicFunktionBean.replaceAll(text, "$" + sField,
                                                      BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
                } // end if
              } // end while
            } // end if <- CONFIG_PRUEF_FIELDS

            // Only types "e" and "w" are counted; a match of any other type adds a line without
            // changing the counters.
            if ("e".equals(zpruef.getTyp())) {
              errors = errors + 1;
            } else if ("w".equals(zpruef.getTyp())) {
              warns = warns + 1;
            } // end if
          } // end if <- refkey != null
        } // end for <- j

        if (errors + warns > 0) {
          oPruef.setText(oPruef.getText () + text);
          text = "";
        }

        text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
        text = text + "++++++++++ ";

        // The totals in oPruef grow by this row's errors and warnings and by the number of
        // criteria run, so records counts criteria rather than rows. Example: 5 criteria with one
        // error hit add 1 to errors, 0 to warns and 5 to records.
        oPruef.setText(oPruef.getText () + text);
        oPruef.setErrors(oPruef.getErrors () + errors);
        oPruef.setWarns(oPruef.getWarns () + warns);
        oPruef.setRecords(oPruef.getRecords () + i);

      } // end if
      log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Rückgabeparameter <- " + oPruef);

    return oPruef;

  } // end pruefeEintrag


  /**
   * Methode prueft Spezialpruefungen.
   * @param intkey intkey
   * @param oPruef Felder
   * @param zpruef prueflisten object
   * @param userObject gefragt
   * @param sess session
   * @throws ParameterException fehler
   * @throws HibernateException db fehler
   * @return key
   * @throws Exception diverse
   */
  public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef,
                            UserObject userObject, Session sess) throws ParameterException,
                                                                        HibernateException, Exception {

    // Evaluates checks 10 and 15 of module s_anl in code and returns intkey when the row fails one
    // of them, or null otherwise. Any other module or number returns null, which pruefeEintrag
    // treats as no match.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> oPruef: " + oPruef);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
      log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef +
               "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef +
                                   "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

    }

    Query qry = null;
    String query = "";
    String anlNrprtr = "";
    String anNrprtr = "";
    Long lRet = null;

    int iCnt = 0;
    int jCnt = 0;

    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert");

      // Check 10 looks at all rows sharing this row's refkey. A usable nrprtr here is one that is
      // not null, not blank after trimming and not '999'. If none of those rows has a usable
      // nrprtr flagged htprtr 'J', their dependent s_an rows are examined instead.
      if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue() == 10) {
        query = "SELECT intkey FROM " + DATATABLE +
                " WHERE refkey = (SELECT refkey FROM " + DATATABLE + " WHERE intkey = " + intkey + ")" +
              " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
        qry = sess.createSQLQuery(query);
        // Only the row count of each native query matters here; list() loads all matching keys in
        // order to count them.
        iCnt = qry.list().size();
        if (iCnt > 0) {
          query = "SELECT intkey FROM " + DATATABLE +
              " WHERE refkey = (SELECT refkey FROM " + DATATABLE + " WHERE intkey = " + intkey + ")" +
              " AND htprtr = 'J'" +
              " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
          qry = sess.createSQLQuery(query);
          iCnt = qry.list().size();
        }
        if (iCnt == 0) { // Pruefe Inhaltssoffe
          query = "SELECT DISTINCT nrprtr FROM s_an" +
              " WHERE refkey IN (SELECT intkey FROM " + DATATABLE + " WHERE refkey = (SELECT refkey FROM " + DATATABLE + " WHERE intkey = " + intkey + " ))" +
              " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
          qry = sess.createSQLQuery(query);
          iCnt = qry.list().size();
          if (iCnt > 0) {
            query = "SELECT DISTINCT nrprtr FROM s_an" +
              " WHERE refkey IN (SELECT intkey FROM " + DATATABLE + " WHERE refkey = (SELECT refkey FROM " + DATATABLE + " WHERE intkey = " + intkey + " ))" +
              " AND htprtr = 'J'" +
              " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
            qry = sess.createSQLQuery(query);
            iCnt = qry.list().size();
            // A match needs usable s_an values of which none is flagged 'J'. Example: s_an rows
            // with nrprtr values but no htprtr 'J' give intkey, while a single s_an row flagged
            // 'J' gives null.
            if (iCnt == 0) {
              lRet = intkey;
            }
          }
        }
      }

      // Check 15 compares the distinct usable nrprtr values flagged htprtr 'J' among this row's
      // siblings with those of their s_an rows. The subquery also requires this row itself to have
      // htprtr 'J'; if it has not, no refkey is found and the sibling count is 0.
      if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue() == 15) {
        query = "SELECT DISTINCT nrprtr FROM " + DATATABLE +
            " WHERE refkey = (SELECT refkey FROM " + DATATABLE + " WHERE intkey = " + intkey + " AND htprtr = 'J')" +
            " AND htprtr = 'J'" +
            " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
        qry = sess.createSQLQuery(query);
        iCnt = qry.list().size();
        // With two or more sibling values the s_an query is skipped, jCnt stays 0, and the match
        // comes from iCnt > 1 below.
        if (iCnt < 2) { // sonst sowieso Fehler
          if (iCnt == 1) {
            // The query runs a second time to read its single value, and toString turns that value
            // into a string for the comparison below.
            anlNrprtr = qry.list().get(0).toString ();
          }
          // Pruefe Inhaltssoffe
          query = "SELECT DISTINCT nrprtr FROM s_an" +
              " WHERE refkey IN (SELECT intkey FROM " + DATATABLE + " WHERE refkey =  (SELECT refkey FROM " + DATATABLE + " WHERE intkey = " + intkey + "))" +
              " AND htprtr = 'J'" +
              " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
          qry = sess.createSQLQuery(query);
          jCnt = qry.list().size();
          if (jCnt == 1) {
            anNrprtr = qry.list().get(0).toString();
          }
        }

        // Example: sibling value 'X' with s_an value 'Y' is a match, while 'X' with 'X' is not.
        // Sibling 'X' with s_an values 'X' and 'Y' matches through jCnt > 1. No sibling value with
        // two s_an values is not a match, since iCnt is 0.
        if (iCnt == 1 && jCnt == 1 && !anlNrprtr.equals(anNrprtr)) {
          lRet = intkey; //PRTR-ID in Anlage entspricht nicht PRTR-ID im Inhaltsstoff
        } else if(iCnt > 1) {
          lRet = intkey; // mehrere PRTR-IDs an der Anlage
        } else if(iCnt > 0 && jCnt > 1) {
          lRet = intkey; // mehrere PRTR-IDs an den Inhaltsstoffen
        }
      }
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      throw ex;
    }

    log.debug("Rückgabeparameter <- " + lRet);

    return lRet;

  } // end pruefeSpecial

} // end SAnlBean
