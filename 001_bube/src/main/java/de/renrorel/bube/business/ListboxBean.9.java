package de.renrorel.bube.business;

import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Caches the listbox option lists for one instance. Each list field stays null until it has been
 * filled, and once filled it is returned without querying again.
 */
public class ListboxBean extends Object implements Serializable {

   private static final Logger log = Logger.getLogger(ListboxBean.class);
   private static final Logger database = Logger.getLogger("database");


   /**
    * A null value means "not loaded yet". Only a fully successful load stores a list here. Every
    * failure path resets the field to null, so the next call tries again.
    */
   private List                   iBenAkzMultiList                = null;

   private List                   iBenAstnrMultiList              = null;
   private List                   iBenGkznrMultiList              = null;

   /**
    * Loads the distinct akz values of i_ben, limited by the data-user rights of userObject. The
    * cache check ignores userObject, so a later call with another user gets the list of the first
    * successful call.
    */
   private List iBenAkzMultiOptions(UserObject userObject){

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (this.iBenAkzMultiList == null) {

         String select = "akz";
         String from = "i_ben";
         // The outer join keeps i_ben rows that have no z_astnr row, so their akz still appear. It
         // is also needed because the rights clause may refer to z_astnr.
         String join = "LEFT OUTER JOIN z_astnr ON "+from+".intkey=z_astnr.ref_i_ben";
         String where = "";
         String orderBy = "akz";
         String query = null;

         // The list starts with the entries of defaultMultiVector(), and the loaded rows are
         // appended after them.
         Vector entries = defaultMultiVector();
         List listTemp = new ArrayList();

         Session sess = null;
         Transaction trx = null;
         Query qry = null;
         Object obj = null;

         // Opening the session has its own try block, so a failure here returns the default list
         // without any rollback, because no transaction exists yet.
         try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         }

         try {
            // Where-Klausel um Datennutzer-Eingrenzung erweitern
            where = SQLBerechtigungBean.whereI_BenDatenListbox(where, from, "z_astnr", userObject);
            // The rights clause may leave where empty. The WHERE keyword is added only when there
            // is a condition, because a bare WHERE is invalid SQL.
            if (BasicFunktionBean.isEmpty(where)) {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
            } else {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
            }
            database.debug("SQL-Query: \"" + query + "\"");
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

            // The scalar is typed as STRING, so the (String) casts below hold for every row.
            qry = sess.createSQLQuery(query).addScalar("akz", Hibernate.STRING);
            listTemp = qry.list();
            if (listTemp != null) {
               for (Iterator iter = listTemp.iterator(); iter.hasNext();) {
                  obj = iter.next();
                  // Rows with a NULL value are skipped and produce no entry.
                  if (obj != null) {
                     // The label may be shortened by cutLongString, but the value always keeps the
                     // full database string.
                     entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean
                           .defaultString(BasicFunktionBean.changeStringNull((String) obj))),
                           (String) obj));
                  }
               }
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

