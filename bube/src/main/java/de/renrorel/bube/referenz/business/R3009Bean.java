package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3009IdObject;
import de.renrorel.bube.referenz.object.R3009Object;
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

/*
 * Fachliche Schnittstelle der Bean R3009.
 */
public class R3009Bean implements Serializable {

  /**
   * Business access to table r3009. Each operation exists as a wrapper that opens its own session
   * and transaction, and as a variant taking a caller's Session, which neither commits nor closes
   * and so must run inside the caller's transaction.
   */
  private static final long serialVersionUID = 6931302355607149950L;

  // Deklaration und Initialisierung globaler Variablen
  private static final Logger log = Logger.getLogger(R3009Bean.class);
  /**
   * A separate named logger for transaction and Hibernate events, so log4j can route them apart
   * from the class logger.
   */
  private static final Logger database = Logger.getLogger("database");

  /** Die Datatable, um die es sich handelt. */
  public static final String DATATABLE = "r3009";

  /**
   * Auslesen des Datenbankeintrags anhand der id.
   * 
   * @param id
   *          - Primär-/Fremdschlüssel des Datensatzes, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @return R3009Object - abgefüllte Daten
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Laden der Daten aus der Datenbank nicht korrekt
   *             geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public R3009Object loadEintrag(R3009IdObject id, UserObject userObject)
      throws ParameterException, HibernateException, Exception {
    // Runs the session variant of loadEintrag in its own transaction and commits even though it
    // only reads. The session is closed before returning.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Pruefen, ob Parameter korrekt
    if (id != null && userObject != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Session sess = null;
      Transaction trx = null;
      R3009Object item = null;

      // ggfs. Session und Transaktion starten
      try {
        // Start der Transaktion
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        // If getSession fails, sess stays null and the finally below has nothing to close.
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        // HibernateException is a subclass of Exception, so this catch has to stay before the
        // general one. Both only log and rethrow, through different loggers.
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Daten aus der Datenbank lesen
      try {
        // Zugriff auf DB
        item = loadEintrag(id, userObject, sess);

        // Transaktion final abschliessen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing the session's
          // current transaction and the trx object from beginTransaction. The rollback below
          // follows the same switch.
          sess.getTransaction().commit();
        } else {
          // A commit failure lands in the catch blocks below and triggers a rollback.
          trx.commit();
        }

        // Logausgabe Datenbank
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        // Logausgabe Datenbank
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

        // Transaction rollback
        try {
          // The rollback follows the same switch as the commit. Afterwards the original exception
          // is rethrown unchanged.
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          // If the rollback itself fails, its exception is thrown in place of the original one.
          // The original then only appears in the database log.
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw e;
      } catch (Exception ex) {
        // Logausgabe Datenbank
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw ex;
      } finally {
        // ggfs. Session schließen
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            // An exception from close replaces whatever was propagating, including the original
            // error, and it also stops the return below.
            throw e;
          }
        }
      }

      // Rueckgabe und Methodenende
      log.debug("Rückgabeparameter <- " + item);
      // item is never null here, because the inner loadEintrag throws instead of returning null.
      return item;
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject
          + ") nicht korrekt");
      // This throws before any session is opened, so no database work takes place.
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject ("
          + userObject + ") nicht korrekt");
    }
  }

  /**
   * Speichern des Objektes.
   * 
   * @param item
   *          - abgefüllte Datenobjekt, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Speichern der Daten in der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void saveEintrag(R3009Object item, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Runs saveEintrag with a session in its own transaction. Any exception rolls back the update
    // before it propagates.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Pruefen, ob Parameter korrekt
    if (item != null && userObject != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Session sess = null;
      Transaction trx = null;

      // ggfs. Session und Transaktion starten
      try {
        // Start der Transaktion
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Daten in die Datenbank schreiben bzw. ändern
      try {
        // Zugriff auf DB
        saveEintrag(item, userObject, sess);

        // Transaktion final abschliessen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // The commit sends any changes not yet flushed, so constraint errors can also surface
          // here.
          sess.getTransaction().commit();
        } else {
          trx.commit();
        }

        // Logausgabe Datenbank
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        // Logausgabe Datenbank
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw e;
      } catch (Exception ex) {
        // Logausgabe Datenbank
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw ex;
      } finally {
        // ggfs. Session schließen
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
          }
        }
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject ("
          + userObject + ") nicht korrekt");
    }
  }

  /**
   * Hinzufuegen des Objektes.
   * 
   * @param item
   *          - abgefüllte Datenobjekt, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Speichern der Daten in der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void addEintrag(R3009Object item, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Runs addEintrag with a session in its own transaction. A duplicate id rolls back here at the
    // latest.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Pruefen, ob Parameter korrekt
    if (item != null && userObject != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Session sess = null;
      Transaction trx = null;

      // ggfs. Session und Transaktion starten
      try {
        // Start der Transaktion
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Daten in die Datenbank schreiben bzw. ändern
      try {
        // Zugriff auf DB
        addEintrag(item, userObject, sess);

        // Transaktion final abschliessen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // The commit may be the first point where a duplicate key reaches the database, when
          // CONFIG_HIBERNATE_SESSION_FLUSH is off.
          sess.getTransaction().commit();
        } else {
          trx.commit();
        }

        // Logausgabe Datenbank
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        // Logausgabe Datenbank
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw e;
      } catch (Exception ex) {
        // Logausgabe Datenbank
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw ex;
      } finally {
        // ggfs. Session schließen
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
          }
        }
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject ("
          + userObject + ") nicht korrekt");
    }
  }

  /**
   * Loeschen des Datensatzes der zugehoerigen Daten zur id.
   * 
   * @param id
   *          - Primär-/Fremdschlüssel des Datensatzes, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Löschen der Daten in der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void deleteEintrag(R3009IdObject id, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Runs deleteEintrag with a session in its own transaction. ApplicationException for a missing
    // row also triggers a rollback.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Pruefen, ob Parameter korrekt
    if (id != null && userObject != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Session sess = null;
      Transaction trx = null;

      // ggfs. Session und Transaktion starten
      try {
        // Start der Transaktion
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Daten aus der Datenbank löschen
      try {
        // Zugriff auf DB
        deleteEintrag(id, userObject, sess);

        // Transaktion final abschliessen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          sess.getTransaction().commit();
        } else {
          trx.commit();
        }

        // Logausgabe Datenbank
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        // Logausgabe Datenbank
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw e;
      } catch (Exception ex) {
        // Logausgabe Datenbank
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw ex;
      } finally {
        // ggfs. Session schließen
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
          }
        }
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject ("
          + userObject + ") nicht korrekt");
    }
  }

  /**
   * Auslesen einer Liste von Datensaetzen von Objekten.
   * 
   * @param bland00
   *          - Kriterium für den Bland '00'
   * @param blandUser
   *          - Kriterium für den Bland des Benutzers
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @return R3009Object[] - Ergebnisliste
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Laden der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public R3009Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
      throws ParameterException, HibernateException, Exception {
    // Read-only wrapper around the flag-based loadEintraege. It returns the array after the
    // session is closed.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Pruefen, ob Parameter korrekt
    if (userObject != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Session sess = null;
      Transaction trx = null;
      R3009Object[] list = null;

      // ggfs. Session und Transaktion starten
      try {
        // Start der Transaktion
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Daten aus der Datenbank lesen
      try {
        // Zugriff auf DB
        list = loadEintraege(bland00, blandUser, userObject, sess);

        // Transaktion final abschliessen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          sess.getTransaction().commit();
        } else {
          trx.commit();
        }

        // Logausgabe Datenbank
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        // Logausgabe Datenbank
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw e;
      } catch (Exception ex) {
        // Logausgabe Datenbank
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw ex;
      } finally {
        // ggfs. Session schließen
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
          }
        }
      }

      // Rueckgabe und Methodenende
      log.debug("Rückgabeparameter <- " + list);
      return list;
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }
  }


  /**
   * Loeschen einer Liste von Datensaetzen von Objekten.
   * 
   * @param bland00
   *          - Kriterium für den Bland '00'
   * @param blandUser
   *          - Kriterium für den Bland des Benutzers
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Löschen der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
      throws ParameterException, HibernateException, Exception {
    // Runs deleteEintraege with a session in its own transaction.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Pruefen, ob Parameter korrekt
    if (userObject != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Session sess = null;
      Transaction trx = null;

      // ggfs. Session und Transaktion starten
      try {
        // Start der Transaktion
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Daten aus der Datenbank loeschen
      try {
        // Zugriff auf DB
        deleteEintraege(bland00, blandUser, userObject, sess);

        // Transaktion final abschliessen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // All deletions of the batch share this one transaction, so a single failing delete
          // rolls back the rest.
          sess.getTransaction().commit();
        } else {
          trx.commit();
        }

        // Logausgabe Datenbank
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        // Logausgabe Datenbank
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw e;
      } catch (Exception ex) {
        // Logausgabe Datenbank
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw ex;
      } finally {
        // ggfs. Session schließen
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
          }
        }
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }
  }


  /**
   * Auslesen einer Liste von Datensaetzen von Objekten anhand von
   * Filterparametern.
   * 
   * @param schl
   *          - Suchkriterium Schlüssel, optional
   * @param jahr
   *          - Suchkriterium Jahr von/(bis), optional
   * @param bland
   *          - Suchkriterium Bundesland, optional
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @return R3009Object[] - Ergebnisliste
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Laden der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public R3009Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
      throws ParameterException, HibernateException, Exception {
    // Read-only wrapper around the filter-based loadEintraege. An empty schl, jahr or bland adds
    // no restriction.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Pruefen, ob Parameter korrekt
    if (userObject != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Session sess = null;
      Transaction trx = null;
      R3009Object[] list = null;

      // ggfs. Session und Transaktion starten
      try {
        // Start der Transaktion
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Daten aus der Datenbank lesen
      try {
        // Zugriff auf DB
        list = loadEintraege(schl, jahr, bland, userObject, sess);

        // Transaktion final abschliessen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          sess.getTransaction().commit();
        } else {
          trx.commit();
        }

        // Logausgabe Datenbank
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        // Logausgabe Datenbank
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw e;
      } catch (Exception ex) {
        // Logausgabe Datenbank
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

        // Transaction rollback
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
          // Logausgabe Datenbank und ggfs. weiterreichen
          database.error("Rollbackfehler (" + exc + ")");
          throw exc;
        }
        // Logausgabe Datenbank
        database.info("Rollback der Datenbank-Transaktion");

        // Exception weiterreichen
        throw ex;
      } finally {
        // ggfs. Session schließen
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
            throw e;
          }
        }
      }

      // Rueckgabe und Methodenende
      log.debug("Rückgabeparameter <- " + list);
      return list;
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }
  }

  /**
   * Filter Eintraege (Liste).
   *
   * @param list - Liste
   * @param schl - Filterwert
   * @param jahr - Filterwert
   * @param bland -
   *            Filterwert
   * @return item - Datenobjekt oder null
   * @throws ParameterException falls die Liste nicht gesetzt ist
   * @throws ApplicationException falls Anwendungsfehler auftreten
   * @throws Exception falls allgemeine Fehler auftreten
   */
  public R3009Object filterEintraege(R3009Object[] list, String schl, String jahr,
      String bland) throws ParameterException, ApplicationException,
  Exception {
      // Works only on the given array, with no database access. It applies in memory rules like
      // the query in loadEintraege with schl, jahr and bland, but with exact schl equality.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> list: " + list);
      log.debug("Methodenparameter -> schl: " + schl);
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> bland: " + bland);
      
      // Pruefen, ob Parameter korrekt
      if (list == null) {
        // Logausgabe Application-Server und Uebermittlung von Exception
        log.warn("Methodenparameter list (" + list + ") nicht korrekt");
        // Only a null list is rejected. Empty filters are allowed and simply yield null.
        throw new ParameterException("Methodenparameter list (" + list
            + ") nicht korrekt");
      }
      
      // Deklaration und Initialiserung lokaler Variablen
      R3009Object item = null;
      boolean isCorrect = false;
      
      // Returns the first entry in array order that passes all given filters. When several match,
      // the order of list decides which one is returned. An empty array, or one with no match,
      // gives null. Null elements and elements without id are skipped.
      for (int i = 0; i < list.length; i++) {
        // Pruefen, ob Eintrag korrekt
        if (list[i] != null && list[i].getId() != null
            && (BasicFunktionBean.isNotEmpty(schl)
                || BasicFunktionBean.isNotEmpty(jahr)
                || BasicFunktionBean.isNotEmpty(bland))) {
          // An entry is only examined when at least one of schl, jahr and bland is non-empty. With
          // all three empty, the method returns null even for a non-empty list.
          isCorrect = true;
          
          // Filtervergleich
          if (isCorrect && BasicFunktionBean.isNotEmpty(schl)
              && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
                  || !schl.equals(list[i].getId().getSchl()))) {
            // Reached when schl is given and the entry's schl is empty or not exactly equal.
            // Unlike the like restriction in the query, there is no pattern matching here.
            isCorrect = false;
          }
          // A given jahr rejects the entry if it lies before id.jahrvon or after jahrbis, compared
          // as integers through convertInt. Each bound only counts when isEmpty is false for it,
          // so a missing bound leaves that side open. Note that jahrvon sits in the id while
          // jahrbis is a property of the object itself. Example: jahrvon "2005", jahrbis "2010"
          // keeps jahr "2007" and rejects "2004" and "2012".
          if (isCorrect
              && BasicFunktionBean.isNotEmpty(jahr)
              && ((!BasicFunktionBean
                      .isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean
                          .convertInt(jahr) < BasicFunktionBean
                          .convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean
                  .isEmpty(list[i].getId().getJahrvon())
                  || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
                      BasicFunktionBean.convertInt(jahr) >
                      BasicFunktionBean.convertInt(list[i].getJahrbis())) &&
                      !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
            isCorrect = false;
          }
          // A given bland rejects the entry only if the entry's bland is non-empty, differs from
          // the filter and is not "00". Nationwide "00" entries and entries without bland
          // therefore match every filter value. Example: filter "05" keeps "05", "00" and empty,
          // and rejects "07".
          if (isCorrect
              && BasicFunktionBean.isNotEmpty(bland)
              && (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
                  || !bland.equals(list[i].getId().getBland())
                  && !"00".equals(list[i].getId().getBland()))
              && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
            isCorrect = false;
          }
          
          if (isCorrect) {
            item = list[i];
            break;
          }
        }
      }
      
      // Rueckgabe und Methodenende
      log.debug("Rückgabeparameter <- " + item);
      // null means no match, not an error.
      return item;
    }

