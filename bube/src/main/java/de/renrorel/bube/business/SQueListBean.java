package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SQueListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.SQueListComparator;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Bean für die Liste der Quellen.
 */
public class SQueListBean extends NaviTableBase implements Serializable {
  private static final long serialVersionUID = -5385862778478662693L;

  /** Logger für diese Klasse*/
  private final static Logger log = Logger.getLogger(SQueListBean.class);

  /** Logger für die Datenbankoperationen */
  private final static Logger database = Logger.getLogger("database");

  /** key für Session-Objekte */
  public final static String CLASS_KEY        = "SQueListBean";

  /** Name der Tabelle in der Datenbank */
  public final static String DATATABLE = "s_que";

  /** Container für alle Daten der Liste */
  private SQueListObject[]   list             = new SQueListObject[0];

  /** die Anzahl der angezeigten Einträge */
  private int                length           = 0;

  /** Sortierspalte */
  private String              sortierSpalte    = null;
  /** Sortierrichtung (ASC oder DESC) */
  private String              sortierRichtg    = null;

  /**
   * Gibt das i-te Element der Liste zurück.
   *
   * @param i int
   * @return SQueListObject
   */
  public SQueListObject getListe(int i) {
    // An index outside the list returns null instead of throwing.
    if (i >=0 && i < list.length) {
      return list[i];
    }
    return null;
  }

  /**
   * Überschreibt das i-te Element der Liste.
   *
   * @param i int
   * @param list SQueListObject
   */
  public void setListe(int i, SQueListObject list) {
    // An index outside the list is ignored without any message.
    if (i >=0 && i < this.list.length) {
      this.list[i] = list;
    }
  }

  /**
   * Gibt die gesamte Liste zurück.
   *
   * @return SQueListObject[]
   */
  public SQueListObject[] getListe() {
    return list;
  }

  /**
   * Überschreibt die gesamte Liste.
   *
   * @param list Container mit allen Daten der Liste
   */
  public void setListe(SQueListObject[] list) {
    // Accepts null. getTrefferAnzahl, getListeNavi and reloadListe all treat null as an empty
    // list.
    this.list = list;
  }


  /**
   * Lädt alle Quellen aus der Datenbank in eine Liste ein, falls die Liste noch leer ist.
   *
   * @return keiner
   * @throws ParameterException bei fehlenden oder falschen Methodenparametern
   * @throws HibernateException bei Hibernate-Fehlern
   * @throws Exception          für alle anderen Fehler
   */
  public void reloadListe (Long refkey, Long refanl, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins)
  throws ParameterException, HibernateException, Exception {
    // Loads only when the list is null or empty. A list that is already filled stays as it is,
    // even if the key, year or sort arguments differ.
    if (list == null || list.length <= 0) {
      loadListe(refkey, refanl, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins);
    }
  }

  /**
   * Lädt alle Quellen aus der Datenbank in eine Liste ein. Die Daten werden dabei nach
   * der als Parameter angegebenen Spalte und Richtung sortiert.<br> Diese
   * Methode öffnet allerdings zuerst eine Datenbank-Session und eröffnet eine Datenbank-Transaktion, die
   * am Ende der Ausführung dann auch wieder geschlossen wird.
   *
   * @param refkey Stammdatensatz-key
   * @param refanl Anlagen-key
   * @param sortierSpalte Sortierspalte
   * @param sortierRichtg Sortierrichtung (ASC vorwärts, oder DESC rückwärts sortieren)
   * @param userObject User-Objekt des aktuellen Benutzers
   * @param jahr aktuelles Berichtsjahr
   * @param land aktuelles Land
   * @param loadSpecialJoins Informationen über Flag-Variable NeueVersionLaden
   * @return keiner
   * @throws ParameterException bei fehlenden oder falschen Methodenparametern
   * @throws HibernateException bei Hibernate-Fehlern
   * @throws Exception          für alle anderen Fehler
   */
  public void loadListe(Long refkey, Long refanl, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins)
  throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: "+refkey);
    log.debug("Methodenparameter -> refanl: "+refanl);
    log.debug("Methodenparameter -> sortierSpalte: "+sortierSpalte);
    log.debug("Methodenparameter -> sortierRichtg: "+sortierRichtg);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> jahr: "+jahr);
    log.debug("Methodenparameter -> land: "+land);
    log.debug("Methodenparameter -> loadSpecialJoins: "+loadSpecialJoins);

