package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZGkznrObject;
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
 * Database operations on table z_gkznr. Rows are matched by the property refiben, which the refkey
 * and ibenKey parameters fill. userObject is validated by the public methods but never used in a
 * query.
 */
public class ZGkznrBean implements Serializable
{
  private static final long serialVersionUID = 151976562430367936L;

  private static final Logger log = Logger.getLogger(ZGkznrBean.class);

  private static final Logger database = Logger.getLogger("database");
  
  /**
   * Key number for the class ZGkznrBean to connect with the facade server
   */ 
  public static final String CLASS_KEY = "ZGkznrBean";

  /**
   * Database table name
   */
  public static final String DATATABLE = "z_gkznr";


  // -------------------------------------------------------------------------------------------
  // ----------------------------------------  LOAD  -------------------------------------------
  // -------------------------------------------------------------------------------------------

  /**
   * Load all gkznr values for the referenced object "refkey" in an own transaction
   *
   * @param refkey Long - Key number of referenced object
   * @param userObject UserObject - The user who wants to edit his table
   * @return String[] - List of gkznr values
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public String[] loadListe(final Long refkey, final UserObject userObject) 
    throws ParameterException, HibernateException, Exception 
  {
    log.debug("Loading list of refkey " + refkey  + " for userObject " + userObject);

    // Parameters are checked before a session is opened, so a bad call never opens one.
    checkParameter(refkey, userObject);

    Session sess = null;
    Transaction trx = null;
    String[] sGkznrs = null;
    try {      
      // This overload owns its session and transaction: it commits on success, rolls back on any
      // exception, and always closes the session.
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
      sGkznrs = loadListe(refkey, userObject, sess);
      commit(sess, trx);
    }  catch( final Exception ex ) {
      database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      // If the rollback itself fails, its exception is thrown instead of ex.
      rollback(sess, trx);
      throw ex;
    }  finally {
      // An exception from closing the session is thrown from finally. It replaces both the return
      // value and any exception already on its way out.
      closeSession(sess);
    } 

    log.debug("Rückgabeparameter <- " + sGkznrs);
    return sGkznrs;
  }

  /**
   * Load all gkznr values for the referenced object "refkey"
   *
   * @param refkey Long - Key number of referenced object
   * @param userObject UserObject - The user who wants to edit his table
   * @param sess Session - Hibernate session
   * @return String[] - List of gkznr values
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public String[] loadListe(final Long refkey, final UserObject userObject, final Session sess) 
    throws ParameterException, HibernateException, Exception 
  {
    log.debug("Loading list of refkey " + refkey  + " for userObject " + userObject +" with Session" + sess);
    
    checkParameter(refkey, userObject, sess);

    String[] sGkznrs = null;
    try {      
      log.debug("Gesamt-Eintragsmenge aus Tabelle 'z_gkznr' wird geladen");
      ZGkznrObject[] list = loadEintraege(refkey, userObject, sess);
      if (list != null){
        // Here an empty result gives an empty array, not null. Null entries leave null slots.
        sGkznrs = new String[list.length];
        for (int i = 0; i < list.length; i++) {
          if (list[i] != null){
            sGkznrs[i] = list[i].getGkznr();
          }
        }
      }
      log.debug("Gesamt-Eintragsmenge aus Tabelle 'z_gkznr' erfolgreich geladen");
    }  catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    } 

    log.debug("Rückgabeparameter <- "+sGkznrs);
    return sGkznrs;
  }

  /**
   * Load all gkznr entries for the referenced object "refkey"
   *
   * @param refkey Long - Key number of referenced object
   * @param userObject UserObject - The user who wants to edit his table
   * @param sess Session - Hibernate session
   * @return ZGkznrObject[] - Array of referenced items 
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public ZGkznrObject[] loadEintraege( final Long refkey, final UserObject userObject, final Session sess ) 
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    log.debug("Loading list of refkey " + refkey  + " for userObject " + userObject + " with Session" + sess);
    
    checkParameter(refkey, userObject, sess);

    Criteria criteria = null;
    List<ZGkznrObject> result = null;
    ZGkznrObject[] list = null;
    try {
      log.debug("Daten aus Tabelle 'z_gkznr' mit refkey "+refkey+" werden geladen");
      criteria = sess.createCriteria(ZGkznrObject.class);
      // Only refiben is filtered, so userObject does not restrict which rows are returned.
      criteria.add(Restrictions.eq("refiben", refkey));
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) 
        criteria.addOrder(Order.asc("gkznr"));
      result = criteria.list();
      if (result != null) 
        list = result.toArray(new ZGkznrObject[result.size()]);
      log.debug("Daten aus Tabelle 'z_gkznr' mit refkey "+refkey+" erfolgreich geladen");
    } catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Rückgabeparameter <- "+list);
    return list;
  }

  /**
   * Load all gkznr entries of the user "ibenKey"
   *
   * @param ibenKey Long - Key number of referenced object
   * @param sess Session - Hibernate session
   * @return ZGkznrObject[] - Array of referenced items 
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  private ZGkznrObject[] loadIBenEintraege( final Long ibenKey, final Session sess ) 
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    log.debug("Loading iben_list of ibenKey "+ibenKey+" with Session" + sess);
    
    // This check accepts negative keys and takes no userObject. The result is never sorted,
    // whatever CONFIG_HIBERNATE_ORDER_LIST says.
    checkParameter(ibenKey, sess);

    Criteria criteria = null;
    List<ZGkznrObject> result = null;
    ZGkznrObject[] list = null;
    try {
      criteria = sess.createCriteria(ZGkznrObject.class);
      criteria.add(Restrictions.eq("refiben", ibenKey));
      result = criteria.list();
      if (result != null) 
        list = result.toArray(new ZGkznrObject[result.size()]);
    } catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    return list;
  }

  /**
   * Load the entry with the given gkznr for the referenced object "refkey"
   *
   * @param gkznr String - gkznr value
   * @param refkey Long - Key number of referenced object
   * @param userObject UserObject - The user who wants to edit his table
   * @param sess Session - Hibernate session
   * @return ZGkznrObject - The referenced item 
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws ApplicationException Will be fired if no entry exists
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public ZGkznrObject loadEintrag(String gkznr, Long refkey, UserObject userObject, Session sess ) 
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    log.debug("Loading Item of gkznr " + gkznr + ", refkey " + refkey + " for userObject " + userObject + " with Session" + sess);
    
    checkParameter(gkznr, refkey, userObject, sess );

    Criteria criteria = null;
    ZGkznrObject item = null;
    try {
      log.debug("Daten aus Tabelle 'z_gkznr' mit refkey "+refkey+" werden geladen");
      criteria = sess.createCriteria(ZGkznrObject.class);
      criteria.add(Restrictions.eq("refiben", refkey));
      criteria.add(Restrictions.eq("gkznr", gkznr));
      // uniqueResult() throws if more than one row matches, so each pair of refiben and gkznr has
      // to be unique for this lookup.
      item = (ZGkznrObject) criteria.uniqueResult();
      // A missing row is an error, not a null return. The ApplicationException is also logged by
      // the catch below before it leaves the method.
      if (item == null || !refkey.equals(item.getRefiben())) {
        log.warn("Keine Daten in Tabelle 'z_gkznr' zur refkey "+refkey+" vorhanden");
        throw new ApplicationException("Keine Daten in Tabelle 'z_gkznr' zur refkey "+refkey+" vorhanden");
      }
      log.debug("Daten aus Tabelle 'z_gkznr' mit refkey "+refkey+" erfolgreich geladen");
    } catch( final Exception ex  ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Rückgabeparameter <- "+item);
    return item;
  }


  // ---------------------------------------------------------------------------------------------
  // ----------------------------------------  DELETE  -------------------------------------------
  // ---------------------------------------------------------------------------------------------

  /**
   * Delete all gkznr entries for the referenced object "refkey"
   *
   * @param refkey Long - Key number of referenced object
   * @param userObject UserObject - The user who wants to edit his table
   * @param sess Session - Hibernate session
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public void deleteEintraege(final Long refkey, final UserObject userObject, final Session sess ) 
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    log.debug("Deleting Item of refkey " + refkey + " for userObject " + userObject + " with Session" + sess);

    checkParameter(refkey, userObject, sess);

    try {
      log.info("Daten aus Tabelle 'z_gkznr' mit refkey "+refkey+" werden gelöscht");
      final ZGkznrObject[] list = loadEintraege( refkey, userObject, sess );
      deleteItems(sess, list);
      log.info("Daten aus Tabelle 'z_gkznr' mit refkey "+refkey+" erfolgreich gelöscht");
    } catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
  }

  /**
   * Delete all gkznr entries of the user "ibenKey"
   *
   * @param ibenKey Long - Key number of referenced object
   * @param sess Session - Hibernate session
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public void deleteEintraegeOfUser(final Long ibenKey, final Session sess ) 
    throws ParameterException, ApplicationException, HibernateException, Exception
  {
    log.debug("Deleting all gkznr for userObject " + ibenKey + " with Session" + sess);
    
    // Negative keys pass this check, unlike in deleteEintraege.
    checkParameter(ibenKey, sess);

    try {
      final ZGkznrObject[] list = loadIBenEintraege( ibenKey, sess ); 
      deleteItems(sess, list);
    } catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
  }

  // --------------------------------------------------------------------------------------------
  // -----------------------------------------  ADD  --------------------------------------------
  // --------------------------------------------------------------------------------------------

  /**
   * Replaces all gkznr entries for the referenced object "refkey" with the given ones
   *
   * @param refkey Long - Key number of referenced object 
   * @param item String[] - gkznr values to save
   * @param userObject UserObject - The user who wants to edit his table
   * @param sess Session - Hibernate session
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public void addEintraege(final Long refkey, final String[] item, final UserObject userObject, final Session sess) 
    throws ParameterException, HibernateException, Exception
  {
    log.debug("Adding " + (item!=null?item.length:0) + " items of refkey " + refkey + " for userObject " + userObject + " with Session" + sess);

    checkParameter(refkey, userObject, sess);

    ZGkznrObject itemValue = null;
    try {
      log.info("Daten in Tabelle 'z_gkznr' werden hinzugefügt");
      // Existing rows go first, so the call replaces the whole set. A null or empty item array
      // leaves refkey with no entries. Duplicate and null values in item are saved as separate
      // rows.
      deleteEintraege(refkey, userObject, sess);			

      if (item != null){
        for (int i=0; i<item.length; i++) {
          itemValue = new ZGkznrObject();
          itemValue.setGkznr(item[i]);
          itemValue.setRefiben(refkey);
          sess.save(itemValue);
          flush(sess);
        }
      }
      log.info("Daten in Tabelle 'z_gkznr' erfolgreich hinzugefügt");
    } catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }     
  }


  /**
   * Add items for list of users (refkeys) with gkznr in table z_gkznr
   *
   * @param gkznr String - gkznr value
   * @param oIBenKeys Object[] - user keys
   * @param userObject UserObject - The user who wants to edit his table
   * @param sess Session - Hibernate session
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public void addIBenEintraege(String gkznr, Object[] oIBenKeys, UserObject userObject, Session sess) 
    throws ParameterException, HibernateException, Exception
  {
    log.debug("Adding " + (oIBenKeys != null?oIBenKeys.length:0) + " items of gkznr " + gkznr + " for userObject "+ userObject + " with Session" + sess);

    // oIBenKeys must not be null, so the null test below always passes, and an empty array does
    // nothing. gkznr itself is not checked.
    checkParameter(oIBenKeys, userObject, sess);

    ZGkznrObject itemValue = null;
    try {
      log.info("Daten in Tabelle 'z_gkznr' werden hinzugefügt");
      if (oIBenKeys != null){
        // gkznr is escaped only for the string literal of the existence check; the unescaped value
        // is stored. Keys already paired with this gkznr are skipped, so repeating the call adds
        // no second row.
        for (int i=0; i<oIBenKeys.length; i++)
        {
          //maskieren
          String maskGkz = SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gkznr));	
          //prüfen ob Datensatz bereits vorhanden
          if (!SQLBasicFunktionBean.checkDataset( "ref_i_ben", "z_gkznr", "ref_i_ben = "+oIBenKeys[i]+" AND gkznr = '"+maskGkz+"'",Hibernate.LONG,sess ) )
          {	
            itemValue = new ZGkznrObject();
            itemValue.setGkznr(gkznr);
            // Each key that reaches this line must be a Long. Any other type throws
            // ClassCastException, after rows for earlier keys have already been saved.
            itemValue.setRefiben((Long)oIBenKeys[i]);
            sess.save(itemValue);
            flush(sess);
            log.info("Daten in Tabelle 'z_gkznr' erfolgreich hinzugefügt");
          }
          else 
            log.info("Daten in Tabelle 'z_gkznr mit ref_i_ben, astnr "+oIBenKeys[i]+", "+gkznr+"' bereits vorhanden");
        }
      }					
    } catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
  }


  /**
   * Update items for list of users (refkeys) with gkznr in table z_gkznr
   *
   * @param oIBenKeys Object[] - user keys
   * @param gkznr   String - Old gkznr value
   * @param gkznr_n String - New gkznr value
   * @param userObject UserObject - The user who wants to edit his table
   * @param sess Session - Hibernate session
   * @throws ParameterException Will be fired if the parameters are wrong
   * @throws HibernateException Will be fired if there is an error with the database
   * @throws Exception Will be fired if there is a different error 
   */
  public void saveIBenEintraege(Object[] oIBenKeys, String gkznr, String gkznr_n, UserObject userObject, Session sess) 
    throws ParameterException, HibernateException, Exception
  {
    log.debug("Adding " + (oIBenKeys != null?oIBenKeys.length:0) + " items of gkznr " + gkznr + " for userObject "+ userObject + " with Session" + sess);

    // Negative keys and a null old gkznr are rejected per key by loadEintrag. gkznr_n is not
    // checked.
    checkParameter(oIBenKeys, userObject, sess);

    ZGkznrObject itemValue = null;
    try {
      log.info("Daten in Tabelle 'z_gkznr' werden geändert");
      if (oIBenKeys != null){
        for (int i=0; i<oIBenKeys.length; i++) {

          // A key without a row for the old gkznr throws ApplicationException and stops the loop.
          // Updates for earlier keys stay in the session, so the caller's transaction decides
          // whether they persist.
          itemValue = loadEintrag( gkznr, (Long)oIBenKeys[i], userObject, sess );
          itemValue.setGkznr( gkznr_n );
          sess.update(itemValue);
          flush(sess);
        } 
      }
      log.info("Daten in Tabelle 'z_gkznr' erfolgreich geändert");
    } catch( final Exception ex ) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
  }

  
  /**
   * Accepts negative keys; used by the methods keyed by ibenKey.
   */
  private void checkParameter(final Long refkey, final Session sess ) throws ParameterException {
    if (refkey == null || sess == null) {
      log.warn("Methodenparameter refkey (" + refkey + ") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess ("+sess+") nicht korrekt");
    }
    return;
  }

  
  /**
   * Rejects null and negative keys and a null userObject.
   */
  private void checkParameter(final Long refkey, final UserObject userObject) throws ParameterException {
    if (refkey == null || refkey < 0 || userObject == null) {
      log.warn("Methodenparameter refkey (" + refkey + ") oder userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder userObject ("+userObject+") nicht korrekt");
    }
    return;    
  }
  
  
  private void checkParameter(final UserObject userObject, final Session sess) throws ParameterException {
    if (userObject == null || sess == null) {
      log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
    return;
  }
  
  
  /**
   * The order of the checks decides which message a call with several bad arguments gets: refkey
   * and userObject are checked before sess.
   */
  private void checkParameter(final Long refkey, final UserObject userObject, final Session sess) throws ParameterException {
    checkParameter(refkey, userObject);
    checkParameter(userObject, sess);
    return;
  }


  private void checkParameter(final String gkznr, final Long refkey, final UserObject userObject, final Session sess) throws ParameterException {
    checkParameter(refkey, userObject, sess);
    if (gkznr == null) {
      log.warn("Methodenparameter gkznr (" + gkznr + ") nicht korrekt");
      throw new ParameterException("Methodenparameter gkznr (" + gkznr + ") nicht korrekt");
    }
    return;
  }


  
  /**
   * userObject and sess are checked before oIBenKeys.
   */
  private void checkParameter(final Object[] oIBenKeys, final UserObject userObject, final Session sess) throws ParameterException {
    checkParameter(userObject, sess);
    if (oIBenKeys == null) {
      log.warn("Methodenparameter oIBenKeys (" + oIBenKeys + ") nicht korrekt");
      throw new ParameterException("Methodenparameter oIBenKeys (" + oIBenKeys + ") nicht korrekt");      
    }
  }

  /**
   * A null list and null elements are skipped. Each row is deleted singly and then flushed or
   * cleared according to the configuration.
   */
  private void deleteItems(final Session sess, final ZGkznrObject[] list) 
  {
    if (list != null){
      for (ZGkznrObject item: list) {
        if (item != null) {
          sess.delete(item);
          flush(sess);
        }
      }
    }
  }
  
  private void commit( final Session sess, final Transaction trx )
  {
    // The flag chooses between the session's current transaction and the trx returned by
    // beginTransaction.
    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
      sess.getTransaction().commit();
    } else {
      trx.commit();
    }
    return;
  }
  
  /**
   * clear() without flush() cancels pending saves, updates and deletes, so
   * CONFIG_HIBERNATE_SESSION_CLEAR on its own drops the work done since the last flush. Clearing
   * also detaches every loaded object; in deleteItems the items still to come are detached when
   * they are deleted.
   */
  private void flush( final Session sess )
  {
    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
      sess.flush();
    }
    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
      sess.clear();
    } 
    return;
  }
    
  private void rollback( final Session sess, final Transaction trx ) throws Exception {
    try {
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // sess is null if getSession() failed, and trx is null if beginTransaction() failed. These
        // checks keep both cases from adding a NullPointerException.
        if (sess != null && sess.getTransaction() != null)
          sess.getTransaction().rollback();
      } else {
        if (trx != null)
          trx.rollback();
      }
    } catch (Exception exc) {
      // The rollback error is rethrown and replaces the exception that triggered the rollback.
      database.error("Rollbackfehler (" + exc + ")");
      throw exc;
    }
  }

  private void closeSession( final Session sess ) throws Exception {
    if (sess != null) {
      try {
        sess.close();
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
  }

}
