package de.renrorel.bube.business;

import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EStoffsucheObject;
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
 * Bean that loads option lists for listboxes from the database
 * (role, source and substance lists).
 */
public class ListboxBean implements Serializable
{
  /**
   * Logger-Klasse
   *
   * @see <code>Logger</code>
   */
  private static final Logger log = Logger.getLogger(ListboxBean.class);

  /**
   * Separate logger for transaction boundaries and SQL text, so database activity can be switched
   * on apart from the class logger.
   */
  private static final Logger database = Logger.getLogger("database");

  /**
   * Cached role options. Null means not loaded yet or the last load failed, and the next call
   * queries again.
   */
  private List rRolleMultiList = null;

  /**
   * Cached substance options. Every call with a search object replaces them, so a later call
   * without one gets whatever list was stored last, filtered or not.
   */
  private List eStoffsucheList = null;

  /**
   * Cached source options, reused only by calls where both refkey and refanl are empty.
   */
  private List eBetrstQuelleList = null;

  /**
   * Role options from r_rolle, loaded once per bean. The rights filter applies only during that
   * load; later calls return the cached list whatever rechteBean they pass. Any failure returns
   * the default list and leaves the cache null.
   */
  private List rRolleMultiOptions(RechteBean rechteBean)
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);

    // Deklarationen
    String select = null, from = null, where = null, orderBy = null, query = null;

    Vector entries = null;
    List listTemp = new ArrayList();
    Session sess = null;
    Transaction trx = null;
    Query qry = null;
    Object[] obj = null;

    // load information if required
    if (this.rRolleMultiList == null)
    {
      // init (query)
      select = "intkey, ltext";
      from = "r_rolle";
      where = "";
      orderBy = "sortier";
      query = null;
      // Query rows are appended after the default entries, so those always come first.
      entries = this.defaultMultiVector();
      listTemp = new ArrayList();
      sess = null;
      trx = null;
      qry = null;
      obj = null;

      // create a Hibernate session
      try
      {
        database.info("Beginn der Datenbank-Transaktion");
        // If opening the session or the transaction fails, the method returns here and the second
        // try block, with its finally, is never entered.
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        entries = this.defaultMultiVector();
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        entries = this.defaultMultiVector();
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }

      // query and generate list
      try
      {
        if (BasicFunktionBean.isEmpty(where))
        {
          query = "SELECT " + select + " FROM " + from + " ORDER BY " + orderBy;
        }
        else
        {
          query = "SELECT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
        }

        database.debug("SQL-Query: \"" + query + "\"");
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

        // A native query needs its scalars declared; intkey comes back as Integer here.
        qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.INTEGER).addScalar("ltext", Hibernate.STRING);
        listTemp = qry.list();

        if (listTemp != null)
        {
          Iterator iter = listTemp.iterator();
          while (iter.hasNext())
          {
            // A row is kept when its key is set and either no rechteBean is given or the right for
            // the page named "r_rolle_" plus the key, e.g. "r_rolle_5", is RO or RW. Any other
            // answer drops the row.
            obj = (Object[])iter.next();
            // reduce by user rights if set
            if (obj != null && obj[0] != null
                && (rechteBean == null || (rechteBean != null && ("RO".equals(rechteBean.getRechtBySeite(from + "_" + obj[0], false, null)) || "RW".equals(rechteBean
                    .getRechtBySeite(from + "_" + obj[0], false, null))))))
            {
              entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))),
                  String.valueOf(obj[0])));
            }
          }
        }
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

        // commit transaction
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        {
          // The configuration flag decides which handle commits; the rollback paths follow the
          // same choice.
          sess.getTransaction().commit();
        }
        else
        {
          trx.commit();
        }
        database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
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
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          // Rollback failures are only logged, so the caller still gets the default list.
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultMultiVector();
        // Reset so the next call retries instead of reusing a failed load.
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try
        {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            if (sess != null && sess.getTransaction() != null)
            {
              sess.getTransaction().rollback();
            }
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultMultiVector();
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      finally
      {
        // Runs on success and after the catch blocks return, so the session is closed either way.
        // A close failure is only logged.
        if (sess != null)
        {
          try
          {
            sess.close();
          }
          catch (Exception e)
          {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
          }
        }
      }

      // save list
      this.rRolleMultiList = entries;
    }

    log.debug("R\u00fcckgabeparameter <- " + this.rRolleMultiList);
    return this.rRolleMultiList;
  }

  /**
   * Source options from e_quelle. Any non-empty refkey or refanl forces a reload. Without refkey
   * no query runs, and the default list alone is stored and returned, e.g. when refanl is set but
   * refkey is empty.
   */
  private List eBetrstQuelleOptions(String refkey, String refanl)
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> refanl: " + refanl);

    // Deklarationen
    String select = null, from = null, where = null, orderBy = null, query = null;

    Vector entries = null;
    List listTemp = new ArrayList();
    Session sess = null;
    Transaction trx = null;
    Query qry = null;
    Object[] obj = null;

    // load information if required
    if (this.eBetrstQuelleList == null || BasicFunktionBean.isNotEmpty(refkey) || BasicFunktionBean.isNotEmpty(refanl))
    {
      // init (query)
      select = "intkey, quellnr, quellbez";
      from = "e_quelle";
      where = "";
      orderBy = "quellnr, quellbez";
      query = null;
      entries = this.defaultVector();
      listTemp = new ArrayList();
      sess = null;
      trx = null;
      qry = null;
      obj = null;

      // query only if refkey is set
      if (BasicFunktionBean.isNotEmpty(refkey))
      {
        // create a Hibernate session
        try
        {
          // A session is opened only when refkey is set.
          database.info("Beginn der Datenbank-Transaktion");
          sess = HibernateSessionFactory.getSession();
          trx = sess.beginTransaction();
        }
        catch (HibernateException e)
        {
          database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }
        catch (Exception ex)
        {
          log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }

        // query and generate list
        try
        {
          // restrict by refkey
          where = "refkey = :refkey";

          // optionally restrict by refanl
          if (BasicFunktionBean.isNotEmpty(refanl))
          {
            where = where + " AND " + "(refanl = :refanl";
            where = where + " OR  " + "refanl IS NULL)";
          }

          // Here where always holds at least the refkey condition, so the WHERE branch is taken.
          // With refanl, rows whose refanl is NULL match too, e.g. refanl "A" keeps rows with "A"
          // and rows with no refanl.
          if (BasicFunktionBean.isEmpty(where))
          {
            query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
          }
          else
          {
            query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
          }

          database.debug("SQL-Query: \"" + query + "\"");
          log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

          // intkey is read as Long here; String.valueOf still yields the plain decimal key as
          // option value.
          qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("quellnr", Hibernate.STRING).addScalar("quellbez", Hibernate.STRING);
          qry.setString("refkey", refkey);
          // Bound under the same condition that added :refanl, so every bound name exists in the
          // query.
          if (BasicFunktionBean.isNotEmpty(refanl))
          {
            qry.setString("refanl", refanl);
          }
          listTemp = qry.list();

          if (listTemp != null)
          {
            Iterator iter = listTemp.iterator();
            while (iter.hasNext())
            {
              obj = (Object[])iter.next();
              // no null elements
              if (obj != null && obj[0] != null)
              {
                // Label is quellnr and quellbez joined by " - ", e.g. "12 - Main". Shortening
                // applies to the joined text, not to each part.
                entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))
                    + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[2]))), String.valueOf(obj[0])));
              }
            }
          }
          log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

          // commit transaction
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            sess.getTransaction().commit();
          }
          else
          {
            trx.commit();
          }
          database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e)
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
            }
            else
            {
              if (trx != null)
              {
                trx.rollback();
              }
            }
          }
          catch (Exception exc)
          {
            database.error("Rollbackfehler (" + exc + ")");
          }
          database.info("Rollback der Datenbank-Transaktion");
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }
        catch (Exception ex)
        {
          log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
          try
          {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
              if (sess != null && sess.getTransaction() != null)
              {
                sess.getTransaction().rollback();
              }
            }
            else
            {
              if (trx != null)
              {
                trx.rollback();
              }
            }
          }
          catch (Exception exc)
          {
            database.error("Rollbackfehler (" + exc + ")");
          }
          database.info("Rollback der Datenbank-Transaktion");
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }
        finally
        {
          if (sess != null)
          {
            try
            {
              sess.close();
            }
            catch (Exception e)
            {
              database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
          }
        }
      }

      // save list
      this.eBetrstQuelleList = entries;
    }

    log.debug("R\u00fcckgabeparameter <- " + this.eBetrstQuelleList);
    return this.eBetrstQuelleList;
  }

  /**
   * Substance options from r3001, restricted by jahr, bland and the user. A search object adds
   * case-insensitive substring filters. Reloads when nothing is cached or a search object is
   * given.
   */
  private List eStoffsucheOptions(EStoffsucheObject suchObject, String modul, UserObject userObject, String jahr, String bland)
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> suchObject: " + suchObject);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);

    // Deklarationen
    String select = null, from = null, where = null, orderBy = null, query = null;

    Vector entries = null;
    List listTemp = new ArrayList();
    Session sess = null;
    Transaction trx = null;
    Query qry = null;
    Object[] obj = null;

    // load information if required
    if (this.eStoffsucheList == null || suchObject != null)
    {
      // init (query)
      select = "schl, ktext";
      from = "r3001";
      where = "";
      orderBy = "schl, ktext";
      query = null;
      entries = this.defaultVector();
      listTemp = new ArrayList();
      sess = null;
      trx = null;
      qry = null;
      obj = null;

      // create a Hibernate session
      try
      {
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }

      // query and generate list
      try
      {
        // bland is spliced into the column name verw plus bland, which cannot be a bind parameter,
        // so only letters, digits and underscores pass. Otherwise the IllegalArgumentException
        // lands in the generic catch below and the default list is returned.
        if (!isColumnSuffix(bland))
        {
          throw new IllegalArgumentException("Ung\u00fcltiger Wert f\u00fcr bland: " + bland);
        }

        // determine where clause
        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, from, jahr, bland, userObject);

        // Every clause below adds AND only when where already has content, so it works whether the
        // rights condition came back empty or not.
        if (suchObject != null)
        {
          // Stoffnummer
          if (BasicFunktionBean.isNotEmpty(suchObject.getStoffnr_suche()))
          {
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "LOWER(" + from + ".schl) LIKE :stoffnr";
          }
          // Kurztext or synonyms
          if (BasicFunktionBean.isNotEmpty(suchObject.getKtext_suche()))
          {
            // :ktext appears twice, matching short text or synonyms, and is bound once below.
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "(LOWER(" + from + ".ktext) LIKE :ktext";
            where = where + " OR ";
            where = where + "LOWER(" + from + ".synonyme) LIKE :ktext)";
          }
          // Casnummer
          if (BasicFunktionBean.isNotEmpty(suchObject.getCasnr_suche()))
          {
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "LOWER(" + from + ".casnr) LIKE :casnr";
          }
          // Summenformel
          if (BasicFunktionBean.isNotEmpty(suchObject.getSuformel_suche()))
          {
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "LOWER(" + from + ".suformel) LIKE :suformel";
          }
        }

        // exclude entries marked 'I'
        if (BasicFunktionBean.isNotEmpty(where))
        {
          where = where + " AND ";
        }
        where = where + "(NOT " + from + ".verw" + bland + " = 'I' OR " + from + ".verw" + bland + " IS NULL)";

        // exclude entries marked 'G' in module E_EMIS
        if ("E_EMIS".equals(modul))
        {
          // The IS NULL branches in both exclusions keep rows without a flag, because NOT x = 'I'
          // is not true for a NULL column in SQL. 'G' rows are dropped only for module E_EMIS; 'I'
          // rows always.
          if (BasicFunktionBean.isNotEmpty(where))
          {
            where = where + " AND ";
          }
          where = where + "(NOT " + from + ".verw" + bland + " = 'G' OR " + from + ".verw" + bland + " IS NULL)";
        }

        // Here where always holds at least the verw exclusion, so the WHERE branch is taken.
        if (BasicFunktionBean.isEmpty(where))
        {
          query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
        }
        else
        {
          query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
        }

        database.debug("SQL-Query: \"" + query + "\"");
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

        // schl is both the label prefix and the option value.
        qry = sess.createSQLQuery(query).addScalar("schl", Hibernate.STRING).addScalar("ktext", Hibernate.STRING);
        // Binds follow the same conditions that added the clauses, so each name is set exactly
        // when it is present in the query.
        if (suchObject != null)
        {
          if (BasicFunktionBean.isNotEmpty(suchObject.getStoffnr_suche()))
          {
            // Wrapped in % on both sides and lowercased to match the LOWER() column, e.g. "Benz"
            // becomes "%benz%" and finds "BENZOL".
            qry.setString("stoffnr", "%" + suchObject.getStoffnr_suche().toLowerCase() + "%");
          }
          if (BasicFunktionBean.isNotEmpty(suchObject.getKtext_suche()))
          {
            qry.setString("ktext", "%" + suchObject.getKtext_suche().toLowerCase() + "%");
          }
          if (BasicFunktionBean.isNotEmpty(suchObject.getCasnr_suche()))
          {
            qry.setString("casnr", "%" + suchObject.getCasnr_suche().toLowerCase() + "%");
          }
          if (BasicFunktionBean.isNotEmpty(suchObject.getSuformel_suche()))
          {
            qry.setString("suformel", "%" + suchObject.getSuformel_suche().toLowerCase() + "%");
          }
        }
        listTemp = qry.list();

        if (listTemp != null)
        {
          Iterator iter = listTemp.iterator();
          while (iter.hasNext())
          {
            obj = (Object[])iter.next();
            // no null elements
            if (obj != null && obj[0] != null)
            {
              // Label e.g. "123 - text", value the raw schl. Unlike the other lists, this label is
              // not shortened.
              entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])) + " - "
                  + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
            }
          }
        }
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

        // commit transaction
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        {
          sess.getTransaction().commit();
        }
        else
        {
          trx.commit();
        }
        database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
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
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try
        {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            if (sess != null && sess.getTransaction() != null)
            {
              sess.getTransaction().rollback();
            }
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      finally
      {
        if (sess != null)
        {
          try
          {
            sess.close();
          }
          catch (Exception e)
          {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
          }
        }
      }

      // save list
      this.eStoffsucheList = entries;
    }

    log.debug("R\u00fcckgabeparameter <- " + this.eStoffsucheList);
    return this.eStoffsucheList;
  }

  /**
   * True when value holds only letters, digits or underscores. Character.isLetterOrDigit also
   * counts non-ASCII letters. Null is accepted, and empty passes because the loop never runs.
   */
  private static boolean isColumnSuffix(String value)
  {
    if (value == null)
    {
      return true;
    }
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_')
      {
        return false;
      }
    }
    return true;
  }

}
