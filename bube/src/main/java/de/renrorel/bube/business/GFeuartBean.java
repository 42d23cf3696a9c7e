package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.GFeuartObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * <strong>Feuerungsart</strong>.
 */
public class GFeuartBean implements Serializable {
  
  private static final long serialVersionUID = -5551136416140786828L;
  
  private static final Logger log = Logger.getLogger(GFeuartBean.class);
  
  /**
   * Transaction and Hibernate messages go to the separate "database" log, other errors to the
   * class log.
   */
  private static final Logger database = Logger.getLogger("database");
  
  /**
   * EJB Bezeichnung.
   */
  public static final String CLASS_KEY = "GFeuartBean";
  
  /**
   * Datenbanktabelle.
   */
  public final static String DATATABLE = "g_feuart";
  
  /**
   * Criteria cache for this bean instance. When CONFIG_MODULKRITERIEN is set, every
   * pruefeEintraege call reloads it. Otherwise the first set loaded stays for the life of the
   * bean, whatever bland and jahr later calls pass.
   */
  private ZPruefObject[] qry = null;
  
  /**
   * Feuerungsart in einer eigenen Transaktion hinzufuegen.
   * 
   * @param item Objekt mit den Informationen ueber Eintrag
   * @param userObject Benutzerobjekt
   * @param rechteBean Rechtepruefbean
   * @param checkRechte true, wenn Rechte geprueft werden sollen
   * @param saveDisableFields true, wenn Felder, die sonst nicht im GUI
   *        uebermittelt werden, gesichert werden sollen
   * @param setDefaultBearb true, wenn Datenfelder <code>bearb_date</code> und
   *        <code>bearb_user</code> automatisch gesetzt und festgeschrieben
   *        werden sollen
   * @return Eintragsschluessel
   * @throws ParameterException Parameter nicht korrekt
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public Long addEintrag(GFeuartObject item, UserObject userObject,
      RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
      boolean setDefaultBearb) throws ParameterException, HibernateException,
      Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
    if (item != null && userObject != null && rechteBean != null) {
      Session sess = null;
      Transaction trx = null;
      Long intkey = null;
      try {
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      try {
        // Runs the work in the session opened here and always as a non-import.
        intkey = addEintrag(item, userObject, rechteBean, checkRechte,
            saveDisableFields, false, setDefaultBearb, sess);
        // Both paths commit the transaction begun above. The flag only selects how it is reached.
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          sess.getTransaction().commit();
        } else {
          trx.commit();
        }
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        // The rollback runs before the original exception is rethrown. If the rollback itself
        // fails, that exception is thrown instead and the original is only logged.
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
        // Closes the session on success and on failure alike. An exception thrown here replaces
        // any exception already on its way out.
        if (sess != null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden (" + e
                + ")");
            throw e;
          }
        }
      }
      log.debug("R\u00fcckgabeparameter <- " + intkey);
      return intkey;
    } else {
      log.warn("Methodenparameter item (" + item + "), userObject ("
          + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item
          + "), userObject (" + userObject + ") oder rechteBean ("
          + rechteBean + ") nicht korrekt");
    }
  }
  
  /**
   * Feuerungsart hinzufuegen.
   * 
   * @param item Objekt mit den Informationen ueber Eintrag
   * @param userObject Benutzerobjekt
   * @param rechteBean Rechtepruefbean
   * @param checkRechte true, wenn Rechte geprueft werden sollen
   * @param saveDisableFields true, wenn Felder, die sonst nicht im GUI
   *        uebermittelt werden, gesichert werden sollen
   * @param isImport true, wenn Import-Prozess
   * @param setDefaultBearb true, wenn Datenfelder <code>bearb_date</code> und
   *        <code>bearb_user</code> automatisch gesetzt und festgeschrieben
   *        werden sollen
   * @param sess Session
   * @return Eintragsschluessel
   * @throws ParameterException Parameter nicht korrekt
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public Long addEintrag(GFeuartObject item, UserObject userObject,
      RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
      boolean isImport, boolean setDefaultBearb, Session sess)
      throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> isImport: " + isImport);
    log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
    log.debug("Methodenparameter -> sess: " + sess);
    if (item != null && userObject != null && rechteBean != null && sess != null) {
      // Only refkey and feuartnr are copied to a new object, so no other field of item is saved.
      GFeuartObject itemValue = new GFeuartObject();
      Long intkey = null;
      try {
        log.info("Daten in Tabelle 'g_feuart' werden hinzugef\u00FCgt");
        itemValue.setRefkey(item.getRefkey());
        itemValue.setFeuartnr(item.getFeuartnr());
        sess.save(itemValue);
        intkey = itemValue.getIntkey();
        // When enabled, flush sends the insert at once. clear then detaches every object in the
        // session, including ones the caller loaded earlier.
        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
          sess.flush();
        }
        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
          sess.clear();
        }
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      log.debug("R\u00fcckgabeparameter <- " + intkey);
      return intkey;
    } else {
      log.warn("Methodenparameter item (" + item + "), userObject ("
          + userObject + "), rechteBean (" + rechteBean + ") oder sess ("
          + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item
          + "), userObject (" + userObject + "), rechteBean (" + rechteBean
          + ") oder sess (" + sess + ") nicht korrekt");
    }
  }
  
  /**
   * Alle Feuerungsarten eines Betriebes laden.
   * 
   * @param refkey Eintragsschluessel des Kopfsatzes (Unternehmen)
   * @param sess Session
   * @return Liste mit allen Feuerungsarten des Betriebes
   * @throws ParameterException Parameter nicht korrekt
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public String[] loadListe(Long refkey, Session sess) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> sess: " + sess);
    // refkey 0 is accepted; negative values and a null session throw ParameterException.
    if (refkey != null && refkey >= 0 && sess != null) {
      GFeuartObject[] list = null;
      // Zu ladene Liste
      String[] sFeuarts = null;
      try {
        log
            .debug("Gesamt-Eintragsmenge aus Tabelle 'g_feuart' wird geladen");
        // The array keeps the positions of the loaded list.
        list = loadEintraege(refkey, sess);
        if (list != null) {
          for (int i = 0; i < list.length; i++) {
            if (list[i] != null) {
              // The array is created only when a non-null entry turns up, so the result is null
              // when nothing is found. It has the full list length, so null entries leave gaps at
              // the same index, e.g. [a, null, c].
              if (sFeuarts == null) {
                sFeuarts = new String[list.length];
              }
              sFeuarts[i] = (list[i]).getFeuartnr();
            }
          }
        }
        log
            .debug("Gesamt-Eintragsmenge aus Tabelle 'g_feuart' erfolgreich geladen");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      // Setzen der Rueckgabeparameter
      log.debug("R\u00fcckgabeparameter <- " + sFeuarts);
      return sFeuarts;
    } else {
      log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey
          + ") oder sess (" + sess + ") nicht korrekt");
    }
  }
  
  /**
   * Alle Feuerungsarten eines Betriebes laden.
   * 
   * @param refkey Eintragsschluessel des Kopfsatzes (Unternehmen)
   * @param sess Session
   * @return Liste mit allen Feuerungsarten des Betriebes
   * @throws ParameterException Parameter nicht korrekt
   * @throws ApplicationException Anwendungsfehler
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public GFeuartObject[] loadEintraege(Long refkey, Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> sess: " + sess);
    if (refkey != null && refkey >= 0 && sess != null) {
      // Criteriaobjekt
      Criteria criteria = null;
      // Uebergabe der Liste
      List result = null;
      // Zu ladene Liste
      GFeuartObject[] list = null;
      try {
        log.debug("Daten aus Tabelle 'g_feuart' mit refkey " + refkey
            + " werden geladen");
        criteria = sess.createCriteria(GFeuartObject.class);
        criteria.add(Restrictions.eq("refkey", refkey));
        if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
          // Ordering is applied only when the flag is set; otherwise the database decides the
          // order.
          criteria.addOrder(Order.asc("ref_geheimk"));
        }
        result = criteria.list();
        // Converts to a typed array of exactly the result size; an empty result gives an empty
        // array.
        if (result != null) {
          // Umwandeln der Liste in ein Array
          list = (GFeuartObject[]) result.toArray(new GFeuartObject[result
              .size()]);
        }
        log.debug("Daten aus Tabelle 'g_feuart' mit refkey " + refkey
            + " erfolgreich geladen");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      // Setzen der Rueckgabeparameter
      log.debug("R\u00fcckgabeparameter <- " + list);
      return list;
    } else {
      log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey
          + ") oder sess (" + sess + ") nicht korrekt");
    }
  }
  
  /**
   * Alle Feuerungsarten eines Betriebes loeschen.
   * 
   * @param refkey Eintragsschluessel des Kopfsatzes (Unternehmen)
   * @param sess Session
   * @throws ParameterException Parameter nicht korrekt
   * @throws ApplicationException Anwendungsfehler
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public void deleteEintraege(Long refkey, Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> sess: " + sess);
    if (refkey != null && refkey >= 0 && sess != null) {
      // Uebergabe der Liste
      GFeuartObject[] list = null;
      try {
        log.info("Daten aus Tabelle 'g_feuart' mit refkey " + refkey
            + " werden gel\u00F6scht");
        // Entries are loaded and then deleted one at a time through the session, so Hibernate
        // delete handling applies to each one.
        list = loadEintraege(refkey, sess);
        if (list != null) {
          for (int i = 0; i < list.length; i++) {
            if (list[i] != null) {
              sess.delete(list[i]);
              if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
              }
              if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
              }
            }
          }
        }
        log.info("Daten aus Tabelle 'g_feuart' mit refkey " + refkey
            + " erfolgreich gel\u00F6scht");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      log.debug("Methodenende");
      return;
    } else {
      log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey
          + ") oder sess (" + sess + ") nicht korrekt");
    }
  }
  
  /**
   * Alle uebergebenen Feuerungsarten eines Betriebes hinzufuegen.
   * 
   * @param refkey Eintragsschluessel des Kopfsatzes (Unternehmen)
   * @param item Liste mit den Informationen ueber uebergebene Eintraege
   * @param saveDisableFields true, wenn Felder, die sonst nicht im GUI
   *        uebermittelt werden, gesichert werden sollen
   * @param sess Session
   * @throws ParameterException Parameter nicht korrekt
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public void addEintraege(Long refkey, String[] item, boolean saveDisableFields, Session sess)
      throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> sess: " + sess);
    // Only null is checked here. A negative refkey still ends in ParameterException because
    // deleteEintraege rejects it before anything is saved.
    if (refkey != null && sess != null) {
      try {
        log.info("Daten in Tabelle 'g_feuart' werden hinzugef\u00FCgt");
        // Mit der DeleteEintraege entfernen sie alle Daten des
        // Hauptgegenstandes
        deleteEintraege(refkey, sess);
        if (item != null) {
          for (int i = 0; i < item.length; i++) {
            // Each array element becomes its own row, so duplicates are saved twice and a null
            // element is saved with a null feuartnr.
            GFeuartObject itemValue = new GFeuartObject();
            itemValue.setRefkey(refkey);
            itemValue.setFeuartnr(item[i]);
            sess.save(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
              sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
              sess.clear();
            }
          }
        }
        log.info("Daten in Tabelle 'g_feuart' erfolgreich hinzugef\u00FCgt");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      log.debug("Methodenende");
      return;
    } else {
      log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey
          + ") oder sess (" + sess + ") nicht korrekt");
    }
  }
  
  /**
   * Alle Feuerungsarten eines Betriebes pruefen.
   * 
   * @param refkey Eintragsschluessel des Kopfsatzes (Unternehmen)
   * @param bland Bundeslandkennung fuer die Pruefmerkmale
   * @param jahr Bezeichnung des Berichtsjahres
   * @param oPruef Pruefungsobjekt
   * @param userObject Benutzerobjekt
   * @param sess Session
   * @return Pruefungsobjekt
   * @throws ParameterException Parameter nicht korrekt
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public PruefObject pruefeEintraege(Long refkey, String bland, String jahr,
      PruefObject oPruef, UserObject userObject, Session sess)
      throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> oPruef: " + oPruef);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    // Here refkey must be greater than 0, while the load and delete methods also accept 0.
    if (refkey != null && refkey > 0 && !BasicFunktionBean.isEmpty(bland)
        && !BasicFunktionBean.isEmpty(jahr) && userObject != null
        && sess != null) {
      // Bean zum Laden der Pruefmerkmale von g_feuart
      ZPruefBean zPruefBean = new ZPruefBean();
      // Uebergabe der Liste
      GFeuartObject[] list = null;
      // Level 0 means message lines get no indentation.
      int ebene = 0;
      if (Constants.CONFIG_MODULKRITERIEN) {
        qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject,
            sess);
      } else {
        if (qry == null) {
          qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject,
              sess);
        }
      }
      // Laden der Liste aus der Datenbank
      list = loadEintraege(refkey, sess);
      if (list != null) {
        for (int i = 0; i < list.length; i++) {
          // The same oPruef is passed through every entry, so results from all entries build up in
          // one object.
          oPruef = pruefeEintrag(list[i], qry, ebene, oPruef, userObject, sess);
        }
      }
      // Setzen der Rueckgabeparameter
      log.debug("R\u00fcckgabeparameter <- " + oPruef);
      return oPruef;
    } else {
      log.warn("Methodenparameter refkey (" + refkey + "), bland (" + bland
          + "), jahr (" + jahr + "), userObject (" + userObject
          + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey
          + "), bland (" + bland + "), jahr (" + jahr + "), userObject ("
          + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
  }
  
  /**
   * Einen Eintrag einer Feuerungsart pruefen.
   * 
   * @param item Objekt mit den Informationen ueber den Eintrag
   * @param qry Pruefmerkmale
   * @param ebene Ebene
   * @param oPruef Pruefungsobjekt
   * @param userObject Benutzerobjekt
   * @param sess Session
   * @return Pruefungsobjekt
   * @throws ParameterException Parameter nicht korrekt
   * @throws HibernateException HibernateException
   * @throws Exception Exception
   */
  public PruefObject pruefeEintrag(GFeuartObject item, ZPruefObject[] qry,
      int ebene, PruefObject oPruef, UserObject userObject, Session sess)
      throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> qry: " + qry);
    log.debug("Methodenparameter -> ebene: " + ebene);
    log.debug("Methodenparameter -> oPruef: " + oPruef);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    // oPruef is not checked here but is used below, so the caller must pass a non-null object. An
    // empty qry leaves oPruef unchanged.
    if (item != null && qry != null && userObject != null && sess != null) {
      // Datensatz mit den Metadaten der Pr\u00FCfmerkmale (Nr, Typ, SQL)
      ZPruefObject zpruef = null;
      GFeuartObject oGFeu = null;
      // SQL-Criteria fuer die aktuelle Pruefung
      String modulWhere = "";
      // SQL-Join fuer die aktuelle Pruefung
      String modulJoin = "";
      // Felder fuer die Platzhalter in der Pruefmeldung
      String modulFields = "";
      // Text fuer die aktuelle Pruefmeldung
      String text = "";
      // Anfang und Ende eines Feldnamens in der Feldliste
      int iAnf = 0, iEnd = 0;
      // Schluessel des zu pruefenden Eintrags
      Long intkey = null;
      // Schluessel des bei der Pruefung gefundenen Eintrags
      Long refkey = null;
      int i = 0;
      // Anzahl Fehler bzw. Warnungen in der aktuellen Pruefung
      int errors = 0, warns = 0;
      String sField = "", sVal = "";
      intkey = item.getIntkey();
      try {
        log.debug("Gesamt-Eintragsmenge aus Tabelle 'g_feuart' wird geladen");
        // Alle Pruefmerkmale fuer den Eintrag durchlaufen
        if (qry != null && qry.length > 0) {
          for (int j = 0; j < qry.length; j++) {
            // Counts criteria checked, not hits. With 5 criteria and 3 entries, records grows by
            // 15 over a pruefeEintraege call.
            i++;
            zpruef = qry[j];
            refkey = null;
            if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
              // For example, intkey 42 gives " g_feuart.intkey = 42 AND <xwhere>". Each criterion
              // is therefore tested against this one entry only.
              modulWhere = " " + DATATABLE + ".intkey = " + intkey + " AND "
                  + zpruef.getXwhere();
            } else {
              modulWhere = " " + DATATABLE + ".intkey = " + intkey;
            }
            if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
              modulJoin = " " + zpruef.getXjoin();
            } else {
              modulJoin = "";
            }
            oPruef.setVal1(null);
            // A "$" criterion is rejected only after the where clause has been built. The
            // exception ends the whole check run for this entry, and nothing from earlier criteria
            // is added to oPruef.
            if ("$".equals(zpruef.getXwhere())) {
              // Sonderpruefungen mit $ werden hier nicht unterstuetzt
              throw new IllegalArgumentException("Special check for $ not supported.");
            } else if (Constants.CONFIG_PRUEF_HQL) {
              // Hibernate Query Language (HQL)
              oGFeu = (GFeuartObject) sess.createQuery(
                  "FROM GFeuartObject " + DATATABLE + " WHERE "
                      + modulWhere).uniqueResult();
              if (oGFeu != null) {
                refkey = oGFeu.getIntkey();
              }
            } else {
              // Zusammengesetztes SQL
              refkey = (Long) SQLBasicFunktionBean.findDBValue(
                  "distinct " + DATATABLE + ".intkey", DATATABLE + modulJoin,
                  modulWhere, Hibernate.LONG, sess);
            }
            // Wenn Nr nicht vergeben ->kein Eintrag gefunden ->kein
            // Err/War
            if (refkey != null) {
              // Each hit adds one line: a newline, ebene spaces of indentation, then the type,
              // number and description, e.g. "Fehler 12 - <beschreibung>".
              text += "\n" + BasicFunktionBean.replicate(" ", ebene);
              // Any type other than "e" is labelled "Hinweis", but below only "w" is counted as a
              // warning. Other types add text without raising either counter.
              text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
              text += " " + zpruef.getNr();
              text += " - " + zpruef.getBeschreibung();
              if (Constants.CONFIG_PRUEF_FIELDS) {
                modulFields = zpruef.getXfields();
                // xfields is a semicolon list of qualified fields. For example
                // "g_feuart.feuartnr;x.y" fills the placeholders "$feuartnr" and "$y" in the
                // message. Empty segments such as ";;" are skipped, and the loop ends once the
                // list is used up.
                while (!BasicFunktionBean.isEmpty(modulFields)) {
                  sField = "";
                  iAnf = 0;
                  iEnd = modulFields.indexOf(";", iAnf);
                  if (iEnd == -1) {
                    sField = modulFields.substring(iAnf);
                    modulFields = "";
                  } else {
                    sField = modulFields.substring(iAnf, iEnd);
                    modulFields = modulFields.substring(iEnd + 1);
                  }
                  if (BasicFunktionBean.isNotEmpty(sField)) {
                    /* Wenn keine Belegung des Zielfeldes uebergeben wurde... */
                    if (BasicFunktionBean.isEmpty(oPruef.getVal1())) {
                      // ...wird der Feldwert aus der Datenbank geladen.
                      sVal = (String) SQLBasicFunktionBean.findDBValue(
                          "distinct " + sField,
                          DATATABLE + modulJoin,
                          modulWhere, Hibernate.STRING, sess);
                    } else {
                      /* ...ansonsten val1 uebernehmen. */
                      sVal = oPruef.getVal1();
                    }
                    if (BasicFunktionBean.isEmpty(sVal)) {
                      sVal = BasicFunktionBean.defaultString(sVal);
                    }
                    // Only the part after the first dot is used as the placeholder name. With no
                    // dot, indexOf gives -1, so the substring starts at 0 and the whole name is
                    // kept.
                    sField = sField.substring((sField.indexOf(".") + 1));
                    // replaceAll works on the whole text gathered so far in this call, so a
                    // "$name" placeholder left in an earlier message line is filled with the
                    // current criterion's value as well.
                    text = BasicFunktionBean.replaceAll(text, "$" + sField,
                        BasicFunktionBean.defaultString(BasicFunktionBean
                            .changeStringNull(sVal)));
                  }
                }
              }
              if ("e".equals(zpruef.getTyp())) {
                errors++;
              } else if ("w".equals(zpruef.getTyp())) {
                warns++;
              }
            }
          }
          // Either way the gathered text is appended to oPruef exactly once. After a hit it is
          // appended here and cleared, so the next line adds nothing.
          if ((errors + warns) > 0) {
            oPruef.setText(oPruef.getText() + text);
            text = "";
          }
          oPruef.setText(oPruef.getText() + text);
          // Counters are added to the values already in oPruef, so totals build up across entries
          // and across calls sharing the same object.
          oPruef.setErrors(oPruef.getErrors() + errors);
          oPruef.setWarns(oPruef.getWarns() + warns);
          oPruef.setRecords(oPruef.getRecords() + i);
        }
        log.debug("Gesamt-Eintragsmenge aus Tabelle 'g_feuart' erfolgreich geladen");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      // Setzen der Rueckgabeparameter
      log.debug("R\u00fcckgabeparameter <- " + oPruef);
      return oPruef;
    } else {
      log.warn("Methodenparameter item (" + item + "), qry (" + qry
          + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item
          + "), qry (" + qry + "), userObject (" + userObject
          + ") oder sess (" + sess
          + ") nicht korrekt");
    }
  }
}
