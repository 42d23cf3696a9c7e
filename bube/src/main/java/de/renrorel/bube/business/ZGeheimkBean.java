package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.ZGeheimkObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Class to control the database operations of table "z_geheimk"
 *
 */
public class ZGeheimkBean implements Serializable {

  /**
   * Fixed serialization id; changing it makes earlier serialized instances of this bean
   * unreadable.
   */
  private static final long serialVersionUID = -1493975052879898754L;

  private static final Logger log = Logger.getLogger(ZGeheimkBean.class);

  /**
   * Hibernate errors go to the separate "database" logger. All other errors go to the class
   * logger.
   */
  private static final Logger database = Logger.getLogger("database");

  /**
   * Key number for the class ZGeheimkBean to connect with the facade server
   */ 
  public static final String CLASS_KEY = "ZGeheimkBean";
    
  /**
   * Database table name
   */
  public static final String DATATABLE = "z_geheimk";
  
  
  /**
   * Load all secrecy levels for the referenced object "refkey"
   *
   * @param reftable String - Name of the referenced table
   * @param refkey Long - Key number of referenced object
   * @param sess Session - Hibernate session
   * @return String[] - Secrecy levels array
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public String[] loadListe( String reftable, Long refkey, Session sess ) throws ParameterException, HibernateException, Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> reftable: "+reftable);
    log.debug("Methodenparameter -> refkey: "+refkey);
    log.debug("Methodenparameter -> sess: "+sess);
    
    // A negative refkey is rejected here. addEintraege relies on the same check in
    // deleteEintraege, because its own check does not test for negative keys.
    if (BasicFunktionBean.isEmpty(reftable) || refkey == null || refkey < 0 || sess == null ) {
    
      log.warn("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
    
    }
    ZGeheimkObject[] list = null;
    String[] sGeheimks = null;
    try {
    log.debug("Gesamt-Eintragsmenge aus Tabelle 'z_geheimk' wird geladen");
    list = loadEintraege( reftable, refkey, sess );
      if (list != null){
        for (int i = 0; i < list.length; i++) {
          if (list[i] != null)
          {
            // The array is created only at the first non-null entry and is sized to the whole
            // result. An empty result therefore returns null, not an empty array. Null entries
            // leave null slots; for example, three rows with the middle one null give {a, null,
            // c}.
            if( sGeheimks == null )
              sGeheimks = new String[list.length];
            sGeheimks[i] = list[i].getRefgeheimk();
          }
        }
      }
      log.debug("Gesamt-Eintragsmenge aus Tabelle 'z_geheimk' erfolgreich geladen");      
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Rückgabeparameter <- "+sGeheimks);
    return sGeheimks;
  }
  
  /**
   * Load all secrecy level entries for the referenced object "refkey"
   *
   * @param reftable String - Name of the referenced table
   * @param refkey Long - Key number of referenced object
   * @param sess Session - Hibernate session
   * @return ZGeheimkObject[] - Array of secrecy level entries
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public ZGeheimkObject[] loadEintraege( String reftable, Long refkey, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> reftable: "+reftable);
    log.debug("Methodenparameter -> refkey: "+refkey);
    log.debug("Methodenparameter -> sess: "+sess);
    
    if (BasicFunktionBean.isEmpty(reftable) || refkey == null || refkey < 0 || sess == null ) {
    
      log.warn("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
    
    }
    
    Criteria criteria = null;
    List result = null;
    ZGeheimkObject[] list = null;
    try {
      log.debug("Daten aus Tabelle 'z_geheimk' mit refkey "+refkey+" werden geladen");
      criteria = sess.createCriteria(ZGeheimkObject.class);
      // reftable is compared with LIKE, so % and _ in it act as wildcards. refkey is compared
      // exactly.
      criteria.add(Restrictions.like("reftable", reftable));
      criteria.add(Restrictions.eq("refkey", refkey));
      // Without this flag the row order is whatever the database returns.
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        criteria.addOrder(Order.asc("refgeheimk"));
      }
      result = criteria.list();
      // A null result is passed on as null. An empty result becomes an empty array.
      if (result != null) {
        list = (ZGeheimkObject[])result.toArray(new ZGeheimkObject[result.size()]);
      }
      log.debug("Daten aus Tabelle 'z_geheimk' mit refkey "+refkey+" erfolgreich geladen");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Rückgabeparameter <- "+list);
    return list;
  }
  
  /**
   * Deletes all existing secrecy level records for "refkey"
   *
   * @param reftable String - Name of the referenced table
   * @param refkey Long - Key number of referenced object
   * @param sess Session - Hibernate session
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintraege( String reftable, Long refkey, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> reftable: "+reftable);
    log.debug("Methodenparameter -> refkey: "+refkey);
    log.debug("Methodenparameter -> sess: "+sess);
    
    if (BasicFunktionBean.isEmpty(reftable) || refkey == null || refkey < 0 || sess == null ) {
    
      log.warn("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
    
    }
    
    ZGeheimkObject[] list = null;
    try {
      log.info("Daten aus Tabelle 'z_geheimk' mit refkey "+refkey+" werden gelöscht");
      // Rows are loaded and then deleted one by one through the session.
      list = loadEintraege( reftable, refkey, sess );
      if (list != null){
        for (int i = 0; i < list.length; i++) {
          if (list[i] != null)
          {
            sess.delete(list[i]);
            // If CONFIG_HIBERNATE_SESSION_CLEAR is set without CONFIG_HIBERNATE_SESSION_FLUSH,
            // clear() cancels the deletes still pending in the session.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
              sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
              sess.clear();
            }
          }
        }
      }
      log.info("Daten aus Tabelle 'z_geheimk' mit refkey "+refkey+" erfolgreich gelöscht");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Methodenende");
  }

  /**
   * Replaces all secrecy levels for "refkey" with the given ones
   *
   * @param reftable String - Name of the referenced table
   * @param refkey Long - Key number of referenced object
   * @param item String[] - Secrecy levels to save
   * @param saveDisableFields boolean - Only logged, not evaluated
   * @param sess Session - Hibernate session
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void addEintraege( String reftable, Long refkey, String[] item, boolean saveDisableFields, Session sess ) throws ParameterException, HibernateException, Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> reftable: "+reftable);
    log.debug("Methodenparameter -> refkey: "+refkey);
    log.debug("Methodenparameter -> item: "+item);
    log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
    log.debug("Methodenparameter -> sess: "+sess);
    
    // refkey < 0 is not checked here. deleteEintraege below rejects it with a ParameterException
    // before anything is saved.
    if (BasicFunktionBean.isEmpty(reftable) || refkey == null || sess == null ) {
    
      log.warn("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter reftable ("+reftable+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
    
    }
    
    ZGeheimkObject itemValue = null;
    try {
      log.info("Daten in Tabelle 'z_geheimk' werden hinzugefügt");
        // Existing rows are removed first, so the call replaces the whole set. No transaction is
        // handled here, so whether a failure later in the loop keeps the deletes depends on the
        // caller's transaction.
        deleteEintraege(reftable, refkey,  sess);
      	
        // A null or empty item array leaves refkey with no secrecy levels. Duplicate or null
        // elements are each saved as a row of their own.
        if (item != null){
          for (int i=0; i<item.length; i++) {
            itemValue = new ZGeheimkObject();
        	itemValue.setReftable(reftable);
            itemValue.setRefkey(refkey);
            itemValue.setRefgeheimk(item[i]);
            sess.save(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
              sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
              sess.clear();
            }
            }
        }
      log.info("Daten in Tabelle 'z_geheimk' erfolgreich hinzugefügt");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Methodenende");   
  }
    
}
