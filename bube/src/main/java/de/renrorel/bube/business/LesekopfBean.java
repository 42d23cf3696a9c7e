/*
 * Loads the header data for one record: given a module name and up to ten optional integer keys,
 * it opens a Hibernate session and transaction and looks up descriptive columns for each non-null
 * key that belongs to that module. It stores the results in a LesekopfObject. Only the branch
 * matching the module runs, and keys belonging to other modules are ignored. The result object is
 * created on the first non-null key of the chosen module, so the method returns null when none of
 * that module's keys is set or when the module name matches none of the four branches. The
 * transaction is committed on success and rolled back on error, and an opened session is closed in
 * the finally block.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.LesekopfObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Deklaration des LesekopfBean
 *
 */
public class LesekopfBean implements Serializable {

  /* ------------------------------------------------------------------------ *
   * - Serializable                                                         - *
   * ------------------------------------------------------------------------ */
  private static final long serialVersionUID = 6736484534154580009L;

  /* ------------------------------------------------------------------------ *
   * - Log                                                                  - *
   * ------------------------------------------------------------------------ */
  private static final Logger log = Logger.getLogger(LesekopfBean.class);
  /**
   * Separate logger named "database" that takes the transaction begin, end and rollback messages
   * and the Hibernate errors, while the class logger takes debug traces and general errors.
   */
  private static final Logger database = Logger.getLogger("database");


  /* ------------------------------------------------------------------------ *
   * - Konstanten                                                           - *
   * ------------------------------------------------------------------------ */
  public static final String DATATABLE = "";

