/*
 * Loads the s_an entries that belong to one refkey through a native SQL query and turns several
 * code columns into readable texts. It keeps the rows as an array that the inherited table
 * navigation pages through. Callers use reloadListe or the session-less loadListe, which opens a
 * Hibernate session and transaction, hands the work to the session-taking loadListe, then commits
 * or rolls back and closes the session. The session-taking variant can also run inside a
 * transaction owned by the caller. After a load, the array, the sort column and direction, and the
 * display length are the state that getListeNavi, getTrefferAnzahl and the sort accessors read.
 * sort reorders the loaded array in memory with SAnListComparator, the same class whose SORTCOLS
 * validate the SQL ORDER BY column.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SAnListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.SAnListComparator;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Klasse fuer Bean, die Liste der Anlagennummerlisten entsprechend den Vorgaben (Jahr, Bundesland, Anlage) laden
 * bzw. zwischenspeichern kann.<br>
 * 
 */
public class SAnListBean extends NaviTableBase implements Serializable {

      /**
       * serialVersionUID
       */
      private static final long serialVersionUID = -1166485022932019769L;

      /**
       * Object of log4j logging
       */
      private static final org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(SAnListBean.class);
      /**
       * Object of database logging
       */
      private static final org.apache.log4j.Logger database = org.apache.log4j.Logger.getLogger("database");

      /**
       * Keyname for bean
       */
      public static final String CLASS_KEY = "SAnListBean";

      /**
       * Datenbanktabelle
       */
      public static final String DATATABLE = "s_an";

      /**
       * Liste der Ergebnisse
       */
      private SAnListObject[] list = new SAnListObject[0];
      /**
       * Anzeigelaenge
       */
      private int length = 0;
      /**
       * Sortierspalte
       */
      private String sortierSpalte = null;
      /**
       * Sortierrichtung
       */
      private String sortierRichtg = null;

      /**
       * Accessor fuer Listeneintrag
       * 
       * @param i int
       * @return SAnListObject
       * @see SAnListObject
       */
      public SAnListObject getListe(int i) {
            // An index outside 0 to length-1 yields null instead of an exception, so a page can
            // probe past the end; with 3 entries, index 3 or -1 returns null.
            if (i >= 0 && i < list.length) {
                  return list[i];
            } else {
                  return null;
            }
      }

      /**
       * Mutator fuer Listeneintrag
       * 
       * @param i int
       * @param list SAnListObject
       * @see SAnListObject
       */
      public void setListe(int i, SAnListObject list) {
            // An out-of-range write is silently ignored and the array is never grown here, so only
            // existing slots can be replaced.
            if (i >= 0 && i < this.list.length) {
                  this.list[i] = list;
            }
      }

      /**
       * Accessor fuer Liste
       * 
       * @return SAnListObject[]
       * @see SAnListObject
       */
      public SAnListObject[] getListe() {
            // Returns the held array itself, so changes made through it by the caller show up in
            // this bean's entries and paging.
            return list;
      }

      /**
       * Mutator fuer Liste
       * 
       * @param list SAnListObject[]
       * @see SAnListObject
       */
      public void setListe(SAnListObject[] list) {
            // Replaces the array wholesale without touching length, sort state or start index; a
            // null argument makes getTrefferAnzahl report 0 and makes reloadListe load anew.
            this.list = list;
      }

