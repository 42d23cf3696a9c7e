package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;

/**
 * Builds navigation tree nodes from s_que, p_freis and p_vabw rows for one reference record. There
 * are no instance fields, and the loggers are static, so nothing here is part of the serialized
 * state.
 */
public class DynaNav implements Serializable {
  /**
  * Das Loggerobjekt dieser Klasse.
  */
  private static final Logger log = Logger.getLogger(DynaNav.class);
  /**
  * Der Datenbank-Loggerobjekt dieser Klasse.
  */
  private static final Logger database = Logger.getLogger("database");
  /**
  * Diese Methode l&auml;dt den Inhalt der Tabelle s_que.
  * Innerhalb der Methode werden die Berechtigungen des Nutzers und die aktuelle Auswahl bz&uuml;glich des Bezugsdatensatzes verarbeitet.
  * @param modul die aktuelle Modulkennung.
  * @param identLevel die Kennung der hierarchischen Struktur f&uuml;r 'Children' (z.B. "1.3" f&uuml;r Baumebene 1/Kindelement 3); kann null sein.
  * @param tempIntkey der Bezugsdatensatz (z.B. Intkey von s_arb).
  * @param tempS_AnlIntkey der Bezugsdatensatz (z.B. Intkey von s_anl; kann null sein).
  * @param whereUserObject zus&auml;tzliche WHERE-Bedingung aus dem Nutzerobjekt; kann leer sein.
  * @param userObject das Nutzerobjekt des einloggenden Nutzers.
  * @param i der aktuelle Wert des Z&auml;hlers; wird ggf. hochgez&auml;hlt.
  * @param tree das Baumobjekt, welches bef&uuml;llt wird.
  * @param checkChildrenListS_que true, wenn gepr&uuml;ft werden muss, ob Kinder in s_que existieren; false sonst.
  * @param checkChildrenListS_que_s_anl true, wenn gepr&uuml;ft werden muss, ob Kinder in s_que_s_anl existieren; false sonst.
  * @param sess die aktuelle Hibernate-Session.
  * @throws ParameterException Exception bei fehlerhaften Parametern.
  * @throws Exception allgemeine Exception.
  */
  private void getS_queEntry(String modul, String identLevel, Long tempIntkey, Long tempS_AnlIntkey, String whereUserObject, UserObject userObject, long i, DynaNavtree tree, org.hibernate.Session sess, boolean checkChildrenListS_que, boolean checkChildrenListS_que_s_anl) throws ParameterException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: "+modul);
    log.debug("Methodenparameter -> identLevel: "+identLevel);
    log.debug("Methodenparameter -> tempIntkey: "+tempIntkey);
    log.debug("Methodenparameter -> tempS_AnlIntkey: "+tempS_AnlIntkey);
    log.debug("Methodenparameter -> whereUserObject: "+whereUserObject);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> i: "+i);
    log.debug("Methodenparameter -> tree: "+tree);
    log.debug("Methodenparameter -> sess: "+sess);
    log.debug("Methodenparameter -> checkChildrenListS_que: "+checkChildrenListS_que);
    log.debug("Methodenparameter -> checkChildrenListS_que_s_anl: "+checkChildrenListS_que_s_anl);
    // modul must be exactly "Stammdaten". Any other value, or a null userObject, tree or sess,
    // throws ParameterException before any SQL is built. A null tempIntkey is not an error: the
    // method then returns without a query and leaves the tree unchanged.
    if(BasicFunktionBean.isEmpty(modul) || !"Stammdaten".equals(modul) || userObject == null || tree == null || sess == null) {
      log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
    // Spaltenbezeichnungen ermitteln
    String select = "s_que.intkey, s_que.quellnr, s_que.quellbez";
    // Bezugstabelle (hier noetig)
    String from = "s_arb";
    // JOIN-Statement zusammensetzen
    String join = "LEFT OUTER JOIN s_que ON "+from+".intkey=s_que.refkey";
    String where = "";
    // With name ordering, intkey is the second sort key, so rows with the same number keep a fixed
    // order between calls.
    String order = "";
    String query = null;
    List listItemsTemp = new ArrayList();
    Query qry = null;
    Object[] obj = null;
    // Sortierung bestimmen
    if(Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
      order = "s_que.quellnr, s_que.intkey";
    else
      order = "s_que.intkey";
    // Eigentliche Methode beginnen
    // Bezugsrecord
    if(tempIntkey != null) {
      // Abfragestring zusammenbauen
      where = "";
      where += from+".intkey = "+tempIntkey;
      // With tempS_AnlIntkey only s_que rows of that s_anl record are selected, otherwise only
      // rows without one. The two sets never overlap.
      if(tempS_AnlIntkey != null) {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "s_que.refanl = "+tempS_AnlIntkey;
      } else {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "s_que.refanl IS NULL";
      }

      // whereUserObject is appended as it stands, so it must already be a complete SQL condition.
      // tempIntkey and tempS_AnlIntkey are Long and concatenate as plain digits.
      if(BasicFunktionBean.isNotEmpty(whereUserObject)) {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += whereUserObject;
      }
      // Vollstaendiges SQL-Statement
      if(BasicFunktionBean.isEmpty(where))
        query = "SELECT "+select+" FROM "+from+" "+join+" ORDER BY "+order;
      else
        query = "SELECT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+order;
      // The full statement is logged at debug level on the database logger before it runs,
      // including the user condition.
      database.debug("SQL-Query: \"" +query+ "\"");
      // Datenbank-Query
      try {
        log.debug("Gesamt-Eintragsmenge wird geladen");
        // The scalar names must match the selected column names. obj[0], obj[1] and obj[2] then
        // hold intkey (Long), quellnr and quellbez in this order.
        qry = sess.createSQLQuery(query)
          .addScalar("intkey", org.hibernate.Hibernate.LONG)                                            // Intkey des Eintrags
          .addScalar("quellnr", org.hibernate.Hibernate.STRING)                                         // Quellnummer des Eintrags
          .addScalar("quellbez", org.hibernate.Hibernate.STRING);                                       // Quellbezeichnung des Eintrags
        // Liste verarbeiten
        listItemsTemp = qry.list();
        if(listItemsTemp != null) {
          Iterator iter = listItemsTemp.iterator();
          while(iter.hasNext()) {
            // Object-Array mit den Eintragsdaten des jeweiligen Eintrags
            // 1. Ergebnis-Element = Datensatz
            obj = (Object[])iter.next();
            // Object-Array untersuchen (neuen Baumeintrag anlegen)
            if(obj != null && obj[0] != null) {
              if(tempS_AnlIntkey != null) {
                // i is a primitive passed by value. The i++ here only numbers the nodes added by
                // this call, and the caller's counter is not advanced. The node type is 11 when an
                // s_anl key was given and 10 otherwise, the same for every row of one call.
                tree.addTreepart(this.createAst(modul, 11, i++, identLevel, obj));
              // Loading only currently, without list kind and with the children check enabled, a
              // set checkChildrenListS_que_s_anl stops after the first node. At most one node is
              // then added, however many rows the query returned.
              if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListS_que_s_anl) {
                break;
              }
              } else {
                tree.addTreepart(this.createAst(modul, 10, i++, identLevel, obj));
              if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListS_que) {
                break;
              }
              }
            }
          } // Ergebnis-Verarbeitungsschleife (Ende)
        } // Ergebnis-Verarbeitung (Ende)
        log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
      } catch(org.hibernate.HibernateException e) {
        // Errors are logged to the database logger and rethrown unchanged. Nodes added before the
        // failure stay in the tree.
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        // Exceptionbehandlung mit Transaktionen muss im aufrufenden Objekt stattfinden!
        throw e;
      } catch (Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
    } // tempIntkey-Abfrage (Ende)
    log.debug("Methodenende");
    return;
  }
  /**
  * Diese Methode l&auml;dt den Inhalt der Tabelle p_freis.
  * Innerhalb der Methode werden die Berechtigungen des Nutzers und die aktuelle Auswahl bz&uuml;glich des Bezugsdatensatzes verarbeitet.
  * @param modul die aktuelle Modulkennung.
  * @param identLevel die Kennung der hierarchischen Struktur f&uuml;r 'Children' (z.B. "1.3" f&uuml;r Baumebene 1/Kindelement 3); kann null sein.
  * @param tempIntkey der Bezugsdatensatz (z.B. Intkey von p_betrieb).
  * @param medium das Medium (z.B. "L", "W" oder "B"); kann null sein.
  * @param whereUserObject zus&auml;tzliche WHERE-Bedingung aus dem Nutzerobjekt; kann leer sein.
  * @param userObject das Nutzerobjekt des einloggenden Nutzers.
  * @param i der aktuelle Wert des Z&auml;hlers; wird ggf. hochgez&auml;hlt.
  * @param tree das Baumobjekt, welches bef&uuml;llt wird.
  * @param checkChildrenListP_freis true, wenn gepr&uuml;ft werden muss, ob Kinder in p_freis existieren; false sonst.
  * @param checkChildrenListP_freis_L true, wenn gepr&uuml;ft werden muss, ob Kinder in p_freis_L existieren; false sonst.
  * @param checkChildrenListP_freis_W true, wenn gepr&uuml;ft werden muss, ob Kinder in p_freis_W existieren; false sonst.
  * @param checkChildrenListP_freis_B true, wenn gepr&uuml;ft werden muss, ob Kinder in p_freis_B existieren; false sonst.
  * @param sess die aktuelle Hibernate-Session.
  * @throws ParameterException Exception bei fehlerhaften Parametern.
  * @throws Exception allgemeine Exception.
  */
  private void getP_freisEntry(String modul, String identLevel, Long tempIntkey, String medium, String whereUserObject, UserObject userObject, long i, DynaNavtree tree, org.hibernate.Session sess, boolean checkChildrenListP_freis, boolean checkChildrenListP_freis_L, boolean checkChildrenListP_freis_W, boolean checkChildrenListP_freis_B) throws ParameterException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: "+modul);
    log.debug("Methodenparameter -> identLevel: "+identLevel);
    log.debug("Methodenparameter -> tempIntkey: "+tempIntkey);
    log.debug("Methodenparameter -> medium: "+medium);
    log.debug("Methodenparameter -> whereUserObject: "+whereUserObject);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> i: "+i);
    log.debug("Methodenparameter -> tree: "+tree);
    log.debug("Methodenparameter -> sess: "+sess);
    log.debug("Methodenparameter -> checkChildrenListP_freis: "+checkChildrenListP_freis);
    log.debug("Methodenparameter -> checkChildrenListP_freis_L: "+checkChildrenListP_freis_L);
    log.debug("Methodenparameter -> checkChildrenListP_freis_W: "+checkChildrenListP_freis_W);
    log.debug("Methodenparameter -> checkChildrenListP_freis_B: "+checkChildrenListP_freis_B);
    // modul must be exactly "PRTR". The other parameter rules are the same as for s_que: a null
    // tempIntkey means no query and an unchanged tree.
    if(BasicFunktionBean.isEmpty(modul) || !"PRTR".equals(modul) || userObject == null || tree == null || sess == null) {
      log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
    // Spaltenbezeichnungen ermitteln
    String select = "p_freis.intkey, p_freis.stoffnr, r2003.ktext AS r2003ktext";
    // Bezugstabelle (hier noetig)
    String from = "p_betrieb";
    // JOIN-Statement zusammensetzen
    String join = "LEFT OUTER JOIN p_freis ON "+from+".intkey=p_freis.refkey "+
        "LEFT OUTER JOIN r2003 ON "+SQLBerechtigungBean.whereReferenzDefaultTableField("p_freis.stoffnr = r2003.schl", "r2003", from+".jahr", from+".land", userObject)+"";
    // The r2003 join condition comes from SQLBerechtigungBean with p_betrieb.jahr, p_betrieb.land
    // and the user object, and is inserted into the statement as it stands.
    String where = "";
    String order = "";
    String query = null;
    List listItemsTemp = new ArrayList();
    Query qry = null;
    Object[] obj = null;
    // Sortierung bestimmen
    if(Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
      order = "p_freis.stoffnr, p_freis.intkey";
    else
      order = "p_freis.intkey";
    // Eigentliche Methode beginnen
    // Bezugsrecord
    if(tempIntkey != null) {
      // Abfragestring zusammenbauen
      where = "";
      where += from+".intkey = "+tempIntkey;
      if(BasicFunktionBean.isNotEmpty(medium)) {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "p_freis.medium = '"+SQLBasicFunktionBean.maskInstrSQL(medium) +"'";
      } else {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "p_freis.medium IS NULL";
      }

      if(BasicFunktionBean.isNotEmpty(whereUserObject)) {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += whereUserObject;
      }
      // Vollstaendiges SQL-Statement
      if(BasicFunktionBean.isEmpty(where))
        query = "SELECT "+select+" FROM "+from+" "+join+" ORDER BY "+order;
      else
        query = "SELECT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+order;
      database.debug("SQL-Query: \"" +query+ "\"");
      // Datenbank-Query
      try {
        log.debug("Gesamt-Eintragsmenge wird geladen");
        // r2003.ktext is selected under the alias r2003ktext so this scalar name finds it. A
        // missing r2003 entry only leaves obj[2] null, and the node is still created because only
        // obj[0] is checked.
        qry = sess.createSQLQuery(query)
          .addScalar("intkey", org.hibernate.Hibernate.LONG)
          .addScalar("stoffnr", org.hibernate.Hibernate.STRING)
          .addScalar("r2003ktext", org.hibernate.Hibernate.STRING);
        // Liste verarbeiten
        listItemsTemp = qry.list();
        if(listItemsTemp != null) {
          Iterator iter = listItemsTemp.iterator();
          while(iter.hasNext()) {
            // Object-Array mit den Eintragsdaten des jeweiligen Eintrags
            // 1. Ergebnis-Element = Datensatz
            obj = (Object[])iter.next();
            // Object-Array untersuchen (neuen Baumeintrag anlegen)
            if(obj != null && obj[0] != null) {
              // The medium picks the node type: "L" 101, "W" 102, "B" 103, and no medium 10. A
              // non-empty medium other than these three still runs the query but adds no node and
              // never reaches a break.
              if(BasicFunktionBean.isNotEmpty(medium)) {
                if("L".equals(medium)) {
                  tree.addTreepart(this.createAst(modul, 101, i++, identLevel, obj));
              // Each medium has its own children-check flag. When it is set under the load
              // settings named here, only the first row becomes a node. As in the s_que method,
              // the i++ above is local to this call.
              if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListP_freis_L) {
                break;
              }
                } else if("W".equals(medium)) {
                  tree.addTreepart(this.createAst(modul, 102, i++, identLevel, obj));
              if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListP_freis_W) {
                break;
              }
                } else if("B".equals(medium)) {
                  tree.addTreepart(this.createAst(modul, 103, i++, identLevel, obj));
              if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListP_freis_B) {
                break;
              }
                }
              } else {
                tree.addTreepart(this.createAst(modul, 10, i++, identLevel, obj));
              // This flag applies only when no medium was given.
              if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListP_freis) {
                break;
              }
              }
            }
          } // Ergebnis-Verarbeitungsschleife (Ende)
        } // Ergebnis-Verarbeitung (Ende)
        log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
      } catch(org.hibernate.HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        // Exceptionbehandlung mit Transaktionen muss im aufrufenden Objekt stattfinden!
        throw e;
      } catch (Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
    } // tempIntkey-Abfrage (Ende)
    log.debug("Methodenende");
    return;
  }
  /**
  * Diese Methode l&auml;dt den Inhalt der Tabelle p_vabw.
  * Innerhalb der Methode werden die Berechtigungen des Nutzers und die aktuelle Auswahl bz&uuml;glich des Bezugsdatensatzes verarbeitet.
  * @param modul die aktuelle Modulkennung.
  * @param identLevel die Kennung der hierarchischen Struktur f&uuml;r 'Children' (z.B. "1.3" f&uuml;r Baumebene 1/Kindelement 3); kann null sein.
  * @param tempIntkey der Bezugsdatensatz (z.B. Intkey von p_betrieb).
  * @param whereUserObject zus&auml;tzliche WHERE-Bedingung aus dem Nutzerobjekt; kann leer sein.
  * @param userObject das Nutzerobjekt des einloggenden Nutzers.
  * @param i der aktuelle Wert des Z&auml;hlers; wird ggf. hochgez&auml;hlt.
  * @param tree das Baumobjekt, welches bef&uuml;llt wird.
  * @param checkChildrenListP_vabw true, wenn gepr&uuml;ft werden muss, ob Kinder in p_vabw existieren; false sonst.
  * @param sess die aktuelle Hibernate-Session.
  * @throws ParameterException Exception bei fehlerhaften Parametern.
  * @throws Exception allgemeine Exception.
  */
  private void getP_vabwEntry(String modul, String identLevel, Long tempIntkey, String whereUserObject, UserObject userObject, long i, DynaNavtree tree, org.hibernate.Session sess, boolean checkChildrenListP_vabw) throws ParameterException, Exception {
    // p_vabw has no medium or s_anl split. Every node gets type 10, and only
    // checkChildrenListP_vabw decides the early stop. The parameter rules match the p_freis
    // method, including "PRTR" as the only accepted modul.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: "+modul);
    log.debug("Methodenparameter -> identLevel: "+identLevel);
    log.debug("Methodenparameter -> tempIntkey: "+tempIntkey);
    log.debug("Methodenparameter -> whereUserObject: "+whereUserObject);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> i: "+i);
    log.debug("Methodenparameter -> tree: "+tree);
    log.debug("Methodenparameter -> sess: "+sess);
    log.debug("Methodenparameter -> checkChildrenListP_vabw: "+checkChildrenListP_vabw);
    if(BasicFunktionBean.isEmpty(modul) || !"PRTR".equals(modul) || userObject == null || tree == null || sess == null) {
      log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
    // Spaltenbezeichnungen ermitteln
    String select = "p_vabw.intkey, p_vabw.stoffnr, r2003.ktext AS r2003ktext";
    // Bezugstabelle (hier noetig)
    String from = "p_betrieb";
    // JOIN-Statement zusammensetzen
    String join = "LEFT OUTER JOIN p_vabw ON "+from+".intkey=p_vabw.refkey "+
        "LEFT OUTER JOIN r2003 ON "+SQLBerechtigungBean.whereReferenzDefaultTableField("p_vabw.stoffnr = r2003.schl", "r2003", from+".jahr", from+".land", userObject)+"";
    String where = "";
    String order = "";
    String query = null;
    List listItemsTemp = new ArrayList();
    Query qry = null;
    Object[] obj = null;
    // Sortierung bestimmen
    if(Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
      order = "p_vabw.stoffnr, p_vabw.intkey";
    else
      order = "p_vabw.intkey";
    // Eigentliche Methode beginnen
    // Bezugsrecord
    if(tempIntkey != null) {
      // Abfragestring zusammenbauen
      where = "";
      where += from+".intkey = "+tempIntkey;

      if(BasicFunktionBean.isNotEmpty(whereUserObject)) {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += whereUserObject;
      }
      // Vollstaendiges SQL-Statement
      if(BasicFunktionBean.isEmpty(where))
        query = "SELECT "+select+" FROM "+from+" "+join+" ORDER BY "+order;
      else
        query = "SELECT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+order;
      database.debug("SQL-Query: \"" +query+ "\"");
      // Datenbank-Query
      try {
        log.debug("Gesamt-Eintragsmenge wird geladen");
        // Same mapping as for p_freis: obj[0] intkey, obj[1] stoffnr, obj[2] the r2003 text, which
        // may be null.
        qry = sess.createSQLQuery(query)
          .addScalar("intkey", org.hibernate.Hibernate.LONG)
          .addScalar("stoffnr", org.hibernate.Hibernate.STRING)
          .addScalar("r2003ktext", org.hibernate.Hibernate.STRING);
        // Liste verarbeiten
        listItemsTemp = qry.list();
        if(listItemsTemp != null) {
          Iterator iter = listItemsTemp.iterator();
          while(iter.hasNext()) {
            // Object-Array mit den Eintragsdaten des jeweiligen Eintrags
            // 1. Ergebnis-Element = Datensatz
            obj = (Object[])iter.next();
            // Object-Array untersuchen (neuen Baumeintrag anlegen)
            if(obj != null && obj[0] != null) {
              tree.addTreepart(this.createAst(modul, 10, i++, identLevel, obj));
              // Under these settings with checkChildrenListP_vabw set, at most one node is added.
              // The i++ above does not change the caller's counter.
              if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListP_vabw) {
                break;
              }
            }
          } // Ergebnis-Verarbeitungsschleife (Ende)
        } // Ergebnis-Verarbeitung (Ende)
        log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
      } catch(org.hibernate.HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        // Exceptionbehandlung mit Transaktionen muss im aufrufenden Objekt stattfinden!
        throw e;
      } catch (Exception ex) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
    } // tempIntkey-Abfrage (Ende)
    log.debug("Methodenende");
    return;
  }
}