            // The commit goes through the session or through the local transaction, depending on
            // the configuration. The same switch decides which object is rolled back below.
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)sess.getTransaction().commit();
            else                                                 trx.commit();
            database.info("Ende der Datenbank-Transaktion");
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } finally {
            try {
               if (sess != null) sess.close();
            } catch (Exception e) {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
         }
         // Reached only when no exception occurred, so only complete results are cached.
         this.iBenAkzMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenAkzMultiList);
      return this.iBenAkzMultiList;
   }

   /**
    * Fills the cache with only the default entries. This field is shared with the loading
    * overload, so after this call iBenAstnrMultiOptions(intkey, userObject) returns this list
    * without querying.
    */
   private List iBenAstnrMultiOptions(){
      log.debug("Methodenbeginn");

      if (this.iBenAstnrMultiList == null) {

         Vector entries = defaultMultiVector();
         this.iBenAstnrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenAstnrMultiList);
      return this.iBenAstnrMultiList;
   }

   /**
    * Same as the astnr variant. It shares iBenGkznrMultiList with the loading overload, so
    * whichever runs first decides the cached content.
    */
   private List iBenGkznrMultiOptions(){
      log.debug("Methodenbeginn");

      if (this.iBenGkznrMultiList == null) {

         Vector entries = defaultMultiVector();
         this.iBenGkznrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenGkznrMultiList);
      return this.iBenGkznrMultiList;
   }

   /**
    * Loads the distinct astnr values of z_astnr, optionally limited by user rights and by
    * ref_i_ben = intkey. The cache check ignores both parameters, so the first successful result
    * is reused for any later intkey.
    */
   private List iBenAstnrMultiOptions(String intkey, UserObject userObject){

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (this.iBenAstnrMultiList == null) {

         String select = "z_astnr.astnr";
         String from = "z_astnr";
         String join = "";
         String where = "";
         String orderBy = "z_astnr.astnr";
         String query = null;

         String where2 = null;
         String valueOut = null;
         String valueString = "";
         Object[] valuesObject = null;
         UserObject userObjectTemp = null;

         Vector entries = defaultMultiVector();
         List listTemp = new ArrayList();
         UserBean userBean = new UserBean();

         Session sess = null;
         Transaction trx = null;
         Query qry = null;
         Object obj = null;

         try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         }

         try {
            // The join with i_ben is added only when rights are applied, because only the rights
            // clause needs i_ben columns.
            if (userObject != null) {
               join = "LEFT OUTER JOIN i_ben ON "+from+".ref_i_ben=i_ben.intkey";
               // Where-Klausel um Datennutzer-Eingrenzung erweitern
               where = SQLBerechtigungBean.whereI_BenAstnrDatenListbox(where, "i_ben", from, userObject);
            }

            // Where-Klausel um Filterbegrenzung erweitern
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               // " AND " is inserted only when the rights clause left a condition, so the filter
               // can also stand alone.
               if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
               where += from+".ref_i_ben = :intkey";
            }

            if (BasicFunktionBean.isEmpty(where)) {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
            } else {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
            }
            database.debug("SQL-Query: \"" + query + "\"");
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

            qry = sess.createSQLQuery(query).addScalar("astnr", Hibernate.STRING);
            // This check must stay identical to the one that adds ":intkey" to the WHERE clause.
            // Binding a parameter that is not in the query, or leaving it unbound, makes Hibernate
            // fail.
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               qry.setString("intkey", intkey);
            }
            listTemp = qry.list();
            if (listTemp != null) {
               // The user is loaded only for a numeric intkey. A non-numeric intkey still filters
               // the list, but no names are added to the labels.
               if (BasicFunktionBean.isNotEmpty(intkey) && BasicFunktionBean.isLong(intkey)) {
                  // Benutzer laden
                  userObjectTemp = userBean.loadUser(BasicFunktionBean.convertLongObject(intkey), null, sess);
               }
               // Past this point, userObjectTemp is only tested for null to decide whether labels
               // get a name suffix.
               if (userObjectTemp != null) {
                  userObjectTemp.setSAstnrs(null);
               }
               for (Iterator iter = listTemp.iterator(); iter.hasNext();) {
                  obj = iter.next();
                  if (obj != null) {
                     valueOut = null;
                     valueString = "";
                     where2 = null;
                     valuesObject = null;
                     if (userObjectTemp != null) {
                        try {
                           // The astnr is masked with maskInstrSQL before it is placed inside the
                           // quoted literal.
                           where2 =  "astnr = '" + SQLBasicFunktionBean.maskInstrSQL((String) obj) + "'";
                           // With this switch, the suffix is name1 from the s_arb row with the
                           // highest jahr for this astnr. The subquery is aliased as tbl and used
                           // as the table, with "(1 = 1)" as a condition that selects all of its
                           // rows.
                           if (Constants.CONFIG_IBEN_SHOWLASTASTNR) {
                              String select2 = "(select name1 from s_arb where " + where2 + " and jahr = (select max(jahr) from s_arb where " + where2 + ")) tbl";
                              valuesObject = SQLHibernateFunktionBean.findDBValues("name1", select2, "(1 = 1)", Hibernate.STRING, sess);
                           } else {
                              valuesObject = null;
                           }
                           if (valuesObject != null) {
                              // Non-null values are joined with "; ". For example, values
                              // {"Meier", null, "Schulz"} give valueString "Meier; Schulz" and
                              // valueOut " (Meier; Schulz)".
                              for (int j = 0; j < valuesObject.length; j++) {
                                 if (valuesObject[j] != null) {
                                    if (BasicFunktionBean.isNotEmpty(valueString)) valueString += "; ";
                                    valueString += BasicFunktionBean.defaultString((String) valuesObject[j]);
                                 }
                              }
                           }
                           if (BasicFunktionBean.isNotEmpty(valueString)) valueOut = " (" + valueString + ")";
                        } catch (Exception ex) {
                           valueOut = " (!!! FEHLER !!!)";
                        }
                     }
                     // The suffix is appended only when at least one lookup value was found.
                     // Otherwise the label is the plain astnr.
                     if (BasicFunktionBean.isNotEmpty(valueString)) {
                        entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj))) + valueOut, (String) obj));
                     } else {
                        entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj))), (String) obj));
                     }
                  }
               }
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)sess.getTransaction().commit();
            else                                                 trx.commit();
            database.info("Ende der Datenbank-Transaktion");
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } finally {
            try {
               if (sess != null) sess.close();
            } catch (Exception e) {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
         }
         this.iBenAstnrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenAstnrMultiList);
      return this.iBenAstnrMultiList;
   }

   /**
    * Loads the distinct gkznr values of z_gkznr in the same way as the astnr overload, with the
    * same rules for the cache, the rights, the intkey filter and the parameter binding.
    */
   private List iBenGkznrMultiOptions(String intkey, UserObject userObject){

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (this.iBenGkznrMultiList == null) {

         String select = "z_gkznr.gkznr";
         String from = "z_gkznr";
         String join = "";
         String where = "";
         String orderBy = "z_gkznr.gkznr";
         String query = null;

         String table = null;
         String table2 = null;
         String where2 = null;
         String valueOut = null;
         String valueString = "";
         Object[] valuesObject = null;
         UserObject userObjectTemp = null;

         Vector entries = defaultMultiVector();
         List listTemp = new ArrayList();
         UserBean userBean = new UserBean();

         Session sess = null;
         Transaction trx = null;
         Query qry = null;
         Object obj = null;

         try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         }

         try {
            if (userObject != null) {
               join = "LEFT OUTER JOIN i_ben ON "+from+".ref_i_ben=i_ben.intkey";
               // Where-Klausel um Datennutzer-Eingrenzung erweitern
               where = SQLBerechtigungBean.whereI_BenGkznrDatenListbox(where, "i_ben", from, userObject);
            }

            // Where-Klausel um Filterbegrenzung erweitern
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               // " AND " is inserted only when the rights clause left a condition.
               if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
               where += from+".ref_i_ben = :intkey";
            }

            if (BasicFunktionBean.isEmpty(where)) {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
            } else {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
            }
            database.debug("SQL-Query: \"" + query + "\"");
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

            qry = sess.createSQLQuery(query).addScalar("gkznr", Hibernate.STRING);
            // This check must stay identical to the one that adds ":intkey" to the WHERE clause,
            // so the parameter is bound exactly when it exists in the query.
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               qry.setString("intkey", intkey);
            }
            listTemp = qry.list();
            if (listTemp != null) {
               // The user is loaded only for a numeric intkey. Without a loaded user, the labels
               // carry no ktext suffix.
               if (BasicFunktionBean.isNotEmpty(intkey) && BasicFunktionBean.isLong(intkey)) {
                  // Benutzer laden
                  userObjectTemp = userBean.loadUser(BasicFunktionBean.convertLongObject(intkey), null, sess);
               }
               if (userObjectTemp != null) {
                  userObjectTemp.setSGkznrs(null);
               }
               if (Constants.CONFIG_IBEN_SHOWLASTGKZNR && (userObjectTemp != null)) {
                  table = "r1003";
               } else {
                  table = "r1003";
               }
               for (Iterator iter = listTemp.iterator(); iter.hasNext();) {
                  obj = iter.next();
                  if (obj != null) {
                     valueOut = null;
                     valueString = "";
                     where2 = null;
                     valuesObject = null;
                     if (userObjectTemp != null) {
                        try {
                           // The gkznr is masked with maskInstrSQL before it is placed inside the
                           // quoted literal, and it is matched against schl in the lookup table.
                           where2 =  "schl = '" + SQLBasicFunktionBean.maskInstrSQL((String) obj) + "'";
                           // All non-null values returned are joined with "; " into the suffix, so
                           // a gkznr with several rows shows all of them in one label.
                           valuesObject = SQLBasicFunktionBean.findDBValues("DISTINCT schl, ktext", table, where2, Hibernate.STRING, sess);
                           if (valuesObject != null) {
                              for (int j = 0; j < valuesObject.length; j++) {
                                 if (valuesObject[j] != null) {
                                    if (BasicFunktionBean.isNotEmpty(valueString)) valueString += "; ";
                                    valueString += BasicFunktionBean.defaultString((String) valuesObject[j]);
                                 }
                              }
                           }
                           if (BasicFunktionBean.isNotEmpty(valueString)) valueOut = " (" + valueString + ")";
                        } catch (Exception ex) {
                           valueOut = " (!!! FEHLER !!!)";
                        }
                     }
                     // The label is shortened by cutLongString, while the value passed to
                     // LabelValueBean keeps the full gkznr.
                     String value = BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj)));
                     if (BasicFunktionBean.isNotEmpty(valueString)) {
                        entries.add(new LabelValueBean(value + valueOut, (String) obj));
                     } else {
                        entries.add(new LabelValueBean(value, (String) obj));
                     }
                  }
               }
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)sess.getTransaction().commit();
            else                                                 trx.commit();
            database.info("Ende der Datenbank-Transaktion");
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } finally {
            try {
               if (sess != null) sess.close();
            } catch (Exception e) {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
         }
         this.iBenGkznrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenGkznrMultiList);
      return this.iBenGkznrMultiList;
   }
}