      /**
       * Laedt die Liste, sofern sie noch leer ist
       * 
       * @param refkey Long
       * @param sortierSpalte String
       * @param sortierRichtg String
       * @param userObject UserObject
       * @param jahr String
       * @param land String
       * @param loadSpecialJoins boolean
       * @throws ParameterException
       * @throws HibernateException
       * @throws Exception
       * @see #loadListe
       */
      public void reloadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land,
              boolean loadSpecialJoins) throws ParameterException, HibernateException, Exception {

            // Acts as a cache: a non-empty list is kept whatever the new arguments are, so a
            // different refkey, jahr or land has no effect until the list is emptied. An earlier
            // load that found no rows counts as not loaded and queries again.
            if (list == null || list.length <= 0) {
                  // hier nun wirklich alle Liste holen
                  loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins);
            }
      }

      /**
       * Laedt Liste
       * 
       * @param refkey Long
       * @param sortierSpalte String
       * @param sortierRichtg String
       * @param userObject UserObject
       * @param jahr String
       * @param land String
       * @param loadSpecialJoins boolean
       * @throws ParameterException
       * @throws HibernateException
       * @throws Exception
       */
      public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land,
              boolean loadSpecialJoins) throws ParameterException, HibernateException, Exception {
            // Platz fuer lokale Variablen einheitlich am Anfang der Methode
            Session sess = null;
            // Kept alongside sess so that the commit and rollback branches can use the begun
            // transaction directly when the configuration flag does not route them through the
            // session.
            Transaction trx = null;

            log.debug("Methodenbeginn");
            log.debug("Methodenparameter -> refkey: " + refkey);
            log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
            log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
            log.debug("Methodenparameter -> userObject: " + userObject);
            log.debug("Methodenparameter -> jahr: " + jahr);
            log.debug("Methodenparameter -> land: " + land);
            log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
            // Repeats the session-taking overload's checks except the session, so bad input is
            // rejected before any session is opened; refkey 0 passes, -1 fails.
            if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
                  log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
                  throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr
                          + ") nicht korrekt");
            } else {
                  // Datenbank-Transaktion beginnen
                  try {
                        database.info("Beginn der Datenbank-Transaktion");
                        // A failure while getting the session or beginning the transaction is
                        // logged and rethrown unchanged, before the load's own try block is
                        // entered.
                        sess = HibernateSessionFactory.getSession();
                        trx = sess.beginTransaction();
                  } catch (HibernateException e) {
                        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                        throw e;
                  } catch (Exception ex) {
                        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                        throw ex;
                  }

                  /* Try zur Datenbank-Transaktion */
                  try {
                        // All querying runs in the session-taking overload inside this one
                        // transaction; it fills list, sort state and length before the commit is
                        // reached.
                        loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, sess);

                        // Datenbank-Transaktion committen
                        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                              // Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether
                              // the commit goes through the session's current transaction or
                              // through the handle saved at begin; both rollback branches follow
                              // the same switch.
                              sess.getTransaction().commit();
                        } else {
                              trx.commit();
                        }
                        database.info("Ende der Datenbank-Transaktion");
                  } catch (HibernateException e) {
                        // Datenbank-Transaktion bei Fehler zurueckrollen
                        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                        // The rollback is attempted before the original exception is rethrown; if
                        // the rollback itself fails, that failure is thrown in place of the
                        // original.
                        try {
                              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                                    if (sess != null) {
                                          if (sess.getTransaction() != null) {
                                                sess.getTransaction().rollback();
                                          }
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
                        // Logged only when the rollback above completed without throwing.
                        database.info("Rollback der Datenbank-Transaktion");
                        throw e;
                  } catch (Exception ex) {
                        // Datenbank-Transaktion bei Fehler zurueckrollen
                        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                        // Same rollback sequence for non-Hibernate failures, which include a
                        // ParameterException raised by the inner load.
                        try {
                              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                                    if (sess != null) {
                                          if (sess.getTransaction() != null) {
                                                sess.getTransaction().rollback();
                                          }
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
                  }
                  /* Try-Ende zur Datenbank-Transaktion */
                  finally {
                        // Runs on every exit from the load try, success or failure; a failure
                        // while closing is logged and thrown.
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
            }
      }

      /**
       * Laedt Liste (res. intern)
       * 
       * @param refkey Long
       * @param sortierSpalte String
       * @param sortierRichtg String
       * @param userObject UserObject
       * @param jahr String
       * @param land String
       * @param loadSpecialJoins boolean
       * @param sess Session
       * @throws ParameterException
       * @throws HibernateException
       * @throws Exception
       */
      public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land,
              boolean loadSpecialJoins, Session sess) throws ParameterException, HibernateException, Exception {
            // Platz fuer lokale Variablen einheitlich am Anfang der Methode
            String query = null;
            // Raw result rows; each is an Object[] whose positions follow the addScalar order
            // below, from intkey at 0 to leistbez at 11.
            List listItemsTemp = new ArrayList();
            Object[] obj = null;
            // Collects the built entries first, because the final array size is only known after
            // rows without an intkey have been skipped.
            Vector vec = new Vector(1, 1);
            // Starts empty for the main query and is later reused inside the row loop as the r1106
            // lookup condition, after the main query string has already been built.
            String where = "";
            Query qry = null;
            String table = "";
            String select = "";
            String from = "";
            String join = "";
            String leistbez = null;
            String value = null;

            log.debug("Methodenbeginn");
            log.debug("Methodenparameter -> refkey: " + refkey);
            log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
            log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
            log.debug("Methodenparameter -> userObject: " + userObject);
            log.debug("Methodenparameter -> jahr: " + jahr);
            log.debug("Methodenparameter -> land: " + land);
            log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
            log.debug("Methodenparameter -> sess: " + sess);
            // Three checks run in order: basic arguments, then the sort column against
            // SAnListComparator.SORTCOLS via checkDBSort, then the direction. The first failure
            // throws ParameterException and leaves list and sort state untouched.
            if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
                  log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess
                          + ") nicht korrekt");
                  throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr
                          + ") oder sess (" + sess + ") nicht korrekt");
            } else if (!SQLBasicFunktionBean.checkDBSort(SAnListComparator.SORTCOLS, sortierSpalte)) {
                  log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
                  throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            } else if (BasicFunktionBean.isEmpty(sortierRichtg) || !("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
                  log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
                  throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            } else {
                  // Abfrage zusammensetzen
                  select = SAnListBean.DATATABLE + ".intkey, " + SAnListBean.DATATABLE + ".annr, " + SAnListBean.DATATABLE + ".anbez, "
                          + SAnListBean.DATATABLE + ".nr4bv, " + SAnListBean.DATATABLE + ".nrivu, " + SAnListBean.DATATABLE + ".nrprtr, "
                          + "r0001.ktext AS u11bvktext, r0001_2.ktext AS u13bvktext, r0001_3.ktext AS u17bvktext, " + SAnListBean.DATATABLE
                          + ".leistung, " + SAnListBean.DATATABLE + ".leistein, " + SAnListBean.DATATABLE + ".leistbez, "
                          + SAnListBean.DATATABLE + ".u11bv, " + SAnListBean.DATATABLE + ".u13bv";
                  // The column list above combines s_an fields with the three r0001 texts under
                  // the aliases u11bvktext, u13bvktext and u17bvktext, which the scalar mapping
                  // reads by name.
                  from = SAnListBean.DATATABLE;

                  // r0001 is joined three times, once per code column u11bv, u13bv and u17bv, each
                  // matched on schl. The first join uses the table name as its alias and the
                  // others use r0001_2 and r0001_3, so the three texts stay distinct.
                  table = "r0001";
                  // LEFT OUTER keeps s_an rows whose code has no matching r0001 row, and those
                  // rows get a null text. The join condition is passed through
                  // whereReferenzDefault with jahr, land and userObject, and the returned
                  // condition decides which r0001 row is joined.
                  join = join + " LEFT OUTER JOIN " + table + " ON "
                          + SQLBerechtigungBean.whereReferenzDefault(SAnListBean.DATATABLE + ".u11bv = " + table + ".schl", table, jahr, land,
                                  userObject);

                  table = "r0001";
                  join = join + " LEFT OUTER JOIN " + table + " r0001_2 ON "
                          + SQLBerechtigungBean.whereReferenzDefault(SAnListBean.DATATABLE + ".u13bv = r0001_2.schl", "r0001_2", jahr, land,
                                  userObject);

                  table = "r0001";
                  join = join + " LEFT OUTER JOIN " + table + " r0001_3 ON "
                          + SQLBerechtigungBean.whereReferenzDefault(SAnListBean.DATATABLE + ".u17bv = r0001_3.schl", "r0001_3", jahr, land,
                                  userObject);

                  // where is empty at this point, so the refkey condition becomes the whole WHERE
                  // clause. refkey is a validated non-negative Long, so its concatenation yields
                  // only digits.
                  if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                  }
                  where = where + SAnListBean.DATATABLE + ".refkey = " + refkey;

                  /* Query zusammensetzen */
                  if (BasicFunktionBean.isEmpty(where)) {
                        query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
                  } else {
                        // With refkey 7, sortierSpalte annr and DESC, this gives SELECT ... FROM
                        // s_an LEFT OUTER JOIN ... WHERE s_an.refkey = 7 ORDER BY annr DESC.
                        query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + sortierSpalte + " "
                                + sortierRichtg;
                  }

                  /* Query ausfuehren */
                  database.debug("SQL-Query: \"" + query + "\"");
                  try {
                        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + SAnListBean.DATATABLE + "' wird geladen");
                        // addScalar fixes the type and position of each returned column. u11bv and
                        // u13bv are selected but not mapped, so each row carries only the twelve
                        // listed values.
                        qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("annr", Hibernate.STRING)
                                .addScalar("anbez", Hibernate.STRING).addScalar("nr4bv", Hibernate.STRING).addScalar("nrivu", Hibernate.STRING)
                                .addScalar("nrprtr", Hibernate.STRING).addScalar("u11bvktext", Hibernate.STRING)
                                .addScalar("u13bvktext", Hibernate.STRING).addScalar("u17bvktext", Hibernate.STRING)
                                .addScalar("leistung", Hibernate.BIG_DECIMAL).addScalar("leistein", Hibernate.STRING)
                                .addScalar("leistbez", Hibernate.STRING);
                        // list() runs the main query; the loop below then issues its own lookups
                        // in the same session.
                        listItemsTemp = qry.list();

                        // Daten zuweisen
                        if (listItemsTemp != null) {
                              Iterator iter = listItemsTemp.iterator();
                              while (iter.hasNext()) {
                                    // A null row or a row without an intkey is skipped, so the
                                    // array can be shorter than the query result.
                                    obj = (Object[]) iter.next();
                                    if (obj != null && obj[0] != null) {
                                          // Reset for every row so that a text resolved for one
                                          // row never carries over to the next.
                                          leistbez = null;

                                          // Leistungeinheit/Energietraeger erst jetzt in Text umsetzen
                                          if (BasicFunktionBean.isNotEmpty((String) obj[10])) {
                                                // ggf. Berechtigung pruefen
                                                where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull((String) obj[10])) + "'";
                                                where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
                                                // The leistein key at position 10 is escaped with
                                                // maskInstrSQL and quoted into a schl condition,
                                                // which whereReferenzDefault extends for r1106. The
                                                // ktext is then read in the same session, which
                                                // costs one extra query for each row that has a key.
                                                value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
                                                if (BasicFunktionBean.isNotEmpty(value)) {
                                                      // A leistein of X with a ktext in r1106 shows that
                                                      // text; if no text is found, the key X itself is
                                                      // shown.
                                                      leistbez = value;
                                                } else {
                                                      // Kein Text gefunden: Schluessel anzeigen
                                                      leistbez = (String) obj[10];

                                                }
                                          } else {
                                                // An empty or null key is taken over unchanged, so
                                                // leistbez is then empty or null as well.
                                                leistbez = (String) obj[10];

                                          }

                                          // The last argument is the text resolved above, not the
                                          // leistbez column at position 11 of the row.
                                          vec.add(new SAnListObject((Long) obj[0], (String) obj[1], (String) obj[2], (String) obj[3],
                                                  (String) obj[4], (String) obj[5], (String) obj[6], (String) obj[7], (String) obj[8],
                                                  (BigDecimal) obj[9], (String) obj[10], leistbez));
                                    }
                              }
                        }

                        if (vec != null && vec.size() > 0) {
                              // The array is always replaced, never merged, and is a zero-length
                              // array rather than null when no rows qualify.
                              list = (SAnListObject[]) vec.toArray(new SAnListObject[vec.size()]);
                        } else {
                              list = new SAnListObject[0];
                        }

                        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + SAnListBean.DATATABLE + "' erfolgreich geladen");
                  } catch (HibernateException e) {
                        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                        throw e;
                  } catch (Exception ex) {
                        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                        throw ex;
                  }
                  // Sort state is stored only after a successful load, so getSortierSpalte and
                  // getSortierRichtg describe the order in which the current array was fetched.
                  this.sortierSpalte = sortierSpalte;
                  this.sortierRichtg = sortierRichtg;

                  // Resetting length brings the display back to one page. The start position is
                  // then set through NaviLogic.first, using what NaviLogic.calcTrefferProSeite
                  // returns for the text "10".
                  resetLength();
                  NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

                  log.debug("Methodenende");
            }
      }

      /**
       * Accessor fuer Trefferanzahl
       * 
       * @return int
       */
      @Override
      public int getTrefferAnzahl() {
            // Counts every loaded entry, not just the current page; a null array counts as zero.
            return list != null ? list.length : 0;
      }

      /**
       * Zugriff auf Wert von length
       * 
       * @return int
       * @see #length
       */
      @Override
      public int getLength() {
            return length;
      }

      /**
       * Zuweisung von length
       * 
       * @param length int
       * @see #length
       */
      @Override
      public void setLength(int length) {
            this.length = length;
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#resetLength()
       */
      @Override
      public void resetLength() {
            // Zero is the marker that getAnzeigeLaenge reads as "use the page size".
            length = 0;
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#setAllLength()
       */
      @Override
      public void setAllLength() {
            // Makes the display length cover the whole list, so getListeNavi returns every entry
            // from the start index onward.
            length = getTrefferAnzahl();
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#getAnzeigeLaenge()
       */
      @Override
      public int getAnzeigeLaenge() {
            // With length 0 and 10 entries per page this returns 10; after setAllLength on 25
            // entries it returns 25.
            if (getLength() == 0) {
                  return getAnzahlProSeite();
            } else {
                  return getLength();
            }
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#getListeNavi()
       */
      @Override
      public SAnListObject[] getListeNavi() {
            log.debug("Methodenbeginn");

            // Platz fuer lokale Variablen einheitlich am Anfang der Methode
            Vector vec = new Vector(1, 1);
            SAnListObject[] temp = null;

            // Liste übertragen
            if (list != null && list.length >= getStartIndex()) {
                  // Copies entries from getStartIndex() up to, but not including, start plus
                  // display length, and stops at the array end. With 25 entries, start 20 and
                  // display length 10, this gives entries 20 to 24; a start at or beyond the end
                  // gives an empty page.
                  for (int i = getStartIndex(); i < list.length && i < getStartIndex() + getAnzeigeLaenge(); i++) {
                        vec.add(list[i]);
                  }
            }

            // Dynamische Liste in Array-Liste tranfomieren
            if (vec != null && vec.size() > 0) {
                  temp = (SAnListObject[]) vec.toArray(new SAnListObject[vec.size()]);
            } else {
                  // An empty page is returned as a zero-length array, never null.
                  temp = new SAnListObject[0];
            }

            // Ausgabe fuer Debugzwecke
            log.debug("Rückgabeparameter <- " + temp);

            // Rueckgabeparameter
            return temp;
      }

      /**
       * Sortiert Liste
       * 
       * @param column String
       * @param direction String
       */
      public void sort(String column, String direction) {
            log.debug("Methodenbeginn");
            log.debug("Methodenparameter -> column: " + column);
            log.debug("Methodenparameter -> direction: " + direction);
            // Sorting needs a loaded list and a column; otherwise nothing changes, including the
            // stored sort state. The direction goes to the comparator as given and is not checked
            // here, unlike in loadListe.
            if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
                  Arrays.sort(list, new SAnListComparator(column, direction));
                  // Recording column and direction keeps the reported sort state in line with the
                  // in-memory order just produced.
                  sortierSpalte = column;
                  sortierRichtg = direction;
            }
            log.debug("Methodenende");
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#getSortierSpalte()
       */
      @Override
      public String getSortierSpalte() {
            return sortierSpalte;
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#getSortierRichtg()
       */
      @Override
      public String getSortierRichtg() {
            return sortierRichtg;
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#setSortierSpalte(java.lang.String)
       */
      @Override
      public void setSortierSpalte(String sortierSpalte) {
            // Changes only the reported column; the array is not re-sorted.
            this.sortierSpalte = sortierSpalte;
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#setSortierRichtg(java.lang.String)
       */
      @Override
      public void setSortierRichtg(String sortierRichtg) {
            this.sortierRichtg = sortierRichtg;
      }

      /*
       * (non-Javadoc)
       * 
       * @see de.renrorel.bube.commons.navigate.NaviTableBase#resetSortier()
       */
      @Override
      public void resetSortier() {
            // Clears only the remembered sort; the loaded array keeps its current order.
            sortierSpalte = null;
            sortierRichtg = null;
      }
}
