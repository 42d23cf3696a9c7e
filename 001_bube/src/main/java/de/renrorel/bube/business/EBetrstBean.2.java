package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Each public method wraps the same-named overload that takes a Session in its own transaction. It
 * opens a session, begins a transaction, delegates, and commits. On any exception it rolls back
 * and rethrows, and it always closes the session in finally. A rollback undoes all work of one
 * call together.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {
  private static final Logger log = Logger.getLogger(EBetrstBean.class);
  /**
   * Transaction begin, end, rollback and Hibernate errors are logged through this named logger,
   * while method traces go through log.
   */
  private static final Logger database = Logger.getLogger("database");

  /**
   * Methode zum Loeschen von Eintraegen in einer eigenen Datenbank-Transaktion
   * 
   * @param intkeys
   *            Array, welches die INTKEY Werte der zu loeschenden Daten beinhaltet.
   * @param userObject
   *            Objekt mit den Details zum aktuellen Anwender
   * @throws ParameterException
   * @throws HibernateException
   */
  public void deleteEintraege(Long[] intkeys, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys " + intkeys);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // A null for either argument opens no session and ends in a ParameterException. An empty array
    // passes this check and is handed to the session overload.
    if (intkeys != null && userObject != null) {
      Session sess = null;
      Transaction trx = null;
      // Opening the session and transaction sits outside the main try. A failure here is logged
      // and rethrown without entering the rollback branches below.
      try {
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Non-Hibernate failures while opening are logged through the method logger, not the
        // database logger.
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      try {
        // The overload taking a Session does the deletion. This method only supplies the
        // transaction around it.
        deleteEintraege(intkeys, userObject, sess);

        // Commits through the session's current transaction when
        // CONFIG_HIBERNATE_SESSION_GETTRANSACTION is set, otherwise through the handle returned by
        // beginTransaction above. The rollback branches test the same switch, so commit and
        // rollback address the same object.
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        // Logged only after the commit has returned.
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
        } catch (Exception exc) {
          database.error("Rollbackfehler (" + exc + ")");
          // Rethrowing here replaces the original exception, so the caller gets the rollback error
          // instead. The "Rollback" info line below is then not written.
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch (Exception ex) {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            // An exception thrown from this finally block replaces any exception already
            // propagating from the try or catch blocks. It also turns an already committed run
            // into a failure for the caller.
            throw e;
          }
        }
      }
      log.debug("Methodenende");
    } else {
      // The message shows both values so the log reveals which argument was null.
      log.warn("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
    }
  }

  /**
   * Methode zum Loeschen aller Eintraege eines bestimmten Jahres in einer eigenen Datenbank-Transaktion.
   * 
   * @param jahr
   *            Jahr, dessen Eintraege geloescht werden
   * @param userObject
   *            Userobject
   * @throws ParameterException
   * @throws HibernateException
   */
  public void deleteEintraege(String jahr, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> jahr " + jahr);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // jahr must not be empty according to BasicFunktionBean.isEmpty. Its format is not checked
    // here, and the value is passed on as given.
    if (!BasicFunktionBean.isEmpty(jahr) && userObject != null) {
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
        // All entries of jahr are removed by the session overload inside this one transaction, so
        // a failure leaves none of them deleted.
        deleteEintraege(jahr, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      log.warn("Methodenparameter jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
    }
  }

  /**
   * Methode fuer das Kopieren von einzelnen Eintraegen in einer eigenen Datenbank-Transaktion
   * 
   * @param intkeys
   *            Array mit den INTKEY Werten der zu kopierenden Eintraege
   * @param newJahr
   *            Jahr des neuen Eintrags
   * @param userObject
   *            Objekt mit den Details zum aktuellen Anwender
   * @param rechteBean
   *            Objekt mit Zugriffsrechten des Benutzers
   * @param checkRechte
   *            Sollen die Zugriffsrechte geprueft werden?
   * @param saveDisableFields
   * @param setDefaultBearb
   * @param setSpecialBearb
   * @param setUnique
   * @param isCopyYear
   *            Handelt es sich um eine Kopie eines kompletten Jahres?
   * @throws ParameterException
   * @throws HibernateException
   */
  public void copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, boolean setUnique, boolean isCopyYear) throws ParameterException,
      HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys " + intkeys);
    log.debug("Methodenparameter -> newJahr " + newJahr);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
    log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
    log.debug("Methodenparameter -> setUnique: " + setUnique);
    log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

    // newJahr is not checked here and reaches the delegate as given, even when null. Only intkeys,
    // userObject and rechteBean are required.
    if (intkeys != null && userObject != null && rechteBean != null) {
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
        // The five flags are passed through unchanged, and their effect lies in the session
        // overload. isCopyYear only tells the overload that a whole year is being copied.
        copyEintraege(intkeys, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, setUnique, isCopyYear, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
    }
  }

  /**
   * Zusammenfassen und Speichern von Eintraegen in einer eigenen Datenbank-Transaktion.
   * Ohne Auswahl (wahlLong == null) werden alle Eintraege des Jahres verarbeitet.
   * 
   * @param wahlLong
   * @param jahr
   * @param userObject
   * @param rechteBean
   * @param checkRechte
   * @param saveDisableFields
   * @return Status der Verarbeitung
   * @throws ParameterException
   * @throws HibernateException
   */
  public int addSaveSArbEintraege(Long[] wahlLong, String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> wahlLong " + wahlLong);
    log.debug("Methodenparameter -> jahr " + jahr);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    // Unlike the key arrays of the other methods, wahlLong may be null. Only jahr, userObject and
    // rechteBean are required.
    if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && rechteBean != null) {
      Session sess = null;
      Transaction trx = null;
      // Declared before the try so the delegate's result can be returned after commit and close.
      // If either of them fails, an exception is thrown and no status is returned.
      int iStatus = 0;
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
        // null means no selection, so the year overload processes every entry of jahr. A non-null
        // array, even an empty one, selects the keyed overload.
        if (wahlLong == null) {
          iStatus = addSaveSArbEintraege(jahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
        } else {
          iStatus = addSaveSArbEintraege(wahlLong, jahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
        }

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      // Logged and returned only after commit and close have both succeeded.
      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
    } else {
      log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
      throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
    }
  }

  /**
   * Methode speichert den Bearbeiterzustand eines E-Betrst-Eintrags
   * 
   * @param intkey
   *            Identifikator des E-Betrst-Eintrags
   * @param bearb
   *            Text des Bearbeiters
   * @param userObject
   *            UserObject
   * @param rechteBean
   *            Objekt mit Zugriffsrechten des Benutzers
   * @param checkRechte
   *            soll das Rechte-Bit geprueft werden?
   * @param saveDisableFields
   * @throws ParameterException
   */
  public void saveBearbEintrag(Long intkey, String bearb, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> bearb: " + bearb);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    // intkey 0 is accepted and negative keys are rejected. bearb must not be empty, so a blank
    // editor text cannot be stored through this method.
    if (intkey != null && intkey >= 0 && !BasicFunktionBean.isEmpty(bearb) && userObject != null && rechteBean != null) {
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
        // The rights check controlled by checkRechte is done in the session overload, inside this
        // transaction. A refusal thrown there is rolled back like any other failure.
        saveBearbEintrag(intkey, bearb, userObject, rechteBean, checkRechte, saveDisableFields, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
    }
  }

  /**
   * Methode speichert den AKZ-Zustand eines E-Betrst-Eintrags
   * 
   * @param intkey
   *            Identifikator des E-Betrst-Eintrags
   * @param akz
   * @param userObject
   *            UserObject
   * @param saveDisableFields
   * @throws ParameterException
   */
  public void saveAkzEintrag(Long intkey, String akz, UserObject userObject, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> akz: " + akz);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    // Unlike saveBearbEintrag, akz is not checked and may be null or empty. No RechteBean is
    // taken, so no rights check is passed on.
    if (intkey != null && intkey >= 0 && userObject != null) {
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
        // saveDisableFields is passed through unchanged to the session overload.
        saveAkzEintrag(intkey, akz, userObject, saveDisableFields, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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

}
