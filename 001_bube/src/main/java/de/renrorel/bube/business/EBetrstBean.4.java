package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Data access for table e_betrst. Methods taking a Session work inside the caller's transaction.
 * setGeheimk without a session opens, commits and closes its own.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {

  private static final Logger log = Logger.getLogger(EBetrstBean.class);

  private static final Logger database = Logger.getLogger("database");

  /**
   * Geheimhaltung setzen
   * @param intkey Intkey
   * @param userObject UserObject
   * @throws ParameterException Parameterfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  public void setGeheimk(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    // A null or negative intkey or a null user is rejected before any session is opened.
    if (intkey!=null && intkey>=0 && userObject!=null) {
      Session sess = null;
      Transaction trx = null;
      // Failures while opening are only logged and rethrown. No rollback is tried, since no
      // transaction may exist yet.
      try {
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      }
      catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      }
      catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      try {
        setGeheimk(intkey,userObject,sess);
        // Both branches commit the transaction begun above; the config flag only selects how it is
        // reached.
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          sess.getTransaction().commit();
        }
        else {
          trx.commit();
        }
        database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        // A rollback failure is thrown in place of the original exception, which then survives
        // only in the log.
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess!=null && sess.getTransaction()!=null) {
              sess.getTransaction().rollback();
            }
          }
          else {
            if (trx!=null) {
              trx.rollback();
            }
          }
        }
        catch (Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      }
      catch (Exception ex) {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess!=null && sess.getTransaction()!=null) {
              sess.getTransaction().rollback();
            }
          }
          else {
            if (trx!=null) {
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
        // The session is closed on every path after the transaction began. An exception from close
        // replaces any exception already on its way out.
        if (sess!=null) {
          try {
            sess.close();
          }
          catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }
      log.debug("Methodenende");
    }
    else {
      log.warn("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
    }
  }

  /**
   * Daten aus E_BETRST laden
   * @param intkey Intkey
   * @param userObject UserObject
   * @param sess Session
   * @return Geladener Eintrag
   * @throws ParameterException Parameterfehler
   * @throws ApplicationException Applikationsfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  @SuppressWarnings("unchecked")
  public EBetrstObject loadEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if (intkey!=null && intkey>=0 && userObject!=null && sess!=null) {
      Criteria criteria = null;
      EBetrstObject item = null;
      try {
        log.debug("Daten aus Tabelle 'e_betrst' mit intkey "+intkey+" werden geladen");
        criteria = sess.createCriteria(EBetrstObject.class);
        // Permission restrictions go on before the id restriction. A row outside the user's rights
        // looks exactly like a missing row.
        criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria, userObject);
        criteria.add(Restrictions.idEq(intkey));
        item = (EBetrstObject)criteria.uniqueResult();
        // No match, including one hidden by permissions, ends in ApplicationException, so this
        // method never returns null.
        if (item!=null && intkey.equals(item.getIntkey())) {
          log.debug("Daten aus Tabelle 'e_betrst' mit intkey "+intkey+" erfolgreich geladen");
        }
        else {
          log.warn("Keine Daten in Tabelle 'e_betrst' zur intkey "+intkey+" vorhanden");
          throw new ApplicationException("Keine Daten in Tabelle 'e_betrst' zur intkey "+intkey+" vorhanden");
        }
      }
      catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      }
      catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      log.debug("Rückgabeparameter <- "+item);
      return item;
    }
    else {
      log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
  }

  /**
   * Daten mittels RefKey aus E_BETRST laden
   * @param refkey Key
   * @param userObject UserObject
   * @param sess Session
   * @return Geladener Eintrag
   * @throws ParameterException Parameterfehler
   * @throws ApplicationException Applikationsfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  @SuppressWarnings("unchecked")
  public EBetrstObject loadSArbRefEintrag(Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if (refkey!=null && refkey>=0 && userObject!=null && sess!=null) {
      Criteria criteria = null;
      EBetrstObject item = null;
      try {
        log.debug("Daten aus Tabelle 'e_betrst' mit refkey "+refkey+" werden geladen");
        criteria = sess.createCriteria(EBetrstObject.class);
        criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria, userObject);
        criteria.add(Restrictions.eq("refkey", refkey));
        // Unlike loadEintrag, no match returns null instead of throwing. Several rows with the
        // same refkey make uniqueResult throw a HibernateException.
        item = (EBetrstObject)criteria.uniqueResult();
        // A mismatch only skips the debug line; the item is still returned.
        if (item!=null && refkey.equals(item.getRefkey())) {
          log.debug("Daten aus Tabelle 'e_betrst' mit refkey "+refkey+" erfolgreich geladen");
        }
      }
      catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      }
      catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      log.debug("Rückgabeparameter <- "+item);
      return item;
    }
    else {
      log.warn("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
  }

  /**
   * Daten in E_BETRST speichern
   * @param item Eintrag
   * @param userObject UserObject
   * @param rechteBean RechteBean
   * @param checkRechte Rechte prüfen
   * @param saveDisableFields Daten der Sperrfelder speichern
   * @param isImport Import?
   * @param sess Session
   * @throws ParameterException Parameterfehler
   * @throws ApplicationException Applikationsfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  public void saveEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isImport, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> isImport: " + isImport);
    log.debug("Methodenparameter -> sess: " + sess);
    if (item!=null && userObject!=null && rechteBean!=null && sess!=null) {
      SArbBean sArbBean = new SArbBean();
      EBetrstObject itemValue = null;
      // Taken once, so Aenddat and Laenddat get the same instant within one save.
      Date datum = new Date();
      PruefObject oPruef = new PruefObject();
      try {
        log.info("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" werden gespeichert");
        // The stored row is loaded under the user's visibility rules and then modified. Fields not
        // set below keep their stored values. A row the user may not see fails here with
        // ApplicationException.
        itemValue = loadEintrag(item.getIntkey(), userObject, sess);
        if (itemValue==null) {
          log.warn("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
          throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
        }
        // Both reset flags compare stored against incoming values before any setter runs, so they
        // must stay ahead of the copying below. They depend on what was sent, not on whether the
        // rights checks later let the group be written.
        boolean resetPruefstatusG = false;
        if (CommonUtils.isNotEqual(itemValue.getGeheimpd(), item.getGeheimpd()) || 
          CommonUtils.isNotEqual(itemValue.getGeheimpdz(), item.getGeheimpdz()))  
        {
          resetPruefstatusG = true;
        }
        boolean resetPruefstatusL = false;
        if (CommonUtils.isNotEqual(itemValue.getBname1(), item.getBname1()) || 
          CommonUtils.isNotEqual(itemValue.getBname2(), item.getBname2()) || 
          CommonUtils.isNotEqual(itemValue.getBstrasse(), item.getBstrasse()) || 
          CommonUtils.isNotEqual(itemValue.getBnr(), item.getBnr()) || 
          CommonUtils.isNotEqual(itemValue.getBplzstr(), item.getBplzstr()) || 
          CommonUtils.isNotEqual(itemValue.getBort(), item.getBort()) || 
          CommonUtils.isNotEqual(itemValue.getBortstl(), item.getBortstl()) || 
          CommonUtils.isNotEqual(itemValue.getBpfach(), item.getBpfach()) || 
          CommonUtils.isNotEqual(itemValue.getBplzf(), item.getBplzf()) || 
          CommonUtils.isNotEqual(itemValue.getName1(), item.getName1()) || 
          CommonUtils.isNotEqual(itemValue.getName2(), item.getName2()) || 
          CommonUtils.isNotEqual(itemValue.getStrasse(), item.getStrasse()) || 
          CommonUtils.isNotEqual(itemValue.getNr(), item.getNr()) || 
          CommonUtils.isNotEqual(itemValue.getPlzstr(), item.getPlzstr()) || 
          CommonUtils.isNotEqual(itemValue.getOrt(), item.getOrt()) || 
          CommonUtils.isNotEqual(itemValue.getGemde(), item.getGemde()) || 
          CommonUtils.isNotEqual(itemValue.getOrtstl(), item.getOrtstl()) || 
          CommonUtils.isNotEqual(itemValue.getPlzf(), item.getPlzf()) || 
          CommonUtils.isNotEqual(itemValue.getPfach(), item.getPfach()) || 
          CommonUtils.isNotEqual(itemValue.getNace(), item.getNace()) || 
          CommonUtils.isNotEqual(itemValue.getEmail(), item.getEmail()) || 
          CommonUtils.isNotEqual(itemValue.getSname(), item.getSname()) || 
          CommonUtils.isNotEqual(itemValue.getStelefon(), item.getStelefon()) || 
          CommonUtils.isNotEqual(itemValue.getSfax(), item.getSfax()) || 
          CommonUtils.isNotEqual(itemValue.getSemail(), item.getSemail()) || 
          CommonUtils.isNotEqual(itemValue.getBemerk(), item.getBemerk()))   
        {
          resetPruefstatusL = true;
        }
        if (saveDisableFields) {
          itemValue.setRefkey(item.getRefkey());
          itemValue.setAkz(item.getAkz());
          itemValue.setEjahr(item.getEjahr());
          itemValue.setAstnr(item.getAstnr());
          itemValue.setJahr(item.getJahr());
          itemValue.setBehnr(item.getBehnr());
          itemValue.setLand(item.getLand());
          itemValue.setAbgabe(item.getAbgabe());
          itemValue.setAbgabel(item.getAbgabel());
          // Both Bearb values empty gives "00". A non-empty incoming value wins. An empty incoming
          // value keeps a non-empty stored one.
          if (BasicFunktionBean.isEmpty(itemValue.getBearb()) && BasicFunktionBean.isEmpty(item.getBearb())) {
            itemValue.setBearb("00");
          }
          else {
            if (BasicFunktionBean.isNotEmpty(item.getBearb())) {
              itemValue.setBearb(item.getBearb());
            }
          }
          itemValue.setPruefdb(item.getPruefdb());
          itemValue.setFreigabe(item.getFreigabe());
        }
        else {
          itemValue.setPruefdb(null);
          if ("01".equals(item.getBearb())) {
            itemValue.setFreigabe(null);
          }
        }
        // The caller's Aenddat is used only when system dates are switched off and one was sent.
        // Otherwise the shared timestamp from the start of the method is used.
        if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat()!=null) {
          itemValue.setAenddat(item.getAenddat());
        }
        else {
          itemValue.setAenddat(datum);
        }        
        // This reads Bearb after the locked-field handling above, so it sees the value about to be
        // stored. Laenddat is touched only for "01".
        if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
          if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat()!=null) {
            itemValue.setLaenddat(item.getLaenddat());
          }
          else {
            itemValue.setLaenddat(datum);
          }
        }
        if (saveDisableFields) {
          itemValue.setRefkatbt(item.getRefkatbt());
          itemValue.setRefkatbs(item.getRefkatbs());
          itemValue.setDatenhht(item.getDatenhht());
        }
        // Each colour group is copied from item only when rights are not checked or the page right
        // is "RW". Otherwise the stored values stay, so a missing right silently keeps the old
        // data.
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null))) {
          itemValue.setGemde(item.getGemde());
          itemValue.setBname1(item.getBname1());
          itemValue.setBname2(item.getBname2());
          itemValue.setBstrasse(item.getBstrasse());
          itemValue.setBnr(item.getBnr());
          itemValue.setBplzstr(item.getBplzstr());
          itemValue.setBort(item.getBort());
          itemValue.setBortstl(item.getBortstl());
          itemValue.setBplzf(item.getBplzf());
          itemValue.setBpfach(item.getBpfach());
          itemValue.setName1(item.getName1());
          itemValue.setName2(item.getName2());
          itemValue.setStrasse(item.getStrasse());
          itemValue.setNr(item.getNr());
          itemValue.setPlzstr(item.getPlzstr());
          itemValue.setOrt(item.getOrt());
          itemValue.setOrtstl(item.getOrtstl());
          itemValue.setPlzf(item.getPlzf());
          itemValue.setPfach(item.getPfach());
          itemValue.setNace(item.getNace());
          itemValue.setGeheimpd(item.getGeheimpd());
          itemValue.setGeheimpdz(item.getGeheimpdz());
          itemValue.setEmail(item.getEmail());
        }
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_weiss", false, null))) {
          itemValue.setSname(item.getSname());
          itemValue.setSemail(item.getSemail());
          itemValue.setStelefon(item.getStelefon());
          itemValue.setSfax(item.getSfax());
        }
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_blau", false, null))) {
          itemValue.setBemerk(item.getBemerk());
        }
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_gruen", false, null))) {
          itemValue.setPruefg(item.getPruefg());
          itemValue.setPruefl(item.getPruefl());
          itemValue.setBbemerk(item.getBbemerk());
        }
        // These resets run after the green group copy and override any Pruefg/Pruefl sent by the
        // caller. They apply only when isBetrieb is true for the user.
        if (resetPruefstatusG && isBetrieb(userObject)) {
          itemValue.setPruefg("02");
        }
        if (resetPruefstatusL && isBetrieb(userObject)) {
          itemValue.setPruefl("01");
        }
        // This method never commits or closes the session; the caller owns both. After a clear,
        // itemValue is detached.
        sess.update(itemValue);
        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
          sess.flush();
        }
        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
          sess.clear();
        }
        log.info("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");
        // Master data matching runs after the update, in the same session and transaction. It is
        // skipped for imports and for rows without refkey. A failure here propagates to the
        // caller.
        if (Constants.CONFIG_STAMMDATENABGLEICH && !isImport && itemValue.getRefkey()!=null) {
          oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(), oPruef, userObject, sess);
        }
      }
      catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      }
      catch (Exception ex) {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      log.debug("Methodenende");
    }
    else {
      log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
    }
  }

}