  /**
   * Auslesen des Datenbankeintrags anhand der id.
   * 
   * @param id
   *          - Primär-/Fremdschlüssel des Datensatzes, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @param sess
   *          - Session, muss gesetzt sein
   * @return R3009Object - abgefüllte Daten
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Laden der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public R3009Object loadEintrag(R3009IdObject id, UserObject userObject,
      Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    // Needs an open session with a running transaction from the caller. It neither commits nor
    // closes.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Pruefen, ob Parameter korrekt
    if (id != null && userObject != null && sess != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Criteria criteria = null;
      R3009Object item = null;

      
      // Lesen im Objekt
      try {
        log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
            + " werden geladen");

        // The id restriction is added after the criteria from
        // SQLBerechtigungBean.whereReferenzDaten for this user. A row excluded by those criteria
        // is therefore reported exactly like a missing id.
        criteria = sess.createCriteria(R3009Object.class);
        criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
        criteria.add(Restrictions.idEq(id));
        // uniqueResult throws a HibernateException if more than one row matches, and returns null
        // if none does.
        item = (R3009Object) criteria.uniqueResult();

        // Ueberpruefung, ob Datensatz existiert
        if (item == null || !id.equals(item.getId())) {
          // Logausgabe Application-Server und Uebermittlung von Exception
          log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
          // The method never returns null: a missing row always ends in ApplicationException.
          // Every caller that loads through here (save, delete, deleteEintraege) stops on it.
          throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE
              + "' zur id " + id + " vorhanden");
        }

        log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
            + " erfolgreich geladen");
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        // The exception is logged here and logged again by the wrapper that owns the transaction.
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Rueckgabe und Methodenende
      log.debug("Rückgabeparameter <- " + item);
      return item;
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject
          + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id
          + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    }
  }

  /**
   * Speichern des Objektes.
   * 
   * @param item
   *          - abgefüllte Datenobjekt, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @param sess
   *          - Session, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Speichern der Daten in der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void saveEintrag(R3009Object item, UserObject userObject, Session sess)
      throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Updates an existing row through the caller's session. The row has to be loadable for this
    // user, otherwise ApplicationException is thrown before any change.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Pruefen, ob Parameter korrekt
    if (item != null && userObject != null && sess != null) {
      // Deklaration und Initialiserung lokaler Variablen
      R3009Object itemValue = null;

      // Daten in die Datenbank schreiben bzw. ändern
      try {
        log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
            + " werden gespeichert");

        // Suchen nach Eintrag
        itemValue = loadEintrag(item.getId(), userObject, sess);

        // Ueberpruefen, ob Eintrag geladen werden konnte
        if (itemValue == null) {
          // Logausgabe Application-Server und Uebermittlung von Exception
          log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
              + " nicht oder nicht mehr vorhanden");
          throw new ApplicationException("Daten in Tabelle '" + DATATABLE
              + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
        }

        // Aendern der zu aendernden Werte
        itemValue.setSortier(item.getSortier());
        // Together with sortier, only these non-key fields and aenddat are copied onto the loaded
        // row. The id stays as stored, so a key change needs delete plus add.
        itemValue.setKtext(item.getKtext());
        itemValue.setLtext(item.getLtext());
        itemValue.setJahrbis(item.getJahrbis());

        // Setzen des Aenderungsdatums
        if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
          // The caller's aenddat is kept only if CONFIG_SETSYSTEMAENDDAT is off and the item
          // carries a date. Otherwise the current server time is stored.
          itemValue.setAenddat(item.getAenddat());
        } else {
          itemValue.setAenddat(new Date());
        }

        // Transaktion ausfuehren
        sess.update(itemValue);

        // Session Flush und Clear, falls gesetzt
        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
          // Flushing here sends the SQL inside this try, so constraint errors are logged by this
          // method rather than surfacing first at commit.
          sess.flush();
        }
        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
          // clear detaches every object loaded in this session, including ones the caller still
          // holds from earlier calls.
          sess.clear();
        }

        log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
            + " erfolgreich gespeichert");
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter item (" + item + "), userObject ("
          + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item
          + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    }
  }

  /**
   * Hinzufuegen des Objektes.
   * 
   * @param item
   *          - abgefüllte Datenobjekt, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @param sess
   *          - Session, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Speichern der Daten in der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void addEintrag(R3009Object item, UserObject userObject, Session sess)
      throws ParameterException, HibernateException, Exception {
    // Inserts a new row through the caller's session. userObject is checked for null but not
    // passed on.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Pruefen, ob Parameter korrekt
    if (item != null && userObject != null && sess != null) {
      // Deklaration und Initialiserung lokaler Variablen
      R3009Object itemValue = new R3009Object();

      // Daten in die Datenbank schreiben bzw. ändern
      try {
        // A fresh object is filled and saved, so the caller's item is not attached to this
        // session. Only id, sortier, ktext, ltext, jahrbis and aenddat are taken over.
        log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

        // Aendern der zu aendernden Werte
        itemValue.setId(item.getId());
        itemValue.setSortier(item.getSortier());
        itemValue.setKtext(item.getKtext());
        itemValue.setLtext(item.getLtext());
        itemValue.setJahrbis(item.getJahrbis());

        // Setzen des Aenderungsdatums
        if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
          // The same aenddat rule as in saveEintrag applies.
          itemValue.setAenddat(item.getAenddat());
        } else {
          itemValue.setAenddat(new Date());
        }

        // Transaktion ausfuehren
        sess.save(itemValue);

        // Session Flush und Clear, falls gesetzt
        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
          // Nothing here checks whether the id already exists. A duplicate shows up as a
          // HibernateException from save, flush or commit.
          sess.flush();
        }
        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
          sess.clear();
        }

        log.info("Daten in Tabelle '" + DATATABLE
            + "' erfolgreich hinzugefügt");
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter item (" + item + "), userObject ("
          + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item
          + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    }
  }

  /**
   * Loeschen des Datensatzes der zugehoerigen Daten zur id.
   * 
   * @param id
   *          - Primär-/Fremdschlüssel des Datensatzes, muss gesetzt sein
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @param sess
   *          - Session, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Löschen der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void deleteEintrag(R3009IdObject id, UserObject userObject, Session sess)
      throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Deletes one row through the caller's session, after loading it under the user criteria.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Pruefen, ob Parameter korrekt
    if (id != null && userObject != null && sess != null) {
      // Deklaration und Initialiserung lokaler Variablen
      R3009Object itemValue = null;

      // Daten aus der Datenbank loeschen
      try {
        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
            + " werden gelöscht");

        // Suchen nach Eintrag
        itemValue = loadEintrag(id, userObject, sess);

        // Datenobjekt loeschen
        sess.delete(itemValue);

        // Session Flush und Clear, falls gesetzt
        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
          // Flushing sends the DELETE now, so a failing delete is caught and logged here.
          sess.flush();
        }
        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
          sess.clear();
        }

        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
            + " erfolgreich gelöscht");
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject
          + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id ("
          + id + "), userObject (" + userObject
          + ") oder sess (" + sess + ") nicht korrekt");
    }
  }

  /**
   * Auslesen einer Liste von Datensaetzen von Objekten.
   * 
   * @param bland00
   *          - Kriterium für den Bland '00'
   * @param blandUser
   *          - Kriterium für den Bland des Benutzers
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @param sess
   *          - Session, muss gesetzt sein
   * @return R3009Object[] - Ergebnisliste
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Laden der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
public R3009Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject,
      Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    // Loads all rows allowed for the user, narrowed by the two flags, through the caller's
    // session.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Pruefen, ob Parameter korrekt
    if (userObject != null && sess != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Criteria criteria = null;
      List result = null;
      R3009Object[] list = null;

      // Daten auslesen
      try {
        log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00
            + " bzw. BlandUser " + blandUser + " werden geladen");

        criteria = sess.createCriteria(R3009Object.class);
        criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
        Disjunction blandOr = Restrictions.disjunction();
        // bland00 keeps rows whose id.bland is "00" or null. The flag restrictions are ORed with
        // each other and ANDed with the authorization criteria.
        if (bland00) {
          blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"),
              Restrictions.isNull("id.bland")));
        }
        // A user with a land sees only rows of that land. A user without a land sees every row
        // that has a bland other than "00". With neither flag set, only the criteria from
        // whereReferenzDaten apply.
        if (blandUser) {
          // Benutzer mit Bundesland: nur dessen Eintraege, sonst alle Laender ausser '00'
          if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
            blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
          } else {
            blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like(
                "id.bland", "00")), Restrictions.isNotNull("id.bland")));
          }
        }
        if (bland00 || blandUser) criteria.add(blandOr);

        // Sortieren nach Schluessel
        if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
          // Without CONFIG_HIBERNATE_ORDER_LIST, the database decides the order. That order also
          // decides which entry filterEintraege returns first.
          criteria.addOrder(Order.asc("id.schl"));
        }

        result = criteria.list();

        if (result != null) {
          // An empty result gives an empty array. list stays null only when criteria.list()
          // returns null.
          list = (R3009Object[]) result.toArray(new R3009Object[result.size()]);
        }

        log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00
            + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Rueckgabe und Methodenende
      log.debug("Rückgabeparameter <- " + list);
      return list;
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("
          + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
  }

  /**
   * Loeschen einer Liste von Datensaetzen von Objekten.
   * 
   * @param bland00
   *          - Kriterium für den Bland '00'
   * @param blandUser
   *          - Kriterium für den Bland des Benutzers
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @param sess
   *          - Session, muss gesetzt sein
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Löschen der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject,
      Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    // Deletes every row that loadEintraege with the same flags returns, one by one through
    // deleteEintrag.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Pruefen, ob Parameter korrekt
    if (userObject != null && sess != null) {
      // Deklaration und Initialiserung lokaler Variablen
      R3009Object[] list = null;

      // Daten aus der Datenbank loeschen
      try {
        // Laden der zu loeschenden Eintraege
        list = loadEintraege(bland00, blandUser, userObject, sess);

        // Ueberpruefen, ob Eintrag geladen werden konnte
        if (list != null) {
          // Loeschen der Eintraege, fuer die zur ID etwas gefunden wurde,
          // andernfalls nicht
          for (int i = 0; i < list.length; i++) {
            // Only entries with an id are deleted. null elements are skipped.
            if (list[i] != null && list[i].getId() != null) {
              log.info("Daten aus Tabelle '" + DATATABLE + "' mit id "
                  + list[i].getId() + " werden gelöscht");
              // Each delete loads its row again by id with the user criteria. If one of them is
              // not found, ApplicationException ends the loop, and the remaining rows stay
              // undeleted within this session.
              deleteEintrag(list[i].getId(), userObject, sess);
              log.info("Daten aus Tabelle '" + DATATABLE + "' mit id "
                  + list[i].getId() + " erfolgreich gelöscht");
            }
          }
        }
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Methodenende
      log.debug("Methodenende");
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("
          + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
  }

  /**
   * Auslesen einer Liste von Datensaetzen von Objekten anhand von
   * Filterparametern.
   * 
   * @param schl
   *          - Suchkriterium Schlüssel, optional
   * @param jahr
   *          - Suchkriterium Jahr von/(bis), optional
   * @param bland
   *          - Suchkriterium Bundesland, optional
   * @param userObject
   *          - UserObject des Bearbeiters, muss gesetzt sein
   * @param sess
   *          - Session, muss gesetzt sein
   * @return R3009Object[] - Ergebnisliste
   * @throws ParameterException
   *           - falls die Methodenparameter nicht korrekt sind
   * @throws HibernateException
   *           - falls das Laden der Daten aus der Datenbank nicht korrekt
   *           geklappt hat
   * @throws Exception
   *           - falls allgemeine Fehler auftreten
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
public R3009Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject,
      Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    // Loads rows through the caller's session. Each non-empty filter adds one ANDed restriction on
    // top of the user criteria.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Pruefen, ob Parameter korrekt
    if (userObject != null && sess != null) {
      // Deklaration und Initialiserung lokaler Variablen
      Criteria criteria = null;
      List result = null;
      R3009Object[] list = null;

      // Daten auslesen
      try {
        log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl
            + " bzw. Jahr " + jahr + " bzw. Bland " + bland
            + " werden geladen");

        criteria = sess.createCriteria(R3009Object.class);
        criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
        if (BasicFunktionBean.isNotEmpty(schl)) {
          // like without wildcards behaves as equality, unless schl itself contains % or _.
          criteria.add(Restrictions.like("id.schl", schl));
        }
        // Rows whose range covers jahr are kept, and a null jahrvon or jahrbis counts as an open
        // end. The comparison uses the column type against the jahr string. Example: jahr "2008"
        // matches jahrvon "2005" with jahrbis null.
        if (BasicFunktionBean.isNotEmpty(jahr)) {
          criteria.add(Restrictions.and(
              Restrictions.or(Restrictions.le("id.jahrvon", jahr),
                  Restrictions.isNull("id.jahrvon")),
              Restrictions.or(Restrictions.ge("jahrbis", jahr),
                  Restrictions.isNull("jahrbis"))));
        }
        // A bland filter also returns nationwide rows with "00" and rows without bland, so the
        // result can mix several entries for one schl. filterEintraege then picks one of them.
        if (BasicFunktionBean.isNotEmpty(bland)) {
          criteria.add(Restrictions.or(Restrictions
              .or(Restrictions.like("id.bland", bland),
                  Restrictions.like("id.bland", "00")),
              Restrictions.isNull("id.bland")));
        }

        // Sortieren nach Schluessel
        if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
          // Without this ordering, the row order is whatever the database delivers.
          criteria.addOrder(Order.asc("id.schl"));
        }

        result = criteria.list();

        if (result != null) {
          // An empty result gives an empty array, not null.
          list = (R3009Object[]) result.toArray(new R3009Object[result.size()]);
        }

        log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl
            + " bzw. Jahr " + jahr + " bzw. Bland " + bland
            + " erfolgreich geladen");
      } catch (HibernateException e) {
        // Logausgabe Datenbank und ggfs. weiterreichen
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Logausgabe Application-Server und ggfs. weiterreichen
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }

      // Rueckgabe und Methodenende
      log.debug("Rückgabeparameter <- " + list);
      return list;
    } else {
      // Logausgabe Application-Server und Uebermittlung von Exception
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("
          + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
  }
}