    // refkey 0 is accepted, and refanl and land are not checked here. The sort arguments are
    // checked only in the session overload.
    if (    refkey == null || refkey < 0
         || userObject == null
         || BasicFunktionBean.isEmpty(jahr)) {
      log.warn("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder jahr ("+jahr+") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder jahr ("+jahr+") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    // Datenbank-Session und Transaktion
    // starten
    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();

      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception e) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    }

    // Liste laden, Datenbank-Session und -Transaktion
    // beenden
    try {
      // The overload never opens, commits or closes a transaction, so commit and rollback here are
      // its only completion.
      loadListe(refkey, refanl, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, sess);

      // Transaktion abhängig von Projekt-Konfiguration
      // abschließen (=commit)
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
      try {
        // Transaktion abhängig von Projekt-Konfiguration
        // zurückrollen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception el) {
        database.error("Rollbackfehler ("+el+")");
        throw el;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception e) {
      database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
      try {
        // Transaktion abhängig von Projekt-Konfiguration
        // zurückrollen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception el) {
        database.error("Rollbackfehler ("+el+")");
        throw el;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;

    }
    finally {
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e1) {
          database.error("Session konnte nicht geschlossen werden ("+e1+")");
          throw e1;
        }
      }

    }

    log.debug("Methodenende");
    return;
  }

  /**
   * Zusätzliche Methode für das Laden der Liste, die mit einer ggf anderen Session arbeiten kann.<br>
   * ACHTUNG: Diese Methode erwartet, dass die Session-Objekte komplett vom Aufrufer verwaltet werden,
   * also keine Session-Aktionen hier innerhalb dieser Methode mehr durchgeführt werden.<br>
   * Das beinhaltet insbesondere die Tatsache, dass bei dieser Methode NIE eine Datenbank-
   * Transaktion geöffnet ODER abgeschlossen wird.
   *
   * @param refkey Stammdatensatz-key
   * @param refanl Anlagen-key
   * @param sortierSpalte Sortierspalte
   * @param sortierRichtg Sortierrichtung (ASC vorwärts, oder DESC rückwärts sortieren)
   * @param userObject User-Objekt des aktuellen Benutzers
   * @param jahr aktuelles Berichtsjahr
   * @param land aktuelles Land
   * @param loadSpecialJoins Informationen über Flag-Variable NeueVersionLaden
   * @param sess {@link Session} Objekt der Datenbank-Verbindung
   * @return keiner
   * @throws ParameterException bei fehlenden oder falschen Methodenparametern
   * @throws HibernateException bei Hibernate-Fehlern
   * @throws Exception          für alle anderen Fehler
   * @see org.hibernate.Session
   */
  public void loadListe(Long refkey, Long refanl, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins, Session sess)
  throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: "+refkey);
    log.debug("Methodenparameter -> refanl: "+refanl);
    log.debug("Methodenparameter -> sortierSpalte: "+sortierSpalte);
    log.debug("Methodenparameter -> sortierRichtg: "+sortierRichtg);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> jahr: "+jahr);
    log.debug("Methodenparameter -> land: "+land);
    log.debug("Methodenparameter -> loadSpecialJoins: "+loadSpecialJoins);
    log.debug("Methodenparameter -> sess: "+sess);

    if (    refkey == null || refkey < 0
         || userObject == null
         || BasicFunktionBean.isEmpty(jahr)
         || sess == null
        ) {
      log.warn("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+"), jahr ("+jahr+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+"), jahr ("+jahr+") oder sess ("+sess+") nicht korrekt");
    }

    // Sortierspalte reinigen
    if (    !SQLBasicFunktionBean.checkDBSort(SQueListComparator.SORTCOLS, sortierSpalte)
       ) {
      log.warn("Methodenparameter sortierSpalte ("+sortierSpalte+") nicht korrekt");
      throw new ParameterException("Methodenparameter sortierSpalte ("+sortierSpalte+") nicht korrekt");
    }
    // Sortierrichtung reinigen
    if (    BasicFunktionBean.isEmpty(sortierRichtg)
         || !(    "ASC".equals(sortierRichtg)
               || "DESC".equals(sortierRichtg)
             )
       ) {
      log.warn("Methodenparameter sortierRichtg ("+sortierRichtg+") nicht korrekt");
      throw new ParameterException("Methodenparameter sortierRichtg ("+sortierRichtg+") nicht korrekt");
    }

    // SQL-SELECT-Teil aufbauen
    String select = "";
    select =  "s_que.intkey, "                                                      // 0
           +  "s_que.quellnr,"
           +  "s_que.quellbez,"
           +  "s_que.rechts,"
           +  "s_que.hoch,"
           +  "s_que.flaeche,"
           +  "s_que.geomhoeh,"
           +  "s_anl.anlnr AS refanlanlnr,"
           // Quellnummer auf 12 Stellen mit führenden Nullen aufgefüllt
           +  "SUBSTR(('000000000000' || s_que.quellnr), (LENGTH(('000000000000' || s_que.quellnr)) - (12 - 1)), 12) AS quellnrformat";

    // SQL-FROM-Teil aufbauen
    String from = "s_que";

    // SQL-JOIN-Teil aufbauen
    String join = "";
    join =  "LEFT OUTER JOIN s_anl ON s_que.refanl = s_anl.intkey";

    String where = "";

    String query = null;
    Vector vec = new Vector(1,1);
    List listItemsTemp = new ArrayList();
    Query qry = null;
    Object[] obj = null;

    // WHERE-Teil aufbauen
    // Standard-Felder (refkey, refanl)
    if (BasicFunktionBean.isNotEmpty(where)) { where += " AND "; }
    where += DATATABLE+".refkey = "+refkey;
    // A missing refanl, or one that is zero or negative, selects only sources with no plant
    // (refanl IS NULL), not all sources of the master record.
    if (refanl != null && refanl > 0) {
      if (BasicFunktionBean.isNotEmpty(where)) { where += " AND "; }
      where += DATATABLE+".refanl = "+refanl;
    } else {
    	if (BasicFunktionBean.isNotEmpty(where)) { where += " AND "; }
    	where += DATATABLE+".refanl IS NULL";
    }

    // Füge alles zusammen
    if (BasicFunktionBean.isEmpty(where)) {
      query = "SELECT "+select+" FROM "+from+" "+join+" ORDER BY "+sortierSpalte+" "+sortierRichtg;
    } else {
      query = "SELECT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+sortierSpalte+" "+sortierRichtg;
    }

    database.debug("SQL-Query: \""+query+"\"");

    try {
      log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' wird geladen");

      // The order of these addScalar calls sets the obj[0]..obj[7] indices used when building
      // SQueListObject below. Each name must match a column or alias in the SELECT part.
      qry =   sess.createSQLQuery(query)
                .addScalar("intkey", Hibernate.LONG)                            // 0
                .addScalar("quellnr", Hibernate.STRING)
                .addScalar("quellbez", Hibernate.STRING)
                .addScalar("rechts", Hibernate.INTEGER)
                .addScalar("hoch", Hibernate.INTEGER)
                .addScalar("flaeche", Hibernate.BIG_DECIMAL)
                .addScalar("geomhoeh", Hibernate.BIG_DECIMAL)
                .addScalar("refanlanlnr", Hibernate.STRING);
      listItemsTemp = qry.list();

      // Liste-Ergebnis-Objekte aus SQueListObject-Objekten aufbauen
      if (listItemsTemp != null) {
        Iterator iter = listItemsTemp.iterator();
        while (iter.hasNext()) {
          obj = (Object[]) iter.next();
          // Rows without intkey are skipped, so the hit count can be lower than the number of rows
          // the query returns.
          if (obj != null && obj[0] != null) {
            vec.add(new SQueListObject((Long)obj[0],(String)obj[1],(String)obj[2],(Integer)obj[3],(Integer)obj[4],(BigDecimal)obj[5],(BigDecimal)obj[6],(String)obj[7]));
          }
        }
      }

      // Liste aus "vec" aufbauen
      if (vec != null && vec.size() > 0) {
         // An empty result leaves an empty array, not null, so getTrefferAnzahl and getListeNavi
         // see zero entries.
         this.list = (SQueListObject[]) vec.toArray(new SQueListObject[vec.size()]);
      } else {
         this.list = new SQueListObject[0];
      }

      log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' erfolgreich geladen");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception e) {
      log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
      throw e;
    }

    // The sort state is stored only after a successful load, so a failed load keeps the previous
    // column and direction.
    this.sortierSpalte = sortierSpalte;
    this.sortierRichtg = sortierRichtg;

    // Setze Navigationsdaten zurück
    this.resetLength();
    de.renrorel.bube.commons.navigate.NaviLogic.first(this, de.renrorel.bube.commons.navigate.NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

    log.debug("Methodenende");
    return;

  }

  /**
   * Gibt die Anzahl der aktuell in der Liste vorhandenen Elemente
   * zurück.
   *
   * @return int
   */
  public int getTrefferAnzahl() {
    return list!=null?list.length:0;
  }

  /**
   * Gibt die Anzahl der angezeigten Einträge zurück.
   *
   * @see #length
   * @return int
   */
  public int getLength() {
    return length;
  }

  /**
   * Setzt die Anzahl der angezeigten Einträge.
   *
   * @param length int
   */
  public void setLength(int length) {
    this.length = length;
  }

  /**
   * Setzt die Anzahl der angezeigten Einträge zurück.
   *
   */
  public void resetLength() {
    this.length = 0;
  }

  /**
   * Setzt die Anzahl der angezeigten Einträge auf die Gesamtanzahl.
   *
   */
  public void setAllLength() {
    // Makes getAnzeigeLaenge cover the whole list, except when the list is empty: then the length
    // is 0, which again means one page.
    this.length = getTrefferAnzahl();
  }

  /**
   * Gibt die Anzahl der anzuzeigenden Einträge zurück.
   *
   * @return int
   */
  public int getAnzeigeLaenge() {
    // A length of 0 means no explicit length was set, so the page size is used instead.
    if (getLength() == 0)
      return getAnzahlProSeite();
    else
      return getLength();
  }

  /**
   * Stellt die zur Anzeige angeforderten Elemente zur Verfügung.
   *
   * @return SQueListObject[]
   */
  public SQueListObject[] getListeNavi() {
    log.debug("Methodenbeginn");
    Vector vec = new Vector(1,1);
    SQueListObject[] temp = null;

    // Returns a window of at most getAnzeigeLaenge() entries from getStartIndex(). For a start of
    // 20 and a length of 10, indices 20 to 29 are returned, cut off at the end of the list. A
    // start at or past the end gives an empty array.
    if (list != null && list.length >= getStartIndex()) {
      for (int i=getStartIndex();i < list.length && i < (getStartIndex()+getAnzeigeLaenge());i++) {
        vec.add(list[i]);
      }
    }

    if (vec != null && vec.size() > 0) {
      temp = (SQueListObject[]) vec.toArray(new SQueListObject[vec.size()]);
    } else {
      temp = new SQueListObject[0];
    }

    log.debug("Rückgabeparameter <- "+temp);

    return temp;
  }

  /**
   * Sortiert die Ergebnisliste anhand einer übergebenen Spalte.
   *
   * @param column Spaltenname
   * @param direction Sortierrichtung (A(SC) vorwärts, oder D(ESC) rückwärts sortieren)
   */
  public void sort(String column, String direction) {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> column: "+column);
    log.debug("Methodenparameter -> direction: "+direction);

    if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
      // Sorts in memory without reloading. The direction is not checked here, unlike in loadListe.
      // With an empty list or an empty column, nothing is sorted and the stored sort state stays
      // unchanged.
      Arrays.sort(list, new SQueListComparator(column, direction));
      this.sortierSpalte = column;
      this.sortierRichtg = direction;
    }

    log.debug("Methodenende");
  }

  /**
	 * Getter für sortierSpalte
	 * @return sortierSpalte
	 */
  public String getSortierSpalte() {
    return sortierSpalte;
  }
  /**
	 * Getter für sortierRichtg
	 * @return sortierRichtg
	 */
  public String getSortierRichtg() {
    return sortierRichtg;
  }
  /**
	 * Setter für sortierSpalte
	 * @param sortierSpalte
	 */
  public void setSortierSpalte(String sortierSpalte) {
    this.sortierSpalte = sortierSpalte;
  }

  /**
	 * Setter für sortierRichtg
	 * @param sortierRichtg
	 */
  public void setSortierRichtg(String sortierRichtg) {
    this.sortierRichtg = sortierRichtg;
  }

  /**
   * Setzt die gespeicherten Sortierspalten/-richtungen zurück
   */
  public void resetSortier() {
    // After this, getSortierSpalte and getSortierRichtg return null until the next load or sort.
    this.sortierSpalte = null;
    this.sortierRichtg = null;
  }

}