  /* ------------------------------------------------------------------------ *
   * - Methoden                                                             - *
   * ------------------------------------------------------------------------ */
/**
 * Laden von Daten
 *
 * @param modul
 * @param intkeySarb
 * @param intkeySanl
 * @param intkeyPbetrieb
 * @param intkeyPtaet
 * @param intkeyGgfa
 * @param intkeyEbetrst
 * @param intkeyEanlage
 * @param intkeyEan
 * @param intkeyEquelle
 * @param intkeyEev
 * @return
 * @throws ParameterException
 * @throws HibernateException
 * @throws Exception
 */
  public LesekopfObject loadEintrag(String modul,
                              Long intkeySarb,
                              Long intkeySanl,
                              Long intkeyPbetrieb,
                              Long intkeyPtaet,
                              Long intkeyGgfa,
                              Long intkeyEbetrst,
                              Long intkeyEanlage,
                              Long intkeyEan,
                              Long intkeyEquelle,
                              Long intkeyEev) throws ParameterException, HibernateException, Exception
  {
    // Debug trace of every parameter on entry; it has no effect on the result.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: "+ modul);
    log.debug("Methodenparameter -> intkeySarb: "     + intkeySarb);
    log.debug("Methodenparameter -> intkeySanl: "     + intkeySanl);
    log.debug("Methodenparameter -> intkeyPbetrieb: " + intkeyPbetrieb);
    log.debug("Methodenparameter -> intkeyPtaet: "    + intkeyPtaet);
    log.debug("Methodenparameter -> intkeyGgfa: "     + intkeyGgfa);
    log.debug("Methodenparameter -> intkeyEbetrst: "  + intkeyEbetrst);
    log.debug("Methodenparameter -> intkeyEbetrst: "  + intkeyEanlage);
    log.debug("Methodenparameter -> intkeyEanlage: "  + intkeyEanlage);
    log.debug("Methodenparameter -> intkeyEan: "      + intkeyEan);
    log.debug("Methodenparameter -> intkeyEquelle: "  + intkeyEquelle);
    log.debug("Methodenparameter -> intkeyEev: "      + intkeyEev);

    // The module name is the only required parameter. If it is empty as judged by isEmpty, a
    // ParameterException is thrown before any session is opened, so there is nothing to roll back
    // or close.
    if (BasicFunktionBean.isEmpty(modul)) {
      log.warn("Methodenparameter modul ("+ modul + ") nicht korrekt");
      throw new ParameterException("Methodenparameter modul ("+ modul + ") nicht korrekt");
    } // end if

    // These are declared null outside the try blocks so that the catch and finally blocks can test
    // them. The item stays null until a key of the selected module is found non-null.
    Session sess            = null;
    Transaction trx         = null;
    LesekopfObject item     = null;
    String where            = null;

    // Opening the session and beginning the transaction have their own try block, so failures here
    // are logged and rethrown unchanged, without passing through the rollback and close handling
    // of the main block below.
    try {
      // Eine neue Hibernate Session wird erzeugt
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx  = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
      throw ex;
    } // end try

    // The module name is compared exactly and case-sensitively. An unknown name skips every
    // branch, so an empty transaction is committed and null is returned.
    try {
      // Daten laden

      if ("Stammdaten".equals(modul)) {
        // Each key block follows the same pattern. It creates the item if this is the first key,
        // sets the module, and stores the key. It then issues one findDBValue query per column,
        // using the condition "intkey=<key>". For example, intkeySarb=42 runs three queries
        // against s_arb with "intkey=42", filling astnr, name1 and name2.
        if (intkeySarb != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setSarb_intkey(intkeySarb);
          item.setSarb_astnr((String)SQLBasicFunktionBean.findDBValue("astnr", "s_arb", "intkey="+ intkeySarb, Hibernate.STRING, sess));
          item.setSarb_name1((String)SQLBasicFunktionBean.findDBValue("name1", "s_arb", "intkey="+ intkeySarb, Hibernate.STRING, sess));
          item.setSarb_name2((String)SQLBasicFunktionBean.findDBValue("name2", "s_arb", "intkey="+ intkeySarb, Hibernate.STRING, sess));
        } // end if

        // Both the Sarb and Sanl keys may be given together, and they fill the same object.
        if (intkeySanl != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setSanl_intkey(intkeySanl);
            item.setSanl_anlnr((String)SQLBasicFunktionBean.findDBValue("anlnr", "s_anl", "intkey="+ intkeySanl, Hibernate.STRING, sess));
            item.setSanl_anlbez((String)SQLBasicFunktionBean.findDBValue("anlbez", "s_anl", "intkey="+ intkeySanl, Hibernate.STRING, sess));
        } // end if
      } else if ("PRTR".equals(modul)) {
        if (intkeyPbetrieb != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setPbetrieb_intkey(intkeyPbetrieb);
            item.setPbetrieb_kennnr((String)SQLBasicFunktionBean.findDBValue("kennnr", "p_betrieb", "intkey="+ intkeyPbetrieb, Hibernate.STRING, sess));
            item.setPbetrieb_name1((String)SQLBasicFunktionBean.findDBValue("name1", "p_betrieb", "intkey="+ intkeyPbetrieb, Hibernate.STRING, sess));
            item.setPbetrieb_name2((String)SQLBasicFunktionBean.findDBValue("name2", "p_betrieb", "intkey="+ intkeyPbetrieb, Hibernate.STRING, sess));
        } // end if

        // This is a two-step lookup. First nrprtr is read from p_taet, and then that value is used
        // as schl to read ktext from r1103. Because nrprtr is a string placed inside quotes in the
        // condition, it goes through maskInstrSQL, unlike the numeric keys. If nrprtr comes back
        // empty, the second query is skipped and Ptaet_bez stays unset.
        if (intkeyPtaet != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setPtaet_intkey(intkeyPtaet);
            item.setPtaet_nrprtr((String)SQLBasicFunktionBean.findDBValue("nrprtr", "p_taet", "intkey="+ intkeyPtaet, Hibernate.STRING, sess));
            if (BasicFunktionBean.isNotEmpty(item.getPtaet_nrprtr())) {
              where = "schl='"+ SQLBasicFunktionBean.maskInstrSQL(item.getPtaet_nrprtr()) +"'";
              item.setPtaet_bez((String)SQLBasicFunktionBean.findDBValue("ktext", "r1103", where, Hibernate.STRING, sess));
            } // end if
        } // end if
      } else if ("GFA".equals(modul)) {
        // In the GFA module all six columns come from the single g_gfa row identified by the key.
        if (intkeyGgfa != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setGgfa_intkey(intkeyGgfa);
            item.setGgfa_idnr((String)SQLBasicFunktionBean.findDBValue("idnr", "g_gfa", "intkey="+ intkeyGgfa, Hibernate.STRING, sess));
            item.setGgfa_name1((String)SQLBasicFunktionBean.findDBValue("name1", "g_gfa", "intkey="+ intkeyGgfa, Hibernate.STRING, sess));
            item.setGgfa_name2((String)SQLBasicFunktionBean.findDBValue("name2", "g_gfa", "intkey="+ intkeyGgfa, Hibernate.STRING, sess));
            item.setGgfa_anlnr((String)SQLBasicFunktionBean.findDBValue("anlnr", "g_gfa", "intkey="+ intkeyGgfa, Hibernate.STRING, sess));
            item.setGgfa_annr((String)SQLBasicFunktionBean.findDBValue("annr", "g_gfa", "intkey="+ intkeyGgfa, Hibernate.STRING, sess));
            item.setGgfa_anlname((String)SQLBasicFunktionBean.findDBValue("anlname", "g_gfa", "intkey="+ intkeyGgfa, Hibernate.STRING, sess));
        } // end if

      } else if ("E11".equals(modul)) {
        // The E11 module accepts five independent keys, each read from its own table. Any
        // combination may be set, and all of them fill the same object.
        if (intkeyEbetrst != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setEbetrst_intkey(intkeyEbetrst);
            item.setEbetrst_behnr((String)SQLBasicFunktionBean.findDBValue("behnr", "e_betrst", "intkey="+ intkeyEbetrst, Hibernate.STRING, sess));
            item.setEbetrst_astnr((String)SQLBasicFunktionBean.findDBValue("astnr", "e_betrst", "intkey="+ intkeyEbetrst, Hibernate.STRING, sess));
            item.setEbetrst_name1((String)SQLBasicFunktionBean.findDBValue("name1", "e_betrst", "intkey="+ intkeyEbetrst, Hibernate.STRING, sess));
            item.setEbetrst_name2((String)SQLBasicFunktionBean.findDBValue("name2", "e_betrst", "intkey="+ intkeyEbetrst, Hibernate.STRING, sess));
        } // end if

        if (intkeyEanlage != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setEanlage_intkey(intkeyEanlage);
            item.setEanlage_nr((String)SQLBasicFunktionBean.findDBValue("nr", "e_anlage", "intkey="+ intkeyEanlage, Hibernate.STRING, sess));
            item.setEanlage_name((String)SQLBasicFunktionBean.findDBValue("name", "e_anlage", "intkey="+ intkeyEanlage, Hibernate.STRING, sess));
        } // end if

        if (intkeyEan != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setEan_intkey(intkeyEan);
            item.setEan_nr((String)SQLBasicFunktionBean.findDBValue("nr", "e_an", "intkey="+ intkeyEan, Hibernate.STRING, sess));
            item.setEan_name((String)SQLBasicFunktionBean.findDBValue("name", "e_an", "intkey="+ intkeyEan, Hibernate.STRING, sess));
        } // end if

        if (intkeyEquelle != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setEquelle_intkey(intkeyEquelle);
            item.setEquelle_quellnr((String)SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", "intkey="+ intkeyEquelle, Hibernate.STRING, sess));
            item.setEquelle_quellbez((String)SQLBasicFunktionBean.findDBValue("quellbez", "e_quelle", "intkey="+ intkeyEquelle, Hibernate.STRING, sess));
        } // end if

        if (intkeyEev != null) {
          if (item == null) item = new LesekopfObject();
          item.setModul(modul);
          item.setEev_intkey(intkeyEev);
            item.setEev_ebvnr((String)SQLBasicFunktionBean.findDBValue("ebvnr", "e_ev", "intkey="+ intkeyEev, Hibernate.STRING, sess));
            item.setEev_ebvbez((String)SQLBasicFunktionBean.findDBValue("ebvbez", "e_ev", "intkey="+ intkeyEev, Hibernate.STRING, sess));
        } // end if
      } // end if


      // Transaction committen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if(sess!=null && sess.getTransaction()!= null) {
            sess.getTransaction().rollback();
          } // end if
        } else {
          if (trx != null) {
            trx.rollback();
          } // end if
        } // end if
      } catch (Exception exc) {
        database.error("Rollbackfehler ("+ exc +")");
        throw exc;
      } // end try
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if(sess!=null && sess.getTransaction()!= null) {
            sess.getTransaction().rollback();
          } // end if
        } else {
          if (trx != null) {
            trx.rollback();
          } // end if
        } // end if
      } catch (Exception exc) {
        database.error("Rollbackfehler ("+ exc +")");
        throw exc;
      } // end try
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // The finally block runs on both success and failure and closes any session that was opened.
      // If close throws, that exception is logged and rethrown, and in Java it replaces any
      // exception already propagating from the catch blocks.
      if (sess!=null) {
        try {
          sess.close();
        } catch (Exception e){
          database.error("Session konnte nicht geschlossen werden ("+ e +")");
          throw e;
        } // end try
      } // end if - finally Session schließen
    } // end try

    // The returned item is null when the module matched no branch or when every key of the matched
    // module was null.
    log.debug("Rückgabeparameter <- " + item);
    return item;

  } // end loadEintrag

} // end class LesekopfBean
